// Stand-in for OkGo 3 (not served): only the members this app calls, over HttpURLConnection.
package com.lzy.okgo.model;

/** Share of the bytes moved so far; it stays 0 until the end when the server gives no length (-1). */
public class Progress {
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
