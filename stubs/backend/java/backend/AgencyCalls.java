// Backend replacement: IAgencyService calls (sub-agencies, their admins and products, commission).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class AgencyCalls {
    static void register(BackendServer.Routes r) {
        r.auth("agency/list", q -> {
            // The user's sub-agencies (AgencyBean) with the counts of their orders and products.
            String own = Json.str(q.user, "agencyId");
            List<JsonObject> list = Json.objects(q.state.list("agencies")).stream()
                    .filter(a -> own.equals(Json.str(a, "parentId")))
                    .map(a -> {
                        JsonObject bean = a.deepCopy();
                        String id = Json.str(a, "agencyId");
                        bean.addProperty("orderCount", Json.objects(q.state.list("orders")).stream()
                                .filter(o -> id.equals(Json.str(o, "agencyId")) && !Json.has(o, "deleted")).count());
                        counts(q, bean);
                        return bean;
                    })
                    .collect(Collectors.toList());
            return Json.page(list, "agencyId", q.body);
        });
        r.auth("agency/info", q -> info(q, sub(q)));
        r.auth("agency/create", AgencyCalls::create);
        r.auth("agency/update", q -> {
            JsonObject a = sub(q);
            if (blank(q.body, "name")) throw Json.fail("请输入代理商名称");
            profile(q, a);
            return null;
        });
        r.auth("agency/updateAdmin", q -> {
            admin(q, sub(q));
            return null;
        });
        r.auth("agency/disabled", q -> {
            sub(q).addProperty("status", Json.num(q.body, "status", 0));
            return null;
        });
        r.auth("agency/delete", q -> {
            JsonObject a = sub(q);
            q.state.list("agencies").remove(a);
            q.state.list("agencyProducts").asList().removeIf(p -> Json.str(p.getAsJsonObject(), "agencyId").equals(Json.str(a, "agencyId")));
            return null;
        });
        r.auth("agency/agentProdList", q -> {
            // The agency's products (AgencyProductBean), by product or SKU name and category.
            String name = Json.str(q.body, "searchName");
            long cat = Json.lng(q.body, "categoryId", 0);
            List<JsonObject> list = products(q, Json.str(sub(q), "agencyId")).stream()
                    .filter(b -> name == null || Json.str(b, "prodName").contains(name.trim()) || Json.str(b, "skuName").contains(name.trim()))
                    .filter(b -> cat == 0 || ProductCalls.under(q.state, Json.lng(ProductCalls.product(q.state, b.get("prodId").getAsLong()), "categoryId", 0), cat))
                    .collect(Collectors.toList());
            return Json.page(list, "prodAgencyId", q.body);
        });
        r.auth("agency/notAgentProdList", q -> {
            // Products on sale whose SKU the agency does not sell yet.
            Set<Long> skus = products(q, Json.str(sub(q), "agencyId")).stream().map(b -> b.get("skuId").getAsLong()).collect(Collectors.toSet());
            List<JsonObject> list = ProductCalls.productList(q).stream()
                    .filter(b -> !skus.contains(Json.lng(b, "skuId", 0))).collect(Collectors.toList());
            return Json.page(list, "prodId", q.body);
        });
        r.auth("agency/addAgentProd", q -> {
            // Each SKU at the agency's price ratio over its price.
            JsonObject a = sub(q);
            BigDecimal ratio = Json.dec(a, "priceRatio");
            Set<Long> skus = products(q, Json.str(a, "agencyId")).stream().map(b -> b.get("skuId").getAsLong()).collect(Collectors.toSet());
            for (JsonElement e : q.body.getAsJsonArray("skuIds")) {
                JsonObject[] ps = ProductCalls.sku(q.state, e.getAsLong());
                if (ps == null) throw Json.fail("商品不存在");
                if (!skus.add(e.getAsLong())) continue;
                JsonObject p = new JsonObject();
                p.addProperty("prodAgencyId", q.state.nextId());
                p.add("agencyId", a.get("agencyId"));
                p.addProperty("skuId", e.getAsLong());
                p.addProperty("agencyPrice", price(ps[1], ratio));
                p.addProperty("priceRatio", ratio);
                q.state.list("agencyProducts").add(p);
            }
            return null;
        });
        r.auth("agency/updateAgentProdPrice", q -> {
            setPrice(q, q.body);
            return null;
        });
        r.auth("agency/batchUpdateAgentProdPrice", q -> {
            for (JsonObject item : Json.objects(q.body.getAsJsonArray("prodAgencyList"))) setPrice(q, item);
            return null;
        });
        r.auth("agency/deleteAgentProd", q -> {
            q.state.list("agencyProducts").remove(agencyProduct(q, q.body));
            return null;
        });
        r.auth("brokerage/stat", q -> {
            // Commission of the user's agency: this month, in total, and not yet withdrawn.
            String month = LocalDate.now().toString().substring(0, 7);
            BigDecimal monthAmount = BigDecimal.ZERO;
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal withdraw = BigDecimal.ZERO;
            for (JsonObject b : brokerages(q)) {
                BigDecimal amount = Json.dec(b, "amount");
                total = total.add(amount);
                if (Json.str(b, "calculateTime").startsWith(month)) monthAmount = monthAmount.add(amount);
                if (!b.has("withdrawn") || !b.get("withdrawn").getAsBoolean()) withdraw = withdraw.add(amount);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("monthAmount", monthAmount);
            bean.addProperty("totalAmount", total);
            bean.addProperty("withdrawAmount", withdraw);
            return bean;
        });
        r.auth("brokerage/detail", q -> {
            // Filtered by the sub-agency the commission came from and by date (yyyy-MM-dd, inclusive).
            String from = Json.str(q.body, "agencyId");
            String start = Json.str(q.body, "startTime");
            String end = Json.str(q.body, "endTime");
            List<JsonObject> list = brokerages(q).stream()
                    .filter(b -> from == null || from.equals(Json.str(b, "sourceAgencyId")))
                    .filter(b -> start == null || Json.str(b, "calculateTime").substring(0, 10).compareTo(start) >= 0)
                    .filter(b -> end == null || Json.str(b, "calculateTime").substring(0, 10).compareTo(end) <= 0)
                    .collect(Collectors.toList());
            JsonObject bean = new JsonObject();
            bean.addProperty("totalAmount", list.stream().map(b -> Json.dec(b, "amount")).reduce(BigDecimal.ZERO, BigDecimal::add));
            bean.add("brokerageList", Json.page(list, "brokerageId", q.body));
            return bean;
        });
    }

    /** The sub-agency of the user's agency named by agencyId in the request. */
    private static JsonObject sub(Req q) {
        JsonObject a = q.state.agency(Json.str(q.body, "agencyId"));
        if (a == null || !Json.str(q.user, "agencyId").equals(Json.str(a, "parentId"))) throw Json.fail("代理商不存在");
        return a;
    }

    private static boolean blank(JsonObject o, String key) {
        return !Json.has(o, key) || Json.str(o, key).isBlank();
    }

    /** prodCount and prodPriceFailureCount (products whose price fell below their cost) of an agency bean. */
    static void counts(Req q, JsonObject bean) {
        List<JsonObject> products = products(q, Json.str(bean, "agencyId"));
        bean.addProperty("prodCount", products.size());
        bean.addProperty("prodPriceFailureCount", products.stream().filter(b -> b.get("status").getAsInt() == 2).count());
    }

    /** AgencyDetailBean. */
    private static Object info(Req q, JsonObject a) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"agencyId", "companyName", "status", "agencyAreaName", "taxFileNumber", "phone", "realName",
                "position", "remark", "priceRatio", "isAutoProdAuthCode", "isUseCredit", "credit"}) {
            bean.add(key, a.get(key));
        }
        bean.addProperty("pic", q.url(Json.str(a, "agencyPic")));
        bean.addProperty("businessLicenseUrl", q.url(Json.str(a, "businessLicenseUrl")));
        bean.addProperty("idCardFront", q.url(Json.str(a, "idCardFront")));
        bean.addProperty("idCardVerso", q.url(Json.str(a, "idCardVerso")));
        bean.addProperty("surplusCredit", Json.dec(a, "credit").subtract(Json.dec(a, "usedCredit")));
        bean.addProperty("orderCount", Json.objects(q.state.list("orders")).stream()
                .filter(o -> Json.str(a, "agencyId").equals(Json.str(o, "agencyId")) && !Json.has(o, "deleted")).count());
        counts(q, bean);
        return bean;
    }

    /** A new sub-agency one level below the user's, with its admin as a user of it; answers its id. */
    private static Object create(Req q) {
        if (blank(q.body, "name")) throw Json.fail("请输入代理商名称");
        JsonObject parent = q.state.agency(Json.str(q.user, "agencyId"));
        JsonObject a = new JsonObject();
        long id = q.state.nextId();
        a.addProperty("agencyId", String.valueOf(id));
        a.addProperty("agencyLevel", Json.num(parent, "agencyLevel", 1) + 1);
        a.addProperty("agencyLevelName", (Json.num(parent, "agencyLevel", 1) + 1) + "级代理商");
        a.addProperty("status", 1);
        a.addProperty("isUseCredit", 0);
        a.addProperty("credit", 0);
        a.addProperty("usedCredit", 0);
        a.add("parentId", parent.get("agencyId"));
        profile(q, a);
        admin(q, a);
        q.state.list("agencies").add(a);
        return id;
    }

    /** The fields of AgencyEditRequestBody that describe the agency. */
    private static void profile(Req q, JsonObject a) {
        a.addProperty("companyName", Json.str(q.body, "name").trim());
        a.addProperty("taxFileNumber", Json.str(q.body, "taxNumber"));
        a.addProperty("agencyAreaName", Json.str(q.body, "areaName"));
        a.addProperty("remark", Json.str(q.body, "remark"));
        a.addProperty("priceRatio", Json.dec(q.body, "priceRatio"));
        a.addProperty("isAutoProdAuthCode", Json.num(q.body, "autoProdAuthCode", 0));
        a.addProperty("agencyPic", Json.str(q.body, "pic"));
        a.addProperty("businessLicenseUrl", Json.str(q.body, "businessLicenseUrl"));
        a.addProperty("idCardFront", Json.str(q.body, "idCardFrontUrl"));
        a.addProperty("idCardVerso", Json.str(q.body, "idCardBackUrl"));
    }

    /** The admin (realName, phone, position) of the agency, kept as the user who signs in for it. */
    private static void admin(Req q, JsonObject a) {
        String phone = Json.str(q.body, "phone");
        if (blank(q.body, "realName")) throw Json.fail("请输入管理员姓名");
        if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) throw Json.fail("手机号格式不正确");
        JsonObject user = q.state.userById(Json.str(a, "adminUserId"));
        JsonObject other = q.state.user(phone);
        if (other != null && other != user) throw Json.fail("该手机号已被使用");
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(q.state.nextId()));
            user.addProperty("status", 1);
            user.add("agencyId", a.get("agencyId"));
            user.add("authority", new JsonObject());
            user.add("agreed", new JsonObject());
            user.add("basket", new JsonArray());
            q.state.list("users").add(user);
            a.add("adminUserId", user.get("userId"));
        }
        for (String key : new String[]{"realName", "phone", "position"}) a.addProperty(key, Json.str(q.body, key));
        user.addProperty("realName", Json.str(q.body, "realName"));
        user.addProperty("userMobile", phone);
        user.addProperty("position", Json.str(q.body, "position"));
    }

    /**
     * AgencyProductBean of each product the agency sells: its SKU, price = the SKU's price (the cost),
     * status 3 when the product is off sale, 2 when the agency price is below the cost, else 1.
     */
    private static List<JsonObject> products(Req q, String agencyId) {
        return Json.objects(q.state.list("agencyProducts")).stream()
                .filter(p -> agencyId.equals(Json.str(p, "agencyId")))
                .map(p -> {
                    JsonObject[] ps = ProductCalls.sku(q.state, Json.lng(p, "skuId", 0));
                    JsonObject b = ProductCalls.base(q, ps[0]);
                    b.add("skuId", ps[1].get("skuId"));
                    b.add("skuName", ps[1].get("skuName"));
                    b.add("price", ps[1].get("price"));
                    b.add("prodAgencyId", p.get("prodAgencyId"));
                    b.add("agencyPrice", p.get("agencyPrice"));
                    b.add("priceRatio", p.get("priceRatio"));
                    int status = Json.num(ps[0], "status", 0) != 1 ? 3 : Json.dec(p, "agencyPrice").compareTo(Json.dec(ps[1], "price")) < 0 ? 2 : 1;
                    b.addProperty("status", status);
                    return b;
                })
                .collect(Collectors.toList());
    }

    private static BigDecimal price(JsonObject sku, BigDecimal ratio) {
        return Json.dec(sku, "price").multiply(BigDecimal.ONE.add(ratio.movePointLeft(2))).setScale(2, RoundingMode.HALF_UP);
    }

    /** The stored product of a sub-agency named by prodAgencyId. */
    private static JsonObject agencyProduct(Req q, JsonObject item) {
        JsonObject p = q.state.find("agencyProducts", "prodAgencyId", Json.str(item, "prodAgencyId"));
        JsonObject a = p == null ? null : q.state.agency(Json.str(p, "agencyId"));
        if (a == null || !Json.str(q.user, "agencyId").equals(Json.str(a, "parentId"))) throw Json.fail("代理产品不存在");
        return p;
    }

    private static void setPrice(Req q, JsonObject item) {
        JsonObject p = agencyProduct(q, item);
        if (!Json.has(item, "price")) throw Json.fail("请输入代理价格");
        p.addProperty("agencyPrice", Json.dec(item, "price").setScale(2, RoundingMode.HALF_UP));
        p.addProperty("priceRatio", Json.dec(item, "priceRatio"));
    }

    /** The commission records of the user's agency, newest first; calculateTime daysAgo before today. */
    private static List<JsonObject> brokerages(Req q) {
        String agencyId = Json.str(q.user, "agencyId");
        return Json.objects(q.state.list("brokerages")).stream()
                .filter(b -> agencyId.equals(Json.str(b, "agencyId")))
                .map(b -> {
                    JsonObject bean = b.deepCopy();
                    bean.addProperty("calculateTime", LocalDate.now().minusDays(Json.num(b, "daysAgo", 0)) + " 10:00:00");
                    return bean;
                })
                .sorted(Comparator.comparingLong((JsonObject b) -> Json.lng(b, "brokerageId", 0)).reversed())
                .collect(Collectors.toList());
    }
}
