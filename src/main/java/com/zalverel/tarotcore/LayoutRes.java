package com.zalverel.tarotcore;

/**
 * The layouts that the screens inflate.
 */
public final class LayoutRes {
    public static final int web = R.layout.web;
}
