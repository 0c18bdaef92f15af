/*
 * Shows the splash layout and runs an RxTimerUtil countdown of 2. When it completes, opens
 * HomeActivity if the "access_token" preference is non-empty and SelectActivity otherwise, then
 * finishes. The back key is swallowed meanwhile, and onDestroy cancels the timer.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxTimerUtil;

public class SplashActivity extends BaseActivity {


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Only completion matters here; the per-tick callback does nothing.
        RxTimerUtil.countdown(2, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {

            }

            @Override
            public void doComplete() {
                // A stored non-empty access token sends the user straight to the home screen; an
                // empty or missing one goes to the selection screen.
                if (!TextUtils.isEmpty(RxSPTool.getString(SplashActivity.this, "access_token"))) {
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, SelectActivity.class));
                }
                // Finishing removes the splash from the back stack, so back never returns to it.
                finish();
            }
        });
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back-key event, both press and release, so the user cannot leave before
        // navigation happens.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //屏蔽返回按钮
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared RxTimerUtil countdown when this screen is destroyed.
        RxTimerUtil.cancel();
    }
}
