// Backend replacement (stands in for the app's business server): JSON helpers shared by the call groups.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refused call: answered with this status and the message as the body. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    static JsonObject parse(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    static long lng(JsonObject o, String key, long def) {
        return has(o, key) ? o.get(key).getAsLong() : def;
    }

    static int num(JsonObject o, String key, int def) {
        return has(o, key) ? o.get(key).getAsInt() : def;
    }

    static BigDecimal dec(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /**
     * PageListDataBean from items already in list order: a request with page=false gets them all,
     * otherwise pageSize items after the one whose idKey equals lastId (from the start when lastId
     * is missing or 0). lastId of the answer is the id of its last item,
     * totalRecords the count of all items.
     */
    static JsonObject page(List<JsonObject> items, String idKey, JsonObject req) {
        List<JsonObject> out = items;
        if (!has(req, "page") || req.get("page").getAsBoolean()) {
            long lastId = lng(req, "lastId", 0);
            int from = 0;
            if (lastId > 0) {
                from = items.size();
                for (int i = 0; i < items.size(); i++) {
                    if (lng(items.get(i), idKey, -1) == lastId) from = i + 1;
                }
            }
            out = items.subList(from, Math.min(items.size(), from + num(req, "pageSize", 20)));
        }
        JsonObject page = new JsonObject();
        page.add("list", array(out));
        page.add("lastId", out.isEmpty() ? null : out.get(out.size() - 1).get(idKey));
        page.addProperty("totalRecords", items.size());
        return page;
    }
}
