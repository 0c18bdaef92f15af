/*
 * Defines a hardware shop screen covering goods, orders, logistics and refunds. Every view
 * callback except loadData has an empty default body, so a view implements only the callbacks its
 * page needs. createOrder sends a Map of order fields and returns a raw ResponseBody. The refund,
 * proof and courier-number calls return an untyped BaseBean.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.HardwareBean;
import com.calvevia.app.mvp.model.bean.HardwareListBean;
import com.calvevia.app.mvp.model.bean.HardwareLogBean;
import com.calvevia.app.mvp.model.bean.LogisticsDetailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface HardwareContract {
    interface View extends IView {
        void loadData(List<HardwareBean.DataBean> listBeans);
        default void loadGoodsData(List<HardwareListBean.DataBean.ListBean> listBeans){}
        /**
         * Takes a plain Object, so the caller decides what payment result to pass.
         */
        default void loadPayData(Object bean){}
        default void loadOrder(LogisticsDetailsBean bean){}
        default void  LogisticsAddressInfo(HardwareLogBean.DataBean.ResultBean bean){}

    }
    interface Model extends IModel {
        Observable<HardwareBean> getHardwareGoods();
        Observable<HardwareListBean> getHardwareGoodsList();
        Observable<ResponseBody> createOrder(String id, Map<String,Object> map);
        Observable<BaseBean<LogisticsDetailsBean>> getOrderDetail(String id);
        Observable<HardwareLogBean> getLogisticsList(String id);
        /**
         * Filters orders by an int status and returns HardwareListBean, the same type as the goods
         * list.
         */
        Observable<HardwareListBean> getAllUserHardOrderList(int status);
        Observable<BaseBean> applyRefund(String id, String map);
        Observable<BaseBean> uploadProof(String id, String proof);
        Observable<BaseBean> updateCourierNumber(String id, String courierNumber);
        Observable<BaseBean> agreeRefund(String id, String supplyId);
        Observable<GoodsNameBean> uploadImg(RequestBody body);
    }
}
