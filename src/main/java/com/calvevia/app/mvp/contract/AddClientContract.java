/*
 * Defines a view with no callbacks and one model call that submits a customer or supplier record
 * as ten separate fields. status, level and type are passed as ints and the rest as Strings.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

public interface AddClientContract {
    interface View extends IView {

    }
    interface Model extends IModel {
        Observable<BaseBean> customerAndSuppliers(String code, String nature, String name, int status,
                                                  int level, int type, String phone, String contact, String address,String remark);
    }
}
