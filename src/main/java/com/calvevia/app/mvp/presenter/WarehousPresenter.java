/*
 * Drives the stock-in bill screens: it loads history pages, warehouses, bill details and goods
 * search results from the model and hands them to the view, and it builds the JSON bodies for
 * creating and editing stock-in bills from goods rows kept in the LitePal database. Every request
 * runs on the io scheduler, is observed on the main thread and is bound to the view's lifecycle,
 * with failures routed either to view messages or to BaseActivity.setCode. Local rows are picked
 * by the "text_type" value in shared preferences and are deleted only after the server accepts a
 * create or an edit. When pictures are attached, uploadImg compresses and uploads them first and
 * then calls addInBill or editInBill with the returned addresses, so on that path the bill is
 * submitted only after the upload succeeds. The page field is shared by the history paging calls
 * and the goods search.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.WarehousContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList2Bean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.model.bean.WarehousHistoryBean;
import com.calvevia.app.mvp.ui.activity.TransferDetailsActivity;
import com.calvevia.app.mvp.ui.activity.WarehousDetailsActivity;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.JSONUtil;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.litepal.LitePal;

/**
 * Activity-scoped, so one instance serves a screen's component; each public method starts its own
 * independent request, and calling one again simply issues a new request.
 */
@ActivityScope
public class WarehousPresenter extends BasePresenter<WarehousContract.Model, WarehousContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Next page number for paging. getHistoryList sets it to 1 and advances it to 2 after a
     * successful first page; getHistoryListMore requests this value and advances it only when the
     * page it got is not empty. getGoods also sets it to 1 and never advances it.
     */
    private int page = 1;

    @Inject
    public WarehousPresenter(WarehousContract.Model model, WarehousContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are dropped so this presenter
        // no longer holds the application, manager or loaders once the screen is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }





    /**
     * 获取入库历史
     *
     * @param numName
     * @param startTime
     * @param endTime
     */
    public void getHistoryList(String numName, String startTime, String endTime) {
        // Resets paging for a fresh query. The request itself asks for page 1 explicitly, and the
        // success branch leaves page at 2 so the next getHistoryListMore fetches the second page.
        page = 1;
        // Pipeline used by every method here: the first subscribeOn puts the network call on the
        // io scheduler, the later subscribeOn(mainThread) makes the doOnSubscribe hook run on the
        // main thread, results are delivered on the main thread, and bindToLifecycle ties the
        // subscription to mRootView's lifecycle.
        mModel.getHistoryList(1, numName, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<WarehousHistoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WarehousHistoryBean> response) {
                        // Code 0 is treated as success; the whole bean goes to loadData, unlike
                        // the load-more path, which passes only the page's list.
                        if (response.getCode() == 0) {
                            mRootView.loadData(response.getData());
                            mRootView.hideLoading();
                            page++;
                        } else {
                            // Any other code only shows a fixed message and hides loading; it does
                            // not go through BaseActivity.setCode, unlike most handlers here.
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");

                    }
                });
    }

    /**
     * 获取入库历史  加载更多
     *
     * @param numName
     * @param startTime
     * @param endTime
     */
    public void getHistoryListMore(String numName, String startTime, String endTime) {
        // Requests the page stored in page rather than a fixed number; the filters should match
        // those of the last getHistoryList call, because page is the only state carried between
        // the two.
        mModel.getHistoryList(page, numName, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<WarehousHistoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<WarehousHistoryBean> response) {
                        if (response.getCode() == 0) {
                            // An empty list means no more history: page is left unchanged and the
                            // view only gets a message, so repeated load-more calls ask for the
                            // same page again. Example: after the first load page is 2; a
                            // non-empty page 2 moves it to 3, an empty one keeps it at 2.
                            if (!response.getData().getPageInfo().getList().isEmpty()) {
                                mRootView.loadMoreData(response.getData().getPageInfo().getList());
                                page++;
                            } else mRootView.showMessage("没有更多数据");
                        } else {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            // A non-zero code is both shown as a message and handed to
                            // BaseActivity.setCode with the server text and the current activity.
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }


    /**
     * 仓库列表
     */
    public void storeHouseList() {
        // Loads the warehouse list; only successful data reaches the view, and every other code
        // goes to BaseActivity.setCode.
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
                        if (response.getCode() == 0) {
                            mRootView.loadDepotData(response.getData());
                        } else BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors reuse setCode with code 0 and the exception text; the
                        // same convention appears in most handlers that follow.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 添加入库单
     *
     * @param billRemark  单据备注
     * @param businessTime 业务时间
     * @param storehouseId 仓库id
     * @param money  成本金额
     * @param num    制造单号
     * @param img_http  图片数组
     */
    public void addInBill(String billRemark, String businessTime, String storehouseId, String money, String num,
                          List<String> img_http, View view) {
        // The "text_type" preference picks which set of local rows this bill is built from; the
        // same value is captured by the response handler so that exactly those rows are cleared
        // after success.
        String type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        // Only rows whose goods_del column is "0" are sent as goods of the new bill.
        List<TransferBean> beans = LitePal.where("goods_del = ? and type = ?", "0", type).find(TransferBean.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billRemark", billRemark);
        jsonObject.put("businessTime", businessTime);
        jsonObject.put("storehouseId", storehouseId);
        // Double.valueOf throws on a null or non-numeric money string, which aborts the method
        // before any request is made; editInBill sends money as the given string instead.
        jsonObject.put("money", Double.valueOf(money));
        jsonObject.put("num", num);
        JSONArray array = new JSONArray();
        for (TransferBean b : beans) {
            JSONObject json = new JSONObject();
            // Each row keeps its per-spec quantities as a JSON string in depot; it is parsed into
            // a StockBean whose parent entries each hold a list of child entries with counts.
            StockBean stockBean = new Gson().fromJson(b.getDepot(), StockBean.class);
            json.put("goodsId", b.getGoods_id());
            json.put("isDelete", false);
            json.put("retailPrice", Double.valueOf(b.getGoods_price()));//售价
            JSONArray details = new JSONArray();//详情
            // details is attached before it is filled; the fastjson JSONObject keeps the array
            // reference, so entries added in the loop still end up in the sent object.
            json.put("inBillGoodsDetailList", details);
            int count = 0;//数量
            // Walks every parent/child pair, including children whose count is zero, so each pair
            // becomes one detail entry.
            for (StockBean.SizeParentListBean p : stockBean.getSizeParentList()) {
                for (StockBean.SizeParentListBean.SizeListBean d : p.getSizeList()) {
                    count += d.getNum();
                    JSONObject detail = new JSONObject();
                    // colorIsTop decides which axis the parent id stands for. Example: with
                    // colorIsTop true, parent id 5 and child id 9 give goodsColorId 5 and
                    // goodsSizeId 9; with it false they give goodsSizeId 5 and goodsColorId 9.
                    detail.put(b.isColorIsTop() ? "goodsColorId" : "goodsSizeId", p.getId());
                    detail.put(b.isColorIsTop() ? "goodsSizeId" : "goodsColorId", d.getId());
                    detail.put("goodsSpecCount", d.getNum());
                    details.add(detail);
                }
            }
            json.put("goodsCount", count);
            // The line total is count times the row's unit price, passed through
            // RxStTool.Twoplaces. Example: children with 2 and 3 pieces at price "12.5" give
            // goodsCount 5 and a product of 62.5 before formatting.
            json.put("goodsSellMoney", RxStTool.Twoplaces(count * Double.valueOf(b.getGoods_price())));
            array.add(json);
        }
        jsonObject.put("goodsList", array);
        // An empty image list is sent as an empty string; otherwise the list is encoded as a JSON
        // array inside one string field, so two addresses become the text ["a","b"].
        jsonObject.put("billImgs", img_http.isEmpty() ? "" : JSON.toJSONString(img_http));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mModel.addInBill(requestBody)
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
                    public void onNext(BaseBean<List<ChangeGoodsBean>> response) {
                        // hideLoading runs first for every code, and view is re-enabled in each
                        // branch and in onError, so the caller's view becomes usable again
                        // whatever the result.
                        mRootView.hideLoading();

                        // This flag is written before the code is checked, so it becomes "1"
                        // whether the save succeeded or not.
                        RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit_comm", "1");
                        if (response.getCode() == 0) {

                            // On success the rows of this type are cleared from all three local
                            // tables, then the new bill's details screen opens with the id from
                            // getTemp(). Both calls use getCurrentActivity, so the new screen is
                            // opened from the form before the form is finished.
                            LitePal.deleteAll(TransferBean.class, "type = ?", type);//清除现有数据
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", type);
                            WarehousDetailsActivity.open(mAppManager.getCurrentActivity(), response.getTemp().getBillId(), true);
                            mAppManager.getCurrentActivity().finish();
                            view.setEnabled(true);

                        } else if (response.getCode() == 1231) {

                            // For code 1231 each returned ChangeGoodsBean is matched to local rows
                            // of the same type by goods id, and goods code plus error type are
                            // joined with a hyphen; the HashSet drops duplicate pairs so each code
                            // and error type is reported once.
                            HashSet set = new HashSet();
                            List<String> list_error = new ArrayList<>();
                            for (ChangeGoodsBean c : response.getData()) {
                                List<TransferBean> lis = LitePal.where("type = ?", type).find(TransferBean.class);
                                for (TransferBean l : lis) {
                                    if (l.getGoods_id().equals("" + c.getGoodsId())) {
                                        set.add(l.getGoods_code() + "-" + c.getErrorType());
                                    }
                                }
                            }
                            for (Object code : set) {
                                // The regex splits only at the last hyphen, so goods codes that
                                // contain hyphens survive intact. Example: "AB-12-2" yields
                                // "AB-12" and "2".
                                String[] str = code.toString().split("-(?=[^-]*$)");
                                String msg = "";
                                // Error type 1 becomes a spec-changed note and type 2 a
                                // goods-deleted note; any other type leaves the text empty, giving
                                // just the bracketed goods code.
                                if (str[1].equals("1")) msg = "商品规格有变动";
                                if (str[1].equals("2")) msg = "商品被删除";
                                list_error.add("【货号:" + str[0] + "】" + msg);
                            }
                            view.setEnabled(true);
                            // The collected lines go to the list form of BaseActivity.setCode
                            // instead of a single server message.
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), list_error);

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
     * Builds a printable bill from the given rows. The first pass skips rows flagged goods_del and
     * sums piece counts and count times unit price into the totals; the second pass makes one
     * print line per row with name, code, piece count, unit price and line total. Example: a row
     * with 4 pieces at "2.5" adds 4 to goods_count and 10.0 to goods_price. The bill number comes
     * from response.getTemp(), and the out_stock_name preference and supplier_name are passed to
     * PrintBean with them.
     */
    private PrintBean go_print(List<TransferBean> beans, JSONArray array, BaseBean response, String supplier_name) {
        int goods_count = 0;
        double goods_price = 0;
        for (TransferBean b : beans) {
            JSONObject json = new JSONObject();
            StockBean stockBean = new Gson().fromJson(b.getDepot(), StockBean.class);
            if (b.isGoods_del()) continue;
            for (StockBean.SizeParentListBean p : stockBean.getSizeParentList()) {
                int count = 0;//数量
                for (StockBean.SizeParentListBean.SizeListBean d : p.getSizeList()) {
                    count += d.getNum();
                }
                goods_count += count;
                goods_price += count * Double.valueOf(b.getGoods_price());
            }
            array.add(json);
        }

        List<PrintBean.ListBean> list = new ArrayList<>();
        for (TransferBean b : beans) {
            PrintBean.ListBean listBean = new PrintBean.ListBean();
            int goods_stock = 0;
            StockBean stockBean1 = new Gson().fromJson(b.getDepot(), StockBean.class);
            for (StockBean.SizeParentListBean p : stockBean1.getSizeParentList()) {
                int count = 0;//数量
                for (StockBean.SizeParentListBean.SizeListBean d : p.getSizeList()) {
                    if (d.getNum() != 0) count += d.getNum();
                }
                goods_stock += count;
            }
            listBean.setOrder_name(b.getGoods_name());
            listBean.setOrder_num(b.getGoods_code());
            listBean.setOrder_count(goods_stock);
            // new BigDecimal(String) keeps the exact decimal text of the price, while the line
            // total is computed in double first and so carries any binary rounding of that
            // product.
            listBean.setOrder_prcie(new BigDecimal(b.getGoods_price()));
            listBean.setOrder_total(new BigDecimal(goods_stock * Double.parseDouble(b.getGoods_price())));
            list.add(listBean);
        }
        KLog.e(list.toString());
        PrintBean printBean = new PrintBean(response.getTemp().getBillNo(), "入库单", RxSPTool.getString(mAppManager.getCurrentActivity(), "out_stock_name"),
                "", supplier_name, goods_count, goods_price + "", new BigDecimal(goods_price), new BigDecimal(0), list);
        return printBean;
    }


    /**
     * 入库单详情
     *
     * @param inBillId
     */
    public void inBillDetail(String inBillId) {
        // Unlike the other calls this one receives the raw ResponseBody, so the JSON text can be
        // passed to the view together with the parsed bean.
        mModel.inBillDetail(inBillId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn(mainThread);
                    // doAfterTerminate hides the indicator after either success or error.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            // bytes() reads the whole body into memory and can throw IOException,
                            // which is reported through setCode with code 0; the String is decoded
                            // with the platform default charset.
                            String json = new String(response.bytes());
                            TransferDetailsBean bean = JSONUtil.parseJsonToBean(json, TransferDetailsBean.class);
                            if (bean.getCode() == 0) mRootView.loadDetailsData(bean, json);
                            else BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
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
     * 编辑入库单
     *
     * @param id
     * @param storehouseId  仓库id
     * @param num     制造单号
     * @param money   成本总价
     * @param billRemark   备注
     * @param businessTime 业务时间
     * @param list  图片数组
     */
    public void editInBill(String id, String storehouseId, String num, String money, String billRemark,
                           String businessTime, List<String> list, View view) {
        // Unlike addInBill, the goods come from TransferEditNew1Bean rows of this type, which
        // already hold count, price, total and a delete flag, so removed goods are sent with
        // isDelete set rather than being left out.
        String type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("billRemark", billRemark);//单据备注
        jsonObject.put("businessTime", businessTime);//业务时间
        JSONArray array = new JSONArray();
        List<TransferEditNew1Bean> beans = LitePal.where("type = ?", type).find(TransferEditNew1Bean.class);
        for (TransferEditNew1Bean b1 : beans) {
            JSONObject json = new JSONObject();
            json.put("goodsCount", b1.getGoodsCount());
            json.put("goodsId", b1.getGoodsId());
            json.put("goodsSellMoney", b1.getGoodsSellMoney());//成本总价
            json.put("isDelete", b1.isIsDelete());
            json.put("retailPrice", b1.getRetailPrice());
            JSONArray details = new JSONArray();
            // The stored detail text of each row must be a JSON array of OrderDetailListBean
            // entries; fastjson parses it into the objects iterated below.
            List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> orders = JSONArray.parseArray(b1.getTransferBillGoodsDetailList(), PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
            for (PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean b : orders) {
                JSONObject detail = new JSONObject();
                // When colorIsTop is false the stored ids are swapped, so a detail saved with
                // goodsSizeId 7 and goodsColorId 3 goes out as goodsColorId 7 and goodsSizeId 3;
                // with it true they are copied unchanged.
                if (!b1.isColorIsTop()) {
                    detail.put("goodsColorId", b.getGoodsSizeId());
                    detail.put("goodsSizeId", b.getGoodsColorId());
                } else {
                    detail.put("goodsColorId", b.getGoodsColorId());
                    detail.put("goodsSizeId", b.getGoodsSizeId());
                }
                detail.put("goodsSpecCount", b.getGoodsSpecCount());
                details.add(detail);
            }
            json.put("inBillGoodsDetailList", details);
            array.add(json);
        }
        jsonObject.put("goodsList", array);
        jsonObject.put("storehouseId", storehouseId);
        // money is sent as the string received, whereas addInBill converts it to a Double.
        jsonObject.put("money", money);
        jsonObject.put("num", num);
        jsonObject.put("billImgs", list.isEmpty() ? "" : JSON.toJSONString(list));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        mModel.editInBill(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The loading indicator is shown on subscribe and hidden after termination;
                    // onNext also hides it first.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> response) {
                        mRootView.hideLoading();
                        // On success the three local tables of this type are cleared and the form
                        // finishes without re-enabling view; every other branch and onError
                        // re-enable it.
                        if (response.getCode() == 0) {
                            LitePal.deleteAll(TransferBean.class, "type = ?", type);//清除现有数据
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", type);
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改入库单成功");
                            mAppManager.getCurrentActivity().finish();
                        } else if (response.getCode() == 1231) {
                            // Same conflict reporting as in addInBill: duplicate code and
                            // error-type pairs collapse in the set, and each entry is split at its
                            // last hyphen.
                            HashSet set = new HashSet();
                            List<String> data = new ArrayList<>();
                            for (ChangeGoodsBean c : response.getData()) {
                                List<TransferBean> lis = LitePal.where("type = ?", type).find(TransferBean.class);
                                for (TransferBean l : lis) {
                                    if (l.getGoods_id().equals("" + c.getGoodsId())) {
                                        set.add(l.getGoods_code() + "-" + c.getErrorType());
                                    }
                                }
                            }
                            for (Object o : set) {
                                String[] str = o.toString().split("-(?=[^-]*$)");
                                String msg = "";
                                if (str[1].equals("1")) msg = "商品规格有变动";
                                if (str[1].equals("2")) msg = "商品被删除";
                                data.add("【货号:" + str[0] + "】" + msg);
                                KLog.e();
                            }
                            view.setEnabled(true);
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), data);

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
     * 作废入库单
     *
     * @param transferBillId
     * @param is_del
     */
    public void order_is_del(String transferBillId, int is_del) {
        // Sends the bill id with is_del as given; on success the view receives the literal
        // "order_del" through showMessage rather than readable text, and any other code goes to
        // setCode.
        mModel.order_is_del(transferBillId, is_del)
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
                    public void onNext(BaseBean response) {
                        if (response.getCode() == 0)
                            mRootView.showMessage("order_del");
                        else
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 删除入库单
     *
     * @param inBillId
     */
    public void delInBill(String inBillId) {
        mModel.delInBill(inBillId)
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
                    public void onNext(BaseBean response) {
                        mRootView.hideLoading();
                        if (response.getCode() == 0) {
                            // On success the current screen finishes and any open
                            // TransferDetailsActivity is finished as well through
                            // CacheActivityUtils.
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除入库单成功");
                            mAppManager.getCurrentActivity().finish();
                            CacheActivityUtils.finishSingleActivityByClass(TransferDetailsActivity.class);
                        } else
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }





    /**
     * 商品搜索
     *
     * @param input
     */
    public void getGoods(String input, String storehouseId) {
        // Always asks for the first page; this method never advances page, and an empty result
        // only produces a toast without calling the view.
        page = 1;
        mModel.getGoodsListBySearchForTransferBill(page, input, storehouseId)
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
                    public void onNext(BaseBean<SelectGoodsBean> response) {
                        if (response.getCode() == 0) {
                            if (!response.getData().getList().isEmpty())
                                mRootView.loadCodeData(response.getData().getList());
                            else
                                ToastTip.show(mAppManager.getCurrentActivity(), "暂无商品信息");
                        } else
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }

    /**
     * 删除图片
     *
     * @param id
     */
    public void delImg(String id) {
        mModel.delImg(id)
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
                    public void onNext(BaseBean response) {
                        // On success the view is told through showMessage with the literal "del"
                        // instead of readable text.
                        if (response.getCode() == 0)
                            mRootView.showMessage("del");
                        else
                            BaseActivity.setCode(response.getCode(), mAppManager.getCurrentActivity(), response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param id
     * @param storehouseId 仓库id
     * @param list         图片
     * @param img_http     上传完成返回的网络地址
     * @param num          制单号
     * @param money        成本总价
     * @param billRemark   备注
     * @param businessTime 业务时间
     */
    public void uploadImg(String id, String storehouseId, List<LocalMedia> list, List<String> img_http, String num, String money, String billRemark,
                          String businessTime, View view, int type) {
        // Compression runs on the calling thread before the request is subscribed. Each image is
        // fitted within 960 by 1280 at quality 80 and written to the app cache directory
        // under its index and original file name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The index prefix keeps images that share a file name from overwriting each other in the
        // cache directory. Example: two files named "photo.jpg" at positions 0 and 1 are written
        // as "0_photo.jpg" and "1_photo.jpg".
        for (int i = 0, count = list.size(); i < count; i++) {
            File file = new File(list.get(i).getPath());
            File newFile = new CompressHelper.Builder(mAppManager.getCurrentActivity())
                    .setMaxWidth(960f)
                    .setMaxHeight(1280f)
                    .setQuality(80)
                    .setFileName(i + "_" + file.getName())
                    .setDestinationDirectoryPath(mApplication.getCacheDir().getAbsolutePath())
                    .build()
                    .compressToFile(file);
            builder.addFormDataPart("uploadFiles", newFile.getName(), RequestBody.create(MediaType.parse("image/*"), newFile));
        }
        // OkHttp's MultipartBody.Builder.build() throws IllegalStateException when no part was
        // added, so list must contain at least one image for the request to be made.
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
                    public void onNext(GoodsNameBean response) {
                        if (response.getCode() == 0) {
                            // The returned addresses are appended to the caller's img_http list,
                            // so entries already in it stay ahead of the new ones, and the
                            // combined list is what the bill call submits.
                            img_http.addAll(response.getData());
                            // type 1 creates a new bill and type 2 edits bill id; any other value
                            // uploads the images and submits nothing.
                            if (type == 1)//新增入库单
                                addInBill(billRemark, businessTime, storehouseId, money, num, img_http, view);
                            else if (type == 2)//修改入库单
                                editInBill(id, storehouseId, num, money, billRemark, businessTime, img_http, view);
                        } else {
                            // Failures re-enable view here because no bill call follows that would
                            // do it.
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
}
