/*
 * Data access for the inbound bill screens. Each method fetches a Retrofit proxy from the
 * repository manager and returns its Observable without subscribing, so no request runs until the
 * caller subscribes. Bill history, add, edit, detail and delete go to WarehousService, and the
 * warehouse list and image upload or removal go to NewsDepotService. The order deletion check goes
 * to MarketTaskService, and goods search goes to TransferService. No request state is kept between
 * calls.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.WarehousContract;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.api.service.TransferService;
import com.calvevia.app.mvp.model.api.service.WarehousService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.WarehousHistoryBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class WarehousModel extends BaseModel implements WarehousContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WarehousModel(IRepositoryManager repositoryManager) {
        // Hands the manager to BaseModel, which exposes it as mRepositoryManager for every request
        // method below.
        super(repositoryManager);
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references at teardown means any later reader of them sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<WarehousHistoryBean>> getHistoryList(int page, String inBillNo, String startTime, String endTime) {
        // Page size is fixed at 10 here; the caller supplies only the page index and the filters.
        return mRepositoryManager.obtainRetrofitService(WarehousService.class).getHistoryList(page, 10, inBillNo, startTime, endTime);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addInBill(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(WarehousService.class).addInBill(requestBody);
    }

    @Override
    public Observable<BaseBean<List<InventoryBean>>> storeHouseList() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).storeHouseList();
    }

    @Override
    public Observable<ResponseBody> inBillDetail(String id) {
        // Returns the raw body rather than a BaseBean, so the caller parses the detail itself and
        // must close the body.
        return mRepositoryManager.obtainRetrofitService(WarehousService.class).inBillDetail(id);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> editInBill(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(WarehousService.class).editinBill(requestBody);
    }

    @Override
    public Observable<BaseBean> delInBill(String id) {
        return mRepositoryManager.obtainRetrofitService(WarehousService.class).delinBill(id);
    }

    @Override
    public Observable<GoodsNameBean> uploadImg(RequestBody img) {
        // Image upload goes through NewsDepotService and yields a GoodsNameBean with no BaseBean
        // wrapper.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).uploadImg(img);
    }

    @Override
    public Observable<BaseBean> delImg(String id) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delImg(id);
    }

    @Override
    public Observable<BaseBean> order_is_del(String type,int status) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).order_is_del(type,status);
    }

    @Override
    public Observable<BaseBean<SelectGoodsBean>> getGoodsListBySearchForTransferBill(int page, String keyword,String type) {

        // Search pages request 100 goods, ten times the history page size above.
        return mRepositoryManager.obtainRetrofitService(TransferService.class).getGoodsListBySearchForTransferBill(page,100,keyword,type);

    }
}
