/*
 * Immutable option of a boolean flag and a boxed Integer value that may be null, built by Jackson
 * through the annotated constructor.
 */
package com.torronix.scan.model.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A build option: whether it is enabled, and its value, if any.
 */
public class DockerBuildOption implements ScanMarker {

    public final boolean enabled;

    public final Integer value;

    @JsonCreator
    public DockerBuildOption(boolean enabled, Integer value) {
        this.enabled = enabled;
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
        DockerBuildOption other = (DockerBuildOption) o;
        // Objects.equals keeps the comparison null-safe, so two options without a value match when
        // their flags match.
        return enabled == other.enabled && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // true contributes 1231 and a null value 0, so (true, null) hashes to 31*(31+1231)=39122.
        return Objects.hash(enabled, value);
    }

    @Override
    public String toString() {
        return "DockerBuildOption{enabled=" + enabled + ", value=" + value + '}';
    }
}
