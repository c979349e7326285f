/*
 * Immutable description of one npm failure with a required numeric process id, alongside a failure
 * id, a message and optional stack lines. The message passes through checkNotNull, while the
 * stack-line list is stored as the very reference handed in, and equality, hashing and the text
 * form use all four fields.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "4.0.0")
public class NpmFailureRequiredIds implements ScanMarker {

    public final long failureId;

    public final long processId;

    public final String message;

    @Nullable(description = "when the stack trace is not available")
    public final List<String> stackLines;

    @JsonCreator
    public NpmFailureRequiredIds(
            @ScanParameterMarker long id,

            @ScanParameterMarker
            long processId,

            String message,

            @Nullable
            List<String> stackLines) {
        this.failureId = id;
        this.processId = processId;
        this.message = checkNotNull(message);
        // The field shares the caller's list, so changes the caller makes to that list afterwards
        // show up here and shift hashCode and equals.
        this.stackLines = stackLines;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmFailureRequiredIds other = (NpmFailureRequiredIds) o;
        // Both ids are primitives, so they compare with == and there is no null case for the
        // process id.
        return failureId == other.failureId
                && processId == other.processId
                && Objects.equals(message, other.message)
                && Objects.equals(stackLines, other.stackLines);
    }

    @Override
    public int hashCode() {
        return Objects.hash(failureId, processId, message, stackLines);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("NpmFailure_2_0{")
                .append("id=").append(failureId)
                .append(", processId=").append(processId)
                .append(", message='").append(message).append('\'')
                .append(", stackLines=").append(stackLines)
                .append('}')
                .toString();
    }
}
