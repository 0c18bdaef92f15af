/*
 * Shows one payment bill's details and offers edit, delete and history actions; the presenter's
 * results come back through the PayMentContract.View methods. initData reads the bill id and
 * number from the intent, sets up the top bar and the linked-bill list, and decides whether the
 * edit button and the delete row are shown. onResume asks for the details again on every resume,
 * and loadDetails fills the views and records the bill id in mBeanId for later actions.
 * showMessage acts as a dispatcher: fixed strings and "--"-separated codes pick a reload, the edit
 * hand-off, the delete confirmation or a popup of linked bills. The LitePal SalesAddBean table is
 * shared state: it is cleared when the screen opens and refilled with the linked bills just before
 * the edit screen starts.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPayMentComponent;
import com.calvevia.app.di.module.PayMentModule;
import com.calvevia.app.mvp.contract.PayMentContract;
import com.calvevia.app.mvp.model.bean.PayMentBean;
import com.calvevia.app.mvp.model.bean.RelatedBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.presenter.PayMentPresenter;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.adapter.PayMentDetailsAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.RelatedPop;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PayMentDetailsActivity extends BaseActivity<PayMentPresenter> implements PayMentContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate through PayMentDetailsActivity_ViewBinding.
     */
    QMUITopBar mTopbar;
    TextView mTvGys;
    TextView mTvCzTime;
    TextView mTvFkTime;
    TextView mTvMlPrice;
    TextView mTvFkPrice;
    TextView mTvFkPriceInfo;
    RecyclerView mRv1;
    TextView mTvNode;
    LinearLayout ll_guanlian;
    LinearLayout llt_show_del;
    private String mPaymentBillNo;
    /**
     * Defaults to 0 when the intent has no "paymentBillId" extra, and it is sent to the presenter
     * as a string.
     */
    private int mPaymentBillId;
    private PayMentDetailsAdapter mAdapter;
    /**
     * The bill id from the last loadDetails call. It stays 0 until details arrive, so delete,
     * cancel or history actions taken before then send "0".
     */
    private int mBeanId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view, then injects mPresenter
        // through PayMentDetailsActivity_MembersInjector.
        DaggerPayMentComponent
                .builder()
                .appComponent(appComponent)
                .payMentModule(new PayMentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_ment_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the llt_show_del and ll_ck_list click handlers declared in the
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPaymentBillNo = getIntent().getStringExtra("paymentBillNo");
        mPaymentBillId = getIntent().getIntExtra("paymentBillId", 0);
        initTopBar(mTopbar, "付款单详情");

        // Removes any SalesAddBean rows left over from earlier screens, so an edit hand-off from
        // here holds only this bill's linked purchases.
        LitePal.deleteAll(SalesAddBean.class);

        Button addReturnGoodsButton = mTopbar.addRightTextButton("修改", R.id.topbar_right_change_button);
        addReturnGoodsButton.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        addReturnGoodsButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        addReturnGoodsButton.setTextSize(14);

        addReturnGoodsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the presenter to check the bill. The edit screen itself is opened from
                // showMessage when the message "edit" arrives.
                mPresenter.checkReceiptBillCanChange(mPaymentBillId + "");
            }
        });

        mAdapter = new PayMentDetailsAdapter(R.layout.item_pay_ment_details);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores a mode string in shared preferences before opening the purchase detail
                // for the tapped bill number with type "2".
                RxSPTool.putString(PayMentDetailsActivity.this, "text_type", "采购-多人-编辑");
                Intent intent = new Intent(PayMentDetailsActivity.this, PurchaseDetailActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                intent.putExtra("type", "2");
                ArmsUtils.startActivity(intent);

            }
        });
        // Visibility is decided in three steps, and later steps override earlier ones. First,
        // rights 2102 or ALL show the edit button. Next, canjump 1 shows it whatever the rights
        // are, and shows the delete row only with 2302 or ALL, while any other canjump hides both.
        // Last, a false "stop_status" preference hides both. Example: rights "2102" with canjump 0
        // leaves the button hidden.
        String authority = getAuthority(this);
        if (authority.contains("2102") || authority.contains("ALL")) {
            addReturnGoodsButton.setVisibility(View.VISIBLE);
        }


                if (getIntent().getIntExtra("canjump", 0) == 1) {
                    addReturnGoodsButton.setVisibility(View.VISIBLE);
                    if (authority.contains("2302") || authority.contains("ALL")) {
                        llt_show_del.setVisibility(View.VISIBLE);
                    }
                }else {
                    addReturnGoodsButton.setVisibility(View.GONE);
                    llt_show_del.setVisibility(View.GONE);

                }

        if (!RxSPTool.getBoolean(this, "stop_status")) {
            addReturnGoodsButton.setVisibility(View.GONE);
            llt_show_del.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and again whenever the screen returns to the front, so data changed
        // in the edit screen is shown again.
        mPresenter.paymentBillDetails(mPaymentBillId + "", mPaymentBillNo);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A coded message has the code before "--" and the text after it; for example
        // "1203--[\"A\",\"B\"]" gives code "1203" and a JSON array. The exact-string cases below
        // are checked before the code.
        String[] msg = message.split("--");
        KLog.e(message);
        if (message.equals("采购单")) {
            mPresenter.paymentBillDetails(mPaymentBillId + "", mPaymentBillNo);
            return;
        }
        if (message.equals("edit")) {
            LitePal.deleteAll(SalesAddBean.class);
            // Copies each linked bill into a SalesAddBean row, with both sales id and bill id set
            // to the bill's id. Money values are stored through toString and the count through
            // string concatenation.
            for (PayMentBean.RelevancePurchaseBillListBean bean : mAdapter.getData()) {
                SalesAddBean salesAddBean = new SalesAddBean();
                salesAddBean.setSales_id(bean.getBillId());
                salesAddBean.setBillId(bean.getBillId());
                salesAddBean.setBillNo(bean.getBillNo());
                salesAddBean.setUnOverMoney(bean.getUnOverMoney().toString());
                salesAddBean.setAmountReal(bean.getAmountReal().toString());
                salesAddBean.setSellOrPurchaseNum(bean.getSellOrPurchaseNum()+"");
                salesAddBean.setSellOrPurchaseMoney(bean.getSellOrPurchaseMoney().toString());
                salesAddBean.setPreferential(bean.getPreferential().toString());
                salesAddBean.save();
            }


            Intent intent = new Intent(PayMentDetailsActivity.this, PayMentActivity.class);
            intent.putExtra("id", mBeanId + "");
            // The price is read back from the displayed paid amount with "¥" removed; for example
            // "¥120.50" becomes 120.5. Any other non-numeric character makes Double.valueOf throw.
            intent.putExtra("price", Double.valueOf(mTvFkPrice.getText().toString().replaceAll("¥", "")));
            ArmsUtils.startActivity(intent);

            return;
        }

        // Code "0" opens the delete confirmation.
        if (msg[0].equals("0")) {
            show_del();
            return;
        }
        // A code containing "1203" carries a JSON array of bill numbers. Each number becomes a
        // RelatedBean that uses it for both of its values, and the list is shown in a popup that
        // back press does not close.
        if (msg[0].contains("1203")) {
            List<RelatedBean> mBeans = new ArrayList<>();
            List<String> return_bill_no = JSONArray.parseArray(msg[1], String.class);
            for (String pay_bill_no : return_bill_no) {
                RelatedBean relatedBean = new RelatedBean(pay_bill_no, pay_bill_no);
                mBeans.add(relatedBean);
            }
            RelatedPop relatedPop;
            relatedPop = new RelatedPop(this, 1203, mBeans);
            relatedPop.setBackPressEnable(false);
            relatedPop.isDel(true);
            relatedPop.showPopupWindow();
            relatedPop.setListener(new RelatedPop.OnListener() {
                @Override
                public void onItemClick(String num) {
                    // The one-argument callback cancels this bill via cancel2 with type 2. The
                    // two-argument callback opens the chosen purchase bill instead.
                    mPresenter.cancel2(mBeanId + "", 2);
                }

                @Override
                public void onItemClick(String pop_type, String num) {
                    Intent intent = new Intent(PayMentDetailsActivity.this, PurchaseDetailActivity.class);
                    intent.putExtra("id", num);
                    intent.putExtra("type", "2");
                    ArmsUtils.startActivity(intent);

                }
            });
            return;
        }
        // Any other code shows its text part as a toast.
        ToastTip.show(this, msg[1]);

    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void loadDetails(PayMentBean bean) {
        // Saved here so that edit, delete, cancel and history actions refer to the bill that was
        // actually loaded.
        mBeanId = bean.getId();
        mTvGys.setText("供应商:" + bean.getSuppliersName());
        mTvCzTime.setText("操作日期:" + bean.getCreateTime());
        mTvFkTime.setText(bean.getMoneyDate());
        mTvMlPrice.setText(bean.getPreferential());
        mTvFkPrice.setText(bean.getAmountReal());
        StringBuilder pay = new StringBuilder();
        // Each payment channel is added only when its formatted amount is not exactly "¥0.00", and
        // channels after WeChat get three leading spaces. Example: WeChat "¥50.00" and cash
        // "¥20.00" give "微信: ¥50.00   现金: ¥20.00".
        if (!bean.getWxPay().equals("¥0.00")) {
            pay.append("微信: ");
            pay.append(bean.getWxPay());
        }
        if (!bean.getAliPay().equals("¥0.00")) {
            pay.append("   支付宝: ");
            pay.append(bean.getAliPay());
        }
        if (!bean.getBankPay().equals("¥0.00")) {
            pay.append("   银行卡: ");
            pay.append(bean.getBankPay());
        }
        if (!bean.getCashPay().equals("¥0.00")) {
            pay.append("   现金: ");
            pay.append(bean.getCashPay());
        }
        if (!bean.getOtherPay().equals("¥0.00")) {
            pay.append("   其他: ");
            pay.append(bean.getOtherPay());
        }
        // When every channel is "¥0.00" the breakdown line is hidden.
        if (pay.toString().isEmpty()) {
            mTvFkPriceInfo.setVisibility(View.GONE);
        } else {
            mTvFkPriceInfo.setVisibility(View.VISIBLE);
        }
        mTvFkPriceInfo.setText(pay.toString());
        if (TextUtils.isEmpty(bean.getBillRemark())) {
            mTvNode.setText("无");
        } else {
            mTvNode.setText(bean.getBillRemark());
        }

        // With no linked bills, the section is hidden, the adapter gets an empty list and the
        // SalesAddBean table is cleared, so no stale rows reach the edit screen.
        if (!bean.getRelevancePurchaseBillList().isEmpty()) {
            ll_guanlian.setVisibility(View.VISIBLE);
            mAdapter.setNewData(bean.getRelevancePurchaseBillList());
        } else {
            mAdapter.setNewData(new ArrayList<PayMentBean.RelevancePurchaseBillListBean>());
            ll_guanlian.setVisibility(View.GONE);
            LitePal.deleteAll(SalesAddBean.class);
        }
    }

    /**
     * Only the confirm action sends order_del with this bill's id and type 7. Cancel, back or an
     * outside tap just dismiss the dialog.
     */
    private void show_del() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("账目信息会发生变化，确定要删除吗?")
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mPresenter.order_del(mBeanId + "", 7);
                        dialog.dismiss();
                    }
                }).addAction("取消", (dialog, index) -> dialog.dismiss())
                .show();
    }

    /**
     * The delete row only asks order_is_del with type 7; the confirmation dialog comes later from
     * showMessage when the reply code is "0". ll_ck_list opens OperatingActivity for this bill
     * under the label "付款单".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llt_show_del:
                mPresenter.order_is_del(mBeanId + "", 7);
                break;
            case R.id.ll_ck_list:
                OperatingActivity.open(this, "付款单", mBeanId + "");
                break;

            default:
                break;
        }
    }
}
