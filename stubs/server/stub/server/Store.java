/*
 * Part of the backend stand-in (stubs/server): the in-memory records. Tables of JSON objects seeded
 * from seed.json beside this file (users, companies, cars, levels, dictionaries: what the app can't
 * create itself), sessions, SMS codes and uploaded files.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Keeps all backend data in memory. load fills named tables of JSON objects from each array-valued
 * entry of seed.json. That file is read as a class-path resource, or else from the isales.seed
 * property, the code location or the working directory and their parents. Handlers change the same
 * JsonObject instances that table, find, first and where return, so an edit needs no save step.
 * One counter, starting after 1000, supplies both record ids and uploaded file keys.
 */
public class Store {

    /** A signed-in user in one company. */
    public static class Session {
        public final String key;
        public final JsonObject user;
        public String compId;

        Session(String key, JsonObject user, String compId) {
            this.key = key;
            this.user = user;
            this.compId = compId;
        }
    }

    private final Map<String, List<JsonObject>> mTables = new LinkedHashMap<>();
    private final Map<String, Session> mSessions = new HashMap<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Random mRandom = new Random();
    private long mNextId = 1000;

    static Store load() {
        Store store = new Store();
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = store.table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return store;
    }

    /** seed.json as a class-path resource, else found from the class location or the working dir. */
    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(BackendServer.readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException ignored) {
        }
        List<File> starts = new ArrayList<>();
        String named = System.getProperty("isales.seed");
        if (named != null) {
            starts.add(new File(named));
        }
        try {
            starts.add(new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        starts.add(new File("").getAbsoluteFile());
        for (File start : starts) {
            if (start.isFile() && start.getName().endsWith(".json")) {
                return read(start);
            }
            for (File dir = start; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/stub/server/seed.json");
                if (f.isFile()) {
                    return read(f);
                }
            }
        }
        throw new IllegalStateException("seed.json not found (set -Disales.seed=path)");
    }

    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<JsonObject> table(String name) {
        return mTables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public String newId() {
        return String.valueOf(++mNextId);
    }

    /** Adds a record, giving it an id and a creation time when it has none. */
    public JsonObject insert(String table, JsonObject rec) {
        if (!rec.has("id")) rec.addProperty("id", newId());
        if (!rec.has("createDate")) rec.addProperty("createDate", now());
        table(table).add(rec);
        return rec;
    }

    public JsonObject find(String table, String id) {
        return first(table, o -> id.equals(s(o, "id")));
    }

    public JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject o : table(table)) {
            if (test.test(o)) return o;
        }
        return null;
    }

    /** The name of the user with that userId ("" when there is none). */
    public String userName(String userId) {
        return s(first("users", u -> s(u, "userId").equals(userId)), "name");
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (test.test(o)) out.add(o);
        }
        return out;
    }

    /** Copies the fields of from into to (an empty value removes the field). */
    public static JsonObject merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue());
        }
        return to;
    }

    // ---- sessions ----

    public Session openSession(JsonObject user, String compId) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), user, compId);
        mSessions.put(s.key, s);
        return s;
    }

    public Session session(String key) {
        return key == null ? null : mSessions.get(key);
    }

    public void closeSession(String key) {
        mSessions.remove(key);
    }

    /** Expires every session, so the next call with any sessionKey is answered 10002. */
    public synchronized void expireAllSessions() {
        mSessions.clear();
    }

    // ---- SMS codes ----

    public String newSmsCode(String mobile) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mSmsCodes.put(mobile, code);
        BackendServer.log("短信验证码 " + mobile + " : " + code);
        return code;
    }

    /** The last code sent to the mobile (for tests and the log reader). */
    public synchronized String smsCode(String mobile) {
        return mSmsCodes.get(mobile);
    }

    public void dropSmsCode(String mobile) {
        mSmsCodes.remove(mobile);
    }

    // ---- files ----

    public String putFile(String name, byte[] content) {
        String clean = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = newId() + "/" + (clean.isEmpty() ? "file" : clean);
        mFiles.put(key, content);
        return key;
    }

    public byte[] file(String key) {
        synchronized (this) {
            return mFiles.get(key);
        }
    }

    // ---- values ----

    public static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** One page (1-based) of rows. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        // Pages past the end come back empty. For example, page 3 at size 20 of 45 rows gives from
        // 40 and up to 45, so 5 rows.
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static JsonArray json(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }
}
