/*
 * Reads the build events in a scan payload one at a time and pushes each event's metadata and data
 * to an EventSink. The open overloads fill missing arguments with defaults: a no-op size metric,
 * the accept-all filter, buffering and compression on, and the default initial buffer size capped
 * at the given maximum. Every overload ends in the seven-argument open, which creates a Kryo
 * reader for V2 or a gzip reader for V1. The interface also declares the size and read exceptions,
 * the sink, and the event type filter that readers use.
 */
package com.torronix.scan.format.stream;

import com.torronix.scan.agent.serialization.scan.events.EventType2;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.format.SerializationVersion;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Set;
import java.util.function.IntConsumer;

/**
 * A stream of build events read from a serialized scan payload.
 */
public interface EventStream extends AutoCloseable {

    String DATA_LENGTH_FIELD = "dataLength";
    String DATA_FIELD = "data";

    /**
     * Reads the next event in the stream and emits it to the provided sink.
     *
     * @return {@code true} if there is a next event, {@code false} otherwise.
     */
    boolean readEvent(EventSink eventSink) throws IOException;

    /**
     * The number of events read so far.
     */
    int getEventCount();

    @Override
    void close() throws IOException;

    /**
     * Simplest form: no size metric, every event type read, buffering and compression on, with
     * maxEventSize as the buffer cap.
     */
    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        int maxEventSize
    ) {
        return open(eventStreamSerializationFormat, scanPayloadStream, maxEventSize, true);
    }

    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        int maxEventSize,
        boolean compressed
    ) {
        // Buffering is always on here; only compression is left to the caller.
        return open(
            eventStreamSerializationFormat,
            scanPayloadStream,
            BufferSize.withMax(maxEventSize),
            noOpMetrics(),
            EventFilter.ACCEPT_ALL,
            true,
            compressed
        );
    }

    /**
     * Filter-only variant, which treats the payload as compressed and uses no metric.
     */
    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        int maxEventSize,
        EventFilter eventFilter
    ) {
        return open(
            eventStreamSerializationFormat,
            scanPayloadStream,
            BufferSize.withMax(maxEventSize),
            eventFilter
        );
    }

    /**
     * eventBufferSize is used as given, so the caller can choose an initial size other than the
     * default.
     */
    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        BufferSize eventBufferSize,
        EventFilter eventFilter
    ) {
        return open(
            eventStreamSerializationFormat,
            scanPayloadStream,
            eventBufferSize,
            noOpMetrics(),
            eventFilter,
            true,
            true
        );
    }

    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        int maxEventSize,
        EventFilter eventFilter,
        boolean compressed
    ) {
        return open(
            eventStreamSerializationFormat,
            scanPayloadStream,
            BufferSize.withMax(maxEventSize),
            noOpMetrics(),
            eventFilter,
            true,
            compressed
        );
    }

    /**
     * Metric and filter variant; it delegates to the BufferSize overload below, which switches
     * buffering and compression on.
     */
    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        int maxEventSize,
        IntConsumer eventSizeMetric,
        EventFilter eventFilter
    ) {
        return open(
            eventStreamSerializationFormat,
            scanPayloadStream,
            BufferSize.withMax(maxEventSize),
            eventSizeMetric,
            eventFilter
        );
    }

    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        BufferSize eventBufferSize,
        IntConsumer eventSizeMetric,
        EventFilter eventFilter
    ) {
        return open(
            eventStreamSerializationFormat,
            scanPayloadStream,
            eventBufferSize,
            eventSizeMetric,
            eventFilter,
            true,
            true
        );
    }

    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        int maxEventSize,
        IntConsumer eventSizeMetric,
        EventFilter eventFilter,
        boolean compressed
    ) {
        return open(
            eventStreamSerializationFormat,
            scanPayloadStream,
            BufferSize.withMax(maxEventSize),
            eventSizeMetric,
            eventFilter,
            true,
            compressed
        );
    }

    /**
     * The only int-based overload that lets the caller turn buffering off.
     */
    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        int maxEventSize,
        IntConsumer eventSizeMetric,
        EventFilter eventFilter,
        boolean buffering,
        boolean compressed
    ) {
        return open(
            eventStreamSerializationFormat,
            scanPayloadStream,
            BufferSize.withMax(maxEventSize),
            eventSizeMetric,
            eventFilter,
            buffering,
            compressed
        );
    }

    static EventStream open(
        SerializationVersion eventStreamSerializationFormat,
        InputStream scanPayloadStream,
        BufferSize eventBufferSize,
        IntConsumer eventSizeMetric,
        EventFilter eventFilter,
        boolean buffering,
        boolean compressed
    ) {
        // GzipEventReader receives neither buffering nor compressed, so both flags only affect V2.
        // The switch has no default, so a new SerializationVersion will not compile until it gets
        // a reader here.
        AbstractEventStream eventStream = switch (eventStreamSerializationFormat) {
            case V2 -> new KryoEventReader(scanPayloadStream, eventBufferSize, eventSizeMetric, eventFilter, buffering, compressed);
            case V1 -> new GzipEventReader(scanPayloadStream, eventBufferSize, eventSizeMetric, eventFilter);
        };
        return eventStream;
    }

    /**
     * Thrown when an event's data exceeds the maximum allowed size.
     */
    final class EventSizeExceededException extends RuntimeException {
        /**
         * Type, measured size and limit are public fields, so handlers can read them without
         * parsing the message.
         */
        public final EventType3 eventType;
        public final long eventSize;
        public final long eventSizeLimit;

        /**
         * Package-private, so instances come from the stream readers, for example through
         * AbstractEventStream.sizeExceeded.
         */
        EventSizeExceededException(String message, EventType3 eventType, long eventSize, long eventSizeLimit) {
            super(message);
            this.eventType = eventType;
            this.eventSize = eventSize;
            this.eventSizeLimit = eventSizeLimit;
        }

    }

    /**
     * Wraps a failure to read an event.
     */
    final class EventReadException extends RuntimeException {
        /**
         * Only a cause is kept; RuntimeException takes its message from cause.toString().
         */
        EventReadException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Receives the events emitted by the stream.
     */
    interface EventSink {

        /**
         * A sink that ignores all events.
         */
        EventSink NOOP = new EventSink() {
            // Drops every event; reading into it still advances the stream.
            @Override
            public void onEvent(EventMetadata eventMetadata, ByteBuffer eventData, EventType3 eventType) {

            }

            @Override
            public boolean wantsData() {
                return false;
            }
        };

        /**
         * Emits an event.
         */
        void onEvent(EventMetadata eventMetadata, ByteBuffer data, EventType3 eventType) throws IOException;


        /**
         * Whether the sink wants each event's data. The default wants it; NOOP overrides this to
         * return false, so its events carry an empty buffer and their data is skipped.
         */
        default boolean wantsData() {
            return true;
        }
    }

    interface EventFilter {
        /**
         * ACCEPT_NONE ignores its argument, so no event type passes.
         */
        EventFilter ACCEPT_ALL = eventType -> true;
        EventFilter ACCEPT_NONE = eventType -> false;

        static EventFilter forTypes(Set<? extends EventType2> eventTypes) {
            // An empty set yields ACCEPT_NONE. Otherwise the method reference keeps the set
            // itself, so later changes to a mutable set change which types are read.
            return eventTypes.isEmpty()
                ? ACCEPT_NONE
                : eventTypes::contains;
        }

        boolean shouldRead(EventType2 eventType);
    }

    /**
     * A private static interface method, shared by the overloads, that returns a size metric that
     * discards every value.
     */
    private static IntConsumer noOpMetrics() {
        return (it) -> {};
    }
}
