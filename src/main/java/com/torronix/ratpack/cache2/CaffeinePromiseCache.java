/*
 * Wraps a Caffeine async loading cache so that lookups return Ratpack promises. Every load,
 * whether from the default loader or a per-call one, goes through asTimedLoadFunction. That
 * function creates a CompletableFuture, records it in inFlightLoads and completes it from the
 * loader's promise, either inline or, when a load timeout is set, on a forked execution with a
 * deadline. Callers asking for the same key wait on the same future. After a value arrives, the
 * get methods remove it from the cache if it fails cacheCondition, but the caller still receives
 * it.
 */
package com.torronix.ratpack.cache2;

import com.github.benmanes.caffeine.cache.AsyncLoadingCache;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.torronix.annotations.Nullable;
import com.torronix.ratpack.cache.CacheBuilder;
import com.torronix.ratpack.cache.CacheRegistry;
import com.torronix.ratpack.exec.Forks;

import io.jdev.miniprofiler.ratpack.MiniProfilerRatpackUtil;

import java.time.Duration;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.ExecStarter;
import ratpack.exec.Promise;

final class CaffeinePromiseCache<K, V> implements PromiseLoadingCache<K, V> {

	private final static Logger logger = LoggerFactory.getLogger(CaffeinePromiseCache.class);

	private final AsyncLoadingCache<K, V> asyncCache;
	private final LoadingCache<K, V> syncCache;
	/**
	 * Tested after each lookup. A value it rejects is still returned, but it is invalidated, so
	 * the next lookup loads it again.
	 */
	private final Predicate<? super V> cacheCondition;
	/**
	 * When set, each load started through asLoadFunction runs on a forked execution and fails
	 * after this long. When null, loads run inline with no deadline.
	 */
	@Nullable
	private final Duration loadTimeout;
	/**
	 * Receives a value that arrives after its load future was already decided, for example after a
	 * timeout. When null, such values are ignored.
	 */
	@Nullable
	private final Consumer<? super V> disposeLateValue;

	// Maps each in-flight load future to the nanoTime at which it was created; an entry is removed
	// once its load completes.
	private final Map<CompletableFuture<?>, Long> inFlightLoads = new ConcurrentHashMap<>();

	CaffeinePromiseCache(
		CacheRegistry cacheFactory,
		Consumer<? super CacheBuilder<K, V>> cacheSpec,
		Function<? super K, ? extends Promise<Optional<V>>> loader,
		Predicate<? super V> cacheCondition
	) {
		this(cacheFactory, cacheSpec, loader, cacheCondition, null, null);
	}

	CaffeinePromiseCache(
		CacheRegistry cacheFactory,
		Consumer<? super CacheBuilder<K, V>> cacheSpec,
		Function<? super K, ? extends Promise<Optional<V>>> loader,
		Predicate<? super V> cacheCondition,
		@Nullable Duration loadTimeout,
		@Nullable Consumer<? super V> disposeLateValue
	) {
		this.cacheCondition = cacheCondition;
		this.loadTimeout = loadTimeout;
		this.disposeLateValue = disposeLateValue;
		// Caffeine calls this for a key missing from the cache, and concurrent lookups of that key
		// share the future it returns.
		this.asyncCache = cacheFactory.newAsyncLoadingCache(cacheSpec, (key, executor) -> asLoadFunction(loader).apply(key, executor));
		// A synchronous view over the same entries, used by put, invalidate, refresh and the size
		// queries.
		this.syncCache = asyncCache.synchronous();
	}

	@Override
	public Promise<Optional<V>> getOptional(K key) {
		// A null value from get, which happens when the loader's optional was empty, becomes an
		// empty Optional.
		return get(key).<Optional<V>>map(Optional::ofNullable);
	}

	@Override
	public Promise<V> get(K key) {
		// The promise settles when the cached or newly started future completes, and it carries
		// that future's failure, such as a load timeout.
		return
			Promise.<V>async(d -> d.accept(asyncCache.get(key)))
				.map(value -> {
					// For example, with a condition that rejects empty strings, a loaded "" is
					// returned here but removed, so the next get reloads it. A null value is never
					// tested.
					if (value != null && !cacheCondition.test(value)) {
						syncCache.invalidate(key);
					}
					return value;
				});
	}

	@Override
	public Promise<Optional<V>> getOrLoadOptional(K key, Function<? super K, ? extends Promise<Optional<V>>> loader) {
		return
			Promise.<V>async(d -> d.accept(asyncCache.get(key, asLoadFunction(loader))))
				.map(value -> {
					if (value != null && !cacheCondition.test(value)) {
						syncCache.invalidate(key);
					}
					return Optional.ofNullable(value);
				});
	}

	@Override
	public Promise<V> getOrLoad(K key, Function<? super K, ? extends Promise<V>> loader) {
		return
			Promise.<V>async(d -> d.accept(asyncCache.get(key, asLoadFunction(k -> loader.apply(k).<Optional<V>>map(Optional::ofNullable)))))
				.map(value -> {
					if (value != null && !cacheCondition.test(value)) {
						syncCache.invalidate(key);
					}
					return value;
				});
	}

	@Override
	public Promise<Map<K, V>> getAllOrLoad(Iterable<? extends K> keys, Function<Set<? extends K>, ? extends Promise<Optional<Map<K, V>>>> loader) {
		return
			Promise.<Map<K, V>>async(downstream -> downstream.accept(asyncCache.getAll(keys, asTimedLoadFunction(loader, null, null))))
				.map(map -> {
					// Each returned entry is checked on its own, so only the rejected keys are
					// invalidated.
					if (map != null) {
						map.forEach((k, v) -> {
							if (v != null && !cacheCondition.test(v)) {
								syncCache.invalidate(k);
							}
						});
					}
					return map;
				});
	}

	private BiFunction<K, Executor, CompletableFuture<V>> asLoadFunction(Function<? super K, ? extends Promise<Optional<V>>> loader) {
		return asTimedLoadFunction(loader, loadTimeout, disposeLateValue);
	}

	private <K2, V2> BiFunction<K2, Executor, CompletableFuture<V2>> asTimedLoadFunction(
		Function<? super K2, ? extends Promise<Optional<V2>>> loader,
		@Nullable Duration timeout,
		@Nullable Consumer<? super V2> disposeLate
	) {
		return (key, executor) -> {
			CompletableFuture<V2> future = new CompletableFuture<>();
			// The removal registered next runs on any completion, including a timeout, so size and
			// oldestLoadAge count only pending loads.
			inFlightLoads.put(future, System.nanoTime());
			future.whenComplete((v, t) -> inFlightLoads.remove(future));
			if (timeout != null) {
				// orTimeout fails the shared future with a TimeoutException once the time passes.
				// The loader itself keeps running, and loadInto sees its late result rejected.
				future.orTimeout(timeout.toMillis(), TimeUnit.MILLISECONDS);
				future.whenComplete((v, t) -> {
					if (t instanceof TimeoutException) {
						logger.warn("Cache load for key {} did not complete within {} and was failed, so every caller waiting on it saw the timeout.", key, timeout);
					}
				});
			}
			// A failure thrown while starting the load, whether synchronously from the loader or
			// while forking, fails the future instead of escaping to Caffeine.
			try {
				if (timeout == null) {
					loadInto(loader, key, future, null);
				} else {
					// A separate execution lets the load carry on after the timeout has released
					// the waiting callers.
					ExecStarter starter = Forks.fork(CaffeinePromiseCache.class, "Bounded cache load");
					MiniProfilerRatpackUtil.forkChildProfiler(starter, "Bounded cache load");
					starter
						.onError(error -> {
							// completeExceptionally returns false when the timeout has already
							// decided the future, so the error is only logged.
							if (!future.completeExceptionally(error)) {
								logger.warn("Cache load for key {} failed after its result had already been decided.", key, error);
							}
						})
						.start(e -> loadInto(loader, key, future, disposeLate));
				}
			} catch (Throwable e) {
				future.completeExceptionally(e);
			}
			return future;
		};
	}

	private static <K2, V2> void loadInto(
		Function<? super K2, ? extends Promise<Optional<V2>>> loader,
		K2 key,
		CompletableFuture<V2> future,
		@Nullable Consumer<? super V2> disposeLate
	) {
		loader.apply(key)
			.onError(e -> {
				if (!future.completeExceptionally(e)) {
					logger.warn("Cache load for key {} failed after its result had already been decided.", key, e);
				}
			})
			.then(optional -> {
				// An empty optional completes the future with null, which Caffeine treats as no
				// entry for the key.
				V2 loadedValue = optional.orElse(null);
				// Example: with a 2 s timeout, a value arriving at 3 s finds the future already
				// failed, so complete returns false and the value goes to disposeLate.
				if (!future.complete(loadedValue) && loadedValue != null && disposeLate != null) {
					// The load was timed out/failed before it produced its value: dispose of the
					// late value rather than leaking it.
					disposeLate.accept(loadedValue);
				}
			});
	}

	@Override
	public int size() {
		// Counts pending load futures, not cached entries. An evicted entry can still be loading,
		// and a completed one is no longer counted.
		return inFlightLoads.size();
	}

	@Override
	public Optional<Duration> oldestLoadAge() {
		// Example: loads started at nanoTime 1000 and 4000, and now is 10000. The minimum, 1000,
		// gives an age of 9000 ns, and max(0, …) keeps the age non-negative.
		long nanoTime = System.nanoTime();
		return inFlightLoads.values().stream()
			.min(Long::compare)
			.map(l -> Duration.ofNanos(Math.max(0, nanoTime - l)));
	}

	@Override
	public void put(K key, V value) {
		syncCache.put(key, value);
	}

	@Override
	public void clear() {
		syncCache.invalidateAll();
	}

	@Override
	public void refresh(K key) {
		syncCache.refresh(key);
	}

	@Override
	public void invalidate(K key) {
		syncCache.invalidate(key);
	}

	@Override
	public void invalidateAll() {
		syncCache.invalidateAll();
	}

	@Override
	public Optional<V> getIfPresent(K key) {
		// An entry whose load has not finished yields empty here; getAsync joins such a load
		// instead.
		return Optional.ofNullable(syncCache.getIfPresent(key));
	}

	@Override
	public Optional<Promise<V>> getAsync(K key) {
		// Joins the existing future, whether loaded or still loading, and never starts a load.
		return Optional.ofNullable(asyncCache.getIfPresent(key))
			.map(future -> Promise.async(d -> d.accept(future)));
	}

	@Override
	public long estimatedSize() {
		return syncCache.estimatedSize();
	}

}
