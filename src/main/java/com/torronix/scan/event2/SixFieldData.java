/*
 * Base test-start record holding the task id, test id, optional parent id, name, optional class
 * name and suite flag as public final fields. Each field is set once in the constructor, which
 * keeps equals and hashCode stable for use in hash-based collections. Subclasses chain their
 * constructors into this one and build their equality on top of this class's equality.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@MinimumVersion(value = "2.5")
@VersionRange(since = "1.0", until = "3.9")
public class SixFieldData implements ScanMarker {
    public final long taskId;
    public final long testId;
    @Nullable2(reason = "for top-level test container")
    public final Long parentId;
    public final String name;
    @Nullable2(reason = "for some test descriptors, such as test workers")
    public final String className;
    public final boolean suite;

    @JsonCreator
    public SixFieldData(
        @ScanParameterMarker long task,
        @ScanParameterMarker long id,
        @Nullable2 @ScanParameterMarker Long parent,
        String name,
        @Nullable2 String className,
        boolean suite
    ) {
        this.taskId = task;
        this.testId = id;
        this.parentId = parent;
        // name is the only argument routed through Preconditions2.checkNotNull. The other
        // reference arguments are stored as given, and parentId and className may be null in the
        // cases their annotations name.
        this.name = Preconditions2.checkNotNull(name);
        this.className = className;
        this.suite = suite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SixFieldData that = (SixFieldData) o;
        // The primitive fields are compared with == first, then the three reference fields with
        // Objects.equals, which accepts null on both sides.
        return taskId == that.taskId && testId == that.testId && suite == that.suite && Objects.equals(parentId, that.parentId) && Objects.equals(name, that.name) && Objects.equals(className, that.className);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, testId, parentId, name, className, suite);
    }

    @Override
    public String toString() {
        return "TestStarted_1_0{" +
            "task=" + taskId +
            ", id=" + testId +
            ", parent=" + parentId +
            ", name='" + name + '\'' +
            ", className='" + className + '\'' +
            ", suite=" + suite +
            '}';
    }
}
