/*
 * Pages through one ranking over a date range, chosen by searchType, for a statistics screen.
 * getList resets the page counter, shows the loading dialog and fetches page one; getMoreList
 * fetches the page the counter holds, without a dialog. Both run on the io scheduler, answer on
 * the Android main thread and end with the view's lifecycle. The counter moves forward only when a
 * page with rows reaches the view.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.CompositeContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CompositeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 综合统计: one ranking (searchType: client, goods, brand or category) over a date range, paged.
 */
@ActivityScope
public class CompositePresenter extends BasePresenter<CompositeContract.Model, CompositeContract.View> {
    /**
     * The four injected fields are filled by field injection after construction, and onDestroy
     * sets all four to null.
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
     * The next page load-more asks for. getList resets it to 1.
     */
    private int page = 1;

    @Inject
    public CompositePresenter(CompositeContract.Model model, CompositeContract.View rootView) {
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
     * Page one; an empty page is "接口没有返回数据", a failure "网络连接不可用".
     */
    public void getList(String brandId, String categoryLevel1Id, String customerId, String startDate, String endDate,
                        String keywords, String searchType, String sort) {
        // Reset first so a changed filter starts at page one. An empty page one leaves the counter
        // at 1.
        page = 1;
        // showLoading runs on the main thread because subscribeOn(mainThread) follows
        // doOnSubscribe, while the request itself runs on io. doAfterTerminate hides the dialog
        // after success or error.
        mModel.getList(page, brandId, categoryLevel1Id, customerId, startDate, endDate, keywords, searchType, sort)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<CompositeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CompositeBean> bean) {
                        if (bean.getCode() == 0) {
                            // Null data is tested first, so getPageInfo is only read on non-null
                            // data. An empty list is reported rather than loaded.
                            if (bean.getData() == null || bean.getData().getPageInfo().getList().isEmpty()) {
                                mRootView.showMessage("接口没有返回数据");
                            } else {
                                mRootView.loadData(bean.getData());
                                // Example: rows on page one take the counter from 1 to 2, so the
                                // first getMoreList asks for page 2.
                                page++;
                            }
                        } else {
                            mRootView.showMessage("网络连接不可用");
                            // A non-zero code shows the network message and passes the server's
                            // code and message to setCode.
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("网络连接不可用");
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * The page the counter holds, with the filters of the last getList; "没有更多数据" at the end.
     */
    public void getMoreList(String brandId, String categoryLevel1Id, String customerId, String startDate, String endDate,
                            String keywords, String searchType, String sort) {
        // Uses the counter as the last page with rows left it. The filters are whatever the caller
        // passes now, so for a consistent list they must match the last getList.
        mModel.getList(page, brandId, categoryLevel1Id, customerId, startDate, endDate, keywords, searchType, sort)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<CompositeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CompositeBean> bean) {
                        // Rows are appended and the counter advanced only for code 0 with non-null
                        // data and a non-empty list.
                        if (bean.getCode() == 0 && bean.getData() != null && !bean.getData().getPageInfo().getList().isEmpty()) {
                            mRootView.loadMoreData(bean.getData().getPageInfo().getList());
                            page++;
                        } else if (bean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        } else {
                            // Code 0 with no rows marks the end of the list. The counter stays, so
                            // another call asks for the same page.
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error only shows the message and leaves the counter, so a retry
                        // asks for the same page.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }
}
