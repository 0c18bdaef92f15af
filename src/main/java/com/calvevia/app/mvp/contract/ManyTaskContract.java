/*
 * Fetches one page of ManyTaskBean for a page number and the stime and etime bounds. Its nested
 * DataBean.ListBean items go to a View with two callbacks of the same item type, loadData and
 * loadMoreData.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;

import io.reactivex.Observable;

import java.util.List;

public interface ManyTaskContract {

    interface View extends IView {
        void loadData(List<ManyTaskBean.DataBean.ListBean> list);

        void loadMoreData(List<ManyTaskBean.DataBean.ListBean> listBeans);


    }

    interface Model extends IModel {
        Observable<ManyTaskBean> getList(int page, String stime, String etime);
    }

}
