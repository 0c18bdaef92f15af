/*
 * Shows a paged, sortable list of client sales records for one kind of item, chosen by the
 * "extra_item" argument, with a keyword box, a date range and two sort headers. Filter state lives
 * in fields, and every full query passes the same set of fields to mPresenter.getClientList. These
 * queries come from refresh, resume, a sort tap, a completed date range or a search; load-more
 * calls getClientListMore with the same set. loadData replaces the list and its total,
 * loadMoreData appends a page, and showMessage reacts to fixed message strings by switching
 * between the list and the no-data view and by stopping the refresh and load-more indicators.
 * Views are bound in onCreateView and released in onDestroyView, so the click handlers and
 * callbacks assume that binding is live.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerClientSalesComponent;
import com.calvevia.app.di.module.ClientSalesModule;
import com.calvevia.app.mvp.contract.ClientSalesContract;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.mvp.presenter.ClientSalesPresenter;
import com.calvevia.app.mvp.ui.adapter.ClientOrderAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;

import java.util.Calendar;
import java.util.List;

public class ClientSingleFragment extends BaseFragment<ClientSalesPresenter> implements ClientSalesContract.View, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.tv_ck_pinpai)
    TextView mTvCkPinpai;
    @BindView(R.id.tv_ck_type)
    TextView mTvCkType;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.iv_up1)
    ImageView mIvUp1;
    @BindView(R.id.iv_down1)
    ImageView mIvDown1;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.iv_up2)
    ImageView mIvUp2;
    @BindView(R.id.iv_down2)
    ImageView mIvDown2;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    /**
     * Both sort headers are made visible in initData only when the authority string contains
     * "1904" or "ALL". Otherwise they keep the visibility given by the layout.
     */
    @BindView(R.id.ll_ck_stock_num)
    LinearLayout ll_ck_stock_num;
    @BindView(R.id.ll_ck_quota_num)
    LinearLayout ll_ck_quota_num;

    /**
     * These are the initial date for both pickers. They are set once to today in initData and
     * never updated after a pick, so each picker reopens at today rather than at the last chosen
     * date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Query filters sent with every request. keywords follows the edit box through the watcher,
     * and startDate and endDate stay empty until a range is picked. brandId, the three category
     * ids and the two boolean flags are never changed in this class, so they are always sent with
     * these initial values.
     */
    private String keywords = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * The initial sort matches type1 == 1, so the first tap on the quantity header switches to
     * ascending.
     */
    private String sort = "sell_num desc";
    private String brandId = "";
    private String categoryLevel1Id = "";
    private String categoryLevel2Id = "";
    private String categoryLevel3Id = "";
    private boolean onlyShowRefundBill = false;
    private boolean onlyShowSellBill = false;

    private ClientOrderAdapter mAdapter;

    /**
     * The Item string is stored under "extra_item" and read back with getArguments everywhere.
     * initData parses it with Integer.valueOf, so it must be a non-null decimal integer string,
     * such as "3".
     */
    public static ClientSingleFragment newInstance(String Item) {
        ClientSingleFragment fragment = new ClientSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", Item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module that wraps this view and injects the fragment, which
        // fills mPresenter.
        DaggerClientSalesComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .clientSalesModule(new ClientSalesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_client_single, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read first and checked at the end of this method to decide whether the sort headers are
        // shown.
        String authority = BaseActivity.getAuthority(getActivity());


        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        // Only "2", "3" and "4" change the hint; any other value keeps the layout's hint.
        if (getArguments().getString("extra_item").equals("2")) {
            mEtNum.setHint("请输入货号、商品名称");
        }
        if (getArguments().getString("extra_item").equals("3")) {
            mEtNum.setHint("请输入品牌名称");
        }
        if (getArguments().getString("extra_item").equals("4")) {
            mEtNum.setHint("请输入一级类别名称");

        }

        // The adapter gets the item kind as a number, so "4" becomes 4.
        mAdapter = new ClientOrderAdapter(R.layout.item_client_order, Integer.valueOf(getArguments().getString("extra_item")));
        // Each load-more request sends the filter fields as they are at that moment, so a changed
        // keyword or sort also affects later pages.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getClientListMore(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"), startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
            }
        });


        // 日期选择框的初始日期为当前日期
        final Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);

        // Only afterTextChanged does work. It copies the text into keywords on every edit, so
        // search, refresh and load-more use the latest text without reading the EditText.
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keywords = editable.toString();
            }
        });

        // This is a substring test on the authority string, not an exact match.
        if (authority.contains("1904") || authority.contains("ALL")) {
            ll_ck_stock_num.setVisibility(View.VISIBLE);
            ll_ck_quota_num.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // The message is matched against exact strings. Any other message is ignored. The cases
        // stop the spinner when there is no network, mark a failed load-more, show the empty view
        // with a total of 0 when nothing is returned, and end load-more when there are no more
        // pages.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;

            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;

            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                mTvSales.setText("总数据: 0条");
                break;

            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
        }
    }

    /**
     * Replaces the adapter contents with the first page. The total label comes from getTotal, not
     * from the list size: a page of 20 rows with a total of 57 shows "总数据: 57".
     */
    public void loadData(ClientBean.DataBean data) {
        // An empty page shows the no-data view. A non-empty page hides it and shows the list.
        if (data.getPageInfo().getList().isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        }
        mSwiperefresh.setRefreshing(false);
        mTvSales.setText("总数据: " + data.getPageInfo().getTotal());
        mAdapter.setNewData(data.getPageInfo().getList());
    }

    /**
     * loadMoreComplete resets the load-more state before addData appends the page to the rows
     * already shown.
     */
    public void loadMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> list) {
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handler against the view returned by the base
        // class. The returned unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields and click listeners. It must run only once per binding.
        unbinder.unbind();
    }

    /**
     * Toggle state for the quantity header (type1) and the amount header (type2). A value of 1
     * means the next tap sorts ascending, and 2 means the next tap sorts descending. Tapping one
     * header resets the other header to 1.
     */
    int type1 = 1;
    int type2 = 1;

    @OnClick({R.id.ll_ck_quota_num, R.id.ll_ck_stock_num, R.id.ll_time, R.id.tv_ck_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starting with type2 at 1, the first tap sets "sell_money asc" and type2 to 2, and
            // the second tap sets "sell_money desc" and type2 to 1. The quantity header's arrows
            // and type1 are reset so that only one header looks selected.
            case R.id.ll_ck_quota_num:
                //金额从大到小，金额从小到大
                type1 = 1;

                mTvName2.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvName1.setTextColor(getResources().getColor(R.color.black));

                mIvUp1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                mIvDown1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));

                if (type2 == 1) {
                    type2 = 2;
                    sort = "sell_money asc";

                    mIvUp2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    mIvDown2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));

                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"), startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                } else {
                    type2 = 1;
                    sort = "sell_money desc";

                    mIvUp2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down_sel));

                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"), startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                }
                break;

            // type1 starts at 1 while sort is already "sell_num desc", so the first tap here gives
            // "sell_num asc" and the second tap returns to "sell_num desc".
            case R.id.ll_ck_stock_num:
                //数量从大到小，数量从小到大
                type2 = 1;

                mTvName1.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvName2.setTextColor(getResources().getColor(R.color.black));

                mIvUp2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                mIvDown2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));

                if (type1 == 1) {
                    type1 = 2;
                    sort = "sell_num asc";
                    mIvUp1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    mIvDown1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));

                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"), startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                } else {
                    type1 = 1;
                    sort = "sell_num desc";

                    mIvUp1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down_sel));

                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"), startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                }
                break;

            case R.id.ll_time:
                // Two pickers are chained. The first sets startDate and then opens the second from
                // its callback, and only a completed second pick sets endDate and runs the query.
                // Cancelling the second picker leaves the new startDate in place without
                // requerying.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence the +1. Values are zero-padded, so
                        // month index 2 and day 5 in year Y give "Y-03-05".
                        String S_month = String.valueOf(month + 1);
                        String S_day = String.valueOf(dayOfMonth);
                        if (S_month.length() == 1) {
                            S_month = "0" + S_month;
                        }
                        if (S_day.length() == 1) {
                            S_day = "0" + S_day;
                        }


                        mTvTime1.setText(year + "-" + S_month + "-" + S_day);
                        startDate = year + "-" + S_month + "-" + S_day;

                        // The end picker also opens at today's date, not at the chosen start date,
                        // and nothing stops the end date from coming before the start date.
                        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                String S_month = String.valueOf(month + 1);
                                String S_day = String.valueOf(dayOfMonth);
                                if (S_month.length() == 1) {
                                    S_month = "0" + S_month;
                                }
                                if (S_day.length() == 1) {
                                    S_day = "0" + S_day;
                                }

                                endDate = year + "-" + S_month + "-" + S_day;
                                mTvTime2.setText(year + "-" + S_month + "-" + S_day);
                                mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"), startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);

                            }
                        }, mYear, mMonth, mDay).show();
                    }
                }, mYear, mMonth, mDay).show();
                break;

            case R.id.tv_ck_search:
                // An empty keyword blocks the search, with a hint matching the item kind. For
                // kinds other than "2", "3" and "4" it returns without any message.
                if (TextUtils.isEmpty(keywords)) {
                    if (getArguments().getString("extra_item").equals("2")) {
                        ToastTip.show(getActivity(), "请输入货号、商品名称");
                    }
                    if (getArguments().getString("extra_item").equals("3")) {
                        ToastTip.show(getActivity(), "请输入品牌名称");
                    }
                    if (getArguments().getString("extra_item").equals("4")) {
                        ToastTip.show(getActivity(), "请输入一级类别名称");
                    }
                    return;
                }

                mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"), startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the full query with the current filters, including an empty
        // keyword.
        mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"), startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the query every time the fragment resumes, so returning to it reloads the list with
        // the filters still held in the fields.
        mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"), startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
    }

}
