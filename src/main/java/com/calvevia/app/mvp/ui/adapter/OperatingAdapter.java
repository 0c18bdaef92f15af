/*
 * Binds each LogBean to a log row that shows its creation time, operator and action, and decides
 * for each row whether the delete view appears. The choice combines the title passed at
 * construction with the entry's log type. The delete view's click is registered with the adapter,
 * so the hosting screen receives it through the item child click callback.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.LogBean;

public class OperatingAdapter extends BaseQuickAdapter<LogBean, BaseViewHolder> {

    /**
     * Set once per adapter and switched on in convert, so it must be non-null, since a switch on a
     * null String throws NullPointerException.
     */
    private String title = null;

    public OperatingAdapter(int layoutResId, String title) {
        super(layoutResId);
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogBean item) {

        // Delete shows only for log type 2 under the first title or type 3 under the second; any
        // other title hides it on every row.
        switch (title) {
            case "采购单":
                if (item.getLogType() == 2) {
                    helper.setVisible(R.id.tv_delete, true);
                } else {
                    helper.setVisible(R.id.tv_delete, false);
                }
                break;
            case "销售单":
                if (item.getLogType() == 3) {
                    helper.setVisible(R.id.tv_delete, true);
                } else {
                    helper.setVisible(R.id.tv_delete, false);
                }
                break;
            default:
                helper.setVisible(R.id.tv_delete, false);
                break;
        }

        helper.addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_title, item.getCreateTime() + "    " + item.getOperator())
                .setText(R.id.tv_action, item.getAction());
    }
}
