/*
 * Declares eleven Model calls that each emit a BaseBean wrapping a List<LogBean>, which is the
 * type the View's single loadDate callback takes. Eight of the calls take a bill_no and three take
 * an id.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.LogBean;

import io.reactivex.Observable;

import java.util.List;

public interface OperatingContract {

    interface View extends IView {
        void loadDate(List<LogBean> data);
    }

    interface Model extends IModel {
        Observable<BaseBean<List<LogBean>>> purchaseBill(String bill_no);

        Observable<BaseBean<List<LogBean>>> receiptBill(String bill_no);

        Observable<BaseBean<List<LogBean>>> paymentBill(String bill_no);

        Observable<BaseBean<List<LogBean>>> refundmentBill(String bill_no);

        Observable<BaseBean<List<LogBean>>> purchaseRefundBill(String bill_no);

        Observable<BaseBean<List<LogBean>>> purchaseRefundmentBill(String bill_no);

        Observable<BaseBean<List<LogBean>>> sellBillBill(String bill_no);

        Observable<BaseBean<List<LogBean>>> sellRefundBill(String bill_no);

        /**
         * These three take an id instead of a bill_no, yet give the same result type as the other
         * eight.
         */
        Observable<BaseBean<List<LogBean>>> getGoodsLog(String id);

        Observable<BaseBean<List<LogBean>>> getInBilllLog(String id);

        Observable<BaseBean<List<LogBean>>> getTransferBillLog(String id);
    }
}
