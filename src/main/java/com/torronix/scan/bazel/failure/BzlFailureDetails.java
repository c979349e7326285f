/*
 * A ScanMarker that holds a failure's id, its message and its details as raw bytes, built by
 * Jackson through its constructor. The bytes are compared and hashed by content rather than by
 * array identity.
 */
package com.torronix.scan.bazel.failure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Arrays;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A failure: its id, its message and its details as bytes.
 */
public class BzlFailureDetails implements ScanMarker {

    public final long id;
    public final String message;
    public final byte[] details;

    @JsonCreator
    public BzlFailureDetails(long id, String message, byte[] details) {
        this.id = id;
        this.message = checkNotNull(message);
        // The message and the details each pass through checkNotNull before they are stored.
        this.details = checkNotNull(details);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlFailureDetails that = (BzlFailureDetails) o;
        // Arrays.equals compares the byte arrays by content; Objects.equals on arrays would
        // compare only references.
        return id == that.id &&
            Objects.equals(message, that.message) &&
            Arrays.equals(details, that.details);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the bytes by content, which keeps the hash in step with equals:
        // equal ids, messages and bytes give equal hashes.
        return 31 * Objects.hash(id, message) + Arrays.hashCode(details);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the bytes as signed decimal numbers.
        return "BzlFailureDetails_1_0{" +
            "id=" + id +
            ", message='" + message + '\'' +
            ", details=" + Arrays.toString(details) +
            '}';
    }
}
