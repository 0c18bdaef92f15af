/*
 * Loads and searches the customer/supplier list through BookService, using userType to pick the
 * list. It receives Gson and Application through its constructor and keeps them in private fields,
 * so no separate members injector is involved, and onDestroy sets them to null.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.BookContract;
import com.calvevia.app.mvp.model.api.service.BookService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BookModel extends BaseModel implements BookContract.Model {

    @Inject
    public BookModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 客户列表
     */
    @Override
    public Observable<BaseBean<List<CustomerBean>>> customerAndSuppliers(int userType) {
        return mRepositoryManager.obtainRetrofitService(BookService.class).customerAndSuppliers(userType);
    }

    /**
     * 根据客户和联系方式搜索客户
     */
    @Override
    public Observable<BaseBean<List<CustomerBean>>> findCustomerAndSuppliers(String linkName, String phone, int userType) {
        // Arguments go through in the same order without trimming, so empty strings reach the
        // service as they are.
        return mRepositoryManager.obtainRetrofitService(BookService.class).findCustomerAndSuppliers(linkName, phone, userType);
    }

    /**
     * Declared after the methods but assigned in the constructor; because they are private, only
     * construction can set them, not outside field writes.
     */
    private Gson mGson;
    private Application mApplication;

}
