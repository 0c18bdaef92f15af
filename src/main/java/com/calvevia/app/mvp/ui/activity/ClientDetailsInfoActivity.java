/*
 * Shows one customer or supplier record, chosen by the "type" and "id" intent extras, and lets
 * permitted users open the edit screen for it. initData sets up the screen for the type and
 * prepares two lists. It then asks the presenter for the record and adds an edit button whose
 * visibility depends on the authority string. onResume asks for the record again each time the
 * screen returns. The presenter answers through loadClientData, which keeps the record in mBean
 * and fills the views; the edit button reads only that stored record.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerClientInfoComponent;
import com.calvevia.app.di.module.ClientInfoModule;
import com.calvevia.app.mvp.contract.ClientInfoContract;
import com.calvevia.app.mvp.model.bean.ClientInfoBean;
import com.calvevia.app.mvp.model.bean.LogisticsBean;
import com.calvevia.app.mvp.presenter.ClientInfoPresenter;
import com.calvevia.app.mvp.ui.adapter.ClientInfo1Adapter;
import com.calvevia.app.mvp.ui.adapter.ClientInfo2Adapter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class ClientDetailsInfoActivity extends BaseActivity<ClientInfoPresenter> implements ClientInfoContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.ll_shop_layout)
    LinearLayout mLlShopLayout;
    @BindView(R.id.llt_show)
    LinearLayout llt_show;

    private ClientInfo1Adapter mAdapter;
    /**
     * Read from the intent as a string; it must be present and numeric, because initData compares
     * it and the edit button parses it with Integer.valueOf.
     */
    private String mType;
    private String mId;
    /**
     * Null until the first loadClientData call and replaced on each later one, so the edit button
     * always sends the latest loaded record.
     */
    private ClientInfoBean mBean;
    private ClientInfo2Adapter mClientInfo2Adapter;

    /**
     * Builds the Dagger component with this activity as the module's view and injects it; this is
     * how mPresenter gets set, through the members injector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerClientInfoComponent
                .builder()
                .appComponent(appComponent)
                .clientInfoModule(new ClientInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_client2_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String authority = getAuthority(this);
        mType = getIntent().getStringExtra("type");//1是客户2是供应商
        mId = getIntent().getStringExtra("id");

        // Addresses go to mAdapter, shown in mRv2, and logistics names go to mClientInfo2Adapter,
        // shown in mRv1; both adapters use the same item layout.
        mAdapter = new ClientInfo1Adapter(R.layout.item_client_info);
        mClientInfo2Adapter = new ClientInfo2Adapter(R.layout.item_client_info);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mAdapter);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mClientInfo2Adapter);
        // mType must not be null here. Any value other than "1" takes the second branch, which
        // hides the grade and shows the shop row.
        if (mType.equals("1")) {
            initTopBar(mTopbar, "客户信息");
            mLlShopLayout.setVisibility(View.GONE);
        } else {
            initTopBar(mTopbar, "供应商信息");
            mTvGrade.setVisibility(View.GONE);
            mLlShopLayout.setVisibility(View.VISIBLE);
        }

        // mId + "" passes the text "null" if the id extra was missing. onResume makes the same
        // request, so on first open the record is requested twice.
        mPresenter.getClientData(mId + "", true);
        Button button = mTopbar.addRightTextButton("编辑", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        // Uses mBean, which only loadClientData sets, so a press before the record has loaded
        // does nothing.
        button.setOnClickListener(v -> {
            if (mBean == null) return;
            // Each logistics name in the stored JSON array is saved as its own LogisticsBean
            // before the editor opens; a null parse result skips this step.
            List<String> list = JSONArray.parseArray(mBean.getLogisticsCompany(), String.class);
            if (list != null) {
                for (String s : list) {
                    LogisticsBean logisticsBean = new LogisticsBean();
                    logisticsBean.setName(s);
                    logisticsBean.save();
                }
            }
            Intent intent = new Intent(this, EditClientActivity.class);
            intent.putExtra("id", mId);
            intent.putExtra("bean", mBean);
            // Integer.valueOf throws NumberFormatException if mType is not a number.
            intent.putExtra("type", Integer.valueOf(mType));
            ArmsUtils.startActivity(intent);
        });
        button.setVisibility(View.GONE);
        if (!RxSPTool.getBoolean(this, "book_status")) {
            button.setVisibility(View.GONE);
        }
        // llt_show is only ever made visible here, never hidden, so without ALL it keeps the
        // visibility the layout gives it.
        if (authority.contains("ALL"))
            llt_show.setVisibility(View.VISIBLE);
        // The button ends up visible when the authority string contains any of these three codes,
        // and otherwise stays hidden; contains matches a code anywhere in the string.
        if (authority.contains("1002") || authority.contains("ALL") || authority.contains("1102"))
            button.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message, so no snackbar is shown for it.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the record each time the activity resumes, including the first time right after
        // creation.
        mPresenter.getClientData(mId + "", false);
    }

    @Override
    public void loadClientData(ClientInfoBean bean) {
        mBean = bean;
        String phone = bean.getCustomerSuppliersPhone();
        int startMoneyStatus = bean.getStartMoneyStatus();
        String name = bean.getCustomerSuppliersName();
        String startMoney = bean.getStartMoney() + "";
        int grade = bean.getCustomerLevel();
        mTvName.setText(name);
        // A grade outside 1 to 3 leaves whatever text the view already had.
        if (grade == 1)
            mTvGrade.setText("一级");
        if (grade == 2)
            mTvGrade.setText("二级");
        if (grade == 3)
            mTvGrade.setText("零售");

        // Statuses 0 to 3 each set their own text, and 1 to 3 prefix the amount; for example,
        // status 2 with amount 50 shows the second label followed by ": 50". Any other status
        // leaves the earlier text.
        if (startMoneyStatus == 0) {
            mTvPrice.setText("未填写");
        }
        if (startMoneyStatus == 1) {
            mTvPrice.setText("平款: " + startMoney);
        }
        if (startMoneyStatus == 2) {
            mTvPrice.setText("欠款: " + startMoney);
        }
        if (startMoneyStatus == 3) {
            mTvPrice.setText("余款: " + startMoney);
        }

        mTvPhone.setText("TEL: " + phone);
        // A header row goes first, then one row per address made by joining province, city,
        // district, street and detail with no separator; two addresses give three rows.
        List<String> list = new ArrayList<>();
        list.add(0, "地址");
        List<ClientInfoBean.CustomerAddressListBean> customerAddressList = bean.getCustomerAddressList();
        for (int i = 0; i < customerAddressList.size(); i++) {
            String s = customerAddressList.get(i).getProvince() + customerAddressList.get(i).getCity() + customerAddressList.get(i).getDistrict() + customerAddressList.get(i).getStreet() + customerAddressList.get(i).getDetailAddress();
            list.add(list.size(), s);
        }
        // With no addresses only the header is left, and it is removed so the list shows nothing.
        if (list.size() == 1) list.remove(0);
        mAdapter.setNewData(list);

        List<String> list2 = new ArrayList<>();
        list2.add(0, "物流");
        // The logistics names arrive as a JSON array string; a null parse result leaves just the
        // header, which the next line drops.
        List<String> strings = JSONArray.parseArray(bean.getLogisticsCompany(), String.class);
        if (strings != null) list2.addAll(strings);
        if (list2.size() == 1) list2.remove(0);
        mClientInfo2Adapter.setNewData(list2);
        mTvShopName.setText(bean.getShopName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
