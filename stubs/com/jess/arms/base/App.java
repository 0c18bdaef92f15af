package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Replacement for MVPArms' App, written from the app's calls: the application that holds the
 * AppComponent, read by ArmsUtils.obtainAppComponentFromContext.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
