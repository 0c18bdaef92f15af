package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ColourLibraryBean;

import io.reactivex.Observable;

/**
 * Contract for choosing colours and sizes.
 */
public interface SelectColourSizeContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives the colour or size library for the type requested through getList.
         */
        void loadData(ColourLibraryBean bean);

        /**
         * Takes three ids, while the Model call of the same name takes four ints.
         */
        void checkSpecCanUnSelect(int goodsId, int specId, int colourSizeId);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {

        /**
         * 获取颜色列表
         * @return
         */
        Observable<BaseBean<ColourLibraryBean>> getList(int type);

        /**
         *查询规格是否可以取消
         */
        Observable<BaseBean> checkSpecCanUnSelect(int keyword , int id1 , int id2 , int id3);

        /**
         * 常用选择
         */
        Observable<BaseBean> inCommonUseSpec(int id1 , int id2 , int id3);

        /**
         * 修改颜色名或尺码
         * @param id
         * @param name 颜色名称
         * @param type 1 颜色 2 尺码
         * @return
         */
        Observable<BaseBean> editColourSize(int id, String name, int type, int isCommonUse);

        /**
         * 添加颜色或尺码
         * @param name 颜色名称
         * @param type 1 颜色 2 尺码
         * @return
         */
        Observable<BaseBean> addColourSize(String name, int type);

        /**
         * 删除颜色名或尺码
         * @param id
         * @param type 1 颜色 2 尺码
         * @return
         */
        Observable<BaseBean> delColourSize(int id, int type);

    }
}
