/*
 * Declares one Retrofit call that pages through the goods stocked in a storehouse, with sort,
 * keyword, barcode and two filter flags.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CommodityBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommodityService {
    /**
     * storehouseId, page, size and both flags are primitives and are always sent, so
     * onlyTemp=false still appears in the URL; a null keywords, sort or goodsBarCode is left out.
     */
    @GET("goods/storehouseGoods")
    Observable <BaseBean <CommodityBean>> storehouseGoods(@Query("page") int page, @Query("size") int size,
                                                             @Query("storehouseId") int storehouseId,
                                                             @Query("sort") String sort,
                                                             @Query("keywords") String keywords,
                                                             @Query("goodsBarCode") String goodsBarCode,
                                                             @Query("onlyTemp") boolean onlyTemp,
                                                             @Query("onlyUnPerfect") boolean onlyUnPerfect);
}
