/*
 * Builds and submits a merged sales-return bill from a server-side merge preview, keeping the
 * working copy in LitePal tables scoped by the "text_type" preference value. initData clears those
 * tables and asks the presenter for the merge preview and the warehouse list. loadMergePreview
 * stores the preview through saveData as one PurchaseDepotBean row per warehouse, with its goods
 * held as JSON array text, plus one TransferEditOldBean quantity snapshot per goods. setData then
 * rebuilds both lists and the totals from those rows. Every add, replace or delete made through
 * PurchaseAddPop or a dialog is written to LitePal first and followed by setData, and onResume
 * repeats setData. Settling reads the totals back from the label text, optionally gathers payment
 * details and images, and hands everything to the presenter.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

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
import com.calvevia.app.di.component.DaggerMarketReturnTaskComponent;
import com.calvevia.app.di.module.MarketReturnTaskModule;
import com.calvevia.app.mvp.contract.MarketReturnTaskContract;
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
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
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
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

/**
 * Acts as the MVP view for MarketReturnTaskPresenter: results arrive through loadDepotList and
 * loadMergePreview, while the other list callbacks of the contract are left empty here.
 */
public class MarketReturnFormalEditActivity extends BaseActivity<MarketReturnTaskPresenter>
        implements MarketReturnTaskContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.et_node)
    EditText mEtNode;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.llt_img)
    LinearLayout llt_img;
    /**
     * Scope key read from shared preferences in initData; every LitePal query, update and delete
     * on PurchaseDepotBean, TransferEditOldBean and TransferEditNew1Bean here filters on it, so
     * rows of other scopes are left alone.
     */
    private String mText_type;
    /**
     * Today's date as year-month-day without zero padding; put back into the date label when the
     * last warehouse is deleted.
     */
    private String mDay_time;
    /**
     * Parsed form of mDay_time, used as the upper bound when a picked date is checked.
     */
    private long mStringToDate;
    /**
     * Date-picker start fields; mMonth is 0-based like Calendar.MONTH, hence the +1 wherever a
     * label is built from it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Enabled warehouses only, assigned solely by loadDepotList; both depot popups copy it, so
     * they rely on that callback having arrived.
     */
    private List<InventoryBean> mDepotList;
    /**
     * Merged goods row last tapped in the goods view; the PurchaseAddPop listener reads its goods
     * fields and spec list after a warehouse is picked.
     */
    private PurchaseDepotBean mDepotBean;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    /**
     * One warehouse picker serves three cases: adding a warehouse, replacing one after iv_edit,
     * and adding a warehouse for one goods from the goods view; type2 and type1 choose the case.
     */
    private PurchaseAddPop mAddPop;
    /**
     * Created on the first settle and then reused, so its amount is the total shown at that first
     * settle.
     */
    private SelectPayPopup mSelectPayPopup;
    /**
     * Permission string from getAuthority; settle checks it for "2103" or "ALL" to decide whether
     * the payment popup is shown.
     */
    private String mAuthority;
    private GridImageAdapter mAdapter;
    /**
     * Chosen images, at most 3; replaced as a whole by onActivityResult and passed to uploadImg
     * when not empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    //仓库切换标识
    private boolean type1 = true;
    //仓库是否选择仓库标识
    private boolean type2 = true;

    //支付信息
    private String mMountReal = "0";
    private String mPreferential = "0";
    private String mWxPay = "0";
    private String mAliPay = "0";
    private String mBankPay = "0";
    private String mCashPay = "0";
    private String mOtherPay = "0";

    /**
     * Warehouse being replaced, captured by the iv_edit click; with type2 false it locates the
     * stored row and the JSON fragments to rewrite.
     */
    private String mDepot_id;
    private String mDepot_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMarketReturnTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .marketReturnTaskModule(new MarketReturnTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_return_task_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "合并销售退货单预览");
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        RxSPTool.putString(this, "prcie_edit", "1");
        ll_time.setVisibility(View.VISIBLE);
        mTvName.setText(getIntent().getStringExtra("title"));
        // Read before the deletes below, since all of them filter on it.
        mText_type = RxSPTool.getString(this, "text_type");

        // Clears the previous working copy so saveData starts from empty tables: SalesAddBean is
        // emptied fully, the other three only for the current scope. Without this, a reopened
        // screen would hold stale warehouse rows next to the new ones.
        LitePal.deleteAll(SalesAddBean.class);
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);

        //仓库切换标识显示与隐藏
        ll_ck_switch.setVisibility(View.VISIBLE);

        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Month is shifted from Calendar's 0-based value and left unpadded; the label and
        // mStringToDate both use this same text.
        mDay_time = mYear + "-" + (mMonth + 1) + "-" + mDay;
        mTvTime.setText(mDay_time);
        mStringToDate = DateUtil.getStringToDate(mDay_time, "yyyy-MM-dd");

        //获取合单预览
        mPresenter.mergePurchase(getIntent().getStringExtra("id"));

        // Together with the merge preview requested above, this returns through loadDepotList and
        // loadMergePreview; setData, reached from loadMergePreview, uses the adapters built below,
        // so it relies on the response arriving after initData has finished.
        mPresenter.getDepotList();

        // Warehouse view: one row per stored PurchaseDepotBean of this scope, filled by setData.
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_sel_goods:
                        // The chosen warehouse reaches MarketSelGoods1Activity through shared
                        // preferences rather than the intent; onResume rebuilds the lists from
                        // LitePal when this screen comes back.
                        RxSPTool.putString(MarketReturnFormalEditActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(MarketReturnFormalEditActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        ArmsUtils.startActivity(MarketSelGoods1Activity.class);
                        break;
                    case R.id.iv_edit:
                        // Switches the shared picker into replace mode; the pop listener sets
                        // type2 back to true after one pick.
                        type2 = false;

                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();

                        // getDepotPop1 leaves out warehouses already stored, so a replacement
                        // cannot reuse an existing warehouse.
                        getDepotPop1();
                        break;
                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(MarketReturnFormalEditActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("是否删除商品?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The adapter row is removed only when exactly one stored
                                        // row matched, keeping the list in step with the table;
                                        // the TransferEditOldBean and TransferEditNew1Bean rows of
                                        // that warehouse are not touched.
                                        if (LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?",
                                                "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id(), mText_type) == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }

                                        // With no warehouses left the date section is hidden and
                                        // the date and note go back to their defaults; the totals
                                        // are not recomputed in this branch.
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

                }
            }
        });
        // The adapter's callback only triggers a totals refresh from LitePal; the depot arguments
        // are ignored.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(String depot_id, String depot_name) {
                setNum();
            }

        });


        // Goods view: one merged row per goods id, built by setData across all warehouses.
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {

            // Confirmed delete of one goods: it is removed from every stored warehouse listed in
            // its inner adapter, and a deletion record is written for goods that came from the
            // preview.
            @Override
            public void onItemClick(int p, PurchaseAdd3Adapter adapter) {
                new QMUIDialog.MessageDialogBuilder(MarketReturnFormalEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("是否删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // list2 holds the per-warehouse entries of the tapped goods as
                                // setData built them, so each match below pairs a stored warehouse
                                // row with an entry for that warehouse.
                                List<PurchaseDepotBean> list1 = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> list2 = adapter.getData();
                                KLog.e(list2);

                                for (PurchaseDepotBean bean1 : list1) {
                                    List<String> stringList = new ArrayList<>();
                                    for (PurchaseInfoBean bean2 : list2) {
                                        if (bean1.getDepot_id().equals(bean2.getDepot_id())) {
                                            // Parsed fresh from the stored row, so removals act on
                                            // this copy until it is written back below.
                                            List<PurchaseInfoBean> infoList = JSONArray.parseArray(bean1.getList(), PurchaseInfoBean.class);
                                            for (int j = 0; j < infoList.size(); j++) {
                                                KLog.e(infoList.get(j).getGoods_id());
                                                KLog.e(infoList.get(j).getGoods_id());
                                                if (infoList.get(j).getGoods_id().equals(bean2.getGoods_id())) {
                                                    // TransferEditOldBean is the snapshot saveData wrote
                                                    // from the preview; whether one exists decides
                                                    // between writing a deletion record and dropping
                                                    // one.
                                                    List<TransferEditOldBean> list = LitePal.where("goods_id = ? and depot_id = ? and type = ?",
                                                            bean2.getGoods_id(),
                                                            bean2.getDepot_id(),
                                                            mText_type)
                                                            .find(TransferEditOldBean.class);
                                                    if (!list.isEmpty()) {
                                                        //找到最新库存Bean对象
                                                        List<TransferEditNew1Bean> newList = LitePal.where("goodsid = ? and depot_id = ? and type = ?",
                                                                bean2.getGoods_id(),
                                                                bean2.getDepot_id(),
                                                                mText_type)
                                                                .find(TransferEditNew1Bean.class);
                                                        // The TransferEditNew1Bean marked isDelete carries
                                                        // the snapshot's quantity and money. Example:
                                                        // snapshot quantities 2 and 3 with price "40" give
                                                        // goodsCount 5 and goodsSellMoney
                                                        // RxStTool.Twoplaces(200.0).
                                                        TransferEditNew1Bean bean = new TransferEditNew1Bean();

                                                        //商品数量
                                                        TransferEditOldBean transferEditInfoBean = list.get(0);
                                                        //解析详情
                                                        String depot = transferEditInfoBean.getDepot();
                                                        StockBean stockBean = new Gson().fromJson(depot, StockBean.class);
                                                        //添加数据类型
                                                        bean.setIsDelete(true);
                                                        bean.setType(mText_type);
                                                        //获取商品数量
                                                        int i = 0;
                                                        // Sums every size quantity in the snapshot; zeros
                                                        // add nothing.
                                                        for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                                                            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                                                i += sizeListBean.getNum();
                                                            }
                                                        }
                                                        bean.setColorIsTop(list.get(0).isColorIsTop());
                                                        bean.setGoodsCount(i);
                                                        bean.setGoodsSellMoney(RxStTool.Twoplaces(i * Double.valueOf(list.get(0).getGoods_price())));
                                                        bean.setGoodsId(list.get(0).getGoods_id());
                                                        bean.setRetailPrice(list.get(0).getGoods_price());
                                                        bean.setTransferBillGoodsDetailList("[]");
                                                        bean.setDepot_id(bean2.getDepot_id());

                                                        // Inserts when no record exists for this goods,
                                                        // warehouse and scope, otherwise overwrites the
                                                        // existing ones; this table is keyed by goodsid
                                                        // while TransferEditOldBean uses goods_id, as the
                                                        // queries show.
                                                        if (newList.isEmpty()) {
                                                            bean.save();
                                                        } else {
                                                            bean.updateAll("goodsid = ?  and depot_id = ? and type = ?",
                                                                    bean2.getGoods_id(),
                                                                    bean2.getDepot_id(),
                                                                    mText_type);
                                                        }
                                                    } else {
                                                        // Goods without a snapshot get no deletion record,
                                                        // and any existing one for them is dropped.
                                                        LitePal.deleteAll(TransferEditNew1Bean.class,
                                                                "goodsid = ? and depot_id = ? and type = ?",
                                                                bean2.getGoods_id(),
                                                                bean2.getDepot_id(),
                                                                mText_type);
                                                    }
                                                    // Drops the matched goods from the parsed copy
                                                    // before it is written back.
                                                    infoList.remove(j);
                                                }
                                            }

                                            // Rebuilds the JSON array text: a List of JSON object
                                            // strings prints as "[a, b]", which
                                            // JSONArray.parseArray reads back; an empty list
                                            // prints as "[]", which settle treats as a warehouse
                                            // without goods.
                                            for (PurchaseInfoBean bean : infoList) {
                                                stringList.add(new Gson().toJson(bean));
                                            }

                                            bean1.setList(stringList.toString());
                                            // Writes the shortened goods list back to this
                                            // warehouse's stored row.
                                            bean1.updateAll("depot_id = ? and type = ?", bean1.getDepot_id(), mText_type);
                                        }
                                    }
                                }
                                // Rebuilds both views and the totals from the updated rows.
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

            @Override
            public void onItemClick(int p) {
                // Kept for the pop listener, which needs this goods' fields once a warehouse is
                // chosen.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(p);
                // Offers only warehouses that do not yet hold this goods.
                getDepotPop2(mDepotBean.getList());
            }

        });

        mAddPop = new PurchaseAddPop(this);
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String depot_id, String depot_name) {
                // Add mode: a row is inserted only when no stored row for this warehouse and scope
                // exists.
                if (type2) {
                    List<PurchaseDepotBean> list = LitePal.where("depot_id = ? and type = ?", depot_id, mText_type)
                            .find(PurchaseDepotBean.class);
                    if (list.isEmpty()) {
                        PurchaseDepotBean bean = new PurchaseDepotBean();
                        bean.setDepot_id(depot_id);
                        bean.setDepot_name(depot_name);
                        bean.save();
                    }
                } else {
                    // Replace mode: the old warehouse's stored row gets the new id and name,
                    // inside its JSON goods list as well.
                    List<PurchaseDepotBean> list = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type)
                            .find(PurchaseDepotBean.class);
                    // Fragments match Gson's compact output. Example: old id 3 and new id 5 turn
                    // "depot_id":"3" into "depot_id":"5" in every goods entry. Text written in any
                    // other layout would not match and would keep the old values.
                    String depot_id1 = "\"depot_id\":\"" + mDepot_id + "\"";
                    String depot_id2 = "\"depot_id\":\"" + depot_id + "\"";
                    String depot_name1 = "\"depot_name\":\"" + mDepot_name + "\"";
                    String depot_name2 = "\"depot_name\":\"" + depot_name + "\"";
                    // A null list stays null; list.get(0) expects the stored row of mDepot_id, the
                    // warehouse the tapped item was shown from.
                    String list1 = list.get(0).getList() == null ? null : list.get(0).getList().replace(depot_id1, depot_id2).replace(depot_name1, depot_name2);

                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(depot_id);
                    bean.setDepot_name(depot_name);
                    bean.setList(list1);
                    bean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }

                // In the goods view (type1 false) the picked warehouse is for the goods in
                // mDepotBean, so MarketSelGoods2Activity opens for that goods, with the warehouse
                // in shared preferences and the current spec grid in the intent.
                if (!type1) {
                    RxSPTool.putString(MarketReturnFormalEditActivity.this, "warehouse_id", "" + depot_id);
                    RxSPTool.putString(MarketReturnFormalEditActivity.this, "warehouse_name", "" + depot_name);
                    Intent intent = new Intent(MarketReturnFormalEditActivity.this, MarketSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());

                    // The lock flags and spec grid come from the first per-warehouse entry;
                    // setData always builds that entry with the full size tree and flags.
                    List<PurchaseInfoBean> list = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", list.get(0).isColorIsTop());
                    intent.putExtra("lockColor", list.get(0).isLock_color());
                    intent.putExtra("lockSize", list.get(0).isLock_size());

                    // Converts PurchaseInfoBean's size tree into SelectGoodsBean spec beans,
                    // carrying id, name, enabled flag, quantity and selection for each size; the
                    // list travels in the intent as Serializable.
                    List<SelectGoodsBean.ListBean.SpecListBean> specListBeans = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : list.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> specListBeanList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean bean1 = new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(),
                                    sizeListBean.getSizeName(),
                                    sizeListBean.isEnable(),
                                    sizeListBean.getNum(),
                                    sizeListBean.isSelect());
                            specListBeanList.add(bean1);
                        }
                        SelectGoodsBean.ListBean.SpecListBean bean2 = new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), specListBeanList);
                        specListBeans.add(bean2);
                    }
                    intent.putExtra("specList", (Serializable) specListBeans);
                    MarketReturnFormalEditActivity.this.startActivity(intent);
                }

                // Every pick shows the date section, refreshes from LitePal and returns the picker
                // to add mode.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
            }
        });

        LitePal.deleteAll(SalesAddBean.class);
        // Read once per screen; the settle branch depends on it.
        mAuthority = getAuthority(this);

        llt_img.setVisibility(View.VISIBLE);
        // The image section is wired up last, after the data adapters.
        initImage();
    }

    private void initImage() {
        // Three-column grid; setSelectMax(3) here and maxSelectNum(3) in the picker must change
        // together.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mImageRv.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews from the current selectList, so positions match the adapter's list.
                startPreview(selectList, position);
            }
        });
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(3);
        mImageRv.setAdapter(mAdapter);
    }

    /**
     * Handles the four buttons; settle ends in either a direct bill submission or an image upload
     * through the presenter.
     */
    @OnClick({R.id.tv_ck_add_depot, R.id.tv_ck_purchase, R.id.ll_ck_switch, R.id.ll_ck_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_switch://切换
                // Data is rebuilt before toggling. type1 true means the warehouse list is showing,
                // and the label names the view that the next tap switches to.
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
            case R.id.ll_ck_time://时间
                // The picker opens at the last chosen date, or today's on first use.
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // These fields are updated before the check, so a refused future date is
                        // still where the picker opens next time while the label keeps the
                        // previous date.
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        // Both sides are parsed with the same pattern, so today itself passes and
                        // only later days are refused.
                        if (DateUtil.getStringToDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-MM-dd") > mStringToDate) {
                            ToastTip.show(MarketReturnFormalEditActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }

                    }
                }, mYear, mMonth, mDay);

                dialog.show();
                break;
            case R.id.tv_ck_add_depot://添加仓库
                getDepotPop1();
                break;
            case R.id.tv_ck_purchase://结算
                // Settle depends on label text: setNum writes "总数量: " plus the sum, and exactly
                // "总数量: 0" means nothing to settle. The same prefixes are stripped from the labels
                // below to get the submitted numbers, so any change to them must be made in all
                // these places.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    boolean type = true;
                    // Every warehouse row of this scope must hold at least one goods; a null,
                    // empty or "[]" list blocks settling with a toast.
                    List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type)
                            .find(PurchaseDepotBean.class);
                    for (PurchaseDepotBean bean : list) {
                        if (bean.getList() == null || bean.getList().isEmpty() || bean.getList().equals("[]")) {
                            type = false;
                        }
                    }
                    if (type) {
                        // Users whose authority holds "2103" or "ALL" enter payment details first;
                        // others submit straight away with the payment fields still at their "0"
                        // defaults.
                        boolean video = mAuthority.contains("2103") || mAuthority.contains("ALL");
                        //判断权限弹出支付框,没权限直接提交
                        if (video) {
                            if (mSelectPayPopup == null) {
                                // Amount is the total label with its prefix stripped. Example:
                                // "总金额: ¥62.50" gives "62.50".
                                mSelectPayPopup = new SelectPayPopup(this, mTvPrice.getText().toString().replace("总金额: ¥", ""), "", "退货");
                            }
                            // The listener is replaced on every settle, so only the latest one
                            // handles the popup's result.
                            mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                                @Override
                                public void onItemClick(String real, String discount, String wxPay, String aliPay, String bankPay, String cashPay, String otherPay) {
                                    // Popup values are kept in the fields, so any later submission
                                    // uses them in place of the "0" defaults.
                                    mMountReal = real;
                                    mPreferential = discount;
                                    mWxPay = wxPay;
                                    mAliPay = aliPay;
                                    mBankPay = bankPay;
                                    mCashPay = cashPay;
                                    mOtherPay = otherPay;
                                    mSelectPayPopup.dismiss();

                                    // Empty strings are sent when no SalesAddBean rows exist;
                                    // initData empties that table, so rows are present only if
                                    // something stores them while this screen is open.
                                    String sales_ids = "";
                                    String billNos = "";
                                    List<SalesAddBean> list = LitePal.findAll(SalesAddBean.class);
                                    if (!list.isEmpty()) {
                                        JSONArray sale_ids = new JSONArray();
                                        JSONArray billNos1 = new JSONArray();
                                        for (SalesAddBean bean : list) {
                                            // Sales ids are stored as text and sent as numbers;
                                            // Integer.valueOf throws on text that is not an
                                            // integer.
                                            sale_ids.add(Integer.valueOf(bean.getSales_id()));
                                            billNos1.add(bean.getBillNo());
                                        }
                                        //销售单id
                                        sales_ids = sale_ids.toJSONString();
                                        //销售单编号
                                        billNos = billNos1.toJSONString();
                                    }

                                    // Without images the bill goes straight to purchaseBill; with
                                    // images the presenter gets the selection, index 0 and an
                                    // empty list, along with the same bill fields.
                                    if (selectList.isEmpty()) {
                                        //单据预览提交
                                        mPresenter.purchaseBill(
                                                mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                                mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                                mEtNode.getText().toString(),
                                                mTvTime.getText().toString(),
                                                mMountReal,
                                                mPreferential,
                                                mAliPay,
                                                mWxPay,
                                                mBankPay,
                                                mCashPay,
                                                mOtherPay,
                                                sales_ids, billNos,
                                                new ArrayList<>(),
                                                view);
                                    } else {
                                        //图片上传并提交
                                        mPresenter.uploadImg(0,
                                                selectList,
                                                new ArrayList<>(),
                                                mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                                mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                                mEtNode.getText().toString(),
                                                mTvTime.getText().toString(),
                                                mMountReal,
                                                mPreferential,
                                                mAliPay,
                                                mWxPay,
                                                mBankPay,
                                                mCashPay,
                                                mOtherPay,
                                                sales_ids,
                                                billNos,
                                                view,
                                                1);
                                    }
                                }

                                @Override
                                public void onItemClick() {

                                }
                            });
                            mSelectPayPopup.showPopupWindow();
                        } else {
                            // Same id gathering and submission as the popup callback, but with the
                            // default payment values.
                            String sales_ids = "";
                            String billNos = "";
                            List<SalesAddBean> salesList = LitePal.findAll(SalesAddBean.class);
                            if (!salesList.isEmpty()) {
                                JSONArray sale_ids = new JSONArray();
                                JSONArray billNos1 = new JSONArray();

                                for (SalesAddBean bean : salesList) {
                                    sale_ids.add(Integer.valueOf(bean.getSales_id()));
                                    billNos1.add(bean.getBillNo());
                                }
                                //销售单id
                                sales_ids = sale_ids.toJSONString();
                                //销售单编号
                                billNos = billNos1.toJSONString();
                            }
                            if (selectList.isEmpty()) {
                                //单据预览提交
                                mPresenter.purchaseBill(
                                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                        mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                        mEtNode.getText().toString(),
                                        mTvTime.getText().toString(),
                                        mMountReal,
                                        mPreferential,
                                        mAliPay,
                                        mWxPay,
                                        mBankPay,
                                        mCashPay,
                                        mOtherPay,
                                        sales_ids, billNos,
                                        new ArrayList<>(),
                                        view);
                            } else {
                                //图片上传并提交
                                mPresenter.uploadImg(0,
                                        selectList,
                                        new ArrayList<>(),
                                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                        mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                        mEtNode.getText().toString(),
                                        mTvTime.getText().toString(),
                                        mMountReal,
                                        mPreferential,
                                        mAliPay,
                                        mWxPay,
                                        mBankPay,
                                        mCashPay,
                                        mOtherPay,
                                        sales_ids,
                                        billNos,
                                        view,
                                        1);
                            }
                        }
                    } else {
                        ToastTip.show(this, "请补齐仓库商品");
                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are used, so a cancelled picker leaves the selection as
        // it was.
        if (resultCode == RESULT_OK) {
            // PictureConfig.CHOOSE_REQUEST is the request code passed to forResult when the picker is opened.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // The picker received selectList as preselected media, so the result replaces the
                // old list instead of being appended to it.
                for (LocalMedia localMedia : selectList) {
                    KLog.e(localMedia.getPath());
                }
                //适配器图片数据刷新
                mAdapter.setList(selectList);
                // setList gives the adapter the new list object; the old reference would still
                // show the previous images.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Add-picture tap: asks for storage read and write permission and opens the gallery only when
     * all are granted.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            XXPermissions.with(MarketReturnFormalEditActivity.this)
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // isAll false means only some permissions were granted, so the gallery
                            // stays closed.
                            if (isAll) {
                                PictureSelector.create(MarketReturnFormalEditActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_wx_style)//选择器UI
                                        .maxSelectNum(3)// 最大图片选择数量 int
                                        .minSelectNum(1)// 最小选择数量 int
                                        .imageSpanCount(4)// 每行显示个数 int
                                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                                        .isCamera(true)// 是否显示拍照按钮 true or false
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .compress(true)//是否压缩
                                        .synOrAsy(true)//同步true或异步false 压缩
                                        .glideOverride(160, 160)// glide 加载宽高
                                        .withAspectRatio(1, 1)// 裁剪比例
                                        .isGif(false)// 是否显示gif图片 true or false
                                        .selectionMedia(selectList)// 传入已选图片
                                        .imageFormat(".png")// 拍照保存图片格式后缀
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                ToastTip.show(MarketReturnFormalEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // quick true sends the user to XXPermissions' settings screen for the
                            // denied permissions; otherwise only a toast is shown.
                            if (quick) {
                                XXPermissions.startPermissionActivity(MarketReturnFormalEditActivity.this, denied);
                                ToastTip.show(MarketReturnFormalEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                            } else {
                                ToastTip.show(MarketReturnFormalEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }
                    });
        }

        @Override
        public void onIsBlank(List<LocalMedia> localMedias) {
            localMedias.isEmpty();
        }

        @Override
        public void onDel(int p, String media_id) {

        }
    };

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
     * Shows the warehouse picker minus warehouses already stored for this scope. It toasts and
     * returns without showing when none remain, and offers the full enabled list when nothing is
     * stored yet.
     */
    private void getDepotPop1() {
        // Works on a copy so removals leave mDepotList intact.
        List<InventoryBean> inventoryBeans = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!list.isEmpty()) {
            for (PurchaseDepotBean bean : list) {
                for (int i = 0; i < inventoryBeans.size(); i++) {
                    // Stored depot ids are text, so InventoryBean ids are turned into text for the
                    // comparison.
                    if (bean.getDepot_id().equals(inventoryBeans.get(i).getId() + "")) {
                        inventoryBeans.remove(i);
                    }
                }
            }
            if (inventoryBeans.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(inventoryBeans);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Like getDepotPop1, but it leaves out the warehouses named in one merged goods row's JSON,
     * that is, those already holding that goods.
     */
    private void getDepotPop2(String list1) {
        List<InventoryBean> inventoryBeans = new ArrayList<>(mDepotList);
        // list1 is the JSON text setData built for the tapped row, so it parses to at least one
        // entry.
        List<PurchaseInfoBean> list = JSONArray.parseArray(list1, PurchaseInfoBean.class);
        if (!list.isEmpty()) {
            for (PurchaseInfoBean bean : list) {
                for (int i = 0; i < inventoryBeans.size(); i++) {
                    if (bean.getDepot_id().equals(inventoryBeans.get(i).getId() + "")) {
                        inventoryBeans.remove(i);
                    }
                }
            }
            if (inventoryBeans.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(inventoryBeans);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();

    }

    /**
     * Removes disabled warehouses (status false) from the presenter's list in place and keeps that
     * same list object.
     */
    @Override
    public void loadDepotList(@NonNull List<InventoryBean> list) {
        //倒序遍历,删除时不跳过元素
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isStatus()) {
                list.remove(i);
            }
        }
        mDepotList = list;
    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean bean) {
        saveData(bean);
        setData();
    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean depotList) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean goodsList) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
        if (mSelectPayPopup != null) {
            mSelectPayPopup.setData();
        }
    }

    /**
     * Reads this scope's warehouse rows newest first for the warehouse view, regroups every goods
     * not flagged goods_del by goods id for the goods view, then refreshes the totals. Example:
     * goods 7 with quantities 2 and 3 in warehouse A and 1 in warehouse B becomes one row whose
     * list holds {A, depot_number 5} and {B, depot_number 1}.
     */
    private void setData() {
        // "id desc" puts the most recently saved rows first.
        List<PurchaseDepotBean> list1 = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        mPurchaseAdd1Adapter.setNewData(list1);

        List<PurchaseDepotBean> kcDepotBean = new ArrayList<>();
        //商品分类管理器
        HashMap<String,PurchaseDepotBean> hashMap = new HashMap<>();
        //商品合并分类
        for (PurchaseDepotBean bean1 : list1) {
            // A null or empty goods list is skipped, so a newly added warehouse shows in the
            // warehouse view but adds nothing to the goods view.
            List<PurchaseInfoBean> infoList = JSONArray.parseArray(bean1.getList(), PurchaseInfoBean.class);
            if (infoList != null && !infoList.isEmpty()) {
                for (PurchaseInfoBean bean : infoList) {
                    if (!bean.isGoods_del()) {
                        KLog.e(bean.toString());
                        //如果分类管理器有商品 则合并数量
                        if (hashMap.get(bean.getGoods_id()) != null){
                            PurchaseDepotBean depotBean = hashMap.get(bean.getGoods_id());
                            // The row's list is reparsed and serialised again with the new entry
                            // appended, in the same List.toString JSON form used elsewhere.
                            List<PurchaseInfoBean> depotNum = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                            PurchaseInfoBean kcBean = new PurchaseInfoBean();
                            kcBean.setDepot_id(bean1.getDepot_id());
                            kcBean.setGoods_id(bean.getGoods_id());
                            kcBean.setDepot_name(bean1.getDepot_name());
                            kcBean.setSizeParentList(bean.getSizeParentList());
                            kcBean.setColorIsTop(bean.isColorIsTop());
                            kcBean.setLock_color(bean.isLock_color());
                            kcBean.setLock_size(bean.isLock_size());

                            //获取规格尺码属性数量
                            int num = 0;
                            // Zero quantities are skipped; depot_number holds this warehouse's
                            // total for the goods as text.
                            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                    if (sizeListBean.getNum() != 0) {
                                        num += sizeListBean.getNum();
                                    }
                                }
                            }
                            kcBean.setDepot_number("" + num);


                            List<String> strings = new ArrayList<>();
                            for (PurchaseInfoBean bean2 : depotNum) {
                                String item = new Gson().toJson(bean2);
                                strings.add(item);
                            }
                            //具体项数据
                            String item = new Gson().toJson(kcBean);
                            strings.add(item);
                            depotBean.setList(strings.toString());

                            hashMap.put(bean.getGoods_id(), depotBean);
                        }else {
                            // First sighting: the row takes id, price, name, image and number from
                            // this entry.
                            PurchaseDepotBean depotBean = new PurchaseDepotBean();

                            //获取商品数量
                            int num = 0;
                            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                    if (sizeListBean.getNum() != 0) {
                                        num += sizeListBean.getNum();
                                    }
                                }
                            }

                            //分类管理中商品排版
                            depotBean.setGoods_id(bean.getGoods_id());
                            depotBean.setGoods_price(bean.getGoods_price());
                            depotBean.setGoods_name(bean.getGoods_name());
                            depotBean.setGoods_img(bean.getGoods_img());
                            depotBean.setGoods_order(bean.getGoods_order());

                            // The per-warehouse entry keeps the spec tree and lock flags that the
                            // PurchaseAddPop listener later reads from the first entry.
                            PurchaseInfoBean kcBean = new PurchaseInfoBean();
                            kcBean.setGoods_id(bean.getGoods_id());
                            kcBean.setDepot_id(bean1.getDepot_id());
                            kcBean.setDepot_name(bean1.getDepot_name());
                            kcBean.setSizeParentList(bean.getSizeParentList());
                            kcBean.setColorIsTop(bean.isColorIsTop());
                            kcBean.setLock_color(bean.isLock_color());
                            kcBean.setLock_size(bean.isLock_size());
                            kcBean.setDepot_number("" + num);

                            //具体项数据
                            List<String> strings = new ArrayList<>();
                            String item = new Gson().toJson(kcBean);
                            strings.add(item);

                            depotBean.setList(strings.toString());
                            hashMap.put(bean.getGoods_id(), depotBean);
                        }
                    }
                }
            }
        }
        KLog.e(hashMap.toString());

        // Row order follows HashMap key iteration, not the warehouse order of list1.
        for (String  key: hashMap.keySet()){
            kcDepotBean.add(hashMap.get(key));
        }
        mPurchaseAdd2Adapter.setNewData(kcDepotBean);

        setNum();
    }

    /**
     * Totals quantities and money over every goods not flagged goods_del in every warehouse row of
     * this scope, read straight from LitePal. Example: price "12.5" with size quantities 2 and 3
     * adds 5 to the count and 62.5 to the money, which is shown as "总金额: ¥" plus
     * RxStTool.Twoplaces of the sum.
     */
    public void setNum() {
        List<PurchaseDepotBean> list1 = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!list1.isEmpty()) {
            int sum = 0;
            double price = 0;
            for (PurchaseDepotBean purchaseDepotBean : list1) {
                List<PurchaseInfoBean> infoList = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                if (infoList != null && !infoList.isEmpty()) {
                    for (PurchaseInfoBean bean : infoList) {
                        if (!bean.isGoods_del()) {
                            // Double.valueOf throws when the price is not numeric text.
                            Double price1 = Double.valueOf(bean.getGoods_price());
                            List<PurchaseInfoBean.SizeParentListBean> sizeParentList = bean.getSizeParentList();
                            int num = 0;
                            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean1 : sizeList) {
                                    if (bean1.getNum() != 0) {
                                        num += bean1.getNum();
                                        sum += bean1.getNum();
                                    }
                                }
                            }
                            // Money is per goods: its unit price times its own count.
                            price += price1 * num;
                        }

                    }
                }
            }
            mTvNum.setText("总数量: " + sum);
            mTvPrice.setText("总金额: ¥" + RxStTool.Twoplaces(price));
            // The date section is shown when rows exist; this method does not hide it when none
            // do.
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            // No rows gives the zero labels that the settle check tests for.
            mTvNum.setText("总数量: " + 0);
            mTvPrice.setText("总金额: ¥0.00");
        }


    }

    /**
     * Turns the server preview into one PurchaseDepotBean per storehouse, whose list is a JSON
     * array of PurchaseInfoBean, and one TransferEditOldBean per goods that holds the same
     * quantities as StockBean JSON for the goods-delete dialog. Rows are appended, not merged, so
     * calling it twice for one scope doubles them.
     */
    private void saveData(PurchaseDepotFormalBean bean) {
        for (PurchaseDepotFormalBean.StorehouseListBean storehouseListBean : bean.getStorehouseList()) {
            PurchaseDepotBean depotBean = new PurchaseDepotBean();

            depotBean.setDepot_id(storehouseListBean.getStorehouseId() + "");
            depotBean.setDepot_name(storehouseListBean.getStorehouseName());
            depotBean.setType(mText_type);

            List<String> goodsListBeans = new ArrayList<>();
            for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean goodsListBean : storehouseListBean.getGoodsList()) {
                PurchaseInfoBean infoBean = new PurchaseInfoBean();

                // Discount levels and last price are carried over unchanged.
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
                // Colour counts as locked when any of the three levels blocks it, and size
                // likewise below. Example: only level 2 blocking still sets lock_color true.
                boolean colorIsLock = goodsListBean.isLevel1BlockColor();
                if (goodsListBean.isLevel2BlockColor()) {
                    colorIsLock = true;
                }
                if (goodsListBean.isLevel3BlockColor()) {
                    colorIsLock = true;
                }
                boolean sizeIsLock = goodsListBean.isLevel1Blocksize();
                if (goodsListBean.isLevel2Blocksize()) {
                    sizeIsLock = true;
                }
                if (goodsListBean.isLevel3Blocksize()) {
                    sizeIsLock = true;
                }
                infoBean.setLock_color(colorIsLock);
                infoBean.setLock_size(sizeIsLock);


                // Two parallel spec trees are built from the same data, PurchaseInfoBean's for the
                // goods JSON and StockBean's for the snapshot; they must stay in step because
                // deletion totals come from the snapshot.
                List<PurchaseInfoBean.SizeParentListBean> sizeParentListBeanList = new ArrayList<>();
                List<StockBean.SizeParentListBean> sizeParentList = new ArrayList<>();
                for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean.SpecListBean specListBean : goodsListBean.getSpecList()) {
                    StringBuilder num1 = new StringBuilder(specListBean.getParentName());

                    PurchaseInfoBean.SizeParentListBean sizeParentListBean = new PurchaseInfoBean.SizeParentListBean();
                    StockBean.SizeParentListBean sizeParentListBean1 = new StockBean.SizeParentListBean();

                    sizeParentListBean.setNum(0);
                    sizeParentListBean.setName(specListBean.getParentName());
                    sizeParentListBean.setId(specListBean.getParentId());

                    sizeParentListBean1.setNum(0);
                    sizeParentListBean1.setName(specListBean.getParentName());
                    sizeParentListBean1.setId(specListBean.getParentId());

                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeanList = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> sizeListBeanList1 = new ArrayList<>();
                    for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                        num1.append("-").append(childrenListBean.getChildrenlName());

                        PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                        StockBean.SizeParentListBean.SizeListBean sizeListBean1 = new StockBean.SizeParentListBean.SizeListBean();

                        // selectNum becomes the size quantity that setNum and setData add up.
                        sizeListBean.setNum(childrenListBean.getSelectNum());
                        sizeListBean.setId(childrenListBean.getChildrenlId());
                        sizeListBean.setSizeName(childrenListBean.getChildrenlName());
                        sizeListBean.setEnable(childrenListBean.isIsEnable());
                        sizeListBean.setSelect(childrenListBean.isSelect());

                        sizeListBean1.setNum(childrenListBean.getSelectNum());
                        sizeListBean1.setId(childrenListBean.getChildrenlId());
                        sizeListBean1.setSizeName(childrenListBean.getChildrenlName());
                        sizeListBean1.setEnable(childrenListBean.isIsEnable());
                        sizeListBean1.setSelect(childrenListBean.isSelect());

                        sizeListBeanList.add(sizeListBean);
                        sizeListBeanList1.add(sizeListBean1);
                        num1 = new StringBuilder(specListBean.getParentName());
                    }
                    sizeParentListBean.setSizeList(sizeListBeanList);
                    sizeParentListBeanList.add(sizeParentListBean);

                    sizeParentListBean1.setSizeList(sizeListBeanList1);
                    sizeParentList.add(sizeParentListBean1);
                }

                infoBean.setSizeParentList(sizeParentListBeanList);
                // Each goods is stored as compact Gson text; goodsListBeans.toString later joins
                // these into the JSON array saved on the warehouse row.
                String goods = new Gson().toJson(infoBean);
                goodsListBeans.add(goods);

                StockBean stockBean = new StockBean();
                stockBean.setSizeParentList(sizeParentList);

                TransferEditOldBean transferEditNewBean = new TransferEditOldBean();
                transferEditNewBean.setGoods_id(goodsListBean.getGoodsId() + "");
                transferEditNewBean.setGoods_name(goodsListBean.getGoodsName());
                transferEditNewBean.setGoods_code(goodsListBean.getGoodsNo());
                transferEditNewBean.setGoods_del(false);
                transferEditNewBean.setDepot_id(storehouseListBean.getStorehouseId() + "");
                // The snapshot keeps the spec tree as StockBean JSON in depot, which the
                // goods-delete dialog parses back with Gson.
                transferEditNewBean.setDepot(new Gson().toJson(stockBean));
                transferEditNewBean.setGoods_price(goodsListBean.getGoodsPrice());
                transferEditNewBean.setType(mText_type);
                // One snapshot per goods and warehouse, matching the goods_id, depot_id and type
                // filter the goods-delete dialog queries with.
                transferEditNewBean.save();
            }
            depotBean.setList(goodsListBeans.toString());

            // Saved after its goods loop so the row holds the complete list; its type is the scope
            // that setData and setNum filter on.
            depotBean.save();
        }
    }
}
