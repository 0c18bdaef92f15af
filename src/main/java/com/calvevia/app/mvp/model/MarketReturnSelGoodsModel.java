/*
 * Backs the goods picker used for market returns. Sale-bill goods, stock lookup, price updates and
 * per-spec quantity changes go through MarketReturnTaskService, while the brand and first-level
 * category lists come from NewsDepotService. Each method gets the service from the repository
 * manager, forwards its arguments and returns the service Observable unchanged.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.MarketReturnSelGoodsContract;
import com.calvevia.app.mvp.model.api.service.MarketReturnTaskService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class MarketReturnSelGoodsModel extends BaseModel implements MarketReturnSelGoodsContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MarketReturnSelGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then the injected Gson and Application references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取销售单列表，每页 100 条
     *
     * @param sell_if
     * @param page
     * @param keywords
     * @param purchase_if
     * @return
     */
    @Override
    public Observable<BaseBean<SelectGoodsBean>> getsellBill(String sell_if, int page, String keywords, String purchase_if, int unit_id, int category_id, String sort, boolean sort_asc) {

        // Inserts a fixed page size of 100 right after page. The filter and sort arguments pass
        // through unchanged, so asking for page 2 covers the second block of 100 results.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .getsellBill(sell_if, page, 100, keywords, purchase_if, unit_id, category_id, sort, sort_asc);
    }

    /**
     * 获取商品品牌
     * @return
     */
    @Override
    public Observable<BaseBean<List<DepotPropertyBean>>> getgoodsBrand() {

        // The brand list comes from NewsDepotService, not from the return-bill service used by the
        // other methods here.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .getGoodsBrand();
    }

    /**
     * 获取一级分类
     * @return
     */
    @Override
    public Observable<BaseBean<List<DepotCategoryBean>>> getLevel1() {

        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .getAllLevel1();
    }
    @Override
    public Observable<ResponseBody> getGoodsHousestoreStock(String goods_id, String housestore_id) {
        // Returns a raw ResponseBody, so the caller has to parse the stock figures itself.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .getGoodsHousestoreStock(goods_id,housestore_id);
    }

    @Override
    public Observable<BaseBean> updateGoodsPrice(String bill_id, String bill_goods_id, String goods_price, String operate_id, String housestore_id) {
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .updateGoodsPrice(bill_id,bill_goods_id,goods_price);
    }
    @Override
    public Observable<BaseBean> singleSpecChange(int bill_id, int bill_goods_id, int quit_goods_num) {

        // Ids and the quantity are ints here, unlike the string ids taken by the other calls in
        // this class.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .singleSpecChange(bill_id,bill_goods_id,quit_goods_num);
    }

}
