/*
 * Lets the user edit an existing stock-check bill. It loads the bill through the presenter, lets
 * the user change the warehouse, date, remark and goods, and submits the result. loadDetails
 * copies each goods line into two LitePal tables, both scoped by a type string from shared
 * preferences. TransferBean holds the working rows the list shows, and TransferEditOldBean keeps a
 * snapshot of the bill as loaded. Deleting a row records a change row in TransferEditNew1Bean.
 * onResume rebuilds the list and the total from TransferBean rows not marked deleted, and submit
 * builds its JSON body from the TransferEditNew1Bean rows plus the form fields.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerCheckComponent;
import com.calvevia.app.di.module.CheckModule;
import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList2Bean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.CheckPresenter;
import com.calvevia.app.mvp.ui.adapter.TransferAddAdapter;
import com.calvevia.app.mvp.ui.adapter.WarehousDepotAdpater;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

/**
 * The presenter is injected before initData runs, and the bill details are delivered back through
 * loadDetails.
 */
public class CheckEditActivity extends BaseActivity<CheckPresenter> implements CheckContract.View {


    @BindView(R.id.top_bar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv_1)
    RecyclerView mRv1;
    @BindView(R.id.et_ck_node)
    EditText mEtNode;
    @BindView(R.id.tv_ck_all_num)
    TextView mTvNum;
    @BindView(R.id.tv_ck_time)
    TextView mTvTime;
    @BindView(R.id.tv_ck_warehouse)
    TextView mTvWarehouse;
    @BindView(R.id.rv_2)
    RecyclerView mRv2;


    /**
     * Type key read from shared preferences; every local LitePal query and delete here filters on
     * it, so rows from other screens using a different key are left untouched.
     */
    private String mText_type;
    private TransferAddAdapter mAdapter;
    private WarehousDepotAdpater mwAdpater;
    /**
     * Picker state kept with a 0-based month as Calendar and DatePickerDialog use it; it starts at
     * today and is replaced by the bill's date in loadDetails.
     */
    private int mYear, mMonth, mDay;
    /**
     * Milliseconds for the start of today as parsed from a yyyy-MM-dd string, used as the upper
     * bound for the chosen business date.
     */
    private long mStringToDate;

    /**
     * Selected warehouse id; 0 means none is selected, and both goods selection and submit refuse
     * to proceed while it is 0.
     */
    private int warehouseId = 0;

    /**
     * The bill id is read back for the details request and as the submitted id, and checkTaskId is
     * only copied into the submit body.
     */
    public static void open(Activity from, String id, String checkTaskId) {
        Intent intent = new Intent(from, CheckEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("checkTaskId", checkTaskId);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the check component with this activity as the view and injects it; mPresenter is
        // null until this runs, and initData needs it.
        DaggerCheckComponent
                .builder()
                .appComponent(appComponent)
                .checkModule(new CheckModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        // The month goes into the string as mMonth + 1 because Calendar months are 0-based, so
        // index 0 becomes 1 before parsing; the parsed value is the future-date limit.
        initTopBar(mTopbar, "修改盘点单");
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        mStringToDate = DateUtil.getStringToDate(mYear + "-" + (mMonth + 1) + "-" + mDay, "yyyy-MM-dd");

        // loadDetails uses mText_type and mAdapter set further below and saves rows that the
        // deleteAll calls below would remove, so the details must arrive after initData returns.
        mPresenter.CheckBillDetails(getIntent().getStringExtra("id"));


        mwAdpater = new WarehousDepotAdpater(R.layout.item_warehous_depot);
        // Shows warehouses in a three-column grid.
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mwAdpater, 3);
        mwAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Single selection: the clicked id becomes warehouseId, every item's flag is
                // cleared, and only the clicked one is set before redrawing.
                warehouseId = mwAdpater.getData().get(position).getId();
                for (InventoryBean willBean : mwAdpater.getData()) {
                    willBean.setStatus_sel(false);
                }
                mwAdpater.getData().get(position).setStatus_sel(true);
                mwAdpater.notifyDataSetChanged();

            }
        });


        mText_type = RxSPTool.getString(this, "text_type");

        mAdapter = new TransferAddAdapter(R.layout.item_transfer_add);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, true, mAdapter);
        // Clears rows left under this type key by an earlier session, so the list starts from what
        // the bill details load.
        LitePal.deleteAll(TransferBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);

        // Any child-view click on a goods row asks for confirmation and then deletes that goods
        // from the edit.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                new QMUIDialog.MessageDialogBuilder(CheckEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                // Takes the first working row for this goods and type; a matching
                                // row is expected to exist because the list is filled from these
                                // rows.
                                List<TransferBean> find = LitePal.where("goods_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type).find(TransferBean.class);
                                String depot = find.get(0).getDepot();
                                Gson gson = new Gson();
                                StockBean stockBean = gson.fromJson(depot, StockBean.class);
                                // Zeroes each size's stock and quantity and each parent's total,
                                // so the row, once saved back, contributes nothing to the total.
                                for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                                    sizeParentListBean.setNum(0);
                                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                        sizeListBean.setStock(0);
                                        sizeListBean.setNum(0);
                                    }
                                }


                                List<TransferEditOldBean> find1 = LitePal.where("goods_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type).find(TransferEditOldBean.class);
                                // A snapshot row means the goods was on the bill as loaded, so a
                                // deletion entry must be sent; a goods added this session has no
                                // snapshot.
                                if (!find1.isEmpty()) {
                                    //修改数据库中数据库数据
                                    List<TransferEditNew1Bean> editBeans = LitePal.where("goodsid = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type).find(TransferEditNew1Bean.class);
                                    TransferEditNew1Bean transferEditNew1Bean = new TransferEditNew1Bean();
                                    TransferEditOldBean transferEditOldBean = find1.get(0);
                                    String depot1 = transferEditOldBean.getDepot();
                                    StockBean stockBean1 = new Gson().fromJson(depot1, StockBean.class);
                                    transferEditNew1Bean.setIsDelete(true);
                                    transferEditNew1Bean.setType(mText_type);
                                    // The count comes from the snapshot, not the zeroed working
                                    // copy: sizes holding 2 and 3 give goodsCount 5.
                                    int num = 0;
                                    for (StockBean.SizeParentListBean sizeParentListBean : stockBean1.getSizeParentList()) {
                                        for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                            num += sizeListBean.getNum();
                                        }
                                    }
                                    transferEditNew1Bean.setGoodsCount(num);
                                    // Money is count times the snapshot price; loadDetails stores
                                    // the price as "0", so loaded goods give 0 here.
                                    transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(num * Double.valueOf(transferEditOldBean.getGoods_price())));
                                    transferEditNew1Bean.setGoodsId(transferEditOldBean.getGoods_id());
                                    transferEditNew1Bean.setRetailPrice(transferEditOldBean.getGoods_price());
                                    // A deleted goods sends an empty per-size detail list, so
                                    // submit adds no size entries for it.
                                    transferEditNew1Bean.setTransferBillGoodsDetailList("[]");

                                    // Keeps at most one change row per goods and type: it inserts
                                    // when none exists and otherwise overwrites the existing one.
                                    if (editBeans.isEmpty()) {
                                        transferEditNew1Bean.save();
                                    } else {
                                        transferEditNew1Bean.updateAll("goodsid = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type);
                                    }
                                } else {
                                    // A goods added this session that is now removed drops its
                                    // change row, so submit does not send it at all.
                                    LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and type = ?", mAdapter.getData().get(position).getGoods_id() + "", mText_type);
                                }


                                // LitePal updateAll writes the fields set on this fresh object,
                                // flagging the row deleted and storing the zeroed quantities
                                // without touching its other columns.
                                TransferBean transferBean = new TransferBean();
                                transferBean.setGoods_del(true);
                                transferBean.setDepot(gson.toJson(stockBean));
                                transferBean.updateAll("goods_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type);


                                // The row leaves the adapter and setNum recounts from the table,
                                // where the goods_del flag now excludes it.
                                mAdapter.remove(position);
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

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position, mAdapter);
            }
        });
    }

    /**
     * Opens the quantity screen for one row, converting its stored StockBean tree into the
     * SelectGoodsBean spec list that screen receives.
     */
    private void go_number(int position, TransferAddAdapter adapter) {
        Intent intent = new Intent(this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "2");
        intent.putExtra("goods_id", "" + adapter.getData().get(position).getGoods_id());
        intent.putExtra("goodsNo", "" + adapter.getData().get(position).getGoods_code());
        intent.putExtra("goodsName", adapter.getData().get(position).getGoods_name());
        intent.putExtra("levelMoney", "" + adapter.getData().get(position).getGoods_price());
        intent.putExtra("goodsMainImg", adapter.getData().get(position).getGoods_img());
        intent.putExtra("colorIsTop", adapter.getData().get(position).isColorIsTop());
        // The depot column holds the StockBean JSON written by loadDetails or by the delete
        // handler.
        StockBean stockBean = new Gson().fromJson(adapter.getData().get(position).getDepot(), StockBean.class);

        List<SelectGoodsBean.ListBean.SpecListBean> data = new ArrayList<>();
        for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                // Each size keeps its id, name, enabled flag, current quantity and selection, so
                // the quantity screen opens with the values already entered.
                childrenListBeans.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
            }
            data.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), childrenListBeans));
        }
        // The list is passed as Serializable through the intent, so the spec beans it holds must
        // be serializable.
        intent.putExtra("specList", (Serializable) data);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LitePal stores booleans as 0 and 1, so "0" selects rows not marked deleted; the list and
        // total are rebuilt on every return to this screen.
        List<TransferBean> find = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
        if (!find.isEmpty()) {
            mAdapter.setNewData(find);
        } else {
            // An empty result clears the adapter in place, so rows deleted elsewhere do not
            // linger.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        setNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every local row for this type key, so the next session starts empty.
        LitePal.deleteAll(TransferBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
    }

    @OnClick({R.id.ll_ck_sel, R.id.ll_ck_time, R.id.tv_ck_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_sel:
                // Goods selection opens only once a warehouse is chosen.
                if (warehouseId == 0) {
                    ToastTip.show(this, "请选择入库仓库");
                } else {
                    ArmsUtils.startActivity(SelectGoods2Activity.class);
                }
                break;
            case R.id.ll_ck_time:
                // The dialog opens at mYear, mMonth and mDay; a date whose parsed millis exceed
                // today's start is rejected with a toast, and state and label stay unchanged.
                DatePickerDialog datePickerDialog = new DatePickerDialog(CheckEditActivity.this, (datePicker, year, monthOfYear, dayOfMonth) -> {
                    // The picker reopens at the date last accepted.
                    long stringToDate = DateUtil.getStringToDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
                    if (stringToDate > mStringToDate) {
                        ToastTip.show(this, "选择日期不可超过今天");
                    } else {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        mTvTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.tv_ck_sumbit:
                // Returns early, so without a warehouse no body is built and nothing is logged.
                if (warehouseId == 0) {
                    ToastTip.show(this, "请选择入库仓库");
                    return;
                }
                // goodsList is built only from TransferEditNew1Bean rows for this type; goods
                // without such a row are not listed.
                List<TransferEditNew1Bean> all1 = LitePal.where("type = ?", mText_type).find(TransferEditNew1Bean.class);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", getIntent().getStringExtra("id"));
                jsonObject.put("billRemark", mEtNode.getText().toString());
                jsonObject.put("businessTime", mTvTime.getText().toString());
                JSONArray jsonArray1 = new JSONArray();
                for (TransferEditNew1Bean transferEditNew1Bean : all1) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("checkNum", transferEditNew1Bean.getGoodsCount());
                    jsonObject1.put("goodsId", transferEditNew1Bean.getGoodsId());
                    jsonObject1.put("isDelete", transferEditNew1Bean.isIsDelete());

                    // The detail list is stored as a JSON string; a deletion row holds "[]", which
                    // parses to an empty list.
                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> mOrderDetailListBeanAll = JSONArray.parseArray(transferEditNew1Bean.getTransferBillGoodsDetailList(), PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);


                    JSONArray jsonArray2 = new JSONArray();
                    for (PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean orderDetailListBean : mOrderDetailListBeanAll) {
                        JSONObject jsonObject2 = new JSONObject();
                        // With colorIsTop false the stored size id is sent as goodsColorId and the
                        // stored color id as goodsSizeId; with it true both pass through
                        // unchanged.
                        if (!transferEditNew1Bean.isColorIsTop()) {
                            jsonObject2.put("goodsColorId", orderDetailListBean.getGoodsSizeId());
                            jsonObject2.put("goodsSizeId", orderDetailListBean.getGoodsColorId());
                        } else {
                            jsonObject2.put("goodsColorId", orderDetailListBean.getGoodsColorId());
                            jsonObject2.put("goodsSizeId", orderDetailListBean.getGoodsSizeId());
                        }
                        jsonObject2.put("specCheckNum", orderDetailListBean.getGoodsSpecCount());
                        jsonArray2.add(jsonObject2);
                    }

                    jsonObject1.put("checkBillGoodsDetailList", jsonArray2);
                    jsonArray1.add(jsonObject1);
                }

                jsonObject.put("goodsList", jsonArray1);
                jsonObject.put("storehouseId", warehouseId);
                jsonObject.put("checkTaskId", getIntent().getStringExtra("checkTaskId"));
                // The total is read back from the label by stripping its prefix, so the label must
                // hold the prefix followed by an integer or parsing throws.
                jsonObject.put("checkAllCount", Integer.valueOf(mTvNum.getText().toString().replaceAll("盘点共计: ", "")));

                KLog.e(jsonObject.toString());
                // A zero total stops the submit with a toast after the body has been built and
                // logged.
                if (Integer.valueOf(mTvNum.getText().toString().replaceAll("盘点共计: ", "")) == 0) {
                    ToastTip.show(this, "请选择商品");
                    return;
                }
                mPresenter.editCheckBill(jsonObject.toString());
                break;
            default:
                break;
        }
    }

    /**
     * Sums every size quantity across non-deleted rows: two goods with sizes holding 1 and 2, and
     * 3, show a total of 6.
     */
    private void setNum() {
        List<TransferBean> find = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
        if (!find.isEmpty()) {
            int num = 0;
            for (TransferBean transferBean : find) {
                // Each row's price is parsed as a number, so goods_price must hold numeric text
                // such as the "0" loadDetails stores.
                Double aDouble = Double.valueOf(transferBean.getGoods_price());
                StockBean stockBean = new Gson().fromJson(transferBean.getDepot(), StockBean.class);
                for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                        if (sizeListBean.getNum() != 0) {
                            num += sizeListBean.getNum();
                        }
                    }
                }
            }
            mTvNum.setText("盘点共计: " + num);
        } else {
            mTvNum.setText("盘点共计: " + 0);
        }
    }

    /**
     * View callbacks this screen has no use for are left empty.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void loadData(List<CheckListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadMoreData(List<CheckListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadDepotData(List<InventoryBean> data) {

    }

    /**
     * Fills the form from the bill, then writes every goods line to the working and snapshot
     * tables and shows the working rows.
     */
    @Override
    public void loadDetails(TransferDetailsBean tips, String id) {
        TransferDetailsBean.DataBean dataBean = tips.getData();
        warehouseId = dataBean.getStorehouseId();
        mEtNode.setText(dataBean.getBillRemark());
        mTvNum.setText("盘点共计: " + dataBean.getCheckAllCount());
        // businessTime must hold three dash-separated integers; the month part is made 0-based, so
        // "3" is stored as 2 for the picker.
        String[] split = dataBean.getBusinessTime().split("-");
        mYear = Integer.parseInt(split[0]);
        mMonth = Integer.parseInt(split[1]) - 1;
        mDay = Integer.parseInt(split[2]);
        mTvTime.setText(dataBean.getBusinessTime());
        mTvWarehouse.setText(dataBean.getStorehouseName());


        List<TransferBean> transferBeans = new ArrayList<>();
        for (TransferDetailsBean.DataBean.GoodsMainListBean goodsMainListBean : tips.getData().getGoodsMainList()) {
            // Rebuilds a StockBean from the spec tree: each child quantity comes from selectNum,
            // each parent's num is the sum of its children, and stock is fixed at 0.
            StockBean stockBean = new StockBean();
            List<StockBean.SizeParentListBean> sizeParentListBeans = new ArrayList<>();
            for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean specListBean : goodsMainListBean.getSpecList()) {
                StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
                sizeParentListBean.setId(specListBean.getParentId());
                sizeParentListBean.setName(specListBean.getParentName());
                sizeParentListBean.setSelect(false);

                List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
                int number = 0;
                for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                    StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                    sizeListBean.setId(childrenListBean.getChildrenlId());
                    sizeListBean.setSizeName(childrenListBean.getChildrenlName());
                    sizeListBean.setNum(childrenListBean.getSelectNum());
                    number += childrenListBean.getSelectNum();
                    sizeListBean.setStock(0);
                    sizeListBean.setEdit_status(false);
                    sizeListBean.setEnable(childrenListBean.isIsEnable());
                    sizeListBean.setSelect(childrenListBean.isSelect());

                    sizeListBeans.add(sizeListBean);
                }
                sizeParentListBean.setSizeList(sizeListBeans);
                sizeParentListBean.setNum(number);

                sizeParentListBeans.add(sizeParentListBean);
            }
            stockBean.setSizeParentList(sizeParentListBeans);
            TransferBean transferBean = new TransferBean();
            transferBean.setColorIsTop(goodsMainListBean.isColorIsTop());
            transferBean.setGoods_id(goodsMainListBean.getGoodsId() + "");
            transferBean.setGoods_name(goodsMainListBean.getGoodsName());
            transferBean.setGoods_price("0");
            transferBean.setGoods_img(goodsMainListBean.getGoodsMainImg());
            transferBean.setGoods_del(false);
            transferBean.setGoods_code(goodsMainListBean.getGoodsNo());
            transferBean.setType(mText_type);
            transferBean.setDepot(new Gson().toJson(stockBean));
            // The working row drives the list and total and is changed by edits and deletions.
            transferBean.save();

            TransferEditOldBean transferEditOldBean = new TransferEditOldBean();
            transferEditOldBean.setGoods_id(goodsMainListBean.getGoodsId() + "");
            transferEditOldBean.setGoods_name(goodsMainListBean.getGoodsName());
            transferEditOldBean.setGoods_price("0");
            transferEditOldBean.setGoods_img(goodsMainListBean.getGoodsMainImg());
            transferEditOldBean.setGoods_del(false);
            transferEditOldBean.setGoods_code(goodsMainListBean.getGoodsNo());
            transferEditOldBean.setDepot(new Gson().toJson(stockBean));
            transferEditOldBean.setType(mText_type);
            // The snapshot row is never changed here; the delete handler uses its presence and
            // quantities to build deletion entries.
            transferEditOldBean.save();
            transferBeans.add(transferBean);
        }
        // The adapter gets the built objects directly; later reloads in onResume read them back
        // from the table.
        mAdapter.setNewData(transferBeans);
    }

    @Override
    public void loadDetailsData(List<ProfitLossResultBean> list) {

    }
}
