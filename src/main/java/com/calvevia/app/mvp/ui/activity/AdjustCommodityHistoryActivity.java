/*
 * Shows one recorded goods change, as sales or purchase depending on the "type" extra. initData
 * deletes every local SalesAddBean row in LitePal, asks the presenter for the record named by the
 * "sellBillChangeId" extra, and sets up the list adapter. The presenter answers through
 * loadGoodsData, which fills the header texts and gives the per-storehouse list to the adapter.
 * Tapping a child view in a row flips that row's show flag. The presenter comes from Dagger
 * through setupActivityComponent.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerChangeLogComponent;
import com.calvevia.app.di.module.ChangeLogModule;
import com.calvevia.app.mvp.contract.ChangeLogContract;
import com.calvevia.app.mvp.model.bean.ChangeLogBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.presenter.ChangeLogPresenter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseDepot1Adapter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class AdjustCommodityHistoryActivity extends BaseActivity<ChangeLogPresenter> implements ChangeLogContract.View {
    QMUITopBar mTopbar;
    TextView mTvName;

    TextView mTvNum1;
    TextView mTvPrice;

    RecyclerView mRv1;

    /**
     * Holds storehouse entries; each entry's show flag is toggled by taps.
     */
    private PurchaseDepot1Adapter mDepotAdapter;

    private boolean type1 = true;
    /**
     * "1" selects the sales request and sales figures; any other value selects purchase.
     */
    private String mType;
    /**
     * Last record delivered by the presenter.
     */
    private PurchaseDepotList1Bean mBean;
    private boolean show_type = true;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_adjust_commodity_history;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangeLogComponent
                .builder()
                .appComponent(appComponent)
                .changeLogModule(new ChangeLogModule(this))
                .build()
                .inject(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both ints are passed as strings because initData reads them with getStringExtra. For
     * example, open(a, 42, 1) stores "42" and "1", which leads to getSalesList("42"). The
     * parameter named time carries the change id.
     */
    public static void open(Activity activity, int time, int type) {
        Intent intent = new Intent(activity, AdjustCommodityHistoryActivity.class);
        intent.putExtra("sellBillChangeId", time + "");
        intent.putExtra("type", type + "");
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "调整商品历史");
        ImmersionBar.with(this).statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Runs every time the screen is set up, whichever type is shown, and removes all rows of
        // this LitePal table.
        LitePal.deleteAll(SalesAddBean.class);
        mType = getIntent().getStringExtra("type");
        // The "type" extra must be present, as open() always supplies. It is compared as the
        // string "1".
        if (mType.equals("1")) {
            mPresenter.getSalesList(getIntent().getStringExtra("sellBillChangeId"));
        } else {
            mPresenter.getPurchaseList(getIntent().getStringExtra("sellBillChangeId"));
        }
        mDepotAdapter = new PurchaseDepot1Adapter(R.layout.item_purchase_depot_detail1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mDepotAdapter);
        // A click on any child view of a row toggles that row's show flag.
        mDepotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mDepotAdapter.getData().get(position).setShow(!mDepotAdapter.getData().get(position).isShow());
                // notifyDataSetChanged redraws every row, not just the tapped one.
                mDepotAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showLoading() {
        // Maps the presenter's progress callbacks onto the shared LoadingDialog.
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void loadData(List<ChangeLogBean> list) {

    }

    @Override
    public void loadGoodsData(PurchaseDepotList1Bean bean) {
        mBean = bean;
        // Header text is the creation time and the changing user, joined by two spaces.
        mTvName.setText(bean.getCreateTime() + "  " + bean.getChangeUsername());
        // Same branch as initData, so the figures match the request made. Prepending "" turns the
        // number into text, and the price gets a "¥" prefix.
        if (mType.equals("1")) {
            mTvNum1.setText("" + bean.getSellNum());
            mTvPrice.setText("¥" + bean.getSellMoney());
        } else {
            mTvNum1.setText("" + bean.getPurchaseNum());
            mTvPrice.setText("¥" + bean.getPurchaseMoney());
        }
        List<PurchaseDepotList1Bean.StorehouseListBean> storehouseList = bean.getStorehouseList();
        if (null != storehouseList) {
            for (int i = 0; i < storehouseList.size(); i++) {
                List<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean> goodsList = storehouseList.get(i).getGoodsList();
            }
        }
        // Replaces the adapter's content with this record's storehouse list.
        mDepotAdapter.setNewData(storehouseList);
    }

    /**
     * 利用for循环删除 ArrayList中的重复内容
     */
    private List<String> removeDuplicate(List<String> list) {
        List<String> listTemp = new ArrayList(list.size());
        for (String str : list) {
            if (!listTemp.contains(str)) {
                listTemp.add(str);
            }
        }
        return listTemp;
    }


}
