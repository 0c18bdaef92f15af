/*
 * Renders an account timeline for a customer or supplier using three row kinds: a header with
 * year, day and running balance, a bill card, and an opening-balance line. The constructor maps
 * each ClickEntity type to its layout, and convert switches on the holder's view type to fill the
 * matching views. mCustomerSuppliersType is fixed at construction. It chooses customer wording
 * (value 1) or supplier wording (any other value) and decides which detail screens the nested
 * related-bill list opens. Each bill card builds a RelatedOrderAdapter whose click handler checks
 * the user's authority string before it opens receipt or payment details.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.ClickEntity;
import com.calvevia.app.mvp.ui.activity.CollectionDetailsActivity;
import com.calvevia.app.mvp.ui.activity.PayMentDetailsActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;

import java.util.List;

public class ItemClickAdapter extends BaseMultiItemQuickAdapter<ClickEntity, BaseViewHolder> {

    /**
     * 1 means customer and any other value means supplier; it is set only in the constructor.
     */
    private int mCustomerSuppliersType;

    public ItemClickAdapter(List<ClickEntity> list, int customerSuppliersType) {
        super(list);
        // The three item types map one-to-one to layouts, and convert fills only these three view
        // types.
        addItemType(ClickEntity.CLICK_ITEM_VIEW, R.layout.item_click_view);// 模块
        addItemType(ClickEntity.CLICK_ITEM_CHILD_VIEW, R.layout.item_click_childview);// 单据
        addItemType(ClickEntity.CLICK_ITEM_CHILD_VIEW1, R.layout.item_click_childview1);// 启初款项
        mCustomerSuppliersType = customerSuppliersType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClickEntity item) {
        switch (helper.getItemViewType()) {
            case ClickEntity.CLICK_ITEM_VIEW://模块
                // Shows only the first two characters of year, then a line break and 年, so "ab..."
                // renders as "ab" over 年. A year shorter than two characters throws
                // StringIndexOutOfBoundsException.
                String year = item.getYear();
                helper.setText(R.id.tv_year, year.substring(0, 2) + "\n" + "年")
                        .setText(R.id.tv_time, item.getDay());

                // showType 0 passes true to setGone for the balance line and every other value
                // passes false; the flag and the label text below are set independently.
                if (item.getShowType() == 0) {
                    helper.setGone(R.id.tv_arrears, true);
                } else {
                    helper.setGone(R.id.tv_arrears, false);
                }

                // The label is 累计平款 for 1, 累计欠款 for 2 and 累计余款 for 3. replaceAll removes every
                // ".00" from the amount text, so "120.00" shows as "¥120" while "12.50" is
                // unchanged. Type 0 and unknown types leave the tv_arrears text as it was.
                switch (item.getAccumulativeType()) {
                    case 0:

                        break;
                    case 1:
                        helper.setText(R.id.tv_arrears, "累计平款: ¥" + item.getAccumulativeAccount().toString().replaceAll("\\.00", ""));
                        break;
                    case 2:
                        helper.setText(R.id.tv_arrears, "累计欠款: ¥" + item.getAccumulativeAccount().toString().replaceAll("\\.00", ""));
                        break;
                    case 3:
                        helper.setText(R.id.tv_arrears, "累计余款: ¥" + item.getAccumulativeAccount().toString().replaceAll("\\.00", ""));
                        break;

                    default:
                        break;
                }
                break;

            case ClickEntity.CLICK_ITEM_CHILD_VIEW: //单据
                // The related-bill list is looked up before the switch because it is filled for
                // every bill type, including types the switch does not label.
                RecyclerView recyclerView = helper.getView(R.id.rv);

                switch (item.getBillType()) {
                    case 1://1收交款单 2采购/销售单 3退款单 4退货单
                        // Receipt or payment bills show one amount line: customers see the title
                        // 收款 and a 收款 prefix, suppliers see 付款单 and a 付款 prefix. ll_itme gets the
                        // opposite flag from tv_price.
                        helper.setText(R.id.tv_title, mCustomerSuppliersType == 1 ? "收款" : "付款单")
                                .setText(R.id.tv_name, item.getBillNo())
                                .setText(R.id.tv_price, mCustomerSuppliersType == 1 ? "收款 " + item.getAmountReal().toString().replaceAll("\\.00", "") :
                                        "付款 " + item.getAmountReal().toString().replaceAll("\\.00", ""))
                                .setGone(R.id.tv_price, true)
                                .setGone(R.id.ll_itme, false)
                                .setBackgroundRes(R.id.tv_title, R.drawable.click_btn1);
                        break;

                    case 2:
                        // Sale or purchase bills use the four-cell grid: amount, quantity, 抹零 from
                        // getPreferential, and the real amount received or paid. Every cell except
                        // the quantity has ".00" removed.
                        helper.setText(R.id.tv_title, mCustomerSuppliersType == 1 ? "销售单" : "采购单")
                                .setText(R.id.tv_name, item.getBillNo())
                                .setGone(R.id.tv_price, false)
                                .setGone(R.id.ll_itme, true)
                                .setText(R.id.tv_item1_name, mCustomerSuppliersType == 1 ? "销售额" : "采购额")
                                .setText(R.id.tv_item1_price, item.getSellOrPurchaseMoney().toString().replaceAll("\\.00", ""))
                                .setText(R.id.tv_item2_name, "数量")
                                .setText(R.id.tv_item2_price, item.getSellOrPurchaseNum() + "")
                                .setText(R.id.tv_item3_name, "抹零")
                                .setText(R.id.tv_item3_price, item.getPreferential().toString().replaceAll("\\.00", ""))
                                .setText(R.id.tv_item4_name, mCustomerSuppliersType == 1 ? "收款" : "付款")
                                .setText(R.id.tv_item4_price, item.getAmountReal().toString().replaceAll("\\.00", ""))
                                .setBackgroundRes(R.id.tv_title, R.drawable.click_btn1);
                        break;

                    case 3:
                        // Refund bills use the same single-line layout as type 1 but switch the
                        // title background to click_btn2.
                        helper.setText(R.id.tv_title, "退款单")
                                .setText(R.id.tv_name, item.getBillNo())
                                .setText(R.id.tv_price, "退款 " + item.getAmountReal().toString().replaceAll("\\.00", ""))
                                .setGone(R.id.tv_price, true)
                                .setGone(R.id.ll_itme, false)
                                .setBackgroundRes(R.id.tv_title, R.drawable.click_btn2);
                        break;

                    case 4:
                        // Return bills fill three grid cells and blank the fourth label and value,
                        // so a card recycled from a sale or purchase bill does not keep its 收款/付款
                        // cell.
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

                // A new RelatedOrderAdapter and listener are created on every bind, from this
                // item's related bills, and passed to RecyclerViewHelper.initRecyclerViewV with
                // this row's RecyclerView.
                RelatedOrderAdapter adapter = new RelatedOrderAdapter(R.layout.item_receipt_order, item.getRelevanceBillList(), mCustomerSuppliersType);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The authority string is read when the tap happens, not when the row is
                        // bound.
                        String authority = BaseActivity.getAuthority(mContext);
                        int relevanceBillType = ((ClickEntity.RelevanceBillListBean) adapter.getData().get(position)).getRelevanceBillType();

                        // Related type 1 opens receipt details for customers and payment details
                        // for suppliers, but only when authority contains ALL or the code 2101
                        // (customers) or 2102 (suppliers). Because contains is a substring test, a
                        // code matches anywhere in the string. Type 2 opens sale or purchase
                        // details without an authority check, and any other type does nothing.
                        if (mCustomerSuppliersType == 1) {// 客户
                            if (relevanceBillType == 1) {
                                if (authority.contains("2101") || authority.contains("ALL")) {
                                    Intent intent = new Intent(mContext, CollectionDetailsActivity.class);
                                    // The detail screen receives an empty bill id and the related
                                    // bill number, with canjump set to 2 as in every branch of
                                    // this handler.
                                    intent.putExtra("receiptBillId", "");
                                    intent.putExtra("receiptBillNo", ((ClickEntity.RelevanceBillListBean) adapter.getData().get(position)).getRelevanceBillNo());
                                    intent.putExtra("canjump", 2);
                                    ArmsUtils.startActivity(intent);
                                } else {
                                    ToastTip.show(mContext, "权限不足,无法查看");
                                }
                            }
                            if (relevanceBillType == 2) {
                                Intent intent = new Intent(mContext, MarketDetailActivity.class);
                                // The related bill number is sent under the key id, together with
                                // type "2".
                                intent.putExtra("id", ((ClickEntity.RelevanceBillListBean) adapter.getData().get(position)).getRelevanceBillNo());
                                intent.putExtra("canjump", 2);
                                intent.putExtra("type", "2");
                                ArmsUtils.startActivity(intent);
                            }

                        } else {// 供应商
                            if (relevanceBillType == 1) {
                                if (authority.contains("2102") || authority.contains("ALL")) {
                                    Intent intent = new Intent(mContext, PayMentDetailsActivity.class);
                                    intent.putExtra("paymentBillId", "");
                                    intent.putExtra("canjump", 2);
                                    intent.putExtra("paymentBillNo", ((ClickEntity.RelevanceBillListBean) adapter.getData().get(position)).getRelevanceBillNo());
                                    ArmsUtils.startActivity(intent);
                                } else {
                                    ToastTip.show(mContext, "权限不足,无法查看");
                                }
                            }
                            if (relevanceBillType == 2) {
                                Intent intent = new Intent(mContext, PurchaseDetailActivity.class);
                                intent.putExtra("id", ((ClickEntity.RelevanceBillListBean) adapter.getData().get(position)).getRelevanceBillNo());
                                intent.putExtra("canjump", 2);
                                intent.putExtra("type", "2");
                                ArmsUtils.startActivity(intent);
                            }
                        }
                    }
                });
                RecyclerViewHelper.initRecyclerViewV(mContext, recyclerView, adapter);
                break;
            case ClickEntity.CLICK_ITEM_CHILD_VIEW1://启初款项
                // Opening balances use the same 1/2/3 mapping as the header, but the amount keeps
                // its ".00" and type 2 adds a minus sign. So an amount that prints as "50.00" with
                // type 2 reads "启初欠款: ¥-50.00".
                switch (item.getAccumulativeType()) {
                    case 1:
                        helper.setText(R.id.tv_name, "启初平款: ¥" + item.getAccumulativeAccount());
                        break;
                    case 2:
                        helper.setText(R.id.tv_name, "启初欠款: ¥-" + item.getAccumulativeAccount());
                        break;
                    case 3:
                        helper.setText(R.id.tv_name, "启初余款: ¥" + item.getAccumulativeAccount());
                        break;

                    default:
                        break;
                }
                break;
        }
    }

}
