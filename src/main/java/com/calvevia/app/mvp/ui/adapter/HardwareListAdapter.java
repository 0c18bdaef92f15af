/*
 * Binds member-system order rows showing the product image, order number, name and time, and one
 * status line. A positive refund status takes precedence and picks a refund label; otherwise the
 * logistics status chooses the shipping text.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.HardwareListBean;

/**
 * 会员系统商品
 */
public class HardwareListAdapter extends BaseQuickAdapter<HardwareListBean.DataBean.ListBean, BaseViewHolder> {

    public HardwareListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HardwareListBean.DataBean.ListBean item) {
        //图片
        BaseActivity.set_image(mContext, item.getGoodsImg(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_number, "单号:" + item.getOrderNo())
                .setText(R.id.tv_title, "名称:" + item.getGoodsName())
                .setText(R.id.tv_time, "时间:" + item.getCreateTime());

        // Refund codes 1 to 3 map to applied, approved and completed. Any other positive code
        // writes nothing to tv_status.
        if (item.getRefundStatus() > 0) {
            switch (item.getRefundStatus()) {
                case 1:
                    helper.setText(R.id.tv_status, "已申请退款");
                    break;
                case 2:
                    helper.setText(R.id.tv_status, "已同意退款");
                    break;
                case 3:
                    helper.setText(R.id.tv_status, "退款完成");
                    break;
                default:
                    break;
            }
        } else {
            // Logistics codes 0, 1 and 2 map to not shipped, shipped and received. Any other code
            // leaves tv_status untouched.
            switch (item.getLogisticsStatus()) {
                case 0:
                    helper.setText(R.id.tv_status, "未发货");
                    break;
                case 1:
                    helper.setText(R.id.tv_status, "已发货");
                    break;
                case 2:
                    helper.setText(R.id.tv_status, "已收货");
                    break;
                default:
                    break;
            }
        }

    }
}
