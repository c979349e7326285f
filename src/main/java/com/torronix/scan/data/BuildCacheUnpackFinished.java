package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * An unpack operation may either complete successfully, or with a failure.
 *
 * @see BuildCacheUnpackStarted
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.0")
public class BuildCacheUnpackFinished implements ScanMarker {

    /**
     * The id that was supplied in {@link BuildCacheUnpackStarted#unpackId}.
     *
     * <p>It can be used to map {@link BuildCacheUnpackStarted} to {@link BuildCacheUnpackFinished}.
     */
    public final long unpackId;

    /**
     * Archive entry count in this archive.
     */
    @Nullable2("when the unpack failed")
    public final Long archiveEntryCount;

    /**
     * Set if the unpack failed.
     */
    @Nullable2("when the unpack was successful")
    public final Long failureId;

    /**
     * Normally exactly one of archiveEntryCount and failureId is set, but the constructor does not
     * enforce this; both are stored as given.
     */
    @JsonCreator
    public BuildCacheUnpackFinished(
        @ScanParameterMarker long id,
        @Nullable2 Long archiveEntryCount,
        @Nullable2 @ScanParameterMarker Long failureId
    ) {
        this.unpackId = id;
        this.archiveEntryCount = archiveEntryCount;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheUnpackFinished other = (BuildCacheUnpackFinished) o;

        // Nullable counts and failure ids are compared with Objects.equals so that two nulls count
        // as equal.
        return unpackId == other.unpackId
            && Objects.equals(archiveEntryCount, other.archiveEntryCount)
            && Objects.equals(failureId, other.failureId);
    }

    @Override
    public int hashCode() { return Objects.hash(unpackId, archiveEntryCount, failureId); }

    @Override
    public String toString() {
        return "MvnBuildCacheUnpackFinished_1_0{" +
            "id=" + unpackId +
            ", archiveEntryCount=" + archiveEntryCount +
            ", failureId=" + failureId +
            '}';
    }
}
