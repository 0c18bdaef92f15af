/*
 * Edits a refund from five pay fields, a date and a remark, and shows their sum as 合计. initData
 * picks purchase or sales, sets today's date, and for an edit prefills the fields from intent
 * extras. The save click checks each field's form and that the total is above zero. It then sends
 * the purchase flag, the stored sales_id, the bill id, the date, the remark, the two-place total
 * and the five amounts to saveRefundmentBill. Presenter replies arrive through showMessage and
 * killMyself.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Calendar;

/**
 * 退款: a money refund to the current client ("text" 销售) or from the current supplier (采购;
 * without "text" the stored "category" decides). "type" 新增 makes a new refund, 修改 edits refund
 * "id", starting from the amounts, date and remark ReduceDetailsActivity passes.
 */
public class ReduceAddActivity extends BaseActivity<ReducePresenter> implements ReduceContract.View, View.OnClickListener {
    private TextView mTvTime;
    private TextView mTvPrice;
    private EditText mEtNode;
    private EditText[] mEtPays;
    /**
     * Picks the title suffix and is the first argument of saveRefundmentBill.
     */
    private boolean mPurchase;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReduceComponent
                .builder()
                .appComponent(appComponent)
                .reduceModule(new ReduceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reduce_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String text = getIntent().getStringExtra("text");
        // A non-empty "text" decides alone, and only the exact value "采购" means purchase. An empty
        // one falls back to checking whether the stored category contains "采购".
        mPurchase = TextUtils.isEmpty(text) ? RxSPTool.getString(this, "category").contains("采购") : text.equals("采购");
        initTopBar(findViewById(R.id.topbar), RxSPTool.getString(this, "sales_name") + "-" + (mPurchase ? "采购退款" : "销售退款"));
        mTvTime = findViewById(R.id.tv_time);
        mTvPrice = findViewById(R.id.tv_price);
        mEtNode = findViewById(R.id.et_node);
        // Order matters: index i here matches keys[i] in the edit prefill and pays[i] in the save
        // call.
        mEtPays = new EditText[]{findViewById(R.id.et_wx), findViewById(R.id.et_al), findViewById(R.id.et_bank),
                findViewById(R.id.et_cash), findViewById(R.id.et_other)};
        mTvTime.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        Calendar c = Calendar.getInstance();
        // getTime receives the zero-based Calendar month, the same form DatePickerDialog passes
        // back below.
        mTvTime.setText(getTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        if ("修改".equals(getIntent().getStringExtra("type"))) {
            // Key order follows mEtPays, so the fourth key fills the et_cash field.
            String[] keys = {"wx_price", "al_price", "bank_price", "bash_price", "other_price"};
            for (int i = 0; i < keys.length; i++) {
                String price = getIntent().getStringExtra(keys[i]);
                // Missing or zero amounts become empty fields, which total() reads as 0. An extra
                // that is not a number throws NumberFormatException here.
                mEtPays[i].setText(TextUtils.isEmpty(price) || Double.parseDouble(price) == 0 ? "" : price);
            }
            // For an edit, the passed date replaces today's.
            mTvTime.setText(getIntent().getStringExtra("time"));
            String node = getIntent().getStringExtra("node");
            // A remark of "无" is treated as no remark.
            mEtNode.setText("无".equals(node) ? "" : node);
        }
        mTvPrice.setText("合计:¥" + RxStTool.Twoplaces(total()));
    }

    /**
     * Adds up the five fields, counting blank ones as 0. For example, "10.5" and "20" with three
     * blanks give 30.5. Text that Double.parseDouble rejects, such as a lone "-", throws.
     */
    private double total() {
        double total = 0d;
        for (EditText editText : mEtPays) {
            String s = editText.getText().toString().trim();
            total += TextUtils.isEmpty(s) ? 0d : Double.parseDouble(s);
        }
        return total;
    }

    @Override
    public void onClick(View v) {
        // Runs for both the date tap and the save tap.
        ShowKeyUtil.hideKeyboard(this);
        if (v.getId() == R.id.tv_time) {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) -> mTvTime.setText(getTime(year, month, day)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            return;
        }
        for (EditText editText : mEtPays) {
            String s = editText.getText().toString().trim();
            // Double.parseDouble accepts ".5" and "5.", so these forms are refused here rather
            // than by parsing.
            if (s.startsWith(".") || s.endsWith(".")) {
                ToastTip.show(this, "请输入正确金额");
                return;
            }
        }
        double total = total();
        // The shown total is refreshed even when the save is then refused.
        mTvPrice.setText("合计:¥" + RxStTool.Twoplaces(total));
        // All blank fields give 0, which is refused.
        if (total <= 0) {
            ToastTip.show(this, "请输入退款金额");
            return;
        }
        String[] pays = new String[mEtPays.length];
        for (int i = 0; i < mEtPays.length; i++) {
            String s = mEtPays[i].getText().toString().trim();
            // Blank fields are sent as "0". Filled ones are sent as typed, while only the total
            // goes through Twoplaces.
            pays[i] = TextUtils.isEmpty(s) ? "0" : s;
        }
        // A new refund is saved with an empty id.
        String id = "修改".equals(getIntent().getStringExtra("type")) ? getIntent().getStringExtra("id") : "";
        mPresenter.saveRefundmentBill(mPurchase, id, RxSPTool.getString(this, "sales_id"), mTvTime.getText().toString(),
                mEtNode.getText().toString(), RxStTool.Twoplaces(total), pays[0], pays[1], pays[2], pays[3], pays[4]);
    }

    /**
     * The refund screen shows no loaded refund data, so this hook does nothing.
     */
    @Override
    public void loadReduceData(ReduceBean data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages are shown only as a toast.
        ToastTip.show(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // The presenter closes the screen through this call.
        finish();
    }
}
