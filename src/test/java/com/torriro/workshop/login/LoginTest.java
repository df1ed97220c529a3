/*
 * Drives the login screens end to end under Robolectric against a StubServer from
 * AppHarness.backend(), reading SMS codes and user records straight from the server's state. Each
 * test opens screens as their callers would, through Screens.open and follow, so each screen
 * receives the intent its caller actually built. The agreement checkbox (tick) must be set before
 * a submit reaches the network; without it the click only toasts AGREE. A successful login is
 * confirmed by assertLoggedInHome: the screen finishes, UntilUser holds a session for the expected
 * mobile, and HomeMainActivity was started.
 */
package com.torriro.workshop.login;

import static com.torriro.workshop.AppHarness.await;
import static com.torriro.workshop.AppHarness.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.login.BindInviteCodeActivity;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.activity.login.PasswordLoginActivity;
import com.torriro.workshop.view.activity.login.PhoneLoginActivity;
import com.torriro.workshop.view.activity.login.SelectAccountActivity;
import com.torriro.workshop.view.activity.password.AlterLoginPassWordActivity;
import com.torriro.workshop.view.activity.password.LoginPasswordCheckCodeActivity;
import com.torriro.workshop.view.activity.password.PayPasswordCheckCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends Screens {
    @Test
    public void passwordLogin() {
        // Called first so every request from the screens goes to a freshly seeded server, where
        // 13800000001 accepts password 123456.
        AppHarness.backend();
        LoginMainActivity main = open(LoginMainActivity.class, null);
        click(main, R.id.btn_account);
        PasswordLoginActivity a = follow(main, PasswordLoginActivity.class);
        TextView sure = a.findViewById(R.id.btn_sure);
        // The submit button stays off until both the phone and the password field hold non-blank
        // text.
        assertFalse(sure.isEnabled());
        type(a, R.id.et_phone, "13800000001");
        assertFalse(sure.isEnabled());
        type(a, R.id.et_password, "000000");
        assertTrue(sure.isEnabled());
        EditText pass = a.findViewById(R.id.et_password);
        // Each tap on the eye icon switches the password field's input type, so two taps bring
        // back the masked type.
        click(a, R.id.iv_hide_password);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.getInputType());
        click(a, R.id.iv_hide_password);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.getInputType());
        // The checkbox is still unticked, so this click only toasts AGREE; settle() runs the main
        // looper so the toast exists before it is read.
        sure.performClick();
        settle();
        assertEquals(AGREE, toast());
        tick(a);
        sure.performClick();
        // Password 000000 is refused by the server, and no session is stored afterwards.
        awaitToast("账号或密码错误");
        assertFalse(UntilUser.isLogin(a, false));
        type(a, R.id.et_password, "123456");
        sure.performClick();
        assertLoggedInHome(a, "13800000001");
        assertEquals("张三", UntilUser.getInfo().getUserInfo().getRealname());
        assertEquals("登录成功", toast());
        // The entry screen that opened the password screen is finished by the successful login as
        // well.
        assertTrue(main.isFinishing());
    }

    @Test
    public void smsLoginSignsUpAnUnknownPhone() {
        StubServer server = AppHarness.backend();
        LoginMainActivity main = open(LoginMainActivity.class, null);
        click(main, R.id.btn_phone);
        PhoneLoginActivity a = follow(main, PhoneLoginActivity.class);
        TextView code = a.findViewById(R.id.btn_code);
        // Seven digits fail the local phone check: a toast appears, no countdown starts and the
        // code button stays enabled.
        type(a, R.id.et_phone, "1390000");
        code.performClick();
        settle();
        assertEquals("请输入正确的手机号码", toast());
        assertTrue(code.isEnabled());
        // The phone login screen requests its code as type 2; sms() waits until the server records
        // a new code for that mobile and type.
        String sms = sms(server, a, "13900000009", 2);
        // A sent code starts the countdown at 60s, and the button is disabled while it runs.
        await(() -> "60s".equals(code.getText().toString()));
        assertFalse(code.isEnabled());
        type(a, R.id.et_code1, sms);
        tick(a);
        click(a, R.id.btn_sure);
        assertLoggedInHome(a, "13900000009");
        // An unknown mobile is registered on login, and the server names the new user after the
        // mobile's last four digits.
        assertEquals("用户0009", user(server, "13900000009").get("realname").getAsString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void weChatLoginSignsUpThenLogsStraightIn() {
        StubServer server = AppHarness.backend();
        LoginMainActivity main = open(LoginMainActivity.class, null);
        click(main, R.id.iv_wx);
        // The first WeChat tap comes before the tick, so it only toasts AGREE and starts no
        // screen.
        settle();
        assertEquals(AGREE, toast());
        assertNull(shadowOf(main).peekNextStartedActivity());
        tick(main);
        click(main, R.id.iv_wx);
        // An unknown WeChat account is routed to PhoneLoginActivity with authId and nickName
        // extras, so the sign-up can bind the phone.
        PhoneLoginActivity a = follow(main, PhoneLoginActivity.class);
        String authId = a.getIntent().getStringExtra("authId");
        assertNotNull(authId);
        assertEquals("WeChat user", a.getIntent().getStringExtra("nickName"));
        type(a, R.id.et_code1, sms(server, a, "13900000008", 2));
        tick(a);
        click(a, R.id.btn_sure);
        assertLoggedInHome(a, "13900000008");
        JsonObject info = user(server, "13900000008");
        // The new user keeps the WeChat authId, and the nickname becomes the realname.
        assertEquals(authId, info.get("authId").getAsString());
        assertEquals("WeChat user", info.get("realname").getAsString());
        assertTrue(main.isFinishing());

        // Second round: after logout the same WeChat account logs straight in without the phone
        // screen.
        UntilUser.Logout();
        LoginMainActivity again = open(LoginMainActivity.class, null);
        tick(again);
        click(again, R.id.iv_wx);
        assertLoggedInHome(again, "13900000008");
    }

    @Test
    public void selectAccountListsTheAccountsAndInviteCodeRegisters() {
        StubServer server = AppHarness.backend();
        SelectAccountActivity select = open(SelectAccountActivity.class,
                new Intent().putExtra("mobile", "13800000001"));
        RecyclerView list = select.findViewById(R.id.rv_result);
        // Waits until the list has bound the single account registered to 13800000001.
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000001", ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
        // The avatar path from the server is resolved against server.baseUrl(), and the image
        // loader records the final URI as a tag on the view.
        assertEquals(server.baseUrl() + "img/avatar1.png", row.findViewById(R.id.iv_head).getTag(R.id.image_loader_uri));
        // With no row chosen the submit only toasts; once a row is chosen, the missing tick gives
        // AGREE.
        click(select, R.id.btn_sure);
        assertEquals("请选择账户", toast());
        row.performClick();
        click(select, R.id.btn_sure);
        assertEquals(AGREE, toast());

        // The phone screen is opened only to request a code for 13900000007, which
        // BindInviteCodeActivity then receives through the yzmCode extra.
        PhoneLoginActivity phone = open(PhoneLoginActivity.class, null);
        String sms = sms(server, phone, "13900000007", 2);
        BindInviteCodeActivity a = open(BindInviteCodeActivity.class,
                new Intent().putExtra("mobile", "13900000007").putExtra("yzmCode", sms));
        TextView bind = a.findViewById(R.id.btn_login);
        assertFalse(bind.isEnabled());
        type(a, R.id.et_invite, "W100002");
        assertTrue(bind.isEnabled());
        tick(a);
        bind.performClick();
        assertLoggedInHome(a, "13900000007");
        // Invite code W100002 is stored on the new user as referrerId 100002.
        assertEquals("100002", user(server, "13900000007").get("referrerId").getAsString());
        // Binding also finishes the phone login screen opened earlier.
        assertTrue(phone.isFinishing());
    }

    @Test
    public void selectAccountLogsTheChosenAccountIn() {
        StubServer server = AppHarness.backend();
        // deepCopy keeps the seeded user untouched when the copy's id changes, so the server holds
        // two accounts for 13800000001.
        JsonObject second = AppHarness.user(server, 0).deepCopy();
        second.getAsJsonObject("userInfo").addProperty("id", "100009");
        server.state().getAsJsonArray("users").add(second);
        String sms = sms(server, open(PhoneLoginActivity.class, null), "13800000001", 2);
        SelectAccountActivity select = open(SelectAccountActivity.class,
                new Intent().putExtra("mobile", "13800000001").putExtra("yzmCode", sms));
        RecyclerView list = select.findViewById(R.id.rv_result);
        await(() -> list.getChildCount() == 2);
        // Picks the second row, so the session must belong to id 100009, not to the seeded 100001.
        list.getChildAt(1).performClick();
        tick(select);
        click(select, R.id.btn_sure);
        assertLoggedInHome(select, "13800000001");
        assertEquals("100009", UntilUser.getInfo().getUserInfo().getId());
    }

    /** The button is on only while every field holds more than spaces. */
    static void assertEnableRule(Activity a, int button, int... fields) {
        // For every index `blank`, that field gets two spaces and all the others get "1", and the
        // button must stay off. With two fields the passes are ("  ","1") and ("1","  ").
        View b = a.findViewById(button);
        String name = a.getClass().getSimpleName();
        assertFalse(name, b.isEnabled());
        for (int blank = 0; blank < fields.length; blank++) {
            for (int i = 0; i < fields.length; i++) type(a, fields[i], i == blank ? "  " : "1");
            assertFalse(name, b.isEnabled());
        }
        // After the loop only the last field is blank, so filling it leaves every field filled and
        // the button must turn on.
        type(a, fields[fields.length - 1], "1");
        assertTrue(name, b.isEnabled());
    }

    @Test
    public void formsEnableTheirButtonOnlyWithEveryFieldFilled() {
        AppHarness.backend();
        assertEnableRule(open(PasswordLoginActivity.class, null), R.id.btn_sure, R.id.et_phone, R.id.et_password);
        assertEnableRule(open(PhoneLoginActivity.class, null), R.id.btn_sure, R.id.et_phone, R.id.et_code1);
        assertEnableRule(open(BindInviteCodeActivity.class, null), R.id.btn_login, R.id.et_invite);
        // Type 2 is the same intent the password login screen sends for a forgotten password.
        assertEnableRule(open(LoginPasswordCheckCodeActivity.class, new Intent().putExtra("type", 2)), R.id.btn_sure, R.id.et_phone, R.id.et_code1);
        assertEnableRule(open(AlterLoginPassWordActivity.class, null), R.id.btn_sure, R.id.et_password);
        // PayPasswordCheckCodeActivity is opened only after logIn, with a session in place.
        AppHarness.logIn();
        assertEnableRule(open(PayPasswordCheckCodeActivity.class, null), R.id.btn_sure, R.id.et_phone, R.id.et_code1);
    }

    @Test
    public void smsLoginRoutesEachAnswer() {
        StubServer server = AppHarness.backend();
        PhoneLoginActivity a = open(PhoneLoginActivity.class, null);
        TextView code = a.findViewById(R.id.btn_code);
        // failNext makes only the next get_yzm_code request fail, so the following request for a
        // code succeeds.
        server.failNext("get_yzm_code");
        type(a, R.id.et_phone, "13800000001");
        code.performClick();
        awaitToast("服务器繁忙，请稍后再试");
        // After the failed request, no countdown has started and the button keeps its first label.
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
        String sms = sms(server, a, "13800000001", 2);
        await(() -> "60s".equals(code.getText().toString()));
        // Advances the main looper past the 60-second countdown. The button then shows the resend
        // label and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isEnabled());
        tick(a);
        // A code of "x" is refused by the server, and the screen stays open for another try.
        type(a, R.id.et_code1, "x");
        click(a, R.id.btn_sure);
        awaitToast("验证码错误");
        type(a, R.id.et_code1, sms);
        // The code is valid, but the profile fetch fails, so no session is stored and the screen
        // stays open. The next click then succeeds.
        server.failNext("user_info");
        click(a, R.id.btn_sure);
        awaitToast("服务器繁忙，请稍后再试");
        assertFalse(UntilUser.isLogin(a, false));
        assertFalse(a.isFinishing());
        click(a, R.id.btn_sure);
        assertLoggedInHome(a, "13800000001");
        // The seed holds two users, so the retried login created no extra account for 13800000001.
        assertEquals(2, server.state().getAsJsonArray("users").size());
    }
}
