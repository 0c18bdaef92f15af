/*
 * Wires a Dagger-built RegisteredPresenter into the activity, reads the optional phone extra in
 * initData, and sends code and password requests from onViewClicked, which the ButterKnife binding
 * calls. The presenter reports back through showMessage, where the message "get_code" starts the
 * resend countdown on the code button, and onDestroy cancels that timer.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerRegisteredComponent;
import com.calvevia.app.di.module.RegisteredModule;
import com.calvevia.app.mvp.contract.RegisteredContract;
import com.calvevia.app.mvp.presenter.RegisteredPresenter;
import com.calvevia.app.utils.RSAUtil;
import com.calvevia.app.utils.RxRegTool;
import com.calvevia.app.utils.RxTimerUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Password change screen for the phone number passed in the "phone" extra (from settings), or,
 * without it, for the phone typed into tv_phone (forgot password, from LoginActivity). It
 * requests a code, then submits the new password with the phone number and code. Of the view
 * callbacks, only showMessage does anything.
 */
public class ModifyPawsdActivity extends BaseActivity<RegisteredPresenter> implements RegisteredContract.View {


    /**
     * ModifyPawsdActivity_ViewBinding fills these fields in onCreate and nulls them in its unbind.
     * They are package-private so that class, in the same package, can assign them.
     */
    QMUITopBar mTopbar;
    EditText mEtCode;
    TextView mCkGetCode;
    EditText mEtPawsd;

    private String mPhone;
    TextView tv_phone;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject(this) fills the activity's injected members, including the mPresenter that
        // onViewClicked calls.
        DaggerRegisteredComponent
                .builder()
                .appComponent(appComponent)
                .registeredModule(new RegisteredModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_pawsd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "修改密码");
        // Without the extra, mPhone is null and the phone is typed into tv_phone.
        mPhone = getIntent().getStringExtra("phone");
        // When the intent supplies a phone, the field shows it with a label and is disabled.
        // phone() then ignores the field's text.
        if (mPhone != null) {
            tv_phone.setText("手机号码: " + mPhone);
            tv_phone.setEnabled(false);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only the exact message "get_code" has an effect. The countdown locks the button: with
        // number 42 it reads 重新获取 42s in grey on reg_btn2 and cannot be clicked.
        if (message.equals("get_code")) {
            RxTimerUtil.countdown(60, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // mCkGetCode is null once the binding is unbound, so ticks after that leave
                    // the views alone.
                    if (mCkGetCode != null) {
                        mCkGetCode.setText("重新获取 " + number + "s");
                        mCkGetCode.setTextColor(getResources().getColor(R.color.color_9a));
                        mCkGetCode.setBackground(getResources().getDrawable(R.drawable.reg_btn2));
                        mCkGetCode.setClickable(false);
                    }
                }

                @Override
                public void doComplete() {
                    // 结束
                    mCkGetCode.setClickable(true);
                    mCkGetCode.setTextColor(getResources().getColor(R.color.colorAccent));
                    mCkGetCode.setBackground(getResources().getDrawable(R.drawable.reg_btn1));
                    mCkGetCode.setText("获取验证码");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and asks RxTimerUtil to stop its timer, so the countdown from
        // showMessage does not outlive the screen.
        RxTimerUtil.cancel();
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the binding over the window's decor view. The layout must already be in the
        // window, or the required lookups throw IllegalStateException.
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_code:
                // Asks for a code for the phone number from the intent (or the typed one).
                if (verifyPhone()) {
                    mPresenter.getCode(phone(), "2");
                }
                break;
            case R.id.tv_ck_sub:
                // verifyPhone runs first, so an invalid typed phone is reported before the code or
                // password. The password is checked trimmed but encrypted untrimmed: "  abc "
                // passes as "abc" yet is encrypted with its spaces. The code is sent trimmed.
                if (verifyPhone() && verify()) {
                    mPresenter.changePassword(RSAUtil.encryption(mEtPawsd.getText().toString()), phone()
                            , mEtCode.getText().toString().trim());
                }
                break;
        }
    }

    private String phone() {
        // The intent phone is used exactly as passed, and only the typed text is trimmed.
        return mPhone != null ? mPhone : tv_phone.getText().toString().trim();
    }

    /**
     * The typed phone must be a mobile number; a phone from the intent is taken as it is.
     */
    private boolean verifyPhone() {
        if (mPhone == null && TextUtils.isEmpty(phone())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mPhone == null && !RxRegTool.isMobileExact(phone())) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Checks the code before the password and shows one toast for the first empty field.
     * Whitespace-only input counts as empty.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtPawsd.getText().toString().trim())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
