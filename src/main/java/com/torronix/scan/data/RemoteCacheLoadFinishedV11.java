/*
 * Extends the remote cache load outcome with a nullable remote cache location string, passing the
 * four inherited values to the parent constructor unchanged. equals first defers to the parent and
 * then compares the location, and hashCode combines the parent's hash with the location's hash.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ApiVersion(version = "3.3.1")
@SchemaVersion(
        since = "2.1"
)
public class RemoteCacheLoadFinishedV11 extends RemoteCacheLoadFinished {

    @Nullable(when = "when the remote cache server location is unknown")
    public final String remoteCacheLocation;

    @JsonCreator
    public RemoteCacheLoadFinishedV11(@ScanParameterMarker long id, @Nullable Boolean hit, @Nullable Long archiveSize, @Nullable @ScanParameterMarker Long failureId, @Nullable String remoteCacheLocation) {
        super(id, hit, archiveSize, failureId);
        this.remoteCacheLocation = remoteCacheLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // super.equals reruns the identity and class checks and compares the four inherited
            // fields; the location is compared only after those checks pass.
            if (!super.equals(o)) {
                return false;
            } else {
                RemoteCacheLoadFinishedV11 that = (RemoteCacheLoadFinishedV11)o;
                return Objects.equals(this.remoteCacheLocation, that.remoteCacheLocation);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Computes 961 + 31 * super.hashCode() + the location's hash. A null location leaves 961 +
        // 31 * super.hashCode().
        return Objects.hash(new Object[]{super.hashCode(), this.remoteCacheLocation});
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteLoadFinished_1_1{id=" + this.id + ", hit=" + this.hit + ", archiveSize=" + this.archiveSize + ", failureId=" + this.failureId + ", remoteCacheLocation=" + this.remoteCacheLocation + '}';
    }
}
