package com.calvevia.app.base;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calvevia.app.mvp.model.api.Api;
import com.calvevia.app.utils.RxMeid;
import com.calvevia.app.utils.RxSPTool;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.socks.library.KLog;

import org.litepal.LitePal;

/**
 * The application: builds the AppComponent every screen's setupActivityComponent receives (Retrofit
 * on Api.APP_DOMAIN, or on the server named by the system property calvevia.server; each request
 * carries the stored access_token as header "token"), follows the activities' lifecycles, opens
 * LitePal and stores the device id under "meid" for the visitor sign-in.
 */
public class BaseApplication extends Application implements App {
    private static final String API_PATH = "/api/v1/";
    private static Context context;
    private AppComponent mAppComponent;

    public static Context getContext2() {
        return context;
    }

    /**
     * The given server URL on the server named by calvevia.server (which ends in /api/v1/), or the
     * URL unchanged when that property is not set.
     */
    public static String server(String url) {
        String server = System.getProperty("calvevia.server");
        return server == null ? url : server + url.substring(url.indexOf(API_PATH) + API_PATH.length());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .clientModule(new ClientModule(System.getProperty("calvevia.server", Api.APP_DOMAIN),
                        chain -> chain.proceed(chain.request().newBuilder()
                                .header("token", RxSPTool.getString(this, "access_token")).build()),
                        (ctx, t) -> KLog.e(t)))
                .build();
        registerActivityLifecycleCallbacks(new ActivityLifecycle(mAppComponent));
        LitePal.initialize(this);
        String meid = null;
        try {
            meid = RxMeid.getMeId(this);
        } catch (SecurityException e) {
            KLog.e(e);
        }
        // Without the phone-state permission (never granted to apps from Android 10 on) there is
        // no phone id; the device's ANDROID_ID stands in for it.
        RxSPTool.putString(this, "meid", TextUtils.isEmpty(meid)
                ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) : meid);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
