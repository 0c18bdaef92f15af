/*
 * Pairs a Model for suppliers, size and color groups, goods, stock, images and goods numbers with
 * a View of result callbacks. Most calls emit a BaseBean. The exceptions are searchList and
 * uploadImg, which emit a GoodsNameBean, addGoods, which emits a DepotDetailsBean, and
 * getDepotDetails, which emits a raw ResponseBody, so callers read those results differently.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotBean;
import com.calvevia.app.mvp.model.bean.DepotColorBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface NewsDepotContract {


    interface View extends IView {
        void loadData(DepotBean data);

        /**
         * Carries both a colorId and a sizeId along with the new size text, while newSize takes a
         * family_id and a name and emits a DepotColorBean.
         */
        void loadNewSize(int colorId, int sizeId, String newSize);

        void loadNewColor(int colorId, String newColor);

        void loadEditSize(String newSize);

        void loadDelColor();

        void loadDelSize();

        void loadEditColor(String newColor);

        /**
         * Takes the list of DepotColorBean that sizeGroup emits for a category_id.
         */
        void loadNewSizeGroup(List<DepotColorBean> data);

        void loadImgList(List<String> data);

        void loadSearchList(List<String> data);

        /**
         * Takes a DepotDetailsBean together with a from String.
         */
        void loadDetailsData(DepotDetailsBean datas, String from);

        void loadGoodsNum(String data);

        void loadSuppliersList(List<CustomerBean> datas);
        /**
         * Has an empty default, so a View may leave it out. imgCount emits BaseBean<Object>, so
         * its data must be turned into an int before it is passed here.
         */
        default void loadImageCount(int data){};

    }

    interface Model extends IModel {

        //供应商列表
        Observable<BaseBean<List<CustomerBean>>> getMySimpleSuppliersList();


        //新建尺寸分组
        Observable<BaseBean<DepotColorBean>> newSize(int family_id, String name);

        //新建颜色分组
        Observable<BaseBean<DepotColorBean>> newColor(String name);

        //修改尺寸
        Observable<BaseBean> editSize(int id, String name);

        //删除尺码
        Observable<BaseBean> delSize(int id);

        //修改颜色
        Observable<BaseBean> editColor(int id, String name);

        //删除颜色分组
        Observable<BaseBean> delColor(int id);

        //新建商品取消按钮
        Observable<BaseBean> specUnSelect(String id, String type, String name);

        //尺寸分组
        Observable<BaseBean<List<DepotColorBean>>> sizeGroup(String category_id);

        //搜索分组商品
        Observable<GoodsNameBean> searchList(String name);

        //新建商品
        Observable<DepotDetailsBean> addGoods(RequestBody map);

        //新建商品的库存
        Observable<BaseBean<List<ChangeGoodsBean>>> editStock(RequestBody map);

        //商品列表
        Observable<BaseBean<DepotBean>> getList();

        //图片上传
        Observable<GoodsNameBean> uploadImg(RequestBody materialBody);

        //商品详情
        Observable<ResponseBody> getDepotDetails(String id);

        //修改商品
        Observable<BaseBean> editGoods(RequestBody map);

        //删除图片
        Observable<BaseBean> delImg( String id);

        Observable<BaseBean<Object>> imgCount();

        /**
         * The reply's data is a String.
         */
        Observable<BaseBean<String>> autoGoodsNo();
    }
}
