package com.calvevia.app.support;

import android.content.Context;

import com.calvevia.app.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Test support: the app's own BaseApplication (robolectric.properties names this class), which
 * after each test waits for the requests the app still has on the way, so that no late answer is
 * posted to the main looper while Robolectric sets up the next test.
 */
public class QuietApplication extends BaseApplication implements TestLifecycleApplication {

    /** the OkHttp client behind the app's Retrofit services */
    public static OkHttpClient httpClient(Context context) {
        return (OkHttpClient) ((Retrofit) ReflectionHelpers.getField(
                ArmsUtils.obtainAppComponentFromContext(context).repositoryManager(), "mRetrofit")).callFactory();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        OkHttpClient client = httpClient(this);
        long end = System.currentTimeMillis() + 10000;
        try {
            while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            // the last answers' hand-over to the main thread
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
