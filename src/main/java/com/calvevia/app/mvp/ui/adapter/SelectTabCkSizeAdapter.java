/*
 * Marks each size cell with an icon chosen from its check and stop flags.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TabCkStatusBean;

public class SelectTabCkSizeAdapter extends BaseQuickAdapter<TabCkStatusBean, BaseViewHolder> {

    /**
     * The constructor is package-private, so only classes in this package can create the adapter.
     */
    SelectTabCkSizeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabCkStatusBean item) {
        // Checked alone gives ic_sel_size, and checked with stopped gives ic_sel_size_stop. An
        // unchecked item gets resource 0, which clears the image whatever its stop flag.
        if (item.isCk_status() && !item.isSt_status()) {
            helper.setImageResource(R.id.iv_img, R.drawable.ic_sel_size);
        } else if (item.isCk_status() && item.isSt_status()) {
            helper.setImageResource(R.id.iv_img, R.drawable.ic_sel_size_stop);
        } else {
            helper.setImageResource(R.id.iv_img, 0);
        }
    }

}
