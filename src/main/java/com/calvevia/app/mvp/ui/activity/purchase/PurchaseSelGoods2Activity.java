/*
 * Lets the user enter purchase quantities for one goods item on a two-level spec grid: colour rows
 * over size cells, or the reverse when mColorIsTop is false. The quantities are then written into
 * the locally stored purchase list and transfer records. The first RecyclerView lists the parent
 * specs and owns the quantities. The second shows the cells of the selected parent, either as
 * those same objects or as copies after a bulk edit. initData wires the adapters and popups,
 * onResume asks the presenter for stock, and loadHousestoreData merges that stock with the
 * LitePal-stored list before filling both grids; every edit ends in setNum, copy mode pastes one
 * parent's quantities onto another, and submitting runs saveGoodsData, which rewrites the
 * PurchaseDepotBean list, writes a TransferEditNew1Bean and closes both selection screens.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPurchaseSelGoodsComponent;
import com.calvevia.app.di.module.PurchaseSelGoodsModule;
import com.calvevia.app.mvp.contract.PurchaseSelGoodsContract;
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
import com.calvevia.app.mvp.presenter.PurchaseSelGoodsPresenter;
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

import org.litepal.LitePal;

/**
 * 选择数量
 */
public class PurchaseSelGoods2Activity extends BaseActivity<PurchaseSelGoodsPresenter> implements PurchaseSelGoodsContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.iv_sw)
    ImageView mIvSw;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_item_no)
    TextView mTvItemNo;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.tv_display)
    TextView mTvDisplay;
    @BindView(R.id.tv_ck_submit)
    TextView mTvCkSubmit;
    @BindView(R.id.iv_ck_prcie)
    ImageView iv_ck_prcie;
    @BindView(R.id.mtv_ck)
    TextView mtv_ck;
    /**
     * Shows the copy-mode state as "启用" or "停用". The iv_sw handler reads this text back to decide
     * which way to toggle, so it must always be one of these two strings, which setNum and the
     * toggle both write.
     */
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    /**
     * Supplier notice. Its visibility is set in loadHousestoreData and later decides whether
     * submitting first asks to sync the supplier or saves straight away.
     */
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    /**
     * Revealed together with tv_del_show only when the intent's "status" extra is true.
     */
    @BindView(R.id.v_del)
    View v_del;
    /**
     * Input area that the soft-keyboard listener in initData hides while the keyboard is open and
     * shows again when it closes.
     */
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    /**
     * Made visible only by loadHistoryPrice with a non-empty list, which is also the only place
     * mSelectPrice2Popup is created, so its click handler can open that popup.
     */
    @BindView(R.id.tv_ck_history)
    TextView tv_ck_history;
    @BindView(R.id.tv_del_show)
    TextView tv_del_show;

    /**
     * Index of the selected parent row in mSelect1Adapter. It starts at 0, so the first row is
     * selected on first load. Every cell handler, bulk button and keypad title reads the parent at
     * this index.
     */
    private int mPosition = 0;
    /**
     * Last cell row whose child view was tapped. It is recorded before the select/enable guard, so
     * an iv_doubt tap on an unusable cell still tells showMessage which cell to enable after
     * singleSpecChange succeeds.
     */
    private int mPosition1 = 0;
    /**
     * True when mSelect2Adapter holds copies built by the bulk buttons rather than the parent's
     * own SizeListBean objects. The cell handlers then update both the parent cell and the copy.
     * When false, both references point at one object, so only the parent cell is updated; a
     * second update would count twice, turning +1 into +2.
     */
    private boolean mBtn_type = false;

    /**
     * Warehouse id, warehouse name and sales name come from preferences. mDepot_list caches the
     * raw JSON list of the PurchaseDepotBean row for this warehouse and type, and is re-read on
     * every load and save.
     */
    private String warehouse_id, warehouse_name, mDepot_list, mSales_name;
    /**
     * mText_type is the "type" column value used in every LitePal query here and also chooses the
     * updateGoodsPrice mode. mGoodsPrice is the unit price text passed to Double.valueOf for every
     * total, so it must hold a number from initData onwards.
     */
    private String mText_type, mGoods_id, mGoodsMainImg, mNumber, mContent, mGoodsPrice;
    private List<String> mSuppliersNameList;//供应商
    /**
     * Spec tree from the intent. Each entry's parent name and child names build the lookup keys
     * into the stock JSON in loadHousestoreData.
     */
    private List<SelectGoodsBean.ListBean.SpecListBean> mSpecListBeanList;
    /**
     * Goods record that loadHousestoreData builds only when this goods is not yet in the stored
     * list. saveGoodsData serialises it for exactly those cases and leaves it untouched when the
     * goods is already stored.
     */
    private PurchaseInfoBean mInfoBean;
    private PurchaseSelect1Adapter mSelect1Adapter;
    private PurchaseSelect2Adapter mSelect2Adapter;
    /**
     * True puts colours in the parent rows and sizes in the cells. False swaps the labels, the
     * order of names in stock keys, the id fields read from the stock JSON and the ids sent to
     * singleSpecChange.
     */
    private boolean mColorIsTop;
    private SelectPrice1Popup mPricePopup;
    /**
     * Only copied into a newly built mInfoBean; nothing else here reads them.
     */
    private boolean mLockColor, mLockSize;
    private String title = "";
    /**
     * CopyStatus turns copy mode on. Copy_position is the parent row whose cells are pasted when
     * another parent row is tapped; it is set when copy mode starts and reset to 0 when it stops.
     */
    private boolean CopyStatus = false;
    private int Copy_position = 0;
    private SelectPrice2Popup mSelectPrice2Popup;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the presenter with a module holding this view, which gives mPresenter the
        // callbacks below; this has to happen before initData calls the presenter.
        DaggerPurchaseSelGoodsComponent
                .builder()
                .appComponent(appComponent)
                .purchaseSelGoodsModule(new PurchaseSelGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this screen, returned for the base activity to inflate.
        return R.layout.activity_purchase_sel_goods2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // ImmersionBar and the window are both set to adjust-resize so the content is resized
        // rather than covered when the soft keyboard opens; the listener further down also hides
        // ll_input in that state.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Session values come from shared preferences and goods values from the intent. mText_type
        // is later compared with equals and used in queries without null checks, so the preference
        // must be set before this screen opens.
        mText_type = RxSPTool.getString(PurchaseSelGoods2Activity.this, "text_type");
        mGoods_id = getIntent().getStringExtra("goods_id");
        warehouse_id = RxSPTool.getString(PurchaseSelGoods2Activity.this, "warehouse_id");
        warehouse_name = RxSPTool.getString(PurchaseSelGoods2Activity.this, "warehouse_name");
        mSales_name = RxSPTool.getString(PurchaseSelGoods2Activity.this, "sales_name");
        mLockColor = getIntent().getBooleanExtra("lockColor", false);
        mLockSize = getIntent().getBooleanExtra("lockSize", false);
        mGoodsPrice = getIntent().getStringExtra("goodsPrice");
        initTopBar(mTopbar, "选择数量");
        mGoodsMainImg = getIntent().getStringExtra("goodsMainImg");
        mNumber = getIntent().getStringExtra("goodsNo");
        mContent = getIntent().getStringExtra("goodsName");
        mColorIsTop = getIntent().getBooleanExtra("colorIsTop", true);
        // Unchecked casts of Serializable extras. mSpecListBeanList is iterated without a null
        // check once stock arrives, so the caller has to supply "specList".
        mSpecListBeanList = (List<SelectGoodsBean.ListBean.SpecListBean>) getIntent().getSerializableExtra("specList");
        mSuppliersNameList = (List<String>) getIntent().getSerializableExtra("suppliersNameList");
        KLog.e(mSuppliersNameList);
        List<SelectPriceBean> mList = new ArrayList<>();
        KLog.e(mText_type);
        // The "status" extra only reveals the delete views; nothing else in this class reads it.
        boolean status = getIntent().getBooleanExtra("status", false);
        if (status) {
            v_del.setVisibility(View.VISIBLE);
            tv_del_show.setVisibility(View.VISIBLE);
        }
        // The price popup starts with an empty list. Its listener receives the chosen price text
        // and a flag that picks between a server update and the local rewrite below.
        mPricePopup = new SelectPrice1Popup(this, mList);
        mPricePopup.setAdjustInputMethod(true);
        mPricePopup.setAdjustInputMode(262144);
        // The chosen price is stored, shown and fed to setNum at once. With the flag set, a server
        // update is requested in mode "3" for "采购-单人" and "采购-多人-编辑", or mode "2" for "采购-多人".
        // Without it, a "prcie_edit" preference of "0" requests mode "1", and any other value
        // rewrites the local records instead. In every case the popup closes and message 0 goes to
        // mHandler.
        mPricePopup.setListener(new SelectPrice1Popup.OnListener() {
            @Override
            public void onItemClick(String content, boolean status) {
                mGoodsPrice = RxStTool.Twoplaces(Double.valueOf(content));
                mTvPrice.setText("¥" + RxStTool.Twoplaces(Double.valueOf(content)));
                setNum();
                if (status) {
                    if (mText_type.equals("采购-单人") || mText_type.equals("采购-多人-编辑")) {
                        mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "", RxSPTool.getString(PurchaseSelGoods2Activity.this, "taskId"), "3");
                    }
                    if (mText_type.equals("采购-多人")) {
                        mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "", RxSPTool.getString(PurchaseSelGoods2Activity.this, "taskId"), "2");
                    }
                } else {
                    if (RxSPTool.getString(PurchaseSelGoods2Activity.this, "prcie_edit").equals("0")) {
                        mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "", RxSPTool.getString(PurchaseSelGoods2Activity.this, "taskId"), "1");
                    } else {
                        // Local rewrite, step one: every stored depot list of this type is parsed,
                        // this goods' price is replaced, and the list is written back per depot.
                        // The fresh PurchaseDepotBean carries only the list because LitePal's
                        // updateAll writes just the fields that were set, leaving depot id and
                        // type untouched.
                        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                        for (PurchaseDepotBean item : depotBeans) {
                            PurchaseDepotBean bean = new PurchaseDepotBean();
                            if (item.getList() != null && !item.getList().isEmpty()) {
                                List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(item.getList(), PurchaseInfoBean.class);
                                for (PurchaseInfoBean item2 : purchaseInfoBeans) {
                                    if (item2.getGoods_id().equals(mGoods_id)) {
                                        item2.setGoods_price(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
                                    }
                                }
                                String s = JSONArray.toJSONString(purchaseInfoBeans);
                                bean.setList(s);
                                KLog.e(s);
                                // updateAll returns the number of rows changed; here it is only
                                // logged.
                                int i = bean.updateAll("depot_id = ? and type = ?", item.getDepot_id(), mText_type);
                                KLog.e(i);

                            }
                        }
                        // Step two copies the new price onto the old-transfer rows of this goods.
                        // The updateAll condition matches on goods and type only, so it covers the
                        // rows of every depot.
                        List<TransferEditOldBean> oldBeans = LitePal.where("type = ?", mText_type).find(TransferEditOldBean.class);
                        for (TransferEditOldBean item : oldBeans) {
                            if (item.getGoods_id().equals(mGoods_id)) {
                                TransferEditOldBean bean = new TransferEditOldBean();
                                bean.setGoods_price(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
                                bean.updateAll("goods_id = ? and type = ?", mGoods_id, mText_type);
                            }
                        }
                        // Step three re-reads the lists, which now hold the new price. For each
                        // depot whose list carries this goods, it refreshes or creates the
                        // matching TransferEditNew1Bean with the full quantity and its value at
                        // the new price.
                        List<PurchaseDepotBean> bean = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                        for (PurchaseDepotBean item : bean) {
                            if (item.getList() != null && !item.getList().isEmpty()) {
                                List<PurchaseInfoBean> list = JSONArray.parseArray(item.getList(), PurchaseInfoBean.class);
                                List<PurchaseInfoBean> bb = new ArrayList<>();
                                KLog.e(mGoods_id);
                                for (PurchaseInfoBean bean1 : list) {
                                    if (bean1.getGoods_id().equals(mGoods_id)) {
                                        KLog.e(bean1.getGoods_id());
                                        bb.add(bean1);
                                    }
                                }
                                for (PurchaseInfoBean bean1 : bb) {
                                    List<TransferEditNew1Bean> beans = LitePal.where("goodsid = ? and depot_id = ? and type = ?", mGoods_id, bean1.getDepot_id(), mText_type).find(TransferEditNew1Bean.class);
                                    // With no existing row, one is created with an empty "[]"
                                    // detail list. Otherwise only count, money and price are
                                    // updated, and the row's existing detail list is kept.
                                    if (beans.isEmpty()) {
                                        TransferEditNew1Bean data1 = new TransferEditNew1Bean();
                                        data1.setDepot_id(bean1.getDepot_id());
                                        data1.setTransferBillGoodsDetailList("[]");
                                        data1.setGoodsId(bean1.getGoods_id());
                                        data1.setType(mText_type);
                                        data1.setRetailPrice(mGoodsPrice);
                                        // The count sums every cell of every parent. For example,
                                        // two colours with cells [1,2] and [0,3] give 6, and at
                                        // price 12.5 the money is 6 × 12.5 = 75 before
                                        // RxStTool.Twoplaces formats it.
                                        int num = 0;
                                        for (PurchaseInfoBean.SizeParentListBean pBean : bean1.getSizeParentList()) {
                                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : pBean.getSizeList()) {
                                                int n = sizeList.getNum();
                                                num = num + n;
                                            }
                                        }
                                        data1.setGoodsCount(num);
                                        data1.setGoodsSellMoney(RxStTool.Twoplaces(num * Double.valueOf(mGoodsPrice)));
                                        data1.save();
                                    } else {
                                        TransferEditNew1Bean data1 = new TransferEditNew1Bean();
                                        int num = 0;
                                        for (PurchaseInfoBean.SizeParentListBean pBean : bean1.getSizeParentList()) {
                                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : pBean.getSizeList()) {
                                                int n = sizeList.getNum();
                                                num = num + n;
                                            }
                                        }
                                        data1.setGoodsCount(num);
                                        data1.setGoodsSellMoney(RxStTool.Twoplaces(num * Double.valueOf(mGoodsPrice)));
                                        data1.setRetailPrice(mGoodsPrice);
                                        data1.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, bean1.getDepot_id(), mText_type);
                                    }
                                }
                            }
                        }
                    }
                }
                // The popup is dismissed before message 0 is sent, so the sync prompt built in
                // mHandler appears on its own.
                mPricePopup.dismiss();
                mHandler.obtainMessage(0).sendToTarget();
            }

            @Override
            public void onItemClick(String content) {

            }
        });
        // Header values. The price line runs Double.valueOf on the "goodsPrice" extra, so a
        // missing or non-numeric value throws here.
        set_image(PurchaseSelGoods2Activity.this, mGoodsMainImg, mIvImg);
        mTvItemNo.setText("货号: " + mNumber);
        mTvName.setText(mContent);
        mTvPrice.setText("¥" + RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
        if (!TextUtils.isEmpty(warehouse_name)) {
            mtv_ck.setText(warehouse_name);
        }
        // Tapping a parent row fills the cell list for that parent. Outside copy mode, or when the
        // tapped parent has no usable cell, the list holds the parent's own SizeListBean objects.
        // Cell edits then go straight into the parent data, which is why mBtn_type is reset to
        // false below.
        mSelect1Adapter = new PurchaseSelect1Adapter(R.layout.item_inventory_sel1);
        RecyclerViewHelper.initRecyclerViewG(PurchaseSelGoods2Activity.this, mRv1, mSelect1Adapter, 4);
        mSelect1Adapter.setOnItemClickListener((adapter, view, position) -> {
            // status1 counts cells that are not both selected and enabled. When it equals the cell
            // count, nothing can receive a paste; for example, 3 cells that are all unusable give
            // status1 = 3, and the tapped parent is just shown.
            int status1 = 0;
            List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeanList = new ArrayList<>();
            LinkedHashMap<Integer, PurchaseInfoBean.SizeParentListBean.SizeListBean> stringHashMap = new LinkedHashMap<>();
            if (CopyStatus) {
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                    if (sizeListBean.isSelect() && sizeListBean.isEnable()) {
                    } else {
                        status1 = status1 + 1;
                    }
                }
                if (status1 == mSelect1Adapter.getData().get(position).getSizeList().size()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                        sizeListBean.setEdit_status(false);
                        sizeListBeanList.add(sizeListBean);
                    }
                } else {
                    // Paste path. Source cells come from the parent at Copy_position and are
                    // matched to target cells by id through a LinkedHashMap. Re-putting an
                    // existing key keeps its insertion order, so the result follows the target's
                    // own cell order, which the cell handlers rely on when they index the parent
                    // list by adapter position.
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeanList1 = mSelect1Adapter.getData().get(Copy_position).getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                        sizeListBean.setEdit_status(false);
                        stringHashMap.put(sizeListBean.getId(), sizeListBean);
                    }
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeListBeanList1) {
                        if (stringHashMap.get(sizeListBean.getId()) != null) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean listBean = stringHashMap.get(sizeListBean.getId());
                            // A target cell keeps its copy mark only when the tapped parent is
                            // itself marked as source and both the target and source cells carry
                            // the mark. Copy mode marks only the source parent, so pasting onto
                            // any other parent clears every cell mark.
                            boolean copy_status = mSelect1Adapter.getData().get(position).isCopy_status();
                            if (copy_status) {
                                if (listBean.isCopy_status()) {
                                    listBean.setCopy_status(sizeListBean.isCopy_status());
                                } else {
                                    listBean.setCopy_status(false);
                                }
                            } else {
                                listBean.setCopy_status(false);
                            }
                            KLog.e("copy_status----" + copy_status);
                            KLog.e("listBean----" + listBean.isCopy_status());
                            KLog.e("sizeListBean----" + sizeListBean.isCopy_status());
                            KLog.e("sizeListBean.isSelect()----" + sizeListBean.isSelect());
                            KLog.e("sizeListBean.isEnable()----" + sizeListBean.isEnable());
                            KLog.e("listBean.isSelect()----" + listBean.isSelect());
                            KLog.e("listBean.isEnable()----" + listBean.isEnable());
                            // The source number is copied into the target cell whatever its state;
                            // the loop below then zeroes target cells that cannot hold a quantity.
                            listBean.setNum(sizeListBean.getNum());
                            stringHashMap.put(sizeListBean.getId(), listBean);
                        }
                    }
                    if (!stringHashMap.isEmpty()) {
                        for (Object key : stringHashMap.keySet()) {
                            // 获得value
                            PurchaseInfoBean.SizeParentListBean.SizeListBean value = (PurchaseInfoBean.SizeParentListBean.SizeListBean) stringHashMap.get(key);
                            sizeListBeanList.add(value);
                        }
                    }
                    // Disabled or unselected target cells cannot hold a quantity, so any pasted
                    // value there is set back to 0.
                    for (int j = 0; j < sizeListBeanList.size(); j++) {
                        PurchaseInfoBean.SizeParentListBean.SizeListBean data = sizeListBeanList.get(j);
                        if (!data.isEnable() || !data.isSelect()) {
                            data.setNum(0);
                        }
                    }
                    // The cover flag marks a target cell that could take a quantity but got none
                    // because the matching source cell was unusable, and that cell is also set to
                    // 0. For example, source M disabled and target M usable give cover_show true
                    // and 0. A usable source M leaves cover_show false and keeps the pasted
                    // number.
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeListBeanList) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : sizeListBeanList1) {
                            if (sizeListBean.getId() == sizeListBean1.getId()) {
                                if (sizeListBean1.isEnable() && sizeListBean1.isSelect()) {
                                    sizeListBean.setCover_show(false);
                                } else {
                                    if (sizeListBean.isSelect() && sizeListBean.isEnable()) {
                                        sizeListBean.setCover_show(true);
                                        sizeListBean.setNum(0);
                                    } else {
                                        sizeListBean.setCover_show(false);
                                    }
                                }
                            }
                        }
                    }
                }
                KLog.e(stringHashMap.toString());
            } else {
                // Plain selection: every cell of the tapped parent loses its edit and copy marks
                // and is shown as the same object the parent holds.
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                    sizeListBean.setEdit_status(false);
                    if (!CopyStatus) {
                        sizeListBean.setCopy_status(false);
                    }
                    sizeListBeanList.add(sizeListBean);
                }
            }
            // The highlight moves to the tapped row. mPosition is updated before setNum and before
            // any later cell tap, since they all read the parent at mPosition.
            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                sizeParentListBean.setSelect(false);
            }
            mPosition = position;
            mBtn_type = false;
            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                sizeParentListBean.setSelect(false);
            }
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.setNewData(sizeListBeanList);
            setNum();
        });
        // Cell list. Its child-click handler edits one cell at a time through the minus, plus,
        // number and enable views of each row.
        mSelect2Adapter = new PurchaseSelect2Adapter(R.layout.item_inventory_sel3);
        RecyclerViewHelper.initRecyclerViewV(PurchaseSelGoods2Activity.this, mRv2, mSelect2Adapter);
        mSelect2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // sizeListBean1 is the parent's cell at the same index, and sizeListBean2 is the
                // displayed cell; they are one object unless mBtn_type is true. The index match
                // holds because every list given to this adapter is built in the parent's cell
                // order.
                mPosition1 = position;
                PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 = mSelect1Adapter.getData().get(mPosition).getSizeList().get(position);
                PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean2 = mSelect2Adapter.getData().get(position);
                // 数量只能在已勾选且已启用的规格上修改
                if (view.getId() != R.id.iv_doubt) {
                    if (!sizeListBean2.isSelect()) {
                        return;
                    }
                    if (!sizeListBean2.isEnable()) {
                        return;
                    }
                }
                switch (view.getId()) {
                    // Decrements one cell. The guard reads the displayed value but checks the
                    // parent value, which must stay at 0 or above. So a parent value of 1 becomes
                    // 0, while 0 shows "数量不能小于0" and returns without changing anything. The edit
                    // mark moves to this cell and its cover flag is cleared.
                    case R.id.tv_ck_reduce:
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect2Adapter.getData()) {
                            sizeListBean.setEdit_status(false);
                        }
                        mSelect2Adapter.getData().get(position).setEdit_status(true);
                        //添加属性是否处于编辑状态
                        mSelect2Adapter.getData().get(position).setCover_show(false);
                        sizeListBean1.setCover_show(false);
                        if (sizeListBean2.getNum() <= 1) {
                            if ((sizeListBean1.getNum() - 1) >= 0) {
                                sizeListBean1.setNum(sizeListBean1.getNum() - 1);
                                if (mBtn_type) {
                                    sizeListBean2.setNum(sizeListBean2.getNum() - 1);
                                }
                            } else {
                                ToastTip.show(PurchaseSelGoods2Activity.this, "数量不能小于0");
                                return;
                            }
                        } else {
                            sizeListBean1.setNum(sizeListBean1.getNum() - 1);
                            if (mBtn_type) {
                                sizeListBean2.setNum(sizeListBean2.getNum() - 1);
                            }
                        }

                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect2Adapter.notifyItemChanged(position);
                        setNum();
                        mSelect2Adapter.notifyDataSetChanged();
                        break;
                    // Increments one cell with no upper limit applied. The same mBtn_type rule
                    // decides whether the displayed copy is incremented as well.
                    case R.id.tv_ck_add:
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect2Adapter.getData()) {
                            sizeListBean.setEdit_status(false);
                        }
                        mSelect2Adapter.getData().get(position).setEdit_status(true);
                        sizeListBean1.setNum(sizeListBean1.getNum() + 1);
                        sizeListBean1.setCover_show(false);
                        if (mBtn_type) {
                            sizeListBean2.setNum(sizeListBean2.getNum() + 1);
                        }
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect2Adapter.notifyItemChanged(position);
                        setNum();
                        mSelect2Adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_number:
                        // edit_position ends as the index of the last cell carrying the copy mark,
                        // or -1 when none does.
                        int edit_position = -1;
                        for (int j = 0; j < mSelect2Adapter.getData().size(); j++) {
                            if (mSelect2Adapter.getData().get(j).isCopy_status()) {
                                edit_position = j;
                            }

                        }
                        // Single-cell paste. In copy mode, on the source parent, tapping a cell
                        // other than the marked one copies the marked cell's number into it
                        // without opening the keypad; for example, marked cell 4 and tapped cell 0
                        // make the tapped cell 4. Both the parent cell and the displayed cell are
                        // set explicitly, which also covers mBtn_type being true.
                        if (CopyStatus) {
                            if (mSelect1Adapter.getData().get(mPosition).isCopy_status() && edit_position != -1) {
                                if (edit_position != position) {
                                    int num = mSelect2Adapter.getData().get(edit_position).getNum();
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean3 : mSelect2Adapter.getData()) {
                                        sizeListBean3.setEdit_status(false);
                                    }
                                    mSelect1Adapter.getData().get(mPosition).getSizeList().get(position).setNum(num);
                                    mSelect2Adapter.getData().get(position).setNum(num);
                                    mSelect2Adapter.getData().get(position).setCover_show(false);
                                    mSelect2Adapter.getData().get(position).setEdit_status(true);
                                    mSelect2Adapter.notifyDataSetChanged();
                                    mSelect1Adapter.notifyItemChanged(mPosition);
                                    setNum();
                                    return;
                                }
                            }
                        }
                        // Otherwise a keypad popup opens, seeded with the cell's current number.
                        // Its title names the parent and the cell, with the "颜色" and "规格" labels
                        // swapped by mColorIsTop.
                        title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName() + "   |   " + (mColorIsTop ? "规格: " : "颜色: ") + mSelect2Adapter.getData().get(position).getSizeName();
                        KeyWordPopup sonPopup = new KeyWordPopup(PurchaseSelGoods2Activity.this, title, mSelect2Adapter.getData().get(position).getNum() + "");
                        sonPopup.setListener(new KeyWordPopup.OnListener() {
                            @Override
                            public void onItemClick(String text) {
                                // The keypad text goes through Integer.parseInt and then follows
                                // the same mBtn_type rule as the plus and minus buttons.
                                sizeListBean1.setNum(Integer.parseInt(text));
                                if (mBtn_type) {
                                    sizeListBean2.setNum(Integer.parseInt(text));
                                }
                                mSelect1Adapter.notifyItemChanged(mPosition);
                                mSelect2Adapter.notifyItemChanged(position);
                                setNum();
                            }

                            @Override
                            public void onItemBackNumber() {

                            }
                        });
                        // Once the popup is on screen, the edit highlight moves to this cell and
                        // its cover flag is cleared.
                        sonPopup.setOnPopupWindowShowListener(() -> {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean3 : mSelect2Adapter.getData()) {
                                sizeListBean3.setEdit_status(false);
                            }
                            mSelect2Adapter.getData().get(position).setEdit_status(true);//添加属性是否处于编辑状态
                            mSelect2Adapter.getData().get(position).setCover_show(false);
                            mSelect2Adapter.notifyDataSetChanged();
                        });
                        sonPopup.showPopupWindow();
                        break;
                    // The only cell action allowed on an unusable cell is a request to enable it.
                    // When a cell is both disabled and unselected, the second message wins because
                    // it is assigned last. The two ids flip with mColorIsTop, so scsID always gets
                    // the colour-side id and scID the size-side id. Integer.valueOf(mGoods_id)
                    // needs a numeric goods id.
                    case R.id.iv_doubt:
                        String type = "";
                        if (!mSelect2Adapter.getData().get(position).isEnable()) {
                            type = "确认启用" + (mColorIsTop ? "规格:[" : "颜色:[") + mSelect2Adapter.getData().get(position).getSizeName() + "]";
                        }
                        if (!mSelect2Adapter.getData().get(position).isSelect()) {
                            type = "确认启用勾选" + (!mColorIsTop ? "颜色:[" : "规格:[") + mSelect2Adapter.getData().get(position).getSizeName() + "]";
                        }
                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(PurchaseSelGoods2Activity.this);
                        builder.setTitle("提示")
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(false)
                                .setMessage(type).addAction("确定", (dialog, index) -> {
                            int scsID = mColorIsTop ? mSelect1Adapter.getData().get(mPosition).getId() : mSelect2Adapter.getData().get(position).getId();
                            int scID = mColorIsTop ? mSelect2Adapter.getData().get(position).getId() : mSelect1Adapter.getData().get(mPosition).getId();
                            mPresenter.singleSpecChange(Integer.valueOf(mGoods_id), scsID, scID);
                            dialog.dismiss();
                        })
                                .addAction("取消", (dialog, index) -> dialog.dismiss())
                                .show();
                        break;
                    default:
                        break;
                }
            }
        });
        // Hides ll_input while the keyboard is open so the resized window keeps room for the input
        // fields.
        SoftKeyBoardListener.setListener(PurchaseSelGoods2Activity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ll_input.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                ll_input.setVisibility(View.VISIBLE);
            }
        });
        // The first setNum runs on empty adapters and shows a zero total until stock arrives.
        showLoading();
        setNum();
        //1303 查看库存 1304 查看成本价格
        String authority = getAuthority(PurchaseSelGoods2Activity.this);
        if (authority.contains("1303") || authority.contains("1304") || authority.contains("ALL")) {
            mPresenter.getHistoryPrice(RxSPTool.getString(PurchaseSelGoods2Activity.this, "sales_id"), mGoods_id);
        }
        if (authority.contains("1304") || authority.contains("ALL")) {
            iv_ck_prcie.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Stock is requested on every resume, so loadHousestoreData can run many times. Only the
        // first run fills the adapters, and later runs keep the edits in progress.
        super.onResume();
        mPresenter.getGoodsHousestoreStock(mGoods_id, warehouse_id);
    }

    /**
     * Sums every cell of every parent and shows the count with count × price. For example, cells
     * 2, 0 and 5 at price 10 show 7 and 70 after RxStTool.Twoplaces. A zero total forces copy mode
     * off and clears every copy and cover mark, since copying needs a nonzero quantity.
     */
    private void setNum() {
        int num = 0;
        for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(i).getSizeList()) {
                int n = sizeListBean.getNum();
                num = num + n;
            }
        }
        mTvSum.setText("数量:  " + num + "     金额:  ¥ " + RxStTool.Twoplaces(num * Double.valueOf(mGoodsPrice)));
        if (num == 0) {
            for (PurchaseInfoBean.SizeParentListBean sizeListBean : mSelect1Adapter.getData()) {
                sizeListBean.setCopy_status(false);
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : sizeListBean.getSizeList()) {
                    sizeListBean1.setCover_show(false);
                }
            }
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : mSelect2Adapter.getData()) {
                sizeListBean1.setCopy_status(false);
                sizeListBean1.setCover_show(false);
                sizeListBean1.setEdit_status(sizeListBean1.isEdit_status());
            }
            CopyStatus = false;
            mTvStatus.setText("停用");
            mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // "singleSpecChange" marks cell mPosition1 of parent mPosition as selected and enabled in
        // both adapters. After any message, each stored list of this type gets the current price
        // and edit_price true for this goods.
        if (message.equals("singleSpecChange")) {
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setSelect(true);
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setEnable(true);
            mSelect2Adapter.getData().get(mPosition1).setSelect(true);
            mSelect2Adapter.getData().get(mPosition1).setEnable(true);
            mSelect1Adapter.notifyItemChanged(mPosition);
            mSelect2Adapter.notifyItemChanged(mPosition1);
        }
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        for (PurchaseDepotBean item : depotBeans) {
            PurchaseDepotBean bean = new PurchaseDepotBean();
            if (item.getList() != null && !item.getList().isEmpty()) {
                List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(item.getList(), PurchaseInfoBean.class);
                for (PurchaseInfoBean item2 : purchaseInfoBeans) {
                    if (item2.getGoods_id().equals(mGoods_id)) {
                        item2.setGoods_price(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
                        item2.setEdit_price(true);
                    }
                }
                String s = JSONArray.toJSONString(purchaseInfoBeans);
                bean.setList(s);
                KLog.e(s);
                int i = bean.updateAll("depot_id = ? and type = ?", item.getDepot_id(), mText_type);
                KLog.e(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_sw, R.id.iv_ck_prcie, R.id.tv_ck_submit, R.id.tv_ck_add, R.id.tv_ck_history, R.id.tv_batch, R.id.tv_ck_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_prcie:
                // The button only becomes visible with "1304" or "ALL" permission, set at the end
                // of initData.
                mPricePopup.showPopupWindow();
                break;
            case R.id.tv_batch://批量设置数量
                // Bulk entry rebuilds the cell list as copies, so mBtn_type is set to true before
                // the keypad opens.
                mBtn_type = true;
                title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName() + "   |   " + (mColorIsTop ? "规格: " : "颜色: ") + "批量";
                KeyWordPopup popup = new KeyWordPopup(PurchaseSelGoods2Activity.this, title, "0");
                popup.setListener(new KeyWordPopup.OnListener() {
                    @Override
                    public void onItemClick(String text) {
                        // mP_index is the index of the cell carrying the copy mark in the current
                        // list, so the mark can be put back on the rebuilt copy.
                        mP_index = -1;
                        for (int j = 0; j < mSelect2Adapter.getData().size(); j++) {
                            if (mSelect2Adapter.getData().get(j).isCopy_status()) {
                                mP_index = j;
                            }

                        }
                        // Each usable cell of the current parent gets the entered number in both
                        // the parent and the copy. Unusable cells keep their parent value, and
                        // their copy has no number set. For example, "3" on cells [usable,
                        // disabled, usable] gives [3, unchanged, 3].
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeanAll = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean3 : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean4 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                            sizeListBean4.setId(sizeListBean3.getId());
                            sizeListBean4.setStock(sizeListBean3.getStock());
                            if (sizeListBean3.isSelect() && sizeListBean3.isEnable()) {
                                //给所有数据设置数量
                                sizeListBean4.setNum(Integer.parseInt(text));
                                sizeListBean3.setNum(Integer.parseInt(text));
                            }
                            sizeListBean3.setCover_show(false);
                            sizeListBean4.setCover_show(false);
                            sizeListBean4.setSelect(sizeListBean3.isSelect());
                            sizeListBean4.setEnable(sizeListBean3.isEnable());
                            sizeListBean4.setSizeName(sizeListBean3.getSizeName());
                            sizeListBean4.setEdit_status(false);
                            sizeListBeanAll.add(sizeListBean4);
                        }
                        if (mP_index != -1) {
                            sizeListBeanAll.get(mP_index).setCopy_status(true);
                        }
                        // The parent stays highlighted, and the copies replace the displayed list
                        // before the total is recomputed.
                        mSelect1Adapter.getData().get(mPosition).setSelect(true);
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect2Adapter.setNewData(sizeListBeanAll);
                        setNum();
                    }

                    @Override
                    public void onItemBackNumber() {

                    }
                });
                popup.showPopupWindow();
                break;
            case R.id.tv_ck_history:
                mSelectPrice2Popup.showPopupWindow();
                break;
            case R.id.tv_ck_add:
                // Adds 1 to each usable cell of the current parent and rebuilds the list as
                // copies. For example, [2,0,5] becomes [3,1,6]; the copy mark is carried over
                // through mP_index.
                mP_index = -1;
                for (int j = 0; j < mSelect2Adapter.getData().size(); j++) {
                    if (mSelect2Adapter.getData().get(j).isCopy_status()) {
                        mP_index = j;
                    }

                }
                mBtn_type = true;
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeanAll = new ArrayList<>();
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean3 : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean4 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    sizeListBean4.setId(sizeListBean3.getId());
                    if (sizeListBean3.isSelect() && sizeListBean3.isEnable()) {
                        //给所有数据设置数量
                        sizeListBean4.setNum(sizeListBean3.getNum() + 1);
                        sizeListBean3.setNum(sizeListBean3.getNum() + 1);
                    }
                    sizeListBean3.setCover_show(false);
                    sizeListBean4.setCover_show(false);
                    sizeListBean4.setSelect(sizeListBean3.isSelect());
                    sizeListBean4.setSizeName(sizeListBean3.getSizeName());
                    sizeListBean4.setStock(sizeListBean3.getStock());
                    sizeListBean4.setEdit_status(false);
                    sizeListBean4.setEnable(sizeListBean3.isEnable());
                    sizeListBeanAll.add(sizeListBean4);
                }
                if (mP_index != -1) {
                    sizeListBeanAll.get(mP_index).setCopy_status(true);
                }
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(sizeListBeanAll);
                setNum();
                break;
            case R.id.tv_ck_reduce:
                // Subtracts 1 from each usable cell that is above 0, and cells at 0 stay at 0. For
                // example, [1,0,4] becomes [0,0,3]. Copies of cells that were not reduced have no
                // number set.
                mP_index = -1;
                for (int j = 0; j < mSelect2Adapter.getData().size(); j++) {
                    if (mSelect2Adapter.getData().get(j).isCopy_status()) {
                        mP_index = j;
                    }

                }
                mBtn_type = true;
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeanReduce = new ArrayList<>();
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean3 : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean4 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    sizeListBean4.setId(sizeListBean3.getId());
                    sizeListBean4.setStock(sizeListBean3.getStock());
                    if (sizeListBean3.isSelect() && sizeListBean3.isEnable()) {
                        //数量不能减到0以下
                        if (sizeListBean3.getNum() <= 1) {
                            if ((sizeListBean3.getNum() - 1) >= 0) {
                                sizeListBean4.setNum(sizeListBean3.getNum() - 1);
                                sizeListBean3.setNum(sizeListBean3.getNum() - 1);
                            }
                        } else {
                            sizeListBean4.setNum(sizeListBean3.getNum() - 1);
                            sizeListBean3.setNum(sizeListBean3.getNum() - 1);
                        }
                    }
                    sizeListBean3.setCover_show(false);
                    sizeListBean4.setCover_show(false);
                    sizeListBean4.setSelect(sizeListBean3.isSelect());
                    sizeListBean4.setEnable(sizeListBean3.isEnable());
                    sizeListBean4.setSizeName(sizeListBean3.getSizeName());
                    sizeListBean4.setEdit_status(false);
                    sizeListBeanReduce.add(sizeListBean4);
                }
                if (mP_index != -1) {
                    sizeListBeanReduce.get(mP_index).setCopy_status(true);
                }
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(sizeListBeanReduce);
                setNum();
                break;
            case R.id.iv_sw:
                // Copy mode needs a nonzero total across all parents, otherwise "复制数量不可为0" is
                // shown. The hint dialog appears only until the "copy_status" preference has been
                // stored, which happens on every successful press.
                int num = 0;
                for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(i).getSizeList()) {
                        int n = sizeListBean.getNum();
                        num = num + n;
                    }
                }
                if (num != 0) {
                    if (!RxSPTool.getBoolean(PurchaseSelGoods2Activity.this, "copy_status")) {
                        QMUIDialog.MessageDialogBuilder mMessageDialogBuilder1 = new QMUIDialog.MessageDialogBuilder(PurchaseSelGoods2Activity.this);
                        mMessageDialogBuilder1
                                .setTitle("提示")
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(true)
                                .setMessage("开启状态下，点击颜色/尺码可复制粘贴数量")
                                .addAction("确定", (dialog, index) -> dialog.dismiss())
                                .show();
                    }
                    RxSPTool.putBoolean(PurchaseSelGoods2Activity.this, "copy_status", true);
                    if (mTvStatus.getText().toString().equals("停用")) {
                        // Turning copy mode on also needs a nonzero sum in the current parent.
                        // That parent becomes Copy_position and the only parent marked as source.
                        int p_num = 0;
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                            int n = sizeListBean.getNum();
                            p_num = p_num + n;
                        }
                        if (p_num == 0) {
                            ToastTip.show(PurchaseSelGoods2Activity.this, "复制数量不可为0");
                            return;
                        }
                        Copy_position = mPosition;
                        CopyStatus = true;
                        mTvStatus.setText("启用");

                        mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));

                        for (PurchaseInfoBean.SizeParentListBean sizeListBean : mSelect1Adapter.getData()) {
                            sizeListBean.setCopy_status(false);
                        }
                        // s counts displayed cells with a nonzero number, and s1 is the last such
                        // index. Only when exactly one exists is it marked as the single-cell
                        // paste source used by the number handler. For example, [0,3,0] marks
                        // index 1, while [2,3,0] marks none.
                        int s = 0;
                        int s1 = 0;
                        for (int j = 0; j < mSelect2Adapter.getData().size(); j++) {
                            if (!(mSelect2Adapter.getData().get(j).getNum() == 0)) {
                                s = s + 1;
                                s1 = j;
                            }
                        }
                        if (s == 1) {
                            mSelect2Adapter.getData().get(s1).setCopy_status(true);
                            mSelect2Adapter.notifyItemChanged(s1);
                        }
                        mSelect1Adapter.getData().get(mPosition).setCopy_status(true);
                        mSelect1Adapter.notifyDataSetChanged();
                    } else {
                        // Turning copy mode off resets Copy_position and clears copy and cover
                        // marks across all parents and the displayed list.
                        Copy_position = 0;
                        CopyStatus = false;
                        mTvStatus.setText("停用");
                        mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                        for (PurchaseInfoBean.SizeParentListBean sizeListBean : mSelect1Adapter.getData()) {
                            sizeListBean.setCopy_status(false);
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : sizeListBean.getSizeList()) {
                                sizeListBean1.setCover_show(false);
                            }
                        }
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : mSelect2Adapter.getData()) {
                            sizeListBean1.setCopy_status(false);
                            sizeListBean1.setCover_show(false);
                        }
                        mSelect1Adapter.notifyDataSetChanged();
                        mSelect2Adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastTip.show(PurchaseSelGoods2Activity.this, "复制数量不可为0");
                }
                break;
            case R.id.tv_ck_submit:
                // The grand total is recomputed from the parent data; a zero total stops with
                // "请选择数量".
                int num1 = 0;
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : sizeParentListBean.getSizeList()) {
                        int n = sizeListBean1.getNum();
                        num1 = num1 + n;
                    }
                    KLog.e(num1);
                }
                if (num1 == 0) {
                    ToastTip.show(PurchaseSelGoods2Activity.this, "请选择数量");
                    return;
                }
                if (tv_supplier.getVisibility() == View.VISIBLE) {
                    // The prompt joins the known supplier names with "、" and drops the trailing
                    // one through substring, so ["A","B"] gives "A、B", and an empty list gives
                    // "无". Only the popup's confirm callback goes on to saveGoodsData.
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder stringBuilder1 = new StringBuilder();
                    if (!mSuppliersNameList.isEmpty()) {
                        for (String str : mSuppliersNameList) {
                            stringBuilder1.append(str).append("、");
                        }
                    }
                    stringBuilder.append("当前供应商").append(":")
                            .append((mSuppliersNameList.isEmpty() ? "无" : stringBuilder1.substring(0, stringBuilder1.length() - 1))).append("; ")
                            .append("是否将").append(mSales_name).append("同步到仓库商品供应商信息?");
                    SupplierPopup luTwoPopup = new SupplierPopup(PurchaseSelGoods2Activity.this, stringBuilder.toString());
                    luTwoPopup.showPopupWindow();
                    luTwoPopup.setListener(new SupplierPopup.OnListener() {
                        @Override
                        public void onItemClick() {
                            saveGoodsData();
                        }
                    });
                } else {
                    saveGoodsData();
                }
                break;
        }
    }

    /**
     * Saves the grid for this goods into the stored depot list and then writes the transfer
     * record. It runs straight from submit or from the supplier popup's confirm, and the total is
     * checked again here for that second path.
     */
    public void saveGoodsData() {
        //循环判断SizeListBean num是不是为0  如果是0 就不需要提交
        List<PurchaseInfoBean.SizeParentListBean> mListAll = mSelect1Adapter.getData();
        // goodsInfo wraps the adapter's own list, so clearing the select and edit flags below also
        // changes the data on screen before it is serialised.
        PurchaseInfoBean goodsInfo = new PurchaseInfoBean();
        goodsInfo.setSizeParentList(mListAll);
        int num1 = 0;
        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : goodsInfo.getSizeParentList()) {
            sizeParentListBean.setSelect(false);
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                sizeListBean.setEdit_status(false);
                int n = sizeListBean.getNum();
                num1 = num1 + n;
            }
        }
        if (num1 != 0) {
            // mInfoBean exists only when loadHousestoreData found this goods absent from the
            // stored list.
            if (mInfoBean != null) {
                mInfoBean.setGoods_price(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
                mInfoBean.setAddSuppliers(true);
            }
            // Expects a PurchaseDepotBean row for this warehouse and type to exist; get(0) fails
            // otherwise.
            List<PurchaseDepotBean> depotBeans = LitePal.where("depot_id = ? and type = ?", warehouse_id, mText_type).find(PurchaseDepotBean.class);
            mDepot_list = depotBeans.get(0).getList();
            KLog.e(goodsInfo.getSizeParentList().toString());
            PurchaseDepotBean depotBean = new PurchaseDepotBean();
            depotBean.setType(mText_type);
            // Whether the goods is stored is decided by a substring test on the raw JSON. This
            // depends on goods_id being written as a string with no space around the colon, which
            // is how the Gson and fastjson output here is written.
            String target = "\"goods_id\":\"" + mGoods_id + "\"";

            // There are three cases. An empty list becomes a new list holding mInfoBean. If the
            // goods is present, every entry is re-serialised with addSuppliers true, and the
            // matching one gets the new grid and goods_del false. If it is absent, the existing
            // entries are kept and mInfoBean is appended. ArrayList.toString of these JSON strings
            // yields "[{...}, {...}]", a valid JSON array for later parsing.
            if (TextUtils.isEmpty(mDepot_list)) {
                mInfoBean.setSizeParentList(goodsInfo.getSizeParentList());
                List<String> data = new ArrayList<>();
                data.add(new Gson().toJson(mInfoBean));
                depotBean.setList(data.toString());
            } else {
                if (mDepot_list.contains(target)) {
                    List<String> data = new ArrayList<>();
                    if (mDepot_list.contains(target)) {
                        List<PurchaseInfoBean> listBeans = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
                        for (int i = 0; i < listBeans.size(); i++) {
                            PurchaseInfoBean detailListBean = listBeans.get(i);
                            detailListBean.setAddSuppliers(true);
                            if (listBeans.get(i).getGoods_id().equals(mGoods_id)) {
                                detailListBean.setSizeParentList(goodsInfo.getSizeParentList());
                                detailListBean.setGoods_del(false);
                            }
                            data.add(new Gson().toJson(detailListBean));
                        }
                    }
                    depotBean.setList(data.toString());
                } else {
                    List<String> data = new ArrayList<>();
                    List<PurchaseInfoBean> listBeans = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
                    for (int i = 0; i < listBeans.size(); i++) {
                        PurchaseInfoBean detailListBean = listBeans.get(i);
                        detailListBean.setAddSuppliers(true);
                        data.add(new Gson().toJson(detailListBean));
                    }
                    mInfoBean.setSizeParentList(goodsInfo.getSizeParentList());
                    data.add(new Gson().toJson(mInfoBean));
                    depotBean.setList(data.toString());
                }
            }
            KLog.e(depotBean.toString());
            // The update must report exactly one row before the transfer record is written.
            // Otherwise "编辑数量失败" is shown and the screen stays open.
            int status = depotBean.updateAll("depot_id = ? and type = ?", warehouse_id, mText_type);
            if (status == 1) {
                // Looks for old transfer rows of this goods in this warehouse with goods_del "0".
                // setToDefault is needed because LitePal's updateAll skips fields left at their
                // default value.
                List<TransferEditOldBean> oldBeans = LitePal.where("goods_del = ? and  goods_id = ?  and depot_id = ? and type = ?", "0", mGoods_id, warehouse_id, mText_type).find(TransferEditOldBean.class);
                KLog.e(oldBeans.toString());
                TransferEditNew1Bean data1 = new TransferEditNew1Bean();
                data1.setGoodsCount(num1);
                data1.setGoodsSellMoney(RxStTool.Twoplaces(num1 * Double.valueOf(mGoodsPrice)));
                data1.setGoodsId(mGoods_id);
                data1.setToDefault("isDelete");
                data1.setDepot_id(warehouse_id);
                data1.setType(mText_type);
                data1.setColorIsTop(mColorIsTop);
                data1.setRetailPrice(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
                // With no old row, the detail list holds every nonzero cell, with the parent id as
                // goodsColorId and the cell id as goodsSizeId. For example, parent 7 and cell 21
                // holding 4 become one entry {7, 21, 4}.
                if (oldBeans.isEmpty()) {//原仓库中无此商品时
                    List<TransferEditNew2Bean> data = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean listBean : goodsInfo.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean detailListBean : listBean.getSizeList()) {
                            if (detailListBean.getNum() != 0) {
                                TransferEditNew2Bean data2 = new TransferEditNew2Bean();
                                data2.setGoodsColorId(listBean.getId());
                                data2.setGoodsSizeId(detailListBean.getId());
                                data2.setGoodsSpecCount(detailListBean.getNum());
                                data1.setAddSuppliers(true);
                                data.add(data2);
                            }
                        }
                    }
                    data1.setTransferBillGoodsDetailList(JSON.toJSONString(data));
                    List<TransferEditNew1Bean> beans = LitePal.where("goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type).find(TransferEditNew1Bean.class);
                    if (beans.isEmpty()) {
                        data1.save();
                    } else {
                        data1.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type);
                    }
                } else {
                    KLog.e(oldBeans.toString());
                    // With an old row, its depot JSON is parsed as a StockBean snapshot taken from
                    // the first matching row.
                    String d = oldBeans.get(0).getDepot();
                    StockBean bean = new Gson().fromJson(d, StockBean.class);
                    KLog.e(bean.toString());
                    List<StockBean.SizeParentListBean> beanList = bean.getSizeParentList();
                    KLog.e(beanList.toString());
                    List<PurchaseInfoBean.SizeParentListBean> sizeParentListBeans = goodsInfo.getSizeParentList();
                    KLog.e(sizeParentListBeans.toString());
                    List<TransferEditNew2Bean> data = new ArrayList<>();
                    // Each new parent is matched to the snapshot by id, then each cell by id, and
                    // the delta new − old is emitted when nonzero. For example, old 3 and new 5
                    // give +2, and new 1 gives −2. Cells or parents missing from the snapshot
                    // contribute their full nonzero number.
                    for (int i = 0; i < sizeParentListBeans.size(); i++) {
                        int goodsColorId = sizeParentListBeans.get(i).getId();
                        boolean status1 = false;
                        List<StockBean.SizeParentListBean.SizeListBean> data1s = new ArrayList<>();
                        for (int j = 0; j < beanList.size(); j++) {
                            if (goodsColorId == beanList.get(j).getId()) {
                                data1s = beanList.get(j).getSizeList();
                                status1 = true;
                                break;
                            }
                        }
                        if (status1) {
                            List<PurchaseInfoBean.SizeParentListBean.SizeListBean> data2s = sizeParentListBeans.get(i).getSizeList();
                            for (int j1 = 0; j1 < data2s.size(); j1++) {
                                int goodsSizeId = data2s.get(j1).getId();
                                boolean status2 = false;
                                StockBean.SizeParentListBean.SizeListBean data11 = new StockBean.SizeParentListBean.SizeListBean();
                                for (int n1 = 0; n1 < data1s.size(); n1++) {
                                    if (goodsSizeId == data1s.get(n1).getId()) {
                                        data11 = data1s.get(n1);
                                        status2 = true;
                                        break;
                                    }
                                }
                                if (status2) {
                                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = data2s.get(j1);
                                    int goodsSpecCount = sizeListBean.getNum() - data11.getNum();
                                    if (goodsSpecCount != 0) {
                                        TransferEditNew2Bean data2 = new TransferEditNew2Bean();
                                        data2.setGoodsSizeId(sizeListBean.getId());
                                        data2.setGoodsColorId(goodsColorId);
                                        data2.setGoodsSpecCount(goodsSpecCount);
                                        data.add(data2);
                                    }
                                } else if (data2s.get(j1).getNum() != 0) {
                                    TransferEditNew2Bean data2 = new TransferEditNew2Bean();
                                    data2.setGoodsSizeId(data2s.get(j1).getId());
                                    data2.setGoodsColorId(goodsColorId);
                                    data2.setGoodsSpecCount(data2s.get(j1).getNum());
                                    data.add(data2);
                                }
                            }
                        } else {
                            List<PurchaseInfoBean.SizeParentListBean.SizeListBean> data1ss = sizeParentListBeans.get(i).getSizeList();
                            for (int n1 = 0; n1 < data1ss.size(); n1++) {
                                if (data1ss.get(n1).getNum() != 0) {
                                    TransferEditNew2Bean data2 = new TransferEditNew2Bean();
                                    data2.setGoodsSizeId(data1ss.get(n1).getId());
                                    data2.setGoodsColorId(goodsColorId);
                                    data2.setGoodsSpecCount(data1ss.get(n1).getNum());
                                    data.add(data2);
                                }
                            }
                        }
                    }
                    KLog.e(JSON.toJSONString(data));
                    data1.setTransferBillGoodsDetailList(JSON.toJSONString(data));
                    // The record is saved when no row exists for this goods, warehouse and type,
                    // and updated in place otherwise.
                    List<TransferEditNew1Bean> beans = LitePal.where(" goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type).find(TransferEditNew1Bean.class);
                    if (beans.isEmpty()) {
                        data1.save();
                    } else {
                        data1.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type);
                    }
                }
                KLog.e(mText_type);
                // For "采购-单人" a preference flag is set, which the single-purchase screen can read
                // when it resumes.
                if (mText_type.equals("采购-单人")) {
                    RxSPTool.putBoolean(PurchaseSelGoods2Activity.this, "PurchaseSingleActivity", true);
                }
                // Closes the earlier goods-selection screen as well as this one.
                CacheActivityUtils.finishSingleActivityByClass(PurchaseSelGoods1Activity.class);
                finish();
            } else {
                ToastTip.show(PurchaseSelGoods2Activity.this, "编辑数量失败");
            }
        } else {
            ToastTip.show(PurchaseSelGoods2Activity.this, "请选择数量");
        }
    }

    /**
     * Copy-marked cell index, recomputed from the displayed list at the start of each bulk action.
     */
    private int mP_index;//复制的数据下标

    /**
     * The no-argument Handler uses the looper of the thread that creates it, which is the main
     * thread for this field. Message 0 from the price popup shows the cost-price sync prompt, and
     * confirming it requests updateGoodsPrice in mode "3"; the message contents are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SupplierPopup luTwoPopup = new SupplierPopup(PurchaseSelGoods2Activity.this, "是否要将修改后的价格同步到仓库商品信息的「成本价」");
            luTwoPopup.setListener(new SupplierPopup.OnListener() {
                @Override
                public void onItemClick() {
                    KLog.e("123456");
                    mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "", RxSPTool.getString(PurchaseSelGoods2Activity.this, "taskId"), "3");
                }
            });
            luTwoPopup.showPopupWindow();
        }
    };


    /**
     * Contract callbacks for goods, brand and category lists that this screen does not use.
     */
    @Override
    public void loadData(List<SelectGoodsBean.ListBean> listBeans) {

    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> listBeans) {

    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> listBeans) {

    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> listBeans) {
    }

    @Override
    public void loadHousestoreData(JSONObject object) {
        //拿到数据   用数据去请求本地数量 最后渲染界面
        List<PurchaseInfoBean.SizeParentListBean> sizeParentListBeans = new ArrayList<>();
        boolean status = false;
        // Expects the depot row for this warehouse and type to exist; mDepot_list is refreshed
        // from it.
        List<PurchaseDepotBean> depotBeans = LitePal.where("depot_id = ? and type = ?", warehouse_id, mText_type).find(PurchaseDepotBean.class);
        mDepot_list = depotBeans.get(0).getList();
        String target = "\"goods_id\":\"" + mGoods_id + "\"";
        if (!TextUtils.isEmpty(mDepot_list)) {
            // For a stored goods, status comes from its addSuppliers flag, and its stored cells
            // get fresh stock values matched by id.
            if (mDepot_list.contains(target)) {
                List<PurchaseInfoBean> data = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
                //判断此商品是否在仓库中
                List<PurchaseInfoBean> data_list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getGoods_id().equals(mGoods_id)) {
                        status = data.get(i).isAddSuppliers();
                        data_list.add(data.get(i));
                        StringBuilder specName = null;
                        // Keys are built as parent name plus one child name. For example, parent
                        // "Red" with child "M" gives "Red===jh===M", read as "Red-M" when colour
                        // is on top. Otherwise the split rebuilds it as "M-Red". Resetting the
                        // builder to the parent name after each child keeps exactly two parts for
                        // the split.
                        for (SelectGoodsBean.ListBean.SpecListBean listBean : mSpecListBeanList) {
                            specName = new StringBuilder(listBean.getParentName());

                            for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean sizeListBean : listBean.getChildrenList()) {
                                specName.append("===jh===").append(sizeListBean.getChildrenlName());
                                if (!mColorIsTop) {
                                    String[] value = specName.toString().split("===jh===");
                                    specName = new StringBuilder();
                                    specName.append(value[1]).append("-").append(value[0]);
                                }
                                KLog.e(specName.toString());
                                JSONObject new_size_value = JSON.parseObject(object.getString(specName.toString().replaceAll("===jh===", "-")));
                                // Stock is applied only when the entry's id matches the child id.
                                // The entry's two ids then locate the stored parent and cell, with
                                // goodsSizeId and goodsColorId swapping roles by mColorIsTop.
                                if (sizeListBean.getChildrenlId() == (Integer) new_size_value.get(mColorIsTop ? "goodsSizeId" : "goodsColorId")) {
                                    for (PurchaseInfoBean.SizeParentListBean parentListBean : data.get(i).getSizeParentList()) {
                                        if (parentListBean.getId() == new_size_value.getInteger(mColorIsTop ? "goodsColorId" : "goodsSizeId")) {
                                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : parentListBean.getSizeList()) {
                                                if (sizeListBean1.getId() == new_size_value.getInteger(mColorIsTop ? "goodsSizeId" : "goodsColorId")) {
                                                    sizeListBean1.setStock((Integer) new_size_value.get("stock"));
                                                }
                                            }
                                        }
                                    }
                                }
                                specName = new StringBuilder(listBean.getParentName());
                            }
                        }
                    }
                }
                // The first stored entry for this goods supplies the grid.
                sizeParentListBeans = data_list.get(0).getSizeParentList();
            } else {
                // For a goods not yet stored, the grid is built from the spec list with zero
                // numbers, stock from the JSON and enable and select flags from the spec.
                // mInfoBean records the goods fields that saveGoodsData later serialises.
                mInfoBean = new PurchaseInfoBean();
                for (SelectGoodsBean.ListBean.SpecListBean listBean : mSpecListBeanList) {
                    StringBuilder specName = new StringBuilder(listBean.getParentName());
                    PurchaseInfoBean.SizeParentListBean sizeParentListBean = new PurchaseInfoBean.SizeParentListBean();
                    sizeParentListBean.setNum(0);
                    sizeParentListBean.setName(listBean.getParentName());
                    sizeParentListBean.setId(listBean.getParentId());
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> list4 = new ArrayList<>();
                    for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean sizeListBean : listBean.getChildrenList()) {
                        specName.append("===jh===").append(sizeListBean.getChildrenlName());
                        PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                        // When colour is on top, specName1 is the same builder as specName, so the
                        // key is read as parent then child.
                        StringBuilder specName1 = specName;
                        if (!mColorIsTop) {
                            String[] value = specName.toString().split("===jh===");
                            specName1 = new StringBuilder();
                            specName1.append(value[1]).append("-").append(value[0]);
                        }
                        JSONObject new_size_value = JSON.parseObject(object.getString(specName1.toString().replaceAll("===jh===", "-")));
                        sizeListBean1.setStock((Integer) new_size_value.get("stock"));
                        sizeListBean1.setNum(0);
                        sizeListBean1.setId(sizeListBean.getChildrenlId());
                        sizeListBean1.setSizeName(sizeListBean.getChildrenlName());
                        sizeListBean1.setEnable(sizeListBean.isIsEnable());
                        sizeListBean1.setSelect(sizeListBean.isSelect());
                        list4.add(sizeListBean1);
                        specName = new StringBuilder(listBean.getParentName());
                    }
                    sizeParentListBean.setSizeList(list4);
                    sizeParentListBeans.add(sizeParentListBean);
                }
                mInfoBean.setSizeParentList(sizeParentListBeans);
                mInfoBean.setGoods_id(mGoods_id);
                mInfoBean.setGoods_order(mNumber);
                mInfoBean.setColorIsTop(mColorIsTop);
                mInfoBean.setGoods_img(mGoodsMainImg);
                mInfoBean.setGoods_name(mContent);
                mInfoBean.setDepot_id(warehouse_id);
                mInfoBean.setDepot_name(warehouse_name);
                mInfoBean.setLock_color(mLockColor);
                mInfoBean.setLock_size(mLockSize);
                mInfoBean.setDepot_number("");
            }
        } else {
            // An empty stored list is handled like an absent goods: a zeroed grid and a new
            // mInfoBean.
            mInfoBean = new PurchaseInfoBean();
            for (SelectGoodsBean.ListBean.SpecListBean listBean : mSpecListBeanList) {
                StringBuilder specName = new StringBuilder(listBean.getParentName());
                PurchaseInfoBean.SizeParentListBean sizeParentListBean = new PurchaseInfoBean.SizeParentListBean();
                sizeParentListBean.setNum(0);
                sizeParentListBean.setName(listBean.getParentName());
                sizeParentListBean.setId(listBean.getParentId());
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> list4 = new ArrayList<>();
                for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean sizeListBean : listBean.getChildrenList()) {
                    specName.append("===jh===").append(sizeListBean.getChildrenlName());
                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    StringBuilder specName1 = specName;
                    if (!mColorIsTop) {
                        String[] value = specName.toString().split("===jh===");
                        specName1 = new StringBuilder();
                        specName1.append(value[1]).append("-").append(value[0]);
                    }
                    JSONObject new_size_value = JSON.parseObject(object.getString(specName1.toString().replaceAll("===jh===", "-")));
                    sizeListBean1.setStock((Integer) new_size_value.get("stock"));
                    sizeListBean1.setNum(0);
                    sizeListBean1.setId(sizeListBean.getChildrenlId());
                    sizeListBean1.setSizeName(sizeListBean.getChildrenlName());
                    sizeListBean1.setEnable(sizeListBean.isIsEnable());
                    sizeListBean1.setSelect(sizeListBean.isSelect());
                    list4.add(sizeListBean1);
                    specName = new StringBuilder(listBean.getParentName());
                }
                sizeParentListBean.setSizeList(list4);
                sizeParentListBeans.add(sizeParentListBean);
            }
            mInfoBean.setSizeParentList(sizeParentListBeans);
            mInfoBean.setGoods_id(mGoods_id);
            mInfoBean.setGoods_order(mNumber);
            mInfoBean.setColorIsTop(mColorIsTop);
            mInfoBean.setGoods_img(mGoodsMainImg);
            mInfoBean.setGoods_name(mContent);
            mInfoBean.setDepot_id(warehouse_id);
            mInfoBean.setDepot_name(warehouse_name);
            mInfoBean.setLock_color(mLockColor);
            mInfoBean.setLock_size(mLockSize);
            mInfoBean.setDepot_number("");
        }
        KLog.e(status);
        // Header labels follow mColorIsTop; the display line is shown in both cases.
        if (mColorIsTop) {
            mTvColor.setText("颜色");
            mTvSize.setText("规格");
            mTvDisplay.setVisibility(View.VISIBLE);
        } else {
            mTvColor.setText("规格");
            mTvSize.setText("颜色");
            mTvDisplay.setVisibility(View.VISIBLE);
        }
        // On later loads the adapters keep their in-memory data, so unsaved edits survive a resume
        // while the freshly built list is dropped. On the first load, marks are cleared, mPosition
        // is selected, and the cell list gets the parent's own objects, matching mBtn_type false.
        if (!mSelect1Adapter.getData().isEmpty()) {
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.notifyDataSetChanged();
        } else {
            for (PurchaseInfoBean.SizeParentListBean sizeListBean : sizeParentListBeans) {
                sizeListBean.setCopy_status(false);
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : sizeListBean.getSizeList()) {
                    sizeListBean1.setCopy_status(false);
                    sizeListBean1.setCover_show(false);
                }
            }
            sizeParentListBeans.get(mPosition).setSelect(true);
            mSelect1Adapter.setNewData(sizeParentListBeans);
            mSelect2Adapter.setNewData(sizeParentListBeans.get(mPosition).getSizeList());
        }
        // The supplier notice applies only while the goods is not flagged addSuppliers, which
        // includes new goods. The match is a substring test on the list's "[A, B]" text. An empty
        // list shows "无", and no match lists the names, each followed by "、".
        if (!status) {
            if (mSuppliersNameList != null) {
                KLog.e(mSuppliersNameList.toString());
                if (mSuppliersNameList.isEmpty()) {
                    tv_supplier.setVisibility(View.VISIBLE);
                    tv_supplier.setText("该商品供应商:无");
                } else if (mSuppliersNameList.toString().contains(mSales_name)) {
                    tv_supplier.setVisibility(View.GONE);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("该商品供应商:");
                    for (String str : mSuppliersNameList) {
                        stringBuilder.append(str).append("、");
                    }
                    stringBuilder.append("与当前供应商不一致");
                    tv_supplier.setText(stringBuilder.toString());
                    tv_supplier.setVisibility(View.VISIBLE);
                }
            }
        }
        // Recomputes the total for the data now on screen.
        setNum();
    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> listBeans) {
        if (!listBeans.isEmpty()) {
            tv_ck_history.setVisibility(View.VISIBLE);
            mSelectPrice2Popup = new SelectPrice2Popup(this, mNumber, listBeans);
            mSelectPrice2Popup.setBackPressEnable(false);
        }
    }
}
