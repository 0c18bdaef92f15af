/*
 * Lets the user pick a product for a purchase or sales document: a paged product list is filtered
 * by typed keyword or scanned code, brand, category and an only-buy checkbox, and tapping a row
 * opens PurchaseSelGoods2Activity with that product's details. The filter state lives in the
 * fields keywords, mQRcode, brandId, levelId and onlyBuy, and each product request passes all of
 * them, plus mCustomerId, to the presenter's getSalesGoods or getGoodsSalesMore. The presenter
 * answers through loadData (replace list), loadMoreData (append), loadBrandList and loadLevelData
 * (popup contents) and showMessage (empty or paging states). A scan comes back through
 * onActivityResult, which writes the code into the search box; the text watcher then sends the
 * query as a code search.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPurchaseSelGoodsComponent;
import com.calvevia.app.di.module.PurchaseSelGoodsModule;
import com.calvevia.app.mvp.contract.PurchaseSelGoodsContract;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.presenter.PurchaseSelGoodsPresenter;
import com.calvevia.app.mvp.ui.activity.MyScanActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.adapter.GoodsSuppliersAdapter;
import com.calvevia.app.mvp.ui.adapter.SelectGoods3Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.ScrollInterceptScrollView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yxing.ScanCodeConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 采购销售选择商品
 */
public class PurchaseSelGoods1Activity extends BaseActivity<PurchaseSelGoodsPresenter> implements PurchaseSelGoodsContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.iv_ck_search)
    ImageView iv_ck_search;
    @BindView(R.id.tv_ck_pinpai)
    TextView mTvCkPinpai;
    @BindView(R.id.iv_pp)
    ImageView iv_pp1;
    @BindView(R.id.tv_ck_leibie)
    TextView mTvCkLeibie;
    @BindView(R.id.iv_pp2)
    ImageView iv_pp2;
    @BindView(R.id.tv_ck_caigou)
    CheckBox mTvCkCaigou;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.ll_layout2)
    LinearLayout mLlLayout2;

    private GoodsSuppliersAdapter mGoodsSuppliersAdapter1;
    private CustomPopWindow mCustomPopWindow1;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter2;
    private CustomPopWindow mCustomPopWindow2;
    private SelectGoods3Adapter mAdapter2;
    private String mCustomerId;
    private String mText_type;

    /**
     * Every click first hides the keyboard, drops edit focus and clears search_cord, so a later
     * text change is read as a typed keyword rather than a scanned code.
     */
    @OnClick({R.id.iv_ck_search, R.id.tv_ck_pinpai, R.id.tv_ck_leibie, R.id.tv_ck_caigou,R.id.tv_ck_search,R.id.iv_ck_sys})
    public void onViewClicked(View view) {
        ShowKeyUtil.hideKeyboard(this);
        mEtNum.clearFocus();
        search_cord = false;
        switch (view.getId()) {
            // keywords is filled by the text watcher, so an empty box is rejected here; any
            // scanned code is dropped so the query runs on the keyword alone.
            case R.id.tv_ck_search:
                if (TextUtils.isEmpty(keywords)) {
                    ToastTip.show( this, "请输入货号/商品名称");
                    return;
                }
                mQRcode = "";
                mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                break;
            case R.id.tv_ck_pinpai:
                //品牌筛选,从筛选里获取品牌id,按品牌id筛选商品
                if (mGoodsSuppliersAdapter1.getData().isEmpty()) {
                    // loadBrandList always adds two fixed entries, so this toast appears only
                    // while the brand list has not been delivered yet.
                    ToastTip.show( this, "暂无品牌信息");
                } else {
                    // The flipped arrow and visible v_mask are undone by the popup's dismiss
                    // listener in initPop1; the offsets place the popup 30 px left of and 15 px
                    // below the label.
                    iv_pp1.setRotation(180);
                    v_mask.setVisibility(View.VISIBLE);
                    mCustomPopWindow1.showAsDropDown(mTvCkPinpai, -30, 15);
                }
                break;
            case R.id.tv_ck_leibie:
                //类别筛选,从筛选里获取类别id,按类别id筛选商品
                if (mGoodsSuppliersAdapter2.getData().isEmpty()) {
                    ToastTip.show( this, "暂无类别信息");
                } else {
                    iv_pp2.setRotation(180);
                    v_mask.setVisibility(View.VISIBLE);
                    mCustomPopWindow2.showAsDropDown(mTvCkLeibie, -30, 15);
                }
                break;
            // Resets every filter to its default, where -1 means all brands or categories, and
            // reloads once. keywords and mQRcode are cleared before mEtNum.setText(""), so the
            // text watcher sees nothing to clear and sends no request of its own. Unchecking
            // mTvCkCaigou fires its listener, and so a second request, only when it was checked
            // before.
            case R.id.iv_ck_search:
                //清空查询
                brandId = -1;
                levelId = -1;
                keywords = "";
                mQRcode = "";
                onlyBuy = false;
                mTvCkPinpai.setText("全部品牌");
                mTvCkLeibie.setText("全部类别");
                mTvCkCaigou.setChecked(onlyBuy);
                iv_pp1.setRotation(0);
                iv_pp2.setRotation(0);
                mEtNum.setText("");
                iv_ck_search.setVisibility(View.GONE);
                mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                break;
            case R.id.iv_ck_sys:
                //扫码
                go_SendCode();
                break;
        }
    }

    /**
     * Asks for the camera permission and, when it is granted, opens MyScanActivity with a styled
     * scan frame. A denial ends silently, because only the granted branch of onNext does anything.
     * requestEachCombined emits one combined Permission for the requested set.
     */
    private void go_SendCode() {
        RxPermissions rxPermissions;
        rxPermissions = new RxPermissions(PurchaseSelGoods1Activity.this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            ScanCodeConfig config = ScanCodeConfig.create(PurchaseSelGoods1Activity.this)
                                    .setStyle(1003)
                                    .setPlayAudio(false)
                                    .setScanSize(650, 0, -150)
                                    .setShowFrame(true)               //设置是否显示扫码框
                                    .setFrameColor(R.color.colorAccent)
                                    .setFrameRaduis(2)
                                    .setFrameWith(4)
                                    .setFrameLenth(15)
                                    .setShowShadow(true)
                                    .setScanMode(2)
                                    .setScanDuration(3000L)
                                    .setScanBitmapId(R.mipmap.scan_wechatline);
                            // The scan result is read in onActivityResult under request code ScanCodeConfig.QUESTCODE
                            // with the "code" extra.
                            config.buidler().start(MyScanActivity.class);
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


    // 为了筛选刷新，而记录的数据
    boolean onlyBuy = false;
    /**
     * Counts products opened through go_number. loadData auto-opens a scanned product only while
     * this is 0, and onActivityResult sets it back to 0 for each new scan.
     */
    private int to_cout = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter, with this activity registered as
        // the contract view.
        DaggerPurchaseSelGoodsComponent
                .builder()
                .appComponent(appComponent)
                .purchaseSelGoodsModule(new PurchaseSelGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        initTopBar(mTopbar, "选择商品");
        // This stored type is matched against locally saved TransferEditNew1Bean rows when
        // go_number looks up a price.
        mText_type = RxSPTool.getString(this, "text_type");
        Button button = mTopbar.addRightTextButton("新建商品", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(v -> {
            mEtNum.clearFocus();
            ArmsUtils.startActivity(NewsDepotActivity.class);
        });

        // A code left in shared preferences under "qrcode" seeds the first query, which then runs
        // as a code search instead of loading the unfiltered list.
        mQRcode = RxSPTool.getString(this, "qrcode");
        String mAuthority = getAuthority(this);
        // Hidden by default and shown only for the authority values checked below.
        button.setVisibility(View.GONE);
        //商品—新建商品 权限
        if (mAuthority.contains("1302") || mAuthority.equals("ALL")) {
            button.setVisibility(View.VISIBLE);
        }

        mAdapter2 = new SelectGoods3Adapter(R.layout.item_select_goods2);
        // Each next-page request carries the current filter fields, the same ones every filter
        // handler sends to getSalesGoods.
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mAdapter2, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                mPresenter.getGoodsSalesMore(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
            }
        });
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品列表Item点击
                go_number(position, mAdapter2.getData());
            }
        });
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears a keyword or code left from earlier text, reloading the
                // list once, and hides the clear icon.
                if (!s.toString().isEmpty()) {
                    // search_cord is true only when onActivityResult has just put a scanned code
                    // into the box, so that text is sent as mQRcode; anything typed is sent as
                    // keywords. For example, a scan sets search_cord, then its setText runs this
                    // watcher, which queries by code and clears the flag.
                    if (search_cord) {
                        keywords = "";
                        mQRcode = s.toString();
                    } else {
                        keywords = s.toString();
                        mQRcode = "";
                    }
                    //输入edittext,按商品名称/货号查询
                    mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                    iv_ck_search.setVisibility(View.VISIBLE);
                } else {
                    if (!keywords.isEmpty() || !mQRcode.isEmpty()) {
                        keywords = "";
                        mQRcode = "";
                        mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                    }
                    iv_ck_search.setVisibility(View.GONE);
                }
                // Cleared after every change, so only the single setText that follows a scan is
                // treated as a code.
                search_cord = false;
            }
        });
        // Toggling only-buy reloads with the other filters unchanged. A setChecked call from the
        // reset branch also lands here, but only when it changes the state.
        mTvCkCaigou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //设置仅采购
                onlyBuy = isChecked;
                mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                ShowKeyUtil.hideKeyboard(PurchaseSelGoods1Activity.this);
                mEtNum.clearFocus();
            }
        });
        // The id stored under "sales_id" is passed as the customer id in every product request,
        // including load-more.
        mCustomerId = RxSPTool.getString(this, "sales_id");
        mPresenter.getSalesGoods( keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
        // The brand and category lists load separately and arrive in loadBrandList and
        // loadLevelData, which fill the adapters that initPop1 and initPop2 create below.
        mPresenter.getgoodsBrand();
        mPresenter.getLevel1();
        initPop1();
        initPop2();

        // Any click listener, even an empty one, makes the mask consume taps, so the views beneath
        // it stay inert while a popup is open.
        v_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//设置遮罩点击无效
            }
        });
        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // mHasFocus lets the scroll listener hide the keyboard only when the search box
                // actually had focus.
                mHasFocus = hasFocus;
            }
        });
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mHasFocus) {
                    ShowKeyUtil.hideKeyboard(PurchaseSelGoods1Activity.this);
                    mEtNum.clearFocus();
                    mHasFocus = false;
                }
            }
        });

        if (!TextUtils.isEmpty(mQRcode)) {
            mPresenter.getSalesGoods( keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
        }

    }

    private boolean mHasFocus;

    /**
     * Opens the detail screen for the product at position. Color or size counts as locked if any
     * of the three level flags for it is set; for example, lockColor is true when only level 2
     * blocks color.
     */
    private void go_number(int position, List<SelectGoodsBean.ListBean> mData) {
        mEtNum.clearFocus();
        // Counted so that a later loadData for the same scan does not open a product a second
        // time.
        to_cout++;
        boolean lockColor = mData.get(position).isLevel1BlockColor();
        if (mData.get(position).isLevel2BlockColor()) {
            lockColor = true;
        }
        if (mData.get(position).isLevel3BlockColor()) {
            lockColor = true;
        }
        boolean lockSize = mData.get(position).isLevel1BlockSize();
        if (mData.get(position).isLevel2BlockSize()) {
            lockSize = true;
        }
        if (mData.get(position).isLevel3BlockSize()) {
            lockSize = true;
        }
        Intent intent = new Intent(this, PurchaseSelGoods2Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", mData.get(position).getId() + "");
        intent.putExtra("goodsNo", mData.get(position).getGoodsNo());
        intent.putExtra("goodsName", mData.get(position).getGoodsName());
        // The list extras are passed as Serializable, so their runtime list types must support
        // serialization.
        intent.putExtra("suppliersNameList", (Serializable) mData.get(position).getSuppliersNameList());
        // The price comes from a locally saved row for this goods id and text_type if one exists,
        // so a price entered earlier wins. Otherwise lastPrice is used, falling back to costPrice
        // when lastPrice is empty.
        List<TransferEditNew1Bean> find = LitePal.where("goodsid = ? and type = ?", mData.get(position).getId() + "", mText_type).limit(1).find(TransferEditNew1Bean.class);
        if (!find.isEmpty()) {
            intent.putExtra("goodsPrice", find.get(0).getRetailPrice());
        } else {
            if (mData.get(position).getLastPrice().equals("")) {
                intent.putExtra("goodsPrice", mData.get(position).getCostPrice());
            } else {
                intent.putExtra("goodsPrice", mData.get(position).getLastPrice());
            }
        }
        intent.putExtra("goodsMainImg", mData.get(position).getGoodsMainImg());
        intent.putExtra("lockColor", lockColor);
        intent.putExtra("lockSize", lockSize);
        intent.putExtra("colorIsTop", mData.get(position).isColorIsTop());
        intent.putExtra("specList", (Serializable) mData.get(position).getSpecList());
        startActivity(intent);
    }

    /**
     * 初始化POPwindow
     */
    private void initPop1() {
        // Builds the brand popup once; its adapter stays empty until loadBrandList fills it.
        // Picking an entry stores its id in brandId (-1 for all brands, 0 for no brand, as
        // loadBrandList sets up) and reloads with the other filters kept.
        @SuppressLint("InflateParams") View contentView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter1 = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter1);
        mGoodsSuppliersAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //品牌Item点击事件
                mTvCkPinpai.setText(mGoodsSuppliersAdapter1.getData().get(position).getCustomerSuppliersName());
                brandId = mGoodsSuppliersAdapter1.getData().get(position).getId();
                // Dismissing runs the listener below, which restores the arrow and hides the mask.
                mCustomPopWindow1.dissmiss();
                mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
            }
        });
        mCustomPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        iv_pp1.setRotation(0);
                        v_mask.setVisibility(View.GONE);
                    }
                })
                .create();
    }

    @BindView(R.id.v_mask)
    View v_mask;
    @BindView(R.id.scrollView)
    ScrollInterceptScrollView scrollView;

    private void initPop2() {
        // Mirrors initPop1 for categories: a pick writes levelId and reloads, and the dismiss
        // listener resets iv_pp2 and hides v_mask.
        @SuppressLint("InflateParams") View contentView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter2 = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter2);
        mGoodsSuppliersAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //类别Item点击事件
                mTvCkLeibie.setText(mGoodsSuppliersAdapter2.getData().get(position).getCustomerSuppliersName());
                levelId = mGoodsSuppliersAdapter2.getData().get(position).getId();
                mCustomPopWindow2.dissmiss();
                mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
            }
        });
        mCustomPopWindow2 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        iv_pp2.setRotation(0);
                        v_mask.setVisibility(View.GONE);
                    }
                })
                .create();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Reacts only to the presenter's exact message strings; any other text, including the
        // no-network one, changes nothing here. An empty result swaps the list for the no-data
        // view, and the next loadData swaps it back.
        switch (message) {
            case "网络连接不可用":
                break;
            case "接口没有返回数据":
                mSwiperefresh.setRefreshing(false);
                mRlNoData.setVisibility(View.VISIBLE);
                mLlLayout2.setVisibility(View.GONE);
                break;
            case "加载更多数据连接网络失败":
                // Ends the adapter's paging state as failed, while loadMoreEnd below marks the
                // list complete so no further page is requested.
                mAdapter2.loadMoreFail();
                break;
            case "没有更多数据":
                mAdapter2.loadMoreEnd();
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> data) {
        //有筛选条件时把scrollView滚动到头部
        if (!keywords.isEmpty() || !mQRcode.isEmpty() || brandId != -1 || levelId != -1 || onlyBuy) {
            scrollView.scrollTo(0, 0);
        }
        // Only the first result set after a scan can jump straight to the detail screen. to_cout
        // becomes non-zero once any item is opened and only a new scan resets it. The list is
        // replaced and the refresh indicator stopped in the jump case too.
        mSwiperefresh.setRefreshing(false);
        mRlNoData.setVisibility(View.GONE);
        mLlLayout2.setVisibility(View.VISIBLE);
        mAdapter2.setNewData(data);
        // Example: a scan returns exactly one product while to_cout is 0, so go_number(0) opens it
        // and to_cout becomes 1. A pull-to-refresh on the same code then returns that product
        // again but does not reopen it.
        if (!mQRcode.equals("") && data.size() == 1 && to_cout == 0) {
            go_number(0, data);
        }
    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> data) {
        // The footer's loading state is ended before the page is appended to the existing rows.
        mAdapter2.loadMoreComplete();
        mAdapter2.addData(data);
    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> data) {
        // The fixed entries -1 (all brands) and 0 (no brand) come before the server's brands. The
        // popup click copies the chosen id straight into brandId, so picking -1 brings back the
        // unfiltered query.
        List<CustomerBean> mS = new ArrayList<>();
        mS.add(new CustomerBean(-1, 0, "全部品牌"));
        mS.add(new CustomerBean(0, 0, "无品牌"));
        for (int i = 0; i < data.size(); i++) {
            CustomerBean customerBean = new CustomerBean(data.get(i).getId(), 0, data.get(i).getBrandName());
            mS.add(customerBean);
        }
        mGoodsSuppliersAdapter1.setNewData(mS);
    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> data) {
        // Built the same way as the brand list, with -1 for all categories and 0 for no category,
        // and the chosen id is copied into levelId.
        List<CustomerBean> mS = new ArrayList<>();
        mS.add(new CustomerBean(-1, 0, "全部类别"));
        mS.add(new CustomerBean(0, 0, "无类别"));
        for (int i = 0; i < data.size(); i++) {
            CustomerBean customerBean = new CustomerBean(data.get(i).getId(), 0, data.get(i).getCategoryName());
            mS.add(customerBean);
        }
        mGoodsSuppliersAdapter2.setNewData(mS);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * -1 means no brand filter; both the reset branch and the all-brands popup entry set it.
     */
    private int brandId = -1;//品牌id
    private int levelId = -1;//类别id
    String keywords = "";//关键字
    private String mQRcode = "";//扫码货号
    /**
     * True only between a scan result and the text watcher run that it causes; onResume also
     * checks it.
     */
    private boolean search_cord = false;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ScanCodeConfig.QUESTCODE) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                to_cout = 0;
                search_cord = true;
                mQRcode = bundle.getString("code");
                keywords = "";
                mEtNum.setText(mQRcode);
            }
        }
    }

    @Override
    public void loadHousestoreData(JSONObject data) {

    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if(!search_cord&& mQRcode.isEmpty()) {
            mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
    }
}
