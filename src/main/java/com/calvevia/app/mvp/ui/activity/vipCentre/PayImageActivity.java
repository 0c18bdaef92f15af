/*
 * Shows an item passed in through the intent and lets the user pay for it with the diamond balance
 * alone, or combined with either Alipay or WeChat, and then starts that payment. Checkbox clicks
 * keep payType in step with the three boxes. The pay button builds a one-item order and passes it
 * to the presenter's createOrder, asking for a PayVipZfbBean back. loadData handles that bean and
 * branches on the same payType: diamond-only opens WXPayEntryActivity directly, the Alipay codes
 * run PayTask on a worker thread whose result comes back through mHandler, and the WeChat codes
 * send a PayReq built from the server's JSON.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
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
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.wxapi.WXPayEntryActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;

public class PayImageActivity extends BaseActivity<VipCentrePresenter> implements VipCentreContract.View {

    /**
     * The what value of the message carrying the Alipay result; mHandler acts only on messages
     * with this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * This box can be combined with either of the next two, while the Alipay and WeChat boxes
     * exclude each other, because checking one unchecks the other.
     */
    @BindView(R.id.ck_ck_zs)
    CheckBox mCkCkZs;
    @BindView(R.id.ck_ck_ali)
    CheckBox mCkCkAli;
    @BindView(R.id.ck_ck_wx)
    CheckBox mCkCkWx;
    @BindView(R.id.llt_ck_pay)
    TextView llt_ck_pay;
    @BindView(R.id.tv_zs_num)
    TextView tv_zs_num;
    /**
     * Read from the "list" extra in initData and used for the titles and for goodsId in the order.
     */
    private VipCentreBean.RenewalList.DataBean.ListBean mListBean;
    private boolean zs_count = false;
    //0默认不选择支付方式 1钻石 2支付宝 3微信 4钻石+支付宝  5钻石+微信
    private int payType = 0;
    private boolean mCkCkAli1 = false;
    private boolean mCkCkWx1 = false;

    /**
     * Puts the item under the "list" extra, which initData reads back. A launch that skips this
     * method has no extra, so initData gets null and fails at getTitle.
     */
    public static void open(Activity activity, VipCentreBean.RenewalList.DataBean.ListBean listBean) {
        Intent intent = new Intent(activity, PayImageActivity.class);
        intent.putExtra("list", listBean);
        activity.startActivity(intent);
    }

    // Bound to the pay button together with onViewClicked(View)
    public void onViewClicked() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module wrapping this view and injects mPresenter, which the
        // pay button later uses to create the order.
        DaggerVipCentreComponent
                .builder()
                .appComponent(appComponent)
                .vipCentreModule(new VipCentreModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PayImageActivity_ViewBinding, which searches the
        // window's decor view, so the layout must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "支付");
        // The balance is read from preferences under "diamond" and shown as is with the 钻 suffix;
        // nothing on this screen refreshes it after a payment.
        String diamond = RxSPTool.getString(this, "diamond");
        tv_zs_num.setText(diamond + "钻");
        mListBean = (VipCentreBean.RenewalList.DataBean.ListBean) getIntent().getSerializableExtra("list");
        mTvTitle1.setText(mListBean.getTitle());
        mTvPrice.setText(mListBean.getPriceDesc());
    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; the only effect is to enable the pay button again after it
        // was disabled on submit.
        llt_ck_pay.setEnabled(true);
    }

    /**
     * Handles all four bound views. Each checkbox branch recomputes payType from the checked
     * states, which already include the click. Example: with Alipay checked, ticking the diamond
     * box sets 1 and then 4; unticking Alipay afterwards runs the ck_ck_ali branch and drops it
     * back to 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ck_ck_zs:
                if (mCkCkZs.isChecked()) {
                    payType = 1;
                    if (mCkCkAli.isChecked()) {
                        payType = 4;
                    }
                    // The Alipay and WeChat boxes uncheck each other, so at most one of these
                    // tests normally passes; if both were checked, 5 would win because it is
                    // tested last.
                    if (mCkCkWx.isChecked()) {
                        payType = 5;
                    }
                } else {
                    if (mCkCkAli.isChecked()) {
                        payType = 2;
                    } else if (mCkCkWx.isChecked()) {
                        payType = 3;
                    } else {
                        payType = 0;
                    }
                }
                break;
            case R.id.ck_ck_ali:
                if (mCkCkAli.isChecked()) {
                    // setChecked does not fire the click listener, so this branch does not
                    // re-enter for the WeChat box and must set payType for the new combination
                    // itself.
                    mCkCkWx.setChecked(false);
                    if (mCkCkZs.isChecked()) {
                        payType = 4;
                    } else {
                        payType = 2;
                    }
                } else {
                    if (mCkCkZs.isChecked()) {
                        payType = 1;
                    } else {
                        payType = 0;
                    }
                }
                break;
            case R.id.ck_ck_wx:
                if (mCkCkWx.isChecked()) {
                    mCkCkAli.setChecked(false);
                    if (mCkCkZs.isChecked()) {
                        payType = 5;
                    } else {
                        payType = 3;
                    }
                } else {
                    if (mCkCkZs.isChecked()) {
                        payType = 1;
                    } else {
                        payType = 0;
                    }
                }
                break;
            // payType 0 means no payment method is chosen. Otherwise the button stays disabled
            // until loadData or showMessage enables it again, so a second order cannot start while
            // one is pending.
            case R.id.llt_ck_pay:
                KLog.e(payType);
                if (payType == 0) {
                    ToastTip.show(this, "请选择支付方式");
                } else {
                    llt_ck_pay.setEnabled(false);
                    JSONObject object = new JSONObject();
                    JSONArray goodsList = new JSONArray();
                    JSONObject goods = new JSONObject();
                    // For an item with id 7 and payType 4 the body is
                    // {"goodsList":[{"goodsId":7,"goodsNum":1,"goodsType":2}],"payType":4}.
                    // PayVipActivity sends the same shape with goodsType 1.
                    goods.put("goodsId", mListBean.getId());
                    goods.put("goodsNum", 1);
                    goods.put("goodsType", 2);
                    goodsList.add(goods);
                    object.put("goodsList", goodsList);
                    object.put("payType", payType);

                    mPresenter.createOrder(object, PayVipZfbBean.class);
                }
                break;
        }
    }

    @Override
    public void loadData(Object data) {
        // Ignores any result that is not a PayVipZfbBean. The bean's temp value is saved under
        // "pay_order" for every payType, before the branch below.
        if (data != null && data instanceof PayVipZfbBean) {
            llt_ck_pay.setEnabled(true);
            PayVipZfbBean bean = (PayVipZfbBean) data;
            RxSPTool.putString(this, "pay_order", (String) bean.getTemp());
            String orderInfo = bean.getData();
            // payType is read when the response arrives, not when the order was sent. Toggling a
            // checkbox in between therefore changes which path runs, and 0 runs none.
            if (payType == 1) {  //钻石
                WXPayEntryActivity.open(this, 0, 2);
            } else if (payType == 2 || payType == 4) { //支付宝
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // map is posted to mHandler, which handles it on the thread that created the
                // activity, where toasts and navigation are allowed.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayImageActivity.this);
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
                // orderInfo is parsed as a JSON object whose mchId, prepayId, nonceStr, timeStamp,
                // sign and packages fields fill the PayReq. A missing key throws JSONException,
                // which is printed, and in that case sendReq never runs.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                try {
                    org.json.JSONObject object = new org.json.JSONObject(orderInfo);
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
                    // Stored as 2, the same figure this screen passes as the last argument to
                    // WXPayEntryActivity.open; PayVipActivity uses 0 in both places.
                    RxSPTool.putInt(this, "wx_status", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The install check comes after the send attempt, so the toast appears alongside
                // whatever sendReq did.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Created when the activity is constructed, so it handles messages on that thread's looper.
     * payRunnable sends the message to it from its worker thread.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        @SuppressWarnings("unchecked")
                        PayResultBean payResultBean = new PayResultBean((Map<String, String>) msg.obj);
                        // Per the existing comment, 9000 means success and opens
                        // WXPayEntryActivity with 0, 2. A status of 8000 shows the 支付结果确认中 toast,
                        // and any other status shows the memo from the result.
                        String resultStatus = payResultBean.getResultStatus();
                        KLog.e(resultStatus);
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            WXPayEntryActivity.open(PayImageActivity.this, 0, 2);
                        } else {
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(PayImageActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(PayImageActivity.this, payResultBean.getMemo(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // This check is separate from the chain above. A 6001 status therefore
                        // first shows the memo toast and then opens WXPayEntryActivity with 1, 2.
                        // A null status passes the TextUtils checks but throws here and ends in
                        // the catch's 支付失败 toast.
                        if (resultStatus.equals("6001")) {
                            WXPayEntryActivity.open(PayImageActivity.this, 1, 2);
                        }
                    } catch (Exception e) {
                        Toast.makeText(PayImageActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
