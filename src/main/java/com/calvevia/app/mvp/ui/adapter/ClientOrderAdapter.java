/*
 * Fills a customer's order-statistics rows in two passes over the same views. First, the category
 * stored in preferences under "category" picks sales fields (销售) or purchase fields (采购), and the
 * bill type picks an order label or a return label. Then the report type passed to the constructor
 * may overwrite those views with per-goods, per-brand or per-category figures. For types 2 to 4
 * the second pass therefore decides what tv_num and tv_sales1 show.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.utils.RxSPTool;

public class ClientOrderAdapter extends BaseQuickAdapter<ClientBean.DataBean.PageInfoBean.ListBean, BaseViewHolder> {
    /**
     * Read only by the final switch; values other than 2, 3 and 4 leave the first pass's text in
     * place.
     */
    private int mType;

    //2单品，3品牌，4大类
    public ClientOrderAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientBean.DataBean.PageInfoBean.ListBean item) {
        String categoryName = RxSPTool.getString(mContext, "category");

        // The deleted marker is shown when the item's status flag is true.
        helper.setGone(R.id.tv_del_show, item.isStatus());
        Log.e("---------", categoryName + "-------" + item.getBillType());
        if (categoryName.equals("销售")) {
            // Bill types other than 2 and 4 write nothing in this block, and the same holds for
            // the purchase block below.
            switch (item.getBillType()) {
                case 2:
                    //销售单号/销售量/销售额/日期
                    helper.setText(R.id.tv_num, "销售单号: " + item.getBillNo())
                            .setText(R.id.tv_sales1, "销量: " + item.getSellNum() + "    销额: ¥" + item.getSellMoney())
                            .setText(R.id.tv_time, item.getAuditTime());
                    break;
                case 4:
                    //退货单号/退货量/退货额/日期
                    helper.setText(R.id.tv_num, "退货单号: " + item.getBillNo())
                            .setText(R.id.tv_sales1, "退货量: " + item.getSellNum() + "    退货额: ¥" + item.getSellMoney())
                            .setText(R.id.tv_time, item.getAuditTime());
                    break;
            }
        }
        if (categoryName.equals("采购")) {
            switch (item.getBillType()) {
                case 2:
                    //采购单号/采购量/采购额/日期
                    helper.setText(R.id.tv_num, "采购单号: " + item.getBillNo())
                            .setText(R.id.tv_sales1, "销量: " + item.getPurchaseNum() + "    销额: ¥" + item.getPurchaseMoney())
                            .setText(R.id.tv_time, item.getCreateTime());
                    break;
                case 4:
                    //退货单号/退货量/退货额/日期
                    helper.setText(R.id.tv_num, "退货单号: " + item.getBillNo())
                            .setText(R.id.tv_sales1, "退货量: " + item.getPurchaseNum() + "    退货额: ¥" + item.getPurchaseMoney())
                            .setText(R.id.tv_time, item.getCreateTime());
                    break;
            }
        }

        // Example: category 销售, bill type 2 and report type 3 first set tv_num to the sales bill
        // number, then this switch replaces it with the brand name, and tv_time ends with the
        // create time instead of the audit time.
        switch (mType) {
            case 2:
                //货号/商品名称/销售量/销售额/日期
                String goodsNo = item.getGoodsNo();
                helper.setText(R.id.tv_num, "货号: " + goodsNo)
                        .setGone(R.id.tv_goods_name, true)
                        .setText(R.id.tv_goods_name, "商品名称: " + item.getGoodsName())
                        .setText(R.id.tv_sales1, "销量: " + item.getSellNum() + "    销额: ¥" + item.getSellMoney())
                        .setText(R.id.tv_time, item.getCreateTime());
                break;
            case 3:
                //品牌/销售量/销售额/日期
                helper.setText(R.id.tv_num, "品牌: " + item.getBrandName())
                        .setText(R.id.tv_sales1, "销量: " + item.getSellNum() + "    销额: ¥" + item.getSellMoney())
                        .setText(R.id.tv_time, item.getCreateTime());
                break;
            case 4:
                // Type 4 leaves tv_time untouched, so it keeps the time from the first pass when
                // one was written.
                helper.setText(R.id.tv_num, item.getCategoryLevel1Name())
                        .setText(R.id.tv_sales1, "销量: " + item.getSellNum() + "    销额: ¥" + item.getSellMoney());
                break;
        }
    }
}
