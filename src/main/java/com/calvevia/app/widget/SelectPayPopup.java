/*
 * Shows a popup that slides in from the bottom, where the user enters a discount and splits the
 * payment across five amount fields, then passes the figures back through OnListener. The type
 * string given to the constructor sets the titles. For "退货" it also hides llt_show and tv_ck_other
 * and adds a limit on the refund sum. Text watchers keep price1 to price5 in step with the fields.
 * The "¥"-prefixed text of mTv_actual holds the shared actual amount, which setPrice, setPrice1,
 * setPrice2 and the confirm handler all parse back. On confirm, any SalesAddBean rows stored
 * through LitePal, added to the actual amount, must match the paid sum before the listener is
 * called.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.ui.adapter.SalesPay2Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

//收付款信息填写的弹出框
public class SelectPayPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Lists the stored SalesAddBean rows loaded by setData.
     */
    private RecyclerView mRv;
    private TextView mTv_total;
    private TextView mTv_actual;
    private TextView mTv_received;
    private TextView mTv_arrears;

    private EditText mEt_favorable;
    private EditText mEt_wx, mEt_al, mEt_bank, mEt_cash, mEt_other;
    /**
     * Parsed amounts of the wx, al, bank, cash and other fields, in that order; an empty field
     * counts as 0.
     */
    private double price1 = 0d, price2 = 0d, price3 = 0d, price4 = 0d, price5 = 0d;


    /**
     * Each flag is set true when its field gains focus and is reset only by setPrice1 or
     * setPrice2; while it is set, that field's watcher calls setPrice2.
     */
    private boolean wx_OnFocus = false;
    private boolean al_OnFocus = false;
    private boolean bank_OnFocus = false;
    private boolean cash_OnFocus = false;
    private boolean other_OnFocus = false;

    /**
     * May stay null; both places that use it check first.
     */
    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * The no-argument form fires from tv_ck_other; the seven-argument form fires on confirm with
     * the actual amount, the discount text and the five amounts.
     */
    public interface OnListener {
        void onItemClick();

        void onItemClick(String total, String actual, String price1, String price2, String price3, String price4, String price5);
    }

    /**
     * Parsed with Double.valueOf on every discount change, so it must hold a numeric string.
     */
    private String mTotal;  //合计
    private String mActual;//优惠金额
    private String mPaytype;

    /**
     * The fields are assigned before initView because initView reads mPaytype and mTotal; type
     * must be non-null since equals is called on it.
     */
    public SelectPayPopup(Context context, String total, String actual, String type) {
        super(context);
        mTotal = total;
        mActual = actual;
        mPaytype = type;
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_pay);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM))
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Dismissal scales the content from the top toward the bottom, while showing slides it up
        // from the bottom.
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig().from(Direction.TOP).to(Direction.BOTTOM))
                .toDismiss();
    }

    /**
     * Binds the clickable rows and buttons to onClick, sets titles by type, and wires the watchers
     * and focus listeners of the six edit fields.
     */
    private void initView() {
        findViewById(R.id.ll_ck).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ck_other).setOnClickListener(this);
        findViewById(R.id.tv_ck_payment).setOnClickListener(this);
        findViewById(R.id.ll_item1).setOnClickListener(this);
        findViewById(R.id.ll_item2).setOnClickListener(this);
        findViewById(R.id.ll_item3).setOnClickListener(this);
        findViewById(R.id.ll_item4).setOnClickListener(this);
        findViewById(R.id.ll_item5).setOnClickListener(this);
        mTv_total = findViewById(R.id.tv_total);
        //文本赋值
        TextView tv_title1 = findViewById(R.id.tv_title1);
        TextView tv_title2 = findViewById(R.id.tv_title2);
        TextView tv_title3 = findViewById(R.id.tv_title3);
        TextView tv_ck_payment = findViewById(R.id.tv_ck_payment);
        LinearLayout llt_show = findViewById(R.id.llt_show);
        TextView tv_ck_other = findViewById(R.id.tv_ck_other);

        // The three type checks are independent; a type matching none of them keeps the layout's
        // own titles.
        if (mPaytype.equals("销售")) {
            tv_title1.setText("填写收款信息");
            tv_title2.setText("实际应收");
            tv_title3.setText("已收:");
        }
        if (mPaytype.equals("采购")) {
            tv_title1.setText("填写付款信息");
            tv_title2.setText("实际应付");
            tv_title3.setText("已付:");
        }
        if (mPaytype.equals("退货")) {
            //隐藏关联账单
            llt_show.setVisibility(View.GONE);
            tv_title1.setText("填写退款信息");
            tv_title2.setText("实际应退");
            tv_title3.setText("已退:");
            tv_ck_other.setVisibility(View.GONE);

        }
        tv_ck_payment.setText("确认");

        mEt_favorable = findViewById(R.id.et_favorable);
        mTv_actual = findViewById(R.id.tv_actual);
        mEt_wx = findViewById(R.id.et_wx);
        mEt_al = findViewById(R.id.et_al);
        mEt_bank = findViewById(R.id.et_bank);
        mEt_cash = findViewById(R.id.et_cash);
        mEt_other = findViewById(R.id.et_other);

        mTv_received = findViewById(R.id.tv_received);
        mTv_arrears = findViewById(R.id.tv_arrears);
        mRv = findViewById(R.id.rv);
        mTv_total.setText("¥" + mTotal);
        // Both labels start at the full total, even though the discount field is prefilled with
        // mActual just below.
        mTv_actual.setText("¥" + mTotal);
        // The discount text is set before its watcher is attached, so this value does not
        // recompute the actual amount; mEditTexts is also still null at this point.
        mEt_favorable.setText(mActual);

        //优惠金额
        mEt_favorable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty discount resets the actual amount to the total. Example: with total
                // "100", typing ".5" shows 100 - 0.5 = 99.5, formatted by Twoplaces.
                if (!TextUtils.isEmpty(s.toString())) {
                    //当开始的字符串第一位是.时
                    if (s.toString().substring(0, 1).equals(".")) {
                        //设置实际收款 等于总金额- 优惠金额  保留2位小数
                        mTv_actual.setText("¥" + RxStTool.Twoplaces(Double.valueOf(mTotal) - Double.valueOf("0" + s.toString())));
                        // Rewriting the field fires this watcher again with "0.5", which now takes
                        // the else branch; the selection at the old length + 1 is the end of the
                        // longer text.
                        mEt_favorable.setText("0" + s.toString());
                        mEt_favorable.setSelection(s.toString().length() + 1);
                    } else {
                        //设置实际收款 等于总金额- 优惠金额  保留2位小数
                        mTv_actual.setText("¥" + RxStTool.Twoplaces(Double.valueOf(mTotal) - Double.valueOf(s.toString())));
                    }
                } else {
                    mTv_actual.setText("¥" + RxStTool.Twoplaces(Double.valueOf(mTotal)));
                }
                // Any discount change empties all five amount fields; each setText fires that
                // field's watcher, which zeroes its price and calls setPrice again.
                setPrice();
                for (EditText editText : mEditTexts) {
                    editText.setText("");
                    editText.clearFocus();
                }
            }
        });
        //微信
        mEt_wx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading "." is handled as in the discount field: ".5" gives price1 = 0.5, and
                // the field is rewritten to "0.5", which re-enters this watcher.
                if (TextUtils.isEmpty(s.toString())) {
                    //设置默认值0
                    price1 = 0d;
                } else {
                    if (s.toString().substring(0, 1).equals(".")) {

                        price1 = Double.parseDouble("0" + s.toString());
                        mEt_wx.setText("0" + s.toString());
                        mEt_wx.setSelection(s.toString().length() + 1);
                    } else {
                        price1 = Double.parseDouble(s.toString());
                    }
                }
                // The summary is refreshed first. setPrice2 then runs only while the wx flag is
                // set, so typing into a focused field clears any other field still holding the
                // full actual amount.
                setPrice();
                if (wx_OnFocus) {
                    setPrice2(mEt_wx);
                }
            }
        });

        //支付宝
        mEt_al.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    price2 = 0d;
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
                if (al_OnFocus) {
                    setPrice2(mEt_al);
                }
            }
        });
        //银行
        mEt_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    price3 = 0d;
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
                if (bank_OnFocus) {
                    setPrice2(mEt_bank);
                }
            }
        });
        //现金
        mEt_cash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    price4 = 0d;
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
                if (cash_OnFocus) {
                    setPrice2(mEt_cash);
                }
            }
        });
        //其他
        mEt_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    price5 = 0d;
                } else {
                    if (s.toString().substring(0, 1).equals(".")) {
                        price5 = Double.parseDouble("0" + s.toString());
                        mEt_other.setText("0" + s.toString());
                        mEt_other.setSelection(s.toString().length() + 1);
                    } else {
                        price5 = Double.parseDouble(s.toString());
                    }
                }
                setPrice();
                if (other_OnFocus) {
                    setPrice2(mEt_other);
                }
            }
        });

        // The focus listeners only ever set their flags true; losing focus leaves a flag set until
        // setPrice1 or setPrice2 resets it.
        mEt_wx.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                wx_OnFocus = hasFocus;
            }
        });
        mEt_al.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                al_OnFocus = hasFocus;
            }
        });
        mEt_bank.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                bank_OnFocus = hasFocus;
            }
        });
        mEt_cash.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                cash_OnFocus = hasFocus;
            }
        });
        mEt_other.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                other_OnFocus = hasFocus;
            }
        });

        //初始化增加五个edittext
        mEditTexts = new ArrayList<>();
        // The order matches price1 to price5; the discount watcher, setPrice1 and setPrice2 all
        // iterate this list.
        mEditTexts.add(mEt_wx);
        mEditTexts.add(mEt_al);
        mEditTexts.add(mEt_bank);
        mEditTexts.add(mEt_cash);
        mEditTexts.add(mEt_other);

    }

    /**
     * Null until the end of initView fills it with the five amount fields.
     */
    private List<EditText> mEditTexts;

    /**
     * Received is the sum of the five amounts. If the sum exceeds the actual amount, the difference
     * from the actual amount is shown as a balance with its minus sign removed. Otherwise it is shown as
     * arrears. Example: actual 100 and paid 120 give "本单结余:¥20.00". Paid 70 gives "本单欠款:¥30.00".
     */
    private void setPrice() {
        // The actual amount is read back from mTv_actual, so that label must hold "¥" followed by
        // a parseable number.
        mTv_received.setText("¥" + RxStTool.Twoplaces((price1 + price2 + price3 + price4 + price5)));
        if (price1 + price2 + price3 + price4 + price5 > Double.valueOf(mTv_actual.getText().toString().replace("¥", ""))) {
            KLog.e(RxStTool.Twoplaces(Double.valueOf(mTv_actual.getText().toString().replace("¥", "")) - (price1 + price2 + price3 + price4 + price5)));
            mTv_arrears.setText("本单结余:¥" + RxStTool.Twoplaces(Double.valueOf(mTv_actual.getText().toString().replace("¥", "")) - (price1 + price2 + price3 + price4 + price5)).replace("-", ""));
        } else {
            mTv_arrears.setText("本单欠款:¥" + RxStTool.Twoplaces(Double.valueOf(mTv_actual.getText().toString().replace("¥", "")) - (price1 + price2 + price3 + price4 + price5)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A click on ll_ck is accepted but does nothing.
            case R.id.ll_ck:
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_ck_other:
                if (onListener != null) {
                    onListener.onItemClick();
                }
                break;
            case R.id.tv_ck_payment://确定

                // For "退货" the summed refund must lie between 0 and the actual amount; for
                // example, actual 50 with payments of 30 and 30 sums to 60 and stops here.
                if (mPaytype.equals("退货")) {
                    //退款金额不能超过合计
                    Double actual = Double.valueOf(mTv_actual.getText().toString().replace("¥", ""));
                    double total = (price1 + price2 + price3 + price4 + price5);
                    if (total < 0 || total > actual) {
                        ToastTip.show(getContext(), "退款金额不能超过订单金额");
                        return;
                    }
                }

                //校验金额 是否以.结尾
                if (!TextUtils.isEmpty(mEt_favorable.getText().toString().trim())) {
                    // An amount ending in "." is rejected with a toast before anything is passed
                    // on; for example, "12." fails here.
                    if (mEt_favorable.getText().toString().trim().substring(mEt_favorable.getText().toString().trim().length() - 1).equals(".")) {
                        Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The same trailing-dot check runs for each amount field in list order, and the
                // first one that fails returns.
                if (!TextUtils.isEmpty(mEt_wx.getText().toString().trim())) {
                    if (mEt_wx.getText().toString().trim().substring(mEt_wx.getText().toString().trim().length() - 1).equals(".")) {
                        Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!TextUtils.isEmpty(mEt_al.getText().toString().trim())) {
                    if (mEt_al.getText().toString().trim().substring(mEt_al.getText().toString().trim().length() - 1).equals(".")) {
                        Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!TextUtils.isEmpty(mEt_bank.getText().toString().trim())) {
                    if (mEt_bank.getText().toString().trim().substring(mEt_bank.getText().toString().trim().length() - 1).equals(".")) {
                        Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!TextUtils.isEmpty(mEt_cash.getText().toString().trim())) {
                    if (mEt_cash.getText().toString().trim().substring(mEt_cash.getText().toString().trim().length() - 1).equals(".")) {
                        Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!TextUtils.isEmpty(mEt_other.getText().toString().trim())) {
                    if (mEt_other.getText().toString().trim().substring(mEt_other.getText().toString().trim().length() - 1).equals(".")) {
                        Toast.makeText(getContext(), "请输入正确金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (onListener != null) {
                    // The "0" fallbacks in the call below replace empty strings for actual and
                    // discount.
                    String actual = mTv_actual.getText().toString().replace("¥", "");

                    String favorable = mEt_favorable.getText().toString();



                    /*****校验金额*****/
                    //实际应收款加上保存的unOverMoney求和 应该等于收款合计
                    List<SalesAddBean> all = LitePal.findAll(SalesAddBean.class);
                    if (!all.isEmpty()) {
                        double total = 0.0d;
                        for (SalesAddBean bean : all) {
                            total = total + Double.parseDouble(bean.getUnOverMoney());
                        }

                        double payTotal = price1 + price2 + price3 + price4 + price5;
                        KLog.e(total);
                        KLog.e(payTotal);
                        KLog.e(Double.parseDouble(actual) + total);
                        if (!RxStTool.Twoplaces(Double.parseDouble(actual) + total).equals(RxStTool.Twoplaces(payTotal))) {
                            if (mPaytype.equals("销售")) {
                                ToastTip.show(getContext(), "收款金额与关联订单不一致");
                            }
                            if (mPaytype.equals("采购")) {
                                ToastTip.show(getContext(), "付款金额与关联订单不一致");
                            }
                            if (mPaytype.equals("退货")) {
                                ToastTip.show(getContext(), "退款金额与关联订单不一致");
                            }
                            return;
                        }
                    }

                    // The amounts go out as Java double strings such as "50.0"; an empty field
                    // yields "0.0", which setEditPrice turns back into an empty field.
                    onListener.onItemClick(actual.equals("") ? "0" : actual,
                            favorable.equals("") ? "0" : favorable,
                            "" + price1,
                            "" + price2,
                            "" + price3,
                            "" + price4,
                            "" + price5);
                }

                break;

            case R.id.ll_item1: //点击微信设置其他方式已收为空

                // Tapping a row fills its field with the whole actual amount and empties the other
                // four.
                setPrice1(mEt_wx);
                break;
            case R.id.ll_item2: //点击支付宝设置其他方式已收为空
                setPrice1(mEt_al);
                break;
            case R.id.ll_item3: //点击银行设置其他方式已收为空
                setPrice1(mEt_bank);
                break;
            case R.id.ll_item4: //点击现金设置其他方式已收为空
                setPrice1(mEt_cash);
                break;
            case R.id.ll_item5: //点击其他设置其他方式已收为空
                setPrice1(mEt_other);
                break;
            default:
        }
    }

    /**
     * Each setText fires that field's watcher, so price1 to price5 and the summary follow along.
     * The focus flags are cleared only after the loop. For example, with actual ¥99.5, tapping
     * ll_item3 leaves the bank field with Twoplaces of 99.5 and the other four fields empty.
     */
    private void setPrice1(EditText v) {

        String ys = mTv_actual.getText().toString().replace("¥", "");
        String formatCurrentPrice = RxStTool.Twoplaces(Double.valueOf(ys));
        mEt_favorable.clearFocus();
        for (EditText editText : mEditTexts) {
            editText.clearFocus();
            if (editText == v) {
                KLog.e("11111");
                KLog.e(formatCurrentPrice);
                v.setText(formatCurrentPrice);
            } else {
                editText.setText("");
            }
        }

        wx_OnFocus = false;
        al_OnFocus = false;
        bank_OnFocus = false;
        cash_OnFocus = false;
        other_OnFocus = false;
    }

    /**
     * Empties every other field whose text equals the formatted actual amount, as setPrice1 leaves
     * it. The match is on exact strings, so a hand-typed value with different digits is kept.
     */
    private void setPrice2(EditText editText) {

        String ys = mTv_actual.getText().toString().replace("¥", "");
        String formatCurrentPrice = RxStTool.Twoplaces(Double.valueOf(ys));
        for (EditText mEditText : mEditTexts) {
            if (mEditText != editText && mEditText.getText().toString().equals(formatCurrentPrice)) {
                mEditText.setText("");
            }
        }

        wx_OnFocus = false;
        al_OnFocus = false;
        bank_OnFocus = false;
        cash_OnFocus = false;
        other_OnFocus = false;
    }


    /**
     * Loads all stored SalesAddBean rows into mRv and makes the list visible when there are any. A
     * child click deletes every stored row sharing that item's sales_id, removes the adapter
     * entry, and hides the list once it is empty.
     */
    public void setData() {
        List<SalesAddBean> all = LitePal.findAll(SalesAddBean.class);
        if (!all.isEmpty()) {
            mRv.setVisibility(View.VISIBLE);
        }

        SalesPay2Adapter adapter = new SalesPay2Adapter(R.layout.item_sales_pay2, all);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                LitePal.deleteAll(SalesAddBean.class, "sales_id = ?", "" + ((SalesAddBean) adapter.getData().get(position)).getSales_id());
                adapter.remove(position);
                if (adapter.getData().isEmpty()) {
                    mRv.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Refills the five fields, turning "0.0" into an empty field so the amounts sent by
     * onItemClick round-trip; each setText fires the watchers and updates the summary.
     */
    public void setEditPrice(String wx, String al, String bank, String cash, String other) {
        mEt_wx.setText(wx.equals("0.0") ? "" : wx);
        mEt_al.setText(al.equals("0.0") ? "" : al);
        mEt_bank.setText(bank.equals("0.0") ? "" : bank);
        mEt_cash.setText(cash.equals("0.0") ? "" : cash);
        mEt_other.setText(other.equals("0.0") ? "" : other);
    }

    /**
     * Replaces the shown total and actual amount without calling setPrice. mTotal is left
     * unchanged, so the next discount edit recomputes the actual amount from the constructor's
     * total.
     */
    public void setTotalPrice(String price) {
        KLog.e(price);
        mTv_total.setText("¥" + price);
        mTv_actual.setText("¥" + price);
    }
}
