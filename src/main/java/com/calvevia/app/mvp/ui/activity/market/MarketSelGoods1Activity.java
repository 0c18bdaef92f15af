/*
 * Sales goods-picker screen: it lists goods from the presenter, filtered by keyword or scanned
 * code, brand, category, customer and an "only bought" flag, and opens MarketSelGoods2Activity
 * with a suggested price when a row is tapped. The filter lives in the fields keywords, mQRcode,
 * brandId, levelId and onlyBuy, and every trigger (text change, checkbox, popup pick,
 * pull-to-refresh, resume, scan result) passes them to getSalesGoods. The presenter answers
 * through loadData, loadMoreData, loadBrandList, loadLevelData and showMessage. A scan result sets
 * search_cord before filling the text box, so the text watcher files the text under mQRcode
 * instead of keywords. A first scan that finds exactly one goods item jumps straight to the detail
 * screen.
 */
package com.calvevia.app.mvp.ui.activity.market;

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
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerMarketSelGoodsComponent;
import com.calvevia.app.di.module.MarketSelGoodsModule;
import com.calvevia.app.mvp.contract.MarketSelGoodsContract;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.presenter.MarketSelGoodsPresenter;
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
import com.socks.library.KLog;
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

public class MarketSelGoods1Activity extends BaseActivity<MarketSelGoodsPresenter> implements MarketSelGoodsContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_num)
    EditText mEtNum;//商品编号
    @BindView(R.id.iv_ck_search)
    ImageView iv_ck_search;
    @BindView(R.id.tv_ck_pinpai)
    TextView mTvCkPinpai;//品牌
    @BindView(R.id.iv_pp1)
    ImageView iv_pp1;
    @BindView(R.id.tv_ck_leibie)
    TextView mTvCkLeibie;//类别
    @BindView(R.id.iv_pp2)
    ImageView iv_pp2;
    @BindView(R.id.tv_ck_caigou)
    CheckBox mTvCkCaigou;//只显示购买过的商品

    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.ll_layout2)
    LinearLayout mLlLayout2;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;//刷新控件
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;

    @BindView(R.id.scrollView)
    ScrollInterceptScrollView scrollView;
    @BindView(R.id.v_mask)
    View v_mask;
    @BindView(R.id.rlNoData)
    RelativeLayout mRlNoData;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter1;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter2;
    private CustomPopWindow mCustomPopWindow1;
    private CustomPopWindow mCustomPopWindow2;
    /**
     * Counts rows opened through go_number; onActivityResult resets it to 0 for each scan, so
     * loadData auto-opens a single hit only until one row has been opened.
     */
    private int to_cout = 0;
    private String mCustomerId;
    /**
     * Read from the "text_type" preference and used as the type column when go_number looks up a
     * locally stored price.
     */
    private String mText_type;
    boolean onlyBuy = false;
    /**
     * -1 means all brands and 0 means no brand, matching the first two entries loadBrandList puts
     * in the popup; any other value is a brand id from the server list.
     */
    private int brandId = -1; // ⭐品牌id
    private int levelId = -1; // ⭐类别id
    String keywords = ""; // ⭐编号/名称
    /**
     * Starts from the "qrcode" preference; while it is non-empty, onResume skips its reload and
     * the list keeps the code-search result.
     */
    private String mQRcode = ""; //二维码
    /**
     * Set only by onActivityResult and cleared at the end of the watcher's next afterTextChanged,
     * so only the text change caused by a scan counts as a code.
     */
    private boolean search_cord = false; // 是否是二维码搜索
    /**
     * Tracks the search box focus so the scroll listener hides the keyboard only once per focus,
     * not on every scroll step.
     */
    private boolean mHasFocus;
    private SelectGoods3Adapter mAdapter2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketSelGoodsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .marketSelGoodsModule(new MarketSelGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods1; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        initTopBar(mTopbar, "选择商品");
        mTvCkCaigou.setText("只显示购买过的商品");
        // The button starts hidden just below and is shown only when the authority string contains
        // the code 1302 or equals "ALL".
        Button button = mTopbar.addRightTextButton("新建商品", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(v -> {
            mEtNum.clearFocus();
            ArmsUtils.startActivity(NewsDepotActivity.class);
        });
        String authority = getAuthority(MarketSelGoods1Activity.this);
        mQRcode = RxSPTool.getString(this, "qrcode");
        button.setVisibility(View.GONE);
        if (authority.contains("1302") || authority.equals("ALL")) {
            button.setVisibility(View.VISIBLE);
        }
        mAdapter2 = new SelectGoods3Adapter(R.layout.item_select_goods2);
        // The load-more callback sends the same filter fields, so paging continues the current
        // search; further pages arrive in loadMoreData.
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mAdapter2, () -> mPresenter.getGoodsSalesMore(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy
        ));
        // Rows are read from the adapter's current data, so the index matches what is shown after
        // loadData and loadMoreData.
        mAdapter2.setOnItemClickListener((adapter, view, position) -> go_number(position, mAdapter2.getData()));

        /*搜索框*/
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Non-empty text starts a search at once, as a code when a scan just set search_cord
            // and as keywords otherwise, clearing the other field so the two never apply together.
            // Each keystroke sends a request: typing "ab" and then deleting it queries "a", "ab",
            // "a" and finally the unfiltered list.
            @Override
            public void afterTextChanged(Editable s) {
                KLog.e("afterTextChanged");
                if (!s.toString().isEmpty()) {
                    if (search_cord) {
                        keywords = "";
                        mQRcode = s.toString();
                    } else {
                        keywords = s.toString();
                        mQRcode = "";
                    }
                    mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                    iv_ck_search.setVisibility(View.VISIBLE);
                } else {
                    // When the box empties, the list is reloaded only if a keyword or code was
                    // set. This keeps programmatic clears, such as the reset button's, from
                    // sending a duplicate request.
                    if (!keywords.isEmpty() || !mQRcode.isEmpty()) {
                        keywords = "";
                        mQRcode = "";
                        mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                    }
                    iv_ck_search.setVisibility(View.GONE);
                }
                search_cord = false;
            }
        };
        // Setting the checkbox from code also fires this listener whenever its state changes, as
        // the reset in onViewClicked does when the box was checked.
        mTvCkCaigou.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onlyBuy = isChecked;
            mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
            ShowKeyUtil.hideKeyboard(this);
            mEtNum.clearFocus();

        });
        // The customer id from the "sales_id" preference is sent with every goods query and never
        // changes while the screen is open.
        mCustomerId = RxSPTool.getString(this, "sales_id");
        // The brand and category answers are written into the adapters that initPop1 and initPop2
        // create just below.
        mPresenter.getgoodsBrand();
        mPresenter.getLevel1();
        initPop1();
        initPop2();
        mText_type = RxSPTool.getString(this, "text_type");
        showLoading();
        // An empty click listener makes the mask clickable, so taps on it while a popup is open
        // are consumed instead of reaching the views underneath.
        v_mask.setOnClickListener(v -> {
        });
        mEtNum.addTextChangedListener(textWatcher);
        mEtNum.setOnClickListener(v -> {
        });

        mEtNum.setOnFocusChangeListener((v, hasFocus) -> {
            KLog.e("setOnFocusChangeListener");
            mHasFocus = hasFocus;
        });

        //滑动隐藏键盘
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Any scroll while the search box is focused hides the keyboard and drops focus;
            // mHasFocus is cleared here as well as by the focus listener.
            if (mHasFocus) {
                ShowKeyUtil.hideKeyboard(MarketSelGoods1Activity.this);
                mEtNum.clearFocus();
                mHasFocus = false;
            }
        });
        // A code kept in preferences is searched straight away; onResume skips its own load while
        // mQRcode is non-empty, so this is the only first load in that case.
        if (!TextUtils.isEmpty(mQRcode)) {
            mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
        }
    }

    /**
     * Opens the detail screen for row i. Colour and size are marked locked if any of the three
     * level flags is set. The price comes first from a local LitePal row matching the goods id and
     * mText_type, then from the last transaction price, then from the customer's level discount.
     * That discount falls back from the customer's own level to lower ones and skips values equal
     * to "0.0". Example: level "1" with level1 "0.0" and level2 "12.5" sends "12.5". If no price
     * is found, no goodsPrice extra is added.
     */
    private void go_number(int i, List<SelectGoodsBean.ListBean> dataList) {
        search_cord = false;
        mEtNum.clearFocus();
        // Incremented on every open, so the auto-open in loadData stops after the first visit.
        to_cout++;
        boolean colorBlock = false;
        boolean sizeBlock = false;
        if (dataList.get(i).isLevel1BlockColor()) {
            colorBlock = true;
        }
        if (dataList.get(i).isLevel2BlockColor()) {
            colorBlock = true;
        }

        if (dataList.get(i).isLevel3BlockColor()) {
            colorBlock = true;
        }

        if (dataList.get(i).isLevel1BlockSize()) {
            sizeBlock = true;
        }
        if (dataList.get(i).isLevel2BlockSize()) {
            sizeBlock = true;
        }
        if (dataList.get(i).isLevel3BlockSize()) {
            sizeBlock = true;
        }
        Intent intent = new Intent(MarketSelGoods1Activity.this, MarketSelGoods2Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + dataList.get(i).getId());
        intent.putExtra("goodsNo", dataList.get(i).getGoodsNo());
        intent.putExtra("goodsName", dataList.get(i).getGoodsName());
        //数据表查询语句
        List<TransferEditNew1Bean> goodsBeanList = LitePal.where("goodsid = ? and type = ?", "" + dataList.get(i).getId(), mText_type).limit(1).find(TransferEditNew1Bean.class);
        // 本地记录的价格 > 最后一次成交价 > 客户等级对应的折扣价
        if (goodsBeanList.isEmpty() == false) {
            intent.putExtra("goodsPrice", goodsBeanList.get(0).getRetailPrice());
        } else if (!TextUtils.isEmpty(dataList.get(i).getLastPrice())) {
            intent.putExtra("goodsPrice", dataList.get(i).getLastPrice());
        } else {
            String client_level = RxSPTool.getString(this, "client_level");
            int clientLevel = -1;
            // Maps the "client_level" preference "1", "2" or "3" to 0, 1 or 2; any other value
            // leaves -1, no case below matches and no discount price is set.
            switch (client_level) {
                case "1":
                    clientLevel = 0;
                    break;
                case "2":
                    clientLevel = 1;
                    break;
                case "3":
                    clientLevel = 2;
                    break;
            }
            switch (clientLevel) {
                case 0://一级
                    // A level counts as unset only when its text is exactly "0.0"; a level-3
                    // customer gets the level-3 value even when it is "0.0".
                    if (dataList.get(i).getLevel1DiscountMoney().equals("0.0")) {
                        if (dataList.get(i).getLevel2DiscountMoney().equals("0.0")) {
                            if (!dataList.get(i).getLevel3DiscountMoney().equals("0.0")) {
                                intent.putExtra("goodsPrice", "" + dataList.get(i).getLevel3DiscountMoney());
                            }
                        } else {
                            intent.putExtra("goodsPrice", "" + dataList.get(i).getLevel2DiscountMoney());
                        }
                    } else {
                        intent.putExtra("goodsPrice", "" + dataList.get(i).getLevel1DiscountMoney());
                    }
                    break;
                case 1://二级
                    if (dataList.get(i).getLevel2DiscountMoney().equals("0.0")) {
                        if (!dataList.get(i).getLevel3DiscountMoney().equals("0.0")) {
                            intent.putExtra("goodsPrice", "" + dataList.get(i).getLevel3DiscountMoney());
                        }
                    } else {
                        intent.putExtra("goodsPrice", "" + dataList.get(i).getLevel2DiscountMoney());
                    }
                    break;
                case 2://三级
                    intent.putExtra("goodsPrice", "" + dataList.get(i).getLevel3DiscountMoney());
                    break;
            }
        }

        // All three level prices and the last price are passed whether or not one of them was
        // chosen as goodsPrice above.
        intent.putExtra("levelMoney1", dataList.get(i).getLevel1DiscountMoney());
        intent.putExtra("levelMoney2", dataList.get(i).getLevel2DiscountMoney());
        intent.putExtra("levelMoney3", dataList.get(i).getLevel3DiscountMoney());
        intent.putExtra("lastPrice", dataList.get(i).getLastPrice());
        intent.putExtra("goodsMainImg", dataList.get(i).getGoodsMainImg());
        intent.putExtra("lockColor", colorBlock);
        intent.putExtra("lockSize", sizeBlock);
        intent.putExtra("colorIsTop", dataList.get(i).isColorIsTop());
        // The cast needs the runtime list object to be Serializable; otherwise it throws
        // ClassCastException before the activity starts.
        intent.putExtra("specList", (Serializable) dataList.get(i).getSpecList());

        startActivity(intent);
    }

    /**
     * Builds the brand popup. Picking a row copies its name into the label and its id into
     * brandId, then closes the popup and reloads. The dismiss listener resets the arrow and hides
     * the mask whether the popup closes by a pick or by a tap outside.
     */
    private void initPop1() {
        View contentView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter1 = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter1);
        mGoodsSuppliersAdapter1.setOnItemClickListener((adapter, view, position) -> {
            mTvCkPinpai.setText(mGoodsSuppliersAdapter1.getData().get(position).getCustomerSuppliersName());
            brandId = mGoodsSuppliersAdapter1.getData().get(position).getId();
            mCustomPopWindow1.dissmiss();
            mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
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

    /**
     * Category counterpart of initPop1, with the same layout and adapter type; the picked row's id
     * becomes levelId.
     */
    private void initPop2() {
        View contentView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter2 = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter2);
        mGoodsSuppliersAdapter2.setOnItemClickListener((adapter, view, position) -> {
            mTvCkLeibie.setText(mGoodsSuppliersAdapter2.getData().get(position).getCustomerSuppliersName());
            levelId = mGoodsSuppliersAdapter2.getData().get(position).getId();
            mCustomPopWindow2.dissmiss();
            mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    /**
     * Reacts to specific presenter message texts, matched exactly; any other message and "network
     * unavailable" do nothing. An empty result stops the refresh spinner and shows the no-data
     * view, and the two load-more texts end the adapter's paging state.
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
    public void killMyself() {
        finish();
    }

    /**
     * Replaces the list with a new first page. The scroll returns to the top only when a filter is
     * active, so an unfiltered refresh keeps its position.
     */
    @Override
    public void loadData(List<SelectGoodsBean.ListBean> dataList) {
        if (!keywords.isEmpty() || !mQRcode.isEmpty() || brandId != -1 || levelId != -1 || onlyBuy) {
            scrollView.scrollTo(0, 0);
        }
        mSwiperefresh.setRefreshing(false);
        mRlNoData.setVisibility(View.GONE);
        mLlLayout2.setVisibility(View.VISIBLE);
        mAdapter2.setNewData(dataList);
        // Auto-opens only for a code search with exactly one match and no row opened since the
        // scan. Example: a scan returns one item with to_cout 0; go_number raises to_cout to 1, so
        // a pull-to-refresh with the same code stays on the list.
        if (!mQRcode.equals("") && dataList.size() == 1 && to_cout == 0) {
            go_number(0, dataList);//初次扫码列表为1
        }
    }

    /**
     * Appends the next page and marks the load-more request done so the adapter can ask for the
     * following one.
     */
    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> dataList) {
        mAdapter2.loadMoreComplete();
        mAdapter2.addData(dataList);
    }

    @Override
    public void loadHousestoreData(JSONObject jsonObject) {

    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> mDatabill2) {

    }

    /**
     * Adds fixed entries with ids -1 for all brands and 0 for no brand before the server brands,
     * so a pick always yields a valid brandId.
     */
    @Override
    public void loadBrandList(List<DepotPropertyBean> list) {
        List<CustomerBean> datas = new ArrayList<>();
        datas.add(new CustomerBean(-1, 0, "全部品牌"));
        datas.add(new CustomerBean(0, 0, "无品牌"));
        for (DepotPropertyBean bean : list) {
            datas.add(new CustomerBean(bean.getId(), 0, bean.getBrandName()));
        }
        mGoodsSuppliersAdapter1.setNewData(datas);
    }

    /**
     * Same scheme for categories: -1 for all categories, 0 for none, then server categories by id.
     */
    @Override
    public void loadLevelData(List<DepotCategoryBean> list) {
        List<CustomerBean> datas = new ArrayList<>();
        datas.add(new CustomerBean(-1, 0, "全部类别"));
        datas.add(new CustomerBean(0, 0, "无类别"));
        for (DepotCategoryBean bean : list) {
            datas.add(new CustomerBean(bean.getId(), 0, bean.getCategoryName()));
        }
        mGoodsSuppliersAdapter2.setNewData(datas);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * Every click first hides the keyboard, drops focus and clears search_cord, so a later text
     * change is treated as typed keywords.
     */
    @OnClick({R.id.iv_ck_search, R.id.tv_ck_pinpai, R.id.tv_ck_leibie, R.id.tv_ck_search, R.id.iv_ck_sys})
    public void onViewClicked(View view) {
        ShowKeyUtil.hideKeyboard(this);
        mEtNum.clearFocus();
        search_cord = false;
        switch (view.getId()) {
            case R.id.iv_ck_search:
                // Fields are cleared before setText("") so the watcher's guard sees both keyword
                // and code empty and sends no extra request. Unchecking the box can still fire its
                // listener once before the explicit reload below.
                brandId = -1;
                levelId = -1;
                keywords = "";
                mQRcode = "";
                onlyBuy = false;
                mTvCkPinpai.setText("全部品牌");
                mTvCkLeibie.setText("全部类别");
                iv_pp1.setRotation(0);
                iv_pp2.setRotation(0);
                mTvCkCaigou.setChecked(false);
                mEtNum.setText("");
                iv_ck_search.setVisibility(View.GONE);
                mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                break;
            // The explicit search needs typed keywords; it drops any code so the keyword query
            // runs alone.
            case R.id.tv_ck_search:
                if (TextUtils.isEmpty(keywords)) {
                    ToastTip.show(this, "请输入货号/商品名称");
                    break;
                }
                mQRcode = "";
                mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
                break;
            case R.id.iv_ck_sys://扫一扫
                go_SendCode();
                break;
            // A popup opens only when its list has entries; the arrow turns 180 degrees and the
            // mask shows until the dismiss listener undoes both.
            case R.id.tv_ck_pinpai:
                if (mGoodsSuppliersAdapter1.getData().isEmpty()) {
                    ToastTip.show(this, "暂无品牌信息");
                    break;
                }
                iv_pp1.setRotation(180);
                v_mask.setVisibility(View.VISIBLE);
                mCustomPopWindow1.showAsDropDown(mTvCkPinpai, -30, 15);
                break;
            case R.id.tv_ck_leibie:
                if (mGoodsSuppliersAdapter2.getData().isEmpty()) {
                    ToastTip.show(this, "暂无类别信息");
                    break;
                }
                iv_pp2.setRotation(180);
                v_mask.setVisibility(View.VISIBLE);
                mCustomPopWindow2.showAsDropDown(mTvCkLeibie, -30, 15);
                break;
        }
    }

    /**
     * Requests the camera permission and opens the scan screen only when it is granted; a denial
     * or an error does nothing.
     */
    private void go_SendCode() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        rxPermissions.requestEachCombined(android.Manifest.permission.CAMERA)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            ScanCodeConfig.create(MarketSelGoods1Activity.this)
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


    //获取二维码数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so a cancelled scan leaves the filters
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code ScanCodeConfig.QUESTCODE carries the scanned text in the "code" extra. A result without
                // extras is ignored.
                case ScanCodeConfig.QUESTCODE:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Resetting to_cout lets loadData auto-open a single match for this new
                        // scan.
                        to_cout = 0;
                        // search_cord must be set before setText, because setText runs
                        // afterTextChanged at once and that callback decides whether the text is a
                        // code or keywords.
                        search_cord = true;
                        mQRcode = extras.getString("code");
                        keywords = "";
                        iv_ck_search.setVisibility(View.VISIBLE);
                        mEtNum.setText(mQRcode);
                    }
                    break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen, including the first start when no stored code
        // exists. A code search is kept as it is, so after a scan and visiting the detail screen
        // the scanned list stays.
        if (!search_cord && mQRcode.isEmpty()) {
            mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
        }
    }

    /**
     * Pull-to-refresh sends the current filters unchanged; loadData or the no-data message stops
     * the spinner.
     */
    @Override
    public void onRefresh() {
        mPresenter.getSalesGoods(keywords, mQRcode, brandId, levelId, mCustomerId, onlyBuy);
    }
}
