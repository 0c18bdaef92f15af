/*
 * Builds a purchase order from a local LitePal draft. Each PurchaseDepotBean row matching the
 * current "text_type" value is one warehouse, and its list field holds a JSON array of
 * PurchaseInfoBean goods entries. setData reads those rows into the warehouse list, regroups the
 * same entries by goods_id into the goods list, and then calls setNum to refresh the quantity and
 * amount labels. The PurchaseAddPop picker returns a chosen depot, which is stored as a new row or
 * replaces an existing one depending on type2; type1 decides whether the goods selection page
 * opens next. Depot pickers depend on mDepotList, which is filled only after the presenter's depot
 * request reaches loadDepotList, and every back path goes through saveData.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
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
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 添加采购单页面
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class PurchaseAddActivity extends BaseActivity<PurchaseTaskPresenter> implements PurchaseTaskContract.View {

    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.rv_1)
    RecyclerView mRv1;
    @BindView(R.id.rv_2)
    RecyclerView mRv2;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.et_node)
    EditText mEtNode;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.tv_ck_time)
    TextView mTvTime;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    @BindView(R.id.ll_ck_depot)
    LinearLayout mLlDepot;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    // True while the warehouse list (rv_1) is shown, false while the goods list is shown. When
    // false, choosing a depot in the popup also opens PurchaseSelGoods2Activity for mDepotBean.
    private boolean type1 = true;
    // True means the next popup selection adds a warehouse row. iv_edit sets it false so the
    // selection replaces the row in mDepot_id instead, and the popup listener sets it back to true
    // after every selection.
    private boolean type2 = true;
    // Goods-grouped row last tapped in the goods list; the popup listener reads its goods fields
    // and JSON when type1 is false.
    private PurchaseDepotBean mDepotBean;
    // Date shown in the date picker, starting at today; the month is zero-based as Calendar
    // returns it. onDateSet overwrites mMonth and mDay but not mYear.
    private int mYear, mMonth, mDay;
    // Today's date as parsed by DateUtil with the "yyyy-MM-dd" pattern; any picked date that
    // parses to a larger value is rejected.
    private long mStringToDate;
    // mText_type scopes every LitePal query and write on this screen. mDepot_id and mDepot_name
    // hold the warehouse chosen for replacement through iv_edit.
    private String mText_type, mDepot_id, mDepot_name;
    private PurchaseAddPop mAddPop;
    // Today as year-month-day with a one-based month and no zero padding; it restores the time
    // label when the last warehouse is deleted.
    private String mDay_time;
    // Depots whose status is true, from the latest loadDepotList call; null until the first
    // response arrives.
    private List<InventoryBean> mDepotList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component and a module given this view, then
        // injects the presenter into this activity.
        DaggerPurchaseTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .purchaseTaskModule(new PurchaseTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity inflates this layout resource.
        return R.layout.activity_purchase_task_add;
    }

    // Shows the warehouse/goods switch only when at least two warehouse rows exist for the current
    // type. It is called after every add or delete so the switch follows the row count.
    private void showQh() {
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type)
                .find(PurchaseDepotBean.class);
        KLog.e("" + list.size());
        if (list.size() >= 2) {
            ll_ck_switch.setVisibility(View.VISIBLE);
        } else {
            ll_ck_switch.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the draft key and supplier name from shared preferences, fixes today's date, and
        // wires the warehouse list, the goods list and the depot popup.
        initTopBar(mTopbar, "添加采购单");
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        // Resets the "prcie_edit" preference to "0" each time this screen initialises.
        RxSPTool.putString(this, "prcie_edit", "0");
        mText_type = RxSPTool.getString(this, "text_type");
        mTvName.setText("供应商:" + RxSPTool.getString(this, "sales_name"));
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at zero, so one is added for display; MONTH 2 is written as "3".
        mDay_time = mYear + "-" + (mMonth + 1) + "-" + mDay;
        mTvTime.setText(mDay_time);
        mStringToDate = DateUtil.getStringToDate(mDay_time, "yyyy-MM-dd");
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        // Row buttons in the warehouse list: delete the warehouse, pick a replacement warehouse,
        // or open goods selection for it.
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        //删除仓库
                        new QMUIDialog.MessageDialogBuilder(PurchaseAddActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("确定删除仓库?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // deleteAll returns the number of rows removed; the list
                                        // item is dropped only when exactly one stored row matched
                                        // the depot and type.
                                        int i = LitePal.deleteAll(PurchaseDepotBean.class,
                                                "depot_id = ? and type = ?",
                                                "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id()
                                                , mText_type);
                                        if (i == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // Once the last warehouse is gone, the date and note
                                        // section is hidden, the date goes back to today and the
                                        // note is cleared.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText(mDay_time);
                                            mEtNode.setText("");
                                        }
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
                    case R.id.iv_edit:
                        // Turns the next popup selection into a replacement of this warehouse row
                        // rather than a new row.
                        type2 = false;
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();
                        getDepotPop1();
                        break;
                    case R.id.tv_sel_goods:
                        // The goods selection screen reads the warehouse from shared preferences,
                        // so the id and name are written before it starts.
                        RxSPTool.putString(PurchaseAddActivity.this, "warehouse_id",
                                mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "");
                        RxSPTool.putString(PurchaseAddActivity.this, "warehouse_name",
                                mPurchaseAdd1Adapter.getData().get(position).getDepot_name() + "");
                        ArmsUtils.startActivity(PurchaseSelGoods1Activity.class);
                        break;
                }
            }
        });
        // The warehouse adapter reports a changed goods JSON for a depot; it is written into the
        // matching stored row and the totals are recomputed from storage.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {

            @Override
            public void onItemClick(String depot_id, String list) {
                PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                purchaseDepotBean.setList(list);
                purchaseDepotBean.updateAll("depot_id = ? and type = ?", depot_id, mText_type);
                setNum();
            }
        });

        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        // Goods list callbacks: the first opens the depot picker for the tapped goods, the second
        // deletes entries shown in that goods' nested adapter.
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {

            @Override
            public void onItemClick(int position) {
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter adapter) {
                new QMUIDialog.MessageDialogBuilder(PurchaseAddActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // For each warehouse row and each nested entry with the same
                                // depot_id, the row's JSON is parsed, the entries with the entry's
                                // goods_id are dropped, and the rest are stored back.
                                List<PurchaseDepotBean> data = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> data1 = adapter.getData();
                                for (PurchaseDepotBean datum : data) {
                                    List<String> list = new ArrayList<>();
                                    for (PurchaseInfoBean datum1 : data1) {
                                        if (datum.getDepot_id().equals(datum1.getDepot_id())) {
                                            List<PurchaseInfoBean> infoBean =
                                                    JSONArray.parseArray(datum.getList(), PurchaseInfoBean.class);
                                            //循环遍历之前的数据
                                            KLog.e(infoBean.toString());
                                            for (int i = 0; i < infoBean.size(); i++) {
                                                KLog.e(infoBean.get(i).getGoods_id());
                                                KLog.e(datum1.getGoods_id());
                                                if (infoBean.get(i).getGoods_id().equals(datum1.getGoods_id())) {
                                                    infoBean.remove(i);
                                                }
                                            }
                                            // Each survivor is serialised with Gson and the list
                                            // is stored through List.toString. Because each
                                            // element is already a JSON object, ["{a}", "{b}"]
                                            // becomes "[{a}, {b}]", a valid JSON array.
                                            for (PurchaseInfoBean success : infoBean) {
                                                list.add(new Gson().toJson(success));
                                            }
                                            datum.setList(list.toString());
                                            datum.updateAll("depot_id = ? and type = ?", datum.getDepot_id(), mText_type);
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
                        }).show();
            }
        });

        mAddPop = new PurchaseAddPop(this);
        // The popup ignores the back key, so it closes only through a selection.
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String depot_id, String depot_name) {
                // Adding: a row is inserted only when none exists for this depot and type, so
                // picking an existing depot creates no duplicate.
                if (type2) {
                    List<PurchaseDepotBean> bean = LitePal.where("depot_id = ? and type = ?", depot_id, mText_type)
                            .find(PurchaseDepotBean.class);
                    if (bean.isEmpty()) {
                        PurchaseDepotBean sqlBean = new PurchaseDepotBean();
                        sqlBean.setDepot_id(depot_id);
                        sqlBean.setDepot_name(depot_name);
                        sqlBean.setType(mText_type);
                        sqlBean.save();
                    }
                } else {
                    // Replacing: the stored goods entries carry depot_id and depot_name, so the
                    // row's JSON has those exact "key":"value" pairs rewritten to the new depot.
                    // For example, with mDepot_id "7" and a chosen depot "9", "depot_id":"7"
                    // becomes "depot_id":"9".
                    List<PurchaseDepotBean> list1 = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type)
                            .find(PurchaseDepotBean.class);
                    String replace_depot_id = "\"depot_id\":\"" + mDepot_id + "\"";
                    String new_depot_id = "\"depot_id\":\"" + depot_id + "\"";
                    String replace_depot_name = "\"depot_name\":\"" + mDepot_name + "\"";
                    String new_depot_name = "\"depot_name\":\"" + depot_name + "\"";
                    PurchaseDepotBean sqlBean = new PurchaseDepotBean();
                    sqlBean.setDepot_id(depot_id);
                    sqlBean.setDepot_name(depot_name);
                    // The JSON is copied only when the old row has a non-empty list.
                    if (list1.get(0).getList() != null) {
                        if (!TextUtils.isEmpty(list1.get(0).getList())) {
                            sqlBean.setList(list1.get(0).getList()
                                    .replace(replace_depot_id, new_depot_id)
                                    .replace(replace_depot_name, new_depot_name));
                        }
                    }
                    // The update is matched on the old depot id, so the existing row takes the new
                    // id, name and rewritten JSON in place.
                    sqlBean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }
                // In goods-list mode, choosing a warehouse opens quantity entry for mDepotBean's
                // goods in that warehouse. The colour flag and size tree come from its first
                // stored entry and are converted into SelectGoodsBean spec objects.
                if (!type1) {
                    RxSPTool.putString(PurchaseAddActivity.this, "warehouse_id", depot_id + "");
                    RxSPTool.putString(PurchaseAddActivity.this, "warehouse_name", depot_name + "");
                    Intent intent = new Intent(PurchaseAddActivity.this, PurchaseSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", mDepotBean.getGoods_id() + "");
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    List<PurchaseInfoBean> infoBeanList =
                            JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", infoBeanList.get(0).isColorIsTop());
                    intent.putExtra("lockColor", false);
                    intent.putExtra("lockSize", false);
                    List<SelectGoodsBean.ListBean.SpecListBean> specListBeans = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : infoBeanList.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean listBean =
                                    new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(
                                            sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(),
                                            sizeListBean.getNum(), sizeListBean.isSelect()
                                    );
                            childrenListBeans.add(listBean);
                        }
                        SelectGoodsBean.ListBean.SpecListBean listBean =
                                new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(),
                                        sizeParentListBean.getName(), childrenListBeans);
                        specListBeans.add(listBean);
                    }
                    // ArrayList implements Serializable; the cast selects the Serializable
                    // putExtra overload.
                    intent.putExtra("specList", (Serializable) specListBeans);
                    startActivity(intent);
                }
                // After any selection the popup closes, the date section is shown, the lists
                // reload, type2 returns to adding mode and the switch visibility is updated.
                mAddPop.dismiss();
                mLlLayoutTime.setVisibility(View.VISIBLE);
                setData();
                type2 = true;
                showQh();
            }
        });
        // Sets the switch visibility for rows already stored when the screen opens.
        showQh();
    }

    @Override
    public void loadSupplierData(ClientBean.DataBean data) {

    }

    @Override
    public void loadSupplierMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> list) {

    }

    @Override
    public void loadPurchaseData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadPurchaseMoreData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadDepotList(List<InventoryBean> bean) {
        // Only depots with status true are kept. A non-empty response shows the add-warehouse
        // button and hides the prompt that leads to warehouse management.
        if (!bean.isEmpty()) {
            mTvCkAddDepot.setVisibility(View.VISIBLE);
            mLlDepot.setVisibility(View.GONE);
            List<InventoryBean> beanList = new ArrayList<>();
            for (InventoryBean inventoryBean : bean) {
                if (inventoryBean.isStatus()) {
                    beanList.add(inventoryBean);
                }
            }
            mDepotList = beanList;
            //若只有一个仓库时 直接默认走该仓库
            if (mDepotList.size() == 1) {
                // The single active depot is saved as a row only when the draft has no rows yet,
                // so repeated responses on every resume add nothing more.
                List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type)
                        .find(PurchaseDepotBean.class);
                if (list.isEmpty()) {
                    PurchaseDepotBean sqlBean = new PurchaseDepotBean();
                    sqlBean.setDepot_id(beanList.get(0).getId() + "");
                    sqlBean.setDepot_name(beanList.get(0).getStorehouseName());
                    sqlBean.setType(mText_type);
                    sqlBean.save();
                }
                mLlLayoutTime.setVisibility(View.VISIBLE);
                setData();
            }
        } else {
            // With no depots at all, only the link to warehouse management is offered.
            mLlDepot.setVisibility(View.VISIBLE);
            mTvCkAddDepot.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean bean) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean bean) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean bean) {

    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler after the base onCreate
        // has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_depot, R.id.tv_ck_add_depot, R.id.tv_ck_switch,
            R.id.ll_ck_time, R.id.tv_ck_purchase, R.id.ll_ck_switch})
    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.tv_ck_switch:
            case R.id.ll_ck_switch:
                // The lists are reloaded from storage before the view toggles, so the side being
                // shown is current.
                setData();
                //商品管理和仓库管理切换显示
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
            case R.id.tv_ck_depot:
                // 去仓库页面
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;
            case R.id.tv_ck_add_depot:
                //添加仓库
                getDepotPop1();
                break;
            case R.id.ll_ck_time:
                // The picker opens at the last stored day and month. Its month argument is
                // zero-based, so the date string adds one before parsing.
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                        // mMonth and mDay are stored before the range check, so the picker reopens
                        // on the picked day even when the date is refused.
                        mMonth = i2;
                        mDay = i3;
                        long stringToDate = DateUtil.getStringToDate(i + "-" + (i2 + 1) + "-" + i3, "yyyy-MM-dd");
                        if (stringToDate > mStringToDate) {
                            ToastTip.show(PurchaseAddActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(i + "-" + (i2 + 1) + "-" + i3);
                        }
                    }
                }, mYear, mMonth, mDay);
                dialog.show();
                break;
            case R.id.tv_ck_purchase:
                //创建采购单
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    // Any stored warehouse row whose goods JSON is null or empty sets the flag to
                    // 0 and blocks submission.
                    int is = 1; //用于判断仓库中非空数据
                    List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type)
                            .find(PurchaseDepotBean.class);
                    for (PurchaseDepotBean bean : list) {
                        if (bean.getList() == null || bean.getList().isEmpty()) {
                            is = 0;
                        }
                    }
                    if (is == 0) {
                        ToastTip.show(this, "请补齐仓库商品");
                    } else {
                        // The label prefixes are stripped so the presenter receives the bare
                        // quantity and amount, together with the note text.
                        mPresenter.addPurchase(
                                mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                mEtNode.getText().toString(), "", view
                        );
                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
        }
    }

    private void getDepotPop1() {
        // Until loadDepotList has run, mDepotList is null and the depots are requested again. Works
        // on a copy so mDepotList keeps every active depot.
        if (mDepotList == null) {
            mPresenter.getDepotList();
            return;
        }
        // Stored warehouses are removed from the copy by comparing the row's string depot_id with
        // the depot id turned into a string, so only unused depots are offered.
        List<InventoryBean> list1 = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type)
                .find(PurchaseDepotBean.class);
        if (list.isEmpty()) {
            mAddPop.setData(mDepotList);
        } else {
            for (PurchaseDepotBean data : list) {
                for (int i = 0; i < list1.size(); i++) {
                    if (data.getDepot_id().equals(list1.get(i).getId() + "")) {
                        list1.remove(i);
                    }
                }
            }
            // When every active depot is already used, a toast is shown and the popup stays
            // closed.
            if (list1.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(list1);
        }
        mAddPop.showPopupWindow();
    }

    // Same as getDepotPop1, except the depots excluded are those named in the given goods JSON,
    // that is, warehouses already holding this goods.
    private void getDepotPop2(String list) {
        if (mDepotList == null) {
            mPresenter.getDepotList();
            return;
        }
        // Works on a copy so mDepotList stays complete for later pickers.
        List<InventoryBean> list1 = new ArrayList<>(mDepotList);
        List<PurchaseInfoBean> otherList = JSONArray.parseArray(list, PurchaseInfoBean.class);
        if (otherList.isEmpty()) {
            mAddPop.setData(mDepotList);
        } else {
            for (PurchaseInfoBean inventoryBean : otherList) {
                for (int i = 0; i < list1.size(); i++) {
                    if (inventoryBean.getDepot_id().equals(list1.get(i).getId() + "")) {
                        list1.remove(i);
                    }
                }
            }
            if (list1.isEmpty()) {
                ToastTip.show(this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(list1);
        }
        mAddPop.showPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the depot list and reloads the draft, so rows changed on the goods selection
        // screens appear when this screen returns.
        mPresenter.getDepotList(); //仓库列表
        setData();
    }

    // Loads the draft rows newest id first into the warehouse list, then regroups their goods
    // entries by goods_id into synthetic rows for the goods list, each holding one entry per
    // warehouse.
    private void setData() {
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type)
                .order("id desc").find(PurchaseDepotBean.class);
        mPurchaseAdd1Adapter.setNewData(list);
        List<PurchaseDepotBean> beanList = new ArrayList<>();
        Map<String, PurchaseDepotBean> map = new HashMap<>();
        for (PurchaseDepotBean purchaseDepotBean : list) {
            List<PurchaseInfoBean> infoBeans =
                    JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
            if (infoBeans != null) {
                if (!infoBeans.isEmpty()) {
                    for (PurchaseInfoBean infoBean : infoBeans) {
                        KLog.e(infoBean.toString());
                        // Goods already seen: the grouped row's JSON is parsed, a new entry for
                        // this warehouse is appended, and the row is serialised and stored back in
                        // the map.
                        if (map.get(infoBean.getGoods_id()) != null) {
                            PurchaseDepotBean bean = map.get(infoBean.getGoods_id());
                            List<PurchaseInfoBean> purchaseInfoBeans =
                                    JSONArray.parseArray(bean.getList(),
                                            PurchaseInfoBean.class);
                            PurchaseInfoBean otherBean = new PurchaseInfoBean();
                            otherBean.setDepot_id(purchaseDepotBean.getDepot_id());
                            otherBean.setGoods_id(infoBean.getGoods_id());
                            // 仓库名称
                            otherBean.setDepot_name(purchaseDepotBean.getDepot_name());
                            otherBean.setSizeParentList(infoBean.getSizeParentList());
                            otherBean.setColorIsTop(infoBean.isColorIsTop());
                            // The warehouse's quantity for this goods is the sum of num over every
                            // size of every size group. Sizes 2 and 3 in warehouse A and 4 in
                            // warehouse B give depot_number "5" and "4".
                            int intTotal = 0;
                            for (int y = 0; y < infoBean.getSizeParentList().size(); y++) {
                                PurchaseInfoBean.SizeParentListBean parentList = infoBean.getSizeParentList().get(y);
                                for (int i = 0; i < parentList.getSizeList().size(); i++) {
                                    PurchaseInfoBean.SizeParentListBean.SizeListBean bean1 = parentList.getSizeList().get(i);
                                    if (bean1.getNum() != 0) {
                                        intTotal += bean1.getNum();
                                    }
                                }
                            }
                            otherBean.setDepot_number(intTotal + "");
                            List<String> list1 = new ArrayList<>();
                            for (PurchaseInfoBean datum1 : purchaseInfoBeans) {
                                list1.add(new Gson().toJson(datum1));
                            }
                            list1.add(new Gson().toJson(otherBean));
                            bean.setList(list1.toString());
                            map.put(infoBean.getGoods_id(), bean);
                        } else {
                            // First sighting: a grouped row copies the goods id, price, name,
                            // image and order number and starts its JSON with this warehouse's
                            // entry, including its lock flags.
                            PurchaseDepotBean centreBean = new PurchaseDepotBean();
                            int intTotal = 0;
                            for (int y = 0; y < infoBean.getSizeParentList().size(); y++) {
                                PurchaseInfoBean.SizeParentListBean parentList = infoBean.getSizeParentList().get(y);
                                for (int i = 0; i < parentList.getSizeList().size(); i++) {
                                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = parentList.getSizeList().get(i);
                                    if (sizeListBean.getNum() != 0) {
                                        intTotal += sizeListBean.getNum();
                                    }
                                }
                            }
                            centreBean.setGoods_id(infoBean.getGoods_id());
                            centreBean.setGoods_price(infoBean.getGoods_price());
                            centreBean.setGoods_name(infoBean.getGoods_name());
                            centreBean.setGoods_img(infoBean.getGoods_img());
                            centreBean.setGoods_order(infoBean.getGoods_order());
                            centreBean.setType(mText_type);
                            PurchaseInfoBean otherBean = new PurchaseInfoBean();
                            otherBean.setGoods_id(infoBean.getGoods_id());
                            otherBean.setDepot_id(purchaseDepotBean.getDepot_id());
                            otherBean.setDepot_name(purchaseDepotBean.getDepot_name());
                            otherBean.setDepot_number(intTotal + "");
                            otherBean.setSizeParentList(infoBean.getSizeParentList());
                            otherBean.setColorIsTop(infoBean.isColorIsTop());
                            otherBean.setLock_color(infoBean.isLock_color());
                            otherBean.setLock_size(infoBean.isLock_size());
                            List<String> list1 = new ArrayList<>();
                            list1.add(new Gson().toJson(otherBean));
                            centreBean.setList(list1.toString());
                            map.put(infoBean.getGoods_id(), centreBean);
                        }
                    }
                }
            }
        }

        // The map is a HashMap, so the goods list order follows its key iteration order, not the
        // warehouse order.
        Iterator<String> resKey = map.keySet().iterator();
        while (resKey.hasNext()) {
            Object key = resKey.next();
            beanList.add(map.get(key));
        }
        mPurchaseAdd2Adapter.setNewData(beanList);
        setNum();
    }

    // Recomputes totals from every stored row rather than the adapters: each entry's quantities
    // are summed and multiplied by its goods_price. For example, price "12.5" with quantities 2
    // and 3 adds 5 to the count and 62.5 to the amount.
    public void setNum() {
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        int num = 0;
        double price = 0;
        if (!list.isEmpty()) {
            for (PurchaseDepotBean bean : list) {
                List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                if (purchaseInfoBeans != null) {
                    if (!purchaseInfoBeans.isEmpty()) {
                        for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                            Double goodsPrice = Double.valueOf(purchaseInfoBean.getGoods_price());
                            int sum = 0;
                            for (int i = 0; i < purchaseInfoBean.getSizeParentList().size(); i++) {
                                PurchaseInfoBean.SizeParentListBean sizeParentListBean = purchaseInfoBean.getSizeParentList().get(i);
                                for (int y = 0; y < sizeParentListBean.getSizeList().size(); y++) {
                                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = sizeParentListBean.getSizeList().get(y);
                                    if (sizeListBean.getNum() != 0) {
                                        sum += sizeListBean.getNum();
                                        num += sizeListBean.getNum();
                                    }
                                }
                            }
                            price += goodsPrice * sum;
                        }
                    }
                }
            }
            mTvNum.setText("总数量: " + num);
            // A non-empty draft also shows the date and note section; with no rows the labels fall
            // back to zero values.
            mTvPrice.setText("总金额: ¥" + RxStTool.Twoplaces(price));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("总金额: ¥0.00");
        }
    }

    /**
     * 返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // The back key's key-up is consumed and routed through saveData, the same path as the top
        // bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            saveData();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void initTopBar(QMUITopBar topBar, String title) {
        // Without a top bar there is nothing to set up.
        if (topBar == null) {
            return;
        }
        topBar.setTitle(title);
        // The back button goes through saveData instead of closing directly, so the draft prompt
        // is shown.
        topBar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveData();
                    }
                });
    }

    @Override
    public void saveData() {
        // The draft key is read again from preferences. An empty key closes the screen at once,
        // and a key containing "编辑" closes it without prompting and leaves the rows stored.
        String text = RxSPTool.getString(this, "text_type");
        if (!TextUtils.isEmpty(text)) {
            List<PurchaseDepotBean> list = LitePal.where("type = ?", text).find(PurchaseDepotBean.class);
            if (text.contains("编辑")) {
                finish();
            } else {
                if (!list.isEmpty()) {
                    // When draft rows exist, the user chooses between keeping them and closing, or
                    // deleting every PurchaseDepotBean, TransferEditNew1Bean and
                    // TransferEditOldBean row for this key and then closing.
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this)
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
                                    LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", text);
                                    LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", text);
                                    LitePal.deleteAll(TransferEditOldBean.class, "type = ?", text);
                                    finish();
                                }
                            });
                    builder.show();
                } else {
                    finish();
                }
            }
        } else {
            //空白页面直接退出
            finish();
        }
    }
}
