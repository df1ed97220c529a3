/*
 * Checks the app's foundation helpers: the HTTP wrapper, the stored session and the date
 * utilities. call() issues one request through UntilHttp, stores either ok plus the whole JSON or
 * the error code plus message, and blocks until the callback has written the first slot. The HTTP
 * test relies on session state from logIn, so its request order matters: unauthenticated, logged
 * in, forced failure, then an unreachable port.
 */
package com.torriro.workshop.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torriro.workshop.AppHarness;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.tool.DateUtil;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.login.LoginMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    private String[] call(String url) {
        // Slot 0 holds ok or the error code and slot 1 the whole JSON or the error message.
        String[] out = new String[3];
        UntilHttp.HttpRequest(RuntimeEnvironment.getApplication(), url, new HashMap<>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                out[0] = "ok";
                out[1] = wholeJson;
            }

            @Override
            public void onError(String message, String code) {
                out[0] = code;
                out[1] = message;
            }
        });
        // The callback may arrive on a later looper turn, so the array is returned only once slot
        // 0 has been written.
        AppHarness.await(() -> out[0] != null);
        return out;
    }

    @Test
    public void httpSplitsSuccessFromErrorsAndSendsTheSessionToken() {
        StubServer server = AppHarness.backend();
        // Before logIn the request carries no valid session token, so the backend answers with
        // code 401.
        assertEquals("401", call(ConstanUrl.user_info)[0]);
        AppHarness.logIn();
        String[] ok = call(ConstanUrl.user_info);
        assertEquals("ok", ok[0]);
        assertTrue(ok[1].contains("13800000001"));
        server.failNext("user_info");
        String[] failed = call(ConstanUrl.user_info);
        assertEquals("500", failed[0]);
        assertEquals("服务器繁忙，请稍后再试", failed[1]);
        // Nothing is expected to listen on port 1 of the loopback address, and the wrapper reports
        // the failed connection with code -1 rather than an HTTP status.
        assertEquals("-1", call("http://127.0.0.1:1/api/user_info")[0]);
    }

    @Test
    public void sessionIsKeptInPreferencesUntilLogout() {
        AppHarness.backend();
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(UntilUser.isLogin(app, false));
        AppHarness.logIn();
        assertTrue(UntilUser.isLogin(app, false));
        // The token must appear among the values stored in the workshop preferences file, so the
        // session is persisted and not kept only in memory.
        assertTrue(app.getSharedPreferences("workshop", 0).getAll().toString().contains(UntilUser.getToken()));
        assertEquals("张三", UntilUser.getInfo().getUserInfo().getRealname());
        UntilUser.Logout();
        // After Logout the token reads as an empty string, the info is null, and the login screen
        // has been started, as the last line checks.
        assertFalse(UntilUser.isLogin(app, true));
        assertEquals("", UntilUser.getToken());
        assertNull(UntilUser.getInfo());
        AppHarness.started(app, LoginMainActivity.class);
    }

    @Test
    public void datesAreParsedAndTheDifferenceIsInMilliseconds() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // Round trip: the string is parsed with one pattern and formatted with slashes and two
        // spaces, keeping every field.
        assertEquals("2024/01/02  03:04:05", DateUtil.getTimeByFromat(DateUtil.parseDateStr("2024-01-02 03:04:05", pattern),
                "yyyy/MM/dd  HH:mm:ss"));
        assertNull(DateUtil.parseDateStr("yesterday", pattern));
        assertEquals("", DateUtil.getTimeByFromat(null, pattern));
        // The time one hour ahead is formatted to whole seconds, so the difference loses its
        // milliseconds and lands at or just under 3600000; the lower bound of 3590000 leaves ten
        // seconds for a slow run.
        String inAnHour = DateUtil.getTimeByFromat(new java.util.Date(System.currentTimeMillis() + 3600_000L), pattern);
        long diff = DateUtil.diffMillisFromNow(inAnHour, pattern);
        assertTrue(diff > 3590_000L && diff <= 3600_000L);
        // An empty date string yields zero rather than an error.
        assertEquals(0, DateUtil.diffMillisFromNow("", pattern));
    }
}
