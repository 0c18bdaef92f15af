/*
 * Declares three Retrofit calls. post_centre_vip and get_centre_vip send the map entries as query
 * parameters to a caller-supplied @Url, and createOrder posts a JSON body the caller builds. All
 * three return an unparsed ResponseBody for the caller to read.
 */
package com.calvevia.app.mvp.model.api.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface VipCentreService {
    @POST
    Observable<ResponseBody> post_centre_vip(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<okhttp3.ResponseBody> get_centre_vip(@Url String url, @QueryMap Map<String, Object> map);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("pay/createOrder")
    Observable<ResponseBody> createOrder(@Body RequestBody route);

}
