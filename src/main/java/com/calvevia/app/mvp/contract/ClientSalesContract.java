package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.ClientBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for a client's sales analysis (customerStatement/getCustomerStatement), shown by
 * ClientOrderFragment, ClientSingleFragment, ClientBrandFragment and ClientSortFragment. loadData
 * gets page one with its totals, loadMoreData the rows of each later page.
 */
public interface ClientSalesContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loadData(ClientBean.DataBean bean);

        void loadMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> data);
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {
        /**
         * One page of 20. The arguments go to the service in this order: customerId, searchType,
         * startDate, endDate, keywords, sort, brandId, categoryLevel1Id..3Id, onlyShowRefundBill,
         * onlyShowSellBill.
         */
        Observable<ClientBean> getList(int page, String customerId, String searchType, String startDate, String endDate,
                                       String keywords, String sort, String brandId, String categoryLevel1Id,
                                       String categoryLevel2Id, String categoryLevel3Id, boolean onlyShowRefundBill,
                                       boolean onlyShowSellBill);
    }
}
