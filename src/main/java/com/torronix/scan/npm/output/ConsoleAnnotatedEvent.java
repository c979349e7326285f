/*
 * Console output line that, beyond the text and stream kept by ConsoleOutputEvent, records an
 * optional ConsoleAnnotation naming the process that produced it. Equality and hashing chain
 * through the superclass, so text, stream and owner all take part.
 */
package com.torronix.scan.npm.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;

import java.util.Objects;

@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "3.0.0", until = "3.0.0")
public class ConsoleAnnotatedEvent extends ConsoleOutputEvent {

    /**
     * Objects.equals and Objects.hash both accept null, so a missing owner still takes part in
     * equality and hashing.
     */
    @Nullable2(description = "when message is produced by the main npm process")
    public final ConsoleAnnotation owner;

    @JsonCreator
    public ConsoleAnnotatedEvent(@Nullable2 String text, ConsoleStream streamType, @Nullable2 ConsoleAnnotation owner) {
        super(text, streamType);
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        // getClass rather than instanceof, so a plain ConsoleOutputEvent with the same text and
        // stream never equals this subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ConsoleAnnotatedEvent that = (ConsoleAnnotatedEvent) o;
        return Objects.equals(owner, that.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), owner);
    }

    @Override
    public String toString() {
        return "NpmOutputText_1_2{" +
            "owner=" + owner +
            ", streamType=" + streamType +
            ", text='" + text + '\'' +
            '}';
    }

}
