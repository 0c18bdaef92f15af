/*
 * Retrofit endpoints for abnormal sales bills: a paged list, a detail looked up by bill id and
 * bill number, and a removal. All three reply with a BaseBean wrapping AbnormaBean.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.AbnormaBean;
import com.calvevia.app.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The removal needs FormUrlEncoded because its id is sent as a form Field and not as a query.
 */
public interface AbnormalService {

     /**
       * 销售单异常单列表
       *
       */

    @GET("sellBill/getAbnormalSellBill")
    Observable<BaseBean<AbnormaBean>> getList(@Query("page")int page, @Query("size")int size);

    /**
     * 销售单异常单详情
     *
     */

    @GET("sellBill/getAbnormalSellBillDetail")
    Observable<BaseBean<AbnormaBean>> getAbnormalSellBillDetail(@Query("sellBillId")String sellBillId, @Query("sellBillNo")String sellBillNo);

    /**
     * 销售单异常单删除
     *
     */
    @FormUrlEncoded
    @POST("sellBill/removeAbnormalSellBill")
    Observable<BaseBean<AbnormaBean>> removeAbnormalSellBill(@Field("customerBillId")String customerBillId);

}
