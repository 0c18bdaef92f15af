package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.PayMentBean;

import io.reactivex.Observable;

/**
 * Contract for receipt bills (收款单): CollectionDetailsActivity shows one, SalesWaitPayActivity
 * creates or edits one. The twin of PayMentContract for supplier payments.
 */
public interface CollectionDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loadDetails(PayMentBean bean);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {
        Observable<BaseBean<PayMentBean>> receiptBillDetails(String receiptBillId, String receiptBillNo);

        Observable<BaseBean> checkReceiptBillCanChange(String receiptBillId);

        /**
         * A new receipt when id is empty, else an edit of that receipt.
         */
        Observable<BaseBean> saveReceiptBill(String id, String customerId, String moneyDate, String billRemark,
                                             String relevanceSellBillIds, String relevanceSellBillNos, String amountReal,
                                             String preferential, String wxPay, String aliPay, String bankPay,
                                             String cashPay, String otherPay);

        Observable<BaseBean> order_is_del(String id, int type);

        Observable<BaseBean> order_del(String id, int type);

        /**
         * Cancels the links between this receipt and its sales bills.
         */
        Observable<BaseBean> cancel2(String id, int type);
    }
}
