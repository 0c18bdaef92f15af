/*
 * Shows a single text-entry dialog whose title, hint and empty-input toast depend on a type code:
 * 1/11 color, 2/22 size, 3/33 brand, 4/44 unit and 5/55 category, where the single digit means add
 * and the doubled digit means edit, plus 9 for creating a group. The constructor sets gravity and
 * keyboard adjustment, then initView prefills the text, picks the wording and asks for the
 * keyboard to open on the field. Confirm with text passes it and the type to the OnListener;
 * cancel first calls cancelKeyboard; both close the dialog.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.calvevia.app.R;
import com.calvevia.app.utils.ToastTip;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class DepotPopup extends BasePopupWindow implements View.OnClickListener {
    private TextView mTv_title;
    private EditText mEt_color;
    /**
     * Type code echoed back in onItemClick, letting the listener tell which kind of name was
     * entered.
     */
    private int mType;
    /**
     * Prefilled text; TextUtils.isEmpty guards it before setSelection, so null or empty skips the
     * cursor move.
     */
    private String mText;
    private OnListener onListener;
    private View popupView;

    public void setListener(OnListener listener) {
        onListener = listener;
    }

    public DepotPopup(Context context, int type, String text) {
        super(context);
        mType = type;
        mText = text;
        setPopupGravity(17);
        // Moves the dialog to stay clear of the soft keyboard when it opens.
        setAdjustInputMethod(true);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_depot);
    }

    /**
     * 出场动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }


    /**
     * 退场动画
     */
    @Override
    protected Animation onCreateDismissAnimation() {

        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    private void initView() {
        mTv_title = findViewById(R.id.tv_title);
        mEt_color = findViewById(R.id.et_color);

        findViewById(R.id.ck_cancel).setOnClickListener(this);
        findViewById(R.id.ck_confirm).setOnClickListener(this);
        mEt_color.setText(mText);
        if (!TextUtils.isEmpty(mText)) {
            // Places the cursor after the prefilled text, e.g. "Unit" puts it at 4.
            mEt_color.setSelection(mText.length());
        }
        // Any code not listed leaves the layout's title and hint unchanged.
        switch (mType) {
            case 1:
                mTv_title.setText("新增颜色名称");
                mEt_color.setHint("请输入颜色名称");
                break;
            case 11:
                mTv_title.setText("修改颜色名称");
                mEt_color.setHint("请输入颜色名称");
                break;
            case 2:
                mTv_title.setText("新增尺码名称");
                mEt_color.setHint("请输入尺码名称");
                break;
            case 22:
                mTv_title.setText("修改尺码名称");
                mEt_color.setHint("请输入尺码名称");
                break;
            case 3:
                mTv_title.setText("新增品牌名称");
                mEt_color.setHint("请输入品牌名称");
                break;
            case 33:
                mTv_title.setText("修改品牌名称");
                mEt_color.setHint("请输入品牌名称");
                break;
            case 4:
                mTv_title.setText("新增单位名称");
                mEt_color.setHint("请输入单位名称");
                break;
            case 44:
                mTv_title.setText("修改单位名称");
                mEt_color.setHint("请输入单位名称");
                break;
            case 5:
                mTv_title.setText("添加类别");
                mEt_color.setHint("请输入类别名称");
                break;
            case 9:
                mTv_title.setText("新建组");
                mEt_color.setHint("请输入组的名称");
                break;
            case 55:
                mTv_title.setText("修改类别名称");
                mEt_color.setHint("请输入类别名称");
                break;
        }

        // Opens the keyboard on this field when the popup shows; called after the text and hint
        // are set.
        setAutoShowInputMethod(mEt_color, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_cancel:
                if (onListener != null) {
                    // Lets the caller hide the keyboard before the popup closes.
                    onListener.cancelKeyboard();
                }
                dismiss();
                break;
            case R.id.ck_confirm:
                // Only an empty string is rejected; spaces count as text and are passed on
                // unchanged.
                if (!TextUtils.isEmpty(mEt_color.getText().toString())) {
                    if (onListener != null) {
                        onListener.onItemClick(mEt_color.getText().toString(), mType);
                    }
                } else {
                    // Type 9 and unlisted codes have no case here, so an empty entry closes with
                    // no toast.
                    switch (mType) {
                        case 1:
                            ToastTip.show(getContext(), "请输入颜色名称");
                            break;
                        case 11:
                            ToastTip.show(getContext(), "请输入颜色名称");
                            break;
                        case 2:
                            ToastTip.show(getContext(), "请输入尺码名称");
                            break;
                        case 22:
                            ToastTip.show(getContext(), "请输入尺码名称");
                            break;
                        case 3:
                            ToastTip.show(getContext(), "请输入品牌名称");
                            break;
                        case 33:
                            ToastTip.show(getContext(), "请输入品牌名称");
                            break;
                        case 4:
                            ToastTip.show(getContext(), "请输入单位名称");
                            break;
                        case 44:
                            ToastTip.show(getContext(), "请输入单位名称");
                            break;
                        case 5:
                            ToastTip.show(getContext(), "请输入类别名称");
                            break;
                        case 55:
                            ToastTip.show(getContext(), "请输入类别名称");
                            break;
                    }
                }
                // Closes after both a valid submit and an empty-input toast, so an empty entry is
                // not kept open for retry.
                dismiss();
                break;

        }
    }

    public interface OnListener {
        void onItemClick(String str, int type);
        void cancelKeyboard();
    }
}
