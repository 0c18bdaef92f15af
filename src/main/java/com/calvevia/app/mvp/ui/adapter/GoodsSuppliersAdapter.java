package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CustomerBean;

public class GoodsSuppliersAdapter extends BaseQuickAdapter<CustomerBean, BaseViewHolder> {

    public GoodsSuppliersAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Shows only the customer or supplier name in tv_title.
     */
    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        helper.setText(R.id.tv_title, item.getCustomerSuppliersName());
    }

}
