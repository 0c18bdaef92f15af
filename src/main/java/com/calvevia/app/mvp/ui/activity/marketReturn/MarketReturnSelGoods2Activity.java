/*
 * Lets the user enter per-colour, per-size quantities of one goods item for a locally stored
 * return document, then merges them into the current warehouse's goods list kept in LitePal. The
 * first grid lists the parent specs (colours, or sizes when colour is not on top), and the second
 * list shows the children of the selected parent. Per-row, all-row, batch and copy-paste edits all
 * end in setNum, which refreshes the total and the copy state. Each onResume asks the presenter
 * for stock, and loadHousestoreData builds the lists from the stored entry or from the intent's
 * spec list. Submitting runs saveGoodsData, which rewrites the warehouse row, records the
 * quantities (or their change against an original record) and closes this screen together with
 * MarketReturnSelGoods1Activity.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerMarketReturnSelGoodsComponent;
import com.calvevia.app.di.module.MarketReturnSelGoodsModule;
import com.calvevia.app.mvp.contract.MarketReturnSelGoodsContract;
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
import com.calvevia.app.mvp.presenter.MarketReturnSelGoodsPresenter;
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
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.LitePal;

public class MarketReturnSelGoods2Activity extends BaseActivity<MarketReturnSelGoodsPresenter> implements MarketReturnSelGoodsContract.View {


    @BindView(R.id.mTopbar)
    QMUITopBar mTopbar;

    /**
     * Goods id as text. It is compared with the goods_id values inside stored JSON lists, and
     * Integer.valueOf parses it for singleSpecChange, so it must hold digits.
     */
    private String mGoods_id;
    /**
     * Read from preferences. Together with mText_type it selects the one PurchaseDepotBean row
     * that this screen reads in loadHousestoreData and rewrites in saveGoodsData.
     */
    private String warehouse_id;
    private String warehouse_name;
    /**
     * Unit price kept as text. Double.valueOf parses it for every amount shown or saved, so it
     * must be numeric. A pick in the price popup replaces it with a two-decimal string.
     */
    private String mGoodsPrice;
    @BindView(R.id.mIvImg)
    ImageView mIvImg;

    @BindView(R.id.mTvItemNo)
    TextView mTvItemNo;

    @BindView(R.id.mTvName)
    TextView mTvName;

    @BindView(R.id.iv_ck_prcie)
    ImageView iv_ck_prcie;

    @BindView(R.id.mTvPrice)
    TextView mTvPrice;

    @BindView(R.id.iv_sw)
    ImageView mIvSw;

    @BindView(R.id.tv_del_show)
    TextView tv_del_show;

    @BindView(R.id.v_del)
    View v_del;

    @BindView(R.id.mtv_ck)
    TextView mtv_ck;
    @BindView(R.id.tv_ck_submit)
    TextView mTvCkSubmit;
    @BindView(R.id.mRv1)
    RecyclerView mRv1;
    @BindView(R.id.mTvStatus)
    TextView mTvStatus;
    @BindView(R.id.tv_ck_history)
    TextView tv_ck_history;


    /**
     * Holds the parent rows (colours or sizes). Its SizeListBean children carry the quantities
     * that count: setNum and submit sum them, and saveGoodsData stores this very list.
     */
    private PurchaseSelect1Adapter mSelect1Adapter;
    @BindView(R.id.mRv2)
    RecyclerView mRv2;
    private String mContent;
    private String mGoodsMainImg;
    /**
     * Shows the children of the parent at mPosition. It holds either that parent's own
     * SizeListBean objects or fresh copies, and mBtn_type records which.
     */
    private PurchaseSelect2Adapter mSelect2Adapter;
    /**
     * True while copy-paste mode is on. setNum turns it off whenever the grand total drops to 0.
     */
    private boolean CopyStatus = false;//复制贴贴为是否开启
    /**
     * Index of the parent whose quantities are copied when another parent is tapped in copy mode.
     * It is set from mPosition when the mode is switched on.
     */
    private int Copy_position = 0;//当前复制贴贴为的位置
    private SelectPrice1Popup mPricePopup;
    private List<SelectGoodsBean.ListBean.SpecListBean> mSpecListBeanList;
    private String mNumber;
    private boolean mLockColor;
    private boolean mLockSize;
    private String mDepot_list;

    /**
     * Only created in loadHousestoreData when the stored warehouse list has no entry for this
     * goods. saveGoodsData dereferences it only in the branches where that is the case.
     */
    private PurchaseInfoBean mInfoBean;
    /**
     * The views with ids tv_ck_reduce and tv_ck_add carry the column labels set in
     * loadHousestoreData. They are also bound in onViewClicked as the decrement-all and
     * increment-all buttons for the selected parent.
     */
    @BindView(R.id.tv_ck_reduce)
    TextView mTvColor;
    @BindView(R.id.tv_ck_add)
    TextView mTvSize;
    /**
     * mPosition is the selected parent row. mPosition1 is the last tapped child row, which
     * showMessage uses to mark a spec as enabled once the server confirms the change.
     */
    private int mPosition = 0;
    private int mPosition1 = 0;

    /**
     * False when the second list holds the parent's own SizeListBean objects, so changing the
     * parent's child also changes the shown row. It is true after add, reduce or batch, which fill
     * the second list with copies, so the row handlers must then update both objects.
     */
    private boolean mBtn_type = false;
    private String title = "";
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    /**
     * True when the first grid lists colours and the second lists sizes. It decides label texts,
     * stock-key order and which id is passed as colour or size.
     */
    private boolean mColorIsTop;

    /**
     * Document type from preferences. Every LitePal query on this screen filters on it, so records
     * of other document types are never touched.
     */
    private String mText_type;
    @BindView(R.id.mTvDisplay)
    TextView mTvDisplay;

    @BindView(R.id.mTvSum)
    TextView mTvSum;
    /**
     * Index of the last child in the second list flagged with copy_status, or -1 when none is.
     * Add, reduce and batch rebuild that list from fresh beans, so they use this index to carry
     * the flag over.
     */
    private int mP_index;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketReturnSelGoodsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .marketReturnSelGoodsModule(new MarketReturnSelGoodsModule(this))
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
    public void initData(Bundle savedInstanceState) {

        // Resize mode keeps the input bar above the soft keyboard. The keyboard listener below
        // also hides that bar while the keyboard is open.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //读取当前单据类别
        mText_type = RxSPTool.getString(this, "text_type");
        mGoods_id = getIntent().getStringExtra("goods_id");
        warehouse_id = RxSPTool.getString(this, "warehouse_id");
        warehouse_name = RxSPTool.getString(this, "warehouse_name");
        mGoodsPrice = getIntent().getStringExtra("goodsPrice");

        initTopBar(mTopbar, "选择数量");

        mGoodsMainImg = getIntent().getStringExtra("goodsMainImg");

        mNumber = getIntent().getStringExtra("goodsNo");
        mContent = getIntent().getStringExtra("goodsName");
        mLockColor = getIntent().getBooleanExtra("lockColor", false);
        mLockSize = getIntent().getBooleanExtra("lockSize", false);
        mColorIsTop = getIntent().getBooleanExtra("colorIsTop", true);

        // Parent and child specs from the caller. loadHousestoreData iterates this list without a
        // null check, so the intent must supply it.
        mSpecListBeanList = (List<SelectGoodsBean.ListBean.SpecListBean>) getIntent().getSerializableExtra("specList");
        // With the "status" extra set, the delete hint and its view are shown.
        if (getIntent().getBooleanExtra("status", false)) {
            v_del.setVisibility(View.VISIBLE);
            tv_del_show.setVisibility(View.VISIBLE);
        }
        // Price options offered in the popup, in this order: last deal price, level one, level
        // two, retail. Each appears only when its extra is non-empty.
        List<SelectPriceBean> list = new ArrayList<>();
        String levelMoney1 = getIntent().getStringExtra("levelMoney1");
        String levelMoney2 = getIntent().getStringExtra("levelMoney2");
        String lastPrice = getIntent().getStringExtra("lastPrice");
        if (!TextUtils.isEmpty(lastPrice)) {
            list.add(new SelectPriceBean("上次成交价: ", lastPrice));
        }
        if (!TextUtils.isEmpty(levelMoney1)) {
            list.add(new SelectPriceBean("一级价格: ", levelMoney1));
        }
        if (!TextUtils.isEmpty(levelMoney2)) {
            list.add(new SelectPriceBean("二级价格: ", levelMoney2));
        }
        String levelMoney3 = getIntent().getStringExtra("levelMoney3");
        if (!TextUtils.isEmpty(levelMoney3)) {
            list.add(new SelectPriceBean("零售价格: ", getIntent().getStringExtra("levelMoney3")));
        }
        mPricePopup = new SelectPrice1Popup(this, list);
        mPricePopup.setBackPressEnable(false);
        // A pick sets the new price, updates the display and the total, and then stores it. With
        // prcietype set, or with the "prcie_edit" preference equal to "0", the presenter sends it
        // with mode "2" or "1". Otherwise every local record of this goods and document type is
        // repriced.
        mPricePopup.setListener(new SelectPrice1Popup.OnListener() {
            @Override
            public void onItemClick(String string, boolean prcietype) {
                // The picked string must parse as a double. For example, "12.5" becomes "12.50"
                // both in mGoodsPrice and on screen.
                mGoodsPrice = RxStTool.Twoplaces(Double.valueOf(string));
                mTvPrice.setText("¥" + RxStTool.Twoplaces(Double.valueOf(string)));
                setNum();
                if (prcietype) {
                    mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "", RxSPTool.getString(MarketReturnSelGoods2Activity.this, "taskId"), "2");
                } else {
                    if (RxSPTool.getString(MarketReturnSelGoods2Activity.this, "prcie_edit").equals("0")) {
                        mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "", RxSPTool.getString(MarketReturnSelGoods2Activity.this, "taskId"), "1");
                    } else {
                        /**
                         * 修改表内所有当前ID的商品的价格为所选价格
                         * **/
                        List<PurchaseDepotBean> all = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                        // Rewrites goods_price for this goods inside every warehouse's stored JSON
                        // list of this document type. Rows with a null or empty list are skipped.
                        for (PurchaseDepotBean purchaseDepotBean : all) {
                            PurchaseDepotBean purchaseDepotBean1 = new PurchaseDepotBean();
                            if ((purchaseDepotBean.getList() == null || purchaseDepotBean.getList().isEmpty())) {
                                continue;
                            } else {
                                List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                                    if (purchaseInfoBean.getGoods_id().equals(mGoods_id)) {
                                        purchaseInfoBean.setGoods_price(mGoodsPrice);
                                    }
                                }
                                String jsonString = JSONArray.toJSONString(purchaseInfoBeans);
                                purchaseDepotBean1.setList(jsonString);
                                KLog.e(jsonString);
                                // purchaseDepotBean1 has only its list set, so updateAll writes
                                // that list to the rows matching this warehouse and type.
                                int i = purchaseDepotBean1.updateAll("depot_id = ? and type = ?", purchaseDepotBean.getDepot_id(), mText_type);
                                KLog.e(i);
                            }
                        }
                        /**
                         * 修改已编辑记录中当前商品的价格
                         * */
                        List<TransferEditOldBean> transferEditOldBeanList = LitePal.where("type = ?", mText_type).find(TransferEditOldBean.class);
                        // Original edit records of this goods get the new price. The condition
                        // matches all of them at once, so one matching record is enough to update
                        // every one.
                        for (TransferEditOldBean transferEditOldBean : transferEditOldBeanList) {
                            if (transferEditOldBean.getGoods_id().equals(mGoods_id)) {
                                TransferEditOldBean transferEditOldBean1 = new TransferEditOldBean();
                                transferEditOldBean1.setGoods_price(mGoodsPrice);
                                transferEditOldBean1.updateAll("goods_id = ? and type = ?", mGoods_id, mText_type);
                            }
                        }
                        /**
                         * 按新价格新增或更新当前商品的数量和金额记录
                         * */

                        List<PurchaseDepotBean> all1 = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                        // For each warehouse list holding this goods, the second pass creates or
                        // refreshes the TransferEditNew1Bean summary at the new price.
                        for (PurchaseDepotBean purchaseDepotBean : all1) {
                            if ((purchaseDepotBean.getList() == null || purchaseDepotBean.getList().isEmpty())) {
                                continue;
                            } else {
                                List<PurchaseInfoBean> purchaseInfoBeans2 = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                                List<PurchaseInfoBean> purchaseInfoBeans1 = new ArrayList<>();
                                KLog.e(mGoods_id);
                                for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans2) {
                                    if (purchaseInfoBean.getGoods_id().equals(mGoods_id)) {
                                        KLog.e(purchaseInfoBean.getGoods_id());
                                        purchaseInfoBeans1.add(purchaseInfoBean);
                                    }
                                }
                                for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans1) {
                                    List<TransferEditNew1Bean> transferEditNew1Beans = LitePal.where("goodsid = ? and depot_id = ? and type = ?", mGoods_id, purchaseInfoBean.getDepot_id(), mText_type).find(TransferEditNew1Bean.class);
                                    // With no summary yet for this goods, warehouse and type, a
                                    // new one is saved with an empty detail list "[]". Otherwise
                                    // the count, money and price of the existing one are
                                    // overwritten.
                                    if (transferEditNew1Beans.isEmpty()) {
                                        TransferEditNew1Bean transferEditNew1Bean = new TransferEditNew1Bean();
                                        transferEditNew1Bean.setDepot_id(purchaseInfoBean.getDepot_id());
                                        transferEditNew1Bean.setTransferBillGoodsDetailList("[]");
                                        transferEditNew1Bean.setGoodsId(purchaseInfoBean.getGoods_id());
                                        transferEditNew1Bean.setRetailPrice(mGoodsPrice);
                                        transferEditNew1Bean.setType(mText_type);
                                        // Count is the sum over all parents and children. For
                                        // example, sizes 2 and 3 under one colour and 1 under
                                        // another give 6, which at price 20 stores money "120.00".
                                        int countNum = 0;
                                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                                countNum += sizeListBean.getNum();
                                            }
                                        }
                                        transferEditNew1Bean.setGoodsCount(countNum);
                                        transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(countNum * Double.valueOf(mGoodsPrice)));
                                        transferEditNew1Bean.save();
                                    } else {
                                        TransferEditNew1Bean transferEditNew1Bean = new TransferEditNew1Bean();
                                        int countNum = 0;
                                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                                countNum += sizeListBean.getNum();
                                            }
                                        }
                                        transferEditNew1Bean.setGoodsCount(countNum);
                                        transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(countNum * Double.valueOf(mGoodsPrice)));
                                        transferEditNew1Bean.setRetailPrice(mGoodsPrice);
                                        transferEditNew1Bean.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, purchaseInfoBean.getDepot_id(), mText_type);
                                    }
                                }
                            }
                        }
                    }
                }

            }


            @Override
            public void onItemClick(String string) {

            }
        });
        // Header text comes from intent extras. The price extra must be numeric here or parsing
        // fails before the lists are built.
        set_image(this, mGoodsMainImg, mIvImg);
        mTvItemNo.setText("货号: " + mNumber);
        mTvName.setText(mContent);
        mTvPrice.setText("¥" + RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
        if (!TextUtils.isEmpty(warehouse_name)) {
            mtv_ck.setText(warehouse_name);
        }
        mSelect1Adapter = new PurchaseSelect1Adapter(R.layout.item_inventory_sel1);
        // The parent grid has four columns.
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mSelect1Adapter, 4);
        // Tapping a parent shows its children in the second list. In copy mode it first pastes the
        // source parent's quantities onto the tapped parent.
        mSelect1Adapter.setOnItemClickListener((adapter, view, position) -> {

            List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList1 = new ArrayList<>();
            if (CopyStatus) {
                LinkedHashMap<Integer, PurchaseInfoBean.SizeParentListBean.SizeListBean> LinkMap = new LinkedHashMap<>();
                int id1 = 0;
                // id1 counts the children that are not both selected and enabled. If it equals the
                // child count, none can take a quantity, so nothing is pasted.
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                    if (!(sizeListBean.isSelect() && sizeListBean.isEnable())) {
                        id1++;
                    }
                }
                if (id1 == mSelect1Adapter.getData().get(position).getSizeList().size()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                        sizeListBean.setEdit_status(false);
                        sizeList1.add(sizeListBean);
                    }
                } else {
                    // Source children come from Copy_position. LinkMap maps child id to the tapped
                    // parent's own child bean, in the tapped parent's order, so the result lines
                    // up with the first list by index.
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = mSelect1Adapter.getData().get(Copy_position).getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                        listBean.setEdit_status(false);
                        LinkMap.put(listBean.getId(), listBean);
                    }

                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : sizeList) {
                        // Each source child whose id exists on the target copies its count. The
                        // target keeps copy_status only when both the tapped parent and its child
                        // are flagged, which holds only when the source parent itself is tapped
                        // again.
                        if (LinkMap.get(listBean.getId()) != null) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean tt = LinkMap.get(listBean.getId());
                            boolean copy_status = mSelect1Adapter.getData().get(position).isCopy_status();
                            if (copy_status && tt.isCopy_status()) {
                                tt.setCopy_status(listBean.isCopy_status());
                            } else {
                                tt.setCopy_status(false);
                            }

                            KLog.e("copy_status----" + copy_status);
                            KLog.e("listBean----" + tt.isCopy_status());
                            KLog.e("sizeListBean----" + listBean.isCopy_status());
                            KLog.e("sizeListBean.isSelect()----" + listBean.isSelect());
                            KLog.e("sizeListBean.isEnable()----" + listBean.isEnable());
                            KLog.e("listBean.isSelect()----" + tt.isSelect());
                            KLog.e("listBean.isEnable()----" + tt.isEnable());
                            tt.setNum(listBean.getNum());

                            LinkMap.put(listBean.getId(), tt);
                        }
                    }
                    if (!LinkMap.isEmpty()) {
                        for (Object key : LinkMap.keySet()) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean value = LinkMap.get(key);
                            sizeList1.add(value);
                        }
                    }
                    // Children that are not both enabled and selected are forced to 0, so pasting
                    // never puts a quantity on an unusable size.
                    for (int i = 0; i < sizeList1.size(); i++) {
                        PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = sizeList1.get(i);
                        if (sizeListBean.isEnable() && sizeListBean.isSelect()) {

                        } else {
                            sizeListBean.setNum(0);
                        }
                    }
                    // A cover is shown only when the source child was unusable but the target
                    // child is usable. That child is then set to 0. For example, if the source's
                    // size M is disabled and the target's M is enabled, the target's M becomes 0
                    // and is covered.
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : sizeList1) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean1 : sizeList) {
                            if (listBean.getId() == listBean1.getId()) {
                                if (listBean1.isEnable() && listBean1.isSelect()) {
                                    listBean.setCover_show(false);
                                } else if (listBean.isSelect() && listBean.isEnable()) {
                                    listBean.setCover_show(true);
                                    listBean.setNum(0);
                                } else {
                                    listBean.setCover_show(false);
                                }
                            }
                        }

                    }

                }
                KLog.e(LinkMap.toString());

            } else {
                // Outside copy mode the parent's own child beans are shown as they are, with edit
                // and copy flags cleared.
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                    listBean.setEdit_status(false);
                    if (!CopyStatus) {
                        listBean.setCopy_status(false);
                    }
                    sizeList1.add(listBean);
                }

            }
            // Exactly one parent is marked selected. mBtn_type is reset because the second list
            // now holds the parent's own objects again.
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
            mSelect2Adapter.setNewData(sizeList1);
            setNum();
        });
        mSelect2Adapter = new PurchaseSelect2Adapter(R.layout.item_inventory_sel3);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mSelect2Adapter);
        // Row controls in the second list. The help icon always returns after its dialog; every
        // other control acts only on rows that are both selected and enabled.
        mSelect2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition1 = position;
                // sizeListBean1 is the parent's child at the same index as the tapped row. It is
                // the same object as sizeListBean2 unless mBtn_type is true.
                PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 = mSelect1Adapter.getData().get(mPosition).getSizeList().get(position);
                PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean2 = mSelect2Adapter.getData().get(position);
                // The prompt offers to enable the spec. If the row is unselected, that text
                // replaces the disabled one. On confirm the colour id and size id are taken from
                // parent or child according to mColorIsTop and sent to singleSpecChange.
                switch (view.getId()) {
                    case R.id.iv_doubt:
                        String tv_box2 = "";//提示框的提示内容
                        if (!mSelect2Adapter.getData().get(position).isEnable()) {
                            tv_box2 = "确认启用" + (mColorIsTop ? "规格:[" : "颜色:[") + mSelect2Adapter.getData().get(position).getSizeName() + "]";
                        }
                        if (!mSelect2Adapter.getData().get(position).isSelect()) {
                            tv_box2 = "确认启用勾选" + (!mColorIsTop ? "颜色:[" : "规格:[") + mSelect2Adapter.getData().get(position).getSizeName() + "]";
                        }
                        QMUIDialog qmuiDialog2 = new QMUIDialog.MessageDialogBuilder(MarketReturnSelGoods2Activity.this)
                                .setTitle("提示")
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(false)
                                .setMessage(tv_box2)
                                .addAction("确定", (dialog, index) -> {
                                    int id1 = (mColorIsTop) ? (mSelect1Adapter.getData().get(mPosition).getId()) : mSelect2Adapter.getData().get(position).getId();
                                    int id = (mColorIsTop) ? (mSelect2Adapter.getData().get(position).getId()) : (mSelect1Adapter.getData().get(mPosition).getId());
                                    mPresenter.singleSpecChange(Integer.valueOf(mGoods_id), id1, id);
                                    dialog.dismiss();
                                })
                                .addAction("取消", (dialog, index) -> {
                                    dialog.dismiss();
                                })
                                .show();
                        return;
                }
                if (mSelect2Adapter.getData().get(position).isSelect()) {
                    if (mSelect2Adapter.getData().get(position).isEnable()) {
                        switch (view.getId()) {
                            case R.id.iv_doubt:
                                KLog.e(mSelect2Adapter.getData().get(position).isEnable());
                                break;
                            case R.id.tv_number:
                                int id = -1;
                                // Finds the last child flagged as copy source. Its count is the
                                // value pasted by a tap on another row.
                                for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                                    if (mSelect2Adapter.getData().get(i).isCopy_status()) {
                                        id = i;
                                    }
                                }
                                // Paste path: in copy mode on the source parent with a flagged
                                // child, tapping a different row copies that child's count to the
                                // tapped row without opening the keypad. For example, a flagged
                                // S=3 and a tap on M set M to 3.
                                if (CopyStatus && mSelect1Adapter.getData().get(mPosition).isCopy_status() && id != -1 && id != position) {
                                    int num = mSelect2Adapter.getData().get(id).getNum();
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                                        listBean.setEdit_status(false);
                                    }
                                    mSelect1Adapter.getData().get(mPosition).getSizeList().get(position).setNum(num);
                                    mSelect2Adapter.getData().get(position).setNum(num);
                                    mSelect2Adapter.getData().get(position).setCover_show(false);
                                    mSelect2Adapter.getData().get(position).setEdit_status(true);
                                    mSelect2Adapter.notifyDataSetChanged();
                                    mSelect1Adapter.notifyItemChanged(mPosition);
                                    setNum();
                                } else {
                                    // Otherwise the keypad opens with the row's current count. The
                                    // title names the parent and child with labels swapped by
                                    // mColorIsTop.
                                    title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName() + "   |   " + (mColorIsTop ? "规格: " : "颜色: ") + mSelect2Adapter.getData().get(position).getSizeName();
                                    KeyWordPopup mPopup = new KeyWordPopup(MarketReturnSelGoods2Activity.this, title, mSelect2Adapter.getData().get(position).getNum() + "");
                                    mPopup.setListener(new KeyWordPopup.OnListener() {
                                        @Override
                                        public void onItemBackNumber() {

                                        }

                                        @Override
                                        public void onItemClick(String keyword) {
                                            // The keypad result is parsed with Integer.parseInt,
                                            // so it must be whole-number text.
                                            sizeListBean1.setNum(Integer.parseInt(keyword));
                                            if (mBtn_type) {
                                                sizeListBean2.setNum(Integer.parseInt(keyword));
                                            }
                                            mSelect1Adapter.notifyItemChanged(mPosition);
                                            mSelect2Adapter.notifyItemChanged(position);
                                            setNum();
                                        }
                                    });
                                    // Once the keypad shows, only the tapped row is marked as
                                    // being edited and its cover is removed.
                                    mPopup.setOnPopupWindowShowListener(() -> {
                                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                                            listBean.setEdit_status(false);
                                        }
                                        mSelect2Adapter.getData().get(position).setEdit_status(true);
                                        mSelect2Adapter.getData().get(position).setCover_show(false);
                                        mSelect2Adapter.notifyDataSetChanged();
                                    });
                                    mPopup.showPopupWindow();

                                }

                                break;
                            // Decrement one row. It stops at 0: a count of 0 shows the "cannot be
                            // less than 0" toast and returns, while a count of 1 becomes 0.
                            case R.id.tv_ck_reduce:
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                                    listBean.setEdit_status(false);
                                }

                                mSelect2Adapter.getData().get(position).setEdit_status(true);
                                mSelect2Adapter.getData().get(position).setCover_show(false);
                                sizeListBean1.setCover_show(false);
                                if (sizeListBean2.getNum() <= 1) {
                                    if ((sizeListBean1.getNum() - 1) < 0) {
                                        ToastTip.show(MarketReturnSelGoods2Activity.this, "数量不能小于0");
                                        return;
                                    } else {
                                        sizeListBean1.setNum(sizeListBean1.getNum() - 1);
                                        if (mBtn_type) {
                                            sizeListBean2.setNum(sizeListBean2.getNum() - 1);
                                        }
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
                            // Increment one row by 1 with no upper bound. The row's cover is
                            // cleared because it now holds a user value.
                            case R.id.tv_ck_add:
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect2Adapter.getData()) {
                                    listBean.setEdit_status(false);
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
                        }

                    }

                }
            }
        });
        // Hides the bottom input bar while the soft keyboard is open and shows it again once the
        // keyboard closes.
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

        setNum();
        // The price-change icon is shown only when the authority string contains "1306" or "ALL".
        String authority = BaseActivity.getAuthority(this);
        if (authority.contains("1306") || authority.contains("ALL")) {
            iv_ck_prcie.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests stock for this goods in the current warehouse on every resume. Until
        // loadHousestoreData fills the adapters, the lists stay empty and setNum shows 0.
        mPresenter.getGoodsHousestoreStock(mGoods_id, warehouse_id);
    }

    /**
     * Recomputes the footer from every parent's children, not only the selected one, and ends copy
     * mode once nothing is entered.
     */
    private void setNum() {
        int num = 0;
        /***
         * 全部数据累加起来
         */
        for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect1Adapter.getData().get(i).getSizeList()) {
                num += listBean.getNum();
            }
        }
        // The amount is the total count times the price. For example, 3 pieces at "12.50" show
        // amount 37.50.
        mTvSum.setText("数量:  " + num + "     金额:  ¥ " + RxStTool.Twoplaces(num * Double.valueOf(mGoodsPrice)));
        // When the grand total is 0, all copy flags and covers are cleared and the switch goes
        // back to "停用". That stops copy mode from surviving with nothing to copy.
        if (num == 0) {
            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                sizeParentListBean.setCopy_status(false);
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : sizeParentListBean.getSizeList()) {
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
    public void showMessage(String message) {
        // "singleSpecChange" marks the child at mPosition and mPosition1 as selected and enabled
        // in both lists. That is the row whose help icon started the request.
        if (message.equals("singleSpecChange")) {
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setSelect(true);
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setEnable(true);
            mSelect2Adapter.getData().get(mPosition1).setSelect(true);
            mSelect2Adapter.getData().get(mPosition1).setEnable(true);
            mSelect1Adapter.notifyItemChanged(mPosition);
            mSelect2Adapter.notifyItemChanged(mPosition1);

        }
        // For any message, the current price is written into this goods' entries in every stored
        // warehouse list of this document type, as in the local price path of the popup.
        List<PurchaseDepotBean> all = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        for (PurchaseDepotBean purchaseDepotBean : all) {
            PurchaseDepotBean purchaseDepotBean1 = new PurchaseDepotBean();
            if ((purchaseDepotBean.getList() == null || purchaseDepotBean.getList().isEmpty())) {
                continue;
            } else {
                List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                    if (purchaseInfoBean.getGoods_id().equals(mGoods_id)) {
                        purchaseInfoBean.setGoods_price(mGoodsPrice);
                    }
                }
                String jsonString = JSONArray.toJSONString(purchaseInfoBeans);
                purchaseDepotBean1.setList(jsonString);
                KLog.e(jsonString);
                int i = purchaseDepotBean1.updateAll("depot_id = ? and type = ?", purchaseDepotBean.getDepot_id(), mText_type);
                KLog.e(i);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(MarketReturnSelGoods2Activity.this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods2;
    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> records) {

    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> records) {

    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> records) {

    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> records) {

    }

    @OnClick({R.id.iv_sw, R.id.tv_ck_submit, R.id.iv_ck_prcie, R.id.tv_batch, R.id.tv_ck_add, R.id.tv_ck_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_prcie:
                mPricePopup.showPopupWindow();
                break;
            case R.id.tv_ck_add:

                // Remembers which child carries the copy flag, because the second list is about to
                // be replaced by new beans that lack it.
                mP_index = -1;
                for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                    if (mSelect2Adapter.getData().get(i).isCopy_status()) {
                        mP_index = i;
                    }
                }

                mBtn_type = true;
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList2 = new ArrayList<>();
                // Adds 1 to every usable child of the selected parent, both in the parent's own
                // data and in a copy list shown in the second list. Unusable children keep their
                // count and are copied as they are.
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    sizeListBean.setId(listBean.getId());
                    if (listBean.isSelect() && listBean.isEnable()) {
                        sizeListBean.setNum(listBean.getNum() + 1);
                        listBean.setNum(listBean.getNum() + 1);
                    }
                    listBean.setCover_show(false);
                    sizeListBean.setCover_show(false);
                    sizeListBean.setSelect(listBean.isSelect());
                    sizeListBean.setSizeName(listBean.getSizeName());
                    sizeListBean.setStock(listBean.getStock());
                    sizeListBean.setEdit_status(false);
                    sizeListBean.setEnable(listBean.isEnable());
                    sizeList2.add(sizeListBean);
                }
                // Restores the copy flag on the copy at the same index. This relies on the copy
                // list keeping the parent's child order.
                if (mP_index != -1) {
                    sizeList2.get(mP_index).setCopy_status(true);
                }
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(sizeList2);
                setNum();
                break;
            case R.id.tv_ck_reduce:

                mP_index = -1;
                for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                    if (mSelect2Adapter.getData().get(i).isCopy_status()) {
                        mP_index = i;
                    }
                }

                mBtn_type = true;
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList1 = new ArrayList<>();
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    sizeListBean.setId(listBean.getId());
                    sizeListBean.setStock(listBean.getStock());
                    // Subtracts 1 from usable children without going below 0. For example, counts
                    // 3, 1 and 0 become 2, 0 and 0.
                    if (listBean.isSelect() && listBean.isEnable()) {
                        if (listBean.getNum() > 1) {
                            sizeListBean.setNum(listBean.getNum() - 1);
                            listBean.setNum(listBean.getNum() - 1);
                        } else {
                            if ((listBean.getNum() - 1) >= 0) {
                                sizeListBean.setNum(listBean.getNum() - 1);
                                listBean.setNum(listBean.getNum() - 1);
                            }
                        }
                    }
                    listBean.setCover_show(false);
                    sizeListBean.setCover_show(false);
                    sizeListBean.setEnable(listBean.isEnable());
                    sizeListBean.setSelect(listBean.isSelect());
                    sizeListBean.setSizeName(listBean.getSizeName());
                    sizeListBean.setEdit_status(false);
                    sizeList1.add(sizeListBean);
                }
                if (mP_index != -1) {
                    sizeList1.get(mP_index).setCopy_status(true);
                }
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(sizeList1);

                setNum();
                break;

            // Batch entry: the keypad starts at "0", and the entered number is set on every usable
            // child of the selected parent. For example, entering 5 sets S, M and L to 5 if all
            // three are usable.
            case R.id.tv_batch:

                mBtn_type = true;
                title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName() + "   |   " + (mColorIsTop ? "规格: " : "颜色: ") + "批量";
                KeyWordPopup mPopup = new KeyWordPopup(this, title, "0");
                mPopup.setListener(new KeyWordPopup.OnListener() {
                    @Override
                    public void onItemBackNumber() {

                    }

                    @Override
                    public void onItemClick(String keyword) {
                        mP_index = -1;
                        for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                            if (mSelect2Adapter.getData().get(i).isCopy_status()) {
                                mP_index = i;
                            }
                        }
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                            sizeListBean.setId(listBean.getId());
                            sizeListBean.setStock(listBean.getStock());
                            if (listBean.isSelect() && listBean.isEnable()) {
                                // Integer.parseInt requires whole-number text from the keypad.
                                sizeListBean.setNum(Integer.parseInt(keyword));
                                listBean.setNum(Integer.parseInt(keyword));
                            }
                            listBean.setCover_show(false);
                            sizeListBean.setSelect(listBean.isSelect());
                            sizeListBean.setEnable(listBean.isEnable());
                            sizeListBean.setSizeName(listBean.getSizeName());
                            sizeListBean.setEdit_status(false);
                            sizeListBean.setCover_show(false);
                            sizeList.add(sizeListBean);
                        }
                        if (mP_index != -1) {
                            sizeList.get(mP_index).setCopy_status(true);
                        }
                        mSelect1Adapter.getData().get(mPosition).setSelect(true);
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect2Adapter.setNewData(sizeList);

                        setNum();
                    }
                });
                mPopup.showPopupWindow();
                break;
            // Submit needs a non-zero grand total. With a locked colour or size, a parent whose
            // usable children hold differing counts asks for confirmation first.
            case R.id.tv_ck_submit:
                int submit_num = 0;
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : sizeParentListBean.getSizeList()) {
                        submit_num += listBean.getNum();
                    }
                    KLog.e(submit_num);
                }
                if (submit_num == 0) {
                    ToastTip.show(this, "请选择数量");
                    return;
                }
                if (mLockColor || mLockSize) {
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                        HashSet<Integer> set = new HashSet<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : sizeParentListBean.getSizeList()) {
                            if (listBean.isEnable() && listBean.isSelect()) {
                                set.add(listBean.getNum());
                            }
                        }
                        // Counts are collected into a set, so, for example, 2, 2 and 3 give {2, 3}
                        // and trigger the prompt. Only the first such parent prompts, because the
                        // method returns after showing it.
                        if (set.size() > 1) {
                            QMUIDialog qmuiDialog = new QMUIDialog.CustomDialogBuilder(this)
                                    .setLayout(R.layout.popupwindow_prompt)
                                    .setCanceledOnTouchOutside(false)
                                    .create();
                            CheckBox checkBox = qmuiDialog.findViewById(R.id.ck_next);
                            qmuiDialog.findViewById(R.id.tv_ck_giveup).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (checkBox.isChecked()) {
                                        // A ticked box stores "ck_msg" as true. Continuing saves,
                                        // and giving up only closes the dialog.
                                        RxSPTool.putBoolean(MarketReturnSelGoods2Activity.this, "ck_msg", checkBox.isChecked());
                                    }
                                    qmuiDialog.dismiss();
                                }
                            });
                            qmuiDialog.findViewById(R.id.tv_ck_carry).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (checkBox.isChecked()) {
                                        RxSPTool.putBoolean(MarketReturnSelGoods2Activity.this, "ck_msg", checkBox.isChecked());
                                    }
                                    qmuiDialog.dismiss();
                                    saveGoodsData();

                                }
                            });
                            qmuiDialog.show();
                            return;
                        }
                    }
                    saveGoodsData();
                } else {
                    saveGoodsData();
                }


                break;
            // The copy switch needs a non-zero grand total before it does anything.
            case R.id.iv_sw:
                int num = 0;
                for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : mSelect1Adapter.getData().get(i).getSizeList()) {
                        num += listBean.getNum();
                    }
                }
                if (num == 0) {//判断是否都是0
                    ToastTip.show(this, "复制数量不可为0");
                    return;
                }

                // The hint dialog is shown until the first use, after which the "copy_status"
                // preference stays true.
                if (!RxSPTool.getBoolean(this, "copy_status")) {
                    QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle("提示")
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(true)
                            .setMessage("开启状态下，点击颜色/尺码可复制粘贴数量")
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .show();
                }
                RxSPTool.putBoolean(this, "copy_status", true);
                // Switching on needs a non-zero total on the selected parent. That parent becomes
                // Copy_position and is the only parent flagged.
                if (mTvStatus.getText().toString().equals("停用")) {
                    int countNum = 0;
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                        countNum += sizeListBean.getNum();
                    }
                    if (countNum == 0) {
                        ToastTip.show(this, "复制数量不可为0");
                        return;
                    }
                    Copy_position = mPosition;
                    CopyStatus = true;
                    mTvStatus.setText("启用");
                    mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));

                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                        sizeParentListBean.setCopy_status(false);
                    }
                    // A child is flagged as paste source only when exactly one child has a
                    // non-zero count. For example, S=0, M=2 and L=0 flag M, while M=2 and L=1 flag
                    // none.
                    int countId = 0;
                    int indexCount = 0;
                    for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                        if (mSelect2Adapter.getData().get(i).getNum() != 0) {
                            countId++;
                            indexCount = i;
                        }
                    }
                    if (countId == 1) {
                        mSelect2Adapter.getData().get(indexCount).setCopy_status(true);
                        mSelect2Adapter.notifyItemChanged(indexCount);
                    }
                    mSelect1Adapter.getData().get(mPosition).setCopy_status(true);
                    mSelect1Adapter.notifyDataSetChanged();

                } else {
                    // Switching off clears every copy flag and cover in both lists.
                    Copy_position = 0;
                    CopyStatus = false;
                    mTvStatus.setText("停用");
                    mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));

                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                        sizeParentListBean.setCopy_status(false);
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : sizeParentListBean.getSizeList()) {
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
        }
    }

    /**
     * 保存数据，存储本地
     */
    public void saveGoodsData() {
        // Writes the edited quantities into the warehouse's stored list, then records them as a
        // TransferEditNew1Bean summary. It closes the screens only when exactly one warehouse row
        // was updated.
        int sum = 0;
        // goodsBean wraps the adapter's own list, so clearing the select and edit flags here also
        // changes what the grid holds.
        List<PurchaseInfoBean.SizeParentListBean> beanList = mSelect1Adapter.getData();
        PurchaseInfoBean goodsBean = new PurchaseInfoBean();
        goodsBean.setSizeParentList(beanList);
        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : goodsBean.getSizeParentList()) {
            sizeParentListBean.setSelect(false);
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : sizeParentListBean.getSizeList()) {
                listBean.setEdit_status(false);
                sum += listBean.getNum();
            }
        }
        /**
         * 全部数据累加起来，不能全是0
         */
        if (sum == 0) {
            ToastTip.show(this, "请选择数量");
            return;
        }
        if (mInfoBean != null) {
            mInfoBean.setGoods_price(mGoodsPrice);
        }
        // Takes the first stored row for this warehouse and document type. The branches below then
        // treat its list as raw JSON text.
        mDepot_list = LitePal.where("depot_id = ? and type = ?", warehouse_id, mText_type).find(PurchaseDepotBean.class).get(0).getList();
        KLog.e(goodsBean.getSizeParentList().toString());
        /**
         * 将编辑完成的数据合并到当前仓库的商品列表中
         * **/
        PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
        purchaseDepotBean.setType(mText_type);
        // The match is textual. Goods id 12 looks for "goods_id":"12", which does not match
        // "goods_id":"123", and spacing must be exactly as in the compact JSON written by Gson and
        // fastjson.
        String s = "\"goods_id\":\"" + mGoods_id + "\"";
        List<String> listString = new ArrayList<>();
        // With an empty stored list, the result is a list holding only mInfoBean. List.toString
        // joins the JSON objects as [a, b], which parses back as a JSON array.
        if (TextUtils.isEmpty(mDepot_list)) {
            mInfoBean.setSizeParentList(goodsBean.getSizeParentList());
            listString.add(new Gson().toJson(mInfoBean));
            purchaseDepotBean.setList(listString.toString());
        } else if (!mDepot_list.contains(s)) {//无当前ID，在原有集合中添加数据
            List<PurchaseInfoBean> purchaseInfoBeans2 = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
            for (int i = 0; i < purchaseInfoBeans2.size(); i++) {
                PurchaseInfoBean purchaseInfoBean1 = purchaseInfoBeans2.get(i);
                listString.add(new Gson().toJson(purchaseInfoBean1));
            }
            // mInfoBean takes the list that feeds the first adapter, so it carries the edited
            // counts.
            mInfoBean.setSizeParentList(goodsBean.getSizeParentList());
            listString.add(new Gson().toJson(mInfoBean));
            purchaseDepotBean.setList(listString.toString());
        } else if (mDepot_list.contains(s)) {/**有当前ID，先在原有集合中取出当前ID的数据，重新赋值，再加入集合**/
            if (mDepot_list.contains(s)) {
                List<PurchaseInfoBean> purchaseInfoBeans = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
                for (int k = 0; k < purchaseInfoBeans.size(); k++) {
                    PurchaseInfoBean purchaseInfoBean = purchaseInfoBeans.get(k);
                    if (purchaseInfoBeans.get(k).getGoods_id().equals(mGoods_id)) {
                        purchaseInfoBean.setSizeParentList(goodsBean.getSizeParentList());
                        purchaseInfoBean.setGoods_del(false);

                    }
                    listString.add(new Gson().toJson(purchaseInfoBean));
                }


            }
            purchaseDepotBean.setList(listString.toString());
        }
        KLog.e(purchaseDepotBean.toString());
        // Every step after this runs only when exactly one row was written. Otherwise the
        // quantities stay unsaved and a failure toast appears.
        int updateAll = purchaseDepotBean.updateAll("depot_id = ? and type = ?", warehouse_id, mText_type);
        if (updateAll == 1) {
            // An original record for this goods, warehouse and type with goods_del "0" means the
            // document already held this goods. Then only the change in quantities is recorded.
            List<TransferEditOldBean> list = LitePal.where("goods_del = ? and  goods_id = ?  and depot_id = ? and type = ?", "0", mGoods_id, warehouse_id, mText_type).find(TransferEditOldBean.class);
            KLog.e(list.toString());
            TransferEditNew1Bean getParmas = new TransferEditNew1Bean();
            getParmas.setGoodsCount(sum);
            getParmas.setGoodsSellMoney(RxStTool.Twoplaces(sum * Double.valueOf(mGoodsPrice)));
            getParmas.setGoodsId(mGoods_id);
            // setToDefault makes LitePal's updateAll reset isDelete to its default value, so a
            // re-edited summary is not left marked as deleted.
            getParmas.setToDefault("isDelete");
            getParmas.setDepot_id(warehouse_id);
            getParmas.setType(mText_type);
            getParmas.setColorIsTop(mColorIsTop);
            getParmas.setRetailPrice(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
            // Without an original record, the details list every non-zero child as (parent id as
            // colour id, child id as size id, count).
            if (list.isEmpty()) {
                List<TransferEditNew2Bean> sizeParamList = new ArrayList<>();
                for (PurchaseInfoBean.SizeParentListBean listBean : goodsBean.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : listBean.getSizeList()) {
                        if (sizeListBean.getNum() != 0) {
                            TransferEditNew2Bean transferEditNew2Bean = new TransferEditNew2Bean();
                            transferEditNew2Bean.setGoodsColorId(listBean.getId());
                            transferEditNew2Bean.setGoodsSizeId(sizeListBean.getId());
                            transferEditNew2Bean.setGoodsSpecCount(sizeListBean.getNum());
                            sizeParamList.add(transferEditNew2Bean);
                        }
                    }
                }
                getParmas.setTransferBillGoodsDetailList(JSON.toJSONString(sizeParamList));
                // One summary per goods, warehouse and type: it is saved if missing and
                // overwritten otherwise.
                List<TransferEditNew1Bean> list1 = LitePal.where("goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type).find(TransferEditNew1Bean.class);
                if (list1.isEmpty()) {
                    getParmas.save();
                } else {
                    getParmas.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type);
                }
            }
            /*
             * 已有原始记录时，只记录数量差值
             * */
            else {
                KLog.e(list.toString());
                // The original quantities are parsed with Gson from the first record's depot JSON
                // into StockBean.
                String depot = list.get(0).getDepot();
                StockBean stockBean = new Gson().fromJson(depot, StockBean.class);
                KLog.e(stockBean.toString());
                List<StockBean.SizeParentListBean> sizeParentListBeans = stockBean.getSizeParentList();
                KLog.e(sizeParentListBeans.toString());
                List<PurchaseInfoBean.SizeParentListBean> sizeParentList = goodsBean.getSizeParentList();
                KLog.e(sizeParentList.toString());
                int colorId = -1;
                boolean b = false;
                boolean b1 = false;
                List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans1 = new ArrayList<>();
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeans2 = new ArrayList<>();
                List<TransferEditNew2Bean> list1 = new ArrayList<>();
                // For each edited parent, a parent with the same id is looked up in the original
                // record; b1 tells whether one exists.
                for (int i = 0; i < sizeParentList.size(); i++) {
                    colorId = sizeParentList.get(i).getId();
                    b1 = false;
                    for (int j = 0; j < sizeParentListBeans.size(); j++) {
                        if (colorId == sizeParentListBeans.get(j).getId()) {
                            b1 = true;
                            sizeListBeans1 = sizeParentListBeans.get(j).getSizeList();
                            break;
                        }
                    }
                    /**
                     * 前后都循环出当前id的规格时，循环比较前后数据，
                     * **/
                    if (b1) {
                        sizeListBeans2 = sizeParentList.get(i).getSizeList();/**规格新数据**/
                        for (int k = 0; k < sizeListBeans2.size(); k++) {
                            int sizeId = sizeListBeans2.get(k).getId();/**规格新数据id**/
                            b = false;
                            StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                            for (int l = 0; l < sizeListBeans1.size(); l++) {
                                if (sizeId == sizeListBeans1.get(l).getId()) {//存在当前ID的规格，和当前新数据比较
                                    sizeListBean = sizeListBeans1.get(l);
                                    b = true;
                                    break;
                                }
                            }
                            if (b) {
                                PurchaseInfoBean.SizeParentListBean.SizeListBean bean = sizeListBeans2.get(k);
                                // The detail count is new minus old. For example, old 2 and new 5
                                // record +3, while old 2 and new 1 record -1, and equal counts
                                // record nothing.
                                int numCount = bean.getNum() - sizeListBean.getNum();
                                if (numCount != 0) {
                                    TransferEditNew2Bean transferEditNew2Bean = new TransferEditNew2Bean();
                                    transferEditNew2Bean.setGoodsSizeId(bean.getId());
                                    transferEditNew2Bean.setGoodsColorId(colorId);
                                    transferEditNew2Bean.setGoodsSpecCount(numCount);
                                    list1.add(transferEditNew2Bean);
                                }
                            } else {
                                // A child absent from the original record contributes its full
                                // count when non-zero.
                                if (sizeListBeans2.get(k).getNum() != 0) {
                                    TransferEditNew2Bean transferEditNew2Bean = new TransferEditNew2Bean();
                                    transferEditNew2Bean.setGoodsSizeId(sizeListBeans2.get(k).getId());
                                    transferEditNew2Bean.setGoodsColorId(colorId);
                                    transferEditNew2Bean.setGoodsSpecCount(sizeListBeans2.get(k).getNum());
                                    list1.add(transferEditNew2Bean);
                                }
                            }

                        }
                    } else {
                        // A parent absent from the original record contributes all its non-zero
                        // children at full count.
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : sizeParentList.get(i).getSizeList()) {
                            if (listBean.getNum() != 0) {
                                TransferEditNew2Bean transferEditNew2Bean = new TransferEditNew2Bean();
                                transferEditNew2Bean.setGoodsSizeId(listBean.getId());
                                transferEditNew2Bean.setGoodsColorId(colorId);
                                transferEditNew2Bean.setGoodsSpecCount(listBean.getNum());
                                list1.add(transferEditNew2Bean);
                            }


                        }

                    }

                }
                KLog.e(JSON.toJSONString(list1));
                getParmas.setTransferBillGoodsDetailList(JSON.toJSONString(list1));
                List<TransferEditNew1Bean> list2 = LitePal.where(" goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type).find(TransferEditNew1Bean.class);
                if (list2.isEmpty()) {
                    getParmas.save();
                } else {
                    getParmas.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, warehouse_id, mText_type);
                }
            }
            // For this document type only, a flag is stored under the key
            // "MarketSingleReturnActivity".
            if (mText_type.equals("销售-退货-单人")) {
                RxSPTool.putBoolean(MarketReturnSelGoods2Activity.this, "MarketSingleReturnActivity", true);
            }

            // Closes the goods picker along with this screen, so the user returns to the screen
            // before it.
            CacheActivityUtils.finishSingleActivityByClass(MarketReturnSelGoods1Activity.class);
            finish();

        } else {
            ToastTip.show(this, "编辑数量失败");
        }
    }


    @Override
    public void loadHousestoreData(JSONObject jsonObject) {
        // Builds the parent list from the stored warehouse entry or from mSpecListBeanList, with
        // stock taken from jsonObject. That list is only installed when the grid is still empty.
        List<PurchaseInfoBean.SizeParentListBean> sizeParentListBeans = new ArrayList<>();
        mDepot_list = LitePal.where("depot_id = ? and type = ?", warehouse_id, mText_type).find(PurchaseDepotBean.class).get(0).getList();
        KLog.e(mDepot_list);
        String s = "\"goods_id\":\"" + mGoods_id + "\"";
        /***
         * 当存在当前ID时，则取出并设置库存数量
         */
        if (!TextUtils.isEmpty(mDepot_list) && mDepot_list.contains(s)) {
            List<PurchaseInfoBean> beanList = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
            List<PurchaseInfoBean> purchaseInfoBeans = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getGoods_id().equals(mGoods_id)) {
                    purchaseInfoBeans.add(beanList.get(i));
                    /**
                     * 绑定好库存数量，取出后赋值给界面
                     * */
                    for (SelectGoodsBean.ListBean.SpecListBean specListBean : mSpecListBeanList) {
                        String parentName = specListBean.getParentName();
                        // The stock key joins parent and child names with "-" and puts the colour
                        // name first. For example, parent "Red" and child "M" give "Red-M"; with
                        // sizes on top, parent "M" and child "Red" also give "Red-M".
                        StringBuilder childrenKey = new StringBuilder(parentName);
                        for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                            childrenKey.append("===jh===").append(childrenListBean.getChildrenlName());
                            if (!mColorIsTop) {
                                String[] split = childrenKey.toString().split("===jh===");
                                childrenKey = new StringBuilder();
                                childrenKey.append(split[1]).append("-").append(split[0]);
                            }
                            KLog.e(childrenKey.toString());
                            // Each key's value is read as text and parsed as a JSON object holding
                            // goodsColorId, goodsSizeId and stock. A missing key would leave
                            // errorData1 empty.
                            JSONObject errorData1 = JSON.parseObject(jsonObject.getString(childrenKey.toString().replaceAll("===jh===", "-")));
                            // Stock is copied onto the stored child whose parent and child ids
                            // match the ids in the stock entry. The roles of the ids depend on
                            // mColorIsTop.
                            if (childrenListBean.getChildrenlId() == (int) (mColorIsTop ? errorData1.get("goodsSizeId") : errorData1.get("goodsColorId"))) {
                                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : beanList.get(i).getSizeParentList()) {
                                    if (sizeParentListBean.getId() == (errorData1.getInteger(mColorIsTop ? "goodsColorId" : "goodsSizeId"))) {
                                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                            if (sizeListBean.getId() == (errorData1.getInteger(mColorIsTop ? "goodsSizeId" : "goodsColorId"))) {
                                                sizeListBean.setStock((int) errorData1.get("stock"));
                                            }
                                        }
                                    }
                                }
                            }
                            childrenKey = new StringBuilder(parentName);
                        }
                    }
                }
            }
            // The first stored entry for this goods supplies the parents, so its saved counts
            // reappear for editing.
            sizeParentListBeans = purchaseInfoBeans.get(0).getSizeParentList();


        } else {
            // With no stored entry, a new PurchaseInfoBean is built. All counts are 0, and the
            // enable and select states come from the spec list.
            mInfoBean = new PurchaseInfoBean();
            for (SelectGoodsBean.ListBean.SpecListBean specListBean : mSpecListBeanList) {
                String parentName = specListBean.getParentName();
                StringBuilder childrenKey = new StringBuilder(parentName);
                PurchaseInfoBean.SizeParentListBean bean = new PurchaseInfoBean.SizeParentListBean();
                bean.setNum(0);
                bean.setName(specListBean.getParentName());
                bean.setId(specListBean.getParentId());
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> listBeanList = new ArrayList<>();
                for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                    childrenKey.append("===jh===").append(childrenListBean.getChildrenlName());
                    PurchaseInfoBean.SizeParentListBean.SizeListBean bean1 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    if (!mColorIsTop) {
                        String[] split = childrenKey.toString().split("===jh===");
                        childrenKey = new StringBuilder();
                        childrenKey.append(split[1]).append("-").append(split[0]);
                    }
                    JSONObject errorData1 = JSON.parseObject(jsonObject.getString(childrenKey.toString().replaceAll("===jh===", "-")));
                    bean1.setStock((int) errorData1.get("stock"));
                    bean1.setNum(0);
                    bean1.setId(childrenListBean.getChildrenlId());
                    bean1.setSizeName(childrenListBean.getChildrenlName());
                    bean1.setEnable(childrenListBean.isIsEnable());
                    bean1.setSelect(childrenListBean.isSelect());
                    listBeanList.add(bean1);
                    childrenKey = new StringBuilder(parentName);
                }
                bean.setSizeList(listBeanList);
                sizeParentListBeans.add(bean);
            }

            mInfoBean.setSizeParentList(sizeParentListBeans);
            mInfoBean.setGoods_id(mGoods_id);
            mInfoBean.setGoods_order(mNumber);
            mInfoBean.setGoods_img(mGoodsMainImg);
            mInfoBean.setGoods_name(mContent);
            mInfoBean.setColorIsTop(mColorIsTop);
            mInfoBean.setDepot_id(warehouse_id);
            mInfoBean.setDepot_name(warehouse_name);
            mInfoBean.setLock_color(mLockColor);
            mInfoBean.setLock_size(mLockSize);
            mInfoBean.setDepot_number("");
        }
        // The column labels follow which spec lies on top.
        if (mColorIsTop) {
            mTvColor.setText("颜色");
            mTvSize.setText("规格");
            mTvDisplay.setVisibility(View.VISIBLE);
        } else {
            mTvColor.setText("规格");
            mTvSize.setText("颜色");
            mTvDisplay.setVisibility(View.VISIBLE);
        }
        // Only the first load installs the new list, resetting copy flags and cover marks. A later
        // resume only reselects and refreshes, which keeps counts entered since then but does not
        // apply the new stock values.
        if (mSelect1Adapter.getData().isEmpty()) {
            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentListBeans) {
                sizeParentListBean.setCopy_status(false);
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean listBean : sizeParentListBean.getSizeList()) {
                    listBean.setCopy_status(false);
                    listBean.setCover_show(false);
                }
            }
            sizeParentListBeans.get(mPosition).setSelect(true);
            mSelect1Adapter.setNewData(sizeParentListBeans);
            mSelect2Adapter.setNewData(sizeParentListBeans.get(mPosition).getSizeList());


        } else {
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.notifyDataSetChanged();
        }

        setNum();

    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> detailRecordBeans) {
        // A history button appears only when there are past records, and it opens a popup listing
        // them for this goods number.
        if (!detailRecordBeans.isEmpty()) {
            tv_ck_history.setVisibility(View.VISIBLE);
            SelectPrice2Popup popup = new SelectPrice2Popup(this, mNumber, detailRecordBeans);
            popup.setBackPressEnable(false);
            tv_ck_history.setOnClickListener(v -> popup.showPopupWindow());
        }
    }


}
