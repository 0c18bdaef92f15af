/*
 * Supplies LoginContract's calls for account login and visitor login, both sent through
 * UserService obtained from the repository manager. Each returns the request Observable with a
 * LoginBean in a BaseBean, and nothing is sent until subscription. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.LoginContract;
import com.calvevia.app.mvp.model.api.service.UserService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.LoginBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped, so the login activity's component holds one instance.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Both fields are null once teardown has run, so any later read of them sees null.
        this.mApplication = null;
    }


    @Override
    public Observable<BaseBean<LoginBean>> postLogin(String phone, String pass, String type, String clientkey,
                                                     String device, String code) {

        // Forwards all six values in the order received; any checking of them is left to the
        // caller or the server.
        return mRepositoryManager.obtainRetrofitService(UserService.class).postLogin(phone,pass,type, clientkey,device,code);
    }

    @Override
    public Observable<BaseBean<LoginBean>> visitor(String objStr) {

        // Sends the caller's single string as is; encoding its content is up to the caller.
        return mRepositoryManager.obtainRetrofitService(UserService.class).visitor(objStr);
    }
}
