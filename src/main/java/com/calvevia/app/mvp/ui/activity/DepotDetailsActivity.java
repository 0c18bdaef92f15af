/*
 * Shows one product's stock details, fetched by id through the presenter. loadData fills the text,
 * price and lock fields and an image banner, then initTab parses the raw response again to build
 * color-by-size stock grids, one tab per warehouse. The loaded DataBean is kept in mData_res and
 * shared by the edit button, image sharing and the change-history popups. Authority codes from
 * BaseActivity.getAuthority decide which buttons and prices show. A "purchase_edit" preference
 * lets onResume reload after another screen sets it to "1", and loadData resets it to "0".
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.entity.LocalMedia;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerListener;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerDepotDetailsComponent;
import com.calvevia.app.di.module.DepotDetailsModule;
import com.calvevia.app.mvp.contract.DepotDetailsContract;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;
import com.calvevia.app.mvp.model.bean.DepotTabBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.presenter.DepotDetailsPresenter;
import com.calvevia.app.mvp.ui.adapter.CustomViewHolder2;
import com.calvevia.app.mvp.ui.adapter.TabAdapter;
import com.calvevia.app.utils.JSONUtil;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.DepotRecordPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * MVP view for the detail page: the presenter calls back loadData with the bean and the raw
 * response text, and loadRecordData with one price's change history.
 */
public class DepotDetailsActivity extends BaseActivity<DepotDetailsPresenter> implements DepotDetailsContract.View {
    @BindView(R.id.topbar)  QMUITopBar mTopbar;
    @BindView(R.id.banner)  Banner mBanner;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_brand)    TextView mTvBrand;
    @BindView(R.id.tv_item_no)  TextView mTvItemNo;
    @BindView(R.id.tv_code_no)  TextView mTvCodeNo;
    @BindView(R.id.tv_category) TextView mTvCategory;
    @BindView(R.id.tv_supplier) TextView mTvSupplier;
    @BindView(R.id.rl_single)   RelativeLayout rl_single;
    @BindView(R.id.mTab_single) RecyclerView mTab_single;
    @BindView(R.id.rl_all)  RelativeLayout rl_all;
    @BindView(R.id.mTab_all)    RecyclerView mTab_all;
    @BindView(R.id.tv_price1)   TextView mTvPrice1;
    @BindView(R.id.tv_price2)   TextView mTvPrice2;
    @BindView(R.id.tv_price3)   TextView mTvPrice3;
    @BindView(R.id.tv_price4)   TextView mTvPrice4;
    @BindView(R.id.tv_price5)   TextView mTvPrice5;
    @BindView(R.id.tv_unit) TextView mTvUnit;
    @BindView(R.id.tv_purview1) TextView mTvPurview1;
    @BindView(R.id.tv_purview2) TextView mTvPurview2;
    @BindView(R.id.tv_purview3) TextView mTvPurview3;
    @BindView(R.id.tv_stock)    TextView mTvStock;
    @BindView(R.id.scrollView)  ScrollView mScrollView;
    @BindView(R.id.llt_ck_depot_show)   LinearLayout llt_ck_depot_show;
    @BindView(R.id.iv_up)   ImageView iv_up;
    @BindView(R.id.ll_ck_operating) LinearLayout mLlCkOperating;
    @BindView(R.id.ll_ck_del)   LinearLayout ll_ck_del;
    @BindView(R.id.llt_prcie)   LinearLayout llt_prcie;
    @BindView(R.id.ll_chengben) LinearLayout ll_chengben;
    @BindView(R.id.tv_ck_edit1) TextView tv_ck_edit1;
    @BindView(R.id.tv_ck_edit2) TextView tv_ck_edit2;
    @BindView(R.id.tv_ck_edit3) TextView tv_ck_edit3;
    @BindView(R.id.tv_ck_edit4) TextView tv_ck_edit4;
    @BindView(R.id.tv_ck_edit5) TextView tv_ck_edit5;
    @BindView(R.id.tv_depot_title)  TextView tv_depot_title;
    /**
     * Product id from the launching intent; it is passed to every presenter call and to the edit
     * and operating screens.
     */
    private String mId;
    /**
     * Last loaded product data; it is null until loadData first runs, so the edit button and
     * saveImg return early before then.
     */
    private DepotDetailsBean.DataBean mData_res;
    /**
     * Share board built by shareImageLocal; it is replaced on each share.
     */
    private ShareAction mShareAction;
    /**
     * Launch type from the intent; "1" hides the edit button and the delete row, and the value is
     * also handed to both TabAdapters.
     */
    private String mType;
    /**
     * Label of the price whose history was last requested; onViewClicked sets it before calling
     * getDepotRecord and loadRecordData reads it, so it must be set before the response arrives.
     */
    private String mTitle;

    /**
     * Launches this screen with the product id and type extras read in initData; type must not be
     * null, because initData calls equals on it.
     */
    public static void open(Activity launchActivity, String id, String type) {
        Intent intent = new Intent(launchActivity, DepotDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        launchActivity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this view in the module and injects mPresenter; this
        // must run before initData uses the presenter.
        DaggerDepotDetailsComponent
                .builder()
                .appComponent(appComponent)
                .depotDetailsModule(new DepotDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "商品详情");
        // Authority string: "ALL" grants everything, and otherwise single codes are found with
        // contains, so "1302" enables edit and delete.
        String claim = getAuthority(this);
        String[] strings = {"type = ?", "商品-详情"};
        // Removes locally stored TransferBean rows tagged "商品-详情", the same tag the grid clicks
        // store as "text_type" before opening the quantity screen.
        LitePal.deleteAll(TransferBean.class, strings);
        mId = getIntent().getStringExtra("id");
        // The edit button starts hidden. It shows for "1302" or "ALL" and is hidden again when
        // type is "1", so type "1" overrides authority.
        Button button = mTopbar.addRightTextButton("编辑", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14.0f);

        button.setOnClickListener(v -> {
            // Taps before the first load do nothing, because no product data exists yet.
            if (mData_res == null) {
                return;
            }
            // Opens the edit screen with "1" for a product not yet completed and "0" for a
            // completed one.
            if (!mData_res.isPerfectGoods()) {//是否完善商品(true-是,false-否)
                NewsDepotEditActivity.open(this, mId, "1");
            } else {
                NewsDepotEditActivity.open(this, mId, "0");
            }
        });
        button.setVisibility(View.GONE);

        // The delete row follows the same rule as the edit button.
        if (claim.contains("1302") || claim.equals("ALL")) {
            button.setVisibility(View.VISIBLE);
            ll_ck_del.setVisibility(View.VISIBLE);
        }

        mType = getIntent().getStringExtra("type");
        if (mType.equals("1")) {
            button.setVisibility(View.GONE);
            ll_ck_del.setVisibility(View.GONE);
        }


        // Starts the first load; the result comes back through loadData.
        mPresenter.getDepotDetails(mId);
    }

    /**
     * Loads the main image URL as a Bitmap with Glide and passes it to saveToSystemGallery under
     * the name goodsNo-id.jpg, e.g. "A001-42.jpg". Nothing happens here until the bitmap is ready,
     * and a failed load has no handler.
     */
    private void saveImg() {
        if (mData_res == null) {
            return;
        }
        String goodsImg = mData_res.getGoodsMainImg();
        String img_name = mData_res.getGoodsNo() + "-" + mData_res.getId() + ".jpg";
        Glide.with(this)
                .asBitmap()
                .load(goodsImg)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        KLog.e("SimpleTarget");
                        saveToSystemGallery(bitmap, img_name);
                    }
                });
    }

    /**
     * Works in the app's external files directory under img/. If a file with this name already
     * exists it is shared as is without re-encoding, so the first saved copy for a goodsNo-id pair
     * is reused on later shares. Otherwise the bitmap is written as JPEG at quality 90 and then
     * shared. An IOException is printed and nothing is shared.
     */
    public void saveToSystemGallery(Bitmap bmp, String img_name) {
        try {
            String mdir = getExternalFilesDir(null).getAbsolutePath() + "/img/";
            KLog.e(mdir);
            File file = new File(mdir);
            // 如果保存图片的目录不存在，就创建，不创建是存不了照片的
            if (!file.exists()) {
                // mkdirs also creates missing parent folders, and its result is not checked.
                file.mkdirs();
            }
            // The same path is checked here and rebuilt below, so the existence test and the
            // shared file always agree on the name.
            if (fileIsExists(mdir + img_name)) {
                File file1 = new File(mdir + img_name);
                shareImageLocal(file1);
            } else {
                File file1 = new File(mdir, img_name);
                FileOutputStream fos = new FileOutputStream(file1);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                File file2 = new File(mdir + img_name);
                shareImageLocal(file2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a share board that lists only WeChat and WeChat Moments. Tapping a platform builds a
     * second ShareAction that uses the file as both image and thumbnail and shares straight to
     * that platform. Errors are only logged, and start, result and cancel are ignored.
     */
    public void shareImageLocal(File file) {
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMImage image = new UMImage(DepotDetailsActivity.this, file);
                        UMImage thumb = new UMImage(DepotDetailsActivity.this, file);
                        image.setThumb(thumb);
                        new ShareAction(DepotDetailsActivity.this).withMedia(image).setPlatform(share_media).setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                KLog.e(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                            }
                        }).share();
                    }
                });
        // Shows the board; nothing is shared until the user picks a platform.
        mShareAction.open();
    }

    /**
     * Returns true only when the path exists; any exception thrown during the check counts as
     * missing.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout id that the base class inflates for this screen.
        return R.layout.activity_depot_details;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before a snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here instead of being started.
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
        // Binds the @BindView fields and the @OnClick handler to the inflated layout; view fields
        // stay null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    public void loadData(DepotDetailsBean depotDetailsBean, String value) {
        // Replaces the cached data, so later edit, share and record actions use the newest load.
        mData_res = depotDetailsBean.getData();

        // goodsImgs holds a JSON array of URL strings. When it is empty, a list with one empty
        // string is used, so the banner still has one page.
        if (!TextUtils.isEmpty(mData_res.getGoodsImgs())) {
            List<String> imgs = JSONArray.parseArray(mData_res.getGoodsImgs(), String.class);
            initBanner(imgs);
        } else {
            List<String> imgs = new ArrayList<>();
            imgs.add("");
            initBanner(imgs);
        }

        // Each change flag reveals the icon that opens that price's history through onViewClicked;
        // icons are only ever shown here, never hidden again on reload.
        if (mData_res.isCostPriceHasChange()) tv_ck_edit1.setVisibility(View.VISIBLE);//成本价是否变更(true-是,false-否)
        if (mData_res.isTagPriceHasChange()) tv_ck_edit2.setVisibility(View.VISIBLE);//吊牌价是否变更(true-是,false-否)
        if (mData_res.isLevel1DiscountMoneyHasChange()) tv_ck_edit3.setVisibility(View.VISIBLE);//一级折扣金额是否变更(true-是,false-否)
        if (mData_res.isLevel2DiscountMoneyHasChange()) tv_ck_edit4.setVisibility(View.VISIBLE);//二级折扣金额是否变更(true-是,false-否)
        if (mData_res.isLevel3DiscountMoneyHasChange()) tv_ck_edit5.setVisibility(View.VISIBLE);//三级折扣金额是否变更(true-是,false-否)

        mTvName.setText("名称:" + mData_res.getGoodsName());

        mTvBrand.setText("品牌:" + mData_res.getBrandName());

        mTvItemNo.setText(mData_res.getGoodsNo());

        mTvCodeNo.setText(mData_res.getGoodsBarCode());

        // The three category names are joined with no separator, e.g. "服装" + "上衣" + "T恤" gives
        // "服装上衣T恤".
        mTvCategory.setText(mData_res.getCategoryLevel1Name() + mData_res.getCategoryLevel2Name() + mData_res.getCategoryLevel3Name());

        mTvSupplier.setText(mData_res.getSuppliersName());

        // A non-empty supplier name list overrides the single supplier name set above.
        JSONArray jsonArray = depotDetailsBean.getData().getSuppliersNameList();
        if (jsonArray != null && !jsonArray.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            if (!jsonArray.isEmpty()) {
                for (Object o : jsonArray) {
                    sb.append(o.toString());
                    sb.append("、");
                }
            }
            // Each name is followed by "、", which is one char, so cutting the last char removes
            // the trailing separator: ["A","B"] gives "A、B、" and then "A、B".
            mTvSupplier.setText(sb.toString().substring(0, sb.length() - 1));

        }
        String claim = BaseActivity.getAuthority(this);
        // Cost price needs "1303", "1304" or "ALL", and is otherwise masked as "***".
        if (claim.contains("1303") || claim.contains("1304") || claim.equals("ALL")) {
            mTvPrice1.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getCostPrice())) + "元");
        } else {
            mTvPrice1.setText("***");
        }
        // The tag price is always shown, whatever the authority.
        mTvPrice2.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getTagPrice())) + "元");

        // Level 1 and level 2 prices need "1305", "1306" or "ALL", and are masked otherwise.
        if (claim.contains("1305") || claim.contains("1306") || claim.equals("ALL")) {
            mTvPrice3.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getLevel1DiscountMoney())) + "元");
            mTvPrice4.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getLevel2DiscountMoney())) + "元");
        } else {
            mTvPrice3.setText("***");
            mTvPrice4.setText("***");
        }
        // The level 3 price is shown to everyone.
        mTvPrice5.setText(RxStTool.Twoplaces(Double.valueOf(mData_res.getLevel3DiscountMoney())) + "元");

        mTvUnit.setText(mData_res.getUnit());
        String s1 = "无";
        String s2 = "无";
        String s3 = "无";

        // For each level, size is checked after color, so a level that locks both shows "锁定尺码"; a
        // level that locks neither stays "无".
        if (mData_res.isLevel1BlockColor()) s1 = "锁定颜色";
        if (mData_res.isLevel1BlockSize()) s1 = "锁定尺码";

        if (mData_res.isLevel2BlockColor()) s2 = "锁定颜色";
        if (mData_res.isLevel2BlockSize()) s2 = "锁定尺码";

        if (mData_res.isLevel3BlockColor()) s3 = "锁定颜色";
        if (mData_res.isLevel3BlockSize()) s3 = "锁定尺码";

        mTvPurview1.setText(s1);
        mTvPurview2.setText(s2);
        mTvPurview3.setText(s3);

        mTvStock.setText(mData_res.getAllStock() + "");

        // Builds the stock grids from the raw response, which carries the spec maps that this
        // method does not read.
        initTab(depotDetailsBean, value);

        // Marks the data as fresh, so onResume will not reload until another screen sets
        // "purchase_edit" to "1".
        RxSPTool.putString(this, "purchase_edit", "0");

    }

    /**
     * Builds the stock grid tabs. tab_1 holds row labels and tab_2 column labels: rows are colors
     * and columns sizes when colorIsTop is true, and the reverse otherwise. Each cell's spec entry
     * is looked up under a key that is always written color first, as "color-size". With no
     * warehouses, one tab named "无" is built from goodsSpecRelevanceMap. Otherwise each warehouse
     * becomes a tab, with per-cell stock from its own specMap. mTab_single then shows only the
     * first tab and mTab_all shows them all.
     */
    private void initTab(DepotDetailsBean depotDetailsBean, String response) {
        List<String> tab_1 = new ArrayList<>();
        for (DepotDetailsBean.DataBean.ColorListBean listBean : depotDetailsBean.getData().getColorList()) {
            tab_1.add(listBean.getColorName());
        }
        List<String> tab_2 = new ArrayList<>();
        for (DepotDetailsBean.DataBean.SizeListBean listBean : depotDetailsBean.getData().getSizeList()) {
            tab_2.add(listBean.getSizeName());
        }

        boolean colorIsTop = depotDetailsBean.getData().isColorIsTop();
        // When sizes lead, both lists are rebuilt with sizes as rows and colors as columns.
        if (!colorIsTop) {
            tab_1.clear();
            tab_2.clear();
            for (DepotDetailsBean.DataBean.ColorListBean listBean : depotDetailsBean.getData().getColorList()) {
                tab_2.add(listBean.getColorName());
            }
            for (DepotDetailsBean.DataBean.SizeListBean listBean : depotDetailsBean.getData().getSizeList()) {
                tab_1.add(listBean.getSizeName());
            }
        }

        // Takes the "data" object from the raw response text and parses it with org.json, separate
        // from the bean.
        String data = JSONUtil.getFieldValue(response, "data");
        try {
            JSONObject jsonObject1 = new JSONObject(data);
            org.json.JSONArray goodsStorehouseSpecVOList = jsonObject1.getJSONArray
                    ("goodsStorehouseSpecVOList");//分仓库
            String goodsSpecRelevanceMap = jsonObject1.getString
                    ("goodsSpecRelevanceMap");
            JSONObject colorSizeJson = new JSONObject(goodsSpecRelevanceMap);
            int length = goodsStorehouseSpecVOList.length();

            List<DepotTabBean> jsonArray = new ArrayList<>();
            // With no warehouses, a single placeholder tab is built: stock "-", cells with type 0
            // and count 0, and only the enable and select flags taken from the relevance map. No
            // row or column ids are set in this branch.
            if (length == 0) {
                DepotTabBean depotTabBean = new DepotTabBean();
                depotTabBean.setName("无");
                depotTabBean.setNum("-");
                List<DepotTabBean.ListBean> list = new ArrayList<>();
                for (int i = 0; i < tab_1.size(); i++) {
                    DepotTabBean.ListBean listBean = new DepotTabBean.ListBean();
                    StringBuilder sb = new StringBuilder();
                    sb.append(tab_1.get(i));
                    listBean.setName(tab_1.get(i));

                    List<DepotTabBean.ListBean.SpecMapBean> specMap = new ArrayList<>();
                    for (int j = 0; j < tab_2.size(); j++) {
                        DepotTabBean.ListBean.SpecMapBean specMapBean = new DepotTabBean.ListBean.SpecMapBean();
                        // sb holds the row label, so this gives "row===jh===column"; sb is rebuilt
                        // after each cell because append changes it in place.
                        String sizeColorString_1 = sb.append("===jh===").append(tab_2.get(j)).toString();
                        // When sizes are rows the two parts are swapped to put color first: row
                        // "M" and column "红" give "M===jh===红", which becomes "红-M".
                        if (!colorIsTop) {
                            String[] split = sizeColorString_1.split("===jh===");
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(split[1]).append("-").append(split[0]);
                            sizeColorString_1 = stringBuilder.toString();
                        }
                        KLog.e(sizeColorString_1);
                        KLog.e(colorSizeJson.toString());
                        // When colors lead, the marker becomes "-" here, e.g. "红===jh===M" turns
                        // into "红-M". A missing key throws JSONException, which the outer catch
                        // prints, and neither grid is built.
                        String specMap_value = colorSizeJson.getString(
                                sizeColorString_1.replaceAll("===jh===", "-"));
                        JSONObject specMap_value_Json = new JSONObject(
                                specMap_value);
                        specMapBean.setName(tab_1.get(i));
                        specMapBean.setNum(0);
                        specMapBean.setType(0);
                        // These casts need isEnable and isSelect to be JSON booleans in the spec
                        // entry.
                        specMapBean.setEnable((Boolean) specMap_value_Json.get("isEnable"));
                        specMapBean.setSelect((Boolean) specMap_value_Json.get("isSelect"));

                        sb = new StringBuilder();
                        sb.append(tab_1.get(i));
                        specMap.add(specMapBean);
                    }
                    listBean.setSpecMap(specMap);
                    list.add(listBean);
                }
                depotTabBean.setList(list);
                jsonArray.add(depotTabBean);

            } else {
                // Each warehouse entry gives the tab its name, numeric id and total stock as text.
                for (int i = 0; i < length; i++) {
                    DepotTabBean depotTabBean = new DepotTabBean();
                    JSONObject Json = (JSONObject) goodsStorehouseSpecVOList.get(i);
                    String storehouseName = Json.getString("storehouseName");//仓库名
                    int storehouseId = Json.getInt("storehouseId");//仓库id
                    int goodsStorehouseStock = Json.getInt("goodsStorehouseStock");//仓库库存
                    depotTabBean.setName(storehouseName);
                    depotTabBean.setId(storehouseId);
                    depotTabBean.setNum(goodsStorehouseStock + "");
                    String specMap = Json.getString("specMap");
                    JSONObject specMapJson = new JSONObject(specMap);

                    List<DepotTabBean.ListBean> list = new ArrayList<>();

                    for (int j = 0; j < tab_1.size(); j++) {
                        DepotTabBean.ListBean listBean = new DepotTabBean.ListBean();
                        StringBuilder sb = new StringBuilder();
                        sb.append(tab_1.get(j));
                        listBean.setName(tab_1.get(j));
                        // The row's id is found by name among sizes when sizes are rows, and among
                        // colors otherwise; either way it is stored as colour_id. With no name
                        // match the id keeps its default.
                        if (!colorIsTop) {
                            for (DepotDetailsBean.DataBean.SizeListBean listBean1 : depotDetailsBean.getData().getSizeList()) {
                                if (listBean1.getSizeName().equals(sb.toString())) {
                                    listBean.setColour_id(listBean1.getId());
                                }
                            }
                        } else {
                            for (DepotDetailsBean.DataBean.ColorListBean listBean1 : depotDetailsBean.getData().getColorList()) {
                                if (listBean1.getColorName().equals(sb.toString())) {
                                    listBean.setColour_id(listBean1.getId());
                                }
                            }
                        }

                        List<DepotTabBean.ListBean.SpecMapBean> specMap_list = new ArrayList<>();
                        for (int k = 0; k < tab_2.size(); k++) {
                            DepotTabBean.ListBean.SpecMapBean specMapBean = new DepotTabBean.ListBean.SpecMapBean();
                            // Uses the same key scheme as the warehouse-free branch, so every
                            // cell's key reads "color-size".
                            String sizeColorString_1 = sb.append("===jh===").append(tab_2.get(k)).toString();
                            if (!colorIsTop) {
                                String[] split = sizeColorString_1.split("===jh===");
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(split[1]).append("-").append(split[0]);
                                sizeColorString_1 = stringBuilder.toString();
                            }
                            String sizeColorString = specMapJson.getString(
                                    sizeColorString_1.replaceAll("===jh===", "-"));
                            JSONObject goodsStorehouseSpec_spec = new JSONObject(
                                    sizeColorString);
                            specMapBean.setName(tab_1.get(j));
                            specMapBean.setSize_name(tab_2.get(k));
                            // The column's id is matched the same way and stored as size_id; these
                            // cells always carry a size_name too.
                            if (!colorIsTop) {
                                for (DepotDetailsBean.DataBean.ColorListBean colorListBean : depotDetailsBean.getData().getColorList()) {
                                    if (colorListBean.getColorName().equals(tab_2.get(k))) {
                                        specMapBean.setSize_id(colorListBean.getId());
                                    }
                                }
                            } else {
                                for (DepotDetailsBean.DataBean.SizeListBean sizeListBean : depotDetailsBean.getData().getSizeList()) {
                                    if (sizeListBean.getSizeName().equals(tab_2.get(k))) {
                                        specMapBean.setSize_id(sizeListBean.getId());
                                    }
                                }
                            }

                            // Warehouse cells are type 1, and their stock comes from that
                            // warehouse's specMap and must be a JSON integer for this cast.
                            specMapBean.setType(1);
                            specMapBean.setNum((Integer) goodsStorehouseSpec_spec.get("stock"));
                            specMapBean.setEnable((Boolean) goodsStorehouseSpec_spec.get("isEnable"));
                            specMapBean.setSelect((Boolean) goodsStorehouseSpec_spec.get("isSelect"));

                            sb = new StringBuilder();
                            sb.append(tab_1.get(j));
                            specMap_list.add(specMapBean);
                        }
                        listBean.setSpecMap(specMap_list);
                        list.add(listBean);
                    }
                    depotTabBean.setList(list);
                    jsonArray.add(depotTabBean);
                }
            }
            // 每行前插入一个不带尺码的占位项
            for (DepotTabBean depotTabBean : jsonArray) {
                List<DepotTabBean.ListBean> list = depotTabBean.getList();
                for (DepotTabBean.ListBean listBean : list) {
                    List<DepotTabBean.ListBean.SpecMapBean> beanList = listBean.getSpecMap();
                    // This inserted entry has size_id 0. The click handlers skip every entry with
                    // size_id 0, so it never reaches the spec list sent to the quantity screen.
                    DepotTabBean.ListBean.SpecMapBean spe = new DepotTabBean.ListBean.SpecMapBean();
                    spe.setName(listBean.getName());
                    spe.setNum(0);
                    spe.setSize_name("");
                    spe.setSize_id(0);
                    beanList.add(0, spe);
                }
            }

            // The flag passed is true when sizes are rows, and tab_2 supplies the column headers.
            TabAdapter Tab_single_adapter = new TabAdapter(R.layout.item_tab, tab_2,
                    BaseActivity.getAuthority(this), !depotDetailsBean.getData().isColorIsTop(), mType);
            RecyclerViewHelper.initRecyclerViewV(this, mTab_single, false, Tab_single_adapter);
            List<DepotTabBean> jsonArray_one = new ArrayList<>();
            // jsonArray always holds at least one tab, either "无" or one per warehouse, so get(0)
            // always finds an element.
            jsonArray_one.add(jsonArray.get(0));

            Tab_single_adapter.setNewData(jsonArray_one);
            // A child tap stores the source tag, warehouse id and warehouse name in preferences.
            // It then opens SelectGoodsNumber2Activity with type "2", the product fields, this
            // tab's warehouse, and its rows turned into SpecListBeans.
            Tab_single_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    DepotTabBean item = Tab_single_adapter.getData().get(position);
                    RxSPTool.putString(DepotDetailsActivity.this, "text_type", "商品-详情");
                    RxSPTool.putString(DepotDetailsActivity.this, "out_stock_id", item.getId() + "");
                    RxSPTool.putString(DepotDetailsActivity.this, "out_stock_name", item.getName());


                    Intent intent = new Intent(DepotDetailsActivity.this, SelectGoodsNumber2Activity.class);
                    intent.putExtra("type", "2");

                    intent.putExtra("goods_id", depotDetailsBean.getData().getId() + "");
                    intent.putExtra("goodsNo", depotDetailsBean.getData().getGoodsNo());
                    intent.putExtra("goodsName", depotDetailsBean.getData().getGoodsName());
                    intent.putExtra("levelMoney", depotDetailsBean.getData().getLevel3DiscountMoney() + "");
                    intent.putExtra("goodsMainImg", depotDetailsBean.getData().getGoodsMainImg());
                    intent.putExtra("colorIsTop", depotDetailsBean.getData().isColorIsTop());
                    intent.putExtra("status", depotDetailsBean.getData().isStatus());
                    intent.putExtra("depot_id", item.getId());
                    intent.putExtra("depot_name", item.getName());

                    List<SelectGoodsBean.ListBean.SpecListBean> listBeans = new ArrayList<>();

                    for (DepotTabBean.ListBean listBean : item.getList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> specListBeans = new ArrayList<>();
                        for (DepotTabBean.ListBean.SpecMapBean specMapBean : listBean.getSpecMap()) {
                            // Cells with size_id 0 are dropped, which includes the placeholder
                            // inserted above.
                            if (specMapBean.getSize_id() != 0) {
                                specListBeans.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean
                                        (specMapBean.getSize_id(), specMapBean.getSize_name(),
                                                specMapBean.isEnable(), specMapBean.getNum(), specMapBean.isSelect()));
                            }
                        }
                        listBeans.add(new SelectGoodsBean.ListBean.SpecListBean(listBean.getColour_id(),
                                listBean.getName(), specListBeans));
                    }
                    // listBeans is an ArrayList, so the cast holds; the list's elements must also
                    // be Serializable for the extra to be written.
                    intent.putExtra("specList", (Serializable) listBeans);

                    DepotDetailsActivity.this.startActivity(intent);
                }
            });

            // Same setup and click handling as the single grid, but the adapter holds every
            // warehouse tab.
            TabAdapter Tab_all_adapter = new TabAdapter(R.layout.item_tab, tab_2, BaseActivity.getAuthority(
                    this), !depotDetailsBean.getData().isColorIsTop(), mType);
            RecyclerViewHelper.initRecyclerViewV(this, mTab_all, false, Tab_all_adapter);
            Tab_all_adapter.setNewData(jsonArray);
            Tab_all_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener
                    () {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                             int position) {
                    DepotTabBean item = Tab_all_adapter.getData().get(position);
                    RxSPTool.putString(DepotDetailsActivity.this, "text_type", "商品-详情");
                    RxSPTool.putString(DepotDetailsActivity.this, "out_stock_id", item.getId() + "");
                    RxSPTool.putString(DepotDetailsActivity.this, "out_stock_name", item.getName());

                    Intent intent = new Intent(DepotDetailsActivity.this, SelectGoodsNumber2Activity.class);
                    intent.putExtra("type", "2");

                    intent.putExtra("goods_id", depotDetailsBean.getData().getId() + "");
                    intent.putExtra("goodsNo", depotDetailsBean.getData().getGoodsNo());
                    intent.putExtra("goodsName", depotDetailsBean.getData().getGoodsName());
                    intent.putExtra("levelMoney", depotDetailsBean.getData().getLevel3DiscountMoney() + "");
                    intent.putExtra("goodsMainImg", depotDetailsBean.getData().getGoodsMainImg());
                    intent.putExtra("colorIsTop", depotDetailsBean.getData().isColorIsTop());
                    intent.putExtra("status", depotDetailsBean.getData().isStatus());
                    intent.putExtra("depot_id", item.getId());
                    intent.putExtra("depot_name", item.getName());

                    List<SelectGoodsBean.ListBean.SpecListBean> listBeans = new ArrayList<>();

                    for (DepotTabBean.ListBean listBean : item.getList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> specListBeans = new ArrayList<>();
                        for (DepotTabBean.ListBean.SpecMapBean specMapBean : listBean.getSpecMap()) {
                            if (specMapBean.getSize_id() != 0) {
                                specListBeans.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean
                                        (specMapBean.getSize_id(), specMapBean.getSize_name(),
                                                specMapBean.isEnable(), specMapBean.getNum(), specMapBean.isSelect()));
                            }
                        }
                        listBeans.add(new SelectGoodsBean.ListBean.SpecListBean(listBean.getColour_id(),
                                listBean.getName(), specListBeans));
                    }
                    intent.putExtra("specList", (Serializable) listBeans);

                    DepotDetailsActivity.this.startActivity(intent);
                }
            });
           // The expand toggle appears only when there is more than one tab to switch to.
           if (jsonArray.size()>1){
               llt_ck_depot_show.setVisibility(View.VISIBLE);
           } else {
               llt_ck_depot_show.setVisibility(View.GONE);
           }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @OnClick({R.id.llt_ck_depot_show, R.id.tv_ck_edit1, R.id.tv_ck_edit2, R.id.tv_ck_edit3, R.id
            .tv_ck_edit4, R.id.tv_ck_edit5, R.id.ll_ck_operating, R.id.ll_ck_del, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_operating:
                // Opens the operating screen for this product, with "商品" as its label.
                OperatingActivity.open(this, "商品", mId);
                break;
            case R.id.ll_ck_del:
                // The confirm dialog cannot be dismissed by touching outside it or pressing back;
                // only "确定" sends the delete request.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                mPresenter.delDepotRecord(mId);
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
            case R.id.llt_ck_depot_show:
                // iv_up's rotation serves as the expanded state. At 0 the single grid is showing,
                // and a tap switches to all warehouses and turns the arrow to 180; the next tap
                // reverses both.
                if (iv_up.getRotation() == 0) {
                    tv_depot_title.setText("收起");
                    iv_up.setRotation(180f);
                    rl_single.setVisibility(View.GONE);
                    rl_all.setVisibility(View.VISIBLE);
                } else {
                    tv_depot_title.setText("展开查看分仓库库存");
                    iv_up.setRotation(0f);
                    rl_all.setVisibility(View.GONE);
                    rl_single.setVisibility(View.VISIBLE);
                }
                break;
            // Each change icon sets mTitle and then requests history by index: 1 cost, 2 tag, 3
            // level 1, 4 level 2 and 5 retail.
            case R.id.tv_ck_edit1:
                mTitle = "成本价";
                mPresenter.getDepotRecord(mId, 1);
                break;
            case R.id.tv_ck_edit2:
                mTitle = "吊牌价";
                mPresenter.getDepotRecord(mId, 2);
                break;
            case R.id.tv_ck_edit3:
                mTitle = "一级价格";
                mPresenter.getDepotRecord(mId, 3);
                break;
            case R.id.tv_ck_edit4:
                mTitle = "二级价格";
                mPresenter.getDepotRecord(mId, 4);
                break;
            case R.id.tv_ck_edit5:
                mTitle = "零售价格";
                mPresenter.getDepotRecord(mId, 5);
                break;
            case R.id.tv_share:
                // requestEachCombined emits one combined Permission for both storage permissions.
                // onNext calls saveImg on that result, and onError shows a toast saying storage
                // permission is missing.
                new RxPermissions(this)
                        .requestEachCombined(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Permission>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Permission permission) {
                                saveImg();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastTip.show(DepotDetailsActivity.this, "暂无存储权限无法分享");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }

    @Override
    public void loadRecordData(List<DepotDetailRecordBean> data) {
        // The popup title is the shown item number, then mTitle, then "变更记录", e.g. "A001" + "成本价"
        // + "变更记录". Back-key dismissal is turned off for it.
        DepotRecordPopup mQuanPopup = new DepotRecordPopup(DepotDetailsActivity.this, mTvItemNo
                .getText() + mTitle + "变更记录", data);
        mQuanPopup.setBackPressEnable(false);
        mQuanPopup.showPopupWindow();
    }

    /**
     * Autoplay is off, and the offscreen limit equals the page count, so every page stays loaded.
     * A tap builds one LocalMedia per URL, the empty placeholder included, and previews them from
     * the tapped position.
     */
    private void initBanner(List<String> imgs) {
        mBanner.setAutoPlay(false)
                .setOffscreenPageLimit(imgs.size())
                .setPages(imgs, new HolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new CustomViewHolder2();
                    }
                }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                //预览图片
                List<LocalMedia> selectList = new ArrayList<>();
                for (String imgUrl : imgs) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(imgUrl);
                    selectList.add(media);
                }
                startPreview(selectList, position);
            }
        })
                .setBannerStyle(1)
                .setDelayTime(3000)
                .start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when another screen has set the flag to "1"; loadData then sets it back to
        // "0".
        String purchaseEdit = RxSPTool.getString(this, "purchase_edit");
        if (purchaseEdit.equals("1")) {
            mPresenter.getDepotDetails(mId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 获取屏幕截图
     */
    public Bitmap activityShot(Activity activity) {

        // 获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        // Renders the decor view into its drawing cache so it can be copied as a bitmap.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        // 获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame gives the status bar height in pixels.
        int statusBarHeights = rect.top;
        WindowManager windowManager = activity.getWindowManager();

        // 获取屏幕宽和高
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The crop starts below the status bar and keeps heights minus statusBarHeights rows, e.g.
        // 1920 tall with a 72 px bar leaves 1848 rows at the full display width.
        int widths = metrics.widthPixels;
        int heights = metrics.heightPixels;

        // 去掉状态栏
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeights, widths,
                heights - statusBarHeights);

        // 销毁缓存信息
        view.destroyDrawingCache();
        // The cache is freed and turned off after the cropped bitmap is made.
        view.setDrawingCacheEnabled(false);

        return bmp;
    }

    /**
     * 保存到sdcard
     */
    public void saveBitmap(Bitmap b) {

        // Uses an "image" folder at the root of shared external storage; mkdir creates only that
        // last folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "image");
        if (!folder.exists()) {
            folder.mkdir();
        }
        // Every call writes over the same image.png, storing JPEG data at quality 100.
        File file = new File(folder, "image.png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Inserts the saved file into the MediaStore image collection; a FileNotFoundException
            // is printed.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "image.png",
                    null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Sends a media scanner broadcast after the insert.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file:///sdcard/namecard/")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so the share SDK can finish shares that return from
        // the WeChat app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
