/*
 * Immutable pairing of a BuildPhase with a long id, built by Jackson through the annotated
 * constructor; phase passes through checkNotNull while id is stored as given.
 */
package com.torronix.scan.model.configcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The parent an operation runs under: the build phase and the id of the parent operation.
 */
public class ApplicationParent {
    public final BuildPhase phase;
    public final long id;

    @JsonCreator
    public ApplicationParent(BuildPhase phase, @ScanParameterMarker long id) {
        this.phase = checkNotNull(phase);
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApplicationParent that = (ApplicationParent) o;
        // phase is compared with == since enum constants are singletons.
        return id == that.id && phase == that.phase;
    }

    @Override
    public int hashCode() {
        // The enum's hash is identity-based, so the result can change from one JVM run to the next
        // and suits in-memory maps only.
        return Objects.hash(phase, id);
    }

    @Override
    public String toString() {
        return "ApplicationParent{" +
            "phase=" + phase +
            ", id=" + id +
            '}';
    }
}
