package com.torronix.ratpack.cache2;

import com.google.common.base.Predicates;
import com.torronix.enterprise.java.time.DurationChecks;
import com.torronix.ratpack.cache.CacheBuilder;
import com.torronix.ratpack.cache.CacheRegistry;

import java.time.Duration;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import ratpack.exec.Promise;

/**
 * <h1>Promise style loading cache</h1>
 *
 * <p>
 * A {@link PromiseCache} that loads missing entries with the loader it was created with.
 * </p>
 */
public interface PromiseLoadingCache<K, V> extends PromiseCache<K, V> {

	/**
	 * @see #createOptional(CacheRegistry, Consumer, Function)
	 */
	static <K, V> PromiseLoadingCache<K, V> create(CacheRegistry cacheFactory, Consumer<? super CacheBuilder<K, V>> cacheSpec, Function<? super K, ? extends Promise<? extends V>> mapper) {
		// Every non-null value is cached, since the condition always passes.
		return create(cacheFactory, cacheSpec, mapper, Predicates.alwaysTrue());
	}

	/**
	 * @see #createOptional(CacheRegistry, Consumer, Function, Predicate)
	 */
	static <K, V> PromiseLoadingCache<K, V> create(CacheRegistry cacheFactory, Consumer<? super CacheBuilder<K, V>> cacheSpec, Function<? super K, ? extends Promise<? extends V>> mapper, Predicate<? super V> cacheCondition) {
		// A null value from the mapper becomes an empty Optional, so nothing is cached for that
		// key.
		return createOptional(cacheFactory, cacheSpec, k -> {
			return mapper.apply(k).map(Optional::ofNullable);
		}, cacheCondition);
	}

	/**
	 * @see #createOptional(CacheRegistry, Consumer, Function, Predicate)
	 */
	static <K, V> PromiseLoadingCache<K, V> createOptional(CacheRegistry cacheFactory, Consumer<? super CacheBuilder<K, V>> cacheSpec, Function<? super K, ? extends Promise<Optional<V>>> mapper) {
		return createOptional(cacheFactory, cacheSpec, mapper, Predicates.alwaysTrue());
	}

	/**
	 * Creates a new PromiseLoadingCache with a `loadTimeout`: a per-key load that does not complete within
	 * it fails with a {@code TimeoutException} delivered to every caller waiting on it, and any value the
	 * loader subsequently produces is passed to `disposeLateValue`. A bounded load runs on a forked execution.
	 */
	static <K, V> PromiseLoadingCache<K, V> createBounded(CacheRegistry cacheFactory, Consumer<? super CacheBuilder<K, V>> cacheSpec, Function<? super K, ? extends Promise<? extends V>> mapper, Duration loadTimeout, Consumer<? super V> disposeLateValue) {
		// Every value passes the condition; only the timeout and disposal differ from create.
		return createOptionalBounded(cacheFactory, cacheSpec, k -> {
			return mapper.apply(k).map(Optional::ofNullable);
		}, Predicates.alwaysTrue(), loadTimeout, disposeLateValue);
	}

	static <K, V> PromiseLoadingCache<K, V> createOptionalBounded(CacheRegistry cacheFactory, Consumer<? super CacheBuilder<K, V>> cacheSpec, Function<? super K, ? extends Promise<Optional<V>>> loader, Predicate<? super V> cacheCondition, Duration loadTimeout, Consumer<? super V> disposeLateValue) {
		// loadTimeout goes through DurationChecks.check before use, unlike the unbounded
		// factories, which pass a null timeout.
		return new CaffeinePromiseCache<>(cacheFactory, cacheSpec, loader, cacheCondition, DurationChecks.check(loadTimeout), disposeLateValue);
	}

	/**
	 * Creates a new PromiseLoadingCache with the cache implementation configured according to `cacheSpec`.
	 * <p>
	 *     If the optional produced by the loader has no value, then no value will be cached.
	 * </p>
	 * @param loader a function the cache calls to create a new value for the given key
	 */
	static <K, V> PromiseLoadingCache<K, V> createOptional(CacheRegistry cacheFactory, Consumer<? super CacheBuilder<K, V>> cacheSpec, Function<? super K, ? extends Promise<Optional<V>>> loader, Predicate<? super V> cacheCondition) {
		// Unbounded: no timeout, so a load that never completes stays in flight and keeps waiting
		// callers blocked.
		return new CaffeinePromiseCache<>(cacheFactory, cacheSpec, loader, cacheCondition);
	}

	/**
	 * Retrieves the value associated with `key` if it exists, otherwise asynchronously loads it into the cache using the cache's loader.
	 * <p>
	 * The promise is resolved with an empty optional if there is no value.
	 * </p>
	 */
	Promise<Optional<V>> getOptional(K key);

	/**
	 * Retrieves the value associated with `key` if it exists, otherwise asynchronously loads it into the cache using the cache's loader.
	 * <p>
	 * If the value does not meet the cache condition, then it will be invalidated.
	 * </p>
	 */
	Promise<V> get(K key);

	/**
	 * The number of in flight promises (this may be different to the underlying size of the cache).
	 * <p>
	 * Promises may be evicted from the cache before they are complete, however they will not be removed
	 * from this set as they are still "in flight".
	 * </p>
	 */
	int size();

	/**
	 * Returns the age of the oldest still-in-flight load, or {@code empty} if there are none.
	 */
	Optional<Duration> oldestLoadAge();

}
