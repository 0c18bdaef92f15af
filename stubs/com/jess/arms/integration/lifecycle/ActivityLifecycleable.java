package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

/**
 * Replacement for MVPArms' ActivityLifecycleable, written from the app's calls: an activity whose
 * lifecycle events ActivityLifecycle feeds into this subject, for RxLifecycleUtils.
 */
public interface ActivityLifecycleable {
    @NonNull
    Subject<ActivityEvent> provideLifecycleSubject();
}
