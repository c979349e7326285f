package com.torronix.enterprise.objectstorage;

import com.torronix.annotations.Nullable;
import com.torronix.ratpack.bytes.ByteBufs;

import io.netty.buffer.ByteBuf;

import java.time.Clock;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.LongConsumer;
import java.util.function.Supplier;
import java.util.function.ToLongFunction;

import org.reactivestreams.Publisher;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.func.Action;
import ratpack.stream.StreamEvent;
import ratpack.stream.Streams;

/**
 * Wraps another store and records timing, in-flight counts, sizes and errors for writes, reads and
 * deletes, passing every call through to the delegate.
 */
public final class MetricsObjectStore extends DelegatingObjectStore {

    private final ObjectStoreMetrics metrics;
    private final Clock clock;

    MetricsObjectStore(ObjectStore delegate, ObjectStoreMetrics metrics, Clock clock) {
        super(delegate);
        this.metrics = metrics;
        this.clock = clock;
    }

    @Override
    public Operation write(String key, Publisher<ByteBuf> dataStream, ObjectStoreWriteMetadata metadata) {
        // The whole pipeline is built inside flatten so the counting publisher and the handle are
        // created per subscription, not once per call to write.
        return Promise.flatten(() -> {
            // Bytes are counted as the delegate pulls them, so the recorded size is what was
            // actually consumed rather than a declared length.
            var countingDataStream = ByteBufs.measure(dataStream);
            return instrument(
                delegate.write(key, countingDataStream, metadata).promise(),
                metrics::recordStoreTime,
                metrics::startStore,
                metrics::endStore,
                metrics::recordStoreError,
                metrics::recordStoreSize,
                __ -> countingDataStream.getTotalSize() // fine to read this immediately since the write op would not complete until the publisher did
            );
        }).operation();
    }

    @Override
    public Promise<ByteBuf> read(String key) {
        // Deferred with flatten so each subscription gets its own handle reference; a reused
        // promise would otherwise share one handle between runs.
        return Promise.flatten(() ->
            instrument(
                delegate.read(key),
                metrics::recordLoadTime,
                metrics::startLoad,
                metrics::endLoad,
                metrics::recordLoadError,
                metrics::recordLoadSize,
                ByteBuf::readableBytes
            )
        );
    }

    @Override
    public Publisher<ByteBuf> readStream(String key) {
        Publisher<ByteBuf> inner = delegate.readStream(key);
        // A fresh StreamState per subscriber keeps counts and handles of concurrent subscriptions
        // apart.
        return s -> {
            var state = new StreamState();
            Streams.wiretap(inner, e -> {
                // The load is started on the first request signal, which precedes any data signal.
                if (e.isRequest()) {
                    state.start(metrics::startLoad, clock.millis());
                } else if (e.isData()) {
                    // Summed as each buffer passes, so a stream of 3 buffers of 100, 200 and 50
                    // bytes records 350 on completion.
                    state.bytes().addAndGet(e.getItem().readableBytes());
                } else if (e.isError() || e.isComplete() || e.isCancel()) {
                    // Only the first terminal signal gets a handle back, so a cancel following an
                    // error cannot end the load or record time twice.
                    var handle = state.finish();
                    if (handle != null) {
                        metrics.endLoad(handle);
                        metrics.recordLoadTime(Duration.ofMillis(clock.millis() - state.startTime()));
                        if (e.isError()) {
                            metrics.recordLoadError();
                        }
                        // Size is recorded only on normal completion; errored or cancelled streams
                        // add time but no bytes.
                        if (e.isComplete()) {
                            metrics.recordLoadSize(state.bytes().get());
                        }
                    }
                }
            })
                .subscribe(s);
        };
    }

    /**
     * Tracks the in-flight {@link ObjectStoreMetrics.Handle}, start time and byte count across a single
     * {@link #readStream} subscription.
     *
     * <p>The handle is allocated on the first {@link StreamEvent#isRequest()} signal and
     * released on the first terminal ({@link StreamEvent#isError()}, {@link StreamEvent#isComplete()},
     * or {@link StreamEvent#isCancel()}). The {@code handle==null} guard in {@link #start}
     * prevents double-allocation, and the {@code finished} flag prevents double-release.</p>
     */
    private static final class StreamState {

        private final AtomicLong bytes = new AtomicLong();
        private @Nullable ObjectStoreMetrics.Handle handle;
        private long startMillis;
        private boolean finished;

        AtomicLong bytes() {
            return bytes;
        }

        /**
         * Synchronized because request and terminal signals may arrive on different threads; a
         * start after finish is ignored so no handle is left in flight.
         */
        synchronized void start(Supplier<ObjectStoreMetrics.Handle> startRecorder, long now) {
            if (handle == null && !finished) {
                handle = startRecorder.get();
                startMillis = now;
            }
        }

        /**
         * @return the allocated handle, or {@code null} if the operation already terminated (or was
         * never started). First caller wins; subsequent callers get {@code null} so the caller must
         * guard all metric emission on this returning non-null.
         */
        synchronized @Nullable ObjectStoreMetrics.Handle finish() {
            if (finished) {
                return null;
            }
            finished = true;
            return handle;
        }

        synchronized long startTime() {
            return startMillis;
        }
    }

    @Override
    public Promise<Boolean> delete(String key) {
        // A delete that reports false counts as a delete error.
        return delegate.delete(key)
            .time(metrics::recordDeleteTime)
            .next(b -> {
                if (!b) {
                    metrics.recordDeleteError();
                }
            });
    }

    @Override
    public Promise<Map<String, Boolean>> deleteAll(List<String> keys) {
        return delegate.deleteAll(keys)
            .time(metrics::recordDeleteTime)
            .next(v -> {
                // Each false entry is one error, so a result with 2 of 5 keys missing adds 2.
                long count = v.values().stream().filter(b -> !b).count();
                if (count > 0) {
                    metrics.recordDeleteErrors(count);
                }
            });
    }

    private static <T> Promise<T> instrument(
        Promise<T> work,
        Action<Duration> timeRecorder,
        Supplier<ObjectStoreMetrics.Handle> startRecorder,
        Consumer<ObjectStoreMetrics.Handle> finishRecorder,
        Runnable errorRecorder,
        LongConsumer sizeRecorder,
        ToLongFunction<T> sizeExtractor
    ) {
        // Holds the handle from onYield until the result arrives; it is null if the work completes
        // without yielding.
        AtomicReference<ObjectStoreMetrics.Handle> handle = new AtomicReference<>();
        return work
            .time(timeRecorder)
            .onYield(() -> handle.set(startRecorder.get()))
            .wiretap(r -> {
                // Called on both success and error, so the in-flight entry is always removed once
                // a handle was taken.
                finishRecorder.accept(handle.get());
                if (r.isError()) {
                    errorRecorder.run();
                } else {
                    sizeRecorder.accept(sizeExtractor.applyAsLong(r.getValue()));
                }
            });
    }

}
