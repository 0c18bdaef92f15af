/*
 * Lists address-book entries by putting each entry's name into the row's content text, and binds
 * nothing else in the row.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;

public class ClientCount2Adapter extends BaseQuickAdapter<BookAddAddressBean.DataBean, BaseViewHolder> {

    public ClientCount2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookAddAddressBean.DataBean item) {
        helper.setText(R.id.tv_content, item.getName());
    }
}
