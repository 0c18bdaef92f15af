/*
 * Supplies HardwareContract's data calls for hardware goods, orders, logistics, refunds and proof
 * uploads. Each method obtains a Retrofit service from the injected repository manager and returns
 * the request Observable, which sends nothing until subscribed. Most calls go to UserService;
 * image upload uses NewsDepotService, and order creation uses VipCentreService with a raw
 * ResponseBody reply. Gson and Application are field-injected after construction and cleared in
 * onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.HardwareContract;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.api.service.UserService;
import com.calvevia.app.mvp.model.api.service.VipCentreService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.HardwareBean;
import com.calvevia.app.mvp.model.bean.HardwareListBean;
import com.calvevia.app.mvp.model.bean.HardwareLogBean;
import com.calvevia.app.mvp.model.bean.LogisticsDetailsBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Scoped to an activity component, so one instance serves that activity's presenter.
 */
@ActivityScope
public class HardwareModel extends BaseModel implements HardwareContract.Model {
    /**
     * Set by field injection after construction; nothing in this class reads it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HardwareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown both fields are set to null, so any later read of them sees
        // null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HardwareBean> getHardwareGoods() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getHardwareGoods();
    }

    @Override
    public Observable<HardwareListBean> getHardwareGoodsList() {
        // Always requests with 1 and 100 as fixed first and second arguments, so only that one
        // slice of the list can be fetched here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).
                getHardwareGoodsList(1,100);
    }

    @Override
    public Observable<HardwareLogBean> getLogisticsList(String userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getLogisticsInfo(userId);
    }

    @Override
    public Observable<HardwareListBean> getAllUserHardOrderList(int orderName) {
        // Uses the same fixed 1 and 100 as getHardwareGoodsList and adds the caller's orderName as
        // the third argument.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAllUserHardOrderList(1,100,orderName);
    }

    @Override
    public Observable<BaseBean> updateCourierNumber(String orderId, String courierNumber) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateCourierNumber(orderId,courierNumber);
    }

    @Override
    public Observable<ResponseBody> createOrder(String token, Map<String, Object> map) {
        // Returns an unparsed ResponseBody instead of a BaseBean, so the caller must read and
        // decode the body itself; the token and map are passed straight through.
        return mRepositoryManager.obtainRetrofitService(VipCentreService.class).post_centre_vip(token,map);
    }

    @Override
    public Observable<BaseBean> applyRefund(String id, String reason) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).applyRefund(id,reason);
    }

    @Override
    public Observable<BaseBean> agreeRefund(String orderName, String refundId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).agreeRefund(orderName,refundId);
    }

    @Override
    public Observable<GoodsNameBean> uploadImg(RequestBody requestBody) {
        // Shares the depot service upload with FastModel; the returned bean is what a caller would
        // hand on to uploadProof as url.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).uploadImg(requestBody);
    }

    @Override
    public Observable<BaseBean> uploadProof(String orderName, String url) {
        // Links an already uploaded image url to the order named by orderName.
        return mRepositoryManager.obtainRetrofitService(UserService.class).uploadProof(orderName,url);
    }

    @Override
    public Observable<BaseBean<LogisticsDetailsBean>> getOrderDetail(String orderId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getOrderDetail(orderId);
    }
}
