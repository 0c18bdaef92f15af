package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: stock check: checkBill/checkTask (PUT, GET, DELETE, stop, getList, getdetail, getGoodsdetail), checkBill (PUT, POST, DELETE, GET, getList, searchGoods), makeProfitAndLoss, handleProfitAndLoss (db.stock.set), cancelProfitAndLoss, getProfitLossDetail.
 */
public final class CheckRoutes {
    private CheckRoutes() {
    }

    public static void register(Routes r) {
    }
}
