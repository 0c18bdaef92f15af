/*
 * Shows one salesperson's running account: three summary amounts, a pageable list of bills, and a
 * pop-up of statement periods used as filters. initData wires the listeners, builds the period
 * pop-up and issues the first query. The presenter answers through loadData, loadMoreData and
 * showMessage. Every query sends the same four fields (clientId, startDate, endDate and
 * onlyShowReceipt), so any control that changes one of them sets it before calling
 * getCustomerList. mStartDate and mEndDate bound the date pickers and change when a period is
 * chosen. initPop must run before the first loadData, since loadData fills the pop-up's adapter.
 */
package com.calvevia.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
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
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerAccountsComponent;
import com.calvevia.app.di.module.AccountsModule;
import com.calvevia.app.mvp.contract.AccountsContract;
import com.calvevia.app.mvp.model.bean.AccountsBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.presenter.AccountsPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.adapter.AccountsAdapter;
import com.calvevia.app.mvp.ui.adapter.GoodsSuppliersAdapter;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Accounts1Activity extends BaseActivity<AccountsPresenter> implements AccountsContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_price1)
    TextView mTvPrice1;
    @BindView(R.id.tv_price2)
    TextView mTvPrice2;
    @BindView(R.id.tv_price3)
    TextView mTvPrice3;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.ck_sel)
    CheckBox ck_sel;
    @BindView(R.id.v_shadow)
    View v_shadow;
    /**
     * Built anew on each tap of the period row; kept so the pop-up's item click can dismiss it.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Content view of the period pop-up, inflated once in initPop and reused by every
     * CustomPopWindow built later.
     */
    private View mpGoodsSuppliersView;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter;
    private AccountsAdapter mAdapter;
    /**
     * Today's year, month (zero-based, as Calendar gives it) and day, used as the initial value of
     * every date picker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private String mSales_id;
    /**
     * Epoch bounds for dates picked in initTime; the start comes from the chosen or first
     * statement period, the end from the chosen period or from today.
     */
    private long mStartDate;
    private long mEndDate;
    /**
     * Statement period id sent with each query; 0 means none chosen yet, which loadData treats as
     * "use the first period".
     */
    private int clientId = 0;
    /**
     * Filter dates as yyyy-MM-dd text; an empty string is sent when no bound has been picked.
     */
    private String startDate = "";
    private String endDate = "";
    private boolean onlyShowReceipt = false;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .accountsModule(new AccountsModule(this))
                .build()
                .inject(this);
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    @Override
    public void initData(Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        // Read once here; the item click listener checks it for "ALL" or a bill-specific code
        // before opening receipt and reduction details.
        String authority = getAuthority(this);
        initTopBar(mTopbar, RxSPTool.getString(this, "sales_name") + "-往来账目");
        tv_title.setText("只显示收款记录");
        Button topbarRightChangeButton = mTopbar.addRightTextButton("对账结算", R.id.topbar_right_change_button);
        topbarRightChangeButton.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        topbarRightChangeButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        topbarRightChangeButton.setTextSize(14);
        // Asks the presenter for the customer start date, using the sales id current at click
        // time.
        topbarRightChangeButton.setOnClickListener(v -> {
            mPresenter.getCustomerStartDate(mSales_id);

        });
        mAdapter = new AccountsAdapter(R.layout.item_accounts);
        // Load-more requests the next page with the current filter fields; results arrive in
        // loadMoreData.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {     //加载更多
                mPresenter.getCustomerListMore(mSales_id, clientId + "", startDate, endDate, onlyShowReceipt);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单据类型1:收款单 2:销售单 4:销售退货
                if (mAdapter.getData().get(position).getBillType() == 1) {         //收款单
                    // Receipt details need "ALL" or "2101" in the authority string; otherwise only
                    // a toast is shown.
                    if (authority.contains("ALL") || authority.contains("2101")) {
                        Intent intent = new Intent(Accounts1Activity.this, CollectionDetailsActivity.class);
                        intent.putExtra("receiptBillId", mAdapter.getData().get(position).getId() + "");
                        intent.putExtra("receiptBillNo", mAdapter.getData().get(position).getBillNo());
                        startActivity(intent);
                    } else {
                        ToastTip.show(Accounts1Activity.this, "权限不足,无法查看");
                    }
                }
                // Sales and sales returns (types 2 and 4) open without an authority check, after
                // storing a text_type value in preferences.
                if (mAdapter.getData().get(position).getBillType() == 2) {         //销售单
                    RxSPTool.putString(Accounts1Activity.this, "text_type", "销售-多人-编辑");
                    Intent intent = new Intent(Accounts1Activity.this, MarketDetailActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                    intent.putExtra("type", "2");
                    ArmsUtils.startActivity(intent);
                }
                // Type 3 opens ReduceDetailsActivity only with "ALL" or "2103"; a type matching no
                // branch makes the tap do nothing.
                if (mAdapter.getData().get(position).getBillType() == 3) {
                    if (authority.contains("ALL") || authority.contains("2103")) {
                        Intent intent = new Intent(Accounts1Activity.this, ReduceDetailsActivity.class);
                        intent.putExtra("id", mAdapter.getData().get(position).getId() + "");
                        intent.putExtra("order", mAdapter.getData().get(position).getBillNo());
                        intent.putExtra("type", "销售");
                        startActivity(intent);
                    } else {
                        ToastTip.show(Accounts1Activity.this, "权限不足,无法查看");
                    }
                }
                if (mAdapter.getData().get(position).getBillType() == 4) {         //销售退货
                    RxSPTool.putString(Accounts1Activity.this, "text_type", "销售退货-多人-编辑");
                    Intent intent = new Intent(Accounts1Activity.this, MarketReturnDetailActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
            }
        });

        // Tapping a child view of a row opens the change log for that bill's id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转更改日志
                ChangeLogActivity.open(Accounts1Activity.this, "" + mAdapter.getData().get(position).getId());
            }
        });

        initPop();
        // Read before the first query and reused by every later request.
        mSales_id = RxSPTool.getString(this, "sales_id");
        mPresenter.getCustomerList(mSales_id, clientId + "", startDate, endDate, onlyShowReceipt);

        // Toggling stores the flag and re-queries with the other filters unchanged; it also fires
        // when initPop's item click unchecks a checked box.
        ck_sel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onlyShowReceipt = b;
                mPresenter.getCustomerList(mSales_id, clientId + "", startDate, endDate, b);
            }
        });

        //当前时间
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so one is added: MONTH 0 becomes "1", parsed as January.
        // Today is the default upper bound for picked dates.
        mEndDate = DateUtil.getStringToDate(mYear + "-" + (mMonth + 1) + "-" + mDay, "yyyy-MM-dd");

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_accounts;
    }

    @Override
    public void loadData(AccountsBean.DataBean data) {
        // Stops the pull-to-refresh spinner whatever the page holds.
        mSwiperefresh.setRefreshing(false);
        mTvPrice1.setText(data.getCustomerStatementCount().getStartMoney());
        mTvPrice2.setText(data.getCustomerStatementCount().getAccumulativeMoney());
        mTvPrice3.setText(data.getCustomerStatementCount().getEndMoney());
        // The first statement period is read unconditionally, so the response is expected to hold
        // at least one.
        String startAndEndDate = data.getCustomerStatementList().get(0).getStartAndEndDate();
        // Only while no period is chosen does the first period become the label and the lower date
        // bound; the text before 至 is parsed as yyyy-MM-dd, and mEndDate stays at today.
        if (clientId == 0) {  //默认最新一条
            mTvTime.setText(data.getCustomerStatementList().get(0).getStartAndEndDate());
            mStartDate = DateUtil.getStringToDate(startAndEndDate.split("至")[0], "yyyy-MM-dd");
        }
        List<CustomerBean> dataBeans = new ArrayList<>();
        // Each period becomes a CustomerBean whose name is its date-range text, which initPop's
        // click later splits on 至.
        for (AccountsBean.DataBean.CustomerStatementListBean bean : data.getCustomerStatementList()) {
            dataBeans.add(new CustomerBean(bean.getCustomerStatementId(), 0, bean.getStartAndEndDate()));
        }
        mGoodsSuppliersAdapter.setNewData(dataBeans);
        List<AccountsBean.DataBean.PageInfoBean.ListBean> list = data.getPageInfo().getList();
        // An empty page shows the no-data view but leaves the adapter's old rows in place, only
        // hidden.
        if (!list.isEmpty()) {
            mRlNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
            mAdapter.setNewData(list);
        } else {
            mRlNoData.setVisibility(View.VISIBLE);     //没有数据
            mRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreData(List<AccountsBean.DataBean.PageInfoBean.ListBean> list) {
        // Ends the loading footer before appending the next page to the rows already shown.
        mAdapter.loadMoreComplete();        //加载更多完成
        mAdapter.addData(list);
    }

    @Override
    public void loadRes(String res, String beanRes) {

    }

    @Override
    public void loadTime(String result) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every return to the screen, so the list is reloaded after coming back from
        // a detail screen.
        mPresenter.getCustomerList(mSales_id, clientId + "", startDate, endDate, onlyShowReceipt);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        //处理提示语
        switch (message) {
            // Maps the presenter's text messages to UI states. "Network unavailable" only stops
            // the spinner, and "no data returned" also shows the empty view. A load-more network
            // failure and "no more data" update the adapter's footer. Any other message is
            // ignored.
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);     //没有数据
                mSwiperefresh.setRefreshing(false);
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();        //加载更多数据联网失败
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();         //没有更多数据
                break;
        }
    }

    @OnClick({R.id.v_shadow, R.id.ll_ck_time, R.id.ll_ck_time1, R.id.ll_ck_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_time:   //选择往来记录
                // A new pop-up is built on each tap around the shared period view; dismissing it
                // hides the shadow again.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                v_shadow.setVisibility(View.GONE);
                            }
                        })
                        .setView(mpGoodsSuppliersView)
                        .size(400, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBgDarkAlpha(0.7f) // 控制亮度
                        .create()
                        .showAsDropDown(view, -50, 20);
                // Shows the dim overlay; the pop-up's dismiss listener or its item click hides it.
                v_shadow.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_ck_time1:   //选择开始时间
                initTime(1);
                break;

            case R.id.ll_ck_time2:        //选择结束时间
                initTime(2);
                break;
        }
    }

    /**
     * type 1 edits the start date; any other value edits the end date.
     */
    private void initTime(int type) {
        //DatePickerDialog第一个参数为上下文对象，第二个是日期选择的监听事件对象
        //DatePickerDialog第三个，第四个，第五个参数分别为初始显示的年月日
        DatePickerDialog.OnDateSetListener startDate = (datePicker, year, month, day) -> {
            long date = DateUtil.getStringToDate(getTime(year, month, day), "yyyy-MM-dd");
            if (type == 1) {
                // A date outside mStartDate..mEndDate shows a toast naming both bounds and
                // returns, leaving the filter and label unchanged.
                if (date < mStartDate || date > mEndDate) {
                    ToastTip.show(this, "开始时间不能小于" + DateUtil.getDateToString(mStartDate, "yyyy-MM-dd") + "或者大于" + DateUtil.getDateToString(mEndDate, "yyyy-MM-dd"));
                    return;
                }
                mTvTime1.setText(getTime(year, month, day));
                this.startDate = getTime(year, month, day);
            } else {
                if (date < mStartDate || date > mEndDate) {
                    ToastTip.show(this, "结束时间不能小于" + DateUtil.getDateToString(mStartDate, "yyyy-MM-dd") + "或者大于" + DateUtil.getDateToString(mEndDate, "yyyy-MM-dd"));
                    return;
                }
                // The end label is built directly (month plus one, no padding), while the stored
                // filter uses getTime.
                mTvTime2.setText(year + "-" + (month + 1) + "-" + day);
                this.endDate = getTime(year, month, day);
            }
            // Re-queries after each accepted pick; the other bound keeps its previous value, or
            // stays empty if never picked.
            mPresenter.getCustomerList(mSales_id, clientId + "", this.startDate, endDate, onlyShowReceipt);
        };
        // The picker always opens on today's date, not on the current filter date.
        DatePickerDialog dialog = new DatePickerDialog(this,
                startDate,
                mYear,
                mMonth,
                mDay);

        dialog.show();
    }

    /**
     * 初始化时间选择pop
     */
    private void initPop() {
        // Inflated once; every later pop-up reuses this view and its adapter.
        mpGoodsSuppliersView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView popRv = mpGoodsSuppliersView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, popRv, mGoodsSuppliersAdapter);
        mGoodsSuppliersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a period clears both date filters and the receipt-only flag, so the new
                // query covers the whole period.
                mTvTime1.setText("开始时间");
                mTvTime2.setText("结束时间");
                startDate = "";
                endDate = "";
                onlyShowReceipt = false;
                // clientId is set before unchecking, so a query fired by the checkbox listener
                // already carries the new period.
                clientId = mGoodsSuppliersAdapter.getData().get(position).getId();
                ck_sel.setChecked(false);

                mTvTime.setText(mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName());
                String str = mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName();
                // The period text splits on 至 into start and end, both parsed as yyyy-MM-dd, and
                // these become the date picker bounds.
                mStartDate = DateUtil.getStringToDate(str.split("至")[0], "yyyy-MM-dd");
                mEndDate = DateUtil.getStringToDate(str.split("至")[1], "yyyy-MM-dd");
                clientId = mGoodsSuppliersAdapter.getData().get(position).getId();
                // Set here because this list is only reachable through the pop-up opened in
                // onViewClicked.
                mCustomPopWindow.dissmiss();
                mPresenter.getCustomerList(mSales_id, clientId + "", startDate, endDate, onlyShowReceipt);
                v_shadow.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the current filter fields; loadData or showMessage stops
        // the spinner.
        mPresenter.getCustomerList(mSales_id, clientId + "", startDate, endDate, onlyShowReceipt);
    }
}
