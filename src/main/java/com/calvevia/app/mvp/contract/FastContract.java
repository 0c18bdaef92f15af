/*
 * Defines a quick-bill screen that lists tasks by session, time range, type and keyword, picks a
 * warehouse and goods, and saves either a draft or a market bill. Goods search by category, type,
 * warehouse, keyword, option, nature and sort feeds loadSerchData. That callback has an empty
 * default body, so views that never search need not override it. Draft and bill submissions take a
 * draftId with a prebuilt RequestBody and return ChangeGoodsBean lists.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface FastContract {
    interface View extends IView {
        void loadData(List<ManyTaskBean.DataBean.ListBean> listBeans);
        void loadMoreData(List<ManyTaskBean.DataBean.ListBean> listBeans);
        void loadDepotList(List<InventoryBean> listBeans);
        default void loadSerchData(List<SelectGoodsBean.ListBean> listBeans){}
        void LoadDraftList(PurchaseDepotList1Bean data);
    }
    interface Model extends IModel {
        Observable<ManyTaskBean> getList(int session,String startTime,String endTime,String type,String keyword);

        Observable<BaseBean> del(String code, String category);

        Observable<BaseBean<List<InventoryBean>>> depotList();

        Observable<BaseBean<PurchaseDepotList1Bean>> getDraftList(String category, String keyword);

        Observable<BaseBean> delImg(String id);

        /**
         * Image upload takes a RequestBody and returns a GoodsNameBean rather than a BaseBean;
         * delImg removes an image by its id.
         */
        Observable<GoodsNameBean> uploadImg(RequestBody body);
        Observable<BaseBean<SelectGoodsBean>> getsellBill(String category, int type, String warehouse, String keyword, int option, int nature,String orderBy,boolean isAsc);
        Observable<BaseBean<List<ChangeGoodsBean>>> addroughDraft(String draftId, RequestBody body);

        Observable<BaseBean<List<ChangeGoodsBean>>> addMarketBill(String draftId, RequestBody body);
    }
}
