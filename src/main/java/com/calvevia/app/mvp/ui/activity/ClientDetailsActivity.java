/*
 * Shows one customer's details screen and sends the user on to sales, return, payment, draft and
 * statement screens for that customer. initData reads the "type" and "id" extras, asks the
 * presenter for the customer's data and adds a top-bar "设置" button; onResume asks again so the
 * screen refreshes when the user comes back. The presenter answers through loadClientData, which
 * fills the text views, decides row visibility from the authority string returned by getAuthority,
 * and sets mItems, the choices of the status menu. onViewClicked depends on that callback: until
 * mItems exists, only the info row responds, and each handled click first stores the customer's
 * id, level, name and phone in RxSPTool preferences before opening the next screen.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerClientInfoComponent;
import com.calvevia.app.di.module.ClientInfoModule;
import com.calvevia.app.mvp.contract.ClientInfoContract;
import com.calvevia.app.mvp.model.bean.ClientInfoBean;
import com.calvevia.app.mvp.presenter.ClientInfoPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketSingleActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketSingleReturnActivity;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

public class ClientDetailsActivity extends BaseActivity<ClientInfoPresenter> implements ClientInfoContract.View {

    /**
     * None of these view fields is assigned in this class; initData already uses mTopbar, so they
     * must be bound from the activity_client1_info layout before it runs.
     */
    QMUITopBar mTopbar;
    TextView mTvName;
    TextView mTvGrade;
    TextView mTvPhone;
    TextView mTvInfo1;
    TextView mTvInfo2;
    TextView mTvInfo4;
    View v_line;
    LinearLayout llt_stop;
    FrameLayout fl_xs_individual;
    FrameLayout fl_th_return;

    LinearLayout ll_ck_shoukuan;
    LinearLayout ll_ck_tuikuan;
    LinearLayout ll_ck_xs_multiplayer;
    LinearLayout ll_ck_th_multiplayer;

    LinearLayout ll_ck_zc1;
    LinearLayout ll_ck_zc2;
    TextView tv_zc_count1;
    TextView tv_zc_count2;

    /**
     * The "type" extra, passed on to the info screen and to the enable and delete presenter calls.
     */
    String mType;
    LinearLayout ll_ck_accounts;
    private Button mBtnSave;
    /**
     * The level from the last loadClientData, 0 until then; it is stored as text under
     * "sales_level" and "client_level".
     */
    private int mCustomerLevel;
    /**
     * Status menu labels, null until the first loadClientData; index 0 is the enable/disable entry
     * and index 1 is delete, which is what the 确定 handler checks.
     */
    private String[] mItems;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter,
        // which initData and onResume call, so this has to run before them.
        DaggerClientInfoComponent.builder()
                .appComponent(appComponent)
                .clientInfoModule(new ClientInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_client1_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        // The first load passes true and the onResume reload passes false; what the flag changes
        // is decided by the presenter.
        mPresenter.getClientData(getIntent().getStringExtra("id"), true);
        initTopBar(mTopbar, "客户信息");
        // The button is added here but loadClientData hides it again unless the authority string
        // holds 1002 or ALL.
        mBtnSave = mTopbar.addRightTextButton("设置", R.id.topbar_right_change_button);
        mBtnSave.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        mBtnSave.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBtnSave.setTextSize(14);
        mBtnSave.setOnClickListener(v -> {
            // A tap before data arrives does nothing, because the menu labels depend on the loaded
            // status.
            if (mItems == null) {
                return;
            }
            QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
            builder.setTitle("设置客户状态")
                    .addItems(mItems, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing an item only moves the check mark; nothing is sent to the
                            // presenter until 确定 is pressed.
                            builder.setCheckedIndex(which);
                        }
                    })
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Index 0 calls updateEnable whichever label it shows, so the same
                            // call serves both 停用 and 启用; index 1 calls delete.
                            int checkedIndex = builder.getCheckedIndex();
                            if (checkedIndex == 0) {
                                mPresenter.updateEnable(getIntent().getStringExtra("id"), mType);
                            }
                            if (checkedIndex == 1) {
                                mPresenter.delete(getIntent().getStringExtra("id"), mType);
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        });
        // The same customer id is stored under two keys so screens reading either one see this
        // customer.
        RxSPTool.putString(this, "suppliersId", getIntent().getStringExtra("id"));
        RxSPTool.putString(this, "customerId", getIntent().getStringExtra("id"));
    }

    private boolean mStatus;
    private String mCustomerSuppliersPhone;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume with false, so changes made on screens opened from here show
        // when the user returns.
        mPresenter.getClientData(getIntent().getStringExtra("id"), false);
    }

    public void onViewClicked(View v) {
        // Before the first load only ll_go_client_info works; for example a tap on ll_ck_zc1 while
        // mItems is null returns without storing anything.
        if (mItems == null && v.getId() != R.id.ll_go_client_info) return;
        RxSPTool.putString(this, "sales_id", getIntent().getStringExtra("id"));
        KLog.e(getIntent().getStringExtra("id"));
        // On the info-row path these values can be stored before loadClientData has run, so the
        // level may still be "0" and the name and phone the layout's own text.
        RxSPTool.putString(this, "sales_level", "" + mCustomerLevel);
        RxSPTool.putString(this, "sales_name", mTvName.getText().toString());
        // Strips the "TEL: " prefix that loadClientData adds, so "TEL: 123" is stored as "123".
        RxSPTool.putString(this, "sales_phone", mTvPhone.getText().toString().replaceAll("TEL: ", ""));
        // Every click stores category 销售; only the return-order case below overwrites it with
        // 销售退货.
        RxSPTool.putString(this, "category", "销售");
        switch (v.getId()) {
            case R.id.ll_ck_statistics:
                Intent perfect = new Intent(this, ReconciliationActivity.class);
                perfect.putExtra("customerSuppliersType", 1);
                perfect.putExtra("canjump", 1);
                ArmsUtils.startActivity(perfect);
                break;
            case R.id.ll_go_client_info:
                Intent intent = new Intent(this, ClientDetailsInfoActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);
                break;
            case R.id.ll_ck_xs_multiplayer:
                Intent intentm = new Intent(this, ManyTaskActivity.class);
                intentm.putExtra("type", "1");
                ArmsUtils.startActivity(intentm);

                break;
            case R.id.ll_ck_th_multiplayer:
                Intent intentm2 = new Intent(this, ManyTaskActivity.class);
                intentm2.putExtra("type", "2");
                ArmsUtils.startActivity(intentm2);
                break;
            case R.id.ll_ck_tuikuan:
                Intent ReduceAddActivity = new Intent(this, ReduceAddActivity.class);
                ReduceAddActivity.putExtra("type", "新增");
                ReduceAddActivity.putExtra("text", "销售");
                ArmsUtils.startActivity(ReduceAddActivity);
                break;
            case R.id.ll_ck_th_return:
                RxSPTool.putString(this, "category", "销售退货");
                RxSPTool.putString(this, "text_type", "销售-退货-单人");
                ArmsUtils.startActivity(MarketSingleReturnActivity.class);
                break;
            case R.id.ll_ck_xs_individual:
                RxSPTool.putString(this, "text_type", "销售-单人");
                ArmsUtils.startActivity(MarketSingleActivity.class);
                break;
            case R.id.ll_ck_accounts:
                ArmsUtils.startActivity(Accounts1Activity.class);
                break;
            case R.id.ll_ck_shoukuan:
                SalesWaitPayActivity.open(this, "", 0.0);
                break;
            case R.id.ll_ck_zc1:
                Intent DraftActivity = new Intent(this, DraftActivity.class);
                DraftActivity.putExtra("extra_item", "1");
                // The draft screen gets the id as an extra as well as the preference; extra_item
                // "1" pairs with the sell-purchase draft count shown in ll_ck_zc1, "2" with the
                // refund draft count in ll_ck_zc2.
                DraftActivity.putExtra("sales_id", getIntent().getStringExtra("id"));
                ArmsUtils.startActivity(DraftActivity);
                break;
            case R.id.ll_ck_zc2:
                Intent DraftActivity2 = new Intent(this, DraftActivity.class);
                DraftActivity2.putExtra("extra_item", "2");
                DraftActivity2.putExtra("sales_id", getIntent().getStringExtra("id"));
                ArmsUtils.startActivity(DraftActivity2);
                break;
            case R.id.iv_phone:
                // Uses the phone kept from the model, not the displayed text with its "TEL: "
                // prefix.
                callPhone(mCustomerSuppliersPhone);
                break;
            case R.id.iv_copy:
                copyPhone(mCustomerSuppliersPhone);
                break;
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

    }

    @Override
    public void loadClientData(ClientInfoBean model) {
        mCustomerSuppliersPhone = model.getCustomerSuppliersPhone();
        mTvName.setText(model.getCustomerSuppliersName());
        mCustomerLevel = model.getCustomerLevel();
        // A level outside 1 to 3 leaves mTvGrade with its previous text.
        switch (model.getCustomerLevel()) {
            case 1:
                mTvGrade.setText("一级");
                break;
            case 2:
                mTvGrade.setText("二级");
                break;
            case 3:
                mTvGrade.setText("零售");
                break;
        }
        RxSPTool.putString(this, "client_level", "" + mCustomerLevel);
        mTvPhone.setText("TEL: " + model.getCustomerSuppliersPhone());
        String authority = getAuthority(this);
        // The button is hidden first so a reload that no longer carries the permission hides it
        // again.
        mBtnSave.setVisibility(View.GONE);
        if (authority.contains("1002") || authority.contains("ALL")) {
            mBtnSave.setVisibility(View.VISIBLE);
        }
        if (authority.contains("1003") || authority.contains("ALL")) {

        }
        if (authority.contains("2101") || authority.contains("ALL")) {
            ll_ck_shoukuan.setVisibility(View.VISIBLE);
        }
        if (authority.contains("2103") || authority.contains("ALL")) {
            ll_ck_tuikuan.setVisibility(View.VISIBLE);
        }
        if (authority.contains("1901") || authority.contains("1902") || authority.contains("ALL")) {
            fl_xs_individual.setVisibility(View.VISIBLE);
        }
        if (authority.contains("2001") || authority.contains("2002") || authority.contains("ALL")) {
            fl_th_return.setVisibility(View.VISIBLE);
        }

        // When this check passes, the first row shows this year's sales and the amount line;
        // otherwise it becomes an order link and the amount line is hidden.
        if (authority.contains("1904") || authority.contains("LL")) {
            mTvInfo1.setText("客户销售统计(今年)");
            mTvInfo2.setVisibility(View.VISIBLE);
            mTvInfo2.setText("销售额：¥" + model.getThisYearSellMoney());
        } else {
            mTvInfo1.setText("查看客户订单");
            mTvInfo2.setVisibility(View.GONE);
        }
        // Types 1 and 2 show the amount as 欠款 and type 3 as 余款; any other type leaves mTvInfo4
        // unchanged.
        if (model.getAccumulativeType() == 1 || model.getAccumulativeType() == 2) {
            mTvInfo4.setText("欠款: ¥" + model.getAccumulativeAccount());
        }
        if (model.getAccumulativeType() == 3) {
            mTvInfo4.setText("余款: ¥" + model.getAccumulativeAccount());
        }
        // When the status is false, llt_stop is hidden; when it is true, llt_stop is shown.
        // The menu then offers enable instead of disable.
        RxSPTool.putBoolean(this, "stop_status", model.isStatus());
        if (model.isStatus()) {
            llt_stop.setVisibility(View.VISIBLE);
            // Only the label at index 0 follows the status, so the index checks in the 确定 handler
            // stay the same in both states.
            mItems = new String[]{"停用", "删除"};
        } else {
            llt_stop.setVisibility(View.GONE);
            mItems = new String[]{"启用", "删除"};
        }
        // The multi-person sales row needs a positive open-task count and permission 1901, 1902 or
        // ALL; with a count but no permission its visibility is left as it was.
        if (model.getUnOverSellPurchaseTaskCount() > 0) {
            if (getAuthority(this).contains("1901") || getAuthority(this).contains("1902") || getAuthority(this).contains("ALL")) {
                ll_ck_xs_multiplayer.setVisibility(View.VISIBLE);
            }
        } else {
            ll_ck_xs_multiplayer.setVisibility(View.GONE);
        }
        if (model.getUnOverRefundTaskCount() > 0) {
            if (getAuthority(this).contains("2001") || getAuthority(this).contains("2002") || getAuthority(this).contains("ALL")) {
                ll_ck_th_multiplayer.setVisibility(View.VISIBLE);
            }
        } else {
            ll_ck_th_multiplayer.setVisibility(View.GONE);
        }
        if (model.getSellPurchaseTempBillCount() > 0) {
            ll_ck_zc1.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the badge, for example 150 shows "99+" and 42 shows
            // "42".
            tv_zc_count1.setText(model.getSellPurchaseTempBillCount() > 99 ? "99+" : model.getSellPurchaseTempBillCount() + "");
        } else {
            ll_ck_zc1.setVisibility(View.GONE);
        }
        if (model.getRefundTempBillCount() > 0) {
            ll_ck_zc2.setVisibility(View.VISIBLE);
            tv_zc_count2.setText(model.getRefundTempBillCount() > 99 ? "99+" : model.getRefundTempBillCount() + "");
        } else {
            ll_ck_zc2.setVisibility(View.GONE);
        }

    }

    public void callPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    void copyPhone(String phone) {
        // Puts the phone on the clipboard as plain text under the label "Label" and then confirms
        // with a toast.
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", phone);
        clipboard.setPrimaryClip(clip);
        ToastTip.show(this, "复制成功");
    }
}
