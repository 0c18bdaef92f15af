/*
 * Pages through a customer's sales records for one analysis view. getClientList resets the page
 * counter, shows the loading dialog and fetches page one; getClientListMore fetches the page the
 * counter holds, without a dialog. Both pass the same twelve filters to the model, run on the io
 * scheduler, answer on the Android main thread and end with the view's lifecycle. The counter is
 * the only state the two methods share, and it moves forward only when a page with rows reaches
 * the view. Each load-more therefore continues from the last list that arrived, with whatever
 * filters it is given now.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.ClientSalesContract;
import com.calvevia.app.mvp.model.bean.ClientBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 客户销售分析: pages through a client's bills, goods, brands or categories (searchType comes from
 * the fragment's "extra_item"), with the fragment's filters and sort.
 */
@ActivityScope
public class ClientSalesPresenter extends BasePresenter<ClientSalesContract.Model, ClientSalesContract.View> {
    /**
     * The four injected fields are filled by field injection after construction, and onDestroy
     * sets them to null.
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
     * The next page load-more asks for. getClientList resets it to 1.
     */
    private int page = 1;

    @Inject
    public ClientSalesPresenter(ClientSalesContract.Model model, ClientSalesContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base class tears down.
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
     * Page one. An empty page is reported as "接口没有返回数据", a failure as "网络连接不可用".
     */
    public void getClientList(String customerId, String searchType, String startDate, String endDate, String keywords,
                              String sort, String brandId, String categoryLevel1Id, String categoryLevel2Id,
                              String categoryLevel3Id, boolean onlyShowRefundBill, boolean onlyShowSellBill) {
        // Reset before the request so a refresh starts over. If page one comes back empty, the
        // counter stays at 1 and the next load-more asks for page 1 again.
        page = 1;
        mModel.getList(page, customerId, searchType, startDate, endDate, keywords, sort, brandId, categoryLevel1Id,
                categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ClientBean>(mErrorHandler) {
                    @Override
                    public void onNext(ClientBean bean) {
                        if (bean.getCode() == 0) {
                            // The null test comes first, so getPageInfo is only called on non-null
                            // data. An empty list is reported rather than loaded.
                            if (bean.getData() == null || bean.getData().getPageInfo().getList().isEmpty()) {
                                mRootView.showMessage("接口没有返回数据");
                            } else {
                                mRootView.loadData(bean.getData());
                                // Example: page one arrives with rows, so the counter goes from 1
                                // to 2. The first load-more then asks for page 2 and, if that page
                                // has rows, moves the counter to 3.
                                page++;
                            }
                        } else {
                            // A non-zero server code shows the network message and also passes the
                            // server's own code and message to setCode.
                            mRootView.showMessage("网络连接不可用");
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
     * The page the counter holds, with the same filters as the last getClientList. The counter
     * moves on only after rows were appended; an empty page is "没有更多数据".
     */
    public void getClientListMore(String customerId, String searchType, String startDate, String endDate, String keywords,
                                  String sort, String brandId, String categoryLevel1Id, String categoryLevel2Id,
                                  String categoryLevel3Id, boolean onlyShowRefundBill, boolean onlyShowSellBill) {
        // No page reset and no loading dialog; the request uses the counter as the last load with
        // rows left it.
        mModel.getList(page, customerId, searchType, startDate, endDate, keywords, sort, brandId, categoryLevel1Id,
                categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ClientBean>(mErrorHandler) {
                    @Override
                    public void onNext(ClientBean bean) {
                        // There are three outcomes. Rows are appended and the counter advances. A
                        // non-zero code is reported as a load-more failure. Code 0 with null data
                        // or an empty list is read as the end of the data, and the counter stays
                        // put, so a later call asks for the same page.
                        if (bean.getCode() == 0 && bean.getData() != null && !bean.getData().getPageInfo().getList().isEmpty()) {
                            mRootView.loadMoreData(bean.getData().getPageInfo().getList());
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
                        // A thrown error only shows the message; page is unchanged, so the next
                        // load-more retries the same page.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }
}
