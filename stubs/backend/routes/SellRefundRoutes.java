package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: sell returns: sellRefundBill/* (the same set). billMix type 2.
 */
public final class SellRefundRoutes {
    private SellRefundRoutes() {
    }

    public static void register(Routes r) {
    }
}
