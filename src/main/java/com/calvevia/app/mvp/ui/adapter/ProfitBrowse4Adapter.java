/*
 * Renders one storehouse line of a checked goods with the storehouse name, stock, checked and
 * profit-loss values. A profit-loss value other than "未盘" makes the iv_back arrow visible and
 * colours the value by its sign.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;

import java.util.List;

/**
 * 盈亏浏览适配器
 */
public class ProfitBrowse4Adapter extends BaseQuickAdapter<CheckTask2Bean.PageInfoBean.ListBean.StorehouseDetailListBean, BaseViewHolder> {

    public ProfitBrowse4Adapter(int layoutResId, List<CheckTask2Bean.PageInfoBean.ListBean.StorehouseDetailListBean> goodsDetailList) {
        super(layoutResId, goodsDetailList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTask2Bean.PageInfoBean.ListBean.StorehouseDetailListBean item) {
        helper.setText(R.id.text1, item.getStorehouseName())
                .setText(R.id.text2, item.getStockNum() + "")
                .setText(R.id.text3, item.getCheckNum() + "")
                .setText(R.id.text4, item.getProfitLossNum() + "");

        // Any value other than this marker must parse as an integer, because Integer.parseInt
        // throws NumberFormatException on text such as "1.5" or an empty string.
        if (!item.getProfitLossNum().equals("未盘")) {
            helper.setGone(R.id.iv_back, true);

            int stockNum = Integer.parseInt(item.getProfitLossNum());
            //按盈亏数量大于0、等于0、小于0分别着色
            if (stockNum > 0) {
                helper.setTextColor(R.id.text4, mContext.getResources().getColor(R.color.colorPrimary));
            }
            if (stockNum == 0) {
                helper.setTextColor(R.id.text4, mContext.getResources().getColor(R.color.color_6));
            }
            if (stockNum < 0) {
                helper.setTextColor(R.id.text4, mContext.getResources().getColor(R.color.color_fc));
            }
        }
    }

}
