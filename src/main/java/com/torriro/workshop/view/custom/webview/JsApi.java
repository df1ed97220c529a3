/*
 * Gives pages loaded in a DWebView a set of native actions. Each bridge_ method takes the page's
 * argument as an Object and turns it into text, or parses it as JSON with fastjson. It then either
 * acts directly or wraps the argument in a WebViewEvent and passes it to notifyWebView, which
 * sends it to the Handler given at construction. Direct actions include starting an activity,
 * reading or writing UntilSP storage, posting a string on EventBus, or launching a WeChat mini
 * program. Most methods complete their CompletionHandler at once, but the upload and pay methods
 * store it so the event's receiver can answer later.
 */
package com.torriro.workshop.view.custom.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.torriro.workshop.constant.ConstantBase;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.tool.base.UntilBitmap;
import com.torriro.workshop.tool.base.UntilPackage;
import com.torriro.workshop.tool.base.UntilSP;
import com.torriro.workshop.tool.base.UntilToast;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.activity.category.SearchProductActivity;
import com.torriro.workshop.view.activity.password.PayPasswordCheckCodeActivity;
import com.torriro.workshop.view.activity.password.PayPasswordOperateActivity;
import com.torriro.workshop.view.activity.setting.SettingActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wendu.dsbridge.CompletionHandler;

public class JsApi {
    Context context;
    /**
     * Receives every WebViewEvent from notifyWebView; may be null, in which case events are
     * dropped.
     */
    Handler handlerMsg;

    public JsApi(Context context, Handler handlerMsg) {
        this.context = context;
        this.handlerMsg = handlerMsg;
        // Clears the static payHandler whenever a JsApi is built, so a pay callback stored by an
        // earlier instance can no longer be reached through it.
        payHandler = null;
    }

    /**
     * Only bridge_openAppPage and bridge_saveImage ever return JS_RESULT_FAIL; every other method
     * returns success.
     */
    public static final int JS_RESULT_SUCCESS = 1;
    public static final int JS_RESULT_FAIL = 0;
    /**
     * Static, so it outlives this instance. bridge_pay and bridge_payLianlian store their callback
     * here without completing it, leaving that to the code that handles WEB_PAY or
     * WEB_LIAN_LIAN_PAY. A second pay call overwrites the first.
     */
    public static wendu.dsbridge.CompletionHandler payHandler;


    /**
     * 前进到新页面
     */
    @JavascriptInterface
    public int bridge_openContainer(Object msg, CompletionHandler<String> handler) {
        // 跳转页面通知到主界面
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_OPEN_CONTAINER, "" + msg);
        // The argument is forwarded as text; "" + msg turns a null argument into the string
        // "null".
        notifyWebView(event);

        // Completes right after queueing the event, so the page is answered before the Handler's
        // receiver has acted on it.
        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 替换当前页面
     */
    @JavascriptInterface
    public int bridge_redirectContainer(Object msg, CompletionHandler<String> handler) {
        // 跳转页面通知到主界面
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_REDIRECT_CONTAINER, "" + msg);
        // Same flow as bridge_openContainer; only the event type differs.
        notifyWebView(event);

        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 关闭所有页面
     */
    @JavascriptInterface
    public int bridge_closeAllContainers(Object msg, CompletionHandler<String> handler) {
        // 通知到主界面
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_FINISH_ALL, "");
        // The argument is ignored and an empty payload is sent.
        notifyWebView(event);

        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 关闭指定数量的页面
     */
    @JavascriptInterface
    public int bridge_closeContainer(Object msg, CompletionHandler<String> handler) {
        // The argument must be a decimal integer such as "2"; any other text makes parseInt throw
        // a NumberFormatException before the handler is completed.
        int num = Integer.parseInt("" + msg);

        // Zero or a negative count sends no event, e.g. "-1" closes nothing, yet the page still
        // receives "1".
        if (num > 0) {
            WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_FINISH_BY_NUM, "" + num);
            notifyWebView(event);
        }

        handler.complete("1");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 前进到APP某个页面
     */
    @JavascriptInterface
    public int bridge_openAppPage(Object msg, CompletionHandler<String> handler) {
        // Expects JSON like {"pageName":"productDetail","params":"{\"productId\":\"9\"}"}; the
        // branches read params with getString and parse it a second time.
        JSONObject jsonObject = JSONObject.parseObject("" + msg);

        String pageName = jsonObject.getString("pageName");
        String params = jsonObject.getString("params");

        // Stays null for an unknown pageName, for kefu, and when a login check fails; a null
        // intent makes the method return JS_RESULT_FAIL.
        Intent intent = null;
        // home, me and car all open HomeMainActivity. Each posts its EventBus string before
        // startActivity runs at the end of the method.
        if ("home".equals(pageName)) {
            intent = new Intent(context, HomeMainActivity.class);
            EventBus.getDefault().post("HOME_POSITION_0");
        } else if ("me".equals(pageName)) {
            intent = new Intent(context, HomeMainActivity.class);
            EventBus.getDefault().post("HOME_POSITION_3");
        } else if ("car".equals(pageName)) {
            intent = new Intent(context, HomeMainActivity.class);
            EventBus.getDefault().post("HOME_POSITION_2");
            EventBus.getDefault().post("UPDATE_CAR");
        } else if ("productDetail".equals(pageName)) {
            // Needs params carrying a productId, which is passed to the activity as the extra
            // "id".
            intent = new Intent(context, CommodityDetailsActivity.class);
            JSONObject jsonObjectParams = JSONObject.parseObject(jsonObject.getString("params"));
            intent.putExtra("id", jsonObjectParams.getString("productId"));
        } else if ("kefu".equals(pageName)) {
            // With params, the conversation uses the tenantId, hxAppKey and hxImServiceNumber they
            // carry; without params, the one-argument overload is used.
            if(!TextUtils.isEmpty(jsonObject.getString("params"))){
                JSONObject jsonObjectParams = JSONObject.parseObject(jsonObject.getString("params"));
                HxKefuHelper.startNormalConversation(context,jsonObjectParams.getString("tenantId"),jsonObjectParams.getString("hxAppKey"),jsonObjectParams.getString("hxImServiceNumber"));
            }else{
                HxKefuHelper.startNormalConversation(context);
            }
            // Set to null so no activity is started here. As a result the call returns
            // JS_RESULT_FAIL even though the conversation was opened.
            intent=null;
        } else if ("payPassword".equals(pageName)) {
            // When isLogin returns false, no intent is built and the call ends as JS_RESULT_FAIL.
            if (UntilUser.isLogin(context, true)) {
                // An empty pay password opens the first-setup screen with type 0; otherwise the
                // change screen opens with type 2.
                if (TextUtils.isEmpty(UntilUser.getInfo().getUserInfo().getPayPass())) {
                    // 初次设置支付密码
                    intent = new Intent(context, PayPasswordCheckCodeActivity.class);
                    intent.putExtra("type", 0);
                } else {
                    // 修改支付密码
                    intent = new Intent(context, PayPasswordOperateActivity.class);
                    intent.putExtra("type", 2);
                }
            }
        } else if ("setting".equals(pageName)) {
            if (UntilUser.isLogin(context, true)) {
                intent = new Intent(context, SettingActivity.class);
            }
        } else if ("search".equals(pageName)) {
            intent = new Intent(context, SearchProductActivity.class);
            JSONObject jsonObjectParams = JSONObject.parseObject(jsonObject.getString("params"));
            // The title field of params becomes the searchKey extra.
            intent.putExtra("searchKey", jsonObjectParams.getString("title"));
        }


        // Both branches complete with the same empty string; only the int return differs.
        if (null != intent) {
            context.startActivity(intent);
            handler.complete("");
            return JS_RESULT_SUCCESS;
        } else {
            handler.complete("");
            return JS_RESULT_FAIL;
        }
    }

    /**
     * 获取本地缓存数据
     */
    @JavascriptInterface
    public int bridge_getSharedStorage(Object msg, CompletionHandler handler) {

        // The argument is a comma-separated key list, so "a,b" reads keys a and b. Spaces stay
        // part of a key, a repeated key appears once in the map, and a missing key maps to "".
        String[] key = ("" + msg).split(",");
        Map<String, String> value = new HashMap<>();
        for (int i = 0; i < key.length; i++) {
            value.put(key[i], UntilSP.getInstance().getString(key[i], ""));
        }
        // The handler is raw-typed, so it accepts the object that toJSON builds rather than a
        // String, e.g. {"a":"1","b":""}.
        handler.complete(JSONObject.toJSON(value));
        return JS_RESULT_SUCCESS;
    }

    /**
     * 保存数据到本地
     */
    @JavascriptInterface
    public int bridge_setSharedStorage(Object msg, CompletionHandler<String> handler) {
        // Each top-level entry is stored as a string; a number value 5 is stored as "5".
        JSONObject jsonObject = JSONObject.parseObject(msg + "");
        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            UntilSP.getInstance().setString(entry.getKey(), entry.getValue() + "");
        }
        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 清除本地数据
     */
    @JavascriptInterface
    public int bridge_removeSharedStorage(Object msg, CompletionHandler<String> handler) {
        // Uses the same comma-separated key format as bridge_getSharedStorage; each key is deleted
        // through UntilSP.delContent.
        String[] key = ("" + msg).split(",");
        for (int i = 0; i < key.length; i++) {
            UntilSP.getInstance().delContent(key[i]);
        }
        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 获取App版本信息
     */
    @JavascriptInterface
    public int bridge_getVersion(Object msg, CompletionHandler<String> handler) {
        handler.complete(UntilPackage.getVersionName(context));
        return JS_RESULT_SUCCESS;
    }

    /**
     * 显示加载动画
     */
    @JavascriptInterface
    public int bridge_showLoading(Object msg, CompletionHandler<String> handler) {
        JSONObject jsonObject = JSONObject.parseObject(msg + "");
        // Reads title from JSON like {"title":"..."}; a missing title yields a null payload.
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_SHOW_LOADING, jsonObject.getString("title"));
        notifyWebView(event);
        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 隐藏加载动画
     */
    @JavascriptInterface
    public int bridge_hideLoading(Object msg, CompletionHandler<String> handler) {
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_HIDE_LOADING, "");
        notifyWebView(event);
        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 显示提示消息
     */
    @JavascriptInterface
    public int bridge_showToast(Object msg, CompletionHandler<String> handler) {
        JSONObject jsonObject = JSONObject.parseObject(msg + "");
        // Uses the same title field as bridge_showLoading.
        UntilToast.ShowToast(jsonObject.getString("title"));

        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 设置title
     */
    @JavascriptInterface
    public int bridge_setTitle(Object msg, CompletionHandler<String> handler) {
        // 通知到主界面
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_SET_TITLE, "" + msg);
        // Unlike bridge_showLoading, the whole argument is the title, not a JSON field.
        notifyWebView(event);

        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 设置标题栏，弹出分享菜单
     */
    @JavascriptInterface
    public int bridge_setShareMenu(Object msg, CompletionHandler<String> handler) {
        // 通知到主界面
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_SHOW_SHARE, "" + msg);
        // The raw argument is forwarded; this class does not interpret its format.
        notifyWebView(event);

        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 设置h5页面分享监听
     */
    @JavascriptInterface
    public int bridge_setH5ShareMenu(Object msg, CompletionHandler<String> handler) {
        // 通知到主界面
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_H5_SHARE, "" + msg);
        notifyWebView(event);

        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 设置标题栏，隐藏分享菜单
     */
    @JavascriptInterface
    public int bridge_removeShareMenu(Object msg, CompletionHandler<String> handler) {
        // 隐藏分享按钮
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_HIDE_SHARE, "");
        notifyWebView(event);

        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 设置当前页面标记
     */
    @JavascriptInterface
    public int bridge_setContainerTag(Object msg, CompletionHandler<String> handler) {
        // Only forwards the argument; no tag is stored in this class.
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_SET_TAG, "" + msg);
        notifyWebView(event);

        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 回调输出查找标签页面
     */
    @JavascriptInterface
    public int bridge_sendData(Object msg, CompletionHandler<String> handler) {
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.JS_EVENT_FIND_BY_TAG, "" + msg);
        notifyWebView(event);
        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 通知主界面处理业务
     *
     * @param obj 事件
     */
    public void notifyWebView(WebViewEvent obj) {
        // Without a Handler the event is dropped silently, and the caller is not told.
        if (handlerMsg == null) {
            return;
        }

        // A new Message is built for each event with what always 0, so the receiver has to tell
        // events apart by the WebViewEvent in obj. sendMessage hands the event to the Handler's
        // looper thread.
        Message message = new Message();
        message.obj = obj;
        message.what = 0;
        handlerMsg.sendMessage(message);

    }

    /**
     * Holds the latest upload callback until the code handling WEB_UPLOAD_IMAGE or
     * WEB_UPLOAD_IMAGE_BASE64 completes it. It belongs to this instance, unlike payHandler, and a
     * later upload call replaces it.
     */
    public CompletionHandler uploadImageHandler;

    /**
     * 上传图片
     */
    @JavascriptInterface
    public int bridge_uploadImg(Object msg, CompletionHandler<String> handler) {
        // Not completed here; the answer is expected to come from whoever receives the event.
        uploadImageHandler=handler;
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.WEB_UPLOAD_IMAGE, "" + msg);
        notifyWebView(event);
        return JS_RESULT_SUCCESS;
    }

    /**
     * 上传图片(base64)
     */
    @JavascriptInterface
    public int bridge_uploadImgBase64(Object msg, CompletionHandler<String> handler) {
        uploadImageHandler=handler;
        // The argument is ignored and the payload is empty.
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.WEB_UPLOAD_IMAGE_BASE64, "");
        notifyWebView(event);
        return JS_RESULT_SUCCESS;
    }

    /**
     * 刷新用户信息
     */
    @JavascriptInterface
    public int bridge_updateUserInfo(Object msg, CompletionHandler<String> handler) {
        EventBus.getDefault().post("REFRESH_USER_INFO");
        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 购买
     */
    @JavascriptInterface
    public int bridge_pay(Object msg, CompletionHandler<String> handler) {
        // A second pay call before the first is answered replaces the stored callback.
        payHandler= handler;
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.WEB_PAY, "" + msg);
        notifyWebView(event);
        return JS_RESULT_SUCCESS;
    }

    /**
     * 连连支付
     */
    @JavascriptInterface
    public int bridge_payLianlian(Object msg, CompletionHandler<String> handler) {
        payHandler=handler;
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.WEB_LIAN_LIAN_PAY, "" + msg);
        notifyWebView(event);
        return JS_RESULT_SUCCESS;
    }

    /**
     * 获取User信息
     */
    @JavascriptInterface
    public int bridge_getUserInfo(Object msg, CompletionHandler<String> handler) {
        // Builds {"token":..., "userInfo":...}. The login check passes false, unlike bridge_login,
        // and userInfo is "" when the user is not logged in.
        Map<String,Object> resultMap=new HashMap<>();
        resultMap.put("token",UntilUser.getToken());
        if(UntilUser.isLogin(context,false)){
            resultMap.put("userInfo",UntilUser.getInfo().getUserInfo());
        }else{
            resultMap.put("userInfo","");
        }
        handler.complete(new Gson().toJson(resultMap));
        return JS_RESULT_SUCCESS;
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public int bridge_login(Object msg, CompletionHandler<String> handler) {
        // The isLogin result is ignored, so the page gets "" and JS_RESULT_SUCCESS whether or not
        // the user is logged in.
        UntilUser.isLogin(context,true);
        handler.complete("");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public int bridge_saveImage(Object msg, CompletionHandler<String> handler) {

        // A null msg becomes "null", which is not empty, so only an empty string takes this early
        // "0" return.
        if(TextUtils.isEmpty(msg+"")){
            handler.complete("0");
            return JS_RESULT_FAIL;
        }
        // Decodes the base64 text and saves it under the current time in milliseconds as its name.
        Bitmap bitmap= UntilBitmap.strByBase642Bitmap(msg+"");
        boolean saved = UntilBitmap.saveBitmap(context,bitmap,Calendar.getInstance().getTimeInMillis()+"");
        // Recycling waits until saveBitmap has returned, because the pixels are still needed for
        // writing.
        if(bitmap!=null){
            bitmap.recycle();
        }

        // Answers "1" or "0", and the int return mirrors that answer.
        handler.complete(saved ? "1" : "0");
        return saved ? JS_RESULT_SUCCESS : JS_RESULT_FAIL;
    }


    /**
     * 打开小程序
     */
    @JavascriptInterface
    public int bridge_openWXMiniProgram(Object msg, CompletionHandler<String> handler) {

        // Launches the release build of the mini program named by ConstantBase.WX_MINI_ID at the
        // path given as the argument.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = ConstantBase.WX_MINI_ID; // 填小程序原始id
        req.path = msg+"";                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // A new IWXAPI is created and registered with ConstantBase.WX_KEY on every call. The
        // boolean from sendReq is not checked, so "1" only means the request was sent.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context,null);
        iwxapi.registerApp(ConstantBase.WX_KEY);
        iwxapi.sendReq(req);

        handler.complete("1");
        return JS_RESULT_SUCCESS;
    }


    /**
     * 微信支付
     */
    @JavascriptInterface
    public int bridge_payMp(Object msg, CompletionHandler<String> handler) {

        // Expects JSON with mToken and appid; appid selects the mini program. For example,
        // {"mToken":"t1","appid":"x"} gives the path /pages/pay/index?token=t1&pkg_name= followed
        // by the package string.
        JSONObject jsonObject = JSONObject.parseObject(msg + "");

        String token= jsonObject.getString("mToken");
        String appId=jsonObject.getString("appid");


        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId; // 填小程序原始id
        req.path = "/pages/pay/index?token=" + token+"&pkg_name=com.torriro.workshop";                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context,null);
        iwxapi.registerApp(ConstantBase.WX_KEY);
        iwxapi.sendReq(req);

        handler.complete("1");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 登出账号
     */
    @JavascriptInterface
    public int bridge_logoutAccount(Object msg, CompletionHandler<String> handler) {
        // Forwards the argument unchanged.
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.WEB_LOGOUT_ACCOUNT, "" + msg);
        notifyWebView(event);
        handler.complete("1");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 通知主页面刷新页面
     */
    @JavascriptInterface
    public int bridge_goRefreshPage(Object msg, CompletionHandler<String> handler) {
        // Posts "web_refresh" joined with the argument; the argument 1 posts "web_refresh1", and a
        // null argument posts "web_refreshnull".
        EventBus.getDefault().post("web_refresh"+msg);

        handler.complete("1");
        return JS_RESULT_SUCCESS;
    }

    /**
     * 拨打对方电话
     */
    @JavascriptInterface
    public int bridge_goCall(Object msg, CompletionHandler<String> handler) {
        // Forwards the argument as text in the event payload.
        WebViewEvent event = new WebViewEvent(MyWebViewSetting.WEB_GO_CALL, "" + msg);
        notifyWebView(event);
        handler.complete("1");
        return JS_RESULT_SUCCESS;
    }

}
