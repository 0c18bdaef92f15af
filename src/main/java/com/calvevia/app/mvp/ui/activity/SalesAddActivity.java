/*
 * Builds a sales bill for one customer. The user picks an outbound warehouse from a grid, a bill
 * date no later than today, goods lines and payment amounts, then saves the bill as a draft or
 * submits it through the presenter. Goods lines live in the local LitePal TransferBean table,
 * which is cleared when the screen starts. onResume reloads the rows whose goods_del is "0" and
 * recomputes the totals with setNum, so the list and totals always follow that table. The
 * warehouse grid is filled by loadDepotData, and the payment split comes from the SelectPayPopup
 * callback.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerSalesComponent;
import com.calvevia.app.di.module.SalesModule;
import com.calvevia.app.mvp.contract.SalesContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.SalesBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.presenter.SalesPresenter;
import com.calvevia.app.mvp.ui.adapter.TransferAddAdapter;
import com.calvevia.app.mvp.ui.adapter.WarehousDepotAdpater;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.SelectPayPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class SalesAddActivity extends BaseActivity<SalesPresenter> implements SalesContract.View {

    QMUITopBar mTopbar;
    RecyclerView mRv1;
    LinearLayout mLlCkSel;
    RecyclerView mRv2;
    TextView mTvNumCount;
    TextView mTvTime;
    LinearLayout mLlCkTime;
    EditText mEtNode;
    LinearLayout mLlData;
    TextView mTvNum;
    TextView tv_name;
    TextView mTvCkDraft;
    TextView mTvCkSumbit;
    /**
     * Adapter for the warehouse grid. Its click handler sets warehouseId and keeps exactly one
     * item flagged as selected.
     */
    private WarehousDepotAdpater mwAdpater;

    /**
     * A value of 0 means no warehouse is chosen yet. Draft and submit both refuse to run while it
     * is 0.
     */
    private int warehouseId = 0;

    /**
     * Date parts in Calendar form, with a zero-based month. They seed the date picker and are
     * overwritten on every pick.
     */
    private int mYear, mMonth, mDay;
    /**
     * Today's date as DateUtil.getStringToDate returns it for the "yyyy-MM-dd" string. Any picked
     * date that converts to a larger value is rejected.
     */
    private long mStringToDate;
    /**
     * Undeleted goods lines, re-queried from the table just before draft, submit and payment
     * handling.
     */
    private List<TransferBean> mAll;
    /**
     * Order amount, summed by setNum as unit price times quantity for each line. It starts again
     * from 0.0 on every call.
     */
    private double mPrcie = 0.0;
    /**
     * Total piece count across all lines, counted in the same setNum pass as mPrcie.
     */
    private int mNum = 0;

    /**
     * Payment fields are kept as strings with a default of "0". They are replaced only by the
     * popup's six-value callback and are passed unchanged to roughDraft and addsellBill.
     */
    private String mMountReal = "0";
    private String mPreferential = "0";
    private String mWxPay = "0";
    private String mAliPay = "0";
    private String mBankPay = "0";
    private String mCashPay = "0";

    /**
     * 商品列表
     */
    private TransferAddAdapter mtAdapter;

    /**
     * Builds the sales component with a SalesModule bound to this view. inject then sets
     * mPresenter through SalesAddActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSalesComponent
                .builder()
                .appComponent(appComponent)
                .salesModule(new SalesModule(this))
                .build()
                .inject(this);

    }

    /**
     * Starts this screen with id, level and name extras. Of these, this class reads only "name":
     * it is shown as the customer label and forwarded to SalesPayActivity.
     */
    public static void open(Activity activity,String id,int level,String name){
        Intent intent = new Intent(activity,SalesAddActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("level",level);
        intent.putExtra("name",name);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        //状态栏白底黑字
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        // Clears any SalesAddBean rows left in the local database.
        LitePal.deleteAll(SalesAddBean.class);

        tv_name.setText("客户:" + getIntent().getStringExtra("name"));

        //初始化头部
        initTopBar(mTopbar, "添加销售单");

        /**
         * 日期选择
         */
        final Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so month index 2 is written as 3 below. No part is
        // zero-padded, so day 5 of that month gives "<year>-3-5".
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        String format = mYear + "-" + (mMonth + 1) + "-" + mDay;


        mTvTime.setText(format);
        // Kept as the upper bound that the date picker checks against.
        mStringToDate = DateUtil.getStringToDate(format, "yyyy-MM-dd");


        //设置商品列表
        mtAdapter = new TransferAddAdapter(R.layout.item_transfer_add);
        // Vertical list of goods lines.
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, true, mtAdapter);

        //先清除数据，在现实列表
        LitePal.deleteAll(TransferBean.class);

        //删除
        mtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletes the row from the table before removing it from the adapter. This order
                // matters because setNum re-reads the table, so the totals drop the removed line.
                LitePal.deleteAll(TransferBean.class,"id = ?",mtAdapter.getData().get(position).getId()+"");
                mtAdapter.remove(position);
                setNum();
            }
        });

        // Tapping a row opens the quantity screen for that line.
        mtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择数量
                go_number(position, mtAdapter);
            }
        });


        /**
         * 获取仓库列表
         * */
        mPresenter.storeHouseList();
        mwAdpater = new WarehousDepotAdpater(R.layout.item_warehous_depot);
        // Warehouse grid with three columns.
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mwAdpater, 3);

        mwAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                warehouseId = mwAdpater.getData().get(position).getId();

                // Clears every flag first so only the tapped warehouse shows as selected.
                // notifyDataSetChanged then redraws all cells.
                for (InventoryBean bean : mwAdpater.getData()){
                    bean.setStatus_sel(false);
                }

                mwAdpater.getData().get(position).setStatus_sel(true);
                mwAdpater.notifyDataSetChanged();
            }
        });


    }



    /**
     * 选择数量
     */
    private void go_number(int position, TransferAddAdapter mtAdapter) {

        {
            // Passes type "2" plus the line's goods data. Numeric values are turned into strings
            // by appending "", while the lock flags go as booleans.
            Intent intent = new Intent(this, SelectGoodsNumber2Activity.class);
            intent.putExtra("type", "2");
            intent.putExtra("goods_id", mtAdapter.getData().get(position).getGoods_id() + "");
            intent.putExtra("goodsNo", mtAdapter.getData().get(position).getGoods_code() + "");
            intent.putExtra("goodsName", mtAdapter.getData().get(position).getGoods_name());
            intent.putExtra("lastPrice", mtAdapter.getData().get(position).getLastPrice() + "");
            intent.putExtra("levelMoney1", mtAdapter.getData().get(position).getLevelMoney1() + "");
            intent.putExtra("levelMoney2", mtAdapter.getData().get(position).getLevelMoney2() + "");
            intent.putExtra("levelMoney3", mtAdapter.getData().get(position).getLevelMoney3() + "");
            intent.putExtra("lockColor", mtAdapter.getData().get(position).isLockColor());
            intent.putExtra("lockSize", mtAdapter.getData().get(position).isLockSize());
            intent.putExtra("goodsMainImg", mtAdapter.getData().get(position).getGoods_img());
            intent.putExtra("goodsColorNames", mtAdapter.getData().get(position).getGoodsColorNames());
            intent.putExtra("goodsColorIds", mtAdapter.getData().get(position).getGoodsColorIds());
            intent.putExtra("goodsSizeNames", mtAdapter.getData().get(position).getGoodsSizeNames());
            intent.putExtra("goodsSizeIds", mtAdapter.getData().get(position).getGoodsSizeIds());
            startActivity(intent);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here, before ArmsUtils starts anything.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bind call below fills the view fields and routes clicks to onViewClicked through
        // SalesAddActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the five clickable views by id: warehouse row, date row, draft, submit and payment.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            /**
             * 选择出库仓库
             * */
            case R.id.ll_ck_sel:

                // Only shows a reminder when no warehouse is chosen; nothing else happens in this
                // case.
                if (warehouseId == 0){
                    ToastTip.show(this,"请选择出库仓库");
                }

                break;
            case R.id.ll_ck_time:
                // The dialog opens at the stored date parts, which start as today and afterwards
                // hold the last pick.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Built the same way as in initData, so both values go through the same
                        // pattern.
                        String format = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        // A later day is refused and the label keeps its old text. Today or an
                        // earlier day is written to the label, which is the date sent to the
                        // presenter.
                        if (DateUtil.getStringToDate(format,"yyyy-MM-dd") > mStringToDate){
                            ToastTip.show(SalesAddActivity.this,"选择日期不可超过今天");
                        }else {
                            mTvTime.setText(format);
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;

            /**
             * 结算草稿
             * */
            case R.id.tv_ck_draft:

                // A draft needs a chosen warehouse and at least one undeleted goods line.
                if (warehouseId == 0){
                    ToastTip.show(this,"请选择出库仓库");
                    return;
                }

                // Rows with goods_del "0" are the lines still in the bill.
                mAll = LitePal.where("goods_del = ?", "0").find(TransferBean.class);
                if (mAll.isEmpty()){
                    ToastTip.show(this,"请选择商品");
                    return;
                }

                // Sends sales_id from shared preferences, the warehouse id and the setNum totals
                // as strings. For example, mPrcie 52.5 is sent as "52.5" and mNum 5 as "5". Then
                // come the six payment strings, two empty strings, the note text and the date
                // label.
                mPresenter.roughDraft(RxSPTool.getString(this,"sales_id"),warehouseId + "",mPrcie + "",mNum + "",mMountReal,mPreferential,mWxPay,
                        mAliPay,mBankPay,mCashPay,"","",mEtNode.getText().toString(),mTvTime.getText().toString());

                break;
            /**
             * 结算并提交
             * */
            case R.id.tv_ck_sumbit:

                // Submit applies the same two checks as the draft.
                if (warehouseId == 0){
                    ToastTip.show(this,"请选择出库仓库");
                    return;
                }

                mAll = LitePal.where("goods_del = ?", "0").find(TransferBean.class);
                if (mAll.isEmpty()){
                    ToastTip.show(this,"请选择商品");
                    return;
                }

                // Same argument list as the draft, but sent to addsellBill.
                mPresenter.addsellBill(RxSPTool.getString(this,"sales_id"),warehouseId + "",mPrcie + "",mNum + "",mMountReal,mPreferential,mWxPay,
                                    mAliPay,mBankPay,mCashPay,"","",mEtNode.getText().toString(),mTvTime.getText().toString());

                break;
            case R.id.tv_ck_pay:

                // Opening the payment popup needs goods lines but not a warehouse.
                mAll = LitePal.where("goods_del = ?", "0").find(TransferBean.class);
                if (mAll.isEmpty()){
                    ToastTip.show(this,"请选择商品");
                    return;
                }

                if (mSelectPayPopup == null) {
                    // Created only once. It receives the total text that setNum wrote, minus the
                    // label prefix.
                    mSelectPayPopup = new SelectPayPopup(this,mTvNum.getText().toString().replace("合计: ¥",""),"");
                }

                // The listener is replaced on every open. The no-argument callback opens
                // SalesPayActivity with the customer name. The six-argument callback stores the
                // amounts that draft and submit later send.
                mSelectPayPopup.setListener(new SelectPayPopup.OnListener() {
                    @Override
                    public void onItemClick() {
                        Intent intent = new Intent(SalesAddActivity.this,SalesPayActivity.class);
                        intent.putExtra("name",getIntent().getStringExtra("name"));
                        startActivity(intent);
                    }

                    @Override
                    public void onItemClick(String mMountReal1, String mPreferential1, String mWxPay1, String mAliPay1, String mBankPay1, String mCashPay1) {

                        mMountReal = mMountReal1;
                        mPreferential = mPreferential1;
                        mWxPay = mWxPay1;
                        mAliPay = mAliPay1;
                        mBankPay = mBankPay1;
                        mCashPay = mCashPay1;
                    }

                });

                // The popup cannot be closed by the back key or an outside touch. It fills the
                // screen and adjusts for the soft keyboard.
                mSelectPayPopup.setBackPressEnable(false);
                mSelectPayPopup.setPopupWindowFullScreen(true);
                mSelectPayPopup.setDismissWhenTouchOutside(false);
                mSelectPayPopup.setAdjustInputMethod(true);
                mSelectPayPopup.showPopupWindow();
                break;
        }
    }

    /**
     * Recomputes both totals from the table rather than from the adapter. For example, one line
     * priced "10.5" with size quantities 2 and 3 gives size_num 5, which adds 52.5 to mPrcie and 5
     * to mNum.
     */
    private void setNum() {
        mPrcie = 0.0;
        mNum = 0;

        List<TransferBean> mAll = LitePal.where("goods_del = ?", "0").find(TransferBean.class);

        if (mAll.isEmpty()){
            mPrcie = 0.0;
            mNum = 0;
            // With no lines, the goods container is hidden. It is shown again only by onResume.
            mLlData.setVisibility(View.GONE);
        }else {
            for (TransferBean bean : mAll) {

                // A price string that is not a number throws NumberFormatException here.
                Double goods_price = Double.valueOf(bean.getGoods_price());

                // The depot field holds a JSON StockBean whose nested size lists carry the
                // per-size quantities.
                StockBean stockBean = new Gson().fromJson(bean.getDepot(), StockBean.class);

                int size_num = 0;

                for (StockBean.SizeParentListBean pBean : stockBean.getSizeParentList()) {

                    for (StockBean.SizeParentListBean.SizeListBean child : pBean.getSizeList()) {

                        if (child.getNum() != 0) {
                            size_num = size_num + child.getNum();
                            mNum = mNum + child.getNum();
                        }

                    }
                }

                // Each line's price is multiplied only by that line's own quantity.
                mPrcie = mPrcie + (goods_price * size_num);

            }
        }

        // Both labels show the same amount with two decimal places. The payment button later
        // strips this label's prefix.
        mTvNum.setText("合计: ¥" + RxStTool.Twoplaces(mPrcie));
        mTvNumCount.setText("订单合计: ¥" + RxStTool.Twoplaces(mPrcie) + "元");

    }

    @Override
    public void loadSellBillData(List<SalesBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void loadSellBillMoreData(List<SalesBean.DataBean.ListBean> listBeans) {

    }


    /**
     * Keeps only warehouses whose status is true. An empty result leaves the grid as it was.
     */
    @Override
    public void loadDepotData(List<InventoryBean> listBeans) {
        if (!listBeans.isEmpty()){

            List<InventoryBean> depots = new ArrayList<>();

            for (InventoryBean bean : listBeans){
                if (bean.isStatus()){
                    depots.add(bean);
                }
            }
            mwAdpater.setNewData(depots);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reads the table again each time the screen returns to the front.
        List<TransferBean> all = LitePal.where("goods_del = ?", "0").find(TransferBean.class);

        if (!all.isEmpty()) {
            //设置数据
            mLlData.setVisibility(View.VISIBLE);
            mtAdapter.setNewData(all);
        }

        // Runs even when the table is empty, so the total labels reset to zero.
        setNum();

        // The popup exists only after the first payment click. It is then refreshed through
        // setData on every resume.
        if (mSelectPayPopup != null){
            mSelectPayPopup.setData();
        }
    }

    /**
     * Lazily created on the first payment click and reused after that.
     */
    private SelectPayPopup mSelectPayPopup;

}
