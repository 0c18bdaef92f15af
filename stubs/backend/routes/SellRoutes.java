package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: sell bills: sellBill/* (PUT, details, roughDraft, changeGoods, changeMoney, getUnOverBill, getCustomerGoodsHistoryPrice, getReceivablesSellBill, getAbnormalSellBill*, removeAbnormalSellBill, getBillLog, ...). billMix type 1.
 * UserRoutes (user/getUserInfo todaySellMoney) sums "sellMoney" of the records in db.table("sellBill")
 * whose "businessTime" (else "createTime") starts with today's yyyy-MM-dd and which are not drafts
 * ("roughDraft" true); keep those names or change that sum in UserRoutes.todaySellMoney.
 */
public final class SellRoutes {
    private SellRoutes() {
    }

    public static void register(Routes r) {
    }
}
