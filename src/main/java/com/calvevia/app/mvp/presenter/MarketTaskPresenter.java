/*
 * Drives the sales-task screens: each public method either fetches data for the view or builds a
 * sales bill from locally stored drafts and posts it, then reacts to the server's result code.
 * Drafts live in LitePal tables filtered by the "text_type" value in shared preferences, and the
 * customer and task ids come from the same preferences, so those must be set before a bill is
 * built. Every request uses the same RxJava chain: network work on the io scheduler, callbacks on
 * the main thread, bound to the view's lifecycle, with failures mostly routed to
 * BaseActivity.setCode. uploadImg uploads receipt images first and then hands the returned URLs to
 * purchaseBill, addroughDraft or changeGoods. The only mutable presenter state is the page counter
 * shared by the two list-loading methods.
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
import com.calvevia.app.mvp.contract.MarketTaskContract;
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
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSingleActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketTaskActivity;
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
 * One presenter per activity component through Dagger's ActivityScope; the model and view arrive
 * through the constructor and the other collaborators through field injection.
 */
@ActivityScope
public class MarketTaskPresenter extends BasePresenter<MarketTaskContract.Model, MarketTaskContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below so that errors first go through the shared
     * RxErrorHandler before the local onError code runs; set to null in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Source of the current activity for toasts, preference reads and writes, finish() calls and
     * the BaseActivity.setCode dialogs; almost every callback in this class reads it.
     */
    @Inject
    AppManager mAppManager;
    /**
     * Used only for its cache directory, where uploadImg writes the compressed copies of the
     * selected images.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Next page number for the sales sub-bill list. getPurchaseList resets it to 1 and leaves it
     * at 2 after a successful load; getPurchaseMoreList requests this page and advances it only
     * when rows come back, so after an empty page the same page number is asked for again on the
     * next load-more.
     */
    private int page = 1;

    /**
     * Dagger supplies the model and the view; BasePresenter keeps them as mModel and mRootView,
     * which every request below uses.
     */
    @Inject
    public MarketTaskPresenter(MarketTaskContract.Model model, MarketTaskContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Runs BasePresenter's own teardown first and then drops the injected references, so the
     * presenter no longer holds the application, activity manager, image loader or error handler
     * after the view is gone.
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
     * Loads the first page of sales sub-bills for a task. The counter is reset before the request,
     * so a refresh always restarts from page 1; on a zero code the rows replace the view's list,
     * the loading indicator is hidden and page becomes 2, which is where getPurchaseMoreList
     * continues.
     */
    public void getPurchaseList(String taskId) {
        page = 1;
        // The two subscribeOn calls split the work: the one nearer the source runs the network
        // call on the io scheduler, while the later main-thread one makes the doOnSubscribe hook
        // run on the main thread where views may be touched. observeOn delivers onNext and onError
        // on the main thread, and bindToLifecycle ties the subscription to the view. Every request
        // in this class repeats this chain shape.
        mModel.getMarketSubBillList(1, taskId)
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
                    public void onNext(PurchaseListBean data) {
                        // A non-zero code hides the indicator and shows a message but leaves page
                        // at 1, so a following getPurchaseMoreList would request the first page
                        // again.
                        if (data.getCode() == 0) {
                            mRootView.loadMarketData(data.getData().getList());
                            mRootView.hideLoading();
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                        // Transport failures reach BaseActivity.setCode with code 0 and the
                        // exception message; every other onError in this class follows this
                        // convention except the one in getSalesGoods.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });

    }

    /**
     * 获取更多销售子单列表
     */
    public void getPurchaseMoreList(String taskNo) {

        // Requests the current page without resetting it, so getPurchaseList should have run
        // first; otherwise page is still 1 and the first page is fetched as if it were more data.
        mModel.getMarketSubBillList(page, taskNo)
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
                    public void onNext(PurchaseListBean data) {
                        // Three outcomes: rows appended and page advanced; a non-zero code shown
                        // and reported; or a zero code with an empty list, treated as the end of
                        // the data. Example: after the first load page is 2; page 2 returns 10
                        // rows, so page becomes 3; page 3 returns none, the no-more-data message
                        // appears and page stays 3.
                        if (data.getCode() == 0 && !data.getData().getList().isEmpty()) {
                            mRootView.loadMarketMoreData(data.getData().getList());
                            page++;
                        } else if (data.getCode() != 0) {
                            // Both a message and the setCode report are produced for a server
                            // error here, while the empty-list case only shows a message and
                            // reports nothing.
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());
                        } else {

                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.showMessage("加载更多数据连接网络失败");
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    //关闭销售任务
    public void closeMarketTask(String billId) {
        // Closes a sales task by bill id. On a zero code the current activity is finished and a
        // toast confirms; otherwise the server code and message go to BaseActivity.setCode.
        mModel.closeMarketTask(billId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean response) {
                        if (response.getCode() == 0) {
                            // finish() comes before the toast, and the toast is shown on whatever
                            // activity AppManager reports as current at that moment.
                            mAppManager.getCurrentActivity().finish();
                            ToastTip.show(mAppManager.getCurrentActivity(), "关闭任务成功");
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

    //获取仓库列表
    public void getDepotList() {
        // Fetches the warehouse list; on a zero code the list goes to loadDepotList unchanged,
        // otherwise the code and message are reported.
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
                    public void onNext(BaseBean<List<InventoryBean>> data) {
                        if (data.getCode() == 0) {
                            mRootView.loadDepotList(data.getData());

                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    //新增销售
    public void addPurchase(String v, String sell_price, String content, String date, View tvHeaderRight) {

        // text_type selects which draft set is read here and which is deleted after success; it is
        // captured once in a local, so the success callback clears the same rows the body was
        // built from even if the preference changes meanwhile.
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        // Each PurchaseDepotBean row stands for one warehouse whose goods are stored as a JSON
        // string; an empty result produces a bill whose storehouseList is an empty array.
        List<PurchaseDepotBean> all = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);

        // Header fields come partly from the arguments and partly from shared preferences.
        // sell_price must parse as a number: Double.valueOf throws NumberFormatException on
        // non-numeric text, and that happens here on the caller's thread before any request is
        // made.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billRemark", content);//销售单备注
        jsonObject.put("businessTime", date);//销售时间
        jsonObject.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));//客户id
        jsonObject.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));//销售任务id
        jsonObject.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sell_price)));//销售金额
        jsonObject.put("sellNum", v);//销售数量
        JSONArray jsonArray = new JSONArray();
        // Builds one storehouse object per draft row, in the order LitePal returned them. Unlike
        // editPurchase and purchaseBill, goods flagged goods_del are not skipped here, so they are
        // sent along with the rest.
        for (int ii = 0; ii < all.size(); ii++) {
            JSONObject storehouseList = new JSONObject();
            storehouseList.put("storehouseId", all.get(ii).getDepot_id());//仓库id
            // goodsList is put into its storehouse object before it is filled; the fastjson object
            // keeps the same array reference, so goods added later in the loop still appear in the
            // serialized body. orderDetailList below relies on the same behaviour.
            JSONArray goodsList = new JSONArray();
            storehouseList.put("goodsList", goodsList);//商品列表

            // parseArray turns the stored JSON text back into goods beans; each goods holds parent
            // groups (sizeParentList), and each group holds child entries (sizeList) that carry an
            // id and a quantity.
            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(all.get(ii).getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                JSONObject goods = new JSONObject();
                JSONArray orderDetailList = new JSONArray();
                goods.put("goodsId", purchaseInfoBean.getGoods_id());//商品id
                goods.put("orderDetailList", orderDetailList);//购物详情
                int sum_goods = 0;//商品数量
                List<PurchaseInfoBean.SizeParentListBean> sizeParentList = purchaseInfoBean.getSizeParentList();
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                    // Each child entry becomes exactly one order detail object and adds its
                    // quantity to the running goods total, so a goods with 3 groups of 4 children
                    // yields 12 details.
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {
                        sum_goods += sizeListBean.getNum();
                        JSONObject orderDetail = new JSONObject();
                        // colorIsTop decides the key orientation: when true the parent id is sent
                        // as goodsColorId and the child id as goodsSizeId, otherwise the two names
                        // are swapped. Example: colorIsTop true, parent "c1", child "s1", num 2
                        // gives goodsColorId c1, goodsSizeId s1, goodsSpecCount 2; with colorIsTop
                        // false the same data gives goodsSizeId c1 and goodsColorId s1.
                        String goodsColorSize = purchaseInfoBean.isColorIsTop() ? "goodsColorId" : "goodsSizeId";//判断是尺码颜色还是颜色尺码
                        orderDetail.put(goodsColorSize, sizeParentListBean.getId());//商品颜色/尺码id

                        String goodsColorSize2 = purchaseInfoBean.isColorIsTop() ? "goodsSizeId" : "goodsColorId";//判断是尺码颜色还是颜色尺码
                        orderDetail.put(goodsColorSize2, sizeListBean.getId());//商品尺码/颜色id
                        orderDetail.put("goodsSpecCount", sizeListBean.getNum());//商品数量
                        orderDetailList.add(orderDetail);

                    }
                }
                // Totals are derived after both loops. Example: children with 2 and 3 pieces at
                // goods_price "12.5" give goodsCount 5 and goodsSellMoney from 5 × 12.5 = 62.5
                // passed through RxStTool.Twoplaces. goods_price must parse as a number or
                // Double.valueOf throws.
                goods.put("goodsCount", sum_goods);//商品总数
                goods.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));//商品单价
                goods.put("goodsSellMoney", RxStTool.Twoplaces(sum_goods * Double.valueOf(purchaseInfoBean.getGoods_price())));//商品总金额
                goodsList.add(goods);
            }

            jsonArray.add(storehouseList);
        }
        jsonObject.put("storehouseList", jsonArray);

        // The finished bill is sent as a single UTF-8 JSON request body built from fastjson's
        // string form.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mModel.addMarket(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> response) {
                        // On a zero code the drafts of this text_type are removed from all three
                        // draft tables, so a later bill of the same type starts empty; the header
                        // view is not re-enabled on this path because the activity is finished.
                        if (response.getCode() == 0) {

                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);


                            mAppManager.getCurrentActivity().finish();

                            // After finishing, the class of the activity AppManager then reports
                            // as current picks the follow-up: MarketSingleActivity leads to
                            // ManyTaskActivity started with type "1", any other activity gets the
                            // success toast instead.
                            if (mAppManager.getCurrentActivity().getClass().equals(MarketSingleActivity.class)) {

                                Intent intent = new Intent(mAppManager.getCurrentActivity(), ManyTaskActivity.class);
                                intent.putExtra("type", "1");
                                ArmsUtils.startActivity(intent);

                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "新增销售单成功");
                            }

                        } else if (response.getCode() == 1231) {

                            //商品失效，汇总失效商品提示
                            HashSet<String> goodsOrderKeys = new HashSet<>();
                            // In this branch the response data is a list of ChangeGoodsBean, each
                            // with a goods id and an error type, which is turned into one readable
                            // line per affected goods.
                            List<String> list_img = new ArrayList<>();
                            // For every reported goods id all draft warehouses of this text_type
                            // are re-read from LitePal and scanned. Draft goods ids are strings,
                            // so the numeric id is concatenated with "" before comparing. Each
                            // match adds "goodsOrder-errorType" to the HashSet, so a goods kept in
                            // two warehouses with the same error yields only one line.
                            for (ChangeGoodsBean changeGoodsBean : response.getData()) {
                                List<PurchaseDepotBean> all1 = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean purchaseDepotBean : all1) {
                                    List<PurchaseInfoBean> purchaseInfoBeans1 = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean1 : purchaseInfoBeans1) {
                                        if (purchaseInfoBean1.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                            goodsOrderKeys.add(purchaseInfoBean1.getGoods_order() + "-" + changeGoodsBean.getErrorType());

                                        }
                                    }
                                }


                            }
                            for (Object goodsOrderKey : goodsOrderKeys) {
                                // The regex splits only at the last hyphen, so goods orders that
                                // themselves contain hyphens stay whole. Example: "AB-01-2"
                                // becomes ["AB-01", "2"].
                                String[] split = goodsOrderKey.toString().split("-(?=[^-]*$)");
                                String type = "";
                                // Error type "1" and "2" each pick one of the two fixed texts; any
                                // other type leaves the text empty, so the line shows only the
                                // goods order.
                                if (split[1].equals("1")) {
                                    type = "商品规格有变动";
                                }
                                if (split[1].equals("2")) {
                                    type = "商品被删除";
                                }
                                list_img.add("【货号:" + split[0] + "】" + type);
                                KLog.e();
                            }


                            // The header view is re-enabled on this path, the other-code path and
                            // in onError so the user can submit again after reading the message.
                            tvHeaderRight.setEnabled(true);
                            // The collected lines go to the list overload of BaseActivity.setCode;
                            // because they come from a HashSet, their order is not fixed from one
                            // call to the next.
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), list_img);

                        } else {
                            tvHeaderRight.setEnabled(true);

                            // Any code other than 0 and 1231 is reported with the server's
                            // message, after the header view is re-enabled.
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        tvHeaderRight.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }


    //编辑销售
    public void editPurchase(String id, String v, String sell_price, String content, String date, View tvHeaderRight) {

        // Builds the same body as addPurchase plus the bill id under "id", reading the drafts of
        // the current text_type; goods flagged goods_del are left out of the request entirely.
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> all = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);//销售单id
        jsonObject.put("billRemark", content);//销售单备注
        jsonObject.put("businessTime", date);//销售时间
        jsonObject.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));//客户id
        jsonObject.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));//销售任务id
        // sell_price must parse as a number here too, or Double.valueOf throws before the request
        // starts.
        jsonObject.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sell_price)));//销售金额
        jsonObject.put("sellNum", v);//销售数量
        JSONArray jsonArray = new JSONArray();
        for (int ii = 0; ii < all.size(); ii++) {
            JSONObject storehouseList = new JSONObject();
            storehouseList.put("storehouseId", all.get(ii).getDepot_id());//仓库id
            JSONArray goodsList = new JSONArray();
            storehouseList.put("goodsList", goodsList);//商品列表

            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(all.get(ii).getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                // The skip happens before any totals are computed, so a deleted goods contributes
                // neither order details nor goodsCount nor goodsSellMoney.
                if (purchaseInfoBean.isGoods_del()) {
                    continue;
                }
                JSONObject goods = new JSONObject();
                JSONArray orderDetailList = new JSONArray();
                goods.put("goodsId", purchaseInfoBean.getGoods_id());//商品id
                goods.put("orderDetailList", orderDetailList);//购物详情
                int sum_goods = 0;//商品数量
                List<PurchaseInfoBean.SizeParentListBean> sizeParentList = purchaseInfoBean.getSizeParentList();
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {


                        sum_goods += sizeListBean.getNum();
                        JSONObject orderDetail = new JSONObject();
                        String goodsColorSize = purchaseInfoBean.isColorIsTop() ? "goodsColorId" : "goodsSizeId";//判断是尺码颜色还是颜色尺码
                        orderDetail.put(goodsColorSize, sizeParentListBean.getId());//商品颜色/尺码id

                        String goodsColorSize2 = purchaseInfoBean.isColorIsTop() ? "goodsSizeId" : "goodsColorId";//判断是尺码颜色还是颜色尺码
                        orderDetail.put(goodsColorSize2, sizeListBean.getId());//商品尺码/颜色id
                        orderDetail.put("goodsSpecCount", sizeListBean.getNum());//商品数量
                        orderDetailList.add(orderDetail);
                    }
                }
                goods.put("goodsCount", sum_goods);//商品总数
                goods.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));//商品单价
                // Same derivation as in addPurchase: goodsSellMoney is goodsCount times
                // goods_price, passed through RxStTool.Twoplaces.
                goods.put("goodsSellMoney", RxStTool.Twoplaces(sum_goods * Double.valueOf(purchaseInfoBean.getGoods_price())));//商品总金额
                goodsList.add(goods);
            }

            jsonArray.add(storehouseList);
        }
        jsonObject.put("storehouseList", jsonArray);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Posts the edit through mModel.editMarket with the same response type as addPurchase, so
        // the 1231 branch below produces the same kind of goods messages.
        mModel.editMarket(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> response) {
                        if (response.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                            // On success purchase_edit is set to "1" in preferences before the
                            // toast and finish(); changeGoods writes the same flag.
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");


                            ToastTip.show(mAppManager.getCurrentActivity(), "修改销售单成功");
                            mAppManager.getCurrentActivity().finish();


                        } else if (response.getCode() == 1231) {

                            //商品失效，汇总失效商品提示
                            HashSet<String> goodsOrderKeys = new HashSet<>();
                            List<String> list_img = new ArrayList<>();
                            // Same lookup as in addPurchase: draft warehouses are re-read once per
                            // reported goods and matching goods orders collected with their error
                            // type.
                            for (ChangeGoodsBean changeGoodsBean : response.getData()) {
                                List<PurchaseDepotBean> all1 = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean purchaseDepotBean : all1) {
                                    List<PurchaseInfoBean> purchaseInfoBeans1 = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean1 : purchaseInfoBeans1) {
                                        if (purchaseInfoBean1.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                            goodsOrderKeys.add(purchaseInfoBean1.getGoods_order() + "-" + changeGoodsBean.getErrorType());

                                        }
                                    }
                                }


                            }
                            for (Object goodsOrderKey : goodsOrderKeys) {
                                // Split at the last hyphen only, as in addPurchase, so hyphens
                                // inside the goods order are kept.
                                String[] split = goodsOrderKey.toString().split("-(?=[^-]*$)");
                                String type = "";
                                if (split[1].equals("1")) {
                                    type = "商品规格有变动";
                                }
                                if (split[1].equals("2")) {
                                    type = "商品被删除";
                                }
                                list_img.add("【货号:" + split[0] + "】" + type);
                                KLog.e();
                            }


                            // Re-enabled here, on the other-code path and in onError; the success
                            // path finishes the activity instead.
                            tvHeaderRight.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), list_img);

                        } else {
                            tvHeaderRight.setEnabled(true);

                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        tvHeaderRight.setEnabled(true);

                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    //获取一级商品列表
    public void getGoodsList1(String id) {
        // Fetches first-level goods for an id; on a zero code the bean goes to loadGoodsList1,
        // otherwise the code and message are reported.
        mModel.getGoodsList1(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseGoodsList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseGoodsList1Bean> data) {
                        if (data.getCode() == 0) {
                            mRootView.loadGoodsList1(data.getData());

                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    //获取二级商品列表
    public void getGoodsList2(String id) {
        // Second-level goods are delivered through the same loadGoodsList1 callback, so the view
        // cannot tell from the callback alone which level answered.
        mModel.getGoodsList2(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseGoodsList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseGoodsList1Bean> data) {
                        if (data.getCode() == 0) {
                            mRootView.loadGoodsList1(data.getData());

                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }


    //获取一级仓库列表
    public void getDepotList1(String id) {
        // Fetches first-level warehouses for an id and passes the bean to loadDepotList1 on a zero
        // code.
        mModel.getDepotList1(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotList1Bean> data) {
                        if (data.getCode() == 0) {
                            mRootView.loadDepotList1(data.getData());

                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    //获取二级仓库列表
    public void getDepotList2(String id) {
        // Second-level warehouses also end in loadDepotList1, mirroring getGoodsList2.
        mModel.getDepotList2(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotList1Bean> data) {
                        if (data.getCode() == 0) {
                            mRootView.loadDepotList1(data.getData());

                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    //删除销售单
    public void delPurchase(String billId, String type) {
        // Deletes a sales bill by id and type; on a zero code the toast is shown first and then
        // the current activity is finished.
        mModel.delMarket(billId, type).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除销售单成功");
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    /**
     * 合并单据预览
     *
     * @param ids 单据id
     */
    public void mergePurchase(String ids) {
        // Unlike most requests here, this one shows a loading indicator when subscribed and hides
        // it after either completion or error, because both hooks are attached to the chain.
        mModel.mergePurchase(ids).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotFormalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotFormalBean> data) {
                        if (data.getCode() == 0) {
                            mRootView.loadMergePreview(data.getData());
                        } else if (data.getCode() == 1221) {
                            // In this branch the list in the response data names goods whose
                            // submitted prices do not match; each goods number becomes one line,
                            // shown through the list overload of BaseActivity.setCode.
                            List<String> list = new ArrayList<>();
                            for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean goodsListBean : data.getData().getList()) {
                                list.add("【货号:" + goodsListBean.getGoodsNo() + "】" + "提交商品价格不一致");
                            }

                            BaseActivity.setCode(mAppManager.getCurrentActivity(), list);
                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    /**
     * Submits a formal sales bill built from the drafts, together with the payment breakdown, the
     * linked bill ids and numbers, and the receipt image URLs. Every money argument (sell_price,
     * amountReal, preferential and the five payment fields) must parse as a number, since each
     * passes through Double.valueOf before the request. uploadImg calls this with type 1 after the
     * images are uploaded.
     */
    public void purchaseBill(String v, String sell_price, String content, String date, String amountReal, String
            preferential, String aliPay, String wxPay, String bankPay, String cashPay, String otherPay, String item_id
            , String numbers, List<String> img_res_http, View tvHeaderRight) {

        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> all = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billRemark", content);//销售单备注
        jsonObject.put("businessTime", date);//销售时间
        jsonObject.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));//客户id
        jsonObject.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));//销售任务id
        jsonObject.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sell_price)));//销售金额
        jsonObject.put("sellNum", v);//销售数量
        // item_id and numbers are sent exactly as given; their joined format is left to the
        // caller.
        jsonObject.put("relevanceSellBillIds", item_id);//关联的销售单ID
        jsonObject.put("relevanceSellBillNos", numbers);//关联的销售单编号
        // Each payment field is converted from text to a number and passed through
        // RxStTool.Twoplaces independently; the code does not check that they add up to
        // amountReal.
        jsonObject.put("amountReal", RxStTool.Twoplaces(Double.valueOf(amountReal)));//实收金额
        jsonObject.put("preferential", RxStTool.Twoplaces(Double.valueOf(preferential)));//优惠金额
        jsonObject.put("aliPay", RxStTool.Twoplaces(Double.valueOf(aliPay)));//支付宝
        jsonObject.put("wxPay", RxStTool.Twoplaces(Double.valueOf(wxPay)));//微信
        jsonObject.put("bankPay", RxStTool.Twoplaces(Double.valueOf(bankPay)));//银行卡
        jsonObject.put("cashPay", RxStTool.Twoplaces(Double.valueOf(cashPay)));//现金
        jsonObject.put("otherPay", RxStTool.Twoplaces(Double.valueOf(otherPay)));//其他
        JSONArray jsonArray = new JSONArray();
        for (int ii = 0; ii < all.size(); ii++) {
            JSONObject storehouseList = new JSONObject();
            storehouseList.put("storehouseId", all.get(ii).getDepot_id());//仓库id
            JSONArray goodsList = new JSONArray();
            storehouseList.put("goodsList", goodsList);//商品列表

            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(all.get(ii).getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                // Goods flagged goods_del are skipped before any totals, as in editPurchase.
                if (purchaseInfoBean.isGoods_del()) {
                    continue;
                }
                JSONObject goods = new JSONObject();
                JSONArray orderDetailList = new JSONArray();
                goods.put("goodsId", purchaseInfoBean.getGoods_id());//商品id
                goods.put("orderDetailList", orderDetailList);//购物详情
                int sum_goods = 0;//商品数量
                List<PurchaseInfoBean.SizeParentListBean> sizeParentList = purchaseInfoBean.getSizeParentList();
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {
                        sum_goods += sizeListBean.getNum();
                        JSONObject orderDetail = new JSONObject();
                        String goodsColorSize = purchaseInfoBean.isColorIsTop() ? "goodsColorId" : "goodsSizeId";//判断是尺码颜色还是颜色尺码
                        orderDetail.put(goodsColorSize, sizeParentListBean.getId());//商品颜色/尺码id

                        String goodsColorSize2 = purchaseInfoBean.isColorIsTop() ? "goodsSizeId" : "goodsColorId";//判断是尺码颜色还是颜色尺码
                        orderDetail.put(goodsColorSize2, sizeListBean.getId());//商品尺码/颜色id
                        orderDetail.put("goodsSpecCount", sizeListBean.getNum());//商品数量
                        orderDetailList.add(orderDetail);

                    }
                }
                goods.put("goodsCount", sum_goods);//商品总数
                goods.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));//商品单价
                goods.put("goodsSellMoney", RxStTool.Twoplaces(sum_goods * Double.valueOf(purchaseInfoBean.getGoods_price())));//商品总金额
                // Every goods line in this body is sent with isDelete false and isTempGoods false,
                // since deleted goods were already left out above.
                goods.put("isDelete", false);//商品是否删除
                goods.put("isTempGoods", false);//商品是否临时商品
                goodsList.add(goods);
            }

            jsonArray.add(storehouseList);
        }
        jsonObject.put("storehouseList", jsonArray);//详情
        // An empty image list is sent as an empty string rather than an empty JSON array;
        // otherwise the list is serialized to a JSON array string, for example one URL becomes a
        // one-element array in text form.
        jsonObject.put("billImgs", img_res_http.isEmpty() ? "" : JSON.toJSONString(img_res_http));//凭证图片

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mModel.addMarketBill(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> response) {
                        if (response.getCode() == 0) {

                            // Draft removal uses the text_type captured at the start, before the
                            // preference is overwritten below; SalesAddBean rows are deleted
                            // without any type filter.
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                            LitePal.deleteAll(SalesAddBean.class);

                            // Both task list screens are finished from the activity cache, and the
                            // preferences are switched to a fixed text_type and
                            // MarketSingleActivity false before the detail screen opens.
                            CacheActivityUtils.finishSingleActivityByClass(MarketTaskActivity.class);
                            CacheActivityUtils.finishSingleActivityByClass(ManyTaskActivity.class);
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "text_type", "销售-多人-编辑");
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "MarketSingleActivity", false);


                            // The detail screen receives the new bill number from
                            // response.getTemp(), type "2" and print_type true; the current
                            // activity is finished only after that start call.
                            Intent intent = new Intent(mAppManager.getCurrentActivity(), MarketDetailActivity.class);
                            intent.putExtra("id", response.getTemp().getBillNo());
                            intent.putExtra("type", "2");
                            intent.putExtra("print_type", true);
                            ArmsUtils.startActivity(intent);

                            mAppManager.getCurrentActivity().finish();
                            tvHeaderRight.setEnabled(true);

                        } else if (response.getCode() == 1231) {

                            //商品失效，汇总失效商品提示
                            HashSet<String> goodsOrderKeys = new HashSet<>();
                            List<String> list_img = new ArrayList<>();
                            // Same goods lookup as in addPurchase, over the drafts of the captured
                            // text_type.
                            for (ChangeGoodsBean changeGoodsBean : response.getData()) {
                                List<PurchaseDepotBean> all1 = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean purchaseDepotBean : all1) {
                                    List<PurchaseInfoBean> purchaseInfoBeans1 = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean1 : purchaseInfoBeans1) {
                                        if (purchaseInfoBean1.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                            goodsOrderKeys.add(purchaseInfoBean1.getGoods_order() + "-" + changeGoodsBean.getErrorType());

                                        }
                                    }
                                }


                            }
                            for (Object goodsOrderKey : goodsOrderKeys) {
                                // Split at the last hyphen only, so goods orders containing
                                // hyphens stay intact.
                                String[] split = goodsOrderKey.toString().split("-(?=[^-]*$)");
                                String type = "";
                                if (split[1].equals("1")) {
                                    type = "商品规格有变动";
                                }
                                if (split[1].equals("2")) {
                                    type = "商品被删除";
                                }
                                list_img.add("【货号:" + split[0] + "】" + type);
                                KLog.e();
                            }


                            // The header view is re-enabled on this path, the other-code path and
                            // in onError; on success it is also re-enabled after finish().
                            tvHeaderRight.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), list_img);

                        } else {
                            tvHeaderRight.setEnabled(true);
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        tvHeaderRight.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }


    /**
     * Builds a print model for a saved bill. The first pass totals quantity and amount over goods
     * not flagged goods_del; the second pass merges goods by goods_id across all warehouses into
     * one print line each. Example: goods G with 2 pieces in warehouse A and 3 in warehouse B at
     * price 10 gives one line with count 5 and total 50, and sum 5 with sum_price 50.
     */
    private PrintBean go_print(List<PurchaseDepotBean> all, JSONArray jsonArray, BaseBean<List<ChangeGoodsBean>> response,
                               String date, String amountReal, double sell_price) {
        //直接打印
        int sum = 0;//总数量
        double sum_price = 0;//总金额
        for (PurchaseDepotBean purchaseDepotBean : all) {
            JSONObject storehouseList = new JSONObject();

            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                if (purchaseInfoBean.isGoods_del()) {
                    continue;
                }

                int sum_goods = 0;//商品数量
                List<PurchaseInfoBean.SizeParentListBean> sizeParentList = purchaseInfoBean.getSizeParentList();
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {
                        sum_goods += sizeListBean.getNum();
                    }
                }
                // The per-goods count is added to sum and count × goods_price to sum_price, so
                // sum_price is an unrounded double until it is turned into text for the print
                // header.
                sum += sum_goods;//商品总数
                sum_price += sum_goods * Double.valueOf(purchaseInfoBean.getGoods_price());//商品总金额

            }

            jsonArray.add(storehouseList);
        }
        List<PrintBean.ListBean> listBeans = new ArrayList<>();
        Map<String, PrintBean.ListBean> sumList = new HashMap<>();
        for (PurchaseDepotBean purchaseDepotBean : all) {
            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
            // Warehouses whose stored goods list is null or empty are skipped before the per-goods
            // loop.
            if (purchaseInfoBeans == null || purchaseInfoBeans.isEmpty()) {
                continue;
            }
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                KLog.e(purchaseInfoBean.toString());
                // An existing entry is updated in place: its count grows by this goods' quantity,
                // its unit price is replaced by this goods' price, and its total grows by quantity
                // × price after the old total is read back through its string form as a double.
                if (sumList.get(purchaseInfoBean.getGoods_id()) != null) {
                    PrintBean.ListBean listBean1 = sumList.get(purchaseInfoBean.getGoods_id());
                    //商品数量
                    int sum_goods = 0;
                    List<PurchaseInfoBean.SizeParentListBean> sizeParentList = purchaseInfoBean.getSizeParentList();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {
                            if (sizeListBean.getNum() != 0) {
                                sum_goods += sizeListBean.getNum();
                            }
                        }
                    }
                    listBean1.setOrder_count(listBean1.getOrder_count() + sum_goods);
                    listBean1.setOrder_prcie(new BigDecimal(purchaseInfoBean.getGoods_price()));
                    listBean1.setOrder_total(new BigDecimal(Double.valueOf(listBean1.getOrder_total().toString()) + (sum_goods * Double.parseDouble(purchaseInfoBean.getGoods_price()))));
                    sumList.put(purchaseInfoBean.getGoods_id(), listBean1);

                } else {
                    // First sighting of a goods_id creates a line holding name, goods order,
                    // count, unit price from the price text and total from count × price.
                    PrintBean.ListBean listBean = new PrintBean.ListBean();
                    //商品数量
                    int sum_goods = 0;
                    List<PurchaseInfoBean.SizeParentListBean> sizeParentList = purchaseInfoBean.getSizeParentList();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {
                            if (sizeListBean.getNum() != 0) {
                                sum_goods += sizeListBean.getNum();
                            }
                        }
                    }
                    listBean.setOrder_name(purchaseInfoBean.getGoods_name());
                    listBean.setOrder_num(purchaseInfoBean.getGoods_order());
                    listBean.setOrder_count(sum_goods);
                    listBean.setOrder_prcie(new BigDecimal(purchaseInfoBean.getGoods_price()));
                    listBean.setOrder_total(new BigDecimal(sum_goods * Double.parseDouble(purchaseInfoBean.getGoods_price())));
                    sumList.put(purchaseInfoBean.getGoods_id(), listBean);
                }

            }


        }

        // Lines are copied out in HashMap key order, so the print order does not follow the order
        // of the drafts.
        for (Object key : sumList.keySet()) {
            listBeans.add(sumList.get(key));
        }
        KLog.e(listBeans.toString());

        // Header values: bill number from response.getTemp(), salesperson name and phone from
        // preferences, the date, total count, total amount as text, and sell_price and amountReal
        // as BigDecimal. amountReal must be numeric text or new BigDecimal throws
        // NumberFormatException.
        return new PrintBean(response.getTemp().getBillNo(), "销售单",
                RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_name")
                , RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_phone"),
                date, sum, String.valueOf(sum_price), new BigDecimal(sell_price)
                , new BigDecimal(amountReal), listBeans);
    }

    /**
     * Reports the result to the view as "code--msg" through showMessage whatever the code, leaving
     * the decision to the view; only transport errors go to BaseActivity.setCode.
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
                    public void onNext(BaseBean data) {
                        mRootView.showMessage(data.getCode() + "--" + data.getMsg());

                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    /**
     * All amounts are passed to the model as strings without conversion or checks here. On a zero
     * code a toast confirms and a fixed text is sent through showMessage so the view receives the
     * success signal.
     */
    public void changeMoney(String billId, String amountReal, String preferential, String aliPay, String wxPay, String bankPay, String cashPay, String otherPay, String sellMoney, String sellNum, String billClaim) {
        mModel.changeMoney(billId, amountReal, preferential, aliPay, wxPay, bankPay, cashPay, otherPay, sellMoney, sellNum, billClaim)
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
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改收款信息成功");
                            mRootView.showMessage("修改收款");

                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    /**
     * Submits adjusted goods for an existing bill. Unlike the other submit methods its goods come
     * from TransferEditNew1Bean rows of the current text_type, grouped by warehouse, with counts,
     * prices and amounts sent as stored rather than recomputed. uploadImg calls this with type 3.
     */
    public void changeGoods(String billId, String sellMoney, String sellNum, String billRemark, String businessTime, List<String> img_res_http, View tvHeaderRight) {


        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");


        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billId", billId);//销售单id
        jsonObject.put("billRemark", billRemark);//销售单备注
        jsonObject.put("businessTime", businessTime);//销售时间
        jsonObject.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));//客户id
        // sellMoney is the only numeric conversion in this method; it must parse as a number or
        // Double.valueOf throws before the request.
        jsonObject.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sellMoney)));//销售金额
        jsonObject.put("sellNum", sellNum);//销售数量
        JSONArray jsonArray = new JSONArray();
        //整理添加数据
        List<TransferEditNew1Bean> all1 = LitePal.where("type = ?", text_type).find(TransferEditNew1Bean.class);
        // map groups rows by depot_id. Example: rows (A, g1), (B, g2), (A, g3) give A with [g1,
        // g3] and B with [g2]. With no rows the map stays empty and the request carries an empty
        // storehouseList.
        HashMap<String, PurchaseDepotList2Bean> map = new HashMap<>();
        if (!all1.isEmpty()) {
            for (TransferEditNew1Bean transferEditNew1Bean : all1) {
                // When the warehouse is already in the map, its goods list is fetched, extended
                // with this row and stored back under the same key.
                if (map.get(transferEditNew1Bean.getDepot_id()) != null) {
                    PurchaseDepotList2Bean purchaseDepotList2Bean = map.get(transferEditNew1Bean.getDepot_id());
                    KLog.e(purchaseDepotList2Bean.toString());
                    List<PurchaseDepotList2Bean.GoodsListBean> goodsList = purchaseDepotList2Bean.getGoodsList();
                    PurchaseDepotList2Bean.GoodsListBean goodsListBean = new PurchaseDepotList2Bean.GoodsListBean();
                    goodsListBean.setIsDelete(transferEditNew1Bean.isIsDelete());
                    goodsListBean.setGoodsCount("" + transferEditNew1Bean.getGoodsCount());//商品数量
                    goodsListBean.setGoodsId(transferEditNew1Bean.getGoodsId());//商品id
                    goodsListBean.setGoodsPrice(transferEditNew1Bean.getRetailPrice());//商品单价
                    goodsListBean.setGoodsPurchaseMoney(transferEditNew1Bean.getGoodsSellMoney());//商品金额
                    goodsListBean.setColorIsTop(transferEditNew1Bean.isColorIsTop());

                    // Each row keeps its per-spec details as JSON text, parsed here into order
                    // detail beans that keep the stored goodsColorId, goodsSizeId and
                    // goodsSpecCount.
                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> objectOrderDetailListBean = JSONArray.parseArray(transferEditNew1Bean.getTransferBillGoodsDetailList(), PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
                    KLog.e(objectOrderDetailListBean.toString());
                    goodsListBean.setOrderDetailList(objectOrderDetailListBean);//商品详情
                    goodsList.add(goodsListBean);
                    purchaseDepotList2Bean.setGoodsList(goodsList);
                    map.put(transferEditNew1Bean.getDepot_id(), purchaseDepotList2Bean);

                } else {
                    // First row for a warehouse: a new group is created with the depot id and a
                    // one-element goods list built the same way as in the branch above.
                    PurchaseDepotList2Bean purchaseDepotList2Bean = new PurchaseDepotList2Bean();
                    purchaseDepotList2Bean.setStorehouseId(transferEditNew1Bean.getDepot_id());
                    List<PurchaseDepotList2Bean.GoodsListBean> goodsList = new ArrayList<>();

                    PurchaseDepotList2Bean.GoodsListBean goodsListBean = new PurchaseDepotList2Bean.GoodsListBean();
                    goodsListBean.setIsDelete(transferEditNew1Bean.isIsDelete());
                    goodsListBean.setGoodsCount("" + transferEditNew1Bean.getGoodsCount());//商品数量
                    goodsListBean.setGoodsId(transferEditNew1Bean.getGoodsId());//商品id
                    goodsListBean.setGoodsPrice(transferEditNew1Bean.getRetailPrice());//商品单价
                    goodsListBean.setGoodsPurchaseMoney(transferEditNew1Bean.getGoodsSellMoney());//商品金额
                    goodsListBean.setColorIsTop(transferEditNew1Bean.isColorIsTop());

                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> objectOrderDetailListBean = JSONArray.parseArray(transferEditNew1Bean.getTransferBillGoodsDetailList(), PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
                    KLog.e(objectOrderDetailListBean.toString());
                    goodsListBean.setOrderDetailList(objectOrderDetailListBean);//商品详情
                    goodsList.add(goodsListBean);
                    purchaseDepotList2Bean.setGoodsList(goodsList);
                    map.put(transferEditNew1Bean.getDepot_id(), purchaseDepotList2Bean);

                }
            }
        }


        // Each grouped warehouse is written to JSON with Gson, and List.toString joins the strings
        // as "[{...}, {...}]", which fastjson then reads back as an array of
        // PurchaseDepotList2Bean.
        List<String> list = new ArrayList<>();
        for (Object key : map.keySet()) {
            PurchaseDepotList2Bean curgoods = map.get(key);
            list.add(new Gson().toJson(curgoods));
        }

        KLog.e(list.toString());
        List<PurchaseDepotList2Bean> purchaseDepotList2BeanList = JSONArray.parseArray(list.toString(), PurchaseDepotList2Bean.class);
        for (PurchaseDepotList2Bean purchaseDepotList2Bean : purchaseDepotList2BeanList) {

            JSONObject storehouseList = new JSONObject();
            storehouseList.put("storehouseId", purchaseDepotList2Bean.getStorehouseId());//仓库id
            JSONArray goodsList = new JSONArray();
            // Goods fields are copied from the stored values; the stored purchase money goes out
            // as goodsSellMoney, and isDelete keeps each row's stored flag.
            for (PurchaseDepotList2Bean.GoodsListBean goodsListBean : purchaseDepotList2Bean.getGoodsList()) {
                JSONObject goods = new JSONObject();
                goods.put("goodsId", goodsListBean.getGoodsId());//商品id
                goods.put("goodsPrice", goodsListBean.getGoodsPrice());//商品价格
                goods.put("goodsCount", goodsListBean.getGoodsCount());//商品总数
                goods.put("goodsSellMoney", goodsListBean.getGoodsPurchaseMoney());//商品总金额
                goods.put("isDelete", goodsListBean.isIsDelete());//是否删除
                goods.put("isTempGoods", false);//是否临时商品
                JSONArray orderDetailList = new JSONArray();

                for (PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean orderDetailListBean : goodsListBean.getOrderDetailList()) {
                    JSONObject orderDetail = new JSONObject();
                    // Orientation mapping: with colorIsTop true the stored goodsColorId and
                    // goodsSizeId keep their names; with false the stored goodsColorId value is
                    // sent as goodsSizeId and the stored goodsSizeId value as goodsColorId.
                    String goodsColorSize = goodsListBean.isColorIsTop() ? "goodsColorId" : "goodsSizeId";//判断是尺码颜色还是颜色尺码
                    orderDetail.put(goodsColorSize, orderDetailListBean.getGoodsColorId());//商品颜色/尺码id

                    String goodsColorSize2 = goodsListBean.isColorIsTop() ? "goodsSizeId" : "goodsColorId";//判断是尺码颜色还是颜色尺码
                    orderDetail.put(goodsColorSize2, orderDetailListBean.getGoodsSizeId());//商品尺码/颜色id
                    orderDetail.put("goodsSpecCount", orderDetailListBean.getGoodsSpecCount());//商品尺码/颜色数量
                    orderDetailList.add(orderDetail);
                }

                // Here orderDetailList is attached after it is filled, and goodsList after its
                // loop; the serialized shape matches the other builders.
                goods.put("orderDetailList", orderDetailList);
                goodsList.add(goods);
            }
            storehouseList.put("goodsList", goodsList);

            jsonArray.add(storehouseList);

        }

        jsonObject.put("storehouseList", jsonArray);//详情
        KLog.e(img_res_http.toString());
        // Empty image lists again become an empty string, otherwise a JSON array string of the
        // URLs.
        jsonObject.put("billImgs", img_res_http.isEmpty() ? "" : JSON.toJSONString(img_res_http));//凭证图片


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mModel.changeGoods(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> response) {
                        // On success the drafts of this text_type are cleared and purchase_edit is
                        // set to "1", as editPurchase does, before the toast and finish().
                        if (response.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);


                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");

                            ToastTip.show(mAppManager.getCurrentActivity(), "调整商品成功");
                            mAppManager.getCurrentActivity().finish();

                        } else if (response.getCode() == 1231) {

                            //商品失效，汇总失效商品提示
                            HashSet<String> goodsOrderKeys = new HashSet<>();
                            List<String> list_img = new ArrayList<>();
                            // Goods orders for the messages are looked up in the PurchaseDepotBean
                            // drafts of this text_type, the same way as in addPurchase.
                            for (ChangeGoodsBean changeGoodsBean : response.getData()) {
                                List<PurchaseDepotBean> all1 = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean purchaseDepotBean : all1) {
                                    List<PurchaseInfoBean> purchaseInfoBeans1 = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean1 : purchaseInfoBeans1) {
                                        if (purchaseInfoBean1.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                            goodsOrderKeys.add(purchaseInfoBean1.getGoods_order() + "-" + changeGoodsBean.getErrorType());

                                        }
                                    }
                                }


                            }
                            for (Object goodsOrderKey : goodsOrderKeys) {
                                // Split at the last hyphen only, keeping hyphens inside the goods
                                // order.
                                String[] split = goodsOrderKey.toString().split("-(?=[^-]*$)");
                                String type = "";
                                if (split[1].equals("1")) {
                                    type = "商品规格有变动";
                                }
                                if (split[1].equals("2")) {
                                    type = "商品被删除";
                                }
                                list_img.add("【货号:" + split[0] + "】" + type);
                                KLog.e();
                            }


                            // The header view is re-enabled on this path, the other-code path and
                            // in onError so the adjustment can be resent.
                            tvHeaderRight.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), list_img);

                        } else {
                            tvHeaderRight.setEnabled(true);

                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        tvHeaderRight.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    /**
     * Cancels a receipt link for an order. On a zero code a toast confirms and a fixed text is
     * sent through showMessage; other codes go to BaseActivity.setCode.
     */
    public void cancel1(String orderId) {
        mModel.cancel1(orderId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "取消收款单关联成功");
                            mRootView.showMessage("收款单");

                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    /**
     * Cancels a sales bill link, passing orderType to the model as given; success is signalled
     * with a toast followed by a different fixed showMessage text than cancel1 uses.
     */
    public void cancel2(String orderId, int orderType) {
        mModel.cancel2(orderId, orderType).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "取消销售单关联成功");
                            mRootView.showMessage("销售单");

                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    //暂存销售单
    public void addroughDraft(String v, String sell_price, String content, String date, List<String> img_res_http, View tvHeaderRight) {

        // Saves the drafts as a rough draft bill: the same body as addPurchase without taskId and
        // with billImgs added. Goods flagged goods_del are included, as in addPurchase. uploadImg
        // calls this with type 2.
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> all = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billRemark", content);//销售单备注
        jsonObject.put("businessTime", date);//销售时间
        jsonObject.put("customerId", RxSPTool.getString(mAppManager.getCurrentActivity(), "customerId"));//客户id
        // sell_price must parse as a number, as in the other builders, or the call throws before
        // any request.
        jsonObject.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sell_price)));//销售金额
        jsonObject.put("sellNum", v);//销售数量
        JSONArray jsonArray = new JSONArray();
        for (int ii = 0; ii < all.size(); ii++) {
            JSONObject storehouseList = new JSONObject();
            storehouseList.put("storehouseId", all.get(ii).getDepot_id());//仓库id
            JSONArray goodsList = new JSONArray();
            storehouseList.put("goodsList", goodsList);//商品列表

            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(all.get(ii).getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                JSONObject goods = new JSONObject();
                JSONArray orderDetailList = new JSONArray();
                goods.put("goodsId", purchaseInfoBean.getGoods_id());//商品id
                goods.put("orderDetailList", orderDetailList);//购物详情
                int sum_goods = 0;//商品数量
                List<PurchaseInfoBean.SizeParentListBean> sizeParentList = purchaseInfoBean.getSizeParentList();
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {
                        sum_goods += sizeListBean.getNum();
                        JSONObject orderDetail = new JSONObject();
                        String goodsColorSize = purchaseInfoBean.isColorIsTop() ? "goodsColorId" : "goodsSizeId";//判断是尺码颜色还是颜色尺码
                        orderDetail.put(goodsColorSize, sizeParentListBean.getId());//商品颜色/尺码id

                        String goodsColorSize2 = purchaseInfoBean.isColorIsTop() ? "goodsSizeId" : "goodsColorId";//判断是尺码颜色还是颜色尺码
                        orderDetail.put(goodsColorSize2, sizeListBean.getId());//商品尺码/颜色id
                        orderDetail.put("goodsSpecCount", sizeListBean.getNum());//商品数量
                        orderDetailList.add(orderDetail);

                    }
                }
                goods.put("goodsCount", sum_goods);//商品总数
                goods.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));//商品单价
                goods.put("goodsSellMoney", RxStTool.Twoplaces(sum_goods * Double.valueOf(purchaseInfoBean.getGoods_price())));//商品总金额
                goodsList.add(goods);
            }

            jsonArray.add(storehouseList);
        }
        jsonObject.put("storehouseList", jsonArray);
        // Empty image lists are sent as an empty string, otherwise as a JSON array string of the
        // URLs.
        jsonObject.put("billImgs", img_res_http.isEmpty() ? "" : JSON.toJSONString(img_res_http));//凭证图片

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mModel.addroughDraft(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> response) {
                        if (response.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                            ToastTip.show(mAppManager.getCurrentActivity(), "暂存销售单成功");

                            // The MarketSingleActivity preference flag is cleared before
                            // finishing, as purchaseBill also does on success.
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "MarketSingleActivity", false);
                            mAppManager.getCurrentActivity().finish();

                        } else if (response.getCode() == 1231) {

                            //商品失效，汇总失效商品提示
                            HashSet<String> goodsOrderKeys = new HashSet<>();
                            List<String> list_img = new ArrayList<>();
                            for (ChangeGoodsBean changeGoodsBean : response.getData()) {
                                // Same lookup of goods orders in the drafts of this text_type as
                                // in addPurchase.
                                List<PurchaseDepotBean> all1 = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean purchaseDepotBean : all1) {
                                    List<PurchaseInfoBean> purchaseInfoBeans1 = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean1 : purchaseInfoBeans1) {
                                        if (purchaseInfoBean1.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                            goodsOrderKeys.add(purchaseInfoBean1.getGoods_order() + "-" + changeGoodsBean.getErrorType());

                                        }
                                    }
                                }


                            }
                            for (Object goodsOrderKey : goodsOrderKeys) {
                                // Split at the last hyphen only, so goods orders with hyphens stay
                                // whole.
                                String[] split = goodsOrderKey.toString().split("-(?=[^-]*$)");
                                String type = "";
                                if (split[1].equals("1")) {
                                    type = "商品规格有变动";
                                }
                                if (split[1].equals("2")) {
                                    type = "商品被删除";
                                }
                                list_img.add("【货号:" + split[0] + "】" + type);
                                KLog.e();
                            }


                            // Re-enabled on this path, the other-code path and in onError, so the
                            // draft can be saved again.
                            tvHeaderRight.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), list_img);

                        } else {
                            tvHeaderRight.setEnabled(true);

                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        tvHeaderRight.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }
                });
    }

    /**
     * Posts pre_date to the model. The loading indicator is hidden after termination, and on a
     * zero code the returned integer is passed to the view as text through showMessage.
     */
    public void addMarketTask(String pre_date) {

        mModel.addMarketTask(pre_date)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Integer> data) {
                        if (data.getCode() == 0) {
                            mRootView.showMessage(String.valueOf(data.getData()) + "");
                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }


    /**
     * Uploads the selected receipt images as one multipart request, then continues with the submit
     * chosen by type: 1 calls purchaseBill, 2 addroughDraft, 3 changeGoods; any other value
     * uploads and stops. selectList must not be empty, because OkHttp's
     * MultipartBody.Builder.build throws IllegalStateException when no part was added.
     */
    public void uploadImg(int id, List<LocalMedia> selectList, List<String> img_res_http, String v, String sell_price, String content, String date,
                          String amountReal, String preferential, String aliPay, String wxPay, String bankPay, String cashPay, String otherPay, String item_id,
                          String numbers, View tvHeaderRight, int type) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each image is compressed and added as one form part; prefixing the cache file name with
        // the loop index keeps two selections with the same original name from writing to the same
        // cache file.
        for (int ii = 0; ii < selectList.size(); ii++) {
            //上传凭证
            File file = new File(selectList.get(ii).getPath());
            //压缩图片
            File newFile = new CompressHelper.Builder(mAppManager.getCurrentActivity())
                    .setMaxWidth(960.0f)//宽
                    .setMaxHeight(1280.0f)//高
                    .setQuality(80)//质量
                    .setFileName(ii + "_" + file.getName())// 缓存文件名
                    .setDestinationDirectoryPath(mApplication.getCacheDir().getAbsolutePath())//缓存文件夹
                    .build()
                    .compressToFile(file);
            // Images are scaled to fit within 960 × 1280 at quality 80 and written to the app
            // cache under the index and original file name; the compressed copy is what gets
            // uploaded.
            file = newFile;
            builder.addFormDataPart("uploadFiles", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

        }


        // showLoading runs on the main thread through the later subscribeOn, and hideLoading runs
        // after either outcome, so the indicator covers the upload only; the follow-up submit runs
        // without it.
        mModel.uploadImg(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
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
                    public void onNext(GoodsNameBean goodsNameBean) {
                        if (goodsNameBean.getCode() == 0) {
                            // Returned URLs are appended to the caller's img_res_http list, so
                            // URLs already in that list are sent together with the new ones in the
                            // follow-up submit.
                            img_res_http.addAll(goodsNameBean.getData());

                            if (type == 1) {
                                purchaseBill(v, sell_price, content, date, amountReal, preferential, aliPay, wxPay, bankPay, cashPay, otherPay, item_id, numbers,
                                        img_res_http, tvHeaderRight);
                            } else if (type == 2) {
                                addroughDraft(v, sell_price, content, date, img_res_http, tvHeaderRight);
                            } else if (type == 3) {
                                // changeGoods takes (billId, sellMoney, sellNum, billRemark,
                                // businessTime), so sell_price, v, content and date are passed in
                                // that order and the int id is turned into text.
                                changeGoods(id + "", sell_price, v, content, date, img_res_http, tvHeaderRight);
                            }


                        } else {
                            // On a failed upload no submit follows; the header view is re-enabled
                            // and the code and message are reported.
                            tvHeaderRight.setEnabled(true);
                            BaseActivity.setCode(goodsNameBean.getCode(), mAppManager.getCurrentActivity(), goodsNameBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        tvHeaderRight.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });

    }

    /**
     * Deletes an uploaded image by URL; success is signalled to the view with the fixed text
     * "del", other codes go to BaseActivity.setCode.
     */
    public void delImg(String img_url) {
        mModel.delImg(img_url)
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
     * Like checkPurchaseBillCanChange, passes "code--msg" to the view for every response and only
     * reports transport errors through setCode.
     */
    public void order_is_del(String id, int type) {
        mModel.order_is_del(id, type)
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
     * Deletes a bill by id and type; on a zero code a toast confirms and the current activity is
     * finished, otherwise the code and message are reported.
     */
    public void order_del(String id, int type) {
        mModel.order_del(id, type)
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
     * Requests goods for the task id stored in preferences, passing v and customerId along with
     * fixed arguments to getsellBill.
     */
    public void getSalesGoods(String v, String customerId) {

        mModel.getsellBill(RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"), 1, "", v, -1, -1, customerId, false)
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
                    public void onNext(BaseBean<SelectGoodsBean> data) {
                        // Results reach loadData only when the list is non-empty; a zero code with
                        // an empty list shows a toast instead, and other codes go to
                        // BaseActivity.setCode.
                        if (data.getCode() == 0) {
                            if (!data.getData().getList().isEmpty()) {
                                mRootView.loadData(data.getData().getList());
                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "暂无商品信息");
                            }

                        } else {
                            BaseActivity.setCode(data.getCode(), mAppManager.getCurrentActivity(), data.getMsg());
                        }
                    }

                    // This onError differs from the others in the class: it logs the throwable,
                    // hides loading and shows a network message, without calling
                    // BaseActivity.setCode.
                    @Override
                    public void onError(Throwable t) {
                        KLog.e(t);
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }


}
