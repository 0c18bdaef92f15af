package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.VipCentreBean;
import com.calvevia.app.mvp.ui.adapter.RenewVipPopupAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 费用明细: the rows of the order (续费 / 升级差价费 / 增加服务) with their prices and the total.
 */
public class RenewVipPopup extends BasePopupWindow implements View.OnClickListener {
    private OnListener onListener;

    public RenewVipPopup(Context context, List<VipCentreBean.PopList> popLists, String price) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        RecyclerView rv = findViewById(R.id.rv);
        RecyclerViewHelper.initRecyclerViewV(context, rv, new RenewVipPopupAdapter(R.layout.item_renew_vip_popup, popLists));
        TextView tvPrice = findViewById(R.id.tv_price);
        tvPrice.setText("合计:" + price + "钻");
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_renew_vip);
    }

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public void onClick(View v) {
        if (onListener != null) {
            onListener.onItemClick();
        }
        dismiss();
    }

    public interface OnListener {
        void onItemClick();
    }
}
