/*
 * Declares warehouse inbound bill handling. This covers listing storehouses, scanning goods in,
 * adding drafts, editing and deleting bills and sub-bills, browsing history by date range and
 * text, loading one bill's details, and uploading or deleting images. Model methods return RxJava
 * Observables. A caller subscribes and passes each unwrapped payload to the View callback with the
 * matching parameter type, such as the InventoryBean list from storeHouseList to loadDepotData.
 * Edits go as a prepared okhttp3 RequestBody and return a ChangeGoodsBean list.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.WarehousHistoryBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Only the nested View and Model carry members. History arrives as a whole WarehousHistoryBean to
 * loadData, while loadMoreData receives only its PageInfoBean.ListBean rows. inBillDetail returns
 * a raw ResponseBody, so a caller must turn it into a TransferDetailsBean, the same detail type
 * the transfer screens use, before calling loadDetailsData with its extra String. loadCodeData has
 * an empty default body, so a view without scanner input can leave it out, and calls then do
 * nothing.
 */
public interface WarehousContract {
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
        void loadData(WarehousHistoryBean data);

        /**
         * 加载更多....
         * @param data
         */
        void loadMoreData(List<WarehousHistoryBean.PageInfoBean.ListBean> data);

        /**
         * 加载仓库信息
         * @param data
         */
        void loadDepotData(List<InventoryBean> data);

        /**
         * 加载详情数据
         * @param data
         */
        void loadDetailsData(TransferDetailsBean data, String content);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {
        /**
         * 仓库查询
         */
        Observable<BaseBean<List<InventoryBean>>> storeHouseList();
        /**
         * 扫码枪录入商品
         */
        Observable<BaseBean<SelectGoodsBean>> getGoodsListBySearchForTransferBill(int page,
                                                                                   String keyword,
                                                                                   String id);
        /**
         * 修改入库单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> editInBill(RequestBody body);

        /**
         * 删除入库订单
         */
        Observable<BaseBean> delInBill(String id);

        /**
         * 添加入库单(草稿)
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> addInBill(RequestBody body);


        /**
         * 历史入库  带时间筛选
         * @param page          页数
         * @param start         开始时间
         * @param end           结束时间
         * @param content       搜索内容
         * @return              返回数据
         */
        Observable<BaseBean<WarehousHistoryBean>> getHistoryList(int page,
                                                                 String start ,
                                                                 String end,
                                                                 String content);
        /**
         * 入库单详情
         * @param id          入库单id
         * @return            返回数据
         */
        Observable<ResponseBody> inBillDetail(String id);
        /**
         * 删除调拨子单
         * @param order_id 调拨子单
         * @param type 2草稿列表删除, 3已经生成调拨单退仓
         */
        Observable<BaseBean> order_is_del(String order_id, int type);

        /**
         * 公共图片上传接口
         */
        Observable<GoodsNameBean> uploadImg(RequestBody body);

        /**
         * 公共删除图片接口
         */
        Observable<BaseBean> delImg(String id);
    }
}
