/*
 * Serves as the data layer for the colour and size screen. Each method forwards its arguments
 * unchanged to one call on SelectColourService and returns that call's Observable. The service is
 * fetched from the repository manager inherited from BaseModel on every call, and no request runs
 * until the presenter subscribes. Gson and Application are set by field injection after
 * construction and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.SelectColourSizeContract;
import com.calvevia.app.mvp.model.api.service.SelectColourService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ColourLibraryBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Scoped to the activity component, so the objects injected within that component receive the same
 * instance.
 */
@ActivityScope
public class SelectColourSizeModel extends BaseModel implements SelectColourSizeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectColourSizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After this runs, mGson and mApplication are null, so the model should not be used again once
     * its screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The result carries only the untyped BaseBean, with no payload type. Add, edit, delete and
     * both spec calls return this same shape.
     */
    @Override
    public Observable<BaseBean> addColourSize(String content, int type) {
        return mRepositoryManager.obtainRetrofitService(SelectColourService.class).addColourSize(content, type);
    }

    @Override
    public Observable<BaseBean> editColourSize(int id, String content, int type, int flag) {
        return mRepositoryManager.obtainRetrofitService(SelectColourService.class).editColourSize(id, content, type, flag);
    }

    @Override
    public Observable<BaseBean> delColourSize(int id, int type) {
        return mRepositoryManager.obtainRetrofitService(SelectColourService.class).delColourSize(id, type);
    }

    /**
     * Only this method returns a typed payload: a ColourLibraryBean inside BaseBean, selected by
     * the type argument.
     */
    @Override
    public Observable<BaseBean<ColourLibraryBean>> getList(int type) {
        return mRepositoryManager.obtainRetrofitService(SelectColourService.class).getList(type);
    }

    @Override
    public Observable<BaseBean> inCommonUseSpec(int specId, int specType, int is) {
        return mRepositoryManager.obtainRetrofitService(SelectColourService.class).inCommonUseSpec(specId, specType, is);
    }

    /**
     * The four ints are passed in exactly the order the service call takes them. Swapping any two
     * would still compile and would silently send the wrong values.
     */
    @Override
    public Observable<BaseBean> checkSpecCanUnSelect(int specFlag, int catId, int catType, int specId) {
        return mRepositoryManager.obtainRetrofitService(SelectColourService.class)
                .checkSpecCanUnSelect(specFlag, catId, catType, specId);
    }
}
