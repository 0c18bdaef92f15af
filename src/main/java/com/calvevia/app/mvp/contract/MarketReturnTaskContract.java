/*
 * Pairs a Model of RxJava calls over goods, depots, sub-bills, drafts, money and images with a
 * View whose callbacks each take a type that one Model call emits. depotList feeds loadDepotList,
 * getDepotList1 and getDepotList2 feed loadDepotList1, and getGoodsList1 and getGoodsList2 feed
 * loadGoodsList1. mergePurchase feeds loadMergePreview.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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

import okhttp3.RequestBody;

public interface MarketReturnTaskContract {

    interface View extends IView {
        /**
         * Has an empty default body, so a View may leave it out, and a call then does nothing.
         */
        default void loadData(List<SelectGoodsBean.ListBean> list) {

        }

        void loadDepotList(List<InventoryBean> data);

        void loadDepotList1(PurchaseDepotList1Bean data);

        void loadGoodsList1(PurchaseGoodsList1Bean data);

        void loadMarketData(List<PurchaseListBean.DataBean.ListBean> list);

        void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> list);

        void loadMergePreview(PurchaseDepotFormalBean data);

    }

    interface Model extends IModel {
        //upadte
        Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(RequestBody map);

        //商品列表
        Observable<BaseBean<SelectGoodsBean>> getsellBill(String category_id, int level, String str, String brand_name, int page, int limit, String is_goods, boolean is_top10);

        Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(String id);

        Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(String id);

        Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(String id);

        Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(String id);

        /**
         * Emits PurchaseListBean directly rather than inside a BaseBean; its DataBean.ListBean
         * items are what loadMarketData and loadMarketMoreData take.
         */
        Observable<PurchaseListBean> getMarketSubBillList(int page, String id);

        Observable<BaseBean<List<InventoryBean>>> depotList();

        Observable<BaseBean<List<ChangeGoodsBean>>> addMarket(RequestBody body);

        /**
         * Takes type before o_id, the reverse of delMarket in MarketTaskContract; both are
         * Strings, so swapped arguments still compile.
         */
        Observable<BaseBean> delMarket(String type, String o_id);

        Observable<BaseBean<List<ChangeGoodsBean>>> editMarket(RequestBody body);

        Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(RequestBody body);

        Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(RequestBody body);

        Observable<BaseBean<PurchaseDepotFormalBean>> mergePurchase(String id);

        Observable<BaseBean<Integer>> addMarketReturnTask(String remark);

        /**
         * Takes nine Strings in a fixed order, so two swapped arguments still compile.
         */
        Observable<BaseBean> changeMoney(String potesting_task_id, String final_money, String account_type, String discount_money, String freight, String stocker, String supplier, String supplier_id, String bill_no);

        Observable<BaseBean> checkMarketBillCanChange( String id);

        Observable<BaseBean> closeMarketTask( String id);

        /**
         * order_del and order_is_del share one signature, a String followed by an int order_id.
         */
        Observable<BaseBean> order_del( String type,int order_id);

        Observable<BaseBean> order_is_del( String type, int order_id);

        Observable<GoodsNameBean> uploadImg(RequestBody materialBody);

        Observable<BaseBean> delImg( String id);
    }
}
