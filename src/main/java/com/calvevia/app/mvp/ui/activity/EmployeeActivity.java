/*
 * Shows the owner's employees in a list with pull-to-refresh and load-more. The list is fetched
 * again on every resume and on every swipe. The presenter answers through loadEmployeeList, which
 * replaces the rows, and loadMoreEmployeeList, which appends rows or ends paging. The top bar's
 * right button opens NewEmployeeActivity, and a tapped row opens EmployeeDetailsActivity with that
 * row's bean.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerEmployeeComponent;
import com.calvevia.app.di.module.EmployeeModule;
import com.calvevia.app.mvp.contract.EmployeeContract;
import com.calvevia.app.mvp.model.bean.EmployeeBean;
import com.calvevia.app.mvp.presenter.EmployeePresenter;
import com.calvevia.app.mvp.ui.adapter.EmployeeAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

import butterknife.BindView;

/**
 * 员工管理: the owner's employees (paged, pull to refresh); "新增" opens NewEmployeeActivity, a row
 * opens EmployeeDetailsActivity.
 */
public class EmployeeActivity extends BaseActivity<EmployeePresenter> implements EmployeeContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;

    /**
     * Created in initData; the presenter's callbacks write into it, so they rely on initData
     * having run first.
     */
    private EmployeeAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which onResume, onRefresh and the load-more listener all
        // call.
        DaggerEmployeeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .employeeModule(new EmployeeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_employee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "员工管理");
        mTopbar.addRightTextButton("新增", R.id.topbar_right_change_button).setOnClickListener(v ->
                ArmsUtils.startActivity(NewEmployeeActivity.class));
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mAdapter = new EmployeeAdapter(R.layout.item_employee);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        // position indexes the adapter's current data, which setNewData replaces and addData
        // extends.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                EmployeeDetailsActivity.open(this, mAdapter.getData().get(position)));
        // The adapter calls this as mRv nears its end, and keeps calling it until an empty page
        // leads to loadMoreEnd.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getMoreList(), mRv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after returning from the new-employee or detail screens, so
        // the list is fetched again each time.
        mPresenter.getEmployeeList();
    }

    @Override
    public void onRefresh() {
        mPresenter.getEmployeeList();
    }

    @Override
    public void loadEmployeeList(List<EmployeeBean.DataBean.ListBean> listBeans) {
        // Stops the spinner whether the reload came from a swipe or from onResume.
        mSwiperefresh.setRefreshing(false);
        mAdapter.setNewData(listBeans);
    }

    @Override
    public void loadMoreEmployeeList(List<EmployeeBean.DataBean.ListBean> listBeans) {
        // An empty page ends paging through loadMoreEnd; otherwise the rows are appended and the
        // load-more footer is reset for the next page.
        if (listBeans.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(listBeans);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadDetailsData(EmployeeBean.DataBean listBeans) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }
}
