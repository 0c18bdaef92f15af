/*
 * Lists unpaid purchase bills for the salesperson id stored in preferences, and lets the user
 * filter by bill number or date range and mark bills. Every query goes through the injected
 * presenter with the same four values: salesperson id, start date, end date and bill number. The
 * first page arrives in loadSellBillData and later pages in loadSellBillMoreData, while
 * showMessage ends the refresh or load-more state based on the presenter's message text. Tapping a
 * row's child view toggles its mark and mirrors it in the LitePal SalesAddBean table, which both
 * load methods re-read to flag rows, so marks survive refreshes and re-entry.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.app.DatePickerDialog;
import android.os.Bundle;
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
import com.calvevia.app.di.component.DaggerPurchaseTaskComponent;
import com.calvevia.app.di.module.PurchaseTaskModule;
import com.calvevia.app.mvp.contract.PurchaseTaskContract;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SalesBean;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;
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

/**
 * 待付款采购单
 */

public class PurchasePayActivity extends BaseActivity<PurchaseTaskPresenter> implements PurchaseTaskContract.View, SwipeRefreshLayout.OnRefreshListener {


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
    /**
     * Read once in initData from the "sales_id" preference and sent as the first argument of every
     * list request.
     */
    private String mSales_id;
    /**
     * Holds SalesBean.DataBean.ListBean rows; the child-click handler casts each item to that
     * type, so other row types would fail there.
     */
    private SalesPay4Adapter mAdapter;
    //日期
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * transferBillNo, startDate and endDate start empty and are what refresh, load-more, search
     * and resume send. Dates picked in the dialog are stored in these two fields from the label
     * text; search sets them back to "".
     */
    private String transferBillNo = "";
    private String startDate = "";
    private String endDate = "";

    /**
     * Entries from the "list" extra, possibly null; the first page always appends them as unmarked
     * rows, and their marks then come only from the database.
     */
    private List<SalesAddBean> mSalesAddBeans;
    /**
     * Bill number from the "order" extra; when null or empty, no rows are filtered out by bill
     * number.
     */
    private String mOrder;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPurchaseTaskComponent
                .builder()
                .appComponent(appComponent)
                .purchaseTaskModule(new PurchaseTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        //接收数据
        mSalesAddBeans = (List<SalesAddBean>) getIntent().getSerializableExtra("list");
        mOrder = getIntent().getStringExtra("order");
        // Overwrites the shared "category" preference each time this screen initialises.
        RxSPTool.putString(this, "category", "采购");
        initTopBar(mTopbar, "待付款采购单");
        mTvName.setText("[" + RxSPTool.getString(this, "sales_name") + "]");
        mSales_id = RxSPTool.getString(this, "sales_id");
        // 初始化当前日期
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        mAdapter = new SalesPay4Adapter(R.layout.item_sales_pay1);
        // The load-more callback reads the filter fields at call time, so later pages use whatever
        // filters the last first-page request used.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMorePurchaseList(mSales_id, startDate, endDate, transferBillNo);
            }
        });
        //item切换按钮
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.e(((SalesBean.DataBean.ListBean) mAdapter.getData().get(position)).isSel());
                // Unmarked row: save a SalesAddBean with its id, bill number and unpaid amount.
                // Marked row: delete every saved entry with that id, including duplicates. In both
                // cases the flag is then flipped and only that row is redrawn.
                if (!((SalesBean.DataBean.ListBean) mAdapter.getData().get(position)).isSel()) {
                    int id = ((SalesBean.DataBean.ListBean) mAdapter.getData().get(position)).getId();
                    String billNo = ((SalesBean.DataBean.ListBean) mAdapter.getData().get(position)).getBillNo();
                    String unOverMoney = ((SalesBean.DataBean.ListBean) mAdapter.getData().get(position)).getUnOverMoney();

                    SalesAddBean salesAddBean = new SalesAddBean();
                    salesAddBean.setSales_id(id);
                    salesAddBean.setBillNo(billNo);
                    salesAddBean.setUnOverMoney(unOverMoney);
                    salesAddBean.save();
                } else {
                    LitePal.deleteAll(SalesAddBean.class, "sales_id = ?", ((SalesBean.DataBean.ListBean) mAdapter.getData().get(position)).getId() + "");

                }
                ((SalesBean.DataBean.ListBean) mAdapter.getData().get(position)).setSel(!((SalesBean.DataBean.ListBean) mAdapter.getData().get(position)).isSel());
                mAdapter.notifyItemChanged(position);
            }
        });
        // Keeps transferBillNo equal to the box text; typing alone sends no request until search,
        // refresh, a date pick or resume.
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    transferBillNo = editable.toString();
                } else {
                    transferBillNo = "";
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Messages not listed are ignored. A network failure only stops the spinner, and an empty
        // response also shows the no-data view. The last two cases end or fail only the adapter's
        // load-more footer.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click routing through PurchasePayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_search, R.id.tv_time1, R.id.tv_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_search:
                // Search needs a bill number and clears both dates and their labels, so it queries
                // by number alone.
                if (TextUtils.isEmpty(transferBillNo)) {
                    ToastTip.show(this, "请输入采购单号");
                    return;
                }
                startDate = "";
                endDate = "";
                mTvTime1.setText("开始时间");
                mTvTime2.setText("结束时间");
                mPresenter.getPurchaseList(mSales_id, startDate, endDate, transferBillNo);
                break;
            case R.id.tv_time1:
                //开始日期
                initTime(1);
                break;
            case R.id.tv_time2:
                // The start date counts as chosen only when its label no longer shows the
                // placeholder; search puts the placeholder back.
                if (mTvTime1.getText().equals("开始时间")) {
                    ToastTip.show(this, "请选择开始时间");
                    return;
                } else {
                    //结束日期
                    initTime(2);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the first page with the current filter fields.
        mPresenter.getPurchaseList(mSales_id, startDate, endDate, transferBillNo);
    }

    @Override
    public void loadPurchaseData(List<PurchaseListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void loadSellBillData(List<SalesBean.DataBean.ListBean> listBeans) {
        //隐藏键盘
        ShowKeyUtil.hideKeyboard(this);
        mSwiperefresh.setRefreshing(false);
        if (!TextUtils.isEmpty(mOrder)) {
            // The loop removes rows whose bill number equals mOrder before anything is appended.
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getBillNo().equals(mOrder)) {
                    listBeans.remove(i);
                }
            }
        }
        if (listBeans.isEmpty()) {
            // Saved marks are read before the extras are appended, so appended rows can be flagged
            // too.
            List<SalesAddBean> salesAddBeans = LitePal.findAll(SalesAddBean.class);
            if (mSalesAddBeans == null || mSalesAddBeans.isEmpty()) {
                mRlNoData.setVisibility(View.VISIBLE);
                mAdapter.setNewData(listBeans);
            } else {
                for (SalesAddBean salesAddBean : mSalesAddBeans) {
                    listBeans.add(new SalesBean.DataBean.ListBean(salesAddBean.getSales_id(), salesAddBean.getBillNo(), salesAddBean.getUnOverMoney(), false));
                }
                for (SalesAddBean salesAddBean : salesAddBeans) {
                    for (SalesBean.DataBean.ListBean listBean : listBeans) {
                        if (salesAddBean.getSales_id() == listBean.getId()) {
                            listBean.setSel(true);
                        }
                    }
                }
                mRlNoData.setVisibility(View.GONE);
                mAdapter.setNewData(listBeans);
            }
        } else {
            List<SalesAddBean> salesAddBeans = LitePal.findAll(SalesAddBean.class);
            if (mSalesAddBeans != null && !mSalesAddBeans.isEmpty()) {
                for (SalesAddBean salesAddBean : mSalesAddBeans) {
                    listBeans.add(new SalesBean.DataBean.ListBean(salesAddBean.getSales_id(), salesAddBean.getBillNo(), salesAddBean.getUnOverMoney(), false));
                }
            }
            for (SalesAddBean salesAddBean : salesAddBeans) {
                for (SalesBean.DataBean.ListBean listBean : listBeans) {
                    if (salesAddBean.getSales_id() == listBean.getId()) {
                        listBean.setSel(true);
                    }
                }
            }
            mRlNoData.setVisibility(View.GONE);
            mAdapter.setNewData(listBeans);
        }
    }

    @Override
    public void loadDepotList(List<InventoryBean> listBeans) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean purchaseDepotList1Bean) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean purchaseGoodsList1Bean) {

    }

    @Override
    public void loadPurchaseMoreData(List<PurchaseListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void loadSupplierData(ClientBean.DataBean dataBean) {

    }

    @Override
    public void loadSupplierMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> listBeans) {

    }

    @Override
    public void loadSellBillMoreData(List<SalesBean.DataBean.ListBean> listBeans) {
        // Later pages get the same exclusion; their rows are checked against saved selections
        // but not the passed-in entries.
        if (!TextUtils.isEmpty(mOrder)) {
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getBillNo().equals(mOrder)) {
                    listBeans.remove(i);
                }
            }
        }
        List<SalesAddBean> salesAddBeans = LitePal.findAll(SalesAddBean.class);
        for (SalesAddBean salesAddBean : salesAddBeans) {
            for (SalesBean.DataBean.ListBean listBean : listBeans) {
                if (salesAddBean.getSales_id() == listBean.getId()) {
                    listBean.setSel(true);
                }
            }
        }
        mAdapter.loadMoreComplete();
        mAdapter.addData(listBeans);
    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean purchaseDepotFormalBean) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_purchase_payment;
    }

    //初始化日期
    private void initTime(int type) {
        // Type 1 stores the start date and requests with the current end date. Type 2 stores the
        // end date and sends the start label text as the start date.
        new DatePickerDialog(PurchasePayActivity.this,
                //绑定监听器
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        if (type == 1) {
                            // Picker months are zero-based: month 0, day 5 shows as "-1-5". The
                            // label text is kept as the start date.
                            mTvTime1.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            startDate = mTvTime1.getText().toString();
                            mPresenter.getPurchaseList(mSales_id, mTvTime1.getText().toString(), endDate, transferBillNo);
                        } else {
                            mTvTime2.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            endDate = mTvTime2.getText().toString();
                            mPresenter.getPurchaseList(mSales_id, mTvTime1.getText().toString(), mTvTime2.getText().toString(), transferBillNo);
                        }

                    }
                }
                //设置初始日期
                , mYear, mMonth, mDay).show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page whenever the screen returns to the foreground, so rows and marks
        // are re-read with the current filters.
        mPresenter.getPurchaseList(mSales_id, startDate, endDate, transferBillNo);
    }
}
