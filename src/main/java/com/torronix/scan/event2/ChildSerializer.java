/*
 * Download-started event that extends NetworkDownloadActivityStartedV1_0 with a required
 * downloadType and fixes the parent's content fields at construction. Equality and hashing run the
 * parent's check first and then add downloadType.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.tasksnapshot.FileAccessType;

import java.util.Objects;

@GradleVersionRange(since = "4.0")
@PluginVersionRange(since = "1.8", until = "2.3")
public class ChildSerializer extends NetworkDownloadActivityStartedV1_0 {

    public final FileAccessType downloadType;

    @JsonCreator
    public ChildSerializer(@ScanParameterMarker long id, String location, FileAccessType downloadType) {
        // contentType is always null and contentLength always -1 here, so every instance of this
        // class or its subclasses carries those two values in the inherited fields.
        super(id, location, null, -1L);
        this.downloadType = Preconditions2.checkNotNull(downloadType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChildSerializer that = (ChildSerializer) o;
        // Reached only after super.equals passed; downloadType is compared with ==, that is by
        // identity.
        return downloadType == that.downloadType;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the parent hash as the first element, so the result is 31 * (31 +
        // parentHash) plus downloadType's hash, with that last term 0 when downloadType is null.
        return Objects.hash(super.hashCode(), downloadType);
    }

    @Override
    public String toString() {
        return "NetworkDownloadActivityStarted_1_1{" +
            "downloadType=" + downloadType +
            ", id=" + eventId +
            ", location='" + location + '\'' +
            ", contentType='" + contentType + '\'' +
            ", contentLength=" + contentLength +
            '}';
    }

}
