/*
 * Immutable record of one scan event: a timestamp, an optional actual timestamp, an ordinal, a
 * non-null payload and the event type it was written with. Instances come only from create, which
 * keeps actualTimestamp only when it differs from timestamp.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

public final class Event<T extends ScanMarker> {
    public final long timestamp;
    @Nullable
    public final Long actualTimestamp;
    public final int ordinal;
    public final T data;
    public final EventType3 versionedEventType;

    private Event(long timestamp, @Nullable Long actualTimestamp, int ordinal, T data, EventType3 versionedEventType) {
        this.timestamp = timestamp;
        this.actualTimestamp = actualTimestamp;
        this.ordinal = ordinal;
        this.data = Preconditions2.notNull(data);
        this.versionedEventType = Preconditions2.notNull(versionedEventType);
    }

    public static <T extends ScanMarker> Event<T> create(long timestamp, @Nullable Long actualTimestamp, int ordinal, T data, EventType3 versionedEventType) {
        Long nullableTimestamp = null;
        // The Long is unboxed and compared as a long. With timestamp 100, an actual of 100 is
        // stored as null and an actual of 105 is stored as 105.
        if (actualTimestamp != null && actualTimestamp != timestamp) {
            nullableTimestamp = actualTimestamp;
        }
        return new Event<>(timestamp, nullableTimestamp, ordinal, data, versionedEventType);
    }

    @Override
    public String toString() {
        return "Event{" +
            "timestamp=" + timestamp +
            ", actualTimestamp=" + actualTimestamp +
            ", ordinal=" + ordinal +
            ", data=" + data +
            ", versionedEventType=" + versionedEventType +
            '}';
    }
}
