/*
 * Defines a customer statistics screen. getCustomerStatistics takes an id, keyword, type, day and
 * dateTime, all as Strings, and returns a ClientCountBean for loadData. getData pages the address
 * list by keyword for loadAddressData.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.model.bean.ClientCountBean;

import io.reactivex.Observable;

import java.util.List;

public interface ClientCountContract {
    interface View extends IView {
        void loadData(ClientCountBean listBeans);
        void loadAddressData(List<BookAddAddressBean.DataBean> listBeans,int page);
    }
    interface Model extends IModel {
        Observable<BookAddAddressBean> getData(String keyword, int page);
        Observable<BaseBean<ClientCountBean>> getCustomerStatistics(String id, String keyword,String type,String day,String dateTime);
    }
}
