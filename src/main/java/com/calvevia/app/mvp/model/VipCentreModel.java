/*
 * Serves as the data layer for the member centre. It forwards to VipCentreService for centre
 * requests and order creation, and to UserService for user info and invites. Every method returns
 * the service's Observable without transforming it, so parsing and error handling happen in the
 * subscriber. Gson and Application are field-injected after construction and nulled in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.api.service.UserService;
import com.calvevia.app.mvp.model.api.service.VipCentreService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.InviteBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class VipCentreModel extends BaseModel implements VipCentreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VipCentreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After this runs, the injected fields are null, so the model should not be reused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The token and the parameter map are passed straight through. Nothing here checks the map's
     * keys or values.
     */
    @Override
    public Observable<ResponseBody> get_centre_vip(String token, Map<String, Object> parameter) {
        return mRepositoryManager.obtainRetrofitService(VipCentreService.class)
                .get_centre_vip(token, parameter);
    }

    /**
     * Same arguments as the GET variant, sent through the service's post_centre_vip call. The raw
     * body comes back.
     */
    @Override
    public Observable<ResponseBody> post_centre_vip(String token, Map<String, Object> parameter) {
        return mRepositoryManager.obtainRetrofitService(VipCentreService.class)
                .post_centre_vip(token, parameter);
    }

    /**
     * Returns ResponseBody, so the caller reads and parses the order result itself.
     */
    @Override
    public Observable<ResponseBody> createOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(VipCentreService.class)
                .createOrder(body);
    }

    @Override
    public Observable<BaseBean<MineInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo();
    }

    /**
     * Takes no arguments and always sends the fixed pair 100 and 1, so this model can make only
     * that one request.
     */
    @Override
    public Observable<BaseBean<InviteBean>> getAllInviteLogs() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getAllInviteLogs(100,1);
    }

    /**
     * The id is a String forwarded unchanged. Only the base response comes back.
     */
    @Override
    public Observable<BaseBean> inviteUser(String custom_id) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .inviteUser(custom_id);
    }
}
