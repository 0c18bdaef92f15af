/*
 * Shows the list of check sheets (盘点单) for one check task and storehouse, with pull-to-refresh and
 * paged loading through the injected CheckTaskPresenter. initData reads the task id, storehouse
 * id, name and type from the intent extras. onResume and onRefresh request the first page with
 * getList1, and loadData1 shows the result; the adapter's load-more requests go through
 * getMoreList1, and loadMoreData1 appends their pages. showMessage maps specific status texts to
 * refresh, load-more and empty-state changes. The create button and the preview link depend on the
 * authority string, and both forward this activity's extras to the next screen.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerCheckTaskComponent;
import com.calvevia.app.di.module.CheckTaskModule;
import com.calvevia.app.mvp.contract.CheckTaskContract;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.CheckTask1Bean;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;
import com.calvevia.app.mvp.model.bean.CheckTask3Bean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse2Bean;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;
import com.calvevia.app.mvp.ui.adapter.CheckTask3Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class CheckTask3Activity extends BaseActivity<CheckTaskPresenter> implements CheckTaskContract.View,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_task_num)
    TextView mTvTaskNum;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    private CheckTask3Adapter mAdapter;
    /**
     * Read from the intent extras in initData and passed unchanged to every list request; it is
     * null if the extra is absent.
     */
    private String mStorehouseId;
    private String mCheckTaskId;
    @BindView(R.id.tv_ck_preview)
    TextView tv_ck_preview;

    /**
     * Builds the component with a module for this view and injects mPresenter, which every list
     * request in this class uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCheckTaskComponent
                .builder()
                .appComponent(appComponent)
                .checkTaskModule(new CheckTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_check_task3;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        initTopBar(mTopbar, "盘点单");

        // The checks below use contains, so a code that appears anywhere in this string as a
        // substring enables a control.
        String users = getAuthority(this);

        Button button = mTopbar.addRightTextButton("+创建盘点单", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored under the key "text_type" before the create screen starts.
                RxSPTool.putString(CheckTask3Activity.this, "text_type", "盘点");
                Intent intent = new Intent(CheckTask3Activity.this, CheckAddActivity.class);
                // Copies all of this activity's extras, so the next screen receives the same
                // checkTaskId, storehouseId, name and type.
                intent.putExtras(getIntent());
                ArmsUtils.startActivity(intent);
            }
        });

        mCheckTaskId = getIntent().getStringExtra("checkTaskId");
        mStorehouseId = getIntent().getStringExtra("storehouseId");
        String name = getIntent().getStringExtra("name");
        String type = getIntent().getStringExtra("type");

        mTvTaskNum.setText(name);
        mTvTaskType.setText("盘点方式:" + type);

        mAdapter = new CheckTask3Adapter(R.layout.item_check_task3);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page with the same two ids; loadMoreData1 appends the page,
                // and showMessage handles the failure and end texts.
                mPresenter.getMoreList1(mCheckTaskId, mStorehouseId);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data; the item's id becomes a string by
                // concatenation with "" and is passed with the task id.
                CheckDetailsAactivity.open(CheckTask3Activity.this, mAdapter.getData().get(position).getId() + "", mCheckTaskId);
            }
        });

        // The button is hidden first and shown again only on a match; for example, an authority
        // string of "ALL" shows both controls.
        button.setVisibility(View.GONE);
        if (users.contains("1602") || users.contains("ALL")) {
            button.setVisibility(View.VISIBLE);
        }
        // There is no else branch, so when neither code matches, the preview link keeps the
        // visibility set in the layout.
        if (users.contains("1603") || users.contains("ALL")) {
            tv_ck_preview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        // Matches exact texts only; any other message leaves the UI unchanged.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "接口没有返回数据":
                // An empty result swaps the list for the no-data view, and loadData1 swaps it
                // back.
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_ck_preview)
    public void onViewClicked() {
        // Preview opens only when at least one sheet is loaded; otherwise a toast says the
        // storehouse has no check sheet.
        if (!mAdapter.getData().isEmpty()) {
            Intent intent = new Intent(this, ProfitBrowseActivity.class);
            intent.putExtras(getIntent());
            ArmsUtils.startActivity(intent);
        } else {
            ToastTip.show(this, "当前仓库没有盘点单");
        }
    }

    @Override
    public void ProfitLossDetail(ProfitBrowse2Bean bean) {

    }

    @Override
    public void makeProfitAndLoss(ProfitBrowse1Bean.DataBean bean) {

    }

    @Override
    public void onRefresh() {
        // A pull-down reloads the first page with the same ids.
        mPresenter.getList1(mCheckTaskId, mStorehouseId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the create or detail screen shows current data.
        mPresenter.getList1(mCheckTaskId, mStorehouseId);
    }

    @Override
    public void checkTaskDetail(List<CheckTask3Bean> bean) {

    }

    @Override
    public void loadData(List<CheckTask1Bean.DataBean.ListBean> dataBeanList) {

    }

    @Override
    public void loadData2(CheckTask2Bean bean) {

    }

    @Override
    public void loadDepotData(List<InventoryBean> dataBeanList) {

    }

    @Override
    public void loadMoreData(List<CheckTask1Bean.DataBean.ListBean> dataBeanList) {

    }

    @Override
    public void loadData1(List<CheckListBean.DataBean.ListBean> dataBeanList) {
        // Stops the spinner and restores the list in case an earlier empty result hid it, then
        // replaces the adapter's data with the first page.
        mSwiperefresh.setRefreshing(false);
        mRv.setVisibility(View.VISIBLE);
        mRlNoData.setVisibility(View.GONE);
        mAdapter.setNewData(dataBeanList);
    }

    @Override
    public void loadMoreData1(List<CheckListBean.DataBean.ListBean> dataBeanList) {
        // Marks the pending load-more as complete before appending, so the adapter can request
        // another page when the user scrolls to the end.
        mAdapter.loadMoreComplete();
        mAdapter.addData(dataBeanList);
    }

    @Override
    public void loadMoreData2(List<CheckTask2Bean.PageInfoBean.ListBean> dataBeanList) {

    }

    @Override
    public void checkTaskData(CheckTask1Bean.DataBean bean) {

    }

}
