/*
 * Extends ProfileV1 with an optional failure message, and id and profileJson keep the parent's
 * handling. equals first requires the exact same class, then the parent's id and JSON checks, then
 * equal messages, where two null messages count as equal.
 */
package com.torronix.scan.a.a.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.1", label = "1.2")
public class ProfileWithFailure extends ProfileV1 {

    @Nullable2
    public final String failureMessage;

    @JsonCreator
    public ProfileWithFailure(
        @ScanParameterMarker long id,
        String profileJson,
        @Nullable2 String failureMessage
    ) {
        super(id, profileJson);
        this.failureMessage = failureMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // ProfileV1.equals also compares getClass, so a ProfileV1 and a ProfileWithFailure with
        // the same id and JSON are never equal, whichever side equals is called on.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ProfileWithFailure that = (ProfileWithFailure) o;
        return Objects.equals(failureMessage, that.failureMessage);
    }

    @Override
    public int hashCode() {
        // Builds on the parent's hash, so every field that equals compares feeds into the result.
        return Objects.hash(super.hashCode(), failureMessage);
    }

    @Override
    public String toString() {
        return "BzlProfile_1_1{" +
            "failureMessage='" + failureMessage + '\'' +
            ", profileJson='" + profileJson + '\'' +
            ", id=" + id +
            '}';
    }
}
