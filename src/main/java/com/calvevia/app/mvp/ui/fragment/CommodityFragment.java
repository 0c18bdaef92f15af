/*
 * Shows the goods stock list for one warehouse or all warehouses, and reloads it whenever a
 * filter, sort, search text or scanned code changes. The query lives in the fields ckid, sort,
 * keyword, mQRcode, onlyTemp and onlyUnPerfect. Every trigger passes all of them to
 * mPresenter.storehouseGoods, or to storehouseMoreGoods for the next page, and the presenter
 * answers through loadData, loadMoreData and showMessage. A popup list, filled by loadDepotData
 * after storeHouseList, picks the warehouse. Scanned codes arrive through onActivityResult or
 * setCodeData, reset the filters with set_moren and query by code with an empty keyword, while the
 * search_cord flag stops the text watcher from sending its own query when the code clears the
 * search field.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerCommodityComponent;
import com.calvevia.app.di.module.CommodityModule;
import com.calvevia.app.mvp.contract.CommodityContract;
import com.calvevia.app.mvp.model.bean.CommodityBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.presenter.CommodityPresenter;
import com.calvevia.app.mvp.ui.activity.CheckTask1Activity;
import com.calvevia.app.mvp.ui.activity.DepotDetailsActivity;
import com.calvevia.app.mvp.ui.activity.DepotStatisticalActivity;
import com.calvevia.app.mvp.ui.activity.InventoryManageActivity;
import com.calvevia.app.mvp.ui.activity.MyScanActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.activity.TransferAddActivity;
import com.calvevia.app.mvp.ui.activity.TransferHistoryActivity;
import com.calvevia.app.mvp.ui.activity.WarehousAddActivity;
import com.calvevia.app.mvp.ui.activity.WarehousHistoryActivity;
import com.calvevia.app.mvp.ui.adapter.CommodityAdapter;
import com.calvevia.app.mvp.ui.adapter.GoodsSuppliersAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yxing.ScanCodeConfig;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
public class CommodityFragment extends BaseFragment<CommodityPresenter> implements CommodityContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_shop_add)
    ImageView iv_shop_add;
    @BindView(R.id.mCbCkInterim)
    CheckBox mCbCkInterim;
    @BindView(R.id.mCbCkPerfect)
    CheckBox mCbCkPerfect;
    @BindView(R.id.mTvStockNum)
    TextView mTvStockNum;
    @BindView(R.id.llt_show)
    LinearLayout llt_show;
    @BindView(R.id.tv_ck_ck)
    TextView tv_ck_ck;
    @BindView(R.id.tv_ck_depot)
    TextView tv_ck_depot;
    @BindView(R.id.tv_ck_stock)
    TextView tv_ck_stock;
    @BindView(R.id.iv_ck_search)
    ImageView iv_ck_search;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.iv_up1)
    ImageView iv_up1;
    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    @BindView(R.id.iv_up2)
    ImageView iv_up2;
    @BindView(R.id.iv_down2)
    ImageView iv_down2;
    @BindView(R.id.tv_ck_inventory)
    TextView tv_ck_inventory;//盘点
    @BindView(R.id.tv_ck_statistical)
    TextView tv_ck_statistical;//入库统计
    @BindView(R.id.mTvDepot)
    TextView mTvDepot;
    @BindView(R.id.iv_pp)
    ImageView iv_pp;
    @BindView(R.id.mSwiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)//暂无数据
            RelativeLayout rl_no_data;
    @BindView(R.id.ll_pop)
    LinearLayout ll_pop;
    @BindView(R.id.v_mask)
    View v_mask;
    /**
     * Main list adapter; loadData replaces its rows and loadMoreData appends a page to them.
     */
    private CommodityAdapter mCommodityAdapter;
    /**
     * Text watcher for the search field; it is attached only when the field gains focus and is
     * detached again after each scan reset.
     */
    private TextWatcher mTextWatcher;
    /**
     * Mirrors the search field's focus, so scrolling the list hides the keyboard only when the
     * field was focused.
     */
    private boolean mHasFocus;
    private CustomPopWindow mCustomPopWindow;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter;
    /**
     * Ordering passed to the presenter; the sort buttons switch it between create_time, all_stock
     * and level3_discount_money orderings, and each stock or price order ends with id desc.
     */
    private String sort = "create_time desc";
    /**
     * Selected warehouse id; 0 belongs to the first popup entry, which stands for all warehouses.
     */
    private int ckid = 0;
    private String keyword = "";
    /**
     * Scanned code used as a query filter; text search, warehouse picks and the clear actions
     * empty it, while set_moren leaves it alone.
     */
    private String mQRcode;
    private String mAuthority;
    private boolean onlyTemp = false;
    private boolean onlyUnPerfect = false;
    private boolean searchSearch = false;
    /**
     * When true, the next afterTextChanged skips its query; the watcher sets it back to false
     * after every call.
     */
    private boolean search_cord = false;/*true--扫码   false--其他*/

    /**
     * Factory with no arguments; all state starts from the field defaults.
     */
    public static CommodityFragment newInstance() {
        CommodityFragment fragment = new CommodityFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this fragment as the view and injects mPresenter, which
        // every query below uses.
        DaggerCommodityComponent
                .builder()
                .appComponent(appComponent)
                .commodityModule(new CommodityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity, container, false);
    }

    /*1降序 2升序*/
    private int type1 = 1;
    /**
     * type1 tracks the stock-count column and type2 the retail-price column; tapping one column
     * sets the other's value back to 1, so switching columns always starts in ascending order.
     */
    private int type2 = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Authority string from the host activity; every permission check below is a substring
        // test, so for example the code 140 also matches 1401 and 1402.
        mAuthority = BaseActivity.getAuthority(getActivity());
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        mCommodityAdapter = new CommodityAdapter(R.layout.item_commodity);
        // The load-more callback reuses the current query fields, so each later page follows the
        // same warehouse, filters and sort as the first page.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mCommodityAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.storehouseMoreGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
            }
        });

        mCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening details needs 1301, 1302 or ALL in the authority string; the item id is
                // passed as a string together with "0".
                if (mAuthority.contains("1301") || mAuthority.contains("ALL") || mAuthority.contains("1302")) {
                    DepotDetailsActivity.open(getActivity(), mCommodityAdapter.getData().get(position).getId() + "", "0");
                } else {
                    ToastTip.show(getActivity(), "权限不足");
                }
            }
        });
        showLoading();
        // Each checkbox stores its state in the matching filter and reloads the first page;
        // CompoundButton calls this only when the checked state actually changes, so
        // setChecked(false) on an unchecked box sends no query.
        mCbCkInterim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onlyTemp = isChecked;
                searchSearch = false;
                mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
            }
        });
        mCbCkPerfect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onlyUnPerfect = isChecked;
                searchSearch = false;
                mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
            }
        });
        // First-page query with the defaults: all warehouses, newest first, and no keyword, code
        // or flags.
        mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
        /*初始仓库选项*/
        initPop();
        /*获取仓库list*/
        mPresenter.storeHouseList();
        /*编辑监听*/
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                KLog.e(search_cord);
                // A change made while search_cord is true skips the query; otherwise the whole
                // text, or an empty keyword when the field is cleared, becomes the filter and any
                // scanned code is dropped.
                if (!search_cord) {//扫码 触发afterTextChanged
                    if (!s.toString().isEmpty()) {
                        keyword = s.toString();
                        mQRcode = "";
                        mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
                    } else {
                        keyword = "";
                        mQRcode = "";
                        mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
                    }
                }
                // Reset on every call, so only the one text change that follows a scan is skipped
                // and later typing queries again.
                search_cord = false;
            }
        };
        et_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action, or IME_NULL from an enter key, re-runs the query
                // with the keyword the watcher already stored; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
                    return true;
                }
                return false;
            }
        });
        /*权限*/
        if (mAuthority.contains("1201") || mAuthority.contains("ALL")) {
            // Each action button is shown only when the authority string contains its code or ALL;
            // this block only ever makes views visible, never hides them.
            tv_ck_ck.setVisibility(View.VISIBLE);
        }
        if (mAuthority.contains("1302") || mAuthority.contains("ALL")) {
            iv_shop_add.setVisibility(View.VISIBLE);//新建
        }
        // The action row appears when any of the codes 140, 150 or 160, or ALL, is present.
        if (mAuthority.contains("140") || mAuthority.contains("150") || mAuthority.contains("160") || mAuthority.contains("ALL")) {
            llt_show.setVisibility(View.VISIBLE);
        }
        if (mAuthority.contains("140") || mAuthority.contains("ALL")) {
            tv_ck_depot.setVisibility(View.VISIBLE);//入库
        }
        if (mAuthority.contains("150") || mAuthority.contains("ALL")) {
            tv_ck_stock.setVisibility(View.VISIBLE);//调拨
        }
        if (mAuthority.contains("160") || mAuthority.contains("ALL")) {
        }
        if (mAuthority.contains("ALL")) {
            tv_ck_statistical.setVisibility(View.VISIBLE);//入库统计
        }
        // An empty click listener makes the mask clickable, so taps on it are consumed instead of
        // reaching the list underneath while the warehouse popup is open.
        v_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        /*键盘*/
        et_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the flag is cleared and the watcher re-attached; removing it first
                // keeps it from being registered twice, which would send two queries per edit.
                if (hasFocus) {
                    search_cord = false;
                    et_code.removeTextChangedListener(mTextWatcher);
                    et_code.addTextChangedListener(mTextWatcher);
                }
                mHasFocus = hasFocus;
            }
        });
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change while the field is focused hides the keyboard and drops
                // focus, once per focus.
                if (mHasFocus) {/*滑动的时候 隐藏*/
                    ShowKeyUtil.hideKeyboard(getActivity());
                    et_code.clearFocus();
                    mHasFocus = false;
                }
            }
        });
        mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
    }

    /**
     * Handler built without a looper argument, so it runs on the looper of the thread that creates
     * the fragment; setCodeData posts here, and the message content is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Filters are reset, but mQRcode, set by setCodeData before posting, survives, so the
            // query below filters by the scanned code across all warehouses.
            set_moren();
            ShowKeyUtil.hideKeyboard(getActivity());
            // The flag is raised before setText, so clearing the field does not fire a keyword
            // query if the watcher is still attached; the watcher then stays detached until the
            // field is focused again.
            search_cord = true;
            et_code.clearFocus();
            et_code.setText("");
            et_code.removeTextChangedListener(mTextWatcher);
            mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
        }
    };

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // Presenter status text chooses the list's reaction, and any other message is ignored; a
        // failed page load lets the adapter offer a retry, and the no-more-data text ends paging.
        switch (message) {
            case "加载更多数据连接网络失败":
                mCommodityAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                mCommodityAdapter.loadMoreEnd();
                break;
            // An empty first page shows the placeholder, hides the list, stops the refresh spinner
            // and shows a stock count of 0.
            case "接口没有返回数据":
                rl_no_data.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                mSwiperefresh.setRefreshing(false);
                mTvStockNum.setText("库存量: 0");
                break;
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void loadData(CommodityBean iGoodsVM) {
        // A first page swaps the placeholder back for the list, stops the spinner, shows the total
        // stock count from the response and replaces all rows.
        rl_no_data.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);
        mSwiperefresh.setRefreshing(false);
        mTvStockNum.setText("库存量: " + iGoodsVM.getStockCount());
        mCommodityAdapter.setNewData(iGoodsVM.getPageInfo().getList());
    }

    @Override
    public void loadMoreData(List<CommodityBean.PageInfoBean.ListBean> dataBeans) {
        // Load-more is marked complete, then the page is appended after the existing rows.
        mCommodityAdapter.loadMoreComplete();
        mCommodityAdapter.addData(dataBeans);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void loadDepotData(List<InventoryBean> list) {
        // Popup rows: an all-warehouses entry with id 0 first, then only warehouses whose status
        // is true, in list order; an empty list leaves just the all-warehouses entry.
        List<CustomerBean> beans = new ArrayList();
        //仓库
        beans.add(new CustomerBean(0, 0, "全部仓库"));
        for (InventoryBean bean : list) {
            if (bean.isStatus()) {
                beans.add(new CustomerBean(bean.getId(), 0, bean.getStorehouseName()));
            }
        }
        mGoodsSuppliersAdapter.setNewData(beans);
    }

    /**
     * Builds the warehouse picker once; loadDepotData fills it later, and initData builds it
     * before asking for the warehouse list.
     */
    private void initPop() {
        View view = View.inflate(getActivity(), R.layout.popupwindow_goods_suppliers, null);
        RecyclerView mRv = view.findViewById(R.id.rv);
        mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mGoodsSuppliersAdapter);
        mGoodsSuppliersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a warehouse drops any scanned code and resets sort, flags and arrows,
                // but unlike set_moren it keeps the typed keyword.
                mQRcode = "";
                mTvDepot.setText(mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName());
                ckid = mGoodsSuppliersAdapter.getData().get(position).getId();
                searchSearch = false;
                sort = "create_time desc";
                onlyTemp = false;
                onlyUnPerfect = false;
                type1 = 1;
                type2 = 1;
                // If a box was checked, its listener runs here and sends its own query with the
                // already reset fields before the one below.
                mCbCkInterim.setChecked(false);
                mCbCkPerfect.setChecked(false);
                tv_name1.setTextColor(getResources().getColor(R.color.black));
                tv_name2.setTextColor(getResources().getColor(R.color.black));
                iv_up1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                iv_down1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
                iv_up2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                iv_down2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
                mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
                mCustomPopWindow.dissmiss();
            }
        });
        // Full-width popup that dims the background; its dismiss listener undoes the arrow
        // rotation and mask set when it was shown.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        iv_pp.setRotation(0);
                        v_mask.setVisibility(View.GONE);
                    }
                })
                .create();
    }

    @OnClick({R.id.iv_ck_search, R.id.tv_ck_ck, R.id.tv_ck_search, R.id.tv_ck_depot, R.id.tv_ck_stock, R.id.ll_ck_depot,/*(仓库选择)*/
            R.id.ll_ck_retail, R.id.ll_ck_stock_num, R.id.tv_ck_inventory, R.id.tv_ck_statistical, R.id.iv_ck_sys, R.id.iv_shop_add})
    public void onViewClicked(View view) {
        // Every click hides the keyboard, drops focus and clears search_cord before the specific
        // action runs.
        ShowKeyUtil.hideKeyboard(getActivity());
        et_code.clearFocus();
        search_cord = false;
        switch (view.getId()) {
            case R.id.ll_ck_retail://零售价
                type1 = 1;
                tv_name2.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_name1.setTextColor(getResources().getColor(R.color.black));
                iv_up1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                iv_down1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
                // The first tap on a column sorts ascending and highlights the up arrow, and the
                // next tap sorts descending; example: type2 1 gives level3_discount_money asc and
                // type2 2, then a second tap gives desc and type2 1 again.
                if (type2 == 1) {
                    type2 = 2;
                    sort = "level3_discount_money asc,id desc";
                    iv_up2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    iv_down2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
                } else {
                    type2 = 1;
                    sort = "level3_discount_money desc,id desc";
                    iv_up2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                    iv_down2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down_sel));
                }
                mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
                break;
            case R.id.ll_ck_stock_num://库存量
                type2 = 1;
                tv_name1.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_name2.setTextColor(getResources().getColor(R.color.black));
                iv_up2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                iv_down2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
                if (type1 == 1) {
                    type1 = 2;
                    sort = "all_stock asc,id desc";
                    iv_up1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up_sel));
                    iv_down1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
                } else {
                    type1 = 1;
                    sort = "all_stock desc,id desc";
                    iv_up1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
                    iv_down1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down_sel));
                }
                mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
                break;
            case R.id.ll_ck_depot://选择仓库
                // The popup drops down below ll_pop; the popup's dismiss listener undoes the arrow
                // rotation and mask.
                mCustomPopWindow.showAsDropDown(ll_pop, 0, 0);
                iv_pp.setRotation(180);
                v_mask.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ck_ck://出库
                ArmsUtils.startActivity(InventoryManageActivity.class);
                break;
            case R.id.tv_ck_depot://入库
                // Code 1402 or ALL opens the add screen and stores the mode text; 1401 alone opens
                // the history; with neither, nothing happens.
                if (mAuthority.contains("1402") || mAuthority.contains("ALL")) {
                    RxSPTool.putString(getActivity(), "text_type", "入库");
                    ArmsUtils.startActivity(WarehousAddActivity.class);
                } else if (mAuthority.contains("1401")) {
                    ArmsUtils.startActivity(WarehousHistoryActivity.class);
                }
                break;
            case R.id.tv_ck_stock://调拨
                // Transfers follow the same rule with 1502 and 1501.
                if (mAuthority.contains("1502") || mAuthority.contains("ALL")) {
                    RxSPTool.putString(getActivity(), "text_type", "调拨");
                    ArmsUtils.startActivity(TransferAddActivity.class);
                } else if (mAuthority.contains("1501")) {
                    ArmsUtils.startActivity(TransferHistoryActivity.class);
                }
                break;
            case R.id.tv_ck_inventory://盘点
                RxSPTool.putString(getActivity(), "text_type", "盘点");
                ArmsUtils.startActivity(CheckTask1Activity.class);
                break;
            case R.id.tv_ck_statistical://入库统计
                ArmsUtils.startActivity(DepotStatisticalActivity.class);
                break;
            case R.id.tv_ck_search://搜索
                // The check uses the keyword field kept by the watcher, not the field's text;
                // set_moren clears keyword, so it is read back from the field afterwards, and the
                // query passes an empty code.
                if (TextUtils.isEmpty(keyword)) {
                    ToastTip.show(getActivity(), "请输入商品名称/货号");
                    return;
                } else {
                    searchSearch = true;
                    set_moren();
                    keyword = et_code.getText().toString();
                    mPresenter.storehouseGoods(ckid, sort, keyword, "", onlyTemp, onlyUnPerfect);
                    mQRcode = "";
                }
                break;
            // The stored code and category keys are removed before opening the new-goods screen,
            // so none from an earlier entry remain in preferences.
            case R.id.iv_shop_add://新建
                RxSPTool.putString(getActivity(), "text_type", "新建");
                RxSPTool.remove(getActivity(), "QRcode");
                RxSPTool.remove(getActivity(), "categoryId");
                RxSPTool.remove(getActivity(), "categoryName");
                ArmsUtils.startActivity(NewsDepotActivity.class);
                break;
            case R.id.iv_ck_search://关闭
                // Clears the text and both filters, then queries with them empty; if the watcher
                // is attached, clearing the field also fires its own empty-keyword query, since
                // search_cord was just cleared.
                et_code.setText("");
                mQRcode = "";
                keyword = "";
                mPresenter.storehouseGoods(ckid, sort, keyword, "", onlyTemp, onlyUnPerfect);
                break;
            case R.id.iv_ck_sys://扫描
                go_SendCode();
                break;
        }
    }

    /**
     * Requests the camera permission and, when it is granted, starts the scanner screen; a denial
     * or an error does nothing.
     */
    private void go_SendCode() {
        new RxPermissions(this).requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            // Scanner settings are passed as given; onActivityResult reads a
                            // result with request code ScanCodeConfig.QUESTCODE and takes the text
                            // from the extra named code.
                            ScanCodeConfig.create(getActivity(), getParentFragment())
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code ScanCodeConfig.QUESTCODE with RESULT_OK is handled, and nothing happens when the result
        // carries no extras.
        if (resultCode == Activity.RESULT_OK && requestCode == ScanCodeConfig.QUESTCODE) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // As on the handler path, search_cord is raised before the field is cleared so the
                // watcher skips that change, and the watcher is then detached; set_moren keeps
                // mQRcode, and the query passes an empty keyword.
                keyword = "";
                search_cord = true;
                et_code.setText("");
                et_code.removeTextChangedListener(mTextWatcher);
                mQRcode = bundle.getString("code");
                KLog.e(mQRcode);
                set_moren();
                mPresenter.storehouseGoods(ckid, sort, "", mQRcode, onlyTemp, onlyUnPerfect);
            }
        }
    }

    /**
     * Resets every filter and the sort display to defaults: all warehouses, newest first, no
     * keyword and both flags off; it leaves mQRcode for the caller to set or clear.
     */
    private void set_moren() {
        ShowKeyUtil.hideKeyboard(getActivity());
        et_code.clearFocus();
        searchSearch = true;
        keyword = "";
        ckid = 0;
        sort = "create_time desc";
        onlyTemp = false;//是否只显示暂存
        onlyUnPerfect = false;//是否只显示信息不完善
        mTvDepot.setText("全部仓库");
        type1 = 1;
        type2 = 1;
        // The fields are reset first, so a checkbox listener fired by setChecked(false) queries
        // with the reset values; that listener also sets searchSearch back to false.
        mCbCkInterim.setChecked(false);
        mCbCkPerfect.setChecked(false);
        tv_name1.setTextColor(getResources().getColor(R.color.black));
        tv_name2.setTextColor(getResources().getColor(R.color.black));
        iv_up1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
        iv_down1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
        iv_up2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_up));
        iv_down2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_jt_down));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page with the current query; the spinner stops in
        // loadData or in the no-data and network-unavailable messages.
        mPresenter.storehouseGoods(ckid, sort, keyword, mQRcode, onlyTemp, onlyUnPerfect);
    }

    /*扫码信息*/
    public void setCodeData(String code) {
        // Replaces the keyword with the code and posts to mHandler, which resets the filters and
        // runs the code query on the handler's thread.
        KLog.e(code);
        keyword = "";
        mQRcode = code;
        mHandler.obtainMessage(0).sendToTarget();
    }

    /*清除搜索条件*/
    public EditText setClearData() {
        // Does nothing when there is neither typed text nor a scanned code; otherwise it resets
        // the filters and queries without a code, and the search field is returned either way.
        if (et_code.getText().toString().isEmpty() && TextUtils.isEmpty(mQRcode)) {

        } else {
            KLog.e("setClearData");
            set_moren();
            mQRcode = "";
            mPresenter.storehouseGoods(ckid, sort, keyword, "", onlyTemp, onlyUnPerfect);
        }
        return et_code;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored purchase_edit_comm of 1 makes the list reset and reload on return; writing 0
        // afterwards means this runs once each time the flag is set to 1.
        String purchase_edit_comm = RxSPTool.getString(getActivity(), "purchase_edit_comm");
        KLog.e(purchase_edit_comm);
        if (purchase_edit_comm.equals("1")) {
            et_code.setText("");
            set_moren();
            mQRcode = "";
            mPresenter.storehouseGoods(ckid, sort, "", "", onlyTemp, onlyUnPerfect);
        }
        RxSPTool.putString(getActivity(), "purchase_edit_comm", "0");
    }
}
