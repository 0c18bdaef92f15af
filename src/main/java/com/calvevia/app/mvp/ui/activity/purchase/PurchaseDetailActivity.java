/*
 * Shows a single purchase bill fetched by the "id" intent extra, with a layout for temporary bills
 * ("type" "1") and one for formal bills (any other "type"). initData picks the presenter requests
 * by type, and the answers arrive through the contract callbacks, chiefly loadDepotList1, which
 * stores the bill in mBean and fills the adapters. The edit, print, pay and delete actions all
 * read mBean, so they can work only after that first callback. Edit and print rebuild the bill's
 * goods as LitePal rows tagged with mText_type, and go_edit and onDestroy clear those rows. The
 * presenter reports check results as "--" separated strings, which showMessage turns into popups,
 * dialogs or toasts.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.luck.picture.lib.entity.LocalMedia;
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
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean.SizeParentListBean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.RelatedBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;
import com.calvevia.app.mvp.ui.activity.DraftActivity;
import com.calvevia.app.mvp.ui.activity.OperatingActivity;
import com.calvevia.app.mvp.ui.activity.PayMentDetailsActivity;
import com.calvevia.app.mvp.ui.activity.SalesPayActivity;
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
import com.calvevia.app.widget.RelatedPop;
import com.calvevia.app.widget.SelectPayPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * 采购单明细
 */
public class PurchaseDetailActivity extends BaseActivity<PurchaseTaskPresenter> implements PurchaseTaskContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num2)
    TextView mTvNum2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_num1)
    TextView mTvNum1;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_wipe_price)
    TextView mTvWipePrice;
    @BindView(R.id.tv_jiesuan_price)
    TextView mTvJiesuanPrice;
    @BindView(R.id.tv_shifu_price)
    TextView mTvShifuPrice;
    /**
     * Tapping this row swaps between mLlLayout and the storehouse list mRv1; the type1 field
     * records which one the next tap will show.
     */
    @BindView(R.id.ll_ck_switch)
    LinearLayout mLlCkSwitch;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    /**
     * Holds the goods view; it is visible while type1 is true and hidden while the storehouse list
     * mRv1 is shown.
     */
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    /**
     * Label of the expand or collapse all toggle for goods details, driven by the show_type field.
     */
    @BindView(R.id.tv_ck_show)
    TextView mTvCkShow;
    /**
     * Shown only when the loaded bill reports isTrace; it then holds the trace amount, trace
     * discount and trace date.
     */
    @BindView(R.id.ll_collectionLayout)
    LinearLayout mLlCollectionLayout;
    /**
     * Final visibility is set at the end of initData. The intent extra "canjump" and the stored
     * "stop_status" flag decide it, after the authority check.
     */
    @BindView(R.id.ll_formal)
    LinearLayout mLlFormal;
    @BindView(R.id.ll_wipeLayout)
    LinearLayout mLlWipeLayout;
    @BindView(R.id.ll_shifuLayout)
    LinearLayout mLlShifuLayout;
    /**
     * Delete bar, shown only when the authority string contains "ALL" or "1705".
     */
    @BindView(R.id.llt_show_del)
    LinearLayout llt_show_del;
    /**
     * Action bar for temporary bills, shown only for type "1" with a matching authority code.
     */
    @BindView(R.id.ll_temporary)
    LinearLayout mLlTemporary;
    @BindView(R.id.tv_collection_time)
    TextView mTvCollectionTime;
    @BindView(R.id.tv_business_time)
    TextView mTvBusinessTime;
    @BindView(R.id.ll_operating)
    LinearLayout mLlOperating;
    @BindView(R.id.tv_node)
    TextView mTvNode;
    @BindView(R.id.rv3)
    RecyclerView mRv3;
    /**
     * Lists each payment method with a nonzero amount. It is hidden when all five amounts are
     * zero.
     */
    @BindView(R.id.tv_pay_style)
    TextView mTvPayStyle;
    @BindView(R.id.image_rv)
    RecyclerView image_rv;
    @BindView(R.id.tv_collection_price)
    TextView mTvCollectionPrice;
    /**
     * Related bills section. loadDepotList1 shows it when the bill has related numbers, and
     * showMessage hides it on the two bill-type messages.
     */
    @BindView(R.id.ll_related_layout)
    LinearLayout ll_related_layout;
    /**
     * Label whose text and whose mTvJiesuanPrice colour depend on the bill's order status.
     */
    @BindView(R.id.tv_jiesuan_text)
    TextView tv_jiesuan_text;
    /**
     * Two-choice popup created in initData: "1" opens the edit screen and "2" opens the payment
     * popup. showMessage shows it when an edit check answers "0".
     */
    private Bottom1Popup mBottomPopup;
    /**
     * Storehouse rows of the bill; tapping a child view toggles that row's expanded flag.
     */
    private PurchaseDepot1Adapter mDepotAdapter;
    private ImageAdapter mImageAdapter;
    /**
     * Related purchase bill numbers as plain strings; tapping one opens another copy of this
     * screen for that bill.
     */
    private PurchaseRelatedAdapter mRelatedAdapter;

    /**
     * Supplies the layout resource to the base activity, which inflates it.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_detail;
    }


    /**
     * Dagger builds the component with a module wrapping this view and injects the presenter, so
     * mPresenter is ready only after this runs.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPurchaseTaskComponent
                .builder()
                .appComponent(appComponent)
                .purchaseTaskModule(new PurchaseTaskModule(this))
                .build()
                .inject(this);
    }

    /**
     * Goods list shown in mRv2, filled by loadGoodsList1.
     */
    private PurchaseGoods1Adapter mGoodsAdapter;
    /**
     * Bill kind from the "type" extra: "1" selects the temporary layout and its requests, any
     * other value the formal ones.
     */
    private String mType;
    /**
     * Read from shared preferences; used as the "type" column value that scopes every LitePal row
     * this screen writes and deletes.
     */
    private String mText_type;
    /**
     * Bill number, set in loadDepotList1 and passed as "order" to SalesPayActivity.
     */
    private String mBillNo;
    /**
     * Null until the user picks the pay option in mBottomPopup. onResume refreshes it, and
     * showMessage dismisses it after a payment change.
     */
    private SelectPayPopup mSelectPayPopup;

    /**
     * Sets up the top bar and status bar, starts the loads for the bill type, wires the four lists
     * and the popups, then decides which action bars are visible.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "采购单明细");
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // The caller must supply "type", because mType is dereferenced with equals right below and
        // again in later callbacks.
        mType = getIntent().getStringExtra("type");
        // "pay_detail" defaults to true, so unless a caller passes false, every cached
        // SalesAddBean row is deleted. The pay popup later reads these rows and sends them with a
        // payment change.
        if (getIntent().getBooleanExtra("pay_detail", true)) {
            LitePal.deleteAll(SalesAddBean.class);
        }
        // With "print_type" set, the print-or-close dialog opens at once. Its print button does
        // nothing until loadDepotList1 has stored mBean.
        if (getIntent().getBooleanExtra("print_type", false)) {
            go_to_print();
        }
        // Temporary bills request their depot and goods lists right away. Formal bills show their
        // extra rows and request only depot list 2; their goods are requested later from
        // loadDepotList1 via getGoodsList2.
        if (mType.equals("1")) {
            mPresenter.getDepotList1(getIntent().getStringExtra("id"));
            mPresenter.getGoodsList1(getIntent().getStringExtra("id"));
        } else {
            mTvBusinessTime.setVisibility(View.VISIBLE);
            mLlWipeLayout.setVisibility(View.VISIBLE);
            mLlShifuLayout.setVisibility(View.VISIBLE);
            mLlOperating.setVisibility(View.VISIBLE);
            mPresenter.getDepotList2(getIntent().getStringExtra("id"));
        }
        mText_type = RxSPTool.getString(this, "text_type");
        mDepotAdapter = new PurchaseDepot1Adapter(R.layout.item_purchase_depot_detail1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mDepotAdapter);

        // Flips the expanded flag of the tapped storehouse row and redraws the whole list, not
        // just that row.
        mDepotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mDepotAdapter.getData().get(position).setShow(!mDepotAdapter.getData().get(position).isShow());
                mDepotAdapter.notifyDataSetChanged();
            }
        });
        mGoodsAdapter = new PurchaseGoods1Adapter(R.layout.item_purchase_depot_detail2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mGoodsAdapter);
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mGoodsAdapter.getData().get(position).setShow(!mGoodsAdapter.getData().get(position).isShow());
                mGoodsAdapter.notifyDataSetChanged();
            }
        });
        mRelatedAdapter = new PurchaseRelatedAdapter(R.layout.item_purchase_related1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv3, mRelatedAdapter);
        // Each related item is a display string; removing the "采购单:" prefix leaves the id passed
        // to a new copy of this activity, opened as a formal bill with type "2".
        mRelatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PurchaseDetailActivity.this, PurchaseDetailActivity.class);
                intent.putExtra("id", mRelatedAdapter.getData().get(position).replace("采购单:", ""));
                intent.putExtra("type", "2");
                ArmsUtils.startActivity(intent);
            }
        });

        mImageAdapter = new ImageAdapter(R.layout.item_images);
        RecyclerViewHelper.initRecyclerViewG(this, image_rv, mImageAdapter, 3);
        // Wraps every image path in a LocalMedia so the preview can page through all images,
        // starting at the tapped position.
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<LocalMedia> lists = new ArrayList<>();
                for (String s : mImageAdapter.getData()) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(s);
                    lists.add(localMedia);
                }
                startPreview(lists, position);
            }
        });
        // The 2 passed to Bottom1Popup is its own option, not an index. Choice "1" edits the bill,
        // and choice "2" builds the payment popup.
        mBottomPopup = new Bottom1Popup(this, 2);
        mBottomPopup.setListener(new Bottom1Popup.OnListener() {
            @Override
            public void onItemClick(String string) {
                if (string.equals("1")) {
                    go_edit();
                }
                if (string.equals("2")) {
                    // The popup gets the bill total and the discount with the "¥" sign removed; it
                    // needs mBean loaded, because setEditPrice below reads the current payment
                    // amounts.
                    mSelectPayPopup = new SelectPayPopup(PurchaseDetailActivity.this, mTvPrice.getText().toString().replace("¥", ""), mTvWipePrice.getText().toString().replaceAll("¥", ""), "采购");
                    mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                        @Override
                        public void onItemClick(String zfb, String wx, String yhk, String xianjin, String qita, String xiaoji, String num) {
                            // Cached SalesAddBean rows become two parallel JSON arrays of sales
                            // ids and bill numbers. With no rows, both are sent as empty strings.
                            List<SalesAddBean> lists = LitePal.findAll(SalesAddBean.class);
                            String distrubute_ids = "", bill_ids = "";
                            if (!lists.isEmpty()) {
                                JSONArray distrubute_id = new JSONArray();
                                JSONArray bill_id = new JSONArray();
                                for (SalesAddBean bean : lists) {
                                    distrubute_id.add(bean.getSales_id());
                                    bill_id.add(bean.getBillNo());
                                }
                                distrubute_ids = distrubute_id.toJSONString();
                                bill_ids = bill_id.toJSONString();
                            }
                            // Sends the salesperson id from preferences, the bill id and the
                            // amounts from the popup. Success comes back as the "修改付款" message,
                            // which dismisses the popup and reloads the bill.
                            mPresenter.changeMoney(RxSPTool.getString(PurchaseDetailActivity.this, "sales_id"), mBean.getId() + "", zfb, wx, xianjin, yhk, qita, xiaoji, num, distrubute_ids, bill_ids);
                            mSelectPayPopup.dismiss();
                        }

                        // This callback opens the separate payment screen with the cached rows,
                        // sales type 2 and this bill's number.
                        @Override
                        public void onItemClick() {
                            Intent intent = new Intent(PurchaseDetailActivity.this, SalesPayActivity.class);
                            intent.putExtra("list", (Serializable) LitePal.findAll(SalesAddBean.class));
                            intent.putExtra("salesType", 2);
                            intent.putExtra("order", mBillNo);
                            startActivity(intent);
                        }
                    });
                    // Prefills the five payment fields from the loaded bill, in the order WeChat,
                    // Alipay, bank card, cash, other.
                    mSelectPayPopup.setEditPrice(mBean.getWxPay() + "", mBean.getAliPay() + "", mBean.getBankPay() + "", mBean.getCashPay() + "", mBean.getOtherPay() + "");
                    mSelectPayPopup.showPopupWindow();
                }
            }
        });
        // Each check below is a substring test on the whole authority string, so "ALL" grants
        // every section.
        String authority = getAuthority(this);
        if (mType.equals("1")) {
            if (authority.contains("1701") || authority.contains("1702") || authority.contains("ALL"))
                mLlTemporary.setVisibility(View.VISIBLE);
        } else {
            // For formal bills the authority check may show mLlFormal here, but the canjump and
            // stop_status checks at the end of initData set it again.
            if (authority.contains("1703") || authority.contains("2102") || authority.contains("ALL"))
                mLlFormal.setVisibility(View.VISIBLE);
        }
        if (authority.contains("ALL") || authority.contains("1705")) {
            llt_show_del.setVisibility(View.VISIBLE);
        }


        // This runs after the authority check and overrides it. mLlFormal ends up visible only
        // when "canjump" is 1 (default 0) and the stored "stop_status" flag is true; for example
        // canjump 1 with stop_status false leaves it hidden.
        if (getIntent().getIntExtra("canjump",0)==1){
            mLlFormal.setVisibility(View.VISIBLE);
        }else {
            mLlFormal.setVisibility(View.GONE);
        }
        if (!RxSPTool.getBoolean(this,"stop_status")){
            mLlFormal.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSelectPayPopup != null) {
            mSelectPayPopup.setData();
        }
        // purchase_edit is "1" after an edit, so the bill is reloaded on return. The formal branch
        // asks for its goods from loadDepotList1, which has the bill id (the flag may still be "1"
        // from an edit elsewhere when this screen first opens, before any bill is loaded).
        if (RxSPTool.getString(this, "purchase_edit").equals("1")) {
            if (mType.equals("1")) {
                mPresenter.getDepotList1(getIntent().getStringExtra("id"));
                mPresenter.getGoodsList1(getIntent().getStringExtra("id"));
            } else {
                mPresenter.getDepotList2(getIntent().getStringExtra("id"));
            }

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


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The bill last delivered by loadDepotList1. It stays null until then, and edit, print, pay,
     * delete and the related-bill popups all read it.
     */
    private PurchaseDepotList1Bean mBean;

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean bean) {
        hideLoading();
        mBean = bean;
        mTvName.setText("供应商: " + bean.getSuppliersName());
        tv_time.setText("创建时间: " + bean.getCreateTime());
        mTvNum1.setText(bean.getPurchaseNum() + "");
        mTvPrice.setText("¥" + bean.getPurchaseMoney());
        mBillNo = bean.getBillNo();
        // Temporary bills show their sub-index as the number; formal bills show the bill number,
        // which go_print later copies from this view.
        if (mType.equals("1")) {
            mTvNum2.setText(bean.getSubIndex());
        } else {
            mTvNum2.setText(bean.getBillNo());
            mTvWipePrice.setText(bean.getPreferential());
            mTvJiesuanPrice.setText(bean.getUnOverMoney());
            // Amount paid is the numeric sum of the five payment fields before "¥" is prefixed.
            // For example, WeChat 10 and cash 5, others 0, give 15.
            mTvShifuPrice.setText("¥" + (bean.getWxPay() + bean.getAliPay() + bean.getBankPay() + bean.getCashPay() + bean.getOtherPay()));
            // Only nonzero methods are listed. Every entry after WeChat starts with three spaces,
            // so with WeChat at 0 and cash at 5, the text begins with spaces before the cash
            // entry.
            StringBuilder builders = new StringBuilder();
            if (bean.getWxPay() != 0)
                builders.append("微信: ¥").append(bean.getWxPay());
            if (bean.getAliPay() != 0)
                builders.append("   支付宝: ¥").append(bean.getAliPay());
            if (bean.getBankPay() != 0)
                builders.append("   银行卡: ¥").append(bean.getBankPay());
            if (bean.getCashPay() != 0)
                builders.append("   现金: ¥").append(bean.getCashPay());
            if (bean.getOtherPay() != 0)
                builders.append("   其他: ¥").append(bean.getOtherPay());
            // With no nonzero method the label is hidden. No branch here shows it again, so it
            // stays hidden if a later reload brings amounts.
            if (builders.toString().isEmpty()) {
                mTvPayStyle.setVisibility(View.GONE);
            }
            mTvPayStyle.setText(builders.toString());
            mTvBusinessTime.setText("业务时间: " + bean.getBusinessTime());
            // The related numbers come as a JSON array text and are parsed into plain strings for
            // the related adapter.
            if (!TextUtils.isEmpty(bean.getRelevancePurchaseBillNos())) {
                ll_related_layout.setVisibility(View.VISIBLE);
                mRelatedAdapter.setNewData(JSONArray.parseArray(bean.getRelevancePurchaseBillNos(), String.class));
            }
        }
        // Trace data is shown only when the bill is flagged; otherwise the section keeps its
        // layout visibility.
        if (mBean.isTrace()) {
            mLlCollectionLayout.setVisibility(View.VISIBLE);
            mTvCollectionPrice.setText("追款金额:" + bean.getTraceMoney() + "    抹零:" + bean.getTracePreferential());
            mTvCollectionTime.setText("时间:" + bean.getTraceDate());
        }
        // Status 1 or 2 labels the balance as pending settlement in one colour, and status 3 as a
        // surplus in another. Any other status leaves the label and colour unchanged.
        if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 2) {
            tv_jiesuan_text.setText("待结算");
            mTvJiesuanPrice.setTextColor(getResources().getColor(R.color.color_fc));
        }
        if (bean.getOrderStatus() == 3) {
            tv_jiesuan_text.setText("结余");
            mTvJiesuanPrice.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        // An empty remark shows "无"; the remark is compared with equals, so it must not be null.
        mTvNode.setText(bean.getBillRemark().equals("") ? "无" : bean.getBillRemark());
        mDepotAdapter.setNewData(bean.getStorehouseList());
        // Images come as a JSON array text of paths. A null parse result or an empty list hides
        // the image grid.
        List<String> lists = JSONArray.parseArray(bean.getBillImgs(), String.class);
        if (lists != null && !lists.isEmpty()) {
            image_rv.setVisibility(View.VISIBLE);
            mImageAdapter.setNewData(lists);
        } else {
            image_rv.setVisibility(View.GONE);
        }
        // Requested for both bill types, using the id from the loaded bill, not the intent's id.
        mPresenter.getGoodsList2(mBean.getId() + "");
        // When returning from an edit, the screen switches to the storehouse list and sets type1
        // so the next toggle goes back to goods. The flag is then reset to "0" so later resumes do
        // not reload.
        if (RxSPTool.getString(this, "purchase_edit").equals("1")) {
            mLlLayout.setVisibility(View.GONE);
            mRv1.setVisibility(View.VISIBLE);
            mTvCkSwitch.setText("商品列表");
            type1 = false;
        }
        RxSPTool.putString(PurchaseDetailActivity.this, "purchase_edit", "0");
    }

    /**
     * 将单据数据存入本地数据库，供编辑页使用
     */
    private void saveData(PurchaseDepotList1Bean bean) {
        List<PurchaseDepotBean> beans = new ArrayList<>();
        for (PurchaseDepotList1Bean.StorehouseListBean item : bean.getStorehouseList()) {
            PurchaseDepotBean depotBean = new PurchaseDepotBean();
            depotBean.setDepot_id(item.getStorehouseId() + "");
            depotBean.setDepot_name(item.getStorehouseName());
            depotBean.setType(mText_type);
            List<String> list = new ArrayList<>();
            for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean goodsListBean : item.getGoodsList()) {
                PurchaseInfoBean infoBean = new PurchaseInfoBean();
                infoBean.setLevelMoney1(goodsListBean.getLevel1DiscountMoney());
                infoBean.setLevelMoney2(goodsListBean.getLevel2DiscountMoney());
                infoBean.setLevelMoney3(goodsListBean.getLevel3DiscountMoney());
                infoBean.setLastPrice(goodsListBean.getLastPrice());
                infoBean.setStatus(goodsListBean.isStatus());
                infoBean.setDepot_id(item.getStorehouseId() + "");
                infoBean.setDepot_name(item.getStorehouseName());
                infoBean.setGoods_id(goodsListBean.getGoodsId() + "");
                infoBean.setGoods_img(goodsListBean.getGoodsMainImg());
                infoBean.setGoods_name(goodsListBean.getGoodsName());
                infoBean.setGoods_order(goodsListBean.getGoodsNo());
                infoBean.setGoods_price(goodsListBean.getGoodsPrice());
                infoBean.setColorIsTop(goodsListBean.isColorIsTop());
                // A goods item has locked colours if any of its three levels blocks colour. The
                // same rule applies to sizes below.
                boolean lockColor = goodsListBean.isLevel1BlockColor();
                if (goodsListBean.isLevel2BlockColor()) {
                    lockColor = true;
                }
                if (goodsListBean.isLevel3BlockColor()) {
                    lockColor = true;
                }

                boolean lockSize = goodsListBean.isLevel1Blocksize();
                if (goodsListBean.isLevel2Blocksize()) {
                    lockSize = true;
                }
                if (goodsListBean.isLevel3Blocksize()) {
                    lockSize = true;
                }

                infoBean.setLock_color(lockColor);
                infoBean.setLock_size(lockSize);

                // Every spec parent is built twice with the same values, once for PurchaseInfoBean
                // and once for StockBean. Parent quantities start at 0 and only the sizes carry
                // counts.
                List<SizeParentListBean> sizeParentListBeans = new ArrayList<>();
                List<StockBean.SizeParentListBean> sizeParentListBeans_two = new ArrayList<>();
                for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean specListBean : goodsListBean.getSpecList()) {
                    StringBuilder id = new StringBuilder(specListBean.getParentName());
                    SizeParentListBean sizeParentListBean = new SizeParentListBean();
                    StockBean.SizeParentListBean sizeParentListBean_two = new StockBean.SizeParentListBean();
                    sizeParentListBean.setNum(0);
                    sizeParentListBean.setName(specListBean.getParentName());
                    sizeParentListBean.setId(specListBean.getParentId());
                    sizeParentListBean_two.setNum(0);
                    sizeParentListBean_two.setName(specListBean.getParentName());
                    sizeParentListBean_two.setId(specListBean.getParentId());
                    List<SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans_two = new ArrayList<>();
                    for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                        // Children named "空" are skipped. A parent whose children are all skipped
                        // is still added, with an empty size list.
                        if (!childrenListBean.getChildrenlName().equals("空")) {
                            id.append("-").append(childrenListBean.getChildrenlName());
                            SizeParentListBean.SizeListBean sizeListBean = new SizeParentListBean.SizeListBean();
                            StockBean.SizeParentListBean.SizeListBean sizeListBean_two = new StockBean.SizeParentListBean.SizeListBean();
                            sizeListBean_two.setNum(childrenListBean.getSelectNum());
                            sizeListBean.setNum(childrenListBean.getSelectNum());
                            sizeListBean.setId(childrenListBean.getChildrenlId());
                            sizeListBean.setSizeName(childrenListBean.getChildrenlName());
                            sizeListBean.setEnable(childrenListBean.isIsEnable());
                            sizeListBean.setSelect(childrenListBean.isSelect());
                            sizeListBean_two.setId(childrenListBean.getChildrenlId());
                            sizeListBean_two.setSizeName(childrenListBean.getChildrenlName());
                            sizeListBean_two.setEnable(childrenListBean.isIsEnable());
                            sizeListBean_two.setSelect(childrenListBean.isSelect());
                            sizeListBeans.add(sizeListBean);
                            sizeListBeans_two.add(sizeListBean_two);
                            id = new StringBuilder(specListBean.getParentName());
                        }
                    }
                    sizeParentListBean.setSizeList(sizeListBeans);
                    sizeParentListBeans.add(sizeParentListBean);

                    sizeParentListBean_two.setSizeList(sizeListBeans_two);
                    sizeParentListBeans_two.add(sizeParentListBean_two);

                }
                infoBean.setSizeParentList(sizeParentListBeans);
                // Each goods item is stored as its JSON text. List.toString joins them as "[a,
                // b]", which is a valid JSON array because each element is a JSON object, and
                // go_print parses it back that way.
                list.add(new Gson().toJson(infoBean));

                StockBean goodsSizeBean = new StockBean();
                goodsSizeBean.setSizeParentList(sizeParentListBeans_two);
                TransferEditOldBean transferEditOldBean = new TransferEditOldBean();
                transferEditOldBean.setGoods_id(goodsListBean.getGoodsId() + "");
                transferEditOldBean.setGoods_name(goodsListBean.getGoodsName());
                transferEditOldBean.setGoods_code(goodsListBean.getGoodsNo());
                transferEditOldBean.setGoods_del(false);
                transferEditOldBean.setColorIsTop(goodsListBean.isColorIsTop());
                transferEditOldBean.setDepot_id(item.getStorehouseId() + "");
                // The StockBean copy of the spec tree is kept as JSON text in the depot field.
                transferEditOldBean.setDepot(new Gson().toJson(goodsSizeBean));
                transferEditOldBean.setGoods_price(goodsListBean.getGoodsPrice());
                transferEditOldBean.setType(mText_type);
                transferEditOldBean.save();

            }
            depotBean.setList(list.toString());
            beans.add(depotBean);
        }
        // Storehouse rows are written here, after all TransferEditOldBean rows have been saved one
        // by one inside the loop.
        LitePal.saveAll(beans);
    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean bean) {
        mGoodsAdapter.setNewData(bean.getGoodsList());
    }

    @Override
    public void showMessage(@NonNull String message) {
        String[] messages = message.split("--");
        // Success of changeMoney: close the payment popup and reload the formal bill.
        if (message.equals("修改付款")) {
            mSelectPayPopup.dismiss();
            mPresenter.getDepotList2(getIntent().getStringExtra("id"));
            return;
        }
        // These two exact texts only hide the related bills section.
        if (message.equals("采购单") || message.equals("付款单")) {
            ll_related_layout.setVisibility(View.GONE);
            return;
        }
        // isDel tells which check answered: the delete button sets it true and the formal edit
        // button sets it false. It therefore selects the delete confirmation or the edit-and-pay
        // popup.
        if (messages[0].equals("0")) {
            if (isDel) {
                show_del();
            } else {
                mBottomPopup.showPopupWindow();
            }
        } else {
            if (messages[0].contains("1202")) {
                // The second part is a JSON object whose "billType" and "billNo" describe the one
                // linked bill. It is shown as a single entry in a popup that the back key cannot
                // close.
                JSONObject jsonObject = JSONObject.parseObject(messages[1]);
                int billType = (int) jsonObject.get("billType");
                String billNo = (String) jsonObject.get("billNo");
                List<RelatedBean> relatedBeans = new ArrayList<>();
                relatedBeans.add(new RelatedBean(billNo, billNo));
                RelatedPop relatedPop = new RelatedPop(this, 1202, relatedBeans);
                relatedPop.setBackPressEnable(false);
                relatedPop.showPopupWindow();
                relatedPop.isDel(isDel);
                relatedPop.setText(billType);
                relatedPop.setListener(new RelatedPop.OnListener() {
                    // The single-argument callback cancels the link through cancel1 with this
                    // bill's id.
                    @Override
                    public void onItemClick(String s) {
                        mPresenter.cancel1(mBean.getId() + "");

                    }

                    @Override
                    public void onItemClick(String s, String id) {
                        // Bill type 1 opens the payment details by number with an empty id. Bill
                        // type 2 opens that purchase bill as formal; for any other type only the
                        // popup closes.
                        if (billType == 1) {
                            Intent intent = new Intent(PurchaseDetailActivity.this, PayMentDetailsActivity.class);
                            intent.putExtra("paymentBillId", "");
                            intent.putExtra("paymentBillNo", id);
                            startActivity(intent);
                        }
                        if (billType == 2) {
                            Intent intent = new Intent(PurchaseDetailActivity.this, PurchaseDetailActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", "2");
                            ArmsUtils.startActivity(intent);
                        }
                        relatedPop.dismiss();
                    }
                });
            } else if (messages[0].contains("1203")) {
                // The second part is a JSON array of related bill numbers. Each one is shown, and
                // tapping one opens it as a formal purchase bill.
                List<String> strings = JSONArray.parseArray(messages[1], String.class);
                List<RelatedBean> rights = new ArrayList<>();
                for (String s : strings) {
                    rights.add(new RelatedBean(s, s));
                }
                RelatedPop relatedPop = new RelatedPop(this, 1203, rights);
                relatedPop.setBackPressEnable(false);
                relatedPop.showPopupWindow();
                relatedPop.isDel(isDel);
                relatedPop.setListener(new RelatedPop.OnListener() {
                    @Override
                    public void onItemClick(String s) {
                        // Cancels the links through cancel2 for this bill with the fixed argument
                        // 1.
                        mPresenter.cancel2(mBean.getId() + "", 1);
                        KLog.e(s);
                    }

                    @Override
                    public void onItemClick(String s, String id) {
                        Intent intent = new Intent(PurchaseDetailActivity.this, PurchaseDetailActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", "2");
                        ArmsUtils.startActivity(intent);
                        relatedPop.dismiss();
                    }
                });
            } else {
                ToastTip.show(PurchaseDetailActivity.this, messages[1]);
            }

        }
    }

    /**
     * True means the next tap on the switch row shows the storehouse list; loadDepotList1 sets it
     * false when it switches views after an edit.
     */
    private boolean type1 = true;
    /**
     * True means goods details are collapsed, so the next tap expands all of them.
     */
    private boolean show_type = true;
    /**
     * Set just before order_is_del (true) or checkPurchaseBillCanChange (false); showMessage reads
     * it to choose the follow-up.
     */
    private boolean isDel = false;

    @OnClick({R.id.ll_ck_switch, R.id.ll_operating, R.id.tv_ck_edit, R.id.tv_ck_del, R.id.tv_ck_show, R.id.tv_ck_formal_print, R.id.tv_ck_formal_del, R.id.tv_ck_formal_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_formal_del:
                isDel = true;
                // Asks whether the bill may be deleted, with kind 3. An answer of "0" opens the
                // delete confirmation.
                mPresenter.order_is_del(mBean.getId() + "", 3);
                break;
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
            case R.id.tv_ck_formal_edit:
                isDel = false;
                // Asks whether the bill may be changed. An answer of "0" shows the popup offering
                // edit or payment.
                mPresenter.checkPurchaseBillCanChange(mBean.getId() + "");
                break;
            case R.id.ll_operating:
                OperatingActivity.open(this, "采购单", mBean.getId() + "");
                break;
            case R.id.tv_ck_edit:
                go_edit();
                break;
            case R.id.tv_ck_formal_print:
                // Builds the merged print data, then opens the print screen with the bill id and
                // print type 5.
                PrintBean printBean = go_print();
                Intent intent = new Intent(PurchaseDetailActivity.this, PrintActivity.class);
                intent.putExtra("print_list", printBean);
                intent.putExtra("id", mBean.getId() + "");
                intent.putExtra("type", 5);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_ck_show:
                if (show_type) {
                    mTvCkShow.setText("收起全部商品明细");
                    show_type = false;
                } else {
                    mTvCkShow.setText("展开全部商品明细");
                    show_type = true;
                }
                // Every goods item gets the same expanded flag, the opposite of show_type after
                // the flip.
                for (PurchaseGoodsList1Bean.GoodsListBean item : mGoodsAdapter.getData()) {
                    item.setShow(!show_type);
                }
                mGoodsAdapter.notifyDataSetChanged();
                break;
            // The dialog cannot be dismissed by tapping outside or pressing back. Confirming sends
            // the bill id and its task id.
            case R.id.tv_ck_del:
                new QMUIDialog.MessageDialogBuilder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除采购单?")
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
                        }).show();
        }
    }

    /**
     * Builds the same storehouse and goods data as saveData, including saving TransferEditOldBean
     * rows. It then merges goods across storehouses by goods id, keeping the order in which goods
     * first appear, and returns them with the bill header in a PrintBean.
     */
    private PrintBean go_print() {
        List<PurchaseDepotBean> beans = new ArrayList<>();
        for (PurchaseDepotList1Bean.StorehouseListBean item : mBean.getStorehouseList()) {
            PurchaseDepotBean depotBean = new PurchaseDepotBean();
            depotBean.setDepot_id(item.getStorehouseId() + "");
            depotBean.setDepot_name(item.getStorehouseName());
            depotBean.setType(mText_type);
            List<String> list = new ArrayList<>();
            for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean goodsListBean : item.getGoodsList()) {
                PurchaseInfoBean infoBean = new PurchaseInfoBean();
                infoBean.setLevelMoney1(goodsListBean.getLevel1DiscountMoney());
                infoBean.setLevelMoney2(goodsListBean.getLevel2DiscountMoney());
                infoBean.setLevelMoney3(goodsListBean.getLevel3DiscountMoney());
                infoBean.setLastPrice(goodsListBean.getLastPrice());
                infoBean.setDepot_id(item.getStorehouseId() + "");
                infoBean.setDepot_name(item.getStorehouseName());
                infoBean.setGoods_id(goodsListBean.getGoodsId() + "");
                infoBean.setGoods_img(goodsListBean.getGoodsMainImg());
                infoBean.setGoods_name(goodsListBean.getGoodsName());
                infoBean.setGoods_order(goodsListBean.getGoodsNo());
                infoBean.setGoods_price(goodsListBean.getGoodsPrice());
                infoBean.setColorIsTop(goodsListBean.isColorIsTop());
                boolean lockColor = goodsListBean.isLevel1BlockColor();
                if (goodsListBean.isLevel2BlockColor()) {
                    lockColor = true;
                }
                if (goodsListBean.isLevel3BlockColor()) {
                    lockColor = true;
                }

                boolean lockSize = goodsListBean.isLevel1Blocksize();
                if (goodsListBean.isLevel2Blocksize()) {
                    lockSize = true;
                }
                if (goodsListBean.isLevel3Blocksize()) {
                    lockSize = true;
                }

                infoBean.setLock_color(lockColor);
                infoBean.setLock_size(lockSize);
                List<SizeParentListBean> sizeParentListBeans = new ArrayList<>();
                List<StockBean.SizeParentListBean> sizeParentListBeans_two = new ArrayList<>();
                for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean specListBean : goodsListBean.getSpecList()) {
                    StringBuilder id = new StringBuilder(specListBean.getParentName());
                    SizeParentListBean sizeParentListBean = new SizeParentListBean();
                    StockBean.SizeParentListBean sizeParentListBean_two = new StockBean.SizeParentListBean();
                    sizeParentListBean.setNum(0);
                    sizeParentListBean.setName(specListBean.getParentName());
                    sizeParentListBean.setId(specListBean.getParentId());
                    sizeParentListBean_two.setNum(0);
                    sizeParentListBean_two.setName(specListBean.getParentName());
                    sizeParentListBean_two.setId(specListBean.getParentId());
                    List<SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans_two = new ArrayList<>();
                    for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                        KLog.e(childrenListBean.isSelect());
                        if (!childrenListBean.getChildrenlName().equals("空")) {
                            id.append("-").append(childrenListBean.getChildrenlName());
                            SizeParentListBean.SizeListBean sizeListBean = new SizeParentListBean.SizeListBean();
                            sizeListBean.setNum(childrenListBean.getSelectNum());
                            sizeListBean.setId(childrenListBean.getChildrenlId());
                            sizeListBean.setSizeName(childrenListBean.getChildrenlName());
                            sizeListBean.setEnable(childrenListBean.isIsEnable());
                            sizeListBean.setSelect(childrenListBean.isSelect());

                            StockBean.SizeParentListBean.SizeListBean sizeListBean_two = new StockBean.SizeParentListBean.SizeListBean();
                            sizeListBean_two.setNum(childrenListBean.getSelectNum());
                            sizeListBean_two.setId(childrenListBean.getChildrenlId());
                            sizeListBean_two.setSizeName(childrenListBean.getChildrenlName());
                            sizeListBean_two.setEnable(childrenListBean.isIsEnable());
                            sizeListBean_two.setSelect(childrenListBean.isSelect());
                            sizeListBeans.add(sizeListBean);
                            sizeListBeans_two.add(sizeListBean_two);
                            id = new StringBuilder(specListBean.getParentName());
                        }
                    }
                    sizeParentListBean.setSizeList(sizeListBeans);
                    sizeParentListBeans.add(sizeParentListBean);

                    sizeParentListBean_two.setSizeList(sizeListBeans_two);
                    sizeParentListBeans_two.add(sizeParentListBean_two);
                }
                infoBean.setSizeParentList(sizeParentListBeans);
                list.add(new Gson().toJson(infoBean));


                StockBean goodsSizeBean = new StockBean();
                goodsSizeBean.setSizeParentList(sizeParentListBeans_two);
                TransferEditOldBean transferEditOldBean = new TransferEditOldBean();
                transferEditOldBean.setGoods_id(goodsListBean.getGoodsId() + "");
                transferEditOldBean.setGoods_name(goodsListBean.getGoodsName());
                transferEditOldBean.setGoods_code(goodsListBean.getGoodsNo());
                transferEditOldBean.setGoods_del(false);
                transferEditOldBean.setColorIsTop(goodsListBean.isColorIsTop());
                transferEditOldBean.setDepot_id(item.getStorehouseId() + "");
                transferEditOldBean.setDepot(new Gson().toJson(goodsSizeBean));
                transferEditOldBean.setGoods_price(goodsListBean.getGoodsPrice());
                transferEditOldBean.setType(mText_type);
                transferEditOldBean.save();
            }
            // Same JSON array text as saveData, kept in memory only, since these storehouse rows
            // are never saved.
            depotBean.setList(list.toString());
            beans.add(depotBean);
        }


        // Keyed by goods id, so goods appearing in several storehouses become one print row.
        List<PrintBean.ListBean> listBeans = new ArrayList<>();
        LinkedHashMap<String, PrintBean.ListBean> hashMap = new LinkedHashMap<>();
        for (PurchaseDepotBean bean : beans) {
            List<PurchaseInfoBean> list = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (list != null && !list.isEmpty()) {
                for (PurchaseInfoBean item : list) {
                    KLog.e(item.toString());
                    // Goods already seen in an earlier storehouse are merged into the existing
                    // print row.
                    if (hashMap.get(item.getGoods_id()) != null) {
                        PrintBean.ListBean listBean = hashMap.get(item.getGoods_id());
                        List<PrintBean.ListBean.SpecListBean> specListBeans = new ArrayList<>();
                        int count = 0;
                        for (SizeParentListBean parentListBean : item.getSizeParentList()) {
                            List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
                            // A single-size parent is stored transposed: the size name becomes the
                            // spec heading and the parent name becomes the child label. Its earlier
                            // quantity is summed in and it joins any heading with the same size
                            // name, with no enable/select check. Its quantity is added to count.
                            if (parentListBean.getSizeList().size() == 1) {
                                String sizeName = parentListBean.getSizeList().get(0).getSizeName();
                                int num = parentListBean.getSizeList().get(0).getNum();
                                count += num;
                                for (PrintBean.ListBean.SpecListBean gg : listBean.getSpecList()) {
                                    if (sizeName.equals(gg.getParentName())) {
                                        for (PrintBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : gg.getChildrenList()) {
                                            if (parentListBean.getName().equals(childrenListBean.getChildrenlName())) {
                                                num += childrenListBean.getSelectNum();
                                            }
                                        }
                                    }
                                }
                                PrintBean.ListBean.SpecListBean.addChildIfAbsent(specListBeans, sizeName, parentListBean.getName(), num);
                            } else {
                                // Multi-size parents keep only enabled, selected sizes. Each
                                // size's quantity is added to any earlier quantity for the same
                                // parent and size. For example, 2 of size M under Red earlier plus
                                // 3 now gives 5, and count grows by 3.
                                for (SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                    if (sizeListBean.isEnable() && sizeListBean.isSelect()) {
                                        count += sizeListBean.getNum();
                                        int num = 0;
                                        for (PrintBean.ListBean.SpecListBean gg : listBean.getSpecList()) {
                                            if (parentListBean.getName().equals(gg.getParentName())) {
                                                for (PrintBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : gg.getChildrenList()) {
                                                    if (sizeListBean.getSizeName().equals(childrenListBean.getChildrenlName())) {
                                                        num += childrenListBean.getSelectNum();
                                                    }
                                                }
                                            }
                                        }
                                        num += sizeListBean.getNum();
                                        childrenListBeans.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getSizeName(), num));
                                    }
                                }
                                // A parent with no selected sizes adds no heading.
                                if (!childrenListBeans.isEmpty()) {
                                    specListBeans.add(new PrintBean.ListBean.SpecListBean(parentListBean.getName(), childrenListBeans));
                                }
                            }
                        }
                        // The row's specs are replaced by the list built for this storehouse, after
                        // sizes found only on the earlier row are carried over into it.
                        for (PrintBean.ListBean.SpecListBean gg : listBean.getSpecList()) {
                            for (PrintBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : gg.getChildrenList()) {
                                PrintBean.ListBean.SpecListBean.addChildIfAbsent(specListBeans, gg.getParentName(), childrenListBean.getChildrenlName(), childrenListBean.getSelectNum());
                            }
                        }
                        listBean.setSpecList(specListBeans);
                        // Row count grows by this storehouse's quantity, for example 5 plus 3
                        // gives 8.
                        listBean.setOrder_count(listBean.getOrder_count() + count);
                        listBean.setOrder_prcie(new BigDecimal(item.getGoods_price()));
                        // The total grows by count times unit price, computed in BigDecimal. For
                        // example, a total of 50 plus 4 pieces at "12.5" gives 100. The unit price
                        // shown is that of the last storehouse merged.
                        listBean.setOrder_total(new BigDecimal(listBean.getOrder_total().toString()).add(new BigDecimal(item.getGoods_price()).multiply(new BigDecimal(count))));
                        hashMap.put(item.getGoods_id(), listBean);
                    } else {
                        // First sight of a goods item. Single-size parents are grouped under their
                        // size name, so Red and Blue, each with only size F, give one heading F
                        // with children Red and Blue. Multi-size parents go straight into the spec
                        // list.
                        LinkedHashMap<String, PrintBean.ListBean.SpecListBean> specListBeanHashMap = new LinkedHashMap<>();
                        PrintBean.ListBean listBean = new PrintBean.ListBean();
                        List<PrintBean.ListBean.SpecListBean> specListBeans = new ArrayList<>();
                        for (int index = 0; index < item.getSizeParentList().size(); index++) {
                            SizeParentListBean listBean1 = item.getSizeParentList().get(index);
                            List<SizeParentListBean.SizeListBean> sizeListBeans = item.getSizeParentList().get(index).getSizeList();
                            List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
                            // A grouped heading is created even when none of its sizes is enabled
                            // and selected, so it can have no children.
                            if (item.getSizeParentList().get(index).getSizeList().size() == 1) {
                                if (specListBeanHashMap.get(listBean1.getSizeList().get(0).getSizeName()) != null) {
                                    PrintBean.ListBean.SpecListBean specListBean = specListBeanHashMap.get(listBean1.getSizeList().get(0).getSizeName());
                                    List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeanList = specListBean.getChildrenList();
                                    for (SizeParentListBean.SizeListBean z : sizeListBeans) {
                                        if (z.isEnable() && z.isSelect()) {
                                            childrenListBeanList.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(listBean1.getName(), z.getNum()));
                                        }
                                    }
                                    specListBean.setChildrenList(childrenListBeanList);
                                    specListBeanHashMap.put(listBean1.getSizeList().get(0).getSizeName(), specListBean);
                                } else {
                                    for (SizeParentListBean.SizeListBean sizeListBean : sizeListBeans) {
                                        if (sizeListBean.isEnable() && sizeListBean.isSelect()) {
                                            childrenListBeans.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(listBean1.getName(), sizeListBean.getNum()));
                                        }
                                    }
                                    PrintBean.ListBean.SpecListBean specListBean = new PrintBean.ListBean.SpecListBean(listBean1.getSizeList().get(0).getSizeName(), childrenListBeans);
                                    specListBean.setChildrenList(childrenListBeans);
                                    specListBeanHashMap.put(listBean1.getSizeList().get(0).getSizeName(), specListBean);
                                    KLog.e(specListBeanHashMap.toString());
                                }
                            } else {
                                for (SizeParentListBean.SizeListBean sizeListBean : sizeListBeans) {
                                    if (sizeListBean.isEnable() && sizeListBean.isSelect()) {
                                        childrenListBeans.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getSizeName(), sizeListBean.getNum()));
                                    }
                                }
                                // Multi-size parents with no enabled, selected size are left out.
                                if (!childrenListBeans.isEmpty())
                                    specListBeans.add(new PrintBean.ListBean.SpecListBean(listBean1.getName(), childrenListBeans));
                            }
                        }
                        KLog.e(specListBeanHashMap.toString());
                        // Grouped single-size headings are appended after all multi-size headings,
                        // in the order their size names first appeared.
                        if (!specListBeanHashMap.isEmpty()) {
                            for (String s : specListBeanHashMap.keySet()) {
                                specListBeans.add(specListBeanHashMap.get(s));
                            }
                        }
                        // Quantity is the sum over every child in the built specs; for example,
                        // children of 2 and 3 give 5.
                        int count = 0;
                        for (PrintBean.ListBean.SpecListBean specListBean : specListBeans) {
                            for (PrintBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                                count += childrenListBean.getSelectNum();
                            }
                        }
                        listBean.setSpecList(specListBeans);
                        listBean.setOrder_name(item.getGoods_name());
                        listBean.setOrder_num(item.getGoods_order());
                        listBean.setOrder_count(count);
                        listBean.setOrder_prcie(new BigDecimal(item.getGoods_price()));
                        // Total equals count times the goods price string read as a BigDecimal. For
                        // example, 3 pieces at "20" give 60.
                        listBean.setOrder_total(new BigDecimal(item.getGoods_price()).multiply(new BigDecimal(count)));
                        hashMap.put(item.getGoods_id(), listBean);
                    }
                }
            }
        }
        // Print rows follow the first-appearance order kept by the LinkedHashMap.
        for (String key : hashMap.keySet()) {
            listBeans.add(hashMap.get(key));
        }
        // The price text has "¥" and ".00" removed, so "¥120.00" becomes "120". The real amount
        // and the discount are stripped the same way and must then be numeric text, or the
        // BigDecimal constructor throws NumberFormatException.
        return new PrintBean(mTvNum2.getText().toString(), "采购单", RxSPTool.getString(this, "sales_name"), RxSPTool.getString(this, "sales_phone"), mBean.getBusinessTime(), mBean.getPurchaseNum(),
                mTvPrice.getText().toString().replaceAll("¥", "").replaceAll("\\.00", ""),
                new BigDecimal(mBean.getAmountReal().replaceAll("¥", "").replaceAll("\\.00", "")),
                new BigDecimal(mBean.getPreferential().replaceAll("¥", "").replaceAll("\\.00", "")),
                listBeans);

    }

    /**
     * Clears the three cached tables for this mText_type, rewrites them from mBean, and opens the
     * edit screen with the supplier name, id, type, images, business time and remark.
     */
    public void go_edit() {
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        saveData(mBean);
        Intent intent = new Intent(PurchaseDetailActivity.this, PurchaseEditActivity.class);
        intent.putExtra("title", mBean.getSuppliersName());
        intent.putExtra("edit_id", mBean.getId());
        intent.putExtra("type", mType);
        intent.putExtra("imageList", mBean.getBillImgs());
        intent.putExtra("time", mBean.getBusinessTime());
        intent.putExtra("note", mBean.getBillRemark());
        ArmsUtils.startActivity(intent);
    }

    /**
     * Offers print or close. Print does nothing while mBean is still null and leaves the dialog
     * open. Close finishes any DraftActivity instance and this screen.
     */
    private void go_to_print() {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(this);
        QMUIDialog dialog = builder.setLayout(R.layout.popupwindow_print).setCanceledOnTouchOutside(true).create();
        TextView tv_print = dialog.findViewById(R.id.tv_print);
        tv_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBean == null) {
                    return;
                }
                dialog.dismiss();
                PrintBean printBean = go_print();
                Intent intent = new Intent(PurchaseDetailActivity.this, PrintActivity.class);
                intent.putExtra("print_list", printBean);
                intent.putExtra("id", mBean.getId() + "");
                intent.putExtra("type", 5);
                ArmsUtils.startActivity(intent);
            }
        });

        TextView tv_clear = dialog.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheActivityUtils.finishSingleActivityByClass(DraftActivity.class);
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Final delete confirmation, reached only after order_is_del answers "0". Unlike the temporary
     * delete dialog, it can be dismissed outside or with back.
     */
    private void show_del() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("单据商品库存数量、账目信息、统计数据均会发生变化，确定要删除吗?")
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .addAction("确定", (dialog, index) -> {
                    mPresenter.order_del(mBean.getId() + "", 3);
                    dialog.dismiss();
                })
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
    }


    /**
     * Contract callbacks for list, preview and supplier data are left empty here, because this
     * screen never requests that data.
     */
    @Override
    public void loadDepotList(List<InventoryBean> beans) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean beans) {

    }

    @Override
    public void loadPurchaseData(List<PurchaseListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void loadPurchaseMoreData(List<PurchaseListBean.DataBean.ListBean> listBeans) {

    }


    @Override
    public void loadSupplierData(ClientBean.DataBean dataBean) {

    }

    @Override
    public void loadSupplierMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> listBeans) {

    }
}
