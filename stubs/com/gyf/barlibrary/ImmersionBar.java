package com.gyf.barlibrary;

import android.app.Activity;

/**
 * Replacement for the old ImmersionBar package (com.gyf.barlibrary), written from the app's calls:
 * hands each call on to the served ImmersionBar (com.gyf.immersionbar).
 */
public final class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.mBar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mBar.keyboardEnable(enable);
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        mBar.keyboardMode(softInputMode);
        return this;
    }

    public void init() {
        mBar.init();
    }
}
