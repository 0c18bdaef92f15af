package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: purchase returns, purchaseRefundBill/*: the same
 * set as purchase bills (see PurchaseRoutes, which holds the shared handlers) under the return's
 * names (purchaseRefundTask, purchaseRefundSubBill, getPurchaseRefundSubBillList,
 * checkPurchaseRefundBillCanChange), billMix type 4. A return lowers stock and what we owe the
 * supplier.
 */
public final class PurchaseRefundRoutes {
    static final PurchaseRoutes.Kind REFUND = new PurchaseRoutes.Kind("purchaseRefundBill", "purchaseRefundTask",
            "purchaseRefundSubBill", "getPurchaseRefundSubBillList", "checkPurchaseRefundBillCanChange", "CT", "采购退货单", -1, 4);

    private PurchaseRefundRoutes() {
    }

    public static void register(Routes r) {
        PurchaseRoutes.register(r, REFUND);
    }
}
