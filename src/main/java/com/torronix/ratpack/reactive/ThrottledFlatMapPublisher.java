/*
 * Maps each upstream item to a promise and emits the results downstream, with at most maxForks
 * promises running at once. Each mapped promise is forked through a shared Throttle and queued in
 * pending. A single drain loop, guarded by the draining flag, takes pending promises in queue
 * order and moves their values to outgoing. From outgoing, drainDownstream emits values while
 * downstream has demand and requests one replacement item from upstream per emitted value. A
 * mapper or promise failure cancels upstream and emits the error.
 */
package com.torronix.ratpack.reactive;

import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torronix.annotations.Nullable;
import com.torronix.ratpack.exec.OperationChain;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.exec.Throttle;
import ratpack.func.Action;
import ratpack.stream.TransformablePublisher;
import ratpack.stream.internal.ManagedSubscription;

class ThrottledFlatMapPublisher<U, D> implements TransformablePublisher<D> {
    private static final Logger log = LoggerFactory.getLogger(ThrottledFlatMapPublisher.class);

    private final TransformablePublisher<U> upstream;
    private final int maxForks;
    private final Function<U, Promise<D>> mapper;

    ThrottledFlatMapPublisher(TransformablePublisher<U> upstream, int maxForks, Function<U, Promise<D>> mapper) {
        this.upstream = upstream;
        this.maxForks = maxForks;
        this.mapper = mapper;
    }

    @Override
    public void subscribe(Subscriber<? super D> downstream) {
        log.trace("subscribe({})", downstream);
        upstream.subscribe(new ThrottledFlatMapSubscriber(downstream));
    }

    /**
     * Acts both as the upstream subscriber and, through ManagedSubscription, as the subscription
     * handed to downstream, whose demand hasDemand reports.
     */
    private class ThrottledFlatMapSubscriber extends ManagedSubscription<D> implements Subscriber<U> {

        private final Subscriber<? super D> downstream;
        private final Throttle throttle;
        private final AtomicBoolean upstreamComplete = new AtomicBoolean();
        private final AtomicBoolean cancelled = new AtomicBoolean();
        private final AtomicBoolean draining = new AtomicBoolean();
        private final AtomicBoolean failed = new AtomicBoolean();
        /**
         * Forked, throttled promises in arrival order, waiting for the drain loop.
         */
        private final Deque<Promise<D>> pending = new ConcurrentLinkedDeque<>();
        /**
         * Resolved values waiting for downstream demand.
         */
        private final Deque<D> outgoing = new ConcurrentLinkedDeque<>();
        @Nullable
        private Subscription upstreamSubscription;

        ThrottledFlatMapSubscriber(Subscriber<? super D> downstream) {
            super(downstream, Action.noop());
            this.downstream = downstream;
            this.throttle = Throttle.ofSize(maxForks);
        }

        @Override
        public void onSubscribe(Subscription s) {
            log.trace("onSubscribe({})", s);
            upstreamSubscription = s;
            log.trace("Calling downstream.onSubscribe()");
            downstream.onSubscribe(this);
            log.trace("Calling subscription.request({})", maxForks);
            // Initial upstream demand equals the throttle size, and afterwards each value emitted
            // downstream requests one more item.
            upstreamSubscription.request(maxForks);
        }

        @Override
        public void onError(Throwable t) {
            log.trace("onError({})", t.toString());
            emitFailure(t);
        }

        private void emitFailure(Throwable t) {
            failed.set(true);
            log.trace("Calling emitError({})", t.toString());
            emitError(t);
        }

        @Override
        public void onComplete() {
            log.trace("onComplete()");
            upstreamComplete.set(true);
            drain();
        }

        void drainDownstream() {
            Object next;
            // Stops when downstream has no demand or outgoing is empty; leftover values go out on
            // a later onRequest or drain.
            while (hasDemand() && (next = outgoing.poll()) != null) {
                log.trace("Calling emitNext({})", next);
                emitNext((D) next);
                if (!cancelled.get()) {
                    log.trace("Calling subscription.request(1)");
                    upstreamSubscription.request(1);
                }
            }
        }

        void drain() {
            // Only one drain loop runs at a time; a call made while one runs returns at once, and
            // the loop's end re-checks pending for work added meanwhile.
            if (draining.compareAndSet(false, true)) {
                drainDownstream();
                // Takes promises from pending in queue order and stops once failed is set, adding
                // each value to outgoing and emitting what demand allows.
                OperationChain.sequenceOperation(
                        failed::get,
                        OutgoingIterator::new,
                        promise -> promise.operation(
                                item -> {
                                    // Values that resolve after a failure are dropped, so nothing
                                    // follows the error downstream.
                                    if (!failed.get()) {
                                        log.trace("outgoing.add({})", item);
                                        outgoing.add(item);
                                        drainDownstream();
                                    } else {
                                        log.trace("Ignoring next item {} due to previous error", item);
                                    }
                                }
                        )
                )
                        .onError(error -> {
                            log.debug("Error while draining available work", error);
                            // compareAndSet ensures upstream is cancelled at most once across the
                            // error paths.
                            if (cancelled.compareAndSet(false, true)) {
                                log.trace("Calling subscription.cancel()");
                                upstreamSubscription.cancel();
                            }
                            emitFailure(error);
                        })
                        .then(() -> {
                            drainDownstream();
                            // Completes only when upstream has completed and pending and outgoing
                            // are empty; the compareAndSet on cancelled makes completion happen
                            // once and stops further upstream requests.
                            if (pending.isEmpty() && outgoing.isEmpty() && upstreamComplete.get() && cancelled.compareAndSet(false, true)) {
                                log.trace("Calling emitComplete()");
                                emitComplete();
                            }
                            // The flag is released before the re-check below, so an onNext after
                            // this point starts its own drain.
                            draining.set(false);
                            if (!pending.isEmpty() && !failed.get() && !cancelled.get()) {
                                // Promises queued while the loop was finishing are picked up by a
                                // new drain, started as a separate operation rather than by a
                                // direct call.
                                Operation.of(this::drain).then();
                            }
                        });
            }
        }

        @Override
        public void onNext(U item) {
            log.trace("onNext({})", item);
            if (cancelled.get()) {
                log.trace("Ignoring emitted item {} because this publisher is complete", item);
                return;
            }

            Promise<D> promise;
            try {
                promise = mapper.apply(item);
            } catch (Throwable error) {
                // A mapper that throws ends the stream: upstream is cancelled once and the error
                // is emitted.
                if (cancelled.compareAndSet(false, true)) {
                    upstreamSubscription.cancel();
                }
                emitFailure(error);
                return;
            }

            log.trace("incoming.addLast({})", item);
            // throttled caps concurrently running promises at maxForks, and fork starts the work
            // now, so it runs while earlier items are still being awaited.
            pending.addLast(promise.throttled(throttle).fork());
            drain();
        }

        @Override
        public void onRequest(long n) {
            log.trace("onRequest({})", n);
            // New demand first releases values already waiting in outgoing, then starts a drain
            // for any pending promises.
            drainDownstream();
            drain();
        }

        @Override
        public void onCancel() {
            log.trace("onCancel()");
            upstreamSubscription.cancel();
            // Setting cancelled stops drainDownstream from requesting more and makes onNext
            // discard items.
            cancelled.set(true);
        }

        private class OutgoingIterator implements Iterator<Promise<D>> {
            @Override
            public boolean hasNext() {
                return !pending.isEmpty();
            }

            /**
             * Throws NoSuchElementException when pending was emptied between hasNext and next.
             */
            public Promise<D> nextPromise() {
                Promise<D> promise = pending.poll();
                if (promise == null) {
                    throw new NoSuchElementException();
                }
                return promise;
            }

            @Override
            public Promise<D> next() {
                return nextPromise();
            }
        }
    }
}
