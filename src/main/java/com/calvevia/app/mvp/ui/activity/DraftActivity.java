/*
 * Lists saved draft orders of one of four kinds, chosen by the "extra_item" intent extra ("1" to
 * "4"). The user can filter them by a start and end date, page through them, delete one or open
 * one for editing. Every query goes through the injected FastPresenter with the same four values:
 * startDate, endDate, mType and mSales_id. The presenter answers through loadData, loadMoreData
 * and showMessage, and showMessage dispatches on fixed message strings, so those strings must
 * match what the presenter sends. Deletion takes two steps: the tapped row index is kept in
 * mPosition until the "del" reply removes that row.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerFastComponent;
import com.calvevia.app.di.module.FastModule;
import com.calvevia.app.mvp.contract.FastContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.presenter.FastPresenter;
import com.calvevia.app.mvp.ui.adapter.DraftAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.util.Calendar;
import java.util.List;

/**
 * @Description 暂存单
 */

public class DraftActivity extends BaseActivity<FastPresenter> implements FastContract.View, SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    /**
     * Customer or supplier id read from the "sales_id" extra; it is sent with every list query and
     * every page request.
     */
    private String mSales_id;
    /**
     * Index of the row last tapped in the list; the "del" reply in showMessage removes the row at
     * this index, so it must still point at the row whose delete was confirmed.
     */
    private int mPosition;
    /**
     * Date filters as shown in the labels, in year-month-day form without zero padding; both stay
     * null until a date is picked, so refresh and onResume queries made before that pass null.
     */
    private String startDate;
    private String endDate;
    /**
     * Today's date, read once in initData and used as the preselected day of every date picker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private DraftAdapter mAdapter;
    /**
     * Draft kind "1" to "4"; it picks the title and the labels stored for the edit screen, and it
     * is passed to the adapter and to every presenter call.
     */
    private  String mType="";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_draft;
    }

    /**
     * Builds the Dagger component with a FastModule holding this view, then inject fills
     * mPresenter through DraftActivity_MembersInjector; every later presenter call depends on this
     * having run.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //初始化dagger2-----不要忘了inject(this)！
        DaggerFastComponent
                .builder()
                .appComponent(appComponent)
                .fastModule(new FastModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller must supply this extra; a value outside "1" to "4" leaves the title as an
        // empty string.
        mType = getIntent().getStringExtra("extra_item");
        String name="";
        switch (mType){
            case "1":
                name="销售暂存单";
                break;
            case "2":
                name="销售退货暂存单";
                break;
            case "3":
                name="采购暂存单";
                break;
            case "4":
                name="采购退货暂存单";
                break;
        }
        initTopBar(mTopbar, name);
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mAdapter = new DraftAdapter(R.layout.item_draft, mType);
        mSales_id = getIntent().getStringExtra("sales_id");
        KLog.e(mSales_id);
        // Load-more asks the presenter for the next page with the current filters; the reply comes
        // back through loadMoreData or the no-more and load-more-failed messages.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreList(startDate, endDate, mType,mSales_id);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so the later "del" reply can find which row to remove.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.del:
                        //删除暂存单
                        new QMUIDialog.MessageDialogBuilder(DraftActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("确认删除暂存单?")
                                .addAction("确认", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The draft id is read with the position captured by this
                                        // callback; the row itself is removed only after the
                                        // presenter reports "del".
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
                        // Maps the draft kind to a category and a title; an unknown kind leaves
                        // both as empty strings.
                        String text_type ="";
                        String category ="";
                        switch (mType) {
                            case "1":
                                category = "销售";
                                text_type = "销售暂存单";
                                break;
                            case "2":
                                category = "销售退货";
                                text_type = "销售退货暂存单";
                                break;
                            case "3":
                                category = "采购";
                                text_type = "采购暂存单";
                                break;
                            case "4":
                                category = "采购退货";
                                text_type = "采购退货暂存单";
                                break;
                        }
                        // The row's customer or supplier name, phone and id and the two labels are
                        // stored via RxSPTool under fixed keys before the edit screen starts; only
                        // the draft id travels in the intent.
                        RxSPTool.putString(DraftActivity.this, "text_type", text_type);
                        RxSPTool.putString(DraftActivity.this, "sales_name", mAdapter.getData().get(position).getCustomerSuppliersName());
                        RxSPTool.putString(DraftActivity.this, "sales_phone", mAdapter.getData().get(position).getCustomerSuppliersPhone());
                        RxSPTool.putString(DraftActivity.this, "category", category);
                        RxSPTool.putString(DraftActivity.this, "sales_id", mAdapter.getData().get(position).getCustomerSuppliersId() + "");
                        //点击进入编辑
                        Intent intent = new Intent(DraftActivity.this, DraftEditActivity.class);
                        intent.putExtra("id",mAdapter.getData().get(position).getId()+"");
                        // With an authority containing "ALL" any draft opens; otherwise only
                        // drafts flagged isMine open, and a tap on another user's draft does
                        // nothing.
                        if (getAuthority(DraftActivity.this).contains("ALL")) {
                            ArmsUtils.startActivity(intent);
                        }else {
                            if (mAdapter.getData().get(position).isMine()){
                                //是自己的单，就可以进入编辑
                                ArmsUtils.startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
        //获取当前的年月日
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

    }


    @Override
    public void showMessage(@NonNull String message) {
        // Dispatches on the exact message text from the presenter; any other text is ignored.
        switch (message) {
            case "del":
                // Uses the index from the last tap; when the list becomes empty, the no-data
                // placeholder replaces it.
                mAdapter.remove(mPosition);
                if (mAdapter.getData().isEmpty()) {
                    mRlNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
                break;
            // An empty first-page result stops the refresh spinner and shows the placeholder.
            case "接口没有返回数据":
                mSwiperefresh.setRefreshing(false);
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                break;
            case "没有更多数据":
                // Marks the end of paging so the adapter stops requesting more pages.
                mAdapter.loadMoreEnd();
                break;
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
        }

    }


    @Override
    public void LoadDraftList(PurchaseDepotList1Bean draftList1Bean) {

    }

    @Override
    public void loadDepotList(List<InventoryBean> list) {

    }


    @OnClick({R.id.tv_time1, R.id.tv_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time1:
                //开始时间
                initTime(1);
                break;
            case R.id.tv_time2:
                //结束时间
                if (mTvTime1.getText().equals("开始时间")) {
                    ToastTip.show(this, "请选择开始时间");
                } else {
                    initTime(2);
                }
                break;
        }
    }



    /**
     * Type 1 sets the start date and any other value sets the end date; both run a new first-page
     * query straight away.
     */
    private void initTime(int type) {
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int day) {
                if (type == 1) {
                    // DatePicker months are zero-based, so month 0 is shown as 1; no zero padding
                    // is added, so a day of 5 stays "5".
                    mTvTime1.setText(year + "-" + (month + 1) + "-" + day);
                    startDate = mTvTime1.getText().toString();
                    // A new start date queries with the stored end date and this screen's type,
                    // matching later refresh and load-more calls.
                    mPresenter.getList(mTvTime1.getText().toString(), endDate, mType,mSales_id);
                } else {
                    mTvTime2.setText(year + "-" + (month + 1) + "-" + day);
                    endDate = mTvTime2.getText().toString();
                    // The end-date query also passes this screen's type.
                    mPresenter.getList(mTvTime1.getText().toString(), mTvTime2.getText().toString(), mType,mSales_id);
                }
            }
        }, mYear, mMonth, mDay);//这里选中的日期是当前手机日期
        dpd.show();// 显示DatePickerDialog组件

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the first-page query with the stored filters.
        mPresenter.getList(startDate, endDate, mType,mSales_id);
    }

    @Override
    public void loadData(List<ManyTaskBean.DataBean.ListBean> beans) {
        // Stops the spinner first so that it clears on both the empty path and the filled path.
        mSwiperefresh.setRefreshing(false);
        if (beans.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
            // Replaces the current rows instead of appending to them, unlike loadMoreData.
            mAdapter.setNewData(beans);
        }
    }


    @Override
    public void loadMoreData(List<ManyTaskBean.DataBean.ListBean> beans) {
        // Ends the adapter's loading state before appending, so that the next scroll to the bottom
        // can request another page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(beans);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page with the current filters each time the screen resumes, for
        // example on return from the edit screen.
        mPresenter.getList(startDate, endDate, mType,mSales_id);
    }
}
