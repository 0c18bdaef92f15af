/*
 * Lets the user pick colour names (type 1) or size names (type 2) from two chip lists: a
 * common-use list, and the full library that ends in an add chip. The Done button in the top bar
 * saves the picked names that are not yet stored into the local LitePal tables, fills in
 * colour-size pair rows and closes the screen. The presenter delivers lists to loadData and
 * reports add, rename, delete and common-use changes back through showMessage by a message key.
 * Taps and long presses record the touched row in mPosition and the list in
 * mColorLibraryPopupType, and each presenter reply acts on whatever those fields hold when it
 * arrives.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.ContentValues;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerSelectColourSizeComponent;
import com.calvevia.app.di.module.SelectColourSizeModule;
import com.calvevia.app.mvp.contract.SelectColourSizeContract;
import com.calvevia.app.mvp.model.bean.ColourLibraryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;
import com.calvevia.app.mvp.model.bean.TabCkStatusBean;
import com.calvevia.app.mvp.model.bean.TabColourBean;
import com.calvevia.app.mvp.model.bean.TabSizeBean;
import com.calvevia.app.mvp.presenter.SelectColourSizePresenter;
import com.calvevia.app.mvp.ui.adapter.ColorLibraryAdapter1;
import com.calvevia.app.mvp.ui.adapter.ColorLibraryAdapter2;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.ColorLibraryPopup;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.litepal.LitePal;

import butterknife.OnClick;

/**
 * 功能：颜色库
 **/
public class ColourLibraryActivity extends BaseActivity<SelectColourSizePresenter> implements SelectColourSizeContract.View {

    QMUITopBar mTopbar;
    RecyclerView mRv1;
    TextView mTvName1;
    RecyclerView mRv2;
    TextView mTvName2;

    private ColorLibraryAdapter1 mColorLibraryAdapter1;
    private ColorLibraryAdapter2 mColorLibraryAdapter2;
    /**
     * Read once from the "type" intent extra, defaulting to 1. It picks the titles, the labels,
     * the default first chip and which local table Done writes, and it is passed to every
     * presenter call.
     */
    int mType; //1颜色2尺码

    /**
     * Shared by taps, long presses and the presenter replies in showMessage. Add inserts its reply
     * at this index, and rename and delete change the row at it, so it must still point at the
     * same row when the reply arrives.
     */
    private int mPosition; //点击的Item索引
    /**
     * Names the user has checked in either list, in tap order. Done writes only those not already
     * stored locally. Done takes each name once, even if it is listed twice.
     */
    private List<String> mArrayList = new ArrayList<>();
    private ColorLibraryPopup mColorLibraryPopup;
    /**
     * Set by longEdit and read by showMessage to choose which adapter a rename or delete reply
     * updates.
     */
    private int mColorLibraryPopupType; //长按的列表1常用2库
    /**
     * Written by the add and rename popups before the presenter call; showMessage reads it as the
     * name to display and store.
     */
    String mName; //新名称
    /**
     * Set only by long presses on rows with a nonzero id, and never cleared. showMessage uses it
     * as the old name in the local table updates and skips those updates while it is empty.
     */
    private String mName1; //原名称

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_color_library;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity passed as the view into SelectColourSizeModule;
        // inject fills mPresenter, which initData and the listeners call.
        DaggerSelectColourSizeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .selectColourSizeModule(new SelectColourSizeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mType = getIntent().getIntExtra("type", 1);

        if (mType == 1)
            initTopBar(mTopbar, "颜色库");
        else
            initTopBar(mTopbar, "尺码库");

        // Lists passed in by the caller; either may be null. They are captured by the Done
        // listener and only looked at for a name that is not yet stored.
        List<DepotDetailsBean.DataBean.ColorListBean> oldColorList = (List<DepotDetailsBean.DataBean.ColorListBean>) getIntent().getSerializableExtra("colorList");
        List<DepotDetailsBean.DataBean.SizeListBean> oldSizeList = (List<DepotDetailsBean.DataBean.SizeListBean>) getIntent().getSerializableExtra("sizeList");

        Button rightCustomButton = mTopbar.addRightTextButton("完成", R.id.topbar_right_change_button);
        rightCustomButton.setTextColor(ArmsUtils.getColor(this, R.color.colorAccent));
        rightCustomButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rightCustomButton.setTextSize(14);
        // Done works only on names still checked in mArrayList. Each is saved when no local row
        // has it yet, the colour-size pair table is then updated, and the screen closes whether or
        // not anything was saved.
        rightCustomButton.setOnClickListener(v -> {
            List<TabColourBean> mColourList = new ArrayList<>();
            List<TabSizeBean> mSizeList = new ArrayList<>();
            //颜色
            if (mType == 1) {
                for (String item : new LinkedHashSet<>(mArrayList)) {
                    // Checked against the database before anything in this loop is saved, so
                    // each name is taken only once.
                    int count = LitePal.where("colour_name = ?", item).count(TabColourBean.class);
                    if (count == 0) {
                        if (oldColorList != null && !oldColorList.isEmpty()) { //存在
                            for (DepotDetailsBean.DataBean.ColorListBean colorListBean : oldColorList) {
                                if (colorListBean.getColorName().equals(item)) {

                                }
                            }
                        }
                        mColourList.add(new TabColourBean(0, 0, item, ""));
                    }
                }
                // Pair rows are only touched when at least one new colour was saved. Every stored
                // colour is crossed with every stored size, and each missing combination gets a
                // row with both flags false, while existing pairs keep their flags. Example:
                // colours A and B with sizes S and M, where only A-S exists, adds A-M, B-S and
                // B-M.
                if (!mColourList.isEmpty()) {
                    LitePal.saveAll(mColourList);
                    //颜色尺码关系
                    List<TabCkStatusBean> mCkStatusList = new ArrayList<>();
                    // With no sizes stored there are no pairs to build, and saveAll below receives
                    // an empty list.
                    if (!LitePal.findAll(TabSizeBean.class).isEmpty()) {
                        for (TabColourBean item : LitePal.findAll(TabColourBean.class)) {
                            for (TabSizeBean tabSizeBean : LitePal.findAll(TabSizeBean.class)) {
                                int count = LitePal.where("colour_name = ? and size_name = ?", item.getColour_name(), tabSizeBean.getSize_name()).count(TabCkStatusBean.class);
                                if (count == 0) { //不存在
                                    mCkStatusList.add(new TabCkStatusBean(0, 0, item.getColour_name(), tabSizeBean.getSize_name(), false, false));
                                }
                            }
                        }
                    }
                    LitePal.saveAll(mCkStatusList);
                }
            }
            //尺码
            if (mType == 2) {
                for (String item : new LinkedHashSet<>(mArrayList)) {
                    int count = LitePal.where("size_name = ?", item).count(TabSizeBean.class);
                    if (count == 0) {
                        if (oldSizeList != null && !oldSizeList.isEmpty()) { //存在
                            for (DepotDetailsBean.DataBean.SizeListBean sizeListBean : oldSizeList) {
                                if (sizeListBean.getSizeName().equals(item)) {

                                }
                            }
                        }
                        mSizeList.add(new TabSizeBean(0, 0, "", item, false));
                    }
                }
                // Adding a size rebuilds the whole pair table instead. Each colour-by-size
                // combination takes its ck and st flags from the first existing row for that pair,
                // or false if there is none. All old rows are then deleted and the new list is
                // saved.
                if (!mSizeList.isEmpty()) {
                    LitePal.saveAll(mSizeList);
                    //颜色尺码关系
                    List<TabCkStatusBean> mCkStatusList = new ArrayList<>();
                    // If no colours are stored the list stays empty, so the deleteAll below leaves
                    // the pair table with no rows.
                    if (!LitePal.findAll(TabColourBean.class).isEmpty()) {
                        for (TabColourBean item : LitePal.findAll(TabColourBean.class)) {
                            for (TabSizeBean tabSizeBean : LitePal.findAll(TabSizeBean.class)) {
                                List<TabCkStatusBean> queryData = LitePal.where("colour_name = ? and size_name = ?", item.getColour_name(), tabSizeBean.getSize_name()).find(TabCkStatusBean.class);
                                if (!queryData.isEmpty()) { //存在历史状态
                                    mCkStatusList.add(new TabCkStatusBean(0, 0, item.getColour_name(), tabSizeBean.getSize_name(), queryData.get(0).isCk_status(), queryData.get(0).isSt_status()));
                                } else { //不存在
                                    mCkStatusList.add(new TabCkStatusBean(0, 0, item.getColour_name(), tabSizeBean.getSize_name(), false, false));
                                }
                            }
                        }
                    }
                    // Must come after the loop above, which reads the old flags from the rows
                    // being deleted; deleting first would reset every pair to false.
                    LitePal.deleteAll(TabCkStatusBean.class);
                    LitePal.saveAll(mCkStatusList);
                }
            }
            finish();
        });

        mTvName1.setText(mType == 1 ? "常用颜色" : "常用尺码");
        mTvName2.setText(mType == 1 ? "颜色库" : "尺码库");

        // The reply arrives in loadData, which reads both adapters, so it must not be delivered
        // before they are created below.
        mPresenter.getList(mType);

        // Both lists lay their chips out in left-aligned rows that wrap onto new lines.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);

        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);

        mColorLibraryAdapter1 = new ColorLibraryAdapter1(R.layout.item_colour_library);
        mRv1.setLayoutManager(layoutManager1);
        mRv1.setAdapter(mColorLibraryAdapter1);
        // Tapping a common chip toggles its checked flag and adds or removes its name in
        // mArrayList; the library list is not updated to match.
        mColorLibraryAdapter1.setOnItemClickListener((adapter, view, position) -> {
            if (!mColorLibraryAdapter1.getData().get(position).isCk_status()) {
                mArrayList.add(mColorLibraryAdapter1.getData().get(position).getName());
            } else {
                mArrayList.remove(mColorLibraryAdapter1.getData().get(position).getName());
            }
            mPosition = position;
            mColorLibraryAdapter1.getData().get(position).setCk_status(!mColorLibraryAdapter1.getData().get(position).isCk_status());
            mColorLibraryAdapter1.notifyItemChanged(position);
        });
        // The action sheet opens only for rows with a nonzero id, so the id-0 default chip that
        // loadData puts first cannot be renamed, moved or deleted.
        mColorLibraryAdapter1.setOnItemLongClickListener((adapter, view, position) -> {
            mPosition = position;
            if (mColorLibraryAdapter1.getData().get(position).getId() != 0) { //该颜色存在
                mName1 = mColorLibraryAdapter1.getData().get(position).getName();
                KLog.e(mName1);
                longEdit(1, mColorLibraryAdapter1.getData().get(position).getId(), mColorLibraryAdapter1.getData().get(position).getName());
            }
            return false;
        });

        mColorLibraryAdapter2 = new ColorLibraryAdapter2(R.layout.item_colour_library);
        mRv2.setLayoutManager(layoutManager2);
        mRv2.setAdapter(mColorLibraryAdapter2);
        // An id of 0 marks the trailing add chip appended in loadData. It opens a popup with an
        // empty name, and the presenter reply inserts the new row at mPosition, just ahead of the
        // add chip.
        mColorLibraryAdapter2.setOnItemClickListener((adapter, view, position) -> {
            mPosition = position;
            if (mColorLibraryAdapter2.getData().get(position).getId() == 0) {//新增
                ColorLibraryPopup popup = new ColorLibraryPopup(this, mType, "");
                popup.setListener(name -> {
                    mName = name;
                    mPresenter.addColourSize(mName, mType);
                });
                popup.showPopupWindow();
            } else { //切换选中

                // Otherwise the chip is toggled, with its name added only if absent. The new
                // checked flag is then copied to every common-use chip with the same name, so both
                // lists agree.
                if (!mColorLibraryAdapter2.getData().get(position).isCk_status()) {
                    if (!mArrayList.contains(mColorLibraryAdapter2.getData().get(position).getName()))
                        mArrayList.add(mColorLibraryAdapter2.getData().get(position).getName());
                } else
                    mArrayList.remove(mColorLibraryAdapter2.getData().get(position).getName());

                mColorLibraryAdapter2.getData().get(position).setCk_status(!mColorLibraryAdapter2.getData().get(position).isCk_status());

                for (int i = 0; i < mColorLibraryAdapter1.getData().size(); i++) {
                    if (mColorLibraryAdapter1.getData().get(i).getName().equals(mColorLibraryAdapter2.getData().get(position).getName())) {
                        mColorLibraryAdapter1.getData().get(i).setCk_status(mColorLibraryAdapter2.getData().get(position).isCk_status());
                        mColorLibraryAdapter1.notifyItemChanged(i);
                    }
                }

                mColorLibraryAdapter2.notifyItemChanged(position);
            }
        });
        mColorLibraryAdapter2.setOnItemLongClickListener((adapter, view, position) -> {
            mPosition = position;
            if (mColorLibraryAdapter2.getData().get(position).getId() != 0) { //该颜色存在
                mName1 = mColorLibraryAdapter2.getData().get(position).getName();
                KLog.e(mName1);
                longEdit(2, mColorLibraryAdapter2.getData().get(position).getId(), mColorLibraryAdapter2.getData().get(position).getName());
            }
            return false;
        });

    }

    @OnClick({R.id.ll_ck_item1,
            R.id.ll_ck_item2,
            R.id.ll_ck_item3,})
    public void onViewClicked(View view) {
        // All three ids require at least one checked chip in each list; if either list has none, a
        // toast is shown and the method returns.
        switch (view.getId()) {
            case R.id.ll_ck_item1:
            case R.id.ll_ck_item2:
            case R.id.ll_ck_item3:
                boolean ck_color = false;
                for (ColourLibraryBean.InCommonUseListBean item : mColorLibraryAdapter1.getData()) {
                    if (item.isCk_status())
                        ck_color = true;
                }
                boolean ck_size = false;
                for (ColourLibraryBean.SpecListBean item : mColorLibraryAdapter2.getData()) {
                    if (item.isCk_status())
                        ck_size = true;
                }
                if (!ck_color || !ck_size) {
                    ToastTip.show(this, "请选择颜色");
                    return;
                }
                break;
        }
        switch (view.getId()) {
            case R.id.ll_ck_item1:
                break;
            case R.id.ll_ck_item2:
                break;
            case R.id.ll_ck_item3:
                break;
        }
    }

    /**
     * Builds a bottom sheet whose item order fixes the positions handled in the listener: 0 is
     * rename, 1 the common-use toggle, 2 delete. type is the pressed list (1 common, 2 library),
     * and id and name belong to the pressed row.
     */
    public void longEdit(int type, int id, String name) {
        mColorLibraryPopupType = type;
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setGravityCenter(true)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    switch (position) {
                        case 0://修改名称
                            // The rename popup starts with the current name. The new name is kept
                            // in mName so showMessage can apply it when the "editColourSize" reply
                            // comes back.
                            mColorLibraryPopup = new ColorLibraryPopup(this, mType, name);
                            mColorLibraryPopup.setListener(new ColorLibraryPopup.OnListener() {
                                @Override
                                public void onClick(String s) {
                                    mName = s;
                                    mPresenter.editColourSize(id, s, mType, 1);
                                }
                            });
                            mColorLibraryPopup.showPopupWindow();
                            break;
                        case 1://取消常用 / 标记为常用
                            // From the common list the flag passed is 2 and the chip is unchecked
                            // locally; from the library it is 1. The "inCommonUseSpec" reply
                            // reloads both lists.
                            if (type == 1) {
                                mPresenter.inCommonUseSpec(id, mType, 2);
                                mColorLibraryAdapter1.getData().get(mPosition).setCk_status(false);
                            } else
                                mPresenter.inCommonUseSpec(id, mType, 1);

                            break;
                        case 2:  //删除
                            new QMUIDialog.MessageDialogBuilder(this)
                                    .setCanceledOnTouchOutside(false)
                                    .setCancelable(false)
                                    .setTitle("提示")
                                    .setMessage("确认删除" + name + "?")
                                    .addAction("确定", (dialog1, index) -> {
                                        // Deletion is sent only after confirmation. The
                                        // "delColourSize" reply then drops the row at mPosition
                                        // from the list chosen by mColorLibraryPopupType.
                                        mPresenter.delColourSize(id, mType);
                                        dialog1.dismiss();
                                    })
                                    .addAction("取消", (dialog1, index) -> dialog1.dismiss())
                                    .show();
                            break;
                    }
                    dialog.dismiss();
                })
                .addItem(ContextCompat.getDrawable(this, R.drawable.ic_pop_name_edit), "修改名称");
        if (type == 1) {
            if (mType == 1)
                builder.addItem(ContextCompat.getDrawable(this, R.drawable.ic_xingxing), "取消常用颜色");
            else
                builder.addItem(ContextCompat.getDrawable(this, R.drawable.ic_xingxing), "取消常用尺码");
        } else {
            if (mType == 1)
                builder.addItem(ContextCompat.getDrawable(this, R.drawable.ic_xingxing), "标记为常用颜色");
            else
                builder.addItem(ContextCompat.getDrawable(this, R.drawable.ic_xingxing), "标记为常用尺码");
        }
        builder.addItem(ContextCompat.getDrawable(this, R.drawable.ic_pop_del), "删除")
                .build()
                .show();
    }

    @Override
    public void showMessage(String message) {
        // Dispatches on the key the presenter sends. Any message that is not one of the three
        // named keys is taken as the result of adding a name.
        switch (message) {
            case "editColourSize":
                KLog.e(mColorLibraryPopupType);
                KLog.e(mType);
                if (mColorLibraryPopupType == 1) {
                    // Replaces the old name in mArrayList, so a checked row that was renamed is
                    // written under its new name when Done runs.
                    int indexName = mArrayList.indexOf(mColorLibraryAdapter1.getData().get(mPosition).getName());
                    if (indexName != -1) {
                        mArrayList.set(indexName, mName);
                    }
                    mColorLibraryAdapter1.getData().get(mPosition).setName(mName);
                    mColorLibraryAdapter1.notifyItemChanged(mPosition);
                }
                if (mColorLibraryPopupType == 2) {
                    int indexName = mArrayList.indexOf(mColorLibraryAdapter2.getData().get(mPosition).getName());
                    if (indexName != -1) {
                        mArrayList.set(indexName, mName);
                    }
                    mColorLibraryAdapter2.getData().get(mPosition).setName(mName);
                    mColorLibraryAdapter2.notifyItemChanged(mPosition);
                }
                // Local rows keyed by the old name are renamed in the pair table and in the colour
                // or size table, so saved pairs follow the rename.
                if (!TextUtils.isEmpty(mName1)) {
                    KLog.e(mName);
                    KLog.e(mName1);
                    if (mType == 1) {
                        ContentValues values = new ContentValues();
                        values.put("colour_name", mName);
                        LitePal.updateAll(TabCkStatusBean.class, values, "colour_name = ?", mName1);

                        ContentValues values2 = new ContentValues();
                        values2.put("colour_name", mName);
                        LitePal.updateAll(TabColourBean.class, values2, "colour_name = ?", mName1);
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("size_name", mName);
                        LitePal.updateAll(TabCkStatusBean.class, values, "size_name = ?", mName1);

                        ContentValues values2 = new ContentValues();
                        values2.put("size_name", mName);
                        LitePal.updateAll(TabSizeBean.class, values2, "size_name = ?", mName1);
                    }
                }
                break;
            case "delColourSize":
                if (mColorLibraryPopupType == 1) {
                    // The name is removed from the checked list before the row goes, because it is
                    // read from the row at mPosition.
                    mArrayList.remove(mColorLibraryAdapter1.getData().get(mPosition).getName());
                    mColorLibraryAdapter1.remove(mPosition);
                }
                if (mColorLibraryPopupType == 2) {
                    mArrayList.remove(mColorLibraryAdapter2.getData().get(mPosition).getName());
                    mColorLibraryAdapter2.remove(mPosition);
                }
                break;
            case "inCommonUseSpec":
                //刷新
                mPresenter.getList(mType);
                break;
            default:
                // The message is split on "-", and its second piece, with every ".0" removed,
                // becomes the new row id; for example "x-12.0" gives 12. The row is inserted
                // unchecked at mPosition, the add chip's index, which moves the add chip one place
                // later.
                String[] strings = message.split("-");
                mColorLibraryAdapter2.getData().add(mPosition, new ColourLibraryBean.SpecListBean(Integer.valueOf(strings[1].replaceAll("\\.0", "")), mName, false));
                mColorLibraryAdapter2.notifyItemInserted(mPosition);
                break;
        }
    }

    @Override
    public void checkSpecCanUnSelect(int specId, int specType, int inCommonUse) {

    }

    @Override
    public void loadData(ColourLibraryBean bean) {
        // A default chip with id 0 is put first in the common list on every load.
        if (mType == 1)
            bean.getInCommonUseList().add(0, new ColourLibraryBean.InCommonUseListBean(0, "均色", false));
        else
            bean.getInCommonUseList().add(0, new ColourLibraryBean.InCommonUseListBean(0, "均码", false));

        // When lists are already shown, checked flags are copied from current rows to incoming
        // rows with the same id, so a reload keeps the user's picks. The id-0 default chip matches
        // the previous default chip in the same way.
        if (!mColorLibraryAdapter1.getData().isEmpty()) {
            for (ColourLibraryBean.InCommonUseListBean item : bean.getInCommonUseList()) {
                for (int i = 0; i < mColorLibraryAdapter1.getData().size(); i++) {
                    if (item.getId() == mColorLibraryAdapter1.getData().get(i).getId()) { //不是新的
                        item.setCk_status(mColorLibraryAdapter1.getData().get(i).isCk_status());
                    }
                }
            }
        }
        if (!mColorLibraryAdapter2.getData().isEmpty()) {
            for (ColourLibraryBean.SpecListBean item : bean.getSpecList()) {
                for (int i = 0; i < mColorLibraryAdapter2.getData().size(); i++) {
                    if (item.getId() == mColorLibraryAdapter2.getData().get(i).getId()) { //不是新的
                        item.setCk_status(mColorLibraryAdapter2.getData().get(i).isCk_status());
                    }
                }
            }
        }
        mColorLibraryAdapter1.setNewData(bean.getInCommonUseList());
        // The add chip is appended after the flags are copied, so it starts unchecked and stays
        // last.
        bean.getSpecList().add(new ColourLibraryBean.SpecListBean(0, "+新增", false));
        mColorLibraryAdapter2.setNewData(bean.getSpecList());
    }
}
