/*
 * Shows one purchased hardware order: its goods, price, recipient, shipping state, tracking
 * history and refund state, and lets the user confirm receipt, apply for a refund or copy the
 * courier number. The order number arrives as the "order" intent extra. onResume, the swipe
 * listener and every presenter message ask HardwarePresenter for the order detail, which comes
 * back through loadOrder. loadOrder stores the order in mDetailsBean and fills the views, and for
 * shipped or received orders it requests the tracking list that LogisticsAddressInfo then shows.
 * The confirm, refund and copy actions all read mDetailsBean, so they expect loadOrder to have run
 * first.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerHardwareComponent;
import com.calvevia.app.di.module.HardwareModule;
import com.calvevia.app.mvp.contract.HardwareContract;
import com.calvevia.app.mvp.model.api.AUrl;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.HardwareBean;
import com.calvevia.app.mvp.model.bean.HardwareLogBean;
import com.calvevia.app.mvp.model.bean.LogisticsDetailsBean;
import com.calvevia.app.mvp.presenter.HardwarePresenter;
import com.calvevia.app.mvp.ui.adapter.LogisticsListAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HardwareDetailsActivity extends BaseActivity<HardwarePresenter> implements HardwareContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_logistics_name)
    TextView mTvLogisticsName;
    @BindView(R.id.tv_logistics_number)
    TextView mTvLogisticsNumber;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_ck_confirm)
    TextView tv_ck_confirm;
    @BindView(R.id.tv_status_return)
    TextView mTvStatusReturn;
    @BindView(R.id.tv_ck_return)
    TextView tv_ck_return;
    @BindView(R.id.llt_tk_show)
    LinearLayout llt_tk_show;
    @BindView(R.id.llt_show)
    LinearLayout llt_show;
    @BindView(R.id.iv_img_tk)
    ImageView iv_img_tk;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;

    /**
     * Holds the last order handed to loadOrder and is null until then. The confirm, refund and
     * copy handlers and onRefresh all read it, and they expect loadOrder to have set it.
     */
    private LogisticsDetailsBean mDetailsBean;
    /**
     * Shows the tracking steps, and LogisticsAddressInfo replaces its whole list on each response.
     */
    private LogisticsListAdapter mAdapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component around a HardwareModule bound to this view and injects the
        // presenter that every request below goes through.
        DaggerHardwareComponent
                .builder()
                .appComponent(appComponent)
                .hardwareModule(new HardwareModule(this))
                .build()
                .inject(this);
    }

    /**
     * Starts the details screen for one order and stores the number under the "order" key, which
     * each detail fetch reads back with getStringExtra. Without that extra, null is what reaches
     * the presenter.
     */
    public static void open(Activity activity, String order) {
        Intent intent = new Intent(activity, HardwareDetailsActivity.class);
        intent.putExtra("order", order);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hardware_details; //设置View的布局文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A swipe reloads the whole order detail through this anonymous listener, and loadOrder
        // then stops the spinner. The activity's own onRefresh is not the listener registered
        // here.
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getOrderDetail(getIntent().getStringExtra("order"));
            }
        });
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        initTopBar(mTopbar, "已购商品详情");

        // Starts empty and is filled later by LogisticsAddressInfo.
        mAdapter = new LogisticsListAdapter(R.layout.item_logistics_list);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mAdapter);

        tv_ck_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialog.MessageDialogBuilder builder_phone = new QMUIDialog.MessageDialogBuilder(HardwareDetailsActivity.this);
                // Neither back nor a tap outside closes this dialog, so only its two actions can
                // dismiss it.
                builder_phone.setMessage("确认收货?")
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Only the order number is sent, under the key "orderNo", to the
                                // confirm-receipt URL, with BaseBean named as the expected
                                // response type.
                                HashMap<String, Object> confirm = new HashMap<>();
                                confirm.put("orderNo", mDetailsBean.getOrderNo());
                                mPresenter.createOrder(AUrl.hardware_confirmReceipt, confirm, BaseBean.class);
                                dialog.dismiss();
                            }
                        }).addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        tv_ck_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the payee account as plain text before a refund is requested.
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(HardwareDetailsActivity.this);
                builder_phone.setTitle("填写收款支付宝账号")
                        .setPlaceholder("请输入支付宝账号")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder_phone.getEditText().getText();
                                // Empty input keeps the dialog open and shows a prompt. Any
                                // non-empty text, even spaces alone, goes with the order number to
                                // applyRefund and closes the dialog.
                                if (text != null && text.length() > 0) {
                                    mPresenter.applyRefund(mDetailsBean.getOrderNo(), text.toString());
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(HardwareDetailsActivity.this, "请输入支付宝账号");
                                }
                            }
                        })
                        .show();
                // Sets the input font to 14 scaled pixels, the unit TextView.setTextSize(float)
                // uses, once the dialog is showing.
                builder_phone.getEditText().setTextSize(14);
            }
        });

    }

    @Override
    public void loadData(List<HardwareBean.DataBean> data) {

    }

    @Override
    public void loadPayData(Object data) {
        // Only a BaseBean result counts as a successful receipt confirmation, and any other object
        // is ignored here.
        if (data instanceof BaseBean) {
            ToastTip.show(this, "确认收货成功");
        }
    }

    @Override
    public void LogisticsAddressInfo(HardwareLogBean.DataBean.ResultBean bean) {
        // A null bean leaves the company name and tracking list as they were. Otherwise the bean's
        // list replaces the adapter data.
        if (bean != null) {
            mTvLogisticsName.setText("物流公司:" + bean.getTypename());
            mAdapter.setNewData(bean.getList());
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every presenter message, whatever its text, triggers a fresh order-detail fetch instead
        // of being shown, so the screen redraws its states whenever the presenter reports
        // something.
        mPresenter.getOrderDetail(getIntent().getStringExtra("order"));
    }

    @OnClick(R.id.iv_copy)
    public void onViewClicked() {
        // Copies the courier number of the loaded order when the iv_copy view is tapped.
        copyPhone(mDetailsBean.getCourierNumber());
    }

    /**
     * Replaces the primary clip with the given string as plain text under the label "Label", then
     * shows a toast.
     */
    void copyPhone(String number) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", number);
        cm.setPrimaryClip(mClipData);
        ToastTip.show(this, "复制单号成功");
    }

    @Override
    public void onRefresh() {
        // Only a non-empty courier number refreshes the tracking-number text and requests the
        // tracking list again. The order detail itself is not fetched again here.
        if (!mDetailsBean.getCourierNumber().isEmpty()) {
            mTvLogisticsNumber.setText("物流单号:" + mDetailsBean.getCourierNumber());
            mPresenter.getLogisticsList(mDetailsBean.getOrderNo());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate creates HardwareDetailsActivity_ViewBinding, which fills
        // every @BindView field and wires iv_copy to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, the first one included, so coming back from another screen
        // shows the current order state.
        mPresenter.getOrderDetail(getIntent().getStringExtra("order"));
    }

    @Override
    public void loadOrder(LogisticsDetailsBean mDetailsBean) {
        // Stops the spinner whether this load came from a swipe, a resume or a message.
        mSwiperefresh.setRefreshing(false);
        this.mDetailsBean = mDetailsBean;

        set_image(this, this.mDetailsBean.getGoodsImg(), mIvImg);
        mTvNumber.setText("单号:" + this.mDetailsBean.getOrderNo());
        mTvGoodsName.setText("名称:" + this.mDetailsBean.getGoodsName());
        // The pattern ###.## keeps at most two decimals, drops trailing zeros and adds no
        // grouping: 12.50 prints as 12.5, 100.0 as 100 and 3.456 as 3.46.
        tv_goods_price.setText("商品金额:" + new DecimalFormat("###.##").format(this.mDetailsBean.getAllAmount()) + "钻");
        mTvName.setText("姓名:" + this.mDetailsBean.getRecipients());
        mTvPhone.setText("电话:" + this.mDetailsBean.getRecipientsPhone());
        mTvAddress.setText("详细地址:" + this.mDetailsBean.getShippingAddress());
        mTvTime.setText("下单时间:" + this.mDetailsBean.getCreateTime());

        // Logistics status 0 means unshipped, 1 shipped and 2 received. Any other value leaves the
        // status text as it was before this call.
        if (this.mDetailsBean.getLogisticsStatus() == 0) {
            mTvStatus.setText("商品状态:未发货");
        }

        if (this.mDetailsBean.getLogisticsStatus() == 1) {
            // Shipped orders make the info block and the confirm button visible and request the
            // tracking list for the order number.
            llt_show.setVisibility(View.VISIBLE);
            tv_ck_confirm.setVisibility(View.VISIBLE);
            mTvStatus.setText("商品状态:已发货");
            mTvLogisticsNumber.setText("物流单号:" + this.mDetailsBean.getCourierNumber());
            mPresenter.getLogisticsList(this.mDetailsBean.getOrderNo());
        }

        if (this.mDetailsBean.getLogisticsStatus() == 2) {
            // Received orders hide the confirm button but still request the tracking list.
            // llt_show is not changed in this branch.
            tv_ck_confirm.setVisibility(View.GONE);
            mTvStatus.setText("商品状态:已收货");
            mTvLogisticsNumber.setText("物流单号:" + this.mDetailsBean.getCourierNumber());
            mPresenter.getLogisticsList(this.mDetailsBean.getOrderNo());
        }

        // 退款显示0未申请，1申请，2同意，3完成
        if (this.mDetailsBean.getRefundStatus() != 0) {
            // A non-zero refund status hides the refund button and shows the status line. Values
            // outside 1 to 3 leave that line with whatever text it already had.
            tv_ck_return.setVisibility(View.GONE);//退款按钮
            mTvStatusReturn.setVisibility(View.VISIBLE);
            switch (this.mDetailsBean.getRefundStatus()) {
                case 1:
                    mTvStatusReturn.setText("退款状态:已申请退款");
                    break;
                case 2:
                    mTvStatusReturn.setText("退款状态:已同意退款");
                    break;
                case 3:
                    // A completed refund shows both the diamond amount and the cash amount, each
                    // with the same ###.## formatting.
                    String s = "退款状态:退款完成    钻石退款:" + new DecimalFormat("###.##").format(this.mDetailsBean.getDiamondPayAmount())
                            + "    现金退款:" + new DecimalFormat("###.##").format(this.mDetailsBean.getWxAliPayAmount());
                    mTvStatusReturn.setText(s);
                    break;
            }
        } else {
            // With no refund yet, the info block and the refund button are made visible whatever
            // the logistics status, 0 included.
            llt_show.setVisibility(View.VISIBLE);
            tv_ck_return.setVisibility(View.VISIBLE);//退款按钮
        }

        //退款截图
        if (!this.mDetailsBean.getRefundProof().isEmpty()) {
            // A non-empty proof URL shows the screenshot block and loads the image with Glide. An
            // empty URL leaves the block's visibility unchanged.
            llt_tk_show.setVisibility(View.VISIBLE);
            Glide.with(this).load(this.mDetailsBean.getRefundProof()).into(iv_img_tk);
            iv_img_tk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap passes a one-item media list to startPreview, starting at index 0. The
                    // proof path is read from mDetailsBean at tap time, so it follows the latest
                    // loaded order.
                    List<LocalMedia> selectList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(HardwareDetailsActivity.this.mDetailsBean.getRefundProof());
                    selectList.add(localMedia);
                    startPreview(selectList, 0);
                }
            });
        }
    }

}
