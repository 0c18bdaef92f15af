package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: goods: goods (PUT / POST / GET / DELETE), autoGoodsNo, imgCount, storehouseGoods, getGoodsPriceChangeLog, goods/stock, singleSpecChange, checkSpecCanUnSelect, getGoodsNameHistory, goods/getGoodsLog, goods/statistics (+ /detail); spec library goods/spec, goods/color, goods/size, goods/sizeGroup; goods/goodsCategory, goods/goodsBrand, goods/goodsUnit. Stock is db.stock (goodsId, storehouseId, colorId, sizeId).
 */
public final class GoodsRoutes {
    private GoodsRoutes() {
    }

    public static void register(Routes r) {
    }
}
