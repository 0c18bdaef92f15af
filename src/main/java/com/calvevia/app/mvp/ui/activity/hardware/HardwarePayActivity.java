/*
 * Payment screen for one hardware item: it shows the title and price from the intent and the
 * stored diamond balance, and lets the user pay with diamonds, Alipay or WeChat, or with diamonds
 * plus one of the two. Each checkbox click recomputes payType, and the buy click confirms the
 * choice and calls go_pay, which posts an order with the saved address. The presenter answers
 * through loadPayData. That method either opens the result screen directly or hands the order to
 * the Alipay SDK on a worker thread or to the WeChat SDK. The Alipay result comes back through
 * mHandler on the main thread.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerHardwareComponent;
import com.calvevia.app.di.module.HardwareModule;
import com.calvevia.app.mvp.contract.HardwareContract;
import com.calvevia.app.mvp.model.api.AUrl;
import com.calvevia.app.mvp.model.bean.HardwareBean;
import com.calvevia.app.mvp.model.bean.PayResultBean;
import com.calvevia.app.mvp.model.bean.PayVipZfbBean;
import com.calvevia.app.mvp.presenter.HardwarePresenter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.wxapi.WXPayEntryActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HardwarePayActivity extends BaseActivity<HardwarePresenter> implements HardwareContract.View {

    /**
     * Codes sent to the server as they are: 0 nothing chosen, 1 diamonds only, 2 Alipay, 3 WeChat,
     * 4 diamonds plus Alipay, 5 diamonds plus WeChat.
     */
    private int payType = 0;
    /**
     * Message.what tag that marks the Alipay result posted from the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    QMUITopBar mTopbar;
    TextView mTvTitle;
    TextView mTvPrice;
    TextView mTvDiamondNum;
    CheckBox mCkCkZs;
    CheckBox mCkCkAli;
    CheckBox mCkCkWx;
    TextView tv_ck_buy;

    /**
     * Bound to the looper of the thread that builds the activity, so the result from the
     * background pay thread can touch the UI here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                try {
                    // msg.obj is the map that payV2 returned; any exception while reading it falls
                    // to the catch, which shows a failure toast.
                    PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    KLog.e(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        WXPayEntryActivity.open(HardwarePayActivity.this,0,1);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(HardwarePayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(HardwarePayActivity.this, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                    }
                    // This check is separate from the chain above, so for 6001 the memo toast
                    // shows and WXPayEntryActivity also opens with first argument 1.
                    if (resultStatus.equals("6001")) {
                        WXPayEntryActivity.open(HardwarePayActivity.this,1,1);
                    }
                } catch (Exception e) {
                    Toast.makeText(HardwarePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }

    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the module's view and injects mPresenter,
        // which go_pay and the loading callbacks depend on.
        DaggerHardwareComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .hardwareModule(new HardwareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hardware_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar,"支付");
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // Intent extras are shown as received with the diamond suffix appended; a missing extra
        // comes back as null and concatenates as the text "null".
        mTvPrice.setText(getIntent().getStringExtra("price")+"钻");
        String diamond = RxSPTool.getString(HardwarePayActivity.this, "diamond");
        mTvDiamondNum.setText(diamond+"钻");
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message, success or failure, re-enables the buy button that go_pay
        // disabled; the message text itself is not shown.
        tv_ck_buy.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and installs the click listeners through
        // HardwarePayActivity_ViewBinding; every click on those views arrives at onViewClicked.
        ButterKnife.bind(this);
    }


    /**
     * Recomputes payType from the three checkboxes after each click. Alipay and WeChat exclude
     * each other, while diamonds combine with either. Example: diamonds checked, then Alipay
     * checked gives 4, and unchecking diamonds afterwards gives 2 through the first case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ck_ck_zs:
                // With diamonds checked, the code starts from 1 and moves to 4 or 5 when a gateway
                // box is also checked.
                if (mCkCkZs.isChecked()) {
                    payType = 1;
                    if (mCkCkAli.isChecked()) {
                        payType = 4;
                    }
                    if (mCkCkWx.isChecked()) {
                        payType = 5;
                    }
                } else {
                    if (mCkCkAli.isChecked()) {
                        payType = 2;

                    }else if (mCkCkWx.isChecked()) {
                        payType = 3;
                    }else {
                        payType = 0;
                    }
                }
                break;
            case R.id.ck_ck_ali:
                if (mCkCkAli.isChecked()) {
                    // Unchecking WeChat keeps at most one gateway selected, so payType never has
                    // to encode both.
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
            case R.id.tv_ck_buy:
                KLog.e(payType);
                // With nothing selected the click only shows a toast, and no order is created.
                if (payType == 0){
                    Toast.makeText(HardwarePayActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }else {

                    if (payType == 1) {
                        // Every choice that includes diamonds asks for confirmation first; go_pay
                        // runs only from the confirm action, so cancelling creates no order.
                        new QMUIDialog.MessageDialogBuilder(HardwarePayActivity.this).setCanceledOnTouchOutside(true).setCancelable(false).setMessage("确定使用[钻石]购买?").addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                go_pay();
                                dialog.dismiss();
                            }
                        }).addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                    if (payType == 4) {
                        new QMUIDialog.MessageDialogBuilder(HardwarePayActivity.this).setCanceledOnTouchOutside(true).setCancelable(false).setMessage("确定使用[钻石+支付宝]购买?").addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                go_pay();
                                dialog.dismiss();
                            }
                        }).addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                    if (payType == 5) {
                        new QMUIDialog.MessageDialogBuilder(HardwarePayActivity.this).setCanceledOnTouchOutside(true).setCancelable(false).setMessage("确定使用[钻石+微信]购买?").addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                go_pay();
                                dialog.dismiss();
                            }
                        }).addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                    // Gateway-only payments skip the dialog and create the order at once.
                    if (payType == 3 || payType == 2) {
                        go_pay();
                    }
                }
                break;
        }
    }

    /**
     * Disables the buy button until the presenter answers through showMessage or loadPayData, so
     * repeat taps cannot create more orders. payaddress must split on '-' into at least six parts
     * (name, phone, province, city, area, detail). addressIndex must split on ',' into at least
     * three ids. Otherwise the indexing throws. Only the detail part may itself contain '-'.
     */
    private void go_pay() {
        tv_ck_buy.setEnabled(false);
        String payaddress = RxSPTool.getString(HardwarePayActivity.this,"payaddress");
        String addressIndex = RxSPTool.getString(HardwarePayActivity.this,"addressIndex");
        // The limit of 6 stops splitting after five cuts: "a-b-c-d-e-f-g" gives address[5] =
        // "f-g".
        String [] address = payaddress.split("-", 6);
        // The ids line up with province, city and area in that order, matching address[2] to
        // address[4].
        String [] addressIndexs = addressIndex.split(",");
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", getIntent().getStringExtra("id"));
        map.put("payType", payType);
        map.put("name", address[0]);
        map.put("phone", address[1]);
        map.put("province", address[2]);
        map.put("provinceId", addressIndexs[0]);
        map.put("city", address[3]);
        map.put("cityId", addressIndexs[1]);
        map.put("area", address[4]);
        map.put("areaId", addressIndexs[2]);
        map.put("detailAddress", address[5]);
        // The presenter parses the response as PayVipZfbBean and delivers it to loadPayData.
        mPresenter.createOrder(AUrl.hardware_createOrder, map, PayVipZfbBean.class);
    }

    @Override
    public void showLoading() {
        // The dialog stays up while the presenter's request runs, until hideLoading cancels it.
        LoadingDialog.showLoadingDialog(this,"支付中....");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void loadData(List<HardwareBean.DataBean> data) {

    }

    @Override
    public void loadPayData(Object data) {
        // Only a PayVipZfbBean starts payment; null or any other type is ignored.
        if (data != null) {
            if (data instanceof PayVipZfbBean) {
                PayVipZfbBean dataBean = (PayVipZfbBean) data;
                Object temp = dataBean.getTemp();
                tv_ck_buy.setEnabled(true);
                // A null temp skips both SDKs and opens WXPayEntryActivity directly with arguments
                // 0 and 1.
                if (temp == null){
                    WXPayEntryActivity.open(HardwarePayActivity.this,0,1);
                }else {
                    tv_ck_buy.setEnabled(true);
                    // temp is saved as pay_order and must be a String or the cast throws; the data
                    // field carries the gateway order payload.
                    RxSPTool.putString(this, "pay_order", (String) dataBean.getTemp());
                    final String orderInfo = dataBean.getData();
                    if (payType == 2 || payType == 4) {
                        // payV2 blocks until the user leaves the Alipay screen, so it runs on a
                        // new thread and posts its result map to mHandler.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(HardwarePayActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        return;
                    }
                    if (payType == 3 || payType == 5) {
                        // orderInfo must be a JSON object whose mchId, prepayId, packages,
                        // nonceStr, timeStamp and sign values are strings. A missing key throws
                        // JSONException, which is printed, and no request is sent. A non-string
                        // value makes its cast throw.
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
                        wxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                        try {
                            JSONObject jsonObject = new JSONObject(orderInfo);
                            String partnerId = (String) jsonObject.get("mchId");
                            String prepayId = (String) jsonObject.get("prepayId");
                            String packages = (String) jsonObject.get("packages");
                            String nonceStr = (String) jsonObject.get("nonceStr");
                            String timeStamp = (String) jsonObject.get("timeStamp");
                            String sign = (String) jsonObject.get("sign");
                            PayReq req = new PayReq();
                            req.appId = "WECHAT_APP_ID_PLACEHOLDER";
                            req.partnerId = partnerId;
                            req.prepayId = prepayId;
                            req.packageValue = packages;
                            req.nonceStr = nonceStr;
                            req.timeStamp = timeStamp;
                            req.sign = sign;
                            wxapi.sendReq(req);
                            // wx_status is stored as 1 only after sendReq, so a parse failure
                            // leaves it as it was.
                            RxSPTool.putInt(HardwarePayActivity.this,"wx_status",1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The install check comes after the request has been sent, so it only adds
                        // a toast and does not stop the attempt.
                        boolean flag = wxapi.isWXAppInstalled();
                        if (!flag) {
                            Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }
}
