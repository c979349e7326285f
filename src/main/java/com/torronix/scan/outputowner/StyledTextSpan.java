/*
 * A name string and a value string in final fields, with a Jackson creator constructor; both
 * arguments pass through checkNotNull before they are stored.
 */
package com.torronix.scan.outputowner;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * One span of styled output text: two strings, name and value.
 */
public class StyledTextSpan {

    public final String name;

    public final String value;

    @JsonCreator
    public StyledTextSpan(String name, String value) {
        this.name = checkNotNull(name);
        this.value = checkNotNull(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StyledTextSpan other = (StyledTextSpan) o;
        // Strings are compared field by field; a span with the same texts as a LogEventCommon is
        // still unequal, since getClass() must match exactly.
        return Objects.equals(name, other.name) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        // Both strings are shown inside single quotes, so leading or trailing spaces stay visible.
        return "StyledTextSpan{name='" + name + '\'' + ", value='" + value + '\'' + '}';
    }
}
