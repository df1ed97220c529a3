/*
 * Switches the status bar to dark icons from VERSION_CODES.M on; earlier versions are left
 * unchanged.
 */
package com.torriro.workshop.tool.base;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class UntilStatusBar {

    // Dark status-bar icons on a light bar.
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag in so that other system UI flags stay set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
