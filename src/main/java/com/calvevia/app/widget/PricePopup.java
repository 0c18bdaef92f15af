/*
 * Shows a confirm-or-cancel popup with a caller-supplied confirm label, built from the layout
 * inflated by onCreateContentView and wired up in initView at construction. Its title changes when
 * the stored "text_type" preference contains the stock-in phrase. Only a confirm press notifies
 * the listener, while both buttons close the popup.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvevia.app.R;
import com.calvevia.app.utils.RxSPTool;

import razerdp.basepopup.BasePopupWindow;

public class PricePopup extends BasePopupWindow implements View.OnClickListener {

    private String mConfirmText;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    private OnListener onListener;

    public PricePopup(Context context, String confirmText) {
        super(context);
        this.mConfirmText = confirmText;
        // initView has to run after mConfirmText is assigned, because it copies that text onto the
        // confirm button.
        initView();
    }

    public void initView() {
        findViewById(R.id.ck_cancel).setOnClickListener(this);
        TextView confirm = findViewById(R.id.ck_confirm);
        confirm.setText(mConfirmText);

        TextView title = findViewById(R.id.tv_title);
        String text_type = RxSPTool.getString(getContext(), "text_type");
        // Titles for other text types keep whatever the layout defines.
        if (text_type.contains("入库")) {
            title.setText("部分商品缺少成本价");
        }

        confirm.setOnClickListener(this);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_price);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ck_confirm) {
            if (onListener != null) {
                onListener.onItemClick();
            }
        }

        // Runs for both registered buttons, so cancel closes without a callback and confirm closes
        // after it.
        dismiss();
    }

    public interface OnListener {
        /**
         * 点击回调
         */
        void onItemClick();
    }

}
