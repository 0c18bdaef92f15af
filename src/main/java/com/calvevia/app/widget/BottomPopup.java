/*
 * Shows a two-button action sheet that slides up from the bottom, with labels and actions chosen
 * by the type passed to the constructor. The constructor stores the type and then calls initView,
 * which needs popupView to have been inflated by onCreatePopupView already. Which buttons are
 * shown is decided once, from the host activity name found in the context's toString and the
 * authority string from BaseActivity. This code only ever makes buttons visible; it never hides
 * them. A click either starts ReduceAddActivity or reports "1" or "2" to the listener, and every
 * click ends by dismissing the sheet.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.ui.activity.ReduceAddActivity;

import razerdp.basepopup.BasePopupWindow;

public class BottomPopup extends BasePopupWindow implements View.OnClickListener {
    private View popupView;
    private OnListener onListener;
    /**
     * A type of 1 selects the refund labels and, for the first button, the launch of an activity.
     * Any other value selects the adjust labels and the listener callbacks for both buttons.
     */
    private int mType;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public BottomPopup(Context context, int type) {
        super(context);
        mType = type;
        // initView reads popupView, which is set through onCreatePopupView while the super
        // constructor runs, so initView must be called after super.
        initView();

    }

    @Override
    protected Animation initShowAnimation() {
        // The sheet slides vertically from offset 1 to offset 0 over 300 ms.
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        // Returning the whole window view makes a tap on any part of the popup that no child
        // handles dismiss the sheet.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_bottom, null);
        popupView.setBackgroundColor(getContext().getResources().getColor(R.color.color_80));
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void initView() {
        TextView tv_ck_refund = popupView.findViewById(R.id.tv_ck_refund);
        tv_ck_refund.setOnClickListener(this);
        TextView tv_ck_return = popupView.findViewById(R.id.tv_ck_return);
        tv_ck_return.setOnClickListener(this);

        if (mType == 1) {
            tv_ck_refund.setText("仅退款");
            tv_ck_return.setText("退款退货");
        } else {
            tv_ck_refund.setText("调整商品");
            tv_ck_return.setText("修改钱款");
        }

        // 按当前页面和权限码显示对应按钮
        String p = BaseActivity.getAuthority(getContext());
        // The host activity is recognised by a substring of context.toString(). The codes are also
        // checked by substring, so a code such as "1903", or "ALL", anywhere in p is enough. If no
        // activity name matches, both buttons keep the visibility that the layout gives them.
        if (getContext().toString().contains("MarketDetailActivity")) {
            //1.调整商品
            if (p.contains("1903") || p.contains("ALL")) {
                tv_ck_refund.setVisibility(View.VISIBLE);
            }

            //2.修改钱款
            if (p.contains("2101") || p.contains("ALL")) {
                tv_ck_return.setVisibility(View.VISIBLE);
            }
        }

        if (getContext().toString().contains("MarketReturnDetailActivity")) {
            //1.调整商品
            if (p.contains("2003") || p.contains("ALL")) {
                tv_ck_refund.setVisibility(View.VISIBLE);
            }
            //2.修改钱款
            if (p.contains("2103") || p.contains("ALL")) {
                tv_ck_return.setVisibility(View.VISIBLE);
            }
        }

        if (getContext().toString().contains("PurchaseDetailActivity")) {
            //1.调整商品
            if (p.contains("1703") || p.contains("ALL")) {
                tv_ck_refund.setVisibility(View.VISIBLE);
            }
            //2.修改钱款
            if (p.contains("2102") || p.contains("ALL")) {
                tv_ck_return.setVisibility(View.VISIBLE);
            }
        }

        if (getContext().toString().contains("PurchaseReturnDetailActivity")) {
            //1.调整商品
            if (p.contains("1803") || p.contains("ALL")) {
                tv_ck_refund.setVisibility(View.VISIBLE);
            }
            //2.修改钱款
            if (p.contains("2104") || p.contains("ALL")) {
                tv_ck_return.setVisibility(View.VISIBLE);
            }
        }

        //取消
        popupView.findViewById(R.id.tv_ck_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With type 1 this button starts ReduceAddActivity with the extra type set to "新增",
            // and the listener is not told. With any other type it sends "1" to the listener
            // instead.
            case R.id.tv_ck_refund:   //仅退款    ，  调整商品
                if (mType == 1) {
                    Intent refund_i = new Intent(getContext(), ReduceAddActivity.class);
                    refund_i.putExtra("type", "新增");
                    ArmsUtils.startActivity(refund_i);
                } else {
                    if (onListener != null) {
                        onListener.onItemClick("1");
                    }
                }
                break;
            // With type 1 this button does nothing except dismiss. The close button has no case of
            // its own and reaches only the dismiss below.
            case R.id.tv_ck_return:   //退款退货 ， 修改钱款
                if (mType != 1) {
                    //修改钱款
                    if (onListener != null) {
                        onListener.onItemClick("2");
                    }
                }
                break;
        }
        // dismiss runs after every click, including one that has just started an activity, so the
        // sheet never stays open after a choice.
        dismiss();
    }

    public interface OnListener {
        void onItemClick(String type);
    }
}
