package com.torriro.workshop.mine;

import static com.torriro.workshop.AppHarness.*;
import static com.torriro.workshop.mine.Steps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.GiveMoneyApplyActivity;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.activity.myinfo.UserUpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private static UserUpgradeActivity list(int dwjTag) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserUpgradeActivity.class);
        if (dwjTag != 0) i.putExtra("dwjTag", dwjTag);
        return open(UserUpgradeActivity.class, i);
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String clip(Activity a) {
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static JsonArray upgrades(StubServer s) {
        return user(s, 0).getAsJsonArray("upgrades");
    }

    @Test
    public void upgradeRecordsListCopyDeleteAndPay() {
        StubServer s = backend();
        logIn();
        UserUpgradeActivity a = list(0);
        assertEquals(3, rows(a));
        row(a, 0, R.id.tv_copy).performClick();
        assertEquals("UP202400701", clip(a));
        assertEquals("单号已复制", ShadowToast.getTextOfLatestToast());
        row(a, 0, R.id.tv_user_copy).performClick();
        assertEquals("张三(13800000001)", clip(a));
        row(a, 0, R.id.view_main).performClick();
        assertEquals("http://apph5.example/index.html#/workbench/payment?orderId=701",
                started(a, WebViewActivity.class).getStringExtra("url"));
        a.findViewById(R.id.btn_order).performClick();
        assertEquals("http://apph5.example/index.html#/workbench/payment", started(a, WebViewActivity.class).getStringExtra("url"));
        assertEquals(View.GONE, row(a, 2, R.id.tv_main_operate).getVisibility());

        row(a, 1, R.id.tv_child_operate).performClick();
        assertEquals("702", started(a, GiveMoneyApplyActivity.class).getStringExtra("orderId"));
        row(a, 0, R.id.tv_child_operate).performClick();
        Intent pay = started(a, GiveMoneyApplyActivity.class);
        assertEquals("701", pay.getStringExtra("orderId"));

        row(a, 0, R.id.tv_main_operate).performClick();
        confirm("确定要删除吗？");
        await(() -> rows(a) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        for (JsonElement e : upgrades(s)) assertNotEquals("701", e.getAsJsonObject().get("id").getAsString());

        UserUpgradeActivity dwj = list(1);
        assertEquals(1, rows(dwj));
        row(dwj, 0, R.id.view_main).performClick();
        assertTrue(started(dwj, WebViewActivity.class).getStringExtra("url").endsWith("paymentDwj?orderId=704"));
    }

    @Test
    public void giveMoneyApplyUploadsTheVoucher() throws Exception {
        StubServer s = backend();
        logIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GiveMoneyApplyActivity.class).putExtra("orderId", "701");
        GiveMoneyApplyActivity a = open(GiveMoneyApplyActivity.class, i);
        a.findViewById(R.id.btn_sure).performClick();
        assertEquals("请上传付款凭证", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, R.id.iv_pic);
        settle();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_pic)).getAdapter().getItemCount());
        a.findViewById(R.id.btn_sure).performClick();
        await(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject rec = upgrades(s).get(0).getAsJsonObject();
        assertEquals(1, rec.get("status").getAsInt());
        assertTrue(rec.get("pzImgs").getAsString().contains("/upload/"));
    }

    @Test
    public void upgradeListPagesAndShowsEmpty() {
        StubServer s = backend();
        logIn();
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
        s.failNext("QUERY_UPGRADE_LIST");
        swipe.autoLoadMore();
        await(() -> !swipe.isLoading());
        assertEquals(20, rows(a));
        assertEquals(View.VISIBLE, swipe.getVisibility());
        swipe.autoLoadMore();
        await(() -> rows(a) == 23);
        assertFalse(swipe.isNoMoreData());
        swipe.autoLoadMore();
        await(swipe::isNoMoreData);
        assertEquals(23, rows(a));
        swipe.autoRefresh();
        await(() -> rows(a) == 10);
        assertFalse(swipe.isNoMoreData());

        upgrades(s).remove(0);
        assertEquals(1, rows(list(1)));
        s.failNext("QUERY_UPGRADE_LIST");
        UserUpgradeActivity failed = list(0);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.view_empty).getVisibility());
        assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        logIn("13800000002", "654321");
        UserUpgradeActivity empty = list(0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.view_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.swipe).getVisibility());
    }
}
