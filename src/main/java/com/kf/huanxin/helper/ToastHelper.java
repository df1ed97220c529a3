/*
 * Shows a long toast whose text is looked up from a string resource id.
 */
package com.kf.huanxin.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void show(Context context, int resId) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_LONG).show();
    }

}
