/*
 * Robolectric tests of the profile screens reached from the user's own info page. Each test starts
 * the stub backend, logs in, opens an activity and drives its views through the shared Steps
 * helpers. It then checks what the screen shows and what the stub stored in each user's info
 * object. Some tests edit that stored info partway through and then resume or reopen a screen, so
 * later assertions rely on the screen reading the server again. The argument-free logIn() is
 * paired with info(s, 0), and the second phone number with info(s, 1).
 */
package com.torriro.workshop.mine;

import static com.torriro.workshop.AppHarness.*;
import static com.torriro.workshop.mine.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;

import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.password.*;
import com.torriro.workshop.view.activity.myinfo.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void myInfoShowsTheUserAndChangesTheAvatar() throws Exception {
        StubServer s = backend();
        logIn();
        // The controller is kept, not just the activity, so the same instance can be paused and
        // resumed later to make it reload the user info.
        ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity a = c.get();
        // Name and phone arrive from the stub after setup, so the views are read only after
        // settle().
        settle();
        assertEquals("张三", text(a, R.id.tv_name));
        assertEquals("13800000001", text(a, R.id.tv_phone));
        // A user who already has a login password has this marker hidden; the second half of the
        // test clears loginPwd to flip it.
        assertEquals(View.GONE, shown(a, R.id.view_pass_set));
        // Each row is checked right after its own tap, so every started-activity assertion is tied
        // to a single click.
        tap(a, R.id.rel_name);
        started(a, AlterNameActivity.class);
        tap(a, R.id.rel_phone);
        started(a, AlterMobileActivity.class);
        tap(a, R.id.rel_pass);
        started(a, LoginPasswordOperateActivity.class);

        // Events is created before the photo pick so it already collects what the app posts when
        // the upload completes.
        Events events = new Events();
        pickPhoto(a, R.id.rel_image);
        await(() -> events.got.contains("REFRESH_USER_INFO"));
        // Only an upload path is required in the stored avatar URL, so the exact file name the
        // stub chooses does not matter.
        assertTrue(info(s, 0).get("avatarImg").getAsString().contains("/upload/"));

        // An empty loginPwd represents a user without a login password; pause and resume then make
        // the screen fetch the info again.
        info(s, 0).addProperty("loginPwd", "");
        c.pause().resume();
        await(() -> shown(a, R.id.view_pass_set) == View.VISIBLE);
        tap(a, R.id.rel_pass);
        // Without a password the same row leads to the SMS-code screen with type 0; the -1 default
        // makes a missing extra fail the assertion.
        assertEquals(0, started(a, LoginPasswordCheckCodeActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void nameChangeRefusesBlank() {
        StubServer s = backend();
        logIn();
        AlterNameActivity a = open(AlterNameActivity.class);
        assertEquals("张三", text(a, R.id.et_text));
        // performClick calls the listener even on a disabled view, so the toast below comes from
        // the handler's own blank check, not from the disabled state.
        tap(a, R.id.iv_clear);
        assertFalse(a.findViewById(R.id.btn_sure).isEnabled());
        tap(a, R.id.btn_sure);
        assertEquals("请输入昵称", toast());
        // The spaces are typed on purpose: the stored realname must come back trimmed.
        type(a, R.id.et_text, " 张小三 ");
        tap(a, R.id.btn_sure);
        // The activity finishing marks the save as done, so the toast and the stored name are read
        // only after it.
        await(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("张小三", info(s, 0).get("realname").getAsString());
    }

    @Test
    public void phoneChangeGoesThroughTheSmsCheck() {
        StubServer s = backend();
        logIn();
        // Three screens chain here: one shows the current number, two checks an SMS code for it,
        // and three sets and checks the new number.
        AlterMobileActivity one = open(AlterMobileActivity.class);
        assertEquals("13800000001", text(one, R.id.tv_mobile));
        tap(one, R.id.btn_alter);
        // Building two from the intent that one started passes along whatever extras one attached,
        // as in the app.
        AlterMobileTwoActivity two = open(AlterMobileTwoActivity.class, started(one, AlterMobileTwoActivity.class));
        type(two, R.id.et_code1, "123456");
        type(two, R.id.et_phone, "13800000001");
        // The button enables as soon as both fields have text, even with a code that was never
        // issued; the message records the typing order being tested.
        assertTrue("code typed before the phone", two.findViewById(R.id.btn_sure).isEnabled());
        tap(two, R.id.btn_code);
        // Waiting on lastSmsCode keeps the test from typing a code before the stub has issued one
        // for that number.
        await(() -> s.lastSmsCode("13800000001", 5) != null);
        type(two, R.id.et_code1, s.lastSmsCode("13800000001", 5));
        tap(two, R.id.btn_sure);
        // peekNextStartedActivity does not consume the intent, so started() below can still take
        // the one for three.
        await(() -> shadowOf(two).peekNextStartedActivity() != null);
        AlterMobileThreeActivity three = open(AlterMobileThreeActivity.class, started(two, AlterMobileThreeActivity.class));
        type(three, R.id.et_phone, "13900000009");
        tap(three, R.id.btn_code);
        await(() -> s.lastSmsCode("13900000009", 5) != null);
        type(three, R.id.et_code1, s.lastSmsCode("13900000009", 5));
        tap(three, R.id.btn_sure);
        await(three::isFinishing);
        assertEquals("手机号修改成功", toast());
        assertEquals("13900000009", info(s, 0).get("mobile").getAsString());
        // Finishing three must also close the two earlier screens of the chain.
        assertTrue(one.isFinishing());
        assertTrue(two.isFinishing());
    }

    @Test
    public void referrerIsSetAndShown() {
        StubServer s = backend();
        // The second account is used, so user 0 stays untouched and can be shown as the referrer.
        logIn("13800000002", "654321");
        Events events = new Events();
        SetReferActivity set = open(SetReferActivity.class);
        // With the field empty, confirm only raises a prompt toast and the screen stays open.
        tap(set, R.id.btn_sure);
        assertEquals("推荐人ID", toast());
        type(set, R.id.et_text, "100001");
        tap(set, R.id.btn_sure);
        await(set::isFinishing);
        assertEquals("修改成功", toast());
        assertTrue(events.got.contains("REFRESH_USER_INFO"));
        assertEquals("100001", info(s, 1).get("referrerId").getAsString());

        // An empty referrerTime must render as the placeholder text rather than a blank or broken
        // time.
        info(s, 1).addProperty("referrerTime", "");
        MyReferActivity none = open(MyReferActivity.class);
        assertEquals("张三", text(none, R.id.tv_refer_name));
        assertEquals("无", text(none, R.id.tv_refer_time));
        info(s, 1).addProperty("referrerTime", "2024-01-06 12:00:00");
        MyReferActivity my = open(MyReferActivity.class);
        assertEquals("100001", text(my, R.id.tv_refer_id));
        assertEquals("13800000001", text(my, R.id.tv_refer_mobile));
        // The stored time is reformatted: dashes become slashes and a double space separates date
        // from time.
        assertEquals("2024/01/06  12:00:00", text(my, R.id.tv_refer_time));
    }

    @Test
    public void weChatQrAndNumber() throws Exception {
        StubServer s = backend();
        logIn();
        WxCodeActivity code = open(WxCodeActivity.class);
        // With no stored QR image the empty view shows and the button offers to set one; after the
        // upload the label switches to its change form.
        assertEquals(View.VISIBLE, shown(code, R.id.view_empty));
        assertEquals(View.GONE, shown(code, R.id.view_has));
        assertEquals("设置微信二维码", text(code, R.id.tv_alter));
        pickPhoto(code, R.id.tv_alter);
        await(() -> "修改微信二维码".equals(text(code, R.id.tv_alter)));
        assertEquals(View.VISIBLE, shown(code, R.id.view_has));
        assertTrue(info(s, 0).get("wxEwm").getAsString().contains("/upload/"));

        WxNumberActivity number = open(WxNumberActivity.class);
        assertEquals("zhangsan_wx", text(number, R.id.et_text));
        // A single space counts as blank, so the input is trimmed before the empty check.
        type(number, R.id.et_text, " ");
        tap(number, R.id.btn_sure);
        assertEquals("请输入微信号", toast());
        type(number, R.id.et_text, "zs_2024");
        tap(number, R.id.btn_sure);
        await(number::isFinishing);
        assertEquals("设置成功", toast());
        assertEquals("zs_2024", info(s, 0).get("wxNumber").getAsString());
    }
}
