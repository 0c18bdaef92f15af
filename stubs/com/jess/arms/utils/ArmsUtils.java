/*
 * Static helpers over the platform, the Material Snackbar and the AppManager singleton. Snackbars
 * and activity starts go through AppManager's current activity, and a snackbar requested while
 * there is none is dropped.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * Replacement for MVPArms' ArmsUtils, written from the app's calls: colours, toasts, snackbars,
 * starting activities through AppManager, and the application's AppComponent.
 */
public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static void makeText(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text in a snackbar on the current activity.
     */
    public static void snackbarText(String text) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        }
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context == null");
        Preconditions.checkState(context.getApplicationContext() instanceof App,
                "the application does not implement " + App.class.getName());
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
