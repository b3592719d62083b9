// Stand-in for ImmersionBar 2.x: sets the keyboard mode and the status bar's dark icons; the status bar stays as the theme draws it.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

public class ImmersionBar {
    private final Activity activity;
    private Integer keyboardMode;
    private boolean statusBarDarkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar keyboardMode(int keyboardMode) {
        this.keyboardMode = keyboardMode;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean statusBarDarkFont) {
        this.statusBarDarkFont = statusBarDarkFont;
        return this;
    }

    /**
     * Empty here, unlike ImmersionBar, which makes the status bar transparent; fitsSystemWindows
     * and titleBar below are ignored too, where the library pads views by the status bar height.
     */
    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        return this;
    }

    public void init() {
        if (keyboardMode != null) {
            activity.getWindow().setSoftInputMode(keyboardMode);
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void destroy() {
    }
}
