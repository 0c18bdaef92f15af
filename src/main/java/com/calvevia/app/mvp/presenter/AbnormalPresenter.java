/*
 * Drives the abnormal-bill screens by calling the model and passing results to the view. Every
 * request is fetched on the IO scheduler, delivered on the main thread, tied to the view's
 * lifecycle and handled by an ErrorHandleSubscriber. Response code 0 counts as success, and other
 * codes and failures go to BaseActivity.setCode with the current activity. The page field is
 * shared by both list methods: getList advances it after any successful reply, while getMoreList
 * advances it only when rows came back.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.AbnormalContract;
import com.calvevia.app.mvp.model.bean.AbnormaBean;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the abnormal sales bills (AbnormalActivity, AbnormalDetailsActivity): the paged
 * list, one bill's goods, and removing a bill from the list. List states reach the view as the
 * same texts the other list screens use ("网络连接不可用", "没有更多数据", "加载更多数据连接网络失败").
 */
@ActivityScope
public class AbnormalPresenter extends BasePresenter<AbnormalContract.Model, AbnormalContract.View> {
    /**
     * The four injected fields are set by Dagger after construction and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next page to ask for; getList restarts it at 1 and it grows after each page with rows.
     */
    private int page = 1;

    @Inject
    public AbnormalPresenter(AbnormalContract.Model model, AbnormalContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first so the base class releases the model and view; the nulling
        // after it drops the references still held once the screen ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 异常单据列表，第一页
     */
    public void getList() {
        page = 1;
        // bindToLifecycle disposes the request when the view goes away, so no callback reaches a
        // destroyed screen.
        mModel.getList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<AbnormaBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<AbnormaBean> bean) {
                        if (bean.getCode() == 0) {
                            // loadData gets the whole data object, and page advances even when its
                            // list is empty, e.g. from 1 to 2.
                            mRootView.loadData(bean.getData());
                            page++;
                        } else {
                            mRootView.showMessage("网络连接不可用");
                            // Non-zero codes also go to BaseActivity.setCode with the reply's code
                            // and msg.
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("网络连接不可用");
                        // A failed request reaches setCode with 0 as the code and the throwable's
                        // message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 异常单据列表，加载下一页
     */
    public void getMoreList() {
        // Uses page as it stands, e.g. 2 after the first load; a page with rows then moves it to
        // 3.
        mModel.getList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<AbnormaBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<AbnormaBean> bean) {
                        // A success with an empty list means the end: page is left unchanged, so
                        // the next call asks for the same page again. The list is read without a
                        // null check, so a success reply must carry one.
                        if (bean.getCode() == 0 && !bean.getData().getList().isEmpty()) {
                            mRootView.loadMoreData(bean.getData().getList());
                            page++;
                        } else if (bean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        } else {
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike getList, a failure here only shows a message and does not call
                        // setCode.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }

    /**
     * 异常单据详情
     */
    public void getDetails(String billId, String billNo) {
        // Details leave page untouched, so opening one bill does not disturb the list's paging.
        mModel.getDetails(billId, billNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<AbnormaBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<AbnormaBean> bean) {
                        if (bean.getCode() == 0) {
                            // Only code 0 fills the view; other codes go to setCode and show
                            // nothing in the view itself.
                            mRootView.loadDetailsData(bean.getData());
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
     * 移除异常单据；on success the current screen closes after a toast.
     */
    public void removeData(String billId) {
        mModel.removeData(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<AbnormaBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<AbnormaBean> bean) {
                        if (bean.getCode() == 0) {
                            // Shows the toast on, and then finishes, whichever activity AppManager
                            // reports as current, so the screen that asked for the removal must
                            // still be on top when the reply arrives.
                            ToastTip.show(mAppManager.getCurrentActivity(), "移除异常单据成功");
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
