package com.calvevia.app.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.LoginContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.LoginBean;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RxSPTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the sign-in screens (LoginActivity, ChildLoginActivity, SelectActivity's visitor
 * entry). The views have no callbacks of their own, so a good answer is handled here: the tokens,
 * their expiry, the VIP date, the authority and the user type are stored under the keys
 * BaseActivity and the screens read, then the sign-in screens close and HomeActivity opens. Any
 * other code goes to BaseActivity.setCode, which shows the server's message.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Owner (userType "1") or employee (userType "2") sign-in with an RSA-encrypted password;
     * loginType "1" is the password sign-in.
     */
    public void postLogin(String phone, String employeePhone, String userType, String password, String refreshToken, String loginType) {
        signIn(mModel.postLogin(phone, employeePhone, userType, password, refreshToken, loginType), false);
    }

    /**
     * Visitor sign-in by device id. The visitor is kept as a main account with tourist_type "1",
     * and Home shows the agreement popup, which a visitor has not ticked anywhere.
     */
    public void visitor(String meid) {
        signIn(mModel.visitor(meid), true);
    }

    private void signIn(io.reactivex.Observable<BaseBean<LoginBean>> request, boolean visitor) {
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<LoginBean> bean) {
                        Activity activity = mAppManager.getCurrentActivity();
                        if (bean.getCode() == 0) {
                            saveLogin(activity, bean.getData(), visitor);
                            if (visitor) {
                                RxSPTool.putString(activity, "login_type", "1");
                            }
                            CacheActivityUtils.finishActivity();
                            HomeActivity.open(activity, visitor ? "1" : "");
                        } else {
                            BaseActivity.setCode(bean.getCode(), activity, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Stores what a sign-in (or a registration) answers, under the keys BaseActivity.netWork
     * renews (access_token, refresh_token, expireTime, vipExpiresDate) and the ones the screens
     * read: authority (the rows and tabs shown), userType ("1" main account, "2" employee) and
     * tourist_type ("1" for a visitor).
     */
    public static void saveLogin(Context context, LoginBean bean, boolean visitor) {
        RxSPTool.putString(context, "access_token", bean.getTokenInfo().getAccess_token());
        RxSPTool.putString(context, "refresh_token", bean.getTokenInfo().getRefresh_token());
        RxSPTool.putString(context, "expireTime", bean.getTokenInfo().getExpireTime());
        RxSPTool.putString(context, "vipExpiresDate", bean.getUser().getVipExpiresDate());
        RxSPTool.putString(context, "authority", bean.getUser().getAuthority());
        RxSPTool.putString(context, "userType", bean.getUser().getUserType() + "");
        RxSPTool.putString(context, "tourist_type", visitor ? "1" : "0");
    }
}
