/*
 * Shows one employee's details, loaded by id from the presenter on every resume, and offers four
 * actions on that id: enabling or disabling, setting a new password, editing permissions and
 * deleting. The id and name come from the intent built by open. The name shows at once, and the
 * rest fills in when loadDetailsData arrives. mEnable and mAuthority hold the last loaded state.
 * mEnable picks which way the toggle goes, and mAuthority decides which permission entries start
 * checked in AuthorityActivity. The presenter reports the toggle's result through showMessage.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerEmployeeComponent;
import com.calvevia.app.di.module.EmployeeModule;
import com.calvevia.app.mvp.contract.EmployeeContract;
import com.calvevia.app.mvp.model.bean.AuthorityBean;
import com.calvevia.app.mvp.model.bean.EmployeeBean;
import com.calvevia.app.mvp.presenter.EmployeePresenter;
import com.calvevia.app.utils.RSAUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 员工详情: 启用/停用, 修改密码, 权限 (AuthorityActivity), 删除.
 */
public class EmployeeDetailsActivity extends BaseActivity<EmployeePresenter> implements EmployeeContract.View {
    QMUITopBar mToolbar;
    TextView mTvName;
    TextView mTvPhone;
    TextView mTvNode;
    TextView tv_ck_pawsd;
    LinearLayout ll_ck_qx;
    TextView mTvStatus;
    ImageView mIvSw;

    /**
     * Starts true to match the "启用" label set in initData. loadDetailsData and the toggle replies
     * in showMessage replace it.
     */
    private boolean mEnable = true;
    /**
     * Stays empty until the details load, so opening permissions before then leaves every entry
     * unchecked.
     */
    private String mAuthority = "";

    public static void open(Activity activity, EmployeeBean.DataBean.ListBean bean) {
        Intent intent = new Intent(activity, EmployeeDetailsActivity.class);
        // The id is turned into a string here, and every presenter call on this screen reads it
        // back from the extra as a string.
        intent.putExtra("id", bean.getId() + "");
        intent.putExtra("name", bean.getUsername());
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEmployeeComponent
                .builder()
                .appComponent(appComponent)
                .employeeModule(new EmployeeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_employee_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mToolbar, "员工详情");
        // The name from the list row shows before the detail request returns; loadDetailsData then
        // overwrites it.
        mTvName.setText(getIntent().getStringExtra("name"));
        mTvStatus.setText("启用");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from AuthorityActivity or from any dialog action runs this again, which
        // reloads the details and mAuthority.
        mPresenter.getEmployee(getIntent().getStringExtra("id"));
    }

    public void onViewClicked(View view) {
        String id = getIntent().getStringExtra("id");
        switch (view.getId()) {
            case R.id.iv_sw:
                // Sends the opposite of the current state. mEnable changes only when showMessage
                // reports the result.
                mPresenter.setDisable(id, !mEnable);
                break;
            case R.id.tv_ck_pawsd:
                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
                builder.setTitle("修改密码")
                        .setPlaceholder("请输入新密码")
                        .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            CharSequence text = builder.getEditText().getText();
                            // Empty input keeps the dialog open and shows a toast. Only non-empty
                            // text is encrypted with RSAUtil and sent.
                            if (text != null && text.length() > 0) {
                                mPresenter.updateEmployeePassword(id, RSAUtil.encryption(text.toString()));
                                dialog.dismiss();
                            } else {
                                ToastTip.show(this, "请输入新密码");
                            }
                        })
                        .show();
                break;
            case R.id.ll_ck_qx:
                // A fresh permission tree is built on every tap, so checks from earlier visits
                // never carry over.
                List<AuthorityBean> authority = JSONArray.parseArray(NewEmployeeActivity.getJson("user.json", this), AuthorityBean.class);
                // the employee's present authority is checked when the screen opens
                for (AuthorityBean group : authority) {
                    group.setStatus(granted(group.getId()));
                    for (AuthorityBean.ListBean item : group.getList()) {
                        item.setStatus(granted(item.getId()));
                    }
                }
                Intent intent = new Intent(this, AuthorityActivity.class);
                intent.putExtra("type", "edit");
                intent.putExtra("id", id);
                intent.putExtra("authority", (Serializable) authority);
                startActivity(intent);
                break;
            case R.id.tv_del:
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage("确定删除该员工?")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            mPresenter.deleteEmployee(id);
                            dialog.dismiss();
                        })
                        .show();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any other message is ignored. Example: "已停用" sets mEnable to false and the label to
        // "停用".
        if (message.equals("已启用") || message.equals("已停用")) {
            mEnable = message.equals("已启用");
            mTvStatus.setText(mEnable ? "启用" : "停用");
        }
    }

    @Override
    public void loadEmployeeList(List<EmployeeBean.DataBean.ListBean> listBeans) {
    }

    @Override
    public void loadMoreEmployeeList(List<EmployeeBean.DataBean.ListBean> listBeans) {
    }

    @Override
    public void loadDetailsData(EmployeeBean.DataBean listBeans) {
        mTvName.setText(listBeans.getUsername());
        mTvPhone.setText("手机号码: " + listBeans.getPhone());
        mTvNode.setText("备注: " + (listBeans.getUserRemark() == null ? "" : listBeans.getUserRemark()));
        mEnable = listBeans.isEnable();
        mTvStatus.setText(mEnable ? "启用" : "停用");
        // A null authority becomes empty, so granted can call matches without a null check.
        mAuthority = listBeans.getAuthority() == null ? "" : listBeans.getAuthority();
    }

    /** whether the authority text (e.g. "[2105, 2106]") holds this code */
    private boolean granted(int code) {
        // The word boundaries stop partial matches. Example: with "[2105, 2106]", code 2105
        // matches, but 210 does not, because the 5 after it is a word character and leaves no
        // boundary.
        return mAuthority.matches(".*\\b" + code + "\\b.*");
    }
}
