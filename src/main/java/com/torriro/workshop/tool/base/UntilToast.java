/*
 * Shows a short toast from any thread, reposting itself onto the main looper when it is needed.
 */
package com.torriro.workshop.tool.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torriro.workshop.MyApplication;

public class UntilToast {

    public static void ShowToast(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> ShowToast(message));
            return;
        }
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(MyApplication.getInstance(), String.valueOf(message), Toast.LENGTH_SHORT).show();
    }
}
