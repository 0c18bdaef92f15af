/*
 * Hardware store screen that lists goods in a two-column grid with pull-to-refresh.
 * setupActivityComponent has Dagger inject the presenter that initData later uses. initData builds
 * the top bar, adapter and item clicks, then asks the presenter for goods, which come back through
 * loadData. Tapping an item opens PayAddressActivity with the item's name, formatted price and id.
 * The top bar button opens HardwareListActivity.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerHardwareComponent;
import com.calvevia.app.di.module.HardwareModule;
import com.calvevia.app.mvp.contract.HardwareContract;
import com.calvevia.app.mvp.model.bean.HardwareBean;
import com.calvevia.app.mvp.presenter.HardwarePresenter;
import com.calvevia.app.mvp.ui.adapter.HardwareAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.DecimalFormat;
import java.util.List;

/**
 * <p>硬件商店</p>
 */
public class HardwareActivity extends BaseActivity<HardwarePresenter> implements HardwareContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;

    /**
     * Created in initData. loadData and the click handler both depend on it, so they must not run
     * before initData.
     */
    private HardwareAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHardwareComponent
                .builder()
                .appComponent(appComponent)
                .hardwareModule(new HardwareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hardware;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "硬件商店");
        // The right-hand top bar button starts HardwareListActivity without extras.
        mTopbar.addRightImageButton(R.drawable.ic_address_info, R.id.topbar_right_change_button).setOnClickListener(v -> {
            ArmsUtils.startActivity(HardwareListActivity.class);
        });
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mAdapter = new HardwareAdapter(R.layout.item_hardware);
        // Sets up the grid with 2 columns for the adapter's items.
        RecyclerViewHelper.initRecyclerViewG(this, mRv, mAdapter, 2);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HardwareActivity.this, PayAddressActivity.class);
                // Each extra reads the item at the tapped position from the adapter's current
                // data, so the list must not change between tap and lookup.
                intent.putExtra("title", mAdapter.getData().get(position).getGoodsName());
                // "###.##" keeps at most two decimals and drops trailing zeros, for example 12.0
                // gives "12", 12.5 gives "12.5" and 3.456 gives "3.46".
                intent.putExtra("price", new DecimalFormat("###.##").format(mAdapter.getData().get(position).getCurrentPrice()));
                // Concatenating with "" turns the id into a String extra.
                intent.putExtra("id", mAdapter.getData().get(position).getId() + "");
                startActivity(intent);
            }
        });
        // Goods are requested once when the screen starts. The result replaces the list through
        // loadData.
        mPresenter.getHardwareGoods();
    }


    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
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


    /**
     * No loading indicator is shown while the presenter works; this method and hideLoading do
     * nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadData(List<HardwareBean.DataBean> list) {
        // Replaces the whole list with the presenter's result rather than appending to it.
        mAdapter.setNewData(list);
    }

    @Override
    public void onRefresh() {
        // A pull only stops the spinner. No new request is made, so the list stays as last loaded.
        mSwiperefresh.setRefreshing(false);
    }
}
