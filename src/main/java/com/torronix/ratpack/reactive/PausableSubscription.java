package com.torronix.ratpack.reactive;

import org.reactivestreams.Subscription;

/**
 * Subscription which makes it possible to pause and resume streaming from upstream.
 */
public interface PausableSubscription extends Subscription {
    /**
     * Both defaults do nothing, so a subscription that cannot pause silently ignores these calls.
     */
    default void pause() {}

    default void resume() {}
}
