/*
 * Immutable marker value recording the start of a task action as two long ids, built by Jackson
 * through the annotated constructor.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * Start of a task action, given by two ids.
 */
public class TaskActionStartedV1_0 implements ScanMarker {

    public final long firstId;
    public final long secondId;

    @JsonCreator
    public TaskActionStartedV1_0(@ScanParameterMarker long firstId, @ScanParameterMarker long secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        TaskActionStartedV1_0 that = (TaskActionStartedV1_0) o;
        // Order matters: the ids (1, 2) and (2, 1) give unequal events.
        return firstId == that.firstId && secondId == that.secondId;
    }

    @Override
    public int hashCode() {
        // Objects.hash is order-sensitive too: (1, 2) gives 31*(31+1)+2 = 994, while (2, 1) gives
        // 31*(31+2)+1 = 1024.
        return Objects.hash(firstId, secondId);
    }

    @Override
    public String toString() {
        return "TaskActionStarted_1_0{" +
            "firstId=" + firstId +
            ", secondId=" + secondId +
            '}';
    }
}
