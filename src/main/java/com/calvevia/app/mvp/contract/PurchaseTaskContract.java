/*
 * Declares the screen and data sides for purchase tasks with supplier lookup, on the MVPArms IView
 * and IModel base types. Each Model method returns an RxJava Observable. A caller subscribes,
 * unwraps BaseBean, PurchaseListBean or ClientBean, and passes the payload to the View callback
 * whose parameter type matches it. Sub-bill edits are sent as a prepared okhttp3 RequestBody,
 * amount changes and deletions as String and int arguments, and searches as paging and filter
 * values. No state is kept here, and these declarations enforce no order of calls.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Only the nested View and Model carry members; a class implements one of them. Supplier results
 * arrive in two shapes. loadSupplierData takes the whole ClientBean.DataBean, while
 * loadSupplierMoreData takes only the ClientBean.DataBean.PageInfoBean.ListBean rows inside it, so
 * a later page passes just its rows. Purchase sub-bills use the same first-page and later-page
 * split between loadPurchaseData and loadPurchaseMoreData, both fed from the DataBean.ListBean
 * items of getPurchaseSubBillList. loadData has an empty default body, so views without a goods
 * list may leave it out, and calls then do nothing.
 */
public interface PurchaseTaskContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 获取采购单list数据
         *
         * @param data
         */
        void loadPurchaseData(List<PurchaseListBean.DataBean.ListBean> data);

        /**
         * 获取采购单list更多数据
         *
         * @param data
         */
        void loadPurchaseMoreData(List<PurchaseListBean.DataBean.ListBean> data);

        /**
         * 获得粗草稿合并后的预览数据
         *
         * @param data
         */
        void loadMergePreview(PurchaseDepotFormalBean data);

        /**
         * 获取供应商list数据
         *
         * @param data
         */
        void loadSupplierData(ClientBean.DataBean data);

        /**
         * 获取供应商list更多数据
         *
         * @param data
         */
        void loadSupplierMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> data);

        /**
         * 获取商品list
         *
         * @param data
         */
        default void loadData(List<SelectGoodsBean.ListBean> data) {

        }

        /**
         * 获取仓库搜索list
         */
        void loadDepotList(List<InventoryBean> data);

        /**
         * 获取仓库备注
         */
        void loadDepotList1(PurchaseDepotList1Bean data);

        /**
         * 获取商品备注
         */
        void loadGoodsList1(PurchaseGoodsList1Bean data);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {


        /**
         * 获取采购任务子单详情
         * @param id    采购任务单ID
         * @param more  页数
         * @return      返回数据
         */
        Observable<PurchaseListBean> getPurchaseSubBillList(int id, String more);

        /**
         * 获取商品默认仓库备注keyword
         */
        Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList1(String keyword);

        /**
         * 获取商品默认仓库备注id
         */
        Observable<BaseBean<PurchaseDepotList1Bean>> getDepotList2(String id);

        /**
         * 获取商品默认备注keyword
         */
        Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList1(String keyword);

        /**
         * 获取商品默认备注id
         */
        Observable<BaseBean<PurchaseGoodsList1Bean>> getGoodsList2(String id);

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
         * 取消草稿采购
         */
        Observable<BaseBean> cancel1(String id);

        /**
         * 取消已采购
         */
        Observable<BaseBean> cancel2(String id, int type);

        /**
         * 获取供应商list数据
         * @param page      页数
         * @param keyword   关键字
         * @param brand_id  品牌搜索
         * @param level_id  分类搜素
         * @param money     欠账
         * @param statr     开始日期
         * @param more      结束时间
         * @return          返回数据
         */
        Observable<ClientBean> getSupplierList(int page,
                                               String keyword,
                                               String brand_id,
                                               String level_id,
                                               String money,
                                               String statr,
                                               boolean more,
                                               boolean isHeader);

        /**
         * 选择商品界面
         * @param page          页数
         * @param supplier_id   供应商ID
         * @param goods_name    名字
         * @param sales_price   销售价
         * @param watch_price    采购价
         * @return              返回数据
         */
        Observable<BaseBean<SelectGoodsBean>> getsellBill(String page,
                                                          int supplier_id,
                                                          String goods_name,
                                                          String sales_price,
                                                          int watch_price,
                                                          int type,
                                                          String code,
                                                          boolean refresh);

        /**
         * 公共图片上传接口
         */
        Observable<GoodsNameBean> uploadImg(RequestBody body);

        /**
         * 公共删除图片接口
         */
        Observable<BaseBean> delImg(String id);

        /**
         * 仓库查询
         */
        Observable<BaseBean<List<InventoryBean>>> depotList();

        /**
         * 任务添加检测能否修改
         */
        Observable<BaseBean> checkPurchaseBillCanChange(String keyword);

        /**
         * 调整采购子单  返回实时采购数据
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(RequestBody body);

        /**
         * 修改采购子单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> addPurchase(RequestBody body);

        /**
         * 修改采购子单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> addPurchaseBill(RequestBody body);

        /**
         * 修改采购子单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> editPurchase(RequestBody body);

        /**
         * 修改采购子单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(RequestBody body);

        /**
         * Returns a BaseBean holding a PurchaseDepotFormalBean, the same type loadMergePreview
         * accepts, so the unwrapped payload can go straight to that callback. Unlike
         * getPurchaseSubBillList, which takes an int id, this takes the id as a String. The calls
         * just above it, changeGoods through addroughDraft, share one shape: a RequestBody in and
         * a ChangeGoodsBean list out. changeMoney below takes eleven arguments, all typed String,
         * so the compiler cannot catch two values passed in swapped positions; they must follow
         * the declared order.
         */
        Observable<BaseBean<PurchaseDepotFormalBean>> mergePurchase(String id);

        /**
         * 采购单添加草稿 生成采购任务单
         */
        Observable<BaseBean<Integer>> addPurchaseTask(String remarks);

        /**
         * 结束当前采购任务 生成订单
         */
        Observable<BaseBean> closePurchaseTask(String id);

        /**
         * 调整金额
         */
        Observable<BaseBean> changeMoney(String id, String prize, String nums, String totals,
                                                 String discounts, String beizhu, String type,
                                                 String pay, String total, String now, String sub);

        /**
         * 确认退仓 删除草稿中采购子单
         */
        Observable<BaseBean> delPurchase(String id, String t);
    }
}
