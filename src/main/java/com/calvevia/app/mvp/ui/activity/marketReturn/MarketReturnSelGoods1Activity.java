/*
 * Lists goods that can be picked for a market return and lets the user narrow the list by keyword
 * or scanned code, brand, category and a purchase-only flag. Every filter change writes the shared
 * fields keywords, mQRcode, brandId, levelId and onlyBuy, then asks the presenter for the first
 * page with all of them; results come back through loadData, loadMoreData and showMessage. The
 * brand and category popups are filled by loadBrandList and loadLevelData. Tapping a goods row (or
 * a lone code match) builds an intent whose price comes from a local record, the last price or the
 * client-level discounts, and opens MarketReturnSelGoods2Activity.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import android.Manifest;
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
import com.calvevia.app.di.component.DaggerMarketReturnSelGoodsComponent;
import com.calvevia.app.di.module.MarketReturnSelGoodsModule;
import com.calvevia.app.mvp.contract.MarketReturnSelGoodsContract;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.presenter.MarketReturnSelGoodsPresenter;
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
 * Acts as the contract's view: the presenter calls back into loadData, loadMoreData,
 * loadBrandList, loadLevelData and showMessage, and SwipeRefreshLayout calls onRefresh.
 */
public class MarketReturnSelGoods1Activity extends BaseActivity<MarketReturnSelGoodsPresenter> implements MarketReturnSelGoodsContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_ck_pinpai)
    TextView mTvCkPinpai;
    @BindView(R.id.iv_pp1)
    ImageView iv_pp1;
    @BindView(R.id.tv_ck_leibie)
    TextView mTvCkLeibie;
    @BindView(R.id.iv_pp2)
    ImageView iv_pp2;
    @BindView(R.id.tv_ck_caigou)
    CheckBox mTvCkCaigou;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.ll_layout2)
    LinearLayout mLlLayout2;
    @BindView(R.id.rl_noData)
    RelativeLayout mRlNoData;
    @BindView(R.id.scrollView)
    ScrollInterceptScrollView scrollView;
    @BindView(R.id.iv_ck_search)
    ImageView iv_ck_search;
    @BindView(R.id.v_mask)
    View v_mask;
    @BindView(R.id.et_num)
    EditText mEtNum;
    /**
     * Shows the goods list; the first page replaces its data and later pages are appended to it.
     */
    private SelectGoods3Adapter mAdapter2;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter1;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter2;
    private CustomPopWindow mCustomPopWindow1;
    private CustomPopWindow mCustomPopWindow2;
    /**
     * Counts how many times a goods row has been opened; loadData auto-opens a single code match
     * only while this is 0, and a new scan resets it.
     */
    private int to_cout = 0;
    /**
     * Customer and task ids, and the type used to look up a locally saved price, all read from
     * shared preferences in initData.
     */
    private String mCustomerId, mTaskId, mText_type;
    boolean onlyBuy = false;
    /**
     * -1 means no brand filter, matching the "all brands" entry that loadBrandList puts first; 0
     * is the "no brand" entry.
     */
    private int brandId = -1;
    /**
     * -1 means no category filter, matching the "all categories" entry that loadLevelData puts
     * first; 0 is the "no category" entry.
     */
    private int levelId = -1;
    String keywords = "";
    /**
     * Code filter; it and keywords are never both non-empty after the text watcher or a scan
     * result has run.
     */
    private String mQRcode = "";
    /**
     * True only between a scan result and the text watcher it triggers, so that text is read as a
     * code instead of a keyword.
     */
    private boolean search_cord = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view in the module, which supplies mPresenter
        // before initData uses it.
        DaggerMarketReturnSelGoodsComponent
                .builder()
                .appComponent(appComponent)
                .marketReturnSelGoodsModule(new MarketReturnSelGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh calls onRefresh, which reloads the first page with the current filters.
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        // The purchase-only box is hidden, so onlyBuy stays false unless it is changed in code.
        mTvCkCaigou.setVisibility(View.INVISIBLE);

        initTopBar(mTopbar, "选择商品");
        // The "new goods" button opens NewsDepotActivity; onResume reloads the list when the user
        // comes back.
        Button button = mTopbar.addRightTextButton("新建商品", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(view -> {
            mEtNum.clearFocus();
            ArmsUtils.startActivity(NewsDepotActivity.class);
        });
        String authority = getAuthority(this);
        button.setVisibility(View.GONE);
        // The button is shown only when the authority string contains "1302" or equals "ALL";
        // otherwise it stays gone.
        if (authority.contains("1302") || authority.equals("ALL")) {
            button.setVisibility(View.VISIBLE);
        }

        // A code stored in preferences becomes the initial code filter, so the first request may
        // already be filtered by it.
        mQRcode = RxSPTool.getString(this, "qrcode");
        mAdapter2 = new SelectGoods3Adapter(R.layout.item_select_goods2);
        // Load-more passes the same filter fields as the first-page request, so pages stay
        // consistent only while those fields are unchanged between requests.
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mAdapter2, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getGoodsSalesMore(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
            }
        });
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position, mAdapter2.getData());
            }
        });

        // Typing searches immediately on every change, so no search button press is needed for a
        // keyword.
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keyword and code are mutually exclusive, and the flag picks which one the text
            // fills. The flag is cleared after every change, so typing after a scan searches by
            // keyword. Clearing the field drops a keyword or code left from earlier text,
            // reloading once, and hides the reset icon.
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    if (search_cord) {
                        keywords = "";
                        mQRcode = s.toString();
                    } else {
                        keywords = s.toString();
                        mQRcode = "";
                    }
                    mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                    iv_ck_search.setVisibility(View.VISIBLE);
                } else {
                    if (!keywords.isEmpty() || !mQRcode.isEmpty()) {
                        keywords = "";
                        mQRcode = "";
                        mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                    }
                    iv_ck_search.setVisibility(View.GONE);
                }
                search_cord = false;
            }
        });

        // Any change of the box reloads the first page, and also hides the keyboard so the list is
        // visible.
        mTvCkCaigou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onlyBuy = isChecked;
                mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                ShowKeyUtil.hideKeyboard(MarketReturnSelGoods1Activity.this);
                mEtNum.clearFocus();
            }
        });

        // Read before the first getSalesGoods call below, which needs both ids.
        mCustomerId = RxSPTool.getString(this, "sales_id");
        mTaskId = RxSPTool.getString(this, "taskId");

        // Three independent requests: the first goods page, the brand list and the category list
        // for the popups.
        mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
        mPresenter.getgoodsBrand();
        mPresenter.getLevel1();

        // The popups are built after their data is requested, but the adapters exist before the
        // responses arrive because the callbacks run later on the main thread.
        initPop1();
        initPop2();

        // Read here, but only used later when a row is tapped, in go_number's local price lookup.
        mText_type = RxSPTool.getString(this, "text_type");

        // An empty click listener makes the mask clickable, so it takes touches while a popup is
        // open instead of passing them to the list below.
        v_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Keeps the field's focus state so the scroll listener only hides the keyboard once per
        // focus.
        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
            }
        });

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling while the field is focused closes the keyboard and drops focus; later
                // scrolls do nothing until the field is focused again.
                if (mHasFocus) {
                    ShowKeyUtil.hideKeyboard(MarketReturnSelGoods1Activity.this);
                    mEtNum.clearFocus();
                    mHasFocus = false;
                }
            }
        });
    }

    private boolean mHasFocus;

    /**
     * Opens the detail screen for one row, passing its ids, names, images, spec list, the three
     * discount levels and two lock flags. Any of the three color block flags sets lockColor, and
     * any of the three size block flags sets lockSize.
     */
    private void go_number(int position, List<SelectGoodsBean.ListBean> data) {
        mEtNum.clearFocus();
        // Counting the open here stops loadData from auto-opening again on a later single-result
        // reload of the same code.
        to_cout++;
        boolean Lock1 = false;
        boolean Lock2 = false;
        if (data.get(position).isLevel1BlockColor()) {
            Lock1 = true;
        }
        if (data.get(position).isLevel2BlockColor()) {
            Lock1 = true;
        }
        if (data.get(position).isLevel3BlockColor()) {
            Lock1 = true;
        }

        if (data.get(position).isLevel1BlockSize()) {
            Lock2 = true;
        }
        if (data.get(position).isLevel2BlockSize()) {
            Lock2 = true;
        }
        if (data.get(position).isLevel3BlockSize()) {
            Lock2 = true;
        }

        Intent intent = new Intent(this, MarketReturnSelGoods2Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", data.get(position).getId() + "");
        intent.putExtra("goodsNo", data.get(position).getGoodsNo());

        intent.putExtra("goodsName", data.get(position).getGoodsName());

        // Price order: a saved record for this goods id and type wins, then the row's last price,
        // then the client-level discounts.
        List<TransferEditNew1Bean> beans = LitePal.where("goodsid = ? and type = ?", data.get(position).getId() + "", mText_type).limit(1).find(TransferEditNew1Bean.class);
        if (!beans.isEmpty()) {
            intent.putExtra("goodsPrice", beans.get(0).getRetailPrice());
        } else if (!(TextUtils.isEmpty(data.get(position).getLastPrice()))) {
            intent.putExtra("goodsPrice", data.get(position).getLastPrice());
        } else {
            // Client level "1", "2" or "3" maps to case 0, 1 or 2; any other value leaves level at
            // -1, so no case runs and no goodsPrice extra is added.
            String client_level = RxSPTool.getString(this, "client_level");
            int level = -1;
            switch (client_level) {
                case "1":
                    level = 0;
                    break;
                case "2":
                    level = 1;
                    break;
                case "3":
                    level = 2;
                    break;
            }
            // Each level starts at its own discount and falls back to higher level numbers,
            // skipping values equal to "0.0". Example: level "2" with level-2 "0.0" and level-3
            // "12.5" gives goodsPrice "12.5"; if all tried values are "0.0", goodsPrice is left
            // out.
            switch (level) {
                case 0:
                    if (data.get(position).getLevel1DiscountMoney().equals("0.0")) {
                        if (data.get(position).getLevel2DiscountMoney().equals("0.0")) {
                            if (!data.get(position).getLevel3DiscountMoney().equals("0.0")) {
                                intent.putExtra("goodsPrice", data.get(position).getLevel3DiscountMoney() + "");
                            }
                        } else {
                            intent.putExtra("goodsPrice", data.get(position).getLevel2DiscountMoney() + "");
                        }
                    } else {
                        intent.putExtra("goodsPrice", data.get(position).getLevel1DiscountMoney() + "");
                    }

                    break;
                case 1:
                    if (data.get(position).getLevel2DiscountMoney().equals("0.0")) {
                        if (!data.get(position).getLevel3DiscountMoney().equals("0.0")) {
                            intent.putExtra("goodsPrice", data.get(position).getLevel3DiscountMoney() + "");
                        }
                    } else {
                        intent.putExtra("goodsPrice", data.get(position).getLevel2DiscountMoney() + "");
                    }

                    break;
                case 2:
                    // Level 3 has no fallback, so its discount is passed even when it is "0.0".
                    intent.putExtra("goodsPrice", data.get(position).getLevel3DiscountMoney() + "");
                    break;
            }
        }
        // The raw discounts and last price are passed as well, so the next screen gets them
        // whatever goodsPrice was chosen.
        intent.putExtra("levelMoney1", data.get(position).getLevel1DiscountMoney());
        intent.putExtra("levelMoney2", data.get(position).getLevel2DiscountMoney());
        intent.putExtra("levelMoney3", data.get(position).getLevel3DiscountMoney());
        intent.putExtra("lastPrice", data.get(position).getLastPrice());

        intent.putExtra("lockColor", Lock1);
        intent.putExtra("lockSize", Lock2);

        intent.putExtra("goodsMainImg", data.get(position).getGoodsMainImg());
        intent.putExtra("colorIsTop", data.get(position).isColorIsTop());
        // The spec list is passed as Serializable, so its runtime type must be serializable or
        // putting it into the intent fails.
        intent.putExtra("specList", (Serializable) data.get(position).getSpecList());
        startActivity(intent);
    }


    /**
     * Builds the brand popup; choosing an entry sets the label and brandId, closes the popup and
     * reloads the first page with the new brand.
     */
    private void initPop1() {
        View viewPop1 = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = viewPop1.findViewById(R.id.rv);
        mGoodsSuppliersAdapter1 = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter1);
        mGoodsSuppliersAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTvCkPinpai.setText(mGoodsSuppliersAdapter1.getData().get(position).getCustomerSuppliersName());
                brandId = mGoodsSuppliersAdapter1.getData().get(position).getId();
                mCustomPopWindow1.dissmiss();

                mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
            }
        });

        // On dismiss, by selection or by touching outside, the arrow turns back and the mask is
        // hidden.
        mCustomPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(viewPop1)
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

    /**
     * Same as initPop1 but for categories, writing levelId and the category label.
     */
    private void initPop2() {
        View viewPop2 = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = viewPop2.findViewById(R.id.rv);
        mGoodsSuppliersAdapter2 = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter2);
        mGoodsSuppliersAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTvCkLeibie.setText(mGoodsSuppliersAdapter2.getData().get(position).getCustomerSuppliersName());
                levelId = mGoodsSuppliersAdapter2.getData().get(position).getId();
                mCustomPopWindow2.dissmiss();

                mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
            }
        });

        // Dismissing restores the category arrow and hides the shared mask.
        mCustomPopWindow2 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(viewPop2)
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The presenter reports states through fixed message texts: network unavailable is ignored, no
     * data stops the refresh and shows the empty view, and the two load-more texts end or fail the
     * adapter's load-more.
     */
    @Override
    public void showMessage(@NonNull String message) {
        switch (message) {
            case "网络连接不可用":
                break;
            case "接口没有返回数据":
                mSwiperefresh.setRefreshing(false);
                mRlNoData.setVisibility(View.VISIBLE);
                mLlLayout2.setVisibility(View.GONE);
                break;
            case "加载更多数据连接网络失败":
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
        // Jumps back to the top only when some filter is active, so a plain reload such as one
        // from onResume keeps the scroll position.
        if (!keywords.isEmpty() || !mQRcode.isEmpty() || brandId != -1 || levelId != -1 || onlyBuy) {
            scrollView.scrollTo(0, 0);
        }
        mSwiperefresh.setRefreshing(false);
        mRlNoData.setVisibility(View.GONE);
        mLlLayout2.setVisibility(View.VISIBLE);
        mAdapter2.setNewData(data);
        // A code search with exactly one hit opens it directly, but only if no row has been opened
        // since the last scan. Example: a scan finds one goods, it opens, to_cout becomes 1, and a
        // later reload of that code does not open it again.
        if (!mQRcode.equals("") && data.size() == 1 && to_cout == 0) {
            go_number(0, data);
        }
    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> data) {
        mAdapter2.loadMoreComplete();
        mAdapter2.addData(data);
    }

    /**
     * Prepends "all brands" with id -1 and "no brand" with id 0 before the fetched brands, so the
     * list is never empty once this has run.
     */
    @Override
    public void loadBrandList(List<DepotPropertyBean> data) {
        List<CustomerBean> list1 = new ArrayList<>();
        list1.add(new CustomerBean(-1, 0, "全部品牌"));
        list1.add(new CustomerBean(0, 0, "无品牌"));
        for (DepotPropertyBean bean : data) {
            list1.add(new CustomerBean(bean.getId(), 0, bean.getBrandName()));
        }
        mGoodsSuppliersAdapter1.setNewData(list1);
    }

    /**
     * Same pattern for categories: -1 for all, 0 for none, then the fetched categories.
     */
    @Override
    public void loadLevelData(List<DepotCategoryBean> data) {
        List<CustomerBean> list2 = new ArrayList<>();
        list2.add(new CustomerBean(-1, 0, "全部类别"));
        list2.add(new CustomerBean(0, 0, "无类别"));
        for (DepotCategoryBean bean : data) {
            list2.add(new CustomerBean(bean.getId(), 0, bean.getCategoryName()));
        }
        mGoodsSuppliersAdapter2.setNewData(list2);
    }

    @Override
    public void loadHousestoreData(JSONObject data) {

    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> data) {

    }

    /**
     * Every click closes the keyboard, drops focus and clears the code flag before acting.
     */
    @OnClick({R.id.tv_ck_search, R.id.tv_ck_pinpai, R.id.tv_ck_leibie, R.id.iv_ck_sys, R.id.iv_ck_search})
    public void onViewClicked(View view) {
        ShowKeyUtil.hideKeyboard(this);
        mEtNum.clearFocus();
        search_cord = false;
        switch (view.getId()) {
            case R.id.iv_ck_sys:
                go_SendCode();
                break;
            // Resets every filter and its label. The fields are cleared before setText("") so the
            // text watcher sees nothing to clear and does not send a second request; the explicit
            // request below then loads the unfiltered list once.
            case R.id.iv_ck_search:
                brandId = -1;
                levelId = -1;
                keywords = "";
                mQRcode = "";
                onlyBuy = false;
                mTvCkPinpai.setText("全部品牌");
                mTvCkLeibie.setText("全部类别");
                mTvCkCaigou.setChecked(false);
                iv_pp1.setRotation(0);
                iv_pp2.setRotation(0);
                mEtNum.setText("");
                iv_ck_search.setVisibility(View.GONE);

                mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                break;
            // Typing has already searched, so this repeats the keyword search and warns if there
            // is no keyword.
            case R.id.tv_ck_search:
                if (TextUtils.isEmpty(keywords)) {
                    ToastTip.show(this, "请输入货号/商品名称");
                    return;
                }
                mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                break;
            case R.id.tv_ck_pinpai:
                // The adapter is empty only before loadBrandList has run, so the warning shows
                // only while the list has not arrived.
                if (mGoodsSuppliersAdapter1.getData().isEmpty()) {
                    ToastTip.show(this, "暂无品牌信息");
                    return;
                }
                // The arrow turns while the popup is open; the dismiss listener turns it back.
                iv_pp1.setRotation(180);
                v_mask.setVisibility(View.VISIBLE);
                mCustomPopWindow1.showAsDropDown(mTvCkPinpai, -30, 15);
                break;
            case R.id.tv_ck_leibie:
                if (mGoodsSuppliersAdapter2.getData().isEmpty()) {
                    ToastTip.show(this, "暂无类别信息");
                    return;
                }
                iv_pp2.setRotation(180);
                v_mask.setVisibility(View.VISIBLE);
                mCustomPopWindow2.showAsDropDown(mTvCkLeibie, -30, 15);
                break;
        }
    }


    /**
     * Asks for camera access; requestEachCombined gives one combined result, and the scanner
     * starts only when it is granted. A denial does nothing.
     */
    private void go_SendCode() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            ScanCodeConfig.create(MarketReturnSelGoods1Activity.this)
                                    .setStyle(1003)   //设置扫码框的样式
                                    .setPlayAudio(false)   //不播放音效
                                    .setScanSize(650, 0, -150)
                                    .setShowFrame(true)     //显示扫码框
                                    .setFrameColor(R.color.colorAccent)
                                    .setFrameRaduis(2)
                                    .setFrameWith(4)
                                    .setFrameLenth(15)
                                    .setShowShadow(true)
                                    .setScanMode(2)    //设置扫码的模式
                                    .setScanDuration(3000)
                                    .setScanBitmapId(R.mipmap.scan_wechatline)    //设置扫码条的图片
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

    /**
     * A scan comes back as request code ScanCodeConfig.QUESTCODE with the code in the "code" extra. The flag is set
     * before setText so the synchronous text watcher searches by code. to_cout is reset so a
     * single match opens automatically.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The extras are read only for an OK result with the scanner's request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ScanCodeConfig.QUESTCODE) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    to_cout = 0;
                    search_cord = true;
                    mQRcode = bundle.getString("code");
                    keywords = "";
                    // setText runs the text watcher at once, which loads the goods for this code
                    // and then clears search_cord.
                    mEtNum.setText(mQRcode);
                }
            }
        }
    }

    /**
     * Returning from the detail or new-goods screen reloads the list, but not while a code filter
     * is set, so a scan result is not fetched twice when onResume follows onActivityResult.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!search_cord && mQRcode.isEmpty()) {
            mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
        }
    }

    /**
     * Reloads the first page with the current filters; loadData or the no-data message stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        mPresenter.getSalesGoods(mTaskId, keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
    }
}
