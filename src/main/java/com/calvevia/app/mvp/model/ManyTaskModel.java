/*
 * Fetches the paged customer and supplier list for its screen: getList asks the repository manager
 * for BookService and returns the service's Observable directly. Gson and Application are
 * field-injected after construction and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.ManyTaskContract;
import com.calvevia.app.mvp.model.api.service.BookService;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ManyTaskModel extends BaseModel implements ManyTaskContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ManyTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup, then nulls the injected fields so the destroyed model no longer keeps
     * the Application reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取客户及供应商列表
     *
     * @param page
     * @return
     */
    @Override
    public Observable<ManyTaskBean> getList(int page,String keywords,String type) {
        // The third argument fixes the count at 20 per request. Arguments go in the order
        // keywords, page, count, type, which differs from getList's own parameter order.
        return mRepositoryManager.obtainRetrofitService(BookService.class)
                .customerAndSuppliers(keywords,page,20,type);
    }

}
