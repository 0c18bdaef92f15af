/*
 * Lets the user edit one saved sales, sales-return, purchase or purchase-return draft. The kind
 * comes from the "text_type" preference and the draft id from the intent. The working copy lives
 * in LitePal rows filtered by that kind: each PurchaseDepotBean row is one warehouse, and its
 * goods and size quantities are stored as a JSON string. initData clears old rows and requests
 * warehouses and the draft; LoadDraftList stores the draft through saveData. setData, also run by
 * onResume, rebuilds both lists and the totals from LitePal. Scans, warehouse picks and images
 * edit those rows, and the buttons end in post_draft (save) or postDta (submit).
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerFastComponent;
import com.calvevia.app.di.module.FastModule;
import com.calvevia.app.mvp.contract.FastContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.FastPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSelGoods2Activity;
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
import java.util.Set;

import org.json.JSONArray;
import org.litepal.LitePal;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * MVP view driven by the injected FastPresenter. It implements the FastContract.View callbacks
 * LoadDraftList, loadDepotList, loadSerchData and the loading and message hooks. The ButterKnife
 * fields below refer to views in the activity_draft_edit layout that initView returns.
 */
public class DraftEditActivity extends BaseActivity<FastPresenter> implements FastContract.View {
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.ll_depot)
    LinearLayout mLlDepot;
    @BindView(R.id.et_node)
    TextView mEtNode;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.llt_img_show)
    LinearLayout llt_img_show;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    @BindView(R.id.rv_img)
    RecyclerView mImageRv;
    /**
     * Draft kind label read from preferences in initData. It is the value of the "type" column in
     * every LitePal query here, so drafts of different kinds never see each other's rows. Its
     * substrings "采购" and "销售" also pick the purchase-only price check and whether the customer or
     * the supplier id is sent.
     */
    private String mText_type;
    /**
     * Product-level row from the second list that was tapped last. The warehouse picker listener
     * reads its goods fields and JSON list when type1 is false, to open the spec screen for that
     * product.
     */
    private PurchaseDepotBean mDepotBean;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    /**
     * Remark dialog from the et_node click, kept so onScanSuccess can dismiss it before starting a
     * barcode lookup.
     */
    private QMUIDialog mBuilder_phone_show;
    /**
     * Date currently chosen in the picker. The month is zero-based as in Calendar, so getTime
     * receives the picker's month unchanged.
     */
    private int mYear, mMonth, mDay;
    /**
     * Today's date as milliseconds parsed back from a "yyyy-MM-dd" string, so it marks the start
     * of today. The date picker rejects any chosen day that parses to a larger value.
     */
    private long mStringToDate;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    /**
     * One warehouse picker shared by three paths: adding a warehouse, replacing a warehouse, and
     * adding a product to another warehouse. type2 and type1 decide which of these a pick
     * performs.
     */
    private PurchaseAddPop mAddPop;
    /**
     * Enabled warehouses as filtered by loadDepotList. It stays null until that callback assigns
     * it, and both getDepotPop methods copy it before removing the warehouses already in use.
     */
    private List<InventoryBean> mDepotList;
    /**
     * Id and name of the warehouse being replaced, set by the edit icon before the picker opens in
     * replace mode.
     */
    private String mDepot_id, mDepot_name;
    /**
     * type1 is true while the warehouse list is shown and false while the per-product view is
     * shown, and the switch button toggles it. type2 is true for add mode and false for replace
     * mode, and it returns to true after every pick.
     */
    private boolean type1 = true, type2 = true;
    /**
     * Relative endpoints chosen by draft kind in initData: url1 loads the draft, url2 saves it
     * back as a draft, and url3 submits it as a bill. All three stay null for an unknown kind.
     */
    private String url1, url2, url3;
    /**
     * The value -1 is used when the label matches none of the four kinds; every later switch on
     * this field then does nothing.
     */
    private int saveGoodsType = 0;//0销售草稿 1销售退货草稿 2采购草稿 3采购退货草稿
    /**
     * Supplier and customer ids taken from the loaded draft. They are sent as "sales_id" and as
     * the client id, the customer for sales kinds and the supplier for purchase kinds.
     */
    private int mSuppliersId, mCustomerId;
    /**
     * Payment breakdown filled in by SelectPayPopup and sent by postDta. Each starts at "0", so a
     * submit that skips the popup (no "210"/"ALL" authority) sends zeros.
     */
    private String mMountReal = "0", mPreferential = "0", mWxPay = "0", mAliPay = "0", mBankPay = "0", mCashPay = "0", mOtherPay = "0";
    private BleLinkUtils mBleLinkUtils;
    private SelectPayPopup mSelectPayPopup;
    /**
     * Last barcode accepted by onScanSuccess. loadSerchData stores it as the "qrcode" preference
     * for the selection screens.
     */
    private String mBarcode = "";
    /**
     * Images shown in the grid, both local picks and remote URLs restored from the draft. The
     * adapter was given this same list, so adding to it and notifying the adapter updates the
     * grid.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * Collects the JSON string of each image removed in the grid. post_draft and postDta send the
     * whole array to delImg whenever it is not empty.
     */
    private JSONArray mJsonImgArray = new JSONArray();
    /**
     * Permission string from getAuthority. When it contains "210" or "ALL", submitting goes
     * through the payment popup first.
     */
    private String mAuthority;
    /**
     * False between onPause and onResume, so barcodes arriving while another screen is in front
     * are ignored.
     */
    private boolean show_activity_status = true;
    /**
     * Grid callbacks. The add-picture callback is empty because picking starts from the iv_ck_img
     * click instead.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
        }

        @Override
        public void onDel(int type, String json) {
            // The type argument is ignored; every deletion is queued for delImg.
            mJsonImgArray.put(json);
        }

        @Override
        public void onIsBlank(List<LocalMedia> dataList) {
            // Hides the image block once the grid reports its last image removed.
            if (dataList.isEmpty()) {
                llt_img_show.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Builds the Dagger component with a FastModule around this view and injects mPresenter, which
     * initData and the click handlers use.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFastComponent.builder()
                .appComponent(appComponent)
                .fastModule(new FastModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_draft_edit;
    }

    /**
     * Sets the screen up for the draft kind, wires the three list adapters, the warehouse picker
     * and the scanner, and starts the warehouse and draft requests.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Removes leftover rows of this kind before loading. saveData saves the draft's warehouses
        // and goods without checking for existing rows, so stale rows would be shown and counted
        // alongside them.
        mText_type = RxSPTool.getString(this, "text_type");
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        // The title is the word "编辑" (edit) followed by the kind label.
        initTopBar(mTopbar, "编辑" + mText_type);
        // Starts the picker fields at today and records today's date as the limit the date picker
        // enforces.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mStringToDate = DateUtil.getStringToDate(getTime(mYear, mMonth, mDay), "yyyy-MM-dd");
        // Maps the four known labels to saveGoodsType 0–3. For example, "采购暂存单" gives 2, which
        // below sets the supplier label, the purchase buttons and the purchaseBill endpoints.
        switch (mText_type) {
            case "销售暂存单":
                saveGoodsType = 0;
                break;
            case "销售退货暂存单":
                saveGoodsType = 1;
                break;
            case "采购暂存单":
                saveGoodsType = 2;
                break;
            case "采购退货暂存单":
                saveGoodsType = 3;
                break;
            default:
                saveGoodsType = -1;
                break;
        }
        // Sets the add-warehouse button text (outgoing for sales and purchase returns, incoming
        // for sales returns and purchases), the confirm button, the customer or supplier label,
        // and the three endpoints for each kind.
        switch (saveGoodsType) {
            case 0:
                //销售
                mTvCkAddDepot.setText("+增加出库仓库");
                mTvCkPurchase.setText("确认销售");
                mTvName.setText("客户: " + RxSPTool.getString(this, "sales_name"));
                url1 = "sellBill/roughDraft/storehouseType"; //获取草稿列表
                url2 = "sellBill/roughDraft";                //保存草稿
                url3 = "sellBill";                           //草稿提交
                break;
            case 1:
                //销售退货
                mTvCkAddDepot.setText("+增加入库仓库");
                mTvCkPurchase.setText("确认退货");
                mTvName.setText("客户: " + RxSPTool.getString(this, "sales_name"));
                url1 = "sellRefundBill/roughDraft/storehouseType";   //获取草稿接口
                url2 = "sellRefundBill/roughDraft";                  //保存草稿接口
                url3 = "sellRefundBill";                             //草稿提交接口
                break;
            case 2:
                //采购
                mTvCkAddDepot.setText("+增加入库仓库");
                mTvCkPurchase.setText("确认采购");
                mTvName.setText("供应商: " + RxSPTool.getString(this, "sales_name"));
                url1 = "purchaseBill/roughDraft/storehouseType";   //获取草稿接口
                url2 = "purchaseBill/roughDraft";                  //保存草稿接口
                url3 = "purchaseBill";                             //草稿提交接口
                break;
            case 3:
                mTvCkAddDepot.setText("+增加出库仓库");
                mTvCkPurchase.setText("确认退货");
                mTvName.setText("供应商: " + RxSPTool.getString(this, "sales_name"));

                url1 = "purchaseRefundBill/roughDraft/storehouseType";   //获取草稿接口
                url2 = "purchaseRefundBill/roughDraft";                  //保存草稿接口
                url3 = "purchaseRefundBill";                             //草稿提交接口
                break;
            default:
                break;
        }
        // First-level list: one row per warehouse in the draft, each with delete, edit,
        // select-goods, scan-focus and add-goods controls handled below.
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Deleting a warehouse removes its LitePal row, and with it that
                        // warehouse's goods JSON, after the user confirms.
                        new QMUIDialog.MessageDialogBuilder(DraftEditActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("删除仓库后,该仓库下所选的商品也会同步删除,确认要删除吗?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // deleteAll returns the number of rows removed. The
                                        // adapter row is dropped only when exactly one matched, so
                                        // a count of 0 or 2 leaves the visible list unchanged;
                                        // setNum still recomputes totals from LitePal either way.
                                        int i = LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "", mText_type);
                                        if (i == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // With no warehouses left, the date block is hidden again.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                        }
                                        setNum();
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
                    case R.id.iv_edit:
                        // Switches the shared picker to replace mode and records the warehouse
                        // being replaced. getDepotPop1 then offers only warehouses not already in
                        // the draft.
                        type2 = false;
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();
                        getDepotPop1();
                        break;
                    case R.id.tv_sel_goods:
                        // The selection screens get their warehouse, scan code (cleared here) and
                        // client id through these preferences. The client id is the customer for
                        // sales kinds and the supplier for purchase kinds.
                        RxSPTool.putString(DraftEditActivity.this, "warehouse_id", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "");
                        RxSPTool.putString(DraftEditActivity.this, "warehouse_name", mPurchaseAdd1Adapter.getData().get(position).getDepot_name() + "");
                        RxSPTool.putString(DraftEditActivity.this, "qrcode", "");
                        switch (saveGoodsType) {
                            case 0:
                                //销售
                                RxSPTool.putString(DraftEditActivity.this, "sales_id", mCustomerId + "");
                                ArmsUtils.startActivity(MarketSelGoods1Activity.class);
                                break;
                            case 1:
                                //销售退货
                                RxSPTool.putString(DraftEditActivity.this, "sales_id", mCustomerId + "");
                                ArmsUtils.startActivity(MarketReturnSelGoods1Activity.class);
                                break;
                            case 2:
                                //采购
                                RxSPTool.putString(DraftEditActivity.this, "sales_id", mSuppliersId + "");
                                ArmsUtils.startActivity(PurchaseSelGoods1Activity.class);
                                break;
                            case 3:
                                RxSPTool.putString(DraftEditActivity.this, "sales_id", mSuppliersId + "");
                                ArmsUtils.startActivity(PurchaseReturnSelGoods1Activity.class);
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.llt_ck_code:
                        // Moves the scanner focus while the scanner is connected. All rows are
                        // cleared in LitePal and in memory, then the tapped row is set unless it
                        // already had focus. Example: A focused, tap B gives only B focused; tap B
                        // again gives none. The tapped row's final state is then written back.
                        if (mBleLinkUtils.getBleStatus()) {
                            ContentValues values = new ContentValues();
                            values.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                for (PurchaseDepotBean data : mPurchaseAdd1Adapter.getData()) {
                                    data.setCode_status(false);
                                }
                            } else {
                                for (PurchaseDepotBean data : mPurchaseAdd1Adapter.getData()) {
                                    data.setCode_status(false);
                                }
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(true);
                            }
                            ContentValues values1 = new ContentValues();
                            values1.put("code_status", mPurchaseAdd1Adapter.getData().get(position).isCode_status());
                            LitePal.update(PurchaseDepotBean.class, values1, mPurchaseAdd1Adapter.getData().get(position).getId());
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                        } else {
                            // Without a connected scanner, every row loses focus in LitePal, the
                            // tapped row in memory, and a toast asks the user to connect the
                            // scanner.
                            ContentValues values = new ContentValues();
                            values.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(false);
                            }
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                            ToastTip.show(DraftEditActivity.this, "请连接扫码枪");
                        }
                        break;
                    case R.id.tv_ck_add_goods:
                        // Opens NewsDepotActivity with the tapped warehouse passed through the
                        // same warehouse preferences.
                        RxSPTool.putString(DraftEditActivity.this, "warehouse_id", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "");
                        RxSPTool.putString(DraftEditActivity.this, "warehouse_name", mPurchaseAdd1Adapter.getData().get(position).getDepot_name() + "");
                        ArmsUtils.startActivity(NewsDepotActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // The warehouse adapter reports a quantity change here, and only the totals are
        // recomputed.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(int position, int mIntegers, String goodsId, String goodsName) {
                setNum();
            }
        });
        // Second-level list: one synthetic row per product, built by setData, whose JSON list
        // holds one entry per warehouse carrying that product.
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a product opens the picker limited to warehouses that do not yet hold
                // it. Because type1 is false in this view, the pick then opens the spec screen.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }

            // Removes the product from every warehouse shown under it. For each stored warehouse
            // row matched by an entry's depot_id, the goods JSON is parsed, entries with the same
            // goods_id are dropped, and the row is rewritten.
            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter adapter) {
                new QMUIDialog.MessageDialogBuilder(DraftEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                List<PurchaseDepotBean> data = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> data2 = adapter.getData();
                                for (PurchaseDepotBean datum : data) {
                                    List<String> strings = new ArrayList<>();
                                    for (PurchaseInfoBean datum1 : data2) {
                                        if (datum.getDepot_id().equals(datum1.getDepot_id())) {
                                            @SuppressWarnings("NewApi")
                                            List<PurchaseInfoBean> infoBeans = com.alibaba.fastjson.JSONArray.parseArray(datum.getList(), PurchaseInfoBean.class);
                                            KLog.e(infoBeans.toString());
                                            for (int i = 0; i < infoBeans.size(); i++) {
                                                KLog.e(infoBeans.get(i).getGoods_id());
                                                KLog.e(datum1.getGoods_id());
                                                if (infoBeans.get(i).getGoods_id().equals(datum1.getGoods_id())) {
                                                    infoBeans.remove(i);
                                                }
                                            }
                                            for (PurchaseInfoBean infoBean : infoBeans) {
                                                strings.add(new Gson().toJson(infoBean));
                                            }
                                            // Each element is already a JSON object, so
                                            // List.toString joins them into a JSON array. Two
                                            // goods give "[{...}, {...}]", and none gives "[]".
                                            datum.setList(strings.toString());
                                            datum.updateAll("depot_id = ? and type = ?", datum.getDepot_id(), mText_type);
                                        }
                                    }
                                }
                                // Rebuilds both lists and the totals from the rewritten rows.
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
        mAddPop = new PurchaseAddPop(this);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String id, String name) {
                // Add mode creates a row for the picked warehouse only if this draft has none yet,
                // so picking an existing warehouse changes nothing in LitePal.
                if (type2) {
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", id, mText_type).find(PurchaseDepotBean.class);
                    if (purchaseDepotBeans.isEmpty()) {
                        PurchaseDepotBean bean = new PurchaseDepotBean();
                        bean.setDepot_id(id);
                        bean.setDepot_name(name);
                        bean.setType(mText_type);
                        bean.save();
                    }
                } else {
                    // Replace mode rewrites the warehouse inside the stored goods JSON by plain
                    // text replacement of the exact "depot_id":"…" and "depot_name":"…" pairs.
                    // Example: old 3/A and new 7/B turns "depot_id":"3" into "depot_id":"7". This
                    // matches the compact, space-free output of Gson's default toJson.
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
                    String depot_id = "\"depot_id\":\"" + mDepot_id + "\"";
                    String Newdepot_id = "\"depot_id\":\"" + id + "\"";
                    String depot_name = "\"depot_name\":\"" + mDepot_name + "\"";
                    String Newdepot_name = "\"depot_name\":\"" + name + "\"";
                    String str1 = purchaseDepotBeans.get(0).getList();//新商品数据
                    String list = str1 == null ? null : str1.replace(depot_id, Newdepot_id).replace(depot_name, Newdepot_name);//新商品数据
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(id);
                    bean.setDepot_name(name);
                    bean.setList(list);
                    // The update is keyed by the old id, so the existing row is kept and receives
                    // the new id, name and rewritten list.
                    bean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }
                // With the product view shown, the pick came from getDepotPop2. The spec screen
                // opens for the tapped product, with the new warehouse passed through preferences,
                // so quantities can be entered for it.
                if (!type1) {
                    RxSPTool.putString(DraftEditActivity.this, "warehouse_id", id + "");
                    RxSPTool.putString(DraftEditActivity.this, "warehouse_name", name + "");
                    Intent intent = new Intent(DraftEditActivity.this, MarketSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", mDepotBean.getGoods_id() + "");
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    // Colour order and the size tree are taken from the product's first warehouse
                    // entry, and both locks are sent as false.
                    List<PurchaseInfoBean> infoBeans = com.alibaba.fastjson.JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", infoBeans.get(0).isColorIsTop());
                    intent.putExtra("lockColor", false);
                    intent.putExtra("lockSize", false);
                    List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();

                    // Converts the stored PurchaseInfoBean size tree into the SelectGoodsBean spec
                    // types expected in the "specList" extra, keeping id, name, enabled flag,
                    // quantity and selection for each size.
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : infoBeans.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            childrenList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
                        }
                        specList.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), childrenList));
                    }
                    intent.putExtra("specList", (Serializable) specList);
                    startActivity(intent);
                }
                // After any pick: show the date block, close the picker, rebuild lists and totals,
                // and return to add mode.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
            }
        });
        // Clears every stored SalesAddBean, not only this kind's. postDta sends whatever such
        // records exist when it runs, so records left from earlier screens are not sent with this
        // bill.
        LitePal.deleteAll(SalesAddBean.class);
        // The draft request uses the kind's load endpoint and the id extra from the launching
        // intent.
        mPresenter.getDepotList();
        mPresenter.getDraftList(url1, getIntent().getStringExtra("id"));
        mAuthority = getAuthority(this);
        if (!mAuthority.contains("210") && !mAuthority.contains("ALL")) {
        }
        initImage();
        // Scanner helper obtained through getInstance. Its success callback forwards barcodes to
        // onScanSuccess only while this screen is in front.
        mBleLinkUtils = BleLinkUtils.getInstance(this);
        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String barcode) {
                KLog.e(barcode);
                if (show_activity_status) {
                    onScanSuccess(barcode);
                }
            }

            @Override
            public void on_Scan_erroe() {
                // On a scanner error, focus is cleared from every warehouse in LitePal and in the
                // adapter, so the next scan is ignored until a warehouse is focused again.
                ContentValues values = new ContentValues();
                values.put("code_status", false);
                LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                for (PurchaseDepotBean data : mPurchaseAdd1Adapter.getData()) {
                    data.setCode_status(false);
                }
                mPurchaseAdd1Adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops forwarding scanner results; onResume turns forwarding back on.
        show_activity_status = false;
    }

    /**
     * Starts a goods lookup for a scanned code. This happens only when the code is non-empty, a
     * warehouse has scan focus (the last focused index wins) and the switch reads "商品列表", which is
     * the state with the warehouse list shown. The code is kept for loadSerchData.
     */
    public void onScanSuccess(String barcode) {
        int mIntegers = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    mIntegers = i;
                }
            }
        }

        if (!barcode.isEmpty()) {
            if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
                if (mIntegers != -1) {
                    if (mTvCkSwitch.getText().equals("商品列表")) {
                        if (mBuilder_phone_show != null) {
                            mBuilder_phone_show.dismiss();
                        }
                        mBarcode = barcode;
                        mPresenter.getSalesGoods(barcode, RxSPTool.getString(this, "sales_id"));
                    }
                }
            }
        }
    }


    /**
     * 获取仓库弹窗
     */
    private void getDepotPop2(String listBeanJson) {
        // Offers only warehouses that the given product's entries do not already use. If the
        // product has no entries, all enabled warehouses are offered. If every warehouse is taken,
        // a toast is shown and the picker stays closed.
        List<InventoryBean> list = new ArrayList<>(mDepotList);
        @SuppressWarnings("NewApi")
        List<PurchaseInfoBean> infoBeans = com.alibaba.fastjson.JSONArray.parseArray(listBeanJson, PurchaseInfoBean.class);
        if (!infoBeans.isEmpty()) {
            for (PurchaseInfoBean infoBean : infoBeans) {
                for (int j = 0; j < list.size(); j++) {
                    if (infoBean.getDepot_id().equals(list.get(j).getId() + "")) {
                        list.remove(j);
                    }
                }
            }
            if (list.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(list);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Three-column grid of at most three images, backed by selectList. Tapping an image opens a
     * preview at its position.
     */
    private void initImage() {
        // 设置Manager
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, 1, false);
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
     * Handles the gallery result. Picked media are appended to selectList after any images already
     * loaded from the draft, and the block is shown or hidden to match.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(localMedia);
                    if (!selectList.isEmpty()) {
                        llt_img_show.setVisibility(View.VISIBLE);
                    } else {
                        llt_img_show.setVisibility(View.GONE);
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取仓库弹窗
     */
    private void getDepotPop1() {
        // Same filtering as getDepotPop2, but the used warehouses are this draft's stored rows, so
        // a warehouse cannot be added or chosen as a replacement twice.
        List<InventoryBean> list = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!purchaseDepotBeans.isEmpty()) {
            for (PurchaseDepotBean depotBean : purchaseDepotBeans) {
                for (int j = 0; j < list.size(); j++) {
                    if (depotBean.getDepot_id().equals(list.get(j).getId() + "")) {
                        list.remove(j);
                    }
                }
            }
            if (list.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(list);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * The MVP loading hooks map onto the shared loading dialog.
     */
    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages and launched intents must be non-null; Preconditions.checkNotNull enforces this
        // before use.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Called by the presenter side of the contract to close the screen.
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Single handler for the image, remark, date, draft-save, add-warehouse, submit and
     * list-switch controls.
     */
    @OnClick({R.id.et_node, R.id.ll_ck_time, R.id.tv_ck_draft, R.id.tv_ck_add_depot, R.id.tv_ck_purchase, R.id.ll_ck_switch, R.id.iv_ck_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_img:
                // Requests storage permissions first. With all granted, PictureSelector opens for
                // one to three images, camera allowed, and returns through onActivityResult with
                // CHOOSE_REQUEST.
                XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    PictureSelector.create(DraftEditActivity.this)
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
                                            .imageFormat(".png")
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    ToastTip.show(DraftEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // When XXPermissions reports quick, the app's permission settings
                                // page is opened and the user is asked to enable storage there;
                                // otherwise only a toast is shown.
                                if (quick) {
                                    XXPermissions.startPermissionActivity(DraftEditActivity.this, denied);
                                    ToastTip.show(DraftEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                } else {
                                    ToastTip.show(DraftEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }
                        });
                break;
            case R.id.et_node:
                // Remark editor. The placeholder text "请输入备注信息" on the label counts as no remark,
                // so the dialog then opens empty. Confirming empty input shows a toast and leaves
                // the dialog open.
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(this);
                mBuilder_phone_show = builder_phone.setTitle("备注信息")
                        .setPlaceholder("在此输入备注信息")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setDefaultText("" + (mEtNode.getText().toString().equals("请输入备注信息") ? "" : mEtNode.getText().toString()))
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
                                    ToastTip.show(DraftEditActivity.this, "请输入备注信息");
                                }
                            }
                        })
                        .show();
                // Puts the cursor after the existing remark, but only when a real remark was
                // prefilled.
                EditText editText = builder_phone.getEditText();
                if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                editText.setTextSize(14);
                break;
            case R.id.ll_ck_switch:
                // Switching views needs at least one unit in some warehouse. Quantities are summed
                // over every size of every goods in this kind's rows; at zero a toast asks for
                // goods and the view stays as is.
                List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                int xiao_count = 0;
                if (!list.isEmpty()) {
                    for (PurchaseDepotBean depotListBean : list) {
                        @SuppressWarnings("NewApi")
                        List<PurchaseInfoBean> goodsList = com.alibaba.fastjson.JSONArray.parseArray(depotListBean.getList(), PurchaseInfoBean.class);
                        if (goodsList != null && !goodsList.isEmpty()) {
                            for (PurchaseInfoBean goodsListBean : goodsList) {
                                Double money = Double.valueOf(goodsListBean.getGoods_price());
                                for (PurchaseInfoBean.SizeParentListBean parentListBean : goodsListBean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                        if (sizeListBean.getNum() != 0) {
                                            xiao_count += sizeListBean.getNum();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (xiao_count == 0) {
                    ToastTip.show(this, "请补全仓库商品");
                    return;
                }
                // Rebuilds the lists before showing either one. The button text then names the
                // view the next tap will show.
                setData();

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
            case R.id.ll_ck_time:
                // The picker opens on the last chosen date. A day later than today is refused with
                // a toast and not shown, but the fields still take it, so the picker reopens on
                // it.
                new DatePickerDialog(DraftEditActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        long stringToDate = DateUtil.getStringToDate(getTime(year, month, dayOfMonth), "yyyy-MM-dd");
                        if (stringToDate > mStringToDate) {
                            ToastTip.show(DraftEditActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(getTime(year, month, dayOfMonth));
                        }
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.tv_ck_add_depot:
                // The add-warehouse button relies on type2 being true, so the pick creates a new
                // row.
                getDepotPop1();
                break;
            case R.id.tv_ck_draft:
                // The total label doubles as the quantity check, since setNum writes exactly "总数量:
                // 0" when nothing is selected. Each stored warehouse must also have a non-empty
                // goods string before saving.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    boolean is = true;
                    for (PurchaseDepotBean purchaseDepotBean : purchaseDepotBeans) {
                        if (purchaseDepotBean.getList() == null || purchaseDepotBean.getList().isEmpty()) {
                            is = false;
                        }
                    }
                    if (!is) {
                        ToastTip.show(this, "请补齐仓库商品");
                    } else {
                        int i = 0;
                        // Purchase kinds count goods still priced "0.00" that were never edited by
                        // hand. If there are any, PricePopup asks for confirmation and post_draft
                        // runs only from its listener.
                        if (mText_type.contains("采购")) {
                            if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
                                for (PurchaseDepotBean depotListBean : mPurchaseAdd1Adapter.getData()) {
                                    @SuppressWarnings("NewApi")
                                    List<PurchaseInfoBean> purchaseInfoBeanList = com.alibaba.fastjson.JSONArray.parseArray(depotListBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeanList) {
                                        if (purchaseInfoBean.getGoods_price().equals("0.00") && !purchaseInfoBean.isEdit_price()) {
                                            i++;
                                        }
                                    }
                                }
                            }
                        }
                        if (i > 0) {
                            PricePopup popup = new PricePopup(this, "确认暂存");
                            popup.setListener(() -> post_draft(view));
                            popup.showPopupWindow();
                        } else {
                            post_draft(view);
                        }

                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
            case R.id.tv_ck_purchase:
                int finalI = 0;
                // Submitting checks the same as saving, but it also rejects a warehouse whose list
                // is "[]". Example: a warehouse whose goods were all deleted can be saved as a
                // draft but blocks submission.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    List<PurchaseDepotBean> purchases = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    boolean is = true;
                    for (PurchaseDepotBean purchaseDepotBean : purchases) {
                        if (purchaseDepotBean.getList() == null || purchaseDepotBean.getList().isEmpty() || purchaseDepotBean.getList().equals("[]")) {
                            is = false;
                        }
                    }
                    if (!is) {
                        ToastTip.show(this, "请补齐仓库商品");
                    } else {

                        if (mText_type.contains("采购")) {
                            if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
                                for (PurchaseDepotBean depotListBean : mPurchaseAdd1Adapter.getData()) {
                                    @SuppressWarnings("NewApi")
                                    List<PurchaseInfoBean> purchaseInfoBeanList = com.alibaba.fastjson.JSONArray.parseArray(depotListBean.getList(), PurchaseInfoBean.class);
                                    for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeanList) {
                                        if (purchaseInfoBean.getGoods_price().equals("0.00") && !purchaseInfoBean.isEdit_price()) {
                                            finalI++;
                                        }
                                    }
                                }
                            }
                        }
                        // After the zero-price confirmation, if one is needed, users with "210" or
                        // "ALL" authority go through the payment popup. The sales kinds use
                        // show_pop and the purchase kinds use show_pop1; other users submit with
                        // the default zero payments.
                        if (finalI > 0) {
                            PricePopup popup = new PricePopup(this, "确认采购");
                            popup.setListener(() -> {
                                if (mAuthority.contains("210") || mAuthority.contains("ALL")) {
                                    switch (saveGoodsType) {
                                        case 0:
                                            //销售
                                            show_pop(view, "销售");
                                            break;
                                        case 1:
                                            //销售退货
                                            show_pop(view, "退货");
                                            break;
                                        case 2:
                                            //采购
                                            show_pop1(view, "采购");
                                            break;
                                        case 3:
                                            //采购退货
                                            show_pop1(view, "退货");
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    postDta(view);
                                }
                            });
                            popup.showPopupWindow();
                        } else {
                            if (mAuthority.contains("210") || mAuthority.contains("ALL")) {
                                switch (saveGoodsType) {
                                    case 0:
                                        //销售
                                        show_pop(view, "销售");
                                        break;
                                    case 1:
                                        //销售退货
                                        show_pop(view, "退货");
                                        break;
                                    case 2:
                                        //采购
                                        show_pop1(view, "采购");
                                        break;
                                    case 3:
                                        //采购退货
                                        show_pop1(view, "退货");
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                postDta(view);
                            }
                        }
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
     * Saves the edited draft to url2. The button is disabled, pending image deletions are sent,
     * and images are split by whether the path contains "https". Remote URLs are resent as strings
     * and local files are uploaded.
     */
    private void post_draft(View view) {
        // The customer id is used for sales kinds and the supplier id for everything else; it is
        // also stored as "sales_id".
        String client_id = mText_type.contains("销售") ? mCustomerId + "" : mSuppliersId + "";
        view.setEnabled(false);
        RxSPTool.putString(this, "sales_id", client_id);
        if (mJsonImgArray.length() > 0) {
            mPresenter.delImg(mJsonImgArray.toString());
        }
        List<LocalMedia> listWithout = new ArrayList<>();//只有不带https图片，本地资源
        List<String> listImg = new ArrayList<>();        //带有https图片，网络资源
        for (LocalMedia localMedia : selectList) {
            KLog.e(localMedia.getPath());
            if (!localMedia.getPath().contains("https")) {
                listWithout.add(localMedia);
            } else {
                listImg.add(localMedia.getPath());
            }
        }
        // With no images, or only remote ones, addroughDraft is called directly with the URL list.
        // Any local image sends everything through uploadImg instead, with mode 2 and blank
        // payment fields.
        if (listImg.isEmpty() && listWithout.isEmpty()) {
            mPresenter.addroughDraft(url2,
                    getIntent().getStringExtra("id"),
                    client_id,
                    mTvNum.getText().toString().replaceAll("总数量: ", ""),
                    mTvPrice.getText().toString().replaceAll("¥", ""),
                    mEtNode.getText().toString(),
                    mTvTime.getText().toString(),
                    new ArrayList<>(), view);
        } else {
            if (!listWithout.isEmpty()) {
                KLog.e("有本地图片");
                mPresenter.uploadImg(url2,
                        getIntent().getStringExtra("id"),
                        client_id,
                        listWithout,
                        listImg,
                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                        mTvPrice.getText().toString().replaceAll("¥", ""),
                        mEtNode.getText().toString(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        view, 2);
            } else {
                KLog.e("有网络图片");
                mPresenter.addroughDraft(url2,
                        getIntent().getStringExtra("id"),
                        client_id,
                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                        mTvPrice.getText().toString().replaceAll("¥", ""),
                        mEtNode.getText().toString(),
                        mTvTime.getText().toString(),
                        listImg, view);
            }
        }
    }

    /**
     * Payment popup for purchase kinds, opened with the total label's amount. Confirming stores
     * the seven amounts and submits through postDta. The other action opens SalesPayActivity with
     * every stored SalesAddBean and salesType 2.
     */
    private void show_pop1(View view, String content) {
        mSelectPayPopup = new SelectPayPopup(this,
                mTvPrice.getText().toString().replace("¥", ""), "", content);

        mSelectPayPopup.setTotalPrice(mTvPrice.getText().toString().replace("¥", ""));
        mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
            @Override
            public void onItemClick(String mountReal, String preferential,
                                    String wxPay, String aliPay, String bankPay,
                                    String cashPay, String other) {
                mMountReal = mountReal;
                mPreferential = preferential;
                mWxPay = wxPay;
                mAliPay = aliPay;
                mBankPay = bankPay;
                mCashPay = cashPay;
                mOtherPay = other;
                mSelectPayPopup.dismiss();
                postDta(view);
            }

            @Override
            public void onItemClick() {
                Intent intent = new Intent(DraftEditActivity.this, SalesPayActivity.class);
                intent.putExtra("list", (Serializable) LitePal.findAll(SalesAddBean.class));
                intent.putExtra("salesType", 2);
                startActivity(intent);
            }
        });
        mSelectPayPopup.showPopupWindow();
    }

    /**
     * The same payment popup for sales kinds; it differs only in passing salesType 1 to
     * SalesPayActivity.
     */
    private void show_pop(View view, String content) {
        mSelectPayPopup = new SelectPayPopup(this,
                mTvPrice.getText().toString().replace("¥", ""), "", content);

        mSelectPayPopup.setTotalPrice(mTvPrice.getText().toString().replace("¥", ""));
        mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
            @Override
            public void onItemClick(String mountReal, String preferential, String wxPay, String aliPay, String bankPay, String cashPay, String other) {
                mMountReal = mountReal;
                mPreferential = preferential;
                mWxPay = wxPay;
                mAliPay = aliPay;
                mBankPay = bankPay;
                mCashPay = cashPay;
                mOtherPay = other;
                mSelectPayPopup.dismiss();
                postDta(view);
            }

            @Override
            public void onItemClick() {
                Intent intent = new Intent(DraftEditActivity.this, SalesPayActivity.class);
                intent.putExtra("list", (Serializable) LitePal.findAll(SalesAddBean.class));
                intent.putExtra("salesType", 1);
                startActivity(intent);
            }
        });
        mSelectPayPopup.showPopupWindow();
    }

    /**
     * Submits the bill to url3. Stored SalesAddBean records become two JSON arrays, sales ids as
     * integers and bill numbers as strings. Example: ids "5" and "9" give "[5,9]". With no records
     * both fields are empty strings.
     */
    private void postDta(View view) {
        List<SalesAddBean> list_isbn = LitePal.findAll(SalesAddBean.class);
        String bankSerialNumber = "";
        String specialNumber = "";
        com.alibaba.fastjson.JSONArray specialArray = new com.alibaba.fastjson.JSONArray();
        com.alibaba.fastjson.JSONArray bankSerialArray = new com.alibaba.fastjson.JSONArray();
        if (!list_isbn.isEmpty()) {
            for (SalesAddBean salesAddBean : list_isbn) {
                specialArray.add(Integer.valueOf(salesAddBean.getSales_id()));
                bankSerialArray.add(salesAddBean.getBillNo());
            }
            specialNumber = specialArray.toJSONString();
            bankSerialNumber = bankSerialArray.toJSONString();
        }
        // The client choice, button disabling, pending image deletion and https-based image split
        // repeat post_draft's rules.
        String client_id = mText_type.contains("销售") ? mCustomerId + "" : mSuppliersId + "";
        view.setEnabled(false);
        if (mJsonImgArray.length() > 0) {
            mPresenter.delImg(mJsonImgArray.toString());
        }
        List<LocalMedia> listWithout = new ArrayList<>();//只有不带https图片，本地资源
        List<String> listImg = new ArrayList<>();        //带有https图片，网络资源
        for (LocalMedia localMedia : selectList) {
            KLog.e(localMedia.getPath());
            if (!localMedia.getPath().contains("https")) {
                listWithout.add(localMedia);
            } else {
                listImg.add(localMedia.getPath());
            }
        }
        // No images, or only remote ones, go straight to purchaseBill. Any local image routes the
        // whole submission, including payments and the date, through uploadImg with mode 1.
        if (listImg.isEmpty() && listWithout.isEmpty()) {
            mPresenter.purchaseBill(url3,
                    getIntent().getStringExtra("id"),
                    client_id,
                    mTvNum.getText().toString().replaceAll("总数量: ", ""),
                    mTvPrice.getText().toString().replaceAll("¥", ""),
                    mEtNode.getText().toString(),
                    mTvTime.getText().toString(),
                    mMountReal, mPreferential,
                    mAliPay,
                    mWxPay,
                    mBankPay,
                    mCashPay,
                    mOtherPay,
                    specialNumber, bankSerialNumber,
                    new ArrayList<>(),
                    view);
        } else {
            if (!listWithout.isEmpty()) {
                KLog.e("有本地图片");
                mPresenter.uploadImg(url3,
                        getIntent().getStringExtra("id"),
                        client_id,
                        listWithout,
                        listImg,
                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                        mTvPrice.getText().toString().replaceAll("¥", ""),
                        mEtNode.getText().toString(),
                        mTvTime.getText().toString(),
                        mMountReal,
                        mPreferential,
                        mAliPay,
                        mWxPay,
                        mBankPay,
                        mCashPay,
                        mOtherPay,
                        specialNumber, bankSerialNumber,
                        view, 1);
            } else {
                KLog.e("有网络图片");
                mPresenter.purchaseBill(url3,
                        getIntent().getStringExtra("id"),
                        client_id,
                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                        mTvPrice.getText().toString().replaceAll("¥", ""),
                        mEtNode.getText().toString(),
                        mTvTime.getText().toString(),
                        mMountReal, mPreferential,
                        mAliPay,
                        mWxPay,
                        mBankPay,
                        mCashPay,
                        mOtherPay,
                        specialNumber, bankSerialNumber,
                        listImg, view);
            }
        }
    }

    /**
     * Receives the loaded draft and stores it through saveData. It turns each stored image URL
     * into a LocalMedia whose path is that URL, so the https check later resends it instead of
     * uploading it. It then restores the remark and date.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void LoadDraftList(PurchaseDepotList1Bean bean) {
        saveData(bean);
        if (!TextUtils.isEmpty(bean.getBillImgs())) {
            List<String> purchaseReturnDepot = com.alibaba.fastjson.JSONArray.parseArray(bean.getBillImgs(), String.class);
            for (String s : purchaseReturnDepot) {
                LocalMedia media = new LocalMedia();
                media.setPath(s);
                selectList.add(media);
            }
            llt_img_show.setVisibility(View.VISIBLE);
        }
        mEtNode.setText(bean.getBillRemark());
        mTvTime.setText(bean.getBusinessTime());
    }

    /**
     * Receives the goods matched by a scanned code. It returns quietly if no warehouse has scan
     * focus; otherwise it passes that warehouse and the code through preferences. One match opens
     * the spec screen directly, while zero or several open the selection list for the draft kind.
     */
    @Override
    public void loadSerchData(List<SelectGoodsBean.ListBean> beanList) {
        //获取有焦点的仓库数据
        int depot_status = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    depot_status = i;
                }
            }
        }
        if (depot_status == -1) {
            return;
        }
        RxSPTool.putString(this, "warehouse_id", mPurchaseAdd1Adapter.getData().get(depot_status).getDepot_id() + "");
        RxSPTool.putString(this, "warehouse_name", mPurchaseAdd1Adapter.getData().get(depot_status).getDepot_name() + "");
        RxSPTool.putString(this, "qrcode", mBarcode);
        if (beanList.size() == 1) {
            //跳转到规格页面
            go_number(beanList);
        } else {
            switch (saveGoodsType) {
                case 0:
                    //销售
                    RxSPTool.putString(this, "sales_id", mCustomerId + "");
                    ArmsUtils.startActivity(MarketSelGoods1Activity.class);
                    break;
                case 1:
                    //销售退货
                    RxSPTool.putString(this, "sales_id", mCustomerId + "");
                    ArmsUtils.startActivity(MarketReturnSelGoods1Activity.class);
                    break;
                case 2:
                    //采购
                    RxSPTool.putString(this, "sales_id", mSuppliersId + "");
                    ArmsUtils.startActivity(PurchaseSelGoods1Activity.class);
                    break;
                case 3:
                    RxSPTool.putString(this, "sales_id", mSuppliersId + "");
                    ArmsUtils.startActivity(PurchaseReturnSelGoods1Activity.class);
                    break;
                default:
                    break;
            }
        }
    }


    @SuppressWarnings("unchecked")
    private void go_number(List<SelectGoodsBean.ListBean> beanList) {
        // A goods counts as colour-locked if any of its three level flags is set, and the size
        // lock follows the same rule. Example: only level 3 colour blocked still gives lockColor
        // true.
        boolean level1BlockColor = beanList.get(0).isLevel1BlockColor();
        if (beanList.get(0).isLevel2BlockColor()) {
            level1BlockColor = true;
        }
        if (beanList.get(0).isLevel3BlockColor()) {
            level1BlockColor = true;
        }
        boolean level1BlockSize = beanList.get(0).isLevel1BlockSize();
        if (beanList.get(0).isLevel2BlockSize()) {
            level1BlockSize = true;
        }
        if (beanList.get(0).isLevel3BlockSize()) {
            level1BlockSize = true;
        }

        // The spec screen is chosen by draft kind, matching the list screens used in
        // loadSerchData.
        Intent intent = null;
        switch (saveGoodsType) {
            case 0:
                //销售
                intent = new Intent(DraftEditActivity.this, MarketSelGoods2Activity.class);
                break;
            case 1:
                //销售退货
                intent = new Intent(DraftEditActivity.this, MarketReturnSelGoods2Activity.class);
                break;
            case 2:
                //采购
                intent = new Intent(DraftEditActivity.this, PurchaseSelGoods2Activity.class);
                break;
            case 3:
                //采购退货
                intent = new Intent(DraftEditActivity.this, PurchaseReturnSelGoods2Activity.class);
                break;
            default:
                break;
        }
        // The "type" extra is "1" here, whereas the warehouse-pick path sends "2" to
        // MarketSelGoods2Activity.
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", beanList.get(0).getId() + "");
        intent.putExtra("goodsNo", beanList.get(0).getGoodsNo());
        intent.putExtra("goodsName", beanList.get(0).getGoodsName());
        intent.putExtra("suppliersNameList", (Serializable) beanList.get(0).getSuppliersNameList());
        // The starting price prefers a TransferEditNew1Bean row stored for this goods and kind,
        // then the goods' last price, then a level discount for the "client_level" preference.
        List<TransferEditNew1Bean> infoBeanList = LitePal.where("goodsid = ? and type = ?", beanList.get(0).getId() + "", mText_type).limit(1).find(TransferEditNew1Bean.class);
        if (!infoBeanList.isEmpty()) {
            intent.putExtra("goodsPrice", infoBeanList.get(0).getRetailPrice());
        } else {
            if (!TextUtils.isEmpty(beanList.get(0).getLastPrice())) {
                intent.putExtra("goodsPrice", beanList.get(0).getLastPrice());
            } else {
                // Level prices of "0.0" count as unset. Level 1 takes the first set price among
                // levels 1, 2 and 3, level 2 takes level 2 then level 3, and level 3 takes level
                // 3. Example: level "1" with prices "0.0", "80.0", "60.0" sends "80.0". Other
                // levels send no price.
                switch (RxSPTool.getString(this, "client_level")) {
                    case "1":
                        if (beanList.get(0).getLevel1DiscountMoney().equals("0.0")) {
                            if (beanList.get(0).getLevel2DiscountMoney().equals("0.0")) {
                                if (!beanList.get(0).getLevel3DiscountMoney().equals("0.0")) {
                                    intent.putExtra("goodsPrice", beanList.get(0).getLevel3DiscountMoney() + "");
                                }
                            } else {
                                intent.putExtra("goodsPrice", beanList.get(0).getLevel2DiscountMoney() + "");
                            }
                        } else {
                            intent.putExtra("goodsPrice", beanList.get(0).getLevel1DiscountMoney() + "");
                        }
                        break;
                    case "2":
                        if (beanList.get(0).getLevel2DiscountMoney().equals("0.0")) {
                            if (!beanList.get(0).getLevel3DiscountMoney().equals("0.0")) {
                                intent.putExtra("goodsPrice", beanList.get(0).getLevel3DiscountMoney() + "");
                            }
                        } else {
                            intent.putExtra("goodsPrice", beanList.get(0).getLevel2DiscountMoney() + "");
                        }
                        break;
                    case "3":
                        intent.putExtra("goodsPrice", beanList.get(0).getLevel3DiscountMoney() + "");
                        break;
                    default:
                        break;
                }
            }
        }
        // All three level prices and the last price are sent as well, whichever one became the
        // starting price.
        intent.putExtra("levelMoney1", beanList.get(0).getLevel1DiscountMoney());
        intent.putExtra("levelMoney2", beanList.get(0).getLevel2DiscountMoney());
        intent.putExtra("levelMoney3", beanList.get(0).getLevel3DiscountMoney());
        intent.putExtra("lastPrice", beanList.get(0).getLastPrice());
        intent.putExtra("lockColor", level1BlockColor);
        intent.putExtra("lockSize", level1BlockSize);
        intent.putExtra("goodsMainImg", beanList.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", beanList.get(0).isColorIsTop());
        intent.putExtra("specList", (Serializable) beanList.get(0).getSpecList());
        startActivity(intent);
    }

    @Override
    public void loadDepotList(List<InventoryBean> purchaseDepotBeen) {
        // Removes disabled warehouses from the passed list itself and keeps that same list.
        // Example: [on, off, off, on] keeps both "on" entries, because the index is rechecked
        // after each removal.
        for (int i = 0; i < purchaseDepotBeen.size(); i++) {
            if (!purchaseDepotBeen.get(i).isStatus()) {
                purchaseDepotBeen.remove(i);
                // stay on this index, the next element has moved into it
                i--;
            }
        }
        mDepotList = purchaseDepotBeen;
    }

    /**
     * Converts the server draft into local rows. Each warehouse becomes a PurchaseDepotBean whose
     * list is the Gson JSON of one PurchaseInfoBean per goods, with that warehouse's id and name
     * copied into every entry. Each goods also gets a TransferEditOldBean holding its sizes as a
     * StockBean snapshot of the loaded quantities.
     */
    private void saveData(PurchaseDepotList1Bean bean) {
        // The ids are kept for later requests; which one is used depends on the draft kind.
        mSuppliersId = bean.getSuppliersId();
        mCustomerId = bean.getCustomerId();
        List<PurchaseDepotBean> depotBeanList = new ArrayList<>();
        for (PurchaseDepotList1Bean.StorehouseListBean storehouseListBean : bean.getStorehouseList()) {
            PurchaseDepotBean depotBean = new PurchaseDepotBean();
            depotBean.setDepot_id(storehouseListBean.getStorehouseId() + "");
            depotBean.setDepot_name(storehouseListBean.getStorehouseName());
            depotBean.setType(mText_type);

            List<String> strings = new ArrayList<>();

            for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean goodsListBean : storehouseListBean.getGoodsList()) {
                PurchaseInfoBean infoBean = new PurchaseInfoBean();
                infoBean.setLevelMoney1(goodsListBean.getLevel1DiscountMoney());
                infoBean.setLevelMoney2(goodsListBean.getLevel2DiscountMoney());
                infoBean.setLevelMoney3(goodsListBean.getLevel3DiscountMoney());
                infoBean.setLastPrice(goodsListBean.getLastPrice());
                infoBean.setColorIsTop(goodsListBean.isColorIsTop());
                infoBean.setDepot_id(storehouseListBean.getStorehouseId() + "");
                infoBean.setDepot_name(storehouseListBean.getStorehouseName());
                infoBean.setGoods_id(goodsListBean.getGoodsId() + "");
                infoBean.setGoods_img(goodsListBean.getGoodsMainImg());
                infoBean.setGoods_name(goodsListBean.getGoodsName());
                infoBean.setGoods_order(goodsListBean.getGoodsNo());
                infoBean.setGoods_price(goodsListBean.getGoodsPrice());
                infoBean.setLock_color(false);
                infoBean.setLock_size(false);

                List<PurchaseInfoBean.SizeParentListBean> sizeParentListBeans = new ArrayList<>();
                List<StockBean.SizeParentListBean> sizeParentListBeans1 = new ArrayList<>();
                for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean specListBean : goodsListBean.getSpecList()) {
                    StringBuilder property = new StringBuilder(specListBean.getParentName());
                    PurchaseInfoBean.SizeParentListBean parentListBean = new PurchaseInfoBean.SizeParentListBean();
                    StockBean.SizeParentListBean parentListBean1 = new StockBean.SizeParentListBean();
                    // Spec-group totals start at 0; only the individual size entries carry
                    // quantities.
                    parentListBean.setNum(0);
                    parentListBean.setName(specListBean.getParentName());
                    parentListBean.setId(specListBean.getParentId());

                    parentListBean1.setNum(0);
                    parentListBean1.setName(specListBean.getParentName());
                    parentListBean1.setId(specListBean.getParentId());

                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans1 = new ArrayList<>();
                    for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                        // Children named "空" are skipped, so they appear in neither the editable
                        // tree nor the stored snapshot.
                        if (!childrenListBean.getChildrenlName().equals("空")) {
                            property.append("-").append(childrenListBean.getChildrenlName());
                            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                            StockBean.SizeParentListBean.SizeListBean sizeListBean1 = new StockBean.SizeParentListBean.SizeListBean();
                            // The draft's selected quantity becomes the size quantity in both
                            // copies. These numbers are what setNum and the view switch add up.
                            sizeListBean.setNum(childrenListBean.getSelectNum());
                            sizeListBean1.setNum(childrenListBean.getSelectNum());
                            sizeListBean.setId(childrenListBean.getChildrenlId());
                            sizeListBean.setSizeName(childrenListBean.getChildrenlName());
                            sizeListBean.setEnable(childrenListBean.isIsEnable());
                            sizeListBean.setSelect(childrenListBean.isSelect());

                            sizeListBean1.setId(childrenListBean.getChildrenlId());
                            sizeListBean1.setSizeName(childrenListBean.getChildrenlName());
                            sizeListBean1.setEnable(childrenListBean.isIsEnable());
                            sizeListBean1.setSelect(childrenListBean.isSelect());

                            sizeListBeans.add(sizeListBean);
                            sizeListBeans1.add(sizeListBean1);
                            property = new StringBuilder(specListBean.getParentName());
                        }
                    }
                    parentListBean.setSizeList(sizeListBeans);
                    sizeParentListBeans.add(parentListBean);

                    parentListBean1.setSizeList(sizeListBeans1);
                    sizeParentListBeans1.add(parentListBean1);
                }
                infoBean.setSizeParentList(sizeParentListBeans);
                strings.add(new Gson().toJson(infoBean));

                //历史数据
                StockBean stockBean = new StockBean();
                stockBean.setSizeParentList(sizeParentListBeans1);

                //补全缺少的数据
                TransferEditOldBean oldBean = new TransferEditOldBean();
                oldBean.setGoods_id(goodsListBean.getGoodsId() + "");
                oldBean.setGoods_name(goodsListBean.getGoodsName());
                oldBean.setGoods_code(goodsListBean.getGoodsNo());
                oldBean.setGoods_del(false);
                oldBean.setDepot_id(storehouseListBean.getStorehouseId() + "");
                oldBean.setDepot(new Gson().toJson(stockBean));
                oldBean.setColorIsTop(goodsListBean.isColorIsTop());
                oldBean.setGoods_price(goodsListBean.getGoodsPrice());
                oldBean.setType(mText_type);
                oldBean.save();
            }
            // The joined elements form a JSON array, so fastjson can parse it back into
            // PurchaseInfoBean lists elsewhere.
            depotBean.setList(strings.toString());
            depotBeanList.add(depotBean);
        }
        // Writes all warehouse rows, then rebuilds the lists and totals from LitePal before
        // showing the business date.
        LitePal.saveAll(depotBeanList);
        setData();
        //设置时间
        mTvTime.setText(bean.getBusinessTime());
    }

    /**
     * Rebuilds both lists from LitePal. Warehouses are listed newest row first. Goods are then
     * regrouped by goods_id into unsaved product rows, each holding one entry per warehouse with
     * that warehouse's quantity sum. Example: a product with 2+3 units in A and 1 in B gives one
     * row with entries "5" and "1".
     */
    private void setData() {
        List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        //一级列表
        mPurchaseAdd1Adapter.setNewData(depotBeanList);

        //二级列表
        List<PurchaseDepotBean> depotBeanList_add2 = new ArrayList<>();
        HashMap<String, PurchaseDepotBean> hashMap = new HashMap<>();
        for (PurchaseDepotBean depotBean : depotBeanList) {
            @SuppressWarnings("NewApi")
            List<PurchaseInfoBean> infoBeen = com.alibaba.fastjson.JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
            if (infoBeen != null && !infoBeen.isEmpty()) {
                for (PurchaseInfoBean purchaseInfoBean : infoBeen) {
                    // A product seen before gets one more warehouse entry. Its stored entries are
                    // parsed, the new one is appended, and the list is serialized again.
                    if (hashMap.get(purchaseInfoBean.getGoods_id()) != null) {
                        PurchaseDepotBean depotBean1 = hashMap.get(purchaseInfoBean.getGoods_id());
                        //获取一级列表数据
                        List<PurchaseInfoBean> infoBeen1 = com.alibaba.fastjson.JSONArray.parseArray(depotBean1.getList(), PurchaseInfoBean.class);
                        //添加三级列表数据{一个规格}
                        PurchaseInfoBean bean2 = new PurchaseInfoBean();
                        bean2.setDepot_id(depotBean.getDepot_id());
                        bean2.setGoods_id(purchaseInfoBean.getGoods_id());
                        bean2.setDepot_name(depotBean.getDepot_name());
                        bean2.setSizeParentList(purchaseInfoBean.getSizeParentList());
                        bean2.setColorIsTop(purchaseInfoBean.isColorIsTop());
                        bean2.setLock_color(purchaseInfoBean.isLock_color());
                        bean2.setLock_size(purchaseInfoBean.isLock_size());
                        int depot_number = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    depot_number += sizeListBean.getNum();
                                }
                            }
                        }
                        bean2.setDepot_number(depot_number + "");
                        List<String> strings = new ArrayList<>();
                        for (PurchaseInfoBean bean : infoBeen1) {
                            strings.add(new Gson().toJson(bean));
                        }
                        strings.add(new Gson().toJson(bean2));
                        depotBean1.setList(strings.toString());
                        hashMap.put(purchaseInfoBean.getGoods_id(), depotBean1);
                    } else {
                        // The first sighting of a product copies its id, price, name, image and
                        // number into a new row. That row starts with a single warehouse entry.
                        PurchaseDepotBean bean = new PurchaseDepotBean();
                        int depot_number = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    depot_number += sizeListBean.getNum();
                                }
                            }
                        }
                        bean.setGoods_id(purchaseInfoBean.getGoods_id());
                        bean.setGoods_price(purchaseInfoBean.getGoods_price());
                        bean.setGoods_name(purchaseInfoBean.getGoods_name());
                        bean.setGoods_img(purchaseInfoBean.getGoods_img());
                        bean.setGoods_order(purchaseInfoBean.getGoods_order());
                        bean.setType(mText_type);
                        //添加三级列表数据{一个规格}
                        PurchaseInfoBean bean2 = new PurchaseInfoBean();
                        bean2.setGoods_id(purchaseInfoBean.getGoods_id());
                        bean2.setDepot_id(depotBean.getDepot_id());
                        bean2.setDepot_name(depotBean.getDepot_name());
                        bean2.setDepot_number(depot_number + "");
                        bean2.setSizeParentList(purchaseInfoBean.getSizeParentList());
                        bean2.setColorIsTop(purchaseInfoBean.isColorIsTop());
                        bean2.setLock_color(purchaseInfoBean.isLock_color());
                        bean2.setLock_size(purchaseInfoBean.isLock_size());

                        List<String> strings = new ArrayList<>();
                        strings.add(new Gson().toJson(bean2));
                        bean.setList(strings.toString());
                        hashMap.put(purchaseInfoBean.getGoods_id(), bean);
                    }
                }
            }
        }
        // The product order follows HashMap iteration, which Java does not tie to insertion order,
        // so it may differ from the warehouse order.
        Set<String> keySet = hashMap.keySet();
        for (String s : keySet) {
            depotBeanList_add2.add(hashMap.get(s));
        }
        mPurchaseAdd2Adapter.setNewData(depotBeanList_add2);
        setNum();
    }

    /**
     * Recomputes the totals from LitePal, skipping goods flagged as deleted. Each goods adds price
     * × its units. Example: price "12.5" with sizes of 2 and 1 adds 3 units and 37.5. The labels
     * it writes are parsed back by the button handlers and post_draft and postDta.
     */
    public void setNum() {
        int xiao_count = 0;
        double xiao_price = 0.0;
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!list.isEmpty()) {
            for (PurchaseDepotBean depotListBean : list) {
                @SuppressWarnings("NewApi")
                List<PurchaseInfoBean> goodsList = com.alibaba.fastjson.JSONArray.parseArray(depotListBean.getList(), PurchaseInfoBean.class);
                if (goodsList != null && !goodsList.isEmpty()) {
                    for (PurchaseInfoBean goodsListBean : goodsList) {
                        if (!goodsListBean.isGoods_del()) {
                            Double money = Double.valueOf(goodsListBean.getGoods_price());
                            int count = 0;
                            for (PurchaseInfoBean.SizeParentListBean parentListBean : goodsListBean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                    if (sizeListBean.getNum() != 0) {
                                        count += sizeListBean.getNum();
                                        xiao_count += sizeListBean.getNum();
                                    }
                                }
                            }
                            xiao_price += (money * count);
                        }
                    }
                }
            }
            mTvNum.setText("总数量: " + xiao_count);
            mTvPrice.setText("¥" + RxStTool.Twoplaces(Double.valueOf(xiao_price)));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            // With no rows the labels show zero, but the date block's visibility is left
            // unchanged.
            mTvNum.setText("总数量: " + 0);
            mTvPrice.setText("¥" + "0.00");
        }
    }

    /**
     * Re-enables scanner forwarding and rebuilds the lists and totals, so changes stored in
     * LitePal while another screen was in front appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        show_activity_status = true;
        setData();
    }


    /**
     * Contract callbacks for paged task lists; this screen does nothing with them.
     */
    @Override
    public void loadData(List<ManyTaskBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadMoreData(List<ManyTaskBean.DataBean.ListBean> list) {

    }
}
