/*
 * Defines the event-type strings carried in WebViewEvent and sets up a DWebView whose pages call
 * into JsApi. initWebViewSetting applies the WebSettings, then installs two clients. The
 * WebChromeClient and WebViewClient turn progress, page start and finish, and received titles into
 * WebViewEvent messages with what = 0 on the given Handler. Last, it registers the JsApi object
 * with the bridge. The same Handler also receives JsApi.notifyWebView events, so its receiver sees
 * bridge calls and page-load updates on one channel.
 */
package com.torriro.workshop.view.custom.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import wendu.dsbridge.DWebView;

public class MyWebViewSetting {

    /**
     * WebView进度变化事件
     */
    public final static String WEB_UI_PROGRESS = "web_ui_progress";
    /**
     * 分享监听
     */
    public final static String JS_EVENT_H5_SHARE = "js_event_h5_share";
    /**
     * 弹出底部分享
     */
    public final static String JS_EVENT_SHOW_SHARE = "js_event_show_share";
    /**
     * 隐藏底部分享
     */
    public final static String JS_EVENT_HIDE_SHARE = "js_event_hide_share";
    /**
     * 显示加载
     */
    public final static String JS_EVENT_SHOW_LOADING = "js_event_show_loading";
    /**
     * 隐藏加载
     */
    public final static String JS_EVENT_HIDE_LOADING = "js_event_hide_loading";
    /**
     * 设置标题
     */
    public final static String JS_EVENT_SET_TITLE = "js_event_set_title";
    /**
     * 打开新页面
     */
    public final static String JS_EVENT_OPEN_CONTAINER = "js_event_open_container";
    /**
     * 重定向页面
     */
    public final static String JS_EVENT_REDIRECT_CONTAINER = "js_event_redirect_container";
    /**
     * 关闭页面
     */
    public final static String JS_EVENT_FINISH_BY_NUM = "js_event_finish_by_num";
    /**
     * 关闭全部
     */
    public final static String JS_EVENT_FINISH_ALL = "js_event_finish_all";
    /**
     * 设置页面标志
     */
    public final static String JS_EVENT_SET_TAG = "js_event_set_tag";
    /**
     * 查找指定标志页面并发送数据
     */
    public final static String JS_EVENT_FIND_BY_TAG = "js_event_find_by_tag";

    /**
     * 调起剪裁图片,拍照
     */
    public final static String WEB_UPLOAD_IMAGE = "web_upload_image";
    /**
     * 调起剪裁图片,拍照
     */
    public final static String WEB_UPLOAD_IMAGE_BASE64 = "web_upload_image_base64";

    /**
     * 调起微信支付
     */
    public final static String WEB_PAY = "web_pay";
    /**
     * 调起连连支付
     */
    public final static String WEB_LIAN_LIAN_PAY = "web_lian_lian_pay";

    /**
     * 登出用户账号
     */
    public final static String WEB_LOGOUT_ACCOUNT = "web_logout_account";
    /**
     * 拨打电话
     */
    public final static String WEB_GO_CALL = "web_go_call";

    /**
     * 构造WebView控件各种参数
     *
     * @param context 需要DWebView 控件的页面
     * @param mDWebView 对象
     */
    public static void initWebViewSetting(Context context, Handler handlerMsg, JsApi jsApi, DWebView mDWebView) {
        // A null view returns before any setting is applied. A null Handler only silences events,
        // and a null jsApi skips only the bridge registration at the end.
        if(mDWebView==null){
            return;
        }
        WebSettings settings = mDWebView.getSettings();
        //图片加载支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setBlockNetworkImage(false);
        } else {
            settings.setBlockNetworkImage(true);
        }
        //js 支持
        settings.setAllowFileAccess(true);
        // JavaScript must be on for the bridge to work; DOM storage gives pages localStorage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //允许缩放
        settings.setSupportZoom(true);
        // Keeps page text at 100 percent scale.
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        // Wide viewport with overview mode lays the page out to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE sends every load to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不允许https页面加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW exists from LOLLIPOP, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setSupportZoom(true);
        //仅可调试的版本打开调试窗口
        DWebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mDWebView.setWebChromeClient(new WebChromeClient() {
            //进度监听
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each progress step becomes a WEB_UI_PROGRESS event whose payload is the number
                // as text, e.g. "45".
                if(handlerMsg==null){
                    return;
                }
                Message message = new Message();
                message.what = 0;
                message.obj = new WebViewEvent(MyWebViewSetting.WEB_UI_PROGRESS, newProgress + "");
                handlerMsg.sendMessage(message);

            }
            //标题监听
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(handlerMsg==null){
                    return;
                }
                // Empty titles and titles starting with http are not forwarded, so a URL reported
                // as the title never reaches the title event.
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                if (title.startsWith("http")) {
                    return;
                }
                Message message = new Message();
                message.what = 0;
                // Reuses JS_EVENT_SET_TITLE, so the receiver handles a page's own title the same
                // way as one set through bridge_setTitle.
                message.obj = new WebViewEvent(MyWebViewSetting.JS_EVENT_SET_TITLE, title);
                handlerMsg.sendMessage(message);

            }
        });
        mDWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads defer to the default handling; the request overload passes the
                // URL in its string form.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(handlerMsg==null){
                    return;
                }
                Message message = new Message();
                message.what = 0;
                // Finish reports 100 and start reports 0, so the receiver sees both ends of the
                // range whatever onProgressChanged delivered.
                message.obj = new WebViewEvent(MyWebViewSetting.WEB_UI_PROGRESS, 100 + "");
                handlerMsg.sendMessage(message);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if(handlerMsg==null){
                    return;
                }
                Message message = new Message();
                message.what = 0;
                message.obj = new WebViewEvent(MyWebViewSetting.WEB_UI_PROGRESS, 0 + "");
                handlerMsg.sendMessage(message);

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The cancelled load sends no event through handlerMsg.
                sslErrorHandler.cancel(); // 拒绝无效证书
            }
        });

        mDWebView.setHorizontalScrollBarEnabled(false);
        mDWebView.setVerticalScrollBarEnabled(false);
        //添加js 调用类
        if(jsApi==null){
            return;
        }
        // Registered under the null namespace, so scripts call the bridge_ methods by their plain
        // names. This runs last so that a null jsApi returns without skipping the settings above.
        mDWebView.addJavascriptObject(jsApi, null);
    }


}
