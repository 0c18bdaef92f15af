/*
 * Lets the user browse inventory goods, filter them by brand, search by text or by a scanned code,
 * and open a quantity screen for one chosen item. Presenter callbacks feed two lists: loadData and
 * loadMoreData fill the paged browse list (mAdapter2 inside mLlLayout2), and loadSearchData fills
 * the search result list (mAdapter1 inside mLlLayout1). Switching the visibility of those two
 * layouts decides which list the user sees. The fields search, mQRcode and brandId carry the
 * current query between the text watcher, the scan result, the brand popup, pull-to-refresh and
 * onResume. A scan result is stored in onActivityResult, which Android runs before onResume, so
 * onResume then searches by that code.
 */
package com.calvevia.app.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerSelectGoodsComponent;
import com.calvevia.app.di.module.SelectGoodsModule;
import com.calvevia.app.mvp.contract.SelectGoodsContract;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.presenter.SelectGoodsPresenter;
import com.calvevia.app.mvp.ui.adapter.GoodsSuppliersAdapter;
import com.calvevia.app.mvp.ui.adapter.SelectGoods2Adapter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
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

public class SelectGoods2Activity extends BaseActivity<SelectGoodsPresenter> implements SelectGoodsContract.View, SwipeRefreshLayout.OnRefreshListener {


    /**
     * These view fields are assigned by SelectGoods2Activity_ViewBinding from the layout ids; they
     * are null until binding and again after unbind.
     */
    QMUITopBar mTopbar;
    EditText mEtNum;
    RecyclerView mRv1;
    LinearLayout mLlLayout1;
    RecyclerView mRv2;
    LinearLayout mLlLayout2;
    RelativeLayout mRlNoData;
    TextView tv_ck_pinpai;
    SwipeRefreshLayout mSwiperefresh;
    ImageView iv_pp1;
    View v_mask;
    NestedScrollView scrollView;
    /**
     * mAdapter1 holds search results shown in mLlLayout1, while mAdapter2 holds the paged browse
     * list shown in mLlLayout2; both open the same quantity screen through go_number.
     */
    private SelectGoods2Adapter mAdapter1;
    private SelectGoods2Adapter mAdapter2;
    private CustomPopWindow mCustomPopWindow;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter;
    /**
     * Mirrors whether mEtNum has focus, so afterTextChanged only switches back to the browse list
     * when the user empties the box while typing, not when code clears it after clearFocus.
     */
    private boolean mHasFocus;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectGoodsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .selectGoodsModule(new SelectGoodsModule(this))
                .build()
                .inject(this);
    }
    /**
     * Current text of mEtNum, updated on every edit; typing alone never queries, only the search
     * button and the brand popup send it to the presenter.
     */
    private String search="";
    /**
     * -1 selects all brands and 0 selects goods without a brand, matching the two fixed entries
     * that loadBrandList puts first; onRefresh resets it to -1.
     */
    private int brandId = -1;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "选择商品");
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        QMUIAlphaImageButton topbarRightIbButton = mTopbar.addRightImageButton(R.drawable.ic_add_shop, R.id.topbar_right_change_button);
        topbarRightIbButton.setOnClickListener(view -> {
            ArmsUtils.startActivity(NewsDepotActivity.class);
        });
        String authority = getAuthority(this);
        // The add-goods button starts hidden and is shown only when the authority string contains
        // "1302" or is exactly "ALL".
        topbarRightIbButton.setVisibility(View.GONE);
        if (authority.contains("1302") || authority.equals("ALL")) {
            topbarRightIbButton.setVisibility(View.VISIBLE);
        }

        mAdapter1 = new SelectGoods2Adapter(R.layout.item_select_goods2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter1);//搜索列表


        //搜索列表的点击
        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position,mAdapter1.getData());
            }
        });

        mAdapter2 = new SelectGoods2Adapter(R.layout.item_select_goods2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mAdapter2, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
               mPresenter.getInventoryGoodsMore("", "",brandId);
            }
        });

        //商品列表的点击
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               go_number(position,mAdapter2.getData());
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
                // Stores the text for later searches; an empty box with focus restores the browse
                // list and hides both the no-data view and the search list.
                search=s.toString();
                if (s.toString().isEmpty() && mHasFocus) {
                    mLlLayout2.setVisibility(View.VISIBLE);
                    mRlNoData.setVisibility(View.GONE);
                    mLlLayout1.setVisibility(View.GONE);
                }

            }
        });
        // The initial load uses brandId -1 (all brands); the brand request fills the popup list
        // through loadBrandList, and the loading dialog opened below is closed in loadData.
        mPresenter.getInventoryGoods("", "",brandId);
        mPresenter.getgoodsBrand();

        showLoading();
        // initPop creates mGoodsSuppliersAdapter, which loadBrandList, the brand button and the
        // popup item clicks all use.
        initPop();
        // An empty click listener still makes the mask clickable, so taps on it while the popup is
        // open do not reach the views underneath.
        v_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
            }
        });
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling while the search box is focused hides the keyboard and drops focus,
                // which also stops afterTextChanged from switching layouts.
                if (mHasFocus) {
                    ShowKeyUtil.hideKeyboard(SelectGoods2Activity.this);
                    mEtNum.clearFocus();
                    mHasFocus = false;
                }
            }
        });
    }

    /**
     * Copies the item at position into extras for SelectGoodsNumber1Activity, sending the id and
     * level-3 discount as strings; the specList cast needs the returned list object to implement
     * Serializable.
     */
    private void go_number(int position, List<SelectGoodsBean.ListBean> list) {
        Intent intent = new Intent(SelectGoods2Activity.this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", list.get(position).getId() + "");
        intent.putExtra("goodsNo", list.get(position).getGoodsNo());
        intent.putExtra("goodsName", list.get(position).getGoodsName());
        intent.putExtra("levelMoney", "" + list.get(position).getLevel3DiscountMoney());
        intent.putExtra("goodsMainImg", list.get(position).getGoodsMainImg());
        intent.putExtra("colorIsTop", list.get(position).isColorIsTop());
        intent.putExtra("specList", (Serializable) list.get(position).getSpecList());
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
        // Every message stops the refresh spinner; only the four listed messages do more, and the
        // network-unavailable case does nothing further.
        mSwiperefresh.setRefreshing(false);

        switch (message) {
            case "网络连接不可用":

                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                break;
            // The load-more failure message lets mAdapter2 offer a retry, and the no-more-data
            // message ends its paging.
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
        // Binding assigns all view fields and the three click listeners through
        // SelectGoods2Activity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_goods2;
    }


    @Override
    public void loadData(List<SelectGoodsBean.ListBean> listBeans) {
        hideLoading();
        mSwiperefresh.setRefreshing(false);
        mRlNoData.setVisibility(View.GONE);
        // Replaces the browse list with the first page, so a refresh or brand change never appends
        // to stale rows.
        mAdapter2.setNewData(listBeans);
    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> listBeans) {
        // Marks the pending page as finished before appending, so the adapter can request the next
        // page when the user scrolls again.
        mAdapter2.loadMoreComplete();
        mAdapter2.addData(listBeans);
    }

    @Override
    public void loadSearchData(List<SelectGoodsBean.ListBean> listBeans) {
        mSwiperefresh.setRefreshing(false);
        // 扫码结果唯一时直接跳转
        if (!mQRcode.equals("") && listBeans.size()==1){
            mEtNum.clearFocus();
            KLog.e("跳转");
            go_number(0,listBeans);
            mQRcode="";
            return;
        }
        mLlLayout1.setVisibility(View.VISIBLE);
        mLlLayout2.setVisibility(View.GONE);
        mRlNoData.setVisibility(View.GONE);
        mAdapter1.setNewData(listBeans);
    }

    @Override
    public void loadHousestoreData(JSONObject jsonObject) {

    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> list) {

    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> list) {

    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> beanList) {
        // Two fixed entries come first (id -1 all brands, id 0 no brand), then one entry per brand
        // in the order received. After this runs the popup list is therefore never empty.
        List<CustomerBean> list = new ArrayList<>();
        list.add(new CustomerBean(-1,0, "全部品牌"));
        list.add(new CustomerBean(0, 0, "无品牌"));
        for (DepotPropertyBean bean : beanList) {
            list.add(new CustomerBean(bean.getId(),0, bean.getBrandName()));
        }
        mGoodsSuppliersAdapter.setNewData(list);
    }

    /**
     * Receives clicks on the three views wired in SelectGoods2Activity_ViewBinding, told apart by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_sys://商品扫码
                ShowKeyUtil.hideKeyboard(this);
                // Any old code is cleared before scanning, so onResume runs a code search only if
                // this scan returns a new one.
                mQRcode="";
                mEtNum.clearFocus();
                go_SendCode();
                break;
            case R.id.tv_ck_pinpai:
                // The list stays empty until loadBrandList has run, so an early tap only shows a
                // toast.
                if (mGoodsSuppliersAdapter.getData().isEmpty()) {
                    ToastTip.show(this, "暂无品牌信息");
                    return;
                }
                iv_pp1.setRotation(180);
                v_mask.setVisibility(View.VISIBLE);
                // Flips the arrow and shows the mask; the popup's dismiss listener undoes both
                // however the popup closes.
                mCustomPopWindow.showAsDropDown(tv_ck_pinpai, -30, 0);
                break;
            case R.id.tv_ck_search:
                if (TextUtils.isEmpty(search)) {
                    ToastTip.show(this, "请输入货号/商品名称");
                    return;
                }
                // A text search passes an empty code and no brandId, and it clears any pending
                // scan code so onResume will not replace the results.
                mPresenter.getSearchGoods(search, "");
                ShowKeyUtil.hideKeyboard(this);
                mQRcode="";
                mEtNum.clearFocus();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return from another screen; TextUtils.isEmpty also
        // treats a null code as no pending scan.
        if (!TextUtils.isEmpty(mQRcode)){
            mPresenter.getSearchGoods(search,mQRcode);
        }else {
            mPresenter.getGoods("","");
        }
    }

    private void initPop() {
        View view = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);

        RecyclerView rv = view.findViewById(R.id.rv);

        mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter);
        mGoodsSuppliersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a brand updates the label and brandId, then searches with the current
                // text and code under that brand.
                tv_ck_pinpai.setText(mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName());
               brandId = mGoodsSuppliersAdapter.getData().get(position).getId();
                mCustomPopWindow.dissmiss();
                mPresenter.getInventorySearchGoods(search,mQRcode,brandId);
            }
        });
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBgDarkAlpha(0.7f)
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
     * 跳转扫一扫界面
     */
    private void go_SendCode() {
        //申请权限
        RxPermissions rxPermissions = new RxPermissions(SelectGoods2Activity.this);
        // The scanner opens only once camera permission is granted; a denial or an error does
        // nothing. Its result comes back through onActivityResult.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Permission permission) {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            ScanCodeConfig.create(SelectGoods2Activity.this)
                                    //设置样式，扫码完成后不播放声音
                                    .setStyle(1003)
                                    .setPlayAudio(false)

                                    //设置扫描区域大小
                                    .setScanSize(650, 0, -150)

                                    // 设置是否显示边框
                                    .setShowFrame(true)

                                    //自定义边框颜色
                                    .setFrameColor(R.color.colorAccent)

                                    //自定义边框圆角大小
                                    .setFrameRaduis(2)

                                    //自定义边框宽度
                                    .setFrameWith(4)

                                    //自定义边框四角对应的长度
                                    .setFrameLenth(15)

                                    .setShowShadow(true)

                                    //设置动画的模式
                                    .setScanMode(2)

                                    //设置动画周期
                                    .setScanDuration(3000)

                                    //设置动画对应的图片
                                    .setScanBitmapId(R.mipmap.scan_wechatline)

                                    //跳转到预览界面
                                    .buidler()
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

    /**
     * Pending scanned code, where an empty string means none; it is set in onActivityResult, used
     * by onResume and loadSearchData, and cleared by refresh, text search, a new scan and a
     * single-match jump.
     */
    private String mQRcode=new String();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code ScanCodeConfig.QUESTCODE is treated as a scan result, and the code is read from the "code"
        // extra.
        if (resultCode == RESULT_OK && requestCode == ScanCodeConfig.QUESTCODE) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // Clearing the text makes the onResume search use the code alone; setText("")
                // fires afterTextChanged, which keeps search empty and leaves the layouts as they
                // are because focus was cleared before scanning.
                mQRcode=extras.getString("code");
                search="";
                mEtNum.setText("");
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets text, code and brand to the starting state, with the label back to all brands and
        // the browse list visible, then reloads the first page.
        search="";
        mQRcode="";
        brandId = -1;
        mEtNum.setText("");
        tv_ck_pinpai.setText("全部品牌");
        mLlLayout2.setVisibility(View.VISIBLE);
        mLlLayout1.setVisibility(View.GONE);
        mPresenter.getInventoryGoods(search, mQRcode,brandId);
    }
}
