// Backend replacement: ICommonService calls and area/list (IManageService).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Registers the common calls on the routes, reading and changing the shared State and the calling
 * user's JSON object in place. The agreement calls look only at types 1 and 2, comparing the
 * version stored under the user's "agreed" with the ordinance's current version. upload cuts the
 * "file" part out of the raw multipart bytes, decoding them as ISO-8859-1 so that string indexes
 * equal byte offsets. It stores the part in state.files under a fresh id, where BackendServer's
 * GET branch serves it.
 */
final class CommonCalls {
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void register(BackendServer.Routes r) {
        r.open("area/list", q -> q.state.list("areas").deepCopy());
        r.open("version/latest", CommonCalls::latestVersion);
        r.open("config/servicesOrdinance", q -> {
            JsonObject o = q.state.find("ordinances", "type", Json.str(q.body, "type"));
            if (o == null) throw Json.fail("条例不存在");
            JsonObject bean = new JsonObject();
            bean.add("type", o.get("type"));
            bean.add("content", o.get("content"));
            return bean;
        });
        r.open("config/contactUs", q -> q.state.db.get("contact"));
        r.auth("config/checkServicesOrdinanceUpdates", CommonCalls::ordinanceUpdates);
        r.auth("config/agreeServicesOrdinance", q -> {
            // Agreeing records the current version of the user agreement (1) and privacy policy (2).
            JsonObject agreed = q.user.getAsJsonObject("agreed");
            for (String type : new String[]{"1", "2"}) {
                agreed.add(type, q.state.find("ordinances", "type", type).get("version"));
            }
            return null;
        });
        r.auth("stationMsg/newMsgCount", q -> {
            JsonObject count = new JsonObject();
            count.addProperty("messageCount", messages(q).stream().filter(m -> Json.num(m, "isRead", 0) == 0).count());
            return count;
        });
        r.auth("stationMsg/stationMsgList", q -> Json.page(messages(q), "id", q.body));
        r.auth("stationMsg/readAll", q -> {
            // One message when stationMsgId is given, else all of the user's messages.
            long id = Json.lng(q.body, "stationMsgId", 0);
            List<JsonObject> list = messages(q).stream()
                    .filter(m -> id == 0 || Json.lng(m, "id", 0) == id).collect(Collectors.toList());
            if (list.isEmpty() && id != 0) throw Json.fail("消息不存在");
            list.forEach(m -> m.addProperty("isRead", 1));
            return null;
        });
        r.auth("stationMsgConfig/get", q -> q.user.get("messageConfig"));
        r.auth("stationMsgConfig/update", q -> {
            JsonObject config = q.user.getAsJsonObject("messageConfig");
            for (String key : new String[]{"overallEnabled", "accountEnabled", "tradeLogisticsEnabled"}) {
                if (Json.has(q.body, key)) config.addProperty(key, Json.num(q.body, key, 1));
            }
            return null;
        });
        r.auth("p/file/upload", CommonCalls::upload);
    }

    /** The newest version record of the asked platform, with a download URL on this server. */
    private static Object latestVersion(Req q) {
        int platform = Json.num(q.body, "platform", 1);
        JsonObject latest = Json.objects(q.state.list("versions")).stream()
                .filter(v -> Json.num(v, "platform", 0) == platform)
                .max(Comparator.comparingInt(v -> Json.num(v, "versionCode", 0)))
                .orElseThrow(() -> Json.fail("没有版本信息"));
        JsonObject bean = latest.deepCopy();
        bean.addProperty("downloadUrl", q.url("files/" + Json.str(latest, "file")));
        return bean;
    }

    /** isAgree is 1 when the user agreed to the current version of that agreement. */
    private static Object ordinanceUpdates(Req q) {
        JsonArray list = new JsonArray();
        JsonObject agreed = q.user.getAsJsonObject("agreed");
        for (String type : new String[]{"1", "2"}) {
            JsonObject o = q.state.find("ordinances", "type", type);
            JsonObject bean = new JsonObject();
            bean.addProperty("type", Integer.parseInt(type));
            bean.addProperty("isAgree", Json.lng(agreed, type, 0) >= Json.lng(o, "version", 0) ? 1 : 0);
            list.add(bean);
        }
        return list;
    }

    /** The user's messages, newest first. */
    private static List<JsonObject> messages(Req q) {
        String userId = Json.str(q.user, "userId");
        return Json.objects(q.state.list("messages")).stream()
                .filter(m -> userId.equals(Json.str(m, "userId")))
                .sorted(Comparator.comparingLong((JsonObject m) -> Json.lng(m, "id", 0)).reversed())
                .collect(Collectors.toList());
    }

    /** Multipart part "file": stored and served back by GET at resourcesUrl + filePath. */
    private static Object upload(Req q) {
        String ct = q.contentType == null ? "" : q.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) throw Json.fail("缺少文件");
        String boundary = "--" + ct.substring(b + 9).replace("\"", "");
        String text = new String(q.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        int name = text.indexOf("name=\"file\"");
        if (name < 0) throw Json.fail("缺少文件");
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        Matcher m = FILE_NAME.matcher(text.substring(name, start));
        String fileName = (m.find() ? m.group(1) : "file").replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "files/" + q.state.nextId() + "_" + fileName;
        q.state.files.put(path, Arrays.copyOfRange(q.raw, start, end));
        JsonObject bean = new JsonObject();
        bean.addProperty("resourcesUrl", q.baseUrl);
        bean.addProperty("filePath", path);
        return bean;
    }
}
