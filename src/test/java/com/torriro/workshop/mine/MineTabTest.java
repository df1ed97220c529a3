package com.torriro.workshop.mine;

import static com.torriro.workshop.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kf.huanxin.activity.ChatActivity;
import com.torriro.workshop.R;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.activity.myinfo.MyInfoActivity;
import com.torriro.workshop.view.activity.myinfo.MyReferActivity;
import com.torriro.workshop.view.activity.myinfo.SetReferActivity;
import com.torriro.workshop.view.activity.myinfo.UserUpgradeActivity;
import com.torriro.workshop.view.activity.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private HomeMainActivity home;

    /** Logs the seed user in and opens the mine tab from the home screen. */
    private StubServer openMine() {
        StubServer s = backend();
        logIn();
        home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        await(() -> home.findViewById(R.id.tv_user_name) != null);
        home.findViewById(R.id.view_mine).performClick();
        await(() -> "张三".contentEquals(text(R.id.tv_user_name)));
        shadowOf(home).clearNextStartedActivities();
        return s;
    }

    private CharSequence text(int id) {
        return ((TextView) home.findViewById(id)).getText();
    }

    private int shown(int id) {
        return home.findViewById(id).getVisibility();
    }

    private JsonObject info(StubServer s) {
        return s.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("userInfo");
    }

    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        return i;
    }

    private static String started(Activity a, Class<?> expected) {
        Intent i = next(a);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i.getStringExtra("url");
    }

    private void clickRow(int recycler, int position) {
        RecyclerView rv = home.findViewById(recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void refreshWith(StubServer s, String key, int value) {
        info(s).addProperty(key, value);
        EventBus.getDefault().post("REFRESH_USER_INFO");
        settle();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mineTabShowsTheUserAndReloads() {
        StubServer s = openMine();
        assertEquals("ID:100001  复制", text(R.id.tv_id).toString());
        assertEquals(View.VISIBLE, shown(R.id.iv_identify));
        assertEquals(R.mipmap.icon_grade_one, icon(R.id.iv_identify));
        assertEquals(View.GONE, shown(R.id.iv_vip_identify));
        assertEquals("2", text(R.id.tv_msg_num).toString());
        assertEquals("1", text(R.id.tv_dfk).toString());
        assertEquals(View.GONE, shown(R.id.tv_dsh));
        assertEquals(View.GONE, shown(R.id.tv_sh));
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rv_tool)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shown(R.id.view_business_product));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rv_business_product)).getAdapter().getItemCount());

        home.findViewById(R.id.tv_id).performClick();
        ClipboardManager cm = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("用户编号已复制", ShadowToast.getTextOfLatestToast());

        info(s).addProperty("realname", "张三丰");
        s.state().remove("businessProductScope");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.swp)).autoRefresh();
        await(() -> "张三丰".contentEquals(text(R.id.tv_user_name)));
        assertEquals(View.GONE, shown(R.id.view_business_product));
        info(s).addProperty("realname", "王五");
        EventBus.getDefault().post("LOGIN");
        await(() -> "王五".contentEquals(text(R.id.tv_user_name)));
    }

    @Test
    public void mineTabTapsOpenTheirPages() {
        openMine();
        home.findViewById(R.id.img_header).performClick();
        started(home, MyInfoActivity.class);
        home.findViewById(R.id.tv_user_name).performClick();
        started(home, MyInfoActivity.class);
        home.findViewById(R.id.iv_setting).performClick();
        started(home, SettingActivity.class);
        home.findViewById(R.id.iv_msg).performClick();
        assertTrue(started(home, WebViewActivity.class).endsWith("#/notice/home"));
        home.findViewById(R.id.view_dfh).performClick();
        assertTrue(started(home, WebViewActivity.class).endsWith("#/orders/orderList?type=2"));
        home.findViewById(R.id.view_my_income).performClick();
        assertTrue(started(home, WebViewActivity.class).endsWith("#/workbench/gold?isHideHead=1"));
        home.findViewById(R.id.iv_refre).performClick();
        started(home, MyReferActivity.class);

        clickRow(R.id.rv_tool, 1);
        assertEquals(0, next(home).getIntExtra("dwjTag", 0));
        clickRow(R.id.rv_tool, 2);
        Intent dwj = next(home);
        assertEquals(UserUpgradeActivity.class.getName(), dwj.getComponent().getClassName());
        assertEquals(1, dwj.getIntExtra("dwjTag", 0));
        clickRow(R.id.rv_tool, 3);
        assertEquals("http://h5.shop.example/index.html#/address/list", started(home, WebViewActivity.class));
        clickRow(R.id.rv_business_product, 1);
        assertEquals("http://h5.shop.example/index.html#/group/index", started(home, WebViewActivity.class));
        HxKefuHelper.register(home);
        settle();
        clickRow(R.id.rv_tool, 0);
        settle();
        started(home, ChatActivity.class);
    }

    @Test
    public void gradeIconsFollowTheTypes() {
        StubServer s = openMine();
        int[] grades = {R.mipmap.icon_grade_zero, R.mipmap.icon_grade_one, R.mipmap.icon_grade_two,
                R.mipmap.icon_grade_three, R.mipmap.icon_grade_four, R.mipmap.icon_grade_five, R.mipmap.icon_grade_six};
        refreshWith(s, "vipType", 7);
        assertEquals(View.GONE, shown(R.id.iv_identify));
        for (int t = 0; t < grades.length; t++) {
            refreshWith(s, "vipType", t);
            assertEquals(View.VISIBLE, shown(R.id.iv_identify));
            assertEquals(grades[t], icon(R.id.iv_identify));
        }
        int[][] dwj = {{1, R.mipmap.icon_grade_dwj_vip_two}, {2, R.mipmap.icon_grade_dwj_vip}, {4, R.mipmap.icon_grade_dwj_vip_three}};
        for (int[] d : dwj) {
            refreshWith(s, "dwjVipType", d[0]);
            assertEquals(View.VISIBLE, shown(R.id.iv_vip_identify));
            assertEquals(d[1], icon(R.id.iv_vip_identify));
        }
        refreshWith(s, "dwjVipType", 3);
        assertEquals(View.GONE, shown(R.id.iv_vip_identify));
    }

    @Test
    public void referrerRowPicksSetOrShow() {
        StubServer s = openMine();
        Object[][] cases = {{0, "", SetReferActivity.class}, {2, "0", SetReferActivity.class},
                {3, "100000", SetReferActivity.class}, {2, "", MyReferActivity.class}, {0, "100002", MyReferActivity.class}};
        for (Object[] c : cases) {
            info(s).addProperty("referrerId", (String) c[1]);
            refreshWith(s, "vipType", (Integer) c[0]);
            home.findViewById(R.id.iv_refre).performClick();
            assertEquals(c[0] + "/" + c[1], ((Class<?>) c[2]).getName(), next(home).getComponent().getClassName());
        }
    }
}
