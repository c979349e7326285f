/*
 * Base class for event stream readers. The final readEvent runs one subclass readNextEvent per
 * call and keeps a running event index plus a per-event field index. The error-building helpers
 * put both indexes into their messages. Subclasses call nextField before each field, so a failure
 * reports the field position where it happened.
 */
package com.torronix.scan.format.stream;

import com.torronix.scan.agent.serialization.scan.events.EventType3;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.function.IntConsumer;

abstract class AbstractEventStream implements EventStream {

    /**
     * A shared zero-length, read-only buffer; nothing can be written into it through this view.
     */
    protected static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0).asReadOnlyBuffer();
    protected final IntConsumer eventSizeMetric;

    private int fieldIndex;
    protected int eventIndex;

    protected AbstractEventStream(IntConsumer eventSizeMetric) {
        this.eventSizeMetric = eventSizeMetric;
    }

    @Override
    public final boolean readEvent(EventSink eventSink) throws IOException {
        if (isFinished()) {
            return false;
        }
        // Reset to -1 so the first nextField call numbers the first field 0; a failure before any
        // field reports [-1].
        fieldIndex = -1;
        readNextEvent(eventSink);
        // This is incremented only after readNextEvent returns, so an exception thrown while
        // reading carries the 0-based index of the failing event.
        eventIndex++;
        // Returns false as soon as the subclass reports it is finished after this event, even
        // though this event was emitted.
        return !isFinished();
    }

    public abstract boolean isFinished();

    protected abstract void readNextEvent(EventSink eventSink) throws IOException;

    protected void nextField() {
        fieldIndex++;
    }

    protected IllegalStateException invalidField(String fieldName, String message) {
        return invalidEvent(fieldName, message, null);
    }

    protected IllegalStateException invalidFieldCause(String fieldName, Throwable cause) {
        return invalidEvent(fieldName, cause.getMessage(), cause);
    }

    protected IllegalStateException invalidEvent(String fieldName, String message, Throwable cause) {
        // Example: a failure at field index 2 of event 4 reads "Event 4 is invalid - [2] data: "
        // followed by the message.
        return new IllegalStateException("Event " + eventIndex + " is invalid - [" + fieldIndex + "] " + fieldName + ": " + message, cause);
    }

    protected EventSizeExceededException sizeExceeded(EventType3 eventType, long eventSize, long eventSizeLimit) {
        return new EventSizeExceededException(String.format("Data payload size %d of event %d exceeds max allowed size of %d (type: %s)", eventSize, eventIndex, eventSizeLimit, eventType.getEventDataSimpleName()), eventType, eventSize, eventSizeLimit);
    }
}
