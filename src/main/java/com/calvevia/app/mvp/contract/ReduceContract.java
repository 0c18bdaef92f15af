package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ReduceBean;

import io.reactivex.Observable;

/**
 * Contract for refund bills. Each action comes as a sales and a purchase pair. The sales versions
 * end with cash and wx, while the purchase versions end with count and remarks. All of these take
 * nine or ten positional Strings, and the edit variants add a leading id. Detail calls take type 1
 * for a sales refund and 2 for a purchase refund. checkRefundmentBillCanChange1 covers sales
 * sub-bills and checkRefundmentBillCanChange2 covers purchase sub-bills. The two delete calls use
 * codes 1 to 3, as in the purchase contracts.
 */
public interface ReduceContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 获取销售品退单详情数据
         *
         * @param data
         */
        void loadReduceData(ReduceBean data);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {
        /**
         * 销售品退单详情数据
         * @param id      退余额单id
         * @param type    退货详情类型 (销售品退单1 采购品退单2)
         * @return          返回数据
         */
        Observable<BaseBean<ReduceBean>> purchaseRefundmentBillDetails(String id , String type);
        /**
         * 销售品退单详情数据
         * @param id      退余额单id
         * @param type    退货详情类型 (销售品退单1 采购品退单2)
         * @return          返回数据
         */
        Observable<BaseBean<ReduceBean>> refundmentDetails(String id , String type);

        /**
         * 删除采购子单
         * @param id 采购子单id
         * @param type 1采购草稿确认退仓, 2采购草稿列表删除, 3已经生成采购单退仓
         */
        Observable<BaseBean> order_is_del(String id, int type);

        /**
         * 删除采购单订单
         * @param id 采购单id
         * @param type 1采购草稿确认退仓, 2采购草稿列表删除, 3已经生成采购单退仓
         */
        Observable<BaseBean> order_del(String id, int type);

        /**
         * 编辑销售退余子单
         */
        Observable<BaseBean> editRefundmentBill(String id,String price, String num ,String totals,String discounts,
                                                String added,String pay,String total,String cash,String wx);
        /**
         * 编辑采购退仓子单
         */
        Observable<BaseBean> editPurchaseRefundmentBill(String id,String price, String num ,String totals,String discounts,
                                                String added,String pay,String total,String count,String remarks);

        /**
         * 创建销售退余子单
         */
        Observable<BaseBean> refundmentBill(String price, String num ,String totals,String discounts,
                                                        String added,String pay,String total,String cash,String wx);

        /**
         * 创建采购退仓子单
         */
        Observable<BaseBean> purchaseRefundmentBill(String price, String num ,String totals,String discounts,
                                                String added,String pay,String total,String count,String remarks);


        /**
         * 检查销售退单子单能否被操作
         */
        Observable<BaseBean> checkRefundmentBillCanChange1(String id);

        /**
         * 检查采购退单子单能否被操作
         */
        Observable<BaseBean> checkRefundmentBillCanChange2(String id);
    }
}
