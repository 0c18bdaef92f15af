/*
 * Data layer for a goods-selection screen. Each query method gets a Retrofit service from the
 * repository manager inherited from BaseModel and returns that service's Observable as it is,
 * adding no threading, mapping or error handling. Sales bills, price history, stock, price updates
 * and spec changes go to MarketTaskService, while the brand and first-level category lists come
 * from NewsDepotService. The injected Gson and Application fields are not read by any method shown
 * and are cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.MarketSelGoodsContract;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class MarketSelGoodsModel extends BaseModel implements MarketSelGoodsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MarketSelGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * BaseModel's own cleanup runs first; then both injected references are dropped, so a model
     * that outlives its screen no longer holds the Application. Any later code that reads these
     * fields would get null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<SelectGoodsBean>> getsellBill(String keyWords, int start, String eDat, String sDat, int type, int crossMonth, String cat_id, boolean special_flag) {
        // The caller picks start, but the page size is fixed at 100 and cannot be changed through
        // this method; the other filters pass through unchanged. MarketTaskModel.getsellBill makes
        // the same call with the same fixed size.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).getsellBill(keyWords, start
                , 100
                , eDat
                , sDat
                , type
                , crossMonth
                , cat_id
                , special_flag);
    }

    @Override
    public Observable<BaseBean<List<DepotPropertyBean>>> getgoodsBrand() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getGoodsBrand();
    }

    @Override
    public Observable<BaseBean<List<DepotCategoryBean>>> getLevel1() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getAllLevel1();
    }

    /**
     * The goods id and type are both passed as strings, and the result is a list of detail records
     * wrapped in BaseBean.
     */
    @Override
    public Observable<BaseBean<List<DepotDetailRecordBean>>> getHistoryPrice(String goodId,String type) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).getHistoryPrice(goodId,type);
    }

    /**
     * Returns the raw ResponseBody instead of a BaseBean, so the caller must read and parse the
     * body on its own.
     */
    @Override
    public Observable<ResponseBody> getGoodsHousestoreStock(String goods_no,String storehouse_id) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).getGoodsHousestoreStock(goods_no,storehouse_id);
    }

    @Override
    public Observable<BaseBean> updateGoodsPrice(String goodsId,String price,String dealerPrice,String kickBack) {
        // All four amounts travel as strings, so number formatting and validation are left to the
        // caller and the server.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).updateGoodsPrice(goodsId, price, dealerPrice, kickBack);
    }

    @Override
    public Observable<BaseBean> singleSpecChange(int itemId, int type,int beforeGoodsId) {
        // The three ints pass through unchanged, and the result is a bare BaseBean with no typed
        // payload.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).singleSpecChange(itemId, type, beforeGoodsId);
    }
}
