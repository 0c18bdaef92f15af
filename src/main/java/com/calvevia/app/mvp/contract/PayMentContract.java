package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.PayMentBean;

import io.reactivex.Observable;

/**
 * Contract for payment bills (付款单): PayMentDetailsActivity shows one, PayMentActivity
 * creates or edits one. The twin of CollectionDetailsContract for customer receipts.
 */
public interface PayMentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loadDetails(PayMentBean bean);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {
        Observable<BaseBean<PayMentBean>> paymentBillDetails(String paymentBillId, String paymentBillNo);

        Observable<BaseBean> checkPaymentBillCanChange(String paymentBillId);

        /**
         * A new payment when id is empty, else an edit of that payment.
         */
        Observable<BaseBean> savePaymentBill(String id, String suppliersId, String moneyDate, String billRemark,
                                             String relevancePurchaseBillIds, String relevancePurchaseBillNos, String amountReal,
                                             String preferential, String wxPay, String aliPay, String bankPay,
                                             String cashPay, String otherPay);

        Observable<BaseBean> order_is_del(String id, int type);

        Observable<BaseBean> order_del(String id, int type);

        /**
         * Cancels the links between this payment and its purchase bills.
         */
        Observable<BaseBean> cancel2(String id, int type);
    }
}
