/*
 * Shows a supplier account statement for the id stored under "sales_id": a paged list of bills,
 * three totals, and filters for statement period, a date range inside that period and a
 * payment-only checkbox. Every filter change, swipe refresh and onResume calls the presenter's
 * getSupplierList with the current mSales_id, clientId, startDate, endDate and onlyShowReceipt.
 * The presenter answers through loadData, loadMoreData or showMessage. loadData also refills the
 * period popup and, while no period is chosen, sets the earliest pickable date from the first
 * period. Tapping a bill opens a detail screen chosen by its bill type, some behind authority
 * checks.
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
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;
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

/**
 * Implements the accounts view contract and the swipe-refresh callback; all data requests go
 * through the injected mPresenter.
 */
public class Accounts2Activity extends BaseActivity<AccountsPresenter> implements AccountsContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.ck_sel)
    CheckBox ck_sel;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_shadow)
    View v_shadow;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_accounts;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view given to AccountsModule and injects
        // the presenter used by every request below.
        DaggerAccountsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .accountsModule(new AccountsModule(this))
                .build()
                .inject(this);
    }

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private AccountsAdapter mAdapter;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.tv_price1)
    TextView mTvPrice1;
    @BindView(R.id.tv_price2)
    TextView mTvPrice2;
    @BindView(R.id.tv_price3)
    TextView mTvPrice3;
    private CustomPopWindow mCustomPopWindow;
    private View mpGoodsSuppliersView;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    /**
     * Read from preferences in initData before the first request; sent unchanged with every list
     * request.
     */
    private String mSales_id;
    /**
     * Id of the selected statement period; 0 means none chosen, which makes loadData take the
     * period label and start bound from the first statement entry.
     */
    private int clientId = 0;
    /**
     * Empty until a date is picked in initTime, then zero-padded "yyyy-MM-dd"; cleared again when
     * a period is chosen.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Lower bound for picked dates, parsed with DateUtil from a period's start text; compared with
     * picked dates in initTime.
     */
    private long mStartDate;
    private boolean onlyShowReceipt = false;
    /**
     * Upper bound for picked dates: today when initData runs, then the chosen period's end.
     */
    private long mEndDate;
    /**
     * Today's year, 0-based month and day, used only as the date picker's initial date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        tv_title.setText("只显示付款记录");
        // Read once; the item click handler tests it with contains, so "2102", "2104" or "ALL"
        // anywhere in the string grants access.
        final String authority = getAuthority(this);
        initTopBar(mTopbar, RxSPTool.getString(this, "sales_name") + "-往来账目");
        Button rightTextButton = mTopbar.addRightTextButton("对账结算", R.id.topbar_right_change_button);
        rightTextButton.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        rightTextButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rightTextButton.setTextSize(14);
        //对账结算
        rightTextButton.setOnClickListener(v -> {
            mPresenter.getSuppliersStartDate(mSales_id);
        });
        mAdapter = new AccountsAdapter(R.layout.item_accounts);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more sends the same filter fields as the full reload, so appended pages
                // follow the current filters.
                mPresenter.getSupplierListMore(mSales_id, clientId + "", startDate, endDate,onlyShowReceipt);
            }
        });
        //点击item
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Four independent checks on bill type: 1 opens payment details (needs 2102 or
                // ALL), 2 a purchase order, 3 ReduceDetailsActivity (needs 2104 or ALL), 4 a
                // purchase return; any other type does nothing.
                if (mAdapter.getData().get(position).getBillType() == 1) {
                    //付款详情
                    if (authority.contains("2102") || authority.contains("ALL")) {
                        Intent intent = new Intent(Accounts2Activity.this, PayMentDetailsActivity.class);
                        intent.putExtra("paymentBillNo", mAdapter.getData().get(position).getBillNo());
                        intent.putExtra("paymentBillId", mAdapter.getData().get(position).getId());

                        ArmsUtils.startActivity(intent);
                    } else {
                        ToastTip.show(Accounts2Activity.this, "权限不足,无法查看");
                    }
                }
                if (mAdapter.getData().get(position).getBillType() == 2) {
                    //跳转采购订单
                    RxSPTool.putString(Accounts2Activity.this, "text_type", "采购-多人-编辑");
                    Intent intent = new Intent(Accounts2Activity.this, PurchaseDetailActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                    intent.putExtra("type", "2");
                    ArmsUtils.startActivity(intent);
                }
                if (mAdapter.getData().get(position).getBillType() == 3) {
                    if (authority.contains("2104") || authority.contains("ALL")) {
                        Intent intent = new Intent(Accounts2Activity.this, ReduceDetailsActivity.class);
                        // Type 3 passes the row id as a string under "id" and the bill number
                        // under "order", unlike types 2 and 4 which pass the bill number as "id".
                        intent.putExtra("id", mAdapter.getData().get(position).getId() + "");
                        intent.putExtra("order", mAdapter.getData().get(position).getBillNo());
                        intent.putExtra("type", "采购");
                        startActivity(intent);
                    } else {
                        ToastTip.show(Accounts2Activity.this, "权限不足,无法查看");
                    }
                }
                if (mAdapter.getData().get(position).getBillType() == 4) {
                    RxSPTool.putString(Accounts2Activity.this, "category", "采购退货");
                    RxSPTool.putString(Accounts2Activity.this, "text_type", "采购退货-多人-编辑");
                    Intent intent = new Intent(Accounts2Activity.this, PurchaseReturnDetailActivity.class);
                    //根据采购订单编号去查退货详情
                    intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                    intent.putExtra("type", "2");
                    ArmsUtils.startActivity(intent);
                }

            }
        });
        // Child views that the adapter registers for clicks open the change log for that row's id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转至更改日志
                ChangeLogActivity.open(Accounts2Activity.this, mAdapter.getData().get(position).getId() + "");
            }
        });
        // initPop must run before the first request because loadData fills mGoodsSuppliersAdapter,
        // which initPop creates; mSales_id is read just before for the same reason.
        initPop();
        mSales_id = RxSPTool.getString(this, "sales_id");
        mPresenter.getSupplierList(mSales_id, clientId + "", startDate, endDate,onlyShowReceipt);
        ck_sel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the request when the flag already matches, as when the period popup clears
                // the flag before unchecking the box.
                if (onlyShowReceipt == isChecked) return;
                onlyShowReceipt = isChecked;
                mPresenter.getSupplierList(mSales_id, clientId + "", startDate, endDate,isChecked);
            }
        });
        Calendar ca = Calendar.getInstance();   //取当前日期。
        mYear = ca.get(Calendar.YEAR);   //获取年月日
        // Calendar months are 0-based, so the string below adds 1; it is not zero-padded, e.g.
        // month index 2 and day 5 give year-3-5, parsed with the "yyyy-MM-dd" pattern.
        mMonth = ca.get(Calendar.MONTH);   //获取月份，0表示1月份
        mDay = ca.get(Calendar.DAY_OF_MONTH);    //获取当前天数
        mEndDate = DateUtil.getStringToDate(mYear + "-" + (mMonth + 1) + "-" + mDay, "yyyy-MM-dd");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only these exact message strings have an effect; any other message is ignored and
        // nothing is shown. The empty-response case shows the no-data layout and stops the
        // spinner; the load-more failure case marks the footer as failed.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mSwiperefresh.setRefreshing(false);
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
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

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_ck_time, R.id.ll_ck_time1, R.id.ll_ck_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_time:
                // A new popup is built on each tap around the single view inflated in initPop; the
                // dim overlay v_shadow is shown here and hidden by the dismiss listener or after a
                // period is picked.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                v_shadow.setVisibility(View.GONE);
                            }
                        })
                        .setView(mpGoodsSuppliersView)
                        .size(400, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                        .setBgDarkAlpha(0.7f)
                        .create()
                        .showAsDropDown(view, -50, 20);
                v_shadow.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_ck_time1:
                initTime(1);
                break;
            case R.id.ll_ck_time2:
                initTime(2);
                break;
        }

    }

    /**
     * type 1 edits the start date, any other value the end date. The picker always opens at
     * today's date. A pick outside mStartDate..mEndDate, bounds included, shows a toast and
     * returns before any request.
     */
    private void initTime(int type) {
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            long timeStamp;
            timeStamp = DateUtil.getStringToDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
            if (type == 1) {
                if (timeStamp >= mStartDate && timeStamp <= mEndDate) {
                    // The label is unpadded while startDate is padded: month index 2 and day 7
                    // show as year-3-7 but send year-03-07.
                    mTvTime1.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    startDate = year + "-" + ((monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                } else {
                    ToastTip.show(Accounts2Activity.this, "开始时间不能小于" + DateUtil.getDateToString(mStartDate, "yyyy-MM-dd") + "或者大于" + DateUtil.getDateToString(mEndDate, "yyyy-MM-dd"));
                    return;
                }
            } else {
                if (timeStamp >= mStartDate && timeStamp <= mEndDate) {
                    mTvTime2.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    endDate = year + "-" + ((monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                } else {
                    ToastTip.show(Accounts2Activity.this, "结束时间不能小于" + DateUtil.getDateToString(mStartDate, "yyyy-MM-dd") + "或者大于" + DateUtil.getDateToString(mEndDate, "yyyy-MM-dd"));
                    return;
                }
            }
            // Reached only for an accepted date; the other bound may still be empty and is sent as
            // it is.
            mPresenter.getSupplierList(mSales_id, clientId + "", startDate, endDate,onlyShowReceipt);
        }, mYear
                , mMonth
                , mDay);
        dialog.show();
    }

    /**
     * Inflated once; every popup built in onViewClicked reuses this view and its adapter.
     */
    private void initPop() {
        mpGoodsSuppliersView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = mpGoodsSuppliersView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter);
        //监听
        mGoodsSuppliersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a period resets both date filters and the payment-only flag, since old
                // dates may fall outside the new period.
                mTvTime1.setText("开始时间");
                mTvTime2.setText("结束时间");
                startDate = "";
                endDate = "";
                onlyShowReceipt = false;
                // If the box was checked, this fires the checkbox listener. The flag already
                // matches, so it sends no request of its own.
                ck_sel.setChecked(false);
                mTvTime.setText(mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName());
                String time = mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName();
                // The period text holds start and end joined by the separator character; part 0
                // becomes mStartDate and part 1 mEndDate, both parsed as "yyyy-MM-dd".
                mStartDate = DateUtil.getStringToDate(time.split("至")[0], "yyyy-MM-dd");
                mEndDate = DateUtil.getStringToDate(time.split("至")[1], "yyyy-MM-dd");
                // A non-zero id stops later loadData calls from overwriting the label and
                // mStartDate with the first period.
                clientId = mGoodsSuppliersAdapter.getData().get(position).getId();
                // The list is only reachable inside the popup, so mCustomPopWindow was set by
                // onViewClicked before this click.
                mCustomPopWindow.dissmiss();
                mPresenter.getSupplierList(mSales_id, clientId + "", startDate, endDate,onlyShowReceipt);
                v_shadow.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRefresh() {
        mPresenter.getSupplierList(mSales_id, clientId + "", startDate, endDate,onlyShowReceipt);
    }

    @Override
    public void loadData(AccountsBean.DataBean data) {
        // Each full load stops the refresh spinner, sets the three totals and rebuilds the period
        // list.
        mSwiperefresh.setRefreshing(false);
        mTvPrice1.setText(data.getSuppliersStatementCount().getStartMoney());
        mTvPrice2.setText(data.getSuppliersStatementCount().getAccumulativeMoney());
        mTvPrice3.setText(data.getSuppliersStatementCount().getEndMoney());
        String StartAndEndDate = data.getSuppliersStatementList().get(0).getStartAndEndDate();
        if (clientId == 0) {
            mTvTime.setText(data.getSuppliersStatementList().get(0).getStartAndEndDate());
            mStartDate = DateUtil.getStringToDate(StartAndEndDate.split("至")[0], "yyyy-MM-dd");
        }
        List<CustomerBean> mList = new ArrayList<>();
        for (AccountsBean.DataBean.SuppliersStatementListBean goodsTypebean : data.getSuppliersStatementList()
        ) {
            //插入数据
            mList.add(new CustomerBean(goodsTypebean.getSuppliersStatementId(), 0, goodsTypebean.getStartAndEndDate()));
        }

        mGoodsSuppliersAdapter.setNewData(mList);
        // An empty page hides the list and shows the no-data layout instead of replacing the
        // adapter's rows.
        List<AccountsBean.DataBean.PageInfoBean.ListBean> list = data.getPageInfo().getList();
        if (!list.isEmpty()) {
            mRlNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
            mAdapter.setNewData(list);
        } else {
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreData(List<AccountsBean.DataBean.PageInfoBean.ListBean> data) {
        // Ends the loading footer, then appends the page to the rows already shown.
        mAdapter.loadMoreComplete();
        mAdapter.addData(data);
    }

    @Override
    public void loadRes(String mLes, String mClientID) {
    }

    @Override
    public void loadTime(String statrtime) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the current filters each time the activity returns to the foreground, so
        // changes made on detail screens appear.
        mPresenter.getSupplierList(mSales_id, clientId + "", startDate, endDate,onlyShowReceipt);
    }

}
