/*
 * Lists storehouses for choosing stock. initData sets up the top bar, the adapter and the row
 * click, then asks InventoryPresenter for the storehouse list. The presenter answers through
 * loadData, which seeds a LitePal table from that list only while the table is empty; the adapter
 * always shows the rows stored with status 1. A row click opens InventorySelectActivity for that
 * storehouse. A stored "onResume" flag read through RxSPTool decides whether onResume reloads from
 * LitePal, and nothing in this class sets it to "1".
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerInventoryComponent;
import com.calvevia.app.di.module.InventoryModule;
import com.calvevia.app.mvp.contract.InventoryContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.presenter.InventoryPresenter;
import com.calvevia.app.mvp.ui.adapter.Inventory1Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

import org.litepal.LitePal;

public class InventoryActivity extends BaseActivity<InventoryPresenter> implements InventoryContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private Inventory1Adapter mInventory1Adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the contract view, so presenter callbacks such as
        // loadData land here.
        DaggerInventoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .inventoryModule(new InventoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 库存
        initTopBar(mTopbar, "库存");
        Button button = mTopbar.addRightTextButton("仓库管理", R.id.topbar_right_change_button);
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        // The right-hand top-bar button opens InventoryManageActivity, where storehouses are added
        // and edited.
        button.setOnClickListener(v -> ArmsUtils.startActivity(InventoryManageActivity.class));

        mInventory1Adapter = new Inventory1Adapter(R.layout.item_inventory1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mInventory1Adapter);

        mInventory1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // inventory_id holds the server id that loadData copied in, not the LitePal row
                // id.
                mId = mInventory1Adapter.getData().get(position).getInventory_id();
                // Stored in the field before getData runs, because getData reads depot_num from
                // the field rather than from a parameter.
                depot_num = mInventory1Adapter.getData().get(position).getNumber();

                getData(mId + "", mInventory1Adapter.getData().get(position).getStorehouseName());
            }
        });

        mPresenter.storeHouseList();
    }

    private int mId;
    private int mPosition;
    private String depot_num;

    public void getData(String id, String title) {
        Intent intent = new Intent(this, InventorySelectActivity.class);
        intent.putExtra("depot_id", id);//仓库id
        intent.putExtra("depot_num", depot_num);//数量
        intent.putExtra("title", title);
        // All of this activity's incoming extras, including the "data" StockBean, are copied last,
        // so an incoming extra named "depot_id", "depot_num" or "title" would replace the value
        // set just above.
        intent.putExtras(getIntent());
        ArmsUtils.startActivity(intent);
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
        // 库存
        return R.layout.activity_inventory;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadData(List<InventoryBean> inventoryBeans) {

        // Once any row exists, later server lists are not written; the adapter shows only what
        // LitePal already holds.
        if (LitePal.findAll(InventoryBean.class).isEmpty()) {
            for (InventoryBean inventoryBean : inventoryBeans) {
                InventoryBean inventoryBean2 = new InventoryBean();
                inventoryBean2.setId(1000);
                inventoryBean2.setInventory_id(inventoryBean.getId());
                inventoryBean2.setStatus(inventoryBean.isStatus());
                inventoryBean2.setStorehouseName(inventoryBean.getStorehouseName());
                inventoryBean2.setStorehouseRemarks(inventoryBean.getStorehouseRemarks());
                // Each seeded storehouse starts with the count "0".
                inventoryBean2.setNumber("0");
                // The "data" StockBean passed to this screen is stored as JSON on every seeded
                // row; if the extra is absent, Gson writes the string "null".
                inventoryBean2.setDepot(new Gson().toJson((StockBean) getIntent().getSerializableExtra("data")));
                inventoryBean2.save();
            }
        }
        // LitePal stores the boolean status as 1 or 0, so storehouses saved as false stay in the
        // table but are not listed.
        List<InventoryBean> beanList = LitePal.where("status = ?", "1").find(InventoryBean.class);
        mInventory1Adapter.setNewData(beanList);
    }


    @Override
    public void loadAddData(InventoryBean inventoryBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from LitePal only when the flag reads "1"; otherwise the list stays as it was.
        if (RxSPTool.getString(this, "onResume").equals("1")) {
            List<InventoryBean> beanList = LitePal.where("status = ?", "1").find(InventoryBean.class);
            mInventory1Adapter.setNewData(beanList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reset on pause and on destroy, so a reload happens at most once per "1" written
        // elsewhere.
        RxSPTool.putString(this, "onResume", "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSPTool.putString(this, "onResume", "0");
    }
}
