/*
 * Defines a stock-check screen. The model pages check bills by key and keyword, reads a bill's
 * details and its profit-and-loss lines, and lists warehouses. It also creates, edits and deletes
 * bills, and generates, cancels or handles profit-and-loss bills. Create and edit take a prebuilt
 * okhttp RequestBody and return ChangeGoodsBean lists. The detail call returns a raw ResponseBody,
 * so the TransferDetailsBean passed to loadDetails has to be built from that body.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitLossBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface CheckContract {
    interface View extends IView {
        void loadData(List<CheckListBean.DataBean.ListBean> listBeans);
        void loadMoreData(List<CheckListBean.DataBean.ListBean> listBeans);
        void loadDetails(TransferDetailsBean data,String code);
        void loadDepotData(List<InventoryBean> listBeans);
        void loadDetailsData(List<ProfitLossResultBean> listBeans);
    }
    interface Model extends IModel {
        Observable<BaseBean> delCheckBill(String code);

        Observable<BaseBean<List<InventoryBean>>> storeHouseList();

        /**
         * Unlike its neighbours, this call returns the raw HTTP body instead of a BaseBean
         * wrapper.
         */
        Observable<ResponseBody> CheckBillDetails(String code);

        Observable<CheckListBean> getcheckBill(int page, String key, String keyword);

        Observable<BaseBean<List<ProfitLossResultBean>>> getProfitLossDetail(String code);

        Observable<BaseBean<List<ChangeGoodsBean>>> addcheckBill(RequestBody body);

        /**
         * 生成盈亏单
         */
        Observable<BaseBean<List<ProfitLossBean>>> makeProfitAndLoss(String warehouse, String remark, String reason);


        /**
         * 取消盈亏单
         */
        Observable<BaseBean> cancelProfitAndLoss(String code);

        /**
         * 处理盈亏单
         */
        Observable<BaseBean> handleProfitAndLoss(String code, String pass, String reason);

        /**
         * Has the same RequestBody input and ChangeGoodsBean list result as addcheckBill.
         */
        Observable<BaseBean<List<ChangeGoodsBean>>> editCheckBill(RequestBody body);
    }
}
