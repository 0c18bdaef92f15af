package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.ReduceBean;
import com.calvevia.app.mvp.model.bean.SalesBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

//销售收款
public interface SalesService {

    //客戶未结清流水
    @GET("sellBill/getUnOverBill")
    Observable<SalesBean> getSellBill(@Query("page") int Page,
                                      @Query("type") int type,
                                      @Query("size") int size,
                                      @Query("customerSuppliersId") String customerSuppliersId,
                                      @Query("relevanceBillIds") String relevanceBillIds,
                                      @Query("startDate") String startDate,
                                      @Query("endDate") String endDate,
                                      @Query("billNo") String billNo
    );

    //销售收款
    @FormUrlEncoded
    @PUT("receiptBill")
    Observable<BaseBean> receiptBill(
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
            @Field("otherPay") String otherPay
    );

    //销售退款
    @FormUrlEncoded
    @PUT("refundmentBill")
    Observable<BaseBean> refundmentBill(
            @Field("customerId") String customerId,
            @Field("moneyDate") String moneyDate,
            @Field("billRemark") String billRemark,

            @Field("amountReal") String amountReal,
            @Field("wxPay") String wxPay,
            @Field("aliPay") String aliPay,
            @Field("bankPay") String bankPay,
            @Field("cashPay") String cashPay,
            @Field("otherPay") String otherPay
    );

    //销售退款编辑
    @FormUrlEncoded
    @POST("refundmentBill")
    Observable<BaseBean> editRefundmentBill(
            @Field("customerId") String customerId,
            @Field("id") String id,
            @Field("moneyDate") String moneyDate,
            @Field("billRemark") String billRemark,

            @Field("amountReal") String amountReal,
            @Field("wxPay") String wxPay,
            @Field("aliPay") String aliPay,
            @Field("bankPay") String bankPay,
            @Field("cashPay") String cashPay,
            @Field("otherPay") String otherPay
    );

    //退款单详情
    @GET("refundmentBill")
    Observable<BaseBean<ReduceBean>> refundmentDetails(
            @Query("refundmentBillId") String refundmentBillId,
            @Query("refundmentBillNo") String refundmentBillNo
    );

    //采购再次退款
    @FormUrlEncoded
    @PUT("purchaseRefundmentBill")
    Observable<BaseBean> purchaseRefundmentBill(
            @Field("suppliersId") String suppliersId,
            @Field("moneyDate") String moneyDate,
            @Field("billRemark") String billRemark,
            @Field("amountReal") String amountReal,

            @Field("wxPay") String wxPay,
            @Field("aliPay") String aliPay,
            @Field("bankPay") String bankPay,
            @Field("cashPay") String cashPay,
            @Field("otherPay") String otherPay);

    //采购再次退款详情
    @GET("purchaseRefundmentBill")
    Observable<BaseBean<ReduceBean>> purchaseRefundmentBillDetails(
            @Query("refundmentBillId") String refundmentBillId,
            @Query("refundmentBillNo") String refundmentBillNo
    );


    //采购修改退款单
    @FormUrlEncoded
    @POST("purchaseRefundmentBill")
    Observable<BaseBean> editPurchaseRefundmentBill(
            @Field("suppliersId") String suppliersId,
            @Field("id") String id,
            @Field("moneyDate") String moneyDate,
            @Field("billRemark") String billRemark,
            @Field("amountReal") String amountReal,
            @Field("wxPay") String wxPay,
            @Field("aliPay") String aliPay,
            @Field("bankPay") String bankPay,
            @Field("cashPay") String cashPay,
            @Field("otherPay") String otherPay
    );

    //编辑单个商品规格
    @FormUrlEncoded
    @POST("goods/singleSpecChange")
    Observable<BaseBean> singleSpecChange(@Field("goodsId") int goodsId,
                                          @Field("colorId") int colorId,
                                          @Field("sizeId") int sizeId);

    //草稿
    @Headers({"Content-Type: application/json",
            "Accept: application/json"

    })
    @PUT("sellBill/roughDraft")
    Observable<BaseBean> roughDraft(@Body RequestBody date);

    //新建销售单
    @Headers({"Content-Type: application/json",
            "Accept: application/json"

    })
    @PUT("sellBill")
    Observable<BaseBean> addsellBill(@Body RequestBody date);

    //查询客户商品的历史出厂价
    @GET("sellBill/getCustomerGoodsHistoryPrice")
    Observable<BaseBean<List<DepotDetailRecordBean>>> getHistoryPrice(@Query("customerId") String customerId,
                                                                        @Query("goodsId") String goodsId);

    //退货
    @GET("refundmentBill/checkRefundmentBillCanChange")
    Observable<BaseBean> checkRefundmentBillCanChange1(
            @Query("refundmentBillId") String refundmentBillId
    );

    //退货2
    @GET("purchaseRefundmentBill/checkRefundmentBillCanChange")
    Observable<BaseBean> checkRefundmentBillCanChange2(
            @Query("refundmentBillId") String refundmentBillId
    );


}
