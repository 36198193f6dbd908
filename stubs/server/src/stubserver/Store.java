// The backend stand-in's in-memory store: tables of JSON rows, loaded from the plain seed file
// stubs/server/seed.json and changed by the requests. Tests may read and change it directly
// (e.g. read an issued SMS code, or mark a user VIP to reach a paid branch).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    public final JsonObject tables;
    private final String seed;
    /** SMS codes issued, by phone + ":" + type; each is checked once. */
    public final Map<String, String> codes = new HashMap<>();
    public final File uploads;
    private final Random random = new Random();

    public Store(String seed) throws IOException {
        this.seed = seed;
        this.tables = new JsonObject();
        this.uploads = Files.createTempDirectory("stubserver-files").toFile();
        reset();
    }

    public static Store load() throws IOException {
        File seed = new File(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        return new Store(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
    }

    /** Back to the seed: every table as the seed file has it, no codes issued. */
    public synchronized void reset() {
        for (String k : new ArrayList<>(tables.keySet())) tables.remove(k);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(seed).getAsJsonObject().entrySet()) tables.add(e.getKey(), e.getValue());
        codes.clear();
    }

    public JsonArray table(String name) {
        if (!tables.has(name)) tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    public static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Rows whose key equals value (compared as text); value null matches every row. */
    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (value == null || value.equals(str(e.getAsJsonObject(), key))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row with the next numeric id of its table and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        row.addProperty("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    public void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    /** One page of rows (pages count from 1). */
    public static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.add(rows.get(i));
        return out;
    }

    public static int lastPage(List<JsonObject> rows, int size) {
        return Math.max(1, (rows.size() + size - 1) / size);
    }

    /** Issues an SMS code for the phone and type; "sending" is writing it to the log. */
    public String issueCode(String phone, String type) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone + ":" + type, code);
        System.out.println("[stubserver] SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** True once for the code issued to this phone and type. */
    public boolean checkCode(String phone, String type, String code) {
        String key = phone + ":" + type;
        if (code == null || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    public String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }
}
