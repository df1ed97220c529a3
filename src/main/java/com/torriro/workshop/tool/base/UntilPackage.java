package com.torriro.workshop.tool.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class UntilPackage {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares two versions part by part as numbers, a missing part counting as 0, so "1.10.0" is
     * newer than "1.9.9" and "1.1" newer than "1.0.0". Above 0 when a is newer than b. Any
     * character other than digits and dots makes parseInt throw.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        int compare = 0;
        for (int i = 0; compare == 0 && i < Math.max(x.length, y.length); i++) {
            compare = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
        }
        return compare;
    }
}
