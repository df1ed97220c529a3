/*
 * Hosts a web page in a WebView and acts as the native side of its JavaScript bridge. JsApi and
 * MyWebViewSetting receive calls from the page and post them to the handler field as messages with
 * what 0 that carry a WebViewEvent. The handler switches on the event name to show loading, open
 * or close other WebViewActivity instances, set the title, share, pick or upload images, place
 * calls, log out and start payments. Results go back to the page through JsApi's stored completion
 * handlers or through callHandler on the WebView. The tag field, which the page sets, decides how
 * back navigation and EventBus string events such as page refreshes and payment confirmation
 * affect this instance.
 */
package com.torriro.workshop.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.constant.ConstantBase;
import com.torriro.workshop.databinding.ActivityWebviewBinding;
import com.torriro.workshop.entity.BaseResultListStringEntity;
import com.torriro.workshop.entity.PayResult;
import com.torriro.workshop.entity.ShareInfoEntity;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.SimpleRxGalleryFinal;
import com.torriro.workshop.tool.base.UntilBitmap;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilLog;
import com.torriro.workshop.tool.base.UntilStatusBar;
import com.torriro.workshop.tool.base.UntilToast;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.custom.webview.JsApi;
import com.torriro.workshop.view.custom.webview.MyWebViewSetting;
import com.torriro.workshop.view.custom.webview.WebViewEvent;
import com.torriro.workshop.view.dialog.DialogCamera;
import com.torriro.workshop.view.dialog.DialogShare;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the URL taken from its intent extras. Pages can start more instances, so several may exist
 * at once, and they coordinate through MyApplication and EventBus string events.
 */
public class WebViewActivity extends BaseActivity {
    public ActivityWebviewBinding binding;
    /**
     * Read from the "url" extra in initView and loaded once in onCreate.
     */
    private String url;


    /**
     * Taken from the "title" extra. When it is empty, a js_event_set_title call from the page may
     * set the title bar text instead.
     */
    private String title;

    //加载样式 0-loading弹窗  其他-顶部进度条
    private int type;

    /**
     * True hides viewHeader. It is false when the extra is absent.
     */
    private boolean isHideHead;

    //是否沉浸式状态栏
    private boolean isImmerseView;

    /**
     * Lets the loading dialog for progress 0 appear only once per instance when type is 0, so
     * later loads or reloads report progress without reopening it.
     */
    private boolean hasLoadFinish = false;

    /**
     * Set either by js_event_show_share, which wraps only its result bean, or by
     * js_event_h5_share, which holds the whole entity. It is read when the share dialog is built.
     */
    private ShareInfoEntity shareInfoEntity;
    private DialogShare.Builder shareBuilder;

    //是否是base64数据
    private boolean isBase64 = false;
    /**
     * JSON options from the last web_upload_image event. Its "number" is read when camera
     * permission is granted, and it is ignored while isBase64 is true.
     */
    private String cameraData;
    private JsApi jsApi;

    /**
     * Number from web_go_call, dialed only after the CALL_PHONE permission (request code 1)
     * succeeds.
     */
    private String phoneNumber;

    //正在分发本页获取用户信息后的刷新事件，各网页收到时不再重复获取
    private static boolean isPostUserInfo = false;

    /**
     * A message with what 998 carries a payment result map posted from the payment thread. A
     * message with what 0 carries a WebViewEvent posted by the JavaScript bridge.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 998) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Status "9000" is reported to the page as "1", and any other status as "0".
                String resultStatus = payResult.getResultStatus();
                UntilToast.ShowToast(payResult.getMemo() + "----");
                if (JsApi.payHandler != null) {
                    JsApi.payHandler.complete(TextUtils.equals(resultStatus, "9000") ? "1" : "0");
                }

            } else if (msg.what == 0) {
                WebViewEvent event = (WebViewEvent) msg.obj;
                if ("js_event_show_loading".equals(event.getEventName())) {
                    //显示loading
                    if (binding != null) {
                        // Loading is shown only when the view is bound and the activity is alive
                        // and not stopped. With empty content, the default loading is shown except
                        // on a page tagged "pay"; non-empty content is shown as the loading text.
                        if (!isDestroyed() && !isFinishing()) {
                            if (!isStop) {
                                if (TextUtils.isEmpty(event.getContent())) {
                                    if (!"pay".equals(tag)) {
                                        showLoading();
                                    }
                                } else {
                                    showLoading(event.getContent());
                                }
                            }
                        }
                    }

                } else if ("js_event_hide_loading".equals(event.getEventName())) {
                    //隐藏loading
                    dismissLoading();
                } else if ("js_event_open_container".equals(event.getEventName())) {
                    //打开新的webview
                    JSONObject jsonObject = JSONObject.parseObject("" + event.getContent());
                    // The content is a JSON object whose optional keys become extras of the new
                    // instance; see startWebViewActivity.
                    startWebViewActivity(jsonObject);
                } else if ("js_event_redirect_container".equals(event.getEventName())) {
                    //打开新的webview并关闭当前页面
                    JSONObject jsonObject = JSONObject.parseObject("" + event.getContent());
                    // Works like open_container, but this instance finishes right after starting
                    // the new one, so going back from the new page skips it.
                    startWebViewActivity(jsonObject);
                    finish();
                } else if ("js_event_finish_all".equals(event.getEventName())) {
                    //关闭所有的webview页面
                    MyApplication.getInstance().finishAllWebView();
                } else if ("js_event_finish_by_num".equals(event.getEventName())) {
                    //关闭规定数量的Activity
                    MyApplication.getInstance().finishActivity(Integer.parseInt(event.getContent()));
                } else if ("js_event_find_by_tag".equals(event.getEventName())) {
                    //根据Tag查找指定的Activity
                    JSONObject jsonObject = JSONObject.parseObject("" + event.getContent());
                    // The content is JSON with a "tag" key, and the whole content string is passed
                    // along as well.
                    MyApplication.getInstance().findActivity(jsonObject.getString("tag"), "" + event.getContent());
                } else if ("js_event_set_tag".equals(event.getEventName())) {
                    //记录Tag
                    tag = event.getContent();
                    // The tag drives later behaviour. "pay" suppresses the default loading and
                    // posts UPDATE_CAR now and again on leaving. "confirmOrder" finishes on
                    // PAY_FINISH_CONFIRM. web_refresh events are matched against the tag.
                    if ("pay".equals(tag)) {
                        EventBus.getDefault().post("UPDATE_CAR");
                    }
                } else if ("js_event_set_title".equals(event.getEventName())) {
                    //设置标题
                    if (TextUtils.isEmpty(title)) binding.titleBar.setCenterText(FormatUtils.getObject(event.getContent()));
                } else if ("js_event_show_share".equals(event.getEventName())) {
                    // Only shows the button; the dialog itself opens after the storage permission
                    // with request code 8 succeeds.
                    binding.share.setVisibility(View.VISIBLE);
                    shareInfoEntity = new ShareInfoEntity();
                    shareInfoEntity.setResult(new Gson().fromJson(event.getContent(), ShareInfoEntity.ResultBean.class));
                } else if ("js_event_h5_share".equals(event.getEventName())) {
                    // Unlike js_event_show_share, this opens the share dialog at once without
                    // asking for storage permission.
                    shareInfoEntity = new Gson().fromJson(event.getContent(), ShareInfoEntity.class);
                    shareBuilder = new DialogShare.Builder(context);
                    shareBuilder.setIsH5(true);
                    shareBuilder.setShareInfo(shareInfoEntity);
                    shareBuilder.create().show();

                } else if ("js_event_hide_share".equals(event.getEventName())) {
                    binding.share.setVisibility(View.GONE);
                } else if ("web_ui_progress".equals(event.getEventName())) {
                    if (binding != null) {
                        if (!isDestroyed() && !isFinishing()) {
                            if (!isStop) {
                                // The content is the page's load percentage as a string, and only
                                // 0 and 100 change the UI.
                                int num = Integer.parseInt(event.getContent());

                                // Type 0 uses the loading dialog and hides the bar; any other type
                                // shows pbOne from 0 until 100. For example, with type 2, progress
                                // 0 makes the bar visible, 100 hides it, and 50 leaves it as is.
                                if (type == 0) {
                                    binding.pbOne.setVisibility(View.GONE);
                                    if (num == 0) {
                                        // Returning here leaves handleMessage, so the dialog is
                                        // skipped on any later start of loading.
                                        if (hasLoadFinish) return;
                                        //显示loading
                                        showLoading();
                                        hasLoadFinish = true;
                                    } else if (num == 100) {
                                        //隐藏loading
                                        dismissLoading();
                                    }
                                } else {
                                    if (num == 0) {
                                        binding.pbOne.setVisibility(View.VISIBLE);
                                    } else if (num == 100) {
                                        binding.pbOne.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                } else if ("web_upload_image".equals(event.getEventName())) {
                    //获取图片
                    isBase64 = false;
                    // With isBase64 false, the camera permission callback uploads the files and
                    // honours the image count given in cameraData.
                    cameraData = event.getContent();
                    PermissionGen.with(WebViewActivity.this).addRequestCode(3).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                } else if ("web_upload_image_base64".equals(event.getEventName())) {
                    //获取图片
                    isBase64 = true;
                    // cameraData is left as it was; base64 mode ignores it and allows larger
                    // bitmaps.
                    PermissionGen.with(WebViewActivity.this).addRequestCode(3).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                } else if ("web_go_call".equals(event.getEventName())) {
                    phoneNumber = event.getContent();
                    PermissionGen.with(WebViewActivity.this).addRequestCode(1).permissions(Manifest.permission.CALL_PHONE).request();
                } else if ("web_logout_account".equals(event.getEventName())) {
                    //退出登录
                    UntilUser.Logout();
                    // Closes the app's tracked activities, then starts home and login from the
                    // application context, which needs FLAG_ACTIVITY_NEW_TASK. Login is started
                    // second so it lands above home.
                    MyApplication.getInstance().exit();
                    Intent intent = new Intent(MyApplication.getInstance(), HomeMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);

                    Intent intent1 = new Intent(MyApplication.getInstance(), LoginMainActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent1);
                } else if ("web_pay".equals(event.getEventName())) {
                    //拉起支付
                    JSONObject jsonObject = JSONObject.parseObject(event.getContent());
                    // The content is {"type", "params"}. Type "1" goes to payForAlipay and "2"
                    // goes to payForWeChat; any other value answers the page with "0" at once.
                    if (jsonObject.getString("type").equals("1")) {
                        payForAlipay(jsonObject.getString("params"));
                    } else if (jsonObject.getString("type").equals("2")) {
                        payForWeChat(jsonObject.getString("params"));
                    } else {
                        JsApi.payHandler.complete("0");
                    }
                } else if ("web_lian_lian_pay".equals(event.getEventName())) {
                    JSONObject.parseObject(event.getContent());
                }
            }
        }
    };

    /**
     * Copies only the keys present in the page's JSON into extras, so absent ones fall back to the
     * defaults in initView: type 0, header shown, no immersion and nothing closed. The "tag" key
     * is sent as "finishTag", which makes the new instance finish the activities before that tag.
     * For example, {"url":"u","isCloseView":2} opens u and finishes two other activities on start.
     */
    private void startWebViewActivity(JSONObject jsonObject) {
        Intent intent = new Intent(context, WebViewActivity.class);

        if (jsonObject.containsKey("type")) {
            intent.putExtra("type", jsonObject.getIntValue("type"));
        }

        if (jsonObject.containsKey("isHideHead")) {
            intent.putExtra("isHideHead", jsonObject.getBoolean("isHideHead"));
        }

        if (jsonObject.containsKey("isImmerseView")) {
            intent.putExtra("isImmerseView", jsonObject.getBoolean("isImmerseView"));
        }

        if (jsonObject.containsKey("title")) {
            intent.putExtra("title", jsonObject.getString("title"));
        }
        if (jsonObject.containsKey("url")) {
            intent.putExtra("url", jsonObject.getString("url"));
        }
        if (jsonObject.containsKey("isCloseView")) {
            intent.putExtra("isCloseView", jsonObject.getIntValue("isCloseView"));
        }

        if (jsonObject.containsKey("tag")) {
            intent.putExtra("finishTag", jsonObject.getString("tag"));
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_webview);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // initView must run first, because it reads url from the intent and installs the bridge
        // settings before the page is loaded.
        initView();
        binding.webview.loadUrl(url);
        UntilLog.E(FormatUtils.getObject(url));
    }

    //拉起支付宝
    private void payForAlipay(final String info) {
        // payV2 blocks until the payment UI returns, so it runs on a new thread. It hands the
        // result map to handler as what 998, which answers the page on the handler's thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = 998;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //拉起微信支付
    private void payForWeChat(String info) {
        // Builds a PayReq from the JSON the page sent. Any exception while parsing or sending
        // answers the page with "0" and hides loading; this method does not report success.
        try {
            JSONObject jsonObject = JSONObject.parseObject(info);
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
            msgApi.registerApp(ConstantBase.WX_KEY);
            PayReq req = new PayReq();
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");
            msgApi.sendReq(req);
        } catch (Exception e) {
            JsApi.payHandler.complete("0");
            dismissLoading();
        }
    }

    private void initView() {
        // Missing extras default to type 0, header shown, no immersive bar, and a null title and
        // url.
        type = getIntent().getIntExtra("type", 0);
        isHideHead = getIntent().getBooleanExtra("isHideHead", false);
        isImmerseView = getIntent().getBooleanExtra("isImmerseView", false);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        binding.titleBar.setCenterText(FormatUtils.getObject(title));

        if (isHideHead) {
            binding.viewHeader.setVisibility(View.GONE);
        } else {
            binding.viewHeader.setVisibility(View.VISIBLE);
        }

        if (isImmerseView) {//沉浸式状态栏
            // On KitKat the status bar is made translucent. From Lollipop that flag is cleared
            // again and replaced by a transparent, drawn status bar with the layout extended under
            // it, plus dark status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //21表示5.0

                    Window window = getWindow();
                    // 表示确保状态透明
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    window.getDecorView().setSystemUiVisibility(option);
                    //设置状态栏透明
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);

                    // 表示状态栏字体颜色为暗色
                    UntilStatusBar.StatusBarLightMode(context);
                }
            }
        }

        //返回按钮
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //关闭按钮
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //分享按钮
        if (getIntent().getStringExtra("title") != null && getIntent().getStringExtra("content") != null && getIntent().getStringExtra("img") != null) {
            // The share button starts visible only when the title, content and img extras are all
            // present and non-empty. A missing extra hides it just as an empty one does.
            if (getIntent().getStringExtra("title").isEmpty() || getIntent().getStringExtra("content").isEmpty() || getIntent().getStringExtra("img").isEmpty()) {
                binding.share.setVisibility(View.GONE);
            } else {
                binding.share.setVisibility(View.VISIBLE);
            }
        } else {
            binding.share.setVisibility(View.GONE);
        }

        binding.share.setOnClickListener(view -> {
            // Request code 8 leads to PermissionSuccess_STORAGE, which builds the dialog from
            // shareInfoEntity.
            PermissionGen.with(context).addRequestCode(8).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
        });

        // The bridge and the settings both get handler, so page calls arrive as the what 0
        // messages handled above.
        jsApi = new JsApi(context, handler);
        //设置webview各项参数
        MyWebViewSetting.initWebViewSetting(this, handler, jsApi, binding.webview);

        // A value above 0 finishes that many other activities, while 0 or an absent extra does
        // nothing. For example, 1 closes one activity besides this one.
        int num = getIntent().getIntExtra("isCloseView", 0);
        if (num > 0) {
            MyApplication.getInstance().finishByNumNotCurrent(num);
        }

        String finishTag = getIntent().getStringExtra("finishTag");
        if (!TextUtils.isEmpty(finishTag)) {
            MyApplication.getInstance().finishActivityBeforeTagNotCurrent(finishTag);
        }

    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves only at its start. Leaving a
        // "pay" page posts UPDATE_CAR and PAY_FINISH_CONFIRM, which finishes any instance tagged
        // "confirmOrder".
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            if ("pay".equals(tag)) {
                EventBus.getDefault().post("PAY_FINISH_CONFIRM");
                EventBus.getDefault().post("UPDATE_CAR");
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String status) {
        if (status.equals("REFRESH_USER_INFO")) {
            // isPostUserInfo is true only while getUserInfo is posting its own REFRESH_USER_INFO.
            // Receivers that get that post skip fetching again, so the refresh does not loop.
            if (!isPostUserInfo) getUserInfo();
        } else if (status.equals("PAY_FINISH_CONFIRM")) {
            if ("confirmOrder".equals(tag)) {
                WebViewActivity.this.finish();
            }
        } else if (status.contains("web_refresh")) {
            // The suffix after "web_refresh" names the target tag. For example, "web_refreshcart"
            // reloads only pages whose tag is "cart".
            if (tag.equals(status.replace("web_refresh", ""))) {
                binding.webview.reload();
            }
        }
    }

    /**
     * Fetches the user info, stores it with UntilUser.setInfo, then tells the other pages with
     * REFRESH_USER_INFO. On error, only a toast is shown.
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        HttpPost(ConstanUrl.user_info, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                UserEntity userEntity = new Gson().fromJson(wholeJson, UserEntity.class);
                UntilUser.setInfo(userEntity);
                // The flag is raised only around post, so instances that receive the event during
                // it do not start another fetch.
                isPostUserInfo = true;
                EventBus.getDefault().post("REFRESH_USER_INFO");
                isPostUserInfo = false;
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });

    }


    @PermissionSuccess(requestCode = 1)
    private void PermissionSuccess_CALL() {
        // ACTION_CALL dials at once, which is why CALL_PHONE is requested first.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }

    @PermissionFail(requestCode = 3)
    private void PermissionFail_CAMERA() {
    }

    @PermissionFail(requestCode = 8)
    private void PermissionFail_STORAGE() {
        Toast("未获取权限");
    }

    @PermissionSuccess(requestCode = 8)
    private void PermissionSuccess_STORAGE() {
        // Any exception while building or showing the dialog is swallowed.
        try {
            shareBuilder = new DialogShare.Builder(context);
            shareBuilder.setIsH5(true);
            shareBuilder.setShareInfo(shareInfoEntity);

            shareBuilder.create().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void handleH5JsEvent(String url) {
        // The argument is JSON, not a URL. Its "method" names a page handler, which is called with
        // "params" as its only argument; an empty or missing method does nothing.
        super.handleH5JsEvent(url);
        JSONObject jsonObject = JSONObject.parseObject("" + url);
        if (TextUtils.isEmpty(jsonObject.getString("method"))) {
            return;
        }
        binding.webview.callHandler(jsonObject.getString("method"), new Object[]{jsonObject.getString("params")});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the page each time this instance comes to the front, including right after the
        // first load starts in onCreate.
        binding.webview.callHandler("containerAppear", new Object[]{""});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen routes the result to the methods annotated with the same request code: 1
        // for the call, 3 for the camera and 8 for sharing.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 3)
    private void PermissionSuccess_CAMERA() {
        // The defaults allow 9 images at size 200. Base64 mode raises the size to 6144; otherwise
        // a nonzero "number" in cameraData replaces the count. For example, {"number":3} allows 3
        // images, while {"number":0} keeps 9.
        int bitmapMaxSize = 200;
        int maxSelectImageNum = 9;
        if (isBase64) {
            bitmapMaxSize = 6144;
        } else if (!TextUtils.isEmpty(cameraData)) {
            JSONObject jsonObject = JSONObject.parseObject(cameraData);
            boolean isMore = jsonObject.getBooleanValue("isMore");
            int number = jsonObject.getIntValue("number");
            if (number != 0) maxSelectImageNum = number;
        }

        new DialogCamera.Builder(context).setBitmapMaxSize(bitmapMaxSize).setCrop(false).setMaxSelectImageNum(maxSelectImageNum).setMoreSelect(false).setOnPhotoReturn(new DialogCamera.OnPhotoReturn() {
            @Override
            public void onHanlderSuccess(Bitmap bitmap, File file) {
                // Base64 mode returns the encoded file to the page directly instead of uploading
                // it.
                if (isBase64) {
                    try {
                        String base64 = UntilBitmap.encodeBase64File(file);
                        if (jsApi.uploadImageHandler != null) jsApi.uploadImageHandler.complete(base64);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Map<String, Object> params = new HashMap<>();
                    HttpImage(ConstanUrl.imgUpload, file, params, new UntilHttp.CallBack() {
                        @Override
                        public void onResponse(String result, String wholeJson) {
                            try {
                                // A successful upload replies with the server's result string
                                // through the handler stored by JsApi.
                                if (jsApi.uploadImageHandler != null)
                                    jsApi.uploadImageHandler.complete(result);
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(String message, String code) {
                            Toast(message);
                        }
                    });
                }
            }

            @Override
            public void onHanlderMoreSuccess(ArrayList<Bitmap> bitmaps, ArrayList<File> files) {
                if (isBase64) {
                    try {
                        List<String> base64List = new ArrayList<>();
                        for (File file : files) {
                            String base64 = UntilBitmap.encodeBase64File(file);
                            base64List.add(base64);
                        }
                        if (jsApi.uploadImageHandler != null)
                            jsApi.uploadImageHandler.complete(new Gson().toJson(base64List));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Map<String, Object> params = new HashMap<>();
                    HttpImage(ConstanUrl.imgUpload, files, params, new UntilHttp.CallBack() {
                        @Override
                        public void onResponse(String result, String wholeJson) {
                            try {
                                BaseResultListStringEntity entity = new Gson().fromJson(wholeJson, new TypeToken<BaseResultListStringEntity>() {
                                }.getType());
                                StringBuffer buffer = new StringBuffer("");
                                // Joins the returned addresses with commas and drops the trailing
                                // one, so ["a","b"] becomes "a,b". An empty or missing list
                                // replies "".
                                if (entity != null && entity.getResult() != null && entity.getResult().size() > 0) {
                                    for (String url : entity.getResult()) {
                                        buffer.append(url + ",");
                                    }
                                    buffer.deleteCharAt(buffer.length() - 1);
                                }
                                if (jsApi.uploadImageHandler != null)
                                    jsApi.uploadImageHandler.complete(buffer.toString());
                            } catch (Exception e) {
                                //解析失败时以空地址回复网页，不让网页一直等待
                                if (jsApi.uploadImageHandler != null)
                                    jsApi.uploadImageHandler.complete("");
                            }
                        }

                        @Override
                        public void onError(String message, String code) {
                            Toast(message);
                        }
                    });
                }
            }

            @Override
            public void onHanlderFailure(String resultMsg) {
                Toast(resultMsg);
            }
        }).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the SimpleRxGalleryFinal singleton.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        //页面关闭时关闭loading弹窗
        dismissLoading();

        //在finish里面移除webview
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();

        // super.finish runs after the loading dialog is hidden and all views, including the
        // WebView, are detached from the window decor.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        //在onDestroy里面销毁webview
        if (binding != null && binding.webview != null) {
            // The WebView is destroyed only here, after finish has detached it. The null checks
            // cover a destroy without a bound view.
            binding.webview.removeJavascriptObject(null);
            binding.webview.destroy();
        }
        super.onDestroy();
    }

}
