/*
 * Singleton factory that turns each createPool call into a CaffeinePool, using maxCached as the
 * number of tokens and ttl as the expiry after release, all timed by the one injected Ticker.
 */
package com.torronix.ratpack.cache3;

import com.google.common.base.Ticker;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.time.Duration;

@Singleton
final class TickerPoolFactory implements PoolFactory {

    private final Ticker ticker;

    @Inject
    TickerPoolFactory(Ticker ticker) {
        this.ticker = ticker;
    }

    @Override
    public <T> Pool<T> createPool(String metricPrefix, int maxCached, Duration ttl, Pool.Creator<T> creator) {
        return new CaffeinePool<>(creator, maxCached, ttl, ticker);
    }

}
