/*
 * Edits an existing customer or supplier record. initData fills the form from the ClientInfoBean,
 * id and type carried by the launching Intent, and adds a top-bar "完成" button that gathers the
 * form fields, every AddAddressBean and LogisticsBean row stored in LitePal, and passes them to
 * AddClientPresenter.customerAndSuppliers. The party type, customer level and opening-balance
 * status live in three int fields that the click handler and the init helpers keep in step with
 * the highlighted views. setStatus1 runs after the type is read and before initGrade and initBill,
 * because for suppliers it resets the level and clears the logistics text. onDestroy deletes every
 * LogisticsBean row, so logistics chosen from this screen last only as long as it does.
 */
package com.calvevia.app.mvp.ui.activity;

import android.annotation.SuppressLint;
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
import com.calvevia.app.mvp.model.bean.ClientInfoBean;
import com.calvevia.app.mvp.model.bean.LogisticsBean;
import com.calvevia.app.mvp.presenter.AddClientPresenter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import butterknife.BindView;
import butterknife.OnClick;

public class EditClientActivity extends BaseActivity<AddClientPresenter> implements AddClientContract.View {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.fl_tv_supplier)
    TextView mFlTvSupplier;
    @BindView(R.id.fl_tv_client)
    TextView mFlTvClient;
    @BindView(R.id.fl_ck_client)
    FrameLayout mFlCkClient;
    @BindView(R.id.fl_iv_client)
    ImageView mFlIvClient;
    @BindView(R.id.fl_ck_supplier)
    FrameLayout mFlCkSupplier;
    @BindView(R.id.fl_iv_supplier)
    ImageView mFlIvSupplier;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.fl_tv_level_1)
    TextView mFlTvLevel1;
    @BindView(R.id.fl_ck_level1)
    FrameLayout mFlCkLevel1;
    @BindView(R.id.fl_iv_level_1)
    ImageView mFlIvLevel1;
    @BindView(R.id.fl_tv_level_2)
    TextView mFlTvLevel2;
    @BindView(R.id.fl_ck_level2)
    FrameLayout mFlCkLevel2;
    @BindView(R.id.fl_iv_level_2)
    ImageView mFlIvLevel2;
    @BindView(R.id.fl_tv_level_3)
    TextView mFlTvLevel3;
    @BindView(R.id.fl_ck_level3)
    FrameLayout mFlCkLevel3;
    @BindView(R.id.fl_iv_level_3)
    ImageView mFlIvLevel3;
    @BindView(R.id.ll_client)
    LinearLayout mLlClient;
    @BindView(R.id.et_logistics)
    EditText mEtLogistics;
    @BindView(R.id.ll_logistics)
    LinearLayout mLlLogistics;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.llt_show)
    LinearLayout llt_show;
    @BindView(R.id.et_price_number)
    EditText mEtPriceNumber;
    @BindView(R.id.cb_account3)
    CheckBox mCbAccount3;
    @BindView(R.id.cb_account1)
    CheckBox mCbAccount1;
    @BindView(R.id.cb_account2)
    CheckBox mCbAccount2;
    /**
     * Record id from the "id" extra; it is sent with the save call and passed on to the address
     * editor.
     */
    private String mId;

    /**
     * Selected level, 1 to 3, matching whichever level button is highlighted; starts at 1 when
     * nothing else sets it.
     */
    private int mCustomerLevel = 1;
    /**
     * Opening-balance status sent on save: 0 with no account box checked, 1 for the third box, 2
     * for the first box (arrears amount) and 3 for the second box (balance amount).
     */
    private int mStartMoneyStatus = 2;
    /**
     * 2 selects the supplier layout in setStatus1; any other value selects the client layout.
     */
    private int mCustomerSuppliersType;
    /**
     * Holds the three account boxes in the order 1, 2, 3 and is walked by setStatus2.
     */
    private List<CheckBox> mCheckBoxList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view in AddClientModule and
        // injects it, which fills mPresenter for the save call made by the "完成" button.
        DaggerAddClientComponent.builder()
                .appComponent(appComponent)
                .addClientModule(new AddClientModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Reuses the add-client layout, so the edit and add screens share the same views and ids.
        return R.layout.activity_add_client;
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "编辑");
        ShowKeyUtil.showKeyboard(mEtName, 300);
        mId = getIntent().getStringExtra("id");
        // The bean is dereferenced straight away, so the launching Intent must carry a non-null
        // "bean" extra with a non-null name.
        final ClientInfoBean bean = (ClientInfoBean) getIntent().getSerializableExtra("bean");
        mEtName.setText(bean.getCustomerSuppliersName());
        // Places the cursor after the pre-filled name.
        mEtName.setSelection(bean.getCustomerSuppliersName().length());
        mEtPhone.setText(bean.getCustomerSuppliersPhone());
        mEtCompany.setText(bean.getShopName());

        Button button = mTopbar.addRightTextButton("完成", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        // Runs on each tap, so the address and logistics lists are read fresh from LitePal every
        // time.
        button.setOnClickListener(v -> {

            // Each stored address becomes one object with the keys province, city, district,
            // street and detailAddress. If a put throws, jsarray.put is never reached, so that one
            // entry is dropped and the loop goes on.
            List<AddAddressBean> lists = LitePal.findAll(AddAddressBean.class);
            JSONArray jsarray = new JSONArray();
            for (AddAddressBean oj : lists) {
                JSONObject tempOjLt = new JSONObject();
                try {
                    tempOjLt.put("province", oj.getProvince());
                    tempOjLt.put("city", oj.getCity());
                    tempOjLt.put("district", oj.getArea());
                    tempOjLt.put("street", oj.getStreet());
                    tempOjLt.put("detailAddress", oj.getLocation());
                    jsarray.put(tempOjLt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The address array is built before this check, but nothing is sent unless ck() finds
            // a name.
            if (ck()) {
                com.alibaba.fastjson.JSONArray addJsonArray = new com.alibaba.fastjson.JSONArray();
                // Stays "" when no LogisticsBean rows exist. Otherwise it is the fastjson text of
                // the names; for example, rows named A and B give ["A","B"].
                String st = "";
                List<LogisticsBean> logisticsList = LitePal.findAll(LogisticsBean.class);
                if (!logisticsList.isEmpty()) {
                    for (LogisticsBean m : logisticsList) {
                        addJsonArray.add(m.getName());
                    }
                    st = addJsonArray.toString();
                }
                KLog.e(st);


                // Argument order: id, name, phone, level, type, balance status, amount text,
                // logistics JSON, company, address JSON.
                mPresenter.customerAndSuppliers(mId + "", mEtName.getText().toString(), mEtPhone.getText().toString(),
                        mCustomerLevel, mCustomerSuppliersType, mStartMoneyStatus, mEtPriceNumber.getText().toString(), st, mEtCompany.getText().toString(),
                        jsarray.toString());
            }
        });

        // Defaults to 1 when the Intent has no "type". This value must be set before setStatus1
        // runs below.
        mCustomerSuppliersType = getIntent().getIntExtra("type", 1);
        // Type 1 hides the company row. Type 2 shows it and hides the client block. Other values
        // leave the layout as inflated until setStatus1 applies the client case.
        switch (mCustomerSuppliersType) {
            case 1:
                mLlCompany.setVisibility(View.GONE);
                break;
            case 2:
                mLlCompany.setVisibility(View.VISIBLE);
                mLlClient.setVisibility(View.GONE);
                break;

        }

        mCheckBoxList = new ArrayList<>();
        mCheckBoxList.add(mCbAccount1);
        mCheckBoxList.add(mCbAccount2);
        mCheckBoxList.add(mCbAccount3);
        // Appending "" turns the numeric start money into text for the field.
        mEtPriceNumber.setText(bean.getStartMoney() + "");
        // For suppliers, setStatus1 below clears this text again.
        mEtLogistics.setText(bean.getLogisticsCompany());

        // Order matters: setStatus1 forces level 1 for suppliers, so initGrade must come after it
        // for the stored level to win.
        setStatus1();
        initGrade(bean.getCustomerLevel());
        // A status outside 0 to 3 leaves the default status 2 with no box checked and the price
        // row's visibility unchanged.
        initBill(bean.getStartMoneyStatus());
// The extra section becomes visible only when the authority string contains "ALL"; otherwise it
// keeps the layout's visibility.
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
                // Prefixes a leading dot with zero. For example, ".5" becomes "0.5" and the cursor
                // goes to 3, the end. setText fires this watcher again, but the new text starts
                // with "0", so it stops after one pass.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().substring(0, 1).equals(".")) {
                    mEtPriceNumber.setText("0" + s.toString());
                    mEtPriceNumber.setSelection(s.toString().length() + 1);
                }


            }
        });
    }

    @Override
    public void showLoading() {
        // Shows a modal loading dialog while the presenter works.
        LoadingDialog.showLoadingDialog(this, "加载中....");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before handing it to the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null Intent before starting it through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @OnClick({
            R.id.fl_ck_level1,
            R.id.fl_ck_level2,
            R.id.fl_ck_level3,
            R.id.ll_logistics,
            R.id.ll_ck_account1,
            R.id.ll_ck_account2,
            R.id.ll_ck_account3,
            R.id.ll_address
    })
    public void onViewClicked(View view) {
        // Only the address branch builds an Intent.
        Intent intent;
        switch (view.getId()) {
            // Each level case sets mCustomerLevel and highlights the chosen button with the
            // add_client_btn2 background, accent text and a visible tick. The other two go back to
            // add_client_btn1, color_3 text and a hidden tick.
            case R.id.fl_ck_level1:
                mCustomerLevel = 1;
                mFlCkLevel1.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
                mFlTvLevel1.setTextColor(getResources().getColor(R.color.colorAccent));
                mFlIvLevel1.setVisibility(View.VISIBLE);

                mFlCkLevel2.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel2.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel2.setVisibility(View.GONE);

                mFlCkLevel3.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel3.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel3.setVisibility(View.GONE);
                break;
            case R.id.fl_ck_level2:
                mCustomerLevel = 2;
                mFlCkLevel2.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
                mFlTvLevel2.setTextColor(getResources().getColor(R.color.colorAccent));
                mFlIvLevel2.setVisibility(View.VISIBLE);

                mFlCkLevel1.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel1.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel1.setVisibility(View.GONE);

                mFlCkLevel3.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel3.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel3.setVisibility(View.GONE);
                break;
            case R.id.fl_ck_level3:
                mCustomerLevel = 3;
                mFlCkLevel3.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
                mFlTvLevel3.setTextColor(getResources().getColor(R.color.colorAccent));
                mFlIvLevel3.setVisibility(View.VISIBLE);

                mFlCkLevel1.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel1.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel1.setVisibility(View.GONE);

                mFlCkLevel2.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel2.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel2.setVisibility(View.GONE);
                break;
            // Opens the logistics picker; the save step later reads whatever LogisticsBean rows
            // exist in LitePal.
            case R.id.ll_logistics:
                ArmsUtils.startActivity(LogisticsActivity.class);
                break;
            case R.id.ll_address:
                // Passes the record id so the address editor works on this record.
                intent = new Intent(this, BookEditAddressActivity.class);
                intent.putExtra("id", mId);
                ArmsUtils.startActivity(intent);
                break;
            // The three account boxes act as a radio group that can be emptied. Tapping the
            // checked box unchecks it, hides the amount row and sets status 0. Tapping an
            // unchecked box checks only that one and sets its status.
            case R.id.ll_ck_account1:
                if (mCbAccount1.isChecked()) {
                    ll_price.setVisibility(View.GONE);
                    mStartMoneyStatus = 0;
                    mCbAccount1.setChecked(false);

                } else {
                    ll_price.setVisibility(View.VISIBLE);
                    mEtPriceNumber.setHint("请输入欠款数额");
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
                    mEtPriceNumber.setHint("请输入余款数额");
                    mStartMoneyStatus = 3;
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
                    // Unlike the other two options, choosing the third box keeps the amount row
                    // hidden; its status is 1.
                    ll_price.setVisibility(View.GONE);
                    mStartMoneyStatus = 1;
                    mCbAccount1.setChecked(false);
                    mCbAccount2.setChecked(false);
                    mCbAccount3.setChecked(true);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Styles the supplier/client buttons from mCustomerSuppliersType. For 2 it shows the company
     * row and hides the client, logistics and address rows. Any other value does the reverse.
     */
    public void setStatus1() {
        if (mCustomerSuppliersType == 2) {
            mFlCkSupplier.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
            mFlTvSupplier.setTextColor(getResources().getColor(R.color.colorAccent));
            mFlIvSupplier.setVisibility(View.VISIBLE);

            mFlCkClient.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvClient.setTextColor(getResources().getColor(R.color.color_3));
            mFlIvClient.setVisibility(View.GONE);

            mLlCompany.setVisibility(View.VISIBLE);
            mLlClient.setVisibility(View.GONE);
            mLlLogistics.setVisibility(View.GONE);
            mLlAddress.setVisibility(View.GONE);

            // Switching to supplier also resets the level to 1 and empties the logistics field.
            mCustomerLevel = 1;
            mFlCkLevel1.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
            mFlTvLevel1.setTextColor(getResources().getColor(R.color.colorAccent));
            mFlIvLevel1.setVisibility(View.VISIBLE);

            mFlCkLevel2.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvLevel2.setTextColor(getResources().getColor(R.color.color_3));
            mFlIvLevel2.setVisibility(View.GONE);

            mFlCkLevel3.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvLevel3.setTextColor(getResources().getColor(R.color.color_3));
            mFlIvLevel3.setVisibility(View.GONE);

            mEtLogistics.setText("");
        } else {
            mFlCkSupplier.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvSupplier.setTextColor(getResources().getColor(R.color.color_3));
            mFlIvSupplier.setVisibility(View.GONE);

            mFlCkClient.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
            mFlTvClient.setTextColor(getResources().getColor(R.color.colorAccent));
            mFlIvClient.setVisibility(View.VISIBLE);

            mLlCompany.setVisibility(View.GONE);
            mLlClient.setVisibility(View.VISIBLE);
            mLlLogistics.setVisibility(View.VISIBLE);
            mLlAddress.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Checks the given box and makes it non-clickable, so it cannot be unchecked by tapping. Every
     * other box in mCheckBoxList is unchecked and made clickable.
     */
    public void setStatus2(CheckBox checkBox) {
        for (CheckBox checkBox1 : mCheckBoxList) {
            if (checkBox1.equals(checkBox)) {
                checkBox1.setChecked(true);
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
     * Applies a stored level of 1, 2 or 3 the same way the level buttons do. Any other value
     * changes neither the field nor the views.
     */
    private void initGrade(int customerLevel) {

        switch (customerLevel) {
            case 1:
                mCustomerLevel = 1;
                mFlCkLevel1.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
                mFlTvLevel1.setTextColor(getResources().getColor(R.color.colorAccent));
                mFlIvLevel1.setVisibility(View.VISIBLE);

                mFlCkLevel2.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel2.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel2.setVisibility(View.GONE);

                mFlCkLevel3.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel3.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel3.setVisibility(View.GONE);
                break;
            case 2:
                mCustomerLevel = 2;
                mFlCkLevel2.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
                mFlTvLevel2.setTextColor(getResources().getColor(R.color.colorAccent));
                mFlIvLevel2.setVisibility(View.VISIBLE);

                mFlCkLevel1.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel1.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel1.setVisibility(View.GONE);

                mFlCkLevel3.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel3.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel3.setVisibility(View.GONE);
                break;
            case 3:
                mCustomerLevel = 3;
                mFlCkLevel3.setBackground(getResources().getDrawable(R.drawable.add_client_btn2));
                mFlTvLevel3.setTextColor(getResources().getColor(R.color.colorAccent));
                mFlIvLevel3.setVisibility(View.VISIBLE);

                mFlCkLevel1.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel1.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel1.setVisibility(View.GONE);

                mFlCkLevel2.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
                mFlTvLevel2.setTextColor(getResources().getColor(R.color.color_3));
                mFlIvLevel2.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Maps a stored status to its account box: 1 is the third box with the amount row hidden, 2 is
     * the first box, and 3 is the second box with the row shown. It only checks one box and never
     * unchecks the others.
     */
    private void initBill(int startMoneyStatus) {
        switch (startMoneyStatus) {
            case 0:
                mStartMoneyStatus = 0;
                break;
            case 1:
                mStartMoneyStatus = 1;
                mCbAccount3.setChecked(true);
                ll_price.setVisibility(View.GONE);
                break;
            case 2:
                mStartMoneyStatus = 2;
                mCbAccount1.setChecked(true);
                ll_price.setVisibility(View.VISIBLE);
                break;
            case 3:
                mStartMoneyStatus = 3;
                mCbAccount2.setChecked(true);
                ll_price.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Validation before saving: only an empty name blocks it, shown to the user as a toast.
     */
    public boolean ck() {
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            ToastTip.show(this, "请输入姓名");
            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every LogisticsBean row when the screen is destroyed, so the next screen starts
        // with an empty logistics list.
        LitePal.deleteAll(LogisticsBean.class);
    }
}
