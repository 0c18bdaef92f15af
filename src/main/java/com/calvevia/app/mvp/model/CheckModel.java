/*
 * Gives the stock-check presenter its network calls. Storehouses are listed through
 * NewsDepotService. Check bills and their profit-and-loss adjustments are created, edited, deleted
 * and read through CheckService. Each method fetches the Retrofit service from the inherited
 * repository manager and returns its Observable unchanged, leaving subscription and error handling
 * to the caller. Gson and Application are field-injected after construction and cleared in
 * onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.api.service.CheckService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitLossBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class CheckModel extends BaseModel implements CheckContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CheckModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<InventoryBean>>> storeHouseList() {
        // Goes to NewsDepotService instead of CheckService. CheckTaskModel makes the identical
        // call for its own storehouse list.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).storeHouseList();
    }

    @Override
    public Observable<CheckListBean> getcheckBill(int page, String kind, String depositoryId) {
        // The caller supplies only the page number and the page size is fixed at 10, so page 2
        // becomes getDepotDetails(2, 10, kind, depositoryId). The service method reached is
        // getDepotDetails.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).getDepotDetails(page, 10, kind, depositoryId);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addcheckBill(RequestBody body) {
        // The caller builds the RequestBody, so its content type and encoding are set outside this
        // class. editCheckBill takes the same kind of body and returns the same result type.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).addCheckBill(body);
    }

    @Override
    public Observable<BaseBean> delCheckBill(String billId) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).delCheckBill(billId);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> editCheckBill(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).editCheckBill(body);
    }

    @Override
    public Observable<BaseBean<List<ProfitLossBean>>> makeProfitAndLoss(String depositoryId, String billId, String customers) {
        // All three ids are strings passed in the order depositoryId, billId, customers, so
        // swapping two of them still compiles.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).makeProfitAndLoss(depositoryId, billId, customers);
    }

    @Override
    public Observable<BaseBean> handleProfitAndLoss(String billId, String status, String adjustBillId) {
        // status and adjustBillId are forwarded as given. No allowed values are enforced here.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).handleProfitAndLoss(billId, status, adjustBillId);
    }

    @Override
    public Observable<BaseBean<List<ProfitLossResultBean>>> getProfitLossDetail(String adjustBillId) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).getProfitLossDetail(adjustBillId);
    }

    @Override
    public Observable<BaseBean> cancelProfitAndLoss(String adjustBillId) {
        return mRepositoryManager.obtainRetrofitService(CheckService.class).cancelProfitAndLoss(adjustBillId);
    }

    @Override
    public Observable<ResponseBody> CheckBillDetails(String billId) {
        // Returns the raw ResponseBody with no BaseBean wrapper, so the caller reads and parses
        // the body itself.
        return mRepositoryManager.obtainRetrofitService(CheckService.class).CheckBillDetails(billId);
    }
}
