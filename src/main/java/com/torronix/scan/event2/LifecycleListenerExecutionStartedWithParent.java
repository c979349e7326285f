/*
 * Lifecycle-listener start event that adds an optional ApplicationParent; the parent class builds
 * and checks the id, Registrant and registration point.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.buildscript.Registrant;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.Objects;

/**
 * Same as {@link LifecycleListenerExecutionStarted} but with an optional parent.
 */
@VersionInfo(since = "4.10")
@SchemaVersion(added = "3.19")
public class LifecycleListenerExecutionStartedWithParent extends LifecycleListenerExecutionStarted {
    @Nullable2
    public final ApplicationParent parent;

    @JsonCreator
    public LifecycleListenerExecutionStartedWithParent(@ScanParameterMarker long id, Registrant registrant, String registrationPoint, @Nullable2 ApplicationParent parent) {
        // The parent constructor runs the non-null checks on registrant and registrationPoint,
        // while parent itself is stored as given.
        super(id, registrant, registrationPoint);
        this.parent = parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Inherited fields are compared first, then parent with null-safe Objects.equals; the
        // getClass check keeps this type unequal to its parent class.
        if (!super.equals(o)) {
            return false;
        }
        LifecycleListenerExecutionStartedWithParent other = (LifecycleListenerExecutionStartedWithParent) o;
        return Objects.equals(parent, other.parent);
    }

    @Override
    public int hashCode() {
        // Hashes the parent class's hashCode together with parent, so a null parent gives 31 * (31
        // + superHash).
        return Objects.hash(super.hashCode(), parent);
    }

    @Override
    public String toString() {
        return "LifecycleListenerExecutionStarted_1_1{" +
            "parent=" + parent +
            ", id=" + id +
            ", registrant=" + registrant +
            ", registrationPoint='" + registrationPoint + '\'' +
            '}';
    }
}
