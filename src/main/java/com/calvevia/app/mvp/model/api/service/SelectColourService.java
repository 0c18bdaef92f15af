/*
 * Declares Retrofit calls that list, add, rename and delete colour and size entries, mark them as
 * common or not, and check whether a colour and size pair can be unlinked from a goods item. Every
 * call except that check carries specType.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ColourLibraryBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SelectColourService {
    //颜色、尺码库
    @GET("goods/spec/getList")
    Observable<BaseBean<ColourLibraryBean>> getList(@Query("specType") int specType);

    //添加颜色、尺码
    @FormUrlEncoded
    @PUT("goods/spec")
    Observable<BaseBean> addColourSize(@Field("specName") String specName,
                                       @Field("specType") int specType);


    //编辑颜色、尺码
    @FormUrlEncoded
    @POST("goods/spec")
    Observable<BaseBean> editColourSize(@Field("specId") int Id,
                                        @Field("specName") String specName,
                                        @Field("specType") int specType,
                                        @Field("updateType") int updateType);


    //删除颜色、尺码
    @FormUrlEncoded
    @HTTP(method = "DELETE",path = "goods/spec",hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseBean> delColourSize(@Field("specId") int specId,
                                       @Field("specType") int specType);



    //设置常用/非常用颜色、尺码
    @FormUrlEncoded
    @POST("goods/spec/inCommonUseSpec")
    Observable<BaseBean> inCommonUseSpec(@Field("specId") int id,
                                         @Field("specType") int specType,
                                         @Field("type") int type);

    //规格可以取消关联成功(不可关联，则报错)
    @GET("goods/checkSpecCanUnSelect")
    Observable<BaseBean> checkSpecCanUnSelect(
            @Query("colorId") int colorId,
            @Query("goodsId") int goodsId,
            @Query("sizeId") int sizeId,
            @Query("type") int type
    );
}
