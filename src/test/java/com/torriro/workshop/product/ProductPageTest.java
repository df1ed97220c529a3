package com.torriro.workshop.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.databinding.ActivityCommodityDetailsBinding;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.dialog.DialogProductServe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    static CommodityDetailsActivity open(String id) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("id", id);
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
        ActivityCommodityDetailsBinding b = open("1").binding;
        assertEquals("599", b.tvPriceFront.getText().toString());
        assertEquals("", b.tvPriceBehind.getText().toString());
        assertEquals("￥699.00", b.tvLinePrice.getText().toString());
        assertTrue((b.tvLinePrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("ID：1", b.tvProductId.getText().toString());
        assertEquals("VIP立省￥30.00", b.tvPriceProfit.getText().toString());
        assertEquals(View.VISIBLE, b.tvPriceProfit.getVisibility());
        assertEquals("帝王酱香酒 53度 500ml", b.tvIntro.getText().toString());
        assertEquals("酱香", text(b.rvTag.getChildAt(0), R.id.tv_tag_content));
        assertEquals(2, b.rvTag.getChildCount());
        assertEquals("正品保障.七天退换.门店自提", b.tvServe.getText().toString());
        assertEquals(View.VISIBLE, b.viewVideo.getVisibility());
        assertEquals(View.VISIBLE, b.viewStory.getVisibility());
        assertTrue(b.tvStory.getText().toString().startsWith("赤水河畔"));
        assertEquals(3, b.rvImage.getAdapter().getItemCount());
        assertTrue(b.btnAdd.isEnabled() && b.btnBuy.isEnabled());
        b.viewServe.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogProductServe);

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
}
