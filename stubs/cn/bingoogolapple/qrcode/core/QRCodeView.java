// Replacement for BGAQRCode (cn.bingoogolapple.qrcode) 1.x API, written from the app's calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera scanner view: the camera is the device's part and is not rebuilt here.
 * The view shows the scan box; starting recognition tells the delegate that the camera could not
 * be opened, so no code is ever read by it.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private final View mScanBox;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mScanBox = new View(context);
        GradientDrawable box = new GradientDrawable();
        box.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        mScanBox.setBackground(box);
        int side = (int) (200 * getResources().getDisplayMetrics().density);
        addView(mScanBox, new LayoutParams(side, side, Gravity.CENTER));
        mScanBox.setVisibility(GONE);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Shows the scan box and starts recognition: with no camera here, the delegate hears the open error. */
    public void startSpotAndShowRect() {
        mScanBox.setVisibility(VISIBLE);
        if (mDelegate != null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopSpot() {
        // Nothing is being recognised without a camera.
    }

    public void stopCamera() {
        mScanBox.setVisibility(GONE);
    }

    /** No camera, no flashlight: nothing to switch. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
