/*
 * Immutable event recording that the npm process with the given id finished. The id is its only
 * state and alone decides equality and hashing.
 */
package com.torronix.scan.npm.process;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;

import java.util.Objects;

/**
 * Represents npm process finished event
 */
@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "0.10.0")
public class TimestampEvent implements ScanMarker {

    public final long id;

    @JsonCreator
    public TimestampEvent(@ScanParameterMarker long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimestampEvent that = (TimestampEvent) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode boxes id to Long, whose hash XORs the high and low 32 bits: id 5 hashes
        // to 5, and id 4294967296 (1L << 32) hashes to 1.
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "NpmProcessFinished_1_0{" +
            "id=" + id +
            '}';
    }
}
