/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server (JDK httpserver) on a
 * localhost port that serves the endpoints the app calls, from state kept in memory (Store) and
 * seeded from backend/seed.json. routes.txt maps each endpoint path to a generic operation on an
 * endpoint family (a collection or object of the state); H5 pages are plain pages it serves.
 *
 * Envelopes, by path: gateway/, api/, sls/ answer {resp_code, resp_msg, datas} (Retrofit
 * clients); camp/ and v2/camp/ (growth, notes, practice) answer {status 1, message, body};
 * 4.6/, edu3.0/, ucenter/ and timeline/ (HttpForOkHttp_V2, TokenHeaderHttp) answer
 * {status "200", message, body}; the reception room's mr/, auth/plus/ and upload/ and the note image upload (employee/) answer as camp/
 * does; api/dt/ (digital person) answers the URL-encoded
 * {success, message, data}. A request whose body is DES-encrypted (the app's DESUtil scheme, key
 * KEY) gets an encrypted answer. An unknown or expired token answers 401 (resp_code 401, or
 * status 401 with logout "1"), which makes the app log out; so does a missing one on the
 * gateway's own endpoints, except noauth/canauth paths, shared objects, a user's own objects (refused
 * with 403 instead), content/ (news) and badge counts (a guest's are 0), which a guest's home asks for.
 *
 * The object storage (the seed's oss endpoint, requests signed "Authorization: OSS ...") listens on a
 * port of its own (OssListener) and answers through Store.oss.
 *
 * Start: Backend.start() (free port) or Backend.start(port); baseUrl() gives the root to put in the
 * app's setting (system property valdenix.backend). main() starts one from the command line.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class Backend {

    /** The app's body key (Domain.getDuEs() starts with it; DES uses its first 8 bytes). */
    public static final String KEY = "KEY_PREFIX_PLACEHOLDER";

    private final HttpServer server;
    private final Store store;
    private final OssListener oss = new OssListener();
    private final Map<String, String[]> routes = new HashMap<>();
    private final AtomicInteger requests = new AtomicInteger();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(baseUrl(), oss.baseUrl());
        for (String line : Store.resource("backend/routes.txt").split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+");
            routes.put(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        oss.start(store);
    }

    /** A backend on a free localhost port. */
    public static Backend start() throws IOException {
        return new Backend(0);
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public void stop() {
        server.stop(0);
        oss.stop();
    }

    /** The root URL, e.g. "http://localhost:PORT/". */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** How many requests the backend has answered so far (a screen that settles stops asking). */
    public int requests() {
        return requests.get();
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.baseUrl() + "  (run the app with -D" + "valdenix.backend=" + backend.baseUrl() + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ request handling

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));

            String fileUrl = path.startsWith("files/") ? path : path.equals("camp/oss/downLoadFile") ? query.get("fileUrl") : null;
            if ("GET".equals(exchange.getRequestMethod()) && fileUrl != null) {
                byte[] file = store.file(fileUrl.substring(fileUrl.indexOf("files/") + "files/".length()));
                send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }

            Request request = new Request(path, exchange.getRequestMethod());
            request.params = new JsonObject();
            query.forEach(request.params::addProperty);
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (contentType.startsWith("multipart/")) {
                Multipart.parse(raw, contentType, request);
            } else if (text.startsWith("{")) {
                merge(request.params, JsonParser.parseString(text).getAsJsonObject());
            } else if (!text.isEmpty()) {
                String plain = decrypted(text);
                if (plain != null) {
                    merge(request.params, JsonParser.parseString(plain).getAsJsonObject());
                    request.encrypted = true;
                } else {
                    form(text).forEach(request.params::addProperty);
                }
            }
            request.token = first(exchange.getRequestHeaders().getFirst("token"), exchange.getRequestHeaders().getFirst("Token"),
                    str(request.params, "token"), str(request.params, "Token"));

            String[] route = routes.get(path);
            if (route == null) {
                if ("GET".equals(request.method)) {
                    send(exchange, 200, "text/html; charset=utf-8", Pages.page(path, query, baseUrl()).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            answer(exchange, request, route);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(HttpExchange exchange, Request request, String[] route) throws Exception {
        String family = family(request.path);
        JsonObject user = request.token == null || request.token.isEmpty() ? null : store.session(request.token);
        boolean tokenRejected = request.token != null && !request.token.isEmpty() && user == null;
        boolean needsLogin = !request.path.contains("noauth") && !request.path.contains("canauth") && !request.path.startsWith("content/")
                && !Store.PUBLIC_OPS.contains(route[0])
                && ("retrofit".equals(family) || Store.WRITE_OPS.contains(route[0]));
        JsonObject reply;
        if (tokenRejected || (needsLogin && user == null)) {
            reply = envelope(family, 401, "登录已失效", JsonNull.INSTANCE);
            if (!"retrofit".equals(family)) reply.addProperty("logout", "1");
        } else {
            request.user = user;
            Store.Result result;
            try {
                result = store.run(route, request);
            } catch (Store.Refused refused) {
                result = Store.Result.error(refused.code, refused.getMessage());
            }
            reply = envelope(family, result.code, result.message, result.data);
        }
        String text = reply.toString();
        if ("dm".equals(family)) {
            text = URLEncoder.encode(text, "UTF-8");
        } else if (request.encrypted) {
            text = des(Cipher.ENCRYPT_MODE, text);
        }
        send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Which client family (and so which envelope) a path belongs to. */
    static String family(String path) {
        if (path.startsWith("camp/") || path.startsWith("v2/camp/")) return "camp";
        if (path.startsWith("mr/") || path.startsWith("auth/plus/") || path.startsWith("upload/") || path.startsWith("employee/")) return "camp";
        if (path.startsWith("4.6/") || path.startsWith("edu3.0/") || path.startsWith("ucenter/") || path.startsWith("timeline/")) return "v2";
        if (path.startsWith("api/dt/")) return "dm";
        return "retrofit";
    }

    static JsonObject envelope(String family, int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        boolean ok = code == 0;
        switch (family) {
            case "camp":
                reply.addProperty("status", ok ? 1 : code);
                reply.addProperty("message", message);
                reply.add("body", data);
                break;
            case "v2":
                reply.addProperty("status", ok ? "200" : String.valueOf(code));
                reply.addProperty("message", message);
                reply.add("body", data);
                break;
            case "dm":
                reply.addProperty("success", ok);
                reply.addProperty("message", message);
                reply.add("data", data);
                break;
            default:
                reply.addProperty("resp_code", code);
                reply.addProperty("resp_msg", message);
                reply.add("datas", data);
        }
        return reply;
    }

    /** The app's DES scheme: DES/CBC/PKCS5Padding, key and IV the first 8 bytes of KEY, Base64. */
    static String des(int mode, String text) throws Exception {
        byte[] key = Arrays.copyOf(KEY.getBytes(StandardCharsets.UTF_8), 8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    /** The JSON inside a DES-encrypted body, or null when the body is not one (a form). */
    private static String decrypted(String text) {
        try {
            String plain = des(Cipher.DECRYPT_MODE, text.replace("\"", ""));
            return plain.trim().startsWith("{") ? plain : null;
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ small helpers

    static final class Request {
        final String path;
        final String method;
        JsonObject params;
        String token;
        JsonObject user;
        boolean encrypted;
        final Map<String, byte[]> files = new HashMap<>();

        Request(String path, String method) {
            this.path = path;
            this.method = method;
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String first(String... values) {
        for (String value : values) if (value != null && !value.isEmpty()) return value;
        return null;
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonPrimitive text(String value) {
        return new JsonPrimitive(value == null ? "" : value);
    }
}
