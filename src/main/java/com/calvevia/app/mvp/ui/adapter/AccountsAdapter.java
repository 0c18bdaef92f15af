/*
 * Fills one row of the accounts list, choosing wording by the "category" string read from shared
 * preferences on every bind: text containing 销售 gives receivable wording, 采购 gives payable
 * wording. The item's change flags set the visibility of the change-record link and the edit
 * marker, and the accumulative type picks the running debt or balance line. Bill type sets the
 * amount captions, and bill status sets the per-bill debt or balance text and colour. The
 * change-record link is registered as a child click so the host list can react to it.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.AccountsBean;
import com.calvevia.app.utils.RxSPTool;
import com.socks.library.KLog;

/*
 *  @描述：    账款页面列表
 */
public class AccountsAdapter extends BaseQuickAdapter<AccountsBean.DataBean.PageInfoBean.ListBean, BaseViewHolder> {

    public AccountsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountsBean.DataBean.PageInfoBean.ListBean item) {
        // Read for each row, so a changed preference shows on the next bind; if it holds neither
        // keyword, the category branches below leave their views as last bound.
        String category = RxSPTool.getString(mContext,"category");
        KLog.e(category);
        // Audit time wins when non-empty, otherwise creation time is used; quantity uses the
        // purchase count when the sell count is 0, e.g. sellNum 0 and purchaseNum 12 shows 数量: 12.
        helper.setText(R.id.tv_order, item.getBillNo())
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getAuditTime()) ? item.getCreateTime() : item.getAuditTime())
                .setText(R.id.tv_style_num, "品类: " + item.getCategoryNum() + "  数量: " + (item.getSellNum() == 0 ? item.getPurchaseNum() : item.getSellNum()));

        if (category.contains("销售")) {
            helper.setText(R.id.tv_actual_price, "应收: ¥" + item.getShouldMoney());
        }
        if (category.contains("采购")) {
            helper.setText(R.id.tv_actual_price, "应付: ¥" + item.getShouldMoney());
        }
        // setGone shows the view when the flag is true and hides it when false.
        helper.setGone(R.id.tv_ck_record, item.isAccumulativeHasChange());
        // For sales, the edit marker shows if the real amount or the sell money changed; the
        // purchase block below checks purchase money instead.
        if (category.contains("销售")) {
            if (item.isAmountRealHasChange() || item.isSellMoneyHasChange()) {
                helper.setGone(R.id.tv_edit1, true);
            } else {
                helper.setGone(R.id.tv_edit1, false);
            }
        }
        if (category.contains("采购")) {
            if (item.isAmountRealHasChange() || item.isPurchaseMoneyHasChange()) {
                helper.setGone(R.id.tv_edit1, true);
            } else {
                helper.setGone(R.id.tv_edit1, false);
            }
        }
        // Types 1 and 2 share the 累计欠款 label, with type 1 fixed at ¥0; other values leave the
        // previous text.
        switch (item.getAccumulativeType()) {
            case 1://无
                helper.setText(R.id.tv_grand_price, "累计欠款: ¥0");
                break;
            case 2://欠款
                helper.setText(R.id.tv_grand_price, "累计欠款: ¥" + item.getAccumulativeAccount());
                break;
            case 3://余款
                helper.setText(R.id.tv_grand_price, "累计余款: ¥" + item.getAccumulativeAccount());
                break;
        }

        // Made visible before the bill-type switch, which hides it again for types 1 and 3.
        helper.setGone(R.id.tv_actual_price, true);
        switch (item.getBillType()) {
            case 1://收付款单
                helper.setText(R.id.tv_pay_price, "收款: ¥" + item.getAmountReal())
                        .setGone(R.id.tv_actual_price, false);
            case 2://销售单、采购单
                if (category.contains("销售")) {
                    helper.setText(R.id.tv_actual_price, "应收: ¥" + item.getShouldMoney())
                            .setText(R.id.tv_pay_price, "收款: ¥" + item.getAmountReal());
                }
                if (category.contains("采购")) {
                    helper.setText(R.id.tv_actual_price, "应付: ¥" + item.getShouldMoney())
                            .setText(R.id.tv_pay_price, "付款: ¥" + item.getAmountReal());
                }
                break;
            case 3://退款单
                helper.setText(R.id.tv_pay_price, "退款: ¥" + item.getAmountReal())
                        .setGone(R.id.tv_actual_price, false);
                break;
            case 4://退货单
                if (category.contains("销售")) {
                    helper.setText(R.id.tv_actual_price, "应退: ¥" + item.getShouldMoney())
                            .setText(R.id.tv_pay_price, "退款: ¥" + item.getAmountReal());
                }
                if (category.contains("采购")) {
                    helper.setText(R.id.tv_actual_price, "应退: ¥" + item.getShouldMoney())
                            .setText(R.id.tv_pay_price, "退款: ¥" + item.getAmountReal());
                }
                break;
        }

        // Statuses 1 and 2 show 本单欠款 in color_fc, status 3 shows 本单余款 in colorAccent; both use
        // unOverMoney.
        switch (item.getBillStatus()) {
            case 1:
            case 2:
                helper.setText(R.id.tv_balance, "本单欠款: ¥" + item.getUnOverMoney())
                        .setTextColor(R.id.tv_balance, mContext.getResources().getColor(R.color.color_fc));
                break;
            case 3:
                helper.setText(R.id.tv_balance, "本单余款: ¥" + item.getUnOverMoney())
                        .setTextColor(R.id.tv_balance, mContext.getResources().getColor(R.color.colorAccent));
                break;
        }
        helper.setGone(R.id.tv_style_num, false);
        helper.addOnClickListener(R.id.tv_ck_record);
    }
}
