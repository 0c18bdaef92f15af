/*
 * Retrofit endpoints for the customer and supplier book: listing by type, saving a contact,
 * follow-up tasks, region lookup, address editing and listing, deletion, enabling, details,
 * statistics and search. Most calls reply with a BaseBean, but the task list and region lookup
 * return their own beans. GET calls send their arguments as query parameters, and the write calls
 * send them as url-encoded form fields.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.model.bean.BookEditAddressBean;
import com.calvevia.app.mvp.model.bean.ClientCountBean;
import com.calvevia.app.mvp.model.bean.ClientInfoBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two methods share the name customerAndSuppliers and are told apart by their parameter lists. The
 * one with a single int type hits the list path, and the one with a String id plus paging hits
 * taskList. The list path also takes the POST in checkPhoneIsExits, which sends the whole contact
 * form: name, phone, level, type, opening balance, logistics company, shop name and address.
 */
public interface BookService {


        /**
         * 获取客户数据
         *
         */
        @GET("customerAndSuppliers")
        Observable<BaseBean<List<CustomerBean>>> customerAndSuppliers(@Query("type")int type);
    /**
     * 首次验证手机号码是否被注册
     */
    @FormUrlEncoded
    @POST("customerAndSuppliers")
    Observable<BaseBean> checkPhoneIsExits(@Field("id")String id,@Field("customerSuppliersName")String customerSuppliersName, @Field("customerSuppliersPhone")String customerSuppliersPhone,
            @Field("customerLevel")int customerLevel,@Field("customerSuppliersType")int customerSuppliersType,
            @Field("startMoneyStatus")int startMoneyStatus,@Field("startMoney")String startMoney,
            @Field("logisticsCompany")String logisticsCompany,
            @Field("shopName")String shopName,
            @Field("customerAddress")String customerAddress);


    /**
     * 跟进任务列表
     */
            @GET("customerAndSuppliers/taskList")
        Observable<ManyTaskBean> customerAndSuppliers(@Query("customerSuppliersId")String customerSuppliersId, @Query("page")int page, @Query("size")int size, @Query("taskType")String taskType);


/**
 * 获取全地址
 *
 */
    @GET("customerAddress/getPCASListByType")
    Observable<BookAddAddressBean> getData(@Query("parentCode") String parentCode, @Query("type")int  type);
    /**
     * 修改客户地址
     *
     */
    @FormUrlEncoded
    @POST("customerAddress")
    Observable<BaseBean> editCustomerAddress(@Field("id")String id, @Field("customerId")String customerId, @Field("province")String province
            , @Field("provinceCode")String provinceCode, @Field("city")String city
            , @Field("cityCode")String cityCode, @Field("district")String district, @Field("districtCode")String districtCode, @Field("street")String street, @Field("streetCode")String streetCode, @Field("detailAddress")String detailAddress);


    /**
     *删除客户地址
     *
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @HTTP(method = "DELETE", path = "customerAddress",hasBody = true)
    Observable<BaseBean> delCustomerAddress(@Field("customerAddressId")int customerAddressId);

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the HTTP annotation with hasBody
     * true is used here and in delCustomerAddress. FormUrlEncoded encodes the two fields into that
     * body, and the header declares the matching content type.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @HTTP(method = "DELETE", path = "customerAndSuppliers/delete",hasBody = true)
    Observable<BaseBean> delete(@Field("customerSuppliersId")String customerSuppliersId, @Field("type")String type);

    /**
     * Sends the same two form fields as delete, but as a POST; the type string is passed through
     * as given.
     */
    @FormUrlEncoded
    @POST("customerAndSuppliers/updateEnable")
    Observable<BaseBean> updateEnable(@Field("customerSuppliersId")String customerSuppliersId, @Field("type")String type);

    /**
     * 获取获取客户地址
     *
     */
    @GET("customerAddress/getList")
    Observable<BaseBean<List<BookEditAddressBean>>> getClientData(@Query("customerId")String customerSuppliersId);

    /**
     * 获取客户信息
     *
     */
    @GET("customerAndSuppliers/detail")
    Observable<BaseBean<ClientInfoBean>> getClientDetail(@Query("customerSuppliersId")String customerSuppliersId);

    /**
     * 获取客户统计
     *
     */
    @GET("customerStatistics")
    Observable<BaseBean<ClientCountBean>> customerStatistics(@Query("province")String province, @Query("city")String city, @Query("district")String district
            , @Query("street")String street, @Query("customerLevel")String customerLevel);


    /**
     * 获取客户信息
     *
     */
    @GET("findCustomerAndSuppliers")
    Observable<BaseBean<List<CustomerBean>>> findCustomerAndSuppliers(@Query("customerSuppliers")String customerSuppliers, @Query("keyword")String keyword, @Query("findType")int findType);

}
