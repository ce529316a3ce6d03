// Backend replacement: one call as a handler sees it.
package backend;

import com.google.gson.JsonObject;

final class Req {
    final JsonObject body;
    /** The logged-in user, or null on an open call made without a token. */
    final JsonObject user;
    final String token;
    final State state;
    /** This server's base URL as the app reached it, ending in "/". */
    final String baseUrl;
    final byte[] raw;
    final String contentType;

    Req(JsonObject body, JsonObject user, String token, State state, String baseUrl, byte[] raw, String contentType) {
        this.body = body;
        this.user = user;
        this.token = token;
        this.state = state;
        this.baseUrl = baseUrl;
        this.raw = raw;
        this.contentType = contentType;
    }

    /** A path stored on this server (e.g. an uploaded "files/12_a.jpg") as an absolute URL. */
    String url(String path) {
        return path == null || path.startsWith("http") ? path : baseUrl + path;
    }
}
