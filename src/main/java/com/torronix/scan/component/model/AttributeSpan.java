/*
 * Immutable name-value pair for one attribute of a configuration resolution. Both strings pass
 * through checkNotNull at construction, and both take part in equality and hash, so one name with
 * two values gives two distinct spans.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * One attribute of a configuration resolution: its name and its value.
 */
public class AttributeSpan {
    public final String name;
    public final String value;

    @JsonCreator
    public AttributeSpan(String name, String value) {
        this.name = checkNotNull(name);
        this.value = checkNotNull(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AttributeSpan that = (AttributeSpan) o;
        // The comparison is case-sensitive, so values "Debug" and "debug" make two different
        // spans.
        return Objects.equals(name, that.name) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        return "AttributeSpan{" +
            "name='" + name + '\'' +
            ", value='" + value + '\'' +
            '}';
    }
}
