/*
 * Serves account reconciliation for two sides, customers and suppliers/others: a list, a
 * current-period start date, a current-period summary and a freeze-bill request for each. Every
 * method obtains AccountsService from the repository manager and returns its Observable untouched,
 * so each customer method and its supplier twin differ only in the service method they call. Gson
 * and Application are field-injected and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.AccountsContract;
import com.calvevia.app.mvp.model.api.service.AccountsService;
import com.calvevia.app.mvp.model.bean.AccountsBean;
import com.calvevia.app.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AccountsModel extends BaseModel implements AccountsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AccountsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取客户对拦列表
     */
    @Override
    public Observable<AccountsBean> getCustomerList(int yearInt, String clientName, String phone, String beginDate, String endDate, boolean isEnd) {
        // Arguments are reordered for the service: yearInt moves behind the two dates, and a fixed
        // page size of 20 goes in before isEnd. For example, getCustomerList(2, "A", "1", "b",
        // "e", true) becomes getCustomerList("A", "1", "b", "e", 2, 20, true).
        return mRepositoryManager.obtainRetrofitService(AccountsService.class).getCustomerList(clientName, phone, beginDate, endDate, yearInt, 20, isEnd);
    }

    /**
     * 获取供应商/其他对拦列表
     */
    @Override
    public Observable<AccountsBean> getSupplierList(int yearInt, String clientName, String phone, String beginDate, String endDate, boolean isEnd) {
        // Uses the same reordering and the same fixed 20 as the customer list, but calls the
        // supplier endpoint.
        return mRepositoryManager.obtainRetrofitService(AccountsService.class).getSupplierList(clientName, phone, beginDate, endDate, yearInt, 20, isEnd);
    }

    /**
     * 获取客户当期开始时间
     */
    @Override
    public Observable<BaseBean<String>> getCustomerStartDate(String id) {
        return mRepositoryManager.obtainRetrofitService(AccountsService.class).getCustomerStartDate(id);
    }

    /**
     * 供应商/其他当期开始时间
     */
    @Override
    public Observable<BaseBean<String>> getSuppliersStartDate(String id) {
        return mRepositoryManager.obtainRetrofitService(AccountsService.class).getSuppliersStartDate(id);
    }

    /**
     * 获取客户当期统计
     */
    @Override
    public Observable<BaseBean<JSONObject>> getCustomerResult(String clientName, String settleTime) {
        // settleTime is passed as given, and the summary comes back as an untyped JSONObject, so
        // callers read its fields by key.
        return mRepositoryManager.obtainRetrofitService(AccountsService.class).getCustomerResult(clientName, settleTime);
    }

    /**
     * 获取供应商/其他当期统计
     */
    @Override
    public Observable<BaseBean<JSONObject>> getSuppliersResult(String clientName, String settleTime) {
        return mRepositoryManager.obtainRetrofitService(AccountsService.class).getSuppliersResult(clientName, settleTime);
    }

    /**
     * 客户发起结账
     */
    @Override
    public Observable<BaseBean> customerfreezeBill(String id, String remark, boolean status) {
        // id, remark and status go straight to the service, and the raw BaseBean carries no typed
        // payload.
        return mRepositoryManager.obtainRetrofitService(AccountsService.class).customerfreezeBill(id, remark, status);
    }

    /**
     * 供应商发起结账
     */
    @Override
    public Observable<BaseBean> suppliersfreezeBill(String id, String remark, boolean status) {
        return mRepositoryManager.obtainRetrofitService(AccountsService.class).suppliersfreezeBill(id, remark, status);
    }

}
