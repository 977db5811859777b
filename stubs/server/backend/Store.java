// Stand-in for the app's servers: the in-memory store the backend answers from. Named lists of plain
// JSON records (members, loans, bids, banners, versions, plans, payments, ...) seeded from the data
// file, plus the tokens and the codes (image captchas, SMS codes) it issues.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Callers hold the store's lock (Backend serves one request at a time). */
public final class Store {
    final Map<String, List<JsonObject>> lists = new HashMap<>();
    /** token → member id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** "img:<key>" → captcha text, "sms:<phone>" → SMS code, "ok:<tokenId>" → verified phone */
    final Map<String, String> codes = new HashMap<>();

    /** The data file is an object of named arrays of records. */
    synchronized void load(Path file) throws IOException {
        lists.clear();
        tokens.clear();
        codes.clear();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement o : e.getValue().getAsJsonArray()) list(e.getKey()).add(o.getAsJsonObject());
        }
    }

    public synchronized List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The records whose field has this value (compared as text). */
    public synchronized List<JsonObject> where(String name, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (text(o, field).equals(String.valueOf(value))) out.add(o);
        }
        return out;
    }

    public synchronized JsonObject find(String name, String field, Object value) {
        List<JsonObject> l = where(name, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds the record, giving it the next id when it has none. */
    public synchronized JsonObject add(String name, JsonObject o) {
        if (!o.has("id")) {
            int max = 0;
            for (JsonObject x : list(name)) max = Math.max(max, num(x, "id"));
            o.addProperty("id", max + 1);
        }
        list(name).add(o);
        return o;
    }

    public synchronized String issueToken(JsonObject member) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, num(member, "id"));
        return t;
    }

    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String field) {
        String s = text(o, field);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    public static double dec(JsonObject o, String field) {
        String s = text(o, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** One page (curr from 1) of the rows, with the pageEntity the app's lists read; a page past the end is empty. */
    public static JsonObject page(List<JsonObject> rows, int curr, int size) {
        int page = Math.max(1, curr);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        JsonObject pe = new JsonObject();
        pe.addProperty("pageNow", page);
        pe.addProperty("pageCount", (rows.size() + size - 1) / size);
        pe.addProperty("recordSum", rows.size());
        pe.addProperty("onePageAmount", size);
        JsonObject o = new JsonObject();
        o.add("pageEntity", pe);
        o.add("list", list);
        return o;
    }

    /** An amount as the app shows it, two decimals. */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
