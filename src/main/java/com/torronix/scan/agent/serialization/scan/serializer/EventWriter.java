/*
 * Common contract for writers that serialize a sequence of scan events to a stream and own that
 * stream's lifetime.
 */
package com.torronix.scan.agent.serialization.scan.serializer;

import com.torronix.scan.agent.serialization.scan.events.Event;
import com.torronix.scan.event.ScanMarker;

import java.io.Closeable;

/**
 * Writes {@link Event}s.
 *
 */
public interface EventWriter extends Closeable {

    void writeEvent(Event<? extends ScanMarker> event);

    void flush();

    @Override
    void close();

    default void writeEvents(Iterable<? extends Event<? extends ScanMarker>> events) {
        // Try-with-resources closes this writer after the loop, even if writeEvent throws, so the
        // writer cannot be used again afterwards.
        try (EventWriter w = this) {
            for (Event<? extends ScanMarker> e : events) {
                w.writeEvent(e);
            }
        }
    }

}
