/*
 * Drives sign-up and password recovery for RegisteredContract.Model by forwarding each call to
 * UserService, obtained from the repository manager per call. Requests cover sending an SMS code,
 * checking whether a mobile number is registered, registering, and resetting a password. Every
 * method returns the service's Observable without transforming it. Only register is typed with a
 * LoginBean payload; the others return a bare BaseBean.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.RegisteredContract;
import com.calvevia.app.mvp.model.api.service.UserService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.LoginBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisteredModel extends BaseModel implements RegisteredContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisteredModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping both references after the base teardown keeps the destroyed model from holding
        // Gson and the Application.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取验证码模型
     */
    @Override
    public Observable<BaseBean> sendSmsCode(String mobile_number, String code) {
        // Both mobile_number and code go to the service as given; no format check on the number
        // happens here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendSmsCode(mobile_number, code);
    }

    /**
     * 检测手机号是否已经被注册模型
     */
    @Override
    public Observable<BaseBean> checkPhoneIsExits(String mobile_number) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).checkPhoneIsExits(mobile_number);
    }

    /**
     * 注册模型
     */
    @Override
    public Observable<BaseBean<LoginBean>> register(String mobile_number, String passwd, String sms_code, String invite_code) {
        // Arguments keep the order mobile_number, passwd, sms_code, invite_code, and the result
        // carries a LoginBean.
        return mRepositoryManager.obtainRetrofitService(UserService.class).register(mobile_number, passwd, sms_code, invite_code);
    }

    /**
     * 忘记密码模型
     */
    @Override
    public Observable<BaseBean> changePassword(String mobile_number, String sms_code, String passwd) {
        // Note the order here is mobile_number, sms_code, passwd, which differs from register;
        // swapping sms_code and passwd by mistake would still compile because both are strings.
        return mRepositoryManager.obtainRetrofitService(UserService.class).changePassword(mobile_number, sms_code, passwd);
    }
}
