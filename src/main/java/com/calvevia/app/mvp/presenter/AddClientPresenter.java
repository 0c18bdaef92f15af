/*
 * Sends one customer-or-supplier save request and reacts to the single BaseBean it returns. The
 * request runs on an IO thread while the view shows a loading indicator, and the result is handled
 * on the main thread. A code of 0 means success: the server's message is toasted on the current
 * activity and the form closes. Any other code, or a stream error, goes to BaseActivity.setCode
 * together with the current activity and a message.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.AddClientContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 新增/编辑客户或供应商 (POST customerAndSuppliers). Written from the calls of AddClientActivity and
 * EditClientActivity: on success the server's message is shown and the form closes.
 */
@ActivityScope
public class AddClientPresenter extends BasePresenter<AddClientContract.Model, AddClientContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddClientPresenter(AddClientContract.Model model, AddClientContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the presenter keeps no references to the injected
        // collaborators once the view is torn down.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * id is empty for a new record. The ten arguments go to the service in this order.
     */
    public void customerAndSuppliers(String id, String name, String phone, int customerLevel, int type,
                                     int startMoneyStatus, String startMoney, String logisticsCompany,
                                     String shopName, String customerAddress) {
        // The first subscribeOn moves the network call onto the IO pool. The later
        // subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the main
        // thread. doAfterTerminate comes after observeOn, so hideLoading also runs on the main
        // thread, after onNext and after onError. The lifecycle binding is applied last, so the
        // subscription is disposed along with the view.
        mModel.customerAndSuppliers(id, name, phone, customerLevel, type, startMoneyStatus, startMoney,
                logisticsCompany, shopName, customerAddress)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Code 0 is the only success case here.
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), bean.getMsg());
                            mRootView.killMyself();
                        } else {
                            // The server's code and message are passed through unchanged, so what
                            // is shown for a failure is decided in BaseActivity.setCode.
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A stream error is reported with code 0 and the throwable's text. The
                        // failure branch of onNext never produces code 0.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }
}
