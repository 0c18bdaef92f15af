/*
 * Fetches business activity lists and the goods of a purchase or sales bill, passing each reply to
 * the view. The model and view arrive through the constructor. The error handler, application,
 * image loader and app manager are set afterwards by field injection, so they are null inside the
 * constructor. Every request shows the view's loading indicator when subscribed and hides it once
 * the stream terminates. It runs on an io thread, returns to the main thread and is tied to the
 * view's lifecycle. Replies with code 0 reach the view; other codes and thrown errors go to
 * BaseActivity.setCode.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.ChangeLogContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeLogBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 业务动向
 */
@ActivityScope
public class ChangeLogPresenter extends BasePresenter<ChangeLogContract.Model, ChangeLogContract.View> {
    /**
     * Package-private rather than private because ChangeLogPresenter_MembersInjector assigns it
     * directly; it stays null until that injection runs after construction.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Supplies the current activity in every failure path below, so it must be injected before any
     * request is made.
     */
    @Inject
    AppManager mAppManager;

    /**
     * Only the model and view are taken here; ChangeLogPresenter_Factory injects the four fields
     * right after this returns.
     */
    @Inject
    public ChangeLogPresenter(ChangeLogContract.Model model, ChangeLogContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the four injected fields after BasePresenter's own teardown; none of the request
        // methods should run after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * status goes to the model unchanged. doOnSubscribe sits between subscribeOn(io) and
     * subscribeOn(mainThread). The later subscribeOn decides the thread subscription reaches it
     * on, so showLoading runs on the main thread, while the earlier one keeps the network call on
     * io.
     */
    public void getList1(String status) {
        mModel.getList1(status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Fires after onComplete or onError has reached the subscriber, so the
                    // indicator is hidden on success and on failure; it does not fire when the
                    // lifecycle binding disposes the chain first.
                    mRootView.hideLoading();
                })//隐藏进度条
                .compose(RxLifecycleUtils.<BaseBean<List<ChangeLogBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeLogBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeLogBean>> list) {
                        // Code 0 hands the list to loadData. For instance, a reply with code 2
                        // instead sends 2 and its message to setCode, and the view keeps its
                        // current data.
                        if (list.getCode()==0){
                            mRootView.loadData(list.getData());
                        }else {
                            BaseActivity.setCode(list.getCode(),
                                    mAppManager.getCurrentActivity(), list.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Thrown errors take the setCode path with code 0 and the exception's
                        // message; doAfterTerminate still hides the loading indicator afterwards.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(),
                                throwable.getMessage());
                    }
                });
    }

    /**
     * Same steps as getList1, but against the model's getList2. Both feed loadData, so the view
     * shows whichever reply it receives last.
     */
    public void getList2(String status) {
        mModel.getList2(status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })//隐藏进度条
                .compose(RxLifecycleUtils.<BaseBean<List<ChangeLogBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeLogBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeLogBean>> list) {
                        if (list.getCode()==0){
                            mRootView.loadData(list.getData());
                        }else {
                            BaseActivity.setCode(list.getCode(),
                                    mAppManager.getCurrentActivity(), list.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(),
                                throwable.getMessage());
                    }
                });
    }

    /**
     * billCode is forwarded as is; the reply carries one PurchaseDepotList1Bean rather than a list
     * and goes to loadGoodsData.
     */
    public void getPurchaseList(String billCode) {
        mModel.getPurchaseList(billCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })//隐藏进度条
                .compose(RxLifecycleUtils.<BaseBean<PurchaseDepotList1Bean>>
                        bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotList1Bean>>
                        (mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotList1Bean> list) {
                        if (list.getCode()==0){
                            mRootView.loadGoodsData(list.getData());
                        }else {
                            BaseActivity.setCode(list.getCode(),
                                    mAppManager.getCurrentActivity(), list.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(),
                                throwable.getMessage());
                    }
                });
    }

    /**
     * Mirrors getPurchaseList using the model's getSalesList. Both deliver the same bean type to
     * loadGoodsData, so purchase and sales goods are rendered through one view method.
     */
    public void getSalesList(String billCode) {
        mModel.getSalesList(billCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })//隐藏进度条
                .compose(RxLifecycleUtils.<BaseBean<PurchaseDepotList1Bean>>
                        bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotList1Bean>>
                        (mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotList1Bean> list) {
                        if (list.getCode()==0){
                            mRootView.loadGoodsData(list.getData());
                        }else {
                            BaseActivity.setCode(list.getCode(),
                                    mAppManager.getCurrentActivity(), list.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(),
                                throwable.getMessage());
                    }
                });
    }
}
