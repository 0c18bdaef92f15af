/*
 * Feeds the goods-picking screens of a purchase return: a paged goods search, brand and level-one
 * category lists for its filters, one goods' stock in a warehouse, enabling a single color and
 * size spec, and price changes. The page field is the only state. getSalesGoods resets it and
 * loads the first page, while getGoodsSalesMore asks for whatever page it holds, so a new search
 * must go through getSalesGoods before load-more calls with the same filters. Each chain
 * subscribes on IO, delivers on the main thread and binds to the view's lifecycle. showLoading is
 * never called here, and hideLoading only by the first-page search.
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
import com.calvevia.app.mvp.contract.PurchaseReturnSelGoodsContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.utils.RxSPTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

/**
 * Presenter for picking goods into a purchase return (PurchaseReturnSelGoods1/2Activity): goods search by page,
 * brands, level-one categories, warehouse stock of one goods, single
 * spec enabling and price updates. Written from the two screens' calls, in the style of
 * SelectGoodsPresenter.
 */
@ActivityScope
public class PurchaseReturnSelGoodsPresenter extends BasePresenter<PurchaseReturnSelGoodsContract.Model, PurchaseReturnSelGoodsContract.View> {
    /**
     * Given to each ErrorHandleSubscriber, but every chain here overrides onError without super,
     * so its handling is skipped.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Context for reading the "taskId" string through RxSPTool on every search request.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Supplies the current activity for every BaseActivity.setCode call.
     */
    @Inject
    AppManager mAppManager;
    /**
     * 1-based page of the goods search; a first-page call resets it, it advances after a non-empty page.
     */
    private int page = 1;

    @Inject
    public PurchaseReturnSelGoodsPresenter(PurchaseReturnSelGoodsContract.Model model, PurchaseReturnSelGoodsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base teardown; page keeps its value.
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
     * 搜索商品，加载第一页（带上当前任务 taskId）
     */
    public void getSalesGoods(String keywords, String barCode, int brandId, int levelId, String suppliersId, boolean onlyBuy) {
        // Reset before the request so that load-more continues from this search. For example, a
        // non-empty first page makes page 2; a non-empty load-more then asks for page 2 and moves
        // it to 3.
        page = 1;
        // taskId is read again on each call, so a change to the stored value shows up in the next
        // search.
        mModel.getsellBill(RxSPTool.getString(mApplication, "taskId"), page, keywords, barCode, brandId, levelId, suppliersId, onlyBuy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed first page clears the loading state and shows this fixed text
                        // instead of going through setCode; page stays at 1.
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            // An empty list leaves page at 1, so the next load-more asks for page
                            // 1 again; the view is told with a fixed message.
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadData(bean.getData().getList());
                                page++;
                            } else {
                                mRootView.showMessage("接口没有返回数据");
                            }
                            // Loading is hidden on both the empty and the non-empty path.
                            mRootView.hideLoading();
                        } else {
                            // Loading is cleared before setCode handles the error code.
                            mRootView.hideLoading();
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 搜索商品，加载下一页（条件与第一页相同）
     */
    public void getGoodsSalesMore(String keywords, String barCode, int brandId, int levelId, String suppliersId, boolean onlyBuy) {
        // Uses page as left by the last non-empty result, without resetting it. The filters must
        // match the first-page call for the pages to line up.
        mModel.getsellBill(RxSPTool.getString(mApplication, "taskId"), page, keywords, barCode, brandId, levelId, suppliersId, onlyBuy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A load-more failure only shows a message. page is unchanged, so a retry
                        // asks for the same page, and hideLoading is not called.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadMoreData(bean.getData().getList());
                                // page advances only when items came back; an empty page reports
                                // the end and leaves the count where it was.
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

    /**
     * app-产品品牌列表
     */
    public void getgoodsBrand() {
        // The brand list is passed to the view as received; other codes and errors go to setCode.
        mModel.getgoodsBrand()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotPropertyBean>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported with code 0 and the throwable's message, as in every
                        // lookup below.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean<List<DepotPropertyBean>> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadBrandList(bean.getData());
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
        // Same pattern for the level-one categories, which are handed to loadLevelData.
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
                            mRootView.loadLevelData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 商品在仓库的库存（原始响应，按 fastjson 解析）
     */
    public void getGoodsHousestoreStock(String goodsId, String storehouseId) {
        // Takes the raw body instead of a typed bean and reads code, msg and data itself with
        // fastjson; only the data object reaches the view.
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
                            // bytes() reads the whole body, and new String decodes it with the
                            // platform default charset.
                            JSONObject object = JSON.parseObject(new String(body.bytes()));
                            // getIntValue gives 0 for a missing code, so such a body takes the
                            // success branch.
                            if (object.getIntValue("code") == 0) {
                                mRootView.loadHousestoreData(object.getJSONObject("data"));
                            } else {
                                BaseActivity.setCode(object.getIntValue("code"), mAppManager.getCurrentActivity(), object.getString("msg"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                        }
                    }
                });
    }

    /**
     * 启用商品的单个规格（颜色 × 尺码）
     */
    public void singleSpecChange(int goodsId, int colorId, int sizeId) {
        // Success is reported as the fixed message "singleSpecChange", which the view can match;
        // the ids go to the model unchanged.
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
                            mRootView.showMessage("singleSpecChange");
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 修改商品采购价（type 1/2/3 见调用处）
     */
    public void updateGoodsPrice(String goodsId, String price, String type) {
        // All three strings pass through unchanged, and success is reported as the fixed message
        // "edit_price".
        mModel.updateGoodsPrice(goodsId, price, type)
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
                            mRootView.showMessage("edit_price");
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }
}
