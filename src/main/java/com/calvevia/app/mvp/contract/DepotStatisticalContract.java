/*
 * Defines a stock statistics screen with two model calls that both return DepotStatistiBean.
 * getList filters by keyword, id, warehouse, category, status and type. getStatisticsDetail drops
 * category and adds a start time, end time, period and sort order. Either result can go to
 * loadData, and later pages' entries go to loadMoreData.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;

import io.reactivex.Observable;

import java.util.List;

public interface DepotStatisticalContract {
    interface View extends IView {
        void loadData(DepotStatistiBean data);
        void loadMoreData(List<DepotStatistiBean.PageInfoBean.ListBean> listBeans);
    }
    interface Model extends IModel {
        Observable<BaseBean<DepotStatistiBean>> getList(int page,String keyword,String id,String warehouse,String category, String status, String type);

        Observable<BaseBean<DepotStatistiBean>> getStatisticsDetail(int page, String keyword, String id, String warehouse, String startTime, String endTime, String period, String orderBy, String isAsc, String status, String type);
    }
}
