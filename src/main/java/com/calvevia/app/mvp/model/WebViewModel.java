/*
 * Model for the web view screen, with a single request. getPay forwards a URL and a parameter map
 * to UserService and returns the undecoded response body for the caller to read.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.WebViewContract;
import com.calvevia.app.mvp.model.api.service.UserService;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import javax.inject.Inject;

@ActivityScope
public class WebViewModel extends BaseModel implements WebViewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references at teardown leaves them null for any later reader.
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * GET of any URL (a document to show), the raw body.
     */
    @Override
    public Observable<ResponseBody> getPay(String url, Map<String, Object> map) {
        // The service proxy is fetched on each call, and the map is passed to UserService
        // unchanged alongside the URL.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getPay(url, map);
    }
}
