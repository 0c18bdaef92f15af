/*
 * Retrofit endpoints for supplier and customer statements, defined in matching pairs that differ
 * only in path prefix and id parameter name. Each pair covers a paged statement list, the opening
 * date, freezing the bill up to an end date, and a result summary up to an end date. The summary
 * comes back as a fastjson JSONObject inside BaseBean, so callers read its fields by key rather
 * than through a bean class.
 */
package com.calvevia.app.mvp.model.api.service;

import com.alibaba.fastjson.JSONObject;
import com.calvevia.app.mvp.model.bean.AccountsBean;
import com.calvevia.app.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both list calls return AccountsBean directly, with no BaseBean wrapper. Their final boolean is
 * sent as onlyShowPayment for suppliers and as onlyShowReceipt for customers. The freeze calls
 * post url-encoded form fields and pass the isContinueChase flag through unchanged.
 */
public interface AccountsService {

    /**
     * 供应商对账单列表
     *
     */
    @GET("suppliersStatement/getSuppliersStatementList")
    Observable<AccountsBean> getSupplierList(@Query("suppliersId")String suppliersId, @Query("suppliersStatementId")String suppliersStatementId,
                                             @Query("startDate")String startDate,@Query("endDate")String endDate,
                                             @Query("page")int page,@Query("size")int size,@Query("onlyShowPayment")boolean onlyShowPayment);
    /**
     * 客户对账单列表
     *
     */
    @GET("customerStatement/getCustomerStatementList")
    Observable<AccountsBean> getCustomerList(@Query("customerId")String customerId, @Query("customerStatementId")String customerStatementId,
                                             @Query("startDate")String startDate,@Query("endDate")String endDate,
                                             @Query("page")int page,@Query("size")int size,@Query("onlyShowReceipt")boolean onlyShowReceipt);

    /**
     * 供应商期初
     *
     */
    @GET("suppliersStatement/getStartDate")
    Observable<BaseBean<String>> getSuppliersStartDate(@Query("suppliersId")String suppliersId);
    /**
     * 客户期初
     *
     */
    @GET("customerStatement/getStartDate")
    Observable<BaseBean<String>> getCustomerStartDate(@Query("customerId")String customerId);

    /**
     * 供应商冻结
     *
     */
    @FormUrlEncoded
    @POST("suppliersStatement/freezeBill")
    Observable<BaseBean> suppliersfreezeBill(@Field("suppliersId")String suppliersId, @Field("endDate")String endDate,@Field("isContinueChase")boolean isContinueChase);
    /**
     * 客户冻结
     *
     */
    @FormUrlEncoded
    @POST("customerStatement/freezeBill")
    Observable<BaseBean> customerfreezeBill(@Field("customerId")String customerId, @Field("endDate")String endDate,@Field("isContinueChase")boolean isContinueChase);

    /**
     * 供应商详情
     *
     */
    @GET("suppliersStatement/getResult")
    Observable<BaseBean<JSONObject>> getSuppliersResult(@Query("suppliersId")String suppliersId, @Query("endDate")String endDate);

    /**
     * 客户详情
     *
     */
    @GET("customerStatement/getResult")
    Observable<BaseBean<JSONObject>> getCustomerResult(@Query("customerId")String customerId, @Query("endDate")String endDate);
}
