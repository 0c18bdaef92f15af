/*
 * A bottom popup that lists the given strings in a RecyclerView through CheckTask4Adapter, with a
 * cancel button and a confirm button. The constructor stores the list and the type string before
 * initView, because the adapter and the message visibility both read them. When the type is "2",
 * the message view is shown and confirm calls OnItemListener before dismissing. For any other
 * type, confirm only dismisses, like cancel.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.adapter.CheckTask4Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

public class CheckTask2Popup extends BasePopupWindow implements View.OnClickListener {
    private View popupView;
    private RadioButton mRadioButton2;
    private RadioButton mRadioButton1;
    private List<String> mStrings;
    private int type = 2;
    /**
     * Compared with mType.equals("2"), so it must be non-null from the constructor onward.
     */
    private String mType;
    private OnItemListener mOnItemListener;

    public CheckTask2Popup(Context context, List<String> strings, String type) {
        super(context);
        mStrings = strings;
        mType = type;
        initView();
    }

    public void setItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_check_task2);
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

    private void initView() {
        findViewById(R.id.tv_ck_btn1).setOnClickListener(this);
        findViewById(R.id.tv_ck_btn2).setOnClickListener(this);
        RecyclerView rv = findViewById(R.id.rv);
        TextView tv = findViewById(R.id.tv_msg);
        // The adapter receives both the list and the type and renders each entry with
        // item_profitloss6.
        CheckTask4Adapter mAdapter = new CheckTask4Adapter(R.layout.item_profitloss6, mStrings, mType);
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, mAdapter);

        // tv_msg is only made visible, never hidden, so for other types it keeps the layout's
        // visibility.
        if (mType.equals("2")) {
            tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_btn1:
                dismiss();
                break;
            case R.id.tv_ck_btn2:
                // For types other than "2", confirm behaves exactly like the first button.
                if (mType.equals("2")) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick();
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Has no arguments, so the caller learns only that confirm was pressed while the type was "2".
     */
    public interface OnItemListener {
        void onItemClick();
    }
}
