/*
 * Pins down the rules the home screen relies on: how JumpHelper maps a jump type to a target
 * screen for each source, when the daily popup is shown, which holder each module list type
 * builds, and how the position and login events move the home activity. It reuses start() and
 * pager() from HomeJobsTest, so the popup and event tests each run against a freshly built
 * HomeMainActivity. jump() calls JumpHelper and reduces the next started intent to a simple class
 * name, or null when nothing was started.
 */
package com.torriro.workshop.home;

import static com.torriro.workshop.AppHarness.started;
import static com.torriro.workshop.home.HomeJobsTest.pager;
import static com.torriro.workshop.home.HomeJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.HomeModelAdapter;
import com.torriro.workshop.entity.MainDataEntity;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.DateUtil;
import com.torriro.workshop.tool.base.UntilSP;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.dialog.DialogWidget;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.StubServer;

/** The rules the home jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    private static String jump(Activity a, int from, int type) {
        JumpHelper.jumpActivity(a, from, type, "21", "绿茶");
        Intent i = shadowOf(a).getNextStartedActivity();
        // The regex drops everything up to the last dot, leaving the simple class name.
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void jumpTypesAreRemappedForIconsAndModuleEntriesOnly() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Icons and module children map 0 to product details, 1 to category and 2 to the web view;
        // -1 and 3 start nothing.
        for (int from : new int[]{JumpHelper.JUMP_ICON, JumpHelper.JUMP_MODEL_CHILD}) {
            assertNull(jump(a, from, -1));
            assertEquals("CommodityDetailsActivity", jump(a, from, 0));
            assertEquals("CategoryActivity", jump(a, from, 1));
            assertEquals("WebViewActivity", jump(a, from, 2));
            assertNull(jump(a, from, 3));
        }
        // Banners, activities and module banners use another table: 1 product details, 2 web view,
        // 3 category, and 0 starts nothing.
        for (int from : new int[]{JumpHelper.JUMP_HOME_BANNER, JumpHelper.JUMP_ACTIVITY, JumpHelper.JUMP_MODEL_BANNER}) {
            assertNull(jump(a, from, 0));
            assertEquals("CommodityDetailsActivity", jump(a, from, 1));
            assertEquals("WebViewActivity", jump(a, from, 2));
            assertEquals("CategoryActivity", jump(a, from, 3));
        }
        JumpHelper.jumpActivity(a, JumpHelper.JUMP_ICON, 1, "21", "绿茶");
        Intent category = shadowOf(a).getNextStartedActivity();
        assertEquals("21", category.getStringExtra("categoryId"));
        assertEquals("绿茶", category.getStringExtra("categoryName"));
        // A product jump with a null id starts nothing.
        JumpHelper.jumpActivity(a, JumpHelper.JUMP_ICON, 0, null, null);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static long popups() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogWidget).count();
    }

    @Test
    public void popupShowsOncePerDayPerId() {
        StubServer s = AppHarness.backend();
        HomeMainActivity a = start();
        assertEquals(1, popups());
        // A second check on the same day with the same id shows nothing, because the stored date
        // and id already match.
        a.getShowActivity();
        AppHarness.settle();
        assertEquals(1, popups());
        // An old date in the stored key makes the popup due again, and showing it rewrites the key
        // with today's date.
        UntilSP.getInstance().setString("sp_home_activity_date", "2000-01-01_7");
        a.getShowActivity();
        AppHarness.await(() -> popups() == 2);
        assertEquals(DateUtil.getDate() + "_7", UntilSP.getInstance().getString("sp_home_activity_date", ""));
        JsonObject popup = s.state().getAsJsonArray("popups").get(0).getAsJsonObject();
        // A new id is due even on the same day, and the stored key then ends in _8.
        popup.addProperty("id", "8");
        a.getShowActivity();
        AppHarness.await(() -> popups() == 3);
        assertEquals(DateUtil.getDate() + "_8", UntilSP.getInstance().getString("sp_home_activity_date", ""));
        // With no popups on the server nothing new is shown and the count stays at three.
        s.state().add("popups", new JsonArray());
        a.getShowActivity();
        AppHarness.settle();
        assertEquals(3, popups());
    }

    @Test
    public void moduleLayoutFollowsListType() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter starts with null data, so the loop below exercises only onCreateViewHolder.
        HomeModelAdapter adapter = new HomeModelAdapter(a, null);
        RecyclerView parent = new RecyclerView(a);
        parent.setLayoutManager(new LinearLayoutManager(a));
        // Each row holds a list type, the expected holder class and a view id that holder's layout
        // must contain; 99 is an unknown type that falls back to the one-big-three-small holder.
        Object[][] expected = {{10, "HomeModelFivePicViewHolder", R.id.iv_bg_small4}, {7, "OneBigThreeSmallViewHolder", R.id.iv_pic3},
                {2, "BannerViewHolder", R.id.banner}, {1, "OnePicViewHolder", R.id.iv_pic1},
                {3, "HomeModelProductListViewHolder", R.id.rv_model_product}, {11, "HomeModelRightTwoLeftOneHolder", R.id.iv_pic3},
                {12, "HomeModelOnePicSmallViewHolder", R.id.iv_pic1}, {13, "HomeModelThreePicViewHolder", R.id.iv_pic3},
                {14, "BannerViewTwoHolder", R.id.banner}, {15, "ThreeNormalViewHolder", R.id.iv_pic3},
                {16, "TwoNormalViewHolder", R.id.iv_pic2}, {17, "TwoScrollViewHolder", R.id.view_swipe},
                {99, "OneBigThreeSmallViewHolder", R.id.iv_pic3}};
        for (Object[] e : expected) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, (int) e[0]);
            assertEquals("listType " + e[0], e[1], holder.getClass().getSimpleName());
            assertTrue("listType " + e[0], holder.itemView.findViewById((int) e[2]) != null);
        }
        // Binding an item of unknown type 99 must leave no click tag on the fallback holder's
        // first picture.
        MainDataEntity.ResultBean.BktjBean unknown = new Gson().fromJson("{listType:99}", MainDataEntity.ResultBean.BktjBean.class);
        adapter.setNewDatas(Collections.singletonList(unknown));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertNull(holder.itemView.findViewById(R.id.iv_pic1).getTag(R.id.on_click));
    }

    @Test
    public void homePositionAndLoginEvents() {
        StubServer s = AppHarness.backend();
        HomeMainActivity a = start();
        AppHarness.await(() -> pager(a).getAdapter() != null);
        // HOME_POSITION_n selects page n: 1 switches directly, 3 needs login and starts the login
        // screen, and 7 has no page and leaves page 1 selected.
        EventBus.getDefault().post("HOME_POSITION_1");
        assertEquals(1, pager(a).getCurrentItem());
        EventBus.getDefault().post("HOME_POSITION_3");
        started(a, LoginMainActivity.class);
        EventBus.getDefault().post("HOME_POSITION_7");
        assertEquals(1, pager(a).getCurrentItem());
        EventBus.getDefault().post("HOME_POSITION_0");
        assertEquals(0, pager(a).getCurrentItem());
        // Once logged in, page 2 opens directly.
        AppHarness.logIn();
        EventBus.getDefault().post("HOME_POSITION_2");
        assertEquals(2, pager(a).getCurrentItem());
        JsonObject info = AppHarness.info(s, 0);
        // The LOGIN event must show the cart badge and upload the registration id to the first
        // user's record.
        EventBus.getDefault().post("LOGIN");
        AppHarness.await(() -> a.findViewById(R.id.tv_car_num).getVisibility() == View.VISIBLE && info.has("regId"));
    }
}
