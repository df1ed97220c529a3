// Stand-in for OkGo 3 (not served): only the members this app calls, over HttpURLConnection.
package com.lzy.okgo.model;

/** Outcome of one request: the converted body, or a failure; code is the HTTP status, -1 when none came. */
public class Response<T> {
    private final int code;
    private final T body;
    private final boolean successful;

    private Response(int code, T body, boolean successful) {
        this.code = code;
        this.body = body;
        this.successful = successful;
    }

    public static <T> Response<T> success(int code, T body) {
        return new Response<>(code, body, true);
    }

    public static <T> Response<T> error(int code) {
        return new Response<>(code, null, false);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
