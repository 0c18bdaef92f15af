/*
 * Supplies the client-count presenter with two BookService calls: one looks up data by key and
 * type, the other fetches customer statistics over a time range. Both obtain the service from the
 * inherited repository manager and return its Observable as is. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.ClientCountContract;
import com.calvevia.app.mvp.model.api.service.BookService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.model.bean.ClientCountBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ClientCountModel extends BaseModel implements ClientCountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ClientCountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BookAddAddressBean> getData(String key, int type) {
        // key and type are forwarded unchanged. The result is a BookAddAddressBean rather than a
        // BaseBean wrapper.
        return mRepositoryManager.obtainRetrofitService(BookService.class).getData(key, type);
    }

    @Override
    public Observable<BaseBean<ClientCountBean>> getCustomerStatistics(String id, String type, String timeType, String startTime, String endTime) {
        // Forwards to the service method customerStatistics. The five strings keep the order id,
        // type, timeType, startTime, endTime, and no date format is checked here.
        return mRepositoryManager.obtainRetrofitService(BookService.class).customerStatistics(id, type, timeType, startTime, endTime);
    }
}
