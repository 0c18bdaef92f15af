/*
 * Bottom sheet offering two invite methods: the WeChat button reports 1 and the phone-number
 * button reports 2. Every click, close included, dismisses the popup. The listener is called
 * first, and only for the two choices.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.calvevia.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 邀请方式: 1 微信分享, 2 填写被邀请人手机号
 */
public class InviteBottomPop extends BasePopupWindow implements View.OnClickListener {
    private OnListener onListener;

    public InviteBottomPop(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_ck_wx).setOnClickListener(this);
        findViewById(R.id.tv_ck_phone).setOnClickListener(this);
        findViewById(R.id.tv_ck_close).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_invite_bottom);
    }

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Without a listener the two choices still close the popup but report nothing.
        if (onListener != null) {
            if (id == R.id.tv_ck_wx) {
                onListener.onItemClick(1);
            } else if (id == R.id.tv_ck_phone) {
                onListener.onItemClick(2);
            }
        }
        dismiss();
    }

    public interface OnListener {
        void onItemClick(int type);
    }
}
