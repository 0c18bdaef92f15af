/*
 * Backs a goods tab: it loads the warehouse list and pages through the goods and stock of one
 * warehouse or of all of them. Each request runs on the io scheduler, answers on the Android main
 * thread and ends with the fragment's lifecycle. None of them calls showLoading, but the
 * first-page request calls hideLoading when it terminates. storehouseGoods resets the shared page
 * counter and fetches page one, and storehouseMoreGoods fetches the page the counter holds. The
 * counter advances only when a page with rows reaches the view.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.CommodityContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CommodityBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商品列表(商品 tab): 仓库列表, 分仓库的商品与库存, 分页加载
 */
@FragmentScope
public class CommodityPresenter extends BasePresenter<CommodityContract.Model, CommodityContract.View> {
    /**
     * The four injected fields are filled by field injection under the fragment scope, and
     * onDestroy clears all of them.
     */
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
    public CommodityPresenter(CommodityContract.Model model, CommodityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base class has torn down.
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
     * 仓库列表
     */
    public void storeHouseList() {
        // Warehouses come as one list rather than in pages, so the page counter is not touched
        // here.
        mModel.storeHouseList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<InventoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<InventoryBean>> response) {
                        // The list is handed over without checks, so an empty or null warehouse
                        // list still reaches loadDepotData.
                        if (response.getCode() == 0) {
                            mRootView.loadDepotData(response.getData());
                        } else {
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 商品列表 第一页
     *
     * @param ckid          仓库id 0 全部仓库
     * @param sort          排序
     * @param keyword       商品名称/货号
     * @param QRcode        条码
     * @param onlyTemp      是否只显示暂存
     * @param onlyUnPerfect 是否只显示信息不完善
     */
    public void storehouseGoods(int ckid, String sort, String keyword, String QRcode, boolean onlyTemp, boolean onlyUnPerfect) {
        // Reset first so a new search or a change of warehouse starts over. If page one is empty,
        // the counter stays at 1 and a load-more asks for page 1 again.
        page = 1;
        mModel.storehouseGoods(page, ckid, sort, keyword, QRcode, onlyTemp, onlyUnPerfect)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after success or error, so the view's loading state is cleared either
                    // way.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<CommodityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CommodityBean> response) {
                        if (response.getCode() == 0) {
                            // Data, pageInfo and list are tested in that order, so a missing level
                            // is reported as empty data instead of being dereferenced.
                            if (response.getData() != null && response.getData().getPageInfo() != null
                                    && !response.getData().getPageInfo().getList().isEmpty()) {
                                mRootView.loadData(response.getData());
                                // Example: page one with rows moves the counter from 1 to 2, so
                                // the first load-more asks for page 2.
                                page++;
                            } else {
                                mRootView.showMessage("接口没有返回数据");
                            }
                        } else {
                            // A server refusal shows the network message and also passes the
                            // server's code and message to setCode.
                            mRootView.showMessage("网络连接不可用");
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error gives setCode 0 and the error's message.
                        mRootView.showMessage("网络连接不可用");
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 商品列表 加载更多
     */
    public void storehouseMoreGoods(int ckid, String sort, String keyword, String QRcode, boolean onlyTemp, boolean onlyUnPerfect) {
        // No reset: the request uses the counter as the last load with rows left it, together with
        // the filters the caller passes now.
        mModel.storehouseGoods(page, ckid, sort, keyword, QRcode, onlyTemp, onlyUnPerfect)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<CommodityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CommodityBean> response) {
                        // Success needs code 0, non-null data and pageInfo, and a non-empty list;
                        // only then are the rows appended and the counter advanced.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getPageInfo() != null
                                && !response.getData().getPageInfo().getList().isEmpty()) {
                            mRootView.loadMoreData(response.getData().getPageInfo().getList());
                            page++;
                        } else if (response.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                        } else {
                            // Code 0 with no rows is read as the end of the list. The counter
                            // stays, so another load-more asks for the same page.
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error only shows the message; the counter is unchanged, so a
                        // retry asks for the same page.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }
}
