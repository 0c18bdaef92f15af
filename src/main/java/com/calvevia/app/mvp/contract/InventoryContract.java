/*
 * Pairs a Model of three RxJava calls with a View of two callbacks for InventoryBean records. The
 * list call emits a BaseBean wrapping a List<InventoryBean>, which is the shape loadData takes.
 * addEditstoreHouse emits a single InventoryBean, which is the shape loadAddData takes.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;

import io.reactivex.Observable;

import java.util.List;

public interface InventoryContract {


    interface View extends IView {
        void loadData(List<InventoryBean> datas);

        void loadAddData(InventoryBean data);
    }

    interface Model extends IModel {

        //仓库列表接口
        Observable<BaseBean<List<InventoryBean>>> storeHouseList();

        Observable<BaseBean<InventoryBean>> addEditstoreHouse(String id, String name, String remark, boolean is_del);

        Observable<BaseBean> delDepot(String id);
    }
}
