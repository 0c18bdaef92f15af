/*
 * Renders membership level cards in one of two modes fixed at construction. In mode 0 the item's
 * ck flag switches the level badge to its _yy variant and sets the selection marker, and the price
 * shown is the first-year price. In any other mode the cards show plain badges, the marker and the
 * tv_yx tag go to the card whose level equals upYearRateLevel, llt_service is shown, and the price
 * shown is the renewal fee. Every card registers llt_service as a child-click view, so taps reach
 * the owner's child-click listener.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.VipCentreBean;

import java.text.DecimalFormat;

public class Renewal1Adapter extends BaseQuickAdapter<VipCentreBean.RenewalList.DataBean.ListBean, BaseViewHolder> {

    /**
     * 0 selects the ck-driven selection mode, and any other value selects the renewal mode.
     */
    private int mType = 0;
    /**
     * Compared with each item's level in renewal mode only. A value that matches no level
     * highlights no card.
     */
    private int mUpYearRateLevel = 0;

    public Renewal1Adapter(int layoutResId, int type, int upYearRateLevel) {
        super(layoutResId);

        this.mType = type;
        this.mUpYearRateLevel = upYearRateLevel;

    }

    @Override
    protected void convert(BaseViewHolder helper, VipCentreBean.RenewalList.DataBean.ListBean item) {

        helper.setText(R.id.tv_title1, item.getTitle())
                .setText(R.id.tv_hot, "热度: " + item.getHeat())
                .setText(R.id.tv_title2, item.getTitle())
                .setText(R.id.tv_title3, item.getRenewalFeeDesc())
                .setText(R.id.tv_content, item.getContent());


        if (mType == 0) {

            // Levels 1 to 3 each have a plain and a checked badge. Any other level leaves iv_img2
            // as the recycled view had it.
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

            // The marker image follows ck, so it moves with whichever card the owner marks as
            // checked.
            if (item.isCk()) {
                helper.setImageDrawable(R.id.iv_img1, mContext.getDrawable(R.drawable.ic_zs_sel));
            } else {
                helper.setImageDrawable(R.id.iv_img1, mContext.getDrawable(R.drawable.ic_zs));
            }

            // For example, a first price of 199.0 shows as "199钻/年".
            helper.setText(R.id.tv_firstPrice, new DecimalFormat("###.##").format(item.getFirstPrice()) + "钻/年");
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

            // For example, with upYearRateLevel 2 only the level-2 card shows tv_yx and ic_zs_sel,
            // and the other cards hide tv_yx.
            if (mUpYearRateLevel == item.getLevel()) {
                helper.setGone(R.id.tv_yx, true);
                helper.setImageDrawable(R.id.iv_img1, mContext.getDrawable(R.drawable.ic_zs_sel));
            } else {
                helper.setGone(R.id.tv_yx, false);
                helper.setImageDrawable(R.id.iv_img1, mContext.getDrawable(R.drawable.ic_zs));
            }
            // Mode 0 never sets llt_service visibility here, so there it keeps whatever state the
            // layout or the recycled view had.
            helper.setGone(R.id.llt_service,true);
            helper.setText(R.id.tv_firstPrice, new DecimalFormat("###.##").format(item.getRenewalFee()) + "钻/年");
        }


        // Registering the child click on each bind lets the owner tell a tap on llt_service from a
        // tap on the whole card.
        helper.addOnClickListener(R.id.llt_service);
    }

}
