/*
 * Defines a warehouse goods screen. storehouseGoods pages the goods of one warehouse id over a
 * time range, with a sort field, a direction and a num flag. storeHouseList supplies the
 * warehouses for loadDepotData. Results reach the view as the whole bean or as a page's ListBean
 * entries.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CommodityBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;

import io.reactivex.Observable;

import java.util.List;

public interface CommodityContract {
    interface View extends IView {
        void loadData(CommodityBean data);
        void loadDepotData(List<InventoryBean> listBeans);
        void loadMoreData(List<CommodityBean.PageInfoBean.ListBean> listBeans);
    }
    interface Model extends IModel {
        Observable<BaseBean<CommodityBean>> storehouseGoods(int page, int id, String startTime, String endTime, String orderBy,boolean isAsc,boolean num);

        Observable<BaseBean<List<InventoryBean>>> storeHouseList();
    }
}
