/*
 * Stands in for the app's HTTP backend (every .../spark/rest/... endpoint the app calls), which can't
 * be had. A small working server on the JDK HttpServer: it routes by the path after /spark/rest/
 * whatever the host, reads query strings, urlencoded forms and multipart uploads, keeps its records
 * in memory (Store, seeded from seed.json beside this file) and answers in the envelope the app's
 * callbacks read: {"code":"0","message":..,"data":..}; code 10002 for an unknown or expired sessionKey.
 * One handler class per job area registers its paths in the route table.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One endpoint: returns the value put under "data" (or an Envelope for a whole body). */
    public interface Api {
        Object handle(Req r) throws Exception;
    }

    /** A failure answered with its own code and message. */
    public static class ApiError extends RuntimeException {
        final String mCode;

        public ApiError(String code, String message) {
            super(message);
            mCode = code;
        }

        public ApiError(String message) {
            this("1", message);
        }
    }

    /** A reply whose top level is written as given (for callers that read fields beside data). */
    public static class Envelope {
        final JsonObject mBody;

        public Envelope(JsonObject body) {
            mBody = body;
        }
    }

    static final String PREFIX = "/spark/rest/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern INSURANCE_FAMILY = Pattern.compile("^([a-z]+)Insurance/(.*)$");

    private final HttpServer mServer;
    private final Map<String, Api> mRoutes = new HashMap<>();
    private final Map<String, Boolean> mOpen = new HashMap<>();
    public final Store store;

    private BackendServer(HttpServer server, Store store) {
        mServer = server;
        this.store = store;
        new LaunchHandlers().register(this);
        new MainHandlers().register(this);
        new ProfileHandlers().register(this);
        new MessageHandlers().register(this);
        new TaskHandlers().register(this);
        new CustomerHandlers().register(this);
        new OrderHandlers().register(this);
        new ToolsHandlers().register(this);
        new AttendanceHandlers().register(this);
        new FinanceHandlers().register(this);
        new InsuranceHandlers().register(this);
        new AgencyHandlers().register(this);
        new ReportHandlers().register(this);
        new LegacyHandlers().register(this);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, Store.load());
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newFixedThreadPool(4));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        mServer.stop(0);
        ((java.util.concurrent.ExecutorService) mServer.getExecutor()).shutdownNow();
    }

    /** Registers a path (after /spark/rest/) that needs a valid sessionKey. */
    public void route(String path, Api api) {
        mRoutes.put(path, api);
    }

    /** Registers a path that works without a session (login, SMS code, trial, uploads). */
    public void open(String path, Api api) {
        mRoutes.put(path, api);
        mOpen.put(path, true);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.url() + PREFIX);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] file = store.file(path.substring("/files/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, guessType(path), file);
                }
                return;
            }
            int at = path.indexOf(PREFIX);
            String name = at < 0 ? path.replaceFirst("^/", "") : path.substring(at + PREFIX.length());
            String key = mRoutes.containsKey(name) ? name : family(name);
            Api api = mRoutes.get(key);
            Object reply;
            Req req = Req.read(ex, store);
            log(ex.getRequestMethod() + " " + name + " " + req.params.keySet());
            if (api == null) {
                reply = error("404", "接口不存在：" + name);
            } else {
                synchronized (store) {
                    reply = call(key, api, req);
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    GSON.toJson(error("500", "服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object call(String key, Api api, Req req) throws Exception {
        String sessionKey = req.p("sessionKey");
        req.session = store.session(sessionKey);
        if (req.session == null && !mOpen.containsKey(key)) {
            return error("10002", "登录已过期，请重新登录");
        }
        try {
            Object data = api.handle(req);
            if (data instanceof Envelope) {
                return ((Envelope) data).mBody;
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", "0");
            body.put("message", "操作成功");
            body.put("data", data);
            return body;
        } catch (ApiError e) {
            return error(e.mCode, e.getMessage());
        }
    }

    /** carInsurance/invalidCarInsurance and the like reach galnetoInsurance/invalidGalnetoInsurance. */
    static String family(String name) {
        Matcher m = INSURANCE_FAMILY.matcher(name);
        if (!m.matches()) {
            return name;
        }
        String brand = m.group(1);
        String cap = Character.toUpperCase(brand.charAt(0)) + brand.substring(1);
        return "galnetoInsurance/" + m.group(2).replace(cap + "Insurance", "GalnetoInsurance");
    }

    static Map<String, Object> error(String code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        return body;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static String guessType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
