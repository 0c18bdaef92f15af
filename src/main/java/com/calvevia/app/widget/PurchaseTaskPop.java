/*
 * Confirmation popup for abandoning an in-progress shared purchase or return task. The stored
 * "category" preference picks the warning texts, and the type given to the constructor picks which
 * of two layouts becomes visible. Submit notifies the listener and closes. Close notifies but
 * leaves the popup open, and clear only closes. The popup slides in from the bottom and scales
 * from top to bottom when dismissed.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvevia.app.R;
import com.calvevia.app.utils.RxSPTool;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

public class PurchaseTaskPop extends BasePopupWindow implements View.OnClickListener {

    private String mType;

    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public PurchaseTaskPop(Context context, String type) {
        super(context);
        // Must be assigned before initView, which reads it to choose a layout.
        mType = type;
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_purchase_task);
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

    private void initView() {
        String category = RxSPTool.getString(getContext(), "category");

        TextView tv_title1 = findViewById(R.id.tv_title1);
        TextView tv_title2 = findViewById(R.id.tv_title2);
        // Two independent checks, and a category matching neither keeps the layout's default
        // texts.
        if (category.equals("采购")) {
            tv_title1.setText("原因:存在进行中的采购任务");
            tv_title2.setText("当前多人采购任务将被清\n空,确认要放弃采购吗?");
        }
        if (category.equals("采购退货")) {
            tv_title1.setText("原因:存在进行中的退货任务");
            tv_title2.setText("当前多人退货任务将被清\n空,确认要放弃退货吗?");
        }


        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_ck_submit).setOnClickListener(this);

        LinearLayout ll_layout1 = findViewById(R.id.ll_layout1);
        LinearLayout ll_layout2 = findViewById(R.id.ll_layout2);
        // Only one block is switched to visible: "1" shows the first, and any other value, such as
        // "2", shows the second.
        if (mType.equals("1")) {
            ll_layout1.setVisibility(View.VISIBLE);
        } else {
            ll_layout2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ck_submit:
                if (onListener != null) {
                    onListener.onItemClick();
                }
                dismiss();
                break;
            // Unlike submit, close does not dismiss, so the listener decides whether the popup
            // stays.
            case R.id.tv_close:
                if (onListener != null) {
                    onListener.onItemClick();
                }
                break;
            case R.id.tv_clear:
                dismiss();
                break;
        }
    }


    public interface OnListener {
        /**
         * 点击回调
         */
        void onItemClick();
    }


}
