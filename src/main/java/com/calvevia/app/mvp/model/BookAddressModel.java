/*
 * Backs the address book with a paged keyword search of addresses, a client lookup by name,
 * editing a client's address and deleting an address by numeric id. Each method fetches
 * BookService from the repository manager and returns the resulting Observable without
 * subscribing, leaving threading and error handling to the caller. Gson and Application are
 * field-injected and released in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.BookAddressContract;
import com.calvevia.app.mvp.model.api.service.BookService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.model.bean.BookEditAddressBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BookAddressModel extends BaseModel implements BookAddressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BookAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 地址簿列表
     */
    @Override
    public Observable<BookAddAddressBean> getData(String keyword, int pageNo) {
        // No page size is sent alongside pageNo, and keyword passes through as given.
        return mRepositoryManager.obtainRetrofitService(BookService.class).getData(keyword, pageNo);
    }

    /**
     * 客户列表
     */
    @Override
    public Observable<BaseBean<List<BookEditAddressBean>>> getClientData(String customerName) {
        return mRepositoryManager.obtainRetrofitService(BookService.class).getClientData(customerName);
    }

    /**
     * 编辑客户地址
     */
    @Override
    public Observable<BaseBean> editCustomerAddress(String customerId, String linkName, String phone, String province, String city, String region, String address, String zipCode, String addressTag, String isDefault, String remark) {
        // The eleven values are passed by position in the same order, and most are Strings, so
        // swapping parameters here or in the service still compiles but mixes up fields. isDefault
        // travels as a String, not a boolean.
        return mRepositoryManager.obtainRetrofitService(BookService.class).editCustomerAddress(customerId, linkName, phone, province, city, region, address, zipCode, addressTag, isDefault, remark);
    }

    /**
     * 删除地址
     */
    @Override
    public Observable<BaseBean> delCustomerAddress(int ID) {
        // Deletion uses the int ID alone, with no customer id.
        return mRepositoryManager.obtainRetrofitService(BookService.class).delCustomerAddress(ID);
    }

}
