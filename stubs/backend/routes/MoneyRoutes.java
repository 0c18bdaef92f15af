package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: receipt / payment / refund bills: receiptBill, paymentBill, refundmentBill, purchaseRefundmentBill (PUT add, POST edit, GET detail, check...CanChange, getBillLog). billMix types 5 and 7 (and the refund kinds).
 */
public final class MoneyRoutes {
    private MoneyRoutes() {
    }

    public static void register(Routes r) {
    }
}
