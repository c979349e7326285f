/*
 * Immutable holder for the build's requested command list, created by Jackson through the
 * annotated constructor and compared by list contents.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Represents the list of commands requested for the current build.
 * @since 0.9
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "0.9")
public class RequestedCommands implements ScanMarker {

    public final List<String> commands;

    @JsonCreator
    public RequestedCommands(List<String> commands) {
        this.commands = checkNotNull(commands);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RequestedCommands that = (RequestedCommands) o;

        // List equality is element-wise and order-sensitive, so the requests [compile, test] and
        // [test, compile] are not equal.
        return Objects.equals(commands, that.commands);
    }

    @Override
    public int hashCode() {
        return Objects.hash(commands);
    }

    @Override
    public String toString() {
        // The printed label differs from the class name, so logs show SbtRequestedCommands_1_0
        // rather than RequestedCommands.
        return "SbtRequestedCommands_1_0{" +
                "commands=" + commands +
                '}';
    }

}
