/*
 * Shows a pull-to-refresh, paged list of client records for the sales_id kept in RxSPTool,
 * filtered by a keyword, a date range and a sort order. The filter lives in fields, and each
 * trigger (resume, pull-down, the search button, picking an end date, tapping a sort header) sends
 * the whole set to the presenter's getClientList, while scrolling to the end sends the same set to
 * getClientListMore. The presenter answers through loadData, loadMoreData or showMessage, which
 * update the rows, the total label, the no-data panel and the refresh spinner. View fields are
 * bound in onCreateView and released in onDestroyView.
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
import com.calvevia.app.R;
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

public class ClientBrandFragment extends BaseFragment<ClientSalesPresenter> implements ClientSalesContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.iv_up1)
    ImageView mIvUp1;
    @BindView(R.id.iv_down1)
    ImageView mIvDown1;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.iv_up2)
    ImageView mIvUp2;
    @BindView(R.id.iv_down2)
    ImageView mIvDown2;
    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;

    /**
     * Filter state sent with every request; startDate and endDate are set only by the date
     * dialogs, so both stay empty until a range is picked.
     */
    private String keywords = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Sort expression sent to the presenter; the two sort headers switch it among sell_num or
     * sell_money with asc or desc.
     */
    private String sort = "sell_num desc";
    /**
     * These ids and the two flags are never changed in this class, so every request sends these
     * initial values.
     */
    private String brandId = "";
    private String categoryLevel1Id = "";
    private String categoryLevel2Id = "";
    private String categoryLevel3Id = "";
    private boolean onlyShowRefundBill = false;
    private boolean onlyShowSellBill = false;

    /**
     * Today's date, captured in initData; both date dialogs open on it rather than on a previously
     * chosen date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private ClientOrderAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Next direction for each sort header: 1 means the next tap sorts ascending, 2 means
     * descending, and tapping one header resets the other to 1.
     */
    int type1 = 1;
    int type2 = 1;

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * initData parses this item with Integer.valueOf, so it must be a decimal integer string or a
     * NumberFormatException is thrown; requests send it unparsed.
     */
    public static ClientBrandFragment newInstance(String item) {
        ClientBrandFragment fragment = new ClientBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // inject(this) fills the injected members through ClientBrandFragment_MembersInjector,
        // including mPresenter, which every request below uses.
        DaggerClientSalesComponent
                .builder()
                .appComponent(appComponent)
                .clientSalesModule(new ClientSalesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_client_brand, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mAdapter = new ClientOrderAdapter(R.layout.item_client_order, Integer.valueOf(getArguments().getString("extra_item")));
        // Reaching the end of the list asks for the next page with the current filter; the reply
        // ends in loadMoreData or in one of the two load-more cases of showMessage.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getClientListMore(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"),
                        startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill,
                        onlyShowSellBill);
            }
        });
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // keywords follows every edit, so sort, date, refresh and resume requests use the text as
        // typed even if search is never tapped.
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
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Each matched message maps to one view reaction and any other message is ignored. The
        // second case is the full empty state: panel shown, list hidden, spinner stopped and a
        // zero total written.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                mTvSales.setText("总数据: 0条");
                break;
            case "加载更多数据连接网络失败":
                // These two cases only change the adapter's load-more footer; the refresh spinner
                // is left alone.
                mAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void loadData(ClientBean.DataBean data) {
        // On an empty page only the panel is shown and mRv keeps its visibility, so a list hidden
        // by an earlier empty result stays hidden.
        if (data.getPageInfo().getList().isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        }
        mSwiperefresh.setRefreshing(false);
        // The total comes from the page info, not the list size: a page of 10 rows with a total of
        // 37 shows 37. setNewData then replaces the rows instead of appending them.
        mTvSales.setText("总数据: " + data.getPageInfo().getTotal());
        mAdapter.setNewData(data.getPageInfo().getList());
    }

    @Override
    public void loadMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> data) {
        // Resetting the load-more footer before appending lets the next scroll to the end ask for
        // another page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding fills the @BindView fields and registers the click handlers; code touching those
        // fields needs this to have run, and the Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so loadData, loadMoreData and showMessage must not
        // run until the view is bound again; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_ck_search, R.id.ll_time, R.id.ll_ck_stock_num, R.id.ll_ck_quota_num})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_ck_search:
                // Only the search button insists on a keyword: with none it shows a toast and
                // sends nothing.
                if (TextUtils.isEmpty(keywords)) {
                    ToastTip.show(getActivity(), "请输入品牌名称");
                    return;
                }
                mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"),
                        startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill,
                        onlyShowSellBill);
                break;
            case R.id.ll_time:
                // Two dialogs run in a chain: picking a start date stores startDate and opens the
                // end-date dialog, and only picking the end date sends the request, so dismissing
                // the second dialog leaves the new startDate unsent until the next request.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                        String month_update;
                                        String day_update;
                                        // monthOfYear counts from 0, so 1 is added, and one-digit
                                        // parts get a leading zero: monthOfYear 2 and day 5 become
                                        // "03" and "05", giving year-03-05.
                                        month_update = String.valueOf(monthOfYear + 1);
                                        day_update = String.valueOf(dayOfMonth);
                                        if (month_update.length() == 1) {
                                            month_update = "0" + month_update;
                                        }
                                        if (day_update.length() == 1) {
                                            day_update = "0" + day_update;
                                        }
                                        mTvTime1.setText(year + "-" + month_update + "-" + day_update);
                                        startDate = year + "-" + month_update + "-" + day_update;
                                        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                                        String month_update;
                                                        String day_update;
                                                        month_update = String.valueOf(monthOfYear + 1);
                                                        day_update = String.valueOf(dayOfMonth);
                                                        if (month_update.length() == 1)
                                                            month_update = "0" + month_update;
                                                        if (day_update.length() == 1)
                                                            day_update = "0" + day_update;
                                                        endDate = year + "-" + month_update + "-" + day_update;
                                                        mTvTime2.setText(year + "-" + month_update + "-" + day_update);
                                                        mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"),
                                                                startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id,
                                                                onlyShowRefundBill, onlyShowSellBill);
                                                    }
                                                }
                                                , mYear, mMonth, mDay).show();
                                    }
                                }
                        , mYear, mMonth, mDay).show();
                break;
            case R.id.ll_ck_stock_num:
                // Resets the sell_money header to its unselected look and ascending next, then
                // flips this one. From the start (type1 1) the first tap gives sell_num asc with
                // the up arrow selected, the second sell_num desc with the down arrow selected.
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
                } else {
                    type1 = 1;
                    sort = "sell_num desc";
                    mIvUp1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down_sel));
                }
                mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"),
                        startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill,
                        onlyShowSellBill);
                break;
            case R.id.ll_ck_quota_num:
                // Mirror of the sell_num header; resetting type1 makes a return to sell_num always
                // begin with ascending.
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
                } else {
                    type2 = 1;
                    sort = "sell_money desc";
                    mIvUp2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down_sel));
                }
                mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"),
                        startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill,
                        onlyShowSellBill);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resends the current filter; the spinner is stopped by loadData or by the first two
        // showMessage cases.
        mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"),
                startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill,
                onlyShowSellBill);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, so coming back from another screen
        // reloads the list with the current filter.
        mPresenter.getClientList(RxSPTool.getString(getActivity(), "sales_id"), getArguments().getString("extra_item"),
                startDate, endDate, keywords, sort, brandId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, onlyShowRefundBill,
                onlyShowSellBill);
    }
}
