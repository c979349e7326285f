/*
 * Records the end of one dependency download, tied to its start by downloadId. According to the
 * field annotations, a successful download carries a size and a failed one carries a failure id.
 * The constructor stores all three values as given.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * Tracks the completion of a dependency download, which can either succeed or fail.
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.9")
public class DependencyResolutionDownloadFinished implements ScanMarker {

    /**
     * Id of the download.
     */
    public final long downloadId;

    /**
     * Total size of the downloaded artifact.
     */
    @Nullable2("when the download failed")
    public final Long size;

    /**
     * Set if the download failed.
     */
    @Nullable2("when the download was successful")
    public final Long failureId;

    /**
     * Jackson builds instances through this constructor. The id parameter is stored in downloadId.
     */
    @JsonCreator
    public DependencyResolutionDownloadFinished(
        @ScanParameterMarker long id,
        @Nullable2 Long size,
        @Nullable2 @ScanParameterMarker Long failureId
    ) {
        this.downloadId = id;
        this.size = size;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DependencyResolutionDownloadFinished other = (DependencyResolutionDownloadFinished) o;

        // downloadId is compared with ==, while the boxed Longs use Objects.equals. Two Long
        // objects with the same value therefore match, and so do two nulls.
        return downloadId == other.downloadId
            && Objects.equals(size, other.size)
            && Objects.equals(failureId, other.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(downloadId, size, failureId);
    }

    @Override
    public String toString() {
        // downloadId is printed under the key id, which matches the constructor parameter name.
        return "MvnDependencyResolutionDownloadFinished_1_0{" +
            "id=" + downloadId +
            ", size=" + size +
            ", failureId=" + failureId +
            '}';
    }
}
