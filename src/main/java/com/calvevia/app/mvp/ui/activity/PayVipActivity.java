/*
 * Shows the VIP plans for purchase and takes the user through an Alipay payment. initData loads
 * the plan list through the presenter, and loadGet receives it, preselects the first plan and
 * fills the adapter, whose item clicks change the selected plan. The save button sends payType and
 * vipRateType to create an order. The order string returned to loadGet is passed to Alipay's
 * PayTask on a worker thread. The payment result comes back through mHandler on the main thread
 * and is shown as a toast.
 */
package com.calvevia.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerMIneComponent;
import com.calvevia.app.di.module.MIneModule;
import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.api.AUrl;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.mvp.model.bean.PayResultBean;
import com.calvevia.app.mvp.model.bean.PayVipBean;
import com.calvevia.app.mvp.model.bean.PayVipZfbBean;
import com.calvevia.app.mvp.presenter.MInePresenter;
import com.calvevia.app.mvp.ui.adapter.PayZfbwxAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayVipActivity extends BaseActivity<MInePresenter> implements MIneContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.ll_cb_account1)
    LinearLayout ll_cb_account1;
    @BindView(R.id.cb_account1)
    CheckBox cb_account1;
    @BindView(R.id.ll_cb_account2)
    LinearLayout ll_cb_account2;
    @BindView(R.id.cb_account2)
    CheckBox cb_account2;
    @BindView(R.id.tv_save)
    TextView tv_save;
    private PayZfbwxAdapter mAdapter;
    /**
     * Sent as the payType field of the order request; loadGet starts the Alipay flow only while
     * this is 1.
     */
    private int payType = 1;//1支付宝 2微信
    /**
     * Replaced by the first plan's type when the list loads, and by the tapped plan's type after
     * that; tv_save refuses to create an order while it still holds 98.
     */
    private int vipRateType = 98;//98 表示尚未选择

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component gets MIneModule bound to this activity as the contract view, and inject
        // fills mPresenter, which initData and the save button both use.
        DaggerMIneComponent.builder()
                .appComponent(appComponent)
                .mIneModule(new MIneModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "支付");
        //隐藏微信支付选项
        ll_cb_account2.setVisibility(View.GONE);

        mAdapter = new PayZfbwxAdapter(R.layout.item_members_pay);
        RecyclerViewHelper.initRecyclerViewG(PayVipActivity.this, mRv1, mAdapter, 2);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen type is recorded first. The loop then clears every flag so that only
                // the tapped item stays selected, and notifyDataSetChanged redraws all rows to
                // match.
                vipRateType = mAdapter.getData().get(position).getType();

                for (PayVipBean.DataBean data : mAdapter.getData()) {
                    data.setStatus_sel(false);
                }
                mAdapter.getData().get(position).setStatus_sel(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        // The plan list needs no parameters, so an empty map is sent; loadGet handles the result
        // when it arrives as a PayVipBean.
        Map<String, Object> map = new HashMap<>();
        mPresenter.getPay(AUrl.VIPRATES, map, PayVipBean.class);

    }

    /**
     * Left empty, so no progress indicator is shown while requests run.
     */
    @Override
    public void showLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {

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

    /**
     * This screen ignores the list and user-info callbacks of the shared contract; only loadGet
     * does work.
     */
    @Override
    public void loadList(ExpensesBean listBeans) {

    }

    @Override
    public void loadMoreList(List<ExpensesBean.PageInfoBean.ListBean> listBeans) {

    }

    @Override
    public void loadUserInfo(MineInfoBean mineInfoBean) {

    }

    /**
     * Both responses arrive through this one callback, so the branch is chosen by the runtime type
     * of data.
     */
    @Override
    public void loadGet(Object data) {
        if (data == null)
            return;
        if (data instanceof PayVipBean) {//vip列表
            PayVipBean payVipBean = (PayVipBean) data;
            List<PayVipBean.DataBean> payVipBeans = payVipBean.getData();
            // The first plan is preselected so that save works without a tap; for plans of types
            // 1, 2 and 3, vipRateType becomes 1 and the first row shows as selected. A null or
            // empty list leaves vipRateType unchanged and is still handed to setNewData.
            if (payVipBeans != null && payVipBeans.size() > 0) {
                vipRateType = payVipBeans.get(0).getType();
                payVipBeans.get(0).setStatus_sel(true);
            }
            mAdapter.setNewData(payVipBeans);
        } else if (data instanceof PayVipZfbBean) {
            PayVipZfbBean zfbBean = (PayVipZfbBean) data;
            // For any other payType the response is dropped without a message.
            if (payType == 1){//支付宝
                final String orderInfo = zfbBean.getData();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayVipActivity.this);
                        // payV2 blocks until the payment screen returns its result map; passing
                        // true asks the SDK to show its own loading view.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        // The result is posted to mHandler because the toasts that report it must
                        // be shown on the main thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_cb_account1, R.id.ll_cb_account2, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cb_account1:
                // A tap switches only when the other box is checked, so tapping the selected row
                // leaves it selected and payType keeps matching the checked box.
                if (cb_account2.isChecked()) {
                    payType = 1;
                    cb_account1.setChecked(true);
                    cb_account2.setChecked(false);
                }
                break;
            case R.id.ll_cb_account2:
                if (cb_account1.isChecked()) {
                    payType = 2;
                    cb_account2.setChecked(true);
                    cb_account1.setChecked(false);
                }

                break;
            case R.id.tv_save:
                if (vipRateType == 98) {
                    Toast.makeText(this, "请先选择", Toast.LENGTH_SHORT).show();
                } else {
                    // For example, payType 1 with plan type 3 sends {payType=1, vipRateType=3},
                    // and the reply comes back to loadGet as a PayVipZfbBean.
                    Map<String, Object> map = new HashMap<>();
                    map.put("payType", payType);
                    map.put("vipRateType", vipRateType);
                    mPresenter.getPay(AUrl.CREATEORDER, map, PayVipZfbBean.class);
                }
                break;
        }
    }

    /**
     * Marks the message posted by the payment thread so that handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == SDK_PAY_FLAG) {
                try {
                    @SuppressWarnings("unchecked")
                    PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayVipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayVipActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayVipActivity.this, payResult.getMemo(), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // Any exception while wrapping or reading the result ends in a generic failure
                    // toast instead of the reported status.
                    Toast.makeText(PayVipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    };
}
