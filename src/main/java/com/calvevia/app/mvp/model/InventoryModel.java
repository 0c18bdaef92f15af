/*
 * Supplies InventoryContract's warehouse calls: list, add or edit, and delete, all sent through
 * NewsDepotService obtained from the repository manager. Each returns the Retrofit Observable
 * unchanged, so the request starts on subscription. Gson and Application are field-injected and
 * cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.InventoryContract;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class InventoryModel extends BaseModel implements InventoryContract.Model {
    /**
     * Injected after construction; no method in this class reads it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InventoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Set to null after the base teardown, so later reads of either field see null.
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<InventoryBean>>> storeHouseList() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).storeHouseList();
    }

    @Override
    public Observable<BaseBean<InventoryBean>> addEditstoreHouse(String
                                                                         page, String pagSize, String s, boolean status) {
        // All four arguments go through in the order received, with status as the only non-string
        // value.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).
                addEditstoreHouse(page, pagSize, s, status);
    }

    @Override
    public Observable<BaseBean> delDepot(String page) {
        // Passes its single argument as the identifier of the warehouse to delete; the reply
        // carries no typed payload.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delDepot(page);
    }
}
