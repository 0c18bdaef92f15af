/*
 * Builds a sales bill for the customer whose id and name sit in preferences. The draft lives in
 * LitePal as PurchaseDepotBean rows, one per outgoing warehouse, and each row holds that
 * warehouse's goods as a JSON array string in its list field. Every query filters on type =
 * mText_type, read from the "text_type" preference, which keeps this draft's rows apart from other
 * rows in the same table. Child screens and the barcode scanner write goods into those rows.
 * onResume asks the presenter for warehouses, and loadDepotList, setData and setNum then rebuild
 * the warehouse list, a per-goods regrouping and the quantity and price labels from the database.
 * The label text is parsed back into numbers when a bill, a draft or a multi-person task is sent
 * through the presenter, and saveData decides on exit whether the rows are kept or deleted.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerMarketTaskComponent;
import com.calvevia.app.di.module.MarketTaskModule;
import com.calvevia.app.mvp.contract.MarketTaskContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.MarketTaskPresenter;
import com.calvevia.app.mvp.ui.activity.InventoryManageActivity;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.activity.SalesPayActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods2Activity;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd2Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd3Adapter;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.BleLinkUtils;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * The view side of MarketTaskContract for a single sales bill. mPresenter is injected in
 * setupActivityComponent. The contract callbacks for the purchase, merge and market lists have
 * empty bodies here because this screen shows none of those lists.
 */
public class MarketSingleActivity extends BaseActivity<MarketTaskPresenter> implements MarketTaskContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.rv_1)
    RecyclerView mRv1;
    @BindView(R.id.rv_2)
    RecyclerView mRv2;
    /**
     * mTvNum and mTvPrice hold the formatted text "总数量: N" and "¥amount", and setNum is the only
     * method that writes them. Other methods compare the count label with "总数量: 0" and strip those
     * prefixes to get the values they send, so any change to the format must be made in both
     * places.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    /**
     * The remark is edited through a dialog in onViewClicked rather than typed in place. Its text
     * is sent as the note of the bill, draft or task. When it still equals the placeholder
     * "请输入备注信息", the dialog opens empty.
     */
    @BindView(R.id.et_node)
    TextView mEtNode;
    @BindView(R.id.llt_img_show)
    LinearLayout llt_img_show;

    @BindView(R.id.images_rv)
    RecyclerView mImageRv;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    /**
     * The text of this label also works as state: the toggle in onViewClicked sets it to "商品列表"
     * when the warehouse list is showing, and onScanSuccess ignores scans unless it reads exactly
     * that.
     */
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_ck_time1)
    LinearLayout mLlLayoutTime;

    /**
     * True while the warehouse list (mRv1) is visible and false while the per-goods list
     * (ll_layout) is visible. The warehouse popup listener checks it: when it is false, the chosen
     * warehouse is passed on to MarketSelGoods2Activity for the goods held in mDepotBean.
     */
    private boolean type1 = true;
    /**
     * Picks what the warehouse popup does with a choice. When true, the chosen warehouse is added
     * as a new row. When false, set only by a tap on a row's name, the row at mPosition_code is
     * moved to the chosen warehouse. The popup listener sets it back to true after each choice.
     */
    private boolean type2 = true;

    int saveGoodsType = 0; //0 直接新建  1保存至多人任务
    LinearLayout mLlDepot;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    private PurchaseAddPop mAddPop;

    /**
     * Filled by loadDepotList with only the warehouses whose status is true. getDepotPop1 and
     * getDepotPop2 start from a copy of it and remove warehouses already in use before showing the
     * popup.
     */
    private List<InventoryBean> mDepotList;
    /**
     * Permission text checked with contains: "2101" or "ALL" decides whether a bill goes through
     * the payment popup before it is submitted.
     */
    private String mAuthority;
    /**
     * The payment fields start at "0" and are overwritten only by the SelectPayPopup callback.
     * Without the "2101" or "ALL" permission, the bill is submitted with these "0" defaults.
     * Drafts send empty strings in their place.
     */
    private String mMountReal = "0";
    private String mPreferential = "0";
    private String mWxPay = "0";
    private String mAliPay = "0";
    private String mBankPay = "0";
    private String mCashPay = "0";
    private String mOtherPay = "0";
    private GridImageAdapter mAdapter;
    /**
     * Images picked for the bill. The gallery is limited to 3 minus the current size. A non-empty
     * list sends both the bill and the draft through uploadImg instead of purchaseBill or
     * addroughDraft.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * mYear, mMonth and mDay seed the date picker. mMonth is zero-based, as in Calendar and
     * DatePickerDialog.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Today's date parsed back to a timestamp in initData. The date picker rejects any picked day
     * that parses to a later value.
     */
    private long mStringToDate;
    private SelectPayPopup mSelectPayPopup;
    /**
     * Stays 0 until a warehouse is deleted or the add-warehouse button gets past its check. While
     * it is 0, that button refuses to open the picker when no goods have been entered. Once it is
     * 1, the check is skipped.
     */
    private int ck_page = 0;
    /**
     * Set when the "+" on a goods item is tapped. When the warehouse popup returns while the goods
     * list is showing, its id, name, price, image and list are sent to MarketSelGoods2Activity.
     */
    private PurchaseDepotBean mDepotBean; // 修改商品使用
    /**
     * The most recent remark dialog. onScanSuccess dismisses it so that a scan arriving while it
     * is open does not leave it over the next screen.
     */
    private QMUIDialog mBuilder_phone_show;

    /**
     * Position of the warehouse row whose child view was tapped last; -1 before any tap. The
     * rename branch of the popup listener writes the new warehouse into this position.
     */
    private int mPosition_code = -1;
    private BleLinkUtils mBleLinkUtils;
    /**
     * Draft key read once from the "text_type" preference. Every LitePal query and delete here
     * filters on type = this value. saveData reads the preference again rather than using this
     * field.
     */
    private String mText_type;

    /**
     * Builds the Dagger component with a MarketTaskModule bound to this view and injects the
     * presenter into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMarketTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .marketTaskModule(new MarketTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_task_single;
    }

    /**
     * Wires the screen in order: the top bar, the draft key, today's date, the warehouse and goods
     * adapters, the warehouse popup, the image grid and the scanner listener. Warehouses are not
     * loaded here; onResume requests them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "新建销售单");
        mAuthority = getAuthority(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();


        // The "开启多人任务" button is created with its listener and then hidden in this method, so the
        // listener only runs if another place makes the button visible.
        Button btn_title_save = mTopbar.addRightTextButton("开启多人任务", R.id.topbar_right_change_button);
        btn_title_save.setTextColor(ArmsUtils.getColor(this, R.color.colorAccent));
        btn_title_save.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 字体,正常,粗体,斜体
        btn_title_save.setTextSize(14);
        btn_title_save.setOnClickListener(v -> {
            //保存至多人任务
            if (mTvNum.getText().toString().equals("总数量: 0")) {
                LitePal.deleteAll(PurchaseDepotBean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);
                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
                saveGoodsType = 0;
                mPresenter.addMarketTask(RxSPTool.getString(MarketSingleActivity.this, "sales_id"));
            } else {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(MarketSingleActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("将当前商品保存至多人任务?")
                        .addAction("保存", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                saveGoodsType = 1;
                                mPresenter.addMarketTask(RxSPTool.getString(MarketSingleActivity.this, "sales_id"));
                                dialog.dismiss();
                            }
                        })
                        .addAction("放弃", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                saveGoodsType = 0;
                                mPresenter.addMarketTask(RxSPTool.getString(MarketSingleActivity.this, "sales_id"));
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });
        btn_title_save.setVisibility(View.GONE);

        // taskId is reset here and before each bill submission. The only place it gets a value is
        // showMessage, when goods are saved into a multi-person task.
        RxSPTool.putString(this, "taskId", "");
        // SalesAddBean rows are collected into the sales-id and bill-number arrays when a bill is
        // submitted. Clearing them on entry means only rows added during this screen are sent.
        LitePal.deleteAll(SalesAddBean.class);
        // Must be read before any of the queries below, all of which filter on it.
        mText_type = RxSPTool.getString(this, "text_type");
        mTvName.setText("客户:" + RxSPTool.getString(this, "sales_name"));
        mTvCkAddDepot.setText("+增加出库仓库");


        // 获取当前日期
        Calendar instance = Calendar.getInstance();
        mYear = instance.get(Calendar.YEAR);
        mMonth = instance.get(Calendar.MONTH);
        mDay = instance.get(Calendar.DAY_OF_MONTH);
        mTvTime.setText(getTime(mYear, mMonth, mDay));
        // The displayed date is parsed with "yyyy-MM-dd" into the cap used by the date picker.
        mStringToDate = DateUtil.getStringToDate(getTime(mYear, mMonth, mDay), "yyyy-MM-dd");

        //仓库列表
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for every child click, including the delete and scan toggles. Only the
                // rename path of the popup reads it.
                mPosition_code = position;
                switch (view.getId()) {
                    // The warehouse is handed to NewsDepotActivity through preferences rather than
                    // intent extras. The goods screens write into the draft rows, which onResume
                    // and setData read back.
                    case R.id.tv_ck_add_goods:
                        //去添加商品
                        RxSPTool.putString(MarketSingleActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(MarketSingleActivity.this,"warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        ArmsUtils.startActivity(NewsDepotActivity.class);
                        break;
                    case R.id.tv_sel_goods:
                        //去添加商品
                        RxSPTool.putString(MarketSingleActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(MarketSingleActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        // Clears any barcode that loadData stored from an earlier scan before the
                        // goods picker opens by hand.
                        RxSPTool.putString(MarketSingleActivity.this, "qrcode", "");
                        ArmsUtils.startActivity(MarketSelGoods1Activity.class);
                        break;
                    // Rename path: type2 goes false, and the old id and name are kept in mDepot_id
                    // and mDepot_name. The popup listener uses them to find this row and to
                    // rewrite the warehouse fields inside its goods JSON.
                    case R.id.tv_name:
                        type2 = false;
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();
                        getDepotPop1();
                        break;
                    case R.id.iv_del:
                        QMUIDialog.MessageDialogBuilder builder1 = new QMUIDialog.MessageDialogBuilder(MarketSingleActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("删除仓库后,该仓库下所选的商品也会同步删除,确认要删除吗?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {

                                        // Deletes the database row for this warehouse and type.
                                        // The adapter row is removed only when exactly one
                                        // database row was deleted.
                                        if (LitePal.deleteAll(PurchaseDepotBean.class,  "depot_id = ? and type = ?",mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "",mText_type) == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // When no warehouse is left, the date row is hidden, the
                                        // date label goes back to today and the remark is cleared.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText(getTime(mYear, mMonth, mDay));
                                            mEtNode.setText("");
                                        }
                                        // After a deletion, the add-warehouse button no longer
                                        // requires goods before opening the picker.
                                        ck_page = 1;
                                        showQh();
                                        setNum();
                                        dialog.dismiss();
                                    }
                                }).addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                });
                        builder1.show();
                        break;

                    // Scan target toggle. With the scanner connected, every row of this draft is
                    // first unmarked in the database and in memory. The tapped row is then marked
                    // only if it was not already marked, and its new flag is written back. At most
                    // one row ends up marked. Without a connection, all flags are cleared and a
                    // toast asks for the scanner.
                    case R.id.llt_ck_code:
                        if (mBleLinkUtils.getBleStatus()) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("code_status",false);
                            LitePal.updateAll(PurchaseDepotBean.class, contentValues,"type = ?",mText_type);

                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                for (PurchaseDepotBean depotBean : mPurchaseAdd1Adapter.getData()) {
                                    depotBean.setCode_status(false);
                                }
                            } else {
                                for (PurchaseDepotBean depotBean : mPurchaseAdd1Adapter.getData()) {
                                    depotBean.setCode_status(false);
                                }
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(true);
                            }

                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("code_status",mPurchaseAdd1Adapter.getData().get(position).isCode_status());
                            LitePal.update(PurchaseDepotBean.class,contentValues2,mPurchaseAdd1Adapter.getData().get(position).getId());
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                        } else {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("code_status",false);
                            LitePal.updateAll(PurchaseDepotBean.class, contentValues,"type = ?",mText_type);
                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(false);
                            }
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                            ToastTip.show(MarketSingleActivity.this, "请连接扫码枪");
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Called when quantities are edited inside a warehouse row. The new JSON is stored on the
        // adapter item and in every database row with that depot id and type, and the totals are
        // then recounted.
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {

            @Override
            public void onItemClick(int position, int position2, String depotId, String depotList) {
                mPurchaseAdd1Adapter.getData().get(position).setList(depotList);
                PurchaseDepotBean db = new PurchaseDepotBean();
                db.setList(depotList);
                db.updateAll("depot_id = ? and type = ?",depotId,mText_type);
                setNum();
            }
        });

        // 商品列表
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                //获取goods  点击 + 添加仓库
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }

            // The adapter passed in holds this goods' per-warehouse entries. For each warehouse
            // row that matches an entry's depot id, its JSON is parsed, entries with the same
            // goods id are dropped, and the list is rebuilt and saved. setData then redraws both
            // lists.
            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter adapter) {
                QMUIDialog.MessageDialogBuilder builder1 = new QMUIDialog.MessageDialogBuilder(MarketSingleActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                List<PurchaseDepotBean> depotBeanList = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> purchaseInfoBean = adapter.getData();

                                for (PurchaseDepotBean depotBean : depotBeanList) {
                                    List<String> json = new ArrayList<>();

                                    for (PurchaseInfoBean goodsBean : purchaseInfoBean) {
                                        if (depotBean.getDepot_id().equals(goodsBean.getDepot_id())) {
                                            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                                            KLog.e(purchaseInfoBeans.toString());
                                            for (int z = 0; z < purchaseInfoBeans.size(); z++) {
                                                KLog.e(purchaseInfoBeans.get(z).getGoods_id());
                                                KLog.e(goodsBean.getGoods_id());
                                                if (purchaseInfoBeans.get(z).getGoods_id().equals(goodsBean.getGoods_id())) {
                                                    purchaseInfoBeans.remove(z);
                                                }
                                            }
                                            for (PurchaseInfoBean get : purchaseInfoBeans) {
                                                json.add(new Gson().toJson(get));
                                            }
                                            // Each element is already a JSON object string, so
                                            // List.toString gives a JSON array such as [{"a":1},
                                            // {"b":2}]. An empty list gives "[]", which submission
                                            // and saveData treat as a warehouse without goods.
                                            depotBean.setList(json.toString());
                                            depotBean.updateAll("depot_id = ? and type = ?",depotBean.getDepot_id(),mText_type);
                                        }
                                    }
                                }
                                setData();
                                dialog.dismiss();
                            }
                        }).addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                builder1.show();

            }
        });

        //弹框
        mAddPop = new PurchaseAddPop(this);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String id, String depot) {
                // Add path: every row of this draft is unmarked as a scan target. A new row is
                // saved only when none exists with this id and type, so picking an existing
                // warehouse adds nothing. A new row is marked as the scan target when the scanner
                // is connected.
                if (type2) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("code_status",false);
                    LitePal.updateAll(PurchaseDepotBean.class, contentValues,"type = ?",mText_type);

                    List<PurchaseDepotBean> finds = LitePal.where("depot_id = ? and type = ?", id, mText_type).find(PurchaseDepotBean.class);
                    if (finds.isEmpty()) {
                        PurchaseDepotBean bean = new PurchaseDepotBean();
                        bean.setDepot_id(id);
                        bean.setDepot_name(depot);
                        bean.setCode_status(mBleLinkUtils.getBleStatus());
                        bean.setType(mText_type);
                        bean.save();
                    }
                } else {

                    KLog.e(id);
                    KLog.e(depot);
                    KLog.e("onItemClick");
                    mPurchaseAdd1Adapter.getData().get(mPosition_code).setDepot_id(id);
                    mPurchaseAdd1Adapter.getData().get(mPosition_code).setDepot_name(depot);

                    // The row with the old id must exist, because its first match is read for the
                    // goods list.
                    List<PurchaseDepotBean> finds = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);

                    // Replaces the quoted pairs inside the stored JSON. For example, old id 5 and
                    // new id 8 turn "depot_id":"5" into "depot_id":"8", and the same is done for
                    // the name pair.
                    String s1 = "\"depot_id\":\"" + mDepot_id + "\"";
                    String s2 = "\"depot_id\":\"" + id + "\"";
                    String name1 = "\"depot_name\":\"" + mDepot_name + "\"";
                    String name2 = "\"depot_name\":\"" + depot + "\"";
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(id);
                    bean.setDepot_name(depot);
                    // The old id and name are matched as plain text. A row without goods only gets its
                    // id and name changed.
                    if (finds.get(0).getList() != null && !TextUtils.isEmpty(finds.get(0).getList())) {
                        String replace = finds.get(0).getList().replace(s1, s2);
                        String replace1 = replace.replace(name1, name2);
                        bean.setList(replace1);
                    }
                    // Writes the new id, name and rewritten list into the row that still carries
                    // the old id.
                    bean.updateAll("depot_id = ? and type = ?",mDepot_id, mText_type);
                    mPurchaseAdd1Adapter.notifyItemChanged(mPosition_code);
                }

                // Goods-list path: the new warehouse goes to preferences, and the goods details
                // from mDepotBean go to MarketSelGoods2Activity. Colour and size flags come from
                // its first warehouse entry.
                if (!type1) {
                    RxSPTool.putString(MarketSingleActivity.this, "warehouse_id", "" + id);
                    RxSPTool.putString(MarketSingleActivity.this,"warehouse_name", "" + depot);

                    Intent intent = new Intent(MarketSingleActivity.this, MarketSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", mDepotBean.getGoods_id() + "");
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());

                    List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop", purchaseInfoBeans.get(0).isColorIsTop());
                    intent.putExtra("lockColor", purchaseInfoBeans.get(0).isLock_color());
                    intent.putExtra("lockSize", purchaseInfoBeans.get(0).isLock_size());

                    // Converts the first entry's size tree into the SelectGoodsBean spec classes
                    // the next screen expects, copying id, name, enabled, quantity and selected
                    // for each size.
                    List<SelectGoodsBean.ListBean.SpecListBean> list = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBeans.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> list1 = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean listBean = new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect());
                            list1.add(listBean);
                        }
                        list.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), list1));
                    }
                    intent.putExtra("specList", (Serializable) list);
                    startActivity(intent);
                }
                // Runs after either path: the date row is shown, the popup is closed, setData
                // rebuilds from the database and type2 returns to add mode.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
                showQh();
            }
        });
        showQh();

        if (!mAuthority.contains("1901")) {
            mAuthority.contains("ALL");
        }
        initImage();

        // BleLinkUtils is obtained as a shared instance. Scans are passed on only while
        // show_activity_status is true, that is, between onResume and onPause. A scan error
        // unmarks every warehouse row in the database and on screen.
        mBleLinkUtils = BleLinkUtils.getInstance(this);
        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String barcode) {
                if (show_activity_status) {
                    onScanSuccess(barcode);
                }
            }

            @Override
            public void on_Scan_erroe() {
                ContentValues contentValues = new ContentValues();
                contentValues.put("code_status",false);
                LitePal.updateAll(PurchaseDepotBean.class, contentValues,"type = ?",mText_type);
                for (PurchaseDepotBean depotBean : mPurchaseAdd1Adapter.getData()) {
                    depotBean.setCode_status(false);
                }
                mPurchaseAdd1Adapter.notifyDataSetChanged();
            }
        });

        // Clears every scan flag at start when the scanner is connected. setData later marks a
        // warehouse as the target when there is only one.
        if (mBleLinkUtils.getBleStatus()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("code_status",false);
            LitePal.updateAll(PurchaseDepotBean.class, contentValues,"type = ?",mText_type);
            for (PurchaseDepotBean depotBean : mPurchaseAdd1Adapter.getData()) {
                depotBean.setCode_status(false);
            }
            mPurchaseAdd1Adapter.notifyDataSetChanged();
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
     * Three-column image grid capped at three pictures. It shares selectList with the gallery
     * result, and a tap on an image opens a preview at that position.
     */
    private void initImage() {
        //设置RecyclerView 样式
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, 1, false);
        mImageRv.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                startPreview(selectList, position);
            }
        });
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(3);
        mImageRv.setAdapter(mAdapter);
    }


    /**
     * Keeps only warehouses whose status is true. When no draft row exists for this type, it seeds
     * one from the first warehouse the presenter returned and shows the date row. setData runs for
     * empty and non-empty results alike, so the screen is redrawn each time the list arrives.
     */
    @Override
    public void loadDepotList(List<InventoryBean> list) {
        if (!list.isEmpty()) {
            mTvCkSwitch.getText().equals("商品列表");
            mLlDepot.setVisibility(View.GONE);

            List<InventoryBean> list1 = new ArrayList<>();
            for (InventoryBean bean : list) {
                if (bean.isStatus()) {
                    list1.add(bean);
                }
            }
            mDepotList = list1;

            if (list1.size() == 1) {
                List<PurchaseDepotBean> all =  LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
                if (all.isEmpty()) {
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(list.get(0).getId() + "");
                    bean.setDepot_name(list.get(0).getStorehouseName());
                    bean.setType(mText_type);
                    bean.save();
                }
                mLlLayoutTime.setVisibility(View.VISIBLE);
            } else {
                List<PurchaseDepotBean> all =  LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
                if (all.isEmpty()) {
                    PurchaseDepotBean bean = new PurchaseDepotBean();
                    bean.setDepot_id(list.get(0).getId() + "");
                    bean.setDepot_name(list.get(0).getStorehouseName());
                    bean.setType(mText_type);
                    bean.save();
                }
                mLlLayoutTime.setVisibility(View.VISIBLE);
            }
        } else {
            mLlDepot.setVisibility(View.VISIBLE);
        }
        setData();
    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean bean) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean bean) {

    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> list) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean bean) {

    }

    /**
     * The result of addMarketTask arrives here. With saveGoodsType 1 and goods present, the
     * message is stored as taskId and the goods are sent with addPurchase. In every other case,
     * the draft rows for this type are deleted and ManyTaskActivity opens with type "1" while this
     * screen finishes.
     */
    @Override
    public void showMessage(@NonNull String message) {
        if (saveGoodsType == 1) {
            if (!mTvNum.getText().toString().equals("总数量: 0")) {
                RxSPTool.putString(MarketSingleActivity.this, "taskId", message);
                mPresenter.addPurchase(
                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                        mTvPrice.getText().toString().replaceAll("¥", ""),
                        mEtNode.getText().toString(),
                        "",
                        new View(this));
            } else {
                LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",mText_type);
                LitePal.deleteAll(TransferEditNew1Bean.class,"type = ?",mText_type);
                LitePal.deleteAll(TransferEditOldBean.class,"type = ?",mText_type);
                Intent intent = new Intent(MarketSingleActivity.this,ManyTaskActivity.class);
                intent.putExtra("type","1");
                ArmsUtils.startActivity(intent);
                finish();
            }
        } else {
            LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",mText_type);
            LitePal.deleteAll(TransferEditNew1Bean.class,"type = ?",mText_type);
            LitePal.deleteAll(TransferEditOldBean.class,"type = ?",mText_type);
            Intent intent = new Intent(MarketSingleActivity.this,ManyTaskActivity.class);
            intent.putExtra("type","1");
            ArmsUtils.startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_ck_img, R.id.ll_ck_switch, R.id.tv_ck_add_depot, R.id.tv_ck_purchase, R.id.tv_ck_depot, R.id.ll_ck_time, R.id.tv_ck_draft,R.id.et_node})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.et_node:
                // The dialog opens on the current remark, or empty while the placeholder shows.
                // Confirming with empty input only shows a toast, so a remark cannot be cleared
                // here. The cursor is placed at the end of the existing text.
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(this);
                mBuilder_phone_show= builder_phone.setTitle("备注信息")
                        .setPlaceholder("在此输入备注信息")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setDefaultText(!mEtNode.getText().toString().equals("请输入备注信息") ? mEtNode.getText().toString() : "")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence accountText = builder_phone.getEditText().getText();
                                if (accountText != null && accountText.length() > 0) {
                                    mEtNode.setText(accountText);
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(MarketSingleActivity.this, "请输入备注信息");
                                }
                            }
                        })
                        .show();
                EditText editText = builder_phone.getEditText();
                if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                editText.setTextSize(14);
                break;
            case R.id.iv_ck_img:
                // Needs both storage permissions. If they are granted, the gallery lets the user
                // add 3 minus the pictures already chosen: with one chosen, two more are allowed.
                // The picks return in onActivityResult under CHOOSE_REQUEST. A permanent denial
                // opens the settings page.
                XXPermissions.with(this)
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                PictureSelector.create(MarketSingleActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_wx_style)
                                        .maxSelectNum(3 - selectList.size())// 最大图片选择数量 int
                                        .minSelectNum(1)// 最小选择数量 int
                                        .imageSpanCount(4)// 每行显示个数 int
                                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                                        .isCamera(true)// 是否显示拍照按钮 true or false
                                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                        .isGif(false)// 是否显示gif图片 true or false
                                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                ToastTip.show(MarketSingleActivity.this, "获取权限失败,无法上传图片");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                XXPermissions.startPermissionActivity(MarketSingleActivity.this, denied);
                                ToastTip.show(MarketSingleActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                            } else {
                                ToastTip.show(MarketSingleActivity.this, "获取权限失败,无法上传图片");
                            }
                        }
                    });
                break;
            case R.id.ll_ck_switch:
                // Adds every size quantity in every warehouse row of this draft. With a total of
                // zero the view is not switched. Otherwise setData runs and then the warehouse and
                // goods lists trade places.
                int total = 0;
                List<PurchaseDepotBean> finds = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
                if (!finds.isEmpty()) {

                    for (PurchaseDepotBean depotBean : finds) {
                        List<PurchaseInfoBean> beanList = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                        if (beanList != null && !beanList.isEmpty()) {
                            for (PurchaseInfoBean bean : beanList) {
                                Double price = Double.valueOf(bean.getGoods_price());
                                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                        if (sizeListBean.getNum() != 0) {
                                            total += sizeListBean.getNum();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (total == 0) {
                    ToastTip.show(MarketSingleActivity.this,"请补全仓库商品");
                    return;
                }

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
                //选择时间
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    // Month is zero-based, so monthOfYear 2 is written as 3. No zero padding is
                    // added. A day that parses later than today's cap is refused and the label is
                    // left unchanged.
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        String stringDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        long stringToDate = DateUtil.getStringToDate(stringDate, "yyyy-MM-dd");
                        if (stringToDate > mStringToDate) {
                            ToastTip.show(MarketSingleActivity.this, "选择日期不可超过今天");
                            return;
                        }
                        mTvTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.tv_ck_add_depot: {
                // Uses the same quantity total as the switch. The first open of the picker needs
                // goods; after that, ck_page 1 lets it open freely. type2 is true here, so a
                // choice adds a warehouse.
                int num = 0;
                List<PurchaseDepotBean> depotList = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
                if (!depotList.isEmpty()) {
                    for (PurchaseDepotBean depotBean : depotList) {
                        List<PurchaseInfoBean> beanList = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                        if (beanList != null && !beanList.isEmpty()) {
                            for (PurchaseInfoBean bean : beanList) {
                                Double price = Double.valueOf(bean.getGoods_price());
                                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                        if (sizeListBean.getNum() != 0) {
                                            num += sizeListBean.getNum();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (num == 0 && ck_page == 0) {
                    ToastTip.show(MarketSingleActivity.this,"请补全仓库商品");
                    return;
                }
                ck_page = 1;
                getDepotPop1();
                break;
            }
            case R.id.tv_ck_purchase:
                // Submission needs a non-zero count label, and every warehouse row must have a
                // list that is not null, empty or "[]".
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    boolean type = true;
                    for (PurchaseDepotBean depotBean : LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class)) {
                        if (depotBean.getList() == null || depotBean.getList().isEmpty() || depotBean.getList().equals("[]")) {
                            type = false;
                        }
                    }
                    if (!type) {
                        ToastTip.show(MarketSingleActivity.this,"请补齐仓库商品");
                        return;
                    }

                    // With "2101" or "ALL", the payment popup opens with the label price, for
                    // example "¥35.00" becomes "35.00". Its callback stores the payment amounts
                    // and then submits. Its other callback opens SalesPayActivity, and onResume
                    // refreshes the popup on return.
                    if (mAuthority.contains("2101") || mAuthority.contains("ALL")) {
                        LitePal.deleteAll(SalesAddBean.class);
                        mSelectPayPopup = new SelectPayPopup(this, mTvPrice.getText().toString().replace("¥", ""), "", "销售");
                        mSelectPayPopup.setTotalPrice(mTvPrice.getText().toString().replace("¥", ""));
                        mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                            @Override
                            public void onItemClick(String mountReal, String preferential, String wxPay, String aliPay, String bankPay, String cashPay, String otherPay) {
                                mMountReal = mountReal;
                                mPreferential = preferential;
                                mWxPay = wxPay;
                                mAliPay = aliPay;
                                mBankPay = bankPay;
                                mCashPay = cashPay;
                                mOtherPay = otherPay;

                                // SalesAddBean rows become two JSON arrays, one of sales ids
                                // parsed to Integer and one of bill numbers. With no rows, both
                                // stay as empty strings.
                                List<SalesAddBean> findAll = LitePal.findAll(SalesAddBean.class);
                                JSONArray salesId = new JSONArray();
                                JSONArray billNo = new JSONArray();
                                String a = "";
                                String b = "";
                                if (!findAll.isEmpty()) {
                                    for (SalesAddBean bean : findAll) {
                                        salesId.add(Integer.valueOf(bean.getSales_id()));
                                        billNo.add(bean.getBillNo());
                                    }
                                    a = salesId.toJSONString();
                                    b = billNo.toJSONString();
                                }

                                RxSPTool.putString(MarketSingleActivity.this, "taskId", "");
                                // The tapped view is disabled before the request and passed to the
                                // presenter along with it.
                                view.setEnabled(false);
                                if (!selectList.isEmpty()) {
                                    // The trailing 1 on this bill path, against 2 on the draft
                                    // path, is the only difference in how uploadImg is called
                                    // apart from the payment and sales fields.
                                    mPresenter.uploadImg(
                                            0,
                                            selectList,
                                            new ArrayList<>(),
                                            mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                            mTvPrice.getText().toString().replaceAll("¥", ""),
                                            mEtNode.getText().toString(),
                                            mTvTime.getText().toString(),
                                            mMountReal,
                                            mPreferential,
                                            mAliPay,
                                            mWxPay,
                                            mBankPay,
                                            mCashPay,
                                            mOtherPay,
                                            a,
                                            b,
                                            view,
                                            1);
                                } else {
                                    mPresenter.purchaseBill(
                                            mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                            mTvPrice.getText().toString().replaceAll("¥", ""),
                                            mEtNode.getText().toString(),
                                            mTvTime.getText().toString(),
                                            mMountReal,
                                            mPreferential,
                                            mAliPay,
                                            mWxPay,
                                            mBankPay,
                                            mCashPay,
                                            mOtherPay,
                                            a,
                                            b,
                                            new ArrayList<>(),
                                            view);
                                }
                            }

                            @Override
                            public void onItemClick() {
                                Intent intent = new Intent(MarketSingleActivity.this, SalesPayActivity.class);
                                intent.putExtra("list", (Serializable) LitePal.findAll(SalesAddBean.class));
                                intent.putExtra("salesType", 1);
                                startActivity(intent);
                            }
                        });
                        mSelectPayPopup.showPopupWindow();
                    } else {
                        // Without the payment permission, the same submission runs straight away
                        // with the "0" defaults for every payment field.
                        List<SalesAddBean> findAll = LitePal.findAll(SalesAddBean.class);
                        JSONArray salesId = new JSONArray();
                        JSONArray billNo = new JSONArray();
                        String a = "";
                        String b = "";
                        if (!findAll.isEmpty()) {
                            for (SalesAddBean bean : findAll) {
                                salesId.add(Integer.valueOf(bean.getSales_id()));
                                billNo.add(bean.getBillNo());
                            }
                            a = salesId.toJSONString();
                            b = billNo.toJSONString();
                        }

                        RxSPTool.putString(MarketSingleActivity.this, "taskId", "");
                        view.setEnabled(false);
                        if (!selectList.isEmpty()) {
                            mPresenter.uploadImg(
                                    0,
                                    selectList,
                                    new ArrayList<>(),
                                    mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mTvPrice.getText().toString().replaceAll("¥", ""),
                                    mEtNode.getText().toString(),
                                    mTvTime.getText().toString(),
                                    mMountReal,
                                    mPreferential,
                                    mAliPay,
                                    mWxPay,
                                    mBankPay,
                                    mCashPay,
                                    mOtherPay,
                                    a,
                                    b,
                                    view,
                                    1);
                        } else {
                            mPresenter.purchaseBill(
                                    mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mTvPrice.getText().toString().replaceAll("¥", ""),
                                    mEtNode.getText().toString(),
                                    mTvTime.getText().toString(),
                                    mMountReal,
                                    mPreferential,
                                    mAliPay,
                                    mWxPay,
                                    mBankPay,
                                    mCashPay,
                                    mOtherPay,
                                    a,
                                    b,
                                    new ArrayList<>(),
                                    view);
                        }

                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
            case R.id.tv_ck_depot:
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;
            case R.id.tv_ck_draft:
                // Drafts need a non-zero count and treat only a null or empty list as a missing
                // warehouse. The payment and sales fields are sent empty. Images route the draft
                // through uploadImg with mode 2.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    boolean type = true;
                    for (PurchaseDepotBean depotBean : LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class)) {
                        if (depotBean.getList() == null || depotBean.getList().isEmpty()) {
                            type = false;
                        }
                    }
                    if (!type) {
                        ToastTip.show(MarketSingleActivity.this,"请补齐仓库商品");
                        return;
                    }

                    view.setEnabled(false);
                    if (!selectList.isEmpty()) {
                        mPresenter
                                .uploadImg(
                                        0,
                                        selectList,
                                        new ArrayList<>(),
                                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                        mTvPrice.getText().toString().replaceAll("¥", ""),
                                        mEtNode.getText().toString(),
                                        mTvTime.getText().toString(),
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        view,
                                        2);
                    } else {
                        mPresenter
                                .addroughDraft(
                                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                        mTvPrice.getText().toString().replaceAll("¥", ""),
                                        mEtNode.getText().toString(),
                                        mTvTime.getText().toString(),
                                        new ArrayList<>(),
                                        view);
                    }
                } else {
                    ToastTip.show(MarketSingleActivity.this, "请选择商品");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The old id and name of the row being renamed, set on a tap of a row's name and read by the
     * popup listener to find and rewrite that row.
     */
    private String mDepot_id;
    private String mDepot_name;
    // 选仓库
    private void getDepotPop1() {
        List<InventoryBean> copy = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> finds = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);

        if (!finds.isEmpty()) {
            for (PurchaseDepotBean depotBean : finds) {
                for (int i = 0; i < copy.size(); i++) {
                    if (depotBean.getDepot_id().equals(copy.get(i).getId() + "")) {
                        copy.remove(i);
                    }
                }
            }
            if (copy.isEmpty()) {
                ToastTip.show(this,"暂无可用仓库");
                return;
            }
            mAddPop.setData(copy);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    // 选仓库
    private void getDepotPop2(String list) {
        List<InventoryBean> copy = new ArrayList<>(mDepotList);
        List<PurchaseInfoBean> finds = JSONArray.parseArray(list, PurchaseInfoBean.class);

        if (!finds.isEmpty()) {
            for (PurchaseInfoBean depotBean : finds) {
                for (int i = 0; i < copy.size(); i++) {
                    if (depotBean.getDepot_id().equals(copy.get(i).getId() + "")) {
                        copy.remove(i);
                    }
                }
            }
            if (copy.isEmpty()) {
                ToastTip.show(this,"暂无可用仓库");
                return;
            }
            mAddPop.setData(copy);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }


    /**
     * Refreshes the payment popup after SalesPayActivity returns, turns scan handling back on and
     * requests the warehouse list. loadDepotList handles that list and redraws from the database,
     * so goods entered on child screens appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mSelectPayPopup != null) {
            mSelectPayPopup.setData();
        }

        show_activity_status = true;

        mPresenter.getDepotList();
    }

    /**
     * Reads this draft's rows newest first and fills the warehouse list. With only one row and a
     * connected scanner, that row is marked as the scan target in memory. Entries are then grouped
     * by goods id into one item per goods, for example a goods with sizes 2 and 3 in warehouse A
     * and 4 in B gives one item whose two entries carry depot_number "5" and "4".
     */
    private void setData() {
        KLog.e("setData()");

        //所有的仓库
        List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        if (depotBeanList.size() == 1) {
            if (mBleLinkUtils.getBleStatus()) {
                depotBeanList.get(0).setCode_status(true);
            }
        }
        mPurchaseAdd1Adapter.setNewData(depotBeanList);

        //所有的商品
        List<PurchaseDepotBean> goodsBeanList = new ArrayList<>();
        HashMap<String, PurchaseDepotBean> map = new HashMap<>();
        for (PurchaseDepotBean depotBean : depotBeanList) {
            List<PurchaseInfoBean> beanList = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
            if (beanList == null || beanList.isEmpty()) {

            } else {
                for (PurchaseInfoBean bean : beanList) {
                    // An existing group is extended by parsing its list, adding this warehouse's
                    // entry and writing the whole array back as text.
                    if (map.get(bean.getGoods_id()) != null) {
                        PurchaseDepotBean bean4 = map.get(bean.getGoods_id());
                        List<PurchaseInfoBean> beanList1 = JSONArray.parseArray(bean4.getList(), PurchaseInfoBean.class);

                        PurchaseInfoBean bean2 = new PurchaseInfoBean();
                        bean2.setDepot_id(depotBean.getDepot_id());
                        bean2.setGoods_id(bean.getGoods_id());
                        bean2.setDepot_name(depotBean.getDepot_name());
                        bean2.setSizeParentList(bean.getSizeParentList());
                        bean2.setColorIsTop(bean.isColorIsTop());
                        bean2.setLock_color(bean.isLock_color());
                        bean2.setLock_size(bean.isLock_size());
                        int count = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    count += sizeListBean.getNum();
                                }
                            }
                        }
                        bean2.setDepot_number(count + "");
                        List<String> json = new ArrayList<>();
                        for (PurchaseInfoBean get : beanList1) {
                            json.add(new Gson().toJson(get));
                        }

                        json.add(new Gson().toJson(bean2));
                        bean4.setList(json.toString());
                        map.put(bean.getGoods_id(), bean4);
                    } else {
                        // The first warehouse found for a goods creates the group item with the
                        // goods fields and this draft's type.
                        PurchaseDepotBean bean3 = new PurchaseDepotBean();
                        int count = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    count += sizeListBean.getNum();
                                }
                            }
                        }

                        bean3.setGoods_id(bean.getGoods_id());
                        bean3.setGoods_price(bean.getGoods_price());
                        bean3.setGoods_name(bean.getGoods_name());
                        bean3.setGoods_img(bean.getGoods_img());
                        bean3.setGoods_order(bean.getGoods_order());
                        bean3.setType(mText_type);

                        PurchaseInfoBean bean2 = new PurchaseInfoBean();
                        bean2.setGoods_id(bean.getGoods_id());
                        bean2.setDepot_id(depotBean.getDepot_id());
                        bean2.setDepot_name(depotBean.getDepot_name());
                        bean2.setDepot_number(count + "");
                        bean2.setSizeParentList(bean.getSizeParentList());
                        bean2.setColorIsTop(bean.isColorIsTop());
                        bean2.setLock_color(bean.isLock_color());
                        bean2.setLock_size(bean.isLock_size());
                        List<String> json = new ArrayList<>();
                        json.add(new Gson().toJson(bean2));
                        bean3.setList(json.toString());
                        map.put(bean.getGoods_id(), bean3);
                    }
                }
            }
        }

        // The goods list follows HashMap key order, which does not follow insertion order.
        for (Object key : map.keySet()) {
            goodsBeanList.add(map.get(key));
        }
        mPurchaseAdd2Adapter.setNewData(goodsBeanList);
        setNum();
    }

    private void testData() {
        //所有的仓库
        List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
        HashMap<String, PrintBean.ListBean> map = new HashMap<>();
        for (PurchaseDepotBean depotBean : depotBeanList) {
            List<PurchaseInfoBean> beanList = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
            if (beanList == null || beanList.isEmpty()) {

            } else {
                for (PurchaseInfoBean bean : beanList) {
                    KLog.e(bean.toString());
                    if (map.get(bean.getGoods_id()) != null) {
                        PrintBean.ListBean bean4 = map.get(bean.getGoods_id());
                        int count = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    count += sizeListBean.getNum();
                                }
                            }
                        }
                        bean4.setOrder_prcie(new BigDecimal(bean.getGoods_price()));
                        bean4.setOrder_count(bean4.getOrder_count() + count);
                        bean4.setOrder_total(bean4.getOrder_total().add(new BigDecimal(bean.getGoods_price()).multiply(new BigDecimal(count))));
                        map.put(bean.getGoods_id(), bean4);
                    } else {
                        PrintBean.ListBean bean3 = new PrintBean.ListBean();
                        int count = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    count += sizeListBean.getNum();
                                }
                            }
                        }

                        bean3.setOrder_name(bean.getGoods_name());
                        bean3.setOrder_num(bean.getGoods_order());
                        bean3.setOrder_count(count);
                        bean3.setOrder_prcie(new BigDecimal(bean.getGoods_price()));
                        bean3.setOrder_total(new BigDecimal(bean.getGoods_price()).multiply(new BigDecimal(count)));
                        map.put(bean.getGoods_id(), bean3);
                    }
                }
            }
        }
        List<PrintBean.ListBean> goodsBean = new ArrayList<>();
        for (Object key : map.keySet()) {
            goodsBean.add(map.get(key));
        }
        KLog.e(goodsBean.toString());
    }


    /**
     * Sums quantities across all rows of this draft and multiplies each entry's parsed price by
     * its own quantity. For example, price "12.5" with sizes 2 and 3 adds 5 to the count and 62.5
     * to the total, which Twoplaces formats. A non-zero count turns the add-warehouse text to the
     * accent colour.
     */
    public void setNum() {
        //所有的仓库
        List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
        if (!depotBeanList.isEmpty()) {
            //所有的商品
            double price = 0;
            int count = 0;
            for (PurchaseDepotBean depotBean : depotBeanList) {
                List<PurchaseInfoBean> beanList = JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
                if (beanList == null || beanList.isEmpty()) {

                } else {
                    for (PurchaseInfoBean bean : beanList) {
                        Double goods_price = Double.valueOf(bean.getGoods_price());
                        int num = 0;
                        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                if (sizeListBean.getNum() != 0) {
                                    num +=sizeListBean.getNum();
                                    count +=sizeListBean.getNum();
                                }
                            }
                        }
                        price = price + (goods_price * num);
                    }
                }
            }

            if (count != 0) {
                mTvCkAddDepot.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            mTvNum.setText("总数量: " + count);
            mTvPrice.setText("¥" + RxStTool.Twoplaces(price));
            mLlLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("¥0.00");
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key on release goes through saveData, and the event is consumed, so the default
        // back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {//按返回键执行
            saveData();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 初始化顶部栏
     */
    @Override
    public void initTopBar(QMUITopBar mTopBar, String title) {
        if (mTopBar == null) return;
        mTopBar.setTitle(title);
        mTopBar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    /**
     * Reads "text_type" again from preferences. With an empty key, or one containing "编辑", it
     * finishes and leaves the rows. Otherwise it counts rows whose list is not null and not "[]".
     * With such rows, a dialog either keeps them or deletes them and clears the
     * "MarketSingleActivity" flag. With none, it deletes and clears at once.
     */
    @Override
    public void saveData() {
        String text_type = RxSPTool.getString(this,"text_type");
        KLog.e(text_type);
        if (!TextUtils.isEmpty(text_type)) {
            int total = 0;
            List<PurchaseDepotBean> find = LitePal.where("type = ?",text_type).find(PurchaseDepotBean.class);
            if (text_type.contains("编辑")) {
                finish();
            } else {
                if (!find.isEmpty()) {
                    for (PurchaseDepotBean depotBean : find) {
                        if (depotBean.getList() != null && !depotBean.getList().equals("[]")) {
                            total++;
                        }
                    }
                }
                KLog.e(total);
                if (total > 0) {
                    QMUIDialog.MessageDialogBuilder builder_exit = new QMUIDialog.MessageDialogBuilder(MarketSingleActivity.this)
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(false)
                            .setMessage("是否保存当前已录入的数据?")
                            .addAction("保存并退出", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .addAction("取消订单", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    RxSPTool.putBoolean(MarketSingleActivity.this,"MarketSingleActivity",false);
                                    LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",text_type);
                                    LitePal.deleteAll(TransferEditNew1Bean.class,"type = ?",text_type);
                                    LitePal.deleteAll(TransferEditOldBean.class,"type = ?",text_type);
                                    finish();
                                }
                            });
                    builder_exit.show();
                } else {
                    RxSPTool.putBoolean(MarketSingleActivity.this, "MarketSingleActivity", false);
                    LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",text_type);
                    LitePal.deleteAll(TransferEditNew1Bean.class,"type = ?",text_type);
                    LitePal.deleteAll(TransferEditOldBean.class,"type = ?",text_type);
                    finish();
                }
            }
        } else {
            finish();
        }

    }
    /**
     * Only onIsBlank reacts, hiding the image row once the adapter reports an empty list.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
        }

        @Override
        public void onDel(int position, String name) {

        }

        @Override
        public void onIsBlank(List<LocalMedia> list) {
            if (list.isEmpty()) {
                llt_img_show.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks are added to the images already chosen, so earlier picks stay. The image
        // row is shown or hidden to match the result before the grid redraws.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(localMediaList);

            if (!selectList.isEmpty()) {
                llt_img_show.setVisibility(View.VISIBLE);
            } else {
                llt_img_show.setVisibility(View.GONE);
            }

            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Set false in onPause and true in onResume, so only a scan that arrives while this screen is
     * in front reaches onScanSuccess.
     */
    private boolean show_activity_status = true; // 防止多个扫码弹框弹出

    @Override
    protected void onPause() {
        super.onPause();
        show_activity_status = false;
    }

    /**
     * Finds the marked warehouse row; if several were marked, the last one wins. A scan is ignored
     * when it is empty, when there are no rows, when nothing is marked or when the goods list is
     * showing. Otherwise the remark dialog is closed, the barcode is kept, and goods are looked up
     * for it and the customer; the result arrives in loadData.
     */
    public void onScanSuccess(String barcode) {
        int position = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    position = i;
                }
            }
        }
        KLog.e(barcode);
        if (barcode.isEmpty() || mPurchaseAdd1Adapter.getData().isEmpty() || position == -1) {
            return;
        }
        if (!mTvCkSwitch.getText().equals("商品列表")) {
            return;
        }
        if (mBuilder_phone_show != null) {
            mBuilder_phone_show.dismiss();
        }
        this.mBarcode = barcode;

        mPresenter.getSalesGoods(barcode, RxSPTool.getString(this,"sales_id"));
    }

    private String mBarcode = "";

    /**
     * Repeats the search for the marked warehouse and passes it with the barcode through
     * preferences. Exactly one match goes straight to quantity entry in go_number. Zero or several
     * matches open MarketSelGoods1Activity to choose from.
     */
    @Override
    public void loadData(List<SelectGoodsBean.ListBean> bean) {
        int position = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    position = i;
                }
            }
        }


        if (position != -1) {
            KLog.e(bean.size() + "");
            RxSPTool.putString(MarketSingleActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
            RxSPTool.putString(MarketSingleActivity.this,"warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
            RxSPTool.putString(MarketSingleActivity.this, "qrcode", mBarcode);
            if (bean.size() == 1) {
                go_number(bean);
            } else {
                ArmsUtils.startActivity(MarketSelGoods1Activity.class);
            }
        }
    }

    /**
     * b and c become true when any of the three level flags blocks colour or size. The price comes
     * first from an entered TransferEditNew1Bean for this goods and type, then from a non-empty
     * last price, then from the customer level. For example, level "1" with discounts "0.0",
     * "18.0" and "15.0" gives "18.0".
     */
    private void go_number(List<SelectGoodsBean.ListBean> list) {
        // 判断颜色是否被选中
        boolean b = false;
        boolean lockColor = list.get(0).isLevel1BlockColor();
        if (lockColor) {
            b =true;
        }
        boolean level2BlockColor = list.get(0).isLevel2BlockColor();
        if (level2BlockColor) {
            b =true;
        }
        boolean level3BlockColor = list.get(0).isLevel3BlockColor();
        if (level3BlockColor) {
            b =true;
        }
        boolean c = false;
        boolean level1BlockSize = list.get(0).isLevel1BlockSize();
        if (level1BlockSize) {
            c =true;
        }
        boolean level2BlockSize = list.get(0).isLevel2BlockSize();
        if (level2BlockSize) {
            c =true;
        }
        boolean level3BlockSize = list.get(0).isLevel3BlockSize();
        if (level3BlockSize) {
            c =true;
        }

        Intent intent = new Intent(MarketSingleActivity.this, MarketReturnSelGoods2Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", list.get(0).getId() + "");
        intent.putExtra("goodsNo", list.get(0).getGoodsNo());
        intent.putExtra("goodsName", list.get(0).getGoodsName());

        List<TransferEditNew1Bean> listItem = LitePal.where("goodsid = ? and type = ?", list.get(0).getId() + "",mText_type).limit(1).find(TransferEditNew1Bean.class);
        if (!listItem.isEmpty()) {
            intent.putExtra("goodsPrice", listItem.get(0).getRetailPrice());
        } else if (!TextUtils.isEmpty(list.get(0).getLastPrice())) {
            intent.putExtra("goodsPrice", list.get(0).getLastPrice());
        } else {
            // Level 1 falls back from level 1 to 2 to 3 and level 2 from 2 to 3, skipping "0.0"
            // values. Level 3 uses its own value even when it is "0.0". Any other level sends no
            // goodsPrice at all.
            switch (RxSPTool.getString(this, "client_level")) {
                case "1":
                    if (list.get(0).getLevel1DiscountMoney().equals("0.0")) {
                        if (list.get(0).getLevel2DiscountMoney().equals("0.0")) {
                            if (!list.get(0).getLevel3DiscountMoney().equals("0.0")) {
                                intent.putExtra("goodsPrice", list.get(0).getLevel3DiscountMoney() + "");
                            }
                        } else {
                            intent.putExtra("goodsPrice", list.get(0).getLevel2DiscountMoney() + "");
                        }
                    } else {
                        intent.putExtra("goodsPrice", list.get(0).getLevel1DiscountMoney() + "");
                    }
                    break;
                case "2":
                    if (list.get(0).getLevel2DiscountMoney().equals("0.0")) {
                        if (!list.get(0).getLevel3DiscountMoney().equals("0.0")) {
                            intent.putExtra("goodsPrice", list.get(0).getLevel3DiscountMoney() + "");
                        }
                    } else {
                        intent.putExtra("goodsPrice", list.get(0).getLevel2DiscountMoney() + "");
                    }
                    break;
                case "3":
                    intent.putExtra("goodsPrice", list.get(0).getLevel3DiscountMoney() + "");
                    break;
                default:
                    break;
            }
        }

        intent.putExtra("levelMoney1", list.get(0).getLevel1DiscountMoney());
        intent.putExtra("levelMoney2", list.get(0).getLevel2DiscountMoney());
        intent.putExtra("levelMoney3", list.get(0).getLevel3DiscountMoney());
        intent.putExtra("lastPrice", list.get(0).getLastPrice());
        intent.putExtra("lockColor", b);
        intent.putExtra("lockSize", c);
        intent.putExtra("goodsMainImg", list.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", list.get(0).isColorIsTop());
        intent.putExtra("specList", (Serializable) list.get(0).getSpecList());
        startActivity(intent);
    }
    private void showQh() {

    }
}
