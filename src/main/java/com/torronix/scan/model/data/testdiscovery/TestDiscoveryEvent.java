/*
 * Immutable event of three long ids built by Jackson through the annotated constructor; equality
 * requires all three ids to match and hashing mixes them in declaration order.
 */
package com.torronix.scan.model.data.testdiscovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A discovered test: the goal id, the test id and the parent id.
 */
public class TestDiscoveryEvent implements ScanMarker {

    public final long goalId;

    public final long testId;

    public final long parentId;

    @JsonCreator
    public TestDiscoveryEvent(long goalId, long testId, long parentId) {
        this.goalId = goalId;
        this.testId = testId;
        // No relation between the ids is checked, so parentId may equal testId or goalId.
        this.parentId = parentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TestDiscoveryEvent other = (TestDiscoveryEvent) o;
        return goalId == other.goalId && testId == other.testId && parentId == other.parentId;
    }

    @Override
    public int hashCode() {
        // Swapping ids changes the hash: (1, 2, 3) gives 30817 while (1, 3, 2) gives 30847.
        return Objects.hash(goalId, testId, parentId);
    }

    @Override
    public String toString() {
        return "TestDiscoveryEvent{goalId=" + goalId + ", testId=" + testId + ", parentId=" + parentId + '}';
    }
}
