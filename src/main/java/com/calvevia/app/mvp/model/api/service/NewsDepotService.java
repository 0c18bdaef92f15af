/*
 * Declares the Retrofit endpoints for goods setup: specs (colors, sizes and size groups), brands,
 * units, a category tree, goods records with stock and images, storehouses and a supplier list.
 * Each method returns an RxJava Observable, so no request goes out until it is subscribed. Catalog
 * entries are created or changed by small form posts, whereas addGoods, editGoods, editStock and
 * uploadImg pass through a RequestBody the caller has already built. The interface keeps no state:
 * results such as the DepotColorBean from newColor or the InventoryBean from addEditstoreHouse are
 * what the caller reads ids from for later edit and delete calls.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryInfoBean;
import com.calvevia.app.mvp.model.bean.DepotColorBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;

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

public interface NewsDepotService {
    /**
     * 获取规格列表
     */
    @GET("goods/spec/getList")
    Observable<BaseBean<DepotBean>> getList();
    /**
     * 新增系列
     */
    @FormUrlEncoded
    @PUT("goods/sizeGroup")
    Observable<BaseBean<List<DepotColorBean>>> sizeGroup(@Field("sizeGroupDetails") String  sizeGroupDetails);

    /**
     * 新增尺码
     */
    @FormUrlEncoded
    @PUT("goods/size")
    Observable<BaseBean<DepotColorBean>> newSize(@Field("sizeGroupId") int  sizeGroupId,@Field("sizeName") String  sizeName);
    /**
     * 新增颜色
     */
    @FormUrlEncoded
    @PUT("goods/color")
    Observable<BaseBean<DepotColorBean>> newColor(@Field("colorName") String  colorName);
    /*
    修改颜色
     */
    @FormUrlEncoded
    @POST("goods/color")
    Observable<BaseBean> editColor(@Field("colorId") int colorId,@Field("colorName") String  colorName);
    /*
    修改尺码名称
     */
    @FormUrlEncoded
    @POST("goods/size")
    Observable<BaseBean> editSize(@Field("sizeId") int sizeId,@Field("sizeName") String  sizeName);

    /**
     * 删除颜色
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "goods/color", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delColor(@Field("colorId") int colorId);
    /**
     * 删除尺码
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "goods/size", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delSize(@Field("sizeId") int sizeId);
    /**
     * 删除品牌
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "goods/goodsBrand", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delGoodsBrand(@Field("goodsBrandId") int goodsBrandId);

    /**
     * 删除商品单位
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "goods/goodsUnit", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delGoodsUnit(@Field("unitId") int unitId);

    /**
     * 增加品牌
     */
    @FormUrlEncoded
    @POST("goods/goodsBrand")
    Observable<BaseBean> addGoodsBrand(@Field("brandName") String brandName);

    /**
     * 增加单位
     */
    @FormUrlEncoded
    @POST("goods/goodsUnit")
    Observable<BaseBean> addGoodsUnit(@Field("unitName") String unitName);

    /**
     * 获取品牌
     */
    @GET("goods/goodsBrand")
    Observable<BaseBean<List<DepotPropertyBean>>> getGoodsBrand();
    /*
    查询商品名称
     */
    @GET("goods/getGoodsNameHistory")
    Observable<GoodsNameBean> searchList(@Query("keywords") String keywords);
    /**
     * 获取商品单位
     */
    @GET("goods/goodsUnit")
    Observable<BaseBean<List<DepotPropertyBean>>> getGoodsUnit();
    /**
     * 修改商品品牌
     */
    @FormUrlEncoded
    @POST("goods/goodsBrand")
    Observable<BaseBean> editGoodsBrand(@Field("brandName") String brandName,@Field("brandId") int brandId);
    /**
     * 修改商品单位
     */
    @FormUrlEncoded
    @POST("goods/goodsUnit")
    Observable<BaseBean> editGoodsUnit(@Field("unitName") String unitName,@Field("unitId") int unitId);

    /*
    获取所有分类
     */
    @GET("goods/goodsCategory/allLevel")
    Observable<BaseBean<List<DepotCategoryBean>>> getAllLevel();

    /*
    获取第一层分类
     */
    @GET("goods/goodsCategory/level1")
    Observable<BaseBean<List<DepotCategoryBean>>> getAllLevel1();

    /**
     * 增加分类
     */
    @FormUrlEncoded
    @POST("goods/goodsCategory")
    Observable<BaseBean<DepotCategoryInfoBean>> addgoodsCategory(@Field("categoryName") String name,@Field("level") int level ,@Field("parentId") int parentId);
    /**
     * 删除分类
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "goods/goodsCategory", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delgoodsCategory(@Field("categoryId") int categoryId);
    /**
     * 重命名
     */
    @FormUrlEncoded
    @POST("goods/goodsCategory/rename")
    Observable<BaseBean> editgoodsCategory(@Field("categoryName") String name ,@Field("categoryId") int categoryId);
    /*
    自动生成商品自编码
     */
    @GET("goods/autoGoodsNo")
    Observable<BaseBean<String>> autoGoodsNo();

    /**
     * 增加商品
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @PUT("goods")
    Observable<DepotDetailsBean> addGoods(@Body RequestBody description);

    /**
     * 修改商品
     */
    @POST("goods")
    Observable<BaseBean> editGoods(@Body RequestBody description);

    /**
     * 仓库上传图片
     */
    @POST("file/upload")
    Observable<GoodsNameBean> uploadImg(@Body RequestBody description);
    /**
     * 删除图片
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "file/delete", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delImg(@Field("urls") String urls);
    /**
     * 获取仓库列表
     */
    @GET("storeHouse/list")
    Observable<BaseBean<List<InventoryBean>>> storeHouseList();
    /**
     * 新增仓库
     */
    @FormUrlEncoded
    @POST("storeHouse")
    Observable<BaseBean<InventoryBean>> addEditstoreHouse(@Field("id") String id, @Field("storehouseName") String name, @Field("storehouseRemarks") String remarks, @Field("status") boolean status);
    /**
     * 删除仓库
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "storeHouse", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delDepot(@Field("storeHouseId") String  storeHouseId);

    /**
     *仓库全部数据
     */
    @GET("goods")
    Observable<ResponseBody> getDepotDetails(@Query("goodsId") String id);

    /**
     *仓库记录
     */
    @GET("goods/getGoodsPriceChangeLog")
    Observable<BaseBean<List<DepotDetailRecordBean>>> getDepotRecord(@Query("goodsId") String id , @Query("type") String type);

    /**
     *仓库修改商品库存
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("goods/stock")
    Observable<BaseBean<List<ChangeGoodsBean>>> editStock(@Body RequestBody description);
    /**
     *仓库编辑商品库存  查看规格是否可选
     */
    @GET("goods/checkSpecCanUnSelect")
    Observable<BaseBean> specUnSelect(@Query("goodsId") String goodsId, @Query("specId") String specId, @Query("specType") String specType);
    /**
     *删除仓库商品
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "goods", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> delDepotRecord(@Field("goodsId") String goodsId);
    /**
     *图片使用次数
     */
    @GET("goods/imgCount")
    Observable<BaseBean<Object>> imgCount();
    /**
     *获取供货商列表
     */
    @GET("getMySimpleSuppliersList")
    Observable<BaseBean<List<CustomerBean>>> getMySimpleSuppliersList();
}
