/*
 * Loads stock statistics in pages: either stock grouped by supplier, brand or category, or the
 * per-product stock detail under the chosen filters. Each first-page method resets the shared page
 * counter to 1 and sends its request through load. Each load-more method sends the current counter
 * through loadMore, and both helpers raise the counter only on a usable response, so the next
 * load-more asks for the following page. Both kinds of list share this one counter, so a
 * first-page call of either kind restarts paging for both. load hands the view the whole
 * DepotStatistiBean, while loadMore hands it only the next page's item list.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.DepotStatisticalContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 库存统计: 按供货商/品牌/类别分组的库存(getList), 某一组下的商品库存明细(getList1), 各自分页加载
 */
@ActivityScope
public class DepotStatisticalPresenter extends BasePresenter<DepotStatisticalContract.Model, DepotStatisticalContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * 下一次加载更多要请求的页码
     */
    private int page = 1;

    @Inject
    public DepotStatisticalPresenter(DepotStatisticalContract.Model model, DepotStatisticalContract.View rootView) {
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
     * 分组统计 第一页
     *
     * @param type 1 供货商 2 品牌 3 类别
     */
    public void getList(String brandId, String categoryLevel1Id, String categoryLevel2Id, String categoryLevel3Id, String type, String sort) {
        // The counter is reset before the request, so the first page is always page 1. After a
        // successful load the counter becomes 2, which getMoreList then requests.
        page = 1;
        load(mModel.getList(page, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, type, sort));
    }

    /**
     * 分组统计 加载更多
     */
    public void getMoreList(String brandId, String categoryLevel1Id, String categoryLevel2Id, String categoryLevel3Id, String type, String sort) {
        // Sends the counter as it stands, so the caller should pass the same filters as the last
        // getList for the pages to belong together.
        loadMore(mModel.getList(page, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, type, sort));
    }

    /**
     * 商品库存明细 第一页
     */
    public void getList1(String brandId, String storehouseId, String suppliersId, String categoryLevel1Id, String categoryLevel2Id,
                         String categoryLevel3Id, String goodsBarCode, String keywords, String type, String sort) {
        page = 1;
        load(mModel.getStatisticsDetail(page, brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, type, sort));
    }

    /**
     * 商品库存明细 加载更多
     */
    public void getMoreList1(String brandId, String storehouseId, String suppliersId, String categoryLevel1Id, String categoryLevel2Id,
                             String categoryLevel3Id, String goodsBarCode, String keywords, String type, String sort) {
        loadMore(mModel.getStatisticsDetail(page, brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, type, sort));
    }

    private void load(Observable<BaseBean<DepotStatistiBean>> observable) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<DepotStatistiBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<DepotStatistiBean> response) {
                        // The view is called only when code is 0 and both data and pageInfo exist.
                        // An empty list inside pageInfo still counts, so the view receives it and
                        // the counter still moves from 1 to 2.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getPageInfo() != null) {
                            mRootView.loadData(response.getData());
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                            // The no-data message appears for every rejected response, but setCode
                            // is called only for a nonzero code, not for a code-0 response that
                            // lacks data.
                            if (response.getCode() != 0) {
                                BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A stream failure shows the connection message and then passes code 0 and
                        // the exception message to setCode.
                        mRootView.showMessage("网络连接不可用");
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    private void loadMore(Observable<BaseBean<DepotStatistiBean>> observable) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<DepotStatistiBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<DepotStatistiBean> response) {
                        // Unlike load, an empty item list also rejects the page, so the counter
                        // advances only when rows arrive. For example, after pages 1 and 2 the
                        // counter is 3; if page 3 comes back empty it stays 3, and the next
                        // load-more asks for page 3 again.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getPageInfo() != null
                                && !response.getData().getPageInfo().getList().isEmpty()) {
                            mRootView.loadMoreData(response.getData().getPageInfo().getList());
                            page++;
                        } else if (response.getCode() != 0) {
                            // A nonzero code shows the load-more failure message and goes to
                            // setCode, while a code-0 response that is empty or lacks data falls
                            // through to the no-more-data message.
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                        } else {
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike load, a stream failure here only shows a message and does not
                        // call setCode. The counter is left unchanged, so a retry asks for the
                        // same page.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }
}
