/*
 * Shows one abnormal bill with its goods. The header text comes straight from the launching
 * intent. AbnormalPresenter is asked once for the goods by id and bill number and answers through
 * loadDetailsData. The remove button removes the bill only after the user confirms in a dialog.
 * The screen shares AbnormalContract.View and its Dagger component with the list screen, so the
 * list callbacks are empty here. Every message the presenter sends is shown as a toast.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerAbnormalComponent;
import com.calvevia.app.di.module.AbnormalModule;
import com.calvevia.app.mvp.contract.AbnormalContract;
import com.calvevia.app.mvp.model.bean.AbnormaBean;
import com.calvevia.app.mvp.presenter.AbnormalPresenter;
import com.calvevia.app.mvp.ui.adapter.AbnormalDetailsAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

/**
 * 异常单据详情: one abnormal sales bill (extras "id", "billNo", "name", "time" from
 * AbnormalActivity) with its goods, each showing the customer's list price beside the price it
 * was sold at. "移除" asks for confirmation and then takes the bill off the abnormal list.
 */
public class AbnormalDetailsActivity extends BaseActivity<AbnormalPresenter> implements AbnormalContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private AbnormalDetailsAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Same component and module as the list screen; the module gets this activity as its view.
        DaggerAbnormalComponent
                .builder()
                .appComponent(appComponent)
                .abnormalModule(new AbnormalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_abnormal_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "异常单据详情");
        // String concatenation turns a missing extra into the text "null" in these labels.
        mTvNum.setText("销售单号:" + getIntent().getStringExtra("billNo"));
        mTvName.setText("客户:" + getIntent().getStringExtra("name"));
        mTvTime.setText(getIntent().getStringExtra("time"));
        mAdapter = new AbnormalDetailsAdapter(R.layout.item_abnormal_details);
        // No load-more callback is given: the goods arrive in a single response.
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        // Requested only here, not on resume, so the goods are loaded once per launch.
        mPresenter.getDetails(getIntent().getStringExtra("id"), getIntent().getStringExtra("billNo"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_remove})
    public void onViewClicked(View view) {
        // Only the remove button is routed here by the binding, but the id is still checked.
        if (view.getId() == R.id.tv_ck_remove) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("确定将该单据移出异常单据吗?")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        // The dialog is dismissed first; the presenter then gets the bill id, and
                        // any outcome it reports reaches showMessage. This class does not close
                        // itself afterwards.
                        dialog.dismiss();
                        mPresenter.removeData(getIntent().getStringExtra("id"));
                    }).show();
        }
    }

    @Override
    public void loadDetailsData(AbnormaBean data) {
        // Replaces the adapter's data with the bill's goods.
        mAdapter.setNewData(data.getGoodsMainList());
    }

    @Override
    public void loadData(AbnormaBean data) {

    }

    @Override
    public void loadMoreData(List<AbnormaBean.ListBean> listBeans) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastTip.show(this, message);
    }
}
