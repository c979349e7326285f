/*
 * Event marking the start of a lifecycle listener execution, holding its long id, a required
 * Registrant and a required registration point string. equals and hashCode use all three fields
 * and call the object fields directly.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.buildscript.Registrant;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

@VersionInfo(since = "4.10")
@SchemaVersion(added = "1.16", changed = "3.18")
public class LifecycleListenerExecutionStarted implements ScanMarker {
    public final long id;
    public final Registrant registrant;
    public final String registrationPoint;

    @JsonCreator
    public LifecycleListenerExecutionStarted(@ScanParameterMarker long id, Registrant registrant, String registrationPoint) {
        this.id = id;
        // Both object fields pass through requireNonNull; equals and hashCode dereference them
        // without null checks, so they depend on this.
        this.registrant = requireNonNull(registrant);
        this.registrationPoint = requireNonNull(registrationPoint);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LifecycleListenerExecutionStarted other = (LifecycleListenerExecutionStarted) o;
        // The cheap primitive id is checked before the object comparisons.
        if (id != other.id) {
            return false;
        }
        if (!registrant.equals(other.registrant)) {
            return false;
        }
        return registrationPoint.equals(other.registrationPoint);
    }

    @Override
    public int hashCode() {
        // Uses the same factor-31 scheme as DeprecatedUsage: with id 1 the start value is 1, then
        // it becomes 31 * 1 + the registrant's hash, then that times 31 plus the registration
        // point's hash.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + registrant.hashCode();
        result = 31 * result + registrationPoint.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LifecycleListenerExecutionStarted_1_0{" +
                "id=" + id +
                ", registrant=" + registrant +
                ", registrationPoint='" + registrationPoint + '\'' +
                '}';
    }
}
