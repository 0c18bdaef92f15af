/*
 * Loads the sales bill list for SalesContract.Model by forwarding the query to SalesService via
 * the repository manager and returning its Observable unchanged. Gson and Application are injected
 * but released in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.SalesContract;
import com.calvevia.app.mvp.model.api.service.SalesService;
import com.calvevia.app.mvp.model.bean.SalesBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SalesModel extends BaseModel implements SalesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SalesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<SalesBean> getSellBill(int page, int code, String flag_ids, String store_ids, String property, String order, String keyword) {
        // The page size is fixed at 50 here rather than taken from the caller. For example, page 2
        // and code 1 reach the service as getSellBill(2, 1, 50, ...), with the filter strings
        // passed through untouched.
        return mRepositoryManager.obtainRetrofitService(SalesService.class).getSellBill(page, code, 50, flag_ids, store_ids, property, order, keyword);
    }
}
