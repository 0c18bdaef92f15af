/*
 * Declares Retrofit calls for stock transfer bills. Create and edit send a JSON RequestBody built
 * by the caller and get back a BaseBean holding a ChangeGoodsBean list, and delete sends the bill
 * id as a form body. The other calls search goods, read stock, page the transfer history and fetch
 * print data. The three searches hit different paths: the transfer search sends goodsBarCode, the
 * checkBill one sends its goodsBarCode argument under the name barCode, and the sellBill one adds
 * brand, first-level category, customer and onlyBuy filters.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferHistoryBean;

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

public interface TransferService {

    //新建调拨
    @Headers({"Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("transferBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> addTransferBill(@Body RequestBody date);


    //编辑调拨
    @Headers({"Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("transferBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> editTransferBill(@Body RequestBody date);

    //删除调拨
    @FormUrlEncoded
    @HTTP(method = "DELETE",path = "transferBill",hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseBean> delTransferBill(@Field("transferBillId") String id);


    //搜索商品列表
    @GET("transfer/getGoodsListBySearchForTransferBill")
    Observable<BaseBean<SelectGoodsBean>> getGoodsListBySearchForTransferBill(@Query("page") int page,
                                                                              @Query("size") int size,
                                                                              @Query("keywords") String keywords,
                                                                              @Query("goodsBarCode") String goodsBarCode);

    //搜索商品列表1
    @GET("checkBill/searchGoods")
    Observable<BaseBean<SelectGoodsBean>> searchGoods(@Query("page") int page,
                                                      @Query("size") int size,
                                                      @Query("keywords") String keywords,
                                                      @Query("barCode") String goodsBarCode,
                                                        @Query("brandId") int brandId);

    //搜索商品列表2
    @GET("sellBill/searchGoods")
    Observable<BaseBean<SelectGoodsBean>> getsellBill(@Query("page") int page,
                                                      @Query("size") int size,
                                                      @Query("keywords") String keywords,
                                                      @Query("barCode") String barCode,
                                                      @Query("brandId") int brandId,
                                                      @Query("categoryLevel1Id") int categoryLevel1Id,
                                                      @Query("customerId") String customerId,
                                                      @Query("onlyBuy") boolean onlyBuy);


    //获取商品库仓信息
    @GET("transferBill/getGoodsHousestoreStock")
    Observable<ResponseBody> getGoodsHousestoreStock(@Query("goodsId") String goodsId,
                                                      @Query("storehouseId") String storehouseId);


    //调拨记录查询
    @GET("transferBill/getHistoryList")
    Observable<BaseBean<TransferHistoryBean>> getHistoryList(
            @Query("page") int page,
            @Query("size") int size,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("transferBillNo") String transferBillNo
    );


    //调拨详情打印
    @GET("transferBill/print")
    Observable<ResponseBody> transferBillDetail(@Query("transferBillId") String transferBillId);

    //修改商品价格
    @FormUrlEncoded
    @POST("inBill/updateGoodsPrice")
    Observable<BaseBean> singleSpecChange(@Field("goodsId") String goodsId,
                                          @Field("price") String price);
}
