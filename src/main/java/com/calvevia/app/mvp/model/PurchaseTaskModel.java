/*
 * Serves the purchase task screens by forwarding each presenter request to a Retrofit service and
 * returning the Observable unsubscribed. Most calls use PurchaseTaskService, while warehouse and
 * image calls use NewsDepotService and order cancel and delete use MarketTaskService. Compared
 * with the return model, it adds a paged supplier lookup, two draft-recall calls and two extra
 * trailing fields on changeMoney. The Gson and Application fields are injected after construction
 * and cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.PurchaseTaskContract;
import com.calvevia.app.mvp.model.api.service.MarketTaskService;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.api.service.PurchaseTaskService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.ClientBean;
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
 * Activity-scoped, with no per-request state kept between calls.
 */
@ActivityScope
public class PurchaseTaskModel extends BaseModel implements PurchaseTaskContract.Model {
    /**
     * Filled after the constructor by field injection, and null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Hands the repository manager to BaseModel, which holds it as mRepositoryManager for all the
     * lookups below.
     */
    @Inject
    public PurchaseTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the Gson and Application references after BaseModel's own teardown.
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
    public Observable<PurchaseListBean> getPurchaseSubBillList(int page, String query) {
        // Forwards the page with the fixed value 20 as the second argument and the query third.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getPurchaseSubBillList( page,20,query);
    }

    /**
     * 关闭任务
     * @param uuid
     * @return
     */
    @Override
    public Observable<BaseBean> closePurchaseTask(String uuid) {
        // Returns an untyped BaseBean whose fields carry the outcome.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).closePurchaseTask(uuid);
    }

    /**
     * 入货仓库
     * @return
     */
    @Override
    public Observable<BaseBean<List<InventoryBean>>> depotList() {
        // Same NewsDepotService.storeHouseList call as the return model's depotList.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).storeHouseList();
    }

    /**
     *正式采购
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addPurchase(RequestBody body) {
        // The caller-built RequestBody is passed through unchanged; the next three methods handle
        // their bodies the same way.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).addPurchase(body);
    }
    /**
     * 暂存草稿
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(RequestBody body) {
        // Draft save with the same body handling, sent to addroughDraft.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).addroughDraft(body);
    }
    /**
     * 编辑采购单
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> editPurchase(RequestBody body) {
        // Edit with the same body handling, sent to editPurchase.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).editPurchase(body);
    }
    /**
     * 编辑到新增
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addPurchaseBill(RequestBody body) {
        // Adds a bill from an edit, with the same body handling.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).addPurchaseBill(body);
    }
    /**
     * 获取一二级名称
     * @param productItemUuid
     * @return
     */
    @Override
    public Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(String productItemUuid) {
        // First level of the goods lookup, keyed by the product item uuid.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getGoodsList1(productItemUuid);
    }

    @Override
    public Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(String productCatUuid) {
        // Second level of the goods lookup, keyed by a category uuid.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getGoodsList2(productCatUuid);
    }
    /**
     * 新增采购
     * @param searchText
     * @return
     */
    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(String searchText) {
        // First level of the depot lookup, driven by search text.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getDepotList1(searchText);
    }

    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(String cat2) {
        // Second level of the depot lookup, keyed by the cat2 value.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getDepotList2(cat2);
    }
    /**
     * 编辑列表删除
     * @param marketUuid
     * @param subItemUuid
     * @return
     */
    @Override
    public Observable<BaseBean> delPurchase(String marketUuid, String subItemUuid) {
        // marketUuid must precede subItemUuid, matching the service's parameter order.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).delPurchase(marketUuid,subItemUuid);
    }
    /**
     * 合并子任务
     * @param marketUuid
     * @return
     */
    @Override
    public Observable<BaseBean<PurchaseDepotFormalBean>> mergePurchase(String marketUuid) {
        // Unlike the return model, this calls the service's mergePurchase by the same name.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).mergePurchase(marketUuid);
    }
    /**
     * 仕入先名称码
     * @param page
     * @param fid
     * @param tableName
     * @param where
     * @param query
     * @param field
     * @param mode
     * @param _type
     * @return
     */
    @Override
    public Observable<ClientBean> getSupplierList(int page, String fid, String tableName, String where, String query, String field, boolean mode, boolean _type) {
        // Inserts the fixed value 50 after page, then forwards the remaining six Strings and two
        // booleans in declared order; any swap of same-typed arguments would go unnoticed by the
        // compiler.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getSupplierList(page,50,fid,tableName,where,query,field,mode,_type);
    }
    /**
     * 仕入先名称单据情况
     * @param uuid
     * @return
     */
    @Override
    public Observable<BaseBean> checkPurchaseBillCanChange(String uuid) {
        // Asks the server whether the bill may still change; the result is read from the untyped
        // BaseBean.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).checkPurchaseBillCanChange(uuid);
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
    public Observable<BaseBean> changeMoney(String uuid, String marketDate, String marketNum, String marketCmt, String productItemUuid, String sellAdddate, String scheduleDate, String  busiUnitUuid, String sellNum, String boolPur, String marketCode) {
        // Forwards eleven Strings positionally, the nine documented above plus boolPur and
        // marketCode at the end, so the order must match the service exactly.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).changeMoney(uuid,marketDate,marketNum,marketCmt,productItemUuid,sellAdddate,scheduleDate,busiUnitUuid,sellNum,boolPur,marketCode);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(RequestBody body) {
        // Passes the caller-built RequestBody through unchanged to change the goods on a bill.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).changeGoods(body);
    }
    /**
     * 取回草稿
     * @param billUuid
     * @return
     */
    @Override
    public Observable<BaseBean> cancel1(String billUuid) {
        // Draft recall that takes only the bill uuid.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).cancel1(billUuid);
    }

    @Override
    public Observable<BaseBean> cancel2(String billUuid, int marketView) {
        // Draft recall that also sends marketView, passed through as an int after the bill uuid.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).cancel2(billUuid,marketView);
    }
    /**
     * 新建任务
     * @param title
     * @return
     */
    @Override
    public Observable<BaseBean<Integer>> addPurchaseTask(String title) {
        // The server's Integer reply for the new task comes back in the BaseBean payload.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).addPurchaseTask(title);
    }
    /**
     * 上传
     * @param requestBody
     * @return
     */
    @Override
    public Observable<GoodsNameBean> uploadImg(RequestBody requestBody) {
        // The response is a bare GoodsNameBean without a BaseBean wrapper.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).uploadImg(requestBody);
    }
    /**
     * 删除图片
     * @param delete
     * @return
     */
    @Override
    public Observable<BaseBean> delImg(String delete) {
        // The single String is sent as the delete argument to NewsDepotService.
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
        // Shares MarketTaskService.order_is_del with the return model.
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
        // Same arguments as order_is_del, but sent to the order_del endpoint.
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
        // Forwards depotUuid, the fixed value 100, then tableName, page, sellAdddate, selStatus,
        // pinNoCode and typeUuid in that order, exactly as the return model does.
        return mRepositoryManager.obtainRetrofitService(PurchaseTaskService.class).getsellBill(depotUuid,100,tableName,page,sellAdddate,selStatus,pinNoCode,typeUuid);
    }
}
