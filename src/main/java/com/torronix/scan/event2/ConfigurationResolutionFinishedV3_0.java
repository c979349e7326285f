/*
 * Immutable marker value recording the end of a configuration resolution as a long id with a
 * ConfigurationResolutionResult_3_0, built by Jackson through the annotated constructor.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.component.model.ConfigurationResolutionResult_3_0;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * End of a configuration resolution: its id and the resolution result.
 */
public class ConfigurationResolutionFinishedV3_0 implements ScanMarker {

    public final long id;
    public final ConfigurationResolutionResult_3_0 result;

    @JsonCreator
    public ConfigurationResolutionFinishedV3_0(@ScanParameterMarker long id, ConfigurationResolutionResult_3_0 result) {
        this.id = id;
        // The result goes through checkNotNull and keeps its return value; the id is stored as
        // given.
        this.result = checkNotNull(result);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        ConfigurationResolutionFinishedV3_0 that = (ConfigurationResolutionFinishedV3_0) o;
        // Equality needs the same id and results equal by their own equals; a
        // ConfigurationResolutionFinishedV2_0 with matching values is still unequal, because
        // getClass() differs.
        return id == that.id && Objects.equals(result, that.result);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, result);
    }

    @Override
    public String toString() {
        return "ConfigurationResolutionFinished_3_0{" +
            "id=" + id +
            ", result=" + result +
            '}';
    }
}
