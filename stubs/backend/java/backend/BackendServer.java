// Backend replacement: stands in for the app's business server (network/service/*.kt) on 127.0.0.1.
// Every call is a POST with a JSON body; 200 with the bean as JSON, or a non-2xx status with the
// message as the body; 401 {"error":"invalid_token",...} for an unknown or missing token.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    interface Call {
        Object answer(Req r);
    }

    /** Path (as in network/service/*.kt) -> handler; open calls need no login. */
    static final class Routes {
        final Map<String, Call> calls = new HashMap<>();
        final Map<String, Boolean> open = new HashMap<>();

        void open(String path, Call call) {
            calls.put(path, call);
            open.put(path, true);
        }

        void auth(String path, Call call) {
            calls.put(path, call);
            open.put(path, false);
        }
    }

    private static BackendServer current;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final State state;
    private final Routes routes = new Routes();

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            state = new State(Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        CommonCalls.register(routes);
        UserCalls.register(routes);
        AgencyCalls.register(routes);
        ProductCalls.register(routes);
        OrderCalls.register(routes);
        BillCalls.register(routes);
        ProgrammeCalls.register(routes);
        ClientCalls.register(routes);
        AuthorizationCalls.register(routes);
        SaleCalls.register(routes);
        ManageCalls.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server with fresh seeded state (stopping the one running, if any). */
    public static synchronized BackendServer start(int port) {
        if (current != null) current.stop();
        try {
            current = new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return current;
    }

    /** The state of the running server. */
    public static synchronized State state() {
        return current.state;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (BackendServer.class) {
            if (current == this) current = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend listening on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] raw = ex.getRequestBody().readAllBytes();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            synchronized (state) {
                if ("GET".equals(ex.getRequestMethod())) {
                    type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
                    out = path.equals("protocol") ? protocolPage(ex.getRequestURI().getQuery()) : state.files.get(path);
                    if (path.equals("protocol")) type = "text/html; charset=utf-8";
                    if (out == null) throw new Json.Fail(404, "not found: " + path);
                } else {
                    out = Json.GSON.toJson(call(ex, path, raw)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Json.Fail f) {
            status = f.status;
            type = f.status == 401 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
            out = f.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object call(HttpExchange ex, String path, byte[] raw) {
        Call call = routes.calls.get(path);
        if (call == null) throw new Json.Fail(404, "no such call: " + path);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? null : auth.replaceFirst("(?i)^bearer\\s+", "");
        JsonObject user = token == null ? null : state.userByToken(token);
        if (user == null && (token != null || !routes.open.get(path))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_token");
            error.addProperty("error_description", token == null ? "Full authentication is required" : "Invalid access token: " + token);
            throw new Json.Fail(401, Json.GSON.toJson(error));
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        boolean json = contentType == null || !contentType.startsWith("multipart/");
        JsonObject body = json ? Json.parse(new String(raw, StandardCharsets.UTF_8)) : new JsonObject();
        String host = ex.getRequestHeaders().getFirst("Host");
        String baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        Object answer = call.answer(new Req(body, user, token, state, baseUrl, raw, contentType));
        return answer != null ? answer : new JsonObject();
    }

    /** GET protocol?type=N: the agreement of that type as a page (the one-tap page links to it). */
    private byte[] protocolPage(String query) {
        String type = query == null ? "" : query.replaceFirst(".*type=(\\d+).*", "$1");
        JsonObject o = state.find("ordinances", "type", type);
        return o == null ? null : Json.str(o, "content").getBytes(StandardCharsets.UTF_8);
    }
}
