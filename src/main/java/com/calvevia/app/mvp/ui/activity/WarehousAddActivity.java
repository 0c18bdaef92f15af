/*
 * Builds a new stock-in bill: the user picks a target warehouse, adds goods by Bluetooth scanner,
 * by list selection or as new goods, attaches up to three images, sets a date and a remark, then
 * submits. Goods rows are kept in the LitePal TransferBean table and filtered by goods_del "0" and
 * a type string. onResume reloads them, and setNum recomputes the count and price labels after
 * each change. warehouseId is shared state, and zero means no warehouse, which blocks scanning,
 * goods selection and submission. Scanner events are acted on only while the activity is resumed
 * and the switch label reads "开".
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.calvevia.app.di.component.DaggerWarehousComponent;
import com.calvevia.app.di.module.WarehousModule;
import com.calvevia.app.mvp.contract.WarehousContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.model.bean.WarehousHistoryBean;
import com.calvevia.app.mvp.presenter.WarehousPresenter;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.mvp.ui.adapter.TransferAddAdapter;
import com.calvevia.app.mvp.ui.adapter.WarehousDepotAdpater;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.FullyGridLayoutManager;
import com.calvevia.app.widget.PricePopup;
import com.calvevia.app.widget.PurchaseAddPop;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

/**
 * Views are bound by ButterKnife in onCreate. Presenter results arrive through the
 * WarehousContract.View callbacks, of which loadDepotData and loadCodeData do the work here.
 */
public class WarehousAddActivity extends BaseActivity<WarehousPresenter> implements WarehousContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_node)
    TextView mEtNode;
    @BindView(R.id.iv_ck_img)
    RecyclerView mImageRv;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_ck_sumbit)
    TextView mTvCkSumbit;
    @BindView(R.id.tv_num_count)
    TextView mTvNumCount;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sw)
    TextView tv_sw;
    @BindView(R.id.iv_sw)
    ImageView iv_sw;
    @BindView(R.id.llt_img_show)
    LinearLayout llt_img_show;


    /**
     * Grid of picked images, backed by selectList and capped at three entries by initImage.
     */
    private GridImageAdapter mAdapter;
    /**
     * Images chosen in the picker. onActivityResult appends to this list, and post_submit uploads
     * it when it is non-empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();


    /**
     * Scanner helper, assigned in onResume. The scan-switch click handler reads it, so it is set
     * before any click can reach that handler.
     */
    private BleLinkUtils mInstance;
    /**
     * Kept so that onScanSuccess can close an open remark dialog before it opens the goods-number
     * screen.
     */
    private QMUIDialog mBuilder_phone_show;
    private TransferAddAdapter mtAdapter;


    /**
     * Type tag used to filter TransferBean rows. It is read from preferences in initData, and
     * onResume later writes "入库" under the same key.
     */
    private String mText_type;
    /**
     * Last scanned barcode. loadCodeData forwards it when several goods match.
     */
    private String mBarcode = "";
    /**
     * Index of the last tapped warehouse item. It is recorded even when that warehouse is
     * disabled.
     */
    private int mCode_position = -1;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    private WarehousDepotAdpater mwAdpater;

    /**
     * True between onResume and onPause. Scan and link callbacks do nothing while it is false, so
     * a backgrounded screen ignores the scanner.
     */
    private boolean show_activity_status = true;
    /**
     * Id of the selected stock-in warehouse; 0 means none is selected.
     */
    private int warehouseId = 0;
    private int mYear;
    /**
     * Zero-based month, as returned by Calendar and DatePickerDialog.
     */
    private int mMonth;
    private int mDay;
    private PurchaseAddPop mAddPop;
    /**
     * Copy of the filtered warehouse list, used by getDepotPop1 to build the switch-warehouse
     * popup.
     */
    private List<InventoryBean> mInventoryBeans = new ArrayList<>();

    private String mStorehouseName;


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

        }

        @Override
        public void onIsBlank(List<LocalMedia> list) {
            // Called when the image adapter reports its list. An empty list hides the whole image
            // strip, and onActivityResult shows it again once images are added.
            if (list.isEmpty()) {
                llt_img_show.setVisibility(View.GONE);
            }
        }


        @Override
        public void onDel(int position, String path) {
        }
    };

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the activity, so
     * message 0 always shows its toast on that thread, whichever thread posted it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            KLog.e(msg.what);
            if (msg.what == 0) {
                ToastTip.show(WarehousAddActivity.this, "请选择入库仓库");
            }

        }
    };


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWarehousComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .warehousModule(new WarehousModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_warehous_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Tapping the top bar's history button opens the stock-in history screen.
        initTopBar(mTopbar, "新增入库单");
        //增加导航栏右按钮点击事件
        Button mButton = mTopbar.addRightTextButton("入库历史", R.id.topbar_right_change_button);
        mButton.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        mButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mButton.setTextSize(14);

        mButton.setOnClickListener(v -> {
            ArmsUtils.startActivity(WarehousHistoryActivity.class);
        });

        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Start of today at day precision in the "yyyy-MM-dd" format. The date picker rejects any
        // chosen date that parses to a later value.
        mStringToDate = DateUtil.getStringToDate(getTime(mYear, mMonth, mDay), "yyyy-MM-dd");

        mTvTime.setText(getTime(mYear, mMonth, mDay));


        // List of goods rows for this bill. Tapping a row reopens its quantities, and tapping a
        // row's child view asks before deleting it.
        mtAdapter = new TransferAddAdapter(R.layout.item_transfer_add);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, true, mtAdapter);
        mtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                new QMUIDialog.MessageDialogBuilder(WarehousAddActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?").addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Deletes the row from the database first, then from the adapter. setNum
                        // re-queries the database, so the totals reflect the removal.
                        LitePal.deleteAll(TransferBean.class, "id = ? and type = ?", "" + mtAdapter.getData().get(position).getId(), "入库");
                        mtAdapter.remove(position);

                        setNum();
                        dialog.dismiss();
                    }
                }).addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).show();


            }
        });

        mtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position, mtAdapter);
            }
        });


        // 新增商品 仓库列表
        mwAdpater = new WarehousDepotAdpater(R.layout.item_warehous_depot);
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mwAdpater, 3);
        // Selecting a warehouse clears every item's selection flag, then marks only the tapped
        // one. The id and name are also stored under the "out_stock_id" and "out_stock_name"
        // preference keys.
        mwAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCode_position = position;
                // Disabled warehouses show a toast and leave the current selection unchanged.
                if (!mwAdpater.getData().get(position).isStatus()) {
                    ToastTip.show(WarehousAddActivity.this, "仓库已禁用,无法选择");
                    return;
                }

                warehouseId = mwAdpater.getData().get(position).getId();
                for (InventoryBean bean : mwAdpater.getData()) {
                    bean.setStatus_sel(false);
                }
                mStorehouseName = mwAdpater.getData().get(position).getStorehouseName();
                tv_name.setText(mStorehouseName);

                RxSPTool.putString(WarehousAddActivity.this, "out_stock_id", "" + warehouseId);
                RxSPTool.putString(WarehousAddActivity.this, "out_stock_name", mStorehouseName);

                mwAdpater.getData().get(position).setStatus_sel(true);
                mwAdpater.notifyDataSetChanged();
            }
        });

        mText_type = RxSPTool.getString(this, "text_type");

        // Requests the warehouse list. loadDepotData then fills mRv1 and preselects a warehouse.
        mPresenter.storeHouseList();


        initImage();

        // Popup for switching warehouse from the name label. Its contents are set in getDepotPop1
        // each time it opens.
        mAddPop = new PurchaseAddPop(this);
    }

    private void initImage() {

        // Three-column grid. setSelectMax(3) matches the 3 - selectList.size() cap used when
        // opening the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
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
     * Reopens the quantity screen for a row already in the bill, with type "2". The row's stored
     * depot JSON is turned back into the spec and children list form the screen takes. Each size
     * keeps its id, name, enabled flag, count and selected flag, so the quantities entered before
     * show again.
     */
    private void go_number(int position, TransferAddAdapter adapter) {
        Intent intent = new Intent(this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "2");
        intent.putExtra("goods_id", "" + adapter.getData().get(position).getGoods_id());
        intent.putExtra("goodsNo", "" + adapter.getData().get(position).getGoods_code());
        intent.putExtra("goodsName", adapter.getData().get(position).getGoods_name());
        intent.putExtra("levelMoney", "" + adapter.getData().get(position).getGoods_price());
        intent.putExtra("goodsMainImg", adapter.getData().get(position).getGoods_img());
        intent.putExtra("colorIsTop", adapter.getData().get(position).isColorIsTop());
        intent.putExtra("costPrice", adapter.getData().get(position).getCostPrice());
        Gson gson = new Gson();
        // The depot string is parsed as StockBean, and its size groups become the spec list.
        StockBean stockBean = gson.fromJson(adapter.getData().get(position).getDepot(), StockBean.class);
        List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();
        for (StockBean.SizeParentListBean parentListBean : stockBean.getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                childrenList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
            }

            specList.add(new SelectGoodsBean.ListBean.SpecListBean(parentListBean.getId(), parentListBean.getName(), childrenList));
        }
        intent.putExtra("specList", (Serializable) specList);

        startActivity(intent);
    }

    @Override
    public void initTopBar(QMUITopBar mTopbar, String mTitle) {
        if (mTopbar == null) {
            return;
        }
        mTopbar.setTitle(mTitle);
        // The top bar's back button calls saveData, the same call onKeyDown makes for the hardware
        // back key.
        QMUIAlphaImageButton backIv = mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back);
        backIv.setOnClickListener(v -> {
            saveData();
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    @Override
    public void loadData(WarehousHistoryBean bean) {

    }

    @Override
    public void loadMoreData(List<WarehousHistoryBean.PageInfoBean.ListBean> list) {

    }

    /**
     * Chooses the default stock-in warehouse from the fetched list. A single warehouse is selected
     * directly. With several, disabled entries are removed and every enabled default is marked;
     * when there are several defaults, the last one sets warehouseId and the label. For example,
     * [A disabled, B default, C] drops A, steps i back to 0, then selects B.
     */
    @Override
    public void loadDepotData(List<InventoryBean> list) {
        if (!list.isEmpty()) {
            mRv1.setVisibility(View.VISIBLE);
            // With one warehouse, its status is not checked before it is selected.
            if (list.size() == 1) { //只有一个仓库
                warehouseId = list.get(0).getId();

                mStorehouseName = list.get(0).getStorehouseName();
                tv_name.setText(mStorehouseName);
                list.get(0).setStatus_sel(true);
            } else { //多个仓库
                int set = 0;
                for (int i = 0; i < list.size(); i++) {
                    InventoryBean bean = list.get(i);
                    if (bean.isStatus()) { //启用
                        if (bean.isDefault()) { //默认
                            set++;
                            warehouseId = bean.getId();
                            mStorehouseName = bean.getStorehouseName();
                            tv_name.setText(mStorehouseName);
                            bean.setStatus_sel(true);
                        }
                    } else {
                        list.remove(i);
                        // After a removal the next item slides into slot i, so stepping i back
                        // keeps that item from being skipped.
                        i--;
                    }
                }
                // No enabled default: the first remaining warehouse becomes the selection, but its
                // status_sel flag is not set.
                if (set == 0 && !list.isEmpty()) {
                    //如果没有默认仓库，就默认选择第一个
                    warehouseId = list.get(0).getId();
                    mStorehouseName = list.get(0).getStorehouseName();
                    tv_name.setText(mStorehouseName);

                }
            }
            // The popup uses a separate copy, so later removals from that copy leave the adapter's
            // list unchanged.
            mInventoryBeans = new ArrayList<>(list);
            mwAdpater.setNewData(list);
        } else {
            // An empty list hides the warehouse grid and leaves warehouseId at its previous value,
            // which is 0 on a fresh screen.
            mRv1.setVisibility(View.GONE);
        }

    }


    /**
     * Fills the switch popup with the warehouses other than the current one. If nothing remains,
     * it shows a "no available warehouse" toast instead.
     */
    private void getDepotPop1() {
        // Works on a copy, so removing the current warehouse never touches mInventoryBeans.
        List<InventoryBean> beans = new ArrayList<>(mInventoryBeans);

        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getId() == warehouseId) {
                beans.remove(i);
            }
        }

        if (beans.size() != 0) {
            mAddPop.setData(beans);
            mAddPop.showPopupWindow();
        } else {
            ToastTip.show(this, "暂无可用仓库");
        }
    }

    @Override
    public void loadDetailsData(TransferDetailsBean mBean, String type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate, so the @BindView fields and @OnClick handlers
        // are wired from this point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.et_node, R.id.llt_ck_code, R.id.ll_ck_sel, R.id.tv_ck_sumbit, R.id.iv_ck_img, R.id.tv_name, R.id.iv_del, R.id.ll_ck_time, R.id.tv_ck_depot, R.id.tv_ck_add_goods})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_ck_depot: //仓库管理
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;
            case R.id.tv_ck_add_goods://新建商品
                // The selected warehouse id and name go into preferences under "warehouse_id" and
                // "warehouse_name" before the new-goods screen opens.
                RxSPTool.putString(this, "warehouse_id", "" + warehouseId);
                RxSPTool.putString(this, "warehouse_name", mStorehouseName);
                ArmsUtils.startActivity(NewsDepotActivity.class);
                break;
            case R.id.tv_ck_sumbit: //提交入库单
                // The emptiness check uses the database rows, while the zero-cost check below
                // scans the adapter's rows.
                List<TransferBean> list = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
                if (warehouseId == 0) {
                    ToastTip.show(this, "请选择入库仓库");
                    return;
                }
                if (list.isEmpty()) {
                    ToastTip.show(this, "请选择商品");
                    return;
                }

                // Counts rows whose cost price is the string "0.00" and whose price_status is
                // false. Any such row brings up a PricePopup, and submission goes ahead only
                // through that popup's listener.
                int size = 0;
                for (TransferBean bean : mtAdapter.getData()) {
                    if (bean.getCostPrice().equals("0.00") && !bean.isPrice_status()) {
                        size++;
                    }
                }
                if (size > 0) {
                    PricePopup popup = new PricePopup(this, "确认入库");
                    popup.setListener(() -> post_submit(view));
                    popup.showPopupWindow();
                } else {
                    post_submit(view);
                }
                break;
            case R.id.ll_ck_time: //选择入库日期

                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        mYear = year;
                        mMonth = month;
                        mDay = day;

                        // month is zero-based, so 1 is added before parsing. For example, a pick
                        // of year 2024, month 0, day 5 becomes "2024-1-5".
                        long stringToDate = DateUtil.getStringToDate(year + "-" + (month + 1) + "-" + day, "yyyy-MM-dd");

                        // Dates after today show a toast and return before the label is updated.
                        // mYear, mMonth and mDay are still assigned first.
                        if (stringToDate > mStringToDate) {
                            ToastTip.show(WarehousAddActivity.this, "选择日期不可超过今天");
                            return;
                        }
                        mTvTime.setText(BaseActivity.getTime(mYear, mMonth, mDay));
                    }
                }, mYear, mMonth, mDay).show();


                break;

            case R.id.iv_del:
                new QMUIDialog.MessageDialogBuilder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确认清空当前仓库?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Clears every "入库" row from the three bill tables. It then
                                // re-queries with mText_type and recomputes the totals, so the
                                // list and labels show what is left.
                                LitePal.deleteAll(TransferBean.class, "type = ?", "入库");
                                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", "入库");
                                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", "入库");
                                List<TransferBean> beans = LitePal.where("goods_del = ? and type = ?", "0", mText_type).order("id desc").find(TransferBean.class);
                                mtAdapter.setNewData(beans);
                                setNum();
                                dialog.dismiss();
                            }
                        }).addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).show();
                break;

            case R.id.iv_ck_img:
                // Asks for both storage permissions. The gallery opens only when isAll is true.
                XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    PictureSelector.create(WarehousAddActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .theme(R.style.picture_wx_style)
                                            .maxSelectNum(3 - selectList.size())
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
                                    ToastTip.show(WarehousAddActivity.this, "获取权限失败,无法上传图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> refusedPermissions, boolean quick) {
                                if (quick) {
                                    XXPermissions.startPermissionActivity(WarehousAddActivity.this, refusedPermissions);
                                    ToastTip.show(WarehousAddActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                } else {
                                    ToastTip.show(WarehousAddActivity.this, "获取权限失败,无法上传图片");
                                }
                            }
                        });
                break;
            case R.id.llt_ck_code:
                // Turning the scanner switch off always works. Turning it on requires getBleStatus
                // to report a connection, and otherwise a toast asks the user to connect the
                // scanner.
                if (tv_sw.getText().toString().equals("开")) {
                    iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                    tv_sw.setText("关");
                } else {
                    if (mInstance.getBleStatus()) {
                        iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                        tv_sw.setText("开");
                    } else {
                        ToastTip.show(this, "请连接扫码枪");
                    }
                }

                break;
            case R.id.et_node:
                QMUIDialog.EditTextDialogBuilder mBuilder_phone = new QMUIDialog.EditTextDialogBuilder(this);
                mBuilder_phone_show = mBuilder_phone
                        .setTitle("备注信息")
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
                                CharSequence text = mBuilder_phone.getEditText().getText();
                                // Confirming with empty text shows a toast and keeps the dialog
                                // open.
                                if (text != null && text.length() > 0) {
                                    mEtNode.setText(text);
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(WarehousAddActivity.this, "请输入备注信息");
                                }
                            }
                        })
                        .show();

                EditText editText = mBuilder_phone.getEditText();
                // Places the cursor after the existing remark so that typing appends to it.
                if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                editText.setTextSize(14);

                break;
            case R.id.tv_name:
                // The listener is set on each tap. A popup pick replaces warehouseId and the
                // label, but does not touch the grid's selection flags.
                mAddPop.setListener(new PurchaseAddPop.OnListener() {
                    @Override
                    public void onItemClick(String id, String text) {
                        warehouseId = Integer.valueOf(id);
                        mStorehouseName = text;
                        tv_name.setText(mStorehouseName);
                        mAddPop.dismiss();
                    }
                });
                getDepotPop1();
                break;
            case R.id.ll_ck_sel:
                // Goods selection needs a warehouse. The selection screen opens with an empty
                // "code" extra, meaning no barcode filter.
                if (warehouseId == 0) {
                    ToastTip.show(this, "请选择入库仓库");
                    return;
                }


                intent = new Intent(this, SelectGoods1Activity.class);
                intent.putExtra("code", "");//扫描条码
                ArmsUtils.startActivity(intent);
                break;
        }
    }

    /**
     * Disables the submit view and passes it to the presenter. With images, uploadImg gets the
     * same values as addInBill plus selectList. Without images, addInBill is called directly with
     * an empty image list.
     */
    private void post_submit(View view) {
        view.setEnabled(false);
        if (!selectList.isEmpty()) { //新增图片  先传
            // The "总数量:" and "¥" prefixes that setNum writes are stripped, so the presenter
            // receives bare numbers.
            mPresenter.uploadImg("", "" + warehouseId, selectList, new ArrayList<>(), mTvNum.getText().toString().replace("总数量:", ""), mTvPrice.getText().toString().replace("¥", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), view, 1);
        } else {
            mPresenter.addInBill(mEtNode.getText().toString(), mTvTime.getText().toString(), "" + warehouseId, mTvPrice.getText().toString().replace("¥", ""), mTvNum.getText().toString().replace("总数量:", ""), new ArrayList<>(), view);
        }
    }

    /**
     * Recomputes the totals from the database rather than the adapter. Each row's quantity is the
     * sum of the nonzero size counts in its depot JSON. Its price is the cost price when
     * mText_type contains "入库", and otherwise the goods price. For example, cost "12.50" with
     * sizes 2 and 3 adds 5 to the count and 62.5 to the total.
     */
    private void setNum() {
        int i = 0;
        double m = 0;
        List<TransferBean> list = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
        if (!list.isEmpty()) {

            int goodsNum = 0;
            for (TransferBean stBean : list) {
                Double goods_price;
                // Double.valueOf parses the stored price string.
                if (mText_type.contains("入库")) {
                    goods_price = Double.valueOf(stBean.getCostPrice());
                } else {
                    goods_price = Double.valueOf(stBean.getGoods_price());
                }
                StockBean stockBean = new Gson().fromJson(stBean.getDepot(), StockBean.class);
                int mNum = 0;
                for (StockBean.SizeParentListBean parentListBean : stockBean.getSizeParentList()) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                        if (sizeListBean.getNum() != 0) {
                            mNum = mNum + sizeListBean.getNum();
                            goodsNum = goodsNum + sizeListBean.getNum();
                        }
                    }
                }
                m = m + goods_price * mNum;
            }

            i = goodsNum;
        }
        mTvNumCount.setText("" + i);
        mTvNum.setText("总数量:" + i);
        // The total is formatted by RxStTool.Twoplaces and shown after the "¥" prefix.
        mTvPrice.setText("¥" + RxStTool.Twoplaces(m));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is always replaced with the current rows, so an empty query clears the
        // list.
        List<TransferBean> list = LitePal.where("goods_del = ? and type = ?", "0", mText_type).order("id desc").find(TransferBean.class);
        mtAdapter.setNewData(list);
        show_activity_status = true;
        mInstance = BleLinkUtils.getInstance(WarehousAddActivity.this);
        // The listener is registered on every resume, so scan events go to this screen after it
        // returns from other screens.
        mInstance.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String txt) {
                KLog.e(txt);


                // A scan is processed only while the switch reads "开" and the activity is in the
                // foreground.
                if ((tv_sw.getText().toString()).equals("开") && show_activity_status) {
                    onScanSuccess(txt);
                }
            }

            @Override
            public void on_link_success(boolean status) {
                // Link changes update the switch only while the screen is visible. onResume
                // re-reads getBleStatus below, so a change missed in the background is applied on
                // return.
                if (show_activity_status) {
                    if (status) {
                        tv_sw.setText("开");
                        iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                    } else {
                        tv_sw.setText("关");
                        iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                    }
                }

            }

            @Override
            public void on_Scan_erroe() {
                tv_sw.setText("关");
            }
        });

        if (mInstance.getBleStatus()) {
            tv_sw.setText("开");
            iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
        } else {
            tv_sw.setText("关");
            iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
        }
        setNum();
        RxSPTool.putString(this, "text_type", "入库");
        // Clears leftover "入库-编辑" rows from the three bill tables on every resume.
        LitePal.deleteAll(TransferBean.class, "type = ?", "入库-编辑");
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", "入库-编辑");
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", "入库-编辑");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Every key returns false whether or not it is the back key.
        if (keyCode == 4) {
            saveData();
        }
        return false;
    }


    public void onScanSuccess(String mBarcode) {
        // Without a warehouse the scan is dropped, and the toast is sent through mHandler as
        // message 0.
        if (warehouseId == 0) {
            mHandler.obtainMessage(0).sendToTarget();
            return;
        }
        if (mBarcode.isEmpty() || warehouseId == 0) {
            return;
        }

        // Closes an open remark dialog before the goods lookup for this barcode starts.
        if (mBuilder_phone_show != null) {
            mBuilder_phone_show.dismiss();
        }


        // Stores the barcode for loadCodeData, then asks the presenter to look up goods by it.
        this.mBarcode = mBarcode;
        mPresenter.getGoods("", mBarcode);
    }

    @Override
    public void loadCodeData(List<SelectGoodsBean.ListBean> list) {
        // Several matches open the selection list filtered by the stored barcode. Otherwise
        // element 0 is used, so this branch relies on the list holding at least one item.
        if (list.size() > 1) {
            Intent intent = new Intent(this, SelectGoods1Activity.class);
            intent.putExtra("code", mBarcode);//扫描条码
            ArmsUtils.startActivity(intent);
        } else {
            go_number(list);
        }

    }

    /**
     * Opens the quantity screen for a freshly scanned item, with type "1". The item's own spec
     * list is passed through unchanged, and its prices are sent as strings.
     */
    private void go_number(List<SelectGoodsBean.ListBean> list) {
        Intent intent = new Intent(this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + list.get(0).getId());
        intent.putExtra("goodsNo", list.get(0).getGoodsNo());
        intent.putExtra("goodsName", list.get(0).getGoodsName());
        intent.putExtra("levelMoney", "" + list.get(0).getLevel3DiscountMoney());
        intent.putExtra("goodsMainImg", list.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", list.get(0).isColorIsTop());
        intent.putExtra("costPrice", "" + list.get(0).getCostPrice());
        intent.putExtra("specList", (Serializable) list.get(0).getSpecList());
        startActivity(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here so scanner callbacks arriving while another screen is in front are ignored.
        show_activity_status = false;
    }

    /**
     * Set in initData; see the date picker check in onViewClicked.
     */
    private long mStringToDate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //获取图片选择集合
                selectList.addAll(PictureSelector.obtainMultipleResult(intent));
                if (!selectList.isEmpty()) {
                    llt_img_show.setVisibility(View.VISIBLE);
                } else {
                    llt_img_show.setVisibility(View.GONE);
                }
                // Passes the same list object again and then refreshes the grid, which shows the
                // appended items.
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
