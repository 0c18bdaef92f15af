/*
 * Lets the user build a return order from warehouse and goods rows kept in the local LitePal table
 * of PurchaseDepotBean, keyed by a "type" column equal to the "text_type" shared preference. Each
 * row is one warehouse whose list field holds a JSON array of PurchaseInfoBean goods entries with
 * size quantities. setData reads those rows and fills two views: the warehouse list in rv_1 and a
 * per-goods list in rv_2 regrouped by goods_id, then setNum writes the total quantity and amount
 * into the footer labels. onResume asks the presenter for the warehouse list, which comes back
 * through loadDepotList, and the PurchaseAddPop popup either adds a warehouse row or renames an
 * existing one. Submitting reads the totals back out of the label text, and leaving the screen
 * asks whether to keep or delete the stored rows.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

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
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;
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
 * @描 述： 新建 退货 单
 */
public class MarketReturnAddActivity extends BaseActivity<MarketReturnTaskPresenter> implements MarketReturnTaskContract.View {

    /**
     * Views bound by ButterKnife in onCreate; every handler below assumes the bind has already
     * happened.
     */
    @BindView(R.id.qtb_title)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rv_1)
    RecyclerView mRv1;
    @BindView(R.id.rv_2)
    RecyclerView mRv2;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    @BindView(R.id.ll_ck_depot)
    LinearLayout mLlDepot;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.tv_ck_time)
    TextView mTvTime;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_node)
    EditText mEtNode;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;


    /**
     * Adapter for rv_1: one row per stored warehouse, each with delete, edit and select-goods
     * actions.
     */
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    /**
     * Adapter for rv_2: one synthetic row per goods_id, built in setData and never written to the
     * database.
     */
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    /**
     * True while the warehouse list is shown and false while the goods list is shown; when false,
     * picking a warehouse in the popup also opens MarketReturnSelGoods2Activity.
     */
    private boolean type1 = true;
    /**
     * True means a popup pick adds a new warehouse row; false means it renames the row named by
     * mDepot_id and mDepot_name. The popup listener sets it back to true after every pick.
     */
    private boolean type2 = true;
    /**
     * The goods row tapped in rv_2, kept so the popup listener can fill the intent for
     * MarketReturnSelGoods2Activity.
     */
    private PurchaseDepotBean mDepotBean;
    private String mDepot_id;
    private String mDepot_name;
    /**
     * Warehouses with status true from the last non-empty server result; both popup builders copy
     * it.
     */
    private List<InventoryBean> mDepotList;
    private PurchaseAddPop mAddPop;
    /**
     * Date currently offered by the picker, with mMonth zero-based as Calendar returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Value of the "text_type" preference; every query, update and delete here filters on it, so
     * it separates this draft from drafts of other screens.
     */
    private String mText_type;
    /**
     * Today's date parsed by DateUtil, used as the upper bound for picked dates.
     */
    private long mStringToDate;

    /**
     * Builds the Dagger component with a module bound to this view and injects mPresenter, which
     * onResume and the submit button use.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketReturnTaskComponent
                .builder()
                .appComponent(appComponent)
                .marketReturnTaskModule(new MarketReturnTaskModule(this))
                .build()
                .inject(this);
    }

    /**
     * Sets up the title, status bar, default date, both lists with their listeners and the
     * warehouse popup. The lists are filled later by setData.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar,"添加退货单");
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        // Resets the "prcie_edit" preference to "0" every time this screen is set up.
        RxSPTool.putString(this, "prcie_edit","0");
        mText_type = RxSPTool.getString(this, "text_type");

        mTvName.setText(getIntent().getStringExtra("title"));
        //自动添加时间
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Builds the date without zero padding: month index 2 and day 5 give "Y-3-5". The same
        // text is then parsed as "yyyy-MM-dd" to get today's bound.
        String string = mYear + "-" +(mMonth+1)  + "-" + (mDay);
        mTvTime.setText(string);
        mStringToDate = DateUtil.getStringToDate(string, "yyyy-MM-dd");

        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);

        // Child clicks on a warehouse row: delete it, rename it through the popup, or open goods
        // selection for it.
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(MarketReturnAddActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("确定删除仓库?")
                                .addAction("确定", (dialog, index) -> {
                                    // deleteAll returns the number of rows it removed. The adapter
                                    // row is dropped only when exactly one row matched the id and
                                    // type. The totals and the switch visibility are recomputed in
                                    // every case.
                                    if (LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?","" +  mPurchaseAdd1Adapter.getData().get(position).getDepot_id() , mText_type) == 1) {
                                        mPurchaseAdd1Adapter.remove(position);
                                    }
                                    // With no warehouses left, the date and total section is
                                    // hidden.
                                    if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                        mLlLayoutTime.setVisibility(View.GONE);
                                    }
                                    setNum();
                                    showQh();

                                    dialog.dismiss();
                                })
                                .addAction("取消", (dialog, index) -> dialog.dismiss())
                                .show();
                        break;
                    case R.id.iv_edit:
                        // Switches the popup to rename mode and remembers the old id and name,
                        // which the popup listener uses to find the row and rewrite its embedded
                        // JSON.
                        type2 = false;
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();
                        getDepotPop1();
                        break;
                    case R.id.tv_sel_goods:
                        // The chosen warehouse reaches the goods selection screen through shared
                        // preferences. Its result is read back from the database by setData in
                        // onResume.
                        RxSPTool.putString(MarketReturnAddActivity.this, "warehouse_id", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "");
                        RxSPTool.putString(MarketReturnAddActivity.this, "warehouse_name", mPurchaseAdd1Adapter.getData().get(position).getDepot_name() + "");
                        ArmsUtils.startActivity(MarketReturnSelGoods1Activity.class);
                        break;
                    default:
                        break;
                }
            }
        });

        // Called by the warehouse adapter with a warehouse id and its new JSON goods list. Only
        // list and type are set on the template bean, so updateAll writes just those columns to
        // the matching rows, and then the totals are refreshed.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(String id,String list) {
                PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                purchaseDepotBean.setList(list);
                purchaseDepotBean.setType(mText_type);
                purchaseDepotBean.updateAll("depot_id = ? and type = ?", id,mText_type);
                setNum();

            }

        });

        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);

        // Callbacks from goods rows in rv_2: one picks another warehouse for the goods, the other
        // deletes the goods from its warehouses.
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int pos) {
                // Keeps the tapped goods row and opens the popup without the warehouses that
                // already hold this goods.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(pos);
                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(int pos, PurchaseAdd3Adapter adapter) {
                new QMUIDialog.MessageDialogBuilder(MarketReturnAddActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // For each stored warehouse that appears as a depot_id in the
                                // goods row's nested entries, this parses its list, removes the
                                // entries with this goods_id, re-serialises the rest and writes
                                // the list back. setData then rebuilds both views.
                                List<PurchaseDepotBean> data = mPurchaseAdd1Adapter.getData();

                                List<PurchaseInfoBean> adapter3Data = adapter.getData();
                                for (PurchaseDepotBean bean : data) {
                                    List<String> list = new ArrayList<>();
                                    for (PurchaseInfoBean purchaseInfoBean : adapter3Data) {
                                        if (bean.getDepot_id().equals(purchaseInfoBean.getDepot_id())) {
                                            List<PurchaseInfoBean> parseArray = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                                            KLog.e(parseArray.toString());
                                            for (int i = 0; i < parseArray.size(); i++) {
                                                KLog.e(parseArray.get(i).getGoods_id());
                                                KLog.e(purchaseInfoBean.getGoods_id());
                                                if (parseArray.get(i).getGoods_id().equals(purchaseInfoBean.getGoods_id())) {
                                                    parseArray.remove(i);
                                                }
                                            }
                                            for (PurchaseInfoBean infoBean : parseArray) {
                                                list.add(new Gson().toJson(infoBean));
                                            }
                                            // List.toString joins the Gson objects as "[{...},
                                            // {...}]", which is a valid JSON array; an empty list
                                            // gives "[]".
                                            bean.setList(list.toString());
                                            bean.updateAll("depot_id = ? and type = ?", bean.getDepot_id(), mText_type);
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

        mAddPop = new PurchaseAddPop(this);
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String id, String name) {
                // Add mode inserts a row only when none exists for this id and type, so choosing a
                // warehouse that is already present creates no duplicate.
                if (type2) {
                    List<PurchaseDepotBean> find = LitePal.where("depot_id = ? and type = ?", id,mText_type).find(PurchaseDepotBean.class);
                    if (find.isEmpty()) {
                        PurchaseDepotBean bean = new PurchaseDepotBean();
                        bean.setDepot_id(id);
                        bean.setDepot_name(name);
                        bean.setType(mText_type);
                        bean.save();
                    }
                } else {
                    // Rename mode loads the row for the warehouse being edited; it exists because
                    // its id came from a row shown in rv_1.
                    List<PurchaseDepotBean> find = LitePal.where("depot_id = ? and type = ?", mDepot_id,mText_type).find(PurchaseDepotBean.class);

                    // Rewrites warehouse references inside the stored JSON by plain text
                    // replacement. For example, with old id "3" and new id "7", "depot_id":"3"
                    // becomes "depot_id":"7". Only the compact form without a space after the
                    // colon is matched, which is the form Gson writes.
                    String filterId1 = "\"depot_id\":\"" + mDepot_id + "\"";
                    String filterId2 = "\"depot_id\":\"" + id + "\"";
                    String filterName1 = "\"depot_name\":\"" + mDepot_name + "\"";
                    String filterName2 = "\"depot_name\":\"" + name + "\"";

                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(id);
                    bean.setDepot_name(name);
                    if (find.get(0).getList() != null && !TextUtils.isEmpty(find.get(0).getList())) {
                        bean.setList(find.get(0).getList().replace(filterId1, filterId2).replace(filterName1, filterName2));
                    }
                    // The bean sets the new id, name and, if present, the rewritten list.
                    // updateAll applies these to the row found by the old id, and the type column
                    // keeps its value.
                    bean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }

                // In goods view the pick also adds this goods to the new warehouse. The goods
                // selection screen is given the warehouse through preferences and the goods
                // details and lock flags through extras. The flags come from the first nested
                // entry, which setData always creates for each goods row.
                if (!type1) {
                    RxSPTool.putString(MarketReturnAddActivity.this, "warehouse_id", id + "");
                    RxSPTool.putString(MarketReturnAddActivity.this, "warehouse_name", name + "");
                    Intent intent = new Intent(MarketReturnAddActivity.this, MarketReturnSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());

                    List<PurchaseInfoBean> parseArray = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", parseArray.get(0).isColorIsTop());
                    intent.putExtra("lockColor", parseArray.get(0).isLock_color());
                    intent.putExtra("lockSize", parseArray.get(0).isLock_size());

                    // Converts the size tree into the spec shape the selection screen expects:
                    // each size parent becomes a SpecListBean carrying its id, name and children,
                    // and each size becomes a ChildrenListBean carrying its id, name, enable flag,
                    // num and select flag.
                    List<SelectGoodsBean.ListBean.SpecListBean> list = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : parseArray.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> list2 = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : sizeParentListBean.getSizeList()) {
                            list2.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeList.getId(), sizeList.getSizeName(), sizeList.isEnable(), sizeList.getNum(), sizeList.isSelect()));
                        }
                        list.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), list2));
                    }
                    // ArrayList is Serializable, so it can go into the intent as one extra.
                    intent.putExtra("specList", (Serializable) list);
                    startActivity(intent);
                }
                // After every pick: show the date and total section, close the popup, reload both
                // lists, return to add mode and update the switch.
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
     * Offers the warehouse and goods view switch only when this draft holds at least two warehouse
     * rows. With one row there is nothing to regroup, so the switch is hidden.
     */
    private void showQh() {
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        KLog.e(purchaseDepotBeans.size() + "");
        if (purchaseDepotBeans.size() >= 2) {
            ll_ck_switch.setVisibility(View.VISIBLE);
        } else {
            ll_ck_switch.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback with the server's warehouses. A non-empty list shows the add button and
     * hides the empty block. An empty list shows the block that links to warehouse management and
     * leaves mDepotList unchanged.
     */
    @Override
    public void loadDepotList(List<InventoryBean> data) {
        if (!data.isEmpty()) {
            mTvCkAddDepot.setVisibility(View.VISIBLE);
            mLlDepot.setVisibility(View.GONE);
            List<InventoryBean> list = new ArrayList<>();
            for (InventoryBean datum : data) {
                // Only warehouses whose status is true can be offered.
                if (datum.isStatus()) {
                    list.add(datum);
                }
            }
            mDepotList = list;
            // With exactly one usable warehouse and an empty draft, that warehouse is added
            // automatically, so the user can go straight to selecting goods.
            if (list.size() == 1 ) {
                List<PurchaseDepotBean> find = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                if (find.isEmpty()) {
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(list.get(0).getId() + "");
                    bean.setDepot_name(list.get(0).getStorehouseName());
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

    /**
     * Contract callback with no effect on this screen.
     */
    @Override
    public void loadMergePreview(PurchaseDepotFormalBean purchaseDepotFormalBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler after the base class has set up the
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_return_task_add;
    }

    @OnClick({R.id.ll_ck_switch, R.id.tv_ck_depot, R.id.tv_ck_add_depot, R.id.ll_ck_time, R.id.tv_ck_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // setData runs first so the view being switched to shows current rows. The label names
            // the view the next tap will switch to.
            case R.id.ll_ck_switch:
                setData();
                if (type1) {
                    mTvCkAddDepot.setVisibility(View.GONE);
                    mRv1.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    mTvCkSwitch.setText("仓库列表");
                    type1 = false;
                } else {
                    mTvCkAddDepot.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.VISIBLE);
                    ll_layout.setVisibility(View.GONE);
                    mTvCkSwitch.setText("商品列表");
                    type1 = true;
                }
                break;
            case R.id.tv_ck_depot: // 仓库管理
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;
            case R.id.tv_ck_add_depot:  //新增仓库
                getDepotPop1();
                break;
            // Opens the picker at the last accepted date. Because month is zero-based it is shown
            // as month+1, and any date later than today is rejected with a toast, leaving the
            // label unchanged.
            case R.id.ll_ck_time:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        if (DateUtil.getStringToDate(year + "-" + (month+1) + "-" + dayOfMonth, "yyyy-MM-dd") > mStringToDate) {
                            ToastTip.show(MarketReturnAddActivity.this, "选择日期不可超过今天");
                            return;
                        }
                        mTvTime.setText(year + "-" + (month+1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.tv_ck_purchase:
                // "Nothing selected" is detected by comparing the label text that setNum writes
                // when the total is zero.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    List<PurchaseDepotBean> all = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);

                    boolean flag = true;
                    // Every warehouse row in the draft must hold a non-empty goods list before
                    // submitting.
                    for (PurchaseDepotBean bean : all) {
                        if (bean.getList() == null || bean.getList().isEmpty()) {
                            flag = false;
                        }
                    }
                    if (!flag) {
                        ToastTip.show(MarketReturnAddActivity.this, "请补齐仓库商品");
                        return;
                    }
                    // The button is disabled before the request and is passed to the presenter
                    // along with the totals. The totals are taken from the labels, for example
                    // "总数量: 12" gives "12" and "总金额: ¥45.00" gives "45.00".
                    view.setEnabled(false);
                    mPresenter.addPurchase(mTvNum.getText().toString().replaceAll("总数量: ", ""),mTvPrice.getText().toString().replaceAll("总金额: ¥",""),mEtNode.getText().toString(),"",view);
                } else {
                    ToastTip.show(MarketReturnAddActivity.this, "请选择商品");
                }

                break;
        }
    }

    /**
     * Shows the popup with the server warehouses that are not yet rows in this draft, matched on
     * the id as text. If every warehouse is already used, only a toast is shown.
     */
    private void getDepotPop1() {
        List<InventoryBean> list = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> beans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!beans.isEmpty()){
            for (PurchaseDepotBean bean : beans) {
                for (int i = 0; i < list.size(); i++) {
                    if (bean.getDepot_id().equals(list.get(i).getId()+"")) {
                        list.remove(i);
                    }
                }
            }
            if (list.isEmpty()) {
                ToastTip.show(MarketReturnAddActivity.this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(list);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Like getDepotPop1, but it leaves out the warehouses named in the nested entries of one goods
     * row, which are the warehouses that already hold that goods.
     */
    private void getDepotPop2(String list) {
        List<InventoryBean> data = new ArrayList<>(mDepotList);
        List<PurchaseInfoBean> purchase2List = JSONArray.parseArray(list, PurchaseInfoBean.class);
        if (!purchase2List.isEmpty()){
            for (PurchaseInfoBean bean : purchase2List) {
                for (int i = 0; i < data.size(); i++) {
                    if (bean.getDepot_id().equals(data.get(i).getId()+"")) {
                        data.remove(i);
                    }
                }
            }
            if (data.isEmpty()) {
                ToastTip.show(MarketReturnAddActivity.this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(data);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Runs on first display and again on return from goods selection or warehouse management, so
     * the server list and the stored rows are reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getDepotList();
        setData();
    }

    /**
     * Rebuilds both views from the database. rv_1 gets the warehouse rows newest first. rv_2 gets
     * one row per goods_id whose list holds one entry per warehouse containing that goods, then
     * the totals are recomputed.
     */
    private void setData() {
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?",mText_type).order("id desc").find(PurchaseDepotBean.class);

        mPurchaseAdd1Adapter.setNewData(purchaseDepotBeans);
        List<PurchaseDepotBean> purchase2List = new ArrayList<>();
        Map<String, PurchaseDepotBean> map = new HashMap<>();
        for (int i = 0; i < purchaseDepotBeans.size(); i++) {
            PurchaseDepotBean bean = purchaseDepotBeans.get(i);
            // Rows without a goods list yet are skipped by the null and empty check.
            List<PurchaseInfoBean> purchaseInfoList = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (purchaseInfoList != null && !purchaseInfoList.isEmpty()) {
                for (PurchaseInfoBean infoBean : purchaseInfoList) {
                    KLog.e(infoBean.toString());
                    // A later warehouse with goods already in the map appends one more
                    // per-warehouse entry to that goods row's list. For example, goods G with
                    // sizes 2 and 3 in warehouse A and 1 in warehouse B gives a single G row with
                    // entries whose depot_number is "5" and "1".
                    if (map.get(infoBean.getGoods_id()) != null) {
                        PurchaseDepotBean bean2 = map.get(infoBean.getGoods_id());
                        List<PurchaseInfoBean> purchased2List = JSONArray.parseArray(bean2.getList(), PurchaseInfoBean.class);

                        PurchaseInfoBean bean3 = new PurchaseInfoBean();
                        bean3.setDepot_id(bean.getDepot_id());
                        bean3.setGoods_id(infoBean.getGoods_id());
                        bean3.setDepot_name(bean.getDepot_name());
                        bean3.setSizeParentList(infoBean.getSizeParentList());
                        bean3.setColorIsTop(infoBean.isColorIsTop());
                        bean3.setLock_color(infoBean.isLock_color());
                        bean3.setLock_size(infoBean.isLock_size());
                        int num = 0;
                        // Quantity for this goods in this warehouse is the sum of all size nums;
                        // skipping zeros does not change the sum.
                        for (PurchaseInfoBean.SizeParentListBean parentListBean : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    num += sizeListBean.getNum();
                                }
                            }
                        }
                        bean3.setDepot_number(num + "");
                        List<String> depot_list = new ArrayList<>();
                        for (PurchaseInfoBean purchased : purchased2List) {
                            depot_list.add(new Gson().toJson(purchased));
                        }
                        depot_list.add(new Gson().toJson(bean3));
                        bean2.setList(depot_list.toString());
                        map.put(infoBean.getGoods_id(), bean2);

                    } else {
                        // The first time a goods_id is seen it creates the synthetic goods row,
                        // which copies the goods fields and starts its list with this warehouse's
                        // entry.
                        PurchaseDepotBean depotBean = new PurchaseDepotBean();
                        int num = 0;
                        for (PurchaseInfoBean.SizeParentListBean parentListBean : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    num += sizeListBean.getNum();
                                }
                            }
                        }
                        depotBean.setGoods_id(infoBean.getGoods_id());
                        depotBean.setGoods_price(infoBean.getGoods_price());
                        depotBean.setGoods_name(infoBean.getGoods_name());
                        depotBean.setGoods_img(infoBean.getGoods_img());
                        depotBean.setGoods_order(infoBean.getGoods_order());


                        PurchaseInfoBean infoBean2 = new PurchaseInfoBean();
                        infoBean2.setGoods_id(infoBean.getGoods_id());
                        infoBean2.setDepot_id(bean.getDepot_id());
                        infoBean2.setDepot_name(bean.getDepot_name());
                        infoBean2.setSizeParentList(infoBean.getSizeParentList());
                        infoBean2.setColorIsTop(infoBean.isColorIsTop());
                        infoBean2.setSizeParentList(infoBean.getSizeParentList());
                        infoBean2.setColorIsTop(infoBean.isColorIsTop());
                        infoBean2.setLock_color(infoBean.isLock_color());
                        infoBean2.setLock_size(infoBean.isLock_size());
                        infoBean2.setDepot_number(num + "");
                        List<String> depot_list = new ArrayList<>();
                        depot_list.add(new Gson().toJson(infoBean2));
                        depotBean.setList(depot_list.toString());
                        map.put(infoBean.getGoods_id(), depotBean);
                    }

                }
            }
        }

        KLog.e(map.toString());
        // HashMap iteration order decides the rv_2 order, so it does not follow the warehouse
        // order.
        for (String key : map.keySet()) {
            purchase2List.add(map.get(key));
        }
        mPurchaseAdd2Adapter.setNewData(purchase2List);

        setNum();
    }

    /**
     * Totals over every warehouse row of this draft. The quantity is the sum of all size nums, and
     * the amount adds goods_price times that goods' quantity for each entry. For example, a price
     * of "10.5" with sizes 2 and 3 adds 5 items and 52.5 to the amount.
     */
    public void setNum() {

        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
        if (!purchaseDepotBeans.isEmpty()) {
            int depotNum = 0;
            double depotMoney = 0;
            for (PurchaseDepotBean bean : purchaseDepotBeans) {
                List<PurchaseInfoBean> purchaseInfoList = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                if (purchaseInfoList != null && !purchaseInfoList.isEmpty()) {
                    for (PurchaseInfoBean infoBean : purchaseInfoList) {
                        // Double.valueOf throws when goods_price is not numeric text.
                        Double price = Double.valueOf(infoBean.getGoods_price());
                        int goodsNum = 0;
                        for (PurchaseInfoBean.SizeParentListBean parentListBean : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    goodsNum  += sizeListBean.getNum() ;
                                    depotNum += sizeListBean.getNum();
                                }
                            }
                        }
                        depotMoney += price * goodsNum;
                    }
                }
            }
            mTvNum.setText("总数量: " + depotNum);
            mTvPrice.setText("总金额: ¥" + RxStTool.Twoplaces(depotMoney));
            // The date and total section is made visible when rows exist, but it is not hidden
            // here when none remain.
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("总金额: ¥0.00");
        }


    }
    /**
     * 按键点击事件
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the back key on release so that leaving always goes through the save prompt
        // instead of the default finish.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            saveData();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void initTopBar(QMUITopBar mTopBar, String title) {
        if (mTopBar == null) {
            return;
        }
        mTopBar.setTitle(title);
        mTopBar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
    }

    @Override
    public void saveData() {
        String text_type = RxSPTool.getString(this, "text_type");
        if (!TextUtils.isEmpty(text_type)) {
            List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?",text_type).find(PurchaseDepotBean.class);
            if (text_type.contains("编辑")) {
                finish();
                return;
            }
            if (!purchaseDepotBeans.isEmpty()) {
                // With stored rows, the user either keeps them for the next visit or deletes this
                // draft's rows from all three tables before closing.
                new QMUIDialog.MessageDialogBuilder(this)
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
                                LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",text_type);
                                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?",text_type);
                                LitePal.deleteAll(TransferEditOldBean.class, "type = ?",text_type);
                                finish();
                            }
                        })
                        .show();
            } else {
                finish();
            }

        } else {
            finish();
        }
    }
    /**
     * Contract callbacks for lists and previews that this screen does not display.
     */
    @Override
    public void loadDepotList1(PurchaseDepotList1Bean purchaseDepotList1Bean) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean purchaseGoodsList1Bean) {

    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> data) {

    }
}
