/*
 * Builds an editable merged sale bill from the presenter's merge preview and submits it. saveData
 * writes the preview into LitePal rows tagged with the "text_type" preference value: one
 * PurchaseDepotBean per warehouse, holding a JSON list of goods entries, and one
 * TransferEditOldBean per goods holding a snapshot of its original sizes. setData reads the
 * warehouse rows back into a per-warehouse list and a per-goods list grouped by goods id, and
 * setNum turns the same rows into the quantity and amount labels. Warehouse pop-ups, goods
 * deletion and the goods picker screens all change those rows, and onResume re-reads them.
 * Submitting uploads any picked images first, then calls purchaseBill. Rows of this type are
 * cleared when the screen starts and again in onDestroy.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.gyf.immersionbar.ImmersionBar;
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
import com.calvevia.app.di.component.DaggerMarketTaskComponent;
import com.calvevia.app.di.module.MarketTaskModule;
import com.calvevia.app.mvp.contract.MarketTaskContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.MarketTaskPresenter;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd2Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd3Adapter;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.FullyGridLayoutManager;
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
 * MVP view for MarketTaskPresenter. Of the contract callbacks, loadMergePreview and loadDepotList
 * feed data into this screen, and showLoading and hideLoading drive the loading dialog.
 */
public class MarketFormalEditActivity extends BaseActivity<MarketTaskPresenter> implements MarketTaskContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    /**
     * Opens the warehouse chooser in add mode. Warehouses that already have a row are left out of
     * the choices.
     */
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    /**
     * Toggles between the per-warehouse list (mRv1) and the per-goods list inside ll_layout.
     */
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * setNum writes this label, and the submit handler reads it back twice. It checks for the zero
     * text, then strips the label prefix to get the bare quantity.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * setNum writes the total amount here with two decimals. Submission and the payment popup
     * strip the currency prefix to get the number.
     */
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    /**
     * Holds the bill date and remark. It is hidden again when the last warehouse is deleted.
     */
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    /**
     * Free-text remark, passed as the note argument on submit and cleared when no warehouse is
     * left.
     */
    @BindView(R.id.et_node)
    EditText mEtNode;
    @BindView(R.id.llt_img)
    LinearLayout llt_img;

    @BindView(R.id.mImageRv)
    RecyclerView mImageRv;

    /**
     * mYear, mMonth and mDay seed the date picker. mMonth is zero-based, as Calendar and
     * DatePickerDialog use it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Today's date as year, month+1 and day joined by hyphens with no zero padding. It is shown as
     * the default bill date and restored when all warehouses are deleted.
     */
    private String mDay_time;
    /**
     * Milliseconds for today's date string, parsed with the same pattern as picked dates. The date
     * picker rejects any pick that parses later than this.
     */
    private long mStringToDate;

    /*图片选择*/
    private GridImageAdapter mAdapter;
    /**
     * Images currently picked for the bill. The list is handed to the gallery as its
     * pre-selection, shown by the grid adapter, and, when not empty, sent through uploadImg on
     * submit. onActivityResult replaces it with a new list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Callbacks from the image grid. Only the add-picture tile does work: it asks for storage
     * access and then opens the gallery.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Both read and write storage must be granted before PictureSelector is opened.
            XXPermissions.with(MarketFormalEditActivity.this)
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // isAll is true only when every requested permission was granted. A
                            // partial grant falls through to the failure toast.
                            if (isAll) {
                                // Multi-select gallery of images only, one to three picks, with
                                // camera, compression and PNG output. The result comes back to
                                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                                PictureSelector.create(MarketFormalEditActivity.this)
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
                                ToastTip.show(MarketFormalEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true, XXPermissions opens its permission settings page
                            // so the user can enable storage by hand. Otherwise only a toast is
                            // shown.
                            if (quick) {
                                XXPermissions.startPermissionActivity(MarketFormalEditActivity.this, denied);
                                ToastTip.show(MarketFormalEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                            } else {
                                ToastTip.show(MarketFormalEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }
                    });
        }

        @Override
        public void onIsBlank(List<LocalMedia> list) {
            list.isEmpty();
        }

        @Override
        public void onDel(int pos, String id) {
        }
    };


    /**
     * Builds the Dagger component with a MarketTaskModule bound to this view and injects this
     * activity. The mPresenter used in initData and on submit comes from here.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketTaskComponent
                .builder()
                .appComponent(appComponent)
                .marketTaskModule(new MarketTaskModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_task_add;
    }

    /**
     * Sets up the screen in this order: clear stale rows, show today's date, request the merge
     * preview and warehouse list, wire both lists and the warehouse pop-up, then build the image
     * grid.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "合并销售单预览");

        /*设置全屏以及键盘监听*/
        ImmersionBar.with(this).statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)//单独指定软键盘模式
                .init();

        // Stores "1" under the preference key "prcie_edit". This class never reads that key.
        RxSPTool.putString(this, "prcie_edit", "1");

        // mText_type partitions every LitePal query on this screen. Rows written by saveData, the
        // pop-up and the delete handlers all carry or filter on it.
        mText_type = RxSPTool.getString(this, "text_type");
        // Stale rows of this type are removed before the merge preview is saved, so setData shows
        // only the new preview. SalesAddBean is cleared with no type filter, so every saved row
        // goes and submission starts with empty id lists.
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        LitePal.deleteAll(SalesAddBean.class);

        mTvCkAddDepot.setText("+添加出库仓库");
        ll_ck_switch.setVisibility(View.VISIBLE);
        ll_time.setVisibility(View.VISIBLE);

        mTvName.setText(getIntent().getStringExtra("title"));

        // Calendar.MONTH is zero-based, so one is added only where the month is turned into text.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        mDay_time = mYear + "-" + (mMonth + 1) + "-" + mDay;
        mTvTime.setText(mDay_time);
        mStringToDate = DateUtil.getStringToDate(mDay_time, "yyyy-MM-dd");

        // Both requests are asynchronous. Their results arrive in loadMergePreview, which saves
        // and shows the bill, and loadDepotList, which fills mDepotList for the warehouse pop-ups.
        mPresenter.mergePurchase(getIntent().getStringExtra("id"));
        mPresenter.getDepotList();

    /*仓库商品*/
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, false);
        // Warehouse list, one row per PurchaseDepotBean of this type, filled by setData.
        RecyclerViewHelper.initRecyclerViewV(MarketFormalEditActivity.this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int pos) {
                switch (view.getId()) {
                    case R.id.tv_sel_goods:
                        // The goods picker is started with no extras. The chosen warehouse reaches
                        // it only through these two preference keys. Whatever it changes shows up
                        // on return, because onResume calls setData.
                        RxSPTool.putString(MarketFormalEditActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(pos).getDepot_id());
                        RxSPTool.putString(MarketFormalEditActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(pos).getDepot_name());
                        ArmsUtils.startActivity(MarketSelGoods1Activity.class);
                        break;
                    case R.id.iv_edit:
                        // Setting type2 to false tells the pop-up listener that the next pick
                        // renames the warehouse held in mDepot_id and mDepot_name instead of
                        // adding a new one.
                        type2 = false;
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(pos).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(pos).getDepot_name();
                        getDepotPop1();
                        break;
                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(MarketFormalEditActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("是否删除商品?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // deleteAll returns how many rows it removed. The adapter
                                        // row is dropped only when exactly one warehouse row
                                        // matched, so the list stays in step with the table.
                                        if (LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?",
                                                "" + mPurchaseAdd1Adapter.getData().get(pos).getDepot_id(),
                                                mText_type) == 1) {
                                            mPurchaseAdd1Adapter.remove(pos);
                                        }

                                        // With no warehouse left, the date and remark section is
                                        // hidden and both are reset to their defaults.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText(mDay_time);
                                            mEtNode.setText("");
                                        }
                                        // Totals are recomputed from the database, not from the
                                        // adapter, so a row that was not deleted still counts.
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
                }
            }
        });
        // The adapter reports an item change here, and only the totals are recomputed.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(String depot_id, String depot_name) {
                setNum();
            }
        });

    /*商品列表*/
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        // Per-goods list. Each item is a grouped PurchaseDepotBean built in setData, and its list
        // holds one entry per warehouse stocking that goods.
        RecyclerViewHelper.initRecyclerViewV(MarketFormalEditActivity.this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int pos) {
                // Remembers the tapped goods group for the pop-up listener, which reads it when
                // the goods list is showing. Only warehouses not yet holding that goods are
                // offered.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(pos);
                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(final int pos, final PurchaseAdd3Adapter adapter) {
                new QMUIDialog.MessageDialogBuilder(MarketFormalEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("是否删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                List<PurchaseDepotBean> data = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> data1 = adapter.getData();
                                KLog.e(data1);
                                // For each warehouse row whose id matches an entry's depot, its
                                // JSON list is parsed and searched for that goods id. A match is
                                // removed, and the remaining list is written back to the row.
                                for (PurchaseDepotBean depotBean : data) {
                                    List<String> stringList = new ArrayList<>();
                                    for (PurchaseInfoBean purchaseInfoBean : data1) {
                                        if (depotBean.getDepot_id().equals(purchaseInfoBean.getDepot_id())) {
                                            List<PurchaseInfoBean> parseArray = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                                            for (int i = 0; i < parseArray.size(); i++) {
                                                KLog.e(parseArray.get(i).getGoods_id());
                                                KLog.e(parseArray.get(i).getGoods_id());
                                                if (parseArray.get(i).getGoods_id().equals(purchaseInfoBean.getGoods_id())) {
                                                    // When a TransferEditOldBean snapshot exists for
                                                    // this goods, warehouse and type, a
                                                    // TransferEditNew1Bean marked deleted records the
                                                    // original quantity and value. Without a snapshot,
                                                    // any existing new-state row is deleted.
                                                    List<TransferEditOldBean> transferEditOldBeans = LitePal.where("goods_id = ? and depot_id = ? and type = ?", purchaseInfoBean.getGoods_id(),
                                                            purchaseInfoBean.getDepot_id(), mText_type).find(TransferEditOldBean.class);
                                                    if (!transferEditOldBeans.isEmpty()) {
                                                        List<TransferEditNew1Bean> transferEditNew1Beans = LitePal.where("goodsid = ? and depot_id = ? and type = ?", purchaseInfoBean.getGoods_id(),
                                                                purchaseInfoBean.getDepot_id(), mText_type).find(TransferEditNew1Bean.class);

                                                        TransferEditNew1Bean transferEditNew1Bean = new TransferEditNew1Bean();
                                                        TransferEditOldBean transferEditOldBean = transferEditOldBeans.get(0);
                                                        String depot = transferEditOldBean.getDepot();
                                                        StockBean stockBean = new Gson().fromJson(depot, StockBean.class);
                                                        transferEditNew1Bean.setIsDelete(true);

                                                        // The original quantity is the sum of every size
                                                        // quantity in the snapshot's stock JSON. For
                                                        // example, sizes of 2 and 3 give 5.
                                                        int num = 0;
                                                        for (StockBean.SizeParentListBean spb : stockBean.getSizeParentList()) {
                                                            for (StockBean.SizeParentListBean.SizeListBean slb : spb.getSizeList()) {
                                                                num = num + slb.getNum();
                                                            }
                                                        }

                                                        transferEditNew1Bean.setColorIsTop(transferEditOldBean.isColorIsTop());
                                                        transferEditNew1Bean.setGoodsCount(num);
                                                        // Quantity times the snapshot price, rounded by
                                                        // Twoplaces. For example, 5 units at "10" give
                                                        // 50.00.
                                                        transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(num * Double.valueOf(transferEditOldBean.getGoods_price())));
                                                        transferEditNew1Bean.setGoodsId(transferEditOldBean.getGoods_id());
                                                        transferEditNew1Bean.setRetailPrice(transferEditOldBean.getGoods_price());
                                                        // A deleted goods carries an empty detail list.
                                                        transferEditNew1Bean.setTransferBillGoodsDetailList("[]");
                                                        transferEditNew1Bean.setDepot_id(purchaseInfoBean.getDepot_id());

                                                        // Saves a new row when none matches. Otherwise the
                                                        // same values are written over every row matching
                                                        // goods, warehouse and type.
                                                        if (transferEditNew1Beans.isEmpty()) {
                                                            transferEditNew1Bean.save();
                                                        } else {
                                                            transferEditNew1Bean.updateAll("goodsid = ?  and depot_id = ? and type = ?",
                                                                    purchaseInfoBean.getGoods_id(), purchaseInfoBean.getDepot_id(), mText_type);
                                                        }
                                                    } else {
                                                        LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?",
                                                                purchaseInfoBean.getGoods_id(), purchaseInfoBean.getDepot_id(), mText_type);
                                                    }
                                                    parseArray.remove(i);
                                                }
                                            }
                                            // The remaining entries are re-serialised one by one
                                            // and joined by List.toString, which yields a JSON
                                            // array such as "[{...}, {...}]". An empty list
                                            // becomes "[]", which the submit check treats as a
                                            // warehouse missing goods.
                                            for (PurchaseInfoBean bean : parseArray) {
                                                stringList.add(new Gson().toJson(bean));
                                            }
                                            depotBean.setList(stringList.toString());
                                            depotBean.updateAll("depot_id = ? and type = ?", depotBean.getDepot_id(), mText_type);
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

    /*选择仓库pop*/
        mAddPop = new PurchaseAddPop(this);
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String depot_id, String depot_name) {
                // Add mode: a warehouse row is created only if none exists yet for this id and
                // type, so picking the same warehouse twice adds nothing.
                if (type2) {
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", depot_id, mText_type).find(PurchaseDepotBean.class);
                    if (purchaseDepotBeans.isEmpty()) {
                        PurchaseDepotBean depotBean = new PurchaseDepotBean();
                        depotBean.setDepot_id(depot_id);
                        depotBean.setDepot_name(depot_name);
                        depotBean.setType(mText_type);
                        depotBean.save();
                    }
                } else {
                    // Rename mode expects the row being edited to exist, since the first result is
                    // read without a check.
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
                    // The old depot id and name are swapped inside the stored JSON text, matching
                    // Gson's compact "key":"value" form. For example, renaming id 4 to 7 turns
                    // "depot_id":"4" into "depot_id":"7" in every entry. A null list stays null.
                    String old_id = "\"depot_id\":\"" + mDepot_id + "\"";
                    String new_id = "\"depot_id\":\"" + depot_id + "\"";
                    String old_name = "\"depot_name\":\"" + mDepot_name + "\"";
                    String new_name = "\"depot_name\":\"" + depot_name + "\"";
                    String listStr = purchaseDepotBeans.get(0).getList() == null ? null : purchaseDepotBeans.get(0).getList().replace(old_id, new_id).replace(old_name, new_name);
                    PurchaseDepotBean depotBean = new PurchaseDepotBean();
                    depotBean.setDepot_id(depot_id);
                    depotBean.setDepot_name(depot_name);
                    depotBean.setList(listStr);
                    // The new id, name and rewritten list are written over the row still stored
                    // under the old id.
                    depotBean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }


                // type1 is false while the goods list is shown. In that case the pick adds the
                // chosen warehouse for the goods group in mDepotBean and opens the size picker for
                // it.
                if (!type1) {
                    RxSPTool.putString(MarketFormalEditActivity.this, "warehouse_id", "" + depot_id);
                    RxSPTool.putString(MarketFormalEditActivity.this, "warehouse_name", "" + depot_name);
                    Intent intent = new Intent(MarketFormalEditActivity.this, MarketSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    // Colour and lock flags and the size tree all come from the group's first
                    // entry. The group must therefore hold at least one entry.
                    List<PurchaseInfoBean> parseArray = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", parseArray.get(0).isColorIsTop());
                    intent.putExtra("lockColor", parseArray.get(0).isLock_color());
                    intent.putExtra("lockSize", parseArray.get(0).isLock_size());

                    // The size tree is converted into SelectGoodsBean spec beans and passed as a
                    // Serializable extra, with one ChildrenListBean per size carrying its id,
                    // name, enable flag, quantity and selection.
                    List<SelectGoodsBean.ListBean.SpecListBean> specListBeans = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : parseArray.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            childrenListBeans.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(
                                    sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
                        }
                        specListBeans.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), childrenListBeans));
                    }
                    intent.putExtra("specList", (Serializable) specListBeans);
                    startActivity(intent);
                }

                // After any pick the date section is shown and both lists are refreshed. type2
                // goes back to add mode until an edit icon clears it again.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
            }
        });

        LitePal.deleteAll(SalesAddBean.class);

        String authority = getAuthority(this);
        if (!authority.contains("2101")) {
            authority.contains("ALL");
        }

        // The image section is always shown on this screen.
        llt_img.setVisibility(View.VISIBLE);
        initImage();
    }

    /**
     * Three-column image grid. The adapter receives the current selectList and the same limit of
     * three as the gallery's maxSelectNum.
     */
    private void initImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mImageRv.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a picked image previews the whole selection, starting at the tapped
                // position.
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
        // Only successful results are handled, and only for the gallery request. Any other result
        // leaves selectList unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // obtainMultipleResult returns the full new selection, not an addition.
                        // The field is replaced and the adapter is handed the new list, so
                        // submission and the next gallery call see the same images.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia localMedia : selectList) {
                            KLog.e(localMedia.getPath());
                        }
                        mAdapter.setList(selectList);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean data) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean data) {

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
    public void showMessage(@NonNull String message) {

    }

    /**
     * Keeps only warehouses whose status is true. The index is stepped back after each removal
     * because the next element shifts into slot i. For example, statuses [true, false, false,
     * true] leave the first and last.
     */
    @Override
    public void loadDepotList(List<InventoryBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isStatus()) {
                list.remove(i);
                i--;
            }
        }

        // mDepotList is the source for both warehouse pop-ups, which copy it before filtering.
        mDepotList = list;
    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean data) {
        // The preview must be saved first, because setData reads only from the database.
        saveData(data);
        setData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_purchase, R.id.tv_ck_add_depot, R.id.ll_ck_switch, R.id.ll_ck_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_add_depot:
                getDepotPop1();
                break;
            case R.id.tv_ck_purchase:
                // Submission needs a non-zero total quantity, read from the label setNum wrote.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    boolean isBack = false;
                    // Every warehouse row of this type must hold goods. A null, empty or "[]" list
                    // blocks the submit with a toast.
                    List<PurchaseDepotBean> purchaseDepotBeans1 = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    for (PurchaseDepotBean purchaseDepotBean : purchaseDepotBeans1) {
                        if (purchaseDepotBean.getList() == null || purchaseDepotBean.getList().isEmpty()
                                || purchaseDepotBean.getList().equals("[]")) {
                            isBack = true;
                        }
                    }

                    if (isBack) {
                        ToastTip.show(this, "请补齐仓库商品");
                        return;
                    }

                    // Holders of authority "2101" or "ALL" enter payments through the popup first.
                    // Anyone else submits at once with the payment fields' current values, which
                    // start at "0".
                    if (getAuthority(this).contains("2101") || getAuthority(this).contains("ALL")) {
                        // The popup is created once, with the amount shown at that moment, and
                        // reused afterwards. onResume calls its setData whenever it exists.
                        if (mSelectPayPopup == null) {
                            mSelectPayPopup = new SelectPayPopup(this, mTvPrice.getText().toString().replace("总金额: ¥", ""), "", "销售");
                        }

                        mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                            @Override
                            public void onItemClick(String mount_real, String preferential, String wx_pay, String ali_pay,
                                                    String bank_pay, String cash_pay, String other_pay) {
                                // Payment values are kept in fields so both submit paths send the
                                // same arguments.
                                mMountReal = mount_real;
                                mPreferential = preferential;
                                mWxPay = wx_pay;
                                mAliPay = ali_pay;
                                mBankPay = bank_pay;
                                mCashPay = cash_pay;
                                mOtherPay = other_pay;

                                String idIds;
                                String billNos;
                                // Previously saved sales rows become two fastjson arrays: ids
                                // parsed as integers, and bill numbers as strings. For example,
                                // ids "12" and "15" give "[12,15]". With no rows both strings are
                                // empty. Integer.valueOf throws on an id that is not a whole
                                // number.
                                List<SalesAddBean> billId = LitePal.findAll(SalesAddBean.class);
                                if (!billId.isEmpty()) {
                                    JSONArray mJsonArrayId = new JSONArray();
                                    JSONArray mJsonArrayNos = new JSONArray();
                                    for (SalesAddBean href : billId) {
                                        mJsonArrayId.add(Integer.valueOf(href.getSales_id()));
                                        mJsonArrayNos.add(href.getBillNo());
                                    }
                                    idIds = mJsonArrayId.toJSONString();
                                    billNos = mJsonArrayNos.toJSONString();
                                } else {
                                    idIds = "";
                                    billNos = "";
                                }

                                // The button is disabled before the request to block repeat
                                // submits, and the view is passed on to the presenter.
                                view.setEnabled(false);
                                // With images, uploadImg is called with start index 0 and an empty
                                // result list, along with all bill fields. Without images,
                                // purchaseBill is called directly with an empty image list.
                                if(!selectList.isEmpty()){
                                    mPresenter.uploadImg(0, selectList,new ArrayList<>(), mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                            mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                            mEtNode.getText().toString(), mTvTime.getText().toString(),
                                            mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay,
                                            idIds, billNos, view,1);
                                }else {
                                    mPresenter.purchaseBill(mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                            mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                            mEtNode.getText().toString(), mTvTime.getText().toString(), mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay,
                                            idIds, billNos, new ArrayList<>(), view);
                                }

                                mSelectPayPopup.dismiss();
                            }

                            @Override
                            public void onItemClick() {

                            }
                        });
                        mSelectPayPopup.showPopupWindow();
                    } else {
                        // Same id lists and submit calls as the payment path, but the payment
                        // fields are not refreshed from a popup.
                        String idIds;
                        String billNos;
                        List<SalesAddBean> billId = LitePal.findAll(SalesAddBean.class);
                        if (!billId.isEmpty()) {
                            JSONArray mJsonArrayId = new JSONArray();
                            JSONArray mJsonArrayNos = new JSONArray();
                            for (SalesAddBean href : billId) {
                                mJsonArrayId.add(Integer.valueOf(href.getSales_id()));
                                mJsonArrayNos.add(href.getBillNo());
                            }
                            idIds = mJsonArrayId.toJSONString();
                            billNos = mJsonArrayNos.toJSONString();
                        } else {
                            idIds = "";
                            billNos = "";
                        }

                        view.setEnabled(false);
                        if(!selectList.isEmpty()){
                            mPresenter.uploadImg(0, selectList,new ArrayList<>(), mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                    mEtNode.getText().toString(), mTvTime.getText().toString(),
                                    mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay,
                                    idIds, billNos, view,1);
                        }else {
                            mPresenter.purchaseBill(mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                    mEtNode.getText().toString(), mTvTime.getText().toString(), mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay,
                                    idIds, billNos, new ArrayList<>(), view);
                        }
                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
            case R.id.ll_ck_switch:
                // Both lists are rebuilt before switching, so the view about to show is current.
                // type1 true means the warehouse list is visible. The pop-up listener also reads
                // this flag.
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
                // The picker opens on the last accepted or attempted month and day. Picks that
                // parse later than today's start are rejected with a toast. Today itself is
                // allowed.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        int month_ = mMonth + 1;
                        // The picked date is written in the same unpadded form as mDay_time, so
                        // both sides are parsed with the same pattern.
                        String time = year + "-" + month_ + "-" + dayOfMonth;
                        long stringToDate = DateUtil.getStringToDate(time, "yyyy-MM-dd");
                        if (stringToDate > mStringToDate) {
                            ToastTip.show(MarketFormalEditActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(year + "-" + month_ + "-" + dayOfMonth);
                        }
                    }
                }, mYear, mMonth, mDay).show();
                break;
        }
    }


    private SelectPayPopup mSelectPayPopup;
    /**
     * Key from the "text_type" preference. It tags every PurchaseDepotBean, TransferEditOldBean
     * and TransferEditNew1Bean row this screen reads, writes or clears.
     */
    private String mText_type;

    private PurchaseAddPop mAddPop;


    /*仓库*/
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;

    /**
     * Id and name of the warehouse chosen for renaming, set by the edit icon and read by the
     * pop-up listener while type2 is false.
     */
    private String mDepot_id;
    private String mDepot_name;
    /**
     * Goods group last tapped in the goods list. It feeds the size-picker extras when a warehouse
     * is added from the goods view.
     */
    private PurchaseDepotBean mDepotBean;

    /**
     * Active warehouses from loadDepotList. Null until that callback has run.
     */
    private List<InventoryBean> mDepotList;


    /**
     * True while the warehouse list is visible, and false while the goods list is.
     */
    private boolean type1 = true;
    /**
     * True when the pop-up adds a warehouse, and false when it renames the one held in mDepot_id.
     */
    private boolean type2 = true;
    /**
     * Payment amounts as strings, defaulting to "0", and overwritten only by the payment popup.
     */
    private String mMountReal = "0";
    private String mPreferential = "0";
    private String mWxPay = "0";
    private String mAliPay = "0";
    private String mBankPay = "0";
    private String mCashPay = "0";
    private String mOtherPay = "0";

    /**
     * Offers warehouses that have no PurchaseDepotBean row yet. findAll reads rows of every type
     * here. For example, with available ids 1, 2 and 3 and a row for 2, only 1 and 3 are shown.
     * When none remain, a toast appears instead of the pop-up.
     */
    private void getDepotPop1() {
        List<InventoryBean> list = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> houseBeans = LitePal.findAll(PurchaseDepotBean.class);
        if (!houseBeans.isEmpty()) {
            for (PurchaseDepotBean bean : houseBeans) {
                for (int i = 0; i < list.size(); i++) {
                    if (bean.getDepot_id().equals("" + list.get(i).getId())) {
                        list.remove(i);
                    }
                }
            }
            if (list.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            } else {
                mAddPop.setData(list);
            }
        } else {
            // With no rows at all, the full active list is offered.
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Offers warehouses not already listed among the goods group's entries, parsed from its JSON
     * list. When every warehouse already holds the goods, a toast is shown instead.
     */
    private void getDepotPop2(String list) {
        List<InventoryBean> inventoryBeans = new ArrayList<>(mDepotList);
        List<PurchaseInfoBean> houseBeans = JSONArray.parseArray(list, PurchaseInfoBean.class);
        if (!houseBeans.isEmpty()) {
            for (PurchaseInfoBean bean : houseBeans) {
                for (int i = 0; i < inventoryBeans.size(); i++) {
                    if (bean.getDepot_id().equals("" + inventoryBeans.get(i).getId())) {
                        inventoryBeans.remove(i);
                    }
                }
            }
            if (inventoryBeans.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            } else {
                mAddPop.setData(inventoryBeans);
            }
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the rows on each return, so changes made by MarketSelGoods1Activity or
        // MarketSelGoods2Activity appear. The payment popup is refreshed too if it exists.
        setData();
        if (mSelectPayPopup != null) {
            mSelectPayPopup.setData();
        }
    }


    /**
     * Fills both lists from the rows of this type, then updates the totals. The grouped goods
     * beans are built in memory and never saved.
     */
    private void setData() {

        // Warehouse rows are shown newest first, by descending id.
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        mPurchaseAdd1Adapter.setNewData(list);

        List<PurchaseDepotBean> list1 = new ArrayList<>();
        Map<String, PurchaseDepotBean> map = new HashMap<>();
        // Regroups entries by goods id, skipping entries marked goods_del. The first warehouse
        // with a goods creates its group bean. Each further one appends an entry with that
        // warehouse's id, name and quantity. For example, goods 8 with sizes 1 and 2 in warehouse
        // A and size 4 in B gives one group with depot_number "3" and "4".
        for (PurchaseDepotBean purchaseDepot : list) {
            List<PurchaseInfoBean> purchaseInfoList = JSONArray.parseArray(purchaseDepot.getList(), PurchaseInfoBean.class);
            if (purchaseInfoList != null && !purchaseInfoList.isEmpty()) {
                for (PurchaseInfoBean purchaseInfoBean : purchaseInfoList) {
                    if (!purchaseInfoBean.isGoods_del()) {
                        if (map.get(purchaseInfoBean.getGoods_id()) != null) {
                            PurchaseDepotBean purchaseDepotBean = map.get(purchaseInfoBean.getGoods_id());
                            // The group keeps its entries as a JSON string, so it is parsed,
                            // extended by one entry and re-serialised each time.
                            List<PurchaseInfoBean> purchaseInfoList1 = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                            PurchaseInfoBean purchaseInfoBean1 = new PurchaseInfoBean();
                            purchaseInfoBean1.setDepot_id(purchaseDepot.getDepot_id());
                            purchaseInfoBean1.setGoods_id(purchaseInfoBean.getGoods_id());
                            purchaseInfoBean1.setDepot_name(purchaseDepot.getDepot_name());
                            purchaseInfoBean1.setSizeParentList(purchaseInfoBean.getSizeParentList());
                            purchaseInfoBean1.setColorIsTop(purchaseInfoBean.isColorIsTop());
                            purchaseInfoBean1.setLock_color(purchaseInfoBean.isLock_color());
                            purchaseInfoBean1.setLock_size(purchaseInfoBean.isLock_size());
                            // depot_number sums every size quantity of this entry. Zero quantities
                            // are skipped, which does not change the sum.
                            int depot_number = 0;
                            for (PurchaseInfoBean.SizeParentListBean bean : purchaseInfoBean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : bean.getSizeList()) {
                                    if (listBean.getNum() != 0) {
                                        depot_number = depot_number + listBean.getNum();
                                    }
                                }
                            }
                            purchaseInfoBean1.setDepot_number("" + depot_number);

                            List<String> list2 = new ArrayList<>();
                            for (PurchaseInfoBean bean : purchaseInfoList1) {
                                list2.add(new Gson().toJson(bean));
                            }
                            list2.add(new Gson().toJson(purchaseInfoBean1));
                            purchaseDepotBean.setList(list2.toString());

                            map.put(purchaseInfoBean.getGoods_id(), purchaseDepotBean);
                        } else {
                            // The first occurrence copies the goods' price, name, image and order
                            // number onto the group, together with this type.
                            PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                            int depot_number = 0;
                            for (PurchaseInfoBean.SizeParentListBean bean : purchaseInfoBean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : bean.getSizeList()) {
                                    if (listBean.getNum() != 0) {
                                        depot_number = depot_number + listBean.getNum();
                                    }
                                }
                            }
                            purchaseDepotBean.setGoods_id(purchaseInfoBean.getGoods_id());
                            purchaseDepotBean.setGoods_price(purchaseInfoBean.getGoods_price());
                            purchaseDepotBean.setGoods_name(purchaseInfoBean.getGoods_name());
                            purchaseDepotBean.setGoods_img(purchaseInfoBean.getGoods_img());
                            purchaseDepotBean.setGoods_order(purchaseInfoBean.getGoods_order());
                            purchaseDepotBean.setType(mText_type);

                            PurchaseInfoBean purchaseInfoBean1 = new PurchaseInfoBean();
                            purchaseInfoBean1.setGoods_id(purchaseInfoBean.getGoods_id());
                            purchaseInfoBean1.setDepot_id(purchaseDepot.getDepot_id());
                            purchaseInfoBean1.setDepot_name(purchaseDepot.getDepot_name());
                            purchaseInfoBean1.setSizeParentList(purchaseInfoBean.getSizeParentList());
                            purchaseInfoBean1.setColorIsTop(purchaseInfoBean.isColorIsTop());
                            purchaseInfoBean1.setDepot_number("" + depot_number);
                            purchaseInfoBean1.setLock_color(purchaseInfoBean.isLock_color());
                            purchaseInfoBean1.setLock_size(purchaseInfoBean.isLock_size());

                            List<String> list2 = new ArrayList<>();
                            list2.add(new Gson().toJson(purchaseInfoBean1));
                            purchaseDepotBean.setList(list2.toString());

                            map.put(purchaseInfoBean.getGoods_id(), purchaseDepotBean);
                        }
                    }
                }
            }
        }

        // HashMap iteration order is unspecified, so the goods list need not follow warehouse or
        // insertion order.
        for (Object key : map.keySet()) {
            list1.add(map.get(key));
        }
        mPurchaseAdd2Adapter.setNewData(list1);

        setNum();
    }

    /**
     * Totals every non-deleted entry of every warehouse row of this type. The amount is the sum of
     * unit price times that entry's summed size quantities. For example, 4 units at "12.5" and 3
     * at "10" give 7 and 80.00.
     */
    public void setNum() {


        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!list.isEmpty()) {
            double price = 0;
            int num = 0;
            for (PurchaseDepotBean input : list) {
                List<PurchaseInfoBean> listGoods = JSONArray.parseArray(input.getList(), PurchaseInfoBean.class);
                if (listGoods != null && !listGoods.isEmpty()) {
                    for (PurchaseInfoBean bean : listGoods) {
                        if (!bean.isGoods_del()) {
                            // Each entry's price must be a parseable number, or Double.valueOf
                            // throws.
                            Double goods_price = Double.valueOf(bean.getGoods_price());
                            int depot_number = 0;
                            for (PurchaseInfoBean.SizeParentListBean bean1 : bean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : bean1.getSizeList()) {
                                    if (listBean.getNum() != 0) {
                                        depot_number = depot_number + listBean.getNum();
                                        num = num + listBean.getNum();
                                    }
                                }
                            }
                            price = price + (goods_price * depot_number);
                        }
                    }
                }
            }
            mTvNum.setText("总数量: " + num);
            mTvPrice.setText("总金额: ¥" + RxStTool.Twoplaces(price));
            // Any stored row makes the date section visible. With no rows both labels read zero,
            // and the section's visibility is left as it was.
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("总金额: ¥0.00");
        }
    }

    /**
     * Turns the merge preview into rows. Each storehouse becomes a PurchaseDepotBean whose list is
     * a JSON array of PurchaseInfoBean entries. Each goods also gets a TransferEditOldBean whose
     * depot field holds a StockBean of its original size quantities, which the goods delete
     * handler later reads back.
     */
    private void saveData(PurchaseDepotFormalBean bean) {
        for (PurchaseDepotFormalBean.StorehouseListBean storehouse : bean.getStorehouseList()) {
            PurchaseDepotBean purchaseDepot = new PurchaseDepotBean();

            purchaseDepot.setDepot_id("" + storehouse.getStorehouseId());
            purchaseDepot.setDepot_name(storehouse.getStorehouseName());
            purchaseDepot.setType(mText_type);

            List<String> stringList = new ArrayList<>();
            for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean goods : storehouse.getGoodsList()) {

                PurchaseInfoBean purchaseInfo = new PurchaseInfoBean();
                purchaseInfo.setLevelMoney1(goods.getLevel1DiscountMoney());
                purchaseInfo.setLevelMoney2(goods.getLevel2DiscountMoney());
                purchaseInfo.setLevelMoney3(goods.getLevel3DiscountMoney());
                purchaseInfo.setLastPrice(goods.getLastPrice());
                purchaseInfo.setColorIsTop(goods.isColorIsTop());
                purchaseInfo.setDepot_id("" + storehouse.getStorehouseId());
                purchaseInfo.setDepot_name(storehouse.getStorehouseName());

                purchaseInfo.setGoods_id("" + goods.getGoodsId());
                purchaseInfo.setGoods_img(goods.getGoodsMainImg());
                purchaseInfo.setGoods_name(goods.getGoodsName());
                purchaseInfo.setGoods_order(goods.getGoodsNo());
                purchaseInfo.setGoods_price(goods.getGoodsPrice());
                // A goods is colour-locked if any of the three levels blocks colour, and
                // size-locked if any level blocks size.
                boolean color = goods.isLevel1BlockColor();
                if (goods.isLevel2BlockColor()) {
                    color = true;
                }
                if (goods.isLevel3BlockColor()) {
                    color = true;
                }
                boolean size = goods.isLevel1Blocksize();
                if (goods.isLevel2Blocksize()) {
                    size = true;
                }
                if (goods.isLevel3Blocksize()) {
                    size = true;
                }
                purchaseInfo.setLock_color(color);
                purchaseInfo.setLock_size(size);

                List<PurchaseInfoBean.SizeParentListBean> sizeParentListBeans = new ArrayList<>();
                List<StockBean.SizeParentListBean> stockBeans = new ArrayList<>();
                // Two size trees with the same values are built side by side: one for the editable
                // entry, and one for the stock snapshot saved with TransferEditOldBean.
                for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean.SpecListBean spec : goods.getSpecList()) {
                    StringBuilder stringBuilder = new StringBuilder(spec.getParentName());

                    PurchaseInfoBean.SizeParentListBean sizeParentListBean = new PurchaseInfoBean.SizeParentListBean();
                    StockBean.SizeParentListBean stockBean = new StockBean.SizeParentListBean();
                    sizeParentListBean.setNum(0);
                    sizeParentListBean.setName(spec.getParentName());
                    sizeParentListBean.setId(spec.getParentId());
                    stockBean.setNum(0);
                    stockBean.setName(spec.getParentName());
                    stockBean.setId(spec.getParentId());
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans2 = new ArrayList<>();
                    for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean childrenList : spec.getChildrenList()) {
                        stringBuilder.append("-").append(childrenList.getChildrenlName());

                        PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                        StockBean.SizeParentListBean.SizeListBean sizeListBean2 = new StockBean.SizeParentListBean.SizeListBean();
                        // Each size's selectNum from the preview becomes its starting quantity in
                        // both trees.
                        sizeListBean.setNum(childrenList.getSelectNum());
                        sizeListBean.setId(childrenList.getChildrenlId());
                        sizeListBean.setSizeName(childrenList.getChildrenlName());
                        sizeListBean.setEnable(childrenList.isIsEnable());
                        sizeListBean.setSelect(childrenList.isSelect());
                        sizeListBean2.setNum(childrenList.getSelectNum());
                        sizeListBean2.setId(childrenList.getChildrenlId());
                        sizeListBean2.setSizeName(childrenList.getChildrenlName());
                        sizeListBean2.setEnable(childrenList.isIsEnable());
                        sizeListBean2.setSelect(childrenList.isSelect());
                        sizeListBeans.add(sizeListBean);
                        sizeListBeans2.add(sizeListBean2);
                        stringBuilder = new StringBuilder(spec.getParentName());
                    }
                    sizeParentListBean.setSizeList(sizeListBeans);
                    sizeParentListBeans.add(sizeParentListBean);
                    stockBean.setSizeList(sizeListBeans2);
                    stockBeans.add(stockBean);
                }
                purchaseInfo.setSizeParentList(sizeParentListBeans);
                stringList.add(new Gson().toJson(purchaseInfo));

                StockBean stockBean = new StockBean();
                stockBean.setSizeParentList(stockBeans);

                TransferEditOldBean transferEditOldBean = new TransferEditOldBean();
                transferEditOldBean.setGoods_id("" + goods.getGoodsId());
                transferEditOldBean.setGoods_name(goods.getGoodsName());
                transferEditOldBean.setGoods_code(goods.getGoodsNo());
                transferEditOldBean.setGoods_del(false);
                transferEditOldBean.setDepot_id("" + storehouse.getStorehouseId());
                transferEditOldBean.setDepot(new Gson().toJson(stockBean));
                transferEditOldBean.setGoods_price(goods.getGoodsPrice());
                transferEditOldBean.setColorIsTop(goods.isColorIsTop());
                transferEditOldBean.setType(mText_type);
                transferEditOldBean.save();
            }
            // Entries are joined by List.toString into a JSON array string, the same form setData
            // and the delete handler parse.
            purchaseDepot.setList(stringList.toString());
            purchaseDepot.save();
        }

    }

    /**
     * Rows of this type are removed when the screen is destroyed, so a later open starts from a
     * clean preview. SalesAddBean rows are not touched here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
    }
}
