/*
 * Lists the abnormal bills page by page through AbnormalPresenter. The first page is requested on
 * every resume and on pull-to-refresh, and loadData replaces the list with it. Scrolling to the
 * end asks for the next page, which loadMoreData appends. The presenter reports paging states
 * through showMessage as fixed strings that this screen matches word for word. Tapping a row
 * passes its id, bill number, customer and audit time to AbnormalDetailsActivity.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerAbnormalComponent;
import com.calvevia.app.di.module.AbnormalModule;
import com.calvevia.app.mvp.contract.AbnormalContract;
import com.calvevia.app.mvp.model.bean.AbnormaBean;
import com.calvevia.app.mvp.presenter.AbnormalPresenter;
import com.calvevia.app.mvp.ui.adapter.AbnormalAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * 异常单据: the sales bills the server flags as abnormal, paged, with pull-to-refresh. A tap opens
 * the bill's goods in AbnormalDetailsActivity. The list is reloaded on every resume, so a bill
 * removed there is gone on return.
 */
public class AbnormalActivity extends BaseActivity<AbnormalPresenter> implements AbnormalContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    /**
     * Created in initData and filled only by loadData and loadMoreData.
     */
    private AbnormalAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the shared Abnormal component with this activity as the view and injects
        // mPresenter; the details screen uses the same component.
        DaggerAbnormalComponent
                .builder()
                .appComponent(appComponent)
                .abnormalModule(new AbnormalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_abnormal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "异常单据");
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mAdapter = new AbnormalAdapter(R.layout.item_abnormal);
        // The callback runs when the list reaches its end and asks the presenter for the next
        // page.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, () -> mPresenter.getMoreList());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which holds every page loaded so far.
            AbnormaBean.ListBean item = mAdapter.getData().get(position);
            Intent intent = new Intent(AbnormalActivity.this, AbnormalDetailsActivity.class);
            // The id is sent as a String because the details screen reads it with getStringExtra.
            intent.putExtra("id", item.getId() + "");
            intent.putExtra("billNo", item.getBillNo());
            intent.putExtra("name", item.getCustomerName());
            intent.putExtra("time", item.getAuditTime());
            ArmsUtils.startActivity(intent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through AbnormalActivity_ViewBinding after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, so initData makes no request of its own.
        mPresenter.getList();
    }

    @Override
    public void onRefresh() {
        mPresenter.getList();
    }

    @Override
    public void loadData(AbnormaBean data) {
        // A null or empty list shows the no-data panel and hides the RecyclerView; otherwise the
        // reverse.
        mSwiperefresh.setRefreshing(false);
        boolean empty = data.getList() == null || data.getList().isEmpty();
        mRlNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRv.setVisibility(empty ? View.GONE : View.VISIBLE);
        mAdapter.setNewData(data.getList());
    }

    @Override
    public void loadMoreData(List<AbnormaBean.ListBean> listBeans) {
        // Load-more is marked complete before the page is appended, so the footer is reset before
        // the new items are added.
        mAdapter.loadMoreComplete();
        mAdapter.addData(listBeans);
    }

    /**
     * Part of the shared contract; only the details screen uses this callback.
     */
    @Override
    public void loadDetailsData(AbnormaBean data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any text other than these three is ignored, so this screen shows no toast for it.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
        }
    }
}
