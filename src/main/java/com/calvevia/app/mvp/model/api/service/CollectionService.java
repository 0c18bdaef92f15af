/*
 * Declares the calls for one receipt bill: reading its details by id or number, asking the server
 * whether it may still be changed, and posting an edited version. Each method returns an RxJava
 * Observable that Retrofit runs on subscription.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.PayMentBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * editReceiptBill posts the same form fields as ClientService.receiptBill plus id and otherPay;
 * any argument passed as null is left out of the form. The can-change check is a separate call,
 * and nothing here runs it before the edit.
 */
public interface CollectionService {
    //收款账单详情
    @GET("receiptBill")
    Observable<BaseBean<PayMentBean>> receiptBillDetails(@Query("receiptBillId") String receiptBillId,@Query("receiptBillNo") String receiptBillNo);

    //收款账单修改前检查账单
    @GET("receiptBill/checkReceiptBillCanChange")
    Observable<BaseBean> checkReceiptBillCanChange(@Query("receiptBillId") String receiptBillId);

    //收款账单修改
    @FormUrlEncoded
    @POST("receiptBill")
    Observable<BaseBean> editReceiptBill(@Field("id") String id,
                                         @Field("customerId") String customerId,
                                         @Field("moneyDate") String moneyDate,
                                         @Field("billRemark") String billRemark,
                                         @Field("relevanceSellBillIds") String relevanceSellBillIds,
                                         @Field("relevanceSellBillNos") String relevanceSellBillNos,
                                         @Field("amountReal") String amountReal,
                                         @Field("preferential") String preferential,
                                         @Field("wxPay") String wxPay,
                                         @Field("aliPay") String aliPay,
                                         @Field("bankPay") String bankPay,
                                         @Field("cashPay") String cashPay,
                                         @Field("otherPay") String otherPay);
}
