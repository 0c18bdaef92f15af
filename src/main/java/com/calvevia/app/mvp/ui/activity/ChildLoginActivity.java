/*
 * Sub-account login screen. It takes the main account's phone, the sub-account's phone and a
 * password, plus agreement to the terms. On login, verify checks each input in turn; if all pass,
 * the presenter's postLogin is called with the encrypted password and "login_type" is saved as
 * "2". The stored "userType" is read once in initData and decides whether tv_login opens
 * LoginActivity or just closes this screen. onPause resets that stored value to "0".
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerLoginComponent;
import com.calvevia.app.di.module.LoginModule;
import com.calvevia.app.mvp.contract.LoginContract;
import com.calvevia.app.mvp.presenter.LoginPresenter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RSAUtil;
import com.calvevia.app.utils.RxRegTool;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ShowKeyUtil;

public class ChildLoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_phone1)
    EditText mEtPhone1;
    @BindView(R.id.et_phone2)
    EditText mEtPhone2;
    @BindView(R.id.et_pawsd)
    EditText mEtPawsd;
    @BindView(R.id.iv_look)
    ImageView mIvLook;
    /**
     * 0 means the agreement box is unchecked and 1 means checked. verify refuses to log in while
     * it is 0.
     */
    int type = 0;
    private String mUserType;
    @BindView(R.id.iv_ck_sel)
    ImageView ivCkSel;
    /**
     * True while the password is masked.
     */
    boolean look = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_child;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ShowKeyUtil.showKeyboard(mEtPhone1, 300);
        // Read only here. A later write of "userType" by onPause does not change this field.
        mUserType = RxSPTool.getString(this, "userType");
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this, "登录中....");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_ck_xy1, R.id.tv_ck_xy2, R.id.iv_look, R.id.ck_login, R.id.tv_login, R.id.iv_ck_sel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_xy1:
                // Opens the in-app web page for the service agreement with the given title.
                // tv_ck_xy2 below does the same for the privacy policy.
                WebViewActivity.open(this, "用户服务协议", "https://www.vendor.example/xy/yhfwxy");
                break;
            case R.id.tv_ck_xy2:
                WebViewActivity.open(this, "隐私政策", "https://www.vendor.example/xy/yszc");
                break;
            case R.id.tv_login:
                // Only the exact value "2" opens LoginActivity, and this screen stays open
                // underneath it. Any other value closes this screen.
                if (mUserType.equals("2")) {
                    ArmsUtils.startActivity(LoginActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.iv_ck_sel:
                if (type == 0) {
                    ivCkSel.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_ck_sel));
                    type = 1;
                } else {
                    ivCkSel.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_ck));
                    type = 0;
                }
                break;
            case R.id.iv_look:
                if (look) {
                    // Shows the password as plain text, and the icon switches to match.
                    mEtPawsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvLook.setImageDrawable(getResources().getDrawable(R.drawable.ic_pawsd_no_look));
                    look = false;
                } else {
                    mEtPawsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvLook.setImageDrawable(getResources().getDrawable(R.drawable.ic_pawsd_look));
                    look = true;
                }
                // Puts the cursor back at the end of the password after the display mode changes.
                if (mEtPawsd.getText().toString().length() > 0) {
                    mEtPawsd.setSelection(mEtPawsd.getText().toString().length());
                }
                break;
            case R.id.ck_login:
                ShowKeyUtil.hideSoftKeyboard(this,view);
                if (verify()) {
                    ShowKeyUtil.hideKeyboard(this);
                    // Both phone numbers are trimmed, but the password is encrypted by RSAUtil as
                    // typed, surrounding spaces included. "login_type" is saved as soon as the
                    // request is sent, before the result is known.
                    mPresenter.postLogin(mEtPhone1.getText().toString().trim(), mEtPhone2.getText().toString().trim(), "2", RSAUtil.encryption(mEtPawsd.getText().toString()), "", "1");
                    RxSPTool.putString(this, "login_type", "2");

                }

                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, which shows a toast and returns
     * false. For example, an empty main phone with everything else valid shows only the first
     * toast. The password is checked only for being non-blank after trimming; the agreement box is
     * checked last.
     */
    private boolean verify() {

        if (TextUtils.isEmpty(mEtPhone1.getText().toString().trim())) {
            Toast.makeText(this, "请输入主账号手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!RxRegTool.isMobileExact(mEtPhone1.getText().toString().trim())) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mEtPhone2.getText().toString().trim())) {
            Toast.makeText(this, "请输入子账号手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!RxRegTool.isMobileExact(mEtPhone2.getText().toString().trim())) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mEtPawsd.getText().toString().trim())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (type == 0) {
            Toast.makeText(this, "请同意用户使用协议及隐私协议", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, including when a web page from this screen is opened.
        RxSPTool.putString(this, "userType", "0");
    }
}
