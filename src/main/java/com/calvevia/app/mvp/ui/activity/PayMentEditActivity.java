/*
 * Payment edit screen in the payment MVP contract. setupActivityComponent has Dagger inject a
 * PayMentPresenter from a PayMentModule that holds this activity as the view, and initView
 * supplies the layout. The view callbacks either pass to ArmsUtils or finish the activity, and the
 * loading and detail callbacks do nothing.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPayMentComponent;
import com.calvevia.app.di.module.PayMentModule;
import com.calvevia.app.mvp.contract.PayMentContract;
import com.calvevia.app.mvp.model.bean.PayMentBean;
import com.calvevia.app.mvp.presenter.PayMentPresenter;

public class PayMentEditActivity extends BaseActivity<PayMentPresenter> implements PayMentContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module takes this activity as the contract View, so the presenter it builds reports
        // back to this screen.
        DaggerPayMentComponent
            .builder()
            .appComponent(appComponent)
            .payMentModule(new PayMentModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_ment_edit; //设置 View 布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) { }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions throws at once on a null message instead of passing it on to the snackbar
        // helper.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same fail-fast check as showMessage before ArmsUtils starts the intent.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void loadDetails(PayMentBean bean) {

    }
}
