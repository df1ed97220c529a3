// Stand-in for the Hyphenate customer-service SDK (a chat server, not rebuilt here): an outcome callback.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
