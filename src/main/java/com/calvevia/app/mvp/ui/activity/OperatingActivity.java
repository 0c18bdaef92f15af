/*
 * Shows the operation log for one record. open starts the screen with a title and an id, and
 * initData uses the title to choose which presenter request to send for that id. The presenter
 * returns its result through loadDate, which replaces the list data and shows or hides the no-data
 * layout. The title also goes to the adapter and decides which change-history screen opens when a
 * row's tv_delete child is tapped. ButterKnife binds the views in onCreate, and Dagger injects the
 * presenter in setupActivityComponent.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerOperatingComponent;
import com.calvevia.app.di.module.OperatingModule;
import com.calvevia.app.mvp.contract.OperatingContract;
import com.calvevia.app.mvp.model.bean.LogBean;
import com.calvevia.app.mvp.presenter.OperatingPresenter;
import com.calvevia.app.mvp.ui.adapter.OperatingAdapter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class OperatingActivity extends BaseActivity<OperatingPresenter> implements OperatingContract.View {

    /**
     * Created in initData, then used by the row click listener and by loadDate.
     */
    private OperatingAdapter mOperatingAdapter;
    /**
     * These fields are package-private so OperatingActivity_ViewBinding, in the same package, can
     * assign and clear them.
     */
    RelativeLayout mRlNoData;
    RecyclerView mRv;
    QMUITopBar mTopbar;

    /**
     * The title must be one of the exact strings switched on in initData. Any other title opens an
     * empty log, and a null title makes initData throw.
     */
    public static void open(Activity activity, String title, String id) {
        Intent intent = new Intent(activity, OperatingActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // OperatingModule is given this activity as its view. inject then sets mPresenter through
        // OperatingActivity_MembersInjector.
        DaggerOperatingComponent
                .builder()
                .appComponent(appComponent)
                .operatingModule(new OperatingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_operating;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "操作记录");
        // Switching on a String throws NullPointerException if the title extra is missing.
        // Matching is exact and case-sensitive against the titles passed to open.
        switch (getIntent().getStringExtra("title")){
            case "商品"://商品详情
                mPresenter.getGoodsLog(getIntent().getStringExtra("id"));
                break;
            case "调拨单"://调拨单
                mPresenter.getTransferBillLog(getIntent().getStringExtra("id"));
                break;
            case "入库单":
                //入库单
                mPresenter.getinBillLog(getIntent().getStringExtra("id"));
                break;
            case "销售退款单":
                //销售退款单
                mPresenter.refundmentBill(getIntent().getStringExtra("id"));
                break;
            case "采购退款单":
                //采购退款单
                mPresenter.purchaseRefundmentBill(getIntent().getStringExtra("id"));
                break;
            case "采购单"://采购单
                mPresenter.purchaseBill(getIntent().getStringExtra("id"));
                break;
            case "付款单"://付款单
                mPresenter.paymentBill(getIntent().getStringExtra("id"));
                break;
            case "销售单"://销售单
                mPresenter.sellBillBill(getIntent().getStringExtra("id"));
                break;
            case "销售退货单"://销售退货单
                mPresenter.sellRefundBill(getIntent().getStringExtra("id"));
                break;
            case "采购退货单"://采购退货单
                mPresenter.purchaseRefundBill(getIntent().getStringExtra("id"));
                break;
            case "收款单":
                //收款单
                mPresenter.receiptBill(getIntent().getStringExtra("id"));
                break;
            // An unknown title sends no request, so loadDate is never called and the list stays
            // empty.
            default:

                break;
        }

        // The adapter is created after the request is sent. loadDate needs it, so the presenter's
        // result must arrive after initData returns.
        mOperatingAdapter = new OperatingAdapter(R.layout.item_log, getIntent().getStringExtra("title"));
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mOperatingAdapter);
        mOperatingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_delete child is handled; taps on other child views do nothing.
                switch (view.getId()) {
                    case R.id.tv_delete:
                        //查看调单历史
                        switch (getIntent().getStringExtra("title")) {
                            case "采购单":
                                //采购单
                                AdjustCommodityHistoryActivity.open(OperatingActivity.this
                                        , mOperatingAdapter.getData().get(position).getPurchaseBillChangeId()
                                        , 2);
                                break;
                            case "销售单":
                                //销售单
                                AdjustCommodityHistoryActivity.open(OperatingActivity.this
                                        , mOperatingAdapter.getData().get(position).getSellBillChangeId()
                                        , 1);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws before any snackbar is shown; launchActivity below checks its
        // intent the same way.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void loadDate(List<LogBean> date) {
        // date must not be null, because isEmpty is called on it directly. An empty list shows the
        // no-data layout, and any other list hides it.
        if (date.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
        }

        // Replaces the whole list rather than appending, so each loadDate call shows only the
        // latest result.
        mOperatingAdapter.setNewData(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTopbar, mRv and mRlNoData by looking them up in the window's decor view.
        ButterKnife.bind(this);
    }
}
