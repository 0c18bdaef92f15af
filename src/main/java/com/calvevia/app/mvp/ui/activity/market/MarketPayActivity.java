/*
 * Lists sales bills awaiting payment for the sales id stored in preferences, with pull-to-refresh
 * and load-more. The list can be filtered by bill number, start date and end date, and the three
 * filter fields are shared by every request. onResume, refresh, search and date picks call
 * getPurchaseList, and the presenter answers through loadSellBillData, loadSellBillMoreData or
 * showMessage. Tapping a row child toggles its selection, and selections are kept as SalesAddBean
 * rows in LitePal. Those rows are matched against each fresh first page to restore the checked
 * state. The bill number passed in the "order" extra is dropped from every page received.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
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
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SalesBean;
import com.calvevia.app.mvp.presenter.MarketTaskPresenter;
import com.calvevia.app.mvp.ui.adapter.SalesPay4Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class MarketPayActivity extends BaseActivity<MarketTaskPresenter> implements
        MarketTaskContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;

    private SalesPay4Adapter mAdapter;
    /**
     * Today's date, used as the date picker's starting value. mMonth is zero-based, as Calendar
     * returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Bill number from the "order" extra. Any bill with this number is removed from loaded pages.
     */
    private String mOrder;
    private String mSales_id;

    /**
     * Current filters, where "" means the filter is not set. Refresh, resume, search, date picks
     * and load-more all read these fields at the moment they fire.
     */
    private String transferBillNo = "";
    private String startDate = "";
    private String endDate = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_payment;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .marketTaskModule(new MarketTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        initTopBar(mTopbar, "待收款销售单");

        mTvName.setText("[" + RxSPTool.getString(this, "sales_name") + "]");
        mSales_id = RxSPTool.getString(this, "sales_id");

        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        mOrder = getIntent().getStringExtra("order");
        mAdapter = new SalesPay4Adapter(R.layout.item_sales_pay1);
        // The load-more callback reads the filter fields each time it runs, so it pages with
        // whatever filters are set at that moment.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, () -> mPresenter.getMorePurchaseList(mSales_id, startDate, endDate, transferBillNo));
        // A tap on an unselected row inserts a SalesAddBean with its id, bill number and unpaid
        // amount. A tap on a selected row deletes every stored row with that sales_id. The flag is
        // then flipped and the row redrawn. For example, tapping the row with id 42 saves sales_id
        // 42, and tapping it again deletes all rows where sales_id = "42".
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.e(mAdapter.getData().get(position).isSel());
                if (!mAdapter.getData().get(position).isSel()) {
                    int sales_id = mAdapter.getData().get(position).getId();
                    String billNO = mAdapter.getData().get(position).getBillNo();
                    String unOverMoney = mAdapter.getData().get(position).getUnOverMoney();
                    SalesAddBean salesAddBean = new SalesAddBean();
                    salesAddBean.setSales_id(sales_id);
                    salesAddBean.setBillNo(billNO);
                    salesAddBean.setUnOverMoney(unOverMoney);
                    salesAddBean.save();
                } else {
                    // The id is joined with "" because LitePal's condition arguments are strings.
                    LitePal.deleteAll(SalesAddBean.class, "sales_id = ?", mAdapter.getData().get(position).getId() + "");
                }
                mAdapter.getData().get(position).setSel(!mAdapter.getData().get(position).isSel());
                mAdapter.notifyItemChanged(position);
            }
        });

        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only updates the field. No request is sent until search, refresh, a date
                // pick or onResume.
                if (!TextUtils.isEmpty(s.toString())) {
                    transferBillNo = s.toString();
                } else {
                    transferBillNo = "";
                }
            }
        });

    }

    @Override
    public void loadSellBillData(List<SalesBean.DataBean.ListBean> listBeans) {
        // The keyboard is hidden because results usually follow a search typed into mEtNum.
        ShowKeyUtil.hideKeyboard(this);
        mSwiperefresh.setRefreshing(false);
        // The "order" bill is removed only when an order was passed in. Otherwise the page is
        // shown as received.
        if (!TextUtils.isEmpty(mOrder)) {
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getBillNo().equals(mOrder)) {
                    listBeans.remove(i);
                }
            }
        }
        // An empty page shows the no-data view and clears the adapter's previous rows.
        if (listBeans.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mAdapter.setNewData(listBeans);
        } else {
            // Marks as selected each bill whose id equals the sales_id of any saved SalesAddBean,
            // so checks survive reloads and onResume.
            for (SalesAddBean s : LitePal.findAll(SalesAddBean.class)) {
                for (SalesBean.DataBean.ListBean l : listBeans) {
                    if (s.getSales_id() == l.getId())
                        l.setSel(true);
                }
            }
            mRlNoData.setVisibility(View.GONE);
            mAdapter.setNewData(listBeans);
        }
    }

    @Override
    public void loadSellBillMoreData(List<SalesBean.DataBean.ListBean> listBeans) {
        if (!TextUtils.isEmpty(mOrder)) {
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getBillNo().equals(mOrder)) {
                    listBeans.remove(i);
                }
            }
        }
        // The load-more state is completed before the rows are appended.
        mAdapter.loadMoreComplete();
        mAdapter.addData(listBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and the @OnClick handler to this activity once super.onCreate has run.
        ButterKnife.bind(this);
        
    }

    @OnClick({R.id.tv_ck_search, R.id.tv_time1, R.id.tv_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Searching requires a bill number. It clears both dates and resets their labels, so a
            // bill-number search runs with no date range.
            case R.id.tv_ck_search:
                if (TextUtils.isEmpty(transferBillNo)) {
                    ToastTip.show(this, "请输入销售单号");
                    return;
                }
                startDate = "";
                endDate = "";
                mTvTime1.setText("开始时间");
                mTvTime2.setText("结束时间");
                mPresenter.getPurchaseList(mSales_id, startDate, endDate, transferBillNo);
                break;
            case R.id.tv_time1:
                initTime(1);
                break;
            case R.id.tv_time2:
                // The end date is allowed only after a start date is picked. This is detected by
                // the start label still holding its placeholder text.
                if (mTvTime1.getText().equals("开始时间")) {
                    ToastTip.show(this, "请选择开始时间");
                    return;
                }
                initTime(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getPurchaseList(mSales_id, startDate, endDate, transferBillNo);
    }

    /**
     * Opens a date picker at today's date. type 1 sets the start date and reloads. Any other value
     * sets the end date and reloads with both dates.
     */
    private void initTime(int type) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (type == 1) {
                    // monthOfYear is zero-based, so 1 is added. Month index 0 with day 9 becomes
                    // "year-1-9", without zero padding.
                    mTvTime1.setText((year + "-") + (monthOfYear + 1) + "-" + dayOfMonth);
                    startDate = mTvTime1.getText().toString();
                    // Picked dates are sent from the text views and kept in the startDate and
                    // endDate fields for later loads.
                    mPresenter.getPurchaseList(mSales_id, mTvTime1.getText().toString(), endDate, transferBillNo);
                } else {
                    mTvTime2.setText((year + "-") + (monthOfYear + 1) + "-" + dayOfMonth);
                    endDate = mTvTime2.getText().toString();
                    // Both dates come from the labels, so the start date picked earlier is sent
                    // together with the new end date.
                    mPresenter.getPurchaseList(mSales_id, mTvTime1.getText().toString(), mTvTime2.getText().toString(), transferBillNo);
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Maps presenter message strings to UI states. "No data returned" shows the empty view and
        // stops the spinner. "Network unavailable" only stops the spinner. Load-more failure and
        // "no more data" are passed to the adapter. Any other text is ignored.
        switch (message) {
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mSwiperefresh.setRefreshing(false);
                break;
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
            default:
                break;
        }

    }
    @Override
    protected void onResume() {
        // The list reloads on every return to the page, using the current filters, which also
        // reapplies saved selections.
        super.onResume();
        mPresenter.getPurchaseList(mSales_id, startDate, endDate, transferBillNo);
    }
    /**
     * The purchase and depot callbacks of the shared contract are left empty. This page reacts
     * only to sell bill results.
     */
    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void loadDepotList(List<InventoryBean> inventoryBeans) {
    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean purchaseDepotList1Bean) {
    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean purchaseGoodsList1Bean) {
    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean purchaseDepotFormalBean) {

    }
}
