package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: billing: pay/* (vipRates, valueAddedService, createOrder, alipay/createOrder, printers, orderFail). Billing answers unpaid: no order is ever marked paid here; an account's diamonds start at 0. Register these as Routes.SIGNED so an expired account can still reach renewal.
 */
public final class PayRoutes {
    private PayRoutes() {
    }

    public static void register(Routes r) {
    }
}
