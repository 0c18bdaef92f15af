/*
 * Shows the pending stocktake orders for a chosen warehouse and lets the user select several and
 * start a profit-and-loss count. Dagger injects the CheckPresenter and ButterKnife binds the
 * views. The presenter answers through the CheckContract.View callbacks: loadDepotData fills the
 * warehouse popup, loadData and loadMoreData fill the order list, and showMessage turns status
 * strings into UI changes. The warehouse id in ckid is shared by the popup, refresh, resume and
 * paging requests. mPosition carries the row being deleted until the presenter reports success.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerCheckComponent;
import com.calvevia.app.di.module.CheckModule;
import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.presenter.CheckPresenter;
import com.calvevia.app.mvp.ui.adapter.CheckWaitAdapter;
import com.calvevia.app.mvp.ui.adapter.GoodsSuppliersAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CheckWaitFragment extends BaseFragment<CheckPresenter> implements CheckContract.View, SwipeRefreshLayout.OnRefreshListener {
    TextView mTvCkSel;
    RadioButton mRd1;
    RadioButton mRd2;
    CheckBox mCkAll;
    RecyclerView mRv;
    RelativeLayout mRlNoData;
    SwipeRefreshLayout mSwiperefresh;
    Unbinder unbinder;

    /**
     * Popup content, inflated once in initPop and reused each time the warehouse selector opens.
     */
    private View mpGoodsSuppliersView;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter;
    private CheckWaitAdapter mWaitAdapter;
    private CustomPopWindow mCustomPopWindow;

    /**
     * Warehouse filter for every list request. It starts at 0, which is also the id given to the
     * all-warehouses entry in the popup.
     */
    int ckid = 0;
    /**
     * Row index of the last delete request, read when the delete success message arrives; a second
     * delete before the first answer overwrites it.
     */
    private int mPosition;

    /**
     * Stores msg in the arguments bundle under the key extra_item, so it survives fragment
     * recreation.
     */
    public static CheckWaitFragment newInstance(String msg) {
        CheckWaitFragment detailsFragment = new CheckWaitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", msg);
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    /**
     * Builds the check component with this fragment as the contract view and injects the presenter
     * into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCheckComponent
                .builder()
                .appComponent(appComponent)
                .checkModule(new CheckModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_wait, container, false);
    }

    /**
     * Needs the bound views and the injected presenter, because it uses both right away.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initPop();
        mSwiperefresh.setOnRefreshListener(this);
        // 设置刷新图标颜色
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        // Requests the warehouse list; the answer arrives in loadDepotData.
        mPresenter.storeHouseList();
        mWaitAdapter = new CheckWaitAdapter(R.layout.item_check_wait);
        // Scrolling to the end asks for the next page with the current ckid; the result lands in
        // loadMoreData or in a load-more message.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mWaitAdapter, () ->
                mPresenter.getcheckBillMore(ckid, "1")
        );
        // Only the delete button triggers work: it remembers the row and sends that row's id as a
        // string.
        mWaitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_ck:
                    KLog.e("1111");
                    break;
                case R.id.del:
                    mPosition = position;
                    mPresenter.delCheckBill(mWaitAdapter.getData().get(position).getId() + "");
                    break;
            }
        });
        // The adapter reports a row checkbox change. The flag is written to the bean so the
        // generate step can read it, and then the whole list redraws.
        mWaitAdapter.setListener((i, isSel) -> {
            mWaitAdapter.getData().get(i).setSelected(isSel);
            mWaitAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Matches exact presenter strings. Network unavailable stops the spinner, no data shows the
     * empty view, and a load-more failure or end updates the paging footer. Delete success removes
     * the row at mPosition. Any other text is ignored.
     */
    @Override
    public void showMessage(String message) {
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                break;
            case "加载更多数据连接网络失败":
                mWaitAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                mWaitAdapter.loadMoreEnd();
                break;
            case "删除成功":
                mWaitAdapter.remove(mPosition);
                break;
        }
    }

    /**
     * Binds views after the base class inflates them; the Unbinder is kept so onDestroyView can
     * release the references.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One click handler for the selector, the two count-mode buttons, select-all and generate,
     * chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_sel:
                // A new popup is built each time around the shared content view and anchored below
                // the selector, and select-all is unchecked at the same time.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(mpGoodsSuppliersView)
                        .size(300, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                        .setBgDarkAlpha(0.7f)//设置阴影透明度
                        .create()
                        .showAsDropDown(mTvCkSel, -30, 20);
                mCkAll.setChecked(false);
                break;
            // The two buttons are kept exclusive by hand: checking one clears the other.
            case R.id.rd1:
                if (mRd1.isChecked()) {
                    mRd2.setChecked(false);
                }
                break;
            case R.id.rd2:
                if (mRd2.isChecked()) {
                    mRd1.setChecked(false);
                }
                break;
            // Copies the select-all state into every loaded row, including rows from later pages.
            case R.id.ck_all:
                for (CheckListBean.DataBean.ListBean item : mWaitAdapter.getData()) {
                    item.setSelected(mCkAll.isChecked());
                }
                mWaitAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_ck_generate:
                // Collects the warehouse id of each selected row and keeps the name of the first
                // one.
                List<Integer> warehouseIds = new ArrayList<>();
                String warehouseName = "";
                for (CheckListBean.DataBean.ListBean data : mWaitAdapter.getData()) {
                    if (data.isSelected()) {
                        if (warehouseIds.isEmpty()) {
                            warehouseName = data.getStorehouseName();
                        }
                        warehouseIds.add(data.getStorehouseId());
                    }
                }
                //判断是否是相同仓库
                int length = 0;
                // Every selected row must share the first row's warehouse. Ids 5 and 5 give length
                // 2 and go on, while 5 then 7 shows the same-warehouse toast at the second row and
                // stops.
                for (CheckListBean.DataBean.ListBean data : mWaitAdapter.getData()) {
                    if (data.isSelected()) {
                        if (warehouseIds.get(0) == data.getStorehouseId()) {
                            length++;
                        } else {
                            ToastTip.show(getActivity(), "请选择相同仓库订单");
                            return;
                        }
                    }
                }
                // An empty selection stops here; the loop above reads get(0) only for selected
                // rows, so it never reached that call.
                if (warehouseIds.isEmpty()) {
                    ToastTip.show(getActivity(), "请选择盘点订单");
                    return;
                }
                if (length == 0) {
                    ToastTip.show(getActivity(), "请选择相同仓库订单");
                    return;
                }
                if (!mRd1.isChecked() && !mRd2.isChecked()) {
                    ToastTip.show(getActivity(), "请选择盘点方式");
                    return;
                }
                // Count mode code is 1 for the first button and 2 for the second; if both were
                // checked, the second wins.
                String isAllGoods = "";
                if (mRd1.isChecked()) {
                    isAllGoods = "1";
                }
                if (mRd2.isChecked()) {
                    isAllGoods = "2";
                }
                // Selected order ids are sent as a JSON array string, for example [12,15].
                JSONArray array = new JSONArray();
                for (CheckListBean.DataBean.ListBean data : mWaitAdapter.getData()) {
                    if (data.isSelected()) {
                        array.put(data.getId());
                    }
                }
                // Sends the shared warehouse id and name, the mode and the order ids to the
                // presenter.
                mPresenter.makeProfitAndLoss(warehouseIds.get(0) + "", warehouseName, isAllGoods, array.toString());
                break;
        }
    }

    /**
     * Called from initData before the warehouse list is requested, so the adapter exists when
     * loadDepotData fills it. Picking an entry shows its name, stores its id in ckid, reloads the
     * list for that warehouse and closes the popup. The popup exists by then, because the list is
     * only visible after the selector click creates it.
     */
    private void initPop() {
        mpGoodsSuppliersView = View.inflate(getActivity(), R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = mpGoodsSuppliersView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, mGoodsSuppliersAdapter);
        mGoodsSuppliersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTvCkSel.setText(mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName());
                ckid = mGoodsSuppliersAdapter.getData().get(position).getId();
                mPresenter.getcheckBill(ckid, "1");
                mCustomPopWindow.dissmiss();
            }
        });
    }


    /**
     * Puts an all-warehouses entry with id 0 first, then one entry per warehouse whose status is
     * true. Warehouses A (true) and B (false) yield [all, A].
     */
    @Override
    public void loadDepotData(List<InventoryBean> data) {
        List<CustomerBean> data1 = new ArrayList<>();
        data1.add(new CustomerBean(0, 0, "全部仓库"));
        for (InventoryBean bean : data) {
            if (bean.isStatus() == true) {
                data1.add(new CustomerBean(bean.getId(), 0, bean.getStorehouseName()));
            }
        }
        mGoodsSuppliersAdapter.setNewData(data1);
    }

    /**
     * A fresh first page replaces the list, hides the empty view and stops the refresh spinner.
     */
    @Override
    public void loadData(List<CheckListBean.DataBean.ListBean> data) {
        mRlNoData.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);
        mSwiperefresh.setRefreshing(false);
        mWaitAdapter.setNewData(data);
    }

    /**
     * Appends a page and resets the load-more footer so the next page can be requested.
     */
    @Override
    public void loadMoreData(List<CheckListBean.DataBean.ListBean> data) {
        mWaitAdapter.loadMoreComplete();
        mWaitAdapter.addData(data);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Refetches the list with the current filter each time the fragment comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getcheckBill(ckid, "1");
    }

    @Override
    public void loadDetailsData(List<ProfitLossResultBean> data) {
    }

    @Override
    public void loadDetails(TransferDetailsBean customerSuppliersAd, String category) {

    }

    /**
     * Pull-to-refresh sends the same request as resume and warehouse selection.
     */
    @Override
    public void onRefresh() {
        mPresenter.getcheckBill(ckid, "1");
    }
}
