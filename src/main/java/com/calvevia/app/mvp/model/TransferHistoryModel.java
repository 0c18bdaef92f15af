/*
 * Serves as the data layer for transfer bills: history, add, edit, delete and detail, plus goods
 * search for a bill. All of these go through TransferService, and one order call goes through
 * MarketTaskService. Each method forwards to its service and returns the Observable unchanged, so
 * nothing is sent until a subscriber attaches. It implements TransferContract.Model, and Gson and
 * Application are field-injected after construction and nulled in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.TransferContract;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.TransferService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferHistoryBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class TransferHistoryModel extends BaseModel implements TransferContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TransferHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected fields after the base cleanup, so the model must not be used once the
     * screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes a fixed 10 as the second argument, while the goods search at the end of the class
     * passes 100. The caller supplies only the page, type, search text and start time.
     */
    @Override
    public Observable<BaseBean<TransferHistoryBean>> getHistoryList(int page, String type, String searchText, String startTime) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .getHistoryList(page,10,type,searchText,startTime);
    }

    /**
     * The caller assembles the RequestBody. The reply is a list of ChangeGoodsBean, the same shape
     * editTransferBill returns.
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addTransferBill(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .addTransferBill(body);
    }

    /**
     * Returns the raw body, so parsing the bill detail is left to the caller.
     */
    @Override
    public Observable<ResponseBody> transferBillDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .transferBillDetail(id);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> editTransferBill(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .editTransferBill(body);
    }

    /**
     * The id is a String and is sent unchanged. Only the base response comes back.
     */
    @Override
    public Observable<BaseBean> delTransferBill(String id) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .delTransferBill(id);
    }

    /**
     * The only call in this class that uses MarketTaskService. The id and flag are forwarded as
     * given.
     */
    @Override
    public Observable<BaseBean> order_is_del(String id, int flag) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class)
                .order_is_del(id,flag);
    }

    /**
     * Sends the same request as SelectGoodsModel's method of this name, with the fixed 100
     * inserted after page.
     */
    @Override
    public Observable<BaseBean<SelectGoodsBean>> getGoodsListBySearchForTransferBill( int page, String type, String title) {
        return mRepositoryManager.obtainRetrofitService(TransferService.class)
                .getGoodsListBySearchForTransferBill(page,100,type,title);
    }
}
