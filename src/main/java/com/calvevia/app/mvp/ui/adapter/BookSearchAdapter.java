/*
 * Renders a customer search row with the full name, a one-character avatar whose background
 * follows customer level, and a marker shown when the customer has a temporary bill.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CustomerBean;

/*
 *  @描述：    搜索客户列表
 */
public class BookSearchAdapter extends BaseQuickAdapter<CustomerBean,BaseViewHolder> {
    public BookSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        // The avatar text is the name's first character, so the name must be non-empty or
        // substring throws.
        helper.setText(R.id.tvCity,item.getCustomerSuppliersName()).setText(R.id.tvCity2,item.getCustomerSuppliersName().substring(0,1));
        helper.setGone(R.id.v_show,item.isHasTempBill());
        // 按客户等级选择头像背景
        switch (item.getCustomerLevel()){
            case 1:
                helper.setBackgroundRes(R.id.tvCity2,R.drawable.shape_c89ea8_4_90);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tvCity2,R.drawable.shape_98a393_4_90);
                break;
                // Levels other than 1 and 2 fall back to the shape_9ea7b0 drawable.
                default:
                    helper.setBackgroundRes(R.id.tvCity2,R.drawable.shape_9ea7b0_4_90);
                    break;
        }
    }
}
