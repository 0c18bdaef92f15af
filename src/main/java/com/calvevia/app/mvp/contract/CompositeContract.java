/*
 * Defines a paged composite listing whose single model call takes the page as an int and every
 * filter and sort option, including isAsc, as a String. The view receives either the whole
 * CompositeBean or one page's ListBean entries.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CompositeBean;

import io.reactivex.Observable;

import java.util.List;

public interface CompositeContract {
    interface View extends IView {
        void loadData(CompositeBean data);
        void loadMoreData(List<CompositeBean.PageInfoBean.ListBean> listBeans);
    }
    interface Model extends IModel {
        Observable<BaseBean<CompositeBean>> getList(int page, String keyword,String id,String warehouse, String status,String type, String category ,String orderBy,String isAsc);
    }
}
