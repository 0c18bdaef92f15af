/*
 * Goods-picker screen: it lists goods from the presenter filtered by a typed keyword or a scanned
 * code, pages in more rows on scroll, and opens a quantity screen for the tapped item. Text edits,
 * scan results, pull-to-refresh, resume and the clear and query buttons all call
 * mPresenter.getGoods(keywords, mQRcode). The presenter answers through loadData, loadMoreData or
 * showMessage. The fields keywords, mQRcode, search_cord and to_cout are shared by these paths,
 * and their order matters: a scan sets search_cord before writing the code into the text field,
 * and to_cout decides whether a single code match opens automatically.
 */
package com.calvevia.app.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerSelectGoodsComponent;
import com.calvevia.app.di.module.SelectGoodsModule;
import com.calvevia.app.mvp.contract.SelectGoodsContract;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.presenter.SelectGoodsPresenter;
import com.calvevia.app.mvp.ui.adapter.SelectGoods1Adapter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yxing.ScanCodeConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

/**
 * 选择商品
 */
public class SelectGoods1Activity extends BaseActivity<SelectGoodsPresenter> implements SelectGoodsContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.ll_layout2)
    LinearLayout mLlLayout2;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_ck_search)
    ImageView iv_ck_search;
    private SelectGoods1Adapter mAdapter2;
    /**
     * Mirrors the search field's focus so that scrolling hides the keyboard only while the field
     * is focused.
     */
    private boolean mHasFocus;
    /**
     * Counts openings of the quantity screen. It is reset to 0 only when a scan result arrives,
     * and loadData auto-opens only at 0.
     */
    private int to_cout = 0;
    /**
     * The search paths that set one of these two terms clear the other, so a request filters by
     * keyword or by code.
     */
    private String keywords = "";
    private String mQRcode = "";
    /**
     * Set true only just before a scanned code is written into the text field, so the watcher
     * files that text as a code; the watcher resets it after every change.
     */
    private boolean search_cord = false;

    /**
     * Builds the Dagger component with this view in SelectGoodsModule and injects mPresenter; the
     * other methods that call the presenter rely on this.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectGoodsComponent
                .builder()
                .appComponent(appComponent)
                .selectGoodsModule(new SelectGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_goods1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        /**
         * 顶部条设置
         */
        initTopBar(mTopbar, "选择商品");
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        // The "新建商品" button clears focus and then opens NewsDepotActivity; returning to this
        // screen triggers the reload in onResume.
        Button button = mTopbar.addRightTextButton("新建商品", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtNum.clearFocus();
                ArmsUtils.startActivity(NewsDepotActivity.class);
            }
        });
        String authority = getAuthority(this);
        // The button stays hidden unless the authority string contains "1302" or is exactly "ALL".
        button.setVisibility(View.GONE);
        if (authority.contains("1302") || authority.equals("ALL")) {
            button.setVisibility(View.VISIBLE);
        }

        mAdapter2 = new SelectGoods1Adapter(R.layout.item_select_goods1);
        // Load-more asks for the next page with the current terms; the page arrives in
        // loadMoreData, and an end or failure arrives in showMessage.
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mAdapter2, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getGoodsMore(keywords, mQRcode);
            }
        });
        // A code passed by the caller is searched at the end of initData, and its presence makes
        // onResume skip its reload.
        mQRcode = getIntent().getStringExtra("code");
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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

            // Every non-empty edit runs a search: typing "ab" sends two requests, "a" then "ab".
            // Empty text only hides the clear icon and leaves both terms as they were.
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
                    mPresenter.getGoods(keywords, mQRcode);
                    iv_ck_search.setVisibility(View.VISIBLE);
                } else {
                    iv_ck_search.setVisibility(View.GONE);
                }
                // Resetting here means only the setText that immediately follows a scan is treated
                // as a code; later typing counts as a keyword again.
                search_cord = false;
            }
        });
        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                mHasFocus = b;
            }
        });

        // Any scroll while the field is focused closes the keyboard once, and mHasFocus=false
        // stops repeat calls on later scroll events.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mHasFocus) {
                    ShowKeyUtil.hideKeyboard(SelectGoods1Activity.this);
                    mEtNum.clearFocus();
                    mHasFocus = false;
                }
            }
        });
        if (!TextUtils.isEmpty(mQRcode)) {
            mPresenter.getGoods("", mQRcode);
        }
    }

    /**
     * Sends the chosen row's fields as string extras. Numbers are turned into text with "" + so
     * that a value of 5 arrives as "5". The specList cast succeeds only if the list object is
     * Serializable.
     */
    private void go_number(int position, List<SelectGoodsBean.ListBean> goodsCount) {
        mEtNum.clearFocus();
        // Raising to_cout from 0 to 1 keeps loadData from auto-opening again until the next scan.
        to_cout++;
        Intent intent = new Intent(SelectGoods1Activity.this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", "" + goodsCount.get(position).getId());
        intent.putExtra("goodsNo", goodsCount.get(position).getGoodsNo());
        intent.putExtra("goodsName", goodsCount.get(position).getGoodsName());
        intent.putExtra("levelMoney", "" + goodsCount.get(position).getLevel3DiscountMoney());
        intent.putExtra("goodsMainImg", goodsCount.get(position).getGoodsMainImg());
        intent.putExtra("colorIsTop", goodsCount.get(position).isColorIsTop());
        intent.putExtra("costPrice", "" + goodsCount.get(position).getCostPrice());//成本价
        intent.putExtra("specList", (Serializable) goodsCount.get(position).getSpecList());
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any message ends the refresh spinner; only these three exact texts change anything else.
        mSwiperefresh.setRefreshing(false);
        switch (message) {
            // The empty-result text swaps the list for the no-data view; loadData swaps them back.
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mLlLayout2.setVisibility(View.GONE);
                break;
            case "没有更多数据":
                mAdapter2.loadMoreEnd();
                break;
            case "加载更多数据连接网络失败":
                mAdapter2.loadMoreFail();
                break;


        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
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
        ButterKnife.bind(this);
    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> data) {
        // Scrolls to the top whenever a search term is set, so a filtered result starts at its
        // first row.
        if (!keywords.isEmpty() || !mQRcode.isEmpty()) scrollView.scrollTo(0, 0);
        // A code search with exactly one match opens that item directly, once per scan. On this
        // path too the refresh spinner stops and the list is replaced.
        mSwiperefresh.setRefreshing(false);
        mRlNoData.setVisibility(View.GONE);
        mLlLayout2.setVisibility(View.VISIBLE);
        mAdapter2.setNewData(data);
        // Example: a scan sets to_cout to 0, the reply has one row, and go_number(0, data) opens
        // it and sets to_cout to 1. A refresh with the same code then only shows the row.
        if (!mQRcode.equals("") && data.size() == 1 && to_cout == 0) {
            go_number(0, data);
        }
    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> data) {
        // Closes the pending load-more state before adding the page, so the adapter can ask again
        // at the new end.
        mAdapter2.loadMoreComplete();
        mAdapter2.addData(data);
    }

    /**
     * The contract callbacks from here down do nothing on this screen.
     */
    @Override
    public void loadSearchData(List<SelectGoodsBean.ListBean> data) {

    }

    @Override
    public void loadHousestoreData(JSONObject data) {

    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> data) {

    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> data) {

    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> data) {

    }

    @OnClick({R.id.iv_ck_search, R.id.iv_ck_sys, R.id.tv_ck_search})
    public void onViewClicked(View view) {
        // Every button first closes the keyboard, drops focus and clears search_cord, so no scan
        // flag carries over.
        ShowKeyUtil.hideKeyboard(this);
        mEtNum.clearFocus();
        search_cord = false;
        switch (view.getId()) {
            case R.id.iv_ck_search://清除
                keywords = "";
                mQRcode = "";
                // setText("") fires the watcher, but for empty text the watcher only hides the
                // icon; the unfiltered search is sent by the next line.
                mEtNum.setText("");
                iv_ck_search.setVisibility(View.GONE);
                mPresenter.getGoods(keywords, mQRcode);
                break;
            case R.id.iv_ck_sys://扫一扫
                go_SendCode();
                break;
            case R.id.tv_ck_search://查询
                // Query needs a non-empty keyword. Because the watcher already searched on each
                // edit, this repeats that keyword search and drops any scanned code.
                if (TextUtils.isEmpty(keywords)) {
                    ToastTip.show(this, "请输入货号/商品名称");
                    break;
                }
                mQRcode = "";
                mPresenter.getGoods(keywords, mQRcode);
                break;
        }
    }

    private void go_SendCode() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for camera permission and opens MyScanActivity with ScanCodeConfig only if it is
        // granted; a refusal does nothing.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Permission permission) {
                        if (permission.granted) {
                            ScanCodeConfig.create(SelectGoods1Activity.this)
                                    .setStyle(1003)      // 设置扫码样式
                                    .setPlayAudio(false)     // 是否播放提示音
                                    .setScanSize(650, 0, -150)// 扫码框大小
                                    .setShowFrame(true)      // 是否显示边框
                                    .setFrameColor(R.color.colorAccent)    // 扫描框边框的颜色
                                    .setFrameRaduis(2)   // 扫描框边框的圆角
                                    .setFrameWith(4)     // 扫描框边框的粗细
                                    .setFrameLenth(15)   // 扫描的边框四个小段的长度
                                    .setShowShadow(true) // 扫描阴影是否显示
                                    .setScanMode(2)      // 扫描的模式
                                    .setScanDuration(3000)  // 扫描条动画执行的时间
                                    .setScanBitmapId(R.mipmap.scan_wechatline)  // 扫描图
                                    .buidler()          // 建造者模式
                                    .start(MyScanActivity.class);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Only request code ScanCodeConfig.QUESTCODE is handled, and the scanned value is read from the "code" extra.
            if (requestCode == ScanCodeConfig.QUESTCODE) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The order matters. setText fires the watcher at once, and the watcher reads
                    // search_cord to store the text as mQRcode and start the code search, whose
                    // loadData may auto-open because to_cout is already 0.
                    to_cout = 0;
                    search_cord = true;
                    mQRcode = bundle.getString("code");
                    keywords = "";
                    mEtNum.setText(mQRcode);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // While a code is set, resume does not reload, so returning from the quantity screen after
        // a code search keeps its result. Otherwise each resume reloads with the current keyword.
        if (search_cord || !mQRcode.isEmpty()) {
            return;
        }
        mPresenter.getGoods(keywords, mQRcode);
    }

    @Override
    public void onRefresh() {
        // Re-runs the current search; loadData or showMessage stops the spinner.
        mPresenter.getGoods(keywords, mQRcode);
    }
}
