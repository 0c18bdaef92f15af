/*
 * Edits an existing stock transfer bill between two warehouses. initData asks the presenter for
 * the bill named by the "id" extra. loadDetailsData then fills the header and writes each goods
 * line into two LitePal tables: a working copy (TransferBean) and a snapshot of the bill as loaded
 * (TransferEditOldBean), both tagged with the "text_type" preference value. Row taps, deletions,
 * scanner reads and the add buttons change those rows or open other screens, and onResume and
 * setNum rebuild the list and totals from the working rows. Submitting sends the header plus the
 * pending TransferEditNew1Bean rows as JSON through the presenter's editTransferBill.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerTransferComponent;
import com.calvevia.app.di.module.TransferModule;
import com.calvevia.app.mvp.contract.TransferContract;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList2Bean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.model.bean.TransferHistoryBean;
import com.calvevia.app.mvp.presenter.TransferPresenter;
import com.calvevia.app.mvp.ui.adapter.TransferAddAdapter;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.LoadingDialog;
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

public class TransferEditActivity extends BaseActivity<TransferPresenter> implements TransferContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_sw)
    TextView tv_sw;
    @BindView(R.id.tv_num_count)
    TextView tv_num_count;
    @BindView(R.id.tv_ck_ck1)
    TextView mTvCkCk1;
    @BindView(R.id.tv_ck_ck2)
    TextView mTvCkCk2;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_ck_num1)
    TextView mTvNum1;
    @BindView(R.id.tv_ck_sumbit)
    TextView mTvCkSumbit;
    @BindView(R.id.tv_ck_price1)
    TextView mTvPrice1;
    @BindView(R.id.tv_ck_price2)
    TextView mTvPrice2;
    @BindView(R.id.tv_ck_num2)
    TextView mTvNum2;
    @BindView(R.id.tv_ck_time)
    TextView mTvTime;
    @BindView(R.id.iv_sw)
    ImageView iv_sw;
    @BindView(R.id.et_node)
    TextView mEtNode;
    @BindView(R.id.tv_revision_num)
    TextView tv_revision_num;

    /**
     * Inbound warehouse id, taken from the bill's inStorehouseId or from request code 20. 0 means
     * none is chosen, which blocks goods selection, scanning and submit.
     */
    int id1=0;
    /**
     * Outbound warehouse id, taken from outStorehouseId or from request code 10. 0 means none is
     * chosen, and goods selection, scanning and submit also refuse when it equals id1.
     */
    int id2=0;
    private TransferAddAdapter mAdapter;
    /**
     * Scanner link; its listener is set in initData and cleared in onDestroy.
     */
    private BleLinkUtils mBleLinkUtils;
    /**
     * Tag read from the "text_type" preference. Every LitePal query, update and saved row here
     * uses it as the type filter, so rows under other tags are left alone.
     */
    private String mText_type;
    /**
     * Date shown when the picker opens. mMonth is zero-based as in Calendar, so loadDetailsData
     * subtracts 1 from the bill's month.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Today's date as the long value DateUtil returns for pattern yyyy-MM-dd; picked dates above
     * it are refused.
     */
    private long mStringToDate;
    /**
     * Remark dialog last shown, kept so a scan can close it before looking up goods.
     */
    private QMUIDialog mBuilder_phone_show;
    /**
     * Barcode from the last scan, forwarded when it matches more than one goods.
     */
    private String mBarcode="";
    /**
     * True between onResume and onPause; scanner callbacks do nothing while it is false, so reads
     * are ignored while the screen is not in front.
     */
    private boolean show_activity_status=true;

    /**
     * Starts the screen for the bill with the given id. The id is read back in initData for the
     * detail request and again on submit as the "id" field.
     */
    public static void open(Activity activity, String id) {
        final Intent intent = new Intent(activity, TransferEditActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a TransferModule wrapping this view so mPresenter is
        // injected.
        DaggerTransferComponent
                .builder()
                .appComponent(appComponent)
                .transferModule(new TransferModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_transfer_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "修改调拨单");
        Calendar ca = Calendar.getInstance();//获得Calendar对象
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // Kept as the upper limit for the date picker.
        mStringToDate = DateUtil.getStringToDate(getTime(mYear, mMonth, mDay), "yyyy-MM-dd");
        mPresenter.transferBillDetail(getIntent().getStringExtra("id"));
        mAdapter = new TransferAddAdapter(R.layout.item_transfer_add);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mAdapter);
        mText_type = RxSPTool.getString(this, "text_type");
        KLog.e(mText_type);
        // Clears rows left under this type from an earlier session, so only rows saved by
        // loadDetailsData and later actions remain.
        LitePal.deleteAll(TransferBean.class, "type = ?",mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?",mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?",mText_type);
        // A child click on a row is a delete request, carried out only after the confirm action.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(TransferEditActivity.this);
                builder.setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // get(0) takes the first working row for the tapped goods and
                                // type.
                                TransferBean transferBean = LitePal.where("goods_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type).find(TransferBean.class).get(0);
                                String depot = transferBean.getDepot();
                                Gson gson = new Gson();
                                StockBean stockBean = gson.fromJson(depot, StockBean.class);
                                // Zeroes every count and stock in the spec tree before it is
                                // written back with the delete flag.
                                for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                                    sizeParentListBean.setNum(0);
                                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                        sizeListBean.setStock(0);
                                        sizeListBean.setNum(0);
                                    }
                                }
                                // A snapshot row means the goods was on the bill as loaded, so a
                                // deletion must be sent to the server; goods added during this
                                // edit have no snapshot.
                                List<TransferEditOldBean> transferEditOldBeans=LitePal.where("goods_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type).find(TransferEditOldBean.class);
                                if (!transferEditOldBeans.isEmpty()){
                                    List<TransferEditNew1Bean> transferEditNew1Beans=LitePal.where("goodsid = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type).find(TransferEditNew1Bean.class);
                                    TransferEditNew1Bean transferEditNew1Bean=new TransferEditNew1Bean();
                                    TransferEditOldBean transferEditOldBean=transferEditOldBeans.get(0);
                                    String depot2 = transferEditOldBean.getDepot();
                                    StockBean stockBeans = new Gson().fromJson(depot2, StockBean.class);
                                    // Sums the counts from the snapshot, not the working row, so
                                    // the deletion reports the quantity the bill held. Example:
                                    // sizes with 2 and 3 give 5, and a price of 12.50 gives
                                    // goodsSellMoney 62.50.
                                    int sum=0;
                                    transferEditNew1Bean.setIsDelete(true);
                                    transferEditNew1Bean.setType(mText_type);
                                    for (StockBean.SizeParentListBean sp: stockBeans.getSizeParentList()){
                                        for (StockBean.SizeParentListBean.SizeListBean sl:sp.getSizeList()){
                                            sum+= sl.getNum();
                                        }
                                    }
                                    transferEditNew1Bean.setColorIsTop(transferEditOldBean.isColorIsTop());
                                    transferEditNew1Bean.setGoodsCount(sum);
                                    transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(Double.valueOf(transferEditOldBean.getGoods_price())*sum));
                                    transferEditNew1Bean.setGoodsId(transferEditOldBean.getGoods_id());
                                    transferEditNew1Bean.setRetailPrice(transferEditOldBean.getGoods_price());
                                    // A deleted goods carries no per-size details, so the submit
                                    // loop produces an empty array for it.
                                    transferEditNew1Bean.setTransferBillGoodsDetailList("[]");
                                    // Inserts the pending change, or overwrites the existing
                                    // pending row for this goods and type through updateAll, so
                                    // repeated edits of a goods reuse its row.
                                    if (transferEditNew1Beans.isEmpty()){
                                        transferEditNew1Bean.save();
                                    }else {
                                        transferEditNew1Bean.updateAll("goodsid = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type);
                                    }
                                }else {
                                    // A goods not on the original bill has nothing to delete on
                                    // the server, so any pending change for it is dropped.
                                    LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and type = ?",""+mAdapter.getData().get(position).getGoods_id(),mText_type);
                                }

                                // Flags the working row as deleted instead of removing it; every
                                // list and total query filters on goods_del = 0.
                                TransferBean temp = new TransferBean();
                                temp.setGoods_del(true);
                                temp.setDepot(gson.toJson(stockBean));
                                temp.updateAll("goods_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type);
                                // Removes the row from the adapter, then setNum recomputes totals
                                // from the table.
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
        // Tapping a row opens the per-size quantity editor for it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> go_number(position, mAdapter));
        mBleLinkUtils = BleLinkUtils.getInstance(this);
        // The tv_sw label doubles as the scanning switch, so reads are acted on only while it
        // shows 开 and the screen is in front.
        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String barcode) {
                KLog.e(barcode);
                if (tv_sw.getText().toString().equals("开")) {
                    if (show_activity_status){
                        onScanSuccess(barcode);
                    }
                }
            }

            @Override
            public void on_link_success(boolean status) {
                // Connection changes update the switch only while the screen is in front; onResume
                // resyncs it otherwise.
                if (show_activity_status){
                    if (status) {
                        tv_sw.setText("开");
                        iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                    } else {
                        tv_sw.setText("关");
                        iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                    }
                }
            }

            @Override
            public void on_Scan_erroe() {
                tv_sw.setText("关");
            }
        });
        // The starting switch state follows whether the scanner is connected now.
        if (mBleLinkUtils.getBleStatus()) {
            tv_sw.setText("开");
            iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
        } else {
            tv_sw.setText("关");
            iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
        }

    }

    /**
     * Opens SelectGoodsNumber1Activity in mode "2" for a listed goods. The stored depot JSON is
     * parsed back into a StockBean and rebuilt as SelectGoodsBean spec lists: one parent per
     * SizeParentListBean, with its sizes as children carrying id, name, enable flag, current count
     * and select flag.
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
        intent.putExtra("status", adapter.getData().get(position).isStatus());
        Gson gson = new Gson();
        StockBean bean = gson.fromJson(adapter.getData().get(position).getDepot(), StockBean.class);
        List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();
        for (StockBean.SizeParentListBean s : bean.getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();
            for (StockBean.SizeParentListBean.SizeListBean list : s.getSizeList()) {
                childrenList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(list.getId(), list.getSizeName(), list.isEnable(), list.getNum(), list.isSelect()));
            }
            specList.add(new SelectGoodsBean.ListBean.SpecListBean(s.getId(), s.getName(), childrenList));
        }
        // The cast sends the list as a Serializable extra, so the spec classes must be
        // serializable for startActivity to succeed.
        intent.putExtra("specList", (Serializable) specList);
        startActivity(intent);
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
    public void loadData(TransferHistoryBean bean) {

    }

    @Override
    public void loadMoreData(List<TransferHistoryBean.PageInfoBean.ListBean> list) {

    }

    @Override
    public void loadDetailsData(TransferDetailsBean bean, String id) {
        // Fills the screen from the bill detail response and seeds the local tables.
        TransferDetailsBean.DataBean data = bean.getData();
        tv_revision_num.setText(data.getBillNo());
        // Header ids go into id2 (out) and id1 (in) for the warehouse checks and the submit
        // payload.
        id2 = data.getOutStorehouseId();
        mTvCkCk1.setText(data.getOutStorehouseName());
        id1 = data.getInStorehouseId();
        mTvCkCk2.setText(data.getInStorehouseName());
        // Totals are shown as the server sent them; setNum later recomputes them from the saved
        // rows.
        mTvNum1.setText(data.getNum() + "");
        mTvNum2.setText("总数量: " + data.getNum());
        tv_num_count.setText(data.getNum() + "");
        mTvPrice2.setText("¥" + RxStTool.Twoplaces((Double) data.getMoney()));
        mTvPrice1.setText("¥" + RxStTool.Twoplaces((Double) data.getMoney()));
        mEtNode.setText(data.getBillRemark());
        // businessTime is split on "-" into year, month and day. The month is made zero-based for
        // Calendar and DatePickerDialog, so a month part of 05 becomes 4.
        String[] split = data.getBusinessTime().split("-");
        mYear = Integer.parseInt(split[0]);
        mMonth = Integer.parseInt(split[1]) - 1;
        mDay = Integer.parseInt(split[2]);
        mTvTime.setText(data.getBusinessTime());
        List<TransferBean> tbs = new ArrayList<>();
        // Each goods on the bill becomes a StockBean with one SizeParentListBean per spec, holding
        // its children as sizes. The parent num is the sum of the children's selectNum; for
        // example, children with 1, 0 and 4 give 5.
        for (TransferDetailsBean.DataBean.GoodsMainListBean c : bean.getData().getGoodsMainList()) {
            StockBean stockBean = new StockBean();
            List<StockBean.SizeParentListBean> parentList = new ArrayList<>();
            for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean date : c.getSpecList()) {
                StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
                sizeParentListBean.setId(date.getParentId());
                sizeParentListBean.setName(date.getParentName());
                sizeParentListBean.setSelect(false);
                List<StockBean.SizeParentListBean.SizeListBean> sizeList = new ArrayList<>();
                int num = 0;
                for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean size : date.getChildrenList()) {
                    StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                    sizeListBean.setId(size.getChildrenlId());
                    sizeListBean.setSizeName(size.getChildrenlName());
                    sizeListBean.setNum(size.getSelectNum());
                    num += size.getSelectNum();
                    sizeListBean.setStock(0);
                    sizeListBean.setEdit_status(false);
                    sizeListBean.setEnable(size.isIsEnable());
                    sizeListBean.setSelect(size.isSelect());
                    sizeList.add(sizeListBean);
                }
                sizeParentListBean.setSizeList(sizeList);
                sizeParentListBean.setNum(num);
                parentList.add(sizeParentListBean);
            }
            stockBean.setSizeParentList(parentList);
            // The same tree is stored twice: TransferBean is the working copy the screen edits,
            // and TransferEditOldBean keeps the bill as loaded so a later delete knows the
            // original quantity.
            TransferBean transferBean = new TransferBean();
            transferBean.setStatus(c.isStatus());
            transferBean.setColorIsTop(c.isColorIsTop());
            transferBean.setGoods_id(c.getGoodsId() + "");
            transferBean.setGoods_name(c.getGoodsName());
            // The price is stored as the text from RxStTool.Twoplaces; setNum and the delete path
            // parse it back with Double.valueOf.
            transferBean.setGoods_price(RxStTool.Twoplaces((Double) c.getRetailPrice()));
            transferBean.setGoods_img(c.getGoodsMainImg());
            transferBean.setGoods_del(false);
            transferBean.setGoods_code(c.getGoodsNo());
            transferBean.setType(mText_type);
            transferBean.setDepot(new Gson().toJson(stockBean));
            transferBean.save();
            TransferEditOldBean transferEditOldBean = new TransferEditOldBean();
            transferEditOldBean.setGoods_id(c.getGoodsId() + "");
            transferEditOldBean.setGoods_name(c.getGoodsName());
            transferEditOldBean.setGoods_price(RxStTool.Twoplaces((Double) c.getRetailPrice()));
            transferEditOldBean.setGoods_img(c.getGoodsMainImg());
            transferEditOldBean.setGoods_del(false);
            transferEditOldBean.setGoods_code(c.getGoodsNo());
            transferEditOldBean.setDepot(new Gson().toJson(stockBean));
            transferEditOldBean.setType(mText_type);
            transferEditOldBean.save();
            tbs.add(transferBean);
        }
        // Shows the rows just built; onResume later replaces them with the same goods read from
        // the table.
        mAdapter.setNewData(tbs);
        // Saves the outbound warehouse in preferences under out_stock_id and out_stock_name;
        // onActivityResult updates the same keys when it changes.
        RxSPTool.putString(this, "out_stock_id",  bean.getData().getOutStorehouseId()+"");
        RxSPTool.putString(this, "out_stock_name",  bean.getData().getOutStorehouseName());

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.et_node, R.id.tv_ck_ck2, R.id.tv_ck_ck1, R.id.tv_ck_add_goods, R.id.tv_ck_sumbit, R.id.ll_ck_time, R.id.ll_ck_sel, R.id.llt_ck_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_node:
                // The dialog's default text is empty while the field still shows the prompt
                // 请输入备注信息. Confirming empty input only shows a toast and keeps the dialog open.
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(this);
                mBuilder_phone_show = builder_phone.setTitle("备注信息")
                        .setPlaceholder("在此输入备注信息")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setDefaultText(mEtNode.getText().toString().equals("请输入备注信息")?"":mEtNode.getText().toString())
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            CharSequence text = builder_phone.getEditText().getText();
                            if (text != null && text.length() > 0) {
                                mEtNode.setText(text);
                                dialog.dismiss();
                            } else {
                                ToastTip.show(TransferEditActivity.this, "请输入备注信息");
                            }
                        })
                        .show();
                // Places the cursor after the existing remark when there is one.
                EditText editText = builder_phone.getEditText();
                if (editText != null&&!mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                editText.setTextSize(14);
                break;
            case R.id.ll_ck_sel:
                // Goods selection needs both warehouses chosen and different, the same rules as
                // submit and scanning.
                if (id2 == 0) {
                    ToastTip.show(this, "请选择调出仓库");
                    return;
                }
                if (id1 == 0) {
                    ToastTip.show(this, "请选择调入仓库");
                    return;
                }
                if (id2 == id1) {
                    ToastTip.show(this, "调出调入仓库不可一致");
                    return;
                }
                // Sends an empty code here; loadCodeData passes a scanned barcode in the same
                // extra.
                Intent intent = new Intent(this, SelectGoods1Activity.class);
                intent.putExtra("code", "");
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_ck_ck1:
                // Opens the warehouse picker with the current id. The choice comes back under
                // request code 10 for outbound and 20 for inbound.
                SelectDepotActivity.open(this,id2,10);
                break;
            case R.id.tv_ck_ck2:
                SelectDepotActivity.open(this,id1,20);
                break;
            case R.id.tv_ck_add_goods:
                // Saves the outbound warehouse id and name in preferences before opening
                // NewsDepotActivity.
                RxSPTool.putString(this, "warehouse_id", "" + id2);
                RxSPTool.putString(this, "warehouse_name", mTvCkCk1.getText().toString());
                ArmsUtils.startActivity(NewsDepotActivity.class);
                break;
            case R.id.tv_ck_sumbit:
                // Rows flagged goods_del are left out, so a bill whose goods have all been deleted
                // fails the "请选择商品" check.
                List<TransferBean> transferBean = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
                if (id2 == 0) {
                    ToastTip.show(this, "请选择调出仓库");
                    return;
                }
                if (id1 == 0) {
                    ToastTip.show(this, "请选择调入仓库");
                    return;
                }
                if (id2 == id1) {
                    ToastTip.show(this, "调出调入仓库不可一致");
                    return;
                }
                if (transferBean.isEmpty()) {
                    ToastTip.show(this, "请选择商品");
                    return;
                }
                // The payload lists only pending changes from TransferEditNew1Bean, not every
                // working row, so goods left as loaded are not sent.
                List<TransferEditNew1Bean> newBeans = LitePal.where("type = ?", mText_type).find(TransferEditNew1Bean.class);
                JSONObject allmap = new JSONObject();
                allmap.put("id", getIntent().getStringExtra("id"));
                allmap.put("billRemark", mEtNode.getText().toString());
                allmap.put("businessTime", mTvTime.getText().toString());
                JSONArray allarry = new JSONArray();
                for (TransferEditNew1Bean b:newBeans){
                    JSONObject newmap = new JSONObject();
                    newmap.put("goodsCount", b.getGoodsCount());
                    newmap.put("goodsId", b.getGoodsId());
                    // goodsSellMoney is stored as text and parsed to a double here.
                    newmap.put("goodsSellMoney", Double.valueOf(b.getGoodsSellMoney()));
                    newmap.put("isDelete", b.isIsDelete());
                    newmap.put("retailPrice", b.getRetailPrice());
                    JSONArray array = new JSONArray();
                    // Each pending row keeps its per-size details as a JSON array string. It is
                    // parsed into OrderDetailListBean items whose ids and counts are converted
                    // with Integer.valueOf.
                    List<PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean> number = JSONArray.parseArray(b.getTransferBillGoodsDetailList(), PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean.class);
                    for (PurchaseDepotList2Bean.GoodsListBean.OrderDetailListBean ss : number) {
                        JSONObject map = new JSONObject();
                        // When colorIsTop is false, the stored size id is sent as goodsColorId and
                        // the stored color id as goodsSizeId; when true, both go as stored.
                        if (!b.isColorIsTop()){
                            map.put("goodsColorId", Integer.valueOf(ss.getGoodsSizeId()));
                            map.put("goodsSizeId", Integer.valueOf(ss.getGoodsColorId()));
                        }else {
                            map.put("goodsColorId", Integer.valueOf(ss.getGoodsColorId()));
                            map.put("goodsSizeId", Integer.valueOf(ss.getGoodsSizeId()));
                        }
                        map.put("goodsSpecCount", Integer.valueOf(ss.getGoodsSpecCount()));
                        array.add(map);
                    }
                    newmap.put("transferBillGoodsDetailList", array);
                    allarry.add(newmap);
                }
                allmap.put("goodsList", allarry);
                // Money and count are read back from the labels setNum keeps. The ¥ sign is
                // stripped first, so "¥62.50" is sent as 62.5.
                allmap.put("inStorehouseId", id1);
                allmap.put("money", Double.valueOf(mTvPrice1.getText().toString().replaceAll("¥", "")));
                allmap.put("num", Integer.valueOf(mTvNum1.getText().toString()));
                allmap.put("outStorehouseId", id2);
                KLog.e(allmap.toString());
                mPresenter.editTransferBill(allmap.toString());
                break;
            case R.id.ll_ck_time:
                // The picker starts on mYear, mMonth and mDay. Those fields are updated before the
                // check, so after a refused future date the picker next opens on that date while
                // the label keeps the old one.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        // The picked date is built as year-month-day with a one-based month and
                        // compared with today's value from initData; a later date is refused with
                        // a toast.
                        if (DateUtil.getStringToDate(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd") > mStringToDate) {
                            ToastTip.show(TransferEditActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(getTime(mYear, mMonth, mDay));
                        }
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.llt_ck_code:
                // When the switch is on, a tap always turns it off. When it is off, it turns on
                // only if the scanner is connected; otherwise a toast asks for a connection.
                if (tv_sw.getText().toString().equals("开")) {
                    iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                    tv_sw.setText("关");
                    return;
                }
                if (mBleLinkUtils.getBleStatus()) {
                    iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                    tv_sw.setText("开");
                } else {
                    ToastTip.show(this, "请连接扫码枪");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent backData) {
        super.onActivityResult(requestCode, resultCode, backData);
        if (backData != null) {
            switch (requestCode) {
                case 10:
                    id2 = backData.getIntExtra("id", 0);
                    mTvCkCk1.setText(backData.getStringExtra("name"));
                    RxSPTool.putString(this, "out_stock_id",  id2+"");
                    RxSPTool.putString(this, "out_stock_name",  backData.getStringExtra("name"));
                    break;
                case 20:
                    id1 = backData.getIntExtra("id", 0);
                    mTvCkCk2.setText(backData.getStringExtra("name"));
                    break;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        show_activity_status=true;
        List<TransferBean> transferBean = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
        if (!transferBean.isEmpty()) {
            mAdapter.setNewData(transferBean);
        } else {
            // With no rows left, the adapter's own list is emptied in place and refreshed.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        if (mBleLinkUtils != null) {
            if (mBleLinkUtils.getBleStatus()) {
                tv_sw.setText("开");
                iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
            } else {
                tv_sw.setText("关");
                iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
            }
        }
        setNum();
    }

    /**
     * Recomputes total quantity and money from the working rows not flagged deleted and writes
     * them to the five total labels. For each goods, the size counts are summed and multiplied by
     * its price. Example: a goods at 12.50 with sizes of 2 and 3 adds 5 and 62.50; a second goods
     * at 10.00 with 1 makes the totals 6 and 72.50.
     */
    private void setNum() {
        List<TransferBean> transferBean = LitePal.where("goods_del = ? and type = ?", "0",mText_type).find(TransferBean.class);
        if (!transferBean.isEmpty()) {
            int suma = 0;
            Double money = 0.0;
            for (TransferBean tb : transferBean) {
                Double price = Double.valueOf(tb.getGoods_price());
                int num = 0;
                Gson gson=new Gson();
                StockBean stockBean = gson.fromJson(tb.getDepot(), StockBean.class);//将json串转换成StockBean对象
                for (StockBean.SizeParentListBean s : stockBean.getSizeParentList()) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : s.getSizeList()) {
                        if (sizeListBean.getNum() != 0) {
                            num += sizeListBean.getNum();
                            suma += sizeListBean.getNum();
                        }
                    }
                }
                money += price * num;
            }
            mTvNum1.setText("" + suma);
            tv_num_count.setText("" + suma);
            mTvNum2.setText("总数量: " + suma);
            mTvPrice1.setText("¥" + RxStTool.Twoplaces(money));
            mTvPrice2.setText("¥" + RxStTool.Twoplaces(money));
        } else {
            // With no rows, every label resets to zero, and submit reads these labels back.
            tv_num_count.setText("0");
            mTvNum1.setText("0");
            mTvPrice1.setText("¥0.0");
            mTvNum2.setText("总数量: " + 0);
            mTvPrice2.setText("¥0.0");
        }
    }

    /**
     * The Handler is created on the thread that builds the activity. The warehouse toasts from
     * onScanSuccess are therefore shown on that thread's looper, whichever thread delivered the
     * scan.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            KLog.e(msg.what);
            switch (msg.what) {
                case 0:
                    ToastTip.show(TransferEditActivity.this, "请选择调出仓库");
                    break;
                case 1:
                    ToastTip.show(TransferEditActivity.this, "请选择调入仓库");
                    break;
                case 2:
                    ToastTip.show(TransferEditActivity.this, "调出调入仓库不可一致");
                    break;
            }
        }
    };

    /**
     * Handles a scanner read with the same warehouse checks as submit, reported through mHandler
     * as what 0, 1 or 2. An empty barcode is ignored; otherwise the remark dialog is closed, the
     * barcode is kept in mBarcode and the presenter is asked for matching goods.
     */
    public void onScanSuccess(String barcode) {
        if (id2 == 0) {
            mHandler.obtainMessage(0).sendToTarget();
            return;
        }
        if (id1 == 0) {
            mHandler.obtainMessage(1).sendToTarget();
            return;
        }
        if (id2 == id1) {
            mHandler.obtainMessage(2).sendToTarget();
            return;
        }
        if (!barcode.isEmpty()) {
            if (mBuilder_phone_show!=null){
                mBuilder_phone_show.dismiss();
            }
            mBarcode=barcode;
            mPresenter.getGoods("", barcode);
        }
    }

    @Override
    public void loadCodeData(List<SelectGoodsBean.ListBean> goodsBean) {
        if (goodsBean.size() > 1) {
            Intent intent = new Intent(this, SelectGoods1Activity.class);
            intent.putExtra("code", mBarcode);
            ArmsUtils.startActivity(intent);
        } else {
            go_number_code(goodsBean);
        }
    }

    /**
     * Opens the quantity editor in mode "1" for a scanned goods. It passes the goods fields and
     * spec list as the lookup returned them, with the level-3 discount money as levelMoney and its
     * cost price.
     */
    private void go_number_code(List<SelectGoodsBean.ListBean> goodsBean) {
        Intent intent = new Intent(this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + goodsBean.get(0).getId());
        intent.putExtra("goodsNo", goodsBean.get(0).getGoodsNo());
        intent.putExtra("goodsName", goodsBean.get(0).getGoodsName());
        intent.putExtra("levelMoney", "" + goodsBean.get(0).getLevel3DiscountMoney());
        intent.putExtra("goodsMainImg", goodsBean.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", goodsBean.get(0).isColorIsTop());
        intent.putExtra("costPrice", goodsBean.get(0).getCostPrice() + "");
        intent.putExtra("specList", (Serializable) goodsBean.get(0).getSpecList());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        show_activity_status=false;
    }

    @Override
    protected void onDestroy() {
        // Clears the scanner listener so the shared BleLinkUtils instance stops calling back into
        // this activity after it is destroyed.
        if (mBleLinkUtils != null) {
            mBleLinkUtils.setLIck(null);
        }
        super.onDestroy();
    }
}
