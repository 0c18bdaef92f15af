/*
 * Registration screen. The user enters a phone number, an SMS code, a password and an optional
 * invitation code, and ticks the agreement box. The get-code button checks only the phone field
 * and asks the presenter whether the number exists; a get_code message then starts a 60-step
 * countdown that disables the button. The register button runs the full validation in verify1 and
 * sends the fields to postRegister, with the password passed through RSAUtil.encryption. The
 * countdown is cancelled when the screen is destroyed or closes itself.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerRegisteredComponent;
import com.calvevia.app.di.module.RegisteredModule;
import com.calvevia.app.mvp.contract.RegisteredContract;
import com.calvevia.app.mvp.presenter.RegisteredPresenter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RSAUtil;
import com.calvevia.app.utils.RxRegTool;
import com.calvevia.app.utils.RxTimerUtil;
import com.calvevia.app.utils.ShowKeyUtil;

public class RegisteredActivity
        extends BaseActivity<RegisteredPresenter> implements RegisteredContract.View {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.ck_get_code)
    TextView mCkGetCode;
    @BindView(R.id.et_pawsd)
    EditText mEtPawsd;
    @BindView(R.id.iv_look)
    ImageView iv_look;
    @BindView(R.id.iv_ck_sel)
    ImageView ivCkSel;
    @BindView(R.id.et_yqm)
    EditText et_yqm;


    /**
     * True while the password is masked; each iv_look tap flips it.
     */
    boolean look = true;
    /**
     * Agreement checkbox state: 0 is unticked and 1 is ticked. Registration is refused while it is
     * 0.
     */
    int type = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_registered;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses so it does not stay up over the next
        // screen.
        ShowKeyUtil.hideKeyboard(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Brings up the keyboard on the phone field when the screen is set up, passing 300 to
        // ShowKeyUtil.
        ShowKeyUtil.showKeyboard(mEtPhone,300);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRegisteredComponent
                .builder()
                .appComponent(appComponent)
                .registeredModule(new RegisteredModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        if (message.equals("get_code")) {
            // Counts from 60 through RxTimerUtil. Each tick disables the button and shows the tick
            // value, for example 重新获取 42s. Completion makes the button clickable again with the
            // text 获取验证码.
            RxTimerUtil.countdown(60, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // Skips the tick's update when the bound view field is null.
                    if (mCkGetCode != null) {
                        mCkGetCode
                                .setText("重新获取 " + number + "s");
                        mCkGetCode.setTextColor(getResources().getColor(R.color.color_9a));
                        mCkGetCode.setBackground(getResources().getDrawable(R.drawable.reg_btn2));
                        mCkGetCode.setClickable(false);
                    }
                }

                @Override
                public void doComplete() {
                    mCkGetCode.setClickable(true);
                    mCkGetCode.setTextColor(getResources().getColor(R.color.colorAccent));
                    mCkGetCode.setBackground(getResources().getDrawable(R.drawable.reg_btn1));
                    mCkGetCode.setText("获取验证码");
                    //倒计时完毕时被调用
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update this screen's views.
        RxTimerUtil.cancel();
    }

    @Override
    public void killMyself() {
        finish();
        RxTimerUtil.cancel();
    }

    @OnClick({R.id.ck_get_code, R.id.tv_go_login, R.id.ck_reg, R.id.iv_look, R.id.tv_ck_xy1, R.id.tv_ck_xy2, R.id.iv_ck_sel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_sel://用户协议
                // Each tap flips both the agreement image and type between 0 and 1.
                if (type == 0) {
                    ivCkSel.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_ck_sel));
                    type = 1;
                } else {
                    ivCkSel.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_ck));
                    type = 0;
                }
                break;
            case R.id.ck_get_code://获取验证码
                // Only a non-empty phone field is needed to request a code. The presenter's
                // checkPhoneIsExits call comes before any code is sent.
                if (verify()) {
                    ShowKeyUtil.hideKeyboard(this); // 隐藏软件盘
                    mPresenter.checkPhoneIsExits(mEtPhone.getText().toString().trim());
                }
                break;
            case R.id.tv_go_login://返回登陆
                finish();
                break;
            case R.id.ck_reg:
                ShowKeyUtil.hideSoftKeyboard(this,view);
                if (verify1()) {
                    // Phone, password and code are trimmed. The invitation code is sent untrimmed
                    // and may be empty, because verify1 does not check it.
                    mPresenter.postRegister(mEtPhone.getText().toString().trim(), RSAUtil.encryption(mEtPawsd.getText().toString().trim()), mEtCode.getText().toString().trim(),
                            et_yqm.getText().toString());
                }
                break;
            case R.id.iv_look:
                // Switches between plain and masked password display and swaps the eye icon to
                // match.
                if (look) {
                    mEtPawsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  // 显示密码
                    iv_look.setImageDrawable(getResources().getDrawable(R.drawable.ic_pawsd_no_look));
                    look = false;
                } else {
                    mEtPawsd.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
                    iv_look.setImageDrawable(getResources().getDrawable(R.drawable.ic_pawsd_look));
                    look = true;
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end whenever there is text.
                if (mEtPawsd.getText().toString().length() > 0) {
                    mEtPawsd.setSelection(mEtPawsd.getText().toString().length());
                }
                break;
            case R.id.tv_ck_xy1: // 用户服务协议
                // The two agreement links open in WebViewActivity under their page titles.
                WebViewActivity.open(
                        RegisteredActivity.this,
                        "用户服务协议",
                        "https://www.app-site.example/xy/yhfwxy"
                );
                break;
            case R.id.tv_ck_xy2: // 隐私政策
                WebViewActivity.open(
                        RegisteredActivity.this,
                        "隐私政策",
                        "https://www.app-site.example/xy/yszc"
                );
                break;
        }
    }

    private boolean verify() {
        // Rejects only an empty trimmed phone number; the number's format is not checked here.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: phone, code, password, password pattern, agreement. The first failure
     * shows its toast and returns, so only one message appears.
     */
    private boolean verify1() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtPawsd.getText().toString().trim())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!RxRegTool.isMatch("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}", mEtPawsd.getText().toString().trim())) {
            Toast.makeText(this, "密码最少6位,需包含数字,字母", Toast.LENGTH_SHORT).show();
            return false;
        } else if (type == 0) {
            Toast.makeText(this, "请同意用户使用协议及隐私协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
