/*
 * Shows one stock-check task: its number, creation date and check type in a header, and its
 * warehouses in a pull-to-refresh list. The task id comes from the "id" intent extra and drives
 * every presenter call. The presenter answers through checkTaskData, which fills the header and
 * the list. Tapping a warehouse opens ProfitBrowseActivity or CheckTask3Activity, depending on the
 * warehouse's check status. Users with the "1601" or "ALL" authority also get a close-task button
 * with a confirmation dialog, and a finish-task text that either shows a CheckTask2Popup or stops
 * the task at once, depending on the warehouse statuses.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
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
import com.calvevia.app.mvp.ui.adapter.CheckTask2Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.CheckTask2Popup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

public class CheckTask2Activity extends BaseActivity<CheckTaskPresenter> implements CheckTaskContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_task_num)
    TextView mTvTaskNum;
    @BindView(R.id.tv_task_time)
    TextView mTvTaskTime;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    /**
     * Holds the warehouses last delivered by checkTaskData. Item clicks and the finish check both
     * read from this list.
     */
    private CheckTask2Adapter mAdapter;
    @BindView(R.id.tv_ck_task)
    TextView tv_ck_task;

    /**
     * Task id from the intent, or 0 when the extra is missing. It is sent to the presenter as a
     * string, such as "0".
     */
    int mId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCheckTaskComponent
                .builder()
                .appComponent(appComponent)
                .checkTaskModule(new CheckTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This activity is the refresh listener, so a pull gesture calls onRefresh.
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        initTopBar(mTopbar, "盘点任务列表");
        String authority = getAuthority(this);

        mId = getIntent().getIntExtra("id", 0);
        Button button = mTopbar.addRightTextButton("关闭任务", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        // A tap only opens a non-cancelable confirmation dialog. closeCheckTask runs only from the
        // dialog's confirm action.
        button.setOnClickListener(v -> {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setCanceledOnTouchOutside(false).setCancelable(false).setMessage("确定关闭盘点任务?")
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            mPresenter.closeCheckTask(mId + "");
                            dialog.dismiss();
                        }
                    })
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        });

        // The button stays hidden until the authority check at the end of this method; its
        // listener is already in place.
        button.setVisibility(View.GONE);
        // Starts the first load; checkTaskData later stops the spinner and fills the list.
        mPresenter.getTaskData(mId + "");
        mAdapter = new CheckTask2Adapter(R.layout.item_check_task2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped warehouse's name is saved under "out_stock_name" before either screen
                // opens.
                RxSPTool.putString(CheckTask2Activity.this, "out_stock_name", mAdapter.getData().get(position).getStorehouseName());
                // Status 3 opens ProfitBrowseActivity with status "1", and any other status opens
                // CheckTask3Activity with status "0". Both screens get the same task id, warehouse
                // id, name and type.
                if (mAdapter.getData().get(position).getCheckStatus() == 3) {
                    // The type extra is the header text with its prefix removed; for example,
                    // "盘点方式:单品盘点" becomes "单品盘点".
                    ArmsUtils.startActivity(new Intent(CheckTask2Activity.this, ProfitBrowseActivity.class)
                            .putExtra("checkTaskId", mId + "")
                            .putExtra("storehouseId", mAdapter.getData().get(position).getStorehouseId() + "")
                            .putExtra("name", mAdapter.getData().get(position).getStorehouseName())
                            .putExtra("type", mTvTaskType.getText().toString().replaceAll("盘点方式:", ""))
                            .putExtra("status", "1"));
                } else {
                    ArmsUtils.startActivity(new Intent(CheckTask2Activity.this, CheckTask3Activity.class)
                            .putExtra("checkTaskId", mId + "")
                            .putExtra("storehouseId", mAdapter.getData().get(position).getStorehouseId() + "")
                            .putExtra("name", mAdapter.getData().get(position).getStorehouseName())
                            .putExtra("type", mTvTaskType.getText().toString().replaceAll("盘点方式:", ""))
                            .putExtra("status", "0"));
                }
            }
        });

        // These are substring checks: any authority text containing "1601" or "ALL" reveals both
        // the close button and the finish text.
        if (authority.contains("1601") || authority.contains("ALL")) {
            button.setVisibility(View.VISIBLE);
            tv_ck_task.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_task2;
    }

    @Override
    public void onRefresh() {
        // A pull reloads the whole task, including the header and every warehouse.
        mPresenter.getTaskData(mId + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so status changes made on a warehouse screen appear when the
        // user returns.
        mPresenter.getTaskData(mId + "");
    }

    @Override
    public void loadData(List<CheckTask1Bean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMoreData(List<CheckTask1Bean.DataBean.ListBean> data) {

    }

    @Override
    public void loadData1(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMoreData1(List<CheckListBean.DataBean.ListBean> data1) {

    }

    @Override
    public void loadData2(CheckTask2Bean fourBean) {

    }

    @Override
    public void loadMoreData2(List<CheckTask2Bean.PageInfoBean.ListBean> data2) {

    }

    @Override
    public void loadDepotData(List<InventoryBean> datas) {

    }

    @Override
    public void checkTaskData(CheckTask1Bean.DataBean dataBean) {
        // Stops the spinner whatever started the load: a pull, a resume or the first call.
        mSwiperefresh.setRefreshing(false);
        mTvTaskNum.setText("任务编号:" + dataBean.getTaskNo());
        mTvTaskTime.setText("创建日期:" + dataBean.getCreateTime());
        // Check type 2 shows one label, and every other value, including 0, shows the other.
        mTvTaskType.setText("盘点方式:" + (dataBean.getCheckType() == 2 ? "单品盘点" : "全仓盘点"));
        // Replaces the list with the task's warehouses. Item clicks and onViewClicked read this
        // list.
        mAdapter.setNewData(dataBean.getStorehouseList());
    }

    @Override
    public void checkTaskDetail(List<CheckTask3Bean> data) {

    }

    @Override
    public void makeProfitAndLoss(ProfitBrowse1Bean.DataBean data) {

    }

    @Override
    public void ProfitLossDetail(ProfitBrowse2Bean browse2Bean) {

    }

    /**
     * Presenter messages are ignored on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the @OnClick handler after super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * 结束任务
     */
    @OnClick(R.id.tv_ck_task)
    public void onViewClicked() {
        List<CheckTask1Bean.DataBean.StorehouseListBean> data = mAdapter.getData();
        List<String> names1 = new ArrayList<>();
        List<String> names2 = new ArrayList<>();
        List<String> names3 = new ArrayList<>();
        // group warehouse names by check status
        for (CheckTask1Bean.DataBean.StorehouseListBean bean : data) {
            // A status other than 1, 2 or 3 is not counted in any group.
            switch (bean.getCheckStatus()) {
                case 1:
                    names1.add(bean.getStorehouseName());
                    break;
                case 2:
                    names2.add(bean.getStorehouseName());
                    break;
                case 3:
                    names3.add(bean.getStorehouseName());
                    break;
            }
        }

        // The checks run in priority order. If any warehouse has status 2, a popup lists those
        // names with type "1". Otherwise, if any has status 3, a popup lists the status-1 names
        // with type "2", or the task stops directly when there are none. Otherwise, if only
        // status-1 warehouses exist, a toast appears. If none of these apply, the task stops at
        // once. For example, statuses 1, 3, 3 show a popup naming the one status-1 warehouse,
        // while statuses 3, 3 stop the task with no popup.
        if (!names2.isEmpty()) {
            setData(names2, "1");
        } else if (!names3.isEmpty()) {
            setData(names1, "2");
        } else if (!names1.isEmpty()) {
            ToastTip.show(this, "请先盘点仓库");
        } else {
            // This branch is also reached for an empty list. It uses the same "id" extra as mId.
            mPresenter.stopTask(getIntent().getIntExtra("id", 0));
        }
    }

    /**
     * For a non-empty list, shows a popup and stops the task only when the popup's item listener
     * fires. An empty list skips the popup and stops the task immediately.
     */
    public void setData(List<String> names, String type) {
        if (!names.isEmpty()) {
            CheckTask2Popup task2Popup = new CheckTask2Popup(CheckTask2Activity.this, names, type);
            // The back button does not dismiss this popup.
            task2Popup.setBackPressEnable(false);
            task2Popup.showPopupWindow();
            task2Popup.setItemListener(new CheckTask2Popup.OnItemListener() {
                @Override
                public void onItemClick() {
                    mPresenter.stopTask(getIntent().getIntExtra("id", 0));
                }
            });
        } else {
            mPresenter.stopTask(getIntent().getIntExtra("id", 0));
        }
    }
}
