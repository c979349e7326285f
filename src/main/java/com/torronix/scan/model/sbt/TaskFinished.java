package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.nullableList;

/**
 * A {@link TaskFinished} event.
 */
@JavaVersionSince("1.6.0")
@ApiVersion("1.0")
public class TaskFinished extends LongIntEvent {

    /**
     * The id of the next task, if any
     */
    @Nullable("if the task produced a value or has been aborted")
    public final Long nextTaskId;

    /**
     * The outcome of the task execution, if any
     */
    @Nullable("if the task has been aborted")
    public final TaskOutcome outcome;

    /**
     * The id of the failure of the task, if any
     */
    @Nullable("if task didn't fail")
    public final Long failureId;

    /**
     * The list of ids of the causes, if any
     */
    @Nullable("if task completed successfully")
    public final List<Long> causes;

    /**
     * taskId and threadId are passed to LongIntEvent; the four fields after them are nullable and
     * each null has its own meaning.
     */
    @JsonCreator
    public TaskFinished(
        long taskId,
        int threadId,
        @Nullable Long nextTaskId,
        @Nullable TaskOutcome outcome,
        @Nullable Long failureId,
        @Nullable List<Long> causes
    ) {
        // super.equals and super.hashCode in this class depend on the parent holding these two
        // values.
        super(taskId, threadId);
        this.nextTaskId = nextTaskId;
        this.outcome = outcome;
        this.failureId = failureId;
        // causes is handed to nullableList, which keeps null; the other nullable fields are stored as given.
        this.causes = nullableList(causes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent compares taskId and threadId, so two events for the same task on different
        // threads are not equal.
        if (!super.equals(o)) return false;
        TaskFinished other = (TaskFinished) o;
        return Objects.equals(nextTaskId, other.nextTaskId) &&
            outcome == other.outcome &&
            Objects.equals(failureId, other.failureId) &&
            Objects.equals(causes, other.causes);
    }

    @Override
    public int hashCode() {
        // The parent hash is mixed in so that hashCode stays consistent with equals, which also
        // checks the parent fields.
        return Objects.hash(super.hashCode(), nextTaskId, outcome, failureId, causes);
    }

    @Override
    public String toString() {
        return "SbtTaskFinished_1_1{" +
            "nextTaskId=" + nextTaskId +
            ", outcome=" + outcome +
            ", failureId=" + failureId +
            ", causes=" + causes +
            ", taskId=" + taskId +
            ", threadId=" + threadId +
            '}';
    }

}
