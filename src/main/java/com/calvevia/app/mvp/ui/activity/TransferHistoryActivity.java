/*
 * Shows a paged list of transfer records that can be filtered by a start date, an end date and a
 * typed bill number, together with total quantity and amount. Each filter change, pull-to-refresh
 * or return to the screen asks the injected presenter for the first page. Scrolling to the end
 * asks for the next page. The presenter answers through loadData, loadMoreData or showMessage, and
 * these update the adapter, the no-data view, the refresh spinner and the totals line. The start
 * date, end date and bill number fields hold the filter that every request reads, and listBillNo
 * holds the bill number that paging keeps.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerTransferComponent;
import com.calvevia.app.di.module.TransferModule;
import com.calvevia.app.mvp.contract.TransferContract;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferHistoryBean;
import com.calvevia.app.mvp.presenter.TransferPresenter;
import com.calvevia.app.mvp.ui.adapter.TransferHistoryAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Calendar;
import java.util.List;

/**
 * desc : 调拨历史
 */
public class TransferHistoryActivity extends BaseActivity<TransferPresenter> implements TransferContract.View, SwipeRefreshLayout.OnRefreshListener {
    QMUITopBar mTopbar;
    RelativeLayout mRlNoData;
    EditText mEtNum;
    TextView mTvTime1;
    TextView mTvTime2;
    TextView mTvPrcie;
    RecyclerView mRv;
    SwipeRefreshLayout mSwiperefresh;
    private int type = 1;
    private String startDate = "";
    private String endDate = "";
    private String transferBillNo = "";
    /**
     * This is the bill number sent with the last first-page request, used for the next pages.
     */
    private String listBillNo = "";
    private TransferHistoryAdapter mAdapter;
    /**
     * The start and end picker dates start at today and are updated on each pick, so a reopened
     * picker shows the last choice; the month is zero-based, as in Calendar and DatePickerDialog.
     */
    private int mYear1;
    private int mMonth1;
    private int mDay1;
    private int mYear2;
    private int mMonth2;
    private int mDay2;

    /**
     * Builds the Dagger component with a TransferModule bound to this view and injects this
     * activity; mPresenter is set here.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTransferComponent
                .builder()
                .appComponent(appComponent)
                .transferModule(new TransferModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_transfer_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and click handlers, so the view fields stay null until this call
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        // The top-bar button is shown only when the authority string contains "1502" or "ALL".
        // This is a substring test, so an authority of "11502" also matches.
        String authority = getAuthority(this);
        initTopBar(mTopbar, "调拨历史");
        Button btn = mTopbar.addRightTextButton("新增调拨", R.id.topbar_right_change_button);
        //设置文字的颜色
        btn.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        //设置文字的字体
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        //设置文字的大小
        btn.setTextSize(14);
        //设置监听事件
        btn.setOnClickListener(v -> {
            finish();
        });
        btn.setVisibility(View.GONE);
        if (authority.contains("1502") || authority.contains("ALL")) {
            btn.setVisibility(View.VISIBLE);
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
                // Every edit stores the text, but only a cleared field reloads at once (current
                // dates, empty bill number); non-empty text waits for the search tap.
                transferBillNo = s.toString();
                if (s.toString().isEmpty()) {
                    listBillNo = transferBillNo;
                    mPresenter.getHistoryList(startDate, endDate, transferBillNo);
                }
            }
        });
        Calendar calendar = Calendar.getInstance();
        mYear1 = calendar.get(Calendar.YEAR);
        mMonth1 = calendar.get(Calendar.MONTH);
        mDay1 = calendar.get(Calendar.DAY_OF_MONTH);

        mYear2 = calendar.get(Calendar.YEAR);
        mMonth2 = calendar.get(Calendar.MONTH);
        mDay2 = calendar.get(Calendar.DAY_OF_MONTH);
        mAdapter = new TransferHistoryAdapter(R.layout.item_transfer_history);
        // Next pages use listBillNo, not transferBillNo, so text typed after the first page was
        // loaded does not change later pages. For example, the first page is loaded for "A1", the
        // user types "A12" without searching, and the next page is still for "A1".
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getHistoryListMore(startDate, endDate, listBillNo);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes the adapter's current data, and the record id is turned
                // into a string by concatenation before the detail screen is opened.
                TransferDetailsActivity.open(TransferHistoryActivity.this, mAdapter.getData().get(position).getId() + "", false);
            }
        });
        // Any change of scroll state hides the keyboard and takes focus off the bill-number field.
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ShowKeyUtil.hideKeyboard(TransferHistoryActivity.this);
                mEtNum.clearFocus();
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
        // Chooses the UI reaction by matching the exact message text from the presenter; any other
        // message is ignored and nothing is shown.
        switch (message) {
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            // An empty result shows the no-data view, stops the spinner and resets the totals line
            // to zero quantity and amount.
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mSwiperefresh.setRefreshing(false);
                mTvPrcie.setText("总数量: 0  总金额:  ¥0.00");
                break;
            case "网络连接不可用":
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

    /**
     * Called for taps on the two date labels and the search view. The keyboard is hidden first,
     * whichever view was tapped.
     */
    public void onViewClicked(View view) {
        ShowKeyUtil.hideKeyboard(this);
        mEtNum.clearFocus();
        switch (view.getId()) {
            case R.id.tv_time1:
                initTime(1);
                break;
            case R.id.tv_time2:
                // The end date can be picked only once the start label no longer shows its
                // placeholder text, that is, after a start date was chosen or kept.
                if (mTvTime1.getText().equals("开始时间")) {
                    ToastTip.show(this, "请选择开始时间");
                } else {
                    initTime(2);
                }
                break;
            case R.id.tv_ck_search:
                // A search needs a typed bill number. It clears both dates and their labels, so
                // the query filters by bill number alone.
                if (TextUtils.isEmpty(transferBillNo)) {
                    ToastTip.show(TransferHistoryActivity.this, "请输入调拨单号");
                } else {
                    startDate = "";
                    endDate = "";
                    mTvTime1.setText("开始时间");
                    mTvTime2.setText("结束时间");
                    listBillNo = transferBillNo;
                    mPresenter.getHistoryList("", "", transferBillNo);
                }
                break;
        }
    }

    /**
     * Opens the start-date picker when i is 1 and the end-date picker for any other value. Each
     * pick stores the date, updates the label and reloads the first page with both current dates
     * and the typed bill number.
     */
    private void initTime(int i) {
        if (i == 1) {
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    mYear1 = year;
                    mMonth1 = month;
                    mDay1 = dayOfMonth;
                    mTvTime1.setText(getTime(year, month, dayOfMonth));
                    startDate = getTime(year, month, dayOfMonth);
                    listBillNo = transferBillNo;
                    mPresenter.getHistoryList(startDate, endDate, transferBillNo);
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
                    mPresenter.getHistoryList(startDate, endDate, transferBillNo);
                }
            }, mYear2, mMonth2, mDay2).show();
        }
    }

    @Override
    public void loadData(TransferHistoryBean data) {
        // Replaces the whole adapter list with the first page and refreshes the totals.
        // getAllMoney must return a Double, or the cast throws ClassCastException.
        mSwiperefresh.setRefreshing(false);
        // On an empty page the adapter is emptied and the no-data view is shown.
        if (data.getPageInfo().getList().isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mAdapter.setNewData(data.getPageInfo().getList());
        } else {
            mRlNoData.setVisibility(View.GONE);
            mAdapter.setNewData(data.getPageInfo().getList());
        }
        mTvPrcie.setText("总数量: " + data.getAllNum() + "  总金额:  ¥" + RxStTool.Twoplaces((Double) data.getAllMoney()));

    }

    @Override
    public void loadMoreData(List<TransferHistoryBean.PageInfoBean.ListBean> list) {
        // Ends the adapter's loading-more state, then appends the page after the rows already
        // shown.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void loadDetailsData(TransferDetailsBean data, String searchData) {
    }

    /**
     * Pull-to-refresh reloads the first page with the current dates and bill number.
     */
    @Override
    public void onRefresh() {
        listBillNo = transferBillNo;
        mPresenter.getHistoryList(startDate, endDate, transferBillNo);
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, for example back from the detail screen, so the
        // list is loaded here and not in initData.
        super.onResume();
        listBillNo = transferBillNo;
        mPresenter.getHistoryList(startDate, endDate, transferBillNo);
    }
}
