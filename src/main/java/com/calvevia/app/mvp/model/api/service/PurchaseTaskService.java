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

//采购任务列表
public interface PurchaseTaskService {
    //采购任务列表
    @GET("purchaseBill/purchaseTask/getPurchaseSubBillList")
    Observable<PurchaseListBean> getPurchaseSubBillList( @Query("page") int Page,
                                                         @Query("size") int size,
                                                         @Query("taskId") String taskId);

    //新建采购任务
    @FormUrlEncoded
    @PUT("purchaseBill/purchaseTask")
    Observable<BaseBean<Integer>> addPurchaseTask(@Field("suppliersId") String suppliersId);
    //关闭采购任务
    @FormUrlEncoded
    @HTTP(method = "DELETE",path = "purchaseBill/purchaseTask",hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseBean> closePurchaseTask(@Field("taskId") String taskId);


    //采购相关
    //添加采购商品
    @Headers({"Content-Type: application/json",
            "Accept: application/json"

    })
    @PUT("purchaseBill/purchaseSubBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> addPurchase(@Body RequestBody date);


    //编辑采购商品
    @Headers({"Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("purchaseBill/purchaseSubBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> editPurchase(@Body RequestBody date);


    //删除采购商品
    @FormUrlEncoded
    @HTTP(method = "DELETE",path = "purchaseBill/purchaseSubBill",hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseBean> delPurchase(@Field("purchaseSubBillId") String purchaseSubBillId,

                                     @Field("taskId") String taskId);



    //查询商品历史交易单价
    @GET("purchaseBill/getSuppliersGoodsHistoryPrice")
    Observable<BaseBean<List<DepotDetailRecordBean>>> getHistoryPrice(@Query("suppliersId") String suppliersId,
                                                                      @Query("goodsId") String goodsId);




    //商品合并成正式单
    @GET("purchaseBill/purchaseTask/mergeBillByStorehouse")
    Observable<BaseBean<PurchaseDepotFormalBean>> mergePurchase(@Query("taskId") String taskId);


    //搜索商品
    @GET("purchaseBill/searchGoods")
    Observable<BaseBean<SelectGoodsBean>> getsellBill(@Query("page") int page,
                                                      @Query("size") int size,
                                                      @Query("keywords") String keywords,
                                                      @Query("barCode") String barCode,
                                                      @Query("brandId") int brandId,
                                                      @Query("categoryLevel1Id") int categoryLevel1Id,
                                                      @Query("suppliersId") String suppliersId,
                                                      @Query("onlyBuy") boolean onlyBuy);


    //编辑单个商品规格
    @FormUrlEncoded
    @POST("goods/singleSpecChange")
    Observable<BaseBean> singleSpecChange(@Field("goodsId") int goodsId,
                                          @Field("colorId") int colorId,
                                          @Field("sizeId") int sizeId);


    //修改商品价格
    @FormUrlEncoded
    @POST("purchaseBill/updateGoodsPrice")
    Observable<BaseBean> updateGoodsPrice(@Field("goodsId") String goodsId,
                                          @Field("price") String price,
                                          @Field("purchaseBillId") String purchaseBillId,
                                          @Field("taskId") String taskId,
                                          @Field("type") String type);

    //现金收款
    @FormUrlEncoded
    @POST("purchaseBill/changeMoney")
    Observable<BaseBean> changeMoney(@Field("suppliersId") String suppliersId,
                                     @Field("suppliersBillId") String suppliersBillId,
                                     @Field("amountReal") String amountReal,


                                     @Field("preferential") String preferential,
                                     @Field("aliPay") String aliPay,
                                     @Field("wxPay") String wxPay,
                                     @Field("bankPay") String bankPay,
                                     @Field("cashPay") String cashPay,
                                     @Field("otherPay") String otherPay,


                                     @Field("relevancePurchaseBillIds") String relevancePurchaseBillIds,
                                     @Field("relevancePurchaseBillNos") String relevancePurchaseBillNos
    );


    //草稿
    @Headers({"Content-Type: application/json",
            "Accept: application/json"

    })
    @PUT("purchaseBill/roughDraft")
    Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(@Body RequestBody date);


    //供应商对账单分页查询
    @GET("suppliersStatement/getSuppliersStatement")
    Observable<ClientBean> getSupplierList(@Query("page") int page,
                                           @Query("size") int size,
                                           @Query("suppliersId") String suppliersId,
                                           @Query("startDate") String startDate,
                                           @Query("endDate") String endDate,
                                           @Query("keywords") String keywords,
                                           @Query("sort") String sort,
                                           @Query("onlyShowRefundBill") boolean onlyShowRefundBill,
                                           @Query("onlyShowSellBill") boolean onlyShowSellBill);


        //草稿编辑
        @Headers({"Content-Type: application/json",
                "Accept: application/json"

        })
        @PUT("purchaseBill")
        Observable<BaseBean<List<ChangeGoodsBean>>> addPurchaseBill(@Body RequestBody date);


        //修改草稿或者未作废单据
        @Headers({"Content-Type: application/json",
                "Accept: application/json"
        })
        @POST("purchaseBill/changeGoods")
        Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(@Body RequestBody date);

        //检查采购单能否修改
        @GET("purchaseBill/checkPurchaseBillCanChange")
        Observable<BaseBean> checkPurchaseBillCanChange(@Query("purchaseBillId") String purchaseBillId);


        //获取商品库仓信息
        @GET("purchaseBill/getGoodsHousestoreStock")
        Observable<ResponseBody> getGoodsHousestoreStock(@Query("goodsId") String goodsId,
                                                         @Query("storehouseId") String storehouseId);


        //获取商品仓库信息(通过采购单)
        @GET("purchaseBill/goodsType")
        Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(@Query("purchaseBillId") String purchaseBillId);

        //获取商品仓库信息
        @GET("purchaseBill/purchaseSubBill/goodsType")
        Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(@Query("purchaseSubBillId") String purchaseBillId);


        //获取仓库分类信息
        @GET("purchaseBill/storehouseType")
        Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(@Query("purchaseBillNo") String id);


        //获取仓库分类信息
        @GET("purchaseBill/purchaseSubBill/storehouseType")
        Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(@Query("purchaseSubBillId") String id);


        //整单是否可以作废1(通过ID)
        @GET("purchaseBill/purchaseBillAndPurchaseBillCancelRelevance")
        Observable<BaseBean> cancel2(
                                      @Query("purchaseBillId") String purchaseBillId,
                                      @Query("type") int type);

        //整单是否可以作废2(通过带ID)
        @GET("purchaseBill/purchaseBillAndPaymentCancelRelevance")
        Observable<BaseBean> cancel1(
                                     @Query("purchaseBillId") String purchaseBillId);

    }
