/*
 * Serves as the data layer for choosing goods, drawing on three Retrofit services. TransferService
 * covers goods lists, search, sell bills, stock and price edits. NewsDepotService covers brands,
 * top-level categories and stock edits, and SalesService covers price history and single spec
 * changes. Each method fetches its service from the repository manager and returns the Observable
 * untouched, so requests run only on subscription and failures arrive through that stream. Gson
 * and Application are field-injected after construction and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.SelectGoodsContract;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.api.service.SalesService;
import com.calvevia.app.mvp.model.api.service.TransferService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class SelectGoodsModel extends BaseModel implements SelectGoodsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the injected fields after the base cleanup, so the model must not be reused after its
     * screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the caller's page with a fixed 100 as the second argument. Callers cannot change that
     * value through this method.
     */
    @Override
    public Observable<BaseBean<SelectGoodsBean>> getGoodsListBySearchForTransferBill(int page, String type, String title) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .getGoodsListBySearchForTransferBill(page,100,type,title);
    }

    /**
     * Also inserts the fixed 100 after page. Here depotId is a String, while getsellBill takes it
     * as an int.
     */
    @Override
    public Observable<BaseBean<SelectGoodsBean>> searchGoods(int page, String depotId, String word, int whether) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .searchGoods(page, 100, depotId, word, whether);
    }

    /**
     * Forwards all seven caller arguments in order, with the fixed 100 inserted second. The
     * boolean position goes through as given.
     */
    @Override
    public Observable<BaseBean<SelectGoodsBean>> getsellBill(int page, String type, String query, int whether, int depotId, String customer_id, boolean position) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .getsellBill(page,100,type,query,whether,depotId,customer_id,position);
    }

    /**
     * Returns the raw ResponseBody rather than a BaseBean, so the caller must read and parse it.
     * As with any OkHttp body, it can be read only once.
     */
    @Override
    public Observable<ResponseBody> getGoodsHousestoreStock(String houseId, String mineHouseId) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .getGoodsHousestoreStock(houseId, mineHouseId);
    }


    @Override
    public Observable<BaseBean<List<DepotPropertyBean>>> getgoodsBrand() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getGoodsBrand();
    }

    /**
     * Takes no arguments and returns the category list wrapped in BaseBean. It delegates to the
     * service method getAllLevel1.
     */
    @Override
    public Observable<BaseBean<List<DepotCategoryBean>>> getLevel1() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getAllLevel1();
    }

    /**
     * Both ids are Strings and are forwarded unchanged, customer first and goods second, matching
     * the service order.
     */
    @Override
    public Observable<BaseBean<List<DepotDetailRecordBean>>> getHistoryPrice(String customer_id, String goodsId) {
        return mRepositoryManager.obtainRetrofitService(SalesService.class)
                .getHistoryPrice(customer_id,goodsId);
    }

    @Override
    public Observable<BaseBean>singleSpecChange(int specType, int goodsId,int id) {
        return mRepositoryManager.obtainRetrofitService(SalesService.class)
                .singleSpecChange(specType, goodsId,id);
    }

    /**
     * The caller builds the RequestBody and it is sent as is. The reply carries a list of
     * ChangeGoodsBean.
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> editStock(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).editStock(body);
    }

    /**
     * Goes to TransferService rather than SalesService, using its two-String singleSpecChange with
     * price before goodsId.
     */
    @Override
    public Observable<BaseBean> edit_price(String price,String goodsId) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .singleSpecChange(price,goodsId);
    }
}
