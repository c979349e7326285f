/*
 * Immutable holder of three longs that Jackson builds through the annotated constructor; equals
 * and hashCode read all three fields, so two instances match only when each field matches in the
 * same position.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

/**
 * One annotation processor execution of AnnotationProcessorExecutionData, held as three longs.
 */
public class ThreeLongEvent {

    public final long first;
    public final long second;
    public final long third;

    @JsonCreator
    public ThreeLongEvent(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain ThreeLongEvent.
        if (o == null || getClass() != o.getClass()) { return false; }

        ThreeLongEvent that = (ThreeLongEvent) o;

        return first == that.first && second == that.second && third == that.third;
    }

    @Override
    public int hashCode() {
        // Objects.hash folds the fields in order as 31*(31*(31+h1)+h2)+h3, so (1, 2, 3) hashes to
        // 30817.
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        return "ThreeLongEvent{" +
            "first=" + first +
            ", second=" + second +
            ", third=" + third +
            '}';
    }
}
