/*
 * Payment-result screen with two entry paths. open() passes status and type as extras. Otherwise
 * the launching intent, or a later one through onNewIntent, is handed to the WeChat SDK, which
 * calls onResp. Both paths end in show(), which labels the order kind from mType and, on success,
 * asks the presenter for the user's info. The answer arrives in loadUserInfo, which saves the VIP
 * expiry and diamond count to preferences and displays them. Each path sets mType before calling
 * show.
 */
package com.calvevia.app.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerVipCentreComponent;
import com.calvevia.app.di.module.VipCentreModule;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 支付结果页. WeChat opens it after a payment (its result comes in onResp, the kind of order from
 * "wx_status"); the Alipay and diamond paths open it through open(). status: 0 成功, 1 失败/取消;
 * type: 0 会员, 1 硬件, 2 增值服务. The app does not trust the result alone: on success it asks the
 * server for the account again and shows the VIP date and diamonds the server has.
 */
public class WXPayEntryActivity extends BaseActivity<VipCentrePresenter> implements VipCentreContract.View, IWXAPIEventHandler {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private IWXAPI mApi;
    /**
     * Order kind used by show(): 1 is hardware, 2 is value-added service, and any other value is
     * membership.
     */
    private int mType;

    public static void open(Context context, int status, int type) {
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVipCentreComponent
                .builder()
                .appComponent(appComponent)
                .vipCentreModule(new VipCentreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "支付结果");
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Extras mean the open() path; type falls back to 0 (membership) if absent.
        if (getIntent().hasExtra("status")) {
            mType = getIntent().getIntExtra("type", 0);
            show(getIntent().getIntExtra("status", 1));
        } else {
            mApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent when the running activity is
        // reused.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled; any other response type leaves the screen unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The order kind is read from the "wx_status" preference rather than from the
            // response.
            mType = RxSPTool.getInt(this, "wx_status");
            // errCode 0 is success; any other code, such as a user cancel, is shown as failure.
            show(resp.errCode == 0 ? 0 : 1);
        }
    }

    private void show(int status) {
        String kind = mType == 1 ? "硬件" : mType == 2 ? "增值服务" : "会员";
        if (status == 0) {
            mTvStatus.setText("支付成功");
            mTvStatus.setTextColor(Color.parseColor("#2E7D32"));
            mTvContent.setText(kind + "订单已提交,正在确认支付结果...");
            // The success text is provisional; loadUserInfo replaces it once the server answers
            // with the account data.
            mPresenter.getUserInfo();
        } else {
            mTvStatus.setText("支付失败");
            mTvStatus.setTextColor(Color.RED);
            mTvContent.setText(kind + "订单未支付");
        }
    }

    @Override
    public void loadUserInfo(MineInfoBean data) {
        // A null expiry date is stored as an empty string.
        RxSPTool.putString(this, "vipExpiresDate", data.getVipExpiresDate() == null ? "" : data.getVipExpiresDate());
        // The pattern ###.## keeps at most two decimals and drops trailing zeros: for example,
        // 12.5 stays "12.5", 10.0 becomes "10" and 3.456 becomes "3.46".
        RxSPTool.putString(this, "diamond", new DecimalFormat("###.##").format(data.getDiamond()));
        mTvContent.setText("会员到期时间:" + data.getVipExpiresDate() + "\n钻石:" + new DecimalFormat("###.##").format(data.getDiamond()));
    }

    @OnClick(R.id.tv_ck_finish)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Messages from the presenter are not displayed on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }
}
