/*
 * Shows the per-variant profit-and-loss breakdown for one goods item in a check task. initData
 * fills the header from intent extras and asks the injected CheckTaskPresenter for the item's
 * details, passing three int ids. The presenter answers through checkTaskDetail, which maps each
 * CheckTask3Bean to a row bean and hands the list to a new ProfitBrowse2Adapter. The other
 * CheckTaskContract.View callbacks have empty bodies, so any such results delivered here are
 * dropped.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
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
import com.calvevia.app.mvp.ui.adapter.ProfitBrowse2Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class ProfitBrowseDetailActivity extends BaseActivity<CheckTaskPresenter> implements CheckTaskContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Builds the Dagger component with this activity as the contract View and injects mPresenter.
     * initData calls mPresenter, so injection has to have happened by then.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckTaskComponent
                .builder()
                .appComponent(appComponent)
                .checkTaskModule(new CheckTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_profit_browse_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "盈亏明细");
        // The "warehouse", "number" and "name" extras go straight into the text views. A missing
        // extra gives null, which a TextView shows as empty text.
        mTvNum.setText(getIntent().getStringExtra("warehouse"));
        mTvName1.setText(getIntent().getStringExtra("number"));
        mTvName2.setText(getIntent().getStringExtra("name"));
        // Missing int extras default to 0, so the request is still sent, with id 0. For example,
        // an intent without "goods_id" queries goods 0.
        mPresenter.getGoodsdetail(getIntent().getIntExtra("checkTaskId", 0), getIntent().getIntExtra("storehouseId", 0), getIntent().getIntExtra("goods_id", 0));

    }

    /**
     * Presenter messages are ignored on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields by searching the window's decor view, so the layout must
        // already be set when super.onCreate returns; otherwise the required-view lookups throw.
        ButterKnife.bind(this);
    }


    @Override
    public void loadDepotData(List<InventoryBean> data) {

    }

    @Override
    public void loadData(List<CheckTask1Bean.DataBean.ListBean> data) {

    }

    @Override
    public void loadData1(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMoreData1(List<CheckListBean.DataBean.ListBean> data) {

    }


    @Override
    public void loadMoreData(List<CheckTask1Bean.DataBean.ListBean> data) {

    }

    @Override
    public void makeProfitAndLoss(ProfitBrowse1Bean.DataBean data) {

    }

    @Override
    public void loadData2(CheckTask2Bean data) {

    }

    @Override
    public void loadMoreData2(List<CheckTask2Bean.PageInfoBean.ListBean> data) {

    }

    @Override
    public void checkTaskData(CheckTask1Bean.DataBean data) {

    }

    /**
     * Copies colour name, size name, stock count, checked count and profit/loss count, in that
     * order, into each GoodsDetailListBean, so the order must match that constructor's parameters.
     * An empty list gives an adapter with no rows. Each call builds a new adapter and sets up mRv
     * again rather than updating existing data.
     */
    @Override
    public void checkTaskDetail(List<CheckTask3Bean> beans) {
        List<ProfitBrowse1Bean.DataBean.ListBean.GoodsDetailListBean> detailList = new ArrayList<>();
        for (CheckTask3Bean bean : beans) {
            detailList.add(new ProfitBrowse1Bean.DataBean.ListBean.GoodsDetailListBean(bean.getGoodsColorName(), bean.getGoodsSizeName(), bean.getSpecStockNum(),
                    bean.getSpecCheckNum(), bean.getSpecProfitLossNum()));
        }
        ProfitBrowse2Adapter adapter = new ProfitBrowse2Adapter(R.layout.item_profitloss5, detailList);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, adapter);
    }

    @Override
    public void ProfitLossDetail(ProfitBrowse2Bean beans) {

    }
}
