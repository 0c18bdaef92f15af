/*
 * Provides the check-task presenter with calls to list, start, stop and close check tasks, to
 * browse task and goods details, and to produce, handle, read and cancel profit-and-loss results.
 * Every method except storeHouseList forwards to CheckService; storeHouseList goes to
 * NewsDepotService. Each method fetches the service from the inherited repository manager and
 * returns its Observable untouched. Several calls fix a page or batch size of 20 that callers
 * cannot change. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.CheckTaskContract;
import com.calvevia.app.mvp.model.api.service.CheckService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.CheckTask1Bean;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;
import com.calvevia.app.mvp.model.bean.CheckTask3Bean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse2Bean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CheckTaskModel extends BaseModel implements CheckTaskContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CheckTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CheckTask1Bean> getList(int page, String status) {
        // The page size is fixed at 20, so page 3 becomes getList(3, 20, status) on the service.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).getList(page, 20, status);
    }

    @Override
    public Observable<CheckTask1Bean> checkTask(String depotId) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).checkTask(depotId);
    }

    /**
     * This overload adds type and returns CheckListBean instead of CheckTask1Bean, with the same
     * page size of 20. Java chooses the overload by argument count, so leaving out type silently
     * switches the result type.
     */
    @Override
    public Observable<CheckListBean> getList(int page, String status, String type) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).getList(page, 20, status, type);
    }

    @Override
    public Observable<CheckTask1Bean> getTaskData(String status) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).getTaskData(status);
    }

    @Override
    public Observable<ProfitBrowse1Bean> makeProfitAndLoss(String id, String type) {
        // Shares its name with CheckModel.makeProfitAndLoss but calls a two-argument service
        // method and returns ProfitBrowse1Bean rather than a BaseBean list.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).makeProfitAndLoss(id, type);
    }

    @Override
    public Observable<BaseBean> handleProfitAndLoss(String id, String operate) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).handleProfitAndLoss(id, operate);
    }

    @Override
    public Observable<BaseBean<ProfitBrowse2Bean>> getProfitLossDetail(String id, String inOut) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).getProfitLossDetail(id, inOut);
    }

    @Override
    public Observable<BaseBean> cancelProfitAndLoss(String adjustId) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).cancelProfitAndLoss(adjustId);
    }

    @Override
    public Observable<BaseBean> stopTask(int status) {
        // Here status is an int, while the other status parameters in this class are strings.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).stopTask(status);
    }

    @Override
    public Observable<BaseBean<CheckTask2Bean>> getdetail(int depotId, int goodsId, String id, int billType) {
        // A fixed 20 is appended after billType as the fifth service argument. id is a string,
        // while depotId and goodsId are ints.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).getdetail(depotId, goodsId, id, billType, 20);
    }

    @Override
    public Observable<BaseBean<List<CheckTask3Bean>>> getGoodsdetail(int inventoryId, int goodsId, int btnType) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).getGoodsdetail(inventoryId, goodsId, btnType);
    }

    @Override
    public Observable<BaseBean<List<InventoryBean>>> storeHouseList() {
        // The same NewsDepotService call as CheckModel.storeHouseList, with the same result type.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).storeHouseList();
    }

    @Override
    public Observable<BaseBean> closeCheckTask(String billId) {
        // Takes a bill id string, while stopTask above takes an int status. The two reach
        // different service methods.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).closeCheckTask(billId);
    }
}
