/*
 * Screen for creating a new goods item in the warehouse. On start it empties the local LitePal
 * colour, size, check-status and inventory tables and drops the supplier keys from shared
 * preferences. It then wires the price and discount fields so that each computes the other, sets
 * up colour and size grids whose add, edit and delete popups call the presenter, and sets up the
 * image picker. Each presenter callback (load…) changes the grids at positions saved by the click
 * that opened the popup. onResume reads back the category, supplier, barcode and stock values that
 * other screens leave in shared preferences and LitePal, and rebuilds both grids. Submitting runs
 * ck(), then either calls subGoods directly or uploads the images first and continues in
 * loadImgList.
 */
package com.calvevia.app.mvp.ui.activity;

import android.Manifest;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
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
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.StockBean;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * 新建商品
 */
public class NewsDepotActivity extends BaseActivity<NewsDepotPresenter> implements NewsDepotContract.View {

  @BindView(R.id.topbar)
  QMUITopBar mTopbar;

  @BindView(R.id.et_goods_name)
  EditText mEtGoodsName;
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
  @BindView(R.id.tv_default_color)
  TextView mTvDefaultColor;
  @BindView(R.id.traceroute_rootview)
  LinearLayout traceroute_rootview;
  @BindView(R.id.recyclerView)
  RecyclerView mRvColor;
  @BindView(R.id.rv)
  RecyclerView mRvSize;
  @BindView(R.id.tv_default_size)
  TextView mTvDefaultSize;
  @BindView(R.id.et_num)
  EditText mEtNum;
  @BindView(R.id.tv_supplier)
  TextView mTvSupplier;
  @BindView(R.id.tv_brand)
  TextView mTvBrand;
  @BindView(R.id.tv_style)
  TextView mTvStyle;
  @BindView(R.id.tv_number)
  TextView mTvNumber;
  @BindView(R.id.tv_perfect)
  TextView tv_perfect;
  @BindView(R.id.tv_title)
  TextView tv_title;
  /**
   * Images picked in the gallery. The image grid adapter receives this same list, so the size
   * check before submit, the preview and the intent extra for the stock screen all read the same
   * data.
   */
  private List<LocalMedia> selectList = new ArrayList<>();
  @BindView(R.id.image_rv)
  RecyclerView mImageRv;
  @BindView(R.id.et_item_num)
  EditText mEtItemNum;
  @BindView(R.id.tv_stock)
  TextView mTvStock;

  private GridImageAdapter mAdapter;

  private DepotColorAdapter mColorAdapter; //颜色
  private ArrayList<DepotBean.ColorListBean> mColorListBeans = new ArrayList<>(); //颜色数据源
  /**
   * Default-mode flags: 1 means the default colour (or size) button is active and no single entry
   * is ticked, 0 means specific entries are chosen. The stock row uses these flags to decide
   * whether a placeholder entry stands in for every colour or size.
   */
  private int mTypeColor = 0; //默认隐藏 1存在
  private int mTypeSize = 0; //默认隐藏 1存在

  private DepotSize1Adapter mDepotSize1Adapter; //尺码父类
  private List<DepotBean.SizeParentListBean> mSizeParentList = new ArrayList<>(); //size1数据源

  private DepotSize2Adapter mDepotSize2Adapter; //尺码
  private ArrayList<DepotBean.SizeParentListBean.SizeListBean> mSizeListBeans = new ArrayList<>(); //size2数据源
  /**
   * Positions and ids saved when a colour or size is clicked or long-pressed. The load… callbacks
   * later read them to know which adapter row to insert into, rename or remove.
   */
  private int mPositionColor, mPositionSize, mPositionSize1, mPositionColorId, mPositionSizeId;
  /**
   * Tells showDialog whether the last long-press was on a colour (1) or a size (2). This decides
   * whether edit and delete go to the colour or the size presenter calls.
   */
  private int mTypeLong = 1; //1颜色  2尺码

  private DepotPopup mDepotPopup;

  private GoodsSuppliersAdapter mGoodsSuppliersAdapter, mGoodsSearch;

  private CustomPopWindow mCustomPopWindow;
  private CustomPopWindow mShowAsDropDown;

  private DepotGroupPopup mGroupPopup;

  private String mColorName;

  /**
   * Follows the "self edited" checkbox. When true, ck() skips the item-number checks and the
   * number is filled in by the presenter.
   */
  private boolean isGoodsNoAuto = false;
  /**
   * Per-level lock flags from the six checkboxes, sent unchanged to addGoods. Colour locks and
   * size locks exclude each other, as initCkColor and initCkSize enforce.
   */
  private boolean level1BlockColor = false;
  private boolean level2BlockColor = false;
  private boolean level3BlockColor = false;
  private boolean level1BlockSize = false;
  private boolean level2BlockSize = false;
  private boolean level3BlockSize = false;
  /**
   * Follows the most recently toggled colour or size lock checkbox. It is passed to the stock
   * screen and decides how the default-size grid is built.
   */
  private boolean lockColor = false;
  private boolean lockSize = false;

  /**
   * Category ids filled in onResume by splitting the "categoryId" preference. They stay empty for
   * any level the chosen category lacks.
   */
  private String categoryLevel1Id = "";
  private String categoryLevel2Id = "";
  private String categoryLevel3Id = "";

  /**
   * Supplier id sent with the goods. An empty string means no supplier. A non-empty "supplier_id"
   * preference replaces it at submit time.
   */
  private String mSupplierid = "";
  private String mGoodsSpecsListStr = "";

  /**
   * Price snapshots taken from the fields at submit time. Blank fields become "0.00" before being
   * passed to addGoods.
   */
  private String mTagPrice = "0", mYiRebate = "0", mYiPrice = "0", mErRebate = "0", mErPrice = "0", mSanRebate = "0", mSanPrice = "0", mCostPrice = "0";

  @BindView(R.id.tv_default_size1)
  ImageView mIvDefaultSize;
  @BindView(R.id.tv_default_color1)
  ImageView mIvDefaultColor;
  @BindView(R.id.iv_ck_show)
  ImageView iv_show;

  @BindView(R.id.llt_detail_show)
  LinearLayout llt_detail_show;

  @BindView(R.id.et_cost_price)
  EditText mEtCost;

  @BindView(R.id.ll_chengben)
  LinearLayout ll_chengben;

  @BindView(R.id.llt_prcie)
  LinearLayout llt_prcie;

  @BindView(R.id.ck_xiugai)
  CheckBox mCbSelfEdited;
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

  @BindView(R.id.scrollview)
  ScrollInterceptScrollView scrollView;

  @BindView(R.id.ll_ck_show_color)
  LinearLayout ll_show_color;
  @BindView(R.id.iv_color)
  ImageView iv_color;
  @BindView(R.id.ll_ck_show_size)
  LinearLayout ll_show_size;
  @BindView(R.id.iv_size)
  ImageView iv_size;

  /**
   * Item number last returned by the presenter. Caching it means turning the auto-number checkbox
   * off and on again reuses the number instead of asking for a new one.
   */
  private String mNum;

  /**
   * Every editable field on the form. The popup's cancelKeyboard clears focus on each of them,
   * which also fires the focus listeners that re-attach the price watchers.
   */
  private List<EditText> mEditTexts;

  private String mBrand_id;
  private String mUnitId;
  /**
   * True while the activity is in the foreground. onResume sets it and onPause clears it, so
   * Bluetooth scan results reach onScanSuccess only while this screen is visible.
   */
  private boolean show_activity_status = true;

  /**
   * Last scanned barcode, held between onScanSuccess and the handler that writes it into the
   * barcode field.
   */
  private String mBarcode; //扫码结果

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the Dagger component from the app component and a module that wraps this view, then
    // injects this activity.
    DaggerNewsDepotComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .newsDepotModule(new NewsDepotModule(this))
            .build()
            .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    // Layout inflated for this screen.
    return R.layout.activity_news_depot;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    // Empties the colour, size and check-status tables so that ck(), the "已选/未选" label and the
    // grid rebuild in onResume see only what is picked during this visit.
    LitePal.deleteAll(TabColourBean.class);
    LitePal.deleteAll(TabSizeBean.class);
    LitePal.deleteAll(TabCkStatusBean.class);


// Permission string tested below. It decides whether the cost row and the price block are visible.
String authority = getAuthority(this);

    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    // Empties the saved inventory rows, so the stock total shown in onResume starts from 0 and the
    // stock-row merge starts with nothing to merge.
    LitePal.deleteAll(InventoryBean.class); //清空数据库的明细库存数据
    // Drops any supplier left by an earlier screen. subGoods then keeps the in-memory id, and
    // onResume shows "默认无" until a supplier is chosen again.
    RxSPTool.remove(NewsDepotActivity.this,"supplier_name");
    RxSPTool.remove(NewsDepotActivity.this,"supplier_id");


    RxSPTool.getString(NewsDepotActivity.this, "add_goods_type");

    initTopBar(mTopbar, "新建仓库商品");
    ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
    // Top-bar "完成" button. It runs the same validate-and-submit path as tv_perfect, but it is
    // shown only when text_type is "新建".
    Button mRightButton = mTopbar.addRightTextButton("完成", R.id.topbar_right_change_button);
    mRightButton.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
    mRightButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    mRightButton.setTextSize(14);
    mRightButton.setOnClickListener(mView -> {
      if (ck()) {
        // Each blank price or discount is sent as "0.00". Otherwise the field text is sent as
        // typed.
        mTagPrice = mEtTagPrice.getText().toString().equals("") ? "0.00" : mEtTagPrice.getText().toString();
        mYiRebate = mEtYiRebate.getText().toString().equals("") ? "0.00" : mEtYiRebate.getText().toString();
        mYiPrice = mEtYiPrice.getText().toString().equals("") ? "0.00" : mEtYiPrice.getText().toString();
        mErRebate = mEtErRebate.getText().toString().equals("") ? "0.00" : mEtErRebate.getText().toString();
        mErPrice = mEtErPrice.getText().toString().equals("") ? "0.00" : mEtErPrice.getText().toString();
        mSanRebate = mEtSanRebate.getText().toString().equals("") ? "0.00" : mEtSanRebate.getText().toString();
        mSanPrice = mEtSanPrice.getText().toString().equals("") ? "0.00" : mEtSanPrice.getText().toString();

        mCostPrice = !mEtCost.getText().toString().equals("") ? mEtCost.getText().toString() : "0.00";
        // With no images the goods are submitted at once with empty image arguments. Otherwise the
        // images are uploaded first, and loadImgList calls subGoods with the returned URLs.
        if (selectList.isEmpty()) {
          subGoods("", "");
        } else {
          mPresenter.uploadImg(selectList);
        }
      }
    });
    // Hidden by default and made visible further down only for the "新建" flow.
    mRightButton.setVisibility(View.GONE);

    llt_detail_show.setVisibility(View.VISIBLE);

    // The adapters must exist before loadData fills them from onResume and before loadImageCount
    // changes the image limit, so these setup calls come first.
    initImage();
    initColor();
    initSize();
    initSizePop();

    showLoading();


    // Checking the box fetches an item number from the presenter the first time only. After that
    // the cached mNum is put back in the field with the cursor at its end. Unchecking leaves the
    // field text as it is.
    mCbSelfEdited.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        isGoodsNoAuto = b;
        if (isGoodsNoAuto) {
          if (TextUtils.isEmpty(mNum)) {
            mPresenter.autoGoodsNo();
          } else {
            mEtItemNum.setText(mNum);
            mEtItemNum.setSelection(mNum.length());
          }

        }
      }
    });

    initPrice();

    initPopGoodsSearch();

    initChecked();

    // Order does not matter here; the list is only walked to clear focus.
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

    // text_type comes from shared preferences and selects the submit control. "新建" shows the
    // top-bar button, and every other value shows tv_perfect. For example "入库-编辑" labels it
    // "保存并添加入库商品数量", and a value matching no case keeps the layout's label.
    String text_type = RxSPTool.getString(NewsDepotActivity.this,"text_type");

    if (text_type.equals("新建")){
      mRightButton.setVisibility(View.VISIBLE);
    }else {
      tv_perfect.setVisibility(View.VISIBLE);
    }

      KLog.e(text_type);
      switch (text_type){
          case "入库":
          case "入库-编辑":
              tv_perfect.setText("保存并添加入库商品数量");
              break;
          case "调拨":
          case "调拨-编辑":
              tv_perfect.setText("保存并添加调拨商品数量");
              break;
          case "盘点":
              tv_perfect.setText("保存并添加盘点商品数量");
              break;
          case "销售-多人":
          case "销售-单人":
          case "销售-多人-编辑":
          case "销售暂存单":
              tv_perfect.setText("保存并添加销售商品数量");
              break;
          case "销售退货-多人":
          case "销售退货-多人-编辑":
          case "销售-退货-单人":
          case "销售退货暂存单":
              tv_perfect.setText("保存并添加销售退货商品数量");
              break;
          case "采购-多人":
          case "采购-单人":
          case "采购-多人-编辑":
          case "采购暂存单":
              tv_perfect.setText("保存并添加采购商品数量");
              break;
          case "采购退货-多人":
          case "采购退货-多人-编辑":
          case "采购-退货-单人":
          case "采购退货暂存单":
              tv_perfect.setText("保存并添加采购退货商品数量");
              break;
      }


      // The cost row is shown when the permission string contains either listed code or "ALL". The
      // price block uses its own pair of codes below. Both tests are substring matches.
      if (authority.contains("1303") || authority.contains("1304") || authority.contains("ALL")){
          ll_chengben.setVisibility(View.VISIBLE);
      }
      if (authority.contains("1305") || authority.contains("1306") || authority.contains("ALL")){
          llt_prcie.setVisibility(View.VISIBLE);
      }

      // Prefixes a leading "." with "0". For example ".5" becomes "0.5" and the cursor moves to
      // the end (old length 2, plus 1). The setText call runs this watcher again, but the text now
      // starts with "0" and is left alone.
      mEtCost.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void afterTextChanged(Editable editable) {
              if (!TextUtils.isEmpty(editable.toString())){
                  String str = editable.toString().substring(0,1);
                  if (str.equals(".")){
                      mEtCost.setText("0"+editable.toString());
                      mEtCost.setSelection(editable.toString().length()+1);
                  }

              }

          }
      });

      // Scan results from the shared Bluetooth helper are forwarded only while
      // show_activity_status is true. Scan errors are ignored.
      BleLinkUtils.getInstance(this).setLIck(new BleLinkUtils.OnScanSuccessListener() {
          @Override
          public void on_Scan_Success(String result) {
              if(show_activity_status){
                  onScanSuccess(result);
              }
          }

          @Override
          public void on_Scan_erroe() {

          }
      });
      // Asks for the image limit. The reply arrives in loadImageCount, and imgCount stays 1 until
      // then.
      mPresenter.imgCount();
  }

  @Override
  public void loadImageCount(int count) {
    // Stores the limit for the gallery's remaining-slot count and gives it to the adapter so the
    // add tile stops appearing once the limit is reached.
    imgCount = count;
    mAdapter.setSelectMax(count);
    mAdapter.notifyDataSetChanged();
  }


  private void subGoods(String img, String imgs) {
    // A supplier id saved in preferences by the supplier screen flow wins over mSupplierid. An
    // empty preference keeps the in-memory value.
    if (!RxSPTool.getString(NewsDepotActivity.this,"supplier_id").isEmpty()){
        mSupplierid = RxSPTool.getString(NewsDepotActivity.this,"supplier_id");
    }

    // The arguments are positional: all three discounts come before all three prices, and the lock
    // flags come last. Reordering here must match the presenter's addGoods parameter order. img is
    // the first image URL and imgs is the JSON array of all URLs, or both are empty.
    mPresenter.addGoods(
            img,
            imgs,
            mEtItemNum.getText().toString(),
            mEtGoodsName.getText().toString(),
            mTagPrice,
            mYiRebate,
            mErRebate,
            mSanRebate,
            mYiPrice,
            mErPrice,
            mSanPrice,
            mBrand_id,
            categoryLevel1Id,
            categoryLevel2Id,
            categoryLevel3Id,
            mSupplierid,
            mCostPrice,
            mEtNum.getText().toString(),
            mUnitId,
            level1BlockColor,
            level2BlockColor,
            level3BlockColor,
            level1BlockSize,
            level2BlockSize,
            level3BlockSize
    );
  }

  private void initChecked() {

    // Each of the six checkboxes sets its own level flag and the shared lock flag, then clears the
    // opposite group. Ticking cb_yi_color sets level1BlockColor and lockColor, then
    // initCkColor(true) unticks every size box.
    mCbYiColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        level1BlockColor = b;
        lockColor = b;
        initCkColor(b);
      }
    });
    mCbErColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        level2BlockColor = b;
        lockColor = b;
        initCkColor(b);
      }
    });
    mCbSanColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        level3BlockColor = b;
        lockColor = b;
        initCkColor(b);
      }
    });
    mCbYiSize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        level1BlockSize = b;
        lockSize = b;
        initCkSize(b);
      }
    });
    mCbErSize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        level2BlockSize = b;
        lockSize = b;
        initCkSize(b);
      }
    });
    mCbSanSize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        level3BlockSize = b;
        lockSize = b;
        initCkSize(b);
      }
    });
  }

  /**
   * Ticking a colour lock unticks all size locks. setChecked(false) fires the size listeners only
   * for boxes that change state, so the size flags are also zeroed directly for boxes that were
   * already unticked. Those listeners call initCkSize(false), which makes the colour boxes
   * clickable. Unticking a colour lock makes the size boxes clickable.
   */
  private void initCkColor(boolean b) {
    if (b) {
      mCbYiSize.setChecked(false);
      mCbErSize.setChecked(false);
      mCbSanSize.setChecked(false);
      level1BlockSize = false;
      level2BlockSize = false;
      level3BlockSize = false;
      lockSize = false;
    } else {
      mCbYiSize.setClickable(true);
      mCbErSize.setClickable(true);
      mCbSanSize.setClickable(true);
    }
  }

  /**
   * Mirror of initCkColor. Ticking a size lock unticks every colour lock and zeroes their flags
   * and lockColor, so at most one group stays locked.
   */
  private void initCkSize(boolean b) {
    if (b) {
      mCbYiColor.setChecked(false);
      mCbErColor.setChecked(false);
      mCbSanColor.setChecked(false);
      level1BlockColor = false;
      level2BlockColor = false;
      level3BlockColor = false;
      lockColor = false;
    } else {
      mCbYiColor.setClickable(true);
      mCbErColor.setClickable(true);
      mCbSanColor.setClickable(true);
    }
  }

  private void initPopGoodsSearch() {

    // The name watcher only evaluates an emptiness test whose result is not kept, so typing does
    // not open the search popup here. loadSearchList opens it when the presenter returns names.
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

    View view = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
    RecyclerView rv = view.findViewById(R.id.rv);
    // This adapter instance is separate from the supplier popup's. Both use the same row layout,
    // but one lists goods names and the other lists suppliers.
    mGoodsSearch = new GoodsSuppliersAdapter(R.layout.item_goods_supplires);
    RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSearch);

    mGoodsSearch.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Choosing a name copies it into the name field and closes the dropdown. The copied text
        // still has to pass ck()'s 12-character limit.
        mEtGoodsName.setText(mGoodsSearch.getData().get(position).getCustomerSuppliersName());
        mShowAsDropDown.dissmiss();
      }
    });

    // initialize pop
    mShowAsDropDown = new CustomPopWindow.PopupWindowBuilder(this)
            .setView(view)
            .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
            .setBgDarkAlpha(0.7f) // 控制亮度
            .create();
  }

  /**
   * Supplier picker popup. Its click handler treats id 0 as "no supplier" and stores an empty
   * string. Any other id is stored as text, for example 12 becomes "12", and the name is shown in
   * the supplier row.
   */
  private void initPopGoodsSuppliers() {
    View view = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
    RecyclerView rv = view.findViewById(R.id.rv);
    mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires);
    RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter);

    mGoodsSuppliersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (mGoodsSuppliersAdapter.getData().get(position).getId() == 0) {
          mSupplierid = "";
        } else {
          mSupplierid = "" + mGoodsSuppliersAdapter.getData().get(position).getId();
        }

        String customerSuppliersName = mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName();
        mTvSupplier.setText(customerSuppliersName);
        mCustomPopWindow.dissmiss();
      }
    });

  }

  /**
   * Links the tag price to three tiers of discount and price. A discount is on a 0–10 scale, so
   * price = tag × discount / 10, and discount = price / tag × 10. Example: tag 200 with discount
   * 8.5 gives price 170, and a price of 150 on tag 200 gives discount 7.5. While a field has
   * focus, the watcher on its partner is detached so a computed value does not flow back and
   * recompute the field being typed in.
   */
  private void initPrice() {
    TextWatcher textWatcher0 = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // A tag price that is empty or written as "0", "0.", "0.0" or "0.00" clears all six tier
        // fields and stops there. Other spellings of zero, such as "0.000", fall through to the
        // later checks.
        if (editable.toString().equals("0.") || editable.toString().isEmpty() || editable.toString().equals("0") || editable.toString().equals("0.0") || editable.toString().equals("0.00")) {
          mEtYiRebate.setText("");
          mEtErRebate.setText("");
          mEtSanRebate.setText("");
          mEtYiPrice.setText("");
          mEtErPrice.setText("");
          mEtSanPrice.setText("");
          return;
        }
        // A tag price typed as ".8" is rewritten to "0.8" and this pass ends. The rewrite runs
        // this watcher again with a parsable value.
        String str = editable.toString().substring(0,1);
        if (str.equals(".")){
          mEtTagPrice.setText("0" + editable.toString());
          mEtTagPrice.setSelection(editable.toString().length()+1);
          return;
        }

        // Each tier price is recomputed only when both its discount and the tag price are
        // non-zero. A tier with a blank discount keeps whatever price it had.
        if (!mEtYiRebate.getText().toString().equals("") && !mEtYiRebate.getText().toString().equals("0") && !mEtYiRebate.getText().toString().equals("0.0") && !mEtYiRebate.getText().toString().equals("0.00") && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
          mEtYiPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * ((Double.valueOf(mEtYiRebate.getText().toString()) / 10))));
        }

        if (!mEtErRebate.getText().toString().equals("") && !mEtErRebate.getText().toString().equals("0") && !mEtErRebate.getText().toString().equals("0.0") && !mEtErRebate.getText().toString().equals("0.00") && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
          mEtErPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * ((Double.valueOf(mEtErRebate.getText().toString()) / 10))));
        }

        if (!mEtSanRebate.getText().toString().equals("") && !mEtSanRebate.getText().toString().equals("0") && !mEtSanRebate.getText().toString().equals("0.0") && !mEtSanRebate.getText().toString().equals("0.00") && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
          mEtSanPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * ((Double.valueOf(mEtSanRebate.getText().toString()) / 10))));
        }
      }

    };
    mEtTagPrice.addTextChangedListener(textWatcher0);

    TextWatcher textWatcher1 = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {

        // Clearing the tier-1 discount also clears the tier-1 price. With no discount there is
        // nothing to derive the price from.
        if (TextUtils.isEmpty(editable.toString())) {
          mEtYiPrice.setText("");
          return;
        }
        String str = editable.toString().substring(0,1);
        if (str.equals(".")){
          mEtYiRebate.setText("0" + editable.toString());
          mEtYiRebate.setSelection(editable.toString().length()+1);
          return;
        }
        // Without a tag price the tier-1 price cannot be computed, so it is blanked.
        if (TextUtils.isEmpty(mEtTagPrice.getText().toString())) {
          mEtYiPrice.setText("");
          return;
        }
        // Example: tag "120" and discount "9" give 120 × 0.9 = 108, which formatDouble2 turns into
        // the displayed price.
        if (!mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
          mEtYiPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * ((Double.valueOf(editable.toString()) / 10))));
        }
      }
    };

    TextWatcher textWatcher2 = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Clearing the tier-1 price clears its discount as well.
        if (TextUtils.isEmpty(editable.toString())) {
          mEtYiRebate.setText("");
          return;
        }
        String str = editable.toString().substring(0,1);
        if (str.equals(".")){
          mEtYiPrice.setText("0" + editable.toString());
          mEtYiPrice.setSelection(editable.toString().length()+1);
          return;
        }
        // Besides the text checks, the parsed value must not be 0. This catches zero written as
        // "00" or "0.000", which would otherwise cause a division by zero.
        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString()) && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00") && Double.valueOf(mEtTagPrice.getText().toString()) != 0) {
          mEtYiRebate.setText(formatDouble2(Double.valueOf(editable.toString()) / Double.valueOf(mEtTagPrice.getText().toString()) * 10));
        }
      }
    };
    // 获得焦点时移除对应联动监听，避免折扣与价格互相触发
    mEtYiRebate.addTextChangedListener(textWatcher1);
    // Typing in the tier-1 discount detaches the price's watcher, so the price this watcher writes
    // does not compute a rounded discount back into the field being edited. Losing focus
    // re-attaches it.
    mEtYiRebate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          mEtYiPrice.removeTextChangedListener(textWatcher2);
        } else {
          mEtYiPrice.addTextChangedListener(textWatcher2);
        }
      }
    });
    mEtYiPrice.addTextChangedListener(textWatcher2);
    // Typing in the tier-1 price likewise detaches the discount's watcher, so the discount written
    // back cannot recompute the price.
    mEtYiPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          mEtYiRebate.removeTextChangedListener(textWatcher1);
        } else {
          mEtYiRebate.addTextChangedListener(textWatcher1);
        }
      }
    });

    TextWatcher textWatcher3 = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {

        // Tier 2 follows the tier-1 rules. A cleared discount clears the tier-2 price.
        if (TextUtils.isEmpty(editable.toString())) {
          mEtErPrice.setText("");
          return;
        }

        String str = editable.toString().substring(0,1);
        if (str.equals(".")){
          mEtErRebate.setText("0" + editable.toString());
          mEtErRebate.setSelection(editable.toString().length()+1);
          return;
        }

        // Example: tag 80 and tier-2 discount 7.5 give 80 × 0.75 = 60.
        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString()) && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
          mEtErPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * ((Double.valueOf(editable.toString()) / 10))));
        }
      }
    };

    TextWatcher textWatcher4 = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {

        // A cleared tier-2 price clears its discount.
        if (TextUtils.isEmpty(editable.toString())) {
          mEtErRebate.setText("");
          return;
        }

        String str = editable.toString().substring(0,1);
        if (str.equals(".")){
          mEtErPrice.setText("0" + editable.toString());
          mEtErPrice.setSelection(editable.toString().length()+1);
          return;
        }

        // The discount is price / tag × 10. For example, price 45 on tag 60 gives 7.5.
        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString()) && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00") && Double.valueOf(mEtTagPrice.getText().toString()) != 0) {
          mEtErRebate.setText(formatDouble2(Double.valueOf(editable.toString()) / Double.valueOf(mEtTagPrice.getText().toString()) * 10));
        }
      }
    };
    mEtErRebate.addTextChangedListener(textWatcher3);
    // Same focus hand-off as tier 1: the field being typed in detaches its partner's watcher until
    // focus leaves.
    mEtErRebate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          mEtErPrice.removeTextChangedListener(textWatcher4);
        } else {
          mEtErPrice.addTextChangedListener(textWatcher4);
        }
      }
    });
    mEtErPrice.addTextChangedListener(textWatcher4);
    mEtErPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          mEtErRebate.removeTextChangedListener(textWatcher3);
        } else {
          mEtErRebate.addTextChangedListener(textWatcher3);
        }
      }
    });

    TextWatcher textWatcher5 = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Tier 3 has the same rules. Its price is the retail price that ck() requires and that is
        // sent to the stock screen as "price".
        if (TextUtils.isEmpty(editable.toString())) {
          mEtSanPrice.setText("");
          return;
        }

        String str = editable.toString().substring(0,1);
        if (str.equals(".")){
          mEtSanRebate.setText("0" + editable.toString());
          mEtSanRebate.setSelection(editable.toString().length()+1);
          return;
        }

        // Example: tag 300 and tier-3 discount 6 give 180.
        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString()) && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00")) {
          mEtSanPrice.setText(formatDouble2(Double.valueOf(mEtTagPrice.getText().toString()) * ((Double.valueOf(editable.toString()) / 10))));
        }
      }
    };

    TextWatcher textWatcher6 = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable.toString())) {
          mEtSanRebate.setText("");
          return;
        }

        String str = editable.toString().substring(0,1);
        if (str.equals(".")){
          mEtSanPrice.setText("0" + editable.toString());
          mEtSanPrice.setSelection(editable.toString().length()+1);
          return;
        }

        // Example: tier-3 price 150 on tag 250 gives discount 6.
        if (!TextUtils.isEmpty(mEtTagPrice.getText().toString()) && !mEtTagPrice.getText().toString().equals("") && !mEtTagPrice.getText().toString().equals("0") && !mEtTagPrice.getText().toString().equals("0.0") && !mEtTagPrice.getText().toString().equals("0.00") && Double.valueOf(mEtTagPrice.getText().toString()) != 0) {
          mEtSanRebate.setText(formatDouble2(Double.valueOf(editable.toString()) / Double.valueOf(mEtTagPrice.getText().toString()) * 10));
        }
      }
    };
    mEtSanRebate.addTextChangedListener(textWatcher5);
    // Focus hand-off for tier 3, matching the other tiers.
    mEtSanRebate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          mEtSanPrice.removeTextChangedListener(textWatcher6);
        } else {
          mEtSanPrice.addTextChangedListener(textWatcher6);
        }
      }
    });
    mEtSanPrice.addTextChangedListener(textWatcher6);
    mEtSanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          mEtSanRebate.removeTextChangedListener(textWatcher5);
        } else {
          mEtSanRebate.addTextChangedListener(textWatcher5);
        }
      }
    });

    // While the tag price has focus, all six tier watchers are detached. The prices textWatcher0
    // writes then do not trigger price→discount recomputation that could round the discounts the
    // user entered. Leaving the field re-attaches all six.
    mEtTagPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {

        if (b) {
          mEtYiRebate.removeTextChangedListener(textWatcher1);
          mEtYiPrice.removeTextChangedListener(textWatcher2);
          mEtErRebate.removeTextChangedListener(textWatcher3);
          mEtErPrice.removeTextChangedListener(textWatcher4);
          mEtSanRebate.removeTextChangedListener(textWatcher5);
          mEtSanPrice.removeTextChangedListener(textWatcher6);
        } else {
          mEtYiRebate.addTextChangedListener(textWatcher1);
          mEtYiPrice.addTextChangedListener(textWatcher2);
          mEtErRebate.addTextChangedListener(textWatcher3);
          mEtErPrice.addTextChangedListener(textWatcher4);
          mEtSanRebate.addTextChangedListener(textWatcher5);
          mEtSanPrice.addTextChangedListener(textWatcher6);
        }

      }
    });

  }

    private String formatDouble2(double d) {
    // The BigDecimal is built from the exact binary value of the double, and setScale(2, 4) rounds
    // half-up, since 4 is BigDecimal.ROUND_HALF_UP. 1.005 is stored slightly below 1.005, so it
    // rounds to 1.00. The rounded value is then formatted by RxStTool.Twoplaces.
    BigDecimal bigDecimal = new BigDecimal(d);
    bigDecimal = bigDecimal.setScale(2,4);
    return RxStTool.Twoplaces(bigDecimal.doubleValue());
  }

  private void initColor() {
    // Five-column colour grid. loadData always adds the "+新增" entry last, and the click handler
    // relies on that.
    mColorAdapter = new DepotColorAdapter(R.layout.item_depot_color_size);
    RecyclerViewHelper.initRecyclerViewG(NewsDepotActivity.this, mRvColor, mColorAdapter, 5);
    mColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShowKeyUtil.hideKeyboard(NewsDepotActivity.this);
        // A tap on the last item means "add". Its position is saved so loadNewColor can insert the
        // new colour there, which keeps "+新增" at the end. Any other tap toggles that colour's
        // ticked state.
        if (position == mColorAdapter.getData().size() - 1) {
          mPositionColor = position;
          initPop(1, "");
        } else {
          mColorListBeans.get(position).setSelect(!mColorListBeans.get(position).isSelect());
          mColorAdapter.notifyItemChanged(position);
        }

        // Any tap, including the add tile, leaves default-colour mode, so a specific pick and the
        // default button are never active together.
        setTvDefaultColor();
      }
    });

    mColorAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        ShowKeyUtil.hideKeyboard(NewsDepotActivity.this);
        // A long-press saves the grid position, colour id and name for the edit/delete dialog. The
        // position serves the later adapter update, and the id serves the presenter call.
        mTypeLong = 1;
        mPositionColor = position;
        mPositionColorId = mColorAdapter.getData().get(position).getId();
        mColorName = mColorAdapter.getData().get(position).getColorName();
        showDialog(mColorAdapter.getData().get(position).getColorName());
        return false;

      }
    });
  }


  private void initSize() {

    // Size groups are listed vertically. Each row holds its own inner size adapter, which the
    // callbacks hand back so this activity can update that one group.
    mDepotSize1Adapter = new DepotSize1Adapter(R.layout.item_depot_father_size);
    RecyclerViewHelper.initRecyclerViewV(NewsDepotActivity.this, mRvSize, mDepotSize1Adapter);

    mDepotSize1Adapter.setListener(new DepotSize1Adapter.OnListener() {
      @Override
      public void onItemClick(String action, int position, ArrayList<DepotBean.SizeParentListBean.SizeListBean> sizeListBeans, DepotSize2Adapter depotSize2Adapter) {
        // The inner adapter and its list are cached for this group. loadNewSize, loadEditSize and
        // loadDelSize act on whichever group was touched last.
        mPositionSize = position;
        mDepotSize2Adapter = depotSize2Adapter;
        mSizeListBeans = sizeListBeans;

        // "add" opens the new-size popup, and any other action toggles the size at that position.
        // Either way default-size mode is left.
        if (action.equals("add")) {
          initPop(2, "");
        } else {
          mSizeListBeans.get(position).setSelect(!mSizeListBeans.get(position).isSelect());
          mDepotSize2Adapter.notifyItemChanged(position);
        }
        ShowKeyUtil.hideKeyboard(NewsDepotActivity.this);

        setTvDefaultSize();
      }

      @Override
      public void onItemClick(String action, int position, int position1, int parentId, DepotSize2Adapter depotSize2Adapter) {
        mDepotSize2Adapter = depotSize2Adapter;
        mTypeLong = 2;
        mPositionSize = position;
        mPositionSize1 = position1;
        mPositionSizeId = parentId;
        showDialog(action);
        ShowKeyUtil.hideKeyboard(NewsDepotActivity.this);
      }
    });

  }

  private void initImage() {
    //        选择图片
    FullyGridLayoutManager manager = new FullyGridLayoutManager(NewsDepotActivity.this, 3, GridLayoutManager.VERTICAL, false);
    // Three-column grid whose adapter reads selectList directly. Tapping an image previews the
    // list at that index.
    mImageRv.setLayoutManager(manager);

    mAdapter = new GridImageAdapter(NewsDepotActivity.this, onAddPicClickListener);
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
   * 初始化颜色默认按钮
   */
  private void setTvDefaultColor() {
    // Resets colour selection to specific mode (mTypeColor = 0). It hides the tick icon and
    // restores the button's normal colour and background.
    mTypeColor = 0;
    mIvDefaultColor.setVisibility(View.GONE);
    mTvDefaultColor.setTextColor(getResources().getColor(R.color.color_3));
    mTvDefaultColor.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
  }

  /**
   * 初始化尺码默认按钮
   */
  private void setTvDefaultSize() {
    // The size counterpart of setTvDefaultColor: mTypeSize returns to 0 and the default-size
    // button returns to its normal look.
    mTypeSize = 0;
    mIvDefaultSize.setVisibility(View.GONE);
    mTvDefaultSize.setTextColor(getResources().getColor(R.color.color_3));
    mTvDefaultSize.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
  }

  private void initPop(int type, String name) {
    // A fresh popup is built for every request. type is the action code handled below, and name
    // pre-fills the input for edits. Back-press is disabled, so the popup closes through its own
    // controls or through the load… callbacks that dismiss it.
    mDepotPopup = new DepotPopup(NewsDepotActivity.this, type, name);
    mDepotPopup.setBackPressEnable(false);
    mDepotPopup.setListener(new DepotPopup.OnListener() {
      @Override
      public void onItemClick(String s, int type) {
        // Action codes: 1 adds a colour, 2 adds a size, 9 adds a size group, 11 renames the
        // long-pressed colour, and 22 renames the long-pressed size.
        switch (type) {
          case 1:
            mPresenter.newColor(s);//添加颜色
            break;
          case 2:
            // The new size's group id is taken from the entry just before the clicked add position
            // in the cached group list.
            mPresenter.newSize(mSizeListBeans.get(mPositionSize - 1).getSizeGroupId(), s);//添加尺码
            break;
          case 9:
            // A single group name is wrapped as a one-element JSON array string, so "S" is sent as
            // ["S"]. initSizePop sends its string unchanged.
            mPresenter.sizeGroup("[\"" + s + "\"]");//添加尺码组
            break;
          case 11:
            mPresenter.editColor(mPositionColorId, s);//修改颜色
            break;
          case 22:
            mPresenter.editSize(mPositionSizeId, s);//修改尺码
            break;
        }
      }

      @Override
      public void cancelKeyboard() {

        // Clearing focus fires each field's focus listener with false, which also re-attaches the
        // price watchers detached while a price field was focused.
        for (EditText editText : mEditTexts) {
          editText.clearFocus();
        }
      }
    });
    mDepotPopup.showPopupWindow();
  }

  private void initSizePop() {
    // Built once and reused. When its input is confirmed it dismisses itself before calling the
    // presenter, so a slow reply does not keep it on screen.
    mGroupPopup = new DepotGroupPopup(this);
    mGroupPopup.setBackPressEnable(false);
    mGroupPopup.setListener(s -> {
      mGroupPopup.dismiss();
      mPresenter.sizeGroup(s);
    });
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void loadDetailsData(DepotDetailsBean depotDetailsBean, String content) {

  }

  /**
   * 供应链
   */
  @Override
  public void loadSuppliersList(List<CustomerBean> mSuppliersList) {

  }



  @Override
  public void launchActivity(Intent intent) {
    // Throws on a null intent before starting the activity.
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and @OnClick handler after the superclass onCreate.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.ll_ck_brand, R.id.ll_ck_style, R.id.traceroute_rootview, R.id.iv_ck_sys, R.id.ll_ck_supplier, R.id.tv_default_color, R.id.tv_default_size, R.id.tv_perfect,
          R.id.tv_add_size, R.id.llt_show, R.id.ll_ck_number,R.id.llt_colour_size,R.id.ll_ck_stock,
            R.id.ll_ck_color,R.id.ll_ck_size})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      // Collapses or expands the colour block. The arrow is rotated 180° while collapsed.
      case R.id.ll_ck_color:  //颜色折叠/展开按钮
        if (ll_show_color.getVisibility() == View.VISIBLE){
          ll_show_color.setVisibility(View.GONE);
          iv_color.setRotation(180);
        }else {
          ll_show_color.setVisibility(View.VISIBLE);
          iv_color.setRotation(0);
        }
        break;

        // Same toggle for the size block.
        case R.id.ll_ck_size://尺码折叠/展开按钮
        if (ll_show_size.getVisibility() == View.VISIBLE){
          ll_show_size.setVisibility(View.GONE);
          iv_size.setRotation(180);
        }else {
          ll_show_size.setVisibility(View.VISIBLE);
          iv_size.setRotation(0);
        }
        break;
        case R.id.ll_ck_stock:  //点击-库存按钮
          // These arrays are only used to check that a colour and a size are chosen. Default mode
          // counts as one entry, and otherwise every ticked colour or size counts.
          JSONArray colorArray = new JSONArray();
          if (mTypeColor == 1) {
            colorArray.put(1_000_000_000);
          } else {

              for (DepotBean.ColorListBean colorListBean : mColorAdapter.getData()){
                if (colorListBean.isSelect()){
                  colorArray.put(colorListBean.getId());
                }
              }
          }
          JSONArray sizeArray = new JSONArray();

        if (mTypeSize == 1){
          sizeArray.put(1_000_000_000);
        }else {
          for (DepotBean.SizeParentListBean parentListBean : mDepotSize1Adapter.getData()){
            for (DepotBean.SizeParentListBean.SizeListBean sizeListBean:parentListBean.getSizeList()){
              if (sizeListBean.isSelect()){
                sizeArray.put(sizeListBean.getId());
              }

            }
          }
        }

        // Messages are checked in order, so nothing chosen gives the combined message rather than
        // the colour-only one.
        if (colorArray.length() == 0 && sizeArray.length() == 0){
                ToastTip.show(NewsDepotActivity.this,"请选择对应颜色和对应尺码");
          return;
        }
        if (colorArray.length() == 0){
                ToastTip.show(NewsDepotActivity.this,"请选择对应颜色");
          return;
        }
        if (sizeArray.length() == 0){
                ToastTip.show(NewsDepotActivity.this,"请选择对应尺码");
          return;
        }

        StockBean stockBean = new StockBean();
        List<StockBean.SizeParentListBean> sizeParentListBeans = new ArrayList<>();

        // Builds the colour × size grid with every quantity set to 0. With both defaults on, the
        // grid is one "均色" parent holding one "均码" size, and both use 1_000_000_000 as their id.
        if (mTypeColor == 1 && mTypeSize == 1){
          List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
          StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
          sizeListBean.setId(1_000_000_000);
          sizeListBean.setSizeName("均码");
          sizeListBean.setNum(0);

          sizeListBeans.add(sizeListBean);

          StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
          sizeParentListBean.setId(1_000_000_000);
          sizeParentListBean.setName("均色");
          sizeParentListBean.setNum(0);

          sizeParentListBean.setSizeList(sizeListBeans);
          sizeParentListBeans.add(sizeParentListBean);


        }else if (mTypeColor ==1){
          List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
          for (DepotBean.SizeParentListBean parentListBean : mDepotSize1Adapter.getData()){
            for (DepotBean.SizeParentListBean.SizeListBean sizeListBean1 : parentListBean.getSizeList()){
              if (sizeListBean1.isSelect()){
                StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                sizeListBean.setId(sizeListBean1.getId());
                sizeListBean.setSizeName(sizeListBean1.getSizeName());
                sizeListBean.setNum(0);

                sizeListBeans.add(sizeListBean);
              }

            }
          }

          StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
          sizeParentListBean.setId(1_000_000_000);
          sizeParentListBean.setName("均色");
          sizeParentListBean.setNum(0);
          sizeParentListBean.setSelect(false);
          sizeParentListBean.setSizeList(sizeListBeans);

          sizeParentListBeans.add(sizeParentListBean);
        }else if (mTypeSize == 1){
          // Default size while a size lock is on: a single "均码" parent lists the ticked colours as
          // its entries.
          if (lockSize){
            List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
            for (DepotBean.ColorListBean colorListBean : mColorAdapter.getData()){
              if (colorListBean.isSelect()){
                StockBean.SizeParentListBean.SizeListBean sizeListBean =  new StockBean.SizeParentListBean.SizeListBean();
                sizeListBean.setId(colorListBean.getId());
                sizeListBean.setSizeName(colorListBean.getColorName());

                sizeListBean.setNum(0);
                sizeListBeans.add(sizeListBean);
              }
            }
            StockBean.SizeParentListBean sizeParentListBean =  new StockBean.SizeParentListBean();
            sizeParentListBean.setId(1_000_000_000);
            sizeParentListBean.setName("均码");
            sizeParentListBean.setNum(0);
            sizeParentListBean.setSelect(false);

            sizeParentListBean.setSizeList(sizeListBeans);

            sizeParentListBeans.add(sizeParentListBean);

          }else {
            // Default size without a size lock: each ticked colour becomes its own parent with a
            // single "均码" entry.
            for (DepotBean.ColorListBean colorListBean : mColorAdapter.getData()){
              if (colorListBean.isSelect()){
                StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
                sizeParentListBean.setId(colorListBean.getId());
                sizeParentListBean.setName(colorListBean.getColorName());
                sizeParentListBean.setNum(0);
                sizeParentListBean.setSelect(false);
                List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
                StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                sizeListBean.setNum(0);
                sizeListBean.setId(1_000_000_000);
                sizeListBean.setSizeName("均码");
                sizeListBeans.add(sizeListBean);
                sizeParentListBean.setSizeList(sizeListBeans);

                sizeParentListBeans.add(sizeParentListBean);
              }
            }

          }
        }

        // No defaults: each ticked colour becomes a parent holding a copy of every ticked size.
        // For example, red and blue with S and M give two parents that each hold S and M at 0.
        if (mTypeColor == 0 && mTypeSize == 0){
          for (DepotBean.ColorListBean colorListBean : mColorAdapter.getData()){
            if (colorListBean.isSelect()){
              List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
              for (DepotBean.SizeParentListBean parentListBean : mDepotSize1Adapter.getData()){

                for (DepotBean.SizeParentListBean.SizeListBean sizeListBean1 : parentListBean.getSizeList()){
                  if (sizeListBean1.isSelect()){
                    StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();

                    sizeListBean.setId(sizeListBean1.getId());
                    sizeListBean.setSizeName(sizeListBean1.getSizeName());
                    sizeListBean.setNum(0);
                    sizeListBeans.add(sizeListBean);
                  }

                }
              }

              StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();

              sizeParentListBean.setId(colorListBean.getId());
              sizeParentListBean.setName(colorListBean.getColorName());
              sizeParentListBean.setNum(0);
              sizeParentListBean.setSelect(false);

              sizeParentListBean.setSizeList(sizeListBeans);

              sizeParentListBeans.add(sizeParentListBean);
            }
          }
        }
        stockBean.setSizeParentList(sizeParentListBeans);

                Intent intent = new Intent(NewsDepotActivity.this, InventoryActivity.class);

                // The stock screen receives the item number, the name, the tier-3 (retail) price,
                // both lock flags and the first image's local path, or "" when there are no
                // images.
                intent.putExtra("number",""+mEtItemNum.getText().toString());

                intent.putExtra("content",mEtGoodsName.getText().toString());

                intent.putExtra("price",""+mEtSanPrice.getText().toString());

                intent.putExtra("lockColor",lockColor);

                intent.putExtra("lockSize",lockSize);

                if (!selectList.isEmpty()){
                  intent.putExtra("img",selectList.get(0).getPath());
                }else {
                  intent.putExtra("img","");
                }

                List<InventoryBean> mInventoryBean = LitePal.findAll(InventoryBean.class);

                // With no saved inventory the freshly built grid goes to the stock screen as the
                // "data" extra. Otherwise the saved rows are merged with the new grid and written
                // back, and the intent in that branch carries no grid.
                if (mInventoryBean.isEmpty()){
                  intent.putExtra("data",stockBean);
                  ArmsUtils.startActivity(intent);
                }else {
                  for (InventoryBean inventoryBeans : mInventoryBean){

              // The saved row is first overwritten with an empty depot and number "0". The merged
              // grid is written to the same inventory_id at the end of the loop.
              InventoryBean inventoryBean3 = new InventoryBean();
              inventoryBean3.setDepot("");
              inventoryBean3.setNumber("0");
              inventoryBean3.updateAll("inventory_id = ?",""+inventoryBeans.getInventory_id());

                    Gson gson = new Gson();
                    // The saved grid is parsed from its JSON depot column and then adjusted in
                    // place, step by step, to match the current selection.
                    StockBean stockBean1 = gson.fromJson(inventoryBeans.getDepot(), StockBean.class);
                    // 比较点击界面的颜色对应的父类，是否没有 均色
                    if ( mTypeColor == 0 ){
                      // Outside default-colour mode, size entries named "均色" are dropped from the
                      // saved grid.
                      for (StockBean.SizeParentListBean parentListBeans : stockBean1.getSizeParentList()){

                        for (int j =0;j<parentListBeans.getSizeList().size();j++){

                          StockBean.SizeParentListBean.SizeListBean sizeListBeans = parentListBeans.getSizeList().get(j);
                          if (sizeListBeans.getSizeName().equals("均色")){
                            parentListBeans.getSizeList().remove(j);
                          }

                        }
                      }
                    }
                    // Outside default-size mode, entries named "均码" are dropped.
                    if ( mTypeSize == 0 ){
                      for (StockBean.SizeParentListBean parentListBeans : stockBean1.getSizeParentList()){

                        for (int j =0;j<parentListBeans.getSizeList().size();j++){

                          StockBean.SizeParentListBean.SizeListBean sizeListBeans = parentListBeans.getSizeList().get(j);
                          if (sizeListBeans.getSizeName().equals("均码")){
                            parentListBeans.getSizeList().remove(j);
                          }

                        }
                      }
                    }

                    // 比较 父类集合 并且判断颜色未选中 的话，删除本地
                    for (DepotBean.ColorListBean colorListBean : mColorAdapter.getData()){
                      // Parents whose id matches a colour that is no longer ticked are removed
                      // from the saved grid.
                      if (!colorListBean.isSelect()){
                        //删除未选中颜色对应的父类
                        for (int i=0;i<stockBean1.getSizeParentList().size();i++){
                          if (colorListBean.getId() == stockBean1.getSizeParentList().get(i).getId()){
                            stockBean1.getSizeParentList().remove(i);
                          }
                        }
                      }
                    }
                    // 遍历点击界面的颜色 是否有 新增加的颜色
                    for (int n = 0;n<stockBean.getSizeParentList().size();n++){
                      // Each parent in the new grid with no id match in the saved grid is copied
                      // in with its sizes at quantity 0. Newly ticked colours appear this way
                      // without losing saved quantities for the others.
                      boolean istrue = false;
                      //遍历本地库存
                      for (int j = 0;j< stockBean1.getSizeParentList().size();j++){
                        // 点击界面的父类id 对应找到 本地的父类id
                        if (stockBean.getSizeParentList().get(n).getId() == stockBean1.getSizeParentList().get(j).getId()){
                          istrue = true;
                        }

                      }
                      // 如果是false 说明没有对应的父类
                      if (!istrue){
                        List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
                        for (StockBean.SizeParentListBean.SizeListBean sizeListBean : stockBean.getSizeParentList().get(n).getSizeList()){
                          sizeListBeans.add(sizeListBean);

                        }
                        StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
                        sizeParentListBean.setId(stockBean.getSizeParentList().get(n).getId());
                        sizeParentListBean.setName(stockBean.getSizeParentList().get(n).getName());
                        sizeParentListBean.setNum(0);
                        sizeParentListBean.setSizeList(sizeListBeans);
                        stockBean1.getSizeParentList().add(sizeParentListBean);
                      }
                    }
                    //先遍历 点击界面的 尺码父类
                    for (DepotBean.SizeParentListBean parentListBeans : mDepotSize1Adapter.getData()){
                      //再遍历点击界面的 尺码 子类
                      for (DepotBean.SizeParentListBean.SizeListBean sizeListBeans : parentListBeans.getSizeList()){
                        // Sizes that are no longer ticked are removed from every saved parent by
                        // id.
                        if (!sizeListBeans.isSelect()){
                          //排除掉 未选中的，
                          for (int l=0;l<stockBean1.getSizeParentList().size();l++){
                            List<StockBean.SizeParentListBean.SizeListBean> sizeListBeanList = stockBean1.getSizeParentList().get(l).getSizeList();
                            for (int m=0;m<sizeListBeanList.size();m++){
                              if (sizeListBeans.getId() == sizeListBeanList.get(m).getId()){
                                sizeListBeanList.remove(m);
                              }
                            }
                          }

                        }

                      }

                    }

                    // 过滤出全部已经选中的 尺码集合  sizeListBeanList2
                    List<StockBean.SizeParentListBean.SizeListBean> sizeListBeanList2 = new ArrayList<>();
                    // Collects every ticked size, at quantity 0, to compare against each saved
                    // parent.
                    for (DepotBean.SizeParentListBean parentListBeans : mDepotSize1Adapter.getData()){

                      for (DepotBean.SizeParentListBean.SizeListBean sizeListBeans : parentListBeans.getSizeList()){
                        if (sizeListBeans.isSelect()){
                          StockBean.SizeParentListBean.SizeListBean sizeListBean =  new StockBean.SizeParentListBean.SizeListBean();
                          sizeListBean.setSizeName(sizeListBeans.getSizeName());
                          sizeListBean.setNum(0);
                          sizeListBean.setId(sizeListBeans.getId());
                          sizeListBeanList2.add(sizeListBean);
                        }
                      }
                    }

                    //遍历本地库存
                    for (StockBean.SizeParentListBean parentListBeans : stockBean1.getSizeParentList()){
                      // 点击界面的全部已经选中的 尺码集合 与 本地的比较，找出不同的数据
                      List<StockBean.SizeParentListBean.SizeListBean> sizeListBeanList3 = getDistinctSetUnion1(sizeListBeanList2,parentListBeans.getSizeList());

                      // Sizes ticked but missing from this parent are appended, so each parent
                      // ends with saved quantities for kept sizes and 0 for new ones.
                      sizeListBeanList3.forEach(sizeListBean -> {

                        StockBean.SizeParentListBean.SizeListBean sizeListBean1 = new StockBean.SizeParentListBean.SizeListBean();
                        sizeListBean1.setSizeName(sizeListBean.getSizeName());
                        sizeListBean1.setNum(sizeListBean.getNum());
                        sizeListBean1.setId(sizeListBean.getId());
                        parentListBeans.getSizeList().add(sizeListBean1);
                      });

                    }



                    // The final grid keeps only the saved parents whose id appears in the new
                    // grid, in the new grid's order, each with its saved size list and quantities.
                    StockBean stockBean2 = new StockBean();

                    List<StockBean.SizeParentListBean> sizeParentListBeans2 =  new ArrayList<>();

                    List<StockBean.SizeParentListBean> mSizeParentList = stockBean.getSizeParentList();//点击随机生成的库存界面的数据
                    List<StockBean.SizeParentListBean> lSizeParentList = stockBean1.getSizeParentList();//本地库存数据

                    StockBean.SizeParentListBean sizeParentListBean = null;
                    for (StockBean.SizeParentListBean mSizeParentListBean : mSizeParentList){

                      sizeParentListBean = new StockBean.SizeParentListBean();
                      for (StockBean.SizeParentListBean lSizeParentListBean : lSizeParentList){

                        if (mSizeParentListBean.getId() == lSizeParentListBean.getId()){

                          int sum = 0;
                          for (StockBean.SizeParentListBean.SizeListBean sizeListBeans2 : lSizeParentListBean.getSizeList()){

                            if (sizeListBeans2.getNum()!=0){
                              sum+=sizeListBeans2.getNum();
                            }

                          }

                          sizeParentListBean.setId(mSizeParentListBean.getId());
                          sizeParentListBean.setName(mSizeParentListBean.getName());
                          sizeParentListBean.setSizeList(lSizeParentListBean.getSizeList());

                          sizeParentListBeans2.add(sizeParentListBean);
                        }

                      }


                    }


                    stockBean2.setSizeParentList(sizeParentListBeans2);

                    // The merged grid is stored as JSON in the same inventory row, and the stock
                    // screen opens after every row is processed.
                    inventoryBean3.setDepot(new Gson().toJson(stockBean2));

                    inventoryBean3.updateAll("inventory_id = ?",""+inventoryBeans.getInventory_id());
              }
                  ArmsUtils.startActivity(intent);
                }



        break;
        case R.id.llt_colour_size:  //颜色尺码界面点击
          // Opens the colour/size chooser in add mode with goods id "0". When this screen resumes,
          // onResume rebuilds both grids from the colour and size tables.
          Intent intent2 = new Intent(NewsDepotActivity.this, SelectColourSizeActivity.class);
          intent2.putExtra("stop_type", "add"); //带参数进入界面 add新增
          intent2.putExtra("goods_id", "0");
          startActivity(intent2);
        break;
      case R.id.ll_ck_brand://商品品牌
        // Request code 10 is matched in onActivityResult to read the chosen brand.
        DepotPropertyActivity.open(this, "brand", 10);
        break;

      case R.id.ll_ck_number://销售单位
        // Request code 20 is matched in onActivityResult to read the chosen sales unit.
        DepotPropertyActivity.open(this, "number", 20);
        break;
      case R.id.traceroute_rootview://布局点击 更多
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        break;
      case R.id.ll_ck_style://商品分类
        // The category screen's result arrives through the "categoryId" and "categoryName"
        // preferences that onResume reads.
        ArmsUtils.startActivity(DepotCategoryActivity.class);
        break;
      case R.id.ll_ck_supplier://商品供应商
        // Opens the supplier screen. onResume shows the "supplier_name" preference, and subGoods
        // prefers the "supplier_id" preference.
        ArmsUtils.startActivity(SupplierActivity.class);
        break;
      case R.id.iv_ck_sys:   //装换二维码/条形码
        KLog.e("1111");
        // Starts the camera scanner after the permission check. Its result comes back to
        // onActivityResult.
        go_SendCode();
        break;
      case R.id.tv_default_color://默认颜色
        // Toggles default-colour mode. Either way every colour is unticked, so default mode and
        // specific colours never coexist.
        if (mTypeColor == 0) {
          mTypeColor = 1;
          mIvDefaultColor.setVisibility(View.VISIBLE);
          mTvDefaultColor.setTextColor(getResources().getColor(R.color.colorAccent));
          mTvDefaultColor.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
        } else {
          setTvDefaultColor();
        }
        for (DepotBean.ColorListBean colorListBean : mColorAdapter.getData()) {
          colorListBean.setSelect(false);
        }
        mColorAdapter.notifyDataSetChanged();

        break;
      case R.id.tv_default_size: //默认尺码
        // Toggles default-size mode and unticks every size in every group, then refreshes the
        // group list.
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
        mDepotSize1Adapter.notifyDataSetChanged();

        break;
      case R.id.tv_add_size:  //添加尺码
        // Opens the popup for a new size group, which is handled as action 9.
        initPop(9,"");
        break;
      case R.id.llt_show: //显示更多按钮
        // Expands or collapses the detail section. After expanding, the scroll is posted so it
        // runs once layout has measured the revealed content.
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

      case R.id.tv_perfect: //完成
        // Same submit path as the top-bar button: validate, turn blank prices into "0.00", then
        // submit or upload images first.
        if (!ck()){
          return;
        }

        mTagPrice = mEtTagPrice.getText().toString().equals("") ? "0.00" : mEtTagPrice.getText().toString();
        mYiRebate = mEtYiRebate.getText().toString().equals("") ? "0.00" : mEtYiRebate.getText().toString();
        mYiPrice = mEtYiPrice.getText().toString().equals("") ? "0.00" : mEtYiPrice.getText().toString();
        mErRebate = mEtErRebate.getText().toString().equals("") ? "0.00" : mEtErRebate.getText().toString();
        mErPrice = mEtErPrice.getText().toString().equals("") ? "0.00" : mEtErPrice.getText().toString();
        mSanRebate = mEtSanRebate.getText().toString().equals("") ? "0.00" : mEtSanRebate.getText().toString();
        mSanPrice = mEtSanPrice.getText().toString().equals("") ? "0.00" : mEtSanPrice.getText().toString();
        mCostPrice = !mEtCost.getText().toString().equals("") ? mEtCost.getText().toString() : "0.00";

        if (selectList.isEmpty()) {
          subGoods("", "");
        } else {
          mPresenter.uploadImg(selectList);
        }

        break;
    }
  }

  //调用摄像头
  private void go_SendCode() {
    // Asks for the camera permission and opens the scanner only when it is granted. A denial does
    // nothing. The scanned code returns through onActivityResult under ScanCodeConfig.QUESTCODE
    // and fills the barcode field.
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
            .subscribe(new Observer<Permission>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(Permission permission) {
                if (permission.granted) {
                  ScanCodeConfig.create(NewsDepotActivity.this)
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
                          .setScanDuration(3000)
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

  public List<StockBean.SizeParentListBean.SizeListBean> getDistinctSetUnion1(List<StockBean.SizeParentListBean.SizeListBean> listA, List<StockBean.SizeParentListBean.SizeListBean> listB) {
    // Returns the entries of listA that listB does not contain, in listA's order. contains relies
    // on SizeListBean.equals, so what counts as present depends on that class. With A = [S, M] and
    // B = [S], where the S entries are equal, the result is [M].
    List<StockBean.SizeParentListBean.SizeListBean> result = listA.stream().filter(pubA -> !listB.contains(pubA)).collect(Collectors.toList());
    return result;
}

  @Override
  public void loadData(DepotBean mDepotBean) {

    // The colour list is copied and the "+新增" entry, with id 0, is appended last. initColor's
    // click handler treats the last position as add.
    mColorListBeans = new ArrayList<>(mDepotBean.getColorList());
    mColorListBeans.add(new DepotBean.ColorListBean(0, "+新增", false));
    mColorAdapter.setNewData(mColorListBeans);

    // Sizes keep the bean's own list. loadNewSizeGroup later appends new groups to this list.
    mSizeParentList = mDepotBean.getSizeParentList();
    mDepotSize1Adapter.setNewData(mSizeParentList);
  }

  @Override
  public void loadNewColor(int id, String colorName) {
    // The new colour goes in at the position where "+新增" was tapped. With three colours and add at
    // index 3, the colour lands at 3 and add moves to 4.
    mDepotPopup.dismiss();
    mColorListBeans.add(mPositionColor, new DepotBean.ColorListBean(id, colorName, false));
    mColorAdapter.notifyItemInserted(mPositionColor);
  }

  @Override
  public void loadEditColor(String colorName) {
    // Renames the colour at the position saved by the long-press.
    mDepotPopup.dismiss();
    mColorAdapter.getData().get(mPositionColor).setColorName(colorName);
    mColorAdapter.notifyItemChanged(mPositionColor);
  }

  @Override
  public void loadDelColor() {
    // Removes the colour at the position saved by the long-press once the presenter reports the
    // deletion.
    mColorAdapter.remove(mPositionColor);
  }

  @Override
  public void loadNewSize(int sizeId, int sizeGroupId, String sizeName) {
    mDepotPopup.dismiss();
    // Inserts into the cached group at the tapped add position, so the add entry moves one place
    // right.
    mSizeListBeans.add(mPositionSize, new DepotBean.SizeParentListBean.SizeListBean(sizeId, sizeGroupId, sizeName, false));
    mDepotSize2Adapter.notifyItemInserted(mPositionSize);
  }

  @Override
  public void loadEditSize(String sizeName) {
    mDepotPopup.dismiss();
    // Renames the size at the position saved by the long-press, inside the cached group.
    mDepotSize2Adapter.getData().get(mPositionSize).setSizeName(sizeName);
    mDepotSize2Adapter.notifyItemChanged(mPositionSize);
  }

  @Override
  public void loadDelSize() {
    // When the cached group holds exactly two entries, the whole group row at mPositionSize1 is
    // removed instead of the single entry.
    if (mDepotSize2Adapter.getData().size() == 2) {
      mDepotSize1Adapter.remove(mPositionSize1);
    } else {
      mDepotSize2Adapter.remove(mPositionSize);
    }
  }

  @Override
  public void loadNewSizeGroup(List<DepotColorBean> mSizeNewList) {

    // Every size the presenter returns becomes an unticked entry in one new group, appended at the
    // end of the group list.
    List<DepotBean.SizeParentListBean.SizeListBean> mList = new ArrayList<>();
    for (DepotColorBean depotColorBean : mSizeNewList) {
      mList.add(new DepotBean.SizeParentListBean.SizeListBean(depotColorBean.getId(), depotColorBean.getSizeGroupId(), depotColorBean.getSizeName(), false));
    }

    DepotBean.SizeParentListBean sizeParentListBean = new DepotBean.SizeParentListBean();
    sizeParentListBean.setSizeList(mList);
    mSizeParentList.add(sizeParentListBean);
    mDepotSize1Adapter.notifyItemInserted(mSizeParentList.size() - 1);

  }

  @Override
  public void loadSearchList(List<String> mPageList) {
    // Each returned name is wrapped in a CustomerBean with zero ids, only so the shared row layout
    // can display it. The dropdown opens below the name field, shifted 40 px left. An empty result
    // closes it.
    if (!mPageList.isEmpty()) {
      List<CustomerBean> mSearchList = new ArrayList<>();
      for (String s : mPageList) {
        mSearchList.add(new CustomerBean(0, 0, s));
      }
      mGoodsSearch.setNewData(mSearchList);
      mShowAsDropDown.showAsDropDown(mEtGoodsName, -40, 0);
    } else {
      if (mShowAsDropDown != null) {
        mShowAsDropDown.dissmiss();
      }
    }

  }


  @Override
  public void loadImgList(List<String> mPageList) {
    // The first uploaded URL is the main image and the whole list is sent as a JSON array string.
    // The list must hold at least one entry.
    subGoods(mPageList.get(0), JSON.toJSONString(mPageList));
  }

  @Override
  public void loadGoodsNum(String num) {
    // Caches the number for later checkbox toggles and places the cursor at its end.
    mNum = num;
    mEtItemNum.setText(num);
    mEtItemNum.setSelection(num.length());
  }

  private void showDialog(String str) {
    // Choice 0 opens the rename popup pre-filled with the name (action 11 or 22). Choice 1 asks
    // the presenter to delete by the saved id, and the result comes back in loadDelColor or
    // loadDelSize.
    String[] items = new String[]{"修改", "删除"};
    QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
    builder
            .addItems(items, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                  case 0:
                    if (mTypeLong == 1) {
                      initPop(11, str);
                    } else {
                      initPop(22, str);
                    }
                    break;
                  case 1:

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


  private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
    @Override
    public void onAddPicClick() {

      // The gallery opens only when every storage permission is granted. Its maximum is the
      // remaining slots: with imgCount 3 and one image chosen, up to 2 more can be picked.
      XXPermissions.with(NewsDepotActivity.this)
              .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
              .request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                  if (isAll) {
                    PictureSelector.create(NewsDepotActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_wx_style)
                            .maxSelectNum(imgCount-selectList.size())
                            .minSelectNum(1)  // 最小选择数量
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE) // 多选
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isGif(false)
                            .enableCrop(false)
                            .scaleEnabled(true)
                            .rotateEnabled(false)
                            .imageFormat(".png")
                            .withAspectRatio(3, 3)
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                  } else {
                    ToastTip.show(NewsDepotActivity.this, "获取权限失败,无法上传图片");
                  }
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                  // When quick is true the permission settings screen is opened, because the
                  // request cannot prompt again. Otherwise only a message is shown.
                  if (quick) {
                    XXPermissions.startPermissionActivity(NewsDepotActivity.this, denied);
                    ToastTip.show(NewsDepotActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                  } else {
                    ToastTip.show(NewsDepotActivity.this, "获取权限失败,无法上传图片");
                  }
                }
              });
    }

    @Override
    public void onDel(int position, String value) {

    }

    @Override
    public void onIsBlank(List<LocalMedia> list) {

    }
  };

  /**
   * Image limit used by the picker and the grid. It starts at 1 and is replaced by loadImageCount.
   */
  private int imgCount=1;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    KLog.e(requestCode);
    KLog.e(resultCode);
    // Results are handled only when the launched screen returned RESULT_OK. Cancelled pickers
    // leave every field unchanged.
    if (RESULT_OK == resultCode) {
      switch (requestCode) {
        // The request codes match those used when starting the screens: PictureConfig.CHOOSE_REQUEST is the image picker,
        // and 10 and 20 are the brand and unit pickers.
        case ScanCodeConfig.QUESTCODE:
          // 返回的二维码信息
          Bundle bundle = data.getExtras();
          // The scanner returns its text under the "code" key, and it replaces the barcode field.
          if (bundle != null) {
            String code = bundle.getString("code");
            mEtNum.setText(code);
          }
          break;
        case PictureConfig.CHOOSE_REQUEST:
        //相册
          selectList.addAll(PictureSelector.obtainMultipleResult(data));
          for (LocalMedia media : selectList) {
            KLog.e(media.getPath());
          }

          mAdapter.setList(selectList);
          mAdapter.notifyDataSetChanged();

          break;

          case 10:
            // An attribute id of 0 means none and is stored as an empty string. The returned name
            // is shown as given.
            int brand_id = data.getIntExtra("attribute_id", 0);
            if (brand_id != 0){
              mBrand_id = brand_id + "";
            }else {
              mBrand_id = "";
            }
            mTvBrand.setText(data.getStringExtra("attribute_name"));
            break;
          case 20:
            // Same handling for the sales unit: 0 becomes "", and any other id is kept as text.
            int unit_id = data.getIntExtra("attribute_id", 0);
            if (unit_id != 0){
              mUnitId = unit_id + "";
            }else {
              mUnitId = "";
            }
            mTvNumber.setText(data.getStringExtra("attribute_name"));
            break;
      }
    }

  }


  @Override
  protected void onResume() {
    super.onResume();
    // Scan forwarding resumes. The category ids are reset first so that a category cleared
    // elsewhere does not survive here.
    show_activity_status = true;
    categoryLevel1Id ="";
    categoryLevel2Id ="";
    categoryLevel3Id ="";
    String QRcode = RxSPTool.getString(NewsDepotActivity.this,"QRcode");
    // A "QRcode" value left in preferences fills the barcode field with the cursor at its end.
    if (!QRcode.isEmpty()){
      mEtNum.setText(QRcode);
      mEtNum.setSelection(QRcode.length());
    }
    String categoryId = RxSPTool.getString(NewsDepotActivity.this,"categoryId");
    if (!categoryId.isEmpty()){
      // Splits the "categoryId" preference on "-". For example "3-17" gives level 1 "3" and level
      // 2 "17", and level 3 stays "". A value with more than three parts leaves all three empty.
      String[] ids = categoryId.split("-");

      if (ids.length == 1){
        categoryLevel1Id = ids[0];
      }
      if (ids.length == 2){
        categoryLevel1Id = ids[0];
        categoryLevel2Id = ids[1];
      }
      if (ids.length == 3){
        categoryLevel1Id = ids[0];
        categoryLevel2Id = ids[1];
        categoryLevel3Id = ids[2];
      }
    }

    String categoryName = RxSPTool.getString(NewsDepotActivity.this,"categoryName");

    // The category label changes only when a name is saved, so an empty value keeps the current
    // text.
    if (!categoryName.isEmpty()){
      mTvStyle.setText(categoryName);
    }

      // Sums every non-zero quantity across the inventory rows with status 1. Two rows holding 2
      // and 3 pieces show "5".
      List<InventoryBean> mInventoryBean = LitePal
              .where("status = ?", "1")
              .find(InventoryBean.class);
      KLog.e(mInventoryBean.toString());
      int k = 0;
      if (!mInventoryBean.isEmpty()){
        for (InventoryBean inventoryBean : mInventoryBean){
          if (inventoryBean.isStatus()){
            Gson gson = new Gson();
            StockBean stockBean1 = gson.fromJson(inventoryBean.getDepot(), StockBean.class);

            for (StockBean.SizeParentListBean sizeParentListBeans :  stockBean1.getSizeParentList()){
              for (StockBean.SizeParentListBean.SizeListBean sizeListBeans : sizeParentListBeans.getSizeList()){
                if (sizeListBeans.getNum()!=0){
                  k+= sizeListBeans.getNum();
                }
              }

            }
          }

        }

      }

        mTvStock.setText(k+"");



    // A "goods_copy" flag of "1" clears images, item number, name, barcode and the auto-number
    // state. The flag is then written back as "0", so the reset happens once per flag.
    if (RxSPTool.getString(NewsDepotActivity.this,"goods_copy").equals("1")){
      selectList.clear();
      mAdapter.setList(selectList);
      mAdapter.notifyDataSetChanged();
      mEtItemNum.setText("");
      mEtGoodsName.setText("");
      mEtNum.setText("");
      mCbSelfEdited.setChecked(false);
      mNum = "";
    }
    RxSPTool.putString(NewsDepotActivity.this,"goods_copy","0");



    String supplier_name = RxSPTool.getString(NewsDepotActivity.this,"supplier_name");

    // Shows the saved supplier name, or "默认无" when none is saved.
    if (supplier_name != null && !TextUtils.isEmpty(supplier_name)){
      mTvSupplier.setText(supplier_name);
    }else {
      mTvSupplier.setText("默认无");
    }


    // The title reads "已选" when at least one check-status row has ck_status 1, and "未选" otherwise.
    int type = LitePal.where("ck_status = ?","1").count(TabCkStatusBean.class);
    if (type > 0){
      tv_title.setText("已选");
    }else {
      tv_title.setText("未选");
    }

    // The colours and sizes picked in 颜色尺码 (the tables addGoods sends) fill the colour and size
    // grids, ticked, so the stock row (ll_ck_stock) builds its grid from them.
    DepotBean picked = new DepotBean();
    // The grids are rebuilt from the colour and size tables on every resume, with every entry
    // ticked. Ticks changed before leaving the screen are reset. All sizes go into one group with
    // group id 0, and loadData adds "+新增" to the colours.
    picked.setColorList(new ArrayList<>());
    for (TabColourBean colour : LitePal.findAll(TabColourBean.class)) {
      picked.getColorList().add(new DepotBean.ColorListBean(colour.getId(), colour.getColour_name(), true));
    }
    DepotBean.SizeParentListBean sizes = new DepotBean.SizeParentListBean();
    sizes.setSizeList(new ArrayList<>());
    for (TabSizeBean size : LitePal.findAll(TabSizeBean.class)) {
      sizes.getSizeList().add(new DepotBean.SizeParentListBean.SizeListBean(size.getId(), 0, size.getSize_name(), true));
    }
    picked.setSizeParentList(new ArrayList<>());
    picked.getSizeParentList().add(sizes);
    loadData(picked);

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Removes the category keys so the next visit to this screen starts without a category.
    RxSPTool.remove(NewsDepotActivity.this,"categoryId");
    RxSPTool.remove(NewsDepotActivity.this,"categoryName");

  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops scan results from filling this form while another screen is in front.
    show_activity_status = false;
  }

  private boolean ck() {

    // The item-number checks apply only when the number is typed by hand. It must be non-empty, at
    // most 20 characters, and made of letters, digits and "-". "AB-12" passes and "AB_12" fails.
    if (!isGoodsNoAuto) { //判断是商品货号是否自己填写
      if (TextUtils.isEmpty(mEtItemNum.getText().toString())) {
        ToastTip.show(NewsDepotActivity.this, "请输入货号");
        return false;
      }
      if (mEtItemNum.getText().toString().length() > 20) {
        ToastTip.show(NewsDepotActivity.this, "商品货号不能超过20个字符");
        return false;
      }
      if (!mEtItemNum.getText().toString().matches("^[0-9a-zA-Z-]+$")) {
        ToastTip.show(NewsDepotActivity.this, "商品货号只能包含数字、字母和\"-\"");
        return false;
      }
    }

    // The name is required and limited to 12 characters.
    if (TextUtils.isEmpty(mEtGoodsName.getText().toString())) {
      ToastTip.show(NewsDepotActivity.this, "请输入商品名称");
      return false;
    }
    if (mEtGoodsName.getText().toString().length() > 12) {
      ToastTip.show(NewsDepotActivity.this, "商品名称不能超过12个字符");
      return false;
    }


    // The barcode is optional but limited to 50 characters.
    if (mEtNum.getText().toString().length() > 50) {
      ToastTip.show(NewsDepotActivity.this, "商品条形码不能超过50个字符");
      return false;
    }
    // The tier-3 price is the required retail price.
    if (TextUtils.isEmpty(mEtSanPrice.getText().toString())) {
      ToastTip.show(NewsDepotActivity.this, "请输入零售价");
      return false;
    }

    // At least one colour row and one size row must exist in the local tables. These are the same
    // tables the grids are rebuilt from in onResume.
    List<TabColourBean> mColourBean = LitePal.findAll(TabColourBean.class);
    if (mColourBean.isEmpty()) {
      ToastTip.show(NewsDepotActivity.this, "请添加颜色信息");
      return false;
    }

    List<TabSizeBean> mSizeBean = LitePal.findAll(TabSizeBean.class);
    if (mSizeBean.isEmpty()) {
      ToastTip.show(NewsDepotActivity.this, "请添加尺码信息");
      return false;
    }


    return true;
  }

  public void onScanSuccess(String result) {

    // Empty results are ignored. Otherwise the code is stored and message 0 is posted, so the
    // barcode field is written by the handler.
    if (!result.isEmpty()){
      mBarcode = result;
      mHandler.obtainMessage(0).sendToTarget();
    }
  }
  /**
   * Created with the activity, so it runs on the main thread's looper. Message 0 writes mBarcode
   * into the barcode field and moves the cursor to its end.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      KLog.e(msg.what);
      switch (msg.what) {
        case 0:
          mEtNum.setText(mBarcode);
          mEtNum.setSelection(mBarcode.length());
          break;
      }
    }
  };
}
