/*
 * Renders a mixed list of header rows showing a customer or supplier name, and bill rows whose
 * content depends on the bill type. BaseMultiItemQuickAdapter picks each item's layout from its
 * item type, as registered in the constructor, and convert branches on that same view type. The
 * customerSuppliersType flag given at construction switches every label pair between its first and
 * second wording, for example 收款 or 付款 and 销售单 or 采购单.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ExpensesEntity;

import java.util.List;

public class ExpensesAdapter extends BaseMultiItemQuickAdapter<ExpensesEntity, BaseViewHolder> {
    /**
     * 1 selects the first label of each pair (收款, 销售单, 销售额, 销量), and any other value selects the
     * second.
     */
    private int mCustomerSuppliersType;

    public ExpensesAdapter(List<ExpensesEntity> data, int customerSuppliersType) {
        super(data);
        // Each ExpensesEntity must report one of these two item types to get a layout here.
        addItemType(ExpensesEntity.CLICK_ITEM_VIEW, R.layout.item_expenses1);
        addItemType(ExpensesEntity.CLICK_ITEM_CHILD_VIEW, R.layout.item_expenses2);
        this.mCustomerSuppliersType = customerSuppliersType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpensesEntity item) {
        switch (helper.getItemViewType()) {
            case ExpensesEntity.CLICK_ITEM_VIEW:
                // setGone(..., true) makes the divider visible on every header except the one at
                // position 0, which is left as the holder already has it.
                int index = helper.getLayoutPosition();
                if (index != 0) {
                    helper.setGone(R.id.v_line, true);
                }
                // substring(0, 1) takes the name's first character for tv_name1, so the name must
                // be non-empty or a StringIndexOutOfBoundsException is thrown.
                helper.setText(R.id.tv_name1, item.getCustomerSuppliersName().substring(0, 1))
                        .setText(R.id.tv_name2, item.getCustomerSuppliersName());
                break;
            case ExpensesEntity.CLICK_ITEM_CHILD_VIEW:
                // Bill types 1 and 3 show a single price line (tv_price visible, ll_itme gone),
                // while 2 and 4 show the four-field detail block instead. Any other type leaves
                // the row's views unchanged.
                switch (item.getBillType()) {
                    case 1:
                        // replaceAll("\\.00", "") removes a literal ".00" from the amount text,
                        // e.g. 120.00 becomes "120" while 120.50 stays "120.50".
                        helper.setText(R.id.tv_title, mCustomerSuppliersType == 1 ? "收款" : "付款")
                                .setText(R.id.tv_name, item.getBillNo())
                                .setText(R.id.tv_price, (mCustomerSuppliersType == 1 ? "收款" : "付款") + item.getAmountReal().toString().replaceAll("\\.00", ""))
                                .setGone(R.id.tv_price, true)
                                .setGone(R.id.ll_itme, false)
                                .setBackgroundRes(R.id.tv_title, R.drawable.click_btn1);
                        break;
                    // The detail block's labels follow mCustomerSuppliersType, the 抹零 row shows
                    // getPreferential, and the title uses click_btn1 as type 1 does.
                    case 2:
                        helper.setText(R.id.tv_title, mCustomerSuppliersType == 1 ? "销售单" : "采购单")
                                .setText(R.id.tv_name, item.getBillNo())
                                .setGone(R.id.tv_price, false)
                                .setGone(R.id.ll_itme, true)
                                .setText(R.id.tv_item1_name, mCustomerSuppliersType == 1 ? "销售额" : "采购额")
                                .setText(R.id.tv_item1_price, item.getSellOrPurchaseMoney().toString().replaceAll("\\.00", ""))
                                .setText(R.id.tv_item2_name, mCustomerSuppliersType == 1 ? "销量" : "采购量")
                                .setText(R.id.tv_item2_price, item.getSellOrPurchaseNum() + "")
                                .setText(R.id.tv_item3_name, "抹零")
                                .setText(R.id.tv_item3_price, item.getPreferential().toString().replaceAll("\\.00", ""))
                                .setText(R.id.tv_item4_name, mCustomerSuppliersType == 1 ? "收款" : "付款")
                                .setText(R.id.tv_item4_price, item.getAmountReal().toString().replaceAll("\\.00", ""))
                                .setBackgroundRes(R.id.tv_title, R.drawable.click_btn1);
                        break;
                    // Refund bills use click_btn2 behind the title, which sets them apart from
                    // types 1 and 2.
                    case 3:
                        helper.setText(R.id.tv_title, "退款单")
                                .setText(R.id.tv_name, item.getBillNo())
                                .setText(R.id.tv_price, "退款 " + item.getAmountReal().toString().replaceAll("\\.00", ""))
                                .setGone(R.id.tv_price, true)
                                .setGone(R.id.ll_itme, false)
                                .setBackgroundRes(R.id.tv_title, R.drawable.click_btn2);
                        break;
                    // Return bills fill only three detail fields and blank item 4, so that text
                    // from a type-2 row earlier bound to this recycled holder does not remain.
                    case 4:
                        helper.setText(R.id.tv_title, "退货单")
                                .setText(R.id.tv_name, item.getBillNo())
                                .setGone(R.id.tv_price, false)
                                .setGone(R.id.ll_itme, true)
                                .setText(R.id.tv_item1_name, "退货额")
                                .setText(R.id.tv_item1_price, item.getSellOrPurchaseMoney().toString().replaceAll("\\.00", ""))
                                .setText(R.id.tv_item2_name, "退货量")
                                .setText(R.id.tv_item2_price, item.getSellOrPurchaseNum() + "")
                                .setText(R.id.tv_item3_name, "退款")
                                .setText(R.id.tv_item3_price, item.getAmountReal().toString().replaceAll("\\.00", ""))
                                .setText(R.id.tv_item4_name, "")
                                .setText(R.id.tv_item4_price, "")
                                .setBackgroundRes(R.id.tv_title, R.drawable.click_btn2);
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }
}
