/*
 * Shows the outcome of one profit/loss processing record and lets the user revoke it. open()
 * passes the record id, warehouse name, type, processing and revoke times, and the operator and
 * revoker names as extras. initData writes the header from them and requests the detail rows with
 * getProfitLossDetail(id); loadDetailsData then puts those rows into ProfitLossResult1Adapter. The
 * revoke button asks for confirmation and calls cancelProfitAndLoss, and the presenter's later
 * showMessage switches the screen to its revoked layout.
 */
package com.calvevia.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerCheckComponent;
import com.calvevia.app.di.module.CheckModule;
import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.presenter.CheckPresenter;
import com.calvevia.app.mvp.ui.adapter.ProfitLossResult1Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProfitLossResultActivity extends BaseActivity<CheckPresenter> implements CheckContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_ck)
    TextView mTvCk;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_ck_revoke)
    TextView mTvCkRevoke;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_chexiao)
    TextView mTvChexiao;

    private ProfitLossResult1Adapter mAdapter;

    /**
     * revoketime, operator and revoke are stored under "cxtime", "czname" and "cxname". initData
     * and showMessage read those exact keys, so the names must stay in sync.
     */
    public static void open(Activity activity, String id, String name, String type, String time, String revoketime, String operator, String revoke) {
        Intent intent = new Intent(activity, ProfitLossResultActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        intent.putExtra("cxtime", revoketime);
        intent.putExtra("czname", operator);
        intent.putExtra("cxname", revoke);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckComponent
                .builder()
                .appComponent(appComponent)
                .checkModule(new CheckModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_profit_loss_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "盈亏结果");
        mTvCk.setText("仓库:" + getIntent().getStringExtra("name"));
        // "type" must be present, or equals throws NullPointerException. "1" selects the first
        // label; any other value, "3" included, selects the second.
        mTvType.setText(getIntent().getStringExtra("type").equals("1") ? "盘点方式:全仓盘点" : "盘点方式:单品盘点");
        // substring(0, 10) keeps the first ten characters, so a value shaped like yyyy-MM-dd
        // HH:mm:ss is cut to its yyyy-MM-dd part. A "time" shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        mTvTime.setText("盈亏处理时间: " + getIntent().getStringExtra("time").substring(0, 10) + " 处理人: " + getIntent().getStringExtra("czname"));
        mAdapter = new ProfitLossResult1Adapter(R.layout.item_profitloss1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);

        // The detail request goes out before the type check below. Its rows arrive later through
        // loadDetailsData.
        mPresenter.getProfitLossDetail(getIntent().getStringExtra("id"));

        // For type "3" the screen starts in the revoked layout: the revoke button is hidden and
        // the revoke line shown. This requires a "cxtime" extra of at least ten characters.
        if (getIntent().getStringExtra("type").equals("3")) {
            mTvCkRevoke.setVisibility(View.GONE);
            mTvChexiao.setVisibility(View.VISIBLE);
            mTvTime1.setVisibility(View.VISIBLE);
            mTvTime1.setText("撤销处理时间: " + getIntent().getStringExtra("cxtime").substring(0, 10) + " 撤销人: " + getIntent().getStringExtra("cxname"));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Runs whenever the presenter reports a message, whatever its text, and switches to the
        // same layout as type "3". The date is today's, in yyyy-MM-dd form, and the name comes
        // from the "czname" extra.
        mTvChexiao.setVisibility(View.VISIBLE);
        mTvCkRevoke.setVisibility(View.GONE);
        // SimpleDateFormat formats using the device's default time zone and locale.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(new Date());
        mTvTime1.setText("撤销处理时间: " + time + " 撤销人: " + getIntent().getStringExtra("czname"));
    }


    @Override
    public void loadDepotData(List<InventoryBean> data) {

    }

    @Override
    public void loadData(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMoreData(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadDetails(TransferDetailsBean transfer, String type) {

    }

    @Override
    public void loadDetailsData(List<ProfitLossResultBean> data) {
        // setNewData replaces whatever rows the adapter held with this list.
        mAdapter.setNewData(data);
    }

    @OnClick(R.id.tv_ck_revoke)
    public void onViewClicked() {
        // Touching outside and the back key cannot close the dialog, so the user has to pick one
        // of the two actions. Only the confirm action sends the cancel request with the "id"
        // extra.
        new QMUIDialog.MessageDialogBuilder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setMessage("确定撤销盘点单?")
                .addAction("确定", (dialog, index) -> {
                    mPresenter.cancelProfitAndLoss(getIntent().getStringExtra("id"));
                    dialog.dismiss();
                })
                .addAction("取消", (dialog, index) -> dialog.dismiss()).show();
    }
}
