/*
 * Bottom popup with two check-type choices and a cancel button. The constructor wires the three
 * buttons to onClick. A pick passes type 1 or 2 to the listener and then closes the popup; cancel,
 * or any other registered view, only closes it. The listener is read only at click time, so it may
 * be set after construction. Without a listener, picks still close the popup but report nothing.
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

/**
 * Picks the check type of a new check task: 1 whole warehouse (全仓盘点), 2 single goods
 * (单品盘点). A pick tells the listener and closes; cancel only closes.
 */
public class CheckTask1Popup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Optional; while it is null, only dismiss runs on a pick.
     */
    private OnItemListener mOnItemListener;

    public CheckTask1Popup(Context context) {
        super(context);
        initView();
    }

    public void setItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_check_task1);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom edge when shown, while the dismiss animation scales the
        // content from top toward bottom.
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

    private void initView() {
        findViewById(R.id.tv_ck_btn1).setOnClickListener(this);
        findViewById(R.id.tv_ck_btn2).setOnClickListener(this);
        findViewById(R.id.tv_ck_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is called before dismiss, so it receives the type while the popup is still
        // showing.
        switch (view.getId()) {
            case R.id.tv_ck_btn1:
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(1);
                }
                dismiss();
                break;
            case R.id.tv_ck_btn2:
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(2);
                }
                dismiss();
                break;
            // tv_ck_cancel lands here, as would any other view later registered with this
            // listener.
            default:
                dismiss();
                break;
        }
    }

    public interface OnItemListener {
        void onItemClick(int type);
    }
}
