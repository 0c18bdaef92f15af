package com.jess.arms.integration.cache;

import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Replacement for MVPArms' Cache, written from the app's calls: a size-bounded key/value cache;
 * Factory builds one per CacheType on Android's LruCache.
 */
public interface Cache<K, V> {
    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    final class Factory {
        @NonNull
        public <K, V> Cache<K, V> build(@NonNull CacheType type) {
            final LruCache<K, V> lru = new LruCache<>(type.maxSize);
            return new Cache<K, V>() {
                @Override
                public V get(K key) {
                    return lru.get(key);
                }

                @Override
                public V put(K key, V value) {
                    return lru.put(key, value);
                }
            };
        }
    }
}
