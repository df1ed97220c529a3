// Stand-in for OkGo 3 (not served): only the members this app calls, over HttpURLConnection.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves the body as destFileDir/destFileName, reporting downloadProgress at most every 300 ms and at the end. */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(InputStream body, long contentLength) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        // A null or empty name is not worked out here. OkGo instead takes the name from the
        // response headers or the URL.
        File file = new File(dir, destFileName);
        Handler main = new Handler(Looper.getMainLooper());
        long current = 0;
        long lastReport = 0;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = body.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.nanoTime() / 1_000_000;
                if (now - lastReport >= 300) {
                    lastReport = now;
                    Progress progress = new Progress(current, contentLength);
                    main.post(() -> downloadProgress(progress));
                }
            }
        }
        Progress done = new Progress(current, contentLength);
        done.fraction = 1f;
        main.post(() -> downloadProgress(done));
        return file;
    }
}
