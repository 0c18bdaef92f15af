/*
 * Model layer for a client-detail screen. Each method asks the repository manager for a Retrofit
 * service interface, calls one endpoint on it and returns that Observable unchanged, so the caller
 * decides when to subscribe and on which thread. Client reads, delete and enable changes go
 * through BookService. The four task-creation methods each pass a raw String body to a different
 * task service. The Gson and Application fields are injected after construction and cleared in
 * onDestroy, and no request method here reads them.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.ClientInfoContract;
import com.calvevia.app.mvp.model.api.service.BookService;
import com.calvevia.app.mvp.model.api.service.MarketReturnTaskService;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.PurchaseReturnTaskService;
import com.calvevia.app.mvp.model.api.service.PurchaseTaskService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ClientInfoBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * One instance is shared within a single activity-scoped component rather than created per
 * injection point.
 */
@ActivityScope
public class ClientInfoModel extends BaseModel implements ClientInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ClientInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected fields means anything that reads them after destroy sees null; the
        // request methods below use only mRepositoryManager.
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Returns a new Observable on each call, with no caching, mapping or error handling in this
     * class.
     */
    @Override
    public Observable<BaseBean<ClientInfoBean>> getClientDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(BookService.class).getClientDetail(id);
    }

    /**
     * The body string goes through as given; this class neither builds nor checks it, and it does
     * not read the Integer in the response.
     */
    @Override
    public Observable<BaseBean<Integer>> addPurchaseTask(String body) {
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).addPurchaseTask(body);
    }

    @Override
    public Observable<BaseBean<Integer>> addMarketTask(String body) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).addMarketTask(body);
    }

    @Override
    public Observable<BaseBean<Integer>> addPurchaseReturnTask(String body) {
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).addMarketTask(body);
    }

    @Override
    public Observable<BaseBean<Integer>> addMarketReturnTask(String body) {
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class).addMarketTask(body);
    }

    /**
     * Both ids are plain Strings passed in the same order as received, so the compiler cannot
     * catch a swapped pair; callers must match BookService's parameter order.
     */
    @Override
    public Observable<BaseBean> delete(String clientId, String contactId) {
        return mRepositoryManager.obtainRetrofitService(BookService.class).delete(clientId,contactId);
    }

    /**
     * Same argument order and untyped BaseBean result as delete, so callers can only read the
     * response's base fields.
     */
    @Override
    public Observable<BaseBean> updateEnable(String clientId, String contactId) {
        return mRepositoryManager.obtainRetrofitService(BookService.class).updateEnable(clientId,contactId);
    }
}
