/*
 * Model layer for editing goods categories. Each of the four methods obtains NewsDepotService from
 * the repository manager and returns that call's Observable unchanged: one lists all category
 * levels, one adds a category, one renames a category and one deletes a category. The caller
 * subscribes, and nothing here caches or transforms the responses. The injected Gson and
 * Application fields are cleared in onDestroy and never read by the request methods.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.DepotCategoryContract;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryInfoBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DepotCategoryModel extends BaseModel implements DepotCategoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DepotCategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<DepotCategoryBean>>> getAllLevel() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .getAllLevel();
    }

    @Override
    public Observable<BaseBean<DepotCategoryInfoBean>> addgoodsCategory(String categoryName, int categoryGrade, int level) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .addgoodsCategory(categoryName,
                        categoryGrade,
                        level);
    }

    @Override
    public Observable<BaseBean> editgoodsCategory(String categoryName, int Id) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .editgoodsCategory(categoryName,
                        Id);
    }

    @Override
    public Observable<BaseBean> delgoodsCategory(int id) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .delgoodsCategory(id);
    }
}
