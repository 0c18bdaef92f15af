/*
 * Handles the purchase-return bill screens of a task: listing, creating, editing, merging,
 * submitting, adjusting and deleting bills. Each user action becomes one request on the injected
 * model, and each reply becomes view calls, toasts, finished activities or navigation. Most write
 * paths read the bill's draft lines from local LitePal tables, filtered by the "text_type" value
 * in shared preferences. They build a nested JSON body of storehouses, goods and per-spec counts,
 * clear those drafts on success, and turn reply code 1231 into per-goods error lines. uploadImg
 * sends new pictures first and then chains to purchaseBill, addroughDraft or changeGoods with the
 * returned URLs. The page counter is the only mutable state that calls share.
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
import com.calvevia.app.mvp.contract.PurchaseReturnTaskContract;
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
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSingleActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnTaskActivity;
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
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.LitePal;

@ActivityScope
public class PurchaseReturnTaskPresenter extends BasePresenter<PurchaseReturnTaskContract.Model, PurchaseReturnTaskContract.View> {
    /**
     * Dagger fills this by field injection after the constructor returns, so the constructor must
     * not touch it or the fields below. Each ErrorHandleSubscriber in this class is built with it,
     * and each of them overrides onError with its own reporting.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Source of the current foreground activity. It serves as the Context for shared preferences,
     * toasts and intents, and as the target of finish() after a successful write. It becomes null
     * in onDestroy.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Read only by uploadImg, which takes its cache directory as the destination for compressed
     * image copies.
     */
    @Inject
    Application mApplication;

    /**
     * Dagger calls this with the activity's model and view. BasePresenter stores them as mModel
     * and mRootView, and every method below goes through those two references.
     */
    @Inject
    public PurchaseReturnTaskPresenter(PurchaseReturnTaskContract.Model model, PurchaseReturnTaskContract.View rootView) {
        super(model, rootView);

    }

    /**
     * The base teardown runs first. The injected references are then dropped so the presenter no
     * longer holds the application, the manager or the loader once its screen is destroyed.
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
     * Next page number for the bill list. getPurchaseList resets it to 1 and raises it to 2 on a
     * good reply. getPurchaseMoreList sends the current value and advances it only when that page
     * had rows. Example: the first load leaves 2, a non-empty page 2 leaves 3, and an empty page 3
     * keeps 3, so the next scroll asks for page 3 again.
     */
    private int page = 1;

    //获取订单列表
    public void getPurchaseList(String key) {
        // The reset happens before the request. If the reply carries a nonzero code or the call
        // fails, page stays 1, and the next load-more asks for page 1 again.
        page = 1;
        // Always requests page 1 whatever page holds; key is the search text and is passed to the
        // model unchanged.
        mModel.getMarketSubBillList(1, key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<PurchaseListBean>(mErrorHandler) {
                    @Override
                    public void onNext(PurchaseListBean employee) {
                        // Code 0 hands the list to the view even when it is empty, replacing what
                        // was shown. Any other code shows a generic no-data text and does not
                        // surface the server's msg or pass the code to BaseActivity.setCode.
                        if (employee.getCode() == 0) {
                            mRootView.loadMarketData(employee.getData().getList());
                            mRootView.hideLoading();
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport or parsing failures arrive here instead of onNext. The loading
                        // indicator is therefore hidden on both paths, and the user sees a fixed
                        // no-network text.
                        mRootView.hideLoading();//隐藏上拉刷新的进度条
                        mRootView.showMessage("网络连接不可用");
                    }


                });
    }

    //加载更多订单列表
    public void getPurchaseMoreList(String key) {
        // Sends the current page without resetting it. page changes only in onNext, so two
        // load-more calls made before the first reply arrives both send the same number.
        mModel.getMarketSubBillList(page, key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<PurchaseListBean>(mErrorHandler) {
                    @Override
                    public void onNext(PurchaseListBean employee) {
                        // Three outcomes. Success with rows appends them and advances page. A
                        // nonzero code shows a failure text and also passes code and msg to
                        // BaseActivity.setCode. Success with an empty list means the end was
                        // reached: it shows a no-more-data text and leaves page unchanged so a
                        // later scroll retries the same page.
                        if (employee.getCode() == 0 && !employee.getData().getList().isEmpty()) {
                            mRootView.loadMarketMoreData(employee.getData().getList());
                            page++;
                        } else if (employee.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(employee.getCode(), mAppManager.getCurrentActivity(), employee.getMsg());
                        } else {
                            mRootView.showMessage("没有更多数据");

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed load-more only shows a message. page and the rows already shown
                        // are untouched, so scrolling again repeats the same request.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }


                });
    }

    //任务结束任务
    public void closeMarketTask(String task_id) {
        // Ends the task identified by task_id. Nothing is read from or written to the local drafts
        // here.
        mModel.closeMarketTask(task_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean base) {
                        if (base.getCode() == 0) {
                            // On code 0 the cached ManyTaskActivity is closed through
                            // CacheActivityUtils, a toast is shown, and the current activity
                            // finishes. Both the multi-task list and this screen leave the stack.
                            CacheActivityUtils.finishSingleActivityByClass(ManyTaskActivity.class);
                            ToastTip.show(mAppManager.getCurrentActivity(), "关闭任务成功");
                            mAppManager.getCurrentActivity().finish();


                        } else {
                            BaseActivity.setCode(base.getCode(), mAppManager.getCurrentActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport failures go through the same BaseActivity.setCode call as
                        // server codes, with 0 as the code and the exception message as the text.
                        // All request methods here use this pattern except getPurchaseList,
                        // getPurchaseMoreList and getSalesGoods, which show their own messages
                        // instead.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //调出仓库列表
    public void getDepotList() {
        // Loads every storehouse with no filter or paging. On code 0 the returned list goes
        // unchanged to loadDepotList; other codes are reported with the server's msg.
        mModel.depotList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<InventoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<InventoryBean>> baseBean) {

                        if (baseBean.getCode() == 0) {
                            mRootView.loadDepotList(baseBean.getData());

                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    /**
     * Creates a new purchase-return bill from the drafts stored under the current text_type.
     * purchase_money must parse as a double: an empty or non-numeric string throws
     * NumberFormatException on the calling thread before any request is made. view is the control
     * that triggered the call; it is re-enabled on every outcome except success, when the screen
     * finishes. Goods flagged as deleted are not filtered out here, unlike in editPurchase and
     * purchaseBill.
     */
    public void addPurchase(String purchase_num, String purchase_money, String bill_remark,
                            String business_time, View view) {
        // text_type is the key that ties this screen to its draft rows in the three LitePal
        // tables. It is read once and captured, so the cleanup in onNext deletes the same rows
        // even if the preference changes while the request is in flight.
        String type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        // Each PurchaseDepotBean row is one storehouse. Its list column holds that storehouse's
        // goods as JSON array text, which is parsed with fastjson in the loop below.
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", type).find(PurchaseDepotBean.class);

        JSONObject object = new JSONObject();
        object.put("billRemark", bill_remark);
        object.put("businessTime", business_time);
        // suppliersId and taskId come from shared preferences rather than from arguments, so they
        // must have been stored by an earlier screen before this runs.
        object.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));
        object.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));
        // The total is parsed and passed through RxStTool.Twoplaces, while purchase_num goes out
        // as the raw string the caller supplied.
        object.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(purchase_money)));
        object.put("purchaseNum", purchase_num);


        // The body shape is storehouseList → goodsList → orderDetailList, with one orderDetailList
        // entry per spec cell. Each inner array is put into its parent before it is filled.
        // fastjson keeps the reference, so entries added later still appear in the serialized
        // text.
        JSONArray jsonArray = new JSONArray();
        for (PurchaseDepotBean deopt : depotBeans) {
            JSONObject object1 = new JSONObject();
            object1.put("storehouseId", deopt.getDepot_id());
            JSONArray array = new JSONArray();
            object1.put("goodsList", array);
            // A storehouse whose list column parses to an empty array still yields an entry, with
            // an empty goodsList.
            List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean goodsbean : infoBeans) {

                JSONObject object2 = new JSONObject();
                JSONArray array1 = new JSONArray();
                object2.put("goodsId", goodsbean.getGoods_id());
                object2.put("orderDetailList", array1);
                //计算 总销量
                int valueAll = 0;
                // valueAll sums every spec count of one goods. Example: color A with sizes counted
                // 2 and 3 plus color B with one size counted 1 gives 6. With goods_price "12.5",
                // goodsPurchaseMoney is Twoplaces applied to 6 * 12.5 = 75.0.
                for (PurchaseInfoBean.SizeParentListBean listBean : goodsbean.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizelist : listBean.getSizeList()) {
                        valueAll = valueAll + sizelist.getNum();


                        JSONObject object3 = new JSONObject();
                        //判断 规格 颜色置顶还是 尺码置顶
                        String size_color = goodsbean.isColorIsTop() ? "goodsColorId" : "goodsSizeId";
                        // The outer level of sizeParentList holds colors when colorIsTop is true
                        // and sizes otherwise; the inner sizeList holds the other dimension.
                        // Example: colorIsTop with parent id 5, child id 9 and count 3 yields
                        // goodsColorId 5, goodsSizeId 9, goodsSpecCount 3. With colorIsTop false
                        // the same ids go out as goodsSizeId 5 and goodsColorId 9. Cells counted 0
                        // are sent as well.
                        object3.put(size_color, listBean.getId());

                        String color_size = goodsbean.isColorIsTop() ? "goodsSizeId" : "goodsColorId";
                        object3.put(color_size, sizelist.getId());
                        object3.put("goodsSpecCount", sizelist.getNum());
                        array1.add(object3);
                    }
                }
                object2.put("goodsCount", valueAll);
                // goodsPrice goes out as a parsed double, so a stored price that is not numeric
                // throws NumberFormatException here, before the request.
                object2.put("goodsPrice", Double.valueOf(goodsbean.getGoods_price()));
                object2.put("goodsPurchaseMoney", RxStTool.Twoplaces(valueAll * Double.valueOf(goodsbean.getGoods_price())));
                array.add(object2);
            }
            jsonArray.add(object1);
        }
        object.put("storehouseList", jsonArray);


        // The whole bill is posted as one UTF-8 JSON text body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.addMarket(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> baseBean) {

                        if (baseBean.getCode() == 0) {
                            // Success removes every draft row for this text_type from all three
                            // tables, so reopening the screen starts empty.
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", type);
                            mAppManager.getCurrentActivity().finish();
                            // finish() only requests the close. The class read here is whatever
                            // AppManager reports as current at that moment. Only when it is
                            // PurchaseReturnSingleActivity does the flow open ManyTaskActivity
                            // with type "4"; any other class gets a success toast instead.
                            Class curr = mAppManager.getCurrentActivity().getClass();
                            Class cls = PurchaseReturnSingleActivity.class;
                            if (curr.equals(cls)) {
                                Intent intent = new Intent(mAppManager.getCurrentActivity(), ManyTaskActivity.class);
                                intent.putExtra("type", "4");
                                ArmsUtils.startActivity(intent);
                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "新增采购退货单成功");

                            }


                        } else if (baseBean.getCode() == 1231) {

                            // Code 1231 carries the goods the server rejected. For each one the
                            // drafts are read again, and every stored goods whose goods_id text
                            // equals the returned goodsId adds "goodsOrder-errorType" to the set.
                            // The set collapses the same goods and error found in several
                            // storehouses into one line. The LitePal query runs once per rejected
                            // goods.
                            Set<String> views = new HashSet<>();
                            List<String> mes = new ArrayList<>();
                            for (ChangeGoodsBean changeGoodsBean : baseBean.getData()) {
                                String ids = type;
                                List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", ids).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean deopt : depotBeans) {
                                    List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean goodsbean : infoBeans) {
                                        // goods_id is kept as text, so the numeric goodsId is
                                        // turned into a string before the comparison.
                                        if (goodsbean.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                            views.add(goodsbean.getGoods_order() + "-" + changeGoodsBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            String errorType = "";
                            for (Object s : views) {
                                // split[0] and split[1] are the goods number and the error type,
                                // split at the last '-'. The message order follows
                                // HashSet iteration, not the order of the rows.
                                String[] split = s.toString().split("-(?=[^-]*$)");
                                // Error type 1 maps to the spec-changed text, 2 to the deleted
                                // text, and any other value to an empty suffix. Example: "A-7-2"
                                // gives goods number A-7 with the deleted text.
                                errorType = split[1].equals("1") ? "商品规格有变动" : "";
                                errorType = split[1].equals("2") ? "商品被删除" : errorType;
                                mes.add("【货号:" + split[0] + "】" + errorType);
                                KLog.e();
                            }

                            // The control is re-enabled and the drafts are kept, so the user can
                            // correct the listed goods and submit again. All lines are shown
                            // together through the list form of BaseActivity.setCode.
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), mes);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request also re-enables the control and keeps every draft row.
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //编辑采购商品
    public void editPurchase(String bill_id, String purchase_num, String purchase_money, String bill_remark,
                             String business_time, View view) {
        // Builds the same body as addPurchase, plus the bill's id under "id", and sends it to
        // editMarket. The same NumberFormatException applies to purchase_money, and the control
        // handling matches addPurchase.
        String type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", type).find(PurchaseDepotBean.class);

        JSONObject object = new JSONObject();
        object.put("id", bill_id);
        object.put("billRemark", bill_remark);
        object.put("businessTime", business_time);
        object.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));
        object.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));
        object.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(purchase_money)));
        object.put("purchaseNum", purchase_num);

        JSONArray jsonArray = new JSONArray();
        for (PurchaseDepotBean deopt : depotBeans) {
            JSONObject object1 = new JSONObject();
            object1.put("storehouseId", deopt.getDepot_id());
            JSONArray array = new JSONArray();
            object1.put("goodsList", array);
            List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean goodsbean : infoBeans) {
                // Goods whose goods_del flag is set are left out of the body, not sent with a
                // flag. A storehouse whose goods are all deleted is therefore sent with an empty
                // goodsList.
                if (!goodsbean.isGoods_del()) {
                    JSONObject object2 = new JSONObject();
                    JSONArray array1 = new JSONArray();
                    object2.put("goodsId", goodsbean.getGoods_id());
                    object2.put("orderDetailList", array1);
                    //计算 总销量
                    int valueAll = 0;
                    for (PurchaseInfoBean.SizeParentListBean listBean : goodsbean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizelist : listBean.getSizeList()) {
                            valueAll = valueAll + sizelist.getNum();
                            JSONObject object3 = new JSONObject();
                            //判断 规格 颜色置顶还是 尺码置顶
                            String size_color = goodsbean.isColorIsTop() ? "goodsColorId" : "goodsSizeId";
                            object3.put(size_color, listBean.getId());

                            String color_size = goodsbean.isColorIsTop() ? "goodsSizeId" : "goodsColorId";
                            object3.put(color_size, sizelist.getId());
                            object3.put("goodsSpecCount", sizelist.getNum());
                            array1.add(object3);
                        }
                    }
                    // Count and money are recomputed from the stored spec cells rather than taken
                    // from stored totals. Example: cells of 4 and 1 at price "8" give goodsCount 5
                    // and money 40.0 before Twoplaces.
                    object2.put("goodsCount", valueAll);
                    object2.put("goodsPrice", Double.valueOf(goodsbean.getGoods_price()));
                    object2.put("goodsPurchaseMoney", RxStTool.Twoplaces(valueAll * Double.valueOf(goodsbean.getGoods_price())));
                    array.add(object2);
                }

            }
            jsonArray.add(object1);
        }
        object.put("storehouseList", jsonArray);


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.editMarket(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> baseBean) {

                        if (baseBean.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", type);
                            // The purchase_edit flag is written as "1" before finishing; this
                            // presenter only writes it and never reads it back.
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改退货单成功");
                            mAppManager.getCurrentActivity().finish();


                        } else if (baseBean.getCode() == 1231) {

                            // Maps code 1231 to per-goods lines the same way as addPurchase. It
                            // reads the current PurchaseDepotBean rows again instead of reusing
                            // the list used to build the body.
                            Set<String> views = new HashSet<>();
                            List<String> mes = new ArrayList<>();
                            for (ChangeGoodsBean changeGoodsBean : baseBean.getData()) {
                                String ids = type;
                                List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", ids).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean deopt : depotBeans) {
                                    List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean goodsbean : infoBeans) {
                                        if (goodsbean.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                            views.add(goodsbean.getGoods_order() + "-" + changeGoodsBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            String errorType = "";
                            for (Object s : views) {
                                // Example: an entry "B-3-1" becomes goods number "B-3" with the
                                // spec-changed text.
                                String[] split = s.toString().split("-(?=[^-]*$)");
                                errorType = split[1].equals("1") ? "商品规格有变动" : "";
                                errorType = split[1].equals("2") ? "商品被删除" : errorType;
                                mes.add("【货号:" + split[0] + "】" + errorType);
                                KLog.e();
                            }

                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), mes);

                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //调出货号列表
    public void getGoodsList1(String keyword) {
        // Searches goods numbers by keyword. On code 0 the result goes to loadGoodsList1; other
        // codes show the server's msg.
        mModel.getGoodsList1(keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseGoodsList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseGoodsList1Bean> baseBean) {

                        if (baseBean.getCode() == 0) {
                            mRootView.loadGoodsList1(baseBean.getData());
                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //货号列表
    public void getGoodsList2(String keyword) {
        // Same handling as getGoodsList1, but it queries the model's second goods endpoint. Both
        // results go to the same loadGoodsList1 callback, with the same bean type.
        mModel.getGoodsList2(keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseGoodsList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseGoodsList1Bean> baseBean) {

                        if (baseBean.getCode() == 0) {
                            mRootView.loadGoodsList1(baseBean.getData());
                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //调出仓库列表
    public void getDepotList1(String keyword) {
        // Searches storehouses by keyword. On code 0 the result goes to loadDepotList1.
        mModel.getDepotList1(keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotList1Bean> baseBean) {

                        if (baseBean.getCode() == 0) {
                            mRootView.loadDepotList1(baseBean.getData());
                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //调出仓库列表
    public void getDepotList2(String keyword) {
        // Queries the model's second storehouse endpoint. The result goes to the same
        // loadDepotList1 callback as getDepotList1.
        mModel.getDepotList2(keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotList1Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotList1Bean> baseBean) {

                        if (baseBean.getCode() == 0) {
                            mRootView.loadDepotList1(baseBean.getData());
                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //删除采购退货单
    public void delPurchase(String bill_id, String bill_no) {
        // Deletes the bill identified by both bill_id and bill_no. On code 0 a toast is shown and
        // the current screen finishes. Local drafts are not touched.
        mModel.delMarket(bill_id, bill_no)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean base) {

                        if (base.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除退货单成功");
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            BaseActivity.setCode(base.getCode(), mAppManager.getCurrentActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }


                });
    }

    //合并退货单子
    public void mergePurchase(String bill_ids) {
        // bill_ids is passed to the model as one string. Unlike most calls here, this one shows
        // the loading indicator on subscribe and hides it on terminate. doOnSubscribe sits below
        // subscribeOn(io) and above subscribeOn(mainThread), so it runs on the main thread, and
        // touching the view there is allowed.
        mModel.mergePurchase(bill_ids)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示上拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {mRootView.hideLoading();//  隐藏上拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotFormalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PurchaseDepotFormalBean> baseBean) {

                        if (baseBean.getCode() == 0) {

                            // Code 0 only hands the merged preview to the view; nothing is written
                            // locally and the screen stays open.
                            mRootView.loadMergePreview(baseBean.getData());
                        } else if (baseBean.getCode() == 1221) {
                            // Code 1221 returns goods whose submitted prices do not agree. Each
                            // goods in the returned list becomes one line with its goods number
                            // and the price-mismatch text, and all lines are shown together.
                            List<String> datas = new ArrayList<>();
                            for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean goodsListBean : baseBean.getData().getList()) {
                                String s = "【货号:" + goodsListBean.getGoodsNo() + "】提交商品价格不一致";
                                datas.add(s);
                            }
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), datas);
                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //提交退货单
    public void purchaseBill(String purchase_num, String purchase_money, String bill_remark,
                             String business_time, String amount_real, String preferential,
                             String ali_pay, String wx_pay, String bank_pay, String cash_pay, String other_pay
            , String relevance_purchase_bill_ids, String relevance_purchase_bill_nos, List<String> img_res_http, View view) {

        // Submits the formal bill with payment figures, links to related purchase bills and image
        // URLs. Eight amount strings are parsed with Double.valueOf, so each must be numeric; an
        // empty payment field throws NumberFormatException before the request. The relevance ids
        // and numbers go out exactly as passed.
        String type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", type).find(PurchaseDepotBean.class);

        JSONObject object = new JSONObject();
        object.put("billRemark", bill_remark);
        object.put("businessTime", business_time);
        object.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));
        object.put("taskId", RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"));
        object.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(purchase_money)));
        object.put("purchaseNum", purchase_num);

        // The related-bill ids and numbers are sent as plain strings; the format of their contents
        // is up to the caller.
        object.put("relevancePurchaseBillIds", relevance_purchase_bill_ids);
        object.put("relevancePurchaseBillNos", relevance_purchase_bill_nos);
        object.put("amountReal", RxStTool.Twoplaces(Double.valueOf(amount_real)));
        object.put("preferential", RxStTool.Twoplaces(Double.valueOf(preferential)));
        object.put("aliPay", RxStTool.Twoplaces(Double.valueOf(ali_pay)));
        object.put("wxPay", RxStTool.Twoplaces(Double.valueOf(wx_pay)));
        object.put("bankPay", RxStTool.Twoplaces(Double.valueOf(bank_pay)));
        object.put("cashPay", RxStTool.Twoplaces(Double.valueOf(cash_pay)));
        object.put("otherPay", RxStTool.Twoplaces(Double.valueOf(other_pay)));
        JSONArray jsonArray = new JSONArray();
        // The storehouse and goods loops match editPurchase: deleted goods are skipped, and counts
        // and money are recomputed from the spec cells.
        for (PurchaseDepotBean deopt : depotBeans) {
            JSONObject object1 = new JSONObject();
            object1.put("storehouseId", deopt.getDepot_id());
            JSONArray array = new JSONArray();
            object1.put("goodsList", array);
            List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean goodsbean : infoBeans) {
                if (!goodsbean.isGoods_del()) {
                    JSONObject object2 = new JSONObject();
                    JSONArray array1 = new JSONArray();
                    object2.put("goodsId", goodsbean.getGoods_id());
                    object2.put("orderDetailList", array1);
                    //计算 总销量
                    int valueAll = 0;
                    for (PurchaseInfoBean.SizeParentListBean listBean : goodsbean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizelist : listBean.getSizeList()) {
                            valueAll = valueAll + sizelist.getNum();

                            JSONObject object3 = new JSONObject();
                            //判断 规格 颜色置顶还是 尺码置顶
                            String size_color = goodsbean.isColorIsTop() ? "goodsColorId" : "goodsSizeId";
                            object3.put(size_color, listBean.getId());

                            String color_size = goodsbean.isColorIsTop() ? "goodsSizeId" : "goodsColorId";
                            object3.put(color_size, sizelist.getId());
                            object3.put("goodsSpecCount", sizelist.getNum());
                            array1.add(object3);
                        }
                    }
                    // addSuppliers is copied per goods. isDelete is always false, because goods
                    // flagged deleted were skipped above.
                    object2.put("addSuppliers", goodsbean.isAddSuppliers());
                    object2.put("goodsCount", valueAll);
                    object2.put("goodsPrice", Double.valueOf(goodsbean.getGoods_price()));
                    object2.put("goodsPurchaseMoney", RxStTool.Twoplaces(valueAll * Double.valueOf(goodsbean.getGoods_price())));
                    object2.put("isDelete", false);
                    array.add(object2);
                }

            }
            jsonArray.add(object1);
        }
        object.put("storehouseList", jsonArray);

        // Images go out as a JSON array encoded into a string, not as a nested array: ["u1","u2"]
        // becomes the string value "[\"u1\",\"u2\"]". An empty list sends an empty string.
        object.put("billImgs", img_res_http.isEmpty() ? "" : JSON.toJSONString(img_res_http));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.addMarketBill(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> baseBean) {

                        if (baseBean.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", type);
                            // Besides the typed drafts, every SalesAddBean row is deleted,
                            // whatever its type.
                            LitePal.deleteAll(SalesAddBean.class);
                            // The cached task and multi-task screens are closed. The single-screen
                            // flag is cleared and text_type is switched to the multi-person edit
                            // key, so any later read of text_type returns that key instead of this
                            // screen's.
                            CacheActivityUtils.finishSingleActivityByClass(PurchaseReturnTaskActivity.class);
                            CacheActivityUtils.finishSingleActivityByClass(ManyTaskActivity.class);
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "PurchaseReturnSingleActivity", false);
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "text_type", "采购退货-多人-编辑");
                            // The detail screen is opened by the bill number from the reply's temp
                            // part, with print_type true and type "2", before the current screen
                            // finishes.
                            Intent intent = new Intent(mAppManager.getCurrentActivity(), PurchaseReturnDetailActivity.class);
                            intent.putExtra("id", baseBean.getTemp().getBillNo());
                            intent.putExtra("print_type", true);
                            intent.putExtra("type", "2");
                            ArmsUtils.startActivity(intent);
                            mAppManager.getCurrentActivity().finish();

                            // Unlike addPurchase, the control is re-enabled on success as well.
                            view.setEnabled(true);
                        } else if (baseBean.getCode() == 1231) {

                            Set<String> views = new HashSet<>();
                            List<String> mes = new ArrayList<>();
                            // Same code 1231 mapping as addPurchase. The drafts are queried again
                            // under the captured type for each rejected goods.
                            for (ChangeGoodsBean changeGoodsBean : baseBean.getData()) {

                                String id = type;
                                List<PurchaseDepotBean> depotBeans0 = LitePal.where("type = ?", id).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean deopt : depotBeans0) {
                                    List<PurchaseInfoBean> infoBeans0 = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean goodsbean : infoBeans0) {

                                        if (goodsbean.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {

                                            views.add(goodsbean.getGoods_order() + "-" + changeGoodsBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            String errorType = "";
                            for (Object s : views) {
                                // Example: an entry "C-1" splits into "C" and "1", producing goods
                                // number C with the spec-changed text.
                                String[] strings = s.toString().split("-(?=[^-]*$)");

                                errorType = strings[1].equals("1") ? "商品规格有变动" : "";
                                errorType = strings[1].equals("2") ? "商品被删除" : errorType;
                                mes.add("【货号:" + strings[0] + "】" + errorType);
                                KLog.e();
                            }

                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), mes);

                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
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
     * Builds a print model for a submitted bill from the given drafts. A first pass totals units
     * and money over goods not flagged deleted. A second pass merges goods by goods_id across
     * storehouses into one print line each. The caller's jsonArray receives one object per
     * storehouse from the first pass.
     */
    private PrintBean go_print(List<PurchaseDepotBean> bid_list, JSONArray jsonArray, BaseBean<List<ChangeGoodsBean>> baseBean,
                               String bill_remark, String preferential, double b) {

        // Example: two storehouses each holding goods 10, with 3 and 2 units at price "20", give
        // bulk_num 5 and money 100.0.
        int bulk_num = 0;
        double money = 0;
        for (PurchaseDepotBean deopt : bid_list) {
            JSONObject object2 = new JSONObject();
            List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean goodsbean : infoBeans) {

                if (!goodsbean.isGoods_del()) {
                    //计算 总销量
                    int valueAll = 0;
                    for (PurchaseInfoBean.SizeParentListBean listBean : goodsbean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizelist : listBean.getSizeList()) {
                            valueAll = valueAll + sizelist.getNum();

                        }
                    }
                    bulk_num = bulk_num + valueAll;
                    money = money + (valueAll * Double.valueOf(goodsbean.getGoods_price()));
                }
            }

            jsonArray.add(object2);
        }


        List<PrintBean.ListBean> maps = new ArrayList<>();
        Map<String, PrintBean.ListBean> maps_goods = new HashMap<>();
        for (PurchaseDepotBean purchaseDeopt : bid_list) {
            List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(purchaseDeopt.getList(), PurchaseInfoBean.class);
            // A storehouse whose list parses to null or empty adds no print lines.
            if (infoBeans == null || infoBeans.isEmpty()) {
            } else {
                for (PurchaseInfoBean ii : infoBeans) {
                    KLog.e(ii.toString());
                    // A goods_id already seen in an earlier storehouse adds its units and money to
                    // the existing line, and the unit price is overwritten with this entry's
                    // price. Example: 3 units at 20, then 2 units at 20, give count 5 and total 60
                    // + 40 = 100.
                    if (maps_goods.get(ii.getGoods_id()) != null) {
                        PrintBean.ListBean listBean = maps_goods.get(ii.getGoods_id());
                        //计算 总销量
                        int valueAll = 0;
                        for (PurchaseInfoBean.SizeParentListBean listBean1 : ii.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizelist : listBean1.getSizeList()) {
                                if (sizelist.getNum() != 0) {
                                    valueAll = valueAll + sizelist.getNum();
                                }
                            }


                        }
                        int goods_bulk = listBean.getOrder_count() + valueAll;
                        listBean.setOrder_count(goods_bulk);
                        listBean.setOrder_prcie(new BigDecimal(ii.getGoods_price()));
                        // The running total is read back through its string form, summed as a
                        // double and wrapped in a new BigDecimal.
                        BigDecimal bb = new BigDecimal((Double.valueOf(listBean.getOrder_total().toString()) + valueAll * Double.parseDouble(ii.getGoods_price())));
                        listBean.setOrder_total(bb);
                        maps_goods.put(ii.getGoods_id(), listBean);

                    } else {
                        PrintBean.ListBean listBean = new PrintBean.ListBean();
                        //计算 总销量
                        int valueAll = 0;
                        for (PurchaseInfoBean.SizeParentListBean listBean1 : ii.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizelist : listBean1.getSizeList()) {
                                if (sizelist.getNum() != 0) {
                                    valueAll = valueAll + sizelist.getNum();
                                }
                            }
                        }
                        listBean.setOrder_name(ii.getGoods_name());
                        listBean.setOrder_num(ii.getGoods_order());
                        listBean.setOrder_count(valueAll);
                        listBean.setOrder_prcie(new BigDecimal(ii.getGoods_price()));
                        BigDecimal b1 = new BigDecimal(valueAll * Double.parseDouble(ii.getGoods_price()));
                        listBean.setOrder_total(b1);
                        maps_goods.put(ii.getGoods_id(), listBean);
                    }
                }

            }
        }


        // Print lines come out in HashMap key order, not in storehouse or entry order.
        for (String key : maps_goods.keySet()) {
            PrintBean.ListBean goods = maps_goods.get(key);
            maps.add(goods);
        }
        KLog.e(maps.toString());

        // Header fields come from the reply's bill number and the sales_name and sales_phone
        // preferences. preferential must parse as a BigDecimal or this throws
        // NumberFormatException. The money total is passed as text built from the double.
        return new PrintBean(baseBean.getTemp().getBillNo(), "采购退货单",
                RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_name"),
                RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_phone"),
                bill_remark,
                bulk_num, "" + money, new BigDecimal(b),
                new BigDecimal(preferential),
                maps);
    }

    //退货单是否可以修改
    public void checkPurchaseBillCanChange(String billId) {
        // Does not branch on the code. The view always receives "code--msg", for example "0--ok"
        // for code 0 with msg "ok", and how to read that text is left to the view.
        mModel.checkMarketBillCanChange(billId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mRootView.showMessage(baseBean.getCode() + "--" + baseBean.getMsg());

                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //退货单退款-修改
    public void changeMoney(String billId, String purchaseNum, String purchaseMoney, String suppliersId, String businessTime, String amountReal, String preferential, String aliPay, String wxPay) {

        // Updates a bill's refund figures. The amounts are handed to the model as strings without
        // parsing here; among the payment fields, only aliPay and wxPay are taken.
        mModel.changeMoney(billId, purchaseNum, purchaseMoney, suppliersId,
                businessTime, amountReal, preferential, aliPay,
                wxPay)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改退款信息成功");
                            // On success the view also receives a fixed text, after the toast.
                            // Nothing local is cleared and the screen stays open.
                            mRootView.showMessage("修改退款");
                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    /**
     * Adjusts goods on an existing bill using TransferEditNew1Bean rows for the current text_type.
     * The rows are grouped by storehouse, serialized with Gson, parsed back with fastjson and
     * turned into the body. Counts, prices and money are taken from the stored rows as they are,
     * with no recomputation. Only purchase_money is parsed, so it alone can throw
     * NumberFormatException.
     */
    public void changeGoods(String bill_id, String purchase_money, String purchase_num, String bill_remark
            , String business_time, List<String> img_res_http, View view) {
        String type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");

        JSONObject object = new JSONObject();
        object.put("billId", bill_id);
        object.put("billRemark", bill_remark);
        object.put("businessTime", business_time);
        object.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));
        object.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(purchase_money)));
        object.put("purchaseNum", purchase_num);

        JSONArray jsonArray = new JSONArray();
        // Each row is one goods in one storehouse. Its transferBillGoodsDetailList column holds
        // the spec cells as JSON text.
        List<TransferEditNew1Bean> new1Beans = LitePal.where("type = ?", type).find(TransferEditNew1Bean.class);
        Map<String, PurchaseDepotList2Bean> maps = new HashMap<>();
        if (!new1Beans.isEmpty()) {
            for (TransferEditNew1Bean bean1 : new1Beans) {
                // A row whose depot id is already in the map is appended to that storehouse's
                // goods list; the first row for a depot creates the group. Example: rows for
                // depots 1, 2 and 1 give two groups, and depot 1 holds two goods. Group order
                // later follows the HashMap, not the row order.
                if (maps.get(bean1.getDepot_id()) != null) {
                    PurchaseDepotList2Bean outDepotBean = maps.get(bean1.getDepot_id());
                    KLog.e(outDepotBean.toString());
                    List<PurchaseDepotList2Bean.GoodsListBean> goodsListBeans = outDepotBean.getGoodsList();

                    PurchaseDepotList2Bean.GoodsListBean goodsListBean = new PurchaseDepotList2Bean.GoodsListBean();
                    goodsListBean.setIsDelete(bean1.isIsDelete());
                    // goodsCount is stored as text. goodsPrice and goodsPurchaseMoney come from
                    // the row's retail-price and sell-money fields.
                    goodsListBean.setGoodsCount(bean1.getGoodsCount() + "");
                    goodsListBean.setGoodsId(bean1.getGoodsId());
                    goodsListBean.setGoodsPrice(bean1.getRetailPrice());
                    goodsListBean.setGoodsPurchaseMoney(bean1.getGoodsSellMoney());
                    goodsListBean.setColorIsTop(bean1.isColorIsTop());

                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> infoBeans = JSONArray.parseArray(bean1.getTransferBillGoodsDetailList(),
                            PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
                    KLog.e(infoBeans.toString());
                    goodsListBean.setOrderDetailList(infoBeans);

                    goodsListBeans.add(goodsListBean);
                    outDepotBean.setGoodsList(goodsListBeans);
                    maps.put(bean1.getDepot_id(), outDepotBean);

                } else {
                    PurchaseDepotList2Bean outDepotBean = new PurchaseDepotList2Bean();
                    outDepotBean.setStorehouseId(bean1.getDepot_id());
                    List<PurchaseDepotList2Bean.GoodsListBean> goodsListBeans = new ArrayList<>();
                    PurchaseDepotList2Bean.GoodsListBean goodsListBean = new PurchaseDepotList2Bean.GoodsListBean();
                    goodsListBean.setIsDelete(bean1.isIsDelete());
                    goodsListBean.setGoodsCount(bean1.getGoodsCount() + "");
                    goodsListBean.setGoodsId(bean1.getGoodsId());
                    goodsListBean.setGoodsPrice(bean1.getRetailPrice());
                    goodsListBean.setGoodsPurchaseMoney(bean1.getGoodsSellMoney());
                    goodsListBean.setColorIsTop(bean1.isColorIsTop());

                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> infoBeans = JSONArray.parseArray(bean1.getTransferBillGoodsDetailList(), PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
                    KLog.e(infoBeans.toString());
                    goodsListBean.setOrderDetailList(infoBeans);

                    goodsListBeans.add(goodsListBean);
                    outDepotBean.setGoodsList(goodsListBeans);
                    maps.put(bean1.getDepot_id(), outDepotBean);
                }
            }
        }

        List<String> des_json = new ArrayList<>();
        // Each group becomes one Gson JSON object. List.toString then joins them as "[{...},
        // {...}]", which fastjson parses as an array below. With no rows the text is "[]", and
        // storehouseList goes out empty.
        for (String key : maps.keySet()) {
            PurchaseDepotList2Bean outDepotBean = maps.get(key);
            Gson gson = new Gson();
            String json = gson.toJson(outDepotBean);
            des_json.add(json);
        }
        KLog.e(des_json.toString());
        for (PurchaseDepotList2Bean deopt : JSONArray.parseArray(des_json.toString(), PurchaseDepotList2Bean.class)) {
            JSONObject object1 = new JSONObject();
            object1.put("storehouseId", deopt.getStorehouseId());
            JSONArray array = new JSONArray();
            List<PurchaseDepotList2Bean.GoodsListBean> goodsListBeans = deopt.getGoodsList();
            for (PurchaseDepotList2Bean.GoodsListBean goodsListBean : goodsListBeans) {
                JSONObject object2 = new JSONObject();
                object2.put("goodsId", goodsListBean.getGoodsId());
                object2.put("goodsPrice", goodsListBean.getGoodsPrice());
                object2.put("goodsCount", goodsListBean.getGoodsCount());
                object2.put("goodsPurchaseMoney", goodsListBean.getGoodsPurchaseMoney());
                // isDelete comes from the stored row, so goods marked deleted are still sent,
                // carrying the flag.
                object2.put("isDelete", goodsListBean.isIsDelete());
                JSONArray array1 = new JSONArray();

                List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> orderDetailListBeans = goodsListBean.getOrderDetailList();
                for (PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean listBean : orderDetailListBeans) {
                    JSONObject object3 = new JSONObject();
                    // Example: stored color id 4 and size id 8 with colorIsTop false go out as
                    // goodsSizeId 4 and goodsColorId 8. With colorIsTop true they keep their own
                    // keys.
                    if (goodsListBean.isColorIsTop()) {

                        object3.put("goodsColorId", listBean.getGoodsColorId());
                        object3.put("goodsSizeId", listBean.getGoodsSizeId());
                    } else {

                        // 尺码置顶时两个字段的值互换
                        object3.put("goodsSizeId", listBean.getGoodsColorId());
                        object3.put("goodsColorId", listBean.getGoodsSizeId());
                    }

                    object3.put("goodsSpecCount", listBean.getGoodsSpecCount());


                    array1.add(object3);
                }
                object2.put("orderDetailList", array1);

                array.add(object2);
            }
            object1.put("goodsList", array);
            jsonArray.add(object1);
        }
        object.put("storehouseList", jsonArray);

        // Images are encoded as in purchaseBill: JSON array text, or an empty string when the list
        // is empty.
        object.put("billImgs", img_res_http.isEmpty() ? "" : JSON.toJSONString(img_res_http));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.changeGoods(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> baseBean) {

                        if (baseBean.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", type);
                            // Success clears the typed drafts in all three tables and writes
                            // purchase_edit "1" before finishing, the same cleanup as
                            // editPurchase.
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");
                            ToastTip.show(mAppManager.getCurrentActivity(), "调整商品成功");
                            mAppManager.getCurrentActivity().finish();


                        } else if (baseBean.getCode() == 1231) {

                            // Code 1231 is mapped to per-goods lines by matching the rejected
                            // goods ids against the PurchaseDepotBean drafts stored for the type.
                            Set<String> views = new HashSet<>();
                            List<String> mes = new ArrayList<>();
                            for (ChangeGoodsBean changeGoodsBean : baseBean.getData()) {

                                String id = type;
                                List<PurchaseDepotBean> depotBeans0 = LitePal.where("type = ?", id).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean deopt : depotBeans0) {
                                    List<PurchaseInfoBean> infoBeans0 = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean goodsbean : infoBeans0) {

                                        if (goodsbean.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                            views.add(goodsbean.getGoods_order() + "-" + changeGoodsBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            String errorType = "";
                            for (Object s : views) {
                                String[] strings = s.toString().split("-(?=[^-]*$)");

                                errorType = strings[1].equals("1") ? "商品规格有变动" : "";
                                errorType = strings[1].equals("2") ? "商品被删除" : errorType;
                                mes.add("【货号:" + strings[0] + "】" + errorType);
                                KLog.e();
                            }

                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), mes);

                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    /*新增采购单任务  多人*/
    public void addPurchaseTask(String marketNum) {
        // Creates a multi-person task from marketNum. On code 0 the integer in data reaches the
        // view as text; for example 42 becomes "42". doAfterTerminate hides the loading indicator
        // after both success and error, but nothing here shows it.
        mModel.addPurchaseTask(marketNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Integer> base) {
                        if (base.getCode() == 0) {
                            mRootView.showMessage("" + String.valueOf(base.getData()));

                        } else {
                            BaseActivity.setCode(base.getCode(), mAppManager.getCurrentActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }
    //草稿

    public void addroughDraft(String purchase_num, String purchase_money, String bill_remark,
                              String business_time, List<String> img_res_http, View view) {

        // Saves the bill as a draft on the server. The body matches addPurchase plus addSuppliers
        // per goods and billImgs, and has no taskId. Goods flagged deleted are not filtered out.
        String type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", type).find(PurchaseDepotBean.class);

        JSONObject object = new JSONObject();
        object.put("billRemark", bill_remark);
        object.put("businessTime", business_time);
        object.put("suppliersId", RxSPTool.getString(mAppManager.getCurrentActivity(), "suppliersId"));

        object.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(purchase_money)));
        object.put("purchaseNum", purchase_num);


        JSONArray jsonArray = new JSONArray();
        for (PurchaseDepotBean deopt : depotBeans) {
            JSONObject object1 = new JSONObject();
            object1.put("storehouseId", deopt.getDepot_id());
            JSONArray array = new JSONArray();
            object1.put("goodsList", array);
            List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean goodsbean : infoBeans) {

                JSONObject object2 = new JSONObject();
                JSONArray array1 = new JSONArray();
                object2.put("goodsId", goodsbean.getGoods_id());
                object2.put("orderDetailList", array1);
                //计算 总销量
                int valueAll = 0;
                for (PurchaseInfoBean.SizeParentListBean listBean : goodsbean.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizelist : listBean.getSizeList()) {
                        valueAll = valueAll + sizelist.getNum();


                        JSONObject object3 = new JSONObject();
                        //判断 规格 颜色置顶还是 尺码置顶
                        String size_color = goodsbean.isColorIsTop() ? "goodsColorId" : "goodsSizeId";
                        object3.put(size_color, listBean.getId());

                        String color_size = goodsbean.isColorIsTop() ? "goodsSizeId" : "goodsColorId";
                        object3.put(color_size, sizelist.getId());
                        object3.put("goodsSpecCount", sizelist.getNum());
                        array1.add(object3);
                    }
                }
                // Every goods carries addSuppliers, as in purchaseBill, while count and money are
                // recomputed from the spec cells the same way.
                object2.put("addSuppliers", goodsbean.isAddSuppliers());
                object2.put("goodsCount", valueAll);
                object2.put("goodsPrice", Double.valueOf(goodsbean.getGoods_price()));
                object2.put("goodsPurchaseMoney", RxStTool.Twoplaces(valueAll * Double.valueOf(goodsbean.getGoods_price())));
                array.add(object2);
            }
            jsonArray.add(object1);
        }
        object.put("storehouseList", jsonArray);

        object.put("billImgs", img_res_http.isEmpty() ? "" : JSON.toJSONString(img_res_http));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.roughDraft(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> baseBean) {

                        if (baseBean.getCode() == 0) {
                            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", type);
                            // Success clears the typed drafts and resets the
                            // PurchaseReturnSingleActivity flag to false, then finishes. The toast
                            // is shown on whatever activity AppManager reports as current after
                            // finish() was requested.
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "PurchaseReturnSingleActivity", false);
                            mAppManager.getCurrentActivity().finish();
                            ToastTip.show(mAppManager.getCurrentActivity(), "暂存采购退货单成功");

                        } else if (baseBean.getCode() == 1231) {

                            // Same code 1231 mapping to per-goods lines. The control is re-enabled
                            // and the drafts stay for another attempt.
                            Set<String> views = new HashSet<>();
                            List<String> mes = new ArrayList<>();
                            for (ChangeGoodsBean changeGoodsBean : baseBean.getData()) {
                                String ids = type;
                                List<PurchaseDepotBean> depotBeans1 = LitePal.where("type = ?", ids).find(PurchaseDepotBean.class);
                                for (PurchaseDepotBean deopt : depotBeans1) {
                                    List<PurchaseInfoBean> infoBeans1 = JSONArray.parseArray(deopt.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean goodsbean : infoBeans1) {
                                        if (goodsbean.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                            views.add(goodsbean.getGoods_order() + "-" + changeGoodsBean.getErrorType());
                                        }
                                    }
                                }
                            }
                            String errorType = "";
                            for (Object s : views) {
                                String[] split = s.toString().split("-(?=[^-]*$)");
                                errorType = split[1].equals("1") ? "商品规格有变动" : "";
                                errorType = split[1].equals("2") ? "商品被删除" : errorType;
                                mes.add("【货号:" + split[0] + "】" + errorType);
                                KLog.e();
                            }

                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), mes);
                        } else {
                            view.setEnabled(true);
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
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
     * Uploads newly picked images, then continues with the submit chosen by type: 1 runs
     * purchaseBill, 2 runs addroughDraft, 3 runs changeGoods with id as the bill id text. Any
     * other value stops once the URLs are appended. img_res_http holds URLs already on the server
     * and gets the new ones appended in place. selectList must not be empty, because OkHttp's
     * MultipartBody.Builder.build() throws IllegalStateException when no part was added.
     */
    public void uploadImg(int id, List<LocalMedia> selectList, List<String> img_res_http,
                          String num, String money, String remark,
                          String business_time, String total,
                          String preferential, String aliPay,
                          String wxPay, String bankPay,
                          String cashPay, String otherPay,
                          String relevancePurchaseBillIds, String relevancePurchaseBillNos, View view, int type) {

        // FORM makes the request multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        List<File> compressedFiles = new ArrayList<>();

        // The index i is part of each output name, so two picks with the same file name do not
        // overwrite each other in the cache directory.
        for (int i = 0; i < selectList.size(); i++) {

            File file = new File(selectList.get(i).getPath());
            // Each image is compressed to at most 960x1280 at quality 80, on the calling thread,
            // before the request is built. The output goes to the app cache directory under the
            // index and source file's name, and these copies (never the source itself, which the
            // compressor returns for an image it cannot decode) are deleted after the upload.
            File newFile = new CompressHelper.Builder(mAppManager.getCurrentActivity())
                    .setMaxWidth(960)
                    .setMaxHeight(1280)
                    .setQuality(80)
                    .setFileName(i + "_" + file.getName())
                    .setDestinationDirectoryPath(mApplication.getCacheDir().getAbsolutePath())
                    .build()
                    .compressToFile(file);
            if (!newFile.equals(file)) compressedFiles.add(newFile);
            builder.addFormDataPart("uploadFiles", newFile.getName(), RequestBody.create(MediaType.parse("image/*"), newFile));
        }

        mModel.uploadImg(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The loading indicator is shown as the upload starts. doAfterTerminate hides
                    // it only after onNext has already started the chained submit, so it is gone
                    // while that second request is in flight.
                    mRootView.showLoading();//显示上拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();//隐藏上拉刷新的进度条

                })
                .doFinally(() -> {
                    // doFinally runs once after success, error or disposal by the lifecycle, so
                    // the compressed copies are removed in each of those cases.
                    for (File f : compressedFiles) {
                        f.delete();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<GoodsNameBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsNameBean baseBean) {

                        if (baseBean.getCode() == 0) {
                            // New URLs follow the ones already uploaded, so the list keeps old
                            // images first. The caller's list object is the one that grows.
                            img_res_http.addAll(baseBean.getData());

                            if (type == 1) {
                                PurchaseReturnTaskPresenter.this.purchaseBill(num, money, remark, business_time,
                                        total, preferential, aliPay, wxPay, bankPay, cashPay, otherPay,
                                        relevancePurchaseBillIds, relevancePurchaseBillNos,
                                        img_res_http, view);
                            } else if (type == 2) {
                                PurchaseReturnTaskPresenter.this.addroughDraft(num, money, remark, business_time,
                                        img_res_http, view);

                            } else if (type == 3) {

                                PurchaseReturnTaskPresenter.this.changeGoods("" + id, money, num, remark
                                        , business_time, img_res_http, view);
                            }


                        } else {
                            // A rejected upload re-enables the control and submits nothing.
                            // doFinally still deletes the compressed copies.
                            view.setEnabled(true);
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed upload also stops the chain here, with the control re-enabled.
                        view.setEnabled(true);
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    public void delImg(String url) {
        // Asks the server to delete one uploaded image by URL. On code 0 the view receives the
        // fixed text "del"; removing the URL from any local list is left to the caller.
        mModel.delImg(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {

                            mRootView.showMessage("del");
                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //是否要删除订单
    public void order_is_del(String order_id, int size) {
        // Passes order_id and size to the model. Like checkPurchaseBillCanChange, it does not
        // branch on the code and forwards "code--msg" to the view.
        mModel.order_is_del(order_id, size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mRootView.showMessage(baseBean.getCode() + "--" + baseBean.getMsg());

                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());

                    }


                });
    }

    //删除该订单
    public void order_del(String task_id, int bill_id) {
        // Deletes the bill identified by task_id and bill_id. On code 0 a toast is shown and the
        // current screen finishes.
        mModel.order_del(task_id, bill_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除单据成功");
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }


                });
    }


    //搜索商品列表
    public void getSalesGoods(String keyword, String keyword1) {

        // Searches goods within the task whose id is in the taskId preference, always on the first
        // page. keyword and keyword1 go in the fourth and seventh positions; the remaining fixed
        // arguments are passed as written.
        mModel.getsellBill(RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"), 1, "", keyword, -1, -1, keyword1, false)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> baseBean) {

                        if (baseBean.getCode() == 0) {
                            // An empty result only shows a toast and does not call loadData, so
                            // the view keeps its previous list.
                            if (!baseBean.getData().getList().isEmpty()) {
                                mRootView.loadData(baseBean.getData().getList());
                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "暂无商品信息");
                            }

                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are logged and shown through the view instead of
                        // BaseActivity.setCode. Loading is hidden here, but not in onNext.
                        KLog.e(t);
                        mRootView.hideLoading();//隐藏上拉刷新的进度条
                        mRootView.showMessage("网络连接不可用");
                    }


                });
    }

}
