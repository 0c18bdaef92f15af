/*
 * A bottom-sheet popup with two action buttons and a close button, whose labels come from the
 * mType given to the constructor and whose visibility comes from the hosting activity plus the
 * authority string from BaseActivity.getAuthority. initView reads mType for the labels, and
 * onClick reads it again to choose the action. With mType 1 the first button starts
 * ReduceAddActivity; with any other value the two buttons report "1" or "2" to the registered
 * OnListener. Every click dismisses the popup.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.ui.activity.ReduceAddActivity;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

public class Bottom1Popup extends BasePopupWindow implements View.OnClickListener {
    /**
     * 1 selects the refund labels and the ReduceAddActivity launch; any other value selects the
     * second label pair and the listener callbacks.
     */
    private int mType;
    /**
     * Optional; both callback sites check it for null.
     */
    private OnListener onListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_bottom);
    }

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM))
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig().from(Direction.TOP).to(Direction.BOTTOM))
                .toDismiss();
    }

    public Bottom1Popup(Context context, int mType) {
        super(context);
        this.mType = mType;
        // Runs after mType is stored because the labels depend on it.
        initView();
    }

    private void initView() {
        TextView tv1 = findViewById(R.id.tv_ck_refund);
        tv1.setOnClickListener(this);
        TextView tv2 = findViewById(R.id.tv_ck_return);
        tv2.setOnClickListener(this);

        if (mType == 1) {
            tv1.setText("仅退款");
            tv2.setText("退款退货");
        } else {
            tv1.setText("调整商品");
            tv2.setText("修改钱款");
        }

        //按所在页面和权限码显示按钮
        String str = BaseActivity.getAuthority(getContext());

        // The host is matched by substring on the context's toString, which for an Activity that
        // does not override it begins with its class name. Buttons are only ever made VISIBLE
        // here, never hidden, so with no matching host or code they keep the layout's visibility.
        // "ALL" grants both buttons. Example: authority "1903,2003" inside MarketDetailActivity
        // shows tv1 only, because 2101 is absent.
        if (getContext().toString().contains("MarketDetailActivity")) {

            if (str.contains("1903") || str.contains("ALL")) {
                tv1.setVisibility(View.VISIBLE);
            }
            if (str.contains("2101") || str.contains("ALL")) {
                tv2.setVisibility(View.VISIBLE);
            }

        }
        // Same pattern for the other hosts; each host has its own pair of codes, and these checks
        // are independent ifs.
        if (getContext().toString().contains("MarketReturnDetailActivity")) {

            if (str.contains("2003") || str.contains("ALL")) {
                tv1.setVisibility(View.VISIBLE);
            }
            if (str.contains("2103") || str.contains("ALL")) {
                tv2.setVisibility(View.VISIBLE);
            }

        }
        if (getContext().toString().contains("PurchaseDetailActivity")) {

            if (str.contains("1703") || str.contains("ALL")) {
                tv1.setVisibility(View.VISIBLE);
            }
            if (str.contains("2102") || str.contains("ALL")) {
                tv2.setVisibility(View.VISIBLE);
            }

        }
        if (getContext().toString().contains("PurchaseReturnDetailActivity")) {

            if (str.contains("1803") || str.contains("ALL")) {
                tv1.setVisibility(View.VISIBLE);
            }
            if (str.contains("2104") || str.contains("ALL")) {
                tv2.setVisibility(View.VISIBLE);
            }
        }

        findViewById(R.id.tv_ck_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_refund:
                // With mType 1 the first button opens ReduceAddActivity with a "type" extra and
                // does not call the listener.
                if (mType == 1) {
                    Intent intent = new Intent(getContext(), ReduceAddActivity.class);
                    intent.putExtra("type", "新增");
                    ArmsUtils.startActivity(intent);
                } else {
                    if (onListener != null) {
                        onListener.onItemClick("1");
                    }
                }
                break;
            case R.id.tv_ck_return:
                // With mType 1 the second button does nothing beyond the dismiss below.
                if (mType != 1) {
                    if (onListener != null) {
                        onListener.onItemClick("2");
                    }
                }
                break;
            default:
                break;
        }

        // Reached for every click, including the close button, which falls to the default branch.
        dismiss();
    }

    /**
     * Receives "1" for the first button and "2" for the second, and only when mType is not 1.
     */
    public interface OnListener {
        void onItemClick(String type);
    }
}
