package com.torriro.workshop.mine;

import static com.torriro.workshop.AppHarness.*;
import static com.torriro.workshop.mine.Steps.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.torriro.workshop.R;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.activity.myinfo.WxCodeActivity;
import com.torriro.workshop.view.activity.myinfo.WxNumberActivity;
import com.torriro.workshop.view.activity.password.PayPasswordCheckCodeActivity;
import com.torriro.workshop.view.activity.password.PayPasswordOperateActivity;
import com.torriro.workshop.view.activity.setting.DestroyInfoActivity;
import com.torriro.workshop.view.activity.setting.SettingActivity;
import com.torriro.workshop.view.dialog.DialogNewVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static int shown(SettingActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String url(SettingActivity a, int row) {
        a.findViewById(row).performClick();
        return started(a, WebViewActivity.class).getStringExtra("url");
    }

    private static String userInfoWith(StubServer s, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.baseUrl() + "api/user_info").openConnection();
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void settingsShowPointsCacheVersionAndRows() throws Exception {
        StubServer s = backend();
        logIn();
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "x.0");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity a = open(SettingActivity.class);
        await(() -> "2.00KB".equals(text(a, R.id.tv_ce)));
        assertEquals(View.GONE, shown(a, R.id.iv_info_point));
        assertEquals(View.GONE, shown(a, R.id.iv_account_point));
        assertEquals(View.VISIBLE, shown(a, R.id.iv_wx_code_point));
        assertEquals(View.GONE, shown(a, R.id.iv_wx_number_point));
        assertEquals("v1.0.0", text(a, R.id.tv_version));

        a.findViewById(R.id.rl_clearCe).performClick();
        confirm("是否确认清除缓存？");
        assertEquals("暂无缓存", text(a, R.id.tv_ce));
        await(() -> !cached.exists());

        a.findViewById(R.id.rl_version).performClick();
        await(() -> "版本已是最新".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject newer = s.state().getAsJsonArray("versions").get(1).getAsJsonObject().deepCopy();
        newer.addProperty("newEdition", "1.1.0");
        s.state().getAsJsonArray("versions").add(newer);
        a.findViewById(R.id.rl_version).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogNewVersion);

        assertTrue(url(a, R.id.rl_user_service).endsWith("#/about/service"));
        assertTrue(url(a, R.id.rl_privacy).endsWith("#/about/privacy"));
        assertTrue(url(a, R.id.rl_about_us).endsWith("#/about/about"));
        a.findViewById(R.id.rl_wx_number).performClick();
        started(a, WxNumberActivity.class);
        a.findViewById(R.id.rl_code).performClick();
        started(a, WxCodeActivity.class);
        a.findViewById(R.id.rl_account_setting).performClick();
        started(a, PayPasswordOperateActivity.class);
    }

    @Test
    public void paySettingsWithoutPayPassword() {
        backend();
        logIn("13800000002", "654321");
        SettingActivity a = open(SettingActivity.class);
        assertEquals(View.VISIBLE, shown(a, R.id.iv_account_point));
        assertEquals(View.VISIBLE, shown(a, R.id.iv_wx_number_point));
        a.findViewById(R.id.rl_account_setting).performClick();
        assertEquals(0, started(a, PayPasswordCheckCodeActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void logoutAsksAndEndsTheSession() throws Exception {
        StubServer s = backend();
        logIn();
        String token = UntilUser.getToken();
        assertTrue(userInfoWith(s, token).contains("\"code\":\"200\""));
        SettingActivity a = open(SettingActivity.class);
        a.findViewById(R.id.tv_outLogin).performClick();
        confirm("确定退出登录？");
        await(a::isFinishing);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UntilUser.isLogin(a, false));
        assertTrue(userInfoWith(s, token).contains("\"code\":\"401\""));
        started(a, LoginMainActivity.class);
    }

    @Test
    public void destroyNeedsAReasonAndRemovesTheAccount() {
        StubServer s = backend();
        logIn();
        DestroyInfoActivity a = open(DestroyInfoActivity.class);
        a.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        ((RadioButton) ((RadioGroup) a.findViewById(R.id.view_reason)).getChildAt(1)).performClick();
        a.findViewById(R.id.btn_sure).performClick();
        confirm("确定要注销账户吗？");
        await(a::isFinishing);
        assertEquals("注销账户成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UntilUser.isLogin(a, false));
        assertEquals(1, s.state().getAsJsonArray("users").size());
        assertEquals("100002", info(s, 0).get("id").getAsString());
        started(a, LoginMainActivity.class);
    }
}
