/*
 * Supplies FastContract's data calls by turning each contract method into a Retrofit request
 * wrapped in an RxJava Observable; no request runs here until a caller subscribes. Each method
 * asks the injected repository manager for one of three service interfaces: FastService for task
 * lists, drafts, deletes and bills, NewsDepotService for warehouses and images, and
 * PurchaseTaskService for sell bills. The Gson and Application fields are set by field injection
 * after construction and cleared again in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.FastContract;
import com.calvevia.app.mvp.model.api.service.FastService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.api.service.PurchaseTaskService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Scoped to a fragment component, so the screen that owns the component shares one instance.
 */
@FragmentScope
public class FastModel extends BaseModel implements FastContract.Model {
    /**
     * Set after the constructor returns, so it is still null inside the constructor; no request
     * method here reads it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Takes only the repository manager, which every request method below uses to obtain its
     * service; the other two fields arrive later through injection.
     */
    @Inject
    public FastModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both references after the base teardown means any read of these fields from
        // then on sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes the caller's filters through unchanged and puts a fixed 10 in second position after
     * pages, so callers cannot vary that value.
     */
    @Override
    public Observable<ManyTaskBean> getList(int pages, String orderName, String startTime, String endTime,
                                            String keyword) {
        return mRepositoryManager.obtainRetrofitService(FastService.class).
                getList(pages, 10, orderName, startTime, endTime, keyword);
    }

    @Override
    public Observable<BaseBean> del(String id, String type) {
        return mRepositoryManager.obtainRetrofitService(FastService.class).del(id, type);
    }

    /**
     * Looks up drafts by the phone and taskId pair and returns the body wrapped in BaseBean.
     */
    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getDraftList(String phone, String taskId) {
        return mRepositoryManager.obtainRetrofitService(FastService.class).
                getDraftList(phone, taskId);
    }

    /**
     * Uses the depot service's warehouse list, not FastService, so it hits the same endpoint as
     * InventoryModel.storeHouseList.
     */
    @Override
    public Observable<BaseBean<List<InventoryBean>>> depotList() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).storeHouseList();
    }

    /**
     * The request body is built by the caller and forwarded as is, so its content type and fields
     * are the caller's responsibility.
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(String taskId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FastService.class).
                addroughDraft(taskId, body);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(String taskId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FastService.class).
                addMarketBill(taskId, body);
    }

    /**
     * Same depot-service upload as HardwareModel.uploadImg; the reply comes back as a
     * GoodsNameBean.
     */
    @Override
    public Observable<GoodsNameBean> uploadImg(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).uploadImg(requestBody);
    }

    @Override
    public Observable<BaseBean> delImg(String key) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delImg(key);
    }

    /**
     * Forwards type, a fixed 100, type_id, start, shipping, status, statusStr and isTrial, in that
     * order, to the purchase-task service.
     */
    @Override
    public Observable<BaseBean<SelectGoodsBean>> getsellBill(String p, int type, String type_id, String start,
                                                             int shipping, int status, String statusStr,
                                                             boolean isTrial) {
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).
                getsellBill(type, 100, type_id, start, shipping, status, statusStr, isTrial);
    }
}
