// Backend replacement: IProductService calls (the basket list so far).
package backend;

final class ProductCalls {
    static void register(BackendServer.Routes r) {
        // The user's basket (BasketItemBean items), paged by basketId unless page=false.
        r.auth("basket/list", q -> Json.page(Json.objects(q.user.getAsJsonArray("basket")), "basketId", q.body));
    }
}
