/*
 * Shows the storehouse list as the presenter returns it, with no local copy: loadData hands the
 * list straight to Inventory2Adapter. The add button and each row click both open
 * InventoryManageInfoActivity, and the "title" and "button" extras tell that screen which mode it
 * is in. The list is requested in initData and again on every onResume, so it is reloaded whenever
 * this screen returns to the front.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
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
import com.calvevia.app.mvp.ui.adapter.Inventory2Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.Serializable;
import java.util.List;

public class InventoryManageActivity extends BaseActivity<InventoryPresenter> implements InventoryContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    private Inventory2Adapter mInventory2Adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Uses the same component and module as InventoryActivity; the module receives this
        // activity, so storeHouseList results arrive in this class's loadData.
        DaggerInventoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .inventoryModule(new InventoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "仓库管理");
        // This button is looked up directly rather than bound with @BindView, so its id must exist
        // in activity_inventory_manage.
        Button change_button = this.findViewById(R.id.inv_change_button);
        change_button.setOnClickListener(v -> {
            // Add mode sends only a title and button text, with no "bean" extra.
            Intent intent = new Intent(this, InventoryManageInfoActivity.class);
            intent.putExtra("title", "新增仓库");
            intent.putExtra("button", "保存");
            ArmsUtils.startActivity(intent);
        });
        mInventory2Adapter = new Inventory2Adapter(R.layout.item_inventory2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mInventory2Adapter);
        mInventory2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InventoryManageActivity.this, InventoryManageInfoActivity.class);
                intent.putExtra("title", "编辑仓库");
                intent.putExtra("button", "编辑");
                // The row's InventoryBean is passed as a Serializable extra for editing, so the
                // bean type must implement Serializable or this cast throws ClassCastException.
                intent.putExtra("bean", (Serializable) mInventory2Adapter.getData().get(position));
                ArmsUtils.startActivity(intent);
            }
        });

        mPresenter.storeHouseList();
    }


    @Override
    public void showMessage(@NonNull String message) {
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_inventory_manage;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadData(List<InventoryBean> inventoryBeans) {

        // Replaces the adapter's whole list with the presenter's result each time.
        mInventory2Adapter.setNewData(inventoryBeans);
    }

    @Override
    public void loadAddData(InventoryBean inventoryBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the list again on each resume, so adds and edits made in
        // InventoryManageInfoActivity appear on return.
        mPresenter.storeHouseList();
    }
}
