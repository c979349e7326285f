/*
 * Identifies the owner of an output line by a DockerOutputSpanKind and a long time value; both
 * fields set equality and the hash.
 */
package com.torronix.scan.docker.output;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The owner of a line of Docker output: the kind of span it belongs to and the owner's time value.
 */
public class DockerOutputOwner {

    public final DockerOutputSpanKind kind;
    public final long time;

    @JsonCreator
    public DockerOutputOwner(DockerOutputSpanKind kind, long time) {
        // kind goes through checkNotNull, and time is a primitive long stored as given.
        this.kind = checkNotNull(kind);
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerOutputOwner that = (DockerOutputOwner) o;
        // kind is compared by reference with ==, and time is compared by value.
        return kind == that.kind && time == that.time;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes time to a Long before hashing.
        return Objects.hash(kind, time);
    }

    @Override
    public String toString() {
        return "DockerOutputOwner{" +
            "kind=" + kind +
            ", time=" + time +
            '}';
    }
}
