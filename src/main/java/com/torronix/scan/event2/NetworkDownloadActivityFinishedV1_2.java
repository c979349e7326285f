/*
 * Download-finished event that extends NetworkDownloadActivityFinishedV1_1 with an optional
 * failureId, annotated as null when the download was successful. Construction forwards the id and
 * read length to the parent and passes null as the parent's third argument; equality and hashing
 * check the parent first and then failureId.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersionRange(since = "4.0")
@PluginVersionRange(since = "1.14", until = "3.18")
public class NetworkDownloadActivityFinishedV1_2 extends NetworkDownloadActivityFinishedV1_1 {

    @Nullable2("if download was successful")
    public final Long failureId;

    @JsonCreator
    public NetworkDownloadActivityFinishedV1_2(@ScanParameterMarker long id, long readContentLength, @ScanParameterMarker @Nullable2 Long failureId) {
        super(id, readContentLength, null);
        this.failureId = failureId;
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
        NetworkDownloadActivityFinishedV1_2 that = (NetworkDownloadActivityFinishedV1_2) o;
        // Long values are compared with Objects.equals, which uses value equality, so two boxed
        // ids of 300 match even when they are different Long objects; two nulls also match.
        return Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        // The parent hash becomes the first element, so the result is 31 * (31 + parentHash) +
        // failureId's hash, where a null failureId contributes 0.
        return Objects.hash(super.hashCode(), failureId);
    }

    @Override
    public String toString() {
        return "NetworkDownloadActivityFinished_1_2{" +
            "failureId=" + failureId +
            ", readContentLength=" + readContentLength +
            ", id=" + eventId +
            ", failure=" + failure +
            '}';
    }

}
