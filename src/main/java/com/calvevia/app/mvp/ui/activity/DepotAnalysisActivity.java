/*
 * Shows a paged, sortable stock list for one supplier, brand or category level chosen by the
 * launching intent, filtered by typed keywords or a scanned barcode. The fields below are the
 * shared query state: every presenter request passes the same ten filter, search and sort values.
 * getList1 requests the first page and answers through loadData; getMoreList1 appends a page
 * through loadMoreData. showMessage reacts to the presenter's status strings by stopping the
 * spinner or ending or failing load-more. The sort headers, search button, pull-to-refresh and
 * scan result each change the state first, then call getList1.
 */
package com.calvevia.app.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerDepotStatisticalComponent;
import com.calvevia.app.di.module.DepotStatisticalModule;
import com.calvevia.app.mvp.contract.DepotStatisticalContract;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;
import com.calvevia.app.mvp.presenter.DepotStatisticalPresenter;
import com.calvevia.app.mvp.ui.adapter.DepotAnalysisAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yxing.ScanCodeConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DepotAnalysisActivity extends BaseActivity<DepotStatisticalPresenter> implements DepotStatisticalContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.iv_ck_sys)
    ImageView mIvCkSys;
    @BindView(R.id.tv_ck_search)
    TextView mTvCkSearch;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.iv_up1)
    ImageView mIvUp1;
    @BindView(R.id.iv_down1)
    ImageView mIvDown1;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.iv_up2)
    ImageView mIvUp2;
    @BindView(R.id.iv_down2)
    ImageView mIvDown2;
    @BindView(R.id.ll_ck_quota_num)
    LinearLayout mLlCkQuotaNum;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    private String mId;
    private String mType;
    private String mName;
    /**
     * Sort toggles for the two headers: 1 means the next tap sorts ascending, 2 means the next tap
     * sorts descending. Tapping one header resets the other to 1.
     */
    int type1 = 1;
    int type2 = 1;
    private DepotAnalysisAdapter mAdapter;
    /**
     * Null until first set; only a scan result makes it non-empty, and refresh, sort and search
     * reset it to "".
     */
    private String goodsBarCode;
    /**
     * Mirrors the search box on every edit, so a load-more request uses whatever is typed, even
     * before search is pressed.
     */
    private String keywords;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract's view and injects the
        // presenter into mPresenter.
        DaggerDepotStatisticalComponent
                .builder()
                .appComponent(appComponent)
                .depotStatisticalModule(new DepotStatisticalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for the base activity to inflate.
        return R.layout.activity_depot_analysis;
    }

    /**
     * "0" means no filter for that id; initData replaces at most one or two of these from the
     * intent.
     */
    private String brandId = "0";
    private String storehouseId = "0";
    private String suppliersId = "0";
    private String categoryLevel1Id = "0";
    private String categoryLevel2Id = "0";
    private String categoryLevel3Id = "0";
    /**
     * Default order is descending stock, which matches type1 starting at 1.
     */
    private String sort = "all_stock desc";

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        initTopBar(mTopbar, "库存分析");
        mAdapter = new DepotAnalysisAdapter(R.layout.item_depot_analysis);
        // Type picks which filter the intent id fills. For example, type "4" sets level 1 from
        // "listId" and level 2 from "id". Any other type leaves every id at "0".
        switch (mType) {
            case "1":
                suppliersId = mId;
                break;
            case "2":
                brandId = mId;
                break;
            case "3":
                categoryLevel1Id = mId;
                break;
            case "4":
                categoryLevel1Id = getIntent().getStringExtra("listId");
                categoryLevel2Id = mId;
                break;
            case "5":
                categoryLevel2Id = getIntent().getStringExtra("listId");
                categoryLevel3Id = mId;
                break;
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing its numeric id as a string.
                DepotDetailsActivity.open(DepotAnalysisActivity.this, mAdapter.getData().get(position).getId() + "", "1");
            }
        });

        mTvText.setText(mName);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page reuses the current filters and sort, so paging stays consistent with
                // the last getList1 unless the state changed in between.
                mPresenter.getMoreList1(brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, mType, sort);
            }
        });

        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keywords = editable.toString();
            }
        });
        // First page request; onResume may issue another while goodsBarCode is still empty.
        mPresenter.getList1(brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, mType, sort);
    }

    @Override
    public void showMessage(String message) {
        // Matches the presenter's exact message text; any other message is ignored. The no-data
        // case shows the empty view as well as stopping the spinner.
        switch (message) {
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mSwiperefresh.setRefreshing(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's inflated views.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_ck_quota_num, R.id.ll_ck_stock_num, R.id.tv_ck_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Stock header. From the initial state, the first tap gives type1 = 2 and "all_stock
            // asc", and a second tap gives type1 = 1 and "all_stock desc". The other header's
            // arrows and colour are reset.
            case R.id.ll_ck_stock_num:
                type2 = 1;
                // Sorting discards any scanned barcode, so the list falls back to keyword and id
                // filters.
                goodsBarCode = "";
                mTvName1.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvName2.setTextColor(getResources().getColor(R.color.black));
                mIvUp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
                mIvDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
                if (type1 == 1) {
                    type1 = 2;
                    sort = "all_stock asc";
                    mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
                } else {
                    type1 = 1;
                    sort = "all_stock desc";
                    mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down_sel));
                }
                mPresenter.getList1(brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, mType, sort);
                break;
            case R.id.ll_ck_quota_num:
                // Discount-money header, the mirror image of the stock case: it resets the stock
                // toggle and cycles between ascending and descending on "level3_discount_money".
                type1 = 1;
                goodsBarCode = "";
                mTvName2.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvName1.setTextColor(getResources().getColor(R.color.black));
                mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
                mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
                if (type2 == 1) {
                    type2 = 2;
                    sort = "level3_discount_money asc";
                    mIvUp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    mIvDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
                } else {
                    type2 = 1;
                    sort = "level3_discount_money desc";
                    mIvUp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
                    mIvDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down_sel));
                }
                mPresenter.getList1(brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, mType, sort);
                break;
            case R.id.tv_ck_search:
                // Checks the box text itself; keywords already holds the same value through the
                // text watcher.
                if (TextUtils.isEmpty(mEtNum.getText().toString())){
                    ToastTip.show(this, "请输入搜索内容");
                    return;
                }
                goodsBarCode = "";
                mPresenter.getList1(brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, mType, sort);
                // Hides the keyboard and drops focus only after the request has been sent.
                ShowKeyUtil.hideKeyboard(DepotAnalysisActivity.this);
                mEtNum.clearFocus();
                break;
        }
    }

    @OnClick(R.id.iv_ck_sys)
    public void onViewClicked() {
        //扫码
        go_SendCode();
    }

    /**
     * Requests the camera permission, and only when it is granted opens the scanner screen. The
     * scanned code comes back through onActivityResult.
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
                            ScanCodeConfig.create(DepotAnalysisActivity.this)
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result with request code ScanCodeConfig.QUESTCODE is treated as a scan.
            if (requestCode == ScanCodeConfig.QUESTCODE) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // A scan replaces the keyword search: keywords and the box are cleared, so
                    // only the barcode and the id filters apply.
                    goodsBarCode = extras.getString("code");//二维码一般返回值
                    keywords = "";
                    // Clearing the box also triggers the watcher, which sets keywords to "" again.
                    mEtNum.setText("");
                    mPresenter.getList1(brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, mType, sort);
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so a fresh scan result is not
        // followed by an unfiltered reload.
        if (TextUtils.isEmpty(goodsBarCode)) {
            mPresenter.getList1(brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, mType, sort);
        }
        // The barcode stays set so load-more keeps paging the scan's results. Refresh, sort and
        // search clear it before requesting.
    }

    @Override
    public void loadData(DepotStatistiBean bean) {
        // Shows the total stock count the response reports, regardless of how many rows this page
        // holds.
        mTvNum.setText("库存量: " + bean.getStockCount());
        mSwiperefresh.setRefreshing(false);
        if (bean.getPageInfo().getList().isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
        }
        // Replaces the whole list, so any previously loaded pages are dropped.
        mAdapter.setNewData(bean.getPageInfo().getList());
    }

    @Override
    public void loadMoreData(List<DepotStatistiBean.PageInfoBean.ListBean> list) {
        // Ends the adapter's loading state before appending, so the next scroll to the bottom can
        // request another page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void onRefresh() {
        // Refresh drops any scanned barcode but keeps the typed keywords and the current sort.
        goodsBarCode = "";
        mPresenter.getList1(brandId, storehouseId, suppliersId, categoryLevel1Id, categoryLevel2Id, categoryLevel3Id, goodsBarCode, keywords, mType, sort);
    }
}
