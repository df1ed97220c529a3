/*
 * Robolectric tests for the payment dialog and the agreement dialog, each shown over a web
 * container opened on an order page against the stub backend. show() builds a DialogPay for order
 * 601 with the amount 599.0, sends every result string into the shared results list, and waits
 * until the loading view is gone. click() performs a click and then settles the main looper, so
 * follow-up dialogs and toasts can be read at once. Within one test the dialogs must run in
 * sequence, because result indexes build up across them.
 */
package com.torriro.workshop.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.dialog.DialogPay;
import com.torriro.workshop.view.dialog.DialogXY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayDialogsTest {
    /**
     * Every string the dialog passes to onPayReturn, in order. The assertions read it by index and
     * by size.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Reuses the other test's opener and page base, which works because both classes share a
     * package.
     */
    private WebViewActivity host() {
        return WebContainerTest.open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", WebContainerTest.PAGE + "order"));
    }

    private DialogPay show(WebViewActivity a) {
        DialogPay pay = new DialogPay(a, "601", "599.0", 5, 1, 2).setOnPayReturn(results::add);
        pay.show();
        // Waits for the loading view to hide, after which the amount and the user's balance are in
        // place to assert on.
        AppHarness.await(() -> pay.findViewById(R.id.loading).getVisibility() == View.GONE);
        return pay;
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        AppHarness.settle();
    }

    // Job 7: DialogPay loads the user, refuses a confirm with no route, asks before giving up, pays (unpaid here).
    @Test
    public void payDialogOffersRoutesAsksBeforeGivingUpAndPaysByBalance() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn();
        WebViewActivity a = host();
        DialogPay pay = show(a);
        // The backend's first user holds 1000.0, and the dialog shows that as the balance against
        // the 599.0 due.
        assertEquals("599.0", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("选择支付方式", ((TextView) pay.findViewById(R.id.tv_center)).getText().toString());
        assertEquals("1000.0", ((TextView) pay.findViewById(R.id.tv_payment)).getText().toString());
        assertTrue(pay.findViewById(R.id.rel_payment).isEnabled());
        // Confirming before any route is picked only shows a toast; the dialog stays up.
        click(pay, R.id.tv_surepay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // The back arrow opens a confirmation. Its left button returns to the payment, and its
        // right button closes the payment dialog and reports the abandon text as the first result.
        click(pay, R.id.iv_left);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定放弃支付吗？", ((TextView) ask.findViewById(R.id.dialog_msg)).getText().toString());
        click(ask, R.id.dialog_left);
        assertTrue(pay.isShowing() && !ask.isShowing());
        click(pay, R.id.iv_left);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_right);
        assertFalse(pay.isShowing());
        assertEquals("放弃支付", results.get(0));

        // A fresh dialog for the second run. Picking this route and confirming ends in the
        // user-cancel result, reported as results[1], and the dialog closes.
        DialogPay ali = show(a);
        click(ali, R.id.rel_alipay);
        assertTrue(((CheckBox) ali.findViewById(R.id.cb_alipay)).isChecked());
        click(ali, R.id.tv_surepay);
        AppHarness.await(() -> results.size() == 2);
        assertEquals("用户取消", results.get(1));
        assertFalse(ali.isShowing());

        DialogPay balance = show(a);
        // Picking the balance route unchecks the other route, so only one box is ever checked.
        click(balance, R.id.rel_payment);
        assertTrue(((CheckBox) balance.findViewById(R.id.cb_payment)).isChecked());
        assertFalse(((CheckBox) balance.findViewById(R.id.cb_alipay)).isChecked());
        click(balance, R.id.tv_surepay);
        // Confirming a balance payment opens one more confirmation, whose right button sends it.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_right);
        AppHarness.await(() -> !balance.isShowing());
        // The unfinished balance payment is shown only as a toast; nothing is added to results.
        // The backend balance stays at 1000.0 and the order keeps status 1.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(2, results.size());
        JsonObject u = AppHarness.user(server, 0);
        assertEquals(1000.0, u.getAsJsonObject("userInfo").get("money").getAsDouble(), 0.001);
        assertEquals(1, u.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
    }

    // Job 7: a balance payment the backend refuses is not reported as paid.
    @Test
    public void balancePaymentOfAPaidOrderIsRefused() {
        StubServer server = AppHarness.backend();
        AppHarness.logIn();
        // The order is marked as status 2 before the dialog opens, so the backend refuses the
        // balance payment.
        AppHarness.user(server, 0).getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("status", 2);
        DialogPay pay = show(host());
        click(pay, R.id.rel_payment);
        click(pay, R.id.tv_surepay);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_right);
        AppHarness.await(() -> !pay.isShowing());
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
        // A refused payment reports nothing to onPayReturn and leaves the balance unchanged.
        assertTrue(results.isEmpty());
        assertEquals(1000.0, AppHarness.info(server, 0).get("money").getAsDouble(), 0.001);
    }

    // Job 7: DialogXY shows the agreement with its two links and its buttons.
    @Test
    public void agreementDialogShowsLinksAndButtons() {
        AppHarness.backend();
        WebViewActivity a = host();
        // A one-slot array, because the lambdas can only write through an effectively final
        // reference.
        int[] which = {0};
        DialogXY.Builder builder = new DialogXY.Builder(a).setTitle("用户协议")
                .setRightButton("同意", (d, w) -> which[0] = w).setLeftButton("不同意", (d, w) -> which[0] = w);
        DialogXY dialog = builder.create();
        // The assertions below use the instance returned by create(), so builder.show() has to
        // display that same dialog.
        builder.show();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // With no centre button set, its view is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_center).getVisibility());
        TextView msg = dialog.findViewById(R.id.dialog_msg);
        assertEquals("请阅读并同意《示例员工端APP隐私政策》和《示例员工端APP用户服务协议》", msg.getText().toString());
        Spanned text = (Spanned) msg.getText();
        // The message carries two clickable spans in order, privacy then service. Each one starts
        // a container with its page in the url extra.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(msg);
        assertEquals("http://apph5.example/index.html#/about/privacy", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        links[1].onClick(msg);
        assertEquals("http://apph5.example/index.html#/about/service", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        // The right button reports BUTTON_POSITIVE and the left one reports BUTTON_NEGATIVE, each
        // to its own listener.
        dialog.findViewById(R.id.dialog_right).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        dialog.findViewById(R.id.dialog_left).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, which[0]);
    }
}
