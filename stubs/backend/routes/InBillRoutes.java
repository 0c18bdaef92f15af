package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: stock-in: inBill (PUT, POST, DELETE, GET, getHistoryList, updateGoodsPrice, getGoodsHousestoreStock). billMix type 9.
 */
public final class InBillRoutes {
    private InBillRoutes() {
    }

    public static void register(Routes r) {
    }
}
