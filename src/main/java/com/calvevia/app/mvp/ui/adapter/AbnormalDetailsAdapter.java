/*
 * Binds one goods row of the abnormal-order detail list, loading the main image through the shared
 * BaseActivity helper and labelling goods number, name, customer price and actual sell price.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.AbnormaBean;

/*
 *  @描述：    异常管理详情适配器
 */
public class AbnormalDetailsAdapter extends BaseQuickAdapter<AbnormaBean.GoodsMainListBean,BaseViewHolder> {

    public AbnormalDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbnormaBean.GoodsMainListBean item) {
        // mContext is the context held by the base adapter; the image load does not depend on the
        // text binding that follows.
        BaseActivity.set_image(mContext,item.getGoodsMainImg(),helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_num,"货号:"+item.getGoodsNo())
                .setText(R.id.tv_name,item.getGoodsName())
                .setText(R.id.tv_price1,"客户标价: "+item.getCustomerPrice())
                .setText(R.id.tv_price2,"实际售价: "+item.getSellPrice());
    }
}
