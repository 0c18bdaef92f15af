package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoint table. Each group
 * file in backend.routes adds its endpoints here from its register(Routes) method. Paths are
 * relative to /api/v1/ as in the app's services (e.g. "sellBill/getBillLog"). A handler returns
 * the data (wrapped as {code:0, data}) or a Reply, or throws a Fail.
 * Access: BUSINESS (default: a valid token and the owner's VIP / trial term running), SIGNED
 * (a valid token only: user info, pay, ...), PUBLIC (no token: sign-in).
 */
public final class Routes {

    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    public static final int PUBLIC = 0;
    public static final int SIGNED = 1;
    public static final int BUSINESS = 2;

    static final class Route {
        final int access;
        final Handler handler;

        Route(int access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    final Map<String, Route> map = new HashMap<>();
    final Map<Integer, Handler[]> billMix = new HashMap<>();

    public void get(String path, Handler h) {
        add("GET", path, BUSINESS, h);
    }

    public void post(String path, Handler h) {
        add("POST", path, BUSINESS, h);
    }

    public void put(String path, Handler h) {
        add("PUT", path, BUSINESS, h);
    }

    public void delete(String path, Handler h) {
        add("DELETE", path, BUSINESS, h);
    }

    public void add(String method, String path, int access, Handler h) {
        if (map.put(method + " " + path, new Route(access, h)) != null) {
            throw new IllegalStateException("registered twice: " + method + " " + path);
        }
    }

    /**
     * The handlers of the generic bill endpoints for one billType (1 sale, 2 sales return,
     * 3 purchase, 4 purchase return, 5 receipt, 7 payment, 9 stock-in, 10 transfer, ...):
     * "DELETE billMix" calls delete, "GET billMix/checkBillCanDelete" calls check, both with the
     * request's billId / billType.
     */
    public void billMix(int billType, Handler delete, Handler check) {
        if (billMix.put(billType, new Handler[]{delete, check}) != null) {
            throw new IllegalStateException("billMix registered twice: " + billType);
        }
    }

    Route find(String method, String path) {
        return map.get(method + " " + path);
    }
}
