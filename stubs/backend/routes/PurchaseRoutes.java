package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: purchase bills: purchaseBill/* (PUT, detail by storehouseType / goodsType, roughDraft, changeGoods, changeMoney, checkPurchaseBillCanChange, updateGoodsPrice, getSuppliersGoodsHistoryPrice, searchGoods, getBillLog, getChangeGoodsLog, ...), purchaseTask, purchaseSubBill, mergeBillByStorehouse. Save: db.billNo(prefix), stock via db.stock.add("purchaseBill:" + id, ...), supplier balance via db.balance; answer Reply.bill(data, bill). Register billMix type 3 with r.billMix(3, delete, check).
 */
public final class PurchaseRoutes {
    private PurchaseRoutes() {
    }

    public static void register(Routes r) {
    }
}
