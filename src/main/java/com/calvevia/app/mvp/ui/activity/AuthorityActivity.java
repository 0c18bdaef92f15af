/*
 * Shows a checkable, collapsible list of permission groups and their items, built from the
 * AuthorityBean list passed in the launching intent, and writes the user's checks back into that
 * same list on save. getData flattens the beans into a header row, group rows and child rows. The
 * save button maps the checked rows back onto the beans by id. In "add" mode the edited list is
 * returned as the activity result; otherwise the checked ids go to the presenter together with the
 * intent's "id" extra.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ocnyang.cartlayout.RecyclerViewWithContextMenu;
import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerEmployeeComponent;
import com.calvevia.app.di.module.EmployeeModule;
import com.calvevia.app.mvp.contract.EmployeeContract;
import com.calvevia.app.mvp.model.bean.AuthorityBean;
import com.calvevia.app.mvp.model.bean.ChildBean;
import com.calvevia.app.mvp.model.bean.EmployeeBean;
import com.calvevia.app.mvp.model.bean.GroupBean;
import com.calvevia.app.mvp.model.bean.NormalBean;
import com.calvevia.app.mvp.presenter.EmployeePresenter;
import com.calvevia.app.mvp.ui.adapter.AuthorityAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 权限设置
 */
public class AuthorityActivity extends BaseActivity<EmployeePresenter> implements EmployeeContract.View {

    QMUITopBar mTopbar;
    RecyclerViewWithContextMenu mRecycler;
    /**
     * Read from the intent extra "type". The value "add" makes save return a result instead of
     * calling the presenter.
     */
    private String mType;
    /**
     * The beans from the intent. getData reads this list, and the save handler mutates it in
     * place, so it holds every check state that is returned or submitted.
     */
    private List<AuthorityBean> mAuthorityBeans;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authority;
    }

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
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "权限设置");
        Button saveButton = mTopbar.addRightTextButton("保存", R.id.topbar_right_change_button);
        saveButton.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        saveButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        saveButton.setTextSize(14);
        // Every save rebuilds the statuses from the adapter's check state: first clear every shown
        // group and child (the hidden stocktake group keeps its statuses), then set only the
        // checked ones. Without the clearing pass, an item unchecked
        // since opening would stay true.
        saveButton.setOnClickListener(v -> {
            //每次保存筛选一遍再提交
            for (AuthorityBean authorityBean : mAuthorityBeans) {
                //盘点不用展示，保留原状态
                if (authorityBean.getName().equals("盘点")) {
                    continue;
                }
                authorityBean.setStatus(false);
                for (AuthorityBean.ListBean listBean : authorityBean.getList()) {
                    listBean.setStatus(false);
                }
            }
            // A row of type 2 is a child row, and its id is matched against every item of every
            // group. Any other row is treated as a group row and matched against group ids. The
            // isChecked test comes first in each condition, so an unchecked row is never cast.
            if (mAdapter.getData() != null) {
                for (ICartItem data : mAdapter.getData()) {
                    //子项
                    if (data.getItemType() == 2) {
                        for (AuthorityBean authorityBean : mAuthorityBeans) {
                            for (AuthorityBean.ListBean listBean : authorityBean.getList()) {
                                if (data.isChecked() && listBean.getId() == ((ChildBean) data).getId()) {
                                    listBean.setStatus(true);
                                }
                            }
                        }
                    } else {
                        for (AuthorityBean authorityBean : mAuthorityBeans) {
                            if (data.isChecked() && authorityBean.getId() == ((GroupBean) data).getId()) {
                                authorityBean.setStatus(true);
                            }
                        }
                    }
                }
            }
            KLog.e(mAuthorityBeans.toString());
            // Outside "add" mode, the ids of checked groups and checked items are collected in
            // list order. The list's toString gives the submitted text: checked ids 3 and 12 give
            // "[3, 12]". With nothing checked, an empty string is sent instead.
            if (!mType.equals("add")) {
                List<String> authorityIds = new ArrayList<>();
                for (AuthorityBean authorityBean : mAuthorityBeans) {
                    if (authorityBean.isStatus()) {
                        authorityIds.add(authorityBean.getId() + "");
                    }
                    for (AuthorityBean.ListBean listBean : authorityBean.getList()) {
                        if (listBean.isStatus()) {
                            authorityIds.add(listBean.getId() + "");
                        }
                    }
                }
                mPresenter.setAuthority(getIntent().getStringExtra("id"), !authorityIds.isEmpty() ? authorityIds.toString() : "");
            } else {
                // In "add" mode nothing is sent. The same mutated list goes back to the caller
                // under "authority" with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("authority", (Serializable) mAuthorityBeans);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // These fields are assigned after the save listener is set, but the lambda reads them only
        // when a click happens, once initData has finished.
        mType = getIntent().getStringExtra("type");
        mAuthorityBeans = (List<AuthorityBean>) getIntent().getSerializableExtra("authority");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AuthorityAdapter(this, getData());
        // Groups can collapse. The listener's calculation hook does nothing here, so a check
        // change only updates the adapter's own check state.
        mAdapter.setCanCollapsing(true);
        mAdapter.setOnCheckChangeListener(new CartOnCheckChangeListener(mRecycler, mAdapter) {
            @Override
            public void onCalculateChanged(ICartItem data) {

            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Builds the adapter rows. A NormalBean header comes first. Each group except the one named 盘点
     * then gets a group row (type 1) followed by one child row (type 2) per item, and each row
     * takes its bean's id and status as its checked state. Example: group A with items A1 and A2,
     * plus group B with item B1, gives six rows: header, A, A1, A2, B, B1.
     */
    private List<CartItemBean> getData() {
        List<CartItemBean> data = new ArrayList<>();
        //注意，这里是添加头
        NormalBean employeeBean = new NormalBean();
        employeeBean.setMarkdownNumber(6);
        data.add(employeeBean);
        for (AuthorityBean authorityBean : mAuthorityBeans) {
            //盘点不用展示
            if (authorityBean.getName().equals("盘点")) {
                continue;
            }
            //组名
            GroupBean groupBean = new GroupBean();
            groupBean.setName(authorityBean.getName());
            groupBean.setId(authorityBean.getId());
            groupBean.setItemType(1);
            groupBean.setChecked(authorityBean.isStatus());
            groupBean.setShow(false);
            data.add(groupBean);
            //项
            for (AuthorityBean.ListBean listBean : authorityBean.getList()) {
                ChildBean childBean = new ChildBean();
                childBean.setId(listBean.getId());
                childBean.setName(listBean.getName());
                childBean.setItemType(2);
                childBean.setChecked(listBean.isStatus());
                childBean.setItemId(listBean.getId());
                // Each child keeps its group's id, linking it to the group row with the same id.
                childBean.setGroupId(authorityBean.getId());
                data.add(childBean);
            }
        }
        return data;
    }

    /**
     * Assigned in initData and read through this field by the save lambda.
     */
    AuthorityAdapter mAdapter;

    /**
     * The EmployeeContract callbacks below are empty; this screen uses the presenter only through
     * setAuthority.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void loadEmployeeList(List<EmployeeBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadDetailsData(EmployeeBean.DataBean data) {

    }

    @Override
    public void loadMoreEmployeeList(List<EmployeeBean.DataBean.ListBean> data) {

    }
}
