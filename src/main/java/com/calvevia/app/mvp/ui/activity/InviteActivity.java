/*
 * Shows the list of past invitations with pull-to-refresh and lets the user invite someone, either
 * by sharing a web link to WeChat or by typing the invitee's phone number. Data comes from
 * VipCentrePresenter. getAllInviteLogs runs on start and on every refresh, and its results return
 * through loadInviteInfo. A bottom popup picks the invite method. The phone dialog calls
 * inviteUser and keeps a reference to itself so that the next showMessage from the presenter can
 * close it. Share results from the external app are passed back to UMShareAPI through
 * onActivityResult.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerVipCentreComponent;
import com.calvevia.app.di.module.VipCentreModule;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.bean.InviteBean;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;
import com.calvevia.app.mvp.ui.adapter.InviteAadpter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.InviteBottomPop;
import com.calvevia.app.widget.InvitePop;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class InviteActivity extends BaseActivity<VipCentrePresenter> implements VipCentreContract.View, SwipeRefreshLayout.OnRefreshListener {


    /**
     * These three views are assigned by InviteActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    TextView mTvToobarTitle;
    RecyclerView mRv;
    SwipeRefreshLayout mSwiperefresh;
    private InviteAadpter mAadpter;
    private InvitePop mInvitePop;
    private InviteBottomPop mInviteBottomPop;
    /**
     * Holds the phone-entry dialog whose confirm button was last pressed with text, so that
     * showMessage can close it after the request answers.
     */
    QMUIDialog mQMUIDialog;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invite;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the presenter with this activity as its view and injects it into mPresenter.
        DaggerVipCentreComponent
                .builder()
                .appComponent(appComponent)
                .vipCentreModule(new VipCentreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The refresh gesture calls onRefresh below, which reloads the same list.
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        mTvToobarTitle.setText("邀请有礼");
        //设置状态栏字体为浅色
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        mAadpter = new InviteAadpter(R.layout.item_invite);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAadpter);
        mPresenter.getAllInviteLogs();
        // The saved phone is captured by the lambda below and becomes the phone parameter of the
        // shared invite link.
        String phone = RxSPTool.getString(this, "link_phone");
        mInvitePop = new InvitePop(this);
        mInviteBottomPop = new InviteBottomPop(this);
        // Type 1 selects the WeChat share. Any other value opens the phone-entry dialog.
        mInviteBottomPop.setListener(type -> {
            if (type == 1) {
                // 微信
                UMWeb web = new UMWeb("https://www.vendor-app.example/api/invite/html/invite?phone=" + phone);
                web.setTitle("Acme进销存软件是一款专业的记账软件");
                // The app launcher icon is used as the share thumbnail.
                web.setThumb(new UMImage(this, R.mipmap.ic_launcher));
                web.setDescription("集销售采购、客户商家管理、库存管理、员工管理、财务及各种分析于一体，助力企业更好...");
                new ShareAction(this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
            } else {
                // The builder is kept in a local so the confirm handler can read its edit text.
                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
                QMUIDialog.EditTextDialogBuilder editTextDialogBuilder = builder.setTitle("被邀请人手机号")
                        .setPlaceholder("在此输入手机号")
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
                                // An empty entry only shows a toast and leaves the dialog open. A
                                // non-empty entry stores the dialog and sends the number, and the
                                // dialog stays open until showMessage dismisses it.
                                CharSequence text = builder.getEditText().getText();
                                if (text != null && text.length() > 0) {
                                    mQMUIDialog = dialog;
                                    mPresenter.inviteUser(text.toString());
                                } else {
                                    ToastTip.show(InviteActivity.this, "请输入手机号");
                                }
                            }
                        });
                editTextDialogBuilder.show();
                // The text size is set after show, on the builder's edit text.
                builder.getEditText().setTextSize(14);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed. The call only closes the last confirmed invite
        // dialog, and the reference is kept, so a later message dismisses it again.
        if (mQMUIDialog!=null) mQMUIDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the debounced listeners in InviteActivity_ViewBinding. Each branch matches
     * one of the three bound ids.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ck_rule:
                mInvitePop.showPopupWindow();
                break;
            case R.id.tv_ck_invite:
                mInviteBottomPop.showPopupWindow();
                break;
        }
    }

    @Override
    public void loadInviteInfo(List<InviteBean.ListBean> data) {
        // Stops the refresh spinner before replacing the list, so a pull-to-refresh ends once data
        // arrives.
        mSwiperefresh.setRefreshing(false);
        mAadpter.setNewData(data);
    }

    @Override
    public void onRefresh() {
        mPresenter.getAllInviteLogs();
    }


    /**
     * Passed to every WeChat share. All four callbacks have empty bodies, so no outcome changes
     * the screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the sharing library can complete the share that returned from the
        // external app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
