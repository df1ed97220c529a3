/*
 * Each test logs the first StubServer user in, opens HomeMainActivity, switches to the cart tab
 * and drives ShopFragment's views. Results are checked both on screen and in the server's live
 * JSON state. Tests edit that state directly, then post an EventBus string ("LOGIN", "UPDATE_CAR")
 * or pull to refresh so the tab fetches again. Replies arrive on other threads, so anything shown
 * after a request is read through eq, which polls the main looper.
 */
package com.torriro.workshop.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.fragment.home.ShopFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import stubserver.StubServer;

/** The cart tab (ShopFragment) of HomeMainActivity, against the backend stand-in's seed cart:
 *  rows 501 (sku 1001, 599), 503 (3001, 198) of business 1 / shop 11, 502 (5001, 360 x2) of business 2 / shop 13; lost 504. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private StubServer server;
    private HomeMainActivity home;
    private ShopFragment shop;
    private AppHarness.Events events;

    /**
     * The login must finish before the activity is built, so the cart loads for a logged-in user.
     */
    @Before
    public void openCart() {
        server = AppHarness.backend();
        AppHarness.logIn();
        home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        AppHarness.settle();
        home.findViewById(R.id.view_shop).performClick();
        // The fragment is found by scanning the manager, and if no ShopFragment is present, shop
        // stays null and every later v() call throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) shop = (ShopFragment) f;
        }
        // Three laid-out rows means rows 501, 503 and 502 are shown, with the lost row 504 going
        // to rv_no_use instead; getChildCount counts attached views, not adapter items.
        AppHarness.await(() -> rv(R.id.rv_car).getChildCount() == 3 && rv(R.id.rv_like).getChildCount() > 0);
        // The recorder is registered last, so events posted while the tab was opening are not in
        // events.got.
        events = new AppHarness.Events();
    }

    private View v(int id) {
        return shop.getView().findViewById(id);
    }

    private RecyclerView rv(int id) {
        return (RecyclerView) v(id);
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, so callers that go on
     * to look inside the row throw.
     */
    private View row(int list, int i) {
        return rv(list).getLayoutManager().findViewByPosition(i);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Joins the two amount views with "|": 0.30 shows as "￥0.|30", while a whole amount such as
     * 1319 shows as "￥1319|" with an empty cents part.
     */
    private String total() {
        return text(shop.getView(), R.id.tv_money_front) + "|" + text(shop.getView(), R.id.tv_money_behind);
    }

    private void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        AppHarness.settle();
    }

    /**
     * Returns -1 for an unknown id, which makes row() return null.
     */
    private int pos(String id) {
        for (int i = 0; i < shop.shopList.size(); i++) if (shop.shopList.get(i).getId().equals(id)) return i;
        return -1;
    }

    /**
     * This is the server's live array, so removing or adding an element changes what the next cart
     * request returns.
     */
    private JsonArray cart() {
        return AppHarness.user(server, 0).getAsJsonArray("cart");
    }

    private JsonObject cartRow(String id) {
        for (int i = 0; i < cart().size(); i++) {
            if (cart().get(i).getAsJsonObject().get("id").getAsString().equals(id)) return cart().get(i).getAsJsonObject();
        }
        return null;
    }

    /**
     * The tests rely on "LOGIN" and "UPDATE_CAR" making the cart tab load its data again.
     */
    private void reload(String event) {
        EventBus.getDefault().post(event);
    }

    /** Waits until actual (shown after a network reply) equals expected. */
    private static void eq(Object expected, Supplier<Object> actual) {
        try {
            AppHarness.await(() -> {
                try {
                    return expected.equals(actual.get());
                } catch (RuntimeException e) {
                    return false;
                }
            });
        } catch (AssertionError e) {
            // After the timeout, this repeats the comparison so the failure shows the expected and
            // actual values rather than the generic timeout message.
            assertEquals(expected, actual.get());
        }
    }

    /**
     * Taps pay, requires WebViewActivity to be the next screen, and parses everything after
     * "parm=" as raw JSON, without URL decoding.
     */
    private JsonObject payPayload() {
        tap(shop.getView(), R.id.btn_pay);
        String url = AppHarness.started(home, WebViewActivity.class).getStringExtra("url");
        String prefix = "http://h5.shop.example/index.html#/orders/confirmOrder?parm=";
        assertTrue(url, url.startsWith(prefix));
        // The pay button stays enabled after the confirm page has been opened.
        assertTrue(v(R.id.btn_pay).isEnabled());
        return JsonParser.parseString(url.substring(prefix.length())).getAsJsonObject();
    }

    /**
     * Flattens listData into "business/shop:id=money ...;", so one selected row 501 gives
     * "1/11:501=599.00 ;".
     */
    private String groups(JsonObject payload) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < payload.getAsJsonArray("listData").size(); i++) {
            JsonObject g = payload.getAsJsonArray("listData").get(i).getAsJsonObject();
            b.append(g.get("businessId").getAsString()).append('/').append(g.get("businessDetailId").getAsString()).append(':');
            for (int j = 0; j < g.getAsJsonArray("carDataReqs").size(); j++) {
                JsonObject c = g.getAsJsonArray("carDataReqs").get(j).getAsJsonObject();
                b.append(c.get("id").getAsString()).append('=').append(c.get("carMoney").getAsString()).append(' ');
            }
            b.append(';');
        }
        return b.toString();
    }

    /**
     * The resource the ImageView's drawable was created from, which the tests compare with
     * lw_shop_select and lw_shop_unselect.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) v(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsValidRowsByBusinessLostRowsApartAndGuessYouLike() {
        assertEquals("帝王酱香酒 53度 500ml", text(row(R.id.rv_car, 0), R.id.tv_name));
        assertEquals("工坊酒行·静安店", text(row(R.id.rv_car, 0), R.id.tv_business));
        // Row 1 (503) belongs to the same business as row 0, so its business header is hidden; row
        // 2 (502) starts business 2 and shows its own.
        assertNotEquals(View.VISIBLE, row(R.id.rv_car, 1).findViewById(R.id.view_business).getVisibility());
        assertEquals("工坊茶舍·黄浦店", text(row(R.id.rv_car, 2), R.id.tv_business));
        assertEquals("2", text(row(R.id.rv_car, 2), R.id.edt_num));
        assertEquals(View.VISIBLE, v(R.id.view_no_user).getVisibility());
        assertEquals("水晶醒酒器", text(row(R.id.rv_no_use, 0), R.id.tv_name));
        assertEquals(6, rv(R.id.rv_like).getAdapter().getItemCount());
        assertEquals(View.GONE, v(R.id.tv_notify).getVisibility());

        // Index 3 holds the only lost row, so after the pull-to-refresh the lost-items section
        // disappears.
        cart().remove(3);
        ((SmartRefreshLayout) v(R.id.swipe)).autoRefresh();
        eq(View.GONE, () -> v(R.id.view_no_user).getVisibility());
        // Waits for the refresh to end so it does not overlap with the next reload.
        eq(false, () -> ((SmartRefreshLayout) v(R.id.swipe)).isRefreshing());

        while (cart().size() > 0) cart().remove(0);
        reload("LOGIN");
        // With the cart empty the recommendation list grows from 6 to 9, and the empty view
        // replaces the cart and its bottom bar.
        eq(9, () -> rv(R.id.rv_like).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, v(R.id.view_empty).getVisibility());
        assertEquals(View.GONE, v(R.id.view_car).getVisibility());
        assertEquals(View.GONE, v(R.id.view_operate).getVisibility());

        // A row with only an id, a skuId and a num is enough; the server fills in the product, and
        // the cart count event is posted.
        cart().add(JsonParser.parseString("{\"id\":\"600\",\"skuId\":\"2001\",\"num\":1}"));
        reload("UPDATE_CAR");
        eq("窖藏浓香白酒 52度", () -> text(row(R.id.rv_car, 0), R.id.tv_name));
        assertEquals(View.GONE, v(R.id.view_empty).getVisibility());
        assertTrue(events.got.contains("CAR_NUM_REFRESH"));
    }

    @Test
    public void checkingRowsSelectsAndTotalsThem() {
        assertFalse(v(R.id.btn_pay).isEnabled());
        assertEquals("￥0|", total());
        tap(row(R.id.rv_car, 0), R.id.checkbox);
        assertEquals(R.mipmap.lw_shop_select, shadowOf(((ImageView) row(R.id.rv_car, 0).findViewById(R.id.checkbox)).getDrawable()).getCreatedFromResId());
        assertTrue(v(R.id.btn_pay).isEnabled());
        assertTrue(v(R.id.btn_many_delete).isEnabled());
        tap(row(R.id.rv_car, 2), R.id.checkbox);
        // 599 for row 501 plus 2 x 360 for row 502 gives 1319; selecting all adds row 503's 198
        // for 1517, and a second tap clears every selection.
        assertEquals("￥1319|", total());
        tap(shop.getView(), R.id.iv_all_select);
        assertEquals("￥1517|", total());
        tap(shop.getView(), R.id.iv_all_select);
        assertEquals("￥0|", total());
        assertFalse(v(R.id.btn_pay).isEnabled());
        assertFalse(v(R.id.btn_many_delete).isEnabled());
    }

    @Test
    public void plusMinusAndTypingUpdateTheQuantity() {
        tap(row(R.id.rv_car, 0), R.id.checkbox);
        tap(row(R.id.rv_car, 0), R.id.iv_add);
        eq("2", () -> text(row(R.id.rv_car, 0), R.id.edt_num));
        assertEquals(2, cartRow("501").get("num").getAsInt());
        assertEquals("￥1198|", total());
        assertTrue(events.got.contains("CAR_NUM_REFRESH"));
        tap(row(R.id.rv_car, 0), R.id.iv_reduce);
        eq("1", () -> text(row(R.id.rv_car, 0), R.id.edt_num));
        assertEquals(1, cartRow("501").get("num").getAsInt());
        // Lets every reply land and drops older events, so the next check sees only what the
        // refused decrease posts.
        AppHarness.settle();
        events.got.clear();
        // At quantity 1, minus changes nothing on the server and posts no CAR_NUM_REFRESH.
        tap(row(R.id.rv_car, 0), R.id.iv_reduce);
        assertEquals(1, cartRow("501").get("num").getAsInt());
        assertTrue(events.got.isEmpty());
        ((EditText) row(R.id.rv_car, 0).findViewById(R.id.edt_num)).setText("4");
        // Typing sets the quantity directly: 4 x 599 gives 2396.
        eq("￥2396|", this::total);
        assertEquals(4, cartRow("501").get("num").getAsInt());
    }

    @Test
    public void specDialogChangesTheRowsSkuAndPrice() {
        tap(row(R.id.rv_car, 0), R.id.checkbox);
        tap(row(R.id.rv_car, 0), R.id.tv_kind);
        // The spec dialog opens only after a network reply, so this waits until the latest dialog
        // is the one with tv_sure.
        eq(true, () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        clickTag(d, "1.5L");
        // With only one spec group chosen, the label still prompts for a choice, and the price and
        // label fill in only once both groups have a tag.
        assertEquals("请选择规格数量", text(d.getWindow().getDecorView(), R.id.tv_has_select_size));
        clickTag(d, "双瓶礼盒");
        clickTag(d, "500ml");
        assertEquals("已选择 500ml 双瓶礼盒", text(d.getWindow().getDecorView(), R.id.tv_has_select_size));
        assertEquals("￥1150", text(d.getWindow().getDecorView(), R.id.tv_price_front));
        d.findViewById(R.id.tv_sure).performClick();
        eq("500ml 双瓶礼盒", () -> text(row(R.id.rv_car, 0), R.id.tv_kind));
        assertFalse(d.isShowing());
        // Confirming moves row 501 to sku 1002 on the server, and the new price of 1150 flows into
        // the row, the total and the pay payload.
        assertEquals("1002", cartRow("501").get("skuId").getAsString());
        assertEquals("￥1150.00", text(row(R.id.rv_car, 0), R.id.tv_price));
        assertEquals("￥1150|", total());
        assertEquals("1/11:501=1150.00 ;", groups(payPayload()));
    }

    /**
     * Each spec group's taglist holds containers whose first child is the title TextView; the
     * container is clicked, and a missing title fails the test.
     */
    private void clickTag(Dialog d, String title) {
        RecyclerView groups = d.findViewById(R.id.listview);
        for (int i = 0; i < groups.getChildCount(); i++) {
            ViewGroup tags = groups.getChildAt(i).findViewById(R.id.taglist);
            for (int j = 0; j < tags.getChildCount(); j++) {
                if (((TextView) ((ViewGroup) tags.getChildAt(j)).getChildAt(0)).getText().toString().equals(title)) {
                    tags.getChildAt(j).performClick();
                    AppHarness.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no tag " + title);
    }

    @Test
    public void deleteRowBatchAndLostItems() {
        tap(row(R.id.rv_car, 0), R.id.btn_del);
        AppHarness.confirm("确定删除该商品吗？");
        AppHarness.settle();
        // Deleting row 501 leaves two laid-out rows and removes it from the server cart.
        eq(2, () -> rv(R.id.rv_car).getChildCount());
        assertNull(cartRow("501"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.got.contains("CAR_NUM_REFRESH"));

        // Manage mode shows batch delete and hides the money area.
        tap(shop.getView(), R.id.tv_manage);
        assertEquals(View.VISIBLE, v(R.id.btn_many_delete).getVisibility());
        assertEquals(View.GONE, v(R.id.view_money).getVisibility());
        // After the deletion, positions have shifted, so row 502 is located by id.
        tap(row(R.id.rv_car, pos("502")), R.id.checkbox);
        tap(shop.getView(), R.id.btn_many_delete);
        AppHarness.confirm("确定删除该商品吗？");
        AppHarness.settle();
        eq(1, () -> rv(R.id.rv_car).getChildCount());
        assertNull(cartRow("502"));

        tap(shop.getView(), R.id.iv_delete);
        AppHarness.confirm("确定清空失效商品吗？");
        AppHarness.settle();
        eq(View.GONE, () -> v(R.id.view_no_user).getVisibility());
        assertNull(cartRow("504"));
        // Only row 503 is left after the single delete, the batch delete and the clearing of lost
        // rows.
        assertEquals(1, cart().size());
    }

    @Test
    public void payOpensTheConfirmPageWithTheSelectedRows() {
        tap(row(R.id.rv_car, 0), R.id.checkbox);
        tap(row(R.id.rv_car, 2), R.id.checkbox);
        JsonObject payload = payPayload();
        assertEquals("100001", payload.get("userId").getAsString());
        assertEquals("1/11:501=599.00 ;2/13:502=360.00 ;", groups(payload));
    }

    @Test
    public void lookMoreReturnsToTheHomeTab() {
        // The cart tab is pager page 2, and "look more" restarts HomeMainActivity on page 0.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        tap(shop.getView(), R.id.tv_look_more);
        AppHarness.started(home, HomeMainActivity.class);
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void payGroupsOnlyAdjacentSelectedRowsOfOneBusiness() {
        cart().add(JsonParser.parseString("{\"id\":\"600\",\"skuId\":\"2001\",\"num\":1}"));
        reload("UPDATE_CAR");
        eq(4, () -> rv(R.id.rv_car).getChildCount());
        tap(shop.getView(), R.id.iv_all_select);
        // Rows come in the order 501, 503, 502, 600: the adjacent rows 501 and 503 of business 1 /
        // shop 11 form one group, and 600 (business 1, shop 12) after 502 forms its own.
        assertEquals("1/11:501=599.00 503=198.00 ;2/13:502=360.00 ;1/12:600=268.00 ;", groups(payPayload()));
        tap(row(R.id.rv_car, 0), R.id.checkbox);
        // Unchecking 501 leaves 503 alone in the 1/11 group, and the other groups are unchanged.
        assertEquals("1/11:503=198.00 ;2/13:502=360.00 ;1/12:600=268.00 ;", groups(payPayload()));
    }

    @Test
    public void selectAllFollowsTheRows() {
        // The select-all icon stays unselected until all three rows are checked, and unchecking
        // any one row clears it again.
        for (int i = 0; i < 3; i++) {
            assertEquals(R.mipmap.lw_shop_unselect, icon(R.id.iv_all_select));
            tap(row(R.id.rv_car, i), R.id.checkbox);
        }
        assertEquals(R.mipmap.lw_shop_select, icon(R.id.iv_all_select));
        tap(row(R.id.rv_car, 1), R.id.checkbox);
        assertEquals(R.mipmap.lw_shop_unselect, icon(R.id.iv_all_select));
        tap(shop.getView(), R.id.iv_all_select);
        assertEquals(R.mipmap.lw_shop_select, icon(R.id.iv_all_select));
        assertEquals(R.mipmap.lw_shop_select, shadowOf(((ImageView) row(R.id.rv_car, 1).findViewById(R.id.checkbox)).getDrawable()).getCreatedFromResId());
        tap(shop.getView(), R.id.iv_all_select);
        assertEquals(R.mipmap.lw_shop_unselect, icon(R.id.iv_all_select));
        assertFalse(v(R.id.btn_pay).isEnabled());

        while (cart().size() > 0) cart().remove(0);
        reload("LOGIN");
        eq(View.VISIBLE, () -> v(R.id.view_empty).getVisibility());
        // With an empty cart, both pay and batch delete stay disabled.
        assertFalse(v(R.id.btn_pay).isEnabled());
        assertFalse(v(R.id.btn_many_delete).isEnabled());
    }

    @Test
    public void totalKeepsTheYuanSignWithCents() {
        JsonArray products = server.state().getAsJsonArray("products");
        // Sets the first sku of products 0, 2 and 4 to 0.10, 0.20 and 0.35, which row 1 shows as
        // 0.20.
        products.get(0).getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("xyPrice", "0.10");
        products.get(2).getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("xyPrice", "0.20");
        products.get(4).getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("xyPrice", "0.35");
        reload("UPDATE_CAR");
        eq("￥0.20", () -> text(row(R.id.rv_car, 1), R.id.tv_price));
        tap(row(R.id.rv_car, 0), R.id.checkbox);
        tap(row(R.id.rv_car, 1), R.id.checkbox);
        // 0.10 + 0.20 = 0.30 splits into "￥0." and "30"; adding row 2's 0.35 x 2 gives 1.00, shown
        // as "￥1" with an empty cents part.
        assertEquals("￥0.|30", total());
        tap(row(R.id.rv_car, 2), R.id.checkbox);
        assertEquals("￥1|", total());
    }
}
