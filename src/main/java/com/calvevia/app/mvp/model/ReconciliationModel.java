/*
 * Fetches reconciliation data for ReconciliationContract by forwarding each call to
 * ReconciliationService, obtained from the repository manager on every call. Both methods return
 * the service's Observable unchanged, leaving subscription, threading and error handling to the
 * caller.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.ReconciliationContract;
import com.calvevia.app.mvp.model.api.service.ReconciliationService;
import com.calvevia.app.mvp.model.bean.ReconciliationBean;
import com.calvevia.app.mvp.model.bean.SalesDegreeBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ReconciliationModel extends BaseModel implements ReconciliationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ReconciliationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after the base teardown, so the model stops holding Gson and
        // the Application once its screen is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ReconciliationBean> getData(String beginTime, int page, int perpage, String endTime, String trans, boolean unfinish) {
        // Arguments are forwarded by position without parsing or validation, so a change to the
        // parameter order in the contract or service must be mirrored here.
        return mRepositoryManager.obtainRetrofitService(ReconciliationService.class).getList(beginTime, page, perpage, endTime, trans, unfinish);
    }

    @Override
    public Observable<SalesDegreeBean> getSellBillIncome(String stime, String etime, int buysell) {
        return mRepositoryManager.obtainRetrofitService(ReconciliationService.class).getSellBillIncome(stime, etime, buysell);
    }
}
