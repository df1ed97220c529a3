/*
 * Checks the mine tab of HomeMainActivity, and MyFragment on its own, against a StubServer:
 * profile text, grade icons, counters, list sizes, and the page each tap opens. openMine logs in
 * the seeded user, switches to the tab and waits for the name. Tests then edit the first user's
 * info on the server and trigger a reload through EventBus, pull-to-refresh or a failed fetch, and
 * wait for the UI to follow. Started activities are cleared after the tab opens, so each started()
 * check sees only the screen opened by the last tap.
 */
package com.torriro.workshop.mine;

import static com.torriro.workshop.AppHarness.*;
import static com.torriro.workshop.mine.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kf.huanxin.activity.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.view.activity.*;
import com.torriro.workshop.view.activity.myinfo.*;
import com.torriro.workshop.view.activity.setting.*;
import com.torriro.workshop.view.fragment.home.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Set by openMine(), which every test except the failed-fetch one calls first.
     */
    private HomeMainActivity home;

    /** Logs the seed user in and opens the mine tab from the home screen. */
    private StubServer openMine() {
        StubServer s = backend();
        logIn();
        home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Waits until the home layout is inflated before tapping the mine tab.
        await(() -> home.findViewById(R.id.tv_user_name) != null);
        tap(home, R.id.view_mine);
        await(() -> "张三".equals(text(home, R.id.tv_user_name)));
        // Drops anything the home screen started while loading, so later started() checks match
        // only screens opened by taps.
        shadowOf(home).clearNextStartedActivities();
        return s;
    }

    private void refreshWith(StubServer s, String key, Object value) {
        // The value is stored as a string, so 7 reaches the client as "7". The REFRESH_USER_INFO
        // event then makes the tab fetch the user again.
        info(s, 0).addProperty(key, value.toString());
        EventBus.getDefault().post("REFRESH_USER_INFO");
        settle();
    }

    private int icon(int id) {
        // Compares icons by the resource id their drawable was created from, which Robolectric
        // records.
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int count(int list) {
        // Counts adapter items rather than laid-out child views.
        return ((RecyclerView) home.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void mineTabShowsTheUserAndReloads() {
        StubServer s = openMine();
        assertEquals("ID:100001  复制", text(home, R.id.tv_id));
        assertEquals(R.mipmap.icon_grade_one, icon(R.id.iv_identify));
        assertEquals(View.GONE, shown(home, R.id.iv_vip_identify));
        assertEquals("2", text(home, R.id.tv_msg_num));
        assertEquals("1", text(home, R.id.tv_dfk));
        assertEquals(View.GONE, shown(home, R.id.tv_dsh));
        assertEquals(4, count(R.id.rv_tool));
        assertEquals(2, count(R.id.rv_business_product));
        tap(home, R.id.tv_id);
        assertEquals("100001", clip(home));
        assertEquals("用户编号已复制", toast());

        info(s, 0).addProperty("realname", "张三丰");
        // With businessProductScope removed, the pull-to-refresh reload hides the business product
        // section.
        s.state().remove("businessProductScope");
        ((SmartRefreshLayout) home.findViewById(R.id.swp)).autoRefresh();
        await(() -> "张三丰".equals(text(home, R.id.tv_user_name)));
        assertEquals(View.GONE, shown(home, R.id.view_business_product));
        info(s, 0).addProperty("realname", "王五");
        // A LOGIN event also makes the tab load the user again.
        EventBus.getDefault().post("LOGIN");
        await(() -> "王五".equals(text(home, R.id.tv_user_name)));
    }

    @Test
    public void mineTabTapsOpenTheirPages() {
        openMine();
        tap(home, R.id.img_header);
        started(home, MyInfoActivity.class);
        tap(home, R.id.tv_user_name);
        started(home, MyInfoActivity.class);
        tap(home, R.id.iv_setting);
        started(home, SettingActivity.class);
        tap(home, R.id.iv_msg);
        assertTrue(url(home, WebViewActivity.class).endsWith("#/notice/home"));
        tap(home, R.id.view_dfh);
        assertTrue(url(home, WebViewActivity.class).endsWith("#/orders/orderList?type=2"));

        row(home, R.id.rv_tool, 1, 0).performClick();
        // Tool rows 1 and 2 both open UserUpgradeActivity and differ only in the dwjTag extra, 0
        // and 1.
        assertEquals(0, started(home, UserUpgradeActivity.class).getIntExtra("dwjTag", 0));
        row(home, R.id.rv_tool, 2, 0).performClick();
        assertEquals(1, started(home, UserUpgradeActivity.class).getIntExtra("dwjTag", 0));
        row(home, R.id.rv_tool, 3, 0).performClick();
        assertEquals("http://h5.shop.example/index.html#/address/list", url(home, WebViewActivity.class));
        row(home, R.id.rv_business_product, 1, 0).performClick();
        assertEquals("http://h5.shop.example/index.html#/group/index", url(home, WebViewActivity.class));
        // The customer-service row is tapped only after HxKefuHelper.register, and it must then
        // open ChatActivity.
        HxKefuHelper.register(home);
        settle();
        row(home, R.id.rv_tool, 0, 0).performClick();
        settle();
        started(home, ChatActivity.class);
    }

    @Test
    public void gradeIconsFollowTheTypes() {
        StubServer s = openMine();
        int[] grades = {R.mipmap.icon_grade_zero, R.mipmap.icon_grade_one, R.mipmap.icon_grade_two,
                R.mipmap.icon_grade_three, R.mipmap.icon_grade_four, R.mipmap.icon_grade_five, R.mipmap.icon_grade_six};
        // vipType 7 lies outside the seven icons for 0 to 6, so the grade icon is hidden.
        refreshWith(s, "vipType", 7);
        assertEquals(View.GONE, shown(home, R.id.iv_identify));
        for (int t = 0; t < grades.length; t++) {
            refreshWith(s, "vipType", t);
            assertEquals(View.VISIBLE, shown(home, R.id.iv_identify));
            assertEquals(grades[t], icon(R.id.iv_identify));
        }
        // Only dwjVipType 1, 2 and 4 have icons, and 3 hides the second badge.
        int[][] dwj = {{1, R.mipmap.icon_grade_dwj_vip_two}, {2, R.mipmap.icon_grade_dwj_vip}, {4, R.mipmap.icon_grade_dwj_vip_three}};
        for (int[] d : dwj) {
            refreshWith(s, "dwjVipType", d[0]);
            assertEquals(View.VISIBLE, shown(home, R.id.iv_vip_identify));
            assertEquals(d[1], icon(R.id.iv_vip_identify));
        }
        refreshWith(s, "dwjVipType", 3);
        assertEquals(View.GONE, shown(home, R.id.iv_vip_identify));
    }

    @Test
    public void idAndReferrerUseTheStoredProfileWhenTheFetchFails() {
        StubServer s = backend();
        logIn();
        // The profile fetch fails, so copying the id and picking the referrer screen must rely on
        // the profile stored at logIn.
        s.failNext("user_info");
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), which creates the activity and its views.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity a = c.setup().get();
        // commitNow attaches MyFragment at once, so its views exist before settle() and the taps.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        settle();
        tap(a, R.id.tv_id);
        assertEquals("100001", clip(a));
        tap(a, R.id.iv_refre);
        started(a, MyReferActivity.class);
    }

    @Test
    public void referrerRowPicksSetOrShow() {
        StubServer s = openMine();
        // Each case is {vipType, referrerId, expected screen}. For example, an empty referrer
        // opens SetReferActivity at vipType 0 but MyReferActivity at vipType 2.
        Object[][] cases = {{0, "", SetReferActivity.class}, {2, "0", SetReferActivity.class},
                {3, "100000", SetReferActivity.class}, {2, "", MyReferActivity.class}, {0, "100002", MyReferActivity.class}};
        for (Object[] c : cases) {
            // referrerId is set before refreshWith, so a single reload picks up both values.
            info(s, 0).addProperty("referrerId", (String) c[1]);
            refreshWith(s, "vipType", c[0]);
            tap(home, R.id.iv_refre);
            started(home, (Class<?>) c[2]);
        }
    }
}
