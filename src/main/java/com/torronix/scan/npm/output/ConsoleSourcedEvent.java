/*
 * Console output line that stands alone rather than extending NameEvent, carrying its own text,
 * stream and owner. Unlike in ConsoleAnnotatedEvent, the owner here passes through
 * Preconditions2.checkNotNull in the constructor. All three fields take part in equals and
 * hashCode.
 */
package com.torronix.scan.npm.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;

import java.util.Objects;

@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "4.0.0")
public class ConsoleSourcedEvent implements ScanMarker {

    @Nullable2(description = "when it is an empty line")
    public final String text;

    public final ConsoleStream streamType;

    public final ConsoleAnnotation owner;

    @JsonCreator
    public ConsoleSourcedEvent(@Nullable2 String text, ConsoleStream streamType, ConsoleAnnotation owner) {
        this.text = text;
        this.streamType = Preconditions2.checkNotNull(streamType);
        this.owner = Preconditions2.checkNotNull(owner);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsoleSourcedEvent that = (ConsoleSourcedEvent) o;
        // text uses Objects.equals because it may be null, so two empty lines with the same stream
        // and owner compare equal. The enum is compared with ==, and owner by its value-based
        // equals.
        return Objects.equals(text, that.text) && streamType == that.streamType && Objects.equals(owner, that.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, streamType, owner);
    }

    @Override
    public String toString() {
        return "NpmOutputText_2_0{" +
            "text='" + text + '\'' +
            ", streamType=" + streamType +
            ", owner=" + owner +
            '}';
    }

}
