/*
 * Shows a pull-to-refresh, load-more list of rows for the kind given in the extra_item argument.
 * Each resume, pull or getData call asks the presenter for the list through getList, and load-more
 * asks getMoreList. Both read the argument fresh from the bundle. Results come back through
 * loadData, loadMoreData and showMessage. A tap opens CheckTask4Activity when the argument is "2"
 * and CheckTask2Activity otherwise. ButterKnife binds the views in onCreateView and unbinds them
 * in onDestroyView.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerCheckTaskComponent;
import com.calvevia.app.di.module.CheckTaskModule;
import com.calvevia.app.mvp.contract.CheckTaskContract;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.CheckTask1Bean;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;
import com.calvevia.app.mvp.model.bean.CheckTask3Bean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse2Bean;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;
import com.calvevia.app.mvp.ui.activity.CheckTask2Activity;
import com.calvevia.app.mvp.ui.activity.CheckTask4Activity;
import com.calvevia.app.mvp.ui.adapter.CheckTask1Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.socks.library.KLog;

import java.util.List;

public class CheckTaskFragment extends BaseFragment<CheckTaskPresenter> implements CheckTaskContract.View, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView mRv;
    RelativeLayout mRlNoData;
    SwipeRefreshLayout mSwiperefresh;

    private CheckTask1Adapter mAdapter;
    Unbinder unbinder;

    public static CheckTaskFragment newInstance(String item) {
        CheckTaskFragment fragment = new CheckTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCheckTaskComponent
                .builder()
                .appComponent(appComponent)
                .checkTaskModule(new CheckTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_task, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Logs the argument; like every later read, it needs the bundle that newInstance sets.
        KLog.e(getArguments().getString("extra_item"));
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        mAdapter = new CheckTask1Adapter(R.layout.item_check_task1);

        // When the adapter requests more rows, this asks the presenter for them using the same
        // argument.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreList(getArguments().getString("extra_item"));
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the key is absent, calling equals on null throws NullPointerException. Kind
                // "2" opens CheckTask4Activity with the row's id and getCheckTypeX; any other kind
                // opens CheckTask2Activity with the id only. For example, kind "1" at position 3
                // sends only row 3's id.
                if (getArguments().getString("extra_item").equals("2")){
                    Intent intent = new Intent(getActivity(), CheckTask4Activity.class);
                    intent.putExtra("id",mAdapter.getData().get(position).getId());
                    intent.putExtra("type",mAdapter.getData().get(position).getCheckTypeX());
                    ArmsUtils.startActivity(intent);

                }else {
                    Intent intent = new Intent(getActivity(), CheckTask2Activity.class);
                    intent.putExtra("id",mAdapter.getData().get(position).getId());
                    ArmsUtils.startActivity(intent);
                }
            }
        });
    }

    /**
     * Unmatched text is ignored, and a null message throws from the string switch. The four cases
     * stop the spinner, show the empty view, end load-more, or mark load-more failed.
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

    /**
     * checkNotNull rejects a null intent before it reaches ArmsUtils.startActivity.
     */
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the view fields from the view the base class
        // produced; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Replaces the list and hides the empty view even when get is empty.
     */
    @Override
    public void loadData(List<CheckTask1Bean.DataBean.ListBean> get) {
        mRlNoData.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);
        mSwiperefresh.setRefreshing(false);

        mAdapter.setNewData(get);
    }

    /**
     * Ends the current load-more before appending rows, so further rows can be requested.
     */
    @Override
    public void loadMoreData(List<CheckTask1Bean.DataBean.ListBean> rows) {
        mAdapter.loadMoreComplete();
        mAdapter.addData(rows);
    }

    @Override
    public void onRefresh() {
        mPresenter.getList(getArguments().getString("extra_item"));
    }

    /**
     * Refetches the whole list on every resume, so returning from either detail screen reloads it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getList(getArguments().getString("extra_item"));
    }

    /**
     * Lets a host force the same full reload that a pull or a resume performs.
     */
    public void getData(){
        mPresenter.getList(getArguments().getString("extra_item"));
    }


    @Override
    public void loadDepotData(List<InventoryBean> rows) {

    }

    @Override
    public void loadData1(List<CheckListBean.DataBean.ListBean> rows) {

    }

    @Override
    public void loadMoreData1(List<CheckListBean.DataBean.ListBean> rows) {

    }

    @Override
    public void loadData2(CheckTask2Bean rows) {

    }

    @Override
    public void loadMoreData2(List<CheckTask2Bean.PageInfoBean.ListBean> rows) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void checkTaskData(CheckTask1Bean.DataBean data) {

    }

    @Override
    public void checkTaskDetail(List<CheckTask3Bean> data) {

    }



    @Override
    public void makeProfitAndLoss(ProfitBrowse1Bean.DataBean data) {

    }

    @Override
    public void ProfitLossDetail(ProfitBrowse2Bean data) {

    }
}
