/*
 * Renders membership level cards the same way as Renewal1Adapter, with a few differences.
 * tv_title3 is cleared instead of showing a fee description, and the mode-0 price carries a 新用户
 * prefix. After the mode branch, llt_service is shown only on level-2 cards in both modes. Mode 0
 * lets the item's ck flag drive the badge and marker, and any other mode highlights the card whose
 * level equals upYearRateLevel and shows the renewal fee.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.VipCentreBean;

import java.text.DecimalFormat;

public class RenewalAdapter extends BaseQuickAdapter<VipCentreBean.RenewalList.DataBean.ListBean, BaseViewHolder> {

    /**
     * 0 selects the ck-driven selection mode, and any other value selects the renewal mode.
     */
    private int mType = 0;
    /**
     * Matched against each item's level in renewal mode only. A value equal to no level marks no
     * card.
     */
    private int mUpYearRateLevel = 0;

    public RenewalAdapter(int layoutResId, int type, int upYearRateLevel) {
        super(layoutResId);

        this.mType = type;
        this.mUpYearRateLevel = upYearRateLevel;

    }

    @Override
    protected void convert(BaseViewHolder helper, VipCentreBean.RenewalList.DataBean.ListBean item) {

        // tv_title3 is set to an empty string so a recycled view never shows leftover text.
        helper.setText(R.id.tv_title1, item.getTitle())
                .setText(R.id.tv_hot, "热度: " + item.getHeat())
                .setText(R.id.tv_title2, item.getTitle())
                .setText(R.id.tv_title3, "")
                .setText(R.id.tv_content, item.getContent());


        if (mType == 0) {

            // Levels outside 1 to 3 leave iv_img2 unchanged, and the _yy badge marks the checked
            // card.
            switch (item.getLevel()) {
                case 1:
                    if (item.isCk()) {
                        helper.setImageDrawable(R.id.iv_img2, mContext.getDrawable(R.drawable.ic_zs1_yy));
                    } else {
                        helper.setImageDrawable(R.id.iv_img2, mContext.getDrawable(R.drawable.ic_zs1));
                    }
                    break;
                case 2:
                    if (item.isCk()) {
                        helper.setImageDrawable(R.id.iv_img2, mContext.getDrawable(R.drawable.ic_zs2_yy));
                    } else {
                        helper.setImageDrawable(R.id.iv_img2, mContext.getDrawable(R.drawable.ic_zs2));
                    }
                    break;
                case 3:
                    if (item.isCk()) {
                        helper.setImageDrawable(R.id.iv_img2, mContext.getDrawable(R.drawable.ic_zs3_yy));
                    } else {
                        helper.setImageDrawable(R.id.iv_img2, mContext.getDrawable(R.drawable.ic_zs3));
                    }
                    break;
            }

            if (item.isCk()) {
                helper.setImageDrawable(R.id.iv_img1, mContext.getDrawable(R.drawable.ic_zs_sel));
            } else {
                helper.setImageDrawable(R.id.iv_img1, mContext.getDrawable(R.drawable.ic_zs));
            }

            // For example, a first price of 99.5 shows as "新用户99.5钻/年".
            helper.setText(R.id.tv_firstPrice, "新用户" + new DecimalFormat("###.##").format(item.getFirstPrice()) + "钻/年");
        } else {

            switch (item.getLevel()) {
                case 1:
                    helper.setImageDrawable(R.id.iv_img2, mContext.getDrawable(R.drawable.ic_zs1));
                    break;
                case 2:
                    helper.setImageDrawable(R.id.iv_img2, mContext.getDrawable(R.drawable.ic_zs2));
                    break;
                case 3:
                    helper.setImageDrawable(R.id.iv_img2, mContext.getDrawable(R.drawable.ic_zs3));
                    break;
            }

            // Only the card whose level matches gets tv_yx and the selected marker, and every
            // other card hides tv_yx.
            if (mUpYearRateLevel == item.getLevel()) {
                helper.setGone(R.id.tv_yx, true);
                helper.setImageDrawable(R.id.iv_img1, mContext.getDrawable(R.drawable.ic_zs_sel));
            } else {
                helper.setGone(R.id.tv_yx, false);
                helper.setImageDrawable(R.id.iv_img1, mContext.getDrawable(R.drawable.ic_zs));
            }
            helper.setText(R.id.tv_firstPrice, new DecimalFormat("###.##").format(item.getRenewalFee()) + "钻/年");
        }


        // This runs after the mode branch, so llt_service visibility depends only on the level,
        // e.g. level 2 shows it and levels 1 and 3 hide it.
        if (item.getLevel()==2){
            helper.setGone(R.id.llt_service, true);
        }else {
            helper.setGone(R.id.llt_service, false);
        }

        // Child clicks on llt_service reach the owner's child-click listener, but hidden cards
        // give the user nothing to tap.
        helper.addOnClickListener(R.id.llt_service);
    }

}
