/*
 * Declares a reconciliation screen whose data side fetches income totals for a start and end range
 * and paged reconciliation rows, and whose view side receives either result through one callback.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.ReconciliationBean;
import com.calvevia.app.mvp.model.bean.SalesDegreeBean;

import io.reactivex.Observable;

public interface ReconciliationContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes Object so that both a SalesDegreeBean from getSellBillIncome and a
         * ReconciliationBean from getData can arrive through this one method. An implementation
         * has to tell them apart, for example with instanceof, before using either.
         */
        void loadData(Object data);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {
        /**
        * 获取money数据
        * @return
        */
        Observable<SalesDegreeBean> getSellBillIncome(String start, String end, int id);


        /**
         * 获取对账数据
         * @param customer_id   客户ID
         * @param page          页数
         * @param sales_price   销售价
         * @param goods_name    名字
         * @param num           数量
         * @return              返回数据
         */
        Observable<ReconciliationBean> getData(String customer_id,
                                               int page,
                                               int sales_price,
                                               String goods_name,
                                               String num,
                                               boolean is_reset);
    }
}
