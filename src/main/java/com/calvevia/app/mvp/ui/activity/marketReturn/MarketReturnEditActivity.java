/*
 * Edits a saved return order, or adjusts its goods, from a local draft kept in LitePal as
 * PurchaseDepotBean rows; each row is one warehouse with a JSON list of goods and their size
 * quantities, and every query is scoped by type = mText_type. setData reads those rows and fills
 * two views from them: the warehouse list (mRv1) and a per-goods summary that merges the same
 * goods across warehouses (mRv2). setNum then recomputes the total quantity and price labels. A
 * Bluetooth scanner adds goods to whichever warehouse is marked with code_status: a scan goes to
 * the presenter's getSalesGoods, and loadData opens either the quantity screen or the selection
 * screen. Those screens hand over the warehouse through shared preferences, and onResume calls
 * setData again to pick up their changes. Submitting checks the totals and the drafts, then calls
 * uploadImg, changeGoods or editPurchase depending on the images present and on mType.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import android.annotation.SuppressLint;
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
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd2Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd3Adapter;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.FullyGridLayoutManager;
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
import java.util.Map;

import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * The View side of MarketReturnTaskContract. The presenter is injected in setupActivityComponent
 * and answers through loadDepotList and loadData.
 */
public class MarketReturnEditActivity extends BaseActivity<MarketReturnTaskPresenter> implements MarketReturnTaskContract.View {

    QMUITopBar mTopbar;
    TextView mEtNode;
    LinearLayout ll_time;

    /**
     * mType comes from the "type" extra, where "1" selects return-order editing. mText_type is
     * read from preferences and filters every LitePal query here. mDay_time is today's date as
     * "year-month-day" without zero padding. mBarcode holds the last scanned code until loadData
     * stores it as "qrcode".
     */
    private String mType, mDepot_id, mDepot_name, mText_type, mDay_time, mBarcode = "";
    /**
     * Today's date, parsed with DateUtil from mDay_time. The date picker rejects any later date by
     * comparing against this value.
     */
    private long mStringToDate;
    /**
     * The summary row last tapped in mRv2. The warehouse pop listener reads its goods fields and
     * first per-warehouse entry when type1 is false.
     */
    private PurchaseDepotBean mDepotBean;
    RecyclerView mImageRv;

    LinearLayout ll_ck_switch, ll_layout;
    TextView mTvName;
    /**
     * type1 is true while the warehouse list is showing and false while the goods summary is
     * showing. When type2 is true, the pop listener adds a warehouse row; otherwise it rewrites an
     * existing one. show_activity_status is false between onPause and onResume, and scanner
     * callbacks are ignored while it is false.
     */
    private boolean type1 = true, type2 = true, show_activity_status = true;
    /**
     * Images shown in the grid: network paths seeded from the "imageList" extra plus local picks
     * appended in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The note-editing dialog, kept so that a scan arriving while it is open can dismiss it.
     */
    private QMUIDialog mBuilder_phone_show;
    TextView mTvTime;
    /**
     * Initial date for the picker. It starts as today and is overwritten by every pick, even a
     * rejected one.
     */
    private int mYear, mMonth, mDay;
    LinearLayout mLlCkTime;
    TextView mTvNum, mTvPrice;
    TextView mTvCkPurchase;
    LinearLayout llt_img_show;
    /**
     * Enabled warehouses delivered by loadDepotList. It stays null until the presenter answers,
     * and both pop builders copy it.
     */
    private List<InventoryBean> mDepotList;
    private PurchaseAddPop mAddPop;
    /**
     * Paths removed from the image grid, collected by onDel and sent to the presenter's delImg
     * when the order is submitted.
     */
    private JSONArray mJsonImgArray;
    LinearLayout mLlLayoutTime;
    RecyclerView mRv1;
    RecyclerView mRv2;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    private GridImageAdapter mAdapter;
    private BleLinkUtils mBleLinkUtils;
    TextView mTvCkAddDepot;
    TextView mTvCkSwitch;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_market_return_task_add;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter, with this activity as the contract
        // View.
        DaggerMarketReturnTaskComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .marketReturnTaskModule(new MarketReturnTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Stores "1" under the "prcie_edit" preference key before any other setup.
        RxSPTool.putString(this, "prcie_edit", "1");
        mJsonImgArray = new JSONArray();
        mType = getIntent().getStringExtra("type");
        // The "imageList" extra is a JSON array of strings, parsed with fastjson. Each string
        // becomes a LocalMedia with only its path set. An empty or missing extra leaves the grid
        // container at its layout default.
        String imageList = getIntent().getStringExtra("imageList");
        if (!TextUtils.isEmpty(imageList)) {
            llt_img_show.setVisibility(View.VISIBLE);
            List<String> images = com.alibaba.fastjson.JSONArray.parseArray(imageList, String.class);
            for (String image : images) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(image);
                selectList.add(localMedia);
            }
        }
        // Mode "1" titles the screen as a return-order edit and shows the add-warehouse button;
        // any other value adjusts goods and hides that button.
        if (mType.equals("1")) {
            initTopBar(mTopbar, "修改退货单");
            mTvCkAddDepot.setVisibility(View.VISIBLE);
        } else {
            initTopBar(mTopbar, "调整商品");
            mTvCkAddDepot.setVisibility(View.GONE);
        }
        String time = getIntent().getStringExtra("time");
        String note = getIntent().getStringExtra("note");
        // A non-empty "time" extra shows the time row. mTvTime itself is set to today's date a few
        // lines below.
        if (!TextUtils.isEmpty(time)) {
            mTvTime.setText(time);
            ll_time.setVisibility(View.VISIBLE);
        }
        mEtNode.setText(note);
        // The draft type key from preferences. Every LitePal read, write and delete below filters
        // on it, so only drafts of this type are shown or totalled.
        mText_type = RxSPTool.getString(this, "text_type");
        ll_ck_switch.setVisibility(View.VISIBLE);
        mTvName.setText("客户: " + getIntent().getStringExtra("title"));
        // Calendar.MONTH is zero-based, hence the +1 when building mDay_time. For example, March 5
        // gives mMonth 2 and a string ending in "-3-5".
        Calendar ca = Calendar.getInstance();
        // 得到年份
        mYear = ca.get(Calendar.YEAR);
        // 得到月份
        mMonth = ca.get(Calendar.MONTH);
        // 得到天
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        mDay_time = mYear + "-" + (mMonth + 1) + "-" + mDay;
        mTvTime.setText(mDay_time);
        mStringToDate = DateUtil.getStringToDate(mDay_time, "yyyy-MM-dd");

        // Asynchronous warehouse fetch. Its result arrives in loadDepotList and is needed before
        // either warehouse pop can open.
        mPresenter.getDepotList();

        // Warehouse list adapter. Its flag is true only in return-order mode.
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, mType.equals("1"));
        RecyclerViewHelper.initRecyclerViewV(MarketReturnEditActivity.this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view clicks inside a warehouse row. position indexes the adapter's current
                // data.
                switch (view.getId()) {
                    case R.id.tv_ck_add_goods: {
                        ArmsUtils.startActivity(NewsDepotActivity.class);
                        break;
                    }

                    // Writes the tapped warehouse's id and name to preferences just before opening
                    // the selection screen, the same keys loadData writes after a scan. qrcode is
                    // cleared here because no code was scanned.
                    case R.id.tv_sel_goods: {
                        RxSPTool.putString(MarketReturnEditActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(MarketReturnEditActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        RxSPTool.putString(MarketReturnEditActivity.this, "qrcode", "");
                        ArmsUtils.startActivity(MarketReturnSelGoods1Activity.class);
                        break;
                    }

                    case R.id.iv_del: {
                        //删除仓库
                        new QMUIDialog.MessageDialogBuilder(MarketReturnEditActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("确定删除仓库?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        //将草稿记录里仓库数据删除
                                        int i = LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id(), mText_type);
                                        if (i == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // With no warehouses left, the time layout is hidden and
                                        // the time and note are reset to today and empty.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText(mDay_time);
                                            mEtNode.setText("");
                                        }
                                        // Totals are read again from the database, so they reflect
                                        // the deleted row.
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

                    case R.id.llt_ck_code: {
                        // With the scanner connected, the tap toggles which single warehouse
                        // receives scans. The database flags are cleared first, then the in-memory
                        // flags, and only the tapped row's new flag is written back by id.
                        // Example: with A selected, tapping B selects B and clears A; tapping B
                        // again leaves none selected.
                        if (mBleLinkUtils.getBleStatus()) {
                            //此处将选中状态改为未选pos不选中
                            ContentValues values = new ContentValues();
                            values.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                //再次点击已选中的仓库则取消选中
                                for (PurchaseDepotBean purchaseDepotBean : mPurchaseAdd1Adapter.getData()) {
                                    purchaseDepotBean.setCode_status(false);
                                }
                            } else {
                                //将所有仓库改为未选中
                                for (PurchaseDepotBean purchaseDepotBean : mPurchaseAdd1Adapter.getData()) {
                                    purchaseDepotBean.setCode_status(false);
                                }
                                //更改选中
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(true);
                            }
                            //将该仓库选中状态保存数据库
                            ContentValues values3 = new ContentValues();
                            values3.put("code_status", mPurchaseAdd1Adapter.getData().get(position).isCode_status());
                            LitePal.update(PurchaseDepotBean.class, values3, mPurchaseAdd1Adapter.getData().get(position).getId());
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                        } else {
                            // Without a scanner, every stored flag of this type is cleared, the
                            // tapped row is deselected in memory, and a toast asks for the scanner
                            // to be connected.
                            ContentValues values = new ContentValues();
                            values.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(false);
                            }
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                            ToastTip.show(MarketReturnEditActivity.this, "请连接扫码枪");

                        }
                        break;
                    }
                }
            }
        });
        // Receives the edited size list JSON for warehouse row pos. setNum totals the database
        // rows, not this in-memory list.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(int pos, int data_pos, String image, String sizeList) {
                mPurchaseAdd1Adapter.getData().get(pos).setList(sizeList);
                setNum();
            }
        });
        // Goods summary adapter built from the merged lists in setData. The mode string is passed
        // through as is.
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2, mType);
        RecyclerViewHelper.initRecyclerViewV(MarketReturnEditActivity.this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int pos) {
                // Remembers the tapped goods and opens the warehouse pop limited to warehouses
                // that do not already hold it.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(pos);
                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(int pos, PurchaseAdd3Adapter purchaseAdd3Adapter) {
                //数据库删除仓库下这个商品
                new QMUIDialog.MessageDialogBuilder(MarketReturnEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("是否删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                //当前所有仓库数据
                                List<PurchaseDepotBean> adapter1Bean = mPurchaseAdd1Adapter.getData();
                                //要删除的商品数据
                                List<PurchaseInfoBean> adapter2 = purchaseAdd3Adapter.getData();
                                KLog.e(adapter2);
                                //遍历对比看1或2里有没有一摸一样的
                                for (PurchaseDepotBean bean1 : adapter1Bean) {
                                    List<String> jsonStrings = new ArrayList<>();
                                    for (PurchaseInfoBean bean : adapter2) {
                                        if (bean1.getDepot_id().equals(bean.getDepot_id())) {
                                            List<PurchaseInfoBean> parse = com.alibaba.fastjson.JSONArray.parseArray(bean1.getList(), PurchaseInfoBean.class);
                                            for (int i = 0; i < parse.size(); i++) {
                                                KLog.e(parse.get(i).getGoods_id());
                                                KLog.e(parse.get(i).getGoods_id());
                                                if (parse.get(i).getGoods_id().equals(bean.getGoods_id())) {
                                                    //找到选中商品进行删除赋值操作
                                                    List<TransferEditOldBean> find = LitePal.where("goods_id = ? and depot_id = ? and type = ?", bean.getGoods_id(), bean.getDepot_id(), mText_type).find(TransferEditOldBean.class);
                                                    if (!find.isEmpty()) {
                                                        //如果在数据库中找到该商品则操作
                                                        List<TransferEditNew1Bean> last = LitePal.where("goodsid = ? and depot_id = ? and type = ?", bean.getGoods_id(), bean.getDepot_id(), mText_type).find(TransferEditNew1Bean.class);
                                                        TransferEditNew1Bean transferEditNew1Bean = new TransferEditNew1Bean();
                                                        TransferEditOldBean transferEditOldBean = find.get(0);
                                                        String adapter1NewBean = transferEditOldBean.getDepot();
                                                        // The original row's depot field is JSON for a
                                                        // StockBean, whose size quantities are summed below.
                                                        StockBean stockBean = new Gson().fromJson(adapter1NewBean, StockBean.class);
                                                        transferEditNew1Bean.setIsDelete(true);
                                                        transferEditNew1Bean.setColorIsTop(transferEditOldBean.isColorIsTop());
                                                        transferEditNew1Bean.setType(mText_type);
                                                        //数量求和
                                                        int i1 = 0;
                                                        for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                                                            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                                                i1 = i1 + sizeListBean.getNum();
                                                            }
                                                        }
                                                        transferEditNew1Bean.setGoodsCount(i1);
                                                        //价格
                                                        double sellMoney = i1 * Double.valueOf(transferEditOldBean.getGoods_price());
                                                        transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(sellMoney));
                                                        transferEditNew1Bean.setGoodsId(transferEditOldBean.getGoods_id());
                                                        transferEditNew1Bean.setRetailPrice(transferEditOldBean.getGoods_price());
                                                        // The deletion record carries an empty detail list.
                                                        transferEditNew1Bean.setTransferBillGoodsDetailList("[]");
                                                        transferEditNew1Bean.setDepot_id(bean.getDepot_id());
                                                        if (last.isEmpty()) {
                                                            //如果没有则直接新增一条商品
                                                            transferEditNew1Bean.save();
                                                        } else {
                                                            //如果有则修改
                                                            transferEditNew1Bean.updateAll("goodsid = ?  and depot_id = ? and type = ?", bean.getGoods_id(), bean.getDepot_id(), mText_type);
                                                        }
                                                    } else {
                                                        //没找到该商品 则直接删掉
                                                        LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?", bean.getGoods_id(), bean.getDepot_id(), mText_type);
                                                    }
                                                    // The matched entry is dropped from the parsed list,
                                                    // so it is left out when the list is written back
                                                    // below.
                                                    parse.remove(i);
                                                }
                                            }
                                            // Rebuilds the JSON array from Gson strings.
                                            // ArrayList.toString joins the objects as "[{...},
                                            // {...}]", and an empty list gives "[]", which the
                                            // submit check treats as an unfilled warehouse.
                                            for (PurchaseInfoBean purchaseInfoBean : parse) {
                                                jsonStrings.add(new Gson().toJson(purchaseInfoBean));
                                            }
                                            bean1.setList(jsonStrings.toString());
                                            // Saves the trimmed list to this warehouse's draft row
                                            // for the current type.
                                            bean1.updateAll("depot_id = ? and type = ?", bean1.getDepot_id(), mText_type);
                                        }
                                    }
                                }
                                // Rebuilds both lists and the totals from the updated database.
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
        // Warehouse picker used both to add a warehouse and to choose the target warehouse for a
        // summary goods. The back key does not close it.
        mAddPop = new PurchaseAddPop(this);
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String id, String name) {
                // Adding: a warehouse already in the draft for this type is not saved a second
                // time.
                if (type2) {
                    //查询记录
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", id, mText_type).find(PurchaseDepotBean.class);
                    if (purchaseDepotBeans.isEmpty()) {
                        //没有记录则新增
                        PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                        purchaseDepotBean.setDepot_id(id);
                        purchaseDepotBean.setDepot_name(name);
                        purchaseDepotBean.setType(mText_type);
                        purchaseDepotBean.save();
                    }
                } else {
                    //修改本地记录里仓库
                    List<PurchaseDepotBean> find = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
                    //将json 中带 mDepot_id 的替换成 id 带mDepot_name的替换成name
                    String id1 = "\"depot_id\":\"" + mDepot_id + "\"";
                    String id2 = "\"depot_id\":\"" + id + "\"";
                    String name1 = "\"depot_name\":\"" + mDepot_name + "\"";
                    String name2 = "\"depot_name\":\"" + name + "\"";
                    //将修改后的记录保存进本地
                    String replaceAll = find.get(0).getList() == null ? null : find.get(0).getList().replace(id1, id2).replace(name1, name2);
                    PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                    purchaseDepotBean.setDepot_id(id);
                    purchaseDepotBean.setDepot_name(name);
                    purchaseDepotBean.setList(replaceAll);
                    purchaseDepotBean.updateAll("depot_id = ?", mDepot_id);
                }
                // While the goods summary is showing, picking a warehouse opens
                // MarketSelGoods2Activity in mode "2" for mDepotBean in that warehouse. The colour
                // and size locks and the spec list are taken from the goods' first per-warehouse
                // entry.
                if (!type1) {
                    RxSPTool.putString(MarketReturnEditActivity.this, "warehouse_id", "" + id);
                    RxSPTool.putString(MarketReturnEditActivity.this, "warehouse_name", "" + name);
                    Intent intent = new Intent(MarketReturnEditActivity.this, MarketSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    List<PurchaseInfoBean> purchaseInfoBean = com.alibaba.fastjson.JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", purchaseInfoBean.get(0).isColorIsTop());
                    intent.putExtra("lockColor", purchaseInfoBean.get(0).isLock_color());
                    intent.putExtra("lockSize", purchaseInfoBean.get(0).isLock_size());
                    // Converts the stored size tree into the SelectGoodsBean spec shape, keeping
                    // each size's id, name, enable flag, quantity and selection.
                    List<SelectGoodsBean.ListBean.SpecListBean> itemBeans = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> itemBeans2 = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            itemBeans2.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
                        }
                        itemBeans.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), itemBeans2));
                    }
                    intent.putExtra("specList", (Serializable) itemBeans);
                    startActivity(intent);
                }
                // After either branch, the time row is shown, the pop is closed, the lists are
                // rebuilt and add mode is restored.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
            }
        });

        initImage();
        mBleLinkUtils = BleLinkUtils.getInstance(this);
        // Scans are handled only while the activity is in the foreground; see
        // show_activity_status.
        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String res) {
                KLog.e(res);
                if (show_activity_status) {
                    onScanSuccess(res);
                }
            }

            @Override
            public void on_Scan_erroe() {
                //未连接到扫码枪
                //此处将选中状态改为未选pos不选中
                ContentValues values = new ContentValues();
                values.put("code_status", false);
                LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
                for (PurchaseDepotBean purchaseDepotBean : mPurchaseAdd1Adapter.getData()) {
                    purchaseDepotBean.setCode_status(false);
                }
                mPurchaseAdd1Adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops scanner results from reaching onScanSuccess while another screen is on top.
        show_activity_status = false;
    }

    /**
     * Grid callbacks. Adding a picture is started from iv_ck_img instead, so onAddPicClick does
     * nothing. Every deleted path, local or network, is queued for delImg, and the grid container
     * is hidden once the list is empty.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

        }

        @Override
        public void onDel(int pos, String path) {
            mJsonImgArray.put(path);
        }

        @Override
        public void onIsBlank(List<LocalMedia> mList) {
            if (mList.isEmpty()) {
                llt_img_show.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Three-column grid over selectList that accepts at most three images. Tapping an image opens
     * a preview at that index.
     */
    private void initImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mImageRv.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //预览图片
                startPreview(selectList, position);
            }
        });
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(3);
        mImageRv.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, or a cancelled pick, leave the images unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // PictureConfig.CHOOSE_REQUEST must match the request code passed to forResult. New picks are appended to
                // selectList.
                case PictureConfig.CHOOSE_REQUEST: {
                    //图片选择结果
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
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
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Filters out disabled warehouses in place. The i-- re-checks the index that the next element
     * shifts into, so consecutive disabled entries are all removed. Example: [on, off, off, on]
     * becomes [on, on]. The presenter's list object itself is stored.
     */
    @Override
    public void loadDepotList(List<InventoryBean> list) {
        //只保留启用的仓库
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isStatus()) {
                list.remove(i);
                i--;
            }
        }
        mDepotList = list;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife binds the @OnClick handler below after the base onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.et_node, R.id.iv_ck_img,
            R.id.ll_ck_switch, R.id.tv_ck_add_depot, R.id.ll_ck_time, R.id.tv_ck_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_node: {
                // Edits the note in a text dialog. The placeholder text is not copied in as
                // default text, the cursor is placed at the end, and OK is refused on empty input,
                // so the dialog cannot clear a note.
                QMUIDialog.EditTextDialogBuilder builderPhone = new QMUIDialog.EditTextDialogBuilder(this);
                mBuilder_phone_show = builderPhone.setTitle("备注信息")
                        .setPlaceholder("在此输入备注信息")
                        .setInputType((InputType.TYPE_CLASS_TEXT))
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
                                CharSequence text = builderPhone.getEditText().getText();
                                if (text != null && text.length() > 0) {
                                    mEtNode.setText(text);
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(MarketReturnEditActivity.this, "请输入备注信息");
                                }
                            }
                        })
                        .show();
                EditText editText = builderPhone.getEditText();
                if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                editText.setTextSize(14);
                break;
            }

            case R.id.iv_ck_img: {
                // Asks for storage read/write permission before opening the gallery. The result
                // returns with CHOOSE_REQUEST to onActivityResult.
                XXPermissions.with(this)
                        .permission("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    PictureSelector.create(MarketReturnEditActivity.this)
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
                                    ToastTip.show(MarketReturnEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // When quick is true, XXPermissions' settings screen is opened so
                                // the user can grant storage access by hand.
                                if (quick) {
                                    XXPermissions.startPermissionActivity(MarketReturnEditActivity.this, denied);
                                    ToastTip.show(MarketReturnEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                } else {
                                    ToastTip.show(MarketReturnEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }
                        });



                break;
            }

            // setData runs first so whichever list becomes visible is rebuilt from the database.
            // Hiding the warehouse list also hides the add-warehouse button, and scans are then
            // ignored by onScanSuccess.
            case R.id.ll_ck_switch: {
                setData();
                if (type1) {
                    //开
                    mTvCkAddDepot.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.GONE);
                    mTvCkSwitch.setText("仓库列表");
                    type1 = false;
                } else {
                    //关
                    if (mType.equals("1")) {

                        mTvCkAddDepot.setVisibility(View.VISIBLE);
                    }
                    mTvCkAddDepot.setVisibility(View.VISIBLE);
                    ll_layout.setVisibility(View.GONE);
                    mRv1.setVisibility(View.VISIBLE);
                    mTvCkSwitch.setText("商品列表");
                    type1 = true;
                }
                break;
            }

            // The picker opens on mYear/mMonth/mDay. A later date than today is refused by
            // comparing the parsed value with mStringToDate, and today itself is accepted.
            case R.id.ll_ck_time: {
                DatePickerDialog date = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int Year, int monthOfYear, int dayOfMonth) {
                        // mYear, mMonth and mDay change even when the date is rejected, so the
                        // picker reopens on the last pick.
                        mYear = Year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        long date1 = DateUtil.getStringToDate(Year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
                        if (date1 > mStringToDate) {
                            ToastTip.show(MarketReturnEditActivity.this, "选择日期不可超过今天");
                            return;
                        }
                        mTvTime.setText(Year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                date.show();
                break;
            }

            case R.id.tv_ck_add_depot: {
                // Opens the warehouse pop in add mode, with warehouses already in the draft left
                // out.
                getDepotPop1();
                break;
            }

            case R.id.tv_ck_purchase: {
                //提交
                if (mTvNum.getText().toString().equals("总数量: 0")) {
                    ToastTip.show(this, "请选择商品");
                } else {
                    //只要存在仓库数据为空或0,则不存储
                    List<PurchaseDepotBean> anyCard = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    boolean isNo = true;
                    for (PurchaseDepotBean purchaseDepotBean : anyCard) {
                        if (purchaseDepotBean.getList() == null || purchaseDepotBean.getList().isEmpty() || purchaseDepotBean.getList().equals("[]")) {
                            isNo = false;
                        }
                    }
                    if (!isNo) {
                        ToastTip.show(MarketReturnEditActivity.this, "请补齐仓库商品");
                        return;
                    }
                    //删除服务器上已移除的图片
                    if (mJsonImgArray.length() > 0) {
                        mPresenter.delImg(mJsonImgArray.toString());
                    }
                    // The submit view is disabled here and handed to whichever presenter call
                    // follows.
                    view.setEnabled(false);
                    List<LocalMedia> mListLocalImage = new ArrayList<>();
                    List<String> mListNetImage = new ArrayList<>();
                    // A path containing "https" counts as a network image; anything else is a
                    // local file to upload.
                    for (LocalMedia s : selectList) {
                        KLog.e(s.getPath());
                        //所有图片
                        if (!s.getPath().contains("https")) {
                            //本地图片
                            mListLocalImage.add(s);
                        } else {
                            //网络图片
                            mListNetImage.add(s.getPath());
                        }
                    }
                    // Chooses the route. If there are any local images, they are uploaded together
                    // with the network URLs. If there are only network images, changeGoods
                    // receives them and the time. With no images, mode "1" calls editPurchase and
                    // other modes call changeGoods with an empty list. Count and price are the
                    // label texts with their prefixes stripped, so "¥62.50" is sent as "62.50". A
                    // missing "edit_id" becomes 0.
                    if (!mListNetImage.isEmpty() || !mListLocalImage.isEmpty()) {
                        //只要有图片
                        if (!mListLocalImage.isEmpty()) {
                            //有本地图片
                            KLog.e("有本地图片");
                            mPresenter.uploadImg(getIntent().getIntExtra("edit_id", 0), mListLocalImage, mListNetImage
                                    , mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""),
                                    mEtNode.getText().toString(),
                                    "", "", "", "", "", "", "", "", "", "", view, 3);
                        } else {
                            //只有网络图片
                            KLog.e("有网络图片");
                            mPresenter.changeGoods(String.valueOf(getIntent().getIntExtra("edit_id", 0)), mTvPrice.getText().toString().replaceAll("¥", ""),
                                    mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mEtNode.getText().toString(),
                                    mTvTime.getText().toString()
                                    , mListNetImage,view);
                        }
                    } else {
                        //全无
                        KLog.e("没有图片");
                        if (mType.equals("1")) {
                            //提交
                            mPresenter.editPurchase(getIntent().getIntExtra("edit_id", 0) + "", mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mTvPrice.getText().toString().replaceAll("¥", ""),
                                    mEtNode.getText().toString(), "", view);
                        } else {
                            mPresenter.changeGoods(String.valueOf(getIntent().getIntExtra("edit_id", 0)), mTvPrice.getText().toString().replaceAll("¥", ""),
                                    mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mEtNode.getText().toString(),
                                    mTvTime.getText().toString()
                                    , new ArrayList<>(),view);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Requires loadDepotList to have run, since a null mDepotList makes the copy throw. Warehouses
     * already in the draft are removed from the copy. Example: warehouses 1, 2 and 3 with 2 in the
     * draft show 1 and 3. If none remain, a toast replaces the pop.
     */
    private void getDepotPop1() {
        List<InventoryBean> inventoryBeans = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> all = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        //去重,并将其数据弹出相同的
        if (!all.isEmpty()) {
            for (int i = 0; i < all.size(); i++) {
                for (int j = 0; j < inventoryBeans.size(); j++) {
                    if (all.get(i).getDepot_id().equals("" + inventoryBeans.get(j).getId())) {
                        inventoryBeans.remove(j);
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
     * Same filtering, but against the warehouses listed in one goods' per-warehouse entries.
     * Picking a warehouse then routes through the pop listener's !type1 branch.
     */
    private void getDepotPop2(String goods_list) {
        List<InventoryBean> inventoryBeans = new ArrayList<>(mDepotList);//源自mDepotList
        List<PurchaseInfoBean> purchaseGoodsBeans = com.alibaba.fastjson.JSONArray.parseArray(goods_list, PurchaseInfoBean.class);
        //去重,并将其数据弹出相同的
        if (!purchaseGoodsBeans.isEmpty()) {
            for (int i = 0; i < purchaseGoodsBeans.size(); i++) {
                for (int j = 0; j < inventoryBeans.size(); j++) {
                    if (purchaseGoodsBeans.get(i).getDepot_id().equals("" + inventoryBeans.get(j).getId())) {
                        inventoryBeans.remove(j);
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


    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables scanner handling and reloads the lists, which picks up goods saved by the
        // selection screens while this one was paused.
        show_activity_status = true;
        setData();
    }

    /**
     * Rows are read newest first, so the warehouse list shows the latest-added warehouse at the
     * top.
     */
    private void setData() {
        List<PurchaseDepotBean> online = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        //最新的在最前面
        mPurchaseAdd1Adapter.setNewData(online);

        //按商品汇总的调整商品列表
        List<PurchaseDepotBean> goodsList = new ArrayList<>();
        // Maps each goods id to a summary row whose list holds one entry per warehouse containing
        // that goods. Example: goods G with 3 units in A and 2 in B yields one summary whose
        // entries carry depot_number "3" and "2".
        Map<String, PurchaseDepotBean> goodsMsg = new HashMap<>();
        //第一层循环,仓库
        for (PurchaseDepotBean depotBean : online) {
            // A null or empty list means the warehouse has no goods yet. It appears in the
            // warehouse list but adds nothing to the summary.
            List<PurchaseInfoBean> purchaseGoodsBeans = com.alibaba.fastjson.JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
            if (purchaseGoodsBeans == null || purchaseGoodsBeans.isEmpty()) {
                continue;
            }
            //第二层循环,仓库下的商品
            for (PurchaseInfoBean goodsBean : purchaseGoodsBeans) {
                // Entries flagged goods_del are skipped here and in setNum.
                if (goodsBean.isGoods_del()) {
                    continue;
                }
                // A goods already seen in another warehouse: its summary list is parsed, extended
                // with this warehouse's entry and written back as JSON.
                if (goodsMsg.get(goodsBean.getGoods_id()) != null) {
                    //商品已存进去了,就将另一个同款商品合并进去
                    PurchaseDepotBean depotBean11 = goodsMsg.get(goodsBean.getGoods_id());
                    List<PurchaseInfoBean> goodsList1 = com.alibaba.fastjson.JSONArray.parseArray(depotBean11.getList(), PurchaseInfoBean.class);

                    //将商品所在仓库数据添加进去
                    PurchaseInfoBean goodsBean1 = new PurchaseInfoBean();
                    goodsBean1.setStatus(goodsBean.isStatus());
                    goodsBean1.setDepot_id(depotBean.getDepot_id());
                    goodsBean1.setGoods_id(goodsBean.getGoods_id());
                    goodsBean1.setDepot_name(depotBean.getDepot_name());
                    goodsBean1.setSizeParentList(goodsBean.getSizeParentList());
                    goodsBean1.setColorIsTop(goodsBean.isColorIsTop());
                    goodsBean1.setLock_color(goodsBean.isLock_color());
                    goodsBean1.setLock_size(goodsBean.isLock_size());
                    // Only this warehouse's quantity is stored on the entry. Zero sizes are
                    // skipped, although adding them would not change the sum.
                    int size = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : goodsBean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            if (sizeListBean.getNum() != 0) {
                                size = size + sizeListBean.getNum();
                            }
                        }
                    }
                    goodsBean1.setDepot_number(size + "");
                    List<String> cc = new ArrayList<>();
                    for (PurchaseInfoBean bean : goodsList1) {
                        cc.add(new Gson().toJson(bean));
                    }
                    cc.add(new Gson().toJson(goodsBean1));
                    depotBean11.setList(cc.toString());
                    goodsMsg.put(goodsBean.getGoods_id(), depotBean11);
                } else {
                    //没有就,新建存主仓库
                    PurchaseDepotBean depotBean1 = new PurchaseDepotBean();
                    //累加商品数量
                    int num = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : goodsBean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            if (sizeListBean.getNum() != 0) {
                                num = num + sizeListBean.getNum();
                            }
                        }
                    }
                    depotBean1.setStatus(goodsBean.isStatus());
                    depotBean1.setGoods_id(goodsBean.getGoods_id());
                    depotBean1.setGoods_price(goodsBean.getGoods_price());
                    depotBean1.setGoods_name(goodsBean.getGoods_name());
                    depotBean1.setGoods_img(goodsBean.getGoods_img());
                    depotBean1.setGoods_order(goodsBean.getGoods_order());
                    depotBean1.setType(mText_type);
                    //首先添加本身仓库
                    PurchaseInfoBean purchaseGoodsBean2 = new PurchaseInfoBean();
                    purchaseGoodsBean2.setGoods_id(goodsBean.getGoods_id());
                    purchaseGoodsBean2.setDepot_id(depotBean.getDepot_id());
                    purchaseGoodsBean2.setDepot_name(depotBean.getDepot_name());
                    purchaseGoodsBean2.setDepot_number("" + num);
                    purchaseGoodsBean2.setStatus(goodsBean.isStatus());
                    purchaseGoodsBean2.setSizeParentList(goodsBean.getSizeParentList());
                    purchaseGoodsBean2.setColorIsTop(goodsBean.isColorIsTop());
                    //复制锁色和锁码
                    purchaseGoodsBean2.setLock_color(goodsBean.isLock_color());
                    purchaseGoodsBean2.setLock_size(goodsBean.isLock_size());
                    //因为是第一次存放商品,所以此条件下只给一个
                    List<String> cc = new ArrayList<>();
                    cc.add(new Gson().toJson(purchaseGoodsBean2));
                    //将商品仓库,重新加入总数据列表
                    depotBean1.setList(cc.toString());
                    goodsMsg.put(goodsBean.getGoods_id(), depotBean1);
                }
            }
        }
        // HashMap iteration order is unspecified, so the summary order does not follow warehouse
        // order.
        for (Object key : goodsMsg.keySet()) {
            goodsList.add(goodsMsg.get(key));
        }
        //赋值调整商品列表
        mPurchaseAdd2Adapter.setNewData(goodsList);
        setNum();
    }

    /**
     * Totals every non-deleted entry in all draft rows of this type, adding price times that
     * entry's quantity. Example: price "10" with sizes 2 and 1 gives 30, and price "5" with 4
     * units gives 20, so the labels show 7 and "¥" plus Twoplaces(50.0).
     */
    public void setNum() {
        List<PurchaseDepotBean> online = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (online.isEmpty()) {
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("¥0.00");
        } else {
            double price = 0;
            int num = 0;
            for (PurchaseDepotBean depotBean : online) {
                List<PurchaseInfoBean> purchaseInfoBean = com.alibaba.fastjson.JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                if (purchaseInfoBean != null && !purchaseInfoBean.isEmpty()) {
                    for (PurchaseInfoBean infoBean : purchaseInfoBean) {
                        if (infoBean.isGoods_del()) {
                            continue;
                        }
                        Double goods_price = Double.valueOf(infoBean.getGoods_price());
                        int number = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    number = number + sizeListBean.getNum();
                                    num = num + sizeListBean.getNum();
                                }
                            }
                        }
                        double a = goods_price * number;
                        price = price + a;
                    }
                }
            }
            mTvNum.setText("总数量: " + num);
            mTvPrice.setText("¥" + RxStTool.Twoplaces(price));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        }
    }

    //扫码
    public void onScanSuccess(String s) {
        // If several rows are flagged, the last flagged index wins. -1 means no scan target is
        // chosen.
        int isCode = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    //此仓库为扫码枪记录仓库
                    isCode = i;
                }
            }
        }
        //非空 扫码成功,所在仓库不能为空 且 在主界面
        if (!s.isEmpty() && !mPurchaseAdd1Adapter.getData().isEmpty() && isCode != -1 && mTvCkSwitch.getText().equals("商品列表")) {
            // Closes the note dialog so it does not stay open over the screen that opens next.
            if (mBuilder_phone_show != null) {
                mBuilder_phone_show.dismiss();
            }
            mBarcode = s;
            // Looks up the code for the "sales_id" from preferences. Matches come back through
            // loadData.
            mPresenter.getSalesGoods(s, RxSPTool.getString(this, "sales_id"));
        }
    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> list) {
        // The target warehouse is found again when the result arrives, because the selection may
        // have changed since the scan.
        int checkNumber = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    //此仓库为扫码枪记录仓库
                    checkNumber = i;
                }
            }
        }
        // If no warehouse is flagged by now, the result is dropped.
        if (checkNumber != -1) {
            //判断商品列表,多个跳多个,一个跳一个
            KLog.e(list.size() + "");
            String warehouse_id = "" + mPurchaseAdd1Adapter.getData().get(checkNumber).getDepot_id();
            String warehouse_name = "" + mPurchaseAdd1Adapter.getData().get(checkNumber).getDepot_name();
            RxSPTool.putString(this, "warehouse_id", warehouse_id);
            RxSPTool.putString(this, "warehouse_name", warehouse_name);
            RxSPTool.putString(this, "qrcode", mBarcode);
            // Exactly one match opens the quantity screen directly. Zero or several matches open
            // the selection screen, which receives the barcode through the "qrcode" preference.
            if (list.size() == 1) {
                //自动进入输入数量界面
                go_number(list);
            } else {
                //进入商品选择界面
                ArmsUtils.startActivity(MarketReturnSelGoods1Activity.class);
            }
        }
    }

    /**
     * A colour or size lock at any of the three levels turns that lock on.
     */
    private void go_number(List<SelectGoodsBean.ListBean> list) {
        //锁阶层查阅
        boolean lockColor = list.get(0).isLevel1BlockColor();
        if (list.get(0).isLevel2BlockColor()) {
            lockColor = true;
        }
        if (list.get(0).isLevel3BlockColor()) {
            lockColor = true;
        }
        //锁阶层查阅
        boolean lockSize = list.get(0).isLevel1BlockSize();
        if (list.get(0).isLevel2BlockSize()) {
            lockSize = true;
        }
        if (list.get(0).isLevel3BlockSize()) {
            lockSize = true;
        }
        Intent intent = new Intent(this, MarketReturnSelGoods2Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + list.get(0).getId());
        intent.putExtra("goodsNo", list.get(0).getGoodsNo());
        intent.putExtra("goodsName", list.get(0).getGoodsName());
        //判断数据库是否已存储过此商品,有的话则直接获取存储的值
        List<TransferEditNew1Bean> keepGoodsList = LitePal.where("goodsid = ? and type = ?", list.get(0).getId() + "", mText_type).limit(1).find(TransferEditNew1Bean.class);
        if (!keepGoodsList.isEmpty()) {
            intent.putExtra("goodsPrice", keepGoodsList.get(0).getRetailPrice());
        } else {
            if (!TextUtils.isEmpty(list.get(0).getLastPrice())) {
                //使用上一次的价格
                intent.putExtra("goodsPrice", list.get(0).getLastPrice());
            } else {
                //本客户等级
                String clientLevel = RxSPTool.getString(this, "client_level");
                // Level "1" tries the level 1, 2 and 3 discounts in turn and takes the first that
                // is not "0.0". Level "2" starts at level 2, and level "3" uses level 3 as is.
                // Example: level 1 "0.0" and level 2 "15.0" give "15.0". If all are zero, or the
                // level is unknown, no goodsPrice extra is sent.
                switch (clientLevel) {
                    case "1": {
                        //存储第一个不为0的数值
                        if (list.get(0).getLevel1DiscountMoney().equals("0.0")) {
                            if (list.get(0).getLevel2DiscountMoney().equals("0.0")) {
                                if (!list.get(0).getLevel3DiscountMoney().equals("0.0")) {
                                    intent.putExtra("goodsPrice", list.get(0).getLevel3DiscountMoney() + "");
                                }
                            } else {
                                intent.putExtra("goodsPrice", list.get(0).getLevel2DiscountMoney() + "");
                            }
                        } else {
                            intent.putExtra("goodsPrice", list.get(0).getLevel1DiscountMoney() + "");
                        }
                        break;
                    }
                    case "2": {
                        if (list.get(0).getLevel2DiscountMoney().equals("0.0")) {
                            if (!list.get(0).getLevel3DiscountMoney().equals("0.0")) {
                                intent.putExtra("goodsPrice", list.get(0).getLevel3DiscountMoney() + "");
                            }
                        } else {
                            intent.putExtra("goodsPrice", list.get(0).getLevel2DiscountMoney() + "");
                        }
                        break;
                    }
                    case "3": {
                        intent.putExtra("goodsPrice", list.get(0).getLevel3DiscountMoney() + "");
                        break;
                    }
                }
            }
        }
        // All three level discounts and the last price are passed regardless of which one set
        // goodsPrice.
        intent.putExtra("levelMoney1", list.get(0).getLevel1DiscountMoney());
        intent.putExtra("levelMoney2", list.get(0).getLevel2DiscountMoney());
        intent.putExtra("levelMoney3", list.get(0).getLevel3DiscountMoney());
        intent.putExtra("lastPrice", list.get(0).getLastPrice());
        intent.putExtra("lockColor", lockColor);
        intent.putExtra("lockSize", lockSize);
        intent.putExtra("goodsMainImg", list.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", list.get(0).isColorIsTop());
        intent.putExtra("specList", (Serializable) list.get(0).getSpecList());
        startActivity(intent);
    }

    /**
     * Contract callbacks this screen does not use; the ones below leave the lists untouched.
     */
    @Override
    public void loadMergePreview(PurchaseDepotFormalBean purchaseDepotNewBean) {
    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean purchaseDepotListBean) {
    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean purchaseGoodsList1Bean) {
    }


    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> recordBean) {

    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> recordBean) {

    }
}
