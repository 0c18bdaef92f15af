/*
 * Declares the goods picker's data and view sides. These cover listing, searching and filtering
 * goods; fetching brands, categories, historical purchase prices and warehouse stock; and sending
 * stock or spec changes. Every Model method returns an RxJava Observable, and a caller subscribes
 * and hands the unwrapped payload to the View method whose parameter type matches. Three list
 * sources, getsellBill, searchGoods and getGoodsListBySearchForTransferBill, each yield a
 * SelectGoodsBean whose ListBean rows fit loadData, loadMoreData and loadSearchData. Stock lookup
 * differs: it returns a raw ResponseBody rather than a BaseBean.
 */
package com.calvevia.app.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A class implements the nested View or Model, not this outer type. loadHousestoreData takes a
 * fastjson JSONObject, while getGoodsHousestoreStock yields an okhttp3 ResponseBody, so whoever
 * links them reads the body text and parses it. An OkHttp body can be read only once, so it must
 * not be consumed before that parse. loadData and loadMoreData take the same row type, so a view
 * can replace its list on a first page and append on later ones. edit_price takes an id and a
 * count as Strings; editStock takes a prepared RequestBody and returns a ChangeGoodsBean list.
 */
public interface SelectGoodsContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 获取销售单list数据
         *
         * @param data
         */
        void loadData(List<SelectGoodsBean.ListBean> data);

        /**
         * 获取品牌列表
         *
         * @param data
         */
        void loadBrandList(List<DepotPropertyBean> data);
        /**
         * 获取分类列表
         *
         * @param data
         */
        void loadLevelData(List<DepotCategoryBean> data);
        /**
         * 获取历史采购价格
         *
         * @param data
         */
        void loadHistoryPrice(List<DepotDetailRecordBean> data);

        /**
         *上拉加载更多数据
         */
        void loadMoreData(List<SelectGoodsBean.ListBean> data);

        /**
         * 加载仓库库存信息
         * @param data
         */
        void loadHousestoreData(JSONObject data);

        /**
         * 搜索信息
         * @param data
         */
        void loadSearchData(List<SelectGoodsBean.ListBean> data);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {


        /**
         * 获取仓库库存信息
         * @param id        商品ID
         * @param type      门店ID
         * @return          返回数据
         */
        Observable<ResponseBody> getGoodsHousestoreStock(String id,String type);

        /**
         * 搜索选择商品界面
         * @param page          页数
         * @param keyword       搜索关键字
         * @return              返回数据
         */
        Observable<BaseBean<SelectGoodsBean>> searchGoods(int page,
                                                          String keyword,
                                                          String id,
                                                           int  type);
        /**
         * 选择商品界面
         * @param page          页数
         * @param goods_name    名字
         * @param num           数量
         * @return              返回数据
         */
        Observable<BaseBean<SelectGoodsBean>> getsellBill(int page,
                                                          String id,
                                                          String  goods_name,
                                                          int num,
                                                          int  price,
                                                          String code,
                                                          boolean refresh);



        /**
         * 选择商品界面(调拨或者入库)
         * @param page          页数
         * @param keyword       搜索关键字
         * @param id            (入库单id或调拨单id)
         * @return              返回数据
         */
        Observable<BaseBean<SelectGoodsBean>> getGoodsListBySearchForTransferBill(int page,
                                                          String keyword,
                                                          String id);
        /**
         * 多规格单商品调整 1提交  2提交并入库
         */
        Observable<BaseBean> singleSpecChange(int goods_id ,int id ,int type);
        /**
         * 编辑商品默认库存
         */
        Observable<BaseBean> edit_price(String id ,String count);
        /**
         * 获取品牌列表
         */
        Observable<BaseBean<List<DepotPropertyBean>>>getgoodsBrand();
        /**
         *更新库存
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> editStock(RequestBody body);
        /**
         * 获取分类列表
         */
        Observable<BaseBean<List<DepotCategoryBean>>>getLevel1();

        /**
         * 获取品历史采购价格
         * @param goodsId           商品id
         * @param supplierId        供应商id
         */
        Observable<BaseBean<List<DepotDetailRecordBean>>>getHistoryPrice (String goodsId,String supplierId);
    }
}
