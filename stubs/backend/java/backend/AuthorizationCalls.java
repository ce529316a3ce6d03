// Backend replacement: IProgrammeService prodAuthorizationCode/* calls. Seed "authorizationCodes" are product
// serial numbers tied to an order (their agency is the order's), each with a bar code and the authorization
// codes granted to it (type 1 permanent, 2 time-limited, 3 trial; dates as day offsets from the day the server
// runs). "authorizationApplies" are applications: status 0 under review, 1 approved, 2 rejected.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class AuthorizationCalls {
    static final int EXPIRE_SOON_DAYS = 30;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(BackendServer.Routes r) {
        r.auth("prodAuthorizationCode/count", q -> {
            int[] byStatus = new int[4];
            int soon = 0;
            for (JsonObject s : serials(q)) {
                byStatus[status(s)]++;
                if (expiring(s)) soon++;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("failureOverdueCount", byStatus[0]);
            bean.addProperty("permanentUseCount", byStatus[1]);
            bean.addProperty("timeToUseCount", byStatus[2]);
            bean.addProperty("trialCount", byStatus[3]);
            bean.addProperty("beAboutToExpireCount", soon);
            return bean;
        });
        r.auth("prodAuthorizationCode/page", q -> {
            // status 0 unauthorized or expired, 1 permanent, 2 time-limited, 3 trial, 4 expiring soon.
            Integer status = Json.has(q.body, "status") ? Json.num(q.body, "status", 0) : null;
            String order = Json.str(q.body, "orderNumber");
            String code = Json.str(q.body, "serialNumber");
            List<JsonObject> list = serials(q).stream()
                    .filter(s -> status == null || (status == 4 ? expiring(s) : status(s) == status))
                    .filter(s -> order == null || order.equals(Json.str(order(q, s), "orderNumber")))
                    .filter(s -> code == null || Json.str(s, "serialNumber").toUpperCase().contains(code.toUpperCase()))
                    .map(s -> bean(q, s)).collect(Collectors.toList());
            return Json.page(list, "serialNumberId", q.body);
        });
        r.auth("prodAuthorizationCode/detail", q -> {
            JsonObject s = q.state.find("authorizationCodes", "serialNumberId", Json.str(q.body, "id"));
            if (s == null || !serials(q).contains(s)) throw Json.fail("授权码不存在");
            return detail(q, s);
        });
        // A scanned product: any serial number with that bar code; none gives an empty answer.
        r.auth("prodAuthorizationCode/detailByBarCode", q -> {
            JsonObject s = byBarCode(q, Json.str(q.body, "barCode"));
            return s == null ? JsonNull.INSTANCE : detail(q, s);
        });
        r.auth("prodAuthorizationCode/getBindOrderByBarCode", q -> bindOrder(q, Json.str(q.body, "barCode")));
        r.auth("prodAuthorizationCode/apply", AuthorizationCalls::apply);
        r.auth("prodAuthorizationCode/applyLogPage", q -> {
            String code = Json.str(q.body, "uniqueCode");
            String order = Json.str(q.body, "orderNumber");
            List<JsonObject> list = applies(q).stream()
                    .filter(a -> code == null || Json.str(a, "serialNumber").toUpperCase().contains(code.toUpperCase()))
                    .filter(a -> order == null || order.equals(Json.str(a, "orderNumber")))
                    .collect(Collectors.toList());
            return Json.page(list, "oaTicketId", q.body);
        });
        r.auth("prodAuthorizationCode/applyLogDetail", q -> {
            JsonObject a = q.state.find("authorizationApplies", "oaTicketId", Json.str(q.body, "id"));
            if (a == null || !applies(q).contains(a)) throw Json.fail("申请记录不存在");
            return a;
        });
    }

    /** The serial numbers of the user's agency (through their orders), newest first. */
    static List<JsonObject> serials(Req q) {
        String agencyId = Json.str(q.user, "agencyId");
        return Json.objects(q.state.list("authorizationCodes")).stream()
                .filter(s -> agencyId.equals(Json.str(order(q, s), "agencyId")))
                .sorted(Comparator.comparingLong((JsonObject s) -> Json.lng(s, "serialNumberId", 0)).reversed())
                .collect(Collectors.toList());
    }

    private static JsonObject order(Req q, JsonObject serial) {
        return q.state.find("orders", "orderId", Json.str(serial, "orderId"));
    }

    private static JsonObject byBarCode(Req q, String barCode) {
        return q.state.find("authorizationCodes", "barCode", barCode);
    }

    /** The user agency's applications, newest first. */
    private static List<JsonObject> applies(Req q) {
        String agencyId = Json.str(q.user, "agencyId");
        return Json.objects(q.state.list("authorizationApplies")).stream()
                .filter(a -> agencyId.equals(Json.str(a, "agencyId")))
                .sorted(Comparator.comparingLong((JsonObject a) -> Json.lng(a, "oaTicketId", 0)).reversed())
                .collect(Collectors.toList());
    }

    private static String day(JsonObject code, String key, String time) {
        return Json.has(code, key) ? LocalDate.now().plusDays(Json.num(code, key, 0)) + " " + time : null;
    }

    /** A code's status: 1 in force, 2 ends within EXPIRE_SOON_DAYS, 3 expired, 4 not yet started. */
    private static int codeStatus(JsonObject code) {
        if (Json.num(code, "type", 1) == 1) return 1;
        if (Json.num(code, "startInDays", 0) > 0) return 4;
        int end = Json.num(code, "endInDays", 0);
        return end < 0 ? 3 : end <= EXPIRE_SOON_DAYS ? 2 : 1;
    }

    /** A serial number's status: 1 permanent, else 2 or 3 by the type of a code in force, else 0. */
    static int status(JsonObject serial) {
        int best = 0;
        for (JsonObject c : Json.objects(serial.getAsJsonArray("codes"))) {
            int type = Json.num(c, "type", 1);
            if (type == 1) return 1;
            if (codeStatus(c) <= 2 && (best == 0 || type < best)) best = type;
        }
        return best;
    }

    /** Time-limited or trial, with every code in force ending soon. */
    private static boolean expiring(JsonObject serial) {
        int status = status(serial);
        return (status == 2 || status == 3) && Json.objects(serial.getAsJsonArray("codes")).stream()
                .noneMatch(c -> codeStatus(c) == 1);
    }

    /** AuthorizationBean. */
    private static JsonObject bean(Req q, JsonObject s) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"serialNumberId", "serialNumber", "prodName", "skuName", "productType", "orderId"}) {
            bean.add(key, s.get(key));
        }
        bean.addProperty("pic", q.url(Json.str(s, "pic")));
        JsonObject order = order(q, s);
        bean.add("orderNumber", order == null ? null : order.get("orderNumber"));
        return bean;
    }

    /** AuthorizationDetailBean: the serial number with its codes. */
    private static JsonObject detail(Req q, JsonObject s) {
        JsonObject bean = bean(q, s);
        JsonArray codes = new JsonArray();
        for (JsonObject c : Json.objects(s.getAsJsonArray("codes"))) {
            JsonObject code = new JsonObject();
            code.add("authorizationCodeId", c.get("authorizationCodeId"));
            code.add("authorizationCode", c.get("authorizationCode"));
            code.add("type", c.get("type"));
            code.addProperty("status", codeStatus(c));
            code.addProperty("startTime", day(c, "startInDays", "00:00:00"));
            code.addProperty("endTime", day(c, "endInDays", "23:59:59"));
            code.addProperty("provideTime", day(c, "providedInDays", "10:00:00"));
            codes.add(code);
        }
        bean.add("prodAuthorizationCodeList", codes);
        return bean;
    }

    /**
     * AuthorizationOrderInfoBean of a scanned bar code. status: 0 may apply, 1 no such serial number,
     * 2 no order for it, 3 an application under review, 4 refunded, 5 exchanged (afterSaleStatus).
     */
    private static JsonObject bindOrder(Req q, String barCode) {
        JsonObject s = byBarCode(q, barCode);
        JsonObject bean = new JsonObject();
        bean.addProperty("serialNumber", barCode);
        if (s == null) {
            bean.addProperty("status", 1);
            return bean;
        }
        bean.add("serialNumberId", s.get("serialNumberId"));
        bean.add("serialNumber", s.get("serialNumber"));
        JsonObject order = order(q, s);
        boolean pending = Json.objects(q.state.list("authorizationApplies")).stream()
                .anyMatch(a -> Json.lng(a, "serialNumberId", 0) == Json.lng(s, "serialNumberId", -1) && Json.num(a, "status", 0) == 0);
        int status = order == null || !Json.str(q.user, "agencyId").equals(Json.str(order, "agencyId")) ? 2
                : pending ? 3 : Json.num(s, "afterSaleStatus", 0);
        bean.addProperty("status", status);
        if (status == 2) return bean;
        bean.add("orderId", order.get("orderId"));
        bean.add("orderNumber", order.get("orderNumber"));
        bean.add("clearingType", order.get("clearingType"));
        JsonObject bill = q.state.find("bills", "orderId", Json.str(order, "orderId"));
        if (bill != null) {
            bean.add("billId", bill.get("billId"));
            bean.add("billNumber", bill.get("billNumber"));
            bean.add("billStatus", bill.get("billStatus"));
        }
        return bean;
    }

    /**
     * Records an application for a serial number that may apply: type 1 no time limit (refused while the
     * order's bill is to be paid), 2 from a start to an end date, 3 from today to an end date.
     */
    private static Object apply(Req q) {
        JsonObject s = q.state.find("authorizationCodes", "serialNumber", Json.str(q.body, "uniqueCode"));
        JsonObject info = bindOrder(q, s == null ? null : Json.str(s, "barCode"));
        if (s == null || Json.num(info, "status", 1) != 0
                || !Json.str(info, "orderNumber").equals(Json.str(q.body, "orderNumber"))) {
            throw Json.fail("该序列号不能申请授权");
        }
        int type = Json.num(q.body, "authType", 0);
        String start = Json.str(q.body, "startTime");
        String end = Json.str(q.body, "endTime");
        boolean toBePaid = Json.num(info, "clearingType", 0) == 1 && Json.num(info, "billStatus", 0) >= 1
                && Json.num(info, "billStatus", 0) <= 2;
        if (type == 1 && toBePaid) throw Json.fail("账单未还清，不能申请永久授权");
        if ((type == 2 && start == null) || ((type == 2 || type == 3) && end == null)) throw Json.fail("请选择授权日期");
        if (type < 1 || type > 3) throw Json.fail("请选择授权类型");
        if (type == 3) start = LocalDate.now().toString();
        if (start != null && end != null && start.compareTo(end) > 0) throw Json.fail("结束日期必须晚于开始日期");
        JsonObject a = new JsonObject();
        a.addProperty("oaTicketId", q.state.nextId());
        a.add("agencyId", q.user.get("agencyId"));
        a.add("orderNumber", info.get("orderNumber"));
        a.add("serialNumberId", s.get("serialNumberId"));
        a.add("serialNumber", s.get("serialNumber"));
        a.addProperty("type", type == 1 ? 1 : 2);
        a.addProperty("startTime", start);
        a.addProperty("endTime", end);
        a.add("applyName", q.user.get("realName"));
        a.addProperty("applyTime", LocalDateTime.now().format(TIME));
        a.addProperty("status", 0);
        a.add("qrCodeContent", q.body.get("qrCodeContent"));
        q.state.list("authorizationApplies").add(a);
        return null;
    }
}
