package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A cause for a failure. This model supports only the cases when an exception happens because of an internal error in sbt.
 *
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtFailure implements ScanMarker {
    /**
     * An ID of the task that the failure is associated with.
     * If it is null than there is no associated task.
     */
    @Nullable2("when the failure is not associated with a task")
    public final Long taskId;

    /**
     * The failure message.
     */
    @Nullable2("when sbt didn't provide a message for the failure")
    public final String message;

    /**
     * The failure id which caused it. It could be null when there was not any causes provided by sbt.
     */
    @Nullable2("when there was no direct cause provided by sbt")
    public final Long directCause;

    /**
     * All three fields are optional and stored unchecked. A failure with no task, no message and
     * no cause is valid.
     */
    @JsonCreator
    public SbtFailure(@Nullable2 Long taskId, @Nullable2 String message, @Nullable2 Long directCause) {
        this.taskId = taskId;
        this.message = message;
        // directCause holds the ID of the causing failure as a Long, not the failure itself.
        // Chains of causes are therefore followed by ID.
        this.directCause = directCause;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtFailure that = (SbtFailure) o;
        // Each nullable field equals only a null in the same field. A failure with a task ID never
        // equals one without.
        return Objects.equals(taskId, that.taskId) &&
            Objects.equals(message, that.message) &&
            Objects.equals(directCause, that.directCause);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, message, directCause);
    }

    @Override
    public String toString() {
        return "SbtFailure_1_0{" +
            "taskId=" + taskId +
            ", message='" + message + '\'' +
            ", directCause=" + directCause +
            '}';
    }
}
