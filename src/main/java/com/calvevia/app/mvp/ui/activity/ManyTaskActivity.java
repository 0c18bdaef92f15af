/*
 * Shows a paged list of multi-person tasks and opens the matching task screen when the user taps
 * one. Every request sends ManyTaskPresenter the sales id from preferences and the "type" intent
 * extra. getList runs on resume and on pull-to-refresh, and getMoreList runs when the adapter
 * needs the next page. The presenter replies through loadData, loadMoreData or showMessage, whose
 * fixed strings decide how the spinner, placeholder and load-more footer react. Before the next
 * screen starts, the chosen task's id is stored in preferences as "taskId", along with a category.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerManyTaskComponent;
import com.calvevia.app.di.module.ManyTaskModule;
import com.calvevia.app.mvp.contract.ManyTaskContract;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;
import com.calvevia.app.mvp.presenter.ManyTaskPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketTaskActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnTaskActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseTaskActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnTaskActivity;
import com.calvevia.app.mvp.ui.adapter.ManyTaskAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * ================================================
 * 多人任务列表 Activity {@link ManyTaskContract.View} 的实现类,
 * <p>
 * ================================================
 */
public class ManyTaskActivity extends BaseActivity<ManyTaskPresenter> implements ManyTaskContract.View, SwipeRefreshLayout.OnRefreshListener {

    QMUITopBar mTopbar;
    RelativeLayout mRlNoData;
    RecyclerView mRv;
    SwipeRefreshLayout mSwiperefresh;

    private ManyTaskAdapter mAdapter;
    /**
     * Read once in initData from preferences under "sales_id" and sent with every list request.
     */
    private String mId;
    /**
     * The "type" intent extra; "1" to "4" select sales, sales return, purchase and purchase
     * return, both for requests and for which screen an item opens.
     */
    private String mType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view; injection fills mPresenter,
        // which the list callbacks below rely on.
        DaggerManyTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .manyTaskModule(new ManyTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initTopBar(mTopbar, "多人任务列表");
        mId = RxSPTool.getString(this, "sales_id");
        mType = getIntent().getStringExtra("type");
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        // Created empty; rows arrive later through loadData.
        mAdapter = new ManyTaskAdapter(R.layout.item_many_task);
        // Asks the presenter for the next page with the same id and type; the answer comes back
        // through loadMoreData or showMessage.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreList(mId, mType);

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored before the switch so the opened screen can read the task id from
                // preferences as well as from the "id" extra.
                RxSPTool.putString(ManyTaskActivity.this, "taskId", mAdapter.getData().get(position).getId() + "");
                // A type outside "1" to "4" still stores taskId but opens no screen.
                switch (mType) {
                    case "1":
                        //销售
                        RxSPTool.putString(ManyTaskActivity.this, "category", "销售");
                        Intent intent = new Intent(ManyTaskActivity.this, MarketTaskActivity.class);
                        // The id is sent as a string; for example, id 15 becomes "15".
                        intent.putExtra("id", mAdapter.getData().get(position).getId() + "");
                        ArmsUtils.startActivity(intent);
                        break;
                    case "2":
                        //销售退货
                        RxSPTool.putString(ManyTaskActivity.this, "category", "销售退货");
                        Intent intent1 = new Intent(ManyTaskActivity.this, MarketReturnTaskActivity.class);
                        intent1.putExtra("id", mAdapter.getData().get(position).getId() + "");
                        ArmsUtils.startActivity(intent1);
                        break;
                    case "3":
                        //采购
                        RxSPTool.putString(ManyTaskActivity.this, "category", "采购");
                        Intent intent2 = new Intent(ManyTaskActivity.this, PurchaseTaskActivity.class);
                        intent2.putExtra("id", mAdapter.getData().get(position).getId() + "");
                        ArmsUtils.startActivity(intent2);
                        break;
                    case "4":
                        //采购退货
                        RxSPTool.putString(ManyTaskActivity.this, "category", "采购退货");
                        Intent intent3 = new Intent(ManyTaskActivity.this, PurchaseReturnTaskActivity.class);
                        intent3.putExtra("id", mAdapter.getData().get(position).getId() + "");
                        ArmsUtils.startActivity(intent3);
                        break;

                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // The presenter reports states through these exact strings and any other message is
        // ignored, so a string changed there must also change here.
        switch (message) {
            case "网络连接不可用":
                // Network unavailable: only the refresh spinner stops, and the current rows stay.
                mSwiperefresh.setRefreshing(false);
                break;
            // No data: the spinner stops and the list is hidden behind the placeholder.
            case "接口没有返回数据":
                mSwiperefresh.setRefreshing(false);
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                break;
            // A network failure during load-more makes the adapter show its failure footer, while
            // "没有更多数据" marks the end so that no further load-more requests fire.
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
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
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_many_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Pull-to-refresh reloads the first page; loadData or showMessage later stops the spinner.
     */
    @Override
    public void onRefresh() {
        mPresenter.getList(mId, mType);
    }

    /**
     * Replaces the rows with the first page. An empty list shows the placeholder and leaves the
     * adapter's previous rows in place.
     */
    @Override
    public void loadData(List<ManyTaskBean.DataBean.ListBean> list) {

        mSwiperefresh.setRefreshing(false);
        if (list.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void loadMoreData(List<ManyTaskBean.DataBean.ListBean> list) {
        // Completes the load-more state before appending, so the adapter can request another page
        // on further scrolling.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from a task screen, and also
        // does the first load, since initData requests nothing.
        mPresenter.getList(mId, mType);
    }

}
