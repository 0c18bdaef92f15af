/*
 * Binds each invite record to a row with the invitee's phone, the fixed status 已获得奖励, and the
 * awarded diamonds with a 钻 suffix; for example, 5 becomes "5钻".
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.InviteBean;

public class InviteAadpter extends BaseQuickAdapter<InviteBean.ListBean, BaseViewHolder> {

    public InviteAadpter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, final InviteBean.ListBean item) {
        helper.setText(R.id.tv_phone, item.getInviteePhone()).setText(R.id.tv_status, "已获得奖励")
                .setText(R.id.tv_number, item.getAwardDiamond() + "钻");
    }
}
