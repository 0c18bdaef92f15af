/*
 * Shows a list of unpaid bills fetched through the presenter, lets the user filter them by bill
 * number and a start/end date, tick bills, and save the ticked ones to a local LitePal table
 * before closing. initData reads intent extras and shared preferences, wires every listener and
 * sends the first request. The presenter answers through loadSellBillData, loadSellBillMoreData or
 * showMessage. The filter fields listId, startDate, endDate and transferBillNo are shared by every
 * request path: first load, refresh, load-more, search, date picks and clearing the number field.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerSalesComponent;
import com.calvevia.app.di.module.SalesModule;
import com.calvevia.app.mvp.contract.SalesContract;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SalesBean;
import com.calvevia.app.mvp.presenter.SalesPresenter;
import com.calvevia.app.mvp.ui.adapter.SalesPay1Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class SalesPayActivity extends BaseActivity<SalesPresenter> implements SalesContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_num)
    EditText mEtNum;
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
    /**
     * Read from the "salesType" extra with default 1. The value 1 picks the sales-order title, and
     * any other value picks the purchase-order title. It is also passed to the adapter and to
     * every presenter request.
     */
    private int mSalesType;
    private String mSales_id;
    /**
     * Seeded with today in initData and overwritten on each date pick, so the picker reopens on
     * the last chosen date. The month is zero-based, as in Calendar and DatePicker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Both stay empty until a date is picked in initTime. They are sent unchanged with every
     * request.
     */
    private String startDate = "";
    private String endDate = "";
    private SalesPay1Adapter mAdapter;
    /**
     * Tracks whether the number field has focus, so scrolling hides the keyboard only while the
     * field is focused.
     */
    private boolean mHasFocus;

    /**
     * Bill number from the "order" extra. loadSellBillData drops a matching bill from each
     * first-page result.
     */
    private String mOrder = "";

    /**
     * Only checked for being non-null and non-empty. The selected bills themselves are read from
     * the LitePal table, not from this list.
     */
    private List<SalesAddBean> mSalesAddBeans;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component for this view and injects mPresenter, which initData and the
        // listeners use.
        DaggerSalesComponent
                .builder()
                .appComponent(appComponent)
                .salesModule(new SalesModule(SalesPayActivity.this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sales_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes the four click targets to onViewClicked through
        // SalesPayActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mSalesType = getIntent().getIntExtra("salesType", 1);
        mOrder = getIntent().getStringExtra("order");
        if (mSalesType == 1) {
            initTopBar(mTopbar, RxSPTool.getString(this, "sales_name") + "-" + "待收款销售单");
        } else {
            initTopBar(mTopbar, RxSPTool.getString(this, "sales_name") + "-" + "待付款采购单");
        }
        mSales_id = RxSPTool.getString(this, "sales_id");
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);//获取当前年份
        mMonth = c.get(Calendar.MONTH);//获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码

        // Unchecked cast of the "list" extra. It is null when the extra is absent, and
        // loadSellBillData allows for that.
        mSalesAddBeans = (List<SalesAddBean>) getIntent().getSerializableExtra("list");
        mAdapter = new SalesPay1Adapter(R.layout.item_sales_pay1, mSalesType);
        // Load-more asks for the next page with the same filters. Results arrive in
        // loadSellBillMoreData, and paging end or failure arrive through showMessage.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreSellBill(mSalesType, mSales_id, listId, startDate, endDate, transferBillNo);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the selection flag on the bean itself. Nothing is stored until tv_save
                // is clicked.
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
                // Typing only stores the number, and the search button sends the request. Emptying
                // the field clears the filter and reloads at once.
                if (!TextUtils.isEmpty(s.toString())) {
                    transferBillNo = s.toString();
                } else {
                    transferBillNo = "";
                    mPresenter.getSellBill(mSalesType, mSales_id, listId, startDate, endDate, transferBillNo);
                }
            }
        });
        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
            }
        });
        // Any scroll state change while the field has focus hides the keyboard and drops focus.
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mHasFocus) {
                    ShowKeyUtil.hideKeyboard(SalesPayActivity.this);
                    mEtNum.clearFocus();
                    mHasFocus = false;
                }
            }
        });
        // listId stays "" unless the "list_id" extra is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("list_id"))) {
            listId = getIntent().getStringExtra("list_id");
        }
        mPresenter.getSellBill(mSalesType, mSales_id, listId, startDate, endDate, transferBillNo);
    }

    /**
     * Declared after initData, but field initializers run at construction, so both are already ""
     * when initData first reads them.
     */
    private String transferBillNo = "";
    private String listId = "";


    @Override
    public void loadSellBillData(List<SalesBean.DataBean.ListBean> dataBeans) {
        mSwiperefresh.setRefreshing(false);
        // Removes the bill whose number equals mOrder. This edits the list passed in by the
        // presenter.
        if (!TextUtils.isEmpty(mOrder)) {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getBillNo().equals(mOrder)) {
                    dataBeans.remove(i);
                }
            }
        }
        // An empty result only shows the no-data view. The adapter keeps whatever rows it already
        // held.
        if (dataBeans.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            // When the intent list is non-empty, each bill whose id equals a saved row's sales_id
            // is marked selected. For example, a saved row with sales_id 42 preselects the bill
            // with id 42.
            List<SalesAddBean> dataBeans1 = LitePal.findAll(SalesAddBean.class);
            if (mSalesAddBeans != null && !mSalesAddBeans.isEmpty()) {
                for (SalesBean.DataBean.ListBean listBean : dataBeans) {
                    for (SalesAddBean addBean : dataBeans1) {
                        if (listBean.getBillId() == addBean.getSales_id()) {
                            listBean.setSel(true);
                        }
                    }
                }
            }
            mRlNoData.setVisibility(View.GONE);
            mAdapter.setNewData(dataBeans);
        }
    }

    @Override
    public void loadSellBillMoreData(List<SalesBean.DataBean.ListBean> dataBeans) {
        // Ends the current load-more state before appending, so the adapter can ask for another
        // page later.
        mAdapter.loadMoreComplete();
        mAdapter.addData(dataBeans);
    }

    @Override
    public void showMessage(String message) {
        // Dispatches on the exact message text, and any other text is ignored. The cases handle
        // load-more failure, no data returned (show empty view, stop spinner), network unavailable
        // (stop spinner) and no more data (end paging).
        switch (message) {
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mSwiperefresh.setRefreshing(false);
                break;
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
        }
    }

    /**
     * Click handler for tv_time1, tv_time2, tv_ck_search and tv_save, set up by the view binding.
     * Closing the keyboard first keeps the field from holding focus during the action.
     */
    public void onViewClicked(View view) {
        ShowKeyUtil.hideKeyboard(this);//关闭输入法
        mEtNum.clearFocus();
        switch (view.getId()) {
            case R.id.tv_ck_search:
                // Search requires a typed bill number, otherwise a toast is shown and no request
                // is sent.
                if (TextUtils.isEmpty(transferBillNo)) {
                    ToastTip.show(this, "请输入单号");
                    return;
                }
                mPresenter.getSellBill(mSalesType, mSales_id, listId, startDate, endDate, transferBillNo);
                break;
            case R.id.tv_save:
                // Clears the table first, so after saving it holds exactly the bills ticked now.
                // Only rows loaded into the adapter, including pages loaded so far, are
                // considered.
                LitePal.deleteAll(SalesAddBean.class);
                for (SalesBean.DataBean.ListBean listBean : mAdapter.getData()) {
                    KLog.e(listBean.isSel());
                    if (listBean.isSel()) {
                        int billId = listBean.getBillId();
                        String billNo = listBean.getBillNo();
                        String unOverMoney = listBean.getUnOverMoney();
                        SalesAddBean addBean = new SalesAddBean();
                        addBean.setSales_id(billId);
                        addBean.setAmountReal(listBean.getAmountReal().toString());
                        addBean.setPreferential(listBean.getPreferential().toString());
                        addBean.setSellOrPurchaseMoney(listBean.getPreferential().toString());
                        addBean.setSellOrPurchaseNum(listBean.getPreferential().toString());
                        addBean.setBillNo(billNo);
                        addBean.setUnOverMoney(unOverMoney);
                        addBean.save();
                    }
                }
                // Closes the screen after saving. The saved selection is left in the LitePal
                // table.
                finish();
                break;
            case R.id.tv_time1:
                initTime(1);
                break;
            case R.id.tv_time2:
                // An end date can only be picked once the start label no longer shows its
                // placeholder text.
                if (mTvTime1.getText().equals("开始时间")) {
                    ToastTip.show(this, "请选择开始时间");
                    return;
                }
                initTime(2);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the first-page request with all current filters.
        mPresenter.getSellBill(mSalesType, mSales_id, listId, startDate, endDate, transferBillNo);
    }

    /**
     * state 1 sets the start date, and any other value sets the end date. Each pick immediately
     * reloads the first page.
     */
    private void initTime(final int state) {
        // 日期选择弹窗
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                if (state == 1) {
                    startDate = getTime(year, monthOfYear, dayOfMonth);
                    mTvTime1.setText(getTime(year, monthOfYear, dayOfMonth));
                    // The label text was just set from the same date, so it matches startDate.
                    mPresenter.getSellBill(mSalesType, mSales_id, listId, mTvTime1.getText().toString(), endDate, transferBillNo);
                } else {
                    endDate = getTime(year, monthOfYear, dayOfMonth);
                    mTvTime2.setText(getTime(year, monthOfYear, dayOfMonth));
                    // Sends both labels. The start label is set, because tv_time2 cannot open the
                    // picker until a start date exists.
                    mPresenter.getSellBill(mSalesType, mSales_id, listId, mTvTime1.getText().toString(), mTvTime2.getText().toString(), transferBillNo);
                }
            }
        }, mYear, mMonth, mDay);
        dialog.show();
    }
}
