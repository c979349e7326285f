/*
 * Describes one SBT task key as a scan event. It holds a numeric id, a placeholder flag and, when
 * resolution succeeded, the task's details.
 */
package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

/**
 * An SBT task key
 */
@JavaVersionSince("1.6.0")
@ApiVersion("1.0")
public class TaskKey implements ScanMarker {

    /**
     * Id of the key.
     */
    public final long taskKeyId;

    /**
     * Whether this is a placeholder key.
     */
    public final boolean placeholder;

    /**
     * Resolved task details, if any
     */

    @Nullable("if the task key can not be determined or an error occurred while discovering the dependencies")
    public final TaskDetails details;

    /**
     * The parameters id and dummy fill taskKeyId and placeholder. Details are stored unchecked, so
     * null marks a key whose details could not be determined.
     */
    @JsonCreator
    public TaskKey(@ScanParameterMarker long id, boolean dummy, @Nullable TaskDetails details) {
        this.taskKeyId = id;
        this.placeholder = dummy;
        this.details = details;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskKey other = (TaskKey) o;
        // The id and flag compare with ==, while details go through Objects.equals. So two
        // non-placeholder keys with id 3 and no details are equal.
        return taskKeyId == other.taskKeyId && placeholder == other.placeholder && Objects.equals(details, other.details);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskKeyId, placeholder, details);
    }

    @Override
    public String toString() {
        // The string form labels taskKeyId as id and placeholder as dummy, matching the
        // constructor's parameter names.
        return "SbtTaskId_2_0{" +
            "id=" + taskKeyId +
            ", dummy=" + placeholder +
            ", details=" + details +
            '}';
    }

}
