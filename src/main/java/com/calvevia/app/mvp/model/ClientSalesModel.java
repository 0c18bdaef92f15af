/*
 * Model layer for a paged client list. getList asks the repository manager for ClientService and
 * returns that service's Observable without subscribing. The injected Gson and Application fields
 * are set after construction, cleared in onDestroy and never read by getList.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.ClientSalesContract;
import com.calvevia.app.mvp.model.api.service.ClientService;
import com.calvevia.app.mvp.model.bean.ClientBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ClientSalesModel extends BaseModel implements ClientSalesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ClientSalesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After destroy the injected fields are null; getList still works because it uses only
     * mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Ten String filters and two booleans reach the service unchanged; null or empty strings are
     * not dropped or defaulted here.
     */
    @Override
    public Observable<ClientBean> getList(int page,String name, String phone, String proxyName, String levelIds, String beginRecentPurchase
            , String endRecentPurchase, String beginLeastFollow, String endLeastFollow,String beginFollow,String endFollow,boolean salesman, boolean user) {
        // The second argument is a fixed page size of 20, so callers choose only the page number.
        // For example, requesting page 3 always asks for a 20-item page, and changing this
        // constant changes it for every caller.
        return mRepositoryManager.obtainRetrofitService(ClientService.class)
                .getList(page,
                        20,
                        name,
                        phone,
                        proxyName,
                        levelIds,
                        beginRecentPurchase,
                        endRecentPurchase,
                        beginLeastFollow,
                        endLeastFollow,
                        beginFollow,
                        endFollow,
                        salesman,
                        user);
    }
}
