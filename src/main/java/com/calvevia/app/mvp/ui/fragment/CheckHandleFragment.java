/*
 * Lists the rows the presenter returns for one type, taken from the extra_item argument, in a
 * pull-to-refresh, load-more list. Each resume or pull calls getcheckBill, and load-more calls
 * getcheckBillMore. The presenter answers through loadData, loadMoreData or showMessage, which
 * switch between the list, the empty view and the adapter's load-more states. Tapping a row opens
 * ProfitLossResultActivity with that row's fields. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView, so the view fields are usable only between those calls.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerCheckComponent;
import com.calvevia.app.di.module.CheckModule;
import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.presenter.CheckPresenter;
import com.calvevia.app.mvp.ui.activity.ProfitLossResultActivity;
import com.calvevia.app.mvp.ui.adapter.CheckHandleAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

public class CheckHandleFragment extends BaseFragment<CheckPresenter> implements CheckContract.View, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView mRv;
    RelativeLayout mRlNoData;
    SwipeRefreshLayout mSwiperefresh;
    Unbinder unbinder;
    private CheckHandleAdapter mAdapter;
    /**
     * Read once in initData, then reused for every presenter request and passed on when a row
     * opens.
     */
    String mType;

    public static CheckHandleFragment newInstance(String item) {
        CheckHandleFragment fragment = new CheckHandleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCheckComponent
                .builder()
                .appComponent(appComponent)
                .checkModule(new CheckModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_handle, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment was given arguments, as newInstance
        // does; a missing key leaves mType null.
        mType = getArguments().getString("extra_item");
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        mAdapter = new CheckHandleAdapter(R.layout.item_check_handle);

        // The load-more callback calls getcheckBillMore with the same 0 and mType that the full
        // reload uses.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mAdapter, () -> mPresenter.getcheckBillMore(0,mType));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each value is read from the tapped row by its position; string concatenation turns
            // the id into a String.
            ProfitLossResultActivity.open(getActivity(), "" + mAdapter.getData().get(position).getId(),
                    mAdapter.getData().get(position).getStorehouseName(),
                    mType,
                    mAdapter.getData().get(position).getCreateTime(),
                    mAdapter.getData().get(position).getCancelTime(),
                    mAdapter.getData().get(position).getSalesPeoperName(),
                    mAdapter.getData().get(position).getCancelPeoperName());

        });
    }

    /**
     * Reacts only to four exact texts and ignores any other; a null message throws
     * NullPointerException from the string switch. The first only stops the spinner, and the
     * second swaps the list for the empty view and stops the spinner. The third ends load-more,
     * and the fourth marks it failed.
     */
    @Override
    public void showMessage(String message) {
        switch (message) {
            case "\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528"://网络无连接
                mSwiperefresh.setRefreshing(false);
                break;
            case "\u63a5\u53e3\u6ca1\u6709\u8fd4\u56de\u6570\u636e":
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                break;
            case "\u6ca1\u6709\u66f4\u591a\u6570\u636e":
                mAdapter.loadMoreEnd();
                break;
            case "\u52a0\u8f7d\u66f4\u591a\u6570\u636e\u8fde\u63a5\u7f51\u7edc\u5931\u8d25":
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Replaces the adapter's data and hides the empty view even when get is empty.
     */
    @Override
    public void loadData(List<CheckListBean.DataBean.ListBean> get) {
        mRlNoData.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);
        mSwiperefresh.setRefreshing(false);

        mAdapter.setNewData(get);
    }

    /**
     * Finishes the current load-more before appending, so the adapter can request further rows.
     */
    @Override
    public void loadMoreData(List<CheckListBean.DataBean.ListBean> rows) {
        mAdapter.loadMoreComplete();
        mAdapter.addData(rows);
    }

    /**
     * Refetches the full list whenever the fragment resumes, including after returning from
     * ProfitLossResultActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getcheckBill(0,mType);
    }

    @Override
    public void onRefresh() {
        mPresenter.getcheckBill(0,mType);
    }


    @Override
    public void loadDepotData(List<InventoryBean> rows) {

    }

    @Override
    public void loadDetails(TransferDetailsBean bean, String type) {

    }

    @Override
    public void loadDetailsData(List<ProfitLossResultBean> rows) {

    }

    @Override
    public void setData(Object data) {

    }
}
