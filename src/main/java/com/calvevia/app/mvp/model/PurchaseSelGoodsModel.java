/*
 * Serves the purchase goods-selection screen by forwarding each request to PurchaseTaskService or
 * NewsDepotService through BaseModel's repository manager and returning the Observable
 * unsubscribed. It covers the bill goods list, brand and first-level category lookups, price
 * history, warehouse stock, and price or spec edits. The Gson and Application fields are injected
 * after construction and cleared by onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.PurchaseSelGoodsContract;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.api.service.PurchaseTaskService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * One instance per activity component; each call stands alone and shares no state with the others.
 */
@ActivityScope
public class PurchaseSelGoodsModel extends BaseModel implements PurchaseSelGoodsContract.Model {
    /**
     * Injected after the constructor; null again once onDestroy has run.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager goes to BaseModel, and every service lookup below goes through it.
     */
    @Inject
    public PurchaseSelGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after BaseModel's teardown, so later field use would see
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
    /**
     * 封装单据数据
     * @return
     */
    @Override
    public Observable<BaseBean<SelectGoodsBean>> getsellBill(int page, String sellAdddate, String tablename , int marketUuid , int depotUuid , String pinNoCode , boolean typeUuid){
        // Arguments keep their declared order, with the fixed value 100 inserted as the second
        // argument after page.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getsellBill(page,100,sellAdddate,tablename,marketUuid,depotUuid,pinNoCode,typeUuid);
    }

    /**
     * 获取品牌
     * @return
     */
    @Override
    public Observable<BaseBean<List<DepotPropertyBean>>> getgoodsBrand(){
        // Takes no arguments and returns the brand list wrapped in BaseBean.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getGoodsBrand();
    }

    /**
     * 获取所有一级分类
     * @return
     */
    @Override
    public Observable<BaseBean<List<DepotCategoryBean>>> getLevel1() {
        // Takes no arguments and returns all first-level categories from NewsDepotService.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getAllLevel1();
    }
    /**
     * 历史价格
     * @param productItemUuid
     * @param warehouseUuid
     * @return
     */
    @Override
    public Observable<BaseBean<List<DepotDetailRecordBean>>> getHistoryPrice(String productItemUuid, String warehouseUuid) {
        // The item uuid comes before the warehouse uuid; both are Strings, so a swap would still
        // compile.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getHistoryPrice(productItemUuid,warehouseUuid);
    }
    /**
     * 仓库库存
     * @param uuid
     * @param houseUuid
     * @return
     */
    @Override
    public Observable<ResponseBody> getGoodsHousestoreStock(String uuid, String houseUuid) {
        // Returns the raw ResponseBody without a bean, so the caller must read and parse it and
        // then close it, as OkHttp requires.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getGoodsHousestoreStock(uuid,houseUuid);
    }
    /**
     * 销售修改价格
     * @param uuid
     * @param changePrice
     * @param message
     * @param uuid1
     * @param uuid2
     * @return
     */
    @Override
    public Observable<BaseBean> updateGoodsPrice(String uuid, String changePrice, String message, String uuid1, String uuid2) {
        // The five Strings are forwarded in the declared order, and their order must match the
        // service.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).updateGoodsPrice(uuid,changePrice,message,uuid1,uuid2);
    }
    /**
     * 单规格编辑
     * @param id
     * @param retailPrice
     * @param isDefault
     * @return
     */
    @Override
    public Observable<BaseBean> singleSpecChange(int  id ,int  retailPrice, int isDefault) {
        // The retail price travels as an int, so fractional prices cannot be sent through this
        // method.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).singleSpecChange(id,retailPrice,isDefault);
    }
}
