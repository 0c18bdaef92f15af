/*
 * Forwards each receipt-bill call of the contract to a Retrofit service and returns the Observable
 * without subscribing, so the presenter decides when the request runs and on which thread. Detail
 * and change check go to CollectionService. Deletes go to MarketTaskService. saveReceiptBill is
 * the only method that chooses a service, creating through SalesService or editing through
 * CollectionService. The model keeps no request state between calls.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.CollectionDetailsContract;
import com.calvevia.app.mvp.model.api.service.CollectionService;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.SalesService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.PayMentBean;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Receipt bills: detail, change check and edit through CollectionService, creation through
 * SalesService.receiptBill, delete and link cancelling through MarketTaskService.
 */
@ActivityScope
public class CollectionDetailsModel extends BaseModel implements CollectionDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger calls this constructor first and then fills the injected fields above, so those
     * fields are still null while the constructor runs.
     */
    @Inject
    public CollectionDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references after BaseModel's own teardown. Neither field may be read once
     * this has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<PayMentBean>> receiptBillDetails(String receiptBillId, String receiptBillNo) {
        // Both lookups are passed through as given. The server decides which of the id and the
        // number it uses.
        return mRepositoryManager.obtainRetrofitService(CollectionService.class).receiptBillDetails(receiptBillId, receiptBillNo);
    }

    @Override
    public Observable<BaseBean> checkReceiptBillCanChange(String receiptBillId) {
        return mRepositoryManager.obtainRetrofitService(CollectionService.class).checkReceiptBillCanChange(receiptBillId);
    }

    @Override
    public Observable<BaseBean> saveReceiptBill(String id, String customerId, String moneyDate, String billRemark,
                                                String relevanceSellBillIds, String relevanceSellBillNos, String amountReal,
                                                String preferential, String wxPay, String aliPay, String bankPay,
                                                String cashPay, String otherPay) {
        // TextUtils.isEmpty treats null and "" alike: either one sends the other twelve arguments,
        // in the same order and without the id, to SalesService.receiptBill. Example: id ""
        // creates a receipt, while id "57" edits receipt 57 through editReceiptBill with 57 as the
        // first argument.
        if (TextUtils.isEmpty(id)) {
            return mRepositoryManager.obtainRetrofitService(SalesService.class).receiptBill(customerId, moneyDate, billRemark,
                    relevanceSellBillIds, relevanceSellBillNos, amountReal, preferential, wxPay, aliPay, bankPay, cashPay, otherPay);
        }
        return mRepositoryManager.obtainRetrofitService(CollectionService.class).editReceiptBill(id, customerId, moneyDate,
                billRemark, relevanceSellBillIds, relevanceSellBillNos, amountReal, preferential, wxPay, aliPay, bankPay,
                cashPay, otherPay);
    }

    /**
     * The delete check and the delete itself pass id and type through unchanged to
     * MarketTaskService. PayMentModel reaches these same two endpoints.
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
     * Link cancelling goes to MarketTaskService here, while PayMentModel sends its cancel2 to
     * PurchaseTaskService.
     */
    @Override
    public Observable<BaseBean> cancel2(String id, int type) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).cancel2(id, type);
    }
}
