/*
 * Shows a list of strings, with the first row itself serving as a "物流" heading.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;

public class ClientInfo2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClientInfo2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Row 0 acts as the heading: its status label is shown, while the colour bar and content
        // become invisible but keep their space, so the first string is set yet never seen. Later
        // rows remove the label entirely with GONE.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "物流");
            helper.setVisible(R.id.vw_color, false);
            helper.setVisible(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_status, false);
            helper.setVisible(R.id.vw_color, true);
            helper.setVisible(R.id.tv_content, true);
        }
        helper.setText(R.id.tv_content, item);
    }
}
