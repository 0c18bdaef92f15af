/*
 * Binds a stock statistics row whose title depends on the grouping fixed at construction. Every
 * row also gets the same stock line.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;

/**
 * 统计分析
 */
public class DepotStatisticalAdapter extends BaseQuickAdapter<DepotStatistiBean.PageInfoBean.ListBean, BaseViewHolder> {
    /**
     * The grouping codes "1" to "5" stand for supplier, brand, and then category levels one, two
     * and three. The value must not be null, because switching on a null String throws
     * NullPointerException.
     */
    private String mType;

    public DepotStatisticalAdapter(int layoutResId, String p_Type) {
        super(layoutResId);
        this.mType = p_Type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotStatistiBean.PageInfoBean.ListBean item) {
        // An unknown code leaves tv_name untouched, so only the stock line is set.
        switch (mType) {
            case "1":
                helper.setText(R.id.tv_name, item.getSuppliersName());
                break;
            case "2":
                helper.setText(R.id.tv_name, item.getBrandName());
                break;
            // Levels one and two show a "查看子类别>" button for drilling down, which is hidden when
            // the category id is "0"; setVisible(false) keeps the button's space in the layout.
            case "3":
                helper.setText(R.id.tv_name, item.getCategoryLevel1Name())
                        .setGone(R.id.tv_btn, true)
                        .setText(R.id.tv_btn, "查看子类别>");

                if (item.getCategoryLevel1Id().equals("0"))
                    helper.setVisible(R.id.tv_btn, false);
                break;
            case "4":
                helper.setText(R.id.tv_name, item.getCategoryLevel2Name())
                        .setGone(R.id.tv_btn, true)
                        .setText(R.id.tv_btn, "查看子类别>");

                if (item.getCategoryLevel2Id().equals("0"))
                    helper.setVisible(R.id.tv_btn, false);
                break;
            case "5":
                helper.setText(R.id.tv_name, item.getCategoryLevel3Name());
                break;
        }
        helper.setText(R.id.tv_num, "库存量: " + item.getAllStock());

        // tv_btn taps are registered for every grouping, but only codes "3" and "4" make the
        // button visible here.
        helper.addOnClickListener(R.id.tv_btn);
    }
}
