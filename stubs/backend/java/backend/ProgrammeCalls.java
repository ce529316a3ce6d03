// Backend replacement: IProgrammeService scheme/* calls. Programmes ("schemes" in the seed) belong to a user and hold
// items {schemeItemId, skuId, count, price, schemeItemList: minor items}; product data comes from the SKU now.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

final class ProgrammeCalls {
    static void register(BackendServer.Routes r) {
        // Newest first, filtered by programme or customer name.
        r.auth("scheme/list", q -> {
            String name = Json.str(q.body, "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : Json.objects(q.state.list("schemes"))) {
                if (!Json.str(q.user, "userId").equals(Json.str(s, "userId"))) continue;
                JsonObject o = header(q, s);
                if (name == null || name.isBlank() || Json.str(o, "name").contains(name.trim())
                        || Json.has(o, "clientName") && Json.str(o, "clientName").contains(name.trim())) list.add(0, o);
            }
            return Json.page(list, "schemeId", q.body);
        });
        r.auth("scheme/get", q -> {
            JsonObject s = scheme(q);
            JsonObject o = header(q, s);
            JsonObject c = client(q, s);
            o.add("clientMobile", c == null ? null : c.get("mobile"));
            o.add("deadlineTime", s.get("deadlineTime"));
            o.add("remark", s.get("remark"));
            o.add("priceRatio", s.get("priceRatio"));
            JsonArray items = new JsonArray();
            for (JsonObject it : Json.objects(s.getAsJsonArray("items"))) items.add(item(q, it));
            o.add("schemeItemList", items);
            String path = "files/scheme" + Json.str(s, "schemeId") + "-" + Json.str(s, "updateTime").replaceAll("\\D", "") + ".pdf";
            q.state.files.put(path, pdf(o));
            o.addProperty("url", q.url(path));
            return o;
        });
        r.auth("scheme/add", q -> {
            JsonObject s = new JsonObject();
            s.addProperty("schemeId", q.state.nextId());
            s.add("userId", q.user.get("userId"));
            save(q, s, "schemeItemAddList");
            q.state.list("schemes").add(s);
            return null;
        });
        r.auth("scheme/update", q -> {
            save(q, scheme(q), "schemeItemUpdateList");
            return null;
        });
        r.auth("scheme/delete", q -> {
            q.state.list("schemes").remove(scheme(q));
            return null;
        });
        // A copy is a new programme of the same user with new item ids; answers its id.
        r.auth("scheme/copy", q -> {
            JsonObject s = scheme(q).deepCopy();
            long id = q.state.nextId();
            s.addProperty("schemeId", id);
            s.addProperty("name", Json.str(s, "name") + "(副本)");
            s.addProperty("updateTime", now());
            for (JsonObject it : Json.objects(s.getAsJsonArray("items"))) {
                it.addProperty("schemeItemId", q.state.nextId());
                for (JsonObject m : Json.objects(it.getAsJsonArray("schemeItemList"))) m.addProperty("schemeItemId", q.state.nextId());
            }
            q.state.list("schemes").add(s);
            return id;
        });
    }

    /** The user's programme named by schemeId in the request. */
    private static JsonObject scheme(Req q) {
        JsonObject s = q.state.find("schemes", "schemeId", Json.str(q.body, "schemeId"));
        if (s == null || !Json.str(q.user, "userId").equals(Json.str(s, "userId"))) throw Json.fail("方案不存在");
        return s;
    }

    private static JsonObject client(Req q, JsonObject s) {
        JsonObject c = q.state.find("clients", "id", Json.str(s, "clientId"));
        return c != null && Json.str(q.user, "userId").equals(Json.str(c, "userId")) ? c : null;
    }

    /** Takes the header and items of a ProgrammeRequestBody; refuses no customer, no items, a deadline not after today, an unknown SKU. */
    private static void save(Req q, JsonObject s, String itemsKey) {
        JsonObject b = q.body;
        if (Json.str(b, "name") == null || Json.str(b, "name").isBlank()) throw Json.fail("请输入方案名称");
        if (q.state.find("clients", "id", Json.str(b, "clientId")) == null) throw Json.fail("请选择客户");
        JsonArray items = Json.has(b, itemsKey) ? b.getAsJsonArray(itemsKey) : new JsonArray();
        if (items.isEmpty()) throw Json.fail("请添加产品");
        String deadline = Json.str(b, "deadlineTime");
        if (deadline != null && !LocalDate.parse(deadline).isAfter(LocalDate.now())) throw Json.fail("有效期不能早于当前日期");
        JsonArray stored = new JsonArray();
        for (JsonObject it : Json.objects(items)) {
            JsonArray minors = new JsonArray();
            if (Json.has(it, "schemeItemList")) {
                for (JsonObject m : Json.objects(it.getAsJsonArray("schemeItemList"))) minors.add(line(q, m));
            }
            JsonObject o = line(q, it);
            o.add("schemeItemList", minors);
            stored.add(o);
        }
        for (String key : new String[]{"name", "clientId", "deadlineTime", "remark", "priceRatio"}) s.add(key, b.get(key));
        s.add("items", stored);
        s.addProperty("updateTime", now());
    }

    private static JsonObject line(Req q, JsonObject it) {
        if (ProductCalls.sku(q.state, Json.lng(it, "skuId", 0)) == null) throw Json.fail("商品不存在");
        if (Json.num(it, "count", 0) < 1) throw Json.fail("数量至少为1");
        JsonObject o = new JsonObject();
        o.addProperty("schemeItemId", Json.has(it, "schemeItemId") ? Json.lng(it, "schemeItemId", 0) : q.state.nextId());
        o.add("skuId", it.get("skuId"));
        o.add("count", it.get("count"));
        o.add("price", it.get("price"));
        return o;
    }

    /** ProgrammeBean: total = sum of price x count over priced items and minors, null when none is priced. */
    private static JsonObject header(Req q, JsonObject s) {
        JsonObject o = new JsonObject();
        o.add("schemeId", s.get("schemeId"));
        o.add("name", s.get("name"));
        BigDecimal total = null;
        for (JsonObject it : Json.objects(s.getAsJsonArray("items"))) {
            List<JsonObject> lines = Json.objects(it.getAsJsonArray("schemeItemList"));
            lines.add(it);
            for (JsonObject l : lines) {
                if (!Json.has(l, "price")) continue;
                BigDecimal amount = Json.dec(l, "price").multiply(BigDecimal.valueOf(Json.num(l, "count", 0)));
                total = total == null ? amount : total.add(amount);
            }
        }
        o.addProperty("price", total == null ? null : total.setScale(2, java.math.RoundingMode.HALF_UP));
        o.add("clientId", s.get("clientId"));
        JsonObject c = client(q, s);
        o.add("clientName", c == null ? null : c.get("name"));
        JsonObject creator = q.state.userById(Json.str(s, "userId"));
        o.add("createUserName", creator.get("realName"));
        o.add("updateTime", s.get("updateTime"));
        return o;
    }

    /** ProgrammeItemBean from the SKU now: status 1 while the product is on sale, 0 when gone or off the shelf. */
    private static JsonObject item(Req q, JsonObject it) {
        JsonObject[] ps = ProductCalls.sku(q.state, Json.lng(it, "skuId", 0));
        JsonObject o = new JsonObject();
        o.add("schemeItemId", it.get("schemeItemId"));
        o.add("skuId", it.get("skuId"));
        o.add("count", it.get("count"));
        o.add("price", it.get("price"));
        o.addProperty("status", ps != null && Json.num(ps[0], "status", 0) == 1 ? 1 : 0);
        if (ps != null) {
            o.add("prodId", ps[0].get("prodId"));
            o.add("prodName", ps[0].get("prodName"));
            o.add("productType", ps[0].get("productType"));
            o.addProperty("pic", q.url(Json.str(ps[0], "pic")));
            o.add("basicPartsList", ps[0].get("basicPartsList"));
            o.add("skuName", ps[1].get("skuName"));
            o.add("model", ps[1].get("model"));
            o.add("skuPrice", ps[1].get("price"));
            o.add("actualStocks", ps[1].get("actualStocks"));
            o.add("quotaNumber", ps[1].get("quotaNumber"));
        }
        if (it.has("schemeItemList")) {
            JsonArray minors = new JsonArray();
            for (JsonObject m : Json.objects(it.getAsJsonArray("schemeItemList"))) minors.add(item(q, m));
            o.add("minorSchemeItemList", minors);
        }
        return o;
    }

    /** The quote as a one-page PDF (ASCII text: no CJK font is installed here). */
    private static byte[] pdf(JsonObject d) {
        List<String> lines = new ArrayList<>();
        lines.add("Quotation No. " + Json.str(d, "schemeId") + "   updated " + Json.str(d, "updateTime"));
        lines.add("Client: #" + Json.str(d, "clientId") + " " + (Json.has(d, "clientMobile") ? Json.str(d, "clientMobile") : ""));
        lines.add("Valid until: " + Json.str(d, "deadlineTime") + "   Price ratio: " + Json.str(d, "priceRatio") + "%");
        for (JsonObject it : Json.objects(d.getAsJsonArray("schemeItemList"))) {
            List<JsonObject> minors = it.has("minorSchemeItemList") ? Json.objects(it.getAsJsonArray("minorSchemeItemList")) : List.of();
            lines.add(pdfLine("", it));
            for (JsonObject m : minors) lines.add(pdfLine("    + ", m));
        }
        lines.add("Total: " + (Json.has(d, "price") ? Json.str(d, "price") : "-"));
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.beginText();
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                cs.setLeading(16);
                cs.newLineAtOffset(50, 790);
                for (String l : lines) {
                    cs.showText(l.replaceAll("[^\\x20-\\x7e]", "?"));
                    cs.newLine();
                }
                cs.endText();
            }
            doc.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String pdfLine(String prefix, JsonObject it) {
        String price = Json.has(it, "price") ? Json.str(it, "price") : "-";
        return prefix + Json.str(it, "model") + " (SKU " + Json.str(it, "skuId") + ")  x" + Json.str(it, "count") + "  @ " + price
                + (Json.num(it, "status", 0) == 1 ? "" : "  [invalid]");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
