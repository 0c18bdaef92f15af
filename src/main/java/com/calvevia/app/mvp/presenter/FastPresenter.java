/*
 * Presenter that loads a paged list, sends delete requests, loads drafts, storehouses and goods
 * search results, and submits bills or drafts built from goods rows stored locally with LitePal.
 * Each public method takes an Rx stream from the injected model and subscribes to the request on
 * the io scheduler. It delivers the result on the main thread, bound to the view's lifecycle, and
 * most handlers pass a non-zero response code, or a thrown error with code 0, to
 * BaseActivity.setCode. getList and getMoreList share the page counter, so getList must run first
 * to reset it. Submissions read the "text_type" preference to choose which local depot rows to
 * send, and delete those rows once the server accepts them; when there are new images, uploadImg
 * runs first and then chains into purchaseBill or addroughDraft with the returned image names.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.FastContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;
import com.calvevia.app.print.PrintBean;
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
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.LitePal;

/**
 * FragmentScope makes Dagger hand out one instance per fragment-scoped component. The model and
 * view come through the injected constructor, and the four fields below are filled by field
 * injection after construction.
 */
@FragmentScope
public class FastPresenter extends BasePresenter<FastContract.Model, FastContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so a failure that reaches onError has already
     * been through the same central Rx error handling.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used to reach whichever activity is in front at callback time, for preferences, toasts,
     * setCode, starting activities and finish().
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Read only in uploadImg, where its cache directory receives the compressed image files before
     * they are sent.
     */
    @Inject
    Application mApplication;
    /**
     * Given a bill title in purchaseBill's success branch, one per URL case, and starts out empty.
     */
    private String mTitle = "";
    /**
     * Next page for getMoreList to request. getList resets it to 1, and it moves on only after a
     * response with code 0 and a non-empty list, so a failed or empty load leaves it where it was.
     */
    private int page = 1;

    @Inject
    public FastPresenter(FastContract.Model model, FastContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first; the injected references are then dropped, so nothing
        // here keeps the application or the activity stack alive after the presenter is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Reloads the list from the first page with the given filters and replaces the view's data
     * through loadData. Unlike getMoreList, it always asks for page 1 and ignores the current
     * counter.
     */
    public void getList(String type, String cateInput, String timeType, String beginTime) {
        KLog.e(beginTime);
        // The reset happens before the request, so a failing reload still leaves page at 1.
        // Example: a successful non-empty reload ends with page 2, and the next getMoreList asks
        // for page 2.
        page = 1;
        ((FastContract.Model) mModel).getList(1, type, cateInput, timeType, beginTime).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<ManyTaskBean>(mErrorHandler) {
            @Override
            public void onNext(ManyTaskBean bean) {
                // Only code 0 reaches the list. Any other code skips hideLoading here, and the
                // message and code go to setCode.
                if (bean.getCode() == 0) {
                    // An empty first page shows a message and hides loading but does not advance
                    // page, so a later getMoreList asks for page 1 again.
                    if (!bean.getData().getList().isEmpty()) {
                        ((FastContract.View) mRootView).loadData(bean.getData().getList());
                        ((FastContract.View) mRootView).hideLoading();
                        // Advanced only after the view has the rows, so the counter always names
                        // the first page not yet shown.
                        page++;
                    } else {
                        ((FastContract.View) mRootView).showMessage("接口没有返回数据");
                        ((FastContract.View) mRootView).hideLoading();
                    }
                } else {
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Transport or parsing failures carry no server code, so 0 is passed along with
                // the throwable's message.
                BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
            }
        });
    }


    /**
     * Appends the next page through loadMoreData, using the counter left by getList or by an
     * earlier getMoreList. The filters should match those of the last getList, because the counter
     * does not track them.
     */
    public void getMoreList(String type, String cateInput, String timeType, String beginTime) {
        ((FastContract.Model) mModel).getList(page, type, cateInput, timeType, beginTime).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<ManyTaskBean>(mErrorHandler) {
            @Override
            public void onNext(ManyTaskBean bean) {

                // A non-zero code fails the load-more and goes to setCode; an empty list ends with
                // "没有更多数据". Neither moves page, so the next call asks for the same page again.
                if (bean.getCode() != 0) {
                    ((FastContract.View) mRootView).showMessage("加载更多数据连接网络失败");
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                } else if (!bean.getData().getList().isEmpty()) {
                    ((FastContract.View) mRootView).loadMoreData(bean.getData().getList());
                    // Example: after getList has loaded page 1, page is 2; a non-empty page 2 here
                    // moves it to 3.
                    page++;
                } else {
                    ((FastContract.View) mRootView).showMessage("没有更多数据");
                }
            }

            @Override
            public void onError(Throwable t) {
                BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
            }
        });
    }


    /**
     * Maps the type code to the bill path the model deletes from: "1" is sellBill, "2" is
     * sellRefundBill, "3" is purchaseBill and "4" is purchaseRefundBill. The id is passed through
     * unchanged.
     */
    public void delData(String type, String id) {
        String url = "";
        // A switch on a String throws NullPointerException when type is null, so callers must pass
        // a non-null code.
        switch (type) {
            case "1":
                url = "sellBill";
                break;
            case "2":
                url = "sellRefundBill";
                break;
            case "3":
                url = "purchaseBill";
                break;
            case "4":
                url = "purchaseRefundBill";
                break;
        }
        ((FastContract.Model) mModel).del(url, id).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean bean) {
                // On success the literal "del" goes to showMessage instead of a user-facing text,
                // so the view has to treat that string as the result of the deletion.
                if (bean.getCode() == 0) {
                    ((FastContract.View) mRootView).showMessage("del");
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
     * Forwards the type and search key to the model and passes the draft list payload to
     * LoadDraftList without any filtering or paging.
     */
    public void getDraftList(String type, String keycc) {

        ((FastContract.Model) mModel).getDraftList(type, keycc).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<BaseBean<PurchaseDepotList1Bean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<PurchaseDepotList1Bean> bean) {
                // The whole data object goes to the view, including when its inner list is empty;
                // no empty-list message is shown here, unlike getList.
                if (bean.getCode() == 0) {
                    ((FastContract.View) mRootView).LoadDraftList(bean.getData());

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
     * Loads the storehouse list and passes it as-is to loadDepotList. It takes no arguments and
     * keeps no state, so repeated calls simply reload.
     */
    public void getDepotList() {
        ((FastContract.Model) mModel).depotList().subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<BaseBean<List<InventoryBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<InventoryBean>> bean) {
                if (bean.getCode() == 0) {
                    ((FastContract.View) mRootView).loadDepotList(bean.getData());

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
     * Saves a draft at addUrl. It reads the locally stored depot rows for the current "text_type"
     * and nests them as storehouses, goods and per-spec lines into one JSON body. On success the
     * local rows are cleared and the screen closes. The view, typically the submit button, is
     * re-enabled on every failure path so the user can retry.
     */
    public void addroughDraft(String addUrl, String draftId, String cusOrsupId, String num, String money, String memo, String editTime, List<String> imgs, View view) {
        // The key is read once, and the lambdas below capture it, so the rows deleted on success
        // are those of the type that was sent, even if the preference changes while the request is
        // in flight.
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        // An empty result still produces a valid body with an empty storehouseList.
        List<PurchaseDepotBean> depot_list = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
        JSONObject map = new JSONObject();
        // draftId identifies the draft being updated; whatever string the caller passes is sent
        // unchanged.
        map.put("id", draftId);
        map.put("billRemark", memo);
        map.put("businessTime", editTime);
        // Both checks are needed because "sellRefundBill" does not contain "sellBill". Any other
        // path, such as purchaseBill or purchaseRefundBill, gets the supplier and purchase field
        // names instead of customer and sell.
        if (addUrl.contains("sellBill") || addUrl.contains("sellRefundBill")) {
            map.put("customerId", cusOrsupId);
            // money must parse as a double: Double.valueOf throws NumberFormatException on text
            // such as an empty string, or NullPointerException on null, before any request is
            // sent.
            map.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(money)));
            map.put("sellNum", num);
        } else {
            map.put("suppliersId", cusOrsupId);
            map.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(money)));
            map.put("purchaseNum", num);

        }
        JSONArray arraydepot = new JSONArray();
        // Each storehouse object is added to goodsList before that list is filled. This works
        // because JSONArray is held by reference, so the later adds still show in the serialized
        // output.
        for (PurchaseDepotBean depot : depot_list) {
            JSONObject depotObj = new JSONObject();
            depotObj.put("storehouseId", depot.getDepot_id());
            JSONArray arraygoods = new JSONArray();
            depotObj.put("goodsList", arraygoods);

            // Goods are kept as a JSON string on each depot row and are parsed again on every
            // submit.
            List<PurchaseInfoBean> good_list = JSONArray.parseArray(depot.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : good_list) {
                // Goods flagged as deleted are left out of the body entirely, along with their
                // counts and money.
                if (!purchaseInfoBean.isGoods_del()) {
                    JSONObject goodsObj = new JSONObject();
                    JSONArray orderDetailListS = new JSONArray();


                    goodsObj.put("goodsId", purchaseInfoBean.getGoods_id());
                    goodsObj.put("orderDetailList", orderDetailListS);
                    goodsObj.put("addSuppliers", purchaseInfoBean.isAddSuppliers());

                    // Sum of every spec quantity for this goods. It drives goodsCount and the
                    // money line; lines with quantity 0 are still sent.
                    int goodsCount = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            goodsCount += sizeListBean.getNum();
                            JSONObject orderDetailListObj = new JSONObject();
                            // colorIsTop says which level of the two-level spec tree holds
                            // colours. When true, the outer entry id is the colour and the inner
                            // one the size; otherwise the two are swapped.
                            if (purchaseInfoBean.isColorIsTop()) {
                                orderDetailListObj.put("goodsColorId", sizeParentListBean.getId());
                                orderDetailListObj.put("goodsSizeId", sizeListBean.getId());

                            } else {
                                orderDetailListObj.put("goodsSizeId", sizeParentListBean.getId());
                                orderDetailListObj.put("goodsColorId", sizeListBean.getId());

                            }
                            orderDetailListObj.put("goodsSpecCount", sizeListBean.getNum());
                            orderDetailListS.add(orderDetailListObj);
                        }
                    }
                    goodsObj.put("goodsCount", goodsCount);
                    // getGoods_price is a string and must parse as a double here and again in the
                    // money line below.
                    goodsObj.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));
                    if (addUrl.contains("sellBill") || addUrl.contains("sellRefundBill")) {
                        // Line money is count times price passed through Twoplaces. Example: spec
                        // quantities 2 and 3 at price "12.5" give goodsCount 5 and
                        // Twoplaces(62.5).
                        goodsObj.put("goodsSellMoney", RxStTool.Twoplaces(Double.valueOf(goodsCount) * Double.valueOf(purchaseInfoBean.getGoods_price())));
                    } else {
                        goodsObj.put("goodsPurchaseMoney", RxStTool.Twoplaces(Double.valueOf(goodsCount) * Double.valueOf(purchaseInfoBean.getGoods_price())));
                    }
                    arraygoods.add(goodsObj);
                }
            }
            arraydepot.add(depotObj);
        }
        map.put("storehouseList", arraydepot);
        // With no images the field is an empty string, not an empty JSON array; otherwise it is
        // the list serialized as a JSON array string.
        map.put("billImgs", imgs.isEmpty() ? "" : JSON.toJSONString(imgs));

        // The body is sent as raw JSON with an explicit UTF-8 charset, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), map.toString());

        ((FastContract.Model) mModel).addroughDraft(addUrl, body).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<ChangeGoodsBean>> response) {
                // Code 0 removes the local depot rows and both transfer-edit tables for this type,
                // so reopening the screen does not bring back the saved goods. It then finishes
                // the activity that is current at callback time.
                if (response.getCode() == 0) {
                    LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                    LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                    LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                    ToastTip.show(mAppManager.getCurrentActivity(), "保存暂存单成功");
                    mAppManager.getCurrentActivity().finish();

                } else if (response.getCode() == 1231) {
                    // A set, so goods that appear in several storehouses, or that are reported
                    // twice, yield one message per goods_order and error type pair.
                    Set<String> errorGoods = new HashSet<>();
                    List<String> arrayGoods = new ArrayList<>();
                    for (ChangeGoodsBean changeGoodsBean : response.getData()) {
                        // The local rows are queried again for each reported goods. That is one
                        // LitePal query per entry in the response, using the same captured
                        // text_type.
                        List<PurchaseDepotBean> list = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                        for (PurchaseDepotBean depotBean : list) {
                            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                                // The server id is turned into a string by concatenation, because
                                // the local goods id is stored as a string; the match is on that
                                // exact text.
                                if (purchaseInfoBean.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                    // Key format is "<goods_order>-<errorType>", which is split at
                                    // its last "-" below.
                                    errorGoods.add(purchaseInfoBean.getGoods_order() + "-" + changeGoodsBean.getErrorType());
                                }
                            }
                        }
                    }
                    for (Object er : errorGoods) {
                        // Splitting only at the last hyphen keeps hyphens inside the goods order.
                        // Example: "AB-12-1" gives ["AB-12", "1"]. Every key holds at least one
                        // hyphen, so s[1] exists.
                        String[] s = er.toString().split("-(?=[^-]*$)");
                        String s1 = "";
                        // Error type 1 means the spec changed and 2 means the goods was deleted;
                        // any other type leaves the reason empty, so only the goods order is
                        // shown.
                        if (s[1].equals("1")) {
                            s1 = "商品规格有变动";
                        }
                        if (s[1].equals("2")) {
                            s1 = "商品被删除";
                        }
                        arrayGoods.add("【货号:" + s[0] + "】" + s1);
                        KLog.e();
                    }
                    view.setEnabled(true);
                    // This overload takes the list of per-goods lines instead of a code and
                    // message.
                    BaseActivity.setCode(mAppManager.getCurrentActivity(), arrayGoods);
                } else {
                    view.setEnabled(true);
                    BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());

                }

            }

            @Override
            public void onError(Throwable t) {
                // Failures re-enable the view before reporting, so the button can be pressed
                // again.
                view.setEnabled(true);
                BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
            }
        });

    }

    /**
     * Submits a finished bill to url. The goods body is built the same way as in addroughDraft,
     * plus payment amounts, linked bill ids and numbers, and fixed isDelete and isTempGoods flags.
     * On success it clears local data and opens the detail screen of the new bill; on code 1231 it
     * lists the goods the server rejected.
     */
    public void purchaseBill(String url, String roughDraftId, String cusOrsupId, String sellNum, String sellMoney, String billRemark, String businessTime, String amountReal, String preferential, String alipay, String wxpay, String bankPay, String cashPay, String other_pay, String imports, String relevancePurchaseBillNos, List<String> imgs, View view) {
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        List<PurchaseDepotBean> depot_list = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
        JSONObject map = new JSONObject();
        map.put("billRemark", billRemark);
        // The draft id is sent under roughDraftId, unlike addroughDraft, which sends it as id.
        map.put("roughDraftId", roughDraftId);
        map.put("businessTime", businessTime);
        if (url.contains("sellBill") || url.contains("sellRefundBill")) {
            map.put("customerId", cusOrsupId);
            map.put("sellMoney", RxStTool.Twoplaces(Double.valueOf(sellMoney)));
            map.put("sellNum", sellNum);
        } else {
            map.put("suppliersId", cusOrsupId);
            map.put("purchaseMoney", RxStTool.Twoplaces(Double.valueOf(sellMoney)));
            map.put("purchaseNum", sellNum);

        }
        // imports is sent as the linked bill ids, next to their bill numbers, without any parsing.
        map.put("relevancePurchaseBillIds", imports);
        map.put("relevancePurchaseBillNos", relevancePurchaseBillNos);
        // Every amount must parse as a double or Double.valueOf throws before the request is sent.
        // Each amount passes through Twoplaces the same way as the total.
        map.put("amountReal", RxStTool.Twoplaces(Double.valueOf(amountReal)));
        map.put("preferential", RxStTool.Twoplaces(Double.valueOf(preferential)));
        map.put("aliPay", RxStTool.Twoplaces(Double.valueOf(alipay)));
        map.put("wxPay", RxStTool.Twoplaces(Double.valueOf(wxpay)));
        map.put("bankPay", RxStTool.Twoplaces(Double.valueOf(bankPay)));
        map.put("cashPay", RxStTool.Twoplaces(Double.valueOf(cashPay)));
        map.put("otherPay", RxStTool.Twoplaces(Double.valueOf(other_pay)));
        JSONArray arraydepot = new JSONArray();
        for (PurchaseDepotBean depot : depot_list) {
            JSONObject depotObj = new JSONObject();
            depotObj.put("storehouseId", depot.getDepot_id());
            JSONArray arraygoods = new JSONArray();
            depotObj.put("goodsList", arraygoods);

            List<PurchaseInfoBean> good_list = JSONArray.parseArray(depot.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : good_list) {
                if (!purchaseInfoBean.isGoods_del()) {
                    JSONObject goodsObj = new JSONObject();
                    JSONArray orderDetailListS = new JSONArray();


                    goodsObj.put("goodsId", purchaseInfoBean.getGoods_id());
                    goodsObj.put("orderDetailList", orderDetailListS);

                    int goodsCount = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            goodsCount += sizeListBean.getNum();
                            JSONObject orderDetailListObj = new JSONObject();
                            if (purchaseInfoBean.isColorIsTop()) {
                                orderDetailListObj.put("goodsColorId", sizeParentListBean.getId());
                                orderDetailListObj.put("goodsSizeId", sizeListBean.getId());

                            } else {
                                orderDetailListObj.put("goodsSizeId", sizeParentListBean.getId());
                                orderDetailListObj.put("goodsColorId", sizeListBean.getId());

                            }
                            orderDetailListObj.put("goodsSpecCount", sizeListBean.getNum());
                            orderDetailListS.add(orderDetailListObj);
                        }
                    }
                    goodsObj.put("goodsCount", goodsCount);
                    goodsObj.put("goodsPrice", Double.valueOf(purchaseInfoBean.getGoods_price()));
                    if (url.contains("sellBill") || url.contains("sellRefundBill")) {
                        goodsObj.put("goodsSellMoney", RxStTool.Twoplaces(Double.valueOf(goodsCount) * Double.valueOf(purchaseInfoBean.getGoods_price())));
                    } else {
                        goodsObj.put("goodsPurchaseMoney", RxStTool.Twoplaces(Double.valueOf(goodsCount) * Double.valueOf(purchaseInfoBean.getGoods_price())));
                    }
                    // Every goods line sent from here has isDelete and isTempGoods set to false;
                    // deleted goods are already dropped by the isGoods_del check above.
                    goodsObj.put("isDelete", false);
                    goodsObj.put("addSuppliers", purchaseInfoBean.isAddSuppliers());
                    goodsObj.put("isTempGoods", false);
                    arraygoods.add(goodsObj);


                }
            }
            arraydepot.add(depotObj);
        }
        map.put("storehouseList", arraydepot);
        // Same encoding as in addroughDraft: an empty string for no images, otherwise a JSON array
        // string.
        if (imgs.isEmpty()) {
            map.put("billImgs", "");
        } else {
            map.put("billImgs", JSON.toJSONString(imgs));
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), map.toString());

        ((FastContract.Model) mModel).addMarketBill(url, body).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<ChangeGoodsBean>> response) {
                if (response.getCode() == 0) {
                    LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                    LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                    LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                    // Unlike the three deletions above, this one takes no type filter, so every
                    // stored SalesAddBean row is removed.
                    LitePal.deleteAll(SalesAddBean.class);

                    // This matches the whole url exactly, while the body branches above use
                    // contains. A url other than the four names skips navigation and only finishes
                    // the screen.
                    switch (url) {

                        case "sellBill":
                            mTitle = "销售单";
                            // The preference is switched to an edit value so later screens pick up
                            // rows of a different type, and the per-screen flag is set to false.
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "text_type", "销售-多人-编辑");
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "MarketSingleActivity", false);

                            Intent marketDetailActivity = new Intent(mAppManager.getCurrentActivity(), MarketDetailActivity.class);
                            // The new bill number comes from the response's temp object, not from
                            // data, which on this path is not read.
                            marketDetailActivity.putExtra("id", response.getTemp().getBillNo());
                            marketDetailActivity.putExtra("type", "2");
                            marketDetailActivity.putExtra("print_type", true);
                            ArmsUtils.startActivity(marketDetailActivity);
                            break;
                        case "sellRefundBill":
                            mTitle = "销售退货单";
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "text_type", "销售退货-多人-编辑");
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "MarketSingleReturnActivity", false);
                            Intent MarketReturnDetailActivity = new Intent(mAppManager.getCurrentActivity(), MarketReturnDetailActivity.class);
                            MarketReturnDetailActivity.putExtra("id", response.getTemp().getBillNo());
                            MarketReturnDetailActivity.putExtra("type", "2");
                            MarketReturnDetailActivity.putExtra("print_type", true);
                            ArmsUtils.startActivity(MarketReturnDetailActivity);
                            break;
                        case "purchaseBill":
                            mTitle = "采购单";
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "text_type", "采购-多人-编辑");
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "PurchaseSingleActivity", false);
                            Intent PurchaseDetailActivity = new Intent(mAppManager.getCurrentActivity(), PurchaseDetailActivity.class);
                            PurchaseDetailActivity.putExtra("id", response.getTemp().getBillNo());
                            PurchaseDetailActivity.putExtra("type", "2");
                            PurchaseDetailActivity.putExtra("print_type", true);
                            ArmsUtils.startActivity(PurchaseDetailActivity);
                            break;
                        case "purchaseRefundBill":
                            mTitle = "采购退货单";
                            RxSPTool.putBoolean(mAppManager.getCurrentActivity(), "PurchaseReturnSingleActivity", false);
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "text_type", "采购退货-多人-编辑");
                            Intent PurchaseReturnDetailActivity = new Intent(mAppManager.getCurrentActivity(), PurchaseReturnDetailActivity.class);
                            PurchaseReturnDetailActivity.putExtra("id", response.getTemp().getBillNo());
                            PurchaseReturnDetailActivity.putExtra("print_type", true);
                            PurchaseReturnDetailActivity.putExtra("type", "2");
                            ArmsUtils.startActivity(PurchaseReturnDetailActivity);
                            break;
                    }
                    // The current activity is finished after the detail screen has been started;
                    // the view is then re-enabled.
                    mAppManager.getCurrentActivity().finish();
                    view.setEnabled(true);
                } else if (response.getCode() == 1231) {
                    // The same 1231 handling as in addroughDraft. Keys are goods_order and error
                    // type joined by a hyphen, deduplicated, split at the last hyphen and shown
                    // through setCode.
                    Set<String> errorGoods = new HashSet<>();
                    List<String> arrayGoods = new ArrayList<>();
                    for (ChangeGoodsBean changeGoodsBean : response.getData()) {
                        List<PurchaseDepotBean> list = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
                        for (PurchaseDepotBean depotBean : list) {
                            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                                if (purchaseInfoBean.getGoods_id().equals("" + changeGoodsBean.getGoodsId())) {
                                    errorGoods.add(purchaseInfoBean.getGoods_order() + "-" + changeGoodsBean.getErrorType());
                                }
                            }
                        }
                    }
                    for (Object er : errorGoods) {
                        String[] s = er.toString().split("-(?=[^-]*$)");
                        String s1 = "";
                        if (s[1].equals("1")) {
                            s1 = "商品规格有变动";
                        }
                        if (s[1].equals("2")) {
                            s1 = "商品被删除";
                        }
                        arrayGoods.add("【货号:" + s[0] + "】" + s1);
                        KLog.e();
                    }
                    view.setEnabled(true);
                    BaseActivity.setCode(mAppManager.getCurrentActivity(), arrayGoods);
                } else {
                    view.setEnabled(true);
                    BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());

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
     * Builds a PrintBean from the local depot rows. The first pass totals the count and money of
     * goods not flagged deleted. The second pass merges goods lines from all storehouses by goods
     * id into one printable row per goods. response must carry a temp object for the bill number.
     */
    private PrintBean go_print(String logo, List<PurchaseDepotBean> depot_list, JSONArray array, BaseBean response, String memo, String businessTime, double total_numbers) {
        double total_money = 0.0;
        int total_count = 0;
        // Example: two non-deleted goods, 5 at 10.0 and 2 at 3.5, give total_count 7 and
        // total_money 57.0.
        for (PurchaseDepotBean depot : depot_list) {
            JSONObject depotObj = new JSONObject();
            List<PurchaseInfoBean> good_list = JSONArray.parseArray(depot.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean purchaseInfoBean : good_list) {
                if (!purchaseInfoBean.isGoods_del()) {

                    int goodsCount = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            goodsCount += sizeListBean.getNum();
                        }
                    }
                    total_count += goodsCount;
                    total_money += (goodsCount * Double.valueOf(purchaseInfoBean.getGoods_price()));
                }
            }
            // One empty JSONObject is appended to the caller's array for each depot; nothing is
            // ever put into it.
            array.add(depotObj);
        }

        List<PrintBean.ListBean> ListBeans = new ArrayList<>();
        // Keyed by goods id, so the same goods held in several storehouses prints as one row.
        HashMap<String, PrintBean.ListBean> itemsMap = new HashMap<String, PrintBean.ListBean>();
        for (PurchaseDepotBean depot : depot_list) {
            List<PurchaseInfoBean> purchases = JSONArray.parseArray(depot.getList(), PurchaseInfoBean.class);
            // A depot whose list parses to null or to nothing is skipped rather than failing the
            // loop.
            if (purchases == null || purchases.isEmpty()) {
                continue;
            }
            for (PurchaseInfoBean bean : purchases) {
                KLog.e(bean.toString());
                // For a goods already seen, the quantity is added and the unit price is replaced
                // by this depot's price. The row total adds this depot's count times its own
                // price.
                if (itemsMap.get(bean.getGoods_id()) != null) {
                    PrintBean.ListBean listBean = itemsMap.get(bean.getGoods_id());
                    int goodsCount = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            if (sizeListBean.getNum() != 0) {
                                goodsCount += sizeListBean.getNum();
                            }
                        }
                    }
                    listBean.setOrder_count(listBean.getOrder_count() + goodsCount);
                    listBean.setOrder_prcie(new BigDecimal(bean.getGoods_price()));
                    // Example: 3 at "10" in one depot and 2 at "10" in another give order_count 5
                    // and order_total 50. The sum goes through double before it is wrapped again
                    // in BigDecimal.
                    listBean.setOrder_total(new BigDecimal(Double.valueOf(listBean.getOrder_total().toString()) + goodsCount * Double.parseDouble(bean.getGoods_price())));
                    itemsMap.put(bean.getGoods_id(), listBean);
                } else {
                    PrintBean.ListBean ListBean = new PrintBean.ListBean();
                    int goodsCount = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            if (sizeListBean.getNum() != 0) {
                                goodsCount += sizeListBean.getNum();
                            }
                        }
                    }
                    ListBean.setOrder_name(bean.getGoods_name());
                    ListBean.setOrder_num(bean.getGoods_order());
                    ListBean.setOrder_count(goodsCount);
                    ListBean.setOrder_prcie(new BigDecimal(bean.getGoods_price()));
                    // A new row starts from this depot's count and price, and from the name and
                    // order of the goods.
                    ListBean.setOrder_total(new BigDecimal((goodsCount * (Double.parseDouble(bean.getGoods_price())))));
                    itemsMap.put(bean.getGoods_id(), ListBean);
                }
            }
        }

        // Rows come out in HashMap iteration order, which does not follow the order of the
        // storehouses or of the goods.
        for (String key : itemsMap.keySet()) {
            ListBeans.add(itemsMap.get(key));
        }

        KLog.e(ListBeans.toString());
        // businessTime must be a numeric string, because new BigDecimal(String) throws
        // NumberFormatException otherwise. The salesperson's name and phone come from preferences,
        // and total_money is passed as the text of the double.
        return new PrintBean(response.getTemp().getBillNo(), logo, RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_name"), RxSPTool.getString(mAppManager.getCurrentActivity(), "sales_phone"), memo, total_count, total_money + "", new BigDecimal(total_numbers), new BigDecimal(businessTime), ListBeans);

    }

    /**
     * Compresses each selected image, uploads all of them in one multipart request, and appends
     * the returned names to imgs. type 1 then submits the bill through purchaseBill, and type 2
     * saves the draft through addroughDraft, passing draftId and the other fields through
     * unchanged.
     */
    public void uploadImg(String url, String draftId, String cusOrsupId, List<LocalMedia> upload, List<String> imgs, String sellNum, String sellMoney, String billRemark, String businessTime, String amountReal, String preferential, String alipay, String wxpay, String bankPay, String cashPay, String other_pay, String imports, String relevancePurchaseBillNos, View view, int type) {
        // OkHttp's MultipartBody.Builder.build throws IllegalStateException when no part was
        // added, so upload must hold at least one image.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (int i = 0; i < upload.size(); i++) {
            File file = new File(upload.get(i).getPath());
            // Each image is scaled to fit 960x1280 at quality 80 and written to the app cache
            // directory under the index and its original file name.
            File newFile = new CompressHelper.Builder(mAppManager.getCurrentActivity())
                    .setMaxWidth(960)
                    .setMaxHeight(1280)
                    .setQuality(80)
                    .setFileName(i + "_" + file.getName())
                    .setDestinationDirectoryPath(mApplication.getCacheDir().getAbsolutePath())
                    .build()
                    .compressToFile(file);

            builder.addFormDataPart("uploadFiles", newFile.getName(), RequestBody.create(MediaType.parse("image/*"), newFile));
        }
        ((FastContract.Model) mModel).uploadImg(builder.build()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            ((FastContract.View) mRootView).showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
            ((FastContract.View) mRootView).hideLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<GoodsNameBean>(mErrorHandler) {
            @Override
            public void onNext(GoodsNameBean bean) {
                if (bean.getCode() == 0) {
                    // The caller's imgs list is extended in place with the names from the server,
                    // so images uploaded earlier stay in front of the new ones.
                    imgs.addAll(bean.getData());
                    // Any type other than 1 or 2 stops after the upload; no submission follows and
                    // the view is not re-enabled here.
                    if (type == 1) {
                        purchaseBill(url, draftId, cusOrsupId, sellNum, sellMoney, billRemark, businessTime, amountReal, preferential, alipay, wxpay, bankPay, cashPay, other_pay, imports, relevancePurchaseBillNos, imgs, view);
                    } else if (type == 2) {
                        addroughDraft(url, draftId, cusOrsupId, sellNum, sellMoney, billRemark, businessTime, imgs, view);
                    }
                } else {
                    // A rejected upload re-enables the view and reports the code without sending
                    // the bill or the draft.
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
     * Sends a delete request for the given image and, on success, passes the literal "del" to
     * showMessage, as delData does.
     */
    public void delImg(String etPhoneSearch) {
        ((FastContract.Model) mModel).delImg(etPhoneSearch).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.getCode() == 0) {
                    ((FastContract.View) mRootView).showMessage("del");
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
     * Searches goods by inputValue for the task whose id is stored under the "taskId" preference.
     * It always asks for page 1 with the fixed remaining arguments shown, and passes the found
     * list to loadSerchData.
     */
    public void getSalesGoods(String inputValue, String type) {
        ((FastContract.Model) mModel).getsellBill(RxSPTool.getString(mAppManager.getCurrentActivity(), "taskId"), 1, "", inputValue, -1, -1, type, false).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(((FastContract.View) mRootView))).subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<SelectGoodsBean> bean) {
                if (bean.getCode() == 0) {
                    // An empty result gives a toast, and the view's list is left untouched.
                    if (!bean.getData().getList().isEmpty()) {
                        ((FastContract.View) mRootView).loadSerchData(bean.getData().getList());
                    } else {
                        ToastTip.show(mAppManager.getCurrentActivity(), "暂无商品信息");
                    }
                } else {
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                }
            }

            // Unlike the other handlers, a failure here is only logged. It hides loading and shows
            // a fixed network message instead of calling setCode.
            @Override
            public void onError(Throwable t) {
                KLog.e(t);
                ((FastContract.View) mRootView).hideLoading();
                ((FastContract.View) mRootView).showMessage("网络连接不可用");

            }
        });
    }
}
