/*
 * Edits a saved purchase order when the "type" extra is "1", and adjusts goods on an existing
 * order for any other value. The draft is kept in LitePal tables, and every query is scoped by the
 * preference string read into mText_type. Each PurchaseDepotBean row is one warehouse, and its
 * list field holds a JSON array of PurchaseInfoBean entries. setData reads those rows into the
 * warehouse list, regroups them per goods for the second list, and then calls setNum, which writes
 * the totals into mTvNum and mTvPrice. Submitting reads those two texts back and passes them to
 * the presenter. Barcode scans go from BleLinkUtils through onScanSuccess to the presenter, and
 * loadData then opens a goods screen for the warehouse marked as the scan target.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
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
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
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
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.litepal.LitePal;

public class PurchaseEditActivity extends BaseActivity<PurchaseTaskPresenter> implements PurchaseTaskContract.View {

    /**
     * Shows the note. Submit sends this text as the note argument unchanged, and the note dialog
     * treats the placeholder "请输入备注信息" as empty when it fills in its default text.
     */
    @BindView(R.id.iv_node)
    TextView mEtNode;
    /**
     * Shown in place of mRv1 when the switch moves to the per-goods view (type1 false), and hidden
     * again when it moves back.
     */
    @BindView(R.id.llt_node)
    LinearLayout ll_layout;
    /**
     * Lists one PurchaseDepotBean row per warehouse, newest row id first, as loaded by setData.
     */
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    /**
     * Lists one synthetic PurchaseDepotBean per goods id, built by setData from all warehouse
     * rows.
     */
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Holds "总数量: " followed by the total quantity. Submit compares the whole text with "总数量: 0"
     * to detect an empty order and strips the prefix to get the number it sends.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    /**
     * Its text doubles as view state: onScanSuccess acts only while it reads "商品列表", which the
     * switch sets when it returns to the warehouse list.
     */
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    /**
     * Made visible whenever a warehouse is added or totals are computed, and hidden when the last
     * warehouse row is deleted.
     */
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.llt_ck_time)
    LinearLayout ll_time;
    /**
     * Holds "¥" followed by the total amount from setNum. Submit strips the "¥" and sends the rest
     * as the price.
     */
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv_image)
    RecyclerView mImageRv;
    /**
     * Visible only while selectList has images. onIsBlank and onActivityResult switch it.
     */
    @BindView(R.id.llt_img_show)
    LinearLayout llt_img_show;

    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    /**
     * mYear, mMonth and mDay start at today's date and then follow the last date picked. mMonth is
     * zero-based, as Calendar and DatePicker both use it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Today's date parsed with the same "yyyy-MM-dd" pattern as picked dates. It is the upper
     * bound the date picker checks against.
     */
    private long mStringToDate;
    /**
     * When type2 is false, the warehouse popup rewrites the row whose depot_id equals mDepot_id,
     * using mDepot_name as the old name, instead of adding a row.
     */
    private String mDepot_id;
    private String mDepot_name;
    /**
     * The goods entry last tapped in mRv2. The warehouse popup uses it when type1 is false to open
     * the quantity screen for that goods.
     */
    private PurchaseDepotBean mDepotBean;
    /**
     * Warehouses with status true from loadDepotList. It is null until that callback arrives, and
     * both popup builders check for that.
     */
    private List<InventoryBean> mDepotList;
    private PurchaseAddPop mAddPop;
    /**
     * True while the warehouse list (mRv1) is shown, false in the per-goods view. The popup
     * listener reads it to decide whether to open the quantity screen after adding a warehouse.
     */
    private boolean type1 = true;
    /**
     * Chooses between adding a new warehouse row (true) and rewriting an existing one (false) in
     * the popup listener, which sets it back to true each time it runs.
     */
    private boolean type2 = true;
    /**
     * Scope key for every LitePal query and write in this screen, so rows of other drafts stored
     * in the same tables are left alone.
     */
    private String mText_type;
    /**
     * Set to "1" when editing a purchase order. Any other value means adjusting goods, which hides
     * the add-warehouse button and routes a submit without images to changeGoods.
     */
    private String mType;
    private BleLinkUtils mBleLinkUtils;
    private QMUIDialog mBuilder_phone_show;
    /**
     * Images shown in the grid, holding at most 3 after a pick. Paths containing "https" count as
     * already uploaded and all others as local files.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * URLs of images removed from the grid, collected by onDel and sent to delImg as one JSON
     * array string when the order is submitted.
     */
    private JSONArray mJsonImgArray;
    /**
     * The last barcode passed to getSalesGoods. loadData stores it under the "qrcode" preference
     * for the selection screens.
     */
    private String mBarcode = "";
    /**
     * Cleared in onPause and set again in onResume, so scans that arrive while another screen is
     * in front are ignored.
     */
    private boolean show_activity_status = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and a module holding this view, then
        // injects mPresenter, which initData uses right away.
        DaggerPurchaseTaskComponent.builder()
                .appComponent(appComponent)
                .purchaseTaskModule(new PurchaseTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_task_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Writes "1" under the preference key "prcie_edit". Nothing in this class reads it back.
        RxSPTool.putString(this, "prcie_edit", "1");
        mJsonImgArray = new JSONArray();
        mText_type = RxSPTool.getString(this, "text_type");
        // The "type" extra is required: equals is called on it directly, so a missing extra throws
        // before the screen is set up.
        mType = getIntent().getStringExtra("type");
        if (mType.equals("1")) {
            initTopBar(mTopbar, "修改采购单");
            mTvCkAddDepot.setVisibility(View.VISIBLE);
        } else {
            initTopBar(mTopbar, "调整商品");
            mTvCkAddDepot.setVisibility(View.GONE);
        }
        mTvCkAddDepot.setText("+增加入库仓库");
        ll_ck_switch.setVisibility(View.VISIBLE);
        mTvName.setText("供应商: " + getIntent().getStringExtra("title"));
        String time_s = getIntent().getStringExtra("time");
        String node_s = getIntent().getStringExtra("note");
        String imageList = getIntent().getStringExtra("imageList");
        // The "imageList" extra is a JSON array of path strings. Each becomes a LocalMedia with
        // only its path set, and at submit a path containing "https" is sent as a remote image
        // rather than uploaded again.
        if (!TextUtils.isEmpty(imageList)) {
            llt_img_show.setVisibility(View.VISIBLE);
            List<String> ss = com.alibaba.fastjson.JSONArray.parseArray(imageList, String.class);
            for (String s : ss) {
                LocalMedia bean = new LocalMedia();
                bean.setPath(s);
                selectList.add(bean);
            }
        }
        Calendar ca = Calendar.getInstance();
        //获取年，月，日
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DATE);
        // Built without zero padding, so month index 2 and day 5 produce a string ending in
        // "-3-5". That is the same form the date picker writes, and it is parsed with the same
        // pattern.
        String s = mYear + "-" + (mMonth + 1) + "-" + mDay;
        // The date row is shown only when a "time" extra was passed. Otherwise the text view keeps
        // its layout text.
        if (!TextUtils.isEmpty(time_s)) {
            mTvTime.setText(time_s);
            ll_time.setVisibility(View.VISIBLE);
        }
        mEtNode.setText(node_s);
        mStringToDate = DateUtil.getStringToDate(s, "yyyy-MM-dd");
        // The warehouse list arrives later through loadDepotList. Until then mDepotList is null,
        // and getDepotPop1/getDepotPop2 request it again instead of copying it.
        mPresenter.getDepotList();
        // The boolean passed to the adapter is true only when editing a purchase order (mType
        // "1").
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, mType.equals("1"));
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_ck_add_goods:
                        ArmsUtils.startActivity(NewsDepotActivity.class);
                        break;
                    case R.id.llt_ck_code:
                        // Marks one warehouse row as the scan target. All rows for this draft are
                        // first set to false in the database. Then, in memory, tapping the active
                        // row clears every row, and tapping any other row clears the rest and sets
                        // that row. Finally the tapped row's flag is written back by its id. With
                        // rows A (active) and B, tapping B leaves only B set, and tapping B again
                        // leaves none set. This keeps at most one target, which is the row
                        // onScanSuccess and loadData look for.
                        if (mBleLinkUtils.getBleStatus()) {
                            ContentValues mContentValues = new ContentValues();
                            mContentValues.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, mContentValues, "type = ?", mText_type);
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
                            ContentValues mContentValues2 = new ContentValues();
                            mContentValues2.put("code_status", mPurchaseAdd1Adapter.getData().get(position).isCode_status());
                            LitePal.update(PurchaseDepotBean.class, mContentValues2, mPurchaseAdd1Adapter.getData().get(position).getId());
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                        } else {
                            // Without a connected scanner, every database flag for this draft is
                            // cleared, and in memory only the tapped row is turned off before the
                            // toast asks the user to connect one.
                            ContentValues mContentValues = new ContentValues();
                            mContentValues.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, mContentValues, "type = ?", mText_type);
                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(false);
                            }
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                            ToastTip.show(PurchaseEditActivity.this, "请连接扫码枪");
                        }
                        break;
                    case R.id.tv_sel_goods:
                        // The goods selection screen gets its warehouse through preferences, not
                        // intent extras. The "qrcode" preference is emptied so it carries no
                        // barcode from an earlier scan.
                        RxSPTool.putString(PurchaseEditActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(PurchaseEditActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        RxSPTool.putString(PurchaseEditActivity.this, "qrcode", "");
                        ArmsUtils.startActivity(PurchaseSelGoods1Activity.class);
                        break;
                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(PurchaseEditActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("确定删除仓库?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        //把选中删除
                                        int i = LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "", mText_type);
                                        if (i == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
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
                }
            }
        });
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(int position, int position1, String depot_id, String str) {
                // Stores the adapter's new JSON for that warehouse in the in-memory bean only.
                // setNum then recomputes the totals from the database rows.
                mPurchaseAdd1Adapter.getData().get(position).setList(str);
                setNum();
            }
        });
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2, mType);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                // Remembers the tapped goods and opens the warehouse popup without the warehouses
                // this goods already has. For that, getDepotPop2 reads the per-warehouse list that
                // setData built for this goods.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter adapter) {
                // Removes one goods from every warehouse it appears in. The adapter passed in
                // holds this goods' entries, one per warehouse. For each warehouse row with a
                // matching depot_id, entries with the same goods_id are dropped from its JSON
                // list, and the row is written back.
                new QMUIDialog.MessageDialogBuilder(PurchaseEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("是否删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                List<PurchaseDepotBean> data = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> data2 = adapter.getData();
                                KLog.e(data2);
                                for (PurchaseDepotBean bean : data) {
                                    List<String> list = new ArrayList<>();
                                    for (PurchaseInfoBean bean1 : data2) {
                                        if (bean.getDepot_id().equals(bean1.getDepot_id())) {
                                            List<PurchaseInfoBean> beans0 = com.alibaba.fastjson.JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                                            for (int i = 0; i < beans0.size(); i++) {
                                                KLog.e(beans0.get(i).getGoods_id());
                                                KLog.e(beans0.get(i).getGoods_id());
                                                if (beans0.get(i).getGoods_id().equals(bean1.getGoods_id())) {
                                                    // TransferEditOldBean rows record goods that were
                                                    // already on the order. If one exists, a
                                                    // TransferEditNew1Bean marked isDelete is saved or
                                                    // updated. Otherwise any pending
                                                    // TransferEditNew1Bean for this goods and warehouse
                                                    // is deleted.
                                                    List<TransferEditOldBean> goodsList = LitePal.where("goods_id = ? and depot_id = ? and type = ?",
                                                            bean1.getGoods_id(), bean1.getDepot_id(), mText_type)
                                                            .find(TransferEditOldBean.class);
                                                    if (!goodsList.isEmpty()) {
                                                        List<TransferEditNew1Bean> goodsLit = LitePal.where("goodsid = ? and depot_id = ? and type = ?",
                                                                bean1.getGoods_id(), bean1.getDepot_id(), mText_type)
                                                                .find(TransferEditNew1Bean.class);
                                                        TransferEditNew1Bean bean2 = new TransferEditNew1Bean();
                                                        String depots = goodsList.get(0).getDepot();
                                                        StockBean fromJson = new Gson().fromJson(depots, StockBean.class);
                                                        bean2.setIsDelete(true);
                                                        bean2.setType(mText_type);
                                                        int goodsCount = 0;
                                                        // Adds up every size quantity in the stored
                                                        // StockBean JSON. Sizes of 2 and 3 give a goodsCount
                                                        // of 5.
                                                        for (StockBean.SizeParentListBean bean3 : fromJson.getSizeParentList()) {
                                                            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : bean3.getSizeList()) {
                                                                int num = sizeListBean.getNum();
                                                                goodsCount = goodsCount + num;
                                                            }
                                                        }
                                                        bean2.setColorIsTop(goodsList.get(0).isColorIsTop());
                                                        bean2.setGoodsCount(goodsCount);
                                                        // Amount is count times the stored goods price,
                                                        // passed through RxStTool.Twoplaces. For example, 5
                                                        // pieces at "12.5" gives 62.5 before formatting.
                                                        bean2.setGoodsSellMoney(RxStTool.Twoplaces(goodsCount * Double.valueOf(goodsList.get(0).getGoods_price())));
                                                        bean2.setGoodsId(goodsList.get(0).getGoods_id());
                                                        bean2.setRetailPrice(goodsList.get(0).getGoods_price());
                                                        bean2.setTransferBillGoodsDetailList("[]");
                                                        bean2.setDepot_id(bean1.getDepot_id());
                                                        // Inserts the deletion record if none exists for
                                                        // this goods, warehouse and draft, and otherwise
                                                        // overwrites the matching rows.
                                                        if (goodsLit.isEmpty()) {
                                                            bean2.save();
                                                        } else {
                                                            bean2.updateAll("goodsid = ?  and depot_id = ? and type = ?",
                                                                    bean1.getGoods_id(), bean1.getDepot_id(), mText_type);
                                                        }
                                                    } else {
                                                        LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?",
                                                                bean1.getGoods_id(), bean1.getDepot_id(), mText_type);
                                                    }

                                                    beans0.remove(i);
                                                }
                                            }
                                            for (PurchaseInfoBean bean2 : beans0) {
                                                list.add(new Gson().toJson(bean2));
                                            }
                                            // List.toString wraps the JSON strings in brackets
                                            // separated by ", ", which yields JSON array text that
                                            // fastjson parses again in setData and setNum.
                                            bean.setList(list.toString());
                                            bean.updateAll("depot_id = ? and type = ?", bean.getDepot_id(), mText_type);
                                        }
                                    }
                                }
                                // Rebuilds both lists and the totals from the database once all
                                // warehouse rows are rewritten.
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
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String depot_id, String depot_name) {
                // In add mode a row is created only if this warehouse is not in the draft yet, so
                // choosing a warehouse already present adds nothing.
                if (type2) {
                    List<PurchaseDepotBean> beans = LitePal.where("depot_id = ? and type = ?", depot_id, mText_type)
                            .find(PurchaseDepotBean.class);
                    if (beans.isEmpty()) {
                        PurchaseDepotBean bean = new PurchaseDepotBean();
                        bean.setDepot_id(depot_id);
                        bean.setDepot_name(depot_name);
                        bean.setType(mText_type);
                        bean.save();
                    }
                } else {
                    List<PurchaseDepotBean> beans = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type)
                            .find(PurchaseDepotBean.class);
                    // Renaming works by text replacement inside the stored JSON. With mDepot_id
                    // "4" and a new depot_id "7", every "depot_id":"4" pair becomes
                    // "depot_id":"7", and the name pair is replaced the same way. beans.get(0)
                    // needs the old row to exist.
                    String depot0 = "\"depot_id\":\"" + mDepot_id + "\"";
                    String depot0v = "\"depot_id\":\"" + depot_id + "\"";
                    String depot1 = "\"depot_name\":\"" + mDepot_name + "\"";
                    String depot1v = "\"depot_name\":\"" + depot_name + "\"";
                    String list = beans.get(0).getList();
                    if (list != null) {
                        list = list.replace(depot0, depot0v).replace(depot1, depot1v);
                    }
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(depot_id);
                    bean.setDepot_name(depot_name);
                    bean.setList(list);
                    bean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }
                // In the per-goods view the new warehouse is for the goods in mDepotBean. Its
                // quantity screen opens with type "2", and the color order and lock flags come
                // from the first warehouse entry that setData put in that goods' list.
                if (!type1) {
                    //判断是否锁色锁码
                    RxSPTool.putString(PurchaseEditActivity.this, "warehouse_id", "" + depot_id);
                    RxSPTool.putString(PurchaseEditActivity.this, "warehouse_name", "" + depot_name);
                    Intent intent = new Intent(PurchaseEditActivity.this, PurchaseSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    List<PurchaseInfoBean> purchaseInfoBeans = com.alibaba.fastjson.JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", purchaseInfoBeans.get(0).isColorIsTop());
                    intent.putExtra("lockColor", purchaseInfoBeans.get(0).isLock_color());
                    intent.putExtra("lockSize", purchaseInfoBeans.get(0).isLock_size());
                    List<SelectGoodsBean.ListBean.SpecListBean> speclist = new ArrayList<>();

                    // Rebuilds the spec tree the quantity screen expects from the stored sizes,
                    // keeping each size's id, name, enabled flag, quantity and selected flag. The
                    // Serializable cast selects the putExtra overload for the list.
                    for (PurchaseInfoBean.SizeParentListBean parent : purchaseInfoBeans.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> children = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean size : parent.getSizeList()) {
                            children.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(size.getId(), size.getSizeName(), size.isEnable(), size.getNum(), size.isSelect()));
                        }
                        speclist.add(new SelectGoodsBean.ListBean.SpecListBean(parent.getId(), parent.getName(), children));
                    }
                    intent.putExtra("specList", (Serializable) speclist);
                    startActivity(intent);
                }
                // Shows the date row, closes the popup and reloads both lists, whichever branch
                // ran. type2 is set back to add mode afterwards.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
            }
        });
        initImage();
        // BleLinkUtils.getInstance returns the shared scanner helper, and this screen registers
        // its own scan listener on it.
        mBleLinkUtils = BleLinkUtils.getInstance(PurchaseEditActivity.this);
        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String res) {
                KLog.e(res);
                // A scan is handled only while this screen is resumed.
                if (show_activity_status) {
                    onScanSuccess(res);
                }
            }

            @Override
            public void on_Scan_erroe() {
                // On a scanner error no warehouse stays the scan target: the flags are cleared in
                // the database and in every adapter row.
                ContentValues mContentValues = new ContentValues();
                mContentValues.put("code_status", false);
                LitePal.updateAll(PurchaseDepotBean.class, mContentValues, "type = ?", mText_type);
                for (PurchaseDepotBean data : mPurchaseAdd1Adapter.getData()) {
                    data.setCode_status(false);
                }
                mPurchaseAdd1Adapter.notifyDataSetChanged();
            }
        });
    }

    private void initImage() {
        // Three-column grid, with the adapter limited to 3 images to match the picker and the cap
        // in onActivityResult.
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


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
        }

        @Override
        public void onDel(int position, String url) {
            // Only the URL is recorded here. The deletion request goes out in one delImg call when
            // the order is submitted.
            mJsonImgArray.put(url);
        }

        @Override
        public void onIsBlank(List<LocalMedia> isBlank) {
            // Hides the image row once the grid reports no images left.
            if (isBlank.isEmpty()) {
                llt_img_show.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // PictureConfig.CHOOSE_REQUEST is the request code passed to forResult in the image
                // picker. New picks are appended to the images already shown, up to 3 in total.
                case PictureConfig.CHOOSE_REQUEST:
                    for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                        if (selectList.size() >= 3) {
                            break;
                        }
                        selectList.add(media);
                    }
                    // The image row's visibility follows whether any image is left after the pick.
                    if (!selectList.isEmpty()) {
                        llt_img_show.setVisibility(View.VISIBLE);
                    } else {
                        llt_img_show.setVisibility(View.GONE);
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void loadDepotList(List<InventoryBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isStatus()) {
                data.remove(i);
                i--;
            }
        }
        mDepotList = data;
    }

    @OnClick({R.id.tv_ck_add_depot, R.id.tv_ck_purchase, R.id.ll_ck_switch, R.id.ll_ck_time, R.id.iv_ck_img, R.id.et_node})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_node:
                //输入框
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(PurchaseEditActivity.this);
                // The dialog is kept in mBuilder_phone_show so onScanSuccess can dismiss it when a
                // scan arrives. An empty entry on confirm only shows a toast and keeps the dialog
                // open.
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
                                if (text != null && text.length() > 0) {
                                    mEtNode.setText(text);
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(PurchaseEditActivity.this, "请输入备注信息");
                                }
                            }
                        })
                        .show();
                EditText editText = builder_phone.getEditText();
                // Puts the cursor after the existing note, unless the view still shows the
                // placeholder text.
                if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                //修改文本字体大小
                editText.setTextSize(14);
                break;
            case R.id.iv_ck_img:
                // The gallery opens only when both storage permissions are granted. Its result
                // returns through onActivityResult with PictureConfig.CHOOSE_REQUEST.
                XXPermissions.with(this)
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    PictureSelector.create(PurchaseEditActivity.this)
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
                                    ToastTip.show(PurchaseEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // quick is true when the permissions were denied permanently. The
                                // app settings page is opened so the user can grant them by hand.
                                if (quick) {
                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(PurchaseEditActivity.this, denied);
                                    ToastTip.show(PurchaseEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                } else {
                                    ToastTip.show(PurchaseEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }
                        });
                break;
            case R.id.tv_ck_add_depot:
                getDepotPop1();
                break;
            case R.id.tv_ck_purchase:
                // a drops to 0 when any warehouse row of this draft has a null, empty or "[]"
                // goods list, which blocks submitting.
                int a = 1;
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    List<PurchaseDepotBean> beans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    for (PurchaseDepotBean bean : beans) {
                        if (bean.getList() == null || bean.getList().isEmpty() || bean.getList().equals("[]")) {
                            a = 0;
                        }
                    }
                    if (a == 0) {
                        ToastTip.show(this, "请补齐仓库商品");
                    } else {
                        // Counts goods whose price is the exact string "0.00" and whose edit_price
                        // flag is false. A price written as "0" or "0.0" does not match.
                        int pramas = 0;
                        for (PurchaseDepotBean data : mPurchaseAdd1Adapter.getData()) {
                            List<PurchaseInfoBean> beans1 = com.alibaba.fastjson.JSONArray.parseArray(data.getList(), PurchaseInfoBean.class);
                            for (PurchaseInfoBean bean : beans1) {
                                boolean editPrice = bean.isEdit_price();
                                String goods_price = bean.getGoods_price();
                                if (goods_price.equals("0.00") && !editPrice) {
                                    pramas += 1;
                                }
                            }
                        }
                        // If any zero-price goods are found, the same submission runs only after
                        // the user confirms in PricePopup. Otherwise it runs at once.
                        if (pramas > 0) {
                            PricePopup mPopup = new PricePopup(PurchaseEditActivity.this, "确认");
                            mPopup.setListener(() -> {
                                // Disables the tapped button before any request. The view is also
                                // handed to the presenter calls below.
                                view.setEnabled(false);
                                //删除相册图片
                                if (mJsonImgArray.length() > 0) {
                                    mPresenter.delImg(mJsonImgArray.toString());
                                }
                                List<LocalMedia> myList = new ArrayList<>();
                                List<String> networkList = new ArrayList<>();
                                // Splits the images: paths containing "https" are already on the
                                // server and are passed on as paths, and the rest are local files
                                // to upload.
                                for (LocalMedia media : selectList) {
                                    KLog.e(media.getPath());
                                    if (!media.getPath().contains("https")) {
                                        //说明没有网络
                                        myList.add(media);
                                    } else {
                                        networkList.add(media.getPath());
                                    }
                                }
                                // With no images, type "1" saves through editPurchase and any
                                // other type through changeGoods with an empty image list. Local
                                // images go through uploadImg, which also gets the remote paths
                                // and the flag 3. Only remote images go to changeGoods with their
                                // paths. A missing "edit_id" extra is sent as "0".
                                if (networkList.isEmpty() && myList.isEmpty()) {
                                    KLog.e("没有图片");
                                    if (mType.equals("1")) {
                                        // The number and amount come from the text views with
                                        // their prefixes removed, so "总数量: 12" is sent as "12" and
                                        // "¥36.00" as "36.00". replaceAll takes a regex, and
                                        // neither prefix contains a metacharacter.
                                        mPresenter.editPurchase("" + getIntent().getIntExtra("edit_id", 0),
                                                mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                                mTvPrice.getText().toString().replaceAll("¥", ""),
                                                mEtNode.getText().toString(), "", view);
                                    } else {
                                        mPresenter.changeGoods("" + getIntent().getIntExtra("edit_id", 0),
                                                mTvPrice.getText().toString().replaceAll("¥", ""),
                                                mTvNum.getText().toString().replaceAll("总数量: ", ""), mEtNode.getText().toString(),
                                                mTvTime.getText().toString(), new ArrayList<>(), view);
                                    }
                                } else {
                                    if (!myList.isEmpty()) {
                                        KLog.e("有本地图片");
                                        mPresenter.uploadImg(getIntent().getIntExtra("edit_id", 0), myList,
                                                networkList, mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                                mTvPrice.getText().toString().replaceAll("¥", ""),
                                                mEtNode.getText().toString(), "", "", "", "", "", "", "", "", "",
                                                "", view, 3);
                                    } else {
                                        //没有本地图片 有网络的
                                        KLog.e("有网络图片");
                                        mPresenter.changeGoods("" + getIntent().getIntExtra("edit_id", 0),
                                                mTvPrice.getText().toString().replaceAll("¥", ""),
                                                mTvNum.getText().toString().replaceAll("总数量: ", ""), mEtNode.getText().toString(),
                                                mTvTime.getText().toString(), networkList, view);
                                    }
                                }
                            });
                            mPopup.showPopupWindow();
                        } else {
                            // The same sequence as in the PricePopup listener, run without
                            // confirmation because no goods has a zero price.
                            view.setEnabled(false);
                            //删除相册图片
                            if (mJsonImgArray.length() > 0) {
                                mPresenter.delImg(mJsonImgArray.toString());
                            }
                            List<LocalMedia> myList = new ArrayList<>();
                            List<String> networkList = new ArrayList<>();
                            for (LocalMedia media : selectList) {
                                KLog.e(media.getPath());
                                if (!media.getPath().contains("https")) {
                                    //说明没有网络
                                    myList.add(media);
                                } else {
                                    networkList.add(media.getPath());
                                }
                            }
                            if (networkList.isEmpty() && myList.isEmpty()) {
                                KLog.e("没有图片");
                                if (mType.equals("1")) {
                                    mPresenter.editPurchase("" + getIntent().getIntExtra("edit_id", 0),
                                            mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                            mTvPrice.getText().toString().replaceAll("¥", ""),
                                            mEtNode.getText().toString(), "", view);
                                } else {
                                    mPresenter.changeGoods("" + getIntent().getIntExtra("edit_id", 0),
                                            mTvPrice.getText().toString().replaceAll("¥", ""),
                                            mTvNum.getText().toString().replaceAll("总数量: ", ""), mEtNode.getText().toString(),
                                            mTvTime.getText().toString(), new ArrayList<>(), view);
                                }
                            } else {
                                if (!myList.isEmpty()) {
                                    KLog.e("有本地图片");
                                    mPresenter.uploadImg(getIntent().getIntExtra("edit_id", 0), myList,
                                            networkList, mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                            mTvPrice.getText().toString().replaceAll("¥", ""),
                                            mEtNode.getText().toString(), "", "", "", "", "", "", "", "", "",
                                            "", view, 3);
                                } else {
                                    //没有本地图片 有网络的
                                    KLog.e("有网络图片");
                                    mPresenter.changeGoods("" + getIntent().getIntExtra("edit_id", 0),
                                            mTvPrice.getText().toString().replaceAll("¥", ""),
                                            mTvNum.getText().toString().replaceAll("总数量: ", ""), mEtNode.getText().toString(),
                                            mTvTime.getText().toString(), networkList, view);
                                }
                            }
                        }
                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
            case R.id.ll_ck_switch:
                // Reloads both lists from the database before swapping views, so the view being
                // shown is current. The add-warehouse button comes back only for type "1".
                setData();
                if (type1) {
                    mTvCkAddDepot.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.GONE);
                    mTvCkSwitch.setText("仓库列表");
                    type1 = false;
                } else {
                    if (mType.equals("1")) {
                        mTvCkAddDepot.setVisibility(View.VISIBLE);
                    }
                    ll_layout.setVisibility(View.GONE);
                    mRv1.setVisibility(View.VISIBLE);
                    mTvCkSwitch.setText("商品列表");
                    type1 = true;
                }
                break;
            case R.id.ll_ck_time:
                // The picker opens on mYear, mMonth and mDay, which start at today and then follow
                // the last pick.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        // A picked date later than today is rejected with a toast. mYear, mMonth and
                        // mDay are updated before the check, so the picker reopens on the last pick
                        // either way.
                        if (DateUtil.getStringToDate(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd") > mStringToDate) {
                            ToastTip.show(PurchaseEditActivity.this, "选择日期不可超过今天");
                        } else {
                            // Written without zero padding: month index 0 and day 7 give a date
                            // ending in "-1-7". Submit sends this text as the date for
                            // changeGoods.
                            mTvTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops scan handling while another screen is in front. onResume turns it back on.
        show_activity_status = false;
    }

    /**
     * 显示仓库数据
     */
    private void getDepotPop1() {
        // If the warehouse list has not arrived yet, it is requested again and no popup is shown
        // this time, so the user has to tap again.
        if (mDepotList == null) {
            mPresenter.getDepotList();
            return;
        }
        // Works on a copy, so removing warehouses already in the draft leaves mDepotList whole for
        // later calls.
        List<InventoryBean> mList = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> beans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!beans.isEmpty()) {
            for (PurchaseDepotBean bean : beans) {
                for (int i = 0; i < mList.size(); i++) {
                    // A warehouse is matched by comparing the row's depot_id string with its
                    // numeric id converted to text.
                    if (bean.getDepot_id().equals("" + mList.get(i).getId())) {
                        mList.remove(i);
                    }
                }
            }
            if (mList.isEmpty()) {
                ToastTip.show(PurchaseEditActivity.this, "暂无可用仓库");
            } else {
                mAddPop.setData(mList);
                mAddPop.showPopupWindow();
            }
        } else {
            // With no rows in the draft, every enabled warehouse is offered.
            mAddPop.setData(mDepotList);
            mAddPop.showPopupWindow();
        }
    }

    @Override
    public void showLoading() {
        // Opens the shared loading dialog for this activity while a presenter request runs.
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
     * 显示仓库商品数据
     */
    private void getDepotPop2(String json) {
        // Same early return as getDepotPop1 when the warehouse list is still null.
        if (mDepotList == null) {
            mPresenter.getDepotList();
            return;
        }
        List<InventoryBean> mList = new ArrayList<>(mDepotList);
        // json is the per-warehouse list setData built for one goods. Warehouses already in it are
        // left out, so a goods cannot be added twice to the same warehouse.
        List<PurchaseInfoBean> beans = com.alibaba.fastjson.JSONArray.parseArray(json, PurchaseInfoBean.class);
        if (!beans.isEmpty()) {
            for (PurchaseInfoBean bean : beans) {
                for (int i = 0; i < mList.size(); i++) {
                    if (bean.getDepot_id().equals("" + mList.get(i).getId())) {
                        mList.remove(i);
                    }
                }
            }
            if (mList.isEmpty()) {
                ToastTip.show(PurchaseEditActivity.this, "暂无可用仓库");
            } else {
                mAddPop.setData(mList);
                mAddPop.showPopupWindow();
            }
        } else {
            // With an empty goods list, every enabled warehouse is offered.
            mAddPop.setData(mDepotList);
            mAddPop.showPopupWindow();
        }
    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean bean) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean data) {

    }

    @Override
    public void loadPurchaseData(List<PurchaseListBean.DataBean.ListBean> pageInfo) {

    }

    @Override
    public void loadPurchaseMoreData(List<PurchaseListBean.DataBean.ListBean> pageInfo) {

    }

    @Override
    public void loadSupplierData(ClientBean.DataBean data) {

    }

    @Override
    public void loadSupplierMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> data) {

    }

    @Override
    protected void onResume() {
        // Reloads from the database on every return, so changes saved by the goods selection and
        // quantity screens show up here.
        super.onResume();
        show_activity_status = true;
        setData();
    }

    private void setData() {
        // Rows come back newest id first. That order drives mRv1 and decides which warehouse's
        // goods fields are copied first for each goods in mRv2.
        List<PurchaseDepotBean> beans = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        mPurchaseAdd1Adapter.setNewData(beans);
        List<PurchaseDepotBean> adapter2 = new ArrayList<>();
        HashMap<String, PurchaseDepotBean> map = new HashMap<>();
        for (PurchaseDepotBean bean : beans) {
            List<PurchaseInfoBean> infoBeans = com.alibaba.fastjson.JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (infoBeans != null && !infoBeans.isEmpty()) {
                for (PurchaseInfoBean infoBean : infoBeans) {
                    // Goods flagged goods_del are left out of both the per-goods list and the
                    // totals in setNum.
                    if (!infoBean.isGoods_del()) {
                        KLog.e(infoBean.toString());
                        // The first warehouse holding a goods creates its grouped entry. Name,
                        // price, image and order number are copied from that warehouse's entry,
                        // and the list gets one entry per warehouse. Each entry carries the
                        // warehouse id and name and, as depot_number, the sum of its size
                        // quantities. For example, sizes 2 and 3 in one warehouse and 4 in another
                        // give entries of "5" and "4".
                        if (map.get(infoBean.getGoods_id()) == null) {
                            PurchaseDepotBean bean1 = new PurchaseDepotBean();
                            int goodsNum = 0;
                            for (PurchaseInfoBean.SizeParentListBean bean2 : infoBean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : bean2.getSizeList()) {
                                    if (sizeList.getNum() != 0) {
                                        goodsNum = goodsNum + sizeList.getNum();
                                    }
                                }
                            }
                            bean1.setStatus(infoBean.isStatus());
                            bean1.setGoods_id(infoBean.getGoods_id());
                            bean1.setGoods_price(infoBean.getGoods_price());
                            bean1.setGoods_name(infoBean.getGoods_name());
                            bean1.setGoods_img(infoBean.getGoods_img());
                            bean1.setGoods_order(infoBean.getGoods_order());
                            PurchaseInfoBean bean2 = new PurchaseInfoBean();
                            bean2.setGoods_id(infoBean.getGoods_id());
                            bean2.setStatus(infoBean.isStatus());
                            bean2.setDepot_id(bean.getDepot_id());
                            bean2.setDepot_name(bean.getDepot_name());
                            bean2.setDepot_number("" + goodsNum);
                            bean2.setSizeParentList(infoBean.getSizeParentList());
                            bean2.setColorIsTop(infoBean.isColorIsTop());
                            bean2.setLock_color(infoBean.isLock_color());
                            bean2.setLock_size(infoBean.isLock_size());
                            List<String> list = new ArrayList<>();
                            list.add(new Gson().toJson(bean2));
                            bean1.setList(list.toString());
                            map.put(infoBean.getGoods_id(), bean1);
                        } else {
                            PurchaseDepotBean bean1 = map.get(infoBean.getGoods_id());
                            // Adding another warehouse parses the stored list, converts each entry
                            // back to JSON and appends the new one, because the list is kept as a
                            // single string.
                            List<PurchaseInfoBean> infoBeans1 = com.alibaba.fastjson.JSONArray.parseArray(bean1.getList(), PurchaseInfoBean.class);
                            PurchaseInfoBean bean2 = new PurchaseInfoBean();
                            int goodsNum = 0;
                            for (PurchaseInfoBean.SizeParentListBean bean3 : infoBean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : bean3.getSizeList()) {
                                    if (sizeList.getNum() != 0) {
                                        goodsNum = goodsNum + sizeList.getNum();
                                    }
                                }
                            }
                            bean2.setStatus(infoBean.isStatus());
                            bean2.setDepot_id(bean.getDepot_id());
                            bean2.setGoods_id(infoBean.getGoods_id());
                            bean2.setDepot_name(bean.getDepot_name());
                            bean2.setSizeParentList(infoBean.getSizeParentList());
                            bean2.setColorIsTop(infoBean.isColorIsTop());
                            bean2.setLock_color(infoBean.isLock_color());
                            bean2.setLock_size(infoBean.isLock_size());
                            bean2.setDepot_number("" + goodsNum);
                            List<String> list = new ArrayList<>();
                            for (PurchaseInfoBean bean3 : infoBeans1) {
                                list.add(new Gson().toJson(bean3));
                            }
                            list.add(new Gson().toJson(bean2));
                            bean1.setList(list.toString());
                            map.put(infoBean.getGoods_id(), bean1);
                        }
                    }
                }
            }
        }
        KLog.e(map.toString());
        // HashMap key order is not the database order, so mRv2 may list goods in a different order
        // from mRv1.
        for (String key : map.keySet()) {
            adapter2.add(map.get(key));
        }
        mPurchaseAdd2Adapter.setNewData(adapter2);
        setNum();
    }

    public void setNum() {
        // Totals are recomputed from the database rows, not from the adapters. For each goods
        // entry that is not deleted, the price is multiplied by the sum of its size quantities:
        // price "10" with sizes 2 and 3 adds 5 to the count and 50 to the amount. Double.valueOf
        // throws if a stored price is not numeric.
        List<PurchaseDepotBean> beans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!beans.isEmpty()) {
            int num = 0;
            double price = 0;
            for (PurchaseDepotBean bean : beans) {
                List<PurchaseInfoBean> infoBeans = com.alibaba.fastjson.JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                if (infoBeans != null && !infoBeans.isEmpty()) {
                    for (PurchaseInfoBean infoBean : infoBeans) {
                        if (!infoBean.isGoods_del()) {
                            Double goodsPrice = Double.valueOf(infoBean.getGoods_price());
                            int num0 = 0;
                            for (PurchaseInfoBean.SizeParentListBean bean1 : infoBean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : bean1.getSizeList()) {
                                    if (sizeList.getNum() != 0) {
                                        num0 = num0 + sizeList.getNum();
                                        num = num + sizeList.getNum();
                                    }
                                }
                            }
                            price = price + (goodsPrice * num0);
                        }
                    }
                }
            }
            mTvNum.setText("总数量: " + num);
            mTvPrice.setText("¥" + RxStTool.Twoplaces(price));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mTvNum.setText("总数量: " + 0);
            mTvPrice.setText("¥0.00");
        }
    }

    public void onScanSuccess(String mBarcode) {
        // Finds the warehouse marked as the scan target. The toggle in the warehouse list keeps at
        // most one row set, and if several were set the last one would win.
        int num = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                boolean code_status = mPurchaseAdd1Adapter.getData().get(i).isCode_status();
                if (code_status) {
                    num = i;
                }
            }
        }
        // A scan goes ahead only with a non-empty barcode, at least one warehouse, a marked target
        // and the warehouse list in view. The open note dialog, if any, is dismissed so it does
        // not catch the scanner's input.
        if (!mBarcode.isEmpty() && !mPurchaseAdd1Adapter.getData().isEmpty() && num != -1) {
            if (mTvCkSwitch.getText().equals("商品列表")) {
                if (mBuilder_phone_show != null) {
                    mBuilder_phone_show.dismiss();
                }
                this.mBarcode = mBarcode;
                // The goods lookup goes out with the "sales_id" preference. Its result arrives in
                // loadData.
                mPresenter.getSalesGoods(mBarcode, RxSPTool.getString(this, "sales_id"));
            }
        }
    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> mList) {
        // Looks for the scan target again because the rows may have changed while the request was
        // running. With no target the result is dropped.
        int num = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                boolean code_status = mPurchaseAdd1Adapter.getData().get(i).isCode_status();
                if (code_status) {
                    num = i;
                }
            }
        }
        if (num != -1) {
            KLog.e(mList.size() + "");
            // The target warehouse and the scanned barcode are passed to the next screen through
            // preferences.
            RxSPTool.putString(this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(num).getDepot_id());
            RxSPTool.putString(this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(num).getDepot_name());
            RxSPTool.putString(this, "qrcode", mBarcode);
            // Exactly one match opens the quantity screen straight away. Zero or several matches
            // open the selection list instead.
            if (mList.size() == 1) {
                go_number(mList);
            } else {
                ArmsUtils.startActivity(PurchaseSelGoods1Activity.class);
            }
        }
    }

    private void go_number(List<SelectGoodsBean.ListBean> mList) {
        //判断是否锁色锁码
        boolean level0 = mList.get(0).isLevel1BlockColor();
        if (mList.get(0).isLevel2BlockColor()) {
            level0 = true;
        }
        if (mList.get(0).isLevel3BlockColor()) {
            level0 = true;
        }
        boolean level1 = mList.get(0).isLevel1BlockSize();
        if (mList.get(0).isLevel2BlockSize()) {
            level1 = true;
        }
        if (mList.get(0).isLevel3BlockSize()) {
            level1 = true;
        }
        Intent intent = new Intent(PurchaseEditActivity.this, PurchaseSelGoods2Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + mList.get(0).getId());
        intent.putExtra("goodsNo", mList.get(0).getGoodsNo());
        intent.putExtra("goodsName", mList.get(0).getGoodsName());
        // Price order: a retail price already saved in TransferEditNew1Bean for this goods in this
        // draft, from any warehouse, comes first. Next is a non-empty last price, and last a
        // discount picked by the "client_level" preference.
        List<TransferEditNew1Bean> bean = LitePal.where("goodsid = ? and type = ?", "" + mList.get(0).getId(), mText_type)
                .limit(1)
                .find(TransferEditNew1Bean.class);
        if (!bean.isEmpty()) {
            //如果当前商品有改价,使用改价
            intent.putExtra("goodsPrice", bean.get(0).getRetailPrice());
        } else if (!TextUtils.isEmpty(mList.get(0).getLastPrice())) {
            //都没改价上次售价不为空使用上次售价
            intent.putExtra("goodsPrice", mList.get(0).getLastPrice());
        } else {
            //都为空使用会员状态
            String client_level = RxSPTool.getString(this, "client_level");
            // Level "1" falls back from level 1 to 2 to 3 money, skipping values equal to the
            // exact string "0.0". Level "2" falls back from 2 to 3. Level "3" always uses level 3.
            // For example, at level "1" with level1 "0.0" and level2 "88.0", the price sent is
            // "88.0". If every step is "0.0", or the level is another value, no goodsPrice extra
            // is set.
            switch (client_level) {
                case "1":
                    if (mList.get(0).getLevel1DiscountMoney().equals("0.0")) {
                        if (mList.get(0).getLevel2DiscountMoney().equals("0.0")) {
                            if (!mList.get(0).getLevel3DiscountMoney().equals("0.0")) {
                                intent.putExtra("goodsPrice", "" + mList.get(0).getLevel3DiscountMoney());
                            }
                        } else {
                            intent.putExtra("goodsPrice", "" + mList.get(0).getLevel2DiscountMoney());
                        }
                    } else {
                        intent.putExtra("goodsPrice", "" + mList.get(0).getLevel1DiscountMoney());
                    }
                    break;
                case "2":
                    if (mList.get(0).getLevel2DiscountMoney().equals("0.0")) {
                        if (!mList.get(0).getLevel3DiscountMoney().equals("0.0")) {
                            intent.putExtra("goodsPrice", "" + mList.get(0).getLevel3DiscountMoney());
                        }
                    } else {
                        intent.putExtra("goodsPrice", "" + mList.get(0).getLevel2DiscountMoney());
                    }
                    break;
                case "3":
                    intent.putExtra("goodsPrice", "" + mList.get(0).getLevel3DiscountMoney());
                    break;
            }
        }
        // All three discount amounts and the last price are passed along as well, whichever price
        // was chosen above.
        intent.putExtra("levelMoney1", mList.get(0).getLevel1DiscountMoney());
        intent.putExtra("levelMoney2", mList.get(0).getLevel2DiscountMoney());
        intent.putExtra("levelMoney3", mList.get(0).getLevel3DiscountMoney());
        intent.putExtra("lastPrice", mList.get(0).getLastPrice());
        intent.putExtra("lockColor", level0);
        intent.putExtra("lockSize", level1);
        intent.putExtra("goodsMainImg", mList.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", mList.get(0).isColorIsTop());
        intent.putExtra("specList", (Serializable) mList.get(0).getSpecList());
        startActivity(intent);
    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean mListBeans) {

    }
}
