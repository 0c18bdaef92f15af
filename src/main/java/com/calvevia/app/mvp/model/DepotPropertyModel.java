/*
 * Serves two editable property lists, goods brands and goods units, each with list, add, edit and
 * delete calls. Every method fetches NewsDepotService from the repository manager and returns its
 * Observable as it is, so nothing is sent until the caller subscribes. Gson and Application are
 * set by field injection after construction and released in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.DepotPropertyContract;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DepotPropertyModel extends BaseModel implements DepotPropertyContract.Model {

    // GSON
    @Inject
    Gson mGson;
    // Application
    @Inject
    Application mApplication;

    @Inject
    public DepotPropertyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after the base cleanup drops the model's hold on the Application; any
        // later call that read them would get null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<DepotPropertyBean>>> getGoodsBrand() {
        // Brands come back as a list of DepotPropertyBean inside a BaseBean, the same shape the
        // unit list uses below.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getGoodsBrand();
    }

    @Override
    public Observable<BaseBean> addGoodsBrand(String brandName) {
        // Add sends only the brand name; unlike edit and delete, it carries no id.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).addGoodsBrand(brandName);
    }

    @Override
    public Observable<BaseBean> editGoodsBrand(String brandName, int id) {
        // Edit needs both the new name and the int id of the existing brand; the argument order is
        // name first, then id.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).editGoodsBrand(brandName, id);
    }

    @Override
    public Observable<BaseBean> delGoodsBrand(int id) {
        // Removes a brand by its int id; the BaseBean result has no typed payload.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delGoodsBrand(id);
    }

    // ==================================   设置属性中的商品单位管理 moduel ====================================================
    @Override
    public Observable<BaseBean<List<DepotPropertyBean>>> getGoodsUnit() {
        // Unit calls mirror the brand calls one for one, differing only in which NewsDepotService
        // method they invoke.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getGoodsUnit();
    }

    @Override
    public Observable<BaseBean> addGoodsUnit(String goodsUnit) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).addGoodsUnit(goodsUnit);
    }

    @Override
    public Observable<BaseBean> editGoodsUnit(String goodsUnit, int id) {
        // As with brands, the unit name comes before the int id.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).editGoodsUnit(goodsUnit, id);
    }

    @Override
    public Observable<BaseBean> delGoodsUnit(int id) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delGoodsUnit(id);
    }
}
