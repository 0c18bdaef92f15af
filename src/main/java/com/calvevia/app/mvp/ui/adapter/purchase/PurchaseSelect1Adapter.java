/*
 * Binds one size-group tab: the group name, a badge with the summed quantity of its sizes, a
 * selected or unselected style, and a copy-status marker.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;

import java.util.List;

@SuppressWarnings("ALL")
public class PurchaseSelect1Adapter extends BaseQuickAdapter<PurchaseInfoBean.SizeParentListBean, BaseViewHolder>{
    public PurchaseSelect1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseInfoBean.SizeParentListBean itemEntity) {
        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = itemEntity.getSizeList();
        int int2 = 0;
        // Every size's num is added, so the badge shows the group's total; e.g. nums 0, 2 and 1
        // give 3.
        for (int j = 0; j < sizeList.size(); j++) {
            int2 = int2 + sizeList.get(j).getNum();
        }
        // setGone's flag means visible, so a zero total hides the badge and any other total shows
        // it.
        if (int2 == 0) {
            helper.setGone(R.id.tv_num, false);
        } else {
            helper.setGone(R.id.tv_num, true);
        }
        // Selected tabs get white text on inventory_btn3; the others get color_3 text on
        // inventory_btn2.
        if (itemEntity.isSelect()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.inventory_btn3);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.inventory_btn2);
        }
        helper.setGone(R.id.tv_copy_status,itemEntity.isCopy_status());
        helper.setText(R.id.tv_name, itemEntity.getName())
                .setText(R.id.tv_num, int2 + "");
    }
}
