/*
 * A bottom popup with a single confirm button: a tap reports "2" to the registered OnListener, if
 * any, then dismisses. It slides in from the bottom and scales out downward.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.calvevia.app.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

public class BottomPayPopup extends BasePopupWindow implements View.OnClickListener {

    private OnListener onListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_pay_bottom);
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

    public BottomPayPopup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Only the confirm view gets a click listener, so onClick fires for that button alone.
        findViewById(R.id.tv_ck_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The fixed "2" is sent without checking which view was clicked.
        if (onListener != null) {
            onListener.onItemClick("2");
        }
        dismiss();
    }


    /**
     * Receives the type string, which is always "2" here.
     */
    public interface OnListener {
        void onItemClick(String type);
    }
}
