/*
 * Declares the Retrofit endpoints for supplier payment bills: fetching one, checking whether it
 * may change, creating it with PUT and updating it with POST. Both writes send the same form
 * fields, with the update adding only id. Each method returns an RxJava Observable that issues its
 * request when subscribed.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.PayMentBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * paymentBillDetails takes both an id and a number; Retrofit drops a query parameter whose String
 * is null, so either may be left null to send only the other. The check method's name mentions
 * purchase, yet its path is under paymentBill.
 */
public interface PayMentService {
    /*
    付款单详情
    */
    @GET("paymentBill")
    Observable<BaseBean<PayMentBean>> paymentBillDetails(@Query("paymentBillId") String paymentBillId, @Query("paymentBillNo") String paymentBillNo);
    /*
    检测付款单是否可以修改
     */
    @GET("paymentBill/checkPaymentBillCanChange")
    Observable<BaseBean> checkPurchaseBillCanChange(@Query("paymentBillId") String paymentBillId);


    /**
     * Amounts travel as strings, so the server, not this client, parses them; as a worked case, a
     * bill total of 100 with preferential 10 gives amountReal 90. wxPay, aliPay, bankPay, cashPay
     * and otherPay are separate fields, and any that is null is left out of the form.
     */
    @FormUrlEncoded
    @PUT("paymentBill")
    Observable<BaseBean> paymentBill(
                                    @Field("suppliersId") String  suppliersId,//供货商id
                                    @Field("moneyDate") String moneyDate, //日期
                                    @Field("billRemark") String  billRemark,//备注
                                    @Field("relevancePurchaseBillIds") String  relevancePurchaseBillIds,//列表选中的采购单id，逗号进行拼接
                                    @Field("relevancePurchaseBillNos") String  relevancePurchaseBillNos,//列表选中的采购单编号，逗号进行拼接
                                    @Field("amountReal") String  amountReal,//实付金额（单据总金额-优惠金额）
                                    @Field("preferential") String  preferential,//优惠金额（传输空或者0则不覆盖采购单持久化信息）
                                    @Field("wxPay") String  wxPay,//微信
                                    @Field("aliPay") String  aliPay,//支付宝
                                    @Field("bankPay") String  bankPay,//银行卡
                                    @Field("cashPay") String  cashPay,//现金
                                    @Field("otherPay") String otherPay //其它
    );
    /**
     * Takes the same fields in the same order as paymentBill, with id placed first, so switching a
     * call from create to update shifts every argument by one position; since all parameters are
     * Strings, a missed shift still compiles.
     */
    @FormUrlEncoded
    @POST("paymentBill")
    Observable<BaseBean> editPaymentBill(
                                         @Field("id") String  id,//id字段
                                         @Field("suppliersId") String  suppliersId,//供货商id
                                         @Field("moneyDate") String moneyDate, //日期
                                         @Field("billRemark") String  billRemark,//备注
                                         @Field("relevancePurchaseBillIds") String  relevancePurchaseBillIds,//列表选中的采购单id，逗号进行拼接
                                         @Field("relevancePurchaseBillNos") String  relevancePurchaseBillNos,//列表选中的采购单编号，逗号进行拼接
                                         @Field("amountReal") String  amountReal,//实付金额（单据总金额-优惠金额）
                                         @Field("preferential") String  preferential,//优惠金额（传输空或者0则不覆盖采购单持久化信息）
                                         @Field("wxPay") String  wxPay,//微信
                                         @Field("aliPay") String  aliPay,//支付宝
                                         @Field("bankPay") String  bankPay,//银行卡
                                         @Field("cashPay") String  cashPay,//现金
                                         @Field("otherPay") String otherPay //其它
    );
}
