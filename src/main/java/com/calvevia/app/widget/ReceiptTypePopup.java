/*
 * Offers a three-column grid of receipt record types with single selection, reporting each pick's
 * label and numeric type to a listener. The constructor stores whether the party is a customer (1)
 * or otherwise, and initView builds five fixed entries from that. The first entry, "all", starts
 * selected. The popup slides in from the bottom and scales out on dismiss.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ReceiptTypeBean;
import com.calvevia.app.mvp.ui.adapter.ReceiptTypeAdater;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

/**
 * 收款类型
 */

public class ReceiptTypePopup extends BasePopupWindow {

    private OnListener onListener;
    private ReceiptTypeAdater mAdater;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_receipt_type);
    }

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper
                .asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM))
                .toShow();
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig().from(Direction.TOP).to(Direction.BOTTOM))
                .toDismiss();
    }


    /**
     * 1 selects customer wording for the sale and collection labels, and any other value selects
     * supplier wording.
     */
    private int mCustomerSuppliersType;

    public ReceiptTypePopup(Context context, int customerSuppliersType) {
        super(context);
        // Assigned before initView, which reads it while building the entries.
        mCustomerSuppliersType = customerSuppliersType;
        initView();
    }


    private void initView() {
        RecyclerView rv = findViewById(R.id.rv);

        // Entries appear in this order with types 0, 2, 4, 1, 3, so the grid shows three cells
        // then two, and only the labels for types 2 and 1 depend on the party kind.
        List<ReceiptTypeBean> list = new ArrayList<>();
        list.add(new ReceiptTypeBean("全部", 0, true));
        if (mCustomerSuppliersType == 1) {
            list.add(new ReceiptTypeBean("销售", 2, false));
        } else {
            list.add(new ReceiptTypeBean("采购", 2, false));
        }
        list.add(new ReceiptTypeBean("退货", 4, false));
        if (mCustomerSuppliersType == 1) {
            list.add(new ReceiptTypeBean("收款", 1, false));
        } else {
            list.add(new ReceiptTypeBean("付款", 1, false));
        }
        list.add(new ReceiptTypeBean("退款", 3, false));
        mAdater = new ReceiptTypeAdater(R.layout.item_receipt_type, list);
        RecyclerViewHelper.initRecyclerViewG(getContext(), rv, mAdater, 3);

        mAdater.setOnItemClickListener((adapter, view, position) -> {
            // Clearing every flag first keeps at most one entry selected.
            for (ReceiptTypeBean bean : mAdater.getData()) {
                bean.setCk(false);
            }
            // Since everything was just cleared, the toggle always sets the tapped entry, and
            // tapping a selected entry again keeps it selected.
            mAdater.getData().get(position).setCk(!mAdater.getData().get(position).isCk());
            mAdater.notifyDataSetChanged();

            if (onListener != null) {
                // For example, tapping the third cell reports the return label with type 4, and
                // the popup stays open.
                onListener.onItemClick(mAdater.getData().get(position).getName(), mAdater.getData().get(position).getType());
            }

        });

    }


    public interface OnListener {
        /**
         * 点击回调
         */
        void onItemClick(String name, int type);
    }


}
