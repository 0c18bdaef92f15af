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
import com.calvevia.app.di.component.DaggerMIneComponent;
import com.calvevia.app.di.module.MIneModule;
import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.mvp.presenter.MInePresenter;
import com.calvevia.app.utils.RSAUtil;
import com.calvevia.app.utils.RxTimerUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Password change screen for the phone number passed in the "phone" extra. It requests a code,
 * then submits the new password with the phone number and code. Of the MIneContract.View
 * callbacks, only showMessage does anything.
 */
public class EditPawsdActivity extends BaseActivity<MInePresenter> implements MIneContract.View {


    QMUITopBar mTopbar;
    EditText mEtCode;
    TextView mCkGetCode;
    EditText mEtPawsd;

    private String mPhone;
    TextView tv_phone;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMIneComponent
                .builder()
                .appComponent(appComponent)
                .mIneModule(new MIneModule(this))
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
        // If the extra is missing, mPhone is null. The label then shows "null", and null is passed
        // to the presenter.
        mPhone = getIntent().getStringExtra("phone");
        tv_phone.setText("手机号码: " + mPhone);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only "get_code" has an effect. message must be non-null because equals is called on it.
        if (message.equals("get_code")) {
            // Runs a 60-second countdown. While it runs, the code button is greyed, shows the
            // seconds left and is not clickable.
            RxTimerUtil.countdown(60, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // Skips the update if the view is already unbound.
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
        // Stops the countdown so no tick or completion runs after the screen is gone.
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
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_code:
                // Asks for a code for the phone number from the intent.
                mPresenter.getCode(mPhone, "2");
                break;
            case R.id.tv_ck_sub:
                if (verify()) {
                    // The password is encrypted with RSAUtil before it is sent. The code is
                    // trimmed, but the password is sent exactly as typed, including surrounding
                    // spaces.
                    mPresenter.changePassword(RSAUtil.encryption(mEtPawsd.getText().toString()), mPhone
                            , mEtCode.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Checks the code first, then the password, and shows one toast at a time. Input that is only
     * whitespace counts as empty.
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

    @Override
    public void loadUserInfo(MineInfoBean bean) {

    }

    @Override
    public void loadGet(Object o) {

    }

    @Override
    public void loadList(ExpensesBean.DataBean bean) {

    }
}
