// Stand-in for the app's HTTP backend, which can't be had here: a small HTTP/1.1 server on
// 127.0.0.1 with in-memory state (Store, seeded from server/seed.json) that reads requests the way
// the app writes them (BaseActivity.startHttp and its copies) and answers {"status","msg","data"}.
// It reads the request line itself (plain JDK sockets): the app's addresses carry a double slash
// ("POST //api/... HTTP/1.1"), which com.sun.net.httpserver refuses with 400.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The two AES key literals the app encrypts POST parameters with (BaseActivity and its
     *  copies use the first, AllQpCacheManager the second). */
    static final String[] AES_KEYS = {"YOUR_AES_KEY_16B", "YOUR_16B_AES_KEY"};

    /** One endpoint: reads the request, returns the reply made by ok(...) or fail(...). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An uploaded file, kept in memory and served back under /files/. */
    public static final class Upload {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A decoded request: normalised path and all parameters (query, form, decrypted data, JSON). */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        /** Request headers, names in lower case. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The body as sent (an object stored with PUT). */
        public byte[] body = new byte[0];
        /** The HTTP status of the reply; a handler may set another. */
        public int status = 200;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The value as sent, or null. */
        public String raw(String key) {
            return params.get(key);
        }

        /** The value, or null when absent, empty or the text "null" (the app joins null values as "null"). */
        public String get(String key) {
            String v = params.get(key);
            if (v == null || v.isEmpty() || "null".equals(v)) {
                return null;
            }
            return v;
        }

        public int getInt(String key, int def) {
            String v = get(key);
            if (v == null) {
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    /** Accepted connections still open (kept alive between requests). */
    private final java.util.Set<Socket> connections = Collections.synchronizedSet(new java.util.HashSet<>());
    private final Store store;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private ServerSocket socket;
    private ExecutorService executor;
    private String baseUrl;

    BackendServer(Store store) {
        this.store = store;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(Store.load());
        UserApi.register(server);
        HomeApi.register(server);
        RoomApi.register(server);
        GameApi.register(server);
        BottleApi.register(server);
        MomentsApi.register(server);
        MsgApi.register(server);
        ProfileApi.register(server);
        server.listen(port);
        Art.paintSeed(server);
        // each seed user's IM account, with the picture address that the painting gave (it needs the port)
        server.store().users.values().forEach(MsgApi::im);
        return server;
    }

    private void listen(int port) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    connections.add(connection);
                    executor.execute(() -> serve(connection));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        baseUrl = "http://127.0.0.1:" + port() + "/";
        log("backend stand-in listening on " + baseUrl);
    }

    public int port() {
        return socket.getLocalPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        // kept-alive connections go too, so no client keeps talking to this stopped server's state
        synchronized (connections) {
            for (Socket c : connections) {
                try {
                    c.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }
        executor.shutdownNow();
        try {
            // the listening socket is let go only once the thread blocked in accept() has left it
            executor.awaitTermination(2, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public Store store() {
        return store;
    }

    /** The server's log: every request line and every SMS code "sent". */
    public List<String> logLines() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    /** Adds an endpoint; the path is normalised the same way as incoming paths. */
    public void route(String path, Handler handler) {
        routes.put(normalise(path), handler);
    }

    /** The endpoint added for the path, or null (lets an endpoint added later build on the one it replaces). */
    public Handler routeOf(String path) {
        return routes.get(normalise(path));
    }

    /** Adds an endpoint for every path under the prefix (e.g. an object store's bucket). */
    public void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(normalise(prefix) + "/", handler);
    }

    public static JSONObject ok(String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", "ok");
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    public static JSONObject fail(String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", "error");
        reply.put("msg", msg);
        reply.put("data", "");
        return reply;
    }

    /** "//api/x", "/api/x/" and "/api/x " (a trailing space in one address) all become "/api/x". */
    static String normalise(String path) {
        String p = path.trim().replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** One connection: requests one after another (keep-alive) until the client closes it. */
    private void serve(Socket connection) {
        try (Socket c = connection; java.io.Closeable done = () -> connections.remove(connection)) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                String[] parts = requestLine.split(" ");
                if (parts.length < 2) {
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                    }
                }
                byte[] body = readBody(in, headers);
                respond(out, parts[0], parts[1], headers, body);
                if ("close".equalsIgnoreCase(headers.get("connection"))) {
                    return;
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private void respond(OutputStream out, String method, String target, Map<String, String> headers, byte[] bytes)
            throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Request request = decode(method, target, headers.get("content-type"), bytes);
            request.headers.putAll(headers);
            request.body = bytes;
            Upload file = request.path.startsWith("/files/") ? store.file(request.path) : null;
            if (file != null) {
                log(request.method + " " + request.path);
                body = file.bytes;
                type = file.contentType;
            } else {
                Handler handler = routes.get(request.path);
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    if (handler == null && request.path.startsWith(e.getKey())) {
                        handler = e.getValue();
                    }
                }
                Object reply;
                if (handler == null) {
                    status = 404;
                    reply = fail("No such address: " + request.path);
                    log(request.method + " " + request.path + " (not served) " + request.params.keySet());
                } else {
                    log(request.method + " " + request.path + " " + request.params);
                    synchronized (store) {
                        reply = handler.handle(request);
                    }
                    status = request.status;
                }
                if (reply instanceof Upload) {
                    // a page or file answered as it is (the H5 pages)
                    body = ((Upload) reply).bytes;
                    type = ((Upload) reply).contentType;
                } else {
                    body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = JSON.toJSONString(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : status == 404 ? " Not Found" : " Error") + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + body.length + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(method)) {
            out.write(body);
        }
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b < 0 && line.size() == 0) {
            return null;
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** The body by Content-Length, or chunk by chunk when it is sent chunked. */
    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                String size = readLine(in);
                int n = size == null ? 0 : Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                        // trailers
                    }
                    return body.toByteArray();
                }
                body.write(in.readNBytes(n));
                readLine(in);
            }
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.trim()));
    }

    private Request decode(String method, String target, String contentType, byte[] bytes) {
        int q = target.indexOf('?');
        String rawPath = q < 0 ? target : target.substring(0, q);
        Request request = new Request(method, normalise(urlDecode(rawPath)));
        parseQuery(q < 0 ? null : target.substring(q + 1), request.params);
        if (bytes.length > 0) {
            String ct = contentType == null ? "" : contentType.toLowerCase();
            if (ct.startsWith("multipart/")) {
                parseMultipart(bytes, contentType, request);
            } else if (ct.contains("json") || (!ct.contains("form") && looksLikeJson(bytes))) {
                JSONObject json = JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    request.params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            } else {
                parseQuery(new String(bytes, StandardCharsets.UTF_8), request.params);
            }
        }
        String data = request.params.get("data");
        if (data != null) {
            String plain = decrypt(data);
            if (plain != null) {
                request.params.remove("data");
                parseQuery(plain, request.params);
            }
        }
        return request;
    }

    private static boolean looksLikeJson(byte[] bytes) {
        String s = new String(bytes, StandardCharsets.UTF_8).trim();
        return s.startsWith("{");
    }

    /** Undoes BaseActivity.encryptParams: Base64 of AES/ECB/PKCS5Padding over "k=v&k=v", trying each
     *  key literal; the plain text always carries appKey. Null when neither key fits. */
    static String decrypt(String data) {
        byte[] cipherText;
        try {
            cipherText = Base64.getMimeDecoder().decode(data.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (String key : AES_KEYS) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
                String plain = new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
                if (plain.contains("appKey=")) {
                    return plain;
                }
            } catch (Exception ignored) {
                // wrong key: padding check fails, try the next one
            }
        }
        return null;
    }

    /** Splits "k=v&k=v" at the first '=' of each pair and URL-decodes the value. The first value of
     *  a repeated key wins. */
    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = urlDecode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : urlDecode(pair.substring(eq + 1));
            into.putIfAbsent(key, value);
        }
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String contentType, Request request) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            String partType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    request.files.put(name, new Upload(filename, partType, data));
                } else {
                    request.params.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(param + "=")) {
                    return piece.substring(param.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
