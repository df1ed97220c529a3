// Stand-in for Umeng share (WeChat sign-in and share, not rebuilt here): sign-in answers one
// stand-in WeChat identity per install (uid and its access token kept in SharedPreferences), sharing
// answers done.
// Results come on the main thread, after onStart.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    /**
     * The name is fixed and iconurl is empty, whereas the library passes the WeChat account's own
     * nickname and avatar link.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SharedPreferences sp = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null), token = sp.getString("accessToken", null);
        if (uid == null || token == null) {
            uid = "wx_" + UUID.randomUUID().toString().replace("-", "");
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uid", uid).putString("accessToken", token).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("accessToken", token);
        data.put("name", "WeChat user");
        data.put("iconurl", "");
        listener.onStart(platform);
        main.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    /**
     * Deleting keeps the stored uid and token here, so the next getPlatformInfo answers with the
     * same identity again.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        main.post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<>()));
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        listener.onStart(action.platform);
        main.post(() -> listener.onResult(action.platform));
    }
}
