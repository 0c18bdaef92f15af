/*
 * Declares the Retrofit endpoints for inBill documents: a paged history list filtered by dates and
 * bill number, one bill's detail, a goods search, a stock lookup, and the delete, addInBill and
 * editinBill calls. addInBill and editinBill both return a list of ChangeGoodsBean inside
 * BaseBean. The detail and stock calls come back as raw ResponseBody for the caller to parse. The
 * calls share no state, and each runs when its Observable is subscribed.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.WarehousHistoryBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface WarehousService {

    //单据列表
    @GET("inBill/getHistoryList")
    Observable<BaseBean<WarehousHistoryBean>> getHistoryList(@Query("page") int page, @Query("size") int size, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("inBillNo") String inBillNo);

    //单据详情
    @GET("inBill")
    Observable<okhttp3.ResponseBody> inBillDetail(@Query("inBillId") String inBillId);

    //搜索商品列表
    @GET("inBill/getGoodsListBySearchForTransferBill")
    Observable<BaseBean<SelectGoodsBean>> getGoodsListBySearchForTransferBill(@Query("page") int page, @Query("size") int size, @Query("keywords") String keywords, @Query("goodsBarCode") String goodsBarCode);

    //查询库存
    @GET("inBill/transferBill/getGoodsHousestoreStock")
    Observable<ResponseBody> getGoodsHousestoreStock(@Query("goodsId") String goodsId, @Query("storehouseId") String storehouseId);

    /**
     * A DELETE carries no body unless hasBody = true is set, and that setting is what lets the
     * inBillId form field travel in the body.
     */
    @HTTP(method = "DELETE", path = "inBill", hasBody = true)
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseBean> delinBill(@Field("inBillId") String inBillId);

    /**
     * addInBill uses PUT and editinBill uses POST on the same inBill path, so the HTTP method
     * alone tells them apart. Both expect the caller to have serialized the bill as JSON into the
     * RequestBody.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @PUT("inBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> addInBill(@Body RequestBody route);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("inBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> editinBill(@Body RequestBody route);
}
