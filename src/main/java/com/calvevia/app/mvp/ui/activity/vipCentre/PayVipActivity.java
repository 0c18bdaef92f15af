/*
 * Membership purchase screen: it shows the plan passed in through the intent with its first-year
 * price, renewal text, content and a level icon, then lets the user pick Alipay or WeChat. As in
 * PayImageActivity, the pay button disables itself and sends a one-item order to the presenter.
 * loadData then picks the SDK path for the returned PayVipZfbBean from payType, and the Alipay
 * result comes back through mHandler. The two checkboxes exclude each other, so payType here is
 * only ever 0, 2 or 3. The last figure handed to WXPayEntryActivity and stored as wx_status is 0,
 * where the image purchase uses 2.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerVipCentreComponent;
import com.calvevia.app.di.module.VipCentreModule;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.bean.PayResultBean;
import com.calvevia.app.mvp.model.bean.PayVipZfbBean;
import com.calvevia.app.mvp.model.bean.VipCentreBean;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.wxapi.WXPayEntryActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayVipActivity extends BaseActivity<VipCentrePresenter> implements VipCentreContract.View {

    /**
     * The what value of the message carrying the Alipay result; mHandler ignores messages without
     * it.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_img2)
    ImageView mIvImg2;
    @BindView(R.id.ck_wx)
    CheckBox mCkWx;
    @BindView(R.id.ck_ali)
    CheckBox mCkAli;
    @BindView(R.id.tv_first_price)
    TextView mTvFirstPrice;
    @BindView(R.id.tv_title3)
    TextView mTvTitle3;
    @BindView(R.id.tv_ck_pay)
    TextView tv_ck_pay;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Read from the "list" extra in initData and dereferenced right away, so the activity must be
     * started through open().
     */
    private VipCentreBean.RenewalList.DataBean.ListBean mListBean;

    //0默认不选择支付方式 1钻石 2支付宝 3微信 
    private int payType = 0;

    /**
     * The time string is stored under "time" and shown unchanged in mTvTime.
     */
    public static void open(Activity activity, VipCentreBean.RenewalList.DataBean.ListBean listBean, String time) {
        Intent intent = new Intent(activity, PayVipActivity.class);
        intent.putExtra("list", listBean);
        intent.putExtra("time", time);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, which onViewClicked needs to create the order.
        DaggerVipCentreComponent
                .builder()
                .appComponent(appComponent)
                .vipCentreModule(new VipCentreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mListBean = (VipCentreBean.RenewalList.DataBean.ListBean) getIntent().getSerializableExtra("list");
        initTopBar(mTopbar, "支付");
        mTvTitle1.setText(mListBean.getTitle());
        mTvTitle2.setText(mListBean.getTitle());
        mTvTitle3.setText(mListBean.getRenewalFeeDesc());
        mTvContent.setText(mListBean.getContent());
        // "###.##" keeps at most two decimals and drops trailing zeros, and the pattern has no
        // grouping separator. For example, 99.0 prints as "99", 128.5 as "128.5", 12.346 as
        // "12.35" and 1280 as "1280".
        DecimalFormat df = new DecimalFormat("###.##");
        mTvFirstPrice.setText(df.format(mListBean.getFirstPrice()) + "钻/年");
        mTvTime.setText(getIntent().getStringExtra("time"));
        // Only levels 1 to 3 set an icon; any other level leaves the image the layout already
        // shows.
        int level = mListBean.getLevel();
        switch (level) {
            case 1:
                mIvImg2.setImageDrawable(getResources().getDrawable(R.drawable.ic_zs1));
                break;
            case 2:
                mIvImg2.setImageDrawable(getResources().getDrawable(R.drawable.ic_zs2));
                break;
            case 3:
                mIvImg2.setImageDrawable(getResources().getDrawable(R.drawable.ic_zs3));
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // The message is ignored; this only enables the pay button again after it was disabled on
        // submit.
        tv_ck_pay.setEnabled(true);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here before any navigation starts.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void loadData(Object data) {
        // The button is enabled again and the temp value saved under "pay_order" before branching,
        // whatever payType holds.
        if (data != null && data instanceof PayVipZfbBean) {
            PayVipZfbBean bean = (PayVipZfbBean) data;
            tv_ck_pay.setEnabled(true);
            RxSPTool.putString(this, "pay_order", (String) bean.getTemp());
            String orderInfo = bean.getData();
            // payType is read when the response arrives, so a checkbox toggled while the request
            // is pending changes the path. onViewClicked sets only 2 or 3 as non-zero values, and
            // 0 runs neither branch.
            if (payType == 2 || payType == 4) { //支付宝
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayVipActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 3 || payType == 5) { //微信
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                try {
                    // A missing key among mchId, prepayId, nonceStr, timeStamp, sign and packages
                    // throws JSONException, which is printed, and sendReq never runs.
                    JSONObject object = new JSONObject(orderInfo);
                    String appId = "YOUR_WECHAT_APP_ID";
                    String partnerId = (String) object.get("mchId");
                    String prepayId = (String) object.get("prepayId");
                    String nonceStr = (String) object.get("nonceStr");
                    String timeStamp = (String) object.get("timeStamp");
                    String sign = (String) object.get("sign");
                    String packageValue = (String) object.get("packages");
                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = partnerId;
                    request.prepayId = prepayId;
                    request.packageValue = packageValue;
                    request.nonceStr = nonceStr;
                    request.timeStamp = timeStamp;
                    request.sign = sign;
                    api.sendReq(request);
                    // Stored as 0 here, matching the last argument this screen passes to
                    // WXPayEntryActivity.open; PayImageActivity stores 2.
                    RxSPTool.putInt(this, "wx_status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Checked after the send attempt, so the warning can follow a request that was
                // already handed to the SDK.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick({R.id.ck_wx, R.id.ck_ali, R.id.tv_ck_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ck_wx:
                if (mCkWx.isChecked()) {
                    mCkAli.setChecked(false);
                    payType = 3;
                } else {
                    payType = 0;
                }

                break;
            case R.id.ck_ali:
                if (mCkAli.isChecked()) {
                    mCkWx.setChecked(false);
                    payType = 2;
                } else {
                    payType = 0;
                }

                break;
            case R.id.tv_ck_pay:
                KLog.e(payType);
                if (payType == 0) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    tv_ck_pay.setEnabled(false);
                    // For plan id 3 paid with WeChat the body is
                    // {"goodsList":[{"goodsId":3,"goodsNum":1,"goodsType":1}],"payType":3}.
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    JSONArray goodsList = new JSONArray();
                    com.alibaba.fastjson.JSONObject goods = new com.alibaba.fastjson.JSONObject();
                    goods.put("goodsId", mListBean.getId());
                    goods.put("goodsNum", 1);
                    goods.put("goodsType", 1);
                    goodsList.add(goods);
                    object.put("goodsList", goodsList);
                    object.put("payType", payType);

                    mPresenter.createOrder(object, PayVipZfbBean.class);
                }
                break;
        }
    }

    /**
     * Handles messages on the thread that constructed the activity. The Alipay worker thread posts
     * its result map here under SDK_PAY_FLAG.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        @SuppressWarnings("unchecked")
                        PayResultBean payResultBean = new PayResultBean((Map<String, String>) msg.obj);
                        // A status of 9000 opens WXPayEntryActivity with 0, 0, a status of 8000
                        // shows the 支付结果确认中 toast, and any other status shows the result's memo.
                        String resultStatus = payResultBean.getResultStatus();
                        KLog.e(resultStatus);
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            WXPayEntryActivity.open(PayVipActivity.this, 0, 0);
                        } else {
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(PayVipActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(PayVipActivity.this, payResultBean.getMemo(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // This check runs after the chain above, so a 6001 status shows the memo
                        // toast and also opens WXPayEntryActivity with 1, 0. A null status throws
                        // here, and the catch shows 支付失败.
                        if (resultStatus.equals("6001")) {
                            WXPayEntryActivity.open(PayVipActivity.this, 1, 0);
                        }
                    } catch (Exception e) {
                        Toast.makeText(PayVipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
