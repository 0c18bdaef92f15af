/*
 * Keeps a draft return order in the local LitePal database and edits it on screen. Each
 * PurchaseDepotBean row tagged with the preference value "text_type" stands for one chosen depot,
 * and its list field holds a JSON array of goods entries with per-size quantities. The activity
 * never keeps its own copy of the draft: every action writes to LitePal first, then setData and
 * setNum read the rows back to redraw both lists and the total labels. rv1 shows the rows per
 * depot, and rv2 regroups the same entries by goods_id across depots; ll_ck_switch toggles between
 * the two views. The shared depot popup adds a depot, replaces an edited one, or adds a goods item
 * to another depot before opening goods selection. Submit passes the label totals and the note to
 * the presenter, and both back paths go through saveData.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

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
import com.calvevia.app.di.component.DaggerPurchaseReturnTaskComponent;
import com.calvevia.app.di.module.PurchaseReturnTaskModule;
import com.calvevia.app.mvp.contract.PurchaseReturnTaskContract;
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
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;
import com.calvevia.app.mvp.ui.activity.InventoryManageActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods2Activity;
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

public class PurchaseReturnAddActivity extends BaseActivity<PurchaseReturnTaskPresenter> implements PurchaseReturnTaskContract.View {
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.ll_depot) LinearLayout mLlDepot;
    @BindView(R.id.tv_ck_purchase) TextView mTvCkPurchase;
    @BindView(R.id.tv_ck_switch) TextView mTvCkSwitch;
    @BindView(R.id.ll_ck_switch) LinearLayout ll_ck_switch;
    @BindView(R.id.ll_ck_time) LinearLayout mLlCkTime;
    @BindView(R.id.ll_layout_time) LinearLayout mLlLayoutTime;
    @BindView(R.id.et_node) EditText mEtNode;

    /**
     * Goods-grouped row last tapped in rv2. The popup listener reads it when type1 is false to
     * fill the goods selection intent.
     */
    private PurchaseDepotBean mDepotBean;
    /**
     * Depots with status true from the last loadDepotList call; only that callback assigns it.
     * Both popup builders copy it and then filter the copy.
     */
    private List<InventoryBean> mDepotList;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    /**
     * One popup serves every depot-picking flow; type1 and type2, read inside its listener, decide
     * what a pick does.
     */
    private PurchaseAddPop mAddPop;
    /**
     * Date last chosen in the picker. mMonth is zero-based, as Calendar and DatePickerDialog use
     * it, so it needs +1 wherever it is shown.
     */
    private int mYear, mMonth, mDay;
    /**
     * Key of the current draft: every LitePal read, update and delete in this class filters rows
     * on type = mText_type, except saveData, which reads the preference again.
     */
    private String mText_type;
    /**
     * Today as year-month-day text without zero padding; initData uses it, and the delete handler
     * restores mTvTime to it when the last depot is removed.
     */
    private String mDay_time;
    /**
     * type1 true means the depot view (rv1) is shown and false means the goods view. type2 false
     * means the next popup pick replaces the depot in mDepot_id instead of adding one; the popup
     * listener sets it back to true.
     */
    private boolean type1 = true, type2 = true;
    /**
     * Id and name of the depot row whose edit icon was tapped. The popup listener uses them to
     * find that row and to rewrite them inside its goods JSON.
     */
    private String mDepot_id;
    private String mDepot_name;
    /**
     * Today's day-only text parsed by DateUtil; the date picker rejects any choice that parses to
     * a later value.
     */
    private long mStringToDate;

    /**
     * mPresenter is injected here, with this activity passed to the module as the contract's view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPurchaseReturnTaskComponent.builder()
                .appComponent(appComponent)
                .purchaseReturnTaskModule(new PurchaseReturnTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_return_task_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title shown in the top bar means "add return order". The back button that initTopBar
        // adds also goes through saveData.
        initTopBar(mTopbar, "添加退货单");
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        // Resets the "prcie_edit" preference to "0" every time the screen is set up.
        RxSPTool.putString(this, "prcie_edit", "0");
        // Read once here and reused by every query in this class.
        mText_type = RxSPTool.getString(this, "text_type");
        mTvName.setText(getIntent().getStringExtra("title"));
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months run 0–11, so the +1 makes the text match the 1–12 month that DateUtil
        // parses with "yyyy-MM-dd".
        mDay_time = mYear + "-" + (mMonth + 1) + "-" + mDay;
        mTvTime.setText(mDay_time);
        mStringToDate = DateUtil.getStringToDate(mDay_time, "yyyy-MM-dd");
        mTvCkAddDepot.setText("+添加出库仓库");
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_sel_goods:
                        // The chosen depot reaches the selection screen through preferences, not
                        // intent extras, so "warehouse_id" and "warehouse_name" are overwritten on
                        // each tap.
                        RxSPTool.putString(PurchaseReturnAddActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(PurchaseReturnAddActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        ArmsUtils.startActivity(PurchaseReturnSelGoods1Activity.class);
                        break;
                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(PurchaseReturnAddActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("确定删除仓库?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // Deletes only this draft's row for the depot. The adapter
                                        // row is removed only when exactly one database row was
                                        // deleted, so the list stays in step with the table.
                                        int delete = LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?",
                                                mPurchaseAdd1Adapter.getData().get(position).getDepot_id(), mText_type);
                                        if (delete == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // Once no depot is left, the date and note block is
                                        // hidden, and the date and note go back to today and
                                        // empty.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText(mDay_time);
                                            mEtNode.setText("");
                                        }
                                        // Totals and switch visibility are recomputed from the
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
                    case R.id.iv_edit:
                        // Turns the next popup pick into a replacement of this depot. The popup
                        // lists only depots not yet in the draft, so the current one is not
                        // offered.
                        type2 = false;
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();
                        getDepotPop1();
                        break;
                }
            }
        });
        // The adapter reports a depot's edited goods JSON. Only list is set on the fresh bean, and
        // updateAll writes it to the row matching the depot and draft type. setNum then refreshes
        // the totals without rebuilding the lists.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(String depot_id, String data) {
                PurchaseDepotBean depotBean = new PurchaseDepotBean();
                depotBean.setList(data);
                depotBean.updateAll("depot_id = ? and type = ?", depot_id, mText_type);
                setNum();
            }
        });
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        // Listener for the goods view (rv2). The first callback handles a request to place a goods
        // item in another depot: it remembers the row and offers only depots that do not hold that
        // goods yet.
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }

            // Deletes the tapped goods item from every depot that holds it. Depots are matched
            // against the depot_id of each entry in the row's inner adapter; then entries with the
            // same goods_id are dropped from that depot's stored JSON.
            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter purchaseAdd3Adapter) {
                new QMUIDialog.MessageDialogBuilder(PurchaseReturnAddActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                List<PurchaseDepotBean> data = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> data1 = purchaseAdd3Adapter.getData();
                                for (PurchaseDepotBean depotBean : data) {
                                    List<String> list3 = new ArrayList<>();
                                    for (PurchaseInfoBean infoBean : data1) {
                                        if (depotBean.getDepot_id().equals(infoBean.getDepot_id())) {
                                            // Each matching depot's list is parsed again from its
                                            // row, filtered and written back before the next depot
                                            // is handled.
                                            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                                            KLog.e(purchaseInfoBeans.toString());
                                            for (int i = 0; i < purchaseInfoBeans.size(); i++) {
                                                KLog.e(purchaseInfoBeans.get(i).getGoods_id());
                                                KLog.e(infoBean.getGoods_id());
                                                if (purchaseInfoBeans.get(i).getGoods_id().equals(infoBean.getGoods_id())) {
                                                    purchaseInfoBeans.remove(i);
                                                }
                                            }
                                            // Entries are turned into JSON strings and joined by
                                            // List.toString into "[a, b]", which is valid JSON
                                            // that parseArray reads back. With no entries left the
                                            // result is "[]".
                                            for (PurchaseInfoBean infoBean2 : purchaseInfoBeans) {
                                                list3.add(new Gson().toJson(infoBean2));
                                            }
                                            depotBean.setList(list3.toString());
                                            depotBean.updateAll("depot_id = ? and type = ?", depotBean.getDepot_id(), mText_type);
                                        }
                                    }
                                }
                                // Both lists and the totals are rebuilt from the updated rows.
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
                // Adding a depot: a row is saved only if this draft has none for that depot_id, so
                // picking a depot twice creates no duplicate.
                if (type2) {
                    List<PurchaseDepotBean> find = LitePal.where("depot_id = ? and type = ?", depot_id, mText_type).find(PurchaseDepotBean.class);
                    if (find.isEmpty()) {
                        PurchaseDepotBean depotBean = new PurchaseDepotBean();
                        depotBean.setDepot_id(depot_id);
                        depotBean.setDepot_name(depot_name);
                        depotBean.setType(mText_type);
                        depotBean.save();
                    }
                } else {
                    // Replace the edited depot and rewrite its id/name inside the stored goods JSON
                    List<PurchaseDepotBean> find = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
                    // Patterns match the compact "key":"value" form that Gson writes. With an old
                    // id of 3 and a new id of 5, "depot_id":"3" becomes "depot_id":"5", while
                    // "depot_id":"31" is left alone because the closing quote must follow.
                    String s1 = "\"depot_id\":\"" + mDepot_id + "\"";
                    String s2 = "\"depot_id\":\"" + depot_id + "\"";
                    String s3 = "\"depot_name\":\"" + mDepot_name + "\"";
                    String s4 = "\"depot_name\":\"" + depot_name + "\"";
                    // Updating the old row in place, instead of deleting it and saving a new one,
                    // keeps its database id and so its place in the id-desc order of rv1.
                    PurchaseDepotBean depotBean = new PurchaseDepotBean();
                    depotBean.setDepot_id(depot_id);
                    depotBean.setDepot_name(depot_name);
                    // The list is copied only when the stored one is non-empty, and each goods
                    // entry in it is moved to the new depot's id and name.
                    if (find.get(0).getList() != null && !TextUtils.isEmpty(find.get(0).getList()))
                        depotBean.setList(find.get(0).getList().replace(s1, s2).replace(s3, s4));
                    depotBean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }
                // In the goods view a pick also continues straight into goods selection for the
                // remembered row, targeting the depot just picked.
                if (!type1) {
                    RxSPTool.putString(PurchaseReturnAddActivity.this, "warehouse_id", "" + depot_id);
                    RxSPTool.putString(PurchaseReturnAddActivity.this, "warehouse_name", "" + depot_name);
                    Intent intent = new Intent(PurchaseReturnAddActivity.this, PurchaseReturnSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    // Colour and size flags and the size tree come from the row's first entry
                    // only; setData builds at least one entry for every grouped row.
                    List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", purchaseInfoBeans.get(0).isColorIsTop());
                    intent.putExtra("lockColor", purchaseInfoBeans.get(0).isLock_color());
                    intent.putExtra("lockSize", purchaseInfoBeans.get(0).isLock_size());
                    // Converts the size tree into SelectGoodsBean spec objects, keeping each
                    // size's id, name, enabled state, quantity and selection. ArrayList is
                    // Serializable, so the cast selects the putExtra(String, Serializable)
                    // overload.
                    List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean parentListBean : purchaseInfoBeans.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                            childrenList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
                        }
                        specList.add(new SelectGoodsBean.ListBean.SpecListBean(parentListBean.getId(), parentListBean.getName(), childrenList));
                    }
                    intent.putExtra("specList", (Serializable) specList);
                    startActivity(intent);
                }
                // Runs after every pick. type2 is reset after setData, so a pick that followed an
                // edit is not treated as an edit next time.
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
     * The switch between depot and goods views is offered only when the draft has at least two
     * depot rows.
     */
    private void showQh() {
        List<PurchaseDepotBean> find = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (find.size() >= 2) {
            ll_ck_switch.setVisibility(View.VISIBLE);
        } else {
            ll_ck_switch.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list from the presenter shows the no-depot block, whose tv_ck_depot opens
     * InventoryManageActivity, and hides the add button. Otherwise only depots with status true
     * are kept. When exactly one is usable and the draft is empty, it is saved as the draft's
     * depot at once, so goods can be chosen without opening the popup.
     */
    @Override
    public void loadDepotList(List<InventoryBean> list) {
        if (!list.isEmpty()) {
            mTvCkAddDepot.setVisibility(View.VISIBLE);
            mLlDepot.setVisibility(View.GONE);
            List<InventoryBean> list2 = new ArrayList<>();
            for (InventoryBean bean : list) {
                if (bean.isStatus()) {
                    list2.add(bean);
                }
            }
            mDepotList = list2;
            if (list2.size() == 1) {
                List<PurchaseDepotBean> find = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                if (find.isEmpty()) {
                    PurchaseDepotBean depotBean = new PurchaseDepotBean();
                    depotBean.setDepot_id("" + list2.get(0).getId());
                    depotBean.setDepot_name(list2.get(0).getStorehouseName());
                    depotBean.setType(mText_type);
                    depotBean.save();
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
     * This screen acts only on loadDepotList; this and the other contract callbacks below,
     * showMessage included, do nothing here.
     */
    @Override
    public void loadDepotList1(PurchaseDepotList1Bean bean) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean bean) {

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

    @Override
    public void showMessage(String message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ck_add_depot, R.id.ll_ck_time, R.id.tv_ck_purchase, R.id.tv_ck_depot, R.id.ll_ck_switch})
    public void onViewClicked(View view) {
        List<PurchaseDepotBean> find;
        switch (view.getId()) {
            case R.id.tv_ck_add_depot:
                getDepotPop1();
                break;
            case R.id.ll_ck_time:
                // Dates after today are rejected with a message. Today itself passes because both
                // sides are parsed from day-only strings. mYear, mMonth and mDay keep the last
                // choice, even a rejected one, so the picker reopens on it.
                new DatePickerDialog(PurchaseReturnAddActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker also reports a zero-based month; it is stored raw in mMonth
                        // and shown with +1.
                        int monthOfYear = month + 1;
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        long stringToDate = DateUtil.getStringToDate(year + "-" + monthOfYear + "-" + day, "yyyy-MM-dd");
                        // On rejection, the toast says the date may not be later than today and
                        // mTvTime keeps its old text.
                        if (stringToDate > mStringToDate) {
                            ToastTip.show(PurchaseReturnAddActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(year + "-" + (monthOfYear) + "-" + day);
                        }
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.tv_ck_depot:
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;
            case R.id.tv_ck_purchase:
                // Submit checks the label text that setNum writes, so that label format and this
                // check must change together. The zero label means nothing has been chosen, and a
                // toast asks for goods.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    boolean save = true;
                    // Every depot row in the draft must hold goods; one empty row blocks submit
                    // with a toast asking to fill in the depots' goods.
                    find = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    for (PurchaseDepotBean bean : find) {
                        if (bean.getList() == null || bean.getList().isEmpty()) {
                            save = false;
                        }
                    }
                    if (!save) {
                        ToastTip.show(PurchaseReturnAddActivity.this, "请补齐仓库商品");
                        return;
                    }
                    // The button is disabled before the request and handed to the presenter.
                    // Quantity and amount are recovered by stripping the label prefixes that
                    // setNum adds, for example "总金额: ¥37.50" becomes "37.50".
                    view.setEnabled(false);
                    mPresenter.addPurchase(mTvNum.getText().toString().replaceAll("总数量: ",""),
                            mTvPrice.getText().toString().replaceAll("总金额: ¥",""),
                            mEtNode.getText().toString(), "", view);
                }else{
                    ToastTip.show(PurchaseReturnAddActivity.this, "请选择商品");
                }
                break;
            case R.id.ll_ck_switch:
                // Data is rebuilt before the view flips, so the newly shown list matches the
                // database.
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
        }
    }

    /**
     * Offers only depots that are not yet in the draft, compared as strings because InventoryBean
     * ids are not strings. When every depot is taken, a toast appears and no popup opens. Adding
     * and editing a depot both use this list.
     */
    private void getDepotPop1() {
        List<InventoryBean> list = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> find = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!find.isEmpty()) {
            for (PurchaseDepotBean bean : find) {
                for (int i = 0; i < list.size(); i++) {
                    if (bean.getDepot_id().equals("" + list.get(i).getId())) {
                        list.remove(i);
                    }
                }
            }
            if (list.isEmpty()) {
                ToastTip.show(PurchaseReturnAddActivity.this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(list);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Like getDepotPop1, but excludes the depots named in one goods row's entries, so a goods item
     * can be added only to a depot that does not hold it yet.
     */
    private void getDepotPop2(String list) {
        List<InventoryBean> list1 = new ArrayList<>(mDepotList);
        List<PurchaseInfoBean> find = JSONArray.parseArray(list, PurchaseInfoBean.class);
        if (!find.isEmpty()) {
            for (PurchaseInfoBean bean : find) {
                for (int i = 0; i < list1.size(); i++) {
                    if (bean.getDepot_id().equals("" + list1.get(i).getId())) {
                        list1.remove(i);
                    }
                }
            }
            if (list1.isEmpty()) {
                ToastTip.show(PurchaseReturnAddActivity.this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(list1);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Each return to the foreground asks for the depot list again and redraws from the database,
     * so rows written while another screen was on top are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getDepotList();
        setData();
    }

    /**
     * 处理数据
     */
    private void setData() {
        // rv1 gets the raw depot rows, newest id first.
        mPurchaseAdd1Adapter.setNewData(LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class));
        List<PurchaseDepotBean> list = new ArrayList<>();
        // Groups entries by goods_id. The first depot holding a goods item creates a bean with the
        // goods fields and one entry, and later depots append entries. Example: goods G with sizes
        // 2 and 3 in depot A and 1 in depot B gives one rv2 row with entries depot_number "5" and
        // "1".
        Map<String, PurchaseDepotBean> map = new HashMap<>();
        List<PurchaseDepotBean> find = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        for (PurchaseDepotBean bean : find) {
            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (purchaseInfoBeans != null && !purchaseInfoBeans.isEmpty()) {
                for (PurchaseInfoBean infoBean : purchaseInfoBeans) {
                    KLog.e(infoBean.toString());
                    if (map.get(infoBean.getGoods_id()) != null) {
                        PurchaseDepotBean depotBean = map.get(infoBean.getGoods_id());
                        // The grouped bean's list is parsed, extended with this depot's entry, and
                        // serialised again; these grouped beans exist only for display and are
                        // never saved.
                        List<PurchaseInfoBean> purchaseInfoBeans1 = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                        int num = 0;
                        PurchaseInfoBean purchaseInfoBean = new PurchaseInfoBean();
                        purchaseInfoBean.setDepot_id(bean.getDepot_id());
                        purchaseInfoBean.setGoods_id(infoBean.getGoods_id());
                        purchaseInfoBean.setDepot_name(bean.getDepot_name());
                        purchaseInfoBean.setSizeParentList(infoBean.getSizeParentList());
                        purchaseInfoBean.setColorIsTop(infoBean.isColorIsTop());
                        purchaseInfoBean.setLock_color(infoBean.isLock_color());
                        purchaseInfoBean.setLock_size(infoBean.isLock_size());
                        // depot_number is the sum of this entry's size quantities in this depot.
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0)
                                    num += sizeListBean.getNum();
                            }
                        }
                        purchaseInfoBean.setDepot_number("" + num);
                        List<String> list3 = new ArrayList<>();
                        for (PurchaseInfoBean b : purchaseInfoBeans1) {
                            list3.add(new Gson().toJson(b));
                        }
                        list3.add(new Gson().toJson(purchaseInfoBean));
                        depotBean.setList(list3.toString());
                        depotBean.setType(mText_type);
                        map.put(infoBean.getGoods_id(), depotBean);
                    } else {
                        PurchaseDepotBean depotBean = new PurchaseDepotBean();
                        int num = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0)
                                    num += sizeListBean.getNum();
                            }
                        }
                        depotBean.setGoods_id(infoBean.getGoods_id());
                        depotBean.setGoods_price(infoBean.getGoods_price());
                        depotBean.setGoods_name(infoBean.getGoods_name());
                        depotBean.setGoods_img(infoBean.getGoods_img());
                        depotBean.setGoods_order(infoBean.getGoods_order());

                        PurchaseInfoBean purchaseInfoBean = new PurchaseInfoBean();
                        purchaseInfoBean.setGoods_id(infoBean.getGoods_id());
                        purchaseInfoBean.setDepot_id(bean.getDepot_id());
                        purchaseInfoBean.setDepot_name(bean.getDepot_name());
                        purchaseInfoBean.setDepot_number("" + num);
                        purchaseInfoBean.setSizeParentList(infoBean.getSizeParentList());
                        purchaseInfoBean.setColorIsTop(infoBean.isColorIsTop());
                        purchaseInfoBean.setLock_color(infoBean.isLock_color());
                        purchaseInfoBean.setLock_size(infoBean.isLock_size());

                        List<String> list2 = new ArrayList<>();
                        list2.add(new Gson().toJson(purchaseInfoBean));
                        depotBean.setList(list2.toString());
                        map.put(infoBean.getGoods_id(), depotBean);
                    }
                }
            }
        }
        KLog.e(map.toString());
        // HashMap keySet order is unspecified, so rv2's row order does not follow depot or
        // insertion order.
        for (String key : map.keySet()) {
            list.add(map.get(key));
        }
        mPurchaseAdd2Adapter.setNewData(list);
        setNum();
    }

    /**
     * 计算总数
     */
    public void setNum() {
        List<PurchaseDepotBean> find = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!find.isEmpty()) {
            double price = 0;
            int num = 0;
            for (PurchaseDepotBean bean : find) {
                List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
                if (purchaseInfoBeans != null && !purchaseInfoBeans.isEmpty()) {
                    for (PurchaseInfoBean infoBean : purchaseInfoBeans) {
                        Double aDouble = Double.valueOf(infoBean.getGoods_price());
                        int num1 = 0;
                        for (PurchaseInfoBean.SizeParentListBean par : infoBean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean size : par.getSizeList()) {
                                if (size.getNum() != 0) {
                                    num1 += size.getNum();
                                    num += size.getNum();
                                }
                            }
                        }
                        price += aDouble * num1;
                    }
                }
            }
            mTvNum.setText("总数量: " + num);
            mTvPrice.setText("总金额: ¥" + RxStTool.Twoplaces(price));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            // An empty draft resets both labels to zero but leaves the date block's visibility as
            // it was.
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("总金额: ¥" + "0.00");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed on key up and sent to saveData, so the system back never closes the
        // screen without the save prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            saveData();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void initTopBar(QMUITopBar topBar, String title) {
        if (topBar == null) return;
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    @Override
    public void saveData() {
        // Read from preferences again instead of using mText_type.
        String text_type = RxSPTool.getString(this, "text_type");
        if (!TextUtils.isEmpty(text_type)) {
            List<PurchaseDepotBean> find = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
            // A type containing "编辑" (edit) closes at once and keeps its rows. A new draft with
            // rows asks whether to keep what was entered.
            if (text_type.contains("编辑")) {
                finish();
            } else {
                if (!find.isEmpty()) {
                    new QMUIDialog.MessageDialogBuilder(PurchaseReturnAddActivity.this)
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(false)
                            .setMessage("是否保存当前已录入的数据?")
                            .addAction("保存并退出", new QMUIDialogAction.ActionListener() {
                                // The first action only closes; the rows stay in LitePal under
                                // this type for the next time the screen opens.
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
                                    // The second action removes this type's depot rows, and also
                                    // its TransferEditNew1Bean and TransferEditOldBean rows,
                                    // before closing.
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

}
