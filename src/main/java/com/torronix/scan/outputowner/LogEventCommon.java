/*
 * A name string and a value string held in final fields, with a Jackson creator constructor. The
 * constructor runs checkNotNull on both, and the two strings are then compared, hashed and printed
 * field by field.
 */
package com.torronix.scan.outputowner;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The data every output log event carries: two strings, name and value.
 */
public class LogEventCommon {

    public final String name;

    public final String value;

    @JsonCreator
    public LogEventCommon(String name, String value) {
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
        LogEventCommon other = (LogEventCommon) o;
        return Objects.equals(name, other.name) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Order matters: swapping name and value changes the hash, because Objects.hash multiplies
        // the first by 31 before adding the second.
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        return "LogEventCommon{name='" + name + '\'' + ", value='" + value + '\'' + '}';
    }
}
