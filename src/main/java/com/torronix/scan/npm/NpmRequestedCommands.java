/*
 * Immutable holder of the list of commands requested for the npm build; the list passes through
 * checkNotNull and is the only input to equality, hashing and the text form.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmRequestedCommands implements ScanMarker {

    public final List<String> commands;

    @JsonCreator
    public NpmRequestedCommands(List<String> commands) {
        this.commands = checkNotNull(commands);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmRequestedCommands other = (NpmRequestedCommands) o;
        // List equality is element by element in order, so [install, test] and [test, install] are
        // different values.
        return Objects.equals(commands, other.commands);
    }

    @Override
    public int hashCode() {
        // This is the list's own hash, so an empty list hashes to 1.
        return Objects.hashCode(commands);
    }

    @Override
    public String toString() {
        return "NpmRequestedCommands_1_0{commands=" + commands + '}';
    }
}
