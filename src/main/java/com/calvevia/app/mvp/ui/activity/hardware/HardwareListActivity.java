/*
 * Lists the user's purchased hardware orders and opens the details screen for the one tapped.
 * initData sets up the top bar, pull-to-refresh and the adapter, then asks HardwarePresenter for
 * the goods list, which loadGoodsData shows. A swipe calls onRefresh, which repeats the same
 * request. A tap passes that row's order number to HardwareDetailsActivity.open.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * 已购硬件列表
 */

public class HardwareListActivity extends BaseActivity<HardwarePresenter> implements HardwareContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;

    private HardwareListAdapter mAdapter;


    /**
     * Injects the presenter through a HardwareModule bound to this activity, in the same way the
     * details screen does.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHardwareComponent
                .builder()
                .appComponent(appComponent)
                .hardwareModule(new HardwareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hardware_list; //设置View的布局文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "已购列表");
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mAdapter = new HardwareListAdapter(R.layout.item_hardware_list);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        // The position indexes the adapter's current data, so the order number comes from the list
        // last set by loadGoodsData.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HardwareDetailsActivity.open(HardwareListActivity.this, mAdapter.getData().get(position).getOrderNo());
            }
        });
        // Runs the first load. Later reloads in this class come only from onRefresh.
        mPresenter.getHardwareGoodsList();
    }

    @Override
    public void loadData(List<HardwareBean.DataBean> data) {

    }

    @Override
    public void loadGoodsData(List<HardwareListBean.DataBean.ListBean> data) {
        // Stops the spinner for both the first load and a swipe. setNewData replaces the list
        // rather than adding to it.
        mSwiperefresh.setRefreshing(false);
        mAdapter.setNewData(data);
    }

    /**
     * Presenter messages are not shown on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the three @BindView fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.getHardwareGoodsList();
    }
}
