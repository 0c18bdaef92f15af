/*
 * Shows a merged purchase-return bill for preview and editing, then submits it. Data comes from
 * the presenter: loadMergePreview gets the merged bill and saveData writes each warehouse and its
 * goods into LitePal rows. All of those rows are tagged with the "text_type" preference value, and
 * loadDepotList keeps the warehouses the user may pick. Each edit (adding or swapping a warehouse,
 * deleting goods) changes the database rows first. setData then re-reads them into a per-warehouse
 * list and a per-goods list, and setNum derives the totals. Submitting reads those totals back
 * from the text views and calls the presenter. The tagged rows are cleared in initData and again
 * in onDestroy.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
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
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd2Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd3Adapter;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.FullyGridLayoutManager;
import com.calvevia.app.widget.PurchaseAddPop;
import com.calvevia.app.widget.SelectPayPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;

/**
 * <pre>
 *
 *     desc   : 采购退货单新增 正式仓库
 * </pre>
 */
public class PurchaseReturnFormalEditActivity extends BaseActivity<PurchaseReturnTaskPresenter> implements PurchaseReturnTaskContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.rv_1)
    RecyclerView mRv1;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rv_2)
    RecyclerView mRv2;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.et_node)
    EditText mEtNode;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    @BindView(R.id.iv_img_rv)
    RecyclerView mImageRv;
    @BindView(R.id.llt_img)
    LinearLayout llt_img;

    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    /**
     * Warehouses from loadDepotList, holding only entries whose status is true. getDepotPop1 and
     * getDepotPop2 copy this list, so it must be loaded before either popup opens.
     */
    private List<InventoryBean> mDepotList;
    /**
     * Goods-level row last tapped in the second list. The warehouse popup listener reads it when
     * the goods list is showing, to start the size selection for that goods.
     */
    private PurchaseDepotBean mDepotBean;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    /**
     * Name of the warehouse picked for editing with iv_edit. It is matched inside the warehouse's
     * stored JSON so the old name can be replaced.
     */
    private String mDepot_name;
    /**
     * Id of the warehouse picked for editing. It is used both to find its PurchaseDepotBean row
     * and to rewrite the id inside that row's JSON.
     */
    private String mDepot_id;
    /**
     * True while the per-warehouse list is showing and false while the per-goods list is showing.
     * It is toggled by ll_ck_switch. When false, picking a warehouse in the popup also opens the
     * size selection screen.
     */
    private boolean type1 = true;
    /**
     * Tells the warehouse popup listener whether a pick adds a new warehouse (true) or replaces
     * mDepot_id (false). iv_edit sets it to false, and the listener sets it back to true after
     * every pick.
     */
    private boolean type2 = true;
    private PurchaseAddPop mAddPop;
    /**
     * Preference value that scopes every PurchaseDepotBean, TransferEditNew1Bean and
     * TransferEditOldBean query on this screen. Each insert, update and delete filters or tags
     * rows with it.
     */
    private String mText_type;
    /**
     * Year, zero-based month and day last chosen. They seed the date picker, which uses the same
     * zero-based month as Calendar.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Today as year-month-day without zero padding, built in initData. It is restored into mTvTime
     * when the last warehouse is deleted.
     */
    private String mDay_time;
    /**
     * Today's date parsed with pattern yyyy-MM-dd. The date picker rejects any chosen date that
     * parses to a larger value.
     */
    private long mStringToDate;
    /**
     * Payment popup, created on the first submit by a user holding the payment authority and
     * reused afterwards. onResume refreshes it once it exists.
     */
    private SelectPayPopup mSelectPayPopup;
    /**
     * Payment fields sent with the bill, all starting at "0". Only the SelectPayPopup callback
     * overwrites them. A user without the payment authority therefore always submits these zeros.
     */
    private String mMountReal = "0";
    private String mPreferential = "0";
    private String mWxPay = "0";
    private String mAliPay = "0";
    private String mBankPay = "0";
    private String mCashPay = "0";
    private String mOtherPay = "0";

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_return_task_add;
    }

    /**
     * Image grid adapter set up in initImage. It shares selectList and shows up to 3 pictures.
     */
    private GridImageAdapter mAdapter;
    /**
     * Images chosen for the bill. They are handed back to the picker as the preselection, replaced
     * in onActivityResult, and when non-empty they send submission through uploadImg instead of
     * purchaseBill.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Authority string read in initData. Submission checks whether it contains "2104" or "ALL"
     * before showing the payment popup.
     */
    private String mAuthority;
    /**
     * Add-picture handler for the grid. It requests storage read and write permissions and opens
     * the picker only after they are granted.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter
            .onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            XXPermissions.with(PurchaseReturnFormalEditActivity.this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // The gallery opens only when all requested permissions were granted.
                            // It allows 1 to 3 images, enables the camera, compresses output and
                            // preloads the current selectList so earlier picks stay ticked. The
                            // result returns to onActivityResult under CHOOSE_REQUEST.
                            if (all) {
                                PictureSelector.create(PurchaseReturnFormalEditActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_wx_style)
                                        .maxSelectNum(3)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .compress(true)
                                        .synOrAsy(true)
                                        .glideOverride(160, 160)
                                        .withAspectRatio(1, 1)
                                        .isGif(false)
                                        .selectionMedia(selectList)
                                        .imageFormat(".png")
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                ToastTip.show(PurchaseReturnFormalEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // A permanent denial cannot be asked again, so the app's permission
                            // settings page is opened and the user is told to enable storage
                            // there.
                            if (never) {
                                XXPermissions.startPermissionActivity(PurchaseReturnFormalEditActivity.this, denied);
                                ToastTip.show(PurchaseReturnFormalEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                            } else {
                                ToastTip.show(PurchaseReturnFormalEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }
                    });
        }

        @Override
        public void onIsBlank(List<LocalMedia> media) {
            if (media.isEmpty()) {

            } else {

            }
        }

        @Override
        public void onDel(int position, String picId) {

        }

    };

    /**
     * Builds the Dagger component with this activity as the contract's view and injects the
     * presenter into mPresenter. initData's presenter calls depend on this.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPurchaseReturnTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .purchaseReturnTaskModule(new PurchaseReturnTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
        // Called by the presenter around its requests to show or hide the shared loading dialog.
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
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the title bar, enables dark status-bar icons, and makes the window resize for the
        // soft keyboard so the note field stays visible.
        initTopBar(mTopbar, "合并采购退货单预览");
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Read before the deletes below, because they filter by it. The deletes clear rows of this
        // type left over from an earlier session, and SalesAddBean is cleared without a filter.
        mText_type = RxSPTool.getString(this, "text_type");
        LitePal.deleteAll(SalesAddBean.class);
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        llt_img.setVisibility(View.VISIBLE);
        // Stores "1" under "prcie_edit" in preferences. This file does not read it back.
        RxSPTool.putString(this, "prcie_edit", "1");
        ll_ck_switch.setVisibility(View.VISIBLE);
        ll_time.setVisibility(View.VISIBLE);
        mTvName.setText(getIntent().getStringExtra("title"));
        // Sets the add-warehouse label. The warehouse and goods list switch and the date row are
        // shown above it.
        mTvCkAddDepot.setText("+添加出库仓库");

        //获取当前时间
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mDay_time = mYear + "-" + (mMonth + 1) + "-" + mDay;
        mTvTime.setText(mDay_time);
        // Parses the same text back to a timestamp so later picks can be compared against today.
        mStringToDate = DateUtil.getStringToDate(mDay_time, "yyyy-MM-dd");

        // Asks the presenter for the merged bill with the id from the intent, and for the
        // warehouse list. Their results arrive through loadMergePreview and loadDepotList.
        mPresenter.mergePurchase(getIntent().getStringExtra("id"));
        mPresenter.getDepotList();
        // First list: one row per warehouse stored in LitePal. The adapter's child clicks select
        // goods, edit the warehouse, or delete it.
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Passes the row's warehouse to the goods selection screen through
                    // preferences, then opens it.
                    case R.id.tv_sel_goods:
                        RxSPTool.putString(PurchaseReturnFormalEditActivity.this, "warehouse_id", "" + ((PurchaseDepotBean) mPurchaseAdd1Adapter.getData().get(position)).getDepot_id());
                        RxSPTool.putString(PurchaseReturnFormalEditActivity.this, "warehouse_name", "" + ((PurchaseDepotBean) mPurchaseAdd1Adapter.getData().get(position)).getDepot_name());
                        ArmsUtils.startActivity(PurchaseReturnSelGoods1Activity.class);
                        break;
                    // Sets edit mode so the popup listener replaces this warehouse instead of
                    // adding one. The old id and name are kept for the JSON rewrite.
                    case R.id.iv_edit:
                        type2 = false;
                        mDepot_id = ((PurchaseDepotBean) mPurchaseAdd1Adapter.getData().get(position)).getDepot_id();
                        mDepot_name = ((PurchaseDepotBean) mPurchaseAdd1Adapter.getData().get(position)).getDepot_name();
                        getDepotPop1();
                        break;
                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(PurchaseReturnFormalEditActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("是否删除商品?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // Removes the row from the adapter only when exactly one
                                        // database row was deleted, which keeps the list and the
                                        // table in step.
                                        if (LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?",
                                                "" + ((PurchaseDepotBean) mPurchaseAdd1Adapter.getData().get(position)).getDepot_id(), mText_type) == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // With no warehouse left, the date row is hidden and the
                                        // date and note are reset to their initial values.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText(mDay_time);
                                            mEtNode.setText("");
                                        }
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
                    default:
                        break;
                }
            }
        });
        // Quantity or price edits inside the first list recompute the totals from the database.
        // setNum ignores the values passed to it.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(String num, String price) {
                setNum();
            }
        });

        // Second list: one row per goods, combining its entries from all warehouses as grouped by
        // setData.
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter mPurchaseAdd3Adapter) {
                new QMUIDialog.MessageDialogBuilder(PurchaseReturnFormalEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("是否删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                List<PurchaseDepotBean> depotList = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> infoList = mPurchaseAdd3Adapter.getData();
                                KLog.e(infoList);
                                for (PurchaseDepotBean depotBean : depotList) {
                                    List<String> list2 = new ArrayList<>();
                                    for (PurchaseInfoBean infoBean : infoList) {
                                        // Only warehouses that appear among the tapped goods'
                                        // per-warehouse entries are changed.
                                        if (depotBean.getDepot_id().equals(infoBean.getDepot_id())) {
                                            //TODO 删除仓库商品列表中被删除的商品
                                            List<PurchaseInfoBean> list3 = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                                            for (int i = 0; i < list3.size(); i++) {
                                                KLog.e(list3.get(i).getGoods_id());
                                                KLog.e(list3.get(i).getGoods_id());
                                                // The matching goods entry in this warehouse is
                                                // removed after its deletion record is written.
                                                if (list3.get(i).getGoods_id().equals(infoBean.getGoods_id())) {
                                                    //TODO 获取当前商品原始数据
                                                    List<TransferEditOldBean> oldBeans = LitePal.where("goods_id = ? and depot_id = ? and type = ?",
                                                            infoBean.getGoods_id(),
                                                            infoBean.getDepot_id(),
                                                            mText_type).find(TransferEditOldBean.class);
                                                    // Goods that came from the merged bill get a delete
                                                    // marker holding their original quantity and amount.
                                                    // Goods without a snapshot have no original to
                                                    // cancel, so any pending new row for them is
                                                    // deleted.
                                                    if (!oldBeans.isEmpty()) {
                                                        //TODO 获取当前商品新的数据
                                                        List<TransferEditNew1Bean> newBeans = LitePal.where("goodsid = ? and depot_id = ? and type = ?",
                                                                infoBean.getGoods_id(),
                                                                infoBean.getDepot_id(),
                                                                mText_type).find(TransferEditNew1Bean.class);
                                                        TransferEditNew1Bean newBean = new TransferEditNew1Bean();
                                                        TransferEditOldBean oldBean = oldBeans.get(0);
                                                        StockBean stockBean = new Gson().fromJson(oldBean.getDepot(), StockBean.class);
                                                        newBean.setIsDelete(true);
                                                        newBean.setType(mText_type);
                                                        // Original quantity is the sum over every size of
                                                        // every parent. For example, sizes 2 and 3 give 5,
                                                        // and a price of "10.5" gives 52.5 passed to
                                                        // RxStTool.Twoplaces.
                                                        int i1 = 0;
                                                        for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                                                            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                                                i1 = i1 + sizeListBean.getNum();
                                                            }
                                                        }
                                                        newBean.setColorIsTop(oldBean.isColorIsTop());
                                                        newBean.setGoodsCount(i1);
                                                        newBean.setGoodsSellMoney(RxStTool.Twoplaces(i1 * Double.valueOf(oldBean.getGoods_price())));
                                                        newBean.setGoodsId(oldBean.getGoods_id());
                                                        newBean.setRetailPrice(oldBean.getGoods_price());
                                                        newBean.setTransferBillGoodsDetailList("[]");
                                                        newBean.setDepot_id(infoBean.getDepot_id());
                                                        // Inserts the marker the first time; later deletions
                                                        // of the same goods and warehouse update the
                                                        // existing row.
                                                        if (newBeans.isEmpty()) {
                                                            newBean.save();
                                                        } else {
                                                            newBean.updateAll("goodsid = ?  and depot_id = ? and type = ?", infoBean.getGoods_id(), infoBean.getDepot_id(), mText_type);
                                                        }
                                                    } else {
                                                        LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?", infoBean.getGoods_id(), infoBean.getDepot_id(), mText_type);
                                                    }
                                                    list3.remove(i);
                                                }
                                            }

                                            // Rebuilds the stored list as a JSON array string.
                                            // List.toString joins the JSON strings inside
                                            // brackets, separated by commas.
                                            for (PurchaseInfoBean info : list3) {
                                                list2.add(new Gson().toJson(info));
                                            }
                                            depotBean.setList(list2.toString());
                                            // The change is stored by depot_id and type, so
                                            // setData picks it up on the next read.
                                            depotBean.updateAll("depot_id = ? and type = ?", depotBean.getDepot_id(), mText_type);
                                        }
                                    }
                                }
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

            // Tapping a goods row opens the warehouse popup. Warehouses that already hold this
            // goods are left out of it.
            @Override
            public void onItemClick(int position) {
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }
        });

        // Warehouse popup shared by adding, editing and the goods list. Back press does not close
        // it, and its listener acts on type2 and type1.
        mAddPop = new PurchaseAddPop(this);
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String depot_id, String depot_name) {
                // Add mode inserts a warehouse only if no row with that depot_id and type exists,
                // so picking the same warehouse twice creates one row.
                if (type2) {
                    if (LitePal.where("depot_id = ? and type = ?", depot_id, mText_type).find(PurchaseDepotBean.class).isEmpty()) {
                        PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                        purchaseDepotBean.setDepot_id(depot_id);
                        purchaseDepotBean.setDepot_name(depot_name);
                        purchaseDepotBean.setType(mText_type);
                        purchaseDepotBean.save();
                    }
                } else {
                    // Edit mode rewrites the old warehouse's row in place. The id and name pairs
                    // inside its JSON are replaced by text, for example "depot_id":"3" becomes
                    // "depot_id":"7". The row is matched by the old id, so the row count stays the
                    // same.
                    List<PurchaseDepotBean> list = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
                    String s001 = "\"depot_id\":\"" + mDepot_id + "\"";
                    String s002 = "\"depot_id\":\"" + depot_id + "\"";
                    String s003 = "\"depot_name\":\"" + mDepot_name + "\"";
                    String s004 = "\"depot_name\":\"" + depot_name + "\"";
                    // A row with no goods yet has a null list, which stays null.
                    String replaceAll = list.get(0).getList() == null ? null : list.get(0).getList().replace(s001, s002).replace(s003, s004);
                    PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
                    purchaseDepotBean.setDepot_id(depot_id);
                    purchaseDepotBean.setDepot_name(depot_name);
                    purchaseDepotBean.setList(replaceAll);
                    purchaseDepotBean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }
                // With the goods list showing, picking a warehouse opens the size selection screen
                // for mDepotBean in that warehouse. The chosen warehouse is passed through the
                // same preference keys used by the first list.
                if (!type1) {
                    RxSPTool.putString(PurchaseReturnFormalEditActivity.this, "warehouse_id", "" + depot_id);
                    RxSPTool.putString(PurchaseReturnFormalEditActivity.this, "warehouse_name", "" + depot_name);
                    Intent intent = new Intent(PurchaseReturnFormalEditActivity.this, PurchaseReturnSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    // The size structure is copied from the goods' first per-warehouse entry. The
                    // entries are converted into the spec and children form the selection screen
                    // takes.
                    List<PurchaseInfoBean> list = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", list.get(0).isColorIsTop());
                    List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParent : list.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeList : sizeParent.getSizeList()) {
                            childrenList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(
                                    sizeList.getId(), sizeList.getSizeName(), sizeList.isEnable(),
                                    sizeList.getNum(), sizeList.isSelect()));
                        }
                        specList.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParent.getId(), sizeParent.getName(), childrenList));
                    }
                    // The spec list travels as a Serializable extra, so the list and its beans
                    // must be Serializable.
                    intent.putExtra("specList", (Serializable) specList);
                    startActivity(intent);
                }
                // After any pick the date row is shown, the popup closes, the lists are reloaded,
                // and add mode is restored for the next use.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
            }
        });
        LitePal.deleteAll(SalesAddBean.class);
        // Authority string from the base activity, checked when the bill is submitted.
        mAuthority = getAuthority(this);
        initImage();
    }
    /**
     * Sets up a three-column image grid over selectList with a limit of 3, matching the picker's
     * maxSelectNum. Tapping an image previews the selection at that position.
     */
    private void initImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PurchaseReturnFormalEditActivity.this, 3, GridLayoutManager.VERTICAL, false);
        mImageRv.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                startPreview(selectList, position);
            }
        });
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(3);
        mImageRv.setAdapter(mAdapter);
    }

    /**
     * Only successful picker results are used. The returned list replaces selectList and redraws
     * the grid, so images removed in the picker disappear here too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        KLog.e(localMedia.getPath());
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Keeps only warehouses whose status is true; these are the only warehouses the popups offer.
     */
    @Override
    public void loadDepotList(List<InventoryBean> list) {
        // 倒序遍历,删除时不会跳过相邻的元素
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isStatus()) {
                list.remove(i);
            }
        }
        mDepotList = list;
    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean data) {

    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> mMarketData) {

    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean data) {

    }

    /**
     * Writes the merged bill into the tagged tables, then draws both lists and the totals from
     * them.
     */
    @Override
    public void loadMergePreview(@NonNull PurchaseDepotFormalBean data) {
        saveData(data);
        setData();
    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> mMarketMoreData) {

    }


    /**
     * Handles submit, the warehouse and goods list switch, the date row and the add-warehouse
     * button.
     */
    @OnClick({R.id.ll_ck_time, R.id.tv_ck_purchase, R.id.ll_ck_switch, R.id.tv_ck_add_depot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_purchase:
                //TODO 提交
                if (mTvNum.getText().toString().equals("总数量: 0")) {
                    ToastTip.show(this, "请选择商品");
                    return;
                }
                // Every stored warehouse must hold at least one goods entry. A null, empty or "[]"
                // list blocks submission.
                boolean type = true;
                List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                for (PurchaseDepotBean depotBean : list) {
                    if (depotBean.getList() == null || depotBean.getList().isEmpty() || depotBean.getList().equals("[]")) {
                        type = false;
                    }
                }
                if (!type) {
                    ToastTip.show(this, "请补齐仓库商品");
                } else {
                    // Users whose authority contains "2104" or "ALL" enter payment details first.
                    // The popup starts from the total amount with its "总金额: ¥" prefix removed.
                    if (mAuthority.contains("2104") || mAuthority.contains("ALL")) {
                        if (mSelectPayPopup == null) {
                            mSelectPayPopup = new SelectPayPopup(PurchaseReturnFormalEditActivity.this,
                                    mTvPrice.getText().toString().replace("总金额: ¥", ""), "", "退货");
                        }
                        // The listener is replaced on every submit, so the callback always
                        // captures the view of the current click.
                        mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                            @Override
                            public void onItemClick(String mMountReal_value, String mPreferential_value, String mWxPay_value, String mAliPay_value, String mBankPay_value, String mCashPay_value, String mOtherPay_value) {
                                mMountReal = mMountReal_value;
                                mPreferential = mPreferential_value;
                                mWxPay = mWxPay_value;
                                mAliPay = mAliPay_value;
                                mBankPay = mBankPay_value;
                                mCashPay = mCashPay_value;
                                mOtherPay = mOtherPay_value;
                                mSelectPayPopup.dismiss();

                                // Collects the ids and bill numbers of all SalesAddBean rows as
                                // JSON arrays, for example [12,15] and the matching bill numbers.
                                // Both stay empty strings when there are no rows. Integer.valueOf
                                // requires each sales_id to be numeric.
                                String billNos = "";
                                String salesIds = "";
                                List<SalesAddBean> mSalesAddBeans = LitePal.findAll(SalesAddBean.class);
                                if (!mSalesAddBeans.isEmpty()) {
                                    JSONArray jsonArray_id = new JSONArray();
                                    JSONArray jsonArray_billNo = new JSONArray();
                                    for (SalesAddBean model : mSalesAddBeans) {
                                        jsonArray_id.add(Integer.valueOf(model.getSales_id()));
                                        jsonArray_billNo.add(model.getBillNo());
                                    }
                                    salesIds = jsonArray_id.toJSONString();
                                    billNos = jsonArray_billNo.toJSONString();
                                }
                                // With images, uploadImg gets the images starting at index 0 with
                                // an empty list, the totals without their prefixes, the note,
                                // date, payments and sales data, the view and 1. Without images,
                                // purchaseBill gets the same fields with an empty list.
                                if (!selectList.isEmpty()) {
                                    //TODO  有图片
                                    mPresenter.uploadImg(0, selectList, new ArrayList<String>(),
                                            mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                            mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                            mEtNode.getText().toString(),
                                            mTvTime.getText().toString(), mMountReal, mPreferential,
                                            mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, salesIds,
                                            billNos, view, 1
                                    );
                                } else {
                                    //TODO  没有图片
                                    mPresenter.purchaseBill(mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                            mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                            mEtNode.getText().toString(),
                                            mTvTime.getText().toString(), mMountReal, mPreferential,
                                            mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, salesIds,
                                            billNos, new ArrayList<>(), view);
                                }
                            }

                            @Override
                            public void onItemClick() {

                            }
                        });
                        mSelectPayPopup.showPopupWindow();
                    } else {
                        // Same submission without the payment popup, so every payment field is
                        // sent as "0".
                        String billNos = "";
                        String salesIds = "";
                        List<SalesAddBean> mSalesAddBeans = LitePal.findAll(SalesAddBean.class);
                        if (!mSalesAddBeans.isEmpty()) {
                            JSONArray jsonArray_id = new JSONArray();
                            JSONArray jsonArray_billNo = new JSONArray();
                            for (SalesAddBean model : mSalesAddBeans) {
                                jsonArray_id.add(Integer.valueOf(model.getSales_id()));
                                jsonArray_billNo.add(model.getBillNo());
                            }
                            salesIds = jsonArray_id.toJSONString();
                            billNos = jsonArray_billNo.toJSONString();
                        }
                        if (!selectList.isEmpty()) {
                            //TODO  有图片
                            mPresenter.uploadImg(0, selectList, new ArrayList<String>(),
                                    mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                    mEtNode.getText().toString(),
                                    mTvTime.getText().toString(), mMountReal, mPreferential,
                                    mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, salesIds,
                                    billNos, view, 1
                            );
                        } else {
                            //TODO  没有图片
                            mPresenter.purchaseBill(mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mTvPrice.getText().toString().replaceAll("总金额: ¥", ""),
                                    mEtNode.getText().toString(),
                                    mTvTime.getText().toString(), mMountReal, mPreferential,
                                    mAliPay, mWxPay, mBankPay, mCashPay, mOtherPay, salesIds,
                                    billNos, new ArrayList<>(), view);
                        }
                    }
                }
                break;
            // Reloads the lists before switching so the view that appears shows the current rows.
            // type1 records which view is now visible.
            case R.id.ll_ck_switch:
                setData();
                if (type1) {
                    ll_layout.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.GONE);
                    mTvCkSwitch.setText("仓库列表");
                    type1 = false;
                } else {
                    ll_layout.setVisibility(View.GONE);
                    mRv1.setVisibility(View.VISIBLE);
                    mTvCkSwitch.setText("商品列表");
                    type1 = true;
                }
                break;
            case R.id.ll_ck_time:
                // The picker opens on the last chosen date. A date after today is refused with a
                // message and mTvTime keeps its value.
                DatePickerDialog datePickerDialog = new DatePickerDialog(PurchaseReturnFormalEditActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        //DatePicker获取到的月份为0-11，故month要+1
                        long time = DateUtil.getStringToDate(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth), "yyyy-MM-dd");
                        if (time > mStringToDate) {
                            ToastTip.show(PurchaseReturnFormalEditActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth));
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.tv_ck_add_depot:
                getDepotPop1();
                break;
            default:
                break;
        }
    }

    /**
     * Offers only warehouses that do not yet have a row for this type. When every warehouse is
     * used it shows a message and does not open. With no rows it offers the full list.
     */
    private void getDepotPop1() {
        //TODO 仓库弹窗
        List<InventoryBean> list = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!depotBeans.isEmpty()) {
            for (PurchaseDepotBean bean : depotBeans) {
                for (int i = 0; i < list.size(); i++) {
                    if (bean.getDepot_id().equals("" + list.get(i).getId())) {
                        list.remove(i);
                    }
                }
            }
            if (list.isEmpty()) {
                ToastTip.show(PurchaseReturnFormalEditActivity.this, "暂无可用仓库");
                return;
            } else {
                mAddPop.setData(list);
            }
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Same filtering as getDepotPop1, except the excluded warehouses are those listed in the given
     * goods' JSON entries instead of the stored warehouse rows.
     */
    private void getDepotPop2(String str) {
        //TODO 仓库弹窗
        List<InventoryBean> list = new ArrayList<>(mDepotList);
        List<PurchaseInfoBean> depotBeans = JSONArray.parseArray(str,
                PurchaseInfoBean.class);
        if (!depotBeans.isEmpty()) {
            for (PurchaseInfoBean bean : depotBeans) {
                for (int i = 0; i < list.size(); i++) {
                    if (bean.getDepot_id().equals("" + list.get(i).getId())) {
                        list.remove(i);
                    }
                }
            }
            if (list.isEmpty()) {
                ToastTip.show(PurchaseReturnFormalEditActivity.this, "暂无可用仓库");
                return;
            } else {
                mAddPop.setData(list);
            }
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Each return to the screen re-reads both lists and totals from the database, and refreshes
     * the payment popup if it has been created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();
        if (mSelectPayPopup != null) {
            mSelectPayPopup.setData();
        }
    }

    /**
     * Reads this type's warehouse rows newest id first for the first list, then groups their goods
     * by goods_id for the second list. Entries marked goods_del are skipped. The first entry seen
     * for a goods creates a goods-level bean; later entries append to it. For example, goods 5
     * with 2 pieces in warehouse A and 3 in B becomes one row with two entries whose depot_number
     * is "2" and "3".
     */
    private void setData() {
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        mPurchaseAdd1Adapter.setNewData(list);
        List<PurchaseDepotBean> list2 = new ArrayList<>();
        HashMap<String, PurchaseDepotBean> mMap = new HashMap<>();
        for (PurchaseDepotBean model : list) {
            List<PurchaseInfoBean> list1 = JSONArray.parseArray(model.getList(), PurchaseInfoBean.class);
            if (list1 != null) {
                if (!list1.isEmpty()) {
                    for (PurchaseInfoBean bean : list1) {
                        if (!bean.isGoods_del()) {
                            // Goods already grouped: its stored JSON is parsed, this warehouse's
                            // entry is added, and the array is re-serialized.
                            if (mMap.get(bean.getGoods_id()) != null) {
                                PurchaseDepotBean bean1 = mMap.get(bean.getGoods_id());
                                List<PurchaseInfoBean> list3 = JSONArray.parseArray(bean1.getList(), PurchaseInfoBean.class);
                                PurchaseInfoBean bean2 = new PurchaseInfoBean();
                                bean2.setDepot_id(model.getDepot_id());
                                bean2.setGoods_id(bean.getGoods_id());
                                bean2.setDepot_name(model.getDepot_name());
                                bean2.setSizeParentList(bean.getSizeParentList());
                                bean2.setColorIsTop(bean.isColorIsTop());
                                // Warehouse quantity is the sum of the non-zero size counts of
                                // this entry.
                                int num = 0;
                                for (PurchaseInfoBean.SizeParentListBean parentListBean : bean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                        if (sizeListBean.getNum() != 0) {
                                            num += sizeListBean.getNum();
                                        }
                                    }
                                }
                                bean2.setDepot_number(num + "");
                                List<String> list4 = new ArrayList<>();
                                for (PurchaseInfoBean bean3 : list3) {
                                    list4.add(new Gson().toJson(bean3));
                                }
                                list4.add(new Gson().toJson(bean2));
                                bean1.setList(list4.toString());
                                mMap.put(bean.getGoods_id(), bean1);
                            } else {
                                // First entry for this goods: the row's name, price, image and
                                // code come from it, and its list starts with one warehouse entry.
                                PurchaseDepotBean bean1 = new PurchaseDepotBean();
                                int num1 = 0;
                                for (PurchaseInfoBean.SizeParentListBean parentListBean : bean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                                        if (sizeListBean.getNum() != 0) {
                                            num1 += sizeListBean.getNum();
                                        }
                                    }
                                }
                                bean1.setGoods_id(bean.getGoods_id());
                                bean1.setGoods_price(bean.getGoods_price());
                                bean1.setGoods_name(bean.getGoods_name());
                                bean1.setGoods_img(bean.getGoods_img());
                                bean1.setGoods_order(bean.getGoods_order());
                                PurchaseInfoBean bean2 = new PurchaseInfoBean();
                                bean2.setGoods_id(bean.getGoods_id());
                                bean2.setDepot_id(model.getDepot_id());
                                bean2.setDepot_name(model.getDepot_name());
                                bean2.setDepot_number(num1 + "");
                                bean2.setSizeParentList(bean.getSizeParentList());
                                bean2.setColorIsTop(bean.isColorIsTop());
                                List<String> list3 = new ArrayList<>();
                                list3.add(new Gson().toJson(bean2));
                                bean1.setList(list3.toString());
                                mMap.put(bean.getGoods_id(), bean1);
                            }
                        }
                    }
                }
            }
        }
        //TODO 遍历Map集合
        Set<String> strings = mMap.keySet();
        for (String key : strings) {
            list2.add(mMap.get(key));
        }
        mPurchaseAdd2Adapter.setNewData(list2);
        setNum();
    }

    /**
     * Recomputes the totals from the database. Each entry not marked goods_del adds its size
     * counts to the quantity and count times goods_price to the amount. For example, 4 at "12.5"
     * and 1 at "3" give quantity 5 and amount 53, passed to RxStTool.Twoplaces. The date row is
     * shown only when rows exist, and is not hidden otherwise.
     */
    public void setNum() {
        int goodsNum = 0;
        double goodsPrice = 0;
        List<PurchaseDepotBean> list = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!list.isEmpty()) {
            for (PurchaseDepotBean depotBean : list) {
                List<PurchaseInfoBean> list1 = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                if (list1 != null) {
                    if (!list1.isEmpty()) {
                        for (PurchaseInfoBean infoBean : list1) {
                            if (!infoBean.isGoods_del()) {
                                int num1 = 0;
                                // Double.valueOf needs goods_price to be numeric text.
                                Double d = Double.valueOf(infoBean.getGoods_price());
                                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : infoBean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                        if (sizeListBean.getNum() != 0) {
                                            num1 += sizeListBean.getNum();
                                            goodsNum += sizeListBean.getNum();
                                        }
                                    }
                                }
                                goodsPrice = goodsPrice + num1 * d;
                            }
                        }
                    }
                }
            }
            mTvNum.setText("总数量: " + goodsNum);
            mTvPrice.setText("总金额: ¥" + RxStTool.Twoplaces(goodsPrice));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("总金额: ¥0.00");
        }
    }

    /**
     * Turns each storehouse of the merged bill into one PurchaseDepotBean row whose list holds a
     * JSON entry per goods. It also saves a TransferEditOldBean snapshot for each goods, which the
     * delete handler later compares against. Each spec becomes a size parent, and each child's
     * selected count becomes its quantity.
     */
    private void saveData(@NonNull PurchaseDepotFormalBean data) {
        for (PurchaseDepotFormalBean.StorehouseListBean storehouseListBean : data.getStorehouseList()) {
            PurchaseDepotBean depotBean = new PurchaseDepotBean();
            depotBean.setDepot_id("" + storehouseListBean.getStorehouseId());
            depotBean.setDepot_name(storehouseListBean.getStorehouseName());
            depotBean.setType(mText_type);
            List<String> infoString = new ArrayList<>();
            for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean goodsListBean : storehouseListBean.getGoodsList()) {
                PurchaseInfoBean infoBean = new PurchaseInfoBean();
                infoBean.setLevelMoney1(goodsListBean.getLevel1DiscountMoney());
                infoBean.setLevelMoney2(goodsListBean.getLevel2DiscountMoney());
                infoBean.setLevelMoney3(goodsListBean.getLevel3DiscountMoney());
                infoBean.setLastPrice(goodsListBean.getLastPrice());
                infoBean.setColorIsTop(goodsListBean.isColorIsTop());
                infoBean.setDepot_id("" + storehouseListBean.getStorehouseId());
                infoBean.setDepot_name(storehouseListBean.getStorehouseName());
                infoBean.setGoods_id("" + goodsListBean.getGoodsId());
                infoBean.setGoods_img(goodsListBean.getGoodsMainImg());
                infoBean.setGoods_name(goodsListBean.getGoodsName());
                infoBean.setGoods_order(goodsListBean.getGoodsNo());
                infoBean.setGoods_price(goodsListBean.getGoodsPrice());
                List<PurchaseInfoBean.SizeParentListBean> list = new ArrayList<>();
                List<StockBean.SizeParentListBean> stockBeans = new ArrayList<>();
                for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean.SpecListBean specListBean : goodsListBean.getSpecList()) {
                    StringBuilder specName = new StringBuilder(specListBean.getParentName());
                    PurchaseInfoBean.SizeParentListBean infoParentListBean = new PurchaseInfoBean.SizeParentListBean();
                    StockBean.SizeParentListBean stockBean = new StockBean.SizeParentListBean();
                    // The parent count stays 0; quantities are carried only by the child sizes.
                    infoParentListBean.setNum(0);
                    infoParentListBean.setName(specListBean.getParentName());
                    infoParentListBean.setId(specListBean.getParentId());
                    stockBean.setNum(0);
                    stockBean.setName(specListBean.getParentName());
                    stockBean.setId(specListBean.getParentId());
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> infoSizeList = new ArrayList<>();
                    List<StockBean.SizeParentListBean.SizeListBean> stockSizeList = new ArrayList<>();
                    for (PurchaseDepotFormalBean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                        specName.append("-").append(childrenListBean.getChildrenlName());
                        PurchaseInfoBean.SizeParentListBean.SizeListBean infoListBean = new PurchaseInfoBean.SizeParentListBean.SizeListBean();
                        StockBean.SizeParentListBean.SizeListBean stockListBean = new StockBean.SizeParentListBean.SizeListBean();
                        infoListBean.setNum(childrenListBean.getSelectNum());
                        infoListBean.setId(childrenListBean.getChildrenlId());
                        infoListBean.setSizeName(childrenListBean.getChildrenlName());
                        infoListBean.setEnable(childrenListBean.isIsEnable());
                        infoListBean.setSelect(childrenListBean.isSelect());
                        stockListBean.setNum(childrenListBean.getSelectNum());
                        stockListBean.setId(childrenListBean.getChildrenlId());
                        stockListBean.setSizeName(childrenListBean.getChildrenlName());
                        stockListBean.setEnable(childrenListBean.isIsEnable());
                        stockListBean.setSelect(childrenListBean.isSelect());
                        infoSizeList.add(infoListBean);
                        stockSizeList.add(stockListBean);
                        specName = new StringBuilder(specListBean.getParentName());
                    }
                    infoParentListBean.setSizeList(infoSizeList);
                    list.add(infoParentListBean);
                    stockBean.setSizeList(stockSizeList);
                    stockBeans.add(stockBean);
                }
                infoBean.setSizeParentList(list);
                infoString.add(new Gson().toJson(infoBean));

                // Snapshot of the original size quantities, stored as JSON in the
                // TransferEditOldBean row.
                StockBean stockBean = new StockBean();
                stockBean.setSizeParentList(stockBeans);

                //TODO 保存 - 原始数据
                TransferEditOldBean transferEditOldBean = new TransferEditOldBean();
                transferEditOldBean.setGoods_id("" + goodsListBean.getGoodsId());
                transferEditOldBean.setGoods_name(goodsListBean.getGoodsName());
                transferEditOldBean.setGoods_code(goodsListBean.getGoodsNo());
                transferEditOldBean.setGoods_del(false);
                transferEditOldBean.setDepot_id("" + storehouseListBean.getStorehouseId());
                transferEditOldBean.setDepot(new Gson().toJson(stockBean));
                transferEditOldBean.setGoods_price(goodsListBean.getGoodsPrice());
                transferEditOldBean.setColorIsTop(goodsListBean.isColorIsTop());
                transferEditOldBean.setType(mText_type);
                transferEditOldBean.save();
            }
            // All goods entries of this storehouse are joined into one JSON array string before
            // the row is saved.
            depotBean.setList(infoString.toString());
            depotBean.save();
        }
    }

    /**
     * Clears this type's warehouse, new-data and original-data rows so they do not carry over to
     * the next session. SalesAddBean rows are not removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
    }
}
