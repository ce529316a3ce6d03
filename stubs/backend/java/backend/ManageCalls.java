// Backend replacement: staff (the agency's users, with their rights), customers ("clients"; client/list is in
// ClientCalls), the address book ("addresses"; userAddr/list and userAddrList are in OrderCalls) and the
// address labels ("addressLabels") of IManageService.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Registers the staff, customer, address and address label calls, each working on lists in the
 * shared State; apart from the staff calls, they touch only records whose userId equals the
 * caller's. Staff calls need the caller's staffAuthority to be 1, act only on users with the
 * caller's agencyId, and refuse to change the caller or a user with roleId 1. saveStaff writes
 * every rights level in LEVELS, storing 0 for any the request leaves out. makeDefault keeps at
 * most one commonAddr of 1 per user: a user's first saved address becomes the default, and
 * deleting the default moves it to the first address left. saveAddress checks that the area, city
 * and province ids form a parent chain in "areas". Renaming or deleting a label is copied onto
 * every address that carries it. A user keeps at most 20 labels, each named with 1 to 5 characters
 * and unique among that user's labels.
 */
final class ManageCalls {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String[] LEVELS = {"billAuthority", "clientAuthority", "createOrderAuthority", "creditAuthority",
            "subAgencyAuthority", "orderAuthority", "payOrderAuthority", "prodAuthorizationAuthority",
            "purchasePriceAuthority", "schemeAuthority", "staffAuthority"};

    static void register(BackendServer.Routes r) {
        r.auth("staff/list", q -> Json.page(Json.objects(q.state.list("users")).stream()
                .filter(u -> Json.str(staffManager(q), "agencyId").equals(Json.str(u, "agencyId")))
                .map(u -> staffBean(q, u)).collect(Collectors.toList()), "id", q.body));
        r.auth("staff/info", q -> {
            JsonObject u = staff(q);
            JsonObject bean = staffBean(q, u);
            bean.add("userAuthorityDto", u.get("authority"));
            bean.add("userMemo", u.get("userMemo"));
            return bean;
        });
        r.auth("staff/save", q -> {
            staffManager(q);
            JsonObject u = new JsonObject();
            u.addProperty("userId", String.valueOf(q.state.nextId()));
            u.addProperty("agencyId", Json.str(q.user, "agencyId"));
            u.addProperty("status", 1);
            u.addProperty("roleId", 0);
            u.add("messageConfig", q.user.get("messageConfig").deepCopy());
            u.add("agreed", new JsonObject());
            u.add("basket", new JsonArray());
            JsonObject authority = new JsonObject();
            authority.addProperty("userAuthorityId", q.state.nextId());
            authority.add("agencyAreaId", q.user.getAsJsonObject("authority").get("agencyAreaId"));
            u.add("authority", authority);
            saveStaff(q, u);
            q.state.list("users").add(u);
            return null;
        });
        r.auth("staff/update", q -> {
            saveStaff(q, staff(q));
            return null;
        });
        r.auth("staff/disabled", q -> {
            staff(q).addProperty("status", Json.num(q.body, "status", 0) == 1 ? 1 : 0);
            return null;
        });
        r.auth("staff/delete", q -> {
            q.state.list("users").remove(staff(q));
            return null;
        });

        r.auth("client/info", q -> client(q));
        r.auth("client/save", q -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", q.state.nextId());
            c.addProperty("userId", Json.str(q.user, "userId"));
            saveClient(q, c);
            q.state.list("clients").add(c);
            return null;
        });
        r.auth("client/update", q -> {
            saveClient(q, client(q));
            return null;
        });
        r.auth("client/delete", q -> {
            q.state.list("clients").remove(client(q));
            return null;
        });

        r.auth("userAddr/info", q -> address(q));
        r.auth("userAddr/save", q -> {
            JsonObject a = new JsonObject();
            a.addProperty("addrId", q.state.nextId());
            a.addProperty("userId", Json.str(q.user, "userId"));
            boolean first = addresses(q).isEmpty();
            saveAddress(q, a);
            q.state.list("addresses").add(a);
            if (first || Json.num(a, "commonAddr", 0) == 1) makeDefault(q, a);
            return null;
        });
        r.auth("userAddr/update", q -> {
            JsonObject a = address(q);
            saveAddress(q, a);
            if (Json.num(a, "commonAddr", 0) == 1) makeDefault(q, a);
            return null;
        });
        r.auth("userAddr/defaultAddr", q -> {
            makeDefault(q, address(q));
            return null;
        });
        // The default goes to the first remaining address when the default one is deleted.
        r.auth("userAddr/delete", q -> {
            JsonObject a = address(q);
            q.state.list("addresses").remove(a);
            List<JsonObject> rest = addresses(q);
            if (Json.num(a, "commonAddr", 0) == 1 && !rest.isEmpty()) makeDefault(q, rest.get(0));
            return null;
        });

        r.auth("userAddrLabel/list", q -> {
            JsonArray list = new JsonArray();
            labels(q).forEach(l -> {
                JsonObject bean = new JsonObject();
                bean.add("userAddrLabelId", l.get("userAddrLabelId"));
                bean.add("name", l.get("name"));
                list.add(bean);
            });
            return list;
        });
        r.auth("userAddrLabel/save", q -> {
            if (labels(q).size() >= 20) throw Json.fail("最多添加20个标签");
            JsonObject l = new JsonObject();
            l.addProperty("userAddrLabelId", q.state.nextId());
            l.addProperty("userId", Json.str(q.user, "userId"));
            l.addProperty("name", labelName(q, null));
            q.state.list("addressLabels").add(l);
            return l.get("userAddrLabelId");
        });
        r.auth("userAddrLabel/update", q -> {
            JsonObject l = label(q);
            l.addProperty("name", labelName(q, l));
            addresses(q).stream().filter(a -> l.get("userAddrLabelId").equals(a.get("userAddrLabelId")))
                    .forEach(a -> a.add("labelName", l.get("name")));
            return null;
        });
        r.auth("userAddrLabel/delete", q -> {
            JsonObject l = label(q);
            q.state.list("addressLabels").remove(l);
            addresses(q).stream().filter(a -> l.get("userAddrLabelId").equals(a.get("userAddrLabelId"))).forEach(a -> {
                a.add("userAddrLabelId", null);
                a.add("labelName", null);
            });
            return null;
        });
    }

    /** The caller, who must hold the staff management right. */
    private static JsonObject staffManager(Req q) {
        if (Json.num(q.user.getAsJsonObject("authority"), "staffAuthority", 0) != 1) throw Json.fail("您暂无此权限");
        return q.user;
    }

    /** The staff member named by userId: of the caller's agency, not its administrator nor the caller. */
    private static JsonObject staff(Req q) {
        JsonObject u = q.state.userById(Json.str(q.body, "userId"));
        if (u == null || !Json.str(staffManager(q), "agencyId").equals(Json.str(u, "agencyId"))) throw Json.fail("员工不存在");
        if (Json.num(u, "roleId", 0) == 1 || u == q.user) throw Json.fail("不能修改该员工");
        return u;
    }

    private static JsonObject staffBean(Req q, JsonObject u) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Long.parseLong(Json.str(u, "userId")));
        for (String key : new String[]{"userId", "realName", "userMobile", "position", "status"}) bean.add(key, u.get(key));
        bean.addProperty("roleId", Json.num(u, "roleId", 0));
        bean.addProperty("pic", q.url(Json.str(u, "pic")));
        return bean;
    }

    /** Name, mobile (unused by any other user), position, avatar, memo and rights levels from the request. */
    private static void saveStaff(Req q, JsonObject u) {
        String name = Json.str(q.body, "realName"), mobile = Json.str(q.body, "userMobile");
        if (name == null || name.isBlank()) throw Json.fail("请输入姓名");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) throw Json.fail("手机号格式不正确");
        JsonObject other = q.state.user(mobile);
        if (other != null && other != u) throw Json.fail("该手机号已被使用");
        u.addProperty("realName", name);
        u.addProperty("userMobile", mobile);
        for (String key : new String[]{"position", "pic", "userMemo"}) u.add(key, q.body.get(key));
        JsonObject authority = u.getAsJsonObject("authority");
        for (String key : LEVELS) authority.addProperty(key, Json.num(q.body, key, 0));
    }

    private static JsonObject client(Req q) {
        JsonObject c = q.state.find("clients", "id", Json.str(q.body, "clientId"));
        if (c == null || !Json.str(q.user, "userId").equals(Json.str(c, "userId"))) throw Json.fail("客户不存在");
        return c;
    }

    /** The request's realName is stored and answered as the customer's name. */
    private static void saveClient(Req q, JsonObject c) {
        String name = Json.str(q.body, "realName"), mobile = Json.str(q.body, "mobile");
        if (name == null || name.isBlank()) throw Json.fail("请输入客户姓名");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) throw Json.fail("手机号格式不正确");
        c.addProperty("name", name);
        c.addProperty("mobile", mobile);
        c.add("note", q.body.get("note"));
    }

    private static List<JsonObject> addresses(Req q) {
        return Json.objects(q.state.list("addresses")).stream()
                .filter(a -> Json.str(q.user, "userId").equals(Json.str(a, "userId"))).collect(Collectors.toList());
    }

    private static JsonObject address(Req q) {
        String id = Json.str(q.body, "addrId");
        return addresses(q).stream().filter(a -> Json.str(a, "addrId").equals(id)).findFirst()
                .orElseThrow(() -> Json.fail("收货地址不存在"));
    }

    /**
     * Receiver, mobile, detail (2 to 50 characters), label and default flag from the request, and its district
     * with the city and province above it; an update without area ids keeps the stored area.
     */
    private static void saveAddress(Req q, JsonObject a) {
        String receiver = Json.str(q.body, "receiver"), mobile = Json.str(q.body, "mobile"), addr = Json.str(q.body, "addr");
        if (receiver == null || receiver.isBlank()) throw Json.fail("请输入收货人姓名");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) throw Json.fail("手机号格式不正确");
        if (addr == null || addr.trim().length() < 2 || addr.trim().length() > 50) throw Json.fail("详细地址长度应为2到50个字");
        long areaId = Json.lng(q.body, "areaId", 0);
        if (areaId != 0 || !Json.has(a, "areaId")) {
            JsonObject area = q.state.find("areas", "id", String.valueOf(areaId));
            JsonObject city = area == null ? null : q.state.find("areas", "id", Json.str(area, "parentId"));
            JsonObject province = city == null ? null : q.state.find("areas", "id", Json.str(city, "parentId"));
            if (province == null || Json.lng(q.body, "cityId", 0) != Json.lng(city, "id", -1)
                    || Json.lng(q.body, "provinceId", 0) != Json.lng(province, "id", -1)) throw Json.fail("请选择所在地区");
            a.add("provinceId", province.get("id"));
            a.add("province", province.get("name"));
            a.add("cityId", city.get("id"));
            a.add("city", city.get("name"));
            a.add("areaId", area.get("id"));
            a.add("area", area.get("name"));
        }
        JsonObject label = null;
        if (Json.has(q.body, "userAddrLabelId")) {
            label = labels(q).stream().filter(l -> l.get("userAddrLabelId").equals(q.body.get("userAddrLabelId")))
                    .findFirst().orElseThrow(() -> Json.fail("标签不存在"));
        }
        a.addProperty("receiver", receiver);
        a.addProperty("mobile", mobile);
        a.addProperty("addr", addr.trim());
        a.add("postCode", q.body.get("postCode"));
        a.addProperty("commonAddr", Json.num(q.body, "commonAddr", 0) == 1 ? 1 : 0);
        a.add("userAddrLabelId", label == null ? null : label.get("userAddrLabelId"));
        a.add("labelName", label == null ? null : label.get("name"));
    }

    /** One default address a user. */
    private static void makeDefault(Req q, JsonObject a) {
        addresses(q).forEach(o -> o.addProperty("commonAddr", o == a ? 1 : 0));
    }

    private static List<JsonObject> labels(Req q) {
        return Json.objects(q.state.list("addressLabels")).stream()
                .filter(l -> Json.str(q.user, "userId").equals(Json.str(l, "userId"))).collect(Collectors.toList());
    }

    private static JsonObject label(Req q) {
        String id = Json.str(q.body, "userAddrLabelId");
        return labels(q).stream().filter(l -> Json.str(l, "userAddrLabelId").equals(id)).findFirst()
                .orElseThrow(() -> Json.fail("标签不存在"));
    }

    /** A label name of 1 to 5 characters that no other label of the user has. */
    private static String labelName(Req q, JsonObject self) {
        String name = Json.str(q.body, "name");
        name = name == null ? "" : name.trim();
        if (name.isEmpty() || name.length() > 5) throw Json.fail("标签名称应为1到5个字");
        String n = name;
        if (labels(q).stream().anyMatch(l -> l != self && n.equals(Json.str(l, "name")))) throw Json.fail("标签已存在");
        return name;
    }
}
