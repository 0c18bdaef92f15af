/*
 * Collects a new customer or supplier and submits it through the presenter. The type (1 or 2)
 * comes from the launching intent and from the two type tiles. setStatus1 turns that type into
 * which sections are shown, and the type also decides whether stored address and logistics rows
 * are sent. Level tiles and the three account rows each act as a single-choice group, and their
 * choice is kept in the int fields. The top-bar button validates with ck(), reads the LitePal
 * tables at click time, builds the JSON payloads and calls customerAndSuppliers.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerAddClientComponent;
import com.calvevia.app.di.module.AddClientModule;
import com.calvevia.app.mvp.contract.AddClientContract;
import com.calvevia.app.mvp.model.bean.AddAddressBean;
import com.calvevia.app.mvp.model.bean.LogisticsBean;
import com.calvevia.app.mvp.presenter.AddClientPresenter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The presenter is injected through setupActivityComponent, and the view fields are bound from
 * R.layout.activity_add_client.
 */
public class AddClientActivity extends BaseActivity<AddClientPresenter> implements AddClientContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.fl_ck_client)
    FrameLayout mFlCkClient;
    @BindView(R.id.fl_tv_client)
    TextView mFlTvClient;
    @BindView(R.id.fl_iv_client)
    ImageView mFlIvClient;
    @BindView(R.id.fl_ck_supplier)
    FrameLayout mFlCkSupplier;
    @BindView(R.id.fl_tv_supplier)
    TextView mFlTvSupplier;
    @BindView(R.id.fl_iv_supplier)
    ImageView mFlIvSupplier;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.fl_ck_level1)
    FrameLayout mFlCkLevel1;
    @BindView(R.id.fl_tv_level1)
    TextView mFlTvLevel1;
    @BindView(R.id.fl_iv_level1)
    ImageView mFlIvLevel1;
    @BindView(R.id.fl_ck_level2)
    FrameLayout mFlCkLevel2;
    @BindView(R.id.fl_tv_level2)
    TextView mFlTvLevel2;
    @BindView(R.id.fl_iv_level2)
    ImageView mFlIvLevel2;
    @BindView(R.id.fl_ck_level3)
    FrameLayout mFlCkLevel3;
    @BindView(R.id.fl_tv_level3)
    TextView mFlTvLevel3;
    @BindView(R.id.fl_iv_level3)
    ImageView mFlIvLevel3;
    @BindView(R.id.cb_account1)
    CheckBox mCbAccount1;
    @BindView(R.id.cb_account2)
    CheckBox mCbAccount2;
    @BindView(R.id.cb_account3)
    CheckBox mCbAccount3;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_priceNumber)
    EditText mEtPriceNumber;
    @BindView(R.id.ll_client)
    LinearLayout mLlClient;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_logistics)
    LinearLayout mLlLogistics;
    @BindView(R.id.et_logistics)
    EditText mEtLogistics;
    @BindView(R.id.llt_show)
    LinearLayout llt_show;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    /**
     * mCustomerSuppliersType is 1 for a customer and 2 for a supplier. mCustomerLevel is 0 until a
     * level tile sets it to 1, 2 or 3. mStartMoneyStatus is set to 2, 3 or 1 by account rows 1, 2
     * and 3, and back to 0 when the checked row is tapped again.
     */
    private int mCustomerSuppliersType, mCustomerLevel = 0, mStartMoneyStatus = 0;//0:未选中,1:不欠款，2:欠款，3:有余款
    /**
     * Filled in initData with the three account checkboxes, in order. Only setStatus2 reads it.
     */
    private List<CheckBox> mCheckBoxList;

    /**
     * The type goes into the "type" extra, which initData reads with a default of 1.
     */
    public static void open(Activity activity, int type) {
        Intent mIntent = new Intent(activity, AddClientActivity.class);
        mIntent.putExtra("type", type);
        activity.startActivity(mIntent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view. Injection then sets mPresenter,
        // so it must run before initData uses the presenter.
        DaggerAddClientComponent
                .builder()
                .appComponent(appComponent)
                .addClientModule(new AddClientModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_client;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "新增");
        // Shows the keyboard on the name field after a 300 ms delay.
        ShowKeyUtil.showKeyboard(mEtName, 300);
        // The price row starts hidden and only becomes visible when account row 1 or 2 is checked.
        ll_price.setVisibility(View.GONE);
        Button btn = mTopbar.addRightTextButton("完成", R.id.topbar_right_change_button);
        btn.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn.setTextSize(14);
        // Empties both tables before any submit can read them, so rows from earlier visits are
        // never sent.
        LitePal.deleteAll(LogisticsBean.class);
        LitePal.deleteAll(AddAddressBean.class);
        btn.setOnClickListener(v -> {
            // The type is read at click time, not at setup. Suppliers always send an empty address
            // array, while customers send every stored row.
            List<AddAddressBean> addressBeanList = mCustomerSuppliersType == 2 ? new ArrayList<AddAddressBean>() : LitePal.findAll(AddAddressBean.class);
            JSONArray addressArray = new JSONArray();
            for (AddAddressBean addressBean : addressBeanList) {
                JSONObject jsonObject = new JSONObject();
                // A JSONException skips only that one address; the remaining addresses are still
                // added.
                try {
                    jsonObject.put("province", addressBean.getProvince());
                    jsonObject.put("city", addressBean.getCity());
                    jsonObject.put("district", addressBean.getArea());
                    jsonObject.put("street", addressBean.getStreet());
                    jsonObject.put("detailAddress", addressBean.getLocation());
                    addressArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The address array is built before validation, but nothing is sent unless ck()
            // passes.
            if (ck()) {
                // Stays "" when there are no logistics rows. Otherwise it becomes a fastjson array
                // of names, e.g. two rows "A" and "B" give ["A","B"].
                String list = "";
                com.alibaba.fastjson.JSONArray logisticsArray = new com.alibaba.fastjson.JSONArray();
                List<LogisticsBean> logisticsBeanList = mCustomerSuppliersType == 2 ? new ArrayList<LogisticsBean>() : LitePal.findAll(LogisticsBean.class);
                if (!logisticsBeanList.isEmpty()) {
                    for (LogisticsBean logisticsBean : logisticsBeanList) {
                        logisticsArray.add(logisticsBean.getName());
                    }
                    list = logisticsArray.toString();
                }
                // The price text is passed unparsed and may be empty, e.g. when the price row was
                // never shown. The level is 0 for suppliers.
                mPresenter.customerAndSuppliers("", mEtName.getText().toString(), mEtPhone.getText().toString(), mCustomerLevel, mCustomerSuppliersType, mStartMoneyStatus, mEtPriceNumber.getText().toString(), list, mEtCompany.getText().toString(), addressArray.toString());
            }
        });
        // Read after the click listener is attached, which still works because the listener reads
        // the field only when clicked.
        mCustomerSuppliersType = getIntent().getIntExtra("type", 1);
        if (mCustomerSuppliersType == 1) {
            mLlCompany.setVisibility(View.GONE);
        } else if (mCustomerSuppliersType == 2) {
            mLlCompany.setVisibility(View.VISIBLE);
            mLlClient.setVisibility(View.GONE);
        }
        // Applies the full layout for the type. Any value other than 2 takes the customer branch.
        setStatus1();
        mCheckBoxList = new ArrayList<>();
        mCheckBoxList.add(mCbAccount1);
        mCheckBoxList.add(mCbAccount2);
        mCheckBoxList.add(mCbAccount3);
        // The llt_show section is made visible only when the authority string contains "ALL";
        // otherwise it keeps its layout default.
        if (getAuthority(this).contains("ALL")) {
            llt_show.setVisibility(View.VISIBLE);
        }
        mEtPriceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // a leading "." becomes "0."
                if (!TextUtils.isEmpty(s.toString()) && s.toString().substring(0, 1).equals(".")) {
                    // Example: typing ".5" becomes "0.5". setText fires afterTextChanged again,
                    // but the text now starts with "0", so it does not repeat.
                    mEtPriceNumber.setText("0" + s.toString());
                    // The old length plus one for the inserted "0" puts the cursor at the end:
                    // ".5" has length 2, so the cursor goes to 3.
                    mEtPriceNumber.setSelection(s.toString().length() + 1);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this, "加载中....");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // Throws if the message is null instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    /**
     * One handler serves the type tiles, the level tiles, the three account rows and the address
     * and logistics rows.
     */
    @OnClick({R.id.fl_ck_client, R.id.fl_ck_supplier, R.id.ll_ck_account1, R.id.ll_ck_account2, R.id.ll_ck_account3, R.id.fl_ck_level1, R.id.fl_ck_level2, R.id.fl_ck_level3, R.id.ll_address, R.id.ll_logistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_ck_client:
                // Switching to customer does not restore an earlier level, because setStatus1's
                // customer branch leaves mCustomerLevel untouched.
                mCustomerSuppliersType = 1;
                setStatus1();
                break;
            case R.id.fl_ck_supplier:
                // Switching to supplier resets the level to 0 and clears the price, logistics and
                // company fields through setStatus1.
                mCustomerSuppliersType = 2;
                setStatus1();
                break;
            case R.id.fl_ck_level1:
                // The chosen tile gets the btn2 background, the accent text colour and a visible
                // icon. The other two tiles get btn1, color_3 and a hidden icon.
                mCustomerLevel = 1;
                mFlCkLevel1.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn2));
                mFlTvLevel1.setTextColor(this.getResources().getColor(R.color.colorAccent));
                mFlIvLevel1.setVisibility(View.VISIBLE);
                mFlCkLevel2.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel2.setTextColor(this.getResources().getColor(R.color.color_3));
                mFlIvLevel2.setVisibility(View.GONE);
                mFlCkLevel3.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel3.setTextColor(this.getResources().getColor(R.color.color_3));
                mFlIvLevel3.setVisibility(View.GONE);
                break;
            case R.id.fl_ck_level2:
                mCustomerLevel = 2;
                mFlCkLevel2.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn2));
                mFlTvLevel2.setTextColor(this.getResources().getColor(R.color.colorAccent));
                mFlIvLevel2.setVisibility(View.VISIBLE);
                mFlCkLevel1.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel1.setTextColor(this.getResources().getColor(R.color.color_3));
                mFlIvLevel1.setVisibility(View.GONE);
                mFlCkLevel3.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel3.setTextColor(this.getResources().getColor(R.color.color_3));
                mFlIvLevel3.setVisibility(View.GONE);
                break;
            case R.id.fl_ck_level3:
                mCustomerLevel = 3;
                mFlCkLevel3.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn2));
                mFlTvLevel3.setTextColor(this.getResources().getColor(R.color.colorAccent));
                mFlIvLevel3.setVisibility(View.VISIBLE);
                mFlCkLevel1.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel1.setTextColor(this.getResources().getColor(R.color.color_3));
                mFlIvLevel1.setVisibility(View.GONE);
                mFlCkLevel2.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel2.setTextColor(this.getResources().getColor(R.color.color_3));
                mFlIvLevel2.setVisibility(View.GONE);
                break;
            case R.id.ll_ck_account1:
                // Tapping an already checked row unchecks it, hides the price row and sets status
                // 0. The price text is left as it was.
                if (mCbAccount1.isChecked()) {
                    ll_price.setVisibility(View.GONE);
                    mStartMoneyStatus = 0;
                    mCbAccount1.setChecked(false);
                } else {
                    ll_price.setVisibility(View.VISIBLE);
                    // Clearing the price on each new choice stops an amount typed for one status
                    // from being sent with another.
                    mEtPriceNumber.setText("");
                    mEtPriceNumber.setHint( "请输入欠款数额");
                    // Row 1 maps to status 2 and shows the price row with its own hint. Row 2
                    // below maps to status 3 with a different hint.
                    mStartMoneyStatus = 2;
                    mCbAccount1.setChecked(true);
                    mCbAccount2.setChecked(false);
                    mCbAccount3.setChecked(false);
                }
                break;
            case R.id.ll_ck_account2:
                if (mCbAccount2.isChecked()) {
                    ll_price.setVisibility(View.GONE);
                    mStartMoneyStatus = 0;
                    mCbAccount2.setChecked(false);
                } else {
                    ll_price.setVisibility(View.VISIBLE);
                    mEtPriceNumber.setText("");
                    mEtPriceNumber.setHint( "请输入余款数额");
                    mStartMoneyStatus = 3;
                    // All three boxes are set explicitly, so at most one stays checked after any
                    // tap.
                    mCbAccount1.setChecked(false);
                    mCbAccount2.setChecked(true);
                    mCbAccount3.setChecked(false);
                }
                break;
            case R.id.ll_ck_account3:
                if (mCbAccount3.isChecked()) {
                    ll_price.setVisibility(View.GONE);
                    mStartMoneyStatus = 0;
                    mCbAccount3.setChecked(false);
                } else {
                    // Row 3 maps to status 1 and keeps the price row hidden, so no amount is
                    // entered for it.
                    ll_price.setVisibility(View.GONE);
                    mEtPriceNumber.setText("");
                    mStartMoneyStatus = 1;
                    mCbAccount1.setChecked(false);
                    mCbAccount2.setChecked(false);
                    mCbAccount3.setChecked(true);
                }
                break;
            case R.id.ll_address:
                // Opens the address and logistics screens. Nothing is returned here; the submit
                // button reads the LitePal tables when it is clicked.
                ArmsUtils.startActivity(BookAddressActivity.class);
                break;
            case R.id.ll_logistics:
                ArmsUtils.startActivity(LogisticsActivity.class);
                break;
        }
    }

    /**
     * Makes the type tiles match mCustomerSuppliersType. It is called at startup and on each type
     * tap.
     */
    public void setStatus1() {
        // The supplier branch shows the company row and hides the customer, logistics and address
        // sections. It also resets the level tiles and clears three text fields.
        if (mCustomerSuppliersType == 2) {
            mFlCkSupplier.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn2));
            mFlTvSupplier.setTextColor(this.getResources().getColor(R.color.colorAccent));
            mFlIvSupplier.setVisibility(View.VISIBLE);
            mFlCkClient.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvClient.setTextColor(this.getResources().getColor(R.color.color_3));
            mFlIvClient.setVisibility(View.GONE);
            mLlCompany.setVisibility(View.VISIBLE);
            mLlClient.setVisibility(View.GONE);
            mLlLogistics.setVisibility(View.GONE);
            mLlAddress.setVisibility(View.GONE);
            // Setting the level back to 0 means a later switch to customer forces a new level pick
            // before ck() passes.
            mCustomerLevel = 0;
            mFlCkLevel1.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvLevel1.setTextColor(this.getResources().getColor(R.color.color_3));
            mFlIvLevel1.setVisibility(View.GONE);
            mFlCkLevel2.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvLevel2.setTextColor(this.getResources().getColor(R.color.color_3));
            mFlIvLevel2.setVisibility(View.GONE);
            mFlCkLevel3.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvLevel3.setTextColor(this.getResources().getColor(R.color.color_3));
            mFlIvLevel3.setVisibility(View.GONE);

            mEtPriceNumber.setText("");
            mEtLogistics.setText("");
            mEtCompany.setText("");
        } else {
            // The customer branch only changes tile styles and visibility. The level and the field
            // contents stay as they were.
            mFlCkSupplier.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvSupplier.setTextColor(this.getResources().getColor(R.color.color_3));
            mFlIvSupplier.setVisibility(View.GONE);
            mFlCkClient.setBackground(this.getResources().getDrawable(R.drawable.add_client_btn2));
            mFlTvClient.setTextColor(this.getResources().getColor(R.color.colorAccent));
            mFlIvClient.setVisibility(View.VISIBLE);
            mLlCompany.setVisibility(View.GONE);
            mLlClient.setVisibility(View.VISIBLE);
            mLlLogistics.setVisibility(View.VISIBLE);
            mLlAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Locks the given checkbox by making it unclickable, and unchecks and unlocks every other box
     * in mCheckBoxList. A box not in the list leaves all three unchecked.
     */
    public void setStatus2(CheckBox checkBox) {
        for (CheckBox checkBox1 : mCheckBoxList) {
            if (checkBox1.equals(checkBox)) {
                checkBox1.setClickable(false);
            } else {
                checkBox1.setChecked(false);
                checkBox1.setClickable(true);
                checkBox1.setChecked(false);
                checkBox1.setClickable(true);
            }
        }
    }

    /**
     * Checks the rules in order and stops at the first failure, showing a toast and returning
     * false. A name is always required, and a level is required only for type 1. The phone is not
     * checked.
     */
    public boolean ck() {
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            ToastTip.show(this, "请输入姓名");
            return false;
        }
        if (mCustomerSuppliersType == 1 && mCustomerLevel == 0) {
            ToastTip.show(this, "请选择客户分级");
            return false;
        }
        return true;
    }
}
