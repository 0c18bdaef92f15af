/*
 * Shows one refund bill, either a 销售 bill or another kind, and lets the user edit it, delete it or
 * view its operation log. initData sets the title, adds the 修改 top-bar button and decides whether
 * edit and delete controls appear, using permission codes, the canjump extra and the stop_status
 * preference. onResume asks the presenter for the bill details each time the screen returns, and
 * loadReduceData fills the fields and hides empty payment rows. Edit and delete clicks only send a
 * check to the presenter. showMessage then either opens the delete confirmation or starts
 * ReduceAddActivity prefilled with the values on screen.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerReduceComponent;
import com.calvevia.app.di.module.ReduceModule;
import com.calvevia.app.mvp.contract.ReduceContract;
import com.calvevia.app.mvp.model.bean.ReduceBean;
import com.calvevia.app.mvp.presenter.ReducePresenter;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class ReduceDetailsActivity extends BaseActivity<ReducePresenter> implements ReduceContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.tv_node)
    TextView mTvNode;
    @BindView(R.id.tv_wx_prcie)
    TextView mTvWxPrcie;
    @BindView(R.id.tv_wx)
    TextView mTvWx;

    @BindView(R.id.tv_al_prcie)
    TextView mTvAlPrcie;
    @BindView(R.id.tv_al)
    TextView mTvAl;

    @BindView(R.id.tv_bank_prcie)
    TextView mTvBankPrcie;
    @BindView(R.id.tv_bank)
    TextView mTvBank;

    @BindView(R.id.tv_bash_prcie)
    TextView mTvBashPrcie;
    @BindView(R.id.tv_bash)
    TextView mTvBash;

    @BindView(R.id.tv_other_prcie)
    TextView tv_other_prcie;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.llt_show_del)
    LinearLayout llt_show_del;


    /**
     * Bill kind from the type extra. 销售 selects the sales calls and texts, and any other value
     * selects the non-sales ones. It is read in initData and must be set before onResume or
     * loadReduceData run, because both call equals on it.
     */
    private String mType;
    /**
     * Server id of the loaded bill, sent as a string to the delete check and to the delete itself.
     * It stays 0 until loadReduceData has run.
     */
    private int mBeanId;
    /**
     * Order kind code sent with delete requests. It is 6 for 销售 and 8 otherwise, is set in
     * initData, and is 0 before that.
     */
    private int order_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReduceComponent
                .builder()
                .appComponent(appComponent)
                .reduceModule(new ReduceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reduce_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "退款单详情");
        String authority = getAuthority(this);
        mType = getIntent().getStringExtra("type");

        // The 修改 button sends the id extra to one of two presenter checks, chosen by bill kind. It
        // does not open the editor itself.
        Button button = mTopbar.addRightTextButton("修改", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(v -> {
            if (mType.equals("销售")) {
                mPresenter.checkRefundmentBillCanChange1(getIntent().getStringExtra("id"));
            } else {
                mPresenter.checkRefundmentBillCanChange2(getIntent().getStringExtra("id"));
            }
        });

        // First pass: codes 2103 and 2303 for sales, or 2104 and 2304 otherwise, decide whether
        // the edit button and the delete row are shown.
        if (mType.equals("销售")) {
            order_type = 6;
            if (authority.contains("2103") || authority.contains("ALL"))
                button.setVisibility(View.VISIBLE);
            if (authority.contains("2303") || authority.contains("ALL"))
                llt_show_del.setVisibility(View.VISIBLE);
        } else {
            order_type = 8;
            if (authority.contains("2104") || authority.contains("ALL"))
                button.setVisibility(View.VISIBLE);
            if (authority.contains("2304") || authority.contains("ALL"))
                llt_show_del.setVisibility(View.VISIBLE);
        }
        // These checks override the first pass. With canjump 1 the edit button is shown regardless
        // of permission, and the delete row still needs its code. Any other value, including a
        // missing extra (default 0), hides both.
        if (getIntent().getIntExtra("canjump", 0) == 1) {
            button.setVisibility(View.VISIBLE);
            if (mType.equals("销售")) {
                if (authority.contains("2303") || authority.contains("ALL"))
                    llt_show_del.setVisibility(View.VISIBLE);
            } else {
                if (authority.contains("2304") || authority.contains("ALL"))
                    llt_show_del.setVisibility(View.VISIBLE);
            }

        } else {
            button.setVisibility(View.GONE);
            llt_show_del.setVisibility(View.GONE);
        }
        // A false stop_status preference hides both controls whatever was decided above, so it has
        // the final say.
        if (!RxSPTool.getBoolean(this, "stop_status")) {
            button.setVisibility(View.GONE);
            llt_show_del.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mType.equals("销售")) {
            mPresenter.refundmentDetails(getIntent().getStringExtra("id"), getIntent().getStringExtra("order"));
        } else {
            mPresenter.purchaseRefundmentBillDetails(getIntent().getStringExtra("id"), getIntent().getStringExtra("order"));
        }
    }

    @Override
    public void showMessage(String message) {
        // An order_del message opens the delete confirmation, and the deletion itself waits for
        // the user.
        if (message.equals("order_del")) {
            show_del();
        } else {
            // Any other message opens the editor in 修改 mode, passing the bill kind as text and the
            // shown amounts with ¥ removed, so ¥12.50 becomes 12.50. A hidden row has empty text
            // and passes an empty string.
            Intent intent = new Intent(this, ReduceAddActivity.class);
            intent.putExtra("type", "修改");
            intent.putExtra("text", mType);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra("wx_price", mTvWxPrcie.getText().toString().replace("¥", ""));
            intent.putExtra("al_price", mTvAlPrcie.getText().toString().replace("¥", ""));
            intent.putExtra("bank_price", mTvBankPrcie.getText().toString().replace("¥", ""));
            intent.putExtra("bash_price", mTvBashPrcie.getText().toString().replace("¥", ""));
            intent.putExtra("other_price", tv_other_prcie.getText().toString().replace("¥", ""));
            intent.putExtra("time", mTvRefundTime.getText().toString());
            intent.putExtra("node", mTvNode.getText().toString());
            ArmsUtils.startActivity(intent);
        }
    }

    @Override
    public void loadReduceData(ReduceBean reduceBean) {
        mBeanId = reduceBean.getId();
        // Sales bills show the customer name and audit time; other bills show the supplier name
        // and create time.
        if (mType.equals("销售")) {
            mTvName.setText("客户姓名: " + reduceBean.getCustomerName());
            mTvTime.setText("操作时间: " + reduceBean.getAuditTime());
        } else {
            mTvName.setText("供应商姓名: " + reduceBean.getSuppliersName());
            mTvTime.setText("操作时间: " + reduceBean.getCreateTime());
        }
        mTvRefundTime.setText(reduceBean.getMoneyDate());
        // Each amount must be non-null. An empty amount clears and hides its row.
        String wxPay = reduceBean.getWxPay();
        if (!wxPay.isEmpty()) {
            mTvWxPrcie.setText("¥" + wxPay);
            mTvWxPrcie.setVisibility(View.VISIBLE);
            mTvWx.setVisibility(View.VISIBLE);
        } else {
            mTvWxPrcie.setText("");
            mTvWxPrcie.setVisibility(View.GONE);
            mTvWx.setVisibility(View.GONE);
        }
        String aliPay = reduceBean.getAliPay();
        if (!aliPay.isEmpty()) {
            mTvAlPrcie.setText("¥" + aliPay);
            mTvAlPrcie.setVisibility(View.VISIBLE);
            mTvAl.setVisibility(View.VISIBLE);
        } else {
            mTvAlPrcie.setText("");
            mTvAlPrcie.setVisibility(View.GONE);
            mTvAl.setVisibility(View.GONE);
        }
        String bankPay = reduceBean.getBankPay();
        if (!bankPay.isEmpty()) {
            mTvBankPrcie.setText("¥" + bankPay);
            mTvBankPrcie.setVisibility(View.VISIBLE);
            mTvBank.setVisibility(View.VISIBLE);
        } else {
            mTvBankPrcie.setText("");
            mTvBankPrcie.setVisibility(View.GONE);
            mTvBank.setVisibility(View.GONE);
        }
        String cashPay = reduceBean.getCashPay();
        if (!cashPay.isEmpty()) {
            mTvBashPrcie.setText("¥" + cashPay);
            mTvBashPrcie.setVisibility(View.VISIBLE);
            mTvBash.setVisibility(View.VISIBLE);
        } else {
            mTvBashPrcie.setText("");
            mTvBashPrcie.setVisibility(View.GONE);
            mTvBash.setVisibility(View.GONE);
        }
        String other_pay = reduceBean.getOtherPay();
        if (!other_pay.isEmpty()) {
            tv_other_prcie.setText("¥" + other_pay);
            tv_other_prcie.setVisibility(View.VISIBLE);
            tv_other.setVisibility(View.VISIBLE);
        } else {
            tv_other_prcie.setText("");
            tv_other_prcie.setVisibility(View.GONE);
            tv_other.setVisibility(View.GONE);
        }
        // An empty remark shows 无 instead of a blank line.
        mTvNode.setText(reduceBean.getBillRemark().isEmpty() ? "无" : reduceBean.getBillRemark());
    }

    @OnClick({R.id.ll_operating, R.id.llt_show_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llt_show_del:
                // Only asks the presenter whether the bill may be deleted. mBeanId + "" turns the
                // id into a string, so 57 becomes "57".
                mPresenter.order_is_del(mBeanId + "", order_type);
                break;
            case R.id.ll_operating:
                // Opens the log screen for the id extra, titled with the bill kind followed by
                // 退款单.
                OperatingActivity.open(this, mType + "退款单", getIntent().getStringExtra("id"));
                break;
        }
    }

    // 确认弹窗
    private void show_del() {
        // Asks for confirmation because the accounts will change. Tapping outside or pressing back
        // closes the dialog without any request.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("账目信息会发生变化，确定要删除吗?")
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Sends the real delete with the same id string and order_type as the
                        // check, then closes the dialog.
                        mPresenter.order_del(mBeanId + "", order_type);
                        dialog.dismiss();
                    }
                })
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .show();
    }
}
