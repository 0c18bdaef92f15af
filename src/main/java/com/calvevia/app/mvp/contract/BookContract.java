/*
 * Defines a customer and supplier picker. The model both lists all entries of one int type and
 * searches them by key and keyword. Each CustomerBean list goes to the view through its own
 * callback, loadData for the full list and loadSearchData for search results.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;

import io.reactivex.Observable;

import java.util.List;

public interface BookContract {
    interface View extends IView {
        void loadData(List<CustomerBean> listBeans);
        void loadSearchData(List<CustomerBean> listBeans);
    }
    interface Model extends IModel {
        Observable<BaseBean<List<CustomerBean>>> customerAndSuppliers(int type);
        Observable<BaseBean<List<CustomerBean>>> findCustomerAndSuppliers(String key, String keyword, int customer );
    }
}
