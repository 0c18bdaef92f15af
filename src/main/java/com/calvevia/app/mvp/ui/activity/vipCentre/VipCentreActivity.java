package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerVipCentreComponent;
import com.calvevia.app.di.module.VipCentreModule;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.api.AUrl;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.mvp.model.bean.VipCentreBean;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;
import com.calvevia.app.mvp.ui.adapter.Renewal1Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 会员中心: lists the VIP plans (pay/vipRates) with their first-year price; the chosen plan is
 * bought on PayVipActivity.
 */
public class VipCentreActivity extends BaseActivity<VipCentrePresenter> implements VipCentreContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private Renewal1Adapter mAdapter;
    private VipCentreBean.RenewalList mRenewalList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVipCentreComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .vipCentreModule(new VipCentreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_centre;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "会员中心");
        mAdapter = new Renewal1Adapter(R.layout.item_renewal, 0, 0);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        // 单选套餐
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (VipCentreBean.RenewalList.DataBean.ListBean bean : mAdapter.getData()) {
                bean.setCk(false);
            }
            mAdapter.getData().get(position).setCk(true);
            mAdapter.notifyDataSetChanged();
        });
        mPresenter.getUserInfo();
        mPresenter.get_centre_vip(AUrl.VIPRATES, new HashMap<>(), VipCentreBean.RenewalList.class);
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof VipCentreBean.RenewalList) {
            mRenewalList = (VipCentreBean.RenewalList) data;
            mAdapter.setNewData(mRenewalList.getData().getList());
        }
    }

    @Override
    public void loadUserInfo(MineInfoBean data) {
        mTvTime.setText(data.isVip() ? "会员到期时间:" + data.getVipExpiresDate() : "您还不是会员");
    }

    @OnClick(R.id.tv_buy)
    public void onViewClicked(View view) {
        if (mRenewalList != null) {
            for (VipCentreBean.RenewalList.DataBean.ListBean bean : mAdapter.getData()) {
                if (bean.isCk()) {
                    PayVipActivity.open(this, bean, mRenewalList.getData().getVipAreaDate());
                    return;
                }
            }
        }
        ToastTip.show(this, "请选择会员套餐");
    }

    @Override
    public void showMessage(@NonNull String message) {
    }
}
