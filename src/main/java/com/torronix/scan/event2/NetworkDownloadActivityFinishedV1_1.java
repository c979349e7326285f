/*
 * Subclass that adds the count of content bytes read to the finished-download event; equality,
 * hashing and text also cover the inherited id and failure.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Objects;

/**
 * Adds the number of content bytes read to the end of a network download.
 */
public class NetworkDownloadActivityFinishedV1_1 extends NetworkDownloadActivityFinishedV1_0 {

    public final long readContentLength;

    @JsonCreator
    public NetworkDownloadActivityFinishedV1_1(@ScanParameterMarker long id, long readContentLength, @Nullable2 ExceptionTree failure) {
        // The parameter order here is id, readContentLength, failure, while the parent constructor
        // takes id and then failure.
        super(id, failure);
        this.readContentLength = readContentLength;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // With the classes already known to match, the parent's equals compares eventId and
        // failure; only after that is the byte count checked.
        if (!super.equals(o)) {
            return false;
        }
        NetworkDownloadActivityFinishedV1_1 that = (NetworkDownloadActivityFinishedV1_1) o;
        return readContentLength == that.readContentLength;
    }

    @Override
    public int hashCode() {
        // Folding in super.hashCode() keeps the hash consistent with equals, which also depends on
        // the parent's fields.
        return Objects.hash(super.hashCode(), readContentLength);
    }

    @Override
    public String toString() {
        return "NetworkDownloadActivityFinished_1_1{" +
            "readContentLength=" + readContentLength +
            ", id=" + eventId +
            ", failure=" + failure +
            '}';
    }

}
