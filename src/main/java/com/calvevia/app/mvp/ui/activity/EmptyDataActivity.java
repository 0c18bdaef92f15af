/*
 * Screen that clears a user's data after an SMS verification code check, using the phone number
 * passed in the intent. The presenter is injected through Dagger, and the views are bound with
 * ButterKnife in onCreate. Tapping the code button asks the presenter for a code. The presenter's
 * showMessage("get_code") callback then starts a countdown that disables the button until it
 * finishes. Tapping the clear button needs a non-empty code and a confirmation dialog whose
 * checkbox is ticked before the presenter's emptyData is called.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerMIneComponent;
import com.calvevia.app.di.module.MIneModule;
import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.mvp.presenter.MInePresenter;
import com.calvevia.app.utils.RxTimerUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * 清空数据
 */
public class EmptyDataActivity extends BaseActivity<MInePresenter> implements MIneContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mToolbar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_ck_code)
    TextView mCkGetCode;
    /**
     * Comes from the "phone" intent extra. If that extra is absent the value is null, so the label
     * reads "手机号:null" and getCode receives null.
     */
    private String mPhone;
    /**
     * Held as a field so that the confirm action can read the checkbox state when it is pressed,
     * not when the dialog is built.
     */
    private QMUIDialog.CheckBoxMessageDialogBuilder mDialogBuilder;

    /**
     * The module is built with this activity as its view, which lets the injected presenter call
     * back into showMessage and the other contract methods.
     */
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
        return R.layout.activity_empty_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mToolbar, "清空数据");
        mPhone = getIntent().getStringExtra("phone");
        mTvPhone.setText("手机号:" + mPhone);
    }

    /**
     * Acts only on the "get_code" signal, and any other message is ignored. The countdown makes
     * the code button unclickable and greyed out until doComplete restores its colour, background
     * and label.
     */
    @Override
    public void showMessage(String message) {
        switch (message) {
            case "get_code":
                RxTimerUtil.countdown(60, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long times) {
                        // The null check skips a tick that arrives after the view field has been
                        // cleared.
                        if (mCkGetCode != null) {
                            mCkGetCode.setText("重新获取 " + times + "s");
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
                    }
                });
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * These contract callbacks do nothing on this screen.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadList(ExpensesBean.DataBean data) {

    }

    @Override
    public void loadUserInfo(MineInfoBean userInfoBeen) {

    }

    @Override
    public void loadGet(Object code) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so every view ButterKnife requires must already be
        // in the window by then, or binding throws.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_code, R.id.tv_ck_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_code:
                // Sends the phone from the intent together with the fixed type argument "3", and
                // the countdown starts only once the presenter answers with "get_code".
                mPresenter.getCode(mPhone, "3");
                break;
            case R.id.tv_ck_empty:
                // An empty code stops the flow here with a toast, and no dialog is shown.
                if (verify()) {
                    mDialogBuilder = new QMUIDialog.CheckBoxMessageDialogBuilder(this)
                            .setTitle("确定清空用户数据?")
                            .setMessage("清空用户数据")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // An unticked checkbox makes "确定" behave like cancel: the
                                    // dialog closes and no data is cleared.
                                    if (mDialogBuilder.isChecked()) {
                                        // The code is read again at confirm time, so edits made
                                        // while the dialog is open are sent.
                                        mPresenter.emptyData(et_code.getText().toString().trim());
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                    mDialogBuilder.show();
                }
                break;
        }
    }

    /**
     * Trims before the check, so input made only of spaces counts as empty.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the shared timer stops further ticks from touching this screen's views after
        // it is destroyed.
        RxTimerUtil.cancel();
    }
}
