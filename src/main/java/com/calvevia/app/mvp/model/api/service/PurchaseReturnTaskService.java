/*
 * Declares the Retrofit endpoints for the purchase-return workflow, following the same task,
 * sub-bill, merge and close sequence as the sales service but keyed by suppliersId and
 * purchaseRefundSubBillId. Each method returns an RxJava Observable that sends its request when
 * subscribed. The interface keeps no state, so the caller carries taskId values and any
 * check-before-change order. Bills and drafts go out as caller-built JSON RequestBody objects.
 * Other calls use form fields or query strings, and deletes use @HTTP with a form body because
 * @DELETE allows none.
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

/**
 * Method names such as addMarketBill and mergeMarket match the sales interface, while the paths
 * sit under purchaseRefundBill. The signatures still differ: changeMoney has no relevance id or
 * number fields, updateGoodsPrice has no sellBillId, and there is no bill-deletion check.
 * getGoodsHousestoreStock uses the purchaseBill path and returns a raw ResponseBody, which the
 * caller parses and closes. In getsellBill, brandId and categoryLevel1Id are ints and are always
 * sent, while a null keywords or barCode is left out.
 */
public interface PurchaseReturnTaskService {
    // 新建采购退货单
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @PUT("purchaseRefundBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(
            @Body RequestBody description
    );
    // 新建采购退货任务
    @FormUrlEncoded
    @PUT("purchaseRefundBill/purchaseRefundTask")
    Observable<BaseBean<Integer>> addMarketTask(@Field("suppliersId") String suppliersId);
    // 获取采购退货任务列表
    @GET("purchaseRefundBill/purchaseRefundTask/getPurchaseRefundSubBillList")
    Observable<PurchaseListBean> getMarketSubBillList(@Query("page") int page, @Query("size") int size, @Query("taskId") String taskId);
    // 新建退货子单
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @PUT("purchaseRefundBill/purchaseRefundSubBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> addMarket(
            @Body RequestBody description
    );
    // 修改采购退货子单
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("purchaseRefundBill/purchaseRefundSubBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> editMarket(
            @Body RequestBody description
    );
    // 删除采购退货单子单
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "purchaseRefundBill/purchaseRefundSubBill", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delMarket(@Field("purchaseRefundSubBillId") String purchaseRefundSubBillId,@Field("taskId") String taskId);
    // 获取商品列表
    @GET("purchaseRefundBill/searchGoods")
    Observable<BaseBean<SelectGoodsBean>> getsellBill(@Query("taskId")  String taskId,@Query("page") int page, @Query("size") int size, @Query("keywords") String keywords,@Query("barCode") String barCode,@Query("brandId") int brandId,@Query("categoryLevel1Id") int categoryLevel1Id,@Query("suppliersId") String suppliersId,@Query("onlyBuy") boolean onlyBuy);
    //商品仓库
    @GET("purchaseRefundBill/purchaseRefundSubBill/goodsType")
    Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(@Query("purchaseRefundSubBillId") String purchaseRefundSubBillId);
    //总单商品仓库
    @GET("purchaseRefundBill/goodsType")
    Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(@Query("purchaseRefundBillId") String purchaseRefundBillId);

    //可选仓库
    @GET("purchaseRefundBill/purchaseRefundSubBill/storehouseType")
    Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(@Query("purchaseRefundSubBillId") String purchaseRefundSubBillId);
    //总单商品仓库
    @GET("purchaseRefundBill/storehouseType")
    Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(@Query("purchaseRefundBillNo") String purchaseRefundBillNo);
    /*
    获取大单合并后的结果
     */
    @GET("purchaseRefundBill/purchaseRefundTask/mergeBillByStorehouse")
    Observable<BaseBean<PurchaseDepotFormalBean>> mergeMarket(@Query("taskId")  String taskId);

    /*
    保存草稿
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @PUT("purchaseRefundBill/roughDraft")
    Observable<BaseBean<List<ChangeGoodsBean>>> roughDraft(
            @Body RequestBody description
    );

    /*
    获取商品仓库的库存
    */
    @GET("purchaseBill/getGoodsHousestoreStock")
    Observable<ResponseBody>  getGoodsHousestoreStock(@Query("goodsId") String goodsId, @Query("storehouseId") String storehouseId);

    /*
    修改子单的时候调用（用来检测是否关联了大单）
    */
    @GET("purchaseRefundBill/checkPurchaseRefundBillCanChange")
    Observable<BaseBean>  checkMarketBillCanChange(@Query("purchaseRefundBillId") String purchaseRefundBillId);

    /*
    修改子单的时候调用
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("purchaseRefundBill/changeGoods")
    Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(
            @Body RequestBody description
    );
    /*
    修改子单的时候调用
     */
    @FormUrlEncoded
    @POST("purchaseRefundBill/changeMoney")
    Observable<BaseBean> changeMoney(@Field("suppliersId") String suppliersId , @Field("suppliersBillId") String suppliersBillId,@Field("amountReal") String amountReal, @Field("preferential") String preferential, @Field("aliPay") String aliPay
            , @Field("wxPay") String wxPay, @Field("bankPay") String bankPay, @Field("cashPay") String cashPay, @Field("otherPay") String otherPay);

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
    @POST("purchaseRefundBill/updateGoodsPrice")
    Observable<BaseBean> updateGoodsPrice(@Field("goodsId") String goodsId,@Field("price") String price,@Field("taskId") String taskId);
    /*
    关闭采购退货任务
    */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "purchaseRefundBill/purchaseRefundTask", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> closeMarketTask(@Field("taskId") String taskId);
}
