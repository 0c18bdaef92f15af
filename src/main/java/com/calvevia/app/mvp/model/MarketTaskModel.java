/*
 * Data layer for market tasks and their bills. Each method other than onDestroy gets a Retrofit
 * service from the inherited repository manager and returns its Observable unchanged. Task, bill,
 * goods, depot, price-change and cancel calls go to MarketTaskService, while the storehouse list
 * and image upload and delete go to NewsDepotService. The calls that create or change records take
 * a prepared RequestBody, so the JSON is built by the caller. The injected Gson and Application
 * fields are not read by any method shown and are nulled in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.MarketTaskContract;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class MarketTaskModel extends BaseModel implements MarketTaskContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MarketTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs first; after that, both injected fields are null, so any code that
     * still holds this model must not read them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PurchaseListBean> getMarketSubBillList(int page, String tid) {
        // The page size is fixed at 20; the caller supplies only the page value and the task id.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).getMarketSubBillList(page, 20, tid);
    }

    @Override
    public Observable<BaseBean> closeMarketTask(String id) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).closeMarketTask(id);
    }

    @Override
    public Observable<BaseBean<List<InventoryBean>>> depotList() {
        // Although it is declared for market tasks, this call goes to NewsDepotService's
        // storeHouseList and returns the storehouses as InventoryBean items.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).storeHouseList();
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addMarket(RequestBody requestBody) {
        // The body is sent as built by the caller; the reply carries a list of ChangeGoodsBean,
        // the same shape that editMarket, addMarketBill, changeGoods and addroughDraft return.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).addMarket(requestBody);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> editMarket(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).editMarket(requestBody);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).addMarketBill(requestBody);
    }

    @Override
    public Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(String pId) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).getGoodsList1(pId);
    }

    @Override
    public Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(String pId) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).getGoodsList2(pId);
    }

    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(String pId) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).getDepotList1(pId);
    }

    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(String pId) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).getDepotList2(pId);
    }

    @Override
    public Observable<BaseBean> delMarket(String tId, String cartId) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).delMarket(tId, cartId);
    }

    @Override
    public Observable<BaseBean<PurchaseDepotFormalBean>> mergePurchase(String tId) {
        // The method name differs from the service call: mergePurchase sends the task id to the
        // service's mergeMarket endpoint.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).mergeMarket(tId);
    }

    @Override
    public Observable<BaseBean> checkMarketBillCanChange(String tId) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).checkMarketBillCanChange(tId);
    }

    @Override
    public Observable<BaseBean> changeMoney(String gId, String nId, String tId, String bId, String turnover_amount
            , String other_fees, String carriage_fees, String all_turnover, String getId, String lastId, String del_order_id) {
        // All eleven values are strings that pass through in the same order, so swapping two
        // arguments of the same type would not be caught when the code compiles.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).changeMoney(gId, nId, tId, bId
                , turnover_amount, other_fees, carriage_fees, all_turnover, getId, lastId, del_order_id);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).changeGoods(json);
    }

    @Override
    public Observable<BaseBean> cancel1(String tId) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).cancel1(tId);
    }

    @Override
    public Observable<BaseBean> cancel2(String tId, int is_all) {
        // is_all is sent as an int, unlike cancel1, which sends only the task id.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).cancel2(tId, is_all);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).addroughDraft(body);
    }

    @Override
    public Observable<BaseBean<Integer>> addMarketTask(String name) {
        // The new task name is sent, and the reply wraps an Integer, not a full task object.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).addMarketTask(name);
    }

    @Override
    public Observable<GoodsNameBean> uploadImg(RequestBody booleanRequestBody) {
        // The image upload and delete use NewsDepotService, the same endpoints that NewsDepotModel
        // calls.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).uploadImg(booleanRequestBody);
    }

    @Override
    public Observable<BaseBean> delImg(String fname) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delImg(fname);
    }

    @Override
    public Observable<BaseBean> order_is_del(String id, int parseInt) {
        // The int argument is passed through unchanged, and the reply is a bare BaseBean.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).order_is_del(id, parseInt);
    }

    @Override
    public Observable<BaseBean> order_del(String changeId, int isRemove) {
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).order_del(changeId, isRemove);
    }

    @Override
    public Observable<BaseBean<SelectGoodsBean>> getsellBill(String keyWords, int start, String eDat, String sDat, int type, int crossMonth, String cat_id, boolean special_flag) {
        // As in MarketSelGoodsModel, the page size is fixed at 100, and only start and the filters
        // come from the caller.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).getsellBill(keyWords, start
                , 100
                , eDat
                , sDat
                , type
                , crossMonth
                , cat_id
                , special_flag);
    }
}
