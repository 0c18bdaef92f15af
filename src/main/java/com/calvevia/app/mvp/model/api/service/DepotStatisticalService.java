/*
 * Declares two Retrofit calls for goods statistics. One is a paged summary filtered by brand,
 * three category levels, type and sort. The other is a paged detail view that adds storehouse,
 * supplier, barcode and keyword filters. Both decode into the same response bean.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DepotStatisticalService {
    /**
     * Every filter is a String, so a caller clears one by passing null, which Retrofit leaves out
     * of the URL; only page and size are always sent.
     */
    @GET("goods/statistics")
    Observable<BaseBean<DepotStatistiBean>> getData(@Query("page") int page,
                                                    @Query("size") int size,
                                                    @Query("brandId") String brandId,
                                                    @Query("categoryLevel1Id") String categoryLevel1Id,
                                                    @Query("categoryLevel2Id") String categoryLevel2Id,
                                                    @Query("categoryLevel3Id") String categoryLevel3Id,
                                                    @Query("type") String type,
                                                    @Query("sort") String sort);

    /**
     * Takes the summary's filters plus storehouseId, suppliersId, goodsBarCode and keywords.
     * Unlike in CommodityService, storehouseId here is a String, so passing null omits it.
     */
    @GET("goods/statistics/detail")
    Observable<BaseBean<DepotStatistiBean>> getStatisticsDetail(@Query("page") int page,
                                                                @Query("size") int size,
                                                                @Query("brandId") String brandId,
                                                                @Query("storehouseId") String storehouseId,
                                                                @Query("suppliersId") String suppliersId,
                                                                @Query("categoryLevel1Id") String categoryLevel1Id,
                                                                @Query("categoryLevel2Id") String categoryLevel2Id,
                                                                @Query("categoryLevel3Id") String categoryLevel3Id,
                                                                @Query("goodsBarCode") String goodsBarCode,
                                                                @Query("keywords") String keywords,
                                                                @Query("type") String type,
                                                                @Query("sort") String sort);
}
