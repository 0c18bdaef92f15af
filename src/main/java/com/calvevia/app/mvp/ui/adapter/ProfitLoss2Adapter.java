/*
 * Renders one colour row of the profit-loss grid: each bind creates a ProfitLoss3Adapter over that
 * colour's size cells and attaches it to the row's nested RecyclerView. The error-level log with a
 * fixed marker fires on every bind.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TransferTabBean;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.socks.library.KLog;

import java.util.List;

public class ProfitLoss2Adapter extends BaseQuickAdapter<TransferTabBean.ListBean, BaseViewHolder> {

    public ProfitLoss2Adapter(int layoutResId, List<TransferTabBean.ListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferTabBean.ListBean item) {
        KLog.e("111");
        RecyclerView rv = helper.getView(R.id.rv);
        // The order of the item's size list sets the order of the cells.
        ProfitLoss3Adapter profitLoss3Adapter = new ProfitLoss3Adapter(R.layout.item_profitloss2, item.getSizeList());

        RecyclerViewHelper.initRecyclerViewV(mContext, rv, profitLoss3Adapter);
    }
}
