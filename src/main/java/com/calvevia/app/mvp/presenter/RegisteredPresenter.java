package com.calvevia.app.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.RegisteredContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of registration (RegisteredActivity) and of the password screen (ModifyPawsdActivity).
 * A sent SMS code is reported as showMessage("get_code"), which starts the screen's countdown;
 * a registration signs the new owner in as LoginPresenter does and opens Home; a changed password
 * closes the screen. Other codes go to BaseActivity.setCode, which shows the server's message.
 */
@ActivityScope
public class RegisteredPresenter extends BasePresenter<RegisteredContract.Model, RegisteredContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public RegisteredPresenter(RegisteredContract.Model model, RegisteredContract.View rootView) {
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
     * A phone not yet registered gets a registration code (smsType "1"); a taken one shows the
     * server's message.
     */
    public void checkPhoneIsExits(String phone) {
        request(mModel.checkPhoneIsExits(phone), bean -> getCode(phone, "1"));
    }

    /**
     * Sends an SMS code of the given smsType to phone.
     */
    public void getCode(String phone, String type) {
        request(mModel.sendSmsCode(phone, type), bean -> mRootView.showMessage("get_code"));
    }

    /**
     * Registers an owner (the password RSA-encrypted) and signs it in.
     */
    public void postRegister(String phone, String password, String smsCode, String invitationCode) {
        request(mModel.register(phone, password, smsCode, invitationCode), bean -> {
            Activity activity = mAppManager.getCurrentActivity();
            LoginPresenter.saveLogin(activity, bean.getData(), false);
            RxSPTool.putString(activity, "login_type", "1");
            ToastTip.show(activity, "注册成功");
            CacheActivityUtils.finishActivity();
            HomeActivity.open(activity, "");
        });
    }

    /**
     * Sets a new password (RSA-encrypted) for phone with the SMS code it was sent.
     */
    public void changePassword(String password, String phone, String smsCode) {
        request(mModel.changePassword(phone, smsCode, password), bean -> {
            ToastTip.show(mAppManager.getCurrentActivity(), "修改成功");
            mRootView.killMyself();
        });
    }

    private <T extends BaseBean> void request(Observable<T> observable, Consumer<T> success) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<T>(mErrorHandler) {
                    @Override
                    public void onNext(T bean) {
                        if (bean.getCode() == 0) {
                            success.accept(bean);
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }
}
