/*
 * Centred dialog for adding or renaming a logistics entry stored with LitePal. The constructor
 * keeps the row id, sets the title from it and pre-fills the name field. Confirm validates the
 * trimmed name, saves the row, then notifies the listener and closes. The save runs on the click
 * thread before the listener is told, so a listener that reloads the table sees the new name.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.LogisticsBean;
import com.calvevia.app.utils.ToastTip;

import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 新增/编辑物流: one name field. Id 0 adds a logistics company to the local LitePal table, another id
 * renames that row; the listener is told once the row is stored. Written from LogisticsActivity's
 * calls.
 */
public class LogisticsPopup extends BasePopupWindow implements View.OnClickListener {
    private EditText mEtName;
    /**
     * 0 means a new row; any other value is the LitePal id of the row whose name is replaced.
     */
    private int mId;
    private OnListener onListener;

    public void setListener(OnListener listener) {
        onListener = listener;
    }

    public LogisticsPopup(Context context, int id, String name) {
        super(context);
        mId = id;
        setPopupGravity(17);
        // Lets the dialog shift up when the soft keyboard opens for the name field.
        setAdjustInputMethod(true);
        TextView title = findViewById(R.id.tv_title);
        title.setText(id == 0 ? "新增物流" : "编辑物流");
        mEtName = findViewById(R.id.et_name);
        mEtName.setText(name);
        // The cursor is moved to the end only for a non-empty name; with null or empty text there
        // is nothing to skip past.
        if (!TextUtils.isEmpty(name)) {
            mEtName.setSelection(name.length());
        }
        findViewById(R.id.ck_cancel).setOnClickListener(this);
        findViewById(R.id.ck_confirm).setOnClickListener(this);
        setAutoShowInputMethod(mEtName, true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_logistics);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_cancel:
                dismiss();
                break;
            case R.id.ck_confirm:
                String name = mEtName.getText().toString().trim();
                // An empty or all-space name shows a toast and returns without dismissing, so the
                // dialog stays open for another try.
                if (TextUtils.isEmpty(name)) {
                    ToastTip.show(getContext(), "请输入物流名称");
                    return;
                }
                // Editing loads the stored row and overwrites only its name, so other columns keep
                // their values; for example, id 5 with "顺丰" renames row 5, while id 0 inserts a
                // new row.
                LogisticsBean bean = mId == 0 ? new LogisticsBean() : LitePal.find(LogisticsBean.class, mId);
                bean.setName(name);
                bean.save();
                if (onListener != null) {
                    // The second argument is always an empty string, because this dialog has no
                    // phone field.
                    onListener.onItemClick(name, "");
                }
                dismiss();
                break;
        }
    }

    public interface OnListener {
        void onItemClick(String name, String tel);
    }
}
