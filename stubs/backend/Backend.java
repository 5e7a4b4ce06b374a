// Replacement for the app's servers (test scope): one local HTTP server on 127.0.0.1 answering every request the app sends.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The server the app talks to, started with {@link #start()} on a free port of 127.0.0.1.
 * It routes by method and path only, so every host the app names (the CDN and global hosts, the
 * Retrofit base URLs, the card gateway) can be pointed at it. Data: catalog.json and the
 * food-*.sql scripts beside this file; state lives in {@link State} for as long as the server runs.
 */
public class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    final Catalog catalog;
    final State state;
    final FoodMenu food;
    final Graph graph;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        catalog = new Catalog(this);
        state = new State(catalog);
        food = new FoodMenu(catalog);
        catalog.routes(this);
        new Sales(this).routes(this);
        new Members(this).routes(this);
        food.routes(this);
        graph = new Graph(this);
        graph.routes(this);
        get("/media/.+", r -> Reply.bytes(200, "image/png", placeholder(r.path)));
        get("/pages/.+", r -> Reply.bytes(200, "text/html; charset=utf-8",
                ("<html><body><p>" + r.path.substring(7) + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts a new server with fresh state on a free port of 127.0.0.1. */
    public static Backend start() {
        try {
            Backend backend = new Backend();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start", e);
        }
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The HTTPS proxy port for Facebook's Graph (graph.facebook.com), answered by this server. */
    public int graphProxyPort() {
        return graph.port();
    }

    /** TLS that trusts the Graph proxy's certificate, for the client's HTTPS connections. */
    public javax.net.ssl.SSLContext graphTls() {
        return graph.tls();
    }

    /** The trust manager of that TLS. */
    public javax.net.ssl.X509TrustManager graphTrust() {
        return graph.trust();
    }

    public void stop() {
        server.stop(0);
        graph.stop();
        food.close();
    }

    /** Makes every token issued so far expire now (the next call with one gets 401 {code:100}). */
    public void expireTokens() {
        state.expireTokens();
    }

    /** Seats sold so far over all showings. */
    public int seatsSold() {
        synchronized (state) {
            int n = 0;
            for (java.util.Set<String> seats : state.sold.values()) {
                n += seats.size();
            }
            return n;
        }
    }

    /** The points a loyalty card holds now. */
    public int points(String card) {
        synchronized (state) {
            return state.loyalty.get(card).points;
        }
    }

    /** Whether a voucher's folio is used up. */
    public boolean voucherUsed(String folio) {
        synchronized (state) {
            return Boolean.TRUE.equals(state.vouchers.get(folio));
        }
    }

    /** Makes the token of each sign-in expire at once (a refresh still gives a working one), for a test. */
    public void expireSignIns(boolean expire) {
        state.expireSignIns = expire;
    }

    /** The settings the app gets for a country (minimum version, update message...), which a test may change. */
    public JsonObject settings(String country) {
        return catalog.settings(country);
    }

    /** Starts the server and keeps it running: prints its base URL. */
    public static void main(String[] args) throws InterruptedException {
        Backend backend = start();
        System.out.println("backend listening at " + backend.url());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            reply = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.path.matcher(req.path);
                if (!m.matches()) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equals(req.method)) {
                    req.matcher = m;
                    reply = route.handler.handle(req);
                    break;
                }
            }
            if (reply == null) {
                reply = pathKnown ? Reply.error(405, 405, "Método no permitido")
                        : Reply.error(404, 404, "Recurso no encontrado: " + req.path);
            }
        } catch (Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            reply = Reply.error(500, 500, "Error interno: " + e);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.getResponseHeaders().add("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    /** A request: method, path, query, headers, body. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form = new HashMap<>();
        final HttpExchange ex;
        final String body;
        Matcher matcher;
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            query = parse(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parse(body));
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String group(int i) {
            return URLDecoder.decode(matcher.group(i), StandardCharsets.UTF_8);
        }

        String q(String name) {
            return query.get(name);
        }

        /** The query value, or the given default when it is absent or empty. */
        String q(String name, String def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        JsonObject json() {
            if (json == null) {
                JsonElement e;
                try {
                    e = body.trim().isEmpty() ? null : new JsonParser().parse(body);
                } catch (RuntimeException bad) {
                    e = null;
                }
                if (e == null || !e.isJsonObject()) {
                    throw new Fail(Reply.error(400, 400, "Se esperaba un cuerpo JSON"));
                }
                json = e.getAsJsonObject();
            }
            return json;
        }

        String country() {
            String c = q("country_code");
            if (c == null) {
                c = form.get("country_code");
            }
            if (c == null && !body.isEmpty() && body.trim().startsWith("{")) {
                c = str(json(), "country_code", "countryCode");
            }
            return c == null || c.isEmpty() ? "ES" : c;
        }

        private static Map<String, String> parse(String raw) {
            Map<String, String> map = new HashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    /** An answer: status, optional body. */
    static class Reply {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new HashMap<>();

        private Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Reply json(int status, Object body) {
            JsonElement tree = body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body);
            return new Reply(status, GSON.toJson(tree).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply ok(Object body) {
            return json(200, body);
        }

        static Reply empty(int status) {
            return new Reply(status, null, null);
        }

        static Reply bytes(int status, String type, byte[] body) {
            return new Reply(status, body, type);
        }

        /** The error body ResponseUtils reads: {code, message}; the sign-up mapping reads status_code. */
        static Reply error(int status, int code, String message) {
            return json(status, obj("code", code, "message", message, "status_code", code));
        }
    }

    /** Thrown by a handler to answer with an error at once. */
    static class Fail extends RuntimeException {
        final Reply reply;

        Fail(int status, int code, String message) {
            this(Reply.error(status, code, message));
        }

        Fail(Reply reply) {
            super(reply.status + "");
            this.reply = reply;
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    /** Builds an object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item instanceof JsonElement ? (JsonElement) item : GSON.toJsonTree(item));
        }
        return a;
    }

    /** The first of the keys present with a non-null value, as a string (request beans differ in naming). */
    static String str(JsonObject o, String... keys) {
        JsonElement e = any(o, keys);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonElement any(JsonObject o, String... keys) {
        if (o == null) {
            return null;
        }
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) {
                return e;
            }
        }
        return null;
    }

    static String need(JsonObject o, String... keys) {
        String v = str(o, keys);
        if (v == null || v.isEmpty()) {
            throw new Fail(400, 400, "Falta el dato " + keys[0]);
        }
        return v;
    }

    /** A whole number from the first present key; 400 when it is missing or not a number. */
    static int num(JsonObject o, String... keys) {
        String v = need(o, keys);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, 400, "El dato " + keys[0] + " no es un número");
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A small solid square whose colour comes from the path: the stand-in art for every image route. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
