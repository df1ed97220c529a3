/*
 * Callback that HxKfHelper.register invokes on success or when the account already exists.
 */
package com.kf.huanxin.callback;

public interface RegisterCallBack {
    void onSuccess();
}
