/*
 * Drives the receipt screen: it loads a receipt's details, asks whether the receipt may change or
 * be deleted, deletes it, cancels its links to sales bills and saves it. Every call goes through
 * request, which shows the loading dialog, runs on the io scheduler, answers on the Android main
 * thread, hides the dialog on termination and hands each reply to a Reply object. By default Reply
 * sends code 0 to onSuccess and other codes to BaseActivity.setCode. The two check methods
 * override onReply instead, so every code they receive reaches the view as text through
 * showMessage.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.CollectionDetailsContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.PayMentBean;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 收款单: detail, change check ("edit" when it may change, else "code--msg"), delete check
 * ("code--msg", "0--…" opens the confirmation), delete, cancelling the links to sales bills
 * ("销售单" reloads the detail) and saving a new or edited receipt (the screen closes on success).
 */
@ActivityScope
public class CollectionDetailsPresenter extends BasePresenter<CollectionDetailsContract.Model, CollectionDetailsContract.View> {
    /**
     * The four injected fields are filled by field injection, and onDestroy clears them after the
     * base class has torn down.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CollectionDetailsPresenter(CollectionDetailsContract.Model model, CollectionDetailsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * On code 0 the view gets the data exactly as the server sent it.
     */
    public void receiptBillDetails(String receiptBillId, String receiptBillNo) {
        request(mModel.receiptBillDetails(receiptBillId, receiptBillNo), new Reply<BaseBean<PayMentBean>>() {
            @Override
            void onSuccess(BaseBean<PayMentBean> bean) {
                mRootView.loadDetails(bean.getData());
            }
        });
    }

    public void checkReceiptBillCanChange(String receiptBillId) {
        request(mModel.checkReceiptBillCanChange(receiptBillId), new Reply<BaseBean>() {
            @Override
            void onReply(BaseBean bean) {
                // Overrides onReply rather than onSuccess, so a refusal reaches the view as text
                // instead of going to setCode. For example, code 5 with msg "locked" becomes
                // "5--locked", while code 0 becomes "edit".
                mRootView.showMessage(bean.getCode() == 0 ? "edit" : bean.getCode() + "--" + bean.getMsg());
            }
        });
    }

    public void order_is_del(String id, int type) {
        request(mModel.order_is_del(id, type), new Reply<BaseBean>() {
            @Override
            void onReply(BaseBean bean) {
                // Every code takes the same "code--msg" form, so code 0 with msg "ok" becomes
                // "0--ok"; the view tells the outcomes apart by the prefix.
                mRootView.showMessage(bean.getCode() + "--" + bean.getMsg());
            }
        });
    }

    public void order_del(String id, int type) {
        request(mModel.order_del(id, type), new Reply<BaseBean>() {
            @Override
            void onSuccess(BaseBean bean) {
                ToastTip.show(mAppManager.getCurrentActivity(), "删除单据成功");
                // The toast is shown first, then the view closes the screen.
                mRootView.killMyself();
            }
        });
    }

    public void cancel2(String id, int type) {
        request(mModel.cancel2(id, type), new Reply<BaseBean>() {
            @Override
            void onSuccess(BaseBean bean) {
                // The fixed text "销售单" is the signal to the view; nothing else in the reply is
                // read.
                mRootView.showMessage("销售单");
            }
        });
    }

    /**
     * A new receipt when id is empty, else the edit of receipt id.
     */
    public void saveReceiptBill(String id, String customerId, String moneyDate, String billRemark,
                                String relevanceSellBillIds, String relevanceSellBillNos, String amountReal,
                                String preferential, String wxPay, String aliPay, String bankPay, String cashPay,
                                String otherPay) {
        // All amounts are passed on as the strings given; the presenter does not parse or total
        // them.
        request(mModel.saveReceiptBill(id, customerId, moneyDate, billRemark, relevanceSellBillIds, relevanceSellBillNos,
                amountReal, preferential, wxPay, aliPay, bankPay, cashPay, otherPay), new Reply<BaseBean>() {
            @Override
            void onSuccess(BaseBean bean) {
                ToastTip.show(mAppManager.getCurrentActivity(), "保存成功");
                mRootView.killMyself();
            }
        });
    }

    /**
     * The reply of one request: onReply gets every answer; by default code 0 goes to onSuccess and
     * any other code, with its message, to BaseActivity.setCode.
     */
    private abstract class Reply<T extends BaseBean> {
        /**
         * Reply is an inner class, so it uses the presenter's mAppManager. Override this method to
         * see every code, success or not.
         */
        void onReply(T bean) {
            if (bean.getCode() == 0) {
                onSuccess(bean);
            } else {
                BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
            }
        }

        /**
         * Does nothing unless overridden, and callers that override onReply never reach it.
         */
        void onSuccess(T bean) {
        }
    }

    /**
     * The shared pipeline for every call. showLoading runs on the main thread because
     * subscribeOn(mainThread) follows doOnSubscribe, the request runs on io, and doAfterTerminate
     * hides the dialog after success or error.
     */
    private <T extends BaseBean> void request(Observable<T> observable, Reply<T> reply) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<T>(mErrorHandler) {
                    @Override
                    public void onNext(T bean) {
                        reply.onReply(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Thrown errors skip Reply entirely and go to setCode with 0 and the
                        // error's message, even for the two check methods.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }
}
