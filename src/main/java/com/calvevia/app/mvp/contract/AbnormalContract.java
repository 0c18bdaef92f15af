/*
 * Defines the view callbacks and model calls for a paged list of AbnormaBean records. The view
 * callbacks take the same AbnormaBean type that the model's Observables wrap in BaseBean. A full
 * page, one page's ListBean entries, or one record's details can therefore be handed straight to
 * the view.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.AbnormaBean;
import com.calvevia.app.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface AbnormalContract {
    interface View extends IView {
        void loadData(AbnormaBean data);
        /**
         * Takes only the inner ListBean entries, not the whole AbnormaBean.
         */
        void loadMoreData(List<AbnormaBean.ListBean> listBeans);
        void loadDetailsData(AbnormaBean data);
    }
    interface Model extends IModel {
        Observable<BaseBean<AbnormaBean>> getList(int page);
        Observable<BaseBean<AbnormaBean>> getDetails(String id,String type);
        Observable<BaseBean<AbnormaBean>> removeData(String id);
    }
}
