// Backend replacement: IBillService calls (bills, interest, repayments) and WeChat repayment orders.
// Seed bills hold day offsets (dueInDays, createdDaysAgo) from the day the server runs; billStatus
// 1 to be paid, 2 repayment under review, 3 paid off, 4 closed. overdueStatus as the app reads it:
// 3 overdue, 2 due within DUE_SOON_DAYS, 0 otherwise (open bills only).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

final class BillCalls {
    static final int DUE_SOON_DAYS = 7;
    static final int MAX_BILLS = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(BackendServer.Routes r) {
        r.auth("bill/billList", q -> {
            // type 1: open bills (to be paid, under review); type 2: history (paid off, closed).
            boolean open = Json.num(q.body, "type", 1) == 1;
            List<JsonObject> list = filter(bills(q, Json.str(q.user, "agencyId")), q.body).stream()
                    .filter(b -> open == status(b) <= 2).collect(Collectors.toList());
            return page(list, q);
        });
        r.auth("bill/subAgencyBillList", q -> page(filter(bills(q, subAgency(q)), q.body), q));
        r.auth("bill/billDetail", q -> {
            JsonObject b = bill(q, Json.lng(q.body, "billId", 0));
            JsonObject bean = bean(b);
            bean.add("orderId", b.get("orderId"));
            bean.add("billChangeDtoList", b.get("changes"));
            return bean;
        });
        r.auth("bill/billInterestList", q -> Json.page(interests(bill(q, Json.lng(q.body, "billId", 0))), "billOverdueDetailId", q.body));
        r.auth("bill/billStatistics", q -> {
            // The user's open bills, or every bill of a sub-agency.
            boolean agency = Json.has(q.body, "agencyId");
            List<JsonObject> list = agency ? bills(q, subAgency(q)) : bills(q, Json.str(q.user, "agencyId")).stream()
                    .filter(b -> status(b) <= 2).collect(Collectors.toList());
            BigDecimal unpaid = BigDecimal.ZERO, interest = BigDecimal.ZERO, paid = BigDecimal.ZERO;
            int overdue = 0, soon = 0, toPay = 0;
            for (JsonObject b : list) {
                int s = overdueStatus(b);
                if (status(b) == 1) {
                    toPay++;
                    unpaid = unpaid.add(Json.dec(b, "totalAmount"));
                    interest = interest.add(interest(b));
                }
                if (status(b) == 3) paid = paid.add(Json.dec(b, "totalAmount"));
                if (s == 3) overdue++;
                if (s == 2) soon++;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("totalBill", list.size());
            bean.addProperty("totalAmount", unpaid);
            bean.addProperty("overdueBill", overdue);
            bean.addProperty("overdueInterest", interest);
            bean.addProperty("repaymenAmount", paid);
            bean.addProperty("reimbursementBill", toPay);
            bean.addProperty("willOverdueBill", soon);
            return bean;
        });
        r.auth("bill/totalAmount", q -> total(payable(q, q.body.getAsJsonArray("billIdList"))));
        r.auth("repayment/createRepayment", q -> {
            List<JsonObject> bills = payable(q, q.body.getAsJsonArray("billIdList"));
            JsonArray images = q.body.getAsJsonArray("imgList");
            if (images == null || images.isEmpty()) throw Json.fail("请上传还款凭证");
            long id = q.state.nextId();
            JsonArray items = new JsonArray();
            for (JsonObject b : bills) {
                JsonObject item = new JsonObject();
                item.add("billId", b.get("billId"));
                item.add("billNumber", b.get("billNumber"));
                item.add("totalAmount", b.get("totalAmount"));
                item.addProperty("repaymentInterest", interest(b));
                items.add(item);
                b.addProperty("billStatus", 2);
            }
            JsonObject p = new JsonObject();
            p.addProperty("repaymentId", id);
            p.addProperty("repaymentNumber", "HK" + LocalDate.now().toString().replace("-", "") + id);
            p.addProperty("status", 1);
            p.addProperty("createTime", LocalDateTime.now().format(TIME));
            p.add("userId", q.user.get("userId"));
            p.add("realName", q.user.get("realName"));
            p.add("agencyId", q.user.get("agencyId"));
            p.addProperty("totalAmount", total(bills));
            p.addProperty("paymentType", 2);
            p.add("imgList", images.deepCopy());
            p.add("bills", items);
            q.state.list("repayments").add(p);
            return summary(p);
        });
        r.auth("repayment/repaymentList", q -> {
            String agencyId = Json.str(q.user, "agencyId");
            Integer status = Json.has(q.body, "status") ? Json.num(q.body, "status", 0) : null;
            List<JsonObject> list = Json.objects(q.state.list("repayments")).stream()
                    .filter(p -> agencyId.equals(Json.str(p, "agencyId")))
                    .filter(p -> status == null || status == Json.num(p, "status", 0))
                    .sorted(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "repaymentId", 0)).reversed())
                    .map(BillCalls::summary).collect(Collectors.toList());
            return Json.page(list, "repaymentId", q.body);
        });
        r.auth("repayment/repaymentDetail", q -> {
            JsonObject p = q.state.find("repayments", "repaymentId", Json.str(q.body, "repaymentId"));
            if (p == null || !Json.str(q.user, "agencyId").equals(Json.str(p, "agencyId"))) throw Json.fail("还款记录不存在");
            JsonObject bean = summary(p);
            bean.add("paymentType", p.get("paymentType"));
            JsonArray images = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("imgList")) images.add(q.url(e.getAsString()));
            bean.add("imgList", images);
            bean.add("repaymentBillDtoList", p.get("bills"));
            return bean;
        });
        r.auth("weChatPay/createWeChatPayRepayment", q -> {
            // A prepay order for the bills; nothing here ever marks it paid.
            List<JsonObject> bills = payable(q, q.body.getAsJsonArray("billIds"));
            JsonObject prepay = new JsonObject();
            prepay.addProperty("prepayId", "wx" + q.state.nextId());
            prepay.add("billIds", q.body.get("billIds"));
            prepay.addProperty("totalAmount", total(bills));
            prepay.addProperty("paid", false);
            q.state.list("repaymentPrepays").add(prepay);
            JsonObject merchant = q.state.db.getAsJsonObject("wechatPay");
            JsonObject bean = new JsonObject();
            bean.add("appid", merchant.get("appid"));
            bean.add("prepay_id", prepay.get("prepayId"));
            bean.add("mchId", merchant.get("mchId"));
            bean.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            bean.addProperty("packagej", "Sign=WXPay");
            // The sign here is only the hex hash code of the stored prepay record, unlike WeChat
            // Pay, where the app payment sign is computed over the payment parameters with the
            // merchant's key; a client that checks the sign against WeChat's rules will not accept
            // this value.
            bean.addProperty("sign", Integer.toHexString(prepay.hashCode()));
            bean.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            bean.addProperty("tradeType", "APP");
            return bean;
        });
    }

    /** Bills of an agency, newest first. */
    private static List<JsonObject> bills(Req q, String agencyId) {
        return Json.objects(q.state.list("bills")).stream()
                .filter(b -> agencyId.equals(Json.str(b, "agencyId")))
                .sorted(Comparator.comparingLong((JsonObject b) -> Json.lng(b, "billId", 0)).reversed())
                .collect(Collectors.toList());
    }

    /** The overdueStatus (3, 2) and billStatus filters of a bill list request. */
    private static List<JsonObject> filter(List<JsonObject> list, JsonObject body) {
        int overdue = Json.num(body, "overdueStatus", -1);
        int billStatus = Json.num(body, "billStatus", -1);
        return list.stream()
                .filter(b -> overdue < 0 || overdueStatus(b) == overdue)
                .filter(b -> billStatus < 0 || status(b) == billStatus)
                .collect(Collectors.toList());
    }

    private static JsonObject page(List<JsonObject> list, Req q) {
        return Json.page(list.stream().map(BillCalls::bean).collect(Collectors.toList()), "billId", q.body);
    }

    /** A sub-agency of the user's agency, named by agencyId. */
    private static String subAgency(Req q) {
        JsonObject agency = q.state.agency(Json.str(q.body, "agencyId"));
        if (agency == null || !Json.str(q.user, "agencyId").equals(Json.str(agency, "parentId"))) throw Json.fail("代理商不存在");
        return Json.str(agency, "agencyId");
    }

    /** A bill of the user's agency or of one of its sub-agencies. */
    private static JsonObject bill(Req q, long billId) {
        JsonObject b = q.state.find("bills", "billId", String.valueOf(billId));
        String own = Json.str(q.user, "agencyId");
        if (b != null && (own.equals(Json.str(b, "agencyId"))
                || own.equals(Json.str(q.state.agency(Json.str(b, "agencyId")), "parentId")))) return b;
        throw Json.fail("账单不存在");
    }

    /** The user's own bills by id, each still to be paid; at most MAX_BILLS. */
    private static List<JsonObject> payable(Req q, JsonArray ids) {
        if (ids == null || ids.isEmpty()) throw Json.fail("请选择账单");
        if (ids.size() > MAX_BILLS) throw Json.fail("一次最多还款" + MAX_BILLS + "个账单");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject b = q.state.find("bills", "billId", id.getAsString());
            if (b == null || !Json.str(q.user, "agencyId").equals(Json.str(b, "agencyId"))) throw Json.fail("账单不存在");
            if (status(b) != 1) throw Json.fail("账单" + Json.str(b, "billNumber") + "不在待还款状态");
            list.add(b);
        }
        return list;
    }

    /** Principal plus overdue interest. */
    private static BigDecimal total(List<JsonObject> bills) {
        return bills.stream().map(b -> Json.dec(b, "totalAmount").add(interest(b))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static int status(JsonObject b) {
        return Json.num(b, "billStatus", 1);
    }

    private static LocalDate due(JsonObject b) {
        return LocalDate.now().plusDays(Json.num(b, "dueInDays", 0));
    }

    static int overdueStatus(JsonObject b) {
        if (status(b) > 2) return 0;
        int days = Json.num(b, "dueInDays", 0);
        return days < 0 ? 3 : days <= DUE_SOON_DAYS ? 2 : 0;
    }

    /** One record a day past the due date: the unpaid principal times the day rate, newest first. */
    private static List<JsonObject> interests(JsonObject b) {
        List<JsonObject> list = new ArrayList<>();
        if (overdueStatus(b) != 3) return list;
        BigDecimal rate = Json.dec(b, "dayRate");
        BigDecimal principal = Json.dec(b, "totalAmount");
        for (int day = -Json.num(b, "dueInDays", 0); day >= 1; day--) {
            LocalDate date = due(b).plusDays(day);
            JsonObject i = new JsonObject();
            i.addProperty("billOverdueDetailId", Json.lng(b, "billId", 0) * 1000 + day);
            i.addProperty("createTime", date.plusDays(1).atStartOfDay().format(TIME));
            i.addProperty("dayRate", rate.movePointRight(2).stripTrailingZeros().toPlainString());
            i.addProperty("overdueDate", date.toString());
            i.addProperty("interest", principal.multiply(rate).setScale(2, RoundingMode.HALF_UP));
            i.addProperty("surplusAmount", principal);
            list.add(i);
        }
        return list;
    }

    private static BigDecimal interest(JsonObject b) {
        return interests(b).stream().map(i -> Json.dec(i, "interest")).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** BillBean: overdue days and interest computed for the day; interest null unless overdue. */
    private static JsonObject bean(JsonObject b) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"billId", "billNumber", "totalAmount", "billStatus", "repaymentAmount"}) {
            bean.add(key, b.get(key));
        }
        bean.addProperty("createTime", LocalDate.now().minusDays(Json.num(b, "createdDaysAgo", 0)).atTime(10, 0).format(TIME));
        bean.addProperty("paymentDueDate", due(b).toString());
        int overdue = overdueStatus(b);
        bean.addProperty("overdueStatus", overdue);
        bean.addProperty("overdueDays", overdue == 3 ? -Json.num(b, "dueInDays", 0) : 0);
        if (overdue == 3) bean.addProperty("overdueInterest", interest(b));
        return bean;
    }

    /** BillRepaymentBean of a stored repayment. */
    private static JsonObject summary(JsonObject p) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"repaymentId", "repaymentNumber", "status", "createTime", "userId", "realName", "auditNote", "totalAmount"}) {
            bean.add(key, p.get(key));
        }
        return bean;
    }
}
