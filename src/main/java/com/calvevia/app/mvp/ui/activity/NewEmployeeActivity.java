/*
 * Runs the add-employee screen: it collects name, phone, password, number and note fields, checks
 * them, and sends them to the injected presenter, with the password passed through
 * RSAUtil.encryption. On startup it loads an authority tree from the assets file user.json. It
 * shows the authority row only when the current authority string contains "2202" or "ALL". Tapping
 * that row opens AuthorityActivity with the tree under request code 99, and the returned tree is
 * flattened into mList, the ids of every checked parent and child entry. The submit button sends
 * mList as one string. Of the contract's view callbacks, only killMyself acts; the others are
 * empty.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerEmployeeComponent;
import com.calvevia.app.di.module.EmployeeModule;
import com.calvevia.app.mvp.contract.EmployeeContract;
import com.calvevia.app.mvp.model.bean.AuthorityBean;
import com.calvevia.app.mvp.model.bean.EmployeeBean;
import com.calvevia.app.mvp.presenter.EmployeePresenter;
import com.calvevia.app.utils.RSAUtil;
import com.calvevia.app.utils.RxRegTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class NewEmployeeActivity extends BaseActivity<EmployeePresenter> implements EmployeeContract.View {


    String authority="";
    /**
     * Tree passed to AuthorityActivity; it starts as parsed from user.json and is replaced by the
     * tree that screen returns, so reopening it shows the last selection.
     */
    private List<AuthorityBean> mAuthorityBeans;
    /**
     * Ids sent on submit; it starts empty, so submit sends "" until a selection comes back, and it
     * is rebuilt from scratch on each accepted result.
     */
    private List<String> mList = new ArrayList<>();
    @BindView(R.id.topbar)
    QMUITopBar mToolbar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_pawd)
    EditText mEtPawd;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_node)
    EditText mEtNode;
    @BindView(R.id.ll_ck2)
    LinearLayout ll_ck2;

    /**
     * Builds the employee component with this activity as the view for EmployeeModule, then
     * injects it, which is how mPresenter gets set before initData uses it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEmployeeComponent
                .builder()
                .appComponent(appComponent)
                .employeeModule(new EmployeeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_employee;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mToolbar, "新增员工");

        // Permission string that decides below whether the authority row is shown.
        String authority=getAuthority(NewEmployeeActivity.this);

        Button rightButton = mToolbar.addRightTextButton("完成", R.id.topbar_right_change_button);
        rightButton.setTextColor(ArmsUtils.getColor(NewEmployeeActivity.this, R.color.color_6));
        rightButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rightButton.setTextSize(14);
        // Hides the keyboard first, then submits only when verify passes; only the phone is
        // trimmed, and name, number and note are sent exactly as typed.
        rightButton.setOnClickListener(view -> {
            ShowKeyUtil.hideSoftKeyboard(NewEmployeeActivity.this, view);

            if (verify()) {
                // The last argument uses ArrayList.toString, so checked ids 3 and 31 arrive as
                // "[3, 31]", while no selection sends "".
                mPresenter.addEmployee(mEtName.getText().toString(), mEtPhone.getText().toString().trim(),
                        RSAUtil.encryption(mEtPawd.getText().toString()), mEtNum.getText().toString(),
                        mEtNode.getText().toString(), mList.isEmpty() ? "" : mList.toString());


            }
        });
        // Re-parsed on each initData, so every new screen starts from the default states in the
        // asset file rather than a previous selection.
        mAuthorityBeans = JSONArray.parseArray(getJson("user.json",NewEmployeeActivity.this), AuthorityBean.class);
        // Substring tests, so any string containing 2202 anywhere, for example "12202", also
        // reveals the row.
        if (authority.contains("2202")||authority.contains("ALL")) {//查看管理权限
            ll_ck2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads a whole asset file as text, line by line; on an IOException it prints the stack trace
     * and returns whatever was read so far, which may be "".
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine drops line terminators, so lines are joined with no separator; JSON
                    // still parses because newlines there are only whitespace.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * This screen shows no list, details, loading state or messages, so these contract callbacks
     * are left empty.
     */
    @Override
    public void loadEmployeeList(List<EmployeeBean.DataBean.ListBean> list) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * Lets the presenter close the screen through the view contract.
     */
    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadMoreEmployeeList(List<EmployeeBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadDetailsData(EmployeeBean.DataBean dataBean) {

    }

    /**
     * Checks in order: name present, phone present, phone matching RxRegTool.isMobileExact,
     * password present. It stops at the first failure with one toast, and number and note are
     * optional.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            Toast.makeText(NewEmployeeActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            Toast.makeText(NewEmployeeActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!RxRegTool.isMobileExact(mEtPhone.getText().toString().trim())) {
            Toast.makeText(NewEmployeeActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The trim only tests for emptiness; the untrimmed password is what gets encrypted.
        if (TextUtils.isEmpty(mEtPawd.getText().toString().trim())) {
            Toast.makeText(NewEmployeeActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    @OnClick(R.id.ll_ck2)
    public void onViewClicked() {
        // The cast assumes the list object is Serializable; "add" tells AuthorityActivity which
        // mode it is in, and 99 must match the check in onActivityResult.
        Intent intent = new Intent(NewEmployeeActivity.this, AuthorityActivity.class);
        intent.putExtra("authority", (Serializable) mAuthorityBeans);
        intent.putExtra("type", "add");
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results for request 99 that carry an authority extra are used; a cancelled
        // return leaves both the tree and mList unchanged.
        if (resultCode == RESULT_OK && requestCode == 99 && data.getSerializableExtra("authority") != null) { //获取返回的权限列表
            mAuthorityBeans = (List<AuthorityBean>) data.getSerializableExtra("authority");
            KLog.e(mAuthorityBeans.toString());
            // Parent ids come before their children's, and an unchecked parent still adds its
            // checked children: parent 1 unchecked with checked child 12 and parent 2 checked
            // gives [12, 2].
            mList = new ArrayList<>();
            for (AuthorityBean bean : mAuthorityBeans) {
                if (bean.isStatus()) {
                    mList.add(bean.getId() + "");
                }
                for (AuthorityBean.ListBean listBean : bean.getList()) {
                    if (listBean.isStatus()) {
                        mList.add(listBean.getId() + "");
                    }
                }
            }
            KLog.e(mList.toString());
        }
    }
}
