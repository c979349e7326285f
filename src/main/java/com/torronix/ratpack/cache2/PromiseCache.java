package com.torronix.ratpack.cache2;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.torronix.ratpack.cache.CacheBuilder;
import com.torronix.ratpack.cache.CacheRegistry;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import ratpack.exec.Promise;

/**
 * <h1>Promise style cache</h1>
 *
 * <p>
 * A cache whose asynchronous lookups return Ratpack promises. It is configured through a
 * fluent style cache builder.
 * </p>
 */
public interface PromiseCache<K, V> {

	/**
	 * <p>
	 * Stores an explicit entry in the cache. This will overwrite any existing entry for key.
	 * </p>
	 */
	void put(K key, V value);

	/**
	 * Returns the cached value for a key (of a loaded entry), or `empty`. If you wish to wait for an existing entry to load, use `getAsync`.
	 */
	Optional<V> getIfPresent(K key);

	/**
	 * Returns a promise of the cached value for a key, joining the existing load/put if present. If the key isn't present in the cache, `empty` is returned.
	 */
	Optional<Promise<V>> getAsync(K key);

	/**
	 * <p>
	 * Returns the existing cache value for the specified key if present. Otherwise, it synthesizes the entry
	 * by passing it through the loader function and then stores the entry into the cache.
	 * </p>
	 */
	public Promise<Optional<V>> getOrLoadOptional(K key, Function<? super K, ? extends Promise<Optional<V>>> loader);

	/**
	 * <p>
	 * Returns the existing cache value for the specified key if present. Otherwise, it loads the entry
	 * with the loader function and stores it into the cache. A value that does not meet the cache
	 * condition is invalidated.
	 * </p>
	 */
	Promise<V> getOrLoad(K key, Function<? super K, ? extends Promise<V>> loader);

	/**
	 * <p>
	 * Asynchronously collates the values held in the cache for the given `keys`,
	 * loading them if necessary.
	 * The cache sets any undefined cache values with the output of the loader.
	 * </p>
	 */
	Promise<Map<K, V>> getAllOrLoad(Iterable<? extends K> keys, Function<Set<? extends K>, ? extends Promise<Optional<Map<K, V>>>> loader);

	/**
	 * removes all the values from the cache
	 */
	void clear();

	/**
	 * <p>
	 * Refresh the cache by overwriting the existing entry with the output of the loader function
	 * </p>
	 */
	void refresh(K key);

	/**
	 * <p>
	 * Invalidates the stored entry for the given key.
	 * </p>
	 */
	void invalidate(K key);

	/**
	 * Invalidates all values in the cache
	 */
	void invalidateAll();

	/**
	 * Returns the estimated size of the cache
	 */
	long estimatedSize();

	/**
	 * No cache condition: every loaded value is kept.
	 */
	static <K, V> PromiseCache<K, V> create(CacheRegistry cacheFactory, Consumer<? super CacheBuilder<K, V>> cacheSpec) {
		return create(cacheFactory, cacheSpec, Predicates.alwaysTrue());
	}

	/**
	 * The loader always throws, so get(key) on such a cache fails for a missing key; callers must
	 * use getOrLoad, put or getIfPresent.
	 */
	static <K, V> PromiseCache<K, V> create(CacheRegistry cacheFactory, Consumer<? super CacheBuilder<K, V>> cacheSpec, Predicate<V> cacheCondition) {
		return PromiseLoadingCache.create(cacheFactory, cacheSpec, $ -> {
			throw new UnsupportedOperationException();
		}, cacheCondition);
	}

}
