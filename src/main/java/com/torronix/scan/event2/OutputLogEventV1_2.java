/*
 * Log event that replaces the embedded exception tree with an optional failureId. The constructor
 * forwards common, message and owner to OutputLogEventV1_1 but always passes null for failure, so
 * instances refer to a failure only by id. Equality and hashing go through both parents before
 * comparing failureId.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.outputowner.LogEventCommon;
import com.torronix.scan.outputowner.OutputOwnerRef;

import java.util.Objects;

@GradleVersionRange(since = "2.0")
@PluginVersionRange(since = "1.14")
public class OutputLogEventV1_2 extends OutputLogEventV1_1 {

    @Nullable2("if the log message contains no exception")
    public final Long failureId;

    @JsonCreator
    public OutputLogEventV1_2(LogEventCommon common, String message, @Nullable2 OutputOwnerRef owner, @ScanParameterMarker @Nullable2 Long failureId) {
        // Passing null here leaves the inherited failure field null on every instance, and the
        // string form still prints it as failure=null.
        super(common, message, null, owner);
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
        OutputLogEventV1_2 that = (OutputLogEventV1_2) o;
        // Long ids are compared by value through Objects.equals, and two null ids (a message with
        // no exception) count as equal.
        return Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), failureId);
    }

    @Override
    public String toString() {
        return "OutputLogEvent_1_2{" +
            "failureId=" + failureId +
            ", owner=" + owner +
            ", common=" + common +
            ", message='" + message + '\'' +
            ", failure=" + failure +
            '}';
    }

}
