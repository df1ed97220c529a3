package com.torriro.workshop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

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

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
