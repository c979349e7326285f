/*
 * Holds the metadata of one serialized event: timestamp, optional actual timestamp, ordinal, event
 * type, data size and header size. The constructor checks both timestamps before storing anything.
 * Instances order by timestamp and then ordinal, and compareTo delegates to that order.
 */
package com.torronix.scan.format.stream;

import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.agent.serialization.scan.events.EventType2;
import com.torronix.scan.agent.serialization.scan.events.EventType3;

import java.util.Comparator;

public final class EventMetadata implements Comparable {

    /**
     * Marks the absence of an actual timestamp.
     */
    public static final long NO_ACTUAL_TIMESTAMP = Long.MIN_VALUE;

    /**
     * Example: (timestamp 5, ordinal 2) sorts before (5, 3), and both sort after (4, 9). No other
     * field is compared, so two metadata that differ only in type or size compare as equal here.
     */
    private static final Comparator<EventMetadata> ORDER = Comparator.comparingLong((EventMetadata it) -> it.timestamp)
        .thenComparingInt(it -> it.ordinal);

    public final long timestamp;
    public final long actualTimestamp;
    public final int ordinal;
    public final EventType2 eventType;
    public final int dataSize;
    public final int headerSize;

    public EventMetadata(long timestamp, long actualTimestamp, int ordinal, EventType3 eventType, int dataSize, int headerSize) {
        // Keeps only the EventType2 returned by getEventType(); the versioned EventType3 itself is
        // not stored.
        this(timestamp, actualTimestamp, ordinal, eventType.getEventType(), dataSize, headerSize);
    }

    public EventMetadata(long timestamp, long actualTimestamp, int ordinal, EventType2 eventType, int dataSize, int headerSize) {
        Preconditions2.checkArgument(timestamp >= 0, () -> "timestamp must be >= 0. But eventType '" + eventType + "' has '" + timestamp + "'");
        // actualTimestamp must be zero or more, or exactly NO_ACTUAL_TIMESTAMP (Long.MIN_VALUE)
        // when there is none.
        Preconditions2.checkArgument(actualTimestamp >= 0 || actualTimestamp == NO_ACTUAL_TIMESTAMP, () -> "actualTimestamp must be >= 0. But eventType '" + eventType + "' has '" + actualTimestamp + "'");
        // Equal timestamps are rejected: (100, 100) fails, while (100, NO_ACTUAL_TIMESTAMP) passes
        // because MIN_VALUE never equals a non-negative timestamp.
        Preconditions2.checkArgument(actualTimestamp != timestamp, () -> "actualTimestamp must be different from timestamp. But eventType '" + eventType + "' has '" + actualTimestamp + "'");

        this.timestamp = timestamp;
        this.actualTimestamp = actualTimestamp;
        this.ordinal = ordinal;
        this.eventType = eventType;
        this.dataSize = dataSize;
        this.headerSize = headerSize;
    }

    public boolean hasActualTimestamp() {
        return actualTimestamp != NO_ACTUAL_TIMESTAMP;
    }

    /**
     * The byte length of the serialized metadata.
     */
    public static int serializedLength() {
        return 44;
    }

    public int compareOrder(EventMetadata o) {
        return ORDER.compare(this, o);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventMetadata that = (EventMetadata) o;
        return timestamp == that.timestamp && actualTimestamp == that.actualTimestamp &&
            ordinal == that.ordinal && dataSize == that.dataSize &&
            eventType.equals(that.eventType);
    }

    @Override
    public int hashCode() {
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (actualTimestamp ^ (actualTimestamp >>> 32));
        result = 31 * result + ordinal;
        result = 31 * result + eventType.hashCode();
        result = 31 * result + dataSize;
        result = 31 * result + headerSize;
        return result;
    }

    @Override
    public String toString() {
        // The class is printed as BuildEventMetadata, and actualTimestamp is left out when absent.
        return "BuildEventMetadata{" +
            "timestamp=" + timestamp +
            (actualTimestamp == NO_ACTUAL_TIMESTAMP ? "" : ", actualTimestamp=" + actualTimestamp) +
            ", ordinal=" + ordinal +
            ", eventType=" + eventType +
            ", dataSize=" + dataSize +
            ", headerSize=" + headerSize +
            '}';
    }

    @Override
    public int compareTo(Object o) {
        // Raw Comparable, so a non-EventMetadata argument throws ClassCastException.
        return compareOrder((EventMetadata) o);
    }
}
