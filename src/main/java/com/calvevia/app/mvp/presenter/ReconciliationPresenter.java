/*
 * Asks the model for reconciliation data and hands each successful reply to the view's loadData.
 * getlist fetches the list for one client or supplier over a date range, and getSellBillIncome
 * fetches the totals over a date range. Both build the same Rx chain: the request runs on an io
 * thread, the view's loading state shows on subscribe and hides after termination, and results
 * arrive on the main thread. A reply with code 0 goes to the view, while any other code or a
 * thrown error goes to BaseActivity.setCode with the current activity from AppManager.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.ReconciliationContract;
import com.calvevia.app.mvp.model.bean.ReconciliationBean;
import com.calvevia.app.mvp.model.bean.SalesDegreeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 对账 / 销售统计: ReconciliationActivity gets a client's or supplier's day list
 * (ReconciliationBean.DataBean), SalesDegreeActivity the amount totals (SalesDegreeBean.DataBean),
 * both through loadData.
 */
@ActivityScope
public class ReconciliationPresenter extends BasePresenter<ReconciliationContract.Model, ReconciliationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ReconciliationPresenter(ReconciliationContract.Model model, ReconciliationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after BasePresenter's own teardown, so the presenter keeps
     * nothing from the activity scope once the screen is gone.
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
     * customerSuppliersType 1 sales, 2 purchase; billType is the bill-kind filter of the screen's
     * popup (0 all).
     */
    public void getlist(String customerSuppliersId, int customerSuppliersType, int billType, String startDate,
                        String endDate, boolean onlyShowUnOver) {
        // The first subscribeOn puts the network call on an io thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread,
        // and observeOn brings onNext and onError back there too. bindToLifecycle ties the
        // subscription to the view's lifecycle.
        mModel.getData(customerSuppliersId, customerSuppliersType, billType, startDate, endDate, onlyShowUnOver)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReconciliationBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReconciliationBean bean) {
                        // Code 0 marks success; any other code carries the server's text in
                        // getMsg, and setCode receives it together with that code.
                        if (bean.getCode() == 0) {
                            mRootView.loadData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError without calling super keeps the RxErrorHandler from
                        // handling the failure. setCode gets code 0 and the throwable's message
                        // instead, so transport failures and server codes end in the same place.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Amount totals between the two dates; type 1 sales, 2 purchase.
     */
    public void getSellBillIncome(String startDate, String endDate, int type) {
        // Same chain and reply handling as getlist; only the model call and the bean type differ,
        // and the view's loadData receives the SalesDegreeBean data instead.
        mModel.getSellBillIncome(startDate, endDate, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SalesDegreeBean>(mErrorHandler) {
                    @Override
                    public void onNext(SalesDegreeBean bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadData(bean.getData());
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
