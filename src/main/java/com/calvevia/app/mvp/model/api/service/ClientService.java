/*
 * Declares the customer-side money calls: listing a customer's statement, listing sales bills for
 * a receipt, and creating receipt and refund bills. It also saves retail shipments as bills or
 * drafts, and reads or pre-checks a refund bill. Retrofit builds each method into an RxJava
 * Observable that sends its request on subscription. The form calls send every amount as a String
 * field, so formatting, and any total across the pay channels, is left to the caller. The JSON
 * calls send a RequestBody the caller has already built.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.mvp.model.bean.ReduceBean;
import com.calvevia.app.mvp.model.bean.SalesBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ClientService {
    //获取客户交易流水列表
    @GET("customerStatement/getCustomerStatement")
    Observable<ClientBean> getList(@Query("page") int page, @Query("size") int size, @Query("customerId") String customerId
            , @Query("searchType") String searchType, @Query("startDate") String startDate, @Query("endDate") String endDate,
                                   @Query("keywords") String keywords, @Query("sort") String sort, @Query("brandId") String brandId, @Query("categoryLevel1Id") String categoryLevel1Id, @Query("categoryLevel2Id") String categoryLevel2Id,
                                   @Query("categoryLevel3Id") String categoryLevel3Id, @Query("onlyShowRefundBill") boolean onlyShowRefundBill, @Query("onlyShowSellBill") boolean onlyShowSellBill);


    //收款账单获取客户销售列表
    @GET("sellBill/getReceivablesSellBill")
    Observable<SalesBean> getSellBill(@Query("page") int page, @Query("size") int size, @Query("customerId") String customerId,
                                      @Query("startDate") String startDate, @Query("endDate") String endDate,
                                      @Query("sellBillNo") String sellBillNo);


    //客户结账
    @FormUrlEncoded
    @PUT("receiptBill")
    Observable<BaseBean> receiptBill(@Field("customerId") String customerId,
                                     @Field("moneyDate") String moneyDate,
                                     @Field("billRemark") String billRemark,
                                     @Field("relevanceSellBillIds") String relevanceSellBillIds,
                                     @Field("relevanceSellBillNos") String relevanceSellBillNos,
                                     @Field("amountReal") String amountReal,
                                     @Field("preferential") String preferential,
                                     @Field("wxPay") String wxPay,
                                     @Field("aliPay") String aliPay,
                                     @Field("bankPay") String bankPay,
                                     @Field("cashPay") String cashPay);

    //销售退货退款
    @FormUrlEncoded
    @PUT("refundmentBill")
    Observable<BaseBean> refundmentBill(@Field("customerId") String customerId,
                                        @Field("moneyDate") String moneyDate,
                                        @Field("billRemark") String billRemark,
                                        @Field("amountReal") String amountReal,
                                        @Field("wxPay") String wxPay,
                                        @Field("aliPay") String aliPay,
                                        @Field("bankPay") String bankPay,
                                        @Field("cashPay") String cashPay);


    //零售出货-保存至草稿按钮
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @PUT("sellBill/roughDraft")
    Observable<BaseBean> roughDraft(@Body RequestBody body);


    //零售出货-添加新单
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @PUT("sellBill")
    Observable<BaseBean> addsellBill(@Body RequestBody body);

    //客户退款账单详情
    @GET("refundmentBill")
    Observable<BaseBean<ReduceBean>> refundmentDetails(@Query("refundmentBillId") String refundmentBillId, @Query("refundmentBillNo") String refundmentBillNo);


    //修改前检查账单
    @GET("refundmentBill/checkRefundmentBillCanChange")
    Observable<BaseBean> checkRefundmentBillCanChange(@Query("refundmentBillId") String refundmentBillId);
}
