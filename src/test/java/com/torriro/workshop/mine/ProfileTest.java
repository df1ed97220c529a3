package com.torriro.workshop.mine;

import static com.torriro.workshop.AppHarness.*;
import static com.torriro.workshop.mine.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.password.LoginPasswordCheckCodeActivity;
import com.torriro.workshop.view.activity.password.LoginPasswordOperateActivity;
import com.torriro.workshop.view.activity.myinfo.AlterMobileActivity;
import com.torriro.workshop.view.activity.myinfo.AlterMobileThreeActivity;
import com.torriro.workshop.view.activity.myinfo.AlterMobileTwoActivity;
import com.torriro.workshop.view.activity.myinfo.AlterNameActivity;
import com.torriro.workshop.view.activity.myinfo.MyInfoActivity;
import com.torriro.workshop.view.activity.myinfo.MyReferActivity;
import com.torriro.workshop.view.activity.myinfo.SetReferActivity;
import com.torriro.workshop.view.activity.myinfo.WxCodeActivity;
import com.torriro.workshop.view.activity.myinfo.WxNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void myInfoShowsTheUserAndChangesTheAvatar() throws Exception {
        StubServer s = backend();
        logIn();
        ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity a = c.get();
        settle();
        assertEquals("张三", text(a, R.id.tv_name));
        assertEquals("13800000001", text(a, R.id.tv_phone));
        assertEquals(View.GONE, a.findViewById(R.id.view_pass_set).getVisibility());
        a.findViewById(R.id.rel_name).performClick();
        started(a, AlterNameActivity.class);
        a.findViewById(R.id.rel_phone).performClick();
        started(a, AlterMobileActivity.class);
        a.findViewById(R.id.rel_pass).performClick();
        started(a, LoginPasswordOperateActivity.class);

        Events events = new Events();
        String before = info(s, 0).get("avatarImg").getAsString();
        pickPhoto(a, R.id.rel_image);
        await(() -> events.got.contains("REFRESH_USER_INFO"));
        String now = info(s, 0).get("avatarImg").getAsString();
        assertNotEquals(before, now);
        assertTrue(now, now.contains("/upload/"));

        info(s, 0).addProperty("loginPwd", "");
        c.pause().resume();
        await(() -> a.findViewById(R.id.view_pass_set).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.rel_pass).performClick();
        assertEquals(0, started(a, LoginPasswordCheckCodeActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void nameChangeRefusesBlank() {
        StubServer s = backend();
        logIn();
        AlterNameActivity a = open(AlterNameActivity.class);
        assertEquals("张三", text(a, R.id.et_text));
        a.findViewById(R.id.iv_clear).performClick();
        assertFalse(a.findViewById(R.id.btn_sure).isEnabled());
        a.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_text, " 张小三 ");
        a.findViewById(R.id.btn_sure).performClick();
        await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张小三", info(s, 0).get("realname").getAsString());
    }

    @Test
    public void phoneChangeGoesThroughTheSmsCheck() {
        StubServer s = backend();
        logIn();
        AlterMobileActivity one = open(AlterMobileActivity.class);
        assertEquals("13800000001", text(one, R.id.tv_mobile));
        one.findViewById(R.id.btn_alter).performClick();
        AlterMobileTwoActivity two = open(AlterMobileTwoActivity.class, started(one, AlterMobileTwoActivity.class));
        type(two, R.id.et_code1, "123456");
        type(two, R.id.et_phone, "13800000001");
        assertTrue("code typed before the phone", two.findViewById(R.id.btn_sure).isEnabled());
        two.findViewById(R.id.btn_code).performClick();
        await(() -> s.lastSmsCode("13800000001", 5) != null);
        type(two, R.id.et_code1, s.lastSmsCode("13800000001", 5));
        two.findViewById(R.id.btn_sure).performClick();
        await(() -> shadowOf(two).peekNextStartedActivity() != null);
        AlterMobileThreeActivity three = open(AlterMobileThreeActivity.class, started(two, AlterMobileThreeActivity.class));
        type(three, R.id.et_phone, "13900000009");
        three.findViewById(R.id.btn_code).performClick();
        await(() -> s.lastSmsCode("13900000009", 5) != null);
        type(three, R.id.et_code1, s.lastSmsCode("13900000009", 5));
        three.findViewById(R.id.btn_sure).performClick();
        await(three::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", info(s, 0).get("mobile").getAsString());
        assertTrue(one.isFinishing());
        assertTrue(two.isFinishing());
    }

    @Test
    public void referrerIsSetAndShown() {
        StubServer s = backend();
        logIn("13800000002", "654321");
        Events events = new Events();
        SetReferActivity set = open(SetReferActivity.class);
        set.findViewById(R.id.btn_sure).performClick();
        assertEquals("推荐人ID", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_text, "100001");
        set.findViewById(R.id.btn_sure).performClick();
        await(set::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.got.contains("REFRESH_USER_INFO"));
        assertEquals("100001", info(s, 1).get("referrerId").getAsString());

        info(s, 1).addProperty("referrerTime", "");
        MyReferActivity none = open(MyReferActivity.class);
        assertEquals("张三", text(none, R.id.tv_refer_name));
        assertEquals("无", text(none, R.id.tv_refer_time));
        info(s, 1).addProperty("referrerTime", "2024-01-06 12:00:00");
        MyReferActivity my = open(MyReferActivity.class);
        assertEquals("100001", text(my, R.id.tv_refer_id));
        assertEquals("13800000001", text(my, R.id.tv_refer_mobile));
        assertEquals("2024/01/06  12:00:00", text(my, R.id.tv_refer_time));
    }

    @Test
    public void weChatQrAndNumber() throws Exception {
        StubServer s = backend();
        logIn();
        WxCodeActivity code = open(WxCodeActivity.class);
        assertEquals(View.VISIBLE, code.findViewById(R.id.view_empty).getVisibility());
        assertEquals(View.GONE, code.findViewById(R.id.view_has).getVisibility());
        assertEquals("设置微信二维码", text(code, R.id.tv_alter));
        pickPhoto(code, R.id.tv_alter);
        await(() -> "修改微信二维码".equals(text(code, R.id.tv_alter)));
        assertEquals(View.VISIBLE, code.findViewById(R.id.view_has).getVisibility());
        assertTrue(info(s, 0).get("wxEwm").getAsString().contains("/upload/"));

        WxNumberActivity number = open(WxNumberActivity.class);
        assertEquals("zhangsan_wx", text(number, R.id.et_text));
        type(number, R.id.et_text, " ");
        number.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        type(number, R.id.et_text, "zs_2024");
        number.findViewById(R.id.btn_sure).performClick();
        await(number::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zs_2024", info(s, 0).get("wxNumber").getAsString());
    }
}
