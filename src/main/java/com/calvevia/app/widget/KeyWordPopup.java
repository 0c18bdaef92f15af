package com.calvevia.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.calvevia.app.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

/**
 * 数字键盘: enters a count for one colour / size cell. It opens showing the current count; the first
 * digit typed replaces it. Type 1 (batch entry) also has a "+" key, so the result may be a sum
 * such as "3+5" for the caller to add up. Confirm hands the text to the listener and closes;
 * 还原 asks the listener to restore the cell.
 */
public class KeyWordPopup extends BasePopupWindow implements View.OnClickListener {
    private static final int[] DIGIT_IDS = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9};

    private OnListener onListener;
    private TextView mTvNum;
    private String mTitle;
    private String mNum;
    private int mType;
    private boolean mFirst = true;

    public KeyWordPopup(Context context, String title, String num) {
        this(context, title, num, 0);
    }

    public KeyWordPopup(Context context, String title, String num, int type) {
        super(context);
        // Must be set before initView, which shows them.
        mTitle = title;
        mNum = num;
        mType = type;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_key_word);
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
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        mTvNum = findViewById(R.id.tv_num);
        mTvNum.setText(mNum == null ? "" : mNum);
        for (int id : DIGIT_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        View add = findViewById(R.id.tv_add);
        add.setOnClickListener(this);
        add.setVisibility(mType == 1 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.tv_del).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String text = mTvNum.getText().toString();
        int id = v.getId();
        for (int i = 0; i < DIGIT_IDS.length; i++) {
            if (id == DIGIT_IDS[i]) {
                mTvNum.setText(mFirst || text.equals("0") ? String.valueOf(i) : text + i);
                mFirst = false;
                return;
            }
        }
        switch (id) {
            case R.id.tv_add:
                if (!text.isEmpty() && !text.endsWith("+") && !mFirst) {
                    mTvNum.setText(text + "+");
                }
                break;
            case R.id.tv_del:
                mFirst = false;
                if (!text.isEmpty()) {
                    mTvNum.setText(text.substring(0, text.length() - 1));
                }
                break;
            case R.id.tv_back:
                //还原
                if (onListener != null) {
                    onListener.onItemBackNumber();
                }
                break;
            case R.id.tv_confirm:
                // Nothing entered: the cell is left as it is.
                if (onListener != null && !text.isEmpty()) {
                    onListener.onItemClick(text);
                }
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    public interface OnListener {
        /**
         * @param s the digits entered (type 1: digits joined by "+")
         */
        void onItemClick(String s);

        void onItemBackNumber();
    }
}
