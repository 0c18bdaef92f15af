/*
 * Submits a new client record by forwarding all ten form values to BookService, with Gson and
 * Application set by field injection and cleared again in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.AddClientContract;
import com.calvevia.app.mvp.model.api.service.BookService;
import com.calvevia.app.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddClientModel extends BaseModel implements AddClientContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddClientModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null from here on.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 新增客户
     */
    @Override
    public Observable<BaseBean> customerAndSuppliers(String clientName, String phone, String email, int userType, int sex, int clientSource, String address, String remark, String signUrl, String headImg) {
        // The ten arguments go to BookService.checkPhoneIsExits in the order they arrive, with no
        // validation or defaults, so null or empty strings are passed on unchanged.
        return mRepositoryManager.obtainRetrofitService(BookService.class).checkPhoneIsExits(clientName, phone, email, userType, sex, clientSource, address, remark, signUrl, headImg);
    }

}
