/*
 * Binds property rows that carry a checkbox state, and switches each row between an action layout
 * and a checkbox layout.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;

public class DepotPropertyAdpater extends BaseQuickAdapter<DepotPropertyBean, BaseViewHolder> {

    public DepotPropertyAdpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotPropertyBean item) {
        helper.setText(R.id.tv_name, item.getName())
              .setChecked(R.id.cb_sel, item.isSelected());

        // When isDisplay is true, ll_layout is shown and ll_cb is hidden; otherwise it is the
        // reverse.
        if (item.isDisplay()) {
            helper.setGone(R.id.ll_layout, true);
            helper.setGone(R.id.ll_cb, false);
        } else {
            helper.setGone(R.id.ll_layout, false);
            helper.setGone(R.id.ll_cb, true);
        }

        // An id of 0 always hides ll_layout, so when isDisplay is true such a row shows neither
        // layout.
        if (item.getId() == 0) helper.setGone(R.id.ll_layout, false);

        // Taps on the checkbox area, the delete icon and the edit icon all reach the same
        // child-click listener and are told apart by view id.
        helper.addOnClickListener(R.id.ll_cb)
              .addOnClickListener(R.id.iv_del)
              .addOnClickListener(R.id.iv_edit);
    }
}
