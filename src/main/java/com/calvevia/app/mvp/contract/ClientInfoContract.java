/*
 * Defines a single-client screen. The model loads the client's details for loadClientData, toggles
 * its enabled state, deletes it, and opens a market, market-return, purchase or purchase-return
 * task for it.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ClientInfoBean;

import io.reactivex.Observable;

public interface ClientInfoContract {
    interface View extends IView {
        void loadClientData(ClientInfoBean bean);
    }
    interface Model extends IModel {
        Observable<BaseBean<ClientInfoBean>> getClientDetail(String id);

        Observable<BaseBean> updateEnable(String id,String extra);
        Observable<BaseBean> delete(String id,String operate);
        /**
         * The four add...Task calls share one signature, taking a customer id, and each returns an
         * Integer payload inside BaseBean.
         */
        Observable<BaseBean<Integer>> addMarketReturnTask(String customerId);
        Observable<BaseBean<Integer>> addMarketTask(String customerId);
        Observable<BaseBean<Integer>> addPurchaseReturnTask(String customerId);
        Observable<BaseBean<Integer>> addPurchaseTask(String customerId);
    }
}
