package com.torronix.ratpack.reactive;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.func.Action;
import ratpack.stream.internal.BufferedWriteStream;

/**
 * <p>
 * A stream that subscribes to the upstream on the first request and requests items from it in batches.
 * </p>
 * <p>
 * When drained, another batch is requested if no requested items are outstanding and the buffer
 * holds at most the watermark number of items.
 * </p>
 */
public class WatermarkPublisher<T> extends DisposingStream<T> {

    /**
     * @param upstream  the upstream from which to request for more items to stream downstream
     * @param watermark the buffered item count at or below which another batch may be requested
     * @param batchSize the number of events to request at a time
     */
    public WatermarkPublisher(
            Publisher<T> upstream,
            int watermark,
            int batchSize,
            Action<? super T> disposer) {
        super(disposer, stream -> new WatermarkSubscriber<>(stream, watermark, upstream, batchSize));
    }

    /**
     * Keeps at most one batch outstanding: a new batch is requested only once every requested item
     * has arrived and the buffer is at or below the watermark.
     */
    private static class WatermarkSubscriber<T> implements DrainableSubscription {
        private final BufferedWriteStream<T> stream;
        private final int watermark;
        private final Publisher<T> upstream;
        private final int batchSize;
        private Subscription subscription;

        // number of requested items not yet received; updated through outstandingUpdater
        private volatile int g;
        private static final AtomicIntegerFieldUpdater<WatermarkSubscriber> outstandingUpdater = AtomicIntegerFieldUpdater.newUpdater(WatermarkSubscriber.class, "g");

        private WatermarkSubscriber(BufferedWriteStream<T> stream, int watermark, Publisher<T> upstream, int batchSize) {
            this.stream = stream;
            this.watermark = watermark;
            this.upstream = upstream;
            this.batchSize = batchSize;
        }

        @Override
        public void drain() {
            // With watermark 10 and batchSize 50, nothing is requested while any of the 50 items
            // are still due or more than 10 items are buffered.
            if (this.g == 0 && stream.getBuffered() <= watermark) {
                requestBatch();
            }
        }

        @Override
        public void request(long n) {
            // The downstream demand n is not forwarded; it only triggers the single upstream
            // subscription, and later demand is served through drain.
            if (subscription == null) {
                upstream.subscribe(new Subscriber<>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        subscription = s;
                        requestBatch();
                    }

                    @Override
                    public void onNext(T t) {
                        // Decrements before handing the item on, so a drain triggered by the item
                        // already sees the updated count.
                        outstandingUpdater.decrementAndGet(WatermarkSubscriber.this);
                        stream.item(t);
                    }

                    @Override
                    public void onError(Throwable t) {
                        stream.error(t);
                    }

                    @Override
                    public void onComplete() {
                        stream.complete();
                    }
                });
            }
        }

        private void requestBatch() {
            // The count is raised before requesting, so items arriving synchronously from request
            // cannot drive it below zero.
            outstandingUpdater.addAndGet(WatermarkSubscriber.this, batchSize);
            subscription.request(batchSize);
        }

        @Override
        public void cancel() {
            if (subscription != null) {
                // Clearing the subscription lets a later request subscribe to the upstream again.
                subscription.cancel();
                subscription = null;
            }
        }
    }
}
