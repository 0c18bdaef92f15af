/*
 * Provides depot statistics lists and their detail breakdowns. Both methods obtain
 * DepotStatisticalService from the repository manager and forward the caller's filters together
 * with a fixed page size of 20. The service Observable comes back untouched, and the filter
 * strings, whether null or empty, are passed on as given.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.DepotStatisticalContract;
import com.calvevia.app.mvp.model.api.service.DepotStatisticalService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DepotStatisticalModel extends BaseModel implements DepotStatisticalContract.Model {

    // GSON
    @Inject
    Gson mGson;
    // Application
    @Inject
    Application mApplication;

    @Inject
    public DepotStatisticalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after base cleanup; they are not reset if the model is
        // used again.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<DepotStatistiBean>> getList(int page, String userName, String goodsName, String startTime, String finishTime, String storeId, String goodsId) {
        DepotStatisticalService apiService = mRepositoryManager.obtainRetrofitService(DepotStatisticalService.class);  //获得 ApiService
        // Only the page index comes from the caller; the size is fixed at 20, so three successive
        // pages cover at most 60 rows.
        return apiService.getData(page, 20, userName, goodsName, startTime, finishTime, storeId, goodsId);
    }

    @Override
    public Observable<BaseBean<DepotStatistiBean>> getStatisticsDetail(int page, String keyWard, String operation, String userId, String storeId, String startTime, String finishTime, String goodsId, String proId, String merId, String type) {
        DepotStatisticalService apiService = mRepositoryManager.obtainRetrofitService(DepotStatisticalService.class);  //获得 ApiService
        // Arguments are matched by position, and all but page and size are Strings, so swapping
        // two of them, for example startTime and finishTime, would still compile but send wrong
        // filters.
        return apiService.getStatisticsDetail(page, 20, keyWard, operation, userId, storeId, startTime, finishTime, goodsId, proId, merId, type);
    }
}
