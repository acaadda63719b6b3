package com.zalverel.tarotcore.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalverel.tarotcore.SettingInfo;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotdb.model.ThemeOption;

/**
 * A check box for one option of the current theme; a change is kept at once.
 */
public class ThemeSettingView extends CheckBox implements CompoundButton.OnCheckedChangeListener {
    TextView label;
    ThemeOption option;

    public ThemeSettingView(Context context) {
        super(context);
        setOnCheckedChangeListener(this);
    }

    public TextView getLabel() {
        return label;
    }

    public void setLabel(TextView label) {
        this.label = label;
    }

    public void bind(SettingInfo info, ThemeOption option, boolean isNew) {
        this.option = option;
        setText(info.getTitle());
    }

    /**
     * Shows the option's current value in the current theme.
     */
    public void refresh() {
        AppState.styleLabel(this, false);
        setChecked(option.isOn());
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean on) {
        option.set(getContext(), on);
    }
}
