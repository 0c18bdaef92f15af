/*
 * Collects a sales order draft that is kept in the local LitePal database rather than in memory.
 * Each PurchaseDepotBean row is one warehouse in the draft, found by depot_id plus the draft key
 * read from shared preferences, and it holds its goods as a JSON array string of PurchaseInfoBean
 * entries. setData reads those rows and feeds them as-is to the warehouse list. It also regroups
 * them by goods id for the goods list, then calls setNum to write the quantity and amount labels.
 * Submitting parses the numbers back out of those labels. Leaving always goes through saveData,
 * which can keep or delete the draft rows.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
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
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.MarketTaskPresenter;
import com.calvevia.app.mvp.ui.activity.InventoryManageActivity;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd2Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd3Adapter;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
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

import org.litepal.LitePal;

/**
 * 添加销售单
 */
public class MarketAddActivity extends BaseActivity<MarketTaskPresenter> implements MarketTaskContract.View {

    QMUITopBar mTopbar;
    RecyclerView mRv1;
    RecyclerView mRv2;
    TextView mTvNum;
    TextView mTvPrice;
    LinearLayout mLlLayoutTime;
    LinearLayout ll_layout;
    LinearLayout mLlDepot;
    LinearLayout mLlCkTime;
    LinearLayout ll_ck_switch;
    TextView mTvCkSwitch;
    TextView mTvName;
    TextView mTvTime;
    TextView mTvCkAddDepot;
    TextView mTvCkPurchase;
    EditText mEtNode;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    private PurchaseAddPop mAddPop;
    /**
     * Warehouses from the last loadDepotList with an active status; it is only assigned when the
     * server list is non-empty, and both popup builders copy it before filtering.
     */
    private List<InventoryBean> mDepotList;
    /**
     * Goods-level row last tapped in the goods list; the popup listener reads its goods fields and
     * first entry when the goods view is showing.
     */
    private PurchaseDepotBean mDepotBean;
    /**
     * Warehouse whose name was tapped in the warehouse list; the popup listener uses this id and
     * name to find that row and rewrite it to the newly picked warehouse.
     */
    private String mDepot_id;
    private String mDepot_name;
    /**
     * True while the warehouse list is shown and false while the goods list is shown; ll_ck_switch
     * flips it, and when false a popup pick also opens MarketSelGoods2Activity.
     */
    private boolean type1 = true;
    /**
     * True means the next popup pick adds a warehouse; tapping a warehouse name sets it false so
     * the pick replaces that warehouse instead, and every pick resets it to true.
     */
    private boolean type2 = true;
    /**
     * Draft key; every LitePal query and delete in this screen filters the type column by it, so
     * rows of other drafts are never touched here.
     */
    private String mText_type;
    /**
     * Date last shown in the picker, with the month zero-based as Calendar and DatePickerDialog
     * use it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Today's date parsed by DateUtil.getStringToDate; picked dates that parse to a larger value
     * are rejected.
     */
    private long mStringToDate;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph with this activity as the contract view, which supplies
        // mPresenter used by onResume and the submit click.
        DaggerMarketTaskComponent
                .builder()
                .appComponent(appComponent)
                .marketTaskModule(new MarketTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_market_task_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "添加销售单");
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        RxSPTool.putString(this, "prcie_edit", "0");
        // The draft key is written to shared preferences before this screen opens; if absent,
        // queries run with whatever value RxSPTool returns and saveData just closes.
        mText_type = RxSPTool.getString(this, "text_type");
        mTvName.setText(getIntent().getStringExtra("title"));
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, so one is added; month index 2 and day 5 give "...-3-5", the
        // same format used by the date picker and its future-date check.
        String time = mYear + "-" + (mMonth + 1) + "-" + mDay;
        mTvTime.setText(time);
        mStringToDate = DateUtil.getStringToDate(time, "yyyy-MM-dd");
        mTvCkAddDepot.setText("+添加出库仓库");
        // Warehouse list adapter; it receives the raw draft rows from setData, newest first.
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_sel_goods:
                        // The target warehouse is passed to the goods picker through shared
                        // preferences, not intent extras.
                        RxSPTool.putString(MarketAddActivity.this, "warehouse_id", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "");
                        RxSPTool.putString(MarketAddActivity.this, "warehouse_name", mPurchaseAdd1Adapter.getData().get(position).getDepot_name() + "");
                        ArmsUtils.startActivity(MarketSelGoods1Activity.class);
                        break;
                    case R.id.tv_name:
                        KLog.e("11111");
                        // Marks the next popup pick as a replacement of this warehouse rather than
                        // an addition.
                        type2 = false;
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();
                        getDepotPop1();
                        break;
                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(MarketAddActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("确定删除仓库?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The row is deleted by warehouse and draft key first, and
                                        // the adapter item is removed only when exactly one row
                                        // went, so the list never drops an item that still exists
                                        // in the database.
                                        int i = LitePal.deleteAll(PurchaseDepotBean.class,
                                                "depot_id = ? and type = ?",
                                                mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "",
                                                mText_type
                                        );
                                        if (i == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // With no warehouses left the time and remark area is
                                        // hidden again.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                        }
                                        // Totals and the list switch are recomputed from the
                                        // database after the delete.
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
            public void onItemClick(String depot_id, String list) {
                // A fresh bean carrying only the new list string is used, so LitePal updates just
                // that column on the matching row and leaves id, name and type as stored.
                PurchaseDepotBean bean = new PurchaseDepotBean();
                bean.setList(list);
                bean.updateAll("depot_id = ? and type = ?", depot_id, mText_type);
                setNum();
            }
        });
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);

        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the warehouse popup for this goods, excluding warehouses that already hold
                // it; the remembered row is needed later by the popup listener.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter adapter) {
                // Deletes one goods from every warehouse that holds it; adapter is the goods row's
                // inner list, whose entries name the warehouses involved.
                new QMUIDialog.MessageDialogBuilder(MarketAddActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // For each draft warehouse with a matching inner entry, the
                                // warehouse's JSON is parsed, entries with this goods id are
                                // dropped, and the rest are re-serialized.
                                List<PurchaseDepotBean> data = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> data1 = adapter.getData();
                                for (PurchaseDepotBean bean : data) {
                                    List<String> strings = new ArrayList<>();
                                    for (PurchaseInfoBean bean1 : data1) {
                                        if (bean.getDepot_id().equals(bean1.getDepot_id())) {
                                            List<PurchaseInfoBean> list = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                                            KLog.e(list.toString());
                                            for (int i = 0; i < list.size(); i++) {
                                                KLog.e(list.get(i).getGoods_id());
                                                KLog.e(bean1.getGoods_id());
                                                if (list.get(i).getGoods_id().equals(bean1.getGoods_id())) {
                                                    list.remove(i);
                                                }
                                            }
                                            for (PurchaseInfoBean bean2 : list) {
                                                strings.add(new Gson().toJson(bean2));
                                            }
                                            // Joining Gson strings with List.toString gives
                                            // "[{...}, {...}]", a valid JSON array; when nothing
                                            // is left it gives "[]", which later parses to an
                                            // empty list.
                                            bean.setList(strings.toString());
                                            bean.updateAll("depot_id = ? and type = ?", bean.getDepot_id(), mText_type);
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
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String depot_id, String depot_name) {
                // Adding mode: a row is saved only if none exists for this warehouse and draft, so
                // picking the same warehouse twice creates no duplicate.
                if (type2) {
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", depot_id, mText_type).find(PurchaseDepotBean.class);
                    if (purchaseDepotBeans.isEmpty()) {
                        PurchaseDepotBean bean = new PurchaseDepotBean();
                        bean.setDepot_id(depot_id);
                        bean.setDepot_name(depot_name);
                        bean.setType(mText_type);
                        bean.save();
                    }
                } else {
                    // Move the selected depot's goods to the newly chosen depot by rewriting ids and names in the stored JSON
                    List<PurchaseDepotBean> purchaseDepotBeans =
                            LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
                    // The switch to the new warehouse is done by text replacement on the stored
                    // JSON, matching the compact "key":"value" form Gson writes; with old id 3 and
                    // new id 7, "depot_id":"3" becomes "depot_id":"7" in every entry.
                    String oldDepot_id = "\"depot_id\":\"" + mDepot_id + "\"";
                    String newDepot_id = "\"depot_id\":\"" + depot_id + "\"";
                    String oldDepot_name = "\"depot_name\":\"" + mDepot_name + "\"";
                    String newDepot_name = "\"depot_name\":\"" + depot_name + "\"";
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(depot_id);
                    bean.setDepot_name(depot_name);
                    // The list column is only rewritten when it has content; otherwise only id and
                    // name are updated on the old row.
                    if (purchaseDepotBeans.get(0).getList() != null && !TextUtils.isEmpty(purchaseDepotBeans.get(0).getList())) {
                        bean.setList(purchaseDepotBeans.get(0).getList().replace(oldDepot_id, newDepot_id).replace(oldDepot_name, newDepot_name));
                    }
                    // The update is matched on the old warehouse id, so the existing row is
                    // renamed in place rather than a new one being added.
                    bean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }
                // In the goods view a pick also adds this goods to the chosen warehouse by opening
                // the spec screen preset with the tapped goods.
                if (!type1) {
                    RxSPTool.putString(MarketAddActivity.this, "warehouse_id", depot_id + "");
                    RxSPTool.putString(MarketAddActivity.this, "warehouse_name", depot_name + "");
                    Intent intent = new Intent(MarketAddActivity.this, MarketSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", mDepotBean.getGoods_id() + "");
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    // The first stored entry is the template for colour and size locks and for the
                    // size tree sent to the next screen.
                    List<PurchaseInfoBean> list = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", list.get(0).isColorIsTop());
                    intent.putExtra("lockColor", list.get(0).isLock_color());
                    intent.putExtra("lockSize", list.get(0).isLock_size());
                    // The size tree is copied into SpecListBean and ChildrenListBean objects with
                    // the same ids, names, enable flags, counts and selection, and the ArrayList
                    // is passed as a Serializable extra.
                    List<SelectGoodsBean.ListBean.SpecListBean> arrayList = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : list.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            childrenList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(),
                                    sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
                        }
                        arrayList.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), childrenList));
                    }
                    intent.putExtra("specList", (Serializable) arrayList);
                    startActivity(intent);
                }
                // After any pick the time area is shown, the list is refreshed and type2 returns
                // to adding mode for the next pick.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
                showQh();
            }
        });
        showQh();
    }

    /**
     * Shows the warehouse/goods switch only when the draft holds at least two warehouses; with
     * one, both views would show the same goods.
     */
    private void showQh() {
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (purchaseDepotBeans.size() >= 2) {
            ll_ck_switch.setVisibility(View.VISIBLE);
        } else {
            ll_ck_switch.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDepotList(List<InventoryBean> depotList) {
        // An empty server list shows mLlDepot instead, whose tv_ck_depot click opens
        // InventoryManageActivity.
        if (!depotList.isEmpty()) {
            mTvCkAddDepot.setVisibility(View.VISIBLE);
            mLlDepot.setVisibility(View.GONE);
            List<InventoryBean> inventoryBeans = new ArrayList<>();
            // Only warehouses whose status is true are offered anywhere in this screen.
            for (InventoryBean bean : depotList) {
                if (bean.isStatus()) {
                    inventoryBeans.add(bean);
                }
            }
            mDepotList = inventoryBeans;
            // With exactly one active warehouse and an empty draft, that warehouse is added
            // automatically, so the user can pick goods at once.
            if (mDepotList.size() == 1) {
                List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                if (purchaseDepotBeans.isEmpty()) {
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(inventoryBeans.get(0).getId() + "");
                    bean.setDepot_name(inventoryBeans.get(0).getStorehouseName());
                    bean.setType(mText_type);
                    bean.save();
                }
                mLlLayoutTime.setVisibility(View.VISIBLE);
                setData();
            }
        } else {
            mLlDepot.setVisibility(View.VISIBLE);
            mTvCkAddDepot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Click handler for the submit, warehouse setup, date, list switch and add-warehouse views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //预览生成订单
            case R.id.tv_ck_purchase:
                // Emptiness is judged from the label that setNum writes, so that label text and
                // this check must stay identical.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    boolean isTrue = true;
                    List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    // Each warehouse row in the draft must have a non-empty list string; one
                    // warehouse with no goods blocks submission.
                    for (PurchaseDepotBean bean : purchaseDepotBeans) {
                        if (bean.getList() != null && !bean.getList().isEmpty()) {

                        } else {
                            isTrue = false;
                        }
                    }
                    if (!isTrue) {
                        ToastTip.show(this, "请补齐仓库商品");
                        return;
                    }
                    // The button is disabled before the request and passed to the presenter.
                    view.setEnabled(false);
                    // Quantity and amount are recovered by stripping the label prefixes that
                    // setNum writes, turning a quantity label of 12 into "12" and an amount of
                    // 35.50 into "35.50".
                    mPresenter.addPurchase(mTvNum.getText().toString().replaceAll("总数量: ", ""),
                            mTvPrice.getText().toString().replaceAll("总金额: ¥", ""), mEtNode.getText().toString(), "", view);
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
            case R.id.tv_ck_depot:
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;
            case R.id.ll_ck_time:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Year, month and day are stored before the future-date check, so the
                        // picker reopens on them even when the pick is rejected.
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        long stringToDate = DateUtil.getStringToDate(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
                        // Only dates after today are refused; picking today itself passes.
                        if (stringToDate > mStringToDate) {
                            ToastTip.show(MarketAddActivity.this, "选择日期不可超过今天");
                            return;
                        }
                        mTvTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.ll_ck_switch:
                // The data is rebuilt before toggling so the newly shown list is current.
                setData();
                if (type1) {
                    mTvCkAddDepot.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.GONE);
                    mTvCkSwitch.setText("仓库列表");
                    type1 = false;
                } else {
                    mTvCkAddDepot.setVisibility(View.VISIBLE);
                    ll_layout.setVisibility(View.GONE);
                    mRv1.setVisibility(View.VISIBLE);
                    mTvCkSwitch.setText("商品列表");
                    type1 = true;
                }
                break;
            case R.id.tv_ck_add_depot:
                getDepotPop1();
                break;
        }
    }

    /**
     * Offers active warehouses not yet in the draft; if the draft already has every one of them, a
     * toast replaces the popup.
     */
    private void getDepotPop1() {
        List<InventoryBean> inventoryBeans = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!purchaseDepotBeans.isEmpty()) {
            for (PurchaseDepotBean bean : purchaseDepotBeans) {
                for (int i = 0; i < inventoryBeans.size(); i++) {
                    // Draft ids are stored as strings, so the numeric warehouse id is turned into
                    // a string before comparing.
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
     * Like getDepotPop1, but it excludes only the warehouses already holding the tapped goods,
     * read from that goods row's entries.
     */
    private void getDepotPop2(String list) {
        List<InventoryBean> inventoryBeans = new ArrayList<>(mDepotList);
        List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(list, PurchaseInfoBean.class);
        if (!purchaseInfoBeans.isEmpty()) {
            for (PurchaseInfoBean bean : purchaseInfoBeans) {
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes warehouses from the server and rebuilds from the database on every return, so
        // changes saved by the goods screens appear.
        mPresenter.getDepotList();
        setData();
    }

    /**
     * Builds both lists from the draft rows, newest warehouse first by id. For the goods list,
     * entries are grouped by goods id into unsaved beans whose list holds one entry per warehouse
     * with that warehouse's quantity. For example, goods G with sizes 2 and 3 in warehouse A and 1
     * in warehouse B becomes one row with entries A:"5" and B:"1".
     */
    private void setData() {
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        mPurchaseAdd1Adapter.setNewData(list);
        List<PurchaseDepotBean> beans = new ArrayList<>();

        Map<String, PurchaseDepotBean> map = new HashMap<>();

        for (PurchaseDepotBean purchaseDepotBean : list) {
            List<PurchaseInfoBean> info = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
            if (info != null && !info.isEmpty()) {
                for (PurchaseInfoBean infoBean : info) {
                    KLog.e(infoBean.toString());
                    // A later warehouse with the same goods appends an entry: the grouped bean's
                    // JSON is reparsed, the new entry added and the array rebuilt.
                    if (map.get(infoBean.getGoods_id()) != null) {
                        PurchaseDepotBean depotBean = map.get(infoBean.getGoods_id());//旧的
                        List<PurchaseInfoBean> info1 = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                        PurchaseInfoBean b = new PurchaseInfoBean();
                        b.setDepot_id(purchaseDepotBean.getDepot_id());
                        b.setGoods_id(infoBean.getGoods_id());
                        b.setDepot_name(purchaseDepotBean.getDepot_name());
                        b.setSizeParentList(infoBean.getSizeParentList());
                        b.setColorIsTop(infoBean.isColorIsTop());
                        b.setLock_color(infoBean.isLock_color());
                        b.setLock_size(infoBean.isLock_size());
                        int depot_number = 0;
                        for (PurchaseInfoBean.SizeParentListBean parentListBean : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    depot_number += sizeListBean.getNum();
                                }
                            }
                        }
                        b.setDepot_number(depot_number + "");
                        List<String> strings = new ArrayList<>();
                        for (PurchaseInfoBean c : info1) {
                            strings.add(new Gson().toJson(c));
                        }
                        strings.add(new Gson().toJson(b));
                        depotBean.setList(strings.toString());
                        map.put(infoBean.getGoods_id(), depotBean);
                    } else {//新的
                        // First sighting of a goods creates its grouped bean with name, price,
                        // image and order taken from this entry.
                        PurchaseDepotBean purchaseDepotBean1 = new PurchaseDepotBean();
                        int depot_number = 0;
                        for (PurchaseInfoBean.SizeParentListBean parentListBean : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    depot_number += sizeListBean.getNum();
                                }
                            }
                        }
                        purchaseDepotBean1.setGoods_id(infoBean.getGoods_id());
                        purchaseDepotBean1.setGoods_price(infoBean.getGoods_price());
                        purchaseDepotBean1.setGoods_name(infoBean.getGoods_name());
                        purchaseDepotBean1.setGoods_img(infoBean.getGoods_img());
                        purchaseDepotBean1.setGoods_order(infoBean.getGoods_order());
                        purchaseDepotBean1.setType(mText_type);

                        PurchaseInfoBean b = new PurchaseInfoBean();
                        b.setGoods_id(infoBean.getGoods_id());
                        b.setDepot_id(purchaseDepotBean.getDepot_id());
                        b.setDepot_name(purchaseDepotBean.getDepot_name());
                        b.setDepot_number(depot_number + "");
                        b.setSizeParentList(infoBean.getSizeParentList());
                        b.setColorIsTop(infoBean.isColorIsTop());
                        b.setLock_color(infoBean.isLock_color());
                        b.setLock_size(infoBean.isLock_size());
                        List<String> strings = new ArrayList<>();
                        strings.add(new Gson().toJson(b));

                        purchaseDepotBean1.setList(strings.toString());
                        map.put(infoBean.getGoods_id(), purchaseDepotBean1);
                    }
                }
            }
        }

        // The goods list follows HashMap key order, so its order does not follow the warehouse
        // order.
        for (Object o1 : map.keySet()) {
            beans.add(map.get(o1));
        }

        mPurchaseAdd2Adapter.setNewData(beans);
        setNum();
    }

    /**
     * Totals over every draft warehouse and entry: quantity is the sum of all size counts, and
     * amount adds goods_price times that entry's count. Price "12.5" with sizes 2 and 2 adds 50.
     * goods_price must parse as a double or Double.valueOf throws.
     */
    public void setNum() {
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!list.isEmpty()) {
            double price = 0;
            int num = 0;
            for (PurchaseDepotBean bean : list) {
                List<PurchaseInfoBean> info = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                if (info != null && !info.isEmpty()) {
                    for (PurchaseInfoBean infoBean : info) {
                        Double aDouble = Double.valueOf(infoBean.getGoods_price());
                        int number = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    number += sizeListBean.getNum();
                                    num += sizeListBean.getNum();
                                }
                            }
                        }
                        price += aDouble * number;
                    }
                }
            }
            mTvNum.setText("总数量: " + num);
            mTvPrice.setText("总金额: ¥" + RxStTool.Twoplaces(price));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            // An empty draft writes the exact zero label that the submit check compares against.
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("总金额: ¥0.00");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware back key is consumed on release and routed to saveData, so the draft prompt
        // appears instead of a plain close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            saveData();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void initTopBar(QMUITopBar topbar, String title) {
        if (topbar == null) {
            return;
        }
        topbar.setTitle(title);
        topbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveData();
                    }
                });
    }

    @Override
    public void showMessage(String string) {

    }


    @Override
    public void saveData() {
        String text_type = RxSPTool.getString(this, "text_type");
        if (!TextUtils.isEmpty(text_type)) {
            List<PurchaseDepotBean> list = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
            if (text_type.contains("编辑")) {
                finish();
            } else {
                if (!list.isEmpty()) {
                    new QMUIDialog.MessageDialogBuilder(MarketAddActivity.this)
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
                                    LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text_type);
                                    LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text_type);
                                    LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text_type);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean goodsList1Bean) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean depotListBean) {

    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean bean) {

    }
}
