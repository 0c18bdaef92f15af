/*
 * A form for entering money received or paid. Subclasses supply salesType, loadBill and save.
 * Linked bills are not held in memory: they live in the LitePal SalesAddBean table, which is how
 * SalesPayActivity and this screen share the selection. The table is cleared when a new bill
 * starts and again in killMyself. Any edit to a channel amount or the discount recomputes the
 * totals. A tap on a channel fills it with the whole amount due. submit checks the amounts before
 * it calls save.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.PayMentBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.ui.adapter.SalesPay2Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.litepal.LitePal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The money entry screen shared by SalesWaitPayActivity (a receipt from the current client,
 * "sales_id") and PayMentActivity (a payment to the current supplier): the date, the remark, the
 * linked unpaid bills (LitePal SalesAddBean rows, picked in SalesPayActivity), the discount and the
 * amounts per channel. Extra "id" empty makes a new bill; else that bill is edited, starting from
 * its stored amounts and "price" (its amount). With linked bills, the amounts must add up to their
 * unpaid total less the discount.
 */
public abstract class BaseWaitPayActivity<P extends IPresenter> extends BaseActivity<P> {
    /**
     * None of these view fields is bound in this class; they must be filled before initData uses
     * them.
     */
    QMUITopBar mTopbar;
    TextView mtv_total_price;
    TextView mtv_price1;
    TextView mtv_price2;
    RecyclerView mRv;
    EditText mEtWx;
    EditText mEtAl;
    EditText mEtBank;
    EditText mEtCash;
    EditText mEtOther;
    TextView mTvTime;
    EditText mEtNode;
    EditText mEtChange;
    TextView tv_ck_add_pay;
    LinearLayout llt_show;

    /**
     * The bill being edited, or "" for a new one.
     */
    String mId;
    private SalesPay2Adapter mAdapter;
    /**
     * The five channel inputs in a fixed order; paid() sums them and the discount field is not
     * among them.
     */
    private List<EditText> mEditTexts;

    /**
     * 1 for a receipt (sales bills are linked), 2 for a payment (purchase bills).
     */
    abstract int salesType();

    /**
     * Called from initData only when mId is non-empty; loadDetails is the public method that fills
     * the form from a stored bill.
     */
    abstract void loadBill(String id);

    /**
     * Amounts arrive as strings: amountReal and preferential through RxStTool.Twoplaces, the
     * channels as Java's double text, e.g. "12.5" or "0.0".
     */
    abstract void save(String id, String customerSuppliersId, String moneyDate, String billRemark, String billIds,
                       String billNos, String amountReal, String preferential, String wxPay, String aliPay,
                       String bankPay, String cashPay, String otherPay);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sales_wait_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra becomes "", so the single isEmpty check below covers both a new and an
        // absent id.
        mId = getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id");
        // The title joins the stored "sales_name" with the screen's type.
        initTopBar(mTopbar, RxSPTool.getString(this, "sales_name") + "-" + (salesType() == 1 ? "收款" : "付款"));
        mEditTexts = new ArrayList<>();
        mEditTexts.add(mEtWx);
        mEditTexts.add(mEtAl);
        mEditTexts.add(mEtBank);
        mEditTexts.add(mEtCash);
        mEditTexts.add(mEtOther);
        Calendar c = Calendar.getInstance();
        // The month is Calendar's zero-based value, the same form DatePickerDialog hands to the
        // callback at the date picker.
        mTvTime.setText(getTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        mAdapter = new SalesPay2Adapter(R.layout.item_sales_pay2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        // 取消关联 drops the bill from the stored selection.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Deletes the tapped bill's row by sales_id and then redraws the list and the totals
            // from the table.
            LitePal.deleteAll(SalesAddBean.class, "sales_id = ?", "" + mAdapter.getData().get(position).getSales_id());
            showLinkedBills();
        });
        // One watcher serves all five channels and the discount, so any text change reruns
        // showPaid.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showPaid();
            }
        };
        for (EditText editText : mEditTexts) {
            editText.addTextChangedListener(watcher);
        }
        mEtChange.addTextChangedListener(watcher);
        if (TextUtils.isEmpty(mId)) {
            // A new bill starts with no linked bills.
            LitePal.deleteAll(SalesAddBean.class);
        } else {
            loadBill(mId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The linked bills may have changed in SalesPayActivity.
        showLinkedBills();
    }

    /**
     * Fills the form from the stored bill being edited.
     */
    public void loadDetails(PayMentBean bean) {
        // Channel amounts and the discount pass through amount() to drop the currency sign and
        // blank out zeros.
        mTvTime.setText(bean.getMoneyDate());
        mEtNode.setText(bean.getBillRemark());
        mEtChange.setText(amount(bean.getPreferential()));
        mEtWx.setText(amount(bean.getWxPay()));
        mEtAl.setText(amount(bean.getAliPay()));
        mEtBank.setText(amount(bean.getBankPay()));
        mEtCash.setText(amount(bean.getCashPay()));
        mEtOther.setText(amount(bean.getOtherPay()));
    }

    /**
     * "¥0.00" and "" give an empty field, "¥12.50" gives "12.50".
     */
    private String amount(String money) {
        String value = money == null ? "" : money.replace("¥", "");
        // After the sign is removed the text must be numeric, because parseDouble throws
        // otherwise.
        return value.isEmpty() || Double.parseDouble(value) == 0 ? "" : value;
    }

    private void showLinkedBills() {
        List<SalesAddBean> all = LitePal.findAll(SalesAddBean.class);
        mAdapter.setNewData(all);
        // The linked-bills section is hidden while the table is empty.
        llt_show.setVisibility(all.isEmpty() ? View.GONE : View.VISIBLE);
        showPaid();
    }

    private double unOverTotal() {
        double total = 0d;
        for (SalesAddBean bean : LitePal.findAll(SalesAddBean.class)) {
            // Each getUnOverMoney must parse as a number; the sum is redone from the table on
            // every call.
            total += Double.parseDouble(bean.getUnOverMoney());
        }
        return total;
    }

    private static double value(EditText editText) {
        String s = editText.getText().toString().trim();
        // An empty field or a lone "." count as 0, and ".5" is read as 0.5.
        return TextUtils.isEmpty(s) || s.equals(".") ? 0d : Double.parseDouble(s.startsWith(".") ? "0" + s : s);
    }

    private double paid() {
        double paid = 0d;
        for (EditText editText : mEditTexts) {
            paid += value(editText);
        }
        return paid;
    }

    /**
     * The total of the linked bills, the amount paid and what stays owed (or the balance).
     */
    private void showPaid() {
        // Example: linked 300, discount 20, so due is 280. Paid 300 shows a balance of 20; paid
        // 250 shows 30 still owed. With no linked bills, due is just minus the discount.
        double due = unOverTotal() - value(mEtChange);
        double paid = paid();
        mtv_total_price.setText("¥" + RxStTool.Twoplaces(unOverTotal()));
        mtv_price1.setText((salesType() == 1 ? "已收:¥" : "已付:¥") + RxStTool.Twoplaces(paid));
        mtv_price2.setText((paid > due ? "本单结余:¥" : "本单欠款:¥") + RxStTool.Twoplaces(Math.abs(due - paid)));
    }

    /**
     * Puts the whole amount due into the tapped channel and empties the others.
     */
    private void payAllBy(EditText target) {
        // Without linked bills the amount due is the extra "price", or 0 if it is absent. Example:
        // linked 500 and discount 50 put 450 in the tapped field. If due is 0 or less, every
        // channel is cleared.
        double due = !LitePal.findAll(SalesAddBean.class).isEmpty()
                ? unOverTotal() - value(mEtChange)
                : getIntent().getDoubleExtra("price", 0d);
        for (EditText editText : mEditTexts) {
            editText.setText(editText == target && due > 0 ? RxStTool.Twoplaces(due) : "");
        }
    }

    public void onViewClicked(View view) {
        // The keyboard is hidden before any action, including those that open another screen.
        ShowKeyUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.tv_time:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, (picker, year, month, day) -> mTvTime.setText(getTime(year, month, day)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_ck_add_pay:
                // Picks unpaid bills of the current client or supplier; the stored picks stay selected.
                Intent intent = new Intent(this, SalesPayActivity.class);
                intent.putExtra("salesType", salesType());
                // Sends the stored picks so they stay selected in SalesPayActivity.
                intent.putExtra("list", (Serializable) LitePal.findAll(SalesAddBean.class));
                ArmsUtils.startActivity(intent);
                break;
            case R.id.iv_img:
                // Shows or hides the list of linked bills without changing them.
                mRv.setVisibility(mRv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_item1:
                payAllBy(mEtWx);
                break;
            case R.id.ll_item2:
                payAllBy(mEtAl);
                break;
            case R.id.ll_item3:
                payAllBy(mEtBank);
                break;
            case R.id.ll_item4:
                payAllBy(mEtCash);
                break;
            case R.id.ll_item5:
                payAllBy(mEtOther);
                break;
            case R.id.tv_save:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        for (EditText editText : mEditTexts) {
            // A trailing dot, e.g. "12.", is refused before any sum is made; the first such field
            // stops the save.
            if (editText.getText().toString().trim().endsWith(".")) {
                ToastTip.show(this, "请输入正确金额");
                return;
            }
        }
        if (mEtChange.getText().toString().trim().endsWith(".")) {
            ToastTip.show(this, "请输入正确金额");
            return;
        }
        double paid = paid();
        // A zero total is refused even when a discount was entered.
        if (paid <= 0) {
            ToastTip.show(this, salesType() == 1 ? "请输入收款金额" : "请输入付款金额");
            return;
        }
        List<SalesAddBean> linked = LitePal.findAll(SalesAddBean.class);
        // The 0.001 tolerance absorbs the rounding of summed doubles. Example: bills of 100.10 and
        // 200.20 less a 0.30 discount need 300 paid. The check applies only when bills are linked.
        if (!linked.isEmpty() && Math.abs(unOverTotal() - value(mEtChange) - paid) > 0.001) {
            ToastTip.show(this, salesType() == 1 ? "收款金额与关联订单不一致" : "付款金额与关联订单不一致");
            return;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder nos = new StringBuilder();
        for (SalesAddBean bean : linked) {
            // Ids and bill numbers are joined with commas in the table's order, with no trailing
            // comma; both are "" when nothing is linked.
            ids.append(ids.length() == 0 ? "" : ",").append(bean.getSales_id());
            nos.append(nos.length() == 0 ? "" : ",").append(bean.getBillNo());
        }
        // The stored "sales_id" is sent as the client or supplier id for both salesType values.
        save(mId, RxSPTool.getString(this, "sales_id"), mTvTime.getText().toString(), mEtNode.getText().toString(),
                ids.toString(), nos.toString(), RxStTool.Twoplaces(paid), RxStTool.Twoplaces(value(mEtChange)),
                "" + value(mEtWx), "" + value(mEtAl), "" + value(mEtBank), "" + value(mEtCash), "" + value(mEtOther));
    }

    /**
     * Both loading hooks do nothing here.
     */
    public void showLoading() {

    }

    public void hideLoading() {

    }

    public void showMessage(String message) {
        ToastTip.show(this, message);
    }

    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    public void killMyself() {
        // The stored picks are cleared before finishing, so they do not carry over to the next
        // visit.
        LitePal.deleteAll(SalesAddBean.class);
        finish();
    }
}
