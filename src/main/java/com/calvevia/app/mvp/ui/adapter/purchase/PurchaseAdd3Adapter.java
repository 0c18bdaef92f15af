/*
 * Renders one warehouse cell in the goods row's grid. The "+其他仓库" placeholder shows only its name,
 * and every real warehouse shows "name:  quantity".
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;

//填写单据-仓库显示数量适配器
public class PurchaseAdd3Adapter extends BaseQuickAdapter<PurchaseInfoBean, BaseViewHolder> {

    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public PurchaseAdd3Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PurchaseInfoBean item) {
        // The placeholder is recognised by display name here, while PurchaseAdd2Adapter's click
        // handler recognises it by depot id "0".
        if (item.getDepot_name().equals("+其他仓库")) {
            helper.setText(R.id.tv_name, item.getDepot_name());
        } else {
            helper.setText(R.id.tv_name, item.getDepot_name() + ":  " + item.getDepot_number());
        }
    }

    public interface OnListener {
        void onItemClick(String id, String img);
    }
}
