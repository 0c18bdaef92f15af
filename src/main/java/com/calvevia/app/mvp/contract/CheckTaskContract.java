/*
 * Defines a stock-check task screen built on three lists: tasks, check bills, and the SKUs inside
 * one task. For each list the view has one callback for the first page and one for appended pages.
 * The model also opens a task by code, stops or closes it, lists a task's SKUs and the physical
 * items of one SKU, and builds, cancels, handles and reads profit-and-loss bills. stopTask and
 * getdetail address a task by int id, while checkTask, closeCheckTask and getTaskData use a String
 * code.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.CheckTask1Bean;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;
import com.calvevia.app.mvp.model.bean.CheckTask3Bean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse2Bean;

import io.reactivex.Observable;

import java.util.List;

public interface CheckTaskContract {
    interface View extends IView {
        void loadData(List<CheckTask1Bean.DataBean.ListBean> listBeans);
        void loadMoreData(List<CheckTask1Bean.DataBean.ListBean> listBeans);
        void loadDepotData(List<InventoryBean> listBeans);
        void loadData1(List<CheckListBean.DataBean.ListBean> listBeans);
        void loadMoreData1(List<CheckListBean.DataBean.ListBean> listBeans);

        /**
         * loadData2 takes the whole CheckTask2Bean, while loadMoreData2 takes only the ListBean
         * entries of its page.
         */
        void loadData2(CheckTask2Bean bean);
        void loadMoreData2(List<CheckTask2Bean.PageInfoBean.ListBean> listBeans);
        void ProfitLossDetail(ProfitBrowse2Bean bean);
        void checkTaskDetail(List<CheckTask3Bean> bean);

        void checkTaskData(CheckTask1Bean.DataBean bean);
        void makeProfitAndLoss(ProfitBrowse1Bean.DataBean data);
    }
    interface Model extends IModel {
        /**
         * The two getList overloads differ in arity: this two-argument one returns task pages, and
         * the three-argument one returns check-bill pages.
         */
        Observable<CheckTask1Bean> getList(int page, String key);

        Observable<CheckListBean> getList(int page, String session,String keyword);

        Observable<BaseBean<List<InventoryBean>>> storeHouseList();

        Observable<CheckTask1Bean> checkTask(String code);

        /**
         * 停止盘点任务
         */
        Observable<BaseBean> stopTask(int id);

        /**
         * 获取盘点 SKU 列表
         */
        Observable<BaseBean<CheckTask2Bean>> getdetail(int taskId, int page,String goodsName, int productStatus);

        /**
         * 获取盘点 SKU 的实物列表
         */
        Observable<BaseBean<List<CheckTask3Bean>>> getGoodsdetail(int taskId, int goodsId, int productStatus);
        /**
         * 关闭盘点任务
         */
        Observable<BaseBean> closeCheckTask(String code);

        /**
         * 生成盈亏单
         */
        Observable<ProfitBrowse1Bean> makeProfitAndLoss(String taskId, String reason);


        /**
         * 取消盈亏单
         */
        Observable<BaseBean> cancelProfitAndLoss(String code);

        /**
         * 处理盈亏单
         */
        Observable<BaseBean> handleProfitAndLoss(String pass, String reason);

        /**
         * 获取盈亏单详情
         */
        Observable<BaseBean<ProfitBrowse2Bean>> getProfitLossDetail(String code,String keyword);

        /**
         * Has the same code parameter and CheckTask1Bean result as checkTask. The view's
         * checkTaskData takes the inner DataBean of that result.
         */
        Observable<CheckTask1Bean> getTaskData(String code);
    }
}
