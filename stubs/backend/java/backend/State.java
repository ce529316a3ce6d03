// Backend replacement: the in-memory state, seeded from seed.json. Tests read and change it through
// BackendServer.state() (synchronize on it while the app may be calling).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class State {
    /** The seed tree, changed in place by the calls: users, agencies, areas, messages, ... */
    public final JsonObject db;
    /** mobile -> the last SMS code "sent" to it. */
    public final Map<String, String> sms = new HashMap<>();
    /** access token -> userId. */
    public final Map<String, String> tokens = new HashMap<>();
    /** path under this server (e.g. "files/app.apk") -> bytes served by GET. */
    public final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 10000;

    State(JsonObject seed) {
        db = seed;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
            files.put("files/" + e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public String smsCode(String mobile) {
        return sms.get(mobile);
    }

    /** Issues a new access token for the user with this mobile, as a successful login does. */
    public String login(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Json.str(user(mobile), "userId"));
        return token;
    }

    public JsonObject user(String mobile) {
        return find("users", "userMobile", mobile);
    }

    public JsonObject userById(String userId) {
        return find("users", "userId", userId);
    }

    public JsonObject agency(String agencyId) {
        return find("agencies", "agencyId", agencyId);
    }

    JsonObject userByToken(String token) {
        String userId = tokens.get(token);
        return userId == null ? null : userById(userId);
    }

    /** The array under key in db, created empty when absent. */
    public JsonArray list(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    public JsonObject find(String listKey, String field, String value) {
        for (JsonElement e : list(listKey)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(Json.str(o, field))) return o;
        }
        return null;
    }

    long nextId() {
        return ++nextId;
    }
}
