// Stand-in for the shop's backend (not rebuilt here): a JDK HTTP server on 127.0.0.1 answering the app's /api/<ConstanUrl name> calls from in-memory state seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the shop backend with the JDK HttpServer on 127.0.0.1. It answers /api/<name> from
 * in-memory JSON that is rebuilt from seed.json, and serves files under img, apk and upload. It
 * also offers test hooks a real backend would not have: reset, lastSmsCode, failNext and direct
 * access to the live state. All API handling runs under the server's own lock, one call at a time.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request: its form fields, uploaded files and the signed-in account (or null). */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileField = new HashMap<>();
        JsonObject user;
        String token;

        String get(String... keys) {
            for (String k : keys) {
                String v = p.get(k);
                if (v != null) return v.trim();
            }
            return "";
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A failed call: its code and the message the app shows. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this("500", message);
        }
    }

    interface Api {
        Object call(Req r);
    }

    private final File dir;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> needUser = new HashSet<>();
    private final Set<String> failing = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    JsonObject state;
    String base;

    private StubServer(int port) throws IOException {
        dir = findDir();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        Accounts.register(this);
        Shop.register(this);
        reset();
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", System.getProperty("port", "8089")));
        StubServer s = start(port);
        System.out.println("[stubserver] listening on " + s.baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the seed data, dropping every change, session, upload and SMS code. */
    public synchronized void reset() {
        try {
            String seed = new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8);
            state = (JsonObject) absolute(JsonParser.parseString(seed));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        for (JsonElement u : state.getAsJsonArray("users")) {
            JsonObject info = u.getAsJsonObject().getAsJsonObject("userInfo");
            for (String k : new String[]{"loginPwd", "payPass"}) {
                if (!str(info, k).isEmpty()) info.addProperty(k, hash(str(info, k)));
            }
        }
        uploads.clear();
        sms.clear();
        sessions.clear();
        failing.clear();
    }

    /** The last SMS code sent to this mobile for this type (2 login, 3 login password, 4 pay password, 5 phone change), or null. */
    public synchronized String lastSmsCode(String mobile, int type) {
        return sms.get(mobile + "|" + type);
    }

    /** Makes the next call of this endpoint (a ConstanUrl name) answer an error. */
    public synchronized void failNext(String endpoint) {
        failing.add(endpoint);
    }

    /** The live state (seed.json's shape), for tests that need to read or change it. */
    public JsonObject state() {
        return state;
    }

    void api(String name, boolean login, Api a) {
        apis.put(name, a);
        if (login) needUser.add(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                byte[] out = answer(path.substring(5), ex).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(ex, 200, out);
                return;
            }
            byte[] body = null;
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/upload/")) {
                synchronized (this) {
                    body = uploads.get(name);
                }
            } else if ((path.startsWith("/img/") || path.startsWith("/apk/")) && !name.startsWith(".")) {
                File f = new File(new File(dir, path.substring(1, 4)), name);
                if (f.isFile()) body = Files.readAllBytes(f.toPath());
            }
            if (body == null) {
                send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            ex.getResponseHeaders().set("Content-Type", type);
            send(ex, 200, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answer(String name, HttpExchange ex) throws IOException {
        Req r = new Req();
        parse(ex, r);
        JsonObject env = new JsonObject();
        synchronized (this) {
            try {
                Api a = apis.get(name);
                if (a == null) throw new Fail("404", "no such endpoint: " + name);
                // A failNext mark makes only the next call of that endpoint fail with code 500,
                // whatever its input, and the mark is then cleared.
                if (failing.remove(name)) throw new Fail("500", "服务器繁忙，请稍后再试");
                r.token = ex.getRequestHeaders().getFirst("token");
                String uid = sessions.get(r.token);
                r.user = uid == null ? null : Accounts.byField(this, "id", uid);
                if (r.user == null && needUser.contains(name)) throw new Fail("401", "请先登录");
                Object res = a.call(r);
                env.addProperty("code", "200");
                env.addProperty("success", "true");
                env.addProperty("message", "操作成功");
                env.add("result", res instanceof JsonElement ? (JsonElement) res : res == null ? JsonNull.INSTANCE : GSON.toJsonTree(res));
                if (r.user != null && r.token != null && sessions.containsKey(r.token)) env.addProperty("token", r.token);
            } catch (Fail f) {
                env = new JsonObject();
                env.addProperty("code", f.code);
                env.addProperty("success", "false");
                env.addProperty("message", f.getMessage());
                env.add("result", JsonNull.INSTANCE);
            }
            return GSON.toJson(env);
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int at = text.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + sep, start);
            if (next < 0) break;
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, split);
            String data = part.substring(split + 4);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                String key = r.files.size() + "-" + file;
                r.files.put(key, data.getBytes(StandardCharsets.ISO_8859_1));
                r.fileField.put(key, name);
            } else if (name != null) {
                r.p.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    /** Seed strings "img/..", "apk/.." become absolute URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("img/") || s.startsWith("apk/")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    private static File findDir() {
        String set = System.getProperty("stubserver.dir");
        if (set != null) return new File(set);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server");
            if (new File(f, "seed.json").isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dstubserver.dir");
    }

    /**
     * Stored passwords are plain SHA-256 hex with no salt, and reset hashes the seed's plain
     * values the same way.
     */
    static String hash(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double dbl(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static int intv(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** One page (1-based) of a list. */
    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && out.size() < size; i++) out.add(all.get(i));
        return out;
    }

    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new id from the state's counter. */
    String nextId() {
        int n = intv(state, "seq") + 1;
        state.addProperty("seq", n);
        return String.valueOf(n);
    }
}
