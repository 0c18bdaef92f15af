/*
 * Edits an existing stock-in bill by loading it by id through the presenter and copying its goods
 * into LitePal. Each goods gets a working TransferBean row and a TransferEditOldBean snapshot,
 * both tagged with the "text_type" preference. The user can change or remove goods, pick a
 * business date, edit the remark, manage up to three images, and feed goods in with a Bluetooth
 * barcode scanner. On each resume the goods list and the totals are re-read from the non-deleted
 * TransferBean rows, so changes stored there while another screen was in front show up on return.
 * Submitting first removes deleted images, then uploads new local images or sends the edit
 * directly.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.FullyGridLayoutManager;
import com.calvevia.app.widget.PricePopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * Implements WarehousContract.View, so the Dagger-injected WarehousPresenter calls back into
 * loadDetailsData for the bill and loadCodeData for barcode lookups; the other contract callbacks
 * do nothing here.
 */
public class WarehousEditActivity extends BaseActivity<WarehousPresenter> implements WarehousContract.View {


    /**
     * These views are bound by ButterKnife in onCreate, and the code below reads them only after
     * that binding.
     */
    @BindView(R.id.mTopbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;
    @BindView(R.id.mRv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_ck_num)
    TextView mTvNum;
    @BindView(R.id.tv_ck_price)
    TextView mTvPrice;
    @BindView(R.id.et_node)
    TextView mEtNode;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.llt_img)
    LinearLayout llt_img;
    @BindView(R.id.mImageRv)
    RecyclerView mImageRv;
    /**
     * Shows the same total quantity as mTvNum but without the "总数量: " prefix; setNum and
     * loadDetailsData always update both together.
     */
    @BindView(R.id.tv_num_count)
    TextView tv_num_count;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * The text of this label, "开" (on) or "关" (off), is the scanner toggle state itself; the scan
     * callback and the llt_ck_code click both decide by comparing against "开".
     */
    @BindView(R.id.tv_sw)
    TextView tv_sw;
    @BindView(R.id.iv_sw)
    ImageView iv_sw;

    /**
     * Displays TransferBean rows; its data is replaced from LitePal in onResume and
     * loadDetailsData and shrunk in place by the delete dialog.
     */
    private TransferAddAdapter mTransferAddAdapter;
    /**
     * Holds the remote image URLs passed in through the "imageList" extra and any local images
     * picked later; GridImageAdapter is given this same list, and post_submit splits it by whether
     * the path contains "https".
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * It receives the url_crc32 values from GridImageAdapter's onDel, and post_submit sends them
     * to delImg as one JSON string only when at least one was collected.
     */
    private JSONArray mJsonImgArray = new JSONArray();//编辑删除图片的那么保存到这个数组中在提交时候调用删除接口所用

    /**
     * Read once from the "text_type" preference; every LitePal query and write on this screen
     * filters or tags rows by this value.
     */
    private String mText_type;
    /**
     * Stays 0 until loadDetailsData sets the bill's storehouse id; it is written to the
     * "warehouse_id" preference before adding goods and is sent as a string on submit.
     */
    private int warehouseId = 0;
    /**
     * Last scanned barcode, forwarded to SelectGoods1Activity when a lookup matches more than one
     * goods.
     */
    private String mBarcode = "";
    private BleLinkUtils mBleLinkUtils;

    /**
     * True from onResume until onPause; scanner callbacks change the UI or start lookups only
     * while it is true.
     */
    private boolean show_activity_status = true;

    /**
     * id is the bill id used both for the detail request and on submit; imageList, when not empty,
     * is a JSON array of image path strings.
     */
    public static void open(Activity activity,String id,String imageList) {
        Intent intent = new Intent(activity, WarehousEditActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("imageList",imageList);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWarehousComponent
                .builder()
                .appComponent(appComponent)
                .warehousModule(new WarehousModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_warehous_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "修改入库单");
        // Starts the asynchronous bill load; the header fields, totals and goods rows are filled
        // later in loadDetailsData.
        mPresenter.inBillDetail( getIntent().getStringExtra("id"));

        String img = getIntent().getStringExtra("imageList");
        // Each path becomes a LocalMedia with only its path set; these remote URLs are later kept,
        // not re-uploaded, because they contain "https".
        if (!TextUtils.isEmpty(img)){
            List<String> imgList = com.alibaba.fastjson.JSONArray.parseArray(img,String.class);
            for (String i:imgList) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(i);
                selectList.add(localMedia);
            }
            llt_img.setVisibility(View.VISIBLE);
        }

        // Today's date seeds the date picker until loadDetailsData replaces it with the bill's
        // business date. mStringToDate stores today as a yyyy-MM-dd timestamp and serves as the
        // upper limit for date choices.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);//获取年
        mMonth = c.get(Calendar.MONTH);   //获取月(最小从 0 开始)
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取日
        mStringToDate = DateUtil.getStringToDate(getTime(mYear,mMonth,mDay), "yyyy-MM-dd");

        mTransferAddAdapter = new TransferAddAdapter(R.layout.item_transfer_add);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, true, mTransferAddAdapter);

        // All three tables are cleared for this type before the detail response writes fresh rows,
        // so rows left from an earlier edit of the same type are not shown or submitted.
        mText_type = RxSPTool.getString(this,"text_type");

        LitePal.deleteAll(TransferBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", mText_type);
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", mText_type);

        // Deleting a row keeps its TransferBean, flags it goods_del and zeroes it, then records
        // the deletion for goods that were in the original bill.
        mTransferAddAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //删除事件
            QMUIDialog.MessageDialogBuilder mBuilder_phone = new QMUIDialog.MessageDialogBuilder(WarehousEditActivity.this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setMessage("确定删除商品?")
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            //修改原数据
                            List<TransferBean> list_goods = LitePal.where("goods_id = ? and type = ?" ,mTransferAddAdapter.getData().get(position).getGoods_id(),mText_type).find(TransferBean.class);
                            String depot = list_goods.get(0).getDepot();
                            Gson gson = new Gson();
                            StockBean stockBean = gson.fromJson(depot, StockBean.class);

                            // Every parent count, child stock and child quantity is set to 0 while
                            // the size structure is kept, so the stored depot still describes the
                            // goods.
                            for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList() ) {
                                sizeParentListBean.setNum(0);
                                for (StockBean.SizeParentListBean.SizeListBean sizeListBean:sizeParentListBean.getSizeList()) {
                                    sizeListBean.setStock(0);
                                    sizeListBean.setNum(0);
                                }
                            }

                            // A TransferEditOldBean row exists only for goods loaded from the
                            // original bill, so this branch is taken for original goods and the
                            // else branch for goods added during this edit.
                            List<TransferEditOldBean> list_old = LitePal.where("goods_id =? and type = ?",mTransferAddAdapter.getData().get(position).getGoods_id(),mText_type).find(TransferEditOldBean.class);
                            if (!list_old.isEmpty()){
                                List<TransferEditNew1Bean> new1BeanList = LitePal.where("goodsid = ? and type = ?",mTransferAddAdapter.getData().get(position).getGoods_id(),mText_type).find(TransferEditNew1Bean.class);
                                TransferEditNew1Bean new1Bean = new TransferEditNew1Bean();
                                TransferEditOldBean oldBean = list_old.get(0);
                                String old_depot = oldBean.getDepot();
                                StockBean stockBean_old = new Gson().fromJson(old_depot, StockBean.class);
                                new1Bean.setIsDelete(true);
                                new1Bean.setType(mText_type);
                                // goods_count is the total of the original quantities from the
                                // snapshot, not the current ones; for example, sizes of 2 and 3 at
                                // a goods_price of "50.00" give a count of 5 and a sell money of
                                // Twoplaces(250.0).
                                int goods_count = 0;
                                for (StockBean.SizeParentListBean sizeParentListBean : stockBean_old.getSizeParentList() ) {
                                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean:sizeParentListBean.getSizeList()) {
                                        goods_count += sizeListBean.getNum();
                                    }
                                }
                                new1Bean.setGoodsCount(goods_count);
                                new1Bean.setGoodsSellMoney(RxStTool.Twoplaces(goods_count  * Double.valueOf(oldBean.getGoods_price())));
                                new1Bean.setGoodsId(oldBean.getGoods_id());
                                new1Bean.setRetailPrice(oldBean.getGoods_price());
                                new1Bean.setTransferBillGoodsDetailList("[]");
                                // A record for this goods and type is inserted if none exists;
                                // otherwise the existing records are overwritten with this
                                // deletion.
                                if (new1BeanList.isEmpty()){
                                    new1Bean.save();
                                }else{
                                    new1Bean.updateAll("goodsid = ? and type = ?",mTransferAddAdapter.getData().get(position).getGoods_id(),mText_type);
                                }
                            }else {
                                // Goods added during this edit were never in the bill, so any
                                // change record for them is dropped instead of being marked
                                // deleted.
                                LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and type = ?" ,mTransferAddAdapter.getData().get(position).getGoods_id()+"",mText_type);
                            }

                            // A fresh bean is used only to carry the new goods_del flag and the
                            // zeroed depot into updateAll for the matching rows.
                            TransferBean goodsBean = new TransferBean();
                            goodsBean.setGoods_del(true);
                            goodsBean.setDepot(gson.toJson(stockBean));
                            goodsBean.updateAll("goods_id = ? and type = ?",mTransferAddAdapter.getData().get(position).getGoods_id(),mText_type);

                            //移除adapter
                            mTransferAddAdapter.remove(position);
                            setNum();
                            dialog.dismiss();
                        }
                    })


                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    });
            mBuilder_phone.show();
        });

        // A tap opens the quantity editor for that row with its current sizes.
        mTransferAddAdapter.setOnItemClickListener((adapter, view, position) -> {
            go_number(position,mTransferAddAdapter);
        });

        initImage();

        // BleLinkUtils is obtained through getInstance and setLIck installs this screen's
        // listener; onDestroy clears it with null.
        mBleLinkUtils = BleLinkUtils.getInstance(WarehousEditActivity.this);
        mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener(){
            @Override
            public void on_Scan_Success(String mBarcode) {
                KLog.e(mBarcode);
                //成功回调刷新界面
                if (tv_sw.getText().toString().equals("开") && show_activity_status) {
                    onScanSuccess(mBarcode);
                }
            }

            @Override
            public void on_link_success(boolean bleStatus) {
                // While paused, link changes are ignored here, and onResume re-reads getBleStatus
                // to resync the toggle.
                if (show_activity_status) {
                  if (bleStatus) {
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

        // Sets the toggle from the current connection state, because the listener only reports
        // later changes.
        if (mBleLinkUtils.getBleStatus()){
            tv_sw.setText("开");
            iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
        }else {
            tv_sw.setText("关");
            iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
        }

    }

    /**
     * Sets up a three-column image grid capped at three images, backed by the same selectList used
     * for picking and submitting.
     */
    private void  initImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        mImageRv.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(WarehousEditActivity.this, onAddPicClickListener);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //预览图片
                startPreview(selectList, position);
            }
        });
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(3);
        mImageRv.setAdapter(mAdapter);
    }

    /**
     * Adding pictures goes through the iv_ck_img click, so onAddPicClick does nothing. The image
     * area is hidden once the list becomes empty, and each deleted image's url_crc32 is queued for
     * delImg.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
        }

        @Override
        public void onIsBlank(List<LocalMedia> list) {
            if (list.isEmpty()) {
                llt_img.setVisibility(View.GONE);
            }
        }

        @Override
        public void onDel(int position, String url_crc32){
            mJsonImgArray.put(url_crc32);
        }
    };

    /**
     * Date shown and preselected by the picker, with the month counted from 0 as DatePickerDialog
     * expects.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({ R.id.tv_ck_add_goods,R.id.iv_ck_img, R.id.tv_ck_sumbit, R.id.ll_ck_sel,R.id.iv_del,R.id.llt_ck_code,R.id.et_node,R.id.ll_ck_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_add_goods:
                // Warehouse id and name are passed to NewsDepotActivity through preferences rather
                // than intent extras.
                RxSPTool.putString(WarehousEditActivity.this, "warehouse_id", "" + warehouseId);
                RxSPTool.putString(WarehousEditActivity.this, "warehouse_name", mStorehouseName);
                //新增入库商品
                ArmsUtils.startActivity(NewsDepotActivity.class);
                break;
            case R.id.iv_ck_img:
                // The gallery opens only when both storage permissions are granted. maxSelectNum
                // is 3 minus the images already held, so one existing image allows two more;
                // picked images come back in onActivityResult under CHOOSE_REQUEST.
                XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    PictureSelector.create(WarehousEditActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .theme(R.style.picture_wx_style)
                                            .maxSelectNum(3 - selectList.size())
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .isCamera(true)
                                            .isZoomAnim(true)
                                            .synOrAsy(true)//开启同步操作方式
                                            .isGif(false)//gif是否可选
                                            .imageFormat(".png")
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    ToastTip.show(WarehousEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // quick means the permissions were denied permanently, so the
                                // system settings page is opened for the user to grant them by
                                // hand.
                                if (quick) {
                                    XXPermissions.startPermissionActivity(WarehousEditActivity.this, denied);
                                    ToastTip.show(WarehousEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                } else {
                                    ToastTip.show(WarehousEditActivity.this, "获取权限失败,无法上传图片");
                                }
                            }
                        });
                break;
            case R.id.et_node:
                // The dialog is kept in mBuilder_phone_show so that a barcode scan can dismiss it.
                // The label's placeholder text "请输入备注信息" is treated as no remark and gives an
                // empty default.
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(WarehousEditActivity.this);
                mBuilder_phone_show = builder_phone
                        .setTitle("备注信息")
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
                                CharSequence text = builder_phone.getEditText().getText();
                                // Empty input is refused with a toast, and the dialog stays open.
                                if (text != null && text.length() > 0) {
                                    mEtNode.setText(text);
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(WarehousEditActivity.this, "请输入备注信息");
                                }
                            }
                        })
                        .show();

                EditText editText_phone = builder_phone.getEditText();
                // With an existing remark, the cursor is placed at its end.
                if (editText_phone != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText_phone.setSelection(mEtNode.getText().length());
                }
                editText_phone.setTextSize(14);

                break;
            case R.id.iv_del:
                //清空当前仓库
                new QMUIDialog.MessageDialogBuilder(WarehousEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确认清空当前仓库?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                LitePal.deleteAll(TransferBean.class, "type = ?", "入库-编辑");
                                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", "入库-编辑");
                                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", "入库-编辑");
                                List<TransferBean> list = LitePal.where("goods_del = ? and type = ?", "0", mText_type).order("id desc").find(TransferBean.class);
                                mTransferAddAdapter.setNewData(list);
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
            case R.id.tv_ck_sumbit:
                //提交修改的入库商品
                List<TransferBean> lists = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
                if (lists.isEmpty()){
                    ToastTip.show(WarehousEditActivity.this,"请选择商品");
                    return;
                }

                // Counts adapter rows whose cost price is exactly "0.00" and whose price_status is
                // false. If any exist, PricePopup asks for confirmation before post_submit runs.
                int price_status = 0;
                for (TransferBean bean : mTransferAddAdapter.getData()) {
                    if (bean.getCostPrice().equals("0.00") && !bean.isPrice_status()){
                        price_status++;
                    }
                }

                if (price_status > 0){//价格为0
                    PricePopup popup = new PricePopup(this,"确认入库");
                    popup.setListener(()->{
                        post_submit(view);
                    });
                    popup.showPopupWindow();
                }else{
                    post_submit(view);
                }
                break;
            case R.id.ll_ck_time:
                // The chosen date is stored in mYear, mMonth and mDay before it is checked. A
                // future date is rejected with a toast and the label is not changed, yet the
                // picker will still open on it next time.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    //监听日历控件，当点击确定按钮的的时候调用该方法，该方法中year,monthOfYear,dayOfMonth为当前设置的时间
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {

                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;

                        // The month is shifted from 0-based back to 1-based before parsing, so a
                        // picked month index of 6 becomes "-7-".
                        long stringToDate = DateUtil.getStringToDate(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
                        KLog.e(stringToDate);
                        KLog.e(mStringToDate);
                        if (stringToDate > mStringToDate) {
                            ToastTip.show(WarehousEditActivity.this, "选择日期不可超过今天");
                        } else {
                            mTvTime.setText(getTime(mYear, mMonth, mDay));
                        }
                    }

                }, mYear, mMonth, mDay).show();
                break;

            case R.id.ll_ck_sel:

                // Opens goods selection with an empty code, meaning no barcode filter.
                Intent intent = new Intent(this, SelectGoods1Activity.class);
                intent.putExtra("code","");
                ArmsUtils.startActivity(intent);
                break;

            case R.id.llt_ck_code:
                // Turning the toggle off is always allowed; turning it on requires a connected
                // scanner, otherwise a toast asks for one.
                if (tv_sw.getText().toString().equals("开")) {
                    iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                    tv_sw.setText("关");
                } else {
                    if (mBleLinkUtils.getBleStatus()){
                        iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                        tv_sw.setText("开");
                    }else {
                        ToastTip.show(this,"请连接扫码枪");
                    }
                }

                break;

        }
    }

    /**
     * Runs delImg first when images were removed, then disables the submit view. It sends quantity
     * and money as the label texts with "总数量: " and "¥" stripped off; neither text holds regex
     * metacharacters, so replaceAll and replace give the same result.
     */
    private void post_submit(View view) {
        //移除删除的图片

        if (mJsonImgArray.length() > 0) {
            mPresenter.delImg(mJsonImgArray.toString());
        }

        view.setEnabled(false);
        List<LocalMedia> tempFiles = new ArrayList<>();
        List<String> delPhotos = new ArrayList<>();
        //本地上传图片
        for (LocalMedia media : selectList) {
            KLog.e(media.getPath());
            if (!media.getPath().contains("https")) {
                tempFiles.add(media);
            } else {
                delPhotos.add(media.getPath());
            }
        }

        // With no images at all, the edit is sent with an empty image list.
        if (delPhotos.isEmpty() && tempFiles.isEmpty()){
            mPresenter.editInBill(getIntent().getStringExtra("id"),warehouseId + "", mTvNum.getText().toString().replaceAll("总数量: ", ""),
                    mTvPrice.getText().toString().replaceAll("¥", ""),  mEtNode.getText().toString(),mTvTime.getText().toString(),new ArrayList<>(),view);
        }else {
            // When local files exist, uploadImg receives both the files and the remote URLs, along
            // with the same bill fields and a final argument of 2.
            if (!tempFiles.isEmpty()){
                mPresenter.uploadImg(getIntent().getStringExtra("id") , warehouseId + "", tempFiles, delPhotos, mTvNum.getText().toString().replace("总数量: ", ""),
                        mTvPrice.getText().toString().replace("¥", ""), mEtNode.getText().toString(),mTvTime.getText().toString(),view,2);
            }else {
                // With only remote images, the edit is sent directly with those URLs and nothing
                // is uploaded.
                mPresenter.editInBill(getIntent().getStringExtra("id"),warehouseId + "", mTvNum.getText().toString().replaceAll("总数量: ", ""),
                        mTvPrice.getText().toString().replaceAll("¥", ""),  mEtNode.getText().toString(),mTvTime.getText().toString(),delPhotos,view);
            }
        }
    }

    /**
     * Remark dialog currently or last shown; onScanSuccess dismisses it so a scan is not typed
     * into it.
     */
    private QMUIDialog mBuilder_phone_show;
    private String mStorehouseName;
    /**
     * Today's yyyy-MM-dd timestamp from initData, the upper limit for picked dates.
     */
    private long mStringToDate;

    /**
     * Empty barcodes are ignored. Otherwise the code is stored in mBarcode and looked up by
     * barcode only, with an empty first argument, and the result arrives in loadCodeData.
     */
    public void onScanSuccess(String value) {
        if (!value.isEmpty()) {

            if (mBuilder_phone_show != null ){
                mBuilder_phone_show.dismiss();
            }
            mBarcode = value;
            mPresenter.getGoods("", value);
        }
    }


    //根据条码查询商品
    @Override
    public void loadCodeData(List<SelectGoodsBean.ListBean> lists) {
        if (lists.size() > 1) {
            Intent intent = new Intent(this, SelectGoods1Activity.class);
            intent.putExtra("code", mBarcode);
            ArmsUtils.startActivity(intent);
        } else {
            go_number_code(lists);
        }
    }

    //根据条码查询商品跳转
    private void go_number_code(List<SelectGoodsBean.ListBean> lists) {
        Intent intent = new Intent(this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + lists.get(0).getId());
        intent.putExtra("goodsNo", lists.get(0).getGoodsNo());
        intent.putExtra("goodsName", lists.get(0).getGoodsName());
        intent.putExtra("levelMoney", "" + lists.get(0).getLevel3DiscountMoney());
        intent.putExtra("goodsMainImg", lists.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", lists.get(0).isColorIsTop());
        intent.putExtra("costPrice", "" + lists.get(0).getCostPrice());
        intent.putExtra("specList", (Serializable) lists.get(0).getSpecList());
        startActivity(intent);
    }


    /**
     * Recomputes the totals from the non-deleted rows of this type. For types containing "入库" the
     * unit price is costPrice, otherwise goods_price. For example, a 10.00 row with sizes 2 and 1
     * and a 5.50 row with 4 give a count of 7 and a price of ¥52.00.
     */
    private void setNum(){
        List<TransferBean> lists = LitePal.where("goods_del = ? and type = ?","0" ,mText_type).find(TransferBean.class);
        if (!lists.isEmpty()){//新的数据
            double goods_price = 0.0 ;
            int count = 0;
            for (TransferBean bean:lists) {
                double price;
                if (mText_type.contains("入库")){
                    price = Double.valueOf(bean.getCostPrice());
                }else {
                    price = Double.valueOf(bean.getGoods_price());
                }
                Gson gson = new Gson();
                StockBean stockBean = gson.fromJson(bean.getDepot(), StockBean.class);
                int this_depot_count = 0;
                for (StockBean.SizeParentListBean sizeParentListBean:stockBean.getSizeParentList()) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean:sizeParentListBean.getSizeList()) {
                        if (sizeListBean.getNum() != 0){
                            this_depot_count += sizeListBean.getNum();
                            count += sizeListBean.getNum();
                        }
                    }
                }
                goods_price += price * this_depot_count;
            }
            mTvNum.setText("总数量: " + count);
            mTvPrice.setText("¥" + RxStTool.Twoplaces(goods_price));
            tv_num_count.setText(count+"");
        }else{
            mTvNum.setText("总数量: 0");
            mTvPrice.setText("¥0.00");
            tv_num_count.setText("0");
        }
    }

    /**
     * Contract callbacks that this edit screen does not use are left empty.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void loadData(WarehousHistoryBean warehousBean) {

    }

    /**
     * Opens the quantity editor with type "2" for an existing row. The row's depot JSON is turned
     * back into SelectGoodsBean spec objects, carrying over each size's id, name, enable flag,
     * quantity and select flag.
     */
    private void go_number(int position , TransferAddAdapter transferAddAdapter) {
        Intent intent = new Intent(this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "2");
        intent.putExtra("goods_id", "" + transferAddAdapter.getData().get(position).getGoods_id());
        intent.putExtra("goodsNo", "" + transferAddAdapter.getData().get(position).getGoods_code());
        intent.putExtra("goodsName", transferAddAdapter.getData().get(position).getGoods_name());
        intent.putExtra("status", transferAddAdapter.getData().get(position).isStatus());
        intent.putExtra("levelMoney", "" + transferAddAdapter.getData().get(position).getGoods_price());
        intent.putExtra("costPrice", "" + transferAddAdapter.getData().get(position).getCostPrice());
        intent.putExtra("goodsMainImg", transferAddAdapter.getData().get(position).getGoods_img());
        intent.putExtra("colorIsTop", transferAddAdapter.getData().get(position).isColorIsTop());

        String depot = transferAddAdapter.getData().get(position).getDepot();
        Gson gson = new Gson();
        StockBean stockBean = gson.fromJson(depot, StockBean.class);
        List<SelectGoodsBean.ListBean.SpecListBean> spcList = new ArrayList<>();

        for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeanList = new ArrayList<>();
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean:sizeParentListBean.getSizeList()){
                SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean = new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(),sizeListBean.getSizeName(),sizeListBean.isEnable(),sizeListBean.getNum(),sizeListBean.isSelect());
                childrenListBeanList.add(childrenListBean);
            }
            SelectGoodsBean.ListBean.SpecListBean specListBean = new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(),sizeParentListBean.getName(),childrenListBeanList);
            spcList.add(specListBean);
        }

        intent.putExtra("specList", (Serializable) spcList);

        startActivity(intent);
    }




    @Override
    public void loadMoreData(List<WarehousHistoryBean.PageInfoBean.ListBean> beans) {

    }

    /**
     * Fills the screen from the loaded bill and writes its storehouse to the "out_stock_id" and
     * "out_stock_name" preferences. businessTime is split on "-" as year, month and day, so a
     * month part of "07" sets mMonth to 6.
     */
    @Override
    public void loadDetailsData(TransferDetailsBean transferDetailsBean, String bill_status) {
        RxSPTool.putString(WarehousEditActivity.this, "out_stock_id", "" + transferDetailsBean.getData().getStorehouseId());
        RxSPTool.putString(WarehousEditActivity.this, "out_stock_name", transferDetailsBean.getData().getStorehouseName());
        TransferDetailsBean.DataBean dataBean = transferDetailsBean.getData();

        warehouseId = dataBean.getStorehouseId();
        mEtNode.setText(dataBean.getBillRemark());
        mTvNum.setText("总数量: " +dataBean.getNum());
        tv_num_count.setText(dataBean.getNum()+"");
        mTvPrice.setText("¥" + RxStTool.Twoplaces(dataBean.getMoney()));
        String[] time_split = dataBean.getBusinessTime().split("-");
        mYear = Integer.parseInt(time_split[0]);
        mMonth = Integer.parseInt(time_split[1]) - 1;
        mDay = Integer.parseInt(time_split[2]);
        mTvTime.setText(dataBean.getBusinessTime());
        mStorehouseName = dataBean.getStorehouseName();
        tv_warehouse.setText(dataBean.getStorehouseName());
        tv_name.setText(dataBean.getStorehouseName());

        List<TransferBean> newList = new ArrayList<>();

        // Each goods becomes a StockBean whose parent counts are the sums of its children's
        // selectNum; children of 2, 0 and 3 give a parent count of 5.
        for (TransferDetailsBean.DataBean.GoodsMainListBean listBean : transferDetailsBean.getData().getGoodsMainList()) {
            StockBean stockBean = new StockBean();
            List<StockBean.SizeParentListBean> sizeParentListBeans = new ArrayList<>();
            for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean parentListBean : listBean.getSpecList()) {
                StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
                sizeParentListBean.setId(parentListBean.getParentId());
                sizeParentListBean.setName(parentListBean.getParentName());
                sizeParentListBean.setSelect(false);
                List<StockBean.SizeParentListBean.SizeListBean> sizeListBeanList = new ArrayList<>();
                int i = 0;
                for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean childrenListBean1 : parentListBean.getChildrenList()) {
                    StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                    sizeListBean.setId(childrenListBean1.getChildrenlId());
                    sizeListBean.setSizeName(childrenListBean1.getChildrenlName());
                    sizeListBean.setNum(childrenListBean1.getSelectNum());
                    i += childrenListBean1.getSelectNum();
                    sizeListBean.setStock(0);
                    sizeListBean.setEdit_status(false);
                    sizeListBean.setEnable(childrenListBean1.isIsEnable());
                    sizeListBean.setSelect(childrenListBean1.isSelect());
                    sizeListBeanList.add(sizeListBean);
                }
                sizeParentListBean.setSizeList(sizeListBeanList);
                sizeParentListBean.setNum(i);
                sizeParentListBeans.add(sizeParentListBean);
            }
            stockBean.setSizeParentList(sizeParentListBeans);
            // The working row holds the editable state, including cost price rounded to two
            // places; it starts not deleted and is tagged with mText_type.
            TransferBean transferBean = new TransferBean();
            transferBean.setStatus(listBean.isStatus());
            transferBean.setColorIsTop(listBean.isColorIsTop());
            transferBean.setGoods_id(listBean.getGoodsId() + "");
            transferBean.setGoods_name(listBean.getGoodsName());
            transferBean.setGoods_price(RxStTool.Twoplaces(listBean.getRetailPrice()));
            transferBean.setGoods_img(listBean.getGoodsMainImg());
            transferBean.setGoods_del(false);
            transferBean.setGoods_code(listBean.getGoodsNo());
            transferBean.setType(mText_type);
            transferBean.setCostPrice(RxStTool.Twoplaces(Double.valueOf(listBean.getCostPrice())));
            transferBean.setDepot(new Gson().toJson(stockBean));
            transferBean.save();
            // The snapshot stores the same depot as loaded and is never edited here. The delete
            // handler uses it to tell original goods apart and to recover their original
            // quantities.
            TransferEditOldBean oldBean = new TransferEditOldBean();
            oldBean.setColorIsTop(listBean.isColorIsTop());
            oldBean.setGoods_id(listBean.getGoodsId() + "");
            oldBean.setGoods_name(listBean.getGoodsName());
            oldBean.setGoods_price(RxStTool.Twoplaces(listBean.getRetailPrice()));
            oldBean.setGoods_img(listBean.getGoodsMainImg());
            oldBean.setGoods_del(false);
            oldBean.setGoods_code(listBean.getGoodsNo());
            oldBean.setDepot(new Gson().toJson(stockBean));
            oldBean.setType(mText_type);
            oldBean.save();
            newList.add(transferBean);
        }
        // Shows the freshly saved rows; later onResume calls re-query them from the database.
        mTransferAddAdapter.setNewData(newList);
    }

    @Override
    public void loadDepotData(List<InventoryBean> beans) {

    }

    /**
     * Picked images are appended to selectList, the image area's visibility follows whether the
     * list is empty, and the grid is refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(list);
                    if (!selectList.isEmpty()){
                        llt_img.setVisibility(View.VISIBLE);
                    }else {
                        llt_img.setVisibility(View.GONE);
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        show_activity_status = false;
    }

    @Override
    protected void onResume() {
        super.onResume();//切换页面回来时候重新读取数据
        show_activity_status = true;
        List<TransferBean> lists = LitePal.where("goods_del = ? and type = ?","0" ,mText_type).find(TransferBean.class);
        if (!lists.isEmpty()){//新的数据
            mTransferAddAdapter.setNewData(lists);
        }else{
            mTransferAddAdapter.getData().clear();
            mTransferAddAdapter.notifyDataSetChanged();
        }
        if (mBleLinkUtils != null) {
            if (mBleLinkUtils.getBleStatus()){
                tv_sw.setText("开");
                iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
            }else {
                tv_sw.setText("关");
                iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
            }
        }
        setNum();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mBleLinkUtils != null) {
            mBleLinkUtils.setLIck(null);
        }
        super.onDestroy();
    }
}
