/*
 * Shows the change records of one bill, whose id arrives as the "id" extra, and opens the matching
 * detail screen when a row's child view is tapped. initData copies the stored "category"
 * preference into mCategory and sets up the adapter and click routing. onResume then asks the
 * presenter for the list, which comes back through loadData. The routing rewrites the shared
 * "category" and "text_type" preferences before opening several detail screens, but mCategory was
 * copied once, so the list this screen reloads does not change.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerChangeLogComponent;
import com.calvevia.app.di.module.ChangeLogModule;
import com.calvevia.app.mvp.contract.ChangeLogContract;
import com.calvevia.app.mvp.model.bean.ChangeLogBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.presenter.ChangeLogPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;
import com.calvevia.app.mvp.ui.adapter.ChangeLogAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * 变更记录
 */
public class ChangeLogActivity extends BaseActivity<ChangeLogPresenter> implements ChangeLogContract.View {

    /**
     * Filled by ChangeLogActivity_ViewBinding from the ids topbar and rv, and set back to null by
     * its unbind.
     */
    QMUITopBar mTopbar;
    RecyclerView mRv;
    private ChangeLogAdapter mAdapter;
    /**
     * Copy of the "category" preference taken in initData; it picks both the presenter query and
     * the branch of each click route.
     */
    private String mCategory;

    /**
     * Entry point for other screens: id names the bill whose changes onResume loads.
     */
    public static void open(Activity mActivity, String id) {
        Intent upd = new Intent(mActivity, ChangeLogActivity.class);
        upd.putExtra("id", id);
        mActivity.startActivity(upd);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_log;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangeLogComponent
                .builder()
                .appComponent(appComponent)
                .changeLogModule(new ChangeLogModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read once here; later writes to the preference, including the ones made by the click
        // routing below, do not reach this field.
        mCategory = RxSPTool.getString(this, "category");
        initTopBar(mTopbar, "变更记录");

        mAdapter = new ChangeLogAdapter(R.layout.item_change_log);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);

        // Routing follows getChangeBillType of the tapped row: 1 is a receipt or payment bill, 2 a
        // bill, 3 opens ReduceDetailsActivity, 4 a return bill, and any other value does nothing.
        // Cases 1, 2 and 4 use contains, so a category such as 销售退货 also takes the 销售 branch.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (mAdapter.getData().get(i).getChangeBillType()) {
                    case 1:
                        //1=收款/付款单
                        if (mCategory.contains("销售")) {
                            Intent intent = new Intent(ChangeLogActivity.this, CollectionDetailsActivity.class);
                            // The receipt id is converted to a String here, while the payment
                            // branch below passes it unchanged, so the two detail screens receive
                            // the id extra with different types.
                            intent.putExtra("receiptBillId", mAdapter.getData().get(i).getChangeBillId() + "");
                            intent.putExtra("receiptBillNo", mAdapter.getData().get(i).getChangeBillNo());
                            startActivity(intent);
                        } else {
                            Intent upd = new Intent(ChangeLogActivity.this, PayMentDetailsActivity.class);
                            upd.putExtra("paymentBillNo", mAdapter.getData().get(i).getChangeBillNo());
                            upd.putExtra("paymentBillId", mAdapter.getData().get(i).getChangeBillId());
                            ArmsUtils.startActivity(upd);
                        }
                        break;
                    case 2:
                        //2=单据
                        if (mCategory.contains("销售")) {
                            // Both preferences are written before the detail screen starts so that
                            // it reads them, and they keep these values after the user returns
                            // here.
                            RxSPTool.putString(ChangeLogActivity.this, "category", "销售");
                            RxSPTool.putString(ChangeLogActivity.this, "text_type", "销售-多人-编辑");
                            Intent upd = new Intent(ChangeLogActivity.this, MarketDetailActivity.class);
                            upd.putExtra("id", mAdapter.getData().get(i).getChangeBillNo());
                            // Cases 2 and 4 send type "2" with the bill number as id to each
                            // detail screen they open.
                            upd.putExtra("type", "2");
                            ArmsUtils.startActivity(upd);

                        } else {
                            RxSPTool.putString(ChangeLogActivity.this, "category", "采购");
                            RxSPTool.putString(ChangeLogActivity.this, "text_type", "采购-多人-编辑");
                            Intent upd = new Intent(ChangeLogActivity.this, PurchaseDetailActivity.class);
                            upd.putExtra("id", mAdapter.getData().get(i).getChangeBillNo());
                            upd.putExtra("type", "2");
                            ArmsUtils.startActivity(upd);
                        }
                        break;
                    case 3:
                        // This case compares with equals, so only a category of exactly 销售 sends
                        // type 销售; any other value, including 销售退货, sends 采购.
                        if (mCategory.equals("销售")) {
                            Intent intent = new Intent(ChangeLogActivity.this, ReduceDetailsActivity.class);
                            intent.putExtra("id", mAdapter.getData().get(i).getChangeBillId() + "");
                            intent.putExtra("order", mAdapter.getData().get(i).getChangeBillNo());
                            intent.putExtra("type", "销售");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ChangeLogActivity.this, ReduceDetailsActivity.class);
                            intent.putExtra("id", mAdapter.getData().get(i).getChangeBillId() + "");
                            intent.putExtra("order", mAdapter.getData().get(i).getChangeBillNo());
                            intent.putExtra("type", "采购");
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        //4=退货单
                        if (mCategory.contains("销售")) {
                            RxSPTool.putString(ChangeLogActivity.this, "category", "销售退货");
                            RxSPTool.putString(ChangeLogActivity.this, "text_type", "销售退货-多人-编辑");
                            Intent intent = new Intent(ChangeLogActivity.this, MarketReturnDetailActivity.class);
                            intent.putExtra("id", mAdapter.getData().get(i).getChangeBillNo());
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        } else {
                            RxSPTool.putString(ChangeLogActivity.this, "category", "采购退货");
                            RxSPTool.putString(ChangeLogActivity.this, "text_type", "采购退货-多人-编辑");
                            Intent upd = new Intent(ChangeLogActivity.this, PurchaseReturnDetailActivity.class);
                            upd.putExtra("id", mAdapter.getData().get(i).getChangeBillNo());
                            upd.putExtra("type", "2");
                            ArmsUtils.startActivity(upd);
                        }
                        break;
                }
            }
        });
        // Reset each time initData runs, so edit_authority is false once this screen is set up,
        // whatever an earlier screen stored.
        RxSPTool.putBoolean(ChangeLogActivity.this, "edit_authority", false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData(List<ChangeLogBean> stockList) {
        // Replaces the adapter's whole list, so each reload from onResume shows only the latest
        // result and never appends to the old one.
        mAdapter.setNewData(stockList);
    }

    @Override
    public void loadGoodsData(PurchaseDepotList1Bean purchaseDepotList1Bean) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from a detail screen reloads the list. A category
        // other than exactly 销售 or 采购 sends no request and leaves the current rows in place.
        if (mCategory.equals("销售")) {
            mPresenter.getList1(getIntent().getStringExtra("id"));
        }

        if (mCategory.equals("采购")) {
            mPresenter.getList2(getIntent().getStringExtra("id"));
        }
    }
}
