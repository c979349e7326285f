/*
 * An immutable ScanMarker that holds a long and a text, compared by value over both fields.
 * Jackson builds it through its two-argument constructor.
 */
package com.torronix.scan.bazel.action;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The start of an action: a long value and a text.
 */
public class LongStringRecord implements ScanMarker {

    public final long value;
    public final String text;

    @JsonCreator
    public LongStringRecord(long value, String text) {
        this.value = value;
        // The text passes through checkNotNull before it is stored.
        this.text = checkNotNull(text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LongStringRecord that = (LongStringRecord) o;
        return value == that.value &&
            Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, text);
    }

    @Override
    public String toString() {
        // The label printed is BzlActionStarted_1_0, not the class name, so log searches need that
        // string.
        return "BzlActionStarted_1_0{" +
            "value=" + value +
            ", text='" + text + '\'' +
            '}';
    }
}
