/*
 * Shows the sales bills of one task, whose id comes from the launching intent's "id" extra, and
 * offers add, merge, open-bill and close-task actions. The list is requested from the presenter on
 * resume, on swipe-refresh and on load-more. Results come back through loadMarketData,
 * loadMarketMoreData and showMessage, which toggle between the list and the empty placeholder. The
 * add and open actions write the shared "text_type" key, and add also writes "taskId", before
 * starting the next screen. Close and merge are shown only for matching authority strings.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calvevia.app.di.component.DaggerMarketTaskComponent;
import com.calvevia.app.di.module.MarketTaskModule;
import com.calvevia.app.mvp.contract.MarketTaskContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.presenter.MarketTaskPresenter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseTaskAdapter;
import com.calvevia.app.utils.ButtonUtils;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.PurchaseTaskPop;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.List;

/**
 * 销售-任务
 */
public class MarketTaskActivity extends BaseActivity<MarketTaskPresenter> implements MarketTaskContract.View, SwipeRefreshLayout.OnRefreshListener {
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
     * The adapter is shared by the click handler, the load callbacks and showMessage, which ends
     * or fails its load-more state.
     */
    private PurchaseTaskAdapter mAdapter;
    /**
     * Confirmation popup. The close request is sent only from its item callback, never straight
     * from the top-bar button.
     */
    private PurchaseTaskPop mTaskPop;
    private String mText_type;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity handed to the module as the contract
        // view, and injects the presenter used as mPresenter.
        DaggerMarketTaskComponent
                .builder()
                .appComponent(appComponent)
                .marketTaskModule(new MarketTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout id is the screen's content, and the bound ids must exist in it.
        return R.layout.activity_market_task;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        initTopBar(mTopbar, "销售任务");
        mText_type = RxSPTool.getString(this,"text_type");
        // Back press is disabled on the popup, so it closes through its own callback or other
        // dismiss paths.
        mTaskPop = new PurchaseTaskPop(this,"2");
        mTaskPop.setBackPressEnable(false);
        // On confirm, the popup is dismissed first, then the presenter is asked to close the task
        // named by the intent's id.
        mTaskPop.setListener(new PurchaseTaskPop.OnListener() {
            @Override
            public void onItemClick() {
                mTaskPop.dismiss();
                mPresenter.closeMarketTask(getIntent().getStringExtra("id"));
            }
        });
        // The button is added with a fixed id and styled here. The permission check below decides
        // whether it is shown.
        Button topBarRightChangeButton = mTopbar.addRightTextButton("关闭任务",R.id.topbar_right_change_button);
        topBarRightChangeButton.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        topBarRightChangeButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        topBarRightChangeButton.setTextSize(14);
        topBarRightChangeButton.setOnClickListener(v -> mTaskPop.showPopupWindow());
        // The customer label is built from the "sales_name" key in shared storage, not from the
        // intent.
        mTvName.setText("客户:"+ RxSPTool.getString(this, "sales_name"));
        mAdapter = new PurchaseTaskAdapter(R.layout.item_purchase_task);
        // Load-more asks the presenter for further results of the same task id. They arrive in
        // loadMarketMoreData, or as a "no more" or "failed" message in showMessage.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getPurchaseMoreList(getIntent().getStringExtra("id"));
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the shared "text_type" key as the multi-person edit flow before opening an
                // existing sales bill; the add button writes the non-edit value instead.
                RxSPTool.putString(MarketTaskActivity.this,"text_type","销售-多人-编辑");
                Intent intent = new Intent(MarketTaskActivity.this, MarketDetailActivity.class);
                // The bill id is turned into text by concatenation, for example 42 becomes "42".
                // Type "1" is passed along unchanged.
                intent.putExtra("id", mAdapter.getData().get(position).getId()+"");
                intent.putExtra("type", "1");
                ArmsUtils.startActivity(intent);
            }
        });
        // The close button starts hidden. It and the merge button are shown only when the
        // authority string contains "1901" or "ALL".
        topBarRightChangeButton.setVisibility(View.GONE);
        // This is a substring test, so an authority string such as "1001,1901" or one containing
        // "ALL" reveals both buttons.
        String permission = getAuthority(this);
        if (permission.contains("1901") || permission.contains("ALL")) {
            topBarRightChangeButton.setVisibility(View.VISIBLE);
            tv_ck_merge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * The depot and goods callbacks of the contract do nothing on this screen.
     */
    @Override
    public void loadDepotList1(PurchaseDepotList1Bean data) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean data) {

    }

    @Override
    public void loadDepotList(List<InventoryBean> data) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean bean) {
        // Merge success sets the edit flag and opens the formal edit screen with the task title
        // and id. The bean itself is not read here.
        RxSPTool.putString(this,"text_type","销售-多人-编辑");
        Intent intent = new Intent(this, MarketFormalEditActivity.class);
        intent.putExtra("title", mTvName.getText().toString());
        intent.putExtra("id", getIntent().getStringExtra("id"));
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Matches exact message texts. "Network unavailable" only stops the spinner. "No data
        // returned" switches to the placeholder. "No more data" ends load-more. "Load-more network
        // failure" marks load-more as failed. Any other text is ignored.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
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

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of reaching startActivity.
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
        // Binds the @BindView fields and the @OnClick handler. The activity's views must already
        // be inflated when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_add, R.id.tv_ck_merge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_add:
                // Stores the task id and the plain multi-person value under the shared keys. The
                // add screen receives the same id through the intent as well.
                RxSPTool.putString(this,"taskId",getIntent().getStringExtra("id"));
                RxSPTool.putString(this,"text_type","销售-多人");
                Intent intent = new Intent(this, MarketAddActivity.class);
                intent.putExtra("title", mTvName.getText().toString());
                intent.putExtra("id", getIntent().getStringExtra("id"));
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_ck_merge:
                // A visible placeholder stands for an empty list, so merging is refused until at
                // least one sales bill exists.
                if(mRlNoData.getVisibility() == View.VISIBLE){
                    ToastTip.show(this,"请先添加销售单");
                    return;
                }
                // The double-click guard is keyed by the merge button's id, so a quick second tap
                // sends no second merge request.
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_ck_merge)) {
                    mPresenter.mergePurchase(getIntent().getStringExtra("id"));
                }
                break;
        }
    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> list) {
        // Stops the refresh spinner first, so it ends whether or not the list is empty.
        mSwiperefresh.setRefreshing(false);
        KLog.e(list.size());
        // On an empty result the adapter keeps its old items, hidden behind the placeholder. The
        // visible placeholder also blocks merging.
        if (list.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> list) {
        // Marks the pending load-more done before appending, so the adapter can request the next
        // page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void onRefresh() {
        // A swipe repeats the same task-id list request that onResume makes.
        mPresenter.getPurchaseList(getIntent().getStringExtra("id"));
    }

    @Override
    protected void onResume() {
        // Requests the list on every resume, including the first show. Returning from the add or
        // detail screens therefore reloads the bills.
        super.onResume();
        mPresenter.getPurchaseList(getIntent().getStringExtra("id"));
    }

}
