package com.torronix.scan.telemetry.taskinputs;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.nullableList;

@VersionInfo(since = "4.0")
@VersionRange(since = "3.13")
public class TaskInputsSnapshot {

    /**
     * The overall hash of the task, or {@code null} if an overall hash could not be calculated (e.g. the implementation of the task was loaded by an
     * unmanaged classloader).
     */
    @Nullable2(description = "when an overall hash could not be calculated (e.g. the implementation of the task was loaded by an unmanaged classloader)")
    public final byte[] overallHash;

    /**
     * The id of the scan parameter representing the implementation of the task.
     */
    public final long implementation;

    /**
     * The id of the scan parameter representing the input property names of the task.
     */
    public final long propertyNames;

    /**
     * The id of the scan parameter representing the value inputs of the task.
     */
    public final long valueInputs;

    /**
     * The ids of the scan parameters used for the file input properties of the task.
     * This list is {@code null} when the task does not have any file input properties.
     */
    @Nullable2(description = "when the task does not have any file input properties")
    public final List<Long> fileInputs;

    @JsonCreator
    public TaskInputsSnapshot(@Nullable2 byte[] hash,
                              @ScanParameterMarker long implementation,
                              @ScanParameterMarker long propertyNames,
                              @ScanParameterMarker long valueInputs,
                              @Nullable2 @ScanParameterMarker List<Long> fileInputs) {
        this.overallHash = hash;
        this.implementation = implementation;
        this.propertyNames = propertyNames;
        this.valueInputs = valueInputs;
        // fileInputs passes through nullableList, which keeps null. The other fields are stored without checks.
        this.fileInputs = nullableList(fileInputs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskInputsSnapshot that = (TaskInputsSnapshot) o;
        // The primitive ids are compared first. The hash is compared by content, and two null
        // hashes count as equal.
        return implementation == that.implementation &&
                propertyNames == that.propertyNames &&
                valueInputs == that.valueInputs &&
                Arrays.equals(overallHash, that.overallHash) &&
                Objects.equals(fileInputs, that.fileInputs);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three ids and the list. Arrays.hashCode then adds the hash by
        // content, or 0 when it is null.
        int result = Objects.hash(implementation, propertyNames, valueInputs, fileInputs);
        return 31 * result + Arrays.hashCode(overallHash);
    }

    @Override
    public String toString() {
        return "TaskInputsSnapshottingResult_1_0{" +
                "hash=" + Arrays.toString(overallHash) +
                ", implementation=" + implementation +
                ", propertyNames=" + propertyNames +
                ", valueInputs=" + valueInputs +
                ", fileInputs=" + fileInputs +
                '}';
    }
}
