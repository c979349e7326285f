/*
 * Builds a stream from batches: each workSupplier call yields a Promise of a collection, or an
 * empty Optional that ends the stream. Downstream demand first drains items already fetched; if
 * demand remains, one fetch starts, and its items are queued, drained, and followed by another
 * fetch while demand lasts. The fetching flag keeps at most one batch in flight. On failure or
 * cancellation, any items still queued go to the disposer.
 */
package com.torronix.ratpack.reactive;

import java.util.Collection;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import org.reactivestreams.Subscriber;

import ratpack.exec.Promise;
import ratpack.func.Action;
import ratpack.stream.internal.ManagedSubscription;

class WorkQueueSubscription<T> extends ManagedSubscription<T> {
    private final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();
    private final AtomicBoolean fetching = new AtomicBoolean();

    final Supplier<Optional<Promise<? extends Collection<T>>>> workSupplier;
    /**
     * Set from ownDisposer and used by disposeQueued; the other disposer argument is handed to
     * ManagedSubscription.
     */
    final Action<T> disposer;

    WorkQueueSubscription(Subscriber<T> downstream, Action<T> disposer, final Supplier<Optional<Promise<? extends Collection<T>>>> workSupplier, final Action<T> ownDisposer) {
        super(downstream, disposer);
        this.workSupplier = workSupplier;
        this.disposer = ownDisposer;
    }

    @Override
    protected void onRequest(long n) {
        drainQueue();
        if (hasDemand()) {
            requestFromSupplier();
        }
    }

    private void requestFromSupplier() {
        // A request that arrives while a batch is pending returns here; the pending batch's
        // callback checks demand again afterwards.
        if (!fetching.compareAndSet(false, true)) {
            return;
        }
        // This runs only after drainQueue has left demand unmet, so the queue is empty when an
        // empty Optional leads to emitComplete.
        workSupplier.get()
            .ifPresentOrElse(
                promise -> promise
                    .onError(WorkQueueSubscription.this::failWith)
                    .onComplete(() -> failWith(new IllegalStateException("Promise terminated without emitting result or error")))
                    .then(collection -> {
                        queue.addAll(collection);
                        drainQueue();
                        // The flag is cleared only after draining, so a request made during
                        // emitNext does not start a second fetch, and the check below covers that
                        // demand. With demand 5 and a batch of 3, all 3 are emitted and the
                        // remaining demand of 2 triggers another fetch.
                        fetching.set(false);
                        if (hasDemand()) {
                            requestFromSupplier();
                        }
                    }),
                this::emitComplete
            );
    }

    private void drainQueue() {
        T t;
        // Demand is checked before polling, so an item is never removed from the queue without
        // being emitted.
        while (hasDemand() && (t = queue.poll()) != null) {
            emitNext(t);
        }
    }

    /**
     * Queued items are disposed before the error is emitted, and disposal failures are attached to
     * that error.
     */
    private void failWith(Throwable error) {
        disposeQueued(Optional.of(error));
        emitError(error);
    }

    private void disposeQueued(Optional<Throwable> cause) {
        T t;
        while ((t = queue.poll()) != null) {
            try {
                disposer.execute(t);
            } catch (Exception e) {
                // A disposer Exception becomes a suppressed exception of the primary error; on
                // cancel there is no primary error, so such failures are dropped and disposal
                // continues.
                cause.ifPresent(primary -> primary.addSuppressed(e));
            }
        }
    }

    @Override
    protected void onCancel() {
        // Items fetched but not yet emitted are disposed when the downstream cancels.
        disposeQueued(Optional.empty());
    }
}
