package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: transfers: transferBill (PUT, POST, DELETE, print, getHistoryList), transfer/getGoodsListBySearchForTransferBill. billMix type 10.
 */
public final class TransferRoutes {
    private TransferRoutes() {
    }

    public static void register(Routes r) {
    }
}
