/*
 * Streams one object's bytes as Netty buffers, read through a Storage ReadChannel whose chunk size
 * and per-read buffer both come from bufferSize. subscribe opens the reader on a blocking thread
 * first and calls onSubscribe only on success, so an open failure reaches onError with no
 * subscription. Each request counts demand down per nonempty read. A negative read closes the
 * channel and completes. Errors pass through StorageErrors, so a 404 becomes MissingKeyException;
 * then the channel is closed and the error delivered. cancel sets a flag and closes the channel on
 * a forked execution.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import static com.torronix.enterprise.java.lang.Values.peek;
import static com.torronix.ratpack.exec.OperationChain.fromPromise;

import com.google.cloud.ReadChannel;
import com.google.cloud.storage.Storage;
import com.torronix.ratpack.exec.Forks;
import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.enterprise.java.deferred.DeferredFactory;
import com.torronix.enterprise.java.storage.StorageSize;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.exec.Blocking;
import ratpack.exec.Promise;
import ratpack.func.Action;
import ratpack.stream.TransformablePublisher;

final class ChannelPublisher implements TransformablePublisher<ByteBuf> {

    private final Storage storage;
    private final String bucket;
    final String key;
    final StorageSize bufferSize;

    ChannelPublisher(Storage client, String bucket, String key, StorageSize bufferSize) {
        this.storage = client;
        this.bucket = bucket;
        this.key = key;
        this.bufferSize = bufferSize;
    }

    /**
     * Opening the reader and setting its chunk size run on a blocking thread, and the configured
     * channel is what subscribe receives.
     */
    private Promise<ReadChannel> openReader() {
        return Blocking.get(() -> storage.reader(bucket, key))
                .map(channel -> peek(channel, channel1 -> channel1.setChunkSize(bufferSize.getBytesAsInt())));
    }

    @Override
    public void subscribe(Subscriber<? super ByteBuf> subscriber) {
        openReader()
                .onError(subscriber::onError)
                .then(channel -> subscriber.onSubscribe(new Subscription() {

                    private boolean cancelled;

                    @Override
                    public void request(long n) {
                        Deferred<Long> deferred = DeferredFactory.create(n);
                        fromPromise(() -> cancelled,
                                Promise.flatten(() -> {
                                            // A new buffer per read, since Unpooled.wrappedBuffer
                                            // shares rather than copies it and the previous one
                                            // now belongs to the subscriber.
                                            ByteBuffer buffer = ByteBuffer.allocate(bufferSize.getBytesAsInt());
                                            return Blocking.get(() -> channel.read(buffer))
                                                    .flatMapIf(integer -> integer < 0,
                                                            integer -> Blocking.op(channel::close)
                                                                    .next(subscriber::onComplete)
                                                                    .onError(subscriber::onError)
                                                                    .map(() -> false),
                                                            integer -> Promise.sync(() -> {
                                                                // A zero-byte read emits nothing and leaves demand
                                                                // unchanged.
                                                                if (integer > 0) {
                                                                    // flip limits the wrapped bytes to those just read;
                                                                    // e.g. a 4096-byte buffer after a 1000-byte read
                                                                    // yields a 1000-byte ByteBuf.
                                                                    subscriber.onNext(Unpooled.wrappedBuffer(buffer.flip()));
                                                                    deferred.update(l -> l - 1);

                                                                }
                                                                // Tells the chain whether demand remains; after
                                                                // request(3), the third nonempty read brings it to 0
                                                                // and this returns false.
                                                                return deferred.get() > 0;
                                                            }));
                                        }
                                )).promise().apply(StorageErrors.translateErrors(key))
                                .onError(e -> Blocking.op(channel::close)
                                        .onError(e2 -> {
                                            // A failed close is attached as suppressed to the
                                            // original error, and onError is still called once
                                            // with that original error.
                                            e.addSuppressed(e2);
                                            subscriber.onError(e);
                                        })
                                        .then(() -> subscriber.onError(e)))
                                .then(Action.noop());
                    }

                    @Override
                    public void cancel() {
                        cancelled = true;
                        // The blocking close runs on its own forked execution, so cancel does not
                        // wait for it.
                        Forks.fork(ChannelPublisher.class, "cancel()").start(Blocking.op(channel::close));
                    }
                }));
    }
}
