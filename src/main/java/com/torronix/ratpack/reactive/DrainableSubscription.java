package com.torronix.ratpack.reactive;

import org.reactivestreams.Subscription;

/**
 * Subscription which can be prompted to pull more items from upstream.
 */
public interface DrainableSubscription extends Subscription {
    /**
     * The default does nothing, so implementations that pull on their own need not override it.
     */
    default void drain() {}
}
