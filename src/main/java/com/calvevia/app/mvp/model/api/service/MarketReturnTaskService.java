/*
 * Declares the sales-return calls, all returning RxJava Observables that Retrofit runs on
 * subscription. addMarketTask opens a return task for a customer. Sub-bills are added, edited,
 * deleted or saved as drafts under a task, and goods can be searched. A whole bill can be read by
 * storehouse or by goods, merged per storehouse, settled through changeMoney, or closed. Methods
 * ending in 1 read one sub-bill by id. Those ending in 2 read the whole return bill, by number for
 * storehouses and by id for goods. A few calls touch goods data directly: spec change, price
 * change and storehouse stock.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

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

public interface MarketReturnTaskService {

    //退货大单仓库
    @GET("sellRefundBill/storehouseType")
    Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(@Query("sellRefundBillNo") String sellRefundBillNo);

    //退货小单列表仓库
    @GET("sellRefundBill/sellRefundSubBill/storehouseType")
    Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(@Query("sellRefundSubBillId") String sellRefundSubBillId);

    //退货大单
    @GET("sellRefundBill/goodsType")
    Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(@Query("sellRefundBillId") String sellRefundBillId);

    //退货小单列表商品
    @GET("sellRefundBill/sellRefundSubBill/goodsType")
    Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(@Query("sellRefundSubBillId") String sellRefundSubBillId);

    //退货小单列表
    @GET("sellRefundBill/sellRefundSubBill/getSellRefundSubBillList")
    Observable<PurchaseListBean> getMarketSubBillList(@Query("page") int page, @Query("size") int size,
                                                      @Query("taskId") String taskId);


    //退货-搜索商品
    @GET("sellRefundBill/searchGoods")
    Observable<BaseBean<SelectGoodsBean>> getsellBill(@Query("taskId") String taskId,
                                                      @Query("page") int page, @Query("size") int size, @Query("keywords") String keywords,
                                                      @Query("barCode") String barCode, @Query("brandId") int brandId,
                                                      @Query("categoryLevel1Id") int categoryLevel1Id,
                                                      @Query("customerId") String customerId,
                                                      @Query("onlyBuy") boolean onlyBuy);

    //服装修改商品规格
    @FormUrlEncoded
    @POST("goods/singleSpecChange")
    Observable<BaseBean> singleSpecChange(@Field("goodsId") int goodsId,
                                          @Field("colorId") int colorId,
                                          @Field("sizeId") int sizeId);


    //销售退货使用此接口（添加新单）
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @PUT("sellRefundBill/sellRefundSubBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> addMarket(@Body RequestBody body);

    //销售退货-保存至草稿按钮
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @PUT("sellRefundBill/roughDraft")
    Observable<BaseBean<List<ChangeGoodsBean>>> addRoughDraft(@Body RequestBody body);

    //修改价格
    @FormUrlEncoded
    @POST("purchaseBill/updateGoodsPrice")
    Observable<BaseBean> updateGoodsPrice(@Field("goodsId") String goodsId,
                                          @Field("price") String price,
                                          @Field("type") String type);

    //变为大单
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("sellRefundBill/changeGoods")
    Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(@Body RequestBody body);

    //结算账户
    @FormUrlEncoded
    @POST("sellRefundBill/changeMoney")
    Observable<BaseBean> changeMoney(@Field("customerId") String customerId,
                                     @Field("customerBillId") String customerBillId,
                                     @Field("amountReal") String amountReal,
                                     @Field("preferential") String preferential,
                                     @Field("aliPay") String aliPay,
                                     @Field("wxPay") String wxPay,
                                     @Field("bankPay") String bankPay,
                                     @Field("cashPay") String cashPay,
                                     @Field("otherPay") String otherPay);

    //添加新仓库使用此接口
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @PUT("sellRefundBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(@Body RequestBody body);

    //发布退货(建立新单)
    @FormUrlEncoded
    @PUT("sellRefundBill/sellRefundTask")
    Observable<BaseBean<Integer>> addMarketTask(@Field("customerId") String customerId);
    //关闭退货
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "sellRefundBill/sellRefundTask", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> closeMarketTask(@Field("taskId") String taskId);

    //退货小单删除
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "sellRefundBill/sellRefundSubBill", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delMarket(@Field("sellRefundSubBillId") String sellRefundSubBillId, @Field("taskId") String taskId);

    //退货小单修改
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("sellRefundBill/sellRefundSubBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> editMarket(@Body RequestBody body);

    //修改前检查账单
    @GET("sellRefundBill/checkSellRefundBillCanChange")
    Observable<BaseBean> checkMarketBillCanChange(@Query("sellRefundBillId") String sellRefundBillId);

    //商品仓库库存
    @GET("purchaseBill/getGoodsHousestoreStock")
    Observable<ResponseBody> getGoodsHousestoreStock(@Query("goodsId") String goodsId, @Query("storehouseId") String storehouseId);

    //合并仓库
    @GET("sellRefundBill/sellRefundTask/mergeBillByStorehouse")
    Observable<BaseBean<PurchaseDepotFormalBean>> mergeMarket(@Query("taskId") String taskId);
}
