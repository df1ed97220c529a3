/*
 * Exercises each job of the home screen by starting HomeMainActivity through a shared controller
 * and driving it against the backend from backend(). start() keeps the controller in a static
 * field so tests can pause, resume or stop the same instance later, and the helpers find the tab
 * pager, wait for the MainFragment's like list, read started intents and count shown dialogs.
 * newVersion appends a copy of the first version record with edition 1.2 and a given type, which
 * makes start-up show the update dialog. Several tests edit server state mid-test and then trigger
 * a refresh or an event to observe the change.
 */
package com.torriro.workshop.home;

import static com.torriro.workshop.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.tool.DateUtil;
import com.torriro.workshop.tool.base.UntilSP;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.BaiduMapActivity;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.activity.category.CategoryActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.activity.category.SearchProductActivity;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.dialog.DialogNewVersion;
import com.torriro.workshop.view.dialog.DialogWidget;
import com.torriro.workshop.view.fragment.home.MainFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

/** The home screen's jobs, each through HomeMainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Static so the location and push tests can reach the latest controller; each call to start()
     * replaces it.
     */
    static ActivityController<HomeMainActivity> controller;

    static HomeMainActivity start() {
        controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
        // Lets pending start-up work run before the activity is returned.
        AppHarness.settle();
        return controller.get();
    }

    static ViewPager pager(HomeMainActivity a) {
        return a.findViewById(R.id.viewpager);
    }

    static MainFragment main(HomeMainActivity a) {
        // The pager adapter appears only after start-up loading, so the fragment lookup waits for
        // it first.
        AppHarness.await(() -> pager(a).getAdapter() != null);
        MainFragment f = (MainFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof MainFragment).findFirst().get();
        // Returns only after the like list has items, so tests can click its rows right away.
        AppHarness.await(() -> f.binding.rvLike.getAdapter().getItemCount() > 0);
        return f;
    }

    static void assertStarted(HomeMainActivity a, Class<?> cls, String key, String value) {
        Intent i = started(a, cls);
        // A null key only checks that the activity was started, not its extras.
        if (key != null) assertEquals(value, i.getStringExtra(key));
    }

    static long shown(Class<?> type) {
        // Counts dialogs of the given type that are still showing, ignoring ones already
        // dismissed.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).count();
    }

    static Dialog latest(Class<?> type) {
        // Reduces to the last matching dialog in shown order, so the most recent one of the type
        // is returned; get() throws if none was shown.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).reduce((x, y) -> y).get();
    }

    static void newVersion(StubServer s, int type) {
        JsonArray versions = s.state().getAsJsonArray("versions");
        // deepCopy leaves the original record untouched, so the appended one differs only in
        // edition and type.
        JsonObject v = versions.get(0).getAsJsonObject().deepCopy();
        v.addProperty("newEdition", "1.2");
        v.addProperty("type", type);
        versions.add(v);
    }

    @Test
    public void startShowsFourTabsAndCartAndMineNeedLogin() {
        AppHarness.backend();
        HomeMainActivity a = start();
        AppHarness.await(() -> pager(a).getAdapter() != null);
        // Four pages: home, category, cart and mine, the same order the tab clicks below select as
        // 0 to 3.
        assertEquals(4, pager(a).getAdapter().getCount());
        for (int id : new int[]{R.id.iv_tab_home, R.id.iv_tab_category, R.id.iv_tab_shop, R.id.iv_tab_mine}) {
            assertNotNull(((ImageView) a.findViewById(id)).getDrawable());
        }
        assertEquals("首页", ((TextView) a.findViewById(R.id.tv_tab_home)).getText().toString());
        a.findViewById(R.id.view_category).performClick();
        assertEquals(1, pager(a).getCurrentItem());
        // While logged out, the cart and mine tabs start the login screen and leave the pager on
        // the category page.
        a.findViewById(R.id.view_shop).performClick();
        assertStarted(a, LoginMainActivity.class, null, null);
        a.findViewById(R.id.view_mine).performClick();
        assertStarted(a, LoginMainActivity.class, null, null);
        assertEquals(1, pager(a).getCurrentItem());
        a.findViewById(R.id.view_home).performClick();
        assertEquals(0, pager(a).getCurrentItem());
        // After logIn the same taps switch pages directly, and the final check finds no further
        // started activity.
        AppHarness.logIn();
        a.findViewById(R.id.view_shop).performClick();
        assertEquals(2, pager(a).getCurrentItem());
        a.findViewById(R.id.view_mine).performClick();
        assertEquals(3, pager(a).getCurrentItem());
        assertNull(next(a));
    }

    @Test
    public void pageExtraOpensThatTabAndHomeTabReturns() {
        AppHarness.backend();
        // The page extra selects the tab at start-up; the category icon shows its selected
        // drawable until another tab is chosen.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class).putExtra("page", 1);
        HomeMainActivity a = Robolectric.buildActivity(HomeMainActivity.class, in).setup().get();
        AppHarness.await(() -> pager(a).getCurrentItem() == 1);
        ImageView category = a.findViewById(R.id.iv_tab_category);
        assertEquals(R.mipmap.tab_bb, shadowOf(category.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.view_home).performClick();
        assertEquals(0, pager(a).getCurrentItem());
        assertEquals(R.mipmap.tab_b, shadowOf(category.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failingUserInfoShowsRetryPanel() {
        AppHarness.backend();
        AppHarness.logIn();
        String token = UntilUser.getToken();
        // Overwriting the stored token with a bad value makes the start-up user request fail,
        // which shows the retry panel and leaves the pager without an adapter.
        UntilSP.getInstance().setString("until_user_token", "expired");
        HomeMainActivity a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_net).getVisibility());
        assertNull(pager(a).getAdapter());
        // Restoring the real token before tapping retry lets the second request succeed, hiding
        // the panel and building the four pages.
        UntilSP.getInstance().setString("until_user_token", token);
        a.findViewById(R.id.again_get).performClick();
        AppHarness.await(() -> a.findViewById(R.id.lin_net).getVisibility() == View.GONE);
        assertEquals(4, pager(a).getAdapter().getCount());
    }

    @Test
    public void newerVersionDialogThenPopup() {
        // Type 0 marks an optional update: the daily popup stays hidden while its dialog is open
        // and follows once it is closed.
        newVersion(AppHarness.backend(), 0);
        HomeMainActivity a = start();
        Dialog d = latest(DialogNewVersion.class);
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.tv_1)).getText().toString().contains("1.2"));
        assertEquals(0, shown(DialogWidget.class));
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());
        AppHarness.await(() -> shown(DialogWidget.class) == 1);
    }

    @Test
    public void forcedUpdateAsksThenDownloadsAndInstalls() throws Exception {
        // Type 1 forces the update: tapping del asks for confirmation, and confirming starts the
        // download inside the same dialog.
        newVersion(AppHarness.backend(), 1);
        HomeMainActivity a = start();
        Dialog d = latest(DialogNewVersion.class);
        d.findViewById(R.id.del).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("必须更新最新版后才可以使用", ((TextView) ask.findViewById(R.id.dialog_msg)).getText().toString());
        // The update dialog stays open behind the confirmation.
        assertTrue(d.isShowing());
        ask.findViewById(R.id.dialog_right).performClick();
        TextView progress = d.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.updata).getVisibility());
        // The progress text changes to the completion message once the file is written, and the
        // install intent is started then.
        AppHarness.await(() -> progress.getText().toString().equals("下载完成，点击安装"));
        Intent install = next(a);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install uri uses the app's file provider authority and the package archive type.
        assertEquals("com.torriro.workshop.fileProvider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File got = new File(android.os.Environment.getExternalStorageDirectory(),
                "Android/data/com.torriro.workshop/yilifang.apk");
        // The downloaded file's length must equal that of the served archive, so a truncated
        // download fails here.
        assertEquals(Files.size(new File("stubs/server/apk/workshop-0.9.0.apk").toPath()), got.length());
        // A forced update keeps the daily popup from showing.
        assertEquals(0, shown(DialogWidget.class));
    }

    @Test
    public void forcedUpdateExitAndFailedCheckGoesToPopup() {
        newVersion(AppHarness.backend(), 1);
        HomeMainActivity a = start();
        latest(DialogNewVersion.class).findViewById(R.id.iv_close).performClick();
        // Choosing the left button on the forced-update confirmation finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        assertTrue(a.isFinishing());
        // A failed version check falls back to the popup: exactly one more dialog appears and it
        // is a DialogWidget.
        AppHarness.backend().failNext("check_version");
        int dialogs = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogWidget);
    }

    @Test
    public void dailyPopupJumpsAndCloses() {
        StubServer s = AppHarness.backend();
        HomeMainActivity a = start();
        Dialog p = latest(DialogWidget.class);
        assertTrue(p.isShowing());
        // Showing the popup stores today's date and the popup id 7 joined by an underscore, the
        // key the once-per-day rule reads.
        assertEquals(DateUtil.getDate() + "_7", UntilSP.getInstance().getString("sp_home_activity_date", ""));
        p.findViewById(R.id.btn_clear).performClick();
        assertFalse(p.isShowing());
        // Changing the popup id to 8 lets getShowActivity show a popup again on the same day.
        s.state().getAsJsonArray("popups").get(0).getAsJsonObject().addProperty("id", "8");
        a.getShowActivity();
        AppHarness.await(() -> shown(DialogWidget.class) == 1);
        Dialog p2 = latest(DialogWidget.class);
        // Tapping the image closes the popup and jumps to the product details with id 1.
        p2.findViewById(R.id.iv_image).performClick();
        assertFalse(p2.isShowing());
        assertStarted(a, CommodityDetailsActivity.class, "id", "1");
    }

    @Test
    public void pushIdSentWhenLoggedInAndOnResume() {
        StubServer s = AppHarness.backend();
        AppHarness.logIn();
        // info(s, 0) is the first user's record on the server, watched for the regId field the app
        // uploads.
        JsonObject info = info(s, 0);
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        start();
        AppHarness.await(() -> info.has("regId") && id.equals(info.get("regId").getAsString()));
        // Removing the field and cycling pause and resume shows the id is sent again on resume,
        // not only at start.
        info.remove("regId");
        controller.pause().resume();
        AppHarness.await(() -> info.has("regId") && id.equals(info.get("regId").getAsString()));
    }

    @Test
    public void cartBadgeFollowsUserInfoAndRefreshEvent() {
        StubServer s = AppHarness.backend();
        AppHarness.logIn();
        HomeMainActivity a = start();
        TextView badge = a.findViewById(R.id.tv_car_num);
        AppHarness.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("4", badge.getText().toString());
        // Emptying the first user's cart on the server and posting the refresh event must hide the
        // badge.
        user(s, 0).add("cart", new JsonArray());
        EventBus.getDefault().post("CAR_NUM_REFRESH");
        AppHarness.await(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void locationShowsNearestShopAndOpensMap() {
        AppHarness.backend();
        Context app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front so the app can receive updates without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        HomeMainActivity a = start();
        MainFragment f = main(a);
        // The shop row stays hidden until a first location fix arrives.
        assertEquals(View.GONE, f.binding.viewLocation.getVisibility());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2300);
        fix.setLongitude(121.4580);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        AppHarness.await(() -> f.binding.viewLocation.getVisibility() == View.VISIBLE);
        assertEquals("工坊酒行·静安店", f.binding.tvShopName.getText().toString());
        // The fix lies close to the nearest shop, so the distance text is 0.0 followed by one more
        // digit in km.
        assertTrue(f.binding.tvShopDis.getText().toString().matches("距离：0\\.0\\dkm"));
        f.binding.tvShopDis.performClick();
        Intent map = started(a, BaiduMapActivity.class);
        // The map receives the shop's own coordinates, not the device fix.
        LatLng at = map.getParcelableExtra("latLng");
        assertEquals(31.2304, at.latitude, 1e-9);
        // While stopped, a new fix must not reach the location service, so its last known latitude
        // stays at the first fix.
        controller.pause().stop();
        fix.setLatitude(30.0);
        shadowOf(lm).simulateLocation(fix);
        AppHarness.settle();
        assertEquals(31.2300, MyApplication.getInstance().locationService.getLastKnownLocation().getLatitude(), 1e-9);
        // After start the next fix is delivered again, so updates follow the activity's started
        // state.
        controller.start();
        shadowOf(lm).simulateLocation(fix);
        AppHarness.await(() -> MyApplication.getInstance().locationService.getLastKnownLocation().getLatitude() == 30.0);
    }

    @Test
    public void homeTabFillsAndRoutesTaps() {
        StubServer s = AppHarness.backend();
        AppHarness.logIn();
        HomeMainActivity a = start();
        MainFragment f = main(a);
        // The banner's ViewPager is found by type inside the header view, and it holds three
        // pages.
        ViewPager banner = (ViewPager) find(f.binding.bannerHeader, ViewPager.class::isInstance);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(8, f.binding.rvIcon.getAdapter().getItemCount());
        RecyclerView.Adapter<?> modules = f.binding.rvModel.getAdapter();
        assertEquals(12, modules.getItemCount());
        // The twelfth module's view type equals its list type, 17.
        assertEquals(17, modules.getItemViewType(11));
        assertEquals(View.VISIBLE, f.binding.ivHeaderTwo.getVisibility());
        assertEquals(View.VISIBLE, f.binding.ivFloat.getVisibility());
        assertEquals(View.VISIBLE, f.binding.viewLike.getVisibility());
        assertEquals("￥699.00", ((TextView) f.binding.rvLike.getChildAt(0).findViewById(R.id.tv_line_price)).getText().toString());
        assertEquals("2", f.binding.tvMsgNum.getText().toString());
        assertEquals(View.VISIBLE, f.binding.tvMsgNum.getVisibility());

        banner.getChildAt(1).performClick();
        assertStarted(a, CategoryActivity.class, "categoryId", "21");
        f.binding.rvIcon.getChildAt(0).performClick();
        assertStarted(a, CategoryActivity.class, "categoryId", "11");
        // Child indexes and adapter positions can differ in the module list, so the five-picture
        // module is found by adapter position.
        View fivePic = f.binding.rvModel.getLayoutManager().findViewByPosition(2);
        fivePic.findViewById(R.id.iv_bg_small1).performClick();
        assertStarted(a, CommodityDetailsActivity.class, "id", "2");
        f.binding.ivFloat.performClick();
        assertStarted(a, WebViewActivity.class, "url", "http://h5.shop.example/index.html#/coupon/couponList");
        f.binding.rvLike.getChildAt(0).performClick();
        started(a, CommodityDetailsActivity.class);
        f.binding.viewSearch.performClick();
        assertStarted(a, SearchProductActivity.class, null, null);
        f.binding.ivMsg.performClick();
        assertStarted(a, WebViewActivity.class, "url", "http://h5.example/index.html#/notice/home");

        // Removing one icon on the server and refreshing must leave seven icons, so a refresh
        // rebinds the icon grid.
        s.state().getAsJsonObject("home").getAsJsonArray("icon").remove(0);
        f.binding.swipe.autoRefresh();
        AppHarness.await(() -> f.binding.rvIcon.getAdapter().getItemCount() == 7 && !f.binding.swipe.isRefreshing());
    }

    @Test
    public void backReturnsHomeThenMovesToBackButNotDuringUpdate() {
        AppHarness.backend();
        HomeMainActivity a = start();
        AppHarness.await(() -> pager(a).getAdapter() != null);
        a.findViewById(R.id.view_category).performClick();
        // The first back from another tab returns to home without leaving; the second moves the
        // task to the back.
        a.onBackPressed();
        assertEquals(0, pager(a).getCurrentItem());
        assertFalse(shadowOf(a).isTaskMovedToBack());
        a.onBackPressed();
        assertTrue(shadowOf(a).isTaskMovedToBack());

        // With an optional update pending, both backs are ignored: the pager stays on the category
        // page and the task is not moved.
        newVersion(AppHarness.backend(), 0);
        HomeMainActivity b = start();
        AppHarness.await(() -> pager(b).getAdapter() != null);
        b.findViewById(R.id.view_category).performClick();
        b.onBackPressed();
        b.onBackPressed();
        assertEquals(1, pager(b).getCurrentItem());
        assertFalse(shadowOf(b).isTaskMovedToBack());
    }
}
