package com.calvevia.app.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Contract for picking goods during a purchase. All six View methods are abstract, so an
 * implementation must provide each one. getGoodsHousestoreStock returns an unparsed ResponseBody
 * rather than a BaseBean. Whatever subscribes must turn it into the JSONObject that
 * loadHousestoreData expects. singleSpecChange takes type 1 to submit, or 2 to submit and put into
 * stock. updateGoodsPrice takes four price Strings by position: sale, retail, wholesale, then
 * member price. loadData and loadMoreData take the same list type, so an implementation must
 * handle the first page and later pages separately.
 */
public interface PurchaseSelGoodsContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 获取销售单list数据
         *
         * @param data
         */
        void loadData(List<SelectGoodsBean.ListBean> data);

        /**
         * 更加子单品牌
         *
         * @param data
         */
        void loadBrandList(List<DepotPropertyBean> data);

        /**@param data
         * 更加子单分类
         */
        void loadLevelData(List<DepotCategoryBean> data);

        /**
         * 获取历史采购价格
         */
        void loadHistoryPrice(List<DepotDetailRecordBean> data);

        /**
         *上拉加载更多数据
         */
        void loadMoreData(List<SelectGoodsBean.ListBean> data);

        /**
         * 加载仓库库存信息
         */
        void loadHousestoreData(JSONObject data);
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
         * 选择商品界面
         * @param page          页数
         * @param id          条形码
         * @param goods_name    名字
         * @param num           数量
         * @param price         采购价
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
         * 多规格单商品调整 1提交  2提交并入库
         */
        Observable<BaseBean> singleSpecChange(int goods_id ,int id ,int type);
        /**
         * 更改默认价格
         * @param goodsId        商品ID
         * @param price1      商品销售价
         * @param price2      零售价
         * @param price3       批发价
         * @param price4       会员价
         */
        Observable<BaseBean> updateGoodsPrice(String goodsId,String price1,String price2,String price3,String price4);
        /**
         * 获取品牌列表
         */
        Observable<BaseBean<List<DepotPropertyBean>>>getgoodsBrand();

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
