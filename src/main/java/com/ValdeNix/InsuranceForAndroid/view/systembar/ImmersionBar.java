/*
 * The app's immersive status bar, done by the ImmersionBar library (com.gyf.immersionbar). The
 * library's bar is final, so this wraps it and keeps the chained calls the screens use. The
 * library releases its state when the activity is destroyed; destroy() only drops the reference.
 */
package com.ValdeNix.InsuranceForAndroid.view.systembar;

import android.app.Activity;
import android.view.View;

public class ImmersionBar {
    private com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static void setStatusBarView(Activity activity, View... views) {
        com.gyf.immersionbar.ImmersionBar.setStatusBarView(activity, views);
    }

    public ImmersionBar statusBarView(int viewId) {
        bar.statusBarView(viewId);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits, int statusBarColor) {
        bar.fitsSystemWindows(fits, statusBarColor);
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        bar.fullScreen(isFullScreen);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        bar.keyboardEnable(enable);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        bar.keyboardEnable(enable, keyboardMode);
        return this;
    }

    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        bar.navigationBarWithKitkatEnable(enable);
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        bar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar addTag(String tag) {
        bar.addTag(tag);
        return this;
    }

    public void init() {
        if (bar != null) {
            bar.init();
        }
    }

    public void destroy() {
        bar = null;
    }
}
