/*
 * Wraps the ordered list of requested commands in a scan marker built by Jackson; equality and
 * hashing delegate to the list, so two markers match only when their lists hold equal commands in
 * the same order.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The commands the build was asked to run, in order.
 */
public class PyRequestedCommands implements ScanMarker {

    public final List<String> commands;

    @JsonCreator
    public PyRequestedCommands(List<String> commands) {
        // The list passes through checkNotNull before it is stored; its length is not checked, so
        // an empty list is kept.
        this.commands = checkNotNull(commands);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyRequestedCommands that = (PyRequestedCommands) o;
        return Objects.equals(commands, that.commands);
    }

    @Override
    public int hashCode() {
        return Objects.hash(commands);
    }

    @Override
    public String toString() {
        return "PyRequestedCommands_1_0{" +
            "commands=" + commands +
            '}';
    }
}
