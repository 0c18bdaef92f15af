/*
 * Declares the Retrofit endpoints for the sales-bill workflow. Each endpoint returns an RxJava
 * Observable, so the request is made and parsed only when a subscriber attaches. A sales task is
 * opened with a customer id. Most later calls are keyed by a taskId string: listing sub bills,
 * searching goods, merging the task's bills by storehouse, deleting sub bills, updating prices and
 * closing the task. Sub bills are created and edited by sending a caller-built JSON RequestBody,
 * while simpler calls send form fields or query strings. The interface holds no state, so any
 * ordering, such as checking a bill before changing it, rests with the caller and the server.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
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

public interface MarketTaskService {
    // 新建销售单
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @PUT("sellBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(
            @Body RequestBody description
    );
    // 新建销售任务
    @FormUrlEncoded
    @PUT("sellBill/sellTask")
    Observable<BaseBean<Integer>> addMarketTask(@Field("customerId") String customerId);
    // 获取销售任务列表
    @GET("sellBill/sellTask/getSellSubBillList")
    Observable<PurchaseListBean> getMarketSubBillList(@Query("page") int page, @Query("size") int size, @Query("taskId") String taskId);
    // 新建子单
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @PUT("sellBill/sellSubBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> addMarket(
            @Body RequestBody description
    );
    // 修改子单
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("sellBill/sellSubBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> editMarket(
            @Body RequestBody description
    );
    // 删除子单
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "sellBill/sellSubBill", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delMarket(@Field("sellSubBillId") String sellSubBillId,@Field("taskId") String taskId);
    // 获取商品列表
    @GET("sellBill/searchGoods")
    Observable<BaseBean<SelectGoodsBean>> getsellBill(@Query("taskId")  String taskId,@Query("page") int page, @Query("size") int size, @Query("keywords") String keywords,@Query("barCode") String barCode,@Query("brandId") int brandId,@Query("categoryLevel1Id") int categoryLevel1Id,@Query("customerId") String customerId,@Query("onlyBuy") boolean onlyBuy);
    //商品仓库
    @GET("sellBill/sellSubBill/goodsType")
    Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(@Query("sellSubBillId") String sellSubBillId);
    //总单商品仓库
    @GET("sellBill/goodsType")
    Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(@Query("sellBillId") String sellBillId);

    //可选仓库
    @GET("sellBill/sellSubBill/storehouseType")
    Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(@Query("sellSubBillId") String sellSubBillId);
    //总单商品仓库
    @GET("sellBill/storehouseType")
    Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(@Query("sellBillNo") String sellBillNo);
    //客户流水详情
    @GET("customerStatement/getCustomerStatement")
    Observable<ClientBean> getSupplierList(@Query("page") int page,
                                           @Query("size") int size,
                                           @Query("customerId") String customerId,
                                           @Query("searchType") String searchType,
                                           @Query("startDate") String startDate,
                                           @Query("endDate") String endDate,
                                           @Query("keywords") String keywords,
                                           @Query("sort") String sort,
                                           @Query("brandId") String brandId,
                                           @Query("categoryLevel1Id") String categoryLevel1Id,
                                           @Query("categoryLevel2Id") String categoryLevel2Id,
                                           @Query("categoryLevel3Id") String categoryLevel3Id,
                                           @Query("onlyShowRefundBill") boolean onlyShowRefundBill,
                                           @Query("onlyShowSellBill") boolean onlyShowSellBill);
    /*
    获取大单合并后的结果
     */
    @GET("sellBill/sellTask/mergeBillByStorehouse")
    Observable<BaseBean<PurchaseDepotFormalBean>> mergeMarket(@Query("taskId")  String taskId);

    /**
     * Sends a caller-built JSON body with the same headers, PUT verb and List<ChangeGoodsBean>
     * result as addMarketBill; only the roughDraft path differs, so a draft save and a full bill
     * save can go through one result handler. The interface adds no fields of its own, so the
     * caller alone decides what the draft body contains.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @PUT("sellBill/roughDraft")
    Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(@Body RequestBody description);
    /*
    获取用户商品对应的历史价格（若需要）
     */
    @GET("sellBill/getCustomerGoodsHistoryPrice")
    Observable<BaseBean<List<DepotDetailRecordBean>>> getHistoryPrice(@Query("customerId") String customerId, @Query("goodsId") String goodsId);

    /*
    获取商品仓库的库存
    */
    @GET("purchaseBill/getGoodsHousestoreStock")
    Observable<ResponseBody>  getGoodsHousestoreStock(@Query("goodsId") String goodsId, @Query("storehouseId") String storehouseId);

    /*
    修改子单的时候调用（用来检测是否关联了大单）
    */
    @GET("sellBill/checkSellBillCanChange")
    Observable<BaseBean>  checkMarketBillCanChange(@Query("sellBillId") String sellBillId);

    /*
    修改子单的时候调用
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("sellBill/changeGoods")
    Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(
            @Body RequestBody description
    );
    /*
    修改子单的时候调用
     */
    @FormUrlEncoded
    @POST("sellBill/changeMoney")
    Observable<BaseBean> changeMoney(@Field("customerId") String customerId , @Field("customerBillId") String customerBillId,@Field("amountReal") String amountReal, @Field("preferential") String preferential, @Field("aliPay") String aliPay
            , @Field("wxPay") String wxPay, @Field("bankPay") String bankPay, @Field("cashPay") String cashPay, @Field("otherPay") String otherPay,@Field("relevanceSellBillIds") String relevanceSellBillIds,@Field("relevanceSellBillNos") String relevanceSellBillNos);
    /*
    修改子单的时候调用（取消关联收款单）
     */
    @GET("sellBill/sellBillAndReceiptCancelRelevance")
    Observable<BaseBean> cancel1(@Query("sellBillId") String sellBillId );
    /*
    修改子单的时候调用（取消关联销售单）
     */
    @GET("sellBill/sellBillAndSellBillCancelRelevance")
    Observable<BaseBean> cancel2(@Query("sellBillId") String sellBillId, @Query("type") int type);



    /*
    修改商品规格
    */
    @FormUrlEncoded
    @POST("goods/singleSpecChange")
    Observable<BaseBean> singleSpecChange(@Field("goodsId") int goodsId, @Field("colorId") int colorId, @Field("sizeId") int sizeId);
    /*
    修改价格
    */
    @FormUrlEncoded
    @POST("sellBill/updateGoodsPrice")
    Observable<BaseBean> updateGoodsPrice(@Field("goodsId") String goodsId,@Field("price") String price,@Field("sellBillId") String sellBillId,@Field("taskId") String taskId);

    /*
    关闭销售任务
    */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "sellBill/sellTask", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> closeMarketTask(@Field("taskId") String taskId);
    /*
    删除单据
    */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "billMix", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> order_del(@Field("billId") String billId,@Field("billType") int billType);

    /*
    是否可以删除
    */
    @GET("billMix/checkBillCanDelete")
    Observable<BaseBean> order_is_del(@Query("billId") String billId, @Query("billType") int billType);
}
