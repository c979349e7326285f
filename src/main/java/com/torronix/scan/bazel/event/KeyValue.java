/*
 * An immutable ScanMarker that holds a key and its value, built by Jackson through its
 * constructor. Equality and the hash are by value over both strings.
 */
package com.torronix.scan.bazel.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A key and its value.
 */
public class KeyValue implements ScanMarker {

    public final String key;
    public final String value;

    @JsonCreator
    public KeyValue(String key, String value) {
        // The key and the value each pass through checkNotNull before they are stored.
        this.key = checkNotNull(key);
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
        KeyValue that = (KeyValue) o;
        // The key and the value must both match by content.
        return Objects.equals(key, that.key) &&
            Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        // The label printed is BzlProgressLogging_1_0, not the class name.
        return "BzlProgressLogging_1_0{" +
            "key='" + key + '\'' +
            ", value='" + value + '\'' +
            '}';
    }
}
