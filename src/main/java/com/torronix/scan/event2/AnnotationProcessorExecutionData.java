/*
 * Value-style scan event carrying one list of ThreeLongEvent entries. The constructor passes the
 * list through copyOfNullable, and equality, hashing and the string form all depend only on that
 * one field.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.copyOfNullable;

@SinceVersion("5.1")
@VersionRange(since = "2.3")
public class AnnotationProcessorExecutionData implements ScanMarker {
    public final List<ThreeLongEvent> executions;

    @JsonCreator
    public AnnotationProcessorExecutionData(List<ThreeLongEvent> executions) {
        this.executions = copyOfNullable(executions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // The getClass comparison means a subclass instance is never equal to an instance of this
        // class, even when both hold equal lists.
        if (o == null || getClass() != o.getClass()) { return false; }

        AnnotationProcessorExecutionData that = (AnnotationProcessorExecutionData) o;

        return Objects.equals(executions, that.executions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(executions);
    }

    @Override
    public String toString() {
        return "AnnotationProcessorExecutionData_1_0{" +
            "executions=" + executions +
            '}';
    }
}
