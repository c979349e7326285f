/*
 * Builds a pool for a creator, with a cache size limit and a time-to-live.
 */
package com.torronix.ratpack.cache3;

import java.time.Duration;

public interface PoolFactory {
    <T> Pool<T> createPool(String metricPrefix, int maxCached, Duration ttl, Pool.Creator<T> creator);
}
