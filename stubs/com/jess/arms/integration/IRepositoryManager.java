package com.jess.arms.integration;

import androidx.annotation.NonNull;

/**
 * Replacement for MVPArms' IRepositoryManager, written from the app's calls: hands out the app's
 * Retrofit service interfaces.
 */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
