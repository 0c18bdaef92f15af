/*
 * Shows one day's sales or purchase totals with a grouped list of bills, and opens the detail
 * screen for a tapped bill. open() passes type, time and show_type as extras. initData reads them,
 * sets the titles, formats the date label and asks the presenter for that day's data through
 * getList. The presenter answers through loadList, which fills the summary fields, flattens the
 * customer or supplier groups into header and child entries for ExpensesAdapter, and installs a
 * click listener. That listener routes by bill type and by mCustomerSuppliersType, which initData
 * parsed from the type extra, and checks mAuthority for some bill types.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerMIneComponent;
import com.calvevia.app.di.module.MIneModule;
import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.ExpensesEntity;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.mvp.presenter.MInePresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;
import com.calvevia.app.mvp.ui.adapter.ExpensesAdapter;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MIneContract.View so the presenter injected through MIneModule can push the day's
 * data back through loadList.
 */
public class ExpensesActivity extends BaseActivity<MInePresenter>implements MIneContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mToolbar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_sales_price)
    TextView mTvSalesPrice;
    @BindView(R.id.tv_sales_num)
    TextView mTvSalesNum;
    @BindView(R.id.tv_return_price)
    TextView mTvReturnPrice;
    @BindView(R.id.tv_return_num)
    TextView mTvReturnNum;
    @BindView(R.id.tv_pay_price1)
    TextView mTvPayPrice1;
    @BindView(R.id.tv_pay_price2)
    TextView mTvPayPrice2;
    @BindView(R.id.tv_cash_pay_result) //今日收支
    TextView mTvCashPayResult;
    @BindView(R.id.tv_wx_in) //微信收入
    TextView mTvWxIn;
    @BindView(R.id.tv_wx_out) //微信支出
    TextView mTvWxOut;
    @BindView(R.id.tv_al_in) //支付宝收入
    TextView mTvAlIn;
    @BindView(R.id.tv_al_out) //支付宝支出
    TextView mTvAlOut;
    @BindView(R.id.tv_bank_in) //银行收入
    TextView mTvBankIn;
    @BindView(R.id.tv_bank_out) //银行支出
    TextView mTvBankOut;
    @BindView(R.id.tv_cash_in) //现金收入
    TextView mTvCashIn;
    @BindView(R.id.tv_cash_out) //现金支出
    TextView mTvCashOut;
    @BindView(R.id.tv_qt_in) //其他收入
    TextView mTvQtIn;
    @BindView(R.id.tv_qt_out) //其他支出
    TextView mTvQtOut;
    @BindView(R.id.llt_pay)
    LinearLayout mLltPay;//展开布局
    @BindView(R.id.iv_ck_show)
    ImageView mIvCkShow;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.llt_show1)
    LinearLayout mLltShow1;
    @BindView(R.id.llt_show2)
    LinearLayout mLltShow2;
    @BindView(R.id.llt_ck_more_time)
    LinearLayout mLltCkMoreTime;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    private ExpensesAdapter mExpensesAdapter;
    /**
     * Requested day as yyyy-MM-dd. initData splits it on '-' and reads parts 1 and 2, so a value
     * with fewer than three parts throws there.
     */
    private String mTime;//yyyy-MM-dd
    /**
     * "1" selects the sales titles and routing; any other value gets the purchase titles.
     */
    private String mType;//"type":"1","2"销售和采购
    /**
     * Numeric form of mType, parsed in initData and passed to ExpensesAdapter; 1 sends bill clicks
     * to sales-side screens and any other value sends them to purchase-side ones.
     */
    private int mCustomerSuppliersType = 1;
    /**
     * Permission string from getAuthority. The click handler checks it with contains() for a
     * specific code or for ALL.
     */
    private String mAuthority;//权限

    /**
     * Starts this screen. type must be a numeric string because initData parses it with
     * Integer.valueOf, time must be yyyy-MM-dd, and show_type 0 shows the link to the multi-day
     * view.
     */
    public static void open(Activity activity, String type, String time,int show_type) {
        Intent intent = new Intent(activity, ExpensesActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        intent.putExtra("show_type", show_type);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with MIneModule bound to this view and injects the presenter
        // into mPresenter, which initData calls.
        DaggerMIneComponent
                .builder()
                .appComponent(appComponent)
                .mIneModule(new MIneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_expenses;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        mTime = getIntent().getStringExtra("time");
        // A missing or non-numeric type extra throws here, before any view is set up.
        mCustomerSuppliersType = Integer.valueOf(mType);
        // Only the purchase branch relabels the three summary titles; the sales branch keeps the
        // titles from the layout.
        if (mType.equals("1")) {
            initTopBar(mToolbar, "销售额");
        } else {
            initTopBar(mToolbar, "采购额");
            tv_title1.setText("采购额");
            tv_title2.setText("采购量");
            tv_title3.setText("付款");
        }
        // Defaults to 0 when the extra is absent, so the more-dates link is made visible unless a
        // nonzero show_type was passed; otherwise its visibility stays as the layout defines it.
        int showType = getIntent().getIntExtra("show_type", 0);
        if (showType == 0) {
            mLltCkMoreTime.setVisibility(View.VISIBLE);
        }
        mAuthority = getAuthority(this);
        String[] split = mTime.split("-");
        // Drops a single leading zero from the month but not from the day. For example, month part
        // "03" and day part "07" give the label "3月07日".
        String substring = split[1].startsWith("0") ? split[1].substring(1) : split[1];

        mTvTime.setText(substring + "月" + split[2] + "日");
        // Requests the day's data for this type; the result comes back through loadList.
        mPresenter.getList(mTime, mType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the two click handlers through
        // ExpensesActivity_ViewBinding.
        ButterKnife.bind(ExpensesActivity.this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        switch (message) {
            case "网络连接不可用":

                break;
            case "接口没有返回数据":

                break;
            case "没有更多数据":

                break;
            case "加载更多数据连接网络失败":

                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void loadUserInfo(MineInfoBean infoBean) {

    }

    @Override
    public void loadList(ExpensesBean.DataBean infoBean) {
        // Money amounts get a "¥ " prefix and every ".00" removed, so 120.00 shows as "¥ 120"
        // while 120.50 stays "¥ 120.50".
        mTvSalesPrice.setText("¥ " + infoBean.getSellPurchaseMoney().toString().replaceAll("\\.00", ""));
        mTvSalesNum.setText(infoBean.getSellPurchaseNum() + "");
        mTvReturnPrice.setText("¥ " + infoBean.getRefundMoney().toString().replaceAll("\\.00", ""));
        mTvReturnNum.setText(infoBean.getRefundNum() + "");
        mTvPayPrice1.setText("¥ " + infoBean.getReceiptPaymentMoney().toString().replaceAll("\\.00", ""));
        mTvPayPrice2.setText("¥ " + infoBean.getRefundmentMoney().toString().replaceAll("\\.00", ""));
        // The net figure gets a 元 suffix, while the per-channel figures below are shown as bare
        // numbers.
        mTvCashPayResult.setText(infoBean.getCashPayResult() + "元");
        mTvWxIn.setText(infoBean.getWxIn() + "");
        mTvWxOut.setText(infoBean.getWxOut() + "");
        mTvAlIn.setText(infoBean.getAliIn() + "");
        mTvAlOut.setText(infoBean.getAliOut() + "");
        mTvBankIn.setText(infoBean.getBankIn() + "");
        mTvBankOut.setText(infoBean.getBankOut() + "");
        mTvCashIn.setText(infoBean.getCashIn() + "");
        mTvCashOut.setText(infoBean.getCashOut() + "");
        mTvQtIn.setText(infoBean.getOtherIn() + "");
        mTvQtOut.setText(infoBean.getOtherOut() + "");
        // Flattens the groups into one list. Each customer or supplier adds a header entry
        // (CLICK_ITEM_VIEW, bill type 0) followed by one child entry per bill, so two groups with
        // 2 and 1 bills give 5 entries.
        List<ExpensesEntity> statisticsEntities = new ArrayList<>();
        for (ExpensesBean.DataBean.ListBean statisticsBean : infoBean.getList()) {
            statisticsEntities.add(new ExpensesEntity(ExpensesEntity.CLICK_ITEM_VIEW, 0, "", "", statisticsBean.getCustomerSuppliersName(), 0, 0, null, null, null));
            for (ExpensesBean.DataBean.ListBean.BillListBean billListBean : statisticsBean.getBillList()) {
                ExpensesEntity statisticsEntity = new ExpensesEntity(ExpensesEntity.CLICK_ITEM_CHILD_VIEW, billListBean.getBillId(), billListBean.getBillNo(), billListBean.getCustomerSuppliersId(), billListBean.getCustomerSuppliersName(), billListBean.getBillType(), billListBean.getSellOrPurchaseNum(), billListBean.getSellOrPurchaseMoney(), billListBean.getAmountReal(), billListBean.getPreferential());
                statisticsEntities.add(statisticsEntity);
            }
        }

        // With no groups, the empty-state view is shown and both summary sections are hidden. A
        // non-empty result leaves their visibility as it already was.
        if (infoBean.getList().isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mLltShow1.setVisibility(View.GONE);
            mLltShow2.setVisibility(View.GONE);
        }

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mExpensesAdapter = new ExpensesAdapter(statisticsEntities, mCustomerSuppliersType);
        mRv.setAdapter(mExpensesAdapter);
        mExpensesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header entries carry bill type 0, which matches no case, so tapping a header
                // does nothing.
                int billType = mExpensesAdapter.getData().get(position).getBillType();
                switch (billType) {
                    // Bill type 1 opens the receipt detail when mCustomerSuppliersType is 1 (needs
                    // 2101 or ALL) and the payment detail otherwise (needs 2102 or ALL). Without
                    // the permission, a toast is shown instead.
                    case 1: //收款单-付款单
                        if (mCustomerSuppliersType == 1) {
                            if (mAuthority.contains("2101") || mAuthority.contains("ALL")) {
                                Intent intent = new Intent(ExpensesActivity.this, CollectionDetailsActivity.class);
                                // receiptBillId is sent as a String, while paymentBillId below is
                                // sent as the raw id value, so the two detail screens read extras
                                // of different types.
                                intent.putExtra("receiptBillId", mExpensesAdapter.getData().get(position).getBillId() + "");
                                intent.putExtra("receiptBillNo", mExpensesAdapter.getData().get(position).getBillNo());
                                intent.putExtra("canjump", 2);
                                startActivity(intent);
                            } else {
                                ToastTip.show(ExpensesActivity.this, "权限不足,无法查看");
                            }

                        } else {
                            if (mAuthority.contains("2102") || mAuthority.contains("ALL")) {
                                Intent intent = new Intent(ExpensesActivity.this, PayMentDetailsActivity.class);
                                intent.putExtra("paymentBillId", mExpensesAdapter.getData().get(position).getBillId());
                                intent.putExtra("paymentBillNo", mExpensesAdapter.getData().get(position).getBillNo());
                                intent.putExtra("canjump", 2);
                                ArmsUtils.startActivity(intent);
                            } else {
                                ToastTip.show(ExpensesActivity.this, "权限不足,无法查看");
                            }

                        }

                        break;
                    // Bill type 2 opens the sale or purchase detail by bill number with no
                    // permission check, after RxSPTool stores a text_type value in preferences.
                    case 2: //销售单-采购单
                        if (mCustomerSuppliersType == 1) {
                            RxSPTool.putString(ExpensesActivity.this, "text_type", "销售-多人-编辑");
                            Intent intent = new Intent(ExpensesActivity.this, MarketDetailActivity.class);
                            intent.putExtra("id", mExpensesAdapter.getData().get(position).getBillNo());
                            intent.putExtra("canjump", 2);
                            intent.putExtra("type", "2");
                            ArmsUtils.startActivity(intent);
                        } else {
                            RxSPTool.putString(ExpensesActivity.this, "text_type", "采购-多人-编辑");
                            Intent intent = new Intent(ExpensesActivity.this, PurchaseDetailActivity.class);
                            intent.putExtra("id", mExpensesAdapter.getData().get(position).getBillNo());
                            intent.putExtra("canjump", 2);
                            intent.putExtra("type", "2");
                            ArmsUtils.startActivity(intent);
                        }
                        break;
                    // Bill type 3 opens ReduceDetailsActivity on both sides. Sales need 2103 and
                    // purchases need 2104 (or ALL), and the type extra tells the screen which side
                    // it is.
                    case 3: //核销
                        if (mCustomerSuppliersType == 1) {
                            if (mAuthority.contains("2103") || mAuthority.contains("ALL")) {
                                Intent intent = new Intent(ExpensesActivity.this, ReduceDetailsActivity.class);
                                intent.putExtra("id", mExpensesAdapter.getData().get(position).getBillId() + "");
                                intent.putExtra("order", mExpensesAdapter.getData().get(position).getBillNo());
                                intent.putExtra("canjump", 2);
                                intent.putExtra("type", "销售");
                                startActivity(intent);
                            } else {
                                ToastTip.show(ExpensesActivity.this, "权限不足,无法查看");
                            }

                        } else {
                            if (mAuthority.contains("2104") || mAuthority.contains("ALL")) {
                                Intent intent = new Intent(ExpensesActivity.this, ReduceDetailsActivity.class);
                                intent.putExtra("id", mExpensesAdapter.getData().get(position).getBillId() + "");
                                intent.putExtra("order", mExpensesAdapter.getData().get(position).getBillNo());
                                intent.putExtra("canjump", 2);
                                intent.putExtra("type", "采购");
                                startActivity(intent);
                            } else {
                                ToastTip.show(ExpensesActivity.this, "权限不足,无法查看");
                            }

                        }
                        break;
                    // Bill type 4 opens the sales-return or purchase-return detail by bill number,
                    // again with no permission check.
                    case 4: //退货单
                        if (mCustomerSuppliersType == 1) {
                            RxSPTool.putString(ExpensesActivity.this, "text_type", "销售退货-多人-编辑");
                            Intent intent = new Intent(ExpensesActivity.this, MarketReturnDetailActivity.class);
                            intent.putExtra("id", mExpensesAdapter.getData().get(position).getBillNo());
                            intent.putExtra("canjump", 2);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        } else {
                            RxSPTool.putString(ExpensesActivity.this, "text_type", "采购退货-多人-编辑");
                            Intent intent = new Intent(ExpensesActivity.this, PurchaseReturnDetailActivity.class);
                            intent.putExtra("id", mExpensesAdapter.getData().get(position).getBillNo());
                            intent.putExtra("canjump", 2);
                            intent.putExtra("type", "2");
                            ArmsUtils.startActivity(intent);
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void loadGet(Object data) {

    }

    @OnClick({R.id.iv_ck_show, R.id.llt_ck_more_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_show:
                // The arrow's rotation doubles as the expanded state. At -180 the payment
                // breakdown is shown and the arrow is reset to 0; at any other angle the breakdown
                // is hidden and the arrow is turned to -180.
                if (mIvCkShow.getRotation() == -180) {
                    mLltPay.setVisibility(View.VISIBLE);
                    mIvCkShow.setRotation(0);
                } else {
                    mLltPay.setVisibility(View.GONE);
                    mIvCkShow.setRotation(-180);
                }
                break;
            case R.id.llt_ck_more_time:
                // Opens SalesDegreeActivity with no extras, so this screen's type and date are not
                // passed on.
                ArmsUtils.startActivity(SalesDegreeActivity.class);
                break;
        }
    }

}
