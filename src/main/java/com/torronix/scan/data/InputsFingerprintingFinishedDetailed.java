/*
 * Extends InputsFingerprintingFinished with three required numeric ids, named implementation,
 * propertyNames and valueInputs, plus an optional list of file input ids. The parent stores the
 * goal execution id and the optional hash. Its equals and hashCode are reused through super calls,
 * so the hash bytes still count, and this class adds only its own four fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.1", until="1.16")
public class InputsFingerprintingFinishedDetailed
extends InputsFingerprintingFinished {
    /**
     * These three are plain long ids with no null state; only fileInputs can be absent.
     */
    public final long implementation;

    public final long propertyNames;

    public final long valueInputs;

    @Nullable2(description="when the goal does not have any file input properties")
    public final List<Long> fileInputs;

    /**
     * fileInputs goes through Preconditions2.nullable and, per its annotation, is null when the
     * goal has no file input properties. The three long ids are stored as given.
     */
    @JsonCreator
    public InputsFingerprintingFinishedDetailed(@ScanParameterMarker long goalExecutionId, @Nullable2 byte[] hash, @ScanParameterMarker long implementation, @ScanParameterMarker long propertyNames, @ScanParameterMarker long valueInputs, @Nullable2 @ScanParameterMarker List<Long> fileInputs) {
        super(goalExecutionId, hash);
        this.implementation = implementation;
        this.propertyNames = propertyNames;
        this.valueInputs = valueInputs;
        this.fileInputs = Preconditions2.nullable(fileInputs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InputsFingerprintingFinishedDetailed other = (InputsFingerprintingFinishedDetailed)o;
        // Primitive ids are compared with ==, and the nullable list with Objects.equals, so two
        // absent lists match.
        return this.implementation == other.implementation && this.propertyNames == other.propertyNames && this.valueInputs == other.valueInputs && Objects.equals(this.fileInputs, other.fileInputs);
    }

    @Override
    public int hashCode() {
        // super.hashCode already includes Arrays.hashCode of hash, so the array content keeps
        // affecting the result here.
        return Objects.hash(super.hashCode(), this.implementation, this.propertyNames, this.valueInputs, this.fileInputs);
    }

    @Override
    public String toString() {
        // Prints hash through Arrays.toString, so the bytes appear rather than an array identity.
        return "MvnGoalInputsFingerprintingFinished_1_1{implementation=" + this.implementation + ", propertyNames=" + this.propertyNames + ", valueInputs=" + this.valueInputs + ", fileInputs=" + this.fileInputs + ", goalExecutionId=" + this.goalExecutionId + ", hash=" + Arrays.toString(this.hash) + '}';
    }
}
