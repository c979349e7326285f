package com.torronix.ratpack.bytes;

import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Takes a range from a stream of byte buffers.
 *
 */
public final class ByteRangePublisher implements Publisher<ByteBuf> {
    private final Publisher<ByteBuf> source;
    private final long offset;
    private final long limit;

    /**
     * Take a range from a stream of byte buffers, skipping the first {@code offset} bytes and returning
     * the next {@code limit} bytes. The limit is treated as having no limit at all if it is 0.
     *
     * @param source the source byte buffers
     * @param offset the number of bytes to skip
     * @param limit the number of bytes to take
     * @return a publisher of the specified range
     */
    public static Publisher<ByteBuf> slice(Publisher<ByteBuf> source, long offset, long limit) {
        // With both zero the range covers the whole stream, so the source is returned unwrapped
        // and no per-item bookkeeping is added.
        if (offset == 0 && limit == 0) {
            return source;
        }
        return new ByteRangePublisher(source, offset, limit);
    }

    private ByteRangePublisher(Publisher<ByteBuf> source, long offset, long limit) {
        this.source = source;
        this.offset = Preconditions2.checkNotNegative(offset, "offset");
        this.limit = Preconditions2.checkNotNegative(limit, "limit");
    }

    @Override
    public void subscribe(Subscriber<? super ByteBuf> downstream) {

        source.subscribe(new Subscriber<ByteBuf>() {
            private long remainingSkip = offset;
            // A zero limit means unbounded, so it becomes Long.MAX_VALUE; the take branch then
            // never reaches zero in practice.
            private long remainingTake = limit == 0 ? Long.MAX_VALUE : limit;
            @Nullable2
            private volatile Subscription upstream;

            @Override
            public void onSubscribe(Subscription s) {
                upstream = s;
                downstream.onSubscribe(s);
            }

            @Override
            public void onNext(ByteBuf byteBuf) {
                // After the range is complete, any buffers still delivered are released here,
                // because downstream has already completed and will not take ownership.
                if (remainingTake == 0) {
                    byteBuf.release();
                } else {
                    int readableBytes = byteBuf.readableBytes();
                    // A buffer that lies wholly inside the skip region is dropped. One more item
                    // is requested from upstream because downstream never saw this one, so its
                    // demand is still unmet.
                    if (remainingSkip > 0) {
                        if (remainingSkip >= readableBytes) {
                            remainingSkip -= readableBytes;
                            byteBuf.release();
                            Objects.requireNonNull(upstream).request(1);
                            return;
                        } else {
                            // The cast cannot overflow, because remainingSkip is smaller than
                            // readableBytes, which is an int. For example, skip 3 of 10 readable
                            // bytes leaves 7.
                            byteBuf.skipBytes(Math.toIntExact(remainingSkip));
                            remainingSkip = 0;
                        }
                    }

                    readableBytes = byteBuf.readableBytes();
                    // Strictly greater means the whole buffer fits with room to spare. An exact
                    // fit falls through to the else branch, so the stream completes on that item
                    // instead of waiting for another one.
                    if (remainingTake > readableBytes) {
                        remainingTake -= readableBytes;
                        downstream.onNext(byteBuf);
                    } else {
                        int take = Math.toIntExact(remainingTake);
                        remainingTake = 0;
                        // Upstream is cancelled before the final slice is emitted, so no further
                        // items are produced for a range that is already finished. readSlice
                        // shares the parent's reference count, so downstream's release frees the
                        // whole buffer.
                        Objects.requireNonNull(upstream).cancel();
                        downstream.onNext(byteBuf.readSlice(take));
                        downstream.onComplete();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                downstream.onError(t);
            }

            @Override
            public void onComplete() {
                // When remainingTake is zero, completion was already signalled in onNext, and
                // signalling it again would break the single-terminal-signal rule.
                if (remainingTake != 0) {
                    downstream.onComplete();
                }
            }
        });
    }
}
