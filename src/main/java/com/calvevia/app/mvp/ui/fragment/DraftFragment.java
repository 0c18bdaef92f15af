/*
 * Shows one category of draft orders, chosen by the type code passed to newInstance, as a paged
 * list that can be filtered by a start and end date. Every load goes through the injected
 * presenter. onResume, pull-to-refresh and each date pick call getList, and scrolling to the end
 * calls getMoreList. The presenter answers through loadData, loadMoreData and showMessage, whose
 * fixed message strings drive the spinner, the empty placeholder, the load-more footer and row
 * removal. Tapping a row writes the draft's party and category to shared preferences and opens
 * DraftEditActivity, and tapping delete asks for confirmation before the presenter deletes it.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerFastComponent;
import com.calvevia.app.di.module.FastModule;
import com.calvevia.app.mvp.contract.FastContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.presenter.FastPresenter;
import com.calvevia.app.mvp.ui.activity.DraftEditActivity;
import com.calvevia.app.mvp.ui.adapter.DraftAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Calendar;
import java.util.List;

public class DraftFragment extends BaseFragment<FastPresenter> implements FastContract.View,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    /**
     * Type code from the "extra_item" argument, "1" to "4" as FastFragment passes it. It is sent
     * with every presenter request and picks the draft labels written to preferences.
     */
    private String mType = "";
    private DraftAdapter mAdapter;
    /**
     * Date filter bounds in the picker's year-month-day text form. Both stay null until a date is
     * picked, and every request passes them as they are.
     */
    private String startDate;
    private String endDate;
    /**
     * Row index saved at the last child click. It is read again when the presenter reports "del",
     * so the adapter can remove that row.
     */
    private int mPosition;
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the contract view, so the presenter injected
        // into mPresenter calls back into the view methods below.
        DaggerFastComponent.builder().appComponent(appComponent)
                .fastModule(new FastModule(this))
                .build().inject(this);
    }

    /**
     * The type code travels in the arguments bundle, which the platform restores when it recreates
     * the fragment.
     */
    public static DraftFragment newInstance(String s) {
        DraftFragment mFragment = new DraftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", s);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    Unbinder unbinder;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_draft, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        mType = arguments.getString("extra_item");
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mAdapter=new DraftAdapter(R.layout.item_draft,mType);
        // Load-more sends the same type and date bounds as getList, so the next pages continue the
        // filtered list.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreList(startDate,endDate,mType,"");
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                mPosition=position;
                switch (view.getId()) {
                    case R.id.del:
                        //是否确认删除
                        new QMUIDialog.MessageDialogBuilder(getActivity())
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("确认删除草稿单?")
                                .addAction("确认", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // This only sends the request. The row disappears later,
                                        // when the presenter reports "del" through showMessage.
                                        mPresenter.delData(mType,mAdapter.getData().get(position).getId()+"");
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case R.id.ll_ck:
                        String text_type="";
                        String category="";
                        // Maps the type code to the header and category labels that the edit
                        // screen reads from preferences. Any other code leaves both labels empty.
                        switch (mType){
                            case "1":
                                text_type="销售草稿";
                                category="销售";
                                break;
                            case "2":
                                text_type="销售退货草稿";
                                category="销售退货";
                                break;
                            case "3":
                                text_type="采购草稿";
                                category="采购";
                                break;
                            case "4":
                                text_type="采购退货草稿";
                                category="采购退货";
                                break;
                        }
                        // These preference entries carry the draft's party and labels to
                        // DraftEditActivity, since the intent holds only the draft id. Numeric ids
                        // become strings by concatenation.
                        RxSPTool.putString(getActivity(), "text_type", text_type);
                        RxSPTool.putString(getActivity(), "sales_name", mAdapter.getData().get(position).getCustomerSuppliersName());
                        RxSPTool.putString(getActivity(), "sales_phone", mAdapter.getData().get(position).getCustomerSuppliersPhone());
                        RxSPTool.putString(getActivity(), "category",category);
                        RxSPTool.putString(getActivity(), "sales_id", mAdapter.getData().get(position).getCustomerSuppliersId()+"");
                        Intent intent=new Intent(getActivity(), DraftEditActivity.class);
                        intent.putExtra("id",mAdapter.getData().get(position).getId()+"");
                        // Users whose authority contains "ALL" may open any draft. Others can open
                        // only drafts flagged as their own, and tapping any other draft does
                        // nothing, although the preferences above have already been written.
                        if (BaseActivity.getAuthority(getActivity()).contains("ALL")) {
                            ArmsUtils.startActivity(intent);
                        }else {
                            if (mAdapter.getData().get(position).isMine()){
                                ArmsUtils.startActivity(intent);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Today's date becomes the picker's initial day. It is read only here, so every later
        // dialog opens on today even after a date has been chosen.
        Calendar mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void showMessage(String s) {
        // The presenter reports states with these exact strings. Any other text is ignored and
        // nothing is shown.
        switch (s) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mSwiperefresh.setRefreshing(false);
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                break;
            case "加载更多数据连接网络失败":
                // A paging failure marks the footer as failed so the user can retry, while the
                // no-more case ends paging.
                mAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
            case "del":
                // Removes the confirmed row and switches to the placeholder once the last row is
                // gone.
                mAdapter.remove(mPosition);
                if (mAdapter.getData().isEmpty()) {
                    mRlNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, createView);
        return createView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_time1, R.id.tv_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time1:
                initTime(1);
                break;
            case R.id.tv_time2:
                // The end date needs a start date first. The check compares the label with the
                // placeholder text it shows before any pick.
                if (mTvTime1.getText().equals("开始时间")) {
                    ToastTip.show(getActivity(), "请选择开始时间");
                    return;
                }
                initTime(2);
                break;
        }
    }
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Type 1 sets the start bound and type 2 the end bound. Either pick reloads the list at once
     * with both current bounds.
     */
    private void initTime(final int type) {
        final DatePickerDialog mDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (type == 1) {
                    // The picker's month counts from 0, so a month index of 2 with day 5 ends the
                    // text with "-3-5". No part is zero-padded.
                    mTvTime1.setText(year + "-" + (month + 1) + "-" + dayOfMonth );
                    startDate = mTvTime1.getText().toString();
                    mPresenter.getList(startDate, endDate, mType, "");
                } else {
                    mTvTime2.setText(year + "-" + (month + 1) + "-" + dayOfMonth );
                    endDate = mTvTime2.getText().toString();
                    mPresenter.getList(startDate, endDate, mType, "");
                }
            }
        }, mYear, mMonth, mDay);
        mDialog.show();

    }
    //显示草稿单列表
    @Override
    public void loadData(List<ManyTaskBean.DataBean.ListBean> draftList) {
        // An empty result shows the placeholder and only hides the adapter's earlier rows. A
        // non-empty result replaces all of them.
        mSwiperefresh.setRefreshing(false);
        if (draftList.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
            mAdapter.setNewData(draftList);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page. The spinner is stopped in loadData or in
        // showMessage.
        mPresenter.getList(startDate, endDate, mType, "");
    }
    @Override
    public void loadMoreData(List<ManyTaskBean.DataBean.ListBean> moreList) {
        // Clears the footer's loading state before appending, so the next scroll to the end can
        // ask for another page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(moreList);
    }

    @Override
    public void loadDepotList(List<InventoryBean> depotList) {

    }
    @Override
    public void LoadDraftList(PurchaseDepotList1Bean bean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from DraftEditActivity shows the drafts as they
        // are now.
        mPresenter.getList(startDate, endDate, mType, "");
    }
}
