/*
 * Exposes a Netty ByteBuf as an AWS SDK asynchronous request body by handing its NIO views to a
 * Reactive Streams subscriber instead of copying bytes. The reported content length and the
 * published buffers both cover the readable region. A single view goes through a one-shot
 * subscription, and several views go through Ratpack's iterable publisher.
 */
package com.torronix.enterprise.objectstorage.s3;

import io.netty.buffer.ByteBuf;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Optional;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.stream.Streams;

import software.amazon.awssdk.core.async.AsyncRequestBody;

/**
 * Adapt {@link ByteBuf} into {@link AsyncRequestBody} to avoid extra copying.
 */
public final class ByteBufRequestBody implements AsyncRequestBody {
    private final ByteBuf payload;

    public ByteBufRequestBody(ByteBuf payload) {
        this.payload = payload;
    }

    @Override
    public Optional<Long> contentLength() {
        return Optional.of((long) payload.readableBytes());
    }

    @Override
    public void subscribe(Subscriber<? super ByteBuffer> subscriber) {
        // nioBuffers returns views that share the ByteBuf's memory, and a composite buffer can
        // yield several of them.
        ByteBuffer[] buffers = payload.nioBuffers();
        if (buffers.length == 1) {
            subscriber.onSubscribe(new SingleBufferSubscription(subscriber, buffers[0]));
        } else {
            Streams.publish(Arrays.asList(buffers)).subscribe(subscriber);
        }
    }

    private final static class SingleBufferSubscription implements Subscription {
        private final Subscriber<? super ByteBuffer> subscriber;
        private final ByteBuffer buffer;

        /**
         * Volatile so that a cancel, or the first request on one thread, stops any later request
         * from emitting again.
         */
        volatile boolean done;

        SingleBufferSubscription(Subscriber<? super ByteBuffer> subscriber, ByteBuffer buffer) {
            this.subscriber = subscriber;
            this.buffer = buffer;
        }

        @Override
        public void request(long n) {
            if (!done) {
                done = true;
                subscriber.onNext(buffer);
                subscriber.onComplete();
            }
        }

        @Override
        public void cancel() {
            done = true;
        }
    }
}
