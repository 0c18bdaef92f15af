/*
 * Drives the purchase screens by turning view actions into calls on the injected model and passing
 * the results back to the view or to the activity in front. Each call runs its request on an I/O
 * thread and handles the result on the main thread for as long as the view's lifecycle lasts.
 * Bills are built as JSON from draft rows kept in LitePal and picked by the "text_type"
 * preference, and those drafts are deleted once a save succeeds. Server code 1231 is mapped back
 * to local goods numbers so the user gets a readable list. An image upload can run first and then
 * chain into one of three save calls.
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
import com.calvevia.app.mvp.contract.PurchaseTaskContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList2Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.RelatedBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.PayMentDetailsActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSingleActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseTaskActivity;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.RelatedPop;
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
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.LitePal;

/**
 * An activity-scoped presenter that reaches the screen in two ways: through PurchaseContract's
 * view for data and messages, and through AppManager's current activity for toasts, dialogs and
 * finishing screens. Every network method repeats the same chain of schedulers, lifecycle binding
 * and subscriber, so a change to threading or to lifecycle handling has to be made in each method
 * separately.
 */
@ActivityScope
public class PurchaseTaskPresenter extends BasePresenter<PurchaseTaskContract.Model, PurchaseTaskContract.View> {
    /**
     * Dagger fills these four fields after construction, and onDestroy sets each of them back to
     * null, so no code may use them once the presenter has been destroyed.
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
     * Holds the next page number to request. The first-page methods set it to 1, and each
     * successful page adds one. After the first page arrives it is 2, so the next "more" call asks
     * for page 2. The purchase list and the supplier list share this one counter, so loading the
     * first supplier page also resets where the purchase list would carry on.
     */
    private int page = 1;

    /**
     * Dagger injects the model and the view here. The base class stores them as mModel and
     * mRootView, and every method in this class works through those two fields.
     */
    @Inject
    public PurchaseTaskPresenter(PurchaseTaskContract.Model model, PurchaseTaskContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first. After it, the injected fields are cleared so the presenter
        // holds none of them once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取采购单列表
     *
     * @param task_id
     */
    public void getPurchaseList(String task_id) {
        // A fresh list always restarts at page 1. The counter becomes 2 only after this first page
        // comes back with code 0.
        page = 1;
        // The first subscribeOn is the one nearest the source, so the request runs on the I/O
        // scheduler. The later subscribeOn(mainThread) only decides where doOnSubscribe runs, and
        // observeOn brings onNext and onError back to the main thread, where view calls are
        // allowed. bindToLifecycle disposes the call when the view's lifecycle ends, so a late
        // reply never reaches a closed screen.
        mModel.getPurchaseSubBillList(page, task_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PurchaseListBean>(mErrorHandler) {
                    @Override
                    public void onNext(PurchaseListBean bean) {
                        // Only code 0 hands the list to the view and moves the page counter on.
                        // Any other code leaves the counter where it was and shows a fixed no-data
                        // message, not the server's own message.
                        if (bean.getCode() == 0) {
                            mRootView.loadPurchaseData(bean.getData().getList());
                            mRootView.hideLoading();
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both paths hide the loading indicator, but this chain never shows it.
                        // The caller is expected to show it before calling.
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }

    /**
     * Carries on from the current page without resetting it, so getPurchaseList must have run
     * first. Otherwise the request starts from whatever page the supplier list left behind, or
     * from 1 on a new presenter.
     */
    public void getPurchaseMoreList(String task_id) {
        mModel.getPurchaseSubBillList(page, task_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PurchaseListBean>(mErrorHandler) {
                    @Override
                    public void onNext(PurchaseListBean bean) {
                        // There are three outcomes. A non-empty page is appended and the counter
                        // moves on. A non-zero code shows a load-failure message and also passes
                        // the server code to BaseActivity.setCode. Code 0 with an empty list means
                        // the end has been reached, and the counter stays where it is, so calling
                        // again asks for the same page.
                        if (bean.getCode() == 0 && !bean.getData().getList().isEmpty()) {
                            mRootView.loadPurchaseMoreData(bean.getData().getList());
                            page++;
                        } else if (bean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        } else {
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure leaves the page counter unchanged, so a retry asks for
                        // the same page again.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }

    public void closePurchaseTask(String task_id) {
        // On success this closes the task screens in order. It first finishes any cached
        // ManyTaskActivity, then shows the toast on the activity in front and finishes that
        // activity.
        mModel.closePurchaseTask(task_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            CacheActivityUtils.finishSingleActivityByClass(ManyTaskActivity.class);
                            ToastTip.show(mAppManager.getCurrentActivity(), "关闭任务成功");
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            // A non-zero server code goes to BaseActivity.setCode together with
                            // the server's message, the same way as in most methods below.
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures take the same BaseActivity.setCode path as server
                        // errors, passing code 0 and the exception message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 获取仓库列表
     */
    public void getDepotList() {
        // On code 0 the depot list goes to the view unchanged. Any other code goes to
        // BaseActivity.setCode.
        mModel.depotList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 新增采购单
     *
     * @param purchaseNum
     * @param purchaseMoney
     * @param billRemark
     * @param businessTime
     */
    public void addPurchase(String purchaseNum, String purchaseMoney, String billRemark, String businessTime, View view) {
        // The "text_type" preference names the draft set being submitted. The callback captures
        // this value, so the rows deleted after success are the same set that was read here, even
        // if the preference changes while the request is in flight.
        String action = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        // Each PurchaseDepotBean row stands for one depot and holds that depot's goods as JSON
        // text in getList. If no rows are found, the bill is still sent, with an empty
        // storehouseList.
        List<PurchaseDepotBean> beans = LitePal.where("type = ?", action).find(PurchaseDepotBean.class);
        JSONObject obj = new JSONObject();
        obj.put("billRemark", billRemark);
        obj.put("businessTime", businessTime);
        obj.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));
        obj.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));
        // Double.valueOf throws NumberFormatException for empty or non-numeric text and
        // NullPointerException for null. In that case the method stops before any request is made,
        // so purchaseMoney must already be numeric.
        obj.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(purchaseMoney)));
        obj.put("purchaseNum", purchaseNum);
        JSONArray storehouseList = new JSONArray();
        for (PurchaseDepotBean bean : beans) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", bean.getDepot_id());
            JSONArray goodsList = new JSONArray();
            // goodsList is attached to the storehouse while it is still empty. Goods added to it
            // later still appear in the request, because the storehouse holds that same JSONArray
            // object.
            storehouse.put("goodsList", goodsList);
            // Every goods entry in the row is sent here, including any with isGoods_del set. The
            // edit and payment builders leave those entries out.
            List<PurchaseInfoBean> lists = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean bean1 : lists) {
                JSONObject goods = new JSONObject();
                JSONArray detailList = new JSONArray();
                goods.put("goodsId", bean1.getGoods_id());
                goods.put("orderDetailList", detailList);
                int count = 0;
                // bean2 is an outer spec group and bean3 is an entry inside it. One
                // orderDetailList item is written for each inner entry, even when that entry's
                // count is 0.
                for (PurchaseInfoBean.SizeParentListBean bean2 : bean1.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                        count += bean3.getNum();
                        JSONObject detail = new JSONObject();
                        String a = "goodsSizeId";
                        String b = "goodsColorId";
                        // colorIsTop decides which id counts as the colour. When it is true, the
                        // outer group id goes under goodsColorId and the inner id under
                        // goodsSizeId; when it is false the two are reversed. For example, outer
                        // id 7 and inner id 31 with colorIsTop false give goodsSizeId 7 and
                        // goodsColorId 31.
                        if (bean1.isColorIsTop()) {
                            a = "goodsColorId";
                            b = "goodsSizeId";
                        }
                        detail.put(a, bean2.getId());
                        detail.put(b, bean3.getId());
                        detail.put("goodsSpecCount", bean3.getNum());
                        detailList.add(detail);
                    }
                }
                // goodsCount is the sum of all inner counts, and goodsPurchaseMoney is that count
                // times the unit price, passed through RxStTool.Twoplaces. For inner counts 3 and
                // 2 at a price of 12.5, goodsCount is 5 and the money is formed from 62.5.
                goods.put("goodsCount", count);
                goods.put("goodsPrice", Double.valueOf(bean1.getGoods_price()));
                goods.put("goodsPurchaseMoney", RxStTool.Twoplaces(count * Double.valueOf(bean1.getGoods_price())));
                goodsList.add(goods);
            }
            storehouseList.add(storehouse);
        }
        obj.put("storehouseList", storehouseList);
        // The request body is obj's JSON text, sent as UTF-8 application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mModel.addPurchase(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        // Success deletes this text_type's drafts from all three LitePal tables,
                        // so the next bill of the same kind starts empty.
                        if (bean.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", action);
                            mAppManager.getCurrentActivity().finish();
                            // Which screen comes next depends on the activity that
                            // getCurrentActivity returns at this point. For PurchaseSingleActivity
                            // the flow continues to ManyTaskActivity with type "3"; for any other
                            // activity only a success toast is shown.
                            if (mAppManager.getCurrentActivity().getClass().equals(PurchaseSingleActivity.class)) {
                                Intent intent = new Intent(mAppManager.getCurrentActivity(), ManyTaskActivity.class);
                                intent.putExtra("type", "3");
                                ArmsUtils.startActivity(intent);
                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "新增采购单成功");
                            }
                        } else if (bean.getCode() == 1231) {
                            // Code 1231 lists the goods the server rejected. Each rejected goods
                            // id is checked against every goods in the local drafts, which are
                            // read again from LitePal for each rejected entry, and each match is
                            // stored as goods order plus error type. The set drops duplicates when
                            // the same goods sits in several depots. For example, goods order A-01
                            // with error type 1 becomes "A-01-1", and the split below turns that
                            // back into A-01 and 1.
                            Set<String> set = new HashSet<>();
                            List<String> stringList = new ArrayList<>();
                            for (ChangeGoodsBean listBean : bean.getData()) {
                                for (PurchaseDepotBean bean4 : LitePal.where("type = ?", action).find(PurchaseDepotBean.class)) {
                                    List<PurchaseInfoBean> lists = JSONArray.parseArray(bean4.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean bean4_a : lists) {
                                        // The server id is made into text before the comparison,
                                        // because local goods ids are held as strings. A rejected
                                        // goods with no match in the drafts adds no line.
                                        if (bean4_a.getGoods_id().equals("" + listBean.getGoodsId())) {
                                            set.add(bean4_a.getGoods_order() + "-" + listBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            for (Object nameStr : set) {
                                // names[0] is the goods order and names[1] the error type, split
                                // at the last '-'. Type 1 means the spec
                                // changed and type 2 means the goods was deleted. Any other type
                                // leaves the reason empty. The set is a HashSet, so the lines come
                                // out in no fixed order.
                                String[] names = nameStr.toString().split("-(?=[^-]*$)");
                                String error = "";
                                if (names[1].equals("1")) {
                                    error = "商品规格有变动";
                                }
                                if (names[1].equals("2")) {
                                    error = "商品被删除";
                                }
                                stringList.add("【货号:" + names[0] + "】" + error);
                                KLog.e();
                            }
                            // The submit control is enabled again only on failure paths, so the
                            // user can fix the goods and submit again. On success the screen is
                            // finished instead.
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), stringList);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    // A failed request also enables the control again, so the user is never left
                    // with a disabled button after an error.
                    @Override
                    public void onError(Throwable e) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });

    }

    /**
     * 采购单编辑
     *
     * @param purchaseId
     * @param purchaseNum
     * @param purchaseMoney
     * @param billRemark
     * @param businessTime
     */
    public void editPurchase(String purchaseId, String purchaseNum, String purchaseMoney, String billRemark, String businessTime, View view) {
        // Sends the same request shape as addPurchase plus the bill's id, and leaves out goods
        // flagged isGoods_del.
        String action = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> beans = LitePal.where("type = ?", action).find(PurchaseDepotBean.class);
        JSONObject obj = new JSONObject();
        obj.put("id", purchaseId);
        obj.put("billRemark", billRemark);
        obj.put("businessTime", businessTime);
        obj.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));
        obj.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));
        obj.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(purchaseMoney)));
        obj.put("purchaseNum", purchaseNum);
        JSONArray storehouseList = new JSONArray();
        for (PurchaseDepotBean bean : beans) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", bean.getDepot_id());
            JSONArray goodsList = new JSONArray();
            storehouse.put("goodsList", goodsList);
            List<PurchaseInfoBean> lists = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean bean1 : lists) {
                // Deleted goods are left out of the request but their depot is still sent. A depot
                // whose goods were all deleted therefore goes out with an empty goodsList.
                if (!bean1.isGoods_del()) {
                    JSONObject goods = new JSONObject();
                    JSONArray detailList = new JSONArray();
                    goods.put("goodsId", bean1.getGoods_id());
                    goods.put("orderDetailList", detailList);
                    int count = 0;
                    for (PurchaseInfoBean.SizeParentListBean bean2 : bean1.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                            count += bean3.getNum();
                            JSONObject detail = new JSONObject();
                            String a = "goodsSizeId";
                            String b = "goodsColorId";
                            if (bean1.isColorIsTop()) {
                                a = "goodsColorId";
                                b = "goodsSizeId";
                            }
                            detail.put(a, bean2.getId());
                            detail.put(b, bean3.getId());
                            detail.put("goodsSpecCount", bean3.getNum());
                            detailList.add(detail);
                        }
                    }
                    goods.put("goodsCount", count);
                    goods.put("goodsPrice", Double.valueOf(bean1.getGoods_price()));
                    goods.put("goodsPurchaseMoney", RxStTool.Twoplaces(count * Double.valueOf(bean1.getGoods_price())));
                    goodsList.add(goods);
                }
            }
            storehouseList.add(storehouse);
        }
        obj.put("storehouseList", storehouseList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mModel.editPurchase(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        if (bean.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", action);
                            // Writes "1" to the purchase_edit preference to record that the edit
                            // succeeded. This class only sets the flag and never reads it.
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改采购单成功");
                            mAppManager.getCurrentActivity().finish();
                        } else if (bean.getCode() == 1231) {
                            Set<String> set = new HashSet<>();
                            List<String> stringList = new ArrayList<>();
                            for (ChangeGoodsBean listBean : bean.getData()) {
                                for (PurchaseDepotBean bean4 : LitePal.where("type = ?", action).find(PurchaseDepotBean.class)) {
                                    List<PurchaseInfoBean> lists = JSONArray.parseArray(bean4.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean bean4_a : lists) {
                                        if (bean4_a.getGoods_id().equals("" + listBean.getGoodsId())) {
                                            set.add(bean4_a.getGoods_order() + "-" + listBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            for (Object nameStr : set) {
                                String[] names = nameStr.toString().split("-(?=[^-]*$)");
                                String error = "";
                                if (names[1].equals("1")) {
                                    error = "商品规格有变动";
                                }
                                if (names[1].equals("2")) {
                                    error = "商品被删除";
                                }
                                stringList.add("【货号:" + names[0] + "】" + error);
                                KLog.e();
                            }
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), stringList);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 原单商品列表
     *
     * @param billNo
     */
    public void getGoodsList1(String billNo) {
        // getGoodsList1 and getGoodsList2 both deliver into view.loadGoodsList1. Only the model
        // call differs, so the view handles both replies the same way.
        mModel.getGoodsList1(billNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 原单商品列表
     *
     * @param billNo
     */
    public void getGoodsList2(String billNo) {
        // Uses a different model endpoint from getGoodsList1 but reports through the same view
        // callback and follows the same error rules.
        mModel.getGoodsList2(billNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }


    /**
     * 仓库原单
     *
     * @param billNo
     */
    public void getDepotList1(String billNo) {
        // getDepotList1 and getDepotList2 both feed view.loadDepotList1 with the same bean type,
        // so the view treats the two answers alike.
        mModel.getDepotList1(billNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 仓库原单
     *
     * @param billNo
     */
    public void getDepotList2(String billNo) {
        // Differs from getDepotList1 only in the model call it makes.
        mModel.getDepotList2(billNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 删除采购单
     *
     * @param id
     * @param type
     */
    public void delPurchase(String id, String type) {
        // Deletes one bill. On success the toast is shown first, then the activity in front is
        // finished.
        mModel.delPurchase(id, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除采购单成功");
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 采购单合并
     *
     * @param billNos
     */
    public void mergePurchase(String billNos) {
        // Unlike most calls here, this one shows the loading indicator itself. doOnSubscribe runs
        // on the main thread because of the subscribeOn that follows it, and doAfterTerminate
        // hides the indicator once onNext or onError has finished.
        mModel.mergePurchase(billNos)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotFormalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotFormalBean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadMergePreview(bean.getData());
                        } else if (bean.getCode() == 1221) {
                            List<String> intMsg = new ArrayList<>();
                            for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean listBean : bean.getData().getList()) {
                                intMsg.add("【货号:" + listBean.getGoodsNo() + "】" + "提交商品价格不一致");
                            }
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), intMsg);
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 单个采购单付款
     *
     * @param amount_count
     * @param amount
     * @param remark
     * @param time
     * @param amountReal
     * @param preferential
     * @param aliPay
     * @param wxPay
     * @param bankPay
     * @param cashPay
     * @param otherPay
     * @param relevancePurchaseBillIds
     * @param relevancePurchaseBillNos
     * @param img_res_http
     * @param view
     */
    public void purchaseBill(String amount_count, String amount, String remark, String time,
                             String amountReal, String preferential, String aliPay, String wxPay, String bankPay, String cashPay, String otherPay,
                             String relevancePurchaseBillIds, String relevancePurchaseBillNos, List<String> img_res_http, View view) {
        // Builds the same per-depot bill as editPurchase, without a bill id, and adds the payment
        // split and the linked bills; it then submits the result as a paid bill. Every amount
        // string must parse as a double, so a blank payment field such as an empty wxPay throws
        // before the request is built.
        String action = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> beans = LitePal.where("type = ?", action).find(PurchaseDepotBean.class);
        JSONObject obj = new JSONObject();
        obj.put("billRemark", remark);
        obj.put("businessTime", time);
        obj.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));
        obj.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));
        obj.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(amount)));
        obj.put("purchaseNum", amount_count);
        // The linked bill ids and numbers are passed on as given, with no parsing.
        obj.put("relevancePurchaseBillIds", relevancePurchaseBillIds);
        obj.put("relevancePurchaseBillNos", relevancePurchaseBillNos);
        obj.put("amountReal", RxStTool.Twoplaces(Double.valueOf(amountReal)));
        obj.put("preferential", RxStTool.Twoplaces(Double.valueOf(preferential)));
        obj.put("aliPay", RxStTool.Twoplaces(Double.valueOf(aliPay)));
        obj.put("wxPay", RxStTool.Twoplaces(Double.valueOf(wxPay)));
        obj.put("bankPay", RxStTool.Twoplaces(Double.valueOf(bankPay)));
        obj.put("cashPay", RxStTool.Twoplaces(Double.valueOf(cashPay)));
        obj.put("otherPay", RxStTool.Twoplaces(Double.valueOf(otherPay)));
        JSONArray storehouseList = new JSONArray();
        for (PurchaseDepotBean bean : beans) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", bean.getDepot_id());
            JSONArray goodsList = new JSONArray();
            storehouse.put("goodsList", goodsList);
            List<PurchaseInfoBean> lists = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean bean1 : lists) {
                // Goods marked deleted are left out. Each goods that is sent also carries its
                // addSuppliers flag and an isDelete value of false.
                if (!bean1.isGoods_del()) {
                    JSONObject goods = new JSONObject();
                    JSONArray detailList = new JSONArray();
                    goods.put("goodsId", bean1.getGoods_id());
                    goods.put("orderDetailList", detailList);
                    int num = 0;
                    for (PurchaseInfoBean.SizeParentListBean bean2 : bean1.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                            num += bean3.getNum();
                            JSONObject detail = new JSONObject();
                            String a = "goodsSizeId";
                            String b = "goodsColorId";
                            if (bean1.isColorIsTop()) {
                                a = "goodsColorId";
                                b = "goodsSizeId";
                            }
                            detail.put(a, bean2.getId());
                            detail.put(b, bean3.getId());
                            detail.put("goodsSpecCount", bean3.getNum());
                            detailList.add(detail);
                        }
                    }
                    goods.put("goodsCount", num);
                    goods.put("addSuppliers", bean1.isAddSuppliers());
                    goods.put("goodsPrice", Double.valueOf(bean1.getGoods_price()));
                    goods.put("goodsPurchaseMoney", RxStTool.Twoplaces(num * Double.valueOf(bean1.getGoods_price())));
                    goods.put("isDelete", false);
                    goodsList.add(goods);
                }
            }
            storehouseList.add(storehouse);
        }
        obj.put("storehouseList", storehouseList);
        // billImgs is an empty string when no images were uploaded. Otherwise it holds the URL
        // list as JSON array text inside a single string field, such as ["a.jpg","b.jpg"].
        obj.put("billImgs", img_res_http.isEmpty() ? "" : JSON.toJSONString(img_res_http));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mModel.addPurchaseBill(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        // Success runs cleanup in a set order: drafts are deleted, the earlier
                        // screens are finished, preferences are rewritten, and only then is the
                        // detail screen opened and the current one finished.
                        if (bean.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", action);
                            // Besides this text_type's drafts, every SalesAddBean row is deleted,
                            // with no type filter at all.
                            LitePal.deleteAll(SalesAddBean.class);
                            // Both the task screen and the multi-task screen are finished.
                            // text_type is then set to a fixed value and the
                            // PurchaseSingleActivity flag is cleared, so any later read of those
                            // preferences sees the new values.
                            CacheActivityUtils.finishSingleActivityByClass(PurchaseTaskActivity.class);
                            CacheActivityUtils.finishSingleActivityByClass(ManyTaskActivity.class);
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "text_type", "采购-多人-编辑");
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "PurchaseSingleActivity", false);
                            Intent intent = new Intent(mAppManager.getCurrentActivity(), PurchaseDetailActivity.class);
                            // The detail screen opens with the new bill number taken from the
                            // response's temp part, type "2" and print_type set to true.
                            intent.putExtra("id", bean.getTemp().getBillNo());
                            intent.putExtra("type", "2");
                            intent.putExtra("print_type", true);
                            ArmsUtils.startActivity(intent);
                            mAppManager.getCurrentActivity().finish();
                            // Here the control is enabled again on success as well, unlike in
                            // addPurchase.
                            view.setEnabled(true);
                        } else if (bean.getCode() == 1231) {
                            Set<String> set = new HashSet<>();
                            List<String> stringList = new ArrayList<>();
                            for (ChangeGoodsBean listBean : bean.getData()) {
                                for (PurchaseDepotBean bean4 : LitePal.where("type = ?", action).find(PurchaseDepotBean.class)) {
                                    List<PurchaseInfoBean> lists = JSONArray.parseArray(bean4.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean bean4_a : lists) {
                                        if (bean4_a.getGoods_id().equals("" + listBean.getGoodsId())) {
                                            set.add(bean4_a.getGoods_order() + "-" + listBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            for (Object nameStr : set) {
                                String[] names = nameStr.toString().split("-(?=[^-]*$)");
                                String error = "";
                                if (names[1].equals("1")) {
                                    error = "商品规格有变动";
                                }
                                if (names[1].equals("2")) {
                                    error = "商品被删除";
                                }
                                stringList.add("【货号:" + names[0] + "】" + error);
                                KLog.e();
                            }
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), stringList);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }


    /**
     * 创建打印数据
     *
     * @param depotBeans
     * @param printOrderDetailList
     * @param data
     * @param remark
     * @param count_n
     * @param discountTotal
     * @return
     */
    private PrintBean go_print(List<PurchaseDepotBean> depotBeans, JSONArray printOrderDetailList, BaseBean data, String remark, String count_n, double discountTotal) {
        // The first pass adds up counts and money over goods not marked deleted, across every
        // depot. For example, 5 pieces at 10 and 2 at 7.5 give an orderCount of 7 and a totalMoney
        // of 65.0, which is later handed to PrintBean as text.
        double totalMoney = 0.0;
        int orderCount = 0;
        for (PurchaseDepotBean bean : depotBeans) {
            JSONObject obj2 = new JSONObject();
            List<PurchaseInfoBean> lists_1 = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean bean1 : lists_1) {
                if (!bean1.isGoods_del()) {
                    int num = 0;
                    for (PurchaseInfoBean.SizeParentListBean bean2 : bean1.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                            num += bean3.getNum();
                        }
                    }
                    orderCount += num;
                    totalMoney += num * Double.valueOf(bean1.getGoods_price());
                }
            }
            printOrderDetailList.add(obj2);
        }

        //按商品汇总打印数据
        List<PrintBean.ListBean> list = new ArrayList<>();
        // The second pass groups goods by goods_id across depots, so a goods stored in two depots
        // prints as one line. Counts add up, the unit price is overwritten by the last row seen,
        // and the total grows by count times that row's price. With 3 at 10 in one depot and 2 at
        // 10 in another, the line shows 5 pieces and a total of 50.
        Map<String, PrintBean.ListBean> map = new HashMap<>();
        for (PurchaseDepotBean bean : depotBeans) {
            List<PurchaseInfoBean> goodsList = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (goodsList != null && !goodsList.isEmpty()) {
                for (PurchaseInfoBean bean1 : goodsList) {
                    KLog.e(bean1.toString());
                    if (map.get(bean1.getGoods_id()) != null) {
                        PrintBean.ListBean report = map.get(bean1.getGoods_id());
                        int num = 0;
                        for (PurchaseInfoBean.SizeParentListBean bean2 : bean1.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                                // Skipping zero counts does not change the sum. It only avoids
                                // adding nothing.
                                if (bean3.getNum() != 0) {
                                    num += bean3.getNum();
                                }
                            }
                        }
                        report.setOrder_count(report.getOrder_count() + num);
                        report.setOrder_prcie(new BigDecimal(bean1.getGoods_price()));
                        // The running total is read back from its BigDecimal text, added to as a
                        // double and wrapped again with new BigDecimal(double). It therefore holds
                        // the exact binary value of that double, not a decimal rounded to cents.
                        report.setOrder_total(new BigDecimal(Double.valueOf(report.getOrder_total().toString()) + num * Double.parseDouble(bean1.getGoods_price())));
                        map.put(bean1.getGoods_id(), report);
                    } else {
                        PrintBean.ListBean report = new PrintBean.ListBean();
                        int num = 0;
                        for (PurchaseInfoBean.SizeParentListBean bean2 : bean1.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                                if (bean3.getNum() != 0) {
                                    num += bean3.getNum();
                                }
                            }
                        }
                        //第一次添加数据
                        report.setOrder_name(bean1.getGoods_name());
                        report.setOrder_num(bean1.getGoods_order());
                        report.setOrder_count(num);
                        report.setOrder_prcie(new BigDecimal(bean1.getGoods_price()));
                        report.setOrder_total(new BigDecimal(num * Double.parseDouble(bean1.getGoods_price())));
                        map.put(bean1.getGoods_id(), report);
                    }
                }
            }
        }
        // Lines come out in HashMap order, not in the order of depots or entries.
        for (Object key : map.keySet()) {
            list.add(map.get(key));
        }
        KLog.e(list.toString());
        // The printout takes the bill number from the response's temp part and the salesperson's
        // name and phone from preferences. count_n is parsed as a BigDecimal, which throws
        // NumberFormatException if it is not numeric.
        return new PrintBean(
                data.getTemp().getBillNo(),
                "采购单",
                RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_name"),
                RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_phone"),
                remark, orderCount, totalMoney + "", new BigDecimal(discountTotal),
                new BigDecimal(count_n), list
        );
    }

    /**
     * 选择供货厂家列表
     *
     * @param keyword
     * @param code
     * @param cityCode
     * @param startDate
     * @param endDate
     * @param status
     * @param flag
     */
    public void getSupplierList(String keyword, String code, String cityCode, String startDate, String endDate, boolean status, boolean flag) {
        // Resets the page counter shared with the purchase list, so after this succeeds the
        // purchase list's next "more" call would also ask for page 2.
        page = 1;
        mModel.getSupplierList(page, keyword, code, cityCode, startDate, endDate, status, flag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ClientBean>(mErrorHandler) {
                    @Override
                    public void onNext(ClientBean bean) {
                        // As with the purchase list, only code 0 advances the counter, and any
                        // other code shows a fixed no-data message.
                        if (bean.getCode() == 0) {
                            mRootView.loadSupplierData(bean.getData());
                            mRootView.hideLoading();
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }

    public void getMoreSupplierList(String keyword, String code, String cityCode, String startDate, String endDate, boolean status, boolean flag) {
        mModel.getSupplierList(page, keyword, code, cityCode, startDate, endDate, status, flag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ClientBean>(mErrorHandler) {
                    @Override
                    public void onNext(ClientBean bean) {
                        // The end of the list is signalled by code 0 with an empty pageInfo list.
                        // The counter moves only when a page is not empty.
                        if (bean.getCode() == 0 && !bean.getData().getPageInfo().getList().isEmpty()) {
                            mRootView.loadSupplierMoreData(bean.getData().getPageInfo().getList());
                            page++;
                        } else if (bean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        } else {
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }

    /**
     * 采购单修改支付金额判断
     *
     * @param purchaseBillIds
     */
    public void checkPurchaseBillCanChange(String purchaseBillIds) {
        // Every response reaches the view as a single text made of the code, "--" and the message,
        // such as "0--ok", whatever the code is. This method makes no decision itself.
        mModel.checkPurchaseBillCanChange(purchaseBillIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 采购单修改付款
     *
     * @param purchaseBillId
     * @param amountReal
     * @param preferential
     * @param aliPay
     * @param wxPay
     * @param bankPay
     * @param cashPay
     * @param otherPay
     * @param relevancePurchaseBillIds
     * @param relevancePurchaseBillNos
     * @param remark
     */
    public void changeMoney(String purchaseBillId, String amountReal, String preferential, String aliPay, String wxPay, String bankPay, String cashPay, String otherPay,
                            String relevancePurchaseBillIds, String relevancePurchaseBillNos, String remark) {
        // All payment fields go to the model exactly as given, without the RxStTool.Twoplaces step
        // used when bills are built.
        mModel.changeMoney(purchaseBillId, amountReal, preferential, aliPay, wxPay, bankPay, cashPay, otherPay, relevancePurchaseBillIds, relevancePurchaseBillNos, remark)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改付款信息成功");
                            // Besides the toast, a fixed text sent through showMessage is how the
                            // view learns the change succeeded.
                            mRootView.showMessage("修改付款");
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 调整商品
     *
     * @param id
     * @param amount_money
     * @param amount_count
     * @param remark
     * @param time
     * @param img_res_http
     * @param view
     */
    public void changeGoods(String id, String amount_money, String amount_count,
                            String remark, String time, List<String> img_res_http, View view) {
        // Builds the goods-change request from TransferEditNew1Bean rows of the current text_type,
        // not from PurchaseDepotBean drafts. Unlike the bill builders it reads no taskId, and it
        // uses each row's stored count, price and money as they are rather than summing inner
        // counts.
        String action = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        JSONObject obj = new JSONObject();
        obj.put("billId", id);
        obj.put("billRemark", remark);
        obj.put("businessTime", time);
        obj.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));
        // amount_money must parse as a double; otherwise this throws before the request is built.
        obj.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(amount_money)));
        obj.put("purchaseNum", amount_count);
        JSONArray storehouseList = new JSONArray();
        List<TransferEditNew1Bean> beans_1 = LitePal.where("type = ?", action).find(TransferEditNew1Bean.class);
        Map<String, PurchaseDepotList2Bean> map = new HashMap<>();
        // Rows are grouped by depot_id. The first row for a depot creates its
        // PurchaseDepotList2Bean, and later rows add a goods entry to that bean's list. Two rows
        // in depot D1 and one in D2 give two storehouses, with D1 holding two goods.
        if (!beans_1.isEmpty()) {
            for (TransferEditNew1Bean bean : beans_1) {
                //按仓库归并调整单商品数据
                if (map.get(bean.getDepot_id()) != null) {
                    PurchaseDepotList2Bean depotBean = map.get(bean.getDepot_id());
                    KLog.e(depotBean.toString());
                    List<PurchaseDepotList2Bean.GoodsListBean> list = depotBean.getGoodsList();
                    PurchaseDepotList2Bean.GoodsListBean goodsBean = new PurchaseDepotList2Bean.GoodsListBean();
                    goodsBean.setIsDelete(bean.isIsDelete());
                    goodsBean.setGoodsCount("" + bean.getGoodsCount());
                    goodsBean.setGoodsId(bean.getGoodsId());
                    goodsBean.setGoodsPrice(bean.getRetailPrice());
                    goodsBean.setGoodsPurchaseMoney(bean.getGoodsSellMoney());
                    goodsBean.setColorIsTop(bean.isColorIsTop());
                    goodsBean.setAddSuppliers(bean.isAddSuppliers());
                    // Each row keeps its spec lines as JSON text in
                    // getTransferBillGoodsDetailList, which is parsed here straight into the
                    // request bean's detail type.
                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> detailListBeans = JSONArray.parseArray(bean.getTransferBillGoodsDetailList(),
                            PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
                    KLog.e(detailListBeans.toString());
                    goodsBean.setOrderDetailList(detailListBeans);
                    list.add(goodsBean);
                    depotBean.setGoodsList(list);
                    map.put(bean.getDepot_id(), depotBean);
                } else {
                    PurchaseDepotList2Bean depotBean = new PurchaseDepotList2Bean();
                    depotBean.setStorehouseId(bean.getDepot_id());
                    List<PurchaseDepotList2Bean.GoodsListBean> goodsListBeans = new ArrayList<>();
                    PurchaseDepotList2Bean.GoodsListBean goodsBean = new PurchaseDepotList2Bean.GoodsListBean();
                    goodsBean.setIsDelete(bean.isIsDelete());
                    goodsBean.setGoodsCount("" + bean.getGoodsCount());
                    goodsBean.setGoodsId(bean.getGoodsId());
                    goodsBean.setGoodsPrice(bean.getRetailPrice());
                    goodsBean.setGoodsPurchaseMoney(bean.getGoodsSellMoney());
                    goodsBean.setColorIsTop(bean.isColorIsTop());
                    goodsBean.setAddSuppliers(bean.isAddSuppliers());
                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> detailListBeans = JSONArray.parseArray(bean.getTransferBillGoodsDetailList(),
                            PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
                    KLog.e(detailListBeans.toString());
                    goodsBean.setOrderDetailList(detailListBeans);
                    goodsListBeans.add(goodsBean);
                    depotBean.setGoodsList(goodsListBeans);
                    map.put(bean.getDepot_id(), depotBean);
                }
            }
        }
        // Each grouped bean is written out with Gson, and List.toString joins the strings as
        // "[{...}, {...}]", which is valid JSON array text; fastjson then reads it back. An empty
        // map gives "[]", which leads to an empty storehouseList.
        List<String> list1 = new ArrayList<>();
        for (Object key : map.keySet()) {
            list1.add(new Gson().toJson(map.get(key)));
        }
        KLog.e(list1.toString());
        List<PurchaseDepotList2Bean> beans1 = JSONArray.parseArray(list1.toString(), PurchaseDepotList2Bean.class);
        for (PurchaseDepotList2Bean bean : beans1) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", bean.getStorehouseId());
            JSONArray goodsList = new JSONArray();
            for (PurchaseDepotList2Bean.GoodsListBean bean1 : bean.getGoodsList()) {
                JSONObject goods = new JSONObject();
                goods.put("goodsId", bean1.getGoodsId());
                // Price, count and money are copied from the grouped bean without parsing or
                // rounding.
                goods.put("goodsPrice", bean1.getGoodsPrice());
                goods.put("goodsCount", bean1.getGoodsCount());
                goods.put("goodsPurchaseMoney", bean1.getGoodsPurchaseMoney());
                goods.put("isDelete", bean1.isIsDelete());
                goods.put("addSuppliers", bean1.isAddSuppliers());
                JSONArray detailList = new JSONArray();
                // The key names swap on colorIsTop just as in the other builders, here filled from
                // the colour and size ids stored in each detail line.
                for (PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean bean2 : bean1.getOrderDetailList()) {
                    JSONObject detail = new JSONObject();
                    String a = "goodsSizeId";
                    String b = "goodsColorId";
                    if (bean1.isColorIsTop()) {
                        a = "goodsColorId";
                        b = "goodsSizeId";
                    }
                    detail.put(a, bean2.getGoodsColorId());
                    detail.put(b, bean2.getGoodsSizeId());
                    detail.put("goodsSpecCount", bean2.getGoodsSpecCount());
                    detailList.add(detail);
                }
                goods.put("orderDetailList", detailList);
                goodsList.add(goods);
            }
            storehouse.put("goodsList", goodsList);
            storehouseList.add(storehouse);
        }
        obj.put("storehouseList", storehouseList);
        // billImgs follows the same rule as in purchaseBill: an empty string when there are no
        // images, otherwise one JSON array string.
        obj.put("billImgs", img_res_http.isEmpty() ? "" : JSON.toJSONString(img_res_http));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mModel.changeGoods(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        // Success clears the drafts, sets the purchase_edit flag, shows a toast
                        // and finishes the screen, the same way editPurchase does.
                        if (bean.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", action);
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");
                            ToastTip.show(mAppManager.getCurrentActivity(), "调整商品成功");
                            mAppManager.getCurrentActivity().finish();
                        } else if (bean.getCode() == 1231) {
                            Set<String> set = new HashSet<>();
                            List<String> stringList = new ArrayList<>();
                            for (ChangeGoodsBean listBean : bean.getData()) {
                                for (PurchaseDepotBean bean4 : LitePal.where("type = ?", action).find(PurchaseDepotBean.class)) {
                                    List<PurchaseInfoBean> lists = JSONArray.parseArray(bean4.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean bean4_a : lists) {
                                        if (bean4_a.getGoods_id().equals("" + listBean.getGoodsId())) {
                                            set.add(bean4_a.getGoods_order() + "-" + listBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            for (Object nameStr : set) {
                                String[] names = nameStr.toString().split("-(?=[^-]*$)");
                                String error = "";
                                if (names[1].equals("1")) {
                                    error = "商品规格有变动";
                                }
                                if (names[1].equals("2")) {
                                    error = "商品被删除";
                                }
                                stringList.add("【货号:" + names[0] + "】" + error);
                                KLog.e();
                            }
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), stringList);
                        } else if (bean.getCode() == 1202) {
                            // For code 1202, msg holds a JSON object with billType and billNo.
                            // fastjson returns a small whole number as an Integer, which is what
                            // the cast expects. If billType is missing, unboxing it throws.
                            JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(bean.getMsg());
                            int type = (Integer) jsonObject.get("billType");
                            String no = (String) jsonObject.get("billNo");
                            List<RelatedBean> data_ = new ArrayList<>();
                            data_.add(new RelatedBean(no, no));
                            // The popup lists the related bill once, with its number as both title
                            // and id, and it cannot be closed with the Back key.
                            RelatedPop pop = new RelatedPop(mAppManager.getCurrentActivity(), 1202, data_);
                            pop.setBackPressEnable(false);
                            pop.showPopupWindow();
                            pop.setText(type);
                            pop.setListener(new RelatedPop.OnListener() {
                                @Override
                                public void onItemClick(String title) {
                                    // The one-argument click cancels the payment link for the bill
                                    // being changed. Here id is the changeGoods parameter.
                                    cancel1("" + id);
                                }

                                @Override
                                public void onItemClick(String title, String id) {
                                    // In this two-argument callback, id is the clicked entry's id
                                    // and hides the bill id. billType 1 opens payment details by
                                    // number and billType 2 opens the purchase detail; both, like
                                    // any other type, then dismiss the popup.
                                    if (type == 1) {
                                        Intent intent = new Intent(mAppManager.getCurrentActivity(), PayMentDetailsActivity.class);
                                        intent.putExtra("paymentBillId", "");
                                        intent.putExtra("paymentBillNo", id);
                                        ArmsUtils.startActivity(intent);
                                    }
                                    if (type == 2) {
                                        Intent intent = new Intent(mAppManager.getCurrentActivity(), PurchaseDetailActivity.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("type", "2");
                                        ArmsUtils.startActivity(intent);
                                    }
                                    pop.dismiss();
                                }
                            });
                            // The control is enabled again at once, while the popup stays open
                            // until an entry is clicked.
                            view.setEnabled(true);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 取消付款单关联
     *
     * @param id
     */
    public void cancel1(String id) {
        // On success the view receives a fixed text naming the payment bill kind, which lets it
        // tell this result apart from cancel2's.
        mModel.cancel1(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "取消付款单关联成功");
                            mRootView.showMessage("付款单");
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 取消采购单关联
     *
     * @param id
     * @param sell_type
     */
    public void cancel2(String id, int sell_type) {
        // Same flow as cancel1, but the fixed text sent to the view names the purchase bill kind,
        // and sell_type is passed to the model.
        mModel.cancel2(id, sell_type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "取消采购单关联成功");
                            mRootView.showMessage("采购单");
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 新增采购任务
     *
     * @param name
     */
    public void addPurchaseTask(String name) {
        mModel.addPurchaseTask(name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Hides the loading indicator after the request ends but never shows it, so
                    // the caller shows it before calling.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Integer> bean) {
                        if (bean.getCode() == 0) {
                            // On success the Integer carried in data reaches the view as text
                            // through showMessage.
                            mRootView.showMessage("" + String.valueOf(bean.getData()));
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 暂存采购单
     *
     * @param amount_count
     * @param amount
     * @param remark
     * @param time
     * @param img_res_http
     * @param view
     */
    public void addroughDraft(String amount_count, String amount, String remark, String time, List<String> img_res_http,
                              View view) {
        // Saves the drafts as a rough draft with no taskId and no payment fields. Goods with
        // isGoods_del set are still sent, and each goods carries its addSuppliers flag.
        String action = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> beans = LitePal.where("type = ?", action).find(PurchaseDepotBean.class);
        JSONObject obj = new JSONObject();
        obj.put("billRemark", remark);
        obj.put("businessTime", time);
        obj.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));
        // amount must parse as a double; otherwise the method throws before the request is built.
        obj.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(amount)));
        obj.put("purchaseNum", amount_count);
        JSONArray storehouseList = new JSONArray();
        for (PurchaseDepotBean bean : beans) {
            JSONObject storehouse = new JSONObject();
            storehouse.put("storehouseId", bean.getDepot_id());
            JSONArray goodsList = new JSONArray();
            storehouse.put("goodsList", goodsList);
            List<PurchaseInfoBean> lists = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean bean1 : lists) {
                JSONObject goods = new JSONObject();
                JSONArray detailList = new JSONArray();
                goods.put("goodsId", bean1.getGoods_id());
                goods.put("orderDetailList", detailList);
                int count = 0;
                for (PurchaseInfoBean.SizeParentListBean bean2 : bean1.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                        count += bean3.getNum();
                        JSONObject detail = new JSONObject();
                        String a = "goodsSizeId";
                        String b = "goodsColorId";
                        if (bean1.isColorIsTop()) {
                            a = "goodsColorId";
                            b = "goodsSizeId";
                        }
                        detail.put(a, bean2.getId());
                        detail.put(b, bean3.getId());
                        detail.put("goodsSpecCount", bean3.getNum());
                        detailList.add(detail);
                    }
                }
                goods.put("goodsCount", count);
                goods.put("addSuppliers", bean1.isAddSuppliers());
                goods.put("goodsPrice", Double.valueOf(bean1.getGoods_price()));
                goods.put("goodsPurchaseMoney", RxStTool.Twoplaces(count * Double.valueOf(bean1.getGoods_price())));
                goodsList.add(goods);
            }
            storehouseList.add(storehouse);
        }
        obj.put("storehouseList", storehouseList);
        obj.put("billImgs", img_res_http.isEmpty() ? "" : JSON.toJSONString(img_res_http));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mModel.addroughDraft(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> bean) {
                        if (bean.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", action);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", action);
                            // Clears the PurchaseSingleActivity flag, then finishes the screen.
                            // The toast appears on whatever activity getCurrentActivity returns
                            // after finish is called.
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "PurchaseSingleActivity", false);
                            mAppManager.getCurrentActivity().finish();
                            ToastTip.show(mAppManager.getCurrentActivity(), "暂存采购单成功");
                        } else if (bean.getCode() == 1231) {
                            Set<String> set = new HashSet<>();
                            List<String> stringList = new ArrayList<>();
                            for (ChangeGoodsBean listBean : bean.getData()) {
                                for (PurchaseDepotBean bean4 : LitePal.where("type = ?", action).find(PurchaseDepotBean.class)) {
                                    List<PurchaseInfoBean> lists = JSONArray.parseArray(bean4.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean bean4_a : lists) {
                                        if (bean4_a.getGoods_id().equals("" + listBean.getGoodsId())) {
                                            set.add(bean4_a.getGoods_order() + "-" + listBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            for (Object nameStr : set) {
                                String[] names = nameStr.toString().split("-(?=[^-]*$)");
                                String error = "";
                                if (names[1].equals("1")) {
                                    error = "商品规格有变动";
                                }
                                if (names[1].equals("2")) {
                                    error = "商品被删除";
                                }
                                stringList.add("【货号:" + names[0] + "】" + error);
                                KLog.e();
                            }
                            // Rejected goods are reported as in addPurchase, and the control is
                            // enabled again for another try.
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), stringList);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 新增采购单图片上传
     *
     * @param id
     * @param data
     * @param img_res_http
     * @param amount_count
     * @param amount
     * @param remark
     * @param time
     * @param amountReal
     * @param preferential
     * @param aliPay
     * @param wxPay
     * @param bankPay
     * @param cashPay
     * @param otherPay
     * @param relevancePurchaseBillIds
     * @param relevancePurchaseBillNos
     * @param view
     * @param type
     */
    public void uploadImg(int id, List<LocalMedia> data, List<String> img_res_http,
                          String amount_count, String amount, String remark, String time,
                          String amountReal, String preferential, String aliPay, String wxPay, String bankPay, String cashPay, String otherPay,
                          String relevancePurchaseBillIds, String relevancePurchaseBillNos, View view, int type) {
        // Compression and body building run at once on the calling thread, before the request is
        // subscribed; only the upload itself runs on the I/O scheduler. OkHttp's
        // MultipartBody.Builder.build() throws IllegalStateException when no part has been added,
        // so data must hold at least one image.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Each picked image is compressed to at most 960x1280 at quality 80. The result is written
        // to the app cache directory under the index and original file name, and that compressed
        // file is what gets uploaded.
        for (int i = 0; i < data.size(); i++) {//将图片压缩成文件，上传到服务器
            File file = new File(data.get(i).getPath());
            File compressToFile = new CompressHelper.Builder(mAppManager.getCurrentActivity())
                    .setMaxWidth(960f)
                    .setMaxHeight(1280f)
                    .setQuality(80)
                    .setFileName(i + "_" + file.getName())
                    .setDestinationDirectoryPath(mApplication.getCacheDir().getAbsolutePath())
                    .build()
                    .compressToFile(file);
            multipartBody.addFormDataPart("uploadFiles", compressToFile.getName(), RequestBody.create(MediaType.parse("image/*"), compressToFile));
        }
        mModel.uploadImg(multipartBody.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodsNameBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsNameBean bean) {
                        if (bean.getCode() == 0) {
                            // The returned URLs are appended to the caller's img_res_http, the
                            // same list that is passed on below. Any URLs already in it stay in
                            // front of the new ones.
                            img_res_http.addAll(bean.getData());
                            // type picks the follow-up call: 1 submits the paid bill, 2 the rough
                            // draft and 3 the goods change, with id turned into text. Any other
                            // value stops here and leaves the control as the caller left it.
                            if (type == 1) {
                                purchaseBill(
                                        amount_count,
                                        amount,
                                        remark,
                                        time,
                                        amountReal,
                                        preferential,
                                        aliPay,
                                        wxPay,
                                        bankPay,
                                        cashPay,
                                        otherPay,
                                        relevancePurchaseBillIds,
                                        relevancePurchaseBillNos,
                                        img_res_http,
                                        view);
                            } else if (type == 2) {
                                addroughDraft(amount_count, amount, remark, time, img_res_http, view);
                            } else if (type == 3) {
                                changeGoods(
                                        id + "",
                                        amount,
                                        amount_count,
                                        remark,
                                        time,
                                        img_res_http, view);
                            }
                        } else {
                            // A failed upload stops the chain, so no save call runs and the
                            // control is enabled again.
                            view.setEnabled(true);
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });

    }

    /**
     * 删除图片
     *
     * @param id
     */
    public void delImg(String id) {
        // Success is reported to the view as the fixed text "del" through showMessage.
        mModel.delImg(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 单据作废
     *
     * @param id
     * @param bill_type
     */
    public void order_is_del(String id, int bill_type) {
        // As in checkPurchaseBillCanChange, the outcome is handed to the view as code--message
        // whatever the code.
        mModel.order_is_del(id, bill_type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 删除单据
     *
     * @param id
     * @param bill_type
     */
    public void order_del(String id, int bill_type) {
        // On success the toast is shown first, then the activity in front is finished.
        mModel.order_del(id, bill_type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 选择商品列表
     *
     * @param art_no
     * @param key_code
     */
    public void getSalesGoods(String art_no, String key_code) {
        // Always asks for the first page of goods for the task named in the taskId preference,
        // filtered by art_no and key_code. Every other argument is fixed.
        mModel.getsellBill(
                RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"), 1, "", art_no, -1, -1, key_code, false)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> bean) {
                        if (bean.getCode() == 0) {
                            // An empty result is not passed to the view, so its list keeps what it
                            // showed before, and only a toast says nothing was found.
                            if (!bean.getData().getList().isEmpty()) {
                                mRootView.loadData(bean.getData().getList());
                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "暂无商品信息");
                            }
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and shown as a network message. Loading is hidden on
                        // this path but not on the success path.
                        KLog.e(e);
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }
}
