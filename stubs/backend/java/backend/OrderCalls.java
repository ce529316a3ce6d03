// Backend replacement: IOrderService calls (all but order/confirm, which ProductCalls serves), delivery/check,
// config/remittancesAccount, the WeChat Pay order calls and the addresses an order picks from.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

final class OrderCalls {
    /** An unpaid order closes this long after it is created or confirmed. */
    private static final long PAY_MILLIS = 30 * 60 * 1000L;

    static void register(BackendServer.Routes r) {
        r.auth("order/orderList", OrderCalls::orderList);
        r.auth("order/orderInfo", q -> detail(q, order(q)));
        r.auth("order/modifyConfirmDelivery", q -> {
            JsonObject preview = preview(q);
            delivery(q, preview);
            return preview;
        });
        r.auth("order/createOrder", OrderCalls::createOrder);
        r.auth("order/confirmOrder", q -> {
            JsonObject o = order(q, 10);
            o.addProperty("status", 1);
            o.addProperty("payEndTime", System.currentTimeMillis() + PAY_MILLIS);
            return detail(q, o);
        });
        r.auth("order/cancel", q -> {
            order(q, 1, 10).addProperty("status", 6);
            return null;
        });
        r.auth("order/deleteById", q -> {
            order(q, 6, 9).addProperty("deleted", true);
            return null;
        });
        r.auth("order/confirmReceipt", q -> {
            JsonObject o = order(q, 3);
            o.addProperty("status", 5);
            o.addProperty("finallyTime", now());
            return null;
        });
        r.auth("order/creditDeduction", OrderCalls::creditDeduction);
        r.auth("order/createVoucher", OrderCalls::createVoucher);
        r.auth("order/orderVoucherHistory", q -> {
            long id = Json.lng(order(q), "orderId", 0);
            return Json.array(Json.objects(q.state.list("vouchers")).stream()
                    .filter(v -> Json.lng(v, "orderId", 0) == id)
                    .sorted(Comparator.comparingLong((JsonObject v) -> Json.lng(v, "id", 0)).reversed())
                    .collect(Collectors.toList()));
        });
        r.auth("order/voucherDetail", q -> {
            JsonObject v = q.state.find("vouchers", "id", Json.str(q.body, "orderPayVoucherId"));
            if (v == null || !visible(q, q.state.find("orders", "orderId", Json.str(v, "orderId")))) {
                throw Json.fail("凭证不存在");
            }
            JsonObject bean = v.deepCopy();
            JsonArray urls = new JsonArray();
            v.getAsJsonArray("imgs").forEach(p -> urls.add(q.url(p.getAsString())));
            bean.add("imgUrlList", urls);
            return bean;
        });
        r.auth("order/stationList", q -> q.state.list("stations").deepCopy());
        r.auth("delivery/check", q -> {
            JsonObject p = q.state.find("parcels", "dvyFlowId", Json.str(q.body, "dvyFlowId"));
            if (p == null || Json.lng(p, "dvyId", 0) != Json.lng(q.body, "dvyId", -1)) throw Json.fail("暂无物流信息");
            return p;
        });
        r.auth("config/remittancesAccount", q -> q.state.db.get("remittanceAccount"));
        r.auth("weChatPay/createWeChatPayOrder", OrderCalls::weChatPayOrder);
        // Paid only once WeChat's server reports it, which never happens here: the order's own status.
        r.auth("weChatPay/refreshWeChatPayStatus", q -> {
            JsonObject o = order(q);
            boolean paid = Arrays.asList(2, 3, 4, 5, 7).contains(Json.num(o, "status", 0));
            return paid ? payResult(o, 1, null) : payResult(o, 0, "订单未支付");
        });
        r.auth("userAddr/userAddrList", q -> Json.array(addresses(q)));
        // Minimal address book page for AddressListActivity (pick mode): search text and label filter.
        r.auth("userAddr/list", q -> {
            String search = Json.str(q.body, "search");
            JsonArray labels = Json.has(q.body, "userAddrLabelIds") ? q.body.getAsJsonArray("userAddrLabelIds") : null;
            return Json.page(addresses(q).stream()
                    .filter(a -> search == null || (Json.str(a, "receiver") + Json.str(a, "mobile") + Json.str(a, "addr")).contains(search))
                    .filter(a -> labels == null || labels.size() == 0 || labels.contains(a.get("userAddrLabelId")))
                    .collect(Collectors.toList()), "addrId", q.body);
        });
    }

    /** The user's own orders (or an agency's, when agencyId is asked for), newest first, by status. */
    private static Object orderList(Req q) {
        String agencyId = Json.str(q.body, "agencyId");
        if (agencyId != null && !ownAgency(q, agencyId)) throw Json.fail("无权限查看该代理商订单");
        int status = Json.num(q.body, "status", 0);
        List<JsonObject> list = Json.objects(q.state.list("orders")).stream()
                .filter(o -> !Json.has(o, "deleted"))
                .filter(o -> agencyId != null ? agencyId.equals(Json.str(o, "agencyId"))
                        : Json.str(q.user, "userId").equals(Json.str(o, "userId")))
                .filter(o -> status == 0 || Json.num(o, "status", 0) == status)
                .sorted(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "orderId", 0)).reversed())
                .map(o -> detail(q, o))
                .collect(Collectors.toList());
        return Json.page(list, "orderId", q.body);
    }

    /** The user's agency or one of its sub-agencies. */
    private static boolean ownAgency(Req q, String agencyId) {
        String own = Json.str(q.user, "agencyId");
        JsonObject agency = q.state.agency(agencyId);
        return agency != null && (own.equals(agencyId) || own.equals(Json.str(agency, "parentId")));
    }

    private static boolean visible(Req q, JsonObject o) {
        return o != null && !Json.has(o, "deleted") && (Json.str(q.user, "userId").equals(Json.str(o, "userId"))
                || ownAgency(q, Json.str(o, "agencyId")));
    }

    /** The order named by the request's orderId, which must be in one of the given statuses (any when none). */
    private static JsonObject order(Req q, int... statuses) {
        JsonObject o = q.state.find("orders", "orderId", Json.str(q.body, "orderId"));
        if (!visible(q, o)) throw Json.fail("订单不存在");
        int status = Json.num(o, "status", 0);
        for (int s : statuses) {
            if (s == status) return o;
        }
        if (statuses.length > 0) throw Json.fail("订单状态已变更，请刷新");
        return o;
    }

    /** OrderDetailBean: the stored order with the server time, a pay deadline and each parcel's newest traces. */
    private static JsonObject detail(Req q, JsonObject o) {
        if (Json.num(o, "status", 0) == 1 && !Json.has(o, "payEndTime")) {
            o.addProperty("payEndTime", System.currentTimeMillis() + PAY_MILLIS);
        }
        JsonObject bean = o.deepCopy();
        bean.remove("deleted");
        bean.addProperty("systemTime", System.currentTimeMillis());
        if (bean.has("deliveryList")) {
            for (JsonElement e : bean.getAsJsonArray("deliveryList")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject parcel = q.state.find("parcels", "dvyFlowId", Json.str(d, "dvyFlowId"));
                JsonArray dynamics = new JsonArray();
                if (parcel != null) {
                    d.add("dvyStatus", parcel.get("state"));
                    d.add("dvyName", parcel.get("companyName"));
                    List<JsonObject> traces = Json.objects(parcel.getAsJsonArray("traces"));
                    for (int i = traces.size() - 1; i >= 0; i--) {
                        JsonObject t = new JsonObject();
                        t.add("dynamic", traces.get(i).get("acceptStation"));
                        t.add("time", traces.get(i).get("acceptTime"));
                        dynamics.add(t);
                    }
                }
                d.add("deliveryOrderDynamicDtos", dynamics);
            }
        }
        return bean;
    }

    /** The order/confirm answer kept under its submitProductInfoId (see ProductCalls) for this user. */
    private static JsonObject preview(Req q) {
        String id = Json.str(q.body, "submitProductInfoId");
        for (JsonObject p : Json.objects(q.state.list("confirmedOrders"))) {
            if (id != null && id.equals(Json.str(p, "submitProductInfoId"))
                    && Json.str(q.user, "userId").equals(Json.str(p, "userId"))) return p;
        }
        throw Json.fail("订单信息已失效，请重新下单");
    }

    /**
     * Sets the delivery of the request on the order: express to one of the user's addresses, with the
     * freight rule of seed "freight" (free from freeOver), or self-pick at a station, free.
     */
    private static void delivery(Req q, JsonObject o) {
        int type = Json.num(q.body, "deliveryType", 1);
        BigDecimal freight = BigDecimal.ZERO;
        if (type == 1) {
            String addrId = Json.str(q.body, "addressId");
            JsonObject address = addresses(q).stream().filter(a -> Json.str(a, "addrId").equals(addrId)).findFirst()
                    .orElseThrow(() -> Json.fail("请选择收货地址"));
            JsonObject rule = q.state.db.getAsJsonObject("freight");
            if (Json.dec(o, "total").compareTo(Json.dec(rule, "freeOver")) < 0) freight = Json.dec(rule, "express");
            o.add("receiverInfo", address.deepCopy());
            o.remove("selfDeliveryStation");
        } else {
            JsonObject station = q.state.find("stations", "id", Json.str(q.body, "selfStationId"));
            if (station == null) throw Json.fail("请选择自提点");
            o.add("selfDeliveryStation", station.deepCopy());
            o.remove("receiverInfo");
        }
        o.addProperty("deliveryType", type);
        o.addProperty("freightAmount", freight.setScale(2));
        o.addProperty("actualTotal", Json.dec(o, "total").add(freight)
                .subtract(Json.dec(o, "levelDiscountAmount")).subtract(Json.dec(o, "reduceAmount")));
    }

    /** Places the confirmed order: awaiting payment, basket lines it took removed. */
    private static Object createOrder(Req q) {
        JsonObject preview = preview(q);
        JsonObject o = preview.deepCopy();
        delivery(q, o);
        if (o.get("deliveryType").getAsInt() == 2) {
            o.add("receiverName", q.body.get("receiverName"));
            o.add("receiverMobile", q.body.get("receiverMobile"));
        }
        long id = q.state.nextId();
        o.addProperty("orderId", id);
        o.addProperty("orderNumber", new SimpleDateFormat("'LR'yyyyMMdd").format(new Date()) + id);
        o.addProperty("status", 1);
        o.addProperty("clearingType", 0);
        o.addProperty("createTime", now());
        o.addProperty("payEndTime", System.currentTimeMillis() + PAY_MILLIS);
        o.add("realName", q.user.get("realName"));
        o.add("agencyId", q.user.get("agencyId"));
        o.add("remarks", q.body.get("remarks"));
        o.remove("submitProductInfoId");
        JsonArray basketIds = o.has("basketIds") ? o.getAsJsonArray("basketIds") : new JsonArray();
        o.remove("basketIds");
        q.user.getAsJsonArray("basket").asList().removeIf(b -> basketIds.contains(b.getAsJsonObject().get("basketId")));
        q.state.list("confirmedOrders").remove(preview);
        q.state.list("orders").add(o);
        return detail(q, o);
    }

    /** Pays from the agency's credit when the available credit covers the order, which then awaits shipping. */
    private static Object creditDeduction(Req q) {
        JsonObject o = order(q, 1);
        JsonObject agency = q.state.agency(Json.str(q.user, "agencyId"));
        BigDecimal used = Json.dec(agency, "usedCredit");
        BigDecimal total = Json.dec(o, "actualTotal");
        if (Json.num(agency, "isUseCredit", 0) != 1 || Json.dec(agency, "credit").subtract(used).compareTo(total) < 0) {
            return payResult(o, 0, "可用额度不足");
        }
        agency.addProperty("usedCredit", used.add(total));
        paid(q, o, 1, 2);
        return payResult(o, 1, null);
    }

    /** Bank transfer: the uploaded voucher images go to the check, the order awaits it (status 8). */
    private static Object createVoucher(Req q) {
        JsonObject o = order(q, 1);
        JsonArray imgs = Json.has(q.body, "voucherImgList") ? q.body.getAsJsonArray("voucherImgList") : new JsonArray();
        if (imgs.size() == 0) throw Json.fail("请上传付款凭证");
        for (JsonElement img : imgs) {
            if (!q.state.files.containsKey(img.getAsString())) throw Json.fail("凭证图片不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", q.state.nextId());
        v.add("orderId", o.get("orderId"));
        v.add("orderCode", o.get("orderNumber"));
        v.add("userId", q.user.get("userId"));
        v.add("realName", q.user.get("realName"));
        v.addProperty("createTime", now());
        v.addProperty("auditResult", 0);
        v.add("imgs", imgs);
        q.state.list("vouchers").add(v);
        o.addProperty("hasPayVoucher", 1);
        paid(q, o, 2, 8);
        return payResult(o, 1, null);
    }

    private static void paid(Req q, JsonObject o, int clearingType, int status) {
        o.addProperty("clearingType", clearingType);
        o.addProperty("status", status);
        o.addProperty("payTime", now());
        o.add("payUserId", q.user.get("userId"));
        o.add("payUserName", q.user.get("realName"));
    }

    /** OrderPaymentResultBean: the order's summary, result 1 paid or 0 with the reason. */
    private static JsonObject payResult(JsonObject o, int result, String failure) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"orderId", "orderNumber", "clearingType", "createTime", "status", "userId",
                "realName", "actualTotal", "payUserId", "payUserName"}) {
            bean.add(key, o.get(key));
        }
        bean.addProperty("result", result);
        bean.addProperty("failureMsg", failure);
        return bean;
    }

    /** WeChatPayBean: a prepay order for an unpaid order, signed for the app's WeChat SDK call. */
    private static Object weChatPayOrder(Req q) {
        JsonObject o = order(q, 1);
        JsonObject merchant = q.state.db.getAsJsonObject("wechatPay");
        // The prepay id is made up locally as "wx" plus the next id, unlike WeChat Pay, where it
        // comes back from WeChat's unified-order call for the merchant; no request to WeChat is
        // made here.
        String prepayId = "wx" + q.state.nextId();
        o.addProperty("prepayId", prepayId);
        JsonObject bean = new JsonObject();
        bean.add("appid", merchant.get("appid"));
        bean.add("mchId", merchant.get("mchId"));
        bean.addProperty("prepay_id", prepayId);
        bean.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        bean.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        bean.addProperty("packagej", "Sign=WXPay");
        bean.addProperty("tradeType", "APP");
        // The sign here is the upper-case hex of String.hashCode over prepay id plus nonce. WeChat
        // Pay instead signs the sorted key=value parameters together with the merchant key using
        // MD5 or HMAC-SHA256, so this value cannot pass WeChat's own signature check.
        bean.addProperty("sign", Integer.toHexString((prepayId + Json.str(bean, "noncestr")).hashCode()).toUpperCase());
        return bean;
    }

    private static List<JsonObject> addresses(Req q) {
        String userId = Json.str(q.user, "userId");
        return Json.objects(q.state.list("addresses")).stream()
                .filter(a -> userId.equals(Json.str(a, "userId"))).collect(Collectors.toList());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
