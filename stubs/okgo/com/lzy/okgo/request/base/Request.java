// Stand-in for OkGo 3 (not served): only the members this app calls, over HttpURLConnection.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** One HTTP request, built fluently and run by execute on its own thread. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    /** Requests are never cancelled by tag here, so the tag is not kept. */
    public R tag(Object tag) {
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Sets the value for key, in place of any earlier one. */
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** Opens the connection and sends the request line, headers and body. */
    protected abstract HttpURLConnection send() throws IOException;

    protected HttpURLConnection open(String target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(60_000);
        connection.setReadTimeout(60_000);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }

    protected String encodedParams() throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    /**
     * Runs the request on a new thread; the body is converted there by the callback, then onSuccess
     * (status below 400) or onError is called on the main thread.
     */
    public void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Response<T> response;
            HttpURLConnection connection = null;
            int code = -1;
            try {
                connection = send();
                code = connection.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
                try (InputStream body = connection.getInputStream()) {
                    response = Response.success(code, callback.convertResponse(body, connection.getContentLengthLong()));
                }
            } catch (Throwable e) {
                response = Response.error(code);
            } finally {
                if (connection != null) connection.disconnect();
            }
            Response<T> result = response;
            main.post(() -> {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            });
        }, "OkGo").start();
    }
}
