/*
 * Declares transfer bill handling. This covers scanning goods into a bill, adding a draft,
 * editing, deleting bills or sub-bills, listing history by date range and text, and loading one
 * bill's details. Edits go as a prepared okhttp3 RequestBody and return a ChangeGoodsBean list.
 * History comes back as a TransferHistoryBean wrapped in BaseBean, while details come back as a
 * raw ResponseBody.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferHistoryBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * loadData takes the whole TransferHistoryBean, while loadMoreData takes only its
 * PageInfoBean.ListBean rows, so a later page passes just the new rows. transferBillDetail yields
 * a ResponseBody, so a caller must turn it into a TransferDetailsBean before it can reach
 * loadDetailsData along with a separate String. loadCodeData has an empty default body, so views
 * without scanner input may leave it out.
 */
public interface TransferContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 加载扫码枪录入商品
         * @param data
         */
        default void loadCodeData(List<SelectGoodsBean.ListBean> data) {

        }

        /**
         * 加载列表历史数据
         * @param data
         */
        void loadData(TransferHistoryBean data);

        /**
         * 加载更多....
         * @param data
         */
        void loadMoreData(List<TransferHistoryBean.PageInfoBean.ListBean> data);

        /**
         * 加载详情数据
         * @param data
         */
        void loadDetailsData(TransferDetailsBean data , String content);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {

        /**
         * 扫码枪录入商品
         */
        Observable<BaseBean<SelectGoodsBean>> getGoodsListBySearchForTransferBill(int page,
                                                          String keyword,
                                                          String id);
        /**
         * 修改调拨单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> editTransferBill(RequestBody body);

        /**
         * 删除订单
         */
        Observable<BaseBean> delTransferBill(String id);

        /**
         * 添加调拨单(草稿)
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> addTransferBill(RequestBody body);


        /**
         * 历史调拨  带时间筛选
         * @param page          页数
         * @param start         开始时间
         * @param end           结束时间
         * @param content       搜索内容
         * @return              返回数据
         */
        Observable<BaseBean<TransferHistoryBean>> getHistoryList(int page,
                                                           String start ,
                                                           String end,
                                                           String content);
        /**
         * 调拨单详情
         * @param id          调拨单id
         * @return            返回数据
         */
        Observable<ResponseBody> transferBillDetail(String id);

        /**
         * 删除调拨子单
         * @param order_id 调拨子单
         * @param type 2草稿列表删除, 3已经生成调拨单退仓
         */
        Observable<BaseBean> order_is_del(String order_id, int type);
    }
}
