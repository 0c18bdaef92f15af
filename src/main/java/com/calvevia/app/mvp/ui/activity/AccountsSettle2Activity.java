/*
 * Reconciliation-settlement screen. The start of the range comes from the launching Intent's
 * "time" extra, and the end date is picked from a popup listing today, yesterday and the day
 * before. Picking a date asks the presenter for the supplier result, which calls back loadRes to
 * show a balanced, owed or surplus amount; for an owed amount it also shows a pair of check boxes
 * that set isContinueChase. The archive button then sends the sales id, the chosen end date and
 * that flag to the presenter's freeze call, while showMessage clears the result panel and the
 * check boxes.
 */
package com.calvevia.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AccountsSettle2Activity extends BaseActivity<AccountsPresenter> implements AccountsContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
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
     * Adapter for the popup's date list; its items are built in initPop from mTimeList and read
     * back in the item click handler.
     */
    private GoodsSuppliersAdapter mGoodsSuppliersAdapter;
    private View mpGoodsSuppliersView;
    /**
     * Built anew on each tap of ll_ck_time and dismissed by the item click handler, so it is set
     * whenever a popup item can be tapped.
     */
    private CustomPopWindow mCustomPopWindow;//弹窗
    /**
     * Start of the range, from the Intent extra "time"; if the extra is absent it is null and the
     * labels show the text "null".
     */
    private String mTime;
    private String mSales_id;
    /**
     * End-date choices, newest first: index 0 today, 1 yesterday, 2 two days back, each formatted
     * yyyy-MM-dd.
     */
    private List<String> mTimeList;

    /**
     * Third argument of suppliersfreezeBill: ck1 sets it true, ck2 sets it false, and loadRes
     * overrides it according to the status it receives.
     */
    private boolean isContinueChase = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountsComponent
                .builder()
                .appComponent(appComponent)
                .accountsModule(new AccountsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_accounts_settle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "对账结算");

        // 销售者id
        mSales_id = RxSPTool.getString(this, "sales_id");
        //当前日期
        Calendar calendar = Calendar.getInstance();
        // Offsets 0, -1 and -2 days, each on its own fresh Calendar, so they don't add up and give
        // exactly the three choices.
        calendar.add(Calendar.DATE, 0);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, -1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, -2);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        mTimeList = new ArrayList<>();
        mTimeList.add(format.format(calendar.getTime()));
        mTimeList.add(format.format(calendar1.getTime()));
        mTimeList.add(format.format(calendar2.getTime()));

        // initPop reads mTimeList, so it must run after the list is filled.
        initPop();

        // ck1 and ck2 act as a radio pair: the box just checked is made unclickable so a second
        // tap can't uncheck it, and the other is unchecked and made clickable again; that
        // unchecking fires the other listener with false, which does nothing.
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

        // 获取 平账时间点
        mTime = getIntent().getStringExtra("time");
        mTvTime1.setText("选择对账日期范围 " + mTime + " 至");


        // 是否有归档权限
        if (!RxSPTool.getBoolean(this, "book_status")) {
            tv_ck_archive.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadTime(String time) {
    }

    /**
     * Receives the presenter's result for the chosen end date. A trailing ".0" is stripped from
     * status, e.g. "2.0" becomes "2" and selects the owed branch; roundedAmount is parsed as a
     * double and shown to two places in branches 2 and 3. Any other status leaves the price text
     * and the flag as they were.
     */
    @Override
    public void loadRes(String roundedAmount, String status) {
        ll_show.setVisibility(View.VISIBLE);
        mTvTime.setText(mTime + " 至 " + mTvTime2.getText().toString());
        KLog.e(roundedAmount);
        KLog.e(status);

        String replace = status.replace(".0", "");
        switch (replace) {
            case "1":
                //平账
                mTvPrcie.setText("平款");
                mTvCaveat1.setVisibility(View.GONE);
                ll_ck.setVisibility(View.GONE);
                isContinueChase = false;
                break;
            case "2":
                //欠账
                mTvPrcie.setText("欠款: ¥" + RxStTool.Twoplaces(Double.parseDouble(roundedAmount)));
                mTvCaveat1.setVisibility(View.GONE);
                ll_ck.setVisibility(View.VISIBLE);
                // An owed amount is the only case where the user chooses, so the flag follows
                // ck1's current state rather than a fixed value.
                isContinueChase = mCk1.isChecked();
                break;
            case "3":
                //多账
                mTvPrcie.setText("余款: ¥" + RxStTool.Twoplaces(Double.parseDouble(roundedAmount)));
                mTvCaveat1.setVisibility(View.VISIBLE);
                ll_ck.setVisibility(View.GONE);

                isContinueChase = true;
                break;

        }
    }

    @Override
    public void loadData(AccountsBean.DataBean dataBean) {
    }

    @Override
    public void loadMoreData(List<AccountsBean.DataBean.PageInfoBean.ListBean> listsBeanList) {
    }

    /**
     * Ignores the message text and resets the screen instead: both panels hidden, both boxes
     * unchecked and clickable; isContinueChase keeps its last value.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ll_ck.setVisibility(View.GONE);
        ll_show.setVisibility(View.GONE);
        mCk1.setChecked(false);
        mCk1.setClickable(true);
        mCk2.setChecked(false);
        mCk2.setClickable(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the popup content once; the same view is handed to every popup created in
     * onViewClicked.
     */
    private void initPop() {
        mpGoodsSuppliersView = View.inflate(AccountsSettle2Activity.this, R.layout.popupwindow_goods_suppliers, null);
        RecyclerView rv = mpGoodsSuppliersView.findViewById(R.id.rv);
        mGoodsSuppliersAdapter = new GoodsSuppliersAdapter(R.layout.item_goods_supplires1);
        RecyclerViewHelper.initRecyclerViewV(this, rv, mGoodsSuppliersAdapter);
        // 重写点击事件
        mGoodsSuppliersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's text becomes the end date in mTvTime2, which loadRes and the
                // archive click read later.
                mTvTime2.setText(mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName());

                mCustomPopWindow.dissmiss();
                v_shadow.setVisibility(View.GONE);

                // 请求对账数据接口
                mPresenter.getSuppliersResult(mSales_id, mGoodsSuppliersAdapter.getData().get(position).getCustomerSuppliersName());
            }
        });

        // Each date string is wrapped in a CustomerBean with both numeric fields 0, keeping the
        // order of mTimeList.
        List<CustomerBean> mlist = new ArrayList<>();
        for (String suppliers : mTimeList) {
            mlist.add(new CustomerBean(0, 0, suppliers));
        }
        mGoodsSuppliersAdapter.setNewData(mlist);
    }


    @OnClick({R.id.ll_ck_time, R.id.tv_ck_archive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_time:
                // The popup is 320 wide and drops below the tapped row, offset by -40 and 20. Its
                // dismiss listener hides v_shadow, which is made visible right after the popup is
                // shown.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(mpGoodsSuppliersView)
                        .size(320, LinearLayout.LayoutParams.WRAP_CONTENT)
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

                // mTvTime2 only changes when a popup item is picked, so while it still holds this
                // literal text the user is asked to pick a date first.
                if (mTvTime2.getText().toString().equals("结束时间")) {
                    ToastTip.show(this, "请选择结束时间");
                } else {
                    mPresenter.suppliersfreezeBill(mSales_id, mTvTime2.getText().toString(), isContinueChase);
                }
                break;
        }
    }


}
