/*
 * Model layer for a fragment that shows storehouse stock. storeHouseList fetches the list of
 * storehouses from NewsDepotService, and storehouseGoods fetches one page of goods for a chosen
 * storehouse id from CommodityService. Both return the service Observable unchanged for the caller
 * to subscribe to.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.CommodityContract;
import com.calvevia.app.mvp.model.api.service.CommodityService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CommodityBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment-scoped, so one instance is shared within a single fragment component rather than an
 * activity one.
 */
@FragmentScope
public class CommodityModel extends BaseModel implements CommodityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<InventoryBean>>> storeHouseList() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).storeHouseList();
    }

    /**
     * The String filters and both booleans are forwarded as given; null strings are not replaced
     * here.
     */
    @Override
    public Observable<BaseBean<CommodityBean>> storehouseGoods(int page, int id, String goodsName, String stockState, String orderState, boolean defaultStorage, boolean publicSales) {
        // The page size is fixed at 100, five times the 20 used by the client list models, so each
        // page of goods carries up to 100 entries and callers pick only the page.
        return mRepositoryManager.obtainRetrofitService(CommodityService.class).storehouseGoods(
                page,
                100,
                id,
                goodsName,
                stockState,
                orderState,
                defaultStorage,
                publicSales
        );
    }
}
