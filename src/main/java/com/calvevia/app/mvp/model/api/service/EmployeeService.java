/*
 * Declares the employee administration calls: list and detail reads, creation, profile and
 * password updates, authority changes, enabling or disabling an account, and deletion. Each is a
 * Retrofit method returning an RxJava Observable that sends its request when subscribed.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.EmployeeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface EmployeeService {
    //设置员工权限
    @FormUrlEncoded
    @POST("user/updateEmployeeAuthority")
    Observable<BaseBean> setAuthority(@Field("employeeId") String employeeId, @Field("authority") String type);

    //更改员工密码
    @FormUrlEncoded
    @POST("user/updateEmployeePassword")
    Observable<BaseBean> updateEmployeePassword(@Field("employeeId") String employeeId,
                                                @Field("newPassword") String newPassword);

    //设置员工开/关
    @FormUrlEncoded
    @POST("user/isEnableEmployee")
    Observable<BaseBean> setDisable(@Field("employeeId") String employeeId, @Field("isEnable") boolean type);

    //创建员工
    @FormUrlEncoded
    @PUT("user/createEmployee")
    Observable<BaseBean> addEmployee(@Field("username") String username,
                                     @Field("phone") String phone,
                                     @Field("password") String password,
                                     @Field("idNumber") String idNumber,
                                     @Field("userRemark") String userRemark,
                                     @Field("authority") String authority);

    //修改员工信息
    @FormUrlEncoded
    @POST("user/updateEmployee")
    Observable<BaseBean> updateEmployee(@Field("userId") String userId,
                                        @Field("idNumber") String idNumber,
                                        @Field("username") String username,
                                        @Field("phone") String phone,
                                        @Field("userRemark") String userRemark);
    //删除员工
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "user/deleteEmployee", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BaseBean> deleteEmployee(@Field("employeeId") String employeeId);

    //员工列表
    @GET("user/getEmployeeList")
    Observable<EmployeeBean> getEmployeeList(@Query("page") int page, @Query("size") int size);

    //员工详情
    @GET("user/getEmployeeDetail")
    Observable<EmployeeBean> getEmployee(@Query("employeeId")String employeeId);

}
