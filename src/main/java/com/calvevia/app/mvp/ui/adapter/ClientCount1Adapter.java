/*
 * Section list adapter over MySection: header rows put the section's title and header text into
 * two address views, and ordinary rows show the name of the bean each item carries.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.MySection;

import java.util.List;

public class ClientCount1Adapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public ClientCount1Adapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, MySection item) {
        holder.setText(R.id.tv_address1, item.getTitle())
                .setText(R.id.tv_address2, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Content rows need a non-null bean; header items are routed to convertHead instead.
        helper.setText(R.id.tv_name, item.getBean().getName());
    }
}
