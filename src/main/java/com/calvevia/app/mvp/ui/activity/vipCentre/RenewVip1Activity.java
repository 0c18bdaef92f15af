/*
 * Shows the membership renewal list: initData sets the title and asks VipCentrePresenter for plan
 * rates, and loadData rebuilds the adapter and click handlers from the VipCentreBean.RenewalList
 * it receives. Tapping a row opens RenewVip2Activity, and tapping a child view in a row opens
 * IncreaseActivity. Each is passed the chosen plan, the current level, the membership date, the
 * expiry flag and the value-added service list. A plan whose level is above the current level asks
 * for confirmation first unless the membership has expired. When started with type 2, the screen
 * also requests user info and leaves for VipCentreActivity if the user has recharged.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerVipCentreComponent;
import com.calvevia.app.di.module.VipCentreModule;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.api.AUrl;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.mvp.model.bean.RenewVip2Bean;
import com.calvevia.app.mvp.model.bean.VipCentreBean;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;
import com.calvevia.app.mvp.ui.adapter.RenewalAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * 续费会员页面
 */
public class RenewVip1Activity extends BaseActivity<VipCentrePresenter> implements VipCentreContract.View {


    /**
     * Assigned by RenewVip1Activity_ViewBinding; mRv stays empty until loadData attaches an
     * adapter.
     */
    TextView mTvTitle;
    TextView mTvTitle1;
    RecyclerView mRv;

    private RenewalAdapter mAdapter;
    /**
     * Holds the last received plan data; the click handlers read level, expiry and dates from it
     * at click time, so they see whichever response loadData stored most recently.
     */
    private VipCentreBean.RenewalList mRenewalList;
    private int mPosition;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVipCentreComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .vipCentreModule(new VipCentreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_renew_vip1; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A missing extra defaults to 1, and only the value 2 triggers the user-info request whose
        // result is handled by loadUserInfo.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            mPresenter.getUserInfo();
        }

        // Sets the title to "Renew membership", then requests the rates with no parameters;
        // loadData only acts on a VipCentreBean.RenewalList, the class passed here.
        mTvTitle.setText("续费会员");
        ((VipCentrePresenter) mPresenter).get_centre_vip(AUrl.VIPRATES, new HashMap<>(), VipCentreBean.RenewalList.class);


    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Only iv_close finishes the activity; tv_title1 is bound to this method as well but matches
     * no branch, so its clicks do nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void loadData(Object data) {
        // Stored RenewVip2Bean rows are wiped on every call, before the null check, so even an
        // empty response clears them.
        LitePal.deleteAll(RenewVip2Bean.class);
        if (data == null) {
            return;
        }
        if (data instanceof VipCentreBean.RenewalList) {
            mRenewalList = (VipCentreBean.RenewalList) data;

            //列表
            mAdapter = new RenewalAdapter(R.layout.item_renewal, 1, mRenewalList.getData().getUpYearRateLevel());
            // A new adapter and new listeners are created on every RenewalList response, replacing
            // the previous ones; the current level is given to the adapter when it is built.
            RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int level = mAdapter.getData().get(position).getLevel();
                    int upYearRateLevel = mRenewalList.getData().getUpYearRateLevel();
                    KLog.e(upYearRateLevel);
                    // Example: with a current level of 2, tapping a level 3 plan gives 3 - 2 = 1 >
                    // 0, which counts as an upgrade; a level 2 or level 1 plan gives 0 or less and
                    // opens the purchase page directly.
                    if (level - upYearRateLevel > 0) {

                        // An expired membership skips confirmation and upgrades at once; an active
                        // one shows a cancelable dialog asking whether to upgrade to the tapped
                        // plan's title, and only its confirm action opens the next page.
                        if (mRenewalList.getData().isVipIsExpire()) {
                            //过期可直接升级
                            RenewVip2Activity.open(RenewVip1Activity.this,
                                    mAdapter.getData().get(position),
                                    mRenewalList.getData().getUpYearRateLevel(),
                                    mRenewalList.getData().getVipAreaDate(),
                                    mRenewalList.getData().isVipIsExpire(),
                                    mRenewalList.getData().getValueAddedServiceList());
                        } else {
                            //没过期需要弹窗
                            new QMUIDialog.MessageDialogBuilder(RenewVip1Activity.this)
                                    .setTitle("提示")
                                    .setCanceledOnTouchOutside(true)
                                    .setCancelable(true)
                                    .setMessage("您确定要将当前套餐升级为" + mAdapter.getData().get(position).getTitle() + "?")
                                    .addAction("确定", (dialog, index) -> {
                                        //进入下一页
                                        RenewVip2Activity.open(RenewVip1Activity.this,
                                                mAdapter.getData().get(position),
                                                mRenewalList.getData().getUpYearRateLevel(),
                                                mRenewalList.getData().getVipAreaDate(),
                                                mRenewalList.getData().isVipIsExpire(),
                                                mRenewalList.getData().getValueAddedServiceList());

                                        // Dismissed after open has been called, so the dialog
                                        // closes as the next screen starts.
                                        dialog.dismiss();
                                    })
                                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                                    .show();
                        }
                    } else {
                        //等级不高于当前等级就直接购买
                        RenewVip2Activity.open(RenewVip1Activity.this,
                                mAdapter.getData().get(position),
                                mRenewalList.getData().getUpYearRateLevel(),
                                mRenewalList.getData().getVipAreaDate(),
                                mRenewalList.getData().isVipIsExpire(),
                                mRenewalList.getData().getValueAddedServiceList());
                    }

                }
            });

            // Child-view taps apply the same level and expiry logic as row taps but go to
            // IncreaseActivity.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Stores "0" under image_type before any branch, so it is written even when
                    // the user then cancels the dialog.
                    RxSPTool.putString(RenewVip1Activity.this, "image_type", "0");

                    int level = mAdapter.getData().get(position).getLevel();
                    int upYearRateLevel = mRenewalList.getData().getUpYearRateLevel();
                    KLog.e(upYearRateLevel);
                    if (level - upYearRateLevel > 0) {

                        if (mRenewalList.getData().isVipIsExpire()) {
                            //过期可直接升级
                            IncreaseActivity.open(RenewVip1Activity.this,
                                    mAdapter.getData().get(position),
                                    mRenewalList.getData().getUpYearRateLevel(),
                                    mRenewalList.getData().getVipAreaDate(),
                                    mRenewalList.getData().isVipIsExpire(),
                                    mRenewalList.getData().getValueAddedServiceList());
                        } else {
                            //没过期需要弹窗
                            new QMUIDialog.MessageDialogBuilder(RenewVip1Activity.this)
                                    .setTitle("提示")
                                    .setCanceledOnTouchOutside(true)
                                    .setCancelable(true)
                                    .setMessage("您确定要将当前套餐升级为" + mAdapter.getData().get(position).getTitle() + "?")
                                    .addAction("确定", (dialog, index) -> {
                                        //进入下一页
                                        IncreaseActivity.open(RenewVip1Activity.this,
                                                mAdapter.getData().get(position),
                                                mRenewalList.getData().getUpYearRateLevel(),
                                                mRenewalList.getData().getVipAreaDate(),
                                                mRenewalList.getData().isVipIsExpire(),
                                                mRenewalList.getData().getValueAddedServiceList());

                                        dialog.dismiss();
                                    })
                                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                                    .show();
                        }
                    } else {
                        //等级不高于当前等级就直接购买
                        IncreaseActivity.open(RenewVip1Activity.this,
                                mAdapter.getData().get(position),
                                mRenewalList.getData().getUpYearRateLevel(),
                                mRenewalList.getData().getVipAreaDate(),
                                mRenewalList.getData().isVipIsExpire(),
                                mRenewalList.getData().getValueAddedServiceList());
                    }
                }
            });


            // Rows are supplied only after the listeners are attached; positions passed to the
            // handlers index this list through mAdapter.getData().
            List<VipCentreBean.RenewalList.DataBean.ListBean> list = mRenewalList.getData().getList();
            mAdapter.setNewData(list);
        }

    }


    /**
     * Returns true only when level is strictly above upYearRateLevel, the same test the click
     * handlers apply inline; title and num do not affect the result.
     */
    public boolean show_pop(int level, String title, int upYearRateLevel, int num) {
        return level - upYearRateLevel > 0;
    }


    @Override
    public void loadUserInfo(MineInfoBean mineInfoBean) {
        // Only a recharged user is redirected: VipCentreActivity is started and this screen is
        // finished so it does not remain behind it in the back stack.
        if (mineInfoBean.isRecharge()) {
            ArmsUtils.startActivity(VipCentreActivity.class);
            finish();
        }
    }
}
