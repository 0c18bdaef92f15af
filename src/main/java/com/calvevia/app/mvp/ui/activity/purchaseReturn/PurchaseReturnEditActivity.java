/*
 * Lets the user edit a purchase return (when the "type" extra is "1") or adjust its goods, with
 * the draft kept in LitePal PurchaseDepotBean rows filtered by the "text_type" preference value.
 * initData reads the intent extras and wires two lists: one row per depot, and a regrouped view
 * with one row per goods built by setData. A shared popup adds depots to the draft or picks a
 * depot for a goods entry, and barcode scans go through the presenter's getSalesGoods into
 * loadData and on to a goods-selection screen. onResume reloads everything from the database, so
 * edits made by the screens opened from here show up on return. The submit button checks the draft
 * and then calls editPurchase, changeGoods or uploadImg on the presenter, depending on mType and
 * on which images are still local.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd2Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd3Adapter;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.FullyGridLayoutManager;
import com.calvevia.app.widget.PurchaseAddPop;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.litepal.LitePal;

public class PurchaseReturnEditActivity extends BaseActivity<PurchaseReturnTaskPresenter> implements PurchaseReturnTaskContract.View {

    /**
     * Date picker state, seeded with today in initData; mMonth is zero-based like Calendar.MONTH,
     * so every displayed date adds 1 to it.
     */
    private int mYear, mMonth, mDay;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_ck_switch)
    TextView mTvCkSwitch;
    @BindView(R.id.ll_ck_switch)
    LinearLayout ll_ck_switch;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.tv_ck_purchase)
    TextView mTvCkPurchase;
    @BindView(R.id.tv_ck_add_depot)
    TextView mTvCkAddDepot;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.et_node)
    TextView mEtNode;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.llt_img_show)
    LinearLayout llt_img_show;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * The note dialog, kept so that onScanSuccess can dismiss it when a scan is accepted.
     */
    private QMUIDialog mBuilder_phone_show;
    /**
     * Adapter for the per-depot list in mRv1; its data is reset from the database by setData and
     * read by the scan and delete handlers.
     */
    private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
    /**
     * Adapter for the per-goods list inside ll_layout, fed with the regrouped rows that setData
     * builds in memory.
     */
    private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
    /**
     * One popup shared by two paths: getDepotPop1 fills it with depots not yet in the draft, and
     * getDepotPop2 fills it with depots that don't yet hold a tapped goods entry.
     */
    private PurchaseAddPop mAddPop;
    //true 显示仓库列表  false 显示商品列表
    private boolean type1 = true, type2 = true;
    /**
     * Active depots from loadDepotList; getDepotPop1 and getDepotPop2 copy this list, so they rely
     * on the presenter result having arrived first.
     */
    private List<InventoryBean> mDepotList;
    private String mDepot_id;
    private String mDepot_name;
    /**
     * The goods row last tapped in the second list; the popup callback reads its goods fields and
     * its first entry when type1 is false.
     */
    private PurchaseDepotBean mDepotBean;
    /**
     * Images in the grid. Paths containing "https" count as already uploaded at submit, and any
     * other path counts as a local file that still needs uploading.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs removed from the grid, collected by onDel and sent to the presenter's delImg when the
     * form is submitted.
     */
    private JSONArray mJsonImgArray = new JSONArray();
    private GridImageAdapter mAdapter;
    private BleLinkUtils mBleLinkUtils;
    /**
     * Preference value used as the "type" column filter in every LitePal query here, so all draft
     * rows of this screen share it.
     */
    private String mText_type;
    /**
     * The last scanned code, stored as the "qrcode" preference when loadData opens the selection
     * screen.
     */
    private String mBarcode = "";
    /**
     * Today's date parsed from a "yyyy-MM-dd" string; the date picker rejects any chosen date that
     * parses to a later value.
     */
    private long mStringToDate;
    /**
     * False between onPause and onResume, so scans that reach the shared BLE listener while
     * another screen is in front are ignored here.
     */
    private boolean show_activity_status = true;
    private String mType;//1 修改退货单, 其他 调整商品

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module holding this view and injects the activity,
        // which provides the presenter that mPresenter calls go to.
        DaggerPurchaseReturnTaskComponent
                .builder()
                .appComponent(appComponent)
                .purchaseReturnTaskModule(new PurchaseReturnTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_return_task_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before anything else because every query, update and delete below filters on this
        // value.
        mText_type = RxSPTool.getString(this, "text_type");
        // Written under the key exactly as spelled; any screen that reads it must use the same
        // key.
        RxSPTool.putString(this, "prcie_edit", "1");
        //type 1 是退货单页面
        mType = getIntent().getStringExtra("type");
        if (mType.equals("1")) {
            initTopBar(mTopbar, "修改退货单");
            mTvCkAddDepot.setVisibility(View.VISIBLE);
        } else {
            initTopBar(mTopbar, "调整商品");
            mTvCkAddDepot.setVisibility(View.GONE);
        }
        // The list switch is shown in both modes; only the add-depot button depends on mType.
        ll_ck_switch.setVisibility(View.VISIBLE);
        mTvName.setText("供应商: " + getIntent().getStringExtra("title"));
        mTvCkAddDepot.setText("+增加出库仓库");
        //记录时间
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        String time = getIntent().getStringExtra("time");
        String note = getIntent().getStringExtra("note");
        String imageList = getIntent().getStringExtra("imageList");
        // The extra holds a JSON array of URL strings. Each one becomes a LocalMedia with only its
        // path set, so at submit the https ones go into the already-uploaded list.
        if (!TextUtils.isEmpty(imageList)) {
            llt_img_show.setVisibility(View.VISIBLE);
            List<String> url = com.alibaba.fastjson.JSONArray.parseArray(imageList, String.class);
            for (String s : url) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(s);
                selectList.add(localMedia);
            }
        }

        // Today's date without zero padding; for example, month index 2 and day 5 give a string
        // ending in "-3-5".
        String time1 = mYear + "-" + (mMonth + 1) + "-" + mDay;
        // The date row is shown only when the intent carried a time; otherwise ll_time keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(time)) {
            mTvTime.setText(time);
            ll_time.setVisibility(View.VISIBLE);
        }

        mEtNode.setText(note);
        // The upper bound comes from today's date, not from the time passed in the intent.
        mStringToDate = DateUtil.getStringToDate(time1, "yyyy-MM-dd");
        // Asynchronous request; the depots arrive in loadDepotList and fill mDepotList.
        mPresenter.getDepotList();

        //第一个List
        mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, mType.equals("1"));
        // The first adapter receives whether this is the return-edit mode as a boolean, while the
        // second one gets the raw mType string.
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mPurchaseAdd1Adapter);
        mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // After confirmation, deletes the draft row for this depot and type. The item
                    // is removed from the adapter only when exactly one row was deleted; in any
                    // other case the list stays as it is until the next setData.
                    case R.id.iv_del:
                        new QMUIDialog.MessageDialogBuilder(PurchaseReturnEditActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("确定删除仓库?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        //删除数据
                                        int delAll;
                                        delAll = LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "", mText_type);
                                        if (delAll == 1) {
                                            mPurchaseAdd1Adapter.remove(position);
                                        }
                                        // When no depot is left, the totals and date bar is
                                        // hidden; setNum then writes zero totals, because the
                                        // database query finds no rows.
                                        if (mPurchaseAdd1Adapter.getData().isEmpty()) {
                                            mLlLayoutTime.setVisibility(View.GONE);
                                        }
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
                    // Opens the depot-creation screen; onResume reloads the lists when the user
                    // comes back.
                    case R.id.tv_ck_add_goods:
                        ArmsUtils.startActivity(NewsDepotActivity.class);
                        break;
                    case R.id.tv_sel_goods:
                        // The chosen depot goes to the selection screen through shared preferences
                        // rather than intent extras; "qrcode" is cleared so a barcode from an
                        // earlier scan is not reused.
                        RxSPTool.putString(PurchaseReturnEditActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
                        RxSPTool.putString(PurchaseReturnEditActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
                        RxSPTool.putString(PurchaseReturnEditActivity.this, "qrcode", "");
                        ArmsUtils.startActivity(PurchaseReturnSelGoods1Activity.class);
                        break;
                    // Chooses which depot receives scanned goods. All rows of this type are first
                    // reset in the database, then the tapped row is flipped: if it was on, every
                    // flag ends off, otherwise only it is on. Afterwards at most one depot is
                    // armed.
                    case R.id.llt_ck_code:
                        //判断蓝牙连接状态
                        if (mBleLinkUtils.getBleStatus()) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, contentValues, "type = ?", mText_type);
                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                for (PurchaseDepotBean datum : mPurchaseAdd1Adapter.getData()) {
                                    datum.setCode_status(false);
                                }
                            } else {
                                for (PurchaseDepotBean datum : mPurchaseAdd1Adapter.getData()) {
                                    datum.setCode_status(false);
                                }
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(true);
                            }
                            ContentValues contentValues1 = new ContentValues();
                            // Saves the tapped row's new flag by its id, after the bulk reset
                            // above, so the order of the two updates matters.
                            contentValues1.put("code_status", mPurchaseAdd1Adapter.getData().get(position).isCode_status());
                            LitePal.update(PurchaseDepotBean.class, contentValues1, mPurchaseAdd1Adapter.getData().get(position).getId());
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                        } else {
                            // Without a scanner connection, every flag of this type is cleared in
                            // the database and the tapped row is turned off before the toast asks
                            // the user to connect.
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("code_status", false);
                            LitePal.updateAll(PurchaseDepotBean.class, contentValues, "type = ?", mText_type);

                            if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
                                mPurchaseAdd1Adapter.getData().get(position).setCode_status(false);
                            }
                            mPurchaseAdd1Adapter.notifyDataSetChanged();
                            ToastTip.show(PurchaseReturnEditActivity.this, "请连接扫码枪");
                        }
                        break;
                }
            }
        });
        mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
            @Override
            public void onItemClick(int position, int size, String price, String list) {
                mPurchaseAdd1Adapter.getData().get(position).setList(list);
                setNum();
            }
        });


        //第二个
        mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2, mType);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mPurchaseAdd2Adapter);
        mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                // Remembers the tapped goods row and offers only the depots that don't already
                // hold this goods, taken from the row's per-depot entries.
                mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
                getDepotPop2(mDepotBean.getList());
            }

            @Override
            public void onItemClick(int position, PurchaseAdd3Adapter purchaseAdd3Adapter) {
                // Deleting a goods entry walks every depot row. For each sub-entry in the same
                // depot, it removes the matching goods from that depot's JSON list, keeps the
                // TransferEditNew1Bean records in step, and writes the shortened list back to the
                // row.
                new QMUIDialog.MessageDialogBuilder(PurchaseReturnEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("是否删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                //删除数据

                                List<PurchaseDepotBean> datas = mPurchaseAdd1Adapter.getData();
                                List<PurchaseInfoBean> sub_datas = purchaseAdd3Adapter.getData();
                                KLog.e(sub_datas);
                                for (PurchaseDepotBean data : datas) {
                                    List<String> add = new ArrayList<>();
                                    for (PurchaseInfoBean sub_data : sub_datas) {
                                        if (data.getDepot_id().equals(sub_data.getDepot_id())) {
                                            List<PurchaseInfoBean> list = com.alibaba.fastjson.JSONArray.parseArray(data.getList(), PurchaseInfoBean.class);
                                            for (int i = 0; i < list.size(); i++) {
                                                KLog.e(list.get(i).getGoods_id());
                                                KLog.e(list.get(i).getGoods_id());
                                                if (list.get(i).getGoods_id().equals(sub_data.getGoods_id())) {

                                                    // A TransferEditOldBean means the goods was on the
                                                    // bill as originally loaded, so a delete marker is
                                                    // written below instead of just dropping the goods.
                                                    List<TransferEditOldBean> transferEditOldBeans = LitePal.where("goods_id = ? and depot_id = ? and type = ?", sub_data.getGoods_id(), sub_data.getDepot_id(), mText_type).find(TransferEditOldBean.class);
                                                    if (!transferEditOldBeans.isEmpty()) {

                                                        // Looks up any existing new-state record for this
                                                        // goods, depot and type, to decide between inserting
                                                        // and updating. The column here is "goodsid", unlike
                                                        // "goods_id" in the old-state table.
                                                        List<TransferEditNew1Bean> transferEditNew1Beans = LitePal.where("goodsid = ? and depot_id = ? and type = ?", sub_data.getGoods_id(), sub_data.getDepot_id(), mText_type).find(TransferEditNew1Bean.class);
                                                        TransferEditNew1Bean transferEditNew1Bean = new TransferEditNew1Bean();
                                                        TransferEditOldBean oldBean = transferEditOldBeans.get(0);
                                                        String transfer_depot = oldBean.getDepot();
                                                        Gson g = new Gson();
                                                        StockBean stockBean = g.fromJson(transfer_depot, StockBean.class);

                                                        transferEditNew1Bean.setIsDelete(true);
                                                        transferEditNew1Bean.setType(mText_type);
                                                        //商品数量
                                                        int num = 0;
                                                        for (StockBean.SizeParentListBean stockBeanSizeParentList : stockBean.getSizeParentList()) {
                                                            for (StockBean.SizeParentListBean.SizeListBean size : stockBeanSizeParentList.getSizeList()) {
                                                                num = num + size.getNum();
                                                            }
                                                        }
                                                        transferEditNew1Bean.setGoodsCount(num);
                                                        transferEditNew1Bean.setColorIsTop(oldBean.isColorIsTop());

                                                        //商品价格
                                                        double v = num * Double.valueOf(oldBean.getGoods_price());
                                                        transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(v));
                                                        transferEditNew1Bean.setGoodsId(oldBean.getGoods_id());
                                                        transferEditNew1Bean.setRetailPrice(oldBean.getGoods_price());
                                                        transferEditNew1Bean.setTransferBillGoodsDetailList("[]");
                                                        transferEditNew1Bean.setDepot_id(sub_data.getDepot_id());
                                                        if (transferEditNew1Beans.isEmpty()) {

                                                            transferEditNew1Bean.save();
                                                        }else{
                                                            transferEditNew1Bean.updateAll("goodsid = ?  and depot_id = ? and type = ?",sub_data.getGoods_id(),sub_data.getDepot_id(),mText_type);

                                                        }
                                                    } else {
                                                        // The goods was not on the original bill, so any
                                                        // pending new-state record for it is simply removed.
                                                        LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?", sub_data.getGoods_id(), sub_data.getDepot_id(), mText_type);
                                                    }
                                                    list.remove(i);
                                                }
                                            }
                                            // Re-serializes the remaining entries one by one with
                                            // Gson. List.toString joins them as "[a, b]", which is
                                            // a JSON array because each element is JSON object
                                            // text.
                                            for (PurchaseInfoBean purchaseInfoBean : list) {
                                                add.add(new Gson().toJson(purchaseInfoBean));
                                            }
                                            data.setList(add.toString());
                                            // Writes the shortened list back to every row with
                                            // this depot id and type.
                                            data.updateAll("depot_id = ? and type = ?", data.getDepot_id(), mText_type);
                                        }
                                    }
                                }
                                // Rebuilds both lists and the totals from the rows just updated.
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
        mAddPop = new PurchaseAddPop(this);
        mAddPop.setBackPressEnable(false);
        mAddPop.setListener(new PurchaseAddPop.OnListener() {
            @Override
            public void onItemClick(String depot_id1, String depot_name1) {
                // type2 true: adds the chosen depot to the draft. An existing row for the same
                // depot and type is reused rather than duplicated.
                if (type2) {
                    List<PurchaseDepotBean> find = LitePal.where("depot_id = ? and type = ?", depot_id1, mText_type).find(PurchaseDepotBean.class);
                    if (find.isEmpty()) {
                        PurchaseDepotBean purchaseTask2ListBean = new PurchaseDepotBean();
                        purchaseTask2ListBean.setDepot_id(depot_id1);
                        purchaseTask2ListBean.setDepot_name(depot_name1);
                        purchaseTask2ListBean.setType(mText_type);
                        purchaseTask2ListBean.save();
                    }
                } else {
                    // Moves a depot's entries to another depot by text replacement inside the
                    // stored JSON; for example, "depot_id":"7" becomes "depot_id":"9". The match
                    // needs the exact key and quote format with no spaces, and find.get(0) needs
                    // the row for mDepot_id to exist.
                    List<PurchaseDepotBean> find = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
                    String depot_id = "\"depot_id\":" + "\"" + mDepot_id + "\"";
                    String depot_id2 = "\"depot_id\":" + "\"" + depot_id1 + "\"";
                    String depot_name = "\"depot_name\":" + "\"" + mDepot_name + "\"";
                    String depot_name2 = "\"depot_name\":" + "\"" + depot_name1 + "\"";
                    String s = find.get(0).getList() == null ? null : find.get(0).getList().replace(depot_id, depot_id2).replace(depot_name, depot_name2);

                    PurchaseDepotBean purchaseTask2ListBean = new PurchaseDepotBean();
                    purchaseTask2ListBean.setDepot_id(depot_id1);
                    purchaseTask2ListBean.setDepot_name(depot_name1);
                    purchaseTask2ListBean.setList(s);
                    purchaseTask2ListBean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
                }
                // When the goods list is showing, the chosen depot starts a goods edit for
                // mDepotBean, with the depot passed through preferences like the other selection
                // screens.
                if (!type1) {

                    RxSPTool.putString(PurchaseReturnEditActivity.this, "warehouse_id", "" + depot_id1);
                    RxSPTool.putString(PurchaseReturnEditActivity.this, "warehouse_name", "" + depot_name1);
                    Intent intent1 = new Intent(PurchaseReturnEditActivity.this, PurchaseReturnSelGoods2Activity.class);
                    intent1.putExtra("type", "2");
                    intent1.putExtra("goods_id", "" + mDepotBean.getGoods_id());
                    intent1.putExtra("goodsNo", mDepotBean.getGoods_order());
                    intent1.putExtra("goodsName", mDepotBean.getGoods_name());
                    intent1.putExtra("goodsPrice", mDepotBean.getGoods_price());
                    intent1.putExtra("goodsMainImg", mDepotBean.getGoods_img());
                    // setData builds each goods row's list with an entry for every depot holding
                    // that goods, so entry 0 is present and supplies the lock flags and size tree.
                    List<PurchaseInfoBean> list = com.alibaba.fastjson.JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);

                    intent1.putExtra("colorIsTop", list.get(0).isColorIsTop());
                    intent1.putExtra("lockColor", list.get(0).isLock_color());
                    intent1.putExtra("lockSize", list.get(0).isLock_size());

                    // Converts the stored size tree into the SelectGoodsBean spec shape the
                    // selection screen expects. The child constructor takes id, name, enabled,
                    // count and selected, in that order.
                    List<SelectGoodsBean.ListBean.SpecListBean> list2 = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : list.get(0).getSizeParentList()) {
                        //获取尺码大小
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> listBeans1 = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            listBeans1.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
                        }
                        list2.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), listBeans1));
                    }

                    intent1.putExtra("specList", (Serializable) list2);
                    startActivity(intent1);
                }
                // Whatever the branch, the totals bar is shown, the popup closes, the lists
                // reload, and type2 is set back to true.
                mLlLayoutTime.setVisibility(View.VISIBLE);
                mAddPop.dismiss();
                setData();
                type2 = true;
            }
        });
        //初始化图片选择器
        initImage();
        // The scanner helper is obtained with getInstance, and its listener is set here, from
        // initData.
        mBleLinkUtils = BleLinkUtils.getInstance(this);
        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String s) {
                KLog.e(s);
                // Scans are handled only while this screen is resumed.
                if (show_activity_status) {
                    onScanSuccess(s);
                }
            }

            @Override
            public void on_Scan_erroe() {
                // On a scanner error, every armed depot is disarmed in both the database and the
                // adapter, so no depot stays armed.
                ContentValues contentValues = new ContentValues();
                contentValues.put("code_status", false);
                LitePal.updateAll(PurchaseDepotBean.class, contentValues, "type = ?",mText_type);
                for (PurchaseDepotBean datum : mPurchaseAdd1Adapter.getData()) {
                    datum.setCode_status(false);
                }
                mPurchaseAdd1Adapter.notifyDataSetChanged();
            }
        });

    }

    // 选择图片初始化
    private void initImage() {
        // A three-column grid for at most three images; tapping an image previews the current
        // selection at that index.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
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
     * The add tile does nothing here, since picking starts from the iv_ck_img button; deletions
     * are collected for the server, and the image area is hidden once the list is empty.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

        }

        @Override
        public void onDel(int position, String url) {
            mJsonImgArray.put(url);
        }

        @Override
        public void onIsBlank(List<LocalMedia> mList_img) {
            if (mList_img.isEmpty()) {
                llt_img_show.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Stops this screen from reacting to scanner callbacks while it is in the background.
        show_activity_status = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureConfig.CHOOSE_REQUEST must match the request code passed to forResult in the image picker call.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (!selectList.isEmpty()) {
                llt_img_show.setVisibility(View.VISIBLE);
            } else {
                llt_img_show.setVisibility(View.GONE);
            }
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }


    /*
     *
     * 获取所有出库仓库
     * */
    @Override
    public void loadDepotList(List<InventoryBean> data) {

        // Keeps only depots with status true. The i-- after each removal re-checks the index the
        // next element shifted into; for example, [on, off, off, on] ends as [on, on].
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isStatus()) {
                data.remove(i);
                i--;
            }
        }

        // Keeps a reference to the presenter's list after filtering it in place.
        mDepotList = data;
    }

    @Override
    public void loadDepotList1(PurchaseDepotList1Bean bean) {

    }

    @Override
    public void loadMergePreview(PurchaseDepotFormalBean bean) {

    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> bean) {
        //查询这个位置是否是扫码选中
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
            //选择调出仓库
            RxSPTool.putString(this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
            //选择调出仓库名称
            RxSPTool.putString(this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
            //保存扫到的条码
            RxSPTool.putString(this, "qrcode", mBarcode);
            //判断扫到的商品是几个
            if (bean.size() == 1) {
                go_number(bean);
            } else {
                ArmsUtils.startActivity(PurchaseReturnSelGoods1Activity.class);
            }
        }
    }

    /**
     * Opens PurchaseSelGoods2Activity for the single scanned goods, and chooses the starting price
     * from local draft data, the last price, or the customer's level prices.
     */
    private void go_number(List<SelectGoodsBean.ListBean> list) {
        // A lock is set if any one of the three level flags is set for colour or for size.
        boolean lockColor = false;
        boolean lockSize = false;
        if (list.get(0).isLevel1BlockColor()) {
            lockColor = true;
        }
        if (list.get(0).isLevel2BlockColor()) {
            lockColor = true;
        }
        if (list.get(0).isLevel3BlockColor()) {
            lockColor = true;
        }
        if (list.get(0).isLevel1BlockSize()) {
            lockSize = true;
        }
        if (list.get(0).isLevel2BlockSize()) {
            lockSize = true;
        }
        if (list.get(0).isLevel3BlockSize()) {
            lockSize = true;
        }
        Intent intent1 = new Intent(PurchaseReturnEditActivity.this, PurchaseSelGoods2Activity.class);
        intent1.putExtra("type", "1");
        intent1.putExtra("goods_id", "" + list.get(0).getId());
        intent1.putExtra("goodsNo", list.get(0).getGoodsNo());
        intent1.putExtra("goodsName", list.get(0).getGoodsName());
        // A price already entered in this draft for the goods takes precedence over every other
        // source.
        List<TransferEditNew1Bean> find = LitePal.where("goodsid = ? and type = ?", "" + list.get(0).getId(), mText_type).limit(1).find(TransferEditNew1Bean.class);


        if (!find.isEmpty()) {
            intent1.putExtra("goodsPrice", find.get(0).getRetailPrice());
        } else if (!TextUtils.isEmpty(list.get(0).getLastPrice())) {
            intent1.putExtra("goodsPrice", list.get(0).getLastPrice());
        } else {
            // Fallback by the "client_level" preference: level 1 tries level 1, then 2, then 3;
            // level 2 tries 2, then 3; level 3 uses 3 as it is. A price counts as missing only
            // when it equals the string "0.0". For example, level "1" with "0.0" and "18.0" sends
            // "18.0". If nothing matches, or the level is something else, no goodsPrice extra is
            // sent.
            switch (RxSPTool.getString(PurchaseReturnEditActivity.this, "client_level")) {
                case "1":
                    if (list.get(0).getLevel1DiscountMoney().equals("0.0")) {
                        if (list.get(0).getLevel2DiscountMoney().equals("0.0")) {
                            if (!list.get(0).getLevel3DiscountMoney().equals("0.0"))
                                intent1.putExtra("goodsPrice", "" + list.get(0).getLevel3DiscountMoney());
                        } else {
                            intent1.putExtra("goodsPrice", "" + list.get(0).getLevel2DiscountMoney());
                        }
                    } else {
                        intent1.putExtra("goodsPrice", "" + list.get(0).getLevel1DiscountMoney());
                    }
                    break;
                case "2":
                    if (list.get(0).getLevel2DiscountMoney().equals("0.0")) {
                        if (!list.get(0).getLevel3DiscountMoney().equals("0.0"))
                            intent1.putExtra("goodsPrice", "" + list.get(0).getLevel3DiscountMoney());
                    } else {
                        intent1.putExtra("goodsPrice", "" + list.get(0).getLevel2DiscountMoney());
                    }
                    break;
                case "3":
                    intent1.putExtra("goodsPrice", "" + list.get(0).getLevel3DiscountMoney());
                    break;
            }
        }

        // All three level prices and the last price are passed whichever price was chosen above.
        intent1.putExtra("levelMoney1", list.get(0).getLevel1DiscountMoney());
        intent1.putExtra("levelMoney2", list.get(0).getLevel2DiscountMoney());
        intent1.putExtra("levelMoney3", list.get(0).getLevel3DiscountMoney());
        intent1.putExtra("lastPrice", list.get(0).getLastPrice());


        intent1.putExtra("lockColor", lockColor);
        intent1.putExtra("lockSize", lockSize);
        intent1.putExtra("goodsMainImg", list.get(0).getGoodsMainImg());
        intent1.putExtra("colorIsTop", list.get(0).isColorIsTop());

        // The cast lets putExtra store the list as Serializable, so the runtime list and its
        // elements must be serializable.
        intent1.putExtra("specList", (Serializable) list.get(0).getSpecList());

        startActivity(intent1);
    }

    @Override
    public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> bean) {

    }

    @Override
    public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> bean) {

    }

    @Override
    public void loadGoodsList1(PurchaseGoodsList1Bean bean) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_ck_switch, R.id.et_node, R.id.tv_ck_purchase, R.id.ll_ck_time, R.id.tv_ck_add_depot, R.id.iv_ck_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picking images needs both storage permissions. With all granted, the gallery opens
            // for 1 to 3 PNG images with the camera allowed, and the result returns to
            // onActivityResult under CHOOSE_REQUEST.
            case R.id.iv_ck_img:
                //上传图片
                XXPermissions.with(this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    PictureSelector.create(PurchaseReturnEditActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .theme(R.style.picture_wx_style)
                                            .maxSelectNum(3)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .isCamera(true)
                                            .isZoomAnim(true)
                                            .synOrAsy(true)
                                            .isGif(false)
                                            .imageFormat(".png")
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    ToastTip.show(PurchaseReturnEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // quick means the permission cannot be asked for again from here,
                                // so the user is sent to the permission screen through
                                // XXPermissions.
                                if (quick) {
                                    XXPermissions.startPermissionActivity(PurchaseReturnEditActivity.this, denied);
                                    ToastTip.show(PurchaseReturnEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                } else {
                                    ToastTip.show(PurchaseReturnEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }
                        });
                break;
            case R.id.et_node:
                // The dialog starts with the current note, unless it is empty or still the
                // placeholder text. Confirm refuses empty input, so this dialog cannot clear a
                // note.
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(PurchaseReturnEditActivity.this);
                mBuilder_phone_show = builder_phone.setTitle("备注信息")
                        .setPlaceholder("在此输入备注信息")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setDefaultText("".equals(mEtNode.getText().toString()) || mEtNode.getText().toString().equals("请输入备注信息") ? "" : mEtNode.getText().toString())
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
                                    ToastTip.show(PurchaseReturnEditActivity.this, "请输入备注信息");
                                }
                            }
                        })
                        .show();
                EditText editText = builder_phone.getEditText();
                // Puts the cursor at the end of the prefilled note.
                if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                //设置字体大小
                editText.setTextSize(14);
                break;
            case R.id.ll_ck_switch:
                // Reloads first, so the list being revealed shows current data. The switch label
                // names the other view: "商品列表" means the depot list is showing, and onScanSuccess
                // checks for that text.
                setData();
                if (type1) {
                    mTvCkAddDepot.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.GONE);
                    mTvCkSwitch.setText("仓库列表");
                    type1 = false;
                } else {
                    // The add-depot button returns only in return-edit mode.
                    if (mType.equals("1")) {
                        mTvCkAddDepot.setVisibility(View.VISIBLE);
                    }
                    ll_layout.setVisibility(View.GONE);
                    mRv1.setVisibility(View.VISIBLE);
                    mTvCkSwitch.setText("商品列表");
                    type1 = true;

                }
                break;
            case R.id.tv_ck_purchase:
                // Checks the label written by setNum; "总数量: 0" means nothing has been picked yet.
                if (!mTvNum.getText().toString().equals("总数量: 0")) {
                    boolean num = true;
                    List<PurchaseDepotBean> find1 = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
                    for (PurchaseDepotBean purchaseDepotBean : find1) {
                        // Every draft depot of this type needs at least one goods entry; a null,
                        // empty or "[]" list blocks submission.
                        if (purchaseDepotBean.getList() == null || purchaseDepotBean.getList().isEmpty() || purchaseDepotBean.getList().equals("[]")) {
                            num = false;
                        }
                    }
                    if (num) {
                        // Server-side deletes for removed images are requested first, whichever
                        // path the submission takes.
                        if (mJsonImgArray.length() > 0) {
                            mPresenter.delImg(mJsonImgArray.toString());
                        }
                        // The button is disabled and handed to the presenter call below, which
                        // stops repeated taps while the request runs.
                        view.setEnabled(false);
                        List<LocalMedia> wait_img = new ArrayList<>();
                        List<String> complete_img = new ArrayList<>();

                        for (LocalMedia localMedia : selectList) {
                            KLog.e(localMedia.getPath());
                            // Images are sorted by whether the path contains "https": local files
                            // must be uploaded, while remote URLs are sent as they are.
                            if (!localMedia.getPath().contains("https")) {
                                wait_img.add(localMedia);
                            } else {
                                complete_img.add(localMedia.getPath());
                            }
                        }
                        if (complete_img.isEmpty() && wait_img.isEmpty()) {
                            KLog.e("没有图片");
                            if (mType.equals("1")) {
                                // The totals come back out of the labels; for example, "总数量: 12"
                                // becomes "12" and "¥150.00" becomes "150.00". A missing edit_id
                                // extra is sent as "0".
                                mPresenter.editPurchase(getIntent().getIntExtra("edit_id", 0) + "", mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), "", view);
                            } else {
                                mPresenter.changeGoods(getIntent().getIntExtra("edit_id", 0) + "", mTvPrice.getText().toString().replaceAll("¥", ""), mTvNum.getText().toString().replaceAll("总数量: ", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), new ArrayList<>(), view);
                            }
                        } else {
                            // When any image is local, uploadImg receives both lists along with
                            // the totals and note, and the mode value 3.
                            if (!wait_img.isEmpty()) {
                                KLog.e("有本地图片");
                                mPresenter.uploadImg(getIntent().getIntExtra("edit_id", 0), wait_img, complete_img, mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), "", "", "", "", "", "", "", "", "", "", view, 3);
                            } else {
                                KLog.e("有网络图片");
                                // With only remote images, changeGoods is called in either mode,
                                // with the URL list.
                                mPresenter.changeGoods(getIntent().getIntExtra("edit_id", 0) + "", mTvPrice.getText().toString().replaceAll("¥", ""), mTvNum.getText().toString().replaceAll("总数量: ", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), complete_img, view);

                            }
                        }
                    } else {
                        ToastTip.show(this, "请补齐仓库商品");
                    }
                } else {
                    ToastTip.show(this, "请选择商品");
                }
                break;
            case R.id.tv_ck_add_depot:
                //添加出库仓库
                getDepotPop1();
                break;
            case R.id.ll_ck_time:
                //日期选择器

                DatePickerDialog dialog = new DatePickerDialog(PurchaseReturnEditActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                        // The callback's parameters shadow the fields, so the outer instance is
                        // named explicitly to update the stored month and day.
                        PurchaseReturnEditActivity.this.mMonth = mMonth;
                        PurchaseReturnEditActivity.this.mDay = mDay;
                        String time1 = mYear + "-" + (mMonth + 1) + "-" + mDay;
                        if (DateUtil.getStringToDate(time1, "yyyy-MM-dd") > mStringToDate) {
                            ToastTip.show(PurchaseReturnEditActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
                        }
                    }

                }, mYear, mMonth, mDay);
                dialog.show();
                break;
        }

    }

    /**
     * Offers the active depots that are not in the draft yet. The copy leaves mDepotList as it is,
     * and the depot ids are compared as strings.
     */
    private void getDepotPop1() {
        List<InventoryBean> mDepotList1 = new ArrayList<>(mDepotList);
        List<PurchaseDepotBean> mDepotList2 = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!mDepotList2.isEmpty()) {
            for (PurchaseDepotBean purchaseTask2ListBean : mDepotList2) {
                for (int i = 0; i < mDepotList1.size(); i++) {
                    if (purchaseTask2ListBean.getDepot_id().equals(mDepotList1.get(i).getId() + "")) {
                        mDepotList1.remove(i);
                    }
                }
            }
            // When every depot is already in the draft, a toast is shown and the popup does not
            // open.
            if(mDepotList1.isEmpty()){
                ToastTip.show(this,"暂无可用仓库");
                return;
            }
            mAddPop.setData(mDepotList1);
        } else {
            // With no draft rows at all, the full active list is offered.
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();
    }

    /**
     * Same filtering as getDepotPop1, except that the depots excluded are those named in the given
     * goods row's per-depot entries.
     */
    private void getDepotPop2(String intoPopList) {

        List<InventoryBean> mDepotList1 = new ArrayList<>(mDepotList);
        // intoPopList is a goods row's JSON list built by setData, with one entry per depot that
        // holds the goods.
        List<PurchaseInfoBean> purchaseInfoBeans = com.alibaba.fastjson.JSONArray.parseArray(intoPopList, PurchaseInfoBean.class);

        if (!purchaseInfoBeans.isEmpty()) {

            for (PurchaseInfoBean purchaseTask2ListListBean : purchaseInfoBeans) {
                for (int i = 0; i < mDepotList1.size(); i++) {
                    if (purchaseTask2ListListBean.getDepot_id().equals(mDepotList1.get(i).getId() + "")) {
                        mDepotList1.remove(i);
                    }
                }
            }
            if(mDepotList1.isEmpty()){
                ToastTip.show(this,"暂无可用仓库");
                return;
            }
            mAddPop.setData(mDepotList1);
        } else {
            mAddPop.setData(mDepotList);
        }
        mAddPop.showPopupWindow();

    }

    @Override
    protected void onResume() {
        // Screens opened from here write the LitePal rows, so both lists and the totals are
        // rebuilt on each return.
        super.onResume();
        show_activity_status = true;
        setData();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // Shows the loading dialog while the presenter's requests run.
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }


    // 解析数据
    private void setData() {
        // Loads the draft rows newest first into the depot list, then regroups their goods entries
        // by goods id into unsaved rows for the goods list. Entries flagged goods_del are skipped.
        List<PurchaseDepotBean> find = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);

        mPurchaseAdd1Adapter.setNewData(find);
        List<PurchaseDepotBean> purchaseDepotBeans = new ArrayList<>();
        Map<String, PurchaseDepotBean> objectObjectHashMap = new HashMap<>();
        for (PurchaseDepotBean purchaseDepotBean : find) {
            List<PurchaseInfoBean> purchaseBeans = com.alibaba.fastjson.JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);

            if (purchaseBeans != null && !purchaseBeans.isEmpty()) {
                for (PurchaseInfoBean purchaseInfoBean : purchaseBeans) {
                    if (!purchaseInfoBean.isGoods_del()) {
                        KLog.e(purchaseInfoBean.toString());
                        // The goods has already been seen in another depot: its stored list is
                        // parsed, an entry for this depot is appended, and the result is
                        // serialized again.
                        if (objectObjectHashMap.get(purchaseInfoBean.getGoods_id()) != null) {
                            PurchaseDepotBean purchaseTask2ListListBeans = objectObjectHashMap.get(purchaseInfoBean.getGoods_id());
                            List<PurchaseInfoBean> list = com.alibaba.fastjson.JSONArray.parseArray(purchaseTask2ListListBeans.getList(), PurchaseInfoBean.class);
                            PurchaseInfoBean purchaseTask2ListListBeanx = new PurchaseInfoBean();
                            purchaseTask2ListListBeanx.setStatus(purchaseInfoBean.isStatus());
                            purchaseTask2ListListBeanx.setDepot_id(purchaseDepotBean.getDepot_id());
                            purchaseTask2ListListBeanx.setGoods_id(purchaseInfoBean.getGoods_id());
                            purchaseTask2ListListBeanx.setDepot_name(purchaseDepotBean.getDepot_name());
                            purchaseTask2ListListBeanx.setSizeParentList(purchaseInfoBean.getSizeParentList());

                            purchaseTask2ListListBeanx.setColorIsTop(purchaseInfoBean.isColorIsTop());

                            purchaseTask2ListListBeanx.setLock_color(purchaseTask2ListListBeanx.isLock_color());
                            purchaseTask2ListListBeanx.setLock_size(purchaseTask2ListListBeanx.isLock_size());


                            // Depot quantity is the sum of the non-zero size counts; for example,
                            // sizes 2, 0 and 3 give "5".
                            int num = 0;
                            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                    if (sizeListBean.getNum() != 0) {
                                        num = num + sizeListBean.getNum();
                                    }
                                }
                            }

                            purchaseTask2ListListBeanx.setDepot_number(num + "");

                            List<String> arrayList = new ArrayList<>();
                            for (PurchaseInfoBean purchaseTask2ListBeany : list) {
                                arrayList.add(new Gson().toJson(purchaseTask2ListBeany));
                            }
                            arrayList.add(new Gson().toJson(purchaseTask2ListListBeanx));
                            purchaseTask2ListListBeans.setList(arrayList.toString());
                            objectObjectHashMap.put(purchaseInfoBean.getGoods_id(), purchaseTask2ListListBeans);
                        } else {
                            // First time this goods is seen: the price, name, image and order come
                            // from this depot's entry, which with id desc is the newest row
                            // holding the goods.
                            PurchaseDepotBean purchaseTask2ListListBeansx = new PurchaseDepotBean();
                            int num = 0;
                            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseInfoBean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                    if (sizeListBean.getNum() != 0) {
                                        num = num + sizeListBean.getNum();
                                    }
                                }
                            }
                            purchaseTask2ListListBeansx.setStatus(purchaseInfoBean.isStatus());


                            purchaseTask2ListListBeansx.setGoods_id(purchaseInfoBean.getGoods_id());
                            purchaseTask2ListListBeansx.setGoods_price(purchaseInfoBean.getGoods_price());
                            purchaseTask2ListListBeansx.setGoods_name(purchaseInfoBean.getGoods_name());
                            purchaseTask2ListListBeansx.setGoods_img(purchaseInfoBean.getGoods_img());
                            purchaseTask2ListListBeansx.setGoods_order(purchaseInfoBean.getGoods_order());

                            PurchaseInfoBean purchaseTask2ListListBeanxx = new PurchaseInfoBean();
                            purchaseTask2ListListBeanxx.setGoods_id(purchaseInfoBean.getGoods_id());
                            purchaseTask2ListListBeanxx.setStatus(purchaseInfoBean.isStatus());
                            purchaseTask2ListListBeanxx.setDepot_id(purchaseDepotBean.getDepot_id());
                            purchaseTask2ListListBeanxx.setDepot_name(purchaseDepotBean.getDepot_name());
                            purchaseTask2ListListBeanxx.setDepot_number(num + "");
                            purchaseTask2ListListBeanxx.setSizeParentList(purchaseInfoBean.getSizeParentList());

                            purchaseTask2ListListBeanxx.setColorIsTop(purchaseInfoBean.isColorIsTop());

                            purchaseTask2ListListBeanxx.setLock_color(purchaseTask2ListListBeanxx.isLock_color());
                            purchaseTask2ListListBeanxx.setLock_size(purchaseTask2ListListBeanxx.isLock_size());
                            List<String> arrayList = new ArrayList<>();
                            arrayList.add(new Gson().toJson(purchaseTask2ListListBeanxx));
                            purchaseTask2ListListBeansx.setList(arrayList.toString());
                            objectObjectHashMap.put(purchaseInfoBean.getGoods_id(), purchaseTask2ListListBeansx);
                        }
                    }
                }
            }
        }
        KLog.e(objectObjectHashMap.toString());
        // A HashMap gives no set iteration order, so the goods rows are not ordered by their
        // position in the depot rows.
        for (Object o : objectObjectHashMap.keySet()) {
            purchaseDepotBeans.add(objectObjectHashMap.get(o));

        }
        mPurchaseAdd2Adapter.setNewData(purchaseDepotBeans);
        setNum();
    }

    public void setNum() {
        // Totals come from the database rows, not the adapters. Count adds every non-zero size
        // count, and money adds price × count for each goods; for example, "10.5" with sizes 2 and
        // 1 adds 31.5. Each goods_price must parse as a double.
        List<PurchaseDepotBean> find = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
        if (!find.isEmpty()) {
            double cs = 0;
            int num = 0;
            for (PurchaseDepotBean purchaseDepotBean : find) {
                List<PurchaseInfoBean> purchaseBeans = com.alibaba.fastjson.JSONArray.parseArray(purchaseDepotBean.getList(), PurchaseInfoBean.class);
                if (purchaseBeans != null && !purchaseBeans.isEmpty()) {
                    for (PurchaseInfoBean purchaseTask2ListListBean : purchaseBeans) {
                        if (!purchaseTask2ListListBean.isGoods_del()) {
                            Double price = Double.valueOf(purchaseTask2ListListBean.getGoods_price());
                            int c = 0;
                            for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseTask2ListListBean.getSizeParentList()) {
                                for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                                    if (sizeListBean.getNum() != 0) {
                                        c = c + sizeListBean.getNum();
                                        num = num + sizeListBean.getNum();
                                    }
                                }
                            }
                            cs = cs + price * c;
                        }
                    }
                }
            }
            mTvNum.setText("总数量: " + num);
            mTvPrice.setText("¥" + RxStTool.Twoplaces(cs));
            mLlLayoutTime.setVisibility(View.VISIBLE);

        } else {

            // No draft rows gives the exact "总数量: 0" text that submission checks for, and the
            // totals bar is left as it is.
            mTvNum.setText("总数量: " + 0);
            mTvPrice.setText("¥0.00");
        }
    }


    /**
     * Accepts a scan only when the code is not empty, a depot is armed (the last flagged one
     * wins), and the depot list is showing. It then closes the note dialog if one was opened,
     * remembers the code, and queries the goods, with the result arriving in loadData.
     */
    public void onScanSuccess(String s) {
        //查询这个位置是否是扫码选中
        int position = -1;
        if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
            for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
                if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
                    position = i;
                }
            }
        }
        if (!s.isEmpty() && !mPurchaseAdd1Adapter.getData().isEmpty() && position != -1 && mTvCkSwitch.getText().equals("商品列表")) {
            if (mBuilder_phone_show != null) {
                mBuilder_phone_show.dismiss();
            }
            this.mBarcode = s;
            mPresenter.getSalesGoods(s, RxSPTool.getString(this, "sales_id"));
        }
    }

}
