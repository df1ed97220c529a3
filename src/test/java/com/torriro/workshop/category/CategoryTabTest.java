/*
 * Drives the category tab of the home screen end to end against the backend from backend().
 * openTab starts the home activity, switches to the category tab and keeps the CategoryFragment's
 * root view in the tab field, which every later lookup of the lists and the banner depends on. The
 * first test walks the first-level selection, a pull-to-refresh after editing server state, and a
 * refresh that fails. The second follows a third-level item into its product list and then into a
 * product's details.
 */
package com.torriro.workshop.category;

import static com.torriro.workshop.AppHarness.started;
import static com.torriro.workshop.AppHarness.await;
import static com.torriro.workshop.AppHarness.backend;
import static com.torriro.workshop.AppHarness.settle;
import static com.torriro.workshop.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.category.CategoryActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.fragment.home.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {
    private HomeMainActivity home;
    /**
     * Set only when a CategoryFragment is among the fragments after the tab click; otherwise it
     * stays null and the findViewById calls in the tests would fail.
     */
    private View tab;

    private void openTab() {
        home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        settle();
        home.findViewById(R.id.view_category).performClick();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment) tab = f.getView();
        }
    }

    /**
     * Concatenates the text of every first-level row whose tag icon is visible, so a single
     * checked row yields its name followed by a comma.
     */
    private String checked(RecyclerView one) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < one.getChildCount(); i++) {
            if (one.getChildAt(i).findViewById(R.id.iv_tag).getVisibility() == View.VISIBLE) b.append(texts(one.getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void tabFillsBothLevelsMovesTheCheckRefreshesAndShowsErrors() {
        StubServer server = backend();
        openTab();
        RecyclerView one = tab.findViewById(R.id.rv_one), two = tab.findViewById(R.id.rv_two);
        View banner = tab.findViewById(R.id.iv_first_title);
        // The second list fills asynchronously; two child rows mean both second-level groups of
        // the first category have been bound.
        await(() -> two.getChildCount() == 2);
        assertEquals("酒水,茶饮,生活,", texts(one));
        assertEquals("酒水,", checked(one));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("酱香型,浓香型,红葡萄酒,起泡酒,", texts(two));

        // Tapping the third first-level row moves the check to it, replaces the second list with
        // that category's children and hides the banner that the first category shows.
        one.getChildAt(2).performClick();
        await(() -> texts(two).startsWith("茶杯"));
        assertEquals("茶杯,茶壶,醒酒器,", texts(two));
        assertEquals("生活,", checked(one));
        assertEquals(View.GONE, banner.getVisibility());

        // Renaming the first category on the server and refreshing shows that a refresh reloads
        // the first level and puts the check back on the first row.
        server.state().getAsJsonArray("categories").get(0).getAsJsonObject().addProperty("name", "美酒");
        SmartRefreshLayout swipe = tab.findViewById(R.id.swipe);
        swipe.autoRefresh();
        await(() -> texts(two).startsWith("酱香型") && !swipe.isRefreshing());
        assertEquals("美酒,", checked(one));
        assertEquals(View.VISIBLE, banner.getVisibility());

        // failNext makes the next categoryList request fail; the refresh must still end and the
        // error toast must appear.
        server.failNext("categoryList");
        swipe.autoRefresh();
        await(() -> !swipe.isRefreshing());
        assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdLevelItemListsItsProductsWhichOpenTheirDetails() {
        backend();
        openTab();
        RecyclerView two = tab.findViewById(R.id.rv_two);
        await(() -> two.getChildCount() == 2);
        ((RecyclerView) two.getChildAt(1).findViewById(R.id.rv_child)).getChildAt(0).performClick();
        Intent intent = started(home, CategoryActivity.class);
        assertEquals("121", intent.getStringExtra("categoryId"));
        assertEquals("红葡萄酒", intent.getStringExtra("categoryName"));

        // The captured intent is replayed into a real CategoryActivity, so its extras drive the
        // title bar and the product request.
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        await(() -> list.getChildCount() == 1);
        assertTrue(texts(screen.findViewById(R.id.title_bar)).contains("红葡萄酒,"));
        // Passing texts(list) as the message prints the actual row text when the prefix check
        // fails.
        assertTrue(texts(list), texts(list).startsWith("赤霞珠干红葡萄酒,进口,干型,￥178,￥258.00,"));
        list.getChildAt(0).performClick();
        intent = started(screen, CommodityDetailsActivity.class);
        // The product row opens details with the product's id passed as a string extra.
        assertEquals("3", intent.getStringExtra("id"));
    }
}
