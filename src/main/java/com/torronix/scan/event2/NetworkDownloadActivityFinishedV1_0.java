/*
 * Immutable marker value for a finished network download, holding a long id and an optional
 * ExceptionTree failure, built by Jackson through the annotated constructor;
 * NetworkDownloadActivityFinishedV1_1 extends it.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Objects;

/**
 * End of a network download: the id of the download and, when it failed, the failure.
 */
public class NetworkDownloadActivityFinishedV1_0 implements ScanMarker {

    public final long eventId;

    @Nullable2("if download was successful")
    public final ExceptionTree failure;

    @JsonCreator
    public NetworkDownloadActivityFinishedV1_0(@ScanParameterMarker long id, @Nullable2 ExceptionTree failure) {
        // The constructor parameter id is stored in eventId, while toString still labels it id.
        this.eventId = id;
        this.failure = failure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NetworkDownloadActivityFinishedV1_0 that = (NetworkDownloadActivityFinishedV1_0) o;
        // Equality needs the same eventId and failure trees that are equal by their own equals or
        // both null; the getClass() test means a V1_1 instance never equals a V1_0 one.
        return eventId == that.eventId && Objects.equals(failure, that.failure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, failure);
    }

    @Override
    public String toString() {
        return "NetworkDownloadActivityFinished_1_0{" +
            "id=" + eventId +
            ", failure=" + failure +
            '}';
    }

}
