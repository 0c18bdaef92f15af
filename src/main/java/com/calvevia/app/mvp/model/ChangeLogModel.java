/*
 * Supplies the change-log presenter with its network calls. Each of the four methods fetches the
 * ChangeLogService Retrofit proxy from the repository manager inherited from BaseModel and returns
 * that service's Observable unchanged, so subscribing, threading and error handling stay with the
 * caller. The repository manager arrives through the constructor, Gson and Application through
 * field injection, and onDestroy drops those two references.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.ChangeLogContract;
import com.calvevia.app.mvp.model.api.service.ChangeLogService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeLogBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ChangeLogModel extends BaseModel implements ChangeLogContract.Model {
    /**
     * Set by ChangeLogModel_MembersInjector only after construction, so it is still null inside
     * the constructor and null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangeLogModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<ChangeLogBean>>> getList1(String type) {
        // The service is looked up on every call rather than kept in a field, and type is
        // forwarded without checks.
        return mRepositoryManager.obtainRetrofitService(ChangeLogService.class).getList1(type);
    }

    @Override
    public Observable<BaseBean<List<ChangeLogBean>>> getList2(String type) {
        return mRepositoryManager.obtainRetrofitService(ChangeLogService.class).getList2(type);
    }

    /**
     * Takes its request as a JSON string rather than a RequestBody; getPurchaseList below has the
     * same argument and result type.
     */
    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getSalesList(String json) {
        return mRepositoryManager.obtainRetrofitService(ChangeLogService.class).getSalesList(json);
    }

    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getPurchaseList(String json) {
        return mRepositoryManager.obtainRetrofitService(ChangeLogService.class).getPurchaseList(json);
    }
}
