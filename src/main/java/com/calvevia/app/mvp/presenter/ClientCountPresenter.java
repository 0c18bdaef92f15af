/*
 * Fetches client statistics for a region and level filter, and the child places under a region for
 * the picker, each as one RxJava request whose answer goes to the view. Both methods run the
 * request on the io scheduler, deliver on the Android main thread and end it with the view's
 * lifecycle. A reply with code 0 hands its data to the view. Any other code goes to
 * BaseActivity.setCode with the server's message and the activity AppManager reports in front. A
 * thrown error goes there too, with code 0 and the error's message. Neither request shows a
 * loading dialog.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.ClientCountContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.model.bean.ClientCountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 客户统计: clients counted by region and level (customerStatistics), and the region picker's levels
 * (customerAddress/getPCASListByType). Written from ClientCountActivity's calls.
 */
@ActivityScope
public class ClientCountPresenter extends BasePresenter<ClientCountContract.Model, ClientCountContract.View> {
    /**
     * The four injected fields are filled by field injection after the constructor runs, and
     * onDestroy sets them back to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ClientCountPresenter(ClientCountContract.Model model, ClientCountContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls super first, then drops the injected references, so nothing may use them once the view
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 客户统计; empty filters (and level "0") take every value
     */
    public void customerStatistics(String province, String city, String district, String street, String customerLevel) {
        mModel.getCustomerStatistics(province, city, district, street, customerLevel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<ClientCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ClientCountBean> bean) {
                        // Only code 0 counts as success, and the data is handed to the view as the
                        // server sent it, without a null check.
                        if (bean.getCode() == 0) {
                            mRootView.loadData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error carries no server code, so setCode gets 0 with the
                        // error's message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 省市区街道: the places under parentCode at level type (1 province ... 4 street)
     */
    public void getData(String parentCode, int type) {
        // type goes to the model and, unchanged, to loadAddressData, so the view knows which level
        // of the picker the list fills. For example, type 2 under a province's code answers with
        // the cities of that province.
        mModel.getData(parentCode, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookAddAddressBean>(mErrorHandler) {
                    @Override
                    public void onNext(BookAddAddressBean bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadAddressData(bean.getData(), type);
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
