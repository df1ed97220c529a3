/*
 * Robolectric tests for the web container and its JsApi bridge, each run against a fresh stub
 * backend. Pages open the way the app opens them: JumpHelper starts an intent, and open() turns
 * that intent into a live activity. api() then takes the bridge the container registered on its
 * webview. Each bridge method takes the page's argument plus a callback; every callback value goes
 * into answers, and last() settles the looper before reading the newest one. Order matters: a
 * container must set its tag before another one targets it, and asynchronous results need settle()
 * or await() before they are read.
 */
package com.torriro.workshop.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kf.huanxin.activity.ChatActivity;
import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.WebViewActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.activity.category.SearchProductActivity;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.activity.password.PayPasswordOperateActivity;
import com.torriro.workshop.view.activity.setting.SettingActivity;
import com.torriro.workshop.view.custom.webview.JsApi;

import org.junit.Before;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torriro.workshop.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {
    /**
     * A hash-routed page base; tests append a route to it. It is package-visible so the dialog
     * tests can open containers too.
     */
    static final String PAGE = "http://h5.shop.example/index.html#/";
    private Application app;
    private StubServer server;
    /**
     * Every value the bridge sent back to the page, in arrival order.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppHarness.backend();
        app = RuntimeEnvironment.getApplication();
    }

    static WebViewActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so the webview is loaded
        // and the bridge is registered.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private WebViewActivity openUrl(String url) {
        // Starting from the application context makes JumpHelper's intent visible on the
        // application shadow, where it is read back and opened.
        JumpHelper.startWebViewActivity(app, url, true);
        return open(shadowOf(app).getNextStartedActivity());
    }

    static JsApi api(WebViewActivity a) {
        // Settles first so the container has finished registering its bridge object before the
        // lookup.
        AppHarness.settle();
        return (JsApi) a.binding.webview.javascriptObjects.get("");
    }

    private Object last() {
        AppHarness.settle();
        // Fails with an index error when nothing has been answered, so a missing answer shows up
        // as a failure.
        return answers.get(answers.size() - 1);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_center)).getText().toString();
    }

    /**
     * Sends a real request through UntilHttp to the stub backend. kv holds key, value pairs, so an
     * odd count throws. onError fails the test, and the call blocks until the first onResponse
     * argument arrives.
     */
    private String fetch(String url, String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        String[] out = {null};
        UntilHttp.HttpRequest(app, url, map, new UntilHttp.CallBack() {
            public void onResponse(String result, String whole) { out[0] = result; }
            public void onError(String message, String code) { throw new AssertionError(message); }
        });
        AppHarness.await(() -> out[0] != null);
        return out[0];
    }

    // Job 1: url form, title from the page, progress bar, back in the page first, close, containerAppear.
    @Test
    public void containerLoadsUrlWithFlagsAndGoesBackInPageFirst() {
        // isHideHead=2 hides the header and makes the status bar transparent. progressBar=1 puts
        // the bar in place of the loading dialog seen in the dispatch test.
        String url = PAGE + "orders?isHideHead=2&progressBar=1";
        WebViewActivity a = openUrl(url);
        WebView web = a.binding.webview;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, a.binding.viewHeader.getVisibility());
        assertEquals(Color.TRANSPARENT, a.getWindow().getStatusBarColor());
        // containerAppear is the first handler the container calls on its page.
        assertEquals("containerAppear", a.binding.webview.calledHandlers.get(0));
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        AppHarness.settle();
        assertEquals(View.VISIBLE, a.binding.pbOne.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // A title that reads as a page URL leaves the header empty. Only a real title replaces it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "http://h5.shop.example/x");
        AppHarness.settle();
        assertEquals(View.GONE, a.binding.pbOne.getVisibility());
        assertEquals("", title(a));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "我的订单");
        AppHarness.settle();
        assertEquals("我的订单", title(a));

        // Back goes through the page history while the webview can go back, and finishes the
        // container once it cannot.
        shadowOf(web).setCanGoBack(true);
        a.findViewById(R.id.iv_left).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        shadowOf(web).setCanGoBack(false);
        a.findViewById(R.id.iv_left).performClick();
        assertTrue(a.isFinishing());

        WebViewActivity b = openUrl(PAGE + "b");
        assertEquals(View.VISIBLE, b.binding.viewHeader.getVisibility());
        // The close button finishes at once, whatever the history.
        b.binding.close.performClick();
        assertTrue(b.isFinishing());
    }

    // Job 2: open and redirect through the JSON form (finishTag, isCloseView), sendData, close n, close all.
    @Test
    public void bridgeOpensRedirectsAndClosesContainers() {
        WebViewActivity list = openUrl(PAGE + "list");
        // The tag has to be set on the list container before the open call below names it.
        api(list).bridge_setContainerTag("list", answers::add);
        WebViewActivity b = openUrl(PAGE + "b"), c = openUrl(PAGE + "c");
        // Opening with the tag "list" finishes the containers stacked above the tagged one (b and
        // c) and keeps list. type, title and isHideHead carry over into the new container.
        api(c).bridge_openContainer("{\"url\":\"" + PAGE + "d\",\"title\":\"详情\",\"type\":1,\"isHideHead\":true,\"tag\":\"list\"}", answers::add);
        AppHarness.settle();
        WebViewActivity d = open(shadowOf(c).getNextStartedActivity());
        assertEquals(PAGE + "d", shadowOf(d.binding.webview).getLastLoadedUrl());
        assertEquals("详情", title(d));
        assertEquals(View.GONE, d.binding.viewHeader.getVisibility());
        assertTrue(b.isFinishing() && c.isFinishing());
        assertFalse(list.isFinishing());

        WebViewActivity x = openUrl(PAGE + "x");
        api(x).bridge_redirectContainer("{\"url\":\"" + PAGE + "e\",\"isCloseView\":1}", answers::add);
        AppHarness.settle();
        // isCloseView finishes the calling container at once. The earlier container d is finished
        // only when the new container e is created.
        assertTrue(x.isFinishing() && !d.isFinishing());
        WebViewActivity e = open(shadowOf(x).getNextStartedActivity());
        assertTrue(d.isFinishing());
        assertFalse(list.isFinishing());

        // sendData finds the container by tag and calls the named handler on its page with params
        // as its argument.
        api(e).bridge_sendData("{\"tag\":\"list\",\"method\":\"onPicked\",\"params\":\"7\"}", answers::add);
        AppHarness.settle();
        assertEquals("onPicked", list.binding.webview.calledHandlers.get(list.binding.webview.calledHandlers.size() - 1));
        assertEquals("7", list.binding.webview.calledHandlerArgs.get(list.binding.webview.calledHandlerArgs.size() - 1)[0]);

        WebViewActivity f = openUrl(PAGE + "f");
        // A count of 2 closes this container and the one below it, then answers "1".
        // closeAllContainers later finishes the last one, list.
        api(f).bridge_closeContainer("2", answers::add);
        assertEquals("1", last());
        assertTrue(f.isFinishing() && e.isFinishing());
        assertFalse(list.isFinishing());
        api(list).bridge_closeAllContainers("", answers::add);
        AppHarness.settle();
        assertTrue(list.isFinishing());
    }

    // Job 2: app pages by name; pay password and settings ask for the login first.
    @Test
    public void bridgeOpensAppPages() {
        WebViewActivity a = openUrl(PAGE);
        JsApi api = api(a);
        // Without a login, a protected page answers 0 and the login screen opens instead.
        assertEquals(0, api.bridge_openAppPage("{\"pageName\":\"setting\"}", answers::add));
        AppHarness.started(a, LoginMainActivity.class);
        AppHarness.logIn();
        // params is a JSON string nested inside the JSON argument, hence the escaped quotes.
        // productId becomes the id extra, title becomes searchKey, and the pay-password page is
        // opened with type 2.
        Object[][] pages = {{"home", "", HomeMainActivity.class}, {"me", "", HomeMainActivity.class}, {"car", "", HomeMainActivity.class},
                {"productDetail", "{\\\"productId\\\":\\\"3\\\"}", CommodityDetailsActivity.class},
                {"payPassword", "", PayPasswordOperateActivity.class}, {"setting", "", SettingActivity.class},
                {"search", "{\\\"title\\\":\\\"茶\\\"}", SearchProductActivity.class}};
        for (Object[] p : pages) {
            assertEquals(1, api.bridge_openAppPage("{\"pageName\":\"" + p[0] + "\",\"params\":\"" + p[1] + "\"}", answers::add));
            Intent i = AppHarness.started(a, (Class<?>) p[2]);
            if (p[0].equals("productDetail")) assertEquals("3", i.getStringExtra("id"));
            if (p[0].equals("search")) assertEquals("茶", i.getStringExtra("searchKey"));
            if (p[0].equals("payPassword")) assertEquals(2, i.getIntExtra("type", 0));
        }
        // The support chat opens only once HxKefuHelper has been registered and settled.
        HxKefuHelper.register(app);
        AppHarness.settle();
        api.bridge_openAppPage("{\"pageName\":\"kefu\",\"params\":\"\"}", answers::add);
        AppHarness.settle();
        AppHarness.started(a, ChatActivity.class);
    }

    // Job 2: version, loading, toast, title, share menu, the "pay" tag, album, mini program.
    @Test
    public void bridgeServesThePage() throws Exception {
        WebViewActivity confirm = openUrl(PAGE + "confirm");
        api(confirm).bridge_setContainerTag("confirmOrder", answers::add);
        WebViewActivity a = openUrl(PAGE + "pay");
        JsApi api = api(a);
        api.bridge_getVersion("", answers::add);
        // The version answer is the package's versionName.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, last());
        api.bridge_showLoading("{\"title\":\"加载中\"}", answers::add);
        AppHarness.settle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        api.bridge_hideLoading("", answers::add);
        AppHarness.settle();
        assertFalse(loading.isShowing());
        api.bridge_showToast("{\"title\":\"已复制\"}", answers::add);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // setTitle sets the header text, and setShareMenu shows the share button; removeShareMenu
        // hides it again.
        api.bridge_setTitle("支付", answers::add);
        api.bridge_setShareMenu("{\"title\":\"t\"}", answers::add);
        AppHarness.settle();
        assertEquals("支付", title(a));
        assertEquals(View.VISIBLE, a.binding.share.getVisibility());
        api.bridge_removeShareMenu("", answers::add);
        AppHarness.settle();
        assertEquals(View.GONE, a.binding.share.getVisibility());

        // The insert gets a known id, and an output stream is registered for the matching image
        // item, so saving has somewhere to write.
        shadowOf(app.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        api.bridge_saveImage("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", answers::add);
        // The first payload is saved through one insert into external images and answered "1". The
        // second is answered "0".
        assertEquals("1", last());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        api.bridge_saveImage("aGVsbG8=", answers::add);
        assertEquals("0", last());
        api.bridge_openWXMiniProgram("/pages/tabbar/index/index", answers::add);
        assertEquals("1", last());

        api.bridge_setContainerTag("pay", answers::add);
        AppHarness.settle();
        // With the tag "pay" set, back finishes this container and also the one tagged
        // "confirmOrder".
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(confirm.isFinishing());
    }

    // Job 2: user info and login, refresh a tagged page, log out.
    @Test
    public void bridgeUserSessionRefreshAndLogout() {
        WebViewActivity list = openUrl(PAGE + "list");
        api(list).bridge_setContainerTag("list", answers::add);
        WebViewActivity a = openUrl(PAGE + "me");
        JsApi api = api(a);
        api.bridge_getUserInfo("", answers::add);
        // Before login the user info field is an empty string. After login the answer holds the
        // stored token and the profile's mobile number.
        assertEquals("", JsonParser.parseString((String) last()).getAsJsonObject().get("userInfo").getAsString());
        api.bridge_login("", answers::add);
        AppHarness.started(a, LoginMainActivity.class);
        AppHarness.logIn();
        api.bridge_getUserInfo("", answers::add);
        JsonObject info = JsonParser.parseString((String) last()).getAsJsonObject();
        assertEquals(UntilUser.getToken(), info.get("token").getAsString());
        assertEquals("13800000001", info.getAsJsonObject("userInfo").get("mobile").getAsString());

        // Only the container with the named tag reloads; the caller does not.
        api.bridge_goRefreshPage("list", answers::add);
        AppHarness.settle();
        assertEquals(1, shadowOf(list.binding.webview).getReloadInvocations());
        assertEquals(0, shadowOf(a.binding.webview).getReloadInvocations());

        // Clears earlier starts so the two checks below see only what logout starts.
        shadowOf(app).clearNextStartedActivities();
        // Logout drops the login, finishes every container, and starts both the login and the home
        // screens.
        api.bridge_logoutAccount("", answers::add);
        AppHarness.settle();
        assertFalse(UntilUser.isLogin(app, false));
        assertTrue(list.isFinishing() && a.isFinishing());
        AppHarness.started(app, LoginMainActivity.class);
        AppHarness.started(app, HomeMainActivity.class);
    }

    private void takePhoto(WebViewActivity a) throws Exception {
        AppHarness.settle();
        // The first child of the chooser's first layout is the camera option.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The camera intent names its output file, so the test writes a 20x20 PNG into
        // cache/camera under that name before returning RESULT_OK.
        String name = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        try (FileOutputStream out = new FileOutputStream(new File(new File(a.getCacheDir(), "camera"), name))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    // Job 3: the page's upload (a number of photos, no isMore) takes a photo through DialogCamera and answers
    // the uploaded URL, or base64.
    @Test
    public void uploadFromPageAnswersUrlOrBase64() throws Exception {
        // Permissions are granted in advance so the photo flow runs without asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewActivity a = openUrl(PAGE + "upload");
        api(a).bridge_uploadImg("{\"number\":1}", answers::add);
        takePhoto(a);
        AppHarness.await(() -> !answers.isEmpty());
        String url = (String) answers.get(0);
        // The answer is a URL under the stub's upload path, and reading it back proves the photo
        // bytes reached the backend.
        assertTrue(url, url.startsWith(server.baseUrl() + "upload/"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        api(a).bridge_uploadImgBase64("", answers::add);
        takePhoto(a);
        AppHarness.await(() -> answers.size() == 2);
        // The base64 variant answers the image itself, which must decode to a non-empty array.
        assertTrue(android.util.Base64.decode((String) answers.get(1), 0).length > 0);
    }

    // Job 2: the page's user-info refresh stores the backend's profile and tells the other screens once.
    @Test
    public void updateUserInfoFromPageStoresTheProfileOnce() throws Exception {
        AppHarness.logIn();
        JsApi api = api(openUrl(PAGE + "me"));
        AppHarness.info(server, 0).addProperty("realname", "张三丰");
        // Created before the call, so it counts only the events sent after this point.
        AppHarness.Events events = new AppHarness.Events();
        api.bridge_updateUserInfo("", answers::add);
        AppHarness.await(() -> "张三丰".equals(UntilUser.getInfo().getUserInfo().getRealname()));
        // Keeps the looper running for about 400 ms after the profile is stored, so any late
        // duplicate event would be counted too.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, events.got.size());
    }

    // Job 4: the call from the page dials the number once the phone permission is granted.
    @Test
    public void callFromPageDialsTheNumber() {
        WebViewActivity a = openUrl(PAGE + "shop");
        api(a).bridge_goCall("4008001234", answers::add);
        AppHarness.settle();
        // goCall asks for CALL_PHONE with request code 1. A grant result of 0 is
        // PERMISSION_GRANTED, and that leads to ACTION_CALL with a tel: Uri.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    // Job 5: the share menu and the H5 share open DialogShare with the page's entity and share to WeChat.
    @Test
    public void shareMenuAndH5ShareOpenDialogShare() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewActivity a = openUrl(PAGE + "product");
        String info = "{\"title\":\"好茶\",\"content\":\"春茶上新\",\"img\":\"" + server.baseUrl() + "img/p1.png\",\"url\":\"" + PAGE + "product\"}";
        api(a).bridge_setShareMenu(info, answers::add);
        AppHarness.settle();
        // The share button opens the share dialog with the entity the page set. Sharing closes the
        // dialog and shows a success toast.
        a.binding.share.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.lin_wx).performClick();
        AppHarness.settle();
        assertFalse(share.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Resets toasts so the next success toast is proved to come from the H5 share.
        ShadowToast.reset();
        // The H5 share takes the same entity wrapped in "result" and opens a separate dialog
        // straight away.
        api(a).bridge_setH5ShareMenu("{\"result\":" + info + "}", answers::add);
        AppHarness.settle();
        Dialog h5 = ShadowDialog.getLatestDialog();
        assertTrue(h5 != share && h5.isShowing());
        h5.findViewById(R.id.lin_pyq).performClick();
        AppHarness.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    // Job 6: Alipay and WeChat with the backend's order strings; the stand-ins leave the order unpaid.
    @Test
    public void payFromPageAnswersUnpaid() {
        AppHarness.logIn();
        WebViewActivity a = openUrl(PAGE + "pay");
        JsApi api = api(a);
        // The order string comes from the backend's own endpoint and is passed on unchanged as
        // params.
        String order = fetch(ConstanUrl.aliPay, "id", "601", "type", "1");
        JsonObject pay = new JsonObject();
        pay.addProperty("type", "1");
        pay.addProperty("params", order);
        api.bridge_pay(pay.toString(), answers::add);
        AppHarness.await(() -> !answers.isEmpty());
        assertEquals("0", answers.get(0));
        // Pay type 1 answers "0" on the cancel result and shows the result text as a toast.
        assertEquals("用户取消----", ShadowToast.getTextOfLatestToast());
        pay.addProperty("type", "2");
        pay.addProperty("params", fetch(ConstanUrl.wxPay, "id", "601", "type", "1", "deviceType", "1"));
        api.bridge_pay(pay.toString(), answers::add);
        AppHarness.settle();
        // Pay type 2 stays unanswered until the entry activity receives a response; a user-cancel
        // then answers "0".
        assertEquals(1, answers.size());
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity weChat = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        weChat.onResp(cancelled);
        assertEquals(2, answers.size());
        assertEquals("0", last());
        // An unknown type answers "0" at once. The order on the backend still has status 1.
        api.bridge_pay("{\"type\":\"3\",\"params\":\"\"}", answers::add);
        assertEquals("0", last());
        assertEquals(1, AppHarness.user(server, 0).getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
    }

    // Rule: a secure page loads no plain-http content.
    @Test
    public void webViewBlocksMixedContent() {
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, openUrl(PAGE).binding.webview.getSettings().getMixedContentMode());
    }

    // Rule: JumpHelper's url flags.
    @Test
    public void jumpHelperReadsTheUrlFlags() {
        // isHideHead=1 sets only the hide-header flag, with type 0. Starting from the application
        // context adds FLAG_ACTIVITY_NEW_TASK.
        JumpHelper.startWebViewActivity(app, PAGE + "a?isHideHead=1", true);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertTrue(i.getBooleanExtra("isHideHead", false));
        assertFalse(i.getBooleanExtra("isImmerseView", true));
        assertEquals(0, i.getIntExtra("type", 0));
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        WebViewActivity a = open(i);
        // isHideHead=2 with progressBar=1 sets both flags and type 1. Starting from an activity
        // adds no new-task flag.
        JumpHelper.startWebViewActivity(a, PAGE + "a?isHideHead=2&progressBar=1");
        i = shadowOf(a).getNextStartedActivity();
        assertTrue(i.getBooleanExtra("isHideHead", false) && i.getBooleanExtra("isImmerseView", false));
        assertEquals(1, i.getIntExtra("type", 0));
        assertEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        JumpHelper.startWebViewActivity(app, PAGE + "plain", true);
        i = shadowOf(app).getNextStartedActivity();
        // A URL with no flags adds neither extra, and an empty URL starts nothing.
        assertFalse(i.hasExtra("isHideHead") || i.hasExtra("type"));
        assertEquals(PAGE + "plain", i.getStringExtra("url"));
        JumpHelper.startWebViewActivity(app, "", true);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Rule: the shared-storage round trip; every call answers the page.
    @Test
    public void sharedStorageRoundTrip() {
        JsApi api = api(openUrl(PAGE));
        // Set answers an empty string. Get returns every requested key as a string, including "2"
        // for the number and "" for a missing key.
        api.bridge_setSharedStorage("{\"city\":\"上海\",\"count\":2}", answers::add);
        assertEquals("", last());
        api.bridge_getSharedStorage("city,count,none", answers::add);
        JsonObject got = JsonParser.parseString(String.valueOf(last())).getAsJsonObject();
        assertEquals("上海", got.get("city").getAsString());
        assertEquals("2", got.get("count").getAsString());
        assertEquals("", got.get("none").getAsString());
        int before = answers.size();
        // Remove answers once even when some keys are missing, and leaves keys not named
        // untouched.
        api.bridge_removeSharedStorage("city,none", answers::add);
        assertEquals(before + 1, answers.size());
        api.bridge_getSharedStorage("city,count", answers::add);
        got = JsonParser.parseString(String.valueOf(last())).getAsJsonObject();
        assertEquals("", got.get("city").getAsString());
        assertEquals("2", got.get("count").getAsString());
    }

    // Rule: the container dispatches events by name, with its branches on tag, title extra and load type.
    @Test
    public void eventDispatchByName() {
        // A fixed title extra, and no progressBar flag, so the loading dialog is used instead of
        // the bar.
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", PAGE).putExtra("title", "固定");
        WebViewActivity a = open(intent);
        WebView web = a.binding.webview;
        JsApi api = api(a);
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        AppHarness.settle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(View.GONE, a.binding.pbOne.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        AppHarness.settle();
        assertFalse(loading.isShowing());
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        AppHarness.settle();
        // A second page start reuses the same loading dialog.
        assertTrue(ShadowDialog.getLatestDialog() == loading);
        api.bridge_setTitle("页面标题", answers::add);
        AppHarness.settle();
        // The title from the extra wins over the page's setTitle.
        assertEquals("固定", title(a));
        api.bridge_setContainerTag("pay", answers::add);
        api.bridge_showLoading("{}", answers::add);
        AppHarness.settle();
        // After the tag is set to "pay", showLoading brings up no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() == loading);
        api.bridge_closeContainer("0", answers::add);
        // A count of 0 answers "1" but leaves the container open.
        assertEquals("1", last());
        assertFalse(a.isFinishing());
    }
}
