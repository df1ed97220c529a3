/*
 * Reads and writes the login session in UntilSP under three keys, and decides whether a user
 * counts as logged in. A session counts only when the login mark, a non-empty token and a parsable
 * profile are all present, so both setInfo and Login must have run. Logout removes all three keys
 * together.
 */
package com.torriro.workshop.tool.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.view.activity.login.LoginMainActivity;

/**
 * The session: the server's token (kept by UntilHttp from the reply that hands it out), the
 * profile, and the logged-in mark set by Login() once the profile is stored. All are kept in
 * UntilSP, so they survive a restart until Logout().
 */
public class UntilUser {

    private static final String KEY_TOKEN = "until_user_token";
    private static final String KEY_INFO = "until_user_info";
    private static final String KEY_LOGIN = "until_user_login";

    private static String infoJson;
    private static UserEntity.ResultBean info;

    /**
     * With toLogin set, a failed check also opens LoginMainActivity; a context that is not an
     * Activity needs FLAG_ACTIVITY_NEW_TASK to start it.
     */
    public static boolean isLogin(Context context, boolean toLogin) {
        boolean login = "1".equals(UntilSP.getInstance().getString(KEY_LOGIN, ""))
                && !TextUtils.isEmpty(getToken()) && getInfo() != null;
        if (!login && toLogin) {
            Intent intent = new Intent(context, LoginMainActivity.class);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return login;
    }

    /**
     * Parses the stored JSON only when it differs from the last string seen. infoJson starts null,
     * so the first call parses, and after Logout the empty string yields null.
     */
    public static UserEntity.ResultBean getInfo() {
        String json = UntilSP.getInstance().getString(KEY_INFO, "");
        if (!json.equals(infoJson)) {
            infoJson = json;
            info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserEntity.ResultBean.class);
        }
        return info;
    }

    /**
     * The token is saved even when the reply has no result, and the stored profile is then left as
     * it was. Neither step sets the login mark.
     */
    public static void setInfo(UserEntity entity) {
        if (entity == null) return;
        if (!TextUtils.isEmpty(entity.getToken())) setToken(entity.getToken());
        if (entity.getResult() == null) return;
        UntilSP.getInstance().setString(KEY_INFO, new Gson().toJson(entity.getResult()));
    }

    public static void Login() {
        UntilSP.getInstance().setString(KEY_LOGIN, "1");
    }

    public static void Logout() {
        UntilSP.getInstance().delContent(KEY_LOGIN);
        UntilSP.getInstance().delContent(KEY_INFO);
        UntilSP.getInstance().delContent(KEY_TOKEN);
    }

    public static String getToken() {
        return UntilSP.getInstance().getString(KEY_TOKEN, "");
    }

    static void setToken(String token) {
        UntilSP.getInstance().setString(KEY_TOKEN, token);
    }
}
