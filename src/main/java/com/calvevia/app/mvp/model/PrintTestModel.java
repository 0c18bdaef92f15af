/*
 * Data layer for a print test screen. Both calls fetch the UserService Retrofit interface from the
 * repository manager and return its Observable unchanged: one reads print data for a URL and id,
 * the other posts a prepared request body. The injected Gson and Application are nulled in
 * onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.PrintTestContract;
import com.calvevia.app.mvp.model.api.service.UserService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.print.PrintBeanTwo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PrintTestModel extends BaseModel implements PrintTestContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PrintTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PrintBeanTwo> getData(String url, int id) {

        // Returns PrintBeanTwo directly, not wrapped in BaseBean like the result of postData.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getPrintData(url, id);
    }

    @Override
    public Observable<BaseBean> postData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).postData(body);

    }

}
