/*
 * Acts as the downstream subscription for a streamed JSON array. The first request subscribes to
 * the source wrapped with Ratpack heartbeats, and each element is written through the
 * JsonGenerator into one array; when the source is idle past the timeout, a single space is
 * written instead. After the first batch, upstream elements are pulled one at a time, and only
 * while the BufferedWriteStream still reports outstanding demand. The requesting flag coordinates
 * the request() calls with that pull loop. Errors close the generator and are passed to the
 * stream, and completion writes the closing bracket before completing the stream.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.exec.Promise;
import ratpack.stream.Streams;
import ratpack.stream.internal.BufferedWriteStream;

import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.enterprise.java.deferred.DeferredFactory;
import com.torronix.enterprise.java.function.NoOpConsumers;
import com.torronix.enterprise.java.lang.Equality;
import com.torronix.ratpack.exec.cancel.Cancellable;
import com.torronix.ratpack.reactive.DrainableSubscription;

class HeartbeatSubscriber implements DrainableSubscription {

    /**
     * Set once, in onSubscribe. Until it is set, request() subscribes to the source; after that,
     * request() only resumes pulling.
     */
    private final Deferred<Subscription> subscriptionRef;
    /**
     * True while onNext is driving a chain of request(1) calls. It is cleared when downstream
     * demand runs out, so a later request() can restart the chain.
     */
    private final AtomicBoolean requesting;

    final Publisher source;
    final Duration keepAliveHeartbeatTimeout;
    final JsonGenerator generator;
    final BufferedWriteStream stream;
    final Cancellable shutdownCancellationToken;

    HeartbeatSubscriber(
            Publisher source,
            Duration keepAliveHeartbeatTimeout,
            JsonGenerator generator,
            BufferedWriteStream stream,
            Cancellable shutdownCancellationToken
    ) {
        this.source = source;
        this.keepAliveHeartbeatTimeout = keepAliveHeartbeatTimeout;
        this.generator = generator;
        this.stream = stream;
        this.shutdownCancellationToken = shutdownCancellationToken;
        this.subscriptionRef = DeferredFactory.create();
        this.requesting = new AtomicBoolean(false);
    }

    @Override
    public void request(long n) {
        // The first call starts the upstream subscription, and later calls only restart pulling if
        // it has stopped.
        if (subscriptionRef.isSet()) {
            // only request if we're not already requesting
            if (requesting.compareAndSet(false, true)) {
                subscriptionRef.get().request(1L);
            }
        } else {
            // Streams.heartbeats emits the HEARTBEAT sentinel whenever the source is silent for
            // keepAliveHeartbeatTimeout, which keeps the connection producing bytes.
            Streams.heartbeats(source, keepAliveHeartbeatTimeout, NoOpConsumers.noOpConsumer(), Promise.value(JsonStreamer.HEARTBEAT)).subscribe(
                    new Subscriber<Object>() {

                        @Override
                        public void onSubscribe(Subscription s) {
                            try {
                                // The opening bracket must come before any element. If writing it
                                // fails, upstream is cancelled, the stream ends with the error,
                                // and subscriptionRef is never set.
                                generator.writeStartArray();
                            } catch (IOException e) {
                                s.cancel();
                                stream.error(e);
                                return;
                            }
                            subscriptionRef.set(s);
                            // The initial upstream demand is the n from the first downstream
                            // request. After that, elements are pulled one at a time.
                            s.request(n);
                        }

                        @Override
                        public void onNext(Object o) {
                            try {
                                // Any exception from checkCancelled, the writes or the flush takes
                                // the catch path, which closes the generator, cancels upstream and
                                // errors the stream.
                                shutdownCancellationToken.checkCancelled();
                                // A space is valid whitespace between JSON array tokens, so
                                // heartbeats keep the connection alive while the array still
                                // parses as JSON.
                                if (Equality.equal(o, JsonStreamer.HEARTBEAT)) {
                                    // one space character as heartbeat
                                    generator.writeRaw(' ');
                                } else {
                                    generator.writeObject(o);
                                }
                                // Flushing pushes the buffered bytes through StreamOutputAdapter
                                // as stream items, so each element or heartbeat reaches the client
                                // without waiting for more output.
                                generator.flush();
                                if (stream.getRequested() > 0) {
                                    subscriptionRef.get().request(1L);
                                } else {
                                    // The flag is cleared first and demand is then checked again.
                                    // A request() that arrives between the first demand check and
                                    // the clearing would see the flag still true and do nothing,
                                    // and without this re-check the stream would stall.
                                    requesting.set(false);
                                    if (stream.getRequested() > 0 && requesting.compareAndSet(false, true)) {
                                        subscriptionRef.get().request(1L);
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    // Closing may fail too; that failure is attached as suppressed
                                    // to the original error, which is the one reported.
                                    generator.close();
                                } catch (IOException e2) {
                                    e.addSuppressed(e2);
                                }
                                subscriptionRef.get().cancel();
                                stream.error(e);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            try {
                                generator.close();
                            } catch (IOException e2) {
                                t.addSuppressed(e2);
                            }
                            // The generator is closed but the array is not terminated, so the
                            // client sees the error and not a complete array.
                            stream.error(t);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // If writing the closing bracket or closing fails, the error goes
                                // to onError, so the stream ends with an error and not a normal
                                // completion.
                                generator.writeEndArray();
                                generator.close();
                            } catch (IOException e) {
                                onError(e);
                                return;
                            }
                            stream.complete();
                        }
                    }
            );
        }
    }

    @Override
    public void cancel() {
        // Cancelling before the subscription exists does nothing.
        subscriptionRef.asOptional().ifPresent(Subscription::cancel);
    }

}
