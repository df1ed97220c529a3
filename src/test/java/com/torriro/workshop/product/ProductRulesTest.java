/*
 * Exercises the product detail screen's price display, spec selection, quantity limits and VIP
 * saving line with Robolectric against a stub backend. Each test takes a fresh StubServer from
 * AppHarness.backend() and edits its JSON state through product() or AppHarness helpers before
 * opening a page. It then reads either the page binding or the spec dialog through the helpers
 * imported from ProductPageTest. The spec dialog is opened only after AppHarness.logIn().
 */
package com.torriro.workshop.product;

import static com.torriro.workshop.product.ProductPageTest.open;
import static com.torriro.workshop.product.ProductPageTest.pick;
import static com.torriro.workshop.product.ProductPageTest.showSpecs;
import static com.torriro.workshop.product.ProductPageTest.text;
import static com.torriro.workshop.product.ProductPageTest.usable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.databinding.ActivityCommodityDetailsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {

    /**
     * Returns entry i of the stub's "products" array; the tests pair index 1 with product id "2"
     * and index 2 with id "3".
     */
    static JsonObject product(StubServer s, int i) {
        return s.state().getAsJsonArray("products").get(i).getAsJsonObject();
    }

    /**
     * Dialog views live in the dialog's own window, so the lookup starts from its decor view
     * rather than from an activity.
     */
    static String shown(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    @Test
    public void pricesSplitIntoWholeAndCents() {
        StubServer server = AppHarness.backend();
        // A price of 12.5 is expected as the whole part "12." and the two-digit cents "50", while
        // 9.999 is expected as "10" with the cents part left empty.
        product(server, 1).addProperty("price", 12.5);
        product(server, 2).addProperty("price", 9.999);
        // The first SKU of product "2" gets an xyPrice of "88.8" and the second an empty one; the
        // picks below expect ￥88.80 and ￥0 with no cents for them.
        product(server, 1).getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("xyPrice", "88.8");
        product(server, 1).getAsJsonArray("skus").get(1).getAsJsonObject().addProperty("xyPrice", "");
        ActivityCommodityDetailsBinding b = open("2").binding;
        assertEquals("12.", b.tvPriceFront.getText().toString());
        assertEquals("50", b.tvPriceBehind.getText().toString());
        // Before any login the saving line is expected to be hidden.
        assertEquals(View.GONE, b.tvPriceProfit.getVisibility());
        b = open("3").binding;
        assertEquals("10", b.tvPriceFront.getText().toString());
        assertEquals("", b.tvPriceBehind.getText().toString());
        AppHarness.logIn();
        // Inside the dialog the whole part carries a ￥ prefix, and before any value is picked it
        // shows the product price rather than a SKU price.
        Dialog d = showSpecs(open("2").binding.viewSelectSize);
        assertEquals("￥12.", shown(d, R.id.tv_price_front));
        assertEquals("50", shown(d, R.id.tv_price_behind));
        pick(d, 0, 0);
        assertEquals("￥88.", shown(d, R.id.tv_price_front));
        assertEquals("80", shown(d, R.id.tv_price_behind));
        // The original price is expected with the 原价￥ prefix and two decimals.
        assertEquals("原价￥328.00", shown(d, R.id.tv_original_price));
        pick(d, 0, 1);
        assertEquals("￥0", shown(d, R.id.tv_price_front));
        assertEquals("", shown(d, R.id.tv_price_behind));
    }

    @Test
    public void onlyValuesThatFormASkuStayPickable() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn();
        ActivityCommodityDetailsBinding b = open("3").binding;
        assertEquals("请选择规格数量", b.tvSelectSize.getText().toString());
        Dialog d = showSpecs(b.viewSelectSize);
        // Picking value 1 of row 1 disables value 1 of row 0, since no SKU combines them, and the
        // header names the picked value.
        pick(d, 1, 1);
        assertFalse(usable(d, 0, 1));
        assertTrue(usable(d, 0, 0));
        assertEquals("六支整箱", shown(d, R.id.tv_has_select_size));
        // Tapping the disabled value changes nothing.
        pick(d, 0, 1);
        assertEquals("六支整箱", shown(d, R.id.tv_has_select_size));
        // Tapping the picked value again clears it, re-enables the blocked value and restores the
        // prompt.
        pick(d, 1, 1);
        assertTrue(usable(d, 0, 1));
        assertEquals("请选择规格数量", shown(d, R.id.tv_has_select_size));
        pick(d, 0, 1);
        assertFalse(usable(d, 1, 1));
        pick(d, 0, 0);
        assertTrue(usable(d, 1, 1));
        // With value 0 of row 0 and value 1 of row 1 both picked, the header lists both values and
        // the dialog shows that SKU's price ￥1088 and original price 1548.00.
        pick(d, 1, 1);
        assertEquals("已选择 2019 六支整箱", shown(d, R.id.tv_has_select_size));
        assertEquals("￥1088", shown(d, R.id.tv_price_front));
        assertEquals("原价￥1548.00", shown(d, R.id.tv_original_price));

        // Replacing product "2"'s specTop with an empty object leaves it no specs, which the page
        // reports with a toast when opened.
        product(server, 1).add("specTop", new JsonObject());
        open("2");
        assertEquals("无可选规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quantityStaysWithinOneTo999() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn();
        // The dialog here is opened from btnAdd; the quantity is held within 1..999 for button
        // taps and for typed text alike.
        Dialog d = showSpecs(open("4").binding.btnAdd);
        EditText num = d.findViewById(R.id.edt_num);
        View add = d.findViewById(R.id.iv_add), reduce = d.findViewById(R.id.iv_reduce);
        // Reduce at 1 stays at 1; then 1 + 1 + 1 - 1 gives 2.
        reduce.performClick();
        assertEquals("1", num.getText().toString());
        add.performClick();
        add.performClick();
        reduce.performClick();
        assertEquals("2", num.getText().toString());
        // Typed 5000 is clamped to 999 and add at 999 stays there; typed 0 and empty text both
        // become 1.
        num.setText("5000");
        assertEquals("999", num.getText().toString());
        add.performClick();
        assertEquals("999", num.getText().toString());
        num.setText("0");
        assertEquals("1", num.getText().toString());
        num.setText("");
        assertEquals("1", num.getText().toString());
        num.setText("12");
        // Confirming with 12 must add a cart row to the stub's first user; the last row is read
        // because the cart may already hold rows.
        d.findViewById(R.id.tv_sure).performClick();
        AppHarness.await(() -> "购物车加入成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray cart = AppHarness.user(server, 0).getAsJsonArray("cart");
        JsonObject row = cart.get(cart.size() - 1).getAsJsonObject();
        assertEquals("4001", row.get("skuId").getAsString());
        assertEquals(12, row.get("num").getAsInt());
    }

    @Test
    public void vipSavingLineIsTitledByVipType() {
        StubServer server = AppHarness.backend();
        JsonObject info = AppHarness.info(server, 0);
        // Each case is {vipType, dwjVipType, expected title}, with null meaning the line is
        // hidden; vipType 1 with dwjVipType 0 or 3 falls back to the plain "VIP" title, and
        // vipType 0 or 7 hides the line.
        String[][] cases = {{"1", "0", "VIP"}, {"1", "1", "VIP(帝王酒联合创始人)"}, {"1", "2", "VIP(帝王酒创始人)"},
                {"1", "4", "VIP(帝王酒市代)"}, {"1", "3", "VIP"}, {"2", "1", "创业合伙人"}, {"3", "0", "区级代理"},
                {"4", "0", "市级代理"}, {"5", "0", "省级代理"}, {"6", "0", "异业联盟"}, {"0", "1", null}, {"7", "0", null}};
        for (String[] c : cases) {
            info.addProperty("vipType", Integer.parseInt(c[0]));
            info.addProperty("dwjVipType", Integer.parseInt(c[1]));
            // The state is edited before logging in again and opening product "1" on each pass.
            AppHarness.logIn();
            ActivityCommodityDetailsBinding b = open("1").binding;
            // msg names a failing case as vipType/dwjVipType.
            String msg = c[0] + "/" + c[1];
            if (c[2] == null) {
                assertEquals(msg, View.GONE, b.tvPriceProfit.getVisibility());
            } else {
                assertEquals(msg, View.VISIBLE, b.tvPriceProfit.getVisibility());
                // The shown line is the title followed by the 立省￥30.00 saving.
                assertEquals(msg, c[2] + "立省￥30.00", b.tvPriceProfit.getText().toString());
            }
        }
    }
}
