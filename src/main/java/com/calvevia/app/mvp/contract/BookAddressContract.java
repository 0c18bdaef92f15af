/*
 * Defines an address book. The model pages addresses by keyword, deletes or edits one, and fetches
 * one client's addresses by id. The view receives either a page of DataBean entries together with
 * its page number, or the client's address list.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.model.bean.BookEditAddressBean;

import io.reactivex.Observable;

import java.util.List;

public interface BookAddressContract {
    interface View extends IView {
        void loadData(List<BookAddAddressBean.DataBean> listBeans,int page);
        void loadClientData(List<BookEditAddressBean> listBeans);
    }
    interface Model extends IModel {
        Observable<BookAddAddressBean> getData(String keyword, int page);
        Observable<BaseBean> delCustomerAddress(int id);
        /**
         * Every field is passed as a String, including nature, type, level and status, while
         * delCustomerAddress takes an int id.
         */
        Observable<BaseBean> editCustomerAddress(String id,String contact,String phone,String province,
                                                 String city, String area, String address,String nature,String type,String level,String status);
        Observable<BaseBean<List<BookEditAddressBean>>> getClientData(String id);

    }
}
