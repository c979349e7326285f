/*
 * Event marking the end of one lifecycle listener execution, identified by its long id alone.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

@VersionInfo(since = "4.10")
@SchemaVersion(added = "1.16")
public class LifecycleListenerExecutionFinished implements ScanMarker {
    public final long id;

    @JsonCreator
    public LifecycleListenerExecutionFinished(@ScanParameterMarker long id) {
        this.id = id;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LifecycleListenerExecutionFinished other = (LifecycleListenerExecutionFinished) o;
        // Primitive comparison, so no null case arises.
        return id == other.id;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by XOR of its two halves, the same value Long.hashCode gives;
        // id 0x100000002 becomes 1 ^ 2 = 3.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return "LifecycleListenerExecutionFinished_1_0{" +
                "id=" + id +
                '}';
    }
}
