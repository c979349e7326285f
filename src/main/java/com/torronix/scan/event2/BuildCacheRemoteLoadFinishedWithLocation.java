/*
 * Adds the remote cache location to the remote load finished event that carries a failure id. The
 * location may be null when unknown. All outcome checks happen in the parent constructor, so the
 * same three allowed shapes apply here, and the location itself is not checked.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@Since("5.0")
@Versions(from = "4.1")
public class BuildCacheRemoteLoadFinishedWithLocation extends BuildCacheRemoteLoadFinishedWithFailure {
    @Nullable2(description = "when the remote cache server location is unknown")
    public final String remoteCacheLocation;

    @JsonCreator
    public BuildCacheRemoteLoadFinishedWithLocation(@ScanParameterMarker long id,
                                                    @Nullable2 Boolean hit,
                                                    @Nullable2 Long archiveSize,
                                                    @Nullable2 @ScanParameterMarker Long failureId,
                                                    @Nullable2 String remoteCacheLocation) {
        // The parent check runs before the location is stored, so an invalid mix of hit, size and
        // failure id throws before this field is set.
        super(id, hit, archiveSize, failureId);
        this.remoteCacheLocation = remoteCacheLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // The chained super.equals covers every inherited field, so only the location is left to
        // compare.
        if (!super.equals(o)) { return false; }
        BuildCacheRemoteLoadFinishedWithLocation that = (BuildCacheRemoteLoadFinishedWithLocation) o;
        return Objects.equals(remoteCacheLocation, that.remoteCacheLocation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), remoteCacheLocation);
    }

    @Override
    public String toString() {
        // The location is printed under the remoteCacheServer label.
        return "BuildCacheRemoteLoadFinished_1_2{" +
            "remoteCacheServer=" + remoteCacheLocation +
            ", failureId=" + failureId +
            ", id=" + id +
            ", hit=" + hit +
            ", archiveSize=" + archiveSize +
            ", failureId=" + failureId +
            '}';
    }
}
