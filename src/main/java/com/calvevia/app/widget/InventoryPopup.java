/*
 * Centred dialog that collects one opening-stock quantity. The constructor stores the colour,
 * size, lock flags and starting number, then initView fills the labels, pre-fills the number field
 * and wires cancel and confirm. Confirm trims the text and refuses an empty value with a toast,
 * keeping the popup open. Otherwise it passes the string unparsed to the listener and closes. The
 * keyboard is raised for the number field when the popup shows.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.calvevia.app.R;
import com.calvevia.app.utils.ToastTip;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 期初库存: enters the opening stock of one colour / size of a new goods item. A locked colour
 * (均色) or size (均码) is not shown. Confirm hands the number to the listener.
 */
public class InventoryPopup extends BasePopupWindow implements View.OnClickListener {

    private OnListener onListener;
    /**
     * Number input; its trimmed text is the value handed to the listener on confirm.
     */
    private EditText mEtNum;
    private boolean mLockColor;
    private boolean mLockSize;
    private String mColor;
    private String mSize;
    private String mNum;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public InventoryPopup(Context context, boolean lockColor, boolean lockSize, String color, String size, String num) {
        super(context);
        // Must be set before initView, which shows them.
        mLockColor = lockColor;
        mLockSize = lockSize;
        mColor = color;
        mSize = size;
        mNum = num;
        // Lets the popup move up when the soft keyboard opens, so the number field stays visible
        // above it.
        setAdjustInputMethod(true);
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_inventory);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    private void initView() {
        TextView tvColor = findViewById(R.id.tv_color);
        TextView tvSize = findViewById(R.id.tv_size);
        tvColor.setText("颜色: " + mColor);
        tvSize.setText("尺码: " + mSize);
        // A locked dimension hides its row entirely; for example, lockColor true with size "M"
        // shows only the line 尺码: M.
        tvColor.setVisibility(mLockColor ? View.GONE : View.VISIBLE);
        tvSize.setVisibility(mLockSize ? View.GONE : View.VISIBLE);
        mEtNum = findViewById(R.id.et_num);
        mEtNum.setText(mNum);
        // Puts the cursor after the pre-filled number, so typing appends and backspace removes its
        // last digit first.
        mEtNum.setSelection(mEtNum.getText().length());
        findViewById(R.id.ck_cancel).setOnClickListener(this);
        findViewById(R.id.ck_confirm).setOnClickListener(this);
        setAutoShowInputMethod(mEtNum, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ck_cancel:
                dismiss();
                break;
            case R.id.ck_confirm:
                // Trimming makes input of only spaces count as empty, and "12 " is passed on as
                // "12".
                String num = mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastTip.show(getContext(), "请输入数量");
                    // Returning without dismiss keeps the popup open so the user can type a number
                    // and confirm again.
                    return;
                }
                if (onListener != null) {
                    onListener.onItemClick(num);
                }
                dismiss();
                break;
        }
    }

    public interface OnListener {
        void onItemClick(String num);
    }
}
