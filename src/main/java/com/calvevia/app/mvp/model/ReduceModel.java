/*
 * Submits, edits, loads and checks return bills, and checks and deletes orders, for
 * ReduceContract.Model. Each method obtains a Retrofit service from the repository manager and
 * forwards its arguments unchanged, returning the service's Observable as is. Return-bill calls go
 * to SalesService, while the two order calls go to MarketTaskService. Subscription, scheduling and
 * error handling stay with the caller, and the injected Gson and Application are released in
 * onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.ReduceContract;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.SalesService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ReduceBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ReduceModel extends BaseModel implements ReduceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ReduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the fields after the base teardown drops the model's hold on Gson and the
        // Application once its screen is gone.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 退货单提交
     */
    @Override
    public Observable<BaseBean> refundmentBill(String bill_id, String trans_name, String store_name
            , String address, String weight, String price, String addit_genre, String payment_status
            , String paid) {
        // All nine values, including weight, price and paid, are sent as strings, so the caller
        // decides their formatting and nothing is converted here.
        return mRepositoryManager.obtainRetrofitService(SalesService.class).refundmentBill(bill_id
                , trans_name, store_name, address, weight, price, addit_genre, payment_status, paid);
    }

    /**
     * 采购退货单提交
     */
    @Override
    public Observable<BaseBean> purchaseRefundmentBill(String bill_id, String trans_name, String store_name
            , String address, String weight, String price, String addit_genre
            , String payment_status, String paid) {
        // This takes the same parameter list as refundmentBill and differs only in the endpoint,
        // so mixing up the two calls would send a sales return as a purchase return or the
        // reverse.
        return mRepositoryManager.obtainRetrofitService(SalesService.class).purchaseRefundmentBill(bill_id
                , trans_name, store_name, address, weight, price, addit_genre, payment_status, paid);
    }

    /**
     * 退货单编辑提交
     */
    @Override
    public Observable<BaseBean> editRefundmentBill(String pur_return_id, String trans_name
            , String store_name, String address, String weight, String price, String addit_genre
            , String payment_status, String paid, String remark) {
        // Edits identify the bill by pur_return_id instead of bill_id and append remark as the
        // last argument, which the submit calls lack.
        return mRepositoryManager.obtainRetrofitService(SalesService.class).editRefundmentBill(pur_return_id
                , trans_name, store_name, address, weight, price, addit_genre, payment_status, paid, remark);
    }

    /**
     * 采购退货单编辑提交
     */
    @Override
    public Observable<BaseBean> editPurchaseRefundmentBill(String pur_return_id, String trans_name
            , String store_name, String address, String weight, String price, String addit_genre
            , String payment_status, String paid, String remark) {
        // The argument order matches editRefundmentBill exactly; only the SalesService endpoint
        // differs.
        return mRepositoryManager.obtainRetrofitService(SalesService.class).editPurchaseRefundmentBill(pur_return_id
                , trans_name, store_name, address, weight, price, addit_genre, payment_status, paid, remark);
    }

    /**
     * 退货单编辑加载
     */
    @Override
    public Observable<BaseBean<ReduceBean>> refundmentDetails(String bill_id, String check) {
        // Unlike the submit calls, the response is typed BaseBean<ReduceBean>, so the loaded bill
        // arrives as the wrapper's payload. check is forwarded untouched.
        return mRepositoryManager.obtainRetrofitService(SalesService.class).refundmentDetails(bill_id, check);
    }

    /**
     * 采购退货单编辑加载
     */
    @Override
    public Observable<BaseBean<ReduceBean>> purchaseRefundmentBillDetails(String bill_id, String check) {
        return mRepositoryManager.obtainRetrofitService(SalesService.class).purchaseRefundmentBillDetails(bill_id, check);
    }

    /**
     * 验证销售退货单是否可以更改1
     */
    @Override
    public Observable<BaseBean> checkRefundmentBillCanChange1(String bill_id) {
        // This check and checkRefundmentBillCanChange2 hit separate endpoints with the same
        // bill_id, so a caller wanting both answers must subscribe to each.
        return mRepositoryManager.obtainRetrofitService(SalesService.class).checkRefundmentBillCanChange1(bill_id);
    }

    /**
     * 验证销售退货单是否可以更改2
     */
    @Override
    public Observable<BaseBean> checkRefundmentBillCanChange2(String bill_id) {
        return mRepositoryManager.obtainRetrofitService(SalesService.class).checkRefundmentBillCanChange2(bill_id);
    }

    /**
     * 订单是否可删除模型
     */
    @Override
    public Observable<BaseBean> order_is_del(String order_id, int code) {
        // order_del takes the same order_id and code pair, so a caller can check and then delete
        // with identical arguments.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).order_is_del(order_id, code);
    }

    /**
     * 删除订单模型
     */
    @Override
    public Observable<BaseBean> order_del(String order_id, int code) {
        // The deletion goes to MarketTaskService like order_is_del, not to SalesService.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).order_del(order_id, code);
    }

}
