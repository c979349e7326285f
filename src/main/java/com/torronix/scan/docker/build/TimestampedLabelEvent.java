/*
 * Records a failure as a long timestamp and a required label string; the pair defines equality and
 * the hash.
 */
package com.torronix.scan.docker.build;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A failure of the build: when it happened and its message.
 */
public class TimestampedLabelEvent implements ScanMarker {

    public final long timestamp;
    public final String label;

    @JsonCreator
    public TimestampedLabelEvent(long timestamp, String label) {
        // The timestamp is stored as given with no range check; only the label goes through
        // checkNotNull.
        this.timestamp = timestamp;
        this.label = checkNotNull(label);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimestampedLabelEvent that = (TimestampedLabelEvent) o;
        // Equal labels at different timestamps are different events; the long is compared with ==
        // after the class check.
        return timestamp == that.timestamp &&
            Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, label);
    }

    @Override
    public String toString() {
        return "DockerFailure_1_0{" +
            "timestamp=" + timestamp +
            ", label='" + label + '\'' +
            '}';
    }
}
