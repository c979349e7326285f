/*
 * Holds a user-added name with an optional value in a scan marker built by Jackson; the name
 * passes through checkNotNull while the value may be null. Equality and hashing use both fields,
 * so a name with a null value differs from the same name with any text.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A named value the user added to the build scan; the value may be absent.
 */
public class PyUserNamedValue implements ScanMarker {

    public final String name;
    @Nullable2
    public final String value;

    @JsonCreator
    public PyUserNamedValue(String name, @Nullable2 String value) {
        this.name = checkNotNull(name);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyUserNamedValue that = (PyUserNamedValue) o;
        return Objects.equals(name, that.name) &&
            Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        // A null value prints as null between the quotes.
        return "PyUserNamedValue_1_0{" +
            "name='" + name + '\'' +
            ", value='" + value + '\'' +
            '}';
    }
}
