/*
 * Serves the purchase-return task screens by turning each presenter request into a Retrofit call
 * and returning the resulting RxJava Observable unchanged. Each method gets a service interface
 * from the repository manager held by BaseModel and forwards its arguments to it. Most calls go to
 * PurchaseReturnTaskService. Warehouse listing and image upload or delete use NewsDepotService,
 * order cancel and delete use MarketTaskService, and getsellBill uses PurchaseTaskService. Nothing
 * is sent until the caller subscribes, so threading, errors and disposal are the presenter's job;
 * the injected Gson and Application fields are filled after construction and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.PurchaseReturnTaskContract;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.api.service.PurchaseReturnTaskService;
import com.calvevia.app.mvp.model.api.service.PurchaseTaskService;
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

/**
 * Activity-scoped model, so presenters in one activity component share it; it keeps no request
 * state of its own between calls.
 */
@ActivityScope
public class PurchaseReturnTaskModel extends BaseModel implements PurchaseReturnTaskContract.Model {
    /**
     * Set by field injection only after the constructor has run, so it is null inside the
     * constructor and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Passes the repository manager to BaseModel, which exposes it as mRepositoryManager; every
     * method below depends on it being non-null.
     */
    @Inject
    public PurchaseReturnTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls super first, then drops the Gson and Application references so the destroyed model no
     * longer holds them; any later use of these fields would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取列表数据
     * @param page
     * @param query 搜索条件
     * @return
     */
    @Override
    public Observable<PurchaseListBean> getMarketSubBillList(int page, String query) {
        // The page number is forwarded as given, with the fixed value 20 as the second argument
        // and the search text as the third; the service is looked up again on every call.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).getMarketSubBillList( page,20,query);
    }

    /**
     * 关闭任务
     * @param uuid
     * @return
     */
    @Override
    public Observable<BaseBean> closeMarketTask(String uuid) {
        // Returns an untyped BaseBean, so the caller must read its fields to tell success from
        // failure.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).closeMarketTask(uuid);
    }

    /**
     * 出货仓库
     * @return
     */
    @Override
    public Observable<BaseBean<List<InventoryBean>>> depotList() {
        // Uses NewsDepotService.storeHouseList rather than the return service, the same endpoint
        // PurchaseTaskModel.depotList calls.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).storeHouseList();
    }

    /**
     *正式采购
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addMarket(RequestBody body) {
        // The caller builds the RequestBody, including its content and media type; this method and
        // the three after it pass the body through untouched.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).addMarket(body);
    }
    /**
     * 暂存草稿
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> roughDraft(RequestBody body) {
        // Same body handling as addMarket, sent to the draft endpoint.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).roughDraft(body);
    }
    /**
     * 编辑采购单
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> editMarket(RequestBody body) {
        // Same body handling, sent to the edit endpoint.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).editMarket(body);
    }
    /**
     * 编辑到新增
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(RequestBody body) {
        // Same body handling, sent to the endpoint that adds a bill from an edit.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).addMarketBill(body);
    }
    /**
     * 获取一二级名称
     * @param productItemUuid
     * @return
     */
    @Override
    public Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(String productItemUuid) {
        // First step of a two-level lookup, keyed by a product item uuid.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).getGoodsList1(productItemUuid);
    }

    @Override
    public Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(String productCatUuid) {
        // Second level of the lookup, keyed by a category uuid rather than an item uuid; it
        // returns the same bean type as getGoodsList1.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).getGoodsList2(productCatUuid);
    }
    /**
     * 新增采购
     * @param searchText
     * @return
     */
    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(String searchText) {
        // First step of the depot lookup, driven by free search text.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).getDepotList1(searchText);
    }

    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(String cat2) {
        // Second level of the depot lookup, keyed by the cat2 value from the first level.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).getDepotList2(cat2);
    }
    /**
     * 编辑列表删除
     * @param marketUuid
     * @param subItemUuid
     * @return
     */
    @Override
    public Observable<BaseBean> delMarket(String marketUuid, String subItemUuid) {
        // marketUuid must come before subItemUuid here and in the service; both are Strings, so a
        // swap would compile.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).delMarket(marketUuid,subItemUuid);
    }
    /**
     * 合并子任务
     * @param marketUuid
     * @return
     */
    @Override
    public Observable<BaseBean<PurchaseDepotFormalBean>> mergePurchase(String marketUuid) {
        // The contract's mergePurchase maps to the service's mergeMarket, so renaming either side
        // means updating this line.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).mergeMarket(marketUuid);
    }
    /**
     * 仕入先名称单据情况
     * @param uuid
     * @return
     */
    @Override
    public Observable<BaseBean> checkMarketBillCanChange(String uuid) {
        // Asks the server whether the bill may still be changed; the answer is only in the untyped
        // BaseBean.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).checkMarketBillCanChange(uuid);
    }
    /**
     * 信息
     * @param uuid  采购单uuid
     * @param marketDate  采购时间
     * @param marketNum   采购编号
     * @param marketCmt    备注
     * @param productItemUuid   时间阶层uuid
     * @param sellAdddate   销售时间
     * @param scheduleDate    交货日期
     * @param busiUnitUuid   仕入先UUID
     * @param sellNum    销售备注
     * @return
     */
    @Override
    public Observable<BaseBean> changeMoney(String uuid, String marketDate, String marketNum, String marketCmt, String productItemUuid, String sellAdddate, String scheduleDate, String  busiUnitUuid, String sellNum) {
        // All nine Strings are forwarded in the declared order; because they share one type,
        // reordering them compiles but sends values under the wrong fields.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).changeMoney(uuid,marketDate,marketNum,marketCmt,productItemUuid,sellAdddate,scheduleDate,busiUnitUuid,sellNum);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(RequestBody body) {
        // The caller-built RequestBody is passed through unchanged to change the goods on a bill.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).changeGoods(body);
    }
    /**
     * 新建任务
     * @param title
     * @return
     */
    @Override
    public Observable<BaseBean<Integer>> addPurchaseTask(String title) {
        // The contract name addPurchaseTask maps to the service's addMarketTask; the Integer in
        // the response is the server's reply for the new task.
        return mRepositoryManager.obtainRetrofitService(PurchaseReturnTaskService.class).addMarketTask(title);
    }
    /**
     * 上传
     * @param requestBody
     * @return
     */
    @Override
    public Observable<GoodsNameBean> uploadImg(RequestBody requestBody) {
        // Unlike most calls, the response is a GoodsNameBean not wrapped in BaseBean, so its
        // result is read differently.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).uploadImg(requestBody);
    }
    /**
     * 删除图片
     * @param delete
     * @return
     */
    @Override
    public Observable<BaseBean> delImg(String delete) {
        // The given String is forwarded as the single delete argument.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delImg(delete);
    }
    /**
     * 采购取消
     * @param uuid
     * @param marketView
     * @return
     */
    @Override
    public Observable<BaseBean> order_is_del(String uuid, int marketView) {
        // Goes through MarketTaskService, the same call PurchaseTaskModel.order_is_del makes.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).order_is_del(uuid,marketView);
    }

    /**
     * 销售删除
     * @param uuid
     * @param marketView
     * @return
     */
    @Override
    public Observable<BaseBean> order_del(String uuid, int marketView) {
        // Same service and argument order as order_is_del, but calls the order_del endpoint.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class).order_del(uuid,marketView);
    }
    /**
     * 点击确认销售
     * @param marketUuid
     * @param depotUuid
     * @param tableName
     * @return
     */
    @Override
    public Observable<BaseBean<SelectGoodsBean>> getsellBill(String marketUuid, int depotUuid, String tableName , String page, int sellAdddate, int selStatus , String pinNoCode, boolean typeUuid) {
        // Forwards depotUuid first, the fixed value 100 second, then tableName, page, sellAdddate,
        // selStatus, pinNoCode and typeUuid in that order.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getsellBill(depotUuid,100,tableName,page,sellAdddate,selStatus,pinNoCode,typeUuid);
    }
}
