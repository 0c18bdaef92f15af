/*
 * Lists suppliers with a checkbox whose bound state comes from each CustomerBean's status flag.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CustomerBean;

public class SupplierAdapter extends BaseQuickAdapter<CustomerBean, BaseViewHolder> {
    public SupplierAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        helper.setText(R.id.tv_title,item.getSuppliersName());
        helper.setChecked(R.id.ck_sel,item.isStatus());
        helper.setOnClickListener(R.id.ck_sel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox toggles itself on click, and this line flips the bean's flag to
                // match, so a later rebind shows the same state.
                item.setStatus(!item.isStatus());
            }
        });
    }
}
