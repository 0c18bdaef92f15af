/*
 * Maintains two flat lists, goods brands and goods units, through mirrored model calls. Each list
 * has a get call, an add by content, an edit by content and int id, and a delete by int id. Both
 * lists arrive as DepotPropertyBean lists, so loadBrandData and loadUnitData are what keep them
 * apart on the view.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;

import io.reactivex.Observable;

import java.util.List;

public interface DepotPropertyContract {
    interface View extends IView {
        void loadBrandData(List<DepotPropertyBean> listBeans);
        void loadUnitData(List<DepotPropertyBean> listBeans);
    }
    interface Model extends IModel {
        Observable<BaseBean<List<DepotPropertyBean>>> getGoodsBrand();

        Observable<BaseBean<List<DepotPropertyBean>>> getGoodsUnit();
        Observable<BaseBean> editGoodsUnit(String content,int unitId);
        Observable<BaseBean> editGoodsBrand(String content,int id);
        Observable<BaseBean> delGoodsUnit(int unitId);
        Observable<BaseBean> delGoodsBrand(int id);
        Observable<BaseBean> addGoodsUnit(String content);
        Observable<BaseBean> addGoodsBrand(String content);
    }
}
