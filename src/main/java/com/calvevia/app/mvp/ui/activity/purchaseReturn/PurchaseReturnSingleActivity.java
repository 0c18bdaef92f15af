/*
 * Builds a new purchase-return bill from warehouse-by-warehouse goods picks kept as a local
 * LitePal draft. Each PurchaseDepotBean row whose type equals mText_type stands for one warehouse
 * and holds its goods as a JSON array of PurchaseInfoBean. onResume asks the presenter for
 * warehouses, loadDepotList seeds a first row, and setData rebuilds the per-warehouse list, a
 * per-goods merged list and, through setNum, the total quantity and amount labels. Those label
 * texts are parsed back when a draft or bill is sent. Warehouse, barcode and task ids reach other
 * screens through RxSPTool shared preferences, and Bluetooth scans run from onScanSuccess through
 * the presenter to loadData and then a quantity or selection screen.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPurchaseReturnTaskComponent;
import com.calvevia.app.di.module.PurchaseReturnTaskModule;
import com.calvevia.app.mvp.contract.PurchaseReturnTaskContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;
import com.calvevia.app.mvp.ui.activity.InventoryManageActivity;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd2Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd3Adapter;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.FullyGridLayoutManager;
import com.calvevia.app.widget.PricePopup;
import com.calvevia.app.widget.PurchaseAddPop;
import com.calvevia.app.widget.SelectPayPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Implements the purchase-return task View. Its presenter is injected in setupActivityComponent
 * and its views are bound with ButterKnife in onCreate. Nearly every state change is first written
 * to the LitePal draft tables and then re-read through setData or setNum, so the database, not the
 * adapters, holds the state of record.
 */
public class PurchaseReturnSingleActivity extends BaseActivity<PurchaseReturnTaskPresenter> implements PurchaseReturnTaskContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    /**
     * Container for the per-goods list. It is shown instead of mRv1 when the ll_ck_switch toggle
     * turns type1 to false.
     */
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Per-warehouse list. Each item is one PurchaseDepotBean row with its own goods, scan-target
     * marker and delete button.
     */
    @BindView(R.id.rv_1)
    RecyclerView mRv1;
    /**
     * Per-goods list built in setData by merging every warehouse's entries for the same goods id
     * into one row.
     */
    @BindView(R.id.rv_2)
    RecyclerView mRv2;

    /**
     * Shows "总数量: N" as written by setNum. Several checks compare this exact text with "总数量: 0",
     * and the send paths strip the prefix to get the number, so its format must stay in step with
     * setNum.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Shows "¥" plus the amount from setNum. The send paths strip the "¥" and pass the rest as the
     * total price.
     */
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;

    /**
     * A TextView used as the note field. The note dialog treats the text "请输入备注信息" as an empty
     * placeholder, and its current text is sent as the bill note.
     */
    @BindView(R.id.et_node)
    TextView mEtNode;
    /**
     * Shown only when loadDepotList receives no warehouses at all. tv_ck_depot then leads to
     * InventoryManageActivity.
     */
    @BindView(R.id.ll_depot)
    LinearLayout mLlDepot;
    /**
     * Date and note block. It is made visible once a warehouse row exists, and hidden again when
     * the last warehouse is deleted.
     */
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;

    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;

    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    private PurchaseAddPop mAddPop;

    /**
     * Toggled only by ll_ck_switch. When false, a pick in the warehouse popup also opens
     * PurchaseSelGoods2Activity for the goods held in mDepotBean.
     */
    private boolean type1 = true; //  true===每个仓库下的商品     false=====商品的颜色尺码
    /**
     * True means the next warehouse-popup pick adds a new warehouse row. False means it replaces
     * the warehouse mDepot_id. Tapping a warehouse name sets it to false, and every popup pick
     * resets it to true.
     */
    private boolean type2 = true;

    /**
     * mYear, mMonth and mDay hold the date last chosen. The month is zero-based, as Calendar and
     * DatePickerDialog use it, so it is seeded from today and fed back as the picker's starting
     * date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Partitions the draft tables. Every LitePal query and delete in this screen filters on type =
     * mText_type, so drafts with another text_type are never touched, except in saveData, which
     * re-reads the preference.
     */
    private String mText_type;

    /**
     * mDepot_id and mDepot_name hold the warehouse whose name was tapped. They are the source
     * values that the replace branch of the popup listener searches for in the stored JSON.
     */
    private String mDepot_id;
    private String mDepot_name;
    /**
     * The merged goods row last tapped in mRv2. getDepotPop2 reads its list, and the popup
     * listener reads its goods fields when type1 is false.
     */
    private PurchaseDepotBean mDepotBean;

    /**
     * onScanSuccess runs only while this flag is true, so a scan that arrives while another screen
     * is in front does not start a goods lookup here.
     */
    private boolean show_activity_status = true; //  activity显示状态

    private String mAuthority;

    private SelectPayPopup mSelectPayPopup;

    /**
     * Set by the multi-person task button and read in showMessage to decide between saving the
     * current goods to the task and dropping them.
     */
    int saveGoodsType = 0; //  0=不保存当前商品    1=保存当前商品至多人任务

    /**
     * Payment fields from SelectPayPopup, each defaulting to "0". When post_submit_authority skips
     * the popup, postData sends these defaults.
     */
    private String mMountReal = "0";
    private String mPreferential = "0";
    private String mWxPay = "0";
    private String mAliPay = "0";
    private String mBankPay = "0";
    private String mCashPay = "0";
    private String mOtherPay = "0";

    private BleLinkUtils mBleLinkUtils;

    /**
     * Warehouses whose status flag was true in the last loadDepotList. getDepotPop1 and
     * getDepotPop2 copy this list, so they need loadDepotList to have run at least once.
     */
    private List<InventoryBean> mDepotList;
    /**
     * Stays 0 until a warehouse is added through tv_ck_add_depot or deleted. While it is 0, adding
     * another warehouse needs at least one picked item.
     */
    private int ck_page = 0;

    /**
     * The note dialog last shown. onScanSuccess dismisses it before starting a lookup.
     */
    private QMUIDialog mBuilder_phone_show;

    /**
     * Barcode of the scan in progress. loadData stores it under the "qrcode" preference for the
     * next screen.
     */
    private String mBarcode = "";

    /**
     * Today's date parsed with the "yyyy-MM-dd" pattern. The date picker rejects any later choice
     * by comparing against this value.
     */
    private long mStringToDate;

    @BindView(R.id.llt_img_show)
    LinearLayout llt_img_show;

    private GridImageAdapter mAdapter;

    /**
     * Images chosen for the bill, at most 3 by the adapter limit. A non-empty list sends both post
     * paths through presenter.uploadImg instead of the direct request.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @BindView(R.id.rv_img)
    RecyclerView mImageRv;

    /**
     * Image picks are capped at 3 in total, so the picker allows 3 minus those already chosen.
     * With 1 chosen, 2 more are allowed. Request code PictureConfig.CHOOSE_REQUEST is matched in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            // Both storage permissions are requested. The gallery opens only when isAll reports
            // that every requested permission was granted.
            XXPermissions.with(PurchaseReturnSingleActivity.this)
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new com.hjq.permissions.OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                PictureSelector.create(PurchaseReturnSingleActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_wx_style)
                                        .maxSelectNum(3 - selectList.size())
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .compress(true)
                                        .synOrAsy(true)
                                        .glideOverride(160, 160)
                                        .withAspectRatio(1, 1)
                                        .isGif(false)
                                        .imageFormat(PictureMimeType.PNG)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                ToastTip.show(PurchaseReturnSingleActivity.this, "获取权限失败,无法上传图片");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true the denial is reported as final, so the app's
                            // permission settings page is opened for the user to grant access by
                            // hand.
                            if (quick) {
                                XXPermissions.startPermissionActivity(PurchaseReturnSingleActivity.this, denied);
                                ToastTip.show(PurchaseReturnSingleActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                            } else {
                                ToastTip.show(PurchaseReturnSingleActivity.this, "获取权限失败,无法上传图片");
                            }
                        }
                    });
        }

        @Override
        public void onIsBlank(List<LocalMedia> selectList) {
            // The adapter reports its list after a removal. When nothing is left, the image
            // section is hidden, matching onActivityResult, which shows it once images exist.
            if (selectList.isEmpty()) {
                llt_img_show.setVisibility(View.GONE);
            }
        }

        @Override
        public void onDel(int poi, String path) {
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        show_activity_status = false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this screen.
        return R.layout.activity_purchase_task_single;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this Activity as the contract View, which injects
        // mPresenter. Every presenter call below relies on this injection having run.
        DaggerPurchaseReturnTaskComponent.builder()
                .appComponent(appComponent)
                .purchaseReturnTaskModule(new PurchaseReturnTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData seeds the date, wires both adapters, the warehouse popup and the scanner, and
        // resets shared-preference handoff values. It does not load data. That waits for onResume
        // and loadDepotList.
        initTopBar(mTopbar, "新建采购退货单");

        // Stores "1" under the "prcie_edit" preference key, spelled as the key is used.
        RxSPTool.putString(this, "prcie_edit", "1");
        // Read once here. saveData reads the preference again rather than using this field.
        mText_type = RxSPTool.getString(this, "text_type");
        // A new bill starts without a task id. showMessage sets one only in the save-to-task path,
        // and postData clears it again before sending.
        RxSPTool.putString(this, "taskId", "");

        mTvCkAddDepot.setText("+增加出库仓库");

        // Adds the multi-person task button. It is hidden at the end of initData, but its listener
        // stays attached.
        Button button = mTopbar.addRightTextButton("开启多人任务", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(v -> {
            // With no goods picked, the local draft rows of this type are deleted and a task is
            // created without goods. Otherwise the user chooses whether showMessage should attach
            // the goods (saveGoodsType 1) or drop them (0).
            if (mTvNum.getText().toString().equals("总数量: 0")) {
                LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
                saveGoodsType = 0;
                mPresenter.addPurchaseTask(RxSPTool.getString(PurchaseReturnSingleActivity.this, "sales_id"));
            } else {
                new QMUIDialog.MessageDialogBuilder(PurchaseReturnSingleActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("将当前商品保存至多人任务?")
                        .addAction("保存", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                saveGoodsType = 1;
                                mPresenter.addPurchaseTask(RxSPTool.getString(PurchaseReturnSingleActivity.this, "sales_id"));
                                dialog.dismiss();
                            }
                        })
                        .addAction("放弃", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                saveGoodsType = 0;
                                mPresenter.addPurchaseTask(RxSPTool.getString(PurchaseReturnSingleActivity.this, "sales_id"));
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        mTvCkPurchase.setText("确认退货");

        mTvName.setText("供应商:" + RxSPTool.getString(this, "sales_name"));

        // Deletes every SalesAddBean row regardless of type. postData builds the sales id and bill
        // number arrays from this table, so only rows added while this screen is open are sent.
        LitePal.deleteAll(SalesAddBean.class);

        // Today's date seeds mYear, mMonth and mDay, the date label, and mStringToDate, the upper
        // bound for the date picker.
        Calendar calendar = Calendar.getInstance();

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        mTvTime.setText(getTime(mYear, mMonth, mDay));

        mStringToDate = DateUtil.getStringToDate(getTime(mYear, mMonth, mDay), "yyyy-MM-dd");

        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Tapping a warehouse name starts a replace. type2 turns false and the
                        // tapped warehouse's id and name are remembered before the popup lists the
                        // warehouses still free.
                        type2 = false;
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();

                        getDepotPop1();
                        break;
                    case R.id.tv_sel_goods:
                        // The goods screens read the chosen warehouse from shared preferences.
                        // "qrcode" is blanked so a manual pick does not carry over a barcode from
                        // an earlier scan.
                        RxSPTool.putString(PurchaseReturnSingleActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(PurchaseReturnSingleActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        RxSPTool.putString(PurchaseReturnSingleActivity.this, "qrcode", "");

                        ArmsUtils.startActivity(PurchaseReturnSelGoods1Activity.class);
                        break;

                    case R.id.tv_ck_add_goods:
                        // Passes the warehouse the same way and opens NewsDepotActivity. qrcode is
                        // left as it is here.
                        RxSPTool.putString(PurchaseReturnSingleActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(PurchaseReturnSingleActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());

                        ArmsUtils.startActivity(NewsDepotActivity.class);
                        break;

                    case R.id.llt_ck_code:
                        // Keeps at most one warehouse as the scan target, since onScanSuccess and
                        // loadData take the last row whose code_status is true. With the scanner
                        // connected, every row of this type is cleared in the database. Tapping
                        // the current target turns it off, and tapping another row makes that row
                        // the only target. Only the tapped row's new state is written back.
                        if (mBleLinkUtils.getBleStatus()) {
                            ContentValues code_status = new ContentValues();
                            code_status.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, code_status, "type = ?", mText_type);

                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                for (PurchaseDepotBean purchaseDepotBean : mPurchaseAdd1Adapter.getData()) {
                                    purchaseDepotBean.setCode_status(false);
                                }
                            } else {
                                for (PurchaseDepotBean purchaseDepotBean : mPurchaseAdd1Adapter.getData()) {
                                    purchaseDepotBean.setCode_status(false);
                                }
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(true);
                            }

                            ContentValues values = new ContentValues();
                            values.put("code_status", mPurchaseAdd1Adapter.getData().get(position).isCode_status());
                            LitePal.update(PurchaseDepotBean.class, values, mPurchaseAdd1Adapter.getData().get(position).getId());

                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                        } else {
                            // Without a connected scanner, no row may stay a scan target. All rows
                            // are cleared in the database and the tapped row in memory, and the
                            // user is asked to connect the scanner.
                            ContentValues code_status = new ContentValues();
                            code_status.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, code_status, "type = ?", mText_type);

                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(false);
                            }
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                            ToastTip.show(PurchaseReturnSingleActivity.this, "请连接扫码枪");
                        }
                        break;

                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(PurchaseReturnSingleActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("删除仓库后,该仓库下所选的商品也会同步删除,确认要删除吗?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // Deletes by depot_id and type. The adapter row is removed
                                        // only when exactly one database row was deleted, so the
                                        // list and the table stay in step only in that case.
                                        int i = LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "", mText_type);
                                        if (i == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // Deleting the last warehouse hides the date and note
                                        // block and resets the date label to the held date and the
                                        // note text to empty.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText(getTime(mYear, mMonth, mDay));
                                            mEtNode.setText("");
                                        }
                                        // Marks that the warehouse set was changed, which lets
                                        // tv_ck_add_depot skip the picked-goods check afterwards.
                                        ck_page = 1;
                                        setNum();
                                        showQh();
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

                    default:
                        break;
                }
            }
        });

        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(int position, int posi, String depot_id, String json) {
                // Called when a warehouse row's goods JSON changes inside PurchaseAdd1Adapter. The
                // in-memory row is updated so the list stays current, and a fresh bean with only
                // the list set is used with updateAll so only that column of the matching row is
                // rewritten.
                mPurchaseAdd1Adapter.getData().get(position).setList(json);

                PurchaseDepotBean depotBean = new PurchaseDepotBean();
                depotBean.setList(json);
                depotBean.updateAll("depot_id = ? and type = ?", depot_id, mText_type);

                // Only the totals are recomputed here. The merged per-goods list is not rebuilt
                // until the next setData.
                setNum();
            }
        });

        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {

            @Override
            public void onItemClick(int position) {
                // Remembers the tapped goods so the popup listener can open the quantity screen
                // for it. getDepotPop2 then offers only warehouses that do not already hold this
                // goods.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);

                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter adapter) {
                new QMUIDialog.MessageDialogBuilder(PurchaseReturnSingleActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                List<PurchaseDepotBean> dataA = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> dataB = adapter.getData();

                                for (PurchaseDepotBean dataAa : dataA) {
                                    List<String> strings = new ArrayList<>();
                                    for (PurchaseInfoBean dataBb : dataB) {
                                        if (dataAa.getDepot_id().equals(dataBb.getDepot_id())) {
                                            List<PurchaseInfoBean> goodsList = JSONArray.parseArray(dataAa.getList(), PurchaseInfoBean.class);
                                            KLog.e(goodsList.toString());

                                            for (int i = 0; i < goodsList.size(); i++) {
                                                KLog.e(goodsList.get(i).getGoods_id());
                                                KLog.e(dataBb.getGoods_id());
                                                if (goodsList.get(i).getGoods_id().equals(dataBb.getGoods_id())) {
                                                    goodsList.remove(i);
                                                }
                                            }

                                            // Each remaining item is serialised by Gson, and
                                            // ArrayList.toString joins them as "[{...}, {...}]",
                                            // which is again a JSON array. With nothing left the
                                            // list becomes "[]", which tv_ck_purchase treats as an
                                            // empty warehouse.
                                            for (PurchaseInfoBean goodsLis : goodsList) {
                                                strings.add(new Gson().toJson(goodsLis));
                                            }

                                            dataAa.setList(strings.toString());
                                            dataAa.updateAll("depot_id = ? and type = ?", dataAa.getDepot_id(), mText_type);
                                        }
                                    }
                                }
                                // Rebuilds both lists and the totals from the updated rows.
                                setData();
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
            }
        });

        // Warehouse picker shared by both getDepotPop methods. Its one listener serves adding a
        // warehouse, replacing one, and adding a warehouse for a goods row, with type2 and type1
        // choosing the path.
        mAddPop = new PurchaseAddPop(this);
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String id, String name) {
                if (type2) {
                    // Add branch. Every row's scan flag is cleared first. A row is inserted only
                    // if this warehouse has none yet, and it becomes the scan target when the
                    // scanner is connected, which keeps at most one target.
                    ContentValues code_status = new ContentValues();
                    code_status.put("code_status", false);
                    LitePal.updateAll(PurchaseDepotBean.class, code_status, "type = ?", mText_type);
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", id, mText_type).find(PurchaseDepotBean.class);

                    if (purchaseDepotBeans.isEmpty()) {
                        PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                        purchaseDepotBean.setDepot_id(id);
                        purchaseDepotBean.setDepot_name(name);
                        purchaseDepotBean.setCode_status(mBleLinkUtils.getBleStatus());
                        purchaseDepotBean.setType(mText_type);
                        purchaseDepotBean.save();
                    }
                } else {
                    // Replace branch. This expects a row for mDepot_id to exist, since get(0) is
                    // read. Stored goods carry their warehouse inside the JSON, so the exact
                    // fragments "depot_id":"old" and "depot_name":"old" are swapped by plain text
                    // replacement. For example, old id 5 and new id 7 turn "depot_id":"5" into
                    // "depot_id":"7".
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);

                    String ckid_s = "\"depot_id\":\"" + mDepot_id + "\"";
                    String ckid_e = "\"depot_id\":\"" + id + "\"";

                    String ck_name_s = "\"depot_name\":\"" + mDepot_name + "\"";
                    String ck_name_e = "\"depot_name\":\"" + name + "\"";

                    PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                    purchaseDepotBean.setDepot_id(id);
                    purchaseDepotBean.setDepot_name(name);

                    if (purchaseDepotBeans.get(0).getList() != null && !TextUtils.isEmpty(purchaseDepotBeans.get(0).getList())) {
                        String replace = purchaseDepotBeans.get(0).getList().replace(ckid_s, ckid_e);
                        String strings = replace.replace(ck_name_s, ck_name_e);
                        purchaseDepotBean.setList(strings);
                    }
                    // The bean carries the new id, name and rewritten list, and updateAll applies
                    // them to the row still stored under the old id. When the old list was empty,
                    // only id and name change.
                    purchaseDepotBean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }

                // In the goods view the popup was opened from a merged goods row. The chosen
                // warehouse is handed off through preferences, and PurchaseSelGoods2Activity opens
                // with type "2" so quantities for this goods can be entered in that warehouse.
                if (!type1) {
                    RxSPTool.putString(PurchaseReturnSingleActivity.this, "warehouse_id", "" + id);
                    RxSPTool.putString(PurchaseReturnSingleActivity.this, "warehouse_name", "" + name);

                    Intent intent = new Intent(PurchaseReturnSingleActivity.this, PurchaseSelGoods2Activity.class);

                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());

                    // Colour-top and lock flags are taken from the goods' first per-warehouse
                    // entry, which expects that list to hold at least one entry.
                    List<PurchaseInfoBean> goodsList = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", goodsList.get(0).isColorIsTop()); //是否颜色置顶

                    //  lock_color===是否锁定颜色      lock_size====是否锁定尺码
                    intent.putExtra("lockColor", goodsList.get(0).isLock_color());
                    intent.putExtra("lockSize", goodsList.get(0).isLock_size());

                    // Turns each stored size group and its sizes, including the quantities and
                    // selection already entered, back into SelectGoodsBean spec objects, the form
                    // the quantity screen receives through the "specList" extra.
                    List<SelectGoodsBean.ListBean.SpecListBean> data = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : goodsList.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> parentList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean : sizeParentListBean.getSizeList()) {
                            parentList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(bean.getId(), bean.getSizeName(), bean.isEnable(), bean.getNum(), bean.isSelect()));
                        }
                        data.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), parentList));
                    }
                    intent.putExtra("specList", (Serializable) data);

                    startActivity(intent);
                }

                // After any pick the popup closes, the date block is shown, and the lists are
                // rebuilt. type2 goes back to add mode so the next pick adds again unless a name
                // is tapped.
                mAddPop.dismiss();
                mLlLayoutTime.setVisibility(View.VISIBLE);
                setData();

                type2 = true;
                showQh();
            }
        });

        showQh();
        button.setVisibility(View.GONE);

        // Permission string from the base class. post_submit_authority checks it for "2104" or
        // "ALL" to decide whether the payment popup is shown.
        mAuthority = getAuthority(PurchaseReturnSingleActivity.this);

        if (!mAuthority.contains("1801") && !mAuthority.contains("ALL")) {
        }

        if (!mAuthority.contains("2104") && !mAuthority.contains("ALL")) {
        }

        initImage();

        // Scanner helper. Scan results go to onScanSuccess only while this Activity is in front. A
        // scan error clears every scan target in both the database and the list.
        mBleLinkUtils = BleLinkUtils.getInstance(this);

        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String result) {
                if (show_activity_status) {
                    onScanSuccess(result);
                }
            }

            @Override
            public void on_Scan_erroe() {
                ContentValues values = new ContentValues();
                values.put("code_status", false);
                LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                for (PurchaseDepotBean purchaseDepotBean : mPurchaseAdd1Adapter.getData()) {
                    purchaseDepotBean.setCode_status(false);
                }
                mPurchaseAdd1Adapter.notifyDataSetChanged();
            }
        });

        // With the scanner already connected when the screen opens, every stored scan flag of this
        // type is cleared. setData later marks a lone warehouse row as the target in memory.
        if (mBleLinkUtils.getBleStatus()) {
            ContentValues values = new ContentValues();
            values.put("code_status", false);
            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
            for (PurchaseDepotBean purchaseDepotBean : mPurchaseAdd1Adapter.getData()) {
                purchaseDepotBean.setCode_status(false);
            }

            mPurchaseAdd1Adapter.notifyDataSetChanged();
        }
    }

    private void initImage() {
        // Three-column image grid. The adapter works on selectList, is capped at 3 images, and
        // previews the tapped image through startPreview.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mImageRv.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                startPreview(selectList, position);
            }
        });

        mAdapter.setList(selectList);
        mAdapter.setSelectMax(3);
        mImageRv.setAdapter(mAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

            selectList.addAll(images);

            if (!selectList.isEmpty()) {
                llt_img_show.setVisibility(View.VISIBLE);
            } else {
                llt_img_show.setVisibility(View.GONE);
            }

            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void loadDepotList(List<InventoryBean> datum) {
        if (!datum.isEmpty()) {
            if (mTvCkSwitch.getText().equals("商品列表")) {
            }
            mLlDepot.setVisibility(View.GONE);

            List<InventoryBean> data = new ArrayList<>();
            for (InventoryBean datumBean : datum) {
                if (datumBean.isStatus()) {
                    data.add(datumBean);
                }
            }

            mDepotList = data;
            if (data.size() == 1) {
                List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                if (purchaseDepotBeans.isEmpty()) {
                    PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                    purchaseDepotBean.setDepot_id("" + datum.get(0).getId());
                    purchaseDepotBean.setDepot_name(datum.get(0).getStorehouseName());
                    purchaseDepotBean.setType(mText_type);
                    purchaseDepotBean.save();
                }
                mLlLayoutTime.setVisibility(View.VISIBLE);
            } else {
                List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                if (purchaseDepotBeans.isEmpty()) {
                    PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                    purchaseDepotBean.setDepot_id("" + datum.get(0).getId());
                    purchaseDepotBean.setDepot_name(datum.get(0).getStorehouseName());
                    purchaseDepotBean.setType(mText_type);
                    purchaseDepotBean.save();
                }
                mLlLayoutTime.setVisibility(View.VISIBLE);
            }
        } else {
            // No warehouses at all. The prompt block is shown, and setData still runs so the lists
            // match whatever draft rows exist.
            mLlDepot.setVisibility(View.VISIBLE);
        }
        // Runs on every resume, so returning from a goods screen that changed the draft refreshes
        // both lists and the totals.
        setData();
    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean datum) {

    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> datum) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> datum) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        if (saveGoodsType == 1) {
            if (!mTvNum.getText().toString().equals("总数量: 0")) {
                RxSPTool.putString(PurchaseReturnSingleActivity.this, "taskId", message);
                mPresenter.addPurchase(mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), "", new View(PurchaseReturnSingleActivity.this));
            } else {
                // Otherwise this type's draft rows in all three tables are deleted and
                // ManyTaskActivity opens with type "4" in place of this screen.
                LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);

                Intent intent = new Intent(this, ManyTaskActivity.class);
                intent.putExtra("type", "4");
                ArmsUtils.startActivity(intent);
                finish();
            }
        } else {
            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);

            Intent intent = new Intent(this, ManyTaskActivity.class);
            intent.putExtra("type", "4");
            ArmsUtils.startActivity(intent);
            finish();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the annotated views after the base class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void getDepotPop1() {
        // Offers only warehouses without a draft row. For example, with enabled warehouses 1, 2
        // and 3 and a row for 1, the popup lists 2 and 3, and if all are taken a toast is shown
        // instead.
        List<InventoryBean> data = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!purchaseDepotBeans.isEmpty()) {
            for (PurchaseDepotBean depotBean : purchaseDepotBeans) {
                for (int i = 0; i < data.size(); i++) {
                    if (depotBean.getDepot_id().equals(data.get(i).getId() + "")) {
                        data.remove(i);
                    }
                }
            }
            if (data.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(data);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }


    private void getDepotPop2(String list) {

        List<InventoryBean> data = new ArrayList<>(mDepotList);

        List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(list, PurchaseInfoBean.class);

        if (!purchaseInfoBeans.isEmpty()) {
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                for (int i = 0; i < data.size(); i++) {
                    if (purchaseInfoBean.getDepot_id().equals(data.get(i).getId() + "")) {
                        data.remove(i);
                    }
                }
            }
            if (data.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(data);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The warehouse list is reloaded on every resume, and loadDepotList ends in setData. Scan
        // handling is re-enabled here after onPause turned it off.
        mPresenter.getDepotList();
        show_activity_status = true;
    }

    @OnClick({R.id.ll_ck_switch, R.id.tv_ck_purchase, R.id.et_node, R.id.ll_ck_time, R.id.tv_ck_add_depot, R.id.tv_ck_draft, R.id.iv_ck_img, R.id.tv_ck_depot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_time:
                // DatePicker months are zero-based, so the label uses month + 1. For example,
                // month index 2 becomes "3". The picked date is parsed with the same pattern and
                // refused if it is later than mStringToDate.
                DatePickerDialog dialog = new DatePickerDialog(PurchaseReturnSingleActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;

                        long stringToDate = DateUtil.getStringToDate(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd");

                        if (stringToDate > mStringToDate) {
                            ToastTip.show(PurchaseReturnSingleActivity.this, "选择日期不可超过今天");
                            return;
                        }
                        mTvTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                dialog.show();
                break;

            case R.id.tv_ck_add_depot:
                // Adds up every picked quantity across this type's rows. Only goods_sum is used to
                // decide below.
                List<PurchaseDepotBean> addDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                int goods_sum = 0;
                if (!addDepotBeans.isEmpty()) {
                    for (PurchaseDepotBean purchaseDepotBean : addDepotBeans) {
                        List<PurchaseInfoBean> datum = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                        if (datum != null && !datum.isEmpty()) {
                            for (PurchaseInfoBean purchaseInfoBean : datum) {
                                Double goods_price = Double.valueOf(purchaseInfoBean.getGoods_price());
                                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                        if (sizeListBean.getNum() != 0) {
                                            int num = sizeListBean.getNum();
                                            goods_sum += sizeListBean.getNum();
                                        }
                                    }
                                }
                                double price = goods_price;
                            }
                        }
                    }
                }

                //  新建时需先为已有仓库选好商品才能再增加仓库
                if (goods_sum == 0 && ck_page == 0) {
                    // With ck_page still 0 and no goods picked, no second warehouse may be added.
                    // After the first add or any delete, ck_page stays 1 and the check no longer
                    // applies.
                    ToastTip.show(PurchaseReturnSingleActivity.this, "请补全仓库商品");
                    return;
                }
                ck_page = 1;
                getDepotPop1();
                break;

            case R.id.iv_ck_img:
                XXPermissions.with(PurchaseReturnSingleActivity.this)
                        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new com.hjq.permissions.OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    // Opens the picker with the current selectList preselected and
                                    // a limit of 3. Results come back through onActivityResult
                                    // like the grid's add button.
                                    PictureSelector.create(PurchaseReturnSingleActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .theme(R.style.picture_wx_style)
                                            .maxSelectNum(3)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .isCamera(true)
                                            .isZoomAnim(true)
                                            .synOrAsy(true)
                                            .isGif(false)
                                            .selectionMedia(selectList)
                                            .imageFormat(PictureMimeType.PNG)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    ToastTip.show(PurchaseReturnSingleActivity.this, "获取权限失败,无法上传图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                if (quick) {
                                    XXPermissions.startPermissionActivity(PurchaseReturnSingleActivity.this, denied);
                                    ToastTip.show(PurchaseReturnSingleActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                } else {
                                    ToastTip.show(PurchaseReturnSingleActivity.this, "获取权限失败,无法上传图片");
                                }
                            }
                        });
                break;

            case R.id.et_node:
                // Opens a note dialog. The placeholder text is shown as empty, confirming needs at
                // least one character, and the cursor is placed at the end of an existing note.
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(this);
                mBuilder_phone_show = builder_phone
                        .setTitle("备注信息")
                        .setPlaceholder("在此输入备注信息")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setDefaultText(mEtNode.getText().toString().equals("请输入备注信息") ? "" : mEtNode.getText().toString())
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder_phone.getEditText().getText();
                                if (text != null && text.length() > 0) {
                                    mEtNode.setText(text);
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(PurchaseReturnSingleActivity.this, "请输入备注信息");
                                }
                            }
                        }).show();
                EditText editText = builder_phone.getEditText();
                if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                editText.setTextSize(14);
                break;

            case R.id.ll_ck_switch:
                // The view can be switched only when at least one item is picked, and the lists
                // are rebuilt first so the view shown is current.
                List<PurchaseDepotBean> purchaseDepotBeans1 = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                int code_sum = 0;
                if (!purchaseDepotBeans1.isEmpty()) {
                    for (PurchaseDepotBean purchaseDepotBean : purchaseDepotBeans1) {
                        List<PurchaseInfoBean> datum = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                        if (datum != null && !datum.isEmpty()) {
                            for (PurchaseInfoBean purchaseInfoBean : datum) {
                                Double goods_price = Double.valueOf(purchaseInfoBean.getGoods_price());
                                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                        if (sizeListBean.getNum() != 0) {
                                            int num = sizeListBean.getNum();
                                            code_sum += sizeListBean.getNum();
                                        }
                                    }
                                }
                                double code_price = goods_price * code_sum;
                            }
                        }
                    }
                }

                if (code_sum == 0) {
                    ToastTip.show(PurchaseReturnSingleActivity.this, "请补全仓库商品");
                    return;
                }
                setData();

                // The label names the view it will switch to. After switching to the warehouse
                // list it reads "商品列表", which onScanSuccess requires before accepting a scan.
                if (type1) {
                    ll_layout.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.GONE);
                    mTvCkSwitch.setText("仓库列表");
                    type1 = false;
                } else {
                    ll_layout.setVisibility(View.GONE);
                    mRv1.setVisibility(View.VISIBLE);
                    mTvCkSwitch.setText("商品列表");
                    type1 = true;
                }
                break;
            case R.id.tv_ck_depot:
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;

            case R.id.tv_ck_draft:
                // Saving a draft needs a non-zero total and a non-empty goods list on every
                // warehouse row. Unlike the submit path, a list of "[]" passes here.
                if (mTvNum.getText().toString().equals("总数量: 0")) {
                    ToastTip.show(this, "请选择商品");
                    return;
                }

                List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                boolean code = true;
                for (PurchaseDepotBean purchaseInfoBean : purchaseDepotBeans) {
                    if (purchaseInfoBean.getList() == null || purchaseInfoBean.getList().isEmpty()) {
                        code = false;
                    }
                }

                if (!code) {
                    ToastTip.show(PurchaseReturnSingleActivity.this, "请补齐仓库商品");
                    return;
                }

                // Counts goods priced "0.00" whose edit_price flag is false. If any are found,
                // PricePopup must confirm before post_storage runs.
                int num = 0;
                for (PurchaseDepotBean purchaseDepotBean : mPurchaseAdd1Adapter.getData()) {
                    List<PurchaseInfoBean> datum = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);

                    for (PurchaseInfoBean purchaseInfoBean : datum) {
                        if (purchaseInfoBean.getGoods_price().equals("0.00")) {
                            if (purchaseInfoBean.isEdit_price()) {

                            } else {
                                num++;
                            }
                        }
                    }
                }

                if (num > 0) {
                    PricePopup pricePopup = new PricePopup(this, "确认暂存");
                    pricePopup.setListener(() -> post_storage(view));
                    pricePopup.showPopupWindow();
                } else {
                    post_storage(view);
                }
                break;

            case R.id.tv_ck_purchase:
                // Submitting needs a non-zero total, and every warehouse row must have goods, with
                // "[]" also counted as empty.
                if (mTvNum.getText().toString().equals("总数量: 0")) {
                    ToastTip.show(this, "请选择商品");
                    return;
                }

                List<PurchaseDepotBean> purchaseDepotBeans2 = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                boolean code2 = true;
                for (PurchaseDepotBean purchaseInfoBean : purchaseDepotBeans2) {
                    if (purchaseInfoBean.getList() == null || purchaseInfoBean.getList().isEmpty() || purchaseInfoBean.getList().equals("[]")) {
                        code2 = false;
                    }
                }

                if (!code2) {
                    ToastTip.show(PurchaseReturnSingleActivity.this, "请补齐仓库商品");
                    return;
                }

                // Same zero-price count as the draft path. The confirmation leads to
                // post_submit_authority.
                int num2 = 0;
                for (PurchaseDepotBean purchaseDepotBean : mPurchaseAdd1Adapter.getData()) {
                    List<PurchaseInfoBean> datum = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);

                    for (PurchaseInfoBean purchaseInfoBean : datum) {
                        if (purchaseInfoBean.getGoods_price().equals("0.00")) {
                            if (purchaseInfoBean.isEdit_price()) {

                            } else {
                                num2++;
                            }
                        }
                    }
                }

                if (num2 > 0) {
                    PricePopup pricePopup = new PricePopup(this, "确认退货");
                    pricePopup.setListener(() -> post_submit_authority(view));
                    pricePopup.showPopupWindow();
                } else {
                    post_submit_authority(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Without "2104" or "ALL" in the permission string, the bill is posted with the default "0"
     * payment fields. Otherwise SelectPayPopup, prefilled with the total, collects the seven
     * amounts first, and only its amounts callback posts.
     */
    private void post_submit_authority(View v) {
        if (!mAuthority.contains("2104") && !mAuthority.contains("ALL")) {
            postData(v);
        } else {
            mSelectPayPopup = new SelectPayPopup(this, mTvPrice.getText().toString().replace("¥", ""), "", "退货");

            mSelectPayPopup.setTotalPrice(mTvPrice.getText().toString().replace("¥", ""));
            mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                @Override
                public void onItemClick(String mountReal, String preferential, String wxPay, String aliPay, String bankPay, String cashPay, String otherPay) {
                    mMountReal = mountReal;
                    mPreferential = preferential;
                    mWxPay = wxPay;
                    mAliPay = aliPay;
                    mBankPay = bankPay;
                    mCashPay = cashPay;
                    mOtherPay = otherPay;

                    postData(v);
                }

                @Override
                public void onItemClick() {

                }
            });
            mSelectPayPopup.showPopupWindow();
        }
    }

    private void post_storage(View v) {
        // The tapped view is disabled and passed on to the presenter. With images, uploadImg
        // receives mode 2 and blank payment and sales fields, and without images the draft request
        // goes out directly.
        v.setEnabled(false);

        if (!selectList.isEmpty()) {
            mPresenter.uploadImg(0, selectList, new ArrayList<>(), mTvNum.getText().toString().replaceAll("总数量: ", "")
                    , mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), "", "", ""
                    , "", "", "", "", "", "", v, 2);
        } else {
            mPresenter.addroughDraft(mTvNum.getText().toString().replaceAll("总数量: ", "")
                    , mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString()
                    , new ArrayList<>(), v);
        }
    }

    private void postData(View v) {
        // SalesAddBean rows become two JSON arrays, integer sales ids and bill numbers. For
        // example, rows with sales_id "12" and "15" give "[12,15]". Integer.valueOf throws on a
        // non-numeric id, and with no rows both values stay "".
        List<SalesAddBean> datum = LitePal.findAll(SalesAddBean.class);
        String sales_ids = "";
        String billNos = "";
        if (!datum.isEmpty()) {
            JSONArray jsonArray1 = new JSONArray();
            JSONArray jsonArray2 = new JSONArray();
            for (SalesAddBean salesAddBean : datum) {
                jsonArray1.add(Integer.valueOf(salesAddBean.getSales_id()));
                jsonArray2.add(salesAddBean.getBillNo());
            }
            sales_ids = jsonArray1.toJSONString();
            billNos = jsonArray2.toJSONString();
        }

        // A final bill is never tied to a multi-person task, so any task id left in preferences is
        // cleared before sending.
        RxSPTool.putString(PurchaseReturnSingleActivity.this, "taskId", "");

        v.setEnabled(false);
        if (!selectList.isEmpty()) {
                // uploadImg receives mode 1 here, against 2 in post_storage. The payment values
                // are passed positionally, so their order must match the presenter's parameters.
                mPresenter.uploadImg(0, selectList, new ArrayList<>(), mTvNum.getText().toString().replaceAll("总数量: ", "")
                    , mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString(),
                    mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, sales_ids, billNos, v, 1);
        } else {
            mPresenter.purchaseBill(mTvNum.getText().toString().replaceAll("总数量: ", "")
                    , mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString()
                    , mTvTime.getText().toString(), mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, sales_ids, billNos
                    , new ArrayList<>(), v);
        }
    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean datum) {
    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean datum) {

    }

    private void showQh() {
    }

    private void setData() {
        // Rows are read newest first. A single row is marked as scan target in memory only when
        // the scanner is connected, and this is not written back to the database.
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        if (purchaseDepotBeans.size() == 1 && mBleLinkUtils.getBleStatus()) {
            purchaseDepotBeans.get(0).setCode_status(true);
        }
        mPurchaseAdd1Adapter.setNewData(purchaseDepotBeans);

        //  所有数据的集合
        List<PurchaseDepotBean> mergeList = new ArrayList<>();
        //  按商品id储存合并后的商品
        Map<String, PurchaseDepotBean> initmap = new HashMap<>();
        // Merges by goods id. The first warehouse holding a goods creates a merged row with that
        // goods' name, price, image and order. Each later warehouse appends one more entry
        // carrying its depot id, name and quantity.
        for (PurchaseDepotBean bean : purchaseDepotBeans) {
            List<PurchaseInfoBean> beanList = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (beanList == null || beanList.isEmpty()) {
                continue;
            }

            for (PurchaseInfoBean value : beanList) {
                if (initmap.get(value.getGoods_id()) != null) {
                    PurchaseDepotBean purchaseDepotBeanA = initmap.get(value.getGoods_id());

                    // Example: goods G with 3 pieces in warehouse A and 2 in B gives one merged
                    // row whose list holds two entries, depot_number "3" for A and "2" for B.
                    List<PurchaseInfoBean> goodsList = JSONArray.parseArray(purchaseDepotBeanA.getList(), PurchaseInfoBean.class);

                    PurchaseInfoBean obj = new PurchaseInfoBean();
                    obj.setDepot_id(bean.getDepot_id());
                    obj.setGoods_id(value.getGoods_id());
                    obj.setDepot_name(bean.getDepot_name());
                    obj.setSizeParentList(value.getSizeParentList());
                    obj.setColorIsTop(value.isColorIsTop());
                    obj.setLock_color(value.isLock_color());
                    obj.setLock_size(value.isLock_size());

                    //  获取商品分组下的尺码颜色的总数
                    int num = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : value.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            if (sizeListBean.getNum() != 0) {
                                num += sizeListBean.getNum();
                            }
                        }
                    }

                    obj.setDepot_number(num + "");

                    List<String> strings = new ArrayList<>();
                    for (PurchaseInfoBean goodsLis : goodsList) {
                        strings.add(new Gson().toJson(goodsLis));
                    }

                    strings.add(new Gson().toJson(obj));
                    purchaseDepotBeanA.setList(strings.toString());
                    initmap.put(value.getGoods_id(), purchaseDepotBeanA);
                } else {
                    PurchaseDepotBean purchaseListBean = new PurchaseDepotBean();

                    //  获取商品分组下的尺码颜色的总数
                    int num = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : value.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            if (sizeListBean.getNum() != 0) {
                                num += sizeListBean.getNum();
                            }
                        }
                    }

                    purchaseListBean.setGoods_id(value.getGoods_id());
                    purchaseListBean.setGoods_price(value.getGoods_price());
                    purchaseListBean.setGoods_name(value.getGoods_name());
                    purchaseListBean.setGoods_img(value.getGoods_img());
                    purchaseListBean.setGoods_order(value.getGoods_order());
                    purchaseListBean.setType(mText_type);

                    PurchaseInfoBean obj = new PurchaseInfoBean();
                    obj.setGoods_id(value.getGoods_id());
                    obj.setDepot_id(bean.getDepot_id());
                    obj.setDepot_name(bean.getDepot_name());
                    obj.setDepot_number(num + "");
                    obj.setSizeParentList(value.getSizeParentList());
                    obj.setColorIsTop(value.isColorIsTop());
                    obj.setLock_color(value.isLock_color());
                    obj.setLock_size(value.isLock_size());

                    List<String> strings = new ArrayList<>();
                    strings.add(new Gson().toJson(obj));

                    purchaseListBean.setList(strings.toString());
                    initmap.put(value.getGoods_id(), purchaseListBean);
                }
            }
        }

        // HashMap iteration sets the order of mRv2, so it need not follow the order of the
        // warehouse rows.
        for (Object key : initmap.keySet()) {
            PurchaseDepotBean entity = initmap.get(key);
            mergeList.add(entity);
        }

        mPurchaseAdd2Adapter.setNewData(mergeList);

        setNum();
    }

    public void setNum() {
        // Recomputes totals straight from the database. For each goods, the size quantities are
        // summed and multiplied by its price. For example, price "12.5" with sizes 2 and 3 adds 5
        // pieces and 62.5 to the totals, which are then formatted by RxStTool.Twoplaces.
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!purchaseDepotBeans.isEmpty()) {
            int code_sum = 0;
            double code_price = 0.00;
            for (PurchaseDepotBean purchaseDepotBean : purchaseDepotBeans) {
                List<PurchaseInfoBean> datum = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                if (datum == null || datum.isEmpty()) {
                    continue;
                }

                for (PurchaseInfoBean purchaseInfoBean : datum) {
                    // Double.valueOf throws if a stored goods_price is not numeric, so every goods
                    // entry needs a parsable price.
                    Double goods_price = Double.valueOf(purchaseInfoBean.getGoods_price());
                    int sum = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            if (sizeListBean.getNum() != 0) {
                                sum += sizeListBean.getNum();
                                code_sum += sizeListBean.getNum();
                            }
                        }
                    }

                    code_price += (goods_price * sum);
                }
            }

            // A non-zero total recolours the add-warehouse label.
            if (code_sum != 0) {
                mTvCkAddDepot.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            mTvNum.setText("总数量: " + code_sum);
            mTvPrice.setText("¥" + RxStTool.Twoplaces(code_price));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            // With no rows the labels fall back to "总数量: 0" and "¥0.00", the exact texts the
            // checks elsewhere compare against.
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("¥0.00");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to saveData, so leaving always goes through the
        // keep-or-discard logic.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            saveData();
            // 自行处理...表示监听并处理该事件
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void initTopBar(QMUITopBar topBar, String name) {
        if (topBar == null) {
            return;
        }
        topBar.setTitle(name);
        // The top-bar back button also goes through saveData instead of finishing directly.
        topBar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    @Override
    public void saveData() {
        // Reads text_type again. If it is empty the screen just closes. If it contains "编辑" the
        // screen closes and the rows stay untouched.
        String text_type = RxSPTool.getString(PurchaseReturnSingleActivity.this, "text_type");
        if (!TextUtils.isEmpty(text_type)) {
            List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
            if (text_type.contains("编辑")) {
                finish();
                return;
            }

            // Counts rows whose list is neither null nor "[]". With any such row, the user chooses
            // between keeping the rows and leaving, or deleting this type's rows in all three
            // tables.
            int num = 0;
            if (!purchaseDepotBeans.isEmpty()) {
                for (PurchaseDepotBean purchaseInfoBean : purchaseDepotBeans) {
                    if (purchaseInfoBean.getList() != null && !purchaseInfoBean.getList().equals("[]")) {
                        num++;
                    }
                }
            }

            KLog.e(num);
            if (num > 0) {
                new QMUIDialog.MessageDialogBuilder(PurchaseReturnSingleActivity.this)
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(false)
                        .setMessage("是否保存当前已录入的数据?")
                        .addAction("保存并退出", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .addAction("取消订单", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                RxSPTool.putBoolean(PurchaseReturnSingleActivity.this, "PurchaseReturnSingleActivity", false);

                                LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                                finish();
                            }
                        })
                        .show();
            } else {
                // With no goods stored, the draft rows and the "PurchaseReturnSingleActivity"
                // preference flag are cleared at once, without asking.
                RxSPTool.putBoolean(PurchaseReturnSingleActivity.this, "PurchaseReturnSingleActivity", false);
                LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                finish();
            }
        } else {
            finish();
        }
    }


    public void onScanSuccess(String barcode) {
        // The scan target is the last row whose code_status is true. A lookup starts only with a
        // non-empty barcode, a target row, and the warehouse view shown, and it is sent with the
        // supplier id from "sales_id".
        int position = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    position = i;
                }
            }
        }

        if (!barcode.isEmpty() && !mPurchaseAdd1Adapter.getData().isEmpty() && position != -1 && mTvCkSwitch.getText().equals("商品列表")) {
            if (mBuilder_phone_show != null) {
                mBuilder_phone_show.dismiss();
            }
            mBarcode = barcode;
            mPresenter.getSalesGoods(barcode, RxSPTool.getString(this, "sales_id"));
        }
    }


    @Override
    public void loadData(List<SelectGoodsBean.ListBean> datum) {
        int position = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            KLog.e("" + datum.size());
            RxSPTool.putString(this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
            RxSPTool.putString(this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
            RxSPTool.putString(this, "qrcode", mBarcode);

            if (datum.size() == 1) {
                go_number(datum);
            } else {
                ArmsUtils.startActivity(PurchaseReturnSelGoods1Activity.class);
            }
        }
    }


    private void go_number(List<SelectGoodsBean.ListBean> datum) {
        // Colour or size counts as locked if any of the three level flags for it is set.
        boolean lockColor = false;
        if (datum.get(0).isLevel1BlockColor()) {
            lockColor = true;
        }
        if (datum.get(0).isLevel2BlockColor()) {
            lockColor = true;
        }
        if (datum.get(0).isLevel3BlockColor()) {
            lockColor = true;
        }

        boolean lockSize = false;
        if (datum.get(0).isLevel1BlockSize()) {
            lockSize = true;
        }
        if (datum.get(0).isLevel2BlockSize()) {
            lockSize = true;
        }
        if (datum.get(0).isLevel3BlockSize()) {
            lockSize = true;
        }

        Intent intent = new Intent(this, PurchaseReturnSelGoods2Activity.class);

        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + datum.get(0).getId());
        intent.putExtra("goodsNo", datum.get(0).getGoodsNo());
        intent.putExtra("goodsName", datum.get(0).getGoodsName());
        intent.putExtra("suppliersNameList", (Serializable) datum.get(0).getSuppliersNameList());

        // Price precedence: a retail price already stored for this goods and type, then cost price
        // when lastPrice is "", otherwise lastPrice. For example, with no stored row and an empty
        // lastPrice, costPrice is sent.
        List<TransferEditNew1Bean> editNew1Beans = LitePal.where("goodsid = ? and type = ?", datum.get(0).getId() + "", mText_type).limit(1).find(TransferEditNew1Bean.class);
        if (!editNew1Beans.isEmpty()) {
            intent.putExtra("goodsPrice", editNew1Beans.get(0).getRetailPrice());
        } else if (datum.get(0).getLastPrice().equals("")) {
            intent.putExtra("goodsPrice", datum.get(0).getCostPrice());
        } else {
            intent.putExtra("goodsPrice", datum.get(0).getLastPrice());
        }

        intent.putExtra("levelMoney1", datum.get(0).getLevel1DiscountMoney());
        intent.putExtra("levelMoney2", datum.get(0).getLevel2DiscountMoney());
        intent.putExtra("levelMoney3", datum.get(0).getLevel3DiscountMoney());

        intent.putExtra("lastPrice", datum.get(0).getLastPrice());

        //  lock_color===是否锁定颜色      lock_size====是否锁定尺码
        intent.putExtra("lockColor", lockColor);
        intent.putExtra("lockSize", lockSize);

        intent.putExtra("goodsMainImg", datum.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", datum.get(0).isColorIsTop()); //是否颜色置顶
        intent.putExtra("specList", (Serializable) datum.get(0).getSpecList());

        // Opens the return quantity screen with type "1". The warehouse comes from preferences
        // written in loadData.
        startActivity(intent);
    }

}
