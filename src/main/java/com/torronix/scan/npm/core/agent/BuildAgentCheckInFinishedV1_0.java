/*
 * A TripleString and a boxed Long time held in final fields, tagged with ScanMarker, with a
 * Jackson creator constructor; both are stored without checks.
 */
package com.torronix.scan.npm.core.agent;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.telemetry.network.TripleString;

import java.util.Objects;

/**
 * A finished build agent check-in: the server info and the check-in time, each absent when unknown.
 */
public class BuildAgentCheckInFinishedV1_0 implements ScanMarker {

    public final TripleString info;

    /**
     * The field is a boxed Long rather than a long, so null is representable. Code that unboxes it
     * must test for null first, or unboxing throws NullPointerException.
     */
    public final Long checkedInAt;

    @JsonCreator
    public BuildAgentCheckInFinishedV1_0(TripleString info, Long checkedInAt) {
        this.info = info;
        this.checkedInAt = checkedInAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BuildAgentCheckInFinishedV1_0 other = (BuildAgentCheckInFinishedV1_0) o;
        // Objects.equals compares the Long values, not their identity, so two boxed 5s from
        // different sources still match, and so do two nulls.
        return Objects.equals(info, other.info) && Objects.equals(checkedInAt, other.checkedInAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(info, checkedInAt);
    }

    @Override
    public String toString() {
        return "BuildAgentCheckInFinishedV1_0{info=" + info + ", checkedInAt=" + checkedInAt + '}';
    }
}
