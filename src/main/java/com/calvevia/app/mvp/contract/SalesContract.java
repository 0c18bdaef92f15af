/*
 * Declares a paged sales bill list. getSellBill takes a page number, a count, filter values and a
 * start and end time, and returns a SalesBean. Its DataBean.ListBean rows go to loadSellBillData
 * for a first page or to loadSellBillMoreData for later ones.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.SalesBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Declares only the two list callbacks, so errors and progress reach the screen through IView.
 */
public interface SalesContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 获取销售单list数据
         *
         * @param data
         */
        void loadSellBillData(List<SalesBean.DataBean.ListBean> data);

        /**
         * 获取销售单list更多数据
         *
         * @param data
         */
        void loadSellBillMoreData(List<SalesBean.DataBean.ListBean> data);

    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {
        /**
         * 获取销售单list数据
         *
         * @param page          页数
         * @param start_time    开始时间
         * @param end_time      结束时间
         *
         * @return
         */
        Observable<SalesBean> getSellBill(int page,
                                          int count,
                                          String cate,
                                          String supplier_id,
                                          String founder_id,
                                          String start_time,
                                          String end_time);
    }
}
