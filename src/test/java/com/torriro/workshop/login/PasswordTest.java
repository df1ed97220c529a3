/*
 * Covers setting, changing and resetting the login and pay passwords under Robolectric, from
 * MyInfo, Settings or the login screen through an SMS check screen to the screen that takes the
 * new password. checkThenSet and checkThenEnter wrap that chain and confirm that both screens
 * close and show their toast. Results are checked on the server's user record; the pay password is
 * expected there as the lowercase SHA-256 hex of its digits. The six-box test drives focus only
 * through text changes and DEL key events.
 */
package com.torriro.workshop.login;

import static com.torriro.workshop.AppHarness.await;
import static com.torriro.workshop.AppHarness.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.login.PasswordLoginActivity;
import com.torriro.workshop.view.activity.myinfo.MyInfoActivity;
import com.torriro.workshop.view.activity.password.AlterLoginPassWordActivity;
import com.torriro.workshop.view.activity.password.AlterPayPasswordActivity;
import com.torriro.workshop.view.activity.password.LoginPasswordCheckCodeActivity;
import com.torriro.workshop.view.activity.password.LoginPasswordOperateActivity;
import com.torriro.workshop.view.activity.password.PayPasswordCheckCodeActivity;
import com.torriro.workshop.view.activity.password.PayPasswordOperateActivity;
import com.torriro.workshop.view.activity.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends Screens {

    /** The SMS check (type 3), then the new password on AlterLoginPassWordActivity; both screens close. */
    void checkThenSet(StubServer server, LoginPasswordCheckCodeActivity check, String mobile, String password) {
        // The check screen requests a type 3 code for this mobile.
        type(check, R.id.et_code1, sms(server, check, mobile, 3));
        click(check, R.id.btn_sure);
        AlterLoginPassWordActivity alter = follow(check, AlterLoginPassWordActivity.class);
        type(alter, R.id.et_password, password);
        click(alter, R.id.btn_sure);
        // Waiting for the password screen to finish makes sure the server reply was handled before
        // the toast is read.
        await(alter::isFinishing);
        assertEquals("登录密码设置成功", toast());
        assertTrue(check.isFinishing());
    }

    /** MyInfo (or Settings) once its reply has shown the mark: the mark is hidden first, so the wait sees the reply. */
    <T extends Activity> T loaded(Class<T> type, int mark, int shown) {
        ActivityController<T> c = Robolectric.buildActivity(type).create();
        // Registered in opened so Screens.close() destroys this screen as well.
        opened.add(c);
        View v = c.get().findViewById(mark);
        // INVISIBLE is neither VISIBLE nor GONE, so the await below passes only once the screen's
        // own code has set the mark from the reply.
        v.setVisibility(View.INVISIBLE);
        c.start().postCreate(null).resume().visible();
        await(() -> v.getVisibility() == shown);
        return c.get();
    }

    @Test
    public void loginPasswordSetChangeAndForgot() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn();
        // An empty loginPwd on the server makes the user count as having no login password. MyInfo
        // then shows the set mark and goes straight to the check screen.
        user(server, "13800000001").addProperty("loginPwd", "");
        MyInfoActivity info = loaded(MyInfoActivity.class, R.id.view_pass_set, View.VISIBLE);
        click(info, R.id.rel_pass);
        LoginPasswordCheckCodeActivity check = follow(info, LoginPasswordCheckCodeActivity.class);
        assertEquals("去设置登录密码", ((TextView) check.findViewById(R.id.btn_sure)).getText().toString());
        EditText phone = check.findViewById(R.id.et_phone);
        // The phone field is filled with the session's mobile and disabled, so sms() leaves it as
        // it is.
        assertFalse(phone.isEnabled());
        assertEquals("13800000001", phone.getText().toString());
        checkThenSet(server, check, "13800000001", "set111");
        // Logging in with the new password shows that the server stored it.
        AppHarness.logIn("13800000001", "set111");

        // With a password stored the mark is GONE, and rel_pass opens the operate menu instead of
        // the check screen.
        info = loaded(MyInfoActivity.class, R.id.view_pass_set, View.GONE);
        click(info, R.id.rel_pass);
        LoginPasswordOperateActivity menu = follow(info, LoginPasswordOperateActivity.class);
        click(menu, R.id.tv_alter_password);
        check = follow(menu, LoginPasswordCheckCodeActivity.class);
        assertEquals("去修改登录密码", ((TextView) check.findViewById(R.id.btn_sure)).getText().toString());
        checkThenSet(server, check, "13800000001", "chg222");
        AppHarness.logIn("13800000001", "chg222");

        // Forgot path: with no session, the login screen's link opens the check screen with type 2
        // and an editable phone field, so any seeded mobile can be reset.
        UntilUser.Logout();
        PasswordLoginActivity login = open(PasswordLoginActivity.class, null);
        click(login, R.id.tv_forget_pass);
        check = follow(login, LoginPasswordCheckCodeActivity.class);
        assertEquals(2, check.getIntent().getIntExtra("type", 0));
        checkThenSet(server, check, "13800000002", "new333");
        // The login screen is still open underneath, so it is reused to sign in with the reset
        // password.
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "new333");
        tick(login);
        click(login, R.id.btn_sure);
        assertLoggedInHome(login, "13800000002");
    }

    static View focus(Activity a) {
        // Returns the view in the window that holds focus, or null when none does.
        return a.getWindow().getDecorView().findFocus();
    }

    static void enter(Activity a, String digits) {
        // Each digit replaces the whole text of whichever box has focus. The boxes then move the
        // focus, so the next digit lands in the next box.
        for (char c : digits.toCharArray()) ((EditText) focus(a)).setText(String.valueOf(c));
    }

    static String sha(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        // Two lowercase hex digits per byte, giving 64 characters for the 32-byte digest.
        for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    /** The SMS check (type 4) on the pay check screen, then the six boxes twice; the check screen closes. */
    void checkThenEnter(StubServer server, Activity from, String mobile, String title, String pass, String done) throws Exception {
        // follow() first waits for `from` to have started the check screen.
        PayPasswordCheckCodeActivity check = follow(from, PayPasswordCheckCodeActivity.class);
        assertTrue(shows(check.getWindow().getDecorView(), title));
        assertEquals(mobile, ((TextView) check.findViewById(R.id.et_phone)).getText().toString());
        type(check, R.id.et_code1, sms(server, check, mobile, 4));
        click(check, R.id.btn_sure);
        AlterPayPasswordActivity alter = follow(check, AlterPayPasswordActivity.class);
        // The first call sets the six digits and the second confirms them.
        enter(alter, pass);
        enter(alter, pass);
        await(alter::isFinishing);
        assertEquals(done, toast());
        assertTrue(check.isFinishing());
        assertEquals(sha(pass), user(server, mobile).get("payPass").getAsString());
    }

    @Test
    public void payPasswordSetChangeAndForgot() throws Exception {
        StubServer server = AppHarness.backend();
        // 13800000002 has no pay password yet, so Settings shows the mark and goes straight to the
        // check screen.
        AppHarness.logIn("13800000002", "654321");
        SettingActivity settings = loaded(SettingActivity.class, R.id.iv_account_point, View.VISIBLE);
        click(settings, R.id.rl_account_setting);
        checkThenEnter(server, settings, "13800000002", "设置支付密码", "111111", "设置成功");

        // The seeded user from logIn() already has a pay password, so the mark is GONE and the
        // operate menu comes first.
        AppHarness.logIn();
        settings = loaded(SettingActivity.class, R.id.iv_account_point, View.GONE);
        click(settings, R.id.rl_account_setting);
        PayPasswordOperateActivity menu = follow(settings, PayPasswordOperateActivity.class);
        click(menu, R.id.tv_alter_password);
        checkThenEnter(server, menu, "13800000001", "修改支付密码", "222222", "修改成功");
        // Finishing the change also closes the operate menu.
        assertTrue(menu.isFinishing());

        settings = loaded(SettingActivity.class, R.id.iv_account_point, View.GONE);
        click(settings, R.id.rl_account_setting);
        menu = follow(settings, PayPasswordOperateActivity.class);
        click(menu, R.id.tv_forget_password);
        checkThenEnter(server, menu, "13800000001", "忘记支付密码", "333333", "设置成功");
        assertTrue(menu.isFinishing());
    }

    @Test
    public void sixBoxesMoveFocusOnInputAndBackOnDelete() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn("13800000002", "654321");
        AlterPayPasswordActivity a = open(AlterPayPasswordActivity.class, new Intent().putExtra("type", 0));
        int[] ids = {R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4, R.id.edt5, R.id.edt6};
        EditText[] box = new EditText[6];
        for (int i = 0; i < 6; i++) box[i] = a.findViewById(ids[i]);
        // The first box holds focus as soon as the screen opens.
        assertSame(box[0], focus(a));
        enter(a, "12");
        // "12" fills boxes 0 and 1 and leaves the focus on box 2.
        assertSame(box[2], focus(a));
        KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL), up = KeyEvent.changeAction(del, KeyEvent.ACTION_UP);
        // DEL in the empty box 2 moves focus back to box 1 and keeps its "2".
        focus(a).dispatchKeyEvent(del);
        focus(a).dispatchKeyEvent(up);
        assertSame(box[1], focus(a));
        assertEquals("2", box[1].getText().toString());
        // A second DEL clears box 1 but keeps the focus there.
        focus(a).dispatchKeyEvent(del);
        focus(a).dispatchKeyEvent(up);
        assertSame(box[1], focus(a));
        assertEquals("", box[1].getText().toString());
        // Together with the "1" already in box 0 this makes 123456. The sixth digit clears all
        // boxes and returns focus to box 0 for the confirmation.
        enter(a, "23456");
        assertSame(box[0], focus(a));
        for (EditText b : box) assertEquals("", b.getText().toString());
        // 123450 does not match 123456, so a toast appears, the screen stays open and the server's
        // payPass stays empty.
        enter(a, "123450");
        awaitToast("两次输入的密码不一致");
        assertFalse(a.isFinishing());
        assertEquals("", user(server, "13800000002").get("payPass").getAsString());
    }
}
