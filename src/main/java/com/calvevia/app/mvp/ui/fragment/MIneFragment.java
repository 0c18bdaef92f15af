/*
 * Builds the account page: it shows or hides feature entries by the stored authority string, asks
 * the presenter for the user profile, and fills the header, trial or expiry line and
 * primary/secondary badge from the answer. The presenter reports back through loadUserInfo, which
 * caches profile values in fields for later clicks and writes phone, user type and diamond count
 * to shared preferences. All bound views route clicks into one handler that opens the matching
 * screen, a dialer or the settings page. onResume and onHiddenChanged request the profile again,
 * and loadPhone shows an invitation dialog that can accept an invite through the presenter.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerMIneComponent;
import com.calvevia.app.di.module.MIneModule;
import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.mvp.presenter.MInePresenter;
import com.calvevia.app.mvp.ui.activity.AbnormalActivity;
import com.calvevia.app.mvp.ui.activity.CompositeActivity;
import com.calvevia.app.mvp.ui.activity.EmployeeActivity;
import com.calvevia.app.mvp.ui.activity.ExpensesActivity;
import com.calvevia.app.mvp.ui.activity.InviteActivity;
import com.calvevia.app.mvp.ui.activity.MineStingActivity;
import com.calvevia.app.mvp.ui.activity.SalesDegreeActivity;
import com.calvevia.app.mvp.ui.activity.ble.BleSelectActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.VipCentreActivity;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.Calendar;

public class MIneFragment extends BaseFragment<MInePresenter> implements MIneContract.View {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null outside
     * that window.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_ck_phone)
    TextView tv_ck_phone;
    @BindView(R.id.iv_ck_setting)
    ImageView iv_ck_setting;
    @BindView(R.id.llt_sell)
    LinearLayout llt_sell;
    @BindView(R.id.ll_ck2)
    LinearLayout ll_ck2;
    @BindView(R.id.ll_ck3)
    LinearLayout ll_ck3;
    @BindView(R.id.ll_ck4)
    LinearLayout ll_ck4;
    @BindView(R.id.llt_show)
    LinearLayout llt_show;
    @BindView(R.id.ll_ck1)
    LinearLayout ll_ck1;
    @BindView(R.id.ll_ck_vip)
    LinearLayout ll_ck_vip;
    @BindView(R.id.tv_zhu)
    TextView tv_zhu;
    @BindView(R.id.ll_ck_yqhy)
    LinearLayout ll_ck_yqhy;

    /**
     * Profile values cached by loadUserInfo; until the first response arrives they keep Java
     * defaults (false, 0, null), and clicks use those defaults.
     */
    private boolean mVisitor;
    private boolean mRecharge;
    private int mUserType;
    private String mPhone;
    private String mAdminAvatar;
    private String mAdminNickname;
    private String mAdminNickphone;

    /**
     * Creates the fragment with no arguments bundle; everything it shows is fetched after
     * creation.
     */
    public static MIneFragment newInstance() {
        MIneFragment fragment = new MIneFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this fragment as the view, and
        // injection then sets mPresenter; the presenter is null before this runs.
        DaggerMIneComponent
                .builder()
                .appComponent(appComponent)
                .mIneModule(new MIneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each check is a substring test on the authority string; "ALL" matches every branch and
        // shows all five entries. The llt_show container is made visible whenever any entry is,
        // and entries that match nothing keep the visibility the layout gives them.
        String auth = BaseActivity.getAuthority(getActivity());
        if (auth.contains("ALL")) {
            llt_show.setVisibility(View.VISIBLE);
            ll_ck1.setVisibility(View.VISIBLE);
        }
        if (auth.contains("2105") || auth.contains("ALL")) {
            llt_show.setVisibility(View.VISIBLE);
            llt_sell.setVisibility(View.VISIBLE);
        }
        if (auth.contains("2106") || auth.contains("ALL")) {
            llt_show.setVisibility(View.VISIBLE);
            ll_ck2.setVisibility(View.VISIBLE);
        }
        if (auth.contains("220") || auth.contains("ALL")) {
            llt_show.setVisibility(View.VISIBLE);
            ll_ck3.setVisibility(View.VISIBLE);
        }
        if (auth.contains("1906") || auth.contains("ALL")) {
            llt_show.setVisibility(View.VISIBLE);
            ll_ck4.setVisibility(View.VISIBLE);
        }
        // The answer comes back asynchronously through loadUserInfo.
        mPresenter.getUserInfo();

        // Builds mStime as year-month-day with two-digit month and day; Calendar.MONTH is
        // zero-based, so a month index of 2 prints as 03 and day 5 prints as 05. It is computed
        // only here, so a later resume keeps the day from when this ran.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH);// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        mStime = mYear + "-"
                + ((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)) + "-"
                + ((mDay) < 10 ? "0" + (mDay) : (mDay));//更新日期

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass creates the root view; ButterKnife binds fields and click listeners to
        // it, and the unbinder is kept for onDestroyView.
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners so the destroyed view hierarchy is not held by this
        // fragment; unbinder is only set once onCreateView has run.
        unbinder.unbind();
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.ll_ck1, R.id.iv_ck_setting, R.id.llt_sell, R.id.ll_ck2, R.id.ll_ck3, R.id.ll_ck4,
            R.id.ll_ck_vip, R.id.ll_ck_yqhy, R.id.llt_phone, R.id.ll_ck_ble, R.id.tv_phone})
    public void onViewClicked(View view) {
        // Single handler for every id in the annotation; each case opens a screen, and unknown ids
        // do nothing.
        switch (view.getId()) {
            case R.id.llt_sell:
                ExpensesActivity.open(getActivity(), "1", mStime, 0);
                break;
            case R.id.ll_ck1:
                ArmsUtils.startActivity(CompositeActivity.class);
                break;
            case R.id.ll_ck2:
                // The extra "type" with value 2 is read by SalesDegreeActivity.
                Intent intent = new Intent(getActivity(), SalesDegreeActivity.class);
                intent.putExtra("type", 2);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.ll_ck3:
                // Visitors get a toast ("this feature is unavailable for now") instead of the
                // employee screen; mVisitor is false until the first profile response, so the
                // screen opens before that.
                if(mVisitor) {
                    ToastTip.show(getActivity(), "暂无法使用,此功能");
                } else {
                    ArmsUtils.startActivity(EmployeeActivity.class);
                }
                break;
            case R.id.ll_ck4:
                ArmsUtils.startActivity(AbnormalActivity.class);
                break;
            case R.id.ll_ck_vip:
                ArmsUtils.startActivity(VipCentreActivity.class);
                break;
            case R.id.ll_ck_yqhy:
                ArmsUtils.startActivity(InviteActivity.class);
                break;
            case R.id.llt_phone:
                // The regex removes the hotline label only when it is followed by exactly two
                // spaces; with other spacing the text is passed to the dialer unchanged.
                callPhone(tv_ck_phone.getText().toString().replaceAll("客服热线: {2}", ""));
                break;
            case R.id.ll_ck_ble:
                ArmsUtils.startActivity(BleSelectActivity.class);
                break;
            case R.id.iv_ck_setting:
            case R.id.tv_phone:
                // Passes the cached profile fields, so a click before loadUserInfo has run sends
                // nulls, false and 0.
                MineStingActivity.open(getActivity(), mPhone, mAdminAvatar, mAdminNickname, mAdminNickphone, mRecharge, mUserType);
                break;
        }
    }

    @Override
    public void loadGet(Object bean) {

    }

    @Override
    public void loadList(ExpensesBean.DataBean bean) {

    }

    @Override
    public void loadUserInfo(MineInfoBean bean) {
        // Caches the fields that onViewClicked later needs.
        mVisitor = bean.isVisitor();
        mPhone = bean.getPhone();
        mAdminAvatar = bean.getAdminAvatar();
        mAdminNickname = bean.getAdminNickname();
        mAdminNickphone = bean.getAdminContactNumber();
        mRecharge = bean.isRecharge();
        mUserType = bean.getUserType();
        mTvNum.setText("今日销售额: ¥" + bean.getTodaySellMoney());
        // Stores the phone in preferences under "link_phone" each time the profile loads.
        RxSPTool.putString(getActivity(), "link_phone", mPhone);
        // Only a primary (type 1) non-visitor sees the expiry line; a VIP or a recharged account
        // shows "<date> expires", and anyone else gets the trial-period prefix.
        if (bean.getUserType() == 1 && !bean.isVisitor()) {
            if (bean.isVip()) {
                tv_time.setText(bean.getVipExpiresDate() + "到期");
            } else {
                if (bean.isRecharge()) {
                    tv_time.setText(bean.getVipExpiresDate() + "到期");
                } else {
                    tv_time.setText("试用期:" + bean.getVipExpiresDate() + "到期");
                }
            }

            // A null or empty nickname falls back to showing the phone.
            if (!TextUtils.isEmpty(mAdminNickname)) {
                // The trailing ">" appears only in this branch.
                mTvPhone.setText(mAdminNickname + "\n" + bean.getUsername() + ">");
            } else {
                mTvPhone.setText(bean.getPhone() + "\n" + bean.getUsername());
            }
        } else {
            // Visitors and non-primary users lose the expiry line and the VIP entry here, but
            // later steps can show them again.
            tv_time.setVisibility(View.GONE);
            ll_ck_vip.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(mAdminNickname)) {
                mTvPhone.setText(mAdminNickname + "\n" + bean.getUsername());
            } else {
                mTvPhone.setText(bean.getPhone() + "\n" + bean.getUsername());
            }
        }

        // Runs after the branch above, so a type 1 visitor whose VIP row was just hidden gets it
        // shown again when not recharged; recharged accounts see the invite entry instead.
        if (bean.getUserType() == 1) {
            tv_zhu.setText("主");

            if (mRecharge) {
                ll_ck_vip.setVisibility(View.GONE);
                ll_ck_yqhy.setVisibility(View.VISIBLE);
            } else {
                ll_ck_yqhy.setVisibility(View.GONE);
                ll_ck_vip.setVisibility(View.VISIBLE);
            }

        } else {
            tv_zhu.setText("副");
        }
        RxSPTool.putString(getActivity(), "userType", bean.getUserType() + "");

        // Keeps at most two decimals and drops trailing zeros, so 12.50 is stored as "12.5", 3.0
        // as "3" and 1.234 as "1.23".
        DecimalFormat format = new DecimalFormat("###.##");
        RxSPTool.putString(getActivity(), "diamond", format.format(bean.getDiamond()));

        // Overrides the earlier visibility of tv_time; a hidden expiry line reappears when
        // isShowDate is true.
        if (bean.isShowDate()) {
            tv_time.setVisibility(View.VISIBLE);
        } else {
            tv_time.setVisibility(View.GONE);
        }

        // Center-crops the avatar and rounds it with a 300-pixel corner radius, using the default
        // drawable both while loading and on failure.
        Glide.with(this).load(bean.getAdminAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_tx)
                        .error(R.drawable.ic_tx)
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(300)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv_ck_setting);
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * Today's date string from initData; it is used only as the date argument when opening the
     * expenses screen.
     */
    private String mStime;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile and invite log every time the fragment resumes.
        mPresenter.getUserInfo();
        mPresenter.getInviteLog();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With show/hide fragment switching, onResume does not run again, so the profile is
        // refreshed here whenever the fragment becomes visible.
        if (!hidden) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Logs the visibility hint at error level and changes no state.
        KLog.e(visible);
    }

    private QMUIDialog mQMUIDialog;

    @Override
    public void loadPhone(String phone, String name) {
        // An empty or null name falls back to the inviter's phone. The dialog cannot be dismissed
        // by touching outside or by the back button, so it closes only through one of its two
        // actions.
        if (TextUtils.isEmpty(name)) {
            name = phone;
        }
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage("我是" + name + "\n正在使用OI进销存,送您10钻石,邀请您和我一起为OI进销存代言")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .addAction("接受邀请", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Accepts the invitation using the inviter's phone passed into this
                        // method, then closes the dialog.
                        mPresenter.acceptInvitation(phone);
                        dialog.dismiss();
                    }
                })
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
