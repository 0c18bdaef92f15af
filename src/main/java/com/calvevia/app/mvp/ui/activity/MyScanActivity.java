package com.calvevia.app.mvp.ui.activity;

import com.yxing.ScanCodeActivity;

/**
 * The capture screen the scanner builder starts (ScanCodeConfig...start(MyScanActivity.class)):
 * it returns RESULT_OK with the code read under "code".
 */
public class MyScanActivity extends ScanCodeActivity {
}
