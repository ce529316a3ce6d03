// Backend replacement: IUserService calls (login, profile, authority).
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.regex.Pattern;

final class UserCalls {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** The token form the JVerification stand-in hands back after a one-tap login. */
    private static final Pattern ONE_TAP_TOKEN = Pattern.compile("^jv-token-\\d+$");
    private static final Random RANDOM = new Random();

    static void register(BackendServer.Routes r) {
        r.open("user/sendVerificationCode", UserCalls::sendCode);
        r.open("user/verificationCodeLogin", q -> {
            String mobile = Json.str(q.body, "mobile");
            String sent = q.state.smsCode(mobile);
            if (sent == null) throw Json.fail("请先获取验证码");
            if (!sent.equals(Json.str(q.body, "verificationCode"))) throw Json.fail("验证码错误");
            q.state.sms.remove(mobile);
            return login(q, mobile);
        });
        r.open("user/mobileLogin", q -> {
            String token = Json.str(q.body, "loginToken");
            if (token == null || !ONE_TAP_TOKEN.matcher(token).matches()) throw Json.fail("一键登录失败，请使用验证码登录");
            return login(q, Json.str(q.state.db, "oneTapMobile"));
        });
        // Ends the session of the token the call carries.
        r.open("user/logout", q -> {
            if (q.token != null) q.state.tokens.remove(q.token);
            return null;
        });
        r.auth("user/myInfo", UserCalls::myInfo);
        r.auth("user/getAuthority", q -> {
            JsonObject agency = q.state.agency(Json.str(q.user, "agencyId"));
            JsonObject bean = q.user.getAsJsonObject("authority").deepCopy();
            bean.add("agencyId", agency.get("agencyId"));
            bean.add("agencyLevel", agency.get("agencyLevel"));
            bean.add("isUseCredit", agency.get("isUseCredit"));
            return bean;
        });
        r.auth("user/modifyUserInfo", q -> {
            String realName = Json.str(q.body, "realName");
            String mobile = Json.str(q.body, "userMobile");
            if (realName == null || realName.isBlank()) throw Json.fail("请输入姓名");
            if (mobile == null || !MOBILE.matcher(mobile).matches()) throw Json.fail("手机号格式不正确");
            JsonObject other = q.state.user(mobile);
            if (other != null && other != q.user) throw Json.fail("该手机号已被使用");
            q.user.addProperty("realName", realName);
            q.user.addProperty("userMobile", mobile);
            q.user.addProperty("pic", Json.str(q.body, "pic"));
            q.user.addProperty("position", Json.str(q.body, "position"));
            return null;
        });
    }

    /** Keeps a new 6-digit code for the mobile and prints it (no SMS gateway here). */
    private static Object sendCode(Req q) {
        String mobile = Json.str(q.body, "mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) throw Json.fail("手机号格式不正确");
        String expected = md5(Json.lng(q.body, "time", 0) + "H&*" + mobile + Json.num(q.body, "type", 0));
        if (!expected.equals(Json.str(q.body, "signature"))) throw Json.fail("签名错误");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        q.state.sms.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return null;
    }

    /**
     * UserLoginInfo. result indexes R.array.login_error: 0 logged in, 1 no account for the number,
     * 2 account disabled (status 0), 3 agency disabled, 4 account under review (status 2).
     */
    private static Object login(Req q, String mobile) {
        JsonObject user = q.state.user(mobile);
        JsonObject bean = new JsonObject();
        int result = 0;
        if (user == null) {
            result = 1;
        } else if (Json.num(user, "status", 1) == 0) {
            result = 2;
        } else if (Json.num(q.state.agency(Json.str(user, "agencyId")), "status", 1) == 0) {
            result = 3;
        } else if (Json.num(user, "status", 1) == 2) {
            result = 4;
        }
        bean.addProperty("result", result);
        bean.add("contactPhone", q.state.db.getAsJsonObject("contact").get("contactPhone"));
        if (result == 0) {
            user.addProperty("deviceToken", Json.str(q.body, "deviceToken"));
            bean.add("userId", user.get("userId"));
            bean.add("realName", user.get("realName"));
            bean.addProperty("accessToken", q.state.login(mobile));
        }
        return bean;
    }

    /** UserInfo (AgencyUserInfo when agencyId is given): the user, the agency and counts of their orders. */
    private static Object myInfo(Req q) {
        String agencyId = Json.str(q.body, "agencyId");
        JsonObject user = q.user;
        JsonObject agency = q.state.agency(agencyId != null ? agencyId : Json.str(user, "agencyId"));
        if (agency == null) throw Json.fail("代理商不存在");
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"userId", "userMobile", "userName", "nickName", "realName", "sex",
                "birthDate", "status", "position"}) {
            bean.add(key, user.get(key));
        }
        bean.addProperty("pic", q.url(Json.str(user, "pic")));
        bean.add("agencyId", agency.get("agencyId"));
        bean.add("companyName", agency.get("companyName"));
        bean.add("agencyLevelName", agency.get("agencyLevelName"));
        bean.addProperty("agencyPic", q.url(Json.str(agency, "agencyPic")));
        BigDecimal credit = Json.dec(agency, "credit");
        BigDecimal used = Json.dec(agency, "usedCredit");
        bean.addProperty("credit", credit);
        bean.addProperty("usedCredit", used);
        bean.addProperty("availableCredit", credit.subtract(used));
        // Orders (OrderConstants statuses) of the user, or of the agency when one is asked for.
        String key = agencyId != null ? "agencyId" : "userId";
        String owner = agencyId != null ? agencyId : Json.str(user, "userId");
        int[] byStatus = new int[11];
        int all = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : Json.objects(q.state.list("orders"))) {
            if (!owner.equals(Json.str(order, key)) || Json.has(order, "deleted")) continue;
            all++;
            byStatus[Json.num(order, "status", 0)]++;
            total = total.add(Json.dec(order, "actualTotal"));
        }
        bean.addProperty("orderCount", all);
        bean.addProperty("awaitPayOrderCount", byStatus[1]);
        bean.addProperty("waitDeliverOrderCount", byStatus[2]);
        bean.addProperty("waitReceivingOrderCount", byStatus[3]);
        bean.addProperty("finishOrderCount", byStatus[5]);
        bean.addProperty("waitConfirmOrderCount", byStatus[10]);
        // The agency's bills, by BillCalls' rules: open (status 1, 2) ones overdue or due soon; status 1 to repay.
        int billCount = 0, toPay = 0, overdue = 0, soon = 0;
        for (JsonObject b : Json.objects(q.state.list("bills"))) {
            if (!Json.str(agency, "agencyId").equals(Json.str(b, "agencyId"))) continue;
            billCount++;
            if (Json.num(b, "billStatus", 1) == 1) toPay++;
            int overdueStatus = BillCalls.overdueStatus(b);
            if (overdueStatus == 3) overdue++;
            if (overdueStatus == 2) soon++;
        }
        bean.addProperty("totalBill", billCount);
        bean.addProperty("reimbursementBill", toPay);
        bean.addProperty("overdueBill", overdue);
        bean.addProperty("willOverdueBill", soon);
        if (agencyId != null) {
            bean.addProperty("closeOrderCount", byStatus[9]);
            bean.addProperty("unfinishedOrderCount", byStatus[1] + byStatus[2] + byStatus[3] + byStatus[8] + byStatus[10]);
            bean.addProperty("totalOrderAmount", total);
            // The agency's products and its bills by status (1, 2 owing, 3 cleared, 4 closed).
            AgencyCalls.counts(q, bean);
            bean.add("agencyProdCount", bean.get("prodCount"));
            BigDecimal owing = BigDecimal.ZERO, paid = BigDecimal.ZERO, refunded = BigDecimal.ZERO;
            int[] bills = new int[5];
            for (JsonObject b : Json.objects(q.state.list("bills"))) {
                if (!agencyId.equals(Json.str(b, "agencyId"))) continue;
                bills[Math.min(4, Json.num(b, "billStatus", 1))]++;
                if (Json.num(b, "billStatus", 1) <= 2) owing = owing.add(Json.dec(b, "totalAmount"));
            }
            for (JsonObject o : Json.objects(q.state.list("orders"))) {
                if (!agencyId.equals(Json.str(o, "agencyId"))) continue;
                if (Json.num(o, "status", 0) != 1 && Json.num(o, "status", 0) != 9) paid = paid.add(Json.dec(o, "actualTotal"));
                refunded = refunded.add(Json.dec(o, "refundAmount"));
            }
            bean.addProperty("debtBillCount", bills[1] + bills[2]);
            bean.addProperty("clearBillCount", bills[3]);
            bean.addProperty("closeBillCount", bills[4]);
            bean.addProperty("reimbursementBillAmount", owing);
            bean.addProperty("actualOrderAmount", paid);
            bean.addProperty("refundOrderAmount", refunded);
        } else {
            // Authorized products (Home): the agency's serial numbers with a code in force.
            bean.addProperty("authProdCount", AuthorizationCalls.serials(q).stream().filter(s -> AuthorizationCalls.status(s) > 0).count());
            // Products priced below their cost across the user's sub-agencies (the Mine tab's reminder).
            bean.addProperty("prodPriceFailureCount", Json.objects(q.state.list("agencies")).stream()
                    .filter(a -> Json.str(agency, "agencyId").equals(Json.str(a, "parentId")))
                    .mapToLong(a -> {
                        JsonObject c = a.deepCopy();
                        AgencyCalls.counts(q, c);
                        return c.get("prodPriceFailureCount").getAsLong();
                    }).sum());
        }
        return bean;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
