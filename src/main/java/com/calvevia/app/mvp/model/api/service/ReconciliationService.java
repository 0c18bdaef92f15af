/*
 * Declares Retrofit calls for reconciliation: a statement summary filtered by counterpart, bill
 * type, dates and an unsettled-only flag, and an income series over a date range.
 */
package com.calvevia.app.mvp.model.api.service;

import com.calvevia.app.mvp.model.bean.ReconciliationBean;
import com.calvevia.app.mvp.model.bean.SalesDegreeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Each Observable sends its GET when subscribed. A null String query is dropped from the URL,
 * while int and boolean queries are always sent, so 0 or false still reach the server.
 */
public interface ReconciliationService {

    //对账中心
    @GET("customerStatement/getCustomerSellStatistics")
    Observable<ReconciliationBean> getList(
            @Query("customerSuppliersId") String customerSuppliersId,
            @Query("customerSuppliersType") int customerSuppliersType,
            @Query("billType") int billType,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("onlyShowUnOver") boolean onlyShowUnOver);

    //对账详情折线图
    @GET("user/getSellBillIncome/more")
    Observable<SalesDegreeBean> getSellBillIncome(
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("type") int type);
}
