/*
 * Shows a dialog for entering one name, with color wording for type 1 and size wording for type 2,
 * prefilled with the given name. The constructor stores type and name, then initView wires the
 * cancel and confirm buttons and picks the title and hint from whether the name is empty. On
 * confirm, a blank trimmed entry raises a toast and keeps the popup open; otherwise the OnListener
 * receives the raw text and the popup closes. The popup scales in and out from its center.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.calvevia.app.R;
import com.calvevia.app.utils.ToastTip;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class ColorLibraryPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Initial text; must not be null, since initView calls name.isEmpty().
     */
    private String name;
    private EditText mEditText;
    private OnListener onListener;
    /**
     * 1 selects color wording and 2 size wording; any other value leaves the layout's own title
     * and hint and shows no empty-input toast.
     */
    private int type;

    public void setListener(OnListener listener) {
        onListener = listener;
    }

    public ColorLibraryPopup(Context context, int type, String name) {
        super(context);
        this.name = name;
        this.type = type;
        setAutoShowInputMethod(true);
        setAdjustInputMethod(true);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_colour_library);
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


    /**
     * Looks views up with findViewById, so it runs from the constructor after super(context).
     */
    public void initView() {
        findViewById(R.id.ck_cancel).setOnClickListener(this);
        findViewById(R.id.ck_confirm).setOnClickListener(this);
        mEditText = findViewById(R.id.et_color);
        TextView title = findViewById(R.id.tv_title);
        mEditText.setText(name);
        if (!name.isEmpty()) {
            // Moves the cursor after the prefilled text, e.g. "Red" puts it at index 3.
            mEditText.setSelection(name.length());
        }

        if (type == 1) {
            if (name.isEmpty()) {
                title.setText("新增颜色名称");
                mEditText.setHint("请输入颜色");
            } else {
                title.setText("修改颜色名称");
            }
        }
        if (type == 2) {
            if (name.isEmpty()) {
                title.setText("新增尺码名称");
                mEditText.setHint("请输入尺码");
            } else {
                title.setText("修改尺码名称");
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ck_confirm) {
            // Only this check trims: "  " is rejected and returns before dismiss, while " red "
            // reaches the listener untrimmed.
            if (mEditText.getText().toString().trim().isEmpty()) {
                if (type == 1) {
                    ToastTip.show(getContext(), "请输入颜色名称");
                }
                if (type == 2) {
                    ToastTip.show(getContext(), "请输入尺码名称");
                }
                return;
            }
            if (onListener != null) {
                onListener.onClick(mEditText.getText().toString());
            }
        }
        // Reached by cancel and by a valid confirm, even when no listener is set.
        dismiss();
    }

    public interface OnListener {
        void onClick(String str);
    }
}
