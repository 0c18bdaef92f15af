/*
 * Forwards each payment-bill call of the contract to a Retrofit service and hands the Observable
 * back unsubscribed, leaving subscription and threading to the caller. Detail, change check,
 * creation and edit all go through PayMentService. Delete check and delete go through
 * MarketTaskService, and link cancelling through PurchaseTaskService. savePaymentBill is the only
 * method with a branch.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.PayMentContract;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.PayMentService;
import com.calvevia.app.mvp.model.api.service.PurchaseTaskService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.PayMentBean;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Payment bills: detail, change check, creation and edit through PayMentService, delete through
 * the shared billMix endpoints, link cancelling through PurchaseTaskService.
 */
@ActivityScope
public class PayMentModel extends BaseModel implements PayMentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Constructed by Dagger before field injection, so mGson and mApplication are unset inside
     * this constructor.
     */
    @Inject
    public PayMentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the injected references after BaseModel's teardown. Nothing may read them
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<PayMentBean>> paymentBillDetails(String paymentBillId, String paymentBillNo) {
        return mRepositoryManager.obtainRetrofitService(PayMentService.class).paymentBillDetails(paymentBillId, paymentBillNo);
    }

    @Override
    public Observable<BaseBean> checkPaymentBillCanChange(String paymentBillId) {
        // The payment bill id is passed as-is to PayMentService.checkPurchaseBillCanChange. The
        // returned BaseBean code reports the server's answer.
        return mRepositoryManager.obtainRetrofitService(PayMentService.class).checkPurchaseBillCanChange(paymentBillId);
    }

    @Override
    public Observable<BaseBean> savePaymentBill(String id, String suppliersId, String moneyDate, String billRemark,
                                                String relevancePurchaseBillIds, String relevancePurchaseBillNos,
                                                String amountReal, String preferential, String wxPay, String aliPay,
                                                String bankPay, String cashPay, String otherPay) {
        // A null or empty id selects creation: paymentBill receives the remaining twelve arguments
        // in order, with no id. Example: id null creates a payment, while id "12" calls
        // editPaymentBill with 12 first and the same twelve values after it.
        if (TextUtils.isEmpty(id)) {
            return mRepositoryManager.obtainRetrofitService(PayMentService.class).paymentBill(suppliersId, moneyDate,
                    billRemark, relevancePurchaseBillIds, relevancePurchaseBillNos, amountReal, preferential, wxPay, aliPay,
                    bankPay, cashPay, otherPay);
        }
        return mRepositoryManager.obtainRetrofitService(PayMentService.class).editPaymentBill(id, suppliersId, moneyDate,
                billRemark, relevancePurchaseBillIds, relevancePurchaseBillNos, amountReal, preferential, wxPay, aliPay,
                bankPay, cashPay, otherPay);
    }

    /**
     * Same MarketTaskService delete endpoints as CollectionDetailsModel, with id and type passed
     * through unchanged.
     */
    @Override
    public Observable<BaseBean> order_is_del(String id, int type) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).order_is_del(id, type);
    }

    @Override
    public Observable<BaseBean> order_del(String id, int type) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).order_del(id, type);
    }

    /**
     * Unlike the receipt model, link cancelling here goes through PurchaseTaskService.
     */
    @Override
    public Observable<BaseBean> cancel2(String id, int type) {
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).cancel2(id, type);
    }
}
