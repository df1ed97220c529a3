// Stand-in for OkGo 3 (not served): only the members this app calls, over HttpURLConnection.
package com.lzy.okgo.callback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The body as UTF-8 text. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(InputStream body, long contentLength) throws Throwable {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = body.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
