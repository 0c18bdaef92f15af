/*
 * Defines a goods category tree editor. getAllLevel loads every category for loadData, and the
 * add, delete and edit calls each change one node. A new category is placed by parentId and level,
 * while delete and edit find an existing one by its int code. Only the add call returns a typed
 * DepotCategoryInfoBean.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryInfoBean;

import io.reactivex.Observable;

import java.util.List;

public interface DepotCategoryContract {
    interface View extends IView {
        void loadData(List<DepotCategoryBean> listBeans);
        void loadSetData(int code,int level,String name);
    }
    interface Model extends IModel {
        Observable<BaseBean<List<DepotCategoryBean>>> getAllLevel();

        Observable<BaseBean<DepotCategoryInfoBean>> addgoodsCategory(String name, int parentId, int level);

        Observable<BaseBean> delgoodsCategory(int code);
        Observable<BaseBean> editgoodsCategory(String name, int code);
    }
}
