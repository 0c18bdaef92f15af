package com.calvevia.app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calvevia.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tells that the profit and loss list was handled (stock now holds the counted figures). Its one
 * button closes the popup and the profit and loss screen behind it.
 */
public class ProfitLossPopup extends BasePopupWindow {

    public ProfitLossPopup(Context context) {
        super(context);
        findViewById(R.id.tv_ck_confirm).setOnClickListener(v -> {
            dismiss();
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_profit_loss);
    }
}
