/*
 * Shows one supplier's details and acts as the hub for its purchase, return and payment screens.
 * initData asks the presenter for the supplier named by the "id" intent extra, and the presenter
 * answers through loadClientData. loadClientData fills the views, shows sections according to the
 * permission string from getAuthority, and rebuilds the status dialog items. Each click first
 * writes the supplier's id, name, phone and category into RxSPTool preferences, so the screen it
 * opens reads the supplier from there rather than from intent extras. mItems stays null, and the
 * settings button stays hidden, until the first loadClientData call.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerClientInfoComponent;
import com.calvevia.app.di.module.ClientInfoModule;
import com.calvevia.app.mvp.contract.ClientInfoContract;
import com.calvevia.app.mvp.model.bean.ClientInfoBean;
import com.calvevia.app.mvp.presenter.ClientInfoPresenter;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSingleActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSingleActivity;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Acts as the view side of ClientInfoContract: ClientInfoPresenter receives this activity and
 * calls back loadClientData, showLoading and hideLoading.
 */
public class SupplierDetailsActivity extends BaseActivity<ClientInfoPresenter> implements ClientInfoContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_info1)
    TextView mTvInfo1;
    @BindView(R.id.tv_info2)
    TextView mTvInfo2;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.iv_copy)
    ImageView mIvCopy;
    @BindView(R.id.tv_cg_status)
    TextView mTvCgStatus;
    @BindView(R.id.tv_info4)
    TextView mTvInfo4;
    @BindView(R.id.llt_stop)
    LinearLayout llt_stop;

    /**
     * Permission string read once in initData and tested in loadClientData with contains. A code
     * therefore matches anywhere inside the string, and "ALL" passes every check that lists it.
     */
    private String mAuthority;

    /**
     * Created hidden in initData. Each loadClientData hides it again, then shows it when the
     * permission string contains "1102" or "ALL".
     */
    private Button mBtnSave;
    /**
     * Labels for the status dialog, rebuilt on every load. Index 0 is enable or disable, depending
     * on the current status, and index 1 is delete, matching the confirm handler.
     */
    private String[] mItems;
    @BindView(R.id.ll_ck_zc1)
    LinearLayout ll_ck_zc1;
    @BindView(R.id.ll_ck_zc2)
    LinearLayout ll_ck_zc2;
    @BindView(R.id.tv_zc_count1)
    TextView tv_zc_count1;
    @BindView(R.id.tv_zc_count2)
    TextView tv_zc_count2;
    @BindView(R.id.ll_ck_fukuan)
    LinearLayout ll_ck_fukuan;
    @BindView(R.id.ll_ck_cg_individual)
    LinearLayout ll_ck_cg_individual;
    @BindView(R.id.ll_ck_cg_multiplayer)
    LinearLayout ll_ck_cg_multiplayer;
    @BindView(R.id.ll_ck_th_return)
    LinearLayout ll_ck_th_return;
    @BindView(R.id.ll_ck_th_multiplayer)
    LinearLayout ll_ck_th_multiplayer;
    @BindView(R.id.ll_ck_accounts)
    LinearLayout ll_ck_accounts;
    @BindView(R.id.ll_ck_tuikuan)
    LinearLayout ll_ck_tuikuan;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.fl_cg_individual)
    FrameLayout fl_cg_individual;
    @BindView(R.id.fl_th_return)
    FrameLayout fl_th_return;
    @BindView(R.id.ll_ck_statistics)
    LinearLayout mLlCkStatistics;

    /**
     * Raw phone number from the last load, used for dialing and copying. Before any data arrives
     * it is null, so dialing would build "tel:null".
     */
    private String mCustomerSuppliersPhone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // ClientInfoModule is given this activity as the view. inject then sets mPresenter through
        // SupplierDetailsActivity_MembersInjector.
        DaggerClientInfoComponent
                .builder()
                .appComponent(appComponent)
                .clientInfoModule(new ClientInfoModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "供应商信息");
        // Uses the same "id" extra as every other request on this screen. The second argument is
        // true here and false in onResume.
        mPresenter.getClientData(getIntent().getStringExtra("id"), true);

        // Starts hidden; only loadClientData can make it visible, after checking permissions.
        mBtnSave = mTopbar.addRightTextButton("设置", R.id.topbar_right_change_button);
        mBtnSave.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        mBtnSave.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBtnSave.setTextSize(14);
        mBtnSave.setVisibility(View.GONE);
        mBtnSave.setOnClickListener(view -> {
            // The builder is captured by both listeners, so the item click and the confirm action
            // share one checked index.
            QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);

            builder.setTitle("设置供应商状态")
                    .addItems(mItems, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only records the choice; nothing is sent to the presenter until the
                            // confirm action runs.
                            builder.setCheckedIndex(which);
                        }
                    }).addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // Index 0 calls updateEnable and index 1 calls delete, both with "2". Any
                    // other index sends nothing, and the dialog is dismissed in every case.
                    int checkedIndex = builder.getCheckedIndex();
                    if (checkedIndex == 0) {
                        mPresenter.updateEnable(getIntent().getStringExtra("id"), "2");
                    }
                    if (checkedIndex == 1) {
                        mPresenter.delete(getIntent().getStringExtra("id"), "2");
                    }
                    dialog.dismiss();
                }
            })
                    .show();
        });

        mAuthority = getAuthority(this);

        // The same id is stored under both keys, so screens reading either key see this supplier.
        RxSPTool.putString(this, "suppliersId", getIntent().getStringExtra("id")); // 存供应商id的key值
        RxSPTool.putString(this, "customerId", getIntent().getStringExtra("id")); // 存客户id的key值
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource handed to the base class to build the screen.
        return R.layout.activity_supplier_details;
    }


    @Override
    public void showMessage(String message) {

    }

    /**
     * Runs for all thirteen click targets. Before dispatching, it overwrites the shared "sales_*"
     * preferences with this supplier and clears "sales_level". The stored phone drops the "TEL: "
     * prefix that loadClientData adds, so "TEL: 123" is stored as "123". "category" is reset to
     * "采购" on every click.
     */
    @OnClick({R.id.iv_phone, R.id.ll_go_client_info, R.id.iv_copy, R.id.ll_ck_zc1, R.id.ll_ck_zc2,
            R.id.ll_ck_fukuan, R.id.ll_ck_statistics, R.id.ll_ck_cg_individual, R.id.ll_ck_cg_multiplayer,
            R.id.ll_ck_th_return, R.id.ll_ck_th_multiplayer, R.id.ll_ck_accounts, R.id.ll_ck_tuikuan})
    public void onViewClicked(View view) {
        // 将供应商存起来
        RxSPTool.putString(this, "sales_id", getIntent().getStringExtra("id"));
        RxSPTool.putString(this, "sales_level", "");
        RxSPTool.putString(this, "sales_name", mTvName.getText().toString());
        RxSPTool.putString(this, "sales_phone", mTvPhone.getText().toString().replaceAll("TEL: ",""));
        RxSPTool.putBoolean(this, "edit_authority", true);
        RxSPTool.putString(this, "category", "采购");

        switch (view.getId()) {

            // Dial and copy use the raw phone field, not the text shown in mTvPhone.
            case R.id.iv_phone:
                callPhone(mCustomerSuppliersPhone);
                break;

            case R.id.ll_go_client_info:

                Intent intent = new Intent(this, ClientDetailsInfoActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);

                break;
            case R.id.iv_copy:

                copyPhone(mCustomerSuppliersPhone);

                break;

            // Draft list for unfinished purchases uses "extra_item" "3"; the return drafts case
            // below uses "4". Both pass the supplier id explicitly.
            case R.id.ll_ck_zc1: // 采购未完成

                Intent intent2 = new Intent(this, DraftActivity.class);
                intent2.putExtra("extra_item", "3");
                intent2.putExtra("sales_id", getIntent().getStringExtra("id"));
                ArmsUtils.startActivity(intent2);


                break;
            case R.id.ll_ck_zc2: // 退货未完成

                Intent intent3 = new Intent(this, DraftActivity.class);
                intent3.putExtra("extra_item", "4");
                intent3.putExtra("sales_id", getIntent().getStringExtra("id"));
                ArmsUtils.startActivity(intent3);
                break;

            // The payment screen gets an empty "id" extra; it learns the supplier only from the
            // preferences written above.
            case R.id.ll_ck_fukuan: // 我要付款

                Intent intent4 = new Intent(this, PayMentActivity.class);
                intent4.putExtra("id","");
                ArmsUtils.startActivity(intent4);

                break;

            case R.id.ll_ck_statistics:

                Intent intent5 = new Intent(this, ReconciliationActivity.class);
                intent5.putExtra("customerSuppliersType", 2);
                intent5.putExtra("canjump", 1);
                ArmsUtils.startActivity(intent5);
                break;

            // Only the preferences tell the single-user purchase screen which supplier and text
            // type to use.
            case R.id.ll_ck_cg_individual:

                RxSPTool.putString(this, "text_type", "采购-单人");
                ArmsUtils.startActivity(PurchaseSingleActivity.class);

                break;

            case R.id.ll_ck_cg_multiplayer:

                Intent intent1 = new Intent(this, ManyTaskActivity.class);
                intent1.putExtra("type", "3");
                ArmsUtils.startActivity(intent1);

                break;

            // Replaces the "采购" category written above for this case only. The value stays in
            // preferences until the next click overwrites it.
            case R.id.ll_ck_th_return: // 采购退货-单人
                RxSPTool.putString(this, "category", "采购退货");
                RxSPTool.putString(this, "text_type", "采购-退货-单人");
                ArmsUtils.startActivity(PurchaseReturnSingleActivity.class);

                break;

            case R.id.ll_ck_th_multiplayer: // 采购退货-多人

                Intent intent22 = new Intent(this, ManyTaskActivity.class);
                intent22.putExtra("type", "4");
                ArmsUtils.startActivity(intent22);

                break;

            case R.id.ll_ck_accounts:

                ArmsUtils.startActivity(Accounts2Activity.class);

                break;

            case R.id.ll_ck_tuikuan: // 付款退款

                Intent intent6 = new Intent(this, ReduceAddActivity.class);
                intent6.putExtra("type", "新增");
                intent6.putExtra("text", "采购");
                ArmsUtils.startActivity(intent6);

                break;


        }
    }


    /**
     * 拨打电话
     *
     * @param phoneNumber 电话号码
     */
    public void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 复制
     */
    void copyPhone(String phoneNumber) {
        // Puts the number on the clipboard as plain text under the label "Label", then shows a
        // confirmation toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", phoneNumber);
        cm.setPrimaryClip(mClipData);
        ToastTip.show(this, "复制成功");
    }

    /**
     * Called by the presenter with fetched data, on first open and after each resume. Sections
     * opened by permission below are only ever set visible here, so their hidden state comes from
     * the layout.
     */
    @Override
    public void loadClientData(ClientInfoBean data) {

        mCustomerSuppliersPhone = data.getCustomerSuppliersPhone();
        mTvName.setText(data.getCustomerSuppliersName());
        // The "TEL: " prefix added here is the one onViewClicked strips before saving the phone.
        mTvPhone.setText("TEL: " + data.getCustomerSuppliersPhone());

        mTvInfo1.setText("供应商采购统计(今年)");


        // Hidden again before each check, so a reload never leaves it shown without passing the
        // test.
        mBtnSave.setVisibility(View.GONE);
        // 更多操作按钮的权限
        if (mAuthority.contains("1102") || mAuthority.contains("ALL")) {
            mBtnSave.setVisibility(View.VISIBLE);
        }

        if (mAuthority.contains("1103") || mAuthority.contains("ALL")) {
        }

        if (mAuthority.contains("2102") || mAuthority.contains("ALL")) { // 供应商付款
            ll_ck_fukuan.setVisibility(View.VISIBLE);
        }

        if (mAuthority.contains("2104") || mAuthority.contains("ALL")) { // 供应商退款
            ll_ck_tuikuan.setVisibility(View.VISIBLE);
        }

        if (mAuthority.contains("1701") || mAuthority.contains("1702") || mAuthority.contains("ALL")) { // 采购单人入口
            fl_cg_individual.setVisibility(View.VISIBLE);
        }

        if (mAuthority.contains("1801") || mAuthority.contains("1802") || mAuthority.contains("ALL")) { // 采购退货
            fl_th_return.setVisibility(View.VISIBLE);
        }

        if (data.getUnOverSellPurchaseTaskCount() > 0 && !(getAuthority(this).contains("1701") || getAuthority(this).contains("1702") || getAuthority(this).contains("ALL"))) {
        }

        if (data.getUnOverRefundTaskCount() > 0 && !(getAuthority(this).contains("1801") || getAuthority(this).contains("1802") || getAuthority(this).contains("ALL"))) {

        }

        // When this test fails, the title switches to "查看供应商订单" and the amount line is hidden.
        if (mAuthority.contains("1704")||mAuthority.contains("LL")) { // 供应商采购详情
            mTvInfo2.setText("采购额：¥" + data.getThisYearPurchaseMoney());
        }else {
            mTvInfo1.setText("查看供应商订单");
            mTvInfo2.setVisibility(View.GONE);
        }

        // Types 1 and 2 show the amount as debt and type 3 as balance. Any other type leaves
        // mTvInfo4 untouched.
        if (data.getAccumulativeType() == 1 || data.getAccumulativeType() == 2) {
            mTvInfo4.setText("欠款: ¥" + data.getAccumulativeAccount());
        }

        if (data.getAccumulativeType() == 3) {
            mTvInfo4.setText("余款: ¥" + data.getAccumulativeAccount());

        }

        // Shares the enabled flag with other screens through preferences.
        RxSPTool.putBoolean(SupplierDetailsActivity.this, "stop_status", data.isStatus()); // true表示启用 false表示停用

        // For an enabled supplier, llt_stop shows and dialog item 0 is "停用". Otherwise llt_stop is
        // hidden and item 0 is "启用".
        if (data.isStatus()) {
            llt_stop.setVisibility(View.VISIBLE);
            mItems = new String[]{"停用", "删除"};
        } else {
            llt_stop.setVisibility(View.GONE);
            mItems = new String[]{"启用", "删除"};
        }


        if (data.getSellPurchaseTempBillCount() > 0) {
            ll_ck_zc1.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the badge: 150 shows "99+" and 7 shows "7". A count of
            // zero or less hides the whole row.
            tv_zc_count1.setText(data.getSellPurchaseTempBillCount() > 99 ? "99+" : "" + data.getSellPurchaseTempBillCount());
        } else {

            ll_ck_zc1.setVisibility(View.GONE);
        }

        if (data.getRefundTempBillCount() > 0) {

            ll_ck_zc2.setVisibility(View.VISIBLE);

            tv_zc_count2.setText(data.getRefundTempBillCount() > 99 ? "99+" : "" + data.getRefundTempBillCount());

        } else {

            ll_ck_zc2.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the data each time the screen returns to the front, for example after a
        // payment or draft screen closes, passing false instead of true.
        mPresenter.getClientData(getIntent().getStringExtra("id"), false);

    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }
}
