// Stand-in for OkGo 3 (not served): only the members this app calls, over HttpURLConnection.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.InputStream;

/** convertResponse runs on the request's thread; every other method is called on the main thread. */
public abstract class AbsCallback<T> {
    public abstract T convertResponse(InputStream body, long contentLength) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
