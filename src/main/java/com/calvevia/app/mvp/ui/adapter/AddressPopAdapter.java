/*
 * Shows only each location's name in the address pop-up list; the layout passed in must contain
 * tv_content.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;

/*
 *  @描述：    地理位置弹窗数据适配器
 */
public class AddressPopAdapter extends BaseQuickAdapter<BookAddAddressBean.DataBean,BaseViewHolder> {

    /**
     * The layout id goes to the base adapter, which inflates it for each row.
     */
    public AddressPopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BookAddAddressBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_content,item.getName());
    }
}
