/*
 * Fills one cell of the nested spec list with a child's name and selected quantity. Entries named
 * "空", the padding added by TransferTab1Adapter, are shown as two empty texts so the grid keeps
 * its fixed width.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;

import java.util.List;

public class TransferTab2Adapter extends BaseQuickAdapter<TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean, BaseViewHolder> {

    TransferTab2Adapter(int layoutResId, List<TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean item) {
        // equals is called on the name, so every entry, real or placeholder, must carry a non-null
        // name.
        if (!item.getChildrenlName().equals("空")) {
            helper.setText(R.id.tv_tab_name1, item.getChildrenlName())
                    .setText(R.id.tv_tab_name2, "" + item.getSelectNum());
        } else {
            // Both texts are set explicitly so a recycled cell never keeps a previous item's
            // values.
            helper.setText(R.id.tv_tab_name1, "")
                    .setText(R.id.tv_tab_name2, "");
        }
    }
}
