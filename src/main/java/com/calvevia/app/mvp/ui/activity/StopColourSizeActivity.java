/*
 * Lets the user disable or enable each pairing of one colour (type 1) or one size (type 2) with
 * the other dimension, stored as TabCkStatusBean rows. initData reads the "type" and "name" extras
 * and loads the rows with ck_status "1" for that colour or size into a wrapping flexbox list.
 * Changes are written to st_status with LitePal.updateAll, keyed by colour_name and size_name, and
 * mirrored on the adapter's beans. The top-bar "全部" button applies enable-all or disable-all to
 * every listed row; tapping a single row toggles it after confirmation. mTitle carries the chosen
 * action from the tap into its confirm action.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.ContentValues;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.TabCkStatusBean;
import com.calvevia.app.mvp.ui.adapter.StopColourSizeAdater;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.socks.library.KLog;

import java.util.List;

import org.litepal.LitePal;

/**
 * 停用/启用（尺码，颜色）
 */
public class StopColourSizeActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private StopColourSizeAdater mSizeAdapter;
    /**
     * Rows shown in the list; stays null when type is neither 1 nor 2, because no query runs.
     */
    private List<TabCkStatusBean> mTabColourBeans;
    /**
     * The fixed colour or size name passed in; every query and update pairs it with the other
     * dimension.
     */
    private String mName;
    /**
     * Type 2 means size.
     */
    private int mType;//1：颜色
    /**
     * Action picked on the last row tap, "停用" or "启用", read later by the confirm action.
     */
    private String mTitle;


    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "停用/启用");
        // A missing extra gives 0, and then neither load branch below runs.
        mType = getIntent().getIntExtra("type", 0);
        mName = getIntent().getStringExtra("name");

        Button button = mTopbar.addRightTextButton("全部", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.colorAccent));

        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(view -> {
            final String[] items = {"全部启用", "全部停用"};
            QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
            builder.setTitle("请选择")
                    .addItems(items, (dialog, which) -> {
                        builder.setCheckedIndex(which);
                    })
                    .addAction("确定", (dialog, index) -> {
                        KLog.e(builder.getCheckedIndex());
                        // No choice made (index -1) just closes the dialog.
                        if (builder.getCheckedIndex() == -1) {
                            dialog.dismiss();
                            return;
                        }
                        // One ContentValues is reused; each put overwrites the same st_status key.
                        ContentValues goodsSelect = new ContentValues();
                        if (items[builder.getCheckedIndex()].equals("全部启用")) {
                            for (TabCkStatusBean bean : mSizeAdapter.getData()) {
                                // Enabling sets sel_status true and st_status false on the
                                // in-memory bean; only st_status is written to the database.
                                bean.setSel_status(true);
                                bean.setSt_status(false);
                                goodsSelect.put("st_status", false);
                                // For type 1 the colour is fixed and the size comes from the bean;
                                // for type 2 it is the reverse. For example, type 1 with name
                                // "Red" and a bean of size "M" updates rows where colour_name is
                                // Red and size_name is M.
                                LitePal.updateAll(TabCkStatusBean.class, goodsSelect, "colour_name = ? and size_name = ?"
                                        , mType == 1 ? mName : bean.getColour_name(), mType == 1 ? bean.getSize_name() : mName);
                            }
                        } else {
                            // Disabling reverses both flags and writes st_status true.
                            for (TabCkStatusBean bean : mSizeAdapter.getData()) {
                                bean.setSel_status(false);
                                bean.setSt_status(true);
                                goodsSelect.put("st_status", true);
                                LitePal.updateAll(TabCkStatusBean.class, goodsSelect, "colour_name = ? and size_name = ?"
                                        , mType == 1 ? mName : bean.getColour_name(), mType == 1 ? bean.getSize_name() : mName);
                            }
                        }
                        // Redraws the whole list so every bean's new flags show.
                        mSizeAdapter.notifyDataSetChanged();

                        dialog.dismiss();
                    }).addAction("取消", (dialog, index) -> dialog.dismiss())
                    .show();
        });

        // Items flow left to right in rows, wrapping to a new line and packed to the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        manager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        manager.setJustifyContent(JustifyContent.FLEX_START);

        mTvName1.setText((mType == 1 ? "当前颜色:  " : "当前尺码:  ") + mName);
        mTvName2.setText((mType == 1 ? "所属尺码" : "所属颜色"));
        // Only pairings with ck_status "1" are listed, filtered by colour or by size according to
        // type.
        if (mType == 1) {
            mTabColourBeans = LitePal.where("colour_name = ? and ck_status = ? ", mName, "1").find(TabCkStatusBean.class);
        }
        if (mType == 2) {
            mTabColourBeans = LitePal.where("size_name = ? and ck_status = ?  ", mName, "1").find(TabCkStatusBean.class);
        }
        mRv.setLayoutManager(manager);
        mSizeAdapter = new StopColourSizeAdater(R.layout.item_select_colour_pop, mTabColourBeans, mType);
        mSizeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mTitle = "";
            // A pairing that is checked and not stopped offers "停用"; every other state offers
            // "启用".
            if (mSizeAdapter.getData().get(position).isCk_status() && !mSizeAdapter.getData().get(position).isSt_status()) {
                mTitle = "停用";
            } else {
                mTitle = "启用";
            }
            new QMUIDialog.MessageDialogBuilder(StopColourSizeActivity.this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage("确定" + mTitle + "[" + mName + "-" + (mType == 1 ? mSizeAdapter.getData().get(position).getSize_name() : mSizeAdapter.getData().get(position).getColour_name()) + "]?")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        ContentValues goodsSelect = new ContentValues();//1:停用 0启用
                        if (mTitle.equals("停用")) {
                            goodsSelect.put("st_status", true);
                        } else {
                            goodsSelect.put("st_status", false);
                        }
                        // Writes the chosen st_status for this one pairing, with the same colour
                        // and size ordering as the bulk update.
                        LitePal.updateAll(TabCkStatusBean.class, goodsSelect, "colour_name = ? and size_name = ?"
                                , mType == 1 ? mName : mSizeAdapter.getData().get(position).getColour_name(), mType == 1 ? mSizeAdapter.getData().get(position).getSize_name() : mName);
                        KLog.e(mSizeAdapter.getData().get(position).isSt_status());
                        mSizeAdapter.getData().get(position).setCk_status(mSizeAdapter.getData().get(position).isCk_status());
                        // Flips the in-memory stop flag and redraws only this row.
                        mSizeAdapter.getData().get(position).setSt_status(!mSizeAdapter.getData().get(position).isSt_status());
                        mSizeAdapter.notifyItemChanged(position);

                        dialog.dismiss();
                    }).show();
        });
        mRv.setAdapter(mSizeAdapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_stop_colour_size;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Tapping the top bar closes the screen.
     */
    @OnClick(R.id.topbar)
    public void onViewClicked() {
        finish();
    }
}
