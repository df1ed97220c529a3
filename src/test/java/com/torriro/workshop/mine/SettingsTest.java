/*
 * Robolectric tests of the settings screen and of the logout and account-deletion flows, all run
 * against the stub backend. The local helpers either follow a settings row to the web page it
 * opens, or query the stub's user_info endpoint directly with a token header, so a test can see
 * whether the server still accepts a session. Tests edit the stub's JSON state (versions, users)
 * and force a single request failure with failNext to reach branches the seeded data does not
 * cover.
 */
package com.torriro.workshop.mine;

import static com.torriro.workshop.AppHarness.*;
import static com.torriro.workshop.mine.Steps.*;
import static org.junit.Assert.*;

import android.view.*;
import android.widget.*;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.torriro.workshop.R;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.*;
import com.torriro.workshop.view.activity.login.*;
import com.torriro.workshop.view.activity.myinfo.*;
import com.torriro.workshop.view.activity.password.*;
import com.torriro.workshop.view.activity.setting.*;
import com.torriro.workshop.view.dialog.DialogNewVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns the url extra of the WebViewActivity the row must start; started() fails the test if
     * another activity starts instead.
     */
    private static String page(SettingActivity a, int row) {
        tap(a, row);
        return url(a, WebViewActivity.class);
    }

    /**
     * getInputStream throws on an HTTP error status, so the caller's 401 check depends on the stub
     * sending a readable body whose code field is 401.
     */
    private static String userInfo(StubServer s, String token) throws Exception {
        URLConnection c = new URL(s.baseUrl() + "api/user_info").openConnection();
        c.setRequestProperty("token", token);
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void settingsShowPointsCacheVersionAndRows() throws Exception {
        StubServer s = backend();
        logIn();
        // Glide.tearDown drops the Glide instance left by earlier tests before a file is planted
        // in its photo cache directory.
        Glide.tearDown();
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "x.0");
        // One 2048-byte file must be reported as 2.00KB: 2048 / 1024 = 2, shown with two decimals.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity a = open(SettingActivity.class);
        await(() -> "2.00KB".equals(text(a, R.id.tv_ce)));
        assertEquals("设置", text(a, R.id.tv_center));
        // A point shows only where a setting is missing; for user 0 only the WeChat QR image is
        // unset.
        assertEquals(View.GONE, shown(a, R.id.iv_info_point));
        assertEquals(View.GONE, shown(a, R.id.iv_account_point));
        assertEquals(View.VISIBLE, shown(a, R.id.iv_wx_code_point));
        assertEquals(View.GONE, shown(a, R.id.iv_wx_number_point));
        assertEquals("v1.0.0", text(a, R.id.tv_version));

        tap(a, R.id.rl_clearCe);
        confirm("是否确认清除缓存？");
        // The label must change at once, while the file's removal is only awaited.
        assertEquals("暂无缓存", text(a, R.id.tv_ce));
        await(() -> !cached.exists());

        tap(a, R.id.rl_version);
        await(() -> "版本已是最新".equals(toast()));
        // A newer release is made by copying the second versions entry and raising newEdition, so
        // the next check must show the update dialog instead of the up-to-date toast.
        JsonObject newer = s.state().getAsJsonArray("versions").get(1).getAsJsonObject().deepCopy();
        newer.addProperty("newEdition", "1.1");
        s.state().getAsJsonArray("versions").add(newer);
        tap(a, R.id.rl_version);
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogNewVersion);

        // Only the hash route at the end of each web url is checked.
        assertTrue(page(a, R.id.rl_user_service).endsWith("#/about/service"));
        assertTrue(page(a, R.id.rl_about_us).endsWith("#/about/about"));
        tap(a, R.id.rl_wx_number);
        started(a, WxNumberActivity.class);
        tap(a, R.id.rl_code);
        started(a, WxCodeActivity.class);
        tap(a, R.id.rl_account_setting);
        started(a, PayPasswordOperateActivity.class);
    }

    @Test
    public void paySettingsWithoutPayPassword() {
        StubServer s = backend();
        logIn("13800000002", "654321");
        // The first setting_info request fails, so the screen has no pay-password state and
        // tapping the account row must start nothing.
        s.failNext("setting_info");
        SettingActivity a = open(SettingActivity.class);
        tap(a, R.id.rl_account_setting);
        assertNull(next(a));
        // Reopening fetches setting_info again and it now succeeds: the second user has no pay
        // password and no WeChat number, so both points show and the row leads to the SMS check
        // with type 0.
        a = open(SettingActivity.class);
        assertEquals(View.VISIBLE, shown(a, R.id.iv_account_point));
        assertEquals(View.VISIBLE, shown(a, R.id.iv_wx_number_point));
        tap(a, R.id.rl_account_setting);
        assertEquals(0, started(a, PayPasswordCheckCodeActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void logoutAsksAndEndsTheSession() throws Exception {
        StubServer s = backend();
        logIn();
        String token = UntilUser.getToken();
        // The token is checked against the server before and after logout, so the test shows that
        // the server revoked it, not just that the app forgot it.
        assertTrue(userInfo(s, token).contains("\"code\":\"200\""));
        SettingActivity a = open(SettingActivity.class);
        tap(a, R.id.tv_outLogin);
        confirm("确定退出登录？");
        await(a::isFinishing);
        assertEquals("退出登录成功", toast());
        assertFalse(UntilUser.isLogin(a, false));
        assertTrue(userInfo(s, token).contains("\"code\":\"401\""));
        started(a, LoginMainActivity.class);
    }

    @Test
    public void destroyNeedsAReasonAndRemovesTheAccount() {
        StubServer s = backend();
        logIn();
        DestroyInfoActivity a = open(DestroyInfoActivity.class);
        tap(a, R.id.btn_sure);
        // With no reason chosen, the submit is refused before any confirmation dialog.
        assertEquals("请选择注销原因", toast());
        ((RadioButton) ((RadioGroup) a.findViewById(R.id.view_reason)).getChildAt(1)).performClick();
        tap(a, R.id.btn_sure);
        confirm("确定要注销账户吗？");
        await(a::isFinishing);
        assertEquals("注销账户成功", toast());
        assertFalse(UntilUser.isLogin(a, false));
        // Deleting user 0 leaves one user, so the former second account, id 100002, moves to index
        // 0.
        assertEquals(1, s.state().getAsJsonArray("users").size());
        assertEquals("100002", info(s, 0).get("id").getAsString());
        started(a, LoginMainActivity.class);
    }
}
