/*
 * Drives the transfer-bill screens. It fetches paged transfer history and goods search results
 * from the model, builds and submits new transfer bills from locally stored TransferBean drafts,
 * and edits, deletes, soft-deletes and loads the details of existing bills. Each public method
 * starts one model request, runs it on the io scheduler, delivers the result on the main thread
 * and binds the stream to the view's lifecycle. It then reports to the view, a toast or
 * BaseActivity.setCode, depending on the response code. The page field is shared state:
 * getHistoryList and getGoods reset it to 1, and getHistoryListMore reads it to fetch the next
 * page. The "text_type" value from shared preferences decides which local draft rows are
 * submitted, which are cleared after success, and which are matched against goods the server
 * rejects.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.TransferContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.model.bean.TransferHistoryBean;
import com.calvevia.app.mvp.ui.activity.TransferDetailsActivity;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.JSONUtil;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.litepal.LitePal;

/**
 * The injected fields below are set after the constructor runs, through member injection in the
 * factory, so they are still null inside the constructor and are usable from the public request
 * methods.
 */
@ActivityScope
public class TransferPresenter extends BasePresenter<TransferContract.Model, TransferContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Next page number for paged requests. getHistoryList and getGoods reset it to 1, and a
     * successful history load advances it. After a first load page is 2, so the following
     * load-more asks for page 2.
     */
    private int page = 1;

    @Inject
    public TransferPresenter(TransferContract.Model model, TransferContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base presenter's own teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Loads the first history page for the search text and the out and in storehouse filters,
     * starting again from page 1.
     */
    public void getHistoryList(String str, String transfer_out, String transfer_in) {
        page = 1;
        // The first subscribeOn sends the network call to the io scheduler. The later
        // subscribeOn(mainThread) only decides where the doOnSubscribe hook above it runs, and
        // observeOn brings onNext and onError back to the main thread so they can touch the view.
        // bindToLifecycle ends the stream together with the view's lifecycle.
        mModel.getHistoryList(page, str, transfer_out, transfer_in)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<TransferHistoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<TransferHistoryBean> baseBean) {
                        // On code 0 the whole TransferHistoryBean goes to loadData and page
                        // advances. Any other code only shows a message and leaves page at 1.
                        if (baseBean.getCode() == 0) {
                            mRootView.loadData(baseBean.getData());
                            mRootView.hideLoading();
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network failure hides the view's loading state and leaves page
                        // unchanged.
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }

    /**
     * 获取列表数据更多
     *
     * @param str
     * @param transfer_out
     * @param transfer_in
     */

    public void getHistoryListMore(String str, String transfer_out, String transfer_in) {
        // Requests page as left by the last successful load and does not reset it, so the results
        // continue the list that getHistoryList started.
        mModel.getHistoryList(page, str, transfer_out, transfer_in)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<TransferHistoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<TransferHistoryBean> baseBean) {
                        // Three outcomes. Code 0 with a non-empty list appends it and advances
                        // page. A non-zero code shows a message and also passes the code to
                        // BaseActivity.setCode. Code 0 with an empty list means the end was
                        // reached, and page stays put, so a later load-more asks for the same page
                        // again.
                        if (baseBean.getCode() == 0 && !baseBean.getData().getPageInfo().getList().isEmpty()) {
                            mRootView.loadMoreData(baseBean.getData().getPageInfo().getList());
                            page++;
                        } else if (baseBean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        } else {
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure leaves page as it was, so retrying requests the same page.
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }


    /**
     * 添加调拨单
     *
     * @param remark
     * @param businessTime
     * @param inStorehouseId
     * @param outStorehouseId
     * @param num_count
     * @param amout
     * @param v2
     */
    public void transferBill(String remark, String businessTime, String inStorehouseId, String outStorehouseId, String num_count, String amout, View v2) {
        // The draft type key selects the local rows that belong to this bill, and the same key is
        // used to clear them after success.
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        // Only rows whose goods_del is "0" are sent, so goods marked deleted locally stay out of
        // the request.
        List<TransferBean> all_list = LitePal.where("goods_del = ? and type = ?", "0", text_type).find(TransferBean.class);
        JSONObject object = new JSONObject();
        object.put("billRemark", remark);
        object.put("businessTime", businessTime);
        object.put("inStorehouseId", inStorehouseId);
        object.put("outStorehouseId", outStorehouseId);
        // money is parsed from amout. A non-numeric string throws NumberFormatException here,
        // before any request is made.
        object.put("money", Double.valueOf(amout));
        object.put("num", num_count);
        JSONArray jsonArray = new JSONArray();
        JSONObject object1;
        JSONObject temp_object;
        StockBean stockBean;
        // Each draft row becomes one goods entry. Its stock grid is stored as JSON in getDepot and
        // is parsed back into a StockBean for each row.
        for (TransferBean transferBean : all_list) {
            temp_object = new JSONObject();
            stockBean = new Gson().fromJson(transferBean.getDepot(), StockBean.class);
            temp_object.put("goodsId", transferBean.getGoods_id());
            temp_object.put("isDelete", false);
            temp_object.put("retailPrice", Double.valueOf(transferBean.getGoods_price()));
            JSONArray array = new JSONArray();
            temp_object.put("transferBillGoodsDetailList", array);
            int parseInt = 0;
            List<StockBean.SizeParentListBean> sizeParentList = stockBean.getSizeParentList();
            for (StockBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                List<StockBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {
                    parseInt += sizeListBean.getNum();
                    object1 = new JSONObject();
                    // colorIsTop tells which axis the outer list holds. When it is true the outer
                    // id is the color and the inner id is the size; otherwise the two are swapped.
                    // Either way, each spec entry carries one goodsColorId and one goodsSizeId.
                    object1.put(transferBean.isColorIsTop() ? "goodsColorId" : "goodsSizeId", sizeParentListBean.getId());
                    object1.put(transferBean.isColorIsTop() ? "goodsSizeId" : "goodsColorId", sizeListBean.getId());
                    object1.put("goodsSpecCount", sizeListBean.getNum());
                    array.add(object1);
                }
            }
            temp_object.put("goodsCount", parseInt);
            // goodsCount sums every inner num, including zeros, and goodsSellMoney multiplies that
            // sum by the price. For example, nums 2 and 3 at price "10.5" give goodsCount 5 and
            // goodsSellMoney 52.5.
            temp_object.put("goodsSellMoney", parseInt * Double.valueOf(transferBean.getGoods_price()));
            jsonArray.add(temp_object);
        }
        object.put("goodsList", jsonArray);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mModel.addTransferBill(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> baseBean) {
                        // Loading is hidden before branching, so every response code clears it.
                        mRootView.hideLoading();
                        if (baseBean.getCode() == 0) {
                            // On success, all three local draft tables for this type are cleared.
                            // Then the details screen opens for the new bill id taken from the
                            // response's temp part, and the current screen closes.
                            LitePal.deleteAll(TransferBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                            TransferDetailsActivity.open(mAppManager.getCurrentActivity(), baseBean.getTemp().getBillId() + "", true);
                            mAppManager.getCurrentActivity().finish();
                            v2.setEnabled(true);
                        } else if (baseBean.getCode() == 1231) {

                            // For code 1231 the data lists rejected goods by id and errorType.
                            // Each one is matched to local rows of this type by goods id, and one
                            // "code-errorType" string per match goes into a set. Duplicates
                            // therefore collapse to one message per goods code and error type.
                            List<String> list = new ArrayList<>();
                            HashSet<String> set = new HashSet<>();
                            List<ChangeGoodsBean> data = baseBean.getData();
                            for (ChangeGoodsBean changeGoodsBean : data) {
                                // Local rows are read again for each rejected item and matched by
                                // comparing goods_id with the server id as text.
                                List<TransferBean> transferBeanList = LitePal.where("type = ?", text_type).find(TransferBean.class);
                                for (TransferBean transferBean : transferBeanList) {
                                    if (transferBean.getGoods_id().equals(changeGoodsBean.getGoodsId() + "")) {
                                        set.add(transferBean.getGoods_code() + "-" + changeGoodsBean.getErrorType());
                                    }
                                }
                            }
                            String[] err_info;
                            for (Object s : set) {
                                // Splits at the last hyphen only, so a goods code that itself
                                // contains hyphens stays whole: "AB-12-2" gives "AB-12" and "2".
                                err_info = s.toString().split("-(?=[^-]*$)");
                                // errorType "1" maps to the spec-changed text, "2" maps to the
                                // deleted text, and any other value gives an empty reason.
                                String err = err_info[1].equals("1") ? "商品规格有变动" : "";
                                if (err_info[1].equals("2")) {
                                    err = "商品被删除";
                                }
                                list.add("【货号:" + err_info[0] + "】" + err);
                                KLog.e();
                            }
                            // The collected messages go to the list overload of
                            // BaseActivity.setCode. They appear in HashSet iteration order, which
                            // is not their insertion order.
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), list);
                        } else {
                            // Any other code is handed to BaseActivity.setCode together with the
                            // server message.
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport and parsing failures are reported as code 0 with the exception
                        // message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 打印数据 头部参数
     *
     * @param list_bean
     * @param jsonArray
     * @param bean
     * @param businessTime
     */
    private PrintBean go_print(List<TransferBean> list_bean, JSONArray jsonArray, BaseBean bean, String businessTime) {
        // Builds the print model for a transfer bill. The first pass sums quantities and money,
        // per outer spec group, over rows whose goods_del flag is false. For example, a row at
        // price "20" with groups of nums [1,2] and [3] adds 6 to total and 120.0 to amout.
        double amout = 0;
        int total = 0;
        for (TransferBean transferBean : list_bean) {
            JSONObject temp_object = new JSONObject();
            StockBean stockBean = new Gson().fromJson(transferBean.getDepot(), StockBean.class);
            if (transferBean.isGoods_del()) {
                continue;
            }
            List<StockBean.SizeParentListBean> sizeParentList = stockBean.getSizeParentList();
            for (StockBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                int parseInt = 0;
                List<StockBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {
                    parseInt += sizeListBean.getNum();
                }
                total += parseInt;
                amout += parseInt * Double.valueOf(transferBean.getGoods_price());
            }
            jsonArray.add(temp_object);
        }
        List<PrintBean.ListBean> list = new ArrayList<>();
        // The second pass makes one print line per row in list_bean. Its count is the sum of the
        // row's nums, and its line total is count times price, turned into a BigDecimal from the
        // double product.
        for (TransferBean transferBean : list_bean) {
            PrintBean.ListBean bean1 = new PrintBean.ListBean();
            StockBean goods_depot = new Gson().fromJson(transferBean.getDepot(), StockBean.class);
            List<StockBean.SizeParentListBean> sizeParentList1 = goods_depot.getSizeParentList();
            int num = 0;
            for (StockBean.SizeParentListBean sizeParentListBean1 : sizeParentList1) {
                List<StockBean.SizeParentListBean.SizeListBean> sizeList1 = sizeParentListBean1.getSizeList();
                for (StockBean.SizeParentListBean.SizeListBean sizeListBean1 : sizeList1) {
                    if (sizeListBean1.getNum() == 0) {
                        continue;
                    }
                    num += sizeListBean1.getNum();
                }
            }
            bean1.setOrder_name(transferBean.getGoods_name());
            bean1.setOrder_num(transferBean.getGoods_code());
            bean1.setOrder_count(num);
            bean1.setOrder_prcie(new BigDecimal(transferBean.getGoods_price()));
            bean1.setOrder_total(new BigDecimal(num * Double.parseDouble(transferBean.getGoods_price()))); //每个商品合计
            list.add(bean1);
        }
        KLog.e(list.toString());
        // The header takes the bill number from the response's temp part and the two names from
        // the shared-preference keys transfer_name1 and transfer_name2. amout is passed both as
        // text and as a BigDecimal, followed by a zero BigDecimal.
        PrintBean printBean = new PrintBean(bean.getTemp().getBillNo(), "调拨单",
                RxSPTool.getString(mAppManager.getCurrentActivity(), "transfer_name1"),
                RxSPTool.getString(mAppManager.getCurrentActivity(), "transfer_name2"), businessTime,
                total, amout + "", new BigDecimal(amout),
                new BigDecimal(0), list);

        return printBean;
    }

    /**
     * 获取调拨单详情
     *
     * @param order_id
     */
    public void transferBillDetail(String order_id) {
        // Loading is shown when the request is subscribed. Because of the later
        // subscribeOn(mainThread), that hook runs on the main thread.
        mModel.transferBillDetail(order_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody response) {
                        mRootView.hideLoading();
                        String details = null;
                        try {
                            // The body is read as raw text, so the view receives both the parsed
                            // bean and the original JSON string. Reading the bytes can throw
                            // IOException, which is reported through setCode with code 0.
                            details = new String(response.bytes());
                            TransferDetailsBean detailsBean = JSONUtil.parseJsonToBean(details, TransferDetailsBean.class);
                            if (detailsBean.getCode() == 0) {
                                mRootView.loadDetailsData(detailsBean, details);
                            } else {
                                BaseActivity.setCode(detailsBean.getCode(), mAppManager.getCurrentActivity(), detailsBean.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 修改调拨单
     *
     * @param data
     */
    public void editTransferBill(String data) {
        // text_type is read only to match rejected goods against local rows. data is already the
        // full JSON request body supplied by the caller.
        String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        mModel.editTransferBill(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> baseBean) {
                        mRootView.hideLoading();
                        // Success shows a toast and closes the current screen. Unlike
                        // transferBill, it does not clear the local draft tables.
                        if (baseBean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改调拨单成功");
                            mAppManager.getCurrentActivity().finish();
                        } else if (baseBean.getCode() == 1231) {
                            // Same 1231 handling as in transferBill: one message per distinct
                            // goods code and error type, split at the last hyphen.
                            List<String> list = new ArrayList<>();
                            HashSet<String> set = new HashSet<>();
                            List<ChangeGoodsBean> data1 = baseBean.getData();
                            for (ChangeGoodsBean changeGoodsBean : data1) {
                                List<TransferBean> transferBeanList = LitePal.where("type = ?", text_type).find(TransferBean.class);
                                for (TransferBean transferBean : transferBeanList) {
                                    if (transferBean.getGoods_id().equals(changeGoodsBean.getGoodsId() + "")) {
                                        set.add(transferBean.getGoods_code() + "-" + changeGoodsBean.getErrorType());
                                    }
                                }
                            }
                            String[] err_info;
                            for (Object s : set) {
                                err_info = s.toString().split("-(?=[^-]*$)");
                                String err = err_info[1].equals("1") ? "商品规格有变动" : "";
                                if (err_info[1].equals("2")) {
                                    err = "商品被删除";
                                }
                                list.add("【货号:" + err_info[0] + "】" + err);
                                KLog.e();
                            }
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), list);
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
     * 删除调拨单
     *
     * @param billId
     */
    public void delTransferBill(String billId) {
        mModel.delTransferBill(billId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mRootView.hideLoading();
                        // On success, closes the current screen and also asks CacheActivityUtils
                        // to finish TransferDetailsActivity.
                        if (baseBean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除调拨单成功");
                            mAppManager.getCurrentActivity().finish();
                            CacheActivityUtils.finishSingleActivityByClass(TransferDetailsActivity.class);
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
     * 调拨单软删除
     *
     * @param id_order
     * @param flag
     */
    public void order_is_del(String id_order, int flag) {
        // flag is passed through to the model unchanged.
        mModel.order_is_del(id_order, flag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                                // Success is signalled by passing the literal token "order_del"
                                // through showMessage instead of display text.
                                mRootView.showMessage("order_del");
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

    public void getGoods(String str, String code) {
        // Resets the shared page to 1 and always requests that first page; this method does not
        // advance page afterwards.
        page = 1;
        mModel.getGoodsListBySearchForTransferBill(page, str, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SelectGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<SelectGoodsBean> baseBean) {
                        if (baseBean.getCode() == 0) {
                            List<SelectGoodsBean.ListBean> list = baseBean.getData().getList();
                            // An empty result only shows a toast and does not call the view.
                            if (!list.isEmpty()) {
                                mRootView.loadCodeData(baseBean.getData().getList());
                            } else {
                                ToastTip.show(mAppManager.getCurrentActivity(), "暂无商品信息");
                            }
                        } else {
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The success path does not call hideLoading; only this failure path does.
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }
}
