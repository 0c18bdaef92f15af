/*
 * Pairs a Model that fetches a PrintBeanTwo by id and index and posts a prebuilt RequestBody with
 * a View whose loadData takes the PrintBeanTwo. getData emits that PrintBeanTwo without a BaseBean
 * wrapper.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.print.PrintBeanTwo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PrintTestContract {
    interface View extends IView {

        void loadData(PrintBeanTwo data);
    }

    interface Model extends IModel {

        Observable<PrintBeanTwo> getData(String id, int index);

        Observable<BaseBean> postData(RequestBody materialBody);
    }

}
