/*
 * Centred popup that shows the invite rules laid out in its layout file; the close icon is the
 * only wired control and simply dismisses it.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.calvevia.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 邀请规则
 */
public class InvitePop extends BasePopupWindow {

    public InvitePop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_invite);
    }
}
