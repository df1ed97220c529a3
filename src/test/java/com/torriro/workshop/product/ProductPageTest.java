/*
 * Robolectric tests of the product detail screen and of what it opens: the spec dialog, the cart
 * and buy-now flows, the favourite toggle, the share poster, the chat and cart shortcuts, the
 * image gallery and the image-list adapter. Most tests start with open(id), which builds the
 * screen for one product and waits until either the parsed entity or a toast appears, so error
 * products return as well. Dialog helpers address a spec tag by group row and position, and
 * started() drains recorded activity starts to return the latest. Stub product data is edited
 * between opens to reach error branches.
 */
package com.torriro.workshop.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kf.huanxin.activity.ChatActivity;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.ProductImageAdapter;
import com.torriro.workshop.databinding.ActivityCommodityDetailsBinding;
import com.torriro.workshop.entity.CommodityDetailsEntity;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.ImageDetailsActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.dialog.DialogProductServe;
import com.torriro.workshop.view.dialog.DialogWidget;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    /**
     * Clearing toasts first means the wait below stops only on a toast raised for this product, as
     * with the unknown id at the end of the first test.
     */
    static CommodityDetailsActivity open(String id) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("id", id);
        ShadowToast.reset();
        CommodityDetailsActivity a = Robolectric.buildActivity(CommodityDetailsActivity.class, in).setup().get();
        AppHarness.await(() -> a.entity != null || ShadowToast.getLatestToast() != null);
        AppHarness.settle();
        return a;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsFillThePage() {
        AppHarness.backend();
        AppHarness.logIn();
        // Product 1 is the full case: an integer price with an empty decimal part, a
        // struck-through line price, a VIP saving, tags, video, story and three images.
        ActivityCommodityDetailsBinding b = open("1").binding;
        assertEquals("599", b.tvPriceFront.getText().toString());
        assertEquals("", b.tvPriceBehind.getText().toString());
        assertEquals("￥699.00", b.tvLinePrice.getText().toString());
        // The strike-through is tested as one bit, since other paint flags may also be set.
        assertTrue((b.tvLinePrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("ID：1", b.tvProductId.getText().toString());
        assertEquals("VIP立省￥30.00", b.tvPriceProfit.getText().toString());
        assertEquals(View.VISIBLE, b.tvPriceProfit.getVisibility());
        assertEquals("帝王酱香酒 53度 500ml", b.tvIntro.getText().toString());
        assertEquals("酱香", text(b.rvTag.getChildAt(0), R.id.tv_tag_content));
        assertEquals(2, b.rvTag.getChildCount());
        // The service items are joined with full stops into one line.
        assertEquals("正品保障.七天退换.门店自提", b.tvServe.getText().toString());
        assertEquals(View.VISIBLE, b.viewVideo.getVisibility());
        assertEquals(View.VISIBLE, b.viewStory.getVisibility());
        assertTrue(b.tvStory.getText().toString().startsWith("赤水河畔"));
        assertEquals(3, b.rvImage.getAdapter().getItemCount());
        assertTrue(b.btnAdd.isEnabled() && b.btnBuy.isEnabled());
        b.viewServe.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogProductServe);

        // Products 2, 10 and 9 each hit one branch: no video or story, a status label with both
        // buttons off, and a custom product whose cart button is off and whose buy button is
        // relabelled.
        b = open("2").binding;
        assertEquals(View.GONE, b.viewVideo.getVisibility());
        assertEquals(View.GONE, b.viewStory.getVisibility());
        b = open("10").binding;
        assertFalse(b.btnAdd.isEnabled() || b.btnBuy.isEnabled());
        assertEquals(View.VISIBLE, b.tvStatus.getVisibility());
        b = open("9").binding;
        assertFalse(b.btnAdd.isEnabled());
        assertTrue(b.btnBuy.isEnabled());
        assertEquals("立即定制", b.btnBuy.getText().toString());
        open("999");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The newest dialog is returned, so the click itself must be what shows the spec dialog.
     */
    static Dialog showSpecs(View button) {
        button.performClick();
        AppHarness.settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Groups are taken from the list's laid-out children, so only groups currently on screen can
     * be addressed; i indexes tags inside the group's taglist.
     */
    static View tag(Dialog d, int row, int i) {
        RecyclerView rv = d.findViewById(R.id.listview);
        return ((ViewGroup) rv.getChildAt(row).findViewById(R.id.taglist)).getChildAt(i);
    }

    static void pick(Dialog d, int row, int i) {
        tag(d, row, i).performClick();
        AppHarness.settle();
    }

    /**
     * Usability is read from the tag's first child, not from the tag container.
     */
    static boolean usable(Dialog d, int row, int i) {
        return ((ViewGroup) tag(d, row, i)).getChildAt(0).isEnabled();
    }

    /**
     * Drains the application's queue of started activities and returns the last one, or null when
     * none; earlier queued starts are discarded, which lets a test clear the queue before a click.
     */
    static Intent started() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    @Test
    public void specDialogCombinesValuesAndKeepsTheCount() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn();
        CommodityDetailsActivity a = open("1");
        Dialog d = showSpecs(a.binding.viewSelectSize);
        assertTrue(d.isShowing());
        // Tag 1 of the first group is unusable from the start, and picking tag 1 of the second
        // group keeps it that way while tag 0 stays usable, so only combinations that exist as
        // SKUs can be chosen.
        assertFalse(usable(d, 0, 1));
        pick(d, 1, 1);
        assertFalse(usable(d, 0, 1));
        assertTrue(usable(d, 0, 0));
        // Confirming with one group still unpicked is refused.
        d.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        pick(d, 0, 0);
        // With both groups picked, the text joins the two values, the dialog shows that SKU's
        // price, and the page's own spec line updates too.
        assertEquals("已选择 500ml 双瓶礼盒", text(d.getWindow().getDecorView(), R.id.tv_has_select_size));
        assertEquals("￥1150", text(d.getWindow().getDecorView(), R.id.tv_price_front));
        assertEquals("已选择 500ml 双瓶礼盒", a.binding.tvSelectSize.getText().toString());
        // One tap on the plus button raises the count from 1 to 2.
        d.findViewById(R.id.iv_add).performClick();
        assertEquals("2", text(d.getWindow().getDecorView(), R.id.edt_num));
        // Product 4 opens with its spec already chosen and shown on the page.
        assertEquals("已选择 750ml", open("4").binding.tvSelectSize.getText().toString());
        // Product 2 sits at index 1 of products; an empty skus array for it must give the
        // spec-error toast.
        server.state().getAsJsonArray("products").get(1).getAsJsonObject().add("skus", new JsonArray());
        open("2");
        assertEquals("商品规格参数有误", ShadowToast.getTextOfLatestToast());
        server.state().getAsJsonArray("products").get(0).getAsJsonObject().add("banners", new JsonArray());
        d = showSpecs(open("1").binding.viewSelectSize);
        // Picking the same tag twice unselects it, so the dialog falls back to its prompt text.
        pick(d, 0, 1);
        pick(d, 0, 1);
        assertEquals("请选择规格数量", text(d.getWindow().getDecorView(), R.id.tv_has_select_size));
    }

    @Test
    public void addToCartPostsTheSkuAndTellsTheApp() {
        StubServer server = AppHarness.backend();
        // When logged out, the cart button leads to the login screen instead of the dialog.
        open("1").binding.btnAdd.performClick();
        assertEquals(LoginMainActivity.class.getName(), started().getComponent().getClassName());
        AppHarness.logIn();
        // Events is unregistered right after the success toast, so the assertion sees what the app
        // posted up to that point.
        AppHarness.Events events = new AppHarness.Events();
        CommodityDetailsActivity a = open("1");
        Dialog d = showSpecs(a.binding.btnAdd);
        pick(d, 0, 0);
        pick(d, 1, 0);
        d.findViewById(R.id.iv_add).performClick();
        d.findViewById(R.id.tv_sure).performClick();
        AppHarness.await(() -> "购物车加入成功".equals(ShadowToast.getTextOfLatestToast()));
        EventBus.getDefault().unregister(events);
        assertTrue(events.got.containsAll(Arrays.asList("UPDATE_CAR", "CAR_NUM_REFRESH")));
        // The cart row stored on the server must carry the chosen SKU and the count the dialog
        // submitted.
        JsonObject row = AppHarness.user(server, 0).getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals("1001", row.get("skuId").getAsString());
        assertEquals(3, row.get("num").getAsInt());
        assertFalse(d.isShowing());
    }

    @Test
    public void buyNowOpensTheConfirmPage() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn();
        Dialog d = showSpecs(open("1").binding.btnBuy);
        pick(d, 0, 0);
        pick(d, 1, 1);
        d.findViewById(R.id.tv_sure).performClick();
        // peekNextStartedActivity waits without consuming, so started() can still take the intent.
        AppHarness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String url = started().getStringExtra("url");
        // The JSON after parm= is parsed as is, with no URL decoding, so the app must place it in
        // the url unencoded.
        String head = "http://h5.shop.example/index.html#/orders/confirmOrder?parm=";
        assertTrue(url, url.startsWith(head));
        JsonObject confirm = JsonParser.parseString(url.substring(head.length())).getAsJsonObject();
        JsonObject bought = AppHarness.user(server, 0).getAsJsonArray("buyNow").get(0).getAsJsonObject();
        assertEquals("1002", bought.get("skuId").getAsString());
        assertEquals("100001", confirm.get("userId").getAsString());
        JsonObject group = confirm.getAsJsonArray("listData").get(0).getAsJsonObject();
        assertEquals("11", group.get("businessDetailId").getAsString());
        JsonObject car = group.getAsJsonArray("carDataReqs").get(0).getAsJsonObject();
        // SKU 1002 is the one chosen by tag 0 of the first group and tag 1 of the second; its
        // carMoney of 1150.00 matches the ￥1150 the spec test shows for the same picks.
        assertEquals("1150.00", car.get("carMoney").getAsString());
        // The confirm page must refer, by id, to the buy-now record the server created.
        assertEquals(bought.get("id").getAsString(), car.get("id").getAsString());

        // Product 9 goes to the custom-package route instead, with productId appended after the
        // parm value.
        d = showSpecs(open("9").binding.btnBuy);
        pick(d, 0, 0);
        pick(d, 1, 1);
        d.findViewById(R.id.tv_sure).performClick();
        AppHarness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        url = started().getStringExtra("url");
        assertTrue(url, url.startsWith("http://h5.shop.example/index.html#/customPackage/index?parm=") && url.endsWith("&productId=9"));
    }

    @Test
    public void heartTogglesTheFavourite() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn();
        ActivityCommodityDetailsBinding b = open("1").binding;
        // The icon's source resource is read through its shadow, since the view swaps between two
        // mipmaps.
        assertEquals(R.mipmap.lw_like, shadowOf(b.ivLike.getDrawable()).getCreatedFromResId());
        b.ivLike.performClick();
        AppHarness.await(() -> shadowOf(b.ivLike.getDrawable()).getCreatedFromResId() == R.mipmap.lw_unlike);
        // Product 1 starts as a favourite; one tap empties the stored favourites, and a second tap
        // must swap the icon back.
        assertEquals(0, AppHarness.user(server, 0).getAsJsonArray("favorites").size());
        b.ivLike.performClick();
        AppHarness.await(() -> shadowOf(b.ivLike.getDrawable()).getCreatedFromResId() == R.mipmap.lw_like);
    }

    @Test
    public void sharePosterIsDrawnSavedAndShared() {
        AppHarness.backend();
        AppHarness.logIn();
        // Storage permissions are granted up front so saving the poster does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommodityDetailsActivity a = open("1");
        a.binding.ivShare.performClick();
        AppHarness.await(() -> ShadowDialog.getLatestDialog() instanceof DialogWidget && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        AppHarness.settle();
        View v = d.getWindow().getDecorView();
        assertEquals("我是张三", text(v, R.id.tv_user_name));
        assertEquals("帝王酱香酒 53度 500ml", text(v, R.id.tv_intro));
        assertEquals("￥ 599.00", text(v, R.id.tv_price));
        assertEquals("原价 ￥699.00", text(v, R.id.tv_original_price));
        ImageView code = v.findViewById(R.id.iv_code);
        // The QR bitmap must be drawn 240 pixels wide.
        assertEquals(240, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        // The capture stream is registered before the save click so the inserted image is written
        // into it.
        ByteArrayOutputStream album = album(a);
        v.findViewById(R.id.lin_phone).performClick();
        assertEquals("保存至相册成功", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        View poster = v.findViewById(R.id.view);
        // The saved image must be the poster view drawn at its own width.
        assertEquals(poster.getWidth(), BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size()).getWidth());
        // Both share options reuse the same dialog instance d: each share tap reopens it and each
        // option closes it.
        for (int id : new int[]{R.id.lin_wx, R.id.lin_pyq}) {
            a.binding.ivShare.performClick();
            AppHarness.settle();
            assertTrue(d.isShowing());
            v.findViewById(id).performClick();
            AppHarness.settle();
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void serviceIconOpensChatAndCartIconTheCartTab() {
        AppHarness.backend();
        AppHarness.logIn();
        HxKefuHelper.register(RuntimeEnvironment.getApplication());
        // The home screen is built first so the cart shortcut has a live home activity whose pager
        // can be checked.
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        AppHarness.settle();
        CommodityDetailsActivity a = open("1");
        // Starts queued by building both activities are drained here, so the next started() sees
        // only the chat intent.
        started();
        a.binding.ivKefu.performClick();
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        a.binding.ivCar.performClick();
        AppHarness.settle();
        assertEquals(HomeMainActivity.class.getName(), started().getComponent().getClassName());
        // The cart shortcut returns to the home screen with its pager on page 2.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void galleryShowsPagesDotsAndSaves() {
        AppHarness.backend();
        // No login is done here: the gallery path must work for a guest.
        CommodityDetailsActivity a = open("1");
        ((ViewGroup) a.binding.viewBanner.getChildAt(0)).getChildAt(1).performClick();
        // The second banner image was clicked, so the gallery must open at index 1.
        Intent in = started();
        assertEquals(1, in.getIntExtra("index", -1));
        ActivityController<ImageDetailsActivity> shown = Robolectric.buildActivity(ImageDetailsActivity.class, in).setup();
        ImageDetailsActivity g = shown.get();
        AppHarness.settle();
        ViewPager pager = g.findViewById(R.id.viewpager);
        ViewGroup dots = g.findViewById(R.id.lin_group);
        assertEquals(3, dots.getChildCount());
        assertEquals(1, pager.getCurrentItem());
        assertDot(dots, 1);
        pager.setCurrentItem(2);
        AppHarness.settle();
        assertDot(dots, 2);
        // After recreation, the image view is taken from the last fragment that has a view, so the
        // fragments must be restored by the fragment manager.
        g = shown.recreate().get();
        View img = null;
        for (Fragment f : g.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) img = f.getView().findViewById(R.id.img);
        }
        ByteArrayOutputStream album = album(g);
        // A long press asks before saving, while a plain click closes the gallery.
        img.performLongClick();
        AppHarness.confirm("保存图片至本地相册？");
        AppHarness.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(album.size() > 0);
        assertFalse(g.isFinishing());
        img.performClick();
        assertTrue(g.isFinishing());
    }

    /** Robolectric has no MediaStore provider: the album's next picture is caught in memory. */
    static ByteArrayOutputStream album(Activity a) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Starting insert ids at 0 makes the next insert come back as id 1, the URI the stream is
        // registered under.
        shadowOf(a.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    /**
     * Only the dot at index on may use the selected mipmap; every other dot must use the plain
     * one.
     */
    static void assertDot(ViewGroup dots, int on) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            assertEquals(i == on ? R.mipmap.mall_point_aa : R.mipmap.mall_point_a,
                    shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void recycledImageRowDropsTheLoadOfItsEarlierItem() {
        // The nanoTime query makes the url unique, so no image cached by an earlier test can
        // satisfy the load.
        String url = AppHarness.backend().baseUrl() + "img/d1.png?row=" + System.nanoTime();
        ProductImageAdapter adapter = new ProductImageAdapter(Arrays.asList(new Gson().fromJson("[{imgUrl:'" + url + "'},{imgUrl:''}]",
                CommodityDetailsEntity.ResultBean.ProductImgListModel[].class)));
        ViewGroup parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        // row is bound to item 0 and at once rebound to item 1, whose empty url shows the
        // placeholder; witness binds item 0 alone, so its finished bitmap marks when item 0's load
        // would have landed.
        BaseViewHolder row = adapter.createViewHolder(parent, 0), witness = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(witness, 0);
        AppHarness.await(() -> ((ImageView) witness.getView(R.id.iv_image)).getDrawable() instanceof BitmapDrawable);
        // If row showed item 0's bitmap here, the earlier load would not have been dropped when
        // the holder was rebound.
        assertEquals(R.mipmap.detail_bj, shadowOf(((ImageView) row.getView(R.id.iv_image)).getDrawable()).getCreatedFromResId());
    }
}
