/*
 * Holds a byte array and an optional failure message; ProfileCodec builds instances and reads the
 * bytes back. Equality and hashing compare array contents rather than identity, and toString shows
 * the bytes as Base64.
 */
package com.torronix.scan.a.a.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.3")
public class CompressedProfile implements ScanMarker {

    @Nullable2
    public final String failureMessage;
    public final byte[] compressedProfileData;

    @JsonCreator
    public CompressedProfile(byte[] compressedProfileData, @Nullable2 String failureMessage) {
        // The constructor keeps the caller's array itself, so later writes to that array change
        // this object's equals and hashCode results.
        this.compressedProfileData = compressedProfileData;
        this.failureMessage = failureMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompressedProfile that = (CompressedProfile) o;
        return Arrays.equals(compressedProfileData, that.compressedProfileData) && Objects.equals(failureMessage, that.failureMessage);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives a content hash that agrees with Arrays.equals, and Objects.hash
        // then folds it with the message.
        int result = Arrays.hashCode(compressedProfileData);
        result = Objects.hash(result, failureMessage);
        return result;
    }

    @Override
    public String toString() {
        return "BzlProfile_2_0{" +
            "failureMessage='" + failureMessage + '\'' +
            ", compressedProfileData='" + Base64.getEncoder().encodeToString(compressedProfileData) + '\'' +
            '}';
    }
}
