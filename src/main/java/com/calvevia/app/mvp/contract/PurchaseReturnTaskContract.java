/*
 * Declares the two sides of a purchase task sub-bill screen on the MVPArms IView and IModel base
 * types. Model methods send lookups and edits and return RxJava Observables. View methods receive
 * the unwrapped results. A caller subscribes to a Model call, takes the payload out of BaseBean or
 * PurchaseListBean, and passes it to the View callback whose parameter type matches. Edits travel
 * as a prepared okhttp3 RequestBody or as plain String arguments, while lookups take ids or
 * keywords. Nothing here holds state or fixes an order of calls; that is up to the code that
 * drives both sides.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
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
 * A class implements the nested View or Model, not this outer interface, which declares no members
 * of its own. The Model result types line up with the View parameters. getMarketSubBillList gives
 * a PurchaseListBean whose DataBean.ListBean items fit loadMarketData for a first page and
 * loadMarketMoreData for later ones. depotList wraps the InventoryBean list for loadDepotList.
 * getDepotList1/2 and getGoodsList1/2 wrap the beans taken by loadDepotList1 and loadGoodsList1.
 * loadData has an empty default body, so a view may skip it, and a call then does nothing.
 */
public interface PurchaseReturnTaskContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 获取采购单list数据
         *
         * @param data
         */
        void loadMarketData(List<PurchaseListBean.DataBean.ListBean> data);

        /**
         * 获取采购单list更多数据
         *
         * @param data
         */
        void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> data);

        /**
         * 获得粗草稿合并后的预览数据
         *
         * @param data
         */
        void loadMergePreview(PurchaseDepotFormalBean data);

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
         * 仓库查询
         */
        Observable<BaseBean<List<InventoryBean>>> depotList();

        /**
         * 公共图片上传接口
         */
        Observable<GoodsNameBean> uploadImg(RequestBody body);

        /**
         * 公共删除图片接口
         */
        Observable<BaseBean> delImg(String id );

        /**
         * 调整采购子单  返回实时采购数据
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> changeGoods(RequestBody body);

        /**
         * 修改采购子单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> addMarket(RequestBody body);

        /**
         * 修改采购子单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(RequestBody body);

        /**
         * 修改采购子单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> editMarket(RequestBody body);

        /**
         * 修改采购子单
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> roughDraft(RequestBody body);

        /**
         * Its BaseBean carries a PurchaseDepotFormalBean, the exact type loadMergePreview takes,
         * so unwrapping the result yields that callback's argument. Several neighbouring Model
         * calls return a raw BaseBean with no typed payload; this one keeps its payload type. The
         * id goes in as a String, while getMarketSubBillList takes an int id, so a caller holding
         * a number must convert it first.
         */
        Observable<BaseBean<PurchaseDepotFormalBean>> mergePurchase(String id);

        /**
         * 采购单添加草稿 生成采购任务单
         */
        Observable<BaseBean<Integer>> addPurchaseTask(String remarks );

        /**
         * 结束当前采购任务 生成订单
         */
        Observable<BaseBean> closeMarketTask(String  id);

        /**
         * 调整金额
         */
        Observable<BaseBean> changeMoney(String id , String prize, String nums, String totals,
                                         String discounts  , String beizhu , String type , String pay , String total);

        /**
         * 确认退仓 删除草稿中采购子单
         */
        Observable<BaseBean> delMarket(String id , String t);

        /**
         * 检查采购子单
         */
        Observable<BaseBean> checkMarketBillCanChange(String  id);



        /**
         * 选择商品界面
         * @param cate          页数
         * @param code          条形码
         * @param goods_name    名字
         * @param num           数量
         * @param price         采购价
         * @return              返回数据
         */
        Observable<BaseBean<SelectGoodsBean>> getsellBill(String cate,
                                                          int id,
                                                          String goods_name,
                                                          String num,
                                                          int page,
                                                          int price,
                                                          String code,
                                                          boolean refresh);


        /**
         * 获取采购任务子单详情
         * @param id    采购任务单ID
         * @param more  页数
         * @return      返回数据
         */
        Observable<PurchaseListBean> getMarketSubBillList(int id, String more);

        /**
         * 删除采购子单
         * @param order_id 采购子单
         * @param type 1采购草稿确认退仓, 2采购草稿列表删除, 3已经生成采购单退仓
         */
        Observable<BaseBean> order_is_del(String order_id, int type);

        /**
         * 删除采购单
         * @param order_id 采购单id
         * @param type 1采购草稿确认退仓, 2采购草稿列表删除, 3已经生成采购单退仓
         */
        Observable<BaseBean> order_del(String order_id, int type);

    }
}
