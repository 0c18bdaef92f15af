/*
 * Entry screen that offers register, login, or continuing as a visitor. The visitor choice calls
 * the injected LoginPresenter with an id stored under "meid". Dagger builds the presenter in
 * setupActivityComponent. The presenter then drives this screen through the view methods, which
 * show messages as a snackbar, start activities, or finish. Back must be pressed twice within two
 * seconds to leave.
 */
package com.calvevia.app.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerLoginComponent;
import com.calvevia.app.di.module.LoginModule;
import com.calvevia.app.mvp.contract.LoginContract;
import com.calvevia.app.mvp.presenter.LoginPresenter;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class SelectActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Time of the last back press that only showed the warning. Its starting value of 0 makes the
     * first press always warn.
     */
    private long mPressedTime = 0;

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_select;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here at once through checkNotNull, before the snackbar helper is
        // called.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails here at once through checkNotNull, before the activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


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
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_reg:
                startActivity(new Intent(this, RegisteredActivity.class));
                break;
            case R.id.tv_ck_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_ck_jump:
                // The visitor result is handled by the presenter; this screen only passes the
                // stored id.
                mPresenter.visitor(RxSPTool.getString(this,"meid"));
                break;
        }
    }

    /**
     * Example: presses at 10000 ms and 11500 ms are 1500 ms apart, within 2000, so the second
     * press exits. Presses 2500 ms apart both only warn, and each one resets the stored time.
     */
    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();
        if (mNowTime - mPressedTime > 2000) {
            ArmsUtils.makeText(getApplicationContext(), "再按一次退出应用");
            mPressedTime = mNowTime;
        } else {
            super.onBackPressed();
        }
    }

    public void Permissions() {
    }

}
