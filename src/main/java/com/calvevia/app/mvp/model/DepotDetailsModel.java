/*
 * Supplies depot details and per-item stock records to the activity-scoped MVP layer. Each method
 * obtains NewsDepotService from the inherited repository manager and returns the service's
 * Observable unchanged, so subscription, threading and error handling are left to the caller. No
 * shown method reads the injected Gson or Application.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.DepotDetailsContract;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class DepotDetailsModel extends BaseModel implements DepotDetailsContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DepotDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after the base cleanup drops this model's references once its scope ends; any
        // later use of these fields would see null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseBody> getDepotDetails(String id) {
        // The raw ResponseBody comes back unparsed, so the subscriber must read and decode it,
        // unlike the two record calls, which return typed BaseBean wrappers.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getDepotDetails(id);
    }

    // 仓库中商品进出货记录
    @Override
    public Observable<BaseBean<List<DepotDetailRecordBean>>> getDepotRecord(String depotId, String goodsId) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getDepotRecord(depotId, goodsId);
    }

    // 删除出货记录
    @Override
    public Observable<BaseBean> delDepotRecord(String id) {
        // Deletes a single record by its id string; the BaseBean result carries no typed payload.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delDepotRecord(id);
    }

}
