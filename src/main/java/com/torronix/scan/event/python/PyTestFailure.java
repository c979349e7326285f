/*
 * Holds a test failure as a long number and a text string, which are compared and hashed together.
 */
package com.torronix.scan.event.python;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A test failure: a number and its text.
 */
public class PyTestFailure implements ScanMarker {

    public final long number;

    public final String text;

    @JsonCreator
    public PyTestFailure(long number, String text) {
        this.number = number;
        // Neither field is checked, so text may be null, and equals then needs the other text to
        // be null as well.
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PyTestFailure other = (PyTestFailure) o;
        return number == other.number && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, text);
    }

    @Override
    public String toString() {
        // The label is PyTestFailure_1_0, and text prints in single quotes.
        return "PyTestFailure_1_0{number=" + number + ", text='" + text + '\'' + '}';
    }
}
