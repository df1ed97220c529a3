package com.torriro.workshop.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import stubserver.StubServer;

/** Small steps the mine-area tests share. */
final class Steps {
    private Steps() {
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.settle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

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

    static JsonObject user(StubServer s, int index) {
        return s.state().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    static JsonObject info(StubServer s, int index) {
        return user(s, index).getAsJsonObject("userInfo");
    }

    static View row(Activity a, int list, int position, int id) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    static Intent started(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static String url(Activity a, Class<?> expected) {
        return started(a, expected).getStringExtra("url");
    }

    static void confirm(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(R.id.dialog_msg)).getText().toString());
        d.findViewById(R.id.dialog_right).performClick();
    }

    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Taps the trigger, grants the camera and storage request, picks "相册" in the camera dialog
     * and answers the album with one of the stand-in's images.
     */
    static void pickPhoto(Activity a, int trigger) throws Exception {
        tap(a, trigger);
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        byte[] png = Files.readAllBytes(new File("stubs/server/img/avatar2.png").toPath());
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    public static class Events {
        final List<String> got = new ArrayList<>();

        Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(String event) {
            got.add(event);
        }
    }
}
