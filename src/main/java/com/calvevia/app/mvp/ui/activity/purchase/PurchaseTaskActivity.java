/*
 * Shows the purchase orders of one purchase task, whose id arrives as the "id" intent extra and is
 * passed to every presenter request. The presenter answers through the contract callbacks:
 * loadPurchaseData fills or replaces the list, loadPurchaseMoreData appends a page, showMessage
 * settles the refresh and paging states by message text, and loadMergePreview opens the edit
 * screen. The list is requested again on every onResume and on each swipe refresh, so coming back
 * from the add or detail screens reloads it. The close-task button and the merge action are shown
 * only when the stored authority allows them.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPurchaseTaskComponent;
import com.calvevia.app.di.module.PurchaseTaskModule;
import com.calvevia.app.mvp.contract.PurchaseTaskContract;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseTaskAdapter;
import com.calvevia.app.utils.ButtonUtils;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.PurchaseTaskPop;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.List;

public class PurchaseTaskActivity extends BaseActivity<PurchaseTaskPresenter> implements PurchaseTaskContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_ck_merge)
    TextView tv_ck_merge;
    /**
     * Holds the order rows; its getData list supplies the id sent on an item click.
     */
    private PurchaseTaskAdapter mAdapter;
    /**
     * Confirmation popup; its item click is the only path that asks the presenter to close the
     * task.
     */
    private PurchaseTaskPop mTaskPop;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_task; //设置Activity布局，如果这里需要使用View，返回零
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPurchaseTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .purchaseTaskModule(new PurchaseTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        initTopBar(mTopbar, "采购任务");
        mTaskPop = new PurchaseTaskPop(this, "2");
        mTaskPop.setBackPressEnable(false);
        mTaskPop.setListener(new PurchaseTaskPop.OnListener() {
            @Override
            public void onItemClick() {
                // The popup is dismissed before the close request, so it is gone whatever the
                // request returns.
                mTaskPop.dismiss();
                mPresenter.closePurchaseTask(getIntent().getStringExtra("id"));
            }
        });
        Button button = mTopbar.addRightTextButton("关闭任务", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        // The top-bar button only opens the popup, so closing the task always needs a second,
        // confirming tap.
        button.setOnClickListener(v -> mTaskPop.showPopupWindow());
        // The supplier name comes from the "sales_name" preference, and this label text is later
        // passed on as the "title" extra.
        mTvName.setText("供应商:" + RxSPTool.getString(this, "sales_name"));
        mAdapter = new PurchaseTaskAdapter(R.layout.item_purchase_task);
        // Each load-more request asks for the next page of the same task; the result arrives
        // through loadPurchaseMoreData, or through showMessage on failure or end of data.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getPurchaseMoreList(getIntent().getStringExtra("id"));
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PurchaseTaskActivity.this, PurchaseDetailActivity.class);
                // Concatenating with an empty string turns the row id into text, so an id of 42 is
                // sent as "42".
                intent.putExtra("id", "" + mAdapter.getData().get(position).getId());
                intent.putExtra("type", "1");
                ArmsUtils.startActivity(intent);
            }
        });
        // Hidden by default; the authority check below is the only thing that reveals it.
        button.setVisibility(View.GONE);

        String authority = getAuthority(PurchaseTaskActivity.this);
        // A plain substring test: an authority of "1701,1702" or "ALL" shows both the close button
        // and the merge view, while any other value leaves them as set before.
        if (authority.contains("1701")||authority.contains("ALL")){
            button.setVisibility(View.VISIBLE);
            tv_ck_merge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are matched by exact text, and any other message is ignored with no change to
        // the screen.
        switch (message) {
            case "网络连接不可用":
                // Only the spinner stops here; rows already shown stay on screen.
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                // Same empty state as an empty first page, which also blocks merging in
                // onViewClicked.
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_add,R.id.tv_ck_merge})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_ck_add:
                // The task id and mode text are written to preferences as well as sent as extras.
                RxSPTool.putString(PurchaseTaskActivity.this, "taskId", getIntent().getStringExtra("id"));
                RxSPTool.putString(PurchaseTaskActivity.this, "text_type", "采购-多人");
                Intent intent = new Intent(this, PurchaseAddActivity.class);
                intent.putExtra("title", mTvName.getText().toString());
                intent.putExtra("id", getIntent().getStringExtra("id"));
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_ck_merge:
                // Merging is refused while the empty view is showing, that is after the last load
                // gave no rows or the no-data message.
                if (mRlNoData.getVisibility() != View.VISIBLE) {
                    // Rapid repeat taps on the merge view are dropped, so one burst of taps sends
                    // at most one merge request.
                    if (!ButtonUtils.isFastDoubleClick(R.id.tv_ck_merge)) {
                            mPresenter.mergePurchase(getIntent().getStringExtra("id"));
                    }
                } else {
                    ToastTip.show(this, "请先添加采购单");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDepotList(List<InventoryBean> data) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean purchaseDepotList1Bean) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean purchaseGoodsList1Bean) {

    }

    @Override
    public void loadPurchaseData(List<PurchaseListBean.DataBean.ListBean> data) {
        // Stops the spinner both for a pull-to-refresh and for the load started in onResume.
        mSwiperefresh.setRefreshing(false);
        KLog.e(data.size());
        // An empty first page switches to the empty view but leaves the adapter's old rows in
        // place, hidden.
        if (data.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
            // Replaces the rows rather than appending, so a refresh never duplicates entries.
            mAdapter.setNewData(data);
        }

    }

    @Override
    public void loadPurchaseMoreData(List<PurchaseListBean.DataBean.ListBean> data) {
        // Clears the adapter's loading state before adding the page, so the next scroll to the end
        // can request another page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(data);
    }

    @Override
    public void loadSupplierData(ClientBean.DataBean data) {

    }

    @Override
    public void loadSupplierMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> data) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean bean) {
        // Sets the mode preference to the editing variant, then opens the edit screen with the
        // same title and task id as the add screen.
        RxSPTool.putString(PurchaseTaskActivity.this, "text_type", "采购-多人-编辑");
        Intent intent = new Intent(this, PurchaseFormalEditActivity.class);
        intent.putExtra("title", mTvName.getText().toString());
        intent.putExtra("id", getIntent().getStringExtra("id"));
        ArmsUtils.startActivity(intent);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {
        // Reloads the first page of the task from scratch.
        mPresenter.getPurchaseList(getIntent().getStringExtra("id"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and after every return to this screen, so changes made elsewhere
        // show up without a manual refresh.
        mPresenter.getPurchaseList(getIntent().getStringExtra("id"));
    }
}
