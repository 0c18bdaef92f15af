/*
 * Presenter for the sales-return task screens: each public request method turns one user action
 * into a Model Observable that runs the request on an io thread, delivers on the main thread and
 * is bound to the View's lifecycle. Code 0 replies feed View callbacks, toasts or activity
 * finishes, while most other codes and errors go to BaseActivity.setCode. The bill-submitting
 * methods build a storehouse, goods and spec JSON body from draft rows in LitePal whose type
 * equals the text_type preference, and they delete those rows only after a code 0 reply. uploadImg
 * posts compressed images first, then passes the returned ids into one of three submit methods.
 * The page field is shared by the two list loaders.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.MarketReturnTaskContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList2Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnTaskActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketSingleReturnActivity;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.LitePal;

/**
 * Activity-scoped, so one instance serves a single activity; Dagger builds it through the injected
 * constructor and fills the four fields below, which onDestroy then clears.
 */
@ActivityScope
public class MarketReturnTaskPresenter extends BasePresenter<MarketReturnTaskContract.Model, MarketReturnTaskContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below; these subscribers override onError themselves,
     * so their own handling decides what the user sees.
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
     * Number of the next page getPurchaseMoreList will request; getPurchaseList sets it back to 1
     * and a successful load moves it forward by one.
     */
    private int page = 1;

    /**
     * Model and View arrive through Dagger and are stored by BasePresenter as mModel and
     * mRootView, which every method below uses.
     */
    @Inject
    public MarketReturnTaskPresenter(MarketReturnTaskContract.Model model, MarketReturnTaskContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references so the presenter holds
     * nothing from the activity once it is destroyed.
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
     * Loads the first page of the return-bill list for the given keywords and replaces the View's
     * data with it through loadMarketData.
     */
    public void getPurchaseList(String keywords) {
        // Resetting here means a new search starts from page 1 even if an earlier search had
        // scrolled through several pages.
        page = 1;
        // The subscribeOn nearest the source picks the thread for the request, so the call runs on
        // io; the later subscribeOn(mainThread) only moves the subscribe step that follows it, and
        // observeOn brings results back to the main thread.
        mModel.getMarketSubBillList(1, keywords)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PurchaseListBean>(mErrorHandler) {
                    @Override
                    public void onNext(PurchaseListBean bean) {
                        // With code 0 the list goes to the View and page becomes 2, so the next
                        // more-load asks for page 2; with any other code page stays at 1.
                        if (bean.getCode() == 0) {
                            mRootView.loadMarketData(bean.getData().getList());
                            mRootView.hideLoading();
                            page++;
                        } else {
                            // A non-zero code here shows a fixed message instead of going through
                            // BaseActivity.setCode as the other methods do.
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hides the loading indicator on network failure as well, since nothing
                        // else in this chain hides it.
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }

    /**
     * Requests the page held in the field without resetting it, so it must follow a
     * getPurchaseList call to fetch the right page for the same keywords.
     */
    public void getPurchaseMoreList(String keywords) {
        mModel.getMarketSubBillList(page, keywords)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PurchaseListBean>(mErrorHandler) {
                    @Override
                    public void onNext(PurchaseListBean bean) {
                        // Only a non-empty page is appended and advances the counter; an empty
                        // code 0 page leaves page unchanged, so asking again repeats the same page
                        // number.
                        if (bean.getCode() == 0 && !bean.getData().getList().isEmpty()) {
                            mRootView.loadMarketMoreData(bean.getData().getList());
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
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }

    /**
     * Closes the task with the given id on the server; on code 0 it also closes the task list
     * screen and the current screen.
     */
    public void closeMarketTask(String taskId) {
        mModel.closeMarketTask(taskId)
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
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // Finishes the cached ManyTaskActivity before the current activity, so
                            // the user does not land back on that list after closing the task.
                            CacheActivityUtils.finishSingleActivityByClass(ManyTaskActivity.class);
                            ToastTip.show(mAppManager.getCurrentActivity(), "关闭任务成功");
                            // The toast is shown against the current activity before it is
                            // finished.
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network errors go to BaseActivity.setCode with code 0 and the
                        // throwable's message, the same pattern used by most methods below.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Fetches the depot list with no filter and hands the raw list to loadDepotList.
     */
    public void getDepotList() {
        mModel.depotList()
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
                    public void onNext(BaseBean<List<InventoryBean>> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadDepotList(bean.getData());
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
     * Submits a new return bill built from the local draft rows for the current text_type;
     * sellCount is sent as given and sellMoney is parsed as a number.
     */
    public void addPurchase(
            String sellCount, String sellMoney, String remake, String billDate, View view) {
        // text_type selects which LitePal draft rows belong to this screen; the same value is used
        // again in onNext to delete exactly those rows.
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        // With no matching rows the loop does nothing and an empty storehouseList is sent.
        List<PurchaseDepotBean> depotBeanList1 = LitePal.where(
                "type = ?", text_type).find(PurchaseDepotBean.class);
        /*提交参数*/
        JSONObject object = new JSONObject();
        object.put("billRemark", remake);
        object.put("businessTime", billDate);
        object.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));
        object.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));

        // Double.valueOf throws NumberFormatException for an empty or non-numeric string, which
        // happens here before any request is built or sent.
        object.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sellMoney)));
        object.put("sellNum", sellCount);
        JSONArray storehouseList = new JSONArray();

        // Each PurchaseDepotBean becomes one storehouse entry; its goods are kept as a JSON string
        // in the row and parsed on every pass.
        for (PurchaseDepotBean depotBean : depotBeanList1) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", depotBean.getDepot_id());
            JSONArray goodsList = new JSONArray();
            storehouse.put("goodsList", goodsList);
            // Every stored goods item is included here, including those whose isGoods_del flag is
            // set, unlike editPurchase and purchaseBill, which skip them.
            List<PurchaseInfoBean> purchaseInfoBeanList = JSONArray.
                    parseArray(depotBean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeanList) {
                JSONObject goods = new JSONObject();
                JSONArray orderDetailList = new JSONArray();
                goods.put("goodsId", purchaseInfoBean.getGoods_id());
                goods.put("orderDetailList", orderDetailList);
                // Adds up every cell of the goods' parent/child grid; for example cells of 2, 0
                // and 3 give goodsCount 5.
                int count = 0;
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBeanList : purchaseInfoBean.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : sizeParentListBeanList.getSizeList()) {
                        count += sizeList.getNum();
                        JSONObject goodsSpec = new JSONObject();
                        String color_value = "goodsSizeId";
                        // The grid can have colors or sizes on top: with isColorIsTop true the
                        // parent id goes out as goodsColorId and the child id as goodsSizeId, and
                        // with false the two keys swap.
                        if (purchaseInfoBean.isColorIsTop()) {
                            color_value = "goodsColorId";
                        } else {
                            color_value = "goodsSizeId";
                        }
                        goodsSpec.put(color_value, sizeParentListBeanList.getId());
                        String size_value2 = "goodsColorId";
                        if (purchaseInfoBean.isColorIsTop()) {
                            size_value2 = "goodsSizeId";
                        } else {
                            size_value2 = "goodsColorId";
                        }
                        goodsSpec.put(size_value2, sizeList.getId());
                        goodsSpec.put("goodsSpecCount", sizeList.getNum());
                        orderDetailList.add(goodsSpec);
                    }
                }
                // Zero-quantity cells are still written into orderDetailList above; only the total
                // count ignores them by adding 0.
                goods.put("goodsCount", count);
                goods.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));
                // Line money is count times the parsed unit price; for example 5 pieces at "12.5"
                // gives 62.5 before RxStTool.Twoplaces is applied.
                goods.put("goodsSellMoney", RxStTool.Twoplaces(count * Double.valueOf(purchaseInfoBean.getGoods_price())));

                goodsList.add(goods);
            }
            storehouseList.add(storehouse);
        }
        object.put("storehouseList", storehouseList);
        // The finished object is sent as a UTF-8 JSON body; fastjson's toString does the
        // serialisation.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.addMarket(body)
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
                    public void onNext(BaseBean bean) {
                        // On code 0 the draft rows in all three tables for this text_type are
                        // deleted first, so a reopened screen starts empty; on failure they stay
                        // so the user can resubmit.
                        if (bean.getCode() == 0) {
                            /*删除缓存*/
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                            // After finish() the code asks AppManager again for the current
                            // activity and branches on its class; when that class is
                            // MarketSingleReturnActivity it opens ManyTaskActivity with type "2",
                            // and otherwise it only toasts.
                            mAppManager.getCurrentActivity().finish();
                            if (mAppManager.getCurrentActivity().getClass().equals(MarketSingleReturnActivity.class)) {
                                Intent intent = new Intent(mAppManager.getCurrentActivity(), ManyTaskActivity.class);
                                intent.putExtra("type", "2");
                                ArmsUtils.startActivity(intent);
                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "新增销售退货单成功");
                            }
                        } else {
                            // The passed view is enabled again on both failure paths so it can be
                            // used again; on success it is left unchanged because the screen is
                            // finishing.
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Sends an edited version of an existing bill; it matches addPurchase except that billId goes
     * out as "id", deleted goods are left out, and code 1231 has its own handling.
     */
    public void editPurchase(
            String billId, String sellCount, String sellMoney, String remake, String billDate, View view) {
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> depotBeanList1 = LitePal.where(
                "type = ?", text_type).find(PurchaseDepotBean.class);
        /*提交参数*/
        JSONObject object = new JSONObject();
        // The bill id is sent as the string passed in, without parsing.
        object.put("id", billId);
        object.put("billRemark", remake);
        object.put("businessTime", billDate);
        object.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));
        object.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));

        object.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sellMoney)));
        object.put("sellNum", sellCount);
        JSONArray storehouseList = new JSONArray();

        for (PurchaseDepotBean depotBean : depotBeanList1) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", depotBean.getDepot_id());
            JSONArray goodsList = new JSONArray();
            storehouse.put("goodsList", goodsList);
            List<PurchaseInfoBean> purchaseInfoBeanList = JSONArray.
                    parseArray(depotBean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeanList) {
                // Goods flagged deleted are dropped from the body completely, so the server sees
                // only the remaining goods of the edited bill.
                if (purchaseInfoBean.isGoods_del()) {
                    continue;
                }
                JSONObject goods = new JSONObject();
                JSONArray orderDetailList = new JSONArray();
                goods.put("goodsId", purchaseInfoBean.getGoods_id());
                goods.put("orderDetailList", orderDetailList);
                int count = 0;
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBeanList : purchaseInfoBean.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : sizeParentListBeanList.getSizeList()) {
                        count += sizeList.getNum();
                        JSONObject goodsSpec = new JSONObject();
                        String color_value = "goodsSizeId";
                        if (purchaseInfoBean.isColorIsTop()) {
                            color_value = "goodsColorId";
                        } else {
                            color_value = "goodsSizeId";
                        }
                        goodsSpec.put(color_value, sizeParentListBeanList.getId());
                        String size_value2 = "goodsColorId";
                        if (purchaseInfoBean.isColorIsTop()) {
                            size_value2 = "goodsSizeId";
                        } else {
                            size_value2 = "goodsColorId";
                        }
                        goodsSpec.put(size_value2, sizeList.getId());
                        goodsSpec.put("goodsSpecCount", sizeList.getNum());
                        orderDetailList.add(goodsSpec);
                    }
                }
                goods.put("goodsCount", count);
                goods.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));
                goods.put("goodsSellMoney", RxStTool.Twoplaces(count * Double.valueOf(purchaseInfoBean.getGoods_price())));
                goodsList.add(goods);
            }
            storehouseList.add(storehouse);
        }
        object.put("storehouseList", storehouseList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.editMarket(body)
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
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        // On success the draft rows are cleared and the purchase_edit preference
                        // is set to "1", which other screens can read after this one finishes.
                        if (bean.getCode() == 0) {
                    /*删除缓存*/
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改退货单成功");
                            mAppManager.getCurrentActivity().finish();
                        } else if (bean.getCode() == 1231) {
                            HashSet<String> hashSet = new HashSet<>();
                            List<String> Sing_list = new ArrayList<>();
                            // The LitePal query and JSON parsing run again for every entry in the
                            // reply, so the work grows with replies times stored goods.
                            for (ChangeGoodsBean datum : bean.getData()) {
                                List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean purchaseDepotBean : depotBeanList) {
                                    List<PurchaseInfoBean> list = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean : list) {
                                        // Server goods ids are numbers while local ids are
                                        // strings, so the number is concatenated with "" before
                                        // comparison; for example 57 becomes "57".
                                        if (purchaseInfoBean.getGoods_id().equals("" + datum.getGoodsId())) {
                                            // The set keeps one entry per goods number and error
                                            // type pair, so the same goods found in two depots
                                            // yields a single line.
                                            hashSet.add(purchaseInfoBean.getGoods_order() + "-" + datum.getErrorType());
                                        }
                                    }
                                }
                            }
                            for (Object o : hashSet) {
                                // Splits only at the last hyphen, so a goods number that itself
                                // holds hyphens stays whole: "AB-12-2" gives "AB-12" and "2".
                                String[] strings = o.toString().split("-(?=[^-]*$)");
                                String a = "";
                                // errorType "1" and "2" each choose a fixed reason text; any other
                                // value leaves the reason empty and the line shows only the goods
                                // number.
                                if (strings[1].equals("1")) {
                                    a = "商品规格有变动";
                                }
                                if (strings[1].equals("2")) {
                                    a = "商品被删除";
                                }
                                Sing_list.add("【货号:" + strings[0] + "】" + a);
                                KLog.e();
                            }
                            view.setEnabled(true);
                            // This BaseActivity.setCode overload takes the collected lines instead
                            // of a code and message.
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), Sing_list);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Searches goods by name or number and sends the result to loadGoodsList1.
     */
    public void getGoodsList1(String goodsNameOrNo) {
        mModel.getGoodsList1(goodsNameOrNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseGoodsList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseGoodsList1Bean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadGoodsList1(bean.getData());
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
     * Calls a different Model endpoint from getGoodsList1 but gives the result to the same View
     * callback, loadGoodsList1, so the View cannot tell which search answered.
     */
    public void getGoodsList2(String goodsNameOrNo) {
        mModel.getGoodsList2(goodsNameOrNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseGoodsList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseGoodsList1Bean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadGoodsList1(bean.getData());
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
     * Looks up depots by name and hands the result to loadDepotList1.
     */
    public void getDepotList1(String name) {
        mModel.getDepotList1(name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotList1Bean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadDepotList1(bean.getData());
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
     * Uses Model.getDepotList2 but, like getDepotList1, reports through loadDepotList1.
     */
    public void getDepotList2(String name) {
        mModel.getDepotList2(name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotList1Bean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadDepotList1(bean.getData());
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
     * Deletes a bill through Model.delMarket with the given type string and closes the current
     * screen on code 0.
     */
    public void delPurchase(String billId, String type) {
        mModel.delMarket(billId, type)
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
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除退货单成功");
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


    /**
     * Asks the server to merge the bills in the ids string and shows the merged preview on
     * success.
     */
    public void mergePurchase(String ids) {
        mModel.mergePurchase(ids)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) moves this subscribe step to the main
                    // thread, so showLoading touches the View there even though the request itself
                    // runs on io.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after onNext or onError finishes, so the indicator is
                    // hidden on both success and failure.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotFormalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotFormalBean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadMergePreview(bean.getData());
                        } else if (bean.getCode() == 1221) {
                            List<String> Sing_list = new ArrayList<>();
                            for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean goodsListBean : bean.getData().getList()) {
                                Sing_list.add("【货号:" + goodsListBean.getGoodsNo() + "】" + "提交商品价格不一致");
                            }
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), Sing_list);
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
     * Submits the final return bill with payment split and image ids, built from the text_type
     * draft rows; every numeric string argument must parse as a double or Double.valueOf throws
     * before the request.
     */
    public void purchaseBill(
            String sellCount, String sellMoney, String remake,
            String billDate, String amountReal, String scanningDiscount,
            String aliPay, String weChat, String bankCard,
            String cash, String swipeCard, String relevanceSellBillIds,
            String relevanceSellBillNos, List<String> imgIds,
            View view) {
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> depotBeanList1 = LitePal.where(
                "type = ?", text_type).find(PurchaseDepotBean.class);
        /*提交参数*/
        JSONObject object = new JSONObject();
        object.put("billRemark", remake);
        object.put("businessTime", billDate);
        object.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));
        object.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));
        // Each amount below goes through Double.valueOf and RxStTool.Twoplaces, so an empty
        // payment field must be passed as "0" rather than "".
        object.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sellMoney)));
        object.put("sellNum", sellCount);
        // The related sales bill ids and numbers are sent as the strings passed in, without
        // parsing.
        object.put("relevanceSellBillIds", relevanceSellBillIds);
        object.put("relevanceSellBillNos", relevanceSellBillNos);
        object.put("amountReal", RxStTool.Twoplaces(Double.valueOf(amountReal)));
        object.put("preferential", RxStTool.Twoplaces(Double.valueOf(scanningDiscount)));
        object.put("aliPay", RxStTool.Twoplaces(Double.valueOf(aliPay)));
        object.put("wxPay", RxStTool.Twoplaces(Double.valueOf(weChat)));
        object.put("bankPay", RxStTool.Twoplaces(Double.valueOf(bankCard)));
        object.put("cashPay", RxStTool.Twoplaces(Double.valueOf(cash)));
        object.put("otherPay", RxStTool.Twoplaces(Double.valueOf(swipeCard)));
        JSONArray storehouseList = new JSONArray();
        for (PurchaseDepotBean depotBean : depotBeanList1) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", depotBean.getDepot_id());
            JSONArray goodsList = new JSONArray();
            storehouse.put("goodsList", goodsList);
            List<PurchaseInfoBean> purchaseInfoBeanList = JSONArray.
                    parseArray(depotBean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeanList) {
                if (purchaseInfoBean.isGoods_del()) {
                    continue;
                }
                JSONObject goods = new JSONObject();
                JSONArray orderDetailList = new JSONArray();
                goods.put("goodsId", purchaseInfoBean.getGoods_id());
                goods.put("orderDetailList", orderDetailList);
                int count = 0;
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBeanList : purchaseInfoBean.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : sizeParentListBeanList.getSizeList()) {
                        count += sizeList.getNum();
                        JSONObject goodsSpec = new JSONObject();
                        String color_value = "goodsSizeId";
                        if (purchaseInfoBean.isColorIsTop()) {
                            color_value = "goodsColorId";
                        } else {
                            color_value = "goodsSizeId";
                        }
                        goodsSpec.put(color_value, sizeParentListBeanList.getId());
                        String size_value2 = "goodsColorId";
                        if (purchaseInfoBean.isColorIsTop()) {
                            size_value2 = "goodsSizeId";
                        } else {
                            size_value2 = "goodsColorId";
                        }
                        goodsSpec.put(size_value2, sizeList.getId());
                        goodsSpec.put("goodsSpecCount", sizeList.getNum());
                        orderDetailList.add(goodsSpec);
                    }
                }
                goods.put("goodsCount", count);
                goods.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));
                goods.put("goodsSellMoney", RxStTool.Twoplaces(count * Double.valueOf(purchaseInfoBean.getGoods_price())));
                // Every goods entry sent here is marked not deleted, because goods with the
                // deleted flag were skipped above.
                goods.put("isDelete", false);
                goodsList.add(goods);
            }
            storehouseList.add(storehouse);
        }
        object.put("storehouseList", storehouseList);
        // An empty list sends an empty string; otherwise the ids go as a JSON text, for example
        // ids a and b become the string ["a","b"] inside the body.
        object.put("billImgs", imgIds.isEmpty() ? "" : JSON.toJSONString(imgIds));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.addMarketBill(body)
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
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        // On success the draft rows for text_type are deleted and, beyond those,
                        // every SalesAddBean row regardless of type, before the screens are
                        // switched.
                        if (bean.getCode() == 0) {
                            /*删除缓存*/
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                            /*删除本地数据*/
                            LitePal.deleteAll(SalesAddBean.class);

                            // Closes the task screen and the task list from the activity cache so
                            // that the detail screen opened below is the next one the user sees.
                            CacheActivityUtils.finishSingleActivityByClass(MarketReturnTaskActivity.class);
                            CacheActivityUtils.finishSingleActivityByClass(ManyTaskActivity.class);
                            // Sets text_type to a fixed value and the MarketSingleReturnActivity
                            // flag to false, so later screens read the detail-mode type instead of
                            // the one used for this submit.
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "text_type", "销售退货-多人-编辑");
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "MarketSingleReturnActivity", false);

                            Intent intent = new Intent(mAppManager.getCurrentActivity(), MarketReturnDetailActivity.class);
                            // The detail screen receives the bill number from the reply's temp
                            // field, not from data, along with type "2" and print_type true.
                            intent.putExtra("id", bean.getTemp().getBillNo());
                            intent.putExtra("type", "2");
                            intent.putExtra("print_type", true);
                            ArmsUtils.startActivity(intent);
                            mAppManager.getCurrentActivity().finish();

                            // The view is re-enabled even on success, after the current activity
                            // has been told to finish.
                            view.setEnabled(true);
                        } else if (bean.getCode() == 1231) {
                            HashSet<String> hashSet = new HashSet<>();
                            List<String> Sing_list = new ArrayList<>();
                            for (ChangeGoodsBean datum : bean.getData()) {
                                List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean purchaseDepotBean : depotBeanList) {
                                    List<PurchaseInfoBean> list = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean : list) {
                                        if (purchaseInfoBean.getGoods_id().equals("" + datum.getGoodsId())) {
                                            hashSet.add(purchaseInfoBean.getGoods_order() + "-" + datum.getErrorType());
                                        }
                                    }
                                }
                            }
                            for (Object o : hashSet) {
                                String[] strings = o.toString().split("-(?=[^-]*$)");
                                String a = "";
                                if (strings[1].equals("1")) {
                                    a = "商品规格有变动";
                                }
                                if (strings[1].equals("2")) {
                                    a = "商品被删除";
                                }
                                Sing_list.add("【货号:" + strings[0] + "】" + a);
                                KLog.e();
                            }
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), Sing_list);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }


    /**
     * Builds a PrintBean for a return bill from draft rows: one pass totals quantity and money, a
     * second merges lines by goods id. It adds one empty JSONObject per depot to the caller's
     * storehouseList.
     */
    private PrintBean go_print(List<PurchaseDepotBean> depotBeanList1, JSONArray storehouseList,
                               BaseBean defaultLabel, String storehouseName, String accountReceived,
                               double backMobney) {
        /*计算采购价*/
        double purchase_sum_price = 0;
        // Totals over goods not flagged deleted; for example 3 at 10 plus 2 at 7.5 gives count 5
        // and price 45.0.
        int purchase_sum_count = 0;
        for (PurchaseDepotBean depotBean : depotBeanList1) {
            JSONObject storehouse = new JSONObject();
            List<PurchaseInfoBean> purchaseInfoBeanList = JSONArray.
                    parseArray(depotBean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeanList) {
                if (purchaseInfoBean.isGoods_del()) {
                    continue;
                }
                int count = 0;
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBeanList : purchaseInfoBean.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : sizeParentListBeanList.getSizeList()) {
                        count += sizeList.getNum();
                    }
                }
                purchase_sum_count += count;
                purchase_sum_price += count * Double.valueOf(purchaseInfoBean.getGoods_price());
            }
            // The object added here is never filled, so after the call the passed array has one
            // empty entry per depot row.
            storehouseList.add(storehouse);
        }
        /*货品数据*/
        List<PrintBean.ListBean> listBeans = new ArrayList<>();
        // Keyed by goods id so the same goods stored under several depots prints as one line.
        Map<String, PrintBean.ListBean> purchase_map = new HashMap<>();
        for (PurchaseDepotBean depotBean : depotBeanList1) {
            List<PurchaseInfoBean> purchaseInfoBeanList = JSONArray.
                    parseArray(depotBean.getList(), PurchaseInfoBean.class);
            // Depots whose stored list is null or empty are skipped in this pass only; the first
            // loop above iterates them directly.
            if (purchaseInfoBeanList == null || purchaseInfoBeanList.isEmpty()) {
                continue;
            }
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeanList) {
                KLog.e(purchaseInfoBean.toString());
                // This pass does not check isGoods_del, so deleted goods still appear as print
                // lines even though they are left out of the totals.
                if (purchase_map.get(purchaseInfoBean.getGoods_id()) != null) {
                    PrintBean.ListBean purchase_litePal = purchase_map.get(purchaseInfoBean.getGoods_id());
                    int count = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBeanList : purchaseInfoBean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : sizeParentListBeanList.getSizeList()) {
                            // Zero cells are skipped, which does not change the sum; a cell count
                            // stays what getNum returns.
                            if (sizeList.getNum() != 0) {
                                count += sizeList.getNum();
                            }
                        }
                    }
                    purchase_litePal.setOrder_count(purchase_litePal.getOrder_count() + count);
                    // When a goods id repeats, the unit price is replaced by the latest depot's
                    // price while the quantity and total keep adding up.
                    purchase_litePal.setOrder_prcie(new BigDecimal(purchaseInfoBean.getGoods_price()));
                    // New total is old total plus count times this price; for example 30 plus 2 at
                    // 10 gives 50. The BigDecimal is built from a double, so it carries that
                    // double's exact binary value.
                    purchase_litePal.setOrder_total(new BigDecimal(Double.valueOf(purchase_litePal.getOrder_total().toString()) + count * Double.parseDouble(purchaseInfoBean.getGoods_price())));
                    purchase_map.put(purchaseInfoBean.getGoods_id(), purchase_litePal);
                } else {
                    PrintBean.ListBean purchase = new PrintBean.ListBean();
                    int count = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBeanList : purchaseInfoBean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : sizeParentListBeanList.getSizeList()) {
                            if (sizeList.getNum() != 0) {
                                count += sizeList.getNum();
                            }
                        }
                    }
                    purchase.setOrder_name(purchaseInfoBean.getGoods_name());
                    purchase.setOrder_num(purchaseInfoBean.getGoods_order());
                    purchase.setOrder_count(count);
                    purchase.setOrder_prcie(new BigDecimal(purchaseInfoBean.getGoods_price()));
                    purchase.setOrder_total(new BigDecimal(count * Double.parseDouble(purchaseInfoBean.getGoods_price())));
                    purchase_map.put(purchaseInfoBean.getGoods_id(), purchase);
                }
            }
        }
        // HashMap iteration order is unspecified, so print lines do not follow depot or entry
        // order.
        for (Object o : purchase_map.keySet()) {
            listBeans.add(purchase_map.get(o));
        }
        KLog.e(listBeans.toString());
        // The bill number comes from the reply's temp field, and sales name and phone from
        // preferences; the price total becomes a string by concatenation, so 45 prints as "45.0".
        return new PrintBean(defaultLabel.getTemp().getBillNo(), "销售退货单",
                RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_name"),
                RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_phone"), storehouseName,
                purchase_sum_count, purchase_sum_price + "", new BigDecimal(backMobney),
                new BigDecimal(accountReceived), listBeans);
    }

    /**
     * Asks whether a bill can still be changed; the View gets every reply as one string in the
     * form code--message, for example "0--ok", and must decide from that.
     */
    public void checkPurchaseBillCanChange(String billId) {
        mModel.checkMarketBillCanChange(billId)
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
                    public void onNext(BaseBean bean) {
                        // Non-zero codes are not sent to BaseActivity.setCode here; the View alone
                        // handles them through showMessage.
                        mRootView.showMessage(bean.getCode() + "--" + bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Updates the refund amount, payment split and remark of an existing bill; all values go to
     * the Model as strings without parsing here.
     */
    public void changeMoney(String billId, String backMoney, String scanning, String aliPay,
                            String weChat, String bankCard, String cash, String swipeCard, String remark) {
        mModel.changeMoney(billId, backMoney, scanning, aliPay, weChat, bankCard, cash, swipeCard, remark)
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
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改退款信息成功");
                            // After the toast, showMessage gets a fixed string, which the View can
                            // treat as a signal to refresh.
                            mRootView.showMessage("修改退款");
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
     * Submits adjusted goods for an existing bill, built from TransferEditNew1Bean rows for
     * text_type instead of the PurchaseDepotBean drafts used by the other submit methods.
     */
    public void changeGoods(String billId, String backMoney, String sum_count,
                            String remake, String otherTime, List<String> imgIds,
                            View view) {
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        JSONObject object = new JSONObject();
        object.put("billId", billId);
        object.put("billRemark", remake);
        object.put("businessTime", otherTime);
        object.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));
        // backMoney is parsed and sent as sellMoney, and sum_count as sellNum; uploadImg passes
        // sellMoney and sellCount into these two slots.
        object.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(backMoney)));
        object.put("sellNum", sum_count);
        JSONArray storehouseList = new JSONArray();
        String a = "";
        // With no matching rows the map stays empty and the request goes out with an empty
        // storehouseList.
        List<TransferEditNew1Bean> transferEditNew1Beans = LitePal.where("type = ?", text_type).find(TransferEditNew1Bean.class);

        // Groups rows by depot id, so rows for depots d1, d2, d1 yield two storehouses, d1 holding
        // two goods and d2 one.
        Map<String, PurchaseDepotList2Bean> order_map = new HashMap<>();
        if (!transferEditNew1Beans.isEmpty()) {
            for (TransferEditNew1Bean transferEditNew1Bean : transferEditNew1Beans) {
                // An existing depot entry is extended in place; putting it back in the map stores
                // the same object again.
                if (order_map.get(transferEditNew1Bean.getDepot_id()) != null) {
                    PurchaseDepotList2Bean purchaseDepotList2Bean = order_map.get(transferEditNew1Bean.getDepot_id());
                    KLog.e(purchaseDepotList2Bean.toString());
                    List<PurchaseDepotList2Bean.GoodsListBean> goodsListBeanList =
                            purchaseDepotList2Bean.getGoodsList();
                    PurchaseDepotList2Bean.GoodsListBean goodsListBean = new PurchaseDepotList2Bean.GoodsListBean();
                    goodsListBean.setIsDelete(transferEditNew1Bean.isIsDelete());
                    goodsListBean.setGoodsCount("" + transferEditNew1Bean.getGoodsCount());
                    goodsListBean.setGoodsId(transferEditNew1Bean.getGoodsId());
                    goodsListBean.setGoodsPrice(transferEditNew1Bean.getRetailPrice());
                    goodsListBean.setGoodsPurchaseMoney(transferEditNew1Bean.getGoodsSellMoney());
                    goodsListBean.setColorIsTop(transferEditNew1Bean.isColorIsTop());
                    // Each row keeps its spec lines as a JSON string, parsed here into detail
                    // beans for the goods entry.
                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean>
                            orderDetailListBeanList = JSONArray.parseArray(transferEditNew1Bean.getTransferBillGoodsDetailList()
                            , PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
                    KLog.e(orderDetailListBeanList.toString());
                    goodsListBean.setOrderDetailList(orderDetailListBeanList);
                    goodsListBeanList.add(goodsListBean);
                    purchaseDepotList2Bean.setGoodsList(goodsListBeanList);
                    order_map.put(transferEditNew1Bean.getDepot_id(), purchaseDepotList2Bean);
                } else {
                    // First row for a depot creates the storehouse bean with a fresh goods list.
                    PurchaseDepotList2Bean purchaseDepotList2Bean = new PurchaseDepotList2Bean();
                    purchaseDepotList2Bean.setStorehouseId(transferEditNew1Bean.getDepot_id());
                    List<PurchaseDepotList2Bean.GoodsListBean> goodsListBeanList = new ArrayList<>();
                    PurchaseDepotList2Bean.GoodsListBean goodsListBean = new PurchaseDepotList2Bean.GoodsListBean();
                    goodsListBean.setIsDelete(transferEditNew1Bean.isIsDelete());
                    goodsListBean.setGoodsCount("" + transferEditNew1Bean.getGoodsCount());
                    goodsListBean.setGoodsId(transferEditNew1Bean.getGoodsId());
                    goodsListBean.setGoodsPrice(transferEditNew1Bean.getRetailPrice());
                    goodsListBean.setGoodsPurchaseMoney(transferEditNew1Bean.getGoodsSellMoney());
                    goodsListBean.setColorIsTop(transferEditNew1Bean.isColorIsTop());
                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean>
                            orderDetailListBeanList = JSONArray.parseArray(transferEditNew1Bean.getTransferBillGoodsDetailList()
                            , PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
                    KLog.e(orderDetailListBeanList.toString());
                    goodsListBean.setOrderDetailList(orderDetailListBeanList);
                    goodsListBeanList.add(goodsListBean);
                    purchaseDepotList2Bean.setGoodsList(goodsListBeanList);
                    order_map.put(transferEditNew1Bean.getDepot_id(), purchaseDepotList2Bean);
                }
            }
        }
        // Each grouped bean is written to JSON with Gson and the list's toString joins them as
        // "[a, b]", which fastjson then parses back into beans for the loop below.
        List<String> storehouseListStr = new ArrayList<>();
        for (Object o : order_map.keySet()) {
            storehouseListStr.add(new Gson().toJson(order_map.get(o)));
        }
        KLog.e(storehouseListStr.toString());
        // The toString form uses ", " between elements, which the JSON parser accepts as ordinary
        // whitespace.
        List<PurchaseDepotList2Bean> storehouseListObj = JSONArray.parseArray(storehouseListStr.toString()
                , PurchaseDepotList2Bean.class);
        for (PurchaseDepotList2Bean purchaseDepotList2Bean : storehouseListObj) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", purchaseDepotList2Bean.getStorehouseId());
            JSONArray goodsList = new JSONArray();
            // Price, count, money and delete flag are copied from the stored row as they are;
            // nothing is recalculated from the spec lines here.
            for (PurchaseDepotList2Bean.GoodsListBean goodsListBean : purchaseDepotList2Bean.getGoodsList()) {
                JSONObject goods = new JSONObject();
                goods.put("goodsId", goodsListBean.getGoodsId());
                // goodsPrice comes from the row's retail price and goodsSellMoney from its stored
                // sell money.
                goods.put("goodsPrice", goodsListBean.getGoodsPrice());
                goods.put("goodsCount", goodsListBean.getGoodsCount());
                goods.put("goodsSellMoney", goodsListBean.getGoodsPurchaseMoney());
                goods.put("isDelete", goodsListBean.isIsDelete());
                JSONArray orderDetailList = new JSONArray();
                for (PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean orderDetailListBean : goodsListBean.getOrderDetailList()) {
                    JSONObject goodsSpec = new JSONObject();
                    String color_value = "goodsSizeId";
                    // Here the stored color id always goes under the first key and the size id
                    // under the second, so with colorIsTop false the color id is sent as
                    // goodsSizeId and the size id as goodsColorId.
                    if (goodsListBean.isColorIsTop()) {
                        color_value = "goodsColorId";
                    } else {
                        color_value = "goodsSizeId";
                    }
                    goodsSpec.put(color_value, orderDetailListBean.getGoodsColorId());
                    String size_value2 = "goodsColorId";
                    if (goodsListBean.isColorIsTop()) {
                        size_value2 = "goodsSizeId";
                    } else {
                        size_value2 = "goodsColorId";
                    }
                    goodsSpec.put(size_value2, orderDetailListBean.getGoodsSizeId());
                    goodsSpec.put("goodsSpecCount", orderDetailListBean.getGoodsSpecCount());
                    orderDetailList.add(goodsSpec);
                }
                goods.put("orderDetailList", orderDetailList);
                goodsList.add(goods);
            }
            storehouse.put("goodsList", goodsList);
            storehouseList.add(storehouse);
        }
        object.put("storehouseList", storehouseList);
        // The local a is still the empty string here, so an empty image list sends "" as in the
        // other submit methods.
        object.put("billImgs", imgIds.isEmpty() ? a : JSON.toJSONString(imgIds));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.changeGoods(body)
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
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        // On success all three draft tables are cleared for text_type and
                        // purchase_edit is set to "1", as in editPurchase.
                        if (bean.getCode() == 0) {
                            /*删除缓存*/
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");
                            ToastTip.show(mAppManager.getCurrentActivity(), "调整商品成功");
                            mAppManager.getCurrentActivity().finish();
                        } else if (bean.getCode() == 1231) {
                            // The goods-number lookup reads PurchaseDepotBean rows, not the
                            // TransferEditNew1Bean rows this body was built from, so goods found
                            // only in the latter produce no line.
                            HashSet<String> hashSet = new HashSet<>();
                            List<String> Sing_list = new ArrayList<>();
                            for (ChangeGoodsBean datum : bean.getData()) {
                                List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean purchaseDepotBean : depotBeanList) {
                                    List<PurchaseInfoBean> list = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean : list) {
                                        if (purchaseInfoBean.getGoods_id().equals("" + datum.getGoodsId())) {
                                            hashSet.add(purchaseInfoBean.getGoods_order() + "-" + datum.getErrorType());
                                        }
                                    }
                                }
                            }
                            for (Object o : hashSet) {
                                String[] strings = o.toString().split("-(?=[^-]*$)");
                                String a = "";
                                if (strings[1].equals("1")) {
                                    a = "商品规格有变动";
                                }
                                if (strings[1].equals("2")) {
                                    a = "商品被删除";
                                }
                                Sing_list.add("【货号:" + strings[0] + "】" + a);
                                KLog.e();
                            }
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), Sing_list);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Saves the bill as a draft on the server; unlike purchaseBill it sends no taskId, payment
     * fields or related bills.
     */
    public void addroughDraft(
            String sellCount, String sellMoney, String remake, String billDate,
            List<String> imgIds, View view) {
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> depotBeanList1 = LitePal.where(
                "type = ?", text_type).find(PurchaseDepotBean.class);
        JSONObject object = new JSONObject();
        object.put("billRemark", remake);
        object.put("businessTime", billDate);
        object.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));
        // sellMoney must parse as a double or Double.valueOf throws before the request is built.
        object.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sellMoney)));
        object.put("sellNum", sellCount);
        JSONArray storehouseList = new JSONArray();
        for (PurchaseDepotBean depotBean : depotBeanList1) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", depotBean.getDepot_id());
            JSONArray goodsList = new JSONArray();
            storehouse.put("goodsList", goodsList);
            List<PurchaseInfoBean> purchaseInfoBeanList = JSONArray.
                    parseArray(depotBean.getList(), PurchaseInfoBean.class);
            // Goods flagged deleted are included here, as in addPurchase.
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeanList) {
                JSONObject goods = new JSONObject();
                JSONArray orderDetailList = new JSONArray();
                goods.put("goodsId", purchaseInfoBean.getGoods_id());
                goods.put("orderDetailList", orderDetailList);
                int count = 0;
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBeanList : purchaseInfoBean.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : sizeParentListBeanList.getSizeList()) {
                        count += sizeList.getNum();
                        JSONObject goodsSpec = new JSONObject();
                        String color_value = "goodsSizeId";
                        if (purchaseInfoBean.isColorIsTop()) {
                            color_value = "goodsColorId";
                        } else {
                            color_value = "goodsSizeId";
                        }
                        goodsSpec.put(color_value, sizeParentListBeanList.getId());
                        String size_value2 = "goodsColorId";
                        if (purchaseInfoBean.isColorIsTop()) {
                            size_value2 = "goodsSizeId";
                        } else {
                            size_value2 = "goodsColorId";
                        }
                        goodsSpec.put(size_value2, sizeList.getId());
                        goodsSpec.put("goodsSpecCount", sizeList.getNum());
                        orderDetailList.add(goodsSpec);
                    }
                }
                goods.put("goodsCount", count);
                goods.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));
                goods.put("goodsSellMoney", RxStTool.Twoplaces(count * Double.valueOf(purchaseInfoBean.getGoods_price())));
                goodsList.add(goods);
            }
            storehouseList.add(storehouse);
        }
        object.put("storehouseList", storehouseList);
        object.put("billImgs", imgIds.isEmpty() ? "" : JSON.toJSONString(imgIds));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Successful replies use the same ChangeGoodsBean list type as the other submit methods so
        // that code 1231 can be read the same way.
        mModel.addroughDraft(body)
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
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        if (bean.getCode() == 0) {
                        /*删除缓存*/
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                            ToastTip.show(mAppManager.getCurrentActivity(), "暂存退货单成功");
                            // Clears the MarketSingleReturnActivity flag so screens that read it
                            // no longer treat the flow as single-return.
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "MarketSingleReturnActivity", false);
                            mAppManager.getCurrentActivity().finish();
                        } else if (bean.getCode() == 1231) {
                            HashSet<String> hashSet = new HashSet<>();
                            List<String> Sing_list = new ArrayList<>();
                            for (ChangeGoodsBean datum : bean.getData()) {
                                List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean purchaseDepotBean : depotBeanList) {
                                    List<PurchaseInfoBean> list = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean : list) {
                                        if (purchaseInfoBean.getGoods_id().equals("" + datum.getGoodsId())) {
                                            hashSet.add(purchaseInfoBean.getGoods_order() + "-" + datum.getErrorType());
                                        }
                                    }
                                }
                            }
                            for (Object o : hashSet) {
                                String[] strings = o.toString().split("-(?=[^-]*$)");
                                String a = "";
                                if (strings[1].equals("1")) {
                                    a = "商品规格有变动";
                                }
                                if (strings[1].equals("2")) {
                                    a = "商品被删除";
                                }
                                Sing_list.add("【货号:" + strings[0] + "】" + a);
                                KLog.e();
                            }
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), Sing_list);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Creates a task with the given name; on success the new integer id reaches the View as a
     * string through showMessage.
     */
    public void addMarketReturnTask(String taskName) {
        mModel.addMarketReturnTask(taskName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Hides a loading indicator this method never shows, so it relies on the
                    // caller having shown one.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Integer> bean) {
                        if (bean.getCode() == 0) {
                            // Concatenating with "" turns the Integer into text; a null id would
                            // become "null".
                            mRootView.showMessage(bean.getData() + "");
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
     * Uploads the selected images, then chains into a submit chosen by intType: 1 calls
     * purchaseBill, 2 calls addroughDraft and 3 calls changeGoods; any other value uploads and
     * stops.
     */
    public void uploadImg(int purchaseBillId, List<LocalMedia> selectList, List<String> imgIds,
                          String sellCount, String sellMoney, String remake, String billDate,
                          String amountReal, String scanningDiscount, String aliPay, String weChat,
                          String bankCard, String cash, String swipeCard, String relevanceSellBillIds,
                          String relevanceSellBillNos, View view, int intType) {
        // All images go in one multipart form request, so the server returns their ids in a single
        // reply.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < selectList.size(); i++) {
            // Compression runs on the calling thread inside this loop, before the Observable
            // exists, so large picks delay the caller until all files are written.
            File file = new File(selectList.get(i).getPath());
            // Each image is scaled to at most 960x1280 at quality 80 and written to the app
            // cache directory under its original file name prefixed with its index, so two
            // picks with the same name get separate target paths.
            File newFile = new CompressHelper.Builder(mAppManager.getCurrentActivity())
                    .setMaxWidth(960)
                    .setMaxHeight(1280)
                    .setQuality(80)
                    .setFileName(i + "_" + file.getName()) // 设置你需要修改的文件名
                    .setDestinationDirectoryPath(mApplication.getCacheDir().getAbsolutePath())
                    .build()
                    .compressToFile(file);
            // Each part uses the field name uploadFiles and the compressed file's own name, which
            // starts with its index.
            builder.addFormDataPart("uploadFiles", newFile.getName(), RequestBody.create(MediaType.parse("image/*"), newFile));
        }
        // The submit call only happens inside onNext, so the bill request always follows a
        // successful upload and never runs alongside it.
        mModel.uploadImg(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Shown on the main thread through the later subscribeOn, and hidden again in
                    // doAfterTerminate once the upload reply is handled.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodsNameBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsNameBean bean) {
                        if (bean.getCode() == 0) {
                            // The returned ids are appended to the caller's list, which already
                            // holds ids of images kept from before; the same list object is passed
                            // on to the submit.
                            imgIds.addAll(bean.getData());
                            if (intType == 1) {
                                purchaseBill(sellCount, sellMoney, remake, billDate, amountReal, scanningDiscount, aliPay, weChat, bankCard, cash, swipeCard, relevanceSellBillIds, relevanceSellBillNos, imgIds, view);
                            } else if (intType == 2) {
                                addroughDraft(sellCount, sellMoney, remake, billDate, imgIds, view);
                            } else if (intType == 3) {
                                // The int bill id is turned into a string, and sellMoney and
                                // sellCount fill changeGoods' backMoney and sum_count slots in
                                // that order.
                                changeGoods(purchaseBillId + "", sellMoney, sellCount, remake, billDate, imgIds, view);
                            }
                        } else {
                            // A failed upload re-enables the view and skips the submit, so no bill
                            // is sent without its images.
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Deletes an image by id on the server; on success the View gets the fixed string "del"
     * through showMessage.
     */
    public void delImg(String imgid) {
        mModel.delImg(imgid)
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
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            mRootView.showMessage("del");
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
     * Sends the order id and status to Model.order_is_del; every reply goes to the View as
     * code--message, leaving the decision to it.
     */
    public void order_is_del(String oid, int status) {
        mModel.order_is_del(oid, status)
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
                    public void onNext(BaseBean bean) {
                        mRootView.showMessage(bean.getCode() + "--" + bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Deletes the order with the given status and closes the current screen on code 0.
     */
    public void order_del(String oid, int status) {
        mModel.order_del(oid, status)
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
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除单据成功");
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

    /**
     * Loads goods from the task's sales bills for the search text; the task id comes from
     * preferences and only the first page is requested.
     */
    public void getSalesGoods(String msg, String userPurchaseBillId) {
        // Apart from msg and userPurchaseBillId, every argument to getsellBill is fixed here: page
        // 1, an empty string, -1 twice and false.
        mModel.getsellBill(RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"),
                1, "", msg, -1, -1,
                userPurchaseBillId, false)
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
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            // An empty list leaves the View's current data unchanged and only
                            // shows a toast.
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadData(bean.getData().getList());
                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "暂无商品信息");
                            }
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    // Logs the error, hides loading and shows a fixed message instead of going
                    // through BaseActivity.setCode.
                    @Override
                    public void onError(Throwable t) {
                        KLog.e(t);
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }
}
