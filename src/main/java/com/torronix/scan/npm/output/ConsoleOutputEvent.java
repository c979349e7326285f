/*
 * Console output line tagged with the stream it was written to, layered on NameEvent's text.
 * ConsoleAnnotatedEvent extends it with an owner. At each level, equals and hashCode first defer
 * to the level above, then fold in that level's own field.
 */
package com.torronix.scan.npm.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;

import java.util.Objects;

@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "1.0.0", until = "2.0.0")
public class ConsoleOutputEvent extends NameEvent {

    public final ConsoleStream streamType;

    @JsonCreator
    public ConsoleOutputEvent(@Nullable2 String text, ConsoleStream streamType) {
        super(text);
        // Only the stream goes through Preconditions2.checkNotNull, because text may be null for
        // an empty line.
        this.streamType = Preconditions2.checkNotNull(streamType);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // super.equals compares text, and its own getClass check repeats the one above.
        if (!super.equals(o)) {
            return false;
        }
        ConsoleOutputEvent that = (ConsoleOutputEvent) o;
        return streamType == that.streamType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), streamType);
    }

    @Override
    public String toString() {
        return "NpmOutputText_1_1{" +
            "streamType=" + streamType +
            ", text='" + text + '\'' +
            '}';
    }

}
