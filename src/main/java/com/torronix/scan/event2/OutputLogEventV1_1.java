/*
 * Adds an optional OutputOwnerRef owner to the base log event while keeping its common, message
 * and failure fields. Equality checks the class, then the parent's three fields, then owner; the
 * hash wraps the parent hash together with owner.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.cache.failure.ExceptionTree;
import com.torronix.scan.outputowner.LogEventCommon;
import com.torronix.scan.outputowner.OutputOwnerRef;

import java.util.Objects;

@GradleVersionRange(since = "2.0")
@PluginVersionRange(since = "1.13", until = "1.13")
public class OutputLogEventV1_1 extends OutputLogEventV1_0 {

    @Nullable2
    public final OutputOwnerRef owner;

    @JsonCreator
    public OutputLogEventV1_1(
        LogEventCommon common,
        String message,
        @Nullable2
        ExceptionTree failure,
        @Nullable2
        OutputOwnerRef owner
    ) {
        super(common, message, failure);
        // Stored without a check because the field is declared nullable.
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OutputLogEventV1_1 that = (OutputLogEventV1_1) o;
        // Two events with a null owner and matching parent fields are equal, since Objects.equals
        // treats two nulls as equal.
        return Objects.equals(owner, that.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), owner);
    }

    @Override
    public String toString() {
        // The string form puts the new owner first, then the inherited fields in the parent's
        // order.
        return "OutputLogEvent_1_1{" +
            "owner=" + owner +
            ", common=" + common +
            ", message='" + message + '\'' +
            ", failure=" + failure +
            '}';
    }

}
