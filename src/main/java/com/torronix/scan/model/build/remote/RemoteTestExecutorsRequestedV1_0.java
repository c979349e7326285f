/*
 * Immutable event of a timestamp and a count, built by Jackson through the annotated constructor;
 * equality needs both fields to match.
 */
package com.torronix.scan.model.build.remote;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Remote test executors were requested: the time and how many.
 */
public class RemoteTestExecutorsRequestedV1_0 implements ScanMarker {

    public final long timestamp;

    public final int count;

    @JsonCreator
    public RemoteTestExecutorsRequestedV1_0(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RemoteTestExecutorsRequestedV1_0 other = (RemoteTestExecutorsRequestedV1_0) o;
        return timestamp == other.timestamp && count == other.count;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so timestamp 4294967296 hashes
        // like 1; with count 2 both give 31*(31+1)+2=994, while equals still tells them apart.
        return Objects.hash(timestamp, count);
    }

    @Override
    public String toString() {
        return "RemoteTestExecutorsRequestedV1_0{timestamp=" + timestamp + ", count=" + count + '}';
    }
}
