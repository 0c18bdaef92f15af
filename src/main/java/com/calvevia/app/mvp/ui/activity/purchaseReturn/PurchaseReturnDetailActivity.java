/*
 * Shows one purchase-return bill and lets the user switch between its goods and warehouse views,
 * edit it, change its payments, delete it or print it. Intent extras give the bill id and whether
 * the bill is temporary ("1") or formal. The presenter reports back through loadDepotList1 and
 * loadGoodsList1, and loadDepotList1 keeps the bill in mBean, which the edit, delete, print and
 * payment handlers then read. Edit and print both flatten mBean into LitePal rows tagged with
 * mText_type, and those rows are cleared before each edit and when the screen is destroyed.
 * Presenter status strings reach showMessage, which turns a passed check into the next dialog.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.luck.picture.lib.entity.LocalMedia;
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
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;
import com.calvevia.app.mvp.ui.activity.DraftActivity;
import com.calvevia.app.mvp.ui.activity.OperatingActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.adapter.ImageAdapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseDepot1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseGoods1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseRelatedAdapter;
import com.calvevia.app.print.PrintActivity;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.Bottom1Popup;
import com.calvevia.app.widget.SelectPayPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * The presenter is injected in setupActivityComponent, and the activity is also the contract's
 * View, so the presenter calls back into the load methods and showMessage below.
 */
public class PurchaseReturnDetailActivity extends BaseActivity<PurchaseReturnTaskPresenter> implements PurchaseReturnTaskContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_shifu_price)
    TextView mTvShifuPrice;
    @BindView(R.id.tv_pay_style)
    TextView mTvPayStyle;
    @BindView(R.id.tv_num1)
    TextView mTvNum1;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num2)
    TextView mTvNum2;
    @BindView(R.id.tv_jiesuan_price)
    TextView mTvJiesuanPrice;
    @BindView(R.id.tv_jiesuan_text)
    TextView tv_jiesuan_text;
    @BindView(R.id.tv_node)
    TextView mTvNode;
    @BindView(R.id.rv)
    RecyclerView mRv1;
    @BindView(R.id.rv1)
    RecyclerView mRv2;
    @BindView(R.id.ll_wipe_layout)
    LinearLayout mLlWipeLayout;
    @BindView(R.id.tv_wipe_price)
    TextView mTvWipePrice;
    @BindView(R.id.ll_shifu_layout)
    LinearLayout mLlShifuLayout;

    @BindView(R.id.tv_business_time)
    TextView mTvBusinessTime;
    @BindView(R.id.ll_collection_layout)
    LinearLayout mLlCollectionLayout;
    @BindView(R.id.tv_collection_time)
    TextView mTvCollectionTime;
    @BindView(R.id.tv_collection_price)
    TextView mTvCollectionPrice;

    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    @BindView(R.id.ll_ck_switch)
    LinearLayout mLlCkSwitch;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.ll_operating)
    LinearLayout mLlOperating;
    @BindView(R.id.tv_ck_show)
    TextView mTvCkShow;
    @BindView(R.id.image_rv)
    RecyclerView image_rv;
    @BindView(R.id.ll_related_layout)
    LinearLayout ll_related_layout;
    @BindView(R.id.rv3)
    RecyclerView mRv3;
    @BindView(R.id.llt_temporary)
    LinearLayout mLlTemporary;
    @BindView(R.id.llt_formal)
    LinearLayout mLlFormal;
    @BindView(R.id.llt_show_del)
    LinearLayout llt_show_del;

    private PurchaseDepot1Adapter mDepotAdapter;
    private PurchaseGoods1Adapter mGoodsAdapter;
    private PurchaseRelatedAdapter mRelatedAdapter;
    private Bottom1Popup mBottomPopup;
    /**
     * Bill last delivered to loadDepotList1 and null until then, so the handlers that read it act
     * on the most recently loaded bill.
     */
    private PurchaseDepotList1Bean mBean;
    /**
     * True while the goods layout mLlLayout is visible and the warehouse list mRv1 is hidden. The
     * ll_ck_switch tap and a reload after an edit flip it.
     */
    private boolean type1 = true;
    /**
     * True while goods rows are collapsed. tv_ck_show flips it and then gives every row the
     * opposite value as its show flag.
     */
    private boolean show_type = true;
    /**
     * "1" selects the temporary branch in initData, onResume and loadDepotList1, and any other
     * value selects the formal branch. The intent must carry a "type" extra, because equals is
     * called on this value directly.
     */
    private String mType;
    private SelectPayPopup mSelectPayPopup;
    /**
     * Value of the "text_type" preference. It tags every PurchaseDepotBean and TransferEditOldBean
     * this screen saves, and the "type = ?" deletes in go_edit and onDestroy use it so that only
     * rows with this tag are removed.
     */
    private String mText_type;
    private ImageAdapter mImageAdapter;
    /**
     * Set by the formal edit and delete buttons before their check calls, so a "0" reply in
     * showMessage knows whether to open the delete confirmation or the bottom menu.
     */
    private boolean isDel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view, then injects mPresenter,
        // which initData uses right away.
        DaggerPurchaseReturnTaskComponent
                .builder()
                .appComponent(appComponent)
                .purchaseReturnTaskModule(new PurchaseReturnTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_market_return_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "退货单明细");
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        // Empties the SalesAddBean table each time the screen opens. The payment popup's callback
        // below reads this table.
        LitePal.deleteAll(SalesAddBean.class);
        mType = getIntent().getStringExtra("type");
        // With "print_type" true, the print dialog opens at once, before the presenter has
        // delivered the bill, so its print button has to wait for mBean.
        if (getIntent().getBooleanExtra("print_type", false))
            go_to_print();
        // Read before any save, so the rows written by go_edit and go_print carry the tag that
        // onDestroy later deletes.
        mText_type = RxSPTool.getString(this, "text_type");
        // Temporary bills fetch warehouse and goods data separately. Formal bills reveal the
        // business time, wipe, paid and operation rows, and request only the warehouse data here.
        if (mType.equals("1")) {
            //临时订单
            mPresenter.getDepotList1(getIntent().getStringExtra("id"));
            mPresenter.getGoodsList1(getIntent().getStringExtra("id"));
        } else {
            //正式订单
            mTvBusinessTime.setVisibility(View.VISIBLE);
            mLlWipeLayout.setVisibility(View.VISIBLE);
            mLlShifuLayout.setVisibility(View.VISIBLE);
            mLlOperating.setVisibility(View.VISIBLE);
            mPresenter.getDepotList2(getIntent().getStringExtra("id"));
        }
        mDepotAdapter = new PurchaseDepot1Adapter(R.layout.item_purchase_depot_detail1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mDepotAdapter);
        // Tapping a child view in a warehouse row flips that row's show flag and redraws the whole
        // list, which expands or collapses its detail.
        mDepotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mDepotAdapter.getData().get(position).setShow(!mDepotAdapter.getData().get(position).isShow());
                mDepotAdapter.notifyDataSetChanged();
            }
        });
        mGoodsAdapter = new PurchaseGoods1Adapter(R.layout.item_purchase_depot_detail2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mGoodsAdapter);
        // The same per-row expand toggle for goods rows. tv_ck_show sets the flag for all rows at
        // once instead.
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mGoodsAdapter.getData().get(position).setShow(!mGoodsAdapter.getData().get(position).isShow());
                mGoodsAdapter.notifyDataSetChanged();
            }
        });
        // The spinner stays up until loadDepotList1 calls hideLoading.
        showLoading();
        mRelatedAdapter = new PurchaseRelatedAdapter(R.layout.item_purchase_related1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv3, mRelatedAdapter);
        mRelatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PurchaseReturnDetailActivity.this, PurchaseDetailActivity.class);
                // Related entries are display strings. Removing the "采购退货单:" prefix leaves the id,
                // so "采购退货单:123" opens detail "123" with type "2".
                intent.putExtra("id", mRelatedAdapter.getData().get(position).replace("采购退货单:", ""));
                intent.putExtra("type", "2");
                ArmsUtils.startActivity(intent);
            }
        });
        mImageAdapter = new ImageAdapter(R.layout.item_images);
        // Bill images are shown in a three-column grid.
        RecyclerViewHelper.initRecyclerViewG(this, image_rv, mImageAdapter, 3);

        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Wraps every image url in a LocalMedia so the preview can page through all of
                // them, starting at the tapped index.
                List<LocalMedia> images = new ArrayList<>();
                for (String s : mImageAdapter.getData()) {
                    LocalMedia itemMedia = new LocalMedia();
                    itemMedia.setPath(s);
                    images.add(itemMedia);
                }
                startPreview(images, position);
            }
        });
        // Bottom menu, opened after a passed edit check. Item "1" goes to the edit screen and item
        // "2" opens the payment popup.
        mBottomPopup = new Bottom1Popup(this, 2);
        mBottomPopup.setListener(new Bottom1Popup.OnListener() {
            @Override
            public void onItemClick(String position) {
                if (position.equals("1")) {
                    go_edit();
                }
                if (position.equals("2")) {
                    // The popup receives the shown bill total and wipe amount with "¥" stripped,
                    // so "¥80" is passed as "80".
                    mSelectPayPopup = new SelectPayPopup(PurchaseReturnDetailActivity.this, mTvPrice.getText().toString().replace("¥", ""), mTvWipePrice.getText().toString().replaceAll("¥", ""), "退货");
                    mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                        @Override
                        public void onItemClick(String price_wx, String price_zfb, String price_yh, String price_xj, String price_qk, String price_other, String wipe) {
                            List<SalesAddBean> listData = LitePal.findAll(SalesAddBean.class);
                            if (!listData.isEmpty()) {
                                com.alibaba.fastjson.JSONArray sales_id_list = new com.alibaba.fastjson.JSONArray();
                                com.alibaba.fastjson.JSONArray bill_no_list = new com.alibaba.fastjson.JSONArray();
                                for (SalesAddBean bean : listData) {
                                    sales_id_list.add(Integer.valueOf(bean.getSales_id()));
                                    bill_no_list.add(bean.getBillNo());
                                }
                                sales_id_list.toJSONString();
                                bill_no_list.toJSONString();
                            }
                            // Sends the entered amounts for this bill together with the stored
                            // "sales_id". When the presenter then reports "修改退款", showMessage
                            // closes the menu and reloads the bill.
                            mPresenter.changeMoney(RxSPTool.getString(PurchaseReturnDetailActivity.this, "sales_id"), mBean.getId() + "", price_wx, price_zfb, price_xj, price_yh, price_qk, price_other, wipe);
                            mSelectPayPopup.dismiss();
                        }

                        @Override
                        public void onItemClick() {
                        }
                    });
                    // Prefills the popup with the bill's current wx, ali, bank, cash and other
                    // amounts taken from mBean.
                    mSelectPayPopup.setEditPrice(String.valueOf(mBean.getWxPay()), String.valueOf(mBean.getAliPay()), String.valueOf(mBean.getBankPay()), String.valueOf(mBean.getCashPay()), String.valueOf(mBean.getOtherPay()));

                    mSelectPayPopup.showPopupWindow();
                }
            }
        });
        // The authority string is matched by substring, and "ALL" passes every check. Temporary
        // bills need 1801 or 1802 for their buttons, formal bills need 1803 or 2104, and 1804
        // shows the delete row.
        String role = getAuthority(this);
        if (mType.equals("1")) {
            if (role.contains("1801") || role.contains("1802") || role.contains("ALL")) {
                mLlTemporary.setVisibility(View.VISIBLE);
            }
        } else {
            if (role.contains("1803") || role.contains("2104") || role.contains("ALL")) {
                mLlFormal.setVisibility(View.VISIBLE);
            }
        }
        if (role.contains("ALL") || role.contains("1804")) {
            llt_show_del.setVisibility(View.VISIBLE);
        }
        // These checks run after the role check and decide mLlFormal last. A canjump value of 1
        // shows it and any other value hides it, then a false "stop_status" hides it regardless.
        // So with canjump 0 the formal buttons stay hidden even for "ALL".
        if (getIntent().getIntExtra("canjump", 0) == 1)
            mLlFormal.setVisibility(View.VISIBLE);
        else
            mLlFormal.setVisibility(View.GONE);
        if (!RxSPTool.getBoolean(this,"stop_status")) {
            mLlFormal.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls setData on the payment popup each time the screen resumes, once the popup has been
        // created by menu item "2".
        if (mSelectPayPopup != null)
            mSelectPayPopup.setData();
        // "purchase_edit" equal to "1" triggers a reload on return. loadDepotList1 resets it to
        // "0", so the reload happens once per edit. The formal branch's goods follow from
        // loadDepotList1, which has the bill id (the flag may be left "1" by an edit elsewhere).
        if (RxSPTool.getString(this, "purchase_edit").equals("1")) {
            if (mType.equals("1")) {
                //临时订单
                mPresenter.getDepotList1(getIntent().getStringExtra("id"));
                mPresenter.getGoodsList1(getIntent().getStringExtra("id"));
            } else {
                mPresenter.getDepotList2(getIntent().getStringExtra("id"));
            }
        }
    }

    /**
     * Receives the bill, keeps it in mBean and fills the header, payment, settlement, trace,
     * remark, warehouse and image views. It then asks the presenter for goods list 2, using
     * mBean's id.
     */
    @Override
    public void loadDepotList1(PurchaseDepotList1Bean bean) {
        hideLoading();
        // Stored before any view work, so later handlers and go_print see the newest bill.
        mBean = bean;
        mTvName.setText("供应商: " + bean.getSuppliersName());
        tv_time.setText("创建时间: " + bean.getCreateTime());
        mTvNum1.setText(bean.getPurchaseNum()+"");
        mTvPrice.setText("¥" + bean.getPurchaseMoney());
        if (mType.equals("1")) {
            // Temporary bills show their sub index in the number slot and formal bills show their
            // bill number. go_print later prints this text as the bill number.
            mTvNum2.setText(bean.getSubIndex());
        } else {
            mTvNum2.setText(bean.getBillNo());
            mTvWipePrice.setText(bean.getPreferential());
            // The paid amount is the sum of the five payment fields, so wx 30 plus cash 20 gives a
            // sum of 50.
            mTvShifuPrice.setText("¥" + (bean.getWxPay() + bean.getAliPay() + bean.getBankPay() + bean.getCashPay() + bean.getOtherPay()));

            // Lists only the non-zero methods, and every part after wx starts with three spaces.
            // With only cash 20 the text is "   现金: ¥20", leading spaces included.
            StringBuilder sb = new StringBuilder();
            if (bean.getWxPay() != 0) {
                sb.append("微信").append(": ¥").append(bean.getWxPay());
            }
            if (bean.getAliPay() != 0) {
                sb.append("   支付宝").append(": ¥").append(bean.getAliPay());
            }
            if (bean.getBankPay() != 0) {
                sb.append("   银行卡").append(": ¥").append(bean.getBankPay());
            }
            if (bean.getCashPay() != 0) {
                sb.append("   现金").append(": ¥").append(bean.getCashPay());
            }
            if (bean.getOtherPay() != 0) {
                sb.append("   其他").append(": ¥").append(bean.getOtherPay());
            }
            // When no method is non-zero the builder stays empty and the row is hidden.
            if (sb.toString().isEmpty())
                mTvPayStyle.setVisibility(View.GONE);
            else
                mTvPayStyle.setVisibility(View.VISIBLE);
            mTvPayStyle.setText(sb.toString());
            mTvJiesuanPrice.setText(bean.getUnOverMoney());
            mTvBusinessTime.setText("业务时间: " + bean.getBusinessTime());
            // Related bill numbers arrive as a JSON array string. The section stays hidden when
            // that string is null or empty.
            if (!TextUtils.isEmpty(bean.getRelevancePurchaseBillNos())) {
                ll_related_layout.setVisibility(View.VISIBLE);
                mRelatedAdapter.setNewData(JSONArray.parseArray(bean.getRelevancePurchaseBillNos(), String.class));
            }
        }
        // The trace row appears only for traced bills. Nothing here hides it again, so once shown
        // it stays visible across reloads.
        if (bean.isTrace()) {
            mLlCollectionLayout.setVisibility(View.VISIBLE);
            mTvCollectionPrice.setText("追款金额:" + bean.getTraceMoney() + "    抹零:" + bean.getTracePreferential());
            mTvCollectionTime.setText("时间:" + bean.getTraceDate());
        }
        // Status 1 or 2 labels the amount as pending settlement and status 3 labels it as balance,
        // each with its own color. Any other status keeps the previous label and color.
        if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 2) {
            tv_jiesuan_text.setText("待结算");
            mTvJiesuanPrice.setTextColor(getResources().getColor(R.color.color_fc));
        }
        if (bean.getOrderStatus() == 3) {
            tv_jiesuan_text.setText("结余");
            mTvJiesuanPrice.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        // An empty remark shows "无". getBillRemark must not be null here, because equals is called
        // on it.
        mTvNode.setText(bean.getBillRemark().equals("") ? "无" : bean.getBillRemark());
        mDepotAdapter.setNewData(bean.getStorehouseList());
        // Images arrive as a JSON array string. A null parse result or an empty list hides the
        // grid.
        List<String> imgs = JSONArray.parseArray(bean.getBillImgs(), String.class);
        if (imgs != null && !imgs.isEmpty()) {
            image_rv.setVisibility(View.VISIBLE);
            mImageAdapter.setNewData(imgs);
        } else {
            image_rv.setVisibility(View.GONE);
        }
        // Requested for both bill kinds, with the numeric id turned into a string, so id 42 is
        // sent as "42".
        mPresenter.getGoodsList2(mBean.getId() + "");
        // After an edit the screen opens on the warehouse list, as the first branch of the
        // ll_ck_switch toggle does. Setting type1 false makes the next switch tap return to the
        // goods layout.
        if (RxSPTool.getString(this, "purchase_edit").equals("1")) {
            mLlLayout.setVisibility(View.GONE);
            mRv1.setVisibility(View.VISIBLE);
            mTvCkSwitch.setText("商品列表");
            type1 = false;
        }
        RxSPTool.putString(this, "purchase_edit", "0");
    }

    /**
     * Flattens the bill into LitePal rows for the edit screen. Each warehouse gets one
     * PurchaseDepotBean whose list field holds one PurchaseInfoBean JSON per goods line. Each
     * goods line is also saved as a TransferEditOldBean whose depot field holds the same
     * quantities as StockBean JSON. All rows carry mText_type, and go_edit deletes older rows with
     * that tag first.
     */
    private void saveData(PurchaseDepotList1Bean bean) {
        List<PurchaseDepotBean> data = new ArrayList<>();
        for (PurchaseDepotList1Bean.StorehouseListBean bean1 : bean.getStorehouseList()) {
            PurchaseDepotBean addBean = new PurchaseDepotBean();
            addBean.setDepot_id(bean1.getStorehouseId() + "");
            addBean.setDepot_name(bean1.getStorehouseName());
            addBean.setType(mText_type);
            // Holds each goods line as JSON text. list.toString() later joins the lines inside
            // brackets separated by commas, which JSONArray.parseArray can read back as an array.
            List<String> list = new ArrayList<>();
            for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean bean2 : bean1.getGoodsList()) {
                PurchaseInfoBean dataBean = new PurchaseInfoBean();
                dataBean.setLevelMoney1(bean2.getLevel1DiscountMoney());
                dataBean.setLevelMoney2(bean2.getLevel2DiscountMoney());
                dataBean.setLevelMoney3(bean2.getLevel3DiscountMoney());
                dataBean.setLastPrice(bean2.getLastPrice());
                dataBean.setStatus(bean2.isStatus());
                dataBean.setDepot_id(bean1.getStorehouseId() + "");
                dataBean.setDepot_name(bean1.getStorehouseName());
                dataBean.setGoods_id(bean2.getGoodsId() + "");
                dataBean.setGoods_img(bean2.getGoodsMainImg());
                dataBean.setGoods_name(bean2.getGoodsName());
                dataBean.setGoods_order(bean2.getGoodsNo());
                dataBean.setGoods_price(bean2.getGoodsPrice());
                dataBean.setColorIsTop(bean2.isColorIsTop());
                // A line is colour-locked if any of the three level flags is set, and size-locked
                // in the same way. For example, only the level 2 colour flag set still gives
                // lock_color true.
                boolean lock_color = bean2.isLevel1BlockColor();
                if (bean2.isLevel2BlockColor()) {
                    lock_color = true;
                }
                if (bean2.isLevel3BlockColor()) {
                    lock_color = true;
                }
                boolean lock_size = bean2.isLevel1Blocksize();
                if (bean2.isLevel2Blocksize()) {
                    lock_size = true;
                }
                if (bean2.isLevel3Blocksize()) {
                    lock_size = true;
                }
                dataBean.setLock_color(lock_color);
                dataBean.setLock_size(lock_size);
                List<PurchaseInfoBean.SizeParentListBean> parentList = new ArrayList<>();
                List<StockBean.SizeParentListBean> parentList1 = new ArrayList<>();

                for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean bean3 : bean2.getSpecList()) {
                    // total_num stays 0, so each parent entry starts with num 0 and the quantities
                    // live only in its size entries.
                    int total_num = 0;
                    StringBuilder sb = new StringBuilder(bean3.getParentName());
                    PurchaseInfoBean.SizeParentListBean parentListBean = new PurchaseInfoBean.SizeParentListBean();
                    StockBean.SizeParentListBean parentListBean1 = new StockBean.SizeParentListBean();

                    parentListBean.setNum(total_num);
                    parentListBean.setName(bean3.getParentName());
                    parentListBean.setId(bean3.getParentId());

                    parentListBean1.setNum(total_num);
                    parentListBean1.setName(bean3.getParentName());
                    parentListBean1.setId(bean3.getParentId());

                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeLists = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> sizeLists1 = new ArrayList<>();

                    // Each child size is copied into both the PurchaseInfoBean tree and the
                    // StockBean tree, with its selected count, id, and enable and select flags.
                    // Sizes named "空" are skipped in both trees.
                    for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean data1 : bean3.getChildrenList()) {
                        if (!data1.getChildrenlName().equals("空")) {
                            sb.append("-").append(data1.getChildrenlName());
                            PurchaseInfoBean.SizeParentListBean.SizeListBean bean4 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                            bean4.setNum(data1.getSelectNum());
                            bean4.setId(data1.getChildrenlId());
                            bean4.setSizeName(data1.getChildrenlName());
                            bean4.setEnable(data1.isIsEnable());
                            bean4.setSelect(data1.isSelect());

                            StockBean.SizeParentListBean.SizeListBean bean5 = new StockBean.SizeParentListBean.SizeListBean();
                            bean5.setNum(data1.getSelectNum());
                            bean5.setId(data1.getChildrenlId());
                            bean5.setSizeName(data1.getChildrenlName());
                            bean5.setEnable(data1.isIsEnable());
                            bean5.setSelect(data1.isSelect());

                            sizeLists.add(bean4);
                            sizeLists1.add(bean5);
                            sb = new StringBuilder(bean3.getParentName());
                        }
                    }
                    parentListBean.setSizeList(sizeLists);
                    parentList.add(parentListBean);

                    parentListBean1.setSizeList(sizeLists1);
                    parentList1.add(parentListBean1);
                }
                dataBean.setSizeParentList(parentList);
                Gson gson = new Gson();
                // The JSON string built here is what ends up in the warehouse row's list field.
                list.add(gson.toJson(dataBean));

                StockBean stockBean = new StockBean();
                stockBean.setSizeParentList(parentList1);

                // goods_del starts false and depot holds the StockBean JSON, so the edit screen
                // gets the bill's original quantities for each warehouse.
                TransferEditOldBean beanData = new TransferEditOldBean();
                beanData.setGoods_id(bean2.getGoodsId() + "");
                beanData.setGoods_name(bean2.getGoodsName());
                beanData.setGoods_code(bean2.getGoodsNo());
                beanData.setGoods_del(false);
                beanData.setColorIsTop(bean2.isColorIsTop());
                beanData.setDepot_id(bean1.getStorehouseId() + "");
                Gson gson1 = new Gson();
                beanData.setDepot(gson1.toJson(stockBean));
                beanData.setGoods_price(bean2.getGoodsPrice());
                beanData.setType(mText_type);
                // Saved one row at a time inside the loop, while the warehouse rows are saved
                // together by saveAll after the loop.
                beanData.save();
            }
            addBean.setList(list.toString());
            data.add(addBean);
        }
        LitePal.saveAll(data);

    }

    /**
     * Replaces the goods rows in mRv2 with the presenter's list.
     */
    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean bean) {
        mGoodsAdapter.setNewData(bean.getGoodsList());
    }

    /**
     * Presenter messages come as "code--text". The exact text "修改退款" follows a payment change and
     * triggers a reload. A leading "0" means a check passed, which opens the delete confirmation
     * when isDel is set and the bottom menu otherwise. Anything else shows the text part, so
     * "1--msg" toasts "msg".
     */
    @Override
    public void showMessage(String message) {
        String[] msql = message.split("--");
        if (message.equals("修改退款")) {
            mBottomPopup.dismiss();
            mPresenter.getDepotList2(getIntent().getStringExtra("id"));
        } else if (msql[0].equals("0")) {
            if (isDel)
                show_del();
            else
                mBottomPopup.showPopupWindow();
        } else {
            ToastTip.show(this, msql[1]);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);

    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    /**
     * One handler serves every button. The formal edit, delete, print and operation cases read
     * mBean, so they act on the bill from the last loadDepotList1.
     */
    @OnClick({R.id.ll_ck_switch, R.id.tv_ck_show, R.id.tv_ck_edit, R.id.tv_ck_del, R.id.ll_operating, R.id.tv_ck_formal_edit, R.id.tv_ck_formal_del, R.id.tv_ck_formal_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Editing is gated by a server check, and the menu opens only when showMessage sees a
            // "0" reply.
            case R.id.tv_ck_formal_edit:
                isDel = false;
                mPresenter.checkPurchaseBillCanChange(mBean.getId() + "");
                break;
            // Deletion takes two stages. order_is_del checks with code 4, then a "0" reply opens
            // show_del, whose confirm button sends order_del with the same code.
            case R.id.tv_ck_formal_del:
                isDel = true;
                mPresenter.order_is_del(mBean.getId() + "", 4);
                break;
            // Same steps as the print button in go_to_print: build the PrintBean from mBean, then
            // open PrintActivity with type 6.
            case R.id.tv_ck_formal_print:
                PrintBean bean1 = go_print();
                Intent intent = new Intent(this, PrintActivity.class);
                intent.putExtra("print_list", bean1);
                intent.putExtra("id", mBean.getId() + "");
                intent.putExtra("type", 6);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.ll_operating:
                OperatingActivity.open(this, "采购退货单", mBean.getId() + "");
                break;
            case R.id.tv_ck_edit:
                go_edit();
                break;
            // Toggles between the goods layout and the warehouse list, and type1 records which one
            // is showing.
            case R.id.ll_ck_switch:
                if (type1) {
                    mLlLayout.setVisibility(View.GONE);
                    mRv1.setVisibility(View.VISIBLE);
                    mTvCkSwitch.setText("商品列表");
                    type1 = false;
                } else {
                    mLlLayout.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.GONE);
                    mTvCkSwitch.setText("仓库列表");
                    type1 = true;
                }
                break;
            // Temporary bills are deleted after a confirm that cannot be dismissed, passing both
            // the bill id and its task id.
            case R.id.tv_ck_del:
                new QMUIDialog.MessageDialogBuilder(this)
                        .setCanceledOnTouchOutside(false).setCancelable(false)
                        .setMessage("确定删除退货单?")

                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                mPresenter.delPurchase(mBean.getId() + "", mBean.getTaskId() + "");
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
            // The first tap expands every goods row and the next tap collapses them. show_type
            // flips before the loop, so each row receives its inverse.
            case R.id.tv_ck_show:
                if (show_type) {
                    mTvCkShow.setText("收起全部商品明细");
                    show_type = false;
                } else {
                    mTvCkShow.setText("展开全部商品明细");
                    show_type = true;
                }
                for (PurchaseGoodsList1Bean.GoodsListBean bean : mGoodsAdapter.getData()) {
                    bean.setShow(!show_type);
                }
                mGoodsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the PrintBean for this bill. It first repeats saveData's conversion of mBean into
     * per-warehouse JSON lists, also saving a TransferEditOldBean per goods line, but keeps the
     * warehouse rows in memory. It then parses each list back and merges the lines by goods id
     * into live3. A goods item held in two warehouses therefore prints once, with summed sizes and
     * counts. The LinkedHashMap keeps the order in which goods ids first appear.
     */
    private PrintBean go_print() {
        List<PurchaseDepotBean> data = new ArrayList<>();

        for (PurchaseDepotList1Bean.StorehouseListBean bean1 : mBean.getStorehouseList()) {
            PurchaseDepotBean addBean = new PurchaseDepotBean();
            addBean.setDepot_id(bean1.getStorehouseId() + "");
            addBean.setDepot_name(bean1.getStorehouseName());
            addBean.setType(mText_type);
            List<String> list = new ArrayList<>();
            for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean bean2 : bean1.getGoodsList()) {
                PurchaseInfoBean dataBean = new PurchaseInfoBean();
                dataBean.setLevelMoney1(bean2.getLevel1DiscountMoney());
                dataBean.setLevelMoney2(bean2.getLevel2DiscountMoney());
                dataBean.setLevelMoney3(bean2.getLevel3DiscountMoney());
                dataBean.setLastPrice(bean2.getLastPrice());
                dataBean.setDepot_id(bean1.getStorehouseId() + "");
                dataBean.setDepot_name(bean1.getStorehouseName());
                dataBean.setGoods_id(bean2.getGoodsId() + "");
                dataBean.setGoods_img(bean2.getGoodsMainImg());
                dataBean.setGoods_name(bean2.getGoodsName());
                dataBean.setGoods_order(bean2.getGoodsNo());
                dataBean.setGoods_price(bean2.getGoodsPrice());
                dataBean.setColorIsTop(bean2.isColorIsTop());
                boolean lock_color = bean2.isLevel1BlockColor();
                if (bean2.isLevel2BlockColor()) {
                    lock_color = true;
                }
                if (bean2.isLevel3BlockColor()) {
                    lock_color = true;
                }
                boolean lock_size = bean2.isLevel1Blocksize();
                if (bean2.isLevel2Blocksize()) {
                    lock_size = true;
                }
                if (bean2.isLevel3Blocksize()) {
                    lock_size = true;
                }
                dataBean.setLock_color(lock_color);
                dataBean.setLock_size(lock_size);
                List<PurchaseInfoBean.SizeParentListBean> parentList = new ArrayList<>();
                List<StockBean.SizeParentListBean> parentList1 = new ArrayList<>();

                for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean bean3 : bean2.getSpecList()) {
                    int total_num = 0;
                    StringBuilder sb = new StringBuilder(bean3.getParentName());
                    PurchaseInfoBean.SizeParentListBean parentListBean = new PurchaseInfoBean.SizeParentListBean();
                    StockBean.SizeParentListBean parentListBean1 = new StockBean.SizeParentListBean();

                    parentListBean.setNum(total_num);
                    parentListBean.setName(bean3.getParentName());
                    parentListBean.setId(bean3.getParentId());

                    parentListBean1.setNum(total_num);
                    parentListBean1.setName(bean3.getParentName());
                    parentListBean1.setId(bean3.getParentId());

                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeLists = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> sizeLists1 = new ArrayList<>();

                    for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean data1 : bean3.getChildrenList()) {
                        KLog.e(data1.isSelect());
                        if (!data1.getChildrenlName().equals("空")) {
                            sb.append("-").append(data1.getChildrenlName());
                            PurchaseInfoBean.SizeParentListBean.SizeListBean bean4 = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                            bean4.setNum(data1.getSelectNum());
                            bean4.setId(data1.getChildrenlId());
                            bean4.setSizeName(data1.getChildrenlName());
                            bean4.setEnable(data1.isIsEnable());
                            bean4.setSelect(data1.isSelect());

                            StockBean.SizeParentListBean.SizeListBean bean5 = new StockBean.SizeParentListBean.SizeListBean();
                            bean5.setNum(data1.getSelectNum());
                            bean5.setId(data1.getChildrenlId());
                            bean5.setSizeName(data1.getChildrenlName());
                            bean5.setEnable(data1.isIsEnable());
                            bean5.setSelect(data1.isSelect());

                            sizeLists.add(bean4);
                            sizeLists1.add(bean5);
                            sb = new StringBuilder(bean3.getParentName());
                        }
                    }
                    parentListBean.setSizeList(sizeLists);
                    parentList.add(parentListBean);
                    parentListBean1.setSizeList(sizeLists1);

                    parentList1.add(parentListBean1);
                }
                dataBean.setSizeParentList(parentList);
                Gson gson = new Gson();
                list.add(gson.toJson(dataBean));

                StockBean stockBean = new StockBean();
                stockBean.setSizeParentList(parentList1);

                TransferEditOldBean beanData = new TransferEditOldBean();
                beanData.setGoods_id(bean2.getGoodsId() + "");
                beanData.setGoods_name(bean2.getGoodsName());
                beanData.setGoods_code(bean2.getGoodsNo());
                beanData.setGoods_del(false);
                beanData.setColorIsTop(bean2.isColorIsTop());
                beanData.setDepot_id(bean1.getStorehouseId() + "");
                Gson gson1 = new Gson();
                beanData.setDepot(gson1.toJson(stockBean));
                beanData.setGoods_price(bean2.getGoodsPrice());
                beanData.setType(mText_type);
                beanData.save();
            }
            addBean.setList(list.toString());
            data.add(addBean);
        }
        // Second phase: turn the per-warehouse JSON lists into print lines keyed by goods id.
        List<PrintBean.ListBean> goods_list = new ArrayList<>();
        LinkedHashMap<String, PrintBean.ListBean> live3 = new LinkedHashMap<>();
        for (PurchaseDepotBean bean : data) {
            // A list that parses to null or to an empty list is skipped, so a warehouse without
            // goods adds nothing.
            List<PurchaseInfoBean> newData1 = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (newData1 != null && !newData1.isEmpty()) {
                for (PurchaseInfoBean bean1 : newData1) {
                    KLog.e(bean1.toString());
                    // A goods id already seen in an earlier warehouse is merged into that line,
                    // and a new id builds a fresh line in the else branch.
                    if (live3.get(bean1.getGoods_id()) != null) {
                        int chengshu = 0;

                        PrintBean.ListBean future_live = live3.get(bean1.getGoods_id());

                        List<PrintBean.ListBean.SpecListBean> specList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean bean2 : bean1.getSizeParentList()) {
                            List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();
                            // A parent with a single size is added with the size as the spec name
                            // and the parent as the child, summed with the quantity already
                            // printed for the same size and parent.
                            if (bean2.getSizeList().size() == 1) {
                                String sizeName = bean2.getSizeList().get(0).getSizeName();
                                int num = bean2.getSizeList().get(0).getNum();
                                chengshu += num;
                                for (PrintBean.ListBean.SpecListBean bean4 : future_live.getSpecList()) {
                                    if (sizeName.equals(bean4.getParentName())) {
                                        for (PrintBean.ListBean.SpecListBean.ChildrenListBean bean5 : bean4.getChildrenList()) {
                                            if (bean2.getName().equals(bean5.getChildrenlName())) {
                                                num += bean5.getSelectNum();
                                            }
                                        }
                                    }
                                }
                                PrintBean.ListBean.SpecListBean.addChildIfAbsent(specList, sizeName, bean2.getName(), num);
                            } else {

                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean3 : bean2.getSizeList()) {
                                    // Only enabled and selected sizes count here. Each is summed
                                    // with the quantity the earlier line holds for the same parent
                                    // and size, so an earlier Red S of 2 and a new Red S of 1 give
                                    // a child S of 3.
                                    if (bean3.isEnable() && bean3.isSelect()) {
                                        chengshu += bean3.getNum();
                                        int future_live_num = 0;
                                        for (PrintBean.ListBean.SpecListBean bean4 : future_live.getSpecList()) {
                                            if (bean2.getName().equals(bean4.getParentName())) {
                                                for (PrintBean.ListBean.SpecListBean.ChildrenListBean bean5 : bean4.getChildrenList()) {
                                                    if (bean3.getSizeName().equals(bean5.getChildrenlName())) {
                                                        future_live_num += bean5.getSelectNum();
                                                    }
                                                }

                                            }
                                        }

                                        int sum = future_live_num + bean3.getNum();
                                        childrenList.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(bean3.getSizeName(), sum));
                                    }
                                }
                                if (!childrenList.isEmpty()) {
                                    specList.add(new PrintBean.ListBean.SpecListBean(bean2.getName(), childrenList));
                                }

                            }
                        }
                        // Sizes found only on the earlier line are carried over.
                        for (PrintBean.ListBean.SpecListBean bean4 : future_live.getSpecList()) {
                            for (PrintBean.ListBean.SpecListBean.ChildrenListBean bean5 : bean4.getChildrenList()) {
                                PrintBean.ListBean.SpecListBean.addChildIfAbsent(specList, bean4.getParentName(), bean5.getChildrenlName(), bean5.getSelectNum());
                            }
                        }
                        future_live.setSpecList(specList);
                        // The earlier count is kept and only this warehouse's pieces are added, so
                        // in the Red S case the count goes from 2 to 2 + 1 = 3.
                        future_live.setOrder_count(future_live.getOrder_count() + chengshu);
                        // The unit price becomes this warehouse line's price.
                        future_live.setOrder_prcie(new BigDecimal(bean1.getGoods_price()));
                        // The total becomes the previous total plus this count times price, in
                        // BigDecimal. At 50 each that is 100 + 3 × 50 = 250.
                        future_live.setOrder_total(future_live.getOrder_total().add(new BigDecimal(bean1.getGoods_price()).multiply(new BigDecimal(chengshu))));
                        live3.put(bean1.getGoods_id(), future_live);

                    } else {
                        // For a new goods id, multi-size parents go straight into specList.
                        // Single-size parents are regrouped in number1 under their size name, with
                        // the parent name as the child, so parents that share one size print as
                        // one spec.
                        int chengshu = 0;
                        LinkedHashMap<String, PrintBean.ListBean.SpecListBean> number1 = new LinkedHashMap<>();
                        PrintBean.ListBean live1 = new PrintBean.ListBean();
                        List<PrintBean.ListBean.SpecListBean> specList = new ArrayList<>();
                        for (int i = 0; i < bean1.getSizeParentList().size(); i++) {
                            PurchaseInfoBean.SizeParentListBean sizeParentListBean = bean1.getSizeParentList().get(i);
                            List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = bean1.getSizeParentList().get(i).getSizeList();
                            List<PrintBean.ListBean.SpecListBean.ChildrenListBean> specList1 = new ArrayList<>();
                            if (bean1.getSizeParentList().get(i).getSizeList().size() == 1) {
                                // A second parent with the same single size is appended to the
                                // existing group. Red F 2 and Blue F 3 become spec F with children
                                // Red 2 and Blue 3.
                                if (number1.get(sizeParentListBean.getSizeList().get(0).getSizeName()) != null) {
                                    PrintBean.ListBean.SpecListBean live6 = number1.get(sizeParentListBean.getSizeList().get(0).getSizeName());
                                    List<PrintBean.ListBean.SpecListBean.ChildrenListBean> children1 = live6.getChildrenList();
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean2 : sizeList) {
                                        if (bean2.isEnable() && bean2.isSelect()) {
                                            children1.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(sizeParentListBean.getName(), bean2.getNum()));
                                        }
                                    }
                                    live6.setChildrenList(children1);
                                    number1.put(sizeParentListBean.getSizeList().get(0).getSizeName(), live6);

                                } else {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean2 : sizeList) {
                                        if (bean2.isEnable() && bean2.isSelect()) {
                                            specList1.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(sizeParentListBean.getName(), bean2.getNum()));

                                        }
                                    }
                                    PrintBean.ListBean.SpecListBean live6 = new PrintBean.ListBean.SpecListBean(sizeParentListBean.getSizeList().get(0).getSizeName(), specList1);
                                    live6.setChildrenList(specList1);
                                    number1.put(sizeParentListBean.getSizeList().get(0).getSizeName(), live6);
                                    KLog.e(number1.toString());
                                }

                            } else {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean2 : sizeList) {
                                    if (bean2.isEnable() && bean2.isSelect()) {
                                        specList1.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(bean2.getSizeName(), bean2.getNum()));

                                    }
                                }
                                if (!specList1.isEmpty()) {
                                    specList.add(new PrintBean.ListBean.SpecListBean(sizeParentListBean.getName(), specList1));
                                }

                            }
                        }
                        KLog.e(number1.toString());
                        // Size-grouped specs are appended after the parent specs, in the order
                        // their size names first appeared.
                        if (!number1.isEmpty()) {
                            for (String str : number1.keySet()) {
                                specList.add(number1.get(str));

                            }
                        }
                        // The piece count is the sum over every child. Red S 2, Red M 1 and an F
                        // group of 5 give 8, and the total is price times count, so 8 pieces at 50
                        // give 400.
                        for (PrintBean.ListBean.SpecListBean bean2 : specList) {
                            for (PrintBean.ListBean.SpecListBean.ChildrenListBean bean3 : bean2.getChildrenList()) {
                                chengshu += bean3.getSelectNum();
                            }

                        }
                        live1.setSpecList(specList);
                        live1.setOrder_name(bean1.getGoods_name());
                        live1.setOrder_num(bean1.getGoods_order());
                        live1.setOrder_count(chengshu);
                        live1.setOrder_prcie(new BigDecimal(bean1.getGoods_price()));
                        live1.setOrder_total(new BigDecimal(bean1.getGoods_price()).multiply(new BigDecimal(chengshu)));

                        live3.put(bean1.getGoods_id(), live1);
                    }
                }
            }
        }
        // Print lines follow the first-appearance order that live3 keeps.
        for (String str : live3.keySet()) {
            goods_list.add(live3.get(str));
        }
        // The bill total and the real amount have "¥" and ".00" removed, so "¥120.00" becomes
        // "120" while "¥120.50" stays "120.50". After this, getAmountReal must parse as a
        // BigDecimal.
        PrintBean bean = new PrintBean(mTvNum2.getText().toString(), "采购退货单", RxSPTool.getString(this, "sales_name"), RxSPTool.getString(this, "sales_phone"), mBean.getBusinessTime(), mBean.getPurchaseNum(), mTvPrice.getText().toString().replaceAll("¥", "").replaceAll("\\.00",""), new BigDecimal(mBean.getAmountReal().replaceAll("¥", "").replaceAll("\\.00","")), new BigDecimal(0), goods_list);
        return bean;
    }

    /**
     * Rewrites the edit rows for mText_type. Deleting the tagged rows from all three tables before
     * saveData keeps data from an earlier edit out. The edit screen then opens with the bill's
     * supplier, id, type, image JSON, business time and remark.
     */
    private void go_edit() {
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        saveData(mBean);
        Intent intent = new Intent(this, PurchaseReturnEditActivity.class);
        intent.putExtra("title", mBean.getSuppliersName());
        intent.putExtra("edit_id", mBean.getId());
        intent.putExtra("type", mType);
        intent.putExtra("imageList", mBean.getBillImgs());
        intent.putExtra("time", mBean.getBusinessTime());
        intent.putExtra("note", mBean.getBillRemark());
        ArmsUtils.startActivity(intent);

    }

    /**
     * Contract callbacks that this screen leaves with empty bodies.
     */
    @Override
    public void loadDepotList(List<InventoryBean> data) {

    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean data) {

    }

    /**
     * Shows a dialog with print and clear choices. Print builds the PrintBean and opens
     * PrintActivity with type 6, as the formal print button does. Clear closes the draft screen
     * and then this one.
     */
    private void go_to_print() {
        QMUIDialog dialog = new QMUIDialog.CustomDialogBuilder(this).setLayout(R.layout.popupwindow_print).setCanceledOnTouchOutside(true).create();
        dialog.findViewById(R.id.tv_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog can open from initData before the bill arrives. A tap at that point
                // does nothing and leaves the dialog open.
                if (mBean == null) {
                    return;
                }
                dialog.dismiss();
                PrintBean live1 = go_print();
                Intent intent = new Intent(PurchaseReturnDetailActivity.this, PrintActivity.class);
                intent.putExtra("print_list", live1);
                intent.putExtra("id", mBean.getId() + "");
                intent.putExtra("type", 6);
                ArmsUtils.startActivity(intent);
            }
        });
        dialog.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the cached DraftActivity first, then this screen.
                CacheActivityUtils.finishSingleActivityByClass(DraftActivity.class);
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reached only from showMessage after order_is_del has replied "0". Confirming sends the
     * delete with the same code 4 the check used.
     */
    private void show_del() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("单据商品库存数量、账目信息、统计数据均会发生变化，确定要删除吗?")
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mPresenter.order_del(mBean.getId() + "", 4);
                        dialog.dismiss();
                    }
                })
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .show();
    }

    /**
     * Removes the rows that saveData and go_print saved under this mText_type, plus
     * TransferEditNew1Bean rows with the same tag, so they do not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
    }
}
