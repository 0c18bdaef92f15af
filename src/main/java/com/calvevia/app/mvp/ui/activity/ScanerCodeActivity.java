/*
 * Opens the camera to scan a QR code, saves the decoded text through RxSPTool under the key
 * "QRcode", and closes the screen. initData requests the camera permission and registers this
 * activity as the scanner's delegate. onResume starts detection, onPause and onStop stop the
 * camera, and onDestroy releases the scanner view. A click handler toggles the flashlight and its
 * icon, or closes the screen. The two view fields are filled by ScanerCodeActivity_ViewBinding.
 */
package com.calvevia.app.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.socks.library.KLog;

import java.util.List;

public class ScanerCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Both fields are set by ScanerCodeActivity_ViewBinding. They are null before binding and
     * after unbind.
     */
    ZXingView mZXingView;
    ImageView mIvSdt;


    /**
     * Tracks whether the flashlight is on. It starts false and is flipped only in onViewClicked,
     * together with the icon and the light.
     */
    private boolean sdt = false;
    /**
     * Only the camera permission is requested.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.CAMERA
    };

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_scaner_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setTransparentStatusBar(this);
        // The delegate is set at once, so results reach onScanQRCodeSuccess also when the camera
        // is granted later in the system settings (no request runs again then).
        mZXingView.setDelegate(ScanerCodeActivity.this);
        //动态获取权限（6.0）
        XXPermissions.with(this)
                // 申请多个权限
                .permission(permissions)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll is false when only part of the list was granted. With one
                        // permission requested, that means the camera is missing, so the user is
                        // told scanning won't work.
                        if (isAll) {
                            KLog.e("获取存储和拍照权限成功");
                        } else {
                            ToastTip.show(ScanerCodeActivity.this, "获取相机权限失败,无法使用扫码功能");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick is true when the user has denied permanently. The request dialog
                        // can no longer appear, so the system settings page is opened for the
                        // denied permissions instead.
                        if (quick) {
                            KLog.e("被永久拒绝授权");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ScanerCodeActivity.this, denied);
                        } else {

                            ToastTip.show(ScanerCodeActivity.this, "获取相机权限失败,无法使用扫码功能");
                        }
                    }
                });

    }

    /**
     * Vibrates for 200 ms as feedback after a successful scan.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
    /**
     * Makes the status and navigation bars translucent so the camera preview can draw behind them.
     * It does nothing below API level 19.
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Detection stops before saving, so no second result arrives while the activity finishes. The
     * result is stored through RxSPTool, not returned with setResult.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        KLog.e(result);
        vibrate();
        mZXingView.stopSpot();
        RxSPTool.putString(ScanerCodeActivity.this, "QRcode", result);
        this.finish();

    }

    /**
     * Only a dark reading shows a toast. The flashlight is not switched on automatically.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        if (isDark) {
            Toast.makeText(this, "环境过暗，请打开闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        KLog.e("打开相机出错");
    }

    /**
     * The sdt flag decides the direction of the toggle. The icon, the flag and the light change
     * together, so the next click reverses all three.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sdt:
                if (!sdt) {
                    mIvSdt.setImageDrawable(getResources().getDrawable(R.drawable.ic_sm_code_sel));
                    sdt = true;
                    mZXingView.openFlashlight();
                } else {
                    mIvSdt.setImageDrawable(getResources().getDrawable(R.drawable.ic_sm_code));
                    sdt = false;
                    mZXingView.closeFlashlight();
                }
                break;
            case R.id.iv_close:
                this.finish();
                break;
        }
    }

    /**
     * Preview and detection stop whenever the screen leaves the foreground. onResume starts
     * scanning again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框

        mZXingView.stopSpot();
    }

    /**
     * This runs on every resume, so scanning restarts after returning from the settings page or
     * another app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * Stops the camera before super.onStop. This repeats the stop already done in onPause.
     */
    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    /**
     * Empty: this screen has no injected component or presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
