/*
 * Loads a paged list of tasks for one client or supplier and task type. getList asks for the first
 * page and getMoreList for each later page, and both send the shared page counter to the model.
 * Each request runs on the io scheduler, is answered on the main thread and is bound to the view's
 * lifecycle. A code 0 reply with rows goes to loadData or loadMoreData and moves page on. An empty
 * list or a failure ends in a showMessage text, and a non-zero code also goes to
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
import com.calvevia.app.mvp.contract.ManyTaskContract;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 多人任务列表: the open tasks of one client / supplier (customerAndSuppliers/taskList) by page.
 * Written from ManyTaskActivity's calls; the states go to the view by the texts its showMessage
 * switches on.
 */
@ActivityScope
public class ManyTaskPresenter extends BasePresenter<ManyTaskContract.Model, ManyTaskContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * 1-based page for getMoreList; getList resets it, a non-empty page moves it on.
     */
    private int page = 1;

    @Inject
    public ManyTaskPresenter(ManyTaskContract.Model model, ManyTaskContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first; after it, the injected references are dropped so the presenter
     * does not hold them once the view ends.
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
     * 任务列表第一页
     */
    public void getList(String customerSuppliersId, String taskType) {
        // Restarting at 1 makes a fresh list ignore how far an earlier list was paged.
        page = 1;
        mModel.getList(page, customerSuppliersId, taskType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ManyTaskBean>(mErrorHandler) {
                    @Override
                    public void onNext(ManyTaskBean bean) {
                        // Only code 0 counts as success; any other code shows the network text and
                        // passes the server code and message to setCode.
                        if (bean.getCode() == 0) {
                            if (bean.getData().getList().isEmpty()) {
                                mRootView.showMessage("接口没有返回数据");
                            } else {
                                // page moves on only when rows arrived, so it always names the
                                // next unseen page. Page 1 with rows leaves page at 2 for
                                // getMoreList, while an empty page 1 leaves it at 1.
                                page++;
                                mRootView.loadData(bean.getData().getList());
                            }
                        } else {
                            mRootView.showMessage("网络连接不可用");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport or parsing failure reaches setCode with code 0 and the
                        // exception message.
                        mRootView.showMessage("网络连接不可用");
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 任务列表下一页
     */
    public void getMoreList(String customerSuppliersId, String taskType) {
        // page is not reset here, so getList must have run first; after two filled pages this asks
        // for page 3.
        mModel.getList(page, customerSuppliersId, taskType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ManyTaskBean>(mErrorHandler) {
                    @Override
                    public void onNext(ManyTaskBean bean) {
                        // The refused case is checked first, and an empty list here means the end
                        // of the list, not an empty result.
                        if (bean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        } else if (!bean.getData().getList().isEmpty()) {
                            page++;
                            mRootView.loadMoreData(bean.getData().getList());
                        } else {
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the text is shown on failure, and nothing goes to setCode. page is
                        // unchanged, so the next try asks for the same page.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }
}
