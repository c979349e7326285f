/*
 * A key with an optional value that the user attached to a build scan; Jackson creates it, and
 * both fields take part in equality and hashing.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A named value the user added to the build scan; the value may be absent.
 */
public class DockerUserNamedValue implements ScanMarker {

    public final String key;
    @Nullable
    public final String value;

    @JsonCreator
    public DockerUserNamedValue(String key, @Nullable String value) {
        this.key = checkNotNull(key);
        // value is stored without a check, so a key set with no value keeps null; key itself goes
        // through checkNotNull.
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerUserNamedValue that = (DockerUserNamedValue) o;
        return Objects.equals(key, that.key) &&
            Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Two entries with the same key but different values hash and compare differently.
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "DockerUserNamedValue_1_0{" +
            "key='" + key + '\'' +
            ", value='" + value + '\'' +
            '}';
    }
}
