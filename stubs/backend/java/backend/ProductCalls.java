// Backend replacement: IProductService calls (banners, tags, categories, properties, products, basket),
// the user's favourites (userCollectProd/*) and order/confirm, computed from the seed's products.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class ProductCalls {
    static void register(BackendServer.Routes r) {
        r.auth("indexImg/indexImgs", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : Json.objects(q.state.list("banners"))) {
                JsonObject o = b.deepCopy();
                o.addProperty("imgUrl", q.url(Json.str(b, "imgUrl")));
                out.add(o);
            }
            return out;
        });
        r.auth("tag/prodTagList", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : Json.objects(q.state.list("tags"))) {
                JsonObject o = new JsonObject();
                o.add("id", t.get("id"));
                o.add("title", t.get("title"));
                o.add("productList", Json.array(onSale(q).stream().filter(p -> inTag(t, p)).map(p -> base(q, p)).collect(Collectors.toList())));
                out.add(o);
            }
            return out;
        });
        r.auth("category/oneLevelList", q -> categories(q.state, 0, false));
        r.auth("category/list", q -> categories(q.state, 0, true));
        r.auth("prop/listV2", q -> {
            // The properties of the categories above or below the one asked for (all without one).
            long cat = Json.lng(q.body, "categoryId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject p : Json.objects(q.state.list("props"))) {
                long pc = Json.lng(p, "categoryId", 0);
                if (cat == 0 || under(q.state, cat, pc) || under(q.state, pc, cat)) out.add(p);
            }
            return out;
        });
        r.auth("prod/list", q -> Json.page(productList(q), "prodId", q.body));
        r.auth("prod/info", q -> info(q, product(q.state, Json.lng(q.body, "productId", 0))));

        r.auth("userCollectProd/collect", q -> {
            long prodId = Json.lng(q.body, "prodId", 0);
            if (product(q.state, prodId) == null) throw Json.fail("商品不存在");
            JsonObject c = collect(q, prodId);
            if (Json.num(q.body, "status", 0) == 1 && c == null) {
                c = new JsonObject();
                c.addProperty("agencyCollectProdId", q.state.nextId());
                c.add("userId", q.user.get("userId"));
                c.addProperty("prodId", prodId);
                q.state.list("collects").add(c);
            } else if (Json.num(q.body, "status", 0) == 0 && c != null) {
                q.state.list("collects").remove(c);
            }
            return null;
        });
        r.auth("userCollectProd/list", q -> {
            // Newest first; a product taken off the shelf stays with status 0.
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : Json.objects(q.state.list("collects"))) {
                JsonObject p = product(q.state, Json.lng(c, "prodId", 0));
                if (!Json.str(q.user, "userId").equals(Json.str(c, "userId")) || p == null) continue;
                JsonObject o = base(q, p);
                o.add("agencyCollectProdId", c.get("agencyCollectProdId"));
                o.add("status", p.get("status"));
                list.add(0, o);
            }
            return Json.page(list, "agencyCollectProdId", q.body);
        });

        // The user's basket (BasketItemBean items, newest first), paged by basketId unless page=false.
        r.auth("basket/list", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject line : Json.objects(basket(q))) {
                JsonObject o = basketLine(q, line);
                JsonArray parts = new JsonArray();
                for (JsonObject part : Json.objects(line.getAsJsonArray("parts"))) parts.add(basketLine(q, part));
                o.add("minorBasketItemDtoList", parts);
                o.add("basicPartsList", product(q.state, Json.lng(o, "prodId", 0)).get("basicPartsList"));
                o.add("basketDate", line.get("basketDate"));
                list.add(0, o);
            }
            return Json.page(list, "basketId", q.body);
        });
        r.auth("basket/addItem", q -> {
            int count = Json.num(q.body, "count", 1);
            JsonObject[] ps = checkSku(q.state, Json.lng(q.body, "skuId", 0), count);
            JsonArray items = Json.has(q.body, "basketAddItemList") ? q.body.getAsJsonArray("basketAddItemList") : new JsonArray();
            // The same product without parts adds up in one line; with parts each pick is a line of its own.
            for (JsonObject line : Json.objects(basket(q))) {
                if (items.isEmpty() && line.getAsJsonArray("parts").isEmpty() && Json.lng(line, "skuId", 0) == Json.lng(ps[1], "skuId", 0)) {
                    checkSku(q.state, Json.lng(line, "skuId", 0), count + Json.num(line, "skuCount", 0));
                    line.addProperty("skuCount", count + Json.num(line, "skuCount", 0));
                    return null;
                }
            }
            JsonArray parts = new JsonArray();
            for (JsonObject item : Json.objects(items)) {
                checkSku(q.state, Json.lng(item, "skuId", 0), Json.num(item, "count", 1));
                parts.add(basketItem(q, Json.lng(item, "skuId", 0), Json.num(item, "count", 1), null));
            }
            basket(q).add(basketItem(q, Json.lng(ps[1], "skuId", 0), count, parts));
            return null;
        });
        r.auth("basket/updateItem", q -> {
            JsonObject line = findLine(q, Json.lng(q.body, "basketId", 0));
            if (line == null) throw Json.fail("购物车商品不存在");
            int count = Json.num(q.body, "count", 0);
            if (count < 1) throw Json.fail("数量至少为1");
            checkSku(q.state, Json.lng(line, "skuId", 0), count);
            line.addProperty("skuCount", count);
            return null;
        });
        r.auth("basket/deleteItem", q -> {
            Set<Long> ids = new HashSet<>();
            if (Json.has(q.body, "basketIds")) q.body.getAsJsonArray("basketIds").forEach(e -> ids.add(e.getAsLong()));
            removeLines(basket(q), ids);
            return null;
        });
        r.auth("basket/deleteAll", q -> {
            q.user.add("basket", new JsonArray());
            return null;
        });

        r.auth("order/confirm", ProductCalls::confirm);
    }

    // ---------------------------------------------------------------- products

    static JsonObject product(State s, long prodId) {
        return s.find("products", "prodId", String.valueOf(prodId));
    }

    /** {product, sku} of a SKU id, or null. */
    static JsonObject[] sku(State s, long skuId) {
        for (JsonObject p : Json.objects(s.list("products"))) {
            for (JsonObject k : Json.objects(p.getAsJsonArray("skuList"))) {
                if (Json.lng(k, "skuId", 0) == skuId) return new JsonObject[]{p, k};
            }
        }
        return null;
    }

    /** The SKU, refused when unknown, off the shelf, short of stock or over its quota for count pieces. */
    private static JsonObject[] checkSku(State s, long skuId, int count) {
        JsonObject[] ps = sku(s, skuId);
        if (ps == null) throw Json.fail("商品不存在");
        String name = Json.str(ps[0], "prodName");
        if (Json.num(ps[0], "status", 0) != 1) throw Json.fail(name + "已下架");
        if (count > Json.num(ps[1], "actualStocks", 0)) throw Json.fail(name + "库存不足");
        int quota = Json.num(ps[1], "quotaNumber", 0);
        if (quota > 0 && count > quota) throw Json.fail(name + "限购" + quota + "件");
        return ps;
    }

    /** True when category cat is ancestor itself or lies below it. */
    static boolean under(State s, long cat, long ancestor) {
        for (long c = cat; c != 0; ) {
            if (c == ancestor) return true;
            JsonObject o = s.find("categories", "categoryId", String.valueOf(c));
            c = o == null ? 0 : Json.lng(o, "parentId", 0);
        }
        return false;
    }

    private static JsonArray categories(State s, long parentId, boolean deep) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Json.objects(s.list("categories"))) {
            if (Json.lng(c, "parentId", 0) != parentId) continue;
            JsonObject o = c.deepCopy();
            if (deep) o.add("categoryDtoList", categories(s, Json.lng(c, "categoryId", 0), true));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> onSale(Req q) {
        return Json.objects(q.state.list("products")).stream().filter(p -> Json.num(p, "status", 0) == 1).collect(Collectors.toList());
    }

    private static boolean inTag(JsonObject tag, JsonObject p) {
        for (JsonElement e : tag.getAsJsonArray("prodIds")) if (e.getAsLong() == Json.lng(p, "prodId", 0)) return true;
        return false;
    }

    /** Products on sale filtered by category (and below), tag, type, name (product or SKU) and property values. */
    static List<JsonObject> productList(Req q) {
        long cat = Json.lng(q.body, "categoryId", 0);
        JsonObject tag = Json.has(q.body, "prodTagId") ? q.state.find("tags", "id", Json.str(q.body, "prodTagId")) : null;
        int type = Json.num(q.body, "productType", 0);
        String name = Json.str(q.body, Json.has(q.body, "skuName") ? "skuName" : "searchName");
        return onSale(q).stream()
                .filter(p -> cat == 0 || under(q.state, Json.lng(p, "categoryId", 0), cat))
                .filter(p -> !Json.has(q.body, "prodTagId") || tag != null && inTag(tag, p))
                .filter(p -> type == 0 || Json.num(p, "productType", 1) == type)
                .filter(p -> name == null || name.isBlank() || named(p, name.trim().toLowerCase()))
                .filter(p -> hasProps(p, q.body))
                .map(p -> base(q, p))
                .collect(Collectors.toList());
    }

    private static boolean named(JsonObject p, String name) {
        if (Json.str(p, "prodName").toLowerCase().contains(name)) return true;
        return Json.objects(p.getAsJsonArray("skuList")).stream().anyMatch(k -> Json.str(k, "skuName").toLowerCase().contains(name));
    }

    /** Each property asked for (propId, valueIds) is met by some SKU of the product. */
    private static boolean hasProps(JsonObject p, JsonObject body) {
        if (!Json.has(body, "props")) return true;
        for (JsonObject prop : Json.objects(body.getAsJsonArray("props"))) {
            Set<Long> values = new HashSet<>();
            if (Json.has(prop, "valueIds")) prop.getAsJsonArray("valueIds").forEach(e -> values.add(e.getAsLong()));
            boolean met = false;
            for (JsonObject k : Json.objects(p.getAsJsonArray("skuList"))) {
                if (!k.has("prodPropViewList")) continue;
                for (JsonObject ref : Json.objects(k.getAsJsonArray("prodPropViewList"))) {
                    met |= Json.lng(ref, "propId", 0) == Json.lng(prop, "propId", 0) && values.contains(Json.lng(ref, "valueId", 0));
                }
            }
            if (!met) return false;
        }
        return true;
    }

    /** ProductBaseBean: the product with its first SKU and lowest price. */
    static JsonObject base(Req q, JsonObject p) {
        List<JsonObject> skus = Json.objects(p.getAsJsonArray("skuList"));
        JsonObject o = new JsonObject();
        o.add("prodId", p.get("prodId"));
        o.add("prodName", p.get("prodName"));
        o.addProperty("pic", q.url(Json.str(p, "pic")));
        o.add("productType", p.get("productType"));
        if (!skus.isEmpty()) {
            o.add("skuId", skus.get(0).get("skuId"));
            o.add("skuName", skus.get(0).get("skuName"));
            o.addProperty("price", skus.stream().map(k -> Json.dec(k, "price")).min(Comparator.naturalOrder()).get());
        }
        return o;
    }

    /** ProductBean of prod/info: SKUs and option groups filled from the parts' own SKUs, tags, favourite. */
    private static JsonObject info(Req q, JsonObject p) {
        if (p == null) throw Json.fail("商品不存在");
        JsonObject o = p.deepCopy();
        o.remove("categoryId");
        o.addProperty("pic", q.url(Json.str(p, "pic")));
        if (Json.has(p, "imgs")) {
            o.addProperty("imgs", List.of(Json.str(p, "imgs").split(",")).stream().map(q::url).collect(Collectors.joining(",")));
        }
        o.add("categoryName", q.state.find("categories", "categoryId", Json.str(p, "categoryId")));
        o.add("price", base(q, p).get("price"));
        JsonArray groups = new JsonArray();
        if (p.has("optionalList")) {
            for (JsonObject g : Json.objects(p.getAsJsonArray("optionalList"))) {
                JsonObject og = g.deepCopy();
                og.remove("parts");
                JsonArray parts = new JsonArray();
                for (JsonObject ref : Json.objects(g.getAsJsonArray("parts"))) {
                    JsonObject part = partOf(q, Json.lng(ref, "skuId", 0));
                    part.add("checked", ref.get("checked"));
                    parts.add(part);
                }
                og.add("optionalProdList", parts);
                groups.add(og);
            }
        }
        o.add("optionalList", groups);
        JsonArray tags = new JsonArray();
        for (JsonObject t : Json.objects(q.state.list("tags"))) {
            if (!inTag(t, p)) continue;
            JsonObject to = new JsonObject();
            to.add("id", t.get("id"));
            to.add("title", t.get("title"));
            tags.add(to);
        }
        o.add("prodTagNameDtoList", tags);
        o.addProperty("collect", collect(q, Json.lng(p, "prodId", 0)) == null ? 0 : 1);
        return o;
    }

    /** An optional part as ProductOptionalPartBean: the part product's SKU. */
    private static JsonObject partOf(Req q, long skuId) {
        JsonObject[] ps = sku(q.state, skuId);
        JsonObject o = new JsonObject();
        o.add("prodId", ps[0].get("prodId"));
        o.add("prodName", ps[0].get("prodName"));
        o.add("skuId", ps[1].get("skuId"));
        o.add("skuName", ps[1].get("skuName"));
        o.add("actualStocks", ps[1].get("actualStocks"));
        o.addProperty("pic", q.url(Json.str(ps[0], "pic")));
        o.add("status", ps[0].get("status"));
        o.add("price", ps[1].get("price"));
        return o;
    }

    private static JsonObject collect(Req q, long prodId) {
        for (JsonObject c : Json.objects(q.state.list("collects"))) {
            if (Json.str(q.user, "userId").equals(Json.str(c, "userId")) && Json.lng(c, "prodId", 0) == prodId) return c;
        }
        return null;
    }

    // ---------------------------------------------------------------- basket

    /** The user's basket lines: {basketId, skuId, skuCount, basketDate, parts: [{basketId, skuId, skuCount}]}. */
    private static JsonArray basket(Req q) {
        if (!q.user.has("basket")) q.user.add("basket", new JsonArray());
        return q.user.getAsJsonArray("basket");
    }

    private static JsonObject basketItem(Req q, long skuId, int count, JsonArray parts) {
        JsonObject o = new JsonObject();
        o.addProperty("basketId", q.state.nextId());
        o.addProperty("skuId", skuId);
        o.addProperty("skuCount", count);
        if (parts != null) {
            o.addProperty("basketDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            o.add("parts", parts);
        }
        return o;
    }

    /** A main or part line by its basketId. */
    private static JsonObject findLine(Req q, long basketId) {
        for (JsonObject line : Json.objects(basket(q))) {
            if (Json.lng(line, "basketId", 0) == basketId) return line;
            for (JsonObject part : Json.objects(line.getAsJsonArray("parts"))) {
                if (Json.lng(part, "basketId", 0) == basketId) return part;
            }
        }
        return null;
    }

    static void removeLines(JsonArray basket, Set<Long> ids) {
        for (JsonObject line : Json.objects(basket)) {
            if (ids.contains(Json.lng(line, "basketId", 0))) {
                basket.remove(line);
            } else {
                JsonArray parts = line.getAsJsonArray("parts");
                for (JsonObject part : Json.objects(parts)) if (ids.contains(Json.lng(part, "basketId", 0))) parts.remove(part);
            }
        }
    }

    /** BasketProductBean of a line: the SKU's product, price and stock now; status 1 while on sale. */
    private static JsonObject basketLine(Req q, JsonObject line) {
        JsonObject[] ps = sku(q.state, Json.lng(line, "skuId", 0));
        JsonObject o = new JsonObject();
        o.add("basketId", line.get("basketId"));
        o.add("prodId", ps[0].get("prodId"));
        o.add("prodName", ps[0].get("prodName"));
        o.add("skuId", ps[1].get("skuId"));
        o.add("skuName", ps[1].get("skuName"));
        o.addProperty("pic", q.url(Json.str(ps[0], "pic")));
        o.add("model", ps[1].get("model"));
        o.add("productType", ps[0].get("productType"));
        o.add("price", ps[1].get("price"));
        o.add("skuCount", line.get("skuCount"));
        o.add("actualStocks", ps[1].get("actualStocks"));
        o.add("quotaNumber", ps[1].get("quotaNumber"));
        o.addProperty("status", Json.num(ps[0], "status", 0) == 1 ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- order/confirm

    /**
     * OrderBean preview of buyNowProdParam, basketProdParamList or schemeProdParamList, kept in
     * "confirmedOrders" by submitProductInfoId for order/createOrder (see notes/order-confirm.md).
     */
    private static Object confirm(Req q) {
        if (Json.num(q.user.getAsJsonObject("authority"), "createOrderAuthority", 0) == 0) throw Json.fail("无下单权限");
        List<JsonObject> lines = new ArrayList<>();
        JsonArray basketIds = new JsonArray();
        if (Json.has(q.body, "buyNowProdParam")) {
            lines.add(paramLine(q, q.body.getAsJsonObject("buyNowProdParam")));
        } else if (Json.has(q.body, "basketProdParamList")) {
            for (JsonObject sel : Json.objects(q.body.getAsJsonArray("basketProdParamList"))) {
                JsonObject line = findLine(q, Json.lng(sel, "basketId", 0));
                if (line == null || !line.has("parts")) throw Json.fail("购物车商品不存在");
                Set<Long> partIds = new HashSet<>();
                if (Json.has(sel, "accessoriesBasketIds")) sel.getAsJsonArray("accessoriesBasketIds").forEach(e -> partIds.add(e.getAsLong()));
                JsonArray accessories = new JsonArray();
                for (JsonObject part : Json.objects(line.getAsJsonArray("parts"))) {
                    if (!partIds.contains(Json.lng(part, "basketId", 0))) continue;
                    accessories.add(orderLine(q, Json.lng(part, "skuId", 0), Json.num(part, "skuCount", 1), new JsonArray(), part.get("basketId")));
                    basketIds.add(part.get("basketId"));
                }
                lines.add(orderLine(q, Json.lng(line, "skuId", 0), Json.num(line, "skuCount", 1), accessories, line.get("basketId")));
                basketIds.add(line.get("basketId"));
            }
        } else if (Json.has(q.body, "schemeProdParamList")) {
            for (JsonObject param : Json.objects(q.body.getAsJsonArray("schemeProdParamList"))) lines.add(paramLine(q, param));
        }
        if (lines.isEmpty()) throw Json.fail("请选择商品");

        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject line : lines) {
            total = total.add(Json.dec(line, "totalPrice"));
            count += Json.num(line, "prodCount", 0);
            for (JsonObject a : Json.objects(line.getAsJsonArray("accessories"))) {
                total = total.add(Json.dec(a, "totalPrice"));
                count += Json.num(a, "prodCount", 0);
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 0);
        order.addProperty("status", 0);
        order.add("userId", q.user.get("userId"));
        order.add("realName", q.user.get("realName"));
        order.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order.addProperty("productCount", count);
        order.addProperty("total", total.setScale(2));
        order.addProperty("freightAmount", BigDecimal.ZERO.setScale(2));
        order.addProperty("levelDiscountAmount", BigDecimal.ZERO.setScale(2));
        order.addProperty("reduceAmount", BigDecimal.ZERO.setScale(2));
        order.addProperty("actualTotal", total.setScale(2));
        order.addProperty("deliveryType", 1);
        order.addProperty("submitProductInfoId", "SP" + q.state.nextId());
        order.add("productList", Json.array(lines));
        order.addProperty("systemTime", System.currentTimeMillis());
        JsonObject stored = order.deepCopy();
        stored.add("basketIds", basketIds);
        q.state.list("confirmedOrders").add(stored);
        return order;
    }

    /** A line of an OrderProductRequestParam {skuId, prodCount, accessories}. */
    private static JsonObject paramLine(Req q, JsonObject param) {
        JsonArray accessories = new JsonArray();
        if (Json.has(param, "accessories")) {
            for (JsonObject a : Json.objects(param.getAsJsonArray("accessories"))) {
                accessories.add(orderLine(q, Json.lng(a, "skuId", 0), Json.num(a, "prodCount", 1), new JsonArray(), null));
            }
        }
        return orderLine(q, Json.lng(param, "skuId", 0), Json.num(param, "prodCount", 1), accessories, null);
    }

    /** OrderProductBean: count pieces of a SKU at its price. */
    private static JsonObject orderLine(Req q, long skuId, int count, JsonArray accessories, JsonElement basketId) {
        JsonObject[] ps = checkSku(q.state, skuId, count);
        BigDecimal price = Json.dec(ps[1], "price").setScale(2);
        BigDecimal amount = price.multiply(BigDecimal.valueOf(count));
        JsonObject o = new JsonObject();
        o.add("prodId", ps[0].get("prodId"));
        o.add("prodName", ps[0].get("prodName"));
        o.addProperty("pic", q.url(Json.str(ps[0], "pic")));
        o.add("productType", ps[0].get("productType"));
        o.add("skuId", ps[1].get("skuId"));
        o.add("skuName", ps[1].get("skuName"));
        o.add("model", ps[1].get("model"));
        o.addProperty("price", price);
        o.addProperty("prodCount", count);
        o.addProperty("totalPrice", amount);
        o.addProperty("productTotalAmount", amount);
        o.addProperty("actualTotal", amount);
        o.addProperty("shareReduce", BigDecimal.ZERO.setScale(2));
        o.add("basketId", basketId);
        o.add("basicPartsList", ps[0].has("basicPartsList") ? ps[0].get("basicPartsList") : new JsonArray());
        o.add("accessories", accessories);
        return o;
    }
}
