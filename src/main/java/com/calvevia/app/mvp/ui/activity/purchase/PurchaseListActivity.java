/*
 * Shows a paged list of bills for the sales id stored in shared preferences, and reloads it
 * through the injected presenter whenever a filter, sort, date range, pull-to-refresh or resume
 * changes what should be shown. The fields keywords, startDate, endDate, sort and the two
 * bill-type flags hold the current query, and every getSupplierList or getMoreSupplierList call
 * sends all of them together. Results come back through loadSupplierData, which replaces the rows
 * and totals, and loadSupplierMoreData, which appends a page. showMessage handles the error and
 * end-of-data cases by exact message text, and tapping a row opens a purchase or purchase-return
 * detail screen depending on its bill type.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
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
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;
import com.calvevia.app.mvp.ui.adapter.ClientOrderAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Calendar;
import java.util.List;

public class PurchaseListActivity extends BaseActivity<PurchaseTaskPresenter> implements PurchaseTaskContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_ck_name)
    EditText mEtNum;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.ck_1)
    CheckBox mCk1;
    @BindView(R.id.ck_2)
    CheckBox mCk2;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.tv_sales1)
    TextView mTvSales1;
    @BindView(R.id.tv_sales2)
    TextView mTvSales2;
    @BindView(R.id.tv_sales3)
    TextView mTvSales3;
    @BindView(R.id.iv_up1)
    ImageView mIvUp1;
    @BindView(R.id.iv_down1)
    ImageView mIvDown1;
    @BindView(R.id.ll_ck_stock_num)
    LinearLayout ll_ck_stock_num;
    @BindView(R.id.iv_up2)
    ImageView mIvUp2;
    @BindView(R.id.iv_down2)
    ImageView mIvDown2;
    @BindView(R.id.ll_ck_quota_num)
    LinearLayout ll_ck_quota_num;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    Unbinder unbinder;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    /**
     * Query state reused by every list request; keywords follows the search box on each edit, and
     * the two dates are set only by the picker pair in onViewClicked.
     */
    private String keywords = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Initial order until a sort header is tapped; the header clicks replace it with purchase_num
     * or purchase_money, asc or desc.
     */
    private String sort = "create_time desc";
    /**
     * At most one of these is true at a time, set by the mutually exclusive checkboxes; both stay
     * false until either box is first checked.
     */
    private boolean onlyShowRefundBill = false;
    private boolean onlyShowSellBill = false;
    /**
     * Initial date for both pickers, captured once in initData from the current day and not
     * updated afterwards; mMonth is zero-based, as Calendar returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private ClientOrderAdapter mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_purchase_list;
    }

    /**
     * Builds the component with a module wrapping this view, then injects the presenter that every
     * list request goes through, so this must run before any mPresenter call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPurchaseTaskComponent.builder()
                .appComponent(appComponent)
                .purchaseTaskModule(new PurchaseTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化顶部导航
        initTopBar(mTopbar, RxSPTool.getString(PurchaseListActivity.this, "sales_name") + "-采购单");
        mSwiperefresh.setOnRefreshListener(this);
        //设置 SwipeRefreshLayout 显示的颜色
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        //初始化适配器
        mAdapter = new ClientOrderAdapter(R.layout.item_client_order,1);
        //初始化RecyclerView
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Bill type 2 opens the purchase detail screen and every other type opens the
                // purchase-return screen; both branches write category and text_type to
                // preferences first and pass the bill number as id with type "2".
                if(mAdapter.getData().get(position).getBillType() == 2){
                    RxSPTool.putString(PurchaseListActivity.this,"category","采购");
                    RxSPTool.putString(PurchaseListActivity.this, "text_type", "采购-多人-编辑");
                    Intent intent = new Intent(PurchaseListActivity.this,PurchaseDetailActivity.class);
                    intent.putExtra("id",mAdapter.getData().get(position).getBillNo());
                    intent.putExtra("type","2");
                    ArmsUtils.startActivity(intent);
                }else {
                    RxSPTool.putString(PurchaseListActivity.this,"category","采购退货");
                    RxSPTool.putString(PurchaseListActivity.this, "text_type", "采购退货-多人-编辑");
                    Intent intent = new Intent(PurchaseListActivity.this,PurchaseReturnDetailActivity.class);
                    intent.putExtra("id",mAdapter.getData().get(position).getBillNo());
                    intent.putExtra("type","2");
                    ArmsUtils.startActivity(intent);
                }
            }
        });
        //设置时间
        Calendar ca = Calendar.getInstance();//获取年月日
        mYear = ca.get(Calendar.YEAR);//获取年月日
        mMonth = ca.get(Calendar.MONTH);//获取月份，0表示1月份
        mDay = ca.get(Calendar.DAY_OF_MONTH);//获取当前天数
        // Only afterTextChanged does anything: keywords tracks every edit, so refreshes, sorts and
        // filters also send whatever is typed, even if search was never pressed.
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keywords = s.toString();
            }
        });
        // Shows the two sort headers and the quantity and amount totals only when the authority
        // string contains 1704 or ALL as a substring; otherwise their visibility is left as the
        // layout sets it.
        String authority = getAuthority(PurchaseListActivity.this);//获取权限的值
        if (authority.contains("1704") || authority.contains("ALL")) {
            ll_ck_stock_num.setVisibility(View.VISIBLE);
            ll_ck_quota_num.setVisibility(View.VISIBLE);
            mTvSales1.setVisibility(View.VISIBLE);
            mTvSales2.setVisibility(View.VISIBLE);
        }


        // Checking box 1 turns on the refund-bill flag and clears the other one, and the checked
        // box is made unclickable so a tap cannot uncheck it, leaving exactly one box selected
        // after the first choice. Unchecking mCk2 here re-enters mCk2's listener with isChecked
        // false, which does nothing, so only one request is sent.
        mCk1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    onlyShowRefundBill = true;
                    onlyShowSellBill =false;
                    mCk1.setChecked(true);
                    mCk1.setClickable(false);
                    mCk2.setChecked(false);
                    mCk2.setClickable(true);
                    mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
                }

            }
        });

        // Mirror of mCk1's listener for the sell-bill flag, with the roles of the two boxes
        // swapped.
        mCk2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    onlyShowSellBill = true;
                    onlyShowRefundBill =false;
                    mCk2.setChecked(true);
                    mCk2.setClickable(false);
                    mCk1.setChecked(false);
                    mCk1.setClickable(true);
                    mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
                }
            }
        });



    }

    /**
     * Sort direction state per header: 1 means the next tap sorts ascending and 2 means
     * descending; tapping one header resets the other header's value to 1.
     */
    int type1 =1;
    int type2 =1;
    @OnClick({R.id.ll_ck_stock_num, R.id.ll_ck_quota_num, R.id.ll_time, R.id.tv_ck_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_stock_num:
                type2 = 1;
                mTvName1.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvName2.setTextColor(getResources().getColor(R.color.black));
                mIvUp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
                mIvDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
                // Example: the first tap on the quantity header gives purchase_num asc and type1
                // 2, and the second gives purchase_num desc and type1 1; tapping the amount header
                // in between resets type1, so the next quantity tap starts at asc again.
                if (type1 == 1) {
                    type1 = 2;
                    sort = "purchase_num asc";
                    mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
                    mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
                } else {
                    type1 = 1;
                    sort = "purchase_num desc";
                    mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down_sel));
                    mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
                }
                break;
            // Same toggle on purchase_money driven by type2, with the quantity header's label
            // colour and arrows reset.
            case R.id.ll_ck_quota_num:
                type1 = 1;
                mTvName2.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvName1.setTextColor(getResources().getColor(R.color.black));
                mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
                mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
                if (type2 == 1) {
                    type2 = 2;
                    sort = "purchase_money asc";
                    mIvUp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    mIvDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
                    mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
                } else {
                    type2 = 1;
                    sort = "purchase_money desc";
                    mIvUp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down_sel));
                    mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
                }
                break;
            case R.id.ll_time:
                // Opens a start-date picker whose confirmation opens an end-date picker; the list
                // reloads only after the end date is set, so cancelling the second dialog leaves
                // startDate and its label changed but sends no request.
                new DatePickerDialog(PurchaseListActivity.this, new DatePickerDialog.OnDateSetListener() {
                    //绑定监听器(How the parent is notified that the date is set.)
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mTvTime1.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // The month is zero-based, hence the +1, and no zero padding is added, so
                        // monthOfYear 2 with day 5 gives a string ending in -3-5.
                        startDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        new DatePickerDialog(PurchaseListActivity.this, new DatePickerDialog.OnDateSetListener() {
                            //绑定监听器(How the parent is notified that the date is set.)
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                endDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                mTvTime2.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
                            }
                        }
                                //设置初始日期
                                , mYear, mMonth, mDay).show();
                    }
                }
                        //设置初始日期
                        , mYear, mMonth, mDay).show();
                break;
            case R.id.tv_ck_search:
                // Search refuses an empty box with a toast and sends no request; a non-empty
                // search still applies the current dates, sort and flags.
                if(TextUtils.isEmpty(keywords)){
                    ToastTip.show(PurchaseListActivity.this,"请输入销售单号");
                    return;
                }
                mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
                break;
        }
    }


    @Override
    public void showMessage(String message) {
        // Matches the presenter's message text exactly; any other text falls through with no
        // effect.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            // An empty result hides the list, shows the no-data view and zeroes all three totals.
            case "接口没有返回数据":
                //显示无数据图像
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                mTvSales1.setText("销量: 0");
                mTvSales2.setText("销额: ¥0");
                mTvSales3.setText("总数据: 0条");
                break;
            // Load-more failure goes to the adapter so it can show its retry state, while end of
            // data stops further load-more requests.
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                //显示没有更多数据
                mAdapter.loadMoreEnd();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the first-page query with the current state; the spinner stops in
        // loadSupplierData or in the matching showMessage case.
        mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from a detail screen opened by a row tap shows the
        // current data.
        super.onResume();
        mPresenter.getSupplierList(RxSPTool.getString(PurchaseListActivity.this, "sales_id"), startDate, endDate, keywords, sort, onlyShowRefundBill, onlyShowSellBill);

    }

    //采购列表
    @Override
    public void loadPurchaseData(List<PurchaseListBean.DataBean.ListBean> listBean) {

    }

    /**
     * These contract callbacks have empty bodies here, so any purchase, depot, goods or
     * merge-preview data delivered to this view is not shown.
     */
    @Override
    public void loadPurchaseMoreData(List<PurchaseListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void loadDepotList(List<InventoryBean> data) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean depotList1) {

    }

    //商品清单
    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean goodsList1) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean depotFormal) {

    }

    //供应商列表
    @Override
    public void loadSupplierData(ClientBean.DataBean dataBean) {
        // Stops the spinner before anything else so it ends even for an empty page; afterwards
        // exactly one of the list and the no-data view is visible.
        mSwiperefresh.setRefreshing(false);
        if (dataBean.getPageInfo().getList().isEmpty()) {
            //显示无数据图像
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            //显示正常数据
            mRv.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
        }
        mTvSales1.setText("销量: " + dataBean.getAllPurchaseNum());
        mTvSales2.setText("销额: ¥" + dataBean.getAllPurchaseMoney());
        mTvSales3.setText("总数据: " + dataBean.getPageInfo().getTotal());
        // Replaces all rows, discarding any pages that load-more appended earlier.
        mAdapter.setNewData(dataBean.getPageInfo().getList());
    }

    @Override
    public void loadSupplierMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> listBeans) {
        // Marks the load-more request done before appending, so the adapter can ask for the next
        // page when the user scrolls to the end again.
        mAdapter.loadMoreComplete();
        mAdapter.addData(listBeans);
    }

}
