/*
 * Holds the effective JVM argument list, with equality and hashing on the list.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

@VersionInfo(since = "2.0")
@SchemaVersion(added = "1.0")
public class JvmArgs implements ScanMarker {

    public final List<String> effective;

    @JsonCreator
    public JvmArgs(List<String> effective) {
        // The list passes through requireNonNull; equals and hashCode below call it directly, so
        // they rely on this check to keep it non-null.
        this.effective = requireNonNull(effective);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        JvmArgs other = (JvmArgs) o;
        // List equality depends on order, so the same arguments in a different order make unequal
        // instances.
        return effective.equals(other.effective);
    }

    @Override
    public int hashCode() {
        return effective.hashCode();
    }

    @Override
    public String toString() {
        return "JvmArgs_1_0{" +
                "effective=" + effective +
                '}';
    }
}
