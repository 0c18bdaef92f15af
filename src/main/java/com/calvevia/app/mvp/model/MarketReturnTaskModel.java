/*
 * Holds the network calls of the retail return bill screens: listing, creating, editing, merging
 * and closing bills, goods and depot lookups, money changes, draft saving and image handling. Most
 * calls go to MarketReturnTaskService. The warehouse list, image upload and image deletion use
 * NewsDepotService, and the order deletion calls and the sale-bill goods list use
 * MarketTaskService. Each method fetches its service from the repository manager and returns the
 * Observable without transformation.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.MarketReturnTaskContract;
import com.calvevia.app.mvp.model.api.service.MarketReturnTaskService;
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
public class MarketReturnTaskModel extends BaseModel implements MarketReturnTaskContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MarketReturnTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after the base cleanup, so nothing here keeps the Application
     * alive beyond the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 零售退货单列表
     * @param page
     * @return
     */
    @Override
    public Observable<PurchaseListBean> getMarketSubBillList(int page,String keywords) {
        // The count is fixed at 20 per page and placed between page and keywords in the service
        // call.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .getMarketSubBillList(page,20,keywords);
    }

    /**
     *  关闭清单
     * @param id
     * @return
     */
    @Override
    public Observable<BaseBean> closeMarketTask(String id) {
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .closeMarketTask(id);
    }

    /**
     * 获取仓库列表
     *
     * @return
     */
    @Override
    public Observable<BaseBean<List<InventoryBean>>> depotList() {
        // The warehouse list comes from NewsDepotService's storeHouseList, not from the
        // return-bill service.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .storeHouseList();
    }

    /**
     * 生成零售退货单
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addMarket(RequestBody body) {

        // The body is sent exactly as the caller built it; nothing here inspects or validates its
        // contents.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .addMarket(body);
    }
    /**
     * 编辑零售退货单
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> editMarket(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .editMarket(body);
    }
    /**
     * 新生成零售退货单
     * @param body
     * @return
     */
    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(RequestBody body) {
        // Posts to addMarketBill, a separate endpoint from addMarket, although both take a body
        // and return the same changed-goods list type.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .addMarketBill(body);
    }

    @Override
    public Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(String keywords) {

        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .getGoodsList1(keywords);
    }

    @Override
    public Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(String keywords) {

        // Same signature as getGoodsList1, but the request goes to the service's getGoodsList2.
        // Only the service method tells the two apart.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .getGoodsList2(keywords);
    }

    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(String keywords) {

        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .getDepotList1(keywords);
    }

    @Override
    public Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(String keywords) {

        // Mirrors getDepotList1 with the same keyword and return type, but calls getDepotList2.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .getDepotList2(keywords);
    }

    @Override
    public Observable<BaseBean> delMarket(String market_bill_id, String goods_id) {

        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .delMarket(market_bill_id, goods_id);
    }

    /**
     * Exposed as mergePurchase, but the request goes to the service's mergeMarket with the market
     * bill id.
     */
    @Override
    public Observable<BaseBean<PurchaseDepotFormalBean>> mergePurchase(String market_bill_id) {

        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .mergeMarket(market_bill_id);
    }

    @Override
    public Observable<BaseBean>checkMarketBillCanChange(String marketBillId) {
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .checkMarketBillCanChange(marketBillId);
    }

    /**
     * All nine values travel as strings in the order received. No amount parsing or rounding
     * happens here, so number formatting is up to the caller.
     */
    @Override
    public Observable<BaseBean> changeMoney(String change_market_bill_id, String market_monye, String other_discount_money, String other_send_money, String other_money, String other_money_person, String other_money_account, String other_money_bank, String other_money_memo) {
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .changeMoney(change_market_bill_id,market_monye,other_discount_money,other_send_money,other_money,other_money_person,other_money_account,other_money_bank,other_money_memo);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .changeGoods(body);
    }

    /**
     * Exposed as addMarketReturnTask, but it calls the service's addMarketTask, and the response
     * carries an Integer payload.
     */
    @Override
    public Observable<BaseBean<Integer>> addMarketReturnTask(String title) {

        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .addMarketTask(title);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(RequestBody body) {
        // Forwards to addRoughDraft on the service. The body is passed through untouched, like the
        // other bill-building calls.
        return mRepositoryManager.obtainRetrofitService(MarketReturnTaskService.class)
                .addRoughDraft(body);
    }

    @Override
    public Observable<GoodsNameBean> uploadImg(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .uploadImg(file);
    }
    @Override
    public Observable<BaseBean> delImg(String id) {
        // Image deletion goes through NewsDepotService, the same service that uploadImg uses.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class)
                .delImg(id);
    }

    @Override
    public Observable<BaseBean> order_is_del(String id, int type) {

        // Uses MarketTaskService rather than the return-bill service; type is passed through as an
        // int.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class)
                .order_is_del(id,type);
    }
    @Override
    public Observable<BaseBean> order_del(String id, int type) {

        // Shares its argument pair and MarketTaskService with order_is_del but targets the
        // service's order_del.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class)
                .order_del(id,type);
    }

    /**
     * 获取销售单列表，每页 100 条
     *
     * @param sell_if
     * @param page
     * @param keywords
     * @param purchase_if
     * @return
     */
    @Override
    public Observable<BaseBean<SelectGoodsBean>> getsellBill(String sell_if, int page, String keywords, String purchase_if, int unit_id, int category_id, String sort, boolean sort_asc) {

        // Unlike MarketReturnSelGoodsModel, which sends the same request to
        // MarketReturnTaskService, this one goes to MarketTaskService. The page size stays fixed
        // at 100.
        return mRepositoryManager.obtainRetrofitService(MarketTaskService.class)
                .getsellBill(sell_if, page, 100, keywords, purchase_if, unit_id, category_id, sort, sort_asc);
    }
}
