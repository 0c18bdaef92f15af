/*
 * Data layer for selecting goods in a purchase return. It reaches three Retrofit services through
 * the repository manager: PurchaseReturnTaskService for the bill listing, NewsDepotService for
 * brand and first-level category lists, and MarketReturnTaskService for stock lookup, price update
 * and spec change. Every method passes its arguments through and returns the service Observable
 * without subscribing. onDestroy clears the injected Gson and Application.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.PurchaseReturnSelGoodsContract;
import com.calvevia.app.mvp.model.api.service.MarketReturnTaskService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.api.service.PurchaseReturnTaskService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class PurchaseReturnSelGoodsModel extends BaseModel implements PurchaseReturnSelGoodsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PurchaseReturnSelGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<SelectGoodsBean>> getsellBill(String shopId, int pageNum, String billId, String goodId, int orderState, int billState, String serchContent, boolean isTemporary) {
        // Inserts the constant 100 as the third service argument, between pageNum and billId, so
        // callers cannot change it. All other arguments, including a null serchContent, pass
        // through unchanged.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).getsellBill(shopId, pageNum, 100, billId, goodId, orderState, billState, serchContent, isTemporary);
    }

    @Override
    public Observable<BaseBean<List<DepotPropertyBean>>> getgoodsBrand() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getGoodsBrand();
    }

    @Override
    public Observable<BaseBean<List<DepotCategoryBean>>> getLevel1() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getAllLevel1();
    }

    @Override
    public Observable<ResponseBody> getGoodsHousestoreStock(String houseId, String goodId) {
        // Returns a raw ResponseBody instead of a BaseBean, so decoding the stock reply is left to
        // the caller.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class).getGoodsHousestoreStock(houseId, goodId);
    }

    @Override
    public Observable<BaseBean> updateGoodsPrice(String goodId, String specId, String price) {
        // The price travels as a String, so no number formatting or range check happens here.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class).updateGoodsPrice(goodId, specId, price);
    }

    @Override
    public Observable<BaseBean> singleSpecChange(int shopID, int stockEdit, int exam) {
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class).singleSpecChange(shopID, stockEdit, exam);
    }
}
