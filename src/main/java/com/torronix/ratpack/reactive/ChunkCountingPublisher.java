/*
 * Wraps a publisher in a Ratpack wiretap that adds the size of each data item, computed by a
 * caller-supplied function, to a running total that can be read at any time; subscribers go
 * straight to the wiretapped source.
 */
package com.torronix.ratpack.reactive;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.ToLongFunction;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import ratpack.stream.Streams;

/**
 * A stream which sums the sizes of the items passing through it.
 */
public final class ChunkCountingPublisher<T> implements Publisher<T> {

    private final AtomicLong totalSize = new AtomicLong();
    private final Publisher<T> source;

    private ChunkCountingPublisher(Publisher<T> source, ToLongFunction<? super T> chunkSizer) {
        this.source = Streams.wiretap(source, event -> {
            // Only data events count, because completion and error events carry no item.
            if (event.isData()) {
                totalSize.addAndGet(chunkSizer.applyAsLong(event.getItem()));
            }
        });
    }

    public static <T> ChunkCountingPublisher<T> of(Publisher<T> source, ToLongFunction<? super T> chunkSizer) {
        return new ChunkCountingPublisher<>(source, chunkSizer);
    }

    @Override
    public void subscribe(Subscriber<? super T> s) {
        source.subscribe(s);
    }

    public long getTotalSize() {
        return totalSize.get();
    }
}
