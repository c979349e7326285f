/*
 * Immutable handle on one registered cache: its name, owning class, synchronous cache view and,
 * only for async caches, the async cache itself.
 */
package com.torronix.ratpack.cache;

import com.github.benmanes.caffeine.cache.AsyncLoadingCache;
import com.github.benmanes.caffeine.cache.Cache;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;

public final class CacheReference<K, V, C extends Cache<K, V>> {

    public final String name;
    public final Class<?> location;
    public final C cache;
    @Nullable
    public final AsyncLoadingCache<K, V> asyncCache;

    /**
     * Name, location and cache must be non-null; asyncCache stays null for caches built through
     * the package-private constructor.
     */
    private CacheReference(String name, Class<?> location, C cache, @Nullable AsyncLoadingCache<K, V> async) {
        this.name = Preconditions2.notNull(name);
        this.location = Preconditions2.notNull(location);
        this.cache = Preconditions2.notNull(cache);
        this.asyncCache = async;
    }

    CacheReference(String name, Class<?> location, C cache) {
        this(name, location, cache, null);
    }

    /**
     * Stores the async cache's synchronous view as cache, so name lookup and invalidateAll work on
     * async caches without knowing their kind.
     */
    static <K, V> CacheReference<K, V, Cache<K, V>> ofAsync(String name, Class<?> location, AsyncLoadingCache<K, V> async) {
        return new CacheReference<>(name, location, async.synchronous(), async);
    }

}
