package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: purchase returns: purchaseRefundBill/* (the same set as purchaseBill). billMix type 4.
 */
public final class PurchaseRefundRoutes {
    private PurchaseRefundRoutes() {
    }

    public static void register(Routes r) {
    }
}
