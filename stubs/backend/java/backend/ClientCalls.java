// Backend replacement: the customer list a programme picks from (client/list of IManageService), the user's "clients".
package backend;

import java.util.stream.Collectors;

final class ClientCalls {
    static void register(BackendServer.Routes r) {
        r.auth("client/list", q -> Json.page(Json.objects(q.state.list("clients")).stream()
                .filter(c -> Json.str(q.user, "userId").equals(Json.str(c, "userId"))).collect(Collectors.toList()), "id", q.body));
    }
}
