/*
 * Defines an accounts screen that handles customers and suppliers through parallel method pairs,
 * where each customer call has a supplier twin with the same parameters and return type. The list
 * calls return AccountsBean directly, while the start-date, freeze and result calls return
 * BaseBean wrappers. The view receives the inner DataBean, its page list entries, a time string,
 * or a pair of result strings.
 */
package com.calvevia.app.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.AccountsBean;
import com.calvevia.app.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface AccountsContract {
    interface View extends IView {
        void loadData(AccountsBean.DataBean data);
        void loadMoreData(List<AccountsBean.DataBean.PageInfoBean.ListBean> listBeans);
        void loadTime(String res);
        void loadRes(String res,String res_bank);
    }
    interface Model extends IModel {
        Observable<BaseBean<String>> getCustomerStartDate(String customerId);

        Observable<BaseBean<String>> getSuppliersStartDate(String supplierId);

        Observable<BaseBean> customerfreezeBill(String id,String remark,boolean freeze);

        Observable<BaseBean> suppliersfreezeBill(String id,String remark,boolean freeze);

        /**
         * Takes the page, a date range, a keyword and a sort field with its direction.
         * getSupplierList takes the same six parameters in the same order.
         */
        Observable<AccountsBean> getCustomerList(int page,String startDateTime,String endDateTime,String keyword,String order,boolean asc);

        Observable<AccountsBean> getSupplierList(int page,String startDateTime,String endDateTime,String keyword,String order,boolean asc);

        /**
         * The payload is a fastjson JSONObject rather than a typed bean, so its fields are read by
         * key string.
         */
        Observable<BaseBean<JSONObject>> getCustomerResult(String customerId,String keyword);

        Observable<BaseBean<JSONObject>> getSuppliersResult(String suppliersId,String keyword);
    }
}
