/*
 * Builds Caffeine caches from a fluent configuration and keeps each one in a name-keyed map so
 * they can be listed, looked up and invalidated together. Each newXxx method runs the caller's
 * consumer against a fresh Builder, whose prepare step validates name and location, applies the
 * queued Caffeine settings and wires eviction logging and the evicted-key cache; metrics are then
 * registered and the reference is added to the map. Every cache shares the registry's ticker. A
 * second build with a taken name throws.
 */
package com.torronix.ratpack.cache;

import com.github.benmanes.caffeine.cache.AsyncCacheLoader;
import com.github.benmanes.caffeine.cache.AsyncLoadingCache;
import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.CacheLoader;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.Expiry;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.github.benmanes.caffeine.cache.Policy;
import com.github.benmanes.caffeine.cache.RemovalListener;
import com.github.benmanes.caffeine.cache.Ticker;
import com.github.benmanes.caffeine.cache.Weigher;
import com.github.benmanes.caffeine.cache.stats.ConcurrentStatsCounter;
import com.github.benmanes.caffeine.cache.stats.StatsCounter;
import com.google.common.collect.FluentIterable;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.common.ObjectUtils;
import com.torronix.enterprise.java.function.NoOpConsumers;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.MeterRegistry;

import java.time.Duration;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.util.Types;

@Singleton
public final class CacheRegistry {

    private static final Logger LOG = LoggerFactory.getLogger(CacheRegistry.class);

    /**
     * Built at class load with the system ticker; it is a separate object from any registry
     * created through the injected constructor, so caches registered on one are not visible in the
     * other.
     */
    private static final CacheRegistry INSTANCE = create();

    /**
     * putIfAbsent in register relies on ConcurrentHashMap's atomicity when several threads build
     * caches at once.
     */
    private final Map<String, CacheReference<?, ?, ?>> caches = new ConcurrentHashMap<>();
    private final Ticker ticker;

    @Inject
    CacheRegistry(com.google.common.base.Ticker ticker) {
        // Adapts the Guava ticker to Caffeine's Ticker by method reference; both read nanoseconds,
        // so an injected fake ticker drives expiry in every cache built here.
        this.ticker = ticker::read;
    }

    public static CacheRegistry create() {
        return new CacheRegistry(com.google.common.base.Ticker.systemTicker());
    }

    public static CacheRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Throws IllegalStateException when the config sets no name or location, or reuses a
     * registered name.
     */
    public <K, V> Cache<K, V> newCache(Consumer<? super CacheBuilder<K, V>> config) {
        return createBuilder(config).buildCache().cache;
    }

    public <K, V> LoadingCache<K, V> newLoadingCache(Consumer<? super CacheBuilder<K, V>> config, CacheLoader<K, V> loader) {
        return createBuilder(config).buildLoading(loader).cache;
    }

    /**
     * asyncCache is never null here because buildAsync always goes through CacheReference.ofAsync.
     */
    public <K, V> AsyncLoadingCache<K, V> newAsyncLoadingCache(Consumer<? super CacheBuilder<K, V>> config, AsyncCacheLoader<? super K, V> loader) {
        return Objects.requireNonNull(createBuilder(config).buildAsync(loader).asyncCache);
    }

    /**
     * Read-only view backed by the live map, so caches registered later appear in it.
     */
    public Map<String, CacheReference<?, ?, ?>> getCaches() {
        return Collections.unmodifiableMap(caches);
    }

    /**
     * Returns the synchronous view for async caches too; empty when no cache has that name.
     */
    public Optional<Cache<?, ?>> getCache(String name) {
        return Optional.ofNullable(caches.get(name)).map(ref -> ref.cache);
    }

    /**
     * Copies the names into a new alphabetically sorted list, e.g. keys {b, a.missAfterEvictKeys,
     * a} give [a, a.missAfterEvictKeys, b].
     */
    public List<String> getCacheNames() {
        return FluentIterable.from(caches.keySet()).toSortedList(Comparator.naturalOrder());
    }

    /**
     * Also clears the secondary evicted-key caches, since they are registered under their own
     * names.
     */
    public void invalidateAll() {
        caches.values().forEach(ref -> ref.cache.invalidateAll());
    }

    /**
     * Creates a builder and applies the given configuration to it.
     */
    private <K, V> Builder<K, V> createBuilder(Consumer<? super CacheBuilder<K, V>> config) {
        return ObjectUtils.peek(new Builder<>(), config);
    }

    /**
     * Collects settings from one configuration call and builds one cache; as an inner class it
     * uses the registry's ticker and registers into its map.
     */
    private final class Builder<K, V> implements CacheBuilder<K, V> {

        @Nullable
        private String cacheName;
        @Nullable
        private Class<?> location;
        private boolean estimateSize;
        private boolean logEvictions;
        /**
         * Caffeine settings are queued as consumers because the Caffeine builder is only created
         * in prepare.
         */
        private Consumer<Caffeine<K, V>> caffeineConfig = NoOpConsumers.noOpConsumer();
        /**
         * Zero disables the evicted-key cache; prepare checks maxKeys > 0, so negative values
         * disable it too.
         */
        private int maxKeys;
        @Nullable
        private Duration missAfterEvictDuration;
        @Nullable
        private RemovalListener<K, V> removalListener;
        @Nullable
        private Supplier<? extends StatsCounter> statsCounterSupplier;
        @Nullable
        private MeterRegistry meterRegistry;

        @Override
        public CacheBuilder<K, V> name(String name) {
            this.cacheName = name;
            return this;
        }

        @Override
        public CacheBuilder<K, V> location(Class<?> clazz) {
            this.location = clazz;
            return this;
        }

        @Override
        public CacheBuilder<K, V> estimateSize() {
            this.estimateSize = true;
            return this;
        }

        @Override
        public CacheBuilder<K, V> logEvictions() {
            this.logEvictions = true;
            return this;
        }

        @Override
        public CacheBuilder<K, V> missAfterEvict(int maxKeys, Duration duration) {
            this.maxKeys = maxKeys;
            this.missAfterEvictDuration = duration;
            return this;
        }

        /**
         * Caffeine accepts maximumSize or maximumWeight only once and not both together, so a
         * conflicting combination throws when prepare applies the queue, not here.
         */
        @Override
        public CacheBuilder<K, V> maximumSize(long i) {
            return configure(caffeine -> {
                caffeine.maximumSize(i);
            });
        }

        @Override
        public CacheBuilder<K, V> maximumWeight(Weigher<K, V> weigher, long i) {
            return configure(caffeine -> {
                caffeine.weigher(weigher).maximumWeight(i);
            });
        }

        @Override
        public CacheBuilder<K, V> removalListener(RemovalListener<K, V> removalListener) {
            this.removalListener = removalListener;
            return this;
        }

        /**
         * Converts to whole milliseconds, dropping any finer part: Duration.ofNanos(1_500_000)
         * becomes 1 ms.
         */
        @Override
        public CacheBuilder<K, V> expireAfterWrite(Duration duration) {
            return configure(caffeine -> {
                caffeine.expireAfterWrite(duration.toMillis(), TimeUnit.MILLISECONDS);
            });
        }

        @Override
        public CacheBuilder<K, V> expireAfterAccess(Duration duration) {
            return configure(caffeine -> {
                caffeine.expireAfterAccess(duration.toMillis(), TimeUnit.MILLISECONDS);
            });
        }

        @Override
        public CacheBuilder<K, V> expireAfter(Expiry<K, V> expiry) {
            return configure(caffeine -> {
                caffeine.expireAfter(expiry);
            });
        }

        @Override
        public CacheBuilder<K, V> executor(Executor executor) {
            return configure(caffeine -> {
                caffeine.executor(executor);
            });
        }

        @Override
        public CacheBuilder<K, V> statsCounter(Supplier<? extends StatsCounter> statsCounterSupplier) {
            this.statsCounterSupplier = statsCounterSupplier;
            return this;
        }

        @Override
        public CacheBuilder<K, V> meterRegistry(MeterRegistry registry) {
            this.meterRegistry = registry;
            return this;
        }

        /**
         * Chaining with andThen applies queued settings in the order the builder methods were
         * called.
         */
        private CacheBuilder<K, V> configure(Consumer<? super Caffeine<K, V>> config) {
            caffeineConfig = caffeineConfig.andThen(config);
            return this;
        }

        private CacheReference<K, V, Cache<K, V>> buildCache() {
            Cache<K, V> cache = prepare().caffeine.build();
            registerMetrics(cache);
            return register(new CacheReference<>(Objects.requireNonNull(cacheName), Objects.requireNonNull(location), cache));
        }

        private CacheReference<K, V, LoadingCache<K, V>> buildLoading(CacheLoader<K, V> loader) {
            Prepared<K, V> prepared = prepare();
            // The wrapped loader also drops each loaded key from the evicted-key cache held in
            // prepared.state.
            LoadingCache<K, V> cache = prepared.caffeine.build(wrapLoader(loader, prepared.state));
            registerMetrics(cache);
            return register(new CacheReference<>(Objects.requireNonNull(cacheName), Objects.requireNonNull(location), cache));
        }

        /**
         * Metrics are read from the synchronous view, which shares stats and policy with the async
         * cache.
         */
        private CacheReference<K, V, Cache<K, V>> buildAsync(AsyncCacheLoader<? super K, V> loader) {
            Prepared<K, V> prepared = prepare();
            AsyncLoadingCache<K, V> cache = prepared.caffeine.buildAsync(wrapAsyncLoader(loader, prepared.state));
            registerMetrics(cache.synchronous());
            return register(CacheReference.ofAsync(Objects.requireNonNull(cacheName), Objects.requireNonNull(location), cache));
        }

        /**
         * Removes the key before delegating, so it is forgotten even when the load then throws;
         * with the feature off, remover does nothing.
         */
        private CacheLoader<? super K, V> wrapLoader(CacheLoader<K, V> loader, ExtraState<K> extraCacheState) {
            return k -> {
                extraCacheState.remover.accept(k);
                return loader.load(k);
            };
        }

        /**
         * Here the key is forgotten when the async load starts, not when its future completes.
         */
        private AsyncCacheLoader<? super K, V> wrapAsyncLoader(AsyncCacheLoader<? super K, V> loader, ExtraState<K> extraCacheState) {
            return (k, executor) -> {
                extraCacheState.remover.accept(k);
                return loader.asyncLoad(k, executor);
            };
        }

        record ExtraState<K>(
            Consumer<K> remover
        ) {}

        record Prepared<K, V>(
            Caffeine<K, V> caffeine,
            ExtraState<K> state
        ) {}

        /**
         * Order matters: stats and ticker go on first, then the queued settings, then listeners,
         * because Caffeine accepts one removal listener and the evicted-key cache must share it
         * with the caller's.
         */
        private Prepared<K, V> prepare() {
            if (cacheName == null) {
                throw new IllegalStateException("No cache name provided");
            }
            if (location == null) {
                throw new IllegalStateException("No cache location provided");
            }
            // Stats are always recorded, with ConcurrentStatsCounter unless a supplier was given;
            // Types.cast only retypes the raw builder to K, V.
            Caffeine<K, V> caffeine = Types.cast(Caffeine.newBuilder()
                .recordStats(statsCounterSupplier == null ? ConcurrentStatsCounter::new : statsCounterSupplier)
                .ticker(ticker));

            ObjectUtils.peek(caffeine, caffeineConfig);

            // The eviction listener sees only evictions; just SIZE and EXPIRED are logged,
            // COLLECTED passes silently.
            if (logEvictions) {
                caffeine.evictionListener((key, value, cause) -> {
                    switch (cause) {
                        case SIZE:
                            LOG.debug("Evicting {} for reason SIZE", key);
                            break;
                        case EXPIRED:
                            LOG.debug("Evicting {} for reason EXPIRED", key);
                            break;
                        case COLLECTED:
                        case EXPLICIT:
                        case REPLACED:
                            break;
                    }
                });
            }

            // Evicted keys are remembered in a secondary cache and forgotten again when they are loaded
            Consumer<K> remover = NoOpConsumers.noOpConsumer();
            if (maxKeys > 0) {
                // For a cache named users this registers users.missAfterEvictKeys, mapping up to
                // maxKeys evicted keys to the ticker reading at eviction. Its own builder leaves
                // maxKeys at zero and sets no meter registry, so it gets no secondary cache or
                // metrics.
                Cache<K, Long> cache = newCache(c -> c.name(cacheName + ".missAfterEvictKeys").location(location).maximumSize(maxKeys).expireAfterWrite(Objects.requireNonNull(missAfterEvictDuration)));
                // Evicted keys (size, expiry or collection) go into the secondary cache, while
                // every removal, including explicit and replaced ones, is forwarded to the
                // caller's listener if set.
                caffeine.removalListener((k, v, cause) -> {
                    LOG.debug("Removing {} for reason {}", k, cause);
                    if (cause.wasEvicted()) {
                        cache.put(k, ticker.read());
                    }
                    if (removalListener != null) {
                        removalListener.onRemoval(k, v, cause);
                    }
                });
                // Passed to the loader wrappers through ExtraState so loading a key takes it back
                // out of the secondary cache.
                remover = k -> cache.asMap().remove(k);
            } else if (removalListener != null) {
                caffeine.removalListener(removalListener);
            }

            return new Prepared<>(caffeine, new ExtraState<>(remover));
        }

        /**
         * Does nothing without a meter registry; gauges are named cache.<name>.<metric>, e.g.
         * cache.users.hitRate, and read the cache each time they are sampled.
         */
        private void registerMetrics(Cache<K, V> guavaCache) {
            if (meterRegistry != null) {
                Gauge.builder(metricName(Objects.requireNonNull(cacheName), "hitRate"), guavaCache, cache -> cache.stats().hitRate()).register(meterRegistry);
                Gauge.builder(metricName(cacheName, "evictionCount"), guavaCache, cache -> cache.stats().evictionCount()).register(meterRegistry);
                Policy<K, V> policy = guavaCache.policy();
                if (estimateSize) {
                    Gauge.builder(metricName(cacheName, "estimatedSize"), guavaCache, Cache::estimatedSize).register(meterRegistry);
                    // estimatedWeight is added only for a weighted eviction policy, i.e. when
                    // maximumWeight was configured, and reports -1 if no weighted size is
                    // available.
                    policy.eviction().ifPresent(eviction -> {
                        if (eviction.isWeighted()) {
                            Gauge.builder(metricName(cacheName, "estimatedWeight"), eviction, ev -> ev.weightedSize().orElse(-1L)).register(meterRegistry);
                        }
                    });
                }
            }
        }

        /**
         * putIfAbsent checks and inserts in one atomic step, so two concurrent builds with the
         * same name cannot both succeed.
         */
        private <C extends Cache<K, V>> CacheReference<K, V, C> register(CacheReference<K, V, C> ref) {
            if (caches.putIfAbsent(ref.name, ref) != null) {
                throw new IllegalStateException("Cache with name '" + ref.name + "' already exists.");
            }
            return ref;
        }

        private static String metricName(String cacheName, String metric) {
            return String.format("cache.%s.%s", cacheName, metric);
        }
    }
}
