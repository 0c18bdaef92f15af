/*
 * Customer statistics screen that filters by province, city, district, street and a customer
 * level, asks the presenter for counts, and shows them as a sectioned list with a store total. One
 * ClientCountPopup serves all four region levels. Tapping a region row either reopens the popup if
 * it still holds that level's list (tracked in types) or calls getData, whose reply comes back
 * through loadAddressData and opens the popup. Picking a popup item stores the level's code,
 * writes the name into its label, and refetches through getDtePrese. The label texts act as state:
 * a label still showing its placeholder means no filter.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerClientCountComponent;
import com.calvevia.app.di.module.ClientCountModule;
import com.calvevia.app.mvp.contract.ClientCountContract;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.model.bean.BookCountBean;
import com.calvevia.app.mvp.model.bean.ClientCountBean;
import com.calvevia.app.mvp.model.bean.MySection;
import com.calvevia.app.mvp.presenter.ClientCountPresenter;
import com.calvevia.app.mvp.ui.adapter.ClientCount1Adapter;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.ClientCountPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ClientCountActivity extends BaseActivity<ClientCountPresenter> implements ClientCountContract.View {

    @BindView(R.id.rv)
    RecyclerView mRv;//列表
    @BindView(R.id.ll_ck_province)
    LinearLayout mLlCkProvince;//省
    @BindView(R.id.ll_ck_city)
    LinearLayout mLlCkCity;//市
    @BindView(R.id.ll_ck_area)
    LinearLayout mLlCkArea;//区
    @BindView(R.id.ll_ck_street)
    LinearLayout mLlCkStreet;//街道
    @BindView(R.id.tv_province)
    TextView mTvProvince;//省内容
    @BindView(R.id.tv_city)
    TextView mTvCity;//市内容
    @BindView(R.id.tv_area)
    TextView mTvArea;//区内容
    @BindView(R.id.tv_street)
    TextView mTvStreet;//街道内容
    @BindView(R.id.tv_count)
    TextView mTvCount;//门店数量
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.fl_iv_level1)
    ImageView mFlIvLevel1;//级别1状态
    @BindView(R.id.fl_ck_level1)
    FrameLayout mFlCkLevel1;//级别1
    @BindView(R.id.fl_iv_level2)
    ImageView mFlIvLevel2;
    @BindView(R.id.fl_ck_level2)
    FrameLayout mFlCkLevel2;
    @BindView(R.id.fl_iv_level3)
    ImageView mFlIvLevel3;
    @BindView(R.id.fl_ck_level3)
    FrameLayout mFlCkLevel3;//级别3
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.fl_tv_level1)
    TextView mFlTvLevel1;//级别1文字
    @BindView(R.id.fl_tv_level2)
    TextView mFlTvLevel2;
    @BindView(R.id.fl_tv_level3)
    TextView mFlTvLevel3;
    @BindView(R.id.v_mask)
    View v_mask;

    /**
     * 0 means no level filter. The level buttons set it to 1 to 3, the clear button sets it back
     * to 0, and getDtePrese sends it as a decimal string.
     */
    private int mCustomerLevel = 0;//客户级别
    private ClientCount1Adapter mAdapter;
    private ClientCountPopup mCountPopup;

    /**
     * These codes are the parent ids for the next level's list request; for example, codes2 feeds
     * getData(codes2, 2) when the city row is tapped.
     */
    private String codes2;//省级地址编码
    private String codes3;//市级地址编码
    private String codes4;//区县级地址编码
    /**
     * The level of the list the popup currently holds (1 province to 4 street). When a tapped row
     * matches it, the popup still holds that list and is shown again without a fetch.
     */
    private int types = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_client_count;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerClientCountComponent
                .builder()
                .appComponent(appComponent)
                .clientCountModule(new ClientCountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "客户统计");

        // The placeholder texts set here must match exactly the strings that getDtePrese and the
        // row checks compare against; otherwise a placeholder would be sent as a real filter
        // value.
        Button mButton = mTopbar.addRightTextButton("清空筛选条件", R.id.topbar_right_change_button);
        mButton.setTextColor(ArmsUtils.getColor(this, R.color.colorAccent));
        mButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mButton.setTextSize(14);
        mButton.setOnClickListener(v -> {
            mTvProvince.setText("选择省");
            mTvCity.setText("选择市");
            mTvArea.setText("选择区");
            mTvStreet.setText("街 道");

            mCustomerLevel = 0;
            mFlCkLevel1.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvLevel1.setTextColor(getResources().getColor(R.color.color_3));
            mFlIvLevel1.setVisibility(View.GONE);

            mFlCkLevel2.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvLevel2.setTextColor(getResources().getColor(R.color.color_3));
            mFlIvLevel2.setVisibility(View.GONE);

            mFlCkLevel3.setBackground(getResources().getDrawable(R.drawable.add_client_btn1));
            mFlTvLevel3.setTextColor(getResources().getColor(R.color.color_3));
            mFlIvLevel3.setVisibility(View.GONE);

            // After the reset, this fetch sends four empty region filters and level "0".
            getDtePrese();
        });


        // A GridLayoutManager with a span count of 1 lays the items out as a single column.
        mRv.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter starts with no data and uses one layout for customer rows and another for
        // section headers; loadData fills it later.
        mAdapter = new ClientCount1Adapter(R.layout.item_client_count, R.layout.item_client_title, null);
        //设置item点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!((MySection) mAdapter.getData().get(position)).isMore()) {
                KLog.e("1111");
            }

        });
        mRv.setAdapter(mAdapter);

        mCountPopup = new ClientCountPopup(this);
        // The dim mask over the screen is visible only while the popup is showing; these two
        // listeners keep it in step with the popup.
        mCountPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_mask.setVisibility(View.GONE);
            }
        });
        mCountPopup.setOnPopupWindowShowListener(new BasePopupWindow.OnPopupWindowShowListener() {
            @Override
            public void onShowing() {
                v_mask.setVisibility(View.VISIBLE);
            }
        });
        mCountPopup.setListener(new ClientCountPopup.OnListener() {
            @Override
            public void onItemClick(String name, String code, int type) {
                // Stores the level so that tapping the same row again reopens the popup with the
                // list it already holds.
                types = type;
                switch (type) {
                    case 1:
                        codes2 = code;
                        mTvProvince.setText(name);
                        break;
                    case 2:
                        codes3 = code;
                        mTvCity.setText(name);
                        break;
                    case 3:
                        codes4 = code;
                        mTvArea.setText(name);
                        break;
                    // The street code is not kept because no level below street requests a list.
                    case 4:
                        mTvStreet.setText(name);
                        break;
                }
                getDtePrese();
            }
        });


        // The first load sends every filter as an empty string, including the level, which
        // getDtePrese would send as "0".
        mPresenter.customerStatistics("", "", "", "", "");

        // Setting even an empty listener makes the mask clickable, so it consumes taps that would
        // otherwise reach the views underneath while the popup is open.
        v_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * 获取数据
     */
    private void getDtePrese() {
        // Each label that still shows its placeholder becomes an empty filter. For example, with
        // only a province picked and level 2 selected, the call is (province name, "", "", "",
        // "2").
        String sprovince = mTvProvince.getText().toString();
        String scity = mTvCity.getText().toString();
        String sarea = mTvArea.getText().toString();
        String sstreet = mTvStreet.getText().toString();

        mPresenter.customerStatistics(sprovince.equals("选择省") ? "" : sprovince,
                scity.equals("选择市") ? "" : scity, sarea.equals("选择区") ? "" : sarea,
                sstreet.equals("街 道") ? "" : sstreet, mCustomerLevel + "");

    }

    @OnClick({R.id.fl_ck_level1, R.id.fl_ck_level2, R.id.fl_ck_level3, R.id.ll_ck_province, R.id.ll_ck_city, R.id.ll_ck_area, R.id.ll_ck_street})
    public void onViewClicked(View view) {
        // Each level case highlights its own button, resets the other two, and refetches. Only the
        // clear button returns the level to 0.
        switch (view.getId()) {
            case R.id.fl_ck_level1://客户级别1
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
                getDtePrese();
                break;
            case R.id.fl_ck_level2://客户级别2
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
                getDtePrese();
                break;
            case R.id.fl_ck_level3://客户级别3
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
                getDtePrese();
                break;
            case R.id.ll_ck_province://省
                // The lower labels are reset because they depend on the province that is about to
                // be chosen again.
                mTvCity.setText("选择市");
                mTvArea.setText("选择区");
                mTvStreet.setText("街 道");
                if (types == 1) {
                    // The popup is anchored to the province row for every level, so it always
                    // drops down from the same place.
                    mCountPopup.showPopupWindow(mLlCkProvince);
                } else {
                    //获取数据
                    mPresenter.getData("", 1);
                }
                break;
            case R.id.ll_ck_city://市
                // Logs whether the province label still shows its placeholder.
                KLog.e(mTvProvince.getText().toString().equals("选择省"));
                // The city list needs a chosen province, which is read from the label text;
                // without one the user only gets a toast.
                if (!mTvProvince.getText().toString().equals("选择省")) {
                    mTvArea.setText("选择区");
                    mTvStreet.setText("街 道");
                    if (types == 2) {
                        mCountPopup.showPopupWindow(mLlCkProvince);
                    } else {
                        //获取数据
                        mPresenter.getData(codes2, 2);
                    }
                } else {
                    ToastTip.show(this, "请选择省");
                }
                break;
            case R.id.ll_ck_area://区/县
                // Same rule one level down: a district list needs a chosen city, and choosing
                // again resets the street label.
                if (!mTvCity.getText().toString().equals("选择市")) {
                    mTvStreet.setText("街 道");
                    if (types == 3) {
                        mCountPopup.showPopupWindow(mLlCkProvince);
                    } else {
                        //获取数据
                        mPresenter.getData(codes3, 3);
                    }
                } else {
                    ToastTip.show(this, "请选择市");
                }

                break;
            case R.id.ll_ck_street://街道
                // A street list needs a chosen district; codes4 holds that district's code.
                if (!mTvArea.getText().toString().equals("选择区")) {
                    if (types == 4) {
                        mCountPopup.showPopupWindow(mLlCkProvince);
                    } else {
                        //获取数据
                        mPresenter.getData(codes4, 4);
                    }
                } else {
                    ToastTip.show(this, "请选择区");
                }
                break;
        }

    }


    @Override
    public void loadData(ClientCountBean bases) {
        // An empty parent list shows the no-data panel and a count of 0 and leaves the adapter
        // unchanged.
        if (bases.getParentList().isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mTvCount.setText("门店数：0");
        } else {
            mRlNoData.setVisibility(View.GONE);
            mTvCount.setText("门店数：" + bases.getNum());

            List<MySection> list = new ArrayList<>();
            for (ClientCountBean.ParentListBean p : bases.getParentList()) {
                // An area string with exactly one dash has its two halves swapped, so "A-B"
                // becomes "B-A". With no dash or more than one dash, the string is kept as it is.
                String[] sar = p.getAreaAndStreet().split("-");
                String strSta = "";
                if (sar.length == 2) {
                    strSta = sar[1] + "-" + sar[0];
                } else {
                    strSta = p.getAreaAndStreet();
                }

                // Each parent becomes a header section with its province/city and area text,
                // followed by one row per customer holding its name and its id as a string.
                list.add(new MySection(true, p.getProvinceAndCity(), strSta, true));
                for (ClientCountBean.ParentListBean.ListBean p1 : p.getList()) {
                    BookCountBean bookCountBean = new BookCountBean(p1.getCustomerSuppliersName(), p1.getId() + "");
                    list.add(new MySection(bookCountBean));
                }
            }

            // setNewData replaces the whole list, so rows from the previous query do not remain.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void loadAddressData(List<BookAddAddressBean.DataBean> bases, int type) {
        // The popup gets the new list for this level, and types records that level so a repeat tap
        // on the same row reopens the popup without a fetch.
        mCountPopup.setData(bases, type);
        types = type;
        mCountPopup.showPopupWindow(mLlCkProvince);
    }

}
