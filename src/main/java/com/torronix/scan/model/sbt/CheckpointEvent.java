/*
 * A CacheDirectory and an int sequence held in final fields, with a Jackson creator constructor.
 * The directory passes through Preconditions2.checkNotNull, while the sequence is stored as given,
 * so any int is accepted, negatives included.
 */
package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.sbt.fileref.CacheDirectory;

import java.util.Objects;

/**
 * One position of a task's location: the file and the line in it.
 */
public class CheckpointEvent {

    public final CacheDirectory cacheDirectory;

    public final int sequence;

    @JsonCreator
    public CheckpointEvent(CacheDirectory cacheDirectory, int sequence) {
        this.cacheDirectory = Preconditions2.checkNotNull(cacheDirectory);
        this.sequence = sequence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckpointEvent other = (CheckpointEvent) o;
        // The int comparison runs before the object comparison, and Objects.equals defers to
        // CacheDirectory's own equals for the directory.
        return sequence == other.sequence && Objects.equals(cacheDirectory, other.cacheDirectory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cacheDirectory, sequence);
    }

    @Override
    public String toString() {
        return "CheckpointEvent{" +
            "cacheDirectory=" + cacheDirectory +
            ", sequence=" + sequence +
            '}';
    }

}
