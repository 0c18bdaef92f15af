/*
 * Shows the return sub-bills of one purchase-return task, named by the "id" intent extra, in a
 * swipe-to-refresh paged list. From this screen the user can add a sub-bill, open one, merge them
 * or close the task. The presenter answers through loadMarketData, loadMarketMoreData,
 * loadMergePreview and showMessage. Those callbacks switch between the list and the empty view and
 * drive the adapter's load-more state. Before launching another screen, the activity writes
 * "text_type" into RxSPTool preferences, and for adding it also writes "taskId".
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPurchaseReturnTaskComponent;
import com.calvevia.app.di.module.PurchaseReturnTaskModule;
import com.calvevia.app.mvp.contract.PurchaseReturnTaskContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseTaskAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.PurchaseTaskPop;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.List;

public class PurchaseReturnTaskActivity extends BaseActivity<PurchaseReturnTaskPresenter> implements PurchaseReturnTaskContract.View, SwipeRefreshLayout.OnRefreshListener {

    QMUITopBar mTopbar;
    TextView mTvName;
    RecyclerView mRv;
    SwipeRefreshLayout mSwiperefresh;
    TextView tv_ck_merge;
    RelativeLayout mRlNoData;
    private PurchaseTaskPop mTaskPop;
    private PurchaseTaskAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPurchaseReturnTaskComponent
                .builder()
                .appComponent(appComponent)
                .purchaseReturnTaskModule(new PurchaseReturnTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_market_return_task;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //下拉刷新
        mSwiperefresh.setOnRefreshListener(this);
        //设置下拉刷新按钮的颜色
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        initTopBar(mTopbar, "退货任务");

        // The popup confirms closing the task. Its listener dismisses it and asks the presenter to
        // close the task named by the "id" extra.
        mTaskPop = new PurchaseTaskPop(this, "2");
        mTaskPop.setBackPressEnable(false);
        mTaskPop.setListener(new PurchaseTaskPop.OnListener() {
            @Override
            public void onItemClick() {
                mTaskPop.dismiss();
                mPresenter.closeMarketTask(getIntent().getStringExtra("id"));
            }
        });

        // The close-task button opens the confirmation popup rather than closing directly. It is
        // hidden below and shown only when the authority check passes.
        Button rightChangeBtn = mTopbar.addRightTextButton("关闭任务", R.id.topbar_right_change_button);
        rightChangeBtn.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        rightChangeBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rightChangeBtn.setTextSize(14.0f);
        rightChangeBtn.setOnClickListener(view -> mTaskPop.showPopupWindow());

        // The supplier label, prefix included, is later forwarded as the "title" extra to the add
        // and merge-edit screens.
        mTvName.setText("供应商:" + RxSPTool.getString(this, "sales_name"));

        mAdapter = new PurchaseTaskAdapter(R.layout.item_purchase_task);
        // Reaching the end of the list asks the presenter for the next page of the same task. The
        // reply comes through loadMarketMoreData or one of the messages handled in showMessage.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getPurchaseMoreList(getIntent().getStringExtra("id"));
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the adapter's current data. The id becomes a string
                // by concatenation, so an id of 42 is sent as "42".
                RxSPTool.putString(PurchaseReturnTaskActivity.this, "text_type", "采购退货-多人-编辑");
                Intent intent = new Intent(PurchaseReturnTaskActivity.this, PurchaseReturnDetailActivity.class);
                intent.putExtra("id", "" + mAdapter.getData().get(position).getId());
                intent.putExtra("type", "1");
                ArmsUtils.startActivity(intent);
            }
        });

        rightChangeBtn.setVisibility(View.GONE);
        // This is a substring test on the authority string: any value containing "1801" or "ALL"
        // reveals both the close-task button and the merge button.
        String authority = getAuthority(this);
        if (authority.contains("1801") || authority.contains("ALL")) {
            rightChangeBtn.setVisibility(View.VISIBLE);
            tv_ck_merge.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // Messages are matched as exact strings, and any other text is ignored. "No more data"
        // ends paging, and a failed load-more marks the adapter's load as failed. Network
        // unavailable just stops the spinner. An empty response shows the empty view, which also
        // blocks merging in onViewClicked.
        switch (message) {
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                break;
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields through PurchaseReturnTaskActivity_ViewBinding, which
        // searches the window's decor view.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_add:
                // The task id also goes into the "taskId" preference, besides the intent extra, and
                // the sub-bill's draft type into "text_type", as the purchase task does.
                RxSPTool.putString(this, "taskId", getIntent().getStringExtra("id"));
                RxSPTool.putString(this, "text_type", "采购退货-多人");
                Intent intent = new Intent(this, PurchaseReturnAddActivity.class);
                intent.putExtra("title", mTvName.getText().toString());
                intent.putExtra("id", getIntent().getStringExtra("id"));
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_ck_merge:
                // Merging is allowed only while the empty view is hidden, that is, after the last
                // load returned at least one sub-bill. Otherwise a toast asks the user to add a
                // return bill first.
                if (mRlNoData.getVisibility() != View.VISIBLE) {
                    mPresenter.mergePurchase(getIntent().getStringExtra("id"));
                } else {
                    ToastTip.show(this, "请先添加退货单");
                }
                break;
        }
    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> listBeans) {
        mSwiperefresh.setRefreshing(false);
        KLog.e(listBeans.size());
        if (listBeans.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
            mAdapter.setNewData(listBeans);
        }
    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> listBeans) {
        // The adapter's loading state is cleared before appending, so the next scroll to the end
        // can request another page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(listBeans);
    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean bean) {
    }

    @Override
    public void loadDepotList(List<InventoryBean> lists) {
    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean bean) {
    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean bean) {
        // The preview bean is not read. Only the title and task id go to the formal edit screen,
        // with "text_type" set to the edit variant.
        RxSPTool.putString(this, "text_type", "采购退货-多人-编辑");
        Intent intent = new Intent(this, PurchaseReturnFormalEditActivity.class);
        intent.putExtra("title", mTvName.getText().toString());
        intent.putExtra("id", getIntent().getStringExtra("id"));
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        mPresenter.getPurchaseList(getIntent().getStringExtra("id"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getPurchaseList(getIntent().getStringExtra("id"));
    }
}
