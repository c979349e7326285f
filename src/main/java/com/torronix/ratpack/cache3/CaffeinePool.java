/*
 * Pools objects under integer tokens kept in a Caffeine cache. A token is free while it sits in
 * the deque: acquire takes one and returns the cached object, loading it through the creator on
 * first use, and that object's releaser puts it back under the same token and frees the token
 * again. When every token is out, acquire builds an extra object whose releaser only adjusts a
 * counter, so that object never enters the cache.
 */
package com.torronix.ratpack.cache3;

import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.Expiry;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.google.common.base.Ticker;

import java.time.Duration;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import org.checkerframework.checker.index.qual.NonNegative;

final class CaffeinePool<T> implements Pool<T> {

    private final Creator<T> creator;
    /**
     * Starts with tokens 0 to max-1; with max 2 it holds [0, 1], and a third acquire before any
     * release finds it empty.
     */
    private final Deque<Integer> freeTokens;
    private final LoadingCache<Integer, T> cache;

    private final AtomicInteger reusedCount = new AtomicInteger();
    private final AtomicInteger createdCount = new AtomicInteger();

    private final Releaser<T> releaser = (value) -> createdCount.decrementAndGet();

    CaffeinePool(Creator<T> creator, int max, Duration expiry, Ticker ticker) {
        this.creator = creator;
        long expiryNanos = expiry.toNanos();
        this.freeTokens = new ConcurrentLinkedDeque<>(IntStream.range(0, max).boxed().toList());
        // Entries never expire on creation or read. A put over an existing key, as a releaser
        // does, counts as an update and starts a countdown of the configured duration, measured by
        // the injected ticker. Soft values also let the garbage collector drop objects.
        this.cache = Caffeine.newBuilder()
            .expireAfter(new Expiry<Integer, T>() {
                @Override
                public long expireAfterCreate(Integer key, T value, long currentTime) {
                    return Long.MAX_VALUE;
                }

                @Override
                public long expireAfterUpdate(Integer key, T value, long currentTime, @NonNegative long currentDuration) {
                    return expiryNanos;
                }

                @Override
                public long expireAfterRead(Integer key, T value, long currentTime, @NonNegative long currentDuration) {
                    return Long.MAX_VALUE;
                }
            })
            .softValues()
            .initialCapacity(max)
            .ticker(ticker::read)
            .build(this::load);
    }

    private T load(Integer token) {
        // The releaser handed to the new object is bound to this token, so a release returns it to
        // the same cache slot.
        return creator.create((t) -> {
            reusedCount.decrementAndGet();
            cache.put(token, t);
            freeTokens.push(token);
        });
    }

    @Override
    public T acquire() {
        Integer token = freeTokens.poll();
        if (token == null) {
            createdCount.incrementAndGet();
            return creator.create(releaser);
        } else {
            reusedCount.incrementAndGet();
            // Calls load when the token has no entry yet, or when its entry has expired or been
            // collected.
            return cache.get(token);
        }
    }

    @Override
    public void cleanUp() {
        cache.cleanUp();
    }

}
