/*
 * Part of the backend stand-in (stubs/server): one request as the handlers see it, with the query
 * string, urlencoded form or multipart fields merged into params, uploaded files stored in the Store
 * (their URL kept under the field name), and the session the sessionKey names.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {

    public final String method;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Upload field name to the URL the file is served under. */
    public final Map<String, String> files = new LinkedHashMap<>();
    public Store.Session session;
    String base;

    private Req(String method) {
        this.method = method;
    }

    static Req read(HttpExchange ex, Store store) throws IOException {
        Req r = new Req(ex.getRequestMethod());
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        BackendServer.parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = BackendServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            r.parseMultipart(body, type, store);
        } else if (body.length > 0) {
            BackendServer.parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private void parseMultipart(byte[] body, String type, Store store) {
        int b = type.indexOf("boundary=");
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, base + "/files/" + store.putFile(fileName, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) i = head.indexOf(";" + key.substring(0) + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The parameter, or "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    public boolean has(String name) {
        return !p(name).isEmpty();
    }

    public int i(String name, int def) {
        try {
            return has(name) ? (int) Double.parseDouble(p(name)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double d(String name) {
        try {
            return has(name) ? Double.parseDouble(p(name)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Requires the parameter, else fails with the given message. */
    public String need(String name, String message) {
        if (!has(name)) throw new BackendServer.ApiError(message);
        return p(name);
    }

    /** The page number sent as pageNumber or curPage (1-based). */
    public int page() {
        return Math.max(1, i("pageNumber", i("curPage", 1)));
    }

    /** The page size sent as pageSize or perPageSize. */
    public int size() {
        return Math.max(1, i("pageSize", i("perPageSize", 20)));
    }

    /** The non-empty parameters (sessionKey left out) as a record. */
    public JsonObject record() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("sessionKey") && !e.getValue().trim().isEmpty()) {
                o.addProperty(e.getKey(), e.getValue().trim());
            }
        }
        for (Map.Entry<String, String> e : files.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    /** The signed-in user. */
    public JsonObject user() {
        return session.user;
    }

    public String userId() {
        return Store.s(session.user, "userId");
    }

    public String compId() {
        return session.compId;
    }

    /** Base URL the client reached this server by (for file links). */
    public String base() {
        return base;
    }
}
