/*
 * Builds and submits a purchase order for one supplier, split across one or more receiving
 * warehouses. Each warehouse is a PurchaseDepotBean row in LitePal, filtered by the "text_type"
 * value, whose list column holds a JSON array of PurchaseInfoBean goods with per-size quantities.
 * Pickers, the barcode scanner, goods screens and the delete dialogs all change those rows.
 * setData then reloads them into a warehouse view (mRv1) and a goods view grouped by goods id
 * (mRv2), and setNum writes the totals into labels that later checks parse back. onResume asks the
 * presenter for the warehouse list, and loadDepotList seeds a first warehouse and refreshes both
 * views. Draft, purchase and multi-person-task buttons hand the totals, remark, date, images and
 * payment split to PurchaseTaskPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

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
import com.hjq.permissions.OnPermission;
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
import com.calvevia.app.di.component.DaggerPurchaseTaskComponent;
import com.calvevia.app.di.module.PurchaseTaskModule;
import com.calvevia.app.mvp.contract.PurchaseTaskContract;
import com.calvevia.app.mvp.model.bean.ClientBean;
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
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;
import com.calvevia.app.mvp.ui.activity.InventoryManageActivity;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.activity.SalesPayActivity;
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
 * 采购单-新建采购单，采购任务
 */
public class PurchaseSingleActivity extends BaseActivity<PurchaseTaskPresenter>
        implements PurchaseTaskContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.rv_1)
    RecyclerView mRv1;
    @BindView(R.id.rv_2)
    RecyclerView mRv2;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.ll_depot)
    LinearLayout mLlDepot;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * setNum writes this label as "总数量: N", and the text also serves as state. Handlers compare it
     * with "总数量: 0" to decide whether any goods exist, and strip the prefix to get the count sent
     * to the presenter, so a change to its format also changes those checks.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * setNum writes "¥" plus the formatted total, and submit paths strip the "¥" to send a bare
     * amount.
     */
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * A plain TextView whose text is set only through the remark dialog; "请输入备注信息" is treated as
     * placeholder text and not as a real remark.
     */
    @BindView(R.id.et_node)
    TextView mEtNode;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    @BindView(R.id.llt_img_show)
    LinearLayout llt_img_show;
    @BindView(R.id.rv_image)
    RecyclerView mImageRv;

    /**
     * True while the warehouse list mRv1 is shown, false while the goods list ll_layout is shown.
     * When false, picking a warehouse in mAddPop also opens goods entry for mDepotBean.
     */
    private boolean type1 = true;
    /**
     * True when mAddPop adds a new warehouse; set false by tapping a warehouse name, so the next
     * pick replaces that warehouse, and reset to true after every pick.
     */
    private boolean type2 = true;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    private GridImageAdapter mAdapter;
    /**
     * Images chosen for the order, shared with the grid adapter, the picker and the upload calls;
     * the grid and picker are capped at three.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private QMUIDialog mBuilder_phone_show;
    private PurchaseAddPop mAddPop;
    /**
     * Read once from the "text_type" preference; every LitePal query in this screen filters on it,
     * so rows of other order types are never touched.
     */
    private String mText_type;
    /**
     * Id and name of the warehouse being replaced, captured when its name is tapped and used as
     * the search key and replace target in the mAddPop listener.
     */
    private String mDepot_id;
    private String mDepot_name;
    /**
     * Last date shown in the picker; the month is zero-based as Calendar gives it, so display
     * strings add one.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Starts at 0; once set to 1 by adding or deleting a warehouse, the add-warehouse button no
     * longer demands existing goods.
     */
    private int ck_page = 0;
    /**
     * Enabled warehouses from the last loadDepotList; getDepotPop1 and getDepotPop2 copy it, so
     * loadDepotList must run before either popup opens.
     */
    private List<InventoryBean> mDepotList;
    /**
     * Grouped goods row last tapped in the goods view; the mAddPop listener reads its goods fields
     * and size tree when type1 is false.
     */
    private PurchaseDepotBean mDepotBean;
    private SelectPayPopup mSelectPayPopup;
    /**
     * Payment split sent with a purchase; each stays "0" unless SelectPayPopup returns values.
     */
    private String mMountReal = "0";
    private String mPreferential = "0";
    private String mWxPay = "0";
    private String mAliPay = "0";
    private String mBankPay = "0";
    private String mCashPay = "0";
    private String mOtherPay = "0";
    /**
     * Authority string from getAuthority; submitting checks it for "2102" or "ALL" to decide
     * whether the payment popup appears.
     */
    private String mAuthority;
    /**
     * Set by the multi-person-task button: 1 keeps the current goods for the new task, 0 discards
     * them; showMessage reads it after the presenter returns a task id.
     */
    int saveGoodsType = 0;
    /**
     * Scanner link; its connection state decides whether warehouses can be marked as scan targets
     * (code_status).
     */
    private BleLinkUtils mBleLinkUtils;

    /**
     * Callbacks from the image grid: the add tile opens the picker, and an emptied list hides the
     * image area.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Both storage permissions must be granted before the picker opens; a partial grant
            // only shows a toast.
            XXPermissions.with(PurchaseSingleActivity.this)
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                // Opens a multi-select gallery capped at three images with camera
                                // and compression, passing selectList so current picks show as
                                // selected; results arrive in onActivityResult under
                                // CHOOSE_REQUEST.
                                PictureSelector.create(PurchaseSingleActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_wx_style)
                                        .maxSelectNum(3)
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
                                        .selectionMedia(selectList)
                                        .imageFormat(PictureMimeType.PNG)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                // 获取权限失败
                                ToastTip.show(PurchaseSingleActivity.this, "获取权限失败,无法上传图片");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // Permanent denial sends the user to the app's system permission page,
                            // since a new request would not show a prompt.
                            if (never) {
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(PurchaseSingleActivity.this, denied);
                                ToastTip.show(PurchaseSingleActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                            } else {
                                // 获取权限失败
                                ToastTip.show(PurchaseSingleActivity.this, "获取权限失败,无法上传图片");
                            }
                        }
                    });
        }

        @Override
        public void onIsBlank(List<LocalMedia> list) {
            // When the grid reports no images left, the whole image block is hidden; it is shown
            // again in onActivityResult.
            if (list.isEmpty()) {
                llt_img_show.setVisibility(View.GONE);
            }
        }

        @Override
        public void onDel(int position, String path) {
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the top bar, both list adapters, the warehouse popup, the image grid and the
        // scanner listener. Rows are loaded later by onResume through loadDepotList and setData.
        initTopBar(mTopbar, "新建采购单");
        RxSPTool.putString(PurchaseSingleActivity.this, "prcie_edit", "1");
        // Must be read before any LitePal query below, since each query filters on this type.
        mText_type = RxSPTool.getString(PurchaseSingleActivity.this, "text_type");
        Button button = mTopbar.addRightTextButton("开启多人任务", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        // Clears any task id left from an earlier run; showMessage stores a new one only when
        // goods are saved into a task.
        RxSPTool.putString(PurchaseSingleActivity.this, "taskId", "");
        // With no goods, rows of this type are cleared and a task is created without them.
        // Otherwise a dialog asks whether to keep them (saveGoodsType 1) or drop them (0) before
        // calling addPurchaseTask. Either way the presenter answers through showMessage.
        button.setOnClickListener(v -> {
            if (mTvNum.getText().toString().equals("总数量: 0")) {
                LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
                saveGoodsType = 0;
                mPresenter.addPurchaseTask(RxSPTool.getString(PurchaseSingleActivity.this, "sales_id"));
            } else {
                new QMUIDialog.MessageDialogBuilder(PurchaseSingleActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("将当前商品保存至多人任务?")
                        .addAction("保存", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                saveGoodsType = 1;
                                mPresenter.addPurchaseTask(RxSPTool.getString(PurchaseSingleActivity.this, "sales_id"));
                                dialog.dismiss();
                            }
                        })
                        .addAction("放弃", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                saveGoodsType = 0;
                                mPresenter.addPurchaseTask(RxSPTool.getString(PurchaseSingleActivity.this, "sales_id"));
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        // Empties the SalesAddBean table so submit only collects rows created after this screen
        // opened.
        LitePal.deleteAll(SalesAddBean.class);
        mTvName.setText("供应商:" + RxSPTool.getString(this, "sales_name"));
        mTvCkAddDepot.setText("+增加入库仓库");
        // Starts the date at today and stores today's millisecond value in mStringToDate, the
        // upper limit for the date picker.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mTvTime.setText(getTime(mYear, mMonth, mDay));
        mStringToDate = DateUtil.getStringToDate(getTime(mYear, mMonth, mDay), "yyyy-MM-dd");

        // Warehouse view: one row per PurchaseDepotBean, with child buttons for renaming, scan
        // target, goods selection, deletion and adding goods.
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Remembers the tapped warehouse and opens the popup in replace mode; the
                        // mAddPop listener then rewrites that row and its goods JSON.
                        type2 = false;
                        mDepot_id = ((PurchaseDepotBean) mPurchaseAdd1Adapter.getData()
                                .get(position)).getDepot_id();
                        mDepot_name = ((PurchaseDepotBean) mPurchaseAdd1Adapter.getData()
                                .get(position)).getDepot_name();
                        getDepotPop1();
                        break;
                    case R.id.llt_ck_code:
                        // Toggles which warehouse receives scanned codes. All rows are cleared in
                        // the database first; in memory, a selected row is turned off, or all are
                        // cleared and the tapped one is selected. Then only the tapped row's state
                        // is saved by id, so at most one warehouse is a scan target.
                        if (mBleLinkUtils.getBleStatus()) {
                            ContentValues values = new ContentValues();
                            values.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
                                    bean.setCode_status(false);
                                }
                            } else {
                                for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
                                    bean.setCode_status(false);
                                }
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(true);
                            }
                            ContentValues values1 = new ContentValues();
                            values1.put("code_status", mPurchaseAdd1Adapter.getData().get(position).isCode_status());
                            LitePal.update(PurchaseDepotBean.class, values1, mPurchaseAdd1Adapter.getData().get(position).getId());
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(false);
                            }
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                            ToastTip.show(PurchaseSingleActivity.this, "请连接扫码枪");
                        }
                        break;
                    case R.id.tv_sel_goods:
                        // The goods screen reads the warehouse through these preferences; qrcode
                        // is emptied so it does not reuse a previous scan.
                        RxSPTool.putString(PurchaseSingleActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(PurchaseSingleActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        RxSPTool.putString(PurchaseSingleActivity.this, "qrcode", "");
                        ArmsUtils.startActivity(PurchaseSelGoods1Activity.class);
                        break;
                    // Deleting a warehouse also drops its goods, because they live only in that
                    // row's list JSON.
                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(PurchaseSingleActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("删除仓库后,该仓库下所选的商品也会同步删除,确认要删除吗?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The row leaves the adapter only when exactly one
                                        // database row matched; setNum then recomputes totals from
                                        // the database.
                                        if (LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "", mText_type) == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // When the last warehouse is removed, the date and note
                                        // reset. mYear, mMonth and mDay hold the last picked
                                        // date, because onDateSet updates them.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText((BaseActivity.getTime(mYear, mMonth, mDay)));
                                            mEtNode.setText("");
                                        }
                                        // After a deletion the add-warehouse button no longer
                                        // requires goods, so an emptied order can still get a
                                        // warehouse.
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
                                }).show();
                        break;
                    case R.id.tv_ck_add_goods:
                        // Same preference handoff as goods selection, but opens NewsDepotActivity
                        // for this warehouse.
                        RxSPTool.putString(PurchaseSingleActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(PurchaseSingleActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        ArmsUtils.startActivity(NewsDepotActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // The adapter reports a new goods JSON for one warehouse; it is stored in memory and in
        // the database row with that depot id and type, and the totals are recomputed.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(int position, int allNum, String id, String list) {
                mPurchaseAdd1Adapter.getData().get(position).setList(list);
                PurchaseDepotBean bean = new PurchaseDepotBean();
                bean.setList(list);
                bean.updateAll("depot_id = ? and type = ?", id, mText_type);
                setNum();
            }
        });
        // Goods view: one row per goods id, each with a nested PurchaseAdd3Adapter listing the
        // warehouses holding it.
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a goods row opens the popup of warehouses that do not hold this goods
                // yet.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter adapter) {
                // Removes the goods from every warehouse listed in its nested adapter. It matches
                // on depot id, then on goods id inside that warehouse's JSON, and rebuilds both
                // views with setData.
                new QMUIDialog.MessageDialogBuilder(PurchaseSingleActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                List<PurchaseDepotBean> depotBeans = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> goodsBean = adapter.getData();
                                for (PurchaseDepotBean depotBean : depotBeans) {
                                    List<String> listJson = new ArrayList<>();
                                    for (PurchaseInfoBean goodsInfoBean : goodsBean) {
                                        if (depotBean.getDepot_id().equals(goodsInfoBean.getDepot_id())) {
                                            // The warehouse's JSON is parsed fresh, filtered, then
                                            // rewritten, so the in-memory bean and the database
                                            // row change together.
                                            List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                                            KLog.e(infoBeans.toString());
                                            for (int i = 0; i < infoBeans.size(); i++) {
                                                KLog.e(infoBeans.get(i).getGoods_id());
                                                KLog.e(goodsInfoBean.getGoods_id());
                                                if (infoBeans.get(i).getGoods_id().equals(goodsInfoBean.getGoods_id())) {
                                                    infoBeans.remove(i);
                                                }
                                            }
                                            // Each remaining item is serialised with Gson, and
                                            // List.toString joins them as "[{...}, {...}]", a
                                            // valid JSON array; with none left it gives "[]".
                                            for (PurchaseInfoBean infoBean : infoBeans) {
                                                listJson.add(new Gson().toJson(infoBean));
                                            }
                                            depotBean.setList(listJson.toString());
                                            depotBean.updateAll("depot_id = ? and type = ?", depotBean.getDepot_id(), mText_type);
                                        }
                                    }
                                }
                                setData();
                                dialog.dismiss();
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        // Warehouse picker shared by adding, replacing and adding goods to another warehouse; the
        // back key does not close it.
        mAddPop = new PurchaseAddPop(this);
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String id, String name) {
                // Add mode. All scan targets are cleared, then a row is inserted only when this
                // depot id has none for the type, so picking an existing warehouse adds no
                // duplicate.
                if (type2) {
                    ContentValues values = new ContentValues();
                    values.put("code_status", false);
                    LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                    List<PurchaseDepotBean> details = LitePal.where("depot_id = ? and type = ?", id, mText_type).find(PurchaseDepotBean.class);
                    if (details.isEmpty()) {
                        PurchaseDepotBean bean = new PurchaseDepotBean();
                        bean.setDepot_id(id);
                        bean.setDepot_name(name);
                        // A new warehouse becomes the scan target when the scanner is connected,
                        // which is why every other target was cleared just before.
                        bean.setCode_status(mBleLinkUtils.getBleStatus());
                        bean.setType(mText_type);
                        bean.save();
                    }
                } else {
                    // Replace mode. The old row is looked up by mDepot_id, and the popup only
                    // offers warehouses not yet in the order.
                    List<PurchaseDepotBean> details = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
                    // The goods JSON repeats the warehouse on every item, so the old id and name
                    // are swapped by plain text replacement. For id 5 replaced by 8,
                    // "depot_id":"5" becomes "depot_id":"8". This only matches the compact quoting
                    // Gson writes.
                    String replace = "\"depot_id\":\"" + mDepot_id + "\"";
                    String listReplace = "\"depot_id\":\"" + id + "\"";
                    String replace2 = "\"depot_name\":\"" + mDepot_name + "\"";
                    String listReplace2 = "\"depot_name\":\"" + name + "\"";
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(id);
                    bean.setDepot_name(name);
                    // Only a non-empty list is rewritten; a warehouse with no goods just gets its
                    // new id and name.
                    if ((details.get(0).getList() != null && !TextUtils.isEmpty(details.get(0).getList()))) {
                        bean.setList(
                                details.get(0).getList().replace(replace, listReplace).replace(replace2, listReplace2)
                        );
                    }
                    bean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }
                // In the goods view, picking a warehouse adds the tapped goods to it: the
                // warehouse goes into preferences and PurchaseSelGoods2Activity opens in mode "2"
                // with the goods fields.
                if (!type1) {
                    RxSPTool.putString(PurchaseSingleActivity.this, "warehouse_id", "" + id);
                    RxSPTool.putString(PurchaseSingleActivity.this, "warehouse_name", "" + name);
                    Intent intent = new Intent(PurchaseSingleActivity.this, PurchaseSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    // Colour order and lock flags come from the first warehouse entry of the
                    // grouped goods, which setData copied from the source item.
                    List<PurchaseInfoBean> data = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", data.get(0).isColorIsTop());
                    intent.putExtra("lockColor", data.get(0).isLock_color());
                    intent.putExtra("lockSize", data.get(0).isLock_size());
                    // Rebuilds the colour-to-size tree as SelectGoodsBean spec beans, copying id,
                    // name, enabled flag, quantity and selection for each size.
                    List<SelectGoodsBean.ListBean.SpecListBean> list = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean bean : data.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> size = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean1 : bean.getSizeList()) {
                            SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean bean2 = new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(bean1.getId(), bean1.getSizeName()
                                    , bean1.isEnable(), bean1.getNum(), bean1.isSelect());
                            size.add(bean2);
                        }
                        SelectGoodsBean.ListBean.SpecListBean bean1 = new SelectGoodsBean.ListBean.SpecListBean(bean.getId(), bean.getName(), size);
                        list.add(bean1);
                    }
                    intent.putExtra("specList", (Serializable) list);
                    startActivity(intent);
                }
                // The date row becomes visible and both lists reload, since a pick always changes
                // the stored rows.
                mAddPop.dismiss();
                mLlLayoutTime.setVisibility(View.VISIBLE);
                setData();
                type2 = true;
                showQh();
            }
        });
        showQh();

        // The multi-person-task button is created and wired but hidden here.
        button.setVisibility(View.GONE);
        mAuthority = getAuthority(this);
        if (mAuthority.contains("1701") || mAuthority.contains("ALL")) {

        } else {

        }
        if (mAuthority.contains("2102") || mAuthority.contains("ALL")) {

        } else {

        }
        initImage();
        if (mAuthority.contains("1901") || mAuthority.contains("ALL")) {

        } else {

        }
        initImage();

        // Scanner callbacks come through a shared BleLinkUtils instance, which is why results are
        // gated on show_activity_status.
        mBleLinkUtils = BleLinkUtils.getInstance(this);
        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String result) {
                // Scans are handled only while this screen is in the foreground; onPause and
                // onResume flip the flag.
                if (show_activity_status) {
                    onScanSuccess(result);
                }
            }

            // On a scanner error, every warehouse stops being a scan target, in the database and
            // on screen.
            @Override
            public void on_Scan_erroe() {
                ContentValues values = new ContentValues();
                values.put("code_status", false);
                LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
                    bean.setCode_status(false);
                }
                mPurchaseAdd1Adapter.notifyDataSetChanged();
            }
        });
        // When the scanner is already connected at start, stored scan targets for this type are
        // cleared; setData may then mark a sole warehouse as the target in memory.
        if (mBleLinkUtils.getBleStatus()) {
            ContentValues values = new ContentValues();
            values.put("code_status", false);
            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
            for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
                bean.setCode_status(false);
            }
            mPurchaseAdd1Adapter.notifyDataSetChanged();
        }
    }

    /**
     * False between onPause and onResume, so the shared scanner listener ignores codes while
     * another screen is on top.
     */
    private boolean show_activity_status = true;

    @Override
    protected void onPause() {
        super.onPause();
        show_activity_status = false;
    }

    /**
     * Three-column image grid over selectList, limited to three images; tapping an image previews
     * the list from that position.
     */
    private void initImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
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

    /**
     * Handles picker results only; other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    //图片选择回调
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    for (LocalMedia med : selectList) {
                        KLog.e(med.getPath());
                    }
                    if (!selectList.isEmpty()) {
                        llt_img_show.setVisibility(View.VISIBLE);
                    } else {
                        llt_img_show.setVisibility(View.GONE);
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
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

    /**
     * Called after onResume's getDepotList. Only warehouses with status true are kept in
     * mDepotList. When this type has no rows yet, one row is seeded from the first warehouse
     * returned, so the order never starts empty. Both lists are then rebuilt.
     */
    @Override
    public void loadDepotList(@NonNull List<InventoryBean> list) {
        if (!list.isEmpty()) {
            mTvCkSwitch.getText().equals("商品列表");
            mLlDepot.setVisibility(View.GONE);
            List<InventoryBean> list1 = new ArrayList<>();
            for (InventoryBean depot : list) {
                if (depot.isStatus()) {
                    list1.add(depot);
                }
            }
            mDepotList = list1;
            // Both branches seed the same row and show the date row; only whether the list has one
            // entry differs.
            if (list1.size() == 1) {
                if (LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class).isEmpty()) {
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id("" + list.get(0).getId());
                    bean.setDepot_name(list.get(0).getStorehouseName());
                    bean.setType(mText_type);
                    bean.save();
                }
                mLlLayoutTime.setVisibility(View.VISIBLE);
            } else {
                if (LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class).isEmpty()) {
                    PurchaseDepotBean bean1 = new PurchaseDepotBean();
                    bean1.setDepot_id("" + list.get(0).getId());
                    bean1.setDepot_name(list.get(0).getStorehouseName());
                    bean1.setType(mText_type);
                    bean1.save();
                }
                mLlLayoutTime.setVisibility(View.VISIBLE);
            }
        } else {
            // With no warehouses at all, mLlDepot is shown instead.
            mLlDepot.setVisibility(View.VISIBLE);
        }
        setData();
    }

    /**
     * Receives the task id from addPurchaseTask. With saveGoodsType 1 and goods present, the id is
     * stored in preferences and the goods are sent with addPurchase. In every other case, rows of
     * this type are cleared and ManyTaskActivity opens in mode "3" before this screen closes.
     */
    @Override
    public void showMessage(@NonNull String taskId) {
        if (saveGoodsType == 1) {
            if (!mTvNum.getText().toString().equals("总数量: 0")) {
                RxSPTool.putString(PurchaseSingleActivity.this, "taskId", taskId);
                // The count and amount come from the total labels with their prefixes removed; the
                // date is sent as an empty string and a fresh View stands in for the button
                // argument.
                mPresenter.addPurchase(mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), "", new View(PurchaseSingleActivity.this));
            } else {
                LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
                Intent intent = new Intent(this, ManyTaskActivity.class);
                intent.putExtra("type", "3");
                ArmsUtils.startActivity(intent);
                finish();
            }
        } else {
            LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
            LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
            LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
            Intent intent = new Intent(this, ManyTaskActivity.class);
            intent.putExtra("type", "3");
            ArmsUtils.startActivity(intent);
            finish();
        }
    }

    /**
     * Dagger injects mPresenter with this activity as the contract view.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPurchaseTaskComponent
                .builder()
                .appComponent(appComponent)
                .purchaseTaskModule(new PurchaseTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the fixed buttons; the draft and purchase cases validate stored rows before
     * handing off to the presenter.
     */
    @OnClick({R.id.ll_ck_switch, R.id.tv_ck_add_depot, R.id.tv_ck_draft, R.id.tv_ck_purchase, R.id.tv_ck_depot, R.id.et_node,
            R.id.ll_ck_time, R.id.iv_ck_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_img:
                // Unlike the grid's add tile, this picker asks only for the remaining slots: with
                // one image chosen, maxSelectNum is 3 - 1 = 2.
                XXPermissions.with(PurchaseSingleActivity.this)
                        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    PictureSelector.create(PurchaseSingleActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .theme(R.style.picture_wx_style)
                                            .maxSelectNum(3 - selectList.size())
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .isCamera(true)
                                            .isZoomAnim(true)
                                            .synOrAsy(true)
                                            .isGif(false)
                                            .imageFormat(PictureMimeType.PNG)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    // 获取权限失败
                                    ToastTip.show(PurchaseSingleActivity.this, "获取权限失败,无法上传图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(PurchaseSingleActivity.this, denied);
                                    ToastTip.show(PurchaseSingleActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                } else {
                                    // 获取权限失败
                                    ToastTip.show(PurchaseSingleActivity.this, "获取权限失败,无法上传图片");
                                }

                            }
                        });
                break;
            // Opens a text dialog seeded with the current remark, or empty when the label still
            // shows the placeholder.
            case R.id.et_node:
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(this);
                mBuilder_phone_show = builder_phone.setTitle("备注信息")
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
                                // Empty input is refused with a toast and the dialog stays open,
                                // so this dialog cannot clear a remark.
                                if (text != null && text.length() > 0) {
                                    mEtNode.setText(text);
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(PurchaseSingleActivity.this, "请输入备注信息");
                                }
                            }
                        })
                        .show();
                // The cursor goes to the end of existing remark text; the font size is set after
                // the dialog is shown.
                EditText editText = builder_phone.getEditText();
                if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                editText.setTextSize(14);
                break;
            // Switching views needs at least one unit in stock rows; the total is summed from the
            // database rather than read from mTvNum.
            case R.id.ll_ck_switch:
                List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                int allNum = 0;
                if (!depotBeans.isEmpty()) {
                    for (PurchaseDepotBean bean : depotBeans) {
                        List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                        if (!(infoBeans == null || infoBeans.isEmpty())) {
                            for (PurchaseInfoBean infoBean : infoBeans) {
                                double price = Double.valueOf(infoBean.getGoods_price());
                                for (PurchaseInfoBean.SizeParentListBean bean1 : infoBean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean2 : bean1.getSizeList()) {
                                        if (bean2.getNum() != 0) {
                                            int num = bean2.getNum();
                                            allNum += bean2.getNum();
                                        }
                                    }
                                }
                                double allPrice = allNum * price;
                            }
                        }
                    }
                }
                if (allNum == 0) {
                    ToastTip.show(this, "请补全仓库商品");
                    return;
                }
                // Both lists are rebuilt before the switch so the goods view reflects the latest
                // rows.
                setData();
                // type1 true means the warehouse list is visible; the label always names the view
                // the button switches to.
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
            // The picker opens on mYear, mMonth and mDay, so it reopens on the last picked date.
            case R.id.ll_ck_time:
                DatePickerDialog dialog2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The fields are stored before the check, so even a rejected future date
                        // becomes the picker's next starting date while the label keeps the old
                        // value.
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Converts the pick to a comparable time; monthOfYear is zero-based, so
                        // month index 2 with day 7 builds "-3-7".
                        long stringToDate = DateUtil.getStringToDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth,
                                "yyyy-MM-dd");

                        if (stringToDate > mStringToDate) {
                            ToastTip.show(PurchaseSingleActivity.this, "选择日期不可超过今天");
                            return;
                        }
                        mTvTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                dialog2.show();
                break;
            // The popup normally needs existing goods first; ck_page lifts that rule after the
            // first add or any deletion.
            case R.id.tv_ck_add_depot:
                List<PurchaseDepotBean> depotBeans1 = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                int allNum1 = 0;
                if (!depotBeans1.isEmpty()) {
                    for (PurchaseDepotBean bean : depotBeans1) {
                        List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                        if (!(infoBeans == null || infoBeans.isEmpty())) {
                            for (PurchaseInfoBean infoBean : infoBeans) {
                                double price = Double.valueOf(infoBean.getGoods_price());
                                for (PurchaseInfoBean.SizeParentListBean bean1 : infoBean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean2 : bean1.getSizeList()) {
                                        if (bean2.getNum() != 0) {
                                            int num = bean2.getNum();
                                            allNum1 += bean2.getNum();
                                        }
                                    }
                                }
                                double allPrice = allNum1 * price;
                            }
                        }
                    }
                }
                if (allNum1 == 0 && ck_page == 0) {
                    ToastTip.show(this, "请补全仓库商品");
                    return;
                }
                ck_page = 1;
                getDepotPop1();
                break;
            // Opens warehouse management; on return, onResume reloads the warehouse list.
            case R.id.tv_ck_depot:
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;
            // A draft needs a non-zero total and goods JSON on every warehouse row; an empty
            // string or null blocks it.
            case R.id.tv_ck_draft:
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    List<PurchaseDepotBean> details = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    boolean status = true;
                    for (PurchaseDepotBean bean : details) {
                        if (bean.getList() == null || bean.getList().isEmpty()) {
                            status = false;
                        }
                    }
                    if (!status) {
                        ToastTip.show(this, "请补齐仓库商品");
                        return;
                    }
                    // Counts goods priced "0.00" whose price was not edited. When any exist,
                    // PricePopup must be confirmed before post_storage runs.
                    int zero = 0;
                    for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
                        List<PurchaseInfoBean> listbean = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                        for (PurchaseInfoBean infoBean : listbean) {
                            if (infoBean.getGoods_price().equals("0.00") && !infoBean.isEdit_price()) {
                                zero++;
                            }
                        }
                    }
                    if (zero > 0) {
                        PricePopup pricePopup = new PricePopup(this, "确认暂存");
                        pricePopup.setListener(
                                () -> post_storage(view)
                        );
                        pricePopup.showPopupWindow();
                    } else {
                        post_storage(view);
                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
            // Same checks as the draft, except a row holding only "[]" also counts as missing
            // goods.
            case R.id.tv_ck_purchase:
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    List<PurchaseDepotBean> details = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    boolean status = true;
                    for (PurchaseDepotBean bean : details) {
                        if (bean.getList() == null || bean.getList().isEmpty() || bean.getList().equals("[]")) {
                            status = false;
                        }
                    }
                    if (!status) {
                        ToastTip.show(this, "请补齐仓库商品");
                        return;
                    }
                    int zero = 0;
                    for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
                        List<PurchaseInfoBean> listbean = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                        for (PurchaseInfoBean infoBean : listbean) {
                            if (infoBean.getGoods_price().equals("0.00") && !infoBean.isEdit_price()) {
                                zero++;
                            }
                        }
                        String list = bean.getList();
                    }
                    // Unedited zero prices need PricePopup confirmation; otherwise the order goes
                    // straight to the authority check.
                    if (zero > 0) {
                        PricePopup pricePopup = new PricePopup(this, "确认采购");
                        pricePopup.setListener(
                                new PricePopup.OnListener() {
                                    @Override
                                    public void onItemClick() {
                                        post_submit_authority(view);
                                    }
                                }
                        );
                        pricePopup.showPopupWindow();
                    } else {
                        KLog.e(zero);
                        post_submit_authority(view);
                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holders of "2102" or "ALL" go through SelectPayPopup for the payment split before submit;
     * others submit with every payment field still "0".
     */
    private void post_submit_authority(View view) {
        if (mAuthority.contains("2102") || mAuthority.contains("ALL")) {
            mSelectPayPopup = new SelectPayPopup(this, mTvPrice.getText().toString().replace("¥", ""),
                    "", "采购");
            mSelectPayPopup.setTotalPrice(mTvPrice.getText().toString().replace("¥", ""));
            mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                @Override
                public void onItemClick() {
                    // The popup's other action opens SalesPayActivity with every SalesAddBean row
                    // and salesType 2; onResume then calls setData on the popup.
                    Intent intent = new Intent(PurchaseSingleActivity.this, SalesPayActivity.class);
                    intent.putExtra("list", (Serializable) LitePal.findAll(SalesAddBean.class));
                    intent.putExtra("salesType", 2);
                    startActivity(intent);
                }

                @Override
                public void onItemClick(String mountReal, String preferential
                        , String wxPay, String aliPay, String bankPay, String cashPay, String otherPay) {
                    // The popup returns amount, discount and per-channel payments as strings; they
                    // are stored before submit reads them.
                    mMountReal = mountReal;
                    mPreferential = preferential;
                    mWxPay = wxPay;
                    mAliPay = aliPay;
                    mBankPay = bankPay;
                    mCashPay = cashPay;
                    mOtherPay = otherPay;
                    submit(view);
                }
            });
            mSelectPayPopup.showPopupWindow();
        } else {
            submit(view);
        }
    }

    /**
     * Saves the order as a draft. The button is disabled first to block repeat taps, and the view
     * is passed on with the call.
     */
    private void post_storage(View view) {
        view.setEnabled(false);
        if (!selectList.isEmpty()) {
            // With images, uploadImg in mode 2 uploads them and carries the draft fields; empty
            // strings fill the payment and bill slots a draft does not use.
            mPresenter.uploadImg(0, selectList, new ArrayList<>(), mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), "", "", "", "", "", "", "", "", "", view, 2);
        } else {
            mPresenter.addroughDraft(mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), new ArrayList<>(), view);
        }
    }

    /**
     * Sends the purchase with the totals, remark, date, payment split and linked bills. It goes
     * through uploadImg in mode 1 when images exist, otherwise straight to purchaseBill.
     */
    private void submit(View view) {
        List<SalesAddBean> list = LitePal.findAll(SalesAddBean.class);
        String sales_ids = "";
        String billNos = "";
        if (!list.isEmpty()) {
            JSONArray sales_id = new JSONArray();
            JSONArray No = new JSONArray();
            // Each sales id is parsed as an int. Rows with ids "12" and "15" and two bill numbers
            // give sales_ids "[12,15]" and a JSON string array of the bill numbers; with no rows
            // both stay empty strings.
            for (SalesAddBean bean : list) {
                sales_id.add(Integer.valueOf(bean.getSales_id()));
                No.add(bean.getBillNo());
            }
            sales_ids = sales_id.toJSONString();
            billNos = No.toJSONString();
        }
        // The task id is cleared because a direct purchase belongs to no multi-person task.
        RxSPTool.putString(PurchaseSingleActivity.this, "taskId", "");
        view.setEnabled(false);
        if (!selectList.isEmpty()) {
            mPresenter.uploadImg(0, selectList, new ArrayList<>(), mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", "")
                    , mEtNode.getText().toString(), mTvTime.getText().toString()
                    , mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, sales_ids, billNos, view, 1);
        } else {
            mPresenter.purchaseBill(mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", "")
                    , mEtNode.getText().toString(), mTvTime.getText().toString(), mMountReal, mPreferential, mAliPay
                    , mWxPay, mBankPay, mCashPay, mOtherPay, sales_ids, billNos, new ArrayList<>(), view);
        }
    }

    /**
     * Offers only warehouses not already in the order: each stored depot id is removed from a copy
     * of mDepotList. A toast appears when nothing remains, and with no rows the full list is
     * shown.
     */
    private void getDepotPop1() {
        List<InventoryBean> depotList = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!depotBeans.isEmpty()) {
            for (PurchaseDepotBean bean : depotBeans) {
                for (int i = 0; i < depotList.size(); i++) {
                    if (bean.getDepot_id().equals("" + depotList.get(i).getId())) {
                        depotList.remove(i);
                    }
                }
            }
            if (depotList.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            } else {
                mAddPop.setData(depotList);
            }
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Same filter for one goods: removes the warehouses already named in its per-warehouse JSON,
     * so the goods cannot be added twice to a warehouse.
     */
    private void getDepotPop2(String list) {
        List<InventoryBean> depotList = new ArrayList<>(mDepotList);
        List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(list, PurchaseInfoBean.class);
        if (!infoBeans.isEmpty()) {
            for (PurchaseInfoBean bean : infoBeans) {
                for (int i = 0; i < depotList.size(); i++) {
                    if (bean.getDepot_id().equals("" + depotList.get(i).getId())) {
                        depotList.remove(i);
                    }
                }
            }
            if (depotList.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            } else {
                mAddPop.setData(depotList);
            }
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Runs on every return to this screen; getDepotList leads to loadDepotList and setData, so
     * changes made by goods screens show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mSelectPayPopup != null) {
            mSelectPayPopup.setData();
        }
        show_activity_status = true;
        mPresenter.getDepotList();
    }

    /**
     * Rebuilds both lists from the database. Warehouse rows are loaded newest first. Each goods
     * item is then grouped by goods id into one synthetic row, whose list holds one entry per
     * warehouse with that warehouse's quantity.
     */
    private void setData() {
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        // A sole warehouse becomes the scan target while the scanner is connected; this is set in
        // memory only and not saved.
        if (depotBeans.size() == 1 && mBleLinkUtils.getBleStatus()) {
            depotBeans.get(0).setCode_status(true);
        }
        mPurchaseAdd1Adapter.setNewData(depotBeans);

        List<PurchaseDepotBean> purchaseBeans = new ArrayList<>();
        Map<String, PurchaseDepotBean> map = new HashMap<>();
        for (PurchaseDepotBean bean : depotBeans) {
            List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (!(infoBeans == null || infoBeans.isEmpty())) {
                for (PurchaseInfoBean infoBean : infoBeans) {
                    KLog.e(infoBean.toString());
                    // The goods was seen in an earlier warehouse, so this warehouse's entry is
                    // appended to its grouped JSON.
                    if (map.get(infoBean.getGoods_id()) != null) {
                        PurchaseDepotBean bean1 = map.get(infoBean.getGoods_id());
                        List<PurchaseInfoBean> list = JSONArray.parseArray(bean1.getList(), PurchaseInfoBean.class);
                        PurchaseInfoBean infoBean2 = new PurchaseInfoBean();
                        infoBean2.setDepot_id(bean.getDepot_id());
                        infoBean2.setGoods_id(infoBean.getGoods_id());
                        infoBean2.setDepot_name(bean.getDepot_name());
                        infoBean2.setSizeParentList(infoBean.getSizeParentList());
                        infoBean2.setColorIsTop(infoBean.isColorIsTop());
                        infoBean2.setLock_color(infoBean.isLock_color());
                        infoBean2.setLock_size(infoBean.isLock_size());
                        int num = 0;
                        for (PurchaseInfoBean.SizeParentListBean bean2 : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                                if (bean3.getNum() != 0) {
                                    num += bean3.getNum();
                                }
                            }
                        }
                        // Per-warehouse quantity is the sum over all colours and sizes; sizes
                        // holding 2, 0 and 3 give "5".
                        infoBean2.setDepot_number(num + "");
                        List<String> list1 = new ArrayList<>();
                        for (PurchaseInfoBean infoBean1 : list) {
                            list1.add(new Gson().toJson(infoBean1));
                        }
                        list1.add(new Gson().toJson(infoBean2));
                        bean1.setList(list1.toString());
                        map.put(infoBean.getGoods_id(), bean1);
                    } else {
                        // First time this goods id appears: the row copies the goods fields from
                        // this item and starts its list with this warehouse's entry.
                        PurchaseDepotBean bean1 = new PurchaseDepotBean();
                        int num = 0;
                        for (PurchaseInfoBean.SizeParentListBean bean2 : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                                if (bean3.getNum() != 0) {
                                    num += bean3.getNum();
                                }
                            }
                        }
                        bean1.setGoods_id(infoBean.getGoods_id());
                        bean1.setGoods_price(infoBean.getGoods_price());
                        bean1.setGoods_name(infoBean.getGoods_name());
                        bean1.setGoods_img(infoBean.getGoods_img());
                        bean1.setGoods_order(infoBean.getGoods_order());
                        bean1.setType(mText_type);
                        PurchaseInfoBean infoBean2 = new PurchaseInfoBean();
                        infoBean2.setGoods_id(infoBean.getGoods_id());
                        infoBean2.setDepot_id(bean.getDepot_id());
                        infoBean2.setDepot_name(bean.getDepot_name());
                        infoBean2.setDepot_number(num + "");
                        infoBean2.setSizeParentList(infoBean.getSizeParentList());
                        infoBean2.setColorIsTop(infoBean.isColorIsTop());
                        infoBean2.setLock_color(infoBean.isLock_color());
                        infoBean2.setLock_size(infoBean.isLock_size());
                        List<String> list = new ArrayList<>();
                        list.add(new Gson().toJson(infoBean2));
                        bean1.setList(list.toString());
                        map.put(infoBean.getGoods_id(), bean1);
                    }
                }
            }
        }
        // Rows come out in HashMap iteration order, so the goods view does not follow warehouse
        // order.
        for (Object key : map.keySet()) {
            purchaseBeans.add(map.get(key));
        }
        mPurchaseAdd2Adapter.setNewData(purchaseBeans);
        setNum();
    }

    /**
     * Recomputes totals from the database for this type. Each item's quantity is summed over its
     * sizes and multiplied by its price. Two goods at 10.5 with 4 units and at 3.00 with 2 units
     * give count 6 and amount 42.0 + 6.0 = 48.0, passed to RxStTool.Twoplaces.
     */
    public void setNum() {
        List<PurchaseDepotBean> details = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!details.isEmpty()) {
            double price = 0;
            int num = 0;
            for (PurchaseDepotBean bean : details) {
                List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                if (!(infoBeans == null || infoBeans.isEmpty())) {
                    for (PurchaseInfoBean infoBean : infoBeans) {
                        // Prices are stored as strings and parsed per item; a price that is not
                        // numeric throws NumberFormatException.
                        double prices = Double.valueOf(infoBean.getGoods_price());
                        int infoNum = 0;
                        for (PurchaseInfoBean.SizeParentListBean bean1 : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean2 : bean1.getSizeList()) {
                                if (bean2.getNum() != 0) {
                                    infoNum += bean2.getNum();
                                    num += bean2.getNum();
                                }
                            }
                        }
                        price += prices * infoNum;
                    }
                }
            }
            // The accent colour is applied only when units exist; this method never resets it.
            if (num != 0) {
                mTvCkAddDepot.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            mTvNum.setText("总数量: " + num);
            mTvPrice.setText("¥" + RxStTool.Twoplaces(price));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            // With no rows the labels read zero, which the buttons treat as no goods selected.
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("¥0.00");
        }
    }

    /**
     * The back key runs saveData, which decides whether stored rows are kept, cleared or confirmed
     * before closing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            saveData();
        }
        return false;
    }

    /**
     * 初始化顶部导航栏的状态
     */
    @Override
    public void initTopBar(QMUITopBar topbar, String topTitle) {
        // Returns early for a null bar.
        if (topbar == null)
            return;
        topbar.setTitle(topTitle);
        // The back icon goes through saveData, the same as the hardware back key, so both exits
        // handle stored rows the same way.
        topbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    /**
     * Reads "text_type" again. A type containing "编辑" just closes and leaves rows alone.
     * Otherwise, rows with goods lead to a keep-or-discard dialog, and with no goods the rows are
     * cleared before closing.
     */
    @Override
    public void saveData() {
        String text = RxSPTool.getString(PurchaseSingleActivity.this, "text_type");
        if (!TextUtils.isEmpty(text)) {
            List<PurchaseDepotBean> details = LitePal.where("type = ?", text).find(PurchaseDepotBean.class);

            if (text.contains("编辑")) {
                finish();
            } else {
                int ze = 0;
                if (!details.isEmpty()) {
                    for (PurchaseDepotBean detailsBean : details) {
                        // A row counts as having goods when its list is non-null and not "[]".
                        if (detailsBean.getList() != null && !detailsBean.getList().equals("[]")) {
                            ze++;
                        }
                    }
                }
                KLog.e(ze);
                if (ze > 0) {
                    new QMUIDialog.MessageDialogBuilder(PurchaseSingleActivity.this)
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(false)
                            .setMessage("是否保存当前已录入的数据?")
                            .addAction("保存并退出", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    finish();
                                    dialog.dismiss();
                                }
                            })
                            .addAction("取消订单", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    RxSPTool.putBoolean(PurchaseSingleActivity.this, "PurchaseSingleActivity", false);
                                    LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text);
                                    LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text);
                                    LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    // With no goods entered, the rows are discarded without asking.
                    RxSPTool.putBoolean(PurchaseSingleActivity.this, "PurchaseSingleActivity", false);
                    LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text);
                    LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text);
                    LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text);
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Holds the last scanned code between onScanSuccess and loadData, which puts it into the
     * "qrcode" preference.
     */
    private String mBarcode = "";

    /**
     * A scan triggers a lookup only when the code is non-empty, a warehouse is the scan target and
     * the warehouse list is showing. The label "商品列表" means that list is visible.
     */
    public void onScanSuccess(String result) {
        int select = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            // Keeps the last warehouse with code_status set; the toggle logic leaves at most one.
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    select = i;
                }
            }
        }
        if (!result.isEmpty()) {
            if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
                if (select != -1) {
                    if (mTvCkSwitch.getText().equals("商品列表")) {
                        // An open remark dialog is closed before the lookup starts.
                        if (mBuilder_phone_show != null) {
                            mBuilder_phone_show.dismiss();
                        }
                        mBarcode = result;
                        mPresenter.getSalesGoods(result + "", RxSPTool.getString(this, "sales_id"));
                    }
                }
            }
        }
    }

    /**
     * Result of getSalesGoods for a scanned code. It is used only while a warehouse is still the
     * scan target, and that warehouse plus the code are handed to the goods screens through
     * preferences.
     */
    @Override
    public void loadData(List<SelectGoodsBean.ListBean> data) {
        int select = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    select = i;
                }
            }
        }
        if (select != -1) {
            KLog.e(data.size() + "");
            RxSPTool.putString(this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(select).getDepot_id());
            RxSPTool.putString(this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(select).getDepot_name());
            RxSPTool.putString(this, "qrcode", mBarcode);
            // A single match goes straight to quantity entry; zero or several matches open the
            // goods list, which reads the stored qrcode.
            if (data.size() == 1) {
                go_number(data);
            } else {
                ArmsUtils.startActivity(PurchaseSelGoods1Activity.class);
            }
        }
    }

    /**
     * Today's date in milliseconds, set in initData; the date picker refuses anything later.
     */
    private long mStringToDate;

    /**
     * Opens quantity entry in mode "1" for the one scanned goods. Colour and size are locked when
     * any of the three levels blocks them: level 2 alone true with level 1 false still gives
     * lockColor true.
     */
    private void go_number(List<SelectGoodsBean.ListBean> data) {
        boolean l1 = data.get(0).isLevel1BlockColor();
        if (data.get(0).isLevel2BlockColor()) {
            l1 = true;
        } else if (data.get(0).isLevel3BlockColor()) {
            l1 = true;
        }
        boolean s1 = data.get(0).isLevel1BlockSize();
        if (data.get(0).isLevel2BlockSize()) {
            s1 = true;
        } else if (data.get(0).isLevel3BlockSize()) {
            s1 = true;
        }
        Intent intent = new Intent(PurchaseSingleActivity.this, PurchaseSelGoods2Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + data.get(0).getId());
        intent.putExtra("goodsNo", data.get(0).getGoodsNo());
        intent.putExtra("goodsName", data.get(0).getGoodsName());
        intent.putExtra("suppliersNameList", (Serializable) data.get(0).getSuppliersNameList());
        // Price order: the retail price of a stored TransferEditNew1Bean for this goods and type,
        // else the cost price when lastPrice is empty, else lastPrice.
        List<TransferEditNew1Bean> Bean = LitePal.where("goodsid = ? and type = ?", data.get(0).getId() + "", mText_type).limit(1).find(TransferEditNew1Bean.class);
        if (!Bean.isEmpty()) {
            intent.putExtra("goodsPrice", Bean.get(0).getRetailPrice());
        } else {
            if (data.get(0).getLastPrice().equals("")) {
                intent.putExtra("goodsPrice", data.get(0).getCostPrice());
            } else {
                intent.putExtra("goodsPrice", data.get(0).getLastPrice());
            }
        }
        intent.putExtra("levelMoney1", data.get(0).getLevel1DiscountMoney());
        intent.putExtra("levelMoney2", data.get(0).getLevel2DiscountMoney());
        intent.putExtra("levelMoney3", data.get(0).getLevel3DiscountMoney());
        intent.putExtra("lastPrice", data.get(0).getLastPrice());
        intent.putExtra("lastPrice", data.get(0).getLastPrice());
        intent.putExtra("lockColor", l1);
        intent.putExtra("lockSize", s1);
        intent.putExtra("goodsMainImg", data.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", data.get(0).isColorIsTop());
        // The spec list is passed as is; the mAddPop path builds the same type from stored size
        // data.
        intent.putExtra("specList", (Serializable) data.get(0).getSpecList());
        startActivity(intent);
    }

    private void showQh() {
    }

    @Override
    public void loadPurchaseData(List<PurchaseListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadPurchaseMoreData(List<PurchaseListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadSupplierData(ClientBean.DataBean data) {

    }

    @Override
    public void loadSupplierMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> data) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean data) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean data) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean data) {

    }

    /**
     * Supplies the layout that holds both list views, the totals, the date row and the image grid.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_task_single;
    }
}
