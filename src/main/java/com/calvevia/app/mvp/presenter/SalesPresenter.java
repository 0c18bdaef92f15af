/*
 * Loads one client's or supplier's unsettled bills page by page and hands them to the view.
 * getSellBill restarts at the first page and sends the list through loadSellBillData, while
 * getMoreSellBill fetches the next page and sends it through loadSellBillMoreData. Both share the
 * page field, which the first-page call resets and either call advances after a non-empty reply,
 * so getMoreSellBill has to be called with the same filters as the getSellBill before it. Neither
 * shows a loading state, and failures become messages through showMessage.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.SalesContract;
import com.calvevia.app.mvp.model.bean.SalesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for SalesPayActivity: the unsettled bills of the current client (type 1, sales) or
 * supplier (other types, purchases) by page, filtered by linked bill ids, date range and bill number.
 * Written from the screen's calls, in the style of the other list presenters.
 */
@ActivityScope
public class SalesPresenter extends BasePresenter<SalesContract.Model, SalesContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * 1-based page; a first-page call resets it, it advances after a non-empty page.
     */
    private int page = 1;

    @Inject
    public SalesPresenter(SalesContract.Model model, SalesContract.View rootView) {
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
     * 未结清单据，第一页
     */
    public void getSellBill(int type, String customerSuppliersId, String relevanceBillIds, String startDate, String endDate, String billNo) {
        // Reset before the request, so a new search always starts at page 1 whatever earlier loads
        // left behind.
        page = 1;
        mModel.getSellBill(page, type, customerSuppliersId, relevanceBillIds, startDate, endDate, billNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SalesBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // On a network error only a message is shown; the view's list methods are
                        // not called.
                        mRootView.showMessage("网络连接不可用");
                    }

                    @Override
                    public void onNext(SalesBean bean) {
                        if (bean.getCode() == 0) {
                            // Example: a first page of 20 bills moves page to 2 for the next load,
                            // while an empty page leaves it at 1. The list goes to the view even
                            // when it is empty.
                            if (!bean.getData().getList().isEmpty()) {
                                page++;
                            }
                            mRootView.loadSellBillData(bean.getData().getList());
                        } else {
                            // A failed code first shows the same text as a network error, and then
                            // setCode shows the server's message.
                            mRootView.showMessage("网络连接不可用");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 未结清单据，下一页（条件与第一页相同）
     */
    public void getMoreSellBill(int type, String customerSuppliersId, String relevanceBillIds, String startDate, String endDate, String billNo) {
        // No reset here: page is whatever the last non-empty load left, e.g. 3 after the first
        // page and one more page both came back non-empty.
        mModel.getSellBill(page, type, customerSuppliersId, relevanceBillIds, startDate, endDate, billNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SalesBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }

                    @Override
                    public void onNext(SalesBean bean) {
                        if (bean.getCode() == 0) {
                            // Only a non-empty page is appended and advances page, so an empty
                            // reply keeps the same number for a later try; otherwise the view gets
                            // a no-more-data message.
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadSellBillMoreData(bean.getData().getList());
                                page++;
                            } else {
                                mRootView.showMessage("没有更多数据");
                            }
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }
}
