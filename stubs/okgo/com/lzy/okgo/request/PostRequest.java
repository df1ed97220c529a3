// Stand-in for OkGo 3 (not served): only the members this app calls, over HttpURLConnection.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** POST: a form body, or multipart/form-data when files are added. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    /** Sets the file for key, in place of any earlier one. */
    public PostRequest<T> params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParams.put(key, files);
        return this;
    }

    /** Adds files under key, each as its own part. */
    public PostRequest<T> addFileParams(String key, List<File> files) {
        List<File> list = fileParams.get(key);
        if (list == null) fileParams.put(key, list = new ArrayList<>());
        list.addAll(files);
        return this;
    }

    @Override
    protected HttpURLConnection send() throws IOException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (fileParams.isEmpty()) {
            byte[] body = encodedParams().getBytes(StandardCharsets.UTF_8);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            return connection;
        }
        String boundary = "OkGoBoundary" + System.nanoTime();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Sent chunked with no Content-Length. OkHttp, under OkGo, works out the length of a
        // multipart body of files and sends it.
        connection.setChunkedStreamingMode(0);
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + entry.getValue() + "\r\n");
            }
            for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    // The key and file name are written as given. OkHttp escapes quotes and line
                    // breaks in them.
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                            + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
                    Files.copy(file.toPath(), out);
                    write(out, "\r\n");
                }
            }
            write(out, "--" + boundary + "--\r\n");
        }
        return connection;
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
