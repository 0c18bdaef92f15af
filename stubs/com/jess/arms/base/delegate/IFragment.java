package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

/**
 * Replacement for MVPArms' IFragment, written from the calls of the app's fragments: ActivityLifecycle
 * calls setupFragmentComponent when the fragment is created and initData once its activity is
 * created; the fragment builds its view in initView.
 */
public interface IFragment {
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    default boolean useEventBus() {
        return true;
    }

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    void setData(@Nullable Object data);
}
