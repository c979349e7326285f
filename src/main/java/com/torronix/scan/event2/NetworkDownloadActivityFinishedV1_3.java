/*
 * Adds a boolean missing flag to the V1_2 download-finished event. The constructor takes missing
 * third, ahead of failureId, but forwards id, read length and failureId unchanged to the parent;
 * equality and hashing check the parent's fields first and then the flag.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersionRange(since = "4.0")
@PluginVersionRange(since = "3.19")
public class NetworkDownloadActivityFinishedV1_3 extends NetworkDownloadActivityFinishedV1_2 {

    public final boolean missing;

    @JsonCreator
    public NetworkDownloadActivityFinishedV1_3(@ScanParameterMarker long id, long readContentLength, boolean missing, @ScanParameterMarker @Nullable2 Long failureId) {
        super(id, readContentLength, failureId);
        this.missing = missing;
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
        // super.equals already required identical runtime classes, so this cast cannot fail.
        NetworkDownloadActivityFinishedV1_3 that = (NetworkDownloadActivityFinishedV1_3) o;
        return missing == that.missing;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes missing to a Boolean, which contributes 1231 for true and 1237 for
        // false.
        return Objects.hash(super.hashCode(), missing);
    }

    @Override
    public String toString() {
        return "NetworkDownloadActivityFinished_1_3{" +
            "missing=" + missing +
            ", failureId=" + failureId +
            ", readContentLength=" + readContentLength +
            ", id=" + eventId +
            ", failure=" + failure +
            '}';
    }

}
