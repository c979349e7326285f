/*
 * Base console output event holding only the line text, which is null for an empty line.
 * ConsoleOutputEvent extends it, and ConsoleAnnotatedEvent extends that in turn. Both build their
 * equals and hashCode on top of the ones here.
 */
package com.torronix.scan.npm.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;

import java.util.Objects;

/**
 * Represents a single output event of an npm process
 */
@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "0.9.0", until = "0.10.0")
public class NameEvent implements ScanMarker {

    @Nullable2(description = "when it is an empty line")
    public final String text;

    @JsonCreator
    public NameEvent(@Nullable2 String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut. Among these events, only this class returns early when both
        // references are the same object.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NameEvent that = (NameEvent) o;
        return Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null text, so every empty line hashes to 0.
        return Objects.hashCode(text);
    }

    @Override
    public String toString() {
        return "NpmOutputText_1_0{" +
            "text='" + text + '\'' +
            '}';
    }

}
