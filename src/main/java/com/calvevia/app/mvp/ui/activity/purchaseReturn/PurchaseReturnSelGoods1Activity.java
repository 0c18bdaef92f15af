/*
 * Shows a searchable, filterable list of goods for a purchase return and opens
 * PurchaseReturnSelGoods2Activity for the tapped item, passing its price, lock flags and specs.
 * The query state is held in keywords, mQRcode, brandId, levelId and onlyBuy, plus mCustomerId
 * read from shared preferences, and every filter change passes all of them to
 * mPresenter.getSalesGoods. Results come back through the contract's View callbacks: loadData,
 * loadMoreData, loadBrandList, loadLevelData and showMessage. Typed text and scanned codes both
 * pass through the mEtNum text watcher, where search_cord tells them apart. A scan that returns
 * exactly one item opens that item directly.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPurchaseReturnSelGoodsComponent;
import com.calvevia.app.di.module.PurchaseReturnSelGoodsModule;
import com.calvevia.app.mvp.contract.PurchaseReturnSelGoodsContract;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.presenter.PurchaseReturnSelGoodsPresenter;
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

/**
 * 选择商品页面1
 */

public class PurchaseReturnSelGoods1Activity extends BaseActivity<PurchaseReturnSelGoodsPresenter> implements PurchaseReturnSelGoodsContract.View , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shown only when showMessage gets the no-data message. loadData hides it again.
     */
    RelativeLayout mRlNoData;
    /**
     * Counts calls to go_number and is reset to 0 on each scan result. Only the first single-match
     * load after a scan can auto-open an item, so later reloads with the same code just list it.
     */
    private int to_cout=0;
    /**
     * Written by the mTvCkCaigou listener and the reset button. The checkbox is made invisible in
     * initData, so it cannot be tapped on this screen.
     */
    boolean onlyBuy=false;
    CheckBox mTvCkCaigou;
    private SelectGoods3Adapter mAdapter2;
    private String mCustomerId;

    private GoodsSuppliersAdapter mGoodsSuppliersAdapter1;
    private CustomPopWindow mCustomPopWindow1;
    private CustomPopWindow mCustomPopWindow2;
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter2;
    /**
     * -1 means all brands and 0 means no brand, matching the two fixed entries built in
     * loadBrandList. Any other value is a brand id from the server.
     */
    private int brandId=-1;
    /**
     * Category filter with the same encoding as brandId: -1 means all, 0 means none, otherwise an
     * id from loadLevelData.
     */
    private int levelId=-1;
    /**
     * Text search. The watcher keeps it and mQRcode mutually exclusive, so at most one of them is
     * non-empty after each edit.
     */
    String keywords="";
    /**
     * Starts from the "qrcode" preference in initData. After that it holds the last scanned code
     * until a text edit or a reset clears it.
     */
    private String mQRcode="";
    ImageView iv_ck_search;

    TextView mTvCkPinpai;
    TextView mTvCkLeibie;
    ImageView iv_pp1;
    ImageView iv_pp2;
    /**
     * Used as the type column when go_number looks up a stored price in LitePal.
     */
    private String mText_type;
    /**
     * Set true just before a scanned code is written into mEtNum, so the watcher treats that text
     * as a code. The watcher and onViewClicked set it back to false.
     */
    private boolean search_cord = false;
    QMUITopBar mTopbar;
    ScrollInterceptScrollView scrollView;
    EditText mEtNum;
    View v_mask;
    RecyclerView mRv2;//其他商品
    LinearLayout mLlLayout2;//其他商品列表
    /**
     * Mirrors the focus of mEtNum so the scroll listener hides the keyboard only once per focus.
     */
    private boolean mHasFocus;
    SwipeRefreshLayout mSwiperefresh;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects this activity.
        DaggerPurchaseReturnSelGoodsComponent
                .builder()
                .appComponent(appComponent)
                .purchaseReturnSelGoodsModule(new PurchaseReturnSelGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
        mTvCkCaigou.setVisibility(View.INVISIBLE);
        initTopBar(mTopbar,"选择商品");
        Button button=mTopbar.addRightTextButton("新建商品", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this,R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(v -> {
            mEtNum.clearFocus();
            ArmsUtils.startActivity(NewsDepotActivity.class);
        });
        // The "new goods" button stays hidden unless the authority string contains "1302" or is
        // exactly "ALL".
        String authority=getAuthority(this);
        mQRcode= RxSPTool.getString(this,"qrcode");
        button.setVisibility(View.GONE);
        if(authority.contains("1302")||authority.equals("ALL")){
            button.setVisibility(View.VISIBLE);
        }
        mAdapter2 = new SelectGoods3Adapter(R.layout.item_select_goods2);
        RecyclerViewHelper.initRecyclerViewV(this,mRv2,mAdapter2,new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging reuses the current filters, so later pages extend the same result set
                // that loadData last replaced.
                mPresenter.getGoodsSalesMore(keywords, mQRcode, brandId, levelId,mCustomerId,onlyBuy);//加载更多
            }
        });
        mAdapter2.setOnItemClickListener((adapter, view, position) -> go_number(position,mAdapter2.getData()));
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: after a scan of "A01", search_cord is true, so keywords becomes "" and
                // mQRcode becomes "A01". Typing "shirt" instead gives keywords "shirt" and mQRcode
                // "".
                if(!s.toString().isEmpty()){
                    if(search_cord){//是否是扫码回来的
                        keywords= "";
                        mQRcode=s.toString();
                    }else{
                        keywords= s.toString();
                        mQRcode="";
                    }
                    mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
                    iv_ck_search.setVisibility(View.VISIBLE);
                }else{
                    // Clearing the field queries again only if a text or code filter was active.
                    // After the reset button has already emptied both, no second query is sent.
                    if(!keywords.isEmpty()||!mQRcode.isEmpty()){
                        keywords="";
                        mQRcode="";
                        mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
                    }
                    iv_ck_search.setVisibility(View.GONE);
                }
                // Reset after every change, so any later manual edit counts as a keyword search.
                search_cord = false;
            }
        });
        mTvCkCaigou.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onlyBuy=isChecked;
            mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
            ShowKeyUtil.hideKeyboard(PurchaseReturnSelGoods1Activity.this);
            mEtNum.clearFocus();
        });
        // Read before the first query below. The load-more and checkbox listeners read this field
        // when they fire, not when they are registered.
        mCustomerId=RxSPTool.getString(this,"sales_id");
        mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
        // loadBrandList and loadLevelData fill the adapters created by initPop1 and initPop2, so
        // those adapters must exist before these results arrive.
        mPresenter.getgoodsBrand();
        mPresenter.getLevel1();
        initPop1();
        initPop2();
        mText_type= RxSPTool.getString(this,"text_type");

        // Setting a click listener makes the mask clickable, so taps on the dimmed area are
        // consumed instead of reaching the views beneath it.
        v_mask.setOnClickListener(v -> {

        });
        //滑动时隐藏输入法
        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
            }
        });
        // Any scroll while the field has focus hides the keyboard and drops focus. mHasFocus then
        // stops repeat calls until the field is focused again.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mHasFocus){
                    ShowKeyUtil.hideKeyboard(PurchaseReturnSelGoods1Activity.this);
                    mEtNum.clearFocus();
                    mHasFocus = false;
                }
            }
        });
        if(!TextUtils.isEmpty(mQRcode)){
            mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
        }
    }

    /**
     * Opens the quantity/spec screen for list[position]. Incrementing to_cout blocks the scan
     * auto-open in loadData until the next scan resets it.
     */
    private void go_number(int position, List<SelectGoodsBean.ListBean> list) {
        mEtNum.clearFocus();
        to_cout++;
        //合并各级锁定的颜色、尺寸
        boolean level1BlockColor=list.get(position).isLevel1BlockColor();
        if(list.get(position).isLevel2BlockColor()) level1BlockColor=true;
        if(list.get(position).isLevel3BlockColor()) level1BlockColor=true;
        boolean level1BlockSize=list.get(position).isLevel1BlockSize();
        if(list.get(position).isLevel2BlockSize()) level1BlockSize=true;
        if(list.get(position).isLevel3BlockSize()) level1BlockSize=true;
        Intent intent=new Intent(this,PurchaseReturnSelGoods2Activity.class);
        intent.putExtra("type","1");
        intent.putExtra("goods_id", list.get(position).getId()+"");
        intent.putExtra("goodsNo", list.get(position).getGoodsNo());
        intent.putExtra("goodsName", list.get(position).getGoodsName());
        intent.putExtra("suppliersNameList",(Serializable) list.get(position).getSuppliersNameList());
        // Price priority: a stored TransferEditNew1Bean row with this goods id and mText_type
        // supplies its retail price. Otherwise a non-empty lastPrice is used, and costPrice is the
        // fallback when lastPrice is "".
        List<TransferEditNew1Bean> find = LitePal.where("goodsid = ? and type = ?", list.get(position).getId()+"", mText_type).limit(1).find(TransferEditNew1Bean.class);
        if(!find.isEmpty()){
            intent.putExtra("goodsPrice", find.get(0).getRetailPrice());
        }else if(list.get(position).getLastPrice().equals("")){
            intent.putExtra("goodsPrice",list.get(position).getCostPrice());
        }else {
            intent.putExtra("goodsPrice",list.get(position).getLastPrice());
        }
        intent.putExtra("goodsMainImg",list.get(position).getGoodsMainImg());
        intent.putExtra("lockColor",level1BlockColor);
        intent.putExtra("lockSize",level1BlockSize);
        intent.putExtra("colorIsTop",list.get(position).isColorIsTop());//是否特殊颜色
        intent.putExtra("specList",(Serializable)list.get(position).getSpecList());
        startActivity(intent);
    }

    /**
     * Brand popup: picking an entry updates the label and brandId, closes the popup and re-queries
     * with the other filters unchanged.
     */
    private void initPop1() {
        View inflate = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView mRv=inflate.findViewById(R.id.rv);
        mGoodsSuppliersAdapter1 = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this,mRv,mGoodsSuppliersAdapter1);
        mGoodsSuppliersAdapter1.setOnItemClickListener((adapter, view, position) -> {
            mTvCkPinpai.setText(mGoodsSuppliersAdapter1.getData().get(position).getCustomerSuppliersName());
            brandId=mGoodsSuppliersAdapter1.getData().get(position).getId();
            mCustomPopWindow1.dissmiss();
            mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
        });
        mCustomPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on every close of the popup, whether or not an item was picked,
                        // undoing the arrow rotation and mask shown in onViewClicked.
                        iv_pp1.setRotation(0);
                        v_mask.setVisibility(View.GONE);
                    }
                })
                .create();
    }
    /**
     * Category popup, built the same way as initPop1 but writing levelId and the category label.
     */
    private void initPop2() {
        View inflate = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView mRv=inflate.findViewById(R.id.rv);
        mGoodsSuppliersAdapter2 = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this,mRv,mGoodsSuppliersAdapter2);
        mGoodsSuppliersAdapter2.setOnItemClickListener((adapter, view, position) -> {
            mTvCkLeibie.setText(mGoodsSuppliersAdapter2.getData().get(position).getCustomerSuppliersName());
            levelId=mGoodsSuppliersAdapter2.getData().get(position).getId();
            mCustomPopWindow2.dissmiss();
            mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
        });
        mCustomPopWindow2 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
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

    @Override
    public void showMessage(String message) {
        // Acts only on these exact message strings. The network-unavailable case and any other
        // text leave the screen as it is, including a running refresh spinner.
        switch (message){
            case "网络连接不可用":
                break;
            case "接口没有返回数据":
                // An empty result stops the spinner and swaps the list for the no-data
                // placeholder. loadData swaps them back.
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
        this.finish();
    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> list) {
        // Scrolls to the top only when some filter is active, so an unfiltered reload keeps the
        // position.
        if(!keywords.isEmpty()||!mQRcode.isEmpty()||brandId!=-1||levelId!=-1||onlyBuy){
            scrollView.scrollTo(0,0);
        }
        // Auto-open path: a code search that returned exactly one item, with nothing opened since
        // the scan. In this branch the adapter keeps its previous data and the spinner state is
        // not changed.
        if(!mQRcode.equals("")&&list.size()==1&&to_cout==0){//扫码精准匹配
            go_number(0,list);
        }else{
            mSwiperefresh.setRefreshing(false);
            mRlNoData.setVisibility(View.GONE);
            mLlLayout2.setVisibility(View.VISIBLE);
            mAdapter2.setNewData(list);
        }
    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> list) {
        // Ends the load-more state before appending the page. End-of-data and failure are reported
        // through showMessage instead.
        mAdapter2.loadMoreComplete();
        mAdapter2.addData(list);
    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> data) {
        // Prepends "all" (-1) and "none" (0) entries to the server brands. Two brands from the
        // server give four rows, so the list is never empty once loaded.
        List<CustomerBean> list = new ArrayList<>();
        list.add(new CustomerBean(-1,0,"全部品牌"));
        list.add(new CustomerBean(0,0,"无品牌"));
        for (DepotPropertyBean datum : data) {
            list.add(new CustomerBean(datum.getId(),0,datum.getBrandName()));
        }
        mGoodsSuppliersAdapter1.setNewData(list);
    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> data) {
        // Same layout as loadBrandList: "all" (-1), "none" (0), then each category id and name.
        List<CustomerBean> list = new ArrayList<>();
        list.add(new CustomerBean(-1,0,"全部类别"));
        list.add(new CustomerBean(0,0,"无类别"));
        for (DepotCategoryBean datum : data) {
            list.add(new CustomerBean(datum.getId(),0,datum.getCategoryName()));
        }
        mGoodsSuppliersAdapter2.setNewData(list);
    }

    @Override
    public void loadHousestoreData(JSONObject data) {

    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> data) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods1;
    }

    /**
     * Every click first hides the keyboard, drops focus and clears search_cord, so text entered
     * afterwards is treated as a keyword.
     */
    public void onViewClicked(View view) {
        ShowKeyUtil.hideKeyboard(this);
        mEtNum.clearFocus();
        search_cord = false;
        switch (view.getId()) {
            case R.id.tv_ck_pinpai:
                // The adapter is empty only until loadBrandList has run, so this toast can appear
                // only before the brand list arrives.
                if(mGoodsSuppliersAdapter1.getData().isEmpty()){
                    ToastTip.show(this,"暂无品牌信息");
                    return;
                }
                // The arrow flip and mask are undone by the popup's dismiss listener in initPop1.
                iv_pp1.setRotation(180);
                //设置弹窗出现局部背景变暗
                v_mask.setVisibility(View.VISIBLE);
                mCustomPopWindow1.showAsDropDown(mTvCkPinpai, -30, 15);
                break;
            case R.id.tv_ck_leibie:
                if(mGoodsSuppliersAdapter2.getData().isEmpty()){
                    ToastTip.show(this,"暂无类别信息");
                    return;
                }
                iv_pp2.setRotation(180);
                v_mask.setVisibility(View.VISIBLE);
                mCustomPopWindow2.showAsDropDown(mTvCkLeibie, -30, 15);
                break;
            case R.id.iv_ck_sys://扫码
                go_SendCode();
                break;
            case R.id.iv_ck_search:
                // Restores every filter to its initial value and updates the labels to match, then
                // queries once explicitly.
                brandId=-1;//品牌
                levelId=-1;
                keywords="";//货号，名称
                mQRcode="";
                onlyBuy=false;
                mTvCkPinpai.setText("全部品牌");
                mTvCkLeibie.setText("全部类别");
                mTvCkCaigou.setChecked(false);
                iv_pp1.setRotation(0);
                iv_pp2.setRotation(0);
                // Keywords and code are already empty, so the watcher does not query again; the
                // reset filters are queried explicitly below.
                mEtNum.setText("");
                iv_ck_search.setVisibility(View.GONE);
                mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
                break;
            case R.id.tv_ck_search:
                // The search button needs typed keywords. Clearing mQRcode makes the keyword
                // search replace any active code filter.
                if (TextUtils.isEmpty(keywords)) {
                    ToastTip.show(this, "请输入货号/商品名称");
                    return;
                }
                mQRcode="";//记得清扫描签号
                mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
                break;
        }
    }


    //扫描货号
    private void go_SendCode() {
        // Asks for the camera permission and starts the scanner only if it is granted. A denial or
        // an error does nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(new Observer<Permission>() {//权限
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Permission value) {
                if (value.granted) {
                    ScanCodeConfig.create(PurchaseReturnSelGoods1Activity.this)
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
                            .buidler().start(MyScanActivity.class);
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
        // Only request code ScanCodeConfig.QUESTCODE with the scanned text in the "code" extra is handled; other results
        // and a null extras bundle are ignored.
        if (resultCode == RESULT_OK && requestCode == ScanCodeConfig.QUESTCODE) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // These fields must be set before setText, because setText runs afterTextChanged
                // at once. That callback reads search_cord and sends the code query that may
                // auto-open the single match.
                to_cout=0;
                search_cord = true;//标识扫码
                mQRcode=extras.getString("code");
                keywords="";
                mEtNum.setText(mQRcode);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-queries when the screen returns, for example from NewsDepotActivity. After a scan the
        // watcher has already cleared search_cord, but the non-empty mQRcode still skips this
        // reload.
        if(!search_cord&&mQRcode.isEmpty()){
            mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the query with the current filters. The spinner stops in loadData
        // or on the no-data message.
        mPresenter.getSalesGoods(keywords,mQRcode,brandId,levelId,mCustomerId,onlyBuy);
    }
}
