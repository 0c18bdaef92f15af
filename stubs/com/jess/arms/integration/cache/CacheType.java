package com.jess.arms.integration.cache;

/**
 * Replacement for MVPArms' CacheType, written from the app's calls: the kinds of cache the cache
 * factory builds, with their sizes.
 */
public enum CacheType {
    ACTIVITY_CACHE(80);

    final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }
}
