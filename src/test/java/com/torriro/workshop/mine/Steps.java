/*
 * Static helpers that the mine-area tests import to build activities and to read or drive their
 * views by resource id. Each helper is a thin wrapper over Robolectric or plain Android view
 * calls, and both open() forms end with AppHarness.settle() before returning the activity.
 */
package com.torriro.workshop.mine;

import android.app.Activity;
import android.content.*;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Small steps the mine-area tests share. */
final class Steps {
    private Steps() {
    }

    /**
     * The default intent carries no extras, so screens that need one must use the two-argument
     * form.
     */
    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.settle();
        return a;
    }

    /**
     * The cast accepts any TextView subclass, EditText included, and throws ClassCastException for
     * other views.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the view's text watchers just as typing would, which is what turns on the
     * buttons the tests check.
     */
    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String clip(Activity a) {
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * The list is measured and laid out by hand in a 1080 by 5000 frame so holders exist; a
     * position not laid out yields a null holder and a NullPointerException here. An id of 0
     * returns the whole row.
     */
    static View row(Activity a, int list, int position, int id) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    static String url(Activity a, Class<?> expected) {
        return AppHarness.started(a, expected).getStringExtra("url");
    }
}
