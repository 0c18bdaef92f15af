package backend;

import backend.routes.CheckRoutes;
import backend.routes.CustomerRoutes;
import backend.routes.DraftRoutes;
import backend.routes.EmployeeRoutes;
import backend.routes.FileRoutes;
import backend.routes.GoodsRoutes;
import backend.routes.HardwareRoutes;
import backend.routes.InBillRoutes;
import backend.routes.InviteRoutes;
import backend.routes.MoneyRoutes;
import backend.routes.PayRoutes;
import backend.routes.PrintRoutes;
import backend.routes.PurchaseRefundRoutes;
import backend.routes.PurchaseRoutes;
import backend.routes.ReportRoutes;
import backend.routes.SellRefundRoutes;
import backend.routes.SellRoutes;
import backend.routes.StatementRoutes;
import backend.routes.StorehouseRoutes;
import backend.routes.TransferRoutes;
import backend.routes.UserRoutes;
import backend.routes.VipRoutes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Replacement of the app's REST server (the app's Api.APP_DOMAIN), written from the app's calls:
 * a small HTTP server on this machine's loopback that stores what the app sends and answers from
 * what it stored, as {code, msg, data, temp}. Endpoints live under /api/v1/, one group file per
 * resource in backend.routes; uploaded files are served under /files/. The app sends its access
 * token as header "token". Requests are handled one at a time (the store is not shared otherwise).
 * Start: mvn -q -o compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.args=8088
 * (the port; 0 picks a free one), then point the app at the printed base URL with the system
 * property calvevia.server.
 */
public final class BackendServer {
    public static final String API = "/api/v1/";
    private static final Gson WITH_NULL = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final Store store = new Store();
    private final Routes routes = new Routes();
    private HttpServer http;

    public BackendServer() {
        UserRoutes.register(routes);
        EmployeeRoutes.register(routes);
        CustomerRoutes.register(routes);
        GoodsRoutes.register(routes);
        StorehouseRoutes.register(routes);
        PurchaseRoutes.register(routes);
        PurchaseRefundRoutes.register(routes);
        SellRoutes.register(routes);
        SellRefundRoutes.register(routes);
        InBillRoutes.register(routes);
        TransferRoutes.register(routes);
        CheckRoutes.register(routes);
        MoneyRoutes.register(routes);
        StatementRoutes.register(routes);
        ReportRoutes.register(routes);
        DraftRoutes.register(routes);
        PayRoutes.register(routes);
        VipRoutes.register(routes);
        InviteRoutes.register(routes);
        HardwareRoutes.register(routes);
        PrintRoutes.register(routes);
        FileRoutes.register(routes);
        routes.delete("billMix", q -> billMix(q, 0));
        routes.get("billMix/checkBillCanDelete", q -> billMix(q, 1));
    }

    /** starts on 127.0.0.1:port (0: a free port) and returns the API base URL */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl();
    }

    /** http://127.0.0.1:port/api/v1/ */
    public String baseUrl() {
        return store.baseUrl + API.substring(1);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer();
        String url = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("backend: " + url);
        Thread.currentThread().join();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getPath();
            if (raw.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                Store.Blob b;
                synchronized (store) {
                    b = store.files.get(raw.substring(7));
                }
                send(ex, b == null ? 404 : 200, b == null ? "application/octet-stream" : b.type,
                        b == null ? new byte[0] : b.bytes);
                return;
            }
            Reply reply;
            int status = 200;
            if (!raw.startsWith(API)) {
                reply = new Reply(404, "no such endpoint: " + raw + " (the API is under " + API + ")", null, null);
                status = 404;
            } else {
                Req q = new Req(ex, raw.substring(API.length()), store);
                Routes.Route route = routes.find(q.method, q.path);
                if (route == null) {
                    System.err.println("backend: no such endpoint: " + q.method + " " + q.path);
                    reply = new Reply(404, "no such endpoint: " + q.method + " " + q.path, null, null);
                    status = 404;
                } else {
                    synchronized (store) {
                        reply = handle(route, q, ex.getRequestHeaders().getFirst("token"));
                    }
                }
            }
            if (reply.code == 500) {
                status = 500;
            }
            // "data" is written even when null: BaseActivity.netWork reads it whatever the code
            JsonObject body = Json.GSON.toJsonTree(reply).getAsJsonObject();
            if (!body.has("data")) {
                body.add("data", JsonNull.INSTANCE);
            }
            send(ex, status, "application/json; charset=utf-8", WITH_NULL.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply handle(Routes.Route route, Req q, String token) {
        try {
            if (route.access == Routes.PUBLIC) {
                q.user = store.userOf(token);
            } else {
                q.user = store.authenticate(token);
            }
            q.owner = q.user == null ? null : store.owner(q.user);
            if (q.owner == null) {
                q.user = null;
            } else {
                q.db = store.db(q.owner.lng("id"));
                if (route.access == Routes.BUSINESS) {
                    store.checkTerm(q.owner);
                }
            }
            Object out = route.handler.handle(q);
            return out instanceof Reply ? (Reply) out : Reply.ok(out);
        } catch (Fail f) {
            return f.reply;
        } catch (Exception e) {
            System.err.println("backend: " + q.method + " " + q.path + " failed");
            e.printStackTrace();
            return new Reply(500, "服务器错误: " + e, null, null);
        }
    }

    private Object billMix(Req q, int which) throws Exception {
        Routes.Handler[] h = routes.billMix.get(q.intv("billType", -1));
        if (h == null || h[which] == null) {
            throw new Fail(404, "no billMix handler for billType " + q.str("billType"));
        }
        return h[which].handle(q);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
    }
}
