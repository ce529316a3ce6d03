// Backend replacement: IAgencyService calls (commission so far).
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class AgencyCalls {
    static void register(BackendServer.Routes r) {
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

    /** The commission records of the user's agency, newest first. */
    private static List<JsonObject> brokerages(Req q) {
        String agencyId = Json.str(q.user, "agencyId");
        return Json.objects(q.state.list("brokerages")).stream()
                .filter(b -> agencyId.equals(Json.str(b, "agencyId")))
                .sorted(Comparator.comparingLong((JsonObject b) -> Json.lng(b, "brokerageId", 0)).reversed())
                .collect(Collectors.toList());
    }
}
