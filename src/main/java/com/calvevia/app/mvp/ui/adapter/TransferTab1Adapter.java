/*
 * Binds one spec group per row. It totals the group's selected quantities into a label and sets
 * the two column titles from the size/color flag. It then fills a nested horizontal list, handled
 * by TransferTab2Adapter, with the group's children that are selected, enabled and non-zero. That
 * list is padded with placeholder entries so it never shows fewer than six cells.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class TransferTab1Adapter extends BaseQuickAdapter<TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean, BaseViewHolder> {
    //true: 尺码标题, false: 颜色标题
    private boolean useSizeTitle;

    /**
     * Package-private, so only classes in this package can build it; the title flag is set once
     * here and read on every bind.
     */
    TransferTab1Adapter(int layoutResId, List<TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean> data, boolean useSizeTitle) {
        super(layoutResId, data);
        this.useSizeTitle = useSizeTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean item) {
        // The total adds the selectNum of every child, including ones not selected or disabled, so
        // it can exceed what the nested list shows. For example, a selected child with 2 and an
        // unselected one with 3 gives "合计: 5", but only the 2 appears below.
        int num = 0;
        for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean list1 : item.getChildrenList()) {
            if (list1.getSelectNum() != 0) {
                num += list1.getSelectNum();
            }
        }
        helper.setText(R.id.tv_name, item.getParentName())
                .setText(R.id.tv_num, "合计: " + num);
        ArrayList<TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean> list = new ArrayList<>();
        for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean list1 : item.getChildrenList()) {
            if (list1.isSelect() && list1.isIsEnable() && list1.getSelectNum() != 0) {
                list.add(list1);
            }
        }
        if (list.size() < 6) {
            // The size is captured before padding because list.size() grows inside the loop. With
            // 2 real entries, 4 placeholders are added; with 8 entries, none are added and all 8
            // are shown.
            int k1 = list.size();
            for (int k = 0; k < 6 - k1; k++) {
                list.add(new TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean("空", 0));
            }
        }
        if (!useSizeTitle) {
            helper.setText(R.id.tv_title1, "颜色")
                    .setText(R.id.tv_title2, "数量");
        } else {
            helper.setText(R.id.tv_title1, "尺码")
                    .setText(R.id.tv_title2, "数量");
        }
        // A new nested adapter is built on every bind, so a recycled row always shows the current
        // item's children.
        RecyclerView recyclerView = helper.getView(R.id.rv);
        TransferTab2Adapter adapter = new TransferTab2Adapter(R.layout.item_transfer_tab2, list);
        RecyclerViewHelper.initRecyclerViewH(mContext, recyclerView, false, adapter);
    }
}
