/*
 * Covers the square feed, in which a SquareFragment hosted in a bare activity loads category tabs,
 * a banner and one SquareDetailFragment page per tab from the stub backend. The main test checks
 * paging, a post's product and gallery links, date filtering and sharing. Without WeChat installed
 * the share dialog stays open and nothing launches. With it, the post text is copied, WeChat opens
 * and the stub's share count rises. The second test checks that load-more ends when there are no
 * tabs.
 */
package com.torriro.workshop.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.ImageDetailsActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.fragment.SquareDetailFragment;
import com.torriro.workshop.view.fragment.home.SquareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {

    /**
     * Activity that hosts the fragment; started intents are read from it.
     */
    private AppCompatActivity host;

    /**
     * The theme is set before setup so the views created during setup use it, and commitNow adds
     * the fragment synchronously so its binding exists when this returns.
     */
    private SquareFragment hostSquare() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        host = controller.get();
        host.setTheme(R.style.AppTheme);
        controller.setup();
        SquareFragment square = new SquareFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square).commitNow();
        return square;
    }

    /**
     * Post list of one tab page.
     */
    private static RecyclerView posts(SquareDetailFragment page) {
        return page.getView().findViewById(R.id.rv_model);
    }

    @Test
    public void squareShowsBannerTabsAndPostsAndOpensProductGalleryAndShare() {
        StubServer server = AppHarness.backend();
        JsonArray posts = server.state().getAsJsonObject("square").getAsJsonArray("posts");
        // Three copies of the first post get new ids 900 to 902 and distinct release times, so the
        // first tab has a post beyond its first load.
        for (int i = 0; i < 3; i++) {
            JsonObject more = posts.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", "90" + i);
            more.addProperty("releaseTime", "2023-01-0" + (i + 1) + " 10:00:00");
            posts.add(more);
        }
        SquareFragment square = hostSquare();
        // Two tabs and two child pages are expected from the stub's categories.
        AppHarness.await(() -> square.binding.tabLayout.getTabCount() == 2 && square.getChildFragmentManager().getFragments().size() == 2);
        SlidingTabLayout tabs = square.binding.tabLayout;
        assertEquals("好物分享", tabs.getTitleView(0).getText().toString());
        assertEquals("品鉴活动", tabs.getTitleView(1).getText().toString());
        assertEquals(View.VISIBLE, square.binding.bannerHeader.getVisibility());
        assertEquals(2, square.binding.bannerHeader.getDatas().size());

        SquareDetailFragment page = (SquareDetailFragment) square.getChildFragmentManager().getFragments().get(0);
        // The first tab first loads five posts headed by 803, and the second tab holds only post
        // 807.
        AppHarness.await(() -> page.squareAdapter != null && page.squareAdapter.getData().size() == 5);
        assertEquals("803", page.squareAdapter.getItem(0).getId());
        SquareDetailFragment second = (SquareDetailFragment) square.getChildFragmentManager().getFragments().get(1);
        AppHarness.await(() -> second.squareAdapter != null && second.squareAdapter.getData().size() == 1);
        assertEquals("807", second.squareAdapter.getItem(0).getId());
        // Loading more appends one post, the copy with id 900.
        square.binding.refreshLayout.autoLoadMore();
        AppHarness.await(() -> page.squareAdapter.getData().size() == 6);
        assertEquals("900", page.squareAdapter.getItem(5).getId());

        // The first post shows its product's line price, and tapping the product area opens
        // product 4.
        View post = posts(page).getChildAt(0);
        assertEquals("￥168.00", ((TextView) post.findViewById(R.id.tv_line_price)).getText().toString());
        post.findViewById(R.id.view_product).performClick();
        Intent product = AppHarness.started(host, CommodityDetailsActivity.class);
        assertEquals("4", product.getStringExtra("id"));
        RecyclerView images = post.findViewById(R.id.rv_pic);
        // The picture grid must have its three image views bound before one is tapped; tapping the
        // second opens the gallery with all three images at index 1.
        AppHarness.await(() -> images.getChildCount() == 3);
        images.getChildAt(1).performClick();
        Intent gallery = AppHarness.started(host, ImageDetailsActivity.class);
        assertEquals(3, gallery.getCharSequenceArrayListExtra("info").size());
        assertEquals(1, gallery.getIntExtra("index", -1));

        // Without WeChat installed, tapping its share button leaves the dialog open and starts
        // nothing.
        post.findViewById(R.id.tv_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_wx).performClick();
        AppHarness.settle();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
        dialog.dismiss();

        // Five more copies of the first post are added before the next load.
        for (int i = 0; i < 5; i++) posts.add(posts.get(0).getAsJsonObject().deepCopy());
        page.onLoadMore(square.binding.refreshLayout);
        RecyclerView dates = page.getView().findViewById(R.id.rv_dates);
        // Tapping the second date chip narrows the first tab to three posts, headed by 806.
        dates.getChildAt(1).performClick();
        AppHarness.settle();
        assertEquals(3, page.squareAdapter.getData().size());
        assertEquals("806", page.squareAdapter.getItem(0).getId());
        // Registering a package named com.tencent.mm makes WeChat count as installed for the
        // share.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.getPackageManager()).installPackage(weChat);
        posts(page).getChildAt(0).findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_wx).performClick();
        // The share launches WeChat's launcher UI, copies the post text to the clipboard and
        // records three inserts through the content resolver.
        AppHarness.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), opened.getComponent());
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("碧螺春冲泡用八十度水。", clip.getPrimaryClip().getItemAt(0).getText().toString().trim());
        assertEquals(3, shadowOf(host.getContentResolver()).getInsertStatements().size());
        // The share is reported to the stub, which raises the post's shareCount to 16; the
        // adapter, the stub's sixth post and the share button all reflect it.
        AppHarness.await(() -> page.squareAdapter.getItem(0).getShareCount() == 16);
        assertEquals(16, posts.get(5).getAsJsonObject().get("shareCount").getAsInt());
        assertEquals("16人分享", ((TextView) posts(page).getChildAt(0).findViewById(R.id.tv_share)).getText().toString());
    }

    @Test
    public void loadMoreEndsWhenThereAreNoTabs() {
        AppHarness.backend().state().getAsJsonObject("square").add("categories", new JsonArray());
        SquareFragment square = hostSquare();
        AppHarness.settle();
        assertEquals(0, square.binding.tabLayout.getTabCount());
        square.binding.refreshLayout.autoLoadMore();
        AppHarness.settle();
        assertFalse(square.binding.refreshLayout.isLoading());
    }
}
