/*
 * Shows a swipe-refreshable list of hardware orders, fetched through HardwarePresenter and
 * filtered by an integer type code. Six buttons set that code to a value from 1 to 6. Every fetch
 * (first setup, swipe refresh, button tap and resume) sends the current code. Results come back
 * through loadGoodsData, which replaces the adapter's list; tapping a row opens
 * LogisticsDetailsActivity with that row's order number. The presenter is supplied through the
 * Dagger component built in setupActivityComponent.
 */
package com.calvevia.app.mvp.ui.activity.logistics;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerHardwareComponent;
import com.calvevia.app.di.module.HardwareModule;
import com.calvevia.app.mvp.contract.HardwareContract;
import com.calvevia.app.mvp.model.bean.HardwareBean;
import com.calvevia.app.mvp.model.bean.HardwareListBean;
import com.calvevia.app.mvp.presenter.HardwarePresenter;
import com.calvevia.app.mvp.ui.adapter.HardwareListAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * @Description 物流
 */
public class LogisticsInfoActivity extends BaseActivity<HardwarePresenter> implements HardwareContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Butter Knife fills these fields when ButterKnife.bind is called in onCreate.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;

    private HardwareListAdapter mAdapter;
    /**
     * Filter code passed to getAllUserHardOrderList; it starts at 1, changes only in
     * onViewClicked, and is reused unchanged by refreshes and resumes.
     */
    private int type = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen instead of inflating it here.
        return R.layout.activity_logistics_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "物流管理");
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mAdapter = new HardwareListAdapter(R.layout.item_hardware_list);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        // The row is looked up in the adapter's current data, so the position always refers to the
        // list most recently passed to setNewData.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the order number is handed to the details screen.
                LogisticsDetailsActivity.open(LogisticsInfoActivity.this, mAdapter.getData().get(position).getOrderNo());
            }
        });
        mPresenter.getAllUserHardOrderList(type);
    }

    @Override
    public void loadData(List<HardwareBean.DataBean> list) {

    }

    @Override
    public void loadGoodsData(List<HardwareListBean.DataBean.ListBean> list) {
        // Stops the refresh spinner for every delivered result, whatever started the fetch, then
        // replaces the whole list instead of appending to it.
        mSwiperefresh.setRefreshing(false);
        mAdapter.setNewData(list);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built with a HardwareModule bound to this view, and inject then assigns
        // mPresenter through LogisticsInfoActivity_MembersInjector.
        DaggerHardwareComponent
                .builder()
                .appComponent(appComponent)
                .hardwareModule(new HardwareModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // A swipe reloads using whatever type was last selected.
        mPresenter.getAllUserHardOrderList(type);
    }

    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt_tk1, R.id.bt_tk2, R.id.bt_tk3})
    public void onViewClicked(View view) {
        // For example, tapping bt_tk2 sets type to 5 and then requests the list with 5; tapping
        // bt1 brings it back to 1.
        switch (view.getId()) {
            case R.id.bt_tk1:
                type = 4;
                break;
            case R.id.bt_tk2:
                type = 5;
                break;
            case R.id.bt_tk3:
                type = 6;
                break;
            case R.id.bt1:
                type = 1;
                break;
            case R.id.bt2:
                type = 2;
                break;
            case R.id.bt3:
                type = 3;
                break;

        }
        // Fetches after every tap, even when the same button is tapped again and type does not
        // change.
        mPresenter.getAllUserHardOrderList(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list with the current type every time the activity comes back to the
        // foreground.
        mPresenter.getAllUserHardOrderList(type);
    }
}
