/*
 * Shows one sales return bill and lets the user edit, pay out, print or delete it, depending on
 * the "type" extra. In mode "1" it asks the presenter for getDepotList1 and getGoodsList1; in any
 * other mode it asks for getDepotList2. In both modes the presenter answers through
 * loadDepotList1, which stores the bill in mBean and then requests getGoodsList2 with the bill id.
 * Edit, delete, print, refund and operation-log actions all read mBean, so they depend on that
 * callback having run. Editing copies the bill into LitePal rows tagged with the cached text_type,
 * and onDestroy deletes rows with that tag. Printing merges the bill into one PrintBean row per
 * goods id.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;
import com.calvevia.app.mvp.ui.activity.DraftActivity;
import com.calvevia.app.mvp.ui.activity.OperatingActivity;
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

public class MarketReturnDetailActivity extends BaseActivity<MarketReturnTaskPresenter> implements MarketReturnTaskContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_ck_show)
    TextView mTvCkShow;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_num1)
    TextView mTvNum1;
    /**
     * Its text with "¥" removed is the refund total handed to SelectPayPopup and the total printed
     * by go_print.
     */
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Holds the sub-index in mode "1" and the bill number otherwise; go_print prints this text as
     * the document number.
     */
    @BindView(R.id.tv_num2)
    TextView mTvNum2;
    @BindView(R.id.tv_business_time)
    TextView mTvBusinessTime;
    @BindView(R.id.tv_pay_style)
    TextView mTvPayStyle;
    @BindView(R.id.tv_shifu_price)
    TextView mTvShifuPrice;
    /**
     * Shows the bill's preferential amount; its text with "¥" removed is the wipe amount handed to
     * SelectPayPopup.
     */
    @BindView(R.id.tv_wipe_price)
    TextView mTvWipePrice;
    @BindView(R.id.tv_jiesuan_price)
    TextView mTvJiesuanPrice;
    @BindView(R.id.tv_node)
    TextView mTvNode;
    /**
     * Depot list; the switch button shows it in place of mLlLayout.
     */
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.rv3)
    RecyclerView mRv3;
    /**
     * Grid of the bill's image URLs; tapping an image previews the whole set.
     */
    @BindView(R.id.rv4)
    RecyclerView image_rv;
    private PurchaseDepot1Adapter mDepotAdapter;
    private PurchaseGoods1Adapter mGoodsAdapter;
    private PurchaseRelatedAdapter mRelatedAdapter;
    @BindView(R.id.ll_ck_switch)
    LinearLayout mLlCkSwitch;
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    /**
     * Delete bar, shown in initData only when the authority string contains "ALL" or "2004".
     */
    @BindView(R.id.llt1_show)
    LinearLayout llt_show_del;
    /**
     * Comes from the "type" extra. The value "1" selects the temporary-bill mode, and any other
     * value selects the formal mode. The code compares it with "1" directly, so the extra has to
     * be present.
     */
    private String mType;
    /**
     * When true, the next switch tap hides mLlLayout and shows the depot list mRv1. loadDepotList1
     * also sets it to false when it shows the depot list after an edit, so the following tap
     * switches back.
     */
    private boolean type1 = true;
    /**
     * When true, goods details are collapsed and the next tap on tv_ck_show expands them all.
     */
    private boolean show_type = true;
    @BindView(R.id.ll_temporary)
    LinearLayout mLlTemporary;
    @BindView(R.id.tv_collection_price)
    TextView mTvCollectionPrice;
    @BindView(R.id.tv_collection_time)
    TextView mTvCollectionTime;
    @BindView(R.id.ll_collection_layout)
    LinearLayout mLlCollectionLayout;
    @BindView(R.id.ll_wipe_layout)
    LinearLayout mLlWipeLayout;
    @BindView(R.id.ll_shifu_layout)
    LinearLayout mLlShifuLayout;
    @BindView(R.id.ll_operating)
    LinearLayout mLlOperating;
    @BindView(R.id.ll_formal)
    LinearLayout mLlFormal;
    /**
     * Built with 2 in initData. Its item "1" starts an edit and its item "2" opens the refund
     * popup. showMessage opens it after a successful change check and dismisses it after a refund
     * change.
     */
    private Bottom1Popup mBottomPopup;
    /**
     * Created on the first refund request and then reused. Its constructor amounts are therefore
     * taken from the screen only once, and onResume refreshes it through setData.
     */
    private SelectPayPopup mSelectPayPopup;
    /**
     * The loaded bill. It stays null until the presenter first calls loadDepotList1.
     */
    private PurchaseDepotList1Bean mBean;
    /**
     * Read from the "text_type" preference. Every PurchaseDepotBean and TransferEditOldBean row
     * written here carries this tag, and go_edit and onDestroy delete rows only by it.
     */
    private String mText_type;
    private ImageAdapter mImageAdapter;
    @BindView(R.id.ll_related_layout)
    LinearLayout ll_related_layout;
    @BindView(R.id.tv_jiesuan_text)
    TextView tv_jiesuan_text;

    /**
     * Builds the Dagger component with a MarketReturnTaskModule bound to this view, which injects
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMarketReturnTaskComponent
                .builder()
                .appComponent(appComponent)
                .marketReturnTaskModule(new MarketReturnTaskModule(this))
                .build()
                .inject(this);
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_return_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "退货单明细");
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        // Clears every SalesAddBean row when the screen starts, so rows left by earlier screens do
        // not reach the refund callback that reads them.
        LitePal.deleteAll(SalesAddBean.class);
        mType = getIntent().getStringExtra("type");
        mText_type = RxSPTool.getString(this, "text_type");
        // With print_type set, the print dialog opens at once, before the bill has loaded. Its
        // print button does nothing until mBean exists.
        if (getIntent().getBooleanExtra("print_type", false)) {
            go_to_print();
        }
        // Mode "1" loads the temporary bill's depots and goods separately. Other modes load only
        // the formal bill here, and its goods follow from loadDepotList1.
        if (mType.equals("1")) {
            mPresenter.getDepotList1(getIntent().getStringExtra("id"));
            mPresenter.getGoodsList1(getIntent().getStringExtra("id"));
            mLlTemporary.setVisibility(View.VISIBLE);
        } else {
            // Business time, paid amount, operation log and formal actions belong to the formal
            // mode only.
            mTvBusinessTime.setVisibility(View.VISIBLE);
            mLlShifuLayout.setVisibility(View.VISIBLE);
            mLlOperating.setVisibility(View.VISIBLE);
            mLlFormal.setVisibility(View.VISIBLE);
            mPresenter.getDepotList2(getIntent().getStringExtra("id"));

        }
        mDepotAdapter = new PurchaseDepot1Adapter(R.layout.item_purchase_depot_detail1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mDepotAdapter);
        // Toggles the tapped depot's expanded flag and redraws the whole list to show the change.
        mDepotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mDepotAdapter.getData().get(position).setShow(!mDepotAdapter.getData().get(position).isShow());
                mDepotAdapter.notifyDataSetChanged();
            }
        });

        mGoodsAdapter = new PurchaseGoods1Adapter(R.layout.item_purchase_depot_detail2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mGoodsAdapter);
        // Same expand toggle for a single goods row. The tv_ck_show button sets the flag on every
        // row at once.
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mGoodsAdapter.getData().get(position).setShow(!mGoodsAdapter.getData().get(position).isShow());
                mGoodsAdapter.notifyDataSetChanged();
            }
        });

        mRelatedAdapter = new PurchaseRelatedAdapter(R.layout.item_purchase_related1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv3, mRelatedAdapter);
        // Related rows are labels prefixed with "销售退货单:". The prefix is removed to get the bill
        // id, for example "销售退货单:123" gives "123". That id opens a new instance of this screen in
        // formal mode "2".
        mRelatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MarketReturnDetailActivity.this, MarketReturnDetailActivity.class);
                intent.putExtra("id", mRelatedAdapter.getData().get(position).replace("销售退货单:", ""));
                intent.putExtra("type", "2");
                ArmsUtils.startActivity(intent);
            }
        });
        mImageAdapter = new ImageAdapter(R.layout.item_images);
        RecyclerViewHelper.initRecyclerViewG(this, image_rv, mImageAdapter, 3);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Wraps every image URL as a LocalMedia so the preview can page through all
                // images, starting at the tapped one.
                List<LocalMedia> medias = new ArrayList<>();
                for (String u : mImageAdapter.getData()) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(u);
                    medias.add(media);
                }
                startPreview(medias, position);
            }
        });
        mBottomPopup = new Bottom1Popup(this, 2);
        mBottomPopup.setListener(new Bottom1Popup.OnListener() {
            @Override
            public void onItemClick(String text) {
                // "1" starts an edit. "2" opens the refund popup filled with this bill's current
                // amounts.
                if (text.equals("1")) {
                    go_edit();
                }
                if (text.equals("2")) {
                    // The popup is created with the price and wipe text as they are at the first
                    // request.
                    if (mSelectPayPopup == null) {
                        mSelectPayPopup = new SelectPayPopup(MarketReturnDetailActivity.this, mTvPrice.getText().toString().replace("¥", ""), mTvWipePrice.getText().toString().replaceAll("¥", ""), "退货");
                    }
                    // The listener is set again on every open. Each open therefore uses the
                    // current mBean, which has to be loaded.
                    mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                        @Override
                        public void onItemClick(String weixin, String zhifubao, String yinhang, String xianjin, String qita, String remark, String imageList) {
                            List<SalesAddBean> dataList = LitePal.findAll(SalesAddBean.class);
                            if (!dataList.isEmpty()) {
                                JSONArray array1 = new JSONArray();
                                JSONArray array2 = new JSONArray();
                                for (SalesAddBean bean : dataList) {
                                    array1.add(Integer.valueOf(bean.getSales_id()));
                                    array2.add(bean.getBillNo());
                                }
                                array1.toJSONString();
                                array2.toJSONString();
                            }
                            // The amounts go to changeMoney in the order WeChat, Alipay, cash,
                            // bank, other, which differs from the callback's order, where bank
                            // comes before cash. The presenter later reports "修改退款" through
                            // showMessage, which reloads the formal bill.
                            mPresenter.changeMoney(RxSPTool.getString(MarketReturnDetailActivity.this, "sales_id"), "" + mBean.getId(), weixin, zhifubao, xianjin, yinhang, qita, remark, imageList);
                            mSelectPayPopup.dismiss();
                        }

                        @Override
                        public void onItemClick() {

                        }
                    });
                    // Prefills the popup with the five payment amounts already recorded on the
                    // bill.
                    mSelectPayPopup.setEditPrice(String.valueOf(mBean.getWxPay()), String.valueOf(mBean.getAliPay()), String.valueOf(mBean.getBankPay()), String.valueOf(mBean.getCashPay()), String.valueOf(mBean.getOtherPay()));
                    mSelectPayPopup.showPopupWindow();
                }
            }
        });

        // The visibility steps from here to the end run in order, and each later step overrides
        // earlier ones for the same view. The first step hides both action bars when book_status
        // is false.
        if (!RxSPTool.getBoolean(this, "book_status")) {
            mLlTemporary.setVisibility(View.GONE);
            mLlFormal.setVisibility(View.GONE);
        }
        // The authority checks are substring tests on the whole authority string.
        String authority = getAuthority(this);
        if (mType.equals("1")) {
            // In mode "1", permission 2001, 2002 or ALL shows the temporary bar again, even when
            // book_status is false.
            if (authority.contains("2001") || authority.contains("2002") || authority.contains("ALL")) {
                mLlTemporary.setVisibility(View.VISIBLE);
            }
        } else {
            if (authority.contains("2003") || authority.contains("2103") || authority.contains("ALL")) {
                mLlFormal.setVisibility(View.VISIBLE);
            }
        }

        // The canjump extra decides mLlFormal outright, so the book_status and authority steps
        // above have no lasting effect on it. It ends visible only when canjump is 1 and
        // stop_status is true.
        if (getIntent().getIntExtra("canjump", 0) == 1) {
            mLlFormal.setVisibility(View.VISIBLE);
        } else {
            mLlFormal.setVisibility(View.GONE);
        }

        if (authority.contains("ALL") || authority.contains("2004")) {
            llt_show_del.setVisibility(View.VISIBLE);

        }

        if (!RxSPTool.getBoolean(this, "stop_status")) {
            mLlFormal.setVisibility(View.GONE);
        }
    }

    /**
     * When purchase_edit is "1", the bill is reloaded. loadDepotList1 resets the flag to "0", so
     * the reload happens once per edit. In the second mode the goods follow from loadDepotList1,
     * which has the bill id (the flag may be left "1" by an edit elsewhere when this opens).
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Lets the reused refund popup refresh its data when the user comes back to this screen.
        if (mSelectPayPopup != null) {
            mSelectPayPopup.setData();
        }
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
    public void loadDepotList1(PurchaseDepotList1Bean bean) {
        // The presenter delivers the loaded bill here, so the loading dialog is closed first.
        hideLoading();
        // Stored before anything else, because the goods request and all later actions read the
        // bill from mBean.
        mBean = bean;
        mTvName.setText("客户: " + bean.getCustomerName());
        tv_time.setText("创建时间: " + bean.getCreateTime());
        mTvNum1.setText("" + bean.getSellNum());
        mTvPrice.setText("¥" + bean.getSellMoney());
        if (mType.equals("1")) {
            mTvNum2.setText(bean.getSubIndex());
        } else {
            mTvNum2.setText(bean.getBillNo());
            mTvWipePrice.setText(bean.getPreferential());
            // The paid amount shown is the sum of the five payment amounts.
            mTvShifuPrice.setText("¥" + (bean.getWxPay() + bean.getAliPay() + bean.getBankPay() + bean.getCashPay() + bean.getOtherPay()));

            // Builds a breakdown that lists only nonzero payment methods, each entry prefixed by
            // three spaces except WeChat. For example, if only Alipay is nonzero, the text starts
            // with those three spaces.
            StringBuilder address = new StringBuilder();
            if (bean.getWxPay() != 0) {
                address.append("微信: ¥").append(bean.getWxPay());
            }
            if (bean.getAliPay() != 0) {
                address.append("   支付宝: ¥").append(bean.getAliPay());
            }
            if (bean.getBankPay() != 0) {
                address.append("   银行卡: ¥").append(bean.getBankPay());
            }
            if (bean.getCashPay() != 0) {
                address.append("   现金: ¥").append(bean.getCashPay());
            }
            if (bean.getOtherPay() != 0) {
                address.append("   其他: ¥").append(bean.getOtherPay());
            }
            // When every amount is zero, the breakdown line is hidden.
            if (address.toString().isEmpty()) {
                mTvPayStyle.setVisibility(View.GONE);
            }
            mTvPayStyle.setText(address.toString());
            mTvJiesuanPrice.setText(bean.getUnOverMoney());
            mTvBusinessTime.setText("业务时间: " + bean.getBusinessTime());
            // The related bills come as a JSON array of label strings. The related section appears
            // only when that text is non-empty, and each label later opens through the item click.
            if (!TextUtils.isEmpty(bean.getRelevanceSellBillNos())) {
                ll_related_layout.setVisibility(View.VISIBLE);
                mRelatedAdapter.setNewData(JSONArray.parseArray(bean.getRelevanceSellBillNos(), String.class));
            }
        }

        // Collection details appear only for traced bills. They show the traced amount, its wipe
        // value and its date.
        if (bean.isTrace()) {
            mLlCollectionLayout.setVisibility(View.VISIBLE);
            mTvCollectionPrice.setText("追款金额:" + bean.getTraceMoney() + "    抹零:" + bean.getTracePreferential());
            mTvCollectionTime.setText("时间:" + bean.getTraceDate());
        }

        // Order status 1 or 2 marks the balance as pending and status 3 marks it as surplus. Any
        // other status leaves the label and colour as they were.
        if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 2) {
            tv_jiesuan_text.setText("待结算");
            mTvJiesuanPrice.setTextColor(getResources().getColor(R.color.color_fc));
        }
        if (bean.getOrderStatus() == 3) {
            tv_jiesuan_text.setText("结余");
            mTvJiesuanPrice.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        // An empty remark is shown as "无".
        mTvNode.setText(bean.getBillRemark().equals("") ? "无" : bean.getBillRemark());
        mDepotAdapter.setNewData(bean.getStorehouseList());
        // billImgs is a JSON array of URL strings. A null or empty result hides the image grid.
        List<String> imgList = JSONArray.parseArray(bean.getBillImgs(), String.class);
        if (imgList == null || imgList.isEmpty()) {
            image_rv.setVisibility(View.GONE);
        } else {
            image_rv.setVisibility(View.VISIBLE);
            mImageAdapter.setNewData(imgList);
        }
        // Requests the goods with the loaded bill id in both modes. This is how the formal mode
        // gets its goods.
        mPresenter.getGoodsList2("" + mBean.getId());

        // After an edit, the screen shows the depot list. type1 is set to false to match, so the
        // next switch tap goes back.
        if (RxSPTool.getString(this, "purchase_edit").equals("1")) {
            mLlLayout.setVisibility(View.GONE);
            mRv1.setVisibility(View.VISIBLE);
            mTvCkSwitch.setText("商品列表");
            type1 = false;
        }
        // Clears the edit flag on every load, so onResume reloads only after a new edit sets it
        // again.
        RxSPTool.putString(MarketReturnDetailActivity.this, "purchase_edit", "0");
    }

    /**
     * Writes the bill into LitePal rows tagged with mText_type just before go_edit opens
     * MarketReturnEditActivity. It creates one PurchaseDepotBean per storehouse, holding its goods
     * as JSON. It also saves one TransferEditOldBean per goods, holding that goods' sizes as
     * StockBean JSON.
     */
    private void saveData(PurchaseDepotList1Bean bean) {
        List<PurchaseDepotBean> depotList = new ArrayList<>();
        for (PurchaseDepotList1Bean.StorehouseListBean depot : bean.getStorehouseList()) {
            PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
            purchaseDepotBean.setDepot_id("" + depot.getStorehouseId());
            purchaseDepotBean.setDepot_name(depot.getStorehouseName());
            purchaseDepotBean.setType(mText_type);
            List<String> goodsList = new ArrayList<>();
            for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean goods : depot.getGoodsList()) {
                PurchaseInfoBean purchaseInfoBean = new PurchaseInfoBean();
                purchaseInfoBean.setLevelMoney1(goods.getLevel1DiscountMoney());
                purchaseInfoBean.setLevelMoney2(goods.getLevel2DiscountMoney());
                purchaseInfoBean.setLevelMoney3(goods.getLevel3DiscountMoney());
                purchaseInfoBean.setLastPrice(goods.getLastPrice());
                purchaseInfoBean.setDepot_id("" + depot.getStorehouseId());
                purchaseInfoBean.setDepot_name(depot.getStorehouseName());
                purchaseInfoBean.setGoods_id("" + goods.getGoodsId());
                purchaseInfoBean.setStatus(goods.isStatus());
                purchaseInfoBean.setGoods_img(goods.getGoodsMainImg());
                purchaseInfoBean.setGoods_name(goods.getGoodsName());
                purchaseInfoBean.setGoods_order(goods.getGoodsNo());
                purchaseInfoBean.setGoods_price(goods.getGoodsPrice());
                purchaseInfoBean.setColorIsTop(goods.isColorIsTop());

                // Colour is locked if any of the three level flags is set. For example, level1
                // false with level3 true gives true. Size locking below follows the same rule.
                boolean b1 = goods.isLevel1BlockColor();
                if (goods.isLevel2BlockColor()) {
                    b1 = true;
                }
                if (goods.isLevel3BlockColor()) {
                    b1 = true;
                }
                boolean b2 = goods.isLevel1Blocksize();
                if (goods.isLevel2Blocksize()) {
                    b2 = true;
                }
                if (goods.isLevel3Blocksize()) {
                    b2 = true;
                }
                purchaseInfoBean.setLock_color(b1);
                purchaseInfoBean.setLock_size(b2);

                // Each spec is copied twice: into PurchaseInfoBean sizes for the depot JSON, and
                // into StockBean sizes for the TransferEditOldBean row.
                List<PurchaseInfoBean.SizeParentListBean> sizeParentList = new ArrayList<>();
                List<StockBean.SizeParentListBean> stockParentList = new ArrayList<>();
                for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean spec : goods.getSpecList()) {
                    StringBuilder goods_name = new StringBuilder(spec.getParentName());

                    PurchaseInfoBean.SizeParentListBean sizeParent = new PurchaseInfoBean.SizeParentListBean();
                    StockBean.SizeParentListBean sizeParent1 = new StockBean.SizeParentListBean();
                    // Parent counts start at 0, and only the child sizes carry the selected
                    // quantities.
                    sizeParent.setNum(0);
                    sizeParent.setName(spec.getParentName());
                    sizeParent.setId(spec.getParentId());
                    sizeParent1.setNum(0);
                    sizeParent1.setName(spec.getParentName());
                    sizeParent1.setId(spec.getParentId());
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> stockList = new ArrayList<>();
                    for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean child : spec.getChildrenList()) {
                        // Children named "空" are left out of both size lists.
                        if (!child.getChildrenlName().equals("空")) {
                            goods_name.append("-").append(child.getChildrenlName());
                            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                            StockBean.SizeParentListBean.SizeListBean stockBean = new StockBean.SizeParentListBean.SizeListBean();

                            sizeBean.setNum(child.getSelectNum());
                            sizeBean.setId(child.getChildrenlId());
                            sizeBean.setSizeName(child.getChildrenlName());
                            sizeBean.setEnable(child.isIsEnable());
                            sizeBean.setSelect(child.isSelect());

                            stockBean.setNum(child.getSelectNum());
                            stockBean.setId(child.getChildrenlId());
                            stockBean.setSizeName(child.getChildrenlName());
                            stockBean.setEnable(child.isIsEnable());
                            stockBean.setSelect(child.isSelect());

                            sizeList.add(sizeBean);
                            stockList.add(stockBean);
                            goods_name = new StringBuilder(spec.getParentName());
                        }
                    }
                    sizeParent.setSizeList(sizeList);
                    sizeParentList.add(sizeParent);

                    sizeParent1.setSizeList(stockList);
                    stockParentList.add(sizeParent1);

                }
                purchaseInfoBean.setSizeParentList(sizeParentList);
                // Each goods is stored as its own JSON object string.
                goodsList.add(new Gson().toJson(purchaseInfoBean));

                StockBean stockBean = new StockBean();
                stockBean.setSizeParentList(stockParentList);

                TransferEditOldBean transferEditOldBean = new TransferEditOldBean();
                transferEditOldBean.setGoods_id("" + goods.getGoodsId());
                transferEditOldBean.setGoods_name(goods.getGoodsName());
                transferEditOldBean.setGoods_code(goods.getGoodsNo());
                transferEditOldBean.setGoods_del(false);
                transferEditOldBean.setColorIsTop(goods.isColorIsTop());
                transferEditOldBean.setDepot_id("" + depot.getStorehouseId());
                transferEditOldBean.setDepot(new Gson().toJson(stockBean));
                transferEditOldBean.setGoods_price(goods.getGoodsPrice());
                transferEditOldBean.setType(mText_type);
                // One TransferEditOldBean is saved for each goods in each storehouse, so goods
                // held in two storehouses produce two rows.
                transferEditOldBean.save();
            }
            // List.toString joins the JSON objects as "[obj1, obj2]", which is itself JSON array
            // text. go_print parses the same kind of text back with JSONArray.parseArray.
            purchaseDepotBean.setList(goodsList.toString());
            depotList.add(purchaseDepotBean);
        }
        LitePal.saveAll(depotList);
    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean bean) {
        // Replaces the goods rows. The rows' expanded flags start from whatever the presenter
        // sent, regardless of the tv_ck_show state.
        mGoodsAdapter.setNewData(bean.getGoodsList());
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
     * Presenter messages follow a small protocol. The exact text "修改退款" means a refund was
     * changed. Other messages are expected as "code--text": code "0" means the change or delete
     * check passed, and any other code shows the text as a toast. For example, "1--不能修改" shows
     * "不能修改".
     */
    @Override
    public void showMessage(@NonNull String message) {
        String[] split = message.split("--");
        if (message.equals("修改退款")) {
            mBottomPopup.dismiss();
            // Reloads the formal bill so the new payment amounts appear.
            mPresenter.getDepotList2(getIntent().getStringExtra("id"));
        } else if (split[0].equals("0")) {
            // isDel tells which button asked for the check, so a passed check leads either to the
            // delete confirmation or to the edit and refund popup.
            if (isDel) {
                show_del();
            } else {
                mBottomPopup.showPopupWindow();
            }
        } else {
            ToastTip.show(this, split[1]);
        }
    }

    /**
     * Set to false by the formal edit button and to true by the formal delete button, before the
     * presenter check whose answer arrives in showMessage.
     */
    private boolean isDel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this); //绑定到 Activity
    }

    @OnClick({R.id.ll_ck_switch, R.id.tv_ck_edit, R.id.tv_ck_show, R.id.tv_ck_del, R.id.ll_operating
            ,R.id.tv_ck_formal_edit,R.id.tv_ck_formal_print,R.id.tv_ck_formal_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches between mLlLayout and the depot list and relabels the button with the view
            // the next tap will show.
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
            case R.id.ll_operating:
                // Opens the operation log for this bill, so it needs mBean.
                OperatingActivity.open(MarketReturnDetailActivity.this, "销售退货单", mBean.getId() + "");
                break;
            case R.id.tv_ck_edit:
                go_edit();
                break;
            case R.id.tv_ck_del:
                // The temporary-bill delete confirmation cannot be dismissed by tapping outside or
                // pressing back. Confirming sends the bill id and task id to delPurchase.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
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
                        }).show();

                break;
            // Flips show_type and then sets every goods row's flag to its opposite, so the first
            // tap expands all rows.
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

//            正式退款
            case R.id.tv_ck_formal_edit:
                isDel=false;
                // Only asks whether the bill may change. The bottom popup opens from showMessage
                // when the answer code is "0".
                mPresenter.checkPurchaseBillCanChange("" + mBean.getId());
                break;
            case R.id.tv_ck_formal_print:
                // Prints directly without waiting for a dialog, so mBean must already be loaded.
                PrintBean print_bean1 = go_print();
                Intent print_intent1 = new Intent(MarketReturnDetailActivity.this, PrintActivity.class);
                print_intent1.putExtra("print_list", print_bean1);
                print_intent1.putExtra("id", "" + mBean.getId());
                print_intent1.putExtra("type", 4);
                ArmsUtils.startActivity(print_intent1);
                break;
            case R.id.tv_ck_formal_del:
                isDel=true;
                // Asks whether the formal bill may be deleted. A "0" answer leads showMessage to
                // show_del.
                mPresenter.order_is_del(""+mBean.getId(),2);
                break;
        }
    }

    /**
     * Builds the printable view of mBean in two passes. The first pass repeats saveData's
     * conversion in memory, although it still saves one TransferEditOldBean per goods tagged
     * mText_type. The second pass merges the goods into one print row per goods id and keeps the
     * order in which goods ids first appear.
     */
    private PrintBean go_print() {
        List<PurchaseDepotBean> depotBeanList = new ArrayList<>();
        for (PurchaseDepotList1Bean.StorehouseListBean depot : mBean.getStorehouseList()) {
            PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
            purchaseDepotBean.setDepot_id("" + depot.getStorehouseId());
            purchaseDepotBean.setDepot_name(depot.getStorehouseName());
            purchaseDepotBean.setType(mText_type);
            List<String> goodsList = new ArrayList<>();
            for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean goods : depot.getGoodsList()) {
                PurchaseInfoBean purchaseInfoBean = new PurchaseInfoBean();
                purchaseInfoBean.setLevelMoney1(goods.getLevel1DiscountMoney());
                purchaseInfoBean.setLevelMoney2(goods.getLevel2DiscountMoney());
                purchaseInfoBean.setLevelMoney3(goods.getLevel3DiscountMoney());
                purchaseInfoBean.setLastPrice(goods.getLastPrice());
                purchaseInfoBean.setDepot_id("" + depot.getStorehouseId());
                purchaseInfoBean.setDepot_name(depot.getStorehouseName());
                purchaseInfoBean.setGoods_id("" + goods.getGoodsId());
                purchaseInfoBean.setGoods_img(goods.getGoodsMainImg());
                purchaseInfoBean.setGoods_name(goods.getGoodsName());
                purchaseInfoBean.setGoods_order(goods.getGoodsNo());
                purchaseInfoBean.setGoods_price(goods.getGoodsPrice());
                purchaseInfoBean.setColorIsTop(goods.isColorIsTop());

                boolean b1 = goods.isLevel1BlockColor();
                if (goods.isLevel2BlockColor()) {
                    b1 = true;
                }
                if (goods.isLevel3BlockColor()) {
                    b1 = true;
                }
                boolean b2 = goods.isLevel1Blocksize();
                if (goods.isLevel2Blocksize()) {
                    b2 = true;
                }
                if (goods.isLevel3Blocksize()) {
                    b2 = true;
                }
                purchaseInfoBean.setLock_color(b1);
                purchaseInfoBean.setLock_size(b2);

                List<PurchaseInfoBean.SizeParentListBean> sizeParentList = new ArrayList<>();
                List<StockBean.SizeParentListBean> stockParentList = new ArrayList<>();
                for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean spec : goods.getSpecList()) {
                    StringBuilder goods_name = new StringBuilder(spec.getParentName());

                    PurchaseInfoBean.SizeParentListBean sizeParent = new PurchaseInfoBean.SizeParentListBean();
                    StockBean.SizeParentListBean sizeParent1 = new StockBean.SizeParentListBean();
                    sizeParent.setNum(0);
                    sizeParent.setName(spec.getParentName());
                    sizeParent.setId(spec.getParentId());
                    sizeParent1.setNum(0);
                    sizeParent1.setName(spec.getParentName());
                    sizeParent1.setId(spec.getParentId());
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> stockList = new ArrayList<>();
                    for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean child : spec.getChildrenList()) {
                        KLog.e(child.isSelect());
                        if (!child.getChildrenlName().equals("空")) {
                            goods_name.append("-").append(child.getChildrenlName());
                            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                            sizeBean.setNum(child.getSelectNum());
                            sizeBean.setId(child.getChildrenlId());
                            sizeBean.setSizeName(child.getChildrenlName());
                            sizeBean.setEnable(child.isIsEnable());
                            sizeBean.setSelect(child.isSelect());


                            StockBean.SizeParentListBean.SizeListBean stockBean = new StockBean.SizeParentListBean.SizeListBean();
                            stockBean.setNum(child.getSelectNum());
                            stockBean.setId(child.getChildrenlId());
                            stockBean.setSizeName(child.getChildrenlName());
                            stockBean.setEnable(child.isIsEnable());
                            stockBean.setSelect(child.isSelect());

                            sizeList.add(sizeBean);
                            stockList.add(stockBean);
                            goods_name = new StringBuilder(spec.getParentName());
                        }
                    }
                    sizeParent.setSizeList(sizeList);
                    sizeParentList.add(sizeParent);

                    sizeParent1.setSizeList(stockList);
                    stockParentList.add(sizeParent1);
                }
                purchaseInfoBean.setSizeParentList(sizeParentList);

                goodsList.add(new Gson().toJson(purchaseInfoBean));

                StockBean stockBean = new StockBean();
                stockBean.setSizeParentList(stockParentList);

                TransferEditOldBean transferEditOldBean = new TransferEditOldBean();
                transferEditOldBean.setGoods_id("" + goods.getGoodsId());
                transferEditOldBean.setGoods_name(goods.getGoodsName());
                transferEditOldBean.setGoods_code(goods.getGoodsNo());
                transferEditOldBean.setGoods_del(false);
                transferEditOldBean.setColorIsTop(goods.isColorIsTop());
                transferEditOldBean.setDepot_id("" + depot.getStorehouseId());
                transferEditOldBean.setDepot(new Gson().toJson(stockBean));
                transferEditOldBean.setGoods_price(goods.getGoodsPrice());
                transferEditOldBean.setType(mText_type);
                transferEditOldBean.save();
            }
            purchaseDepotBean.setList(goodsList.toString());
            depotBeanList.add(purchaseDepotBean);
        }

        List<PrintBean.ListBean> printList = new ArrayList<>();
        // Keyed by goods id. A goods that appears in several storehouses is merged into the row
        // created at its first appearance.
        LinkedHashMap<String, PrintBean.ListBean> linkedHashMap = new LinkedHashMap<>();

        for (PurchaseDepotBean bean : depotBeanList) {
            // Reads back the "[obj1, obj2]" text built above. Storehouses with no goods are
            // skipped.
            List<PurchaseInfoBean> infoBeanList = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);
            if (infoBeanList == null || infoBeanList.isEmpty()) {
                continue;
            }
            for (PurchaseInfoBean infoBean : infoBeanList) {
                KLog.e(infoBean.toString());

                // The goods already has a row, so this storehouse's quantities are added to the
                // existing ones.
                if (linkedHashMap.get(infoBean.getGoods_id()) != null) {
                    PrintBean.ListBean listBean = linkedHashMap.get(infoBean.getGoods_id());

                    List<PrintBean.ListBean.SpecListBean> specListBeans = new ArrayList<>();

                    // Counts only the quantities added by this storehouse. It is added to the row
                    // count and priced below.
                    int max_size = 0;
                    for (PurchaseInfoBean.SizeParentListBean parent : infoBean.getSizeParentList()) {
                        List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();

                        // A single-size parent goes under its size name with the parent as the
                        // child, summed with the quantity already printed there, and counts.
                        if (parent.getSizeList().size() == 1) {
                            PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean = parent.getSizeList().get(0);
                            int num = sizeListBean.getNum();
                            max_size += num;
                            for (PrintBean.ListBean.SpecListBean listSpec : listBean.getSpecList()) {
                                if (sizeListBean.getSizeName().equals(listSpec.getParentName())) {
                                    for (PrintBean.ListBean.SpecListBean.ChildrenListBean children : listSpec.getChildrenList()) {
                                        if (parent.getName().equals(children.getChildrenlName())) {
                                            num += children.getSelectNum();
                                        }
                                    }
                                }
                            }
                            PrintBean.ListBean.SpecListBean.addChildIfAbsent(specListBeans, sizeListBean.getSizeName(), parent.getName(), num);
                        } else {
                            // Only sizes that are both enabled and selected count. Each new
                            // quantity is added to the earlier quantity found under the same
                            // parent and size name.
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean1 : parent.getSizeList()) {
                                if (bean1.isEnable() && bean1.isSelect()) {
                                    //原typeParent的选中数量
                                    int s_2 = 0;
                                    //遍历原商品的typeParent，获取对应的childrenList
                                    for (PrintBean.ListBean.SpecListBean listSpec : listBean.getSpecList()) {
                                        //如果在原来的typeParent下找到，将其childrenList遍历
                                        if (parent.getName().equals(listSpec.getParentName())) {
                                            //遍历原typeParent下所有的childrenList
                                            for (PrintBean.ListBean.SpecListBean.ChildrenListBean children : listSpec.getChildrenList()) {
                                                //遍历原childrenList的namt==更新的name的num值
                                                if (bean1.getSizeName().equals(children.getChildrenlName())) {
                                                    s_2 += children.getSelectNum();
                                                }
                                            }

                                        }
                                    }
                                    s_2 += bean1.getNum();
                                    max_size += bean1.getNum();
                                    childrenListBeans.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(bean1.getSizeName(), s_2));
                                }

                            }
                            // A parent with no counted sizes adds no spec.
                            if (!childrenListBeans.isEmpty()) {
                                specListBeans.add(new PrintBean.ListBean.SpecListBean(parent.getName(), childrenListBeans));
                            }
                        }
                    }
                    // Sizes found only on the earlier line are carried over.
                    for (PrintBean.ListBean.SpecListBean listSpec : listBean.getSpecList()) {
                        for (PrintBean.ListBean.SpecListBean.ChildrenListBean children : listSpec.getChildrenList()) {
                            PrintBean.ListBean.SpecListBean.addChildIfAbsent(specListBeans, listSpec.getParentName(), children.getChildrenlName(), children.getSelectNum());
                        }
                    }
                    listBean.setSpecList(specListBeans);
                    // Adds this storehouse's quantities to the row. For example, an earlier count
                    // of 10 plus max_size 1 gives 11, and the total grows by price × 1. The unit
                    // price becomes this storehouse's goods price.
                    listBean.setOrder_count(listBean.getOrder_count() + max_size);
                    listBean.setOrder_prcie(new BigDecimal(infoBean.getGoods_price()));
                    BigDecimal bigDecimal = listBean.getOrder_total().add(new BigDecimal(infoBean.getGoods_price()).multiply(new BigDecimal(max_size)));
                    listBean.setOrder_total(bigDecimal);
                    linkedHashMap.put(infoBean.getGoods_id(), listBean);
                } else {
                    // First appearance of this goods. hashMap2 groups single-size parents by their
                    // size name, keeping the order in which those sizes first appear.
                    LinkedHashMap<String, PrintBean.ListBean.SpecListBean> hashMap2 = new LinkedHashMap<>();
                    PrintBean.ListBean listBean = new PrintBean.ListBean();
                    List<PrintBean.ListBean.SpecListBean> specListBeans = new ArrayList<>();
                    for (int i = 0; i < infoBean.getSizeParentList().size(); i++) {
                        PurchaseInfoBean.SizeParentListBean sizeParent = infoBean.getSizeParentList().get(i);
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> s1 = infoBean.getSizeParentList().get(i).getSizeList();

                        List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();

                        // A parent with exactly one size is inverted: the size becomes the spec
                        // and the parent becomes its child. Parents that share that size collect
                        // under one spec. For example, Red{M:2} and Blue{M:3} give spec M with
                        // children Red 2 and Blue 3.
                        if (infoBean.getSizeParentList().get(i).getSizeList().size() == 1) {
                            //如果hashMap2的child的name值存在,则更新
                            if (hashMap2.get(sizeParent.getSizeList().get(0).getSizeName()) != null) {
                                PrintBean.ListBean.SpecListBean specListBean = hashMap2.get(sizeParent.getSizeList().get(0).getSizeName());
                                List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childList = specListBean.getChildrenList();
                                //遍历并更新新的childrenList的num字段
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean1 : s1) {
                                    if (bean1.isEnable() && bean1.isSelect()) {
                                        childList.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(sizeParent.getName(), bean1.getNum()));

                                    }
                                }
                                //最后更新原值
                                specListBean.setChildrenList(childList);
                                //遍历更新hashMap2
                                hashMap2.put(sizeParent.getSizeList().get(0).getSizeName(), specListBean);
                                //不存在则添加
                            } else {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean1 : s1) {
                                    if (bean1.isEnable() && bean1.isSelect()) {
                                        childrenListBeans.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(sizeParent.getName(), bean1.getNum()));
                                    }
                                }

                                //添加到hashMap2
                                PrintBean.ListBean.SpecListBean specListBean = new PrintBean.ListBean.SpecListBean(sizeParent.getSizeList().get(0).getSizeName(), childrenListBeans);
                                specListBean.setChildrenList(childrenListBeans);
                                hashMap2.put(sizeParent.getSizeList().get(0).getSizeName(), specListBean);
                                KLog.e(hashMap2.toString());

                            }
                        } else {
                            // Parents with several sizes keep their own spec and list each
                            // enabled, selected size with its quantity.
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean1 : s1) {
                                if (bean1.isEnable() && bean1.isSelect()) {
                                    childrenListBeans.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(bean1.getSizeName(), bean1.getNum()));
                                }
                            }
                            if (!childrenListBeans.isEmpty()) {
                                specListBeans.add(new PrintBean.ListBean.SpecListBean(sizeParent.getName(), childrenListBeans));
                            }
                        }
                    }

                    KLog.e(hashMap2.toString());
                    // Inverted single-size specs are appended after the multi-size specs. For
                    // example, with Black{S:1,M:4}, Red{M:2} and Blue{M:3}, the order is Black[S
                    // 1, M 4] then M[Red 2, Blue 3].
                    if (!hashMap2.isEmpty()) {
                        for (String sType : hashMap2.keySet()) {
                            specListBeans.add(hashMap2.get(sType));
                        }
                    }


                    // The row count is the sum of all listed quantities. In the example above it
                    // is 1+4+2+3 = 10.
                    int s = 0;
                    for (PrintBean.ListBean.SpecListBean listBean1 : specListBeans) {
                        for (PrintBean.ListBean.SpecListBean.ChildrenListBean bean3 : listBean1.getChildrenList()) {
                            s += bean3.getSelectNum();
                        }
                    }

                    listBean.setSpecList(specListBeans);
                    listBean.setOrder_name(infoBean.getGoods_name());
                    listBean.setOrder_num(infoBean.getGoods_order());
                    listBean.setOrder_count(s);
                    listBean.setOrder_prcie(new BigDecimal(infoBean.getGoods_price()));
                    // The row total is the goods price times the count, so the example gives price
                    // × 10.
                    BigDecimal bigDecimal = new BigDecimal(infoBean.getGoods_price()).multiply(new BigDecimal(s));
                    listBean.setOrder_total(bigDecimal);
                    linkedHashMap.put(infoBean.getGoods_id(), listBean);
                }
            }
        }

        for (String type : linkedHashMap.keySet()) {
            printList.add(linkedHashMap.get(type));
        }

        // The header uses the shown bill number, the seller name and phone from preferences, and
        // the amounts with "¥" and every ".00" removed. For example, "¥120.00" becomes "120",
        // while "¥120.50" stays "120.50".
        PrintBean bean = new PrintBean(mTvNum2.getText().toString(), "销售退货单",
                RxSPTool.getString(this, "sales_name"), RxSPTool.getString(this, "sales_phone"),
                mBean.getBusinessTime(), mBean.getSellNum(),
                mTvPrice.getText().toString().replaceAll("¥", "").replaceAll("\\.00", ""),
                new BigDecimal(mBean.getAmountReal().replaceAll("¥", "").replaceAll("\\.00", "")), new BigDecimal(0), printList);
        return bean;
    }

    /**
     * Refreshes the edit rows for this text_type by deleting the old ones and writing fresh ones
     * from mBean. It then opens the edit screen with the bill id, mode, images, time and remark.
     */
    private void go_edit() {
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        saveData(mBean);
        Intent intent = new Intent(MarketReturnDetailActivity.this, MarketReturnEditActivity.class);
        intent.putExtra("title", mBean.getCustomerName());
        intent.putExtra("edit_id", mBean.getId());
        intent.putExtra("type", mType);
        intent.putExtra("imageList", mBean.getBillImgs());
        intent.putExtra("time", mBean.getBusinessTime());
        intent.putExtra("note", mBean.getBillRemark());
        ArmsUtils.startActivity(intent);
    }


    /**
     * Offers two choices after a print request. Print builds the PrintBean and opens PrintActivity
     * with type 4. Clear closes any open DraftActivity and then this screen.
     */
    private void go_to_print() {
        QMUIDialog numberDialog = new QMUIDialog.CustomDialogBuilder(this)
                .setLayout(R.layout.popupwindow_print)
                .setCanceledOnTouchOutside(true)
                .create();
        numberDialog.findViewById(R.id.tv_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog can open before the bill loads. Until then, a print tap is ignored
                // and the dialog stays open.
                if (mBean == null) {
                    return;
                }
                numberDialog.dismiss();
                //打印
                PrintBean print_bean = go_print();
                Intent print_intent = new Intent(MarketReturnDetailActivity.this, PrintActivity.class);
                print_intent.putExtra("print_list", print_bean);
                print_intent.putExtra("id", "" + mBean.getId());
                print_intent.putExtra("type", 4);
                ArmsUtils.startActivity(print_intent);
            }
        });
        numberDialog.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheActivityUtils.finishSingleActivityByClass(DraftActivity.class);
                finish();
                numberDialog.dismiss();
            }
        });
        numberDialog.show();
    }
    /**
     * Second confirmation for deleting a formal bill, shown only after the presenter check passes.
     * Confirming calls order_del with the bill id and 2.
     */
    private void show_del() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("单据商品库存数量、账目信息、统计数据均会发生变化，确定要删除吗?")
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mPresenter.order_del(mBean.getId()+"",2);
                        dialog.dismiss();
                    }
                })
                .addAction("取消", (dialog, index) -> dialog.dismiss()).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the LitePal rows tagged with this screen's text_type, including those written by
        // go_edit and go_print.
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
    }

    /**
     * Required by MarketReturnTaskContract.View. This screen shows a single bill, so the list,
     * depot and merge-preview callbacks are left empty.
     */
    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> bean) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> bean) {

    }

    @Override
    public void loadDepotList(List<InventoryBean> depotBeans) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean bean) {

    }
}
