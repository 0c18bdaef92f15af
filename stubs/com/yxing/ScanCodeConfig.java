// Replacement for yxing (com.yxing) 2.x API, written from the app's calls.
package com.yxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * The settings of a code scan and its start: buidler().start(captureActivity) opens the capture
 * Activity the app gives for result (request code {@link #QUESTCODE}, from the fragment if one was
 * given), the settings in a Bundle under {@link #MODEL_KEY}. The capture Activity returns the code
 * read under {@link #CODE_KEY}. Reading from the camera is the capture Activity's part (the
 * device's, not rebuilt here). createQRCode draws a real QR code with ZXing.
 */
public class ScanCodeConfig {

    public static final int QUESTCODE = 1;
    public static final String CODE_KEY = "code";
    public static final String MODEL_KEY = "scan_config";

    private final Activity activity;
    private final Fragment fragment;
    private final Bundle settings = new Bundle();

    private ScanCodeConfig(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ScanCodeConfig create(Activity activity) {
        return new ScanCodeConfig(activity, null);
    }

    public static ScanCodeConfig create(Activity activity, Fragment fragment) {
        return new ScanCodeConfig(activity, fragment);
    }

    /** A size x size QR code of content, black on white; null if content cannot be encoded. */
    public static Bitmap createQRCode(String content, int size) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    public ScanCodeConfig setStyle(int style) {
        settings.putInt("style", style);
        return this;
    }

    public ScanCodeConfig setPlayAudio(boolean playAudio) {
        settings.putBoolean("playAudio", playAudio);
        return this;
    }

    public ScanCodeConfig setScanSize(int scanSize, int offsetX, int offsetY) {
        settings.putInt("scanSize", scanSize);
        settings.putInt("offsetX", offsetX);
        settings.putInt("offsetY", offsetY);
        return this;
    }

    public ScanCodeConfig setShowFrame(boolean showFrame) {
        settings.putBoolean("showFrame", showFrame);
        return this;
    }

    public ScanCodeConfig setFrameColor(int frameColorRes) {
        settings.putInt("frameColor", frameColorRes);
        return this;
    }

    public ScanCodeConfig setFrameRaduis(int frameRadius) {
        settings.putInt("frameRadius", frameRadius);
        return this;
    }

    public ScanCodeConfig setFrameWith(int frameWidth) {
        settings.putInt("frameWidth", frameWidth);
        return this;
    }

    public ScanCodeConfig setFrameLenth(int frameLength) {
        settings.putInt("frameLength", frameLength);
        return this;
    }

    public ScanCodeConfig setShowShadow(boolean showShadow) {
        settings.putBoolean("showShadow", showShadow);
        return this;
    }

    public ScanCodeConfig setScanMode(int scanMode) {
        settings.putInt("scanMode", scanMode);
        return this;
    }

    public ScanCodeConfig setScanDuration(long scanDuration) {
        settings.putLong("scanDuration", scanDuration);
        return this;
    }

    public ScanCodeConfig setScanBitmapId(int scanBitmapId) {
        settings.putInt("scanBitmapId", scanBitmapId);
        return this;
    }

    public Builder buidler() {
        return new Builder(this);
    }

    /** Starts the capture Activity for result, the settings in a Bundle under MODEL_KEY. */
    public static class Builder {
        private final ScanCodeConfig config;

        Builder(ScanCodeConfig config) {
            this.config = config;
        }

        public void start(Class<?> captureActivity) {
            Intent intent = new Intent(config.activity, captureActivity);
            intent.putExtra(MODEL_KEY, config.settings);
            if (config.fragment != null) {
                config.fragment.startActivityForResult(intent, QUESTCODE);
            } else {
                config.activity.startActivityForResult(intent, QUESTCODE);
            }
        }
    }
}
