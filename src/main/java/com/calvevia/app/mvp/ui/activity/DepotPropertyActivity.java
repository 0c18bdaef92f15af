/*
 * Lets the user pick, add, rename or delete a goods brand or goods unit from a list, and returns
 * the picked entry to the calling screen. The "type" extra ("brand" or "number") selects which
 * presenter calls load and change the data. The presenter answers through loadBrandData or
 * loadUnitData and through showMessage with "add", "edit" or "del". Item clicks record the row's
 * position and id in mPosition and mId, and the popup callback records the entered name in mName.
 * showMessage later reads these to patch the list, so they must still describe the row being
 * changed when the answer arrives.
 */
package com.calvevia.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerDepotPropertyComponent;
import com.calvevia.app.di.module.DepotPropertyModule;
import com.calvevia.app.mvp.contract.DepotPropertyContract;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.presenter.DepotPropertyPresenter;
import com.calvevia.app.mvp.ui.adapter.DepotPropertyAdpater;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.widget.DepotPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 品牌单位
 */

public class DepotPropertyActivity extends BaseActivity<DepotPropertyPresenter> implements DepotPropertyContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Expected to be "brand" or "number"; any other value sets no title and loads nothing, and the
     * item-click branches then take the unit path.
     */
    private String mType;
    private DepotPropertyAdpater mAdpater;
    private DepotPopup mDepotPopup;
    /**
     * mId, mPosition and mName hold the row id, adapter position and entered name, shared by the
     * click handler, the popup listener and showMessage.
     */
    private int mId;
    private int mPosition;
    private String mName;
    private Button mBtnSave;
    private int flag;

    /**
     * The flag becomes the request code, so the caller's onActivityResult gets it back together
     * with the attribute_id and attribute_name extras set when a row is picked.
     */
    public static void open(Activity context, String type, int flag) {
        Intent intent = new Intent(context, DepotPropertyActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, flag);
    }

    /**
     * Builds the Dagger component from the app component and a module holding this view, then
     * injects the presenter into mPresenter, which initData and the click handlers call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDepotPropertyComponent
                .builder()
                .appComponent(appComponent)
                .depotPropertyModule(new DepotPropertyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        // The right top-bar button starts with empty text and no listener; setTopbarButton turns
        // it into the manage toggle once the loaded data holds a real entry.
        mBtnSave = mTopbar.addRightTextButton("", R.id.topbar_right_change_button);
        mBtnSave.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        mBtnSave.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBtnSave.setTextSize(14);
        switch (mType) {
            case "brand":
                initTopBar(mTopbar, "选择品牌");
                mPresenter.getGoodsBrand();
                break;
            case "number":
                initTopBar(mTopbar, "选择单位");
                mPresenter.getGoodsUnit();
                break;
        }

        mAdpater = new DepotPropertyAdpater(R.layout.item_propert);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdpater);

        // Position and id are recorded for every child click before the switch, so a later "edit"
        // or "del" answer in showMessage targets this row.
        mAdpater.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            mId = mAdpater.getData().get(position).getId();
            switch (view.getId()) {
                case R.id.ll_cb:
                    // Clears every row's selection so only the tapped row stays selected.
                    for (DepotPropertyBean bean : mAdpater.getData()) {
                        bean.setSelected(false);
                    }
                    mAdpater.getData().get(position).setSelected(true);
                    mAdpater.notifyDataSetChanged();
                    // The result carries the row's id and name; picking the placeholder row
                    // returns id 0 and "无".
                    Intent intent = new Intent();
                    intent.putExtra("attribute_id", mId);
                    intent.putExtra("attribute_name", mAdpater.getData().get(position).getName());
                    if (mType.equals("brand")) {
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                    break;
                case R.id.iv_del:
                    // Delete only sends the request; the row is removed later in showMessage on
                    // "del", using mPosition.
                    if (mType.equals("brand")) {
                        mPresenter.delGoodsBrand(mId);
                    } else {
                        mPresenter.delGoodsUnit(mId);
                    }
                    break;
                case R.id.iv_edit:
                    if (mType.equals("brand")) {
                        // Flags 33 for brands and 44 for units open the popup in edit mode with
                        // the row's current name.
                        showPop(33, mAdpater.getData().get(position).getName());
                    } else {
                        showPop(44, mAdpater.getData().get(position).getName());
                    }
                    break;
            }
        });
    }

    /**
     * Each call builds a new popup and replaces mDepotPopup, so showMessage dismisses only the
     * latest one; back press is disabled for it.
     */
    public void showPop(int flag, String str) {
        mDepotPopup = new DepotPopup(this, flag, str);
        mDepotPopup.setBackPressEnable(false);
        mDepotPopup.setListener(new DepotPopup.OnListener() {
            @Override
            public void onItemClick(String name, int flag) {
                // Kept for showMessage, which writes it into the row on "edit".
                mName = name;
                // Flags 3 and 4 add, while 33 and 44 edit the row with mId; any other flag does
                // nothing. For example, onItemClick(newName, 44) calls editGoodsUnit(newName,
                // mId).
                switch (flag) {
                    case 3:
                        mPresenter.addGoodsBrand(name);
                        break;
                    case 33:
                        mPresenter.editGoodsBrand(name, mId);
                        break;
                    case 4:
                        mPresenter.addGoodsUnit(name);
                        break;
                    case 44:
                        mPresenter.editGoodsUnit(name, mId);
                        break;

                }
            }

            @Override
            public void cancelKeyboard() {

            }
        });
        mDepotPopup.showPopupWindow();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message first closes the open popup, if there is one.
        if (mDepotPopup != null) mDepotPopup.dismiss();

        switch (message) {
            // An add reloads the whole list for the current type rather than inserting a row.
            case "add":
                switch (mType) {
                    case "brand":
                        mPresenter.getGoodsBrand();
                        break;
                    case "number":
                        mPresenter.getGoodsUnit();
                        break;
                }
                break;
            case "edit":
                // Edit patches the row at mPosition with mName in place, without a reload.
                mAdpater.getData().get(mPosition).setName(mName);
                mAdpater.notifyItemChanged(mPosition);
                break;
            case "del":
                mAdpater.remove(mPosition);
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws if the intent is null before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_depot_property;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mTopbar and mRv and wires the tv_add click to onViewClicked.
        ButterKnife.bind(this);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Opens an empty popup in add mode: flag 3 for brands, 4 for units.
        switch (mType) {
            case "brand":
                showPop(3, "");
                break;
            case "number":
                showPop(4, "");
                break;
        }
    }

    @Override
    public void loadBrandData(List<DepotPropertyBean> list) {
        // Rebuilds the rows from the brand names behind a leading "无" row with id 0, so the list
        // is never empty. With 2 brands, data holds 3 rows, size > 1 is true and the manage button
        // appears; an empty list leaves only the placeholder and a blank button.
        List<DepotPropertyBean> data = new ArrayList<>();
        data.add(new DepotPropertyBean(0, "无", false, false));
        for (DepotPropertyBean bean : list) {
            data.add(new DepotPropertyBean(bean.getId(), bean.getBrandName(), false, false));
        }
        if (data.size() > 1) {
            setTopbarButton();
        }
        mAdpater.setNewData(data);
    }

    @Override
    public void loadUnitData(List<DepotPropertyBean> list) {
        // Same as loadBrandData, but it reads each bean's unit name.
        List<DepotPropertyBean> data = new ArrayList<>();
        data.add(new DepotPropertyBean(0, "无", false, false));
        for (DepotPropertyBean bean : list) {
            data.add(new DepotPropertyBean(bean.getId(), bean.getUnitName(), false, false));
        }
        if (data.size() > 1) {
            setTopbarButton();
        }
        mAdpater.setNewData(data);
    }

    /**
     * Toggles on the button's own text: "管理" sets every row's display flag and switches to "完成" in
     * the accent colour, while "完成" clears the flags and switches back. Each load calls this
     * again, replacing the listener and resetting the label to "管理".
     */
    private void setTopbarButton() {
        mBtnSave.setText("管理");
        mBtnSave.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        mBtnSave.setOnClickListener(v -> {
            if (mBtnSave.getText().toString().equals("管理")) {
                mBtnSave.setText("完成");
                mBtnSave.setTextColor(ArmsUtils.getColor(this, R.color.colorAccent));
                for (DepotPropertyBean bean : mAdpater.getData()) {
                    bean.setDisplay(true);
                }
                mAdpater.notifyDataSetChanged();
            } else {
                mBtnSave.setText("管理");
                mBtnSave.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
                for (DepotPropertyBean bean : mAdpater.getData()) {
                    bean.setDisplay(false);
                }
                mAdpater.notifyDataSetChanged();
            }
        });
    }
}
