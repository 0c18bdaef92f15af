/*
 * Shows a paged, filterable history list of warehouse entries, with swipe refresh, load-more and a
 * tap to open an entry's details. Filters live in startDate, endDate and transferBillNo; every
 * first-page request (resume, refresh, a date pick, a search) first copies transferBillNo into
 * listBillNo, and load-more requests reuse listBillNo with the current dates. The presenter
 * answers through loadData for a first page, loadMoreData for later pages, or showMessage with
 * fixed status texts that drive the spinner, the load-more footer and the no-data view. The first
 * list arrives through onResume, which also reloads each time the screen returns to the front.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.calvevia.app.di.component.DaggerWarehousComponent;
import com.calvevia.app.di.module.WarehousModule;
import com.calvevia.app.mvp.contract.WarehousContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.WarehousHistoryBean;
import com.calvevia.app.mvp.presenter.WarehousPresenter;
import com.calvevia.app.mvp.ui.adapter.WarehousHistoryAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Calendar;
import java.util.List;

/**
 * Implements the warehouse contract's view callbacks so the presenter can push results back here,
 * and also serves as the swipe-refresh listener.
 */
public class WarehousHistoryActivity extends BaseActivity<WarehousPresenter> implements WarehousContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_prcie)
    TextView mTvPrcie;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    private WarehousHistoryAdapter mAdapter;
    /**
     * The last picked start and end dates, remembered so each picker reopens on the previous
     * choice; both pairs start at today's date.
     */
    private int mYear1;
    private int mMonth1;
    private int mDay1;
    private int mYear2;
    private int mMonth2;
    private int mDay2;
    private int type = 1;
    private String startDate = "";//搜索时间
    private String endDate = "";//搜索时间
    private String transferBillNo = "";//单号
    private String listBillNo = "";//the number sent with the last first-page request, used for the next pages

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWarehousComponent
                .builder()
                .appComponent(appComponent)
                .warehousModule(new WarehousModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_warehous_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        String authority = getAuthority(this);
        initTopBar(mTopbar,"入库历史");
        Button view = mTopbar.addRightTextButton("新增入库", R.id.topbar_right_change_button);
        view.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view.setTextSize(14);
        // The top-bar button only finishes this screen, returning to whichever screen started it.
        view.setOnClickListener(view1 -> {
            finish();
        });
        // The button stays hidden unless the authority string contains either token; contains is a
        // substring test, not an exact match.
        view.setVisibility(View.GONE);
        if (authority.contains("1402") || authority.contains("ALL")) {
            view.setVisibility(View.VISIBLE);
        }
        showLoading();
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field at once reloads the first page with no dates and no number,
                // and empties listBillNo so the following load-more pages ask without a number
                // too.
                if(s.toString().isEmpty()){
                    listBillNo = "";
                    mPresenter.getHistoryList("", "","");
                }
                // Stored on every keystroke, so refresh and resume use the typed number
                // even before search is pressed.
                transferBillNo = s.toString();
            }

        });
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses for its month
        // argument, so these values can be passed to the pickers unchanged.
        Calendar calendarInstance = Calendar.getInstance();
        mYear1 = calendarInstance.get(Calendar.YEAR);
        mMonth1 = calendarInstance.get(Calendar.MONTH);
        mDay1 = calendarInstance.get(Calendar.DAY_OF_MONTH);
        mYear2 = calendarInstance.get(Calendar.YEAR);
        mMonth2 = calendarInstance.get(Calendar.MONTH);
        mDay2 = calendarInstance.get(Calendar.DAY_OF_MONTH);
        mAdapter = new WarehousHistoryAdapter(R.layout.item_warehous_history);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Further pages use the number of the first page; loadMoreData appends them.
                mPresenter.getHistoryListMore(startDate,endDate,listBillNo);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The entry's id is turned into a String by concatenation with an empty string
                // before the details screen is opened.
                WarehousDetailsActivity.open(WarehousHistoryActivity.this,mAdapter.getData().get(position).getId()+"",false);
            }
        });
        // Any change of scroll state, including the start of a drag, hides the keyboard and takes
        // focus off the number field.
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ShowKeyUtil.hideKeyboard(WarehousHistoryActivity.this);
                mEtNum.clearFocus();
            }
        });
    }

    @Override
    public void showLoading() {
        //拦截不用
    }

    @Override
    public void hideLoading() {
        //拦截不用
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The presenter's status texts must match these strings exactly; any other message is
        // silently ignored because the switch has no default. A load-more network failure marks
        // the footer as failed, a missing network stops the spinner, an empty response shows the
        // no-data view and sets the total label to 0, and the end of the data closes load-more.
        switch (message) {
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mSwiperefresh.setRefreshing(false);
                mTvPrcie.setText("入库合计: 0 ");
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws if the intent is null instead of passing it on.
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
        // The @BindView fields and the @OnClick handler are wired only once this runs, after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_search, R.id.tv_time1, R.id.tv_time2})
    public void onViewClicked(View view) {
        ShowKeyUtil.hideKeyboard(this);
        mEtNum.clearFocus();
        // Every click first hides the keyboard and clears focus from the number field, then
        // branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_time1:
                initTime(1);
                break;
            case R.id.tv_time2:
                // The end date can only be picked after the start label has changed from its
                // placeholder text.
                if (mTvTime1.getText().equals("开始时间")) {
                    ToastTip.show(this, "请选择开始时间");
                    return;
                }
                initTime(2);
                break;
            case R.id.tv_ck_search:
                // A search requires a number; it clears both dates and resets their labels, so
                // searching by number drops any date range.
                if (TextUtils.isEmpty(transferBillNo)){
                    ToastTip.show(this, "请输入入库单号");
                    return;
                }else{
                    endDate="";
                    startDate="";
                    mTvTime1.setText("开始时间");
                    mTvTime2.setText("结束时间");
                }
                // Records the number used for this first page, so later load-more pages ask for
                // the same number.
                listBillNo = transferBillNo;
                mPresenter.getHistoryList("", "",transferBillNo);
                break;
        }
    }

    /**
     * An argument of 1 opens the start-date picker and any other value opens the end-date picker.
     * Each pick stores the date, updates its label and reloads the first page with both dates and
     * the typed number.
     */
    private void initTime(int i) {
        if (i == 1) {
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    mYear1 = year;
                    mMonth1 = month;
                    mDay1 = dayOfMonth;
                    // The label and startDate come from the same getTime call, so the request uses
                    // exactly the text the user sees.
                    mTvTime1.setText(getTime(year, month, dayOfMonth));
                    startDate = getTime(year, month, dayOfMonth);
                    listBillNo = transferBillNo;
                    // If no end date has been picked yet, endDate is still empty and the request
                    // carries only the start date.
                    mPresenter.getHistoryList(startDate, endDate,transferBillNo);
                }
            }, mYear1, mMonth1, mDay1).show();
        } else {
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    mYear2 = year;
                    mMonth2 = month;
                    mDay2 = dayOfMonth;
                    mTvTime2.setText(getTime(year, month, dayOfMonth));
                    endDate = getTime(year, month, dayOfMonth);
                    listBillNo = transferBillNo;
                    // The start date is reused as it stands; for example, picking only an end date
                    // after a search sends an empty start with the new end.
                    mPresenter.getHistoryList(startDate, endDate,transferBillNo);
                }
            }, mYear2, mMonth2, mDay2).show();
        }

    }

    @Override
    public void loadData(WarehousHistoryBean warehousHistoryBean) {
        mSwiperefresh.setRefreshing(false);
        // getPageInfo() and its list must be non-null here. An empty page clears the list and
        // shows the no-data view.
        if (warehousHistoryBean.getPageInfo().getList().isEmpty()){
            mRlNoData.setVisibility(View.VISIBLE);
            mAdapter.setNewData(warehousHistoryBean.getPageInfo().getList());
        }else{
            mRlNoData.setVisibility(View.GONE);
            mAdapter.setNewData(warehousHistoryBean.getPageInfo().getList());
        }
        // The total shown is the server's getAllNum value appended to the label, for example 12
        // gives "入库合计: 12".
        mTvPrcie.setText("入库合计: "+warehousHistoryBean.getAllNum());
    }

    @Override
    public void loadMoreData(List<WarehousHistoryBean.PageInfoBean.ListBean> list) {
        // The load-more footer is reset to idle before the new items are appended after the
        // existing ones.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void loadDepotData(List<InventoryBean> list) {

    }

    @Override
    public void loadDetailsData(TransferDetailsBean transferDetailsBean, String json) {

    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe is stopped by loadData or by the no-network and no-data
        // messages.
        listBillNo = transferBillNo;
        mPresenter.getHistoryList(startDate, endDate,transferBillNo);
    }

    @Override
    protected void onResume() {
        // This runs after onCreate as well, so it supplies the first list, and it reloads with the
        // current filters whenever the screen returns, for example back from a details screen.
        super.onResume();
        listBillNo = transferBillNo;
        mPresenter.getHistoryList(startDate, endDate,transferBillNo);
    }
}
