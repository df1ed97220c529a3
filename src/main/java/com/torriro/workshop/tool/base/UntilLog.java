/*
 * Writes message at error level under the tag "workshop"; null logs as "null".
 */
package com.torriro.workshop.tool.base;

import android.util.Log;

public class UntilLog {

    public static void E(String message) {
        Log.e("workshop", String.valueOf(message));
    }
}
