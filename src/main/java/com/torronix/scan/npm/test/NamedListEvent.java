/*
 * Immutable record of one test failure: an id, a required message and an optional list of stack
 * trace lines. equals and hashCode cover all three fields. toString quotes the message but prints
 * the line list as the list's own toString renders it.
 */
package com.torronix.scan.npm.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;

import java.util.List;
import java.util.Objects;

/**
 * Represents single test failure
 */
@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "0.10.0")
public class NamedListEvent implements ScanMarker {

    public final long id;

    public final String message;

    @Nullable2(description = "when the stack trace is not available")
    public final List<String> stackLines;

    @JsonCreator
    public NamedListEvent(@ScanParameterMarker long id, String message, @Nullable2 List<String> stackLines) {
        this.id = id;
        // The message must be present, while stackLines may be absent when no trace is available,
        // so only the message goes through checkNotNull.
        this.message = Preconditions2.checkNotNull(message);
        this.stackLines = Preconditions2.copyOrNull(stackLines);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NamedListEvent that = (NamedListEvent) o;
        // Both reference fields use Objects.equals. For stackLines this means an in-order,
        // element-by-element match per the List contract, or both null.
        return id == that.id && Objects.equals(message, that.message) && Objects.equals(stackLines, that.stackLines);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, message, stackLines);
    }

    @Override
    public String toString() {
        return "NpmTestFailure_1_0{" +
            "id=" + id +
            ", message='" + message + '\'' +
            ", stackLines=" + stackLines +
            '}';
    }

}
