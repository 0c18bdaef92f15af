/*
 * Presenter that passes view actions to the model's check-bill requests and sends each response
 * back to the view or to the current activity. Every request is fetched on the IO scheduler,
 * delivered on the main thread and bound to the view's lifecycle. A response code of 0 means
 * success. Other codes go to BaseActivity.setCode, except 1231 on create and edit, which is turned
 * into one message per goods. The only mutable state is the page counter shared by the refresh and
 * load-more calls. Creating a bill reads goods rows stored locally in LitePal, flattens their
 * stock matrices into a JSON body and clears those local rows on success.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitLossBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.ui.activity.ProfitLossActivity;
import com.calvevia.app.utils.JSONUtil;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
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
 * Activity-scoped, so one instance serves one screen. The model and view arrive through the
 * injected constructor, and the four fields below are injected after construction.
 */
@ActivityScope
public class CheckPresenter extends BasePresenter<CheckContract.Model, CheckContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber here. The subscribers override onError without calling
     * super, so failures are reported through BaseActivity.setCode or view messages instead.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Gives access to the foreground activity for toasts, error reporting and closing the screen
     * after a create, edit or delete.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Next page to request for load-more. It starts at 1 and getcheckBill resets it to 1. It moves
     * forward only after a page that returned rows, so a refresh that gets rows on page 1 leaves
     * it at 2, and an empty page leaves it unchanged.
     */
    private int page = 1;

    @Inject
    public CheckPresenter(CheckContract.Model model, CheckContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the base teardown first, then drops the injected references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches the storehouse list. Code 0 hands the list to loadDepotData; any other code goes to
     * setCode with the server message.
     */
    public void storeHouseList() {
        // The first subscribeOn puts the request on the IO scheduler. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback, and observeOn brings
        // results back to the main thread so the view can be touched. Every request below uses the
        // same chain shape.
        mModel.storeHouseList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<InventoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<InventoryBean>> listBaseBean) {
                        if (listBaseBean.getCode() == 0) {
                            mRootView.loadDepotData(listBaseBean.getData());
                        } else {
                            BaseActivity.setCode(listBaseBean.getCode(), mAppManager.getCurrentActivity(), listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse failures carry code 0 and the exception message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    //刷新数据
    public void getcheckBill(int checkType, String storehouseId) {
        // A refresh always restarts from the first page, so a counter left over from earlier
        // load-more calls has no effect here.
        page = 1;
        // The literal 1 matches the reset above, and checkType is sent as its decimal string.
        mModel.getcheckBill(1, checkType + "", storehouseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckListBean>(mErrorHandler) {
                    @Override
                    public void onNext(CheckListBean checkListBean) {
                        // An empty first page is treated like a failure. The view gets the same
                        // no-data message as for a non-zero code, and page stays 1, so the next
                        // load-more asks for page 1 again.
                        if (checkListBean.getCode() == 0 && !checkListBean.getData().getList().isEmpty()) {
                            mRootView.loadData(checkListBean.getData().getList());
                            mRootView.hideLoading();
                            // Page 1 has been used, so load-more will next request page 2.
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any failure only hides the loading indicator and shows a
                        // network-unavailable message; setCode is not called on this path.
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }

                });
    }


    //load更多数据
    public void getcheckBillMore(int checkType, String storehouseId) {
        // Reads the shared counter, which is not tied to checkType or storehouseId. Changing
        // either one without calling getcheckBill first continues from the old page number.
        mModel.getcheckBill(page, checkType + "", storehouseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckListBean>(mErrorHandler) {
                    @Override
                    public void onNext(CheckListBean transferBean) {
                        if (transferBean.getCode() == 0 && !transferBean.getData().getList().isEmpty()) {
                            mRootView.loadMoreData(transferBean.getData().getList());
                            // Only a non-empty page moves the counter forward. For example, after
                            // pages 1 and 2 have loaded, page is 3; an empty page 3 leaves it at
                            // 3, so a later retry asks for 3 again.
                            page++;
                        } else if (transferBean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(transferBean.getCode(), mAppManager.getCurrentActivity(), transferBean.getMsg());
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
     * Builds the create request from local data rather than from view state. Goods rows come from
     * LitePal, filtered by the type string stored under text_type. The billCode parameter is sent
     * as storehouseId and checkType as checkTaskId. checkAllCount is sent as given and is not
     * recomputed from the rows.
     */
    public void addcheckBill(String remark, String businessTime, String billCode, String checkAllCount, String checkType) {
        String type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        // The goods_del = 0 condition keeps only rows not marked deleted. If no rows match,
        // goodsList is sent as an empty array.
        List<TransferBean> mTransferBeanMain = LitePal.where("goods_del = ? and type = ?", "0", type).find(TransferBean.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billRemark", remark);
        jsonObject.put("businessTime", businessTime);
        jsonObject.put("storehouseId", billCode);
        jsonObject.put("checkAllCount", checkAllCount);
        jsonObject.put("checkTaskId", checkType);
        JSONArray arrayData = new JSONArray();
        for (TransferBean transferBean : mTransferBeanMain) {
            JSONObject data = new JSONObject();
            // depot holds this goods' stock matrix as JSON, and a new Gson instance parses it on
            // each pass.
            StockBean stockBean = new Gson().fromJson(transferBean.getDepot(), StockBean.class);
            data.put("goodsId", transferBean.getGoods_id());
            data.put("isDelete", false);
            JSONArray specChangelisty = new JSONArray();
            // The detail array is attached before it is filled. fastjson stores the reference, so
            // entries added below still appear when the object is serialized.
            data.put("checkBillGoodsDetailList", specChangelisty);
            int allNum = 0;
            // The outer and inner lists are the two axes of the matrix, and colorIsTop decides
            // which axis is color. When it is true, the outer id goes to goodsColorId and the
            // inner id to goodsSizeId; when it is false, they swap.
            for (StockBean.SizeParentListBean color : stockBean.getSizeParentList()) {
                for (StockBean.SizeParentListBean.SizeListBean size : color.getSizeList()) {
                    // Sums every cell. For example, one outer entry with inner cells of 3 and 5
                    // gives checkNum 8 and two detail entries.
                    allNum = allNum + size.getNum();
                    JSONObject specChange = new JSONObject();
                    specChange.put(transferBean.isColorIsTop() ? "goodsColorId" : "goodsSizeId", color.getId());
                    specChange.put(transferBean.isColorIsTop() ? "goodsSizeId" : "goodsColorId", size.getId());
                    specChange.put("specCheckNum", size.getNum());
                    specChangelisty.add(specChange);
                }
            }
            data.put("checkNum", allNum);
            arrayData.add(data);
        }
        jsonObject.put("goodsList", arrayData);
        // toString serializes the whole tree, including the detail arrays filled above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        mModel.addcheckBill(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) after it,
                    // which is why the view can show its loading state here.
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                            // Hides loading after either success or error; onNext also hides it
                            // earlier.
                            mRootView.hideLoading();
                        }
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> changeGoodsBeanBaseBean) {
                        mRootView.hideLoading();
                        if (changeGoodsBeanBaseBean.getCode() == 0) {
                            // On success, every local row of this type is removed from all three
                            // tables, not only the goods_del = 0 rows that were sent. The screen
                            // is then closed.
                            LitePal.deleteAll(TransferBean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", type);
                            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", type);
                            ToastTip.show(mAppManager.getCurrentActivity(), "添加盘点单成功");
                            mAppManager.getCurrentActivity().finish();
                        } else if (changeGoodsBeanBaseBean.getCode() == 1231) {
                            List<String> error = new ArrayList<>();
                            HashSet hs = new HashSet();
                            for (ChangeGoodsBean data : changeGoodsBeanBaseBean.getData()) {
                                // This query has no goods_del filter and runs once for each
                                // returned entry. Ids are compared as strings, because goodsId is
                                // appended to an empty string before the equals check.
                                List<TransferBean> transferBeans = LitePal.where("type = ?", type).find(TransferBean.class);
                                for (TransferBean transferBean : transferBeans) {
                                    if (transferBean.getGoods_id().equals(data.getGoodsId() + "")) {
                                        String code;
                                        // The set removes duplicate pairs of goods code and error
                                        // type. For example, two local rows for one goods with
                                        // error 1 produce only one message. The set's iteration
                                        // order decides the order of the messages.
                                        hs.add(code = transferBean.getGoods_code() + "-" + data.getErrorType());
                                    }
                                }
                            }
                            for (Object code : hs) {
                                // Splits only at the last hyphen, because the lookahead allows no
                                // hyphen after it, so a goods code that contains hyphens stays
                                // whole. For example, "AB-12-1" gives "AB-12" and "1".
                                String[] split = code.toString().split("-(?=[^-]*$)");
                                String message = "";
                                // Error type 1 means the goods spec changed and 2 means the goods
                                // was deleted. Any other type leaves the text after the goods code
                                // empty.
                                if (split[1].equals("1")) {
                                    message = "商品规格有变动";
                                }
                                if (split[1].equals("2")) {
                                    message = "商品被删除";
                                }
                                error.add("【货号:" + split[0] + "】" + message);
                                KLog.e();
                            }
                            // This two-argument setCode receives the whole message list at once.
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), error);
                        } else {
                            // Any other non-zero code goes to setCode with the server message, and
                            // the local rows are kept.
                            BaseActivity.setCode(changeGoodsBeanBaseBean.getCode(), mAppManager.getCurrentActivity(), changeGoodsBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }

                });
    }

    /**
     * Deletes a bill by its id.
     */
    public void delCheckBill(String id) {
        mModel.delCheckBill(id)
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
                        // On success the toast is shown and the current activity finished, and
                        // showMessage is still called on the view afterwards.
                        if (baseBean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除盘点单成功");
                            mAppManager.getCurrentActivity().finish();
                            mRootView.showMessage("删除成功");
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
     * businessTime is not sent to the server. It is only forwarded to ProfitLossActivity together
     * with id, ids and the returned list.
     */
    public void makeProfitAndLoss(String id, String businessTime, String isFull, String ids) {
        mModel.makeProfitAndLoss(id, isFull, ids)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ProfitLossBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ProfitLossBean>> listBaseBean) {
                        mRootView.hideLoading();
                        if (listBaseBean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "生成盈亏列表成功");
                            // An isFull value of "1" labels the next screen as a full-warehouse
                            // check; any other value labels it a single-item check.
                            ProfitLossActivity.open(mAppManager.getCurrentActivity(), businessTime, id, ids, isFull.equals("1") ? "全仓盘点" : "单品盘点", listBaseBean.getData());
                        } else {
                            BaseActivity.setCode(listBaseBean.getCode(), mAppManager.getCurrentActivity(), listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }

                });
    }

    /**
     * Sends the handling type and remark for one profit-or-loss record. Success only shows a short
     * message on the view and reloads nothing.
     */
    public void handleProfitAndLoss(String profitOrLossId, String handleType, String handleRemark) {
        mModel.handleProfitAndLoss(profitOrLossId, handleType, handleRemark)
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
                        if (baseBean.getCode() == 0) {
                            mRootView.showMessage("处理盈亏");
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
     * Shows loading when the request is subscribed, and on success passes the result list to
     * loadDetailsData.
     */
    public void getProfitLossDetail(String billCode) {
        mModel.getProfitLossDetail(billCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ProfitLossResultBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ProfitLossResultBean>> baseBean) {
                        if (baseBean.getCode() == 0) {
                            mRootView.loadDetailsData(baseBean.getData());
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
     * Cancels one profit-or-loss record by id. Success only shows a short message and reloads
     * nothing.
     */
    public void cancelProfitAndLoss(String profitOrLossId) {
        mModel.cancelProfitAndLoss(profitOrLossId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            mRootView.showMessage("撤销");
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
     * Takes the raw ResponseBody instead of a typed bean, so the exact JSON text can be passed to
     * the view along with the parsed TransferDetailsBean.
     */
    public void CheckBillDetails(String billCode) {
        mModel.CheckBillDetails(billCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // new String(bytes) uses the platform default charset. Reading the
                            // body can throw IOException, which the catch below reports with code
                            // 0.
                            String json = new String(body.bytes());
                            TransferDetailsBean transferDetailsBeanBaseBean = JSONUtil.parseJsonToBean(json, TransferDetailsBean.class);

                            if (transferDetailsBeanBaseBean.getCode() == 0) {
                                // The view receives both the parsed bean and the original JSON
                                // string.
                                mRootView.loadDetails(transferDetailsBeanBaseBean, json);
                            } else {
                                BaseActivity.setCode(transferDetailsBeanBaseBean.getCode(), mAppManager.getCurrentActivity(), transferDetailsBeanBaseBean.getMsg());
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
     * msg must already be the complete JSON body, and it is sent unchanged. type is read before
     * the request because the 1231 branch maps goods ids through the local rows of that type.
     */
    public void editCheckBill(String msg) {
        String type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), msg);
        mModel.editCheckBill(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ChangeGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ChangeGoodsBean>> listBaseBean) {
                        mRootView.hideLoading();
                        // Unlike addcheckBill, success here leaves the local LitePal rows in place
                        // and only closes the screen.
                        if (listBaseBean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "修改盘点单成功");
                            mAppManager.getCurrentActivity().finish();
                        } else if (listBaseBean.getCode() == 1231) {
                            List<String> error = new ArrayList<>();
                            HashSet hs = new HashSet();
                            for (ChangeGoodsBean data : listBaseBean.getData()) {
                                List<TransferBean> transferBeans = LitePal.where("type = ?", type).find(TransferBean.class);
                                for (TransferBean transferBean : transferBeans) {
                                    if (transferBean.getGoods_id().equals(data.getGoodsId() + "")) {
                                        String code;
                                        hs.add(code = transferBean.getGoods_code() + "-" + data.getErrorType());
                                    }
                                }
                            }
                            for (Object code : hs) {
                                String[] split = code.toString().split("-(?=[^-]*$)");
                                String message = "";
                                if (split[1].equals("1")) {
                                    message = "商品规格有变动";
                                }
                                if (split[1].equals("2")) {
                                    message = "商品被删除";
                                }
                                error.add("【货号:" + split[0] + "】" + message);
                                KLog.e();
                            }
                            BaseActivity.setCode(mAppManager.getCurrentActivity(), error);
                        } else {
                            // Any other non-zero code goes to setCode with the server message.
                            BaseActivity.setCode(listBaseBean.getCode(), mAppManager.getCurrentActivity(), listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures carry code 0 and the exception message, as in the other
                        // requests.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }

                });
    }
}
