/*
 * A title-less dialog built in code: message, checkbox and confirm button stacked vertically with
 * 16 dp padding. Callers register the confirm action and read the checkbox state through
 * isChecked.
 */
package com.zalverel.tarotcore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * A question with an option to tick and a button to confirm.
 */
public class OptionDialog extends Dialog {
    final CheckBox option;
    final Button confirm;

    public OptionDialog(Context context, String message, String optionText, String confirmText) {
        super(context);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = AppUtil.dpToPx(context.getResources(), 16);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        option = new CheckBox(context);
        option.setText(optionText);
        layout.addView(option);
        confirm = new Button(context);
        confirm.setText(confirmText);
        layout.addView(confirm);
        setContentView(layout);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        // Taps go through TouchFeedbackListener. Nothing here dismisses the dialog, so the
        // listener decides whether to close it.
        confirm.setOnTouchListener(new TouchFeedbackListener(listener));
    }

    public boolean isChecked() {
        return option.isChecked();
    }
}
