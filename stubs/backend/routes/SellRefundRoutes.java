package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: sell returns: sellRefundBill/* (the same set). billMix type 2.
 * They share SellRoutes' code with the kind SellRoutes.REFUND: a return raises stock and lowers the
 * customer's balance (tables "sellRefundBill", "sellRefundTask", "sellRefundSubBill").
 */
public final class SellRefundRoutes {
    private SellRefundRoutes() {
    }

    public static void register(Routes r) {
        SellRoutes.registerKind(r, SellRoutes.REFUND);
    }
}
