/*
 * Supplies the data for the user-account screen. Each method gets a Retrofit service from the
 * repository manager and returns that service's Observable without transforming it. Most calls use
 * UserService; image upload uses NewsDepotService. The constructor takes the repository manager,
 * Gson and Application arrive afterwards by field injection, and onDestroy clears both fields once
 * the base cleanup has run.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.api.service.UserService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The fragment scope annotation lets the dependency component share one instance inside a
 * fragment-scoped graph instead of building one for each injection point.
 */
@FragmentScope
public class MIneModel extends BaseModel implements MIneContract.Model {

    /**
     * Field-injected after the constructor runs, so it is null inside the constructor and again
     * after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MIneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops the injected references so the model stops holding
     * the Application once its fragment is gone. Any code that relies on these fields must run
     * before this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<MineInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo();
    }

    @Override
    public Observable<BaseBean> sendSmsCode(String phone, String type) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .sendSmsCode(phone,type);
    }

    @Override
    public Observable<BaseBean> emptyData(String type) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .emptyData(type);
    }

    /**
     * The service receives the new password first, then the user id, then the old password. This
     * order differs from this method's own parameter order and has to match the service
     * declaration.
     */
    @Override
    public Observable<BaseBean> changePassword(String old_password,String new_password,String user_id) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .changePassword(new_password,user_id,old_password);
    }

    @Override
    public Observable<BaseBean> updateUserInfo(String user_id, String name, String avatar) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .updateUserInfo(user_id,name,avatar);
    }

    @Override
    public Observable<ExpensesBean> getPurchaseBillPay(String pageSize, String purchaseBillId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getPurchaseBillPay(pageSize,purchaseBillId);
    }

    /**
     * Returns a raw ResponseBody, so the caller must read and parse the payload itself. The map
     * goes to the service unchanged, together with clientId.
     */
    @Override
    public Observable<ResponseBody> getPay(String clientId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getPay(clientId,map);
    }

    /**
     * Upload goes through NewsDepotService instead of UserService, and the result is a
     * GoodsNameBean rather than a BaseBean wrapper.
     */
    @Override
    public Observable<GoodsNameBean> uploadImg(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .uploadImg(file);
    }

    /**
     * Uses the same MineInfoBean wrapper type as getUserInfo, although it calls a different
     * endpoint.
     */
    @Override
    public Observable<BaseBean<MineInfoBean>> getInviteLog() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getInviteLog();
    }
    @Override
    public Observable<BaseBean> acceptInvitation(String id) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .acceptInvitation(id);
    }
    /**
     * Takes no arguments, so nothing identifying the account is passed from this side.
     */
    @Override
    public Observable<BaseBean> deleteAccount() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .deleteAccount();
    }
}
