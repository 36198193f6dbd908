// Stand-in for the app's backend (NetConfig.BASE_URL), which can't be had: a small working
// replacement on the JDK's HTTP server, on loopback. Every path the app calls answers
// {"code","msg","data"} computed from the in-memory Store (seeded from stubs/server/seed.json and
// changed by the requests). Paths are matched without regard to case. Started in-process by the
// tests and by README's start command (main).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    /** One path's handler: returns the reply (see ok/fail). */
    public interface Route {
        JsonObject handle(Req r) throws Exception;
    }

    /** One request: its form/query parameters, uploaded files, the store and the server's own address. */
    public static class Req {
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, File> files = new LinkedHashMap<>();
        public Store store;
        public String base;   // http://127.0.0.1:PORT/

        public String get(String key) {
            return p.get(key);
        }

        public String get(String key, String def) {
            String v = p.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int page() {
            return Integer.parseInt(get("page", "1"));
        }

        /** The asking user: by "uid" (BaseBean.toMap adds it from the stored login), or null. */
        public JsonObject user() {
            return store.find("users", "id", get("uid"));
        }
    }

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    /** Paths whose asking user is named by another key than "uid" (their "uid" names someone else). */
    private final Map<String, String> askerKeys = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        ClassRoutes.register(this);
        DiscoverRoutes.register(this);
        StudyRoutes.register(this);
        ProfileRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    public void route(String path, String askerKey, Route route) {
        askerKeys.put(path.toLowerCase(), askerKey);
        route(path, route);
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one); returns the api base URL for NetConfig. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return base() + "api/";
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static JsonObject reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data instanceof JsonElement) {
            o.add("data", (JsonElement) data);
        }
        return o;
    }

    public static JsonObject ok(Object data) {
        return reply(1, "success", data);
    }

    public static JsonObject fail(String msg) {
        return reply(0, msg, null);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                File f = new File(store.uploads, path.substring(7));
                send(ex, 200, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0], "application/octet-stream");
            } else if (path.startsWith("/img/")) {
                send(ex, 200, png(path.hashCode()), "image/png");
            } else if (path.startsWith("/h5/")) {
                String page = "<html><head><meta charset=\"utf-8\"><title>" + path.substring(4) + "</title></head><body><h3>"
                        + path.substring(4) + "</h3><p>" + ex.getRequestURI().getQuery() + "</p><a href=\"/h5/next\">next</a></body></html>";
                send(ex, 200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else if (path.startsWith("/api/")) {
                Req r = new Req();
                r.store = store;
                r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                parse(ex.getRequestURI().getRawQuery(), r.p);
                byte[] body = readAll(ex.getRequestBody());
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/")) {
                    multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
                } else {
                    parse(new String(body, StandardCharsets.UTF_8), r.p);
                }
                Route route = routes.get(path.substring(5).toLowerCase());
                JsonObject out;
                synchronized (store) {
                    JsonObject asking = store.find("users", "id", r.get(askerKeys.getOrDefault(path.substring(5).toLowerCase(), "uid")));
                    if (route == null) {
                        out = reply(404, "no such path: " + path, null);
                    } else if (asking != null && r.get("token") != null && !r.get("token").equals(Store.str(asking, "token"))) {
                        // another login has replaced this device's token
                        out = reply(99, "账户在别的设备登录", null);
                    } else {
                        out = route.handle(r);
                    }
                }
                send(ex, 200, gson.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            } else {
                send(ex, 404, new byte[0], "text/plain");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, gson.toJson(fail("server error: " + e)).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts into r.p, file parts kept in the store's upload folder. */
    private void multipart(byte[] body, String boundary, Req r) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (fileName == null) {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                File f = new File(store.uploads, System.nanoTime() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
                Files.write(f.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                r.files.put(name, f);
            }
        }
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        if (i < 0) return null;
        int j = s.indexOf(b, i + a.length());
        return s.substring(i + a.length(), j);
    }

    /** A 16x16 solid PNG whose colour comes from the path: the seed's pictures. */
    private static byte[] png(int seed) throws IOException {
        byte[] rgb = {(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) raw.write(rgb);
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[4096];
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        for (int v : new int[]{data.length}) out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** README's start command: java ... stubserver.StubServer [port] */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(Store.load());
        String url = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("stub server at " + url);
    }
}
