/*
 * Edits an existing goods item: initData clears the local colour, size and combination tables and
 * asks the presenter for the image limit and the item's details. loadDetailsData fills the form,
 * saves the item's colours, sizes and colour-size states into LitePal, and only afterwards
 * attaches the price watchers, image grid, colour and size adapters and checkbox listeners. Picker
 * screens hand results back through shared-preference keys read in onResume or through
 * onActivityResult. Submitting validates the form, queues deleted remote images, uploads new local
 * images first when there are any, and sends the edit through the presenter, finishing in
 * loadImgList after an upload.
 */
package com.calvevia.app.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerNewsDepotComponent;
import com.calvevia.app.di.module.NewsDepotModule;
import com.calvevia.app.mvp.contract.NewsDepotContract;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotBean;
import com.calvevia.app.mvp.model.bean.DepotColorBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;
import com.calvevia.app.mvp.model.bean.TabCkStatusBean;
import com.calvevia.app.mvp.model.bean.TabColourBean;
import com.calvevia.app.mvp.model.bean.TabSizeBean;
import com.calvevia.app.mvp.presenter.NewsDepotPresenter;
import com.calvevia.app.mvp.ui.adapter.DepotColorAdapter;
import com.calvevia.app.mvp.ui.adapter.DepotSize1Adapter;
import com.calvevia.app.mvp.ui.adapter.DepotSize2Adapter;
import com.calvevia.app.mvp.ui.adapter.GoodsSuppliersAdapter;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.JSONUtil;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.DepotGroupPopup;
import com.calvevia.app.widget.DepotPopup;
import com.calvevia.app.widget.FullyGridLayoutManager;
import com.calvevia.app.widget.ScrollInterceptScrollView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yxing.ScanCodeConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * View side of the presenter contract: the presenter injected in setupActivityComponent carries
 * out every server action, and the answers come back through the load* methods and showMessage,
 * which act on the position and id fields recorded by the last tap or long press.
 */
public class NewsDepotEditActivity extends BaseActivity<NewsDepotPresenter> implements NewsDepotContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.traceroute_rootview)
    LinearLayout traceroute_rootview;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.et_item_num)
    EditText mEtItemNum;
    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_tag_price)
    EditText mEtTagPrice;
    @BindView(R.id.et_yi_rebate)
    EditText mEtYiRebate;
    @BindView(R.id.et_yi_price)
    EditText mEtYiPrice;
    @BindView(R.id.et_er_rebate)
    EditText mEtErRebate;
    @BindView(R.id.et_er_price)
    EditText mEtErPrice;
    @BindView(R.id.et_san_rebate)
    EditText mEtSanRebate;
    @BindView(R.id.et_san_price)
    EditText mEtSanPrice;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.rv_size)
    RecyclerView mRvSize;
    @BindView(R.id.cb_self_edited)
    CheckBox mCbSelfEdited;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.rv_color)
    RecyclerView mRvColor;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.llt_detail_show)
    LinearLayout llt_detail_show;
    @BindView(R.id.iv_color)
    ImageView iv_color;
    @BindView(R.id.iv_size)
    ImageView iv_size;
    @BindView(R.id.ll_show_color)
    LinearLayout ll_show_color;
    @BindView(R.id.ll_show_size)
    LinearLayout ll_show_size;
    @BindView(R.id.iv_default_color)
    ImageView mIvDefaultColor;
    @BindView(R.id.iv_default_size)
    ImageView mIvDefaultSize;
    @BindView(R.id.tv_default_color)
    TextView mTvDefaultColor;
    @BindView(R.id.tv_default_size)
    TextView mTvDefaultSize;
    @BindView(R.id.llt_prcie)
    LinearLayout llt_prcie;
    @BindView(R.id.et_cost)
    EditText mEtCost;
    @BindView(R.id.ll_chengben)
    LinearLayout ll_chengben;
    @BindView(R.id.ll_zibian)
    LinearLayout ll_zibian;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_supplier)
    TextView mTvSupplier;
    @BindView(R.id.scrollView)
    ScrollInterceptScrollView scrollView;
    @BindView(R.id.cb_yi_color)
    CheckBox mCbYiColor;
    @BindView(R.id.cb_er_color)
    CheckBox mCbErColor;
    @BindView(R.id.cb_san_color)
    CheckBox mCbSanColor;
    @BindView(R.id.cb_yi_size)
    CheckBox mCbYiSize;
    @BindView(R.id.cb_er_size)
    CheckBox mCbErSize;
    @BindView(R.id.cb_san_size)
    CheckBox mCbSanSize;
    @BindView(R.id.tv_perfect)
    TextView tv_perfect;
    TextView mTvStock;

    /**
     * Image grid adapter; it is created in initImage only once the details arrive, which is why
     * loadImageCount checks it for null.
     */
    private GridImageAdapter mAdapter;
    /**
     * Images shown in the grid, one list shared with mAdapter: remote images from the details
     * carry paths containing "https", picked files carry local paths, and post_data tells the two
     * kinds apart by that substring.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Colour cells shown by mColorAdapter; loadData appends a trailing "+新增" (add) cell with id 0,
     * and loadNewColor inserts each new colour at the add cell's index so the add cell stays last.
     */
    private ArrayList<DepotBean.ColorListBean> mColorListBeans = new ArrayList<>();
    private DepotColorAdapter mColorAdapter;
    /**
     * 1 while default-colour mode is on; in that mode getColoSize sends the single id 1000000000
     * instead of the picked colours, and any manual colour pick resets it to 0 through
     * setTvDefaultColor.
     */
    private int mTypeColor = 0;//是否默认颜色
    private int mTypeSize = 0;//是否默认尺码
    private DepotSize1Adapter mDepotSize1Adapter;
    private DepotSize2Adapter mDepotSize2Adapter;
    /**
     * Size groups for the outer list; loadData hands this same list to mDepotSize1Adapter, so
     * loadNewSizeGroup can append to it and just notify the adapter.
     */
    private List<DepotBean.SizeParentListBean> mSizeParentList = new ArrayList<>();
    /**
     * Inner size list of the group tapped last, handed over by the size adapter listener;
     * loadNewSize and initPop type 2 index into it.
     */
    private ArrayList<DepotBean.SizeParentListBean.SizeListBean> mSizeListBeans = new ArrayList<>();
    private DepotPopup mDepotPopup;
    private DepotGroupPopup mGroupPopup;
    /**
     * These position and id fields record the item touched last; the presenter callbacks that
     * follow (loadNewColor, loadEditColor, loadDelColor, loadNewSize, loadEditSize, loadDelSize,
     * showMessage) act on whatever they hold when the reply arrives.
     */
    private int mPositionColorId;
    private int mPositionSizeId;
    private int mPositionColor;
    private int mPositionSize;
    private int mPositionSize1;
    private int mColor_position;
    /**
     * 1 when the last long press was on a colour, 2 when it was on a size; showDialog uses it to
     * choose the popup type and which delete call to make.
     */
    private int mTypeLong = 1; //长按是尺码还是颜色
    private boolean isGoodsNoAuto = false;
    /**
     * Gate for colour and size cell taps: false until loadDetailsData sets both true, so taps made
     * before the details load only show the "referenced" toast.
     */
    private boolean isColorWhether = false;
    private boolean isSizeWhether = false;
    /**
     * The six block flags go straight into editGoods; initCkColor and initCkSize keep colour
     * blocks and size blocks from being on at the same time.
     */
    private boolean level1BlockColor = false; //一级折扣是否屏蔽颜色
    private boolean level2BlockColor = false; //二级折扣是否屏蔽颜色
    private boolean level3BlockColor = false; //三级折扣是否屏蔽颜色
    private boolean level1BlockSize = false; //一级折扣是否屏蔽尺码
    private boolean level2BlockSize = false; //二级折扣是否屏蔽尺码
    private boolean level3BlockSize = false; //三级折扣是否屏蔽尺码
    private String mBrand_id;
    /**
     * Category ids start from the details and are replaced in onResume when the category screen
     * leaves a "categoryId" value; levels that are absent are empty strings.
     */
    private String categoryLevel1Id = "";
    private String categoryLevel2Id = "";
    private String categoryLevel3Id = "";
    private JSONArray mColorArray;
    private JSONArray mSizeArray;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Details returned for this item; the colour-size button passes its colour and size lists on,
     * so that button needs the details to have loaded.
     */
    private DepotDetailsBean.DataBean mData_res;
    /**
     * Supplier id text sent to editGoods; a non-empty "supplier_id" preference replaces it just
     * before each send.
     */
    private String mSupplierid = "";
    /**
     * Ids of the colours and sizes saved on this item, filled by loadDetailsData; loadData marks
     * matching cells selected, and the tap handlers ask the server before unselecting one of them.
     */
    private List<Integer> mColor_id = new ArrayList<>();
    private List<Integer> mSize_id = new ArrayList<>();
    /**
     * Remote image paths the user deleted from the grid; post_data sends them to delImg before
     * saving the item.
     */
    private JSONArray mJsonImgArray;
    private String mGoods_id;
    /**
     * Unselect handshake state: 0 lets the next tap on a saved colour or size send specUnSelect
     * and moves to 2; while 2, further such taps only toast; showMessage sets 1, after which those
     * taps toggle locally without asking the server again.
     */
    private int mSelected = 0; //2 已被引用
    /**
     * Price strings captured by post_data, with empty fields turned into "0"; held in fields
     * because loadImgList sends them again after the asynchronous upload.
     */
    private String mTagPrice = "0";
    private String mYiRebate = "0";
    private String mYiPrice = "0";
    private String mErRebate = "0";
    private String mErPrice = "0";
    private String mSanRebate = "0";
    private String mSanPrice = "0";
    private String mCostPrice = "0";
    /**
     * Whether the current submit marks the item completed; kept for loadImgList, which finishes
     * the submit after an upload.
     */
    private boolean mIsPerfectGoods;
    /**
     * Remote image URLs parsed from the details; onDel removes deleted ones from here.
     */
    private List<String> mGoodsImgs;
    /**
     * Remote image URLs kept for the submit; post_data rebuilds it on every submit and loadImgList
     * appends the newly uploaded URLs after them.
     */
    private List<String> mImg_res_http;
    private String mUnitId;
    /**
     * Goods number generated by the presenter; cached so re-checking the auto-number box reuses it
     * without another request.
     */
    private String mNum;
    /**
     * Last barcode from the Bluetooth scanner, read by mHandler when it sets the barcode field.
     */
    private String mBarcode;

    /**
     * Builds the Dagger component from the app component and a module bound to this view, then
     * injects mPresenter, which initData and every click handler rely on.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewsDepotComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .newsDepotModule(new NewsDepotModule(this))
                .build()
                .inject(this);
    }

    /**
     * Starts the editor for one item; initData calls equals on the "type" extra, so a null type
     * throws, and only "0" and "1" set the title.
     */
    public static void open(Activity context, String id, String type) {
        Intent intent = new Intent(context, NewsDepotEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_news_depot;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Permission codes come back as one string and are tested below with substring checks.
        String permission = getAuthority(this);

        // Clears the local colour, size and colour-size tables so they hold only this item's rows,
        // which loadDetailsData writes; checkGoodsForm and the 已选/未选 title read these tables.
        LitePal.deleteAll(TabColourBean.class);
        LitePal.deleteAll(TabSizeBean.class);
        LitePal.deleteAll(TabCkStatusBean.class);
        // Keeps the keyboard hidden when the screen opens even though several fields are editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)  //单独指定软键盘模式
                .init();
        String type = getIntent().getStringExtra("type");
        ll_zibian.setVisibility(View.GONE);

        // The top bar's "完成" (done) button saves without marking the item completed; the optional
        // "标记已完善" text saves with the mark.
        Button confirmButton = mTopbar.addRightTextButton("完成", R.id.topbar_right_change_button);
        confirmButton.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        confirmButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        confirmButton.setTextSize(14);
        confirmButton.setOnClickListener(v -> {
            post_data(false);
        });

        // The detail block starts expanded, so the first tap on llt_show collapses it.
        llt_detail_show.setVisibility(View.VISIBLE);
        // Both types title the bar "编辑商品" (edit goods); type "1" also shows the mark-completed
        // button handled in onViewClicked.
        if (type.equals("0")) {
            initTopBar(mTopbar, "编辑商品");
        }
        if (type.equals("1")) {
            initTopBar(mTopbar, "编辑商品");
            tv_perfect.setVisibility(View.VISIBLE);
            tv_perfect.setText("标记已完善");
        }
        mGoods_id = getIntent().getStringExtra("id");
        // The cost block appears for codes 1303 or 1304 and the price block for 1305 or 1306, or
        // for ALL; contains matches the code anywhere in the string.
        if (permission.contains("1303") || permission.contains("1304") || permission.contains("ALL")) {
            ll_chengben.setVisibility(View.VISIBLE);
        }
        if (permission.contains("1305") || permission.contains("1306") || permission.contains("ALL")) {
            llt_prcie.setVisibility(View.VISIBLE);
        }
        // A cost typed starting with "." gets a leading zero, e.g. ".5" becomes "0.5", and the
        // cursor goes after the new text; setText re-runs this watcher, which stops because the
        // text no longer starts with a dot.
        mEtCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (editable.toString().substring(0, 1).equals(".")) {
                        mEtCost.setText("0" + editable.toString());
                        mEtCost.setSelection(editable.toString().length() + 1);
                    }
                }
            }
        });
        tv_title.setText("已选");
        // These keys carry results from the scan, category and supplier screens and are read in
        // onResume and post_data; clearing them here keeps values left by an earlier screen from
        // being applied to this item.
        RxSPTool.remove(this, "QRcode");
        RxSPTool.remove(this, "categoryId");
        RxSPTool.remove(this, "categoryName");
        RxSPTool.remove(this, "supplier_name");
        RxSPTool.remove(this, "supplier_id");

        // Bluetooth scanner results are forwarded only while the screen is in front: onResume sets
        // show_activity_status and onPause clears it.
        BleLinkUtils.getInstance(this).setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String barcode) {
                if (show_activity_status) {
                    onScanSuccess(barcode);
                }
            }

            @Override
            public void on_Scan_erroe() {
            }
        });

        // Both requests answer asynchronously through loadImageCount and loadDetailsData; most of
        // the screen's wiring waits for the details.
        mPresenter.imgCount();
        mPresenter.getDepotDetails(mGoods_id);
    }

    @Override
    public void loadImageCount(int imgCount) {
        // Stores the limit for initImage and the picker; if the grid already exists its limit is
        // updated now, otherwise initImage applies the stored value when it builds the adapter.
        this.imgCount = imgCount;
        if (mAdapter != null) {
            mAdapter.setSelectMax(imgCount);
            mAdapter.notifyDataSetChanged();
        }
    }

    /*
     提交编辑后的商品信息
     */
    private void post_data(boolean isPerfectGoods) {
        // Stored because, when new images must be uploaded, the save finishes later in
        // loadImgList, which reads this flag.
        this.mIsPerfectGoods = isPerfectGoods;
        List<LocalMedia> uploadImagePaths;
        uploadImagePaths = new ArrayList<>();
        mImg_res_http = new ArrayList<>();
        // Splits the grid into remote images to keep and local files to upload by whether the path
        // contains "https"; this runs before validation, so mImg_res_http is rebuilt even when the
        // form fails.
        for (LocalMedia localMedia : selectList) {
            KLog.e(localMedia.getPath());
            if (localMedia.getPath().contains("https")) {
                mImg_res_http.add(localMedia.getPath());
            } else {
                uploadImagePaths.add(localMedia);
            }
        }
        // On the first failed rule checkGoodsForm shows a toast and nothing is sent.
        if (checkGoodsForm()) {

            // Empty price fields are sent as "0"; e.g. an empty level-2 discount field gives
            // mErRebate "0".
            mTagPrice = mEtTagPrice.getText().toString().equals("") ? "0" : mEtTagPrice.getText().toString();
            mYiRebate = mEtYiRebate.getText().toString().equals("") ? "0" : mEtYiRebate.getText().toString();
            mYiPrice = mEtYiPrice.getText().toString().equals("") ? "0" : mEtYiPrice.getText().toString();
            mErRebate = mEtErRebate.getText().toString().equals("") ? "0" : mEtErRebate.getText().toString();
            mErPrice = mEtErPrice.getText().toString().equals("") ? "0" : mEtErPrice.getText().toString();
            mSanRebate = mEtSanRebate.getText().toString().equals("") ? "0" : mEtSanRebate.getText().toString();
            mSanPrice = mEtSanPrice.getText().toString().equals("") ? "0" : mEtSanPrice.getText().toString();
            mCostPrice = mEtCost.getText().toString().equals("") ? "0" : mEtCost.getText().toString();

            // Deleted remote images are sent before the save itself and do not depend on its
            // result.
            if (mJsonImgArray.length() > 0) {
                mPresenter.delImg(mJsonImgArray.toString());
            }
            // Three cases: local files present → upload them first and let loadImgList finish;
            // only remote images → save now with the first as cover; no images → save with an
            // empty cover and list.
            if (!mImg_res_http.isEmpty() || !uploadImagePaths.isEmpty()) {
                if (!uploadImagePaths.isEmpty()) {
                    showLoading();
                    mPresenter.uploadImg(uploadImagePaths);
                } else {
                    JSONArray jsonArray = new JSONArray();
                    for (String s : mImg_res_http) {
                        jsonArray.put(s);
                    }
                    showLoading();
                    // loadDetailsData and the supplier screen write "supplier_id"; a non-empty
                    // value replaces mSupplierid, and replaceAll strips ".0" so e.g. "[5.0]" is
                    // sent as "[5]".
                    if (!RxSPTool.getString(this, "supplier_id").isEmpty()) {
                        mSupplierid = RxSPTool.getString(this, "supplier_id");
                    }
                    // The first kept URL becomes the cover image and the whole list goes as JSON
                    // array text, e.g. two kept images give the first as cover and a two-element
                    // array.
                    mPresenter.editGoods(mGoods_id, mImg_res_http.get(0), jsonArray.toString(), mEtItemNum.getText().toString(),
                            mEtGoodsName.getText().toString(), mTagPrice, mYiRebate, mErRebate, mSanRebate, mYiPrice, mErPrice, mSanPrice,
                            mBrand_id, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, mSupplierid.replaceAll("\\.0", ""),
                            mCostPrice, mEtNum.getText().toString(), mUnitId, level1BlockColor, level2BlockColor, level3BlockColor, level1BlockSize, level2BlockSize,
                            level3BlockSize, mIsPerfectGoods);
                }
            } else {
                showLoading();
                if (!RxSPTool.getString(this, "supplier_id").isEmpty()) {
                    mSupplierid = RxSPTool.getString(this, "supplier_id");
                }
                mPresenter.editGoods(mGoods_id, "", "", mEtItemNum.getText().toString(),
                        mEtGoodsName.getText().toString(), mTagPrice, mYiRebate, mErRebate, mSanRebate, mYiPrice, mErPrice, mSanPrice,
                        mBrand_id, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, mSupplierid.replaceAll("\\.0", ""),
                        mCostPrice, mEtNum.getText().toString(), mUnitId, level1BlockColor, level2BlockColor, level3BlockColor, level1BlockSize, level2BlockSize,
                        level3BlockSize, mIsPerfectGoods);
            }
        }
    }

    private void getColoSize() {
        // Builds the colour and size id arrays: in default mode each array is the single id
        // 1000000000, otherwise it holds the ids of selected cells across all size groups; if
        // either array ends empty a toast asks for colour and size.
        mColorArray = new JSONArray();
        if (mTypeColor == 1) {
            mColorArray.put(1000000000);
        } else {
            for (DepotBean.ColorListBean model : mColorAdapter.getData()) {
                if (model.isSelect()) {
                    mColorArray.put(model.getId());
                }
            }
        }

        mSizeArray = new JSONArray();
        if (mTypeSize == 1) {
            mSizeArray.put(1000000000);
        } else {
            for (DepotBean.SizeParentListBean parentListBean : mDepotSize1Adapter.getData()) {
                for (DepotBean.SizeParentListBean.SizeListBean model : parentListBean.getSizeList()) {
                    if (model.isSelect()) {
                        mSizeArray.put(model.getId());
                    }
                }
            }
        }
        if (mColorArray.length() == 0 || mSizeArray.length() == 0) {
            ToastTip.show(this, "请选择颜色和尺码");
        }
    }

    private void initChecked() {
        // Each of the six boxes writes its own block flag, then the colour boxes call initCkColor
        // and the size boxes initCkSize, so turning on a colour block clears every size block and
        // the reverse.
        mCbYiColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                level1BlockColor = isChecked;
                initCkColor(isChecked);

            }
        });
        mCbErColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                level2BlockColor = isChecked;
                initCkColor(isChecked);

            }
        });
        mCbSanColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                level3BlockColor = isChecked;
                initCkColor(isChecked);

            }
        });
        mCbYiSize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                level1BlockSize = isChecked;
                initCkSize(isChecked);

            }
        });
        mCbErSize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                level2BlockSize = isChecked;
                initCkSize(isChecked);

            }
        });
        mCbSanSize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                level3BlockSize = isChecked;
                initCkSize(isChecked);

            }
        });
    }


    /*
     * 颜色
     */
    private void initCkColor(boolean isCheck) {
        // Unchecking each size box that was checked fires that box's own listener, which clears
        // its flag and runs initCkSize(false), setting the colour boxes clickable.
        if (isCheck) {
            mCbYiSize.setChecked(false);
            mCbErSize.setChecked(false);
            mCbSanSize.setChecked(false);
            // Flags are also cleared directly, covering boxes that were already unchecked and so
            // fire no listener.
            level1BlockSize = false;
            level2BlockSize = false;
            level3BlockSize = false;
        } else {
            // Turning a colour block off only sets the size boxes clickable; no other state
            // changes.
            mCbYiSize.setClickable(true);
            mCbErSize.setClickable(true);
            mCbSanSize.setClickable(true);
        }
    }

    /*
     * 尺码
     */
    private void initCkSize(boolean isCheck) {
        // Mirror of initCkColor: turning on a size block unchecks the three colour boxes, whose
        // listeners then run initCkColor(false).
        if (isCheck) {
            mCbYiColor.setChecked(false);
            mCbErColor.setChecked(false);
            mCbSanColor.setChecked(false);
            // Cleared directly as well, for colour boxes whose state did not change.
            level1BlockColor = false;
            level2BlockColor = false;
            level3BlockColor = false;
        } else {
            mCbYiColor.setClickable(true);
            mCbErColor.setClickable(true);
            mCbSanColor.setClickable(true);
        }
    }

    /**
     * Dropdown under the goods name field and its adapter; built in initPopGoodsSearch and filled
     * by loadSearchList.
     */
    private CustomPopWindow mShowAsDropDown;
    private GoodsSuppliersAdapter mGoodsSearch;

    /**
     * 商品名称搜索
     */
    private void initPopGoodsSearch() {
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                TextUtils.isEmpty(editable.toString());
            }
        });
        // The dropdown reuses the supplier popup layout; tapping a row copies its name into the
        // goods name field and closes the popup.
        View contentView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        mGoodsSearch = new GoodsSuppliersAdapter(R.layout.item_goods_supplires);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSearch);
        mGoodsSearch.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mEtGoodsName.setText(mGoodsSearch.getData().get(position).getCustomerSuppliersName());
                mShowAsDropDown.dissmiss();
            }
        });

        // Built once, without dimming the background; loadSearchList shows it anchored below the
        // name field.
        mShowAsDropDown = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create();

    }

    /**
     * 商品供应商
     */
    private void initPopGoodsSuppliers() {
        // Builds the supplier list adapter: a row with id 0 clears the supplier id, any other row
        // stores its id as text, and the chosen name is shown before the popup closes.
        View contentView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter);
        mGoodsSuppliersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mGoodsSuppliersAdapter.getData().get(position).getId() == 0) {
                    mSupplierid = "";
                } else {
                    mSupplierid = mGoodsSuppliersAdapter.getData().get(position).getId() + "";
                }
                String name = mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName();
                mTvSupplier.setText(name);
                mCustomPopWindow.dissmiss();
            }
        });
    }

    private void initPrice() {
        // Discounts are on a 0–10 scale applied to the tag price: price = tag × discount / 10,
        // e.g. tag 200 with discount 8.5 gives 170; the reverse is discount = price / tag × 10,
        // e.g. 150 on a 200 tag gives 7.5. Each level has a discount→price watcher and a
        // price→discount watcher, and the focus listeners below detach the opposite watcher so a
        // computed value does not feed back into the field being typed.
        TextWatcher priceWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A tag price that is empty or reads as zero ("0", "0.", "0.0", "0.00") clears all
                // six discount and price fields, since no price can be derived from it.
                if (editable.toString().equals("0.") || editable.toString().isEmpty() || editable.toString().equals("0") || editable.toString().equals("0.0") || editable.toString().equals("0.00")) {
                    mEtYiRebate.setText("");
                    mEtErRebate.setText("");
                    mEtSanRebate.setText("");
                    mEtYiPrice.setText("");
                    mEtErPrice.setText("");
                    mEtSanPrice.setText("");
                } else {
                    // A leading dot gets a zero prefix, e.g. ".9" → "0.9"; the resulting setText
                    // re-runs this watcher with the corrected text.
                    if (editable.toString().substring(0, 1).equals(".")) {
                        mEtTagPrice.setText("0" + editable.toString());
                        mEtTagPrice.setSelection(editable.toString().length() + 1);
                    } else {
                        // Each level's price is recomputed only when both its discount and the tag
                        // price are non-empty and not zero-like; a level with no discount keeps
                        // its typed price.
                        if (!mEtYiRebate.getText().toString().equals("") && !mEtYiRebate.getText().toString().equals("0") && !mEtYiRebate.getText().toString().equals("0.0") && !mEtYiRebate.getText().toString().equals("0.00")
                                && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
                            mEtYiPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * (Double.valueOf(mEtYiRebate.getText().toString()) / 10)));
                        }
                        if (!mEtErRebate.getText().toString().equals("") && !mEtErRebate.getText().toString().equals("0") && !mEtErRebate.getText().toString().equals("0.0") && !mEtErRebate.getText().toString().equals("0.00")
                                && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
                            mEtErPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * (Double.valueOf(mEtErRebate.getText().toString()) / 10)));
                        }
                        if (!mEtSanRebate.getText().toString().equals("") && !mEtSanRebate.getText().toString().equals("0") && !mEtSanRebate.getText().toString().equals("0.0") && !mEtSanRebate.getText().toString().equals("0.00")
                                && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
                            mEtSanPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * (Double.valueOf(mEtSanRebate.getText().toString()) / 10)));
                        }
                    }
                }
            }
        };
        mEtTagPrice.addTextChangedListener(priceWatcher1);

        // Level-1 discount → level-1 price. With an empty tag price it asks for one ("请输入吊牌价",
        // enter the tag price) and clears the price; a zero-like tag leaves the price as it is.
        TextWatcher priceWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (editable.toString().substring(0, 1).equals(".")) {
                        mEtYiRebate.setText("0" + editable.toString());
                        mEtYiRebate.setSelection(editable.toString().length() + 1);
                    } else {
                        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString())) {
                            if (!mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
                                mEtYiPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * (Double.valueOf(editable.toString()) / 10)));
                            }
                        } else {
                            ToastTip.show(NewsDepotEditActivity.this, "请输入吊牌价");
                            mEtYiPrice.setText("");
                        }
                    }
                } else {
                    mEtYiPrice.setText("");
                }
            }
        };
        // Level-1 price → level-1 discount. The numeric != 0 test also catches zero forms the
        // string checks miss, e.g. "0.000", so the division never uses a zero tag price.
        TextWatcher priceWatcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (editable.toString().substring(0, 1).equals(".")) {
                        mEtYiPrice.setText("0" + editable.toString());
                        mEtYiPrice.setSelection(editable.toString().length() + 1);
                    } else {
                        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString()) && !mEtTagPrice.getText().toString().equals("")
                                && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0")
                                && !mEtTagPrice.getText().toString().equals("0.00")
                                && Double.valueOf(mEtTagPrice.getText().toString()) != 0)
                            mEtYiRebate.setText(formatDouble2((Double.valueOf(editable.toString()) / Double.valueOf(mEtTagPrice.getText().toString())) * 10));
                    }
                } else {
                    // Clearing the price clears the discount; while the price field has focus the
                    // discount watcher is detached, so this does not loop back into the price.
                    mEtYiRebate.setText("");
                }
            }
        };
        mEtYiRebate.addTextChangedListener(priceWatcher2);
        // While the discount has focus the price→discount watcher is removed, so the price written
        // by priceWatcher2 does not recompute and overwrite the discount being typed; it is added
        // back when focus leaves.
        mEtYiRebate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtYiPrice.removeTextChangedListener(priceWatcher3);
            } else {
                mEtYiPrice.addTextChangedListener(priceWatcher3);
            }
        });

        mEtYiPrice.addTextChangedListener(priceWatcher3);
        // Same pairing the other way: while the price is typed, the discount written by
        // priceWatcher3 does not run priceWatcher2 and rewrite the price.
        mEtYiPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtYiRebate.removeTextChangedListener(priceWatcher2);
            } else {
                mEtYiRebate.addTextChangedListener(priceWatcher2);
            }
        });

        // Level-2 discount → price. It only requires a non-empty tag price, so a tag of "0" yields
        // a computed price of 0 rather than leaving the price unchanged; the empty-tag case toasts
        // without clearing the price.
        TextWatcher priceWatcher4 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (editable.toString().substring(0, 1).equals(".")) {
                        mEtErRebate.setText("0" + editable.toString());
                        mEtErRebate.setSelection(editable.toString().length() + 1);
                    } else {
                        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString())) {
                            mEtErPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * (Double.valueOf(editable.toString()) / 10)));
                        } else {
                            ToastTip.show(NewsDepotEditActivity.this, "请输入吊牌价");
                        }
                    }
                } else {
                    mEtErPrice.setText("");
                }
            }
        };
        // Level-2 price → discount, with the same zero guards on the tag price as level 1.
        TextWatcher priceWatcher5 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (editable.toString().substring(0, 1).equals(".")) {
                        mEtErPrice.setText("0" + editable.toString());
                        mEtErPrice.setSelection(editable.toString().length() + 1);
                    } else {
                        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString())
                                && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0")
                                && !mEtTagPrice.getText().toString().equals("0.00")
                                && Double.valueOf(mEtTagPrice.getText().toString()) != 0)
                            mEtErRebate.setText(formatDouble2((Double.valueOf(editable.toString()) / Double.valueOf(mEtTagPrice.getText().toString())) * 10));
                    }
                } else {
                    mEtErRebate.setText("");
                }
            }
        };
        mEtErRebate.addTextChangedListener(priceWatcher4);
        mEtErRebate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtErPrice.removeTextChangedListener(priceWatcher5);
            } else {
                mEtErPrice.addTextChangedListener(priceWatcher5);
            }
        });

        mEtErPrice.addTextChangedListener(priceWatcher5);
        mEtErPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtErRebate.removeTextChangedListener(priceWatcher4);
            } else {
                mEtErRebate.addTextChangedListener(priceWatcher4);
            }
        });


        // Level 3 uses the same two-way scheme; its price is the one checkGoodsForm requires as
        // the retail price ("零售价").
        TextWatcher priceWatcher6 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (editable.toString().substring(0, 1).equals(".")) {
                        mEtSanRebate.setText("0" + editable.toString());
                        mEtSanRebate.setSelection(editable.toString().length() + 1);
                    } else {
                        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString())) {
                            mEtSanPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * (Double.valueOf(editable.toString()) / 10)));
                        } else {
                            ToastTip.show(NewsDepotEditActivity.this, "请输入吊牌价");
                        }
                    }
                } else {
                    mEtSanPrice.setText("");
                }
            }
        };
        TextWatcher priceWatcher7 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (editable.toString().substring(0, 1).equals(".")) {
                        mEtSanPrice.setText("0" + editable.toString());
                        mEtSanPrice.setSelection(editable.toString().length() + 1);
                    } else {
                        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString())
                                && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0")
                                && !mEtTagPrice.getText().toString().equals("0.00")
                                && Double.valueOf(mEtTagPrice.getText().toString()) != 0)
                            mEtSanRebate.setText(formatDouble2((Double.valueOf(editable.toString()) / Double.valueOf(mEtTagPrice.getText().toString())) * 10));
                    }
                } else {
                    mEtSanRebate.setText("");
                }
            }
        };
        mEtSanRebate.addTextChangedListener(priceWatcher6);
        mEtSanRebate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtSanPrice.removeTextChangedListener(priceWatcher7);
            } else {
                mEtSanPrice.addTextChangedListener(priceWatcher7);
            }
        });

        mEtSanPrice.addTextChangedListener(priceWatcher7);
        mEtSanPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtSanRebate.removeTextChangedListener(priceWatcher6);
            } else {
                mEtSanRebate.addTextChangedListener(priceWatcher6);
            }
        });

        // While the tag price is typed all six discount and price watchers are detached:
        // priceWatcher1 then writes prices without each price watcher recomputing its discount
        // from the rounded price, and clearing the tag does not cascade between pairs.
        mEtTagPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtYiRebate.removeTextChangedListener(priceWatcher2);
                mEtYiPrice.removeTextChangedListener(priceWatcher3);
                mEtErRebate.removeTextChangedListener(priceWatcher4);
                mEtErPrice.removeTextChangedListener(priceWatcher5);
                mEtSanRebate.removeTextChangedListener(priceWatcher6);
                mEtSanPrice.removeTextChangedListener(priceWatcher7);
            } else {
                mEtYiRebate.addTextChangedListener(priceWatcher2);
                mEtYiPrice.addTextChangedListener(priceWatcher3);
                mEtErRebate.addTextChangedListener(priceWatcher4);
                mEtErPrice.addTextChangedListener(priceWatcher5);
                mEtSanRebate.addTextChangedListener(priceWatcher6);
                mEtSanPrice.addTextChangedListener(priceWatcher7);
            }
        });
    }

    /*
     * 保留两位小数
     */
    private String formatDouble2(double d) {
        KLog.e(d + "");
        // Rounds half-up to two decimals through BigDecimal before formatting, e.g. 99.9 × 8.8 /
        // 10 ≈ 87.912 → 87.91; new BigDecimal(double) takes the exact binary value, so a product
        // lying just below a .xx5 boundary rounds down.
        return RxStTool.Twoplaces(new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /*
     * 颜色
     */
    private void initColor() {
        // Five-column colour grid; loadData fills it, with the add cell last.
        mColorAdapter = new DepotColorAdapter(R.layout.item_depot_color_size);
        RecyclerViewHelper.initRecyclerViewG(this, mRvColor, mColorAdapter, 5);
        mColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps only show the "商品已被引用,无法取消勾选" (item is referenced, cannot uncheck) toast
                // until loadDetailsData or showMessage enables colours.
                if (isColorWhether) {
                    mColor_position = position;
                    ShowKeyUtil.hideKeyboard(NewsDepotEditActivity.this);
                    // The last cell is the add cell; its index is kept so loadNewColor inserts the
                    // new colour in its place, pushing the add cell one step right.
                    if (position == mColorAdapter.getData().size() - 1) {
                        mPositionColor = position;
                        initPop(1, "");
                    } else {
                        // While the item's saved colours include the default id, every colour tap
                        // is routed to unselecting the default: the first tap with mSelected 0
                        // sends specUnSelect and sets 2, later taps toast, and no cell is toggled
                        // here; showMessage handles "cancel1".
                        if (mColor_id.contains(1000000000)) {
                            mPositionColorId = 1000000000;
                            if (mSelected == 0) {
                                mPresenter.specUnSelect(mGoods_id, "1000000000", "1");
                                mSelected = 2;
                            } else if (mSelected == 2) {
                                ToastTip.show(NewsDepotEditActivity.this, "商品已被引用,无法取消勾选");
                            }
                            return;
                        }
                        // Unchecking a colour saved on the item goes through the server once:
                        // mSelected 0 sends specUnSelect and returns, 2 toasts and returns, and 1
                        // falls through to toggle locally. Colours not saved on the item toggle
                        // directly.
                        if (mColor_id.contains(mColorAdapter.getData().get(position).getId())) {
                            KLog.e(mSelected);
                            if (mSelected == 0) {
                                mPresenter.specUnSelect(mGoods_id, mColorAdapter.getData().get(position).getId() + "", "1");
                                mSelected = 2;
                                return;
                            }
                            if (mSelected == 2) {
                                ToastTip.show(NewsDepotEditActivity.this, "商品已被引用,无法取消勾选");
                                return;
                            }
                        }
                        mPositionColorId = mColorAdapter.getData().get(position).getId();
                        // mColorListBeans is the list loadData passed to setNewData, so toggling
                        // it here changes the cell the adapter redraws.
                        mColorListBeans.get(position).setSelect(!mColorListBeans.get(position).isSelect());
                        mColorAdapter.notifyItemChanged(position);
                    }
                    ShowKeyUtil.hideKeyboard(NewsDepotEditActivity.this);
                    // Any manual colour tap turns default-colour mode off and restores the default
                    // button's plain look.
                    setTvDefaultColor();
                } else {
                    ToastTip.show(NewsDepotEditActivity.this, "商品已被引用,无法取消勾选");
                }
            }
        });
        // A long press records the colour's index and id for the edit and delete callbacks, marks
        // the target as a colour, and opens the 修改/删除 (edit/delete) dialog.
        mColorAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ShowKeyUtil.hideKeyboard(NewsDepotEditActivity.this);
                mTypeLong = 1;
                mPositionColor = position;
                mPositionColorId = mColorAdapter.getData().get(position).getId();
                showDialog(mColorAdapter.getData().get(position).getColorName());
                return false;
            }
        });
    }

    /*
     * 尺码
     */
    private void initSize() {
        // Vertical list of size groups, each row holding its own inner adapter; the listener
        // receives that inner adapter so callbacks can update the right group.
        mDepotSize1Adapter = new DepotSize1Adapter(R.layout.item_depot_father_size);
        RecyclerViewHelper.initRecyclerViewV(this, mRvSize, mDepotSize1Adapter);
        mDepotSize1Adapter.setListener(new DepotSize1Adapter.OnListener() {
            @Override
            public void onItemClick(String s, int position, ArrayList<DepotBean.SizeParentListBean.SizeListBean> list, DepotSize2Adapter adapter) {
                if (isSizeWhether) {
                    // The tapped item's id, position, inner adapter and list are stored first so
                    // initPop, the presenter callbacks and showMessage act on this group.
                    mPositionSizeId = adapter.getData().get(position).getId();
                    mPositionSize = position;
                    mDepotSize2Adapter = adapter;
                    mSizeListBeans = list;
                    // For the add cell, initPop type 2 later takes the group id from the entry
                    // just before it, mSizeListBeans.get(mPositionSize - 1); e.g. sizes S, M, L
                    // with the add cell at 3 use L's group, and loadNewSize inserts at 3.
                    if (s.equals("add")) {
                        initPop(2, "");
                    } else {
                        // Same unselect handshake as colours, keyed on mSize_id and spec type "2";
                        // showMessage handles "cancel2".
                        if (mSize_id.contains(1000000000)) {
                            mPositionSizeId = 1000000000;
                            if (mSelected == 0) {
                                mPresenter.specUnSelect(mGoods_id, "1000000000", "2");
                                mSelected = 2;
                            } else if (mSelected == 2) {
                                ToastTip.show(NewsDepotEditActivity.this, "商品已被引用,无法取消勾选");
                            }
                            return;
                        }
                        if (mSize_id.contains(adapter.getData().get(position).getId())) {
                            if (mSelected == 0) {
                                mPresenter.specUnSelect(mGoods_id, adapter.getData().get(position).getId() + "", "2");
                                mSelected = 2;
                                return;
                            }
                            if (mSelected == 2) {
                                ToastTip.show(NewsDepotEditActivity.this, "商品已被引用,无法取消勾选");
                                return;
                            }
                        }
                        mSizeListBeans.get(position).setSelect(!mSizeListBeans.get(position).isSelect());
                        mDepotSize2Adapter.notifyItemChanged(position);
                    }
                    ShowKeyUtil.hideKeyboard(NewsDepotEditActivity.this);
                    // A manual size pick turns default-size mode off.
                    setTvDefaultSize();
                } else {
                    ToastTip.show(NewsDepotEditActivity.this, "商品已被引用,无法取消勾选");
                }
            }

            @Override
            public void onItemClick(String itemName, int parentPosition, int childPosition, int sizeId, DepotSize2Adapter adapter) {
                mDepotSize2Adapter = adapter;
                mTypeLong = 2;
                mPositionSize = parentPosition;
                mPositionSize1 = childPosition;
                mPositionSizeId = sizeId;
                showDialog(itemName);
                ShowKeyUtil.hideKeyboard(NewsDepotEditActivity.this);
            }
        });
    }

    /**
     * Reply to a specUnSelect request. For "cancel1" aimed at the default id it enables colour
     * taps, toggles default-colour mode, clears every colour cell and sets mSelected to 1;
     * otherwise it toggles the colour at mColor_position. Other messages are not handled here.
     */
    @Override
    public void showMessage(@NonNull String message) {
        if (message.equals("cancel1")) {
            if (mPositionColorId == 1000000000) {
                isColorWhether = true;
                if (mTypeColor == 0) {
                    mTypeColor = 1;
                    mIvDefaultColor.setVisibility(View.VISIBLE);
                    mTvDefaultColor.setTextColor(getResources().getColor(R.color.colorAccent));
                    mTvDefaultColor.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
                } else {
                    setTvDefaultColor();
                }
                // Default mode and individual colours exclude each other, so all cells are cleared
                // whichever way default mode was toggled.
                for (DepotBean.ColorListBean colorListBean : mColorAdapter.getData()) {
                    colorListBean.setSelect(false);
                }
                mSelected = 1;
                mColorAdapter.notifyDataSetChanged();
            } else {
                mSelected = 1;
                mColorListBeans.get(mColor_position).setSelect(!mColorListBeans.get(mColor_position).isSelect());
                mColorAdapter.notifyItemChanged(mColor_position);
            }
        }
        if (message.equals("cancel2")) {
            // Size counterpart: the default branch clears every size in every group; the other
            // branch sets the entry at mPositionSize in the recorded inner adapter to the opposite
            // of the same index in mSizeListBeans.
            if (mPositionSizeId == 1000000000) {
                isSizeWhether = true;
                if (mTypeSize == 0) {
                    mTypeSize = 1;
                    mIvDefaultSize.setVisibility(View.VISIBLE);
                    mTvDefaultSize.setTextColor(getResources().getColor(R.color.colorAccent));
                    mTvDefaultSize.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
                } else {
                    setTvDefaultSize();
                }
                for (DepotBean.SizeParentListBean sizeParentListBean : mDepotSize1Adapter.getData()) {
                    for (DepotBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                        sizeListBean.setSelect(false);
                    }
                }
                mSelected = 1;
                mDepotSize1Adapter.notifyDataSetChanged();
            } else {
                mSelected = 1;
                mDepotSize2Adapter.getData().get(mPositionSize).setSelect(!mSizeListBeans.get(mPositionSize).isSelect());
                mDepotSize2Adapter.notifyItemChanged(mPositionSize);
            }
        }
    }

    /**
     * Image limit used until loadImageCount reports the real one.
     */
    private int imgCount = 1;

    private void initImage() {
        // Three-column grid sharing selectList with the adapter; tapping an image previews the
        // whole list from that position.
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
        mAdapter.setSelectMax(imgCount);
        mImageRv.setAdapter(mAdapter);
    }

    /**
     * Add-image button: with both storage permissions the gallery opens for images only, allowing
     * imgCount minus the images already present, e.g. a limit of 5 with 2 shown allows 3 more;
     * results return through onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            XXPermissions.with(NewsDepotEditActivity.this)
                    .permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            if (isAll) {
                                PictureSelector.create(NewsDepotEditActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_wx_style)//主题样式
                                        .maxSelectNum(imgCount - selectList.size())//最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .imageSpanCount(4)// 每行显示个数
                                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                                        .selectionMedia(new ArrayList<>())// 已选图片
                                        .isCamera(true)// 是否显示拍照按钮
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .isGif(false)// 是否显示gif图片
                                        .enableCrop(false)// 是否裁剪
                                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                        .rotateEnabled(false)// 裁剪是否可旋转图片
                                        .imageFormat(".png")// 拍照保存图片格式后缀
                                        .withAspectRatio(3, 3)// 裁剪比例
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                ToastTip.show(NewsDepotEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true the permission settings screen is opened with the
                            // denied list and a toast asks the user to enable storage access by
                            // hand; otherwise only a toast is shown.
                            if (quick) {
                                XXPermissions.startPermissionActivity(NewsDepotEditActivity.this, denied);
                                ToastTip.show(NewsDepotEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                            } else {
                                ToastTip.show(NewsDepotEditActivity.this, "获取权限失败,无法上传图片");
                            }
                        }
                    });
        }

        @Override
        public void onDel(int position, String path) {
            if (path.contains("https")) {
                mGoodsImgs.remove(path);
                mJsonImgArray.put(path);
            }
        }

        @Override
        public void onIsBlank(List<LocalMedia> data) {
        }
    };

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the activity; onScanSuccess posts what 0 here and the barcode field is set on
     * that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            KLog.e(msg.what);
            if (msg.what == 0) {
                mEtNum.setText(mBarcode);
                mEtNum.setSelection(mBarcode.length());
            }
        }
    };

    /**
     * Turns default-colour mode off and gives the default button its plain colour and background;
     * the highlighted look is set in loadDetailsData and showMessage.
     */
    private void setTvDefaultColor() {
        mTypeColor = 0;
        mIvDefaultColor.setVisibility(View.GONE);
        mTvDefaultColor.setTextColor(getResources().getColor(R.color.color_3));
        mTvDefaultColor.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
    }

    private void setTvDefaultSize() {
        mTypeSize = 0;
        mIvDefaultSize.setVisibility(View.GONE);
        mTvDefaultSize.setTextColor(getResources().getColor(R.color.color_3));
        mTvDefaultSize.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
    }

    private void initPop(int type, String name) {
        // A fresh popup per call. Types: 1 add colour, 11 edit colour, 9 add size group, 2 add
        // size, 22 edit size; the load* callback for each result dismisses mDepotPopup.
        mDepotPopup = new DepotPopup(this, type, name);
        mDepotPopup.setBackPressEnable(false);
        mDepotPopup.setListener(new DepotPopup.OnListener() {
            @Override
            public void onItemClick(String name, int type) {
                switch (type) {
                    case 1: //新增颜色
                        mPresenter.newColor(name);
                        break;
                    case 11://编辑颜色
                        mPresenter.editColor(mPositionColorId, name);
                        break;
                    case 9://新增尺码组
                        // A group name is wrapped into one-element JSON array text, e.g. Kids →
                        // ["Kids"].
                        mPresenter.sizeGroup("[\"" + name + "\"]");
                        break;
                    case 2://新增尺码
                        // The group id comes from the entry before the add cell; see the size
                        // listener in initSize.
                        mPresenter.newSize(mSizeListBeans.get(mPositionSize - 1).getSizeGroupId(), name);
                        break;
                    case 22: //编辑尺码
                        mPresenter.editSize(mPositionSizeId, name);
                        break;
                }
            }

            @Override
            public void cancelKeyboard() {
                // Clears focus from every form field; mEditTexts is filled at the end of
                // loadDetailsData.
                for (EditText editText : mEditTexts) {
                    editText.clearFocus();
                }
            }
        });
        mDepotPopup.showPopupWindow();
    }

    private void initSizePop() {
        // Group popup whose result string goes straight to sizeGroup after the popup closes.
        mGroupPopup = new DepotGroupPopup(this);
        mGroupPopup.setBackPressEnable(false);
        mGroupPopup.setListener((s) -> {
            mGroupPopup.dismiss();
            mPresenter.sizeGroup(s);
        });
    }

    @Override
    public void hideLoading() {
        // Closes the shared loading dialog shown during submits.
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base class has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only with RESULT_OK; cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
            // Scanner result: the "code" extra replaces the barcode field text.
            if (requestCode == ScanCodeConfig.QUESTCODE) {
                // 扫描二维码/条码回传
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("code");
                    mEtNum.setText(result);
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                KLog.e(images.size());
                // Picked images are appended after the existing ones and the grid is refreshed.
                for (LocalMedia localMedia : images) {
                    selectList.add(localMedia);
                    KLog.e(localMedia.getPath());
                }
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();

            } else if (requestCode == 10) {/*品牌*/
                // Brand picker (request 10, see onViewClicked): id 0 means no brand and is stored
                // as an empty id; otherwise the id is kept as text, e.g. 42 → "42".
                int attribute_id = data.getIntExtra("attribute_id", 0);
                if (attribute_id != 0) {
                    mBrand_id = attribute_id + "".replaceAll("\\.0", "");
                } else {
                    mBrand_id = "";
                }
                mTvBrand.setText(data.getStringExtra("attribute_name"));
            } else if (requestCode == 20) { //单位
                // Unit picker (request 20) follows the same rule for mUnitId.
                int attribute_id = data.getIntExtra("attribute_id", 0);
                if (attribute_id != 0) {
                    mUnitId = attribute_id + "".replaceAll("\\.0", "");
                } else {
                    mUnitId = "";
                }
                mTvNumber.setText(data.getStringExtra("attribute_name"));
            }
        }
    }

    @OnClick({R.id.llt_show, R.id.ll_ck_color, R.id.ll_ck_size,
            R.id.tv_default_color, R.id.tv_default_size, R.id.tv_perfect, R.id.tv_add_size,
            R.id.iv_ck_sys, R.id.ll_ck_style, R.id.ll_ck_brand, R.id.ll_ck_number, R.id.ll_ck_supplier,
            R.id.llt_colour_size, R.id.traceroute_rootview})
    public void onViewClicked(View view) {
        // Supplier and category screens return nothing here; they leave their choice in shared
        // preferences that onResume reads.
        switch (view.getId()) {
            case R.id.tv_add_size:
                initPop(9, "");//创建尺码组
                break;
            case R.id.iv_ck_sys:
                // Camera scanning; the permission request and scanner launch are in go_SendCode.
                go_SendCode();
                break;
            case R.id.ll_ck_supplier: //商品供应商
                ArmsUtils.startActivity(SupplierActivity.class);
                break;
            case R.id.ll_ck_style:/*类别*/
                ArmsUtils.startActivity(DepotCategoryActivity.class);
                break;
            case R.id.ll_ck_brand:
                // Brand and unit pickers answer through onActivityResult with request codes 10 and
                // 20.
                DepotPropertyActivity.open(this, "brand", 10);
                break;
            case R.id.ll_ck_number:
                DepotPropertyActivity.open(this, "number", 20);
                break;
            case R.id.tv_perfect:
                post_data(true);
                break;
            // Choosing the default colour asks the server to unselect the current choice under the
            // default id; showMessage("cancel1") then toggles default-colour mode.
            case R.id.tv_default_color:
                mPositionColorId = 1000000000;
                mPresenter.specUnSelect(mGoods_id, "1000000000", "1");
                break;
            case R.id.tv_default_size:
                mPositionSizeId = 1000000000;
                mPresenter.specUnSelect(mGoods_id, "1000000000", "2");
                break;
            case R.id.llt_show:
                // Expands or collapses the detail block; on expand the scroll to the bottom is
                // posted so it runs after the new content is laid out.
                if (llt_detail_show.getVisibility() == View.GONE) {
                    llt_detail_show.setVisibility(View.VISIBLE);
                    iv_show.setRotation(180);
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    llt_detail_show.setVisibility(View.GONE);
                    iv_show.setRotation(0);
                }
                break;
            case R.id.ll_ck_color:
                // The colour and size blocks rotate their arrow to 180 when hidden and back to 0
                // when shown.
                if (ll_show_color.getVisibility() == View.VISIBLE) {
                    ll_show_color.setVisibility(View.GONE);
                    iv_color.setRotation(180);
                } else {
                    ll_show_color.setVisibility(View.VISIBLE);
                    iv_color.setRotation(0);
                }
                break;
            case R.id.ll_ck_size:
                if (ll_show_size.getVisibility() == View.VISIBLE) {
                    ll_show_size.setVisibility(View.GONE);
                    iv_size.setRotation(180);
                } else {
                    ll_show_size.setVisibility(View.VISIBLE);
                    iv_size.setRotation(0);
                }
                break;
            // Tapping empty space on the root view hides the keyboard.
            case R.id.traceroute_rootview:
                ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.llt_colour_size:
                // Opens the colour-size combination screen with the item's saved colours and
                // sizes; it reads mData_res, so it requires the details to have loaded.
                Intent intent = new Intent(this, SelectColourSizeActivity.class);
                intent.putExtra("stop_type", "edit");
                intent.putExtra("goods_id", mGoods_id);
                intent.putExtra("colorList", (Serializable) mData_res.getColorList());
                intent.putExtra("sizeList", (Serializable) mData_res.getSizeList());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadData(DepotBean model) {
        // Copies the server colour list, adds the "+新增" add cell with id 0 at the end, and marks
        // every colour whose id is among the item's saved colours.
        mColorListBeans = new ArrayList<>(model.getColorList());
        mColorListBeans.add(new DepotBean.ColorListBean(0, "+新增", false));
        for (DepotBean.ColorListBean colorListBean : mColorListBeans) {
            for (Integer id : mColor_id) {
                if (colorListBean.getId() == id) {
                    colorListBean.setSelect(true);
                }
            }
        }
        mColorAdapter.setNewData(mColorListBeans);

        // A null or empty size list leaves an empty list; otherwise the server's list is used as
        // is and sizes saved on the item are marked.
        mSizeParentList = new ArrayList<>();
        if (model.getSizeParentList() != null && !model.getSizeParentList().isEmpty()) {
            mSizeParentList = model.getSizeParentList();
            for (DepotBean.SizeParentListBean sizeParentListBean : mSizeParentList) {
                for (DepotBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                    for (Integer id : mSize_id) {
                        if (sizeListBean.getId() == id) {
                            sizeListBean.setSelect(true);
                        }
                    }
                }
            }
        }
        mDepotSize1Adapter.setNewData(mSizeParentList);
    }

    @Override
    public void loadNewColor(int id, String name) {
        // Inserts the new unselected colour where the add cell was, e.g. four colours plus the add
        // cell at 4 → new colour at 4 and add cell at 5.
        mDepotPopup.dismiss();
        mColorListBeans.add(mPositionColor, new DepotBean.ColorListBean(id, name, false));
        mColorAdapter.notifyItemInserted(mPositionColor);
    }

    @Override
    public void loadEditColor(String name) {
        mDepotPopup.dismiss();
        // Renames the colour at mPositionColor, the index recorded by the long press.
        mColorAdapter.getData().get(mPositionColor).setColorName(name);
        mColorAdapter.notifyItemChanged(mPositionColor);
    }

    @Override
    public void loadDelColor() {
        // Removes the colour at the long-pressed index.
        mColorAdapter.remove(mPositionColor);
    }

    @Override
    public void loadNewSize(int id, int parentId, String name) {
        mDepotPopup.dismiss();
        // Inserts into the tapped group's list at the add cell's index and notifies that group's
        // inner adapter.
        mSizeListBeans.add(mPositionSize, new DepotBean.SizeParentListBean.SizeListBean(id, parentId, name, false));
        mDepotSize2Adapter.notifyItemInserted(mPositionSize);
    }

    @Override
    public void loadEditSize(String name) {
        mDepotPopup.dismiss();
        mDepotSize2Adapter.getData().get(mPositionSize).setSizeName(name);
        mDepotSize2Adapter.notifyItemChanged(mPositionSize);
    }

    @Override
    public void loadDelSize() {
        // If the group's inner list holds two entries, the whole group row at mPositionSize1 is
        // removed from the outer list; otherwise only the entry at mPositionSize goes.
        if (mDepotSize2Adapter.getData().size() == 2) {
            mDepotSize1Adapter.remove(mPositionSize1);
        } else {
            mDepotSize2Adapter.remove(mPositionSize);
        }
    }

    @Override
    public void loadNewSizeGroup(List<DepotColorBean> sizeParentList) {
        // Turns the returned sizes into one unselected group and appends it to mSizeParentList,
        // the list the outer adapter shows, so notifying the last index displays it.
        List<DepotBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
        for (DepotColorBean parentList : sizeParentList) {
            sizeListBeans.add(new DepotBean.SizeParentListBean.SizeListBean(parentList.getId(),
                    parentList.getSizeGroupId(), parentList.getSizeName(), false));
        }

        DepotBean.SizeParentListBean sizeParentListBean = new DepotBean.SizeParentListBean();
        sizeParentListBean.setSizeList(sizeListBeans);

        mSizeParentList.add(sizeParentListBean);
        mDepotSize1Adapter.notifyItemInserted(mSizeParentList.size() - 1);
    }

    @Override
    public void loadSuppliersList(List<CustomerBean> customerSuppliersList) {
        // Builds a list headed by a "默认无" (none) row with id 0, followed by each supplier's id and
        // name.
        List<CustomerBean> bean = new ArrayList<>();
        bean.add(new CustomerBean(0, 0, "默认无"));
        for (CustomerBean beans : customerSuppliersList) {
            bean.add(new CustomerBean(beans.getId(), 0, beans.getSuppliersName()));
        }
    }

    @Override
    public void loadSearchList(List<String> beanList) {
        // A non-empty result fills the dropdown and shows it below the name field shifted by -40
        // on x; an empty result closes it if it exists.
        if (!beanList.isEmpty()) {
            List<CustomerBean> bean = new ArrayList<>();
            for (String beans : beanList) {
                bean.add(new CustomerBean(0, 0, beans));
            }
            mGoodsSearch.setNewData(bean);
            mShowAsDropDown.showAsDropDown(mEtGoodsName, -40, 0);
        } else {
            if (mShowAsDropDown != null) {
                mShowAsDropDown.dissmiss();
            }
        }
    }

    /**
     * Finishes a submit that needed an upload: uploaded URLs follow the kept remote ones, the
     * first URL becomes the cover, and the prices captured in post_data are sent. If both lists
     * are empty, get(0) throws JSONException and no save is sent.
     */
    @Override
    public void loadImgList(List<String> img_res) {
        mImg_res_http.addAll(img_res);
        JSONArray jsonArray = new JSONArray();
        for (String s : mImg_res_http) {
            jsonArray.put(s);
        }
        KLog.e(jsonArray.toString());
        try {
            String img_url = (String) jsonArray.get(0);
            if (!RxSPTool.getString(this, "supplier_id").isEmpty()) {
                mSupplierid = RxSPTool.getString(this, "supplier_id");
            }
            mPresenter.editGoods(mGoods_id, img_url, jsonArray.toString(), mEtItemNum.getText().toString(),
                    mEtGoodsName.getText().toString(), mTagPrice, mYiRebate, mErRebate, mSanRebate, mYiPrice, mErPrice, mSanPrice,
                    mBrand_id.replaceAll("\\.0", ""), categoryLevel1Id, categoryLevel2Id, categoryLevel3Id,
                    mSupplierid.replaceAll("\\.0", ""), mCostPrice, mEtNum.getText().toString(), mUnitId, level1BlockColor, level2BlockColor, level3BlockColor, level1BlockSize, level2BlockSize,
                    level3BlockSize, mIsPerfectGoods);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadGoodsNum(String s) {
        // Caches the generated number and puts it in the field with the cursor at its end.
        mNum = s;
        mEtItemNum.setText(s);
        mEtItemNum.setSelection(s.length());
    }

    /**
     * Fills the form from the item's details and sets up the screen; views and LitePal tables are
     * written before any watcher or listener is attached, so loading does not trigger price
     * recalculation or the block exclusivity rules.
     */
    @Override
    public void loadDetailsData(DepotDetailsBean model, String result) {
        mData_res = model.getData();
        // Remote images enter selectList as paths only; their "https" paths mark them as already
        // uploaded.
        if (!TextUtils.isEmpty(mData_res.getGoodsImgs())) {
            mGoodsImgs = com.alibaba.fastjson.JSONArray.parseArray(mData_res.getGoodsImgs(), String.class);
            for (String s : mGoodsImgs) {
                LocalMedia bean = new LocalMedia();
                bean.setPath(s);
                selectList.add(bean);
                KLog.e(s);
            }
        }
        com.alibaba.fastjson.JSONArray suppliersIdList = model.getData().getSuppliersIdList();
        com.alibaba.fastjson.JSONArray suppliersNameList = model.getData().getSuppliersNameList();
        KLog.e(suppliersNameList.toString());
        KLog.e(suppliersIdList.toString());
        // Supplier ids are stored as JSON array text with ".0" removed, e.g. "[3.0,7.0]" →
        // "[3,7]", and names are joined with "、" with the trailing separator cut, e.g. A、B; both
        // go to preferences for onResume and post_data.
        if (!suppliersIdList.isEmpty() && !suppliersNameList.isEmpty()) {
            RxSPTool.putString(this, "supplier_id", suppliersIdList.toString().replaceAll("\\.0", ""));
            StringBuilder name = new StringBuilder();
            if (!suppliersNameList.isEmpty()) {
                for (Object o : suppliersNameList) {
                    name.append(o.toString() + "、");
                }
            }
            mTvSupplier.setText(name.toString().substring(0, name.length() - 1));
            RxSPTool.putString(this, "supplier_name", mTvSupplier.getText().toString());
        }

        // The item's colours and sizes go into LitePal and into mColor_id and mSize_id;
        // checkGoodsForm requires both tables to be non-empty.
        List<TabColourBean> colour_list = new ArrayList<>();
        for (DepotDetailsBean.DataBean.ColorListBean colorListBean : mData_res.getColorList()) {
            mColor_id.add(colorListBean.getId());
            colour_list.add(new TabColourBean(colorListBean.getId(), 0, colorListBean.getColorName(), ""));
        }
        LitePal.saveAll(colour_list);
        List<TabSizeBean> size_list = new ArrayList<>();
        for (DepotDetailsBean.DataBean.SizeListBean sizeListBean : mData_res.getSizeList()) {
            mSize_id.add(sizeListBean.getId());
            size_list.add(new TabSizeBean(0, sizeListBean.getId(), "", sizeListBean.getSizeName(), false));
        }
        LitePal.saveAll(size_list);
        List<TabCkStatusBean> tab_list = new ArrayList<>();
        // Combination states come from the raw response: data.goodsSpecRelevanceMap is keyed
        // "colour-size", e.g. "Red-M", and each value holds isSelect and isEnable; each row stores
        // isSelect and the negated isEnable. A missing key throws JSONException, ending the loop
        // before saveAll, so no combination rows are saved.
        String data = JSONUtil.getFieldValue(result, "data");
        try {
            JSONObject jsonObject = new JSONObject(data);
            String goodsSpecRelevanceMap = jsonObject.getString("goodsSpecRelevanceMap");
            JSONObject obj = new JSONObject(goodsSpecRelevanceMap);
            for (DepotDetailsBean.DataBean.ColorListBean colorListBean : mData_res.getColorList()) {
                for (DepotDetailsBean.DataBean.SizeListBean sizeListBean : mData_res.getSizeList()) {
                    String iterator = obj.getString(colorListBean.getColorName() + "-" + sizeListBean.getSizeName());
                    JSONObject object = new JSONObject(iterator);
                    TabCkStatusBean bean = new TabCkStatusBean(colorListBean.getId(), sizeListBean.getId(),
                            colorListBean.getColorName(), sizeListBean.getSizeName(), (Boolean) object.get("isSelect"), !((Boolean) object.get("isEnable")));
                    tab_list.add(bean);
                }
            }
            LitePal.saveAll(tab_list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Title reads "已选" (selected) if any combination row has ck_status 1, otherwise "未选" (not
        // selected).
        if (LitePal.where("ck_status = ?", "1").count(TabCkStatusBean.class) > 0) {
            tv_title.setText("已选");
        } else {
            tv_title.setText("未选");
        }
        mEtItemNum.setText(mData_res.getGoodsNo());
        mEtGoodsName.setText(mData_res.getGoodsName());
        // Zero amounts show as empty fields, e.g. a tag price of 0 formats as "0.00" and is
        // replaced by ""; discounts equal to "0" are blanked too, while the cost is shown even
        // when zero.
        mEtTagPrice.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getTagPrice())).equals("0.00") ? "" : RxStTool.Twoplaces(Double.valueOf(mData_res.getTagPrice())));
        mEtYiRebate.setText(mData_res.getLevel1Discount().equals("0") ? "" : mData_res.getLevel1Discount());
        mEtYiPrice.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getLevel1DiscountMoney())).equals("0.00") ? "" : RxStTool.Twoplaces(Double.valueOf(mData_res.getLevel1DiscountMoney())));
        mEtErRebate.setText(mData_res.getLevel2Discount().equals("0") ? "" : mData_res.getLevel2Discount());
        mEtErPrice.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getLevel2DiscountMoney())).equals("0.00") ? "" : RxStTool.Twoplaces(Double.valueOf(mData_res.getLevel2DiscountMoney())));
        mEtSanRebate.setText(mData_res.getLevel3Discount().equals("0") ? "" : mData_res.getLevel3Discount());
        mEtSanPrice.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getLevel3DiscountMoney())).equals("0.00") ? "" : RxStTool.Twoplaces(Double.valueOf(mData_res.getLevel3DiscountMoney())));
        mBrand_id = mData_res.getBrandId();
        // An empty brand name shows "无" (none); mBrand_id keeps the server value until the brand
        // picker replaces it.
        mTvBrand.setText(mData_res.getBrandName().equals("") ? "无" : mData_res.getBrandName());
        categoryLevel1Id = mData_res.getCategoryLevel1Id();
        categoryLevel2Id = mData_res.getCategoryLevel2Id();
        categoryLevel3Id = mData_res.getCategoryLevel3Id();
        // The three category names are concatenated with no separator, and an all-empty result
        // shows "无" (none).
        mTvStyle.setText((mData_res.getCategoryLevel1Name() + mData_res.getCategoryLevel2Name() + mData_res.getCategoryLevel3Name()).equals("") ?
                "无" : mData_res.getCategoryLevel1Name() + mData_res.getCategoryLevel2Name() + mData_res.getCategoryLevel3Name());
        mEtNum.setText(mData_res.getGoodsBarCode());
        mEtCost.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getCostPrice())));
        mUnitId = mData_res.getUnitId();
        mTvNumber.setText(mData_res.getUnit());
        level1BlockColor = mData_res.isLevel1BlockColor();
        level2BlockColor = mData_res.isLevel2BlockColor();
        level3BlockColor = mData_res.isLevel3BlockColor();
        level1BlockSize = mData_res.isLevel1BlockSize();
        level2BlockSize = mData_res.isLevel2BlockSize();
        level3BlockSize = mData_res.isLevel3BlockSize();
        // Setting the boxes before initChecked attaches their listeners keeps the colour/size
        // exclusivity from altering the saved flags.
        mCbYiColor.setChecked(level1BlockColor);
        mCbErColor.setChecked(level2BlockColor);
        mCbSanColor.setChecked(level3BlockColor);
        mCbYiSize.setChecked(level1BlockSize);
        mCbErSize.setChecked(level2BlockSize);
        mCbSanSize.setChecked(level3BlockSize);

        // Watchers go on only after all amounts are filled, so the saved discounts and prices are
        // shown exactly as stored.
        initPrice();

        // Colour and size taps become active from here.
        isColorWhether = true;
        isSizeWhether = true;
        // If the first saved colour or size is the default id 1000000000, default mode starts on
        // with the highlighted button; get(0) requires the item to have at least one colour and
        // one size.
        if (mColor_id.get(0) == 1000000000) {
            mTypeColor = 1;
            mIvDefaultColor.setVisibility(View.VISIBLE);
            mTvDefaultColor.setTextColor(getResources().getColor(R.color.colorAccent));
            mTvDefaultColor.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
        }
        if (mSize_id.get(0) == 1000000000) {
            mTypeSize = 1;
            mIvDefaultSize.setVisibility(View.VISIBLE);
            mTvDefaultSize.setTextColor(getResources().getColor(R.color.colorAccent));
            mTvDefaultSize.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
        }
        // Starts an empty list of deleted remote images for this screen.
        mJsonImgArray = new JSONArray();
        // The grid and the colour and size adapters are created only here, so loadData and the
        // other colour and size callbacks need the details to have loaded first.
        initImage();
        initColor();
        initSize();
        initSizePop();
        // Checking the box turns on automatic goods numbers, which also skips the number checks in
        // checkGoodsForm: the first time the presenter is asked via autoGoodsNo (answer in
        // loadGoodsNum), later the cached mNum is reused. Unchecking leaves the field text as it
        // is.
        mCbSelfEdited.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isGoodsNoAuto = isChecked;
                if (isChecked) {
                    if (TextUtils.isEmpty(mNum)) {
                        mPresenter.autoGoodsNo();
                    } else {
                        mEtItemNum.setText(mNum);
                        mEtItemNum.setSelection(mNum.length());
                    }
                }
            }
        });
        initPopGoodsSearch();
        initChecked();
        // Fields cleared of focus when a popup asks to drop the keyboard.
        mEditTexts = new ArrayList<>();
        mEditTexts.add(mEtItemNum);
        mEditTexts.add(mEtGoodsName);
        mEditTexts.add(mEtTagPrice);
        mEditTexts.add(mEtYiRebate);
        mEditTexts.add(mEtYiPrice);
        mEditTexts.add(mEtErRebate);
        mEditTexts.add(mEtErPrice);
        mEditTexts.add(mEtSanRebate);
        mEditTexts.add(mEtSanPrice);
        mEditTexts.add(mEtNum);
        mEditTexts.add(mEtCost);
    }

    private List<EditText> mEditTexts;

    private void showDialog(String name) {
        // Index 0 opens the edit popup prefilled with the name, type 11 for a colour or 22 for a
        // size per mTypeLong; index 1 asks the presenter to delete the recorded id, and
        // loadDelColor or loadDelSize removes the cell.
        String[] items = new String[]{"修改", "删除"};
        new QMUIDialog.CheckableDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int index) {
                        switch (index) {
                            case 0://编辑
                                if (mTypeLong == 1) { //颜色
                                    initPop(11, name);
                                } else { //尺码
                                    initPop(22, name);
                                }
                                break;
                            case 1://删除
                                if (mTypeLong == 1) {
                                    mPresenter.delColor(mPositionColorId);
                                } else {
                                    mPresenter.delSize(mPositionSizeId);
                                }
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * True while the screen is in front; gates Bluetooth scan results.
     */
    private boolean show_activity_status = true;

    @Override
    protected void onResume() {
        super.onResume();
        show_activity_status = true;
        // Applies results other screens left in preferences each time the screen returns: a
        // scanned "QRcode" fills the barcode field.
        String scnResult = RxSPTool.getString(NewsDepotEditActivity.this, "QRcode");
        if (!scnResult.isEmpty()) {
            mEtNum.setText(scnResult);
            mEtNum.setSelection(scnResult.length());
        }

        String categoryId = RxSPTool.getString(this, "categoryId");
        KLog.e(categoryId);
        if (!categoryId.isEmpty()) {
            // Category ids arrive as "level1-level2-level3" text with ".0" removed, e.g.
            // "12.0-34.0" → level 1 "12", level 2 "34", level 3 ""; any other part count leaves
            // the ids unchanged.
            String[] split = categoryId.replaceAll("\\.0", "").split("-");
            if (split.length == 1) {
                categoryLevel1Id = split[0];
                categoryLevel2Id = "";
                categoryLevel3Id = "";
            }
            if (split.length == 2) {
                categoryLevel1Id = split[0];
                categoryLevel2Id = split[1];
                categoryLevel3Id = "";
            }
            if (split.length == 3) {
                categoryLevel1Id = split[0];
                categoryLevel2Id = split[1];
                categoryLevel3Id = split[2];
            }
        }

        String categoryName = RxSPTool.getString(this, "categoryName");
        if (!categoryName.isEmpty()) {
            mTvStyle.setText(categoryName);
        }
        RxSPTool.putString(this, "goods_copy", "0");
        String supplierName = RxSPTool.getString(this, "supplier_name");
        KLog.e(supplierName);
        // Shows the supplier chosen elsewhere, or "默认无" (none) when no name is stored.
        if (supplierName != null && !TextUtils.isEmpty(supplierName)) {
            mTvSupplier.setText(supplierName);
        } else {
            mTvSupplier.setText("默认无");
        }
        // The combination title is recomputed from LitePal on every resume.
        if (LitePal.where("ck_status = ?", "1").count(TabCkStatusBean.class) > 0) {
            tv_title.setText("已选");
        } else {
            tv_title.setText("未选");
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the hand-over keys so a later screen does not start with this item's scan,
        // category or supplier values.
        super.onDestroy();
        RxSPTool.remove(this, "QRcode");
        RxSPTool.remove(this, "categoryId");
        RxSPTool.remove(this, "categoryName");
        RxSPTool.remove(this, "supplier_name");
        RxSPTool.remove(this, "supplier_id");
    }


    private boolean checkGoodsForm() {
        // Rules, checked in order with the first failure toasted: unless auto-numbering is on, the
        // goods number must be 1–20 letters, digits or "-" (e.g. "AB-12" passes, "AB_12" fails);
        // the name is required and at most 12 characters; the barcode at most 50; the level-3
        // (retail) price is required; at least one colour row and one size row must exist in
        // LitePal.
        if (!isGoodsNoAuto) {
            if (TextUtils.isEmpty(mEtItemNum.getText().toString())) {
                ToastTip.show(this, "请输入货号");
                return false;
            } else if (mEtItemNum.getText().toString().length() > 20) {
                ToastTip.show(this, "商品货号不能超过20个字符");
                return false;
            } else if (!mEtItemNum.getText().toString().matches("^[0-9a-zA-Z-]+$")) {
                ToastTip.show(this, "商品货号只能包含数字、字母和\"-\"");
                return false;
            }
        }
        if (TextUtils.isEmpty(mEtGoodsName.getText().toString())) {
            ToastTip.show(this, "请输入商品名称");
            return false;
        } else if (mEtGoodsName.getText().toString().length() > 12) {
            ToastTip.show(this, "商品名称不能超过12个字符");
            return false;
        }
        if (mEtNum.getText().toString().length() > 50) {
            ToastTip.show(this, "商品条形码不能超过50个字符");
            return false;
        }

        if (TextUtils.isEmpty(mEtSanPrice.getText().toString())) {
            ToastTip.show(this, "请输入零售价");
            return false;
        }
        if (LitePal.findAll(TabColourBean.class).isEmpty()) {
            ToastTip.show(this, "请添加颜色信息");
            return false;
        }
        if (LitePal.findAll(TabSizeBean.class).isEmpty()) {
            ToastTip.show(this, "请添加尺码信息");
            return false;
        }
        return true;
    }

    private void go_SendCode() {
        // Requests the camera permission and, when granted, opens MyScanActivity with the scan
        // frame settings below; a denial does nothing and errors are ignored.
        RxPermissions rxPermissions = new RxPermissions(NewsDepotEditActivity.this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    ScanCodeConfig.create(NewsDepotEditActivity.this)
                            .setStyle(1003)
                            .setPlayAudio(false)
                            .setScanSize(650, 0, -150)
                            .setShowFrame(true)
                            .setFrameColor(R.color.colorAccent)
                            .setFrameRaduis(2)
                            .setFrameWith(4)
                            .setFrameLenth(15)
                            .setShowShadow(true)
                            .setScanMode(2)
                            .setScanDuration(3000L)
                            .setScanBitmapId(R.mipmap.scan_wechatline)
                            .buidler()
                            .start(MyScanActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops forwarding Bluetooth scan results while the screen is not in front.
        show_activity_status = false;
    }

    public void onScanSuccess(String barcode) {
        // Empty barcodes are ignored; otherwise the code is stored and handed to mHandler as what
        // 0 so the field is set on the handler's thread.
        if (!barcode.isEmpty()) {
            mBarcode = barcode;
            mHandler.obtainMessage(0).sendToTarget();
        }
    }
}
