package com.zalverel.tarotcore;

/**
 * What the settings screen shows for a type of theme option.
 */
public class SettingInfo {
    static final String[] TITLES = {"Show labels", "Animate title"};

    final int type;

    public SettingInfo(int type) {
        this.type = type;
    }

    public String getTitle() {
        return TITLES[type];
    }
}
