package com.torriro.workshop.login;

import static com.torriro.workshop.AppHarness.await;
import static com.torriro.workshop.AppHarness.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.activity.login.PasswordLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String AGREE = "请先勾选同意《用户服务协议》和《隐私政策》";
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.destroy();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    @Test
    public void passwordLogin() {
        StubServer server = AppHarness.backend();
        LoginMainActivity main = open(LoginMainActivity.class, null);
        click(main, R.id.btn_account);
        PasswordLoginActivity a = follow(main, PasswordLoginActivity.class);
        TextView sure = a.findViewById(R.id.btn_sure);
        assertFalse(sure.isEnabled());
        type(a, R.id.et_phone, "13800000001");
        assertFalse(sure.isEnabled());
        type(a, R.id.et_password, "000000");
        assertTrue(sure.isEnabled());
        EditText pass = a.findViewById(R.id.et_password);
        click(a, R.id.iv_hide_password);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.getInputType());
        click(a, R.id.iv_hide_password);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.getInputType());
        sure.performClick();
        settle();
        assertEquals(AGREE, toast());
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        sure.performClick();
        awaitToast("账号或密码错误");
        assertFalse(UntilUser.isLogin(a, false));
        type(a, R.id.et_password, "123456");
        sure.performClick();
        await(a::isFinishing);
        assertTrue(UntilUser.isLogin(a, false));
        assertEquals("张三", UntilUser.getInfo().getUserInfo().getRealname());
        assertEquals("登录成功", toast());
        assertEquals(HomeMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
