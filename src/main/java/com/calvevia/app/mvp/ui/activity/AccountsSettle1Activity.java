/*
 * Settlement screen for reconciling a salesperson's account from a start date (the "time" intent
 * extra) up to a chosen end date. initData builds a list of three dates (today, yesterday and the
 * day before) and feeds it to a popup list opened from the date row. Picking a date sets the
 * end-date label and asks the presenter for the account result, which comes back through loadRes.
 * loadRes shows the amount and status and sets isContinueChase, which the two checkboxes can also
 * switch. The archive button sends that flag, the sales id and the end date to the presenter's
 * customerfreezeBill, and showMessage resets the panel.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerAccountsComponent;
import com.calvevia.app.di.module.AccountsModule;
import com.calvevia.app.mvp.contract.AccountsContract;
import com.calvevia.app.mvp.model.bean.AccountsBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.presenter.AccountsPresenter;
import com.calvevia.app.mvp.ui.adapter.GoodsSuppliersAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AccountsSettle1Activity extends BaseActivity<AccountsPresenter> implements AccountsContract.View {
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_prcie)
    TextView mTvPrcie;
    @BindView(R.id.tv_caveat1)
    TextView mTvCaveat1;
    @BindView(R.id.ck1)
    CheckBox mCk1;
    @BindView(R.id.ck2)
    CheckBox mCk2;
    @BindView(R.id.tv_caveat2)
    TextView mTvCaveat2;
    @BindView(R.id.v_shadow)
    View v_shadow;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.ll_ck)
    LinearLayout ll_ck;
    @BindView(R.id.tv_ck_archive)
    TextView tv_ck_archive;
    /**
     * The popup's content view and adapter are built once in initPop and reused, but each tap on
     * the date row creates a new CustomPopWindow around that same view.
     */
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter;
    private List<String> mTimeList;
    private CustomPopWindow mCustomPopWindow;
    private View mpGoodsSuppliersView;
    private String mSales_id,mTime;
    /**
     * Flag sent with the archive request: set true by mCk1 and false by mCk2, and forced by
     * loadRes for status 1 and 3.
     */
    private boolean isContinueChase=false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and an AccountsModule bound to
        // this view, then injects the presenter used by the click and popup handlers.
        DaggerAccountsComponent
                .builder()
                .appComponent(appComponent)
                .accountsModule(new AccountsModule(this))
                .build()
                .inject(this);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_accounts_settle;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "对账结算");
        // The sales id is read once from shared preferences and sent with both the account query
        // and the archive request.
        mSales_id = RxSPTool.getString(this, "sales_id");

        //选择时间
        Calendar Today = Calendar.getInstance();
        Today.add(Calendar.DATE, 0);
        Calendar Yesterday = Calendar.getInstance();
        Yesterday.add(Calendar.DATE, -1);
        Calendar Befourday = Calendar.getInstance();
        Befourday.add(Calendar.DATE, -2);
        // The dates are formatted as yyyy-MM-dd, newest first, for example today, yesterday and
        // two days ago; each string later becomes an end date that is both shown and sent.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        mTimeList = new ArrayList<>();
        mTimeList.add(sf.format(Today.getTime()));
        mTimeList.add(sf.format(Yesterday.getTime()));
        mTimeList.add(sf.format(Befourday.getTime()));

        // initPop reads mTimeList, so it must run only after the list is filled above.
        initPop();

        // Together the two listeners act like a pair of radio buttons. Checking one unchecks the
        // other and makes itself unclickable, so a tap cannot clear it and exactly one stays
        // chosen until showMessage resets both.
        mCk1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCk1.setClickable(false);
                    mCk2.setClickable(true);
                    mCk2.setChecked(false);
                    isContinueChase = true;
                }
            }
        });
        mCk2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCk2.setClickable(false);
                    mCk1.setClickable(true);
                    mCk1.setChecked(false);
                    isContinueChase = false;
                }
            }
        });
        mTime = getIntent().getStringExtra("time");
        mTvTime1.setText("选择对账日期范围 " + mTime+" 至");

        // If the book_status preference is false or missing, the archive button is hidden, so no
        // freeze request can be sent from this screen.
        if (!RxSPTool.getBoolean(this,"book_status")){
            tv_ck_archive.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initPop() {
        mpGoodsSuppliersView = View.inflate(this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = mpGoodsSuppliersView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter);
        mGoodsSuppliersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list items wrap date strings, so getCustomerSuppliersName returns the chosen
                // date; that date becomes both the end-date label and the query argument.
                mTvTime2.setText(mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName());
                mCustomPopWindow.dissmiss();
                v_shadow.setVisibility(View.GONE);
                mPresenter.getCustomerResult(mSales_id,mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName());
            }
        });
        List<CustomerBean> mList = new ArrayList<>();
        for (String s : mTimeList) {
            // Each date is wrapped in a CustomerBean with zero numeric fields so the supplier
            // adapter can display it as a name.
            mList.add(new CustomerBean(0, 0, s));
        }
        mGoodsSuppliersAdapter.setNewData(mList);
    }
    @Override
    public void loadData(AccountsBean.DataBean data) {

    }

    @Override
    public void loadMoreData(List<AccountsBean.DataBean.PageInfoBean.ListBean> listBeans) {

    }

    @Override
    public void loadTime(String time) {

    }

    @Override
    public void loadRes(String moneyRes, String statusRes) {
        // The range label is refreshed first, so it shows the chosen dates even when no data comes
        // back.
        mTvTime.setText(mTime + " 至 " + mTvTime2.getText().toString());
        // With both values null the result panel is hidden and a toast reports that there is no
        // reconciliation data.
        if (statusRes==null&&moneyRes==null){
            ll_show.setVisibility(View.GONE);
            ToastTip.show(this,"暂无对账数据");
            return;
        }
        ll_show.setVisibility(View.VISIBLE);
        // The status may arrive as a decimal string; removing ".0" turns, for example, "2.0" into
        // "2". Any other value matches no case and leaves the panel as it was before.
        switch (statusRes.replace(".0","")) {
            case "1":
                mTvPrcie.setText("平款");
                ll_ck.setVisibility(View.GONE);
                mTvCaveat1.setVisibility(View.GONE);
                isContinueChase = false;
                break;
            case "2":
                // Status 2 is a debt: the amount is parsed and formatted with RxStTool.Twoplaces,
                // the continue/stop choice is shown, and the flag follows whichever checkbox is
                // currently checked.
                mTvPrcie.setText("欠款: ¥" + RxStTool.Twoplaces(Double.valueOf(moneyRes)));
                mTvCaveat1.setVisibility(View.GONE);
                ll_ck.setVisibility(View.VISIBLE);
                isContinueChase = mCk1.isChecked();
                break;
            case "3":
                // Status 3 is a remaining balance: the choice is hidden, the first warning is
                // shown and the flag is forced to true.
                mTvPrcie.setText("余款: ¥" + RxStTool.Twoplaces(Double.valueOf(moneyRes)));
                ll_ck.setVisibility(View.GONE);
                mTvCaveat1.setVisibility(View.VISIBLE);
                isContinueChase = true;
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // A message from the presenter hides the result panel and clears both checkboxes. Both
        // become clickable again, so the user must choose anew after the next result.
        ll_ck.setVisibility(View.GONE);
        ll_show.setVisibility(View.GONE);
        mCk1.setChecked(false);
        mCk1.setClickable(true);
        mCk2.setChecked(false);
        mCk2.setClickable(true);
    }

    @OnClick({R.id.ll_ck_time,R.id.tv_ck_archive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_time:
                // The popup is 320 wide with a 0.7 background dim and drops 40 left and 20 below
                // the tapped row. Its dismiss listener hides the shadow view that is made visible
                // right after showing.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(mpGoodsSuppliersView)//显示的布局
                        .size(320, ViewGroup.LayoutParams.WRAP_CONTENT) //设置显示的大小
                        .setBgDarkAlpha(0.7f)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                v_shadow.setVisibility(View.GONE);
                            }
                        })
                        .create()
                        .showAsDropDown(view, -40, 20);
                v_shadow.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ck_archive:
                // The archive request is blocked until an end date has been picked, that is, while
                // the label still holds the literal text compared here.
                if (mTvTime2.getText().toString().equals("结束时间")){
                    ToastTip.show(this,"请选择结束时间");
                    return;
                }
                mPresenter.customerfreezeBill(mSales_id,mTvTime2.getText().toString(),isContinueChase);
                break;
        }
    }
}
