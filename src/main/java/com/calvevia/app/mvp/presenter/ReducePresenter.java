/*
 * Runs every refund-bill request through one private helper, request, which subscribes to the
 * model's Observable and passes a code-0 reply to the Reply callback given with it. The public
 * methods differ only in which model call they make and what success means: filling the view with
 * detail, sending a tag string through showMessage for the screen to act on, or showing a toast
 * and closing the screen. saveRefundmentBill first picks one of four model calls from whether id
 * is empty and whether the bill is a purchase. Failed codes and thrown errors all end in
 * BaseActivity.setCode.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.ReduceContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ReduceBean;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 退款单 of a client (销售, bill type 6) or a supplier (采购, bill type 8): detail, change check
 * ("edit" opens the edit screen), delete check ("order_del" opens the confirmation), delete, and
 * saving a new or edited refund (the screen closes on success).
 */
@ActivityScope
public class ReducePresenter extends BasePresenter<ReduceContract.Model, ReduceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ReducePresenter(ReduceContract.Model model, ReduceContract.View rootView) {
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
     * Sales-side detail; the purchase side below uses its own model call but fills the view the
     * same way.
     */
    public void refundmentDetails(String id, String billNo) {
        request(mModel.refundmentDetails(id, billNo), new Reply<BaseBean<ReduceBean>>() {
            @Override
            void onSuccess(BaseBean<ReduceBean> bean) {
                mRootView.loadReduceData(bean.getData());
            }
        });
    }

    public void purchaseRefundmentBillDetails(String id, String billNo) {
        request(mModel.purchaseRefundmentBillDetails(id, billNo), new Reply<BaseBean<ReduceBean>>() {
            @Override
            void onSuccess(BaseBean<ReduceBean> bean) {
                mRootView.loadReduceData(bean.getData());
            }
        });
    }

    /**
     * Both change checks report the same "edit" tag, so the screen cannot tell them apart by the
     * message. A refusal comes back as a non-zero code and goes to setCode instead.
     */
    public void checkRefundmentBillCanChange1(String id) {
        request(mModel.checkRefundmentBillCanChange1(id), new Reply<BaseBean>() {
            @Override
            void onSuccess(BaseBean bean) {
                mRootView.showMessage("edit");
            }
        });
    }

    public void checkRefundmentBillCanChange2(String id) {
        request(mModel.checkRefundmentBillCanChange2(id), new Reply<BaseBean>() {
            @Override
            void onSuccess(BaseBean bean) {
                mRootView.showMessage("edit");
            }
        });
    }

    /**
     * Only checks; deleting is the separate order_del call with the same id and type.
     */
    public void order_is_del(String id, int type) {
        request(mModel.order_is_del(id, type), new Reply<BaseBean>() {
            @Override
            void onSuccess(BaseBean bean) {
                mRootView.showMessage("order_del");
            }
        });
    }

    /**
     * The toast is shown before killMyself, so it uses the activity that is still current in
     * AppManager.
     */
    public void order_del(String id, int type) {
        request(mModel.order_del(id, type), new Reply<BaseBean>() {
            @Override
            void onSuccess(BaseBean bean) {
                ToastTip.show(mAppManager.getCurrentActivity(), "删除单据成功");
                mRootView.killMyself();
            }
        });
    }

    /**
     * A new refund when id is empty, else the edit of refund id; purchase picks the supplier's
     * endpoints. The fields go in the services' order: (id,) date, remark, amount, then WeChat,
     * Alipay, bank card, cash and other.
     */
    public void saveRefundmentBill(boolean purchase, String id, String customerSuppliersId, String moneyDate,
                                   String billRemark, String amountReal, String wxPay, String aliPay, String bankPay,
                                   String cashPay, String otherPay) {
        Observable<BaseBean> save;
        // TextUtils.isEmpty treats both null and "" as no id, so either starts a new bill.
        // Example: id "" with purchase true calls purchaseRefundmentBill.
        if (TextUtils.isEmpty(id)) {
            save = purchase
                    ? mModel.purchaseRefundmentBill(customerSuppliersId, moneyDate, billRemark, amountReal, wxPay, aliPay, bankPay, cashPay, otherPay)
                    : mModel.refundmentBill(customerSuppliersId, moneyDate, billRemark, amountReal, wxPay, aliPay, bankPay, cashPay, otherPay);
        } else {
            // The edit calls take customerSuppliersId first and id second; swapping them would
            // send the bill id as the party id.
            save = purchase
                    ? mModel.editPurchaseRefundmentBill(customerSuppliersId, id, moneyDate, billRemark, amountReal, wxPay, aliPay, bankPay, cashPay, otherPay)
                    : mModel.editRefundmentBill(customerSuppliersId, id, moneyDate, billRemark, amountReal, wxPay, aliPay, bankPay, cashPay, otherPay);
        }
        request(save, new Reply<BaseBean>() {
            @Override
            void onSuccess(BaseBean bean) {
                ToastTip.show(mAppManager.getCurrentActivity(), "保存成功");
                mRootView.killMyself();
            }
        });
    }

    /**
     * The reply of one request: code 0 goes to onSuccess, any other code with its message to
     * BaseActivity.setCode.
     */
    private abstract class Reply<T extends BaseBean> {
        /**
         * Package-private and abstract so each anonymous subclass in this class can override it;
         * request ties T to the Observable's element type.
         */
        abstract void onSuccess(T bean);
    }

    /**
     * Subscribes with io for the request and the main thread for showLoading and results, hides
     * loading after completion or error, and binds to the view's lifecycle so a closed screen
     * stops receiving replies.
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
                        if (bean.getCode() == 0) {
                            reply.onSuccess(bean);
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // setCode gets 0 and the throwable's message. This override replaces
                        // ErrorHandleSubscriber's own onError, so the RxErrorHandler is not
                        // consulted.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }
}
