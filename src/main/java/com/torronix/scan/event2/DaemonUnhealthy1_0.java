/*
 * Wraps one reason string as an event, and derives equality, hashing and printing from that string
 * alone.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

@SinceVersion(version = "3.0")
@SinceRange(since = "1.0")
public class DaemonUnhealthy1_0 implements ScanMarker {

    public final String reason;

    @JsonCreator
    public DaemonUnhealthy1_0(String reason) {
        this.reason = Preconditions2.requireNonNull(reason);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Calls reason.equals here and reason.hashCode below directly, so both depend on reason
        // not being null. The constructor's requireNonNull call is the only place that input is
        // checked.
        DaemonUnhealthy1_0 that = (DaemonUnhealthy1_0) o;
        return reason.equals(that.reason);
    }

    @Override
    public int hashCode() {
        return reason.hashCode();
    }

    @Override
    public String toString() {
        return "DaemonUnhealthy_1_0{" +
                "reason='" + reason + '\'' +
                '}';
    }
}
