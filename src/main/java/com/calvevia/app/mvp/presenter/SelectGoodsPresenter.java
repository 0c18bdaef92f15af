/*
 * Presenter for a goods-picking screen that turns view requests into model calls and feeds the
 * results back to the view. Every method builds the same RxJava chain: the model's request runs on
 * an io thread, results are observed on the Android main thread, the subscription is tied to
 * mRootView's lifecycle, and an ErrorHandleSubscriber routes the outcome. A response code of 0
 * counts as success and its data goes to a matching view method. Any other code goes, with its
 * message and the current activity, to BaseActivity.setCode. Three paged lists (transfer-bill
 * goods, inventory search and sales bill) share one page counter, which first-page calls reset and
 * non-empty loads advance.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.SelectGoodsContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.litepal.LitePal;

/**
 * Scoped to the activity component, so the page counter below belongs to that screen's presenter
 * instance and starts at 1 for it.
 */
@ActivityScope
public class SelectGoodsPresenter extends BasePresenter<SelectGoodsContract.Model, SelectGoodsContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber built in this class; onDestroy clears it along with
     * the other injected fields.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Supplies the current activity, which serves as the context for toasts, preference writes and
     * BaseActivity.setCode, and is the activity finished after a successful stock edit.
     */
    @Inject
    AppManager mAppManager;
    /**
     * Next page number for a load-more request. First-page methods set it to 1 and bump it after a
     * non-empty page; load-more methods send it and bump it again on a non-empty result. For
     * example, two non-empty loads in a row leave it at 3, and an empty load leaves it where it
     * was. One counter serves the goods, inventory and sales lists alike.
     */
    private int page = 1;

    @Inject
    public SelectGoodsPresenter(SelectGoodsContract.Model model, SelectGoodsContract.View rootView) {
        super(model, rootView);
    }



    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are dropped so the
        // presenter keeps none of them past the end of the screen.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads the first page of transfer-bill goods and hands it to the view through loadData.
     */
    public void getGoods(String pageSize, String queryData) {
        // Reset before the request so that the load-more that follows starts from page 2 once this
        // page arrives non-empty.
        page = 1;
        // The first subscribeOn puts the network call on an io thread; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe hook to the main thread, and
        // observeOn delivers onNext and onError on the main thread so the view can be touched
        // directly.
        mModel.getGoodsListBySearchForTransferBill(page, pageSize, queryData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    // Any failure ends the first-page load: the loading indicator is hidden and a
                    // network-unavailable message is shown, and page is left unchanged.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        // Code 0 is success, and hideLoading below runs for both a filled and an
                        // empty page; any other code skips hideLoading and hands code, message and
                        // current activity to BaseActivity.setCode.
                        if (bean.getCode()==0) {
                            // Only a non-empty page advances the counter; an empty one shows a
                            // no-data-returned message and leaves page at 1, so a following
                            // getGoodsMore asks for page 1 again.
                            if (!bean.getData().getList().isEmpty()) {

                                mRootView.loadData(bean.getData().getList());
                                // After a non-empty page 1 this becomes 2, the page getGoodsMore
                                // asks for next.
                                page++;
                            } else {
                                mRootView.showMessage("接口没有返回数据");
                            }
                            mRootView.hideLoading();
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }

                    }


                });
    }

    /**
     * 商品搜索接口，加载下一页
     * @param pageSize
     * @param queryData
     */
    public void getGoodsMore(String pageSize, String queryData) {
        // Sends the current counter without resetting it, so it relies on a first-page call having
        // run and advanced it; after one non-empty first page it requests page 2.
        mModel.getGoodsListBySearchForTransferBill(page, pageSize, queryData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more shows its own message, does not hide loading and
                        // leaves page unchanged, so the next try asks for the same page again.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            // An empty page shows a no-more-data message and keeps page as is, so
                            // each further load-more at the end of the list asks for that same
                            // page again.
                            if (!bean.getData().getList().isEmpty()) {
                                // Later pages go to loadMoreData rather than loadData, which keeps
                                // first-page and later-page results apart for the view.
                                mRootView.loadMoreData(bean.getData().getList());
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
     * 商品搜索接口
     * @param pageSize
     * @param queryData
     */
    public void getSearchGoods(String pageSize, String queryData) {
        // Always asks for page 1 and leaves the shared counter to the goods list, so a load-more
        // of that list after a search asks for its own next page.
        mModel.getGoodsListBySearchForTransferBill(1, pageSize, queryData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    // Hides loading and shows the network-unavailable message, the same as the
                    // first-page load.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            if (!bean.getData().getList().isEmpty()) {
                                // Results go to loadSearchData; on this success path hideLoading
                                // is not called, only in onError.
                                mRootView.loadSearchData(bean.getData().getList());
                            } else {
                                // No match is reported as a toast on the current activity rather
                                // than through the view's showMessage.
                                ToastTip.show(mAppManager.getCurrentActivity(), "暂无搜索商品信息");
                            }
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                });
    }

    /**
     * 库房库存查询
     * @param pageSize
     * @param queryData
     */
    public void getGoodsHousestoreStock(String pageSize, String queryData) {
        // The model returns a raw ResponseBody here instead of a BaseBean, so the JSON is parsed
        // by hand below; no page number is sent.
        mModel.getGoodsHousestoreStock(pageSize, queryData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Errors go to setCode with code 0 and the exception's message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody bean) {
                        try {
                            // bytes() reads the whole body into memory, and new String decodes it
                            // with the platform default charset before fastjson parses it into a
                            // JSONObject.
                            JSONObject object = JSON.parseObject(new String(bean.bytes()));
                            // Only code 0 reaches the view; any other code is ignored here, with
                            // no message and no call to setCode.
                            if ((int) object.get("code") == 0) {
                                JSONObject jsonObject = object.getJSONObject("data");
                                // The data object is handed over without being mapped to a bean,
                                // so the view decides which fields to read.
                                mRootView.loadHousestoreData(jsonObject);
                            }
                        } catch (IOException e) {
                            // An IOException while reading the body is printed and reported
                            // through setCode.
                            e.printStackTrace();
                            BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                        }

                    }
                });
    }

    /**
     * 商品搜索，加载第一页
     * @param pageSize
     * @param queryData
     */
    public void getInventoryGoods(String pageSize, String queryData, int isapp) {
        // Resets the shared counter for the inventory list, the same pattern as getGoods but
        // through searchGoods, with the isapp flag passed through unchanged.
        page = 1;
        mModel.searchGoods(page, pageSize, queryData, isapp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            // As in getGoods, an empty first page leaves page at 1, so a following
                            // getInventoryGoodsMore asks for page 1 again.
                            if (!bean.getData().getList().isEmpty()) {

                                mRootView.loadData(bean.getData().getList());
                                page++;
                            } else {
                                mRootView.showMessage("接口没有返回数据");
                            }
                            mRootView.hideLoading();
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }

                    }


                });
    }

    /**
     * Load-more for the inventory list. It reads the same page field that the goods and sales
     * lists use, so the page it sends is the right one only when the last first-page call was
     * getInventoryGoods with the same query.
     */
    public void getInventoryGoodsMore(String pageSize, String queryData, int isapp) {
        mModel.searchGoods(page, pageSize, queryData, isapp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            // Non-empty results advance page; empty ones show the no-more-data
                            // message and leave it.
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadMoreData(bean.getData().getList());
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

    public void getInventorySearchGoods(String pageSize, String queryData, int isapp) {
        // Asks for page 1 without touching the shared counter, the same as getSearchGoods.
        mModel.searchGoods(1, pageSize, queryData, isapp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadSearchData(bean.getData().getList());
                            } else {
                                // The wording of the empty-result toast differs from the one in
                                // getSearchGoods, but it is shown the same way, through ToastTip
                                // on the current activity.
                                ToastTip.show(mAppManager.getCurrentActivity(), "暂无商品信息");
                            }
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                });

    }

    /**
     * First page of the sales list. sellstyle, customerType, substandard and isType are forwarded
     * to getsellBill unchanged, and getGoodsSalesMore has to be given the same values to continue
     * the same listing.
     */
    public void getSalesGoods(String pageSize, String queryData, int sellstyle, int customerType, String substandard, boolean isType) {
        page = 1;
        mModel.getsellBill(page, pageSize, queryData, sellstyle, customerType, substandard, isType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Only this onError logs the throwable through KLog before hiding loading
                        // and showing the network message.
                        KLog.e(e);
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            if (!bean.getData().getList().isEmpty()) {

                                mRootView.loadData(bean.getData().getList());
                                page++;
                            } else {
                                mRootView.showMessage("接口没有返回数据");
                            }
                            mRootView.hideLoading();
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }

                    }
                });
    }

    /**
     * Continues the sales list from the shared counter; the filter arguments are sent as given on
     * every call, so page and filters together decide which slice comes back.
     */
    public void getGoodsSalesMore(String pageSize, String queryData, int sellstyle, int customerType, String substandard, boolean isType) {
        mModel.getsellBill(page, pageSize, queryData, sellstyle, customerType, substandard, isType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadMoreData(bean.getData().getList());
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

    public void getSearchSalesGoods(String pageSize, String queryData, int sellstyle, int customerType, String substandard, boolean isType) {
        // Asks for page 1 without touching the shared counter, the same as the other search calls.
        mModel.getsellBill(1, pageSize, queryData, sellstyle, customerType, substandard, isType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }

                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            if (!bean.getData().getList().isEmpty()) {
                                // Sales search results share loadSearchData with the other two
                                // search calls.
                                mRootView.loadSearchData(bean.getData().getList());
                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "暂无商品信息");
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
        // Fetches the brand list; the call takes no arguments.
        mModel.getgoodsBrand()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotPropertyBean>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean<List<DepotPropertyBean>> bean) {
                        if (bean.getCode() == 0) {
                            // An empty brand list is dropped silently: neither loadBrandList nor
                            // any message runs.
                            if (!bean.getData().isEmpty()) {
                                mRootView.loadBrandList(bean.getData());
                            }
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                });
    }

    public void getLevel1() {
        // Fetches the top-level categories; no arguments are sent.
        mModel.getLevel1()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotCategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean<List<DepotCategoryBean>> bean) {
                        if (bean.getCode() == 0) {
                            // Unlike the brand list, the data goes to the view even when the list
                            // is empty, so loadLevelData receives empty lists too.
                            mRootView.loadLevelData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                });
    }

    /**
     * 历史成交价
     */
    public void getHistoryPrice(String goodsId, String companyID) {
        // goodsId and companyID are passed to the model as given; on code 0 the list of past
        // records goes to the view through loadHistoryPrice.
        mModel.getHistoryPrice(goodsId, companyID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotDetailRecordBean>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean<List<DepotDetailRecordBean>> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadHistoryPrice(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                });
    }



    public void singleSpecChange(int goodsId, int specIdA, int specIdB) {
        // Sends the goods id and the two spec ids; nothing is read from the response on success
        // apart from its code.
        mModel.singleSpecChange(goodsId, specIdA, specIdB)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // Success only shows the literal text singleSpecChange through the
                            // view; nothing is reloaded.
                            mRootView.showMessage("singleSpecChange");
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 编辑商品修改库存按钮
     * @param jsonObject
     * @param view
     */
    public void editStock(JSONObject jsonObject, View view) {
        // The fastjson object's toString gives its JSON text, which is sent as a JSON body
        // declared as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The view passed in is re-enabled on each failure path but not on success, where the
        // screen closes instead.
        mModel.editStock(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Re-enabled before the error is reported, so the control can be used
                        // again after a failure.
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        if (bean.getCode() == 0) {
                            //删除入库表单
                            String [] sql = {"type = ?", "商品-详情"};
                            // LitePal's condition array puts the where clause first and its
                            // argument after it, so this deletes every locally stored
                            // PurchaseDepotBean row whose type equals 商品-详情.
                            LitePal.deleteAll(PurchaseDepotBean.class, sql);
                            // Both preference flags are set to "1" with the current activity as
                            // context, before that activity is finished below.
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit_comm", "1");
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改商品库存数量成功");
                            // Finishing is the last step; the rows, flags and toast before it all
                            // use this same current activity.
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                });
    }

    /**
     * 更新商品价格
     * @param goodsId
     * @param paramsJson
     */
    public void updateGoodsPrice(String goodsId, String paramsJson) {
        // goodsId and the caller-built JSON string go straight to the model's edit_price; this
        // method neither builds nor checks the JSON.
        mModel.edit_price(goodsId, paramsJson)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // Success only shows the literal text edit_price through the view.
                            mRootView.showMessage("edit_price");
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }
                });
    }
}
