package com.torronix.ratpack.cache;

import com.github.benmanes.caffeine.cache.Expiry;
import com.github.benmanes.caffeine.cache.RemovalListener;
import com.github.benmanes.caffeine.cache.Weigher;
import com.github.benmanes.caffeine.cache.stats.StatsCounter;

import io.micrometer.core.instrument.MeterRegistry;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Fluent configuration for a cache built by CacheRegistry. Setting name and location is required,
 * and building throws IllegalStateException if either is missing.
 */
public interface CacheBuilder<K, V> {

    CacheBuilder<K, V> name(String name);

    CacheBuilder<K, V> location(Class<?> location);

    /**
     * Caffeine settings such as this one are stored and applied in call order when the cache is
     * built. Setting the same one twice fails at build time.
     */
    CacheBuilder<K, V> maximumSize(long maximumSize);

    CacheBuilder<K, V> maximumWeight(Weigher<K, V> weigher, long maximumWeight);

    /**
     * If missAfterEvict is enabled, this listener is called from a wrapping listener and receives
     * every removal.
     */
    CacheBuilder<K, V> removalListener(RemovalListener<K, V> removalListener);

    CacheBuilder<K, V> expireAfterWrite(Duration duration);

    CacheBuilder<K, V> expireAfterAccess(Duration duration);

    CacheBuilder<K, V> expireAfter(Expiry<K, V> expiry);

    CacheBuilder<K, V> executor(Executor executor);

    /**
     * Adds an {@code estimatedSize} gauge during {@linkplain #meterRegistry meter registration},
     * also adds an {@code estimatedWeight} if {@link #maximumWeight} was specified.
     */
    CacheBuilder<K, V> estimateSize();

    /**
     * Enables debug logging of evictions caused by size or expiry.
     */
    CacheBuilder<K, V> logEvictions();

    /**
     * Setup a secondary cache receiving recently evicted keys.
     *
     * @param maxKeys             maximum number of evicted keys to remember
     * @param missAfterEvictState how long an evicted key is remembered
     */
    CacheBuilder<K, V> missAfterEvict(int maxKeys, Duration missAfterEvictState);

    /**
     * Overrides the supplier for a {@link StatsCounter} which will be used for recording cache statistics.
     *
     * @param statsCounterSupplier the supplier for a {@link StatsCounter} which will be used for recording cache statistics
     */
    CacheBuilder<K, V> statsCounter(Supplier<? extends StatsCounter> statsCounterSupplier);

    /**
     * Specifies if and to which {@link MeterRegistry} cache metrics should be published.
     * <p>
     * Defaults to a no-op state resulting in no metrics being instrumented.
     *
     * @param registry an optional meter registry to register cache metrics to
     */
    default CacheBuilder<K, V> meterRegistry(MeterRegistry registry) {
        // Implementations may ignore the registry. CacheRegistry's builder overrides this method
        // and stores the registry.
        return this;
    }
}
