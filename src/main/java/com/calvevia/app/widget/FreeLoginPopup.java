/*
 * Shows a consent sheet with agree and disagree buttons above a text in which two bracketed titles
 * open documents in Web2ViewActivity. Building the popup inflates the view through
 * onCreatePopupView, and initView then wires the buttons and builds the spanned text. Agreeing
 * only dismisses the sheet. Disagreeing dismisses it, removes the stored token and expiry keys
 * through RxSPTool, and calls CacheActivityUtils.finishActivity.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.Web2ViewActivity;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RxSPTool;

import razerdp.basepopup.BasePopupWindow;

public class FreeLoginPopup extends BasePopupWindow implements View.OnClickListener {
    private View popupView;

    public FreeLoginPopup(Context context) {
        super(context);
        // initView reads popupView, which is set while the super constructor runs, so initView
        // must follow super.
        initView();

    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_free_login, null);
        popupView.setBackgroundColor(getContext().getResources().getColor(R.color.color_80));
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private TextView tv_cotent;
    private void initView() {

        tv_cotent = popupView.findViewById(R.id.tv_cotent);

        // The whole window view dismisses the sheet on a tap, so rv_ck is given an empty listener
        // that takes taps on the content and keeps them from closing the sheet.
        popupView.findViewById(R.id.rv_ck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //消耗点击事件
            }
        });

        //不同意
        popupView.findViewById(R.id.tv_ck_disagree).setOnClickListener(this);
        //同意
        popupView.findViewById(R.id.tv_ck_agree).setOnClickListener(this);

        initSpanView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ck_agree://同意
                dismiss();
                break;
            case R.id.tv_ck_disagree://不同意
                dismiss();
                // Only these four keys are cleared, and other values stored through RxSPTool stay.
                RxSPTool.remove(getContext(), "access_token");
                RxSPTool.remove(getContext(), "refresh_token");
                RxSPTool.remove(getContext(), "expireTime");
                RxSPTool.remove(getContext(), "vipExpiresDate");
                CacheActivityUtils.finishActivity();
                break;
        }
    }


    //协议和隐私政策的可点击文字
    private void initSpanView() {
        // The span offsets below are fixed character indices into this exact text, so any change
        // to the wording means both pairs of indices must be counted again.
        SpannableString str = new SpannableString("在您使用前请仔细阅读《XZ注册协议和隐私政策》,XZ将严格遵守您同意的各项条款使用您的信息,以便为您提供更好的服务。点击“同意”意味着您自愿遵守《包图注册协议和隐私政策》");
        str.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link text in colorAccent and removes the default underline.
                ds.setColor(getContext().getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Web2ViewActivity.open(getContext(), "用户服务协议", "https://www.app-host.example/api/yhfwxy.docx");
            }
        }, 10, 23, 18);

        str.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Web2ViewActivity.open(getContext(), "隐私政策", "https://www.app-host.example/api/yszc.docx");
            }
        }, 72, 85, 18);

        tv_cotent.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一片蓝色。
        tv_cotent.setText(str);
        // Without LinkMovementMethod, the ClickableSpans would get no clicks.
        tv_cotent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
