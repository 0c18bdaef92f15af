/*
 * Pairs a Model of stock, price, category, brand, goods-page and spec-status calls with a View
 * whose callbacks take those results. The category and brand lists wrapped in BaseBean match
 * loadLevelData and loadBrandList. getsellBill's SelectGoodsBean.ListBean items match loadData and
 * loadMoreData.
 */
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

public interface MarketReturnSelGoodsContract {

    interface View extends IView {
        void loadHousestoreData(JSONObject data);

        void loadHistoryPrice(List<DepotDetailRecordBean> data);

        void loadData(List<SelectGoodsBean.ListBean> list);

        void loadLevelData(List<DepotCategoryBean> data);

        void loadBrandList(List<DepotPropertyBean> data);

        void loadMoreData(List<SelectGoodsBean.ListBean> listBeans);
    }

    interface Model extends IModel {
        //调用库存接口
        Observable<ResponseBody> getGoodsHousestoreStock(String goods_id, String depot_id);

        //修改商品销价或采购价
        Observable<BaseBean> updateGoodsPrice(String specId, String type, String goodsId, String price, String id);

        //查询分类
        Observable<BaseBean<List<DepotCategoryBean>>> getLevel1();

        //品牌接口
        Observable<BaseBean<List<DepotPropertyBean>>> getgoodsBrand();

        /**
         * Paging comes from page and limit; is_goods is passed as a String while is_top10 is a
         * boolean.
         */
        Observable<BaseBean<SelectGoodsBean>> getsellBill(String category_id, int level, String str, String brand_name, int page, int limit, String is_goods, boolean is_top10);

        //单规格启用禁用
        Observable<BaseBean> singleSpecChange(int status,int id, int type);


    }
}
