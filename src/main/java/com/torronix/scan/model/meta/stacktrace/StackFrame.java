/*
 * A name, a detail, a count and a list of longs held in final fields, with a Jackson creator
 * constructor. Unlike most neighbouring types, this class is not tagged with ScanMarker.
 */
package com.torronix.scan.model.meta.stacktrace;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;
import java.util.Objects;

/**
 * A name, a detail, if any, a count and a list of longs.
 */
public class StackFrame {

    public final String name;

    public final String detail;

    public final long count;

    public final List<Long> values;

    @JsonCreator
    public StackFrame(String name, String detail, long count, List<Long> values) {
        this.name = name;
        this.detail = detail;
        this.count = count;
        // The list is kept by reference, not copied, so later changes made through the caller's
        // reference show up in equals, hashCode and toString.
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StackFrame other = (StackFrame) o;
        // List equality goes element by element in order, so [1, 2] and [2, 1] make different
        // frames.
        return Objects.equals(name, other.name) && Objects.equals(detail, other.detail) && count == other.count && Objects.equals(values, other.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, detail, count, values);
    }

    @Override
    public String toString() {
        return "StackFrame{name='" + name + '\'' + ", detail='" + detail + '\'' + ", count=" + count + ", values=" + values + '}';
    }
}
