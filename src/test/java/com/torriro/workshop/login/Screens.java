/*
 * Shared base for the login and password tests. Every ActivityController it builds is kept so the
 * @After hook can destroy it. It also wraps typing, clicks, toasts, fetching the SMS code and
 * finding a user in the server's state. follow() opens a screen with the very intent its caller
 * started, and assertLoggedInHome checks the result common to every successful login.
 */
package com.torriro.workshop.login;

import static com.torriro.workshop.AppHarness.await;
import static com.torriro.workshop.AppHarness.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torriro.workshop.R;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** What the login and password tests share: screens opened as their callers open them, typing, the SMS, the accounts. */
abstract class Screens {
    /**
     * The toast shown when a form is submitted before its agreement checkbox is ticked.
     */
    static final String AGREE = "请先勾选同意《用户服务协议》和《隐私政策》";
    /**
     * Filled by open() and by subclasses that build screens themselves, so every screen is
     * destroyed after each test.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.destroy();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible in one call.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the screen that `from` started, with the intent it used. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        // Waits until `from` has started a screen, then builds the target with the intent
        // AppHarness.started gives back for it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(type, started(from, type));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Every form in these tests uses the id cb for its agreement checkbox.
     */
    static void tick(Activity a) {
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** Asks for the SMS code on a code screen and reads it from the stand-in, as the user reads the SMS. */
    static String sms(StubServer server, Activity a, String mobile, int type) {
        EditText phone = a.findViewById(R.id.et_phone);
        // A disabled phone field already holds the session's mobile, so it is left as it is.
        if (phone.isEnabled()) phone.setText(mobile);
        // The code recorded before the click is remembered, so the wait returns only a newly sent
        // code and never an old one.
        String before = server.lastSmsCode(mobile, type);
        click(a, R.id.btn_code);
        await(() -> server.lastSmsCode(mobile, type) != null && !server.lastSmsCode(mobile, type).equals(before));
        return server.lastSmsCode(mobile, type);
    }

    static JsonObject user(StubServer server, String mobile) {
        for (JsonElement u : server.state().getAsJsonArray("users")) {
            JsonObject info = u.getAsJsonObject().getAsJsonObject("userInfo");
            // Returns the userInfo object found in the server's state, which the tests edit to
            // change what the server answers.
            if (mobile.equals(info.get("mobile").getAsString())) return info;
        }
        // null when no user has this mobile.
        return null;
    }

    static void assertLoggedInHome(Activity a, String mobile) {
        // Waits for the screen to finish before checking the session, because the session and the
        // home screen come from the same server reply.
        await(a::isFinishing);
        assertTrue(UntilUser.isLogin(a, false));
        assertEquals(mobile, UntilUser.getInfo().getUserInfo().getMobile());
        started(a, HomeMainActivity.class);
    }
}
