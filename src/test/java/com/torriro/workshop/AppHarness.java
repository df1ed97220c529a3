package com.torriro.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

/** Starts the backend stand-in on a free loopback port, points ConstanUrl at it, and lets the app settle. */
public final class AppHarness {
    private static StubServer server;

    private AppHarness() {
    }

    /** The running backend stand-in, its state reset to the seed. Call before the app touches ConstanUrl. */
    public static synchronized StubServer backend() {
        forgetEarlierTests();
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("workshop.server", server.baseUrl());
        }
        server.reset();
        return server;
    }

    /**
     * One JVM runs every test, while Android gives each app start its own process: replies that an earlier
     * test left in flight land now and are dropped with what they show, and this test gets its own EventBus.
     */
    private static void forgetEarlierTests() {
        joinRequests();
        for (int i = 0; i < 50; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                break;
            } catch (Throwable leftOver) {
                // a screen of an earlier test that is gone for good
            }
        }
        ShadowToast.reset();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // FileProvider keeps the storage roots of the first app start, and each test has its own folders
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seed user 13800000001 in, as the password login does (login, then user_info, then Login()). */
    public static void logIn() {
        logIn("13800000001", "123456");
    }

    public static void logIn(String mobile, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("loginPassWord", password);
        map.put("loginType", "2");
        boolean[] done = {false};
        UntilHttp.HttpRequest(RuntimeEnvironment.getApplication(), ConstanUrl.login, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String whole) {
                UntilHttp.HttpRequest(RuntimeEnvironment.getApplication(), ConstanUrl.user_info, new HashMap<>(),
                        new UntilHttp.CallBack() {
                            @Override
                            public void onResponse(String r, String json) {
                                UntilUser.setInfo(new Gson().fromJson(json, UserEntity.class));
                                UntilUser.Login();
                                done[0] = true;
                            }

                            @Override
                            public void onError(String message, String code) {
                                throw new AssertionError(message);
                            }
                        });
            }

            @Override
            public void onError(String message, String code) {
                throw new AssertionError(message);
            }
        });
        await(() -> done[0]);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads), or fails. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            sleep(10);
        }
    }

    /** Lets pending network calls, what their replies start, and posted work finish. */
    public static void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(50);
        } while (joinRequests());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the requests in flight; false when there were none. */
    private static boolean joinRequests() {
        boolean any = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("OkGo".equals(thread.getName()) && thread.isAlive()) {
                any = true;
                try {
                    thread.join(10000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return any;
    }

    /** The first view in the tree from v (v included) that matches, or null. */
    public static View find(View v, Predicate<View> match) {
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a text view under v shows exactly this text. */
    public static boolean shows(View v, String text) {
        return find(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText())) != null;
    }

    /** Clicks the text views under v that show exactly this text, in order, until one handles the click. */
    public static boolean clickText(View v, String text) {
        return find(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()) && x.performClick()) != null;
    }

    /** The texts of the text views under v, each followed by a comma. */
    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + ",";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The next started activity, skipping permission requests; null when none. */
    public static Intent next(Context c) {
        Intent i;
        do {
            i = shadowOf((ContextWrapper) c).getNextStartedActivity();
        } while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        return i;
    }

    /** The next started activity (skipping permission requests), which must be the expected screen. */
    public static Intent started(Context c, Class<?> expected) {
        Intent i = next(c);
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Checks the latest DialogDefault's message and presses its confirm button. */
    public static void confirm(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(R.id.dialog_msg)).getText().toString());
        d.findViewById(R.id.dialog_right).performClick();
    }

    /** A user of the backend stand-in's state, index 0 being the seed user 13800000001. */
    public static JsonObject user(StubServer s, int index) {
        return s.state().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    public static JsonObject info(StubServer s, int index) {
        return user(s, index).getAsJsonObject("userInfo");
    }

    /**
     * Taps the trigger, grants the camera and storage request, picks "相册" in the camera dialog
     * and answers the album with one of the stand-in's images.
     */
    public static void pickPhoto(Activity a, int trigger) throws Exception {
        a.findViewById(trigger).performClick();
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

    /** Records the String events posted on the EventBus from its creation on. */
    public static class Events {
        public final List<String> got = new ArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(String event) {
            got.add(event);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
