/*
 * Turns a Publisher of objects into a Publisher of ByteBufs carrying one streamed JSON array. For
 * each subscriber, a StreamOutputAdapter over the write stream backs a JsonGenerator from the
 * writer's factory, and a HeartbeatSubscriber drives it.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectWriter;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.util.ReferenceCounted;

import java.time.Duration;

import org.reactivestreams.Publisher;

import com.torronix.ratpack.exec.cancel.Cancellable;
import com.torronix.ratpack.reactive.DisposingStream;

public final class JsonStreamer {

    public static Publisher<ByteBuf> stream(
            Publisher<Object> source,
            ObjectWriter writer,
            Duration keepAliveHeartbeatTimeout,
            ByteBufAllocator byteBufAllocator,
            Cancellable shutdownCancellationToken
    ) {
        // ReferenceCounted::release is given to DisposingStream as the disposer for the produced
        // ByteBufs.
        return new DisposingStream<ByteBuf>(
                ReferenceCounted::release,
                stream -> {
                    JsonGenerator generator = writer.getFactory().createGenerator(new StreamOutputAdapter(stream, byteBufAllocator));
                    return new HeartbeatSubscriber(source, keepAliveHeartbeatTimeout, generator, stream, shutdownCancellationToken);
                }
        );
    }

    /**
     * An anonymous subclass with no equals override, so by identity it is equal only to itself and
     * no source element can be mistaken for a heartbeat.
     */
    static final Object HEARTBEAT = new Object() {
    };

}
