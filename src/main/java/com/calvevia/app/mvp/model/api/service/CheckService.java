/*
 * Declares the HTTP calls for stock checking, which Retrofit turns into RxJava Observables that
 * each send one request when subscribed. Check bills are listed, read, created, edited or deleted
 * under checkBill, and check tasks are published, read, stopped or closed under
 * checkBill/checkTask. Profit-and-loss sheets are generated, handled, browsed and cancelled from
 * check data. Several method names are overloaded with different parameter sets, and some
 * overloads hit the same path, so the overload chosen decides which form fields or query keys the
 * server sees. No state is kept here, and any ordering between task, bill and profit-and-loss
 * calls is left to the callers.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.CheckTask1Bean;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;
import com.calvevia.app.mvp.model.bean.CheckTask3Bean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse2Bean;
import com.calvevia.app.mvp.model.bean.ProfitLossBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;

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

public interface CheckService {
    //盘点账单列表
    @GET("checkBill/getList")
    Observable<CheckListBean> getList(@Query("page") int page, @Query("size") int size, @Query("checkTaskId") String checkTaskId, @Query("storehouseId") String storehouseId);

    //盘点账单详情
    @GET("checkBill")
    Observable<ResponseBody> CheckBillDetails(@Query("checkBillId") String checkBillId);

    //盘点账单列表
    @GET("checkBill/checkTask/getList")
    Observable<CheckTask1Bean> getList(@Query("page") int page, @Query("size") int size, @Query("type") String type);

    //盘点账单仓库
    @GET("checkBill/getList")
    Observable<CheckListBean> getDepotDetails(@Query("page") int page, @Query("size") int size, @Query("storehouseId") String storehouseId, @Query("type") String type);

    //账单修改
    @PUT("checkBill")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseBean<List<ChangeGoodsBean>>> addCheckBill(@Body RequestBody body);

    //发布盘点任务
    @FormUrlEncoded
    @PUT("checkBill/checkTask")
    Observable<CheckTask1Bean> checkTask(@Field("checkType") String checkType);

    //停止盘点任务（完成）
    @FormUrlEncoded
    @POST("checkBill/checkTask/stop")
    Observable<BaseBean> stopTask(@Field("checkTaskId") int checkTaskId);


    //生成盈亏单（字段3个）
    @FormUrlEncoded
    @POST("checkBill/makeProfitAndLoss")
    Observable<BaseBean<List<ProfitLossBean>>> makeProfitAndLoss(@Field("storehouseId") String storehouseId,
                                                                 @Field("type") String type,
                                                                 @Field("checkBillIds") String checkBillIds);

    //生成盈亏单2
    @FormUrlEncoded
    @POST("checkBill/makeProfitAndLoss")
    Observable<ProfitBrowse1Bean> makeProfitAndLoss(@Field("checkTaskId") String checkTaskId,
                                                    @Field("storehouseId") String storehouseId);

    //盈亏单浏览
    @FormUrlEncoded
    @POST("checkBill/handleProfitAndLoss")
    Observable<BaseBean> handleProfitAndLoss(@Field("storehouseId") String storehouseId,
                                             @Field("type") String type,
                                             @Field("checkBillIds") String checkBillIds);

    //盈亏单
    @FormUrlEncoded
    @POST("checkBill/handleProfitAndLoss")
    Observable<BaseBean> handleProfitAndLoss(@Field("checkTaskId") String checkTaskId,
                                             @Field("storehouseId") String storehouseId);

    //盈亏单浏览（状态3）
    @GET("checkBill/getProfitLossDetail")
    Observable<BaseBean<ProfitBrowse2Bean>> getProfitLossDetail(@Query("checkTaskId") String checkTaskId,
                                                                @Query("storehouseId") String storehouseId);


    //盈亏单浏览（状态4）
    @GET("checkBill/getProfitLossDetail")
    Observable<BaseBean<List<ProfitLossResultBean>>> getProfitLossDetail(@Query("profitLossId") String profitLossId);

    //撤销盘点盈亏单
    @FormUrlEncoded
    @POST("checkBill/cancelProfitAndLoss")
    Observable<BaseBean> cancelProfitAndLoss(@Field("profitLossId") String profitLossId);

    //关闭盘点任务
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "checkBill/checkTask", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> closeCheckTask(@Field("checkTaskId")String checkTaskId);

    //删除盘点账单
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "checkBill", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delCheckBill(@Field("checkBillId")String checkBillId);

    //保存盘点
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("checkBill")
    Observable<BaseBean<List<ChangeGoodsBean>>> editCheckBill(@Body RequestBody body);

    //盘点任务信息
    @GET("checkBill/checkTask")
    Observable<CheckTask1Bean> getTaskData(@Query("checkTaskId") String checkTaskId);

    //盘点任务1（带商品）
    @GET("checkBill/checkTask/getdetail")
    Observable<BaseBean<CheckTask2Bean>> getdetail(@Query("checkTaskId") int checkTaskId, @Query("storehouseId") int storehouseId, @Query("keywords") String keywords, @Query("page") int page, @Query("size") int size);

    //盘点任务2
    @GET("checkBill/checkTask/getGoodsdetail")
    Observable<BaseBean<List<CheckTask3Bean>>> getGoodsdetail(@Query("checkTaskId") int checkTaskId, @Query("storehouseId") int storehouseId, @Query("goodsId") int goodsId);

}
