/*
 * Reports the end of a remote build cache load, linked to its start by id. It carries a hit flag,
 * an archive size and, on failure, an exception tree. The constructor stores the values without
 * checks, so any mix of nulls is accepted. The subclass that uses a failure id passes null for the
 * exception tree.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Objects;

@Since("4.1")
@Versions(from = "1.9", to = "1.13")
public class BuildCacheRemoteLoadFinished implements ScanMarker {
    public final long id;
    @Nullable2(description = "when the load failed")
    public final Boolean hit;
    @Nullable2(description = "when the load was a miss or failed")
    public final Long archiveSize;
    @Nullable2(description = "when the load was successful")
    public final ExceptionTree failure;

    @JsonCreator
    public BuildCacheRemoteLoadFinished(@ScanParameterMarker long id, @Nullable2 Boolean hit, @Nullable2 Long archiveSize, @Nullable2 ExceptionTree failure) {
        this.id = id;
        this.hit = hit;
        this.archiveSize = archiveSize;
        this.failure = failure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // The getClass check keeps subclass instances from equalling a plain one, even when the
        // four fields match.
        BuildCacheRemoteLoadFinished that = (BuildCacheRemoteLoadFinished) o;
        return id == that.id &&
            Objects.equals(hit, that.hit) &&
            Objects.equals(archiveSize, that.archiveSize) &&
            Objects.equals(failure, that.failure);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(id, hit, archiveSize, failure);
    }

    @Override
    public String toString() {
        return "BuildCacheRemoteLoadFinished_1_0{" +
            "id=" + id +
            ", hit=" + hit +
            ", archiveSize=" + archiveSize +
            ", failure=" + failure +
            '}';
    }
}
