/*
 * Shows one order's details and lets the user ship it, review a refund, upload a refund image and
 * copy recipient or account text to the clipboard. The order number travels in the "order" extra
 * set by open, and onResume, swipe-to-refresh and showMessage all ask the presenter for the order
 * detail with it. The presenter answers through loadOrder, which stores the bean that the dialogs,
 * click handlers and onActivityResult later read. When loadOrder sees logistics status 1 it
 * requests the tracking list, which arrives in LogisticsAddressInfo and fills the adapter. Scanner
 * results fill the tracking-number field only while the screen is between onResume and onPause.
 */
package com.calvevia.app.mvp.ui.activity.logistics;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerHardwareComponent;
import com.calvevia.app.di.module.HardwareModule;
import com.calvevia.app.mvp.contract.HardwareContract;
import com.calvevia.app.mvp.model.bean.HardwareBean;
import com.calvevia.app.mvp.model.bean.HardwareLogBean;
import com.calvevia.app.mvp.model.bean.LogisticsDetailsBean;
import com.calvevia.app.mvp.presenter.HardwarePresenter;
import com.calvevia.app.mvp.ui.adapter.LogisticsListAdapter;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Of the HardwareContract.View callbacks shown here, loadOrder, LogisticsAddressInfo and
 * showMessage do work and loadData is empty; mPresenter is not declared here and is filled by the
 * members injector.
 */
public class LogisticsDetailsActivity extends BaseActivity<HardwarePresenter> implements HardwareContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv_1)
    RecyclerView mRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_logistics_name)
    TextView mTvLogisticsName;

    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.iv_ck_img)
    ImageView mIvCkImg;
    @BindView(R.id.tv_status_return)
    TextView mTvStatusReturn;
    @BindView(R.id.tv_tk_price)
    TextView mTvTkPrice;
    @BindView(R.id.llt_tk_show)
    LinearLayout mLltTkShow;
    @BindView(R.id.iv_img_tk)
    ImageView mIvImgTk;
    @BindView(R.id.iv_copy)
    ImageView mIvCopy;
    @BindView(R.id.llt_zfb_chow)
    LinearLayout llt_zfb_chow;
    @BindView(R.id.llt_tk_show1)
    LinearLayout llt_tk_show1;

    @BindView(R.id.tv_ali_pay)
    TextView mTvAliPay;

    @BindView(R.id.iv_copy2)
    ImageView mIvCopy2;

    @BindView(R.id.tv_ck_sh)
    TextView tv_ck_sh;

    private LogisticsListAdapter mAdapter;
    /**
     * Created in initData by the top bar; loadOrder hides it as soon as the refund status is
     * nonzero.
     */
    private Button mBtnSave;
    /**
     * Kept by loadOrder only so that the iv_copy handler can put the address on the clipboard.
     */
    private String mShippingAddress;
    /**
     * True from onResume until onPause; it starts true, so a scan arriving before the first
     * onResume also fills the field.
     */
    private boolean show_activity_status = true;



    /**
     * Every detail request reads the order number back with getStringExtra("order"), so a caller
     * that starts this screen another way passes null to the presenter.
     */
    public static void open(Activity activity, String orderno) {
        Intent mainIntent = new Intent(activity, LogisticsDetailsActivity.class);
        mainIntent.putExtra("order", orderno);
        activity.startActivity(mainIntent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logistics_details;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // HardwareModule receives this activity as its view, and inject then sets mPresenter
        // through LogisticsDetailsActivity_MembersInjector.
        DaggerHardwareComponent
                .builder()
                .appComponent(appComponent)
                .hardwareModule(new HardwareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        this.initTopBar(mTopbar, "商品详情");

        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the order extra; loadOrder turns the spinner off when the detail
                // arrives.
                mPresenter.getOrderDetail(getIntent().getStringExtra("order"));
            }
        });


        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        // Set on the window as well as through ImmersionBar so the layout shrinks instead of being
        // covered when the keyboard opens for the tracking-number field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The click shows the confirm dialog only when the tracking-number field has text; an
        // empty field gets a toast asking for the number instead.
        mBtnSave = mTopbar.addRightTextButton("确认发货", R.id.topbar_right_change_button);
        mBtnSave.setTextColor(ArmsUtils.getColor(this, R.color.colorAccent));
        mBtnSave.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBtnSave.setTextSize(14);
        mBtnSave.setOnClickListener(v -> {

                    if (!mEtNum.getText().toString().isEmpty()) {

                        // With cancel and outside-touch both off, the dialog closes only through
                        // its two actions.
                        new QMUIDialog.MessageDialogBuilder(this)
                                .setMessage("确认发货吗?")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .addAction("确认", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {

                                        // Reads mLogisticsDetailsBean, which loadOrder sets, so
                                        // nothing is sent until an order detail has loaded.
                                        if (mLogisticsDetailsBean != null) {
                                            mPresenter.updateCourierNumber(mEtNum.getText().toString(), mLogisticsDetailsBean.getOrderNo());
                                        }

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
                    } else {
                        ToastTip.show(this, "请填写物流单号");
                    }


                }
        );

        // Rows come only from LogisticsAddressInfo, which replaces the whole list each time.
        mAdapter = new LogisticsListAdapter(R.layout.item_logistics_list);

        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mAdapter);

        // The success callback copies the scanned string into the tracking-number field only while
        // show_activity_status is true, so scans that arrive while paused are dropped; the error
        // callback does nothing.
        BleLinkUtils.getInstance(this).setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String str) {
                if (show_activity_status){
                  mEtNum.setText(str);
                }
            }

            @Override
            public void on_Scan_erroe() {

            }
        });

        // The agree action sends "1" and the reject action sends "2" to agreeRefund with the
        // loaded order number; loadOrder shows this button only for refund status 1.
        tv_ck_sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new QMUIDialog.MessageDialogBuilder(LogisticsDetailsActivity.this)
                        .setMessage("审核退款")
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true)
                        .addAction("同意", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                mPresenter.agreeRefund(mLogisticsDetailsBean.getOrderNo(), "1");

                                dialog.dismiss();
                            }
                        })
                        .addAction("拒绝", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                mPresenter.agreeRefund(mLogisticsDetailsBean.getOrderNo(), "2");

                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });


    }


    @Override
    public void showMessage(@NonNull String message) {

        // The message text is never displayed; each call starts a fresh order-detail request so
        // the screen redraws from the server's state.
        mPresenter.getOrderDetail(getIntent().getStringExtra("order"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        show_activity_status = true;
        // Refetching on every resume also refreshes the screen after returning from the gallery or
        // the permission settings screen.
        mPresenter.getOrderDetail(getIntent().getStringExtra("order"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        show_activity_status = false;
    }

    @Override
    public void loadData(@NonNull List<HardwareBean.DataBean> data) {


    }

    /**
     * Set only by loadOrder; order number, refund proof, account and recipient data for the
     * handlers below are all read from it.
     */
    LogisticsDetailsBean mLogisticsDetailsBean;


    @OnClick({R.id.iv_ck_img, R.id.iv_copy, R.id.iv_img_tk,R.id.iv_copy2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_img:
                // The gallery opens only when every requested storage permission is granted; the
                // picker allows exactly one image (min and max both 1), allows the camera,
                // excludes GIFs and reports back to onActivityResult under CHOOSE_REQUEST.
                XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    PictureSelector.create(LogisticsDetailsActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .theme(R.style.picture_wx_style)
                                            .maxSelectNum(1)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .isCamera(true)
                                            .isZoomAnim(true)
                                            .synOrAsy(true)
                                            .isGif(false)
                                            .imageFormat(".png")
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    ToastTip.show(LogisticsDetailsActivity.this, "获取权限失败,无法上传图片");

                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // never is true when the user has denied permanently, so the
                                // permission settings screen is opened for the denied list
                                // alongside the toast.
                                if (never) {
                                    XXPermissions.startPermissionActivity(LogisticsDetailsActivity.this, denied);
                                    ToastTip.show(LogisticsDetailsActivity.this, "获取权限失败,请手动开启读写手机存储权限");

                                } else {
                                    ToastTip.show(LogisticsDetailsActivity.this, "获取权限失败,无法上传图片");
                                }
                            }
                        });

                break;
            case R.id.iv_img_tk:
                // The refund proof path is wrapped in a one-item list so the inherited preview can
                // open it at index 0.
                List<LocalMedia> t = new ArrayList<>();

                LocalMedia mLocalMedia = new LocalMedia();

                mLocalMedia.setPath(mLogisticsDetailsBean.getRefundProof());

                t.add(mLocalMedia);

                startPreview(t, 0);
                break;
            case R.id.iv_copy2:
                copyPhone2(mLogisticsDetailsBean.getRefundZfbAmount());
                break;

            case R.id.iv_copy:
                // The clipboard text is name, phone and address on three lines, with the address
                // taken from mShippingAddress.
                copyPhone(mLogisticsDetailsBean.getRecipients() + "\n" +
                        mLogisticsDetailsBean.getRecipientsPhone() + "\n" +
                        mShippingAddress);
                break;

            default:
                break;
        }
    }

    /**
     * Puts the text on the clipboard as plain text under the label "Label" and toasts; copyPhone2
     * does the same with a different toast.
     */
    void copyPhone(String str) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", str));
        ToastTip.show(this, "复制地址成功");

    }
    void copyPhone2(String str) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", str));
        ToastTip.show(this, "复制支付宝地址成功");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves everything unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);

                    // Because the picker allows one image, the result list holds a single item,
                    // and that file is uploaded against the loaded order number.
                    mPresenter.uploadImg(mLogisticsDetailsBean.getOrderNo(), new File(mLocalMedia.get(0).getPath()));

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void loadOrder(LogisticsDetailsBean mLogisticsDetailsBean) {
        // The spinner is stopped first, whichever fields follow.
        mSwiperefresh.setRefreshing(false);

        this.mLogisticsDetailsBean = mLogisticsDetailsBean;

        set_image(this, this.mLogisticsDetailsBean.getGoodsImg(), mIvImg);
        mTvNumber.setText("单号:" + this.mLogisticsDetailsBean.getOrderNo());
        mTvGoodsName.setText("名称:" + this.mLogisticsDetailsBean.getGoodsName());
        // The pattern "###.##" keeps at most two decimals and drops trailing zeros, so 3.456 shows
        // as 3.46 and 12.0 as 12, and a value under one has no leading zero, so 0.5 shows as .5.
        mTvGoodsPrice.setText("商品金额:" + new DecimalFormat("###.##").format(this.mLogisticsDetailsBean.getAllAmount()) + "钻");
        mTvName.setText("姓名:" + this.mLogisticsDetailsBean.getRecipients());
        mTvPhone.setText("电话:" + this.mLogisticsDetailsBean.getRecipientsPhone());

        mShippingAddress = this.mLogisticsDetailsBean.getShippingAddress();

        mTvAddress.setText("地址:" + this.mLogisticsDetailsBean.getShippingAddress());
        // The courier-number check sets a first status text, which the logistics-status checks
        // below overwrite for 0, 1 and 2; any other value keeps this text.
        mTvStatus.setText("商品状态:" + (this.mLogisticsDetailsBean.getCourierNumber().isEmpty() ? "未发货" : "已发货"));

        mTvAliPay.setText("支付宝账号:"+ this.mLogisticsDetailsBean.getRefundZfbAmount());

        /**
         0表示未发货 1表示已发货 2表示已经收货
         */
        if (this.mLogisticsDetailsBean.getLogisticsStatus() == 0) {
            mTvStatus.setText("商品状态:未发货");
        }

        // Status 1 also puts the saved courier number into the field and asks for the tracking
        // list, whose answer comes to LogisticsAddressInfo.
        if (this.mLogisticsDetailsBean.getLogisticsStatus() == 1) {
            mTvStatus.setText("商品状态:已发货");

            mEtNum.setText(this.mLogisticsDetailsBean.getCourierNumber());

            mPresenter.getLogisticsList(this.mLogisticsDetailsBean.getOrderNo());
        }

        if (this.mLogisticsDetailsBean.getLogisticsStatus() == 2) {
            mTvStatus.setText("商品状态:已收货");

        }


        // The review button appears only while a refund has been applied for and not yet answered.
        if (this.mLogisticsDetailsBean.getRefundStatus() == 1) {
            tv_ck_sh.setVisibility(View.VISIBLE);
        } else {
            tv_ck_sh.setVisibility(View.GONE);
        }

        /**
         退款状态(1=已申请退款 2=已同意退款 3=退款完成)
         */
        if (this.mLogisticsDetailsBean.getRefundStatus() != 0) {

            // Any nonzero refund status hides the ship button and shows the refund section,
            // account row and amount lines.
            mBtnSave.setVisibility(View.GONE);
            llt_tk_show1.setVisibility(View.VISIBLE);

            mTvStatusReturn.setVisibility(View.VISIBLE);
            mTvTkPrice.setVisibility(View.VISIBLE);

            llt_zfb_chow.setVisibility(View.VISIBLE);

            switch (this.mLogisticsDetailsBean.getRefundStatus()) {
                case 1:
                    mTvStatusReturn.setText("退款状态:已申请退款");

                    break;
                case 2:
                    mTvStatusReturn.setText("退款状态:已同意退款");

                    // Status 2 shows the image button, whose click leads through the gallery to
                    // uploadImg.
                    mIvCkImg.setVisibility(View.VISIBLE);


                    break;

                case 3:
                    // Status 3 hides the upload button, shows the proof area with the diamond and
                    // cash refund amounts, and loads the proof image with Glide.
                    mIvCkImg.setVisibility(View.GONE);

                    mLltTkShow.setVisibility(View.VISIBLE);
                    mTvStatusReturn.setText("退款状态:退款完成    " +
                            "钻石退款:" + new DecimalFormat("###.##").format(this.mLogisticsDetailsBean.getDiamondPayAmount()) + "    " +
                            "现金退款:" + new DecimalFormat("###.##").format(this.mLogisticsDetailsBean.getWxAliPayAmount())
                            );

                    Glide.with(this).load(this.mLogisticsDetailsBean.getRefundProof()).into(mIvImgTk);
                    break;
            }

            // The required refund amount is shown for every nonzero refund status, with the same
            // two-decimal formatting.
            mTvTkPrice.setText("需退款金额:" + new DecimalFormat("###.##").format(this.mLogisticsDetailsBean.getNeedRefundMoney()));

        }

        mTvTime.setText("下单时间:" + this.mLogisticsDetailsBean.getCreateTime());

    }

    @Override
    public void LogisticsAddressInfo(HardwareLogBean.DataBean.ResultBean mResultBean) {

        if (mResultBean != null) {

            mTvLogisticsName.setText("物流公司:" + mResultBean.getTypename());

            mAdapter.setNewData(mResultBean.getList());
        }

    }

}
