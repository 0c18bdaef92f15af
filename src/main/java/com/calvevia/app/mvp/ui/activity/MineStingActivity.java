/*
 * Runs the account settings screen. initData fills the profile views from the launch extras and
 * stored preferences. onResume asks the presenter for user info, and loadUserInfo stores the
 * diamond count and hardware shipping address it receives. The click handler lets the user change
 * the avatar, business name and business phone, open the agreement pages, sign out, or delete the
 * account. Edits go to the presenter and are also saved in preferences. Sign-out, and the
 * "deleteAccount" message, clear the same tokens, preference keys and LitePal tables, close cached
 * activities and route to a login screen chosen from tourist_type and login_type.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerMIneComponent;
import com.calvevia.app.di.module.MIneModule;
import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.bean.AddAddressBean;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.LogisticsBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.MInePresenter;
import com.calvevia.app.mvp.ui.activity.hardware.HardwareActivity;
import com.calvevia.app.mvp.ui.activity.logistics.LogisticsInfoActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.RenewVip1Activity;
import com.calvevia.app.print.PrintUtilsBean;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * The presenter comes from Dagger injection in setupActivityComponent. Views and the click handler
 * are bound by ButterKnife in onCreate.
 */
public class MineStingActivity extends BaseActivity<MInePresenter> implements MIneContract.View {
    @BindView(R.id.toolbar)
    QMUITopBar mToolbar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_ck1)
    LinearLayout mLlCk1;
    @BindView(R.id.ll_ck2)
    LinearLayout mLlCk2;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.llt_vip)
    LinearLayout llt_vip;
    @BindView(R.id.tv_zs_num)
    TextView tv_zs_num;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_nickphone)
    TextView tv_nickphone;
    @BindView(R.id.tv_zhu)
    TextView tv_zhu;
    @BindView(R.id.ll_ck_nickname)
    LinearLayout ll_ck_nickname;
    @BindView(R.id.ll_ck_nickphone)
    LinearLayout ll_ck_nickphone;
    @BindView(R.id.ll_ck_logistics)
    LinearLayout ll_ck_logistics;
    /**
     * Read from the "userType" preference in initData, not from the int extra passed to open. "2"
     * hides the name and phone rows, and only "1" lets the avatar row open the picker.
     */
    private String mUserType;

    /**
     * The vip flag is stored under the key "recharge". The user type is stored as an int, and
     * initData compares it with 1.
     */
    public static void open(Activity activity, String phone, String mHeadImg, String mNikename, String nickphone, boolean vip, int mUserType) {
        Intent intent = new Intent(activity, MineStingActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("AdminAvatar", mHeadImg);
        intent.putExtra("AdminNikeName", mNikename);
        intent.putExtra("AdminNickphone", nickphone);
        intent.putExtra("recharge", vip);
        intent.putExtra("mUserType", mUserType);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects mPresenter, which
        // onResume, the dialogs and onActivityResult all call.
        DaggerMIneComponent
                .builder()
                .appComponent(appComponent)
                .mIneModule(new MIneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mine_sting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mToolbar, "设置");
        // The same phone text is later read back from this view and passed on to the password and
        // data-clearing screens.
        mTvPhone.setText(getIntent().getStringExtra("phone"));
        String mHeadImg = getIntent().getStringExtra("AdminAvatar");
        String mNikename = getIntent().getStringExtra("AdminNikeName");
        String nickphone = getIntent().getStringExtra("AdminNickphone");
        // This is the value cached by the previous loadUserInfo, so the last known count shows
        // until the presenter refreshes it.
        String diamond = RxSPTool.getString(this, "diamond");
        int userTypeExtra = getIntent().getIntExtra("mUserType", 0);
        tv_zs_num.setText(diamond);
        // The VIP row appears only when both conditions hold. For example, vip true with type 2
        // hides it, and a missing type extra defaults to 0 and hides it too.
        if (getIntent().getBooleanExtra("recharge", false) && userTypeExtra == 1) {
            llt_vip.setVisibility(View.VISIBLE);
        } else {
            llt_vip.setVisibility(View.GONE);
        }
        // An authority list containing "ALL" reveals the password and data-clearing rows.
        if (getAuthority(this).contains("ALL")) {
            mLlCk1.setVisibility(View.VISIBLE);
            mLlCk2.setVisibility(View.VISIBLE);
        }
        // This check runs after the authority check, so a tourist never sees those two rows, even
        // with "ALL".
        if (RxSPTool.getString(this, "tourist_type").equals("1")) {
            mLlCk1.setVisibility(View.GONE);
            mLlCk2.setVisibility(View.GONE);
        }
        // ic_tx shows while loading and on failure. A corner radius of 300 px turns any
        // centre-cropped square up to 600 px wide into a circle.
        Glide.with(this)
                .load(mHeadImg)
                .apply(new RequestOptions().placeholder(R.drawable.ic_tx)
                        .error(R.drawable.ic_tx)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(300)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv_img);
        tv_nickname.setText(mNikename);
        tv_nickphone.setText(nickphone);
        // A sub-account value, "2", changes the label to 副 and removes both editing rows, so those
        // dialogs cannot be opened.
        mUserType = RxSPTool.getString(this, "userType");
        if (mUserType.equals("2")) {
            tv_zhu.setText("副");
            ll_ck_nickname.setVisibility(View.GONE);
            ll_ck_nickphone.setVisibility(View.GONE);
        }
        // The logistics row is shown only when the launch phone equals one of these three exact
        // values. For any other value it keeps the visibility set in the layout.
        if (getIntent().getStringExtra("phone").equals("10000000001") || getIntent().getStringExtra("phone").equals("10000000002") || getIntent().getStringExtra("phone").equals("10000000003")) {
            ll_ck_logistics.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message) {
        // Any message other than "deleteAccount" is ignored.
        if (message.equals("deleteAccount")) {
            ToastTip.show(this, "注销账号成功");
            // Removes the login tokens and cached keys, the same list as the sign-out dialog uses.
            RxSPTool.remove(this, "access_token");
            RxSPTool.remove(this, "refresh_token");
            RxSPTool.remove(this, "expireTime");
            RxSPTool.remove(this, "vipExpiresDate");
            RxSPTool.remove(this, "addressIndex");
            RxSPTool.remove(this, "payaddress");
            RxSPTool.remove(this, "code_address");
            RxSPTool.remove(this, "code_name");
            RxSPTool.remove(this, "code_ble");
            RxSPTool.remove(this, "code_status");
            // Empties every local table listed here, so the next account starts with no leftover
            // local records.
            LitePal.deleteAll(TransferEditOldBean.class);
            LitePal.deleteAll(InventoryBean.class);
            LitePal.deleteAll(PrintUtilsBean.class);
            LitePal.deleteAll(TransferBean.class);
            LitePal.deleteAll(AddAddressBean.class);
            LitePal.deleteAll(TransferEditNew1Bean.class);
            LitePal.deleteAll(SalesAddBean.class);
            LitePal.deleteAll(PurchaseDepotBean.class);
            LitePal.deleteAll(LogisticsBean.class);
            // Cached activities are closed before the next entry screen is started.
            CacheActivityUtils.finishActivity();
            // Tourists go to SelectActivity. Otherwise a login_type of "1" goes to LoginActivity,
            // and any other value goes to ChildLoginActivity.
            if (RxSPTool.getString(this, "tourist_type").equals("1")) {
                ArmsUtils.startActivity(SelectActivity.class);
            } else {
                if (RxSPTool.getString(this, "login_type").equals("1")) {
                    ArmsUtils.startActivity(LoginActivity.class);
                } else {
                    ArmsUtils.startActivity(ChildLoginActivity.class);
                }
            }
            // These two keys are removed only now because the routing above still has to read
            // them.
            RxSPTool.remove(this, "login_type");
            RxSPTool.remove(this, "tourist_type");
        }
    }

    /**
     * Nothing to do here; this screen only needs user info and messages from the contract.
     */
    @Override
    public void loadList(ExpensesBean.DataBean dataBean) {
    }

    @Override
    public void loadGet(Object o) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the picker or the VIP screen, so
        // the diamond count and stored address are refreshed each time.
        mPresenter.getUserInfo();
    }

    /**
     * One handler serves all twelve clickable rows, and the view id selects the branch.
     */
    @OnClick({R.id.ll_ck1, R.id.ll_ck2, R.id.ll_ck3, R.id.ll_ck4, R.id.ll_ck5, R.id.ll_ck6, R.id.ll_ck_avatar, R.id.ll_ck_nickname, R.id.ll_ck_nickphone, R.id.ll_ck_logistics, R.id.ll_ck_vip, R.id.ll_ck_hardware})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_hardware:
                ArmsUtils.startActivity(HardwareActivity.class);
                break;
            case R.id.ll_ck_logistics:
                ArmsUtils.startActivity(LogisticsInfoActivity.class);
                break;
            case R.id.ll_ck_vip:
                ArmsUtils.startActivity(RenewVip1Activity.class);
                break;
            case R.id.ll_ck_avatar:
                // For any user type other than "1" the click does nothing.
                if (mUserType.equals("1")) {
                    XXPermissions.with(this)
                            .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean all) {
                                    // The picker opens only if every requested permission was
                                    // granted; a partial grant shows the failure toast.
                                    if (all) {
                                        // Exactly one image is picked, and request code PictureConfig.CHOOSE_REQUEST must
                                        // match the check in onActivityResult.
                                        PictureSelector.create(MineStingActivity.this)
                                                .openGallery(PictureMimeType.ofImage())     //相册
                                                .theme(R.style.picture_wx_style)   //主题
                                                .maxSelectNum(1)   //最大图片选择数量
                                                .minSelectNum(1)    //最小选择数量
                                                .imageSpanCount(4)      //每行显示个数
                                                .selectionMode(PictureConfig.MULTIPLE)    //单选或多选
                                                .isCamera(true)      //是否显示拍照按钮
                                                .isZoomAnim(true)    //图片列表点击缩放效果
                                                .compress(true)      //是否压缩
                                                .synOrAsy(true)    //同步或异步压缩
                                                .glideOverride(160, 160)    //glide加载图片大小
                                                .withAspectRatio(1, 1)    //宽高比例
                                                .isGif(false)     //是否显示Gif
                                                .selectionMedia(new ArrayList<>()) //已选择的图片
                                                .imageFormat(".png")
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                    } else {
                                        ToastTip.show(MineStingActivity.this, "获取权限失败,无法上传图片");
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean never) {
                                    // When the denial is permanent, the system permission page for
                                    // the denied permissions is opened and the user is told to
                                    // enable storage access by hand.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(MineStingActivity.this, denied);
                                        ToastTip.show(MineStingActivity.this, "获取权限失败,请手动开启读写手机存储权限");
                                    } else {
                                        ToastTip.show(MineStingActivity.this, "获取权限失败,无法上传图片");
                                    }
                                }
                            });
                }
                break;
            case R.id.ll_ck6:
                // The builder is kept in a field because the confirm listener has to read its
                // checkbox state after the dialog is shown.
                mDialogBuilder = new QMUIDialog.CheckBoxMessageDialogBuilder(this).setTitle("确定注销用户?")
                                .setMessage("注销用户")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // Confirming without ticking the box only closes the
                                        // dialog. The account is deleted only when the box is
                                        // ticked, and the result comes back through
                                        // showMessage("deleteAccount").
                                        if (mDialogBuilder.isChecked()) {
                                            mPresenter.deleteAccount();
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                });
                mDialogBuilder.show();
                break;
            case R.id.ll_ck_nickname:
                // The dialog is pre-filled with the current business name.
                QMUIDialog.EditTextDialogBuilder builder_name = new QMUIDialog.EditTextDialogBuilder(this);
                builder_name.setTitle("设置商家名称")
                        .setPlaceholder("在此输入商家名称")
                        .setDefaultText(tv_nickname.getText())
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
                                CharSequence text = builder_name.getEditText().getText();
                                // Empty input leaves the dialog open and shows a prompt, so a
                                // blank name is never sent.
                                if (text != null && text.length() > 0) {
                                    tv_nickname.setText(text);
                                    // The name goes in the second argument and the other two are
                                    // empty strings. The phone dialog puts its value in the third
                                    // argument instead.
                                    mPresenter.updateUserInfo("", text.toString(), "");
                                    // Also saved under "business_name", so other screens can read
                                    // it without a server call.
                                    RxSPTool.putString(MineStingActivity.this, "business_name", text.toString());
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(MineStingActivity.this, "请输入商家名称");
                                }
                            }
                        })
                        .show();
                // 光标移到末尾
                EditText editText1 = builder_name.getEditText();
                // Puts the cursor after the pre-filled text. For a 6-character name the selection
                // is set to 6.
                if (!TextUtils.isEmpty(tv_nickname.getText())) {
                    editText1.setSelection(tv_nickname.getText().length());
                }
                editText1.setTextSize(14);
                break;
            case R.id.ll_ck_nickphone:
                // Same flow as the name dialog, but the value goes in the third argument and is
                // stored under "business_phone".
                QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(this);
                builder_phone.setTitle("设置商家电话")
                        .setPlaceholder("在此输入商家电话")
                        .setDefaultText(tv_nickphone.getText())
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
                                // Empty input is rejected with a prompt and the dialog stays open.
                                if (text != null && text.length() > 0) {
                                    tv_nickphone.setText(text);
                                    mPresenter.updateUserInfo("", "", text.toString());
                                    RxSPTool.putString(MineStingActivity.this, "business_phone", text.toString());
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(MineStingActivity.this, "请输入商家电话");
                                }
                            }
                        })
                        .show();
                // 光标移到末尾
                EditText editText2 = builder_phone.getEditText();
                // Moves the cursor to the end of the pre-filled phone text.
                if (!TextUtils.isEmpty(tv_nickphone.getText())) {
                    editText2.setSelection(tv_nickphone.getText().length());
                }
                editText2.setTextSize(14);
                break;
            case R.id.ll_ck1:
                // The password screen receives the phone currently shown on this screen.
                Intent intent = new Intent(this, ModifyPawsdActivity.class);
                intent.putExtra("phone", mTvPhone.getText().toString());
                ArmsUtils.startActivity(intent);
                break;
            case R.id.ll_ck2:
                // The data-clearing screen also receives the displayed phone.
                Intent intent1 = new Intent(this, EmptyDataActivity.class);
                intent1.putExtra("phone", mTvPhone.getText().toString());
                ArmsUtils.startActivity(intent1);
                break;
            case R.id.ll_ck3:
                // Opens the user service agreement in the in-app web view, with a title.
                WebViewActivity.open(this, "用户服务协议", "https://www.provider.example/xy/yhfwxy");
                break;
            case R.id.ll_ck5:
                // Opens the privacy policy page the same way.
                WebViewActivity.open(this, "隐私政策", "https://www.provider.example/xy/yszc");
                break;
            case R.id.ll_ck4:
                // The dialog cannot be dismissed by touching outside it or pressing back; the user
                // must pick one of the two actions.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage("确定退出登录?")
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Runs the same cleanup and routing as the account-deletion path
                                // in showMessage.
                                ToastTip.show(MineStingActivity.this, "退出登录成功");
                                RxSPTool.remove(MineStingActivity.this, "access_token");
                                RxSPTool.remove(MineStingActivity.this, "refresh_token");
                                RxSPTool.remove(MineStingActivity.this, "expireTime");
                                RxSPTool.remove(MineStingActivity.this, "vipExpiresDate");
                                RxSPTool.remove(MineStingActivity.this, "addressIndex");
                                RxSPTool.remove(MineStingActivity.this, "payaddress");
                                RxSPTool.remove(MineStingActivity.this, "code_address");
                                RxSPTool.remove(MineStingActivity.this, "code_name");
                                RxSPTool.remove(MineStingActivity.this, "code_ble");
                                RxSPTool.remove(MineStingActivity.this, "code_status");
                                LitePal.deleteAll(TransferEditOldBean.class);
                                LitePal.deleteAll(InventoryBean.class);
                                LitePal.deleteAll(PrintUtilsBean.class);
                                LitePal.deleteAll(TransferBean.class);
                                LitePal.deleteAll(AddAddressBean.class);
                                LitePal.deleteAll(TransferEditNew1Bean.class);
                                LitePal.deleteAll(SalesAddBean.class);
                                LitePal.deleteAll(PurchaseDepotBean.class);
                                LitePal.deleteAll(LogisticsBean.class);
                                CacheActivityUtils.finishActivity();
                                // The entry screen is chosen the same way as after account
                                // deletion: tourist first, then login_type "1", else the child
                                // login screen.
                                if (RxSPTool.getString(MineStingActivity.this, "tourist_type").equals("1")) {
                                    ArmsUtils.startActivity(SelectActivity.class);
                                } else {
                                    if (RxSPTool.getString(MineStingActivity.this, "login_type").equals("1")) {
                                        ArmsUtils.startActivity(LoginActivity.class);
                                    } else {
                                        ArmsUtils.startActivity(ChildLoginActivity.class);
                                    }
                                }
                                // Cleared last, after the routing above has read them.
                                RxSPTool.remove(MineStingActivity.this, "login_type");
                                RxSPTool.remove(MineStingActivity.this, "tourist_type");
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for the picker's request code. The picker allows
        // exactly one image, so index 0 is the chosen file.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Shows the local file at once, with ic_no_img as the placeholder and error image,
            // before the upload finishes.
            Glide.with(MineStingActivity.this)
                    .load(selectList.get(0).getPath())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_no_img)
                            .error(R.drawable.ic_no_img)
                            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(300)))
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(iv_img);
            // Passes the whole selection list to the presenter for upload.
            mPresenter.uploadImg(selectList);
        }
    }

    @Override
    public void loadUserInfo(MineInfoBean rows) {
        // The "###.##" pattern keeps at most two decimals and drops trailing zeros. For example,
        // 12.5 becomes "12.5", 3.456 becomes "3.46" and 7.0 becomes "7".
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        // Cached so that initData can show this count the next time the screen opens.
        RxSPTool.putString(this, "diamond", decimalFormat.format(rows.getDiamond()));
        tv_zs_num.setText(decimalFormat.format(rows.getDiamond()));
        // With no address in the response, the previously stored "addressIndex" and "payaddress"
        // are left as they are.
        if (rows.getHardwareReceivingAddress() != null) {
            MineInfoBean.HardwareReceivingAddressBean hardwareReceivingAddress = rows.getHardwareReceivingAddress();
            // Joins name, phone, province, city, area and detail address with "-", in that order.
            String address = hardwareReceivingAddress.getName() + "-" + hardwareReceivingAddress.getPhoneX() + "-" + hardwareReceivingAddress.getProvince()
                             + "-" + hardwareReceivingAddress.getCity()
                             + "-" + hardwareReceivingAddress.getArea() + "-" + hardwareReceivingAddress.getDetailAddress();
            StringBuilder addressIndex = new StringBuilder();
            // Each id gets a trailing comma, and the last one is cut off below. For example, ids
            // 11, 1101 and 110101 give "11,1101,110101," and are stored as "11,1101,110101".
            addressIndex.append(hardwareReceivingAddress.getProvinceId()).append(",").append(hardwareReceivingAddress.getCityId()).append(",").append(hardwareReceivingAddress.getAreaId()).append(",");
            RxSPTool.putString(this, "addressIndex", addressIndex.substring(0, addressIndex.length() - 1));
            RxSPTool.putString(this, "payaddress", address);
        }
    }

    /**
     * Set only in the account-deletion branch; its confirm listener reads the checkbox from here.
     */
    private QMUIDialog.CheckBoxMessageDialogBuilder mDialogBuilder;
}
