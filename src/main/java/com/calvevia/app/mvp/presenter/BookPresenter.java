/*
 * Loads the address book of customers or suppliers and runs searches over it, handing the results
 * to the view. Both request methods work the same way. The model's Observable is subscribed on an
 * io thread, observed on the main thread and tied to the view's lifecycle. Each reply is then
 * split on its code: 0 goes to the view, while any other code goes to BaseActivity.setCode with
 * the activity that AppManager reports as current. Thrown errors also go to setCode, with code 0.
 * The injected fields are cleared in onDestroy, so requests belong between construction and
 * destruction.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.BookContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 通讯录
 */
@ActivityScope
public class BookPresenter extends BasePresenter<BookContract.Model, BookContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber this class creates; set once by the constructor and
     * nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    /**
     * Read inside every callback to find the activity passed to BaseActivity.setCode.
     */
    private AppManager mAppManager;

    /**
     * All six arguments come through BookPresenter_Factory; the model and view go to
     * BasePresenter, which exposes them as mModel and mRootView.
     */
    @Inject
    public BookPresenter(BookContract.Model model, BookContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after BasePresenter's own teardown, so no method of this presenter should
        // be called afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 通讯录列表
     **/
    public void customerAndSuppliers(int supFlag, boolean isShowLoading) {
        // supFlag goes to the model unchanged. The first subscribeOn puts the network call on an
        // io thread. observeOn brings onNext and onError back to the main thread, where the view
        // may be touched. The lifecycle binding disposes the subscription when the view's
        // lifecycle ends, so no reply reaches a finished view.
        mModel.customerAndSuppliers(supFlag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.<BaseBean<List<CustomerBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CustomerBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CustomerBean>> baseBean) {
                        // Only code 0 counts as success. For example, a reply with code 0 passes
                        // its list to loadData, while a reply with code 3 sends 3 and the server
                        // message to setCode and leaves the view untouched.
                        if (baseBean.getCode() == 0) {
                            mRootView.loadData(baseBean.getData());
                        } else {
                            BaseActivity.setCode(baseBean.getCode(),
                                    mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport or parsing failures arrive here instead of onNext; overriding
                        // onError means this code, not mErrorHandler, decides how the failure is
                        // shown, always with code 0 and the exception's message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(),
                                throwable.getMessage());
                    }
                });
    }

    /**
     * 供应商/客户搜索
     * **/
    public void findCustomerAndSuppliers(String name, String factoring, int supFlag) {
        // Uses the same threading and lifecycle steps as customerAndSuppliers. Here name,
        // factoring and supFlag are all forwarded to the model's search, and results go to
        // loadSearchData, keeping search hits apart from the full list.
        mModel.findCustomerAndSuppliers(name, factoring, supFlag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.<BaseBean<List<CustomerBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CustomerBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CustomerBean>> baseBean) {

                        // As in the list request, a code of 0 fills the view and any other code
                        // goes, with the server message, to BaseActivity.setCode.
                        if (baseBean.getCode() == 0) {
                            mRootView.loadSearchData(baseBean.getData());
                        } else {
                            BaseActivity.setCode(baseBean.getCode(),
                                    mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Search failures are shown exactly as list failures are.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(),
                                throwable.getMessage());
                    }
                });
    }
}
