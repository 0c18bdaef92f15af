/*
 * Shows a list of active warehouses and returns the chosen one's name and id to the caller. open
 * starts the screen for a result. Every onResume asks the presenter for the warehouse list, and
 * the presenter answers through loadData. loadData keeps only entries whose status is true and
 * puts them in the adapter. A tap on a row sets RESULT_OK with the extras "name" and "id" and
 * closes the screen.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerInventoryComponent;
import com.calvevia.app.di.module.InventoryModule;
import com.calvevia.app.mvp.contract.InventoryContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.presenter.InventoryPresenter;
import com.calvevia.app.mvp.ui.adapter.SelectDepotAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class SelectDepotActivity extends BaseActivity<InventoryPresenter> implements InventoryContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    private SelectDepotAdapter mAdapter;
    private int mId;

    /**
     * The caller gets the chosen warehouse in onActivityResult under requestCode; the given id is
     * passed as the "id" extra.
     */
    public static void open(Activity activity, int id, int requestCode) {
        Intent intent = new Intent(activity, SelectDepotActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this activity as the contract view, which sets
        // mPresenter before onResume uses it.
        DaggerInventoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .inventoryModule(new InventoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_depot;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar,"选择仓库");
        Button rightBtn = mTopbar.addRightTextButton("仓库管理", R.id.topbar_right_change_button);
        // Falls back to 0 when the starting intent has no "id" extra.
        mId = getIntent().getIntExtra("id",0);
        rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rightBtn.setTextSize(14);
        // Opens the warehouse management screen; when it closes, onResume reloads the list, so
        // changes made there show up.
        rightBtn.setOnClickListener(view -> {
            ArmsUtils.startActivity(InventoryManageActivity.class);
        });

        mAdapter = new SelectDepotAdapter(R.layout.item_select_depot);
        RecyclerViewHelper.initRecyclerViewV(SelectDepotActivity.this,mRv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("name", mAdapter.getData().get(position).getStorehouseName());
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                // Only a row tap sets a result; leaving the screen any other way sets none here.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * No progress indicator is shown on this screen; both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before a snackbar is shown.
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding follows super.onCreate and looks up the @BindView fields in this activity's
        // window.
        super.onCreate(savedInstanceState);
        //进行view使用Butterknife绑定并使用
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after each return to this screen, so the list is fetched
        // anew every time.
        mPresenter.storeHouseList();
    }

    @Override
    public void loadData(List<InventoryBean> list) {
        // An empty list shows the no-data view and clears the adapter's previous items. A
        // non-empty list with no active entries empties the adapter while the no-data view stays
        // hidden.
        if (list.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mAdapter.setNewData(new ArrayList<>());
        } else {
            mRlNoData.setVisibility(View.GONE);
            // Copies only status, id and name into new beans. For example, statuses true, false,
            // true give two rows, and positions 0 and 1 map to the first and third input entries.
            List<InventoryBean> temp = new ArrayList<>();
            for (InventoryBean inventoryBean:list) {
                if (inventoryBean.isStatus()) {
                    InventoryBean  inventoryBean1 = new InventoryBean();
                    inventoryBean1.setStatus(inventoryBean.isStatus());
                    inventoryBean1.setId(inventoryBean.getId());
                    inventoryBean1.setStorehouseName(inventoryBean.getStorehouseName());
                    temp.add(inventoryBean1);
                }
            }
            mAdapter.setNewData(temp);
        }
    }

    @Override
    public void loadAddData(InventoryBean inventoryBean) {

    }
}
