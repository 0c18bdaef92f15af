/*
 * Serves three warehouse tasks on one screen, picked by the "title" intent extra: adding a
 * warehouse, showing one warehouse's details, and editing or deleting one. initData reads the
 * title and the "bean" extra, shows the matching layout and wires the top-bar button. That button
 * either sends the form to the presenter through addEditstoreHouse or, from the details view,
 * reopens this activity in edit mode. The presenter answers through the InventoryContract.View
 * callbacks: loadAddData saves a new warehouse in the local LitePal database, showMessage("edit")
 * updates an existing one, and both then close the screen.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

/**
 * <pre>
 *     desc   : 新增修改仓库
 * </pre>
 */
public class InventoryManageInfoActivity extends BaseActivity<InventoryPresenter> implements InventoryContract.View {
    /**
     * These fields are package-private so the binding class in this package can assign them; they
     * are null before binding and again after unbind.
     */
    QMUITopBar mTopbar;
    EditText mEtDepotName;
    EditText mEtDepotRemark;
    TextView mTvStatus;
    ImageView mIvSw;
    TextView mTvDepotName;
    TextView mTvRemarkName;
    TextView mTvDepotStatus;
    LinearLayout mLlDetailLayout;
    TextView mTvCkDel;
    LinearLayout mLlNewsLayout;
    private Button mBtnSave;
    /**
     * Holds the enabled flag shown by the switch. A new warehouse starts enabled, edit mode
     * overwrites the flag from the bean, and each switch click toggles it.
     */
    private boolean mStatus = true;
    /**
     * Set only for the details and edit titles, from the "bean" extra, so it stays null while
     * adding.
     */
    private InventoryBean mBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInventoryComponent
                .builder()
                .appComponent(appComponent)
                .inventoryModule(new InventoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_inventory_manage_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title sets the top-bar text and also picks the mode for the button handler and the
        // setup blocks below; any other title shows neither the form nor the details layout.
        final String title = getIntent().getStringExtra("title");
        String button = getIntent().getStringExtra("button");
        initTopBar(mTopbar, title);
        mBtnSave = mTopbar.addRightTextButton(button, R.id.topbar_right_change_button);
        mBtnSave.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBtnSave.setTextSize(14);
        mBtnSave.setOnClickListener(view -> {
            switch (title) {
                case "新增仓库":
                    // Only a non-empty name is required. An empty id is passed because no
                    // warehouse exists yet, while the edit branch passes the bean's id turned into
                    // a string.
                    if (ck()) {
                        mPresenter.addEditstoreHouse("", mEtDepotName.getText().toString(), mEtDepotRemark.getText().toString(), mStatus);
                    }
                    break;
                case "编辑仓库":
                    if (ck()) {
                        mPresenter.addEditstoreHouse(mBean.getId() + "", mEtDepotName.getText().toString(), mEtDepotRemark.getText().toString(), mStatus);
                    }
                    break;
                case "仓库详情":
                    // From the details view this button does not save: it opens a second copy of
                    // this screen in edit mode and passes the same bean along.
                    Intent intent = new Intent(this, InventoryManageInfoActivity.class);
                    intent.putExtra("title", "编辑仓库");
                    intent.putExtra("button", "保存");
                    intent.putExtra("bean", mBean);
                    ArmsUtils.startActivity(intent);
                    break;
            }
        });
        if (title.equals("新增仓库")) {
            mLlNewsLayout.setVisibility(View.VISIBLE);
            ShowKeyUtil.showKeyboard(mEtDepotName, 200);
        }
        //仓库详情
        if (title.equals("仓库详情")) {
            // The bean must be in the intent for this title, because its name, remarks and status
            // fill the read-only labels.
            mBean = (InventoryBean) getIntent().getSerializableExtra("bean");
            mLlDetailLayout.setVisibility(View.VISIBLE);
            mTvDepotName.setText("仓库名称:  " + mBean.getStorehouseName());
            mTvRemarkName.setText("备注:  " + mBean.getStorehouseRemarks());
            if (mBean.isStatus()) {
                mTvDepotStatus.setText("仓库状态:  启用");
            } else {
                mTvDepotStatus.setText("仓库状态:  停用");
            }
        }
        if (title.equals("编辑仓库")) {
            // Replaces the label the caller passed in "button", then shows the delete link and
            // swaps the details layout for the editable form.
            mBtnSave.setText("完成");
            mTvCkDel.setVisibility(View.VISIBLE);
            mBean = (InventoryBean) getIntent().getSerializableExtra("bean");
            mLlDetailLayout.setVisibility(View.GONE);
            mLlNewsLayout.setVisibility(View.VISIBLE);
            ShowKeyUtil.showKeyboard(mEtDepotName, 200);
            mEtDepotName.setText(mBean.getStorehouseName());
            mEtDepotName.setSelection(mBean.getStorehouseName().length());
            mEtDepotRemark.setText(mBean.getStorehouseRemarks());
            // Copying the stored status means saving without touching the switch keeps it. The
            // label and icon use the same pairing as the switch click: ic_sw2 for enabled, ic_sw1
            // for disabled.
            mStatus = mBean.isStatus();
            if (mBean.isStatus()) {
                mTvStatus.setText("启用");
                mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
            } else {
                mTvStatus.setText("停用");
                mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String action) {
        // Stores "1" under the "onResume" preference key, as loadAddData also does after an add.
        RxSPTool.putString(this, "onResume", "1");
        switch (action) {
            case "edit":
                // Builds a partial bean that holds only the new name and status. updateAll writes
                // these to every local row whose inventory_id equals the edited warehouse's id.
                InventoryBean data2 = new InventoryBean();
                data2.setStorehouseName(mEtDepotName.getText().toString());
                // LitePal skips fields still at their default value, so a false status would not
                // be written; setToDefault("status") forces that column back to its default
                // instead.
                if (mStatus) data2.setStatus(mStatus);
                else data2.setToDefault("status");
                data2.updateAll("inventory_id = ?", "" + mBean.getId());
                CacheActivityUtils.finishSingleActivityByClass(InventoryManageInfoActivity.class);
                break;
        }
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
    public void loadData(List<InventoryBean> data) {

    }

    @Override
    public void loadAddData(InventoryBean bean) {
        // The first locally stored warehouse serves as a template for the stock layout. Its depot
        // JSON is parsed into a StockBean and every parent and child count is reset to 0, so a
        // parent with num 5 and sizes 2 and 3 becomes 0, 0 and 0.
        List<InventoryBean> inventoryList = LitePal.findAll(InventoryBean.class);
        // With no local warehouse there is no template, so nothing is saved and the screen just
        // closes.
        if (!inventoryList.isEmpty()) {
            Gson gson = new Gson();
            String storeHouseList = inventoryList.get(0).getDepot();
            StockBean stockBean = new Gson().fromJson(storeHouseList, StockBean.class);
            for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                sizeParentListBean.setNum(0);
                for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                    sizeListBean.setNum(0);
                }
            }
            String json = gson.toJson(stockBean);
            RxSPTool.putString(this, "onResume", "1");
            // Saves a new local row that combines the server-returned bean's id, name, remarks and
            // status with the zeroed stock JSON. The id goes into inventory_id, the column the
            // edit path filters on.
            InventoryBean data = new InventoryBean();
            data.setStorehouseRemarks(bean.getStorehouseRemarks());
            data.setInventory_id(bean.getId());
            data.setStorehouseName(bean.getStorehouseName());
            data.setStatus(bean.isStatus());
            data.setDepot(json);
            data.save();
        }
        CacheActivityUtils.finishSingleActivityByClass(InventoryManageInfoActivity.class);
    }

    //验证仓库名
    public boolean ck() {
        if (TextUtils.isEmpty(mEtDepotName.getText().toString())) {
            ToastTip.show(this, "请输入仓库名称");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_sw, R.id.tv_ck_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sw:
                // Toggles mStatus and keeps the label and icon in step with it; the value is only
                // sent when the top-bar button is pressed.
                if (mStatus) {
                    mStatus = false;
                    mTvStatus.setText("停用");
                    mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                } else {
                    mStatus = true;
                    mTvStatus.setText("启用");
                    mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                }
                break;
            case R.id.tv_ck_del:
                // The dialog can be closed only with its buttons, not with back or an outside
                // touch.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除仓库?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Sends the delete request and closes the dialog without waiting
                                // for the result; this handler leaves the screen open.
                                mPresenter.delDepot("" + mBean.getId());
                                dialog.dismiss();
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }
}
