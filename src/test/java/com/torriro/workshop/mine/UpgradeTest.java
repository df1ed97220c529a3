/*
 * Robolectric tests of the upgrade-record list and of the payment-voucher screen, run against the
 * stub backend. The list screen is opened with or without a dwjTag extra and inspected through its
 * RecyclerView rows. The tests edit user 0's upgrades array on the stub to cover copying,
 * deleting, paging, failure and empty states. Server-side checks read that same array after each
 * action.
 */
package com.torriro.workshop.mine;

import static com.torriro.workshop.AppHarness.*;
import static com.torriro.workshop.mine.Steps.*;
import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.*;
import com.torriro.workshop.view.activity.myinfo.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private static UserUpgradeActivity list(int dwjTag) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserUpgradeActivity.class);
        // A tag of 0 means no extra at all, so the screen's default list is covered as well as
        // dwjTag 1.
        if (dwjTag != 0) i.putExtra("dwjTag", dwjTag);
        return open(UserUpgradeActivity.class, i);
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    private static View item(Activity a, int position, int id) {
        return row(a, R.id.rv_list, position, id);
    }

    private static JsonArray upgrades(StubServer s) {
        return user(s, 0).getAsJsonArray("upgrades");
    }

    @Test
    public void upgradeRecordsListCopyDeleteAndPay() {
        StubServer s = backend();
        logIn();
        UserUpgradeActivity a = list(0);
        // The seeded user 0 has three records.
        assertEquals(3, rows(a));
        assertEquals("升级记录", text(a, R.id.tv_center));
        // The two copy buttons put the order number and the "name(phone)" text on the clipboard.
        item(a, 0, R.id.tv_copy).performClick();
        assertEquals("UP202400701", clip(a));
        assertEquals("单号已复制", toast());
        item(a, 0, R.id.tv_user_copy).performClick();
        assertEquals("张三(13800000001)", clip(a));
        // Clicking the row body opens the payment page with that record's orderId; btn_order opens
        // the same route without one.
        item(a, 0, R.id.view_main).performClick();
        assertEquals("http://apph5.example/index.html#/workbench/payment?orderId=701", url(a, WebViewActivity.class));
        tap(a, R.id.btn_order);
        assertEquals("http://apph5.example/index.html#/workbench/payment", url(a, WebViewActivity.class));
        // The third record offers no delete action.
        assertEquals(View.GONE, item(a, 2, R.id.tv_main_operate).getVisibility());

        item(a, 0, R.id.tv_child_operate).performClick();
        assertEquals("701", started(a, GiveMoneyApplyActivity.class).getStringExtra("orderId"));

        item(a, 0, R.id.tv_main_operate).performClick();
        confirm("确定要删除吗？");
        // The delete is confirmed when the list shrinks from 3 to 2 rows; then the server must no
        // longer hold id 701.
        await(() -> rows(a) == 2);
        assertEquals("删除成功", toast());
        for (JsonElement e : upgrades(s)) assertNotEquals("701", e.getAsJsonObject().get("id").getAsString());

        UserUpgradeActivity dwj = list(1);
        assertEquals(1, rows(dwj));
        item(dwj, 0, R.id.view_main).performClick();
        // Rows in the dwj list go to the paymentDwj route instead.
        assertTrue(url(dwj, WebViewActivity.class).endsWith("paymentDwj?orderId=704"));
    }

    @Test
    public void giveMoneyApplyUploadsTheVoucher() throws Exception {
        StubServer s = backend();
        logIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GiveMoneyApplyActivity.class).putExtra("orderId", "701");
        GiveMoneyApplyActivity a = open(GiveMoneyApplyActivity.class, i);
        // Submitting without a voucher image is refused with a toast.
        tap(a, R.id.btn_sure);
        assertEquals("请上传付款凭证", toast());
        pickPhoto(a, R.id.iv_pic);
        settle();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_pic)).getAdapter().getItemCount());
        tap(a, R.id.btn_sure);
        await(a::isFinishing);
        assertEquals("提交成功", toast());
        // The submission sets record 0 to status 1 and stores the uploaded voucher path in pzImgs.
        JsonObject rec = upgrades(s).get(0).getAsJsonObject();
        assertEquals(1, rec.get("status").getAsInt());
        assertTrue(rec.get("pzImgs").getAsString().contains("/upload/"));
    }

    @Test
    public void upgradeListPagesAndShowsEmpty() {
        StubServer s = backend();
        logIn();
        // Twenty copies with ids "80" to "819" bring the total to 23, so pages of 10 give 10, 20,
        // then 23 rows.
        for (int n = 0; n < 20; n++) {
            JsonObject copy = upgrades(s).get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "8" + n);
            upgrades(s).add(copy);
        }
        UserUpgradeActivity a = list(0);
        SmartRefreshLayout swipe = a.findViewById(R.id.swipe);
        assertEquals(10, rows(a));
        swipe.autoLoadMore();
        await(() -> rows(a) == 20);
        // A failed load-more must keep the 20 rows and leave the list visible.
        s.failNext("QUERY_UPGRADE_LIST");
        swipe.autoLoadMore();
        await(() -> !swipe.isLoading());
        assertEquals(20, rows(a));
        assertEquals(View.VISIBLE, swipe.getVisibility());
        // The retry must load the third page, so the failure did not advance the page counter.
        swipe.autoLoadMore();
        await(() -> rows(a) == 23);
        // A short page of 3 does not end paging; only the following empty page sets no-more-data.
        assertFalse(swipe.isNoMoreData());
        swipe.autoLoadMore();
        await(swipe::isNoMoreData);
        assertEquals(23, rows(a));
        // Refresh goes back to the first page and clears the no-more-data flag.
        swipe.autoRefresh();
        await(() -> rows(a) == 10);
        assertFalse(swipe.isNoMoreData());

        upgrades(s).remove(0);
        assertEquals(1, rows(list(1)));
        // A failed first load must show the empty view along with the server-busy toast.
        s.failNext("QUERY_UPGRADE_LIST");
        UserUpgradeActivity failed = list(0);
        assertEquals(View.VISIBLE, shown(failed, R.id.view_empty));
        assertEquals("服务器繁忙，请稍后再试", toast());
        // The second account has no records, so the empty view replaces the refresh layout.
        logIn("13800000002", "654321");
        UserUpgradeActivity empty = list(0);
        assertEquals(View.VISIBLE, shown(empty, R.id.view_empty));
        assertEquals(View.GONE, shown(empty, R.id.swipe));
    }
}
