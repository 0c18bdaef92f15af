/*
 * Retrofit GET endpoints for change logs. Price-change logs of sales and purchase bills are looked
 * up by change id, and accumulated change logs of statements are looked up by bill id.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeLogBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChangeLogService {
    /**
     * 销售单调价变更日志
     *
     */
    @GET("sellBill/getChangeGoodsLog")
    Observable<BaseBean<PurchaseDepotList1Bean>> getSalesList(@Query("sellBillChangeId")String sellBillChangeId);
    /**
     * 采购单调价变更日志
     *
     */
    @GET("purchaseBill/getChangeGoodsLog")
    Observable<BaseBean<PurchaseDepotList1Bean>> getPurchaseList(@Query("purchaseBillChangeId")String purchaseBillChangeId);

    /**
     * Supplier statement log; getList1 below is the customer counterpart, with the same bill id
     * parameter and reply type.
     */
    @GET("suppliersStatement/getAccumulativeChangeLog")
    Observable<BaseBean<List<ChangeLogBean>>> getList2(@Query("billId")String billId);
    @GET("customerStatement/getAccumulativeChangeLog")
    Observable<BaseBean<List<ChangeLogBean>>> getList1(@Query("billId")String billId);

}
