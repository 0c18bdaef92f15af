/*
 * Binds draft order rows from ManyTaskBean list entries into a caller-supplied layout, showing the
 * counterpart name with a label chosen by the type code fixed at construction, plus creation time,
 * quantity, total price and delete and open controls.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;

public class DraftAdapter extends BaseQuickAdapter<ManyTaskBean.DataBean.ListBean, BaseViewHolder> {
    private String mType;

    public DraftAdapter(int layoutResId, String type) {
        super(layoutResId);
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ManyTaskBean.DataBean.ListBean item) {
        String name;
        // mType must not be null, because a switch on a null String throws NullPointerException.
        // "1" and "2" give the customer label, "3" and "4" the supplier label, and any other value
        // gives no label.
        switch (mType) {
            case "1":
                name = "客户姓名: ";
                break;
            case "2":
                name = "客户姓名: ";
                break;
            case "3":
                name = "供应商: ";
                break;
            case "4":
                name = "供应商: ";
                break;
            default:
                name = "";
                break;
        }
        helper.setText(R.id.tv_name, name + item.getCustomerSuppliersName())
                .setText(R.id.tv_time, "创建时间: " + item.getCreateTime())
                .setText(R.id.tv_num, "数量: " + item.getAllNum())
                .setText(R.id.tv_price, "总价: " + item.getAllMoney());
        // Delete and row-open taps go to the adapter's item-child click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.del)
                .addOnClickListener(R.id.ll_ck);
        // setVisible hides tv_mine as INVISIBLE, so it keeps its space on drafts that are not the
        // user's own.
        helper.setVisible(R.id.tv_mine, item.isMine());
    }

}
