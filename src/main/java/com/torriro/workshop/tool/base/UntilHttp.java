package com.torriro.workshop.tool.base;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Requests to the shop's server. Every reply is the envelope {"code", "message", "result"}
 * (plus "token" on login and register): code "200" goes to onResponse with the "result" part as
 * text and the whole JSON, any other code to onError with the server's message and code. A
 * network failure gives onError a readable message and "-1" (or the HTTP status). Callbacks
 * arrive on the main thread. The session token is sent as the header "token" once there is one.
 */
public class UntilHttp {

    public static final String SUCCESS_CODE = "200";

    public interface CallBack {
        void onResponse(String result, String wholeJson);

        void onError(String message, String code);
    }

    public static void HttpRequest(Context context, String url, Map params, CallBack callBack) {
        post(context, url, params, null, null, callBack);
    }

    public static void HttpImage(Context context, String url, File file, Map params, CallBack callBack) {
        post(context, url, params, file, null, callBack);
    }

    public static void HttpImage(Context context, String url, List<File> files, Map params, CallBack callBack) {
        post(context, url, params, null, files, callBack);
    }

    public static void HttpDown(Context context, String url, FileCallback callback) {
        GetRequest<File> request = OkGo.<File>get(url).tag(context);
        String token = UntilUser.getToken();
        if (!TextUtils.isEmpty(token)) request.headers("token", token);
        request.execute(callback);
    }

    private static void post(Context context, String url, Map params, File file, List<File> files, CallBack callBack) {
        PostRequest<String> request = OkGo.<String>post(url).tag(context);
        String token = UntilUser.getToken();
        if (!TextUtils.isEmpty(token)) request.headers("token", token);
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                request.params(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
        }
        if (file != null) request.params("file", file);
        if (files != null) request.addFileParams("files", files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                handle(response.body(), callBack);
            }

            @Override
            public void onError(Response<String> response) {
                int status = response.code();
                callBack.onError(status > 0 ? "服务器异常(" + status + ")" : "网络连接失败，请检查网络",
                        status > 0 ? String.valueOf(status) : "-1");
            }
        });
    }

    private static void handle(String body, CallBack callBack) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException | NullPointerException e) {
            callBack.onError("数据解析失败", "-1");
            return;
        }
        String code = json.optString("code");
        if (!SUCCESS_CODE.equals(code)) {
            callBack.onError(json.isNull("message") ? "请求失败" : json.optString("message"), code);
            return;
        }
        Object token = json.opt("token");
        if (token instanceof String && !((String) token).isEmpty()) UntilUser.setToken((String) token);
        Object result = json.opt("result");
        callBack.onResponse(result == null || result == JSONObject.NULL ? "" : result.toString(), body);
    }
}
