/*
 * Collects an AWS SDK async response body into one Netty heap ByteBuf. prepare() creates the
 * result future, onResponse() records the content length, and onStream() subscribes a
 * BufferingSubscriber that fills a presized buffer or spills into a composite buffer. The
 * subscriber's onComplete() hands the finished buffer to that future, and exceptionOccurred()
 * fails it. prepare() must run before onStream() or exceptionOccurred(), since both require the
 * future to be non-null.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.google.common.collect.ImmutableMap;

import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.core.request.RequestIds;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.CompositeByteBuf;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import software.amazon.awssdk.core.SdkResponse;
import software.amazon.awssdk.core.async.AsyncResponseTransformer;
import software.amazon.awssdk.core.async.SdkPublisher;

public final class ByteBufResponseTransformer<T extends SdkResponse> implements AsyncResponseTransformer<T, ByteBuf> {
    private final ByteBufAllocator allocator;
    private final String leaseTraceId;
    private final Function<T, Long> contentLengthExtractor;
    private final Optional<Integer> contentLengthGuess;

    /**
     * This is written by onResponse and read by newSubscriber, so onResponse must come before
     * onStream or the guess is used instead.
     */
    private Optional<Long> reportedContentLength = Optional.empty();
    private volatile @Nullable2 CompletableFuture<ByteBuf> result;

    public ByteBufResponseTransformer(ByteBufAllocator alloc, String leaseTraceId, Function<T, Long> contentLengthExtractor, Optional<Integer> contentLengthGuess) {
        this.allocator = alloc;
        this.leaseTraceId = leaseTraceId;
        this.contentLengthExtractor = contentLengthExtractor;
        this.contentLengthGuess = contentLengthGuess;
    }

    @Override
    public CompletableFuture<ByteBuf> prepare() {
        trace(null, "prepare()");
        return result = new CompletableFuture<>();
    }

    @Override
    public void onResponse(T response) {
        reportedContentLength = Optional.ofNullable(contentLengthExtractor.apply(response));
        trace(null, "onResponse(..), reportedContentLength: " + reportedContentLength.orElse(null) + ", contentLengthGuess: " + contentLengthGuess);
    }

    @Override
    public void onStream(SdkPublisher<ByteBuffer> publisher) {
        trace(null, "onStream(" + publisher + ")");
        publisher.subscribe(newSubscriber());
    }

    private BufferingSubscriber newSubscriber() {
        // A reported length of 1000 gives heapBuffer(1000). If the extractor returns null and the
        // guess is 512, the result is heapBuffer(512). With neither value there is no preallocated
        // buffer, and every chunk goes to the composite path.
        return new BufferingSubscriber(
            reportedContentLength
                .map(Long::intValue)
                .or(() -> contentLengthGuess).map(allocator::heapBuffer),
            Objects.requireNonNull(result));
    }

    @Override
    public void exceptionOccurred(Throwable error) {
        trace(null, "exceptionOccurred(" + error + ")");
        // This throws NullPointerException if prepare() has not created the future yet.
        Objects.requireNonNull(result).completeExceptionally(error);
    }

    /* Logging */

    private void logTrace(BooleanSupplier enabled, Consumer<String> logger, @Nullable2 BufferingSubscriber subscriber, String desc) {
        // The map and message are built only when tracing is enabled, so disabled logging costs
        // just the supplier call.
        if (enabled.getAsBoolean()) {
            ImmutableMap.Builder<String, String> builder = ImmutableMap.<String, String>builder().put("lease", leaseTraceId);
            if (subscriber != null) {
                builder.put("subscriber", subscriber.subscriptionId);
            }
            logger.accept("Response transformer " + builder.build() + " " + desc);
        }
    }

    private void trace(@Nullable2 BufferingSubscriber subscriber, String desc) {
        logTrace(S3Logging.LOG::isTraceEnabled, S3Logging.LOG::trace, subscriber, desc);
    }

    private final class BufferingSubscriber implements Subscriber<ByteBuffer> {
        /**
         * The ID is unique to each subscriber and is added to every trace line it logs, so one
         * stream's events can be told apart from another's.
         */
        private final String subscriptionId = RequestIds.generate();
        private @Nullable2 Subscription subscription;

        private @Nullable2 ByteBuf preallocatedBuffer;
        private @Nullable2 CompositeByteBuf compositeBuffer;

        private final CompletableFuture<ByteBuf> resultFuture;

        BufferingSubscriber(Optional<ByteBuf> maybePreallocated, CompletableFuture<ByteBuf> future) {
            this.preallocatedBuffer = maybePreallocated.orElse(null);
            this.resultFuture = future;
        }

        @Override
        public void onSubscribe(Subscription s) {
            trace(this, "subscriber.onSubscribe(" + s + ")");
            // A second subscription is cancelled and the first is kept. Requesting Long.MAX_VALUE
            // signals unbounded demand, so request is never called again.
            if (subscription != null) {
                s.cancel();
            } else {
                this.subscription = s;
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(ByteBuffer byteBuffer) {
            trace(this, "subscriber.onNext(..)");
            // maxWritableBytes counts growth up to the buffer's maximum capacity, not only its
            // current capacity. A chunk therefore stays in the preallocated buffer whenever the
            // buffer can still grow enough to hold it.
            if (preallocatedBuffer != null && preallocatedBuffer.maxWritableBytes() >= byteBuffer.remaining()) {
                preallocatedBuffer.writeBytes(byteBuffer);
            } else {
                if (compositeBuffer == null) {
                    compositeBuffer = allocator.compositeHeapBuffer();
                    if (preallocatedBuffer != null) {
                        trace(this, "Content length underestimated, adding preallocated to composite buffer");
                        // Passing true advances the composite's writer index so the copied bytes
                        // are readable. Nulling the field hands ownership to the composite, so the
                        // buffer is neither returned nor released on its own later.
                        compositeBuffer.addComponent(true, preallocatedBuffer);
                        preallocatedBuffer = null;
                    }
                }
                // Each spilled chunk gets its own exact-size buffer; a chunk with 300 remaining
                // bytes gets heapBuffer(300).
                ByteBuf byteBuf = allocator.heapBuffer(byteBuffer.remaining());
                byteBuf.writeBytes(byteBuffer);
                compositeBuffer.addComponent(true, byteBuf);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            trace(this, "subscriber.onError(" + throwable + ")");
            // Each buffer that still holds data is released here.
            if (compositeBuffer != null) {
                compositeBuffer.release();
            }
            if (preallocatedBuffer != null) {
                preallocatedBuffer.release();
            }
        }

        @Override
        public void onComplete() {
            trace(this, "subscriber.onComplete()");
            // The composite is checked first because, once it exists, it already contains the
            // preallocated data. An empty body with no preallocation completes with a
            // zero-capacity buffer.
            if (compositeBuffer != null) {
                resultFuture.complete(compositeBuffer);
            } else if (preallocatedBuffer != null) {
                resultFuture.complete(preallocatedBuffer);
            } else {
                resultFuture.complete(allocator.heapBuffer(0, 0));
            }
        }
    }

}
