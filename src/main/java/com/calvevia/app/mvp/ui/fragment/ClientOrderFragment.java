/*
 * Shows a client's sell and refund bills as a paged, filterable list, driven by
 * ClientSalesPresenter through the ClientSalesContract view callbacks. The query state lives in
 * fields: date range, keyword, sort clause, the two bill-type flags, and brand and category ids.
 * Every reload sends that whole set plus the stored sales_id and the extra_item argument to
 * getClientList, or to getClientListMore when the list scrolls to its end. The presenter answers
 * through loadData, loadMoreData or showMessage. These replace the list, append to it, or end the
 * refresh and load-more states. Because onResume also reloads, each return to this screen fetches
 * the first page again.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerClientSalesComponent;
import com.calvevia.app.di.module.ClientSalesModule;
import com.calvevia.app.mvp.contract.ClientSalesContract;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.mvp.presenter.ClientSalesPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.adapter.ClientOrderAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as the contract's view and as the pull-to-refresh listener, so both presenter answers and
 * swipe gestures arrive here.
 */
public class ClientOrderFragment extends BaseFragment<ClientSalesPresenter> implements ClientSalesContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_time_1)
    TextView mTvTime1;
    @BindView(R.id.tv_time_2)
    TextView mTvTime2;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.tv_name_1)
    TextView mTvName1;
    @BindView(R.id.iv_up_1)
    ImageView mIvUp1;
    @BindView(R.id.iv_down_1)
    ImageView mIvDown1;
    @BindView(R.id.tv_name_2)
    TextView mTvName2;
    @BindView(R.id.iv_up_2)
    ImageView mIvUp2;
    @BindView(R.id.iv_down_2)
    ImageView mIvDown2;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_sales_1)
    TextView mTvSales1;
    @BindView(R.id.tv_sales_2)
    TextView mTvSales2;
    @BindView(R.id.tv_sales_3)
    TextView mTvSales3;
    @BindView(R.id.ll_ck_stock_num)
    LinearLayout ll_ck_stock_num;
    @BindView(R.id.ll_ck_quota_num)
    LinearLayout ll_ck_quota_num;
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields are
     * cleared and must not be used.
     */
    Unbinder unbinder;
    private ClientOrderAdapter mAdapter;
    /**
     * Updated on every edit of mEtNum but only sent when some later action reloads the list;
     * typing alone never starts a query.
     */
    private String keywords = "";
    /**
     * Empty until the date dialogs run, then written as year-month-day with no zero padding, for
     * example month index 2 and day 5 become "-3-5" after the year.
     */
    private String startDate = "", endDate = "";
    /**
     * Order clause passed to the presenter as-is. It starts as audit_time desc, and the two
     * headers replace it with a sell_num or sell_money clause; nothing here sets audit_time again.
     */
    private String sort = "audit_time desc";
    private String brandId = "";
    private String categoryLevel1Id = "";
    private String categoryLevel2Id = "";
    private String categoryLevel3Id = "";
    /**
     * At most one of these flags is true. Both start false, so queries carry neither filter until
     * a checkbox is chosen.
     */
    private boolean onlyShowRefundBill = false;
    private boolean onlyShowSellBill = false;
    /**
     * Today's date, captured once in initData and used as the initial selection of both date
     * pickers; picking a date does not change these.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @BindView(R.id.ck_1)
    CheckBox mCk1;
    @BindView(R.id.ck_2)
    CheckBox mCk2;
    /**
     * Next direction for the sell_num header (type1) and the sell_money header (type2). A value of
     * 1 means the next tap sorts ascending and 2 means descending; tapping one header resets the
     * other to 1.
     */
    int type1 = 1;
    int type2 = 1;


    /**
     * Stores content under extra_item, which every query reads back through getArguments(), so the
     * fragment needs to be created through this factory to have that argument.
     */
    public static ClientOrderFragment newInstance(String content) {
        ClientOrderFragment fragment = new ClientOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the Dagger component with a module holding this view; inject then fills mPresenter,
     * as the members injector below shows.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerClientSalesComponent
                .builder()
                .appComponent(appComponent)
                .clientSalesModule(new ClientSalesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_client_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Permission string from the host activity, checked at the end of this method to decide
        // whether the totals and sort headers are shown.
        String authority = BaseActivity.getAuthority(getActivity());

        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        mAdapter = new ClientOrderAdapter(R.layout.item_client_order, 0);
        // Load-more callback that asks for the next page with the same filters; the page arrives
        // through loadMoreData, or showMessage reports the end or a failure.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mAdapter, () -> {
            mPresenter.getClientListMore(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                    , startDate, endDate, keywords, sort, brandId,
                    categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Bill type 2 opens the sale detail screen and any other value opens the return
            // screen. Both branches write category and text_type to preferences before starting,
            // and both pass the bill number with type "2".
            if (mAdapter.getData().get(position).getBillType() == 2) {
                RxSPTool.putString(getActivity(), "category", "销售");
                RxSPTool.putString(getActivity(), "text_type", "销售-多人-编辑");
                Intent intent = new Intent(getActivity(), MarketDetailActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                intent.putExtra("type", "2");  //编辑
                ArmsUtils.startActivity(intent);
            } else {
                RxSPTool.putString(getActivity(), "category", "销售");
                RxSPTool.putString(getActivity(), "text_type", "退货-多人-编辑");
                Intent intent = new Intent(getActivity(), MarketReturnDetailActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                intent.putExtra("type", "2");  //编辑
                ArmsUtils.startActivity(intent);
            }
        });

        //获得当前日期的年月日
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its initial
        // month.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the field is updated here; the new keyword takes effect on the next search,
                // sort, date, filter or refresh.
                keywords = s.toString();
            }
        });

        // Acts only on the checked transition, so the false callback caused by mCk2's listener
        // unchecking this box does nothing. Making the checked box unclickable stops the user from
        // clearing it, so one filter stays active once either box has been chosen.
        mCk1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    onlyShowRefundBill = true;
                    onlyShowSellBill = false;
                    mCk1.setChecked(true);
                    mCk1.setClickable(false);

                    mCk2.setChecked(false);
                    mCk2.setClickable(true);
                    // Reload at once so the list shows refund bills only.
                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                            , startDate, endDate, keywords, sort, brandId,
                            categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                }
            }
        });

        // Mirror of mCk1: selects sell bills only, releases mCk1, and reloads.
        mCk2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    onlyShowSellBill = true;
                    onlyShowRefundBill = false;
                    mCk2.setChecked(true);
                    mCk2.setClickable(false);

                    mCk1.setChecked(false);
                    mCk1.setClickable(true);
                    // 销售
                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                            , startDate, endDate, keywords, sort, brandId,
                            categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                }
            }
        });


        // The sell-quantity and sell-amount totals and the two sort headers are made visible only
        // when the authority string contains "1904" or "ALL"; otherwise they keep their layout
        // visibility.
        if (authority.contains("1904") || authority.contains("ALL")) {
            mTvSales1.setVisibility(View.VISIBLE);
            mTvSales2.setVisibility(View.VISIBLE);
            ll_ck_stock_num.setVisibility(View.VISIBLE);
            ll_ck_quota_num.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void showMessage(@NonNull String message) {
        // Matches the presenter's exact message strings, so any other text is ignored. The no-data
        // case also shows the empty view and resets all three totals to zero.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                mTvSales1.setText("销量: 0");
                mTvSales2.setText("销额: ¥0");
                mTvSales3.setText("总数据: 0条");
                break;
            case "没有更多数据":
                // Tells the adapter paging has ended so it stops asking for more pages.
                mAdapter.loadMoreEnd();
                break;
            case "加载更多数据连接网络失败":
                // Puts the footer in its failed state so the user can retry loading the same page.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the ButterKnife fields to whatever view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings once the base class has torn the view down.
        unbinder.unbind();
    }

    /**
     * Handles the date range row, the two sort headers and the search button; each path ends in a
     * first-page query with the current filters.
     */
    @OnClick({R.id.ll_ck_stock_num, R.id.ll_ck_quota_num, R.id.tv_ck_search, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // Chains two pickers: choosing a start date opens a second picker for the end
                // date, and only that second choice starts a query. If the second dialog is
                // dismissed, startDate and mTvTime1 keep the new value but no reload happens.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, so adding 1 gives the calendar month
                        // that is displayed and sent.
                        mTvTime1.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        startDate = year + "-" + (month + 1) + "-" + dayOfMonth;


                        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                endDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                                mTvTime2.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                                mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                                        , startDate, endDate, keywords, sort, brandId,
                                        categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                            }
                        }, mYear, mMonth, mDay).show();
                    }
                }, mYear, mMonth, mDay).show();
                break;
            // Sorting by quantity resets the amount header to its idle arrows and next-ascending
            // state, so the two sorts never show as active together.
            case R.id.ll_ck_stock_num:
                type2 = 1;
                mTvName1.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvName2.setTextColor(getResources().getColor(R.color.black));

                mIvUp2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                mIvDown2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));

                // Example: the first tap finds type1 at 1, sorts sell_num asc and sets type1 to 2.
                // The second tap sorts desc and sets it back to 1, so taps alternate.
                if (type1 == 1) {
                    type1 = 2;
                    sort = "sell_num asc";
                    //up
                    mIvUp1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    mIvDown1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                            , startDate, endDate, keywords, sort, brandId,
                            categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                } else {
                    type1 = 1;
                    sort = "sell_num desc";
                    // down
                    mIvUp1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down_sel));
                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                            , startDate, endDate, keywords, sort, brandId,
                            categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                }

                break;
            // Same toggle as the quantity header but on sell_money, resetting the quantity header
            // instead.
            case R.id.ll_ck_quota_num:
                type1 = 1;
                mTvName2.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvName1.setTextColor(getResources().getColor(R.color.black));

                mIvUp1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                mIvDown1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));

                if (type2 == 1) {
                    //up
                    type2 = 2;
                    sort = "sell_money asc";
                    mIvUp2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    mIvDown2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                            , startDate, endDate, keywords, sort, brandId,
                            categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                } else {
                    type2 = 1;
                    sort = "sell_money desc";
                    // down
                    mIvUp2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down_sel));
                    mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                            , startDate, endDate, keywords, sort, brandId,
                            categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                }

                break;
            // Sends the current keyword along with every other filter, which is the usual way
            // typed text reaches the presenter.
            case R.id.tv_ck_search:
                mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                        , startDate, endDate, keywords, sort, brandId,
                        categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Replaces the adapter data with the first page and refreshes the totals. Whether the empty
     * view shows depends on this page's list, not on the total count, and the refresh spinner is
     * stopped in both cases.
     */
    @Override
    public void loadData(ClientBean.DataBean bean) {

        if (bean.getPageInfo().getList().isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
        }
        mSwiperefresh.setRefreshing(false);
        mTvSales1.setText("销量: " + bean.getAllSellNum());
        mTvSales2.setText("销额: ¥" + bean.getAllSellMoney());
        mTvSales3.setText("总数据: " + bean.getPageInfo().getTotal());
        mAdapter.setNewData(bean.getPageInfo().getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> data) {
        // Marks the current load finished before appending, so the adapter can trigger the next
        // page request again.
        mAdapter.loadMoreComplete();
        mAdapter.addData(data);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the first-page query with the current filters; loadData or
        // showMessage stops the spinner.
        mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                , startDate, endDate, keywords, sort, brandId,
                categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after returning from a detail
        // screen, so edited bills are fetched with the current filters.
        mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item")
                , startDate, endDate, keywords, sort, brandId,
                categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill, onlyShowSellBill);
    }
}
