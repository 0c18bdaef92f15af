/*
 * Collects the payment for a sale. A discount taken off the total gives the actual amount, and
 * four payment fields add up to a received amount and a balance or debt line. Each field's
 * TextWatcher parses its text. The discount watcher writes the result into tv_actual, and each
 * payment watcher writes its amount into one of price1 to price4. Each watcher then calls
 * setPrice, which reads tv_actual back as text. Linked orders are stored in LitePal as
 * SalesAddBean rows. setData lists them and deletes a row when its item is clicked, and the
 * payment button checks the amounts against these rows before sending them all to the listener as
 * text.
 */
package com.calvevia.app.widget;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.ui.adapter.SalesPay3Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import java.util.List;

import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;

public class SelectPayMentPopup extends BasePopupWindow implements View.OnClickListener {
    private View popupView;
    private OnListener onListener;
    private TextView mTv_total;
    private EditText mEt_favorable;
    private TextView mTv_actual;
    private EditText mEt_wx;
    private EditText mEt_al;
    private EditText mEt_bank;
    private EditText mEt_cash;
    private TextView mTv_received;
    private TextView mTv_arrears;
    private RecyclerView mRv;
    private String mTotal;
    /**
     * mTotal must parse as a double, because every change to the discount recomputes tv_actual
     * from it. mActual is used only to prefill the discount field.
     */
    private String mActual;

    public SelectPayMentPopup(Context context, String total, String actual) {
        super(context);
        mTotal = total;
        mActual = actual;
        // initView uses popupView, which is set through onCreatePopupView while the super
        // constructor runs, so initView must come after super.
        initView();

    }

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        setPopupGravity(Gravity.BOTTOM);
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_pay2, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        popupView.setBackgroundColor(getContext().getResources().getColor(R.color.color_80));
        return popupView.findViewById(R.id.popup_anima);
    }

    private void initView() {
        // ll_ck has no case in onClick, so its clicks are taken and nothing happens. This keeps
        // taps on the content from reaching the window view, where a tap dismisses the sheet.
        popupView.findViewById(R.id.ll_ck).setOnClickListener(this);
        popupView.findViewById(R.id.iv_close).setOnClickListener(this);
        //关联单据  --- 去关联
        popupView.findViewById(R.id.tv_ck_other).setOnClickListener(this);
        //去收款 --- 下一步
        popupView.findViewById(R.id.tv_ck_payment).setOnClickListener(this);

        mTv_total = popupView.findViewById(R.id.tv_total);
        mEt_favorable = popupView.findViewById(R.id.et_favorable);
        mTv_actual = popupView.findViewById(R.id.tv_actual);
        mEt_wx = popupView.findViewById(R.id.et_wx);
        mEt_al = popupView.findViewById(R.id.et_al);
        mEt_bank = popupView.findViewById(R.id.et_bank);
        mEt_cash = popupView.findViewById(R.id.et_cash);
        mTv_received = popupView.findViewById(R.id.tv_received);
        mTv_arrears = popupView.findViewById(R.id.tv_arrears);
        mRv = popupView.findViewById(R.id.rv);

        // Both lines start at the full total. The discount field is filled before its watcher is
        // attached, so this setText does not run the watcher.
        mTv_total.setText("¥" + mTotal);
        mTv_actual.setText("¥" + mTotal);
        mEt_favorable.setText(mActual);

        // Each edit sets tv_actual to the total minus the discount, and a non-empty discount text
        // must parse as a double.
        mEt_favorable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Text that starts with a dot is read as "0" plus the text and written back to
                    // the field. For example, with a total of 100, typing ".5" makes tv_actual
                    // come from 100 − 0.5 = 99.5, and the field then shows "0.5". Writing the text
                    // back runs this watcher again, which now takes the else branch, and the
                    // cursor moves to the new end.
                    if (editable.toString().substring(0, 1).equals(".")) {
                        mTv_actual.setText("¥" + RxStTool.Twoplaces(Double.valueOf(Double.valueOf(mTotal) - Double.valueOf("0" + editable.toString()))));
                        mEt_favorable.setText("0" + editable.toString());
                        mEt_favorable.setSelection(editable.toString().length() + 1);
                    } else {
                        mTv_actual.setText("¥" + RxStTool.Twoplaces(Double.valueOf(Double.valueOf(mTotal) - Double.valueOf(editable.toString()))));
                    }
                } else {
                    // An empty discount counts as no discount, so the actual amount equals the
                    // total.
                    mTv_actual.setText("¥" + RxStTool.Twoplaces(Double.valueOf(mTotal)));
                }
                // setPrice has to run after tv_actual is updated, because it parses the text of
                // tv_actual.
                setPrice();
            }
        });

        mEt_wx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0, and any other text must parse as a double. A leading
                // dot gets the same rewrite as the discount field: ".3" becomes 0.3 and the field
                // shows "0.3".
                if (TextUtils.isEmpty(s.toString())) {
                    price1 = 0;
                } else {
                    if (s.toString().substring(0, 1).equals(".")) {
                        price1 = Double.parseDouble("0" + s.toString());
                        mEt_wx.setText("0" + s.toString());
                        mEt_wx.setSelection(s.toString().length() + 1);
                    } else {
                        price1 = Double.parseDouble(s.toString());
                    }
                }
                setPrice();
            }
        });

        // The al, bank and cash watchers below repeat the wx logic for price2, price3 and price4.
        mEt_al.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    price2 = 0;
                } else {
                    if (s.toString().substring(0, 1).equals(".")) {
                        price2 = Double.parseDouble("0" + s.toString());
                        mEt_al.setText("0" + s.toString());
                        mEt_al.setSelection(s.toString().length() + 1);
                    } else {
                        price2 = Double.parseDouble(s.toString());
                    }
                }
                setPrice();
            }
        });

        mEt_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    price3 = 0;
                } else {
                    if (s.toString().substring(0, 1).equals(".")) {
                        price3 = Double.parseDouble("0" + s.toString());
                        mEt_bank.setText("0" + s.toString());
                        mEt_bank.setSelection(s.toString().length() + 1);
                    } else {
                        price3 = Double.parseDouble(s.toString());
                    }
                }
                setPrice();
            }
        });

        mEt_cash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    price4 = 0;
                } else {
                    if (s.toString().substring(0, 1).equals(".")) {
                        price4 = Double.parseDouble("0" + s.toString());
                        mEt_cash.setText("0" + s.toString());
                        mEt_cash.setSelection(s.toString().length() + 1);
                    } else {
                        price4 = Double.parseDouble(s.toString());
                    }
                }
                setPrice();
            }
        });

    }

    /**
     * These hold the last parsed amounts of the wx, al, bank and cash fields. setPrice reads them,
     * and onClick sends them as text, where a zero becomes "0.0".
     */
    private double price1 = 0;
    private double price2 = 0;
    private double price3 = 0;
    private double price4 = 0;

    /**
     * Received always shows the sum of the four payments. With a zero sum the balance line is left
     * as it was. The label is chosen by comparing the sum with tv_actual, and the figure is
     * always tv_actual minus the sum. tv_actual must therefore keep the form "¥<number>".
     */
    private void setPrice() {
        mTv_received.setText("已付:¥" + RxStTool.Twoplaces(Double.valueOf(price1 + price2 + price3 + price4)));
        if (price1 + price2 + price3 + price4 != 0) {
            // With an actual amount of 100, a payment of 120 is greater, so the balance label
            // shows 100 − 120 = −20 with the minus sign removed. A payment of 80 gives the debt
            // label with 20. A payment of exactly 100 is not greater, so the debt label shows 0.
            if ((price1 + price2 + price3 + price4) > Double.valueOf(mTv_actual.getText().toString().replace("¥", ""))) {

                KLog.e(RxStTool.Twoplaces(Double.valueOf(Double.valueOf(mTv_actual.getText().toString().replace("¥", "")) - (price1 + price2 + price3 + price4))));
                mTv_arrears.setText("本单结余:¥" + RxStTool.Twoplaces(Double.valueOf(Double.valueOf(mTv_actual.getText().toString().replace("¥", "")) - (price1 + price2 + price3 + price4))).replace("-", ""));
            } else {
                mTv_arrears.setText("本单欠款:¥" + RxStTool.Twoplaces(Double.valueOf(Double.valueOf(mTv_actual.getText().toString().replace("¥", "")) - (price1 + price2 + price3 + price4))));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_ck_other://关联单据
                if (onListener != null) {
                    // This callback leaves the popup open. In this switch only iv_close dismisses
                    // it.
                    onListener.onItemClick();
                }
                break;
            case R.id.tv_ck_payment://去收款
                //当字符串最后一个是.的时候
                if (!TextUtils.isEmpty(mEt_favorable.getText().toString().trim()) && mEt_favorable.getText().toString().trim().substring(mEt_favorable.getText().toString().trim().length() - 1, mEt_favorable.getText().toString().trim().length()).equals(".")) {
                    Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(mEt_wx.getText().toString().trim()) && mEt_wx.getText().toString().trim().substring(mEt_wx.getText().toString().trim().length() - 1, mEt_wx.getText().toString().trim().length()).equals(".")) {
                    Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(mEt_al.getText().toString().trim()) && mEt_al.getText().toString().trim().substring(mEt_al.getText().toString().trim().length() - 1, mEt_al.getText().toString().trim().length()).equals(".")) {
                    Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(mEt_bank.getText().toString().trim()) && mEt_bank.getText().toString().trim().substring(mEt_bank.getText().toString().trim().length() - 1, mEt_bank.getText().toString().trim().length()).equals(".")) {
                    Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(mEt_cash.getText().toString().trim()) && mEt_cash.getText().toString().trim().substring(mEt_cash.getText().toString().trim().length() - 1, mEt_cash.getText().toString().trim().length()).equals(".")) {
                    Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (onListener != null) {
                    // actual is read back from tv_actual, so it holds whatever the discount
                    // watcher last wrote there.
                    String actual = mTv_actual.getText().toString().replace("¥", "");
                    String favorable = mEt_favorable.getText().toString();

                    // 从数据库中取出关联订单的未结金额并进行比较，不相等的话提示
                    List<SalesAddBean> mSales_beans = LitePal.findAll(SalesAddBean.class);
                    // When linked orders are stored, actual plus their summed unOverMoney must
                    // equal the paid sum to two decimal places. For example, actual 80 and linked 20
                    // require payments totalling 100. With no stored rows the check is skipped.
                    // Every unOverMoney must parse as a double.
                    double unMoney = 0.00;
                    if (!mSales_beans.isEmpty()) {
                        for (SalesAddBean sales_bean_db : mSales_beans) {
                            unMoney += Double.parseDouble(sales_bean_db.getUnOverMoney());
                        }

                        double price = price1 + price2 + price3 + price4;
                        KLog.e(unMoney);
                        KLog.e(price);
                        KLog.e(Double.parseDouble(actual) + unMoney);

                        if (!RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(actual) + unMoney)).equals(RxStTool.Twoplaces(Double.valueOf(price)))) {
                            ToastTip.show(getContext(), "付款金额与关联订单不一致");
                            return;
                        }
                    }

                    // received is taken from tv_received with its prefix removed, and an empty
                    // discount is sent as "0". The prices go out as Double strings such as "0.0"
                    // or "12.5". The popup stays open after this call.
                    onListener.onItemClick(mTv_received.getText().toString().replace("已付:¥", ""), favorable.equals("") ? "0" : favorable, price1 + "", price2 + "", price3 + "", price4 + "");
                }
                break;
        }
    }

    public interface OnListener {
        void onItemClick();

        /**
         * The amounts arrive in this order: received, favorable, then the wx, al, bank and cash
         * amounts.
         */
        void onItemClick(String received, String favorable/*优惠*/,String wx,String al,String bank,String cash);
    }

    /**
     * The linked-order list appears only after this method is called, since the constructor does
     * not call it. The list is hidden when no rows are stored.
     */
    public void setData() {
        List<SalesAddBean> mSales_beans = LitePal.findAll(SalesAddBean.class);
        if (!mSales_beans.isEmpty()) {
            mRv.setVisibility(View.VISIBLE);
        } else {
            mRv.setVisibility(View.GONE);
        }
        SalesPay3Adapter adapter = new SalesPay3Adapter(R.layout.item_sales_pay2, mSales_beans);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The row is deleted from LitePal by sales_id before it leaves the adapter, so the
                // sum check in onClick no longer counts it. The list keeps its visibility even
                // once it is empty, because only setData sets the visibility.
                LitePal.deleteAll(SalesAddBean.class, "sales_id = ?", adapter.getData().get(i).getSales_id() + "");
                adapter.remove(i);
            }
        });
    }

    public void setEditPrice(String price1,String price2,String price3,String price4){
        // onClick formats a zero amount as "0.0", so a zero comes back here as an empty field.
        // Each setText runs that field's watcher, which updates price1 to price4 and the received
        // line.
        mEt_wx.setText(price1.equals("0.0") ? "" : price1);
        mEt_al.setText(price2.equals("0.0") ? "" : price2);
        mEt_bank.setText(price3.equals("0.0") ? "" : price3);
        mEt_cash.setText(price4.equals("0.0") ? "" : price4);
    }
}
