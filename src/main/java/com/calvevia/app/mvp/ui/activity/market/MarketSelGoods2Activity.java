/*
 * Lets the user enter sale quantities per color and per size for one goods item in one warehouse,
 * and stores them in local LitePal tables filtered by depot_id and the saved text_type. initData
 * reads intent extras and preferences, then wires a left list of parent specs and a right list
 * holding the selected parent's children. onResume asks the presenter for stock, and
 * loadHousestoreData fills both lists. Count edits go through the click handlers, and setNum keeps
 * the total line current. Submitting runs saveGoodsData, which rewrites the depot's goods JSON and
 * a per-goods summary row, then closes this screen and MarketSelGoods1Activity.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerMarketSelGoodsComponent;
import com.calvevia.app.di.module.MarketSelGoodsModule;
import com.calvevia.app.mvp.contract.MarketSelGoodsContract;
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
import com.calvevia.app.mvp.presenter.MarketSelGoodsPresenter;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the View of MarketSelGoodsContract, and the injected MarketSelGoodsPresenter answers
 * through showMessage, loadHousestoreData and loadHistoryPrice. Both adapters hold
 * PurchaseInfoBean size data. In several paths the right list holds the very same SizeListBean
 * objects as the selected left row, so an edit to one is seen by the other.
 */
public class MarketSelGoods2Activity extends BaseActivity<MarketSelGoodsPresenter> implements MarketSelGoodsContract.View {
    @BindView(R.id.mRv1)
    RecyclerView mRv1;
    @BindView(R.id.mRv2)
    RecyclerView mRv2;
    @BindView(R.id.iv_sw)
    ImageView mIvSw;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.v_del)
    View v_del;
    @BindView(R.id.tv_ck_submit)
    TextView mTvCkSubmit;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.tv_ck)
    TextView mtv_ck;
    @BindView(R.id.tv_item_no)
    TextView mTvItemNo;
    @BindView(R.id.tv_display)
    TextView mTvDisplay;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.mTopbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_ck_history)
    TextView tv_ck_history;
    @BindView(R.id.tv_batch)
    TextView tv_batch;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.tv_del_show)
    TextView tv_del_show;
    @BindView(R.id.iv_ck_prcie)
    ImageView iv_ck_prcie;
    /**
     * Right-hand list holding the children (sizes or colors) of the left row at mPosition.
     * Depending on mBtn_type, these are either that row's own SizeListBean objects or fresh copies
     * of them.
     */
    private PurchaseSelect2Adapter mSelect2Adapter;
    /**
     * Left-hand list of parent specs. Its child counts are what setNum totals and what
     * saveGoodsData stores.
     */
    private PurchaseSelect1Adapter mSelect1Adapter;
    /**
     * Built by loadHousestoreData only when the saved depot list does not yet contain this goods,
     * and left null otherwise. saveGoodsData depends on that pairing when it creates the list or
     * appends to it.
     */
    private PurchaseInfoBean mInfoBean;
    private String mGoods_id;
    private String mTaskId;
    private String warehouse_id;
    private String warehouse_name;
    private boolean mLockSize;
    private boolean mLockColor;
    /**
     * Raw JSON array text from the PurchaseDepotBean row for this warehouse and type. It is read
     * again before each load and before each save.
     */
    private String mDepot_list;
    /**
     * Spec tree passed in the intent. Each parent's children supply the ids, names, enable/select
     * flags and the names used in stock lookup keys.
     */
    private List<SelectGoodsBean.ListBean.SpecListBean> mSpecListBeanList;
    /**
     * Unit price kept as text. Every total multiplies a count by Double.valueOf of this value, so
     * it must always hold a parsable number.
     */
    private String mGoodsPrice;
    private String mGoodsMainImg;
    private String mNumber;
    private String mContent;
    /**
     * Index of the selected left row. It starts at 0, so the first parent spec is shown on the
     * first load.
     */
    private int mPosition=0;
    /**
     * Index of the right-hand entry last tapped. It is kept so that showMessage can update that
     * entry after a singleSpecChange reply.
     */
    private  int mPosition1=0;
    /**
     * When true, the right list holds copies made by the batch, add or reduce buttons, so a count
     * change must be written to both the left object and its copy. When false, both lists share
     * objects and writing the left one is enough; this is why the +1 path must not write twice.
     */
    private boolean mBtn_type=false;//false表示单个，true表示一键添加
    /**
     * True when colors form the parent (left) level and sizes the children. False swaps the two in
     * the labels, the stock keys and the ids sent on a spec change.
     */
    private boolean mColorIsTop;
    /**
     * Order type read from preferences. It filters every LitePal query in this screen, and the
     * value 销售-单人 also sets a preference flag on save.
     */
    private String mText_type;
    private String title="";
    /**
     * Copy mode flag. When on, tapping another left row pastes the counts of the row at
     * Copy_position, and tapping a count can paste the marked child's count. setNum turns the flag
     * off whenever the total drops to 0.
     */
    private boolean CopyStatus = false;
    /**
     * Left row whose counts act as the copy source. It is set when copy mode turns on and reset to
     * 0 when copy mode turns off.
     */
    private int Copy_position=0;
    /**
     * Index of the last right-hand entry marked as copy source, or -1 if none is marked. The
     * batch, add and reduce buttons carry this mark over to the list they rebuild.
     */
    private int mP_index;
    /**
     * Optional reference prices taken from the intent. Only the non-empty ones become choices in
     * the price popup, and all four are stored on a new entry at save.
     */
    private String mLastPrice,mLevelMoney1,mLevelMoney2,mLevelMoney3;
    /**
     * The first popup lists the reference prices from the intent. The second shows history prices
     * and is created only after loadHistoryPrice receives a non-empty list.
     */
    private SelectPrice1Popup mPricePopup;
    private SelectPrice2Popup mSelectPrice2Popup;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract View, which injects the
        // presenter into mPresenter.
        DaggerMarketSelGoodsComponent
                .builder()
                .appComponent(appComponent)
                .marketSelGoodsModule(new MarketSelGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Resize mode lets the window shrink when the keyboard opens. The soft keyboard listener
        // further down hides the bottom input bar at the same moment.
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mText_type = RxSPTool.getString(this,"text_type");
        mTaskId = RxSPTool.getString(this, "taskId");//任务id
        mGoods_id=getIntent().getStringExtra("goods_id");//商品id
        warehouse_id=RxSPTool.getString(this,"warehouse_id");//仓库id
        warehouse_name=RxSPTool.getString(this,"warehouse_name");//仓库名称
        mLockColor=getIntent().getBooleanExtra("lockColor",false);//锁颜色
        mLockSize=getIntent().getBooleanExtra("lockSize",false);//锁尺码
        mGoodsPrice=getIntent().getStringExtra("goodsPrice");//商品价格
        initTopBar(mTopbar, "选择数量");
        mGoodsMainImg=getIntent().getStringExtra("goodsMainImg");//商品主图
        mNumber=getIntent().getStringExtra("goodsNo");//商品货号
        mContent=getIntent().getStringExtra("goodsName");//商品名称
        mColorIsTop=getIntent().getBooleanExtra("colorIsTop",true);//颜色还是规格置顶
        // When the status extra is true, the deletion marker and its label are shown. Nothing else
        // in this screen reads that extra.
        if (getIntent().getBooleanExtra("status",false)){
            v_del.setVisibility(View.VISIBLE);
            tv_del_show.setVisibility(View.VISIBLE);
        }
        // Unchecked cast of the serialized spec list. loadHousestoreData iterates over this list,
        // so the extra must be present.
        mSpecListBeanList= (List<SelectGoodsBean.ListBean.SpecListBean>) getIntent().getSerializableExtra("specList");
        List<SelectPriceBean> mSelectPriceBeanList= new ArrayList<>();
        mLastPrice=getIntent().getStringExtra("lastPrice");//最近一次成交价格
        mLevelMoney1=getIntent().getStringExtra("levelMoney1");//一级价格
        mLevelMoney2=getIntent().getStringExtra("levelMoney2");//二级价格
        mLevelMoney3=getIntent().getStringExtra("levelMoney3");//零售价格
        // Choices are added in a fixed order: last deal price, level one, level two, retail. A
        // blank value is skipped, so the popup shows anywhere from zero to four rows.
        if (!TextUtils.isEmpty(mLastPrice))
            mSelectPriceBeanList.add(new SelectPriceBean("上次成交价: ",mLastPrice));
        if (!TextUtils.isEmpty(mLevelMoney1))
            mSelectPriceBeanList.add(new SelectPriceBean("一级价格: ",mLevelMoney1));
        if (!TextUtils.isEmpty(mLevelMoney2))
            mSelectPriceBeanList.add(new SelectPriceBean("二级价格: ",mLevelMoney2));
        if (!TextUtils.isEmpty(mLevelMoney3))
            mSelectPriceBeanList.add(new SelectPriceBean("零售价格: ",getIntent().getStringExtra("levelMoney3")));
        // A back press does not close this popup. A chosen price arrives in onItemClick below.
        mPricePopup=new SelectPrice1Popup(this,mSelectPriceBeanList);
        mPricePopup.setBackPressEnable(false);
        mPricePopup.setListener(new SelectPrice1Popup.OnListener() {
            @Override
            public void onItemClick(String price, boolean isSelect) {
                // The chosen price replaces mGoodsPrice before setNum runs, so the total line is
                // recomputed at the new price. For example, 5 pieces at 12.5 give 62.5 before
                // formatting.
                mGoodsPrice=RxStTool.Twoplaces(Double.valueOf(price));
                mTvPrice.setText("¥"+RxStTool.Twoplaces(Double.valueOf(price)));
                setNum();
                // If the prcie_edit preference is 0, the new price goes to the server through the
                // presenter. Any other value changes the price only in the local tables, using the
                // three passes below.
                if (RxSPTool.getString(MarketSelGoods2Activity.this, "prcie_edit").equals("0")) {//编辑商品价格
                    mPresenter.updateGoodsPrice(mGoods_id, mGoodsPrice, "", mTaskId);
                } else {
                    //修改标签上价格
                    List<PurchaseDepotBean> purchaseDepotBeanList1 = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
                    // First pass: in every depot list of this type, goods_price is set on the
                    // entries for this goods and the list is written back.
                    for (PurchaseDepotBean purchaseDepotBean1 : purchaseDepotBeanList1) {
                        // A fresh bean is used for updateAll because LitePal writes only the
                        // fields that were set on it; here that is just the list column.
                        PurchaseDepotBean purchaseDepotBean2 = new PurchaseDepotBean();
                        if (purchaseDepotBean1.getList()!=null &&!purchaseDepotBean1.getList().isEmpty()){
                            List<PurchaseInfoBean> data2 = JSONArray.parseArray(purchaseDepotBean1.getList(), PurchaseInfoBean.class);
                            for (PurchaseInfoBean purchaseInfoBean : data2) {
                                if (purchaseInfoBean.getGoods_id().equals(mGoods_id))
                                    purchaseInfoBean.setGoods_price(mGoodsPrice);
                            }
                            String listString2 = JSONArray.toJSONString(data2);
                            purchaseDepotBean2.setList(listString2);
                            KLog.e(listString2);
                            // Updates the row with the same depot and type. A list that is null or
                            // empty is skipped, so its row is not written.
                            int o2 = purchaseDepotBean2.updateAll("depot_id = ? and type = ?", purchaseDepotBean1.getDepot_id(),mText_type);
                            KLog.e(o2);
                        }

                    }

                    // Second pass: each old-edit row for this goods takes the new price, again
                    // through a fresh bean so that its other columns keep their values.
                    List<TransferEditOldBean> allOld = LitePal.where("type = ?",mText_type).find(TransferEditOldBean.class);
                    for (TransferEditOldBean transferEditOldBean : allOld) {
                        if (transferEditOldBean.getGoods_id().equals(mGoods_id)){
                            TransferEditOldBean transferEditNewBean= new TransferEditOldBean();
                            transferEditNewBean.setGoods_price(mGoodsPrice);
                            // One call updates every row of this goods and type. It runs again for
                            // each matching row the loop finds, with the same result each time.
                            transferEditNewBean.updateAll("goods_id = ? and type = ?", mGoods_id,mText_type);
                        }

                    }
                    // Third pass: for each depot entry of this goods, a TransferEditNew1Bean
                    // summary row is created if none exists for that goods, depot and type;
                    // otherwise the existing row is updated with the new totals.
                    List<PurchaseDepotBean> purchaseDepotBeanList = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
                    for (PurchaseDepotBean purchaseDepotBean : purchaseDepotBeanList) {
                        if (purchaseDepotBean.getList()!=null &&!purchaseDepotBean.getList().isEmpty()){
                            List<PurchaseInfoBean> data = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                            List<PurchaseInfoBean> data1 = new ArrayList<>();
                            KLog.e(mGoods_id);
                            for (PurchaseInfoBean purchaseInfoBean : data) {
                                if (purchaseInfoBean.getGoods_id().equals(mGoods_id)){
                                    KLog.e(purchaseInfoBean.getGoods_id());
                                    data1.add(purchaseInfoBean);
                                }
                            }
                            for (PurchaseInfoBean purchaseInfoBean : data1) {
                                if (LitePal.where("goodsid = ? and depot_id = ? and type = ?", mGoods_id, purchaseInfoBean.getDepot_id(),mText_type).find(TransferEditNew1Bean.class).isEmpty()) {
                                    TransferEditNew1Bean depotDetailBean = new TransferEditNew1Bean();
                                    depotDetailBean.setDepot_id(purchaseInfoBean.getDepot_id());
                                    // A newly created summary row starts with an empty detail
                                    // list. It records the price and totals but no spec rows.
                                    depotDetailBean.setTransferBillGoodsDetailList("[]");
                                    depotDetailBean.setGoodsId(purchaseInfoBean.getGoods_id());
                                    depotDetailBean.setRetailPrice(mGoodsPrice);
                                    depotDetailBean.setType(mText_type);
                                    // The count is the sum over every parent and child of the
                                    // saved entry. For example, sizes at 2 and 3 under one color
                                    // give 5, and at price 10 the sell money is 50.
                                    int a=0;
                                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                            a += sizeListBean.getNum();
                                        }
                                    }
                                    depotDetailBean.setGoodsCount(a);
                                    depotDetailBean.setGoodsSellMoney(RxStTool.Twoplaces(a  * Double.valueOf(mGoodsPrice)));
                                    depotDetailBean.save();
                                } else {
                                    TransferEditNew1Bean updateBean= new TransferEditNew1Bean();
                                    int a=0;
                                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                            a += sizeListBean.getNum();
                                        }
                                    }
                                    updateBean.setGoodsCount(a);
                                    updateBean.setGoodsSellMoney(RxStTool.Twoplaces(a  * Double.valueOf(mGoodsPrice)));
                                    updateBean.setRetailPrice(mGoodsPrice);
                                    updateBean.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id, purchaseInfoBean.getDepot_id(),mText_type);
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onItemClick(String price) {

        }});
        BaseActivity.set_image(this,mGoodsMainImg,mIvImg);
        mTvItemNo.setText("货号: "+mNumber);
        mTvName.setText(mContent);
        KLog.e(mGoodsPrice);
        // Double.valueOf needs the goodsPrice extra to be a number; a null or non-numeric extra
        // fails at this point.
        mTvPrice.setText("¥"+RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
        // The warehouse name from preferences replaces the layout's text only when it is not
        // empty.
        if (!TextUtils.isEmpty(warehouse_name))
            mtv_ck.setText(warehouse_name);

        // Tapping a left row makes it the selected parent and fills the right list with its
        // children. In copy mode, the copied counts are pasted first.
        mSelect1Adapter = new PurchaseSelect1Adapter(R.layout.item_inventory_sel1);
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mSelect1Adapter, 4);
        mSelect1Adapter.setOnItemClickListener((adapter, view, position) -> {
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> list = new ArrayList<>();
            LinkedHashMap<Integer, PurchaseInfoBean.SizeParentListBean.SizeListBean> map = new LinkedHashMap<>();
            // In copy mode, o counts the children of the tapped row that are not both selected and
            // enabled.
            if (CopyStatus){
                int o = 0;
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                    if (sizeListBean.isSelect()&&sizeListBean.isEnable()){

                    }else {
                        o++;
                    }
                }
                // If no child of the tapped row can take a count, the row is shown unchanged and
                // nothing is pasted.
                if (o==mSelect1Adapter.getData().get(position).getSizeList().size()){
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                        sizeListBean.setEdit_status(false);
                        list.add(sizeListBean);
                    }
                }else {
                    // Source children come from the row at Copy_position. The tapped row's own
                    // objects are collected in a LinkedHashMap by id, which keeps their order and
                    // lets each one be found by a source id.
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = mSelect1Adapter.getData().get(Copy_position).getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                        sizeListBean.setEdit_status(false);
                        map.put(sizeListBean.getId(),sizeListBean);
                    }
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : sizeList) {
                        if (map.get(sizeListBean1.getId())!=null){
                            PurchaseInfoBean.SizeParentListBean.SizeListBean listBean = map.get(sizeListBean1.getId());
                            // A child keeps a copy mark only when both the tapped row and the
                            // child itself are marked; it then takes the source child's mark.
                            // Otherwise its mark is cleared.
                            boolean copy_status=mSelect1Adapter.getData().get(position).isCopy_status();
                            if (copy_status&&listBean.isCopy_status()){
                                listBean.setCopy_status(sizeListBean1.isCopy_status());
                            }else {
                                listBean.setCopy_status(false);
                            }

                            KLog.e("copy_status----"+copy_status);
                            KLog.e("listBean----"+listBean.isCopy_status());
                            KLog.e("sizeListBean----"+sizeListBean1.isCopy_status());
                            KLog.e("sizeListBean.isSelect()----"+sizeListBean1.isSelect());
                            KLog.e("sizeListBean.isEnable()----"+sizeListBean1.isEnable());
                            KLog.e("listBean.isSelect()----"+listBean.isSelect());
                            KLog.e("listBean.isEnable()----"+listBean.isEnable());
                            // Each target child whose id matches a source child takes that child's
                            // count. For example, source ids 12 at 3 and 13 at 0 make the target's
                            // ids 12 and 13 equal 3 and 0. Children with no match keep their own
                            // count.
                            listBean.setNum(sizeListBean1.getNum());
                            map.put(sizeListBean1.getId(),listBean);
                        }
                    }
                    if (!map.isEmpty()){
                        for (Integer key : map.keySet()) {
                            list.add(map.get(key));
                        }
                    }
                        // A child that is disabled or unselected in the tapped row is forced to 0,
                        // so no count lands on a child that cannot take one.
                        for (int i = 0; i < list.size(); i++) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = list.get(i);
                            if (!sizeListBean.isEnable()||!sizeListBean.isSelect()){
                               sizeListBean.setNum(0);
                            }
                        }

                    // Cover flag for each child: off when the source child was usable. It is on,
                    // with the count set to 0, when only the target child is usable, so the gap
                    // from the source is visible. It is off in all other cases.
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : list) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeList) {
                            if (sizeListBean1.getId()==sizeListBean.getId()){
                                if (sizeListBean.isEnable()&&sizeListBean.isSelect()){
                                    sizeListBean1.setCover_show(false);
                                }else if (sizeListBean1.isSelect()&&sizeListBean1.isEnable()){
                                    sizeListBean1.setCover_show(true);
                                    sizeListBean1.setNum(0);
                                }else {
                                    sizeListBean1.setCover_show(false);
                                }
                            }

                        }
                    }
                }

                KLog.e(map.toString());
            }else {
                // Outside copy mode, the right list receives the row's own child objects with edit
                // and copy marks cleared. Edits on the right therefore change the left row
                // directly.
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(position).getSizeList()) {
                    sizeListBean.setEdit_status(false);
                    if (!CopyStatus) {
                        sizeListBean.setCopy_status(false);
                    }
                    list.add(sizeListBean);
                }
            }


            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                sizeParentListBean.setSelect(false);
            }
            // mPosition changes only after the paste is done. mBtn_type returns to false because
            // the right list now shares objects with the left row.
            mPosition = position;
            mBtn_type=false;
            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                sizeParentListBean.setSelect(false);
            }
            // Only the tapped row stays selected. setNum then refreshes the total and leaves copy
            // mode if the total is 0.
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.setNewData(list);
            setNum();
        });
        // Right list: taps on an item's child views handle the spec-enable prompt and the count
        // controls for that child.
        mSelect2Adapter = new PurchaseSelect2Adapter(R.layout.item_inventory_sel3);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mSelect2Adapter);
        mSelect2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for showMessage, which marks this child as usable once the server
                // confirms.
                mPosition1 = position;
                // levelOneBean is the left row's child at the same index as the tapped right
                // entry. Each path that fills the right list builds it from that row's children in
                // order, so the indexes line up. Both names may refer to the same object.
                PurchaseInfoBean.SizeParentListBean.SizeListBean levelOneBean = mSelect1Adapter.getData().get(mPosition).getSizeList().get(position);
                PurchaseInfoBean.SizeParentListBean.SizeListBean levelTwoBean = mSelect2Adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_doubt:
                        String str="";
                        // The prompt text names the child to be enabled. When the child is also
                        // unselected, the second message replaces the first.
                        if(!mSelect2Adapter.getData().get(position).isEnable())
                        {
                            str="确认启用"+(mColorIsTop?"规格:[":"颜色:[")+mSelect2Adapter.getData().get(position).getSizeName()+"]";
                        }
                        if (!mSelect2Adapter.getData().get(position).isSelect()){
                            str = "确认启用勾选"+(!mColorIsTop?"颜色:[":"规格:[")+mSelect2Adapter.getData().get(position).getSizeName()+"]";
                        }
                        new QMUIDialog.MessageDialogBuilder(MarketSelGoods2Activity.this)
                                .setTitle("提示")
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(false)
                                .setMessage(str)
                                .addAction("确定", (dialog, which) -> {
                                            // Ids are ordered by mColorIsTop. With colors on top,
                                            // left row id 7 and child id 12 give color 7 and size
                                            // 12; with sizes on top, the two are swapped.
                                            int color_id=(mColorIsTop?mSelect1Adapter.getData().get(mPosition).getId():mSelect2Adapter.getData().get(position).getId());
                                            int size_id=(mColorIsTop?mSelect2Adapter.getData().get(position).getId():mSelect1Adapter.getData().get(mPosition).getId());
                                            // Integer.valueOf requires a numeric goods id. The
                                            // reply comes back through showMessage as
                                            // singleSpecChange.
                                            mPresenter.singleSpecChange(Integer.valueOf(mGoods_id),color_id,size_id);
                                            dialog.dismiss();
                                        })
                                .addAction("取消", (dialog, index) -> dialog.dismiss()).show();
                        break;
                    default:
                        // The count controls act only on a child that is both selected and
                        // enabled. Taps on any other child do nothing.
                        if (mSelect2Adapter.getData().get(position).isSelect()) {
                            if (mSelect2Adapter.getData().get(position).isEnable()) {
                                switch (view.getId()) {
                                    case R.id.tv_number:
                                        // After the loop, P_index holds the last right entry
                                        // marked as copy source, or -1 if none is marked.
                                        int P_index = -1;
                                        for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                                            if (mSelect2Adapter.getData().get(i).isCopy_status()) {
                                                P_index = i;
                                            }
                                        }
                                        KLog.e(mPosition);
                                        KLog.e(position);
                                        KLog.e(mSelect1Adapter.getData().get(mPosition).isCopy_status());
                                        // Paste instead of opening the keypad: this happens in
                                        // copy mode, on a marked left row, when a marked source
                                        // child other than the tapped one exists. The tapped child
                                        // takes the source count (a source at 4 makes it 4), and
                                        // the handler returns.
                                        if (CopyStatus&&mSelect1Adapter.getData().get(mPosition).isCopy_status()&& P_index != -1&&P_index!=position) {
                                             int Copy_num = mSelect2Adapter.getData().get(P_index).getNum();
                                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeParentListBean : mSelect2Adapter.getData()){
                                                sizeParentListBean.setEdit_status(false);
                                            }
                                            // The count is written to both the left child and the
                                            // right entry, because they may be separate copies.
                                            mSelect1Adapter.getData().get(mPosition).getSizeList().get(position).setNum(Copy_num);
                                            mSelect2Adapter.getData().get(position).setNum(Copy_num);
                                            mSelect2Adapter.getData().get(position).setCover_show(false);
                                            mSelect2Adapter.getData().get(position).setEdit_status(true);
                                            mSelect2Adapter.notifyDataSetChanged();
                                            mSelect1Adapter.notifyItemChanged(mPosition);
                                            setNum();
                                            return;
                                        }else{
                                            // Otherwise a keypad opens, titled with the parent and
                                            // child names and seeded with the current count.
                                            title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName() +
                                                    "   |   " + (mColorIsTop ? "规格: " : "颜色: ")
                                                    + mSelect2Adapter.getData().get(position).getSizeName();
                                            KeyWordPopup mKeyWordPopup = new KeyWordPopup(MarketSelGoods2Activity.this, title, mSelect2Adapter.getData().get(position).getNum() + "");
                                            mKeyWordPopup.setListener(new KeyWordPopup.OnListener() {
                                                @Override
                                                public void onItemClick(String number) {
                                                    // The keypad text is parsed with Integer.parseInt.
                                                    // The right entry is set as well only when it is a
                                                    // copy, that is, when mBtn_type is true.
                                                    levelOneBean.setNum(Integer.parseInt(number));
                                                    if (mBtn_type){
                                                        levelTwoBean.setNum(Integer.parseInt(number));
                                                    }
                                                    mSelect1Adapter.notifyItemChanged(mPosition);
                                                    mSelect2Adapter.notifyItemChanged(position);
                                                    setNum();
                                                }
                                                @Override
                                                public void onItemBackNumber() {
                                                }
                                            });
                                            // When the keypad appears, only the tapped entry is
                                            // marked as being edited, and its cover flag is
                                            // cleared.
                                            mKeyWordPopup.setOnPopupWindowShowListener(() -> {
                                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeParentListBean : mSelect2Adapter.getData()){
                                                    sizeParentListBean.setEdit_status(false);
                                                }
                                                mSelect2Adapter.getData().get(position).setEdit_status(true);
                                                mSelect2Adapter.getData().get(position).setCover_show(false);
                                                mSelect2Adapter.notifyDataSetChanged();
                                            });
                                            mKeyWordPopup.showPopupWindow();
                                        }
                                        break;
                                    // Adds 1 to one child. The right entry is raised too only when
                                    // it is a copy; a shared object would otherwise be raised
                                    // twice.
                                    case R.id.tv_ck_add:
                                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeParentListBean : mSelect2Adapter.getData()){
                                            sizeParentListBean.setEdit_status(false);
                                        }
                                        mSelect2Adapter.getData().get(position).setEdit_status(true);
                                        levelOneBean.setCover_show(false);
                                        levelOneBean.setNum(levelOneBean.getNum() + 1);
                                        if (mBtn_type){
                                            levelTwoBean.setNum(levelTwoBean.getNum() + 1);
                                        }
                                        mSelect1Adapter.notifyItemChanged(mPosition);
                                        mSelect2Adapter.notifyItemChanged(position);
                                        setNum();
                                        mSelect2Adapter.notifyDataSetChanged();
                                        break;
                                    // Subtracts 1 from one child and never goes below 0. If the
                                    // left count is already 0, a toast appears and nothing
                                    // changes.
                                    case R.id.tv_ck_reduce:
                                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeParentListBean : mSelect2Adapter.getData()){
                                            sizeParentListBean.setEdit_status(false);
                                        }
                                        mSelect2Adapter.getData().get(position).setEdit_status(true);
                                        mSelect2Adapter.getData().get(position).setCover_show(false);
                                        levelOneBean.setCover_show(false);
                                        // Branches on the right count. At 1 or less, the left
                                        // count is checked first, so 1 becomes 0 while 0 shows the
                                        // toast. Above 1, the count drops directly.
                                        if (levelTwoBean.getNum() <= 1) {
                                            if ((levelOneBean.getNum() - 1) >= 0) {
                                                levelOneBean.setNum(levelOneBean.getNum() - 1);
                                                if (mBtn_type){
                                                    levelTwoBean.setNum(levelTwoBean.getNum() - 1);
                                                }
                                            } else {
                                                ToastTip.show(MarketSelGoods2Activity.this, "数量不能小于0");
                                                return;
                                            }
                                        } else {
                                            levelOneBean.setNum(levelOneBean.getNum() - 1);
                                            if (mBtn_type){
                                                levelTwoBean.setNum(levelTwoBean.getNum() - 1);
                                            }
                                        }
                                        mSelect1Adapter.notifyItemChanged(mPosition);
                                        mSelect2Adapter.notifyItemChanged(position);
                                        setNum();
                                        mSelect2Adapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        }
                        break;
                }
            }
        });
        // The bottom input bar is hidden while the soft keyboard is open and shown again when it
        // closes.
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

        // client_level and the role string decide which price data this user can see.
        String client_level = RxSPTool.getString(MarketSelGoods2Activity.this,"client_level");
        // Runs while the lists are still empty, so the total shows 0 and copy mode starts off.
        setNum();
        String role=getAuthority(MarketSelGoods2Activity.this);
        // History prices are requested for roles containing 1305, 1306 or ALL, unless client_level
        // is 3. The history button appears only if the reply contains entries.
        if ((role.contains("1305")||role.contains("1306")||role.contains("ALL"))&&!client_level.equals("3"))
            mPresenter.getHistoryPrice(RxSPTool.getString(MarketSelGoods2Activity.this,"sales_id"),mGoods_id);
        // The manual price picker icon is shown for roles containing 1306 or ALL.
        if ((role.contains("1306")||role.contains("ALL")))iv_ck_prcie.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stock is fetched on every resume, and the reply is handled in loadHousestoreData.
        mPresenter.getGoodsHousestoreStock(mGoods_id,warehouse_id);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // After a successful enable request, the remembered child is marked selected and enabled
        // in both lists, because the lists may hold separate objects.
        if (message.equals("singleSpecChange")){
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setSelect(true);
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setEnable(true);
            mSelect2Adapter.getData().get(mPosition1).setSelect(true);
            mSelect2Adapter.getData().get(mPosition1).setEnable(true);
            mSelect1Adapter.notifyItemChanged(mPosition);
            mSelect2Adapter.notifyItemChanged(mPosition1);
        }
        // For every message, including singleSpecChange, goods_price for this goods is rewritten
        // to mGoodsPrice in every depot list of this type.
        List<PurchaseDepotBean> purchaseDepotBeanList = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
        for (PurchaseDepotBean purchaseDepotBean : purchaseDepotBeanList) {
            PurchaseDepotBean purchaseDepotBean1 = new PurchaseDepotBean();
            if (purchaseDepotBean.getList()!=null &&!purchaseDepotBean.getList().isEmpty()){
                List<PurchaseInfoBean> data2 = JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                for (PurchaseInfoBean purchaseInfoBean : data2) {
                    if (purchaseInfoBean.getGoods_id().equals(mGoods_id))
                        purchaseInfoBean.setGoods_price(mGoodsPrice);
                }
                String listString2 = JSONArray.toJSONString(data2);
                purchaseDepotBean1.setList(listString2);
                KLog.e(listString2);
                int o2 = purchaseDepotBean1.updateAll("depot_id = ? and type = ?", purchaseDepotBean.getDepot_id(),mText_type);
                KLog.e(o2);
            }

        }
    }

    /**
     * Sums every child count across all left rows, then shows the count and count times price. For
     * example, counts 3 and 2 at price 10 give count 5 and amount 50 before formatting. A total of
     * 0 also ends copy mode and clears copy and cover marks in both lists.
     */
    private void setNum() {
        int a = 0;
        for (int j = 0; j < mSelect1Adapter.getData().size(); j++) {
            List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeanList2 = mSelect1Adapter.getData().get(j).getSizeList();
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeListBeanList2) {
                a += sizeListBean.getNum();
            }
        }
        mTvSum.setText("数量:  " + a + "     金额:  ¥ " + RxStTool.Twoplaces(a * Double.valueOf(mGoodsPrice)));
        if (a == 0) {
            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                sizeParentListBean.setCopy_status(false);
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                    sizeListBean.setCover_show(false);
                }
            }
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect2Adapter.getData()) {
                sizeListBean.setCopy_status(false);
                sizeListBean.setCover_show(false);
                sizeListBean.setEdit_status(sizeListBean.isEdit_status());
            }
            CopyStatus = false;
            // The status text 停用 with the ic_sw1 icon is the off state, which iv_sw checks to
            // decide which way to toggle.
            mTvStatus.setText("停用");
            mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.notifyDataSetChanged();
        }


    }

    /**
     * Handles the activity-level buttons: copy switch, the two price popups, batch entry, +1/-1
     * for the whole selected row, and submit.
     */
    @OnClick({R.id.tv_ck_reduce, R.id.tv_ck_add, R.id.tv_ck_submit, R.id.iv_sw, R.id.tv_batch,R.id.iv_ck_prcie,R.id.tv_ck_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sw:
                // Copy mode can be toggled only while the total across all rows is non-zero.
                int b = 0;
                for (int j = 0; j < mSelect1Adapter.getData().size(); j++) {
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeanList2 = mSelect1Adapter.getData().get(j).getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeListBeanList2) {
                        b += sizeListBean.getNum();
                    }
                }
                if (b != 0) {
                    // The explanation dialog appears only until the copy_status preference is
                    // first set, which happens right after it.
                    if (!RxSPTool.getBoolean(MarketSelGoods2Activity.this, "copy_status")) {
                        new QMUIDialog.MessageDialogBuilder(MarketSelGoods2Activity.this)
                                .setTitle("提示")
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(true)
                                .setMessage("开启状态下，点击颜色/尺码可复制粘贴数量")
                                .addAction("确定", (dialog, which) -> {
                                    dialog.dismiss();
                                }).show();
                    }
                    RxSPTool.putBoolean(MarketSelGoods2Activity.this, "copy_status", true);
                    // The current status text decides the direction: 停用 turns copy mode on, and
                    // any other text turns it off.
                    if (mTvStatus.getText().toString().equals("停用")) {
                        // Turning copy mode on also requires the selected row itself to hold a
                        // count. If that row totals 0 while another row has 5, the toast appears.
                        int All_sum = 0;
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                            All_sum += sizeListBean.getNum();
                        }
                        if (All_sum == 0) {
                            ToastTip.show(MarketSelGoods2Activity.this, "复制数量不可为0");
                            return;
                        }
                        // The selected row becomes the copy source and the only marked left row.
                        Copy_position = mPosition;
                        CopyStatus = true;
                        mTvStatus.setText("启用");
                        mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                            sizeParentListBean.setCopy_status(false);
                        }
                        // If exactly one right entry has a non-zero count, that entry becomes the
                        // single-child copy source used when pasting on a count tap. With two or
                        // more non-zero entries, none is marked.
                        int m = 0;

                        int Index_int = 0;
                        for (int k = 0; k < mSelect2Adapter.getData().size(); k++) {
                            if (mSelect2Adapter.getData().get(k).getNum() != 0) {
                                m++;
                                Index_int = k;
                            }
                        }
                        if (m == 1) {
                            mSelect2Adapter.getData().get(Index_int).setCopy_status(true);
                            mSelect2Adapter.notifyItemChanged(Index_int);
                        }
                        mSelect1Adapter.getData().get(mPosition).setCopy_status(true);
                        mSelect1Adapter.notifyDataSetChanged();
                    } else {
                        // Turning copy mode off resets the source to row 0 and clears every copy
                        // and cover mark.
                        Copy_position = 0;
                        CopyStatus = false;
                        mTvStatus.setText("停用");
                        mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                            sizeParentListBean.setCopy_status(false);
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                sizeListBean.setCover_show(false);
                            }
                        }
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect2Adapter.getData()) {
                            sizeListBean.setCopy_status(false);
                            sizeListBean.setCover_show(false);
                        }
                        mSelect1Adapter.notifyDataSetChanged();
                        mSelect2Adapter.notifyDataSetChanged();
                    }
                } else {
                    // A total of 0 shows 复制数量不可为0 and leaves copy mode unchanged.
                    ToastTip.show(MarketSelGoods2Activity.this, "复制数量不可为0");
                }
                break;
            //选择价格
            case R.id.iv_ck_prcie:
                // mPricePopup exists from initData onward. The icon is visible only for permitted
                // roles.
                mPricePopup.showPopupWindow();
                break;
            //显示历史价格
            case R.id.tv_ck_history:
                // mSelectPrice2Popup is built only in loadHistoryPrice when it receives a
                // non-empty list; that is also when this button becomes visible.
                mSelectPrice2Popup.showPopupWindow();
                break;
            case R.id.tv_batch:
                // Batch entry sets one keypad number on every selected and enabled child of the
                // current row.
                mBtn_type = true;
                title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName() +
                        "   |   "  + (mColorIsTop ? "规格: " : "颜色: ") + "批量";
                // The keypad starts at 0, and its title names the row and 批量.
                KeyWordPopup mKeyWordPopup1 = new KeyWordPopup(this, title,"0");
                mKeyWordPopup1.setListener(new KeyWordPopup.OnListener() {
                    @Override
                    public void onItemClick(String number) {
                        // The copy-source mark on the right list is found before the list is
                        // replaced, so it can be set again on the new copy at the same index.
                        mP_index = -1;
                        for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                            if (mSelect2Adapter.getData().get(i).isCopy_status()){
                                mP_index=i;
                            }
                        }
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> list = new ArrayList<>();
                        // The right list is rebuilt from fresh beans that copy the id, stock,
                        // flags and name. This is why mBtn_type is true and later single-child
                        // taps must write both objects.
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                            sizeListBean1.setId(sizeListBean.getId());
                            sizeListBean1.setStock(sizeListBean.getStock());
                            // Only usable children take the number. Other children keep their old
                            // count on the left, and no count is set on their copy.
                            if (sizeListBean.isSelect()&&sizeListBean.isEnable()){
                                sizeListBean1.setNum(Integer.parseInt(number));
                                sizeListBean.setNum(Integer.parseInt(number));
                            }
                            sizeListBean.setCover_show(false);
                            sizeListBean1.setCover_show(false);
                            sizeListBean1.setSelect(sizeListBean.isSelect());
                            sizeListBean1.setEnable(sizeListBean.isEnable());
                            sizeListBean1.setSizeName(sizeListBean.getSizeName());
                            sizeListBean1.setEdit_status(false);
                            list.add(sizeListBean1);
                        }
                        if (mP_index != -1) {
                            list.get(mP_index).setCopy_status(true);
                        }
                        // The row is reselected, and setNum recomputes the total from the left
                        // lists.
                        mSelect1Adapter.getData().get(mPosition).setSelect(true);
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect2Adapter.setNewData(list);
                        setNum();

                    }

                    @Override
                    public void onItemBackNumber() {
                    }
                });
                mKeyWordPopup1.showPopupWindow();
                break;
            // Adds 1 to every selected and enabled child of the current row, then rebuilds the
            // right list the same way batch entry does.
            case R.id.tv_ck_add:
                mP_index = -1;
                for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                    if (mSelect2Adapter.getData().get(i).isCopy_status()){
                        mP_index=i;
                    }
                }
                mBtn_type = true;
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> list = new ArrayList<>();
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    sizeListBean1.setId(sizeListBean.getId());
                    if (sizeListBean.isSelect()&&sizeListBean.isEnable()){
                        sizeListBean1.setNum(sizeListBean.getNum() + 1);
                        sizeListBean.setNum(sizeListBean.getNum() + 1);
                    }
                    sizeListBean.setCover_show(false);
                    sizeListBean1.setCover_show(false);
                    sizeListBean1.setSelect(sizeListBean.isSelect());
                    sizeListBean1.setSizeName(sizeListBean.getSizeName());
                    sizeListBean1.setStock(sizeListBean.getStock());
                    sizeListBean1.setEdit_status(false);
                    sizeListBean1.setEnable(sizeListBean.isEnable());
                    list.add(sizeListBean1);
                }
                if (mP_index != -1) {
                    list.get(mP_index).setCopy_status(true);
                }
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(list);
                setNum();
                break;

            // Subtracts 1 from every selected and enabled child, stopping at 0. A child at 1 drops
            // to 0; a child at 0 stays unchanged, and no count is set on its copy.
            case R.id.tv_ck_reduce:
                mP_index = -1;
                for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                    if (mSelect2Adapter.getData().get(i).isCopy_status()){
                        mP_index=i;
                    }
                }
                mBtn_type = true;
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> listSize = new ArrayList<>();
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    sizeListBean1.setId(sizeListBean.getId());
                    sizeListBean1.setStock(sizeListBean.getStock());
                    if (sizeListBean.isSelect()&&sizeListBean.isEnable()){
                            if (sizeListBean.getNum() <= 1) {
                                if ((sizeListBean.getNum() - 1) >= 0) {
                                    sizeListBean1.setNum(sizeListBean.getNum() - 1);
                                    sizeListBean.setNum(sizeListBean.getNum() - 1);
                                }
                            } else {
                                sizeListBean1.setNum(sizeListBean.getNum() - 1);
                                sizeListBean.setNum(sizeListBean.getNum() - 1);
                            }
                    }
                    sizeListBean.setCover_show(false);
                    sizeListBean1.setCover_show(false);
                    sizeListBean1.setSelect(sizeListBean.isSelect());
                    sizeListBean1.setEnable(sizeListBean.isEnable());
                    sizeListBean1.setSizeName(sizeListBean.getSizeName());
                    sizeListBean1.setEdit_status(false);
                    listSize.add(sizeListBean1);
                }
                if (mP_index != -1) {
                    listSize.get(mP_index).setCopy_status(true);
                }
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(listSize);
                setNum();
                break;
            case R.id.tv_ck_submit:
                // Submitting requires a non-zero total over all rows; otherwise 请选择数量 is shown.
                int sum = 0;
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                        sum += sizeListBean.getNum();
                    }
                    KLog.e(sum);
                }

                if (sum == 0) {
                    ToastTip.show(MarketSelGoods2Activity.this, "请选择数量");
                    return;
                }
                // When color or size is locked, the usable children within each row must share one
                // count. The set collects distinct counts, so 2, 2, 3 gives {2, 3} and 0, 2 gives
                // {0, 2}; either case prompts.
                if (mLockColor||mLockSize) {
                    for (PurchaseInfoBean.SizeParentListBean listBean : mSelect1Adapter.getData()) {
                        HashSet<Integer> h = new HashSet<>();//存放不同的尺码数量
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : listBean.getSizeList()) {
                            if (sizeListBean.isEnable()&&sizeListBean.isSelect()){
                                h.add(sizeListBean.getNum());
                            }
                        }
                        KLog.e(h.size());
                        if (h.size()>1) {
                            // The prompt appears for the first mismatched row found. Its give-up
                            // button only closes the dialog, while its carry-on button saves
                            // anyway. Both buttons store the checkbox in ck_msg when it is ticked.
                            QMUIDialog dialog = new QMUIDialog.CustomDialogBuilder(this).setLayout(R.layout.popupwindow_prompt)
                                    .setCanceledOnTouchOutside(false)
                                    .create();
                            CheckBox checkBox = dialog.findViewById(R.id.ck_next);
                            dialog.findViewById(R.id.tv_ck_giveup).setOnClickListener(v -> {
                                if (checkBox.isChecked()){
                                    RxSPTool.putBoolean(this, "ck_msg", checkBox.isChecked());
                                }
                                dialog.dismiss();
                            });
                            dialog.findViewById(R.id.tv_ck_carry).setOnClickListener(v -> {
                                if (checkBox.isChecked()){
                                    RxSPTool.putBoolean(this, "ck_msg", checkBox.isChecked());
                                }
                                dialog.dismiss();
                                saveGoodsData();
                            });
                            dialog.show();
                            return;
                        }
                    }
                    // Reached when no row has mismatched counts.
                    saveGoodsData();
                } else {
                    saveGoodsData();
                }
                break;
        }
    }

    /**
     * Writes the adapter data to the depot list JSON and to a TransferEditNew1Bean summary with
     * detail rows, then closes this screen and MarketSelGoods1Activity. If the depot update does
     * not change exactly one row, it only shows a toast.
     */
    private void saveGoodsData() {
        List<PurchaseInfoBean.SizeParentListBean> data = mSelect1Adapter.getData();
        PurchaseInfoBean dataInfo=new PurchaseInfoBean();
        // dataInfo wraps the adapter's own list, so the flag resets below also change what the
        // lists display.
        dataInfo.setSizeParentList(data);
        // ziAll is the total count that is written to the summary row.
        int ziAll = 0;
        for (PurchaseInfoBean.SizeParentListBean purchaseInfoBean : dataInfo.getSizeParentList()) {
            purchaseInfoBean.setSelect(false);
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : purchaseInfoBean.getSizeList()) {
                sizeListBean.setEdit_status(false);
                ziAll += sizeListBean.getNum();
            }
        }
        // mInfoBean exists only when the goods was not yet in the saved list. In that case it
        // takes the current price and the reference prices.
        if (mInfoBean != null) {
            mInfoBean.setGoods_price(mGoodsPrice);
            mInfoBean.setLastPrice(mLastPrice);
            mInfoBean.setLevelMoney1(mLevelMoney1);
            mInfoBean.setLevelMoney2(mLevelMoney2);
            mInfoBean.setLevelMoney3(mLevelMoney3);
        }

        // A depot row for this warehouse and type must already exist, because get(0) reads the
        // first match.
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", warehouse_id, mText_type).find(PurchaseDepotBean.class);
        mDepot_list = purchaseDepotBeans.get(0).getList();
         PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
        purchaseDepotBean.setType(mText_type);
        List<String> data2;
        List<PurchaseInfoBean> data1;
        // Presence is tested on the raw JSON text; for goods id 42, the code looks for the text
        // "goods_id":"42".
        String goods_id="\"goods_id\":\"" + mGoods_id + "\"";
        // Three cases: an empty list gets one new entry; a list that holds the goods has that
        // entry's rows replaced and goods_del cleared; any other list has the new entry appended.
        if (TextUtils.isEmpty(mDepot_list)) {
            mInfoBean.setSizeParentList(dataInfo.getSizeParentList());
            data2 = new ArrayList<>();
            data2.add(new Gson().toJson(mInfoBean));
            // List<String>.toString joins the JSON objects as [a, b], which is the JSON array text
            // stored in the list column.
            purchaseDepotBean.setList(data2.toString());
        } else {
            if (mDepot_list.contains(goods_id)){
                data2 = new ArrayList<>();
                if (mDepot_list.contains(goods_id)) {
                    data1 = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
                    for (int i = 0; i < data1.size(); i++) {
                        PurchaseInfoBean purchaseInfoBean = data1.get(i);
                        if (data1.get(i).getGoods_id().equals(mGoods_id)) {
                            purchaseInfoBean.setSizeParentList(dataInfo.getSizeParentList());
                            purchaseInfoBean.setGoods_del(false);
                        }
                        data2.add(new Gson().toJson(purchaseInfoBean));
                    }
                }
                purchaseDepotBean.setList(data2.toString());
            }else {
                data2 = new ArrayList<>();
                data1=new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
                for (int j = 0; j < data1.size(); j++) {
                    PurchaseInfoBean purchaseInfoBean = data1.get(j);
                    data2.add(new Gson().toJson(purchaseInfoBean));
                }
                mInfoBean.setSizeParentList(dataInfo.getSizeParentList());
                data2.add(new Gson().toJson(mInfoBean));
                purchaseDepotBean.setList(data2.toString());
            }

        }

        // LitePal returns the number of rows it changed, and only exactly one counts as success.
        int o = purchaseDepotBean.updateAll("depot_id = ? and type = ?", warehouse_id,mText_type);
        if (o == 1) {
            // When matching non-deleted TransferEditOldBean rows exist, the detail rows hold
            // differences from the first row's stored counts. Otherwise they hold full counts.
            List<TransferEditOldBean> transferEditOldBeans = LitePal.where("goods_del = ? and  goods_id = ?  and depot_id = ? and type = ?", "0", mGoods_id,warehouse_id,mText_type)
                    .find(TransferEditOldBean.class);
            TransferEditNew1Bean transferEditNewBean = new TransferEditNew1Bean();
            transferEditNewBean.setGoodsCount(ziAll);
            // Sell money is the total count times the price; for example, 5 at 12.5 gives 62.5
            // before formatting.
            transferEditNewBean.setGoodsSellMoney(RxStTool.Twoplaces(ziAll * Double.valueOf(mGoodsPrice)));
            transferEditNewBean.setGoodsId(mGoods_id);
            // setToDefault makes updateAll also reset the isDelete column to its default value.
            transferEditNewBean.setToDefault("isDelete");
            transferEditNewBean.setDepot_id(warehouse_id);
            transferEditNewBean.setType(mText_type);
            transferEditNewBean.setColorIsTop(mColorIsTop);
            transferEditNewBean.setRetailPrice(RxStTool.Twoplaces(Double.valueOf(mGoodsPrice)));
            if (transferEditOldBeans.isEmpty()) {//是新增
                List<TransferEditNew2Bean> transferEditList = new ArrayList<>();
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : dataInfo.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                        // New case: one detail row is created for each child with a non-zero
                        // count. It carries the parent id in the color id field and the child id
                        // in the size id field.
                        if (sizeListBean.getNum()!=0){
                            TransferEditNew2Bean goodsStockRow = new TransferEditNew2Bean();
                            goodsStockRow.setGoodsColorId(sizeParentListBean.getId());
                            goodsStockRow.setGoodsSizeId(sizeListBean.getId());
                            goodsStockRow.setGoodsSpecCount(sizeListBean.getNum());
                            transferEditList.add(goodsStockRow);
                        }
                    }
                }
                // The summary row is created when none exists for this goods, depot and type;
                // otherwise the existing row is updated.
                transferEditNewBean.setTransferBillGoodsDetailList(JSON.toJSONString(transferEditList));
                //本地没有记录则新建，否则更新
                if (LitePal.where("goodsid = ? and depot_id = ? and type = ?", mGoods_id,warehouse_id,mText_type).
                        find(TransferEditNew1Bean.class).isEmpty()){//新建
                    transferEditNewBean.save();
                } else {//修改
                    transferEditNewBean.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id,warehouse_id,mText_type);
                }
            }else {//修改
                //首先获取之前的本地数据
                KLog.e(transferEditOldBeans.toString());
                // The earlier record is read from the first old row's depot JSON and parsed as a
                // StockBean.
                String prmesgoneDataInfos=transferEditOldBeans.get(0).getDepot();
                //将获取到的转换为新的这个属性
                StockBean stockBean = new Gson().fromJson(prmesgoneDataInfos, StockBean.class);
                //获取之前本地数据大的集合
                List<StockBean.SizeParentListBean> prmesgoneDataList = stockBean.getSizeParentList();
                //获取这一次要修改的数据大的集合
                List<PurchaseInfoBean.SizeParentListBean> dataList = dataInfo.getSizeParentList();
                List<TransferEditNew2Bean> transferEditList = new ArrayList<>();
                //接着是对数据比较
                for (int i = 0; i < dataList.size(); i++) {
                    //拿到现在调整过得大的颜色id
                    int color_id = dataList.get(i).getId();
                    boolean isExist1 = false;//代表本地是否存在该颜色
                    List<StockBean.SizeParentListBean.SizeListBean> prmesgoneSizeList = new ArrayList<>();
                    // Parents are matched by id. A parent missing from the earlier record adds
                    // each of its non-zero child counts.
                    for (int j = 0; j < prmesgoneDataList.size(); j++) {
                        int prmesgone_id = prmesgoneDataList.get(j).getId();
                        if (color_id == prmesgone_id) {
                            prmesgoneSizeList = prmesgoneDataList.get(j).getSizeList();
                            isExist1 = true;
                            break;
                        }
                    }
                    if (isExist1) {//存在本地数据就说明该大颜色之前选过
                        //取到这次修改过的大颜色下对应的小尺码的集合
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> dataSizeList = dataList.get(i).getSizeList();
                        //开启循环遍历比较
                        for (int j = 0; j < dataSizeList.size(); j++) {
                            int size_id = dataSizeList.get(j).getId();
                            StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                            boolean isExist2 = false;
                            for (int k = 0; k < prmesgoneSizeList.size(); k++) {
                                int prmesgone_size_id = prmesgoneSizeList.get(k).getId();
                                if (size_id == prmesgone_size_id) {
                                    sizeListBean = prmesgoneSizeList.get(k);
                                    isExist2 = true;
                                    break;
                                }
                            }
                            //其实接下来判断两个东西是否一样和增减
                            if (isExist2) {
                                PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 = dataSizeList.get(j);//这一次修改后的数据
                                // Difference per child: earlier 3 and now 5 gives +2, earlier 3
                                // and now 1 gives -2, and equal counts produce no row.
                                int numT = sizeListBean1.getNum() - sizeListBean.getNum();//这一次数量减去没改之前的数量
                                if (numT != 0) {//数量有变化
                                    TransferEditNew2Bean goodsStockRow = new TransferEditNew2Bean();
                                    int sizeId = sizeListBean1.getId();
                                    goodsStockRow.setGoodsSizeId(sizeId);
                                    goodsStockRow.setGoodsColorId(color_id);
                                    goodsStockRow.setGoodsSpecCount(numT);
                                    transferEditList.add(goodsStockRow);
                                }
                            } else {//不存在就是新增加的
                                // A child absent from the earlier record has its full count added
                                // when it is non-zero.
                                if (dataList.get(i).getSizeList(). get(j).getNum() != 0) {
                                    TransferEditNew2Bean goodsStockRow = new TransferEditNew2Bean();
                                    int sizeId = dataList.get(i).getSizeList(). get(j).getId();
                                    goodsStockRow.setGoodsSizeId(sizeId);
                                    goodsStockRow.setGoodsColorId(color_id);
                                    goodsStockRow.setGoodsSpecCount(dataList.get(i).getSizeList(). get(j).getNum());
                                    transferEditList.add(goodsStockRow);
                                }
                            }
                        }

                    } else {//走到里说明是本地不存在的，全部都是增加的
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : dataList.get(i).getSizeList()) {
                            if (sizeListBean.getNum() != 0) {
                                TransferEditNew2Bean goodsStockRow = new TransferEditNew2Bean();
                                int sizeId = sizeListBean.getId();
                                goodsStockRow.setGoodsSizeId(sizeId);
                                goodsStockRow.setGoodsColorId(color_id);
                                goodsStockRow.setGoodsSpecCount(sizeListBean.getNum());
                                transferEditList.add(goodsStockRow);
                            }
                        }
                    }
                }
                KLog.e(JSON.toJSONString(transferEditList));
                transferEditNewBean.setTransferBillGoodsDetailList(JSON.toJSONString(transferEditList));
                //本地没有记录则新建，否则更新
                if (LitePal.where(" goodsid = ? and depot_id = ? and type = ?", mGoods_id,warehouse_id,mText_type).
                        find(TransferEditNew1Bean.class).isEmpty()){//新建
                    transferEditNewBean.save();
                } else {//修改
                    transferEditNewBean.updateAll("goodsid = ? and depot_id = ? and type = ?", mGoods_id,warehouse_id,mText_type);
                }
            }
            KLog.e(mText_type);
            // For the 销售-单人 type, a MarketSingleActivity flag is stored in preferences.
            if (mText_type.equals("销售-单人")) {
                RxSPTool.putBoolean(MarketSelGoods2Activity.this, "MarketSingleActivity", true);
            }
            // Closes the earlier goods picker through CacheActivityUtils before this screen
            // finishes.
            CacheActivityUtils.finishSingleActivityByClass(MarketSelGoods1Activity.class);
            finish();
        } else {
            // Shown when the depot update did not change exactly one row; no summary or detail
            // rows are written in that case.
            ToastTip.show(MarketSelGoods2Activity.this, "编辑数量失败");
        }
    }

    /**
     * Presenter callback carrying stock keyed by spec name pairs. If the saved depot list holds
     * this goods, its stored rows are reused with fresh stock. Otherwise, rows are built from
     * mSpecListBeanList with zero counts, along with a new mInfoBean. Only the first call fills
     * the adapters; later calls keep the adapters' current data.
     */
    @Override
    public void loadHousestoreData(JSONObject data) {
        List<PurchaseInfoBean.SizeParentListBean> dataList = new ArrayList<>();
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", warehouse_id, mText_type).find(PurchaseDepotBean.class);
        // Same precondition as saving: a depot row must exist for this warehouse and type.
        mDepot_list = purchaseDepotBeans.get(0).getList();
        String goods_id="\"goods_id\":\"" + mGoods_id + "\"";
        if (!TextUtils.isEmpty(mDepot_list) && mDepot_list.contains(goods_id)) {
            List<PurchaseInfoBean> data1 = new ArrayList<>(JSONArray.parseArray(mDepot_list, PurchaseInfoBean.class));
            List<PurchaseInfoBean> purchaseInfoBeanList = new ArrayList<>();
            for (int i = 0; i < data1.size(); i++) {
                if (data1.get(i).getGoods_id().equals(mGoods_id)) {
                    purchaseInfoBeanList.add(data1.get(i));
                    for (SelectGoodsBean.ListBean.SpecListBean listBean : mSpecListBeanList) {
                        StringBuilder stringBuilder = new StringBuilder(listBean.getParentName());
                        for (int j = 0; j < listBean.getChildrenList().size(); j++) {
                            // The stock key is the parent name and child name joined by a dash,
                            // with the color first. With colors on top, parent Red and child M
                            // give Red-M. With sizes on top, parent M and child Red build
                            // M===jh===Red, which is split and rebuilt as Red-M.
                            stringBuilder.append("===jh===").append(listBean.getChildrenList().get(j).getChildrenlName());
                            if(!mColorIsTop){
                                String[] split = stringBuilder.toString().split("===jh===");
                                stringBuilder = new StringBuilder();
                                stringBuilder.append(split[1]).append("-").append(split[0]);
                            }
                            String replaceAll = stringBuilder.toString().replaceAll("===jh===", "-");
                            // The entry under the key must be a JSON object holding goodsColorId,
                            // goodsSizeId and stock.
                            JSONObject jsonObject = JSON.parseObject(data.getString(replaceAll));
                            // Stock is written only where the child id equals the entry's
                            // child-level id and the stored parent and child ids both match the
                            // entry.
                            if (listBean.getChildrenList().get(j).getChildrenlId() == (int) jsonObject.get(mColorIsTop? "goodsSizeId":"goodsColorId")) {
                                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : data1.get(i).getSizeParentList()) {
                                    if (sizeParentListBean.getId() == jsonObject.getInteger(mColorIsTop? "goodsColorId":"goodsSizeId")) {
                                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                            if (sizeListBean.getId() == jsonObject.getInteger(mColorIsTop? "goodsSizeId":"goodsColorId")) {
                                                sizeListBean.setStock((int) jsonObject.get("stock"));
                                            }
                                        }
                                    }
                                }
                            }
                            stringBuilder = new StringBuilder(listBean.getParentName());
                        }
                    }
                }
            }
            // The rows come from the first stored entry for this goods.
            dataList = purchaseInfoBeanList.get(0).getSizeParentList();
        } else {
            // Goods not yet saved: rows are built from the spec tree with count 0 and the spec's
            // enable/select flags. mInfoBean gathers the header data that saveGoodsData will
            // store.
            mInfoBean = new PurchaseInfoBean();
            for (SelectGoodsBean.ListBean.SpecListBean listBean : mSpecListBeanList) {
                StringBuilder stringBuilder = new StringBuilder(listBean.getParentName());
                PurchaseInfoBean.SizeParentListBean sizeParentListBean = new PurchaseInfoBean.SizeParentListBean();
                sizeParentListBean.setNum(0);
                sizeParentListBean.setName(listBean.getParentName());
                sizeParentListBean.setId(listBean.getParentId());
                List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeListBeanList = new ArrayList<>();
                for (int j = 0; j < listBean.getChildrenList().size(); j++) {
                    stringBuilder.append("===jh===").append(listBean.getChildrenList().get(j).getChildrenlName());
                    PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBeans = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                    if(!mColorIsTop){
                        String[] split = stringBuilder.toString().split("===jh===");
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(split[1]).append("-").append(split[0]);
                    }
                    String replaceAll = stringBuilder.toString().replaceAll("===jh===", "-");
                    JSONObject jsonObject = JSON.parseObject(data.getString(replaceAll));
                    sizeListBeans.setStock((int) jsonObject.get("stock"));
                    sizeListBeans.setNum(0);
                    sizeListBeans.setId(listBean.getChildrenList().get(j).getChildrenlId());
                    sizeListBeans.setSizeName(listBean.getChildrenList().get(j).getChildrenlName());
                    sizeListBeans.setEnable(listBean.getChildrenList().get(j).isIsEnable());
                    sizeListBeans.setSelect(listBean.getChildrenList().get(j).isSelect());
                    sizeListBeanList.add(sizeListBeans);
                    stringBuilder = new StringBuilder(listBean.getParentName());
                }
                sizeParentListBean.setSizeList(sizeListBeanList);
                dataList.add(sizeParentListBean);
            }
            mInfoBean.setSizeParentList(dataList);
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
        // The column headers follow mColorIsTop.
        if (mColorIsTop) {
            mTvColor.setText("颜色");
            mTvSize.setText("规格");
            mTvDisplay.setVisibility(View.VISIBLE);
        } else {
            mTvColor.setText("规格");
            mTvSize.setText("颜色");
            mTvDisplay.setVisibility(View.VISIBLE);
        }
        // On later calls (after each resume), the adapters keep their existing rows and unsaved
        // counts, and the rows built above are not shown.
        if (!mSelect1Adapter.getData().isEmpty()) {
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.notifyDataSetChanged();
        } else {
            // On the first fill, copy and cover marks are cleared and row mPosition is selected.
            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : dataList) {
                sizeParentListBean.setCopy_status(false);
                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                    sizeListBean.setCopy_status(false);
                    sizeListBean.setCover_show(false);
                }
            }
            dataList.get(mPosition).setSelect(true);
            mSelect1Adapter.setNewData(dataList);
            // The right list receives the selected row's own child list, so both lists share
            // objects, matching mBtn_type being false.
            mSelect2Adapter.setNewData(dataList.get(mPosition).getSizeList());
        }
        // The total is refreshed from whichever rows are now shown.
        setNum();
    }

    //获取历史售价
    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> list) {
        // Only a non-empty history list shows the history button and builds its popup.
        if (!list.isEmpty()){
            tv_ck_history.setVisibility(View.VISIBLE);
            mSelectPrice2Popup=new SelectPrice2Popup(this,mNumber,list);
        }

    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> data) {

    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> data) {

    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> data) {

    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> data) {

    }


}
