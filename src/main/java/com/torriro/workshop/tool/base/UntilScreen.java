/*
 * Screen measurements taken from the application's display metrics.
 */
package com.torriro.workshop.tool.base;

import android.content.res.Resources;

import com.torriro.workshop.MyApplication;

public class UntilScreen {

    private static Resources resources() {
        return MyApplication.getInstance().getResources();
    }

    public static int dip2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, stored as 28.
        return (int) (dp * resources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return resources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight() {
        int id = resources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimen is absent, and 24 dp is used instead.
        return id > 0 ? resources().getDimensionPixelSize(id) : dip2px(24);
    }
}
