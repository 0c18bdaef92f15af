/*
 * Pairs a Model of RxJava calls for goods lists, depots, sub-bills, drafts, bill money and images
 * with a View whose callbacks each take a type that one Model call emits. It has the same shape as
 * MarketReturnTaskContract but differs in several signatures. delMarket takes its arguments in a
 * different order, and changeMoney adds order_time and contract_id. It also declares the extra
 * calls cancel1 and cancel2.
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

public interface MarketTaskContract {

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
         * Emits PurchaseListBean without a BaseBean wrapper; its DataBean.ListBean items feed
         * loadMarketData and loadMarketMoreData.
         */
        Observable<PurchaseListBean> getMarketSubBillList(int page, String id);

        Observable<BaseBean<List<InventoryBean>>> depotList();

        Observable<BaseBean<List<ChangeGoodsBean>>> addMarket(RequestBody body);

        /**
         * Takes o_id before type; both are Strings, so a caller written to
         * MarketReturnTaskContract's order would still compile with the values swapped.
         */
        Observable<BaseBean> delMarket(String o_id, String type);

        Observable<BaseBean<List<ChangeGoodsBean>>> editMarket(RequestBody body);

        Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(RequestBody body);

        Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(RequestBody body);

        Observable<BaseBean<PurchaseDepotFormalBean>> mergePurchase(String id);

        Observable<BaseBean<Integer>> addMarketTask( String remark);

        /**
         * Takes eleven Strings in a fixed order, so a misplaced argument still compiles.
         */
        Observable<BaseBean> changeMoney(String id, String final_money, String account_type, String discount_money, String freight, String stocker, String supplier, String supplier_id, String bill_no, String order_time, String contract_id);

        Observable<BaseBean> checkMarketBillCanChange(String id);

        Observable<BaseBean> closeMarketTask(String id);

        /**
         * cancel2 takes bill_no as an int while cancel1 takes it as a String, so a caller holding
         * one form must convert it for the other.
         */
        Observable<BaseBean> cancel2(String status, int bill_no);

        /**
         * order_del and order_is_del share one signature, a String status followed by an int id.
         */
        Observable<BaseBean> order_del(String status,int id);

        Observable<BaseBean> order_is_del( String status, int id);

        Observable<BaseBean> cancel1(String bill_no);

        Observable<GoodsNameBean> uploadImg(RequestBody materialBody);

        Observable<BaseBean> delImg(String id);
    }
}
