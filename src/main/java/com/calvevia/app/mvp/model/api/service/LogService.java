/*
 * Declares read-only calls that fetch the operation log of one bill or goods item. Each GET
 * returns a list of LogBean entries wrapped in BaseBean, so one response type serves every kind of
 * record.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.LogBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Each method targets its own path and id key, and the key names differ between kinds. sellBill
 * sends customerBillId and purchaseRefundmentBill sends refundmentBillId, while transferBill and
 * inBill use getLog rather than getBillLog. A null id is dropped from the query, so the request
 * then carries no id at all.
 */
public interface LogService {

    //零售出货账单操作记录
    @GET("sellBill/getBillLog")
    Observable<BaseBean<List<LogBean>>> sellBill(@Query("customerBillId") String customerBillId);

    //采购进货日志
    @GET("purchaseBill/getBillLog")
    Observable<BaseBean<List<LogBean>>> purchaseBill(@Query("purchaseBillId") String purchaseBillId);

    //采购退货日志
    @GET("purchaseRefundBill/getBillLog")
    Observable<BaseBean<List<LogBean>>> purchaseRefundBill(@Query("purchaseRefundBillId") String purchaseRefundBillId);

    //采购付款日志
    @GET("paymentBill/getBillLog")
    Observable<BaseBean<List<LogBean>>> paymentBill(@Query("paymentBillId") String paymentBillId);

    //零售退货
    @GET("sellRefundBill/getBillLog")
    Observable<BaseBean<List<LogBean>>> sellRefundBill(@Query("sellRefundBillId") String sellRefundBillId);

    //采购退货退款
    @GET("purchaseRefundmentBill/getBillLog")
    Observable<BaseBean<List<LogBean>>> purchaseRefundmentBill(@Query("refundmentBillId") String refundmentBillId);

    //出货仓库调拨
    @GET("transferBill/getLog")
    Observable<BaseBean<List<LogBean>>> transferBillId(@Query("transferBillId") String transferBillId);

    //进货仓库调拨
    @GET("inBill/getLog")
    Observable<BaseBean<List<LogBean>>> inBillId(@Query("inBillId") String inBillId);

    //客户结账日志
    @GET("receiptBill/getBillLog")
    Observable<BaseBean<List<LogBean>>> receiptBill(@Query("receiptBillId") String receiptBillId);

    //客户退款日志
    @GET("refundmentBill/getBillLog")
    Observable<BaseBean<List<LogBean>>> refundmentBill(@Query("refundmentBillId") String refundmentBillId);

    //商品日志
    @GET("goods/getGoodsLog")
    Observable<BaseBean<List<LogBean>>> specUnSelect(@Query("goodsId") String goodsId);
}
