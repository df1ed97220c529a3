/*
 * Follows search from both home entry points through suggestions, results, details and the two
 * input errors. The loop clicks the search view in the MainFragment and in the CategoryFragment
 * and requires each to start SearchProductActivity; the last captured intent then starts the
 * search screen. Typing one character shows suggestions, choosing one fills the field, hides the
 * suggestions and lists matching products, and tapping a product opens its details.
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
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.activity.category.SearchProductActivity;
import com.torriro.workshop.view.fragment.home.CategoryFragment;
import com.torriro.workshop.view.fragment.home.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchBarsOpenSearchWhichSuggestsListsAndOpensDetails() {
        backend();
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        settle();
        // Holds the intent from whichever fragment is clicked last; both fragments must have
        // started the search screen.
        Intent intent = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MainFragment || f instanceof CategoryFragment)) continue;
            f.getView().findViewById(R.id.view_search).performClick();
            intent = started(home, SearchProductActivity.class);
        }
        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class, intent).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        RecyclerView words = search.findViewById(R.id.rv_words), list = search.findViewById(R.id.rv_list);
        // Setting the text alone triggers suggestions without pressing search; the wait covers
        // both the visibility switch and the first bound row.
        field.setText("酱");
        await(() -> words.getVisibility() == View.VISIBLE && words.getChildCount() > 0);
        assertEquals("帝王酱香酒 53度 500ml,酱香,酱香型,", texts(words));

        // The third suggestion is picked, so afterwards the field must hold exactly that
        // suggestion's text.
        words.getChildAt(2).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, words.getVisibility());
        assertEquals("酱香型", field.getText().toString());
        assertTrue(texts(list), texts(list).startsWith("帝王酱香酒 53度 500ml,酱香,纯粮酿造,￥569,￥699.00,"));
        list.getChildAt(0).performClick();
        intent = started(search, CommodityDetailsActivity.class);
        assertEquals("1", intent.getStringExtra("id"));

        // A query of a single space is rejected with a toast, which is read right after the click
        // without waiting.
        field.setText(" ");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        field.setText("xyz");
        search.findViewById(R.id.tv_search).performClick();
        // A query with no matches empties the list, and settle lets the not-found toast be posted
        // before it is read.
        await(() -> list.getChildCount() == 0);
        settle();
        assertEquals("没有找到相关商品", ShadowToast.getTextOfLatestToast());
    }
}
