/*
 * Fetches, details and deletes abnormal bills by handing each call to the AbnormalService Retrofit
 * interface that the repository manager supplies. Each method returns the service's Observable
 * without subscribing, so the caller chooses threading and handles errors. Gson and Application
 * arrive by field injection after the constructor runs, and onDestroy clears them.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.AbnormalContract;
import com.calvevia.app.mvp.model.api.service.AbnormalService;
import com.calvevia.app.mvp.model.bean.AbnormaBean;
import com.calvevia.app.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AbnormalModel extends BaseModel implements AbnormalContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AbnormalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy both injected fields are null, so no method may rely on them afterwards.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 异常单据列表
     */
    @Override
    public Observable<BaseBean<AbnormaBean>> getList(int pageNo) {
        // Page size is fixed at 20, and pageNo is passed through unchanged, so any paging
        // arithmetic belongs to the caller.
        return mRepositoryManager.obtainRetrofitService(AbnormalService.class).getList(pageNo, 20);
    }

    /**
     * 异常单据详情
     */
    @Override
    public Observable<BaseBean<AbnormaBean>> getDetails(String billId, String billType) {
        return mRepositoryManager.obtainRetrofitService(AbnormalService.class).getAbnormalSellBillDetail(billId, billType);
    }

    /**
     * 删除异常单据
     */
    @Override
    public Observable<BaseBean<AbnormaBean>> removeData(String billId) {
        return mRepositoryManager.obtainRetrofitService(AbnormalService.class).removeAbnormalSellBill(billId);
    }

}
