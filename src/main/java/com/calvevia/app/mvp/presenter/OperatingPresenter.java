/*
 * Fetches the operation log of one goods or one bill by its id. Each public method only picks the
 * model request for its kind of record and passes the resulting observable to load. load
 * subscribes to it and sends a code 0 reply's log list to the view's loadDate. Every kind shares
 * that one view method and one error path through BaseActivity.setCode, so the view shows
 * whichever log it last asked for.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.OperatingContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.LogBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 操作记录: 商品及各类单据的日志
 */
@ActivityScope
public class OperatingPresenter extends BasePresenter<OperatingContract.Model, OperatingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OperatingPresenter(OperatingContract.Model model, OperatingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first; after it, the injected references are dropped so they are not
     * held once the view ends.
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
     * 商品日志
     */
    public void getGoodsLog(String id) {
        // The id goes to the model unchanged; like every method below, this one only picks the
        // request and leaves subscribing to load.
        load(mModel.getGoodsLog(id));
    }

    /**
     * 调拨单日志
     */
    public void getTransferBillLog(String id) {
        load(mModel.getTransferBillLog(id));
    }

    /**
     * 入库单日志
     */
    public void getinBillLog(String id) {
        load(mModel.getInBilllLog(id));
    }

    /**
     * 销售退款单日志
     */
    public void refundmentBill(String id) {
        load(mModel.refundmentBill(id));
    }

    /**
     * 采购退款单日志
     */
    public void purchaseRefundmentBill(String id) {
        load(mModel.purchaseRefundmentBill(id));
    }

    /**
     * 采购单日志
     */
    public void purchaseBill(String id) {
        load(mModel.purchaseBill(id));
    }

    /**
     * 付款单日志
     */
    public void paymentBill(String id) {
        load(mModel.paymentBill(id));
    }

    /**
     * 销售单日志
     */
    public void sellBillBill(String id) {
        load(mModel.sellBillBill(id));
    }

    /**
     * 销售退货单日志
     */
    public void sellRefundBill(String id) {
        load(mModel.sellRefundBill(id));
    }

    /**
     * 采购退货单日志
     */
    public void purchaseRefundBill(String id) {
        load(mModel.purchaseRefundBill(id));
    }

    /**
     * 收款单日志
     */
    public void receiptBill(String id) {
        load(mModel.receiptBill(id));
    }

    /**
     * Shows the log the request answers; a refused or failed request goes to setCode.
     */
    private void load(Observable<BaseBean<List<LogBean>>> log) {
        // When subscribeOn is chained more than once, the one nearest the source, io here, decides
        // where the request is made. observeOn then moves the reply to the main thread before the
        // view is touched.
        log.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<LogBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<LogBean>> bean) {
                        // Code 0 passes the log list, empty or not, to loadDate; any other code
                        // passes the server code and message to setCode.
                        if (bean.getCode() == 0) {
                            mRootView.loadDate(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This onError replaces the subscriber's default handling; a failure
                        // reaches setCode with code 0 and the exception message, and loadDate is
                        // not called.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }
}
