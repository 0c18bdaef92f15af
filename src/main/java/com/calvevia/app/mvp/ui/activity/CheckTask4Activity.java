/*
 * Shows the profit-and-loss result of one stock-check task as a paged list of rows that can be
 * expanded. initData reads the task id and check type from the intent, asks the presenter for the
 * first page and the warehouse list, and builds the warehouse picker popup. The presenter answers
 * through loadData2 (header totals plus the first page), loadMoreData2 (later pages),
 * loadDepotData (picker entries) and showMessage (paging status). checkTaskId, storehouseId and
 * keywords are shared by every list request, so the picker, the search button and load-more all
 * page through the same filter. loadDepotData writes into the adapter that initPop creates.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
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
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse2Bean;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;
import com.calvevia.app.mvp.ui.adapter.GoodsSuppliersAdapter;
import com.calvevia.app.mvp.ui.adapter.ProfitBrowse3Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

// 盘点明细
public class CheckTask4Activity extends BaseActivity<CheckTaskPresenter> implements CheckTaskContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_ck_pinpai)
    TextView mTvCkPinpai;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_ck_search)
    TextView mTvCkSearch;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_ck_show)
    TextView mTvCkShow;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    /**
     * Read from the intent extra "id". It is sent with every list request and given to the row
     * adapter.
     */
    private int checkTaskId = 0;
    //仓库id
    private int storehouseId = 0;
    /**
     * Updated by the TextWatcher on every edit. Load-more therefore sends the current text even
     * when search was never pressed.
     */
    private String keywords = "";
    /**
     * True while every loaded row is expanded. It drives the label of the expand/collapse-all
     * button.
     */
    private boolean flag = false;
    private ProfitBrowse3Adapter mAdapter;
    private View mpGoodsSuppliersView;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter;
    /**
     * Starts at -1 and only the picker changes it. The picker's first entry has id 0. The search
     * button sends this value as it is, so a search made before any pick sends -1.
     */
    private int warehouseId = -1;
    private CustomPopWindow mCustomPopWindow;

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
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_check_task4;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "盈亏结果");

        // A missing extra gives 0. Only type 2 selects the single-item label; any other value, 0
        // included, selects the whole-warehouse label.
        checkTaskId = getIntent().getIntExtra("id", 0);
        int type = getIntent().getIntExtra("type", 0);

        mTvStyle.setText("盘点方式:" + (type == 2 ? "单品盘点" : "全仓盘点"));

        // The first page uses storehouseId, which starts at 0. The picker and the search button
        // pass warehouseId and copy it into storehouseId so later pages use the same filter.
        mPresenter.getList2(checkTaskId, storehouseId, keywords);
        mAdapter = new ProfitBrowse3Adapter(R.layout.item_profitloss4, this.checkTaskId);

        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // All three fields are read when the request is made, so the next page uses
                // whatever filter is set at that moment.
                mPresenter.getMoreList2(checkTaskId, storehouseId, keywords);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the show flag of this one row and redraws only that row. The expand-all
                // flag and its label are left unchanged.
                mAdapter.getData().get(position).setShow(!mAdapter.getData().get(position).isShow());
                mAdapter.notifyItemChanged(position);
            }
        });

        //搜索关键字
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keywords = s.toString();
            }
        });


        mPresenter.storeHouseList();

        initPop();
    }

    @Override
    public void showMessage(String message) {
        // The presenter reports paging results as fixed message strings. Only these two exact
        // strings reach the adapter: the first marks the load as failed so it can be retried, the
        // second stops further load-more requests. Any other message is ignored.
        switch (message) {
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void loadData1(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMoreData1(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    public void ProfitLossDetail(ProfitBrowse2Bean bean) {

    }

    @Override
    public void loadData2(CheckTask2Bean data) {
        // The header shows task-wide totals from the response, not sums over the rows that have
        // been loaded.
        mTvNumber.setText("库存:" + data.getTaskAllStockNum() + "  实盘:" + data.getTaskAllCheckNum() + "  盈亏:" + data.getTaskAllProfitLossNum());
        mTvInfo.setText("负责人: "+data.getEndUserName()+"  完成时间:" + data.getEndTime());
        // setNewData replaces every row, so a new filter starts again from its first page.
        mAdapter.setNewData(data.getPageInfo().getList());
    }

    @Override
    public void loadMoreData2(List<CheckTask2Bean.PageInfoBean.ListBean> data) {
        // Clears the loading state on the footer before the new rows are appended.
        mAdapter.loadMoreComplete();
        mAdapter.addData(data);
    }

    @Override
    public void loadDepotData(List<InventoryBean> data) {
        // Entry 0 stands for all warehouses and uses id 0. After it come only the warehouses whose
        // status is true. For example, three warehouses with one inactive give three entries: the
        // all entry plus the two active ones.
        List<CustomerBean> mData = new ArrayList<>();
        mData.add(new CustomerBean(0, 0, "全部仓库"));
        for (InventoryBean bean : data) {
            if (bean.isStatus()) {
                mData.add(new CustomerBean(bean.getId(), 0, bean.getStorehouseName()));
            }
        }
        mGoodsSuppliersAdapter.setNewData(mData);
    }

    @Override
    public void checkTaskData(CheckTask1Bean.DataBean data) {

    }

    @Override
    public void checkTaskDetail(List<CheckTask3Bean> data) {

    }

    @Override
    public void loadData(List<CheckTask1Bean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMoreData(List<CheckTask1Bean.DataBean.ListBean> data) {

    }

    @Override
    public void makeProfitAndLoss(ProfitBrowse1Bean.DataBean data) {

    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //弹出框
    private void initPop() {
        // The popup content is inflated once here and reused each time tv_ck_pinpai opens a new
        // popup window.
        mpGoodsSuppliersView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = mpGoodsSuppliersView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter);
        mGoodsSuppliersAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The choice goes into both ids, so later pages and later searches use it. The first
            // page is then reloaded and the expand-all toggle is reset to collapsed with its
            // label.
            warehouseId = mGoodsSuppliersAdapter.getData().get(position).getId();
            storehouseId = warehouseId;
            mPresenter.getList2(checkTaskId,warehouseId,keywords);
            flag = false;
            mTvCkShow.setText("全部展开");
            // mCustomPopWindow was assigned when the popup was opened. A row in the picker can
            // only be clicked while that popup is showing.
            mCustomPopWindow.dissmiss();
        });
    }

    @OnClick({R.id.tv_ck_pinpai, R.id.tv_ck_search, R.id.tv_ck_show, R.id.iv_ck_sys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_pinpai:
                // A new window is built on every click around the same shared content view. It is
                // 200 px wide and drops down from the clicked view with a small offset.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(mpGoodsSuppliersView)
                        .size(200, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBgDarkAlpha(0.7f)
                        .create()
                        .showAsDropDown(view, -10, 10);
                break;
            case R.id.tv_ck_search:
                // Blank keywords show a toast and send no request, so the text filter cannot be
                // cleared through this button.
                if (!TextUtils.isEmpty(keywords)) {
                    flag = false;
                    mTvCkShow.setText("全部展开");
                    // Copied so that load-more keeps paging with the warehouse used by this
                    // search.
                    storehouseId = warehouseId;
                    mPresenter.getList2(checkTaskId, warehouseId, keywords);
                } else {
                    ToastTip.show(this, "请输入货号/商品名称");
                }
                break;
            case R.id.tv_ck_show:
                if (flag) {
                    mTvCkShow.setText("全部展开");
                    flag = false;
                } else {
                    mTvCkShow.setText("全部收起");
                    flag = true;
                }
                // Only rows that are already loaded are changed. Rows from pages loaded later keep
                // whatever show value they arrive with.
                for (CheckTask2Bean.PageInfoBean.ListBean data: mAdapter.getData()){
                    data.setShow(flag);
                }
                mAdapter.notifyDataSetChanged();
                break;
            // Bound to a click but does nothing here.
            case R.id.iv_ck_sys:
                break;
        }
    }

}
