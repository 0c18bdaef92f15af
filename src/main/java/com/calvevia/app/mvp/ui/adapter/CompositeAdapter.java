/*
 * Binds aggregated report rows whose layout depends on the title passed at construction; the title
 * selects which fields of one shared list bean go into the name and number views. Only the 单品 case
 * shows the image frame, the goods name and the deleted markers, and only the 订单 case shows the
 * time view. The other cases leave those views as the layout or an earlier bind set them.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.CompositeBean;

public class CompositeAdapter extends BaseQuickAdapter<CompositeBean.PageInfoBean.ListBean, BaseViewHolder> {
    /**
     * Matched by exact string on every bind, so a title that matches no case leaves each row
     * unbound.
     */
    private String mTitle = "";

    public CompositeAdapter(int layoutResId, String title) {
        super(layoutResId);
        mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompositeBean.PageInfoBean.ListBean item) {
        switch (mTitle) {
            case "订单":
                //订单编号/日期/客户
                helper.setText(R.id.tv_name, "订单编号: " + item.getBillNo())
                        .setGone(R.id.tv_time, true)
                        .setText(R.id.tv_time, item.getAuditTime())
                        .setText(R.id.tv_number, "客户: " + item.getCustomerName());
                break;
            case "销售单":
                //销售单号/销售量/销售额
                helper.setText(R.id.tv_name, "销售单号: " + item.getBillNo());
                helper.setText(R.id.tv_number, "销量: " + item.getSellNum() + "    销额: ￥" + item.getSellMoney());
                break;
            case "客户":
                //客户/销售量/销售额
                helper.setText(R.id.tv_name, "客户: " + item.getCustomerName());
                helper.setText(R.id.tv_number, "销量: " + item.getSellNum() + "    销额: ￥" + item.getSellMoney());
                break;
            case "单品":
                //货号/名称/销售量/销售额
                helper.setGone(R.id.v_del, item.isStatus())
                        .setGone(R.id.tv_del_show, item.isStatus());
                helper.setGone(R.id.fl_img, true)
                        .setGone(R.id.tv_goods_name, true);
                //图片
                BaseActivity.set_image(mContext, item.getGoodsMainImg(), helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_name, "货号: " + item.getGoodsNo())
                        .setText(R.id.tv_goods_name, item.getGoodsName())
                        .setText(R.id.tv_number, "销量: " + item.getSellNum() + "    销额: ￥" + item.getSellMoney());
                break;
            case "品牌":
                //品牌/销售量/销售额
                helper.setText(R.id.tv_name, "品牌: " + item.getBrandName());
                helper.setText(R.id.tv_number, "销量: " + item.getSellNum() + "    销额: ￥" + item.getSellMoney());
                break;
            case "大类":
                //大类/销售量/销售额
                helper.setText(R.id.tv_name, "大类: " + item.getCategoryLevel1Name());
                helper.setText(R.id.tv_number, "销量:" + item.getSellNum() + "    销额: ￥" + item.getSellMoney());
                break;
            case "供应商":
                // The supplier case shows purchase quantity and amount rather than sales figures.
                helper.setText(R.id.tv_name, "供应商: " + item.getSuppliersName());
                helper.setText(R.id.tv_number, "货量: " + item.getPurchaseNum() + "    货额: ￥" + item.getPurchaseMoney());
                break;
        }
    }
}
