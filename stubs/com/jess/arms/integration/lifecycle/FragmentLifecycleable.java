package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/**
 * Replacement for MVPArms' FragmentLifecycleable, written from the app's calls: a fragment whose
 * lifecycle events ActivityLifecycle feeds into this subject, for RxLifecycleUtils.
 */
public interface FragmentLifecycleable {
    @NonNull
    Subject<FragmentEvent> provideLifecycleSubject();
}
