/*
 * Lists the profit/loss entries handed over by the caller and lets the user submit them for
 * processing. open() packs the list, warehouse name, storehouse id, check bill ids and check way
 * into the intent. initData reads them back, labels the header and fills ProfitLoss1Adapter
 * without any network call. Tapping tv_ck calls CheckPresenter.handleProfitAndLoss with the stored
 * ids, and any message the presenter then reports through showMessage opens a ProfitLossPopup.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.calvevia.app.mvp.model.bean.ProfitLossBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.presenter.CheckPresenter;
import com.calvevia.app.mvp.ui.adapter.ProfitLoss1Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.widget.ProfitLossPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.Serializable;
import java.util.List;

public class ProfitLossActivity extends BaseActivity<CheckPresenter> implements CheckContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_ck_name)
    TextView mTvCkName;
    @BindView(R.id.tv_ck_type)
    TextView mTvCkType;
    @BindView(R.id.rv1)
    RecyclerView mRv1;

    private ProfitLoss1Adapter mAdapter1;
    private List<ProfitLossBean> mBeans;

    /**
     * The list must really implement Serializable, as ArrayList does, or the cast throws
     * ClassCastException. checkWay is stored under the key "type", which initData reads back.
     */
    public static void open(Activity activity, String name, String storehouseId,String checkBillIds ,String checkWay, List<ProfitLossBean> mBeans) {
        Intent intent = new Intent(activity, ProfitLossActivity.class);
        intent.putExtra("list", (Serializable) mBeans);
        intent.putExtra("name", name);
        intent.putExtra("storehouseId", storehouseId);
        intent.putExtra("checkBillIds", checkBillIds);
        intent.putExtra("type", checkWay);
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
        return R.layout.activity_profit_loss;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "盈亏列表");
        // Unchecked cast of the serialized extra. If "list" is absent, the result is null, and
        // that null is what setNewData receives.
        mBeans = (List<ProfitLossBean>)getIntent().getSerializableExtra("list");
        // String concatenation turns a missing extra into the literal text "null" after the
        // prefix.
        mTvCkName.setText("仓库: " + getIntent().getStringExtra("name"));
        mTvCkType.setText("盘点方式: " + getIntent().getStringExtra("type"));
        mAdapter1 = new ProfitLoss1Adapter(R.layout.item_profitloss1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter1);
        mAdapter1.setNewData(mBeans);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message text itself is not shown. Every call, whatever the content, opens a new
        // popup with back-press dismissal turned off.
        ProfitLossPopup profitLossPopup = new ProfitLossPopup(this);
        profitLossPopup.setBackPressEnable(false);
        profitLossPopup.showPopupWindow();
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

    }

    @OnClick(R.id.tv_ck)
    public void onViewClicked() {
       // The storehouse id and check bill ids are the strings passed to open(). The middle
       // argument is always the literal "1".
       mPresenter.handleProfitAndLoss(getIntent().getStringExtra("storehouseId"),"1", getIntent().getStringExtra("checkBillIds"));
    }
}
