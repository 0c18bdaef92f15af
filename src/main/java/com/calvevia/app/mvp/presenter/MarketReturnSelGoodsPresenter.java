/*
 * Drives a goods picker for a return. It offers a paged goods search, the brand and top-level
 * category lists that filter it, the stock of one goods in one warehouse, a price change and
 * enabling one colour-and-size spec. Every request runs on the io scheduler, is answered on the
 * main thread and is bound to the view's lifecycle. The search keeps two pieces of state between
 * calls, the next page and the first page's task id, so getGoodsSalesMore must follow
 * getSalesGoods. Code 0 replies go to a view loader or a showMessage key. Other codes and lookup
 * failures go to BaseActivity.setCode, while failures of the search show a text instead.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.MarketReturnSelGoodsContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

/**
 * Presenter of the sales-return goods picker (MarketReturnSelGoods1Activity,
 * MarketReturnSelGoods2Activity): the return goods search (first page and load-more), brands,
 * top-level categories, per-warehouse stock, price change and single-spec enabling. The first
 * page is asked for a task id, which load-more reuses.
 */
@ActivityScope
public class MarketReturnSelGoodsPresenter extends BasePresenter<MarketReturnSelGoodsContract.Model, MarketReturnSelGoodsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next page of the goods search. getSalesGoods restarts it at 1; it grows after each page
     * that brought rows.
     */
    private int page = 1;
    /**
     * Task id of the last first-page search. getGoodsSalesMore takes no task id and sends this
     * one, so later pages stay in the same task.
     */
    private String mTaskId = "";

    @Inject
    public MarketReturnSelGoodsPresenter(MarketReturnSelGoodsContract.Model model, MarketReturnSelGoodsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first; after it, the injected references are dropped so they are not
     * held once the view ends.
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
     * 退货商品搜索，第一页
     */
    public void getSalesGoods(String taskId, String keywords, String barCode, int brandId, int levelId, String customerId, boolean onlyBuy) {
        // Both page and the task id are set before the request, which ties every later load-more
        // to this search's task and restarts its paging.
        page = 1;
        mTaskId = taskId;
        mModel.getsellBill(taskId, page, keywords, barCode, brandId, levelId, customerId, onlyBuy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        // hideLoading is called on every path of this subscriber: rows, an empty
                        // list, a refused code and a failure.
                        if (bean.getCode() == 0) {
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadData(bean.getData().getList());
                                // page moves on after the rows are handed over. With rows on page
                                // 1 the next load-more asks for page 2; with none it would ask for
                                // page 1 again.
                                page++;
                            } else {
                                mRootView.showMessage("接口没有返回数据");
                            }
                            mRootView.hideLoading();
                        } else {
                            // A refused code shows no text here; the server code and message go to
                            // setCode.
                            mRootView.hideLoading();
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 退货商品搜索，加载下一页
     */
    public void getGoodsSalesMore(String keywords, String barCode, int brandId, int levelId, String customerId, boolean onlyBuy) {
        // The stored task id and the current page are reused, but the filters are taken afresh.
        // Callers must pass the first page's filters for the pages to line up.
        mModel.getsellBill(mTaskId, page, keywords, barCode, brandId, levelId, customerId, onlyBuy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a text and nothing goes to setCode. page is not
                        // advanced, so the next try asks for the same page.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            // An empty page marks the end: page stays put and the view is told
                            // there is no more data.
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadMoreData(bean.getData().getList());
                                page++;
                            } else {
                                mRootView.showMessage("没有更多数据");
                            }
                        } else {
                            // A refused code goes to setCode with no text shown and page
                            // unchanged.
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * app-产品品牌列表
     */
    public void getgoodsBrand() {
        mModel.getgoodsBrand()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotPropertyBean>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // This onError replaces the subscriber's default handling; the failure
                        // goes to setCode with code 0 and the exception message, and the view gets
                        // no list.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean<List<DepotPropertyBean>> bean) {
                        if (bean.getCode() == 0) {
                            // loadBrandList is not called for an empty brand list.
                            if (!bean.getData().isEmpty()) {
                                mRootView.loadBrandList(bean.getData());
                            }
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 一级分类
     */
    public void getLevel1() {
        mModel.getLevel1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotCategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean<List<DepotCategoryBean>> bean) {
                        if (bean.getCode() == 0) {
                            // The categories are passed on even when the list is empty, unlike the
                            // brand list.
                            mRootView.loadLevelData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 商品在仓库的库存；the raw reply is parsed here and its data handed on when code is 0.
     */
    public void getGoodsHousestoreStock(String goodsId, String storehouseId) {
        // The raw body is taken instead of a typed bean, so the view gets the data member as a
        // JSONObject with no mapping.
        mModel.getGoodsHousestoreStock(goodsId, storehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // body.string() reads the whole reply and may throw IOException, which
                            // is caught below and reported with code 0.
                            JSONObject object = JSON.parseObject(body.string());
                            if (object.getIntValue("code") == 0) {
                                mRootView.loadHousestoreData(object.getJSONObject("data"));
                            } else {
                                BaseActivity.setCode(object.getIntValue("code"), mAppManager.getCurrentActivity(), object.getString("msg"));
                            }
                        } catch (IOException e) {
                            BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                        }
                    }
                });
    }

    /**
     * 修改商品价格；type says which price the view changed. The model forwards its first three
     * arguments (goodsId, price, type) to the service. On success the view gets "edit_price".
     */
    public void updateGoodsPrice(String goodsId, String price, String billId, String taskId, String type) {
        // The arguments are reordered here: type moves to third place, ahead of billId and taskId,
        // matching the model's parameter order.
        mModel.updateGoodsPrice(goodsId, price, type, billId, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // The fixed key edit_price is the view's signal that the change
                            // succeeded; the new price itself is not sent back.
                            mRootView.showMessage("edit_price");
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 启用单个规格；on success the view gets "singleSpecChange".
     */
    public void singleSpecChange(int goodsId, int colorId, int sizeId) {
        mModel.singleSpecChange(goodsId, colorId, sizeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // Only the key singleSpecChange is sent on success; no data from the
                            // reply reaches the view.
                            mRootView.showMessage("singleSpecChange");
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }
}
