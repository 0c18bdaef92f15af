/*
 * Loads a merged purchase preview from the presenter, saves it into local LitePal tables, and lets
 * the user edit it before submitting it as one purchase bill. Every row this activity reads or
 * writes is tagged with a "type" value taken from shared preferences. The tables for that type are
 * cleared in initData and again in onDestroy, so the data lasts for one visit to the screen. Edits
 * made here go to the database first; setData then re-reads the rows to rebuild the warehouse list
 * (rv1), the goods-grouped list (rv2) and the totals. Submitting takes the totals shown on screen,
 * the note, the date, any picked images and an optional payment split, and passes them to the
 * presenter's uploadImg or purchaseBill.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.annotation.SuppressLint;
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
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;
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
 * Of the contract callbacks here, only loadDepotList and loadMergePreview change state; the other
 * list loaders have empty bodies.
 */
public class PurchaseFormalEditActivity extends BaseActivity<PurchaseTaskPresenter> implements PurchaseTaskContract.View {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_node)
    EditText mEtNode;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.llt_img)
    LinearLayout llt_img;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    private GridImageAdapter mAdapter;

    /**
     * Goods-grouped row last tapped in rv2. The warehouse popup listener reads it when type1 is
     * false to fill the extras for PurchaseSelGoods2Activity.
     */
    private PurchaseDepotBean mDepotBean;
    /**
     * Read once in initData from the "text_type" preference. Every LitePal query, update and
     * delete of the three row types filters on it, so rows saved under another type are left
     * alone.
     */
    private String mText_type;
    /**
     * Id and name of the warehouse chosen with iv_edit. When type2 is false, the popup listener
     * uses them to find the row to rename and the JSON text to rewrite.
     */
    private String mDepot_id;
    private String mDepot_name;
    private PurchaseAddPop mAddPop;
    /**
     * Warehouses from loadDepotList with disabled ones already removed. It stays null until the
     * presenter answers, and getDepotPop1 asks again while it is null.
     */
    private List<InventoryBean> mDepotList;
    /**
     * True while the warehouse list rv1 is shown and false after switching to the goods view. It
     * also decides whether picking a warehouse in the popup goes on to open
     * PurchaseSelGoods2Activity.
     */
    private boolean type1 = true;
    /**
     * True means a warehouse picked in the popup is added as a new row. False, set only by
     * iv_edit, means the picked warehouse replaces mDepot_id. The popup listener sets it back to
     * true after each pick.
     */
    private boolean type2 = true;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    /**
     * mYear, mMonth and mDay hold the date the picker opens on, with the month zero-based as
     * Calendar returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * DateUtil's value for today's "yyyy-MM-dd" string. The date picker rejects any date whose
     * value is greater than this.
     */
    private long mStringToDate;
    /**
     * Today's date without zero padding: year, month plus one and day joined by dashes, so a month
     * below ten gives a single digit. Deleting the last warehouse resets the date field to this
     * text.
     */
    private String mDay_time;
    /**
     * The payment fields all start as "0". Only the SelectPayPopup callback overwrites them, so
     * the direct-submit path for users without the authority always sends these defaults.
     */
    private String mMountReal = "0";
    private String mPreferential = "0";
    private String mWxPay = "0";
    private String mAliPay = "0";
    private String mBankPay = "0";
    private String mCashPay = "0";
    private String mOtherPay = "0";
    /**
     * Created on the first submit that needs a payment split and reused after that; onResume calls
     * its setData when it exists.
     */
    private SelectPayPopup mSelectPayPopup;
    /**
     * Authority string from the base class. Submit checks whether it contains "2102" or "ALL" to
     * decide whether the payment popup is shown.
     */
    private String mAuthority;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects
        // mPresenter, which initData calls right away.
        DaggerPurchaseTaskComponent.builder().appComponent(appComponent).purchaseTaskModule(new PurchaseTaskModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The add-screen layout is reused; initData makes the date row, the switch row and the
        // image section visible for this screen.
        return R.layout.activity_purchase_task_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "合并采购单预览");//标题
        // SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the keyboard opens, so the note
        // field at the bottom can still be reached.
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                keyboardEnable(true).
                keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).
                init();
        // Writes "1" under the key prcie_edit (spelled as written). Nothing in this activity reads
        // it back.
        RxSPTool.putString(this, "prcie_edit", "1");
        mText_type = RxSPTool.getString(this, "text_type");
        // Clears leftover rows of this type before the merge result is saved, so saveData never
        // adds to stale warehouses or snapshots. SalesAddBean rows are cleared for every type.
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        LitePal.deleteAll(SalesAddBean.class);
        ll_time.setVisibility(View.VISIBLE);
        ll_ck_switch.setVisibility(View.VISIBLE);
        mTvName.setText(getIntent().getStringExtra("title"));
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Month is zero-based from Calendar, hence the +1. This text is also what the picker
        // compares later dates against.
        mDay_time = mYear + "-" + (mMonth + 1) + "-" + mDay;
        mTvTime.setText(mDay_time);
        mStringToDate = DateUtil.getStringToDate(mDay_time, "yyyy-MM-dd");

        // The merged preview arrives in loadMergePreview, which saves it and then calls setData.
        // The depot list arrives separately in loadDepotList, and the two responses can come back
        // in either order.
        mPresenter.mergePurchase(getIntent().getStringExtra("id"));
        mPresenter.getDepotList();
        //预览
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, false);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        //删除当前仓库
                        new QMUIDialog.MessageDialogBuilder(PurchaseFormalEditActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("是否删除商品?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // deleteAll returns the number of rows removed. The
                                        // adapter row goes away only when exactly one row was
                                        // deleted, which keeps the list matching the table; a
                                        // result of 0 or 2 leaves the row on screen. TransferEdit
                                        // rows for that warehouse are not touched here.
                                        int i = LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "", mText_type);
                                        if (i == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // Once no warehouse is left, the summary area is hidden
                                        // and the date and note go back to their defaults.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText(mDay_time);
                                            mEtNode.setText("");
                                        }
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
                        // Switches the popup listener from add mode to rename mode for this single
                        // pick.
                        type2 = false;
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();
                        getDepotPop1();
                        break;
                    case R.id.tv_sel_goods:
                        // The goods picker gets the warehouse through shared preferences, not
                        // intent extras. When it returns, onResume calls setData so the new goods
                        // appear.
                        RxSPTool.putString(PurchaseFormalEditActivity.this, "warehouse_id", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "");
                        RxSPTool.putString(PurchaseFormalEditActivity.this, "warehouse_name", mPurchaseAdd1Adapter.getData().get(position).getDepot_name() + "");
                        ArmsUtils.startActivity(PurchaseSelGoods1Activity.class);
                        break;
                    default:
                        break;
                }

            }
        });
        // Recomputes the totals whenever the adapter reports a change inside a row.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(String s2, String s3) {
                setNum();
            }
        });

        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps the tapped goods row for the popup listener. The popup only offers
                // warehouses that do not already hold this goods.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter adapter) {
                // Deleting a goods row removes that goods from every warehouse listed in its
                // per-warehouse adapter, not from just one warehouse.
                new QMUIDialog.MessageDialogBuilder(PurchaseFormalEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("是否删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // For each warehouse row, each per-warehouse entry with the same
                                // depot_id causes the warehouse's JSON list to be parsed, stripped
                                // of this goods and written back.
                                List<PurchaseDepotBean> data = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> adapter1Data = adapter.getData();
                                KLog.e(adapter1Data);
                                for (PurchaseDepotBean depotBean : data) {
                                    List<String> list1 = new ArrayList<>();
                                    for (PurchaseInfoBean add3Bean : adapter1Data) {
                                        if (depotBean.getDepot_id().equals(add3Bean.getDepot_id())) {
                                            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                                            for (int i = 0; i < purchaseInfoBeans.size(); i++) {
                                                KLog.e(purchaseInfoBeans.get(i).getGoods_id());
                                                KLog.e(purchaseInfoBeans.get(i).getGoods_id());
                                                if (purchaseInfoBeans.get(i).getGoods_id().equals(add3Bean.getGoods_id())) {
                                                    // A TransferEditOldBean snapshot exists only for
                                                    // goods that came from the merge result in saveData.
                                                    // For those goods, a TransferEditNew1Bean marked
                                                    // isDelete records the removal together with the
                                                    // snapshot's full quantity.
                                                    List<TransferEditOldBean> oldList = LitePal.where("goods_id = ? and depot_id = ? and type = ?", add3Bean.getGoods_id(), add3Bean.getDepot_id(),mText_type).find(TransferEditOldBean.class);
                                                    if (!oldList.isEmpty()) {
                                                        List<TransferEditNew1Bean> newList = LitePal.where("goodsid = ? and depot_id = ? and type = ?", add3Bean.getGoods_id(), add3Bean.getDepot_id(),mText_type).find(TransferEditNew1Bean.class);
                                                        TransferEditNew1Bean bean = new TransferEditNew1Bean();
                                                        TransferEditOldBean transferEditOldBean = oldList.get(0);
                                                        String depot = transferEditOldBean.getDepot();
                                                        StockBean stockBean = new Gson().fromJson(depot, StockBean.class);
                                                        bean.setIsDelete(true);
                                                        bean.setType(mText_type);
                                                        // The count adds up every size number in the
                                                        // snapshot. For example, sizes 2 and 3 under one
                                                        // color and 1 under another give 6, and a price of
                                                        // "12.5" gives 6 × 12.5 = 75.0, which is passed to
                                                        // RxStTool.Twoplaces.
                                                        int count = 0;
                                                        for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                                                            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                                                count = count + sizeListBean.getNum();
                                                            }
                                                        }
                                                        bean.setColorIsTop(transferEditOldBean.isColorIsTop());
                                                        bean.setGoodsCount(count);
                                                        bean.setGoodsSellMoney(RxStTool.Twoplaces(count * Double.valueOf(transferEditOldBean.getGoods_price())));
                                                        bean.setGoodsId(transferEditOldBean.getGoods_id());
                                                        bean.setRetailPrice(transferEditOldBean.getGoods_price());
                                                        bean.setTransferBillGoodsDetailList("[]");
                                                        bean.setDepot_id(add3Bean.getDepot_id());
                                                        // Only one deletion record is kept per goods,
                                                        // warehouse and type: it is inserted the first time
                                                        // and overwritten with updateAll after that.
                                                        if (newList.isEmpty()) {
                                                            bean.save();
                                                        } else {
                                                            bean.updateAll("goodsid = ?  and depot_id = ? and type = ?", add3Bean.getGoods_id(), add3Bean.getDepot_id(),mText_type);
                                                        }
                                                    } else {
                                                        // Goods with no snapshot were added in this session,
                                                        // so any pending record for them is simply removed.
                                                        LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?", add3Bean.getGoods_id(), add3Bean.getDepot_id(),mText_type);
                                                    }
                                                    purchaseInfoBeans.remove(i);
                                                }
                                            }
                                            for (PurchaseInfoBean bean : purchaseInfoBeans) {
                                                list1.add(new Gson().toJson(bean));
                                            }
                                            // List.toString joins the Gson strings as "[a, b]",
                                            // which is still a valid JSON array. An empty list
                                            // becomes "[]", which blocks submit until that
                                            // warehouse gets goods.
                                            depotBean.setList(list1.toString());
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

        mAddPop = new PurchaseAddPop(this);
        // Back press is disabled for the popup, so it can only be left by picking a warehouse.
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String id, String name) {
                if (type2) {
                    // In add mode a warehouse is inserted only if no row with that id exists for
                    // this type, so picking the same one twice has no effect.
                    List<PurchaseDepotBean> all = LitePal.where("depot_id = ? and type = ?", id, mText_type).find(PurchaseDepotBean.class);
                    if (all.isEmpty()) {
                        PurchaseDepotBean bean = new PurchaseDepotBean();
                        bean.setDepot_id(id);
                        bean.setDepot_name(name);
                        bean.setType(mText_type);
                        bean.save();
                    }
                } else {
                    //这里修改 之前数据的仓库id 和name
                    //查数据库
                    //这里 因为只会有一条数据
                    List<PurchaseDepotBean> depotBeans = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
                    // The id and name are renamed by plain text replacement inside the stored
                    // JSON. For example, with old id 5 and new id 8, "depot_id":"5" becomes
                    // "depot_id":"8". This only matches keys written as depot_id and depot_name
                    // with no space after the colon, which is how Gson writes them.
                    String old_id = "\"depot_id\":\"" + mDepot_id + "\"";
                    String new_id = "\"depot_id\":\"" + id + "\"";
                    String old_name = "\"depot_name\":\"" + mDepot_name + "\"";
                    String new_name = "\"depot_name\":\"" + name + "\"";
                    String list1 = depotBeans.get(0).getList();
                    if (list1 != null) {
                        list1 = list1.replace(old_id, new_id);
                        list1 = list1.replace(old_name, new_name);
                    }
                    // updateAll writes the id, name and rewritten list from this fresh bean into
                    // the row that still has the old id and this type.
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(id);
                    bean.setDepot_name(name);
                    bean.setList(list1);
                    bean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }
                // In the goods view the pick assigns mDepotBean's goods to the chosen warehouse.
                // The warehouse goes into preferences as in tv_sel_goods, and the goods details go
                // into intent extras with type "2".
                if (!type1) {
                    RxSPTool.putString(PurchaseFormalEditActivity.this, "warehouse_id", id + "");
                    RxSPTool.putString(PurchaseFormalEditActivity.this, "warehouse_name", name + "");
                    Intent intent = new Intent(PurchaseFormalEditActivity.this, PurchaseSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", mDepotBean.getGoods_id() + "");
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    List<PurchaseInfoBean> parseArray = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    // The first per-warehouse entry supplies the color-first flag, the two lock
                    // flags and the size tree sent to the picker, with each size's current number.
                    intent.putExtra("colorIsTop", parseArray.get(0).isColorIsTop());
                    intent.putExtra("lockColor", parseArray.get(0).isLock_color());
                    intent.putExtra("lockSize", parseArray.get(0).isLock_size());

                    // Converts the PurchaseInfoBean size tree into the SelectGoodsBean spec shape
                    // the picker reads. Each color becomes a spec and each size becomes a child
                    // that keeps its id, name, enable flag, number and select flag.
                    List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean bean : parseArray.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : bean.getSizeList()) {
                            childrenList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
                        }
                        specList.add(new SelectGoodsBean.ListBean.SpecListBean(bean.getId(), bean.getName(), childrenList));
                    }
                    intent.putExtra("specList", (Serializable) specList);
                    startActivity(intent);
                }
                //刷新item
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
            }
        });

        LitePal.deleteAll(SalesAddBean.class);

        // Loaded once here; submit checks it on every press.
        mAuthority = getAuthority(this);
        llt_img.setVisibility(View.VISIBLE);
        initImage();
    }

    /**
     * Three-column image grid with at most three images. Tapping an image previews selectList
     * starting at that position.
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
     * Images the user has picked. onActivityResult replaces it as a whole, and a non-empty list
     * makes submit go through uploadImg instead of purchaseBill.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 选择图片回调接口
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The gallery opens only after both storage permissions are granted.
            XXPermissions.with(PurchaseFormalEditActivity.this)
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @SuppressLint("RestrictedApi")
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                // The gallery is opened with the current selection preselected.
                                // The request code has to be PictureConfig.CHOOSE_REQUEST,
                                // which is what onActivityResult matches.
                                PictureSelector.create(PurchaseFormalEditActivity.this)
                                        .openGallery(PictureMimeType.ofImage())//只选图片
                                        .theme(R.style.picture_wx_style)//主题样式
                                        .maxSelectNum(3)// 最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .imageSpanCount(4)// 每行显示个数
                                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                                        .isCamera(true)// 是否显示拍照按钮
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .compress(true)// 是否压缩
                                        .synOrAsy(true)//同步false或异步true
                                        .glideOverride(160, 160)// glide加载宽高
                                        .withAspectRatio(1, 1)// 裁剪比例
                                        .isGif(false)// 是否显示gif图片
                                        .selectionMedia(selectList)
                                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                ToastTip.show(PurchaseFormalEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true, XXPermissions reports the denial as permanent,
                            // so the user is sent to the system permission settings instead of
                            // being asked again.
                            if (quick) {
                                XXPermissions.startPermissionActivity(PurchaseFormalEditActivity.this, denied);
                                ToastTip.show(PurchaseFormalEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                            } else {
                                ToastTip.show(PurchaseFormalEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }
                    });

        }

        /**
         * 图片为空
         * @param list
         */
        @Override
        public void onIsBlank(List<LocalMedia> list) {
            if (list.isEmpty()) {

            }
        }

        /**
         * 删除图片回调
         * @param position 删除位置
         */
        @Override
        public void onDel(int position, String medias) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        KLog.e(media.getPath());
                    }
                    // The adapter gets the new list object, since the old reference it held is no
                    // longer selectList.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }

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
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void loadPurchaseData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadPurchaseMoreData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadDepotList(List<InventoryBean> list) {
        // Removes disabled warehouses from the list in place. The i-- makes the item that shifts
        // into the freed slot get checked: in [on, off, off, on], index 1 is removed, i goes back
        // to 1, and the second off is removed too.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isStatus()) {
                list.remove(i);
                i--;
            }
        }
        // Keeps the presenter's list object itself. The popups work on copies so this list is not
        // changed when they filter it.
        this.mDepotList = list;
    }

    @Override
    public void loadSupplierData(ClientBean.DataBean list) {

    }

    @Override
    public void loadSupplierMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> list) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean data) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean data) {

    }

    /**
     * Saving must come before setData, because setData reads only from the database.
     */
    @Override
    public void loadMergePreview(PurchaseDepotFormalBean data) {
        //保存进数据库
        saveData(data);
        //加载
        setData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // class's onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_add_depot, R.id.tv_ck_purchase, R.id.ll_ck_time, R.id.ll_ck_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_switch:
                //设置整体关联数据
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
            case R.id.tv_ck_add_depot:
                // Runs with type2 still true, so the pick adds a new warehouse.
                getDepotPop1();
                break;
            case R.id.ll_ck_time:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        // The picked date is formatted the same way as mDay_time before comparing.
                        // Today itself is allowed because only a strictly greater value is
                        // rejected. mYear, mMonth and mDay keep the picked date even when it is
                        // rejected.
                        long stringToDate = DateUtil.getStringToDate(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
                        if (stringToDate > mStringToDate) {
                            ToastTip.show(PurchaseFormalEditActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.tv_ck_purchase:
                // Compares against the exact zero-total label that setNum writes, so any non-zero
                // total passes this check.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    // Every warehouse of this type must hold at least one goods. A null, empty or
                    // "[]" list stops the submit with a toast.
                    List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    boolean bu = true;
                    for (PurchaseDepotBean bean : depotBeans) {
                        if (bean.getList() == null || bean.getList().isEmpty() || bean.getList().equals("[]")) {
                            bu = false;
                        }
                    }
                    if (!bu) {
                        ToastTip.show(this, "请补齐仓库商品");
                        return;
                    }
                    // Users whose authority has neither "2102" nor "ALL" submit right away with
                    // the default "0" payment values. Everyone else picks a payment split first.
                    if (!mAuthority.contains("2102") && !mAuthority.contains("ALL")) {
                        // SalesAddBean rows become two parallel JSON arrays: sales_id as integers
                        // and billNo as they are. Rows with sales_id "3" and "7" give sp_fee
                        // "[3,7]". With no rows, both values stay empty strings.
                        List<SalesAddBean> salesAddBeans = LitePal.findAll(SalesAddBean.class);
                        String sp_fee = "";
                        String sp_id = "";
                        if (!salesAddBeans.isEmpty()) {
                            JSONArray fee = new JSONArray();
                            JSONArray id = new JSONArray();
                            for (SalesAddBean bean : salesAddBeans) {
                                fee.add(Integer.valueOf(bean.getSales_id()));
                                id.add(bean.getBillNo());
                            }
                            sp_fee = fee.toJSONString();
                            sp_id = id.toJSONString();
                        }
                        // The button is disabled before the request is sent to stop a second
                        // submit, and the view is handed to the presenter along with the data.
                        view.setEnabled(false);
                        if (!selectList.isEmpty()) {
                            // The totals are taken from the labels with their prefix removed:
                            // "总数量: 12" becomes "12" and "¥75.00" becomes "75.00". The final 1 and
                            // the starting index 0 are passed to uploadImg as shown.
                            mPresenter.uploadImg(0, selectList, new ArrayList<>(), mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, sp_fee, sp_id, view,1);
                        } else {
                            mPresenter.purchaseBill(mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, sp_fee, sp_id, new ArrayList<>(), view);
                        }
                    } else {
                        //支付方式
                        if (mSelectPayPopup == null) {
                            // Created with the price shown at first use and then reused on later
                            // presses.
                            mSelectPayPopup = new SelectPayPopup(this, mTvPrice.getText().toString().replace("¥", ""), "", "采购");
                        }
                        // The listener is replaced on each press, so it always captures the view
                        // from the latest click.
                        mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                            @Override
                            public void onItemClick(String mountReal, String preferential, String wxPay, String aliPay, String bankPay, String cashPay, String otherPay) {
                                // Stores the chosen payment split and then submits the same way as
                                // the direct path.
                                mMountReal = mountReal;
                                mPreferential = preferential;
                                mWxPay = wxPay;
                                mAliPay = aliPay;
                                mBankPay = bankPay;
                                mCashPay = cashPay;
                                mOtherPay = otherPay;
                                mSelectPayPopup.dismiss();
                                List<SalesAddBean> salesAddBeans = LitePal.findAll(SalesAddBean.class);
                                String sp_fee = "";
                                String sp_id = "";
                                if (!salesAddBeans.isEmpty()) {
                                    JSONArray fee = new JSONArray();
                                    JSONArray id = new JSONArray();
                                    for (SalesAddBean bean : salesAddBeans) {
                                        fee.add(Integer.valueOf(bean.getSales_id()));
                                        id.add(bean.getBillNo());
                                    }
                                    sp_fee = fee.toJSONString();
                                    sp_id = id.toJSONString();
                                }
                                view.setEnabled(false);

                                if (!selectList.isEmpty()) {
                                    mPresenter.uploadImg(0, selectList, new ArrayList<>(), mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, sp_fee, sp_id, view,1);
                                } else {
                                    mPresenter.purchaseBill(mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), mMountReal, mPreferential, mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, sp_fee, sp_id, new ArrayList<>(), view);
                                }

                            }

                            @Override
                            public void onItemClick() {

                            }
                        });
                        mSelectPayPopup.showPopupWindow();
                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
            default:
                break;
        }
    }

    private void getDepotPop1() {
        // If the warehouse list has not loaded yet, it is requested again and nothing is shown;
        // the user has to tap once more.
        if (mDepotList == null) {
            mPresenter.getDepotList();
            return;
        }
        // Works on a copy and drops every warehouse that already has a row for this type. If
        // nothing is left, a toast is shown instead of the popup.
        List<InventoryBean> depotList = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!depotBeans.isEmpty()) {
            for (PurchaseDepotBean bean : depotBeans) {
                for (int i = 0; i < depotList.size(); i++) {
                    if (bean.getDepot_id().equals(depotList.get(i).getId() + "")) {
                        depotList.remove(i);
                    }
                }
            }
            if (depotList.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(depotList);
        } else {
            // With no rows yet, the full enabled list is offered.
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    private void getDepotPop2(String json) {
        // Same filtering as getDepotPop1, but it leaves out the warehouses listed in the given
        // goods' per-warehouse JSON instead of all warehouse rows.
        List<InventoryBean> depotList = new ArrayList<>(mDepotList);
        List<PurchaseInfoBean> depotBeans = JSONArray.parseArray(json, PurchaseInfoBean.class);
        if (!depotBeans.isEmpty()) {
            for (PurchaseInfoBean bean : depotBeans) {
                for (int i = 0; i < depotList.size(); i++) {
                    if (bean.getDepot_id().equals(depotList.get(i).getId() + "")) {
                        depotList.remove(i);
                    }
                }
            }
            if (depotList.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(depotList);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up goods that PurchaseSelGoods1Activity or PurchaseSelGoods2Activity wrote while
        // this screen was in the background, and refreshes the payment popup if it exists.
        setData();
        if (mSelectPayPopup != null) {
            mSelectPayPopup.setData();
        }
    }

    private void setData() {
        // Newest rows first (id desc) for the warehouse list. The same rows are then regrouped by
        // goods id for rv2.
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        mPurchaseAdd1Adapter.setNewData(depotBeans);
        List<PurchaseDepotBean> depotBeans1 = new ArrayList<>();
        Map<String, PurchaseDepotBean> purchaseBeanMap = new HashMap<>();
        //根据商品归类
        for (PurchaseDepotBean bean : depotBeans) {
            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (purchaseInfoBeans != null) {
                if (!purchaseInfoBeans.isEmpty()) {
                    for (PurchaseInfoBean goods : purchaseInfoBeans) {
                        // Goods flagged goods_del are left out of both the grouping and the
                        // totals.
                        if (goods.isGoods_del()) {

                        } else {
                            KLog.e(goods.toString());
                            // The first warehouse holding a goods creates its group row with the
                            // goods details and one per-warehouse entry. For example, goods A with
                            // sizes 2 and 3 in warehouse 1 and 4 in warehouse 2 ends up as one row
                            // with entries whose depot_number is "5" and "4".
                            if (purchaseBeanMap.get(goods.getGoods_id()) == null) {
                                PurchaseDepotBean depotBean = new PurchaseDepotBean();
                                int goods_num = 0;
                                for (PurchaseInfoBean.SizeParentListBean size : goods.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean item : size.getSizeList()) {
                                        if (item.getNum() != 0) {
                                            goods_num = goods_num + item.getNum();
                                        }
                                    }
                                }
                                depotBean.setGoods_id(goods.getGoods_id());
                                depotBean.setGoods_price(goods.getGoods_price());
                                depotBean.setGoods_name(goods.getGoods_name());
                                depotBean.setGoods_img(goods.getGoods_img());
                                depotBean.setGoods_order(goods.getGoods_order());
                                PurchaseInfoBean purchaseInfoBean = new PurchaseInfoBean();
                                purchaseInfoBean.setGoods_id(goods.getGoods_id());
                                purchaseInfoBean.setDepot_id(bean.getDepot_id());
                                purchaseInfoBean.setDepot_name(bean.getDepot_name());
                                purchaseInfoBean.setDepot_number(goods_num + "");
                                purchaseInfoBean.setSizeParentList(goods.getSizeParentList());
                                purchaseInfoBean.setColorIsTop(goods.isColorIsTop());
                                purchaseInfoBean.setLock_color(goods.isLock_color());
                                purchaseInfoBean.setLock_size(goods.isLock_size());
                                List<String> lists1 = new ArrayList<>();
                                lists1.add(new Gson().toJson(purchaseInfoBean));
                                depotBean.setList(lists1.toString());
                                purchaseBeanMap.put(goods.getGoods_id(), depotBean);
                            } else {
                                // Later warehouses parse the group's JSON, add their own entry,
                                // and serialize the whole list again.
                                PurchaseDepotBean daa1 = purchaseBeanMap.get(goods.getGoods_id());
                                List<PurchaseInfoBean> purchaseInfoBeans1 = JSONArray.parseArray(daa1.getList(), PurchaseInfoBean.class);
                                PurchaseInfoBean purchaseInfoBean1 = new PurchaseInfoBean();
                                purchaseInfoBean1.setDepot_id(bean.getDepot_id());
                                purchaseInfoBean1.setGoods_id(goods.getGoods_id());
                                purchaseInfoBean1.setDepot_name(bean.getDepot_name());
                                purchaseInfoBean1.setSizeParentList(goods.getSizeParentList());
                                purchaseInfoBean1.setColorIsTop(goods.isColorIsTop());
                                purchaseInfoBean1.setLock_color(goods.isLock_color());
                                purchaseInfoBean1.setLock_size(goods.isLock_size());
                                int goods_num = 0;
                                for (PurchaseInfoBean.SizeParentListBean size : goods.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean item : size.getSizeList()) {
                                        if (item.getNum() != 0) {
                                            goods_num = goods_num + item.getNum();
                                        }
                                    }
                                }
                                purchaseInfoBean1.setDepot_number(goods_num + "");
                                List<String> lists1 = new ArrayList<>();
                                for (PurchaseInfoBean i : purchaseInfoBeans1) {
                                    lists1.add(new Gson().toJson(i));
                                }
                                lists1.add(new Gson().toJson(purchaseInfoBean1));
                                daa1.setList(lists1.toString());
                                purchaseBeanMap.put(goods.getGoods_id(), daa1);
                            }
                        }

                    }
                }

            }
        }
        KLog.e(purchaseBeanMap.toString());
        //2.在取出
        for (String key : purchaseBeanMap.keySet()) {
            PurchaseDepotBean value = purchaseBeanMap.get(key);
            depotBeans1.add(value);
        }
        mPurchaseAdd2Adapter.setNewData(depotBeans1);
        setNum();
    }

    /**
     * Reads all rows of this type again rather than the adapter data. For example, price "12.5" ×
     * 6 plus price "20" × 2 gives a count of 8 and 115.0 for RxStTool.Twoplaces.
     */
    public void setNum() {
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!depotBeans.isEmpty()) {
            int num = 0;
            double price = 0;
            for (PurchaseDepotBean bean : depotBeans) {
                List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                if (purchaseInfoBeans != null) {
                    if (!purchaseInfoBeans.isEmpty()) {
                        for (PurchaseInfoBean goods : purchaseInfoBeans) {
                            if (goods.isGoods_del()) {

                            } else {
                                // Double.valueOf needs every non-deleted goods to have a numeric
                                // price string.
                                Double goodsPrice = Double.valueOf(goods.getGoods_price());
                                int goods_num = 0;
                                for (PurchaseInfoBean.SizeParentListBean size : goods.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean item : size.getSizeList()) {
                                        if (item.getNum() != 0) {
                                            goods_num = goods_num + item.getNum();
                                            num = num + item.getNum();
                                        }
                                    }
                                }
                                price = price + (goodsPrice * goods_num);
                            }
                        }
                    }
                }
            }
            mTvNum.setText("总数量: " + num);
            mTvPrice.setText("¥" + RxStTool.Twoplaces(price));
            // The summary is shown whenever rows exist. With no rows the labels read zero and its
            // visibility is left as it was.
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("¥0.00");
        }
    }

    /**
     * For each warehouse in the merge result, writes one PurchaseDepotBean whose list is a JSON
     * array with one PurchaseInfoBean per goods. For each goods it also writes a
     * TransferEditOldBean snapshot of the same size tree as StockBean JSON, which the goods delete
     * handler later reads.
     */
    private void saveData(PurchaseDepotFormalBean data) {
        List<PurchaseDepotFormalBean.StorehouseListBean> storehouseList = data.getStorehouseList();
        for (PurchaseDepotFormalBean.StorehouseListBean storehouseListBean : storehouseList) {
            PurchaseDepotBean bean = new PurchaseDepotBean();
            bean.setDepot_id(storehouseListBean.getStorehouseId() + "");
            bean.setDepot_name(storehouseListBean.getStorehouseName());
            //修改转换单 增加 type 属性
            bean.setType(mText_type);
            List<PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean> goodsList = storehouseListBean.getGoodsList();
            List<String> list = new ArrayList<>();
            for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean goodsListBean : goodsList) {
                PurchaseInfoBean bean1 = new PurchaseInfoBean();
                bean1.setLevelMoney1(goodsListBean.getLevel1DiscountMoney());
                bean1.setLevelMoney2(goodsListBean.getLevel2DiscountMoney());
                bean1.setLevelMoney3(goodsListBean.getLevel3DiscountMoney());
                bean1.setLastPrice(goodsListBean.getLastPrice());
                bean1.setColorIsTop(goodsListBean.isColorIsTop());
                bean1.setDepot_id(storehouseListBean.getStorehouseId() + "");
                bean1.setDepot_name(storehouseListBean.getStorehouseName());
                bean1.setGoods_id(goodsListBean.getGoodsId() + "");
                bean1.setGoods_img(goodsListBean.getGoodsMainImg());
                bean1.setGoods_name(goodsListBean.getGoodsName());
                bean1.setGoods_order(goodsListBean.getGoodsNo());
                bean1.setGoods_price(goodsListBean.getGoodsPrice());


                //创建一个 商品是否锁色
                boolean lock_color = goodsListBean.isLevel1BlockColor();
                if (goodsListBean.isLevel2BlockColor()) {
                    lock_color = true;
                }
                if (goodsListBean.isLevel3BlockColor()) {
                    lock_color = true;
                }
                //创建一个 商品是否锁码
                boolean lock_size = goodsListBean.isLevel1Blocksize();
                if (goodsListBean.isLevel2Blocksize()) {
                    lock_size = true;
                }
                if (goodsListBean.isLevel3Blocksize()) {
                    lock_size = true;
                }
                // 给实体类 的一维属性添加值
                bean1.setLock_color(lock_color);
                bean1.setLock_size(lock_size);

                // new 采购类型 内的 颜色和尺码的集合
                List<PurchaseInfoBean.SizeParentListBean> newSizeParentList = new ArrayList<>();
                // old 采购类型 内的 颜色和尺码的集合
                List<StockBean.SizeParentListBean> oldSizeParentList = new ArrayList<>();
                // Each spec becomes a parent with a num of 0 and its children as sizes carrying
                // selectNum. The tree is built twice, once for the editable entry and once for the
                // snapshot.
                for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean.SpecListBean specListBean : goodsListBean.getSpecList()) {
                    StringBuilder myParent = new StringBuilder(specListBean.getParentName());
                    PurchaseInfoBean.SizeParentListBean newSizeParentListBean = new PurchaseInfoBean.SizeParentListBean();
                    StockBean.SizeParentListBean oldSizeParentListBean = new StockBean.SizeParentListBean();
                    newSizeParentListBean.setNum(0);
                    newSizeParentListBean.setName(specListBean.getParentName());
                    newSizeParentListBean.setId(specListBean.getParentId());
                    oldSizeParentListBean.setNum(0);
                    oldSizeParentListBean.setName(specListBean.getParentName());
                    oldSizeParentListBean.setId(specListBean.getParentId());
                    //颜色内的尺码
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> newSizeListBeans = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> oldSizeListBeans = new ArrayList<>();

                    for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                        myParent.append("-").append(childrenListBean.getChildrenlName());
                        PurchaseInfoBean.SizeParentListBean.SizeListBean newSizeListBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                        StockBean.SizeParentListBean.SizeListBean oldSizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                        newSizeListBean.setNum(childrenListBean.getSelectNum());
                        newSizeListBean.setId(childrenListBean.getChildrenlId());
                        newSizeListBean.setSizeName(childrenListBean.getChildrenlName());
                        newSizeListBean.setEnable(childrenListBean.isIsEnable());
                        newSizeListBean.setSelect(childrenListBean.isSelect());
                        oldSizeListBean.setNum(childrenListBean.getSelectNum());
                        oldSizeListBean.setId(childrenListBean.getChildrenlId());
                        oldSizeListBean.setSizeName(childrenListBean.getChildrenlName());
                        oldSizeListBean.setEnable(childrenListBean.isIsEnable());
                        oldSizeListBean.setSelect(childrenListBean.isSelect());
                        newSizeListBeans.add(newSizeListBean);
                        oldSizeListBeans.add(oldSizeListBean);
                        myParent = new StringBuilder(specListBean.getParentName());
                    }
                    newSizeParentListBean.setSizeList(newSizeListBeans);
                    newSizeParentList.add(newSizeParentListBean);
                    oldSizeParentListBean.setSizeList(oldSizeListBeans);
                    oldSizeParentList.add(oldSizeParentListBean);
                }
                bean1.setSizeParentList(newSizeParentList);
                list.add(new Gson().toJson(bean1));

                StockBean oldbean = new StockBean();
                oldbean.setSizeParentList(oldSizeParentList);
                TransferEditOldBean editOldBean = new TransferEditOldBean();
                editOldBean.setGoods_id(goodsListBean.getGoodsId() + "");
                editOldBean.setGoods_name(goodsListBean.getGoodsName());
                editOldBean.setGoods_code(goodsListBean.getGoodsNo());
                editOldBean.setGoods_del(false);
                editOldBean.setDepot_id(storehouseListBean.getStorehouseId() + "");
                editOldBean.setDepot(new Gson().toJson(oldbean));
                editOldBean.setGoods_price(goodsListBean.getGoodsPrice());
                editOldBean.setColorIsTop(goodsListBean.isColorIsTop());
                editOldBean.setType(mText_type);
                editOldBean.save();
            }

            // Written as one JSON array string, in the same "[a, b]" form used elsewhere in this
            // class.
            bean.setList(list.toString());
            bean.save();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this type's warehouse rows, deletion records and snapshots so the next visit
        // starts empty; SalesAddBean rows are cleared only at the start of initData.
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
    }
}
