/*
 * Popup for browsing, renaming and deleting the colour and size entries stored with LitePal, shown
 * as two tabs. The tab sets type (1 colour list, 2 size list), and tapping a chip stores its index
 * in pos and its name in name, leaves it as the only checked chip and copies its name into the
 * edit box. The action rows first require a checked chip in the current list, then open the rename
 * panel, start StopColourSizeActivity, or confirm and delete. Saving renames the adapter row and
 * the matching rows in both the item table and TabCkStatusBean. Delete and save report to the
 * optional OnListener as "del" and "save".
 */
package com.calvevia.app.widget;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TabCkStatusBean;
import com.calvevia.app.mvp.model.bean.TabColourBean;
import com.calvevia.app.mvp.model.bean.TabSizeBean;
import com.calvevia.app.mvp.ui.activity.StopColourSizeActivity;
import com.calvevia.app.mvp.ui.adapter.SelectColourPopupAdater;
import com.calvevia.app.mvp.ui.adapter.SelectSizePopupAdater;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;

public class SelectColourPopup extends BasePopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private TextView mTv_tab_name1;                              //颜色尺码下的颜色tab
    private View mTv_tab_line1;                                  //颜色尺码下的颜色tab下标
    private TextView mTv_tab_name2;                              //颜色尺码下的尺码tab
    private View mTv_tab_line2;                                   //颜色尺码下的尺码tab下标
    private RecyclerView mRv1;                                    //颜色的列表
    private RecyclerView mRv2;                                    //尺码的列表
    /**
     * Selects which adapter, table and column every action reads and writes; only 1 and 2 are
     * assigned.
     */
    private int type = 1;                                         //1:1是颜色，2是尺码
    private LinearLayout mLlt_keyword;                           //颜色尺码下的关键词模块
    private LinearLayout llt_show1;                             //颜色尺码下的颜色尺码tabk块
    private EditText mEditText;                                  //输入框
    private SelectColourPopupAdater mColourPopupAdater;
    private SelectSizePopupAdater mSizePopupAdater;
    /**
     * When "add", the third action row is hidden and a confirmed delete removes the database rows
     * and the adapter item. With any other value, delete only notifies the listener with id 0.
     */
    private String mStop_type;
    /**
     * Index into whichever adapter type selects. It stays -1 until a chip is tapped, and the
     * checked-chip guard in onClick keeps the action rows from using it before then.
     */
    private int pos = -1;
    /**
     * Name of the item as it was when tapped or last saved. Save uses it as the old-name key in its database
     * updates, so it must not be changed before save runs.
     */
    private String name;

    /**
     * The Activity is kept separately from the context because the soft keyboard helpers are given
     * the Activity.
     */
    public SelectColourPopup(Context context, Activity activity, String stop_type) {
        super(context);
        this.mActivity = activity;
        this.mStop_type = stop_type;
        initView();
    }

    /**
     * May stay null, in which case delete and save skip the callback.
     */
    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * methodName is "del" or "save". On delete colour_id holds the removed item's id (0 outside
     * "add" mode) and colour_name is empty. On save colour_id is 0 and colour_name is the new
     * name.
     */
    public interface OnListener {
        void onItemClick(String methodName, int type, SelectColourPopupAdater selectColourPopupAdater, SelectSizePopupAdater selectSizePopupAdater, int pos, int colour_id, String colour_name);
    }

    @Override
    public View onCreateContentView() {
        // The layout inflated here is the one the findViewById calls in initView resolve against.
        return createPopupById(R.layout.popupwindow_colour_size);
    }

    /**
     * Both lists are loaded from LitePal once, here, so entries added elsewhere afterwards do not
     * appear in this popup instance.
     */
    private void initView() {
        mTv_tab_name1 = findViewById(R.id.tv_tab_name1);
        mTv_tab_line1 = findViewById(R.id.tv_tab_line1);
        mTv_tab_name2 = findViewById(R.id.tv_tab_name2);
        mTv_tab_line2 = findViewById(R.id.tv_tab_line2);
        mEditText = findViewById(R.id.et_name);
        mRv1 = findViewById(R.id.rv1);
        mRv1.setVisibility(View.VISIBLE);
        mRv2 = findViewById(R.id.rv2);
        mLlt_keyword = findViewById(R.id.llt_keyword);
        llt_show1 = findViewById(R.id.llt_show1);
        LinearLayout ll_item3 = findViewById(R.id.ll_ck_item3);

        findViewById(R.id.ll_ck_tab1).setOnClickListener(this);
        findViewById(R.id.ll_ck_tab2).setOnClickListener(this);
        findViewById(R.id.ll_ck_item1).setOnClickListener(this);
        findViewById(R.id.ll_ck_item2).setOnClickListener(this);
        findViewById(R.id.ll_ck_item3).setOnClickListener(this);
        findViewById(R.id.ll_ck_item4).setOnClickListener(this);
        findViewById(R.id.tv_ck_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ck_save).setOnClickListener(this);

        // Each RecyclerView needs its own layout manager. Wrap with row direction and flex-start
        // lays the chips out left to right and breaks them onto new lines.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(getContext());
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(getContext());
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);

        mColourPopupAdater = new SelectColourPopupAdater(R.layout.item_select_colour_pop, LitePal.findAll(TabColourBean.class));
        // Every chip is cleared before the tapped one is toggled, so the toggle always leaves it
        // checked and at most one chip is selected. name is captured here as the old-name key that
        // save later uses.
        mColourPopupAdater.setOnItemClickListener((adapter, view, pos1) -> {
            pos = pos1;
            name = mColourPopupAdater.getData().get(pos).getColour_name();
            for (TabColourBean item : mColourPopupAdater.getData()) {
                item.setCk_status(false);
            }
            mColourPopupAdater.getData().get(pos).setCk_status(!mColourPopupAdater.getData().get(pos).isCk_status());
            mColourPopupAdater.notifyDataSetChanged();
            mEditText.setText(mColourPopupAdater.getData().get(pos).getColour_name());
            // Places the caret after the copied name.
            mEditText.setSelection(mColourPopupAdater.getData().get(pos).getColour_name().length());
        });
        mRv1.setLayoutManager(layoutManager1);
        mRv1.setAdapter(mColourPopupAdater);

        mSizePopupAdater = new SelectSizePopupAdater(R.layout.item_select_colour_pop, LitePal.findAll(TabSizeBean.class));
        mSizePopupAdater.setOnItemClickListener((adapter, view, pos1) -> {
            pos = pos1;
            name = mSizePopupAdater.getData().get(pos).getSize_name();
            // Logs the chip's checked state from before this tap.
            KLog.e(mSizePopupAdater.getData().get(pos).isCk_status());
            for (TabSizeBean item : mSizePopupAdater.getData()) {
                item.setCk_status(false);
            }
            mSizePopupAdater.getData().get(pos).setCk_status(!mSizePopupAdater.getData().get(pos).isCk_status());
            mSizePopupAdater.notifyDataSetChanged();
            mEditText.setText(mSizePopupAdater.getData().get(pos).getSize_name());
            mEditText.setSelection(mSizePopupAdater.getData().get(pos).getSize_name().length());
        });
        mRv2.setLayoutManager(layoutManager2);
        mRv2.setAdapter(mSizePopupAdater);

        if (mStop_type.equals("add")) {
            ll_item3.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // The first switch only validates. The action rows stop here with a toast unless the list
        // for the current type has a checked chip, while tabs, cancel and save pass straight to
        // the second switch.
        int id = v.getId();
        switch (id) {
            case R.id.ll_ck_item1:
            case R.id.ll_ck_item2:
            case R.id.ll_ck_item3:
            case R.id.ll_ck_item4:
                // Example: on the size tab with no chip checked, tapping item4 shows the size
                // prompt and returns, so pos is never used to build the delete message.
                boolean isck = false;
                if (type == 1) {
                    for (TabColourBean item : mColourPopupAdater.getData()) {
                        if (item.isCk_status()) {
                            isck = true;
                        }
                    }
                    if (!isck) {
                        ToastTip.show(getContext(), "请选择颜色");
                        return;
                    }
                }
                if (type == 2) {
                    for (TabSizeBean item : mSizePopupAdater.getData()) {
                        if (item.isCk_status()) {
                            isck = true;
                        }
                    }
                    if (!isck) {
                        ToastTip.show(getContext(), "请选择尺码");
                        return;
                    }
                }
        }
        switch (id) {
            case R.id.ll_ck_item1:
                // Swaps the action rows for the edit panel and focuses the box. name is read again
                // from pos, in case an earlier cancel cleared the text.
                mLlt_keyword.setVisibility(View.VISIBLE);
                llt_show1.setVisibility(View.GONE);
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.requestFocus();
                if (type == 1) {
                    name = mColourPopupAdater.getData().get(pos).getColour_name();
                    mEditText.setText(name);
                    mEditText.setSelection(name.length());
                }
                if (type == 2) {
                    name = mSizePopupAdater.getData().get(pos).getSize_name();
                    mEditText.setText(name);
                    mEditText.setSelection(name.length());
                }
                ShowKeyUtil.openSoftKeyBoard(mActivity);
                break;
            case R.id.ll_ck_item3:
                // The screen is given the currently selected name together with type, so it knows
                // which table the name belongs to.
                Intent intent = new Intent(getContext(), StopColourSizeActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("type", type);
                getContext().startActivity(intent);
                break;
            case R.id.ll_ck_item4:
                // The confirmation message names the item at pos in the list for the current type.
                String msg = "";
                if (type == 1) {
                    msg = "确定删除颜色[" + mColourPopupAdater.getData().get(pos).getColour_name() + "]?";
                } else {
                    msg = "确定删除尺码[" + mSizePopupAdater.getData().get(pos).getSize_name() + "]?";
                }
                new QMUIDialog.MessageDialogBuilder(getContext())
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMessage(msg)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                KLog.e(mStop_type);
                                // Stays 0 unless the "add" branch below reads the item's own id
                                // before deleting it.
                                int id = 0;
                                if (mStop_type.equals("add")) {
                                    if (type == 1) {
                                        id = mColourPopupAdater.getData().get(pos).getColour_id();
                                        // Both deletes read pos before remove(pos). After the
                                        // remove, the following items shift down, so
                                        // getData().get(pos) would refer to a different entry.
                                        // Status rows are matched by name, not id.
                                        LitePal.deleteAll(TabColourBean.class, "id = ? ", mColourPopupAdater.getData().get(pos).getId() + "");
                                        LitePal.deleteAll(TabCkStatusBean.class, "colour_name = ? ", mColourPopupAdater.getData().get(pos).getColour_name());
                                        mColourPopupAdater.remove(pos);
                                    }
                                    if (type == 2) {
                                        id = mSizePopupAdater.getData().get(pos).getSize_id();
                                        LitePal.deleteAll(TabSizeBean.class, "id = ? ", mSizePopupAdater.getData().get(pos).getId() + "");
                                        LitePal.deleteAll(TabCkStatusBean.class, "size_name = ? ", mSizePopupAdater.getData().get(pos).getSize_name());
                                        mSizePopupAdater.remove(pos);
                                    }
                                }

                                if (onListener != null) {
                                    // pos still holds the index the removed item had, and it is
                                    // passed even though that slot now holds the next item.
                                    onListener.onItemClick("del", type, mColourPopupAdater,mSizePopupAdater, pos, id, "");
                                }
                                dialog.dismiss();
                            }
                        })
                        .show();

                break;
            case R.id.ll_ck_tab1:
                // Text colour 51,51,51 marks the active tab and 102,102,102 the inactive one.
                // Checks are cleared in both lists so a selection never carries over to the other
                // tab, and the action rows stay blocked until a chip is tapped again.
                type = 1;
                mTv_tab_name1.setTextColor(Color.rgb(51, 51, 51));
                mTv_tab_line1.setVisibility(View.VISIBLE);
                mTv_tab_name2.setTextColor(Color.rgb(102, 102, 102));
                mTv_tab_line2.setVisibility(View.GONE);
                mRv1.setVisibility(View.VISIBLE);
                mRv2.setVisibility(View.GONE);
                ShowKeyUtil.hideSoftKeyboard(mActivity, v);
                mLlt_keyword.setVisibility(View.GONE);
                llt_show1.setVisibility(View.VISIBLE);
                for (TabColourBean item : mColourPopupAdater.getData()) {
                    item.setCk_status(false);
                }
                mColourPopupAdater.notifyDataSetChanged();
                for (TabSizeBean item : mSizePopupAdater.getData()) {
                    item.setCk_status(false);
                }
                mSizePopupAdater.notifyDataSetChanged();
                break;
            case R.id.ll_ck_tab2:
                type = 2;
                mTv_tab_name2.setTextColor(Color.rgb(51, 51, 51));
                mTv_tab_line2.setVisibility(View.VISIBLE);
                mTv_tab_name1.setTextColor(Color.rgb(102, 102, 102));
                mTv_tab_line1.setVisibility(View.GONE);
                mRv2.setVisibility(View.VISIBLE);
                mRv1.setVisibility(View.GONE);
                mLlt_keyword.setVisibility(View.GONE);
                llt_show1.setVisibility(View.VISIBLE);
                ShowKeyUtil.hideSoftKeyboard(mActivity, v);
                for (TabColourBean item : mColourPopupAdater.getData()) {
                    item.setCk_status(false);
                }
                mColourPopupAdater.notifyDataSetChanged();
                for (TabSizeBean item : mSizePopupAdater.getData()) {
                    item.setCk_status(false);
                }
                mSizePopupAdater.notifyDataSetChanged();
                break;
            // Returns to the action rows without touching pos, name or the checked chip, so the
            // same item can be acted on again.
            case R.id.tv_ck_cancel:
                mEditText.setText("");
                ShowKeyUtil.hideSoftKeyboard(mActivity, v);
                mLlt_keyword.setVisibility(View.GONE);
                llt_show1.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ck_save:
                // Trimmed before the checks, so input of only spaces counts as empty.
                String edtName = mEditText.getText().toString().trim();
                if (edtName.isEmpty()) {
                    ToastTip.show(getContext(), "请输入名称");
                    return;
                }
                // Names are checked against both tables, so a colour cannot take a name already
                // used by a size and the reverse. Saving the unchanged name also finds its own row
                // and is rejected.
                int aColourCount = LitePal.where("colour_name = ?", edtName).count(TabColourBean.class);
                int aSiezsCount = LitePal.where("size_name = ?", edtName).count(TabSizeBean.class);
                if (aColourCount == 1 || aSiezsCount == 1) {
                    ToastTip.show(getContext(), "名称已存在");
                    return;
                }
                ContentValues values = new ContentValues();
                if (type == 1) {
                    mColourPopupAdater.getData().get(pos).getColour_id();
                    mColourPopupAdater.getData().get(pos).setColour_name(edtName);
                    mColourPopupAdater.notifyItemChanged(pos);
                    values.put("colour_name", edtName);
                    // Every row whose name equals the old value is renamed in both tables. This
                    // must run before name is overwritten below, or the lookup would use the new
                    // name.
                    LitePal.updateAll(TabColourBean.class, values, "colour_name = ?", name);
                    LitePal.updateAll(TabCkStatusBean.class, values, "colour_name = ?", name);
                } else {
                    mSizePopupAdater.getData().get(pos).getSize_id();
                    mSizePopupAdater.getData().get(pos).setSize_name(edtName);
                    mSizePopupAdater.notifyItemChanged(pos);
                    values.put("size_name", edtName);
                    LitePal.updateAll(TabSizeBean.class, values, "size_name = ?", name);
                    LitePal.updateAll(TabCkStatusBean.class, values, "size_name = ?", name);
                }
                // The new name becomes the key, so a second save without tapping another chip
                // still finds the renamed rows.
                name = edtName;

                if (onListener != null) {
                    // The callback receives both adapters, so the listener can read the renamed
                    // row at pos.
                    onListener.onItemClick("save", type, mColourPopupAdater, mSizePopupAdater,pos, 0, edtName);
                }

                // Closes the keyboard and puts the action rows back, matching what cancel does.
                ShowKeyUtil.hideSoftKeyboard(mActivity, v);
                mLlt_keyword.setVisibility(View.GONE);
                llt_show1.setVisibility(View.VISIBLE);
                break;
        }
    }
}
