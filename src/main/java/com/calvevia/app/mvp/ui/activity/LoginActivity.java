/*
 * Login screen that checks the phone number, the password and agreement acceptance, then asks
 * LoginPresenter to log in with the password passed through RSAUtil. The screen also toggles the
 * agreement checkbox and password visibility, and opens the register, forgot-password, sub-account
 * login and agreement pages. All taps go to onViewClicked, which switches on the view id. The two
 * state fields decide what the toggles show and whether verify lets the login through.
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
import android.widget.Toast;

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

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * These views are set by view binding, which is assumed to run before initData and
     * onViewClicked use them.
     */
    EditText mEtPhone;
    EditText mEtPawsd;
    ImageView ivCkSel;
    ImageView iv_look;

    /**
     * Agreement state, where 0 means not accepted and 1 means accepted. Tapping iv_ck_sel flips
     * it, and verify refuses to log in while it is 0.
     */
    int type = 0;
    /**
     * True while the password is masked. Each iv_look tap flips it together with the
     * transformation and the eye icon.
     */
    boolean look = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Raises the keyboard for the phone field, with 300 passed as the delay.
        ShowKeyUtil.showKeyboard(mEtPhone,300);
    }

    /**
     * Presenter messages are not shown on this screen, and launchActivity below likewise ignores
     * its intent.
     */
    @Override
    public void showMessage(String message) {

    }


    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_sel:
                if (type == 0) {
                    ivCkSel.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_ck_sel));
                    type = 1;
                } else {
                    ivCkSel.setImageDrawable(getResources().getDrawable(R.drawable.ic_login_ck));
                    type = 0;
                }
                break;
            case R.id.ck_login:
                // Hides the keyboard before validation so the toast from a failed check is not
                // covered.
                ShowKeyUtil.hideSoftKeyboard(this,view);
                if (verify()) {
                    // The password goes through RSAUtil before sending, and the phone is sent
                    // trimmed, matching the text that verify checks.
                    mPresenter.postLogin(mEtPhone.getText().toString().trim(), "", "1", RSAUtil.encryption(mEtPawsd.getText().toString()),"","1");
                    // The login type is saved as soon as the request is sent, before any result is
                    // known.
                    RxSPTool.putString(this,"login_type","1");
                }
                break;
            case R.id.ck_wjmm:
                startActivity(new Intent(this, ModifyPawsdActivity.class));
                break;
            case R.id.tv_ck_reg:
                startActivity(new Intent(this, RegisteredActivity.class));
                break;
            case R.id.tv_ck_xy1:
                WebViewActivity.open(this,"用户服务协议","https://www.vendor-app.example/xy/yhfwxy");
                break;
            case R.id.tv_ck_xy2:
                WebViewActivity.open(this,"隐私政策","https://www.vendor-app.example/xy/yszc");
                break;
            case R.id.tv_child_login:
                // The sub-account login screen is started through ArmsUtils rather than with this
                // activity as the context.
                ArmsUtils.startActivity(ChildLoginActivity.class);
                break;
            case R.id.iv_look:
                if (look) {
                    mEtPawsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_look.setImageDrawable(getResources().getDrawable(R.drawable.ic_pawsd_no_look));
                    look = false;
                } else {
                    mEtPawsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_look.setImageDrawable(getResources().getDrawable(R.drawable.ic_pawsd_look));
                    look = true;
                }
                // After the transformation changes, the cursor is moved to the end of any existing
                // text. An empty field is skipped.
                if (mEtPawsd.getText().toString().length() > 0) {
                    mEtPawsd.setSelection(mEtPawsd.getText().toString().length());
                }
                break;

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast. For example,
     * an empty phone field reports only the missing phone, even when the agreement is unchecked.
     * The password is checked trimmed, but the untrimmed text is what gets encrypted.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!RxRegTool.isMobileExact(mEtPhone.getText().toString().trim())) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtPawsd.getText().toString().trim())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The agreement check comes last, so its toast appears only once the fields are filled. It
        // also clears focus and hides the keyboard first.
        if (type == 0) {
            mEtPawsd.clearFocus();
            ShowKeyUtil.hideKeyboard(this);
            Toast.makeText(this, "请同意用户使用协议及隐私协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        // Shown while the presenter's login request runs and closed by hideLoading.
        LoadingDialog.showLoadingDialog(this, "登录中....");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }
}
