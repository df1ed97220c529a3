/*
 * Callback interface whose single method HxKfHelper.login invokes only after a successful login.
 */
package com.kf.huanxin.callback;

public interface LoginCallBack {
    void onSuccess();
}
