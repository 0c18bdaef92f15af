/*
 * Builds a sales-return bill on the device. The chosen warehouses, each with a JSON list of goods
 * and per-size counts, are kept as LitePal PurchaseDepotBean rows filtered by the "text_type"
 * preference, and most actions reread those rows. setData fills the warehouse list and a goods
 * list merged across warehouses, then setNum writes the total count and amount into two labels
 * that the submit, draft and task paths parse back. Goods arrive from other screens through the
 * warehouse_id, warehouse_name and qrcode preferences, or from a Bluetooth scanner whose code goes
 * to the presenter and returns in loadData for the warehouse flagged code_status. Submitting sends
 * totals, note, date, optional images and the payment split to the presenter; leaving either keeps
 * or deletes the local rows.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;
import com.calvevia.app.mvp.ui.activity.InventoryManageActivity;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd2Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd3Adapter;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.DateUtil;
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

import org.litepal.LitePal;

/**
 * Serves as the MarketReturnTaskContract view: the Dagger-injected presenter answers through
 * loadDepotList, loadData and showMessage, and the other contract callbacks are left empty here.
 */
public class MarketSingleReturnActivity extends BaseActivity<MarketReturnTaskPresenter> implements MarketReturnTaskContract.View{

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    /**
     * mTvNum and mTvPrice hold state as well as display it: their text is compared with "总数量: 0"
     * to tell whether anything was picked, and stripped of the "总数量: " and "¥" prefixes to get the
     * totals sent to the presenter, so their format and those checks must change together.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    /**
     * Merged goods entry last tapped for adding a warehouse in the goods list; when the goods list
     * is on screen, the popup listener reads its goods fields and its first per-warehouse entry.
     */
    private PurchaseDepotBean mDepotBean;
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    /**
     * A single warehouse popup serves both adding and renaming a warehouse; type2 tells its
     * listener which one is under way.
     */
    private PurchaseAddPop mAddPop;
    private BleLinkUtils mBleLinkUtils;
    /**
     * True while the warehouse list (mRv1) is shown and false while the merged goods list
     * (ll_layout) is; the switch button flips it, and the popup listener opens the size screen
     * only when it is false.
     */
    private boolean type1 = true;
    /**
     * True means the next pick in mAddPop adds a new warehouse row; tapping a warehouse name sets
     * it false so the pick rewrites that row, and the popup listener sets it back to true
     * afterwards.
     */
    private boolean type2 = true;
    @BindView(R.id.et_node)
    TextView mEtNode;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.tv_ck_time)
    TextView mTvTime;
    /**
     * Date handed to the next picker, with a 0-based month as Calendar and DatePicker use it;
     * starts at today.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Today parsed as "yyyy-MM-dd" at start; the picker refuses any later day, and today itself
     * passes.
     */
    private long mStringToDate;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    /**
     * Read by showMessage once addMarketReturnTask replies: 1 sends the current goods into the new
     * task through addPurchase, 0 drops them. While it stays 0, any showMessage call clears this
     * bill's rows and leaves the screen.
     */
    int saveGoodsType = 0;
    /**
     * Id and name of the warehouse being replaced, captured when its name is tapped; the popup
     * listener uses them to find the row and rewrite the entries in its JSON.
     */
    private String mDepot_id;
    private String mDepot_name;
    private SelectPayPopup mSelectPayPopup;
    /**
     * Payment split from SelectPayPopup, kept as text. Each stays "0" unless the popup is
     * confirmed, and those values are what the submit without 2103 authority sends.
     */
    private String mMountReal = "0";
    private String mPreferential = "0";
    private String mWxPay = "0";
    private String mAliPay = "0";
    private String mBankPay = "0";
    private String mCashPay = "0";
    private String mOtherPay = "0";
    /**
     * Open warehouses from the last loadDepotList. getDepotPop1 and getDepotPop2 copy it, so it
     * must have arrived before either popup opens.
     */
    private List<InventoryBean> mDepotList;
    /**
     * Value of the "text_type" preference, used as the type column that keeps this bill's rows
     * apart from other bills' rows in the same LitePal tables.
     */
    private String mText_type;
    @BindView(R.id.ll_depot)
    LinearLayout mLlDepot;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    /**
     * Note dialog while it is open, kept so an accepted scan can close it first.
     */
    private QMUIDialog mBuilder_phone_show;
    /**
     * Images picked for the bill; the grid adapter shares this list, and it goes to uploadImg on
     * confirm or draft when it is not empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Stays 0 until a warehouse is deleted or the add-warehouse button passes once; while it is 0,
     * adding a warehouse needs a non-zero goods count.
     */
    private int ck_page = 0;

    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.llt_img_show)
    LinearLayout llt_img_show;
    private GridImageAdapter mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_market_task_single;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph that supplies mPresenter; the module receives this activity as
        // the contract view.
        DaggerMarketReturnTaskComponent
                .builder()
                .appComponent(appComponent)
                .marketReturnTaskModule(new MarketReturnTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar,"新建销售退货单");
        String authority = getAuthority(MarketSingleReturnActivity.this);

        // Clears any task id left from an earlier bill; showMessage writes a new one only when
        // goods are saved into a multi-person task.
        RxSPTool.putString(MarketSingleReturnActivity.this, "taskId", "");
        // The multi-person task button gets its handler here but is hidden just below. With a zero
        // total, its handler deletes this bill's rows in three tables and asks the presenter for a
        // task for the "sales_id" order at once. Otherwise a dialog first sets saveGoodsType to 1
        // (keep goods) or 0 (drop them), and showMessage acts on that choice when the reply
        // arrives.
        Button right_btn = mTopbar.addRightTextButton("开启多人任务", R.id.topbar_right_change_button);
        right_btn.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        right_btn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        right_btn.setTextSize(14);
        right_btn.setOnClickListener(v -> {
            if (mTvNum.getText().toString().equals("总数量: 0")) {
                LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",mText_type);
                LitePal.deleteAll(TransferEditNew1Bean.class,"type = ?",mText_type);
                LitePal.deleteAll(TransferEditOldBean.class,"type = ?",mText_type);
                saveGoodsType = 0;
                mPresenter.addMarketReturnTask(RxSPTool.getString(MarketSingleReturnActivity.this,"sales_id"));
            }else {
                new QMUIDialog.MessageDialogBuilder(MarketSingleReturnActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("将当前商品保存至多人任务?")
                        .addAction("保存", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                saveGoodsType = 1;
                                mPresenter.addMarketReturnTask(RxSPTool.getString(MarketSingleReturnActivity.this,"sales_id"));

                                dialog.dismiss();
                            }
                        })
                        .addAction("放弃", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                saveGoodsType = 0;

                                mPresenter.addMarketReturnTask(RxSPTool.getString(MarketSingleReturnActivity.this,"sales_id"));

                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        right_btn.setVisibility(View.GONE);
        //任务类型
        LitePal.deleteAll(SalesAddBean.class);
        // SalesAddBean rows were wiped just above with no type filter, so submitting sends only
        // the sales orders saved after this screen opened.
        mText_type = RxSPTool.getString(MarketSingleReturnActivity.this, "text_type");
        mTvName.setText("客户:" + RxSPTool.getString(MarketSingleReturnActivity.this, "sales_name"));
        mTvCkPurchase.setText("确认退货");
        mTvCkAddDepot.setText("+增加入库仓库");
        //获取日期
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // getTime builds the shown date from the 0-based month; the same text is parsed into
        // mStringToDate as the latest allowed day.
        mTvTime.setText(getTime(mYear,mMonth,mDay));
        mStringToDate = DateUtil.getStringToDate(getTime(mYear,mMonth,mDay), "yyyy-MM-dd");
        showQh();
        //获取仓库商品列表
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, true);
        // Warehouse list, one PurchaseDepotBean per item; its child views rename, delete, pick
        // goods, add goods and mark the scan target.
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);

        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        //更换仓库
                        type2 = false;
                        // Rename path: remembers the row being replaced, with type2 false, so the
                        // popup listener rewrites this row instead of adding one.
                        mDepot_id = mPurchaseAdd1Adapter.getData().get(position).getDepot_id();
                        mDepot_name = mPurchaseAdd1Adapter.getData().get(position).getDepot_name();
                        getDepotPop1();

                        break;
                    case R.id.iv_del:
                        //删除仓库
                        new QMUIDialog.MessageDialogBuilder(MarketSingleReturnActivity.this)
                                .setMessage("删除仓库后,该仓库下所选的商品也会同步删除,确认要删除吗?")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {

                                        // The adapter item is removed only when exactly one row
                                        // matched depot and type; otherwise it stays until the
                                        // next setData.
                                        if (LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?", mPurchaseAdd1Adapter.getData().get(position).getDepot_id()+"",mText_type) == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // With no warehouse left, the date row is hidden and reset
                                        // to mYear/mMonth/mDay, which hold the last picked date
                                        // rather than today, and the note is cleared.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()){
                                            mLlLayoutTime.setVisibility(View.GONE);
                                            mTvTime.setText(getTime(mYear,mMonth,mDay));
                                            mEtNode.setText("");
                                        }

                                        // A delete lifts the goods-count check on the
                                        // add-warehouse button for the rest of this screen's life.
                                        ck_page = 1;
                                        showQh();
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
                        break;
                    case R.id.tv_sel_goods:
                        // The selection screens read the target warehouse from these preferences;
                        // qrcode is blanked so no earlier scan code is passed along, whereas
                        // loadData fills it.
                        RxSPTool.putString(MarketSingleReturnActivity.this,"warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(MarketSingleReturnActivity.this,"warehouse_name",  "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        RxSPTool.putString(MarketSingleReturnActivity.this,"qrcode", "");

                        ArmsUtils.startActivity(MarketReturnSelGoods1Activity.class);

                        break;
                    case R.id.tv_ck_add_goods:
                        // Same warehouse handoff for NewsDepotActivity; qrcode is left as it was.
                        RxSPTool.putString(MarketSingleReturnActivity.this,"warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(MarketSingleReturnActivity.this,"warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());

                        ArmsUtils.startActivity(NewsDepotActivity.class);
                        break;
                    case R.id.llt_ck_code:
                        //选择仓库单选,设置扫码枪默认仓库
                        if (mBleLinkUtils.getBleStatus()) {
                            // At most one warehouse is the scan target. Every row of this type is
                            // cleared in the database, the tapped item is toggled in memory, and
                            // its new flag is written back by id. Example: A on and B off, tapping
                            // B gives A off and B on; tapping B again turns both off.
                            ContentValues values = new ContentValues();
                            values.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);



                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()){
                                for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
                                    bean.setCode_status(false);
                                }
                            }else {
                                for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
                                    bean.setCode_status(false);
                                }
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(true);
                            }

                            ContentValues values1 = new ContentValues();
                            values1.put("code_status", mPurchaseAdd1Adapter.getData().get(position).isCode_status());
                            LitePal.update(PurchaseDepotBean.class, values1, mPurchaseAdd1Adapter.getData().get(position).getId());

                            mPurchaseAdd1Adapter.notifyDataSetChanged();

                        } else {

                            // Without a connected scanner no row may stay flagged: all database
                            // flags are cleared and only the tapped item's in-memory flag is reset
                            // before the prompt.
                            ContentValues values = new ContentValues();
                            values.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);


                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()){
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(false);
                            }

                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                            ToastTip.show(MarketSingleReturnActivity.this,"请连接扫码枪");
                        }

                        break;
                }
            }
        });
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(int position, int p, String depot_id, String depot_json) {
                // After a quantity edit inside a warehouse, the new goods JSON goes into the
                // adapter item and into the row, through a fresh bean that sets only the list.
                // Only setNum runs, so the merged goods list is not rebuilt here.
                mPurchaseAdd1Adapter.getData().get(position).setList(depot_json);
                PurchaseDepotBean u = new PurchaseDepotBean();
                u.setList(depot_json);
                u.updateAll("depot_id = ? and type = ?", depot_id,mText_type);

                setNum();
            }
        });
        //获取商品列表
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                //增加仓库
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                // Adds a warehouse to one goods: the popup offers the warehouses that don't hold
                // it yet, and when the goods list is on screen the pick then opens the size screen
                // for this goods.
                getDepotPop2(mDepotBean.getList());

            }

            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter purchaseAdd3Adapter) {
                //删除商品
                new QMUIDialog.MessageDialogBuilder(MarketSingleReturnActivity.this)
                        .setMessage("确定删除商品?")
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {


                                // Removes the goods from each warehouse named in its per-warehouse
                                // entries: the row's JSON is parsed, entries with this goods id
                                // are dropped, and the rest are re-serialised with Gson.
                                // ArrayList.toString joins those JSON object strings into array
                                // text like [{...}, {...}], and gives "[]" when nothing is left,
                                // which the confirm check treats as an empty warehouse.
                                List<PurchaseDepotBean> items = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> items1 = purchaseAdd3Adapter.getData();

                                for (PurchaseDepotBean bean : items) {

                                    List<String> depot = new ArrayList<>();
                                    for (PurchaseInfoBean bean1 : items1) {

                                        if (bean.getDepot_id().equals(bean1.getDepot_id())) {
                                            List<PurchaseInfoBean> list_old = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);

                                            KLog.e(list_old.toString());

                                            for (int j = 0; j < list_old.size(); j++) {
                                                KLog.e(list_old.get(j).getGoods_id());
                                                KLog.e(bean1.getGoods_id());

                                                if (list_old.get(j).getGoods_id().equals(bean1.getGoods_id())) {
                                                    list_old.remove(j);
                                                }
                                            }

                                            for (PurchaseInfoBean bean2 : list_old) {
                                                depot.add(new Gson().toJson(bean2));
                                            }

                                            bean.setList(depot.toString());
                                            bean.updateAll("depot_id = ? and type = ?", bean.getDepot_id(),mText_type);


                                        }
                                    }


                                }

                                // Rebuilds both lists and the totals from the updated rows.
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
        });
        //仓库列表
        mAddPop = new PurchaseAddPop(MarketSingleReturnActivity.this);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String id, String name_depot) {
                // Add path: clears every scan flag, then inserts a row for the picked warehouse
                // unless this type already has one. The new row is the scan target only when the
                // scanner is connected. Picking a warehouse that is already present leaves only
                // the cleared flags.
                if (type2) {
                    ContentValues values = new ContentValues();
                    values.put("code_status", false);
                    LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);


                    List<PurchaseDepotBean> depotBeans = LitePal.where("depot_id = ? and type = ?", id+"",mText_type)
                            .find(PurchaseDepotBean.class);
                    if (depotBeans.isEmpty()) {
                        PurchaseDepotBean u = new PurchaseDepotBean();
                        u.setDepot_id(id);
                        u.setDepot_name(name_depot);
                        u.setCode_status(mBleLinkUtils.getBleStatus());
                        u.setType(mText_type);
                        u.save();
                    }
                } else {
                    // Rename path: the old row is rewritten in place. Each goods entry in its JSON
                    // repeats the warehouse id and name, so these are swapped by plain text
                    // replacement of the exact fragments. With mDepot_id "5" and id "8",
                    // "depot_id":"5" becomes "depot_id":"8". This needs the row to exist and the
                    // fields to have been written as quoted strings with no spaces.
                    List<PurchaseDepotBean> depotBeans = LitePal.where("depot_id = ? and type = ?", mDepot_id+"",mText_type)
                            .find(PurchaseDepotBean.class);


                    String old_id = "\"depot_id\":" + "\"" + mDepot_id + "\"";
                    String name_id = "\"depot_id\":" + "\"" + id + "\"";
                    String old_depot = "\"depot_name\":" + "\"" + mDepot_name + "\"";
                    String name_depot_new = "\"depot_name\":" + "\"" + name_depot + "\"";



                    PurchaseDepotBean u = new PurchaseDepotBean();

                    u.setDepot_id(id);
                    u.setDepot_name(name_depot);

                    if (depotBeans.get(0).getList() != null && !TextUtils.isEmpty(depotBeans.get(0).getList())) {
                        String string = depotBeans.get(0).getList().replace(old_id, name_id).replace(old_depot, name_depot_new);

                        u.setList(string);
                    }

                    u.updateAll("depot_id = ? and type = ?", mDepot_id,mText_type);

                }

                // With the goods list on screen, the pick was made for mDepotBean's goods, so the
                // size screen opens in mode "2" for the new warehouse, with the goods number,
                // name, price and image taken from the merged bean.
                if (!type1){
                    RxSPTool.putString(MarketSingleReturnActivity.this,"warehouse_id",  "" + id);
                    RxSPTool.putString(MarketSingleReturnActivity.this,"warehouse_name",  "" + name_depot);

                    Intent intent = new Intent(MarketSingleReturnActivity.this, MarketReturnSelGoods2Activity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    // The first per-warehouse entry supplies the colour and lock flags and the
                    // size tree; each size's id, name, enabled state, count and selected state is
                    // copied into SelectGoodsBean spec objects, so the counts come from that
                    // entry's warehouse.
                    List<PurchaseInfoBean> depotBeans = JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
                    intent.putExtra("colorIsTop",depotBeans.get(0).isColorIsTop());
                    intent.putExtra("lockColor",depotBeans.get(0).isLock_color());
                    intent.putExtra("lockSize",depotBeans.get(0).isLock_size());

                    List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean bean1 : depotBeans.get(0).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();

                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean2 : bean1.getSizeList()) {
                            childrenList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(bean2.getId(),
                                    bean2.getSizeName(),bean2.isEnable(),bean2.getNum(),bean2.isSelect()));
                        }
                        specList.add(new SelectGoodsBean.ListBean.SpecListBean(bean1.getId(),bean1.getName(),childrenList));

                    }
                    intent.putExtra("specList",(Serializable) specList);
                    startActivity(intent);

                }



                // Then shows the date row, refreshes both lists and restores type2 so the next
                // pick adds a warehouse again.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();

                type2 = true;
                showQh();

            }
        });

        if (authority.contains("2001") || authority.contains("ALL")) {

        }
        if (authority.contains("2103") || authority.contains("ALL")) {
        }






        initImage();
        // The scanner helper is fetched only after the adapters exist. Scan results are forwarded
        // only while this screen is resumed, so codes read while another screen is on top are not
        // handled here.
        mBleLinkUtils = BleLinkUtils.getInstance(this);
        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String result) {
                if (show_activity_status)
                    onScanSuccess(result);
            }
        });
        // If the scanner is already connected at start, every scan flag of this type is cleared;
        // setData in onResume then flags the warehouse in memory when there is exactly one.
        if (mBleLinkUtils.getBleStatus()) {
            ContentValues values = new ContentValues();
            values.put("code_status", false);
            LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
            for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
                bean.setCode_status(false);
            }

            mPurchaseAdd1Adapter.notifyDataSetChanged();
        }

    }



    /**
     * Set false in onPause and true in onResume; it gates the scanner callback.
     */
    private boolean show_activity_status = true;
    @Override
    protected void onPause() {
        super.onPause();
        show_activity_status = false;
    }

    /**
     * 初始化图片选择
     */
    private void initImage() {
        // Three-column grid of picked images. The adapter shares selectList, caps it at 3, and a
        // tap previews the list from that position.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(MarketSingleReturnActivity.this, 3, GridLayoutManager.VERTICAL, false);
        mImageRv.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(MarketSingleReturnActivity.this, onAddPicClickListener);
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

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override //添加
        public void onAddPicClick() {
            // Storage read and write are requested first. The gallery then allows only 3 minus
            // what is already picked: with 1 picked, at most 2 more. The result comes back in
            // onActivityResult under CHOOSE_REQUEST.
            XXPermissions.with(MarketSingleReturnActivity.this)
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                PictureSelector.create(MarketSingleReturnActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_wx_style)// 主题样式设置  具体参考 values/styles
                                        .maxSelectNum(3 - selectList.size())// 最大图片选择数量  int
                                        .minSelectNum(1)// 最小选择数量  int
                                        .imageSpanCount(4)// 每行显示个数  int
                                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选  PictureConfig.MULTIPLE : PictureConfig.SINGLE
                                        .isCamera(true)// 是否显示拍照按钮  true or false
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .isGif(false)// 是否显示gif图片  true or false
                                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                            } else {
                                ToastTip.show(MarketSingleReturnActivity.this, "获取权限失败,无法上传图片");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // When never is true the request can't be shown again, so the app's
                            // permission settings page is opened with the toast.
                            if (never) {
                                XXPermissions.startPermissionActivity(MarketSingleReturnActivity.this, denied);
                                ToastTip.show(MarketSingleReturnActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                            } else {
                                ToastTip.show(MarketSingleReturnActivity.this, "获取权限失败,无法上传图片");
                            }
                        }
                    });
        }

        @Override //删除
        public void onIsBlank(List<LocalMedia> list) {

            //隐藏上传图片布局
            if (list.isEmpty()) {
                // Hides the image section once the last picked image has been removed.
                llt_img_show.setVisibility(View.GONE);
            }
        }

        @Override
        public void onDel(int type, String net_img) {

        }
    };

    /**
     * 选择照片回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are added to selectList, not swapped in, and the section is shown whenever the
        // list holds anything.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(localMedias);
                    if (!selectList.isEmpty()){
                        llt_img_show.setVisibility(View.VISIBLE);
                    }else {
                        llt_img_show.setVisibility(View.GONE);
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    /**
     * Reply to the getDepotList call made on every onResume. Closed warehouses are filtered out of
     * mDepotList. A bill with no rows for its type is seeded with one row built from the first
     * warehouse of the list as received; both size branches do the same. An empty list shows
     * mLlDepot instead.
     */
    @Override
    public void loadDepotList(List<InventoryBean> depotList) {
        //获取到仓库
        if (!depotList.isEmpty()) {
            if (mTvCkSwitch.getText().equals("商品列表")){
                
            }
            mLlDepot.setVisibility(View.GONE);

            //过滤掉关闭的仓库
            List<InventoryBean> list = new ArrayList<>();
            for (InventoryBean bean : depotList){
                if (bean.isStatus()){
                    list.add(bean);
                }
            }

            mDepotList = list;

            //只有一个直接写入数据库
            if (list.size() == 1) {
                List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
                if (depotBeans.isEmpty()){
                    PurchaseDepotBean depotBean = new PurchaseDepotBean();
                    depotBean.setDepot_id(depotList.get(0).getId() + "");
                    depotBean.setDepot_name(depotList.get(0).getStorehouseName());
                    depotBean.setType(mText_type);
                    depotBean.save();
                }


                mLlLayoutTime.setVisibility(View.VISIBLE);

                setData();
            } else {
                List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
                if (depotBeans.isEmpty()){
                    PurchaseDepotBean depotBean = new PurchaseDepotBean();
                    depotBean.setDepot_id(depotList.get(0).getId() + "");
                    depotBean.setDepot_name(depotList.get(0).getStorehouseName());
                    depotBean.setType(mText_type);
                    depotBean.save();
                }

                mLlLayoutTime.setVisibility(View.VISIBLE);
                setData();
            }
        } else {
            mLlDepot.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean purchaseDepotList1Bean) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean purchaseGoodsList1Bean) {

    }


    @Override
    public void showMessage(String message) {

        // Handled as the reply to addMarketReturnTask. With saveGoodsType 1 and goods present, the
        // message text is stored as taskId and the goods are sent with addPurchase. In every other
        // case this bill's rows in the three tables are deleted and the task list opens in mode
        // "2".
        if (saveGoodsType == 1) {
            if (!mTvNum.getText().toString().equals("总数量: 0")) {

                RxSPTool.putString(MarketSingleReturnActivity.this,"taskId",message);

                // Totals are read back from the labels by stripping the prefixes setNum writes:
                // "总数量: 7" gives "7", and "¥62.50" gives "62.50".
                mPresenter.addPurchase(
                        mTvNum.getText().toString().replaceAll("总数量: ", ""),
                        mTvPrice.getText().toString().replaceAll("¥", ""),
                        mEtNode.getText().toString(),
                        "",new View(this));

            }else {
                LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",mText_type);
                LitePal.deleteAll(TransferEditNew1Bean.class,"type = ?",mText_type);
                LitePal.deleteAll(TransferEditOldBean.class,"type = ?",mText_type);

                Intent intent = new Intent(MarketSingleReturnActivity.this, ManyTaskActivity.class);
                intent.putExtra("type", "2");
                ArmsUtils.startActivity(intent);
                finish();
            }
            
        }else {
            LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",mText_type);
            LitePal.deleteAll(TransferEditNew1Bean.class,"type = ?",mText_type);
            LitePal.deleteAll(TransferEditOldBean.class,"type = ?",mText_type);
            Intent intent = new Intent(MarketSingleReturnActivity.this, ManyTaskActivity.class);
            intent.putExtra("type", "2");
            ArmsUtils.startActivity(intent);
            finish();
        }


    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> jxcList) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> jxcList) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean purchaseDepotFormalBean) {

    }


    /**
     * ButterKnife sends clicks on these views here; each case below stands alone.
     */
    @OnClick({R.id.iv_ck_img, R.id.tv_ck_depot, R.id.ll_ck_switch, R.id.tv_ck_draft, R.id.et_node, R.id.tv_ck_purchase, R.id.tv_ck_add_depot, R.id.ll_ck_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_switch:

                //查看是否有补齐添加仓库
                List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);

                // Sums every size count across all warehouses of this type; one goods with sizes
                // at 2 and 3 gives 5. While the sum is 0 the switch is refused, so the goods view
                // never opens with nothing picked.
                int a_n = 0;
                if (!depotBeans.isEmpty()) {

                    for (PurchaseDepotBean bean_t : depotBeans) {
                        List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(bean_t.getList(), PurchaseInfoBean.class);

                        if (purchaseInfoBeans != null && !purchaseInfoBeans.isEmpty()) {
                            //各仓库下商品数
                            for (PurchaseInfoBean bean : purchaseInfoBeans) {
                                Double price = Double.valueOf(bean.getGoods_price());
                                int num = 0;
                                //获取商品规格
                                for (PurchaseInfoBean.SizeParentListBean bean_parent : bean.getSizeParentList()) {

                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean_son : bean_parent.getSizeList()) {
                                        if (bean_son.getNum() != 0) {
                                            num += bean_son.getNum();
                                            a_n = a_n + bean_son.getNum();
                                        }
                                    }
                                }


                            }
                        }
                    }

                }else {
                    a_n = 0;
                }



                if (a_n == 0) {
                    ToastTip.show(this,"请补全仓库商品");
                    return;
                }


                // Rebuilds the lists, then flips between the warehouse list and the merged goods
                // list. The button text names the view it switches to next, and onScanSuccess acts
                // only while that text is "商品列表".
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
            case R.id.tv_ck_draft:
                // A draft needs a non-zero total and no warehouse whose list is null or empty;
                // unlike the confirm button, a list of "[]" passes here.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    boolean b = false;
                    for (PurchaseDepotBean bean : LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class)) {
                        if (bean.getList() == null || bean.getList().isEmpty()) {
                            b = true;
                        }
                    }

                    if (b) {
                        ToastTip.show(MarketSingleReturnActivity.this, "请补齐仓库商品");
                        return;
                    }

                    // The button is disabled and handed to the presenter; nothing in this class
                    // enables it again. With images, uploadImg carries them with blank payment and
                    // sales fields and a trailing 2 (confirm passes 1). Without images,
                    // addroughDraft gets an empty image list.
                    view.setEnabled(false);

                    if (!selectList.isEmpty()){
                        mPresenter.uploadImg(0,
                                selectList,new ArrayList<>(),
                                mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                mTvPrice.getText().toString().replaceAll("¥", ""),
                                mEtNode.getText().toString(),
                                mTvTime.getText().toString(),"",
                                "","", "","","",
                                "","","",view,2);
                    }else {
                        mPresenter.addroughDraft(
                                mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                mTvPrice.getText().toString().replaceAll("¥", ""),
                                mEtNode.getText().toString(),
                                mTvTime.getText().toString(),new ArrayList<>(),view);
                    }



                } else {
                    ToastTip.show(MarketSingleReturnActivity.this, "请选择商品");
                }

                break;
            case R.id.tv_ck_depot:
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;
            case R.id.tv_ck_add_depot:

                //查看是否有补齐添加仓库
                List<PurchaseDepotBean> depotBeans_add = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);

                // Same size-count sum as the switch button uses.
                int a_n_add = 0;
                if (!depotBeans_add.isEmpty()) {

                    for (PurchaseDepotBean bean_t : depotBeans_add) {
                        List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(bean_t.getList(), PurchaseInfoBean.class);

                        if (purchaseInfoBeans != null && !purchaseInfoBeans.isEmpty()) {
                            //各仓库下商品数
                            for (PurchaseInfoBean bean : purchaseInfoBeans) {
                                Double price = Double.valueOf(bean.getGoods_price());
                                int num = 0;
                                //获取商品规格
                                for (PurchaseInfoBean.SizeParentListBean bean_parent : bean.getSizeParentList()) {

                                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean_son : bean_parent.getSizeList()) {
                                        if (bean_son.getNum() != 0) {
                                            num += bean_son.getNum();
                                            a_n_add = a_n_add + bean_son.getNum();
                                        }
                                    }
                                }


                            }
                        }
                    }

                }else {
                    a_n_add = 0;
                }



                // Until ck_page is 1, a new warehouse can be added only after the existing ones
                // hold goods; passing once sets ck_page, and later adds skip the check.
                if (a_n_add == 0 && ck_page == 0){
                    ToastTip.show(MarketSingleReturnActivity.this,"请补全仓库商品");
                    return;
                }

                ck_page = 1;

                getDepotPop1();
                break;
            case R.id.ll_ck_time:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        // DatePicker months are 0-based, hence +1. Month 2, day 5 gives "-3-5",
                        // with no zero padding, and that text is what gets submitted. mYear,
                        // mMonth and mDay are kept even when the date is rejected, so the next
                        // dialog opens on it.
                        long time = DateUtil.getStringToDate(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
                        if (time > mStringToDate) {
                            ToastTip.show(MarketSingleReturnActivity.this,"选择日期不可超过今天");
                        } else {
                            mTvTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }
                    }
                }, mYear, mMonth, mDay).show();

                break;
            case R.id.tv_ck_purchase:
                // Confirming needs a non-zero total and goods in every warehouse; a "[]" list,
                // left after a warehouse's last goods is deleted, counts as empty here.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    boolean b = false;
                    for (PurchaseDepotBean bean : LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class)) {
                        if (bean.getList() == null || bean.getList().isEmpty() || bean.getList().equals("[]")) {
                            b = true;
                        }
                    }

                    if (b) {
                        ToastTip.show(MarketSingleReturnActivity.this, "请补齐仓库商品");
                        return;
                    }


                    // With authority 2103 or ALL, the payment popup opens prefilled with the
                    // total. Otherwise the bill is submitted at once with the stored payment
                    // fields, which are "0" each unless an earlier popup confirm changed them.
                    if (getAuthority(this).contains("2103") || getAuthority(this).contains("ALL")) {


                        mSelectPayPopup = new SelectPayPopup(MarketSingleReturnActivity.this,
                                mTvPrice.getText().toString().replace("¥", ""),"", "退货");
                        mSelectPayPopup.setTotalPrice(mTvPrice.getText().toString().replace("¥", ""));
                        mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                            @Override
                            public void onItemClick(String mMountReal_t, String mPreferential_t, String wx_t, String ali_t, String bank_t, String cash_t, String other_t) {

                                mMountReal = mMountReal_t;
                                mPreferential = mPreferential_t;
                                mWxPay = wx_t;
                                mAliPay = ali_t;
                                mBankPay = bank_t;
                                mCashPay = cash_t;
                                mOtherPay = other_t;

                                // Linked sales orders go out as two parallel JSON arrays, ids and
                                // bill numbers in the same order; with no SalesAddBean rows, both
                                // stay empty strings.
                                List<SalesAddBean> addBeans = LitePal.findAll(SalesAddBean.class);

                                String sales_id_list = "",billNo_list = "";
                                if (!addBeans.isEmpty()){
                                    JSONArray jsonArray = new JSONArray();

                                    JSONArray jsonArray1 = new JSONArray();
                                    for (SalesAddBean bean : addBeans){
                                        jsonArray.add(bean.getSales_id());
                                        jsonArray1.add(bean.getBillNo());
                                    }
                                    sales_id_list = jsonArray.toJSONString();
                                    billNo_list = jsonArray1.toJSONString();

                                }

                                // taskId is blanked before submitting, and the button is disabled
                                // and handed to the presenter.
                                RxSPTool.putString(MarketSingleReturnActivity.this,"taskId","");
                                view.setEnabled(false);

                                // With images, uploadImg receives the same fields and a trailing
                                // 1; without images, purchaseBill receives them with an empty
                                // image list.
                                if (!selectList.isEmpty()){
                                    mPresenter.uploadImg(0,
                                            selectList,new ArrayList<>(),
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
                                            sales_id_list,billNo_list,view,1);
                                }else {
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
                                            sales_id_list,billNo_list,new ArrayList<>(),view);
                                }


                                mSelectPayPopup.dismiss();
                            }

                            @Override
                            public void onItemClick() {

                            }
                        });
                        mSelectPayPopup.showPopupWindow();

                    } else {

                        //获取订单商品 具体sales_id
                        List<SalesAddBean> addBeans = LitePal.findAll(SalesAddBean.class);

                        // Same sales id and bill number arrays as in the popup path.
                        String sales_id_list = "",billNo_list = "";
                        if (!addBeans.isEmpty()){
                            JSONArray jsonArray = new JSONArray();
                            JSONArray jsonArray1 = new JSONArray();
                            for (SalesAddBean bean : addBeans){
                                jsonArray.add(bean.getSales_id());
                                jsonArray1.add(bean.getBillNo());
                            }
                            sales_id_list = jsonArray.toJSONString();
                            billNo_list = jsonArray1.toJSONString();

                        }

                        // Same submit as the popup path, using the stored payment fields.
                        RxSPTool.putString(MarketSingleReturnActivity.this,"taskId","");
                        view.setEnabled(false);
                        if (!selectList.isEmpty()){
                            mPresenter.uploadImg(0,
                                    selectList,new ArrayList<>(),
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
                                    sales_id_list,billNo_list,view,1);
                        }else {
                            mPresenter.purchaseBill(
                                    mTvNum.getText().toString().replaceAll("总数量: ", ""),
                                    mTvPrice.getText().toString().replaceAll("¥", ""),
                                    mEtNode.getText().toString(),
                                    mTvTime.getText().toString(),mMountReal,
                                    mPreferential,
                                    mAliPay,
                                    mWxPay, mBankPay, mCashPay, mOtherPay,
                                    sales_id_list,billNo_list,new ArrayList<>(),view);
                        }



                    }



                } else {
                    ToastTip.show(MarketSingleReturnActivity.this, "请选择商品");
                }

                break;
            case R.id.et_node:
                // The note dialog starts from the current note unless the label still shows its
                // placeholder. It refuses an empty entry, so a note can be changed here but not
                // cleared. The dialog is kept in mBuilder_phone_show so a scan can close it.
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(MarketSingleReturnActivity.this);
                mBuilder_phone_show = builder_phone.setTitle("备注信息")
                        .setPlaceholder("在此输入备注信息")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setDefaultText(mEtNode.getText().toString().equals("请输入备注信息") ? "" : mEtNode.getText().toString())
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder_phone.getEditText().getText();
                                if (text != null && text.length() > 0) {

                                    mEtNode.setText(text);

                                    dialog.dismiss();

                                } else {
                                    ToastTip.show(MarketSingleReturnActivity.this,"请输入备注信息");
                                }
                            }
                        })
                        .show();
                // Moves the cursor to the end of an existing note.
                EditText editText = builder_phone.getEditText();
                if (editText != null) {

                    if (!mEtNode.getText().toString().equals("请输入备注信息")) {
                        editText.setSelection(mEtNode.getText().length());
                    }

                }
                editText.setTextSize(14);
                break;
            case R.id.iv_ck_img:
                // Same permission flow as the grid's add tile, but the gallery limit is a flat 3
                // and compression runs synchronously; picks are added to selectList in
                // onActivityResult.
                XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    PictureSelector.create(MarketSingleReturnActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .theme(R.style.picture_wx_style)// 主题样式设置  具体参考 values/styles
                                            .maxSelectNum(3)// 最大图片选择数量  int
                                            .minSelectNum(1)// 最小选择数量  int
                                            .imageSpanCount(4)// 每行显示个数  int
                                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选  PictureConfig.MULTIPLE : PictureConfig.SINGLE
                                            .isCamera(true)// 是否显示拍照按钮  true or false
                                            .isZoomAnim(true)// 图片列表点击 缩放效果
                                            .synOrAsy(true)// 同步true或异步false 压缩
                                            .isGif(false)// 是否显示gif图片  true or false
                                            .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                } else {
                                    ToastTip.show(MarketSingleReturnActivity.this, "获取权限失败,无法上传图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    XXPermissions.startPermissionActivity(MarketSingleReturnActivity.this, denied);
                                    ToastTip.show(MarketSingleReturnActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                } else {
                                    ToastTip.show(MarketSingleReturnActivity.this, "获取权限失败,无法上传图片");
                                }
                            }
                        });
                break;
        }
    }


    /**
     * 获取仓库
     */
    private void getDepotPop1() {
        // Offers only warehouses this bill doesn't use yet. The loaded list is copied so
        // mDepotList stays whole, used ids are removed by comparing each row's depot_id with the
        // warehouse id as text, and if none remain a toast shows and the popup stays closed. With
        // no rows, the full list is offered.
        List<InventoryBean> depotBeans = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
        if (!depotBeanList.isEmpty()) {

            //除去已选择的仓库
            for (PurchaseDepotBean bean : depotBeanList) {
                for (int i = 0; i < depotBeans.size(); i++) {
                    if (bean.getDepot_id().equals(depotBeans.get(i).getId() + "")) {
                        depotBeans.remove(i);
                    }
                }
            }
            if (depotBeans.isEmpty()) {
                ToastTip.show(MarketSingleReturnActivity.this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(depotBeans);

        } else {

            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }


    /**
     * 获取仓库
     */
    private void getDepotPop2(String data) {
        // Same filtering, but against the warehouses in one goods' per-warehouse entries, so the
        // goods can be added only to a warehouse that doesn't hold it yet.
        List<InventoryBean> depotBeans = new ArrayList<>(mDepotList);

        List<PurchaseInfoBean> depotBeanList = JSONArray.parseArray(data, PurchaseInfoBean.class);
        if (!depotBeanList.isEmpty()) {

            //除去已选择的仓库
            for (PurchaseInfoBean bean : depotBeanList) {
                for (int i = 0; i < depotBeans.size(); i++) {
                    if (bean.getDepot_id().equals(depotBeans.get(i).getId() + "")) {
                        depotBeans.remove(i);
                    }
                }
            }
            if (depotBeans.isEmpty()) {
                ToastTip.show(MarketSingleReturnActivity.this, "暂无可用仓库");
                return;
            }
            mAddPop.setData(depotBeans);

        } else {

            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Turns scan handling back on, asks for the warehouse list again and rebuilds from LitePal
        // at once, so changes the selection screens saved show up on return.
        show_activity_status = true;

        mPresenter.getDepotList();
        setData();
    }


    private void setData() {
        // Rows come newest first. With exactly one warehouse and the scanner connected, that
        // warehouse is flagged as the scan target in memory only; the database flag is not
        // written.
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?",mText_type).order("id desc").find(PurchaseDepotBean.class);
        if (depotBeans.size() == 1 && mBleLinkUtils.getBleStatus()) {
            depotBeans.get(0).setCode_status(true);
        }

        mPurchaseAdd1Adapter.setNewData(depotBeans);



        //获取所有商品整合
        List<PurchaseDepotBean> depotBeans_end = new ArrayList<>();
        //遍历不重复的仓库商品
        HashMap<String, PurchaseDepotBean> the = new HashMap<>();
        // Merges goods across warehouses by goods id. The first warehouse holding a goods creates
        // a bean with its id, price, name, image and number. Each warehouse then adds one entry to
        // that bean's JSON list, with its own id, name, size tree, flags, and depot_number as the
        // sum of its size counts. Example: goods G with counts 2 and 1 in A and 4 in B gives one
        // bean whose list holds A with "3" and B with "4".
        for (PurchaseDepotBean bean : depotBeans) {
            List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);

            if (purchaseInfoBeans != null && !purchaseInfoBeans.isEmpty()) {

                for (PurchaseInfoBean bean_goods : purchaseInfoBeans) {
                    if (the.get(bean_goods.getGoods_id()) != null) {
                        PurchaseDepotBean bean_old = the.get(bean_goods.getGoods_id());

                        // To append one entry, the existing bean's list is parsed and
                        // re-serialised whole.
                        List<PurchaseInfoBean> purchaseInfoBeans_e = JSONArray.parseArray(bean_old.getList(), PurchaseInfoBean.class);

                        PurchaseInfoBean depot = new PurchaseInfoBean();
                        depot.setDepot_id(bean.getDepot_id());
                        depot.setGoods_id(bean_goods.getGoods_id());
                        depot.setDepot_name(bean.getDepot_name());
                        depot.setSizeParentList(bean_goods.getSizeParentList());
                        depot.setColorIsTop(bean_goods.isColorIsTop());
                        depot.setLock_color(bean_goods.isLock_color());
                        depot.setLock_size(bean_goods.isLock_size());
                        //计算商品各仓库的数量展示
                        int number = 0;


                        //获取商品规格
                        for (PurchaseInfoBean.SizeParentListBean bean_parent : bean_goods.getSizeParentList()) {

                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean_son : bean_parent.getSizeList()) {
                                if (bean_son.getNum() != 0) {
                                    number += bean_son.getNum();
                                }
                            }
                        }
                        depot.setDepot_number(number + "");


                        //把之前查出来的转成集合
                        List<String> depot_json = new ArrayList<>();
                        for (PurchaseInfoBean bean1 : purchaseInfoBeans_e) {
                            depot_json.add(new Gson().toJson(bean1));
                        }


                        depot_json.add(new Gson().toJson(depot));

                        bean_old.setList(depot_json.toString());

                        the.put(bean_goods.getGoods_id(), bean_old);
                    } else {

                        //未存在 新建
                        PurchaseDepotBean bean_old = new PurchaseDepotBean();

                        //计算商品各仓库的数量展示
                        int number = 0;


                        //获取商品规格
                        for (PurchaseInfoBean.SizeParentListBean bean_parent : bean_goods.getSizeParentList()) {

                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean_son : bean_parent.getSizeList()) {
                                if (bean_son.getNum() != 0) {
                                    number += bean_son.getNum();
                                }
                            }
                        }

                        //重赋值
                        bean_old.setGoods_id(bean_goods.getGoods_id());
                        bean_old.setGoods_price(bean_goods.getGoods_price());
                        bean_old.setGoods_name(bean_goods.getGoods_name());
                        bean_old.setGoods_img(bean_goods.getGoods_img());
                        bean_old.setGoods_order(bean_goods.getGoods_order());
                        bean_old.setType(mText_type);

                        PurchaseInfoBean depot = new PurchaseInfoBean();
                        depot.setGoods_id(bean_goods.getGoods_id());
                        depot.setDepot_id(bean.getDepot_id());
                        depot.setDepot_name(bean.getDepot_name());
                        depot.setSizeParentList(bean_goods.getSizeParentList());
                        depot.setColorIsTop(bean_goods.isColorIsTop());
                        depot.setLock_color(bean_goods.isLock_color());
                        depot.setLock_size(bean_goods.isLock_size());
                        depot.setDepot_number(number + "");


                        //转集合
                        List<String> depot_json = new ArrayList<>();

                        depot_json.add(new Gson().toJson(depot));
                        bean_old.setList(depot_json.toString());


                        the.put(bean_goods.getGoods_id(), bean_old);


                    }
                }


            }
        }
        // The merged goods list follows HashMap iteration order, not the order of the warehouses
        // or their entries.
        for (Object key : the.keySet()) {
            depotBeans_end.add(the.get(key));
        }

        mPurchaseAdd2Adapter.setNewData(depotBeans_end);

        //计算总数
        setNum();
    }


    /**
     * 计算总数金额
     */
    public void setNum() {
        // Totals over all rows of this type: the count sums every size count, and the amount adds
        // price times that goods' count in each warehouse. Example: price "12.5" with counts 2 and
        // 3 adds 5 to the count and 62.5 to the amount. A price that isn't numeric text throws
        // NumberFormatException from Double.valueOf.
        List<PurchaseDepotBean> depotBeans = LitePal.where("type = ?",mText_type).find(PurchaseDepotBean.class);
        if (!depotBeans.isEmpty()) {
            double total_price = 0;
            int num = 0;



            for (PurchaseDepotBean bean : depotBeans) {
                List<PurchaseInfoBean> purchaseInfoBeans = JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);

                if (purchaseInfoBeans != null && !purchaseInfoBeans.isEmpty()) {
                    //各仓库下商品数
                    for (PurchaseInfoBean bean_m : purchaseInfoBeans) {
                        Double price = Double.valueOf(bean_m.getGoods_price());
                        int num_t = 0;
                        //获取商品规格
                        for (PurchaseInfoBean.SizeParentListBean bean_parent : bean_m.getSizeParentList()) {

                            for (PurchaseInfoBean.SizeParentListBean.SizeListBean bean_son : bean_parent.getSizeList()) {
                                if (bean_son.getNum() != 0) {
                                    num_t += bean_son.getNum();
                                    num += bean_son.getNum();
                                }
                            }
                        }
                        total_price += price * num_t;
                    }
                }
            }


            // The add-warehouse text turns to the accent colour once any count is present; nothing
            // here turns it back.
            if (num != 0) {
                mTvCkAddDepot.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            mTvNum.setText("总数量: " + num);
            mTvPrice.setText("¥" + RxStTool.Twoplaces (total_price));
            mLlLayoutTime.setVisibility(View.VISIBLE);

        } else {
            // No rows: zero texts, which the confirm and draft buttons read as nothing picked; the
            // date row's visibility is left as it is.
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("¥0.00");
        }
    }




    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key runs saveData instead of the default finish, and the event is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            saveData();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 标题栏设置
     *
     */
    @Override
    public void initTopBar(QMUITopBar topBar, String name) {
        if (topBar == null) {
            return;
        }
        // The title is set, then a back button that takes the same saveData path as the hardware
        // back key.
        topBar.setTitle(name);
        //返回键
        topBar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
    }


    @Override
    public void saveData() {

        // Reads text_type from preferences again instead of using mText_type. With no type the
        // screen just finishes; a type containing "编辑" finishes and keeps its rows.
        String text_type = RxSPTool.getString(MarketSingleReturnActivity.this,"text_type");
        if (!TextUtils.isEmpty(text_type)) {
            List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("type = ?", text_type).find(PurchaseDepotBean.class);
            if (text_type.contains("编辑")) {

                finish();
            }else {


                // Counts warehouses whose list is neither null nor "[]". If any exist, the user
                // chooses between keeping the rows and leaving, or clearing the
                // MarketSingleReturnActivity flag and deleting this type's rows in all three
                // tables. With none, that cleanup runs without asking.
                int list_size = 0;
                if (!purchaseDepotBeans.isEmpty()){

                    for (PurchaseDepotBean bean : purchaseDepotBeans){
                        if (bean.getList() != null && !bean.getList().equals("[]")){
                            list_size++;
                        }
                    }

                }


                KLog.e(list_size);
                if (list_size > 0) {
                    //已录入数据,提示是否保存
                    new QMUIDialog.MessageDialogBuilder(MarketSingleReturnActivity.this)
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

                                    RxSPTool.putBoolean(MarketSingleReturnActivity.this, "MarketSingleReturnActivity",false);
                                    LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",text_type);
                                    LitePal.deleteAll(TransferEditNew1Bean.class,"type = ?",text_type);
                                    LitePal.deleteAll(TransferEditOldBean.class,"type = ?",text_type);

                                    finish();
                                }
                            })
                            .show();
                } else {


                    RxSPTool.putBoolean(MarketSingleReturnActivity.this, "MarketSingleReturnActivity",false);
                    LitePal.deleteAll(PurchaseDepotBean.class,"type = ?",text_type);
                    LitePal.deleteAll(TransferEditNew1Bean.class,"type = ?",text_type);
                    LitePal.deleteAll(TransferEditOldBean.class,"type = ?",text_type);

                    finish();

                }

            }
        }else {
            finish();
        }
    }




    private void showQh() {
    }



    /**
     * Code from the last accepted scan, passed on as the qrcode preference when loadData answers.
     */
    private String mBarcode = "";
    public void onScanSuccess(final String code) {

        // The target is the last warehouse with code_status set, since the loop's continue doesn't
        // stop it. A scan is used only when it is non-empty, a target exists and the switch label
        // reads "商品列表"; it then closes any note dialog and asks the presenter for this code's
        // goods within the "sales_id" order, with the answer coming in loadData.
        int item = -1;
        if (mPurchaseAdd1Adapter.getData().isEmpty()){
            item = -1;
        }else {


            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    item = i;
                    continue;
                }
            }
        }


        if (!code.isEmpty() && !mPurchaseAdd1Adapter.getData().isEmpty() && item != -1 && mTvCkSwitch.getText().equals("商品列表")) {
            if (mBuilder_phone_show != null) {
                mBuilder_phone_show.dismiss();
            }

            mBarcode = code;


            mPresenter.getSalesGoods(code,RxSPTool.getString(MarketSingleReturnActivity.this, "sales_id"));


        }
    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> bean) {

        // Finds the scan target again and writes it, along with the scanned code, to the
        // preferences the selection screens read. Exactly one match opens the size screen
        // directly; zero or several open the goods picker. With no target nothing happens.
        int item = -1;
        if (mPurchaseAdd1Adapter.getData().isEmpty()){
            item = -1;
        }else {


            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    item = i;
                    continue;
                }
            }
        }

        if (item != -1) {
            KLog.e("" + bean.size());

            RxSPTool.putString(MarketSingleReturnActivity.this, "warehouse_id",  "" + mPurchaseAdd1Adapter.getData().get(item).getDepot_id());
            RxSPTool.putString(MarketSingleReturnActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(item).getDepot_name());
            RxSPTool.putString(MarketSingleReturnActivity.this, "qrcode", mBarcode);
            if (bean.size() == 1){
                go_number(bean);
            }else {
                ArmsUtils.startActivity(MarketReturnSelGoods1Activity.class);
            }

        }
    }


    /**
     * 跳转数码选择页
     */
    private void go_number(List<SelectGoodsBean.ListBean> data){

        // The colour lock is true if any of the three level colour flags is set, and the size lock
        // likewise.
        boolean BlockColor = data.get(0).isLevel1BlockColor();

        if (data.get(0).isLevel2BlockColor()){
            BlockColor = true;
        }

        if (data.get(0).isLevel3BlockColor()){
            BlockColor = true;
        }

        boolean BlockSize = data.get(0).isLevel1BlockSize();

        if (data.get(0).isLevel2BlockSize()){
            BlockSize = true;
        }

        if (data.get(0).isLevel3BlockSize()){
            BlockSize = true;
        }

        Intent intent = new Intent(MarketSingleReturnActivity.this, MarketReturnSelGoods2Activity.class);
        // The scan path passes mode "1", while the add-warehouse path passes "2".
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + data.get(0).getId());
        intent.putExtra("goodsNo", data.get(0).getGoodsNo());
        intent.putExtra("goodsName", data.get(0).getGoodsName());

        // Price choice, first match wins: a retail price already saved in TransferEditNew1Bean for
        // this goods and type, then a non-empty last price, then the discount price for the
        // client_level preference.
        List<TransferEditNew1Bean> bean_price = LitePal.where("goodsid = ? and type = ?", "" +data.get(0).getId(),mText_type).limit(1).find(TransferEditNew1Bean.class);
        if (!bean_price.isEmpty()){
            intent.putExtra("goodsPrice", bean_price.get(0).getRetailPrice());
        }else {
            if (!TextUtils.isEmpty(data.get(0).getLastPrice() )){
                intent.putExtra("goodsPrice", data.get(0).getLastPrice() );
            }else {

                //获取销售价格
                //获取级别
                String mLevel;
                // Levels "1" to "3" map to L1 to L3; any other value leaves goodsPrice unset.
                switch (RxSPTool.getString(MarketSingleReturnActivity.this,"client_level")){
                    case "1":
                        mLevel = "L1";
                        break;
                    case "2":
                        mLevel = "L2";
                        break;
                    case "3":
                        mLevel = "L3";
                        break;
                    default:
                        mLevel = "";
                }

                //默认级别价格
                switch (mLevel){
                    // L1 falls back from level 1 to level 2 to level 3, skipping values equal to
                    // the text "0.0": level1 "0.0" with level2 "88.0" gives "88.0". If all three
                    // are "0.0" no price is put, and a value such as "0" or "0.00" counts as set.
                    case "L1":
                        if (data.get(0).getLevel1DiscountMoney().equals("0.0")) {

                            if (data.get(0).getLevel2DiscountMoney().equals("0.0")) {

                                if (data.get(0).getLevel3DiscountMoney().equals("0.0")) {

                                } else {
                                    intent.putExtra("goodsPrice", "" + data.get(0).getLevel3DiscountMoney());
                                }

                            } else {
                                intent.putExtra("goodsPrice", "" + data.get(0).getLevel2DiscountMoney());
                            }
                        }else {
                            intent.putExtra("goodsPrice", "" + data.get(0).getLevel1DiscountMoney());
                        }


                        break;
                    // L2 tries level 2, then level 3, in the same way.
                    case "L2":
                        if (data.get(0).getLevel2DiscountMoney().equals("0.0")) {
                            if (data.get(0).getLevel3DiscountMoney().equals("0.0")) {

                            } else {
                                intent.putExtra("goodsPrice", "" + data.get(0).getLevel3DiscountMoney());
                            }

                        } else {
                            intent.putExtra("goodsPrice", "" + data.get(0).getLevel2DiscountMoney());
                        }
                        break;
                    // L3 takes the level 3 price as it is, "0.0" included.
                    case "L3":

                        intent.putExtra("goodsPrice", "" + data.get(0).getLevel3DiscountMoney());
                        break;
                }


            }
        }


        // All three level prices and the last price are sent whichever price was chosen, along
        // with the locks, main image, colour order flag, and the spec list as a Serializable.
        intent.putExtra("levelMoney1", data.get(0).getLevel1DiscountMoney());
        intent.putExtra("levelMoney2", data.get(0).getLevel2DiscountMoney());
        intent.putExtra("levelMoney3", data.get(0).getLevel3DiscountMoney());
        intent.putExtra("lastPrice", data.get(0).getLastPrice());

        intent.putExtra("lockColor",BlockColor);
        intent.putExtra("lockSize",BlockSize);


        intent.putExtra("goodsMainImg", data.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", data.get(0).isColorIsTop());
        intent.putExtra("specList", (Serializable) data.get(0).getSpecList());



        startActivity(intent);
    }
}
