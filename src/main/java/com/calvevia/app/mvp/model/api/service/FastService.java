/*
 * Declares the draft calls whose target path is chosen at runtime. One lists drafts across bill
 * kinds; the others delete, read, convert or save drafts under a path prefix or full URL that the
 * caller supplies.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FastService {
    //草稿列表
    @GET("billRoughDraft/getList")
    Observable<ManyTaskBean> getList(@Query("page") int page, @Query("size") int size
            , @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("searchType") String searchType, @Query("customerSuppliersId") String customerSuppliersId);

    //删除草稿
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "{url}/roughDraft", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> del(@Path("url") String url, @Field("roughDraftId") String roughDraftId);

    //出货草稿详情列表
    @GET
    Observable<BaseBean<PurchaseDepotList1Bean>> getDraftList(@Url String url, @Query("roughDraftId") String roughDraftId);

    //草稿变为账单
    @PUT
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(@Url String url, @Body RequestBody body);

    //出货-保存至草稿按钮
    @POST
    Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(@Url String url, @Body RequestBody body);


}
