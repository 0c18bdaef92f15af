/*
 * Lets the user enter quantities of one goods item for each parent/child spec pair and stores them
 * in the local LitePal database under the document type read from shared preferences. Parents are
 * colors and children are specs, or the reverse when the colorIsTop extra is false. Each onResume
 * asks the presenter for warehouse stock, and loadHousestoreData builds or restores a StockBean,
 * refreshes its stock and fills the parent grid (rv1) and the child list (rv2). Counts change
 * through row buttons, header buttons that act on the whole selected parent, a keypad popup, or a
 * copy mode that pastes one parent's counts onto the next parent chosen; setNum recomputes totals
 * after each change. Submitting saves the serialized counts and writes a TransferEditNew1Bean
 * holding either per-pair counts or deltas against an older record, then closes this screen and
 * SelectGoods1Activity.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerSelectGoodsComponent;
import com.calvevia.app.di.module.SelectGoodsModule;
import com.calvevia.app.mvp.contract.SelectGoodsContract;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditNew2Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.SelectGoodsPresenter;
import com.calvevia.app.mvp.ui.adapter.InventorySelect1Adapter;
import com.calvevia.app.mvp.ui.adapter.InventorySelect3Adapter;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.SoftKeyBoardListener;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.InventoryPopup;
import com.calvevia.app.widget.KeyWordPopup;
import com.calvevia.app.widget.SelectPrice1Popup;
import com.calvevia.app.widget.SupplierPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.LitePal;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.BasePopupWindow;

/**
 * Implements the SelectGoodsContract view, but only loadHousestoreData and showMessage act on
 * presenter results; the presenter comes from the Dagger component built in
 * setupActivityComponent.
 */
public class SelectGoodsNumber1Activity extends BaseActivity<SelectGoodsPresenter>implements SelectGoodsContract.View {

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_item_no)
    TextView mTvItemNo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_sw)
    ImageView mIvSw;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.tv_ck_submit)
    TextView mTvCkSubmit;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.mtv_ck)
    TextView mtv_ck;
    @BindView(R.id.tv_display)
    TextView mTvDisplay;
    @BindView(R.id.tv_price_title)
    TextView tv_price_title;
    @BindView(R.id.iv_ck_price)
    ImageView iv_ck_price;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.v_del)
    View v_del;
    @BindView(R.id.tv_del_show)
    TextView tv_del_show;
    @BindView(R.id.tv_title_msg)
    TextView tv_title_msg;

    /**
     * Parent grid, one SizeParentListBean per color (or per spec when mColorIsTop is false); its
     * child lists hold the counts that setNum sums and saveGoodsData serializes.
     */
    InventorySelect1Adapter mSelect1Adapter;
    /**
     * Child list for the selected parent. After a parent click or the first load, its items are
     * the same objects as that parent's children. After a header add, reduce or batch action they
     * are detached copies, and mBtn_type records which case applies.
     */
    InventorySelect3Adapter mSelect2Adapter;
    private SelectPrice1Popup mPricePopup;
    /**
     * Index in mSelect1Adapter of the parent shown in rv2; every row action and header action
     * works on this parent.
     */
    int mPosition = 0 ;
    /**
     * True while rv2 holds detached copies, so row actions must update both the rv1 child and the
     * rv2 item; when false they are one object and updating both would count twice.
     */
    boolean mBtn_type = false;
    /**
     * Keypad popup title; the row number branch and the batch button both assign it just before
     * building a KeyWordPopup.
     */
    private String title = "";

    /**
     * Spec tree from the specList extra: parent names and ids with their children; it drives both
     * the first StockBean build and the stock refresh.
     */
    private List<SelectGoodsBean.ListBean.SpecListBean> mSpecListBeanList;
    /**
     * True, the default, puts colors in rv1 and specs in rv2; false swaps them, which also flips
     * the stock key order and which list supplies the color and size ids.
     */
    private boolean mColorIsTop;
    /**
     * Unit price as a decimal string: levelMoney normally, costPrice for types containing 入库, or
     * the value chosen in the price popup; Double.valueOf on it throws on null or non-numeric
     * text.
     */
    private String mPrice;
    private InventoryPopup mInventoryPopup;
    private String mOut_stock_id;
    private String mGoods_id;
    private String mText_type;
    /**
     * Record built in loadHousestoreData when no local row exists yet; it stays in memory until
     * saveGoodsData saves it.
     */
    private TransferBean mTransferBean;
    private String mNumber;
    private String mContent;
    private String mGoodsMainImg;
    /**
     * Index of the rv2 row carrying the copy mark, read before a header action rebuilds rv2 so the
     * mark moves to the new copy at the same index; -1 when no row is marked.
     */
    private int mP_index;
    /**
     * Last rv2 row whose child view was tapped; showMessage uses it with mPosition to enable that
     * pair after a spec change.
     */
    private int mPosition1 = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectGoodsComponent
                .builder()
                .appComponent(appComponent)
                .selectGoodsModule(new SelectGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_goods_number;
    }

    /**
     * Reads the document type, intent extras and preferences, fills the header, and wires both
     * lists, the keyboard listener and the price popup; the lists stay empty until
     * loadHousestoreData runs after onResume.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mText_type = RxSPTool.getString(SelectGoodsNumber1Activity.this,"text_type");
        KLog.e(mText_type);
        // Stock counts, type exactly 盘点, carry no price, so the price row is hidden and setNum
        // shows only the quantity.
        if (mText_type.equals("盘点")) {
            ll_price.setVisibility(View.GONE);
        }
        mGoods_id = getIntent().getStringExtra("goods_id");
        mOut_stock_id = RxSPTool.getString(SelectGoodsNumber1Activity.this,"out_stock_id");
        String out_stock_name = RxSPTool.getString(SelectGoodsNumber1Activity.this,"out_stock_name");
        initTopBar(mTopbar,"选择数量");
        mGoodsMainImg = getIntent().getStringExtra("goodsMainImg");
        mNumber = getIntent().getStringExtra("goodsNo");
        mContent = getIntent().getStringExtra("goodsName");
        mPrice = getIntent().getStringExtra("levelMoney");
        // Stock-in types price by cost instead of level price; the edit-price icon only appears
        // when the stored authority string contains 1304 or ALL.
        if (mText_type.contains("入库")) {
            mPrice = getIntent().getStringExtra("costPrice");
            tv_price_title.setText("成本价:");
            String authority = getAuthority(this);
            if (authority.contains("1304") || authority.contains("ALL")){
                iv_ck_price.setVisibility(View.VISIBLE);
            }
            KLog.e(mPrice);
        }
        mColorIsTop = getIntent().getBooleanExtra("colorIsTop", true);
        KLog.e(mColorIsTop);
        // A true status extra reveals the v_del and tv_del_show views; nothing else here reads
        // that flag.
        if (getIntent().getBooleanExtra("status", false)) {
            v_del.setVisibility(View.VISIBLE);
            tv_del_show.setVisibility(View.VISIBLE);
        }
        // Unchecked cast of the serializable extra; later loops assume it is non-null.
        mSpecListBeanList = (List<SelectGoodsBean.ListBean.SpecListBean>) getIntent().getSerializableExtra("specList");
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.ic_no_img);
        options.placeholder(R.drawable.ic_no_img);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        set_image(this,mGoodsMainImg,mIvImg);
        mTvItemNo.setText("货号: "+mNumber);
        mTvName.setText(mContent);
        // Throws if mPrice is null or not a number, so the chosen price extra must carry a numeric
        // string.
        mTvPrice.setText("¥"+ RxStTool.Twoplaces(Double.valueOf(mPrice)));
        if (!TextUtils.isEmpty(out_stock_name)) {
            mtv_ck.setText(out_stock_name);
        }
        mSelect1Adapter = new InventorySelect1Adapter(R.layout.item_inventory_sel1);
        // Parents are shown in a four-column grid and children in a vertical list.
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mSelect1Adapter,4);
        // Switching parent: with copy mode on, the copied parent's counts are pasted into the new
        // parent's matching children before they are shown; otherwise the new parent's children
        // are shown as they are.
        mSelect1Adapter.setOnItemClickListener((adapter, view, position) -> {
            List<StockBean.SizeParentListBean.SizeListBean> mSizeListBeans = new ArrayList<>();
            LinkedHashMap<Integer, StockBean.SizeParentListBean.SizeListBean> map = new LinkedHashMap<>();
            if (CopyStatus) {
                int num = 0;
                // Counts children that cannot take a count (unselected or disabled); if that
                // equals the list size, nothing can be pasted and the children are only shown.
                for (StockBean.SizeParentListBean.SizeListBean child : mSelect1Adapter.getData().get(position).getSizeList()) {
                    if (!(child.isSelect() && child.isEnable())) {
                        num++;
                    }
                }
                //如果都是未选状态,则只显示数量栏
                if (num == mSelect1Adapter.getData().get(position).getSizeList().size()) {
                    for (StockBean.SizeParentListBean.SizeListBean child : mSelect1Adapter.getData().get(position).getSizeList()) {
                        child.setEdit_status(false);
                        mSizeListBeans.add(child);
                    }
                } else {
                    //获取复制列表
                    List<StockBean.SizeParentListBean.SizeListBean> copy = mSelect1Adapter.getData().get(Copy_position).getSizeList();
                    // Keying the new parent's children by id lets each copied child find its
                    // counterpart, and LinkedHashMap keeps display order. The map values are the
                    // live child objects, so the writes below land in mSelect1Adapter data.
                    for (StockBean.SizeParentListBean.SizeListBean child : mSelect1Adapter.getData().get(position).getSizeList()) {
                        child.setEdit_status(false);
                        map.put(child.getId(), child);
                    }
                    //将复制列表中有的数据加到切换颜色/尺码列表中
                    for (StockBean.SizeParentListBean.SizeListBean child : copy) {
                        // Example: the copied parent has ids 11=2, 12=0, 13=3 and the new parent
                        // has 11 and 13; 11 becomes 2, 13 becomes 3, and 12 is skipped because the
                        // new parent lacks it.
                        if (map.get(child.getId()) != null) {
                            StockBean.SizeParentListBean.SizeListBean listBean = map.get(child.getId());
                            // The copy mark survives only when both the new parent and that child
                            // already carry it.
                            if (mSelect1Adapter.getData().get(position).isCopy_status() && listBean.isCopy_status()) {
                                listBean.setCopy_status(child.isCopy_status());
                            } else {
                                listBean.setCopy_status(false);
                            }
                            listBean.setNum(child.getNum());
                            map.put(child.getId(), listBean);
                        }
                    }
                    //切换颜色/尺码列表如果有数据则装入新集合
                    if (!map.isEmpty()) {
                        for (Integer key : map.keySet()) {
                            mSizeListBeans.add(map.get(key));
                        }
                    }

                    //遍历数据如果不是可用或设置为停用则数量为  0；
                    for (int i = 0; i < mSizeListBeans.size(); i++) {
                        StockBean.SizeParentListBean.SizeListBean listBean = mSizeListBeans.get(i);
                        // Pasted counts are cleared again on children that cannot hold a count.
                        if (!listBean.isEnable() || !listBean.isSelect()) {
                            listBean.setNum(0);
                        }
                    }
                    // cover_show marks targets that could take a count but whose copied source
                    // could not, and those targets are zeroed. Everything else is uncovered.
                    // Example: source size disabled, target size selected and enabled, so the
                    // target is covered and set to 0.
                    for (StockBean.SizeParentListBean.SizeListBean bean : mSizeListBeans) {
                        for (StockBean.SizeParentListBean.SizeListBean child : copy) {
                            if (bean.getId() == child.getId()) {
                                if (child.isEnable() && child.isSelect()) {
                                    bean.setCover_show(false);
                                } else if (bean.isSelect() && bean.isEnable()){
                                    bean.setCover_show(true);
                                    bean.setNum(0);
                                } else {
                                    bean.setCover_show(false);
                                }
                            }
                        }
                    }
                }
                KLog.e(map.toString());
            } else {
                // Without copy mode rv2 reuses the parent's child objects directly, which is why
                // mBtn_type is set to false below.
                for (StockBean.SizeParentListBean.SizeListBean child : mSelect1Adapter.getData().get(position).getSizeList()) {
                    child.setEdit_status(false);
                    if (!CopyStatus) {
                        child.setCopy_status(false);
                    }
                    mSizeListBeans.add(child);
                }
            }
            // mPosition and the selection flag change before setNewData and setNum, so later row
            // actions address the new parent.
            mPosition = position;
            mBtn_type = false;
            for (StockBean.SizeParentListBean bean : mSelect1Adapter.getData()) {
                bean.setSelect(false);
            }
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.setNewData(mSizeListBeans);
            setNum();
        });
        mSelect2Adapter = new InventorySelect3Adapter(R.layout.item_inventory_sel3);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mSelect2Adapter);
        // Callback from InventorySelect3Adapter with a count for row position1; the count is
        // written to the rv1 child of the selected parent, and the row leaves edit state.
        mSelect2Adapter.setListener(new InventorySelect3Adapter.OnListener() {
            @Override
            public void onItemClick(int num, int position1) {
                mSelect1Adapter.getData().get(mPosition).getSizeList().get(position1).setNum(num);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.getData().get(position1).setEdit_status(false);
                setNum();
            }
        });
        // Row child clicks: the iv_doubt icon asks the server to enable a pair, and the add,
        // reduce and number views change that row's count.
        mSelect2Adapter.setOnItemChildClickListener((adapter, view, position1) -> {
            // Stored for showMessage, which enables this row once the spec change message arrives.
            mPosition1 = position1;
            // bean is the rv1 child that holds the count; childrenListBean is the rv2 item, which
            // is the same object unless a header action made copies.
            StockBean.SizeParentListBean.SizeListBean bean = mSelect1Adapter.getData().get(mPosition).getSizeList().get(position1);
            StockBean.SizeParentListBean.SizeListBean childrenListBean = mSelect2Adapter.getData().get(position1);
            if (view.getId() == R.id.iv_doubt) {
                String title = "";
                if (!mSelect2Adapter.getData().get(position1).isEnable()) {
                    title = "确认启用" + (mColorIsTop ? "规格:[" : "颜色:[") + mSelect2Adapter.getData().get(position1).getSizeName() + "]";
                }
                // When a row is both disabled and unselected, this second message replaces the
                // first.
                if (!mSelect2Adapter.getData().get(position1).isSelect()) {
                    title = "确认启用勾选" + (!mColorIsTop ? "颜色:[" : "规格:[") + mSelect2Adapter.getData().get(position1).getSizeName() + "]";
                }
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(false)
                        .setMessage(title)
                        .addAction("确定", (dialog, index) -> {
                            int color_id;
                            int size_id;
                            // mColorIsTop decides which list supplies the color id and which the
                            // size id, so singleSpecChange always receives them in color, size
                            // order.
                            if (mColorIsTop) {
                                color_id = mSelect1Adapter.getData().get(mPosition).getId();
                                size_id = mSelect2Adapter.getData().get(position1).getId();
                            } else {
                                color_id = mSelect2Adapter.getData().get(position1).getId();
                                size_id = mSelect1Adapter.getData().get(mPosition).getId();
                            }
                            // Integer.valueOf throws NumberFormatException if goods_id is not
                            // numeric.
                            mPresenter.singleSpecChange(Integer.valueOf(mGoods_id), color_id, size_id);
                            dialog.dismiss();
                        })
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .show();
            } else {
                // Unselected rows take no count at all.
                if (!mSelect2Adapter.getData().get(position1).isSelect()) {
                    return;
                }
                // Disabled rows still take counts when the document type contains 盘点.
                if (mSelect2Adapter.getData().get(position1).isEnable() || mText_type.contains("盘点")) {
                    switch (view.getId()) {
                        case R.id.tv_ck_add:
                            //只保留当前条目的编辑状态
                            for (StockBean.SizeParentListBean.SizeListBean bean1 : mSelect2Adapter.getData()) {
                                bean1.setEdit_status(false);
                            }
                            // Only the tapped row stays in edit state and uncovered.
                            mSelect2Adapter.getData().get(position1).setEdit_status(true);
                            mSelect2Adapter.getData().get(position1).setCover_show(false);
                            //切换其他颜色尺码停用拷贝状态
                            bean.setCover_show(false);
                            // The rv1 child always gets +1; the rv2 copy gets +1 only when it is a
                            // separate object, otherwise the row would rise by 2.
                            bean.setNum(bean.getNum() + 1);
                            if (mBtn_type) {
                                childrenListBean.setNum(childrenListBean.getNum() + 1);
                            }
                            mSelect1Adapter.notifyItemChanged(mPosition);
                            mSelect2Adapter.notifyItemChanged(position1);
                            setNum();
                            mSelect2Adapter.notifyDataSetChanged();
                            break;
                        case R.id.tv_ck_reduce:
                            //只保留当前条目的编辑状态
                            for (StockBean.SizeParentListBean.SizeListBean bean1 : mSelect2Adapter.getData()) {
                                bean1.setEdit_status(false);
                            }
                            mSelect2Adapter.getData().get(position1).setEdit_status(true);
                            mSelect2Adapter.getData().get(position1).setCover_show(false);
                            //切换其他颜色尺码停用拷贝状态
                            bean.setCover_show(false);
                            // Counts never go below zero. Example: count 0 returns without any
                            // refresh, count 1 becomes 0, count 4 becomes 3.
                            if (childrenListBean.getNum() <= 1){
                                if ((bean.getNum() - 1) < 0) {
                                    return;
                                } else {
                                    bean.setNum(bean.getNum() - 1);
                                    if (mBtn_type) {
                                        childrenListBean.setNum(childrenListBean.getNum() - 1);
                                    }
                                }
                            } else {
                                bean.setNum(bean.getNum() - 1);
                                if (mBtn_type) {
                                    childrenListBean.setNum(childrenListBean.getNum() - 1);
                                }
                            }
                            mSelect1Adapter.notifyItemChanged(mPosition);
                            mSelect2Adapter.notifyItemChanged(position1);
                            setNum();
                            mSelect2Adapter.notifyDataSetChanged();
                            break;
                        case R.id.tv_number:
                            // Finds the last rv2 row carrying the copy mark, or -1.
                            int p_index = -1;
                            for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                                if (mSelect2Adapter.getData().get(i).isCopy_status()){
                                    p_index = i;
                                }
                            }
                            // In copy mode on the copied parent, tapping another row's number
                            // pastes the marked row's count instead of opening the keypad.
                            // Example: the marked row holds 5, so tapping a row holding 2 sets it
                            // to 5 in both lists.
                            if (CopyStatus && mSelect1Adapter.getData().get(mPosition).isCopy_status()
                                    && p_index != -1 && p_index != position1){
                                int num = mSelect2Adapter.getData().get(p_index).getNum();
                                for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect2Adapter.getData()) {
                                    sizeListBean.setEdit_status(false);
                                }
                                mSelect1Adapter.getData().get(mPosition).getSizeList().get(position1).setNum(num);
                                mSelect2Adapter.getData().get(position1).setNum(num);
                                mSelect2Adapter.getData().get(position1).setCover_show(false);
                                mSelect2Adapter.getData().get(position1).setEdit_status(true);
                                mSelect2Adapter.notifyDataSetChanged();
                                mSelect1Adapter.notifyItemChanged(mPosition);
                                setNum();
                                return;
                            }
                            // Assigns the field title, which the popup reads next; the labels swap
                            // when colors are not on top.
                            title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName() + "   |   " + (mColorIsTop ? "规格: " : "颜色: ") + mSelect2Adapter.getData().get(position1).getSizeName();
                            KeyWordPopup keyWordPopup = new KeyWordPopup(SelectGoodsNumber1Activity.this, SelectGoodsNumber1Activity.this.title,
                                    String.valueOf(mSelect2Adapter.getData().get(position1).getNum()));
                            keyWordPopup.setListener(new KeyWordPopup.OnListener() {
                                @Override
                                public void onItemClick(String num) {
                                    // Integer.parseInt throws on text that is not a whole number,
                                    // so the keypad must return digits.
                                    bean.setNum(Integer.parseInt(num));
                                    if (mBtn_type) {
                                        childrenListBean.setNum(Integer.parseInt(num));
                                    }
                                    mSelect1Adapter.notifyItemChanged(mPosition);
                                    mSelect2Adapter.notifyItemChanged(position1);
                                    setNum();
                                }
                                @Override
                                public void onItemBackNumber() {
                                }
                            });
                            // Puts the row in sole edit state as soon as the keypad opens.
                            keyWordPopup.setOnPopupWindowShowListener(new BasePopupWindow.OnPopupWindowShowListener() {
                                @Override
                                public void onShowing() {
                                    for (StockBean.SizeParentListBean.SizeListBean bean : mSelect2Adapter.getData()) {
                                        bean.setEdit_status(false);
                                    }
                                    mSelect2Adapter.getData().get(position1).setEdit_status(true);
                                    mSelect2Adapter.getData().get(position1).setCover_show(false);
                                    mSelect2Adapter.notifyDataSetChanged();
                                }
                            });
                            keyWordPopup.showPopupWindow();
                            break;
                        default:
                            break;
                    }
                    // After a row action, mBtn_type still tells whether the second list holds
                    // copies made by a header action.
                    mBtn_type = childrenListBean != bean;
                }
            }
        });
        /**
         * 软键盘隐藏显示监听
         */
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // Hides the bottom input bar while the soft keyboard is up and shows it again when the
            // keyboard closes.
            @Override
            public void keyBoardShow(int height) {
                ll_input.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                ll_input.setVisibility(View.VISIBLE);
            }
        });
        mIvImg.setOnClickListener(v -> {
            LitePal.deleteAll(TransferBean.class);
        });
        // Price picker for stock-in types, opened from iv_ck_price; back press does not dismiss
        // it.
        mPricePopup = new SelectPrice1Popup(this,new ArrayList<>());
        mPricePopup.setBackPressEnable(false);
        mPricePopup.setListener(new SelectPrice1Popup.OnListener() {
            @Override
            public void onItemClick(String p_str) {}

            // Applies a new unit price. Totals refresh, the price is rounded to two places and
            // written to every local TransferBean row for this goods and type, and then a sync
            // prompt is queued.
            @Override
            public void onItemClick(String p_str, boolean p_clear) {
                mPrice = p_str;
                // setNum runs before the rounding below, so the amount shown uses the unrounded
                // p_str.
                setNum();
                mTvPrice.setText("¥"+RxStTool.Twoplaces(Double.valueOf(p_str)));
                mPrice = RxStTool.Twoplaces(Double.valueOf(p_str));
                ContentValues value = new ContentValues();
                value.put("costPrice",mPrice);
                value.put("price_status",true);
                // Sets costPrice and price_status on matching rows. Before the first save no row
                // exists and nothing is updated; saveGoodsData then copies mPrice onto
                // mTransferBean.
                LitePal.updateAll(TransferBean.class,value,"goods_id = ? and type = ?",mGoods_id,mText_type);
                // The prompt is shown from a posted message, so it appears after this callback has
                // returned.
                mHandler.obtainMessage(0).sendToTarget();
            }
        });
    }

    /**
     * Created during activity construction on the main thread, so it handles messages on the main
     * looper; any message shows the price sync prompt.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SupplierPopup supplierPopup = new SupplierPopup(SelectGoodsNumber1Activity.this,"是否要将修改后的价格同步到仓库商品信息的「成本价」");
            supplierPopup.setListener(new SupplierPopup.OnListener() {
                @Override
                public void onItemClick() {
                    // Confirming sends the current rounded mPrice to the presenter as this goods'
                    // cost price.
                    mPresenter.updateGoodsPrice(mGoods_id,mPrice);
                }
            });
            supplierPopup.showPopupWindow();
        }
    };

    /**
     * Stock is requested again on every resume; loadHousestoreData keeps the existing list
     * contents once the grid holds data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getGoodsHousestoreStock(mGoods_id, mOut_stock_id);
    }

    /**
     * Sums every child count across all parents, not just the selected one, and shows the
     * quantity, plus amount = quantity × price except for 盘点.
     */
    final void setNum() {
        int num = 0;
        for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(i).getSizeList()) {
                num += sizeListBean.getNum();
            }
        }
        if (mText_type.equals("盘点")) {
            mTvSum.setText("数量:  " + num);
        } else {
            // Example: 3 pieces at price 12.5 give 37.5 before two-place formatting.
            mTvSum.setText("数量:  " + num + "     金额: ¥"+ RxStTool.Twoplaces(Double.valueOf(num*Double.valueOf(mPrice))));
        }

        // A zero total ends copy mode: all copy and cover marks clear, CopyStatus turns false and
        // the switch shows off.
        if (num == 0) {
            for (StockBean.SizeParentListBean bean1 : mSelect1Adapter.getData()) {
                bean1.setCopy_status(false);
                for (StockBean.SizeParentListBean.SizeListBean bean2 : bean1.getSizeList()) {
                    bean2.setCover_show(false);
                }
            }
            for (StockBean.SizeParentListBean.SizeListBean bean2 : mSelect2Adapter.getData()) {
                bean2.setCopy_status(false);
                bean2.setCover_show(false);
                bean2.setEdit_status(bean2.isEdit_status());
            }
            CopyStatus = false;
            mTvStatus.setText("停用");
            mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Presenter result for the stock request; object maps one key per parent and child name pair
     * to a JSON string holding stock, goodsColorId and goodsSizeId.
     */
    @Override
    public void loadHousestoreData(JSONObject object) {
        hideLoading();
        // A saved local row for this goods and type is restored; otherwise a new StockBean is
        // built from the spec tree with zero counts.
        List<TransferBean> lists = LitePal.where("goods_id = ? and type = ?", mGoods_id, mText_type).find(TransferBean.class);
        if (lists.isEmpty()) {
            StockBean stockBean = new StockBean();
            List<StockBean.SizeParentListBean> sizeParentListBeans = new ArrayList<>();
            for (int i = 0; i < mSpecListBeanList.size(); i++) {
                StringBuilder str = new StringBuilder(mSpecListBeanList.get(i).getParentName());
                StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
                sizeParentListBean.setNum(0);
                sizeParentListBean.setName(mSpecListBeanList.get(i).getParentName());
                sizeParentListBean.setId(mSpecListBeanList.get(i).getParentId());
                List<StockBean.SizeParentListBean.SizeListBean> mSizeListBeans = new ArrayList<>();
                for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : mSpecListBeanList.get(i).getChildrenList()) {
                    // Builds the stock key from parent name, separator and child name, and the
                    // separator becomes '-' below. Example: parent P and child C give key P-C, or
                    // C-P when colors are not on top.
                    str.append("===jh===").append(childrenListBean.getChildrenlName());
                    StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();

                    // Reverses the two names when colors are not on top; str is reset after each
                    // child, so here it always holds exactly one parent and one child.
                    if (!mColorIsTop) {
                        String[] split2 = str.toString().split("===jh===");
                        str = new StringBuilder();
                        str.append(split2[1]).append("-").append(split2[0]);
                    }

                    // parseObject and the int cast fail if the key or its stock is missing, so the
                    // server map must cover every pair in specList.
                    JSONObject jsonObject = JSON.parseObject(object.getString(str.toString().replaceAll("===jh===", "-")));
                    sizeListBean.setStock((int) jsonObject.get("stock"));
                    sizeListBean.setNum(0);
                    sizeListBean.setId(childrenListBean.getChildrenlId());
                    sizeListBean.setSizeName(childrenListBean.getChildrenlName());
                    sizeListBean.setEnable(childrenListBean.isIsEnable());
                    sizeListBean.setSelect(childrenListBean.isSelect());
                    mSizeListBeans.add(sizeListBean);
                    // Reset so the next child again starts from the parent name.
                    str = new StringBuilder(mSpecListBeanList.get(i).getParentName());
                }
                sizeParentListBean.setSizeList(mSizeListBeans);
                sizeParentListBeans.add(sizeParentListBean);
            }
            stockBean.setSizeParentList(sizeParentListBeans);
            KLog.e(new Gson().toJson(stockBean));
            // The new record lives only in memory and in lists until saveGoodsData saves it on
            // first submit.
            mTransferBean = new TransferBean();
            mTransferBean.setGoods_id(mGoods_id);
            mTransferBean.setGoods_code(mNumber);
            mTransferBean.setGoods_img(mGoodsMainImg);
            mTransferBean.setGoods_name(mContent);
            mTransferBean.setGoods_price(RxStTool.Twoplaces(Double.valueOf(mPrice)));
            mTransferBean.setCostPrice(RxStTool.Twoplaces(Double.valueOf(mPrice)));
            mTransferBean.setColorIsTop(mColorIsTop);
            mTransferBean.setDepot(new Gson().toJson(stockBean));
            mTransferBean.setType(mText_type);
            lists.add(mTransferBean);
        }
        // Both paths continue from the depot JSON of the first matching row.
        String depot = lists.get(0).getDepot();
        StockBean bean = new Gson().fromJson(depot, StockBean.class);

        // Second pass copies current stock onto the restored StockBean, matching parent and child
        // by the goodsColorId and goodsSizeId in each entry; which id names the parent flips with
        // mColorIsTop.
        for (int i = 0; i < mSpecListBeanList.size(); i++) {
            StringBuilder str = new StringBuilder(mSpecListBeanList.get(i).getParentName());
            for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : mSpecListBeanList.get(i).getChildrenList()) {

                str.append("===jh===").append(childrenListBean.getChildrenlName());

                if (!mColorIsTop) {
                    String[] split2 = str.toString().split("===jh===");
                    str = new StringBuilder();
                    str.append(split2[1]).append("-").append(split2[0]);
                }

                JSONObject jsonObject2 = JSON.parseObject(object.getString(str.toString().replaceAll("===jh===", "-")));
                // Only entries whose child id agrees with the spec tree are applied.
                if (childrenListBean.getChildrenlId() == (int)jsonObject2.get(mColorIsTop ? "goodsSizeId":"goodsColorId")) {
                    for (StockBean.SizeParentListBean sizeParentListBean : bean.getSizeParentList()) {
                        if (sizeParentListBean.getId() == jsonObject2.getInteger(mColorIsTop ? "goodsColorId":"goodsSizeId")) {
                            for (StockBean.SizeParentListBean.SizeListBean child : sizeParentListBean.getSizeList()) {
                                if (child.getId() == jsonObject2.getInteger(mColorIsTop ? "goodsSizeId":"goodsColorId")) {
                                    child.setStock((int) jsonObject2.get("stock"));
                                }
                            }
                        }
                    }
                }
                str = new StringBuilder(mSpecListBeanList.get(i).getParentName());
            }
        }

        // Both orientations show tv_display; only the two header labels swap.
        if (mColorIsTop) {
            mTvColor.setText("颜色");
            mTvSize.setText("规格");
            mTvDisplay.setVisibility(View.VISIBLE);
        } else {
            mTvColor.setText("规格");
            mTvSize.setText("颜色");
            mTvDisplay.setVisibility(View.VISIBLE);
        }

        List<StockBean.SizeParentListBean> sizeParentList = bean.getSizeParentList();
        // Once the grid has data, as on a later resume, it is kept and the bean parsed above is
        // not applied; only the selection is restored.
        if (!mSelect1Adapter.getData().isEmpty()) {
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect2Adapter.notifyDataSetChanged();
        } else {
            // First fill: copy and cover marks from a saved record are cleared, and rv2 shares the
            // selected parent's child list.
            for (StockBean.SizeParentListBean bean1 : sizeParentList) {
                bean1.setCopy_status(false);
                for (StockBean.SizeParentListBean.SizeListBean bean2 : bean1.getSizeList()) {
                    bean2.setCopy_status(false);
                    bean2.setCover_show(false);
                }
            }
            // mPosition is 0 on the first fill, so the first parent is selected and shown.
            sizeParentList.get(mPosition).setSelect(true);
            mSelect1Adapter.setNewData(sizeParentList);
            mSelect2Adapter.setNewData(bean.getSizeParentList().get(mPosition).getSizeList());
        }
        // setNum also ends copy mode when the restored total is zero.
        setNum();
    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> data) {

    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> data) {

    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> data) {

    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> data) {

    }

    @Override
    public void loadSearchData(List<SelectGoodsBean.ListBean> data) {

    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> data) {

    }
    @Override
    public void showLoading() {
    }
    @Override
    public void hideLoading() {
    }
    /**
     * When the singleSpecChange message arrives, the pair stored in mPosition and mPosition1
     * becomes selected and enabled in both lists.
     */
    @Override
    public void showMessage(String message) {
        if (message.equals("singleSpecChange")) {
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setSelect(true);
            mSelect1Adapter.getData().get(mPosition).getSizeList().get(mPosition1).setEnable(true);
            mSelect2Adapter.getData().get(mPosition1).setSelect(true);
            mSelect2Adapter.getData().get(mPosition1).setEnable(true);
            mSelect1Adapter.notifyItemChanged(mPosition);
            mSelect2Adapter.notifyItemChanged(mPosition1);
        }
    }

    /** 是否启动复制粘贴状态 */
    private boolean CopyStatus = false;
    /** 被复制的颜色/规格在第一列表中的位置 */
    private int Copy_position = 0;

    /**
     * Handles the copy switch, submit, the header add, reduce and batch buttons, and the price
     * icon.
     */
    @OnClick({R.id.iv_sw, R.id.tv_ck_submit, R.id.tv_ck_add, R.id.tv_ck_reduce, R.id.tv_batch,R.id.iv_ck_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sw:
                // Copy mode needs a non-zero total across all parents.
                int num = 0;
                for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(i).getSizeList()) {
                        num += sizeListBean.getNum();
                    }
                }
                if (num != 0) {
                    // The hint dialog shows until the copy_status preference is first set below.
                    if (!(boolean)RxSPTool.getBoolean(SelectGoodsNumber1Activity.this,"copy_status")){
                        new QMUIDialog.MessageDialogBuilder(this)
                                .setTitle("提示")
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(true)
                                .setMessage("开启状态下，点击颜色/尺码可复制粘贴数量")
                                .addAction("确定", (dialog, index) -> {
                                    dialog.dismiss();
                                })
                                .show();
                    }
                    RxSPTool.putBoolean(SelectGoodsNumber1Activity.this,"copy_status",true);
                    // The status text holds the switch state: 停用 turns copy mode on, and any other
                    // text turns it off.
                    if (mTvStatus.getText().toString().equals("停用")) {
                        num = 0;
                        for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                            num += sizeListBean.getNum();
                        }
                        // The parent being copied must itself hold counts.
                        if (num == 0) {
                            ToastTip.show(SelectGoodsNumber1Activity.this, "复制数量不可为0");
                        } else {
                            // Copy_position fixes the source parent for later pastes on parent
                            // clicks.
                            Copy_position = mPosition;
                            CopyStatus = true;
                            mTvStatus.setText("启用");
                            mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                            //判断尺码是否只选中一个如果是勾选上
                            int p_index = 0,num2 = 0;
                            // Counts rv2 rows with non-zero counts; with exactly one, that row
                            // gets the copy mark, so later number taps paste its value.
                            for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                                if (mSelect2Adapter.getData().get(i).getNum() != 0){
                                    p_index ++;
                                    num2 = i;
                                }
                            }
                            for (StockBean.SizeParentListBean bean1 : mSelect1Adapter.getData()) {
                                bean1.setCopy_status(false);
                            }
                            if (p_index == 1) {
                                mSelect2Adapter.getData().get(num2).setCopy_status(true);
                                mSelect2Adapter.notifyItemChanged(num2);
                            }
                            // Only the source parent carries the copy mark.
                            mSelect1Adapter.getData().get(mPosition).setCopy_status(true);
                            mSelect1Adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Turning off clears every copy and cover mark in both lists.
                        Copy_position = 0;
                        CopyStatus = false;
                        mTvStatus.setText("停用");
                        mIvSw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                        for (StockBean.SizeParentListBean bean1 : mSelect1Adapter.getData()) {
                            bean1.setCopy_status(false);
                            for (StockBean.SizeParentListBean.SizeListBean bean2 : bean1.getSizeList()) {
                                bean2.setCover_show(false);
                            }
                        }
                        for (StockBean.SizeParentListBean.SizeListBean bean2 : mSelect2Adapter.getData()) {
                            bean2.setCopy_status(false);
                            bean2.setCover_show(false);
                        }
                        mSelect1Adapter.notifyDataSetChanged();
                        mSelect2Adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastTip.show(SelectGoodsNumber1Activity.this, "复制数量不可为0");
                }
                break;
            case R.id.tv_ck_submit:
                // Submit requires a non-zero total across all parents before anything is saved.
                num = 0;
                for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(i).getSizeList()) {
                        num += sizeListBean.getNum();
                    }
                }
                if (num == 0) {
                    ToastTip.show(SelectGoodsNumber1Activity.this, "请选择数量");
                    return;
                }
                saveGoodsData();
                break;
            case R.id.tv_ck_add:
                // Header add: every selected child of the current parent that is enabled, or
                // counted under 盘点, gets +1. rv2 is rebuilt from detached copies, so mBtn_type
                // becomes true.
                mP_index = -1;
                //记录当前复制标记所在位置
                for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                    if (mSelect2Adapter.getData().get(i).isCopy_status()){
                        mP_index = i;
                    }
                }
                mBtn_type = true;
                List<StockBean.SizeParentListBean.SizeListBean> mSizeListBeans = new ArrayList<>();
                for (StockBean.SizeParentListBean.SizeListBean child : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    StockBean.SizeParentListBean.SizeListBean listBean = new StockBean.SizeParentListBean.SizeListBean();
                    listBean.setId(child.getId());
                    // Ineligible children keep their rv1 count, and their copy gets no count set.
                    if (child.isSelect() && (child.isEnable() || mText_type.contains("盘点"))) {
                        listBean.setNum(child.getNum() + 1);
                        child.setNum(child.getNum() + 1);
                    }
                    child.setCover_show(false);
                    listBean.setCover_show(false);
                    listBean.setSelect(child.isSelect());
                    listBean.setEnable(child.isEnable());
                    listBean.setSizeName(child.getSizeName());
                    listBean.setStock(child.getStock());
                    listBean.setEdit_status(false);
                    mSizeListBeans.add(listBean);
                }
                // Carries the copy mark over to the row at the same index.
                if (mP_index != -1) {
                    mSizeListBeans.get(mP_index).setCopy_status(true);
                }
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(mSizeListBeans);
                setNum();
                break;
            case R.id.tv_ck_reduce:
                // Header reduce: every eligible child gets -1, never below zero, so a child at 0
                // stays unchanged.
                mP_index = -1;
                //记录当前复制标记所在位置
                for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                    if (mSelect2Adapter.getData().get(i).isCopy_status()){
                        mP_index = i;
                    }
                }
                mBtn_type = true;
                mSizeListBeans = new ArrayList<>();
                for (StockBean.SizeParentListBean.SizeListBean child : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    StockBean.SizeParentListBean.SizeListBean listBean = new StockBean.SizeParentListBean.SizeListBean();
                    listBean.setId(child.getId());
                    listBean.setStock(child.getStock());
                    if (child.isSelect() && (child.isEnable() || mText_type.contains("盘点"))) {
                        if (child.getNum() <= 1){
                            if ((child.getNum() - 1) >= 0) {
                                listBean.setNum(child.getNum() - 1);
                                child.setNum(child.getNum() - 1);
                            }
                        } else {
                            if ((child.getNum() - 1) >= 0) {
                                listBean.setNum(child.getNum() - 1);
                                child.setNum(child.getNum() - 1);
                            }
                        }
                    }
                    child.setCover_show(false);
                    listBean.setCover_show(false);
                    listBean.setSelect(child.isSelect());
                    listBean.setEnable(child.isEnable());
                    listBean.setSizeName(child.getSizeName());
                    listBean.setEdit_status(false);
                    mSizeListBeans.add(listBean);
                }
                if (mP_index != -1) {
                    mSizeListBeans.get(mP_index).setCopy_status(true);
                }
                mSelect1Adapter.getData().get(mPosition).setSelect(true);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(mSizeListBeans);
                setNum();
                break;
            case R.id.tv_batch:
                mBtn_type = true;
                // Batch sets every eligible child of the current parent to the keypad value.
                // Example: 3 with four eligible children adds up to 12 for this parent.
                title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName() + "   |   " + (mColorIsTop ? "规格: " : "颜色: ") + "批量";
                KeyWordPopup keyWordPopup = new KeyWordPopup(SelectGoodsNumber1Activity.this,title,"0");
                keyWordPopup.setListener(new KeyWordPopup.OnListener() {
                    @Override
                    public void onItemClick(String num) {
                        // The copy mark is read when the value is applied, not when the keypad
                        // opens.
                        mP_index = -1;
                        //记录当前复制标记所在位置
                        for (int i = 0; i < mSelect2Adapter.getData().size(); i++) {
                            if (mSelect2Adapter.getData().get(i).isCopy_status()){
                                mP_index = i;
                            }
                        }
                        List<StockBean.SizeParentListBean.SizeListBean> mSizeListBeans = new ArrayList<>();
                        for (StockBean.SizeParentListBean.SizeListBean child : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                            StockBean.SizeParentListBean.SizeListBean listBean = new StockBean.SizeParentListBean.SizeListBean();
                            listBean.setId(child.getId());
                            listBean.setStock(child.getStock());
                            if (child.isSelect() && (child.isEnable() || mText_type.contains("盘点"))) {
                                // Integer.parseInt throws on text that is not a whole number.
                                listBean.setNum(Integer.parseInt(num));
                                child.setNum(Integer.parseInt(num));
                            }
                            child.setCover_show(false);
                            listBean.setSelect(child.isSelect());
                            listBean.setEnable(child.isEnable());
                            listBean.setSizeName(child.getSizeName());
                            listBean.setEdit_status(false);
                            listBean.setCover_show(false);
                            mSizeListBeans.add(listBean);
                        }
                        if (mP_index != -1) {
                            mSizeListBeans.get(mP_index).setCopy_status(true);
                        }
                        mSelect1Adapter.getData().get(mPosition).setSelect(true);
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect2Adapter.setNewData(mSizeListBeans);
                        setNum();
                    }
                    @Override
                    public void onItemBackNumber() {
                    }
                });
                keyWordPopup.showPopupWindow();
                break;
            case R.id.iv_ck_price:
                mPricePopup.showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Persists the grid. It makes sure a local TransferBean row exists, writes the serialized
     * counts into it, records a TransferEditNew1Bean with per-pair counts or with deltas against a
     * TransferEditOldBean, and closes the selection screens.
     */
    public void saveGoodsData(){
        List<TransferBean> lists = LitePal.where("goods_id = ? and type = ?", mGoods_id, mText_type).find(TransferBean.class);
        if (lists.isEmpty()) {
            // First save for this goods: the in-memory record from loadHousestoreData is stored
            // with the current, possibly edited, price.
            mTransferBean.setCostPrice(RxStTool.Twoplaces(Double.valueOf(mPrice)));
            mTransferBean.save();
        }
        //选择尺码数量时保存数据
        List<StockBean.SizeParentListBean> sizeParentList = mSelect1Adapter.getData();
        // Wraps the live adapter list, so clearing the select and edit flags below also changes
        // what the grid shows.
        StockBean bean = new StockBean();
        bean.setSizeParentList(sizeParentList);
        int num = 0;
        for (StockBean.SizeParentListBean parentListBean : bean.getSizeParentList()) {
            parentListBean.setSelect(false);
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                sizeListBean.setEdit_status(false);
                num += sizeListBean.getNum();
            }
        }
        if (num == 0) {
            ToastTip.show(SelectGoodsNumber1Activity.this, "请选择数量");
            return;
        }
        String s = new Gson().toJson(bean);
        TransferBean transfer = new TransferBean();
        transfer.setDepot(s);
        // setToDefault makes the LitePal update reset goods_del to its default value along with
        // the new depot.
        transfer.setToDefault("goods_del");
        int isSuccess = transfer.updateAll("goods_id = ? and type = ?", mGoods_id, mText_type);
        // updateAll returns the number of affected rows; anything other than exactly one row is
        // treated as failure.
        if (isSuccess == 1) {
            // An older record with goods_del 0 switches the detail list from absolute counts to
            // differences.
            List<TransferEditOldBean> oldLists = LitePal.where("goods_del = ? and goods_id = ? and type = ?","0",mGoods_id, mText_type).find(TransferEditOldBean.class);
            TransferEditNew1Bean new1 = new TransferEditNew1Bean();
            new1.setGoodsCount(num);
            new1.setColorIsTop(mColorIsTop);
            new1.setGoodsSellMoney(RxStTool.Twoplaces(Double.valueOf(num*Double.valueOf(mPrice))));
            new1.setGoodsId(mGoods_id);
            new1.setToDefault("isDelete");
            new1.setType(mText_type);
            new1.setRetailPrice(RxStTool.Twoplaces(Double.valueOf(mPrice)));
            // No older record: each non-zero pair is listed with the parent id as color id and the
            // child id as size id, whatever the orientation, and new1 carries mColorIsTop
            // alongside.
            if (oldLists.isEmpty()) {
                List<TransferEditNew2Bean> new2Beans = new ArrayList<>();
                for (StockBean.SizeParentListBean sizeParentListBean2 : bean.getSizeParentList()) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean2 : sizeParentListBean2.getSizeList()) {
                        if (sizeListBean2.getNum() != 0) {
                            TransferEditNew2Bean new2Bean = new TransferEditNew2Bean();
                            new2Bean.setGoodsColorId(sizeParentListBean2.getId());
                            new2Bean.setGoodsSizeId(sizeListBean2.getId());
                            new2Bean.setGoodsSpecCount(sizeListBean2.getNum());
                            new2Beans.add(new2Bean);
                        }
                    }
                }
                new1.setTransferBillGoodsDetailList(JSON.toJSONString(new2Beans));
                // Saves a new TransferEditNew1Bean unless a non-deleted one already exists for
                // this goods and type, in which case that one is overwritten.
                if (LitePal.where("isdelete = ? and goodsid = ? and type = ?", "0", mGoods_id, mText_type).find(TransferEditNew1Bean.class).isEmpty()) {
                    new1.save();
                } else {
                    new1.updateAll("goodsid = ? and type = ?", mGoods_id, mText_type);
                }
            } else {
                // Diff against the older depot, matching parents and then children by id.
                String depot = oldLists.get(0).getDepot();

                StockBean bean1 = new Gson().fromJson(depot,StockBean.class);
                List<StockBean.SizeParentListBean> bean1List = bean1.getSizeParentList();
                List<StockBean.SizeParentListBean> bean2List = bean.getSizeParentList();
                List<TransferEditNew2Bean> new2Beans = new ArrayList<>();
                // Only children in the current grid are compared, so children that exist only in
                // the older record produce no entry.
                for (int i = 0; i < bean2List.size(); i++) {
                    int id = bean2List.get(i).getId();
                    List<StockBean.SizeParentListBean.SizeListBean> bean1Children = new ArrayList<>();
                    boolean isSuccess2 = false;
                    for (int j = 0; j < bean1List.size(); j++) {
                        if (id == bean1List.get(j).getId()) {
                            bean1Children = bean1List.get(j).getSizeList();
                            isSuccess2 = true;
                            break;
                        }
                    }
                    if (isSuccess2) {
                        List<StockBean.SizeParentListBean.SizeListBean> bean2Children = bean2List.get(i).getSizeList();
                        for (int k = 0; k < bean2Children.size(); k++) {
                            int id2 = bean2Children.get(k).getId();
                            StockBean.SizeParentListBean.SizeListBean bean1Children2 = new StockBean.SizeParentListBean.SizeListBean();
                            boolean isSuccess3 = false;
                            for (int l = 0; l < bean1Children.size(); l++) {
                                if (id2 == bean1Children.get(l).getId()) {
                                    bean1Children2 = bean1Children.get(l);
                                    isSuccess3 = true;
                                    break;
                                }
                            }
                            if (isSuccess3) {
                                StockBean.SizeParentListBean.SizeListBean bean2Children2 = bean2Children.get(k);
                                // Example: old count 3 and new 5 give +2; old 4 and new 0 give -4;
                                // equal counts are skipped.
                                int i1 = bean2Children2.getNum() - bean1Children2.getNum();
                                if (i1 != 0) {
                                    TransferEditNew2Bean new2Bean = new TransferEditNew2Bean();
                                    new2Bean.setGoodsSizeId(bean2Children2.getId());
                                    new2Bean.setGoodsColorId(id);
                                    new2Bean.setGoodsSpecCount(i1);
                                    new2Beans.add(new2Bean);
                                }
                            } else {
                                // A child missing from the older record contributes its full
                                // count.
                                if (bean2Children.get(k).getNum() != 0) {
                                    TransferEditNew2Bean new2Bean = new TransferEditNew2Bean();
                                    new2Bean.setGoodsSizeId(bean2Children.get(k).getId());
                                    new2Bean.setGoodsColorId(id);
                                    new2Bean.setGoodsSpecCount(bean2Children.get(k).getNum());
                                    new2Beans.add(new2Bean);
                                }
                            }
                        }
                    } else {
                        // A whole parent missing from the older record contributes each of its
                        // non-zero children.
                        List<StockBean.SizeParentListBean.SizeListBean> bean2Children = bean2List.get(i).getSizeList();
                        for (StockBean.SizeParentListBean.SizeListBean bean2Child : bean2Children) {
                            if (bean2Child.getNum() != 0) {
                                TransferEditNew2Bean new2Bean = new TransferEditNew2Bean();
                                new2Bean.setGoodsSizeId(bean2Child.getId());
                                new2Bean.setGoodsColorId(id);
                                new2Bean.setGoodsSpecCount(bean2Child.getNum());
                                new2Beans.add(new2Bean);
                            }
                        }
                    }
                }
                new1.setTransferBillGoodsDetailList(JSON.toJSONString(new2Beans));
                if (LitePal.where("isdelete = ? and goodsid = ? and type = ?", "0", mGoods_id, mText_type).find(TransferEditNew1Bean.class).isEmpty()) {
                    new1.save();
                } else {
                    new1.updateAll("goodsid = ? and type = ?", mGoods_id, mText_type);
                }
            }
            // Closes the goods list screen as well, then this one.
            CacheActivityUtils.finishSingleActivityByClass(SelectGoods1Activity.class);
            finish();
        } else {
            ToastTip.show(this, "编辑数量失败");
        }
    }
}
