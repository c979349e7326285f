/*
 * Reports the end of packing a build cache archive, linked to its start by id. A success carries
 * an archive size and entry count, and a failure carries an exception tree. The constructor stores
 * the values without checking which combination is given, so any mix of nulls is accepted. The
 * subclass that uses a failure id adds that check.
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
public class BuildCachePackFinished implements ScanMarker {
    public final long id;
    @Nullable2(description = "when the pack failed")
    public final Long archiveSize;
    @Nullable2(description = "when the pack failed")
    public final Long archiveEntryCount;
    @Nullable2(description = "when the pack was successful")
    public final ExceptionTree failure;

    /**
     * Takes every value as given; for example, a size with no entry count, or a failure together
     * with a size, is not rejected here.
     */
    @JsonCreator
    public BuildCachePackFinished(@ScanParameterMarker long id, @Nullable2 Long archiveSize, @Nullable2 Long archiveEntryCount, @Nullable2 ExceptionTree failure) {
        this.id = id;
        this.archiveSize = archiveSize;
        this.archiveEntryCount = archiveEntryCount;
        this.failure = failure;
    }

    /**
     * The getClass check stops a subclass instance from equalling a plain one, even when all the
     * fields shared with the subclass match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCachePackFinished that = (BuildCachePackFinished) o;
        return id == that.id &&
            Objects.equals(archiveSize, that.archiveSize) &&
            Objects.equals(archiveEntryCount, that.archiveEntryCount) &&
            Objects.equals(failure, that.failure);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(id, archiveSize, archiveEntryCount, failure);
    }

    @Override
    public String toString() {
        return "BuildCachePackFinished_1_0{" +
            "id=" + id +
            ", archiveSize=" + archiveSize +
            ", archiveEntryCount=" + archiveEntryCount +
            ", failure=" + failure +
            '}';
    }
}
