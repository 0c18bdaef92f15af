/*
 * Defines a change-log screen keyed by a bill code. Two model calls return change entries as
 * ChangeLogBean lists, and two return goods as a PurchaseDepotList1Bean, one for purchases and one
 * for sales. getList1 and getList2 therefore share loadData, and the purchase and sales lookups
 * share loadGoodsData.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeLogBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;

import io.reactivex.Observable;

import java.util.List;

public interface ChangeLogContract {
    interface View extends IView {
        void loadData(List<ChangeLogBean> listBeans);
        void loadGoodsData(PurchaseDepotList1Bean data);
    }
    interface Model extends IModel {
        Observable<BaseBean<PurchaseDepotList1Bean>> getPurchaseList(String code);
        Observable<BaseBean<List<ChangeLogBean>>> getList1(String code);
        Observable<BaseBean<List<ChangeLogBean>>> getList2(String code);
        Observable<BaseBean<PurchaseDepotList1Bean>> getSalesList(String code);
    }
}
