/*
 * Lets the user enter stock counts, per warehouse, for each colour/size combination of one goods
 * item and submit them. initData reads intent extras and saved preferences, fills the header and
 * wires two lists: rv1 shows the top-level specs and rv2 shows the child rows of the one selected
 * in rv1. Each onResume asks the presenter for warehouse stock, and loadHousestoreData merges that
 * JSON into a StockBean (loaded from LitePal or built from the intent's spec tree) before filling
 * both lists. Single-row and batch keypad popups write depot_num on those rows, and the submit
 * button sends every non-empty depot_num through editStock.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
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
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean.SizeParentListBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.presenter.SelectGoodsPresenter;
import com.calvevia.app.mvp.ui.adapter.InventorySelect1_depot_Adapter;
import com.calvevia.app.mvp.ui.adapter.InventorySelect3_depot_Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.widget.InventoryPopup;
import com.calvevia.app.widget.KeyWordPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.shehuan.niv.NiceImageView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;

/**
 * description  选择商品数量商品库存
 */

public class SelectGoodsNumber2Activity extends BaseActivity<SelectGoodsPresenter> implements SelectGoodsContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.iv_img)
    NiceImageView mIvImg;
    @BindView(R.id.tv_item_no)
    TextView mTvItemNo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Shows the warehouse name saved under out_stock_name; it keeps its layout text when that
     * preference is empty.
     */
    @BindView(R.id.tv_ck)
    TextView mtv_ck;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_ck_submit)
    TextView mTvCkSubmit;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    /**
     * Hidden by the layout unless the "status" extra is true, in which case initData makes both
     * views visible.
     */
    @BindView(R.id.v_del)
    View v_del;
    @BindView(R.id.tv_del_show)
    TextView tv_del_show;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    /**
     * Relabelled to the cost-price title when text_type marks an inbound flow.
     */
    @BindView(R.id.tv_price_title)
    TextView tv_price_title;


    /**
     * Index of the selected entry in mSelect1Adapter; single edits, batch edits and the reselect
     * after a stock reload all target it, and 0 preselects the first entry on first load.
     */
    int mPosition = 0;
    InventorySelect1_depot_Adapter mSelect1Adapter;
    InventorySelect3_depot_Adapter mSelect3Adapter;
    /**
     * True while rv2 holds the separate copies made by a batch entry, so single-row edits must
     * also write to the rv2 copy; a click in rv1 puts rv2 back on shared objects and clears it.
     */
    boolean mBtn_type = false;
    private TransferBean mTransferBean;
    /**
     * Spec tree from the "specList" extra; loadHousestoreData walks it to build rows and response
     * keys, so it must be set before the first stock response arrives.
     */
    private List<SelectGoodsBean.ListBean.SpecListBean> mSpecListBeanList;
    private String mGoodsMainImg;
    private String mNumber;
    private String mContent;
    private String mPrice;
    private String mGoods_id;
    private String mOut_stock_id;
    /**
     * Popup heading, rebuilt before each single or batch popup from the current entry and row
     * names.
     */
    private String title = "";
    private InventoryPopup mInventoryPopup;
    /**
     * Chooses whether rv1 entries are colours with sizes as rows (true) or the reverse, which
     * flips labels, id order and JSON key names everywhere.
     */
    private boolean mColorIsTop;
    /**
     * Read from the text_type preference; it picks cost versus level price, forms part of the
     * LitePal lookup key, and "商品-详情" makes rows take their selectNum.
     */
    private String mText_type;
    /**
     * Child row last clicked in rv2; showMessage and the single-edit dismiss handler redraw this
     * row.
     */
    int mPosition1 = 0;

    /**
     * Builds the Dagger component with a SelectGoodsModule bound to this view, which injects the
     * mPresenter used by onResume, the enable dialog and submit.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectGoodsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .selectGoodsModule(new SelectGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_goods_number_depot; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Dark status-bar icons with keyboard-aware resizing, plus ADJUST_RESIZE on the window
        // itself, so the layout shrinks instead of being covered when input opens.
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mText_type = RxSPTool.getString(this, "text_type");
        mGoods_id = getIntent().getStringExtra("goods_id");
        // Warehouse id from preferences; it goes with every stock request and into each submitted
        // entry as storehouseId.
        mOut_stock_id = RxSPTool.getString(SelectGoodsNumber2Activity.this, "out_stock_id");
        String out_name = RxSPTool.getString(SelectGoodsNumber2Activity.this, "out_stock_name");
        initTopBar(mTopbar, "选择数量");

        mGoodsMainImg = getIntent().getStringExtra("goodsMainImg");
        mNumber = getIntent().getStringExtra("goodsNo");
        mContent = getIntent().getStringExtra("goodsName");
        mPrice = getIntent().getStringExtra("levelMoney");

        // Inbound types (text_type containing "入库") show costPrice instead of levelMoney;
        // mText_type must not be null here or contains throws.
        if (mText_type.contains("入库")){
            mPrice = getIntent().getStringExtra("costPrice");
            tv_price_title.setText("成本价:");
            KLog.e(mPrice);
        }

        // Defaults to true, so without the extra rv1 lists colours.
        mColorIsTop = getIntent().getBooleanExtra("colorIsTop", true);
        KLog.e(mColorIsTop);
        if (getIntent().getBooleanExtra("status", false)) {

            v_del.setVisibility(View.VISIBLE);
            tv_del_show.setVisibility(View.VISIBLE);
        }

        // Unchecked cast: the extra must hold a serializable List of SpecListBean.
        mSpecListBeanList = (List<SelectGoodsBean.ListBean.SpecListBean>) getIntent().getSerializableExtra("specList");

        // Glide shows ic_no_img while loading and on failure, and DiskCacheStrategy.ALL caches
        // both the source and the resized image on disk.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.ic_no_img);
        options.placeholder(R.drawable.ic_no_img);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(mGoodsMainImg)
                .apply(options)
                .into(mIvImg);

        mTvItemNo.setText("货号: " + mNumber);
        mTvName.setText(mContent);
        // Double.valueOf throws if the chosen price extra is missing or not numeric; Twoplaces
        // formats the parsed value for display.
        mTvPrice.setText("¥" + RxStTool.Twoplaces(Double.valueOf(mPrice)));
        if (!TextUtils.isEmpty(out_name)) {
            mtv_ck.setText(out_name);
        }


        // rv1 is a four-column grid of top-level specs.
        mSelect1Adapter = new InventorySelect1_depot_Adapter(R.layout.item_inventory_sel1_depot);
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mSelect1Adapter, 4);
        // Selects only the tapped entry and rebuilds rv2 from its size list; the rows added are
        // the entry's own objects, so edits in rv2 change the entry's data directly, which is why
        // mBtn_type goes back to false.
        mSelect1Adapter.setOnItemClickListener((adapter, view, position) -> {
            mPosition = position;
            mBtn_type = false;
            for (SizeParentListBean datum : mSelect1Adapter.getData()) {
                datum.setSelect(false);
            }
            mSelect1Adapter.getData().get(position).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
            for (StockBean.SizeParentListBean.SizeListBean sizeList : mSelect1Adapter.getData().get(position).getSizeList()) {
                sizeList.setEdit_status(false);
                sizeList.setDepot_edit(sizeList.isDepot_edit());
                sizeListBeans.add(sizeList);
            }


            mSelect3Adapter.setNewData(sizeListBeans);

        });

        // rv2 is a vertical list of the selected entry's child rows.
        mSelect3Adapter = new InventorySelect3_depot_Adapter(R.layout.item_inventory_sel3_depot);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mSelect3Adapter);
        // The adapter callback uses price_type as the row index within the selected entry and
        // stores position as that row's num, then clears the row's edit_status in rv2.
        mSelect3Adapter.setListener(new InventorySelect3_depot_Adapter.OnListener() {
            @Override
            public void onItemClick(int position, int price_type) {
                mSelect1Adapter.getData()
                        .get(mPosition)
                        .getSizeList()
                        .get(price_type)
                        .setNum(position);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect3Adapter.getData()
                        .get(price_type)
                        .setEdit_status(false);
            }
        });
        // num keeps the tapped row for the dialog callback, so a later click that changes
        // mPosition1 cannot redirect the enable request.
        mSelect3Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition1 = position;
            int num = mPosition1;

            // sizeListBean comes from the rv1 entry and sizeListBean3 from rv2; they are the same
            // object after a click in rv1 or the first load, and different objects after a batch
            // entry.
            SizeParentListBean.SizeListBean sizeListBean = mSelect1Adapter.getData().get(mPosition).getSizeList().get(position);
            SizeParentListBean.SizeListBean sizeListBean3 = mSelect3Adapter.getData().get(position);

            // The doubt icon asks to enable a combination; when the row is both disabled and
            // unselected the second message overrides the first, and when neither holds the
            // message stays empty.
            if (view.getId() == R.id.iv_doubt) {

                String s = "";
                if (!mSelect3Adapter.getData().get(position).isEnable()) {
                    s = "确认启用" + (mColorIsTop ? "规格:[" : "颜色:[") + mSelect3Adapter.getData().get(position).getSizeName() + "]";
                }
                if (!mSelect3Adapter.getData().get(position).isSelect()) {
                    s = "确认启用勾选" + (!mColorIsTop ? "颜色:[" : "规格:[") + mSelect3Adapter.getData().get(position).getSizeName() + "]";
                }

                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(false)
                        .setMessage(s)
                        .addAction("确定", (dialog, index) -> {
                            // Ids are ordered colour then size whatever the orientation: with
                            // colorIsTop, entry id 7 and row id 12 send colour 7 and size 12;
                            // otherwise the same ids send colour 12 and size 7.
                            int goodsColorId = mColorIsTop ? mSelect1Adapter.getData().get(mPosition).getId() : mSelect3Adapter.getData().get(num).getId();
                            int goodsSizeId = mColorIsTop ? mSelect3Adapter.getData().get(num).getId() : mSelect1Adapter.getData().get(mPosition).getId();
                            mPresenter.singleSpecChange(
                                    Integer.valueOf(mGoods_id)
                                    , goodsColorId
                                    , goodsSizeId);


                            dialog.dismiss();
                        })
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .show();


                return;
            }
            // Rows that are not selected or not enabled ignore every other child click until the
            // enable request succeeds.
            if (!mSelect3Adapter.getData().get(position).isSelect()) return;

            if (!mSelect3Adapter.getData().get(position).isEnable()) return;
            // The edit button opens a keypad popup titled like "颜色: Red   |   规格: M" and prefilled
            // with the row's current depot_num.
            if (view.getId() == R.id.tv_ck_edit) {
                title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName() + "   |   " +
                        (mColorIsTop ? "规格: " : "颜色: ") + mSelect3Adapter.getData().get(position).getSizeName();
                KeyWordPopup keyWordPopup = new KeyWordPopup(SelectGoodsNumber2Activity.this, title, mSelect3Adapter.getData().get(position).getDepot_num() + "");
                keyWordPopup.setListener(new KeyWordPopup.OnListener() {
                    @Override
                    public void onItemClick(String s) {
                        // Always writes the rv1 entry's bean; after a batch the rv2 copy is
                        // separate, so mBtn_type makes it receive the same value.
                        sizeListBean.setDepot_num(s);

                        if (mBtn_type) {
                            sizeListBean3.setDepot_num(s);
                        }
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect3Adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onItemBackNumber() {
                        // Restore asks for confirmation, then sets depot_num to "", which submit
                        // treats as no entry, and closes both the dialog and the keypad.
                        new QMUIDialog.MessageDialogBuilder(SelectGoodsNumber2Activity.this)
                                .setTitle("提示")
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(true)
                                .setMessage("该规格本次盘点数量会被清零，确定要还原吗？")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        sizeListBean.setDepot_num("");
                                        if (mBtn_type) sizeListBean3.setDepot_num("");
                                        mSelect1Adapter.notifyItemChanged(mPosition);
                                        mSelect3Adapter.notifyItemChanged(position);
                                        dialog.dismiss();
                                        keyWordPopup.dismiss();

                                    }
                                })
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();

                                    }
                                })
                                .show();
                    }
                });
                // While the popup shows, only the row being edited has edit_status set, so rv2
                // highlights just that row.
                keyWordPopup.setOnPopupWindowShowListener(new BasePopupWindow.OnPopupWindowShowListener() {
                    @Override
                    public void onShowing() {

                        for (StockBean.SizeParentListBean.SizeListBean sizeList : mSelect3Adapter.getData()) {
                            sizeList.setEdit_status(false);
                        }

                        mSelect3Adapter.getData().get(position).setEdit_status(true);
                        mSelect3Adapter.notifyDataSetChanged();

                    }
                });
                // On close each rv2 row gets depot_edit from the negation of its no-argument
                // equals(), and the rv1 entry gets show_hd when at least one row reports a
                // difference; the clicked row and the entry are redrawn.
                keyWordPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        int isChange = 0;
                        for (StockBean.SizeParentListBean.SizeListBean sizeList : mSelect3Adapter.getData()) {
                            boolean equals = sizeList.equals();
                            if (!equals) isChange++;
                            sizeList.setDepot_edit(!equals);
                        }

                        if (isChange != 0) {
                            mSelect1Adapter.getData().get(mPosition).setShow_hd(true);
                        } else {
                            mSelect1Adapter.getData().get(mPosition).setShow_hd(false);
                        }

                        mSelect3Adapter.notifyItemChanged(mPosition1);
                        mSelect1Adapter.notifyItemChanged(mPosition);
                    }
                });
                keyWordPopup.showPopupWindow();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen asks for the stock again for the same
        // goods and warehouse.
        mPresenter.getGoodsHousestoreStock(mGoods_id, mOut_stock_id);
    }

    private void setNum() {
        for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
            for (StockBean.SizeParentListBean.SizeListBean sizeList : mSelect1Adapter.getData().get(i).getSizeList()) {
                String depot_num = "";
                depot_num = sizeList.getDepot_num().equals("") ? "0" : sizeList.getDepot_num();
                Integer integer = Integer.valueOf(depot_num);
            }

        }

    }

    /**
     * Only the "singleSpecChange" message is handled: it marks row mPosition1 selected and enabled
     * so that it accepts edits.
     */
    @Override
    public void showMessage(@NonNull String message) {
        if (message.equals("singleSpecChange")) {
            mSelect3Adapter.getData().get(mPosition1).setSelect(true);
            mSelect3Adapter.getData().get(mPosition1).setEnable(true);
            mSelect3Adapter.notifyItemChanged(mPosition1);


        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the
        // superclass onCreate.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_ck_submit, R.id.tv_batch})
    public void onViewClicked(View view) {
        

        switch (view.getId()) {

            case R.id.tv_batch:
                // Set because the rows below replace rv2's data with copies, so later single edits
                // must write both lists.
                mBtn_type = true;
                title = (mColorIsTop ? "颜色: " : "规格: ") + mSelect1Adapter.getData().get(mPosition).getName()
                        + "   |   " + (mColorIsTop ? "规格: " : "颜色: ") + "批量";

                KeyWordPopup keyWordPopup = new KeyWordPopup(this, title, "", 1);
                keyWordPopup.setListener(new KeyWordPopup.OnListener() {
                    @Override
                    public void onItemClick(String s) {

                        // Empty input leaves every row unchanged.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        int s1;

                        // Input can be a "+" sum with one trailing "+" removed, e.g. "3+5+"
                        // becomes "3+5" and adds up to 8; any part that is not an integer, such as
                        // the empty part in "3++5", makes Integer.valueOf throw
                        // NumberFormatException.
                        if (s.contains("+")) {
                            //去掉末尾的+后按+拆分求和
                            String[] split = (s.endsWith("+") ? s.substring(0, s.length() - 1) : s).split("\\+");

                            int sum = 0;
                            for (String s2 : split) {
                                sum = sum + Integer.valueOf(s2);
                            }
                            s1 = sum;


                        } else s1 = Integer.valueOf(s);


                        // Each row of the selected entry is copied into a new bean for rv2; only
                        // selected and enabled rows get the amount added to both the original and
                        // the copy, e.g. depot_num "2" plus 8 gives "10", with an empty value
                        // counted as 0.
                        List<SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
                        for (StockBean.SizeParentListBean.SizeListBean sizeList : mSelect1Adapter.getData().get(mPosition).getSizeList()) {

                            SizeParentListBean.SizeListBean listBean = new SizeParentListBean.SizeListBean();
                            listBean.setId(sizeList.getId());
                            listBean.setStock(sizeList.getStock());
                            listBean.setNum(sizeList.getNum());
                            String temp_num = "";

                            //批量的时候只筛选可用的规格
                            if (sizeList.isSelect() && sizeList.isEnable()) {
                                KLog.e(s);
                                temp_num = sizeList.getDepot_num().isEmpty() ? "0" : sizeList.getDepot_num();
                                listBean.setDepot_num(Integer.valueOf(temp_num) + s1 + "");
                                sizeList.setDepot_num(Integer.valueOf(temp_num) + s1 + "");
                            }

                            listBean.setSelect(sizeList.isSelect());
                            listBean.setEnable(sizeList.isEnable());
                            listBean.setSizeName(sizeList.getSizeName());
                            listBean.setEdit_status(false);
                            sizeListBeans.add(listBean);
                        }
                        // Marks the entry selected, redraws it and swaps rv2 to the copies with
                        // edit_status cleared.
                        mSelect1Adapter.getData().get(mPosition).setSelect(true);
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect3Adapter.setNewData(sizeListBeans);
                    }

                    @Override
                    public void onItemBackNumber() {
                        new QMUIDialog.MessageDialogBuilder(SelectGoodsNumber2Activity.this)
                                .setTitle("提示")
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(true)
                                .setMessage("该规格本次盘点数量会被清零，确定要还原吗？")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // Clears both the entry's own rows and the rv2 copies,
                                        // since after a batch they are distinct objects.
                                        for (SizeParentListBean.SizeListBean sizeList : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                                            sizeList.setDepot_num("");
                                        }
                                        for (SizeParentListBean.SizeListBean sizeList : mSelect3Adapter.getData()) {
                                            sizeList.setDepot_num("");
                                        }
                                        mSelect1Adapter.notifyDataSetChanged();
                                        mSelect3Adapter.notifyDataSetChanged();
                                        dialog.dismiss();
                                        keyWordPopup.dismiss();

                                    }
                                })
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();

                                    }
                                })
                                .show();
                    }
                });
                keyWordPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Recomputes depot_edit on the entry's rows and on the rv2 copies
                        // separately because they can differ; show_hd follows only the count taken
                        // from rv2.
                        for (SizeParentListBean.SizeListBean sizeList : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                            boolean equals = sizeList.equals();
                            sizeList.setDepot_edit(!equals);
                        }
                        int isChange = 0;
                        for (SizeParentListBean.SizeListBean sizeList : mSelect3Adapter.getData()) {

                            boolean equals = sizeList.equals();
                            if (!equals) isChange++;
                            sizeList.setDepot_edit(!equals);


                        }
                        if (isChange != 0) {
                            mSelect1Adapter.getData().get(mPosition).setShow_hd(true);
                        } else {
                            mSelect1Adapter.getData().get(mPosition).setShow_hd(false);
                        }
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect3Adapter.notifyDataSetChanged();
                    }
                });
                keyWordPopup.showPopupWindow();

                break;
            case R.id.tv_ck_submit:

                // Submits {"goodsId", "specList"} with one item per row across all entries whose
                // depot_num is not empty, e.g. with colorIsTop, entry 7 and row 12 with "10" give
                // {"colorId":7,"sizeId":12,"stock":"10","storehouseId":...}.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goodsId", mGoods_id);
                JSONArray jsonArray = new JSONArray();

                for (SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                    for (SizeParentListBean.SizeListBean sizeList : sizeParentListBean.getSizeList()) {
                        if (!sizeList.getDepot_num().isEmpty()) {
                            JSONObject jsonObject1 = new JSONObject();
                            // The entry id goes under colorId when entries are colours and under
                            // sizeId otherwise, with the row id taking the other key.
                            jsonObject1.put(mColorIsTop ? "colorId" : "sizeId", sizeParentListBean.getId());
                            jsonObject1.put(mColorIsTop ? "sizeId" : "colorId", sizeList.getId());
                            jsonObject1.put("stock", sizeList.getDepot_num());
                            jsonObject1.put("storehouseId", mOut_stock_id);
                            jsonArray.add(jsonObject1);

                        }
                    }
                }
                jsonObject.put("specList", jsonArray);
                // The clicked view is passed along with the payload to the presenter.
                mPresenter.editStock(jsonObject, view);
                break;
        }
    }

    @Override
    public void loadData(List<SelectGoodsBean.ListBean> result) {

    }

    @Override
    public void loadMoreData(List<SelectGoodsBean.ListBean> result) {

    }

    @Override
    public void loadSearchData(List<SelectGoodsBean.ListBean> result) {

    }

    @Override
    public void loadLevelData(List<DepotCategoryBean> depotBeanList) {

    }

    @Override
    public void loadBrandList(List<DepotPropertyBean> result) {

    }

    @Override
    public void loadHistoryPrice(List<DepotDetailRecordBean> result) {

    }

    @Override
    public void loadHousestoreData(JSONObject object) {
        hideLoading();
        // Looks up stored rows for this goods id and text_type; the first match, if any, supplies
        // the depot JSON.
        List<TransferBean> transferBeans =
                LitePal.where("goods_id = ? and type = ?",
                        mGoods_id, mText_type).find(TransferBean.class);


        // With nothing stored, the StockBean is built from the intent spec tree, taking each row's
        // stock from the response.
        if (transferBeans.isEmpty()) {
            StockBean stockBean = new StockBean();
            List<StockBean.SizeParentListBean> sizeParentLists = new ArrayList<>();
            for (int i = 0; i < mSpecListBeanList.size(); i++) {
                // Key for each combination starts as parentName + "===jh===" + childName;
                // replacing the marker with "-" gives keys like "Red-M".
                StringBuilder stringBuilder = new StringBuilder(mSpecListBeanList.get(i).getParentName());
                StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
                sizeParentListBean.setNum(0);
                sizeParentListBean.setName(mSpecListBeanList.get(i).getParentName());
                sizeParentListBean.setId(mSpecListBeanList.get(i).getParentId());
                List<StockBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();
                for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : mSpecListBeanList.get(i).getChildrenList()) {
                    stringBuilder.append("===jh===").append(childrenListBean.getChildrenlName());
                    StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                    String json;
                    if (mColorIsTop) {
                        json = stringBuilder.toString();
                    } else {
                        // When sizes are on top the parts are swapped, so the key is
                        // childName-parentName; either way the colour name comes first, e.g.
                        // "Red-M".
                        String coulr = stringBuilder.toString().split("===jh===")[0];

                        String size = stringBuilder.toString().split("===jh===")[1];

                        json = new StringBuilder().append(size).append("-").append(coulr).toString();
                    }
                    // Every combination must have an entry in the response; the entry's "stock"
                    // field is cast to Integer.
                    sizeListBean.setStock((Integer) JSON.parseObject(object.getString(json.replaceAll("===jh===", "-"))).get("stock"));

                    // "商品-详情" carries over each child's selectNum and starts depot_num empty;
                    // other types start num at 0.
                    if (mText_type.equals("商品-详情")) {
                        sizeListBean.setNum(childrenListBean.getSelectNum());
                        sizeListBean.setDepot_num("");
                    } else {
                        sizeListBean.setNum(0);
                    }

                    sizeListBean.setId(childrenListBean.getChildrenlId());
                    sizeListBean.setSizeName(childrenListBean.getChildrenlName());
                    sizeListBean.setEnable(childrenListBean.isIsEnable());
                    // 是否已经启用
                    sizeListBean.setSelect(childrenListBean.isSelect());

                    sizeListBeans.add(sizeListBean);
                    stringBuilder = new StringBuilder(mSpecListBeanList.get(i).getParentName());
                }
                sizeParentListBean.setSizeList(sizeListBeans);
                sizeParentLists.add(sizeParentListBean);
            }
            stockBean.setSizeParentList(sizeParentLists);
            Gson gson = new Gson();
            gson.toJson(stockBean);
            // The header values are kept with the built StockBean JSON, with goods_price and
            // costPrice both set to mPrice; adding it to the list lets get(0) below read it like a
            // stored row.
            mTransferBean = new TransferBean();
            mTransferBean.setGoods_id(mGoods_id);
            mTransferBean.setGoods_code(mNumber);
            mTransferBean.setGoods_img(mGoodsMainImg);
            mTransferBean.setGoods_name(mContent);
            mTransferBean.setGoods_price(mPrice);
            mTransferBean.setCostPrice(mPrice);
            mTransferBean.setColorIsTop(mColorIsTop);
            mTransferBean.setDepot(gson.toJson(stockBean));
            mTransferBean.setType(mText_type);
            transferBeans.add(mTransferBean);
        }


        String depot = transferBeans.get(0).getDepot();


        // Parses the depot JSON back into a StockBean; the pass below updates its stock from the
        // response.
        StockBean stockBeans = new Gson().fromJson(depot, StockBean.class);

        // Rebuilds the same colour-first keys as above, and where the response entry's child-side
        // id matches the spec child, it finds the entry and row by id and overwrites that row's
        // stock.
        for (int i = 0; i < mSpecListBeanList.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder(mSpecListBeanList.get(i).getParentName());
            for (SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : mSpecListBeanList.get(i).getChildrenList()) {
                stringBuilder.append("===jh===").append(childrenListBean.getChildrenlName());
                String json;
                if (mColorIsTop) {
                    json = stringBuilder.toString();
                } else {
                    String coulr = stringBuilder.toString().split("===jh===")[0];

                    String size = stringBuilder.toString().split("===jh===")[1];

                    json = new StringBuilder().append(size).append("-").append(coulr).toString();
                }


                JSONObject jsonObject = JSON.parseObject(object.getString(json.replaceAll("===jh===", "-")));

                if (childrenListBean.getChildrenlId() == (Integer) jsonObject.get(mColorIsTop ? "goodsSizeId" : "goodsColorId")) {

                    for (StockBean.SizeParentListBean sizeParentListBean : stockBeans.getSizeParentList()) {

                        if (sizeParentListBean.getId() == jsonObject.getInteger(mColorIsTop ? "goodsColorId" : "goodsSizeId")) {
                            for (StockBean.SizeParentListBean.SizeListBean s : sizeParentListBean.getSizeList()) {
                                if (s.getId() == jsonObject.getInteger(mColorIsTop ? "goodsSizeId" : "goodsColorId")) {
                                    s.setStock((Integer) jsonObject.get("stock"));
                                }
                            }
                        }
                    }
                }

                stringBuilder = new StringBuilder(mSpecListBeanList.get(i).getParentName());
            }
        }
        // Column headings follow the orientation: colour/size when colours are on top, swapped
        // otherwise.
        if (mColorIsTop) {
            mTvColor.setText("颜色");
            mTvSize.setText("规格");
        } else {
            mTvColor.setText("规格");
            mTvSize.setText("颜色");
        }
        List<SizeParentListBean> sizeParentListBean = stockBeans.getSizeParentList();
        // On later resumes the lists already have data, so only the current entry is reselected
        // and both lists redrawn; the freshly parsed stockBeans is not put into the adapters.
        if (!mSelect1Adapter.getData().isEmpty()) {
            mSelect1Adapter.getData().get(mPosition).setSelect(true);
            mSelect1Adapter.notifyDataSetChanged();
            mSelect3Adapter.notifyDataSetChanged();
        } else {
            // First load: entry mPosition is selected, rv1 gets all entries, and rv2 gets that
            // entry's own size list, so both lists share row objects.
            sizeParentListBean.get(mPosition).setSelect(true);
            mSelect1Adapter.setNewData(sizeParentListBean);
            mSelect3Adapter.setNewData(stockBeans.getSizeParentList().get(mPosition).getSizeList());

        }

    }
}
