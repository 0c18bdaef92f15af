/*
 * Declares the Retrofit endpoints for account, invitation, printing and hardware-order requests.
 * Each method maps to one HTTP call relative to the configured base URL, except getPay, whose @Url
 * replaces that address. Nothing is sent until the returned Observable is subscribed, and the
 * calls share no state with one another. Many calls return a raw BaseBean, which leaves any
 * payload untyped, while getPay hands back an unparsed ResponseBody. Form calls send
 * @FormUrlEncoded fields, GET calls pass @Query parameters, and postData sends a JSON body the
 * caller builds.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CompositeBean;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.HardwareBean;
import com.calvevia.app.mvp.model.bean.HardwareListBean;
import com.calvevia.app.mvp.model.bean.HardwareLogBean;
import com.calvevia.app.mvp.model.bean.InviteBean;
import com.calvevia.app.mvp.model.bean.LoginBean;
import com.calvevia.app.mvp.model.bean.LogisticsDetailsBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.print.PrintBeanTwo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * ================================================
 * 以项目中的一个业务接口(UserService)来管理多个模块的请求 API
 * <p>
 * 通常一个 Model 中的网络请求对应一个 XXXService, 如果
 * 项目特别简单也可以用一个 Service 给所有网络请求
 *
 */

public interface UserService {

    /**
     * Takes no arguments, so nothing in the request itself names a user. The data is parsed as
     * MineInfoBean, the same type getInviteLog returns.
     */
    @GET("user/getUserInfo")
    Observable<BaseBean<MineInfoBean>> getUserInfo();

    //销售账单列表已付款
    @GET("user/getSellBillIncome")
    Observable<com.calvevia.app.mvp.model.bean.ExpensesBean> getPurchaseBillPay(@Query("date") String date, @Query("type") String type);


    /**
     * Paged query for the combined statistics. page and size are primitives and are always sent,
     * while Retrofit leaves any String filter passed as null out of the query string. For example,
     * getData(1, 20, null, null, null, null, null, "pen", null, null) sends only page=1, size=20
     * and keywords=pen.
     */
    @GET("integratedStatistics/getData")
    Observable<BaseBean<CompositeBean>> getData(@Query("page") int page, @Query("size") int size,
                                                @Query("brandId") String brandId,
                                                @Query("categoryLevel1Id") String categoryLevel1Id,
                                                @Query("customerId") String customerId,
                                                @Query("startDate") String startDate,
                                                @Query("endDate") String endDate,
                                                @Query("keywords") String keywords,
                                                @Query("searchType") String searchType,
                                                @Query("sort") String sort);

    @GET
    Observable<okhttp3.ResponseBody> getPay(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * The code argument is sent under the form name smsCode, the same name that changePassword and
     * emptyData use. A null invitationCode is dropped from the form rather than sent as an empty
     * value.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseBean<LoginBean>> register(@Field("phone") String phone, @Field("password") String password, @Field("smsCode") String code, @Field("invitationCode") String invitationCode);

    /**
     * Posts only the phone number. The answer is a raw BaseBean, so the outcome must be read from
     * its own fields because there is no typed payload.
     */
    @FormUrlEncoded
    @POST("user/checkPhoneIsExits")
    Observable<BaseBean> checkPhoneIsExits(@Field("phone") String phone);

    //更改密码
    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<BaseBean> changePassword(@Field("phone") String phone, @Field("smsCode") String code, @Field("password") String password);

    //修改用户信息
    @FormUrlEncoded
    @POST("user/updateUserNicknameOrAvatar")
    Observable<BaseBean> updateUserInfo(@Field("avatar") String avatar, @Field("nickname") String nickname, @Field("contactNumber") String contactNumber);

    /**
     * Both values go as form fields. smsType is a free String here, so the server, not this
     * interface, decides which values are accepted.
     */
    @FormUrlEncoded
    @POST("user/sendSmsCode")
    Observable<BaseBean> sendSmsCode(@Field("phone") String phone, @Field("smsType") String smsType);

    //邀请用户
    @FormUrlEncoded
    @POST("invite/inviteUser")
    Observable<BaseBean> inviteUser(@Field("phone") String phone);


    //邀请用户列表
    @GET("invite/getAllInviteLogs")
    Observable<BaseBean<InviteBean>> getAllInviteLogs(@Query("size") int size, @Query("page") int page);

    //我的信息
    @GET("invite/getInviteLog")
    Observable<BaseBean<MineInfoBean>> getInviteLog();

    //接受邀请
    @FormUrlEncoded
    @POST("invite/acceptInvitation")
    Observable<BaseBean> acceptInvitation(@Field("phone") String phone);


    //删除账号
    @HTTP(method = "DELETE", path = "user/deleteAccount", hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseBean> deleteAccount();


    //清空数据
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "user/emptyData", hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseBean> emptyData(@Field("smsCode") String smsCode);

    /**
     * Posts six form fields, and any passed as null are left out of the body, so a caller can fill
     * only the fields it has. On success the payload is a LoginBean, the same type that register
     * and visitor return.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseBean<LoginBean>> postLogin(@Field("phone") String phone, @Field("employeePhone") String employeePhone, @Field("userType") String userType, @Field("password") String password, @Field("refreshToken") String refreshToken, @Field("loginType") String loginType);

    //游客登录
    @FormUrlEncoded
    @POST("user/login/visitor")
    Observable<BaseBean<LoginBean>> visitor(@Field("meid") String meid);

    //自定义打印数据
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("print/customInfo")
    Observable<BaseBean> postData(@Body RequestBody route);

    //获取打印数据
    @GET("print/getPrintData")
    Observable<PrintBeanTwo> getPrintData(@Query("billId") String billId, @Query("type") int type);


    /**
     * 硬件商品
     */

    @GET("hardware/getHardwareGoods")
    Observable<HardwareBean> getHardwareGoods();

    //申请退款
    @FormUrlEncoded
    @POST("hardware/applyRefund")
    Observable<BaseBean> applyRefund(@Field("orderNo") String orderNo, @Field("zfbAccount") String zfbAccount);

    //上传打款凭证
    @FormUrlEncoded
    @POST("hardware/uploadProof")
    Observable<BaseBean> uploadProof(@Field("orderNo") String orderNo, @Field("proofUrl") String proofUrl);


    /**
     * Changes data through a GET, so both values travel in the query string rather than in a form
     * body. A null argument is dropped from the URL.
     */
    @GET("hardware/updateCourierNumber")
    Observable<BaseBean> updateCourierNumber(@Query("courierNumber") String courierNumber, @Query("orderNo") String orderNo);

    //我的订单列表
    @GET("hardware/getAllUserHardOrderList")
    Observable<HardwareListBean> getAllUserHardOrderList(@Query("page") int page, @Query("size") int size, @Query("type") int type);


    //物流记录
    @GET("hardware/getOrderDetail")
    Observable<BaseBean<LogisticsDetailsBean>> getOrderDetail(@Query("orderNo") String orderNo);

    //硬件下单成功 已出售
    @GET("hardware/getHardOrderList")
    Observable<HardwareListBean> getHardwareGoodsList(@Query("page") int page, @Query("size") int size);

    //同意退货
    @FormUrlEncoded
    @POST("hardware/agreeRefund")
    Observable<BaseBean> agreeRefund(@Field("orderNo") String orderNo, @Field("result") String result);


    /**
     * Returns HardwareLogBean directly, not wrapped in BaseBean. This differs from getOrderDetail,
     * which also takes an order number but returns BaseBean<LogisticsDetailsBean>.
     */
    @GET("hardware/getLogisticsInfo")
    Observable<HardwareLogBean> getLogisticsInfo(@Query("orderNo") String orderNo);


}
