/*
 * Data layer for operation-log screens. Every query method obtains the LogService Retrofit
 * interface from the repository manager and forwards its single URL argument unchanged. Each
 * returns the service's Observable of a BaseBean wrapping a LogBean list. No method checks or
 * alters the URL, and subscribing, threading and error handling are left to the caller. The Gson
 * and Application fields are injected after construction and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.OperatingContract;
import com.calvevia.app.mvp.model.api.service.LogService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.LogBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OperatingModel extends BaseModel implements OperatingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OperatingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown, so both are null once onDestroy returns,
        // and any later access to them must expect that.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> getGoodsLog(String logUrl) {
        // Service method names differ from this interface's: this one calls specUnSelect, and the
        // two below call transferBillId and inBillId.
        return mRepositoryManager.obtainRetrofitService(LogService.class).specUnSelect(logUrl);
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> getTransferBillLog(String logUrl) {
        return mRepositoryManager.obtainRetrofitService(LogService.class).transferBillId(logUrl);
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> getInBilllLog(String logUrl) {
        return mRepositoryManager.obtainRetrofitService(LogService.class).inBillId(logUrl);
    }

    /**
     * Each of the bill methods from here on reaches a different LogService method; they share only
     * the URL-in, log-list-out shape.
     */
    @Override
    public Observable<BaseBean<List<LogBean>>> refundmentBill(String url) {
        return mRepositoryManager.obtainRetrofitService(LogService.class).refundmentBill(url);
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> purchaseRefundmentBill(String url) {
        return mRepositoryManager.obtainRetrofitService(LogService.class).purchaseRefundmentBill(url);
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> purchaseBill(String url) {
        return mRepositoryManager.obtainRetrofitService(LogService.class).purchaseBill(url);
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> paymentBill(String url) {
        return mRepositoryManager.obtainRetrofitService(LogService.class).paymentBill(url);
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> sellBillBill(String url) {
        // sellBillBill maps to the service's sellBill, with the URL passed as is.
        return mRepositoryManager.obtainRetrofitService(LogService.class).sellBill(url);
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> purchaseRefundBill(String url) {
        return mRepositoryManager.obtainRetrofitService(LogService.class).purchaseRefundBill(url);
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> sellRefundBill(String url) {
        return mRepositoryManager.obtainRetrofitService(LogService.class).sellRefundBill(url);
    }

    @Override
    public Observable<BaseBean<List<LogBean>>> receiptBill(String url) {
        return mRepositoryManager.obtainRetrofitService(LogService.class).receiptBill(url);
    }


}
