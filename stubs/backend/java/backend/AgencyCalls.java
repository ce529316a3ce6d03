// Backend replacement: IAgencyService calls (sub-agency list, commission).
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class AgencyCalls {
    static void register(BackendServer.Routes r) {
        r.auth("agency/list", q -> {
            // The user's sub-agencies (AgencyBean) with the count of their orders.
            String own = Json.str(q.user, "agencyId");
            List<JsonObject> list = Json.objects(q.state.list("agencies")).stream()
                    .filter(a -> own.equals(Json.str(a, "parentId")))
                    .map(a -> {
                        JsonObject bean = a.deepCopy();
                        String id = Json.str(a, "agencyId");
                        bean.addProperty("orderCount", Json.objects(q.state.list("orders")).stream()
                                .filter(o -> id.equals(Json.str(o, "agencyId"))).count());
                        return bean;
                    })
                    .collect(Collectors.toList());
            return Json.page(list, "agencyId", q.body);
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
