/*
 * Immutable description of one npm failure: a numeric failure id, an optional process id, a
 * message and an optional list of stack lines. The constructor stores the message through
 * checkNotNull and the stack lines through copyOrNull, and equals, hashCode and toString cover all
 * four fields. NpmFailureRequiredIds has the same shape with a primitive process id.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;
import static com.torronix.enterprise.java.Preconditions2.copyOrNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "1.0.0", until = "3.0.0")
public class NpmFailureOptionalIds implements ScanMarker {

    public final long failureId;

    @Nullable(description = "when error occurred in the npm process")
    public final Long processId;

    public final String message;

    @Nullable(description = "when the stack trace is not available")
    public final List<String> stackLines;

    /**
     * The id parameter fills failureId, and toString prints it under the name id.
     */
    @JsonCreator
    public NpmFailureOptionalIds(
            @ScanParameterMarker long id,

            @Nullable
            @ScanParameterMarker
            Long processId,

            String message,

            @Nullable
            List<String> stackLines) {
        this.failureId = id;
        this.processId = processId;
        this.message = checkNotNull(message);
        this.stackLines = copyOrNull(stackLines);
    }

    @Override
    public boolean equals(Object o) {
        // There is no identity shortcut, so comparing an instance with itself walks all four
        // fields, which still yields true.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmFailureOptionalIds other = (NpmFailureOptionalIds) o;
        return failureId == other.failureId
                && Objects.equals(processId, other.processId)
                && Objects.equals(message, other.message)
                && Objects.equals(stackLines, other.stackLines);
    }

    @Override
    public int hashCode() {
        // failureId is boxed to Long, whose hash folds the high and low 32 bits together, so an id
        // of 5 contributes 5; a null processId or stackLines contributes 0.
        return Objects.hash(failureId, processId, message, stackLines);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("NpmFailure_1_0{")
                .append("id=").append(failureId)
                .append(", processId=").append(processId)
                .append(", message='").append(message).append('\'')
                .append(", stackLines=").append(stackLines)
                .append('}')
                .toString();
    }
}
