/*
 * Relays items from an upstream to a single subscriber while tracking unmet demand, so that after
 * an upstream failure, or a resume after a pause, a replacement publisher from the factory is
 * subscribed with the same internal subscriber and receives that demand. Control flows through
 * ControlSubscription and data through RestartSubscriber, and both share the requested counter,
 * the current upstream subscription and the paused flag. Pausing cancels the current upstream, and
 * resuming asks the factory for a new one by passing a null error.
 */
package com.torronix.ratpack.reactive;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.func.BiAction;
import ratpack.stream.TransformablePublisher;

/**
 * This publisher requests items from upstream until it is stopped (either explicitly or by encountering an exception).
 * Implements a restart flow in case of exception (as defined by the constructor parameter), which replaces the upstream
 * with an alternative.
 * <p>
 * Note that multiple subscriptions are not supported.
 */
public class RestartablePublisher<T> implements TransformablePublisher<T> {

    private final static Logger log = LoggerFactory.getLogger(RestartablePublisher.class);

    private final TransformablePublisher<T> upstream;
    private final BiAction<Throwable, Consumer<TransformablePublisher<T>>> retryFactory;
    /**
     * Demand not yet met: increased on each downstream request, decremented per delivered item,
     * and replayed to each new upstream subscription.
     */
    private final AtomicLong requested;
    private final AtomicBoolean subscribed;
    private final AtomicBoolean paused;

    private Subscriber<? super T> downstream;
    private Subscriber<? super T> internalSubscriber;
    private Subscription upstreamSubscription;
    private boolean cancelled;

    /**
     * @param upstream         the upstream from which to request items to stream downstream
     * @param publisherFactory called with the error when the upstream fails, or with null on resume.
     *                         It passes a replacement publisher to the consumer, or null to fail the stream.
     */
    public RestartablePublisher(TransformablePublisher<T> upstream, BiAction<Throwable, Consumer<TransformablePublisher<T >> > publisherFactory) {
        this.requested = new AtomicLong();
        this.subscribed = new AtomicBoolean();
        this.paused = new AtomicBoolean();
        this.upstream = upstream;
        this.retryFactory = publisherFactory;
    }

    @Override
    public void subscribe(Subscriber<? super T> s) {
        // getAndSet makes a second subscribe call fail, even one that races the first.
        if (subscribed.getAndSet(true)) {
            throw new IllegalStateException("Only one subscription supported");
        }
        this.downstream = s;
        this.internalSubscriber = new RestartSubscriber();
        // The upstream is subscribed before downstream gets its subscription, so an immediate
        // upstream onSubscribe sees zero demand and requests nothing; later requests are forwarded
        // directly.
        upstream.subscribe(internalSubscriber);
        downstream.onSubscribe(new ControlSubscription());
    }

    private class RestartSubscriber implements Subscriber<T> {
        @Override
        public void onSubscribe(Subscription s) {
            upstreamSubscription = s;
            // A cancel that arrived while no upstream subscription existed is applied to the new
            // one here.
            if (cancelled) {
                s.cancel();
            } else if (requested.get() > 0) {
                // Replays the outstanding demand to a replacement upstream; for example, 10
                // requested and 4 delivered before a failure gives request(6).
                s.request(requested.get());
            }
        }

        @Override
        public void onNext(T item) {
            // While paused, signals from the cancelled upstream are ignored, so they neither reach
            // downstream nor trigger a restart.
            if (paused.get()) {
                return;
            }

            requested.decrementAndGet();
            downstream.onNext(item);
        }

        @Override
        public void onError(Throwable t) {
            if (paused.get()) {
                return;
            }

            log.warn("Failed to fetch new items. Retrying. Error: " + t.getMessage());
            // Cleared so that requests arriving before the replacement subscribes only accumulate
            // in requested.
            upstreamSubscription = null;
            restart(t);
        }

        @Override
        public void onComplete() {
            if (paused.get()) {
                return;
            }

            downstream.onComplete();
        }
    }

    private void restart(Throwable t) {
        try {
            // A non-null publisher passed to the consumer is subscribed with the same internal
            // subscriber; null ends the stream with the original error, or with a generic one when
            // resuming.
            retryFactory.execute(t,
                    publisher -> {
                        if (publisher != null) {
                            publisher.subscribe(internalSubscriber);
                            log.info("Stream was restarted. Publisher is back to normal operation.");
                        } else {
                            downstream.onError(Optional.ofNullable(t)
                                    .orElseGet(() -> new RuntimeException("Could not restart stream")));
                        }
                    });
        } catch (Exception e) {
            // An exception thrown by the factory itself also fails the downstream.
            downstream.onError(e);
        }
    }

    private class ControlSubscription implements PausableSubscription {
        @Override
        public void request(long n) {
            requested.addAndGet(n);
            if (upstreamSubscription != null) {
                upstreamSubscription.request(n);
            } else {
                log.debug("Waiting for subscription. Unfulfilled: {}. ", requested);
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            Optional.ofNullable(upstreamSubscription)
                    .ifPresent(Subscription::cancel);
        }

        @Override
        public void pause() {
            RestartablePublisher.this.pause();
        }

        @Override
        public void resume() {
            RestartablePublisher.this.resume();
        }
    }

    public void pause() {
        // compareAndSet makes repeated pause calls no-ops.
        if (paused.compareAndSet(false, true)) {
            Optional.ofNullable(upstreamSubscription)
                    .ifPresent(Subscription::cancel);
            this.upstreamSubscription = null;
        }
    }

    public void resume() {
        if (paused.compareAndSet(true, false)) {
            // Resuming goes through the factory with a null error to obtain a fresh upstream.
            restart(null);
        } else {
            throw new IllegalStateException("Resuming non-paused subscription");
        }
    }

    public boolean isPaused() {
        return paused.get();
    }
}
