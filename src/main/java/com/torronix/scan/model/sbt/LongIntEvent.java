/*
 * A long task id and an int thread id held in final fields, tagged with ScanMarker, with a Jackson
 * creator constructor; neither value is checked.
 */
package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A task finished: the task's id and the id of the thread it ran on.
 */
public class LongIntEvent implements ScanMarker {

    public final long taskId;

    public final int threadId;

    @JsonCreator
    public LongIntEvent(long taskId, int threadId) {
        this.taskId = taskId;
        this.threadId = threadId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LongIntEvent other = (LongIntEvent) o;
        return taskId == other.taskId && threadId == other.threadId;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes both numbers; for task 1 on thread 2 it returns 31 * (31 + 1) + 2 =
        // 994.
        return Objects.hash(taskId, threadId);
    }

    @Override
    public String toString() {
        return "SbtTaskFinished_1_0{" +
            "taskId=" + taskId +
            ", threadId=" + threadId +
            '}';
    }

}
