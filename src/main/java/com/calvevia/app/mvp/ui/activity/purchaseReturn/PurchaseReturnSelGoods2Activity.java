/*
 * Lets the user set return quantities for one goods item, laid out as parent specs (colors, or
 * sizes when colorIsTop is false) in a top grid and the children of the selected parent in a
 * bottom list. Data is stored locally with LitePal and keyed by warehouse id and text type. On
 * each resume the presenter is asked for per-spec stock, and loadHousestoreData builds or reloads
 * the parent/child tree from the intent's spec list or the stored depot JSON. The add, reduce,
 * batch, keypad and copy-paste actions change SizeListBean counts, and setNum recomputes the total
 * after each change. saveGoodsData merges the tree into the warehouse's PurchaseDepotBean JSON and
 * writes a TransferEditNew1Bean with count rows per spec, diffed against a TransferEditOldBean
 * snapshot when one exists.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPurchaseReturnSelGoodsComponent;
import com.calvevia.app.di.module.PurchaseReturnSelGoodsModule;
import com.calvevia.app.mvp.contract.PurchaseReturnSelGoodsContract;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.SelectPriceBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditNew2Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.PurchaseReturnSelGoodsPresenter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseSelect1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseSelect2Adapter;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.SoftKeyBoardListener;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.KeyWordPopup;
import com.calvevia.app.widget.SelectPrice1Popup;
import com.calvevia.app.widget.SelectPrice2Popup;
import com.calvevia.app.widget.SupplierPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Acts as the contract's View: the presenter is injected in setupActivityComponent, and presenter
 * results come back through showMessage, loadHistoryPrice and loadHousestoreData.
 */
public class PurchaseReturnSelGoods2Activity extends BaseActivity<PurchaseReturnSelGoodsPresenter> implements PurchaseReturnSelGoodsContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_item_no)
    TextView mTvItemNo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price) //价格
            TextView mTvPrice;
    @BindView(R.id.rv1) //颜色/规格/共用
            RecyclerView mRv1;
    @BindView(R.id.rv2) //规格/颜色/共用
            RecyclerView mRv2;
    @BindView(R.id.tv_display)
    TextView mTvDisplay;
    @BindView(R.id.tv_sum) //合计
            TextView mTvSum;
    @BindView(R.id.tv_ck_submit) //保存
            TextView mTvCkSubmit;
    @BindView(R.id.iv_sw) //开关
            ImageView mIvSw;
    @BindView(R.id.tv_status) //启用/停用
            TextView mTvStatus;
    @BindView(R.id.tv_color) //颜色/规格
            TextView mTvColor;
    @BindView(R.id.tv_size) //规格/颜色
            TextView mTvSize;
    @BindView(R.id.mtv_ck) //仓库
            TextView mtv_ck;
    @BindView(R.id.vv_del) //删除
            View v_del;
    @BindView(R.id.tv_del_show) //删除
            TextView tv_del_show;
    @BindView(R.id.iv_ck_prcie)
    ImageView iv_ck_prcie;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_ck_history)
    TextView tv_ck_history;
    /**
     * Price picker built in initData with an empty preset list; its listener changes mGoodsPrice
     * and may push the new price to the presenter or into local tables.
     */
    private SelectPrice1Popup mPricePopup;
    /**
     * Top adapter; its data is the parent list, and each parent's sizeList holds the authoritative
     * counts that setNum and saveGoodsData sum.
     */
    private PurchaseSelect1Adapter mSelect1Adapter;
    /**
     * Bottom adapter; it holds either the selected parent's own child objects (after an item tap
     * or the first load) or fresh copies of them (after the add, reduce and batch buttons), which
     * is what mBtn_type tracks.
     */
    private PurchaseSelect2Adapter mSelect2Adapter;
    /**
     * Index of the selected parent in the top list; add, reduce, batch and every bottom-list
     * handler read the children of this parent.
     */
    private int mPosition = 0;
    /**
     * Bottom-list index of the last tapped child, read by showMessage after a singleSpecChange
     * request to mark that child enabled and selected.
     */
    private int mPosition1 = 0;
    /**
     * True while the bottom list holds copies, so the bottom-list handlers also update the copy;
     * when false both references point to one object, and updating only the parent's child keeps a
     * count from changing twice.
     */
    private boolean mBtn_type = false;
    /**
     * Type key read from preferences; it is part of every LitePal query here and picks the
     * price-update mode by comparison with two literal strings.
     */
    private String mText_type;
    /**
     * Warehouse id from preferences; together with mText_type it selects the single
     * PurchaseDepotBean row this screen reads and updates.
     */
    private String warehouse_id;
    private String warehouse_name;
    private String mNumber, mContent;
    /**
     * Prices are kept as strings and parsed with Double.valueOf wherever a total is computed, so a
     * non-numeric value throws NumberFormatException at that point.
     */
    private String mGoods_id, mGoodsMainImg, mGoodsPrice;
    /**
     * Built in loadHousestoreData only when the goods is not yet in the stored depot list;
     * saveGoodsData uses it in exactly those empty or not-contained branches.
     */
    private PurchaseInfoBean mInfoBean;
    /**
     * True means parents are colors and children are sizes; it defaults to true when the intent
     * has no extra and also flips the dialog and popup labels.
     */
    private boolean mColorIsTop;
    private List<SelectGoodsBean.ListBean.SpecListBean> mSpecListBeanList;
    private String title = "";
    /**
     * Copy mode flag; while set, tapping another parent pastes the counts of the parent at
     * Copy_position into it.
     */
    private boolean CopyStatus = false;
    /**
     * Top-list index of the copy source parent; it is reset to 0 when copy mode is switched off.
     */
    private int Copy_position = 0;
    /**
     * Index of the child flagged copy_status in the bottom list, found before that list is rebuilt
     * so the flag can be restored on the new list at the same index.
     */
    private int mP_index;
    /**
     * Stored JSON array of PurchaseInfoBean for this warehouse and type; it is re-read in
     * loadHousestoreData and saveGoodsData, not kept in sync in between.
     */
    private String mDepot_list;
    /**
     * Supplier names from the intent; it may be null, which loadHousestoreData checks before
     * building the supplier label.
     */
    private List<String> mSuppliersNameList;
    /**
     * Supplier name from preferences; it is searched for in mSuppliersNameList and offered for
     * syncing in the save prompt.
     */
    private String mSales_name;

    /**
     * Builds the Dagger component with this activity as the view of the module and injects
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent component) {
        DaggerPurchaseReturnSelGoodsComponent.builder().appComponent(component)
                .purchaseReturnSelGoodsModule(new PurchaseReturnSelGoodsModule(this)).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Asks again for this goods's stock in the current warehouse each time the screen comes to the
     * front; both ids are set in initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getGoodsHousestoreStock(mGoods_id, warehouse_id);
    }

    /**
     * One handler for the save, copy-switch, batch, price, add and reduce buttons; the last three
     * act only on the parent at mPosition.
     */
    @OnClick({R.id.tv_ck_submit, R.id.iv_sw, R.id.tv_batch, R.id.iv_ck_prcie, R.id.tv_ck_add, R.id.tv_ck_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_submit: //提交
                // Total count over all parents and children; saving with a total of zero stops
                // here with a toast, and saveGoodsData checks the same total again.
                int i = 0;
                for (PurchaseInfoBean.SizeParentListBean parentListBean : mSelect1Adapter.getData()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : parentListBean.getSizeList()) {
                        i += listBean.getNum();
                    }
                    KLog.e(i);
                }

                if (i == 0) {
                    ToastTip.show(this, "请选择数量");
                    return;
                }

                // The supplier prompt appears only when loadHousestoreData made tv_supplier
                // visible; confirming it runs the same saveGoodsData as the direct path.
                if (tv_supplier.getVisibility() == View.VISIBLE) {
                    StringBuilder s = new StringBuilder();
                    StringBuilder s1 = new StringBuilder();

                    // Joins names with a trailing separator that the substring below cuts off,
                    // e.g. ["A","B"] gives "A、B、" and then "A、B".
                    if (!mSuppliersNameList.isEmpty()) {
                        for (String name : mSuppliersNameList) {
                            s1.append(name).append("、");
                        }
                    }

                    // With no known suppliers, the current supplier reads "无". Otherwise the
                    // joined list is shown. mSales_name is the one offered for syncing.
                    s.append("当前供应商:").append(mSuppliersNameList.isEmpty() ? "无" : s1.substring(0, s1.length() - 1)).append("; ").append("是否将").append(mSales_name).append("同步到仓库商品供应商信息?");
                    SupplierPopup supplierPopup = new SupplierPopup(this, s.toString());
                    supplierPopup.showPopupWindow();
                    supplierPopup.setListener(new SupplierPopup.OnListener() {
                        @Override
                        public void onItemClick() {
                            saveGoodsData();
                        }
                    });
                } else {
                    saveGoodsData();
                }
                break;
            case R.id.iv_sw:
                // The copy switch needs a non-zero total; the first successful use shows a
                // one-time explanation dialog, remembered through the "copy_status" preference.
                int i1 = 0;
                for (PurchaseInfoBean.SizeParentListBean parentListBean : mSelect1Adapter.getData()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : parentListBean.getSizeList()) {
                        i1 += listBean.getNum();
                    }
                }

                if (i1 != 0) {
                    if (!RxSPTool.getBoolean(this, "copy_status")) {
                        new QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setCanceledOnTouchOutside(true).setCancelable(true).setMessage("开启状态下，点击颜色/尺码可复制粘贴数量").addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                        }).show();
                    }
                    RxSPTool.putBoolean(this, "copy_status", true);
                } else {
                    ToastTip.show(this, "复制数量不可为0");
                    return;
                }

                // The label reads the off text while copy mode is off, so this branch turns it on,
                // and only when the current parent has a non-zero sum, because that parent becomes
                // the paste source.
                if (mTvStatus.getText().toString().equals("停用")) {
                    int copy_num = 0;
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                        copy_num += listBean.getNum();
                    }
                    if (copy_num == 0) {
                        ToastTip.show(this, "复制数量不可为0");
                        return;
                    }
                    Copy_position = mPosition;
                    CopyStatus = true;
                    mTvStatus.setText("启用");
                    mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));

                    // Clears the copy flag on every parent so that only the new source parent is
                    // flagged a few lines below.
                    for (PurchaseInfoBean.SizeParentListBean parentListBean : mSelect1Adapter.getData()) {
                        parentListBean.setCopy_status(false);
                    }

                    int i2 = 0;
                    int p2 = 0;

                    // Counts children with non-zero counts; when exactly one has a count, that
                    // child is marked as the source for the per-child paste in the tv_number
                    // handler, e.g. counts [0,4,0] mark index 1.
                    for (int j = 0; j < mSelect2Adapter.getData().size(); j++) {
                        if (mSelect2Adapter.getData().get(j).getNum() != 0) {
                            i2++;
                            p2 = j;
                        }
                    }
                    //同步当前选择商品
                    if (i2 == 1) {
                        mSelect2Adapter.getData().get(p2).setCopy_status(true);
                        mSelect2Adapter.notifyItemChanged(p2);
                    }

                    mSelect1Adapter.getData().get(mPosition).setCopy_status(true);
                    mSelect1Adapter.notifyDataSetChanged();
                } else {
                    Copy_position = 0;
                    CopyStatus = false;
                    mTvStatus.setText("停用");
                    mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));

                    for (PurchaseInfoBean.SizeParentListBean parentListBean : mSelect1Adapter.getData()) {
                        parentListBean.setCopy_status(false);
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : parentListBean.getSizeList()) {
                            listBean.setCover_show(false);
                        }
                    }
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                        listBean.setCopy_status(false);
                        listBean.setCover_show(false);
                    }
                    mSelect1Adapter.notifyDataSetChanged();
                    mSelect2Adapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_ck_prcie:
                mPricePopup.showPopupWindow();
                break;
            case R.id.tv_ck_add: //加
                // Finds the copy-flagged child before the bottom list is replaced, so the flag can
                // move to the same index in the rebuilt list; this assumes the bottom list and the
                // parent's sizeList share order and length.
                mP_index = -1;
                for (int i2 = 0; i2 < mSelect2Adapter.getData().size(); i2++) {
                    if (mSelect2Adapter.getData().get(i2).isCopy_status()) {
                        mP_index = i2;
                    }
                }
                // The bottom list is about to hold copies, so the bottom-list handlers must from
                // now on update the copy too.
                mBtn_type = true;
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> listBeanList = new ArrayList<>();
                // Adds one to each selected and enabled child, both on the parent's own bean and
                // on its copy, e.g. counts [2,0] with only the first child enabled become [3,0];
                // cover marks are cleared.
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    PurchaseInfoBean.SizeParentListBean.SizeListBean listBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    listBean.setId(sizeListBean.getId());
                    if (sizeListBean.isSelect() && sizeListBean.isEnable()) {
                        listBean.setNum(sizeListBean.getNum() + 1);
                        sizeListBean.setNum(sizeListBean.getNum() + 1);
                    }
                    sizeListBean.setCover_show(false);
                    listBean.setCover_show(false);
                    listBean.setSelect(sizeListBean.isSelect());
                    listBean.setEnable(sizeListBean.isEnable());
                    listBean.setSizeName(sizeListBean.getSizeName());
                    listBean.setStock(sizeListBean.getStock());
                    listBean.setEdit_status(false);
                    listBeanList.add(listBean);
                }
                if (mP_index != -1) {
                    listBeanList.get(mP_index).setCopy_status(true);
                }
                // Keeps the parent highlighted, then shows the copies and refreshes the total.
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(listBeanList);
                setNum();
                break;
            case R.id.tv_ck_reduce: //减
                // Same flow as add, with a floor: a count of 1 becomes 0, a count of 0 stays 0
                // because 0-1 fails the >= 0 check, and larger counts drop by one.
                mP_index = -1;
                for (int i2 = 0; i2 < mSelect2Adapter.getData().size(); i2++) {
                    if (mSelect2Adapter.getData().get(i2).isCopy_status()) {
                        mP_index = i2;
                    }
                }

                mBtn_type = true;
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> listBeans = new ArrayList<>();
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    PurchaseInfoBean.SizeParentListBean.SizeListBean listBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    listBean.setId(sizeListBean.getId());
                    listBean.setStock(sizeListBean.getStock());
                    if (sizeListBean.isSelect() && sizeListBean.isEnable()) {
                        if (sizeListBean.getNum() <= 1) {
                            if (sizeListBean.getNum() - 1 >= 0) {
                                listBean.setNum(sizeListBean.getNum() - 1);
                                sizeListBean.setNum(sizeListBean.getNum() - 1);
                            }
                        } else {
                            listBean.setNum(sizeListBean.getNum() - 1);
                            sizeListBean.setNum(sizeListBean.getNum() - 1);
                        }
                    }

                    sizeListBean.setCover_show(false);
                    listBean.setCover_show(false);
                    listBean.setSelect(sizeListBean.isSelect());
                    listBean.setEnable(sizeListBean.isEnable());
                    listBean.setSizeName(sizeListBean.getSizeName());
                    listBean.setEdit_status(false);
                    listBeans.add(listBean);
                }
                if (mP_index != -1) {
                    listBeans.get(mP_index).setCopy_status(true);
                }
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(listBeans);
                setNum();

                break;
            case R.id.tv_batch:
                // Batch entry opens a keypad preset to "0" with a title naming the selected parent
                // and "batch" for the child side.
                mBtn_type = true;
                title = (mColorIsTop ? "颜色: " : ("规格: ")) + mSelect1Adapter.getData().get(mPosition).getName() + "   " + "|" + "   " + (mColorIsTop ? "规格: " : ("颜色: ")) + "批量";
                KeyWordPopup popup = new KeyWordPopup(this, title, "0");
                popup.setListener(new KeyWordPopup.OnListener() {
                    @Override
                    public void onItemClick(String number) {
                        // Sets every selected and enabled child of the current parent to the
                        // entered number; Integer.parseInt throws if the keypad returns anything
                        // other than an integer.
                        mP_index = -1;
                        for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                            if (mSelect2Adapter.getData().get(i).isCopy_status()) {
                                mP_index = i;
                            }
                        }
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> listBeans = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean listBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                            listBean.setId(sizeListBean.getId());
                            listBean.setStock(sizeListBean.getStock());
                            if (sizeListBean.isSelect() && sizeListBean.isEnable()) {
                                listBean.setNum(Integer.parseInt(number));
                                sizeListBean.setNum(Integer.parseInt(number));
                            }
                            sizeListBean.setCover_show(false);
                            listBean.setCover_show(false);
                            listBean.setSelect(sizeListBean.isSelect());
                            listBean.setEnable(sizeListBean.isEnable());
                            listBean.setSizeName(sizeListBean.getSizeName());
                            listBean.setEdit_status(false);
                            listBeans.add(listBean);
                        }
                        if (mP_index != -1) {
                            listBeans.get(mP_index).setCopy_status(true);
                        }
                        // Keeps the parent highlighted, then shows the copies and refreshes the
                        // total, as in the add and reduce cases.
                        mSelect1Adapter.getData().get(mPosition).setSelect(true);
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect2Adapter.setNewData(listBeans);
                        setNum();
                    }

                    @Override
                    public void onItemBackNumber() {

                    }
                });
                popup.showPopupWindow();
                break;
        }
    }

    /**
     * Writes the current tree into the depot JSON and the detail table, then finishes this screen
     * and the first selection screen; on a failed depot update only a toast appears.
     */
    public void saveGoodsData() {
        // This is the adapter's own list, so clearing the select and edit flags below changes the
        // displayed beans as well.
        List<PurchaseInfoBean.SizeParentListBean> listBean = mSelect1Adapter.getData();
        PurchaseInfoBean bean = new PurchaseInfoBean();
        bean.setSizeParentList(listBean);
        int number = 0;

        for (PurchaseInfoBean.SizeParentListBean parentListBean : bean.getSizeParentList()) {
            parentListBean.setSelect(false);
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                sizeListBean.setEdit_status(false);
                number += sizeListBean.getNum();
            }
        }

        if (number == 0) {
            ToastTip.show(this, "请选择数量");

            return;
        }

        // Stamps the current price and the supplier-added flag on the new-entry bean before it may
        // be serialized.
        if (mInfoBean != null) {
            mInfoBean.setGoods_price(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
            mInfoBean.setAddSuppliers(true);
        }

        // Needs a PurchaseDepotBean row for this warehouse and type; get(0) throws
        // IndexOutOfBoundsException if the query returns nothing.
        mDepot_list = LitePal.where("depot_id = ? and type = ?", warehouse_id, mText_type).find(PurchaseDepotBean.class).get(0).getList();

        KLog.e(bean.getSizeParentList().toString());

        //新保存到列表
        PurchaseDepotBean depotBean = new PurchaseDepotBean();
        depotBean.setType(mText_type);

        // Checks for the goods by a plain text search for "goods_id":"<id>" in the stored JSON
        // rather than by parsing, so it depends on that exact serialized form.
        String goods_id = "\"goods_id\":\"" + mGoods_id + "\"";

        // With no stored list, the new entry becomes the only element; List.toString wraps the
        // JSON strings into "[{...}]", which parses as a JSON array.
        if (TextUtils.isEmpty(mDepot_list)) {
            mInfoBean.setSizeParentList(bean.getSizeParentList());
            List<String> new_m_json = new ArrayList<>();
            new_m_json.add(new Gson().toJson(mInfoBean));
            depotBean.setList(new_m_json.toString());
        } else {
            // For an existing goods every stored entry is re-serialized with addSuppliers set, and
            // the matching one gets the new tree and has its goods_del cleared.
            if (mDepot_list.contains(goods_id)) {
                List<String> name = new ArrayList<>();

                if (mDepot_list.contains(goods_id)) {
                    List<PurchaseInfoBean> infoBeans = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
                    for (int i = 0; i < infoBeans.size(); i++) {
                        infoBeans.get(i).setAddSuppliers(true);
                        if (infoBeans.get(i).getGoods_id().equals(mGoods_id)) {
                            infoBeans.get(i).setSizeParentList(bean.getSizeParentList());
                            infoBeans.get(i).setGoods_del(false);
                        }
                        name.add(new Gson().toJson(infoBeans.get(i)));
                    }
                }
                depotBean.setList(name.toString());
            } else {
                // For a new goods the stored entries are kept in order and the new entry is
                // appended last, e.g. two stored items give a three-element array.
                List<String> name = new ArrayList<>();
                List<PurchaseInfoBean> infoBeans = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
                for (int i = 0; i < infoBeans.size(); i++) {
                    infoBeans.get(i).setAddSuppliers(true);
                    name.add(new Gson().toJson(infoBeans.get(i)));
                }
                mInfoBean.setSizeParentList(bean.getSizeParentList());
                name.add(new Gson().toJson(mInfoBean));
                depotBean.setList(name.toString());
            }
        }

        KLog.e(depotBean.toString());

        // Goes on only if exactly one depot row was updated; zero or several matching rows leave
        // the detail table alone and show the failure toast.
        if (depotBean.updateAll("depot_id = ? and type = ?", warehouse_id, mText_type) == 1) {
            // Loads the snapshot rows for this goods whose goods_del is "0"; if one exists, the
            // detail rows become differences from it, otherwise absolute counts.
            List<TransferEditOldBean> oldBeans = LitePal.where("goods_del = ? and  goods_id = ?  and depot_id = ? and type = ?", "0", mGoods_id, warehouse_id, mText_type).find(TransferEditOldBean.class);
            KLog.e(oldBeans.toString());
            // Totals for the detail record: count is the summed quantity and money is count times
            // price, e.g. 3 units at "12.5" give 37.5 before RxStTool.Twoplaces.
            TransferEditNew1Bean new1Bean = new TransferEditNew1Bean();
            new1Bean.setGoodsCount(number);
            new1Bean.setGoodsSellMoney(RxStTool.Twoplaces(number * Double.valueOf(mGoodsPrice)));
            new1Bean.setGoodsId(mGoods_id);
            new1Bean.setType(mText_type);
            // LitePal's setToDefault marks isDelete to be written back to its default value by the
            // updateAll below.
            new1Bean.setToDefault("isDelete");
            new1Bean.setDepot_id(warehouse_id);
            new1Bean.setColorIsTop(mColorIsTop);
            new1Bean.setRetailPrice(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));

            //空空如也 建立新表
            if (oldBeans.isEmpty()) {
                // With no snapshot, one row is made per child with a non-zero count, carrying the
                // parent id as color id and the child id as size id.
                List<TransferEditNew2Bean> editNew2Beans = new ArrayList<>();
                for (PurchaseInfoBean.SizeParentListBean parentListBean : bean.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBeans : parentListBean.getSizeList()) {
                        if (!(sizeListBeans.getNum() == 0)) {
                            TransferEditNew2Bean new2Bean = new TransferEditNew2Bean();
                            new1Bean.setAddSuppliers(true);
                            new2Bean.setGoodsColorId(parentListBean.getId());
                            new2Bean.setGoodsSizeId(sizeListBeans.getId());
                            new2Bean.setGoodsSpecCount(sizeListBeans.getNum());
                            editNew2Beans.add(new2Bean);
                        }
                    }
                }

                new1Bean.setTransferBillGoodsDetailList(JSON.toJSONString(editNew2Beans));

                // Inserts the detail record if none exists for this goods, warehouse and type,
                // otherwise overwrites that existing record.
                if (LitePal.where("goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type).find(TransferEditNew1Bean.class).isEmpty()) {
                    new1Bean.save();
                } else {
                    new1Bean.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type);
                }
            } else {
                KLog.e(oldBeans.toString());

                // The snapshot's depot column holds the earlier tree as JSON, parsed with Gson
                // into StockBean so that parents and children can be matched by id.
                String old_ma_json = oldBeans.get(0).getDepot(); //仓库的旧的库存列表---原JSON
                StockBean stockBean = new Gson().fromJson(old_ma_json, StockBean.class);
                KLog.e(stockBean.toString());
                List<StockBean.SizeParentListBean> mSizeParentList = stockBean.getSizeParentList();

                KLog.e(mSizeParentList.toString());

                List<PurchaseInfoBean.SizeParentListBean> ma_json = bean.getSizeParentList();

                KLog.e(ma_json.toString());

                List<TransferEditNew2Bean> new2Beans = new ArrayList<>();
                // For each current parent, looks up the snapshot parent with the same id; an
                // unmatched parent contributes its full non-zero counts.
                for (int i = 0; i < ma_json.size(); i++) {
                    //找到相同id
                    int id = ma_json.get(i).getId();
                    List<StockBean.SizeParentListBean.SizeListBean> sizeLists = new ArrayList<>();
                    boolean same_id = false;
                    for (int j = 0; j < mSizeParentList.size(); j++) {
                        if (id == mSizeParentList.get(j).getId()) {
                            sizeLists = mSizeParentList.get(j).getSizeList();
                            same_id = true;
                            break;
                        }
                    }
                    if (same_id) {
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeLists1 = ma_json.get(i).getSizeList();
                        for (int i1 = 0; i1 < sizeLists1.size(); i1++) {
                            //找到内层相同id
                            int id1 = sizeLists1.get(i1).getId();

                            StockBean.SizeParentListBean.SizeListBean listBean1 = new StockBean.SizeParentListBean.SizeListBean();
                            boolean same_id1 = false;
                            // For each current child, looks up the snapshot child by id; a match
                            // yields a row only when the count changed, e.g. old 5 and new 3 give
                            // -2, and an unmatched child gives its full count.
                            for (int j = 0; j < sizeLists.size(); j++) {
                                if (id1 == sizeLists.get(j).getId()) {
                                    listBean1 = sizeLists.get(j);
                                    same_id1 = true;
                                    break;
                                }
                            }
                            //相同
                            if (same_id1) {
                                PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBeans = sizeLists1.get(i1);
                                int gap = sizeListBeans.getNum() - listBean1.getNum();
                                if (!(gap == 0)) {
                                    TransferEditNew2Bean new2Bean = new TransferEditNew2Bean();
                                    new2Bean.setGoodsSizeId(sizeListBeans.getId());
                                    new2Bean.setGoodsColorId(id);
                                    new2Bean.setGoodsSpecCount(gap);
                                    new2Beans.add(new2Bean);
                                }
                            } else {
                                if (!(sizeLists1.get(i1).getNum() == 0)) {
                                    TransferEditNew2Bean new2Bean = new TransferEditNew2Bean();
                                    new2Bean.setGoodsSizeId(sizeLists1.get(i1).getId());
                                    new2Bean.setGoodsColorId(id);
                                    new2Bean.setGoodsSpecCount(sizeLists1.get(i1).getNum());
                                    new2Beans.add(new2Bean);
                                }
                            }
                        }
                    } else {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBeans : ma_json.get(i).getSizeList()) {
                            if (!(sizeListBeans.getNum() == 0)) {
                                TransferEditNew2Bean new2Bean = new TransferEditNew2Bean();
                                new2Bean.setGoodsSizeId(sizeListBeans.getId());
                                new2Bean.setGoodsColorId(id);
                                new2Bean.setGoodsSpecCount(sizeListBeans.getNum());
                                new2Beans.add(new2Bean);
                            }
                        }
                    }
                }

                KLog.e(JSON.toJSONString(new2Beans));
                // Children that exist only in the snapshot give no row; the list holds only
                // changes and additions found from the current tree.
                new1Bean.setTransferBillGoodsDetailList(JSON.toJSONString(new2Beans));

                if (LitePal.where(" goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type).find(TransferEditNew1Bean.class).isEmpty()) {
                    new1Bean.save();
                } else {
                    new1Bean.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type);
                }
            }

            KLog.e(mText_type);
            // The single-person type sets a preference flag keyed by that activity's class name
            // after a successful save.
            if (mText_type.equals("采购-退货-单人")) {
                KLog.e("456789");
                RxSPTool.putBoolean(this, "PurchaseReturnSingleActivity", true);
            }

            // Closes the first selection screen as well as this one.
            CacheActivityUtils.finishSingleActivityByClass(PurchaseReturnSelGoods1Activity.class);
            finish();
        } else {
            ToastTip.show(this, "编辑数量失败");
        }
    }

    /**
     * Shows a confirmation after the price popup closes; confirming sends the current price to the
     * presenter with mode "3", whatever the text type is.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SupplierPopup popup = new SupplierPopup(PurchaseReturnSelGoods2Activity.this, "是否要将修改后的价格同步到仓库商品信息的「成本价」");
            popup.setListener(new SupplierPopup.OnListener() {
                @Override
                public void onItemClick() {
                    KLog.e("123456");
                    mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "3");
                }
            });
            popup.showPopupWindow();
        }
    };

    /**
     * Reads preferences and intent extras, builds the price popup, both adapters and their click
     * handlers, then shows the goods header and the starting total.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mText_type = RxSPTool.getString(this, "text_type");
        mGoods_id = getIntent().getStringExtra("goods_id");
        warehouse_id = RxSPTool.getString(this, "warehouse_id");
        warehouse_name = RxSPTool.getString(this, "warehouse_name");
        mSales_name = RxSPTool.getString(this, "sales_name");

        // The "status" extra only reveals the delete views here; no handler for them is set up in
        // this class.
        if (getIntent().getBooleanExtra("status", false)) {
            v_del.setVisibility(View.VISIBLE);
            tv_del_show.setVisibility(View.VISIBLE);
        }

        mGoodsPrice = getIntent().getStringExtra("goodsPrice");
        initTopBar(mTopbar, "选择数量");
        mGoodsMainImg = getIntent().getStringExtra("goodsMainImg");
        mNumber = getIntent().getStringExtra("goodsNo");
        mContent = getIntent().getStringExtra("goodsName");
        List<SelectPriceBean> selectPriceBeans = new ArrayList<>();
        mColorIsTop = getIntent().getBooleanExtra("colorIsTop", true);
        // The spec tree arrives as a serializable extra; loadHousestoreData iterates it, so a
        // missing extra matters only when the goods is new or is being matched there.
        mSpecListBeanList = (List<SelectGoodsBean.ListBean.SpecListBean>) getIntent().getSerializableExtra("specList");

        mSuppliersNameList = (List<String>) getIntent().getSerializableExtra("suppliersNameList");

        KLog.e(mSuppliersNameList);

        //预设价格的
        mPricePopup = new SelectPrice1Popup(this, selectPriceBeans);
        mPricePopup.setBackPressEnable(false);
        mPricePopup.setListener(new SelectPrice1Popup.OnListener() {
            @Override
            public void onItemClick(String number) {
            }

            // Sets the price and total, then either notifies the presenter or rewrites local
            // prices; isEdit true uses mode "3" for the single-person type and "2" for the
            // multi-person type, and any other type makes no presenter call.
            @Override
            public void onItemClick(String number, boolean isEdit) {
                mGoodsPrice = RxStTool.Twoplaces(Double.valueOf(number));
                mTvPrice.setText("¥" + RxStTool.Twoplaces(Double.valueOf(number)));
                setNum();
                if (isEdit) {
                    if (mText_type.equals("采购-退货-单人")) {
                        mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "3");
                    }
                    if (mText_type.equals("采购退货-多人")) {
                        mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "2");
                    }
                } else {
                    // When the "prcie_edit" preference is "0" the presenter handles the price with
                    // mode "1"; any other value rewrites every stored copy of the price for this
                    // type across all warehouses.
                    if (RxSPTool.getString(PurchaseReturnSelGoods2Activity.this, "prcie_edit").equals("0")) {
                        mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "1");
                    } else {
                        // Re-serializes each warehouse's list with the new price on this goods;
                        // mBean gets only the list set, so LitePal's updateAll writes only that
                        // column for the depot row.
                        List<PurchaseDepotBean> depotBeans = LitePal.where("type  = ?", mText_type).find(PurchaseDepotBean.class);
                        for (PurchaseDepotBean depotBean : depotBeans) {
                            PurchaseDepotBean mBean = new PurchaseDepotBean();
                            if (depotBean.getList() != null && !depotBean.getList().isEmpty()) {
                                List<PurchaseInfoBean> listBean1 = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                                for (PurchaseInfoBean infoBean : listBean1) {
                                    if (infoBean.getGoods_id().equals(mGoods_id)) {
                                        infoBean.setGoods_price(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
                                    }
                                }

                                String name = JSONArray.toJSONString(listBean1);
                                mBean.setList(name);
                                KLog.e(name);
                                KLog.e(mBean.updateAll("depot_id = ? and type = ?", depotBean.getDepot_id(), mText_type));
                            }
                        }

                        // Sets the new price on every snapshot row of this goods and type, in all
                        // warehouses, since the condition ignores depot_id.
                        List<TransferEditOldBean> editOldBeans1 = LitePal.where("type = ?", mText_type).find(TransferEditOldBean.class);
                        for (TransferEditOldBean oldBean : editOldBeans1) {
                            if (oldBean.getGoods_id().equals(mGoods_id)) {
                                TransferEditOldBean editOldBean = new TransferEditOldBean();
                                editOldBean.setGoods_price(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
                                editOldBean.updateAll("goods_id = ? and type = ?", mGoods_id, mText_type);
                            }
                        }

                        // For each warehouse entry of this goods, recomputes the detail record's
                        // count and money at the new price, e.g. 4 units at 10 give 40.
                        List<PurchaseDepotBean> depotBeans1 = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                        for (PurchaseDepotBean depotBean : depotBeans1) {
                            if (depotBean.getList() != null && !depotBean.getList().isEmpty()) {

                                List<PurchaseInfoBean> infoBeans = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);

                                List<PurchaseInfoBean> infoBeans1 = new ArrayList<>();

                                KLog.e(mGoods_id);

                                for (PurchaseInfoBean infoBean : infoBeans) {
                                    if (infoBean.getGoods_id().equals(mGoods_id)) {
                                        KLog.e(infoBean.getGoods_id());
                                        infoBeans1.add(infoBean);
                                    }
                                }

                                for (PurchaseInfoBean infoBean : infoBeans1) {

                                    List<TransferEditNew1Bean> new1Bean = LitePal.where("goodsid = ? and depot_id = ? and type = ?", mGoods_id, infoBean.getDepot_id(), mText_type).find(TransferEditNew1Bean.class);

                                    TransferEditNew1Bean new1Bean1;

                                    // With no detail record yet, one is created with an empty "[]"
                                    // detail list so that the totals exist; otherwise only count,
                                    // money and price are updated.
                                    if (new1Bean.isEmpty()) {
                                        new1Bean1 = new TransferEditNew1Bean();
                                        new1Bean1.setDepot_id(infoBean.getDepot_id());
                                        new1Bean1.setTransferBillGoodsDetailList("[]");
                                        new1Bean1.setGoodsId(infoBean.getGoods_id());
                                        new1Bean1.setRetailPrice(mGoodsPrice);
                                        new1Bean1.setType(mText_type);
                                        int number1 = 0;
                                        for (PurchaseInfoBean.SizeParentListBean parentListBean : infoBean.getSizeParentList()) {
                                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                                number1 += sizeListBean.getNum();
                                            }
                                        }
                                        new1Bean1.setGoodsCount(number1);
                                        new1Bean1.setGoodsSellMoney(RxStTool.Twoplaces(number1 * Double.valueOf(mGoodsPrice)));
                                        new1Bean1.save();
                                    } else {

                                        new1Bean1 = new TransferEditNew1Bean();
                                        int number1 = 0;
                                        for (PurchaseInfoBean.SizeParentListBean parentListBean : infoBean.getSizeParentList()) {
                                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                                number1 += sizeListBean.getNum();
                                            }
                                        }
                                        new1Bean1.setGoodsCount(number1);

                                        new1Bean1.setGoodsSellMoney(RxStTool.Twoplaces(number1 * Double.valueOf(mGoodsPrice)));
                                        new1Bean1.setRetailPrice(mGoodsPrice);

                                        new1Bean1.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, infoBean.getDepot_id(), mText_type);
                                    }
                                }
                            }
                        }
                    }
                }

                // Every branch ends by closing the popup and posting a message, so the sync prompt
                // in mHandler follows each price choice.
                mPricePopup.dismiss();
                mHandler.obtainMessage(0).sendToTarget();
            }
        });
        // Fills the header; the price text parses mGoodsPrice, so an absent or non-numeric
        // "goodsPrice" extra throws here.
        BaseActivity.set_image(this, mGoodsMainImg, mIvImg);
        mTvItemNo.setText("货号: " + mNumber);
        mTvName.setText(mContent);
        mTvPrice.setText("¥" + RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
        if (!TextUtils.isEmpty(warehouse_name)) {
            mtv_ck.setText(warehouse_name);
        }

        //new1布局管理器
        mSelect1Adapter = new PurchaseSelect1Adapter(R.layout.item_inventory_sel1);
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mSelect1Adapter, 4);
        // Tapping a parent shows its children in the bottom list; in copy mode this tap also
        // pastes the source parent's counts into the tapped one.
        mSelect1Adapter.setOnItemClickListener((adapter, view, position) -> {
            List<PurchaseInfoBean.SizeParentListBean.SizeListBean> mSizeListBeans = new ArrayList<>();
            Map<Integer, PurchaseInfoBean.SizeParentListBean.SizeListBean> same_id_map = new LinkedHashMap<>();

            // Counts the tapped parent's children that are not both selected and enabled; if that
            // is all of them, the children are shown unchanged and nothing is pasted.
            if (CopyStatus) {
                int copy = 0;
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                    if (!sizeListBean.isSelect() || !sizeListBean.isEnable()) {
                        copy += 1;
                    }
                }
                if (copy == mSelect1Adapter.getData().get(position).getSizeList().size()) {
                    //点击待粘贴数量颜色------------------------
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                        sizeListBean.setEdit_status(false);
                        mSizeListBeans.add(sizeListBean);
                    }
                } else {

                    // The paste target's children are keyed by id in insertion order; each target
                    // child whose id is also in the source takes the source count, while other
                    // children keep their own.
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> mA_sz = mSelect1Adapter.getData().get(Copy_position).getSizeList();
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> mB_sz = mSelect1Adapter.getData().get(position).getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mB_sz) {
                        sizeListBean.setEdit_status(false);
                        same_id_map.put(sizeListBean.getId(), sizeListBean);
                    }

                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mA_sz) {
                        if (same_id_map.get(sizeListBean.getId()) != null) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 = same_id_map.get(sizeListBean.getId());

                            // A target child keeps its copy flag only if the tapped parent is
                            // flagged, the child is flagged and the matching source child is
                            // flagged; in every other case the flag is cleared.
                            boolean a_status = mSelect1Adapter.getData().get(position).isCopy_status();

                            if (a_status && sizeListBean1.isCopy_status()) {
                                sizeListBean1.setCopy_status(sizeListBean.isCopy_status());
                            } else {
                                sizeListBean1.setCopy_status(false);
                            }

                            KLog.e("copy_status----" + a_status);
                            KLog.e("listBean----" + sizeListBean1.isCopy_status());
                            KLog.e("sizeListBean----" + sizeListBean.isCopy_status());
                            KLog.e("sizeListBean.isSelect()----" + sizeListBean.isSelect());
                            KLog.e("sizeListBean.isEnable()----" + sizeListBean.isEnable());
                            KLog.e("listBean.isSelect()----" + sizeListBean1.isSelect());
                            KLog.e("listBean.isEnable()----" + sizeListBean1.isEnable());
                            sizeListBean1.setNum(sizeListBean.getNum());
                            same_id_map.put(sizeListBean.getId(), sizeListBean1);
                        }
                    }
                    // Re-putting an existing key keeps the LinkedHashMap's order, so the list
                    // follows the target parent's child order and the bottom-list indexes line up
                    // with its sizeList.
                    if (!same_id_map.isEmpty()) {
                        for (Integer key : same_id_map.keySet()) {
                            mSizeListBeans.add(same_id_map.get(key));
                        }
                    }

                    // Target children that are not selected and enabled are forced to 0, so pasted
                    // counts land only on usable children.
                    for (int i = 0; i < mSizeListBeans.size(); i++) {
                        PurchaseInfoBean.SizeParentListBean.SizeListBean s = mSizeListBeans.get(i);
                        if (!s.isEnable() || !s.isSelect()) {
                            s.setNum(0);
                        }
                    }

                    // Where the target child is usable but the matching source child is not, the
                    // target shows a cover and its count is zeroed, e.g. source "M" disabled and
                    // target "M" enabled give target "M" = 0 with cover.
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : mSizeListBeans) {
                        //启用、选中状态
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mA_sz) {
                            if (sizeListBean1.getId() == listBean.getId()) {
                                if (listBean.isEnable() && listBean.isSelect()) {
                                    sizeListBean1.setCover_show(false);
                                } else {
                                    if (sizeListBean1.isSelect() && sizeListBean1.isEnable()) {
                                        sizeListBean1.setCover_show(true);
                                        sizeListBean1.setNum(0);
                                    } else {
                                        sizeListBean1.setCover_show(false);
                                    }
                                }
                            }
                        }
                    }
                }
                KLog.e(same_id_map.toString());
            } else {
                // Outside copy mode the bottom list holds the parent's own child objects, so later
                // edits to it change the stored counts directly.
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                    sizeListBean.setEdit_status(false);
                    if (!CopyStatus) {
                        sizeListBean.setCopy_status(false);
                    }
                    mSizeListBeans.add(sizeListBean);
                }
            }

            for (PurchaseInfoBean.SizeParentListBean listBean : mSelect1Adapter.getData()) {
                listBean.setSelect(false);
            }

            // mBtn_type is false because the bottom list now shares objects with the parent, so
            // handlers change each count once.
            mPosition = position;
            mBtn_type = false;
            for (PurchaseInfoBean.SizeParentListBean bean1 : mSelect1Adapter.getData()) {
                bean1.setSelect(false);
            }
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.setNewData(mSizeListBeans);

            setNum();
        });
        //new2布局管理器
        mSelect2Adapter = new PurchaseSelect2Adapter(R.layout.item_inventory_sel3);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mSelect2Adapter);
        mSelect2Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition1 = position;
            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList = mSelect1Adapter.getData().get(mPosition).getSizeList().get(position);
            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = mSelect2Adapter.getData().get(position);

            switch (view.getId()) {
                // The help icon offers to enable a disabled or unchecked child; the unchecked text
                // wins when both apply, and confirming sends ids ordered color then size, whatever
                // the orientation.
                case R.id.iv_doubt:
                    String sss = "";
                    if (!mSelect2Adapter.getData().get(position).isEnable()) {
                        sss = "确认启用" + (mColorIsTop ? "规格:[" : "颜色:[") + mSelect2Adapter.getData().get(position).getSizeName() + "]";
                    }
                    if (!mSelect2Adapter.getData().get(position).isSelect()) {
                        if (mColorIsTop) {
                            sss = "确认启用勾选" + "规格:[" + mSelect2Adapter.getData().get(position).getSizeName() + "]";
                        } else {
                            sss = "确认启用勾选" + "颜色:[" + mSelect2Adapter.getData().get(position).getSizeName() + "]";
                        }
                    }

                    new QMUIDialog.MessageDialogBuilder(PurchaseReturnSelGoods2Activity.this).setTitle("提示").setCanceledOnTouchOutside(true).setCancelable(false).setMessage(sss).addAction("确定", (dialog, index) -> {
                        int id = mColorIsTop ? mSelect1Adapter.getData().get(mPosition).getId() : mSelect2Adapter.getData().get(position).getId();
                        int id1 = mColorIsTop ? mSelect2Adapter.getData().get(position).getId() : mSelect1Adapter.getData().get(mPosition).getId();
                        mPresenter.singleSpecChange(Integer.valueOf(mGoods_id), id, id1);
                        dialog.dismiss();
                    }).addAction("取消", (dialog, index) -> {
                        dialog.dismiss();
                    }).show();
                    break;
                default:
                    // Add, reduce and number entry act only on enabled children; taps on disabled
                    // ones fall through with no effect.
                    if (mSelect2Adapter.getData().get(position).isEnable()) {
                        switch (view.getId()) {
                            // Marks only this child as being edited, then lowers its count by one;
                            // a count already at 0 shows a toast and returns before any change.
                            case R.id.tv_ck_reduce:
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                                    listBean.setEdit_status(false);
                                }
                                mSelect2Adapter.getData().get(position).setEdit_status(true);

                                sizeList.setCover_show(false);
                                //减少
                                if (sizeListBean.getNum() <= 1) {
                                    if (sizeList.getNum() - 1 < 0) {
                                        ToastTip.show(this, "数量不能小于0");
                                        return;
                                    }
                                    sizeList.setNum(sizeList.getNum() - 1);
                                    if (mBtn_type)
                                        sizeListBean.setNum(sizeListBean.getNum() - 1);
                                } else {
                                    sizeList.setNum(sizeList.getNum() - 1);
                                    if (mBtn_type)
                                        sizeListBean.setNum(sizeListBean.getNum() - 1);
                                }

                                mSelect1Adapter.notifyItemChanged(mPosition);
                                mSelect2Adapter.notifyItemChanged(position);
                                setNum();
                                mSelect2Adapter.notifyDataSetChanged();
                                break;
                            // Adds one to the parent's count, and to the copy while mBtn_type is
                            // true, then refreshes both lists and the total.
                            case R.id.tv_ck_add:
                                //加入
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                                    listBean.setEdit_status(false);
                                }
                                mSelect2Adapter.getData().get(position).setEdit_status(true);
                                sizeList.setNum(sizeList.getNum() + 1);
                                sizeList.setCover_show(false);
                                if (mBtn_type)
                                    sizeListBean.setNum(sizeListBean.getNum() + 1);
                                mSelect1Adapter.notifyItemChanged(mPosition);
                                mSelect2Adapter.notifyItemChanged(position);
                                setNum();
                                mSelect2Adapter.notifyDataSetChanged();
                                break;
                            // Per-child paste: with copy mode on, the current parent flagged, and
                            // a different child flagged as source, the tapped child takes the
                            // source's count without opening the keypad.
                            case R.id.tv_number:
                                int p = -1;
                                for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                                    if (mSelect2Adapter.getData().get(i).isCopy_status()) {
                                        p = i;
                                    }
                                }
                                if (CopyStatus && mSelect1Adapter.getData().get(mPosition).isCopy_status() && p != -1 && !(p == position)) {
                                    int sizeList_num = mSelect2Adapter.getData().get(p).getNum();

                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                                        listBean.setEdit_status(false);
                                    }
                                    mSelect1Adapter.getData().get(mPosition).getSizeList().get(position).setNum(sizeList_num);
                                    mSelect2Adapter.getData().get(position).setNum(sizeList_num);
                                    mSelect2Adapter.getData().get(position).setCover_show(false);
                                    mSelect2Adapter.getData().get(position).setEdit_status(true);
                                    mSelect2Adapter.notifyDataSetChanged();
                                    mSelect1Adapter.notifyItemChanged(mPosition);
                                    setNum();
                                    return;
                                }

                                // Otherwise opens a keypad preset to the child's current count;
                                // the entered number replaces the count and updates the copy only
                                // while mBtn_type is true.
                                title = (mColorIsTop ? "颜色: " : ("规格: ")) + mSelect1Adapter.getData().get(mPosition).getName() + "   " + "|" + "   " + (mColorIsTop ? "规格: " : ("颜色: ")) + mSelect2Adapter.getData().get(position).getSizeName();
                                KeyWordPopup popup = new KeyWordPopup(this, title, mSelect2Adapter.getData().get(position).getNum() + "");
                                popup.setListener(new KeyWordPopup.OnListener() {
                                    @Override
                                    public void onItemClick(String number) {
                                        sizeList.setNum(Integer.parseInt(number));
                                        if (mBtn_type)
                                            sizeListBean.setNum(Integer.parseInt(number));
                                        mSelect1Adapter.notifyItemChanged(mPosition);
                                        mSelect2Adapter.notifyItemChanged(position);
                                        setNum();
                                    }

                                    @Override
                                    public void onItemBackNumber() {
                                    }
                                });
                                // When the keypad appears, this child becomes the only one shown
                                // as edited and its cover is removed.
                                popup.setOnPopupWindowShowListener(() -> {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                                        listBean.setEdit_status(false);
                                    }
                                    mSelect2Adapter.getData().get(position).setEdit_status(true);
                                    mSelect2Adapter.getData().get(position).setCover_show(false);
                                    mSelect2Adapter.notifyDataSetChanged();
                                });
                                popup.showPopupWindow();
                                break;
                        }
                    }
            }
        });

        //软键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ll_input.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                ll_input.setVisibility(View.VISIBLE);
            }
        });

        showLoading();
        // Runs while both adapters are still empty, so the first total shows 0 until the stock
        // callback fills the lists.
        setNum();
        String authority = getAuthority(this);
        // Substring checks on the authority string decide whether the price button is shown.
        if (authority.contains("1304") || authority.contains("ALL")) {
            iv_ck_prcie.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * After a "singleSpecChange" result, marks the last tapped child enabled and selected in both
     * lists; for every message it also stores the current price and the edit_price flag on this
     * goods in every warehouse list of this type.
     */
    @Override
    public void showMessage(String message) {
        if (message.equals("singleSpecChange")) {
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setSelect(true);
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setEnable(true);
            mSelect2Adapter.getData().get(mPosition1).setSelect(true);
            mSelect2Adapter.getData().get(mPosition1).setEnable(true);
            mSelect1Adapter.notifyItemChanged(mPosition);
            mSelect2Adapter.notifyItemChanged(mPosition1);
        }

        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        for (PurchaseDepotBean depotBean : depotBeans) {
            PurchaseDepotBean mBean = new PurchaseDepotBean();
            // Rows with a null or empty list are skipped, because an empty string is not a JSON
            // array to parse.
            if (depotBean.getList() != null && !depotBean.getList().isEmpty()) {
                List<PurchaseInfoBean> listBean1 = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                for (PurchaseInfoBean infoBean : listBean1) {
                    if (infoBean.getGoods_id().equals(mGoods_id)) {
                        infoBean.setGoods_price(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
                        infoBean.setEdit_price(true);
                    }
                }

                String name = JSONArray.toJSONString(listBean1);
                mBean.setList(name);
                KLog.e(name);
                KLog.e(mBean.updateAll("depot_id = ? and type = ?", depotBean.getDepot_id(), mText_type));
            }
        }
    }

    /**
     * Recomputes the total count and money over every parent's children and shows them; a total of
     * 0 also switches copy mode off and clears all copy and cover flags.
     */
    private void setNum() {

        int number = 0;

        for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(i).getSizeList()) {
                number += sizeListBean.getNum();
            }
        }

        // Example: two children with 2 and 1 units at price "12.5" show count 3 and money from 3 ×
        // 12.5 = 37.5 via RxStTool.Twoplaces.
        mTvSum.setText("数量:  " + number + "     金额:  ¥ " + RxStTool.Twoplaces(number * Double.valueOf(mGoodsPrice)));

        if (number == 0) {
            for (PurchaseInfoBean.SizeParentListBean parentListBean : mSelect1Adapter.getData()) {
                parentListBean.setCopy_status(false);
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : parentListBean.getSizeList()) {
                    listBean.setCover_show(false);
                }
            }

            for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                listBean.setCopy_status(false);
                listBean.setCover_show(false);
                listBean.setEdit_status(listBean.isEdit_status());
            }
            CopyStatus = false;
            mTvStatus.setText("停用");
            mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));

            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> data) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods2;
    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> data) {
    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> data) {
    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> data) {
    }

    /**
     * The history-price button appears only when records exist; each click reopens the same popup
     * built here.
     */
    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> data) {
        if (!data.isEmpty()) {
            tv_ck_history.setVisibility(View.VISIBLE);
            SelectPrice2Popup popup = new SelectPrice2Popup(this, mNumber, data);
            popup.setBackPressEnable(false);
            tv_ck_history.setOnClickListener(v -> popup.showPopupWindow());
        }
    }

    /**
     * Builds the parent/child tree with stock for this goods, from the intent specs for a goods
     * not yet stored or from the stored entry otherwise, then fills the adapters and the supplier
     * label.
     */
    @Override
    public void loadHousestoreData(JSONObject data) {
        List<PurchaseInfoBean.SizeParentListBean> sizeParentLists = new ArrayList<>();
        // Needs the depot row for this warehouse and type to exist, as in saveGoodsData.
        mDepot_list = LitePal.where("depot_id = ? and type = ?", warehouse_id, mText_type).find(PurchaseDepotBean.class).get(0).getList();
        String goods_id = "\"goods_id\":\"" + mGoods_id + "\"";
        boolean isAddSuppliers = false;
        // New goods: every parent and child starts at count 0, with enable and select flags taken
        // from the intent spec list.
        if (TextUtils.isEmpty(mDepot_list) || !mDepot_list.contains(goods_id)) {
            mInfoBean = new PurchaseInfoBean();
            for (SelectGoodsBean.ListBean.SpecListBean specListBean : mSpecListBeanList) {
                StringBuilder s = new StringBuilder(specListBean.getParentName());
                PurchaseInfoBean.SizeParentListBean parentListBean = new PurchaseInfoBean.SizeParentListBean();
                parentListBean.setNum(0);
                parentListBean.setName(specListBean.getParentName());
                parentListBean.setId(specListBean.getParentId());
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> listS = new ArrayList<>();
                for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                    s.append("===jh===").append(childrenListBean.getChildrenlName());
                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBeans = new PurchaseInfoBean.SizeParentListBean.SizeListBean();

                    // 规格在上时库存键为「规格-颜色」
                    String m;
                    // In both orientations the stock key is color name, dash, size name: parent
                    // "Red" and child "M" with colorIsTop give "Red-M", and parent "M" with child
                    // "Red" without it, after the swap, also give "Red-M".
                    if (!mColorIsTop) {
                        String[] temp = s.toString().split("===jh===");
                        StringBuilder newName = new StringBuilder();
                        newName.append(temp[1]).append("-").append(temp[0]);
                        m = newName.toString();
                    } else {
                        m = s.toString();
                    }

                    // Each key's value is itself a JSON object string whose "stock" field is cast
                    // to Integer.
                    JSONObject object = JSON.parseObject(data.getString(m.replaceAll("===jh===", "-")));
                    sizeListBeans.setStock((Integer) object.get("stock"));

                    sizeListBeans.setNum(0);
                    sizeListBeans.setId(childrenListBean.getChildrenlId());
                    sizeListBeans.setSizeName(childrenListBean.getChildrenlName());
                    sizeListBeans.setEnable(childrenListBean.isIsEnable());
                    sizeListBeans.setSelect(childrenListBean.isSelect());
                    listS.add(sizeListBeans);
                    // Resets the builder to the parent name so that each key holds one parent and
                    // one child.
                    s = new StringBuilder(specListBean.getParentName());
                }
                parentListBean.setSizeList(listS);
                sizeParentLists.add(parentListBean);
            }

            // Marks the new entry with goods, warehouse and display data so that it can be
            // appended as-is in saveGoodsData.
            mInfoBean.setSizeParentList(sizeParentLists);
            mInfoBean.setGoods_id(mGoods_id);
            mInfoBean.setGoods_order(mNumber);
            mInfoBean.setGoods_img(mGoodsMainImg);
            mInfoBean.setColorIsTop(mColorIsTop);
            mInfoBean.setGoods_name(mContent);
            mInfoBean.setDepot_id(warehouse_id);
            mInfoBean.setDepot_name(warehouse_name);
            mInfoBean.setLock_color(false);
            mInfoBean.setLock_size(false);
            mInfoBean.setDepot_number("");
        } else {
            // Stored goods: refreshes stock on the saved tree while keeping its counts, and takes
            // the supplier-added flag from the matching entry.
            List<PurchaseInfoBean> mBean = new ArrayList<>();
            List<PurchaseInfoBean> infoBeans = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));

            for (int i = 0; i < infoBeans.size(); i++) {
                if (infoBeans.get(i).getGoods_id().equals(mGoods_id)) {
                    isAddSuppliers = infoBeans.get(i).isAddSuppliers();
                    mBean.add(infoBeans.get(i));

                    for (SelectGoodsBean.ListBean.SpecListBean specListBean : mSpecListBeanList) {
                        StringBuilder s = new StringBuilder(specListBean.getParentName());
                        for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                            s.append("===jh===").append(childrenListBean.getChildrenlName());

                            String m;
                            if (!mColorIsTop) {
                                String[] temp = s.toString().split("===jh===");
                                StringBuilder newName = new StringBuilder();
                                newName.append(temp[1]).append("-").append(temp[0]);
                                m = newName.toString();
                            } else {
                                m = s.toString();
                            }

                            KLog.e(m);
                            JSONObject object = JSON.parseObject(data.getString(m.replaceAll("===jh===", "-")));

                            // The response's ids are checked against the child id and then used to
                            // find the parent and child in the stored tree; the id field names
                            // swap with the orientation.
                            if (childrenListBean.getChildrenlId() == (int) object.get(mColorIsTop ? "goodsSizeId" : "goodsColorId")) {
                                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : infoBeans.get(i).getSizeParentList()) {
                                    if (sizeParentListBean.getId() == object.getInteger(mColorIsTop ? "goodsColorId" : "goodsSizeId")) {
                                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean listS : sizeParentListBean.getSizeList()) {
                                            if (listS.getId() == object.getInteger(mColorIsTop ? "goodsSizeId" : "goodsColorId")) {
                                                listS.setStock((Integer) object.get("stock"));
                                            }
                                        }
                                    }
                                }
                            }
                            s = new StringBuilder(specListBean.getParentName());
                        }
                    }
                }
            }

            //新更新库存
            sizeParentLists = mBean.get(0).getSizeParentList();
        }

        // Both orientations show the display label; only the two column headings swap.
        if (mColorIsTop) {
            mTvColor.setText("颜色");
            mTvSize.setText("规格");
            mTvDisplay.setVisibility(View.VISIBLE);
        } else {
            mTvColor.setText("规格");
            mTvSize.setText("颜色");
            mTvDisplay.setVisibility(View.VISIBLE);
        }

        // On later calls, such as after a resume, the top list already has data, so the tree built
        // above is set aside and only the highlight and a redraw are applied, keeping the user's
        // edits.
        if (!mSelect1Adapter.getData().isEmpty()) {
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.notifyDataSetChanged();
        } else {
            // First load: clears copy and cover flags and hands the parent's own child list to the
            // bottom adapter, so both adapters share child objects, which matches mBtn_type being
            // false.
            for (PurchaseInfoBean.SizeParentListBean parentListBean : sizeParentLists) {
                parentListBean.setCopy_status(false);
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : parentListBean.getSizeList()) {
                    listBean.setCopy_status(false);
                    listBean.setCover_show(false);
                }
            }
            sizeParentLists.get(mPosition).setSelect(true);
            mSelect1Adapter.setNewData(sizeParentLists);
            mSelect2Adapter.setNewData(sizeParentLists.get(mPosition).getSizeList());
        }

        //当前供应商
        if (!isAddSuppliers && mSuppliersNameList != null) {
            KLog.e(mSuppliersNameList.toString());
            if (mSuppliersNameList.isEmpty()) {
                tv_supplier.setVisibility(View.VISIBLE);
                tv_supplier.setText("该商品供应商:无");
            } else if (mSuppliersNameList.toString().contains(mSales_name)) {
                tv_supplier.setVisibility(View.GONE);
            } else {
                StringBuilder s = new StringBuilder();
                s.append("该商品供应商:");
                for (String name : mSuppliersNameList) {
                    s.append(name).append("、");
                }
                s.append("与当前供应商不一致");
                tv_supplier.setText(s.toString());
                tv_supplier.setVisibility(View.VISIBLE);
            }
        }

        // Refreshes the total from whatever tree the top adapter now holds.
        setNum();

    }
}
