/*
 * Loads one customer or supplier record for a detail screen, switches it between enabled and
 * disabled, and deletes it. Each action is one RxJava request run on the io scheduler, answered on
 * the Android main thread and tied to the view's lifecycle. Only getClientData may show the
 * loading dialog. A successful enable switch calls getClientData again, without the dialog, so the
 * view gets the record's new state. A successful delete toasts the server's message and finishes
 * the activity AppManager reports in front. Non-zero codes go to BaseActivity.setCode with the
 * server's message, and thrown errors go there with code 0.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.ClientInfoContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ClientInfoBean;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 客户/供应商详情: loads one record (customerAndSuppliers/detail), switches it on or off and deletes
 * it. Written from the calls of ClientDetailsActivity, SupplierDetailsActivity and
 * ClientDetailsInfoActivity.
 */
@ActivityScope
public class ClientInfoPresenter extends BasePresenter<ClientInfoContract.Model, ClientInfoContract.View> {
    /**
     * The four injected fields are filled by field injection after construction, and onDestroy
     * clears them.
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
    public ClientInfoPresenter(ClientInfoContract.Model model, ClientInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Releases the injected references once the base class has torn down.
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
     * 客户/供应商详情; isShowLoading shows the loading dialog while the request runs
     */
    public void getClientData(String id, boolean isShowLoading) {
        // The first subscribeOn moves the request itself to io. The subscribeOn(mainThread) placed
        // after doOnSubscribe makes the showLoading call run on the main thread, as view calls
        // need.
        mModel.getClientDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after success or error, so a dialog opened above is
                    // closed either way. With isShowLoading false, neither the show nor the hide
                    // call happens.
                    if (isShowLoading) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<ClientInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ClientInfoBean> bean) {
                        // Only code 0 reaches the view; any other code leaves the view's data
                        // untouched and is reported through setCode.
                        if (bean.getCode() == 0) {
                            mRootView.loadClientData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error has no server code, so setCode gets 0 with the error's
                        // message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 启用/停用; the record is loaded again so the screen shows its new state
     */
    public void updateEnable(String id, String type) {
        // type is passed to the model as the caller gives it; the presenter itself never reads it.
        mModel.updateEnable(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // The toast shows whatever text the server sent with its success code.
                            ToastTip.show(mAppManager.getCurrentActivity(), bean.getMsg());
                            // Reloads without the dialog, reusing getClientData's own success and
                            // error handling for the refreshed record.
                            getClientData(id, false);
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

    /**
     * 删除; the detail screen closes, and the book reloads when it shows again
     */
    public void delete(String id, String type) {
        mModel.delete(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), bean.getMsg());
                            // Closes the activity AppManager reports in front when the reply
                            // arrives; no view callback is made.
                            mAppManager.getCurrentActivity().finish();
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
