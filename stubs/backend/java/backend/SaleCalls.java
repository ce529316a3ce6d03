// Backend replacement: ISaleService calls (after/*, prodAuthorizationCode/bindAfter and cancelBindAfter) and
// delivery/deliverys. Seed "afterSales" are applications on single units of an order's lines: a unit of line i
// (0-based) of order O is orderItemId O*100+i+1, its n-th piece deliveryOrderItemSingleId orderItemId*100+n.
// Status: 1 under review, 2 awaiting return shipment, 3 shipped back, 4 processing, 5 refunded, 6 exchanged,
// 7 repaired, 8 done, 9 cancelled, 10 awaiting a serial number (repair with a new mainboard).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

final class SaleCalls {
    /** Per type (1 return, 2 exchange, 3 repair): the SKU flag that allows it and the product's deadline in days. */
    private static final String[] FLAG = {null, "isRefundGoods", "isExchangeGoods", "isRepair"};
    private static final String[] DEADLINE = {null, "refundDeadline", "exchangeDeadline", "maintainDeadline"};

    static void register(BackendServer.Routes r) {
        r.auth("delivery/deliverys", q -> q.state.list("deliveryCompanies").deepCopy());
        r.auth("after/getApplyReasonList", q -> Json.array(Json.objects(q.state.list("afterSaleReasons")).stream()
                .filter(o -> Json.num(o, "type", 0) == Json.num(q.body, "type", 0)).collect(Collectors.toList())));
        r.auth("after/orderItemList", q -> {
            JsonObject order = order(q, Json.str(q.body, "orderNumber"));
            JsonArray list = new JsonArray();
            for (JsonObject u : units(q, order)) {
                JsonObject open = application(q, Json.lng(u, "deliveryOrderItemSingleId", 0));
                u.addProperty("status", open == null ? 1 : 0);
                for (int type = 1; type <= 3; type++) u.addProperty(FLAG[type], allowed(q, order, u, type));
                u.addProperty("isNeedShipments", Json.num(order, "status", 0) >= 3 ? 1 : 0);
                u.addProperty("refundGoods", open != null && Json.num(open, "status", 0) == 5 ? 1 : 0);
                u.addProperty("exchangeGoods", open != null && Json.num(open, "status", 0) == 6 ? 1 : 0);
                list.add(u);
            }
            return list;
        });
        r.auth("after/apply", SaleCalls::apply);
        r.auth("after/list", q -> {
            String orderNumber = Json.str(q.body, "orderNumber");
            return Json.page(own(q).stream()
                    .filter(a -> orderNumber == null || orderNumber.equals(Json.str(a, "orderNumber")))
                    .sorted(Comparator.comparingLong((JsonObject a) -> Json.lng(a, "afterId", 0)).reversed())
                    .collect(Collectors.toList()), "afterId", q.body);
        });
        r.auth("after/info", q -> detail(q, Json.has(q.body, "afterId")
                ? find(q, "afterId", Json.str(q.body, "afterId")) : find(q, "afterNumber", Json.str(q.body, "afterNumber"))));
        r.auth("after/undoApply", q -> {
            JsonObject a = find(q, "afterNumber", Json.str(q.body, "afterNumber"));
            int status = Json.num(a, "status", 0);
            if (status != 1 && status != 2) throw Json.fail("售后单已在处理，无法取消");
            a.addProperty("status", 9);
            record(a, "已取消售后申请");
            return null;
        });
        r.auth("after/saveDelivery", q -> {
            JsonObject a = find(q, "afterNumber", Json.str(q.body, "afterNumber"));
            if (Json.num(a, "status", 0) != 2) throw Json.fail("该售后单无需寄回商品");
            JsonObject company = q.state.find("deliveryCompanies", "id", Json.str(q.body, "dvyId"));
            if (company == null) throw Json.fail("请选择物流公司");
            String code = Json.str(q.body, "dvyFlowId");
            if (code == null || code.isBlank()) throw Json.fail("请输入运单号");
            JsonObject delivery = new JsonObject();
            delivery.add("companyId", company.get("id"));
            delivery.add("companyName", company.get("name"));
            delivery.addProperty("logisticsCode", code.trim());
            a.add("afterDeliveryBuyer", delivery);
            a.add("deliveryRemark", q.body.get("remark"));
            a.add("deliveryImgs", q.body.get("imgUrlS"));
            a.addProperty("buyerIsShipments", 1);
            a.addProperty("status", 3);
            record(a, "商品已寄回，等待平台签收");
            return null;
        });
        r.auth("prodAuthorizationCode/bindAfter", SaleCalls::bind);
        r.auth("prodAuthorizationCode/cancelBindAfter", q -> {
            long id = Json.lng(q.body, "id", -1);
            for (JsonObject a : own(q)) {
                for (JsonObject item : Json.objects(a.getAsJsonArray("afterItems"))) {
                    if (id <= 0 || Json.lng(item, "serialNumberId", 0) != id) continue;
                    if (Json.num(a, "status", 0) != 10) throw Json.fail("当前状态不可解绑序列号");
                    item.add("uniqueCode", null);
                    item.addProperty("serialNumberId", 0);
                    return null;
                }
            }
            throw Json.fail("序列号不存在");
        });
    }

    /** Files an application on units of one order, each open to the type asked and in no other open application. */
    private static Object apply(Req q) {
        int type = Json.num(q.body, "type", 0);
        if (type < 1 || type > 3) throw Json.fail("请选择售后类型");
        JsonArray params = Json.has(q.body, "afterItemParams") ? q.body.getAsJsonArray("afterItemParams") : new JsonArray();
        if (params.size() == 0) throw Json.fail("请选择售后商品");
        JsonObject reason = Json.objects(q.state.list("afterSaleReasons")).stream()
                .filter(o -> Json.num(o, "id", 0) == Json.num(q.body, "applyReasonId", 0) && Json.num(o, "type", 0) == type)
                .findFirst().orElseThrow(() -> Json.fail("请选择售后原因"));
        JsonObject order = order(q, Json.str(q.body, "orderNumber"));
        List<JsonObject> units = units(q, order);
        JsonArray items = new JsonArray();
        BigDecimal refund = BigDecimal.ZERO;
        for (JsonObject p : Json.objects(params)) {
            long single = Json.lng(p, "deliveryOrderItemSingleId", 0);
            JsonObject u = units.stream().filter(x -> Json.lng(x, "deliveryOrderItemSingleId", 0) == single).findFirst()
                    .orElseThrow(() -> Json.fail("售后商品不存在"));
            if (application(q, single) != null) throw Json.fail(Json.str(u, "prodName") + "已在售后中");
            if (allowed(q, order, u, type) != 1) throw Json.fail(Json.str(u, "prodName") + "不可申请该售后");
            JsonObject item = u.deepCopy();
            item.addProperty("afterItemId", q.state.nextId());
            item.addProperty("serialNumberId", 0);
            item.addProperty("isReplaceMainboard", 0);
            items.add(item);
            refund = refund.add(Json.dec(u, "price"));
        }
        String images = Json.str(q.body, "applyImgs");
        if (images != null && !images.isEmpty()) {
            for (String path : images.split(",")) {
                if (!q.state.files.containsKey(path)) throw Json.fail("凭证图片不存在");
            }
        }
        long id = q.state.nextId();
        JsonObject a = new JsonObject();
        a.addProperty("afterId", id);
        a.addProperty("afterNumber", new SimpleDateFormat("'SH'yyyyMMdd").format(new Date()) + id);
        a.add("userId", q.user.get("userId"));
        a.add("orderNumber", order.get("orderNumber"));
        a.addProperty("type", type);
        a.addProperty("status", 1);
        a.add("applyReasonId", reason.get("id"));
        a.add("applyReason", reason.get("reason"));
        a.add("applyExplain", q.body.get("applyExplain"));
        a.addProperty("applyImgs", images);
        a.addProperty("applyTime", now());
        a.add("afterItems", items);
        // An unshipped order's return needs nothing sent back.
        a.addProperty("buyerIsNeedShipments", Json.num(order, "status", 0) >= 3 ? 1 : 0);
        a.addProperty("buyerIsShipments", 0);
        if (type == 1) a.addProperty("refundAmount", refund);
        record(a, "已提交售后申请，等待平台审核");
        q.state.list("afterSales").add(a);
        return Json.str(a, "afterNumber");
    }

    /** SaleServiceBindBean: status 1 bound; 0 not a serial number; 2 the item has one already; 3 the serial is in use. */
    private static Object bind(Req q) {
        JsonObject a = find(q, "afterNumber", Json.str(q.body, "afterNumber"));
        if (Json.num(a, "type", 0) != 3 || Json.num(a, "status", 0) != 10) throw Json.fail("当前状态不可绑定序列号");
        JsonObject item = Json.objects(a.getAsJsonArray("afterItems")).stream()
                .filter(i -> Json.lng(i, "afterItemId", 0) == Json.lng(q.body, "afterItemId", -1)).findFirst()
                .orElseThrow(() -> Json.fail("售后商品不存在"));
        String serial = Json.str(q.body, "serialNumber");
        boolean used = Json.objects(q.state.list("afterSales")).stream()
                .flatMap(x -> Json.objects(x.getAsJsonArray("afterItems")).stream())
                .anyMatch(i -> serial != null && serial.equals(Json.str(i, "uniqueCode")));
        JsonObject bean = new JsonObject();
        bean.addProperty("serialNumber", serial);
        if (serial == null || !serial.matches("[A-Za-z0-9-]{6,32}")) {
            bean.addProperty("status", 0);
            bean.addProperty("statusMessage", "不是有效的序列号");
        } else if (Json.str(item, "uniqueCode") != null) {
            bean.addProperty("status", 2);
            bean.addProperty("statusMessage", "该商品已绑定序列号");
        } else if (used) {
            bean.addProperty("status", 3);
            bean.addProperty("statusMessage", "该序列号已被绑定");
        } else {
            long id = q.state.nextId();
            item.addProperty("uniqueCode", serial);
            item.addProperty("serialNumberId", id);
            bean.addProperty("serialNumberId", id);
            bean.addProperty("status", 1);
            bean.addProperty("statusMessage", "绑定成功");
        }
        return bean;
    }

    /** SaleServiceDetailBean: the application with absolute image URLs, the return address and the exchange order. */
    private static JsonObject detail(Req q, JsonObject a) {
        JsonObject bean = a.deepCopy();
        String images = Json.str(a, "applyImgs");
        if (images != null && !images.isEmpty()) {
            List<String> urls = new ArrayList<>();
            for (String path : images.split(",")) urls.add(q.url(path));
            bean.addProperty("applyImgs", String.join(",", urls));
        }
        if (Json.num(a, "buyerIsNeedShipments", 0) == 1) bean.add("address", q.state.db.get("afterSaleAddress"));
        if (Json.has(bean, "afterPayVoucher")) {
            for (JsonObject img : Json.objects(bean.getAsJsonObject("afterPayVoucher").getAsJsonArray("afterPayVoucherImg"))) {
                img.addProperty("imgUrl", q.url(Json.str(img, "imgUrl")));
            }
        }
        JsonObject order = q.state.find("orders", "orderId", Json.str(a, "exchangeOrderId"));
        if (order != null) {
            JsonObject ex = new JsonObject();
            ex.add("orderId", order.get("orderId"));
            ex.add("orderNumber", order.get("orderNumber"));
            ex.add("status", order.get("status"));
            ex.add("dvyType", order.get("deliveryType"));
            ex.add("actualTotal", order.get("actualTotal"));
            JsonArray goods = new JsonArray();
            List<JsonObject> lines = Json.objects(order.getAsJsonArray("productList"));
            for (int i = 0; i < lines.size(); i++) {
                JsonObject g = lines.get(i).deepCopy();
                g.addProperty("orderItemId", Json.lng(order, "orderId", 0) * 100 + i + 1);
                g.add("count", g.get("prodCount"));
                g.addProperty("pic", q.url(Json.str(g, "pic")));
                goods.add(g);
            }
            ex.add("afterExchangeGoodsOrderItems", goods);
            bean.add("afterExchangeGoodsOrder", ex);
        }
        return bean;
    }

    /** One entry per piece of each line of the order (OrderProductBean lines), with its serial number. */
    private static List<JsonObject> units(Req q, JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> lines = Json.objects(order.getAsJsonArray("productList"));
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i);
            long itemId = Json.lng(order, "orderId", 0) * 100 + i + 1;
            for (int n = 1; n <= Json.num(line, "prodCount", 1); n++) {
                JsonObject u = new JsonObject();
                u.addProperty("orderItemId", itemId);
                u.addProperty("deliveryOrderItemId", itemId);
                u.addProperty("deliveryOrderItemSingleId", itemId * 100 + n);
                u.add("orderNumber", order.get("orderNumber"));
                for (String key : new String[]{"prodId", "prodName", "productType", "skuId", "skuName", "model", "price"}) {
                    u.add(key, line.get(key));
                }
                u.addProperty("pic", q.url(Json.str(line, "pic")));
                u.addProperty("uniqueCode", Json.num(line, "productType", 1) == 1 ? "SN" + (itemId * 100 + n) : null);
                out.add(u);
            }
        }
        return out;
    }

    /**
     * 1 when the unit's SKU allows the type and the order is within the product's deadline for it (counted from
     * receipt; a paid, unshipped order may only be returned), 2 when the deadline has passed, 0 when not offered.
     */
    private static int allowed(Req q, JsonObject order, JsonObject unit, int type) {
        JsonObject product = q.state.find("products", "prodId", Json.str(unit, "prodId"));
        JsonObject sku = product == null ? null : Json.objects(product.getAsJsonArray("skuList")).stream()
                .filter(s -> Json.lng(s, "skuId", 0) == Json.lng(unit, "skuId", -1)).findFirst().orElse(null);
        if (sku == null || Json.num(sku, FLAG[type], 0) != 1) return 0;
        int status = Json.num(order, "status", 0);
        if (status == 2) return type == 1 ? 1 : 0;
        if (status != 5 || !Json.has(order, "finallyTime")) return 0;
        long days = ChronoUnit.DAYS.between(LocalDate.parse(Json.str(order, "finallyTime").substring(0, 10)), LocalDate.now());
        return days <= Json.num(product, DEADLINE[type], 0) ? 1 : 2;
    }

    /** The application not cancelled that holds the unit, or null. */
    private static JsonObject application(Req q, long single) {
        for (JsonObject a : Json.objects(q.state.list("afterSales"))) {
            if (Json.num(a, "status", 0) == 9) continue;
            for (JsonObject i : Json.objects(a.getAsJsonArray("afterItems"))) {
                if (Json.lng(i, "deliveryOrderItemSingleId", 0) == single) return a;
            }
        }
        return null;
    }

    private static JsonObject order(Req q, String orderNumber) {
        JsonObject o = q.state.find("orders", "orderNumber", orderNumber);
        if (o == null || Json.has(o, "deleted") || !Json.str(q.user, "userId").equals(Json.str(o, "userId"))) {
            throw Json.fail("订单不存在");
        }
        return o;
    }

    private static List<JsonObject> own(Req q) {
        String userId = Json.str(q.user, "userId");
        return Json.objects(q.state.list("afterSales")).stream()
                .filter(a -> userId.equals(Json.str(a, "userId"))).collect(Collectors.toList());
    }

    private static JsonObject find(Req q, String key, String value) {
        return own(q).stream().filter(a -> value != null && value.equals(Json.str(a, key))).findFirst()
                .orElseThrow(() -> Json.fail("售后单不存在"));
    }

    private static void record(JsonObject a, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("content", content);
        r.addProperty("recordTime", now());
        a.add("afterRecord", r);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
