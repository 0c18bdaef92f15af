/*
 * Model layer for a paged, filtered list of orders. getList asks the repository manager for
 * UserService and returns the Observable from its getData call without subscribing. The injected
 * Gson and Application fields are cleared in onDestroy and not read by getList.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.CompositeContract;
import com.calvevia.app.mvp.model.api.service.UserService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CompositeBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CompositeModel extends BaseModel implements CompositeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public CompositeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
    /**
     * Eight String filters pass through unchanged, in the order received; null or empty values are
     * not dropped here.
     */
    @Override
        public Observable<BaseBean<CompositeBean>> getList(int page, String salesMan, String factory, String client, String
        signTime, String orderNum, String sign, String destStoreHouse, String orderState) {
            // The service method is getData, not getList. The second argument fixes the page size
            // at 20, so callers choose only the page number.
            return mRepositoryManager.obtainRetrofitService(UserService.class)
                    .getData(page,
                            20,
                            salesMan,
                            factory,
                            client,
                            signTime,
                            orderNum,
                            sign,
                            destStoreHouse,
                            orderState
                    );
        }
}
