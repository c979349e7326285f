/*
 * Third level of the download-started chain, adding an optional DownloadOwner on top of
 * ChildSerializer's downloadType. Construction goes through ChildSerializer, so contentType is
 * always null and contentLength always -1. Equality runs through all three levels before comparing
 * owner, and the string form lists owner, then downloadType, then the base fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.tasksnapshot.DownloadOwner;
import com.torronix.scan.tasksnapshot.FileAccessType;

import java.util.Objects;

@GradleVersionRange(since = "5.0")
@PluginVersionRange(since = "2.4")
public class NetworkDownloadActivityStartedV1_2 extends ChildSerializer {

    @Nullable2("if the download cannot be associated with an owner")
    public final DownloadOwner owner;

    @JsonCreator
    public NetworkDownloadActivityStartedV1_2(@ScanParameterMarker long id, String location, FileAccessType downloadType, @Nullable2 DownloadOwner owner) {
        super(id, location, downloadType);
        // Null is stored as given when the download has no associated owner, and two such events
        // that otherwise match are equal.
        this.owner = owner;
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
        NetworkDownloadActivityStartedV1_2 that = (NetworkDownloadActivityStartedV1_2) o;
        return Objects.equals(owner, that.owner);
    }

    @Override
    public int hashCode() {
        // The hash nests: this level wraps ChildSerializer's hash, which in turn wraps the base
        // hash, each through Objects.hash with the parent value first.
        return Objects.hash(super.hashCode(), owner);
    }

    @Override
    public String toString() {
        return "NetworkDownloadActivityStarted_1_2{" +
            "owner=" + owner +
            ", downloadType=" + downloadType +
            ", id=" + eventId +
            ", location='" + location + '\'' +
            ", contentType='" + contentType + '\'' +
            ", contentLength=" + contentLength +
            '}';
    }

}
