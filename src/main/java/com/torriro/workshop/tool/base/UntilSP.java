/*
 * Reads and writes string preferences in the private file "workshop". The instance holds no state,
 * and every call reopens the file through sp().
 */
package com.torriro.workshop.tool.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.torriro.workshop.MyApplication;

public class UntilSP {

    private static final UntilSP instance = new UntilSP();

    // Looked up on each use, so it always belongs to the running application.
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("workshop", Context.MODE_PRIVATE);
    }

    public static UntilSP getInstance() {
        return instance;
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so it reports no
        // result or error.
        sp().edit().putString(key, value).apply();
    }

    public void delContent(String key) {
        sp().edit().remove(key).apply();
    }
}
