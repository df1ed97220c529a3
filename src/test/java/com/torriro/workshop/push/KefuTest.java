/*
 * Covers the customer-service chat entry points and their dependence on two logins: the app
 * account and the HxKefuHelper chat session. setUp logs the chat session out so each test starts
 * without one. The first test logs in by password and expects the chat client signed in under the
 * phone number. It then opens the chat from the mine tab's tool list, the product page's kefu icon
 * and the web bridge. The second test checks what a kefu tap does when either login is missing.
 */
package com.torriro.workshop.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.ChatClient;
import com.kf.huanxin.activity.ChatActivity;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.activity.login.PasswordLoginActivity;
import com.torriro.workshop.view.custom.webview.JsApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class KefuTest {

    @Before
    public void setUp() {
        AppHarness.backend();
        HxKefuHelper.logout();
    }

    /** Opens the chat the intent names and returns the service line it shows. */
    private static String chat(Activity from) {
        // The chat is built from the very intent the tap produced, so it sees the same extras.
        Intent intent = AppHarness.started(from, ChatActivity.class);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        return ((TextView) chat.findViewById(R.id.tv_service)).getText().toString();
    }

    @Test
    public void appLoginSignsIntoKefuAndMineProductAndWebBridgeOpenTheChat() {
        Activity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.cb).performClick();
        login.findViewById(R.id.btn_sure).performClick();
        // Waiting for the login screen to finish makes sure the login response was handled before
        // the chat user is checked.
        AppHarness.await(login::isFinishing);
        // The app login also signs the chat client in, with the phone number as its user name.
        assertEquals("13800000001", ChatClient.getInstance().currentUserName());

        Activity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // The mine tab is tapped only once the pager has an adapter, and its first tool row only
        // once the list has rows.
        AppHarness.await(() -> ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter() != null);
        home.findViewById(R.id.view_mine).performClick();
        AppHarness.await(() -> {
            RecyclerView tools = home.findViewById(R.id.rv_tool);
            return tools != null && tools.getChildCount() > 0;
        });
        RecyclerView tools = home.findViewById(R.id.rv_tool);
        tools.getChildAt(0).performClick();
        AppHarness.settle();
        // With no service number passed from elsewhere, the chat shows the configured default
        // line.
        assertEquals("服务号：YOUR_SERVICE_IM_NUMBER", chat(home));

        Activity product = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        AppHarness.settle();
        product.findViewById(R.id.iv_kefu).performClick();
        assertEquals("服务号：YOUR_SERVICE_IM_NUMBER", chat(product));

        Activity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "http://h5.shop.example/index.html")).setup().get();
        // The bridge object is registered on the DWebView under the empty namespace.
        JsApi api = (JsApi) ((DWebView) web.findViewById(R.id.webview)).javascriptObjects.get("");
        // params is itself a JSON string inside the JSON, hence the double escaping; its
        // hxImServiceNumber becomes the chat's service number, and the reply callback is ignored.
        api.bridge_openAppPage("{\"pageName\":\"kefu\",\"params\":\"{\\\"hxImServiceNumber\\\":\\\"kefu-7\\\"}\"}", r -> { });
        assertEquals("服务号：kefu-7", chat(web));
    }

    @Test
    public void chatNeedsTheAppLoginAndAKefuSessionWhichATapWithoutOneStarts() {
        Activity product = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        AppHarness.settle();
        // With no app login the kefu tap sends the user to LoginMainActivity.
        product.findViewById(R.id.iv_kefu).performClick();
        AppHarness.started(product, LoginMainActivity.class);
        AppHarness.logIn();
        // register then logout leaves an app login with no chat session.
        HxKefuHelper.register(product);
        HxKefuHelper.logout();
        // A tap without a chat session shows a toast, starts no activity and begins the chat
        // login, so the next tap opens the chat.
        product.findViewById(R.id.iv_kefu).performClick();
        assertEquals("正在登录客服系统，请重新尝试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(product).getNextStartedActivity());
        assertTrue(HxKefuHelper.isLogin());
        product.findViewById(R.id.iv_kefu).performClick();
        assertEquals("服务号：YOUR_SERVICE_IM_NUMBER", chat(product));
    }
}
