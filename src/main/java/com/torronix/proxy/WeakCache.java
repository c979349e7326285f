package com.torronix.proxy;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import com.torronix.annotations.Nullable;

/**
 * A weak cache, which doesn't forbid the instance being cached to be garbage collected
 * after the put operation.
 */
public class WeakCache<K, V> {
    /**
     * Keys are held weakly and values through WeakReference, so either side can be collected.
     */
    private final Map<K, WeakReference<V>> entries = Collections.synchronizedMap(new WeakHashMap<>());

    @Nullable
    public V get(K key) {
        WeakReference<V> reference = entries.get(key);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    /**
     * Not atomic: two threads may both compute and the later put wins. A value collected after put
     * is recomputed on the next call.
     */
    public V getOrCompute(K key, Function<K, V> supplier) {
        V value = get(key);
        if (value == null) {
            value = supplier.apply(key);
            entries.put(key, new WeakReference<>(value));
        }
        return value;
    }
}
