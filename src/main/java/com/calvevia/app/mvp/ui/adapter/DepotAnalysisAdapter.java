/*
 * Binds one goods row of the goods analysis list. The main image goes through
 * BaseActivity.set_image into iv_img, and four text views get the goods number, name, total stock
 * and retail price with their labels.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;

/**
 * 货品分析
 */
public class DepotAnalysisAdapter extends BaseQuickAdapter<DepotStatistiBean.PageInfoBean.ListBean,BaseViewHolder> {
    public DepotAnalysisAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotStatistiBean.PageInfoBean.ListBean item) {
        BaseActivity.set_image(mContext, item.getGoodsMainImg(), helper.getView(R.id.iv_img));

        // Labels are added here, so the getters supply bare values; the retail price shown is the
        // Level3DiscountMoney field placed after "零售价: ¥".
        helper.setText(R.id.tv_num, "货号: "+item.getGoodsNo())
                .setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_num1, "库存: "+item.getAllStock())
                .setText(R.id.tv_num2, "零售价: ¥"+item.getLevel3DiscountMoney());
    }
}
